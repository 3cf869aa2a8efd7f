/*
 * Shows a paged, searchable list of accounts from the server and returns the picked account's name
 * and id to the caller as an activity result. onCreate requests page 0. The scroll listener
 * requests further pages while fewer rows than the server's total are loaded and no request is
 * pending. Search text is debounced for two seconds by a Timer whose task clears the list and
 * refetches on the UI thread. Each request takes a new sequence number, and callbacks for anything
 * but the newest request change no state. pageNo, searchText and isLoading are shared by the
 * listeners, the filter field's watcher and those callbacks.
 */
package com.selvitia.toolyt.popups;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.selvitia.toolyt.adapters.AccountsPopupListAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.AccountsModel;
import com.selvitia.toolyt.apiResponseModels.AccountsResponse;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.utilities.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountPopup extends BaseActivity {


    /**
     * Keys of the result extras. AccountCustomersPopup reads the id under the same key.
     */
    public static String ACCOUNT_NAME = "account_name", ACCOUNT_ID = "id";
    AccountsPopupListAdapter accountListAdapter;
    ImageView closeButton;
    ListView countryList;
    EditText filterText;
    Dialog mProgressDialog;
    public TextView noResult;
    /**
     * Replaced by the reply to a page-0 request and extended in place by later pages. The adapter
     * is constructed with this list reference.
     */
    public List<AccountsModel> accountsModelList;
    /**
     * totalCount comes only from page-0 replies. pageNo is the zero-based page last requested and
     * is stepped back when its request fails.
     */
    int totalCount = 0, pageNo = 0;
    String searchText = "";
    boolean isOrder = false;
    /**
     * Starts true so scrolling cannot request a page before the first response arrives. A
     * response or failure of the latest request clears it.
     */
    boolean isLoading = true;
    /**
     * Incremented by each request. A callback whose number no longer matches belongs to a
     * superseded request.
     */
    int requestCount = 0;
    /**
     * Replaced with the users list of each accepted successful reply.
     */
    List<MyUsersRealm> viewUsers = new ArrayList<>();
    /**
     * Set once a debounced search has run, so that emptying the query later reloads the full list.
     */
    boolean isSearched = false;
    /**
     * Replaced on every keystroke, because a cancelled java.util.Timer cannot schedule new tasks.
     */
    Timer timer = new Timer();

    TextView title;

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
                getSupportActionBar().setTitle(String.format("Choose %s", RealmController.getLabel(35)));
            }
            title.setText(String.format("Choose %s", RealmController.getLabel(35)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        getAllAccounts();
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
                Log.e("Customer_SELECTED", "" + accountListAdapter.getItem(position).getId());
                Log.e("CountryId", "" + id);
                Utils.hideKeyboard(AccountPopup.this);
                // Reuses the starting intent, so the caller's own extras come back with the
                // result.
                Intent intent = getIntent();
                intent.putExtra(ACCOUNT_NAME, "" + accountListAdapter.getItem(position).getAccountName());
                // Stored as a long extra so that AccountCustomersPopup can read it back with
                // getLongExtra.
                intent.putExtra(ACCOUNT_ID, Long.valueOf(accountListAdapter.getItem(position).getId()));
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
                // The last row is visible. For example, first 12 plus 8 visible equals 20 total
                // rows.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    if (accountListAdapter == null)
                        return;
                    // Pages only when rows exist, the list is idle, and fewer rows than totalCount
                    // are loaded. For example, 20 of 45 rows requests the next page.
                    if (accountListAdapter.getCount() <= 0)
                        return;
                    else if (accountListAdapter.getCount() < totalCount && !isLoading) {
                        // Incremented before the request so the request snapshots the page it asks
                        // for.
                        pageNo++;
                        getAllAccounts();
                    }
                }
            }
        });
        // Edits in this field only update searchText and reset the page. They start no request
        // themselves, and the next request sends the new text.
        filterText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                pageNo = 0;
                // beforeTextChanged sees the text before the edit, so searchText briefly holds the
                // old value until onTextChanged runs.
                searchText = s.toString();
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchText = s.toString();
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void showProgressDialog() {
        try {
            // The dialog is built on first use and reused until hideProgressDialog drops it.
            if (mProgressDialog == null)
                mProgressDialog = AppDialog.getProgress(AccountPopup.this);
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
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
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the current user, company, search text and pageNo to the server. On an accepted reply
     * it replaces the list for page 0 or appends for later pages, then clears isLoading.
     */
    private void getAllAccounts() {
        showProgressDialog();
        isLoading = true;
        // For example, if request 3 is pending and a search starts request 4, the reply to 3 is
        // ignored even if it arrives later.
        final int requestSeq = ++requestCount;
        // The page this request was sent for decides between replace and append, whatever pageNo
        // has become since.
        final int requestedPage = pageNo;
        Map<String, String> params = new HashMap<>();
        params.put("team_lead_id", RealmController.getUserId());
        params.put("search_word", searchText);
        params.put("company_id", RealmController.getCompanyId());
        params.put("page_number", String.valueOf(pageNo));
        RestClient.getInstance(this).getAllAccountsForPopUp(params).enqueue(new Callback<AccountsResponse>() {
            @Override
            public void onResponse(@NonNull Call<AccountsResponse> call, @NonNull Response<AccountsResponse> response) {
                if (requestSeq != requestCount)
                    return;
                if (response.isSuccessful()) {
                    if (requestedPage <= 0) {
                        // Later pages keep the total from the first page of the same search.
                        totalCount = response.body().getTotalCount();
                        accountsModelList = response.body().getViewAccounts();
                    } else {
                        // Appends into the same list the adapter was constructed with.
                        accountsModelList.addAll(response.body().getViewAccounts());
                    }
                    viewUsers = response.body().getViewUsers();
                    if (accountsModelList != null && accountsModelList.size() > 0) {
                        noResult.setVisibility(View.GONE);
                        countryList.setVisibility(View.VISIBLE);
                        if (requestedPage <= 0) {
                            // A new adapter is built only for a first page. The notify below then
                            // refreshes whichever adapter is current.
                            accountListAdapter = new AccountsPopupListAdapter(AccountPopup.this, accountsModelList);
                            countryList.setAdapter(accountListAdapter);
                        }
                        accountListAdapter.notifyDataSetChanged();
                        hideProgressDialog();
                    } else {
                        hideProgressDialog();
                        // Hides the list and shows the no-contents text when nothing matched.
                        countryList.setVisibility(View.GONE);
                        noResult.setVisibility(View.VISIBLE);
                    }
                } else {
                    hideProgressDialog();
                    // A rejected reply steps the page back so the next scroll retries it. For
                    // example, if page 3 fails, pageNo returns to 2.
                    if (pageNo > 0) pageNo = pageNo - 1;
                }
                // Reached only by the newest request, since stale replies returned earlier.
                isLoading = false;
            }
            @Override
            public void onFailure(@NonNull Call<AccountsResponse> call, @NonNull Throwable t) {
                t.printStackTrace();
                // Stale failures are printed but change no state.
                if (requestSeq != requestCount)
                    return;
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
                    // Each change resets to page 0 and restarts the 2000 ms delay, so only the
                    // last change within two seconds fetches. Bumping requestCount at fetch time
                    // drops replies still in flight.
                    if (s.length() > 0) {
                        timer.cancel();
                        timer = new Timer();
                        pageNo = 0;
                        searchText = s;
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
                            clearAccounts();
                            getAllAccounts();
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
    }

    /**
     * Runs on the Timer's thread and posts to the UI thread. It relies on the query listener
     * having already set pageNo to 0 and searchText to the new query.
     */
    private class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    clearAccounts();
                    getAllAccounts();
                    // Set after the fetch starts, so a later empty query knows a filtered list is
                    // on screen.
                    isSearched = true;
                }
            });
        }
    }

    /**
     * Null before the first reply, in which case nothing happens. Otherwise it empties the list in
     * place and notifies the adapter.
     */
    private void clearAccounts() {
        if (accountsModelList != null) {
            accountsModelList.clear();
            if (accountListAdapter != null)
                accountListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes the picker without setting a result here.
        super.onBackPressed();
        finish();
    }
}
