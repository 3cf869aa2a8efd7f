/*
 * Supplies a searchable list of accounts for a parent-account popup, drawing each row as one
 * TextView with the account name and tinting the row whose id equals the parentId given at
 * construction. data keeps the full list and filteredData the rows on screen; both start as the
 * same list, and SearchFilter swaps in a new filteredData each time a query is published. After
 * each publish the filter also toggles the popup's static noResult view, so that view must be set
 * before filtering runs.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.apiResponseModels.AccountsModel;
import com.selvitia.toolyt.popups.ParentAccountPopup;

import java.util.ArrayList;
import java.util.List;

public class ParentAccountsPopupListAdapter extends BaseAdapter implements Filterable {

    LayoutInflater inflater;
    /**
     * Full source list; every query filters this list, so changing or clearing a query can bring
     * back rows hidden by an earlier one.
     */
    List<AccountsModel> data;
    /**
     * Rows currently shown; getCount, getItem, getItemId and getView all index into this list, not
     * into data.
     */
    List<AccountsModel> filteredData;
    private SearchFilter mFilter = new SearchFilter();
    Context context;

    long parentId = 0;

    public ParentAccountsPopupListAdapter(Context context, List<AccountsModel> data, long parentId) {
        if(context != null) {
            this.inflater = LayoutInflater.from(context);
            this.context = context;
        }

        this.parentId = parentId;
        this.data = data;
        this.filteredData = data;
    }

    @Override
    public int getCount() {
        return filteredData.size();
    }

    @Override
    public AccountsModel getItem(int position) {
        return filteredData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return filteredData.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // We only inflate a new View when the view supplied by ListView is null.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.simple_list_item, parent, false);
        }

        // Assumes the root of simple_list_item is itself a TextView, since the whole row is cast.
        TextView text = (TextView) convertView;

        // The hint colors act as the normal text color, and they are set again below because a
        // recycled row may still carry the highlight color from another position.
        ColorStateList colorStateList = text.getHintTextColors();
        text.setTextColor(colorStateList);

        // Highlight the currently selected parent account
        if(parentId == filteredData.get(position).getId()) {
            text.setTextColor(context.getResources().getColor(R.color.colorPrimaryLight));
        } else {
            text.setTextColor(colorStateList);
        }

        text.setText(filteredData.get(position).getAccountName());


        return convertView;
    }


    @Override
    public Filter getFilter() {
        return mFilter;
    }

    private class SearchFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence recip) {
            // Matching is a case-insensitive substring test: the query "ca" keeps "Cash" and
            // "Local Cable". An empty query keeps every account, since every name contains the
            // empty string.
            String filterString = recip.toString().toLowerCase();

            FilterResults results = new FilterResults();

            final List<AccountsModel> list = data;

            int count = list.size();
            // Sized to the full count, the most rows that can match.
            final ArrayList<AccountsModel> nlist = new ArrayList<AccountsModel>(count);

            AccountsModel filterableString;

            for (int i = 0; i < count; i++) {
                filterableString = list.get(i);
                if (filterableString.getAccountName().toLowerCase().contains(filterString)) {
                    nlist.add(list.get(i));
                }
            }

            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            try {
                // Runs on the UI thread, replacing filteredData before notifyDataSetChanged so the
                // list redraws from the matches.
                filteredData = (List<AccountsModel>) results.values;
                notifyDataSetChanged();

                // Shows the no-result view only when nothing matched; any exception in this block
                // is printed and the filter carries on.
                if (filteredData.size() > 0) {
                    ParentAccountPopup.noResult.setVisibility(View.GONE);
                } else {
                    ParentAccountPopup.noResult.setVisibility(View.VISIBLE);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


}
