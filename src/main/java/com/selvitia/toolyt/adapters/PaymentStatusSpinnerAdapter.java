/*
 * Spinner adapter that lists payment-status names, using spinner_list_item for the closed spinner
 * and spinner_list_dropdown_item for each dropdown row. Every position, including 0, is drawn the
 * same way, and each call inflates a new view rather than reusing convertView.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.realmDB.tables.PaymentStatusRealm;

import java.util.List;

public class PaymentStatusSpinnerAdapter extends BaseAdapter {


    List<PaymentStatusRealm> mPaymentStatuses;
    Context mContext;

    LayoutInflater mInflater;

    public PaymentStatusSpinnerAdapter(Context context, List<PaymentStatusRealm> paymentStatuses) {
        mPaymentStatuses = paymentStatuses;
        mContext = context;

        mInflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return mPaymentStatuses.size();
    }

    @Override
    public PaymentStatusRealm getItem(int i) {
        return mPaymentStatuses.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Item ids are the stored status ids, so a chosen row can be matched to its record by id
        // instead of by position.
        return mPaymentStatuses.get(i).getId();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call; the passed-in view is not reused.
        View _View = mInflater.inflate(R.layout.spinner_list_item, null);

        TextView _Text = (TextView) _View.findViewById(R.id.text1);
        _Text.setText(mPaymentStatuses.get(i).getPaymentStatusName());
        return _View;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view;
        view = mInflater.inflate(R.layout.spinner_list_dropdown_item, null);

        TextView _Text = (TextView) view.findViewById(R.id.text1);

        _Text.setText(mPaymentStatuses.get(position).getPaymentStatusName());


        return view;

    }

}
