/*
 * Wraps the views of the item_feedback_option_image layout, whose root is a LinearLayout, in one
 * object with a typed field per child. Either inflate overload builds the view tree and passes it
 * to bind, which finds six children by ID and returns a binding holding all of them, or throws
 * naming the first one missing. The fields are final and set only by the private constructor, so a
 * binding keeps the same view objects for its whole life.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joooonho.SelectableRoundedImageView;
import com.telrilor.library.R;

public final class ItemFeedbackOptionImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardImageOption;

  @NonNull
  public final ImageView ivCorrectImage;

  @NonNull
  public final SelectableRoundedImageView ivImage;

  @NonNull
  public final ImageView ivWrongImage;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvText;

  /**
   * Only bind reaches this, and only after every lookup succeeded, so each field is non-null.
   */
  private ItemFeedbackOptionImageBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardImageOption, @NonNull ImageView ivCorrectImage,
      @NonNull SelectableRoundedImageView ivImage, @NonNull ImageView ivWrongImage,
      @NonNull RelativeLayout rlMain, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.cardImageOption = cardImageOption;
    this.ivCorrectImage = ivCorrectImage;
    this.ivImage = ivImage;
    this.ivWrongImage = ivWrongImage;
    this.rlMain = rlMain;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackOptionImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackOptionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call always passes false and attaches by hand below, so bind receives the inflated root
    // rather than the parent that an attaching inflate would return; the parent still supplies
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.item_feedback_option_image, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackOptionImageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that was not
      // found.
      id = R.id.cardImageOption;
      CardView cardImageOption = ViewBindings.findChildViewById(rootView, id);
      if (cardImageOption == null) {
        break missingId;
      }

      id = R.id.ivCorrectImage;
      ImageView ivCorrectImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrectImage == null) {
        break missingId;
      }

      id = R.id.ivImage;
      SelectableRoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivWrongImage;
      ImageView ivWrongImage = ViewBindings.findChildViewById(rootView, id);
      if (ivWrongImage == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemFeedbackOptionImageBinding((LinearLayout) rootView, cardImageOption,
          ivCorrectImage, ivImage, ivWrongImage, rlMain, tvText);
    }
    // getResourceName gives a string of the form package:id/entry, so the exception names the
    // missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
