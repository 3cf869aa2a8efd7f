/*
 * Shows thumbnails of selected documents or photos, each with a remove button. Tapping a thumbnail
 * opens the file through Utils.showFile, passing the extension taken from its path. Tapping remove
 * takes the item out of the static OpportunityAdd.selectedDocument list only when the adapter was
 * built with isDocument set, and then redraws.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.OpportunityAdd;
import com.selvitia.toolyt.models.DocumentModel;
import com.selvitia.toolyt.utilities.Utils;

import java.util.List;

public class SelectedDocumentsListAdapter extends RecyclerView.Adapter<SelectedDocumentsListAdapter.ViewHolder> {

    Context mContext;
    List<DocumentModel> mPhotos;
    LayoutInflater mLayoutInflater;
    /**
     * Decides whether a remove tap touches OpportunityAdd.selectedDocument. The two-argument
     * constructor passes false.
     */
    boolean isDocument;

    public SelectedDocumentsListAdapter(Context context, List<DocumentModel> docs) {
        this(context, docs, false);
    }

    public SelectedDocumentsListAdapter(Context context, List<DocumentModel> docs, boolean isDocument) {
        this.mPhotos = docs;
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.isDocument = isDocument;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View photoView;
        photoView = LayoutInflater.from(mContext).inflate(R.layout.selected_photos_list_item, null);
        return new ViewHolder(photoView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Set on every bind so that a recycled holder always shows the remove button.
        holder.removeImage.setVisibility(View.VISIBLE);
        holder.productImage.setImageBitmap(mPhotos.get(position).getPhoto());
        holder.removeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The removal reaches the displayed rows only when mPhotos is the same list object
                // as OpportunityAdd.selectedDocument. With isDocument false, the tap only redraws.
                if (isDocument && OpportunityAdd.selectedDocument != null && OpportunityAdd.selectedDocument.size() > 0) {
                    OpportunityAdd.selectedDocument.remove(mPhotos.get(position));
                }
                notifyDataSetChanged();
            }
        });

        holder.productImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String url = mPhotos.get(position).getPath();
                    // An empty path means there is nothing to open. A null path throws and lands
                    // in the outer catch.
                    if (!url.isEmpty()) {
                        // The text after the last dot is taken as the extension, so
                        // report.final.pdf gives pdf. A path with no dot yields the whole path.
                        String split[] = url.split("\\.");
                        String ext = split[split.length - 1];
                        try {
                            // Failures while opening are only printed, so the tap then has no
                            // visible effect.
                            Utils.showFile(mContext, ext, url, 1);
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
        // The item id is simply the position.
        return i;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView productImage;
        ImageView removeImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            removeImage = itemView.findViewById(R.id.remove_button);
            productImage = itemView.findViewById(R.id.image);
        }
    }
}
