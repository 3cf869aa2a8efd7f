/*
 * Shows the selected photos in a ListView through a BaseAdapter, using the same row layout as the
 * RecyclerView version but only bitmap thumbnails. The remove button deletes the row's model from
 * BaseActivity.selectedDocuments or BaseActivity.selectedPhotos, depending on the document flag,
 * and redraws the list. Tapping the image opens the model's local path through Utils.showFile with
 * flag 1.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.BaseActivity;
import com.selvitia.toolyt.models.PhotosModel;
import com.selvitia.toolyt.utilities.Utils;

import java.util.List;

public class SelectedPhotosListAdapter extends BaseAdapter {

    Context mContext;
    List<PhotosModel> mPhotos;
    LayoutInflater mLayoutInflater;

    public SelectedPhotosListAdapter(Context mContext, List<PhotosModel> mPhotos) {
        // Document mode is off, so the remove button edits selectedPhotos.
        this(mContext, mPhotos, false);
    }

    public SelectedPhotosListAdapter(Context mContext, List<PhotosModel> mPhotos, boolean isDocument)
    {
        this.mPhotos = mPhotos;
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.isDocument = isDocument;
    }

    @Override
    public int getCount() {
        return mPhotos.size();
    }

    @Override
    public PhotosModel getItem(int position) {
        return mPhotos.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so it shifts after a removal.
        return i;
    }

    /**
     * Only chooses which shared BaseActivity list the remove button edits.
     */
    boolean isDocument;

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        // A new row is inflated on every call and convertView is ignored, so no recycled state
        // needs resetting.
        View row = mLayoutInflater.inflate(R.layout.selected_photos_list_item, null);

        ImageView removeImage = (ImageView) row.findViewById(R.id.remove_button);
        removeImage.setVisibility(View.VISIBLE);

        ImageView productImage = (ImageView) row.findViewById(R.id.image);
        // Only the in-memory bitmap is shown, and image names are not loaded here.
        productImage.setImageBitmap(mPhotos.get(position).getPhoto());

        if(mPhotos.get(position).isNonRemovable())
            removeImage.setVisibility(View.GONE);

        removeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(isDocument)
                {
                    // Unlike the RecyclerView adapter, there is no fallback to
                    // BaseActivity.selectedFiles.
                    if(BaseActivity.selectedDocuments != null && BaseActivity.selectedDocuments.size() > 0)
                    {
                        BaseActivity.selectedDocuments.remove(mPhotos.get(position));
                    }
                }
                else
                {
                    if(BaseActivity.selectedPhotos != null && BaseActivity.selectedPhotos.size() > 0)
                        BaseActivity.selectedPhotos.remove(mPhotos.get(position));
                }
                notifyDataSetChanged();
            }
        });

        productImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String photo = mPhotos.get(position).getPhotoPath();
                    String[] segments;
                    String extension;

                    // A null path throws here and is caught by the outer catch, and an empty path
                    // does nothing.
                    if(!photo.isEmpty())
                    {
                        segments = photo.split("\\.");
                        // The extension is the text after the last dot, so "img.final.jpg" gives
                        // "jpg".
                        extension = segments[segments.length-1];

                        try {
                            // ( isLocalPath = 1 )
                            Utils.showFile(mContext, extension, photo, 1);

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
        return row;
    }
}
