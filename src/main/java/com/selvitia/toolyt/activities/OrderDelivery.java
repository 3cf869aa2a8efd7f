/*
 * Records how and when an order is delivered, then posts the result to the server. onCreate takes
 * the order either from a serialized OrderDetailsModel in the intent (edit mode) or from the
 * static deliveryDetails model (new mode). It fills the header views, builds the product adapter
 * and wires two radio groups that set deliveryStatusId and fullOrPartial. The options menu shows
 * the submit item according to mode and privilege. Choosing it checks the schedule date and calls
 * submitDelivery, which flattens the form and the selected products into a parameter map, sends it
 * through RestClient, and on status 1 broadcasts update events and closes the screen.
 */
package com.selvitia.toolyt.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.OrderProductsSelectedAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.OrderDetailsModel;
import com.selvitia.toolyt.models.AddPaymentDetailsModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDelivery extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.delivery_status)
    RadioGroup deliveryStatus;
    @BindView(R.id.delivery_product_status)
    RadioGroup productStatus;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.customer_name)
    TextView customerName;
    @BindView(R.id.total_amount)
    TextView totalAmount;
    @BindView(R.id.note)
    EditText note;
    @BindView(R.id.main_content)
    LinearLayout mainContent;
    @BindView(R.id.delivered_layout)
    LinearLayout deliveredLayout;
    @BindView(R.id.delivery_details_layout)
    LinearLayout deliveryDetailsLayout;
    @BindView(R.id.delivery_product_layout)
    LinearLayout orderProductLayout;
    @BindView(R.id.linear_layout_date)
    LinearLayout linearLayoutDate;
    @BindView(R.id.product_list)
    RecyclerView productList;
    /**
     * Read only by onCreateOptionsMenu: when true in new mode, submit is hidden as well; it starts
     * false.
     */
    boolean deliveryEnabled = false;
    /**
     * Chooses the data source in onCreate and the menu branch in onCreateOptionsMenu, so both must
     * see the same value from the intent.
     */
    boolean isEdit = false;
    /**
     * customerId and orderId are copied from whichever model onCreate used and are sent unchanged
     * as customer_id and order_id.
     */
    int customerId;
    /**
     * Only the value 1 allows editing and submitting in edit mode; onCreate resets it to 0 when
     * nothing is left to deliver, which makes the menu hide submit.
     */
    int deliveryPrivilege;
    String orderId;
    OrderDetailsModel orderDetails;
    /**
     * Products of the edit-mode order that the adapter is allowed to show; filled in onCreate.
     */
    List<ProductsRealm> pendingOrderDetails;

    /**
     * Status code sent to the server: 1 for deliver now, 2 for schedule, 3 for later, as set by
     * the deliveryStatus listener; it stays 2 until a choice or the stored status changes it.
     */
    int deliveryStatusId = 2;
    /**
     * 0 means full delivery and 1 partial, following the productStatus radio group.
     */
    int fullOrPartial = 0;
    OrderProductsSelectedAdapter orderProductsSelectedAdapter;
    /**
     * Static, so it is reached without an intent extra; onCreate reads it only outside edit mode
     * and only when it is non-null.
     */
    public static AddPaymentDetailsModel deliveryDetails;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_delivery);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Order Delivery");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Uses the project's WrapContentLinearLayoutManager instead of a plain LinearLayoutManager
        // for the product list.
        productList.setLayoutManager(new WrapContentLinearLayoutManager(this));
        customerName.setText(getIntent().getStringExtra(Config.CUSTOMER_NAME));
        isEdit = getIntent().getBooleanExtra(Config.isEdit, false);
        // Defaults to 0 when the extra is absent, which leaves the form read-only in edit mode.
        deliveryPrivilege = getIntent().getIntExtra(Config.DELIVERY_PRIVILEGE, 0);

        if (isEdit) {
            orderDetails = (OrderDetailsModel) getIntent().getSerializableExtra(Config.ORDER_DETAILS);
            if (orderDetails != null) {
                // Stored status 1 (delivered now) skips the form and shows the delivered layout in
                // the else branch instead.
                if (orderDetails.getDeliveryDetails().getDeliveryStatus() != 1) {
                    orderId = String.valueOf(orderDetails.getOrder().getOrderId());
                    customerId = orderDetails.getOrder().getCustomerId();
                    // "#.##" keeps at most two decimals and drops trailing zeros, so 150.0 shows
                    // as "150" and 150.456 as "150.46".
                    DecimalFormat decimalFormat = new DecimalFormat("#.##");
                    // Html.fromHtml turns any HTML entities in the stored currency symbol into
                    // characters before it is placed in front of the amount.
                    totalAmount.setText(String.format("%s %s", Html.fromHtml(orderDetails.getCompanyCurrencySymbol()),
                            decimalFormat.format(orderDetails.getOrder().getTotalAmount())));
                    date.setText(orderDetails.getDeliveryDetails().getDeliveryDate());
                    note.setText(orderDetails.getDeliveryDetails().getFeedbacks());
                    pendingOrderDetails = new ArrayList<>();
                    // Keep products still pending, or all of them when delivery is scheduled or postponed
                    for (ProductsRealm details : orderDetails.getOrderDeliveryDetails()) {
                        if (details.getPendingQuantity() > 0 || orderDetails.getDeliveryDetails().getDeliveryStatus() == 3 || orderDetails.getDeliveryDetails().getDeliveryStatus() == 2)
                            pendingOrderDetails.add(details);
                    }
                    // When no product qualifies, the privilege drops to 0 and
                    // invalidateOptionsMenu rebuilds the menu so that submit is hidden.
                    if (pendingOrderDetails.size() > 0) {
                        orderProductsSelectedAdapter = new OrderProductsSelectedAdapter(this, pendingOrderDetails,
                                pendingOrderDetails, orderDetails.getCompanyCurrencySymbol());
                        productList.setAdapter(orderProductsSelectedAdapter);
                    } else {
                        deliveryPrivilege = 0;
                        invalidateOptionsMenu();
                        deliveryDetailsLayout.setVisibility(View.GONE);
                        deliveredLayout.setVisibility(View.VISIBLE);
                    }

                    if (orderDetails.getDeliveryDetails().getDeliveryStatus() != 0) {
                        // The radio child index is status minus one, so status 3 checks the third
                        // button; this relies on the group's children being ordered now, schedule,
                        // later.
                        RadioButton checkedRadioButton = (RadioButton) deliveryStatus.getChildAt(orderDetails.getDeliveryDetails().getDeliveryStatus() - 1);
                        checkedRadioButton.setChecked(true);
                        // The deliveryStatus listener is registered later in onCreate, so checking
                        // the button here does not run it; this switch applies the matching date
                        // view state and deliveryStatusId by hand.
                        switch (orderDetails.getDeliveryDetails().getDeliveryStatus()) {
                            case 1:
                                date.setEnabled(true);
                                deliveryStatusId = 2;
                                linearLayoutDate.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                date.setEnabled(true);
                                linearLayoutDate.setVisibility(View.VISIBLE);
                                deliveryStatusId = 2;
                                break;
                            case 3:
                                date.setEnabled(false);
                                date.setText("");
                                linearLayoutDate.setVisibility(View.GONE);
                                deliveryStatusId = 3;
                                break;
                        }
                    }
                    // Without delivery privilege, Config.disable is applied to the whole form in
                    // mainContent so the stored values can only be viewed.
                    if (deliveryPrivilege != 1) {
                        Config.disable(mainContent);
                    }
                } else {
                    deliveryPrivilege = 0;
                    invalidateOptionsMenu();
                    deliveryDetailsLayout.setVisibility(View.GONE);
                    deliveredLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (deliveryDetails != null) {
                orderId = String.valueOf(deliveryDetails.getOrder().getOrderId());
                customerId = deliveryDetails.getOrder().getCustomerId();
                DecimalFormat decimalFormat = new DecimalFormat("#.##");
                totalAmount.setText(String.format("%s %s", Html.fromHtml(deliveryDetails.getCompanyCurrencySymbol()),
                        decimalFormat.format(deliveryDetails.getOrder().getTotalAmount())));
                // New mode passes the model's product list as both adapter lists, with no
                // filtering by pending quantity.
                orderProductsSelectedAdapter = new OrderProductsSelectedAdapter(this, deliveryDetails.getOrderDeliveryDetails(),
                        deliveryDetails.getOrderDeliveryDetails(), deliveryDetails.getCompanyCurrencySymbol());
                productList.setAdapter(orderProductsSelectedAdapter);
            }
        }

        deliveryStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.now:
                        // Delivering now stamps today's date in yyyy-MM-dd format and locks the
                        // field so it cannot be changed.
                        Calendar calendar = Calendar.getInstance();
                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        linearLayoutDate.setVisibility(View.VISIBLE);
                        date.setText(dateFormat.format(calendar.getTime()));
                        date.setEnabled(false);
                        // The full/partial product section is shown only for an immediate
                        // delivery; the other two choices hide it.
                        orderProductLayout.setVisibility(View.VISIBLE);
                        deliveryStatusId = 1;
                        break;
                    case R.id.schedule:
                        // Scheduling clears any stamped date and unlocks the field, so a date must
                        // be picked again before submitting.
                        date.setEnabled(true);
                        date.setText("");
                        linearLayoutDate.setVisibility(View.VISIBLE);
                        deliveryStatusId = 2;
                        orderProductLayout.setVisibility(View.GONE);
                        break;
                    case R.id.later:
                        date.setEnabled(false);
                        date.setText("");
                        linearLayoutDate.setVisibility(View.GONE);
                        orderProductLayout.setVisibility(View.GONE);
                        deliveryStatusId = 3;
                        break;
                }
            }
        });

        productStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.full:
                        // Full delivery hides the list and marks every product selected in the
                        // adapter, so submitDelivery sends all of them.
                        productList.setVisibility(View.GONE);
                        fullOrPartial = 0;
                        if (orderProductsSelectedAdapter != null)
                            orderProductsSelectedAdapter.setAllSelected();
                        break;
                    case R.id.partial:
                        // Partial delivery only reveals the list; the products that get sent are
                        // those the adapter reports as selected.
                        productList.setVisibility(View.VISIBLE);
                        fullOrPartial = 1;
                        break;
                }
            }
        });


        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                // Opens the picker through Config.showDatePicker with the current time and 0L,
                // handing it the date view to write the chosen date into.
                Config.showDatePicker(OrderDelivery.this, date, c.getTimeInMillis(), 0L);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Continue and search are hidden in every branch; only the submit item's visibility
        // depends on mode and state.
        getMenuInflater().inflate(R.menu.new_order_menu, menu);
        if (isEdit) {
            // Edit mode reads orderDetails here without a null check, so it must be set whenever
            // isEdit is true.
            if (deliveryPrivilege == 1 && orderDetails.getDeliveryDetails().getDeliveryStatus() != 1) {
                menu.findItem(R.id.action_continue).setVisible(false);
                menu.findItem(R.id.action_submit).setVisible(true);
            } else {
                menu.findItem(R.id.action_continue).setVisible(false);
                menu.findItem(R.id.action_submit).setVisible(false);
            }
        } else {
            if (deliveryEnabled) {
                menu.findItem(R.id.action_continue).setVisible(false);
                menu.findItem(R.id.action_submit).setVisible(false);
            } else {
                menu.findItem(R.id.action_continue).setVisible(false);
                menu.findItem(R.id.action_submit).setVisible(true);
            }
        }
        menu.findItem(R.id.action_search).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_submit) {
            // Submitting is blocked only when "schedule" is checked and the date is still empty;
            // for example "later" with an empty date goes through.
            if ((deliveryStatus.getCheckedRadioButtonId() == R.id.schedule && !date.getText().toString().isEmpty()) || (deliveryStatus.getCheckedRadioButtonId() != R.id.schedule))
                submitDelivery();
            else
                Toast.makeText(this, getString(R.string.plase_select_date), Toast.LENGTH_LONG).show();
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void submitDelivery() {
        // The progress dialog opened here is closed in both callbacks, whatever the outcome.
        showProgressDialog();
        Map<String, String> param = new HashMap<>();
        param.put("_token", "");
        param.put("company_id", RealmController.getCompanyId());
        param.put("team_lead_id", RealmController.getUserId());
        param.put("user_id", RealmController.getUserId());
        param.put("customer_id", String.valueOf(customerId));
        param.put("order_id", orderId);
        param.put("delivery_status_id", String.valueOf(deliveryStatusId));
        param.put("feedbacks", note.getText().toString());
        // Sends whatever the date view holds, which is empty for "later" and for a schedule left
        // unchanged.
        param.put("delivery_date", date.getText().toString());
        param.put("full_or_partial_delivery", String.valueOf(fullOrPartial));

        // Each selected product adds four keys indexed by its position, so two products give
        // product_id[0], product_id[1] and so on, eight keys in all.
        if (orderProductsSelectedAdapter != null) {
            List<ProductsRealm> selectedProducts = orderProductsSelectedAdapter.getSelectedProducts();
            for (int i = 0; i < selectedProducts.size(); i++) {
                ProductsRealm details = selectedProducts.get(i);
                param.put("product_id[" + i + "]", String.valueOf(details.getProductId()));
                param.put("sub_product_id[" + i + "]", String.valueOf(details.getSubProductId()));
                param.put("delivered_quantity[" + i + "]", String.valueOf(details.getQuantity()));
                param.put("product_codes[" + i + "]", String.valueOf(details.getProductCodes()));
            }
        }

        // enqueue runs the request asynchronously; Retrofit on Android delivers these callbacks on
        // the main thread, so they can touch views and show toasts.
        RestClient.getInstance(this).addOrderDelivery(param).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideProgressDialog();
                // A non-2xx response only hides the dialog; no message appears and the screen
                // stays open.
                if (response.isSuccessful()) {
                    try {
                        // The server's message is shown for any status, but only status 1 triggers
                        // the two broadcasts and closes the screen.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        int status = jsonObject.optInt("status");
                        String message = jsonObject.optString("message");
                        Toast.makeText(OrderDelivery.this, message, Toast.LENGTH_LONG).show();
                        if (status == 1) {
                            // The two local broadcasts, notify_order_update and
                            // notify_order_edit_update, both carry isUpdated=true for receivers
                            // elsewhere in the app.
                            Intent intent = new Intent("notify_order_update");
                            intent.putExtra("isUpdated", true);
                            LocalBroadcastManager.getInstance(OrderDelivery.this).sendBroadcast(intent);

                            Intent intent1 = new Intent("notify_order_edit_update");
                            intent1.putExtra("isUpdated", true);
                            LocalBroadcastManager.getInstance(OrderDelivery.this).sendBroadcast(intent1);
                            finish();
                        }
                    } catch (Exception e) {
                        // A body that is not valid JSON lands here; it is logged and the screen
                        // stays open.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgressDialog();
                t.printStackTrace();
                // A network failure closes the screen without showing any message.
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
