package com.selvitia.toolyt.utilities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.WindowManager;
import android.widget.Toast;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.ui.AppDialog;

import java.io.File;

/**
 * Downloads a document or photo into the app's Download folder as soon as it is created, with a
 * progress dialog when started from a screen. When isView is set the file is opened afterwards;
 * otherwise the user is told where it was saved.
 */
public class PDFDownloadTask extends AsyncTask<Void, Void, File> {

    private final Context mContext;
    private final String mUrl;
    private final boolean mIsView;
    private Dialog mProgressDialog;

    public PDFDownloadTask(Context context, String url, boolean isView) {
        mContext = context;
        mUrl = url;
        mIsView = isView;
        execute();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            try {
                mProgressDialog = AppDialog.getProgress((Activity) mContext);
                mProgressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected File doInBackground(Void... voids) {
        if (mUrl == null || mUrl.isEmpty()) {
            return null;
        }
        File folder = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (folder == null) {
            folder = new File(mContext.getFilesDir(), "Download");
        }
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // Only the last path segment is kept, so a name cannot point outside the folder.
        String name = Uri.parse(mUrl).getLastPathSegment();
        name = name == null ? "" : new File(name).getName();
        if (name.isEmpty() || name.equals("..")) {
            name = "download_" + System.currentTimeMillis();
        }
        File file = new File(folder, name);
        Downloader.downloadFile(mUrl, file);
        return file.exists() && file.length() > 0 ? file : null;
    }

    @Override
    protected void onPostExecute(File file) {
        super.onPostExecute(file);
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // AppDialog.getProgress blocks touches on the screen until this is cleared.
                ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (file == null) {
            Toast.makeText(mContext, mContext.getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
            return;
        }
        if (mIsView) {
            String name = file.getName();
            String extension = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
            Utils.showFile(mContext, extension, file.getAbsolutePath(), 1);
        } else {
            Toast.makeText(mContext, mContext.getString(R.string.downloaded_to) + " " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        }
    }
}
