package com.selvitia.toolyt.utilities;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * File helpers for picked attachments: a local path for a picked Uri, the Base64 text of a file,
 * and a preview icon for files that are not images.
 */
public class FileUtil {

    private static final int ICON_SIZE = 256;

    /**
     * A square icon naming the file type, e.g. "PDF" on red, for a document that has no picture to
     * show. ext may carry its dot (".pdf") or not.
     */
    public static Bitmap getBitmapIcon(Context context, String ext, File file) {
        String type = ext == null ? "" : ext.replace(".", "").toUpperCase(Locale.US);
        if (type.isEmpty() && file != null) {
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            type = dot >= 0 ? name.substring(dot + 1).toUpperCase(Locale.US) : "FILE";
        }
        Bitmap bitmap = Bitmap.createBitmap(ICON_SIZE, ICON_SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(getTypeColor(type));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setFakeBoldText(true);
        paint.setTextSize(type.length() > 4 ? ICON_SIZE / 6f : ICON_SIZE / 4f);
        float y = ICON_SIZE / 2f - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(type, ICON_SIZE / 2f, y, paint);
        return bitmap;
    }

    /**
     * The whole file as Base64 (default flags, as the image uploads use). An unreadable file gives
     * "".
     */
    public static String encodeFileToBase64Binary(String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        File file = new File(path);
        try {
            FileInputStream in = new FileInputStream(file);
            byte[] bytes = new byte[(int) file.length()];
            int offset = 0;
            int read;
            while (offset < bytes.length && (read = in.read(bytes, offset, bytes.length - offset)) != -1) {
                offset += read;
            }
            in.close();
            return Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * A readable file path for a picked Uri. file:// gives its path; a content:// item is copied
     * into the app cache under its display name, since most providers give no real path. Any
     * failure gives "".
     */
    public static String getRealPath(Context context, Uri uri) {
        if (uri == null) {
            return "";
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath() == null ? "" : uri.getPath();
        }
        try {
            String name = getDisplayName(context, uri);
            File folder = new File(context.getCacheDir(), "picked");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File out = new File(folder, name);
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return "";
            }
            OutputStream os = new FileOutputStream(out);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            os.close();
            in.close();
            return out.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The provider's display name with any folder part dropped; "file_<time>" with the MIME
     * extension when the provider has none.
     */
    private static String getDisplayName(Context context, Uri uri) {
        String name = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (name != null) {
            name = new File(name).getName();
        }
        if (name == null || name.isEmpty() || name.startsWith(".")) {
            String type = context.getContentResolver().getType(uri);
            String ext = type == null ? null : android.webkit.MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            name = "file_" + System.currentTimeMillis() + (ext == null ? "" : "." + ext);
        }
        return name;
    }

    private static int getTypeColor(String type) {
        switch (type) {
            case "PDF":
                return Color.rgb(211, 47, 47);
            case "DOC":
            case "DOCX":
                return Color.rgb(25, 118, 210);
            case "XLS":
            case "XLSX":
            case "CSV":
                return Color.rgb(56, 142, 60);
            case "PPT":
            case "PPTX":
                return Color.rgb(245, 124, 0);
            default:
                return Color.rgb(97, 97, 97);
        }
    }
}
