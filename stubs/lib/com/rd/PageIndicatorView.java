// Stand-in for PageIndicatorView (com.rd.PageIndicatorView), not the real library: a small
// replacement written for this project from its own call sites.
package com.rd;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * One dot per page, in a centred row; the selected dot is drawn darker. The count and selection
 * are set directly, or follow a ViewPager given to setViewPager (its adapter's page count and
 * the page it shows).
 */
public class PageIndicatorView extends View {
    private static final int UNSELECTED_COLOR = Color.rgb(200, 200, 200);
    private static final int SELECTED_COLOR = Color.rgb(90, 90, 90);

    private int mCount;
    private int mSelection;
    private ViewPager mViewPager;
    private PagerAdapter mObservedAdapter;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final ViewPager.OnPageChangeListener mPageListener =
            new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    setSelection(position);
                }
            };

    private final DataSetObserver mAdapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            followPager();
        }
    };

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Follows this pager (null stops following): count from its adapter, selection from its page. */
    public void setViewPager(ViewPager pager) {
        if (mViewPager != null) mViewPager.removeOnPageChangeListener(mPageListener);
        if (mObservedAdapter != null) {
            mObservedAdapter.unregisterDataSetObserver(mAdapterObserver);
            mObservedAdapter = null;
        }
        mViewPager = pager;
        if (pager == null) return;
        pager.addOnPageChangeListener(mPageListener);
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) {
            adapter.registerDataSetObserver(mAdapterObserver);
            mObservedAdapter = adapter;
        }
        followPager();
    }

    private void followPager() {
        if (mViewPager == null) return;
        PagerAdapter adapter = mViewPager.getAdapter();
        setCount(adapter != null ? adapter.getCount() : 0);
        setSelection(mViewPager.getCurrentItem());
    }

    /** Number of dots; the selection is kept within it. */
    public void setCount(int count) {
        mCount = Math.max(0, count);
        mSelection = Math.max(0, Math.min(mSelection, mCount - 1));
        requestLayout();
        invalidate();
    }

    /** Index of the highlighted dot, kept within the count. */
    public void setSelection(int position) {
        mSelection = Math.max(0, Math.min(position, mCount - 1));
        invalidate();
    }

    private float radius() {
        return 3f * getResources().getDisplayMetrics().density;
    }

    private float spacing() {
        return 8f * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float diameter = radius() * 2f;
        int width = (int) Math.ceil(mCount * diameter + Math.max(0, mCount - 1) * spacing())
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(diameter) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCount == 0) return;
        float r = radius();
        float step = r * 2f + spacing();
        float rowWidth = mCount * r * 2f + (mCount - 1) * spacing();
        float innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float x = getPaddingLeft() + (innerWidth - rowWidth) / 2f + r;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mSelection ? SELECTED_COLOR : UNSELECTED_COLOR);
            canvas.drawCircle(x + i * step, y, r, mPaint);
        }
    }
}
