/*
 * Binds each PhotosModel to a row holding its bitmap and a selection checkbox. Toggling the
 * checkbox writes the choice into the model and, when PdfImageActivity's static mSelectedImages
 * list is non-empty, stores the model at the same position there, so that list must follow this
 * adapter's order. Tapping the image passes the photo's path and its extension to Utils.showFile.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.PdfImageActivity;
import com.selvitia.toolyt.models.PhotosModel;
import com.selvitia.toolyt.utilities.Utils;

import java.util.List;

public class PdfPhotosAdapter extends RecyclerView.Adapter<PdfPhotosAdapter.ViewHolder> {

    List<PhotosModel> mPhotos;
    Context mContext;
    LayoutInflater mLayoutInflater;
    boolean isDocument;

    public PdfPhotosAdapter(Context context, List<PhotosModel> photos) {
        mPhotos = photos;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View _Item = LayoutInflater.from(mContext).inflate(R.layout.selected_pdf_image_item, null);

        return new ViewHolder(_Item);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final PhotosModel mPhoto = mPhotos.get(position);

        holder.productImage.setImageBitmap(mPhoto.getPhoto());
        // The old listener is cleared before setChecked so that restoring state on a recycled
        // holder does not fire the previous row's listener and overwrite another photo's
        // selection.
        holder.checkBox.setOnCheckedChangeListener(null);
        if (mPhoto.isSelected()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                mPhoto.setSelected(b);
                if (PdfImageActivity.mSelectedImages != null && PdfImageActivity.mSelectedImages.size() > 0) {
                    // Replaces the entry at the bound position, which requires mSelectedImages to
                    // hold at least position + 1 entries.
                    PdfImageActivity.mSelectedImages.set(position, mPhoto);
                }
            }
        });

        holder.productImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Extension is the text after the last dot: "/a/b/img.jpg" splits into
                    // "/a/b/img" and "jpg", passing "jpg". A path with no dot passes the whole
                    // path as the extension.
                    String fileName = mPhotos.get(position).getPhotoPath();

                    // Empty paths open nothing; a null path throws here and is caught by the outer
                    // catch.
                    if (!fileName.isEmpty()) {
                        String[] spl = fileName.split("\\.");
                        String fileWithExtension = spl[spl.length - 1];
                        try {
                            Utils.showFile(mContext, fileWithExtension, fileName, 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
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
        // Ids are just positions, so they do not follow a photo if the list changes.
        return i;
    }

    /**
     * Holds the checkbox and image looked up once for each inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;
        ImageView productImage;

        public ViewHolder(@NonNull View view) {
            super(view);
            checkBox = view.findViewById(R.id.cb_select);
            productImage = view.findViewById(R.id.image);
        }
    }
}
