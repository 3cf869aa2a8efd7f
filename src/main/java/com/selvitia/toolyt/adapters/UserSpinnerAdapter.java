/*
 * Supplies user names to a spinner: the selected name uses a white item layout and each dropdown
 * row uses the shared dropdown layout. Unlike UserBlackSpinnerAdapter, no entry is treated as a
 * placeholder.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;

import java.util.ArrayList;
import java.util.List;

public class UserSpinnerAdapter extends BaseAdapter {
    /**
     * Starts empty so that, if the constructor returns early for a null context, getCount reports
     * 0 and the spinner never asks for views that would need the missing inflater.
     */
    List<MyUsersRealm> mUsers = new ArrayList<>();
    Context mContext;
    LayoutInflater mInflater;

    public UserSpinnerAdapter(Context context, List<MyUsersRealm> mUsers) {
        if (context == null) {
            return;
        }
        this.mUsers = mUsers;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return mUsers.size();
    }

    @Override
    public MyUsersRealm getItem(int position) {
        return mUsers.get(position);
    }


    @Override
    public long getItemId(int position) {
        // get actual id.
        return mUsers.get(position).getId();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call, and the convertView argument is not reused.
        View v = mInflater.inflate(R.layout.spinner_list_item_white, null);
        TextView tv = v.findViewById(R.id.text1);
        tv.setText(mUsers.get(position).getUserName());
        return v;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {


        View v = mInflater.inflate(R.layout.spinner_list_dropdown_item, null);
        TextView tv = v.findViewById(R.id.text1);
        tv.setText(mUsers.get(position).getUserName());
        return v;
    }
}
