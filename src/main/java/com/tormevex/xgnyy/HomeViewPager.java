/*
 * ViewPager whose touch handling is switched on and off at runtime by one flag that both touch
 * methods read. With the flag off, touches neither start nor continue a swipe.
 */
package com.tormevex.xgnyy;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Pager that ignores all touches until setInterceptEnabled(true). Off by default, so pages change
 * only from code.
 */
public class HomeViewPager extends ViewPager {
    private boolean allowInterceptTouchEvent = false;
    public HomeViewPager(Context context) {
        super(context);
    }

    public HomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false never takes the gesture away from child views.
        if (allowInterceptTouchEvent) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false declines the event, so it passes back to parent views.
        if (allowInterceptTouchEvent) {
            return super.onTouchEvent(event);
        }
        return false;
    }


    public boolean isInterceptEnabled(){
        return allowInterceptTouchEvent;
    }

    public void setInterceptEnabled(boolean enabled){
        allowInterceptTouchEvent = enabled;
    }
}
