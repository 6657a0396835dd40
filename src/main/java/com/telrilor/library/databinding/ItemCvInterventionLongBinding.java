/*
 * Binds the item_cv_intervention_long layout: a CardView root containing a LinearLayout and two
 * text views. bind looks up the three children by id and throws a NullPointerException naming the
 * first one missing. The root card is cast rather than looked up, and is exposed both through
 * getRoot and as cvMain.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilor.library.R;

public final class ItemCvInterventionLongBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the root: bind assigns it from the cast root, not from a lookup.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private ItemCvInterventionLongBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
      @NonNull LinearLayout llMain, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.llMain = llMain;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCvInterventionLongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCvInterventionLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cv_intervention_long, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCvInterventionLongBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No id is set for the root card, so the throw can only be reached after id is assigned for
      // llMain, which satisfies Java's definite-assignment rule. A root that is not a CardView
      // fails here with ClassCastException.
      CardView cvMain = (CardView) rootView;

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root appears twice in this call, as rootView and as cvMain.
      return new ItemCvInterventionLongBinding((CardView) rootView, cvMain, llMain, tvTitle, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
