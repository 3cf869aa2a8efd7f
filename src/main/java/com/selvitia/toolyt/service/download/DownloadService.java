/*
 * Runs each request on the IntentService worker thread, so downloads are handled in order and
 * never run in parallel. onHandleIntent checks the extras and the target path, and downloadFile
 * streams the body to disk. sendProgress sends each progress step as a local broadcast.
 */
package com.selvitia.toolyt.service.download;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the file at extra "url" into the app's Downloads folder under extra "fileName",
 * reporting progress as local "message_progress" broadcasts that carry a Download under
 * "download"; progress 100 means the file is complete. Requests are handled one at a time.
 */
public class DownloadService extends IntentService {

    /**
     * Sizes are divided by this and cast, so they are truncated. For example, 1,572,864 bytes
     * reports as 1 MB, and a file under 1 MB reports 0.
     */
    private static final int MB = 1024 * 1024;

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String url = intent.getStringExtra("url");
        String fileName = intent.getStringExtra("fileName");
        // A missing URL or file name ends the request silently, with no broadcast.
        if (url == null || fileName == null || fileName.isEmpty()) {
            return;
        }
        File folder = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (folder == null) {
            // getExternalFilesDir returns null when shared storage is unavailable, so internal
            // storage is used instead.
            folder = getFilesDir();
        }
        // The result is ignored. If the folder still does not exist, the FileOutputStream in
        // downloadFile throws an IOException, which is printed below.
        folder.mkdirs();
        File file = new File(folder, fileName);
        try {
            // A name such as ".." must not lead out of the folder.
            if (!file.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
                return;
            }
            downloadFile(url, file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void downloadFile(String url, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.connect();
            // Any status outside 200-299 returns before the file is opened, so nothing is written
            // or broadcast.
            if (connection.getResponseCode() / 100 != 2) {
                return;
            }
            // This is -1 when the server sends no length, which switches off the percentage
            // updates below.
            long total = connection.getContentLength();
            InputStream input = connection.getInputStream();
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastProgress = -1;
                int count;
                while ((count = input.read(buffer)) != -1) {
                    output.write(buffer, 0, count);
                    done += count;
                    // Without a known length only the final 100 is sent.
                    if (total > 0) {
                        // For example, 1,572,864 of 3,145,728 bytes gives 50. Multiplying before
                        // dividing keeps whole percent steps in long arithmetic.
                        int progress = (int) (done * 100 / total);
                        // Each percentage is sent at most once, and 100 is held back, so the
                        // completion broadcast comes only after the loop.
                        if (progress != lastProgress && progress < 100) {
                            lastProgress = progress;
                            sendProgress(progress, done, total);
                        }
                    }
                }
                output.flush();
                // With an unknown length the bytes received are used as the total, so both sizes
                // report the same value.
                sendProgress(100, done, total > 0 ? total : done);
            } finally {
                output.close();
                input.close();
            }
        } finally {
            // Runs even after an early return or an exception. An IOException in the middle of a
            // download leaves the partly written file, and no 100 is sent.
            connection.disconnect();
        }
    }

    private void sendProgress(int progress, long done, long total) {
        Download download = new Download();
        download.setProgress(progress);
        download.setCurrentFileSize((int) (done / MB));
        download.setTotalFileSize((int) (total / MB));
        Intent intent = new Intent("message_progress");
        intent.putExtra("download", download);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
