/*
 * Binds the dialog_boosts_count layout to typed fields: under a RelativeLayout root it holds three
 * AppCompatButtons, two ImageViews, the llCancelUpgrade LinearLayout and two text views. Callers
 * go through inflate, which inflates and forwards the root to bind, or call bind directly on an
 * existing root. bind checks eight IDs in a fixed order and throws on the first absent one, so a
 * returned instance never has a null field.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilor.library.R;

public final class DialogBoostsCountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final AppCompatButton btnUpgrade;

  /**
   * ivImage and ivImageVip are separate required views; bind fails if either one is absent from
   * the layout.
   */
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImageVip;

  @NonNull
  public final LinearLayout llCancelUpgrade;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after every view argument has passed its null check.
   */
  private DialogBoostsCountBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnOk,
      @NonNull AppCompatButton btnUpgrade, @NonNull ImageView ivImage,
      @NonNull ImageView ivImageVip, @NonNull LinearLayout llCancelUpgrade,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.btnUpgrade = btnUpgrade;
    this.ivImage = ivImage;
    this.ivImageVip = ivImageVip;
    this.llCancelUpgrade = llCancelUpgrade;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoostsCountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created detached and the inflater gives it no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoostsCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives this layout's root rather than parent; parent, when
    // given, only shapes the LayoutParams, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_boosts_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoostsCountBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it identifies exactly the view that
    // could not be found.
    int id;
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnUpgrade;
      AppCompatButton btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivImageVip;
      ImageView ivImageVip = ViewBindings.findChildViewById(rootView, id);
      if (ivImageVip == null) {
        break missingId;
      }

      id = R.id.llCancelUpgrade;
      LinearLayout llCancelUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (llCancelUpgrade == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight lookups succeeded at this point; the root cast can still throw
      // ClassCastException if rootView is not a RelativeLayout.
      return new DialogBoostsCountBinding((RelativeLayout) rootView, btnCancel, btnOk, btnUpgrade,
          ivImage, ivImageVip, llCancelUpgrade, tvMessage, tvTitle);
    }
    // Example: a root lacking ivImageVip passes the lookups from btnCancel through ivImage, breaks
    // with id at R.id.ivImageVip, and the message ends with :id/ivImageVip.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is an unchecked NullPointerException, so nothing forces callers of bind or
    // inflate to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
