/*
 * Shows a fixed string array in a spinner and uses the array index as both item id and view id.
 * Entry 0 is the prompt: it is drawn in the hint color and gets " *" appended when the field is
 * mandatory. The dropdown draws entry 0 through getView as well, while the other entries show
 * plain text in the dropdown layout.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvitia.toolyt.R;

public class CustomStringAdapter extends BaseAdapter {

    Context mContext;
    LayoutInflater mInflater;
    String[] mData;
    boolean isMandatory;

    public CustomStringAdapter(Context context, String[] strings, boolean setMandatory) {
        this.mData = strings;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.isMandatory = setMandatory;
    }

    @Override
    public int getCount() {
        return mData.length;
    }

    @Override
    public String getItem(int position) {
        return mData[position];
    }

    @Override
    public long getItemId(int position) {
        // Plain strings carry no id, so the position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = mInflater.inflate(R.layout.spinner_list_item, null);
        TextView names = (TextView) view.findViewById(R.id.text1);
        // Only position 0 takes the hint color; the other values keep the layout's own text color.
        if (position == 0) {
            names.setTextColor(names.getHintTextColors());
        }
        names.setText(mData[position]);
        // Example: with isMandatory true and mData[0] set to "Select", the spinner shows "Select
        // *".
        if (position == 0 && isMandatory) {
            names.setText(names.getText() + " *");
        }
        view.setId(position);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            return getView(position, convertView, parent);
        } else {
            View view = mInflater.inflate(R.layout.spinner_list_dropdown_item, null);
            TextView names = (TextView) view.findViewById(R.id.text1);
            names.setText(mData[position]);
            // The view id matches getItemId, since both use the array index.
            view.setId(position);
            return view;
        }
    }
}
