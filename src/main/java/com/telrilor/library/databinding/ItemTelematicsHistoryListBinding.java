/*
 * Holds typed references to the item_telematics_history_list layout: a CardView, an inner
 * ConstraintLayout, two ImageViews and two TextViews under a ConstraintLayout root. bind checks
 * all six children by id in a fixed order and stops at the first missing one with a
 * NullPointerException naming it. inflate creates the tree and routes through bind. The private
 * constructor is reached only from bind, so every instance has all six views.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilor.library.R;

/**
 *     ╔════════════════════════════════════════════════════════════════════╗
 *     ║                          item_telematics_history_list.xml                 ║
 *     ╚════════════════════════════════════════════════════════════════════╝
 */
public final class ItemTelematicsHistoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvImage;

  /**
   * A child ConstraintLayout found by id, distinct from rootView, which is the cast root of the
   * layout.
   */
  @NonNull
  public final ConstraintLayout frontLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTimeDuration;

  private ItemTelematicsHistoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvImage, @NonNull ConstraintLayout frontLayout,
      @NonNull ImageView ivArrow, @NonNull ImageView ivImg, @NonNull TextView tvText,
      @NonNull TextView tvTimeDuration) {
    this.rootView = rootView;
    this.cvImage = cvImage;
    this.frontLayout = frontLayout;
    this.ivArrow = ivArrow;
    this.ivImg = ivImg;
    this.tvText = tvText;
    this.tvTimeDuration = tvTimeDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTelematicsHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only to build layout params; addView attaches the root when
   * attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static ItemTelematicsHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_telematics_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTelematicsHistoryListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cvImage, frontLayout, ivArrow, ivImg, tvText, tvTimeDuration; for example, if
    // both ivImg and tvText are absent, the break happens at ivImg and only that id is reported.
    missingId: {
      id = R.id.cvImage;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.frontLayout;
      ConstraintLayout frontLayout = ViewBindings.findChildViewById(rootView, id);
      if (frontLayout == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTimeDuration;
      TextView tvTimeDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDuration == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the root cast can still throw
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemTelematicsHistoryListBinding((ConstraintLayout) rootView, cvImage,
          frontLayout, ivArrow, ivImg, tvText, tvTimeDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
