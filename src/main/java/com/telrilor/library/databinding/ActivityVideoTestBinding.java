/*
 * Wraps the activity_video_test layout in an object that holds a typed reference to each required
 * view under a RelativeLayout root, so callers reach the PlayerView, progress bars, text views and
 * the nested image and layout views through fields instead of repeated lookups. Callers either use
 * one of the two inflate methods, which both end in bind, or pass an already inflated root
 * straight to bind. bind resolves every view once, in a fixed order, and either returns an
 * instance with every field set or throws, so no field of a returned instance is null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.telrilor.library.R;

public final class ActivityVideoTestBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind sets it to the same object as
   * rlMain.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAwareness;

  /**
   * Typed as a LinearLayout, not an ImageView; the view carrying this ID in the layout must be a
   * LinearLayout, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout ivDummyImage;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivHazard;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPerception;

  @NonNull
  public final ImageView ivPlayHazard;

  @NonNull
  public final ImageView ivThreat;

  @NonNull
  public final ImageView ivVideoImage;

  @NonNull
  public final LinearLayout llAwareness;

  /**
   * llFlags, llPath and llPauseTransparent are typed as RelativeLayout, so the views carrying
   * these IDs in the layout must be RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout llFlags;

  @NonNull
  public final LinearLayout llHazard;

  @NonNull
  public final LinearLayout llHazardQuestion;

  @NonNull
  public final RelativeLayout llPath;

  @NonNull
  public final RelativeLayout llPauseTransparent;

  @NonNull
  public final LinearLayout llPerception;

  @NonNull
  public final LinearLayout llThreat;

  @NonNull
  public final PlayerView playerView;

  /**
   * progress and progressBar are two separate ProgressBar fields bound from two different IDs;
   * they are not two names for one view.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so rlMain and getRoot() refer to
   * one object.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final TextView tvGreetings;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Private, so every instance comes from bind, which passes only non-null views; the constructor
   * stores references and does no checks of its own.
   */
  private ActivityVideoTestBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAwareness,
      @NonNull LinearLayout ivDummyImage, @NonNull ImageView ivExit, @NonNull ImageView ivHazard,
      @NonNull ImageView ivPause, @NonNull ImageView ivPerception, @NonNull ImageView ivPlayHazard,
      @NonNull ImageView ivThreat, @NonNull ImageView ivVideoImage,
      @NonNull LinearLayout llAwareness, @NonNull RelativeLayout llFlags,
      @NonNull LinearLayout llHazard, @NonNull LinearLayout llHazardQuestion,
      @NonNull RelativeLayout llPath, @NonNull RelativeLayout llPauseTransparent,
      @NonNull LinearLayout llPerception, @NonNull LinearLayout llThreat,
      @NonNull PlayerView playerView, @NonNull ProgressBar progress,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlProgress, @NonNull TextView tvGreetings, @NonNull TextView tvMsg,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.ivAwareness = ivAwareness;
    this.ivDummyImage = ivDummyImage;
    this.ivExit = ivExit;
    this.ivHazard = ivHazard;
    this.ivPause = ivPause;
    this.ivPerception = ivPerception;
    this.ivPlayHazard = ivPlayHazard;
    this.ivThreat = ivThreat;
    this.ivVideoImage = ivVideoImage;
    this.llAwareness = llAwareness;
    this.llFlags = llFlags;
    this.llHazard = llHazard;
    this.llHazardQuestion = llHazardQuestion;
    this.llPath = llPath;
    this.llPauseTransparent = llPauseTransparent;
    this.llPerception = llPerception;
    this.llThreat = llThreat;
    this.playerView = playerView;
    this.progress = progress;
    this.progressBar = progressBar;
    this.rlMain = rlMain;
    this.rlProgress = rlProgress;
    this.tvGreetings = tvGreetings;
    this.tvMsg = tvMsg;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater gives the new root no LayoutParams, so the code that later places
   * getRoot() decides its size.
   */
  @NonNull
  public static ActivityVideoTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException after the layout has been inflated.
   */
  @NonNull
  public static ActivityVideoTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the inflater build LayoutParams for the
    // parent's type without attaching; attaching is done separately so that bind always receives
    // the layout's own root, not the parent that inflate would return with attachToRoot set to
    // true.
    View root = inflater.inflate(R.layout.activity_video_test, parent, false);
    // The root is added before bind runs, so if bind then throws for a missing view, the root is
    // already a child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout whose descendants include every required ID; the lookups
   * search below rootView, and the root itself is only cast.
   */
  @NonNull
  public static ActivityVideoTestBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; it is assigned before each lookup so that, when the
    // block is left through break, it still names the view that was not found.
    int id;
    // Labeled block used as a single failure exit: any lookup that returns null breaks out to the
    // exception code below, and success leaves only through the return inside.
    missingId: {
      id = R.id.ivAwareness;
      ImageView ivAwareness = ViewBindings.findChildViewById(rootView, id);
      if (ivAwareness == null) {
        break missingId;
      }

      id = R.id.ivDummyImage;
      LinearLayout ivDummyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDummyImage == null) {
        break missingId;
      }

      id = R.id.ivExit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.ivHazard;
      ImageView ivHazard = ViewBindings.findChildViewById(rootView, id);
      if (ivHazard == null) {
        break missingId;
      }

      id = R.id.ivPause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.ivPerception;
      ImageView ivPerception = ViewBindings.findChildViewById(rootView, id);
      if (ivPerception == null) {
        break missingId;
      }

      id = R.id.ivPlayHazard;
      ImageView ivPlayHazard = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayHazard == null) {
        break missingId;
      }

      id = R.id.ivThreat;
      ImageView ivThreat = ViewBindings.findChildViewById(rootView, id);
      if (ivThreat == null) {
        break missingId;
      }

      id = R.id.ivVideoImage;
      ImageView ivVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoImage == null) {
        break missingId;
      }

      id = R.id.llAwareness;
      LinearLayout llAwareness = ViewBindings.findChildViewById(rootView, id);
      if (llAwareness == null) {
        break missingId;
      }

      id = R.id.llFlags;
      RelativeLayout llFlags = ViewBindings.findChildViewById(rootView, id);
      if (llFlags == null) {
        break missingId;
      }

      id = R.id.llHazard;
      LinearLayout llHazard = ViewBindings.findChildViewById(rootView, id);
      if (llHazard == null) {
        break missingId;
      }

      id = R.id.llHazardQuestion;
      LinearLayout llHazardQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llHazardQuestion == null) {
        break missingId;
      }

      id = R.id.llPath;
      RelativeLayout llPath = ViewBindings.findChildViewById(rootView, id);
      if (llPath == null) {
        break missingId;
      }

      id = R.id.llPauseTransparent;
      RelativeLayout llPauseTransparent = ViewBindings.findChildViewById(rootView, id);
      if (llPauseTransparent == null) {
        break missingId;
      }

      id = R.id.llPerception;
      LinearLayout llPerception = ViewBindings.findChildViewById(rootView, id);
      if (llPerception == null) {
        break missingId;
      }

      id = R.id.llThreat;
      LinearLayout llThreat = ViewBindings.findChildViewById(rootView, id);
      if (llThreat == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Cast rather than looked up, so it needs no null check; a root that is not a RelativeLayout
      // throws ClassCastException here, and only after the twenty lookups above have all
      // succeeded.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.rlProgress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.tvGreetings;
      TextView tvGreetings = ViewBindings.findChildViewById(rootView, id);
      if (tvGreetings == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned a view; rootView is cast again for the
      // root field, giving the same object as rlMain.
      return new ActivityVideoTestBinding((RelativeLayout) rootView, ivAwareness, ivDummyImage,
          ivExit, ivHazard, ivPause, ivPerception, ivPlayHazard, ivThreat, ivVideoImage,
          llAwareness, llFlags, llHazard, llHazardQuestion, llPath, llPauseTransparent,
          llPerception, llThreat, playerView, progress, progressBar, rlMain, rlProgress,
          tvGreetings, tvMsg, tvQuestion);
    }
    // Turns the failing ID into its full resource name. For example, if every view up to
    // tvGreetings was found but tvMsg was not, id still equals R.id.tvMsg and the message ends
    // with the package name followed by :id/tvMsg. Only the first missing view in lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with an unchecked NullPointerException, so nothing forces
    // callers of bind or inflate to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
