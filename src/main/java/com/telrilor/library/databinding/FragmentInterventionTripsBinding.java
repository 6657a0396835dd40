/*
 * Holds a progress bar and an interventions list found inside a ConstraintLayout root, giving
 * callers typed access without id lookups. inflate builds the tree and passes it to bind. bind
 * checks progress first and then rvInterventions, and either throws with the name of the first
 * absent id or returns a populated instance.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilor.library.R;

public final class FragmentInterventionTripsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvInterventions;

  private FragmentInterventionTripsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progress, @NonNull RecyclerView rvInterventions) {
    this.rootView = rootView;
    this.progress = progress;
    this.rvInterventions = rvInterventions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterventionTripsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterventionTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root rather than the parent. The manual
    // addView keeps that return value while honouring attachToParent, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_intervention_trips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterventionTripsBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvInterventions;
      RecyclerView rvInterventions = ViewBindings.findChildViewById(rootView, id);
      if (rvInterventions == null) {
        break missingId;
      }

      return new FragmentInterventionTripsBinding((ConstraintLayout) rootView, progress,
          rvInterventions);
    }
    // If both views are missing, id still holds R.id.progress, because the first break skips the
    // second assignment, so the message names progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
