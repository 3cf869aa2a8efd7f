package com.selvitia.toolyt.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Scales a picked or captured image down to fit a size and writes it as a JPEG in the app's
 * picture folder. The image is read through the content resolver, so content://, file:// and plain
 * paths all work. The result is the new file's path, or "" when nothing could be produced.
 */
public class ImageCompression {

    private final Context mContext;

    public ImageCompression(Context context) {
        mContext = context;
    }

    /**
     * For uploads: fits the image inside maxHeight x maxWidth (e.g. 800 x 612) at JPEG quality 80.
     */
    public String compressImage(String imageUri, float maxHeight, float maxWidth) {
        return compress(imageUri, maxHeight, maxWidth, 80, "IMG_");
    }

    /**
     * For pages of a PDF: same scaling, kept at JPEG quality 100 so text in a scan stays sharp.
     */
    public String compressPDFImage(String imageUri, float maxHeight, float maxWidth) {
        return compress(imageUri, maxHeight, maxWidth, 100, "PDF_IMG_");
    }

    private String compress(String imageUri, float maxHeight, float maxWidth, int quality, String prefix) {
        if (imageUri == null || imageUri.isEmpty() || imageUri.equals("null")) {
            return "";
        }
        Uri uri = imageUri.startsWith("/") ? Uri.fromFile(new File(imageUri)) : Uri.parse(imageUri);
        try {
            // First pass reads only the size, to pick a power-of-two sample size.
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            InputStream in = mContext.getContentResolver().openInputStream(uri);
            if (in == null) {
                return "";
            }
            BitmapFactory.decodeStream(in, null, bounds);
            in.close();
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return "";
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = calculateInSampleSize(bounds.outWidth, bounds.outHeight, maxWidth, maxHeight);
            in = mContext.getContentResolver().openInputStream(uri);
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            } finally {
                if (in != null) {
                    in.close();
                }
            }
            if (bitmap == null) {
                return "";
            }

            // Exact fit keeping the aspect ratio; images already small enough keep their size.
            float ratio = Math.min(maxWidth / bitmap.getWidth(), maxHeight / bitmap.getHeight());
            Matrix matrix = new Matrix();
            if (ratio < 1f) {
                matrix.postScale(ratio, ratio);
            }
            matrix.postRotate(getRotation(uri));
            Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (scaled != bitmap) {
                bitmap.recycle();
            }

            File outFile = new File(getOutputFolder(), prefix + System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(outFile);
            try {
                scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
                out.flush();
            } finally {
                out.close();
                scaled.recycle();
            }
            return outFile.getAbsolutePath();
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            return "";
        }
    }

    private File getOutputFolder() {
        File folder = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (folder == null) {
            folder = new File(mContext.getFilesDir(), "Pictures");
        }
        folder = new File(folder, "Compressed");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }

    private static int calculateInSampleSize(int width, int height, float maxWidth, float maxHeight) {
        int inSampleSize = 1;
        while (width / (inSampleSize * 2) >= maxWidth && height / (inSampleSize * 2) >= maxHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * Camera pictures are often stored sideways with an EXIF orientation; only file images carry
     * a readable path for it.
     */
    private static int getRotation(Uri uri) {
        if (!"file".equals(uri.getScheme()) || uri.getPath() == null) {
            return 0;
        }
        try {
            ExifInterface exif = new ExifInterface(uri.getPath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
