/*
 * Feeds customer names to a spinner. The first entry is drawn in the spinner's hint colour with "
 * *" appended, so a first name "Acme" shows as "Acme *".
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.apiResponseModels.TaskCustomers;

import java.util.List;

public class TaskCustomersSpinnerAdapter extends BaseAdapter {
    Context mContext;
    LayoutInflater mInflater;
    List<TaskCustomers> mUsers;


    public TaskCustomersSpinnerAdapter(Context mContext, List<TaskCustomers> mUsers) {
        this.mUsers = mUsers;
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mUsers.size();
    }

    @Override
    public TaskCustomers getItem(int i) {
        return mUsers.get(i);
    }

    @Override
    public long getItemId(int i) {
        return mUsers.get(i).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup view2) {
        // A new view is inflated on every call, and the recycled view argument is not used.
        View view1 = mInflater.inflate(R.layout.spinner_list_item, null);
        TextView textView = view1.findViewById(R.id.text1);
        // In the closed spinner every entry uses the hint colour, not only the first.
        textView.setTextColor(textView.getHintTextColors());
        textView.setText(mUsers.get(position).getCustomer_name());
        if (position == 0) {
            textView.setText(textView.getText() + " *");
        }

        return view1;
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        // In the open list, position 0 goes through getView, so it keeps the hint colour and the
        // asterisk. The other positions use the dropdown row layout with its default text colour.
        if (i != 0) {
            View view1 = mInflater.inflate(R.layout.spinner_list_dropdown_item, null);
            TextView textView = view1.findViewById(R.id.text1);
            textView.setText(mUsers.get(i).getCustomer_name());
            return view1;
        } else {
            return getView(i, view, viewGroup);
        }
    }
}
