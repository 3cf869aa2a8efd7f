/*
 * Supplies industry type entries to a Spinner, showing each entry's category industry name and
 * using its id as both item id and row view id. getView draws the name in hint colours and serves
 * both the closed spinner and dropdown position 0. Later dropdown positions are inflated from the
 * dropdown layout in plain style. Unlike IndustrySpinnerAdapter, no mandatory marker is added.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.realmDB.tables.IndustryTypeRealm;

import java.util.List;

// this adapter is use in showing industry types in spinners
public class IndustryTypeSpinnerAdapter extends BaseAdapter {

    List<IndustryTypeRealm> mIndustries;
    LayoutInflater mInflater;
    Context mContext;

    public IndustryTypeSpinnerAdapter(Context context, List<IndustryTypeRealm> industries) {
        mIndustries = industries;
        mContext = context;
        mInflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return mIndustries.size();
    }

    @Override
    public IndustryTypeRealm getItem(int i) {
        return mIndustries.get(i);
    }

    @Override
    public long getItemId(int i) {
        return mIndustries.get(i).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a fresh view each time without reusing convertView.
        View root = mInflater.inflate(R.layout.spinner_list_item, null);
        TextView label = root.findViewById(R.id.text1);
        label.setTextColor(label.getHintTextColors());
        label.setText(mIndustries.get(position).getCategoryIndustryName());
        // The view id is the entry's id, matching what getItemId returns.
        root.setId(mIndustries.get(position).getId());
        return root;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        // Position 0 is drawn the same way as the closed spinner, in hint colours.
        if(position == 0) return getView(position,convertView,parent);

        View root = mInflater.inflate(R.layout.spinner_list_dropdown_item, null);

        TextView label = (TextView) root.findViewById(R.id.text1);
        label.setText(mIndustries.get(position).getCategoryIndustryName());
        root.setId(mIndustries.get(position).getId());

        return root;
    }
}
