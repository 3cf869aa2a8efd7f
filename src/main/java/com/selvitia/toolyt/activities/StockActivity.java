/*
 * Shows the user's stock records in a paged, searchable and filterable list. Every fetch goes
 * through getStocks. It first waits for a device location, then builds a request map from the
 * stored company and user ids, the location, the search text, the page number and any entries in
 * Config.COMMON_FILTER, and sends it asynchronously. Page zero replaces the list with nearby
 * customers first, then the viewed stocks, while later pages append. Scrolling to the bottom,
 * pull-to-refresh, search typing and getFilteredList each reset or advance pageNumber and preLast
 * before calling getStocks.
 */
package com.selvitia.toolyt.activities;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.StockListAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.GetStocksModel;
import com.selvitia.toolyt.fragments.LeadFilterDialog;
import com.selvitia.toolyt.models.FilterMenusModel;
import com.selvitia.toolyt.models.StockModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.CurrentLocationFetcher;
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

public class StockActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.selectStoreListview)
    RecyclerView stockList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Created in onCreate but attached to the RecyclerView only when page zero is rendered; the
     * scroll listener reads its child and item counts.
     */
    RecyclerView.LayoutManager mLayoutManager;
    StockListAdapter stockListAdapter;
    SearchView searchView;
    /**
     * Set once a debounced search has fired, so that clearing the search box later triggers an
     * unfiltered reload.
     */
    boolean isSearched = false;
    /**
     * Debounce timer for search typing; it is cancelled and replaced on each keystroke because a
     * cancelled java.util.Timer cannot schedule again.
     */
    Timer timer = new Timer();
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.layout_no_records)
    LinearLayout layoutNoRecords;
    /**
     * Sent as customer_id on every request; nothing in this class changes it from zero.
     */
    long customerId = 0;
    int userId = 0;
    /**
     * Zero-based page sent to the server; page zero means the list is rebuilt rather than appended
     * to.
     */
    int pageNumber = 0;
    /**
     * End position that already triggered a next-page load; -1 means none, so the next bottom
     * reach may load again.
     */
    int preLast = -1;
    /**
     * Server-reported total, compared with the loaded item count to decide whether more pages
     * exist.
     */
    int totalCount = 0;
    List<StockModel> stocks = new ArrayList<>();
    /**
     * Team users from the last response; a non-empty list enables the filter menu and fills its
     * Users section.
     */
    List<MyUsersRealm> viewUsers = new ArrayList<>();
    String searchText = "";
    /**
     * Read by onCreateOptionsMenu; once set true it is never reset in this class.
     */
    boolean showFilterMenu = false;
    int viewUserId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.my) + " " + getString(R.string.stocks));
        }

        // Must be a WrapContentLinearLayoutManager because the scroll listener casts the list's
        // layout manager to that type.
        mLayoutManager = new WrapContentLinearLayoutManager(getApplicationContext());
        tvNoData.setText(getResources().getString(R.string.no_stock));
        ivNoData.setImageResource(R.drawable.ic_stock_1);
        // The stored user id becomes the fallback user_id for requests whose filters carry none.
        userId = Integer.parseInt(RealmController.getUserId());
        getStocks();

        stockList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int pastVisibleItems = ((WrapContentLinearLayoutManager) stockList.getLayoutManager()).findFirstVisibleItemPosition();

                // True when the last visible item is the last loaded one, i.e. the list is at the
                // bottom. Example: 5 visible starting at position 15 with 20 loaded gives 5 + 15
                // == 20.
                if ((visibleItemCount + pastVisibleItems) == totalItemCount) {

                    // Skips paging before the first page has been shown or while the list is
                    // empty.
                    if (stockListAdapter == null)
                        return;

                    if (stockListAdapter.getItemCount() == 0)
                        return;

                    if (stocks.size() == 0)
                        return;

                    int lastItem = pastVisibleItems + visibleItemCount;
                    // onScrolled fires repeatedly at the bottom; comparing with preLast lets only
                    // the first event at a given end position request a page.
                    if (preLast != lastItem) {
                        preLast = lastItem;
                        //to avoid multiple calls for last item

                        if (totalItemCount < totalCount) {
                            // More pages are requested only while fewer items are loaded than the
                            // server total; e.g. with 20 of 45 loaded and pageNumber 0, page 1 is
                            // fetched.
                            pageNumber = pageNumber + 1;
                            getStocks();
                        }
                    }
                }
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setRefreshing(true);
                // Resetting preLast along with the page lets a bottom scroll fetch page 1 again
                // after the refresh.
                pageNumber = 0;
                preLast = -1;
                getStocks();
            }
        });
    }

    /**
     * Shows a progress dialog and asks for the location; the request is built and sent only inside
     * onGetLocation, so when GPS is off or location fails nothing is sent and the dialog is just
     * hidden.
     */
    private void getStocks() {
        showProgressDialog();
        new CurrentLocationFetcher(this)
                .onLocation(
                        new CurrentLocationFetcher.LocationListener() {
                            @Override
                            public void onGetLocation(Location location) {
                                Map<String, String> stockFilters = new HashMap<>();
                                stockFilters.put("company_id", RealmController.getCompanyId());
                                stockFilters.put("team_lead_id", RealmController.getUserId());
                                stockFilters.put("latitude", String.valueOf(location.getLatitude()));
                                stockFilters.put("longitude", String.valueOf(location.getLongitude()));
                                stockFilters.put("search_word", searchText);
                                stockFilters.put("customer_id", String.valueOf(customerId));
                                stockFilters.put("page_number", String.valueOf(pageNumber));
                                // Captured so the response is handled for the page that was
                                // requested, even if pageNumber changes while the call is in
                                // flight.
                                final int requestPage = pageNumber;

                                // Each filter entry adds or overwrites a key named by its field
                                // name with its id, so a Users filter replaces the user_id default
                                // below.
                                if (Config.COMMON_FILTER != null && Config.COMMON_FILTER.size() > 0) {
                                    // put the filters to call api
                                    for (int i = 0; i < Config.COMMON_FILTER.size(); i++) {
                                        stockFilters.put(Config.COMMON_FILTER.get(i).getFieldName(), String.valueOf(Config.COMMON_FILTER.get(i).getId()));
                                    }

                                }
                                // Falls back to the logged-in user only when no filter supplied
                                // user_id.
                                if (!stockFilters.containsKey("user_id")) {
                                    stockFilters.put("user_id", String.valueOf(userId));
                                }

                                RestClient.getInstance(StockActivity.this).getStocks(stockFilters).enqueue(new Callback<GetStocksModel>() {
                                    @Override
                                    public void onResponse(Call<GetStocksModel> call, Response<GetStocksModel> response) {
                                        if (response.isSuccessful()) {
                                            GetStocksModel getStocksModel = response.body();
                                            // Only a status of 1 updates the list; any other
                                            // status or an empty body changes nothing but still
                                            // stops the spinners below.
                                            if (getStocksModel != null && getStocksModel.getStatus() == 1) {
                                                totalCount = getStocksModel.getTotalCount();
                                                viewUsers = getStocksModel.getViewUsers();
                                                // The filter menu is enabled only by unsearched
                                                // responses that list team users;
                                                // invalidateOptionsMenu makes onCreateOptionsMenu
                                                // run again to show it.
                                                if ((searchText == null || searchText.isEmpty()) && viewUsers != null && viewUsers.size() > 0) {
                                                    showFilterMenu = true;
                                                    invalidateOptionsMenu();
                                                }
                                                // Page zero replaces the list, inserting nearby
                                                // customers, marked as nearby, ahead of the viewed
                                                // stocks. Example: 2 nearby and 10 viewed give 12
                                                // items with the nearby two at positions 0 and 1.
                                                // Later pages append viewed stocks only.
                                                if (requestPage == 0) {
                                                    stocks = getStocksModel.getViewStocks();
                                                    List<StockModel> nearByStocks = new ArrayList<>();
                                                    for (int i = 0; i < getStocksModel.getNearByCount(); i++) {
                                                        getStocksModel.getNearByCustomers().get(i).setNearBy(true);
                                                        nearByStocks.add(getStocksModel.getNearByCustomers().get(i));
                                                    }
                                                    stocks.addAll(0, nearByStocks);
                                                } else
                                                    stocks.addAll(getStocksModel.getViewStocks());
                                                if (totalCount > 0) {
                                                    if (stocks != null && stocks.size() > 0) {
                                                        swipeRefresh.setVisibility(View.VISIBLE);
                                                        layoutNoRecords.setVisibility(View.GONE);
                                                        // A new adapter and the layout manager are attached
                                                        // only for page zero; later pages reuse the existing
                                                        // adapter and just notify it.
                                                        if (requestPage == 0) {
                                                            stockListAdapter = new StockListAdapter(StockActivity.this, stocks);
                                                            stockList.setAdapter(stockListAdapter);
                                                            stockList.setItemAnimator(new DefaultItemAnimator());
                                                            mLayoutManager.setAutoMeasureEnabled(false);
                                                            stockList.setLayoutManager(mLayoutManager);
                                                        }
                                                        stockListAdapter.notifyDataSetChanged();
                                                        // The click listener is set again after every page;
                                                        // it opens the details screen with the tapped item's
                                                        // customer id and status type.
                                                        stockListAdapter.setOnItemClickListener(new StockListAdapter.OnItemClickListener() {
                                                            @Override
                                                            public void onItemClick(View view, int position) {
                                                                Intent intent = new Intent(StockActivity.this, StockDetailsActivity.class);
                                                                intent.putExtra("customer_id", stockListAdapter.getItemId(position));
                                                                intent.putExtra("stock_status_type", stockListAdapter.getItem(position).getStatusType());
                                                                startActivity(intent);
                                                            }
                                                        });
                                                    } else {
                                                        // A positive total with no items, like a zero total,
                                                        // hides the list and shows the no-data layout.
                                                        swipeRefresh.setVisibility(View.GONE);
                                                        layoutNoRecords.setVisibility(View.VISIBLE);
                                                        tvNoData.setVisibility(View.VISIBLE);
                                                    }
                                                } else {
                                                    swipeRefresh.setVisibility(View.GONE);
                                                    layoutNoRecords.setVisibility(View.VISIBLE);
                                                    tvNoData.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        }
                                        // Reached for every response, successful or not, so the
                                        // refresh indicator and progress dialog always stop.
                                        swipeRefresh.setRefreshing(false);
                                        hideProgressDialog();
                                    }

                                    @Override
                                    public void onFailure(Call<GetStocksModel> call, Throwable t) {
                                        // A failed page rolls the counter back and clears preLast
                                        // so the same page can be requested on the next bottom
                                        // scroll.
                                        if (pageNumber > 0) {
                                            pageNumber--;
                                            preLast = -1;
                                        }
                                        swipeRefresh.setRefreshing(false);
                                        hideProgressDialog();
                                    }
                                });
                            }

                            @Override
                            public void onGpsNotEnabled() {
                                hideProgressDialog();
                            }

                            @Override
                            public void onError(Exception e) {
                                hideProgressDialog();
                            }
                        })
                .getLocation();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Runs again on each invalidateOptionsMenu, so the filter item's visibility follows
        // showFilterMenu and a fresh query listener is attached.
        getMenuInflater().inflate(R.menu.lead_menu, menu);
        menu.findItem(R.id.filter).setVisible(showFilterMenu);
        searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting is consumed without a fetch; searching happens only through text
                // changes.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Non-empty text resets paging, clears the shown list at once and restarts a
                // two-second delay; only the timer task fetches, so fast typing sends one request
                // with the latest text.
                if (newText.length() > 0) {
                    pageNumber = 0;
                    preLast = -1;
                    searchText = newText;
                    stocks.clear();
                    if (stockListAdapter != null) stockListAdapter.notifyDataSetChanged();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new MyTimerTask(), 2000);

                } else if (newText.isEmpty() && (isSearched || !searchText.isEmpty())) {
                    isSearched = false;
                    pageNumber = 0;
                    preLast = -1;
                    searchText = "";
                    stocks.clear();
                    if (stockListAdapter != null) stockListAdapter.notifyDataSetChanged();
                    timer.cancel();
                    getStocks();
                }
                // Returning false leaves the SearchView's default handling of the change in place.
                return false;
            }
        });
        searchView.setQueryHint(getString(R.string.search_here));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            this.onBackPressed();
        }

        // Builds one Users section: myself with the logged-in id, all with id 0, then each team
        // user, every item keyed by user_id, and hands it to the dialog with the module name.
        if (id == R.id.filter) {
            List<FilterMenusModel> FilterMenu = new ArrayList<>();
            List<FilterMenusModel.FilterMenuItemsModel> Filter = new ArrayList<>();
            // without visible team users there is nothing to filter; the filter only lists users
            if (viewUsers != null && viewUsers.size() > 0) {
                Filter.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.my_self), false, "Users", Integer.parseInt(RealmController.getUserId()), "user_id"));
                Filter.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "Users", 0, "user_id"));
                for (int i = 0; i < viewUsers.size(); i++)
                    Filter.add(new FilterMenusModel().new FilterMenuItemsModel(viewUsers.get(i).getUserName(), false, "Users", viewUsers.get(i).getId(), "user_id"));
                // The section id is the list size plus one before adding, so it is 1.
                FilterMenu.add(new FilterMenusModel(FilterMenu.size() + 1, getString(R.string.users), false, Filter));
            }
            LeadFilterDialog fragment = new LeadFilterDialog();
            Bundle bundle = new Bundle();
            // The cast relies on ArrayList being Serializable.
            bundle.putSerializable("menus", (Serializable) FilterMenu);
            bundle.putString("module", "stocks");
            fragment.setArguments(bundle);
            fragment.show(getSupportFragmentManager(), fragment.getTag());
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps the id of the last Users entry in Config.COMMON_FILTER, empties the team users until
     * the next response refills them, and reloads from page zero so getStocks sends the current
     * filters.
     */
    public void getFilteredList() {
        viewUsers.clear();
        for (FilterMenusModel.FilterMenuItemsModel filters : Config.COMMON_FILTER) {
            if (filters.getType().equalsIgnoreCase("Users"))
                viewUserId = filters.getId();
        }
        pageNumber = 0;
        preLast = -1;

        getStocks();
    }

    /**
     * Runs on the Timer's thread, so the fetch is posted to the UI thread; isSearched lets a later
     * empty query trigger a reload.
     */
    private class MyTimerTask extends TimerTask {
        public void run() {
            runOnUiThread(new Runnable() {
                public void run() {
                    getStocks();
                    isSearched = true;
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        // Cancelling keeps a pending debounced search from firing after the activity is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Config.COMMON_FILTER is static shared state, so it is emptied on back to make the next
        // StockActivity start unfiltered.
        Config.COMMON_FILTER.clear();
        finish();
    }
}
