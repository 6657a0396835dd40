/*
 * Binds the leaderboard screen: a LinearLayout root with a toolbar, an icon, two text views and a
 * FrameLayout container. bind finds each child by id in field order and builds the binding only
 * when all are present, so every field is non-null afterwards. Both inflate overloads build the
 * tree from activity_leader_board and pass it to bind.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilor.library.R;

public final class ActivityLeaderBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final LinearLayout llMain;

  /**
   * A FrameLayout child found by R.id.rootContainer. It is a different view from rootView, which
   * is the LinearLayout root.
   */
  @NonNull
  public final FrameLayout rootContainer;

  /**
   * Found directly as an appcompat Toolbar and not wrapped in a nested binding.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final AppCompatTextView tvExit;

  private ActivityLeaderBoardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRightIcon, @NonNull LinearLayout llMain,
      @NonNull FrameLayout rootContainer, @NonNull Toolbar toolbar,
      @NonNull TextView tvCourseTitle, @NonNull AppCompatTextView tvExit) {
    this.rootView = rootView;
    this.ivRightIcon = ivRightIcon;
    this.llMain = llMain;
    this.rootContainer = rootContainer;
    this.toolbar = toolbar;
    this.tvCourseTitle = tvCourseTitle;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_leader_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaderBoardBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ivRightIcon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after ivRightIcon has been found. llMain and rootView are the same
      // object.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.rootContainer;
      FrameLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tvExit;
      // The lookup's generic type comes from the variable it is assigned to. A view under this id
      // that is not an AppCompatTextView therefore throws ClassCastException rather than breaking
      // out.
      AppCompatTextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      return new ActivityLeaderBoardBinding((LinearLayout) rootView, ivRightIcon, llMain,
          rootContainer, toolbar, tvCourseTitle, tvExit);
    }
    // If the toolbar is missing, id still equals R.id.toolbar here, and the message ends with that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
