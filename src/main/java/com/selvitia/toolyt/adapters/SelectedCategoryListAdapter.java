/*
 * Shows the product categories currently chosen, each as a text row with a remove button. Removing
 * edits the shared static list BaseActivity.selectedCategories and then redraws the whole adapter.
 * A removal therefore shows up only when mCategories is that same list object.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.BaseActivity;
import com.selvitia.toolyt.models.ProductCategoryModel;
import com.selvitia.toolyt.realmDB.RealmController;

import java.util.List;

public class SelectedCategoryListAdapter extends RecyclerView.Adapter<SelectedCategoryListAdapter.ViewHolder> {

    Context mContext;
    List<ProductCategoryModel> mCategories;

    public SelectedCategoryListAdapter(List<ProductCategoryModel> categories, Context context) {
        this.mCategories = categories;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.selected_category_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mCategories.get(position));
    }

    @Override
    public int getItemCount() {
        return mCategories.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView categoryName;
        ImageView removeImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.categoryText);
            removeImage = itemView.findViewById(R.id.remove_button);
        }

        public void bind(final ProductCategoryModel model) {
            // The text is built from the label returned by RealmController.getLabel(11) and the
            // category name, in the form All <label> in <category>.
            categoryName.setText("All " + RealmController.getLabel(11) + " in " + model.getProductCategory());
            removeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Skips removal when the shared list is null or empty. remove finds the entry
                    // through the model's equals.
                    if (BaseActivity.selectedCategories != null && BaseActivity.selectedCategories.size() > 0) {
                        BaseActivity.selectedCategories.remove(model);
                    }
                    // Redraws every row, because a removal shifts the positions of all later
                    // entries.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
