/*
 * Binds the views of the activity_course_statistics layout, whose root is a RelativeLayout, to
 * typed final fields. The inflate overloads create the tree and pass its root to bind. bind
 * searches for each required child id in order and builds the binding only when all are found;
 * otherwise it throws with the name of the first id missing. llMain is the one field not searched
 * for: it is the root itself, so llMain and getRoot() return the same object.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilor.library.R;
import com.telrilor.library.customview.NonSwipeableViewPager;

public final class ActivityCourseStatisticsBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout; llMain refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLeaderBoard;

  @NonNull
  public final ImageView imgPerformance;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup in bind.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final LinearLayout llLeaderBoard;

  @NonNull
  public final LinearLayout llLoading;

  /**
   * Set from the root view in bind rather than by id lookup; it is the same RelativeLayout as
   * rootView.
   */
  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final LinearLayout llPerformance;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final LinearLayout tabOptions;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAvgPerformance;

  @NonNull
  public final AppCompatImageView tvBack;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvLeaderBoard;

  @NonNull
  public final NonSwipeableViewPager viewPager;

  /**
   * Private, and bind is the only caller, supplying non-null views. The root is passed twice, once
   * as rootView and once as llMain.
   */
  private ActivityCourseStatisticsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgLeaderBoard, @NonNull ImageView imgPerformance, @NonNull View indicator,
      @NonNull ImageView ivRightIcon, @NonNull LinearLayout llLeaderBoard,
      @NonNull LinearLayout llLoading, @NonNull RelativeLayout llMain,
      @NonNull LinearLayout llPerformance, @NonNull ProgressBar progressbar,
      @NonNull LinearLayout tabOptions, @NonNull Toolbar toolbar,
      @NonNull TextView tvAvgPerformance, @NonNull AppCompatImageView tvBack,
      @NonNull TextView tvCourseTitle, @NonNull TextView tvLeaderBoard,
      @NonNull NonSwipeableViewPager viewPager) {
    this.rootView = rootView;
    this.imgLeaderBoard = imgLeaderBoard;
    this.imgPerformance = imgPerformance;
    this.indicator = indicator;
    this.ivRightIcon = ivRightIcon;
    this.llLeaderBoard = llLeaderBoard;
    this.llLoading = llLoading;
    this.llMain = llMain;
    this.llPerformance = llPerformance;
    this.progressbar = progressbar;
    this.tabOptions = tabOptions;
    this.toolbar = toolbar;
    this.tvAvgPerformance = tvAvgPerformance;
    this.tvBack = tvBack;
    this.tvCourseTitle = tvCourseTitle;
    this.tvLeaderBoard = tvLeaderBoard;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is then added with
   * parent.addView.
   */
  @NonNull
  public static ActivityCourseStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. As a result root is always the layout's own top
    // view, while a non-null parent can still supply its layout parameters.
    View root = inflater.inflate(R.layout.activity_course_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout. The cast for llMain runs after the first six lookups, so a
   * root of another class throws ClassCastException there even if all later views exist.
   */
  @NonNull
  public static ActivityCourseStatisticsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // id is updated before each search, so a break leaves it naming the first view not found in
    // this order. Later ids are then not checked.
    missingId: {
      id = R.id.imgLeaderBoard;
      ImageView imgLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (imgLeaderBoard == null) {
        break missingId;
      }

      id = R.id.imgPerformance;
      ImageView imgPerformance = ViewBindings.findChildViewById(rootView, id);
      if (imgPerformance == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivRightIcon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.llLeaderBoard;
      LinearLayout llLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (llLeaderBoard == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      // No lookup is made here: the root itself serves as llMain, and findChildViewById searches
      // only the root's children. This step cannot break out, so id keeps llLoading's id until the
      // next step overwrites it.
      RelativeLayout llMain = (RelativeLayout) rootView;

      id = R.id.llPerformance;
      LinearLayout llPerformance = ViewBindings.findChildViewById(rootView, id);
      if (llPerformance == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tabOptions;
      LinearLayout tabOptions = ViewBindings.findChildViewById(rootView, id);
      if (tabOptions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAvgPerformance;
      TextView tvAvgPerformance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPerformance == null) {
        break missingId;
      }

      id = R.id.tvBack;
      AppCompatImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tvLeaderBoard;
      TextView tvLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderBoard == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NonSwipeableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after every search succeeded. This cast repeats the one made for llMain and
      // cannot fail at this point.
      return new ActivityCourseStatisticsBinding((RelativeLayout) rootView, imgLeaderBoard,
          imgPerformance, indicator, ivRightIcon, llLeaderBoard, llLoading, llMain, llPerformance,
          progressbar, tabOptions, toolbar, tvAvgPerformance, tvBack, tvCourseTitle, tvLeaderBoard,
          viewPager);
    }
    // Converts the remembered id to its full resource name for the message. bind therefore returns
    // a complete binding or throws, never null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
