/*
 * Shows a list of PhotosModel entries in a RecyclerView as thumbnails, each with a remove button
 * and a view button. A row shows its bitmap if it has one, otherwise it loads its image name
 * through Glide, or in document mode picks an icon by file extension. The remove button deletes
 * the row's model from static selection lists on BaseActivity and redraws the list. The view
 * button passes names ending in doc, docx, xls or xlsx to the DownloadFile task, which saves the
 * file under the app's external pictures folder and then opens it with Utils.showFile. Other names
 * go straight to Utils.showFile with flag 0, and tapping the thumbnail opens getPhotoPath with
 * flag 1.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.BaseActivity;
import com.selvitia.toolyt.models.PhotosModel;
import com.selvitia.toolyt.utilities.Downloader;
import com.selvitia.toolyt.utilities.Utils;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Custom adapter for selected photos
 */
public class SelectedPhotosAdapter extends RecyclerView.Adapter<SelectedPhotosAdapter.ViewHolder> {

    /**
     * Used for inflating rows, for Glide requests through its application context, and for Toasts
     * and file opening.
     */
    Context mContext;
    List<PhotosModel> mPhotos;
    LayoutInflater mLayoutInflater;
    /**
     * When true, every row hides its remove button. Only the four-argument constructor can set it.
     */
    boolean isFiles = false;

    /**
     * Document mode is off and isFiles stays false.
     */
    public SelectedPhotosAdapter(Context mContext, List<PhotosModel> mPhotos) {
        this(mContext, mPhotos, false);
    }

    /**
     * Stores the list without copying it, so BaseActivity lists passed in here are the ones the
     * remove button edits.
     */
    public SelectedPhotosAdapter(Context mContext, List<PhotosModel> mPhotos, boolean isDocument)
    {
        this.mPhotos = mPhotos;
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.isDocument = isDocument;
        isFiles = false;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View mView = LayoutInflater.from(mContext).inflate(R.layout.selected_photos_list_item, null);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Holders are recycled, so the button is shown again before the non-removable and isFiles
        // checks below can hide it.
        holder.removeImage.setVisibility(View.VISIBLE);

        // An in-memory bitmap takes priority, and the name-based branches run only when there is
        // no bitmap.
        if(mPhotos.get(position).getPhoto() != null)
        {
            holder.productImage.setImageBitmap(mPhotos.get(position).getPhoto());
            holder.viewImage.setVisibility(View.GONE);

        }else if(mPhotos.get(position).getImageName() != null && !mPhotos.get(position).getImageName().isEmpty())
        {
            if(isDocument)
            {
                // DOCUMENT
                holder.viewImage.setVisibility(View.VISIBLE);
                String photo = mPhotos.get(position).getImageName();
                // The extension is the text after the last dot, so "report.v2.pdf" gives "pdf". A
                // name with no dot yields the whole name, which normally falls to the default
                // icon.
                String[] segments = photo.split("\\.");
                String extension = segments[segments.length-1];

                // Matching is case-sensitive, so "PDF" or "JPG" gets the generic file icon.
                switch (extension) {
                    case "xls":

                        holder.productImage.setImageResource(R.drawable.ic_xls);
                        break;

                    case "xlsx":

                        holder.productImage.setImageResource(R.drawable.ic_xlsx);
                        break;

                    case "doc":

                        holder.productImage.setImageResource(R.drawable.ic_doc);
                        break;

                    case "docx":

                        holder.productImage.setImageResource(R.drawable.ic_docx);
                        break;

                    case "pdf":

                        holder.productImage.setImageResource(R.drawable.ic_pdf);
                        break;

                    case "png":
                    case "jpg":
                    case "jpeg":

                        // Image documents are loaded at a fixed 100x100 size, while plain photo
                        // mode below keeps Glide's default sizing.
                        Glide.with(mContext.getApplicationContext()).load(mPhotos.get(position).getImageName()).apply(
                                new RequestOptions().override(100, 100).placeholder(R.drawable.default_icon).
                                        error(R.drawable.default_icon)).into(holder.productImage);
                        break;

                    default:

                        holder.productImage.setImageResource(R.drawable.ic_file);
                        break;
                }
            }else
            {
                Glide.with(mContext.getApplicationContext()).load(mPhotos.get(position).getImageName()).apply(
                        new RequestOptions().placeholder(R.drawable.default_icon).
                                error(R.drawable.default_icon)).into(holder.productImage);
            }
        }

        if(mPhotos.get(position).isNonRemovable())
            holder.removeImage.setVisibility(View.GONE);

        if(isFiles)
            holder.removeImage.setVisibility(View.GONE);

        // The listener keeps the position from bind time and removes that model by equality from
        // the shared list.
        holder.removeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(isDocument)
                {
                    // In document mode selectedFiles is used only when selectedDocuments is null,
                    // not when it is merely empty.
                    if(BaseActivity.selectedDocuments != null)
                    {
                        if(BaseActivity.selectedDocuments.size() > 0)
                            BaseActivity.selectedDocuments.remove(mPhotos.get(position));

                    }else if(BaseActivity.selectedFiles != null)
                    {
                        if(BaseActivity.selectedFiles.size() > 0)
                            BaseActivity.selectedFiles.remove(mPhotos.get(position));
                    }
                }
                else
                {
                    if(BaseActivity.selectedPhotos != null && BaseActivity.selectedPhotos.size() > 0)
                        BaseActivity.selectedPhotos.remove(mPhotos.get(position));
                }
                // The whole list is redrawn, because no single-item notification is made.
                notifyDataSetChanged();
            }
        });

        holder.viewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(mPhotos.get(position).getImageName() != null && !mPhotos.get(position).getImageName().isEmpty()) {
                    String photo = mPhotos.get(position).getImageName();

                    try {
                        String[] segments = photo.split("\\.");
                        String extension = segments[segments.length - 1];
                        String imageName = mPhotos.get(position).getImageName();

                        // These office formats are downloaded to a local file first, and any other
                        // extension is opened with flag 0.
                        if(extension.equals("doc") || extension.equals("docx")
                                || extension.equals("xls") || extension.equals("xlsx"))
                        {
                            DownloadFile downloadFile = new DownloadFile();
                            // The full value serves as the download URL and its last path segment
                            // as the local file name. Arguments are url, name, extension, matching doInBackground.
                            downloadFile.execute(imageName, imageName.substring(imageName.lastIndexOf('/') + 1), extension);

                        }else {
                            Utils.showFile(mContext, extension, imageName, 0);
                        }
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        });

        holder.productImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // Tapping the thumbnail uses the model's local path, not its image name. A
                    // null path throws on isEmpty and is caught by the outer catch, and an empty
                    // path does nothing.
                    String photo = mPhotos.get(position).getPhotoPath();
                    String[] segments;
                    String extension;

                    if(!photo.isEmpty())
                    {
                        segments = photo.split("\\.");
                        extension = segments[segments.length-1];

                        try {
                            Utils.showFile(mContext, extension, photo, 1);// isLocalPath = 1

                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }

                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPhotos.size();
    }

    @Override
    public long getItemId(int i) {
        // The id is the adapter position, so it changes when rows are removed.
        return i;
    }

    /**
     * Switches rows to extension-based icons and makes the remove button edit the document or file
     * lists instead of selectedPhotos.
     */
    boolean isDocument;

    /**
     * view holder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Shows the bitmap, the loaded image or the document icon, and opens the local path when
         * tapped.
         */
        ImageView productImage;
        ImageView removeImage;
        ImageView viewImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            removeImage = (ImageView) itemView.findViewById(R.id.remove_button);
            productImage = (ImageView) itemView.findViewById(R.id.image);
            viewImage = (ImageView) itemView.findViewById(R.id.view_image);
        }
    }

    /**
     * Takes isFiles from its argument and leaves document mode off whatever the third argument is.
     */
    public SelectedPhotosAdapter(Context mContext, List<PhotosModel> mPhotos, boolean isDocument, boolean isFiles) {

        this.mPhotos = mPhotos;
        this.isFiles = isFiles;
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.isDocument = false;
    }

    /**
     * downloader
     */
    private class DownloadFile extends AsyncTask<String, Void, Void> {

        /**
         * Set in doInBackground on the worker thread and read in onPostExecute on the main thread.
         */
        String fileUrl, fileName, extension, filePath;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... strings) {

            // The arguments arrive in the order url, file name, extension, as passed by the view
            // button.
            fileUrl = strings[0];
            fileName = strings[1];
            extension = strings[2];

            File folder;
            // The app-specific external pictures folder is created if it is missing.
            folder = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (!folder.exists()) {
                folder.mkdir();
            }

            // A file with the same name is reused, and a failure to create it is only logged
            // before the download is attempted.
            File file = new File(folder, fileName);
            try {
                file.createNewFile();
            } catch (IOException e1) {
                e1.printStackTrace();
            }

            // SAVE FILE
            Downloader.downloadFile(fileUrl, file);
            // A failed download leaves the file empty, and then nothing is opened.
            filePath = file.length() > 0 ? file.getAbsolutePath() : null;

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (filePath == null) {
                Toast.makeText(mContext, R.string.download_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            // Flag 1 tells Utils.showFile that the value is a local path.
            Utils.showFile(mContext, extension, filePath, 1);// isLocalPath = 1
        }
    }
}
