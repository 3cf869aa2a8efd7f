/*
 * Shows the forms attached to the lead or customer open in LeadDetailsActivity, loading them from
 * the server page by page into a ListView. onCreateView reads LeadDetailsActivity's static isLead
 * and id, sets up the add-form card, the scroll listener and the item-click listener, and then
 * requests page 0. getFormsDetails appends each returned page to the shared formsModels list,
 * building the adapter on page 0 and notifying it on later pages. The scroll listener and the
 * network callbacks share pageNo, totalCount and isLoading: a new page is requested only while no
 * request is running and fewer rows are shown than totalCount, and a page that fails to load rolls
 * pageNo back. onResume reloads from page 0 whenever the static isUpdated flag is true.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.AddFormActivity;
import com.selvitia.toolyt.activities.FormsList;
import com.selvitia.toolyt.activities.LeadDetailsActivity;
import com.selvitia.toolyt.adapters.FormsListAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.FormsModel;
import com.selvitia.toolyt.models.GetForms;
import com.selvitia.toolyt.models.LeadDetailsModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.utilities.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerDetailsForms extends Fragment {
    ListView formsList;
    TextView noForms;
    ImageView ivNoForms;
    CardView addFormsLayout;
    FormsListAdapter formsListAdapter;
    Dialog mProgressDialog;
    List<FormsModel> formsModels;
    /**
     * Static, so every instance reads the same flag. onResume checks it and clears it before
     * reloading, so one setting causes exactly one reload.
     */
    public static boolean isUpdated = false;
    /**
     * Holds 0 for a lead and 1 otherwise. Both values are filled in onCreateView and passed as
     * extras to the screens opened from here.
     */
    int elementType=0;
    int elementId =0;

    /**
     * pageNo is the zero-based page to request next, and totalCount is the server's total from the
     * last successful page. isLoading blocks overlapping page requests.
     */
    int pageNo = 0;
    int totalCount = 0;
    int preLast = -1;
    boolean isLoading = false;

    public CustomerDetailsForms() {
    }
    public static CustomerDetailsForms newInstance() {

        // Each call returns a new instance; none is kept in a static field.
        return new CustomerDetailsForms();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_leads_forms, container, false);
        formsList = (ListView) rootView.findViewById(R.id.forms_list);
        noForms = (TextView)rootView.findViewById(R.id.no_forms);
        ivNoForms = (ImageView) rootView.findViewById(R.id.iv_no_data);
        addFormsLayout = (CardView)rootView.findViewById(R.id.add_new_form_layout);
        ViewCompat.setNestedScrollingEnabled(formsList, true);
        elementType = LeadDetailsActivity.isLead?0:1;
        // The id is narrowed to int for the intent extras, while getFormsDetails sends
        // LeadDetailsActivity.id without the cast.
        elementId = (int) LeadDetailsActivity.id;
        formsModels = new ArrayList<>();
        // Fragment fields outlive a destroyed view, so paging restarts at page 0 each time the
        // view is rebuilt.
        pageNo = 0;
        addFormsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), FormsList.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP); ;
                intent.putExtra(Config.TYPE, elementType);
                intent.putExtra("id", elementId);
                startActivity(intent);
            }
        });

        formsList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // The last row is visible when first plus visible equals total: for example, 5 + 6
                // = 11 with 11 rows.
                int lastItem = firstVisibleItem + visibleItemCount;
                if (lastItem == totalItemCount) {
                    // onScroll also fires before the first page arrives. At that point there is no
                    // adapter or row to page from yet.
                    if (formsListAdapter == null) {
                        return;
                    }

                    if (formsListAdapter.getCount() <= 0) {
                        return;
                    }

                    // onScroll fires many times while the bottom stays visible, and isLoading lets
                    // only one request through. For example, with 20 rows shown and totalCount 45,
                    // page 1 is requested; when the list reaches 45 rows, nothing more is
                    // requested.
                    if (!isLoading && formsListAdapter.getCount() < totalCount) {
                        pageNo++;
                        getFormsDetails();
                    }
                }
            }
        });

        formsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's current rows, so the form opened matches the
                // row tapped after any page has been appended.
                FormsModel formsModel = formsListAdapter.getItem(position);
                Intent intent = new Intent(getContext(), AddFormActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra(Config.FORM_ID,formsModel.getId());
                intent.putExtra(Config.TYPE,elementType);
                intent.putExtra("id",elementId);
                intent.putExtra("APPROVE_STATUS",formsModel.getApproveRejectStatus());
                intent.putExtra("EDIT_PRIVILEGE",formsModel.getEditPrivilege());
                intent.putExtra(Config.FORM_VALUE_ID,formsModel.getFormValueId());
                intent.putExtra(Config.DESIGNATION_ACCESS,formsModel.getDesignation_access());
                intent.putExtra(Config.USER_ACCESS,formsModel.getUser_access());
                startActivity(intent);

            }
        });


            getFormsDetails();

        return rootView;
    }

    /**
     * Marks a request as in flight and sends the company, element, user and current pageNo. The
     * callbacks then update the list, pageNo and isLoading.
     */
    private void getFormsDetails() {
        isLoading = true;
        showProgressDialog();

        Map<String, String> data = new HashMap<>();
        data.put("company_id", RealmController.getCompanyId());
        data.put("element_id", String.valueOf(LeadDetailsActivity.id));
        data.put("team_lead_id", RealmController.getUserId());

        data.put("page_number", String.valueOf(pageNo));
        // element_type is derived again from isLead here, using the same 0/1 mapping as the
        // elementType field.
        if (LeadDetailsActivity.isLead) {
            data.put("element_type", String.valueOf(0));
        } else {
            data.put("element_type", String.valueOf(1));
        }


        Call<LeadDetailsModel> call = RestClient.getInstance(getContext()).customerForms(data);
        call.enqueue(new Callback<LeadDetailsModel>() {
            @Override
            public void onResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> response) {
                // Stays false for an HTTP error, a status other than 1, or a null forms list. Each
                // of these rolls the page back below.
                boolean loaded = false;
                if (response.isSuccessful() && response.body().getStatus() == 1) {

                    if (response.body().getForms() != null) {
                        loaded = true;

                        // Page 0 replaces the list instead of appending to it, so a reload from
                        // onResume does not duplicate rows.
                        if (pageNo == 0) {
                            formsModels.clear();
                        }

                        formsModels.addAll(response.body().getForms());
                        // The total across all pages. The scroll listener compares it with the
                        // adapter's count to decide whether another page exists.
                        totalCount = response.body().getTotalCount();

                        if (formsModels != null) {
                            if (formsModels.size() > 0) {
                                formsList.setVisibility(View.VISIBLE);
                                noForms.setVisibility(View.GONE);
                                ivNoForms.setVisibility(View.GONE);

                                // The adapter was built from formsModels on page 0, so later pages
                                // only need a change notification.
                                if (pageNo > 0) {
                                    if (formsListAdapter != null) {
                                        formsListAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    formsListAdapter = new FormsListAdapter(getContext(), formsModels, false);
                                    formsList.setAdapter(formsListAdapter);
                                }
                            } else {
                                noForms.setVisibility(View.VISIBLE);
                                ivNoForms.setVisibility(View.VISIBLE);
                                formsList.setVisibility(View.GONE);
                            }
                        } else {
                            formsList.setVisibility(View.GONE);
                            noForms.setVisibility(View.VISIBLE);
                            ivNoForms.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // Lets the same page be requested again. For example, if page 2 fails, pageNo
                // returns to 1, and the next scroll to the bottom increments it back to 2.
                if (!loaded && pageNo > 0) {
                    pageNo--;
                }
                // Cleared on every response so scrolling can trigger the next request.
                isLoading = false;
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<LeadDetailsModel> call, Throwable t) {
                // On a network failure the page is rolled back the same way, so the next scroll
                // retries it.
                if (pageNo > 0) {
                    pageNo--;
                }
                isLoading = false;
                hideProgressDialog();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first, and pageNo is reset so the reload replaces the list instead
        // of appending to it.
        if (isUpdated) {
            isUpdated = false;
            pageNo = 0;
            getFormsDetails();
        }
    }

    /**
     * Fetches the element's added forms in a single request, with no page number. The result
     * replaces formsModels and the adapter, and the row click handler is registered again against
     * the new adapter.
     */
    private void getAddedForms() {

        Map<String,String> data = new HashMap<>();
        data.put("company_id", RealmController.getCompanyId());
        data.put("element_type",String.valueOf(elementType));
        data.put("element_id",String.valueOf(elementId));
        data.put("team_lead_id",RealmController.getUserId());

        Call<GetForms> getForms =RestClient.getInstance(getActivity()).getOpportunityAddedForms(data);
        getForms.enqueue(new Callback<GetForms>() {
            @Override
            public void onResponse(Call<GetForms> call, Response<GetForms> response) {
                if(response.isSuccessful()){
                    // The list reference is replaced, not filled, so the rows from this call are
                    // not merged with paged rows.
                    formsModels = response.body().getAddedForms();
                    if (formsModels!=null){
                        if(formsModels.size()>0) {
                            formsList.setVisibility(View.VISIBLE);
                            noForms.setVisibility(View.GONE);
                            ivNoForms.setVisibility(View.GONE);

                            formsListAdapter = new FormsListAdapter(getContext(),formsModels,false);
                            formsList.setAdapter(formsListAdapter);

                            formsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    FormsModel formsModel = formsListAdapter.getItem(position);
                                    Intent intent = new Intent(getContext(),AddFormActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    intent.putExtra(Config.FORM_ID,formsModel.getId());
                                    intent.putExtra(Config.TYPE,elementType);
                                    intent.putExtra("id",elementId);
                                    intent.putExtra("APPROVE_STATUS",formsModel.getApproveRejectStatus());
                                    intent.putExtra("EDIT_PRIVILEGE",formsModel.getEditPrivilege());
                                    intent.putExtra(Config.FORM_VALUE_ID,formsModel.getFormValueId());
                                    intent.putExtra(Config.DESIGNATION_ACCESS,formsModel.getDesignation_access());
                                    intent.putExtra(Config.USER_ACCESS,formsModel.getUser_access());
                                    startActivity(intent);
                                }
                            });

                        }else{
                            noForms.setVisibility(View.VISIBLE);
                            ivNoForms.setVisibility(View.VISIBLE);
                            formsList.setVisibility(View.GONE);
                        }
                    }else{
                        formsList.setVisibility(View.GONE);
                        noForms.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void onFailure(Call<GetForms> call, Throwable t) {

            }
        });


    }
    /**
     * The dialog is created on first use and reused until hideProgressDialog drops it. Any
     * exception, for example from a detached fragment, is printed and swallowed.
     */
    public void showProgressDialog() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(getActivity());
            }
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the dialog, clears FLAG_NOT_TOUCHABLE on the host window so touches reach the
     * screen again, and drops the dialog so the next show builds a new one. If getActivity returns
     * null after detach, the resulting exception is caught and printed.
     */
    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
