package com.selvitia.toolyt.ChatFolder;

import android.content.Context;
import android.net.Uri;

import com.selvitia.toolyt.utilities.ImageCompression;

import java.io.File;

/**
 * Compresses a picked group picture before it is uploaded to chat storage.
 */
public class ImageCompress {

    /**
     * The compressed copy of the image at uri (fitting 816 x 612), or null when the image cannot be
     * read.
     */
    public static File imageCompress(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String path = new ImageCompression(context).compressImage(uri.toString(), 816f, 612f);
        return path.isEmpty() ? null : new File(path);
    }
}
