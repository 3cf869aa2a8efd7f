package com.selvitia.toolyt.customComponents;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Two-way slider: the thumb rests in the middle (50 of 100). Dragged to the left end it reports
 * slideLeft, to the right end slideRight, and on release it springs back to the middle.
 */
public class SlideButton extends AppCompatSeekBar {

    private static final int CENTER = 50;
    /** How close to an end (in progress steps) the thumb must be let go to count as a slide. */
    private static final int END_ZONE = 10;

    private SlideButtonListener listener;

    public SlideButton(Context context) {
        this(context, null);
    }

    public SlideButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
        setProgress(CENTER);
    }

    public void setSlideButtonListener(SlideButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.touchDown();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    listener.handleSlide(getProgress());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int progress = getProgress();
                if (listener != null) {
                    listener.touchUp();
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        if (progress <= END_ZONE) {
                            listener.slideLeft();
                        } else if (progress >= getMax() - END_ZONE) {
                            listener.slideRight();
                        }
                    }
                }
                backToCenter();
                break;
            default:
                break;
        }
        return handled;
    }

    private void backToCenter() {
        ValueAnimator animator = ValueAnimator.ofInt(getProgress(), CENTER);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setProgress((int) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /**
     * Events of a slide: the progress while dragging, a release at either end, and the touch
     * starting and ending.
     */
    public interface SlideButtonListener {
        void handleSlide(int position);

        void slideLeft();

        void slideRight();

        void touchDown();

        void touchUp();
    }
}
