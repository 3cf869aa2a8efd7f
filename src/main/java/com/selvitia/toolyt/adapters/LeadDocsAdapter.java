/*
 * Shows up to four photo or document thumbnails for a lead and lets the user view or download the
 * ones that are not local bitmaps. Rows with a bitmap just display it, while rows known only by
 * file name get an icon chosen from the extension and a popup menu. Download asks for confirmation
 * in a dialog and then hands the file name to PDFDownloadTask. View opens Office files only after
 * the DownloadFile task copies them into app storage, and passes other types straight to
 * Utils.showFile. The progress dialog helpers share one lazily created dialog that
 * hideProgressDialog releases.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.PhotosModel;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.utilities.Downloader;
import com.selvitia.toolyt.utilities.PDFDownloadTask;
import com.selvitia.toolyt.utilities.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LeadDocsAdapter extends RecyclerView.Adapter<LeadDocsAdapter.MyViewHolder> {
    List<PhotosModel> mPhotos = new ArrayList<>();


    Activity mContext;
    Dialog mProgressDialog;
    /**
     * Chooses the download dialog wording and the inverted flag given to PDFDownloadTask.
     */
    boolean isDocuments = false;
    String  photosUrl = "https://files.example/public/images/customer_photos/" ;
    String documentsUrl = "https://files.example/public/images/customer_documents/";
    public LeadDocsAdapter(Activity context, List<PhotosModel> photos, boolean isDocuments) {
        // With a null context nothing is stored, so mPhotos stays the empty list and the adapter
        // shows no rows.
        if(context!=null)
        {
            this.mPhotos= photos;
            this.mContext=context;
            this.isDocuments = isDocuments;
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.selected_photos_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.bind(mPhotos.get(position));
    }

    @Override
    public int getItemCount() {
        // Caps the list at four rows: with six photos only the first four are shown, with two both
        // are.
        if(mPhotos.size()>=4) {
            return 4;
        }
        return  mPhotos.size();

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView productImage;
        ImageView removeImage;

        public MyViewHolder(@NonNull View itemView) {

            super(itemView);

            removeImage = itemView.findViewById(R.id.remove_button);
            productImage = itemView.findViewById(R.id.image);
        }

        public void bind(PhotosModel photosModel) {

            // The remove button belongs to the shared row layout and is hidden here, so this list
            // is display-only.
            removeImage.setVisibility(View.GONE);

            if (photosModel.getPhoto()!=null) {

                productImage.setImageBitmap(photosModel.getPhoto());
                // Clears any click listener left on a recycled row that previously showed a named
                // file.
                productImage.setOnClickListener(null);
            }
            else {

                if(photosModel.getImageName()!=null && !photosModel.getImageName().isEmpty()) {
                    // Only the text after the last dot counts, and matching is case-sensitive. For
                    // example, "plan.v2.pdf" gives "pdf", "IMG.JPG" gives "JPG" and the generic
                    // icon, and a name without a dot is compared whole.
                    String ext[] = photosModel.getImageName().split("\\.");
                    switch (ext[ext.length - 1]) {
                        case "jpg":
                        case "jpeg":
                            productImage.setImageResource(R.drawable.ic_jpeg);
                            break;
                        case "png":
                            productImage.setImageResource(R.drawable.ic_png);
                            break;
                        case "pdf":
                            productImage.setImageResource(R.drawable.ic_pdf);
                            break;
                        case "doc":
                            productImage.setImageResource(R.drawable.ic_doc);
                            break;
                        case "docx":
                            productImage.setImageResource(R.drawable.ic_docx);
                            break;
                        case "xlsx":
                            productImage.setImageResource(R.drawable.ic_xlsx);
                            break;
                        case "xls":
                            productImage.setImageResource(R.drawable.ic_xls);
                            break;
                        default:
                            productImage.setImageResource(R.drawable.ic_file);
                            break;
                    }
                }


                // The listener captures this row's model, so each rebind of a recycled row
                // installs a fresh listener for its new item.
                productImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            String ext[] = photosModel.getImageName().split("\\.");
                            String extension = ext[ext.length - 1];
                            String url = photosModel.getImageName();
                            // The themed wrapper applies the PopupMenu style, and the menu is
                            // anchored to the whole row rather than the image.
                            Context wrapper = new ContextThemeWrapper(mContext, R.style.PopupMenu);
                            PopupMenu popup = new PopupMenu(wrapper, itemView);
                            popup.getMenuInflater().inflate(R.menu.menu_document, popup.getMenu());
                            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    switch (item.getItemId()) {
                                        case R.id.action_download:
                                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                            builder.setTitle(mContext.getString(R.string.download));
                                            // The question mark is appended in code, so the string
                                            // resources hold each question without it.
                                            builder.setMessage(isDocuments ? mContext.getString(R.string.do_you_want_to_download_this_document) + "?" : mContext.getString(R.string.do_you_want_to_download_this_image) + "?");
                                            builder.setPositiveButton(mContext.getString(R.string.yes), new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    try {
                                                        // The task receives the stored name as its url, plus
                                                        // true for photos and false for documents. Nothing
                                                        // else is called on the object after construction.
                                                        PDFDownloadTask pdfDownloadTask = new PDFDownloadTask(mContext, url,!isDocuments);
                                                    }
                                                    catch (Exception e)
                                                    {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                            builder.setNegativeButton(mContext.getString(R.string.no), new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            builder.show();


                                            break;

                                        case R.id.action_view:

                                            if (photosModel.getImageName() != null && !photosModel.getImageName().isEmpty()) {
                                                try {
                                                    // office documents are downloaded first and opened from local storage
                                                    if (extension.equals("doc") || extension.equals("docx") || extension.equals("xls") || extension.equals("xlsx")) {
                                                        new DownloadFile().execute(url, photosModel.getImageName(), extension);
                                                    }
                                                    else {
                                                        // Images, PDFs and other types get the stored name
                                                        // and 0, whereas DownloadFile later passes a local
                                                        // absolute path and 1.
                                                        Utils.showFile(mContext, extension, url,0);
                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            break;

                                    }
                                    // Returning true marks every menu item as handled, including
                                    // any that has no case here.
                                    return true;
                                }

                            });
                            popup.show();//showing PopupMenu

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }
    public void showProgressDialog() {

        try {

            // The dialog is created once and reused until hideProgressDialog clears the field, so
            // repeated shows do not stack dialogs.
            if (mProgressDialog == null) {

                mProgressDialog = AppDialog.getProgress(mContext);
            }

                mProgressDialog.show();

        }

        catch (Exception e)

        {

            e.printStackTrace();
        }
    }

    public void hideProgressDialog() {

        try {

            if (mProgressDialog != null) {

                if (mProgressDialog.isShowing()) {

                    mProgressDialog.dismiss();
                }

                // Also clears FLAG_NOT_TOUCHABLE on the activity window, so touches work again if
                // that flag was set during loading. The field is then nulled, so the next show
                // builds a new dialog.
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                mProgressDialog = null;
            }
        }

        catch (Exception e) {

            e.printStackTrace();
        }
    }
         /**
          * Expects three strings in order: the name used as url, the file name, and its extension.
          * doInBackground does the file work off the main thread and records filePath.
          * onPostExecute then runs on the main thread and either opens that file or shows a
          * failure toast.
          */
         private class DownloadFile extends AsyncTask<String, Void, Void> {
                String fileUrl, fileName,extension,filePath;
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();

                }

                @Override
                protected Void doInBackground(String... strings) {
                    fileUrl = strings[0];
                    fileName = strings[1];
                    extension = strings[2];

                    File pdfFile = null;
                    // Files go into the app-specific external pictures directory, which is created
                    // if it is missing.
                    File direct = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    if (!direct.exists()) {
                        direct.mkdir();
                    }
                    pdfFile = new File(direct, fileName);
                    // Rejects names that resolve outside the directory, such as "../notes.doc".
                    // filePath then stays null and the failure toast appears.
                    if (!isInsideDirectory(direct, pdfFile)) {
                        return null;
                    }
                    try {
                        // An existing file is kept and then written over by the download. A
                        // creation error is only logged, and the download is still tried.
                        pdfFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Downloader.downloadFile(fileUrl, pdfFile);
                    // A failed download leaves the file empty, and then nothing is opened.
                    filePath=pdfFile.length() > 0 ? pdfFile.getAbsolutePath() : null;
                    return null;
                }

                private boolean isInsideDirectory(File directory, File file) {
                    try {
                        // The trailing separator stops a sibling such as "Pictures2" from passing
                        // as inside "Pictures".
                        String base = directory.getCanonicalPath() + File.separator;
                        return file.getCanonicalPath().startsWith(base);
                    } catch (IOException e) {
                        e.printStackTrace();
                        return false;
                    }
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    if (filePath == null) {
                        Toast.makeText(mContext, R.string.download_failed, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    try {
                        // The call uses the local absolute path and 1, unlike the direct view
                        // path, which passes the stored name and 0.
                        Utils.showFile(mContext, extension, filePath,1);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }

}
