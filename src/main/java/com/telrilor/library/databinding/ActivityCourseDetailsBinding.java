/*
 * Binds the activity_course_details layout, a RelativeLayout root holding buttons, an image, a
 * rating bar, text views and nested LinearLayouts, to one typed field per view. The inflate
 * overloads create the tree and hand it to bind, which resolves the children and the root in a
 * fixed order and casts each one to its declared class. If any lookup returns null, bind stops at
 * that view and throws with its resource name, so callers either get a fully populated holder or
 * none. Fields are final and set only in the private constructor, so a holder does not change
 * after bind returns.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilor.library.R;

public final class ActivityCourseDetailsBinding implements ViewBinding {

  /**
   * Same object as llMain, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain Button while the other buttons are AppCompatButton; since AppCompatButton
   * extends Button, bind's cast accepts either class for this id.
   */
  @NonNull
  public final Button btnAddReview;

  @NonNull
  public final AppCompatButton btnReviews;

  @NonNull
  public final AppCompatButton btnStartCourse;

  @NonNull
  public final AppCompatButton btnStatistics;

  /**
   * Typed as plain View, so bind does no cast and any view class satisfies this id; the same holds
   * for semiCircle.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final LinearLayout llDesc;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and rootView are the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final LinearLayout llReviews;

  @NonNull
  public final LinearLayout llReviewsMain;

  @NonNull
  public final LinearLayout llStatisticInfo;

  @NonNull
  public final RatingBar ratingCourse;

  @NonNull
  public final View semiCircle;

  @NonNull
  public final TextView tvAvgScore;

  @NonNull
  public final TextView tvAvgTime;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoReview;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReviewCount;

  @NonNull
  public final TextView tvSeeAllReview;

  /**
   * Private, so a holder comes only from bind, which passes each view only after its null check.
   */
  private ActivityCourseDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddReview, @NonNull AppCompatButton btnReviews,
      @NonNull AppCompatButton btnStartCourse, @NonNull AppCompatButton btnStatistics,
      @NonNull View divider, @NonNull AppCompatImageView ivImage, @NonNull LinearLayout llDesc,
      @NonNull RelativeLayout llMain, @NonNull LinearLayout llReviews,
      @NonNull LinearLayout llReviewsMain, @NonNull LinearLayout llStatisticInfo,
      @NonNull RatingBar ratingCourse, @NonNull View semiCircle, @NonNull TextView tvAvgScore,
      @NonNull TextView tvAvgTime, @NonNull TextView tvBadge, @NonNull TextView tvDescription,
      @NonNull TextView tvName, @NonNull TextView tvNoReview, @NonNull TextView tvPrice,
      @NonNull TextView tvReviewCount, @NonNull TextView tvSeeAllReview) {
    this.rootView = rootView;
    this.btnAddReview = btnAddReview;
    this.btnReviews = btnReviews;
    this.btnStartCourse = btnStartCourse;
    this.btnStatistics = btnStatistics;
    this.divider = divider;
    this.ivImage = ivImage;
    this.llDesc = llDesc;
    this.llMain = llMain;
    this.llReviews = llReviews;
    this.llReviewsMain = llReviewsMain;
    this.llStatisticInfo = llStatisticInfo;
    this.ratingCourse = ratingCourse;
    this.semiCircle = semiCircle;
    this.tvAvgScore = tvAvgScore;
    this.tvAvgTime = tvAvgTime;
    this.tvBadge = tvBadge;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvNoReview = tvNoReview;
    this.tvPrice = tvPrice;
    this.tvReviewCount = tvReviewCount;
    this.tvSeeAllReview = tvSeeAllReview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout_ attributes are not turned into layout
    // params until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; passing parent still lets the inflater build layout params from
    // it. Attaching is done by addView below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_course_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailsBinding bind(@NonNull View rootView) {
    // Holds the id being searched; after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.btnAddReview;
      // findChildViewById searches the descendants of rootView; a view of the wrong class here
      // throws ClassCastException instead of taking the missing-view path.
      Button btnAddReview = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAddReview == null) {
        break missingId;
      }

      id = R.id.btnReviews;
      AppCompatButton btnReviews = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnReviews == null) {
        break missingId;
      }

      id = R.id.btnStartCourse;
      AppCompatButton btnStartCourse = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnStartCourse == null) {
        break missingId;
      }

      id = R.id.btnStatistics;
      AppCompatButton btnStatistics = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnStatistics == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast, so any View subclass satisfies this id.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llDesc;
      LinearLayout llDesc = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      // The root is this view; findChildViewById does not match the view it starts from, so the
      // cast is the only way to reach it. A root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining lookups run.
      RelativeLayout llMain = (RelativeLayout) rootView;

      id = R.id.llReviews;
      LinearLayout llReviews = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llReviews == null) {
        break missingId;
      }

      id = R.id.llReviewsMain;
      LinearLayout llReviewsMain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llReviewsMain == null) {
        break missingId;
      }

      id = R.id.llStatisticInfo;
      LinearLayout llStatisticInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStatisticInfo == null) {
        break missingId;
      }

      id = R.id.ratingCourse;
      RatingBar ratingCourse = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingCourse == null) {
        break missingId;
      }

      id = R.id.semiCircle;
      View semiCircle = ViewBindings.findChildViewById(rootView, id);
      if (semiCircle == null) {
        break missingId;
      }

      id = R.id.tvAvgScore;
      TextView tvAvgScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvgScore == null) {
        break missingId;
      }

      id = R.id.tvAvgTime;
      TextView tvAvgTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvgTime == null) {
        break missingId;
      }

      id = R.id.tvBadge;
      TextView tvBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNoReview;
      TextView tvNoReview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoReview == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvReviewCount;
      TextView tvReviewCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCount == null) {
        break missingId;
      }

      id = R.id.tvSeeAllReview;
      TextView tvSeeAllReview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllReview == null) {
        break missingId;
      }

      // The root is passed twice in effect: once as rootView and once as llMain.
      return new ActivityCourseDetailsBinding((RelativeLayout) rootView, btnAddReview, btnReviews,
          btnStartCourse, btnStatistics, divider, ivImage, llDesc, llMain, llReviews,
          llReviewsMain, llStatisticInfo, ratingCourse, semiCircle, tvAvgScore, tvAvgTime, tvBadge,
          tvDescription, tvName, tvNoReview, tvPrice, tvReviewCount, tvSeeAllReview);
    }
    // Reached only through a break; getResourceName turns the numeric id into its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is what callers of bind or inflate see when the layout lacks a
    // required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
