/*
 * Animates a single expansion value between 0 and 1 and scales the measured height by it on every
 * layout pass, so the content is measured at full height and cut to the current fraction. expand
 * and collapse both go through animateTo, which cancels any running animation and starts from the
 * current value. Only the end of an uncancelled animation fixes the final value and the
 * visibility.
 */
package com.selvitia.toolyt.ExpandView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Box that opens and closes its content vertically with an ease-out animation. It starts closed
 * (height 0, gone).
 */
public class ExpandableLayout extends FrameLayout {

    private static final int DURATION = 300;

    /** 0 closed, 1 open; the height is the content height times this. */
    private float expansion = 0f;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public boolean isExpanded() {
        // True only when fully open, so it stays false for the whole of an expand animation.
        return expansion == 1f;
    }

    public void expand() {
        animateTo(1f);
    }

    public void collapse() {
        animateTo(0f);
    }

    private void animateTo(final float target) {
        if (animator != null) {
            // Cancelling lets the new animation start from the current expansion, so reversing
            // midway carries on smoothly.
            animator.cancel();
        }
        if (target > 0f) {
            // The view must be visible before opening so it gets measured; closing keeps it
            // visible until the animation ends.
            setVisibility(VISIBLE);
        }
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setInterpolator(new EaseOutInterpolator());
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                expansion = (float) animation.getAnimatedValue();
                requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled ValueAnimator still calls onAnimationEnd, so this flag keeps a
                // superseded animation from jumping to its own target.
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    expansion = target;
                    setVisibility(target == 0f ? GONE : VISIBLE);
                    requestLayout();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An unspecified height spec lets the content report its natural height, for example 200
        // px, which at expansion 0.5 becomes 100.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = Math.round(getMeasuredHeight() * expansion);
        // The content keeps its full height; the box shows its top part.
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    /**
     * Cubic ease-out (fast start, gentle end), tabulated once in 101 steps.
     */
    private static class EaseOutInterpolator extends LookupTableInterpolator {
        private static final float[] VALUES = new float[101];

        static {
            for (int i = 0; i < VALUES.length; i++) {
                float t = 1f - i / 100f;
                // VALUES[i] = 1 - (1 - i/100)^3, so index 50 is already 0.875 and index 100 is 1.
                VALUES[i] = 1f - t * t * t;
            }
        }

        EaseOutInterpolator() {
            super(VALUES);
        }
    }
}
