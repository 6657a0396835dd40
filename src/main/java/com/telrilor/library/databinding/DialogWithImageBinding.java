/*
 * Gives typed, non-null access to seven views of the dialog_with_image layout, whose root is a
 * RelativeLayout. They are three buttons, an image, a LinearLayout, and title and message text.
 * Inflation goes through bind, which finds each view by id in field order and constructs the
 * binding only after every one is present. Otherwise it throws a NullPointerException with the
 * first missing id's resource name.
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

public final class DialogWithImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final AppCompatButton btnUpgrade;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llCancelUpgrade;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only through bind, so all seven views are known to be non-null when it runs.
   */
  private DialogWithImageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnOk,
      @NonNull AppCompatButton btnUpgrade, @NonNull ImageView ivImage,
      @NonNull LinearLayout llCancelUpgrade, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.btnUpgrade = btnUpgrade;
    this.ivImage = ivImage;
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
  public static DialogWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned free-standing with no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is split from inflation: the inflater only uses parent for layout params, and
    // addView below runs only on request. That call requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // For example, if btnOk and llCancelUpgrade are both absent, the block exits with id equal to
    // R.id.btnOk, because btnCancel, checked first, was found.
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

      // Casting the root is the last step, so it needs a RelativeLayout root and throws
      // ClassCastException otherwise.
      return new DialogWithImageBinding((RelativeLayout) rootView, btnCancel, btnOk, btnUpgrade,
          ivImage, llCancelUpgrade, tvMessage, tvTitle);
    }
    // Resolves the id left by the failed step into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
