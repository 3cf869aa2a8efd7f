/*
 * Adapts a list of CustomModel titles for a spinner with text filtering. mData keeps the full list
 * and mFilterData the visible one. Count, item, id and view lookups all read mFilterData. The
 * Filter rebuilds a title-prefix match list from mData on each query and swaps it in. The first
 * visible entry is drawn through getView in the dropdown as well, while the other dropdown rows
 * use a dropdown layout with the model id set as the view id.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.CustomModel;

import java.util.ArrayList;
import java.util.List;

public class CustomFieldAdapter extends BaseAdapter implements Filterable {
    Context mContext;
    LayoutInflater mInflater;
    List<CustomModel> mData, mFilterData;
    boolean isMandatory;

    public CustomFieldAdapter(Context context, List<CustomModel> customModels, boolean isMandatory) {
        this.mData = customModels;
        // Both fields share one list instance until a filter result replaces mFilterData.
        this.mFilterData = mData;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.isMandatory = isMandatory;
    }

    @Override
    public int getCount() {
        return mFilterData.size();
    }

    @Override
    public CustomModel getItem(int position) {
        return mFilterData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mFilterData.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout's root is cast straight to TextView below, so simple_list_item must have a
        // TextView as its root.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.simple_list_item, parent, false);
        }

        TextView tView = (TextView) convertView;
        // Every closed-spinner row is drawn in the hint color.
        tView.setTextColor(tView.getHintTextColors());
        tView.setText(mFilterData.get(position).getTitle());
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Position 0 is the first entry of the filtered list, so after a query the first match
        // takes the getView styling rather than the original first item.
        if (position == 0) {
            return getView(position, convertView, parent);
        } else {
            View view = mInflater.inflate(R.layout.spinner_list_dropdown_item, null);
            TextView names = (TextView) view.findViewById(R.id.text1);
            names.setText(mFilterData.get(position).getTitle());
            // The view id mirrors the model id, which is the same value getItemId returns.
            view.setId(mFilterData.get(position).getId());
            return view;
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<CustomModel> result;
                // An empty query restores mData itself rather than a copy.
                if (charString.isEmpty()) {
                    result = mData;
                } else {
                    ArrayList<CustomModel> filteredList = new ArrayList<>();
                    // Each query scans all of mData. Example: the query "co" keeps "Color" and
                    // "code" but not "Barcode", because only the start of the lowercased title is
                    // compared.
                    for (CustomModel androidVersion : mData) {
                        Log.d("MY_USER_LIST", "" + androidVersion.getTitle().toLowerCase());
                        String name = androidVersion.getTitle().toLowerCase();

                        // Match by case-insensitive title prefix
                        if (name.startsWith(charString.toLowerCase())) {
                            filteredList.add(androidVersion);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replacing the reference and then notifying makes the spinner redraw from the new
                // list.
                mFilterData = (ArrayList<CustomModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
