/*
 * Adapts a list of lead statuses to a spinner, showing each status name with the status id as the
 * view id. The closed view uses the label's hint colours. The dropdown shows position 0 through
 * that same closed-view layout, so the first entry keeps the closed-view look in the open list.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.realmDB.tables.LeadStatusRealm;

import java.util.List;

/**
 * Lead statuses in a spinner. Item 0 is the header row: it keeps the closed-view look in the
 * dropdown and gets a " *" mark when isMandatory.
 */
public class LeadStatusSpinnerAdapter extends BaseAdapter {

    List<LeadStatusRealm> mLeadStatuses;
    LayoutInflater mInflater;
    boolean isMandatory;

    public LeadStatusSpinnerAdapter(Context context, List<LeadStatusRealm> leadStatuses, boolean isMandatory) {
        mLeadStatuses = leadStatuses;
        mInflater = LayoutInflater.from(context);
        this.isMandatory = isMandatory;
    }

    @Override
    public int getCount() {
        return mLeadStatuses.size();
    }

    @Override
    public LeadStatusRealm getItem(int i) {
        return mLeadStatuses.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Returns the status id rather than the position, so the spinner's selected item id is the
        // chosen status's id.
        return mLeadStatuses.get(i).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View root = mInflater.inflate(R.layout.spinner_list_item, null);
        TextView label = root.findViewById(R.id.text1);
        // Every closed-view label uses its hint colours, so even a chosen status shows in the hint
        // tone.
        label.setTextColor(label.getHintTextColors());
        label.setText(mLeadStatuses.get(position).getLeadStatus());
        root.setId(mLeadStatuses.get(position).getId());
        // Example: with isMandatory, an entry 0 named "Status" shows as "Status *"; no other
        // position gets the mark.
        if (position == 0 && isMandatory) label.setText(label.getText() + " *");
        return root;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Position 0 reuses the closed-view row, keeping its hint colour and mark in the open
        // list.
        if (position == 0) return getView(position, convertView, parent);

        View root = mInflater.inflate(R.layout.spinner_list_dropdown_item, null);
        TextView label = root.findViewById(R.id.text1);
        label.setText(mLeadStatuses.get(position).getLeadStatus());
        root.setId(mLeadStatuses.get(position).getId());
        return root;
    }
}
