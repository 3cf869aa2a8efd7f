/*
 * Shows contact rows and handles their edit and delete actions. Each row's buttons capture the
 * contact object. editContact and confirmDelete then either change the list at once through
 * replace and remove, or, for saved contacts, call sendEdit or sendDelete and make the same change
 * only when the server answers status 1. The contacts list is the caller's own object and is
 * changed in place, so the caller sees every edit and removal.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.StatusModel;
import com.selvitia.toolyt.realmDB.tables.ContactsRealm;
import com.selvitia.toolyt.utilities.Utils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Contact people of a lead or customer, with edit and delete on each row. Saved contacts
 * (isAdding false) are changed on the server and the row follows on status 1; contacts still
 * being added with their record are changed in the list only.
 */
public class CustomerContactsAdapter extends RecyclerView.Adapter<CustomerContactsAdapter.ContactViewHolder> {

    Activity mContext;
    List<ContactsRealm> contacts;
    /**
     * True when the contacts are not on the server yet, so edits and deletes only change the list.
     */
    boolean isAdding;

    public CustomerContactsAdapter(Activity context, List<ContactsRealm> contacts, boolean isAdding) {
        this.mContext = context;
        this.contacts = contacts;
        this.isAdding = isAdding;
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.customer_contact_item, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        // The listeners capture the contact, not the position. A later edit or removal therefore
        // finds the right row through indexOf even after other rows have shifted.
        final ContactsRealm contact = contacts.get(position);
        holder.name.setText(contact.getName());
        // Empty fields are hidden, and VISIBLE is set again because a recycled row may be GONE.
        showText(holder.designation, contact.getDesignation());
        showText(holder.department, contact.getDepartment());
        showText(holder.email, contact.getEmail());
        showText(holder.phone, contact.getPhone());
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editContact(contact);
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDelete(contact);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Each row id is its contact id, so the id follows the contact rather than its position.
        return contacts.get(position).getContactId();
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    /**
     * For example, a contact with a null designation and phone "555" hides the designation view
     * and shows "555" in the phone view.
     */
    private void showText(TextView view, String text) {
        if (text == null || text.isEmpty()) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }

    /**
     * Prefilled edit dialog. Name is required, and at least one of email or phone; each one given
     * must pass its format check.
     */
    private void editContact(final ContactsRealm contact) {
        // A fresh dialog is built on each tap; nothing from an earlier edit is reused.
        final Dialog dialog = new Dialog(mContext, R.style.OverlayTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.contact_items_layout, null);
        dialog.setContentView(popupView);
        final EditText name = popupView.findViewById(R.id.name);
        final EditText designation = popupView.findViewById(R.id.designation);
        final EditText department = popupView.findViewById(R.id.department);
        final EditText email = popupView.findViewById(R.id.email);
        final EditText phone = popupView.findViewById(R.id.phone);
        TextView title = popupView.findViewById(R.id.text1);
        TextView add = popupView.findViewById(R.id.add_button);
        ImageView close = popupView.findViewById(R.id.close);
        // Tapping the layoutDismiss area or the close icon dismisses without saving.
        popupView.findViewById(R.id.layoutDismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        name.setText(contact.getName());
        designation.setText(contact.getDesignation());
        department.setText(contact.getDepartment());
        email.setText(contact.getEmail());
        phone.setText(contact.getPhone());
        title.setText(mContext.getString(R.string.edit_contact));
        add.setText(mContext.getString(R.string.submit));
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Name, email and phone are trimmed before the checks; designation and department
                // are saved as typed.
                String newName = name.getText().toString().trim();
                String newEmail = email.getText().toString().trim();
                String newPhone = phone.getText().toString().trim();
                // The checks run in order, and the first failure shows its toast and keeps the
                // dialog open. Name "Ann" with empty email and phone stops at
                // please_enter_email_phone. Email "x" with any phone stops at the email format
                // check.
                if (newName.isEmpty()) {
                    Toast.makeText(mContext, mContext.getString(R.string.please_enter_name), Toast.LENGTH_LONG).show();
                } else if (newEmail.isEmpty() && newPhone.isEmpty()) {
                    Toast.makeText(mContext, mContext.getString(R.string.please_enter_email_phone), Toast.LENGTH_LONG).show();
                } else if (!newEmail.isEmpty() && !Utils.isValidEmail(newEmail)) {
                    Toast.makeText(mContext, mContext.getString(R.string.enter_valid_email), Toast.LENGTH_LONG).show();
                } else if (!newPhone.isEmpty() && !Utils.isValidPhone(newPhone)) {
                    Toast.makeText(mContext, mContext.getString(R.string.enter_valid_phone), Toast.LENGTH_LONG).show();
                } else {
                    // A new object with the same contact and customer ids is built, so the shown
                    // contact is untouched until the change is accepted.
                    ContactsRealm edited = new ContactsRealm();
                    edited.setContactId(contact.getContactId());
                    edited.setCustomerId(contact.getCustomerId());
                    edited.setName(newName);
                    edited.setDesignation(designation.getText().toString());
                    edited.setDepartment(department.getText().toString());
                    edited.setEmail(newEmail);
                    edited.setPhone(newPhone);
                    // The dialog closes before the server answers; a rejected edit only shows a
                    // toast and is not reopened.
                    dialog.dismiss();
                    // Contacts still being added only change the list; saved ones go to the server
                    // first.
                    if (isAdding) {
                        replace(contact, edited);
                    } else {
                        sendEdit(contact, edited);
                    }
                }
            }
        });
        dialog.show();
    }

    private void sendEdit(final ContactsRealm contact, final ContactsRealm edited) {
        Map<String, String> map = new HashMap<>();
        map.put("_token", "");
        map.put("contact_id", String.valueOf(edited.getContactId()));
        map.put("customer_id", String.valueOf(edited.getCustomerId()));
        map.put("contact_name", edited.getName());
        map.put("contact_designation", edited.getDesignation());
        map.put("contact_department", edited.getDepartment());
        map.put("contact_email", edited.getEmail());
        map.put("contact_phone", edited.getPhone());
        RestClient.getInstance(mContext).editContact(map).enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                // The row is replaced only on status 1, but the server's message is shown for any
                // status. A non-successful HTTP response shows nothing.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus() == 1) {
                        replace(contact, edited);
                    }
                    Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                // A network failure leaves the row unchanged and asks the user to try again.
                Toast.makeText(mContext, mContext.getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The No button passes a null listener, so it only closes the dialog.
     */
    private void confirmDelete(final ContactsRealm contact) {
        new AlertDialog.Builder(mContext)
                .setMessage(mContext.getString(R.string.do_you_want_to_delete_contact))
                .setPositiveButton(mContext.getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (isAdding) {
                            remove(contact);
                        } else {
                            sendDelete(contact);
                        }
                    }
                })
                .setNegativeButton(mContext.getString(R.string.no), null)
                .show();
    }

    private void sendDelete(final ContactsRealm contact) {
        Map<String, String> map = new HashMap<>();
        map.put("_token", "");
        map.put("contact_id", String.valueOf(contact.getContactId()));
        map.put("customer_id", String.valueOf(contact.getCustomerId()));
        RestClient.getInstance(mContext).deleteContact(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        // The delete reply is read as raw JSON. A read or parse error is logged
                        // and the row stays.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // Only status 1 removes the row; the message is shown for any status.
                        if (jsonObject.optInt("status") == 1) {
                            remove(contact);
                        }
                        Toast.makeText(mContext, jsonObject.optString("message"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure the row stays in place and a retry prompt is shown.
                Toast.makeText(mContext, mContext.getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void replace(ContactsRealm contact, ContactsRealm edited) {
        // indexOf matches by equals. If the contact is no longer in the list, nothing changes. For
        // example, editing the third row sets index 2 and refreshes only that row.
        int index = contacts.indexOf(contact);
        if (index >= 0) {
            contacts.set(index, edited);
            notifyItemChanged(index);
        }
    }

    private void remove(ContactsRealm contact) {
        // notifyItemRemoved lets the later rows slide up. Their buttons still hold their own
        // contacts, so they keep acting on the right ones.
        int index = contacts.indexOf(contact);
        if (index >= 0) {
            contacts.remove(index);
            notifyItemRemoved(index);
        }
    }

    /**
     * Looks each view up once per holder, so binding only sets text, visibility and listeners.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView designation;
        TextView department;
        TextView email;
        TextView phone;
        ImageView edit;
        ImageView delete;

        public ContactViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            designation = itemView.findViewById(R.id.designation);
            department = itemView.findViewById(R.id.department);
            email = itemView.findViewById(R.id.email);
            phone = itemView.findViewById(R.id.phone);
            edit = itemView.findViewById(R.id.edit);
            delete = itemView.findViewById(R.id.delete);
        }
    }
}
