/*
 * Spinner adapter over districts in which position 0 is styled as a hint. The closed view draws
 * position 0 in the hint color. In the open list, position 0 is drawn through that same closed
 * view, while every other entry uses the drop-down row. Each row's view id is set to its district
 * id, the same value getItemId returns.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.realmDB.tables.DistrictRealm;

import java.util.List;

public class DistrictSpinnerAdapter extends BaseAdapter {

    List<DistrictRealm> mDistricts;
    Context mContext;

    LayoutInflater mInflater;

    public DistrictSpinnerAdapter(Context context, List<DistrictRealm> districts) {
        super();

        this.mDistricts = districts;
        this.mContext = context;

        // Cache the LayoutInflate to avoid asking for a new one each time.
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mDistricts.size();
    }

    @Override
    public DistrictRealm getItem(int position) {
        return mDistricts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mDistricts.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = mInflater.inflate(R.layout.spinner_list_item, null);
        TextView tv = (TextView) row.findViewById(R.id.text1);
        // Only position 0 is set to the hint color. Because a fresh row is inflated on each call,
        // other positions keep the layout's default color.
        if (position == 0) {
            tv.setTextColor(tv.getHintTextColors());
        }
        tv.setText(mDistricts.get(position).getDistrictName());
        // The row's view id becomes the district id, so code holding the row view can read the
        // district through getId().
        row.setId(mDistricts.get(position).getId());
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Position 0 goes through getView, so the hint-colored entry looks the same in the open
        // list as when closed.
        if (position != 0) {
            View row = mInflater.inflate(R.layout.spinner_list_dropdown_item, null);
            TextView tv = (TextView) row.findViewById(R.id.text1);
            tv.setText(mDistricts.get(position).getDistrictName());
            // Drop-down rows carry the district id as their view id, the same as closed rows.
            row.setId(mDistricts.get(position).getId());
            return row;
        } else {
            return getView(position, convertView, parent);
        }

    }
}
