// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library: a small
// replacement written for this project from its own call sites.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Each data set as a polyline in its first colour, optionally filled below (with its fill
 * drawable, or the line colour faded), with circles at the points and value texts above them.
 */
public class LineChart extends BarLineChartBase<LineData> {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final float[] mPt = new float[2];

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        LineData data = getData();
        RectF content = getContentRect();
        for (ILineDataSet set : data.getDataSets()) {
            int count = set.getEntryCount();
            if (count == 0) continue;
            mPath.reset();
            for (int i = 0; i < count; i++) {
                toPixel(set.getEntryForIndex(i));
                if (i == 0) mPath.moveTo(mPt[0], mPt[1]);
                else mPath.lineTo(mPt[0], mPt[1]);
            }
            if (set.isDrawFilledEnabled() && count > 1) {
                Path fill = new Path(mPath);
                toPixel(set.getEntryForIndex(count - 1));
                // The library fills down to the line its fill formatter gives; this always fills
                // to the bottom of the content area.
                fill.lineTo(mPt[0], content.bottom);
                toPixel(set.getEntryForIndex(0));
                fill.lineTo(mPt[0], content.bottom);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) content.left, (int) content.top,
                            (int) content.right, (int) content.bottom);
                    drawable.draw(canvas);
                    canvas.restore();
                } else {
                    // Without a drawable the library uses the data set's fill colour and fill
                    // alpha; this uses the line colour at a fixed alpha of 85.
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getColor(0));
                    mPaint.setAlpha(85);
                    canvas.drawPath(fill, mPaint);
                }
            }
            if (count > 1) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(set.getLineWidth()));
                mPaint.setColor(set.getColor(0));
                canvas.drawPath(mPath, mPaint);
            }
            if (set.isDrawCirclesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                float radius = dp(set.getCircleRadius());
                for (int i = 0; i < count; i++) {
                    toPixel(set.getEntryForIndex(i));
                    mPaint.setColor(set.getCircleColor());
                    canvas.drawCircle(mPt[0], mPt[1], radius, mPaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        // The hole is always white at half the circle radius, where the library
                        // takes the data set's circle hole colour and hole radius.
                        mPaint.setColor(Color.WHITE);
                        canvas.drawCircle(mPt[0], mPt[1], radius / 2f, mPaint);
                    }
                }
            }
            if (set.isDrawValuesEnabled()) {
                mTextPaint.setTextSize(dp(set.getValueTextSize()));
                mTextPaint.setTypeface(set.getValueTypeface());
                mTextPaint.setColor(set.getValueTextColor());
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                float lift = dp(set.getCircleRadius()) + dp(3f);
                for (int i = 0; i < count; i++) {
                    Entry e = set.getEntryForIndex(i);
                    String text = set.getValueFormatter().getFormattedValue(e.getY());
                    if (text == null || text.isEmpty()) continue;
                    toPixel(e);
                    canvas.drawText(text, mPt[0], mPt[1] - lift, mTextPaint);
                }
            }
        }
    }

    private void toPixel(Entry e) {
        mPt[0] = e.getX();
        mPt[1] = e.getY();
        valuesToPixels(mPt);
    }
}
