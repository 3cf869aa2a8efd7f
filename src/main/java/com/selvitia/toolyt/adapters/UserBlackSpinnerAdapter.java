/*
 * Adapts a list of user records for a spinner: the closed spinner shows the selected user's name
 * in the text view's hint color, and the dropdown shows every name with a check mark except on the
 * first entry. Both views read names straight from the supplied list, which the adapter keeps by
 * reference, so the count and the rows follow that list's current contents.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;

import java.util.List;

public class UserBlackSpinnerAdapter extends BaseAdapter {
    List<MyUsersRealm> mUsers;
    Context mContext;
    LayoutInflater mInflater;

    public UserBlackSpinnerAdapter(Context context, List<MyUsersRealm> mUsers) {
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

        // Returns the record's own id rather than the position, so the spinner's selected item id
        // matches the stored user.
        return mUsers.get(position).getId();
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View v = mInflater.inflate(R.layout.spinner_list_item, null);

        TextView tv = v.findViewById(R.id.text1);
        tv.setText(mUsers.get(position).getUserName());
        // Reusing the hint colors makes the selected name look like placeholder text.
        tv.setTextColor(tv.getHintTextColors());

        return v;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (position == -1) {
            return getView(position, convertView, parent);
        }

        View v = mInflater.inflate(R.layout.spinner_list_dropdown_item, null);

        CheckedTextView tv = v.findViewById(R.id.text1);
        // The first entry acts as a placeholder and gets no check mark
        if (position == 0) {
            tv.setCheckMarkDrawable(null);
        } else {
            tv.setCheckMarkDrawable(R.drawable.spinner_check_mark);
        }

        tv.setText(mUsers.get(position).getUserName());
        return v;
    }

}
