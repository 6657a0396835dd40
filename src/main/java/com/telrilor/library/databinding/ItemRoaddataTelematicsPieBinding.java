/*
 * Holds typed references to the item_roaddata_telematics_pie layout, a PieChart and a score
 * TextView under a LinearLayout root. inflate creates the tree and delegates to bind, which looks
 * up both children and throws a NullPointerException naming the first absent one. Otherwise bind
 * casts the root and builds the instance.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.telrilor.library.R;

/**
 *     ╔════════════════════════════════════════════════════════════════════╗
 *     ║                          item_roaddata_telematics_pie.xml                 ║
 *     ╚════════════════════════════════════════════════════════════════════╝
 */
public final class ItemRoaddataTelematicsPieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieChart chartPieTelematic;

  @NonNull
  public final TextView tvScore;

  private ItemRoaddataTelematicsPieBinding(@NonNull LinearLayout rootView,
      @NonNull PieChart chartPieTelematic, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.chartPieTelematic = chartPieTelematic;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoaddataTelematicsPieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lends layout params to the inflated root; the root joins the parent through addView
   * only when attachToParent is true, so a true flag needs a non-null parent.
   */
  @NonNull
  public static ItemRoaddataTelematicsPieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_roaddata_telematics_pie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoaddataTelematicsPieBinding bind(@NonNull View rootView) {
    int id;
    // The chart is searched first, so when both children are absent the message names
    // chartPieTelematic.
    missingId: {
      id = R.id.chartPieTelematic;
      PieChart chartPieTelematic = ViewBindings.findChildViewById(rootView, id);
      if (chartPieTelematic == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a LinearLayout; both children are already
      // checked at this point.
      return new ItemRoaddataTelematicsPieBinding((LinearLayout) rootView, chartPieTelematic,
          tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
