/*
 * Wraps the item_activities layout, whose root is a ConstraintLayout, together with its divider,
 * dot image and name text. inflate builds the tree and hands the root to bind. bind resolves the
 * three ids in declaration order and throws a NullPointerException carrying the resource name of
 * the first one absent. A root of another type fails with a ClassCastException when the holder is
 * built.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilor.library.R;

public final class ItemActivitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgDot;

  @NonNull
  public final TextView tvName;

  private ItemActivitiesBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView imgDot, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgDot = imgDot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root; a true attachToParent with a
    // null parent throws from addView.
    View root = inflater.inflate(R.layout.item_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivitiesBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips construction and falls through to the error path,
    // with id still set to the id that failed.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgDot;
      // findChildViewById is generic, so this assignment casts the result to ImageView; a view
      // with this id of another type throws ClassCastException here instead of a missing-id error.
      ImageView imgDot = ViewBindings.findChildViewById(rootView, id);
      if (imgDot == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root itself is not looked up; this cast requires the layout's root to be a
      // ConstraintLayout.
      return new ItemActivitiesBinding((ConstraintLayout) rootView, divider, imgDot, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
