/*
 * Lets the user pick a customer or lead from a paged server list and returns its id, name, status
 * type, lead status and privileges to the calling screen. getAllCustomers builds each request from
 * the shared searchText, pageNo, USER_ID and the entries in Config.COMMON_FILTER; its callback
 * replaces the static customers list on page 0 or appends to it, then refreshes the adapter.
 * Scrolling to the last row asks for the next page, while the filter field, a timed toolbar search
 * and the user filter all restart at page 0. isLoading keeps a second page request from starting
 * while one is pending, and answers whose search text is no longer current are ignored.
 */
package com.selvitia.toolyt.popups;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.BaseActivity;
import com.selvitia.toolyt.adapters.CustomersPopupListAdapter;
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
import com.selvitia.toolyt.utilities.Utils;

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

public class CustomersPopup extends BaseActivity {
    /**
     * Result extra keys; callers must read the result with these constants, since the stored
     * strings do not all match the constant names.
     */
    public static String CUSTOMER_NAME = "Country_name";
    public static String CUSTOMER_ID = "customer_id";
    public static String STATUS_TYPE = "status_type";
    public static String LEAD_STATUS_ID = "lead_status_id";
    public static String PAYMENT_PRIVILEGE = "paymentPrivilege";
    public static String DELIVERY_PRIVILEGE = "deliveryPrivilege";
    public static String IS_ORDER = "isOrder";

    /**
     * Static user id sent as user_id; onCreate sets it to the signed-in user and
     * getFilteredCustomers replaces it with a chosen Users filter. Being static, it keeps its
     * value after this screen closes.
     */
    public static long USER_ID = 0;
    /**
     * Static list the adapter shows; onResponse replaces it on page 0 and appends to it on later
     * pages.
     */
    public static List<CustomersListRealm> customers;
    public static TextView noResult;
    /**
     * Server total taken on page 0, less the rows the status filter drops; paging stops once the
     * adapter holds this many rows.
     */
    int totalCount = 0;
    /**
     * Page index starting at 0; raised before a page request and stepped back if that request
     * fails.
     */
    int pageNo = 0;
    String searchText = "";
    ListView countryList;
    EditText filterText;
    boolean isOrder = false;
    /**
     * Starts true so scrolling cannot request a page before the first load. onResponse and
     * onFailure set it back to false.
     */
    boolean isLoading = true;
    CustomersPopupListAdapter customersListAdapter;
    ImageView closeButton;
    TextView title;

    Dialog mProgressDialog;
    /**
     * Users sent with the last response; the filter menu offers each of them as a choice.
     */
    List<MyUsersRealm> viewUsers = new ArrayList<>();
    /**
     * True once a timed toolbar search has run, so clearing the query knows to reload the full
     * list.
     */
    boolean isSearched = false;
    /**
     * Timer for the delayed toolbar search; it is replaced on each query because a cancelled Timer
     * cannot schedule again.
     */
    private Timer timer = new Timer();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_popup);

        closeButton = findViewById(R.id.close_button);
        countryList = findViewById(R.id.country_list);
        filterText = findViewById(R.id.filter_text);
        noResult = findViewById(R.id.no_contents);
        customers = new ArrayList<>();
        title = findViewById(R.id.title);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // isOrder picks lead_type 1 instead of 0 in every request.
        isOrder = getIntent().getBooleanExtra(IS_ORDER, false);
        try {
            if (getSupportActionBar() != null)
                getSupportActionBar().setTitle(String.format(getString(R.string.choose) + " %s/%s", RealmController.getLabel(2), RealmController.getLabel(1)));
            title.setText(String.format(getString(R.string.choose) + " %s/%s", RealmController.getLabel(2), RealmController.getLabel(1)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The stored user id must be numeric text; it becomes the default user_id of every
        // request, starting with the first page loaded next.
        USER_ID = Long.parseLong(RealmController.getUserId());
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Utils.hideKeyboard(CustomersPopup.this);

                // The launching intent is reused as the result, so the caller's own extras stay on
                // it beside the chosen customer's values.
                Intent intent = getIntent();
                // The "" + prefix turns a null name into the text "null" instead of a null extra.
                intent.putExtra(CUSTOMER_NAME, "" + customersListAdapter.getItem(position).getCustomerName());
                intent.putExtra(CUSTOMER_ID, customersListAdapter.getItem(position).getId());
                intent.putExtra(STATUS_TYPE, customersListAdapter.getItem(position).getStatusType());
                intent.putExtra(LEAD_STATUS_ID, customersListAdapter.getItem(position).getLeadStatusId());
                intent.putExtra(PAYMENT_PRIVILEGE, customersListAdapter.getItem(position).getPaymentPrivilege());
                intent.putExtra(DELIVERY_PRIVILEGE, customersListAdapter.getItem(position).getDeliveryPrivilege());
                setResult(RESULT_OK, intent);
                finish();


            }
        });

        countryList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // True when the last row is on screen, e.g. first visible 10 plus 8 visible equals
                // 18 rows in total.
                if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
                    if (customersListAdapter == null)
                        return;
                    // An empty adapter stops paging, so a load that found nothing does not go on
                    // to request page 1.
                    if (customersListAdapter.getCount() <= 0)
                        return;
                    // onScroll fires many times while the last row is visible; isLoading lets only
                    // one page request be pending at a time.
                    if (customersListAdapter.getCount() < totalCount) {
                        if (!isLoading) {
                            // The page number is raised before the request; onResponse and
                            // onFailure lower it again if the request fails.
                            pageNo++;
                            getAllCustomers();
                        }
                    }
                }
            }
        });

        filterText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Typing here records the text and restarts paging at 0. afterTextChanged then
                // fetches page 0 with the recorded text.
                pageNo = 0;
                // Typing here records the text and restarts paging at 0; afterTextChanged then
                // fetches page 0 with that text.
                searchText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit sends a request at once with no delay, unlike the toolbar search,
                // which waits for the timer.
                getAllCustomers();
            }
        });
    }

    /**
     * Uses the "Users" entry in Config.COMMON_FILTER as USER_ID and reloads from page 0; with no
     * connection it only shows a toast and leaves the list unchanged.
     */
    public void getFilteredCustomers() {
        try {
            if (NetworkUtil.isConnectedToInternet(this)) {
                customers.clear();
                // If several Users entries are present the last one wins; with none, USER_ID keeps
                // its earlier value.
                for (FilterMenusModel.FilterMenuItemsModel filterMenuItemsModel : Config.COMMON_FILTER) {
                    if (filterMenuItemsModel.getType().equalsIgnoreCase("Users")) {
                        USER_ID = filterMenuItemsModel.getId();
                    }
                }
                pageNo = 0;
                getAllCustomers();
            } else
                Toast.makeText(this, R.string.enable_internet_and_retry, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgressDialog() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(this);
            }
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
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getAllCustomers() {
        // Sets isLoading before sending, so scrolling cannot start another page request while this
        // one is pending.
        showProgressDialog();
        isLoading = true;
        // The search text is copied here so the callbacks can tell whether the answer still
        // matches the current query.
        final String requestedSearch = searchText;

        Map<String, String> map = new HashMap<>();
        map.put("team_lead_id", RealmController.getUserId());
        map.put("search_word", searchText);
        map.put("company_id", RealmController.getCompanyId());
        map.put("lead_type", isOrder ? String.valueOf(1) : String.valueOf(0));
        map.put("page_number", String.valueOf(pageNo));
        map.put("user_id", String.valueOf(USER_ID));
        // Visit and job screens add their own markers to the request.
        if (isVisit)
            map.put("module", "schedule_visit");
        if (isJob) {
            map.put("is_job", "1");
        }
        // Each filter entry is sent under its own field name; a Users entry uses user_id, so its
        // id replaces the USER_ID value put above.
        if (Config.COMMON_FILTER != null && Config.COMMON_FILTER.size() > 0) {
            for (int i = 0; i < Config.COMMON_FILTER.size(); i++) {
                map.put(Config.COMMON_FILTER.get(i).getFieldName(), String.valueOf(Config.COMMON_FILTER.get(i).getId()));
            }
        }
        if (!map.containsKey("user_id")) {
            map.put("user_id", RealmController.getUserId());
        }

        // Retrofit runs the call in the background and delivers the callbacks on the main thread,
        // so they can touch the views directly.
        RestClient.getInstance(this).getAllCustomersForPopUp(map).enqueue(new Callback<LeadListResponse>() {
            @Override
            public void onResponse(Call<LeadListResponse> call, Response<LeadListResponse> response) {
                // An answer for an earlier search text is dropped; the newer request follows.
                if (!requestedSearch.equals(searchText))
                    return;
                if (response.isSuccessful()) {
                    // Page 0 replaces the list and takes the server total; later pages append
                    // their rows to the list already held.
                    if (pageNo <= 0) {
                        totalCount = response.body().getTotalCount();
                        customers = response.body().getLeads();
                    } else {
                        customers.addAll(response.body().getLeads());
                    }
                    List<CustomersListRealm> filteredLeads = new ArrayList<>();
                    // Unless dealForCustomerOrLeadStatus is 2, rows whose status type differs from
                    // it are dropped, each lowering totalCount by one. Example: 20 rows with 5 of
                    // another type leave 15 rows, and a total of 40 becomes 35. The check runs
                    // over the whole held list after each page.
                    if (customers.size() > 0 && dealForCustomerOrLeadStatus != 2) {
                        for (int i = 0; i < customers.size(); i++) {
                            if (customers.get(i).getStatusType() != dealForCustomerOrLeadStatus) {
                                filteredLeads.add(customers.get(i));
                            }
                        }
                        // Rows are removed in a second pass so the list is not changed while the
                        // loop above walks it.
                        for (int i = 0; i < filteredLeads.size(); i++) {
                            customers.remove(filteredLeads.get(i));
                            totalCount = totalCount - 1;
                        }
                    }

                    viewUsers = response.body().getViewUsers();
                    if (customers != null && customers.size() > 0) {
                        noResult.setVisibility(View.GONE);
                        countryList.setVisibility(View.VISIBLE);
                        // Page 0 builds a new adapter on the new list; later pages only notify,
                        // because the rows were appended to the same list object given to the
                        // adapter on page 0.
                        if (pageNo <= 0) {
                            customersListAdapter = new CustomersPopupListAdapter(CustomersPopup.this, customers);
                            countryList.setAdapter(customersListAdapter);
                            customersListAdapter.notifyDataSetChanged();
                        } else {
                            if (response.body().getLeads().size() > 0)
                                customersListAdapter.notifyDataSetChanged();
                        }
                        hideProgressDialog();
                    } else {
                        hideProgressDialog();
                        countryList.setVisibility(View.GONE);
                        noResult.setVisibility(View.VISIBLE);
                    }
                } else {
                    hideProgressDialog();
                    // Stepping the page back on failure lets the next scroll ask for the same page
                    // again.
                    if (pageNo > 0) pageNo = pageNo - 1;
                }
                // Cleared last, so scroll events during the update above cannot start a request.
                isLoading = false;
            }

            @Override
            public void onFailure(Call<LeadListResponse> call, Throwable t) {
                t.printStackTrace();
                // A stale failure returns early and leaves isLoading and pageNo alone, since the
                // newer request will set them.
                if (!requestedSearch.equals(searchText))
                    return;
                hideProgressDialog();
                if (pageNo > 0) pageNo = pageNo - 1;
                isLoading = false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.lead_menu, menu);

        final MenuItem menuItem = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                try {
                    // Queries of two or more characters restart a 2000 ms timer, so only the last
                    // change within that window runs MyTimerTask; a one-character query does
                    // nothing.
                    if (query.length() > 1) {
                        timer.cancel();
                        timer = new Timer();
                        searchText = query;
                        timer.schedule(new MyTimerTask(), 2000);
                    } else {
                        // Clearing the query cancels a pending search and reloads the full list
                        // once a timed search was scheduled or has run.
                        if (query.isEmpty()) {
                            // Clearing the query cancels a pending search and reloads the full
                            // list, but only if a timed search was scheduled or has already run.
                            if (isSearched || !searchText.isEmpty()) {
                                timer.cancel();
                                pageNo = 0;
                                searchText = "";
                                clearCustomers();
                                getAllCustomers();
                                isSearched = false;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                return false;
            }
        });
        searchView.setQueryHint(getString(R.string.search_here));
        menuItem.collapseActionView();

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.filter) {
            // Builds one "Users" menu holding "myself" with the signed-in id, "all" with id 0, and
            // then each user from the last response.
            List<FilterMenusModel> filterList = new ArrayList<>();
            List<FilterMenusModel.FilterMenuItemsModel> filterMenuItemsModels = new ArrayList<>();

            filterMenuItemsModels.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.my_self), false, "Users", Integer.parseInt(RealmController.getUserId()), "user_id"));
            filterMenuItemsModels.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "Users", 0, "user_id"));

            if (viewUsers != null && viewUsers.size() > 0) {
                for (int i = 0; i < viewUsers.size(); i++)
                    filterMenuItemsModels.add(new FilterMenusModel().new FilterMenuItemsModel(viewUsers.get(i).getUserName(), false, "Users", viewUsers.get(i).getId(), "user_id"));
            }
            // The list is still empty here, so the single menu always gets id 1.
            int id = filterList.size() + 1;

            filterList.add(new FilterMenusModel(id, getString(R.string.users), false, filterMenuItemsModels));

            LeadFilterDialog leadFilterDialog = new LeadFilterDialog();
            Bundle bundle = new Bundle();
            // The ArrayList is cast so the Bundle can store it as a Serializable.
            bundle.putSerializable("menus", (Serializable) filterList);
            bundle.putString("module", "customers_popup");
            leadFilterDialog.setArguments(bundle);
            leadFilterDialog.show(getSupportFragmentManager(), leadFilterDialog.getTag());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer keeps a pending search from running after the screen is gone.
        timer.cancel();
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        // Config.COMMON_FILTER is shared, so it is cleared here and on back so the next screen
        // does not start with this screen's filters.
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
        Config.COMMON_FILTER.clear();
        finish();
    }

    /**
     * Runs on the Timer's own thread and posts its work to the UI thread, because the list, the
     * adapter and the progress dialog must be changed there.
     */
    private class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                public void run() {
                    pageNo = 0;
                    clearCustomers();
                    getAllCustomers();
                    isSearched = true;
                }
            });
        }
    }

}
