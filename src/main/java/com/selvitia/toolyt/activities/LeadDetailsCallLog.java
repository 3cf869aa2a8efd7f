/*
 * Shows the paged call history of the current lead and lets the user add a new call entry through
 * a dialog. onCreate binds the views and requests page 0. A scroll listener asks for the next page
 * when the list end is visible and fewer rows are loaded than the server's total. getCalLogDetails
 * shares pageNo, isLoading, totalCount and callLogs with that listener: it clears the list for
 * page 0, appends for later pages, and steps pageNo back when a page cannot be used. The add
 * dialog checks call type, contact, date and duration, posts the entry, and on status 1 reloads
 * from page 0. The customer id and contact list are read from static fields of
 * LeadDetailsActivity.
 */
package com.selvitia.toolyt.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.CallLogAdapter;
import com.selvitia.toolyt.adapters.ChooseContactSpinnerAdapter;
import com.selvitia.toolyt.adapters.CustomStringAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.CallLogModel;
import com.selvitia.toolyt.models.LeadDetailsModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.ContactsRealm;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.ui.spinnerHint.SpinnerHintLayout1;
import com.selvitia.toolyt.utilities.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeadDetailsCallLog extends AppCompatActivity {
    /**
     * Created on the first non-empty page-0 response; until then the scroll listener treats null
     * as nothing loaded and does not page.
     */
    CallLogAdapter callLogAdapter;
    @BindView(R.id.forms_list)
    ListView formsList;
    @BindView(R.id.no_forms)
    TextView noForms;
    @BindView(R.id.add_new_form_layout)
    CardView addFormsLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Backing list handed to callLogAdapter; later pages are appended to this same instance, so
     * notifyDataSetChanged is enough to show them.
     */
    List<CallLogModel> callLogs = new ArrayList<>();
    Dialog mProgressDialog;
    /**
     * pageNo is the page last requested and totalCount the server's total row count. dataType is
     * the call-type spinner position minus one, so -1 means the hint row. category is sent as 1
     * with each new entry.
     */
    int pageNo = 0, totalCount = 0, preLast = -1, category = 1, dataType = -1;
    /**
     * True while a page request is in flight, so the scroll listener does not queue a second one
     * for the same end of list.
     */
    private boolean isLoading;
    public static boolean isUpdated;
    /**
     * Zero means no contact chosen; the add button refuses to send while it is zero.
     */
    long contactId = 0;
    String selectedPhone = "";
    /**
     * Holds the static list itself, not a copy, so the placeholder inserted in the add dialog also
     * appears in LeadDetailsActivity.contacts.
     */
    private List<ContactsRealm> customerContacts = LeadDetailsActivity.contacts;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lead_calllog);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.call_log));
        }

        // Starts from an empty list; getCalLogDetails fills it beginning with page 0.
        callLogs = new ArrayList<>();
        getCalLogDetails();

        formsList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // True on every scroll callback while the last row is visible, e.g. first 5 +
                // visible 5 == total 10, so the guards below must stop repeated requests.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {

                    if (callLogAdapter == null) {
                        return;
                    }

                    // An empty adapter means page 0 returned no rows, so there is nothing to page
                    // past.
                    if (callLogAdapter.getCount() <= 0) {
                        return;
                    }
                    // Asks for the next page only when none is pending and fewer rows are shown
                    // than totalCount; e.g. 20 loaded of 45 moves pageNo from 0 to 1 and fetches
                    // again.
                    if (!isLoading && callLogAdapter.getCount() < totalCount) {
                        pageNo = pageNo + 1;
                        getCalLogDetails();
                    }
                }
            }
        });

        addFormsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Dialog dialog = new Dialog(LeadDetailsCallLog.this, R.style.OverlayTheme);
                dialog.setTitle(null);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                View mView = LayoutInflater.from(LeadDetailsCallLog.this).inflate(R.layout.add_call_log_layout, null);
                dialog.setContentView(mView);


                final LinearLayout layoutDismiss = (LinearLayout) mView.findViewById(R.id.layoutDismiss);
                layoutDismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                ImageView close = (ImageView) mView.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View ignored) {
                        // Delegates to the dismiss layout's handler so both controls close the
                        // dialog the same way.
                        layoutDismiss.performClick();
                    }
                });

                final RadioGroup likeGroup = (RadioGroup) mView.findViewById(R.id.like_group);
                final TextView addButton = (TextView) mView.findViewById(R.id.add_button);
                final EditText comment = (EditText) mView.findViewById(R.id.comment);
                final EditText durationE = (EditText) mView.findViewById(R.id.duration);
                final SpinnerHintLayout1 layout1 = (SpinnerHintLayout1) mView.findViewById(R.id.data_type_hint);
                final SpinnerHintLayout1 layout2 = (SpinnerHintLayout1) mView.findViewById(R.id.choose_contacts_hint);
                final Spinner spinner = (Spinner) mView.findViewById(R.id.data_type);
                final Spinner spinner1 = (Spinner) mView.findViewById(R.id.choose_contact);

                final TextView date = (TextView) mView.findViewById(R.id.date);
                date.setVisibility(View.VISIBLE);


                date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The picker fills this TextView. The add button only checks that its text
                        // is non-empty and sends Config.SELECTED_DATE_TIME rather than the text.
                        Config.showDateTimePicker(LeadDetailsCallLog.this, (TextView) view, null, 0, Calendar.getInstance().getTimeInMillis());
                    }
                });

                // Index 0 is a prompt entry. The listener subtracts one, so prompt gives -1,
                // incoming 0 and outgoing 1.
                String[] dataTypes = new String[]{LeadDetailsCallLog.this.getString(R.string.choose_call_type), LeadDetailsCallLog.this.getString(R.string.incoming), LeadDetailsCallLog.this.getString(R.string.outgoing)};
                layout1.setHint(LeadDetailsCallLog.this.getString(R.string.call_type));
                spinner.setAdapter(new CustomStringAdapter(LeadDetailsCallLog.this, dataTypes, true));
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        dataType = i - 1;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                spinner.setVisibility(View.VISIBLE);

                // Without any contacts the contact spinner gets no adapter and contactId keeps its
                // previous value.
                if (customerContacts != null && customerContacts.size() > 0) {
                    layout2.setHint(LeadDetailsCallLog.this.getString(R.string.select_contact));

                    // Adds a placeholder with contact id 0 at the top unless the first row already
                    // has id 0, so reopening the dialog does not insert a second one. Choosing it
                    // sets contactId to 0, which the add button rejects.
                    if (customerContacts.get(0).getContactId() != 0) {
                        ContactsRealm contactsRealm = new ContactsRealm();
                        contactsRealm.setName(LeadDetailsCallLog.this.getString(R.string.choose_contact));
                        contactsRealm.setContactId(0);
                        contactsRealm.setPhone(String.valueOf(0));
                        contactsRealm.setDepartment("");
                        contactsRealm.setDesignation("");
                        contactsRealm.setEmail("");
                        customerContacts.add(0, contactsRealm);
                    }

                    final ChooseContactSpinnerAdapter contactSpinnerAdapter = new ChooseContactSpinnerAdapter(LeadDetailsCallLog.this, customerContacts);
                    spinner1.setAdapter(contactSpinnerAdapter);
                    spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                            // Stores both the id and the phone of the chosen row; the phone is
                            // sent as the number field.
                            contactId = contactSpinnerAdapter.getItem(i).getContactId();
                            selectedPhone = contactSpinnerAdapter.getItem(i).getPhone();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                    spinner1.setVisibility(View.VISIBLE);
                }


                addButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The customer id comes from the static id on LeadDetailsActivity.
                        // parseInt throws if the stored user id is not numeric.
                        long customerId = LeadDetailsActivity.id;
                        int userId = Integer.parseInt(RealmController.getUserId());
                        String durationStr = durationE.getText().toString();
                        int data_type = dataType;

                        // Maps the radio choice to a satisfaction code: like gives 0, unlike 1,
                        // and anything else, including no choice, 2.
                        int satisfaction = likeGroup.getCheckedRadioButtonId() == R.id.like_button ? 0
                                : likeGroup.getCheckedRadioButtonId() == R.id.unlike_button ? 1 : 2;
                        String commentStr = comment.getText().toString();

                        // Checks run in this order and only the first failing one is shown; the
                        // request is built only when all four pass.
                        if (dataType == -1) {
                            Toast.makeText(LeadDetailsCallLog.this, LeadDetailsCallLog.this.getString(R.string.please_select_call_type), Toast.LENGTH_LONG).show();
                        } else if (contactId == 0) {
                            Toast.makeText(LeadDetailsCallLog.this, LeadDetailsCallLog.this.getString(R.string.please_select_contact), Toast.LENGTH_LONG).show();
                        } else if (date.getText().toString().isEmpty()) {
                            Toast.makeText(LeadDetailsCallLog.this, LeadDetailsCallLog.this.getString(R.string.please_select_date_time), Toast.LENGTH_LONG).show();
                        } else if (durationStr.isEmpty()) {
                            Toast.makeText(LeadDetailsCallLog.this, LeadDetailsCallLog.this.getString(R.string.enter_duration_of_call), Toast.LENGTH_LONG).show();
                        } else {
                            // The progress dialog stays up until the response or failure callback
                            // hides it.
                            showProgressDialog();
                            Map<String, String> data = new HashMap<>();
                            data.put("customer_id", String.valueOf(customerId));
                            data.put("user_id", String.valueOf(userId));
                            data.put("contact_id", String.valueOf(contactId));
                            data.put("number", String.valueOf(selectedPhone));
                            data.put("category", String.valueOf(category));
                            data.put("data_type", String.valueOf(data_type));
                            // Sends the shared value set by the date picker, not the text shown in
                            // the date view.
                            data.put("action_datetime", String.valueOf(Config.SELECTED_DATE_TIME));
                            data.put("duration", durationStr);
                            data.put("satisfaction", String.valueOf(satisfaction));
                            data.put("comments", commentStr);
                            data.put("type", String.valueOf(0));

                            Call<ResponseBody> call = RestClient.getInstance(LeadDetailsCallLog.this).addCallLog(data);
                            call.enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    hideProgressDialog();
                                    if (response.isSuccessful()) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response.body().string());
                                            int status = jsonObject.optInt("status");
                                            String message = jsonObject.optString("message");
                                            // Only status 1 closes the dialog and reloads from
                                            // page 0 so the new entry appears. The server message
                                            // is shown whatever the status.
                                            if (status == 1) {
                                                dialog.dismiss();
                                                pageNo = 0;
                                                getCalLogDetails();
                                            }
                                            Toast.makeText(LeadDetailsCallLog.this, message, Toast.LENGTH_LONG).show();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    // On a network failure only the progress dialog is hidden, and
                                    // the form keeps what the user entered.
                                    hideProgressDialog();
                                }
                            });
                        }
                    }
                });

                dialog.show();
            }
        });
    }

    /**
     * Fetches page pageNo for the current lead and merges it into callLogs, so callers set pageNo
     * before calling. isLoading is raised first so the scroll listener cannot start a parallel
     * request.
     */
    private void getCalLogDetails() {

        isLoading = true;
        showProgressDialog();
        Map<String, String> data = new HashMap<>();
        data.put("company_id", RealmController.getCompanyId());
        data.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        data.put("user_id", RealmController.getUserId());
        data.put("page_number", String.valueOf(pageNo));

        Call<LeadDetailsModel> call = RestClient.getInstance(LeadDetailsCallLog.this).customerCallLog(data);
        call.enqueue(new Callback<LeadDetailsModel>() {
            @Override
            public void onResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        if (response.body().getCallLogs() != null) {
                            // Page 0 replaces the list, as after adding an entry; any other page
                            // appends to it.
                            if (pageNo == 0) {
                                callLogs.clear();
                            }
                            callLogs.addAll(response.body().getCallLogs());
                            // Refreshed with every page; the scroll listener compares the adapter
                            // count against it to decide whether more pages exist.
                            totalCount = response.body().getTotalCount();
                            if (callLogs != null) {
                                if (callLogs.size() > 0) {
                                    formsList.setVisibility(View.VISIBLE);
                                    noForms.setVisibility(View.GONE);
                                    // A new adapter is made only for page 0; later pages reuse it
                                    // because callLogs is the same list.
                                    if (pageNo <= 0) {
                                        callLogAdapter = new CallLogAdapter(LeadDetailsCallLog.this, callLogs);
                                        formsList.setAdapter(callLogAdapter);
                                    } else {
                                        if (callLogAdapter != null) {
                                            callLogAdapter.notifyDataSetChanged();
                                        }
                                    }
                                } else {
                                    // An empty page 0 hides the list and shows the empty-state
                                    // text instead.
                                    formsList.setVisibility(View.GONE);
                                    noForms.setVisibility(View.VISIBLE);
                                }
                            } else {
                                formsList.setVisibility(View.GONE);
                                noForms.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                }
                isLoading = false;
                // Rolls pageNo back when the page could not be used, so the next scroll retries
                // it; e.g. a rejected request for page 2 leaves pageNo at 1. Page 0 is never
                // decremented.
                if (!(response.isSuccessful() && response.body().getStatus() == 1 && response.body().getCallLogs() != null) && pageNo > 0) {
                    pageNo = pageNo - 1;
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<LeadDetailsModel> call, Throwable t) {
                isLoading = false;
                // Same rollback on a network failure, keeping pageNo at zero or above.
                if (pageNo > 0) {
                    pageNo = pageNo - 1;
                }
                hideProgressDialog();
            }
        });

    }

    /**
     * Builds the dialog lazily and reuses it until hideProgressDialog discards it. Any exception
     * while creating or showing it is printed and ignored.
     */
    public void showProgressDialog() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(LeadDetailsCallLog.this);
            }
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses and discards the dialog, so the next show builds a new one. FLAG_NOT_TOUCHABLE is
     * also cleared on the window, so touches reach the screen again. Exceptions are printed and
     * ignored.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow takes the same path as the back button.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
