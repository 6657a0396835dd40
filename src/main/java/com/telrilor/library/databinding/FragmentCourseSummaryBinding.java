/*
 * Binds the views of the fragment_course_summary layout to typed final fields so callers can reach
 * them without repeated lookups. inflate builds the view tree from the layout and hands its root
 * to bind, or a caller can pass a tree inflated elsewhere straight to bind. bind finds each
 * required child by id in a fixed order and wraps the included rows and cards in their own binding
 * objects. It throws on the first view it cannot find. A built instance holds only references into
 * that one tree and keeps no other state.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilor.library.R;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * an instance exists.
 */
public final class FragmentCourseSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for an included layout: its inner views are reached through it, for example
   * through layoutAvgTime's own fields, not through this class.
   */
  @NonNull
  public final ItemCoursePerformanceBinding layoutAvgTime;

  @NonNull
  public final ItemCoursePerformanceBinding layoutBadgeEarned;

  @NonNull
  public final ItemCoursePerformanceBinding layoutCorrectAns;

  @NonNull
  public final CardCoursePerformanceBinding layoutCourseCompleted;

  @NonNull
  public final CardCoursePerformanceBinding layoutCourseInProgress;

  @NonNull
  public final ItemCoursePerformanceBinding layoutPassRate;

  @NonNull
  public final CardCoursePerformanceBinding layoutRK;

  @NonNull
  public final CardCoursePerformanceBinding layoutRP;

  @NonNull
  public final ItemCoursePerformanceBinding layoutReviewIncorrectAns;

  /**
   * This is the same object as rootView, because bind assigns the cast root here instead of
   * looking up a child, so changes made through either field affect the one root view.
   */
  @NonNull
  public final LinearLayout llCourseSummary;

  @NonNull
  public final TextView tvDetails;

  private FragmentCourseSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull ItemCoursePerformanceBinding layoutAvgTime,
      @NonNull ItemCoursePerformanceBinding layoutBadgeEarned,
      @NonNull ItemCoursePerformanceBinding layoutCorrectAns,
      @NonNull CardCoursePerformanceBinding layoutCourseCompleted,
      @NonNull CardCoursePerformanceBinding layoutCourseInProgress,
      @NonNull ItemCoursePerformanceBinding layoutPassRate,
      @NonNull CardCoursePerformanceBinding layoutRK,
      @NonNull CardCoursePerformanceBinding layoutRP,
      @NonNull ItemCoursePerformanceBinding layoutReviewIncorrectAns,
      @NonNull LinearLayout llCourseSummary, @NonNull TextView tvDetails) {
    this.rootView = rootView;
    this.layoutAvgTime = layoutAvgTime;
    this.layoutBadgeEarned = layoutBadgeEarned;
    this.layoutCorrectAns = layoutCorrectAns;
    this.layoutCourseCompleted = layoutCourseCompleted;
    this.layoutCourseInProgress = layoutCourseInProgress;
    this.layoutPassRate = layoutPassRate;
    this.layoutRK = layoutRK;
    this.layoutRP = layoutRP;
    this.layoutReviewIncorrectAns = layoutReviewIncorrectAns;
    this.llCourseSummary = llCourseSummary;
    this.tvDetails = tvDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the caller
    // must add the returned root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams that suit the
    // parent while still returning the layout's own root, which bind needs; any attaching happens
    // below.
    View root = inflater.inflate(R.layout.fragment_course_summary, parent, false);
    // If attachToParent is true while parent is null, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseSummaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    // Lookups run in the order below, so when several views are absent the error names the
    // earliest: with layoutPassRate and tvDetails both missing, the message reports
    // layoutPassRate.
    missingId: {
      id = R.id.layoutAvgTime;
      // ViewBindings.findChildViewById asks each child of the root to find the id, so nested
      // descendants are found, but the root's own id never matches.
      View layoutAvgTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvgTime == null) {
        break missingId;
      }
      // The included layout is bound at once, so its own bind may throw for a view missing inside
      // it before the later ids here are checked.
      ItemCoursePerformanceBinding binding_layoutAvgTime = ItemCoursePerformanceBinding.bind(layoutAvgTime);

      id = R.id.layoutBadgeEarned;
      View layoutBadgeEarned = ViewBindings.findChildViewById(rootView, id);
      if (layoutBadgeEarned == null) {
        break missingId;
      }
      ItemCoursePerformanceBinding binding_layoutBadgeEarned = ItemCoursePerformanceBinding.bind(layoutBadgeEarned);

      id = R.id.layoutCorrectAns;
      View layoutCorrectAns = ViewBindings.findChildViewById(rootView, id);
      if (layoutCorrectAns == null) {
        break missingId;
      }
      ItemCoursePerformanceBinding binding_layoutCorrectAns = ItemCoursePerformanceBinding.bind(layoutCorrectAns);

      id = R.id.layoutCourseCompleted;
      View layoutCourseCompleted = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseCompleted == null) {
        break missingId;
      }
      CardCoursePerformanceBinding binding_layoutCourseCompleted = CardCoursePerformanceBinding.bind(layoutCourseCompleted);

      id = R.id.layoutCourseInProgress;
      View layoutCourseInProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseInProgress == null) {
        break missingId;
      }
      CardCoursePerformanceBinding binding_layoutCourseInProgress = CardCoursePerformanceBinding.bind(layoutCourseInProgress);

      id = R.id.layoutPassRate;
      View layoutPassRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassRate == null) {
        break missingId;
      }
      ItemCoursePerformanceBinding binding_layoutPassRate = ItemCoursePerformanceBinding.bind(layoutPassRate);

      id = R.id.layoutRK;
      View layoutRK = ViewBindings.findChildViewById(rootView, id);
      if (layoutRK == null) {
        break missingId;
      }
      CardCoursePerformanceBinding binding_layoutRK = CardCoursePerformanceBinding.bind(layoutRK);

      id = R.id.layoutRP;
      View layoutRP = ViewBindings.findChildViewById(rootView, id);
      if (layoutRP == null) {
        break missingId;
      }
      CardCoursePerformanceBinding binding_layoutRP = CardCoursePerformanceBinding.bind(layoutRP);

      id = R.id.layoutReviewIncorrectAns;
      View layoutReviewIncorrectAns = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewIncorrectAns == null) {
        break missingId;
      }
      ItemCoursePerformanceBinding binding_layoutReviewIncorrectAns = ItemCoursePerformanceBinding.bind(layoutReviewIncorrectAns);

      // There is no lookup here: the root is reused, and a root that is not a LinearLayout fails
      // at this point with a ClassCastException.
      LinearLayout llCourseSummary = (LinearLayout) rootView;

      id = R.id.tvDetails;
      // The generic result is cast to TextView, so a view with this id of another type throws a
      // ClassCastException instead of taking the missing-view path.
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      return new FragmentCourseSummaryBinding((LinearLayout) rootView, binding_layoutAvgTime,
          binding_layoutBadgeEarned, binding_layoutCorrectAns, binding_layoutCourseCompleted,
          binding_layoutCourseInProgress, binding_layoutPassRate, binding_layoutRK, binding_layoutRP,
          binding_layoutReviewIncorrectAns, llCourseSummary, tvDetails);
    }
    // getResourceName turns the id into its package:type/entry form, ending in id/tvDetails for
    // example, and throws Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
