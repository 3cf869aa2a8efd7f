/*
 * Lists FilterMenuItemsModel entries as type and value rows, highlights one selected row in blue
 * and reports taps through OnItemClickFilter. The selection is kept in row_index. A tap stores the
 * row's position, redraws every row so the old highlight turns grey, then passes the entry to the
 * callback. row_index starts at 0, so the first row is highlighted before any tap.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.FilterMenusModel;

import java.util.ArrayList;
import java.util.List;

public class LeadListRedesignFilterAdapter extends RecyclerView.Adapter<LeadListRedesignFilterAdapter.MyViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list.
     */
    List<FilterMenusModel.FilterMenuItemsModel> filterMenusModels = new ArrayList<>();
    Context activity;
    int row_index;

    public LeadListRedesignFilterAdapter(Context activity, List<FilterMenusModel.FilterMenuItemsModel> filterMenusModels, OnItemClickFilter itemClickFilter) {
        this.activity = activity;
        this.filterMenusModels = filterMenusModels;
        this.itemClickFilter = itemClickFilter;
    }

    /**
     * The constructor sets this, and onClick calls it without a null check.
     */
    private OnItemClickFilter itemClickFilter;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.lead_redesign_recycler_item, parent, false);
        MyViewHolder vhHolder = new MyViewHolder(itemView);
        return vhHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final FilterMenusModel.FilterMenuItemsModel filterMenusMode = filterMenusModels.get(position);
        holder.filterName.setText(filterMenusMode.getType());
        holder.filterValue.setText(filterMenusMode.getValue());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value from this bind, captured by the final parameter.
                row_index = position;
                notifyDataSetChanged();
                itemClickFilter.onClick(filterMenusMode);
            }
        });
        // Only the row whose position equals row_index gets the blue background and text; all
        // others get the grey style. Both branches set every property, so a recycled row never
        // keeps the other style.
        if (row_index == position) {
            holder.itemView.setBackgroundResource(R.drawable.background_lead_filer_blue);
            holder.filterName.setTextColor(Color.parseColor("#2450C6"));
            holder.filterValue.setTextColor(Color.parseColor("#2450C6"));
        } else {
            holder.itemView.setBackgroundResource(R.drawable.background_lead_filter);
            holder.filterName.setTextColor(Color.parseColor("#ababab"));
            holder.filterValue.setTextColor(Color.parseColor("#ababab"));
        }
    }

    @Override
    public int getItemCount() {
        return filterMenusModels.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_filter_name)
        TextView filterName;
        @BindView(R.id.txt_filter_value)
        TextView filterValue;


        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the caller and passed in through the constructor.
     */
    public interface OnItemClickFilter {
        void onClick(FilterMenusModel.FilterMenuItemsModel currentLocation);
    }
}
