/*
 * Shows a paged list of leaders for a date range, plus a filter menu built from this fragment's
 * response data and from static fields of InsightTodayFragment. Every load goes through
 * getLeaders, which sends request parameters to the activity-scoped LeadersViewModel. Results
 * reach the list only through the loadInsight observer set up in onCreateView, which appends each
 * page or, when pageNo is 1, replaces the earlier rows. The radio buttons, swipe refresh, scroll
 * paging and getFilteredLeader each set startDate, endDate, pageNo and preLast before calling
 * getLeaders, so those fields must be set first. The first successful response turns on the filter
 * menu item by redrawing the options menu.
 */
package com.selvitia.toolyt.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.LeadersAdapter;
import com.selvitia.toolyt.models.FilterMenusModel;
import com.selvitia.toolyt.models.LeadUserTeam;
import com.selvitia.toolyt.models.Leaders.LeaderModel;
import com.selvitia.toolyt.models.Leaders.LeadersResponseModel;
import com.selvitia.toolyt.models.ViewUserRegion;
import com.selvitia.toolyt.models.ViewUserZone;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.Utils;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;
import com.selvitia.toolyt.viewModel.LeadersViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnRefreshListener so that swipe gestures on swipeRefreshLeads, registered in
 * onCreateView, call onRefresh.
 */
public class LeadersFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * ButterKnife fills these view fields in onCreateView through LeadersFragment_ViewBinding.
     * They stay null before that call and after unbind.
     */
    @BindView(R.id.recyclerview_leaders_list)
    RecyclerView recyclerViewLeadersList;
    @BindView(R.id.radio_group_insight)
    RadioGroup radioGroupInsight;
    @BindView(R.id.rb_today)
    RadioButton radioButtonToday;
    @BindView(R.id.rb_week)
    RadioButton radioButtonWeek;
    @BindView(R.id.rb_month)
    RadioButton radioButtonMonth;
    @BindView(R.id.rb_quarter)
    RadioButton radioButtonQuarter;
    @BindView(R.id.swipe_refresh_leads)
    SwipeRefreshLayout swipeRefreshLeads;

    @BindView(R.id.no_items_layout)
    LinearLayout linearLayoutNoItem;
    @BindView(R.id.layout_leader)
    LinearLayout linearLayoutLeaders;

    /**
     * Created on the first successful response and then kept. It holds arrayListLeadersList
     * itself, so later changes to that list show up after notifyDataSetChanged.
     */
    LeadersAdapter adapter;

    WrapContentLinearLayoutManager mLayoutManager;
    Dialog mProgressDialog;

    /**
     * pageNo is the 1-based page to request next. preLast is the scroll end position that last
     * triggered a load, with -1 meaning none yet. totalCount is the leader count from the latest
     * response and serves as the upper bound for paging.
     */
    int pageNo = 1,
            preLast = -1,
            totalCount = 0;

    String startDate,
            endDate;

    /**
     * Only changed in place and never reassigned, because the adapter keeps this same list
     * reference.
     */
    List<LeaderModel> arrayListLeadersList = new ArrayList<>();
    private LeadersViewModel leadersViewModel;
    /**
     * Runs the delayed reload posted by onRefresh. onDestroy clears its queue.
     */
    private final Handler refreshHandler = new Handler();
    /**
     * Read by onCreateOptionsMenu. It stays false until a response with status 1 arrives, so the
     * filter icon is hidden until filter data exists.
     */
    boolean showTeamFilter = false;

    //Fields used for filter
    List<MyUsersRealm> viewUsers;
    /**
     * These three lists are refilled from each response, cleared on page 1 and appended to on
     * later pages. userRegions feeds the region section of the filter menu.
     */
    List<ViewUserZone> viewUserZones = new ArrayList<>();
    List<ViewUserRegion> userRegions = new ArrayList<>();
    List<LeadUserTeam> leadUserTeam = new ArrayList<>();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true);
        pageNo = 1;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        rootView = inflater.inflate(R.layout.fragment_leaders, container, false);
        ButterKnife.bind(this, rootView);
        // Both dates start as today, which matches the today range of the radio group.
        startDate = Utils.getCurrentDate();
        endDate = Utils.getCurrentDate();

        // Scoped to the activity, so the ViewModel outlives this fragment's view and is the same
        // instance for anything else in that activity that asks for LeadersViewModel.
        leadersViewModel = ViewModelProviders.of(getActivity()).get(LeadersViewModel.class);

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. A
        // new view re-attaches it and gets the latest value again.
        leadersViewModel.loadInsight().observe(getViewLifecycleOwner(), (LeadersResponseModel leadersResponseModel) -> {
            // The spinner and the progress dialog are cleared on every emission, including null or
            // non-success responses.
            swipeRefreshLeads.setRefreshing(false);
            hideProgressDialog();
            if (getActivity() != null && leadersResponseModel != null) {
                if (leadersResponseModel.getStatus() == 1) {
                    // Page 1 means a fresh query from a new range, a refresh or a filter, so
                    // earlier rows and filter lists are dropped. Later pages are appended.
                    if (pageNo == 1) {
                        leadUserTeam.clear();
                        userRegions.clear();
                        viewUserZones.clear();
                        arrayListLeadersList.clear();
                    }
                    leadUserTeam.addAll(leadersResponseModel.getViewUserTeams());
                    userRegions.addAll(leadersResponseModel.getViewUserRegions());
                    viewUserZones.addAll(leadersResponseModel.getViewUserZones());
                    arrayListLeadersList.addAll(leadersResponseModel.getLeaderList());
                    if (adapter == null) {
                        adapter = new LeadersAdapter(getActivity(), arrayListLeadersList);
                        recyclerViewLeadersList.setAdapter(adapter);
                    }
                    adapter.notifyDataSetChanged();
                    // Replaced on every response and compared against the item count when the
                    // scroll reaches the end.
                    totalCount = leadersResponseModel.getLeadersCount();
                    // Takes the current reference from InsightTodayFragment's static field each
                    // time a response arrives.
                    viewUsers = InsightTodayFragment.viewUsers;
                    showTeamFilter = true;
                    if (arrayListLeadersList.size() > 0) {
                        linearLayoutNoItem.setVisibility(View.GONE);
                        linearLayoutLeaders.setVisibility(View.VISIBLE);
                    } else {
                        linearLayoutNoItem.setVisibility(View.VISIBLE);
                        linearLayoutLeaders.setVisibility(View.GONE);
                    }

                    // Forces onCreateOptionsMenu to run again so the filter item turns visible now
                    // that showTeamFilter is true.
                    getActivity().invalidateOptionsMenu();
                }
            }
        });


        // Initial load of page 1 with today's range.
        getLeaders();


        // Any selection clears the rows and resets paging before reloading. The ranges run from
        // today, 7, 30 or 90 days back, each ending today.
        radioGroupInsight.setOnCheckedChangeListener((radioGroup, i) -> {
            arrayListLeadersList.clear();
            pageNo = 1;
            preLast = -1;
            switch (radioGroup.getCheckedRadioButtonId()) {
                case R.id.rb_today:
                    startDate = Utils.getCurrentDate();
                    endDate = Utils.getCurrentDate();
                    getLeaders();
                    break;
                case R.id.rb_week:
                    startDate = Utils.getDaysBeforeDate(7);
                    endDate = Utils.getCurrentDate();
                    getLeaders();
                    break;
                case R.id.rb_month:
                    startDate = Utils.getDaysBeforeDate(30);
                    endDate = Utils.getCurrentDate();
                    getLeaders();
                    break;
                case R.id.rb_quarter:
                    startDate = Utils.getDaysBeforeDate(90);
                    endDate = Utils.getCurrentDate();
                    getLeaders();
                    break;
            }
        });


        swipeRefreshLeads.setOnRefreshListener(this);
        swipeRefreshLeads.setColorSchemeColors(getResources().getColor(android.R.color.holo_red_dark),
                getResources().getColor(android.R.color.holo_blue_dark),
                getResources().getColor(android.R.color.holo_green_dark));
        mLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        recyclerViewLeadersList.setLayoutManager(mLayoutManager);
        // Loads the next page when the last row comes into view.
        recyclerViewLeadersList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // For example, the first visible position 4 plus 6 children gives 10. That equals
                // an item count of 10, so the list has reached its end.
                int lastritm = mLayoutManager.getChildCount();
                int totalitmcnt = mLayoutManager.getItemCount();
                int fisrtitm = mLayoutManager.findFirstVisibleItemPosition();
                fisrtitm = fisrtitm + lastritm;
                if (fisrtitm == totalitmcnt) {
                    if (adapter == null) {
                        return;
                    }
                    if (adapter.getItemCount() == 0) {
                        return;
                    }
                    if (arrayListLeadersList.size() == 0) {
                        return;
                    }
                    // When the end position has changed and 10 rows are loaded against a
                    // totalCount of 25, pageNo goes from 1 to 2. A second scroll event at the same
                    // end position does nothing.
                    if (preLast != fisrtitm)//to avoid multiple calls for last item
                    {
                        preLast = fisrtitm;
                        // Stops paging once all totalCount leaders are loaded.
                        if (totalitmcnt < totalCount) {
                            pageNo++;
                            getLeaders();
                        }
                    }
                }
            }
        });
        return rootView;
    }

    /**
     * Reuses the existing dialog if there is one. Exceptions, for example when there is no
     * activity, are printed and ignored.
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

    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // Clears the not-touchable flag on the activity window. This runs only when a
                // dialog reference existed.
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // Set to null so the next showProgressDialog builds a new dialog.
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the progress dialog, then sends company, user, date range and paging parameters plus
     * any common filter fields to the ViewModel.
     */
    private void getLeaders() {
        showProgressDialog();
        try {
            Map<String, String> getLeadersParams = new HashMap<>();
            getLeadersParams.put("company_id", RealmController.getCompanyId());
            getLeadersParams.put("team_lead_id", RealmController.getUserId());
            getLeadersParams.put("user_id", RealmController.getUserId());
            getLeadersParams.put("start_date", startDate);
            getLeadersParams.put("end_date", endDate);
            getLeadersParams.put("page_number", String.valueOf(pageNo));
            // The page size of 10 is what the scroll check and totalCount compare against.
            getLeadersParams.put("number_of_data", String.valueOf(10));
            // Each COMMON_FILTER entry adds its field name and id. A field name equal to a key
            // above replaces that value, because HashMap.put overwrites.
            if (Config.COMMON_FILTER != null && Config.COMMON_FILTER.size() > 0) {
                for (int i = 0; i < Config.COMMON_FILTER.size(); i++) {
                    String fieldName = Config.COMMON_FILTER.get(i).getFieldName();
                    int fieldValue = Config.COMMON_FILTER.get(i).getId();
                    getLeadersParams.put(fieldName, String.valueOf(fieldValue));
                }
            }
            // The returned value is discarded. Rows arrive through the loadInsight observer.
            leadersViewModel.loadLeadersDataParams(getLeadersParams).getValue();
        } catch (Exception e) {
            System.out.println("Leader fragment catch " + e.getMessage());
            hideProgressDialog();
        }
    }

    private void setUI() {
    }

    @Override
    public void onRefresh() {
        swipeRefreshLeads.setRefreshing(true);
        // After 2000 ms, resets the rows and paging and reloads page 1. The spinner is turned off
        // once the request is issued, and the observer turns it off again.
        refreshHandler.postDelayed(() -> {
            arrayListLeadersList.clear();
            pageNo = 1;
            preLast = -1;
            getLeaders();
            swipeRefreshLeads.setRefreshing(false);
        }, 2000);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first keeps menu_filter items from being added to items already present in the
        // menu.
        menu.clear();
        inflater.inflate(R.menu.menu_filter, menu);
        MenuItem menuItem = menu.findItem(R.id.filter);
        menuItem.setVisible(showTeamFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes a pending refresh so it cannot reload after the fragment is destroyed.
        refreshHandler.removeCallbacksAndMessages(null);
        hideProgressDialog();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Builds the filter sections as FilterMenusModel entries and passes them, with the current
        // dates, to LeadersFilterDialog.
        if (item.getItemId() == R.id.filter) {
            List<FilterMenusModel> menus = new ArrayList<>();
            List<FilterMenusModel.FilterMenuItemsModel> viewUserNames = new ArrayList<>();
            List<FilterMenusModel.FilterMenuItemsModel> globalRegions = new ArrayList<>();
            List<FilterMenusModel.FilterMenuItemsModel> userTeams = new ArrayList<>();
            List<FilterMenusModel.FilterMenuItemsModel> userZones = new ArrayList<>();
            List<FilterMenusModel.FilterMenuItemsModel> userRegions = new ArrayList<>();


            // The global region, team, zone and region sections are added only with the team
            // customisation privilege.
            if (RealmController.getPrivileges().isTeamCustomisationStatus()) {

                // With two global regions the section gets an All entry with id 0 and then the two
                // regions. With none it gets a single "No … available" entry with id 0.
                if (InsightTodayFragment.userGlobalRegions != null && InsightTodayFragment.userGlobalRegions.size() > 0) {
                    globalRegions.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false,
                            "global_region", 0, "global_region_list"));
                    for (int a = 0; a < InsightTodayFragment.userGlobalRegions.size(); a++) {
                        globalRegions.add(new FilterMenusModel().new FilterMenuItemsModel(InsightTodayFragment.userGlobalRegions.get(a).getRegionName(), false,
                                "global_region", InsightTodayFragment.userGlobalRegions.get(a).getId(), "global_region_list"));

                    }
                    // menus.size() + 1 numbers the sections in order, so global region, which is
                    // added first, gets 1.
                    menus.add(new FilterMenusModel(menus.size() + 1, "" + InsightTodayFragment.filterLabels.getGlobalRegionLabel(),
                            true, globalRegions, true));
                } else {
                    globalRegions.add(new FilterMenusModel().new FilterMenuItemsModel("No " + InsightTodayFragment.filterLabels.getGlobalRegionLabel() + " available", false,
                            "global_region", 0, "global_region_list"));
                    menus.add(new FilterMenusModel(menus.size() + 1, "" + InsightTodayFragment.filterLabels.getGlobalRegionLabel(),
                            false, globalRegions, true));
                }

                if (InsightTodayFragment.userTeams != null && InsightTodayFragment.userTeams.size() > 0) {
                    userTeams.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false,
                            "team", 0, "team_list"));
                    for (int t = 0; t < InsightTodayFragment.userTeams.size(); t++) {
                        userTeams.add(new FilterMenusModel().new FilterMenuItemsModel(InsightTodayFragment.userTeams.get(t).getTeamName(), false,
                                "team", InsightTodayFragment.userTeams.get(t).getId(), "team_list"));

                    }
                    menus.add(new FilterMenusModel(menus.size() + 1, "" + InsightTodayFragment.filterLabels.getTeamLabel(), false, userTeams, true));
                } else {
                    userTeams.add(new FilterMenusModel().new FilterMenuItemsModel("No " + InsightTodayFragment.filterLabels.getTeamLabel() + " available", false,
                            "team", 0, "team_list"));
                    menus.add(new FilterMenusModel(menus.size() + 1, "" + InsightTodayFragment.filterLabels.getTeamLabel(), false, userTeams));
                }

                if (InsightTodayFragment.userZones != null && InsightTodayFragment.userZones.size() > 0) {
                    userZones.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false,
                            "zone", 0, "zone_list"));
                    for (int z = 0; z < InsightTodayFragment.userZones.size(); z++) {
                        userZones.add(new FilterMenusModel().new FilterMenuItemsModel(InsightTodayFragment.userZones.get(z).getZoneName(), false,
                                "zone", InsightTodayFragment.userZones.get(z).getId(), "zone_list"));

                    }
                    menus.add(new FilterMenusModel(menus.size() + 1, "" + InsightTodayFragment.filterLabels.getZoneLabel(), false, userZones, true));
                } else {
                    userZones.add(new FilterMenusModel().new FilterMenuItemsModel("No " + InsightTodayFragment.filterLabels.getZoneLabel() + " available", false,
                            "zone", 0, "zone_list"));
                    menus.add(new FilterMenusModel(menus.size() + 1, "" + InsightTodayFragment.filterLabels.getZoneLabel(), false, userZones));
                }


                // this.userRegions is the field filled from the response. The local list with the
                // same name holds the menu items.
                if (this.userRegions != null && this.userRegions.size() > 0) {
                    userRegions.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false,
                            "region", 0, "region_list"));
                    for (int r = 0; r < this.userRegions.size(); r++) {
                        userRegions.add(new FilterMenusModel().new FilterMenuItemsModel(this.userRegions.get(r).getRegionName(), false,
                                "region", this.userRegions.get(r).getId(), "region_list"));

                    }
                    menus.add(new FilterMenusModel(menus.size() + 1, "" + InsightTodayFragment.filterLabels.getRegionLabel(), false, userRegions, true));
                } else {
                    userRegions.add(new FilterMenusModel().new FilterMenuItemsModel("No " + InsightTodayFragment.filterLabels.getRegionLabel() + " available", false,
                            "region", 0, "region_list"));
                    menus.add(new FilterMenusModel(menus.size() + 1, "" + InsightTodayFragment.filterLabels.getRegionLabel(), false, userRegions));
                }
            }

            // The user section starts with the current user and an All entry with id 0, then lists
            // each user in viewUsers.
            if (viewUsers != null && viewUsers.size() > 0) {
                viewUserNames.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.my_self), false,
                        "User", Integer.parseInt(RealmController.getUserId()), "user_id"));
                viewUserNames.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false,
                        "User", 0, "user_id"));
                for (int u = 0; u < viewUsers.size(); u++) {
                    viewUserNames.add(new FilterMenusModel().new FilterMenuItemsModel(viewUsers.get(u).getUserName(), false,
                            "User", viewUsers.get(u).getId(), "user_id"));
                }
                // When the section has users it is given id 0. When it is empty it is given
                // menus.size() + 1.
                menus.add(new FilterMenusModel(0, "" + InsightTodayFragment.filterLabels.getUserLabel(), false, viewUserNames));
            } else {
                viewUserNames.add(new FilterMenusModel().new FilterMenuItemsModel("No " + InsightTodayFragment.filterLabels.getUserLabel() + " available", false,
                        "User", 0, "user_id"));
                menus.add(new FilterMenusModel(menus.size() + 1, "" + InsightTodayFragment.filterLabels.getUserLabel(), false, viewUserNames));
            }


            //For Date Selection
            menus.add(new FilterMenusModel(menus.size() + 1, getString(R.string.Date), false, null));
            // The dialog reads the keys "menus", "module", "fromDate" and "toDate" from its
            // arguments.
            LeadersFilterDialog filterDialog = new LeadersFilterDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("menus", (Serializable) menus);
            bundle.putString("module", "leaders");
            bundle.putString("fromDate", startDate);
            bundle.putString("toDate", endDate);

            filterDialog.setArguments(bundle);
            // Shown through the child fragment manager, so the dialog is a child of this fragment.
            filterDialog.show(getChildFragmentManager(), filterDialog.getTag());
        }

        // Returns the superclass result even after handling the filter item.
        return super.onOptionsItemSelected(item);
    }

    // Applies the selected date range and reloads the list
    public void getFilteredLeader(String fromDate, String toDate) {
        // Resetting pageNo to 1 makes the observer also clear the team, region and zone lists when
        // the response arrives.
        this.startDate = fromDate;
        this.endDate = toDate;
        if (arrayListLeadersList != null)
            arrayListLeadersList.clear();
        pageNo = 1;
        preLast = -1;
        getLeaders();
    }
}
