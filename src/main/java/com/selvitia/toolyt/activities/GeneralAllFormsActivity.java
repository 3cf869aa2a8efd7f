/*
 * Shows a paged list of forms fetched from the server through RestClient, narrowed by a category
 * spinner and by the static Config.COMMON_FILTER entries. getAllForms does all of the loading: it
 * requests page pageNumber, appends the returned forms to addedFormsList (the list the adapter
 * shares), rebuilds the category list with an "All" entry whose id is 0, and rolls the page back
 * on error. Scrolling to the end, changing the spinner, pulling to refresh and getFilteredForms
 * each advance or reset pageNumber and preLast and then call it. The toolbar category action opens
 * a LeadFilterDialog built from the current categories, and going back clears the shared filter.
 */
package com.selvitia.toolyt.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.FormCategoriesAdapter;
import com.selvitia.toolyt.adapters.GeneralAllFormsAdapter;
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

public class GeneralAllFormsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener  {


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

     @BindView(R.id.tv_list_count)
     TextView tvFormCount;

     @BindView(R.id.spinner_category)
     Spinner spinnerCategory;

     /**
      * The scroll listener reads this manager to tell when the last row is on screen.
      */
     WrapContentLinearLayoutManager mLayoutManager;

     GeneralAllFormsAdapter generalAllFormsAdapter;

     /**
      * pageNumber is zero-based and is sent as page_number. A formCategoryId of 0 matches the
      * "All" entry.
      */
     int pageNumber = 0, formCategoryId=0;

     /**
      * The end position that last started a page load, or -1 if none has, so one scroll position
      * loads at most one page.
      */
     int preLast = -1;
     /**
      * The server's total across all pages. It bounds paging and is shown as the count.
      */
     int totalCount = 0;

     /**
      * The same list object is handed to the adapter, so appending pages here and calling
      * notifyDataSetChanged shows the new rows.
      */
     List<GeneralAddedForms.AddedForm> addedFormsList = new ArrayList<>();

     /**
      * Cleared and refilled on every successful response.
      */
     List<GeneralAddedForms.FormCategory> formCategories = new ArrayList<>();
     FormCategoriesAdapter formCategoriesAdapter;

     @Override
     public void onCreate(@Nullable Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.activity_form_add);
          // Must run before any bound view field is used below.
          ButterKnife.bind(this);
          setSupportActionBar(toolbar);
          if (getSupportActionBar() != null) {
               getSupportActionBar().setTitle(getString(R.string.available_forms));
               getSupportActionBar().setDisplayHomeAsUpEnabled(true);
          }

          mLayoutInflater = LayoutInflater.from(this);
          mLayoutManager = new WrapContentLinearLayoutManager(this);
          rvForms.setLayoutManager(mLayoutManager);
          rvForms.setNestedScrollingEnabled(true);
          rvForms.setOnScrollListener(new RecyclerView.OnScrollListener() {
               @Override
               public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Despite its name, this holds the number of attached child views, not a
                    // position.
                    int firstVisibleItem = mLayoutManager.getChildCount();
                    int totalItemCount = mLayoutManager.getItemCount();
                    // One past the last visible index. For example, with 20 items, first visible
                    // position 15 and 5 children, lastItem is 20, which equals totalItemCount, so
                    // the end has been reached.
                    int lastItem = firstVisibleItem + mLayoutManager.findFirstVisibleItemPosition();

                    if (lastItem == totalItemCount) {
                         if (generalAllFormsAdapter == null)
                              return;
                         if (generalAllFormsAdapter.getItemCount() == 0)
                              return;
                         if (addedFormsList.size() == 0)
                              return;
                         if (preLast != lastItem) { //to avoid multiple calls for last item

                              preLast = lastItem;
                              // Loads another page only while fewer rows are loaded than the
                              // server total. For example, 20 loaded of 45 advances to page 1.
                              if (totalItemCount < totalCount) {
                                   pageNumber++;
                                   getAllForms();
                              }
                         }
                    }
               }
          });

          ivAddForm.setVisibility(View.GONE);

          swipeToRefresh.setOnRefreshListener(this);
          swipeToRefresh.setProgressBackgroundColor(android.R.color.white);
          swipeToRefresh.setColorSchemeColors(getResources().getColor(android.R.color.holo_red_dark), getResources().getColor(android.R.color.holo_green_dark),
                  getResources().getColor(android.R.color.holo_blue_dark));

          spinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
               @Override
               public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Position 0 is the "All" entry put first on every response; selections
                    // that keep the current category start no load.
                    int selectedId = formCategoriesAdapter.getItem(i).getId();
                    if (selectedId != formCategoryId) {
                         formCategoryId = selectedId;
                         // Resetting the page and preLast makes the coming response count as a
                         // first page, which builds a fresh list adapter.
                         pageNumber = 0;
                         addedFormsList.clear();
                         // The adapter is null until a response with forms has arrived.
                         if (generalAllFormsAdapter != null)
                              generalAllFormsAdapter.notifyDataSetChanged();
                         preLast = -1;
                         getAllForms();
                    }
               }

               @Override
               public void onNothingSelected(AdapterView<?> adapterView) {

               }
          });

          getAllForms();
     }


     /**
      * Restarts from page 0 with empty lists, so the reload uses whatever Config.COMMON_FILTER
      * holds now. formCategoryId is kept.
      */
     public void getFilteredForms(){
          addedFormsList.clear();
          formCategories.clear();
          pageNumber = 0;
          preLast = -1;
          getAllForms();
     }
     private void getAllForms() {
          showProgressDialog();
          Map<String, String> map = new HashMap<>();
          map.put("company_id", RealmController.getCompanyId());
          map.put("page_number", String.valueOf(pageNumber));
          map.put("team_lead_id", RealmController.getUserId());
          // Each filter entry becomes a parameter named by its field name. A later entry with the
          // same field name overwrites an earlier one.
          if(Config.COMMON_FILTER != null && Config.COMMON_FILTER.size() > 0){
               for(int i=0;i<Config.COMMON_FILTER.size();i++){
                    map.put(Config.COMMON_FILTER.get(i).getFieldName(), String.valueOf(Config.COMMON_FILTER.get(i).getId()));
               }
          }
          // A form_category_id from the filter wins over the spinner. For example, a filter with
          // id 4 and a spinner on 2 sends 4.
          if(!map.containsKey("form_category_id"))
               map.put("form_category_id", String.valueOf(formCategoryId));

          RestClient.getInstance(GeneralAllFormsActivity.this).getGeneralForms(map).enqueue(new Callback<GeneralAddedForms>() {
               @Override
               public void onResponse(Call<GeneralAddedForms> call, Response<GeneralAddedForms> response) {
                    hideProgressDialog();
                    // A non-2xx response changes nothing on screen and only rolls back the page.
                    if (response.isSuccessful()) {
                         totalCount = response.body().getTotalCount();

                         formCategories.clear();
                         // A synthetic id-0 entry is put first so the spinner can select every
                         // category.
                         formCategories.add(new GeneralAddedForms().new FormCategory(0, "All"));
                         formCategories.addAll(response.body().getFormCategories());
                         formCategoriesAdapter = new FormCategoriesAdapter(GeneralAllFormsActivity.this, formCategories, R.layout.spinner_list_item, R.id.text1);
                         spinnerCategory.setAdapter(formCategoriesAdapter);
                         formCategoriesAdapter.notifyDataSetChanged();
                         // Restores the spinner to the entry whose id equals formCategoryId. If no
                         // entry matches, the spinner keeps the position the new adapter starts
                         // at.
                         for (int c = 0; c < formCategories.size(); c++)
                              if (formCategories.get(c).getId() == formCategoryId)
                                   spinnerCategory.setSelection(c);

                         if (totalCount > 0) {
                              addedFormsList.addAll(response.body().getAddedForms());
                              layoutNoRecords.setVisibility(View.GONE);
                              swipeToRefresh.setVisibility(View.VISIBLE);
                              // A first page gets a new adapter over addedFormsList. Later pages
                              // only refresh the existing one.
                              if (pageNumber == 0) {
                                   generalAllFormsAdapter = new GeneralAllFormsAdapter(GeneralAllFormsActivity.this, addedFormsList, true);
                                   rvForms.setAdapter(generalAllFormsAdapter);
                                   generalAllFormsAdapter.notifyDataSetChanged();
                              } else {
                                   generalAllFormsAdapter.notifyDataSetChanged();
                              }
                              // Both branches print totalCount, not the loaded size. The
                              // R.string.forms label is used only when exactly one form is loaded;
                              // otherwise the literal "Forms" is used.
                              if (addedFormsList.size() > 0 && addedFormsList.size() == 1)
                                   tvFormCount.setText(totalCount + " " + getString(R.string.forms));
                              else
                                   tvFormCount.setText(totalCount + " Forms");

                         } else {
                              // With a total of zero the list is hidden and the placeholder image
                              // and text are shown instead.
                              swipeToRefresh.setVisibility(View.GONE);
                              layoutNoRecords.setVisibility(View.VISIBLE);
                              tvNoData.setText(" " + getString(R.string.no_forms_found));
                              ivNoData.setImageResource(R.drawable.ic_forms);
                              tvFormCount.setText("0 " + getString(R.string.forms));
                         }


                    } else {
                         undoPageAdvance();
                    }
               }

               @Override
               public void onFailure(Call<GeneralAddedForms> call, Throwable t) {
                    // On failure the dialog is hidden and a page load started by scrolling can be
                    // retried; the list stays as it is.
                    hideProgressDialog();
                    undoPageAdvance();
               }
          });
     }

     /**
      * Reverts a page advance made by the scroll listener and clears preLast so that the same end
      * position can trigger the load again. For example, page 1 failing after preLast was set to
      * 20 returns to page 0 and -1. Page 0 is left as is.
      */
     private void undoPageAdvance() {
          if (pageNumber > 0) {
               pageNumber--;
               preLast = -1;
          }
     }


     @Override
     public void onRefresh() {
          swipeToRefresh.setRefreshing(true);

          // After a 2000 ms delay the list and categories are emptied and page 0 is reloaded for
          // the current formCategoryId.
          refreshHandler.postDelayed(new Runnable() {
               @Override
               public void run() {
                    addedFormsList.clear();
                    formCategories.clear();
                    pageNumber = 0;
                    preLast = -1;
                    getAllForms();
                    // The spinner indicator stops once the request has been enqueued, not when it
                    // completes.
                    swipeToRefresh.setRefreshing(false);
               }
          }, 2000);
     }

     @Override
     public boolean onCreateOptionsMenu(Menu menu) {
          // Inflate the menu; this adds items to the action bar if it is present.
          getMenuInflater().inflate(R.menu.form_category_menu, menu);
          return super.onCreateOptionsMenu(menu);
     }

     @Override
     public boolean onOptionsItemSelected(MenuItem item) {
          if (item.getItemId() == android.R.id.home) {
               onBackPressed();
          }  else if(item.getItemId() == R.id.action_category) {
               // Builds one "Category" menu whose items all start unchecked and carry
               // "form_category_id", the same key getAllForms looks for in the filter. If
               // formCategories is empty, for example before the first response, the dialog gets
               // an empty menu list.
               List<FilterMenusModel> filterMenusModels = new ArrayList<>();
               List<FilterMenusModel.FilterMenuItemsModel> filterMenuItemsModels = new ArrayList<>();

               if (formCategories != null && formCategories.size() > 0) {
                    for (int i = 0; i < formCategories.size(); i++)
                         filterMenuItemsModels.add(new FilterMenusModel().new FilterMenuItemsModel(formCategories.get(i).getFormCategoryName(), false, "Category", formCategories.get(i).getId(), "form_category_id"));
                    // The list is still empty here, so this menu's id is 1.
                    filterMenusModels.add(new FilterMenusModel(filterMenusModels.size() + 1, "Category", true, filterMenuItemsModels));
               }
               LeadFilterDialog dialog = new LeadFilterDialog();
               Bundle bundle = new Bundle();
               // The cast holds because the list is an ArrayList, which is Serializable.
               bundle.putSerializable("menus", (Serializable) filterMenusModels);
               bundle.putString("module", "allForms");
               dialog.setArguments(bundle);
               dialog.show(getSupportFragmentManager(), dialog.getTag());
          }
          return super.onOptionsItemSelected(item);
     }
     @Override
     public void onBackPressed() {
          super.onBackPressed();
          // Config.COMMON_FILTER is static, so clearing it stops these filters from applying the
          // next time a list is opened.
          Config.COMMON_FILTER.clear();
          GeneralAllFormsActivity.this.finish();
     }

}
