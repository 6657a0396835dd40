/*
 * Wraps the item_my_dvsa_option_list layout, a LinearLayout root with five typed children, for
 * direct access. inflate builds the tree, and bind resolves the children by ID, reporting the
 * first one it cannot find. Unlike the other fields, llMainView is not looked up: it is the root
 * itself, so llMainView and getRoot return the same object.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilor.library.R;

public final class ItemMyDvsaOptionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llMainView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDvsaDesc;

  @NonNull
  public final TextView tvDvsaTitle;

  /**
   * Plain View type, so any view class under this ID is accepted.
   */
  @NonNull
  public final View viewVehicleFilter2;

  private ItemMyDvsaOptionListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout llMainView, @NonNull TextView tvCount, @NonNull TextView tvDvsaDesc,
      @NonNull TextView tvDvsaTitle, @NonNull View viewVehicleFilter2) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llMainView = llMainView;
    this.tvCount = tvCount;
    this.tvDvsaDesc = tvDvsaDesc;
    this.tvDvsaTitle = tvDvsaTitle;
    this.viewVehicleFilter2 = viewVehicleFilter2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDvsaOptionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDvsaOptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps root equal to the inflated LinearLayout
    // rather than parent; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_my_dvsa_option_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDvsaOptionListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // No lookup or id update happens here, so this step never breaks out; it only casts
      // rootView, which throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llMainView = (LinearLayout) rootView;

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDvsaDesc;
      TextView tvDvsaDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDvsaDesc == null) {
        break missingId;
      }

      id = R.id.tvDvsaTitle;
      TextView tvDvsaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDvsaTitle == null) {
        break missingId;
      }

      id = R.id.viewVehicleFilter2;
      View viewVehicleFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (viewVehicleFilter2 == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and llMainView refer to the same
      // LinearLayout.
      return new ItemMyDvsaOptionListBinding((LinearLayout) rootView, ivImage, llMainView, tvCount,
          tvDvsaDesc, tvDvsaTitle, viewVehicleFilter2);
    }
    // getRoot's package:id/entry name for the ID that caused the break goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
