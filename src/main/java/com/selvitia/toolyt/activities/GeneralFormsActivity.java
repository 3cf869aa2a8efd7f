/*
 * Shows form categories as tabs and loads a NewFormDesignFragment for the selected category, with
 * filters by designation, user and date. onCreate binds the views and registers a tab listener and
 * an observer on FormsViewModel's forms LiveData, then getGeneralForms builds the request and
 * hands the Retrofit call to the view model. The observer rebuilds the tabs, with a leading "All"
 * entry. The filter menu item opens FormsFilterDialog, and getFilteredForms copies the chosen
 * entries from Config.COMMON_FILTER into the static USER_ID and designationId before reloading.
 * The static date, user and designation fields outlive the instance, so onCreate and onBackPressed
 * reset parts of them.
 */
package com.selvitia.toolyt.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.GeneralAddedForms;
import com.selvitia.toolyt.fragments.FormsFilterDialog;
import com.selvitia.toolyt.fragments.NewFormDesignFragment;
import com.selvitia.toolyt.models.FilterMenusModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.ui.NonSwipeableViewPager;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.NetworkUtil;
import com.selvitia.toolyt.viewModel.FormsViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class GeneralFormsActivity extends BaseActivity {
    public static boolean isUpdated;
    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @BindView(R.id.toolbar_top)
    Toolbar toolbar;

    @BindView(R.id.forms_viewpager)
    NonSwipeableViewPager viewPager;

    private ProgressDialog mProgressDialog;
    /**
     * Tab positions index straight into this list; once data arrives, index 0 is the added "All"
     * category with id 0.
     */
    ArrayList<GeneralAddedForms.FormCategory> formCategoryList;
    ArrayList<GeneralAddedForms.ViewUsers> viewUsers;
    ArrayList<GeneralAddedForms.ViewDesignations> viewDesignations;
    /**
     * Rebuilt from the latest response lists each time the filter item is tapped.
     */
    public static List<FilterMenusModel> filterMenuList;
    /**
     * Static, so values survive between instances: onCreate sets USER_ID to the logged-in user and
     * designationId to 0, and filters can override both.
     */
    public static long USER_ID,designationId;
    FormsViewModel formsViewModel;
    /**
     * Sent unchanged as from_date and to_date, and reset to empty strings on back press.
     */
    public static String fromDate="",toDate="";
    /**
     * Sent as page_number; the code here only ever sets it to 0.
     */
    int pageNumber = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form);
        ButterKnife.bind(this);
        mProgressDialog = new ProgressDialog(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(" "+getString(R.string.forms));
        formCategoryList=new ArrayList<>();
        viewDesignations=new ArrayList<>();
        viewUsers=new ArrayList<>();
        // Reset because the static value may still hold a previous screen's filter.
        designationId=0;

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int categoryPosition = tab.getPosition();
                NewFormDesignFragment fragment=new NewFormDesignFragment();
                Bundle bundle=new Bundle();
                // Because "All" sits at index 0, tab 2 maps to the second server category, and tab
                // 0 sends CATEGORY_ID 0.
                bundle.putInt("CATEGORY_ID",formCategoryList.get(categoryPosition).getId());
                fragment.setArguments(bundle);
                openFragment(fragment);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Long.parseLong throws NumberFormatException if the stored user id is null or not
        // numeric.
        USER_ID=Long.parseLong(RealmController.getUserId());
        formsViewModel = ViewModelProviders.of(this).get(FormsViewModel.class);
        // Observed with this activity as lifecycle owner and registered before the first request,
        // so every response rebuilds the tabs here.
        formsViewModel.getForms().observe(this, new Observer<GeneralAddedForms>() {
            @Override
            public void onChanged(@Nullable GeneralAddedForms generalAddedForms) {
                // A null response leaves the existing tabs untouched but still hides the progress
                // dialog.
                if (generalAddedForms!=null)
                {
                    formCategoryList.clear();
                    viewDesignations.clear();
                    viewUsers.clear();
                    // Tabs are cleared first so a reload does not append duplicates.
                    tabLayout.removeAllTabs();
                    // Copied into a new list because "All" is inserted at index 0 below. The user
                    // and designation lists are taken as returned.
                    formCategoryList = new ArrayList<>(generalAddedForms.getFormCategories());
                    viewUsers=generalAddedForms.getViewUsers();
                    viewDesignations=generalAddedForms.getViewDesignations();

                    // Leading "All" tab covering every category
                    GeneralAddedForms generalAddedFormsNew=new GeneralAddedForms();
                    // FormCategory is an inner class, so a throwaway GeneralAddedForms instance is
                    // needed to construct it.
                    GeneralAddedForms.FormCategory category=generalAddedFormsNew.new FormCategory(0,"All");
                    formCategoryList.add(0,category);
                    // formCategoryList must be complete before tabs are added. Adding the first
                    // tab to an empty TabLayout selects it, and the listener then reads this list
                    // to open the "All" fragment.
                    for (int i = 0; i < formCategoryList.size(); i++) {
                        tabLayout.addTab(tabLayout.newTab().setText(formCategoryList.get(i).getFormCategoryName()));
                    }



                }
                hideProgressDialog();
            }
        });

        getGeneralForms();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            this.getMenuInflater().inflate(R.menu.menu_filter, menu);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onCreateOptionsMenu(menu);
        // Returning true makes the inflated filter menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.filter) {
            filterMenuList = new ArrayList<>();
            List<FilterMenusModel.FilterMenuItemsModel> designationItems = new ArrayList<>();
            List<FilterMenusModel.FilterMenuItemsModel> userItems = new ArrayList<>();

            // Each group is added only when it has entries, and its id is size()+1. With both
            // groups the ids are 1, 2 and date 3; with neither, date gets 1.
            if(viewDesignations != null && viewDesignations.size() > 0)
            {
                // The "All" entry carries id 0, matching the default designation_id sent in
                // requests.
                designationItems.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false,"Designation", 0,"user_id"));
                for (int i=0; i<viewDesignations.size(); i++) {
                    designationItems.add(new FilterMenusModel().new FilterMenuItemsModel(viewDesignations.get(i).getCategoryName(), false,"Designation", viewDesignations.get(i).getId(),"user_id"));
                }
                filterMenuList.add(new FilterMenusModel(filterMenuList.size() + 1, getString(R.string.designation), false, designationItems));
            }
            if(viewUsers != null && viewUsers.size() > 0)
            {
                // "My self" carries the logged-in user's id, so choosing it requests that user's
                // forms.
                userItems.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.my_self), false,"Users", Integer.parseInt(RealmController.getUserId()),"user_id"));
                userItems.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false,"Users", 0,"user_id"));

                for (int i=0; i<viewUsers.size(); i++) {
                    userItems.add(new FilterMenusModel().new FilterMenuItemsModel(viewUsers.get(i).getUserName(), false,"Users", viewUsers.get(i).getId(),"user_id"));
                }
                filterMenuList.add(new FilterMenusModel(filterMenuList.size() + 1, getString(R.string.users), false, userItems));
            }
            filterMenuList.add(new FilterMenusModel(filterMenuList.size() + 1, getString(R.string.date), false, null));
            FormsFilterDialog formsFilterDialog = new FormsFilterDialog();
            Bundle args = new Bundle();
            // The dialog receives the current dates so it can show the active range.
            args.putSerializable("menus", (Serializable) filterMenuList);
            args.putString("module", "myforms");
            args.putString("fromDate",fromDate);
            args.putString("toDate",toDate);
            formsFilterDialog.setArguments(args);
            formsFilterDialog.show(getSupportFragmentManager(), formsFilterDialog.getTag());
        }

        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clears the shared filter and dates so the next visit starts unfiltered.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Config.COMMON_FILTER.clear();
        fromDate="";
        toDate="";
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * replace keeps a single form fragment in the holder. commitAllowingStateLoss does not throw
     * if state was already saved, but the change may be lost on restore.
     */
    private void openFragment(Fragment fragment) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.forms_fragment_holder, fragment);
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recreates the dialog when needed, because dismissProgressDialog sets the field to null.
     */
    private void showProgressDialog(String s) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }

        mProgressDialog.setMessage(s);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    /**
     * The field is nulled only when the dialog was showing.
     */
    private void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window is not left attached to a
        // destroyed activity.
        dismissProgressDialog();
        super.onDestroy();
    }

    public void getFilteredForms(String fromDate,String toDate)
    {
        // The dates are stored even when offline, so the next dialog still shows them.
        GeneralFormsActivity.fromDate=fromDate;
        GeneralFormsActivity.toDate=toDate;
        if (NetworkUtil.isConnectedToInternet(GeneralFormsActivity.this)) {
            // The last matching entry wins. If COMMON_FILTER holds Users ids 5 then 9, USER_ID
            // ends as 9, and with no Users entry it keeps its previous value.
            for (FilterMenusModel.FilterMenuItemsModel userModel : Config.COMMON_FILTER)
            {
                if (userModel.getType().equalsIgnoreCase("Users"))
                {
                    USER_ID=userModel.getId();
                }
            }
            for (FilterMenusModel.FilterMenuItemsModel designationModel : Config.COMMON_FILTER)
            {
                if (designationModel.getType().equalsIgnoreCase("Designation"))
                {
                    designationId=designationModel.getId();
                }
            }
            // A new filter restarts from the first page.
            pageNumber=0;
            getGeneralForms();
        }
        else {
            Toast.makeText(this, R.string.enable_internet_and_retry, Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Sent as api_status; only 0 is assigned here.
     */
    int apiStatus=0;
    /**
     * user_id may be a filtered user, while team_lead_id is always the logged-in user. Numeric ids
     * go out as decimal strings, for example designationId 0 becomes "0".
     */
    private void getGeneralForms() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("company_id", RealmController.getCompanyId());
        map.put("page_number", String.valueOf(pageNumber));
        map.put("user_id", String.valueOf(USER_ID));
        map.put("team_lead_id", RealmController.getUserId());
        map.put("from_date", fromDate);
        map.put("to_date", toDate);
        map.put("designation_id", String.valueOf(designationId));
        map.put("api_status",String.valueOf(apiStatus));
        map.put("form_category_id","0");
        Call<GeneralAddedForms> call = RestClient.getInstance(this).getGeneralFormsNew(map);
        // Nothing is returned here; the tabs change only through the observer registered in
        // onCreate.
        formsViewModel.getForms(call);
    }
}
