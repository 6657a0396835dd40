/*
 * Wraps the item_course_performance layout, whose ConstraintLayout root is also exposed as clMain.
 * The other members are a divider, an AppCompatSeekBar and two text views. inflate builds the tree
 * and passes its root to bind. bind resolves divider, sbQuestionPass, tvQuestionPass and
 * tvQuestionPassCount by id in that order. The first id not found aborts it with a
 * NullPointerException naming that id.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilor.library.R;

public final class ItemCoursePerformanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root, not a child: bind casts rootView to fill it, so clMain equals getRoot().
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatSeekBar sbQuestionPass;

  @NonNull
  public final TextView tvQuestionPass;

  @NonNull
  public final TextView tvQuestionPassCount;

  private ItemCoursePerformanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull View divider,
      @NonNull AppCompatSeekBar sbQuestionPass, @NonNull TextView tvQuestionPass,
      @NonNull TextView tvQuestionPassCount) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.divider = divider;
    this.sbQuestionPass = sbQuestionPass;
    this.tvQuestionPass = tvQuestionPass;
    this.tvQuestionPassCount = tvQuestionPassCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoursePerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoursePerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the inflater's result; attaching to a null
    // parent would throw from addView.
    View root = inflater.inflate(R.layout.item_course_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoursePerformanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before any id is checked, and id is not yet assigned at that point.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.sbQuestionPass;
      // The generic lookup is cast to AppCompatSeekBar here; a plain view with this id would throw
      // ClassCastException instead of the missing-id error.
      AppCompatSeekBar sbQuestionPass = ViewBindings.findChildViewById(rootView, id);
      if (sbQuestionPass == null) {
        break missingId;
      }

      id = R.id.tvQuestionPass;
      TextView tvQuestionPass = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionPass == null) {
        break missingId;
      }

      id = R.id.tvQuestionPassCount;
      // If only this view is absent, id still names tvQuestionPassCount at the break, so the
      // message points to it.
      TextView tvQuestionPassCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionPassCount == null) {
        break missingId;
      }

      // The root is cast once more for the rootView field; this repeats the earlier cast so it
      // cannot fail here.
      return new ItemCoursePerformanceBinding((ConstraintLayout) rootView, clMain, divider,
          sbQuestionPass, tvQuestionPass, tvQuestionPassCount);
    }
    // Converts the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
