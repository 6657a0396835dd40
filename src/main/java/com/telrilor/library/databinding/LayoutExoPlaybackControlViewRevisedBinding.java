/*
 * Binds layout_exo_playback_control_view_revised, a ConstraintLayout holding three TextViews, an
 * ExtendedTimeBar and a LinearLayout container. inflate builds the tree and bind fetches the five
 * children in a fixed order: exo_divider, exo_duration, exo_position, exo_progress,
 * videoTimeContainer. The first that cannot be found stops the lookup, so later children are never
 * looked up, and its id names the view in the thrown NullPointerException. On success every field
 * holds a non-null view and the binding keeps no other state.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilor.library.R;
import com.telrilor.library.customview.ExtendedTimeBar;

public final class LayoutExoPlaybackControlViewRevisedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView exoDivider;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final ExtendedTimeBar exoProgress;

  @NonNull
  public final LinearLayout videoTimeContainer;

  private LayoutExoPlaybackControlViewRevisedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView exoDivider, @NonNull TextView exoDuration, @NonNull TextView exoPosition,
      @NonNull ExtendedTimeBar exoProgress, @NonNull LinearLayout videoTimeContainer) {
    this.rootView = rootView;
    this.exoDivider = exoDivider;
    this.exoDuration = exoDuration;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.videoTimeContainer = videoTimeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExoPlaybackControlViewRevisedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form for a tree with no parent: nothing is attached, and the caller adds
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExoPlaybackControlViewRevisedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the attach decision is taken below so the returned view
    // is this layout's root.
    View root = inflater.inflate(R.layout.layout_exo_playback_control_view_revised, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExoPlaybackControlViewRevisedBinding bind(@NonNull View rootView) {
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

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // The found view must be an ExtendedTimeBar; any other class with this id throws
      // ClassCastException at this assignment.
      ExtendedTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.videoTimeContainer;
      LinearLayout videoTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeContainer == null) {
        break missingId;
      }

      // The root is only cast, never looked up, so its own id is not required.
      return new LayoutExoPlaybackControlViewRevisedBinding((ConstraintLayout) rootView, exoDivider,
          exoDuration, exoPosition, exoProgress, videoTimeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
