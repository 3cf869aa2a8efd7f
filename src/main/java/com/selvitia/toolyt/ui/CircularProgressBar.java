/*
 * Draws a light-gray circle with a round-capped arc over it whose length follows progress. Each
 * setter changes a Paint or the value and calls invalidate, so the ring is redrawn on the next
 * frame.
 */
package com.selvitia.toolyt.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring showing a percentage: a light full circle with an arc from the top, clockwise, for the
 * progress (0-100).
 */
public class CircularProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * Always within 0-100 because of the clamp in setProgress.
     */
    private int progress = 0;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.BLUE);
        // Sets the default stroke of 10 px for both paints.
        setProgressWidth(10);
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setProgressWidth(int width) {
        trackPaint.setStrokeWidth(width);
        progressPaint.setStrokeWidth(width);
        invalidate();
    }

    /** Values outside 0-100 are clamped. */
    public void setProgress(int progress) {
        // For example, 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by half the stroke so the outer edge of the stroke stays inside the view.
        float inset = progressPaint.getStrokeWidth() / 2f;
        // Using the shorter side keeps the ring circular. It is anchored top-left, so any extra
        // space on the longer side is left empty.
        float size = Math.min(getWidth(), getHeight());
        bounds.set(inset, inset, size - inset, size - inset);
        canvas.drawOval(bounds, trackPaint);
        // A start of -90 degrees is twelve o'clock. For example, progress 25 sweeps 90 degrees,
        // clockwise, to three o'clock.
        canvas.drawArc(bounds, -90, 360f * progress / 100f, false, progressPaint);
    }
}
