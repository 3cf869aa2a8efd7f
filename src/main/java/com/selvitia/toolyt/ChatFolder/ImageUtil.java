package com.selvitia.toolyt.ChatFolder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time-stamp watermark for photos taken as proof (job completion, broadcasts, PDF pages).
 */
public class ImageUtil {

    /**
     * The current date and time as stamped on photos, e.g. "05-03-2024 14:07:31".
     */
    public static String getFilenameTimeStamp(Context context) {
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /**
     * A copy of source with text written in its bottom (atBottom) or top right corner: white text
     * on a dark strip, sized to the picture.
     */
    public static Bitmap addWaterMark(Bitmap source, String text, boolean atBottom) {
        if (source == null) {
            return null;
        }
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(Math.max(12f, result.getWidth() / 25f));
        textPaint.setTextAlign(Paint.Align.RIGHT);

        float margin = textPaint.getTextSize() / 2f;
        float textHeight = textPaint.descent() - textPaint.ascent();
        float stripTop = atBottom ? result.getHeight() - textHeight - 2 * margin : 0;

        Paint stripPaint = new Paint();
        stripPaint.setColor(Color.argb(120, 0, 0, 0));
        canvas.drawRect(0, stripTop, result.getWidth(), stripTop + textHeight + 2 * margin, stripPaint);
        canvas.drawText(text, result.getWidth() - margin, stripTop + margin - textPaint.ascent(), textPaint);
        return result;
    }
}
