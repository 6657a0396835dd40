// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library: a small
// replacement written for this project from its own call sites.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

/** A vertical axis (left or right), with its limit lines. */
public class YAxis extends AxisBase {
    private final List<LimitLine> mLimitLines = new ArrayList<>();

    public void addLimitLine(LimitLine line) {
        if (line != null) mLimitLines.add(line);
    }

    public List<LimitLine> getLimitLines() {
        return mLimitLines;
    }
}
