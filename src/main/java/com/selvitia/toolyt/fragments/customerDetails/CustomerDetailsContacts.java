/*
 * Shows a customer's contacts in a scrolling list, loads them page by page from the server, and
 * lets the user add one contact through a form dialog. onCreateView resets paging and requests
 * page 0. The scroll listener asks for the next page once the last row is on screen and fewer rows
 * are loaded than the server's total count. Each fetch adds to the contacts list shared with
 * LeadDetailsActivity, while a successful add replaces that list with the one the server returns
 * and rebuilds the adapter. Both requests show one progress dialog before the call and hide it in
 * their callbacks.
 */
package com.selvitia.toolyt.fragments.customerDetails;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.LeadDetailsActivity;
import com.selvitia.toolyt.adapters.CustomerContactsAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.StatusModel;
import com.selvitia.toolyt.models.LeadDetailsModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.ContactsRealm;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.utilities.Utils;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerDetailsContacts extends Fragment {

    RecyclerView contactsList;
    CustomerContactsAdapter contactsListAdapter;
    /**
     * This field keeps the list object that LeadDetailsActivity.contacts held when the fragment
     * was built, or the list set after an add. The clear and addAll calls below change that object
     * in place. Assigning a new list to LeadDetailsActivity.contacts elsewhere does not change this field.
     */
    List<ContactsRealm> contacts = LeadDetailsActivity.contacts;
    WrapContentLinearLayoutManager mLayoutManager;
    TextView noContacts;
    CardView addContactsLayout;
    Dialog mProgressDialog;
    /**
     * Zero-based page index sent as page_number; while it is 0 a fetch replaces the list and
     * builds a new adapter instead of appending.
     */
    int pageNo = 0;
    /**
     * Total number of contacts the server reports for the customer; the scroll listener stops
     * requesting pages once the loaded item count reaches it.
     */
    int totalCount = 0;
    /**
     * The lastItem value that last triggered a page request; -1 means none yet, so the next time
     * the list end is reached a request is sent.
     */
    int preLast = -1;

    /**
     * Takes no arguments; the customer id and the contacts list come from static fields on
     * LeadDetailsActivity.
     */
    public static CustomerDetailsContacts newInstance() {
        return new CustomerDetailsContacts();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leads_contacts, container, false);
        contactsList = (RecyclerView) view.findViewById(R.id.contacts_list);
        noContacts = (TextView) view.findViewById(R.id.no_contacts);
        addContactsLayout = (CardView) view.findViewById(R.id.add_more_contacts_layout);
        // Kept in a field because the scroll listener reads child count, item count and first
        // visible position from it.
        mLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        contactsList.setLayoutManager(mLayoutManager);
        addContactsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new dialog with empty fields, so nothing typed is kept after
                // it is dismissed.
                final Dialog dialog = new Dialog(getActivity(), R.style.OverlayTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                View view = LayoutInflater.from(getContext()).inflate(R.layout.contact_items_layout, null);
                dialog.setContentView(view);

                final EditText name = (EditText) view.findViewById(R.id.name);
                final EditText designation = (EditText) view.findViewById(R.id.designation);
                final EditText department = (EditText) view.findViewById(R.id.department);
                final EditText email = (EditText) view.findViewById(R.id.email);
                final EditText phone = (EditText) view.findViewById(R.id.phone);

                final LinearLayout layoutDismiss = (LinearLayout) view.findViewById(R.id.layoutDismiss);

                layoutDismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                    }
                });
                ImageView close = (ImageView) view.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The close icon reuses the dismiss area's handler, so both close the
                        // dialog the same way.
                        layoutDismiss.performClick();
                    }
                });

                TextView addButton = (TextView) view.findViewById(R.id.add_button);
                addButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks run in order and only the first failure shows a toast, leaving
                        // the dialog open: a name is required, then at least one of email or
                        // phone, then each non-empty one must pass its Utils check. For example,
                        // name "A" with an empty email and phone "123" passes only if
                        // Utils.isValidPhone accepts "123".
                        if (name.getText().toString().isEmpty()) {
                            Toast.makeText(getContext(), getString(R.string.please_enter_name), Toast.LENGTH_LONG).show();
                        } else if (email.getText().toString().isEmpty() && phone.getText().toString().isEmpty()) {
                            Toast.makeText(getContext(), getString(R.string.please_enter_email_phone), Toast.LENGTH_LONG).show();
                        } else if (!email.getText().toString().isEmpty() && !Utils.isValidEmail(email.getText().toString())) {
                            Toast.makeText(getContext(), getString(R.string.enter_valid_email), Toast.LENGTH_LONG).show();
                        } else if (!phone.getText().toString().isEmpty() && !Utils.isValidPhone(phone.getText().toString())) {
                            Toast.makeText(getContext(), getString(R.string.enter_valid_phone), Toast.LENGTH_LONG).show();
                        } else {
                            ContactsRealm contactsRealm = new ContactsRealm();
                            contactsRealm.setName(name.getText().toString());
                            contactsRealm.setDesignation(designation.getText().toString());
                            contactsRealm.setDepartment(department.getText().toString());
                            contactsRealm.setEmail(email.getText().toString());
                            contactsRealm.setPhone(phone.getText().toString());
                            addContact(contactsRealm);
                            // The dialog closes as soon as the request is queued, not when the
                            // server replies, so a failed add does not reopen the form.
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
            }
        });
        contactsList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();

                // lastItem is one past the last visible position, so it equals the item count when
                // the final row is on screen. Example: first visible position 7 with 3 children
                // and 10 items gives 10, so the end is reached.
                int lastItem = firstVisibleItemPosition + visibleItemCount;
                if (lastItem == totalItemCount) {
                    if (contactsListAdapter == null) {
                        return;
                    }
                    if (contactsListAdapter.getItemCount() == 0) {
                        return;
                    }
                    if (contacts.size() == 0) {
                        return;
                    }

                    if (preLast != lastItem) { //to avoid multiple calls for last item
                        // Example: after preLast becomes 10, later scroll events at the same end
                        // are skipped until more rows load and lastItem changes (say to 20), or
                        // until a failed fetch resets preLast to -1.
                        preLast = lastItem;

                        // Example with totalCount 25: at 10 loaded items page 1 is requested, at
                        // 20 page 2 is requested, and at 25 no further page is requested.
                        if (totalItemCount < totalCount) {
                            pageNo = pageNo + 1;
                            getContactDetails();

                        }

                    }
                }
            }
        });
        // Resetting here makes each new view start from the first page, which clears the shared
        // list, even if the fields still hold values from an earlier view.
        preLast = -1;
        pageNo = 0;
        getContactDetails();

        return view;
    }

    public void showProgressDialog() {
        // Any exception while creating or showing the dialog is printed and ignored, so the
        // request that follows is still sent.
        try {

            // The dialog is created lazily and reused while it is showing; hideProgressDialog sets
            // the field to null so the next show builds a new one. Overlapping requests share this
            // one dialog, so the first reply to arrive hides it.
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(getActivity());
            }
            mProgressDialog.show();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // Clears the not-touchable flag on the activity window so it takes touches again;
                // this runs whether or not the dialog was still showing.
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends one contact as index 0 of array-style form fields for the customer in
     * LeadDetailsActivity.id. When the reply has status 1, the server's returned list replaces
     * both the shared static list and this fragment's field.
     */
    private void addContact(ContactsRealm contactsRealm) {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("_token", "");
        params.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        params.put("contact_names[0]", contactsRealm.getName());
        params.put("contact_designations[0]", contactsRealm.getDesignation());
        params.put("contact_departments[0]", contactsRealm.getDepartment());
        params.put("contact_emails[0]", contactsRealm.getEmail());
        params.put("contact_phones[0]", contactsRealm.getPhone());
        RestClient.getInstance(getActivity()).addContact(params).enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                hideProgressDialog();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        // The static and the field are set together so later page fetches append
                        // to the same list object the new adapter shows; the shared isDigestUpdate
                        // flag is also set.
                        LeadDetailsActivity.contacts = response.body().getContacts();
                        contacts = LeadDetailsActivity.contacts;
                        LeadDetailsActivity.isDigestUpdate = true;
                        // If the returned list is empty, the current views are left as they are.
                        if (contacts.size() > 0) {
                            noContacts.setVisibility(View.GONE);
                            contactsList.setVisibility(View.VISIBLE);
                            contactsListAdapter = new CustomerContactsAdapter(getActivity(), contacts, false);
                            contactsList.setAdapter(contactsListAdapter);
                        }
                        if (getContext() != null) {
                            // The server's message is shown whether or not the add succeeded; the
                            // getContext check skips the toast once the fragment is no longer
                            // attached.
                            Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                        }

                    } else {
                        if (getContext() != null) {
                            Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                }


            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                hideProgressDialog();
                if (getContext() != null) {
                    Toast.makeText(getContext(), String.valueOf(t.getMessage()), Toast.LENGTH_LONG).show();
                }

            }
        });


    }

    /**
     * Requests page pageNo of the current customer's contacts, along with the company and user ids
     * from RealmController. Page 0 clears the list and builds a new adapter; later pages are
     * appended and the existing adapter is notified.
     */
    private void getContactDetails() {
        showProgressDialog();

        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        params.put("user_id", RealmController.getUserId());
        params.put("page_number", String.valueOf(pageNo));

        RestClient.getInstance(getContext()).customerContacts(params).enqueue(new Callback<LeadDetailsModel>() {
            @Override
            public void onResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        if (response.body().getCustomerContacts() != null) {
                            if (pageNo == 0 ){
                                // Clearing before addAll lets page 0 replace old rows, including
                                // rows left from an earlier view or an earlier add.
                                contacts.clear();
                            }
                            contacts.addAll(response.body().getCustomerContacts());
                            // Updated on every page so the scroll listener compares against the
                            // latest count from the server.
                            totalCount = response.body().getTotalCount();
                            if (contacts != null) {
                                if (contacts.size() > 0) {
                                    noContacts.setVisibility(View.GONE);
                                    contactsList.setVisibility(View.VISIBLE);
                                    // Later pages only notify the existing adapter, because it
                                    // already holds this same list object and sees the appended
                                    // rows.
                                    if (pageNo <= 0) {
                                        contactsListAdapter = new CustomerContactsAdapter(getActivity(), contacts, false);
                                        contactsList.setAdapter(contactsListAdapter);
                                    }else {
                                        if (contactsListAdapter != null) {
                                            contactsListAdapter.notifyDataSetChanged();
                                        }
                                    }

                                }else {
                                    // The no-contacts text is shown when the list is still empty
                                    // after this page is applied.
                                    noContacts.setVisibility(View.VISIBLE);
                                    contactsList.setVisibility(View.GONE);
                                }
                            } else {
                                noContacts.setVisibility(View.VISIBLE);
                                contactsList.setVisibility(View.GONE);
                            }
                        }
                    }

                } else if (pageNo > 0) {
                    // When the HTTP status is not successful, the page index is moved back and
                    // preLast is reset, so scrolling to the end again retries the same page; page
                    // 0 is never moved below zero.
                    pageNo--;
                    preLast = -1;
                }
                hideProgressDialog();

            }

            @Override
            public void onFailure(Call<LeadDetailsModel> call, Throwable t) {
                // A network failure rolls back the page the same way, so the next scroll to the
                // end asks for that page again.
                if (pageNo > 0) {
                    pageNo--;
                    preLast = -1;
                }
                hideProgressDialog();

            }
        });

    }
}
