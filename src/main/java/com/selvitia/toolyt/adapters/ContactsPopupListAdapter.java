/*
 * Backs a popup that lists only the contacts reachable by the chosen channel. With isPhone set,
 * contacts without a phone number are dropped; otherwise contacts without an email are dropped.
 * The filtered copy is made once in the constructor, so later changes to the caller's list do not
 * appear. Rows reuse contacts_list_item as a read-only row, with edit, delete and department
 * hidden and only the contact line for the current mode shown.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.realmDB.tables.ContactsRealm;

import java.util.ArrayList;
import java.util.List;

public class ContactsPopupListAdapter extends BaseAdapter {
    Context mContext;
    private List<ContactsRealm> contacts;
    private boolean isPhone;

    public ContactsPopupListAdapter(Context mContext, List<ContactsRealm> contacts, boolean isPhone) {
        this.mContext = mContext;
        List<ContactsRealm> listToShow = new ArrayList<>();
        // Example: with isPhone true and phones "", "555" and "777", the popup has two rows and
        // leaves out the contact with the empty phone. Phone and email values must be non-null
        // because isEmpty is called on them.
        for (ContactsRealm contact:contacts){
            if (isPhone){
                if (!contact.getPhone().isEmpty()) listToShow.add(contact);
            }
            else {
                if (!contact.getEmail().isEmpty()) listToShow.add(contact);
            }
        }
        this.contacts = listToShow;
        this.isPhone = isPhone;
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
        return contacts.get(i).getContactId();
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        // Positions index the filtered list, so position 0 is the first contact that passed the
        // filter, not the first contact passed in.
        ContactsRealm realm = contacts.get(position);
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.contacts_list_item, null);
        }
        TextView name       = (TextView) view.findViewById(R.id.name);
        TextView designation =(TextView) view.findViewById(R.id.designation);
        TextView department = (TextView) view.findViewById(R.id.department);
        TextView email = (TextView) view.findViewById(R.id.email);
        TextView phone = (TextView) view.findViewById(R.id.phone);
        ImageView edit = (ImageView) view.findViewById(R.id.edit);
        ImageView delete = (ImageView) view.findViewById(R.id.delete);

        edit.setVisibility(View.GONE);
        delete.setVisibility(View.GONE);

        name.setText(String.format("%s",realm.getName()));
        // Department text is set here, but its line is hidden for every row below.
        department.setText(String.format(mContext.getString(R.string.department)+": %s",realm.getDepartment()));
        designation.setText(String.format("%s",realm.getDesignation()));
        email.setText(String.format(mContext.getString(R.string.email)+": %s",realm.getEmail()));
        phone.setText(String.format(mContext.getString(R.string.phone)+": %s",realm.getPhone()));

        // Department is always hidden and designation only when empty. Of email and phone, only
        // the line that matches the popup mode stays visible.
        department.setVisibility(View.GONE);
        if (realm.getDesignation().isEmpty()) designation.setVisibility(View.GONE);
        if (isPhone) email.setVisibility(View.GONE);
        else phone.setVisibility(View.GONE);
        return view;
    }
}
