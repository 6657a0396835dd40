/*
 * Binds the intervention summary layout, capturing four included cards, two images, a
 * monthly-detail row, a progress bar, a performance list, course text views and a plain view as
 * typed final fields. inflate creates the tree and delegates to bind. bind looks up each id in a
 * fixed order, wraps the four card views in their own ItemCvInterventionLongBinding, and
 * constructs the instance only when every lookup succeeds. Otherwise the last id assigned, which
 * is the first one missing, is turned into a resource name for the exception.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilor.library.R;

public final class FragmentInterventionSummaryBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The card fields hold bindings rather than views, so code reaches the included layout's
   * children through these objects instead of through this class.
   */
  @NonNull
  public final ItemCvInterventionLongBinding cvDateCompleted;

  @NonNull
  public final ItemCvInterventionLongBinding cvDateSent;

  @NonNull
  public final ItemCvInterventionLongBinding cvInterventionStatus;

  @NonNull
  public final ItemCvInterventionLongBinding cvInterventionType;

  @NonNull
  public final ImageView ivArrowNext;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final LinearLayout llMonthlyDetail;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvCoursePerformanceList;

  @NonNull
  public final TextView tvCourseCompleted;

  @NonNull
  public final TextView tvCourseDescription;

  @NonNull
  public final TextView tvCoursePerformance;

  @NonNull
  public final TextView tvCourseTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewCourse;

  private FragmentInterventionSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemCvInterventionLongBinding cvDateCompleted,
      @NonNull ItemCvInterventionLongBinding cvDateSent,
      @NonNull ItemCvInterventionLongBinding cvInterventionStatus,
      @NonNull ItemCvInterventionLongBinding cvInterventionType, @NonNull ImageView ivArrowNext,
      @NonNull AppCompatImageView ivImage, @NonNull LinearLayout llMonthlyDetail,
      @NonNull ProgressBar progress, @NonNull RecyclerView rvCoursePerformanceList,
      @NonNull TextView tvCourseCompleted, @NonNull TextView tvCourseDescription,
      @NonNull TextView tvCoursePerformance, @NonNull TextView tvCourseTitle,
      @NonNull View viewCourse) {
    this.rootView = rootView;
    this.cvDateCompleted = cvDateCompleted;
    this.cvDateSent = cvDateSent;
    this.cvInterventionStatus = cvInterventionStatus;
    this.cvInterventionType = cvInterventionType;
    this.ivArrowNext = ivArrowNext;
    this.ivImage = ivImage;
    this.llMonthlyDetail = llMonthlyDetail;
    this.progress = progress;
    this.rvCoursePerformanceList = rvCoursePerformanceList;
    this.tvCourseCompleted = tvCourseCompleted;
    this.tvCourseDescription = tvCourseDescription;
    this.tvCoursePerformance = tvCoursePerformance;
    this.tvCourseTitle = tvCourseTitle;
    this.viewCourse = viewCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterventionSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterventionSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root rather than the parent, while
    // parent still supplies layout parameters. The manual addView keeps that return value, and it
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_intervention_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterventionSummaryBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Each lookup assigns id first, so after a break id names the absent view. For example, if
      // cvDateSent is missing, cvDateCompleted passes and the exception reports cvDateSent even if
      // later views are absent too.
      id = R.id.cvDateCompleted;
      View cvDateCompleted = ViewBindings.findChildViewById(rootView, id);
      if (cvDateCompleted == null) {
        break missingId;
      }
      // The card is bound as soon as it is found, before the later lookups. An exception thrown
      // inside ItemCvInterventionLongBinding.bind is not caught here and escapes instead of the
      // missing-view message.
      ItemCvInterventionLongBinding binding_cvDateCompleted = ItemCvInterventionLongBinding.bind(cvDateCompleted);

      id = R.id.cvDateSent;
      View cvDateSent = ViewBindings.findChildViewById(rootView, id);
      if (cvDateSent == null) {
        break missingId;
      }
      ItemCvInterventionLongBinding binding_cvDateSent = ItemCvInterventionLongBinding.bind(cvDateSent);

      id = R.id.cvInterventionStatus;
      View cvInterventionStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvInterventionStatus == null) {
        break missingId;
      }
      ItemCvInterventionLongBinding binding_cvInterventionStatus = ItemCvInterventionLongBinding.bind(cvInterventionStatus);

      id = R.id.cvInterventionType;
      View cvInterventionType = ViewBindings.findChildViewById(rootView, id);
      if (cvInterventionType == null) {
        break missingId;
      }
      ItemCvInterventionLongBinding binding_cvInterventionType = ItemCvInterventionLongBinding.bind(cvInterventionType);

      id = R.id.ivArrowNext;
      // From here on, lookups store the found view directly, with no nested binding.
      ImageView ivArrowNext = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowNext == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llMonthlyDetail;
      LinearLayout llMonthlyDetail = ViewBindings.findChildViewById(rootView, id);
      if (llMonthlyDetail == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvCoursePerformanceList;
      RecyclerView rvCoursePerformanceList = ViewBindings.findChildViewById(rootView, id);
      if (rvCoursePerformanceList == null) {
        break missingId;
      }

      id = R.id.tvCourseCompleted;
      TextView tvCourseCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCompleted == null) {
        break missingId;
      }

      id = R.id.tvCourseDescription;
      TextView tvCourseDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDescription == null) {
        break missingId;
      }

      id = R.id.tvCoursePerformance;
      TextView tvCoursePerformance = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursePerformance == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.viewCourse;
      View viewCourse = ViewBindings.findChildViewById(rootView, id);
      if (viewCourse == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The cast requires the layout
      // root to be a ConstraintLayout.
      return new FragmentInterventionSummaryBinding((ConstraintLayout) rootView,
          binding_cvDateCompleted, binding_cvDateSent, binding_cvInterventionStatus,
          binding_cvInterventionType, ivArrowNext, ivImage, llMonthlyDetail, progress,
          rvCoursePerformanceList, tvCourseCompleted, tvCourseDescription, tvCoursePerformance,
          tvCourseTitle, viewCourse);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
