/*
 * Shows a paged list of submitted forms for one form category. Pages come through an
 * activity-scoped FormsViewModel and are added to addedFormsList. onResume, pull-to-refresh and
 * scrolling to the bottom all call getAddedForms, which builds the request and hands the Retrofit
 * call to the view model. The LiveData observer registered in onCreateView then receives each
 * page. It builds or notifies the adapter and shows either the count or the empty-state views.
 * Callers must reset pageNumber to 0 and preLast to -1 before a fresh load so that the observer
 * replaces the list instead of appending to it.
 */
package com.selvitia.toolyt.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.ClickListener;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.GeneralAllFormsActivity;
import com.selvitia.toolyt.activities.GeneralFormsActivity;
import com.selvitia.toolyt.activities.JobNewDetailsActivity;
import com.selvitia.toolyt.adapters.GeneralAddedFormsAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.GeneralAddedForms;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;
import com.selvitia.toolyt.viewModel.FormsViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class NewFormDesignFragment extends BaseFragment implements ClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_forms)
    RecyclerView rvForms;
    @BindView(R.id.iv_add)
    ImageView ivAddForm;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.layout_no_records)
    LinearLayout layoutNoRecords;
    @BindView(R.id.swipe_to_refresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.tv_list_count)
    TextView tvFormCount;
    /**
     * Zero-based page index sent to the server; the observer reads 0 as a fresh load, so it clears
     * the list and installs a new adapter.
     */
    int pageNumber = 0;
    int formCategoryId = 0;
    /**
     * Bottom position that last triggered a page load; -1 means none yet, so the first arrival at
     * the bottom can load.
     */
    int preLast = -1;
    /**
     * Row total reported by the server; paging stops once the loaded row count reaches it.
     */
    int totalCount = 0;
    WrapContentLinearLayoutManager mLayoutManager;
    Dialog mProgressDialog;
    /**
     * Sent as api_status in every request; nothing in this class changes it from 1.
     */
    int apiStatus = 1;
    GeneralAddedFormsAdapter generalAllFormsAdapter;
    FormsViewModel formsViewModel;
    List<GeneralAddedForms.AddedForm> addedFormsList = new ArrayList<>();
    /**
     * Static, so it is shared by every instance of this fragment; set true on each view creation
     * so the next onResume reloads page 0.
     */
    public static boolean isUpdated = false; //false - no need to update



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form_item, container, false);
        ButterKnife.bind(this, view);

        // A missing CATEGORY_ID key gives 0; the id narrows every request to one form category.
        formCategoryId = getArguments().getInt("CATEGORY_ID");


        mLayoutManager = new WrapContentLinearLayoutManager(getContext());
        rvForms.setLayoutManager(mLayoutManager);
        swipeToRefresh.setOnRefreshListener(this);
        swipeToRefresh.setProgressBackgroundColor(android.R.color.white);
        swipeToRefresh.setColorSchemeColors(
                getResources().getColor(android.R.color.holo_red_dark),
                getResources().getColor(android.R.color.holo_green_dark),
                getResources().getColor(android.R.color.holo_blue_dark));


        // Marks the list stale so the onResume that follows view creation loads page 0.
        isUpdated = true;
        pageNumber = 0;
        preLast = -1;
        rvForms.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The bottom row is on screen when the first visible position plus the visible
                // count equals the item count, e.g. first visible 6 plus 4 visible equals 10
                // items.
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();
                int lastItem = pastVisibleItems + visibleItemCount;

                if (lastItem == totalItemCount) {
                    // No paging until a first page has produced an adapter and at least one row.
                    if (generalAllFormsAdapter == null) {
                        return;
                    }
                    if (generalAllFormsAdapter.getItemCount() == 0) {
                        return;
                    }
                    if (addedFormsList.size() == 0) {
                        return;
                    }
                    if (preLast != lastItem) { //to avoid multiple calls for last item
                        // After the next page arrives, the item count grows, so a new bottom
                        // position can trigger again.
                        preLast = lastItem;
                        // Example: with 20 rows loaded and a total of 45, page 1 is requested;
                        // once 45 rows are loaded, no further request is made.
                        if (totalItemCount < totalCount) {
                            pageNumber++;
                            getAddedForms();

                        }
                    }
                }
            }


        });


        // The add icon shows only when the stored privileges allow adding forms.
        if (RealmController.getPrivileges().isFormAdd()) {
            ivAddForm.setVisibility(View.VISIBLE);

        } else {

            ivAddForm.setVisibility(View.GONE);

        }


        ivAddForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the shared filter map before opening the screen listing all forms.
                Config.COMMON_FILTER.clear();
                startActivity(new Intent(getContext(), GeneralAllFormsActivity.class));
            }
        });

        // Taken from the activity scope, so the view model outlives this fragment's view and is
        // the instance any fragment of that activity gets.
        formsViewModel = ViewModelProviders.of(getActivity()).get(FormsViewModel.class);

        // Bound to the view lifecycle, so updates stop when the view is destroyed, and a recreated
        // view registers its own observer.
        formsViewModel.getFormsDetails().observe(getViewLifecycleOwner(), new Observer<GeneralAddedForms>() {
            @Override
            public void onChanged(GeneralAddedForms addedFormsData) {
                if (addedFormsData != null) {
                    swipeToRefresh.setRefreshing(false);
                    // Page 0 drops earlier rows before adding the new ones; later pages are
                    // appended to the end.
                    if (pageNumber == 0) {
                        addedFormsList.clear();
                    }

                    totalCount = addedFormsData.getTotalCount();
                    addedFormsList.addAll(addedFormsData.getAddedForms());

                    if (addedFormsList.size() > 0) {
                        swipeToRefresh.setVisibility(View.VISIBLE);
                        layoutNoRecords.setVisibility(View.GONE);
                        // Page 0 installs a new adapter over the list; later pages only notify the
                        // existing one.
                        if (pageNumber == 0) {
                            generalAllFormsAdapter = new GeneralAddedFormsAdapter(getActivity(), addedFormsList, false);
                            rvForms.setAdapter(generalAllFormsAdapter);


                        } else {
                            if (generalAllFormsAdapter != null) {
                                generalAllFormsAdapter.notifyDataSetChanged();
                            }

                        }
                        if (totalCount > 0 && totalCount == 1) {

                            tvFormCount.setText(totalCount + " " + getActivity().getString(R.string.forms));
                        } else {
                            tvFormCount.setText(totalCount + " " + getActivity().getString(R.string.forms));
                        }
                    } else {
                        // An empty list after merging hides the refresh layout and shows the
                        // no-records message with a count of 0.
                        swipeToRefresh.setVisibility(View.GONE);
                        layoutNoRecords.setVisibility(View.VISIBLE);

                        tvNoData.setText(getActivity().getString(R.string.no_forms_found_plus_add));
                        ivNoData.setImageResource(R.drawable.ic_forms);
                        tvFormCount.setText("0 " + getString(R.string.forms));
                    }


                } else {
                    // A null result only stops the spinner and leaves the rows already shown.
                    swipeToRefresh.setRefreshing(false);
                }

                // Closes the progress dialog opened by getAddedForms, whether or not data arrived.
                hideProgressDialog();

            }
        });


        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Starts again from the first page so the reload replaces the list.
        if (isUpdated) {
            pageNumber = 0;
            preLast = -1;
            getAddedForms();
        }
    }

    /**
     * Opens the progress dialog, then collects the request values. Page and category come from
     * this fragment, company and user from RealmController, and user, date range and designation
     * filters from static fields of GeneralFormsActivity. The result arrives later in the
     * observer, not here.
     */
    private void getAddedForms() {


        showProgressDialog();

        // Only the progress dialog signals loading, so the swipe spinner is turned off.
        swipeToRefresh.setRefreshing(false);
        Map<String, String> formRequest = new HashMap<>();

        formRequest.put("company_id", RealmController.getCompanyId());
        formRequest.put("page_number", String.valueOf(pageNumber));
        formRequest.put("user_id", String.valueOf(GeneralFormsActivity.USER_ID));
        formRequest.put("team_lead_id", RealmController.getUserId());
        formRequest.put("from_date", GeneralFormsActivity.fromDate);
        formRequest.put("to_date", GeneralFormsActivity.toDate);
        formRequest.put("designation_id", String.valueOf(GeneralFormsActivity.designationId));
        formRequest.put("api_status", String.valueOf(apiStatus));
        formRequest.put("form_category_id", String.valueOf(formCategoryId));

        // The view model runs the call and publishes the response through getFormsDetails().
        Call<GeneralAddedForms> call = RestClient.getInstance(getContext()).getGeneralFormsNew(formRequest);
        formsViewModel.getFormsDetails(call);


    }

    @Override
    public void itemClicked(View view, int position) {

        // Opens the job details screen; the tapped position is not passed on.
        startActivity(new Intent(getActivity(), JobNewDetailsActivity.class));

    }


    @Override
    public void showProgressDialog() {

        try {
            // Reuses an existing dialog; hideProgressDialog nulls it, so the next load creates a
            // new one.
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(getActivity());
            }

            mProgressDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // Also clears the not-touchable flag on the activity window so touches reach the
                // screen again.
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onRefresh() {
        // Resets paging so the observer replaces the list with a fresh page 0.
        pageNumber = 0;
        preLast = -1;
        swipeToRefresh.setRefreshing(false);
        getAddedForms();
    }

}
