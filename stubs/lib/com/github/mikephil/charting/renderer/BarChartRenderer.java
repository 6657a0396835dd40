// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library: a small
// replacement written for this project from its own call sites.
package com.github.mikephil.charting.renderer;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws a bar chart's bars and value texts. BarChart calls drawData then drawValues on every
 * draw, with the canvas clipped to the plot area horizontally. Subclasses can change how one bar
 * looks by overriding drawBar (for example to round its corners), or a whole data set by
 * overriding drawDataSet.
 */
public class BarChartRenderer {
    protected final BarDataProvider mChart;
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    /** Fill paint for bars; drawDataSet sets its colour before each drawBar. */
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF mBarRect = new RectF();
    private final float[] mPts = new float[4];

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator,
            ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mRenderPaint.setStyle(Paint.Style.FILL);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            drawDataSet(c, data.getDataSetByIndex(i), i);
        }
    }

    /** Draws every bar of one data set, each in the data set's colour for its index. */
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        float halfWidth = mChart.getBarData().getBarWidth() / 2f;
        for (int j = 0; j < dataSet.getEntryCount(); j++) {
            BarEntry e = dataSet.getEntryForIndex(j);
            float y = e.getY() * mAnimator.getPhaseY();
            mPts[0] = e.getX() - halfWidth;
            mPts[1] = y;
            mPts[2] = e.getX() + halfWidth;
            mPts[3] = 0f;
            mChart.valuesToPixels(mPts);
            mBarRect.set(Math.min(mPts[0], mPts[2]), Math.min(mPts[1], mPts[3]),
                    Math.max(mPts[0], mPts[2]), Math.max(mPts[1], mPts[3]));
            mRenderPaint.setColor(dataSet.getColor(j));
            drawBar(c, mBarRect, mRenderPaint);
        }
    }

    /** Draws one bar; bar is its pixel rectangle. */
    protected void drawBar(Canvas c, RectF bar, Paint paint) {
        c.drawRect(bar, paint);
    }

    /** Draws each value past the end of its bar, for data sets whose values are on. */
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        float density = Resources.getSystem().getDisplayMetrics().density;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            if (!set.isDrawValuesEnabled()) continue;
            mValuePaint.setColor(set.getValueTextColor());
            mValuePaint.setTextSize(set.getValueTextSize() * density);
            mValuePaint.setTypeface(set.getValueTypeface());
            float gap = 4f * density;
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                String text = set.getValueFormatter().getFormattedValue(e.getY());
                if (text == null || text.isEmpty()) continue;
                // Tip and base of the bar, to find which way the bar grows.
                mPts[0] = e.getX();
                mPts[1] = e.getY() * mAnimator.getPhaseY();
                mPts[2] = e.getX();
                mPts[3] = 0f;
                mChart.valuesToPixels(mPts);
                float dx = mPts[0] - mPts[2];
                float dy = mPts[1] - mPts[3];
                float len = (float) Math.hypot(dx, dy);
                if (len < 0.5f) {
                    dx = 0f;
                    dy = -1f;
                } else {
                    dx /= len;
                    dy /= len;
                }
                float halfW = mValuePaint.measureText(text) / 2f;
                float halfH = mValuePaint.getTextSize() / 2f;
                float cx = mPts[0] + dx * (halfW + gap);
                float cy = mPts[1] + dy * (halfH + gap);
                c.drawText(text, cx, cy + halfH * 0.7f, mValuePaint);
            }
        }
    }
}
