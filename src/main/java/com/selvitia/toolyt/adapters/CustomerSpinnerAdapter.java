/*
 * Spinner adapter that shows customer names. The closed view uses hint-colored text and adds an
 * asterisk to the first entry. Item ids come from each customer's id. In the open list, the first
 * entry is drawn with the closed-row view, and every other entry uses the drop-down row layout.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.realmDB.tables.CustomersListRealm;

import java.util.List;

public class CustomerSpinnerAdapter extends BaseAdapter {

    List<CustomersListRealm> mUsers;
    Context mContext;

    LayoutInflater mInflater;

    public CustomerSpinnerAdapter(Context context, List<CustomersListRealm> mUsers) {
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
        // A new row is inflated on every call and convertView is ignored. Because no parent is
        // passed, the layout root's own layout params are not applied.
        View row = mInflater.inflate(R.layout.spinner_list_item, null);
        TextView tv = (TextView) row.findViewById(R.id.text1);
        tv.setTextColor(tv.getHintTextColors());
        tv.setText(mUsers.get(position).getCustomerName());
        // Only position 0 gets the suffix, so a name X shows as "X *".
        if (position == 0) {
            tv.setText(tv.getText() + " *");
        }
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Position 0 is drawn through getView, so in the open list it keeps the hint color and
        // asterisk it has when closed.
        if (position != 0) {
            View row = mInflater.inflate(R.layout.spinner_list_dropdown_item, null);
            TextView tv = (TextView) row.findViewById(R.id.text1);
            tv.setText(mUsers.get(position).getCustomerName());
            return row;
        } else {
            return getView(position, convertView, parent);
        }

    }
}
