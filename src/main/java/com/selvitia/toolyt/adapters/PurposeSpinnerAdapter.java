/*
 * Feeds a spinner with expense purposes held as Realm rows, showing each row's purpose type.
 * Position 0 is styled as a required prompt, with hint-coloured text and a trailing asterisk, both
 * in the closed spinner and at the top of the drop-down list.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.realmDB.tables.ExpensesPurposeRealm;

import java.util.List;

public class PurposeSpinnerAdapter extends BaseAdapter {
    List<ExpensesPurposeRealm> mUsers;
    Context mContext;

    LayoutInflater mInflater;

    public PurposeSpinnerAdapter(Context mContext, List<ExpensesPurposeRealm> user) {
        this.mUsers = user;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mUsers.size();
    }

    @Override
    public ExpensesPurposeRealm getItem(int i) {
        return mUsers.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Returns the stored purpose id rather than the position, so selection callbacks receive
        // the record's id.
        return mUsers.get(i).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View rowView;
        // A fresh row is inflated on every call, and convertView is not reused.
        rowView = mInflater.inflate(R.layout.spinner_list_item, null);
        TextView textView = (TextView) rowView.findViewById(R.id.text1);

        textView.setTextColor(textView.getHintTextColors());

        // 3. Get text
        textView.setText(mUsers.get(position).getPurposeType());

        // For example, a first entry of Travel is shown as Travel *.
        if (position == 0) {
            textView.setText(textView.getText() + " *");
        }
        return rowView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The first entry reuses getView so it keeps the hint colour and asterisk in the open list
        // too. Other entries use the drop-down layout and keep its own text colour.
        if (position == 0) {
            return getView(position, convertView, parent);
        } else {
            View rowView = mInflater.inflate(R.layout.spinner_list_dropdown_item, null);
            ((TextView) rowView.findViewById(R.id.text1)).setText(mUsers.get(position).getPurposeType());
            return rowView;
        }
    }
}
