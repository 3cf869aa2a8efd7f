/*
 * Lists the forms the user has added, one page at a time, with a category spinner, a filter dialog
 * and swipe-to-refresh. Every load goes through getAddedForms. It puts the company and user ids,
 * the page number, each entry of the static Config.COMMON_FILTER list and the chosen category into
 * the request. Each successful reply rebuilds the spinner with an "All" entry first and appends
 * its forms to addedFormsList, which the adapter displays. Scrolling to the last row asks for the
 * next page while fewer rows are loaded than the reply's total. Changing the category, refreshing,
 * or resuming with isUpdated set clears the list and starts again at page 0.
 */
package com.selvitia.toolyt.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.FormCategoriesAdapter;
import com.selvitia.toolyt.adapters.GeneralAddedFormsAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.GeneralAddedForms;
import com.selvitia.toolyt.fragments.LeadFilterDialog;
import com.selvitia.toolyt.models.FilterMenusModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeneralAddedFormsList extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_forms)
    RecyclerView rvForms;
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
    @BindView(R.id.spinner_category)
    Spinner spinnerCategory;
    @BindView(R.id.tv_list_count)
    TextView tvFormCount;

    /**
     * Zero-based page sent as page_number; the scroll listener raises it and a failed load steps
     * it back.
     */
    int pageNumber = 0;
    /**
     * Category sent as form_category_id when the filter list supplies none; 0 is the "All" entry.
     */
    int formCategoryId = 0;
    /**
     * The lastItem value at which the latest page was requested, so one scroll position starts at
     * most one request; -1 means no position has been used yet.
     */
    int preLast = -1;
    /**
     * Total reported by the latest reply; paging stops once the loaded row count reaches it.
     */
    int totalCount = 0;
    boolean showCategory = true;
    WrapContentLinearLayoutManager mLayoutManager;
    GeneralAddedFormsAdapter generalAllFormsAdapter;
    FormCategoriesAdapter formCategoriesAdapter;
    /**
     * Accumulates every loaded page. The adapter is given this list object on page 0, and later
     * pages are appended to it before notifyDataSetChanged.
     */
    List<GeneralAddedForms.AddedForm> addedFormsList = new ArrayList<>();
    /**
     * Rebuilt from each reply, so it holds the categories of the latest response; the category
     * filter menu reads it.
     */
    List<GeneralAddedForms.FormCategory> formCategories = new ArrayList<>();

    /**
     * When true at resume, it is cleared and getFilteredForms reloads from page 0.
     */
    public static boolean isUpdated;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forms);

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.forms));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mLayoutManager = new WrapContentLinearLayoutManager(this);
        rvForms.setLayoutManager(mLayoutManager);

        rvForms.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                // lastItem is one past the last visible position; e.g. 15 as first visible with 5
                // rows shown and 20 loaded gives 20, equal to the count, so the end of the list is
                // on screen.
                int lastItem = firstVisibleItemPosition + visibleItemCount;
                if (lastItem == totalItemCount) {
                    // No paging happens before the first page has created the adapter, or while
                    // the list is empty.
                    if (generalAllFormsAdapter == null)
                        return;
                    if (generalAllFormsAdapter.getItemCount() == 0)
                        return;
                    if (addedFormsList.size() == 0)
                        return;
                    if (preLast != lastItem) { //to avoid multiple calls for last item
                        preLast = lastItem;
                        // More is requested only while fewer rows are loaded than totalCount; e.g.
                        // 20 of 45 raises pageNumber from 0 to 1 and loads it, while 45 of 45
                        // requests nothing.
                        if (totalItemCount < totalCount) {
                            pageNumber++;
                            getAddedForms();
                        }
                    }
                }
            }
        });

        ivAddForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared filter is emptied before the all-forms screen opens, so that screen
                // starts with no filter entries.
                Config.COMMON_FILTER.clear();
                startActivity(new Intent(GeneralAddedFormsList.this, GeneralAllFormsActivity.class));
            }
        });

        spinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "All" entry added to each response. Only a change of category
                // reloads, so the selection restored after each new adapter is set does not
                // start another reload.
                int selectedId = formCategoriesAdapter.getItem(position).getId();
                if (selectedId != formCategoryId) {
                    formCategoryId = selectedId;
                    pageNumber = 0;
                    // The forms list is cleared because the response appends to it.
                    addedFormsList.clear();
                    if (generalAllFormsAdapter != null) {
                        generalAllFormsAdapter.notifyDataSetChanged();
                    }
                    preLast = -1;
                    getAddedForms();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The activity itself handles pulls through its onRefresh method.
        swipeToRefresh.setOnRefreshListener(this);
        swipeToRefresh.setProgressBackgroundColor(android.R.color.white);
        swipeToRefresh.setColorSchemeColors(getResources().getColor(android.R.color.holo_red_dark),
                getResources().getColor(android.R.color.holo_green_dark),
                getResources().getColor(android.R.color.holo_blue_dark));

        // The first load asks for page 0 in category 0, the "All" entry.
        getAddedForms();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isUpdated) {
            isUpdated = false;
            getFilteredForms();
        }
    }

    /**
     * formCategoryId is kept, so the reload stays on the chosen category; clearing formCategories
     * empties the filter menu until the reply rebuilds it.
     */
    public void getFilteredForms() {
        addedFormsList.clear();
        formCategories.clear();
        pageNumber = 0;
        preLast = -1;
        getAddedForms();
    }

    private void getAddedForms() {
        showProgressDialog();

        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());
        map.put("page_number", String.valueOf(pageNumber));
        map.put("user_id", RealmController.getUserId());
        map.put("team_lead_id", RealmController.getUserId());

        // Each filter entry becomes one request field, named by its field name with its id as the
        // value; a later entry with the same name replaces an earlier one, as does one that reuses
        // a key already set above.
        if (Config.COMMON_FILTER != null && Config.COMMON_FILTER.size() > 0) {
            for (int i = 0; i < Config.COMMON_FILTER.size(); i++) {
                map.put(Config.COMMON_FILTER.get(i).getFieldName(),
                        String.valueOf(Config.COMMON_FILTER.get(i).getId()));
            }
        }

        // A form_category_id from the filter list wins over the spinner's choice; formCategoryId
        // is sent only when none is present.
        if (!map.containsKey("form_category_id")) {
            map.put("form_category_id", String.valueOf(formCategoryId));
        }

        RestClient.getInstance(this).getAddedGeneralForms(map).enqueue(new Callback<GeneralAddedForms>() {
            @Override
            public void onResponse(@NonNull Call<GeneralAddedForms> call, @NonNull Response<GeneralAddedForms> response) {
                // An unsuccessful reply only hides the dialog; the lists and the page number stay
                // as they are.
                hideProgressDialog();
                if (response.isSuccessful()) {
                    totalCount = response.body().getTotalCount();

                    // "All" with id 0 always leads the list, which matches the default
                    // formCategoryId of 0.
                    formCategories.clear();
                    formCategories.add((new GeneralAddedForms()).new FormCategory(0, "All"));
                    formCategories.addAll(response.body().getFormCategories());

                    if (formCategories.size() != 0) {
                        // A new adapter is set for every reply, and the loop then reselects,
                        // without animation, the entry whose id equals formCategoryId; if no id
                        // matches, no selection is set here.
                        formCategoriesAdapter = new FormCategoriesAdapter(GeneralAddedFormsList.this, formCategories,
                                R.layout.spinner_list_item, R.id.text1);
                        spinnerCategory.setAdapter(formCategoriesAdapter);
                        for (int i = 0; i < formCategories.size(); i++) {
                            if (formCategories.get(i).getId() == formCategoryId) {
                                spinnerCategory.setSelection(i, false);
                                break;
                            }
                        }
                    }

                    // totalCount, not the size of this page, decides between the list and the
                    // empty panel.
                    if (totalCount > 0) {
                        swipeToRefresh.setVisibility(View.VISIBLE);
                        layoutNoRecords.setVisibility(View.GONE);
                        addedFormsList.addAll(response.body().getAddedForms());

                        // Page 0 installs a new adapter over addedFormsList; later pages only
                        // notify the existing adapter, since their rows were appended to the same
                        // list.
                        if (pageNumber == 0 && addedFormsList.size() != 0) {
                            generalAllFormsAdapter = new GeneralAddedFormsAdapter(GeneralAddedFormsList.this, addedFormsList, false);
                            rvForms.setAdapter(generalAllFormsAdapter);
                        } else {
                            generalAllFormsAdapter.notifyDataSetChanged();
                        }

                        // The label counts the rows loaded so far, not totalCount; e.g. with 40 of
                        // 45 rows loaded it reads "40 " followed by the forms string.
                        if (addedFormsList.size() > 0 && addedFormsList.size() == 1) {
                            tvFormCount.setText(addedFormsList.size() + " " + getString(R.string.forms));
                        } else {
                            tvFormCount.setText(addedFormsList.size() + " " + getString(R.string.forms));
                        }
                    } else {
                        // The empty state hides the whole swipe layout, including the list inside
                        // it.
                        swipeToRefresh.setVisibility(View.GONE);
                        layoutNoRecords.setVisibility(View.VISIBLE);
                        tvNoData.setText(" " + getString(R.string.no_forms_found_plus_add));
                        ivNoData.setImageResource(R.drawable.ic_tab_forms_blue);
                        tvFormCount.setText("0 " + getString(R.string.forms));
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<GeneralAddedForms> call, @NonNull Throwable t) {
                hideProgressDialog();
                // A failed next-page load steps back one page and resets preLast, so scrolling to
                // the same end again retries it; a failed first page stays at page 0.
                if (pageNumber > 0) {
                    pageNumber--;
                    preLast = -1;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // After a 2000 ms delay on refreshHandler, both lists are cleared and paging restarts from
        // page 0 in the current category. The swipe spinner is turned off right after the request
        // is queued, while the progress dialog covers the wait.
        swipeToRefresh.setRefreshing(true);

        refreshHandler.postDelayed(new Runnable() {
            public void run() {
                addedFormsList.clear();
                formCategories.clear();
                pageNumber = 0;
                preLast = -1;
                getAddedForms();
                swipeToRefresh.setRefreshing(false);
            }
        }, 2000);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.form_category_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.action_category);
        // The category action is shown only while showCategory is true.
        menuItem.setVisible(showCategory);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.action_category) {
            List<FilterMenusModel> menusList = new ArrayList<>();
            List<FilterMenusModel.FilterMenuItemsModel> categoryList = new ArrayList<>();

            if (formCategories != null && formCategories.size() > 0) {
                // menusList is still empty at this point, so the single Category menu always gets
                // number 1.
                int count = menusList.size() + 1;

                for (int i = 0; i < formCategories.size(); i++) {
                    // Adds one unchecked item per category, "All" included with id 0. Each carries
                    // the field name form_category_id, the same key getAddedForms looks for in
                    // Config.COMMON_FILTER.
                    categoryList.add(new FilterMenusModel().new FilterMenuItemsModel(formCategories.get(i).getFormCategoryName(),
                            false,
                            "Category",
                            formCategories.get(i).getId(),
                            "form_category_id"));
                }
                menusList.add(new FilterMenusModel(count, "Category", true, categoryList));
            }

            // The dialog receives the menus and the module name "myAddedForms" through its
            // arguments bundle; the cast to Serializable holds because menusList is an ArrayList.
            LeadFilterDialog dialog = new LeadFilterDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("menus", (Serializable) menusList);
            bundle.putString("module", "myAddedForms");
            dialog.setArguments(bundle);
            dialog.show(getSupportFragmentManager(), dialog.getTag());
        }
        // Returns true for every item, reporting it as handled.
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the shared filter, so entries chosen here are not sent by later requests that
        // read it.
        Config.COMMON_FILTER.clear();
        finish();
    }

}
