/*
 * Binds the seven views of R.layout.fragment_monthly_intervention, whose root must be a
 * FrameLayout, into final fields. Either inflate overload builds the tree and forwards the root to
 * bind. bind looks up each view in declaration order, stops at the first missing one and throws
 * with its resource name, so only a complete set reaches the private constructor. The fields are
 * fixed references, so a binding is valid only for the tree it was made from.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilor.library.R;

public final class FragmentMonthlyInterventionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clNoIntervention;

  @NonNull
  public final CardView cvNoIntervention;

  @NonNull
  public final AppCompatImageView ivThumb;

  /**
   * Found under R.id.progress_bar, not R.id.progressBar; bind uses the underscore form of the ID.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Likewise found under R.id.rv_interventions.
   */
  @NonNull
  public final RecyclerView rvInterventions;

  @NonNull
  public final AppCompatTextView tvNoInterventionInfo;

  @NonNull
  public final AppCompatTextView tvNoInterventionLabel;

  private FragmentMonthlyInterventionBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clNoIntervention, @NonNull CardView cvNoIntervention,
      @NonNull AppCompatImageView ivThumb, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvInterventions, @NonNull AppCompatTextView tvNoInterventionInfo,
      @NonNull AppCompatTextView tvNoInterventionLabel) {
    this.rootView = rootView;
    this.clNoIntervention = clNoIntervention;
    this.cvNoIntervention = cvNoIntervention;
    this.ivThumb = ivThumb;
    this.progressBar = progressBar;
    this.rvInterventions = rvInterventions;
    this.tvNoInterventionInfo = tvNoInterventionInfo;
    this.tvNoInterventionLabel = tvNoInterventionLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthlyInterventionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthlyInterventionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater gets false here and the root is attached with addView afterwards,
    // passing attachToParent as true with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_monthly_intervention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthlyInterventionBinding bind(@NonNull View rootView) {
    // Holds the most recent ID looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.clNoIntervention;
      ConstraintLayout clNoIntervention = ViewBindings.findChildViewById(rootView, id);
      if (clNoIntervention == null) {
        break missingId;
      }

      id = R.id.cvNoIntervention;
      CardView cvNoIntervention = ViewBindings.findChildViewById(rootView, id);
      if (cvNoIntervention == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      AppCompatImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      // For example, if the four lookups above succeed but progress_bar is absent, the block exits
      // here and the message ends in "id/progress_bar".
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_interventions;
      RecyclerView rvInterventions = ViewBindings.findChildViewById(rootView, id);
      if (rvInterventions == null) {
        break missingId;
      }

      id = R.id.tvNoInterventionInfo;
      AppCompatTextView tvNoInterventionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInterventionInfo == null) {
        break missingId;
      }

      id = R.id.tvNoInterventionLabel;
      AppCompatTextView tvNoInterventionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInterventionLabel == null) {
        break missingId;
      }

      // The FrameLayout cast matches the type getRoot returns; any other root type fails here with
      // ClassCastException.
      return new FragmentMonthlyInterventionBinding((FrameLayout) rootView, clNoIntervention,
          cvNoIntervention, ivThumb, progressBar, rvInterventions, tvNoInterventionInfo,
          tvNoInterventionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
