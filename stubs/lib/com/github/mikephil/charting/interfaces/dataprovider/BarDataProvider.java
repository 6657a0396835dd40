// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library: a small
// replacement written for this project from its own call sites.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.BarData;

/** What a BarChartRenderer needs from its chart: the data and the value-to-pixel mapping. */
public interface BarDataProvider {
    BarData getBarData();

    /**
     * Maps (x, y) value pairs in place to view pixels: pts[0], pts[1] is the first pair,
     * pts[2], pts[3] the second, and so on.
     */
    void valuesToPixels(float[] pts);
}
