/*
 * Shows the forms available for one element in a single list, with an empty-state panel and a
 * count line; the element is identified by a type and an id taken from the launching intent.
 * onCreate binds the views, reads the intent extras and calls getForms. getForms posts the
 * company, element and user ids, and on a successful reply it either builds a fresh
 * CustomerFormsAdapter over the returned list or shows the empty panel. Swipe-to-refresh reruns
 * getForms, and so does a resume while isUpdated is set. Leaving by back or destroy clears the
 * shared static Config.COMMON_FILTER list.
 */
package com.selvitia.toolyt.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.CustomerFormsAdapter;
import com.selvitia.toolyt.adapters.GeneralAllFormsAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.GeneralAddedForms;
import com.selvitia.toolyt.models.FormsModel;
import com.selvitia.toolyt.models.GetForms;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormsList extends BaseActivity {

    @BindView(R.id.forms_list)
    RecyclerView rvFormsList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipe_to_refresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.layout_no_records)
    LinearLayout layoutNoRecords;
    @BindView(R.id.iv_add)
    ImageView ivAddForm;
    @BindView(R.id.tv_list_count)
    TextView tvFormCount;
    /**
     * Holds the last list returned by the server; each successful reply replaces it, and it is
     * passed straight to the new adapter.
     */
    List<FormsModel> formsModels;


    /**
     * Element type from the Config.TYPE intent extra, 0 when absent; it is sent as element_type
     * and also handed to the adapter.
     */
    int elementType = 0;
    /**
     * Element id from the "id" intent extra, 0 when absent; it is sent as element_id and also
     * handed to the adapter.
     */
    int elementId = 0;

    int pageNumber = 0;
    int preLast = -1;
    int totalCount = 0;
    CustomerFormsAdapter formsListAdapter;
    WrapContentLinearLayoutManager mLayoutManager;
    GeneralAllFormsAdapter generalAllFormsAdapter;
    List<GeneralAddedForms.AddedForm> addedFormsList = new ArrayList<>();
    List<GeneralAddedForms.AddedForm> formList;

    /**
     * Public static flag checked in onResume; while it is true, the next resume clears it and
     * reloads the list once.
     */
    public static boolean isUpdated;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forms_list);

        // Must run after setContentView, because the annotated views are looked up in the inflated
        // layout; until then every @BindView field is null.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.add_form));
        }

        formList = new ArrayList<>();
        mLayoutManager = new WrapContentLinearLayoutManager(this);
        rvFormsList.setLayoutManager(mLayoutManager);

        elementType = getIntent().getIntExtra(Config.TYPE, 0);
        elementId = getIntent().getIntExtra("id", 0);
        ivAddForm.setVisibility(View.GONE);

        rvFormsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                int lastItem = firstVisibleItemPosition + visibleItemCount;
                if (lastItem == totalItemCount) {
                    if (generalAllFormsAdapter == null)
                        return;
                    if (generalAllFormsAdapter.getItemCount() == 0)
                        return;
                    if (addedFormsList.size() == 0)
                        return;
                    if (preLast != lastItem) { //to avoid multiple calls for last item
                        preLast = lastItem;
                        if (totalItemCount < totalCount) {
                            pageNumber++;
                            getForms();
                        }
                    }
                }
            }
        });
        getForms();

        // A pull waits 2000 ms on refreshHandler, then resets the paging fields and reruns
        // getForms.
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeToRefresh.setRefreshing(true);
                refreshHandler.postDelayed(new Runnable() {
                    public void run() {
                        pageNumber = 0;
                        preLast = -1;
                        getForms();
                        // Turns the swipe spinner off right after the request is queued, not when
                        // it returns; the progress dialog shown by getForms covers the wait.
                        swipeToRefresh.setRefreshing(false);
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // The flag is reset before reloading, so one setting of it causes exactly one reload.
            if (isUpdated) {
                isUpdated = false;
                pageNumber = 0;
                preLast = -1;
                getForms();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends no page number, so each call replaces the whole list with the reply rather than
     * appending to it.
     */
    private void getForms() {

        // The dialog is hidden in both callbacks; in onResponse the hide sits after the try block,
        // so it also runs when handling the reply throws.
        showProgressDialog();

        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());
        map.put("element_type", String.valueOf(elementType));
        map.put("element_id", String.valueOf(elementId));
        map.put("team_lead_id", RealmController.getUserId());

        RestClient.getInstance(this).getOpportunityForm(map).enqueue(new Callback<GetForms>() {
            @Override
            public void onResponse(@NonNull Call<GetForms> call, @NonNull Response<GetForms> response) {
                try {

                    if (response.isSuccessful()) {
                        // An unsuccessful reply leaves the list and panels as they were. A null
                        // body throws here, is caught below, and likewise leaves the screen
                        // unchanged.
                        formsModels = response.body().getNewForms();

                        if (formsModels != null) {
                            if (formsModels.size() > 0) {
                                rvFormsList.setVisibility(View.VISIBLE);
                                layoutNoRecords.setVisibility(View.GONE);
                                // A new adapter is built for every reply; the true flag and both
                                // element fields are passed through unchanged.
                                formsListAdapter = new CustomerFormsAdapter(FormsList.this, formsModels, true, elementType, elementId);
                                rvFormsList.setAdapter(formsListAdapter);
                                // The label shows the size of the returned list; e.g. 3 forms give
                                // "3 " followed by the forms string.
                                tvFormCount.setText(formsModels.size() + " " + getString(R.string.forms));
                            } else {
                                try {
                                    rvFormsList.setVisibility(View.GONE);
                                    layoutNoRecords.setVisibility(View.VISIBLE);
                                    tvNoData.setText(getString(R.string.no_forms_found));
                                    ivNoData.setImageResource(R.drawable.ic_forms);
                                    tvFormCount.setText("0" + " " + getString(R.string.forms));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // A null list is handled like an empty one: the empty panel and a zero
                            // count are shown and the list is hidden.
                            layoutNoRecords.setVisibility(View.VISIBLE);
                            tvNoData.setText(getString(R.string.no_forms_found));
                            ivNoData.setImageResource(R.drawable.ic_forms);
                            tvFormCount.setText("0" + " " + getString(R.string.forms));
                            rvFormsList.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(@NonNull Call<GetForms> call, @NonNull Throwable t) {
                // On network failure only the dialog is hidden, and the list keeps whatever it
                // showed before.
                hideProgressDialog();
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow acts like the back key, which also clears the shared filter.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Config.COMMON_FILTER is static and is read by GeneralAddedFormsList when it builds
        // requests, so it is emptied on the way out.
        Config.COMMON_FILTER.clear();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The filter is cleared again here, so it is also emptied when the activity ends some way
        // other than back.
        Config.COMMON_FILTER.clear();
    }
}
