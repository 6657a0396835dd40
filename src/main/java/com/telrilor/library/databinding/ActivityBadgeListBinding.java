/*
 * Binds the activity_badge_list layout to typed fields for its root, progress bar and
 * RecyclerView. Both inflate overloads build the view tree and pass it to bind. bind finds and
 * casts each required child and returns the holder, or throws when a child is absent.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilor.library.R;

public final class ActivityBadgeListBinding implements ViewBinding {

  /**
   * Same object as llMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvBadgeList;

  private ActivityBadgeListBinding(@NonNull LinearLayout rootView,
     @NonNull LinearLayout llMain, @NonNull ProgressBar progress,
     @NonNull RecyclerView rvBadgeList) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.progress = progress;
    this.rvBadgeList = rvBadgeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBadgeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBadgeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching happens below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_badge_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBadgeListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id of the first missing view.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvBadgeList;
      RecyclerView rvBadgeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvBadgeList == null) {
        break missingId;
      }

      // The root itself is this view and is taken by cast; a root that is not a LinearLayout
      // throws ClassCastException.
      LinearLayout llMain = (LinearLayout) rootView;

      return new ActivityBadgeListBinding((LinearLayout) rootView, llMain, progress, rvBadgeList);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
