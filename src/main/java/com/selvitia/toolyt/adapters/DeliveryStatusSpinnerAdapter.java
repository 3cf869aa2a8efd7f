/*
 * Spinner adapter that shows delivery status names. The closed view uses the plain spinner row,
 * and each open-list entry uses the drop-down row. Item ids are each status's own id. Unlike the
 * other spinner adapters here, no position gets special styling.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.realmDB.tables.DeliveryStatusRealm;

import java.util.List;

public class DeliveryStatusSpinnerAdapter extends BaseAdapter {

    /**
     * Kept by reference, not copied, so changes to the caller's list show at the next redraw.
     */
    List<DeliveryStatusRealm> mDeliveryStatuses;
    Context mContext;

    LayoutInflater mInflater;

    public DeliveryStatusSpinnerAdapter(Context context, List<DeliveryStatusRealm> deliveryStatuses) {
        super();

        this.mDeliveryStatuses = deliveryStatuses;
        this.mContext = context;

        // Cache the LayoutInflate to avoid asking for a new one each time.
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mDeliveryStatuses.size();
    }

    @Override
    public DeliveryStatusRealm getItem(int position) {
        return mDeliveryStatuses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The stored id is returned as the item id, so a spinner's selected item id is this status
        // id.
        return mDeliveryStatuses.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated with no parent on every call, so convertView is never reused and
        // the layout root's own params are dropped.
        View row = mInflater.inflate(R.layout.spinner_list_item, null);
        TextView tv = (TextView) row.findViewById(R.id.text1);
        tv.setText(mDeliveryStatuses.get(position).getDeliveryStatusName());
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The open list builds a new row per entry the same way, using the drop-down layout.
        View row = mInflater.inflate(R.layout.spinner_list_dropdown_item, null);
        TextView tv = (TextView) row.findViewById(R.id.text1);
        tv.setText(mDeliveryStatuses.get(position).getDeliveryStatusName());
        return row;
    }
}
