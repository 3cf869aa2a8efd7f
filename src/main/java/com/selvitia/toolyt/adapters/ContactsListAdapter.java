/*
 * Displays editable contact cards for a list of ContactsRealm and hides any department,
 * designation, email or phone line that is empty. The edit and delete icons on each card act on
 * the shared static list BaseActivity.contacts, indexed by row position, and then call
 * notifyDataSetChanged. Edit opens a full-screen dialog that validates the form and replaces the
 * entry at that index with a new ContactsRealm that keeps the original contact and customer ids.
 * Rows stay consistent only when this adapter's list and BaseActivity.contacts hold the same items
 * in the same order.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.BaseActivity;
import com.selvitia.toolyt.realmDB.tables.ContactsRealm;
import com.selvitia.toolyt.utilities.Utils;

import java.util.List;

public class ContactsListAdapter extends BaseAdapter {
    Activity mContext;
    List<ContactsRealm> contacts;
    boolean isAdding;

    public ContactsListAdapter(Activity mContext, List<ContactsRealm> contacts, boolean isAdding) {
        this.mContext = mContext;
        this.contacts = contacts;
        this.isAdding = isAdding;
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

        ContactsRealm realm = contacts.get(position);
        // A recycled row is reused, so every text, listener and visibility below is set again on
        // each call; otherwise the previous contact's values would remain.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.contacts_list_item, null);
        }
        TextView name       = (TextView) view.findViewById(R.id.name);
        TextView designation =(TextView) view.findViewById(R.id.designation);
        TextView department = (TextView) view.findViewById(R.id.department);
        TextView email = (TextView) view.findViewById(R.id.email);
        TextView phone = (TextView) view.findViewById(R.id.phone);
        ImageView delete = (ImageView) view.findViewById(R.id.delete);
        ImageView edit = (ImageView) view.findViewById(R.id.edit);

        // The listener captures the position the row was last bound to, and it is replaced on
        // every getView, so the index follows the row.
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Edit opens only when the shared list is non-empty. The contact shown in the
                // dialog comes from this adapter's list, while saving replaces the entry at the
                // same index in BaseActivity.contacts.
                if (BaseActivity.contacts!=null && BaseActivity.contacts.size()>0) {
                    editContact(contacts.get(position),position);
                }
                notifyDataSetChanged();
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes by position from the shared list. Later entries then shift down one
                // place, so the list is re-bound and each row picks up its new index.
                if (BaseActivity.contacts!=null && BaseActivity.contacts.size()>0) {
                    BaseActivity.contacts.remove(position);
                }
                notifyDataSetChanged();
            }
        });

        name.setText(String.format("%s",realm.getName()));
        department.setText(realm.getDepartment());
        designation.setText(realm.getDesignation());
        email.setText(realm.getEmail());
        phone.setText(realm.getPhone());

        // Each optional line is hidden when empty and shown otherwise. Both branches are needed
        // because a recycled row may carry the previous contact's visibility. These getters must
        // return non-null strings, since isEmpty is called on them directly.
        if (realm.getDepartment().isEmpty()) department.setVisibility(View.GONE);
        else department.setVisibility(View.VISIBLE);
        if (realm.getDesignation().isEmpty()) designation.setVisibility(View.GONE);
        else designation.setVisibility(View.VISIBLE);
        if (realm.getEmail().isEmpty()) email.setVisibility(View.GONE);
        else email.setVisibility(View.VISIBLE);
        if (realm.getPhone().isEmpty()) phone.setVisibility(View.GONE);
        else phone.setVisibility(View.VISIBLE);
        return view;
    }


    /**
     * Opens a full-screen dialog prefilled with the contact's fields; submitting valid input
     * writes a replacement contact into BaseActivity.contacts at index. Tapping the layoutDismiss
     * area or the close icon dismisses it.
     */
    public void editContact(ContactsRealm contact,int index){
        final Dialog dialog = new Dialog(mContext, R.style.OverlayTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        final View popupView = LayoutInflater.from(mContext).inflate(R.layout.contact_items_layout, null);
        dialog.setContentView(popupView);

        final LinearLayout layoutDismiss = (LinearLayout) popupView.findViewById(R.id.layoutDismiss);
        layoutDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ImageView close = (ImageView) popupView.findViewById(R.id.close);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutDismiss.performClick();
            }
        });

        // These lookups go through the dialog and find the fields only because setContentView has
        // already attached popupView.
        final TextView add = (TextView) dialog.findViewById(R.id.add_button);
        final TextView title = (TextView) dialog.findViewById(R.id.text1);
        final EditText name = (EditText) dialog.findViewById(R.id.name);
        final EditText designation = (EditText) dialog.findViewById(R.id.designation);
        final EditText department = (EditText) dialog.findViewById(R.id.department);
        final EditText email = (EditText) dialog.findViewById(R.id.email);
        final EditText phone = (EditText) dialog.findViewById(R.id.phone);

        name.setText(contact.getName());
        designation.setText(contact.getDesignation());
        department.setText(contact.getDepartment());
        email.setText(contact.getEmail());
        phone.setText(contact.getPhone());

        add.setText(mContext.getString(R.string.submit));
        title.setText(mContext.getString(R.string.edit_contact));


        add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Checks run in order and stop at the first failure, which shows a single
                        // toast: name, then email present, then email format, then phone present,
                        // then phone format. An empty email and a badly formed one give the same
                        // message, and the two phone cases also share one message. For example, a
                        // blank name together with a bad email reports only the name.
                        if ((name.getText().toString().trim()).isEmpty()) {
                            Toast.makeText(mContext, mContext.getString(R.string.please_enter_name), Toast.LENGTH_LONG).show();
                        }
                        else if (email.getText().toString().trim().isEmpty()){
                            Toast.makeText(mContext, mContext.getString(R.string.enter_valid_email),Toast.LENGTH_LONG).show();
                        }
                        else if (!email.getText().toString().trim().isEmpty() && !Utils.isValidEmail(email.getText().toString() )){
                            Toast.makeText(mContext, mContext.getString(R.string.enter_valid_email), Toast.LENGTH_LONG).show();
                        }
                        else if (phone.getText().toString().trim().isEmpty()){
                            Toast.makeText(mContext, mContext.getString(R.string.enter_valid_phone), Toast.LENGTH_LONG).show();
                        }
                        else if (!phone.getText().toString().trim().isEmpty() && !Utils.isValidPhone(phone.getText().toString())) {
                            Toast.makeText(mContext, mContext.getString(R.string.enter_valid_phone), Toast.LENGTH_LONG).show();
                        }
                        else {
                            // A new object is built rather than changing contact. Only the name is
                            // trimmed; the other fields are stored as typed. Copying the contact
                            // and customer ids keeps the original identity.
                            ContactsRealm cont = new ContactsRealm();
                            cont.setName(name.getText().toString().trim());
                            cont.setDesignation(designation.getText().toString());
                            cont.setDepartment(department.getText().toString());
                            cont.setEmail(email.getText().toString());
                            cont.setPhone(phone.getText().toString());
                            cont.setContactId(contact.getContactId());
                            cont.setCustomerId(contact.getCustomerId());
                            dialog.dismiss();
                            // The entry is replaced before notifyDataSetChanged, so the redraw
                            // reads the edited values.
                            BaseActivity.contacts.set(index,cont);
                            notifyDataSetChanged();
                        }
                    }
                }

        );

        dialog.show();
    }
}
