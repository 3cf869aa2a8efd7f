/*
 * Feeds user names to a popup list, reusing recycled rows and showing each name in the row's hint
 * color.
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

import java.util.List;

public class UsersPopupListAdapter extends BaseAdapter {
    LayoutInflater inflater;
    Context context;
    List<MyUsersRealm> data;


    public UsersPopupListAdapter(Context context, List<MyUsersRealm> data) {
        // Only a non-null context sets the inflater, and getView needs it whenever no recycled row
        // is passed in.
        if (context != null) {
            this.inflater = LayoutInflater.from(context);
            this.context = context;
        }
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public MyUsersRealm getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return data.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.simple_list_item, parent, false);
        }
        // The cast requires the root of simple_list_item to be a TextView.
        TextView tv = (TextView) convertView;
        tv.setTextColor(tv.getHintTextColors());
        try {
            // Concatenating with an empty string turns a null name into the text "null". Any
            // exception here is only logged, which leaves a recycled row showing its previous
            // name.
            tv.setText("" + data.get(position).getUserName());
        } catch (Exception e) {
            e.printStackTrace();
        }


        return convertView;
    }
}
