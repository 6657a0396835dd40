/*
 * Binds the item_cv_intervention_trips layout: a ConstraintLayout root with an arrow image, a
 * RelativeLayout, a RecyclerView and six text views. inflate creates the view tree and always
 * passes its root to bind, which casts the root into clMain and then finds the nine children by id
 * in a fixed order. The constructor runs only when all nine are found; the first missing one ends
 * the lookup and raises a NullPointerException carrying its resource name. The class only gathers
 * view references and sets no adapter or layout manager on the RecyclerView.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilor.library.R;

public final class ItemCvInterventionTripsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, so clMain and getRoot return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final RelativeLayout rlDetails;

  @NonNull
  public final RecyclerView rvTripIssues;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvIssuesLabel;

  @NonNull
  public final TextView tvJourneyDetailsLabel;

  @NonNull
  public final TextView tvNoIssuesLabel;

  @NonNull
  public final TextView tvNumber;

  private ItemCvInterventionTripsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull AppCompatImageView ivArrow,
      @NonNull RelativeLayout rlDetails, @NonNull RecyclerView rvTripIssues, @NonNull TextView tvDate,
      @NonNull TextView tvDateTitle, @NonNull TextView tvIssuesLabel,
      @NonNull TextView tvJourneyDetailsLabel, @NonNull TextView tvNoIssuesLabel,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivArrow = ivArrow;
    this.rlDetails = rlDetails;
    this.rvTripIssues = rvTripIssues;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
    this.tvIssuesLabel = tvIssuesLabel;
    this.tvJourneyDetailsLabel = tvJourneyDetailsLabel;
    this.tvNoIssuesLabel = tvNoIssuesLabel;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCvInterventionTripsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCvInterventionTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. The root is attached by hand afterwards, so
    // a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_cv_intervention_trips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCvInterventionTripsBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups follow, from ivArrow to tvNumber. For example, a layout missing tvIssuesLabel
    // passes the first five and leaves this block with id equal to R.id.tvIssuesLabel.
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is searched.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rlDetails;
      RelativeLayout rlDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlDetails == null) {
        break missingId;
      }

      id = R.id.rvTripIssues;
      RecyclerView rvTripIssues = ViewBindings.findChildViewById(rootView, id);
      if (rvTripIssues == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateTitle;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tvIssuesLabel;
      TextView tvIssuesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIssuesLabel == null) {
        break missingId;
      }

      id = R.id.tvJourneyDetailsLabel;
      TextView tvJourneyDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvJourneyDetailsLabel == null) {
        break missingId;
      }

      id = R.id.tvNoIssuesLabel;
      TextView tvNoIssuesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoIssuesLabel == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so it is the same object as clMain.
      return new ItemCvInterventionTripsBinding((ConstraintLayout) rootView, clMain, ivArrow,
          rlDetails, rvTripIssues, tvDate, tvDateTitle, tvIssuesLabel, tvJourneyDetailsLabel,
          tvNoIssuesLabel, tvNumber);
    }
    // The message carries the resource name of the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
