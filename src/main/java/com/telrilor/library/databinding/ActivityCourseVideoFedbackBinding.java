/*
 * Binds the views of the activity_course_video_fedback layout, including an ExoPlayer PlayerView,
 * to typed final fields. The inflate overloads create the tree and pass its root to bind. bind
 * finds each required child in order and only then builds the binding. If any id is absent it
 * throws naming the first one missing, so no instance has a null field.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.telrilor.library.R;

public final class ActivityCourseVideoFedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llFlags;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PlayerView testVideoPlayer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvVideoTitle;

  private ActivityCourseVideoFedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llFlags, @NonNull ProgressBar progressBar,
      @NonNull PlayerView testVideoPlayer, @NonNull Toolbar toolbar,
      @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.llFlags = llFlags;
    this.progressBar = progressBar;
    this.testVideoPlayer = testVideoPlayer;
    this.toolbar = toolbar;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the caller must add getRoot() to the view
   * hierarchy.
   */
  @NonNull
  public static ActivityCourseVideoFedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseVideoFedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so root is the layout's own top view whatever
    // attachToParent is. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_course_video_fedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, because it is cast at the constructor call. If a lookup
   * finds a view of a class other than the declared one, the assignment throws ClassCastException
   * instead of breaking out.
   */
  @NonNull
  public static ActivityCourseVideoFedbackBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.llFlags;
      RelativeLayout llFlags = ViewBindings.findChildViewById(rootView, id);
      if (llFlags == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.testVideoPlayer;
      PlayerView testVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (testVideoPlayer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvVideoTitle;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      return new ActivityCourseVideoFedbackBinding((RelativeLayout) rootView, llFlags, progressBar,
          testVideoPlayer, toolbar, tvVideoTitle);
    }
    // id holds the id of the first view not found. For example, it is R.id.toolbar when llFlags,
    // progressBar and testVideoPlayer were found but toolbar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
