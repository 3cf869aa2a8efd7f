package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvitia.toolyt.R;

/**
 * Rows of the generic DropDown picker: texts and their ids, paired by position.
 */
public class DropDownListAdapter extends BaseAdapter {

    private final Context mContext;
    private final String[] mValues;
    private final String[] mIds;

    public DropDownListAdapter(Context context, String[] values, String[] ids) {
        this.mContext = context;
        this.mValues = values;
        this.mIds = ids;
    }

    @Override
    public int getCount() {
        return mValues.length;
    }

    @Override
    public String getItem(int position) {
        return mValues[position];
    }

    /**
     * The id given for the row; the position when the id is missing or not a number.
     */
    @Override
    public long getItemId(int position) {
        if (mIds != null && position < mIds.length) {
            try {
                return Long.parseLong(mIds[position].trim());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.simple_list_item, parent, false);
        }
        // The root of simple_list_item is a TextView, as in the spinners' drop-down lists.
        ((TextView) convertView).setText(mValues[position]);
        return convertView;
    }
}
