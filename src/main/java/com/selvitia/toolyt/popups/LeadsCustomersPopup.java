/*
 * Shows a paged, searchable list of leads or customers fetched from the server, so the user can
 * mark entries and close with RESULT_OK, or cancel with RESULT_CANCELED. getAllCustomers builds a
 * filter map from searchText, pageNo, USER_ID, isOrder and Config.COMMON_FILTER, then sends it.
 * Its callback either replaces or extends the static customers list, and builds the adapter again
 * on the first page. Loads are triggered in three ways: the scroll listener moves to the next page
 * when the last row shows, the toolbar search waits two seconds after typing and then restarts at
 * page 0, and getFilteredCustomers restarts with the user id chosen in the filter dialog.
 * Config.COMMON_FILTER is static and is cleared on back press and on destroy.
 */
package com.selvitia.toolyt.popups;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.BaseActivity;
import com.selvitia.toolyt.adapters.LeadCustomersListAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.LeadListResponse;
import com.selvitia.toolyt.fragments.LeadFilterDialog;
import com.selvitia.toolyt.models.FilterMenusModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.CustomersListRealm;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.NetworkUtil;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;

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

public class LeadsCustomersPopup extends BaseActivity {

    public static String CUSTOMER_ID = "customer_id";
    public static String CUSTOMER_NAME = "Country_name";
    public static String DELIVERY_PRIVILEGE = "deliveryPrivilege";
    public static String PAYMENT_PRIVILEGE = "paymentPrivilege";
    public static String LEAD_STATUS_ID = "lead_status_id";
    public static String STATUS_TYPE = "status_type";
    public static String IS_ORDER = "isOrder";
    ImageView closeButton;
    RecyclerView countryList;
    /**
     * Static list that backs the adapter: a page-0 response replaces it and later pages are
     * appended to it. It stays null until the first successful response.
     */
    public static List<CustomersListRealm> customers;
    LeadCustomersListAdapter customersListAdapter;
    EditText filterText;
    WrapContentLinearLayoutManager layoutManager;
    Dialog mProgressDialog;
    /**
     * totalCount is the server's total for the query, pageNo is the page most recently requested,
     * and preLast is the end position that last triggered a page load, with -1 meaning none yet.
     */
    int totalCount = 0, pageNo = 0, preLast = -1;
    String searchText = "";
    public TextView noResult;
    boolean isOrder = false;
    /**
     * Starts as the logged-in user's id and is overwritten by the "Users" filter choice. The "All"
     * entry sets it to 0.
     */
    public static long USER_ID;
    boolean isLoading = true;
    List<MyUsersRealm> viewUsers = new ArrayList<>();
    TextView title;
    Button btnFinish;
    boolean isSearched = false;
    /**
     * Latest request sent; callbacks from any other call are ignored, so a slow older page cannot
     * overwrite newer results.
     */
    Call<LeadListResponse> lastCall;
    /**
     * Debounce timer for the toolbar search. A cancelled Timer cannot be scheduled again, so each
     * keystroke replaces it.
     */
    Timer timer = new Timer();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customers_popup);

        closeButton = findViewById(R.id.close_button);
        countryList = findViewById(R.id.country_list);
        filterText = findViewById(R.id.filter_text);
        noResult = findViewById(R.id.no_contents);
        title = findViewById(R.id.title);
        btnFinish = findViewById(R.id.btn_leads_finish);

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        layoutManager = new WrapContentLinearLayoutManager(this);
        countryList.setLayoutManager(layoutManager);
        isOrder = getIntent().getBooleanExtra(IS_ORDER, false);

        try {
            if (getSupportActionBar() != null) {
                // The title combines labels 2 and 1 from RealmController; the try block keeps a
                // failing label lookup from stopping onCreate.
                getSupportActionBar().setTitle(String.format("Choose %s/%s", RealmController.getLabel(2), RealmController.getLabel(1)));
            }
            title.setText(String.format("Choose %s/%s", RealmController.getLabel(2), RealmController.getLabel(1)));
        } catch (Exception e) { e.printStackTrace(); }

        // The stored user id must be numeric text, since it is parsed to a long here.
        USER_ID = Long.parseLong(RealmController.getUserId());
        // First load: pageNo is 0 and searchText is empty, so the response fills the list from
        // scratch.
        getAllCustomers();

        countryList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                try {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int first = layoutManager.findFirstVisibleItemPosition();
                    // last is the position just past the last visible row, so it equals the item
                    // count when the final row is on screen. Example: first 15, 5 visible, 20
                    // items gives last 20, which loads more only if 20 < totalCount.
                    int last = first + visibleItemCount;
                    if (last == totalItemCount) {
                        if (customersListAdapter == null) {
                            return;
                        } else if (customersListAdapter.getItemCount() == 0) {
                            return;
                        } else if (customers.size() == 0) {
                            return;
                        } else if (preLast != last) {
                            preLast = last;
                            // Stops paging once every item the server reported has been loaded.
                            if (totalItemCount < totalCount) {
                                pageNo = pageNo + 1;
                                getAllCustomers();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        preLast = -1;
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns no data intent; only the result code tells the caller whether the user
                // finished or closed.
                setResult(RESULT_OK);
                finish();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        // Typing here only updates searchText and rewinds pageNo, so the next load fetches page 0
        // and replaces the list; it sends no request. beforeTextChanged sees the old text, and
        // onTextChanged then overwrites it with the new text.
        filterText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // -1 makes the next scroll load request page 0 (-1 + 1), which the callback treats
                // like any page at or below 0 and uses to replace the list.
                pageNo = -1;
                searchText = s.toString();
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchText = s.toString();
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    /**
     * Runs only when online; offline it shows a toast and leaves the list as it is. If several
     * "Users" items are present, the last one in the loop sets USER_ID. The list is then emptied
     * and page 0 is requested.
     */
    public void getFilteredCustomers() {
        if (NetworkUtil.isConnectedToInternet(this)) {
            customers.clear();
            String Type;
            for (FilterMenusModel.FilterMenuItemsModel menuItemsModel : Config.COMMON_FILTER) {
                Type = menuItemsModel.getType();
                if (Type.equalsIgnoreCase("Users")) {
                    USER_ID = menuItemsModel.getId();
                }
            }
            pageNo = 0;
            getAllCustomers();
        } else
            Toast.makeText(this, R.string.enable_internet_and_retry, Toast.LENGTH_SHORT).show();
    }

    public void showProgressDialog() {
        try {
            // The dialog is built lazily; hideProgressDialog sets it to null, so each load shows a
            // fresh one.
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(this);
            }
            mProgressDialog.show();
        } catch (Exception ignored) { }
    }

    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // Clears FLAG_NOT_TOUCHABLE on the activity window whenever a dialog existed, so
                // the screen accepts touches after a load.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getAllCustomers() {
        showProgressDialog();
        isLoading = true;
        Map<String, String> filterMap = new HashMap<>();
        filterMap.put("team_lead_id", RealmController.getUserId());
        filterMap.put("search_word", searchText);
        filterMap.put("company_id", RealmController.getCompanyId());
        // Order mode sends lead_type 1, otherwise 0.
        filterMap.put("lead_type", isOrder ? String.valueOf(1) : String.valueOf(0));
        filterMap.put("page_number", String.valueOf(pageNo));
        filterMap.put("user_id", String.valueOf(USER_ID));
        Call<LeadListResponse> call = RestClient.getInstance(this).getAllCustomersForPopUp(filterMap);
        final Call<LeadListResponse> requestCall = call;
        // The call and page are captured for the callback, because lastCall and pageNo may change
        // before the response arrives.
        final int requestedPage = pageNo;
        lastCall = call;
        // Each filter item adds its id under its own field name, so a "user_id" item replaces the
        // value put above.
        if (Config.COMMON_FILTER != null && Config.COMMON_FILTER.size() > 0) {
            for (int i = 0; i < Config.COMMON_FILTER.size(); i++) {
                filterMap.put(Config.COMMON_FILTER.get(i).getFieldName(), String.valueOf(Config.COMMON_FILTER.get(i).getId()));
            }
        }
        if (!filterMap.containsKey("user_id")) {
            filterMap.put("user_id", RealmController.getUserId());
        }

        call.enqueue(new Callback<LeadListResponse>() {
            @Override
            public void onResponse(Call<LeadListResponse> call, Response<LeadListResponse> response) {
                // Only the latest request's answer is used, read as the page it asked for.
                if (requestCall != lastCall) {
                    return;
                }
                if (response.isSuccessful()) {
                    // Any page at or below 0, including the -1 left by the text watcher, replaces
                    // the list; higher pages append to it.
                    if (requestedPage <= 0) {
                        customers = response.body().getLeads();
                    } else {
                        customers.addAll(response.body().getLeads());
                    }
                    // totalCount bounds further paging in the scroll listener, and viewUsers
                    // supplies the extra user entries in the filter dialog.
                    totalCount = response.body().getTotalCount();
                    viewUsers = response.body().getViewUsers();
                    if (customers != null && customers.size() > 0) {
                        noResult.setVisibility(View.GONE);
                        countryList.setVisibility(View.VISIBLE);

                        /// Mark previously selected customers
                        if (selectedCustomerIds != null && selectedCustomerIds.size() > 0) {
                            for (String string : selectedCustomerIds) {
                                for (int i = 0; i < customers.size(); i++) {
                                    if (customers.get(i).getId() == Long.parseLong(string)) {
                                        customers.get(i).setSelected(true);
                                    }
                                }
                            }
                        }

                        // The first page gets a new adapter over the new list object; later pages
                        // share that list, so notifying the existing adapter is enough.
                        if (requestedPage <= 0) {
                            customersListAdapter = new LeadCustomersListAdapter(LeadsCustomersPopup.this, customers);
                            countryList.setAdapter(customersListAdapter);
                            customersListAdapter.notifyDataSetChanged();
                        } else {
                            if (response.body().getLeads().size() > 0) {
                                customersListAdapter.notifyDataSetChanged();
                            }
                        }
                        hideProgressDialog();
                    } else {
                        hideProgressDialog();
                        countryList.setVisibility(View.GONE);
                        noResult.setVisibility(View.VISIBLE);
                    }
                } else {
                    hideProgressDialog();
                    // The page is rewound only if no newer page was requested meanwhile. Example:
                    // page 3 fails while pageNo is 3, so pageNo becomes 2 and preLast -1, and the
                    // next scroll to the end requests page 3 again.
                    if (requestedPage > 0 && requestedPage == pageNo) {
                        pageNo = requestedPage - 1;
                        preLast = -1;
                    }
                }
                isLoading = false;
            }
            @Override
            public void onFailure(Call<LeadListResponse> call, Throwable t) {
                t.printStackTrace();
                // Stale failures are dropped before touching the dialog or paging state.
                if (requestCall != lastCall) {
                    return;
                }
                hideProgressDialog();
                // The failed page is asked for again at the next scroll to the end.
                if (requestedPage > 0 && requestedPage == pageNo) {
                    pageNo = requestedPage - 1;
                    preLast = -1;
                }
                isLoading = false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.lead_menu, menu);
        MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(myActionMenuItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return true;
            }
            @Override
            public boolean onQueryTextChange(String s) {
                try {
                    // Each keystroke restarts a 2000 ms delay. Typing "abc" quickly sends one
                    // search, two seconds after the "c".
                    if(s.length() > 0) {
                        searchText = s;
                        timer.cancel();
                        timer = new Timer();
                        timer.schedule(new MyTimerTask(), 2000);
                    } else if (s.isEmpty() && (isSearched || !searchText.isEmpty())) {
                        timer.cancel();
                        pageNo = 0;
                        searchText = "";
                        clearCustomers();
                        getAllCustomers();
                        isSearched = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }
        });
        searchView.setQueryHint(getString(R.string.search_here));
        myActionMenuItem.collapseActionView();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.filter) {
            // Builds a single "Users" group: the current user, "All" with id 0, then each user
            // from the last response, all keyed "user_id".
            List<FilterMenusModel> menus = new ArrayList<>();
            List<FilterMenusModel.FilterMenuItemsModel> menuItemsModel = new ArrayList<>();
            menuItemsModel.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.my_self), false, "Users", Integer.parseInt(RealmController.getUserId()), "user_id"));
            menuItemsModel.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "Users", 0, "user_id"));

            if (viewUsers != null && viewUsers.size() > 0) {
                for (int i = 0; i < viewUsers.size(); i++) {
                    menuItemsModel.add(new FilterMenusModel().new FilterMenuItemsModel(viewUsers.get(i).getUserName(), false, "Users", viewUsers.get(i).getId(), "user_id"));
                }
            }
            menus.add(new FilterMenusModel(menus.size() + 1, getString(R.string.users), false, menuItemsModel));

            LeadFilterDialog menuDialog = new LeadFilterDialog();
            Bundle menuBundle = new Bundle();
            // The menus travel as a Serializable bundle extra, tagged with the module name
            // "customers_popup".
            menuBundle.putSerializable("menus", (Serializable) menus);
            menuBundle.putString("module", "customers_popup");
            menuDialog.setArguments(menuBundle);
            menuDialog.show(getSupportFragmentManager(), menuDialog.getTag());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending debounced search from running after destroy. Clearing the
        // static filter keeps it from carrying into the next screen that reads it.
        timer.cancel();
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        Config.COMMON_FILTER.clear();
    }

    /** Empties the shown list and tells its adapter, so no layout pass reads rows that are gone. */
    private void clearCustomers() {
        if (customers != null) {
            customers.clear();
            if (customersListAdapter != null)
                customersListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the shared filter on back as well, since destroy may come later.
        Config.COMMON_FILTER.clear();
        finish();
    }

    /**
     * Runs on the Timer's background thread and posts its work to the UI thread, because it
     * changes views, the adapter and paging fields.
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
                    // Setting isSearched lets a later empty query restore the full list.
                    isSearched = true;
                }
            });
        }
    }
}
