/*
 * Wraps the item_course_filter layout, whose root is a MaterialCardView holding a
 * ConstraintLayout, an icon and a name text. inflate creates the tree and hands the root to bind.
 * bind looks up clRoot, ivFilterIcon and tvFilterName by id. cvRoot is filled by casting the root
 * itself, so it and rootView refer to the same card. A failed lookup throws a NullPointerException
 * naming the absent id.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.telrilor.library.R;

public final class ItemCourseFilterBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Same object as rootView and getRoot(); bind casts the root instead of searching for a child.
   */
  @NonNull
  public final MaterialCardView cvRoot;

  @NonNull
  public final ImageView ivFilterIcon;

  @NonNull
  public final TextView tvFilterName;

  private ItemCourseFilterBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clRoot, @NonNull MaterialCardView cvRoot,
      @NonNull ImageView ivFilterIcon, @NonNull TextView tvFilterName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.cvRoot = cvRoot;
    this.ivFilterIcon = ivFilterIcon;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root because attachToRoot is false; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_course_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      // Runs between lookups, so a root that is not a MaterialCardView throws ClassCastException
      // after clRoot is found but before the icon is checked.
      MaterialCardView cvRoot = (MaterialCardView) rootView;

      id = R.id.ivFilterIcon;
      ImageView ivFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterIcon == null) {
        break missingId;
      }

      // Last lookup; if it fails id names tvFilterName, since ivFilterIcon was already confirmed.
      id = R.id.tvFilterName;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      return new ItemCourseFilterBinding((MaterialCardView) rootView, clRoot, cvRoot, ivFilterIcon,
          tvFilterName);
    }
    // Maps the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
