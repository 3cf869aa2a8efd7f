/*
 * Feeds a spinner with stored users and shows each user's name. The closed spinner and its open
 * drop-down use different layouts, and both look up the name at the position through getItem. The
 * list is handed to ArrayAdapter and also kept in a field.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;

import java.util.List;

public class MyUsersAdapter extends ArrayAdapter<MyUsersRealm> {

    List<MyUsersRealm> myUsersList;
    Activity activity;

    public MyUsersAdapter(Activity activity, List<MyUsersRealm> myUsersList, int layoutId,
                          int textViewId) {
        // The super constructor receives the list, so getItem and the item count work on the same
        // list.
        super(activity, layoutId, textViewId, myUsersList);
        this.activity = activity;
        this.myUsersList = myUsersList;
        this.activity = activity;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {

        View row = view;
        // Drop-down rows reuse the view handed back by the spinner and inflate a new one only when
        // none is given.
        if (row == null) row = activity.getLayoutInflater()
                .inflate(R.layout.spinner_list_dropdown_item, parent, false);

        MyUsersRealm item = getItem(position);

        ((TextView) row.findViewById(R.id.text1)).setText(item.getUserName());
        return row;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        View rowView = null;
        // The closed spinner's view is inflated fresh on every call and does not reuse the
        // passed-in view.
        rowView = activity.getLayoutInflater().inflate(R.layout.spinner_list_item_white, null);

        MyUsersRealm item = getItem(position);

        ((TextView) rowView.findViewById(R.id.text1)).setText(item.getUserName());
        return rowView;
    }

}
