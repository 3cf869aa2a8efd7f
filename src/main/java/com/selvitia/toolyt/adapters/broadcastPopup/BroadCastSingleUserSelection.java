/*
 * Backs a searchable list of designations, showing each one's category name and colouring the row
 * whose id equals the parentId given at construction. One SearchFilter searches the full data list
 * and replaces filteredData. After each result it shows BroadCastUserPopup.noResult when no rows
 * remain and hides it otherwise.
 */
package com.selvitia.toolyt.adapters.broadcastPopup;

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
import com.selvitia.toolyt.models.Broadcast.Designation;
import com.selvitia.toolyt.popups.BroadCastUserPopup;

import java.util.ArrayList;
import java.util.List;

public class BroadCastSingleUserSelection extends BaseAdapter implements Filterable {

    /**
     * A single filter instance is returned by every getFilter call.
     */
    private SearchFilter mFilter = new SearchFilter();

    List<Designation> data;
    List<Designation> filteredData;
    LayoutInflater inflater;
    Context context;
    /**
     * Id of the designation to highlight; it stays 0 unless the constructor is given another
     * value.
     */
    long parentId = 0;

    public BroadCastSingleUserSelection(Context context, List<Designation> data,long id) {
        // inflater and context are set only for a non-null context, and getView uses both.
        if (context != null) {
            inflater = LayoutInflater.from(context);
            this.context = context;
        }
        parentId = id;
        this.data = data;
        this.filteredData = data;
    }

    @Override
    public int getCount() {
        return filteredData.size();
    }

    @Override
    public Designation getItem(int position) {
        return filteredData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return filteredData.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.simple_list_item, parent, false);
        }

        TextView textView = (TextView) convertView;
        // Each row first returns to the view's hint colour, so a reused view loses any earlier
        // highlight before the parentId check.
        ColorStateList mDefTextColor =   textView.getHintTextColors();
        textView.setTextColor(mDefTextColor);

        // With parentId 7, only the row whose designation id is 7 is drawn in colorPrimaryLight.
        if(parentId == filteredData.get(position).getId()){
            textView.setTextColor(context.getResources().getColor(R.color.colorPrimaryLight));
        }else {
            textView.setTextColor(mDefTextColor);
        }
        textView.setText(filteredData.get(position).getCategoryName());
        return textView;
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    private class SearchFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Empty queries need no special case: every name contains "", so all rows come back in
            // a new list.
            String query = constraint.toString().toLowerCase();
            final FilterResults objResults = new FilterResults();
            final List<Designation> objList = data;

            final int sourceSize = objList.size();
            final ArrayList<Designation> objNewValues = new ArrayList<Designation>(sourceSize);
            for (int i = 0; i < sourceSize; i++) {
                Designation currentData = objList.get(i);

                if (currentData.getCategoryName().toLowerCase().contains(query)) {
                    objNewValues.add(objList.get(i));
                }
            }
            objResults.values = objNewValues;
            objResults.count = objNewValues.size();
            return objResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Any exception while swapping the data or toggling the popup's static noResult view
            // is printed and not rethrown.
            try {
                filteredData = (List<Designation>) results.values;
                notifyDataSetChanged();
                if(filteredData.size()>0){
                    BroadCastUserPopup.noResult.setVisibility(View.GONE);
                }else {
                    BroadCastUserPopup.noResult.setVisibility(View.VISIBLE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

}
