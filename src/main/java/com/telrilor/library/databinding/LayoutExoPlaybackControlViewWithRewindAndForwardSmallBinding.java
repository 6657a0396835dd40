/*
 * Binds layout_exo_playback_control_view_with_rewind_and_forward_small, whose ConstraintLayout
 * root must contain ten children. These are time TextViews, play, pause, rewind and fast-forward
 * ImageViews, an ExtendedTimeBar, a LinearLayout and a plain View. The three-argument inflate
 * builds the tree unattached, adds it to parent when asked, and calls bind. bind checks the ten
 * ids one after another and builds the binding only after the last check passes, so a partial
 * binding is never returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilor.library.R;
import com.telrilor.library.customview.ExtendedTimeBar;

public final class LayoutExoPlaybackControlViewWithRewindAndForwardSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView exoDivider;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoFfwd;

  @NonNull
  public final ImageView exoPause;

  @NonNull
  public final ImageView exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final ExtendedTimeBar exoProgress;

  @NonNull
  public final ImageView exoRew;

  @NonNull
  public final LinearLayout videoTimeContainer;

  /**
   * viewAlign is typed as plain View, so any view class with id view_align satisfies bind.
   */
  @NonNull
  public final View viewAlign;

  private LayoutExoPlaybackControlViewWithRewindAndForwardSmallBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView exoDivider,
      @NonNull TextView exoDuration, @NonNull ImageView exoFfwd, @NonNull ImageView exoPause,
      @NonNull ImageView exoPlay, @NonNull TextView exoPosition,
      @NonNull ExtendedTimeBar exoProgress, @NonNull ImageView exoRew,
      @NonNull LinearLayout videoTimeContainer, @NonNull View viewAlign) {
    this.rootView = rootView;
    this.exoDivider = exoDivider;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.videoTimeContainer = videoTimeContainer;
    this.viewAlign = viewAlign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExoPlaybackControlViewWithRewindAndForwardSmallBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment; the returned root still needs adding to a container to be
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExoPlaybackControlViewWithRewindAndForwardSmallBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(
        R.layout.layout_exo_playback_control_view_with_rewind_and_forward_small, parent, false);
    if (attachToParent) {
      // addView appends the root as the parent's last child, using the layout params computed
      // during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExoPlaybackControlViewWithRewindAndForwardSmallBinding bind(
      @NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.exo_divider;
      TextView exoDivider = ViewBindings.findChildViewById(rootView, id);
      if (exoDivider == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageView exoFfwd = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      // exo_pause and exo_play are both required; a layout offering only one of them fails bind.
      id = R.id.exo_pause;
      ImageView exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageView exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      ExtendedTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageView exoRew = ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.videoTimeContainer;
      LinearLayout videoTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeContainer == null) {
        break missingId;
      }

      id = R.id.view_align;
      // Last lookup; reaching the return below proves all ten views were found.
      View viewAlign = ViewBindings.findChildViewById(rootView, id);
      if (viewAlign == null) {
        break missingId;
      }

      // The root is cast, not searched for, so the tree passed to bind must have a
      // ConstraintLayout at its top.
      return new LayoutExoPlaybackControlViewWithRewindAndForwardSmallBinding(
          (ConstraintLayout) rootView, exoDivider, exoDuration, exoFfwd, exoPause, exoPlay,
          exoPosition, exoProgress, exoRew, videoTimeContainer, viewAlign);
    }
    // For example, if exo_play is missing and everything else is present, the checks stop after
    // exo_pause succeeds. id is then R.id.exo_play, and the message ends with that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
