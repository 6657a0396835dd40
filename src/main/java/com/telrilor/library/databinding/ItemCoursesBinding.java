/*
 * Binds the item_courses layout, giving typed access to two buttons, four image views, an inner
 * LinearLayout and two text views under a LinearLayout root. Both inflate overloads end in bind,
 * which resolves the nine children by id in a fixed order. The instance is built only after all
 * nine are found; otherwise a NullPointerException naming the missing id is thrown.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilor.library.R;

public final class ItemCoursesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnReadMore;

  @NonNull
  public final AppCompatButton btnReviews;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMandatory;

  @NonNull
  public final ImageView ivNewCourse;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  private ItemCoursesBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnReadMore,
      @NonNull AppCompatButton btnReviews, @NonNull ImageView ivLock, @NonNull ImageView ivMandatory,
      @NonNull ImageView ivNewCourse, @NonNull ImageView ivPause, @NonNull LinearLayout llMain,
      @NonNull TextView tvDescription, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnReadMore = btnReadMore;
    this.btnReviews = btnReviews;
    this.ivLock = ivLock;
    this.ivMandatory = ivMandatory;
    this.ivNewCourse = ivNewCourse;
    this.ivPause = ivPause;
    this.llMain = llMain;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the returned root is unattached and has no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the inflater returns the layout's root rather than the
    // parent. The root is then added by hand when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoursesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first null. With btnReviews missing, for instance,
    // id is R.id.btnReviews when control jumps past the return to the throw.
    missingId: {
      id = R.id.btnReadMore;
      AppCompatButton btnReadMore = ViewBindings.findChildViewById(rootView, id);
      if (btnReadMore == null) {
        break missingId;
      }

      id = R.id.btnReviews;
      AppCompatButton btnReviews = ViewBindings.findChildViewById(rootView, id);
      if (btnReviews == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivMandatory;
      ImageView ivMandatory = ViewBindings.findChildViewById(rootView, id);
      if (ivMandatory == null) {
        break missingId;
      }

      id = R.id.ivNewCourse;
      ImageView ivNewCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivNewCourse == null) {
        break missingId;
      }

      id = R.id.ivPause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.llMain;
      // This view is found by searching below the root, so llMain is a separate LinearLayout
      // inside the item, not the root itself.
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All nine lookups have succeeded here, but the root cast still throws ClassCastException if
      // the view passed to bind is not a LinearLayout.
      return new ItemCoursesBinding((LinearLayout) rootView, btnReadMore, btnReviews, ivLock,
          ivMandatory, ivNewCourse, ivPause, llMain, tvDescription, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
