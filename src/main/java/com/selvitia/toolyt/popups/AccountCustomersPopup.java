/*
 * Shows a paged, searchable list of the customers of one account, fetched from the server, and
 * returns the picked customer's name and id to the caller as an activity result. onCreate reads
 * the account id from the starting intent and asks for page 0. The scroll listener asks for the
 * next page while the adapter holds fewer rows than the server's total and no request is pending.
 * Search text is debounced for two seconds by a Timer whose task clears the list and refetches
 * page 0 on the UI thread. The fields pageNo, searchText and isLoading are shared by the listeners
 * and the request callbacks.
 */
package com.selvitia.toolyt.popups;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.BaseActivity;
import com.selvitia.toolyt.adapters.CustomersPopupListAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.LeadListResponse;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.CustomersListRealm;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountCustomersPopup extends BaseActivity {


    CustomersPopupListAdapter customersListAdapter;
    ImageView closeButton;
    ListView countryList;
    EditText filterText;
    public TextView noResult;
    Dialog mProgressDialog;
    /**
     * Static, so it outlives this activity instance. It is replaced by each accepted page-0 reply
     * and extended in place for later pages, and the adapter is constructed with this same list
     * reference.
     */
    public static List<CustomersListRealm> customers;
    /**
     * Set in onCreate from the starting intent and sent as account_id. It stays 0 when the extra
     * is absent.
     */
    public static long ACCOUNT_ID = 0L;

    TextView title;
    /**
     * totalCount is the server's total from the latest accepted successful reply. pageNo is the
     * zero-based page last requested, and it is stepped back when that request fails.
     */
    int totalCount = 0, pageNo = 0;
    /**
     * Keys of the extras placed in the result intent.
     */
    public static String CUSTOMER_NAME = "Country_name", CUSTOMER_ID = "customer_id";
    String searchText = "";
    /**
     * Starts true so a scroll cannot request page 1 before the first reply arrives.
     */
    boolean isLoading = true;
    /**
     * Set once a debounced search has run, so that emptying the query later reloads the unfiltered
     * list.
     */
    boolean isSearched = false;
    /**
     * Replaced on every keystroke, because a cancelled java.util.Timer cannot schedule new tasks.
     */
    Timer timer = new Timer();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_popup);
        closeButton = (ImageView) findViewById(R.id.close_button);
        countryList = (ListView) findViewById(R.id.country_list);
        filterText = (EditText) findViewById(R.id.filter_text);
        noResult = (TextView) findViewById(R.id.no_contents);
        title = (TextView) findViewById(R.id.title);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // A failing label lookup is printed and the activity carries on without the formatted
        // title.
        try {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(String.format("Choose %s/%s", RealmController.getLabel(2), RealmController.getLabel(1)));
            }
            title.setText(String.format("Choose %s/%s", RealmController.getLabel(2), RealmController.getLabel(1)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Uses the key that AccountPopup writes its result id under, with 0 as the default.
        ACCOUNT_ID = getIntent().getLongExtra(AccountPopup.ACCOUNT_ID, 0);
        getAllCustomers();
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        countryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                    long id) {
                Utils.hideKeyboard(AccountCustomersPopup.this);
                // Reuses the intent that started this activity, so the caller gets back its own
                // extras along with the picked customer.
                Intent intent = getIntent();
                intent.putExtra(CUSTOMER_NAME, "" + customersListAdapter.getItem(position).getCustomerName());
                intent.putExtra(CUSTOMER_ID, customersListAdapter.getItem(position).getId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Load the next page when the end of the list is reached
        countryList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

                // The last row is on screen. For example, first 10 plus 8 visible equals 18 total
                // rows.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    if (customersListAdapter == null)
                        return;
                    // No page is requested while the list is empty or still loading, or once every
                    // row of totalCount has arrived. For example, 20 of 45 rows loaded and idle
                    // leads to a request for the next page.
                    if (customersListAdapter.getCount() <= 0)
                        return;
                    else if (customersListAdapter.getCount() < totalCount && !isLoading) {
                        // Incremented before the request so the request snapshots the new page and
                        // its callback can compare against it.
                        pageNo++;
                        getAllCustomers();
                    }
                }
            }
        });
    }

    @Override
    public void showProgressDialog() {
        try {
            // The dialog is built on first use and reused until hideProgressDialog drops it.
            // Exceptions while showing are swallowed.
            if (mProgressDialog == null)
                mProgressDialog = AppDialog.getProgress(AccountCustomersPopup.this);
            mProgressDialog.show();
        } catch (Exception e) {

        }
    }

    @Override
    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // Clears the not-touchable window flag. The dialog is then nulled so the next show
                // builds a fresh one.
                getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Sends the current user, company, account, search text and pageNo to the server, then
     * replaces or appends the list from the reply. isLoading stays true until the reply for the
     * current page and search text comes back.
     */
    private void getAllCustomers() {
        showProgressDialog();
        isLoading = true;
        // Snapshots of what this request was sent with, so its callbacks can tell whether a newer
        // page or search has started since.
        final int requestedPage = pageNo;
        final String requestedSearch = searchText;
        Map<String, String> params = new HashMap<>();
        params.put("team_lead_id", RealmController.getUserId());
        params.put("search_word", searchText);
        params.put("company_id", RealmController.getCompanyId());
        params.put("page_number", String.valueOf(pageNo));
        params.put("account_id", String.valueOf(ACCOUNT_ID));
        RestClient.getInstance(this).getAccountCustomersForPopUp(params).enqueue(new Callback<LeadListResponse>() {
            @Override
            public void onResponse(@NonNull Call<LeadListResponse> call, @NonNull Response<LeadListResponse> response) {
                // An answer for a page or search that is no longer the current one is dropped.
                if (requestedPage != pageNo || !requestedSearch.equals(searchText)) {
                    return;
                }
                if (response.isSuccessful()) {
                    // Taken from every accepted successful reply, first page or not.
                    totalCount = response.body().getTotalCount();
                    if (pageNo == 0) {
                        // Page 0 swaps in the reply's own list. A null or empty page-0 list falls
                        // to the no-result branch below.
                        customers = response.body().getLeads();
                    } else {
                        customers.addAll(response.body().getLeads());
                    }
                    if (customers != null && customers.size() > 0) {
                        noResult.setVisibility(View.GONE);
                        countryList.setVisibility(View.VISIBLE);
                        if (pageNo <= 0) {
                            // A new adapter is built only for page 0. Later pages notify the
                            // existing adapter, which already holds the same list.
                            customersListAdapter = new CustomersPopupListAdapter(AccountCustomersPopup.this, customers);
                            countryList.setAdapter(customersListAdapter);
                            customersListAdapter.notifyDataSetChanged();
                        } else {
                            // Nothing is notified when a later page brings no rows.
                            if (response.body().getLeads().size() > 0) {
                                customersListAdapter.notifyDataSetChanged();
                            }
                        }
                        hideProgressDialog();
                    } else {
                        hideProgressDialog();
                        // Hides the list and shows the no-contents text when nothing matched.
                        countryList.setVisibility(View.GONE);
                        noResult.setVisibility(View.VISIBLE);
                    }
                } else {
                    hideProgressDialog();
                    // A rejected reply steps the page back so the next scroll asks for it again.
                    // For example, if page 2 fails, pageNo returns to 1 and the next scroll
                    // requests 2 again.
                    if (pageNo > 0) pageNo = pageNo - 1;
                }
                // Only a current reply clears the flag. A stale one returned early and leaves it
                // to the newer request.
                isLoading = false;
            }
            @Override
            public void onFailure(@NonNull Call<LeadListResponse> call, @NonNull Throwable t) {
                t.printStackTrace();
                // Stale failures are still printed but change no state.
                if (requestedPage != pageNo || !requestedSearch.equals(searchText)) {
                    return;
                }
                hideProgressDialog();
                if (pageNo > 0) pageNo = pageNo - 1;
                isLoading = false;
            }
        });
    }

    // SEARCH BUTTON
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        final MenuItem item = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submitting does nothing further. Searches run only from text changes.
                return true;
            }
            @Override
            public boolean onQueryTextChange(String s) {
                try {
                    // Each keystroke resets to page 0 and restarts the 2000 ms delay, so only the
                    // last change within two seconds triggers a fetch. Because searchText changes
                    // at once, replies still in flight for the old text are dropped.
                    if (s.length() > 0) {
                        searchText = s;
                        pageNo = 0;
                        timer.cancel();
                        timer = new Timer();
                        timer.schedule(new MyTimerTask(), 2000);
                    } else {
                        // An emptied query cancels a pending search and reloads the unfiltered
                        // list once a debounced search was scheduled or has run.
                        if (s.isEmpty() && (isSearched || !searchText.isEmpty())) {
                            timer.cancel();
                            pageNo = 0;
                            searchText = "";
                            // Clears the rows before reloading so the page-0 reply rebuilds the
                            // list from empty.
                            clearCustomers();
                            getAllCustomers();
                            isSearched = false;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning false lets the SearchView apply its default handling as well.
                return false;
            }
        });
        searchView.setQueryHint(getString(R.string.search_here));
        item.collapseActionView();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Handled as a back press, then passed on to the superclass.
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending search from firing after the activity is gone. The dialog is dismissed
        // so its window is released.
        timer.cancel();
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        // Clears the shared Config.COMMON_FILTER when the picker closes.
        Config.COMMON_FILTER.clear();
    }

    /**
     * Runs on the Timer's own thread, so the work is posted to the UI thread, where the views and
     * the shared fields are used.
     */
    private class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    pageNo = 0;
                    clearCustomers();
                    getAllCustomers();
                    // Set after the fetch starts, so a later empty query knows a filtered list is
                    // on screen.
                    isSearched = true;
                }
            });
        }
    }

    /** Empties the shown list and tells its adapter, so no layout pass reads rows that are gone. */
    private void clearCustomers() {
        // Null before the first reply, in which case there is nothing to clear.
        if (AccountCustomersPopup.customers != null) {
            AccountCustomersPopup.customers.clear();
            if (customersListAdapter != null)
                customersListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the shared filter, the same as onDestroy does.
        Config.COMMON_FILTER.clear();
        finish();
    }
}
