// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library: a small
// replacement written for this project from its own call sites.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * An axis: its range (from the data unless set), roughly how many labels, the smallest label step
 * (when granularity is enabled), grid lines and label text.
 */
public abstract class AxisBase extends ComponentBase {
    private int mLabelCount = 6;
    private float mGranularity = 1f;
    private boolean mGranularityEnabled;
    private float mAxisMinimum;
    private float mAxisMaximum;
    private boolean mCustomMinimum;
    private boolean mCustomMaximum;
    private boolean mDrawGridLines = true;
    private int mGridColor = Color.rgb(221, 221, 221);
    private ValueFormatter mValueFormatter = new ValueFormatter();

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setLabelCount(int count) {
        mLabelCount = count;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public boolean isGranularityEnabled() {
        return mGranularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
        mCustomMinimum = true;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setAxisMaximum(float max) {
        mAxisMaximum = max;
        mCustomMaximum = true;
    }

    /** True once setAxisMinimum was called; otherwise the chart takes the minimum from the data. */
    public boolean isAxisMinimumCustom() {
        return mCustomMinimum;
    }

    /** True once setAxisMaximum was called; otherwise the chart takes the maximum from the data. */
    public boolean isAxisMaximumCustom() {
        return mCustomMaximum;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter != null ? formatter : new ValueFormatter();
    }
}
