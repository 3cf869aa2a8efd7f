/*
 * Draws a grey full ring and over it a gradient arc whose sweep is shownProgress out of 100. Both
 * sit in the top-left square whose side is the smaller of width and height. progress holds the
 * clamped target and shownProgress the value drawn. shownProgress is set at once, or stepped by a
 * ValueAnimator once animate is on. Each animation starts again from 0 and replaces the one
 * before.
 */
package com.selvitia.toolyt.ui.progressBar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring whose arc (0-100) is painted with a gradient from the start to the end colour. Once
 * startProgressAnimation has been called, each new progress grows from 0 over a short animation.
 */
public class CircleProgressView extends View {

    private static final float STROKE_DP = 6f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int startColor = Color.BLUE;
    private int endColor = Color.BLUE;
    /**
     * Clamped target, 0 to 100.
     */
    private float progress = 0;
    /**
     * Value drawn; it lags behind progress while an animation runs.
     */
    private float shownProgress = 0;
    private boolean animate = false;
    private ValueAnimator animator;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = STROKE_DP * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.LTGRAY);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Makes the following setProgress calls animate from 0. */
    public void startProgressAnimation() {
        animate = true;
        // Replays the current progress from 0 right away.
        animateTo(progress);
    }

    /** Values outside 0-100 are clamped. */
    public void setProgress(int value) {
        progress = Math.max(0, Math.min(100, value));
        if (animate) {
            animateTo(progress);
        } else {
            shownProgress = progress;
            invalidate();
        }
    }

    public void setStartColor(int color) {
        startColor = color;
        invalidate();
    }

    public void setEndColor(int color) {
        endColor = color;
        invalidate();
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        // Always starts from 0, not from the value now shown: going from 60 to 70 sweeps up from 0
        // again over 800 ms.
        animator = ValueAnimator.ofFloat(0f, target);
        animator.setDuration(800);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                shownProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the updates so they no longer invalidate a detached view.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the ring inside the view. A 6 dp stroke at density 2
        // is 12 px, so a 100 px view gets bounds from 6 to 94.
        float inset = arcPaint.getStrokeWidth() / 2f;
        float size = Math.min(getWidth(), getHeight());
        bounds.set(inset, inset, size - inset, size - inset);
        canvas.drawOval(bounds, trackPaint);
        // With no positions given, the two colours are spread evenly around the centre.
        arcPaint.setShader(new SweepGradient(size / 2f, size / 2f, new int[]{startColor, endColor}, null));
        // The gradient starts at 3 o'clock; the arc is drawn from 12 o'clock, so the canvas turns.
        canvas.save();
        canvas.rotate(-90, size / 2f, size / 2f);
        // A progress of 25 sweeps 90 degrees.
        canvas.drawArc(bounds, 0, 360f * shownProgress / 100f, false, arcPaint);
        canvas.restore();
    }
}
