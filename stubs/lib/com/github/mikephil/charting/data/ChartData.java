// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library: a small
// replacement written for this project from its own call sites.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The data sets a chart shows. The value-text setters apply to every data set held. */
public abstract class ChartData<D extends IDataSet<? extends Entry>> {
    private final List<D> mDataSets = new ArrayList<>();
    private boolean mHighlightEnabled = true;

    /**
     * Copies the given sets into its own list and skips null ones, so later changes to the
     * caller's list are not seen here; MPAndroidChart's ChartData keeps the given list itself.
     */
    protected ChartData(Collection<? extends D> dataSets) {
        if (dataSets != null) {
            for (D set : dataSets) {
                if (set != null) mDataSets.add(set);
            }
        }
    }

    public List<D> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public D getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    /** Entries over all data sets. */
    public int getEntryCount() {
        int count = 0;
        for (D set : mDataSets) count += set.getEntryCount();
        return count;
    }

    public float getXMin() {
        return extreme(true, true);
    }

    public float getXMax() {
        return extreme(true, false);
    }

    public float getYMin() {
        return extreme(false, true);
    }

    public float getYMax() {
        return extreme(false, false);
    }

    /**
     * Scans all entries on every call; with no entries this stub gives 0, where MPAndroidChart
     * keeps its unset bounds, such as Float.MAX_VALUE for a minimum.
     */
    private float extreme(boolean x, boolean min) {
        float result = min ? Float.MAX_VALUE : -Float.MAX_VALUE;
        boolean any = false;
        for (D set : mDataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float v = x ? e.getX() : e.getY();
                result = min ? Math.min(result, v) : Math.max(result, v);
                any = true;
            }
        }
        return any ? result : 0f;
    }

    public void setDrawValues(boolean enabled) {
        for (D set : mDataSets) set.setDrawValues(enabled);
    }

    public void setValueTextColor(int color) {
        for (D set : mDataSets) set.setValueTextColor(color);
    }

    /** In dp. */
    public void setValueTextSize(float sizeDp) {
        for (D set : mDataSets) set.setValueTextSize(sizeDp);
    }

    public void setValueTypeface(Typeface typeface) {
        for (D set : mDataSets) set.setValueTypeface(typeface);
    }

    public void setValueFormatter(ValueFormatter formatter) {
        for (D set : mDataSets) set.setValueFormatter(formatter);
    }

    /** Kept as given; the stand-in charts never highlight on touch. */
    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }
}
