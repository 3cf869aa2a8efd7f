/*
 * Lets the user pick a customer from a server-paged, searchable list, then either returns to the
 * caller or opens the visit note screen. getAllCustomers is the one loader, and every other path
 * sets pageNo and searchText before calling it: onCreate, scrolling to the end of the list, the
 * delayed toolbar search and filter changes. A page-0 response replaces the static customers list
 * and rebuilds the adapter, while later pages are appended to the same list. isLoading stops
 * scrolling from asking for another page while a request is pending, and each callback compares
 * its captured page number with pageNo to drop stale pages. The chosen customer is handed back
 * through the static visitCustId and visitCustName fields, and the shared Config.COMMON_FILTER is
 * cleared when the screen closes or is destroyed.
 */
package com.selvitia.toolyt.activities;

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
import com.selvitia.toolyt.adapters.CustomersPopupListAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.LeadListResponse;
import com.selvitia.toolyt.fragments.LeadFilterDialog;
import com.selvitia.toolyt.models.FilterMenusModel;
import com.selvitia.toolyt.popups.VisitScheduleNotePopup;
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

public class VisitCustomersActivity extends BaseActivity {

    ImageView closeButton;
    ListView countryList;
    EditText filterText;
    CustomersPopupListAdapter customersListAdapter;
    /**
     * Static, so the same list outlives each instance of this screen. A page-0 response swaps in a
     * new list object, which is why that branch also builds a new adapter instead of only
     * notifying the old one.
     */
    public static List<CustomersListRealm> customers = new ArrayList<>();
    /**
     * totalCount is set only from a page-0 response and is the upper bound for scroll paging.
     * pageNo is the zero-based page that the next request asks for.
     */
    int totalCount = 0, pageNo = 0;
    String searchText = "";
    private boolean isFromCalendar = false;
    /**
     * Sent as user_id on every request. It starts as the logged-in user and is replaced by the
     * "Users" entry chosen in the filter dialog.
     */
    public static long USER_ID = 0;

    public static String CUSTOMER_NAME = "Country_name", CUSTOMER_ID = "customer_id",
            STATUS_TYPE = "status_type", LEAD_STATUS_ID = "lead_status_id",
            IS_ORDER = "isOrder";
    Dialog mProgressDialog;
    boolean isOrder = false;
    /**
     * Starts true, so scroll paging cannot fire before the first response arrives. Every callback
     * path resets it to false.
     */
    boolean isLoading = true;
    List<MyUsersRealm> viewUsers = new ArrayList<>();
    TextView title;
    /**
     * Static so the caller can read the pick after this screen finishes, whether through RESULT_OK
     * or after the note popup.
     */
    public static String visitCustName = "";
    public static long visitCustId = 0;
    String selectedDate = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_popup);
        closeButton = (ImageView) findViewById(R.id.close_button);
        countryList = (ListView) findViewById(R.id.country_list);
        filterText = (EditText) findViewById(R.id.filter_text);
        noResult = (TextView) findViewById(R.id.no_contents);
        title = findViewById(R.id.title);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        isOrder = getIntent().getBooleanExtra(IS_ORDER, false);
        // The date is kept only to be forwarded to VisitScheduleNotePopup when a customer is
        // picked.
        if (getIntent().hasExtra("SELECTED_DATE")) {
            selectedDate = getIntent().getStringExtra("SELECTED_DATE");
        }
        // A failure while reading the labels only leaves the default title, because the exception
        // is printed and setup continues.
        try {
            if (getSupportActionBar() != null)
                getSupportActionBar().setTitle(String.format(getString(R.string.choose) + " %s/%s", RealmController.getLabel(2), RealmController.getLabel(1)));
            title.setText(String.format(getString(R.string.choose) + " %s/%s", RealmController.getLabel(2), RealmController.getLabel(1)));

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (getIntent() != null) {
            isFromCalendar = getIntent().getBooleanExtra("IS_CALENDAR", false);
        }
        // The stored user id must parse as a long. Nothing catches the NumberFormatException here,
        // so a non-numeric id would stop onCreate.
        USER_ID = Long.parseLong(RealmController.getUserId());
        // The adapter is first bound to whatever the static list already holds. It is replaced
        // once the page-0 response arrives.
        customersListAdapter = new CustomersPopupListAdapter(this, customers);
        countryList.setAdapter(customersListAdapter);
        customersListAdapter.notifyDataSetChanged();
        getAllCustomers();

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 is RESULT_CANCELED, so a caller waiting for a result sees no pick.
                setResult(0);
                isVisit = false;
                finish();
            }
        });

        countryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Utils.hideKeyboard(VisitCustomersActivity.this);
                visitCustId = customersListAdapter.getItem(position).getId();
                visitCustName = customersListAdapter.getItem(position).getCustomerName();

                // Calendar callers get RESULT_OK and read visitCustId and visitCustName. Other
                // callers are sent on to the note popup, and this screen is closed in both cases.
                if (isFromCalendar) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Intent i = new Intent(VisitCustomersActivity.this, VisitScheduleNotePopup.class);
                    if (!selectedDate.equals("")) {
                        i.putExtra("SELECTED_DATE", selectedDate);
                    }
                    startActivity(i);
                    finish();
                }
            }
        });

        countryList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Load the next page once the end of the list is reached
                if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
                    if (customersListAdapter == null)
                        return;
                    if (customersListAdapter.getCount() <= 0)
                        return;

                    // Example: 20 rows loaded, totalCount 45 and no request pending, so pageNo
                    // goes from 0 to 1 and the next 20-odd rows are requested. Once the count
                    // reaches 45, no more pages are asked for.
                    if (customersListAdapter.getCount() < totalCount && !isLoading) {
                        pageNo = pageNo + 1;
                        getAllCustomers();
                    }
                }
            }
        });

        // Typing here only resets pageNo and updates searchText; it starts no request. The new
        // text takes effect on the next getAllCustomers call, from scrolling or from a filter
        // change.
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
    }

    /**
     * Empties the list and reloads page 0 with the current filters. USER_ID takes the id of the
     * last "Users" entry in Config.COMMON_FILTER and keeps its old value when there is none.
     * Without a connection only a toast is shown, and any exception is printed and swallowed.
     */
    public void getFilteredCustomers() {
        try {
            if (NetworkUtil.isConnectedToInternet(this)) {

                customers.clear();
                for (FilterMenusModel.FilterMenuItemsModel data : Config.COMMON_FILTER) {
                    if (data.getType().equalsIgnoreCase("Users"))
                        USER_ID = data.getId();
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
            // The dialog is created lazily because hideProgressDialog sets it to null. Each show
            // after a hide therefore builds a new one.
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(this);
            }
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
                // Touches are re-enabled on the window as part of hiding, even if the dialog had
                // already been dismissed.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the request from the current paging, search and filter state and sends it
     * asynchronously. Only the callback updates the list, totalCount and viewUsers. The dialog is
     * shown before sending and hidden on every callback path.
     */
    private void getAllCustomers() {
        showProgressDialog();
        isLoading = true;
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("team_lead_id", RealmController.getUserId());
        hashMap.put("search_word", searchText);
        hashMap.put("company_id", RealmController.getCompanyId());
        // "1" asks for orders and "0" for leads, depending on the IS_ORDER extra.
        hashMap.put("lead_type", isOrder ? String.valueOf(1) : String.valueOf(0));
        hashMap.put("page_number", String.valueOf(pageNo));
        hashMap.put("user_id", String.valueOf(USER_ID));
        if (isVisit)
            hashMap.put("module", "schedule_visit");
        Call<LeadListResponse> call = RestClient.getInstance(this).getAllCustomersForPopUp(hashMap);
        if (Config.COMMON_FILTER != null && Config.COMMON_FILTER.size() > 0) {
            for (int i = 0; i < Config.COMMON_FILTER.size(); i++) {
                hashMap.put(Config.COMMON_FILTER.get(i).getFieldName(), String.valueOf(Config.COMMON_FILTER.get(i).getId()));
            }
        }
        if (!hashMap.containsKey("user_id")) {
            hashMap.put("user_id", RealmController.getUserId());
        }
        // The page number is captured at send time so the callback can tell whether paging was
        // reset while the request was in flight.
        final int requestPage = pageNo;
        call.enqueue(new Callback<LeadListResponse>() {
            @Override
            public void onResponse(Call<LeadListResponse> call, Response<LeadListResponse> response) {
                if (requestPage != pageNo) {
                    // Paging was reset after this request was sent, so its page no longer applies.
                    hideProgressDialog();
                    isLoading = false;
                    return;
                }
                if (response.isSuccessful()) {
                    // pageNo still matches the page this request was sent for.
                    if (pageNo <= 0) {
                        totalCount = response.body().getTotalCount();
                        // A page-0 response replaces the list object rather than filling it. This
                        // is why the adapter is rebuilt below for page 0.
                        customers = response.body().getLeads();
                    } else {
                        customers.addAll(response.body().getLeads());
                    }
                    // The users returned here become the extra choices in the filter menu.
                    viewUsers = response.body().getViewUsers();
                    // A null or empty list shows the "no contents" view and hides the list. This
                    // holds for page 0; an appended page cannot shrink a list that is already
                    // non-empty.
                    if (customers != null && customers.size() > 0) {
                        noResult.setVisibility(View.GONE);
                        countryList.setVisibility(View.VISIBLE);
                        if (pageNo <= 0) {
                            customersListAdapter = new CustomersPopupListAdapter(VisitCustomersActivity.this, customers);
                            countryList.setAdapter(customersListAdapter);
                            customersListAdapter.notifyDataSetChanged();
                        } else {
                            // An empty later page leaves the adapter untouched.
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
                }

                isLoading = false;
            }

            @Override
            public void onFailure(Call<LeadListResponse> call, Throwable t) {
                t.printStackTrace();
                hideProgressDialog();
                // A failed later page is rolled back so the next scroll retries it. Example: page
                // 3 fails, pageNo goes back to 2, and reaching the end again asks for page 3.
                if (requestPage == pageNo && pageNo > 0) {
                    pageNo--;
                }
                isLoading = false;
            }
        });
    }

    public TextView noResult;
    /**
     * Set once a delayed search has run. It lets clearing the box reload the full list afterwards.
     */
    private boolean isSearched = false;
    Timer timer = new Timer();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.lead_menu, menu);
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {

                return true;
            }

            @Override
            public boolean onQueryTextChange(String search) {
                try {
                    // Queries of two or more characters wait 2000 ms after the last keystroke. A
                    // single character does nothing. Emptying the box cancels any pending search and
                    // reloads once a search has been scheduled or has run.
                    if (search.length() > 1) {

                        // Restart the delay so the search runs only after typing pauses
                        timer.cancel();
                        // A cancelled Timer cannot schedule new tasks, so a fresh one is needed
                        // before each schedule. The cancel in the empty-text branch is safe for
                        // the same reason: the next query longer than one character creates a new
                        // timer first.
                        timer = new Timer();
                        // Resetting to page 0 makes the search result replace the list instead of
                        // being appended.
                        pageNo = 0;
                        searchText = search;
                        customers.clear();
                        timer.schedule(new MyTimerTask(), 2000);
                    } else if (search.isEmpty() && (isSearched || !searchText.isEmpty())) {
                        timer.cancel();
                        pageNo = 0;
                        searchText = "";
                        customers.clear();
                        getAllCustomers();
                        isSearched = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
        searchView.setQueryHint(getString(R.string.search_here));
        searchItem.collapseActionView();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.filter) {
            // Builds a single "Users" filter group: the current user, "all" with id 0, and one
            // entry per viewUsers row from the last response. Each entry maps to the user_id
            // request field, which getFilteredCustomers later reads back.
            List<FilterMenusModel> menu_items_series = new ArrayList<>();
            List<FilterMenusModel.FilterMenuItemsModel> menu2_items = new ArrayList<>();
            menu2_items.add(new FilterMenusModel().new FilterMenuItemsModel(
                            getString(R.string.my_self),
                            false,
                            "Users",
                            Integer.parseInt(RealmController.getUserId()),
                            "user_id")
            );
            menu2_items.add(new FilterMenusModel().new FilterMenuItemsModel(
                            getString(R.string.all),
                            false,
                            "Users",
                            0,
                            "user_id")
            );
            if (viewUsers != null && viewUsers.size() > 0) {
                for (int i = 0; i < viewUsers.size(); i++) {
                    menu2_items.add(new FilterMenusModel().new FilterMenuItemsModel(
                                    viewUsers.get(i).getUserName(),
                                    false,
                                    "Users",
                                    viewUsers.get(i).getId(),
                                    "user_id")
                    );
                }
            }
            // The list is still empty at this point, so the group's first argument is 1.
            menu_items_series.add(new FilterMenusModel(
                    menu_items_series.size() + 1,
                    "Users",
                    false,
                    menu2_items));
            LeadFilterDialog leadFilterDialog = new LeadFilterDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("menus", (Serializable) menu_items_series);
            bundle.putString("module", "customers_popup");
            leadFilterDialog.setArguments(bundle);
            leadFilterDialog.show(getSupportFragmentManager(), leadFilterDialog.getTag());
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on the Timer's background thread and posts the load to the UI thread, because
     * getAllCustomers touches the views. isSearched is set only after the search has actually been
     * sent.
     */
    private class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                public void run() {
                    getAllCustomers();
                    isSearched = true;
                }
            });
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending delayed search from loading into a destroyed screen.
        timer.cancel();
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        // Config.COMMON_FILTER is shared, so clearing it stops this screen's user filter from
        // carrying over into the next screen that reads it.
        Config.COMMON_FILTER.clear();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        isVisit = false;
        Config.COMMON_FILTER.clear();
        finish();
    }
}
