/*
 * Feeds a spinner of visit sub-reasons. The closed spinner shows the selected entry in the text
 * view's hint colours. In the drop-down list, position 0 reuses that hint-coloured view, so the
 * first entry looks like a placeholder, while every other position uses the normal drop-down
 * layout. Item ids come from each record's getId.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.realmDB.tables.VisitSubReasonRealm;

import java.util.List;

public class SubReasonSpinnerAdapter extends BaseAdapter {

    Context mContext;
    List<VisitSubReasonRealm> subReasons;

    public SubReasonSpinnerAdapter(Context context ,List<VisitSubReasonRealm> subReasons) {
        this.mContext = context;
        this.subReasons =subReasons;
    }

    @Override
    public int getCount() {
        return subReasons.size();
    }

    @Override
    public VisitSubReasonRealm getItem(int position) {
        return subReasons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The record's own id is used rather than the position, so ids stay tied to the record.
        return subReasons.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is ignored. Because no parent is
        // given, the layout's root layout parameters are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.spinner_list_item, null);
        TextView textView = view.findViewById(R.id.text1);
        // The text takes the view's hint colours, so the selected entry in the closed spinner
        // looks like a hint.
        textView.setTextColor(textView.getHintTextColors());

        textView.setText(subReasons.get(position).getReasonName());

        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Only the first entry is drawn with the closed-spinner style. For example, position 2
        // gets the drop-down layout in its normal colour.
        if(position==0){
            return getView(position,convertView,parent);
        }else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.spinner_list_dropdown_item, null);
            TextView textView = view.findViewById(R.id.text1);
            textView.setText(subReasons.get(position).getReasonName());
            return view;
        }

    }

}
