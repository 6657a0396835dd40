/*
 * Holds typed references to the item_roaddata_telematics_line layout: a LineChart, a TextView and
 * an AppCompatTextView under a ConstraintLayout root. bind resolves the three children by id in
 * order and only then casts the root and builds the instance. inflate funnels into bind, so both
 * paths fail the same way when a view is missing.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.telrilor.library.R;

/**
 *     ╔════════════════════════════════════════════════════════════════════╗
 *     ║                          item_roaddata_telematics_line.xml                 ║
 *     ╚════════════════════════════════════════════════════════════════════╝
 */
public final class ItemRoaddataTelematicsLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart chartLineTelematics;

  @NonNull
  public final TextView tvMilesThisWeek;

  /**
   * Declared as AppCompatTextView, so the view under this id must be that class or a subclass,
   * while any TextView satisfies tvMilesThisWeek.
   */
  @NonNull
  public final AppCompatTextView tvNoChartData;

  private ItemRoaddataTelematicsLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart chartLineTelematics, @NonNull TextView tvMilesThisWeek,
      @NonNull AppCompatTextView tvNoChartData) {
    this.rootView = rootView;
    this.chartLineTelematics = chartLineTelematics;
    this.tvMilesThisWeek = tvMilesThisWeek;
    this.tvNoChartData = tvNoChartData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoaddataTelematicsLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with false lets the inflater compute layout params from it without adding the
   * view; addView then attaches it only on request.
   */
  @NonNull
  public static ItemRoaddataTelematicsLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_roaddata_telematics_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoaddataTelematicsLineBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always names the lookup in progress, so the exception after the block
    // reports the first missing child, for instance R.id.tvMilesThisWeek when the chart exists but
    // that text view does not.
    missingId: {
      id = R.id.chartLineTelematics;
      LineChart chartLineTelematics = ViewBindings.findChildViewById(rootView, id);
      if (chartLineTelematics == null) {
        break missingId;
      }

      id = R.id.tvMilesThisWeek;
      TextView tvMilesThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvMilesThisWeek == null) {
        break missingId;
      }

      id = R.id.tvNoChartData;
      AppCompatTextView tvNoChartData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoChartData == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      return new ItemRoaddataTelematicsLineBinding((ConstraintLayout) rootView, chartLineTelematics,
          tvMilesThisWeek, tvNoChartData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
