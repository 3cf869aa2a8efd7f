/*
 * Backs a searchable list of country name and code rows. The full list given to the constructor
 * stays in mData, and mFilterData is the list currently shown, which every count, item, id and row
 * lookup reads. The Filter from getFilter builds a new match list from the whole of mData on each
 * query, so one query's results never narrow the next. publishResults then swaps that list in and
 * refreshes the view, and an empty query restores the full list.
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
import com.selvitia.toolyt.models.CountryCodeModel;

import java.util.ArrayList;
import java.util.List;

public class CountryCodeAdapter extends BaseAdapter implements Filterable {

    /**
     * mData holds every country and mFilterData the visible subset; both start as the same list
     * instance until a filter publishes a new one.
     */
    List<CountryCodeModel> mData, mFilterData;
    Context mContext;
    LayoutInflater mInflater;

    public CountryCodeAdapter(Context context, List<CountryCodeModel> mData) {
        this.mData = mData;
        this.mFilterData = mData;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mFilterData.size();
    }

    @Override
    public CountryCodeModel getItem(int position) {
        return mFilterData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the model rather than the position, so an id stays tied to its country
        // when filtering shifts positions.
        return mFilterData.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row is reused when the list supplies one; only a null convertView inflates a
        // new row, using parent for layout params without attaching it.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.layout_country_code_row, parent, false);
        }

        TextView name = (TextView) convertView.findViewById(R.id.tv_country_name);
        TextView code = (TextView) convertView.findViewById(R.id.tv_country_code);

        // Appending an empty string turns a null name or code into the text "null" instead of
        // passing null to setText.
        name.setText(mFilterData.get(position).getName() + "");
        code.setText(mFilterData.get(position).getCode() + "");
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<CountryCodeModel> result;
                // An empty query returns mData itself, not a copy, so the full list is shown
                // again.
                if (charString.isEmpty()) {
                    result = mData;
                } else {
                    ArrayList<CountryCodeModel> filteredList = new ArrayList<>();
                    for (CountryCodeModel androidVersion : mData) {
                        Log.d("MY_USER_LIST",""+androidVersion.getName().toLowerCase());
                        String name = androidVersion.getName().toLowerCase();
                        String code = androidVersion.getCode();

                        // Match by case-insensitive name prefix or by code
                        if (name.startsWith(charString.toLowerCase())) {
                            filteredList.add(androidVersion);
                        } else if (code.contains(charString)) {
                            // The else-if adds an entry that matches by both name and code only
                            // once; the code test is a case-sensitive substring match, so a query
                            // of "4" keeps any country whose code contains a 4 anywhere.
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
                // Swapping the reference before notifying makes getCount and getView read the new
                // list on the next redraw.
                mFilterData = (ArrayList<CountryCodeModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
