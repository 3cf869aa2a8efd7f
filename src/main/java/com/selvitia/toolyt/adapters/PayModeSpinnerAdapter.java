/*
 * Spinner adapter over payment modes, where the closed spinner shows the chosen mode's name and
 * the open dropdown lists every mode. Position 0 is drawn with the closed-view layout and a
 * trailing asterisk in both places, while all other positions use the dropdown layout with no
 * asterisk. Every call inflates a fresh view and ignores convertView.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.realmDB.tables.ExpensePaymentModesRealm;

import java.util.List;

public class PayModeSpinnerAdapter extends BaseAdapter {

    List<ExpensePaymentModesRealm> mUsers;
    Context mContext;

    LayoutInflater mInflater;

    public PayModeSpinnerAdapter(Context context, List<ExpensePaymentModesRealm> users) {
        mUsers = users;
        mContext = context;

        mInflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return mUsers.size();
    }

    @Override
    public ExpensePaymentModesRealm getItem(int position) {
        return mUsers.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Row ids are the stored payment-mode ids rather than positions, so a selection can be
        // matched back to its record.
        return mUsers.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View _View = mInflater.inflate(R.layout.spinner_list_item, null);

        TextView _Text = (TextView) _View.findViewById(R.id.text1);
        // Hint colors are reused as the text color, so the closed spinner shows its text in hint
        // styling.
        ColorStateList colorStateList = _Text.getHintTextColors();
        _Text.setTextColor(colorStateList);


        _Text.setText(mUsers.get(position).getPayModeType());

        // The first entry is marked as required
        if (position == 0) {
            // For a mode named "Cash" at position 0 the text becomes "Cash *".
            _Text.setText(_Text.getText() + " *");
        }

        return _View;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Only position 0 falls back to getView, so the first entry keeps its asterisk and hint
        // coloring in the open list too.
        if (position != 0) {
            View _View = mInflater.inflate(R.layout.spinner_list_dropdown_item, null);

            TextView _Text = (TextView) _View.findViewById(R.id.text1);
            _Text.setText(mUsers.get(position).getPayModeType());

            return _View;
        } else {
            return getView(position, convertView, parent);
        }
    }

}
