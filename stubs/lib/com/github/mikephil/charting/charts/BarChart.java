// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library: a small
// replacement written for this project from its own call sites.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;

/** Vertical bars, drawn by its renderer (replaceable with setRenderer). */
public class BarChart extends BarLineChartBase<BarData> implements BarDataProvider {
    private BarChartRenderer mRenderer;

    public BarChart(Context context) {
        super(context);
        mRenderer = new BarChartRenderer(this, getAnimator(), getViewPortHandler());
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new BarChartRenderer(this, getAnimator(), getViewPortHandler());
    }

    @Override
    public BarData getBarData() {
        return getData();
    }

    public BarChartRenderer getRenderer() {
        return mRenderer;
    }

    /** A null renderer puts back the plain one. */
    public void setRenderer(BarChartRenderer renderer) {
        mRenderer = renderer != null ? renderer
                : new BarChartRenderer(this, getAnimator(), getViewPortHandler());
        invalidate();
    }

    /** Lays the data sets' bars side by side in groups; see BarData.groupBars. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        BarData data = getData();
        if (data == null) return;
        data.groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }

    @Override
    protected float getXRangePadding() {
        BarData data = getData();
        return data != null ? data.getBarWidth() / 2f : 0f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        mRenderer.drawData(canvas);
        mRenderer.drawValues(canvas);
    }
}
