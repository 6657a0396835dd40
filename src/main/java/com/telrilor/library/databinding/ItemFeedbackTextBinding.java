/*
 * Wraps the six child views of the item_feedback_text layout, rooted in a LinearLayout, for typed
 * access. inflate builds the tree from that layout, and bind resolves each child by ID in a fixed
 * order. The result is either a complete binding or a NullPointerException naming the first absent
 * ID. bind only wraps views that already exist, and getRoot always returns the view that bind
 * received.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilor.library.R;

public final class ItemFeedbackTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivResultImage;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final RadioButton rbOption;

  @NonNull
  public final TextView tvMissedThis;

  @NonNull
  public final TextView tvOption;

  private ItemFeedbackTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivResultImage,
      @NonNull LinearLayout llAnswer, @NonNull RelativeLayout llMain,
      @NonNull RadioButton rbOption, @NonNull TextView tvMissedThis, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.ivResultImage = ivResultImage;
    this.llAnswer = llAnswer;
    this.llMain = llMain;
    this.rbOption = rbOption;
    this.tvMissedThis = tvMissedThis;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feedback_text, parent, false);
    if (attachToParent) {
      // Adding the root here, after inflating it detached, keeps root as the inflated view itself;
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackTextBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivResultImage;
      // Each lookup is assigned to a typed local, so a view that has this ID but a different class
      // fails with ClassCastException rather than being skipped.
      ImageView ivResultImage = ViewBindings.findChildViewById(rootView, id);
      if (ivResultImage == null) {
        break missingId;
      }

      id = R.id.llAnswer;
      LinearLayout llAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer == null) {
        break missingId;
      }

      id = R.id.llMain;
      // llMain is resolved as a RelativeLayout, so the layout must declare that class under this
      // ID.
      RelativeLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.rbOption;
      RadioButton rbOption = ViewBindings.findChildViewById(rootView, id);
      if (rbOption == null) {
        break missingId;
      }

      id = R.id.tvMissedThis;
      TextView tvMissedThis = ViewBindings.findChildViewById(rootView, id);
      if (tvMissedThis == null) {
        break missingId;
      }

      id = R.id.tvOption;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemFeedbackTextBinding((LinearLayout) rootView, ivResultImage, llAnswer, llMain,
          rbOption, tvMissedThis, tvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
