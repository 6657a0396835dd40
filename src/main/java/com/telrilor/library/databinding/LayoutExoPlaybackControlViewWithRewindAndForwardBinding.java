/*
 * Binds layout_exo_playback_control_view_with_rewind_and_forward: a ConstraintLayout root with
 * seven required children, namely three TextViews, two ImageViews, an ExtendedTimeBar and a
 * LinearLayout. The two inflate overloads converge on the three-argument one, which inflates
 * without attaching, optionally adds the root to parent, and passes it to bind. bind resolves the
 * children in the order of the fields and returns only when all seven exist; otherwise it throws a
 * NullPointerException naming the first absent id.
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

/**
 * Holds references only; fields are final and set once by the private constructor, so a binding
 * always reflects the tree it was built from.
 */
public final class LayoutExoPlaybackControlViewWithRewindAndForwardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView exoDivider;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoFfwd;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final ExtendedTimeBar exoProgress;

  @NonNull
  public final ImageView exoRew;

  @NonNull
  public final LinearLayout videoTimeContainer;

  private LayoutExoPlaybackControlViewWithRewindAndForwardBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView exoDivider,
      @NonNull TextView exoDuration, @NonNull ImageView exoFfwd, @NonNull TextView exoPosition,
      @NonNull ExtendedTimeBar exoProgress, @NonNull ImageView exoRew,
      @NonNull LinearLayout videoTimeContainer) {
    this.rootView = rootView;
    this.exoDivider = exoDivider;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.videoTimeContainer = videoTimeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExoPlaybackControlViewWithRewindAndForwardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExoPlaybackControlViewWithRewindAndForwardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_exo_playback_control_view_with_rewind_and_forward,
        parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null this call throws NullPointerException, so callers
      // that attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExoPlaybackControlViewWithRewindAndForwardBinding bind(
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
      // exo_ffwd and exo_rew must be ImageViews here; the class of each found view is enforced by
      // the assignment's cast.
      ImageView exoFfwd = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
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

      // Constructor arguments follow field order, so adding a view means updating this call, the
      // constructor and its field together.
      return new LayoutExoPlaybackControlViewWithRewindAndForwardBinding(
          (ConstraintLayout) rootView, exoDivider, exoDuration, exoFfwd, exoPosition, exoProgress,
          exoRew, videoTimeContainer);
    }
    // For example, a layout lacking only exo_rew passes the first five checks and reports exo_rew,
    // even if videoTimeContainer is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
