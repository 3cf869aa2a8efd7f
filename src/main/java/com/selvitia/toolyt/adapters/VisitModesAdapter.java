/*
 * Adapts visit mode records for a spinner and treats the first entry as a required-field prompt.
 * That entry is shown in the hint color with an asterisk appended, both when it is selected and in
 * the dropdown. The remaining entries appear as plain dropdown rows.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.realmDB.tables.VisitModesRealm;

import java.util.List;

public class VisitModesAdapter extends BaseAdapter {
    List<VisitModesRealm> mVisitModes;
    Context mContext;
    LayoutInflater mInflater;

    public VisitModesAdapter(Context context, List<VisitModesRealm> mVisitModes) {
        this.mVisitModes = mVisitModes;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return mVisitModes.size();
    }

    @Override
    public VisitModesRealm getItem(int position) {
        return mVisitModes.get(position);
    }


    @Override
    public long getItemId(int position) {

        // Reports the record's stored id, not its position.
        return mVisitModes.get(position).getId();
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View v = mInflater.inflate(R.layout.spinner_list_item, null);

        TextView tv = v.findViewById(R.id.text1);

        // Every selected value, not only the first, is drawn in the hint color.
        tv.setTextColor(tv.getHintTextColors());
        tv.setText(mVisitModes.get(position).getVisitMode());

        // Mark the first entry as required
        if (position == 0) {
            tv.setText(tv.getText() + " *");
        }

        return v;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Routing position 0 through getView gives its dropdown row the same hint-colored text
        // with the asterisk, so a mode named X shows as "X *".
        if (position == 0) {
            return getView(position, convertView, parent);
        }

        View v = mInflater.inflate(R.layout.spinner_list_dropdown_item, null);

        TextView tv = v.findViewById(R.id.text1);
        tv.setText(mVisitModes.get(position).getVisitMode());
        return v;
    }
}
