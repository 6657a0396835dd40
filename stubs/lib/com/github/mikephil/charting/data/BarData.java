// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library: a small
// replacement written for this project from its own call sites.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.Arrays;
import java.util.List;

/** Bar data sets plus the bar width, in x units (default 0.85). */
public class BarData extends ChartData<IBarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData(IBarDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    public void setBarWidth(float width) {
        mBarWidth = width;
    }

    /**
     * Moves entry i of every data set into group i. A group is (barWidth + barSpace) per data set
     * plus groupSpace wide; group 0 starts at fromX, with half the group space on each side and
     * the data sets side by side in order.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int sets = getDataSetCount();
        if (sets == 0) return;
        float slot = mBarWidth + barSpace;
        float groupWidth = sets * slot + groupSpace;
        int groups = 0;
        for (IBarDataSet set : getDataSets()) groups = Math.max(groups, set.getEntryCount());
        for (int g = 0; g < groups; g++) {
            float start = fromX + g * groupWidth + groupSpace / 2f;
            for (int s = 0; s < sets; s++) {
                IBarDataSet set = getDataSetByIndex(s);
                if (g < set.getEntryCount()) {
                    set.getEntryForIndex(g).setX(start + s * slot + slot / 2f);
                }
            }
        }
    }
}
