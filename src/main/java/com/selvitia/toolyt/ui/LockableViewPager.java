/*
 * ViewPager whose paging can be switched off with the locked flag. While locked, it reports no
 * scrollable direction, does not intercept touches and does not handle them.
 */
package com.selvitia.toolyt.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class LockableViewPager extends ViewPager {

    /**
     * When true, every override below returns false.
     */
    private boolean locked = false;
    public LockableViewPager(Context context) {
        super(context);
    }
    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean canScrollHorizontally(int direction) {
        return !locked && super.canScrollHorizontally(direction);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !locked && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !locked && super.onTouchEvent(event);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // When unlocked, vertical scrolling is reported for negative directions only, whatever the
        // content: -1 gives true, 1 gives false.
        return !locked && direction < 0;
    }
}
