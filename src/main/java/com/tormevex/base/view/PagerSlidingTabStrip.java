/*
 * Draws the pager's page titles in equal cells across the view's width, with a divider before each
 * cell after the first, a thin underline and a thicker indicator bar, and switches the pager when
 * a title is tapped. setViewPager must be called before anything is drawn; it registers this view
 * as the pager's page listener. From then on, onPageScrolled and onPageSelected store the position
 * and offset that onDraw reads, ask for a redraw, and pass each event on to the listener set with
 * setOnPageChangeListener.
 */
package com.tormevex.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of the pager's page titles, one equal cell each, with an indicator under the current page
 * that follows the scroll. A tap on a title shows that page. The pager's events are passed on to
 * the listener set here.
 */
public class PagerSlidingTabStrip extends View implements ViewPager.OnPageChangeListener {
    private ViewPager pager;
    private ViewPager.OnPageChangeListener listener;
    /**
     * One Paint serves every shape and text, so each draw step sets its color just before it
     * paints.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Page index and fraction (0 to 1) scrolled past it, taken from the pager's callbacks; onDraw
     * turns them into the indicator's left edge.
     */
    private int position;
    private float offset;
    private int indicatorHeight = 8;
    private int underlineHeight = 2;
    private int indicatorColor = 0xff666666;
    private int dividerColor = 0x1a000000;
    private int textColor = 0xff666666;
    private int selectedTextColor = 0xff666666;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 14 scaled pixels turned into device pixels, so titles follow the user's font size
        // setting.
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Starts the indicator on the pager's current page so it is right before the first scroll
        // event arrives.
        position = pager.getCurrentItem();
        pager.addOnPageChangeListener(this);
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void setIndicatorHeight(int px) {
        indicatorHeight = px;
        invalidate();
    }

    public void setUnderlineHeight(int px) {
        underlineHeight = px;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pager == null || pager.getAdapter() == null || pager.getAdapter().getCount() == 0) {
            return;
        }
        int count = pager.getAdapter().getCount();
        // Cell width: a 300 px view with 3 pages gives cells of 100 px each.
        float w = (float) getWidth() / count;
        int h = getHeight();
        paint.setColor(0x1a000000);
        canvas.drawRect(0, h - underlineHeight, getWidth(), h, paint);
        paint.setColor(indicatorColor);
        // Indicator left edge follows the scroll: position 1 with offset 0.5 in 100 px cells gives
        // 150, halfway between the second and third cells.
        float left = (position + offset) * w;
        canvas.drawRect(left, h - indicatorHeight, left + w, h, paint);
        // ascent is negative, so this baseline puts the text's vertical middle at the view's
        // middle.
        float y = (h - paint.ascent() - paint.descent()) / 2;
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                paint.setColor(dividerColor);
                // Dividers run from a quarter to three quarters of the height, on each boundary
                // between two cells.
                canvas.drawLine(i * w, h / 4f, i * w, h * 3 / 4f, paint);
            }
            // The highlight comes from the pager's current item, not from the scroll position, so
            // it changes only when a page is selected.
            paint.setColor(i == pager.getCurrentItem() ? selectedTextColor : textColor);
            canvas.drawText(String.valueOf(pager.getAdapter().getPageTitle(i)), i * w + w / 2, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && pager != null && pager.getAdapter() != null && getWidth() > 0) {
            // Maps the tap's x to a cell: x = 250 in a 300 px view with 3 pages gives 250 * 3 /
            // 300 = 2.5, truncated to page 2.
            pager.setCurrentItem((int) (event.getX() * pager.getAdapter().getCount() / getWidth()));
        }
        // Returning true on ACTION_DOWN is what makes the view receive the rest of the gesture,
        // including the ACTION_UP handled above.
        return true;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        this.position = position;
        this.offset = offset;
        invalidate();
        if (listener != null) {
            listener.onPageScrolled(position, offset, offsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        // A selected page has no fraction scrolled past, so the indicator settles exactly on its
        // cell.
        offset = 0;
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The strip draws nothing from scroll state, so this event is only passed on.
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
