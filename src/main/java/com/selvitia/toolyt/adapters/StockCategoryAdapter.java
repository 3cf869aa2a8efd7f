/*
 * Lists product categories in a RecyclerView, one row per category, and passes row taps to an
 * optional ClickListener. The adapter keeps the caller's list by reference, so counts, ids and
 * rows follow whatever that list holds when RecyclerView asks.
 */
package com.selvitia.toolyt.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.ClickListener;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.realmDB.tables.ProductCategoriesRealm;

import java.util.List;

public class StockCategoryAdapter extends RecyclerView.Adapter<StockCategoryAdapter.MyViewHolder> {

    private List<ProductCategoriesRealm> mCategories;
    private ClickListener mClickListener;

    @Override
    public long getItemId(int position) {
        // Gives RecyclerView the category's own id, which it uses as the row key when stable ids
        // are enabled for this adapter.
        return mCategories.get(position).getId();
    }

    public ClickListener getOnItemClickListener() {
        return mClickListener;
    }

    public void setOnItemClickListener(ClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView storeName, address;

        public MyViewHolder(View view) {
            super(view);
            storeName = view.findViewById(R.id.samsungTextView);
            address = view.findViewById(R.id.numberText);
            // The listener is attached once per holder and reads mClickListener only at click
            // time, so a listener set after rows exist still receives clicks.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        // The position is read at click time and can be RecyclerView.NO_POSITION
                        // if the data changed and layout has not caught up.
                        mClickListener.itemClicked(v, getAdapterPosition());
                    }
                }
            });
        }
    }


    public StockCategoryAdapter(List<ProductCategoriesRealm> list) {
        this.mCategories = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.select_sub_store_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ProductCategoriesRealm category = mCategories.get(position);
        holder.storeName.setText(category.getProductCategory());
        // Cleared on every bind so a recycled row never keeps text from an earlier use.
        holder.address.setText("");
    }

    @Override
    public int getItemCount() {
        return mCategories.size();
    }
}
