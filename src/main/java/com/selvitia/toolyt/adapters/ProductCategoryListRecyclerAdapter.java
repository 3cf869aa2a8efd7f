/*
 * Shows product categories as a flat RecyclerView list of names, reusing the category row layout
 * with its checkbox hidden. Each ViewHolder registers one click handler, which forwards the tapped
 * view and its current adapter position to the listener set through setOnItemClickListener.
 * getItem lets that listener map the position back to a category.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.ProductCategoryModel;

import java.util.List;

public class ProductCategoryListRecyclerAdapter extends RecyclerView.Adapter<ProductCategoryListRecyclerAdapter.ProductView> {

    List<ProductCategoryModel> mCategories;
    /**
     * Optional; while it is null, row taps are ignored.
     */
    private OnItemClickListener mListener;
    Context mContext;
    LayoutInflater mLayoutInflater;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public ProductCategoryListRecyclerAdapter(List<ProductCategoryModel> mCategories, Context context){
        this.mCategories = mCategories;
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    public OnItemClickListener getOnItemClickListener(){
        return mListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ProductView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.product_category_item, null);
        return new ProductView(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductView holder, int position) {
        // Binding sets every changing property of the row, including the divider, so a recycled
        // holder keeps no state from its earlier position.
        holder.categoryName.setText(mCategories.get(position).getProductCategory());
        holder.checkBox.setVisibility(View.GONE);
        // Only the last row hides its divider. Other positions show it.
        if (position == mCategories.size()-1)
            holder.divider.setVisibility(View.GONE);
        else
            holder.divider.setVisibility(View.VISIBLE);
    }

    @Override
    public long getItemId(int position) {
        return mCategories.get(position).getId();
    }

    public ProductCategoryModel getItem(int position){
        return mCategories.get(position);
    }

    @Override
    public int getItemCount() {
        return mCategories.size();
    }

    /**
     * Looks up the three subviews once per inflated row, so binding does not search the view tree
     * again.
     */
    class ProductView extends RecyclerView.ViewHolder {

        TextView categoryName;
        View divider;
        CheckBox checkBox;

        public ProductView(@NonNull final View itemView) {
            super(itemView);
            this.categoryName = itemView.findViewById(R.id.category_name);
            this.divider = itemView.findViewById(R.id.divider);
            this.checkBox = itemView.findViewById(R.id.product_check_all);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, not at creation, because one holder is
                    // rebound to different rows; RecyclerView reports NO_POSITION (-1) while the
                    // row's position waits on a layout update.
                    if (mListener != null)
                        mListener.onItemClick(view, getAdapterPosition());
                }
            });
        }
    }
}
