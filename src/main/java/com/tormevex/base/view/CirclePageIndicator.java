/*
 * Draws one circle per adapter page, centred as a row and redrawn when a page is selected.
 * setViewPager registers the view as the pager's listener. Every pager event is forwarded to the
 * optional listener from setOnPageChangeListener, so callers set that listener here rather than on
 * the pager. Radius, stroke and colours can be changed at any time; each setter redraws, and
 * setRadius also re-measures.
 */
package com.tormevex.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot a page of the ViewPager, the current page's filled. The pager's events are passed on to
 * the listener set here.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private ViewPager pager;
    private ViewPager.OnPageChangeListener listener;
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The radius is in pixels, not dp.
     */
    private float radius = 3;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        pagePaint.setColor(0x80ffffff);
        // Colour 0 is fully transparent, so the outline cannot be seen until setStrokeColor is
        // called.
        strokePaint.setColor(0);
        strokePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setColor(0xffffffff);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Adds rather than replaces, so other listeners on the pager keep working.
        pager.addOnPageChangeListener(this);
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        // requestLayout is needed because the measured height depends on the radius.
        requestLayout();
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(float width) {
        strokePaint.setStrokeWidth(width);
        invalidate();
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setPageColor(int color) {
        pagePaint.setColor(color);
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is the dot's diameter plus the stroke, the padding and 1 px; for example
        // radius 3 with stroke 0 and no padding gives 7.
        int h = (int) (2 * radius + strokePaint.getStrokeWidth()) + getPaddingTop() + getPaddingBottom() + 1;
        // The width is whatever the parent offers. The height honours an exact or at-most spec
        // through resolveSize.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until a pager with an adapter is set.
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        int count = pager.getAdapter().getCount();
        // Centres are three radii apart, leaving one radius of gap between dots.
        float spacing = 3 * radius;
        // Centres the row; for example width 100, 5 pages and radius 3 give spacing 9, a first
        // centre at 32, and dots at 32, 41, 50, 59 and 68.
        float x = (getWidth() - (count - 1) * spacing) / 2;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // The pager's current item is filled with fillPaint, and the other dots use pagePaint.
            canvas.drawCircle(x + i * spacing, y, radius, i == pager.getCurrentItem() ? fillPaint : pagePaint);
            // The outline is drawn over each dot after its fill.
            canvas.drawCircle(x + i * spacing, y, radius, strokePaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, offset, offsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Redraws first so that the filled dot moves, then tells the listener.
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
