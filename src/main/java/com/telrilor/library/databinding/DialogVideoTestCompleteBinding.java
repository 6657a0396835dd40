/*
 * Gives typed, non-null access to ten views of the dialog_video_test_complete layout under a
 * RelativeLayout root. They are two Lottie animation views, three buttons, an image, a button row,
 * a nested RelativeLayout, and title and message text. Both inflate overloads inflate
 * R.layout.dialog_video_test_complete and pass the result to bind. bind resolves each view by id
 * in field order and returns a binding only when none is missing; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telrilor.library.R;

public final class DialogVideoTestCompleteBinding implements ViewBinding {
  /**
   * getRoot returns this, not rlAnimation, which is a RelativeLayout located by id inside the
   * tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationSoClose;

  @NonNull
  public final LottieAnimationView animationSuccess;

  @NonNull
  public final AppCompatButton btNoExit;

  @NonNull
  public final AppCompatButton btnThanksExit;

  @NonNull
  public final AppCompatButton btnYesReview;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final RelativeLayout rlAnimation;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all ten lookups have returned non-null views.
   */
  private DialogVideoTestCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationSoClose,
      @NonNull LottieAnimationView animationSuccess, @NonNull AppCompatButton btNoExit,
      @NonNull AppCompatButton btnThanksExit, @NonNull AppCompatButton btnYesReview,
      @NonNull ImageView ivImage, @NonNull LinearLayout llButtons,
      @NonNull RelativeLayout rlAnimation, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.animationSoClose = animationSoClose;
    this.animationSuccess = animationSuccess;
    this.btNoExit = btNoExit;
    this.btnThanksExit = btnThanksExit;
    this.btnYesReview = btnYesReview;
    this.ivImage = ivImage;
    this.llButtons = llButtons;
    this.rlAnimation = rlAnimation;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoTestCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoTestCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. When attachToParent is
    // true it must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_video_test_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoTestCompleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Checks run in field order, so with both btnThanksExit and tvTitle absent, id is
    // R.id.btnThanksExit when the block is left.
    missingId: {
      id = R.id.animationSoClose;
      // The declared type fixes what the generic lookup casts to, so a different view class at
      // this id throws ClassCastException rather than reaching the null check.
      LottieAnimationView animationSoClose = ViewBindings.findChildViewById(rootView, id);
      if (animationSoClose == null) {
        break missingId;
      }

      id = R.id.animationSuccess;
      LottieAnimationView animationSuccess = ViewBindings.findChildViewById(rootView, id);
      if (animationSuccess == null) {
        break missingId;
      }

      id = R.id.btNoExit;
      AppCompatButton btNoExit = ViewBindings.findChildViewById(rootView, id);
      if (btNoExit == null) {
        break missingId;
      }

      id = R.id.btnThanksExit;
      AppCompatButton btnThanksExit = ViewBindings.findChildViewById(rootView, id);
      if (btnThanksExit == null) {
        break missingId;
      }

      id = R.id.btnYesReview;
      AppCompatButton btnYesReview = ViewBindings.findChildViewById(rootView, id);
      if (btnYesReview == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.rlAnimation;
      // Looked up by id, unlike the root, which is taken by casting rootView below.
      RelativeLayout rlAnimation = ViewBindings.findChildViewById(rootView, id);
      if (rlAnimation == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens last, so a root of the wrong type is detected only after all lookups
      // pass.
      return new DialogVideoTestCompleteBinding((RelativeLayout) rootView, animationSoClose,
          animationSuccess, btNoExit, btnThanksExit, btnYesReview, ivImage, llButtons, rlAnimation,
          tvMessage, tvTitle);
    }
    // Converts the failing id to its resource name so the exception points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
