/*
 * Loads one existing order from the server, shows its products so they can be edited, and sends
 * the edited lines back. getOrderDetails runs from onCreate, and runs again whenever a local
 * broadcast with action notify_order_edit_update carries isUpdated true. The payment and delivery
 * screens it opens can send that broadcast to trigger a reload. Each response fills the privilege,
 * status and product fields, then rebuilds the menu. onCreateOptionsMenu reads those fields, and
 * onOptionsItemSelected and updateOrder read them later to build the update request. A successful
 * update broadcasts notify_order_update and closes the screen.
 */
package com.selvitia.toolyt.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.NewOrderProductsAdapter;
import com.selvitia.toolyt.adapters.OrderProductsListAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.OrderDetailsModel;
import com.selvitia.toolyt.models.ProductCategoryModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;
import com.selvitia.toolyt.utilities.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderEditActivity extends BaseActivity {
    @BindView(R.id.payment_layout)
    LinearLayout paymentDetails;
    @BindView(R.id.delivery_layout)
    LinearLayout deliveryDetails;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.no_products)
    TextView noProducts;
    @BindView(R.id.product_list)
    RecyclerView productList;
    @BindView(R.id.category_list)
    ExpandableListView categoryList;
    /**
     * Categories from the last response. After a response is handled, this list holds only
     * categories with at least one product, plus a built "All" group at index 0 whose id is -1.
     */
    public List<ProductCategoryModel> productCategories;
 /**
  * viewProducts is the full catalogue from the response. selectedProducts starts as the order's
  * current lines and is replaced by the adapter's selection when the user submits.
  */
 public List<ProductsRealm> viewProducts,selectedProducts;
    /**
     * Only one of the two adapters is built per response, depending on whether categories are
     * shown. Both can be set after a reload, since neither field is cleared.
     */
    OrderProductsListAdapter orderProductsListAdapter;
    NewOrderProductsAdapter orderProductsAdapter;
    /**
     * Read from the response. The value 1 selects the catalogue-based layout and allows the submit
     * action; adapters receive the flag orderPrivilege != 1.
     */
    int orderPrivilege = 0;
    int customerId;
    /**
     * Both statuses stay -1 until a response arrives. A value of 1 in either one hides the submit
     * action.
     */
    int totalPaymentStatus = -1;
    int deliveryStatus = -1;
    /**
     * Stored from the response only so updateOrder can send them back as strings.
     */
    int paymentPrivilege,deliveryPrivilege;
    String orderId;
    String customerName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_edit);
        ButterKnife.bind(this);
        // customerId falls back to 0 when the caller did not pass customer_id.
        customerId = getIntent().getIntExtra("customer_id",0);
        orderId = getIntent().getStringExtra("order_id");
        customerName = getIntent().getStringExtra(Config.CUSTOMER_NAME);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.edit_order));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Starts the asynchronous load. Views are filled later in the callback, not here.
        getOrderDetails();
        // Uses a local, in-process broadcast registration that lasts until onDestroy unregisters
        // it, so reloads can happen at any point while the screen exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter
                ("notify_order_edit_update"));
    }

    /**
     * Reloads the whole order only when isUpdated is true. A broadcast without that extra defaults
     * to false and is ignored.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isPaymentAdded = intent.getBooleanExtra("isUpdated",false);

            if(isPaymentAdded){

                getOrderDetails();
            }
        }
    };


    /*
    * api call to get the order details like products,payments,delivery etc
    * */
    public void getOrderDetails() {
        // The progress dialog is hidden again in both onResponse and onFailure, so every path
        // through the call closes it.
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        // The order is selected by company, user, customer and order id. The same user id is sent
        // as both team lead and user.
        params.put("_token", "");
        params.put("company_id", RealmController.getCompanyId());
        params.put("team_lead_id", RealmController.getUserId());
        params.put("user_id", RealmController.getUserId());
        params.put("customer_id", String.valueOf(customerId));
        params.put("order_id", orderId);
        // Retrofit runs the request off the main thread and delivers both callbacks on the Android
        // main thread, which lets them touch views directly.
        RestClient.getInstance(this).getOrderDetails(params).enqueue(new Callback<OrderDetailsModel>() {
            @Override
            public void onResponse(@NonNull Call<OrderDetailsModel> call, @NonNull final Response<OrderDetailsModel> response) {
                hideProgressDialog();
                // A non-2xx response changes nothing: the screen keeps whatever it showed before.
                if (response.isSuccessful()) {
                    // Any exception thrown while reading the body or building views is caught and
                    // only printed. Views already changed before the throw stay changed.
                    try {
                        selectedProducts = response.body().getOrderDetails();
                        viewProducts = response.body().getProducts();
                        productCategories = response.body().getViewCategory();
                        orderPrivilege = response.body().getOrderPrivilege();
                        paymentPrivilege = response.body().getPaymentPrivilege();
                        deliveryPrivilege = response.body().getDeliveryPrivilege();
                        // Both sub-objects are read before the menu is rebuilt, because the submit
                        // action depends on these two statuses.
                        totalPaymentStatus = response.body().getPaymentDetails().getTotalPaymentStatus();
                        deliveryStatus = response.body().getDeliveryDetails().getDeliveryStatus();

                        // Forces onCreateOptionsMenu to run again so it sees the privilege and
                        // statuses just stored.
                        invalidateOptionsMenu();
                        // The listener captures this response, so each tap passes the order data
                        // from the latest load, including the whole body under ORDER_DETAILS.
                        paymentDetails.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                Intent i = new Intent(OrderEditActivity.this,OrderPaymentActivity.class);
                                i.putExtra(Config.CUSTOMER_NAME,customerName);
                                i.putExtra(Config.DELIVERY_PRIVILEGE,response.body().getDeliveryPrivilege());
                                i.putExtra(Config.PAYMENT_PRIVILEGE,response.body().getPaymentPrivilege());
                                i.putExtra(Config.ORDER_DETAILS,response.body());
                                i.putExtra(Config.isEdit,true);
                                // SINGLE_TOP makes Android reuse the target activity instead of
                                // creating a second one when it is already on top of the stack.
                                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(i);
                            }
                        });
                        deliveryDetails.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                Intent i = new Intent(OrderEditActivity.this,OrderDelivery.class);
                                i.putExtra(Config.CUSTOMER_NAME,customerName);
                                i.putExtra(Config.DELIVERY_PRIVILEGE,response.body().getDeliveryPrivilege());
                                i.putExtra(Config.PAYMENT_PRIVILEGE,response.body().getPaymentPrivilege());
                                i.putExtra(Config.ORDER_DETAILS,response.body());
                                i.putExtra(Config.isEdit,true);
                                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(i);
                            }
                        });
                        // Privilege 1 builds the list from the whole catalogue, with the order's
                        // lines marked as selected. Any other value shows only the order's own
                        // lines.
                        if (orderPrivilege == 1) {
                            // Without categories the flat RecyclerView is used. Here an empty or
                            // missing catalogue shows the no-products label.
                            if (productCategories == null || productCategories.size() <= 0) {
                                if (viewProducts != null) {
                                    if (viewProducts.size() > 0) {
                                        noProducts.setVisibility(View.GONE);
                                        productList.setVisibility(View.VISIBLE);
                                        categoryList.setVisibility(View.GONE);

                                        // Inside this branch orderPrivilege is 1, so the flag
                                        // passed to the adapter is always false.
                                        orderProductsListAdapter = new OrderProductsListAdapter(viewProducts, OrderEditActivity.this,
                                                selectedProducts,orderPrivilege != 1,response.body().getCompanyCurrencySymbol());
                                        productList.setAdapter(orderProductsListAdapter);
                                    } else {
                                        noProducts.setVisibility(View.VISIBLE);
                                    }
                                } else {

                                    noProducts.setVisibility(View.VISIBLE);
                                }


                            } else {
                                // With categories, products are grouped into the expandable list,
                                // but only if the catalogue has products.
                                if (viewProducts != null && viewProducts.size() > 0) {
                                    categoryList.setVisibility(View.VISIBLE);
                                    noProducts.setVisibility(View.GONE);
                                    if (productCategories == null) {
                                        productCategories = new ArrayList<>();
                                    }
                                    // Each category pass collects the catalogue products whose
                                    // category id equals the category's id. Example: categories 3
                                    // and 5, products A (category 3), B (5) and C (9), and an
                                    // order line for B with quantity 2. The result is 3 -> [A] and
                                    // 5 -> [B], with B set to quantity 2 and selected. C is in no
                                    // category but still appears in "All".
                                    for (int j = 0; j < productCategories.size(); j++) {
                                        List<ProductsRealm> temp = new ArrayList<>();
                                        // Categories with id -1 are not filled, so their temp list
                                        // stays empty and they are removed below.
                                        if (productCategories.get(j).getId() != (-1)) {
                                            for (int i = 0; i < viewProducts.size(); i++) {
                                                // Every pass first clears the flag and then sets it
                                                // again from the order lines. The final flags
                                                // therefore depend only on selectedProducts, not on
                                                // how many categories there are.
                                                viewProducts.get(i).setSelected(false);
                                                if (viewProducts.get(i).getProductCategoryId() == productCategories.get(j).getId()) {
                                                    temp.add(viewProducts.get(i));
                                                }


                                                for (ProductsRealm products : selectedProducts) {
                                                    // A catalogue entry matches an order line by its
                                                    // product id against the line's product id. Matching entries
                                                    // take the order's quantity and stock, so existing
                                                    // quantities show as prefilled.
                                                    if (viewProducts.get(i).getProductId() == products.getProductId()) {
                                                        viewProducts.get(i).setQuantity(products.getQuantity());
                                                        viewProducts.get(i).setStock(products.getStock());
                                                        viewProducts.get(i).setSelected(true);
                                                    }
                                                }

                                            }
                                        }
                                        // Empty categories are removed in place, and j is stepped
                                        // back so the element that shifts into slot j is still
                                        // checked. Example: for [X empty, Y], X is removed at 0, j
                                        // becomes -1 and then 0, and Y is tested.
                                        productCategories.get(j).setProducts(temp);
                                        if( productCategories.get(j).getProducts().size()<=0){
                                            productCategories.remove(j);
                                            j--;
                                        }
                                    }
                                    // The "All" group is added only when some category survived.
                                    // It holds the same viewProducts list objects, so selections
                                    // made under a category also show under "All".
                                    if (productCategories.size() > 0) {
                                        final ProductCategoryModel productCategoryModel = new ProductCategoryModel();
                                        productCategoryModel.setId(-1);
                                        productCategoryModel.setProductCategory("All");
                                        productCategoryModel.setProducts(viewProducts);
                                        productCategories.add(0, productCategoryModel);
                                        // The screen width in pixels positions the group expand
                                        // indicator near the right edge, between 50 and 10 dips
                                        // from it.
                                        DisplayMetrics displayMetrics = new DisplayMetrics();
                                        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                                        int width = displayMetrics.widthPixels;
                                        categoryList.setIndicatorBounds(width - Config.GetPixelFromDips(OrderEditActivity.this, 50), width - Config.GetPixelFromDips(OrderEditActivity.this, 10));
                                        // The adapter gets the filtered categories together with
                                        // the order's lines. The final true is passed to this
                                        // adapter only in this edit screen.
                                        orderProductsAdapter = new NewOrderProductsAdapter(OrderEditActivity.this,
                                                productCategories,selectedProducts, response.body().getOrderPrivilege() != 1
                                                ,response.body().getCompanyCurrencySymbol(),true);
                                        categoryList.setAdapter(orderProductsAdapter);
                                        // A failure while sizing the list is printed and ignored,
                                        // so the adapter and click listener below are still set
                                        // up.
                                        try {
                                            Config.setListViewHeight(categoryList);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // FOCUS_AFTER_DESCENDANTS lets child views inside rows
                                        // take focus before the list itself does.
                                        categoryList.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                                        // Group position i indexes productCategories, so index 0
                                        // is the "All" group.
                                        categoryList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                                            @Override
                                            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {

                                                // Returning true consumes the click, so an empty
                                                // group does not expand and the toast names the
                                                // category instead. Returning false lets the list
                                                // expand or collapse as usual.
                                                if(productCategories.get(i).getProducts().size()<=0){
                                                    Toast.makeText(OrderEditActivity.this,
                                                            String.format(getString(R.string.no_products_available)+" "+
                                                                    getString(R.string.in)+" %s",productCategories.get(i).getProductCategory()),
                                                            Toast.LENGTH_SHORT).show();
                                                    return true;
                                                }else {
                                                    try {
                                                        Config.setListViewHeight(categoryList, i);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                return false;
                                            }
                                        });
                                    } else {
                                        // Every category was removed, so the flat list of the
                                        // whole catalogue is shown instead. The category list made
                                        // visible above is hidden again.
                                        if (viewProducts != null) {
                                            if (viewProducts.size() > 0) {
                                                noProducts.setVisibility(View.GONE);
                                                productList.setVisibility(View.VISIBLE);
                                                categoryList.setVisibility(View.GONE);

                                                orderProductsListAdapter = new OrderProductsListAdapter(viewProducts, OrderEditActivity.this,
                                                        selectedProducts,response.body().getOrderPrivilege() != 1,response.body().getCompanyCurrencySymbol());
                                                productList.setAdapter(orderProductsListAdapter);
                                            } else {
                                                noProducts.setVisibility(View.VISIBLE);
                                            }
                                        } else {

                                            noProducts.setVisibility(View.VISIBLE);
                                        }


                                    }
                                } else {
                                    // Categories exist but the catalogue is empty, so only the
                                    // no-products label is shown.
                                    categoryList.setVisibility(View.GONE);
                                    noProducts.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // Same layout choice as above, but built only from the order's own
                            // lines. Here an empty or missing order list keeps the no-products
                            // label hidden.
                            if (productCategories == null || productCategories.size() <= 0) {
                                if (selectedProducts != null) {
                                    if (selectedProducts.size() > 0) {
                                        noProducts.setVisibility(View.GONE);
                                        productList.setVisibility(View.VISIBLE);
                                        categoryList.setVisibility(View.GONE);

                                        // The same list is passed both as the items to show and as
                                        // the selection.
                                        orderProductsListAdapter = new OrderProductsListAdapter(selectedProducts, OrderEditActivity.this,
                                                selectedProducts,response.body().getOrderPrivilege() != 1,response.body().getCompanyCurrencySymbol());
                                        productList.setAdapter(orderProductsListAdapter);
                                        // Turns off nested scrolling so this RecyclerView does not
                                        // run its own nested scroll with its parent.
                                        productList.setNestedScrollingEnabled(false);
                                    } else {
                                        noProducts.setVisibility(View.GONE);
                                    }
                                } else {

                                    noProducts.setVisibility(View.GONE);
                                }


                            } else {
                                // Entered when categories exist in the non-editable case. The
                                // order lines are grouped exactly as the catalogue is grouped
                                // above.
                                if (selectedProducts.size() > 0) {
                                    categoryList.setVisibility(View.VISIBLE);
                                    noProducts.setVisibility(View.GONE);
                                    if (productCategories == null) {
                                        productCategories = new ArrayList<>();
                                    }
                                    for (int j = 0; j < productCategories.size(); j++) {
                                        List<ProductsRealm> temp = new ArrayList<>();
                                        if (productCategories.get(j).getId() != (-1)) {
                                            // Lines are compared with every line of the same list,
                                            // so each line matches at least itself and ends up
                                            // selected. When two lines share a product id, the
                                            // quantity and stock of the later one are copied onto
                                            // both.
                                            for (int i = 0; i < selectedProducts.size(); i++) {
                                                selectedProducts.get(i).setSelected(false);
                                                if (selectedProducts.get(i).getProductCategoryId() == productCategories.get(j).getId()) {
                                                    temp.add(selectedProducts.get(i));
                                                }


                                                for (ProductsRealm products : selectedProducts) {

                                                    if (selectedProducts.get(i).getProductId() == products.getProductId()) {


                                                        selectedProducts.get(i).setQuantity(products.getQuantity());
                                                        selectedProducts.get(i).setStock(products.getStock());
                                                        selectedProducts.get(i).setSelected(true);
                                                    }
                                                }

                                            }
                                        }
                                        productCategories.get(j).setProducts(temp);
                                        if( productCategories.get(j).getProducts().size()<=0){
                                            productCategories.remove(j);
                                            j--;
                                        }
                                    }
                                    if (productCategories.size() > 0) {
                                        final ProductCategoryModel productCategoryModel = new ProductCategoryModel();
                                        productCategoryModel.setId(-1);
                                        productCategoryModel.setProductCategory("All");
                                        // Here "All" holds the order's lines instead of the
                                        // catalogue.
                                        productCategoryModel.setProducts(selectedProducts);
                                        productCategories.add(0, productCategoryModel);
                                        DisplayMetrics displayMetrics = new DisplayMetrics();
                                        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                                        int width = displayMetrics.widthPixels;
                                        categoryList.setIndicatorBounds(width - Config.GetPixelFromDips(OrderEditActivity.this, 50), width - Config.GetPixelFromDips(OrderEditActivity.this, 10));
                                        orderProductsAdapter = new NewOrderProductsAdapter(OrderEditActivity.this,
                                                productCategories,selectedProducts, response.body().getOrderPrivilege() != 1
                                                ,response.body().getCompanyCurrencySymbol(),true);
                                        categoryList.setAdapter(orderProductsAdapter);
                                        // Unlike the branch above, a failure here is not caught
                                        // locally. It reaches the outer catch, which skips the
                                        // focus setting and the group click listener.
                                        Config.setListViewHeight(categoryList);
                                        categoryList.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                                        categoryList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                                            @Override
                                            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {

                                                if(productCategories.get(i).getProducts().size()<=0){
                                                    Toast.makeText(OrderEditActivity.this,
                                                            String.format(getString(R.string.no_products_available)+
                                                                    " "+getString(R.string.in)+" %s",productCategories.get(i).getProductCategory()),
                                                            Toast.LENGTH_SHORT).show();
                                                    return true;
                                                }else {

                                                    Config.setListViewHeight(categoryList, i);
                                                }
                                                return false;
                                            }
                                        });
                                    } else {
                                        // Every category was removed, so the flat list of the
                                        // order's lines is shown.
                                        if (selectedProducts != null) {
                                            if (selectedProducts.size() > 0) {
                                                noProducts.setVisibility(View.GONE);
                                                productList.setVisibility(View.VISIBLE);
                                                categoryList.setVisibility(View.GONE);

                                                orderProductsListAdapter = new OrderProductsListAdapter(selectedProducts, OrderEditActivity.this,
                                                        selectedProducts,response.body().getOrderPrivilege() != 1,response.body().getCompanyCurrencySymbol());
                                                productList.setAdapter(orderProductsListAdapter);
                                                productList.setNestedScrollingEnabled(false);
                                            } else {
                                                noProducts.setVisibility(View.VISIBLE);
                                            }
                                        } else {

                                            noProducts.setVisibility(View.VISIBLE);
                                        }


                                    }
                                } else {
                                    // No order lines: both views are hidden, and the no-products
                                    // label is not shown either.
                                    categoryList.setVisibility(View.GONE);
                                    noProducts.setVisibility(View.GONE);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(@NonNull Call<OrderDetailsModel> call, @NonNull Throwable t) {
                hideProgressDialog();
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is shared with the new-order flow. Continue and search are always hidden here,
        // and only submit can appear.
        getMenuInflater().inflate(R.menu.new_order_menu, menu);
        // Before the first response orderPrivilege is 0, so submit stays hidden until
        // invalidateOptionsMenu runs with the loaded values.
        if (orderPrivilege == 1 && totalPaymentStatus != 1 && deliveryStatus != 1) {
            menu.findItem(R.id.action_continue).setVisible(false);
            menu.findItem(R.id.action_submit).setVisible(true);
        }else{
            menu.findItem(R.id.action_continue).setVisible(false);
            menu.findItem(R.id.action_submit).setVisible(false);
        }
        menu.findItem(R.id.action_search).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar up arrow behaves like the back button.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        } else  if(menuItem.getItemId()==R.id.action_submit){
            // The current selection comes from whichever adapter exists. If both exist, the
            // flat-list adapter wins because it is read second. If neither exists, the order's
            // lines from the response are submitted.
            if (orderProductsAdapter != null) {
                selectedProducts = orderProductsAdapter.getSelectedProducts();
            }
            if (orderProductsListAdapter != null) {
                selectedProducts = orderProductsListAdapter.getSelectedProducts();
            }

            // An empty selection and a selection containing a zero quantity each get their own
            // message, and neither sends a request.
            if (selectedProducts.size() > 0) {
                if(isSelectedProductValid()){
                    updateOrder();
                }else{
                    Toast.makeText(this, getString(R.string.pls_add_quantity_for_selected_product), Toast.LENGTH_LONG).show();
                }

            }else{
                Toast.makeText(this,getString(R.string.please_select_atleast_one_product),Toast.LENGTH_LONG).show();
            }
        }
        // Every item, handled or not, still reaches the superclass.
        return super.onOptionsItemSelected(menuItem);
    }
    /**
     * Returns false at the first line whose quantity is 0 or negative. For an empty list it
     * returns true, but the caller has already rejected that case.
     */
    private boolean isSelectedProductValid(){
        for(int i=0;i<selectedProducts.size();i++){
            if((selectedProducts.get(i).getQuantity())<=0){
                return false;

            }
        }
        return true;
    }


    /*
    * api call to update order details
    * */
    private void updateOrder() {
        // Builds a form map of strings: the order identifiers, the two stored privileges, then one
        // indexed group of keys per product line.
        showProgressDialog();
        Map map = new HashMap();
        map.put("_token", "");
        map.put("company_id",RealmController.getCompanyId());
        map.put("team_lead_id",RealmController.getUserId());
        map.put("user_id",RealmController.getUserId());
        map.put("order_id",orderId);
        map.put("customer_id",String.valueOf(customerId));
        map.put("payment_privilege",String.valueOf(paymentPrivilege));
        map.put("delivery_privilege",String.valueOf(deliveryPrivilege));

        // The index i makes the keys unique per line. Example: two lines give product_id[0],
        // quantity[0], stock[0], sub_product_id[0], product_codes[0], then the same five names
        // with [1].
        for (int i = 0; i < selectedProducts.size(); i++) {
            ProductsRealm products = selectedProducts.get(i);
            map.put("product_id["+i+"]",""+ products.getProductId());
            map.put("quantity["+i+"]",""+ products.getQuantity());
            map.put("stock["+i+"]",""+ products.getStock());
            map.put("sub_product_id["+i+"]",""+ products.getSubProductId());
            map.put("product_codes["+i+"]",""+ products.getSelectedCodes());
        }

        // The update runs asynchronously, and the progress dialog is closed in both callbacks.
        RestClient.getInstance(this).updateOrder(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                hideProgressDialog();
                // A non-2xx response, a body that fails to parse, and a status other than 1 all
                // reach the failure toast at the end.
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // Only status 1 counts as success. optInt yields 0 when status is missing,
                        // so the screen stays open and a failure message is shown.
                        if(jsonObject.optInt("status") == 1){
                            // Broadcasts notify_order_update, which is a different action from the
                            // one this screen registers for, so the update does not reload this
                            // screen.
                            Intent i = new Intent("notify_order_update");
                            i.putExtra("isUpdated",true);
                            LocalBroadcastManager.getInstance(OrderEditActivity.this).sendBroadcast(i);
                            Toast.makeText(OrderEditActivity.this,"Order updated successfully",Toast.LENGTH_LONG).show();
                            finish();
                            // Returning here is what keeps the failure toast below from also
                            // appearing after a successful update.
                            return;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Toast.makeText(OrderEditActivity.this,"Order update failed",Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // A network failure keeps the screen open with the user's edits, so submit can be
                // tried again.
                hideProgressDialog();
                Toast.makeText(OrderEditActivity.this,"Order update failed",Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // finish runs after the default back handling.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver registered in onCreate so no reload can be triggered after the
        // activity is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }
}
