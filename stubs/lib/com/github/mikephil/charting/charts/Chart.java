// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library: a small
// replacement written for this project from its own call sites.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Base of the charts: holds the data and common settings, and on each draw lays out the area
 * (padding, extra offsets, legend strip) and lets the subclass draw into it. Without data, or
 * with no entries, it draws the no-data text instead.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    private T mData;
    private Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final ChartAnimator mAnimator = new ChartAnimator();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private String mNoDataText = "No chart data available.";
    private boolean mTouchEnabled = true;
    private float mExtraLeftOffset;
    private float mExtraTopOffset;
    private float mExtraRightOffset;
    private float mExtraBottomOffset;
    /** Shared by subclasses for labels; set its size, colour and typeface before each use. */
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArea = new RectF();

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    /** Drops the data; the chart then shows the no-data text. */
    public void clear() {
        mData = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /** Redraws; the stand-in does not animate. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
        invalidate();
    }

    public boolean isTouchEnabled() {
        return mTouchEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** Extra space around the chart, in dp: left, top, right, bottom. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = left;
        mExtraTopOffset = top;
        mExtraRightOffset = right;
        mExtraBottomOffset = bottom;
        invalidate();
    }

    /** In dp. */
    public float getExtraTopOffset() {
        return mExtraTopOffset;
    }

    public void setExtraTopOffset(float offsetDp) {
        mExtraTopOffset = offsetDp;
        invalidate();
    }

    /** In dp. */
    public float getExtraBottomOffset() {
        return mExtraBottomOffset;
    }

    public void setExtraBottomOffset(float offsetDp) {
        mExtraBottomOffset = offsetDp;
        invalidate();
    }

    /** dp to pixels for this view. */
    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                mTextPaint.setTypeface(null);
                mTextPaint.setTextSize(dp(12f));
                mTextPaint.setColor(Color.rgb(247, 189, 51));
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        mArea.set(getPaddingLeft() + dp(mExtraLeftOffset), getPaddingTop() + dp(mExtraTopOffset),
                getWidth() - getPaddingRight() - dp(mExtraRightOffset),
                getHeight() - getPaddingBottom() - dp(mExtraBottomOffset));
        float legendTop = 0f;
        boolean legendShown = mLegend.isEnabled() && hasLegendLabels();
        if (legendShown) {
            mTextPaint.setTextSize(dp(mLegend.getTextSize()));
            float strip = mTextPaint.getTextSize() * 1.4f + dp(mLegend.getYOffset());
            boolean top = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
            if (mLegend.isDrawInsideEnabled()) {
                legendTop = top ? mArea.top : mArea.bottom - strip;
            } else if (top) {
                legendTop = mArea.top;
                mArea.top += strip;
            } else {
                mArea.bottom -= strip;
                legendTop = mArea.bottom;
            }
        }
        if (mArea.width() <= 0f || mArea.height() <= 0f) return;
        drawChart(canvas, mArea);
        if (legendShown) drawLegend(canvas, legendTop);
    }

    /** Draws the chart into area (view pixels), which excludes padding, offsets and legend. */
    protected abstract void drawChart(Canvas canvas, RectF area);

    private boolean hasLegendLabels() {
        for (IDataSet<?> set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) return true;
        }
        return false;
    }

    /** One row: a colour square and the label of each data set that has a label. */
    private void drawLegend(Canvas canvas, float stripTop) {
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        mTextPaint.setTypeface(mLegend.getTypeface());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float box = mTextPaint.getTextSize() * 0.8f;
        float gap = dp(6f);
        float total = 0f;
        for (IDataSet<?> set : mData.getDataSets()) {
            String label = set.getLabel();
            if (label == null || label.isEmpty()) continue;
            total += box + gap / 2f + mTextPaint.measureText(label) + gap;
        }
        boolean top = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float x = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT
                ? getWidth() - getPaddingRight() - dp(mLegend.getXOffset()) - total
                : getPaddingLeft() + dp(mLegend.getXOffset());
        float rowTop = top ? stripTop + dp(mLegend.getYOffset()) : stripTop;
        float baseline = rowTop + mTextPaint.getTextSize();
        Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (IDataSet<?> set : mData.getDataSets()) {
            String label = set.getLabel();
            if (label == null || label.isEmpty()) continue;
            boxPaint.setColor(set.getColor(0));
            canvas.drawRect(x, baseline - box, x + box, baseline, boxPaint);
            x += box + gap / 2f;
            mTextPaint.setColor(mLegend.getTextColor());
            canvas.drawText(label, x, baseline, mTextPaint);
            x += mTextPaint.measureText(label) + gap;
        }
    }
}
