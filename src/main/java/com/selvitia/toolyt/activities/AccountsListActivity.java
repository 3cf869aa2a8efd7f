/*
 * Shows a paged, searchable and filterable list of accounts fetched from a REST endpoint. onCreate
 * wires up the views and, when online, sends two requests. getAllAccounts (api_call_status 2)
 * loads one page into the shared accounts list. getFilterAccounts (api_call_status 1) loads the
 * users and account types that fill the filter menu. Scrolling to the end, pull-to-refresh, the
 * search box and getFilteredList each reset or advance pageNo and preLast before calling
 * getAllAccounts. Filter choices live in the static Config.COMMON_FILTER, which each request
 * copies into its parameters and which is cleared on back and on destroy.
 */
package com.selvitia.toolyt.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.AccountsListAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.AccountTypes;
import com.selvitia.toolyt.apiResponseModels.AccountsModel;
import com.selvitia.toolyt.apiResponseModels.AccountsResponse;
import com.selvitia.toolyt.fragments.AccountsFilterDialog;
import com.selvitia.toolyt.models.FilterMenusModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.NetworkUtil;

import io.realm.Realm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountsListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.accountsRecyclerView)
    RecyclerView accountsRecyclerView;
    @BindView(R.id.fab_add_account)
    FloatingActionButton fabAddAccount;
    @BindView(R.id.tv_list_count)
    TextView tvAccountsCount;
    @BindView(R.id.iv_add)
    ImageView ivAddAccount;
    @BindView(R.id.swipe_refresh_accounts)
    SwipeRefreshLayout swipeRefreshAccounts;
    @BindView(R.id.layout_no_records)
    LinearLayout layoutNoRecords;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.add_record)
    LinearLayout addRecord;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    SearchView searchView;

    LinearLayoutManager mLayoutManager;

    /**
     * viewUserId is the user whose accounts are asked for, pageNo is the zero-based page, preLast
     * is the scroll position that last triggered a page load (-1 for none), and totalCount is the
     * server's total used to stop paging.
     */
    int viewUserId, pageNo = 0, preLast = -1, totalCount = 0, statusType = 0;
    /**
     * The adapter is built on this same list object, so clear or addAll followed by
     * notifyDataSetChanged is how the shown rows change.
     */
    List<AccountsModel> accounts = new ArrayList<>();
    AccountsListAdapter accountsListAdapter;
    String searchText = "";
    Realm realm;
    List<MyUsersRealm> viewUsers = new ArrayList<>();
    List<AccountTypes> accountTypes = new ArrayList<>();
    /**
     * Rebuilt by every request, so each call sends only the keys it put in itself.
     */
    Map<String, String> params;
    /**
     * Sent as the account_type parameter; 0 until a filter choice sets it in getFilteredList.
     */
    int accountType = 0;

    /**
     * Set once a delayed search has run, so clearing the search box afterwards reloads the
     * unfiltered list.
     */
    boolean isSearched = false;
    /**
     * Debounce timer for search typing; a cancelled Timer cannot schedule again, so a new one is
     * made each time.
     */
    Timer timer = new Timer();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accounts_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        accountsRecyclerView.setNestedScrollingEnabled(false);

        tvNoData.setText(getResources().getString(R.string.no) + " " + RealmController.getLabel(35));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.my) + " " + RealmController.getLabel(35));
        }

        // Starts at 0; the user_id sent is this value unless a filter entry already supplies
        // user_id.
        viewUserId = 0;
        // Without a connection neither request is sent, so the list stays empty and the filter
        // item stays hidden until a refresh or search.
        if (NetworkUtil.isConnectedToInternet(this)) {
            getAllAccounts();
            getFilterAccounts();
        } else {
            Toast.makeText(this, R.string.enable_internet_and_retry, Toast.LENGTH_SHORT).show();
        }

        ivAddAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountsListActivity.this, AddAccountActivity.class);
                startActivity(intent);
            }
        });

        // The floating button and the empty-state button both reuse the add icon's click, so all
        // three open AddAccountActivity.
        fabAddAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivAddAccount.performClick();
            }
        });

        swipeRefreshAccounts.setOnRefreshListener(this);
        swipeRefreshAccounts.setColorSchemeColors(getResources().getColor(android.R.color.holo_red_dark),
                getResources().getColor(android.R.color.holo_blue_dark),
                getResources().getColor(android.R.color.holo_green_dark));

        // Created here but attached to the RecyclerView only when the first page arrives; the
        // scroll listener below reads it either way.
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        accountsRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();
                // One past the last visible position: with the first visible row at 15 and 5 rows
                // visible, lastItem is 20, which equals totalItemCount when 20 rows are loaded.
                int lastItem = pastVisibleItems + visibleItemCount;
                if (lastItem == totalItemCount) {
                    if (accountsListAdapter == null) {
                        return;
                    }
                    if (accountsListAdapter.getItemCount() == 0) {
                        return;
                    }
                    if (accounts.size() == 0) {
                        return;
                    }
                    // onScrolled fires many times at the same spot, and preLast lets only the
                    // first of those start a request. It is reset to -1 whenever the list restarts
                    // or a page load fails.
                    if (preLast != lastItem) { //to avoid multiple calls for last item
                        preLast = lastItem;
                        // Loads more only while rows are missing: with 20 shown and totalCount 45,
                        // pageNo goes to 1 and the next page is requested.
                        if (totalItemCount < totalCount) {
                            pageNo++;
                            getAllAccounts();
                        }
                    }
                }
            }
        });

        addRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivAddAccount.performClick();
            }
        });
    }

    /**
     * Builds the request from the logged-in user, search text, page and filters, then fills the
     * list asynchronously. Every COMMON_FILTER entry is sent under its own field name and can
     * override user_id. The Retrofit callback runs on the main thread, so it updates views
     * directly.
     */
    public void getAllAccounts() {

        showProgressDialog();
        params = new HashMap<>();
        params.put("team_lead_id", RealmController.getUserId());
        params.put("search_word", searchText);
        params.put("company_id", RealmController.getCompanyId());
        params.put("api_call_status", String.valueOf(2));
        params.put("page_number", String.valueOf(pageNo));

        if (Config.COMMON_FILTER != null && Config.COMMON_FILTER.size() > 0) {
            for (int i = 0; i < Config.COMMON_FILTER.size(); i++) {
                params.put(Config.COMMON_FILTER.get(i).getFieldName(), String.valueOf(Config.COMMON_FILTER.get(i).getId()));
            }
        }

        if (!params.containsKey("user_id")) {
            params.put("user_id", String.valueOf(viewUserId));
        }
        params.put("account_type", String.valueOf(accountType));

        RestClient.getInstance(this).getAllAccounts(params).enqueue(new Callback<AccountsResponse>() {
            @Override
            public void onResponse(Call<AccountsResponse> call, Response<AccountsResponse> response) {
                if (response.isSuccessful()) {
                    // A status of "0" means nothing matched, so the empty-state layout replaces
                    // the list.
                    if (response.body().getStatus().equals("0")) {
                        hideProgressDialog();
                        ivNoData.setImageResource(R.drawable.ic_accounts_1);
                        layoutNoRecords.setVisibility(View.VISIBLE);
                        accountsRecyclerView.setVisibility(View.GONE);
                        tvAccountsCount.setText("0" + " " + RealmController.getLabel(35));
                    } else {

                        // A first page replaces the list, and any later page is appended to it.
                        if (pageNo == 0) {
                            accounts.clear();
                        }
                        accounts.addAll(response.body().getViewAccounts());
                        totalCount = response.body().getTotalCount();
                        String user = "";
                        // The header reads "My" when the viewed user is the logged-in user.
                        // Otherwise it takes the name and id of the last "Users" filter entry;
                        // without such an entry it stays empty.
                        if (viewUserId == Integer.parseInt(RealmController.getUserId())) {
                            user = "My";
                        } else {
                            for (FilterMenusModel.FilterMenuItemsModel model : Config.COMMON_FILTER) {
                                if (model.getType().equalsIgnoreCase("Users")) {
                                    viewUserId = model.getId();
                                    user = model.getValue();
                                }
                            }
                        }
                        tvUserName.setText(user + " " + String.format("%s", RealmController.getLabel(35)));

                        if (accounts.size() > 0) {
                            layoutNoRecords.setVisibility(View.GONE);
                            accountsRecyclerView.setVisibility(View.VISIBLE);
                            // The adapter is created and attached only for the first page; later
                            // pages rely on the shared list plus notifyDataSetChanged.
                            if (pageNo <= 0) {
                                accountsListAdapter = new AccountsListAdapter(AccountsListActivity.this, accounts);
                                accountsRecyclerView.setLayoutManager(mLayoutManager);
                                accountsRecyclerView.setAdapter(accountsListAdapter);
                            }

                            tvAccountsCount.setText(totalCount + " " + RealmController.getLabel(35));

                            accountsListAdapter.notifyDataSetChanged();
                            hideProgressDialog();
                        } else {
                            hideProgressDialog();

                            layoutNoRecords.setVisibility(View.VISIBLE);
                            ivNoData.setImageResource(R.drawable.ic_accounts_1);
                            accountsRecyclerView.setVisibility(View.GONE);
                            tvAccountsCount.setText("0" + " " + RealmController.getLabel(35));
                        }
                    }
                } else {
                    // On an HTTP error the progress dialog is dismissed and the shown rows stay as
                    // they were. A failed next page is rolled back so that scrolling asks again.
                    hideProgressDialog();
                    if (pageNo > 0) {
                        pageNo = pageNo - 1;
                        preLast = -1;
                    }
                }
            }

            // A network failure rolls back a failed next page in the same way as an HTTP error, so
            // scrolling to the end retries it.
            @Override
            public void onFailure(Call<AccountsResponse> call, Throwable t) {
                t.printStackTrace();
                hideProgressDialog();
                if (pageNo > 0) {
                    pageNo = pageNo - 1;
                    preLast = -1;
                }
            }
        });
    }

    /**
     * Same parameters as getAllAccounts, but with api_call_status 1 and account_type "0". Only the
     * users and account types in the reply are kept, and the accounts list is not touched.
     */
    public void getFilterAccounts() {
        showProgressDialog();
        params = new HashMap<>();
        params.put("team_lead_id", RealmController.getUserId());
        params.put("search_word", searchText);
        params.put("company_id", RealmController.getCompanyId());
        params.put("api_call_status", String.valueOf(1));
        params.put("page_number", String.valueOf(pageNo));

        if (Config.COMMON_FILTER != null && Config.COMMON_FILTER.size() > 0) {
            for (int i = 0; i < Config.COMMON_FILTER.size(); i++) {
                params.put(Config.COMMON_FILTER.get(i).getFieldName(), String.valueOf(Config.COMMON_FILTER.get(i).getId()));
            }
        }

        if (!params.containsKey("user_id")) {
            params.put("user_id", String.valueOf(viewUserId));
        }
        params.put("account_type", String.valueOf("0"));

        RestClient.getInstance(this).getAllAccounts(params).enqueue(new Callback<AccountsResponse>() {
            @Override
            public void onResponse(Call<AccountsResponse> call, Response<AccountsResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("0")) {
                        hideProgressDialog();
                    } else {
                        viewUsers = response.body().getViewUsers();
                        accountTypes = response.body().getAccountTypes();
                        // Rebuilds the options menu so onCreateOptionsMenu can show the filter
                        // item now that viewUsers is filled.
                        invalidateOptionsMenu();
                    }
                    hideProgressDialog();
                } else {
                    hideProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<AccountsResponse> call, Throwable t) {
                t.printStackTrace();
                hideProgressDialog();
            }
        });
    }

    /**
     * Applies the current COMMON_FILTER and reloads from page 0. When several entries share a
     * type, the last one wins. If there is no "Users" or "Account Type" entry, the previous
     * viewUserId or accountType is kept.
     */
    public void getFilteredList() {
        accounts.clear();
        if (accountsListAdapter != null) accountsListAdapter.notifyDataSetChanged();
        for (FilterMenusModel.FilterMenuItemsModel model : Config.COMMON_FILTER) {
            if (model.getType().equalsIgnoreCase("Users")) {
                viewUserId = model.getId();
            }
        }
        for (FilterMenusModel.FilterMenuItemsModel model : Config.COMMON_FILTER) {
            if (model.getType().equalsIgnoreCase("Account Type")) {
                accountType = model.getId();
            }
        }
        pageNo = 0;
        preLast = -1;
        getAllAccounts();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.lead_menu, menu);
        MenuItem filter = menu.findItem(R.id.filter);
        // The filter item stays hidden until getFilterAccounts has returned at least one user.
        if (viewUsers.size() == 0) {
            filter.setVisible(false);
        } else {
            filter.setVisible(true);
        }
        MenuItem item = menu.findItem(R.id.action_search);
        searchView = (SearchView) MenuItemCompat.getActionView(item);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke clears the list and restarts a 2000 ms timer, so only a pause in
                // typing sends a request. Typing "a" then "b" quickly cancels the first task and
                // sends one search for "ab".
                if (newText.length() > 0) {
                    pageNo = 0;
                    preLast = -1;
                    searchText = newText;
                    accounts.clear();
                    if (accountsListAdapter != null) accountsListAdapter.notifyDataSetChanged();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new MyTimerTask(), 2000);
                } else if (newText.isEmpty()) {
                    // An empty box reloads only if a search was in effect, so opening or closing
                    // an untouched search box sends no request.
                    if (isSearched || !searchText.isEmpty()) {
                        timer.cancel();
                        pageNo = 0;
                        preLast = -1;
                        searchText = "";
                        accounts.clear();
                        if (accountsListAdapter != null) accountsListAdapter.notifyDataSetChanged();
                        getAllAccounts();
                        isSearched = false;
                    }
                }
                return false;
            }
        });
        searchView.setQueryHint(getString(R.string.search_here));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;

            // Builds two filter groups for the dialog. Users holds myself (logged-in id), All (id
            // 0) and each fetched user, and Account Type holds All (id 0) and each fetched type.
            // Each item carries the request key, user_id or account_type, that getAllAccounts
            // later sends. The group ids come out as 1 and 2.
            case R.id.filter:
                List menus = new ArrayList<>();

                List<FilterMenusModel.FilterMenuItemsModel> users = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> account_type = new ArrayList<>();

                FilterMenusModel menusModel = new FilterMenusModel();
                users.add(menusModel.new FilterMenuItemsModel(getString(R.string.my_self), false, "Users", Integer.parseInt(RealmController.getUserId()), "user_id"));
                users.add(menusModel.new FilterMenuItemsModel(getString(R.string.all), false, "Users", 0, "user_id"));

                if (viewUsers != null && viewUsers.size() > 0) {
                    for (int i = 0; i < viewUsers.size(); i++) {
                        users.add(menusModel.new FilterMenuItemsModel(viewUsers.get(i).getUserName(), false, "Users", viewUsers.get(i).getId(), "user_id"));
                    }
                }
                menus.add(new FilterMenusModel(menus.size() + 1, "Users", false, users));

                account_type.add(menusModel.new FilterMenuItemsModel(getString(R.string.all), false, "Account Type", 0, "account_type"));
                if (accountTypes != null && accountTypes.size() > 0) {
                    for (int i = 0; i < accountTypes.size(); i++) {
                        account_type.add(menusModel.new FilterMenuItemsModel(accountTypes.get(i).getAccountType(), false, "Account Type", accountTypes.get(i).getId(), "account_type"));
                    }
                }
                menus.add(new FilterMenusModel(menus.size() + 1, "Account Type", false, account_type));

                AccountsFilterDialog accountsFilterDialog = new AccountsFilterDialog();
                Bundle bundle = new Bundle();
                bundle.putSerializable("menus", (Serializable) menus);

                accountsFilterDialog.setArguments(bundle);
                accountsFilterDialog.show(getSupportFragmentManager(), accountsFilterDialog.getTag());
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clearing the static filter means the next visit starts unfiltered.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Config.COMMON_FILTER.clear();
        finish();
    }

    /**
     * The spinner shows for 2000 ms through refreshHandler, and then page 0 is requested. The
     * spinner is hidden as soon as the request is queued, not when the reply arrives.
     */
    @Override
    public void onRefresh() {
        swipeRefreshAccounts.setRefreshing(true);
        refreshHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                accounts.clear();
                if (accountsListAdapter != null) accountsListAdapter.notifyDataSetChanged();
                pageNo = 0;
                preLast = -1;
                getAllAccounts();
                swipeRefreshAccounts.setRefreshing(false);
            }
        }, 2000);
    }

    /**
     * Runs on the Timer's background thread, so the reload is posted to the UI thread because it
     * touches views and the shared list.
     */
    private class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            AccountsListActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    pageNo = 0;
                    getAllAccounts();
                    // Marks that a search has run, so that clearing the box later reloads the full
                    // list.
                    isSearched = true;
                }
            });
        }
    }

    /**
     * Cancelling the timer stops a pending search from firing after the activity is gone, and the
     * static filter is reset for the next visit.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        Config.COMMON_FILTER.clear();
    }
}
