/*
 * Binds the views of the activity_course_result layout to typed, final fields so callers can reach
 * them without doing their own id lookups. Either inflate overload creates the view tree and hands
 * its root to bind. bind looks up each required child by id in a fixed order and only then calls
 * the private constructor, so every instance has all fields set. If the layout lacks any of these
 * ids, or has one on a view of another class, bind throws an exception instead of returning a
 * half-filled binding. The fields are assigned once and shared with any code that holds the
 * binding.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telrilor.library.R;

public final class ActivityCourseResultBinding implements ViewBinding {
  /**
   * The inflated layout's top-level view. It is not among the public fields and is reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationFailed;

  @NonNull
  public final LottieAnimationView animationSoClose;

  @NonNull
  public final LottieAnimationView animationSuccess;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final CardView cardPassLevel;

  @NonNull
  public final CardView cardPercentage;

  @NonNull
  public final CardView cardScore;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llCoursePassed;

  @NonNull
  public final LinearLayout llLater;

  @NonNull
  public final LinearLayout llNo;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final LinearLayout llYes;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPassLevel;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvReviewMsg;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWantSee;

  /**
   * Private, so instances come only from bind, after every argument has been found. The
   * constructor stores each reference without further checks.
   */
  private ActivityCourseResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationFailed, @NonNull LottieAnimationView animationSoClose,
      @NonNull LottieAnimationView animationSuccess, @NonNull AppCompatButton btnContinue,
      @NonNull CardView cardPassLevel, @NonNull CardView cardPercentage, @NonNull CardView cardScore,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull ImageView ivImage, @NonNull LinearLayout llCoursePassed,
      @NonNull LinearLayout llLater, @NonNull LinearLayout llNo, @NonNull LinearLayout llOptions,
      @NonNull LinearLayout llYes, @NonNull TextView tvMessage, @NonNull TextView tvPassLevel,
      @NonNull TextView tvPercentage, @NonNull TextView tvResult, @NonNull TextView tvReviewMsg,
      @NonNull TextView tvScore, @NonNull TextView tvStatus, @NonNull TextView tvStatusMsg,
      @NonNull TextView tvTitle, @NonNull TextView tvWantSee) {
    this.rootView = rootView;
    this.animationFailed = animationFailed;
    this.animationSoClose = animationSoClose;
    this.animationSuccess = animationSuccess;
    this.btnContinue = btnContinue;
    this.cardPassLevel = cardPassLevel;
    this.cardPercentage = cardPercentage;
    this.cardScore = cardScore;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivImage = ivImage;
    this.llCoursePassed = llCoursePassed;
    this.llLater = llLater;
    this.llNo = llNo;
    this.llOptions = llOptions;
    this.llYes = llYes;
    this.tvMessage = tvMessage;
    this.tvPassLevel = tvPassLevel;
    this.tvPercentage = tvPercentage;
    this.tvResult = tvResult;
    this.tvReviewMsg = tvReviewMsg;
    this.tvScore = tvScore;
    this.tvStatus = tvStatus;
    this.tvStatusMsg = tvStatusMsg;
    this.tvTitle = tvTitle;
    this.tvWantSee = tvWantSee;
  }

  /**
   * Returns the same object that bind received. It is therefore a ConstraintLayout that already
   * contains every bound child.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The layout is inflated without a container and nothing is
   * attached, so the caller must place getRoot() in the view hierarchy itself.
   */
  @NonNull
  public static ActivityCourseResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. When attachToParent is true, parent must be non-null, because
   * the root is added with parent.addView and a null parent throws NullPointerException there.
   */
  @NonNull
  public static ActivityCourseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent to the inflater but always with attachToParent false. The parent can then
    // supply layout parameters for the root, while the inflater attaches nothing and returns the
    // new root rather than the parent.
    View root = inflater.inflate(R.layout.activity_course_result, parent, false);
    // Attaching here instead of in the inflater keeps root pointing at the layout's own top view,
    // which is what bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated view tree of this layout. rootView must be a
   * ConstraintLayout; otherwise the cast at the constructor call throws ClassCastException, though
   * only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityCourseResultBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before searching, so when a lookup returns null and breaks out, id still
    // holds that view's id. The order matters when several views are missing, because only the
    // first is reported: if tvTitle and tvWantSee are both absent, the message names tvTitle.
    missingId: {
      id = R.id.animationFailed;
      // findChildViewById searches the children of rootView, not rootView itself. Its result is
      // cast to the declared type at assignment, so a view with the right id but another class
      // throws ClassCastException here instead of breaking out.
      LottieAnimationView animationFailed = ViewBindings.findChildViewById(rootView, id);
      if (animationFailed == null) {
        break missingId;
      }

      id = R.id.animationSoClose;
      LottieAnimationView animationSoClose = ViewBindings.findChildViewById(rootView, id);
      if (animationSoClose == null) {
        break missingId;
      }

      id = R.id.animationSuccess;
      LottieAnimationView animationSuccess = ViewBindings.findChildViewById(rootView, id);
      if (animationSuccess == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cardPassLevel;
      CardView cardPassLevel = ViewBindings.findChildViewById(rootView, id);
      if (cardPassLevel == null) {
        break missingId;
      }

      id = R.id.cardPercentage;
      CardView cardPercentage = ViewBindings.findChildViewById(rootView, id);
      if (cardPercentage == null) {
        break missingId;
      }

      id = R.id.cardScore;
      CardView cardScore = ViewBindings.findChildViewById(rootView, id);
      if (cardScore == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llCoursePassed;
      LinearLayout llCoursePassed = ViewBindings.findChildViewById(rootView, id);
      if (llCoursePassed == null) {
        break missingId;
      }

      id = R.id.llLater;
      LinearLayout llLater = ViewBindings.findChildViewById(rootView, id);
      if (llLater == null) {
        break missingId;
      }

      id = R.id.llNo;
      LinearLayout llNo = ViewBindings.findChildViewById(rootView, id);
      if (llNo == null) {
        break missingId;
      }

      id = R.id.llOptions;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.llYes;
      LinearLayout llYes = ViewBindings.findChildViewById(rootView, id);
      if (llYes == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvPassLevel;
      TextView tvPassLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvPassLevel == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvReviewMsg;
      TextView tvReviewMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewMsg == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusMsg;
      TextView tvStatusMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWantSee;
      TextView tvWantSee = ViewBindings.findChildViewById(rootView, id);
      if (tvWantSee == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so no constructor argument is null.
      return new ActivityCourseResultBinding((ConstraintLayout) rootView, animationFailed,
          animationSoClose, animationSuccess, btnContinue, cardPassLevel, cardPercentage, cardScore,
          guidelineLeft, guidelineRight, ivImage, llCoursePassed, llLater, llNo, llOptions, llYes,
          tvMessage, tvPassLevel, tvPercentage, tvResult, tvReviewMsg, tvScore, tvStatus,
          tvStatusMsg, tvTitle, tvWantSee);
    }
    // Turns the numeric id left by the failed step into its resource name in package:type/entry
    // form. The message then names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind either returns a complete binding or throws here with the resource name appended to the
    // message. It never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
