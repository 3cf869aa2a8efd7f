/*
 * Shows a paged list of orders fetched from the server, filtered by delivery status, payment
 * status and, when the server returns team members, by user. getOrders builds each request from
 * fixed fields plus the shared Config.COMMON_FILTER entries. Its callback either rebuilds the
 * orders and lookup lists (page 0) or appends orders (later pages). Scrolling to the end of the
 * list requests the next page. getFilteredOrders, run by a local broadcast or by the static
 * isUpdated flag on resume, resets paging and reloads from page 0. The filter dialog is fed from
 * the status and user lists kept from the first page, and leaving the screen clears the shared
 * filter.
 */
package com.selvitia.toolyt.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.OrdersListAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.fragments.LeadFilterDialog;
import com.selvitia.toolyt.models.FilterMenusModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.DeliveryStatusRealm;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;
import com.selvitia.toolyt.realmDB.tables.OrderListRealm;
import com.selvitia.toolyt.realmDB.tables.PaymentStatusRealm;
import com.selvitia.toolyt.utilities.Config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.team_view_spinner)
    Spinner teamViewSpinner;
    @BindView(R.id.no_orders)
    TextView noOrders;
    @BindView(R.id.order_title)
    TextView orderTitle;
    @BindView(R.id.tv_list_count)
    TextView orderCount;
    @BindView(R.id.team_view_layout)
    LinearLayout teamViewLayout;
    @BindView(R.id.orders_list)
    RecyclerView ordersList;
    @BindView(R.id.iv_add)
    ImageView addNewOrder;
    @BindView(R.id.swipe_to_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * pageNo is the zero-based page sent as page_number; totalCount is the server's count of all
     * matching orders; preLast holds the end position that last triggered a page load, with -1
     * meaning none yet.
     */
    int pageNo=0,totalCount,viewUserId,paymentStatusId=0,deliveryStatusId=0,preLast=-1;
    /**
     * Set from order_privilege in each response; only the value 1 shows the add button.
     */
    int orderPrivilege;
    /**
     * Static, so these are shared across instances and outlive any one activity; isUpdated is
     * checked and cleared in onResume.
     */
    public static boolean showTeamView,isUpdated;
    List<MyUsersRealm> userModel = new ArrayList<>();
    List<PaymentStatusRealm> paymentStatuses = new ArrayList<>();
    List<DeliveryStatusRealm> deliveryStatuses = new ArrayList<>();
    /**
     * Accumulates orders across pages; on page 0 the adapter is built from this list, and later
     * pages append to it.
     */
    List<OrderListRealm> orders = new ArrayList<>();
    OrdersListAdapter ordersListAdapter;
    LinearLayoutManager mLayoutManager;
    String currencySymbol = "",userID;


    /**
     * ButterKnife.bind must follow setContentView so the bound views exist in the window.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.order_review));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mLayoutManager = new LinearLayoutManager(this);
        ordersList.setLayoutManager(mLayoutManager);
        ordersList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                // Position just past the last visible row; it equals the item count only when the
                // final row is on screen, e.g. first visible 12 with 8 visible rows out of 20
                // items gives 20, so the end is reached.
                int lastItem = firstVisibleItem + visibleItemCount;

                // Load the next page once the end of the list is reached
                if (lastItem == totalItemCount) {
                    // No paging before a first non-empty page has been shown.
                    if (ordersListAdapter == null || ordersListAdapter.getItemCount()==0 || orders.size()==0)
                        return;
                    // Scroll events keep firing while the end stays in view; remembering the end
                    // position means only the first of them requests a page, so with 20 rows the
                    // next request needs the list to grow first.
                    if (preLast!=lastItem) {
                        preLast = lastItem;
                        // Stops once everything is loaded: 20 rows with totalCount 45 requests
                        // page 1, but 45 rows requests nothing.
                        if (totalItemCount < totalCount) {
                            pageNo++;
                            getOrders();
                        }
                    }
                }
            }
        });
        // Requires the stored user id to be numeric; starting on the logged-in user makes the
        // title read as the user's own orders until a user filter is chosen.
        viewUserId = Integer.parseInt(RealmController.getUserId());
        userID = RealmController.getUserId();
        // The result arrives later on the callback, after the listeners below are attached.
        getOrders();
        addNewOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OrderListActivity.this,OrderAddActivity.class));
            }
        });



        swipeRefresh.setOnRefreshListener(this);
        // The pull gesture is turned off, so swiping never reaches onRefresh.
        swipeRefresh.setEnabled(false);
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setColorSchemeColors(getResources().getColor(android.R.color.holo_red_dark),
                getResources().getColor(android.R.color.holo_blue_dark),
                getResources().getColor(android.R.color.holo_green_dark));

        // Paired with the unregister in onDestroy so the manager stops holding this activity once
        // it is destroyed.
        LocalBroadcastManager.getInstance(this).registerReceiver((broadcastReceiver),
                new IntentFilter("notify_order_update")
        );

    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before reloading so one setting of the flag causes exactly one reload.
        if (isUpdated){
            isUpdated = false;
            getFilteredOrders();
        }
    }

    @Override
    public void onRefresh() {

    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only an explicit true extra causes a reload; a missing extra defaults to false.
            boolean isUpdated = intent.getBooleanExtra("isUpdated",false);
            if (isUpdated){
               getFilteredOrders();
            }

        }
    };
    /**
     * Resets everything earlier responses built up so the next response is handled as a fresh
     * first page, which refills the cleared lookup lists.
     */
    public void getFilteredOrders(){
        orders.clear();
        deliveryStatuses.clear();
        paymentStatuses.clear();
        userModel.clear();
        pageNo=0;
        preLast=-1;
        // When several Users entries exist the last one wins; with none, viewUserId keeps its
        // current value.
        for(FilterMenusModel.FilterMenuItemsModel item: Config.COMMON_FILTER){
            if(item.getType().equalsIgnoreCase("Users")){
                viewUserId = item.getId();
            }
        }
        getOrders();
    }
    /**
     * Shows the progress dialog and requests page pageNo with the current filters.
     */
    public void getOrders() {
        showProgressDialog();
        Map<String, String> map = new HashMap<String, String>();
        map.put("_token", "");
        map.put("company_id", RealmController.getCompanyId());
        map.put("team_lead_id",RealmController.getUserId());
        map.put("page_number", String.valueOf(pageNo));

        // Filter entries are keyed by their own field name, so a filter can supply user_id,
        // payment_status_id or delivery_status_id; the defaults below fill only keys the filter
        // left unset. Example: a delivery filter with id 3 sends delivery_status_id "3",
        // payment_status_id "0" and the logged-in user as user_id.
        if (Config.COMMON_FILTER!=null && (Config.COMMON_FILTER.size()>0)){
            for (int i=0;i<Config.COMMON_FILTER.size();i++){
                map.put(Config.COMMON_FILTER.get(i).getFieldName(),String.valueOf(Config.COMMON_FILTER.get(i).getId()));
            }
        }
        if (!map.containsKey("user_id"))
            map.put("user_id",RealmController.getUserId());

        if (!map.containsKey("payment_status_id"))
            map.put("payment_status_id",String.valueOf(paymentStatusId));
        if (!map.containsKey("delivery_status_id"))
            map.put("delivery_status_id",String.valueOf(deliveryStatusId));
        // The callback reads pageNo and the list fields as they are when the response arrives, not
        // as they were when the request was sent.
        Call<ResponseBody> call = RestClient.getInstance(this).getOrderList(map);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideProgressDialog();
                // For a non-success HTTP status nothing below runs, so list, title and counts stay
                // as they were.
                if (response.isSuccessful()) {
                    try {
                        // A missing array makes getJSONArray throw, landing in the catch and
                        // skipping the rest of the parsing; the UI updates after the catch still
                        // run with whatever was already added.
                        String responseData = response.body().string();
                        JSONObject jsonObject = new JSONObject(responseData);
                        int status = jsonObject.optInt("status");
                        totalCount = jsonObject.optInt("totalCount");
                        orderPrivilege= jsonObject.optInt("order_privilege");
                        currencySymbol = jsonObject.optString("company_currency_symbol");

                        JSONArray viewUsers = jsonObject.getJSONArray("viewUsers");
                        JSONArray viewPaymentStatus = jsonObject.getJSONArray("viewPaymentStatus");
                        JSONArray viewDeliveryStatus = jsonObject.getJSONArray("viewDeliveryStatus");
                        JSONArray viewOrders = jsonObject.getJSONArray("viewOrders");

                        // Only the first page fills the user, payment and delivery lists; later
                        // pages read just viewOrders and append.
                        if (pageNo==0) {
                            for (int i = 0; i < viewUsers.length(); i++) {
                                JSONObject users = viewUsers.getJSONObject(i);
                                userModel.add(new MyUsersRealm(users.optInt("id"),
                                        users.optInt("user_id"), users.optString("first_name"),
                                        users.optString("last_name"), users.optString("user_name")));
                            }
                            for (int i = 0; i < viewPaymentStatus.length(); i++) {
                                JSONObject paymentStatus = viewPaymentStatus.getJSONObject(i);
                                paymentStatuses.add(new PaymentStatusRealm(paymentStatus.optInt("id"),
                                        paymentStatus.optString("payment_status_name"),
                                        paymentStatus.optInt("payment_status_value")));
                            }
                            for (int i = 0; i < viewDeliveryStatus.length(); i++) {
                                JSONObject deliveryStatus = viewDeliveryStatus.getJSONObject(i);
                                deliveryStatuses.add(new DeliveryStatusRealm(deliveryStatus.optInt("id"),
                                        deliveryStatus.optString("delivery_status_name"),
                                        deliveryStatus.optInt("delivery_status_value")));
                            }
                            for (int i = 0; i < viewOrders.length(); i++) {
                                JSONObject order = viewOrders.getJSONObject(i);
                                OrderListRealm orderModel;
                                // Missing numeric fields become 0 via optInt, and a missing
                                // total_amount becomes NaN via optDouble before the float cast.
                                orders.add(orderModel = new OrderListRealm( order.optInt("id"),
                                        order.optInt("customer_id"), order.optString("date"),
                                        (float) order.optDouble("total_amount"), order.optString("order_number"),
                                        order.optInt("total_payment_status"), order.optInt("delivery_status"),
                                        order.optString("delivery_date"), order.optString("company_name"),
                                        order.optString("full_name"),
                                        order.optString("customer_name")));

                            }
                        }else{
                            for (int i = 0; i < viewOrders.length(); i++) {
                                JSONObject order = viewOrders.getJSONObject(i);
                                OrderListRealm orderModel;
                                orders.add(orderModel = new OrderListRealm( order.optInt("id"),
                                        order.optInt("customer_id"), order.optString("date"),
                                        (float) order.optDouble("total_amount"), order.optString("order_number"),
                                        order.optInt("total_payment_status"), order.optInt("delivery_status"),
                                        order.optString("delivery_date"), order.optString("company_name"),
                                        order.optString("full_name"),
                                        order.optString("customer_name")));

                            }
                        }





                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (orderPrivilege!=1)
                        addNewOrder.setVisibility(View.GONE);
                    else
                        addNewOrder.setVisibility(View.VISIBLE);

                    // On the first page a leading entry with id 0 and value 0 is inserted to stand
                    // for every payment status; id 0 matches the default payment_status_id of "0"
                    // sent when no payment filter is set.
                    if (pageNo==0 && paymentStatuses!=null && paymentStatuses.size()>0 && paymentStatuses.get(0).getId()!=-1){
                        PaymentStatusRealm newNull = new PaymentStatusRealm();
                        newNull.setId(0);
                        newNull.setPaymentStatusName("All Payment");
                        newNull.setPaymentStatusValue(0);
                        paymentStatuses.add(0,newNull);
                    }
                    // Same leading id-0 entry for delivery status, matching the default
                    // delivery_status_id of "0".
                    if (pageNo==0 && deliveryStatuses!=null && deliveryStatuses.size()>0 && deliveryStatuses.get(0).getId()!=-1){
                        DeliveryStatusRealm newNull = new DeliveryStatusRealm();
                        newNull.setId(0);
                        newNull.setDeliveryStatusName("All Delivery");
                        newNull.setDeliveryStatusValue(0);
                        deliveryStatuses.add(0,newNull);
                    }
                    String name = "";
                    // The "my" string is used when viewing the logged-in user; otherwise the title
                    // takes the label of the last Users filter entry, so a member labelled X gives
                    // "X Orders".
                    if(viewUserId == Integer.parseInt(RealmController.getUserId())){
                        name = getString(R.string.my);
                    }
                    else{
                        for(FilterMenusModel.FilterMenuItemsModel item: Config.COMMON_FILTER){
                            if(item.getType().equalsIgnoreCase("Users")){
                                viewUserId = item.getId();
                                name = item.getValue();
                            }
                        }
                    }
                    orderTitle.setText(String.format("%s Orders", name));
                    if (orders != null) {
                        if (orders.size() > 0) {
                            ordersList.setVisibility(View.VISIBLE);
                            noOrders.setVisibility(View.GONE);
                            // Page 0 gets a new adapter; later pages reuse it and only notify that
                            // rows were appended.
                            if (pageNo==0){
                                ordersListAdapter = new OrdersListAdapter(OrderListActivity.this, orders,currencySymbol);
                                ordersList.setAdapter(ordersListAdapter);
                            }
                            ordersListAdapter.notifyDataSetChanged();
                            // Clicking a row opens the edit screen with that order's customer id,
                            // customer name and order id, the last passed as a string.
                            ordersListAdapter.setOnItemClickListener(new OrdersListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int pos) {
                                    Intent intent = new Intent(OrderListActivity.this,OrderEditActivity.class);
                                    intent.putExtra("customer_id",ordersListAdapter.getItem(pos).getCustomerId());
                                    intent.putExtra(Config.CUSTOMER_NAME, ordersListAdapter.getItem(pos).getCustomerName());
                                    intent.putExtra("order_id", String.valueOf(ordersListAdapter.getItem(pos).getOrderId()));
                                    // SINGLE_TOP reuses an edit screen already on top of the task
                                    // instead of stacking another.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            ordersList.setVisibility(View.GONE);
                            noOrders.setVisibility(View.VISIBLE);
                        }

                        // Shows the server's total, not the loaded row count: 20 loaded of 45
                        // reads "45 Orders".
                        orderCount.setText(String.format("%s Orders", totalCount));
                    } else {
                        ordersList.setVisibility(View.GONE);
                        noOrders.setVisibility(View.VISIBLE);
                        orderCount.setText( "0 Orders");
                    }

                    hideProgressDialog();
                    swipeRefresh.setRefreshing(false);
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgressDialog();
                t.printStackTrace();
                // A failed next-page load steps pageNo back and clears preLast, so scrolling to
                // the same end retries that page; a failed first load stays on page 0.
                if (pageNo>0){
                    pageNo--;
                    preLast=-1;
                }
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // The toolbar's up arrow goes through onBackPressed, so the shared filter is
                // cleared on that path too.
                onBackPressed();
                break;

            case R.id.filter:
                // Groups are built from the lists kept from the first page; each item carries the
                // request field name that getOrders later uses as the map key.
                List<FilterMenusModel> FilterMenusList = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> deliveryStatusItems = new ArrayList<>();
                for(DeliveryStatusRealm status: deliveryStatuses){
                    deliveryStatusItems.add(new FilterMenusModel().new FilterMenuItemsModel(status.getDeliveryStatusName(),false,"delivery",status.getId(),"delivery_status_id"));
                }
                FilterMenusList.add(new FilterMenusModel(0,"Delivery",true,deliveryStatusItems));

                List<FilterMenusModel.FilterMenuItemsModel> paymentItems = new ArrayList<>();
                for(PaymentStatusRealm status: paymentStatuses){
                    paymentItems.add(new FilterMenusModel().new FilterMenuItemsModel(status.getPaymentStatusName(),false,"payment_status",status.getId(),"payment_status_id"));
                }
                FilterMenusList.add(new FilterMenusModel(1,"Payment",false,paymentItems));
                // The Users group appears only when the server returned team members; it lists the
                // logged-in user's id, then id 0 for all users, then each member by id.
                if(userModel.size() > 0){
                    showTeamView = true;
                    invalidateOptionsMenu();
                    List<FilterMenusModel.FilterMenuItemsModel> userItems = new ArrayList<>();
                    userItems.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.my_self),false,"users",Integer.parseInt(RealmController.getUserId()),"user_id"));
                    userItems.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all),false,"users",0,"user_id"));
                    for(MyUsersRealm user: userModel){
                        userItems.add(new FilterMenusModel().new FilterMenuItemsModel(user.getUserName(),false,"users", user.getId(), "user_id"));
                    }
                    FilterMenusList.add(new FilterMenusModel(2,getString(R.string.users),false,userItems));
                }
                LeadFilterDialog filterDialog = new LeadFilterDialog();
                Bundle bundle = new Bundle();
                bundle.putSerializable("menus",(Serializable)FilterMenusList);
                bundle.putString("module","order_list");
                filterDialog.setArguments(bundle);
                filterDialog.show(getSupportFragmentManager(), filterDialog.getTag());
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Config.COMMON_FILTER is static, so clearing it on exit keeps this screen's selections
        // from being sent on the next visit.
        Config.COMMON_FILTER.clear();
        finish();
    }
}
