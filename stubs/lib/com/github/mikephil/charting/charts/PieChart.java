// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library: a small
// replacement written for this project from its own call sites.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Slices as arcs clockwise from the rotation angle, each in its data set colour; with the hole on
 * they are rings around a hole of holeRadius percent, filled with the hole colour. Value and
 * entry-label texts go inside the slice, or outside at the end of a value line. A highlighted
 * slice is drawn pushed slightly out.
 */
public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private float mHoleRadius = 50f;
    private float mTransparentCircleRadius = 55f;
    private int mHoleColor = Color.WHITE;
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = 13f;
    private Highlight mHighlight;
    private boolean mHighlightPerTapEnabled = true;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final RectF mInner = new RectF();
    private final Path mPath = new Path();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** When on, values are drawn as percent of the total. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
        invalidate();
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
        invalidate();
    }

    /** In percent of the pie radius. */
    public float getHoleRadius() {
        return mHoleRadius;
    }

    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
        invalidate();
    }

    public int getHoleColor() {
        return mHoleColor;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
        invalidate();
    }

    /** In percent of the pie radius; a faint ring of this size is drawn around the hole. */
    public float getTransparentCircleRadius() {
        return mTransparentCircleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
        invalidate();
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationAngle(float degrees) {
        mRotationAngle = degrees;
        invalidate();
    }

    /** Kept as given; the stand-in does not rotate on touch. */
    public boolean isRotationEnabled() {
        return mRotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
        invalidate();
    }

    /** In dp. */
    public void setEntryLabelTextSize(float sizeDp) {
        mEntryLabelTextSize = sizeDp;
        invalidate();
    }

    /** Marks slice h.getX() of data set h.getDataSetIndex() (null clears); the flag is unused. */
    public void highlightValue(Highlight highlight, boolean callListener) {
        // The library calls its value-selected listener when callListener is true; here no
        // listener is ever called.
        mHighlight = highlight;
        invalidate();
    }

    /** Kept as given; the stand-in does not highlight on tap. */
    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        PieDataSet set = getData().getDataSet();
        if (set == null) return;
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) total += Math.abs(set.getEntryForIndex(i).getValue());
        if (total <= 0f) return;

        boolean outside = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                || set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float cx = area.centerX();
        float cy = area.centerY();
        // A highlighted slice moves out by a fixed 6 dp here, whereas the library uses the data
        // set's selection shift.
        float shift = dp(6f);
        float half = Math.min(area.width(), area.height()) / 2f - shift;
        float radius = outside ? half * 0.7f : half;
        float margin = half - radius;
        float inner = mDrawHole ? radius * mHoleRadius / 100f : 0f;

        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
            boolean highlighted = mHighlight != null && mHighlight.getDataSetIndex() == 0
                    && Math.round(mHighlight.getX()) == i;
            float mid = (float) Math.toRadians(angle + sweep / 2f);
            float ox = highlighted ? (float) Math.cos(mid) * shift : 0f;
            float oy = highlighted ? (float) Math.sin(mid) * shift : 0f;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor(i));
            drawSlice(canvas, cx + ox, cy + oy, radius, inner, angle, sweep);
            angle += sweep;
        }

        if (mDrawHole) {
            if (mTransparentCircleRadius > mHoleRadius) {
                mPaint.setColor(Color.WHITE);
                mPaint.setAlpha(100);
                drawSlice(canvas, cx, cy, radius * mTransparentCircleRadius / 100f, inner, 0f, 360f);
            }
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, inner, mPaint);
        }

        drawTexts(canvas, set, total, cx, cy, radius, inner, margin);
    }

    /** A filled slice from start, sweep degrees, between radii inner and outer. */
    private void drawSlice(Canvas canvas, float cx, float cy, float outer, float inner,
            float start, float sweep) {
        mOval.set(cx - outer, cy - outer, cx + outer, cy + outer);
        mInner.set(cx - inner, cy - inner, cx + inner, cy + inner);
        mPath.reset();
        if (sweep >= 359.99f) {
            mPath.setFillType(Path.FillType.EVEN_ODD);
            mPath.addCircle(cx, cy, outer, Path.Direction.CW);
            if (inner > 0f) mPath.addCircle(cx, cy, inner, Path.Direction.CW);
        } else {
            mPath.setFillType(Path.FillType.WINDING);
            mPath.arcTo(mOval, start, sweep);
            if (inner > 0f) mPath.arcTo(mInner, start + sweep, -sweep);
            else mPath.lineTo(cx, cy);
            mPath.close();
        }
        canvas.drawPath(mPath, mPaint);
    }

    private void drawTexts(Canvas canvas, PieDataSet set, float total, float cx, float cy,
            float radius, float inner, float margin) {
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / total * 360f;
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);

            String value = null;
            if (set.isDrawValuesEnabled()) {
                float shown = mUsePercentValues ? e.getValue() / total * 100f : e.getValue();
                value = set.getValueFormatter().getFormattedValue(shown);
            }
            String label = e.getLabel();
            boolean valueOutside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            boolean labelOutside = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;

            // Inside: at the middle of the slice, value over label.
            float r = (radius + inner) / 2f;
            if (inner == 0f) r = radius * 0.65f;
            float ix = cx + cos * r;
            float iy = cy + sin * r;
            String insideValue = valueOutside ? null : value;
            String insideLabel = labelOutside ? null : label;
            drawPair(canvas, set, insideValue, insideLabel, ix, iy, Paint.Align.CENTER);

            // Outside: a radial line, then a horizontal one, then the texts.
            String outsideValue = valueOutside ? value : null;
            String outsideLabel = labelOutside ? label : null;
            if (isEmpty(outsideValue) && isEmpty(outsideLabel)) continue;
            float start = radius * set.getValueLinePart1OffsetPercentage() / 100f;
            float bend = Math.max(start, radius) + margin * 0.4f * set.getValueLinePart1Length();
            float x1 = cx + cos * start;
            float y1 = cy + sin * start;
            float x2 = cx + cos * bend;
            float y2 = cy + sin * bend;
            boolean right = cos >= 0f;
            float x3 = x2 + (right ? 1 : -1) * margin * 0.4f * set.getValueLinePart2Length();
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1f));
            // Value lines are always black and 1 dp wide here, where the library takes the data
            // set's value line colour and width.
            mPaint.setColor(Color.BLACK);
            canvas.drawLine(x1, y1, x2, y2, mPaint);
            canvas.drawLine(x2, y2, x3, y2, mPaint);
            float textX = x3 + (right ? dp(3f) : -dp(3f));
            drawPair(canvas, set, outsideValue, outsideLabel, textX, y2,
                    right ? Paint.Align.LEFT : Paint.Align.RIGHT);
        }
    }

    /** Value above label (or either alone), centred vertically on y. */
    private void drawPair(Canvas canvas, PieDataSet set, String value, String label, float x,
            float y, Paint.Align align) {
        boolean hasValue = !isEmpty(value);
        boolean hasLabel = !isEmpty(label);
        if (!hasValue && !hasLabel) return;
        mTextPaint.setTextAlign(align);
        float valueSize = dp(set.getValueTextSize());
        float labelSize = dp(mEntryLabelTextSize);
        float lineGap = dp(2f);
        float height = (hasValue ? valueSize : 0f) + (hasLabel ? labelSize : 0f)
                + (hasValue && hasLabel ? lineGap : 0f);
        float baseline = y - height / 2f;
        if (hasValue) {
            baseline += valueSize;
            mTextPaint.setTextSize(valueSize);
            mTextPaint.setTypeface(set.getValueTypeface());
            mTextPaint.setColor(set.getValueTextColor());
            canvas.drawText(value, x, baseline - valueSize * 0.15f, mTextPaint);
            baseline += lineGap;
        }
        if (hasLabel) {
            baseline += labelSize;
            mTextPaint.setTextSize(labelSize);
            // Entry labels reuse the data set's value typeface here; the library gives entry
            // labels their own typeface, set on the chart.
            mTextPaint.setTypeface(set.getValueTypeface());
            mTextPaint.setColor(mEntryLabelColor);
            canvas.drawText(label, x, baseline - labelSize * 0.15f, mTextPaint);
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
