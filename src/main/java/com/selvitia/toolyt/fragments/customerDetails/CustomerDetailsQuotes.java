/*
 * Shows a paged list of quotes for the record whose id is held in LeadDetailsActivity.id, and lets
 * the user add a quote through a popup dialog. Creating the view loads page 0. The list's scroll
 * listener then asks for the next page once the last row is visible and fewer rows are loaded than
 * the server's total. The add card first fetches a series string from the server and only then
 * opens the popup, whose add button checks the fields and sends them along with a template file
 * picked through FileExplorer. A successful add reloads the list from page 0, while the shared
 * fields pageNo, totalCount and isLoading keep page requests from overlapping.
 */
package com.selvitia.toolyt.fragments.customerDetails;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.LeadDetailsActivity;
import com.selvitia.toolyt.adapters.OpportunitySpinnerAdapter;
import com.selvitia.toolyt.adapters.QuotesListAdapter;
import com.selvitia.toolyt.adapters.UserBlackSpinnerAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.fileExplorer.FileExplorer;
import com.selvitia.toolyt.models.LeadDetailsModel;
import com.selvitia.toolyt.models.QuoteModel;
import com.selvitia.toolyt.models.QuotesStatusModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;
import com.selvitia.toolyt.realmDB.tables.OpportunityListRealm;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.utilities.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerDetailsQuotes extends Fragment {
    ListView quotesList;
    CardView addQuote;
    TextView noQuotes;
    QuotesListAdapter quotesListAdapter;
    /**
     * Holds every loaded page in order. A page 0 load clears it and later pages append to it, and
     * the adapter is built over this same list, so notifyDataSetChanged shows appended rows.
     */
    List<QuoteModel> quotes = new ArrayList<>();
    /**
     * These fields refer to the same list objects as the static fields on LeadDetailsActivity, so
     * the placeholder rows inserted at index 0 in onCreateView land in those shared lists too,
     * unless a field was null and a new list was made.
     */
    List<OpportunityListRealm> quotesOpportunities =  LeadDetailsActivity.quotesOpportunities;
    List<MyUsersRealm> quotesUsers =  LeadDetailsActivity.quotesUsers;

    EditText quoteSeries,amount,description;
    TextView closingDate,uploadTemplate;
    Spinner opportunitySpinner,assignedToSpinner;
    private static final int PICK_FILE_REQUEST = 16;
    /**
     * Base64 content of the picked template, copied from FileExplorer.base64String after a pick
     * and sent as template_doc; it stays empty until a file is chosen.
     */
    String base64String = "";
    /**
     * Static, so one timer and one task are shared by every instance; onResume cancels and clears
     * the timer, and onCreateView replaces the task.
     */
    public static Timer timer;
    public static DraftTimerTask draftTimerTask;
    /**
     * Sent as the draft field: 0 when the popup's add button submits, 1 when DraftTimerTask
     * submits.
     */
    int draftStatus = 0;
    AppCompatDialog dialog;
    Dialog mProgressDialog;
    /**
     * Zero-based page last requested; it is rolled back by one when a later-page request fails, so
     * the next scroll asks for the same page again.
     */
    int pageNo = 0;
    /**
     * Total quote count reported by the last successful page response, compared with the adapter's
     * row count to decide whether more pages exist.
     */
    int totalCount = 0;
    /**
     * True while a page request is in flight, so the scroll listener does not start a second
     * request for the next page.
     */
    boolean isLoading = false;
    public CustomerDetailsQuotes() {
        // Required empty public constructor
    }

    /**
     * Each call returns a new instance.
     */
    public static CustomerDetailsQuotes newInstance() {
        return new CustomerDetailsQuotes();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opportunity_quotes, container, false);
        quotesList = (ListView)view.findViewById(R.id.quotes_list);
        noQuotes = (TextView)view.findViewById(R.id.no_quotes);
        addQuote = (CardView)view.findViewById(R.id.add_quote);
        addQuote.setVisibility(View.VISIBLE);
        addQuote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSeriesNumber();
            }
        });
        draftTimerTask = new DraftTimerTask();
        // Restarting at page 0 makes the first response replace the list contents and build a
        // fresh adapter.
        pageNo = 0;
        getQuoteDetails();


        // A placeholder user with id -1 sits at index 0 as the spinner's prompt row.
        MyUsersRealm usersModel = new MyUsersRealm();
        usersModel.setId(-1);
        usersModel.setUserId(-1);
        usersModel.setUserName("Assigned To");

        if (quotesUsers == null)
            quotesUsers = new ArrayList<>();
        // The placeholder is added only if the list is empty or its first entry is not already id
        // -1, so creating the view again does not stack a second prompt row.
        if (quotesUsers.isEmpty() || quotesUsers.get(0).getId() != -1)
            quotesUsers.add(0,usersModel);

        OpportunityListRealm opportunityModel = new OpportunityListRealm();
        opportunityModel.setId(-1);
        opportunityModel.setOpportunityName("Opportunity");

        if (quotesOpportunities == null)
            quotesOpportunities = new ArrayList<>();
        if (quotesOpportunities.isEmpty() || quotesOpportunities.get(0).getId() != -1)
            quotesOpportunities.add(0,opportunityModel);

        quotesList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The last row is visible when first plus visible equals the row total; for
                // example 15 + 5 == 20. The next page is requested only if the adapter has rows,
                // fewer than totalCount, and no request is running; with 20 rows and totalCount
                // 45, pageNo goes from 0 to 1.
                if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
                    if (quotesListAdapter == null)
                        return;
                    if (quotesListAdapter.getCount() <= 0)
                        return;
                    if (quotesListAdapter.getCount() < totalCount && !isLoading) {
                        pageNo++;
                        getQuoteDetails();
                    }
                }
            }
        });
        return view;
    }

    /**
     * Creates the progress dialog only when none is held and reuses it otherwise; any exception is
     * printed and swallowed.
     */
    public void showProgressDialog() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(getActivity());
            }
            mProgressDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the dialog, clears FLAG_NOT_TOUCHABLE on the activity window, then drops the
     * reference so the next show builds a new dialog.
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for a quote series for the company. Only a successful HTTP response opens
     * the popup, with the body text as the series; a failure or an unsuccessful response just
     * hides the progress dialog.
     */
    private void getSeriesNumber(){
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());

        RestClient.getInstance(getActivity()).getSeriesNumber(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideProgressDialog();
                if (response.isSuccessful()){
                    try {
                        // Reading the body can throw, and the exception is caught here, so no
                        // popup appears in that case.
                        showAddPopUp(response.body().string());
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
    }

    /**
     * Builds a new dialog on every call and reassigns the shared view fields, so addQuote and
     * DraftTimerTask always read the most recently opened popup.
     */
    public void showAddPopUp(String series){
        dialog = new AppCompatDialog(getContext());
        dialog.setTitle(null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogLayout = LayoutInflater.from(getContext()).inflate(R.layout.add_quote_popup_layout, null);
        dialog.setContentView(dialogLayout);


        quoteSeries = dialogLayout.findViewById(R.id.quote_series);
        amount = dialogLayout.findViewById(R.id.amount);
        description = dialogLayout.findViewById(R.id.description);
        closingDate = dialogLayout.findViewById(R.id.close_date);
        uploadTemplate = dialogLayout.findViewById(R.id.upload_template);
        closingDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Falls back to the clicked view's context when the fragment is no longer
                // attached.
                if (getContext() != null)
                    Config.showDatePicker(getContext(), closingDate, Calendar.getInstance().getTimeInMillis(), 0);
                else
                    Config.showDatePicker(v.getContext(), closingDate, Calendar.getInstance().getTimeInMillis(), 0);
            }
        });

        uploadTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileChooser();
            }
        });



        opportunitySpinner = dialogLayout.findViewById(R.id.opportunity);
        assignedToSpinner = dialogLayout.findViewById(R.id.assigned_to);
        assignedToSpinner.setAdapter(new UserBlackSpinnerAdapter(getContext(),quotesUsers));
        opportunitySpinner.setAdapter(new OpportunitySpinnerAdapter(getContext(),quotesOpportunities));

        // A size of 2 means the placeholder plus exactly one user, so that single user is
        // preselected.
        if (quotesUsers.size() == 2)
            assignedToSpinner.setSelection(1);

        quoteSeries.setText(series);
        // The server-supplied series is shown read-only.
        quoteSeries.setEnabled(false);

        TextView add = dialogLayout.findViewById(R.id.add_button);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order. An empty series shows a message and closes the popup. A
                // selected assignee id of zero or less, or an empty template name, shows a message
                // and leaves the popup open. Only when all checks pass is draftStatus set to 0 and
                // the quote sent.
                if (quoteSeries.getText().toString().isEmpty()){
                    if (getContext() != null)
                        Toast.makeText(getContext(), getString(R.string.quote_series_cannot_be_empty),
                                Toast.LENGTH_LONG).show();
                    if (dialog != null)
                        dialog.dismiss();
                }
                else if (assignedToSpinner.getSelectedItemId() <= 0){
                    if (getContext() != null)
                        Toast.makeText(getContext(), getString(R.string.please_select_assigned_to),
                                Toast.LENGTH_LONG).show();
                }
                else if (uploadTemplate.getText().toString().isEmpty()){
                    if (getContext() != null)
                        Toast.makeText(getContext(), getString(R.string.please_select_template),
                                Toast.LENGTH_LONG).show();
                }
                else {
                    draftStatus = 0;
                    addQuote();
                }
            }
        });

        dialog.show();
    }

    /**
     * Reads the popup's views directly, so showAddPopUp must have run first. Both the add button
     * and DraftTimerTask call it, and they differ only in draftStatus.
     */
    private void addQuote(){
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());
        map.put("team_lead_id", RealmController.getUserId());
        map.put("doc_name", String.valueOf(uploadTemplate.getText()));
        map.put("quote_series", String.valueOf(quoteSeries.getText()));
        map.put("amount", String.valueOf(amount.getText()));
        map.put("closing_date", String.valueOf(closingDate.getText()));
        map.put("description", String.valueOf(description.getText()));
        map.put("template_doc", String.valueOf(base64String));
        map.put("customer_opportunity", String.valueOf(2));
        map.put("opportunity_id", String.valueOf(opportunitySpinner.getSelectedItemId()));
        // Sends an empty string when no real assignee is selected, otherwise the selected id as
        // text; for example 7 becomes "7".
        map.put("assigned_to", String.valueOf((assignedToSpinner.getSelectedItemId() <= 0) ? "" : assignedToSpinner.getSelectedItemId()));
        map.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        map.put("draft", String.valueOf(draftStatus));

        RestClient.getInstance(getActivity()).addQuote(map).enqueue(new Callback<QuotesStatusModel>() {
            @Override
            public void onResponse(Call<QuotesStatusModel> call, Response<QuotesStatusModel> response) {
                hideProgressDialog();
                // The progress dialog is already hidden, so a response that arrives after the
                // fragment has detached is simply dropped.
                if (getContext() == null)
                    return;
                if (response.isSuccessful()){
                    if (response.body().getStatus() == 1){
                        // A successful add replaces the whole list with the quotes in the response
                        // and builds a new adapter, then the record's quotes are loaded again from
                        // the first page, so later scrolling asks for the pages that follow it.
                        quotes = response.body().getQuotes();
                        if (quotes == null)
                            quotes = new ArrayList<>();
                        quotesListAdapter = new QuotesListAdapter(getContext(),quotes);
                        quotesList.setAdapter(quotesListAdapter);
                        if (dialog != null)
                            dialog.dismiss();
                        if (quotes.size() <= 0)
                            noQuotes.setVisibility(View.VISIBLE);
                        else
                            noQuotes.setVisibility(View.GONE);
                        pageNo = 0;
                        getQuoteDetails();
                        Toast.makeText(getContext(), response.body().getMessage(),
                                Toast.LENGTH_LONG).show();
                    }
                    else {
                        // When the status is not 1, the server message is shown and the popup
                        // stays open, so the user can edit the fields and try again.
                        Toast.makeText(getContext(), response.body().getMessage(),
                                Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<QuotesStatusModel> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Opens FileExplorer limited to document and spreadsheet extensions. Request code 12 is the
     * one that onActivityResult matches.
     */
    private void showFileChooser() {
        try {
            Intent intent = new Intent(getContext(), FileExplorer.class);
            intent.putExtra("extensions", ".pdf|.doc|.docx|.xls|.xlsx");
            startActivityForResult(intent, 12);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getActivity(), getString(R.string.please_install_file_manager), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK with data on request 12 updates the template label and base64 content;
        // a cancelled pick keeps the earlier selection.
        if (requestCode == 12) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    if (uploadTemplate != null)
                        uploadTemplate.setText(data.getStringExtra(Config.FileName));
                    base64String = FileExplorer.base64String;
                }
            }
        }
    }

    /**
     * Marks the submission as a draft and sends it only when the same three checks as the add
     * button pass. Because it reads the popup's fields, a popup must already have been opened.
     */
    public class DraftTimerTask extends TimerTask {
        @Override
        public void run() {
            draftStatus = 1;
            if (!quoteSeries.getText().toString().isEmpty() &&
            assignedToSpinner.getSelectedItemId() > 0 &&
            !uploadTemplate.getText().toString().isEmpty()) {
                addQuote();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Cancelling and clearing the static timer when the fragment resumes stops any scheduled
        // draft submission.
        if(CustomerDetailsQuotes.timer!=null){
            timer.cancel();
            Log.i("Main", "cancel timer");
            timer = null;
        }

    }

    /**
     * Requests one page of quotes. On HTTP success with status 1 and a non-null list, page 0
     * clears the list, the page is appended, and totalCount is updated. Page 0 gets a new adapter
     * while later pages only notify the existing one. pageNo is rolled back only on an
     * unsuccessful HTTP response or a failure.
     */
    private void getQuoteDetails(){
        isLoading = true;
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());
        map.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        map.put("user_id", RealmController.getUserId());
        map.put("page_number", String.valueOf(pageNo));

        RestClient.getInstance(getContext()).customerQuotes(map).enqueue(new Callback<LeadDetailsModel>() {
            @Override
            public void onResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1){
                        if (response.body().getQuotes() != null) {
                            // For example, with totalCount 45 and 20 quotes per page, page 0 gives
                            // 20 rows, page 1 gives 40, and page 2 gives 45, at which point the
                            // scroll listener stops asking.
                            if (pageNo == 0)
                                quotes.clear();
                            quotes.addAll(response.body().getQuotes());
                            totalCount = response.body().getTotalCount();
                            if (pageNo <= 0) {
                                quotesListAdapter = new QuotesListAdapter(getContext(), quotes);
                                quotesList.setAdapter(quotesListAdapter);
                            }
                            else if (quotesListAdapter != null)
                                quotesListAdapter.notifyDataSetChanged();

                            if (quotes.size() <= 0)
                                noQuotes.setVisibility(View.VISIBLE);
                            else
                                noQuotes.setVisibility(View.GONE);
                        }
                    }
                } else if (pageNo > 0)
                    pageNo--;
                // Clearing the flag in both callbacks lets scrolling request the next page again.
                isLoading = false;
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<LeadDetailsModel> call, Throwable t) {
                if (pageNo > 0)
                    pageNo--;
                isLoading = false;
                hideProgressDialog();
            }
        });
    }
}
