// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library: a small
// replacement written for this project from its own call sites.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** Entries plus their colours and value-text settings. The entry list is kept, not copied. */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    private final List<T> mEntries;
    private final String mLabel;
    private List<Integer> mColors = new ArrayList<>();
    private boolean mDrawValues = true;
    private int mValueTextColor = Color.BLACK;
    private float mValueTextSize = 9f;
    private Typeface mValueTypeface;
    private ValueFormatter mValueFormatter = new ValueFormatter();

    protected DataSet(List<T> entries, String label) {
        mEntries = entries != null ? entries : new ArrayList<>();
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public int getEntryCount() {
        return mEntries.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    /** The first colour. */
    public int getColor() {
        return mColors.get(0);
    }

    /** Replaces all colours with this one. */
    public void setColor(int color) {
        mColors = new ArrayList<>();
        mColors.add(color);
    }

    @Override
    public int getColor(int index) {
        return mColors.get(Math.abs(index) % mColors.size());
    }

    public List<Integer> getColors() {
        return mColors;
    }

    /** One colour per entry, in entry order; an empty or null list keeps the current colours. */
    public void setColors(List<Integer> colors) {
        if (colors != null && !colors.isEmpty()) mColors = new ArrayList<>(colors);
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    @Override
    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    @Override
    public int getValueTextColor() {
        return mValueTextColor;
    }

    @Override
    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    @Override
    public float getValueTextSize() {
        return mValueTextSize;
    }

    @Override
    public void setValueTextSize(float sizeDp) {
        mValueTextSize = sizeDp;
    }

    @Override
    public Typeface getValueTypeface() {
        return mValueTypeface;
    }

    @Override
    public void setValueTypeface(Typeface typeface) {
        mValueTypeface = typeface;
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    @Override
    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter != null ? formatter : new ValueFormatter();
    }
}
