/*
 * Shows a dashboard of insight data: a fixed three-item progress grid, a summary grid and an
 * optional pager of chart fragments, all refreshed from an activity-scoped InsightViewModel.
 * setLayoutData registers the LiveData observer and wires the period radio buttons. Every refresh
 * goes through getInsightDetails, which builds a request map from the selected period, the current
 * user and company, and the shared Config.COMMON_FILTER list. Results arrive only in the observer,
 * which fills the summary grid, builds the chart pager once per view and toggles the filter menu
 * item. The filter item opens OverviewFilterDialog with sections built from InsightTodayFragment's
 * static lists and labels, and getFilteredInsight re-runs the request with the current filters.
 */
package com.selvitia.toolyt.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.InsightGridViewAdapter;
import com.selvitia.toolyt.adapters.InsightsProgressAdapter;
import com.selvitia.toolyt.adapters.ViewPagerAdapter;
import com.selvitia.toolyt.models.FilterMenusModel;
import com.selvitia.toolyt.models.InsightModel;
import com.selvitia.toolyt.models.InsightsProgressModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;
import com.selvitia.toolyt.realmDB.tables.UserDetailsRealm;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.ui.ExpandableHeightGridview;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.InsightsProgressLayout;
import com.selvitia.toolyt.viewModel.InsightViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InsightFragment extends Fragment
{
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.insight_grid_view)
    ExpandableHeightGridview gridView;
    @BindView(R.id.view_pager_dots)
    LinearLayout pagerIndicator;

    /**
     * Holds the chart pages; it is built once per view in setupCustomerViewPager.
     */
    ViewPagerAdapter chartsAdapter;
    /**
     * One indicator image per chart page; after setViewPagerDots, dots.length equals dotsCount.
     */
    private ImageView[] dots;
    private int dotsCount;
    /**
     * Read by onCreateOptionsMenu for the filter item's visibility; the observer sets it true only
     * when InsightTodayFragment.viewUsers is non-null and non-empty.
     */
    boolean showTeamFilter = false;

    @BindView(R.id.progressViewListview)
    RecyclerView recyclerView;
    @BindView(R.id.radio_group_insight)
    RadioGroup radioGroup;
    @BindView(R.id.opportunity_graph)
    LinearLayout graphContainer;
    @BindView(R.id.insights_progress_container)
    LinearLayout insightsLayout;

    Dialog mProgressDialog;
    private InsightViewModel mInsightViewModel;
    List<InsightModel.Summary> insightModels;
    InsightGridViewAdapter adapter;

    UserDetailsRealm userDetailsRealm;
    /**
     * User id of the latest request; getInsightDetails replaces it with any user_id filter value,
     * and the chart fragments receive whatever value it holds when the pager is first built.
     */
    String userId;
    /**
     * Copied from InsightTodayFragment.viewUsers on each data update and read again when the
     * filter menu is built.
     */
    List<MyUsersRealm> viewUsers;
    int viewUserId;
    ArrayList<InsightsProgressModel> progressData;

    /**
     * Period code sent as the type parameter: 0 today, 1 week, 2 month, 3 quarter, as set by the
     * radio group.
     */
    int type = 0;
    /**
     * Reset to false whenever the visibility hint arrives without a view, so the next onCreateView
     * loads data itself.
     */
    private boolean isViewShown = false;
    /**
     * Guards the one-time chart setup; it is reset in onCreateView because each new view starts
     * with an empty pager and dot row.
     */
    boolean isGraphsLoaded = false;

    public InsightFragment()
    {
        // Required empty public constructor
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);

        // Data loads here only once the view exists and the page is visible. Setting isViewShown
        // tells onCreateView that a load was already started, so it skips its own. Each call to
        // setLayoutData replaces the previous observer.
        if(this.getView() != null)
        {
            isViewShown = true;
            if(isVisibleToUser)
                setLayoutData();
        }
        else
        {
            isViewShown = false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_insight, container, false);
        // Binding must happen before any use of the bound fields below, including insightsLayout
        // and the load in setLayoutData.
        ButterKnife.bind(this, view);

        userDetailsRealm = RealmController.getUserDetails();
        userId = RealmController.getUserId();

        progressData = new ArrayList<>();
        isGraphsLoaded = false;
        // Three fixed entries, so the three-column grid built below holds exactly one row.
        progressData.add(new InsightsProgressModel("1,534", "Steps", 30, R.drawable.ic_visit_1));
        progressData.add(new InsightsProgressModel("40", "Kcal", 40, R.drawable.ic_leads_1));
        progressData.add(new InsightsProgressModel("0.00", "Liters", 10, R.drawable.ic_deals_1));

        // The header goes in first so the grid appended by addRoundProgressGrid sits beneath it
        // inside insightsLayout.
        InsightsProgressLayout.addHeaders(getContext(), insightsLayout, "Target", 16, 1);
        addRoundProgressGrid(3);

        if(!isViewShown)
            setLayoutData();

        return view;
    }

    /**
     * Builds a GridView in code over progressData and appends it to insightsLayout; progressData
     * must be filled first, since the adapter receives the list at construction.
     */
    private void addRoundProgressGrid(int columnCount)
    {
        GridView grid = new GridView(getContext());
        AbsListView.LayoutParams gridMatchParams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        grid.setLayoutParams(gridMatchParams);
        grid.setBackgroundColor(Color.WHITE);
        grid.setNumColumns(columnCount);
        grid.setColumnWidth(AbsListView.LayoutParams.MATCH_PARENT);
        grid.setVerticalSpacing(5);
        grid.setHorizontalSpacing(5);
        // Stretch mode 2 is GridView.STRETCH_COLUMN_WIDTH, so the columns widen to share the full
        // row width.
        grid.setStretchMode(2);

        InsightsProgressAdapter mainAdapter = new InsightsProgressAdapter(getContext(), progressData, "#FF0000");
        grid.setAdapter(mainAdapter);

        insightsLayout.addView(grid);
    }

    /**
     * Shows the progress dialog, re-registers the insight observer, starts a request and installs
     * the pager and radio listeners. It uses getActivity() and getViewLifecycleOwner(), so it must
     * run while the fragment is attached and creating or holding a view.
     */
    public void setLayoutData()
    {
        showProgressDialog();

        // The ViewModel is scoped to the activity and the fragment's view is the lifecycle owner.
        // The observer therefore stays registered until this view is destroyed or replaced.
        mInsightViewModel = ViewModelProviders.of(getActivity()).get(InsightViewModel.class);
        mInsightViewModel.loadInsight().removeObservers(getViewLifecycleOwner());
        mInsightViewModel.loadInsight().observe(getViewLifecycleOwner(), new Observer<InsightModel>()
        {
            @Override
            public void onChanged(InsightModel insightModel)
            {
                // The dialog is dismissed on every emission, including a null model.
                hideProgressDialog();
                // Skips the UI update when the fragment is no longer attached to an activity.
                if(getActivity() != null)
                {
                    if(insightModel != null)
                    {
                        gridView.setExpanded(true);

                        // Reads the shared static team list; with viewUsers null or empty the
                        // filter item stays hidden.
                        viewUsers = InsightTodayFragment.viewUsers;
                        if (viewUsers != null)
                        {
                            showTeamFilter = viewUsers.size() > 0 ? true : false;
                        }
                        else
                            showTeamFilter = false;

                        // Makes the system call onCreateOptionsMenu again so the filter item picks
                        // up the new showTeamFilter value.
                        getActivity().invalidateOptionsMenu();

                        insightModels = insightModel.getSummary();

                        // A new adapter is made on each emission, so the grid always reflects the
                        // latest summary list.
                        adapter = new InsightGridViewAdapter(getActivity(), insightModels, insightModel.getImageBaseURL());
                        gridView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                        // Zero hides the chart area and any other value shows it. Example: status
                        // 1 on the first emission builds the pager and dots, while status 1 on a
                        // later emission only keeps the area visible.
                        if (insightModel.getRevenueGraphStatus() != 0)
                        {
                            graphContainer.setVisibility(View.VISIBLE);

                            if(!isGraphsLoaded)
                                {
                                isGraphsLoaded = true;
                                setupCustomerViewPager(viewPager);

                                setViewPagerDots();
                            }
                        }
                        else
                            graphContainer.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Runs after mInsightViewModel is assigned above, since getInsightDetails dereferences it.
        getInsightDetails();

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int i, float v, int i1)
            {

            }

            @Override
            public void onPageSelected(int i)
            {
                try
                {
                    // Resets every dot, then highlights the selected page's dot; if this fires
                    // before setViewPagerDots, dots is null and the exception is caught here.
                    for (int j = 0; j < dotsCount; j++)
                    {
                        dots[j].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));
                    }
                    dots[i].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
                }
                catch (Exception e){
                }

            }

            @Override
            public void onPageScrollStateChanged(int i)
            {

            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId)
            {
                // Each option shows the dialog, stores its period code and re-requests; any other
                // id falls back to today (0).
                switch (checkedId)
                {
                    case R.id.rb_today:
                        showProgressDialog();
                        type = 0;
                        getInsightDetails();
                        break;
                    case R.id.rb_week:
                        showProgressDialog();
                        type = 1;
                        getInsightDetails();
                        break;
                    case R.id.rb_month:
                        showProgressDialog();
                        type = 2;
                        getInsightDetails();
                        break;
                    case R.id.rb_quarter:
                        showProgressDialog();
                        type = 3;
                        getInsightDetails();
                        break;
                    default:
                        showProgressDialog();
                        type = 0;
                        getInsightDetails();
                        break;
                }
            }
        });
    }

    /**
     * Creates the dialog lazily and shows it; because hideProgressDialog nulls the field, each
     * show after a hide builds a new dialog. Any exception from creating or showing is caught and
     * ignored.
     */
    public void showProgressDialog()
    {
        try
        {
            if(mProgressDialog == null)
                mProgressDialog = AppDialog.getProgress(getActivity());

            mProgressDialog.show();
        }
        catch (Exception ex){
        }
    }

    public void hideProgressDialog()
    {
        try
        {
            if(mProgressDialog != null)
            {
                if(mProgressDialog.isShowing())
                    mProgressDialog.dismiss();

                // Clears the not-touchable window flag so the activity receives touches again;
                // this runs only when a dialog reference exists.
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                mProgressDialog = null;
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Adds one indicator per chart page to pagerIndicator and marks the first as selected. The
     * count uses the same opportunity status test as setupCustomerViewPager: status 2 gives 2 dots
     * for Opportunity and Revenue, and any other status gives 1 for Revenue alone.
     */
    private void setViewPagerDots()
    {
        if (userDetailsRealm.getOpportunityStatus() == 2)
            dotsCount = 2;
        else
            dotsCount = 1;

        dots = new ImageView[dotsCount];

        for (int i = 0; i < dotsCount; i++)
        {
            dots[i] = new ImageView(getActivity());
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            params.setMargins(8, 0, 8, 0);
            pagerIndicator.addView(dots[i], params);
        }

        // Page 0 is the pager's initial page, so its dot starts selected.
        dots[0].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
    }

    /**
     * Builds the chart adapter on the child fragment manager, so the chart fragments belong to
     * this fragment; when present, the opportunity page comes first. Both chart fragments receive
     * userId as it stands at this moment.
     */
    private void setupCustomerViewPager(ViewPager viewPager)
    {
        chartsAdapter = new ViewPagerAdapter(getChildFragmentManager());

        if (userDetailsRealm.getOpportunityStatus() == 2)
        chartsAdapter.addFragment(new OpportunityGraphFragment(userId), "Opportunity");
        chartsAdapter.addFragment(new RevenueGraphFragment(userId), "Revenue");

        viewPager.setAdapter(chartsAdapter);
    }

    /**
     * Shows the dialog, then re-requests with the current period and Config.COMMON_FILTER;
     * mInsightViewModel must already be set by setLayoutData.
     */
    public void getFilteredInsight()
    {
        showProgressDialog();
        getInsightDetails();
    }

    public void getInsightDetails()
    {
        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(type));
        map.put("team_lead_id", RealmController.getUserId());
        map.put("company_id", RealmController.getCompanyId());

        // Filters are added after the base keys, so a filter whose field name is type,
        // team_lead_id or company_id replaces that value, and of two filters sharing a field name
        // the later one wins.
        if(Config.COMMON_FILTER != null)
        {
            if (Config.COMMON_FILTER.size() > 0)
            {
                for (int i = 0; i < Config.COMMON_FILTER.size(); i++)
                {
                    map.put(Config.COMMON_FILTER.get(i).getFieldName(), String.valueOf(Config.COMMON_FILTER.get(i).getId()));
                }
            }
        }

        // Without a user_id filter the current user is requested. Example: COMMON_FILTER holding
        // one entry with field name user_id and id 42 sends user_id 42 and sets userId to 42; an
        // empty or null list sends the logged-in user's id.
        if (!map.containsKey("user_id"))
        {
            map.put("user_id", RealmController.getUserId());
            userId = RealmController.getUserId();
        }
        else
            userId = map.get("user_id");

        // The returned value is discarded; the result reaches this fragment only through the
        // loadInsight observer registered in setLayoutData.
        mInsightViewModel.loadInsightParams(map).getValue();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first drops any items already in the menu, so only menu_filter's items remain;
        // the filter item is shown only when showTeamFilter is true.
        menu.clear();
        inflater.inflate(R.menu.menu_filter, menu);
        MenuItem filter = menu.findItem(R.id.filter);
        filter.setVisible(showTeamFilter);
    }

    /**
     * Dismisses any open progress dialog so it does not outlive the fragment.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        hideProgressDialog();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }

    /**
     * Only the filter item is handled: it builds the filter sections, passes them to
     * OverviewFilterDialog and still returns the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.filter:
                List<FilterMenusModel> filterMenusModelList = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> filterMenuItemsModelList1 = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> filterMenuItemsList = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> filterMenuItemsZoneList = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> filterMenuItemsRegionList = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> filterMenuItemsGlobalRegionList = new ArrayList<>();

                // The four location sections appear only with the team customisation privilege, in
                // the order global region, team, zone, region. Each gets an All item with id 0
                // plus one item per entry, or a single 'No … available' item when its static list
                // is null or empty.
                if(RealmController.getPrivileges().isTeamCustomisationStatus())
                {
                    //--------- GLOBAL REGION LIST--------//
                    if (InsightTodayFragment.userGlobalRegions != null && InsightTodayFragment.userGlobalRegions.size() > 0)
                    {
                        filterMenuItemsGlobalRegionList.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "global_region", 0, "global_region_list"));
                        for (int i = 0; i < InsightTodayFragment.userGlobalRegions.size(); i++)
                            filterMenuItemsGlobalRegionList.add(new FilterMenusModel().new FilterMenuItemsModel(InsightTodayFragment.userGlobalRegions.get(i).getRegionName(), false, "global_region", InsightTodayFragment.userGlobalRegions.get(i).getId().intValue(), "global_region_list"));

                        // Section ids come from the list size before adding, so the sections added
                        // here are numbered 1 to 4 in order.
                        filterMenusModelList.add(new FilterMenusModel(filterMenusModelList.size() + 1, "" + InsightTodayFragment.filterLabels.getGlobalRegionLabel(), true, filterMenuItemsGlobalRegionList, true));
                    }
                    else
                    {
                        filterMenuItemsGlobalRegionList.add(new FilterMenusModel().new FilterMenuItemsModel("No " + InsightTodayFragment.filterLabels.getGlobalRegionLabel() + " available", false, "global_region", 0, "global_region_list"));
                        filterMenusModelList.add(new FilterMenusModel(filterMenusModelList.size() + 1, "" + InsightTodayFragment.filterLabels.getGlobalRegionLabel(), false, filterMenuItemsGlobalRegionList, true));
                    }

                    //------- TEAM LIST --------//
                    if (InsightTodayFragment.userTeams != null && InsightTodayFragment.userTeams.size() > 0)
                    {
                        filterMenuItemsList.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "team", 0, "team_list"));
                        for (int i = 0; i < InsightTodayFragment.userTeams.size(); i++)
                            filterMenuItemsList.add(new FilterMenusModel().new FilterMenuItemsModel(InsightTodayFragment.userTeams.get(i).getTeamName(), false, "team", InsightTodayFragment.userTeams.get(i).getId().intValue(), "team_list"));

                        filterMenusModelList.add(new FilterMenusModel(filterMenusModelList.size() + 1, "" + InsightTodayFragment.filterLabels.getTeamLabel(), false, filterMenuItemsList, true));
                    }
                    else
                    {
                        filterMenuItemsList.add(new FilterMenusModel().new FilterMenuItemsModel("No " + InsightTodayFragment.filterLabels.getTeamLabel() + " available", false, "team", 0, "team_list"));
                        filterMenusModelList.add(new FilterMenusModel(filterMenusModelList.size() + 1, "" + InsightTodayFragment.filterLabels.getTeamLabel(), false, filterMenuItemsList));
                    }

                    //--------- ZONE LIST --------//
                    if (InsightTodayFragment.userZones != null && InsightTodayFragment.userZones.size() > 0)
                    {
                        filterMenuItemsZoneList.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "zone", 0, "zone_list"));
                        for (int i = 0; i < InsightTodayFragment.userZones.size(); i++)
                            filterMenuItemsZoneList.add(new FilterMenusModel().new FilterMenuItemsModel(InsightTodayFragment.userZones.get(i).getZoneName(), false, "zone", InsightTodayFragment.userZones.get(i).getId().intValue(), "zone_list"));

                        filterMenusModelList.add(new FilterMenusModel(filterMenusModelList.size() + 1, "" + InsightTodayFragment.filterLabels.getZoneLabel(), false, filterMenuItemsZoneList, true));
                    }
                    else
                    {
                        filterMenuItemsZoneList.add(new FilterMenusModel().new FilterMenuItemsModel("No " + InsightTodayFragment.filterLabels.getZoneLabel() + " available", false, "zone", 0, "zone_list"));
                        filterMenusModelList.add(new FilterMenusModel(filterMenusModelList.size() + 1, "" + InsightTodayFragment.filterLabels.getZoneLabel(), false, filterMenuItemsZoneList));
                    }

                    //--------- REGION LIST--------//
                    if (InsightTodayFragment.userRegions != null && InsightTodayFragment.userRegions.size() > 0)
                    {
                        filterMenuItemsRegionList.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "region", 0, "region_list"));
                        for (int i = 0; i < InsightTodayFragment.userRegions.size(); i++)
                            filterMenuItemsRegionList.add(new FilterMenusModel().new FilterMenuItemsModel(InsightTodayFragment.userRegions.get(i).getRegionName(), false, "region", InsightTodayFragment.userRegions.get(i).getId().intValue(), "region_list"));

                        filterMenusModelList.add(new FilterMenusModel(filterMenusModelList.size() + 1, "" + InsightTodayFragment.filterLabels.getRegionLabel(), false, filterMenuItemsRegionList, true));
                    }
                    else
                    {
                        filterMenuItemsRegionList.add(new FilterMenusModel().new FilterMenuItemsModel("No " + InsightTodayFragment.filterLabels.getRegionLabel() + " available", false, "region", 0, "region_list"));
                        filterMenusModelList.add(new FilterMenusModel(filterMenusModelList.size() + 1, "" + InsightTodayFragment.filterLabels.getRegionLabel(), false, filterMenuItemsRegionList));
                    }
                }

                // The user section is added last: Myself with the current user id, All with id 0,
                // then each viewable user. With users present its id is 0; otherwise it takes the
                // next number, 5 with the privilege or 1 without.
                if (viewUsers != null && viewUsers.size() > 0)
                {
                    // Integer.parseInt throws NumberFormatException if the stored user id is not a
                    // plain integer.
                    filterMenuItemsModelList1.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.my_self), false, "User", Integer.parseInt(RealmController.getUserId()), "user_id"));
                    filterMenuItemsModelList1.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "User", 0, "user_id"));

                    for (int i = 0; i < viewUsers.size(); i++)
                        filterMenuItemsModelList1.add(new FilterMenusModel().new FilterMenuItemsModel(viewUsers.get(i).getUserName(), false, "User", viewUsers.get(i).getId(), "user_id"));

                    filterMenusModelList.add(new FilterMenusModel(0, "" + InsightTodayFragment.filterLabels.getUserLabel(), false, filterMenuItemsModelList1));
                }
                else
                {
                    filterMenuItemsModelList1.add(new FilterMenusModel().new FilterMenuItemsModel("No " + InsightTodayFragment.filterLabels.getUserLabel() + " available", false, "User", 0, "user_id"));
                    filterMenusModelList.add(new FilterMenusModel(filterMenusModelList.size() + 1, "" + InsightTodayFragment.filterLabels.getUserLabel(), false, filterMenuItemsModelList1));
                }

                OverviewFilterDialog dialog = new OverviewFilterDialog();

                Bundle bundle = new Bundle();
                // The list is an ArrayList, which is Serializable, so the cast holds; sections go
                // under the key menus and the module name insight under module.
                bundle.putSerializable("menus", (Serializable) filterMenusModelList);
                bundle.putString("module", "insight");
                dialog.setArguments(bundle);
                dialog.show(getChildFragmentManager(), dialog.getTag());
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
