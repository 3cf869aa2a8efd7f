/*
 * Decodes a photo in two passes: first only its dimensions, to choose a power-of-two sample size,
 * then the pixels at that reduced size. A matrix then scales the result down to fit 612 x 816 if
 * it is still larger and rotates it by the angle from the file's EXIF orientation tag. One
 * createBitmap call applies both.
 */
package com.selvitia.toolyt.ChatFolder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.IOException;

/**
 * Turns a full-size camera photo file into a bitmap small enough to encode and upload, upright
 * according to its EXIF orientation.
 */
public class FileCompressor {

    private static final int MAX_WIDTH = 612;
    private static final int MAX_HEIGHT = 816;

    private final Context mContext;

    public FileCompressor(Context context) {
        mContext = context;
    }

    /**
     * Decodes imageFile scaled to fit 612 x 816 (keeping the aspect ratio) and rotated upright.
     */
    public Bitmap compressToBitmap(File imageFile) throws IOException {
        if (imageFile == null || !imageFile.exists()) {
            throw new IOException("Photo file not found: " + imageFile);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), bounds);
        // A file the decoder cannot read reports no positive size, which is caught here before any
        // pixels are decoded.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not an image: " + imageFile);
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        int sample = 1;
        // Doubles the sample only while the halved image still covers both limits. For 4032 x
        // 3024, sample 2 gives 2016 x 1512, still over 612 x 816, so sample becomes 2; sample 4
        // would give 1008 x 756, under 816 high, so it stops at 2.
        while (bounds.outWidth / (sample * 2) >= MAX_WIDTH && bounds.outHeight / (sample * 2) >= MAX_HEIGHT) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("Could not decode " + imageFile);
        }

        Matrix matrix = new Matrix();
        // The limits apply to the stored width and height, before rotation: for 2016 x 1512 the
        // ratio is min(0.304, 0.540) = 0.304, giving about 612 x 459. A ratio of 1 or more leaves
        // the size alone, so small photos are never enlarged.
        float ratio = Math.min((float) MAX_WIDTH / bitmap.getWidth(), (float) MAX_HEIGHT / bitmap.getHeight());
        if (ratio < 1f) {
            matrix.postScale(ratio, ratio);
        }
        matrix.postRotate(getRotation(imageFile));
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static int getRotation(File imageFile) {
        try {
            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                return 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                return 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                return 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Flipped orientations, a missing tag and an unreadable file all give 0, so the picture is
        // left unrotated.
        return 0;
    }
}
