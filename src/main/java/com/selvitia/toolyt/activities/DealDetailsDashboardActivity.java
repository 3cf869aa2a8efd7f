/*
 * Loads one deal through OpportunityDetailsViewModel and rebuilds the header, the stage spinner,
 * the menu and the tabs each time the LiveData emits. The deal, pricing status and quote lists are
 * kept in static fields, so the tab fragments and the add sheet read whatever the last load
 * stored. onCreate resets details and isUpdated, and onResume reloads when another screen has set
 * isUpdated. A stage or won/lost change goes through updateDeal, which sets the parent list's flag
 * on success and then reloads. selectedTabId carries the open tab across reloads, and
 * isTabChangeByCode keeps the tab rebuild from calling showTab twice.
 */
package com.selvitia.toolyt.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.OpportunityStagesSpinnerAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.fragments.DealAddModuleFragment;
import com.selvitia.toolyt.fragments.OpportunityDetailsActivities;
import com.selvitia.toolyt.fragments.OpportunityDetailsDocuments;
import com.selvitia.toolyt.fragments.OpportunityDetailsForms;
import com.selvitia.toolyt.fragments.OpportunityDetailsNotes;
import com.selvitia.toolyt.fragments.OpportunityDetailsProducts;
import com.selvitia.toolyt.fragments.OpportunityDetailsQuotes;
import com.selvitia.toolyt.fragments.dealdetails.DealDetailsApprovalForms;
import com.selvitia.toolyt.models.MenuModel;
import com.selvitia.toolyt.models.OpportunityDetailsModel;
import com.selvitia.toolyt.models.ProductCategoryModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;
import com.selvitia.toolyt.realmDB.tables.OpportunityListRealm;
import com.selvitia.toolyt.realmDB.tables.OpportunityStagesRealm;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;
import com.selvitia.toolyt.utilities.ModuleNames;
import com.selvitia.toolyt.viewModel.OpportunityDetailsViewModel;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Dashboard of one deal (extra "id"): its profile on top and one tab per part (products,
 * documents, notes, activities, and quotes, forms and approvals when enabled). The tabs and the
 * add menu (DealAddModuleFragment) read the deal through the static fields below; a screen that
 * changes the deal sets isUpdated, and the dashboard reloads when it comes back. An open deal's
 * stage is changed from the stage spinner; the lost/won privilege adds "Won" and "Lost" to the menu.
 */
public class DealDetailsDashboardActivity extends BaseActivity {
    /**
     * Set by other screens after they change the deal; onResume clears it and reloads.
     */
    public static boolean isUpdated = false;
    public static int opportunityId;
    public static OpportunityDetailsModel details;
    /**
     * Kept static so that fragments can reach the same ViewModel instance; it is reassigned in
     * each onCreate.
     */
    public static OpportunityDetailsViewModel opportunityDetailsViewModel;
    /**
     * Stays at 1 until a load reports the deal's pricing status.
     */
    public static int productPriceStatus = 1;
    /**
     * These three lists are not written in this class; like the other static fields, they keep
     * their values from one dashboard instance to the next.
     */
    public static List<ProductsRealm> remainingProducts = new ArrayList<>();
    public static List<ProductsRealm> products = new ArrayList<>();
    public static List<ProductCategoryModel> categories = new ArrayList<>();
    public static List<MyUsersRealm> quotesUsers = new ArrayList<>();
    public static List<OpportunityListRealm> quotesOpportunities = new ArrayList<>();

    TextView dealName;
    TextView customerName;
    TextView dealStage;
    TextView dealValue;
    Spinner dealStages;
    TabLayout tabLayout;
    private List<MenuModel> tabs = new ArrayList<>();
    /**
     * The MenuModel id of the open tab, not its position. It defaults to 0, which showTab's
     * default case maps to products, and it survives reloads so the same tab stays open.
     */
    private int selectedTabId = 0;
    private boolean isFromCustomer;
    /**
     * True while showDetails rebuilds the tabs, so the selection listener ignores tab changes that
     * come from the code.
     */
    private boolean isTabChangeByCode = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_details_dashboard);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.deal_details));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Callers pass the id as an int or a long.
        Object id = getIntent().getExtras() != null ? getIntent().getExtras().get("id") : null;
        // Example: an extra of 42L or 42 both give 42; a missing extra or a non-number gives 0.
        opportunityId = id instanceof Number ? ((Number) id).intValue() : 0;
        isFromCustomer = getIntent().getBooleanExtra("is_from_customer", false);
        // Clears the static state left by an earlier dashboard, so the menu and the FAB stay
        // inactive until this deal loads.
        details = null;
        isUpdated = false;

        dealName = (TextView) findViewById(R.id.tv_deal_name);
        customerName = (TextView) findViewById(R.id.tv_customer_name);
        dealStage = (TextView) findViewById(R.id.tv_deal_stage);
        dealValue = (TextView) findViewById(R.id.tv_deal_value);
        dealStages = (Spinner) findViewById(R.id.sp_deal_stage);
        dealStages.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Setting the adapter and the selection in showDetails also fires this listener;
                // comparing the item id with the deal's last stage id means that selecting the
                // current stage sends nothing.
                if (details != null && id != details.getOpportunity().getLastStageId()) {
                    updateDeal("stage_id", id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        FloatingActionButton fabAdd = (FloatingActionButton) findViewById(R.id.fab_add);
        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until the deal has loaded, because the add sheet reads the static
                // details.
                if (details != null) {
                    new DealAddModuleFragment().show(getSupportFragmentManager(), "deal_add");
                }
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (!isTabChangeByCode) {
                    // The tab position indexes tabs, because showDetails adds the tabs in list
                    // order.
                    selectedTabId = tabs.get(tab.getPosition()).getId();
                    showTab();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        opportunityDetailsViewModel = ViewModelProviders.of(this).get(OpportunityDetailsViewModel.class);
        opportunityDetailsViewModel.getOppDetails().observe(this, new Observer<OpportunityDetailsModel>() {
            @Override
            public void onChanged(OpportunityDetailsModel model) {
                // A null model or a model without an opportunity is ignored, and the screen keeps
                // the previous data.
                if (model == null || model.getOpportunity() == null) {
                    return;
                }
                details = model;
                productPriceStatus = model.getProductPricingStatus();
                // The quote lists keep their previous values when the response has none.
                if (model.getQuoteUsers() != null) {
                    quotesUsers = model.getQuoteUsers();
                }
                if (model.getQuoteOpportunities() != null) {
                    quotesOpportunities = model.getQuoteOpportunities();
                }
                showDetails();
            }
        });
        getDetailsTabs();
    }

    /** Reloads the deal; the observer then refreshes the profile and the open tab. */
    public void getDetailsTabs() {
        opportunityDetailsViewModel.getOppDetails();
    }

    private void showDetails() {
        OpportunityListRealm opportunity = details.getOpportunity();
        dealName.setText(opportunity.getOpportunityName());
        customerName.setText(opportunity.getCustomerName());
        // A status of 0 shows the stage name; 1 shows the "won" text and any other value the
        // "lost" text, each followed by the date when there is one.
        dealStage.setText(opportunity.getLostWonStatus() == 0 ? opportunity.getOpportunityStage()
                : getString(opportunity.getLostWonStatus() == 1 ? R.string.won : R.string.lost)
                + (opportunity.getLostWonDate() != null ? " " + opportunity.getLostWonDate() : ""));
        // Null stages become an empty list, which hides the spinner below.
        List<OpportunityStagesRealm> stages = details.getOpportunityStages() != null ? details.getOpportunityStages() : new ArrayList<OpportunityStagesRealm>();
        dealStages.setAdapter(new OpportunityStagesSpinnerAdapter(this, stages));
        // If no stage matches, the spinner stays on its first item.
        for (int i = 0; i < stages.size(); i++) {
            if (stages.get(i).getId() == opportunity.getLastStageId()) {
                dealStages.setSelection(i);
            }
        }
        // The stage can be changed only while the deal is open (status 0) and stages exist.
        dealStages.setVisibility(opportunity.getLostWonStatus() == 0 && !stages.isEmpty() ? View.VISIBLE : View.GONE);
        // Rebuilds the menu so that Won and Lost follow the new status.
        invalidateOptionsMenu();
        dealValue.setText((opportunity.getCurrencySymbol() != null ? opportunity.getCurrencySymbol() + " " : "")
                + opportunity.getEstimatedOrderValue());

        tabs = ModuleNames.getDealDetailTabs(this, details);
        // The tabs are rebuilt on every reload; addTab is called with false, so it selects nothing
        // itself.
        isTabChangeByCode = true;
        tabLayout.removeAllTabs();
        // Falls back to the first tab when the old id is gone. Example: if selectedTabId is 4
        // (quotes) and quotes are no longer enabled, position 0 is used.
        int selectedPosition = 0;
        for (int i = 0; i < tabs.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabs.get(i).getTitle()), false);
            if (tabs.get(i).getId() == selectedTabId) {
                selectedPosition = i;
            }
        }
        TabLayout.Tab tab = tabLayout.getTabAt(selectedPosition);
        if (tab != null) {
            tab.select();
        }
        isTabChangeByCode = false;
        if (!tabs.isEmpty()) {
            // Keeps selectedTabId in line with that fallback, so the next reload finds the same
            // tab.
            selectedTabId = tabs.get(selectedPosition).getId();
        }
        // Called on every reload, so the open tab's fragment is replaced and loads its data again.
        showTab();
    }

    /** Moves the deal to a stage (stage_id) or marks it won or lost (lost_won_status 1 / 2), then reloads it. */
    private void updateDeal(String key, long value) {
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());
        params.put("opportunity_id", String.valueOf(opportunityId));
        params.put(key, String.valueOf(value));
        // The stage_id key uses the stage endpoint; any other key uses the won/lost status
        // endpoint.
        Call<ResponseBody> call = key.equals("stage_id") ? RestClient.getInstance(this).updateOpportunityStage(params)
                : RestClient.getInstance(this).updateOpportunityStatus(params);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // A null body or invalid JSON ends up in the catch, and the deal is still
                        // reloaded afterwards.
                        JSONObject object = new JSONObject(response.body().string());
                        if (object.optInt("status") == 1) {
                            // Marks whichever list opened this deal as stale, so it refreshes when
                            // the user goes back to it.
                            if (isFromCustomer)
                                LeadDetailsActivity.isUpdated = true;
                            else
                                OpportunityList.isUpdated = true;
                        }
                        Toast.makeText(DealDetailsDashboardActivity.this, object.optString("message"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    getDetailsTabs();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(DealDetailsDashboardActivity.this, t.getMessage() != null ? t.getMessage() : t.toString(), Toast.LENGTH_LONG).show();
                if (details != null) {
                    // Running showDetails again sets the spinner back to the stored stage, which
                    // undoes the selection the user made.
                    showDetails();
                }
            }
        });
    }

    private void showTab() {
        Fragment fragment;
        // Maps the ids from ModuleNames.getDealDetailTabs to fragments; 0 or any unknown id shows
        // products.
        switch (selectedTabId) {
            case 1:
                fragment = OpportunityDetailsDocuments.newInstance();
                break;
            case 2:
                fragment = OpportunityDetailsNotes.newInstance();
                break;
            case 3:
                fragment = OpportunityDetailsActivities.newInstance();
                break;
            case 4:
                fragment = OpportunityDetailsQuotes.newInstance();
                break;
            case 5:
                fragment = OpportunityDetailsForms.newInstance();
                break;
            case 6:
                fragment = DealDetailsApprovalForms.newInstance();
                break;
            default:
                fragment = OpportunityDetailsProducts.newInstance();
                break;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.deal_container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isUpdated) {
            // Cleared before the reload, so one return from another screen triggers exactly one
            // reload.
            isUpdated = false;
            getDetailsTabs();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_deal_dashboard, menu);
        // Won and Lost are shown only for an open deal and only with the lost/won privilege.
        boolean canClose = details != null && details.getOpportunity().getLostWonStatus() == 0
                && RealmController.getPrivileges().isLostWonUpdate();
        menu.findItem(R.id.action_won).setVisible(canClose);
        menu.findItem(R.id.action_lost).setVisible(canClose);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_edit) {
            if (details != null) {
                Intent intent = new Intent(this, OpportunityEdit.class);
                // Sent as a long; onCreate accepts either an int or a long for this extra.
                intent.putExtra("id", (long) opportunityId);
                intent.putExtra("is_from_customer", isFromCustomer);
                startActivity(intent);
            }
            return true;
        } else if (id == R.id.action_won || id == R.id.action_lost) {
            // 1 marks the deal won and 2 marks it lost.
            updateDeal("lost_won_status", id == R.id.action_won ? 1 : 2);
            return true;
        } else if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
