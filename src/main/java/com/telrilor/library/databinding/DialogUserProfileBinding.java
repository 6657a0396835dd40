/*
 * Gives typed, non-null access to fifteen views of the dialog_user_profile layout, all under a
 * RelativeLayout root. They include a ConstraintLayout, text and image views, plain View fields
 * and a SelectableRoundedImageView. Each inflate overload creates the tree from
 * R.layout.dialog_user_profile and hands it to bind. bind looks up the views one by one in field
 * order and builds the binding only once every lookup has succeeded. The first absent view stops
 * bind with a NullPointerException carrying its resource name, and the cast of the root to
 * RelativeLayout comes last.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joooonho.SelectableRoundedImageView;
import com.telrilor.library.R;

public final class DialogUserProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view passed to bind, after the cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAddFriend;

  @NonNull
  public final SelectableRoundedImageView ivProfile;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView tvAddFriend;

  @NonNull
  public final TextView tvBadgeScore;

  @NonNull
  public final TextView tvBadges;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQA;

  @NonNull
  public final TextView tvQAScore;

  @NonNull
  public final TextView tvRoadRating;

  @NonNull
  public final TextView tvRoadRatingScore;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Private so instances come only from bind, which guarantees every argument was found in the
   * tree.
   */
  private DialogUserProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull View divider, @NonNull ImageView ivAddFriend,
      @NonNull SelectableRoundedImageView ivProfile, @NonNull ImageView ivSetting,
      @NonNull TextView tvAddFriend, @NonNull TextView tvBadgeScore, @NonNull TextView tvBadges,
      @NonNull TextView tvName, @NonNull TextView tvQA, @NonNull TextView tvQAScore,
      @NonNull TextView tvRoadRating, @NonNull TextView tvRoadRatingScore, @NonNull View view,
      @NonNull View view1) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.divider = divider;
    this.ivAddFriend = ivAddFriend;
    this.ivProfile = ivProfile;
    this.ivSetting = ivSetting;
    this.tvAddFriend = tvAddFriend;
    this.tvBadgeScore = tvBadgeScore;
    this.tvBadges = tvBadges;
    this.tvName = tvName;
    this.tvQA = tvQA;
    this.tvQAScore = tvQAScore;
    this.tvRoadRating = tvRoadRating;
    this.tvRoadRatingScore = tvRoadRatingScore;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached inflation with no parent, so the root gets no layout params
    // until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when asked for, is done by the addView call
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups follow field order, so the exception reports the earliest missing id: if divider and
    // tvName were both absent, the break happens at divider.
    missingId: {
      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivAddFriend;
      ImageView ivAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFriend == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      // The generic lookup takes its type from this declaration, so a view of another class at
      // R.id.ivProfile fails with ClassCastException here rather than with the missing-view error.
      SelectableRoundedImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.tvAddFriend;
      TextView tvAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriend == null) {
        break missingId;
      }

      id = R.id.tvBadgeScore;
      TextView tvBadgeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeScore == null) {
        break missingId;
      }

      id = R.id.tvBadges;
      TextView tvBadges = ViewBindings.findChildViewById(rootView, id);
      if (tvBadges == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvQA;
      TextView tvQA = ViewBindings.findChildViewById(rootView, id);
      if (tvQA == null) {
        break missingId;
      }

      id = R.id.tvQAScore;
      TextView tvQAScore = ViewBindings.findChildViewById(rootView, id);
      if (tvQAScore == null) {
        break missingId;
      }

      id = R.id.tvRoadRating;
      TextView tvRoadRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRoadRating == null) {
        break missingId;
      }

      id = R.id.tvRoadRatingScore;
      TextView tvRoadRatingScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRoadRatingScore == null) {
        break missingId;
      }

      // view and view1 are bound as plain View, so any view class at these ids is accepted.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all fifteen lookups succeed, so a root of another
      // type surfaces as ClassCastException, never as a missing view.
      return new DialogUserProfileBinding((RelativeLayout) rootView, clBottom, divider, ivAddFriend,
          ivProfile, ivSetting, tvAddFriend, tvBadgeScore, tvBadges, tvName, tvQA, tvQAScore,
          tvRoadRating, tvRoadRatingScore, view, view1);
    }
    // id is the value assigned just before the failed lookup, so the name matches the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
