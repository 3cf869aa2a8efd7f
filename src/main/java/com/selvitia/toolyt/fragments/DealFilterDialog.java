/*
 * Shows a two-pane filter dialog and hands the chosen filters back to whichever screen opened it.
 * The left list holds categories taken from the "menus" argument, and the selected category's
 * items fill the right list. Clicks on items edit the working list filter. That list starts from
 * the entries of Config.COMMON_FILTER and is written back to it only when the add action is
 * pressed, after which the host's refresh method runs. With the team customisation privilege on, a
 * click on a hierarchy item sends one request per level below it, and each reply replaces a
 * category at a fixed position in filterMenuList. The dialog also reads and writes static fields
 * on OpportunityList and InsightTodayFragment.
 */
package com.selvitia.toolyt.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.DistributerListActivity;
import com.selvitia.toolyt.activities.FeedsActivity;
import com.selvitia.toolyt.activities.GeneralAddedFormsList;
import com.selvitia.toolyt.activities.GeneralAllFormsActivity;
import com.selvitia.toolyt.activities.JobActivity;
import com.selvitia.toolyt.activities.LeadListReDesign;
import com.selvitia.toolyt.activities.LeaveManagement;
import com.selvitia.toolyt.activities.OpportunityList;
import com.selvitia.toolyt.activities.OrderListActivity;
import com.selvitia.toolyt.activities.StockActivity;
import com.selvitia.toolyt.activities.TaskActivity;
import com.selvitia.toolyt.activities.VisitScheduleActivityNew;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.OverviewModel;
import com.selvitia.toolyt.models.FilterMenusModel;
import com.selvitia.toolyt.popups.CustomersPopup;
import com.selvitia.toolyt.popups.LeadsCustomersPopup;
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

/**
 * Hosts both adapters as inner classes, so they share this dialog's fields: the working filter,
 * row_index, the bound views and the current contentAdapter.
 */
public class DealFilterDialog extends DialogFragment {

    /**
     * Categories from the "menus" argument. The cascading reloads read positions 1 to 4 and
     * overwrite positions 2 to 5, so that code expects at least six categories in that fixed
     * order.
     */
    List<FilterMenusModel> filterMenuList = new ArrayList<>();
    /**
     * Both adapters' click handlers write this, but only the category list reads it, to choose
     * which header row is highlighted.
     */
    int row_index = 0;
    String moduleName = "";
    /**
     * These views are bound by ButterKnife in onCreateView and are null before that call.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.content_list)
    RecyclerView contentList;
    @BindView(R.id.filter_layout)
    LinearLayout filterLayout;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.search_filter)
    SearchView searchFilter;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    /**
     * Row holding the user checkbox. It is shown only while a specific user, not "All", is the
     * chosen Users entry.
     */
    @BindView(R.id.user_checkbox)
    LinearLayout userCheckBoxLayout;
    @BindView(R.id.check_image)
    ImageView checkboxImage;
    /**
     * Working selection. Item clicks and reloads add and remove entries here, and it becomes the
     * global filter only on the add action.
     */
    List<FilterMenusModel.FilterMenuItemsModel> filter = new ArrayList<>();
    /**
     * Replaced each time a selected category row binds. The search box filters whichever instance
     * is current.
     */
    FilterContentAdapter contentAdapter;
    FilterMenusAdapter menuFilterAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FilterDialog style is applied here, before any view is created.
        int style = R.style.FilterDialog;
        setStyle(DialogFragment.STYLE_NORMAL, style);
        // Expects the "menus" and "module" arguments. Without arguments, bundle is null and the
        // next line throws.
        Bundle bundle = getArguments();
        filterMenuList = (List<FilterMenusModel>) bundle.getSerializable("menus");
        moduleName = bundle.getString("module");
        // Copies the global entries into a separate list, so removals made while the dialog is
        // open do not touch Config.COMMON_FILTER until confirmation. The item objects themselves
        // are shared.
        filter.addAll(Config.COMMON_FILTER);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_lead_filters_new, container, false);
        // Must run before any bound field is used below.
        ButterKnife.bind(this, root);
        toolbar.setTitle(R.string.filter_by);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        // Any menu item dismisses the dialog. Only the add action goes on to publish the filter
        // and refresh the host.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                dismiss();
                if (item.getItemId() == R.id.action_add) {
                    // Assigns this list object itself, so the global filter and this dialog's list
                    // are the same instance from now on.
                    Config.COMMON_FILTER = filter;
                    // The first matching branch wins. Activity and parent-fragment checks are
                    // interleaved, so the order matters. Example: with JobActivity as host and
                    // InsightFragment as parent, the InsightFragment branch comes first and
                    // JobActivity's getFilteredJobs never runs. A host that matches no branch gets
                    // the new global filter but no refresh call.
                    if (getActivity() instanceof LeadListReDesign) {
                        ((LeadListReDesign) getActivity()).getFilteredList();
                    } else if (getActivity() instanceof DistributerListActivity) {
                        ((DistributerListActivity) getActivity()).getFilteredList();
                    } else if (getActivity() instanceof OpportunityList) {
                        ((OpportunityList) getActivity()).getFilteredOpportunities();
                    } else if (getActivity() instanceof OrderListActivity) {
                        ((OrderListActivity) getActivity()).getFilteredOrders();
                    } else if (getActivity() instanceof TaskActivity) {
                        ((TaskActivity) getActivity()).getFilteredTasks();
                    } else if (getActivity() instanceof LeaveManagement) {
                        ((LeaveManagement) getActivity()).getFilteredLeaves();
                    } else if (getActivity() instanceof GeneralAllFormsActivity) {
                        ((GeneralAllFormsActivity) getActivity()).getFilteredForms();
                    } else if (getActivity() instanceof GeneralAddedFormsList) {
                        ((GeneralAddedFormsList) getActivity()).getFilteredForms();
                    } else if (getActivity() instanceof VisitScheduleActivityNew) {
                        ((VisitScheduleActivityNew) getActivity()).getFilteredCustomers();
                    } else if (getParentFragment() instanceof InsightTodayFragment) {
                        ((InsightTodayFragment) getParentFragment()).getOverviewDetails();
                    } else if (getParentFragment() instanceof InsightFragment) {
                        ((InsightFragment) getParentFragment()).getFilteredInsight();
                    } else if (getParentFragment() instanceof DotFragment) {
                        ((DotFragment) getParentFragment()).getFilteredMessages();
                    } else if (getActivity() instanceof JobActivity) {
                        ((JobActivity) getActivity()).getFilteredJobs();
                    } else if (getActivity() instanceof FeedsActivity) {
                        ((FeedsActivity) getActivity()).getFeedsFilterData();
                    } else if (getActivity() instanceof StockActivity) {
                        ((StockActivity) getActivity()).getFilteredList();
                    } else if (getActivity() instanceof CustomersPopup) {
                        ((CustomersPopup) getActivity()).getFilteredCustomers();
                    } else if (getActivity() instanceof LeadsCustomersPopup) {
                        ((LeadsCustomersPopup) getActivity()).getFilteredCustomers();
                    }

                }
                // Reports every menu click as handled, including items other than the add action.
                return true;
            }
        });

        // Inflated after the click listener is set; the listener covers every item of this menu.
        toolbar.inflateMenu(R.menu.menu_add);

        // Back navigation only dismisses, so Config.COMMON_FILTER keeps its previous list.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The content list gets its adapter later, from FilterMenusAdapter, when a selected
        // category row binds.
        contentList.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        // Passes filterMenuList itself, so when the reloads replace its entries, this adapter sees
        // them on its next bind.
        menuFilterAdapter = new FilterMenusAdapter(filterMenuList);
        recyclerView.setAdapter(menuFilterAdapter);

        // Flips the static OpportunityList.isUserSelected flag and its checkbox icon. Since the
        // flag is static, the choice outlasts the dialog.
        userCheckBoxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OpportunityList.isUserSelected) {
                    checkboxImage.setImageResource(R.drawable.bg_checkin_white);
                    OpportunityList.isUserSelected = false;
                } else {
                    checkboxImage.setImageResource(R.drawable.ic_check_square);
                    OpportunityList.isUserSelected = true;
                }
            }
        });

        // Submitting does nothing special; filtering happens as the text changes.
        searchFilter.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs on every keystroke against the currently installed content adapter. It
                // stays null until a selected category row has bound.
                contentAdapter.getFilter().filter(newText);
                return false;
            }
        });

        return root;
    }

    /**
     * Lists the items of one category. contentModel keeps the full list and mFilteredList holds
     * what the search currently shows. isMultiSelect switches the click rules between one choice
     * per type and a catch-all row 0 with several other choices.
     */
    public class FilterContentAdapter extends RecyclerView.Adapter<FilterContentAdapter.ContentHolder> implements Filterable {

        List<FilterMenusModel.FilterMenuItemsModel> contentModel, mFilteredList;
        boolean isMultiSelect;

        public FilterContentAdapter(List<FilterMenusModel.FilterMenuItemsModel> contentModel, boolean isMultiSelect) {
            this.contentModel = contentModel;
            // Starts as the same list object, so with no search text the two names refer to one
            // list.
            this.mFilteredList = contentModel;
            this.isMultiSelect = isMultiSelect;
        }

        @Override
        public ContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.filter_text_view, parent, false);
            return new ContentHolder(view);
        }

        /**
         * Works out the tick from three sources in a fixed order: the row's own checked flag, the
         * filter entries matching this row's type and id, and the multi-select catch-all rule.
         * Each later step can override an earlier one. Binding also shows or hides the
         * dialog-level search and checkbox rows, so the last row bound decides their state.
         */
        @Override
        public void onBindViewHolder(ContentHolder holder, final int position) {
            holder.textView.setText(mFilteredList.get(position).getValue());
            boolean hasSelectedData = false;

            // Matches on type, ignoring case, and id. The row matches itself, and if the list
            // holds duplicates with the same type and id, the last match sets the icon.
            for (FilterMenusModel.FilterMenuItemsModel model : mFilteredList) {
                if (model.getType().equalsIgnoreCase(mFilteredList.get(position).getType()) && model.getId() == mFilteredList.get(position).getId()) {
                    if (model.isChecked()) {
                        holder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_blue));
                    } else {
                        holder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_gray));
                    }
                }
            }
            // hasSelectedData becomes true as soon as the filter has any checked entry of this
            // row's type, whatever its id.
            if (filter.size() > 0) {
                for (FilterMenusModel.FilterMenuItemsModel model : filter) {
                    if (model.getType().equalsIgnoreCase(mFilteredList.get(position).getType())) {
                        if (model.isChecked()) {
                            hasSelectedData = true;
                            break;
                        }
                    }
                }
            }

            // Nothing of this type chosen yet: the first entry is shown as selected
            if (!hasSelectedData && (position == 0)) {
                // For example, if no Zone entry is checked in filter, the first Zone row shows the
                // blue tick even though its own flag may be false.
                holder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_blue));
                // For Users, choosing "All" as the default hides the checkbox and clears the
                // static user flag. Any other default shows the checkbox and restores its icon
                // from that flag.
                if (mFilteredList.get(position).getType().equals("Users")) {
                    searchLayout.setVisibility(View.VISIBLE);
                    if (mFilteredList.get(position).getValue().equals("All")) {
                        checkboxImage.setImageResource(R.drawable.bg_checkin_white);
                        OpportunityList.isUserSelected = false;
                        userCheckBoxLayout.setVisibility(View.GONE);
                    } else {
                        userCheckBoxLayout.setVisibility(View.VISIBLE);
                        if (OpportunityList.isUserSelected) {
                            checkboxImage.setImageResource(R.drawable.ic_check_square);
                        }
                    }
                } else {
                    searchLayout.setVisibility(View.GONE);
                    userCheckBoxLayout.setVisibility(View.GONE);
                }
            }

            // Filter entries override the item's own flag. The entry matched by type and id may be
            // a different object from the row, so the tick follows the filter's copy.
            if (filter.size() > 0) {
                for (FilterMenusModel.FilterMenuItemsModel model : filter) {
                    if (model.getType().equalsIgnoreCase(mFilteredList.get(position).getType()) && model.getId() == mFilteredList.get(position).getId()) {
                        if (model.isChecked()) {
                            holder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_blue));
                            // Tests the filter entry's type case-sensitively, while the match
                            // above ignores case. A type differing only in case gets the tick but
                            // takes the non-Users branch.
                            if (model.getType().equals("Users")) {
                                searchLayout.setVisibility(View.VISIBLE);
                                if (model.getValue().equals("All")) {
                                    checkboxImage.setImageResource(R.drawable.bg_checkin_white);
                                    OpportunityList.isUserSelected = false;
                                    userCheckBoxLayout.setVisibility(View.GONE);
                                } else {
                                    userCheckBoxLayout.setVisibility(View.VISIBLE);
                                    if (OpportunityList.isUserSelected) {
                                        checkboxImage.setImageResource(R.drawable.ic_check_square);
                                    }
                                }
                            } else {
                                searchLayout.setVisibility(View.GONE);
                            }
                        } else {
                            holder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_gray));
                        }
                    }
                }
            }

            // An empty contentModel makes get(0) throw here; the exception is printed and binding
            // goes on.
            try {
                if (isMultiSelect) {
                    // In multi-select lists row 0 acts as the catch-all entry. While it is
                    // checked, binding any other row unchecks it and drops it from filter, so a
                    // bind changes selection state, not just the view. Row 0 is the first of the
                    // full list, also while a search hides it.
                    if (contentModel.get(0).isChecked()) {
                        // The comparison is by identity, so only the object at index 0 of the full
                        // list counts as the catch-all row.
                        if (mFilteredList.get(position) != contentModel.get(0)) {
                            mFilteredList.get(position).setChecked(false);
                            filter.remove(mFilteredList.get(position));
                            holder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_gray));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Any Users row forces the search box visible, after the steps above may have hidden
            // it.
            if (mFilteredList.get(position).getType().equals("Users")) {
                searchLayout.setVisibility(View.VISIBLE);
            }

            // Captures the bind position, so after a search this position indexes mFilteredList,
            // not the full list.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Single-select: unchecks the rows in the current search result and drops
                    // every filter entry of their types, then adds the clicked row as the only
                    // choice. Rows hidden by the search keep their flags.
                    if (!isMultiSelect) {
                        for (FilterMenusModel.FilterMenuItemsModel model : mFilteredList) {
                            model.setChecked(false);
                            Config.removeFilterType(filter, model.getType());
                        }
                        filter.add(mFilteredList.get(position));
                        mFilteredList.get(position).setChecked(true);
                        // Picking any Users entry resets the static checkbox flag to false. Only a
                        // specific user, not "All", shows the checkbox.
                        if (mFilteredList.get(position).getType().equals("Users")) {
                            String userName = mFilteredList.get(position).getValue();
                            searchLayout.setVisibility(View.VISIBLE);
                            if (userName.equals("All")) {
                                userCheckBoxLayout.setVisibility(View.GONE);
                                OpportunityList.isUserSelected = false;
                                checkboxImage.setImageResource(R.drawable.bg_checkin_white);
                            } else {
                                OpportunityList.isUserSelected = false;
                                checkboxImage.setImageResource(R.drawable.bg_checkin_white);
                                userCheckBoxLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            searchLayout.setVisibility(View.GONE);
                            userCheckBoxLayout.setVisibility(View.GONE);
                        }
                        row_index = position;
                        // Rebinds every row, because the ticks of rows other than the clicked one
                        // change too.
                        notifyDataSetChanged();

                    } else {

                        // Checking any row other than 0 clears row 0. Checking row 0 clears the
                        // others. Clicking a checked row only unchecks and removes it.
                        if (!mFilteredList.get(position).isChecked()) {
                            // Identity check against row 0 of the full list, as in the bind step
                            // above.
                            if (mFilteredList.get(position) != contentModel.get(0)) {
                                mFilteredList.get(position).setChecked(true);
                                filter.add(mFilteredList.get(position));

                                // Row 0 is unchecked and taken out of filter whenever a specific
                                // item is added.
                                contentModel.get(0).setChecked(false);
                                Config.removeFilterEntry(filter, contentModel.get(0));
                            } else {
                                // Choosing the catch-all clears the ticks of the rows in the
                                // search result and every filter entry of this type. Only row 0 is
                                // left, checked and in filter.
                                for (FilterMenusModel.FilterMenuItemsModel model : mFilteredList) {
                                    model.setChecked(false);
                                }
                                Config.removeFilterType(filter, mFilteredList.get(position).getType());
                                mFilteredList.get(position).setChecked(true);
                                filter.add(mFilteredList.get(position));
                            }
                        } else {
                            // Clicking a checked row, row 0 included, unchecks it and removes that
                            // object from filter. Nothing is re-ticked in its place.
                            mFilteredList.get(position).setChecked(false);
                            filter.remove(mFilteredList.get(position));
                        }

                        // Each reload's reply requests the next level down, so a lower level
                        // reads the higher levels as their replies rebuilt them.
                        if (RealmController.getPrivileges().isTeamCustomisationStatus()) {
                            // Only a click on one of these four types starts a reload, and it
                            // starts one level below the clicked type. Example: clicking a Zone
                            // item calls getRegionData, whose reply calls getUserData, so two
                            // requests go out in sequence.
                            if (mFilteredList.get(position).getType().equals("global_region")) {
                                getTeamData();
                            }
                            if (mFilteredList.get(position).getType().equals("BoardMember")) {
                                getZoneData();
                            }
                            if (mFilteredList.get(position).getType().equals("Zone")) {
                                getRegionData();
                            }
                            if (mFilteredList.get(position).getType().equals("Region")) {
                                getUserData();
                            }
                        }

                        // Set for single and multi-select clicks alike, although only the category
                        // list reads it.
                        row_index = position;
                        notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts the rows the search currently shows, not the full category.
            return mFilteredList.size();
        }

        @Override
        public Filter getFilter() {
            // Builds a new Filter on each call. Android runs performFiltering on a worker thread
            // and publishResults on the main thread.
            return new Filter() {

                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    String charString = charSequence.toString();
                    List<FilterMenusModel.FilterMenuItemsModel> result;
                    // Empty text restores the full list object itself, so later edits again act on
                    // contentModel directly.
                    if (charString.isEmpty()) {
                        result = contentModel;
                    } else {
                        ArrayList<FilterMenusModel.FilterMenuItemsModel> filteredList = new ArrayList<>();

                        for (FilterMenusModel.FilterMenuItemsModel model : contentModel) {
                            // Case-insensitive substring match on the item value. For example,
                            // "ea" keeps "East" and "Team A" and drops "North".
                            if (model.getValue().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(model);
                            }
                        }
                        result = filteredList;
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = result;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // Swaps the shown list and rebinds. contentModel is untouched, so clearing the
                    // search brings every row back.
                    mFilteredList = (ArrayList<FilterMenusModel.FilterMenuItemsModel>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }

        /**
         * One item row: the tick icon and the item text.
         */
        public class ContentHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.imageView)
            ImageView imageView;

            @BindView(R.id.textView)
            TextView textView;

            public ContentHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Reloads teams for the checked global regions. The reply replaces category 2 and then
         * always moves on to zones.
         */
        private void getTeamData() {
            try {
                // Cleared before the request is sent, so the shared static team list stays empty
                // if the request fails.
                InsightTodayFragment.userTeams = new ArrayList<>();
                Map<String, String> userDetails = new HashMap<>();
                userDetails.put("company_id", RealmController.getCompanyId());
                userDetails.put("user_id", RealmController.getUserId());

                List<Integer> regionList = new ArrayList<>();

                // Reads mFilteredList, the category on screen, which is the global-region list
                // because only a global_region click calls this. With a search active, only the
                // shown rows are read.
                for (int k = 0; k < mFilteredList.size(); k++) {
                    if (mFilteredList.get(k).getType().equals("global_region")) {
                        if (mFilteredList.get(k).isChecked()) {
                            regionList.add(mFilteredList.get(k).getId());
                        }
                    }
                }
                String join_region = "";
                // Id 0 is the "All" row. If it is checked, an empty string is sent instead of ids.
                // Example: checked ids 3 and 7 give "3,7", while checked ids 0 and 3 give "".
                if (regionList.contains(0)) {
                    join_region = "";
                } else {
                    join_region = TextUtils.join(",", regionList);
                }
                userDetails.put("global_region_ids", "" + join_region);

                // Request fields: company, user and global_region_ids, sent through RestClient's
                // teamFilter call.
                Call<OverviewModel> teamCall = RestClient.getInstance(getContext()).teamFilter(userDetails);

                teamCall.enqueue(new Callback<OverviewModel>() {
                    @Override
                    public void onResponse(Call<OverviewModel> call, Response<OverviewModel> response) {
                        try {
                            if (response.isSuccessful()) {
                                if (response.body().getStatus() == 1) {
                                    // Old team choices are dropped from filter before the new team
                                    // list replaces category 2.
                                    Config.removeFilterType(filter, "BoardMember");
                                    InsightTodayFragment.userTeams = response.body().getTeams();

                                    List<FilterMenusModel.FilterMenuItemsModel> teamMenuItems = new ArrayList<>();

                                    if (InsightTodayFragment.userTeams != null && InsightTodayFragment.userTeams.size() > 0) {
                                        FilterMenusModel filterMenusModel = new FilterMenusModel();
                                        // An "All" row with id 0 is put first, so the id-0 check
                                        // in the later levels treats it as the catch-all.
                                        teamMenuItems.add(filterMenusModel.new FilterMenuItemsModel(getString(R.string.all), false, "BoardMember", 0, "team_list"));
                                        for (int i = 0; i < InsightTodayFragment.userTeams.size(); i++) {
                                            teamMenuItems.add(filterMenusModel.new FilterMenuItemsModel(InsightTodayFragment.userTeams.get(i).getTeamName(), false, "BoardMember", InsightTodayFragment.userTeams.get(i).getId(), "team_list"));
                                        }

                                        // Replaces position 2 with a new category object. This
                                        // adapter is rebound now, but the new list reaches the
                                        // screen only when its category row binds as selected.
                                        filterMenuList.set(2, new FilterMenusModel(filterMenuList.size() + 1, ((OpportunityList.filterLabels.getTeamLabel())) + "", false, teamMenuItems, true));
                                        notifyDataSetChanged();
                                    } else {
                                        FilterMenusModel filterMenusModel = new FilterMenusModel();
                                        // With no teams, a single placeholder row with id 0 is
                                        // shown under the team label.
                                        teamMenuItems.add(filterMenusModel.new FilterMenuItemsModel("No " + OpportunityList.filterLabels.getTeamLabel() + " available", false, "BoardMember", 0, "team_list"));
                                        filterMenuList.set(2, new FilterMenusModel(filterMenuList.size() + 1, ((OpportunityList.filterLabels.getTeamLabel())) + "", false, teamMenuItems));
                                        notifyDataSetChanged();
                                    }

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Placed after the try/catch, so zones are requested even when the status
                        // is not 1 or the reply handling throws. onFailure does nothing, so a
                        // failed request ends the chain here.
                        getZoneData();
                    }

                    @Override
                    public void onFailure(Call<OverviewModel> call, Throwable t) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        /**
         * Reloads zones from the checked global regions and teams. The reply replaces category 3
         * and then goes on to regions.
         */
        private void getZoneData() {
            try {
                InsightTodayFragment.userZones = new ArrayList<>();
                Map<String, String> userDetails = new HashMap<>();
                userDetails.put("company_id", RealmController.getCompanyId());
                userDetails.put("user_id", RealmController.getUserId());

                List<Integer> regionList = new ArrayList<>();
                List<Integer> teamList = new ArrayList<>();

                // Reads the full item lists at positions 1 and 2, not any search result, so hidden
                // checked rows still count.
                List<FilterMenusModel.FilterMenuItemsModel> regions = filterMenuList.get(1).getFilterItems();

                for (int k = 0; k < regions.size(); k++) {
                    if (regions.get(k).isChecked()) {
                        regionList.add(regions.get(k).getId());
                    }
                }

                List<FilterMenusModel.FilterMenuItemsModel> teams = filterMenuList.get(2).getFilterItems();

                for (int k = 0; k < teams.size(); k++) {
                    if (teams.get(k).isChecked()) {
                        teamList.add(teams.get(k).getId());
                    }
                }

                String join_region = "";
                String join_team = "";

                // The same id-0 rule as for teams: a checked "All" sends an empty list for that
                // level.
                if (regionList.contains(0)) {
                    join_region = "";
                } else {
                    join_region = TextUtils.join(",", regionList);
                }

                if (teamList.contains(0)) {
                    join_team = "";
                } else {
                    join_team = TextUtils.join(",", teamList);
                }

                userDetails.put("global_region_ids", "" + join_region);
                userDetails.put("team_ids", "" + join_team);

                Call<OverviewModel> teamCall = RestClient.getInstance(getContext()).zoneFilter(userDetails);

                teamCall.enqueue(new Callback<OverviewModel>() {
                    @Override
                    public void onResponse(Call<OverviewModel> call, Response<OverviewModel> response) {
                        try {
                            if (response.isSuccessful()) {
                                if (response.body().getStatus() == 1) {
                                    // Zone entries in filter are cleared, because the zone items
                                    // are rebuilt from scratch.
                                    Config.removeFilterType(filter, "Zone");
                                    InsightTodayFragment.userZones = response.body().getZones();

                                    List<FilterMenusModel.FilterMenuItemsModel> zoneMenuItems = new ArrayList<>();

                                    if (InsightTodayFragment.userZones != null && InsightTodayFragment.userZones.size() > 0) {
                                        FilterMenusModel filterMenusModel = new FilterMenusModel();
                                        zoneMenuItems.add(filterMenusModel.new FilterMenuItemsModel(getString(R.string.all), false, "Zone", 0, "zone_list"));
                                        for (int i = 0; i < InsightTodayFragment.userZones.size(); i++) {
                                            zoneMenuItems.add(filterMenusModel.new FilterMenuItemsModel(InsightTodayFragment.userZones.get(i).getZoneName(), false, "Zone", InsightTodayFragment.userZones.get(i).getId(), "zone_list"));
                                        }
                                        // Like the team step, but it writes position 3 with the
                                        // zone label.
                                        filterMenuList.set(3, new FilterMenusModel(filterMenuList.size() + 1, ((OpportunityList.filterLabels.getZoneLabel())) + "", false, zoneMenuItems, true));
                                        notifyDataSetChanged();
                                    } else {
                                        FilterMenusModel filterMenusModel = new FilterMenusModel();
                                        zoneMenuItems.add(filterMenusModel.new FilterMenuItemsModel("No " + OpportunityList.filterLabels.getZoneLabel() + " available", false, "Zone", 0, "zone_list"));
                                        filterMenuList.set(3, new FilterMenusModel(filterMenuList.size() + 1, ((OpportunityList.filterLabels.getZoneLabel())) + "", false, zoneMenuItems));
                                        notifyDataSetChanged();
                                    }

                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Called whatever the reply's status, as in getTeamData. A failure
                        // callback stops the chain.
                        getRegionData();
                    }

                    @Override
                    public void onFailure(Call<OverviewModel> call, Throwable t) {

                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Reloads regions from the checked items at positions 1 to 3. The reply replaces category
         * 4 and then goes on to users.
         */
        private void getRegionData() {
            try {
                InsightTodayFragment.userRegions = new ArrayList<>();
                Map<String, String> userDetails = new HashMap<>();
                userDetails.put("company_id", RealmController.getCompanyId());
                userDetails.put("user_id", RealmController.getUserId());

                List<Integer> regionList = new ArrayList<>();
                List<Integer> teamList = new ArrayList<>();
                List<Integer> zoneList = new ArrayList<>();

                List<FilterMenusModel.FilterMenuItemsModel> regions = filterMenuList.get(1).getFilterItems();

                for (int k = 0; k < regions.size(); k++) {
                    if (regions.get(k).isChecked()) {
                        regionList.add(regions.get(k).getId());
                    }
                }

                List<FilterMenusModel.FilterMenuItemsModel> teams = filterMenuList.get(2).getFilterItems();

                for (int k = 0; k < teams.size(); k++) {
                    if (teams.get(k).isChecked()) {
                        teamList.add(teams.get(k).getId());
                    }
                }

                List<FilterMenusModel.FilterMenuItemsModel> zones = filterMenuList.get(3).getFilterItems();

                for (int k = 0; k < zones.size(); k++) {
                    if (zones.get(k).isChecked()) {
                        zoneList.add(zones.get(k).getId());
                    }
                }

                String join_region = "";
                String join_team = "";
                String join_zone = "";

                // Each level is joined on its own. Example: global regions with "All" checked plus
                // teams 4 and 9 send global_region_ids "" and team_ids "4,9".
                if (regionList.contains(0)) {
                    join_region = "";
                } else {
                    join_region = TextUtils.join(",", regionList);
                }

                if (teamList.contains(0)) {
                    join_team = "";
                } else {
                    join_team = TextUtils.join(",", teamList);
                }

                if (zoneList.contains(0)) {
                    join_zone = "";
                } else {
                    join_zone = TextUtils.join(",", zoneList);
                }

                userDetails.put("global_region_ids", "" + join_region);
                userDetails.put("team_ids", "" + join_team);
                userDetails.put("zone_ids", "" + join_zone);

                Call<OverviewModel> teamCall = RestClient.getInstance(getContext()).regionFilter(userDetails);

                teamCall.enqueue(new Callback<OverviewModel>() {
                    @Override
                    public void onResponse(Call<OverviewModel> call, Response<OverviewModel> response) {
                        try {
                            if (response.isSuccessful()) {
                                if (response.body().getStatus() == 1) {
                                    // Region entries in filter are cleared before category 4 is
                                    // replaced.
                                    Config.removeFilterType(filter, "Region");
                                    InsightTodayFragment.userRegions = response.body().getRegions();

                                    List<FilterMenusModel.FilterMenuItemsModel> regionMenuItems = new ArrayList<>();

                                    if (InsightTodayFragment.userRegions != null && InsightTodayFragment.userRegions.size() > 0) {
                                        FilterMenusModel filterMenusModel = new FilterMenusModel();
                                        regionMenuItems.add(filterMenusModel.new FilterMenuItemsModel(getString(R.string.all), false, "Region", 0, "region_list"));
                                        for (int i = 0; i < InsightTodayFragment.userRegions.size(); i++) {
                                            regionMenuItems.add(filterMenusModel.new FilterMenuItemsModel(InsightTodayFragment.userRegions.get(i).getRegionName(), false, "Region", InsightTodayFragment.userRegions.get(i).getId(), "region_list"));
                                        }

                                        filterMenuList.set(4, new FilterMenusModel(filterMenuList.size() + 1, ((OpportunityList.filterLabels.getRegionLabel())) + "", false, regionMenuItems, true));
                                        notifyDataSetChanged();
                                    } else {
                                        FilterMenusModel filterMenusModel = new FilterMenusModel();
                                        regionMenuItems.add(filterMenusModel.new FilterMenuItemsModel("No " + OpportunityList.filterLabels.getRegionLabel() + " available", false, "Region", 0, "region_list"));
                                        filterMenuList.set(4, new FilterMenusModel(filterMenuList.size() + 1, ((OpportunityList.filterLabels.getRegionLabel())) + "", false, regionMenuItems));
                                        notifyDataSetChanged();
                                    }
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The last link that calls onward; getUserData ends the chain.
                        getUserData();
                    }

                    @Override
                    public void onFailure(Call<OverviewModel> call, Throwable t) {

                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Reloads users from the checked items at positions 1 to 4 and replaces category 5.
         * Nothing is requested after this.
         */
        private void getUserData() {
            try {
                InsightTodayFragment.viewUsers = new ArrayList<>();
                Map<String, String> userDetails = new HashMap<>();
                userDetails.put("company_id", RealmController.getCompanyId());
                userDetails.put("user_id", RealmController.getUserId());
                // Fixed value sent with every user request from this dialog.
                userDetails.put("filter_page", "opportunities");

                List<Integer> regionList = new ArrayList<>();
                List<Integer> teamList = new ArrayList<>();
                List<Integer> zoneList = new ArrayList<>();
                List<Integer> userList = new ArrayList<>();

                List<FilterMenusModel.FilterMenuItemsModel> regions = filterMenuList.get(1).getFilterItems();

                for (int k = 0; k < regions.size(); k++) {
                    if (regions.get(k).isChecked()) {
                        regionList.add(regions.get(k).getId());
                    }
                }

                List<FilterMenusModel.FilterMenuItemsModel> teams = filterMenuList.get(2).getFilterItems();

                for (int k = 0; k < teams.size(); k++) {
                    if (teams.get(k).isChecked()) {
                        teamList.add(teams.get(k).getId());
                    }
                }

                List<FilterMenusModel.FilterMenuItemsModel> zones = filterMenuList.get(3).getFilterItems();

                for (int k = 0; k < zones.size(); k++) {
                    if (zones.get(k).isChecked()) {
                        zoneList.add(zones.get(k).getId());
                    }
                }

                // Position 4 holds the rebuilt region items. Their checked ids are joined into
                // join_user and sent as region_ids below.
                List<FilterMenusModel.FilterMenuItemsModel> users = filterMenuList.get(4).getFilterItems();

                for (int k = 0; k < users.size(); k++) {
                    if (users.get(k).isChecked()) {
                        userList.add(users.get(k).getId());
                    }
                }

                String join_region = "";
                String join_team = "";
                String join_zone = "";
                String join_user = "";

                if (regionList.contains(0)) {
                    join_region = "";
                } else {
                    join_region = TextUtils.join(",", regionList);
                }

                if (teamList.contains(0)) {
                    join_team = "";
                } else {
                    join_team = TextUtils.join(",", teamList);
                }

                if (zoneList.contains(0)) {
                    join_zone = "";
                } else {
                    join_zone = TextUtils.join(",", zoneList);
                }

                if (userList.contains(0)) {
                    join_user = "";
                } else {
                    join_user = TextUtils.join(",", userList);
                }

                userDetails.put("global_region_ids", "" + join_region);
                userDetails.put("team_ids", "" + join_team);
                userDetails.put("zone_ids", "" + join_zone);
                userDetails.put("region_ids", "" + join_user);

                Call<OverviewModel> teamCall = RestClient.getInstance(getContext()).userFilter(userDetails);

                teamCall.enqueue(new Callback<OverviewModel>() {
                    @Override
                    public void onResponse(Call<OverviewModel> call, Response<OverviewModel> response) {
                        try {
                            if (response.isSuccessful()) {
                                if (response.body().getStatus() == 1) {
                                    // Users entries are dropped from filter before the new list is
                                    // built.
                                    Config.removeFilterType(filter, "Users");
                                    InsightTodayFragment.viewUsers = response.body().getUserList();

                                    List<FilterMenusModel.FilterMenuItemsModel> userMenuItems = new ArrayList<>();

                                    if (InsightTodayFragment.viewUsers != null && InsightTodayFragment.viewUsers.size() > 0) {
                                        FilterMenusModel filterMenusModel = new FilterMenusModel();
                                        // The list opens with a "my self" row using the logged-in
                                        // user id parsed as an int, then "All" with id 0, then the
                                        // returned users. A non-numeric id throws here. The catch
                                        // below then leaves position 5 unchanged, though filter
                                        // and viewUsers were already updated.
                                        userMenuItems.add(filterMenusModel.new FilterMenuItemsModel(getString(R.string.my_self), false, "Users", Integer.parseInt(RealmController.getUserId()), "user_id"));
                                        userMenuItems.add(filterMenusModel.new FilterMenuItemsModel(getString(R.string.all), false, "Users", 0, "user_id"));
                                        for (int i = 0; i < InsightTodayFragment.viewUsers.size(); i++) {
                                            userMenuItems.add(filterMenusModel.new FilterMenuItemsModel(InsightTodayFragment.viewUsers.get(i).getUserName(), false, "Users", InsightTodayFragment.viewUsers.get(i).getId(), "user_id"));
                                        }
                                        // Unlike the other levels, the category built here has id
                                        // 0 and no trailing true argument.
                                        filterMenuList.set(5, new FilterMenusModel(0, ((OpportunityList.filterLabels.getUserLabel())) + "", false, userMenuItems));
                                    } else {
                                        FilterMenusModel filterMenusModel = new FilterMenusModel();
                                        // The placeholder's type is "User", not "Users", so the
                                        // Users checks elsewhere do not match it.
                                        userMenuItems.add(filterMenusModel.new FilterMenuItemsModel("No " + OpportunityList.filterLabels.getUserLabel() + " available", false, "User", 0, "user_id"));
                                        filterMenuList.set(5, new FilterMenusModel(filterMenuList.size() + 1, OpportunityList.filterLabels.getUserLabel(), false, userMenuItems));
                                    }

                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Call<OverviewModel> call, Throwable t) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Lists the filter categories. Binding a selected category installs a fresh
     * FilterContentAdapter for its items, so switching categories is done by rebinding this list.
     */
    public class FilterMenusAdapter extends RecyclerView.Adapter<FilterMenusAdapter.MyViewHolder> {

        List<FilterMenusModel> menusModels;

        public FilterMenusAdapter(List<FilterMenusModel> menusModels) {
            // Holds the dialog's filterMenuList itself, so it sees the entries the reloads
            // replace.
            this.menusModels = menusModels;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.filter_header_text, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {

            holder.textView.setText(menusModels.get(position).getValue());
            // Row 0 is marked selected on every bind, so a rebind never clears it. When another
            // row is selected too, whichever selected row binds last installs its content adapter.
            if (position == 0) {
                menusModels.get(position).setSelected(true);
            }

            if (menusModels.get(position).isSelected()) {
                // Compares the category's display value with "Users" to decide on the search box.
                if (menusModels.get(position).getValue().equals("Users")) {
                    searchLayout.setVisibility(View.VISIBLE);
                } else {
                    searchLayout.setVisibility(View.GONE);
                }
                // A new adapter starts with the full item list, so any search text already typed
                // does not apply until the text changes.
                contentAdapter = new FilterContentAdapter(menusModels.get(position).getFilterItems(), menusModels.get(position).isMultiSelect());
                contentList.setAdapter(contentAdapter);

            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deselects every category so the clicked one is the only selected row apart
                    // from row 0.
                    for (FilterMenusModel model : menusModels) {
                        model.setSelected(false);
                    }

                    if (menusModels.get(position).getValue().equals("Users")) {
                        searchLayout.setVisibility(View.VISIBLE);
                    } else {
                        searchLayout.setVisibility(View.GONE);
                    }

                    menusModels.get(position).setSelected(true);
                    row_index = position;
                    // The rebind that follows is what installs the clicked category's content
                    // adapter, through the selected branch above.
                    notifyDataSetChanged();
                }
            });

            // The highlight follows row_index, not the selected flag, so a row can be highlighted
            // without being the one whose items are shown.
            if (row_index == (position)) {
                holder.textView.setBackgroundColor(Color.WHITE);
                holder.textView.setTextColor(getResources().getColor(R.color.lightBlue));
            } else {
                holder.textView.setBackgroundColor(getResources().getColor(R.color.dividerColor));
                holder.textView.setTextColor(getResources().getColor(R.color.textColor));
            }
        }

        @Override
        public int getItemCount() {
            return menusModels.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.textView)
            TextView textView;

            public MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
