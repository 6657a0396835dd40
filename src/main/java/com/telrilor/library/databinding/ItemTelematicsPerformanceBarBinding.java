/*
 * Holds typed references to the item_telematics_performance_bar layout under a ConstraintLayout
 * root: two Barriers, three plain Views, two AppCompatImageViews and three AppCompatTextViews.
 * inflate creates the tree and hands it to bind, which resolves the ten children one by one and
 * keeps the id being searched in a local so a failure can name it. The first absent child ends
 * bind with a NullPointerException. Otherwise the private constructor stores the ten views and the
 * root in final fields.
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

/**
 *     ╔════════════════════════════════════════════════════════════════════╗
 *     ║                          item_telematics_performance_bar.xml                 ║
 *     ╚════════════════════════════════════════════════════════════════════╝
 */
public final class ItemTelematicsPerformanceBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier, a helper view that positions other views rather than showing
   * content of its own.
   */
  @NonNull
  public final Barrier barrierForFirstProgress;

  @NonNull
  public final Barrier barrierForSecondProgress;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup; the same holds for
   * viewGreenProgress and viewRedProgress.
   */
  @NonNull
  public final View bottomBorder;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivArrowNext;

  @NonNull
  public final AppCompatTextView tvIssuesLeft;

  @NonNull
  public final AppCompatTextView tvMonthName;

  @NonNull
  public final AppCompatTextView tvPercentage;

  @NonNull
  public final View viewGreenProgress;

  @NonNull
  public final View viewRedProgress;

  private ItemTelematicsPerformanceBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierForFirstProgress, @NonNull Barrier barrierForSecondProgress,
      @NonNull View bottomBorder, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivArrowNext, @NonNull AppCompatTextView tvIssuesLeft,
      @NonNull AppCompatTextView tvMonthName, @NonNull AppCompatTextView tvPercentage,
      @NonNull View viewGreenProgress, @NonNull View viewRedProgress) {
    this.rootView = rootView;
    this.barrierForFirstProgress = barrierForFirstProgress;
    this.barrierForSecondProgress = barrierForSecondProgress;
    this.bottomBorder = bottomBorder;
    this.ivArrow = ivArrow;
    this.ivArrowNext = ivArrowNext;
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
  public static ItemTelematicsPerformanceBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent for layout params but without attaching; the addView below attaches the
   * root only when asked, which requires a non-null parent.
   */
  @NonNull
  public static ItemTelematicsPerformanceBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_telematics_performance_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTelematicsPerformanceBarBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups follow the order of the fields, so the reported id is the earliest missing
    // one: if tvMonthName and viewRedProgress are both absent, the message names tvMonthName
    // because the break happens there.
    missingId: {
      // A null result means no view under the root has this id, which is why each result is tested
      // before the next lookup.
      id = R.id.barrierForFirstProgress;
      Barrier barrierForFirstProgress = ViewBindings.findChildViewById(rootView, id);
      if (barrierForFirstProgress == null) {
        break missingId;
      }

      id = R.id.barrierForSecondProgress;
      Barrier barrierForSecondProgress = ViewBindings.findChildViewById(rootView, id);
      if (barrierForSecondProgress == null) {
        break missingId;
      }

      id = R.id.bottomBorder;
      View bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivArrowNext;
      AppCompatImageView ivArrowNext = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowNext == null) {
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

      // All ten children are non-null here; the root cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new ItemTelematicsPerformanceBarBinding((ConstraintLayout) rootView,
          barrierForFirstProgress, barrierForSecondProgress, bottomBorder, ivArrow, ivArrowNext,
          tvIssuesLeft, tvMonthName, tvPercentage, viewGreenProgress, viewRedProgress);
    }
    // getResourceName maps the failed id back to its resource name, for example a name of the form
    // package:id/viewGreenProgress when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
