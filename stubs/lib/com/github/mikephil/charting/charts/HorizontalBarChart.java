// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library: a small
// replacement written for this project from its own call sites.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * Bars running left to right: x values go down the chart and y values across. Only the bars and
 * their values are drawn (no axis labels or grid).
 */
public class HorizontalBarChart extends BarChart {
    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isHorizontal() {
        return true;
    }

    @Override
    public void valuesToPixels(float[] pts) {
        RectF content = getContentRect();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            float xFraction = (xToPixel(pts[i]) - content.left) / content.width();
            float yFraction = (content.bottom - yToPixel(pts[i + 1])) / content.height();
            pts[i] = content.left + yFraction * content.width();
            pts[i + 1] = content.top + xFraction * content.height();
        }
    }
}
