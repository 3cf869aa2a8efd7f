/*
 * Shows a paged, searchable list of parent accounts loaded from the server and lets the user pick
 * one or several of them. The static selectionType decides the mode. 0 uses a ListView whose
 * tapped row returns a name and id, and 1 uses a RecyclerView whose selections are confirmed with
 * the submit menu item. getAllParentAccounts sends the current search text, page number, account
 * id and selected ids. Its callback replaces the shared accountsModelList on page 0 or appends to
 * it on later pages, and records totalCount for the scroll listeners. isLoading blocks paging
 * while a request is in flight, and a failed page load rolls pageNo back.
 */
package com.selvitia.toolyt.popups;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.AccountDetailsActivity;
import com.selvitia.toolyt.activities.AddAccountActivity;
import com.selvitia.toolyt.activities.BaseActivity;
import com.selvitia.toolyt.adapters.ParentAccountListAdapter;
import com.selvitia.toolyt.adapters.ParentAccountsPopupListAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.AccountsModel;
import com.selvitia.toolyt.apiResponseModels.AccountsResponse;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.utilities.Utils;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shares several values through public static fields, so the caller sets selectionType before
 * launching and may read accountsModelList afterwards.
 */
public class ParentAccountPopup extends BaseActivity {

    /**
     * Keys for the extras put on the result intent when a row is tapped in single-selection mode.
     */
    public static String ACCOUNT_NAME = "account_name";
    public static String PARENT_ID = "id";
    Dialog mProgressDialog;
    /**
     * 0 means single selection in the ListView and 1 means multi-selection in the RecyclerView;
     * the broadcast receiver forces it to 1.
     */
    public static int selectionType = 0;
    /**
     * pageNo is zero-based, totalCount is the server's total for the current query, and preLast
     * remembers the RecyclerView bottom position that last triggered a page load.
     */
    int totalCount = 0, pageNo = 0, preLast = -1;
    String searchText = "";
    /**
     * isLoading starts true, so scroll events before the first response cannot request a second
     * page.
     */
    boolean isOrder = false, isLoading = true;
    public static long ACCOUNT_ID;
    List<MyUsersRealm> viewUsers = new ArrayList<>();
    ParentAccountListAdapter multiSelctionAdapter;
    ParentAccountsPopupListAdapter singleSelectionAdapter;
    /**
     * Replaced rather than reused, because a cancelled java.util.Timer throws
     * IllegalStateException on any later schedule call.
     */
    private Timer timer = new Timer();
    boolean isUpdated = false;
    WrapContentLinearLayoutManager layoutManager;

    ImageView closeButton;
    ListView countryList;
    EditText filterText;
    RecyclerView rvAccountList;
    /**
     * Adapters are built on this list object, so it is cleared in place instead of reassigned to
     * keep them showing the same data.
     */
    public static List<AccountsModel> accountsModelList;
    public static LinearLayout noResult;
    TextView title;

    private ImageView noDataImage;
    private TextView noDataMessage;


    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a true isUpdated extra triggers a reload; any other "account_added" broadcast
            // is ignored.
            isUpdated = intent.getBooleanExtra("isUpdated", false);
            if (isUpdated) {
                // Resets to page 0 so the response replaces the list and rebuilds the
                // multi-selection adapter with the new account included.
                pageNo = 0;
                selectionType = 1;
                getAllParentAccounts();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_popup);
        closeButton = (ImageView) findViewById(R.id.close_button);
        countryList = (ListView) findViewById(R.id.account_list);
        filterText = (EditText) findViewById(R.id.filter_text);
        rvAccountList = (RecyclerView) findViewById(R.id.rv_account_list);
        noResult = (LinearLayout) findViewById(R.id.layout_no_records);
        noDataImage = (ImageView) findViewById(R.id.iv_no_data);
        noDataMessage = (TextView) findViewById(R.id.tv_no_data);
        title = findViewById(R.id.title);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mProgressDialog = AppDialog.getProgress(this);

        // The label lookup is guarded so that a failure leaves the default titles in place and the
        // activity still opens.
        try {
            if (getSupportActionBar() != null)
                getSupportActionBar().setTitle(String.format("Choose %s", RealmController.getLabel(35)));
            title.setText(String.format("Choose %s", RealmController.getLabel(35)));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Snapshot taken once at creation and sent as account_id with every page request.
        ACCOUNT_ID = AccountDetailsActivity.accountId;
        layoutManager = new WrapContentLinearLayoutManager(this);

        rvAccountList.setLayoutManager(layoutManager);
        // Only the view for the current mode is shown; the response handler shows it again once
        // rows arrive.
        if (selectionType == 1) {
            rvAccountList.setVisibility(View.VISIBLE);
            countryList.setVisibility(View.GONE);
        } else {
            rvAccountList.setVisibility(View.GONE);
            countryList.setVisibility(View.VISIBLE);
        }

        // The first request uses pageNo 0 and an empty searchText.
        getAllParentAccounts();

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        countryList.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int i, long id) {
                Utils.hideKeyboard(ParentAccountPopup.this);
                // Reuses the launching intent, so any extras the caller passed in come back
                // together with the chosen name and id.
                Intent intent = getIntent();
                intent.putExtra(ACCOUNT_NAME, "" + singleSelectionAdapter.getItem(i).getAccountName());
                intent.putExtra(PARENT_ID, Long.valueOf(singleSelectionAdapter.getItem(i).getId()));
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        countryList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

                // True when the last row is on screen; for example, first 12 plus 8 visible equals
                // 20 total.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {

                    if (singleSelectionAdapter == null) {
                        return;
                    }
                    if (!(singleSelectionAdapter.getCount() > 0)) {
                        return;
                    }
                    // Pages only while rows remain on the server; with 20 of 45 loaded this asks
                    // for page 1, and at 45 of 45 it stops.
                    if (singleSelectionAdapter.getCount() < totalCount) {
                        if (!isLoading) {
                            pageNo = pageNo + 1;
                            getAllParentAccounts();
                        }

                    }
                }
            }
        });

        rvAccountList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                try {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // Position just past the last visible row; it equals the item count only when
                    // the list is scrolled to the bottom.
                    int currentLast = visibleItemCount + firstVisibleItemPosition;
                    if (currentLast == totalItemCount) {
                        if (multiSelctionAdapter == null) {
                            return;
                        }
                        if (!(multiSelctionAdapter.getItemCount() != 0)) {
                            return;
                        }
                        if (accountsModelList.size() == 0) {
                            return;
                        }
                        // onScrolled fires many times at the same bottom, so preLast ensures each
                        // bottom position requests at most one page.
                        if (preLast != currentLast) {
                            if (!isLoading) {
                                preLast = currentLast;
                                if (totalItemCount < totalCount) {
                                    pageNo = pageNo + 1;
                                    getAllParentAccounts();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Starts fresh so the first time the bottom is reached can trigger a load.
        preLast = -1;
        // Typing here only updates searchText and resets pageNo; the next request, not this
        // watcher, applies the filter.
        filterText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                pageNo = 0;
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
        noResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In multi-selection mode, the empty-state panel acts as a shortcut to create an
                // account; the receiver then reloads the list when it is told one was added.
                if(selectionType == 1) {
                    noResult.setVisibility(View.GONE);
                    Intent intent = new Intent(ParentAccountPopup.this, AddAccountActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Listens for "account_added" until onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, new IntentFilter("account_added"));

    }

    public void showProgressDialogs() {
        try {
            // hideProgressDialogs sets the dialog to null, so each show after a hide builds a new
            // one.
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(this);
            }
            mProgressDialog.show();
        } catch (Exception e) {
            Log.i("Eroor ", e.getMessage());
        }
    }

    public void hideProgressDialogs() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing())
                    mProgressDialog.cancel();
                mProgressDialog.dismiss();
                // Also clears FLAG_NOT_TOUCHABLE so the window accepts touches again after
                // loading.
                getWindow().clearFlags(
                        android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.i("Eroor1 ", e.getMessage());
        }
    }

    /**
     * Every call shows the progress dialog and marks a request in flight until its response or
     * failure.
     */
    private void getAllParentAccounts() {
        showProgressDialogs();
        isLoading = true;

        // All values are sent as strings, and page_number is the zero-based pageNo.
        Map<String, String> params = new HashMap<>();
        params.put("team_lead_id", RealmController.getUserId());
        params.put("search_word", searchText);
        params.put("company_id", RealmController.getCompanyId());
        params.put("page_number", String.valueOf(pageNo));
        params.put("account_id", String.valueOf(ACCOUNT_ID));

        // selected_account_id is sent only when ids exist; for example, ids 3 and 7 go out as
        // "3,7".
        if (!(selectedAccountIds != null && selectedAccountIds.size() != 0)) {
        } else {
            List<String> stringArray = new ArrayList<>();
            for (int i = 0; i < selectedAccountIds.size(); i++) {
                stringArray.add(selectedAccountIds.get(i) + "");
            }
            params.put("selected_account_id", TextUtils.join(",", stringArray));
        }

        Call<AccountsResponse> orderResponseCall = RestClient.getInstance(ParentAccountPopup.this).getAllParentAccountsForPopUp(params);
        orderResponseCall.enqueue(new Callback<AccountsResponse>() {

            @Override
            public void onResponse(Call<AccountsResponse> call, Response<AccountsResponse> response) {
                if (response.isSuccessful()) {
                    noResult.setVisibility(View.GONE);
                    // Page 0 replaces the list with the response's list, and later pages append to
                    // the existing list.
                    if (pageNo <= 0) {
                        accountsModelList = response.body().getViewAccounts();
                    } else {
                        accountsModelList.addAll(response.body().getViewAccounts());
                    }
                    // totalCount is refreshed on every page, so scroll paging always compares
                    // against the latest server total.
                    totalCount = response.body().getTotalCount();
                    viewUsers = response.body().getViewUsers();
                    if (accountsModelList != null && accountsModelList.size() > 0) {
                        // Adapters are created only for page 0; later pages reuse them and only
                        // notify them of the change.
                        if (pageNo <= 0) {
                            if (selectionType == 0) {
                                countryList.setVisibility(View.VISIBLE);
                                singleSelectionAdapter = new ParentAccountsPopupListAdapter(ParentAccountPopup.this, accountsModelList, parentId);
                                countryList.setAdapter(singleSelectionAdapter);
                            } else {
                                rvAccountList.setVisibility(View.VISIBLE);
                                // Marks accounts already chosen earlier as selected;
                                // Long.parseLong throws on a non-numeric id, so the ids must be
                                // numeric strings.
                                if (selectedAccountIds != null && selectedAccountIds.size() > 0) {
                                    for (String filter : selectedAccountIds) {
                                        for (int i = 0; i < accountsModelList.size(); i++) {
                                            if (accountsModelList.get(i).getId() == Long.parseLong(filter)) {
                                                accountsModelList.get(i).setSelected(true);
                                            }
                                        }
                                    }
                                }
                                multiSelctionAdapter = new ParentAccountListAdapter(ParentAccountPopup.this, accountsModelList);
                                rvAccountList.setAdapter(multiSelctionAdapter);
                            }
                        }
                        // Runs for appended pages as well, so the new rows appear in the existing
                        // adapter.
                        if (selectionType == 0) {
                            singleSelectionAdapter.notifyDataSetChanged();
                        } else {
                            multiSelctionAdapter.notifyDataSetChanged();
                        }

                        hideProgressDialogs();
                    } else {
                        // An empty result hides both lists, including earlier pages, and the
                        // message depends on the mode; image resource 0 clears the picture.
                        hideProgressDialogs();
                        countryList.setVisibility(View.GONE);
                        rvAccountList.setVisibility(View.GONE);
                        noResult.setVisibility(View.VISIBLE);
                        if(selectionType == 1){
                            noDataImage.setImageResource(R.drawable.ic_accounts_1);
                            noDataMessage.setText(R.string.no_account_available_add_new);
                        } else {
                            noDataImage.setImageResource(0);
                            noDataMessage.setText(R.string.no_data_found);

                        }
                    }
                } else {
                    hideProgressDialogs();
                    // Undoes the increment made by the scroll listener, so the same page is asked
                    // for again on the next scroll.
                    if (pageNo > 0) pageNo = pageNo - 1;
                }
                // Cleared only after the response is handled, so paging cannot start while the
                // list is still changing.
                isLoading = false;
            }

            @Override
            public void onFailure(Call<AccountsResponse> call, Throwable t) {
                t.printStackTrace();
                hideProgressDialogs();
                // Same rollback as for an unsuccessful response, so a network failure does not
                // skip a page.
                if (pageNo > 0) pageNo = pageNo - 1;
                isLoading = false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_multi_select, menu);
        MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        MenuItem myActionMenuItemSubmit = menu.findItem(R.id.action_submit);

        // Submit exists only in multi-selection mode, because single selection finishes on a row
        // tap.
        if(selectionType == 0) {
            myActionMenuItemSubmit.setVisible(false);
        } else {
            myActionMenuItemSubmit.setVisible(true);
        }
        SearchView searchViewAndroidActionBar = (SearchView) MenuItemCompat.getActionView(myActionMenuItem);
        searchViewAndroidActionBar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Queries of one character start no search; clearing the box cancels a pending
                // search and reloads the full list once a search was scheduled or has run.
                if (newText.length() > 1) {
                    // Restart the delay so the search only runs once typing pauses
                    timer.cancel();
                    timer = new Timer();
                    searchText = newText;

                    // Waits 2000 ms; each longer query cancels the previous wait, so only the last
                    // text typed is searched.
                    timer.schedule(new MyTimerTask(), 2000);
                } else if (newText.isEmpty() && (isSearched || !searchText.isEmpty())) {
                    // Cancels the pending search so it cannot overwrite the reloaded full list.
                    timer.cancel();
                    pageNo = 0;
                    searchText = "";
                    clearAccounts();
                    getAllParentAccounts();
                    isSearched = false;
                }
                // Returning false lets the SearchView apply its default handling to the change.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {

                // Consuming submit means pressing enter adds nothing; searches come only from the
                // delayed text-change path.
                return true;
            }

        });
        searchViewAndroidActionBar.setQueryHint(getString(R.string.search_here));
        // Starts with the search field collapsed.
        myActionMenuItem.collapseActionView();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        }

        if (id == R.id.action_submit) {
            Utils.hideKeyboard(ParentAccountPopup.this);
            // Returns RESULT_OK with no intent or extras; selection state remains on the models in
            // the shared list.
            setResult(RESULT_OK);
            finish();
        }

        // Home is handled by onBackPressed, but the item is still passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver and cancels the timer so that neither a broadcast nor a pending
        // search reaches a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        timer.cancel();
        super.onDestroy();

    }

    /**
     * Becomes true once a delayed search runs, so clearing the field later reloads the unfiltered
     * list.
     */
    boolean isSearched = false;

    /**
     * Runs on the Timer's background thread, so all view and list work is posted to the UI thread.
     */
    private class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            ParentAccountPopup.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Clears rows first so stale results vanish while the filtered page 0 loads.
                    pageNo = 0;
                    clearAccounts();
                    getAllParentAccounts();
                    isSearched = true;
                }
            });
        }
    }

    /**
     * Clears in place and notifies whichever adapters exist; it does nothing before the first
     * response has set the list.
     */
    private void clearAccounts() {
        if (accountsModelList != null) {
            accountsModelList.clear();
            if (singleSelectionAdapter != null)
                singleSelectionAdapter.notifyDataSetChanged();
            if (multiSelctionAdapter != null)
                multiSelctionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes with the default back behaviour and sets no result of its own.
        super.onBackPressed();
        finish();
    }
}
