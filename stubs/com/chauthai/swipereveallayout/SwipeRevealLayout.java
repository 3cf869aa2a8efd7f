// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout, not served here): a FrameLayout whose last child (the row) slides sideways by touch to reveal the first child (the actions).
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {

    /**
     * The library's SwipeListener also has onSlide(view, slideOffset), which this stub leaves out,
     * so a listener here hears only opening and closing.
     */
    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);
    }

    public static class SimpleSwipeListener implements SwipeListener {
        @Override
        public void onClosed(SwipeRevealLayout view) {
        }

        @Override
        public void onOpened(SwipeRevealLayout view) {
        }
    }

    private final int touchSlop;
    private SwipeListener swipeListener;
    /** Set by ViewBinderHelper to hear open/close before the app's listener. */
    SwipeListener helperListener;
    private boolean opened;
    private float downX, downY, startTranslation;
    private boolean dragging;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeListener(SwipeListener listener) {
        swipeListener = listener;
    }

    public void close(boolean animation) {
        setOpen(false, animation);
    }

    /**
     * open and isOpened are package-private in this stub, while the library makes them public for
     * app code to call.
     */
    void open(boolean animation) {
        setOpen(true, animation);
    }

    boolean isOpened() {
        return opened;
    }

    private View mainView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    /** The row moves left when the actions sit at the right edge, else right. */
    private float openTranslation() {
        if (getChildCount() < 2) return 0;
        View secondary = getChildAt(0);
        int gravity = ((LayoutParams) secondary.getLayoutParams()).gravity;
        boolean atRight = gravity != -1 && (Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT;
        return atRight ? -secondary.getWidth() : secondary.getWidth();
    }

    private void setOpen(boolean open, boolean animation) {
        View main = mainView();
        if (main != null) {
            float target = open ? openTranslation() : 0;
            if (animation) main.animate().translationX(target).setDuration(200).start();
            else main.setTranslationX(target);
        }
        if (opened == open) return;
        opened = open;
        for (SwipeListener l : new SwipeListener[]{helperListener, swipeListener}) {
            if (l == null) continue;
            if (open) l.onOpened(this);
            else l.onClosed(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            dragging = false;
            View main = mainView();
            startTranslation = main == null ? 0 : main.getTranslationX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(event.getX() - downX), dy = Math.abs(event.getY() - downY);
            dragging = dx > touchSlop && dx > dy;
            if (dragging) getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View main = mainView();
        float open = openTranslation();
        if (main == null || open == 0) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                startTranslation = main.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float t = startTranslation + event.getX() - downX;
                main.setTranslationX(open < 0 ? Math.max(open, Math.min(0, t)) : Math.min(open, Math.max(0, t)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                setOpen(Math.abs(main.getTranslationX()) > Math.abs(open) / 2, true);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
