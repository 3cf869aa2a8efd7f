/*
 * Feeds a Spinner from a list of contacts and shows each contact's name in black text. The closed
 * spinner and the first dropdown entry use spinner_list_item, and the other dropdown entries use
 * spinner_list_dropdown_item. Item ids come from each contact's own id rather than from its
 * position.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.realmDB.tables.ContactsRealm;

import java.util.List;

public class ChooseContactSpinnerAdapter extends BaseAdapter {
    Context mContext;
    List<ContactsRealm> contacts;

    public ChooseContactSpinnerAdapter(Context mContext, List<ContactsRealm> contacts) {
        this.mContext = mContext;
        this.contacts = contacts;
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public ContactsRealm getItem(int i) {
        return contacts.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the contact's id, so a caller reading the selected item id gets a contact id,
        // not an index.
        return contacts.get(i).getContactId();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call, and the recycled view argument is never reused.
        final View v = LayoutInflater.from(mContext).inflate(R.layout.spinner_list_item, null);
        final TextView textView = (TextView) v.findViewById(R.id.text1);
        textView.getHintTextColors();
        textView.setTextColor(mContext.getResources().getColor(R.color.black));
        textView.setText(contacts.get(i).getName());
        return v;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view;
        // Position 0 is drawn with the closed-spinner layout, so the first entry looks the same in
        // the dropdown as in the collapsed spinner.
        if (position == 0) {
            view = getView(position, convertView, parent);
        } else {
            final View v = LayoutInflater.from(mContext).inflate(R.layout.spinner_list_dropdown_item,
                    null);
            final TextView textView = (TextView) v.findViewById(R.id.text1);
            textView.setTextColor(mContext.getResources().getColor(R.color.black));
            textView.setText(contacts.get(position).getName());
            view = v;
        }
        return view;
    }
}
