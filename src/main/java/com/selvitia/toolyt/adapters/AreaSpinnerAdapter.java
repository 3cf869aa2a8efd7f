/*
 * Adapts a list of areas for a spinner, where entry 0 acts as a prompt. Each view shows the area
 * name and takes the area's id. The closed view draws entry 0 in the hint colour, and the dropdown
 * reuses that same view for entry 0.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.realmDB.tables.AreaRealm;

import java.util.List;

public class AreaSpinnerAdapter extends BaseAdapter {
    List<AreaRealm> mAreas;
    Context mContext;
    LayoutInflater mInflater;

    public AreaSpinnerAdapter(Context cont, List<AreaRealm> areas) {
        this.mAreas = areas;
        this.mContext = cont;
        mInflater = LayoutInflater.from(cont);
    }

    @Override
    public int getCount() {
        return mAreas.size();
    }

    @Override
    public AreaRealm getItem(int position) {
        return mAreas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the area's own id, not its position.
        return mAreas.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call; convertView is not reused.
        View v = mInflater.inflate(R.layout.spinner_list_item, null);
        TextView text = v.findViewById(R.id.text1);
        // Only entry 0 gets the hint colour, so it looks like a prompt.
        if (position == 0) {
            text.setTextColor(text.getHintTextColors());
        }
        text.setText(mAreas.get(position).getAreaName());
        // Gives the row view the area's id as well, so the view itself identifies its area.
        v.setId(mAreas.get(position).getId());
        return v;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Entries other than 0 use the dropdown layout; entry 0 goes through getView, so it keeps
        // the spinner-item layout and the hint colour in the open list too.
        if (position != 0) {
            View v = mInflater.inflate(R.layout.spinner_list_dropdown_item, null);
            TextView text = v.findViewById(R.id.text1);
            text.setText(mAreas.get(position).getAreaName());
            v.setId(mAreas.get(position).getId());
            return v;
        } else {
            return getView(position, convertView, parent);
        }
    }
}
