/*
 * Spinner adapter over a customer list that shows names in a white-styled closed row and in the
 * open list. Item ids come from each customer's id. In the open list the first entry uses the
 * plain spinner row layout, and every other entry uses the drop-down row layout. This makes the
 * first entry look like a closed spinner row.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.realmDB.tables.CustomersListRealm;

import java.util.List;

public class CustomerWhiteSpinnerAdapter extends BaseAdapter {
    List<CustomersListRealm> mUsers;
    Context mContext;

    LayoutInflater mInflater;

    public CustomerWhiteSpinnerAdapter(Context context, List<CustomersListRealm> mUsers) {
        super();

        this.mUsers = mUsers;
        this.mContext = context;

        // Cache the LayoutInflate to avoid asking for a new one each time.
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mUsers.size();
    }

    @Override
    public CustomersListRealm getItem(int position) {
        return mUsers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mUsers.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on each call and convertView is ignored, so the closed view
        // never reuses a previous row.
        View row = mInflater.inflate(R.layout.spinner_list_item_white, null);
        TextView tv = (TextView) row.findViewById(R.id.text1);
        tv.setText(mUsers.get(position).getCustomerName());
        // Writes the shown name to the debug log under the tag getData every time the closed view
        // is drawn.
        Log.d("getData", mUsers.get(position).getCustomerName());
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Unlike CustomerSpinnerAdapter, position 0 is inflated here directly from the plain row
        // layout, with neither hint color nor asterisk.
        if (position != 0) {
            View row = mInflater.inflate(R.layout.spinner_list_dropdown_item, null);
            TextView tv = (TextView) row.findViewById(R.id.text1);
            tv.setText(mUsers.get(position).getCustomerName());
            return row;
        } else {
            View row = mInflater.inflate(R.layout.spinner_list_item, null);
            TextView tv = (TextView) row.findViewById(R.id.text1);
            tv.setText(mUsers.get(position).getCustomerName());
            return row;
        }

    }
}
