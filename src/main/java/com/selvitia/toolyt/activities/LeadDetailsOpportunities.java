/*
 * Shows the opportunities of the customer whose id is in LeadDetailsActivity.id as a paged list.
 * onResume sets pageNo to 0 and calls getOpportunityDetails, which posts company, customer, user
 * and page number. A status-1 reply either replaces the shared opportunities list (page 0) or
 * appends to it, and the adapter shows that list. The scroll listener asks for the next page when
 * the last row is visible, fewer rows are loaded than the server's total, and no request is
 * running; pageNo and isLoading are the state shared between these paths. Tapping a row opens that
 * deal's details, and the add card opens the opportunity form for the same customer.
 */
package com.selvitia.toolyt.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.OpportunityListAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.LeadDetailsModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.OpportunityListRealm;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.utilities.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeadDetailsOpportunities extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    CardView addOpportunity;
    TextView noOpportunities, textViewHeader;
    Dialog mProgressDialog;
    ListView opportunitiesList;
    /**
     * Created only when page 0 returns at least one item, so it stays null until then; the scroll
     * listener checks for that.
     */
    OpportunityListAdapter opportunityListAdapter;
    /**
     * Backing list for the adapter: page 0 clears it and each later page appends to it.
     */
    List<OpportunityListRealm> opportunities = new ArrayList<>();
    /**
     * pageNo is the zero-based page sent as page_number, and totalCount is the total reported in
     * the last successful reply.
     */
    int pageNo = 0, totalCount = 0, preLast = -1;
    /**
     * True from the start of a request until its response or failure, so scrolling can't start a
     * second page request while one is in flight.
     */
    boolean isLoading = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead_opportunities);

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The + "" builds a String from whatever getLabel returns, so a null label shows as
            // the text null rather than failing.
            getSupportActionBar().setTitle(RealmController.getLabel(18) + "");
        }

        opportunitiesList = (ListView) findViewById(R.id.opportunities_list);
        noOpportunities = (TextView) findViewById(R.id.no_opportunities);
        addOpportunity = (CardView) findViewById(R.id.add_more_opportunity_layout);
        noOpportunities.setText(getResources().getString(R.string.no)+" "+RealmController.getLabel(18));
        addOpportunity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LeadDetailsOpportunities.this, OpportunityAdd.class);
                // Uses the same static customer id that the list request sends, so the new
                // opportunity belongs to the customer shown here.
                intent.putExtra("customer_id", LeadDetailsActivity.id);
                // SINGLE_TOP reuses an instance already at the top of the task instead of stacking
                // a duplicate.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        opportunitiesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(LeadDetailsOpportunities.this, DealDetailsDashboardActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Rows exist only after an adapter has been set, so the adapter is non-null
                // whenever a row can be tapped.
                intent.putExtra("id", opportunityListAdapter.getItem(position).getId());
                intent.putExtra("is_from_customer", true);
                startActivity(intent);
            }
        });

        opportunitiesList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The last row is visible when first + visible equals the total; for example,
                // first 15 plus visible 5 equals a total of 20, so the check passes.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    if (opportunityListAdapter == null)
                        return;
                    // An adapter with no rows never pages, so an empty first reply doesn't keep
                    // asking for more.
                    if (opportunityListAdapter.getCount() <= 0)
                        return;
                    // Example: 20 rows loaded, totalCount 45 and no request running, so pageNo
                    // goes from 0 to 1 and page 1 is requested; once 45 rows are loaded, requests
                    // stop.
                    if (opportunityListAdapter.getCount() < totalCount && !isLoading) {
                        // Incremented before the call because getOpportunityDetails reads pageNo
                        // for page_number; onFailure undoes it.
                        pageNo++;
                        getOpportunityDetails();
                    }
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate makes no request, so this is also the first load. The list is fetched again from
        // the first page on every resume.
        pageNo = 0;
        getOpportunityDetails();
    }

    //Method to Get opportunities Details
    private void getOpportunityDetails() {
        showProgressDialog();
        // Set before the request is queued, so a scroll event that arrives while it runs can't
        // trigger another page.
        isLoading = true;
        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());
        map.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        map.put("user_id", RealmController.getUserId());
        map.put("page_number", String.valueOf(pageNo));
        RestClient.getInstance(this).customerOpportunities(map).enqueue(new Callback<LeadDetailsModel>() {
            @Override
            public void onResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> response) {
                if (response.isSuccessful()) {
                    // For any status other than 1, or an unsuccessful HTTP reply, the list and
                    // views stay as they were, but isLoading is still cleared below.
                    if (response.body().getStatus() == 1) {
                        if (response.body().getOpportunities() != null) {
                            // Page 0 replaces the list, so reloading on each resume doesn't
                            // duplicate rows.
                            if (pageNo == 0)
                                opportunities.clear();
                            opportunities.addAll(response.body().getOpportunities());

                            // Refreshed on every reply, and the scroll check compares the adapter
                            // count against it.
                            totalCount = response.body().getTotalCount();
                            if (opportunities != null) {
                                if (opportunities.size() > 0) {
                                    noOpportunities.setVisibility(View.GONE);
                                    opportunitiesList.setVisibility(View.VISIBLE);

                                    if (pageNo <= 0) {
                                        // Close-date status, order-value status and stage are read
                                        // from the first item only and passed for the whole list,
                                        // which needs the list to be non-empty here.
                                        opportunityListAdapter = new OpportunityListAdapter(LeadDetailsOpportunities.this, opportunities, opportunities.get(0).getCloseDateStatus(), opportunities.get(0).getOrderValueStatus(), opportunities.get(0).getStage());
                                        opportunitiesList.setAdapter(opportunityListAdapter);
                                    } else {
                                        if (opportunityListAdapter != null) {
                                            // Later pages reuse the adapter and only signal that
                                            // its list grew.
                                            opportunityListAdapter.notifyDataSetChanged();
                                        }
                                    }
                                    // Runs on both the new-adapter path and the append path, so it
                                    // sees the current number of rows.
                                    Config.setListViewHeight(opportunitiesList);

                                } else {
                                    // A successful reply with an empty list shows the
                                    // no-opportunities text in place of the list.
                                    noOpportunities.setVisibility(View.VISIBLE);
                                    opportunitiesList.setVisibility(View.GONE);
                                }
                            } else {
                                noOpportunities.setVisibility(View.VISIBLE);
                                opportunitiesList.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                // Cleared for every response, whatever its outcome, so a later scroll can try
                // again.
                isLoading = false;
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<LeadDetailsModel> call, Throwable t) {
                isLoading = false;
                // Undoes the increment made in onScroll, so the next scroll asks for the same page
                // again; page 0 stays at 0.
                if (pageNo > 0) {
                    pageNo--;
                }
                hideProgressDialog();
            }
        });
    }

    //Function to show progress dialog
    public void showProgressDialog() {
        // Any exception from creating or showing the dialog is printed and ignored, so the request
        // still goes ahead.
        try {
            // Created lazily and reused until hideProgressDialog sets it to null.
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(this);
            }
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Function to hide progress dialog
    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // Clears FLAG_NOT_TOUCHABLE from the window so touches reach the activity again
                // after the dialog closes.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // Dropping the reference makes the next showProgressDialog build a fresh dialog.
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow takes the same path as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
