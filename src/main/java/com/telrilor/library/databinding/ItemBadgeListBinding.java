/*
 * Wraps the item_badge_list layout, whose root is a CardView, exposing eleven child views: a badge
 * image, a FrameLayout, three SelectableRoundedImageViews, a RelativeLayout, an AppCompatSeekBar
 * and four text views. inflate builds the tree and passes its root to bind. bind resolves the
 * eleven ids one after another, stopping at the first one not found. It then throws a
 * NullPointerException carrying that id's resource name. Only bind calls the private constructor,
 * so every instance holds non-null references for all fields.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joooonho.SelectableRoundedImageView;
import com.telrilor.library.R;

public final class ItemBadgeListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBadge;

  /**
   * Typed as a FrameLayout despite its prefix; bind assigns the lookup result to this type, so the
   * view with this id in the layout must be a FrameLayout or a ClassCastException is thrown.
   */
  @NonNull
  public final FrameLayout ivBadgeEarnFriends;

  /**
   * The three profile image fields each need their own id; bind checks them in order 1, 2, 3.
   */
  @NonNull
  public final SelectableRoundedImageView ivBadgeEarnProfile1;

  @NonNull
  public final SelectableRoundedImageView ivBadgeEarnProfile2;

  @NonNull
  public final SelectableRoundedImageView ivBadgeEarnProfile3;

  @NonNull
  public final RelativeLayout rlBadge;

  /**
   * Declared as AppCompatSeekBar, so the layout's view with id sbBadge must be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatSeekBar sbBadge;

  @NonNull
  public final TextView tvBadgeDesc;

  @NonNull
  public final TextView tvBadgeFriends;

  @NonNull
  public final TextView tvBadgeMax;

  @NonNull
  public final TextView tvBadgeTitle;

  /**
   * Private so that instances come only from bind, after all eleven lookups returned non-null
   * views.
   */
  private ItemBadgeListBinding(@NonNull CardView rootView, @NonNull ImageView ivBadge,
      @NonNull FrameLayout ivBadgeEarnFriends,
      @NonNull SelectableRoundedImageView ivBadgeEarnProfile1,
      @NonNull SelectableRoundedImageView ivBadgeEarnProfile2,
      @NonNull SelectableRoundedImageView ivBadgeEarnProfile3, @NonNull RelativeLayout rlBadge,
      @NonNull AppCompatSeekBar sbBadge, @NonNull TextView tvBadgeDesc,
      @NonNull TextView tvBadgeFriends, @NonNull TextView tvBadgeMax,
      @NonNull TextView tvBadgeTitle) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.ivBadgeEarnFriends = ivBadgeEarnFriends;
    this.ivBadgeEarnProfile1 = ivBadgeEarnProfile1;
    this.ivBadgeEarnProfile2 = ivBadgeEarnProfile2;
    this.ivBadgeEarnProfile3 = ivBadgeEarnProfile3;
    this.rlBadge = rlBadge;
    this.sbBadge = sbBadge;
    this.tvBadgeDesc = tvBadgeDesc;
    this.tvBadgeFriends = tvBadgeFriends;
    this.tvBadgeMax = tvBadgeMax;
    this.tvBadgeTitle = tvBadgeTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBadgeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBadgeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the CardView root, not the parent, reaches bind;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_badge_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgeListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress; any null result breaks out of this block
    // with that id preserved for the message.
    missingId: {
      id = R.id.ivBadge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivBadgeEarnFriends;
      // The generic lookup is cast to FrameLayout by this assignment; a different view type under
      // this id throws ClassCastException rather than reaching the missing-id path.
      FrameLayout ivBadgeEarnFriends = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeEarnFriends == null) {
        break missingId;
      }

      id = R.id.ivBadgeEarnProfile1;
      SelectableRoundedImageView ivBadgeEarnProfile1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeEarnProfile1 == null) {
        break missingId;
      }

      id = R.id.ivBadgeEarnProfile2;
      SelectableRoundedImageView ivBadgeEarnProfile2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeEarnProfile2 == null) {
        break missingId;
      }

      id = R.id.ivBadgeEarnProfile3;
      SelectableRoundedImageView ivBadgeEarnProfile3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeEarnProfile3 == null) {
        break missingId;
      }

      id = R.id.rlBadge;
      // rlBadge is one of the lookups in the fixed order, so if ivBadgeEarnProfile3 is also absent
      // that earlier id is the one reported instead.
      RelativeLayout rlBadge = ViewBindings.findChildViewById(rootView, id);
      if (rlBadge == null) {
        break missingId;
      }

      id = R.id.sbBadge;
      AppCompatSeekBar sbBadge = ViewBindings.findChildViewById(rootView, id);
      if (sbBadge == null) {
        break missingId;
      }

      id = R.id.tvBadgeDesc;
      TextView tvBadgeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeDesc == null) {
        break missingId;
      }

      id = R.id.tvBadgeFriends;
      TextView tvBadgeFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeFriends == null) {
        break missingId;
      }

      id = R.id.tvBadgeMax;
      TextView tvBadgeMax = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeMax == null) {
        break missingId;
      }

      id = R.id.tvBadgeTitle;
      TextView tvBadgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the layout root to be a
      // CardView.
      return new ItemBadgeListBinding((CardView) rootView, ivBadge, ivBadgeEarnFriends,
          ivBadgeEarnProfile1, ivBadgeEarnProfile2, ivBadgeEarnProfile3, rlBadge, sbBadge,
          tvBadgeDesc, tvBadgeFriends, tvBadgeMax, tvBadgeTitle);
    }
    // For example a layout lacking tvBadgeMax but containing everything before it fails here with
    // the resource name of tvBadgeMax.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
