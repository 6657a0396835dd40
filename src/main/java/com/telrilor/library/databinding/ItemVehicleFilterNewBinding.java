/*
 * Gives typed access to the item_vehicle_filter_new layout: its LinearLayout root plus an image,
 * an inner LinearLayout and a TextView. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each child once and either returns a binding with every field set or throws,
 * naming the first absent id.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joooonho.SelectableRoundedImageView;
import com.telrilor.library.R;

public final class ItemVehicleFilterNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelectableRoundedImageView ivVehicleImg;

  @NonNull
  public final LinearLayout llVehicleType;

  @NonNull
  public final TextView tvVehicleName;

  private ItemVehicleFilterNewBinding(@NonNull LinearLayout rootView,
      @NonNull SelectableRoundedImageView ivVehicleImg, @NonNull LinearLayout llVehicleType,
      @NonNull TextView tvVehicleName) {
    this.rootView = rootView;
    this.ivVehicleImg = ivVehicleImg;
    this.llVehicleType = llVehicleType;
    this.tvVehicleName = tvVehicleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleFilterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleFilterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The real parent is passed with attachToRoot false so the root takes layout params from
    // parent without being added here. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_vehicle_filter_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleFilterNewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivVehicleImg;
      // Assigning to a typed local casts the found view, so an id held by a view of another class
      // throws ClassCastException instead of counting as missing.
      SelectableRoundedImageView ivVehicleImg = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleImg == null) {
        break missingId;
      }

      id = R.id.llVehicleType;
      LinearLayout llVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (llVehicleType == null) {
        break missingId;
      }

      id = R.id.tvVehicleName;
      TextView tvVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleName == null) {
        break missingId;
      }

      return new ItemVehicleFilterNewBinding((LinearLayout) rootView, ivVehicleImg, llVehicleType,
          tvVehicleName);
    }
    // For example, with ivVehicleImg found but tvVehicleName absent, id is R.id.tvVehicleName and
    // the message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
