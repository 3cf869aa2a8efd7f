/*
 * Clips the image view's drawing to a circle centred in the view, rebuilt whenever the size
 * changes and applied around the normal image drawing.
 */
package com.selvitia.toolyt.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view drawn inside a circle (the largest one that fits), used for profile pictures.
 */
public class RoundedImageView extends AppCompatImageView {

    /**
     * Circle clip that onSizeChanged builds and onDraw uses; it stays empty until the first size
     * change.
     */
    private final Path clipPath = new Path();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        // The circle covers the whole view, padding included: for a 200 by 120 view the centre is
        // (100, 60) and the radius 60.
        clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving first and restoring to that count afterwards keeps the clip from reaching
        // anything drawn after this view.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
