// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library: a small
// replacement written for this project from its own call sites.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart on x/y axes. Each draw takes the axis ranges (set ones, or else from the data), draws
 * grid lines, axis labels and the left axis's limit lines, then the data. When the x range is
 * wider than the visible maximum, only that much is shown and a horizontal drag scrolls it.
 * Both y axes share one range; the right axis only repeats the labels on the right.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mPinchZoom;
    private boolean mScaleEnabled = true;
    private boolean mDoubleTapToZoomEnabled = true;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;

    private float mXMin, mXMax, mYMin, mYMax;
    /** Shown x window, in x units. */
    private float mWindowMin, mWindowMax;
    private float mScroll;
    private float mLastTouchX;
    private final RectF mContent = new RectF();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** Kept as given; the stand-in does not zoom. */
    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    /** Kept as given; the stand-in does not zoom. */
    public boolean isScaleEnabled() {
        return mScaleEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    /** Kept as given; the stand-in does not zoom. */
    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    /** At most this many x units are shown at once; the rest is reached by dragging. */
    public void setVisibleXRangeMaximum(float range) {
        mVisibleXRangeMaximum = range > 0f ? range : Float.MAX_VALUE;
        invalidate();
    }

    /** Space added on both sides of the data's x range when the x axis has no set bounds. */
    protected float getXRangePadding() {
        return 0f;
    }

    /** Draws the data; the canvas is clipped to the plot area horizontally. */
    protected abstract void drawData(Canvas canvas);

    /** Pixel x of an x value. */
    protected float xToPixel(float x) {
        return mContent.left + (x - mWindowMin) / (mWindowMax - mWindowMin) * mContent.width();
    }

    /** Pixel y of a y value. */
    protected float yToPixel(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    /** Maps (x, y) value pairs in place to pixels. */
    public void valuesToPixels(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = xToPixel(pts[i]);
            pts[i + 1] = yToPixel(pts[i + 1]);
        }
    }

    /** The plot area, in pixels, as of the last draw. */
    protected RectF getContentRect() {
        return mContent;
    }

    /** True for a chart whose bars run sideways; it then skips the axis labels and grid. */
    protected boolean isHorizontal() {
        return false;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        T data = getData();
        float pad = getXRangePadding();
        mXMin = mXAxis.isAxisMinimumCustom() ? mXAxis.getAxisMinimum() : data.getXMin() - pad;
        mXMax = mXAxis.isAxisMaximumCustom() ? mXAxis.getAxisMaximum() : data.getXMax() + pad;
        if (mXMax <= mXMin) mXMax = mXMin + 1f;
        if (mAxisLeft.isAxisMinimumCustom()) {
            mYMin = mAxisLeft.getAxisMinimum();
        } else {
            mYMin = Math.min(0f, data.getYMin());
        }
        if (mAxisLeft.isAxisMaximumCustom()) {
            mYMax = mAxisLeft.getAxisMaximum();
        } else {
            float top = data.getYMax();
            mYMax = top + Math.abs(top - mYMin) * 0.1f;
        }
        if (mYMax <= mYMin) mYMax = mYMin + 1f;

        List<Float> yTicks = ticks(mAxisLeft, mYMin, mYMax, false);
        float labelGap = dp(4f);
        float left = area.left;
        float right = area.right;
        float top = area.top;
        float bottom = area.bottom;
        if (!isHorizontal()) {
            if (mAxisLeft.isEnabled()) left += widestLabel(mAxisLeft, yTicks) + labelGap;
            if (mAxisRight.isEnabled()) right -= widestLabel(mAxisRight, yTicks) + labelGap;
            if (mXAxis.isEnabled()) {
                applyText(mXAxis);
                float h = mTextPaint.getTextSize() + labelGap;
                if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) bottom -= h;
                else top += h;
            }
        }
        if (right <= left || bottom <= top) return;
        mContent.set(left, top, right, bottom);
        getViewPortHandler().setContentRect(left, top, right, bottom);

        float full = mXMax - mXMin;
        float visible = Math.min(full, mVisibleXRangeMaximum);
        mScroll = Math.max(0f, Math.min(mScroll, full - visible));
        mWindowMin = mXMin + mScroll;
        mWindowMax = mWindowMin + visible;

        if (!isHorizontal()) drawAxes(canvas, yTicks, labelGap);

        canvas.save();
        canvas.clipRect(mContent.left, 0f, mContent.right, getHeight());
        drawData(canvas);
        canvas.restore();
    }

    private void drawAxes(Canvas canvas, List<Float> yTicks, float labelGap) {
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setPathEffect(null);
        mLinePaint.setStrokeWidth(dp(0.7f));
        List<Float> xTicks = ticks(mXAxis, mWindowMin, mWindowMax,
                mXAxis.isCenterAxisLabelsEnabled());
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
            mLinePaint.setColor(mAxisLeft.getGridColor());
            for (float v : yTicks) {
                float y = yToPixel(v);
                canvas.drawLine(mContent.left, y, mContent.right, y, mLinePaint);
            }
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mLinePaint.setColor(mXAxis.getGridColor());
            for (float v : xTicks) {
                float x = xToPixel(v);
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mLinePaint);
            }
        }
        if (mAxisLeft.isEnabled()) {
            applyText(mAxisLeft);
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            for (float v : yTicks) {
                canvas.drawText(mAxisLeft.getValueFormatter().getFormattedValue(v),
                        mContent.left - labelGap, yToPixel(v) + mTextPaint.getTextSize() / 3f,
                        mTextPaint);
            }
        }
        if (mAxisRight.isEnabled()) {
            applyText(mAxisRight);
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            for (float v : yTicks) {
                canvas.drawText(mAxisRight.getValueFormatter().getFormattedValue(v),
                        mContent.right + labelGap, yToPixel(v) + mTextPaint.getTextSize() / 3f,
                        mTextPaint);
            }
        }
        if (mXAxis.isEnabled()) {
            applyText(mXAxis);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            float y = bottom ? mContent.bottom + labelGap + mTextPaint.getTextSize()
                    : mContent.top - labelGap;
            for (float v : xTicks) {
                float x = xToPixel(v);
                String text = mXAxis.getValueFormatter().getFormattedValue(v);
                if (mXAxis.getLabelRotationAngle() != 0f) {
                    canvas.save();
                    canvas.rotate(mXAxis.getLabelRotationAngle(), x, y);
                    canvas.drawText(text, x, y, mTextPaint);
                    canvas.restore();
                } else {
                    canvas.drawText(text, x, y, mTextPaint);
                }
            }
        }
        for (LimitLine line : mAxisLeft.getLimitLines()) {
            float y = yToPixel(line.getLimit());
            mLinePaint.setColor(line.getLineColor());
            mLinePaint.setStrokeWidth(dp(line.getLineWidth()));
            mLinePaint.setPathEffect(line.getDashPathEffect());
            canvas.drawLine(mContent.left, y, mContent.right, y, mLinePaint);
            String label = line.getLabel();
            if (label != null && !label.isEmpty()) {
                applyText(mAxisLeft);
                mTextPaint.setColor(line.getLineColor());
                mTextPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label, mContent.right - labelGap, y - labelGap, mTextPaint);
            }
        }
        mLinePaint.setPathEffect(null);
    }

    private void applyText(AxisBase axis) {
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setTypeface(axis.getTypeface());
        mTextPaint.setColor(axis.getTextColor());
    }

    private float widestLabel(AxisBase axis, List<Float> values) {
        applyText(axis);
        float widest = 0f;
        for (float v : values) {
            widest = Math.max(widest, mTextPaint.measureText(axis.getValueFormatter().getFormattedValue(v)));
        }
        return widest;
    }

    /**
     * Label values between min and max: about labelCount of them, at a step rounded to one
     * significant digit and, with granularity on, no smaller than the granularity. Centred labels
     * sit halfway between steps.
     */
    private static List<Float> ticks(AxisBase axis, float min, float max, boolean centered) {
        List<Float> out = new ArrayList<>();
        float range = max - min;
        if (range <= 0f) return out;
        double step = range / Math.max(1, axis.getLabelCount());
        double magnitude = Math.pow(10, Math.floor(Math.log10(step)));
        double digit = Math.round(step / magnitude);
        step = (digit > 5 ? 10 : Math.max(1, digit)) * magnitude;
        if (axis.isGranularityEnabled() && step < axis.getGranularity()) {
            step = axis.getGranularity();
        }
        double first = Math.ceil(min / step) * step;
        if (centered) first = Math.floor(min / step) * step + step / 2;
        double epsilon = step * 1e-4;
        for (double v = first; v <= max + epsilon && out.size() < 1000; v += step) {
            if (v >= min - epsilon) out.add((float) v);
        }
        return out;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float full = mXMax - mXMin;
        if (!isTouchEnabled() || getData() == null || full <= mVisibleXRangeMaximum
                || mContent.width() <= 0f) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchX = event.getX();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mLastTouchX;
                mLastTouchX = event.getX();
                mScroll -= dx * (mWindowMax - mWindowMin) / mContent.width();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
            default:
                return true;
        }
    }
}
