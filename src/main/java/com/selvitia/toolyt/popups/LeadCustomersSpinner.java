/*
 * A full-screen picker that loads lead customers from the server page by page and hands the chosen
 * one back to the caller as result extras. onCreate reads the status type and title from the
 * launching intent, takes the user id and loads page 0. getAllCustomers sends searchText,
 * statusType, pageNo and USER_ID. On a reply it replaces the list for page 0 or appends to it for
 * later pages. Scrolling to the end asks for the next page while fewer than totalCount rows are
 * loaded and no request is pending. The filter field and the debounced toolbar search restart
 * paging at 0, and a failed request rolls pageNo back so the same page is asked for again.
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
import com.selvitia.toolyt.models.FilterMenusModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.CustomersListRealm;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.NetworkUtil;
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

public class LeadCustomersSpinner extends BaseActivity {

    public static TextView noResult;
    /**
     * Static and shared with every instance; a page-0 reply replaces this list with the reply's
     * list, and later pages add to that same object, which is also the adapter's backing list, so
     * notifyDataSetChanged shows appended rows.
     */
    public static List<CustomersListRealm> customers;
    /**
     * Sent as user_id; set from RealmController in onCreate and overwritten by
     * getFilteredCustomers when the common filter holds a "Users" entry.
     */
    public static long USER_ID;
    /**
     * These constants are the extra keys under which the chosen customer is returned to the
     * caller.
     */
    public static String CUSTOMER_ID = "customer_id";
    public static String CUSTOMER_NAME = "Country_name";
    public static String STATUS_TYPE = "status_type";
    public static String LEAD_STATUS_ID = "lead_status_id";
    public static String PAYMENT_PRIVILEGE = "paymentPrivilege";
    public static String DELIVERY_PRIVILEGE = "deliveryPrivilege";
    public static String IS_ORDER = "isOrder";
    ListView countryList;
    ImageView closeButton;
    CustomersPopupListAdapter customersListAdapter;
    EditText filterText;
    Dialog mProgressDialog;
    TextView title;
    /**
     * Taken only from page-0 replies; the scroll listener compares the adapter's row count against
     * it to decide whether more pages exist.
     */
    int totalCount = 0;
    /**
     * Zero-based page sent as page_number; the scroll listener raises it before a load and a
     * failed load lowers it again.
     */
    int pageNo = 0;
    String searchText = "";
    /**
     * Starts true and is cleared when a response or failure arrives, so no scroll-driven page load
     * can start before the first response arrives.
     */
    boolean isLoading = true;
    String statusType = "";
    List<MyUsersRealm> viewUsers = new ArrayList<>();
    /**
     * Set true when the debounced search runs and false after clearing the query reloads the full
     * list.
     */
    boolean isSearched=false;
    /**
     * Replaced on every debounce, because a java.util.Timer cannot schedule tasks again once
     * cancelled.
     */
    private Timer timer = new Timer();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_popup);

        closeButton = (ImageView) findViewById(R.id.close_button);
        countryList = (ListView) findViewById(R.id.country_list);
        filterText = (EditText) findViewById(R.id.filter_text);
        noResult = (TextView) findViewById(R.id.no_contents);
        customers = new ArrayList<>();
        title = (TextView) findViewById(R.id.title);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getStringExtra returns null when the caller passed no such extra, and that value is then
        // sent unchanged as status_type.
        statusType = getIntent().getStringExtra("STATUS_TYPE");
        String customerName = getIntent().getStringExtra("TITLE");

        try {

            if (getSupportActionBar() != null) {
                // The heading is the localized "choose" text, a space, then the caller's TITLE
                // extra.
                getSupportActionBar().setTitle(String.format(getString(R.string.choose) + " %s", customerName));
            }

            title.setText(String.format(getString(R.string.choose) + " %s", customerName));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The stored user id must be numeric text; this parse sits outside the try block, so any
        // other value throws out of onCreate.
        USER_ID = Long.parseLong(RealmController.getUserId());

        // The first load uses page 0 and an empty search word.
        getAllCustomers();

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A result code of 0 equals RESULT_CANCELED, so the caller sees no selection.
                setResult(0);
                finish();
            }
        });

        countryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Utils.hideKeyboard(LeadCustomersSpinner.this);
                // Reusing the launching intent sends its own extras back along with the chosen
                // customer's fields.
                Intent intent = getIntent();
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
                // Load the next page once the end of the list is visible
                if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
                    if (customersListAdapter == null) {
                        return;
                    } else if (customersListAdapter.getCount() <= 0) {
                        return;
                    } else {
                        // For example, 20 rows loaded with totalCount 45 asks for page 1; once 45
                        // are loaded no further page is requested.
                        if (customersListAdapter.getCount() < totalCount) {
                            // onScroll fires many times while a request is in flight; this flag
                            // keeps that from raising pageNo more than once per load.
                            if (!isLoading) {
                                pageNo = pageNo + 1;
                                getAllCustomers();
                            }
                        }
                    }
                }
            }
        });

        filterText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // These record the search word and restart paging at 0. afterTextChanged then
                // fetches page 0 with the recorded text.
                pageNo = 0;
                searchText = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                searchText = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Unlike the toolbar search, every edit here starts a request at once, with no
                // delay.
                getAllCustomers();
            }
        });

    }

    public void getFilteredCustomers() {
        try {
            if (NetworkUtil.isConnectedToInternet(this)) {
                customers.clear();
                // When several "Users" entries exist, the last one wins, because each match
                // overwrites USER_ID.
                for (FilterMenusModel.FilterMenuItemsModel filterMenusModel : Config.COMMON_FILTER) {
                    if (filterMenusModel.getType().equalsIgnoreCase("Users")) {
                        USER_ID = filterMenusModel.getId();
                    }
                }
                pageNo = 0;
                getAllCustomers();
            } else {
                Toast.makeText(this, R.string.enable_internet_and_retry, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgressDialog() {
        try {
            // The dialog is created lazily; hideProgressDialog sets it back to null, so the next
            // show builds a new one.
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
                // Touch is turned back on for the activity window in case FLAG_NOT_TOUCHABLE was
                // set while loading.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getAllCustomers() {

        showProgressDialog();
        // Set before sending so the scroll listener waits until this request's callback clears it.
        isLoading = true;

        final Map<String, String> params = new HashMap<>();
        params.put("search_word", searchText);
        params.put("company_id", RealmController.getCompanyId());
        params.put("status_type", statusType);
        // page_number and user_id are converted to strings because every request parameter is a
        // string.
        params.put("page_number", String.valueOf(pageNo));
        params.put("user_id", String.valueOf(USER_ID));

        RestClient.getInstance(this).getAllLeadCustomers(params).enqueue(new Callback<LeadListResponse>() {
            @Override
            public void onResponse(Call<LeadListResponse> call, Response<LeadListResponse> response) {
                if (response.isSuccessful()) {
                    // Page 0 resets both the total and the list; later pages only append, so
                    // totalCount stays as the first page reported it.
                    if (pageNo <= 0) {
                        totalCount = response.body().getTotalCount();
                        customers = response.body().getLeads();
                    } else {
                        customers.addAll(response.body().getLeads());
                    }

                    viewUsers = response.body().getViewUsers();

                    // An empty page 0 shows the no-result text and hides the list.
                    if (customers != null && customers.size() > 0) {

                        noResult.setVisibility(View.GONE);
                        countryList.setVisibility(View.VISIBLE);

                        // A new adapter is needed only on page 0, because only then is the list
                        // object replaced; appended pages reuse the existing adapter.
                        if (pageNo <= 0) {
                            customersListAdapter = new CustomersPopupListAdapter(LeadCustomersSpinner.this, customers);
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
                    // Undoes the increment from the scroll listener. For example, if page 2 fails,
                    // pageNo returns to 1 and the next scroll to the end asks for page 2 again.
                    if (pageNo > 0) pageNo = pageNo - 1;
                }
                // Cleared on every reply path so scrolling can load again.
                isLoading = false;
            }

            @Override
            public void onFailure(Call<LeadListResponse> call, Throwable t) {
                t.printStackTrace();
                hideProgressDialog();
                // Same rollback as an unsuccessful reply, so a network failure is retried by the
                // next scroll.
                if (pageNo > 0) pageNo = pageNo - 1;
                isLoading = false;
            }
        });
    }

    /**
     * @param menu Menu
     * @return Create menus
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_search, menu);

        MenuItem mSearch = menu.findItem(R.id.action_search);

        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(mSearch);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                try {

                    // A one-character query neither searches nor resets the list.
                    if (newText.length() > 1) {

                        // Debounce: search only after typing pauses
                        timer.cancel();
                        timer = new Timer();
                        searchText = newText;
                        // Each keystroke cancels the pending task, so only a pause of 2000 ms runs
                        // MyTimerTask with the latest text.
                        timer.schedule(new MyTimerTask(), 2000);
                    } else if (newText.isEmpty()) {
                        // Clearing the query cancels a pending search and reloads the full list
                        // once a debounced search was scheduled or has run.
                        if (isSearched || !searchText.isEmpty()) {

                            timer.cancel();
                            pageNo = 0;
                            searchText = "";
                            customers.clear();
                            getAllCustomers();
                            isSearched=false;
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Returning false leaves the SearchView's default handling in place.
                return false;
            }
        });

        searchView.setQueryHint(getString(R.string.search_here));
        mSearch.collapseActionView();

        return true;
    }

    /**
     * @param item MenuItem
     * @return On Menu Item Selected
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }

        // Clears the shared filter selections so they do not carry over to the next opening of
        // this screen.
        Config.COMMON_FILTER.clear();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Config.COMMON_FILTER.clear();
        finish();

    }

    /**
     * Runs on the Timer's background thread and posts its work to the main thread, since it
     * changes the adapter's list and starts a request that updates views.
     */
    private class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Restarts at page 0 with the debounced searchText and an emptied list before
                    // fetching.
                    pageNo = 0;
                    customers.clear();
                    getAllCustomers();
                    isSearched=true;
                }
            });

        }
    }

}
