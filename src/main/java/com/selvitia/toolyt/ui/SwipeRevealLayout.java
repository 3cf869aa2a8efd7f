package com.selvitia.toolyt.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Row that reveals an action behind it when swiped to the left. The first child is the action
 * (laid out behind, at the right edge), the second the main view that slides. A drag lock turns
 * swiping off for rows without an action.
 */
public class SwipeRevealLayout extends FrameLayout {

    private final int touchSlop;
    private boolean locked = false;
    private boolean dragging = false;
    private float downX;
    private float downY;
    private float startTranslation;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** true stops swiping; an open row stays open until close is called. */
    public void dragLock(boolean lock) {
        locked = lock;
    }

    /** Slides the main view back over the action. */
    public void close(boolean animation) {
        View main = mainView();
        if (main == null) {
            return;
        }
        if (animation) {
            main.animate().translationX(0).setDuration(200);
        } else {
            main.animate().cancel();
            main.setTranslationX(0);
        }
    }

    private View mainView() {
        return getChildCount() >= 2 ? getChildAt(1) : null;
    }

    private int actionWidth() {
        return getChildCount() >= 2 ? getChildAt(0).getWidth() : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (locked || mainView() == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                startTranslation = mainView().getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View main = mainView();
        if (locked || main == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                startTranslation = main.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float translation = startTranslation + event.getX() - downX;
                main.setTranslationX(Math.max(-actionWidth(), Math.min(0, translation)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Past half the action's width the row opens, otherwise it closes.
                if (-main.getTranslationX() > actionWidth() / 2f) {
                    main.animate().translationX(-actionWidth()).setDuration(200);
                } else {
                    main.animate().translationX(0).setDuration(200);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
