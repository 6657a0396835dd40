/*
 * Holds typed references to the ten child views of the item_leaderboard layout, whose root is a
 * ConstraintLayout. inflate builds the tree from that layout and passes the root to bind. bind
 * checks each child by ID in a fixed order and constructs the binding only when all ten are found.
 * Every field is final and filled only by the private constructor, so a binding created by bind
 * never has a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilor.library.R;

public final class ItemLeaderboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so whatever view class carries this ID is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivTrophy;

  /**
   * rlDetail and rlMainList are resolved as LinearLayout and rlLogo as RelativeLayout; the layout
   * must use those classes under those IDs, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlDetail;

  @NonNull
  public final RelativeLayout rlLogo;

  @NonNull
  public final LinearLayout rlMainList;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvScore;

  private ItemLeaderboardBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivLogo, @NonNull ImageView ivTrophy, @NonNull LinearLayout rlDetail,
      @NonNull RelativeLayout rlLogo, @NonNull LinearLayout rlMainList, @NonNull TextView tvCount,
      @NonNull TextView tvName, @NonNull TextView tvRank, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivLogo = ivLogo;
    this.ivTrophy = ivTrophy;
    this.rlDetail = rlDetail;
    this.rlLogo = rlLogo;
    this.rlMainList = rlMainList;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed; attaching, if asked for, happens next, so that root stays the
    // inflated view handed to bind.
    View root = inflater.inflate(R.layout.item_leaderboard, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so null is allowed unless attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // With ten lookups in sequence, only the first miss is reported: if ivTrophy and tvScore are
      // both absent, the exception names ivTrophy.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivTrophy;
      ImageView ivTrophy = ViewBindings.findChildViewById(rootView, id);
      if (ivTrophy == null) {
        break missingId;
      }

      id = R.id.rlDetail;
      LinearLayout rlDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlDetail == null) {
        break missingId;
      }

      id = R.id.rlLogo;
      RelativeLayout rlLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlLogo == null) {
        break missingId;
      }

      id = R.id.rlMainList;
      LinearLayout rlMainList = ViewBindings.findChildViewById(rootView, id);
      if (rlMainList == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      return new ItemLeaderboardBinding((ConstraintLayout) rootView, divider, ivLogo, ivTrophy,
          rlDetail, rlLogo, rlMainList, tvCount, tvName, tvRank, tvScore);
    }
    // Converts the stored numeric ID to its name, in the form package:id/entry, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
