/*
 * Binds the item_cv_intervention layout, whose ConstraintLayout root holds an image view, a
 * LinearLayoutCompat, a text view and three included tiles. bind finds each child by id in order
 * and throws on the first one absent. For the three tiles it finds the included root as a plain
 * View and passes it to ItemInterventionTileBinding.bind, exposing the resulting nested bindings
 * instead of raw views. Callers reach tile contents through those nested bindings, for example a
 * field of llInterventionNumber.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilor.library.R;

public final class ItemCvInterventionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCurrentDate;

  @NonNull
  public final LinearLayoutCompat llIntervention;

  /**
   * Nested binding for an included tile. All three tile fields share one binding class, so each
   * tile is read through the same field names.
   */
  @NonNull
  public final ItemInterventionTileBinding llInterventionNumber;

  @NonNull
  public final ItemInterventionTileBinding llInterventionStatus;

  @NonNull
  public final ItemInterventionTileBinding llInterventionType;

  @NonNull
  public final TextView tvCurrentDate;

  private ItemCvInterventionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCurrentDate, @NonNull LinearLayoutCompat llIntervention,
      @NonNull ItemInterventionTileBinding llInterventionNumber,
      @NonNull ItemInterventionTileBinding llInterventionStatus,
      @NonNull ItemInterventionTileBinding llInterventionType, @NonNull TextView tvCurrentDate) {
    this.rootView = rootView;
    this.ivCurrentDate = ivCurrentDate;
    this.llIntervention = llIntervention;
    this.llInterventionNumber = llInterventionNumber;
    this.llInterventionStatus = llInterventionStatus;
    this.llInterventionType = llInterventionType;
    this.tvCurrentDate = tvCurrentDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCvInterventionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCvInterventionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cv_intervention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCvInterventionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCurrentDate;
      AppCompatImageView ivCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentDate == null) {
        break missingId;
      }

      id = R.id.llIntervention;
      LinearLayoutCompat llIntervention = ViewBindings.findChildViewById(rootView, id);
      if (llIntervention == null) {
        break missingId;
      }

      id = R.id.llInterventionNumber;
      // Typed as View because only its presence is checked here; its children are resolved by the
      // nested bind call below.
      View llInterventionNumber = ViewBindings.findChildViewById(rootView, id);
      if (llInterventionNumber == null) {
        break missingId;
      }
      // The tile's inner views are bound as soon as the tile is found, before the later lookups.
      // If a later lookup fails, this nested binding is dropped when the exception is thrown.
      ItemInterventionTileBinding binding_llInterventionNumber = ItemInterventionTileBinding.bind(llInterventionNumber);

      id = R.id.llInterventionStatus;
      View llInterventionStatus = ViewBindings.findChildViewById(rootView, id);
      if (llInterventionStatus == null) {
        break missingId;
      }
      ItemInterventionTileBinding binding_llInterventionStatus = ItemInterventionTileBinding.bind(llInterventionStatus);

      id = R.id.llInterventionType;
      View llInterventionType = ViewBindings.findChildViewById(rootView, id);
      if (llInterventionType == null) {
        break missingId;
      }
      ItemInterventionTileBinding binding_llInterventionType = ItemInterventionTileBinding.bind(llInterventionType);

      id = R.id.tvCurrentDate;
      TextView tvCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDate == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout to match getRoot's return type; any other root type
      // throws ClassCastException.
      return new ItemCvInterventionBinding((ConstraintLayout) rootView, ivCurrentDate, llIntervention,
          binding_llInterventionNumber, binding_llInterventionStatus, binding_llInterventionType,
          tvCurrentDate);
    }
    // id only ever holds this layout's own ids, so the name resolved here is never one of a tile's
    // inner views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
