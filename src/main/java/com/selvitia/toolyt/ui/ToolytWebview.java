package com.selvitia.toolyt.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * WebView that keeps its parent views from taking over touch gestures.
 */
public class ToolytWebview extends WebView {

    public ToolytWebview(Context context) {
        super(context);
    }

    public ToolytWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToolytWebview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The request is repeated on every event because parent ViewGroups clear the flag when a new
     * gesture starts.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Prevent our parents from intercepting our touch events; the request is passed up the view hierarchy.
        requestDisallowInterceptTouchEvent(true);

        return super.onTouchEvent(event);
    }
}
