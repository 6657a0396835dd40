/*
 * Holds typed references to the views of the item_question_option_image layout, whose root is a
 * CardView. Both inflate methods build the view tree and pass it to bind, which also accepts a
 * tree inflated elsewhere. bind looks up each required child by id and only then calls the private
 * constructor. A failed lookup ends bind with a NullPointerException naming the missing id, so any
 * instance holds all six views.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joooonho.SelectableRoundedImageView;
import com.telrilor.library.R;

/**
 *     ╔════════════════════════════════════════════════════════════════════╗
 *     ║                          item_question_option_image.xml                 ║
 *     ╚════════════════════════════════════════════════════════════════════╝
 */
public final class ItemQuestionOptionImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not a child view: bind casts the root to CardView for this field and again for rootView, so
   * both refer to the same object.
   */
  @NonNull
  public final CardView cardImageOption;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final SelectableRoundedImageView ivImage;

  @NonNull
  public final ImageView ivReload;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvText;

  private ItemQuestionOptionImageBinding(@NonNull CardView rootView,
      @NonNull CardView cardImageOption, @NonNull ImageView ivChecked,
      @NonNull SelectableRoundedImageView ivImage, @NonNull ImageView ivReload,
      @NonNull RelativeLayout rlMain, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.cardImageOption = cardImageOption;
    this.ivChecked = ivChecked;
    this.ivImage = ivImage;
    this.ivReload = ivReload;
    this.rlMain = rlMain;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionOptionImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only for layout params and never attaches the view itself; addView
   * attaches it only when attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static ItemQuestionOptionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_question_option_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionOptionImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first view not found, in
    // the order ivChecked, ivImage, ivReload, rlMain, tvText.
    missingId: {
      // The cast throws ClassCastException if the layout root is not a CardView, before any child
      // is looked up.
      CardView cardImageOption = (CardView) rootView;

      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.ivImage;
      SelectableRoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivReload;
      ImageView ivReload = ViewBindings.findChildViewById(rootView, id);
      if (ivReload == null) {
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

      return new ItemQuestionOptionImageBinding((CardView) rootView, cardImageOption, ivChecked,
          ivImage, ivReload, rlMain, tvText);
    }
    // For example, if ivReload is absent, id still holds R.id.ivReload and the message reads
    // "Missing required view with ID: " followed by a name of the form package:id/ivReload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
