/*
 * Streams an HTTP response into a temporary file beside the target and renames it into place only
 * after the whole body has been read, so outputFile is replaced only by a finished download. Every
 * failure is caught and logged, and the caller gets no result.
 */
package com.selvitia.toolyt.utilities;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking download of a URL into a file; callers run it off the main thread.
 */
public class Downloader {

    /**
     * Writes the response body of fileUrl into outputFile. A failed request is logged and leaves
     * the file as it was.
     */
    public static void downloadFile(String fileUrl, File outputFile) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(fileUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setInstanceFollowRedirects(true);
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(60000);
            connection.connect();
            // Only 2xx bodies are written; a 404 or 500, for example, is logged and no file is
            // created.
            if (connection.getResponseCode() / 100 != 2) {
                Log.e("DOWNLOAD", "HTTP " + connection.getResponseCode() + " for " + fileUrl);
                return;
            }
            // The .part file sits in the same folder, so the rename below stays within one file
            // system.
            File tmpFile = new File(outputFile.getPath() + ".part");
            try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(tmpFile)) {
                byte[] buffer = new byte[1024 * 16];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } catch (Exception e) {
                tmpFile.delete();
                // Removes the partial file, then rethrows to the outer catch, which logs the
                // error.
                throw e;
            }
            if (!tmpFile.renameTo(outputFile)) {
                tmpFile.delete();
                Log.e("DOWNLOAD", "Could not move download into place for " + fileUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
