/*
 * Wraps the item_badge layout: a LinearLayout root with a divider, a badge image and two text
 * views. inflate produces the tree and passes its root to bind. bind fetches the four children by
 * id in the order divider, ivBadge, tvBadge, tvBadgeDesc. The first id that is not found stops the
 * process with a NullPointerException naming it. The resulting holder's fields never change after
 * construction.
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

public final class ItemBadgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvBadgeDesc;

  private ItemBadgeBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView ivBadge, @NonNull TextView tvBadge, @NonNull TextView tvBadgeDesc) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivBadge = ivBadge;
    this.tvBadge = tvBadge;
    this.tvBadgeDesc = tvBadgeDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the returned view the layout root; with attachToParent
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgeBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment precedes its lookup so the error path below reports exactly the view that
    // broke out, e.g. tvBadge absent reports tvBadge even though divider and ivBadge were found.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivBadge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.tvBadge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvBadgeDesc;
      TextView tvBadgeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeDesc == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException only after
      // all four children were found.
      return new ItemBadgeBinding((LinearLayout) rootView, divider, ivBadge, tvBadge, tvBadgeDesc);
    }
    // getResourceName maps the id back to its name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
