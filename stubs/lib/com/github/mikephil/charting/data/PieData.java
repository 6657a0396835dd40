// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library: a small
// replacement written for this project from its own call sites.
package com.github.mikephil.charting.data;

import java.util.Collections;

/** The single data set of a pie chart. */
public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(Collections.singletonList(dataSet));
    }

    /** The data set, or null when none was given. */
    public PieDataSet getDataSet() {
        return getDataSetCount() > 0 ? getDataSetByIndex(0) : null;
    }
}
