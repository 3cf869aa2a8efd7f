/*
 * Shows a list of StoreDialogModel entries, each row giving a name, a subtitle and a quantity
 * taken from its model. The adapter keeps the caller's list, so that list's size and contents
 * decide what RecyclerView shows.
 */
package com.selvitia.toolyt.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.StoreDialogModel;

import java.util.List;

public class StoreDialogAdpater extends RecyclerView.Adapter<StoreDialogAdpater.MyViewHolder> {
    private List<StoreDialogModel> model;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder and reused on every bind of that holder.
         */
        public TextView titleName, subTitleName, quantityName;

        public MyViewHolder(View view) {
            super(view);
            titleName = view.findViewById(R.id.titleTextView);
            subTitleName = view.findViewById(R.id.subTitleText);
            quantityName = view.findViewById(R.id.quantityTextView);
        }
    }

    public StoreDialogAdpater(List<StoreDialogModel> list) {
        model = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.store_dialog_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Each bind sets all three texts, so a recycled row keeps nothing from an earlier entry.
        StoreDialogModel storeDialogModel = model.get(position);
        holder.titleName.setText(storeDialogModel.getName());
        holder.subTitleName.setText(storeDialogModel.getSubTitle());
        holder.quantityName.setText(storeDialogModel.getQuantity());
    }

    @Override
    public int getItemCount() {
        return model.size();
    }
}
