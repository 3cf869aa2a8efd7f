/*
 * Shows the forms attached to the current opportunity in a paged list, fetched from the server
 * page by page as the user scrolls to the bottom. onCreateView binds the views, takes the
 * opportunity id from DealDetailsDashboardActivity and requests page 0. The scroll listener then
 * raises pageNo and calls getAddedForms again, and its callback merges each page into formsModels
 * and rebuilds the adapter. pageNo, preLast, totalCount and formsModels are shared by the scroll
 * listener, onResume and the network callback. Tapping the add card opens FormsList, tapping a row
 * opens AddFormActivity, and the static isUpdated flag makes onResume reload from the first page.
 */
package com.selvitia.toolyt.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.AddFormActivity;
import com.selvitia.toolyt.activities.DealDetailsDashboardActivity;
import com.selvitia.toolyt.activities.FormsList;
import com.selvitia.toolyt.adapters.FormsListAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.FormsModel;
import com.selvitia.toolyt.models.GetForms;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpportunityDetailsForms extends Fragment {

    /**
     * Set by newInstance to the instance it returns.
     */
    private static OpportunityDetailsForms fragment;
    ListView formsList;
    TextView noForms;
    CardView addFormsLayout;
    ImageView ivNoForms;
    FormsListAdapter formsListAdapter;
    List<FormsModel> formsModels;
    ProgressBar progressBar;
    /**
     * elementType 2 is sent as element_type in the request and as the Config.TYPE extra to both
     * opened activities. pageNo is zero-based, and totalCount holds the server's total from the
     * latest successful response.
     */
    int elementType = 2, elementId = 0, pageNo = 0,totalCount=0;
    /**
     * List length (totalItemCount) at which the last next-page request was fired; -1 means none
     * yet, so the first time the end is reached a request can go out.
     */
    int preLast = -1;

    public OpportunityDetailsForms() {
    }

    public static OpportunityDetailsForms newInstance() {
        fragment = new OpportunityDetailsForms();
        return fragment;
    }

    /**
     * Static flag read and cleared by onResume; when true, the list is reloaded from page 0.
     */
    public static boolean isUpdated;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_opportunity_forms, container, false);
        formsList = (ListView) rootView.findViewById(R.id.forms_list);
        noForms = (TextView) rootView.findViewById(R.id.no_forms);
        addFormsLayout = (CardView) rootView.findViewById(R.id.add_new_form_layout);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        ivNoForms = (ImageView) rootView.findViewById(R.id.iv_no_data);
        ViewCompat.setNestedScrollingEnabled(formsList, true);
        // Paging state is reset here because onCreateView runs again whenever the view is
        // recreated, and the first request must ask for page 0.
        elementType = 2;
        elementId = DealDetailsDashboardActivity.opportunityId;
        formsModels = new ArrayList<>();
        pageNo = 0;
        preLast = -1;
        getAddedForms();

        // Opens the form picker with the element type and opportunity id so that a new form can be
        // attached.
        addFormsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), FormsList.class);
                intent.putExtra(Config.TYPE, elementType);
                intent.putExtra("id", elementId);
                startActivity(intent);
            }
        });
        formsList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // True when the last visible row is the last row, e.g. firstVisibleItem 4 with 6
                // visible rows in a 10-row list gives 10 == 10.
                if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
                    // The listener also fires before any page has loaded or while the list is
                    // empty; these guards keep those calls from requesting a page.
                    if (formsListAdapter == null) return;
                    if (formsListAdapter.getCount() <= 0) return;

                    // totalCount comes from the server. No request is made once the adapter holds
                    // that many rows, and each list length asks for one page only.
                    if(formsListAdapter.getCount()<totalCount && preLast != totalItemCount) {
                        // With 20 rows shown and totalCount 45, reaching the end sets preLast to
                        // 20 and requests page 1; further scroll events at 20 rows are ignored
                        // until the new page grows the list.
                        preLast = totalItemCount;
                        pageNo++;
                        getAddedForms();
                    }
                }
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the request so that a later resume with no new change does
        // not reload again.
        if (isUpdated) {
            isUpdated = false;
            pageNo = 0;
            preLast = -1;
            getAddedForms();
        }
    }

    /**
     * Requests the page held in pageNo, reading the opportunity id from
     * DealDetailsDashboardActivity at call time. The reply arrives asynchronously, so the caller
     * sets pageNo and preLast before calling.
     */
    private void getAddedForms() {
        progressBar.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());
        map.put("element_id", String.valueOf(DealDetailsDashboardActivity.opportunityId));
        map.put("team_lead_id", RealmController.getUserId());
        map.put("page_number", String.valueOf(pageNo));
        map.put("element_type", String.valueOf(elementType));
        Call<GetForms> call = RestClient.getInstance(getActivity()).getOpportunityAddedForms(map);
        call.enqueue(new Callback<GetForms>() {
            @Override
            public void onResponse(Call<GetForms> call, Response<GetForms> response) {
                if (response.isSuccessful()) {
                    // totalCount is refreshed on every successful response and gates the next
                    // scroll-triggered request.
                    totalCount=response.body().getTotalCount();
                    List<FormsModel> page = response.body().getForms();
                    // Rows are appended only for later pages when both lists exist. On page 0, or
                    // when the server sends no list, formsModels is replaced, and a null page
                    // leaves it null so the empty state below is shown.
                    if (pageNo > 0 && formsModels != null && page != null) {
                        formsModels.addAll(page);
                    } else {
                        formsModels = page;
                    }
                    if (formsModels != null) {
                        if (formsModels.size() > 0) {
                            formsList.setVisibility(View.VISIBLE);
                            noForms.setVisibility(View.GONE);
                            ivNoForms.setVisibility(View.GONE);
                            // The first page replaces the rows; later pages are appended, and a new
                            // adapter is set each time.
                            formsListAdapter = new FormsListAdapter(getContext(), formsModels,false);
                            formsList.setAdapter(formsListAdapter);
                            formsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, // The AdapterView where the
                                                        // click happened.
                                                        View view, // The view within the AdapterView that was clicked
                                                        int position, // The position of the view in the adapter.
                                                        long rowId // The row id of the item that was clicked.
                                ) {
                                    // The row is read from the adapter by position. Its ids,
                                    // approval status, edit privilege and access values are passed
                                    // so that AddFormActivity opens that filled form.
                                    FormsModel formsModel = formsListAdapter.getItem(position);
                                    Intent intent = new Intent(getContext(), AddFormActivity.class);
                                    intent.putExtra(Config.FORM_ID, formsModel.getId());
                                    intent.putExtra(Config.TYPE, elementType);
                                    intent.putExtra("id", elementId);
                                    intent.putExtra(Config.FORM_VALUE_ID, formsModel.getFormValueId());
                                    intent.putExtra("APPROVE_STATUS", formsModel.getApproveRejectStatus());
                                    intent.putExtra("EDIT_PRIVILEGE", formsModel.getEditPrivilege());
                                    intent.putExtra(Config.DESIGNATION_ACCESS, formsModel.getDesignation_access());
                                    intent.putExtra(Config.USER_ACCESS, formsModel.getUser_access());
                                    startActivity(intent);
                                }
                            });
                        } else {
                            formsList.setVisibility(View.GONE);
                            noForms.setVisibility(View.VISIBLE);
                            ivNoForms.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A successful response with no form list shows the same empty state as an
                        // empty list.
                        formsList.setVisibility(View.GONE);
                        noForms.setVisibility(View.VISIBLE);
                        ivNoForms.setVisibility(View.VISIBLE);
                    }
                }
                // A response that is not successful changes no view or paging state; only the
                // progress bar is hidden.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<GetForms> call, Throwable t) {
                // On a network failure the list and pageNo are left as they are, and only the
                // progress bar is hidden.
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
