/*
 * Shows a customer's contacts in a paged list and lets the user add a contact through an overlay
 * dialog. The list it shows is the static LeadDetailsActivity.contacts, which this screen clears,
 * extends or replaces, so the other activity sees the changes. onCreate wires up the views and
 * loads page 0 through getContactDetails. A scroll listener then asks for the next page whenever
 * the last row comes into view and fewer rows are loaded than the server's totalCount. Every
 * request shows the shared progress dialog and hides it in its callback. Adding a contact posts it
 * and rebuilds the list from the contacts the server returns.
 */
package com.selvitia.toolyt.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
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

public class LeadDetailsContacts extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    RecyclerView contactsList;
    TextView noContacts;

    CardView addContactsLayout;

    Dialog mProgressDialog;
    WrapContentLinearLayoutManager mLayoutManager;

    /**
     * Starts as the same list object as LeadDetailsActivity.contacts, so clearing or extending it
     * here changes that shared list until one of the two fields is reassigned.
     */
    List<ContactsRealm> contacts = LeadDetailsActivity.contacts;
    /**
     * Zero-based page index sent as page_number; it is raised before a next-page request and
     * lowered again if that request fails.
     */
    int pageNo = 0;
    CustomerContactsAdapter contactsListAdapter;
    /**
     * Total rows the server reports for this customer; paging stops once the adapter holds this
     * many.
     */
    int totalCount = 0;
    /**
     * The lastInScreen value that last triggered a paging check, so repeated onScrolled calls at
     * the same bottom position do not request the same page twice; -1 means none yet.
     */
    int preLast = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead_contacts);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.contacts));
        }
        contactsList = findViewById(R.id.contacts_list);
        noContacts = findViewById(R.id.no_contacts);
        addContactsLayout = findViewById(R.id.add_more_contacts_layout);
        mLayoutManager = new WrapContentLinearLayoutManager(this);
        contactsList.setLayoutManager(mLayoutManager);
        addContactsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(LeadDetailsContacts.this, R.style.OverlayTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                View dialogView = LayoutInflater.from(LeadDetailsContacts.this).inflate(R.layout.contact_items_layout, null);
                dialog.setContentView(dialogView);
                final EditText name = dialogView.findViewById(R.id.name);
                final EditText designation = dialogView.findViewById(R.id.designation);
                final EditText department = dialogView.findViewById(R.id.department);
                final EditText email = dialogView.findViewById(R.id.email);
                final EditText phone = dialogView.findViewById(R.id.phone);
                final LinearLayout layoutDismiss = dialogView.findViewById(R.id.layoutDismiss);
                layoutDismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                ImageView closeImg = dialogView.findViewById(R.id.close);
                closeImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layoutDismiss.performClick();
                    }
                });
                TextView addButton = dialogView.findViewById(R.id.add_button);
                addButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks run in order and stop at the first failure: a name is required,
                        // then at least one of email or phone, then each one that was entered must
                        // pass its Utils check. For example, name "A", empty email and phone "12"
                        // skip the email-format branch and reach the phone check.
                        if (name.getText().toString().isEmpty()) {
                            Toast.makeText(LeadDetailsContacts.this, getString(R.string.please_enter_name), Toast.LENGTH_LONG).show();
                        } else if (email.getText().toString().isEmpty() && phone.getText().toString().isEmpty()) {
                            Toast.makeText(LeadDetailsContacts.this, getString(R.string.please_enter_email_phone), Toast.LENGTH_LONG).show();
                        } else if (!email.getText().toString().isEmpty() && !Utils.isValidEmail(email.getText().toString())) {
                            Toast.makeText(LeadDetailsContacts.this, getString(R.string.enter_valid_email), Toast.LENGTH_LONG).show();
                        } else if (!phone.getText().toString().isEmpty() && !Utils.isValidPhone(phone.getText().toString())) {
                            Toast.makeText(LeadDetailsContacts.this, getString(R.string.enter_valid_phone), Toast.LENGTH_LONG).show();
                        } else {
                            ContactsRealm contactRealm = new ContactsRealm();
                            contactRealm.setName(name.getText().toString());
                            contactRealm.setDesignation(designation.getText().toString());
                            contactRealm.setDepartment(department.getText().toString());
                            contactRealm.setEmail(email.getText().toString());
                            contactRealm.setPhone(phone.getText().toString());
                            // The dialog is closed right after the request is queued, before any
                            // reply arrives.
                            addContact(contactRealm);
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
                // Child count is the number of rows currently laid out, so first visible plus that
                // count equals the item count only when the last row is on screen.
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();


                int lastInScreen = firstVisibleItem + visibleItemCount;
                // Example: first visible 15, 5 rows laid out, 20 items gives 20 == 20, so the
                // bottom is reached. With totalCount 45, 20 < 45 raises pageNo and fetches.
                // Scrolling again at the same spot sees preLast already 20 and does nothing.
                if ((lastInScreen == totalItemCount)) {
                    // No paging before the first page has built an adapter with at least one row.
                    if (contactsListAdapter == null) {
                        return;
                    }
                    if (contactsListAdapter.getItemCount() == 0) {
                        return;
                    }
                    if (contacts.size() == 0) {
                        return;
                    }

                    if (preLast != lastInScreen) {
                        preLast = lastInScreen;
                        if (totalItemCount < totalCount) {
                            pageNo++;
                            getContactDetails();
                        }
                    }
                }
            }
        });
        // Cleared so the first bottom-of-list check after the first load is never skipped.
        preLast = -1;
        getContactDetails();
    }

    /**
     * Builds the dialog lazily through AppDialog.getProgress and reuses it while the field is set;
     * any exception is printed and ignored, so the request still goes out.
     */
    public void showProgressDialog() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(this);
            }
            mProgressDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Besides dismissing, it clears FLAG_NOT_TOUCHABLE on the window and drops the reference, so
     * the next showProgressDialog builds a new dialog.
     */
    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one contact using index 0 of the array-style field names, tied to the customer through
     * LeadDetailsActivity.id.
     */
    private void addContact(final ContactsRealm contactRealm) {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("_token", "");
        map.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        map.put("contact_names[0]", contactRealm.getName());
        map.put("contact_designations[0]", contactRealm.getDesignation());
        map.put("contact_departments[0]", contactRealm.getDepartment());
        map.put("contact_emails[0]", contactRealm.getEmail());
        map.put("contact_phones[0]", contactRealm.getPhone());
        RestClient.getInstance(this).addContact(map).enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                hideProgressDialog();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        // On status 1 the server's contact list replaces the shared list and this
                        // screen's field, so later pages extend that new list. The adapter is
                        // rebuilt only when that list is non-empty. pageNo and totalCount are left
                        // as they were.
                        LeadDetailsActivity.contacts = response.body().getContacts();
                        contacts = LeadDetailsActivity.contacts;
                        List<ContactsRealm> contactsRealms = LeadDetailsActivity.contacts;
                        if (contactsRealms.size() > 0) {
                            noContacts.setVisibility(View.GONE);
                            contactsList.setVisibility(View.VISIBLE);
                            contactsListAdapter = new CustomerContactsAdapter(LeadDetailsContacts.this, contactsRealms, false);
                            contactsList.setAdapter(contactsListAdapter);
                        }
                        // Both status branches show the server's message; only an unsuccessful
                        // HTTP response uses the generic string.
                        Toast.makeText(LeadDetailsContacts.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(LeadDetailsContacts.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(LeadDetailsContacts.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                // The entry dialog has already closed, so the user is told the contact was not
                // added.
                hideProgressDialog();
                Toast.makeText(LeadDetailsContacts.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Requests page pageNo for this customer, company and user, then merges the result into
     * contacts on the main thread through the Retrofit callback.
     */
    public void getContactDetails() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());
        map.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        map.put("user_id", RealmController.getUserId());
        map.put("page_number", String.valueOf(pageNo));
        RestClient.getInstance(this).customerContacts(map).enqueue(new Callback<LeadDetailsModel>() {
            @Override
            public void onResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        if (response.body().getCustomerContacts() != null) {
                            // Page 0 replaces what is loaded, which also empties
                            // LeadDetailsActivity.contacts while both fields point to the same
                            // list; later pages append.
                            if (pageNo == 0) {
                                contacts.clear();
                            }
                            contacts.addAll(response.body().getCustomerContacts());
                            // Updated on every page that returns contacts, so the paging limit
                            // follows the latest count from the server.
                            totalCount = response.body().getTotalCount();
                            if (contacts != null) {
                                if (contacts.size() > 0) {
                                    LeadDetailsActivity.contacts = contacts;
                                    // Marks the shared list as changed for LeadDetailsActivity
                                    // whenever a non-empty result is stored.
                                    LeadDetailsActivity.isDigestUpdate = true;
                                    noContacts.setVisibility(View.GONE);
                                    contactsList.setVisibility(View.VISIBLE);
                                    // Only the first page creates and attaches an adapter. Later
                                    // pages extended the list in place, so they only notify the
                                    // existing adapter.
                                    if (pageNo <= 0) {
                                        contactsListAdapter = new CustomerContactsAdapter(LeadDetailsContacts.this, contacts, false);
                                        contactsList.setAdapter(contactsListAdapter);
                                    } else {
                                        if (contactsListAdapter != null) {
                                            contactsListAdapter.notifyDataSetChanged();
                                        }
                                    }
                                } else {
                                    // An empty merged list swaps the list out for the no-contacts
                                    // message.
                                    noContacts.setVisibility(View.VISIBLE);
                                    contactsList.setVisibility(View.GONE);
                                }
                            } else {
                                noContacts.setVisibility(View.VISIBLE);
                                contactsList.setVisibility(View.GONE);
                            }

                        }

                    }
                }
                // Undoes the page step for an HTTP error or a status other than 1, and resets
                // preLast so the next scroll to the bottom can try the same page again. On page 0
                // there is nothing to undo. An error status reported on a successful HTTP response
                // shows no message.
                if (!response.isSuccessful() || response.body().getStatus() != 1) {
                    if (pageNo > 0) {
                        pageNo--;
                        preLast = -1;
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<LeadDetailsModel> call, Throwable t) {
                // A network failure gets the same rollback, so pageNo always names the last page
                // that loaded.
                if (pageNo > 0) {
                    pageNo--;
                    preLast = -1;
                }
                hideProgressDialog();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow goes through onBackPressed. The result of super is still returned
        // for every item.
        if (item.getItemId() == android.R.id.home) {

            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // finish is called after the default back handling; for an activity that handling already
        // finishes it, so the second call only repeats the request.
        super.onBackPressed();
        finish();
    }
}
