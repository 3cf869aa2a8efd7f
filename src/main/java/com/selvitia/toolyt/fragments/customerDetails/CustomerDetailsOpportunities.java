/*
 * Shows a customer's opportunities as a paged list that grows as the user scrolls. onCreateView
 * binds the views, wires the add, row-tap and scroll listeners, then requests page 0.
 * getOpportunityDetails sends company, customer, user and page number to the REST service. Its
 * callback appends results to the shared opportunities list, stores the server's total, and either
 * builds the adapter (page 0) or refreshes it. The isLoading flag, the page counter and the
 * progress dialog are shared between the scroll listener and the request callbacks.
 */
package com.selvitia.toolyt.fragments.customerDetails;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.DealDetailsDashboardActivity;
import com.selvitia.toolyt.activities.LeadDetailsActivity;
import com.selvitia.toolyt.activities.OpportunityAdd;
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

public class CustomerDetailsOpportunities extends Fragment {

    CardView addOpportunity;
    ListView opportunitiesList;
    TextView noOpportunities;
    TextView textViewHeader;
    /**
     * Holds the rows of every page loaded so far; the same list is handed to the adapter when page
     * 0 arrives.
     */
    List<OpportunityListRealm> opportunities = new ArrayList<>();
    OpportunityListAdapter opportunityListAdapter;
    Dialog mProgressDialog;
    /**
     * Zero-based page index sent as page_number; page 0 clears the rows and creates a new adapter.
     */
    int pageNo = 0;
    /**
     * Total number of opportunities reported by the server; paging stops once the adapter holds
     * this many rows.
     */
    int totalCount = 0;
    int preLast = -1;
    /**
     * True from the moment a request starts until its callback runs, so scrolling cannot start a
     * second request meanwhile.
     */
    boolean isLoading = false;

    public static CustomerDetailsOpportunities newInstance() {
        return new CustomerDetailsOpportunities();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_leads_opportunities, container, false);
        opportunitiesList = (ListView) view.findViewById(R.id.opportunities_list);
        noOpportunities = (TextView) view.findViewById(R.id.no_opportunities);
        addOpportunity = (CardView) view.findViewById(R.id.add_more_opportunity_layout);
        textViewHeader = (TextView) view.findViewById(R.id.tv_header);
        // The header and the empty-state message use the same label from RealmController, so they
        // always name the list the same way.
        noOpportunities.setText(getResources().getString(R.string.no) + " " + RealmController.getLabel(18));
        textViewHeader.setText(RealmController.getLabel(18));

        addOpportunity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), OpportunityAdd.class);
                // The customer id comes from the static LeadDetailsActivity.id, so that value must
                // be set before this fragment is shown.
                intent.putExtra("customer_id", LeadDetailsActivity.id);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        opportunitiesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the deal dashboard for the tapped row's id, marked as coming from a
                // customer screen.
                startActivity(new Intent(getContext(), DealDetailsDashboardActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("id", opportunityListAdapter.getItem(position).getId()).putExtra("is_from_customer", true));
            }
        });

        opportunitiesList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // Load the next page once the last item is visible
                final int lastItem = firstVisibleItem + visibleItemCount;
                // Example: firstVisibleItem 5 and visibleItemCount 10 give lastItem 15; if
                // totalItemCount is 15, the bottom row is visible.
                if(lastItem == totalItemCount){
                    // No adapter or no rows means page 0 has not loaded yet, so there is nothing
                    // to extend.
                    if(opportunityListAdapter == null){
                        return;
                    }
                    if(opportunityListAdapter.getCount() <= 0){
                        return;
                    }
                    // Example: with 20 rows shown, totalCount 45 and no request running, pageNo
                    // goes from 0 to 1 and the next page is fetched. Once the count reaches 45, no
                    // more requests are made.
                    if(!isLoading && opportunityListAdapter.getCount() < totalCount){
                        pageNo++;
                        getOpportunityDetails();
                    }
                }
            }
        });
        // Resetting to 0 makes a recreated view start over from the first page instead of
        // continuing an old page number.
        pageNo = 0;
        getOpportunityDetails();
        return view;
    }

    private void getOpportunityDetails() {
        isLoading = true;
        showProgressDialog();
        Map<String, String> param = new HashMap<>();
        param.put("company_id", RealmController.getCompanyId());
        param.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        param.put("user_id", RealmController.getUserId());
        param.put("page_number", String.valueOf(pageNo));
        Call<LeadDetailsModel> call = RestClient.getInstance(getContext()).customerOpportunities(param);
        call.enqueue(new Callback<LeadDetailsModel>() {
            @Override
            public void onResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> response) {
                // Cleared before the body is checked, so an unsuccessful or empty response still
                // lets a later scroll trigger another load.
                isLoading = false;
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        if (response.body().getOpportunities() != null) {
                            // Only the first page wipes the old rows; later pages append to them.
                            if (pageNo == 0) opportunities.clear();
                            opportunities.addAll(response.body().getOpportunities());
                            totalCount = response.body().getTotalCount();
                            if (opportunities != null) {
                                if (opportunities.size() > 0) {
                                    noOpportunities.setVisibility(View.GONE);
                                    opportunitiesList.setVisibility(View.VISIBLE);
                                    if (pageNo <= 0) {
                                        // The close-date, order-value and stage values are read
                                        // from the first row only and passed once for the whole
                                        // adapter.
                                        opportunityListAdapter = new OpportunityListAdapter(getContext(), opportunities, opportunities.get(0).getCloseDateStatus(), opportunities.get(0).getOrderValueStatus(), opportunities.get(0).getStage());
                                        opportunitiesList.setAdapter(opportunityListAdapter);
                                    } else {
                                        // Later pages already share the adapter's list, so a
                                        // refresh is enough to show the appended rows.
                                        if (opportunityListAdapter != null) opportunityListAdapter.notifyDataSetChanged();
                                    }
                                    Config.setListViewHeight(opportunitiesList);
                                } else {
                                    // A successful response with no rows switches to the
                                    // empty-state message.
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
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<LeadDetailsModel> call, Throwable t) {
                // On a network failure the rows already loaded stay as they are; only the flag and
                // the dialog are reset.
                isLoading = false;
                hideProgressDialog();
            }
        });
    }

    public void showProgressDialog() {
        try {
            // The dialog is created lazily and reused until hideProgressDialog clears the
            // reference.
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(getActivity());
            }
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // Hiding also clears FLAG_NOT_TOUCHABLE on the activity window, and it drops the
                // dialog so the next show builds a new one. Exceptions are printed rather than
                // thrown, for example when getActivity() returns null after the fragment has
                // detached.
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
