/*
 * Gives typed access to four child views of the item_intervention_result layout, whose root is a
 * ConstraintLayout. inflate creates the view tree, and bind looks up divider, ivFilterIcon,
 * tvQuestion and tvQuestionStatus in that order. It returns a binding only when all four are
 * present.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilor.library.R;

public final class ItemInterventionResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class declared under the divider ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivFilterIcon;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionStatus;

  private ItemInterventionResultBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView ivFilterIcon, @NonNull TextView tvQuestion,
      @NonNull TextView tvQuestionStatus) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivFilterIcon = ivFilterIcon;
    this.tvQuestion = tvQuestion;
    this.tvQuestionStatus = tvQuestionStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterventionResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent for layout parameters and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterventionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the root is added to parent below instead, which requires
    // parent to be non-null in that case.
    View root = inflater.inflate(R.layout.item_intervention_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterventionResultBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss, so if both divider and
      // tvQuestion are absent, the message names only divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivFilterIcon;
      AppCompatImageView ivFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterIcon == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestionStatus;
      TextView tvQuestionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionStatus == null) {
        break missingId;
      }

      // Casting rootView fails with ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new ItemInterventionResultBinding((ConstraintLayout) rootView, divider, ivFilterIcon,
          tvQuestion, tvQuestionStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
