/*
 * Shows a full-screen dialog of follow-up actions for one customer or lead, taking the record's
 * id, name and lead flag from the hosting add-customer or add-lead activity. Tapping a grid entry
 * either starts the matching screen with the id and name as extras, or, for the quote entry,
 * fetches a series number from the server and opens a quote popup whose fields, template file and
 * spinner choices are posted back as a new quote. The task popup, its date picker and the keyboard
 * helper share the task text field and the completionTime and dateFilter fields, which the task
 * request reads. One progress dialog serves both network calls, and closing this dialog by cancel
 * or dismiss also finishes the host activity.
 */
package com.selvitia.toolyt.fragments.customerDetails;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.AddCustomerActivity;
import com.selvitia.toolyt.activities.AddLeadActivity;
import com.selvitia.toolyt.activities.AddTaskActivity;
import com.selvitia.toolyt.activities.FormsList;
import com.selvitia.toolyt.activities.LeadDetailsActivity;
import com.selvitia.toolyt.activities.OpportunityAdd;
import com.selvitia.toolyt.activities.OrderAddActivity;
import com.selvitia.toolyt.activities.VisitScheduleActivityNew;
import com.selvitia.toolyt.activities.VisitsAdd;
import com.selvitia.toolyt.adapters.AddCustomerModuleGridViewAdpater;
import com.selvitia.toolyt.adapters.OpportunitySpinnerAdapter;
import com.selvitia.toolyt.adapters.UserBlackSpinnerAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.fileExplorer.FileExplorer;
import com.selvitia.toolyt.models.QuotesStatusModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;
import com.selvitia.toolyt.realmDB.tables.OpportunityListRealm;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.ui.ExpandableHeightGridview;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.ModuleNames;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerAddFragment extends DialogFragment {

    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.cancel_layout)
    LinearLayout cancelLayout;
    @BindView(R.id.module_list)
    ExpandableHeightGridview moduleList;
    /**
     * The task popup views are looked up by hand in addTaskPopup rather than bound by ButterKnife,
     * so they stay null until that popup has been built.
     */
    RadioButton todayRadioButton;
    FloatingActionButton button;
    TextView uploadTemplate;
    /**
     * These quote popup views are reassigned each time showAddPopUp runs, and addQuote reads them,
     * so a quote can only be sent after the popup has been built.
     */
    EditText quoteSeries, amount, description;

    TextView closingDate;
    Dialog mProgressDialog;
    /**
     * Holds the encoded template file copied from FileExplorer in onActivityResult; it stays an
     * empty string until a file is picked and is sent as template_doc.
     */
    String base64Image = "";
    RadioButton tomorrowRadioButton, laterRadioButton;
    EditText edit;
    RadioGroup radioGroup;
    /**
     * Stays 0, with an empty name, until onCreateView copies it from the host activity; it also
     * stays 0 if the host is neither of the two known activities.
     */
    long customerId = 0;
    String customerName = "";
    int statusType;
    /**
     * 0 for today, 1 for tomorrow and 2 for later, taken from the task popup's radio choice and
     * sent as completion_time.
     */
    int completionTime = 0;
    /**
     * Due date as year-month-day with zero-padded month and day, filled only by the date picker;
     * the today and tomorrow choices clear it again.
     */
    String dateFilter = "";
    String dueStatus = "0";
    /**
     * These lists come from LeadDetailsActivity's static fields at construction time, so they hold
     * whatever that activity had at that moment; showAddPopUp feeds them to the spinners.
     */
    List<OpportunityListRealm> quotesOpportunities;
    List<MyUsersRealm> quotesUsers;
    /*opportunity*/
    Spinner opportunitySpinner;
    Spinner assignedToSpinner;
    /**
     * Keeps the quote popup so the addQuote callback can close it; it is separate from this
     * fragment's own dialog and from the local dialog in addTaskPopup.
     */
    AppCompatDialog dialog;
    /**
     * Set to 0 just before each addQuote call and sent as the draft field.
     */
    int draftStatus = 0;
    /*selected products*/
    List<ProductsRealm> selectedProducts;
    /**
     * Decides which module list the grid shows and the type value passed to the forms screen.
     */
    boolean isLead;

    public CustomerAddFragment() {
        // Only the list references are copied here, so the spinners show the list objects
        // LeadDetailsActivity held when this fragment was constructed.
        quotesOpportunities = LeadDetailsActivity.quotesOpportunities;
        quotesUsers = LeadDetailsActivity.quotesUsers;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = DialogFragment.STYLE_NORMAL;
        int theme = R.style.FragmentDialog;
        // setStyle has to run in onCreate, before the dialog is created, or the FragmentDialog
        // theme would not apply to it.
        setStyle(style, theme);

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A back press or outside tap ends here, and the host activity is finished along with the
        // dialog.
        if (getContext() instanceof AddCustomerActivity) {
            ((AddCustomerActivity) getContext()).finish();
        } else if (getContext() instanceof AddLeadActivity) {
            ((AddLeadActivity) getContext()).finish();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Any dismissal, whether from the cancel layout or the dismiss() after a task is created,
        // also finishes the host activity, so the activity lives only as long as this dialog.
        if (getContext() instanceof AddCustomerActivity) {
            ((AddCustomerActivity) getContext()).finish();
        } else if (getContext() instanceof AddLeadActivity) {
            ((AddLeadActivity) getContext()).finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // safety check
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Runs in onStart because the dialog window exists only by then; the layout call
            // stretches the dialog to fill the screen instead of wrapping its content.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

            dialog.getWindow()
                    .setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.add_customer_fragment, container, false);
        // Fills the three @BindView fields from the inflated view, so the cancel layout, header
        // and grid must not be used before this call.
        ButterKnife.bind(this, view);
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerAddFragment.this.dismiss();
            }
        });

        // The host activity's fields are read directly, so they must already be set when this view
        // is created.
        if (getContext() instanceof AddCustomerActivity) {
            customerId = ((AddCustomerActivity) getContext()).customerId;
            customerName = ((AddCustomerActivity) getContext()).customerName;
            statusType = ((AddCustomerActivity) getContext()).statusType;
            isLead = false;
        } else if (getContext() instanceof AddLeadActivity) {
            customerId = ((AddLeadActivity) getContext()).customerId;
            customerName = ((AddLeadActivity) getContext()).customerName;
            statusType = ((AddLeadActivity) getContext()).statusType;
            isLead = true;
        }

        tvHeader.setText(String.format("%s " + getString(R.string.what_do_next), customerName));


        // The entries come from ModuleNames and depend on isLead; clicks dispatch on each entry's
        // id, not its position, so the order of the list does not change which screen opens.
        final AddCustomerModuleGridViewAdpater adapter = new AddCustomerModuleGridViewAdpater(getActivity(),
                ModuleNames.getCustomerAddNames(getActivity(), isLead));

        moduleList.setAdapter(adapter);

        moduleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Ids without a case here, such as 7, do nothing when tapped.
                switch (adapter.getItem(position).getId()) {

                    case 0:
                        // Only the lead details screen also receives the isLead flag, so it can
                        // tell a lead from a customer.
                        Intent lead = new Intent(getContext(), LeadDetailsActivity.class);
                        lead.putExtra("customer_id", customerId);
                        lead.putExtra("isLead", isLead);
                        lead.putExtra("customerName", customerName);
                        startActivity(lead);
                        break;

                    case 1:
                        Intent visit = new Intent(getContext(), VisitsAdd.class);
                        visit.putExtra("customer_id", customerId);
                        visit.putExtra(Config.CUSTOMER_NAME, customerName);
                        startActivity(visit);
                        break;
                    case 2:
                        Intent scheduleVisit = new Intent(getContext(), VisitScheduleActivityNew.class);
                        scheduleVisit.putExtra("customer_id", customerId);
                        scheduleVisit.putExtra(Config.CUSTOMER_NAME, customerName);
                        startActivity(scheduleVisit);
                        break;
                    case 3:
                        Intent order = new Intent(getContext(), OrderAddActivity.class);
                        order.putExtra("customer_id", customerId);
                        order.putExtra(Config.CUSTOMER_NAME, customerName);
                        startActivity(order);
                        break;
                    case 4:
                        Intent opportunity = new Intent(getContext(), OpportunityAdd.class);
                        opportunity.putExtra("customer_id", customerId);
                        opportunity.putExtra(Config.CUSTOMER_NAME, customerName);
                        startActivity(opportunity);
                        break;
                    case 5:
                        Intent intent = new Intent(getContext(), FormsList.class);
                        // The type is 0 for a lead and 1 for a customer, and the id is narrowed to
                        // int, so an id beyond the int range would wrap.
                        intent.putExtra(com.selvitia.toolyt.utilities.Config.TYPE, isLead ?  0 : 1);
                        intent.putExtra("id", (int) customerId);
                        intent.putExtra(Config.CUSTOMER_NAME, customerName);
                        startActivity(intent);
                        break;
                    case 6:
                        startActivity(new Intent(getActivity(), AddTaskActivity.class)
                                .putExtra("customer_id", customerId));
                        break;

                    case 8:
                        // The quote entry does not open a screen directly; it first fetches a
                        // series number, and the popup opens only when that call succeeds.
                        getSeriesNumber();
                        break;

                }
            }
        });
        adapter.notifyDataSetChanged();
        return view;
    }

    private void addTaskPopup() {
        // Builds an overlay dialog and stores its views in the shared fields that the radio
        // listener, addTask and showKeyBoard read.
        final Dialog dialog = new Dialog(getActivity(), R.style.OverlayTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_new_task);
        edit = (EditText) dialog.findViewById(R.id.editText);
        button = (FloatingActionButton) dialog.findViewById(R.id.something);
        radioGroup = (RadioGroup) dialog.findViewById(R.id.radioGroup1);
        todayRadioButton = (RadioButton) dialog.findViewById(R.id.todayRadioButton);
        tomorrowRadioButton = (RadioButton) dialog.findViewById(R.id.tomorroRadio);
        laterRadioButton = (RadioButton) dialog.findViewById(R.id.laterRadioButton);


        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Today and tomorrow clear dateFilter so a date picked earlier is not sent; the
                // later choice leaves it for the picker to fill and sets dueStatus to "2" instead
                // of "0".
                if (checkedId == R.id.todayRadioButton) {
                    dateFilter = "";
                    todayRadioButton.setChecked(true);
                    completionTime = 0;
                    edit.requestFocus();
                    dueStatus = "0";

                } else if (checkedId == R.id.tomorroRadio) {
                    dateFilter = "";
                    tomorrowRadioButton.setChecked(true);
                    completionTime = 1;
                    edit.requestFocus();
                    dueStatus = "0";

                } else if (checkedId == R.id.laterRadioButton) {
                    laterRadioButton.setChecked(true);
                    completionTime = 2;
                    edit.requestFocus();
                    dueStatus = "2";
                    // Passing 0 as maxDate leaves the picker with no upper bound.
                    showDatePicker(getContext(), 0);

                }
            }

        });


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // completionTime is worked out again from the checked button at send time; if no
                // button is checked the id is -1, no case matches and nothing is sent.
                int selected = radioGroup.getCheckedRadioButtonId();
                switch (selected) {
                    case R.id.todayRadioButton:
                        completionTime = 0;
                        dateFilter = "";
                        addTask(edit.getText().toString());
                        break;
                    case R.id.tomorroRadio:
                        completionTime = 1;
                        dateFilter = "";
                        addTask(edit.getText().toString());
                        break;
                    case R.id.laterRadioButton:
                        completionTime = 2;
                        // The later choice keeps dateFilter as set by the picker, so if no date
                        // was picked, due_date goes out empty with completion_time 2.
                        addTask(edit.getText().toString());
                        break;
                }
            }
        });
        dialog.show();

    }

    public boolean validateTask() {
        // The only check is for empty text, so a name made only of spaces counts as filled in.
        if (edit.getText().toString().isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    public void addTask(String name) {
        if (!validateTask()) {
            // The task_validation string is formatted with label 39 read through RealmController.
            Toast.makeText(getContext(), String.format("" + getString(R.string.task_validation),
                    RealmController.getLabel(39)), Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> map = new HashMap<>();
        // All values are sent as strings; due_date is empty unless the later choice and a picked
        // date filled dateFilter.
        map.put("team_lead_id", RealmController.getUserId());
        map.put("company_id", RealmController.getCompanyId());
        map.put("task_name", name);
        map.put("customer_id", String.valueOf(customerId));
        map.put("completion_time", String.valueOf(completionTime));
        map.put("due_date", dateFilter);
        RestClient.getInstance(getContext()).createNewTask(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(
                    Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // The body is read once as a string; a parse error is caught and printed,
                        // leaving the popup open and showing no message.
                        JSONObject object = new JSONObject(response.body().string());
                        String status = object.optString("status");
                        String message = object.optString("message");
                        // Only status "1" clears the field and calls dismiss(), which closes this
                        // fragment and, through onDismiss, its host activity; the server message
                        // is shown for every status.
                        if (status.equals("1")) {
                            edit.setText("");
                            edit.requestFocus();
                            dateFilter = "";
                            dismiss();
                        }
                        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    public void showDatePicker(Context activity, long maxDate) {
        Calendar calendarPickDate = Calendar.getInstance();
        // The earliest selectable day is two days from now, so the later choice can never pick
        // today or tomorrow.
        calendarPickDate.add(Calendar.DATE, 2);

        long currentTime = calendarPickDate.getTimeInMillis();
        // The picker opens on today's year, month and day fields.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int yr,
                                  int monthOfYear, int dayOfMonth) {
                // Month is zero based, hence the +1; for example monthOfYear 2 and dayOfMonth 7
                // give "03" and "07", so the result reads yr-03-07.
                dateFilter = yr + "-" + ((monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) :
                        (monthOfYear + 1)) + "-" +
                        (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);

                showKeyBoard();

            }
        }, year, month, day);

        dialog.getDatePicker().setMinDate(currentTime);

        // maxDate is applied only when it is non-zero and later than now, so 0 or a past time
        // leaves the end open.
        if (maxDate != 0 && maxDate > c.getTimeInMillis()) {
            dialog.getDatePicker().setMaxDate(maxDate);
        }

        dialog.setTitle(activity.getString(R.string.select_date));
        dialog.show();
    }


    public void showKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the task field's window token, so it depends on addTaskPopup having assigned edit;
        // it runs after a date is picked.
        imm.toggleSoftInputFromWindow(edit.getApplicationWindowToken(), 2, 0);
    }

    public void showProgressDialog() {
        try {
            // The dialog is created lazily; hideProgressDialog sets it back to null, so each show
            // after a hide builds a new one.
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
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                // Also clears the not-touchable flag on the activity window, so the screen takes
                // touches again after loading.
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the template file chooser
        if (requestCode == 12 && resultCode == Activity.RESULT_OK && data != null) {
            // uploadTemplate is null if the quote popup was never built, in which case only
            // base64Image is updated.
            if (uploadTemplate != null)
                uploadTemplate.setText(data.getStringExtra(Config.FileName));
            // The file name comes from the intent extra, but the encoded content is read from
            // FileExplorer's static field.
            base64Image = FileExplorer.base64String;
        }
    }

    /*get series number*/
    private void getSeriesNumber() {
        // The progress dialog is shown before the request and hidden in both callbacks.
        showProgressDialog();

        Map<String, String> fields = new HashMap<>();
        fields.put("company_id", RealmController.getCompanyId());

        RestClient.getInstance(getActivity()).getSeriesNumber(fields).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideProgressDialog();

                try {
                    if (response.isSuccessful()) {
                        try {
                            // The raw body text is used as the series value as is, without any
                            // JSON parsing.
                            showAddPopUp(response.body().string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failed call only hides the progress dialog; no popup opens and no message is
                // shown.
                hideProgressDialog();
            }
        });
    }
    /*Add pop up*/

    public void showAddPopUp(String series) {
        // Each call builds a new popup and reassigns the view fields, so addQuote always reads the
        // popup shown most recently.
        dialog = new AppCompatDialog(getContext());
        dialog.setTitle(null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater li = LayoutInflater.from(getContext());
        View view = li.inflate(R.layout.add_quote_popup_layout, null);
        dialog.setContentView(view);
        quoteSeries = (EditText) view.findViewById(R.id.quote_series);
        amount = (EditText) view.findViewById(R.id.amount);
        description = (EditText) view.findViewById(R.id.description);
        closingDate = (TextView) view.findViewById(R.id.close_date);
        uploadTemplate = (TextView) view.findViewById(R.id.upload_template);
        closingDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The closing date picker uses the current time as its minimum and 0, meaning no
                // bound, as its maximum.
                if (getContext() != null)
                    Config.showDatePicker(getContext(), closingDate, Calendar.getInstance().getTimeInMillis(),
                        0);
                else Config.showDatePicker(v.getContext(), closingDate, Calendar.getInstance().getTimeInMillis(),
                        0);
            }
        });
        uploadTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileChooser();
            }
        });
        /*opportunity*/
        opportunitySpinner = (Spinner) view.findViewById(R.id.opportunity);
        assignedToSpinner = (Spinner) view.findViewById(R.id.assigned_to);
        assignedToSpinner.setAdapter(new UserBlackSpinnerAdapter(getContext(), quotesUsers));
        opportunitySpinner.setAdapter(new OpportunitySpinnerAdapter(getContext(), quotesOpportunities));
        // When the users list holds exactly two entries the second is preselected; otherwise
        // position 0 stays selected until the user changes it.
        if (quotesUsers.size() == 2) {
            assignedToSpinner.setSelection(1);
        }

        quoteSeries.setText(series);
        // The series from the server is shown read-only, so the user cannot edit it.
        quoteSeries.setEnabled(false);
        TextView addButton = (TextView) view.findViewById(R.id.add_button);

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order and stop at the first failure; only an empty series
                // also closes the popup, while amount, description and closing date are not
                // checked at all.
                if (quoteSeries.getText().toString().isEmpty()) {
                    if (getContext() != null)
                        Toast.makeText(getContext(), getString(R.string.quote_series_cannot_be_empty), Toast.LENGTH_LONG).show();
                    if (dialog != null) dialog.dismiss();

                } else if (assignedToSpinner.getSelectedItemId() <= 0) {
                    if (getContext() != null)
                        Toast.makeText(getContext(), getString(R.string.please_select_assigned_to), Toast.LENGTH_LONG).show();

                } else if (uploadTemplate.getText().toString().isEmpty()) {
                    if (getContext() != null)
                        Toast.makeText(getContext(), getString(R.string.please_select_template), Toast.LENGTH_LONG).show();

                } else {
                    draftStatus = 0;
                    addQuote();
                }
            }
        });
        dialog.show();
    }

    private void addQuote() {
        showProgressDialog();

        Map<String, String> fields = new HashMap<>();
        fields.put("company_id", RealmController.getCompanyId());
        fields.put("team_lead_id", RealmController.getUserId());
        // doc_name is the file name shown in the popup, while the file content travels separately
        // as template_doc.
        fields.put("doc_name", String.valueOf(uploadTemplate.getText()));
        fields.put("quote_series", String.valueOf(quoteSeries.getText()));
        fields.put("amount", String.valueOf(amount.getText()));
        fields.put("closing_date", String.valueOf(closingDate.getText()));
        fields.put("description", String.valueOf(description.getText()));
        fields.put("template_doc", String.valueOf(base64Image));
        // customer_opportunity is always 2; opportunity_id is the one chosen in the popup's spinner.
        fields.put("customer_opportunity", String.valueOf(2));
        fields.put("opportunity_id", String.valueOf(opportunitySpinner.getSelectedItemId()));
        // A selected id of zero or less is sent as an empty string instead of the number.
        fields.put("assigned_to", String.valueOf(assignedToSpinner.getSelectedItemId() <= 0 ? "" :
                assignedToSpinner.getSelectedItemId()));
        // The customer id sent here is this fragment's customerId, read from the host activity.
        fields.put("customer_id", String.valueOf(customerId));
        fields.put("draft", String.valueOf(draftStatus));

        RestClient.getInstance(getActivity()).addQuote(fields).enqueue(new Callback<QuotesStatusModel>() {
            @Override
            public void onResponse(Call<QuotesStatusModel> call, Response<QuotesStatusModel> response) {
                hideProgressDialog();

                try {
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == 1) {
                            Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                            // On status 1 the static isDigestUpdate flag on LeadDetailsActivity is
                            // set to true.
                            LeadDetailsActivity.isDigestUpdate = true;
                        } else
                            Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The popup closes after any response that reaches here, including an error
                // status; on failure it stays open.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<QuotesStatusModel> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }
    /*Select template File*/
    private void showFileChooser() {
        try {
            Intent intent = new Intent(getContext(), FileExplorer.class);
            // FileExplorer receives a pipe-separated list of allowed extensions, and request code
            // 12 must match the check in onActivityResult.
            intent.putExtra("extensions", ".pdf|.doc|.docx|.xls|.xlsx");
            startActivityForResult(intent, 12);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getActivity(), getString(R.string.please_install_file_manager),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
