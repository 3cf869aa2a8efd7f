/*
 * Shows a grid of lead photos or documents plus a trailing "add" cell, and lets the user view,
 * download or delete each entry. getView builds each cell and wires a popup menu for view and
 * download and a confirm dialog for deletion. Deletion goes through removeImages, which reads the
 * chosen index from currentPosition, posts the removal to the server and, on status 1, drops the
 * entry and calls the refresh listener once the list is empty. Office files are fetched by the
 * DownloadFile task before opening, while other files are handed straight to Utils.showFile. The
 * isDocuments flag switches icons, dialog wording and the delete endpoint.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.LeadDetailsActivity;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.StatusModel;
import com.selvitia.toolyt.models.PhotosModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.utilities.Downloader;
import com.selvitia.toolyt.utilities.PDFDownloadTask;
import com.selvitia.toolyt.utilities.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhotosListAdapter extends BaseAdapter {

    /**
     * Holds the caller's list itself, not a copy, so removals made here also change that list.
     */
    List<PhotosModel> mPhotos = new ArrayList<>();
    Activity mContext;
    LayoutInflater mLayoutInflater;
    Dialog mProgressDialog;
    /**
     * Index of the entry whose deletion was confirmed; set in the delete dialog and read by
     * removeImages and its response callback.
     */
    int currentPosition = -1;
    OnRefreshClickedListener mCallback;
    /**
     * True shows file-type icons and uses the document endpoint; false loads images with Glide and
     * uses the photo endpoint.
     */
    boolean isDocuments = false;

    /**
     * With a null context nothing is assigned, so mContext stays null and getCount reports 0.
     */
    public PhotosListAdapter(Activity context, List<PhotosModel> photos) {
        if (context != null) {
            mPhotos = photos;
            mContext = context;
            mLayoutInflater = LayoutInflater.from(mContext);
            isDocuments = false;
        }
    }

    public PhotosListAdapter(Activity context, List<PhotosModel> photos, boolean isDocument) {
        if (context != null) {
            mPhotos = photos;
            mContext = context;
            isDocuments = isDocument;
            mLayoutInflater = LayoutInflater.from(mContext);
        }
    }

    public void setOnRefresh(OnRefreshClickedListener listener) {
        mCallback = listener;
    }

    /**
     * Returning 0 for a null context means getView, which needs mLayoutInflater, is never called.
     * Otherwise the last cell, after the photos, is the "add" cell.
     */
    public int getCount() {
        if (mContext != null) {
            return mPhotos.size() + 1;
        } else {
            return 0;
        }
    }

    public PhotosModel getItem(int position) {
        return mPhotos.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call and convertView is ignored, so each cell gets its
        // own listeners bound to its position.
        convertView = mLayoutInflater.inflate(R.layout.selected_photos_list_item, null);
        ImageView deleteImage = convertView.findViewById(R.id.remove_button);
        // position equals the list size only for the trailing "add" cell, which gets no delete
        // button, image or listeners here.
        if (position == mPhotos.size())
            deleteImage.setVisibility(View.GONE);
        else {
            if (mPhotos.get(position).isNonRemovable())
                deleteImage.setVisibility(View.GONE);
            else
                deleteImage.setVisibility(View.VISIBLE);

            ImageView vehiclePhoto = convertView.findViewById(R.id.image);
            // An in-memory bitmap wins over the stored name; if both are missing the image view
            // keeps its layout default.
            if (mPhotos.get(position).getPhoto() != null)
                vehiclePhoto.setImageBitmap(mPhotos.get(position).getPhoto());
            else if (mPhotos.get(position).getImageName() != null && !mPhotos.get(position).getImageName().isEmpty()) {
                if (isDocuments) {
                    int i = 0;
                    // The extension is the text after the last dot and the match is
                    // case-sensitive, e.g. "files/report.final.docx" gives "docx", then 2, then
                    // ic_docx, while "REPORT.PDF" or a name with no dot falls to default and shows
                    // ic_file.
                    String[] extensionArray = mPhotos.get(position).getImageName().split("\\.");
                    String extension = extensionArray[extensionArray.length - 1];

                    switch (extension) {
                        case "pdf":
                            i = 4;
                            break;
                        case "doc":
                            i = 3;
                            break;
                        case "docx":
                            i = 2;
                            break;
                        case "xlsx":
                            i = 0;
                            break;
                        case "xls":
                            i = 1;
                            break;
                        case "png":
                            i = 5;
                            break;
                        case "jpg":
                            i = 6;
                            break;
                        case "jpeg":
                            i = 7;
                            break;
                        default:
                            i = -1;
                            break;
                    }

                    // The first switch only maps the extension to a code; jpg (6) and jpeg (7)
                    // share ic_jpeg and -1 shows the generic file icon.
                    switch (i) {
                        case 0:
                            vehiclePhoto.setImageResource(R.drawable.ic_xlsx);
                            break;
                        case 1:
                            vehiclePhoto.setImageResource(R.drawable.ic_xls);
                            break;
                        case 2:
                            vehiclePhoto.setImageResource(R.drawable.ic_docx);
                            break;
                        case 3:
                            vehiclePhoto.setImageResource(R.drawable.ic_doc);
                            break;
                        case 4:
                            vehiclePhoto.setImageResource(R.drawable.ic_pdf);
                            break;
                        case 5:
                            vehiclePhoto.setImageResource(R.drawable.ic_png);
                            break;
                        case 6:
                        case 7:
                            vehiclePhoto.setImageResource(R.drawable.ic_jpeg);
                            break;
                        default:
                            vehiclePhoto.setImageResource(R.drawable.ic_file);
                            break;
                    }

                } else {
                    // Glide is given the application context, so the load follows the app's
                    // lifecycle rather than this activity's, with default_icon shown while loading
                    // and on error.
                    Glide.with(mContext.getApplicationContext())
                            .load(mPhotos.get(position).getImageName())
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.default_icon)
                                    .error(R.drawable.default_icon))
                            .into(vehiclePhoto);
                }
            }
            vehiclePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String extension;
                    String fileUrl;
                    // Cells with no stored name, such as bitmap-only entries, get no menu.
                    if (mPhotos.get(position).getImageName() == null) return;
                    String[] extensionArray = mPhotos.get(position).getImageName().split("\\.");
                    extension = extensionArray[extensionArray.length - 1];
                    fileUrl = mPhotos.get(position).getImageName();

                    try {
                        ContextThemeWrapper wrapper = new ContextThemeWrapper(mContext, R.style.PopupMenu);
                        PopupMenu popup = new PopupMenu(wrapper, v);
                        MenuInflater inflater = popup.getMenuInflater();
                        inflater.inflate(R.menu.menu_document, popup.getMenu());
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.action_view:
                                        if (mPhotos.get(position).getImageName() != null && !mPhotos.get(position).getImageName().isEmpty()) {
                                            try {
                                                // Office documents are downloaded first and then opened locally
                                                if (extension.equals("doc") || extension.equals("docx") || extension.equals("xls") || extension.equals("xlsx")) {
                                                    new DownloadFile().execute(fileUrl, mPhotos.get(position).getImageName(), extension);
                                                } else {
                                                    // Other types are opened from the remote URL with
                                                    // mode 0, while DownloadFile opens a local path with
                                                    // mode 1.
                                                    Utils.showFile(mContext, extension, fileUrl, 0);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        break;
                                    case R.id.action_download:
                                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                        builder.setTitle(mContext.getString(R.string.download));
                                        builder.setMessage(String.format(mContext.getString(isDocuments ? R.string.do_you_want_to_download_this_document :
                                                        R.string.do_you_want_to_download_this_image) + "?"));
                                        builder.setPositiveButton(mContext.getString(R.string.yes), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                try {
                                                    // Only the URL and true are passed; the download
                                                    // itself is run by PDFDownloadTask.
                                                    new PDFDownloadTask(mContext, fileUrl, true);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                        builder.setNegativeButton(mContext.getString(R.string.no), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.show();
                                        break;
                                }
                                // Returning true marks every item click as handled, including ids
                                // with no case here.
                                return true;
                            }
                        });
                        popup.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            deleteImage.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle(mContext.getString(R.string.remove));
                    String string;
                    if (isDocuments) {
                        string = "document";
                    } else
                        string = "photo";
                    // The noun is fixed English text appended after the localized question, e.g.
                    // "...remove this doc" + " document?".
                    builder.setMessage(String.format(mContext.getString(R.string.do_you_want_to_remove_this_doc) + " %s?", string));
                    builder.setPositiveButton(mContext.getString(R.string.yes), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The index must be stored before removeImages runs, since that method
                            // and its callback read currentPosition, not position.
                            currentPosition = position;
                            removeImages();
                        }
                    });
                    builder.setNegativeButton(mContext.getString(R.string.no), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            });
        }
        return convertView;
    }

    /**
     * The dialog is created once and reused until hideProgressDialog clears it; any failure to
     * show is only logged.
     */
    public void showProgressDialog() {
        try {
            if (mProgressDialog == null)
                mProgressDialog = AppDialog.getProgress(mContext);
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                // Clears the not-touchable flag on the activity window so the screen takes touches
                // again after loading.
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // Dropping the reference makes the next showProgressDialog build a new dialog.
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void removeImages() {
        showProgressDialog();
        Map<String, String> data = new HashMap<>();
        data.put("company_id", RealmController.getCompanyId());
        data.put("team_lead_id", RealmController.getUserId());
        data.put("user_id", RealmController.getUserId());
        // The customer id comes from the static id field of LeadDetailsActivity, so that screen
        // must have set it.
        data.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        String str = mPhotos.get(currentPosition).getImageName();
        // Sends only the last path segment, e.g. "uploads/img/a.jpg" gives "a.jpg"; with no slash
        // lastIndexOf is -1, so the whole name is sent.
        data.put("photo_name", str != null && !str.isEmpty() ? str.substring(str.lastIndexOf('/') + 1) : "");
        RestClient.getInstance(mContext).removeDocumentOrPhoto(isDocuments ? "app/delete_customer_documents" : "app/delete_customer_photo", data)
                .enqueue(new Callback<StatusModel>() {
                    public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                        hideProgressDialog();
                        if (response.isSuccessful()) {
                            try {
                                // Only status 1 removes the entry locally; any other status just
                                // shows the server's message and leaves the list as it was.
                                if (response.body().getStatus() == 1) {
                                    mPhotos.remove(currentPosition);
                                    notifyDataSetChanged();
                                    // Emptying the list asks the owner to refresh.
                                    if (mPhotos.size() == 0) mCallback.onRefresh();
                                    // Sets the static isDigestUpdate flag on LeadDetailsActivity
                                    // after a successful removal.
                                    LeadDetailsActivity.isDigestUpdate = true;
                                    Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // A network failure only hides the dialog, with no message to the user; an
                    // unsuccessful HTTP response is likewise silent.
                    public void onFailure(Call<StatusModel> call, Throwable t) {
                        hideProgressDialog();
                    }
                });
    }

    /**
     * Implemented by the owner and set through setOnRefresh; called when the last entry has been
     * removed.
     */
    public interface OnRefreshClickedListener {
        void onRefresh();
    }

    /**
     * Downloads an office file to app storage on a background thread, then opens it on the UI
     * thread; execute takes the URL, the stored name and the extension in that order.
     */
    private class DownloadFile extends AsyncTask<String, Void, Void> {
        String extension, fileName, fileUrl, filePath;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... strings) {
            fileUrl = strings[0];
            fileName = strings[1];
            extension = strings[2];
            // App-specific external pictures folder, created if it is absent.
            File folder = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (!folder.exists()) {
                folder.mkdir();
            }
            // The local file takes the last path segment of the stored name, so names with the
            // same final segment share one file.
            File pdfFile = new File(folder, fileName.substring(fileName.lastIndexOf('/') + 1));
            try {
                // If creation fails the error is only printed and the download is still tried.
                pdfFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Downloader.downloadFile(fileUrl, pdfFile);
            // A failed download leaves the file empty, and then nothing is opened.
            filePath = pdfFile.length() > 0 ? pdfFile.getAbsolutePath() : null;
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (filePath == null) {
                Toast.makeText(mContext, R.string.download_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            // Mode 1 is used here because filePath is a local file, not the remote URL.
            Utils.showFile(mContext, extension, filePath, 1);
        }
    }
}
