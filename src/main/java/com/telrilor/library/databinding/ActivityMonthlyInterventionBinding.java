/*
 * Gives typed, ready-made access to each required view in the monthly intervention layout, so
 * calling code never looks views up by id itself. Both inflate overloads build the layout and pass
 * its root to bind. bind finds every child once, in a fixed order, and hands them all to the
 * private constructor. If any child is absent, it throws instead of returning a partly filled
 * object. After construction nothing changes: every field is final, and getRoot yields the top
 * ConstraintLayout to show or attach.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telrilor.library.R;

public final class ActivityMonthlyInterventionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoIntervention;

  @NonNull
  public final CardView cvCalendarMonth;

  @NonNull
  public final CardView cvInterventionStatus;

  @NonNull
  public final CardView cvNoIntervention;

  @NonNull
  public final Guideline guideline20;

  @NonNull
  public final AppCompatImageView ivThumb;

  @NonNull
  public final RelativeLayout rlInterventionStatus;

  @NonNull
  public final TabLayout tabView;

  @NonNull
  public final TextView tvCalendarMonth;

  @NonNull
  public final AppCompatTextView tvInterventionLabel;

  @NonNull
  public final TextView tvInterventionStatus;

  @NonNull
  public final TextView tvInterventionsCompleted;

  @NonNull
  public final AppCompatTextView tvNoInterventionInfo;

  @NonNull
  public final AppCompatTextView tvNoInterventionLabel;

  @NonNull
  public final TextView tvValueCalendarMonth;

  /**
   * This is the androidx ViewPager2, not the older support ViewPager, so adapters and page
   * callbacks must use the ViewPager2 API.
   */
  @NonNull
  public final ViewPager2 viewPagerInterventions;

  private ActivityMonthlyInterventionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoIntervention, @NonNull CardView cvCalendarMonth,
      @NonNull CardView cvInterventionStatus, @NonNull CardView cvNoIntervention,
      @NonNull Guideline guideline20, @NonNull AppCompatImageView ivThumb,
      @NonNull RelativeLayout rlInterventionStatus, @NonNull TabLayout tabView,
      @NonNull TextView tvCalendarMonth, @NonNull AppCompatTextView tvInterventionLabel,
      @NonNull TextView tvInterventionStatus, @NonNull TextView tvInterventionsCompleted,
      @NonNull AppCompatTextView tvNoInterventionInfo,
      @NonNull AppCompatTextView tvNoInterventionLabel,
      @NonNull TextView tvValueCalendarMonth, @NonNull ViewPager2 viewPagerInterventions) {
    // Only stores references. Each argument is already known to be non-null, because bind reaches
    // this constructor only after every lookup has succeeded.
    this.rootView = rootView;
    this.clNoIntervention = clNoIntervention;
    this.cvCalendarMonth = cvCalendarMonth;
    this.cvInterventionStatus = cvInterventionStatus;
    this.cvNoIntervention = cvNoIntervention;
    this.guideline20 = guideline20;
    this.ivThumb = ivThumb;
    this.rlInterventionStatus = rlInterventionStatus;
    this.tabView = tabView;
    this.tvCalendarMonth = tvCalendarMonth;
    this.tvInterventionLabel = tvInterventionLabel;
    this.tvInterventionStatus = tvInterventionStatus;
    this.tvInterventionsCompleted = tvInterventionsCompleted;
    this.tvNoInterventionInfo = tvNoInterventionInfo;
    this.tvNoInterventionLabel = tvNoInterventionLabel;
    this.tvValueCalendarMonth = tvValueCalendarMonth;
    this.viewPagerInterventions = viewPagerInterventions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object on every call, the one whose children the public fields point
    // into.
    return rootView;
  }

  @NonNull
  public static ActivityMonthlyInterventionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no LayoutParams generated from its layout
    // attributes. The caller must attach it afterwards, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonthlyInterventionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. That way the
    // returned view is the layout's own root and not the parent, while a non-null parent still
    // supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_monthly_intervention, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation. The parent must be non-null whenever
      // attachToParent is true, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonthlyInterventionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the successful return straight to the
    // error code after the block. The only normal exit from the block is that return.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id of the view that
      // was not found. Because the lookups run in this order, only the first absent view is
      // reported.
      id = R.id.clNoIntervention;
      // findChildViewById searches the views below rootView and returns null when nothing has the
      // id. The result is cast to the declared variable type, so a view of another class under
      // this id fails with a ClassCastException rather than a null.
      ConstraintLayout clNoIntervention = ViewBindings.findChildViewById(rootView, id);
      if (clNoIntervention == null) {
        break missingId;
      }

      id = R.id.cvCalendarMonth;
      CardView cvCalendarMonth = ViewBindings.findChildViewById(rootView, id);
      if (cvCalendarMonth == null) {
        break missingId;
      }

      id = R.id.cvInterventionStatus;
      CardView cvInterventionStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvInterventionStatus == null) {
        break missingId;
      }

      id = R.id.cvNoIntervention;
      CardView cvNoIntervention = ViewBindings.findChildViewById(rootView, id);
      if (cvNoIntervention == null) {
        break missingId;
      }

      id = R.id.guideline20;
      Guideline guideline20 = ViewBindings.findChildViewById(rootView, id);
      if (guideline20 == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      AppCompatImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.rl_intervention_status;
      RelativeLayout rlInterventionStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlInterventionStatus == null) {
        break missingId;
      }

      id = R.id.tabView;
      TabLayout tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.tvCalendarMonth;
      TextView tvCalendarMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarMonth == null) {
        break missingId;
      }

      id = R.id.tvInterventionLabel;
      AppCompatTextView tvInterventionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInterventionLabel == null) {
        break missingId;
      }

      id = R.id.tvInterventionStatus;
      TextView tvInterventionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvInterventionStatus == null) {
        break missingId;
      }

      id = R.id.tvInterventionsCompleted;
      TextView tvInterventionsCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvInterventionsCompleted == null) {
        break missingId;
      }

      id = R.id.tvNoInterventionInfo;
      AppCompatTextView tvNoInterventionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInterventionInfo == null) {
        break missingId;
      }

      id = R.id.tvNoInterventionLabel;
      AppCompatTextView tvNoInterventionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInterventionLabel == null) {
        break missingId;
      }

      id = R.id.tvValueCalendarMonth;
      TextView tvValueCalendarMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvValueCalendarMonth == null) {
        break missingId;
      }

      id = R.id.viewPagerInterventions;
      ViewPager2 viewPagerInterventions = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerInterventions == null) {
        break missingId;
      }

      // Casting rootView means bind accepts only a ConstraintLayout root. Any other root class
      // throws a ClassCastException here, even when every child was found.
      return new ActivityMonthlyInterventionBinding((ConstraintLayout) rootView, clNoIntervention,
          cvCalendarMonth, cvInterventionStatus, cvNoIntervention, guideline20, ivThumb,
          rlInterventionStatus, tabView, tvCalendarMonth, tvInterventionLabel, tvInterventionStatus,
          tvInterventionsCompleted, tvNoInterventionInfo, tvNoInterventionLabel,
          tvValueCalendarMonth, viewPagerInterventions);
    }
    // Worked case: if only tvCalendarMonth is absent, the first eight lookups pass and the break
    // leaves id equal to R.id.tvCalendarMonth. getResourceName then returns the full name in the
    // form package:id/tvCalendarMonth, which is appended to the message. An id with no resource
    // name makes this call itself throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
