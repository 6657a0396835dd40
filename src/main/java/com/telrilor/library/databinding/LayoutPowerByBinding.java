/*
 * Binds layout_power_by, whose root ConstraintLayout is exposed twice, as getRoot() and as
 * layoutPowerBy, alongside the TextView tvPoweredBy. bind casts the root before any lookup and
 * then requires tvPoweredBy, throwing with its resource name if it is absent.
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

public final class LayoutPowerByBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind sets both from one cast.
   */
  @NonNull
  public final ConstraintLayout layoutPowerBy;

  @NonNull
  public final TextView tvPoweredBy;

  private LayoutPowerByBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutPowerBy, @NonNull TextView tvPoweredBy) {
    this.rootView = rootView;
    this.layoutPowerBy = layoutPowerBy;
    this.tvPoweredBy = tvPoweredBy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPowerByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPowerByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_power_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPowerByBinding bind(@NonNull View rootView) {
    // This cast runs before the id check, so a non-ConstraintLayout root throws ClassCastException
    // even when tvPoweredBy is missing.
    ConstraintLayout layoutPowerBy = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvPoweredBy;
      TextView tvPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPoweredBy == null) {
        break missingId;
      }

      return new LayoutPowerByBinding((ConstraintLayout) rootView, layoutPowerBy, tvPoweredBy);
    }
    // Only the tvPoweredBy check can reach here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
