/*
 * Shows a paged list of call logs for the customer whose id is in LeadDetailsActivity.id, and lets
 * the user record a new call in an overlay dialog. getCalLogDetails fetches one page per pageNo,
 * appends it to callLogs and stores the server's totalCount. The scroll listener raises pageNo,
 * and isLoading keeps requests from overlapping. The dialog writes its selections into fragment
 * fields and checks them before sending them with addCallLog. On success it restarts loading at
 * page 0. A progress dialog is shown around each request and dropped when the request ends.
 */
package com.selvitia.toolyt.fragments.customerDetails;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.LeadDetailsActivity;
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

/**
 * Reads the customer id and the contacts from static fields of LeadDetailsActivity rather than
 * from arguments, so those must be set before the fragment is used.
 */
public class CustomerDetailsCallLog extends Fragment {

    ListView formsList;
    TextView noForms;
    CardView addFormsLayout;

    public static boolean isUpdated;

    /**
     * Null until a non-empty first page arrives. It is rebuilt on each page-0 response and only
     * notified for later pages.
     */
    CallLogAdapter callLogAdapter;
    /**
     * Holds the rows of all loaded pages and is cleared when a page-0 response arrives.
     */
    List<CallLogModel> callLogs = new ArrayList<>();

    /**
     * Created lazily by showProgressDialog and set back to null by hideProgressDialog, so each
     * request gets a fresh dialog.
     */
    Dialog mProgressDialog;

    /**
     * Captured when the fragment object is constructed, and refers to the same list object as
     * LeadDetailsActivity.contacts rather than a copy.
     */
    private List<ContactsRealm> customerContacts = LeadDetailsActivity.contacts;

    /**
     * Zero-based page index sent as page_number. It is reset to 0 for full reloads and raised by
     * one in the scroll listener.
     */
    int pageNo = 0;
    /**
     * Total reported by the server, compared with the adapter count to decide whether more pages
     * remain.
     */
    int totalCount = 0;
    int preLast = -1;
    /**
     * True while a page request is in flight, so scrolling does not request another page.
     */
    boolean isLoading = false;
    /**
     * Sent unchanged as the category of every new call log.
     */
    int category = 1;
    /**
     * Call type chosen in the dialog. The value -1 means the hint row is selected, which blocks
     * submission.
     */
    int dataType = -1;
    /**
     * Contact chosen in the dialog. The placeholder row gives 0, which blocks submission.
     */
    long contactId = 0;
    String selectedPhone = "";

    public static CustomerDetailsCallLog newInstance() {
        return new CustomerDetailsCallLog();
    }

    /**
     * Reuses the existing dialog or builds one from the host activity. Any exception while
     * creating or showing it is printed and ignored, so the request that follows still runs.
     */
    public void showProgressDialog() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(getActivity());
            }
            mProgressDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Dismisses only a showing dialog, then clears FLAG_NOT_TOUCHABLE so the activity window takes
     * touches again. It drops the reference so the next show builds a new dialog. If there is no
     * activity, the resulting exception is caught and printed.
     */
    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_leads_call, container, false);

        formsList = (ListView) rootView.findViewById(R.id.forms_list);
        noForms = (TextView) rootView.findViewById(R.id.no_forms);
        addFormsLayout = (CardView) rootView.findViewById(R.id.add_new_form_layout);
        // Lets the list take part in nested scrolling inside an enclosing scrolling parent.
        ViewCompat.setNestedScrollingEnabled(formsList, true);

        // Starts empty from the first page on each view creation so stale rows from an earlier
        // view are not shown.
        pageNo = 0;
        callLogs = new ArrayList<>();
        getCalLogDetails();

        formsList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Load the next page once the end of the list is reached
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    // No adapter exists before a non-empty first page has loaded, so there is
                    // nothing to page yet.
                    if (callLogAdapter == null) {
                        return;
                    }

                    if (callLogAdapter.getCount() <= 0) {
                        return;
                    }

                    // onScroll fires many times at the bottom; only a short list with no page
                    // loading moves to the next page. Example: 20 rows of 45 requests page 1.
                    if (!isLoading && callLogAdapter.getCount() < totalCount) {
                        pageNo++;

                        getCalLogDetails();
                    }
                }
            }
        });

        // Each tap builds a new dialog with its own views and listeners. Its selections go into
        // fragment fields, so they persist across dialogs.
        addFormsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View dialog_view) {
                final Dialog dialog = new Dialog(getActivity(), R.style.OverlayTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                LayoutInflater inflater = LayoutInflater.from(dialog_view.getContext());
                View view = inflater.inflate(R.layout.add_call_log_layout, null);
                dialog.setContentView(view);

                final LinearLayout layoutDismiss = (LinearLayout) view.findViewById(R.id.layoutDismiss);
                layoutDismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                ImageView close = view.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Delegates to the dismiss layout so both controls close the dialog the
                        // same way.
                        layoutDismiss.performClick();
                    }
                });

                final RadioGroup likeGroup = (RadioGroup) view.findViewById(R.id.like_group);
                TextView addButton = (TextView) view.findViewById(R.id.add_button);
                final EditText comment = (EditText) view.findViewById(R.id.comment);
                final EditText durationEdit = (EditText) view.findViewById(R.id.duration);
                final SpinnerHintLayout1 dataTypeLayout = (SpinnerHintLayout1) view.findViewById(R.id.data_type_hint);
                final SpinnerHintLayout1 contactsLayout = (SpinnerHintLayout1) view.findViewById(R.id.choose_contacts_hint);
                final Spinner dataTypeSpinner = (Spinner) view.findViewById(R.id.data_type);
                final Spinner contactSpinner = (Spinner) view.findViewById(R.id.choose_contact);
                final TextView date = (TextView) view.findViewById(R.id.date);
                date.setVisibility(View.VISIBLE);

                date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Hands the date view and the current time in milliseconds to the shared
                        // picker helper.
                        Calendar currentCalendar = Calendar.getInstance();
                        long todayAsMilli = currentCalendar.getTimeInMillis();

                        Config.showDateTimePicker(getContext(), date, null, 0, todayAsMilli);
                    }
                });

                // Row 0 is a hint. Rows 1 and 2 become data_type 0 and 1 through the i - 1 in the
                // listener below.
                String[] callTypes = new String[]{
                        "Choose Call Type",
                        "Incoming",
                        "Outgoing"
                };

                dataTypeLayout.setHint("Call Type");
                CustomStringAdapter dataTypeAdapter = new CustomStringAdapter(getContext(), callTypes, true);
                dataTypeSpinner.setAdapter(dataTypeAdapter);
                dataTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Example: choosing Outgoing at position 2 gives dataType 1, while the
                        // hint at position 0 gives -1.
                        dataType = i - 1;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                dataTypeSpinner.setVisibility(View.VISIBLE);

                // With no contacts the spinner gets no adapter and contactId keeps its current
                // value, 0 at first, so submission then stops at the contact check.
                if (customerContacts != null && customerContacts.size() > 0) {
                    contactsLayout.setHint("Select contact");

                    // Inserting into tempContacts inserts into the shared list itself, so the
                    // placeholder remains for later dialogs. The check on the first id keeps a
                    // second one from being added.
                    List<ContactsRealm> tempContacts = customerContacts;
                    // Insert a placeholder entry at the top unless one is already there
                    if (tempContacts.get(0).getContactId() != 0) {
                        // The placeholder has id 0 and phone "0", which the contactId check at
                        // submission rejects.
                        ContactsRealm contact = new ContactsRealm();
                        contact.setName("Choose contact");
                        contact.setContactId(0);
                        contact.setPhone(String.valueOf(0));
                        contact.setDepartment("");
                        contact.setDesignation("");
                        contact.setEmail("");
                        tempContacts.add(0, contact);
                    }

                    ChooseContactSpinnerAdapter customStringAdapter = new ChooseContactSpinnerAdapter(getContext(), tempContacts);
                    contactSpinner.setAdapter(customStringAdapter);
                    contactSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // Stores the id and phone of the chosen row; the placeholder row
                            // yields id 0 and phone "0".
                            contactId = customStringAdapter.getItem(i).getContactId();
                            selectedPhone = customStringAdapter.getItem(i).getPhone();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                    contactSpinner.setVisibility(View.VISIBLE);
                }

                addButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The customer id is read at tap time. The stored user id string must
                        // parse as an int, or parseInt throws.
                        long customerId = LeadDetailsActivity.id;
                        int userId = Integer.parseInt(RealmController.getUserId());
                        String duration = durationEdit.getText().toString();
                        // Defaults to 2 when neither radio button is checked; like gives 0 and
                        // unlike gives 1.
                        int satisfaction = 2;
                        if (likeGroup.getCheckedRadioButtonId() == R.id.like_button) {
                            satisfaction = 0;
                        } else if (likeGroup.getCheckedRadioButtonId() == R.id.unlike_button) {
                            satisfaction = 1;
                        }

                        String comments = comment.getText().toString();
                        // Checks run in the order call type, contact, date, duration. Only the
                        // first failing check shows its message, and nothing is sent.
                        if (dataType != -1) {
                            if (contactId != 0) {
                                if (!date.getText().toString().isEmpty()) {
                                    if (!duration.isEmpty()) {
                                        showProgressDialog();

                                        Map<String, String> callLogMap = new HashMap<>();
                                        callLogMap.put("customer_id", String.valueOf(customerId));
                                        callLogMap.put("user_id", String.valueOf(userId));
                                        callLogMap.put("contact_id", String.valueOf(contactId));
                                        callLogMap.put("number", String.valueOf(selectedPhone));
                                        callLogMap.put("category", String.valueOf(category));
                                        callLogMap.put("data_type", String.valueOf(dataType));
                                        // The timestamp comes from Config.SELECTED_DATE_TIME, not
                                        // from the date text, which is only checked for being
                                        // non-empty.
                                        callLogMap.put("action_datetime", String.valueOf(Config.SELECTED_DATE_TIME));
                                        callLogMap.put("duration", duration);
                                        callLogMap.put("satisfaction", String.valueOf(satisfaction));
                                        callLogMap.put("comments", comments);
                                        // The type field is always sent as 0 for entries added
                                        // here.
                                        callLogMap.put("type", String.valueOf(0));

                                        // Runs asynchronously, and both callbacks hide the
                                        // progress dialog before anything else.
                                        RestClient.getInstance(getActivity()).addCallLog(callLogMap).enqueue(new Callback<ResponseBody>() {
                                            @Override
                                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                                hideProgressDialog();

                                                // An unsuccessful HTTP response only hides the
                                                // progress dialog, leaving the form open with no
                                                // message.
                                                if (response.isSuccessful()) {
                                                    try {
                                                        // The body is read once as a string. A parse error
                                                        // or a null body is caught and printed.
                                                        JSONObject jsonObject = new JSONObject(response.body().string());
                                                        int status = jsonObject.optInt("status");
                                                        String message = jsonObject.optString("message");

                                                        // Only status 1 closes the form and reloads from
                                                        // page 0 so the new entry appears. The server
                                                        // message is shown whatever the status.
                                                        if (status == 1) {
                                                            dialog.dismiss();
                                                            pageNo = 0;
                                                            getCalLogDetails();
                                                        }

                                                        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                                hideProgressDialog();
                                            }
                                        });
                                    } else {
                                        Toast.makeText(getContext(), getString(R.string.enter_duration_of_call), Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(getContext(), getString(R.string.please_select_date_time), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(getContext(), getString(R.string.please_select_contact), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(getContext(), getString(R.string.please_select_call_type), Toast.LENGTH_LONG).show();
                        }
                    }
                });

                dialog.show();
            }
        });

        return rootView;
    }

    /**
     * Reloads from the first page whenever the fragment returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Resetting pageNo makes the response replace callLogs and rebuild the adapter instead of
        // appending.
        pageNo = 0;
        getCalLogDetails();
    }

    /**
     * Sets isLoading, shows the progress dialog and posts company, customer, user and page number.
     * The callback then fills or extends callLogs and updates totalCount.
     */
    private void getCalLogDetails() {
        isLoading = true;
        showProgressDialog();

        Map<String, String> customerCallLogMap = new HashMap<>();
        customerCallLogMap.put("company_id", RealmController.getCompanyId());
        customerCallLogMap.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        customerCallLogMap.put("user_id", RealmController.getUserId());
        customerCallLogMap.put("page_number", String.valueOf(pageNo));
        RestClient.getInstance(getContext()).customerCallLog(customerCallLogMap).enqueue(new Callback<LeadDetailsModel>() {
            @Override
            public void onResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        if (response.body().getCallLogs() != null) {
                            // Page 0 replaces the list and later pages append. Example: with 20
                            // rows held, page 1 returning 20 more leaves 40.
                            if (pageNo == 0) {
                                callLogs.clear();
                            }

                            callLogs.addAll(response.body().getCallLogs());
                            // Refreshed with every page so the scroll listener compares against
                            // the server's current total.
                            totalCount = response.body().getTotalCount();

                            if (callLogs != null) {
                                if (callLogs.size() > 0) {
                                    formsList.setVisibility(View.VISIBLE);
                                    noForms.setVisibility(View.GONE);

                                    // The first page gets a new adapter over callLogs, while later
                                    // pages only tell the existing adapter that its data changed.
                                    if (pageNo <= 0) {
                                        callLogAdapter = new CallLogAdapter(getContext(), callLogs);
                                        formsList.setAdapter(callLogAdapter);
                                    } else {
                                        if (callLogAdapter != null) {
                                            callLogAdapter.notifyDataSetChanged();
                                        }
                                    }
                                } else {
                                    // An empty result hides the list and shows the noForms text in
                                    // its place.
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

                // Reached after any response that is handled without an exception, whatever its
                // status, so the scroll listener may request again.
                isLoading = false;
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<LeadDetailsModel> call, Throwable t) {
                // A failed request also clears isLoading and hides the progress dialog, leaving
                // the list as it was.
                isLoading = false;
                hideProgressDialog();
            }
        });
    }
}
