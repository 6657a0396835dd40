/*
 * Holds typed references to the item_street_image layout: a TouchImageView and a date TextView
 * under a ConstraintLayout root. Both inflate overloads end in bind, which finds the two children
 * by id and reports the first missing one through a NullPointerException carrying its resource
 * name. Otherwise bind returns a binding whose fields are final and never change.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilor.library.R;
import com.telrilor.library.customview.TouchImageView;

/**
 *     ╔════════════════════════════════════════════════════════════════════╗
 *     ║                          item_street_image.xml                 ║
 *     ╚════════════════════════════════════════════════════════════════════╝
 */
public final class ItemStreetImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TouchImageView, so the view with this id must be that class; another view type fails
   * the assignment in bind with ClassCastException.
   */
  @NonNull
  public final TouchImageView ivMedia;

  @NonNull
  public final TextView tvDate;

  private ItemStreetImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TouchImageView ivMedia, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivMedia = ivMedia;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStreetImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent for layout params only, and attaches by hand when attachToParent is true.
   */
  @NonNull
  public static ItemStreetImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_street_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStreetImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivMedia;
      TouchImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new ItemStreetImageBinding((ConstraintLayout) rootView, ivMedia, tvDate);
    }
    // getResourceName turns the stored id back into a name such as package:id/tvDate, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
