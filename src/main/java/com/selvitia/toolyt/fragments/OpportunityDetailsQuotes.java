/*
 * Lists the quotes of the dashboard's current opportunity and lets the user add a new one from a
 * popup form. onResume resets the page to 0 and fetches. The scroll listener asks for the next
 * page when the last row is visible, no load is in flight and fewer rows than totalCount are
 * shown. Each page is merged into quotes, and a fresh adapter is set. For adding, getSeriesNumber
 * fetches the series text and opens the form. The file picker (request 12) returns a file name and
 * a base64 string through FileExplorer's static field, and addQuote posts the form and replaces
 * the list with the quotes the server returns.
 */
package com.selvitia.toolyt.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.DealDetailsDashboardActivity;
import com.selvitia.toolyt.adapters.QuotesListAdapter;
import com.selvitia.toolyt.adapters.UserBlackSpinnerAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.fileExplorer.FileExplorer;
import com.selvitia.toolyt.models.OpportunityDetailsModel;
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

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpportunityDetailsQuotes extends Fragment {

    private static final int PICK_FILE_REQUEST = 16;
    private static OpportunityDetailsQuotes fragment;
    ListView quotesList;
    TextView noQuotes;
    AppCompatDialog dialog;
    CardView addQuote;

    EditText quoteSeries, amount, description;
    TextView uploadTemplate, closingDate;
    Spinner opportunitySpinner, assignedToSpinner;
    /**
     * Both lists are read from static fields of the dashboard activity when this fragment is
     * constructed. quotesOpportunities may later be replaced by a new list in getQuotes.
     */
    List<OpportunityListRealm> quotesOpportunities = DealDetailsDashboardActivity.quotesOpportunities;
    List<MyUsersRealm> quotesUsers = DealDetailsDashboardActivity.quotesUsers;
    List<QuoteModel> quotes;
    /**
     * This value is sent as the "draft" field, and it is set to 0 just before each add.
     */
    int draftStatus = 0;
    /**
     * This holds the encoded template taken from FileExplorer after a file is picked, and it is
     * sent as template_doc.
     */
    String base64String = "";
    Dialog mProgressDialog;
    QuotesListAdapter quotesListAdapter;

    public static OpportunityDetailsQuotes newInstance() {
        fragment = new OpportunityDetailsQuotes();
        return fragment;
    }

    int pageNo = 0,
            totalCount = 0;

    int preLast = -1;

    /**
     * This flag is true from the start of getQuotes until either callback runs. It stops repeated
     * onScroll calls from starting overlapping page requests.
     */
    boolean loadingQuotes = false;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opportunity_quotes, container, false);

        quotesList = (ListView) view.findViewById(R.id.quotes_list);
        noQuotes = (TextView) view.findViewById(R.id.no_quotes);

        quotesList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                //what is the bottom item that is visible
                int lastInScreen = firstVisibleItem + visibleItemCount;
                //is the bottom item visible? Load more !
                if ((lastInScreen == totalItemCount)) {
                    // No adapter, or an empty one, means nothing has loaded yet, so paging is
                    // skipped.
                    if (quotesListAdapter == null) {
                        return;
                    }
                    if (quotesListAdapter.getCount() <= 0) {
                        return;
                    }

                    // For example, with 20 rows shown and totalCount 45, pageNo goes from 0 to 1
                    // and a fetch starts. Paging stops once the adapter reaches 45 rows.
                    if (!loadingQuotes && quotesListAdapter.getCount() < totalCount) {
                        pageNo++;
                        getQuotes();
                    }
                }
            }
        });

        return view;
    }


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


    private void getSeriesNumber() {

        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());

        RestClient.getInstance(getActivity()).getSeriesNumber(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                hideProgressDialog();
                if (response.isSuccessful()) {
                    try {
                        // The raw response body is used as the series number text. A read error is
                        // printed, and the popup is not shown.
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

    public void showAddPopUp(String seriesNumber) {
        // Each call builds a new dialog and rebinds the form fields to its views, replacing any
        // earlier popup's references.
        dialog = new AppCompatDialog(getContext());
        dialog.setTitle(null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.add_quote_popup_layout, null);
        dialog.setContentView(dialogView);
        quoteSeries = (EditText) dialogView.findViewById(R.id.quote_series);
        amount = (EditText) dialogView.findViewById(R.id.amount);
        description = (EditText) dialogView.findViewById(R.id.description);
        closingDate = (TextView) dialogView.findViewById(R.id.close_date);
        uploadTemplate = (TextView) dialogView.findViewById(R.id.upload_template);

        closingDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Config.showDatePicker(getContext(), closingDate, Calendar.getInstance().getTimeInMillis(), 0L);
            }
        });

        uploadTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFileChooser();
            }
        });


        opportunitySpinner = (Spinner) dialogView.findViewById(R.id.opportunity);
        assignedToSpinner = (Spinner) dialogView.findViewById(R.id.assigned_to);
        // The assigned-to choices come from the dashboard's static user list, captured when the
        // fragment was created.
        assignedToSpinner.setAdapter(new UserBlackSpinnerAdapter(getContext(), quotesUsers));

        opportunitySpinner.setVisibility(View.GONE);

        // When the list holds exactly two entries, the second is selected automatically. The add
        // check below rejects any selection whose id is 0 or less.
        if (quotesUsers.size() == 2) {
            assignedToSpinner.setSelection(1);
        }

        quoteSeries.setText("" + seriesNumber);
        // The series number comes from the server and cannot be edited. This is why the
        // empty-series case below closes the dialog rather than leaving it open.
        quoteSeries.setEnabled(false);

        TextView addButton = dialogView.findViewById(R.id.add_button);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only an empty series closes the dialog. The other failed checks show a message
                // and keep the form open for correction.
                if (quoteSeries.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getContext(), getString(R.string.quote_series_cannot_be_empty), Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                } else if (assignedToSpinner.getSelectedItemId() <= 0) {
                    Toast.makeText(getContext(), getString(R.string.please_select_assigned_to), Toast.LENGTH_LONG).show();
                } else if (uploadTemplate.getText().toString().trim().isEmpty()) {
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

        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("team_lead_id", RealmController.getUserId());
        // The displayed file name doubles as the document name. The add check requires it to be
        // non-empty.
        params.put("doc_name", String.valueOf(uploadTemplate.getText()));

        params.put("quote_series", String.valueOf(quoteSeries.getText()));
        params.put("amount", String.valueOf(amount.getText()));
        params.put("closing_date", String.valueOf(closingDate.getText()));
        params.put("description", String.valueOf(description.getText()));
        params.put("template_doc", String.valueOf(base64String));

        params.put("customer_opportunity",String.valueOf(2));
        params.put("opportunity_id", String.valueOf(DealDetailsDashboardActivity.opportunityId));
        // An id of 0 or less would be sent as an empty string, though the add check already
        // rejects that case.
        params.put("assigned_to", String.valueOf(assignedToSpinner.getSelectedItemId() <= 0 ? "" : assignedToSpinner.getSelectedItemId()));
        // The customer id is read from the dashboard's static details, which must be set.
        params.put("customer_id",String.valueOf(DealDetailsDashboardActivity.details.getOpportunity().getCustomerId()));
        params.put("draft", String.valueOf(draftStatus));

        RestClient.getInstance(getActivity()).addQuote(params).enqueue(new Callback<QuotesStatusModel>() {
            @Override
            public void onResponse(Call<QuotesStatusModel> call, Response<QuotesStatusModel> response) {
                hideProgressDialog();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {

                        // After a successful add, the server's list replaces the current one
                        // entirely, and a new adapter is built for it.
                        quotes = response.body().getQuotes();
                        if (quotes == null) {
                            quotes = new ArrayList<>();
                        }
                        quotesListAdapter = new QuotesListAdapter(getContext(), quotes);
                        quotesList.setAdapter(quotesListAdapter);

                        if (dialog != null)
                            dialog.dismiss();

                        if(quotes.size() <= 0){
                            noQuotes.setVisibility(View.VISIBLE);
                        }else{
                            noQuotes.setVisibility(View.GONE);
                        }

                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<QuotesStatusModel> call, Throwable t) {
                hideProgressDialog();
            }
        });

    }


    private void showFileChooser() {
        Intent intent = new Intent(getContext(), FileExplorer.class);
        intent.putExtra("extensions", ".pdf|.doc|.docx|.xls|.xlsx");
        try {
            // The result comes back to onActivityResult under request code 12.
            startActivityForResult(intent, 12);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getActivity(), getString(R.string.please_install_file_manager), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 12) {
            if (resultCode == Activity.RESULT_OK) {
                // On OK the Intent is assumed to be non-null. The name comes from the
                // Config.FileName extra, while the file content comes from FileExplorer's static
                // base64 string.
                uploadTemplate.setText(data.getStringExtra(Config.FileName));
                base64String = FileExplorer.base64String;
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting to page 0 makes the next response replace the list rather than append to it,
        // so returning to this screen reloads from the start.
        pageNo = 0;
        getQuotes();


    }

    private void getQuotes() {
        loadingQuotes = true;
        // The page is captured at request time, so the merge decision uses the page that was asked
        // for even if pageNo changes before the reply.
        final int requestedPage = pageNo;
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());
        params.put("page_number", String.valueOf(requestedPage));
        params.put("opportunity_id", String.valueOf(DealDetailsDashboardActivity.opportunityId));

        RestClient.getInstance(getContext()).dealQuotes(params).enqueue(new Callback<OpportunityDetailsModel>() {
            @Override
            public void onResponse(Call<OpportunityDetailsModel> call, Response<OpportunityDetailsModel> response) {
                loadingQuotes = false;
                if (response.isSuccessful()) {
                    // totalCount is updated from any 2xx response, even when its status is not 1.
                    totalCount = response.body().getTotalCount();
                    List<QuoteModel> loaded = response.body().getQuotes();

                    if (response.body().getStatus() == 1) {

                        if (loaded == null) {
                            loaded = new ArrayList<>();
                        }
                        // For example, page 1 returning 20 quotes while 20 are held produces a new
                        // list of 40. Page 0, or having no list yet, simply replaces it with the
                        // loaded quotes.
                        if (requestedPage > 0 && quotes != null) {
                            List<QuoteModel> merged = new ArrayList<>(quotes);
                            merged.addAll(loaded);
                            quotes = merged;
                        } else {
                            quotes = loaded;
                        }


                        // This builds a placeholder opportunity with id -1 that is kept at the
                        // head of the opportunity list.
                        OpportunityListRealm model = new OpportunityListRealm();
                        model.setId(-1);
                        model.setOpportunityName("Opportunity");
                        if(quotesOpportunities == null){
                            quotesOpportunities = new ArrayList<OpportunityListRealm>();
                        }
                        // The placeholder is inserted only when the list is empty or does not
                        // already start with id -1, so repeated loads do not add duplicates.
                        if (quotesOpportunities.isEmpty() || quotesOpportunities.get(0).getId() != -1)
                            quotesOpportunities.add(0, model);

                        // A new adapter per load, holding the first page and any later pages
                        // appended to it.
                        quotesListAdapter = new QuotesListAdapter(getContext(), quotes);
                        quotesList.setAdapter(quotesListAdapter);

                        // The empty-state text tracks the merged list, not just the page that was
                        // loaded.
                        if(quotes.size() <= 0){
                            noQuotes.setVisibility(View.VISIBLE);
                        }else{
                            noQuotes.setVisibility(View.GONE);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<OpportunityDetailsModel> call, Throwable t) {
                // A failure only clears the loading flag, so a later scroll to the bottom can
                // start another request.
                loadingQuotes = false;
            }
        });
    }
}
