/*
 * Binds the journey detail layout, exposing a street-image card, a map image, a fragment container
 * for the map, a details row, a trip-issues list and six text views as typed fields. inflate
 * creates the view tree, and bind resolves all eleven children in declaration order, so an
 * instance exists only when every one was found. A missing child stops the chain of lookups and is
 * reported by resource name in a NullPointerException.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilor.library.R;

public final class FragmentJourneyDetailBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView clStreetImageView;

  @NonNull
  public final AppCompatImageView ivMapImage;

  /**
   * Holds the container view only, not any fragment placed inside it.
   */
  @NonNull
  public final FragmentContainerView mapView;

  @NonNull
  public final RelativeLayout rlDetails;

  @NonNull
  public final RecyclerView rvTripIssues;

  @NonNull
  public final TextView tvCount;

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

  private FragmentJourneyDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView clStreetImageView, @NonNull AppCompatImageView ivMapImage,
      @NonNull FragmentContainerView mapView, @NonNull RelativeLayout rlDetails,
      @NonNull RecyclerView rvTripIssues, @NonNull TextView tvCount, @NonNull TextView tvDate,
      @NonNull TextView tvDateTitle, @NonNull TextView tvIssuesLabel,
      @NonNull TextView tvJourneyDetailsLabel, @NonNull TextView tvNoIssuesLabel) {
    this.rootView = rootView;
    this.clStreetImageView = clStreetImageView;
    this.ivMapImage = ivMapImage;
    this.mapView = mapView;
    this.rlDetails = rlDetails;
    this.rvTripIssues = rvTripIssues;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
    this.tvIssuesLabel = tvIssuesLabel;
    this.tvJourneyDetailsLabel = tvJourneyDetailsLabel;
    this.tvNoIssuesLabel = tvNoIssuesLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJourneyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attachment, so the root receives no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJourneyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root instead of the parent, while
    // parent still supplies layout parameters. A true attachToParent therefore requires a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_journey_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJourneyDetailBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups follow field order, and the id reported on failure is whichever was assigned last.
      // For example, if tvCount and tvDate are both absent, the checks stop at tvCount and the
      // message names it.
      id = R.id.clStreetImageView;
      CardView clStreetImageView = ViewBindings.findChildViewById(rootView, id);
      if (clStreetImageView == null) {
        break missingId;
      }

      id = R.id.ivMapImage;
      AppCompatImageView ivMapImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMapImage == null) {
        break missingId;
      }

      id = R.id.mapView;
      // findChildViewById returns the found view cast to the declared type. A view with this id
      // but of another class therefore fails here with ClassCastException rather than the
      // missing-view message.
      FragmentContainerView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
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

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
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

      // Reached only when all eleven checks passed. The root cast requires a ConstraintLayout
      // root.
      return new FragmentJourneyDetailBinding((ConstraintLayout) rootView, clStreetImageView,
          ivMapImage, mapView, rlDetails, rvTripIssues, tvCount, tvDate, tvDateTitle, tvIssuesLabel,
          tvJourneyDetailsLabel, tvNoIssuesLabel);
    }
    // The id left by the failed check is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
