/*
 * Binds the item_performance_bar_vertical layout, a ConstraintLayout root with eight children: two
 * Barrier helpers, an image, three text views and two plain views. inflate creates the tree from
 * that layout, and bind looks up each child by ID in a fixed order. It builds the binding only
 * when all eight exist and otherwise throws with the first missing ID. The binding just keeps
 * references and sets no text, size or visibility on these views.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilor.library.R;

public final class ItemPerformanceBarVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier extends View, so it is found by ID like any other child, and a missing Barrier fails
   * bind just as a missing text view would.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final AppCompatTextView tvIssuesLeft;

  @NonNull
  public final AppCompatTextView tvMonthName;

  @NonNull
  public final AppCompatTextView tvPercentage;

  /**
   * viewGreenProgress and viewRedProgress are typed as plain View, so the lookup accepts any view
   * class under these IDs.
   */
  @NonNull
  public final View viewGreenProgress;

  @NonNull
  public final View viewRedProgress;

  private ItemPerformanceBarVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull AppCompatImageView ivArrow,
      @NonNull Barrier topBarrier, @NonNull AppCompatTextView tvIssuesLeft,
      @NonNull AppCompatTextView tvMonthName, @NonNull AppCompatTextView tvPercentage,
      @NonNull View viewGreenProgress, @NonNull View viewRedProgress) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.ivArrow = ivArrow;
    this.topBarrier = topBarrier;
    this.tvIssuesLeft = tvIssuesLeft;
    this.tvMonthName = tvMonthName;
    this.tvPercentage = tvPercentage;
    this.viewGreenProgress = viewGreenProgress;
    this.viewRedProgress = viewRedProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPerformanceBarVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPerformanceBarVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so that root is always the ConstraintLayout from the
    // layout and never the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.item_performance_bar_vertical, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPerformanceBarVerticalBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The order of these eight lookups decides which ID is reported when several are missing:
      // bottomBarrier is checked first and viewRedProgress last.
      id = R.id.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.topBarrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.tvIssuesLeft;
      AppCompatTextView tvIssuesLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvIssuesLeft == null) {
        break missingId;
      }

      id = R.id.tvMonthName;
      AppCompatTextView tvMonthName = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthName == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      AppCompatTextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.viewGreenProgress;
      View viewGreenProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewGreenProgress == null) {
        break missingId;
      }

      id = R.id.viewRedProgress;
      View viewRedProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewRedProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemPerformanceBarVerticalBinding((ConstraintLayout) rootView, bottomBarrier,
          ivArrow, topBarrier, tvIssuesLeft, tvMonthName, tvPercentage, viewGreenProgress,
          viewRedProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
