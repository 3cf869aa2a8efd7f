/*
 * Shows a paged list of dot messages in a RecyclerView, fed by an activity-scoped
 * InsightDotViewModel. setLayoutData registers one observer on the view model and requests page 0.
 * getDotMessages builds the query from the current page, the logged-in user and
 * Config.COMMON_FILTER. The observer replaces the list on page 0 and appends to it on later pages.
 * The scroll listener, swipe-to-refresh and getFilteredMessages all share pageNo, preLast and
 * totalCount to decide which page to ask for next. The options menu shows a filter item when there
 * are users to view, and it opens OverviewFilterDialog with sections built from
 * InsightTodayFragment's static lists.
 */
package com.selvitia.toolyt.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.DotAdapter;
import com.selvitia.toolyt.apiResponseModels.DotMessageList;
import com.selvitia.toolyt.models.FilterMenusModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;
import com.selvitia.toolyt.viewModel.InsightDotViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DotFragment extends Fragment {
    @BindView(R.id.dotRecyclerview)
    RecyclerView recyclerView;
    WrapContentLinearLayoutManager mLayoutManager;
    /**
     * pageNo is the zero-based page index sent as "page_no". totalCount is the server's total
     * message count, which decides whether another page exists.
     */
    int type = 0, pageNo = 0, totalCount = 0;
    Dialog mProgressDialog;
    /**
     * preLast holds the list size at which a page load was last triggered, with -1 meaning none
     * yet. limit is the page size sent as "limit".
     */
    int preLast = -1, limit = 10;
    @BindView(R.id.no_items_layout)
    LinearLayout noItemsLayout;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefresh;
    InsightDotViewModel insightDotViewModel;
    /**
     * The adapter is built over this same list object, so items appended for later pages show up
     * after notifyDataSetChanged without a new adapter.
     */
    List<DotMessageList.DotMessage> dotMessages;
    DotAdapter mAdapter;
    int viewUserId;
    public DotFragment(){
        // Starting with an empty list keeps the size checks in the scroll listener from failing
        // before the first response arrives.
        dotMessages = new ArrayList<>();
    }

    List<MyUsersRealm> viewUsers;
    boolean showTeamFilter = false;
    private boolean isViewShown = false;

    /**
     * This reloads whenever the hint changes after the view exists, whether isVisibleToUser is
     * true or false. If the view does not exist yet, isViewShown stays false, which makes
     * onCreateView do the first load instead.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getView() != null) {
            isViewShown = true;
            setLayoutData();
        } else {
            isViewShown = false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is required for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dot, container, false);
        // The views must be bound first, because setLayoutData and the listeners below use
        // recyclerView and swipeRefresh.
        ButterKnife.bind(this, view);
        // The layout manager is created here but only attached to the RecyclerView when page 0
        // arrives in the observer.
        mLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        if (!isViewShown)
            setLayoutData();
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int lastItem = 0;
                final int currentFirstVisibleItem = mLayoutManager.getChildCount();
                final int totalItemCount = mLayoutManager.getItemCount();
                // getChildCount is the number of visible rows, despite the variable's name. Adding
                // the first visible position gives one past the last visible index. Example: first
                // visible 5 plus 5 rows gives 10, which equals an item count of 10, so the end of
                // the list is reached.
                lastItem = currentFirstVisibleItem + mLayoutManager.findFirstVisibleItemPosition();

                if (lastItem == totalItemCount) {
                    if (mAdapter == null) {
                        return;
                    }
                    if (mAdapter.getItemCount() == 0) {
                        return;
                    }
                    if (dotMessages.size() == 0) {
                        return;
                    }

                    // One scroll gesture fires onScrolled many times at the same end position.
                    // preLast lets only the first of those calls request a page.
                    if (preLast != lastItem) { //to avoid multiple calls for last item
                        preLast = lastItem;
                        // Example: 10 items loaded out of a totalCount of 25, so page 1 is
                        // requested. At 25 out of 25 nothing more is requested.
                        if (totalItemCount < totalCount) {

                            pageNo = pageNo + 1;

                            getDotMessages();
                        }
                    }
                }
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setRefreshing(true);
                // Going back to page 0 and preLast -1 makes the observer replace the list and
                // rebuild the adapter, and it re-arms end-of-list paging.
                pageNo = 0;
                preLast = -1;
                getDotMessages();
            }
        });
        return view;
    }

    /**
     * This needs an existing view, because getViewLifecycleOwner is only available between
     * onCreateView and onDestroyView.
     */
    public void setLayoutData(){
        // The view model is tied to the activity; the observer is tied to this fragment's view.
        insightDotViewModel = ViewModelProviders.of(getActivity()).get(InsightDotViewModel.class);
        // setLayoutData runs on each visibility change, so old observers bound to this view's
        // lifecycle are dropped first. Otherwise each response would be handled several times.
        insightDotViewModel.loadInsight().removeObservers(getViewLifecycleOwner());
        pageNo = 0;
        preLast = -1;
        insightDotViewModel.loadInsight().observe(getViewLifecycleOwner(), new Observer< DotMessageList >() {
            @Override
            public void onChanged(final DotMessageList dotMessageLists) {
                hideProgressDialog();
                swipeRefresh.setRefreshing(false);

                // A response can arrive after the fragment is detached. Without an activity,
                // getString, the adapter and invalidateOptionsMenu cannot be used.
                if (getActivity() != null) {
                    if (dotMessageLists != null) {
                        // Page 0 replaces the list; a later page is appended to it.
                        if (pageNo == 0) {
                            // On page 0 the field is pointed at the response's own list, which
                            // later pages then append to.
                            dotMessages = dotMessageLists.getDotMessages();
                        } else {
                            dotMessages.addAll(dotMessageLists.getDotMessages());
                        }
                        totalCount =  dotMessageLists.getDotMessageCount();
                        viewUsers = InsightTodayFragment.viewUsers;
                        String selfName = "";
                        // If the viewed user is the logged-in user, the "my" label is used.
                        // Otherwise viewUserId and the name are taken from the last "User" entry
                        // in COMMON_FILTER. parseInt throws if the stored user id is not numeric.
                        if(viewUserId == Integer.parseInt(RealmController.getUserId()))
                            selfName = getString(R.string.my);
                        else {
                            for (FilterMenusModel.FilterMenuItemsModel model : Config.COMMON_FILTER) {
                                if (model.getType().equalsIgnoreCase("User")) {
                                    viewUserId = model.getId();
                                    selfName = model.getValue();
                                }
                            }
                        }
                        // The filter menu item is shown only when InsightTodayFragment has a
                        // non-empty list of users to view.
                        if(viewUsers!=null) {
                            showTeamFilter = viewUsers.size() > 0;
                        }else{
                            showTeamFilter = false;
                        }
                        // This rebuilds the options menu, so onCreateOptionsMenu applies the new
                        // showTeamFilter.
                        getActivity().invalidateOptionsMenu();
                        if (dotMessages.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            noItemsLayout.setVisibility(View.GONE);
                            // For page 0, the layout manager, the animator and a new adapter
                            // over the list are set. Later pages only notify the existing adapter.
                            if(pageNo == 0) {
                                recyclerView.setLayoutManager(mLayoutManager);
                                recyclerView.setItemAnimator(new DefaultItemAnimator());
                                mAdapter = new DotAdapter(getActivity(), dotMessages, DotFragment.this);
                                recyclerView.setAdapter(mAdapter);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            noItemsLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }

                    } else {
                        // A null response keeps the current list and only stops the refresh and
                        // progress indicators.
                        swipeRefresh.setRefreshing(false);
                        hideProgressDialog();
                    }
                }
            }
        });
        // The request is sent only after the observer is registered, so the page 0 result is
        // handled here.
        getDotMessages();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This dismisses a dialog still showing if the fragment is destroyed while a request is
        // pending.
        hideProgressDialog();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // Clearing first removes items added elsewhere, so only this fragment's filter menu shows,
        // with its visibility taken from the last response.
        menu.clear();
        menuInflater.inflate(R.menu.menu_filter, menu);
        menu.findItem(R.id.filter).setVisible(showTeamFilter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.filter) {
            List<FilterMenusModel> menus = new ArrayList<>();
            List<FilterMenusModel.FilterMenuItemsModel> userMenuitems = new ArrayList<>();
            List<FilterMenusModel.FilterMenuItemsModel> globalRegionMenuItems = new ArrayList<>();
            List<FilterMenusModel.FilterMenuItemsModel> teamMenuItems = new ArrayList<>();
            List<FilterMenusModel.FilterMenuItemsModel> zoneMenuItems = new ArrayList<>();
            List<FilterMenusModel.FilterMenuItemsModel> regionItems = new ArrayList<>();
            // With team customisation enabled, four sections are added, numbered 1 to 4 by
            // menus.size()+1. Each lists an "All" entry with id 0 followed by one entry per item,
            // or a single "No … available" placeholder when the source list is null or empty.
            if (RealmController.getPrivileges().isTeamCustomisationStatus()) {
                if (InsightTodayFragment.userGlobalRegions != null && InsightTodayFragment.userGlobalRegions.size() > 0) {
                    globalRegionMenuItems.add(new FilterMenusModel().
                            new FilterMenuItemsModel(getString(R.string.all), false, "global_region", 0, "global_region_list"));
                    for (int i = 0; i < InsightTodayFragment.userGlobalRegions.size(); i++) {
                        globalRegionMenuItems.add(new FilterMenusModel().
                                new FilterMenuItemsModel(InsightTodayFragment.userGlobalRegions.get(i).getRegionName(),
                                false, "global_region", InsightTodayFragment.userGlobalRegions.get(i).getId().intValue(), "global_region_list"));
                    }
                    menus.add(new FilterMenusModel(menus.size() + 1,
                            InsightTodayFragment.filterLabels.getGlobalRegionLabel() + "", true, globalRegionMenuItems, true));
                } else {
                    globalRegionMenuItems.add(new FilterMenusModel().
                            new FilterMenuItemsModel("No " + InsightTodayFragment.filterLabels.getGlobalRegionLabel() + " available",
                            false, "global_region", 0, "global_region_list"));
                    menus.add(new FilterMenusModel(menus.size() + 1,
                            InsightTodayFragment.filterLabels.getGlobalRegionLabel() + "", false, globalRegionMenuItems, true));
                }

                if (InsightTodayFragment.userTeams != null && InsightTodayFragment.userTeams.size() > 0) {
                    teamMenuItems.add(new FilterMenusModel().
                            new FilterMenuItemsModel(getString(R.string.all), false, "BoardMember", 0, "team_list"));
                    for (int i = 0; i < InsightTodayFragment.userTeams.size(); i++) {
                        teamMenuItems.add(new FilterMenusModel().
                                new FilterMenuItemsModel(InsightTodayFragment.userTeams.get(i).getTeamName(),
                                false, "BoardMember", InsightTodayFragment.userTeams.get(i).getId().intValue(), "team_list"));
                    }
                    menus.add(new FilterMenusModel(menus.size() + 1,
                            InsightTodayFragment.filterLabels.getTeamLabel() + "", false, teamMenuItems, true));
                } else {
                    teamMenuItems.add(new FilterMenusModel().
                            new FilterMenuItemsModel("No " + InsightTodayFragment.filterLabels.getTeamLabel() + " available",
                            false, "BoardMember", 0, "team_list"));
                    menus.add(new FilterMenusModel(menus.size() + 1,
                            InsightTodayFragment.filterLabels.getTeamLabel() + "", false, teamMenuItems));
                }

                if (InsightTodayFragment.userZones != null && InsightTodayFragment.userZones.size() > 0) {
                    zoneMenuItems.add(new FilterMenusModel().
                            new FilterMenuItemsModel(getString(R.string.all), false, "Zone", 0, "zone_list"));
                    for (int i = 0; i < InsightTodayFragment.userZones.size(); i++) {
                        zoneMenuItems.add(new FilterMenusModel().
                                new FilterMenuItemsModel(InsightTodayFragment.userZones.get(i).getZoneName(),
                                false, "Zone", InsightTodayFragment.userZones.get(i).getId().intValue(),
                                "zone_list"));
                    }
                    menus.add(new FilterMenusModel(menus.size() + 1,
                            InsightTodayFragment.filterLabels.getZoneLabel() + "", false, zoneMenuItems, true));
                } else {
                    zoneMenuItems.add(new FilterMenusModel().
                            new FilterMenuItemsModel("No " + InsightTodayFragment.filterLabels.getZoneLabel() + " available",
                            false, "Zone", 0, "zone_list"));
                    menus.add(new FilterMenusModel(menus.size() + 1,
                            InsightTodayFragment.filterLabels.getZoneLabel() + "", false, zoneMenuItems));
                }

                if (InsightTodayFragment.userRegions != null && InsightTodayFragment.userRegions.size() > 0) {
                    regionItems.add(new FilterMenusModel().
                            new FilterMenuItemsModel(getString(R.string.all), false, "Region",
                            0, "region_list"));
                    for (int i = 0; i < InsightTodayFragment.userRegions.size(); i++) {
                        regionItems.add(new FilterMenusModel().
                                new FilterMenuItemsModel(InsightTodayFragment.userRegions.get(i).getRegionName(),
                                false, "Region", InsightTodayFragment.userRegions.get(i).getId().intValue(), "region_list"));
                    }
                    menus.add(new FilterMenusModel(menus.size() + 1,
                            InsightTodayFragment.filterLabels.getRegionLabel() + "", false, regionItems, true));
                } else {
                    regionItems.add(new FilterMenusModel().
                            new FilterMenuItemsModel("No " + InsightTodayFragment.filterLabels.getRegionLabel() + " available",
                            false,
                            "Region", 0, "region_list"));
                    menus.add(new FilterMenusModel(menus.size() + 1,
                            InsightTodayFragment.filterLabels.getRegionLabel() + "", false, regionItems));
                }
            }

            // The user section lists the logged-in user's own entry, then "All" with id 0, then
            // each viewable user, and it gets number 0. The placeholder instead takes the next
            // number, for example 1 when no privilege sections were added.
            if (viewUsers!= null && viewUsers.size() > 0) {
                userMenuitems.add(new FilterMenusModel().
                        new FilterMenuItemsModel(getString(R.string.my_self), false, "User",
                        Integer.parseInt(RealmController.getUserId()), "user_id"));
                userMenuitems.add(new FilterMenusModel().
                        new FilterMenuItemsModel(getString(R.string.all), false, "User", 0, "user_id"));
                for (int i = 0; i < viewUsers.size(); i++) {
                    userMenuitems.add(new FilterMenusModel().
                            new FilterMenuItemsModel(viewUsers.get(i).getUserName(),
                            false, "User", viewUsers.get(i).getId(), "user_id"));
                }
                menus.add(new FilterMenusModel(0,
                        InsightTodayFragment.filterLabels.getUserLabel() + "", false, userMenuitems));
            }else{
                userMenuitems.add(new FilterMenusModel().
                        new FilterMenuItemsModel("No " + InsightTodayFragment.filterLabels.getUserLabel() + " available",
                        false, "User", 0, "user_id"));
                menus.add(new FilterMenusModel(menus.size()+1,
                        InsightTodayFragment.filterLabels.getUserLabel() + "", false, userMenuitems));
            }

            OverviewFilterDialog dialog = new OverviewFilterDialog();
            Bundle bundle = new Bundle();
            // The cast relies on menus being an ArrayList, which is Serializable. The "module"
            // value lets the dialog tell which screen opened it.
            bundle.putSerializable("menus", (Serializable) menus);
            bundle.putString("module", "dot");
            dialog.setArguments(bundle);
            dialog.show(getChildFragmentManager(), dialog.getTag());
        }
        // The super result is returned even after the dialog is shown, so the item is not reported
        // as consumed here.
        return super.onOptionsItemSelected(item);
    }

    /**
     * This restarts paging from page 0 and takes viewUserId from the last "User" entry in
     * COMMON_FILTER before fetching again.
     */
    public void getFilteredMessages(){
        pageNo = 0;
        preLast = -1;
        for (FilterMenusModel.FilterMenuItemsModel model : Config.COMMON_FILTER) {
            if (model.getType().equalsIgnoreCase("User")) {
                viewUserId = model.getId();
            }
        }
        getDotMessages();
    }
    public void showProgressDialog() {
        try {
            // The dialog is created lazily and reused until hideProgressDialog sets it back to
            // null.
            if (mProgressDialog == null) {

                mProgressDialog = AppDialog.getProgress(getActivity());

            }
            mProgressDialog.show();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideProgressDialog() {

        try {
            if (mProgressDialog != null) {

                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // Any FLAG_NOT_TOUCHABLE left on the activity window is cleared, so the screen
                // takes touches again. A missing activity throws here, and the catch below
                // swallows it.
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // Setting this to null makes the next showProgressDialog create a fresh dialog.
                mProgressDialog = null;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getDotMessages() {
        showProgressDialog();
        Map<String, String> queries = new HashMap<>();
        queries.put("type", String.valueOf( type));

        queries.put("team_lead_id", RealmController.getUserId());
        queries.put("company_id",  RealmController.getCompanyId());
        queries.put("limit", String.valueOf(limit));
        queries.put("page_no", String.valueOf( pageNo));
        if (Config.COMMON_FILTER != null && Config.COMMON_FILTER.size() > 0) {
            for (int i = 0; i < Config.COMMON_FILTER.size(); i++) {
                // Filter entries are keyed by field name, so a later entry with the same field
                // name overwrites an earlier one. An entry can also replace the fixed keys put
                // above.
                queries.put(Config.COMMON_FILTER.get(i).getFieldName(), String.valueOf(Config.COMMON_FILTER.get(i).getId()));
            }
        }
        // Without a "user_id" filter entry, messages are requested for the logged-in user.
        if(!queries.containsKey("user_id"))
            queries.put("user_id", RealmController.getUserId());
        // The returned value is discarded. Results reach this fragment only through the
        // loadInsight observer registered in setLayoutData.
        insightDotViewModel.loadInsightParams(queries).getValue();
    }
}
