/*
 * List adapter for a customer picker that narrows customers by name as the user types. data keeps
 * the full list and filteredData the list being shown; every count, item and view call reads
 * filteredData. SearchFilter matches lowercase substrings of names against data. On the UI thread
 * it then swaps in the result, shows or hides the no-result view kept statically by
 * CustomersPopup, and refreshes the list.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.popups.CustomersPopup;
import com.selvitia.toolyt.realmDB.tables.CustomersListRealm;

import java.util.ArrayList;
import java.util.List;

public class CustomersPopupListAdapter extends BaseAdapter implements Filterable {

    List<CustomersListRealm> data;
    List<CustomersListRealm> filteredData;
    /**
     * One filter instance is returned for every getFilter call.
     */
    private SearchFilter mFilter = new SearchFilter();

    LayoutInflater inflater;
    Context context;

    public CustomersPopupListAdapter(Context context, List<CustomersListRealm> data) {
        // With a null context, inflater stays null, so getView must only be reached after a
        // non-null context was given.
        if (context != null) {
            inflater = LayoutInflater.from(context);
            this.context = context;
        }
        this.data = data;
        // Both start as the same list, so until a filter result is published every customer is
        // shown.
        filteredData = data;
    }

    @Override
    public int getCount() {
        return filteredData.size();
    }

    @Override
    public CustomersListRealm getItem(int position) {
        return filteredData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return filteredData.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is reused when given. Both paths cast to TextView, so the item layout's root
        // must be a TextView.
        TextView text = (TextView) convertView;
        if (convertView == null) {
            text = (TextView) inflater.inflate(R.layout.simple_list_item, parent, false);
        }
        text.setTextColor(text.getHintTextColors());
        // Concatenating with an empty string shows a null name as the text null. Any exception is
        // printed and swallowed, and the row is still returned.
        try {
            text.setText("" + filteredData.get(position).getCustomerName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return text;
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    private class SearchFilter extends Filter {

        @Override
        protected Filter.FilterResults performFiltering(CharSequence filterString) {
            // Both sides are lowercased, so matching ignores case: "ab" keeps "Abc" and "xAB". An
            // empty query matches every name.
            String matchString = filterString.toString().toLowerCase();
            FilterResults results = new FilterResults();
            // Always searches the full data list, not the last result, so shortening the query
            // brings back entries that had been filtered out.
            final List<CustomersListRealm> list = data;

            int count = list.size();
            final ArrayList<CustomersListRealm> nlist = new ArrayList<>(count);

            int i;
            for (i = 0; i < count; i++) {
                if (list.get(i).getCustomerName().toLowerCase().contains(matchString)) {
                    nlist.add(list.get(i));
                }
            }

            results.values = nlist;
            // count mirrors the number of matches, which can be zero; publishResults decides
            // visibility from the list itself.
            results.count = nlist.size();

            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            try {
                // A null values leaves the previous filteredData in place.
                if (results.values != null) {
                    filteredData = (List<CustomersListRealm>) results.values;
                }
                // The no-result view is hidden when at least one customer matches, and shown when
                // none do.
                if (filteredData.size() > 0) {
                    CustomersPopup.noResult.setVisibility(View.GONE);
                } else {
                    CustomersPopup.noResult.setVisibility(View.VISIBLE);
                }
                // Refreshing after the swap makes getCount and getView read the new list.
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
