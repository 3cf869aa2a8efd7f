/*
 * Lets the user pick codes for one product, whose id comes in the launching intent, and returns
 * them to the caller. On create it loads every code for that product from the server into the
 * static codes list. In plain mode the list shows those codes for manual or scanned selection and
 * a search filter. In stock or customer mode the barcode scanner opens at once, each scan is
 * checked by the server, and accepted codes build up in the static selectedCodes list that the
 * screen shows. The load and the checks run asynchronously and share both static lists, so either
 * may finish first. The finish button sends the adapter's selection, its count and the product id
 * back with RESULT_OK.
 */
package com.selvitia.toolyt.popups;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.ProductCodeListAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.GetProductCodeModel;
import com.selvitia.toolyt.apiResponseModels.StatusModel;
import com.selvitia.toolyt.models.CodesModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.ui.BarcodeScanner;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductCodePopUp extends AppCompatActivity {
    /**
     * Request code for the scanner; onActivityResult reacts only to this value.
     */
    public static final int BARCODE_SCAN = 101;
    /**
     * Rebuilt on each successful load, with every entry unselected; stays null until the first
     * load succeeds.
     */
    public static List<CodesModel> codes;
    /**
     * In scan modes it is reset in onCreate, appended to by validateCode and used as the adapter's
     * backing list.
     */
    public static List<CodesModel> selectedCodes;
    public static String SELECTED_CODES = "selected_codes";
    public static String QUANTITY = "quantity";
    public static final String IS_STOCK = "isStock";
    ImageView closeButton;
    ProductCodeListAdapter productCodeListAdapter;
    ListView countryList;
    TextView title;
    TextView finishButton;
    /**
     * statusType is sent to the server only in stock mode.
     */
    int productId, statusType;
    Dialog mProgressDialog;
    /**
     * Either flag turns on scan mode; both can be true at once.
     */
    boolean isStock = false, isFromCustomer = false;
    long customerId = 0l;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.layout_no_records)
    LinearLayout layoutNoRecords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_code_pop_up);

        // Must follow setContentView so the @BindView fields resolve; tvNoData and ivNoData are
        // used a few lines below.
        ButterKnife.bind(this);

        closeButton = (ImageView) findViewById(R.id.close_button);
        countryList = (ListView) findViewById(R.id.country_list);
        title = (TextView) findViewById(R.id.title);
        finishButton = (TextView) findViewById(R.id.finish_button);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Missing extras fall back to 0 or false, so a missing id requests the codes of product 0.
        productId = getIntent().getIntExtra("id", 0);
        isStock = getIntent().getBooleanExtra(IS_STOCK, false);
        isFromCustomer = getIntent().getBooleanExtra("is_from_customer", false);
        customerId = getIntent().getLongExtra("customer_id", 0);
        statusType = getIntent().getIntExtra(Config.TYPE, 0);
        try {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(getString(R.string.product_codes));
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }

            title.setText(getString(R.string.choose_codes));
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvNoData.setText(getString(R.string.no_barcodes_found));
        ivNoData.setImageResource(R.drawable.barcode_scan_blue);

        // The load is asynchronous, so the scanner opened next can return before the code list
        // arrives; validateCode copes with codes still being null.
        getProductCodes();
        if (isStock || isFromCustomer) {
            // A fresh list, so codes picked on an earlier visit to this screen do not carry over.
            selectedCodes = new ArrayList<>();
            startActivityForResult(new Intent(this, BarcodeScanner.class),
                    BARCODE_SCAN);
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideKeyboard(ProductCodePopUp.this);
                // If the codes never loaded, no result is set and the caller receives the default
                // RESULT_CANCELED.
                if (productCodeListAdapter != null) {
                    // Reuses the launching intent, so the caller also gets back the original
                    // extras, such as isStock and customer_id, next to the selection.
                    Intent intent = getIntent();
                    intent.putExtra(SELECTED_CODES, productCodeListAdapter.getSelectedCodes());
                    intent.putExtra("id", productId);
                    intent.putExtra(QUANTITY, productCodeListAdapter.getSelectedCodesCount());
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });
    }

    /**
     * Builds the dialog only once and reuses it until hideProgressDialog clears it. Any exception
     * while showing it is swallowed.
     */
    public void showProgressDialog() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(this);
            }

            mProgressDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Clears the reference after dismissing, so the next showProgressDialog builds a new dialog.
     */
    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();

                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps each returned code string in an unselected CodesModel. An HTTP error, an empty body, a
     * status other than 1 or a network failure only hides the dialog: no adapter is set and the
     * no-records view is not shown.
     */
    private void getProductCodes() {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", com.selvitia.toolyt.realmDB.RealmController.getCompanyId());
        params.put("team_lead_id", com.selvitia.toolyt.realmDB.RealmController.getUserId());
        params.put("product_id", String.valueOf(productId));
        retrofit2.Call<GetProductCodeModel> call = RestClient.getInstance(ProductCodePopUp.this).getAllProductCodes(params);
        call.enqueue(new retrofit2.Callback<GetProductCodeModel>() {
            @Override
            public void onResponse(retrofit2.Call<GetProductCodeModel> call, Response<GetProductCodeModel> response) {
                if (response.isSuccessful()) {
                    GetProductCodeModel getProductCodeModel = response.body();
                    if (getProductCodeModel != null && getProductCodeModel.getStatus() == 1) {
                        codes = new ArrayList<>();
                        for (int i = 0; i < getProductCodeModel.getCodes().size(); i++) {
                            CodesModel codesModel = new CodesModel();
                            codesModel.setCode(getProductCodeModel.getCodes().get(i));
                            codesModel.setSelected(false);
                            codes.add(codesModel);
                        }

                        // In scan modes the list shows only verified scans. It starts empty, the
                        // no-records view stays hidden, and scans verified before the load are
                        // kept.
                        if (isStock || isFromCustomer) {
                            if (selectedCodes == null) {
                                selectedCodes = new ArrayList<>();
                            }
                            productCodeListAdapter = new ProductCodeListAdapter(ProductCodePopUp.this, selectedCodes);
                            countryList.setAdapter(productCodeListAdapter);
                            layoutNoRecords.setVisibility(View.GONE);
                        } else {
                            // An empty code list, for example a product with no codes, shows the
                            // no-records layout instead of an empty list.
                            if (codes != null && codes.size() > 0) {
                                productCodeListAdapter = new ProductCodeListAdapter(ProductCodePopUp.this, codes);
                                countryList.setAdapter(productCodeListAdapter);
                                layoutNoRecords.setVisibility(View.GONE);
                            } else {
                                layoutNoRecords.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                // Runs on every path through onResponse, so the dialog never stays up after a
                // reply.
                hideProgressDialog();
            }

            @Override
            public void onFailure(retrofit2.Call<GetProductCodeModel> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_product_code_popup, menu);
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        // The search view is the action view of the menu's search item.
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setIconified(true);
        // Every keystroke and every submit is passed to the adapter's filter. Nothing happens
        // until the adapter exists.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                searchView.clearFocus();
                if (productCodeListAdapter != null)
                    productCodeListAdapter.getFilter().filter(s);
                // Returning true marks the submit as handled; the change handler returns false.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                if (productCodeListAdapter != null)
                    productCodeListAdapter.getFilter().filter(s);
                return false;
            }
        });
        searchView.setQueryHint(getString(R.string.search_here));
        searchView.clearFocus();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The scanner can also be opened from the menu in any mode; onActivityResult decides what
        // to do with the result by mode.
        if (id == R.id.action_bar_code) {
            startActivityForResult(new Intent(ProductCodePopUp.this, BarcodeScanner.class),
                    BARCODE_SCAN);
        }

        // Leaves through the back path without setting a result, so the caller sees a
        // cancellation.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent _data) {
        super.onActivityResult(requestCode, resultCode, _data);
        // A cancelled scan is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == BARCODE_SCAN) {
                if (isStock || isFromCustomer) {
                    // In scan modes each code is checked by the server before it can be listed.
                    validateCode(_data.getStringExtra(BarcodeScanner.CODE));
                } else {
                    if (productCodeListAdapter != null) {
                        // In plain mode the adapter handles the scan result itself.
                        productCodeListAdapter.onActivityResult(requestCode, resultCode, _data);
                    }
                }
            }
        }
    }

    /**
     * Both endpoints receive the same parameters. status_type is statusType in stock mode and "1"
     * otherwise. For example, with isStock true and statusType 3 it sends "3"; in customer-only
     * mode it sends "1". If both flags are set, the stock status is sent to the customer endpoint.
     */
    private void validateCode(String selectedCode) {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", com.selvitia.toolyt.realmDB.RealmController.getCompanyId());
        params.put("team_lead_id", com.selvitia.toolyt.realmDB.RealmController.getUserId());
        params.put("customer_id", String.valueOf(customerId));
        params.put("product_id", String.valueOf(productId));
        params.put("product_code", String.valueOf(selectedCode));
        params.put("status_type", isStock ? String.valueOf(statusType) : "1");
        // The customer endpoint, when chosen, replaces this call before it is enqueued, so only
        // one request goes out.
        Call<StatusModel> call = RestClient.getInstance(ProductCodePopUp.this).verifyProductCode(params);
        if (isFromCustomer) {
            call = RestClient.getInstance(ProductCodePopUp.this).verifyCustomerProductCode(params);
        }
        call.enqueue(new retrofit2.Callback<StatusModel>() {
            @Override
            public void onResponse(retrofit2.Call<StatusModel> call, Response<StatusModel> response) {
                if (response.isSuccessful()) {
                    StatusModel statusModel = response.body();
                    if (statusModel != null) {
                        // The server message is shown whether or not the code was accepted.
                        Toast.makeText(ProductCodePopUp.this, statusModel.getMessage(), Toast.LENGTH_LONG).show();
                        // Only an accepted code that is not already listed is added, so scanning
                        // the same code twice still shows the message but adds it once.
                        if (statusModel.getStatus() == 1 && !isListed(selectedCode)) {
                            if (selectedCodes == null) {
                                selectedCodes = new ArrayList<>();
                            }

                            // Remembers the size so the step below can tell whether the search
                            // added anything.
                            int prevSize = selectedCodes.size();
                            CodesModel codesModel;
                            // The code list may not have loaded yet
                            if (codes != null) {
                                // Only the first match is marked and listed.
                                for (int i = 0; i < codes.size(); i++) {
                                    if (codes.get(i).getCode().equals(selectedCode)) {
                                        codes.get(i).setSelected(true);
                                        selectedCodes.add(codes.get(i));
                                        break;
                                    }
                                }
                            }

                            // If the code was not found in codes, or codes has not loaded, a new
                            // selected entry holding the raw scanned code is added. For example,
                            // with prevSize 2 a match leaves the size at 3 and this step is
                            // skipped; with no match the size stays 2 and one entry is added.
                            if (selectedCodes.size() <= prevSize) {
                                codesModel = new CodesModel();
                                codesModel.setCode(selectedCode);
                                codesModel.setSelected(true);
                                selectedCodes.add(codesModel);
                            }

                            // When the load has not finished, the adapter is null, but the entry
                            // is already in selectedCodes and appears once the load builds the
                            // adapter over that list.
                            if (productCodeListAdapter != null) {
                                productCodeListAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(retrofit2.Call<StatusModel> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Linear search by exact code text. A null list means nothing is listed yet, and entries with
     * a null code never match.
     */
    private boolean isListed(String code) {
        if (selectedCodes == null) {
            return false;
        }
        for (CodesModel listed : selectedCodes) {
            if (listed.getCode() != null && listed.getCode().equals(code)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is torn down, so it does not outlive its
        // window.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        super.onDestroy();
    }
}
