/*
 * Shows a two-pane filter dialog: the left list holds the filter groups passed in the "menus"
 * argument, and the right list shows the options of the selected group, with a search box that
 * narrows them. Choices are collected in the filter list, which starts with the entries of
 * Config.COMMON_FILTER and replaces it only when the toolbar's action_add item is tapped, after
 * which the host is asked to reload. The menu adapter builds a new content adapter whenever it
 * binds the selected group. With the team customisation privilege, a multi-select tap in an upper
 * level starts server requests that rebuild each level below it in turn.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.DistributerListActivity;
import com.selvitia.toolyt.activities.DprSummary;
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
import com.selvitia.toolyt.activities.VisitCustomersActivity;
import com.selvitia.toolyt.activities.VisitScheduleActivityNew;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.OverviewModel;
import com.selvitia.toolyt.models.FilterMenusModel;
import com.selvitia.toolyt.models.ViewUserGlobalRegion;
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
 * Both adapters are inner classes, so they read and change the dialog's filter, filterMenuList,
 * searchLayout and contentAdapter directly, and the network replies in the content adapter change
 * them too.
 */
public class OverviewFilterDialog extends DialogFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.filter_layout)
    LinearLayout filterLayout;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.content_list)
    RecyclerView contentList;

    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.search_filter)
    SearchView searchFilter;

    /**
     * Holds the FilterMenusAdapter for the left list.
     */
    FilterMenusAdapter menuFilterAdapter;
    /**
     * Replaced each time the selected menu row is bound. The search listener filters whichever
     * adapter is current, so this is set only once a selected menu row has been bound.
     */
    FilterContentAdapter contentAdapter;

    /**
     * The cascade requests overwrite entries 1 to 4 of this list in place. They take index 0 as
     * the global region group and 1 to 4 as the team, zone, region and user groups.
     */
    List<FilterMenusModel> filterMenuList = new ArrayList<>();

    /**
     * Position of the highlighted menu row. It is 0 until a row is tapped, which is what lets row
     * 0 open as selected.
     */
    int row_index = 0;
    String moduleName = "";
    /**
     * Working selection shared by every content adapter this dialog creates. onCreate adds
     * Config.COMMON_FILTER's entries to a new list, so adding or removing entries here leaves
     * Config.COMMON_FILTER's list unchanged until the apply item assigns this list to it.
     */
    List<FilterMenusModel.FilterMenuItemsModel> filter = new ArrayList<>();

    /**
     * Reads the arguments before any view exists. getArguments() is used without a null check, so
     * the dialog must be created with a Bundle that holds "menus" and "module".
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle only takes effect before the dialog is created, which is why it runs here
        // rather than in onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FilterDialog);
        Bundle args = getArguments();
        // Unchecked cast: the Bundle must hold a List<FilterMenusModel> under "menus". A missing
        // key leaves filterMenuList null, and the menu adapter is then built on null.
        filterMenuList = (List<FilterMenusModel>) args.getSerializable("menus");
        moduleName = args.getString("module");
        filter.addAll(Config.COMMON_FILTER);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_lead_filters, container, false);
        // The toolbar, lists and search fields stay null until this binding runs, so every line
        // below depends on it.
        ButterKnife.bind(this, view);

        toolbar.setTitle(R.string.filter_by);
        toolbar.setNavigationIcon(R.drawable.ic_back);

        // Every toolbar menu item closes the dialog. Only action_add also publishes filter and
        // asks the host to reload.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                dismiss();
                if (item.getItemId() == R.id.action_add) {
                    // Publishes the working list itself, not a copy, and does so before the host's
                    // reload method is called.
                    Config.COMMON_FILTER = filter;
                    // The first matching host wins. The activities are tested in this order, and
                    // the three parent-fragment checks sit between VisitScheduleActivityNew and
                    // JobActivity. A host that matches none of them gets no reload call, although
                    // COMMON_FILTER has still been replaced.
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
                    } else if (getActivity() instanceof DprSummary) {
                        ((DprSummary) getActivity()).showDPRSummary();
                    } else if (getActivity() instanceof LeaveManagement) {
                        ((LeaveManagement) getActivity()).getFilteredLeaves();
                    } else if (getActivity() instanceof GeneralAllFormsActivity) {
                        ((GeneralAllFormsActivity) getActivity()).getFilteredForms();
                    } else if (getActivity() instanceof GeneralAddedFormsList) {
                        ((GeneralAddedFormsList) getActivity()).getFilteredForms();
                    } else if (getActivity() instanceof VisitScheduleActivityNew) {
                        ((VisitScheduleActivityNew) getActivity()).getFilteredCustomers();
                    } else if ((getParentFragment()) instanceof InsightTodayFragment) {
                        ((InsightTodayFragment) getParentFragment()).getOverviewDetails();
                    } else if ((getParentFragment()) instanceof InsightFragment) {
                        ((InsightFragment) getParentFragment()).getFilteredInsight();
                    } else if ((getParentFragment()) instanceof DotFragment) {
                        ((DotFragment) getParentFragment()).getFilteredMessages();
                    } else if (getActivity() instanceof JobActivity) {
                        ((JobActivity) getActivity()).getFilteredJobs();
                    } else if (getActivity() instanceof FeedsActivity) {
                        ((FeedsActivity) getActivity()).getFeedsFilterData();
                    } else if (getActivity() instanceof StockActivity) {
                        ((StockActivity) getActivity()).getFilteredList();
                    } else if (getActivity() instanceof CustomersPopup) {
                        ((CustomersPopup) getActivity()).getFilteredCustomers();
                    } else if (getActivity() instanceof VisitCustomersActivity) {
                        ((VisitCustomersActivity) getActivity()).getFilteredCustomers();
                    } else if (getActivity() instanceof LeadsCustomersPopup) {
                        ((LeadsCustomersPopup) getActivity()).getFilteredCustomers();
                    }
                }
                // Returning true marks the click as handled for every item, including ones other
                // than action_add.
                return true;
            }
        });

        toolbar.inflateMenu(R.menu.menu_add);
        // The back arrow only dismisses, so filter is never assigned to Config.COMMON_FILTER on
        // this path.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        contentList.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        // The adapter keeps the filterMenuList reference itself. Groups replaced later by the
        // cascade requests therefore appear whenever the menu rows are next bound.
        menuFilterAdapter = new FilterMenusAdapter(filterMenuList);
        recyclerView.setAdapter(menuFilterAdapter);

        // Submitting does nothing extra; filtering already follows each keystroke.
        searchFilter.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters the content adapter that is current at this moment. The result is lost
                // when a menu rebind creates a new adapter, which starts again from the full
                // option list.
                contentAdapter.getFilter().filter(newText);
                return false;
            }
        });

        return view;
    }


    /**
     * Left-hand list of filter groups. A tap clears selected on every group, marks the tapped one,
     * moves row_index and rebinds all rows. Binding the selected row is what swaps in a new
     * content adapter.
     */
    public class FilterMenusAdapter extends RecyclerView.Adapter<FilterMenusAdapter.MyViewHolder> {
        List<FilterMenusModel> menusModels;

        public FilterMenusAdapter(List<FilterMenusModel> menusModels) {
            this.menusModels = menusModels;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.filter_header_text, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            holder.textView.setText(menusModels.get(position).getValue());

            // Row 0 is marked selected when it is bound while it is the highlighted row, so the
            // first menu opens as selected.
            if (position == 0 && row_index == 0)
                menusModels.get(position).setSelected(true);

            // Only the selected group's bind creates a FilterContentAdapter, so rebinding any
            // other row leaves the right list alone. Each rebind of the selected row resets the
            // search result and shows the group's full option list again.
            if (menusModels.get(position).isSelected()) {
                contentAdapter = new FilterContentAdapter(menusModels.get(position).getFilterItems(),
                        menusModels.get(position).isMultiSelect());
                contentList.setAdapter(contentAdapter);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The captured position stays valid because every tap ends in
                    // notifyDataSetChanged, which rebinds every row with its current position.
                    for (FilterMenusModel model : menusModels) {
                        model.setSelected(false);
                    }
                    menusModels.get(position).setSelected(true);
                    row_index = position;
                    notifyDataSetChanged();
                }
            });

            // The highlight follows row_index, not the selected flag. The two agree after a tap,
            // and at start row 0 is both.
            if (row_index == position) {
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

        /**
         * Holds the group label, whose colours show which row is highlighted.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.textView)
            TextView textView;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Right-hand list of one group's options. contentModel is the full option list and
     * mFilteredList the rows now shown. Check state lives both on the option objects and in the
     * dialog's filter list, and each bind reconciles the two to choose the tick icon.
     */
    public class FilterContentAdapter extends RecyclerView.Adapter<FilterContentAdapter.ContentHolder> implements Filterable {
        List<FilterMenusModel.FilterMenuItemsModel> contentModel;
        List<FilterMenusModel.FilterMenuItemsModel> mFilteredList;

        /**
         * Taken from the group when the adapter is built. It chooses the click branch and turns on
         * the first-option rule in onBindViewHolder.
         */
        boolean isMultiSelect;

        List<ViewUserGlobalRegion> userGlobalRegions = new ArrayList<>();

        public FilterContentAdapter(List<FilterMenusModel.FilterMenuItemsModel> contentModel, boolean isMultiSelect) {
            this.contentModel = contentModel;
            // mFilteredList starts as the same list object as contentModel. After a search it
            // holds a subset of the same option objects, so checking a shown row also changes that
            // option in contentModel.
            this.mFilteredList = contentModel;
            this.isMultiSelect = isMultiSelect;
        }

        @NonNull
        @Override
        public ContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.filter_text_view, parent, false);
            return new ContentHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ContentHolder holder, int position) {
            holder.textView.setText(mFilteredList.get(position).getValue());
            // Scans the shown rows for ones with this row's type (ignoring case) and id. The row
            // always matches itself, so the tick shows its own checked flag unless a later row
            // shares its type and id, in which case the last match decides.
            for (FilterMenusModel.FilterMenuItemsModel model : mFilteredList) {
                if (model.getType().equalsIgnoreCase(mFilteredList.get(position).getType())) {
                    if (model.getId() == mFilteredList.get(position).getId()) {
                        if (model.isChecked())
                            holder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_blue));
                        else
                            holder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_gray));
                    }
                }
            }

            // found turns true when filter holds any checked entry of this row's type, whatever
            // its id.
            boolean found = false;
            if (filter.size() > 0) {
                for (FilterMenusModel.FilterMenuItemsModel model : filter) {
                    if (model.getType().equalsIgnoreCase(mFilteredList.get(position).getType())) {
                        if (model.isChecked()) {
                            found = true;
                            break;
                        }
                    }
                }
            }

            // When filter has nothing checked of this type, the first shown row gets a blue tick
            // as the implied default, even if its own flag is false. After a search, that is
            // whichever option comes first in the result. The search box is shown only for the
            // "User" group, matched case-sensitively here, unlike the type comparisons above.
            if (!found) {
                if (position == 0) {
                    holder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_blue));
                    if (mFilteredList.get(position).getType().equals("User"))
                        searchLayout.setVisibility(View.VISIBLE);
                    else searchLayout.setVisibility(View.GONE);
                }
            }

            // Entries in filter override the icon chosen above: an entry with this row's type and
            // id sets blue or gray from its own checked flag. Matching by type and id means an
            // entry only needs equal values, not to be the same object as the row.
            try {
                if (filter.size() > 0) {
                    for (FilterMenusModel.FilterMenuItemsModel model : filter) {
                        if (model.getType().equalsIgnoreCase(mFilteredList.get(position).getType())) {
                            if (model.getId() == mFilteredList.get(position).getId()) {
                                if (model.isChecked()) {
                                    holder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_blue));
                                    if (model.getType().equals("User"))
                                        searchLayout.setVisibility(View.VISIBLE);
                                    else searchLayout.setVisibility(View.GONE);
                                } else {
                                    if (model.getType().equals("User"))
                                        searchLayout.setVisibility(View.VISIBLE);
                                    else searchLayout.setVisibility(View.GONE);
                                    holder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_gray));
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // In multi-select groups, while the group's first option is checked, each other row is
            // unchecked, dropped from filter and drawn gray as it is bound. The rule tests
            // contentModel's first option, not the first shown row, so it still holds after a
            // search hides that option.
            try {
                if (isMultiSelect) {
                    if (contentModel.get(0).isChecked()) {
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

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Single-select: clears the check on every shown row and passes each row's
                        // type to Config.removeFilterType, so filter holds no earlier choice of
                        // this group before the tapped row is added. Only rows in the current
                        // search result have their flags cleared.
                        if (!isMultiSelect) {
                            for (FilterMenusModel.FilterMenuItemsModel model : mFilteredList) {
                                model.setChecked(false);
                                Config.removeFilterType(filter, model.getType());
                            }

                            if (mFilteredList.get(position).getType().equals("User"))
                                searchLayout.setVisibility(View.VISIBLE);
                            else searchLayout.setVisibility(View.GONE);

                            // The add comes after the type is cleared. In the reverse order the
                            // new entry would be removed along with the others, since it has the
                            // same type.
                            filter.add(mFilteredList.get(position));
                            mFilteredList.get(position).setChecked(true);
                            notifyDataSetChanged();
                        } else {
                            // In multi-select mode a checked row is toggled off. Checking a row
                            // other than the first also unchecks the first row and removes it from
                            // filter. Checking the first row removes every filter entry of its
                            // type, also those kept from an earlier opening, and leaves the other
                            // rows to be unchecked when they are bound.
                            if (mFilteredList.get(position).isChecked()) {
                                mFilteredList.get(position).setChecked(false);
                                filter.remove(mFilteredList.get(position));
                            } else {
                                // Compared by reference with contentModel's first option, so the
                                // first-option rule applies even when a search has hidden that
                                // option.
                                if (mFilteredList.get(position) != contentModel.get(0)) {
                                    mFilteredList.get(position).setChecked(true);
                                    filter.add(mFilteredList.get(position));
                                    contentModel.get(0).setChecked(false);
                                    // Drops only the first option's entry, so the group's other
                                    // choices already in filter stay.
                                    Config.removeFilterEntry(filter, contentModel.get(0));
                                } else {
                                    Config.removeFilterType(filter, mFilteredList.get(position).getType());
                                    mFilteredList.get(position).setChecked(true);
                                    filter.add(mFilteredList.get(position));
                                }
                            }

                            if (mFilteredList.get(position).getType().equals("User"))
                                searchLayout.setVisibility(View.VISIBLE);
                            else searchLayout.setVisibility(View.GONE);

                            // Selections cascade from global_region to BoardMember (team) to Zone
                            // to Region to User, and changing one level reloads every level below
                            // it. Each level's reply requests the next one, so each request reads
                            // the checked flags in filterMenuList after the levels above it have
                            // been rebuilt.
                            if (RealmController.getPrivileges().isTeamCustomisationStatus()) {
                                // Reload the dependent levels below the one that changed
                                if (mFilteredList.get(position).getType().equals("global_region")) {
                                    // Only the level directly below the tapped one is requested
                                    // here; each reply requests the next. A Region tap therefore
                                    // sends one request (users), a Zone tap two, and a
                                    // global_region tap four. Taps on "User" rows, and any tap in
                                    // a single-select group, start no request.
                                    getTeamData();
                                } else if (mFilteredList.get(position).getType().equals("BoardMember")) {
                                    getZoneData();
                                } else if (mFilteredList.get(position).getType().equals("Zone")) {
                                    getRegionData();
                                } else if (mFilteredList.get(position).getType().equals("Region")) {
                                    getUserData();
                                }
                            }
                            // Runs right after the requests are queued and before any reply, so it
                            // redraws with the local check state only. Each reply later calls this
                            // adapter's notifyDataSetChanged again, except the user reply.
                            notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts the shown rows, so a search that matches nothing shows an empty list.
            return mFilteredList.size();
        }

        @Override
        public Filter getFilter() {
            // Returns a new Filter on each call. Android runs performFiltering on a worker thread
            // and publishResults on the main thread.
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    // Falls back to the rows already shown if reading the query throws, for
                    // example on a null query.
                    List<FilterMenusModel.FilterMenuItemsModel> result = mFilteredList;
                    try {
                        String String = charSequence.toString();
                        if (String.isEmpty()) {
                            // An empty query restores the full option list.
                            result = contentModel;
                        } else {
                            ArrayList<FilterMenusModel.FilterMenuItemsModel> filteredList = new ArrayList<>();
                            // Matching always starts from the full list, not the previous result,
                            // so deleting characters widens the list again. Example: with options
                            // Alpha, Beta and Gamma, the query "AL" lowercases to "al" and keeps
                            // only Alpha.
                            for (FilterMenusModel.FilterMenuItemsModel model : contentModel) {

                                if (model.getValue().toLowerCase().contains(String.toLowerCase())) {
                                    filteredList.add(model);
                                }
                            }
                            result = filteredList;
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = result;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                    // Replaces only the shown rows; contentModel keeps the full list for the next
                    // search.
                    mFilteredList = (ArrayList<FilterMenusModel.FilterMenuItemsModel>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }

        /**
         * Rebuilds the team group at filterMenuList index 1 from the global regions now checked.
         * When a reply arrives, it always hands on to getZoneData, whatever the reply's status.
         */
        private void getTeamData() {
            try {
                // Emptied before the request, so InsightTodayFragment.userTeams stays empty if the
                // call fails or the status is not 1.
                InsightTodayFragment.userTeams = new ArrayList<>();
                Map<String, String> params = new HashMap<>();
                params.put("company_id", RealmController.getCompanyId());
                params.put("user_id", RealmController.getUserId());

                ArrayList<Integer> global_region_ids = new ArrayList<>();
                // Reads the checked global_region rows among this adapter's shown rows, which are
                // the global region options because only a tap in that group calls this. A search
                // that hides checked regions leaves them out of the request.
                for (int i = 0; i < mFilteredList.size(); i++) {
                    if (mFilteredList.get(i).getType().equals("global_region")) {
                        if (mFilteredList.get(i).isChecked()) {
                            global_region_ids.add(mFilteredList.get(i).getId());
                        }
                    }
                }

                // Id 0 is the id this class gives its "All" options, so a checked 0 sends an empty
                // string; otherwise the ids are comma-joined. Example: checked ids 3 and 7 give
                // "3,7", while 0 with 5 gives "". No checked ids also gives "", from the empty
                // join.
                params.put("global_region_ids", "" + (global_region_ids.contains(0) ? "" : TextUtils.join(",", global_region_ids)));

                RestClient.getInstance(getContext()).teamFilter(params).enqueue(new Callback<OverviewModel>() {
                    @Override
                    public void onResponse(Call<OverviewModel> call, Response<OverviewModel> response) {
                        try {
                            // response.body() is read only after isSuccessful. A missing body
                            // throws inside the try and is printed, and the chain still goes on
                            // below.
                            if (response.isSuccessful() && response.body().getStatus() == 1) {
                                // Earlier team choices are dropped from filter because the team
                                // options are about to be replaced with new objects.
                                Config.removeFilterType(filter, "BoardMember");
                                InsightTodayFragment.userTeams = response.body().getTeams();
                                List<FilterMenusModel.FilterMenuItemsModel> contentModels = new ArrayList<>();
                                if (InsightTodayFragment.userTeams != null && InsightTodayFragment.userTeams.size() > 0) {
                                    // The list starts with an "All" option of id 0, which the id
                                    // check in the later requests turns into an empty parameter.
                                    contentModels.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "BoardMember", 0, "team_list"));
                                    for (int i = 0; i < InsightTodayFragment.userTeams.size(); i++) {
                                        contentModels.add(new FilterMenusModel().new FilterMenuItemsModel(InsightTodayFragment.userTeams.get(i).getTeamName(), false, "BoardMember", InsightTodayFragment.userTeams.get(i).getId(), "team_list"));
                                    }
                                    // Index 1 is overwritten with options that are all unchecked,
                                    // so the zone request that follows sends team_ids as "". The
                                    // notifyDataSetChanged below belongs to this content adapter,
                                    // so the menu rows show the new group only when the menu list
                                    // is next bound, for example on a group tap.
                                    filterMenuList.set(1, new FilterMenusModel(filterMenuList.size() + 1, "" + InsightTodayFragment.filterLabels.getTeamLabel(), false, contentModels, true));
                                    notifyDataSetChanged();
                                } else {
                                    // With no teams, a single placeholder option of id 0 is
                                    // stored.
                                    contentModels.add(new FilterMenusModel().new FilterMenuItemsModel("No " + InsightTodayFragment.filterLabels.getTeamLabel() + " available", false, "BoardMember", 0, "team_list"));
                                    filterMenuList.set(1, new FilterMenusModel(filterMenuList.size() + 1, "" + InsightTodayFragment.filterLabels.getTeamLabel(), false, contentModels));
                                    notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Called after the try, so the chain goes on after any HTTP status or
                        // parse error. Only onFailure, which does nothing, ends it, and the lower
                        // levels then keep their old options.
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
         * Rebuilds the zone group at index 2 from the checked global regions and teams. When a
         * reply arrives, it always hands on to getRegionData.
         */
        private void getZoneData() {
            try {
                InsightTodayFragment.userZones = new ArrayList<>();
                Map<String, String> params = new HashMap<>();
                params.put("company_id", RealmController.getCompanyId());
                params.put("user_id", RealmController.getUserId());

                ArrayList<Integer> global_region_ids = new ArrayList<>();
                ArrayList<Integer> team_ids = new ArrayList<>();

                // Unlike getTeamData, this reads checked flags from filterMenuList entries 0 and
                // 1. It therefore sees the team options getTeamData just stored and is not
                // narrowed by this adapter's search.
                List<FilterMenusModel.FilterMenuItemsModel> global_regions = filterMenuList.get(0).getFilterItems();
                for (int i = 0; i < global_regions.size(); i++) {
                    if (global_regions.get(i).isChecked()) {
                        global_region_ids.add(global_regions.get(i).getId());
                    }
                }
                List<FilterMenusModel.FilterMenuItemsModel> teams = filterMenuList.get(1).getFilterItems();
                for (int i = 0; i < teams.size(); i++) {
                    if (teams.get(i).isChecked()) {
                        team_ids.add(teams.get(i).getId());
                    }
                }

                // Each level is decided on its own: a checked 0 sends "" for that level only.
                // Choosing "All" teams still sends the chosen region ids, for example "3,7".
                String global_region_id = global_region_ids.contains(0) ? "" : TextUtils.join(",", global_region_ids);
                String team_id = team_ids.contains(0) ? "" : TextUtils.join(",", team_ids);

                params.put("global_region_ids", global_region_id);
                params.put("team_ids", team_id);

                RestClient.getInstance(getContext()).zoneFilter(params).enqueue(new Callback<OverviewModel>() {
                    @Override
                    public void onResponse(Call<OverviewModel> call, Response<OverviewModel> response) {
                        try {
                            if (response.isSuccessful() && response.body().getStatus() == 1) {
                                // Earlier zone choices are dropped from filter along with the old
                                // zone options.
                                Config.removeFilterType(filter, "Zone");
                                InsightTodayFragment.userZones = response.body().getZones();
                                List<FilterMenusModel.FilterMenuItemsModel> contentModels = new ArrayList<>();
                                if (InsightTodayFragment.userZones != null && InsightTodayFragment.userZones.size() > 0) {
                                    contentModels.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "Zone", 0, "zone_list"));
                                    for (int i = 0; i < InsightTodayFragment.userZones.size(); i++) {
                                        contentModels.add(new FilterMenusModel().new FilterMenuItemsModel(InsightTodayFragment.userZones.get(i).getZoneName(), false, "Zone", InsightTodayFragment.userZones.get(i).getId(), "zone_list"));
                                    }
                                    // Index 2 is overwritten with unchecked options, so
                                    // getRegionData next sends zone_ids as "".
                                    filterMenuList.set(2, new FilterMenusModel(filterMenuList.size() + 1, "" + InsightTodayFragment.filterLabels.getZoneLabel(), false, contentModels, true));
                                    notifyDataSetChanged();
                                } else {
                                    contentModels.add(new FilterMenusModel().new FilterMenuItemsModel("No " + InsightTodayFragment.filterLabels.getZoneLabel() + " available", false, "Zone", 0, "zone_list"));
                                    filterMenuList.set(2, new FilterMenusModel(filterMenuList.size() + 1, "" + InsightTodayFragment.filterLabels.getZoneLabel(), false, contentModels));
                                    notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // As in getTeamData, the chain goes on after the try, whatever the reply
                        // held.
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
         * Rebuilds the region group at index 3 from the checked global regions, teams and zones,
         * then hands on to getUserData when a reply arrives.
         */
        private void getRegionData() {
            try {
                InsightTodayFragment.userRegions = new ArrayList<>();
                Map<String, String> params = new HashMap<>();
                params.put("company_id", RealmController.getCompanyId());
                params.put("user_id", RealmController.getUserId());

                ArrayList<Integer> global_region_ids = new ArrayList<>();
                ArrayList<Integer> team_ids = new ArrayList<>();
                ArrayList<Integer> zone_ids = new ArrayList<>();

                List<FilterMenusModel.FilterMenuItemsModel> global_regions = filterMenuList.get(0).getFilterItems();
                for (int i = 0; i < global_regions.size(); i++) {
                    if (global_regions.get(i).isChecked()) {
                        global_region_ids.add(global_regions.get(i).getId());
                    }
                }
                List<FilterMenusModel.FilterMenuItemsModel> teams = filterMenuList.get(1).getFilterItems();
                for (int i = 0; i < teams.size(); i++) {
                    if (teams.get(i).isChecked()) {
                        team_ids.add(teams.get(i).getId());
                    }
                }
                List<FilterMenusModel.FilterMenuItemsModel> zones = filterMenuList.get(2).getFilterItems();
                for (int i = 0; i < zones.size(); i++) {
                    if (zones.get(i).isChecked()) {
                        zone_ids.add(zones.get(i).getId());
                    }
                }

                String global_region_id = global_region_ids.contains(0) ? "" : TextUtils.join(",", global_region_ids);
                String team_id = team_ids.contains(0) ? "" : TextUtils.join(",", team_ids);
                String zone_id = zone_ids.contains(0) ? "" : TextUtils.join(",", zone_ids);

                params.put("global_region_ids", global_region_id);
                params.put("team_ids", team_id);
                params.put("zone_ids", zone_id);

                RestClient.getInstance(getContext()).regionFilter(params).enqueue(new Callback<OverviewModel>() {
                    @Override
                    public void onResponse(Call<OverviewModel> call, Response<OverviewModel> response) {
                        try {
                            if (response.isSuccessful() && response.body().getStatus() == 1) {
                                // Earlier region choices are dropped from filter along with the
                                // old region options.
                                Config.removeFilterType(filter, "Region");
                                InsightTodayFragment.userRegions = response.body().getRegions();
                                List<FilterMenusModel.FilterMenuItemsModel> contentModels = new ArrayList<>();
                                if (InsightTodayFragment.userRegions != null && InsightTodayFragment.userRegions.size() > 0) {
                                    contentModels.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "Region", 0, "region_list"));
                                    for (int i = 0; i < InsightTodayFragment.userRegions.size(); i++) {
                                        contentModels.add(new FilterMenusModel().new FilterMenuItemsModel(InsightTodayFragment.userRegions.get(i).getRegionName(), false, "Region", InsightTodayFragment.userRegions.get(i).getId(), "region_list"));
                                    }
                                    // Index 3 is overwritten with unchecked options, so
                                    // getUserData next sends region_ids as "".
                                    filterMenuList.set(3, new FilterMenusModel(filterMenuList.size() + 1, "" + InsightTodayFragment.filterLabels.getRegionLabel(), false, contentModels, true));
                                    notifyDataSetChanged();
                                } else {
                                    contentModels.add(new FilterMenusModel().new FilterMenuItemsModel("No " + InsightTodayFragment.filterLabels.getRegionLabel() + " available", false, "Region", 0, "region_list"));
                                    filterMenuList.set(3, new FilterMenusModel(filterMenuList.size() + 1, "" + InsightTodayFragment.filterLabels.getRegionLabel(), false, contentModels));
                                    notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Last hop of the chain.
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
         * Last level: rebuilds the user group at index 4 from the checked ids of all four upper
         * levels, and adds filter_page "overview" to the request. It starts no further request and
         * calls no notifyDataSetChanged after storing the new group.
         */
        private void getUserData() {
            try {
                InsightTodayFragment.viewUsers = new ArrayList<>();
                Map<String, String> params = new HashMap<>();
                params.put("company_id", RealmController.getCompanyId());
                params.put("user_id", RealmController.getUserId());
                params.put("filter_page", "overview");

                ArrayList<Integer> global_region_ids = new ArrayList<>();
                ArrayList<Integer> team_ids = new ArrayList<>();
                ArrayList<Integer> zone_ids = new ArrayList<>();
                ArrayList<Integer> region_ids = new ArrayList<>();

                List<FilterMenusModel.FilterMenuItemsModel> global_regions = filterMenuList.get(0).getFilterItems();
                for (int i = 0; i < global_regions.size(); i++) {
                    if (global_regions.get(i).isChecked()) {
                        global_region_ids.add(global_regions.get(i).getId());
                    }
                }
                List<FilterMenusModel.FilterMenuItemsModel> teams = filterMenuList.get(1).getFilterItems();
                for (int i = 0; i < teams.size(); i++) {
                    if (teams.get(i).isChecked()) {
                        team_ids.add(teams.get(i).getId());
                    }
                }
                List<FilterMenusModel.FilterMenuItemsModel> zones = filterMenuList.get(2).getFilterItems();
                for (int i = 0; i < zones.size(); i++) {
                    if (zones.get(i).isChecked()) {
                        zone_ids.add(zones.get(i).getId());
                    }
                }
                List<FilterMenusModel.FilterMenuItemsModel> regions = filterMenuList.get(3).getFilterItems();
                for (int i = 0; i < regions.size(); i++) {
                    if (regions.get(i).isChecked()) {
                        region_ids.add(regions.get(i).getId());
                    }
                }

                String global_region_id = global_region_ids.contains(0) ? "" : TextUtils.join(",", global_region_ids);
                String team_id = team_ids.contains(0) ? "" : TextUtils.join(",", team_ids);
                String zone_id = zone_ids.contains(0) ? "" : TextUtils.join(",", zone_ids);
                String region_id = region_ids.contains(0) ? "" : TextUtils.join(",", region_ids);

                params.put("global_region_ids", global_region_id);
                params.put("team_ids", team_id);
                params.put("zone_ids", zone_id);
                params.put("region_ids", region_id);

                RestClient.getInstance(getContext()).userFilter(params).enqueue(new Callback<OverviewModel>() {
                    @Override
                    public void onResponse(Call<OverviewModel> call, Response<OverviewModel> response) {
                        try {
                            if (response.isSuccessful() && response.body().getStatus() == 1) {
                                // Earlier user choices are dropped from filter along with the old
                                // user options.
                                Config.removeFilterType(filter, "User");
                                InsightTodayFragment.viewUsers = response.body().getUserList();
                                List<FilterMenusModel.FilterMenuItemsModel> contentModels = new ArrayList<>();
                                if (InsightTodayFragment.viewUsers != null && InsightTodayFragment.viewUsers.size() > 0) {
                                    // The first option is the signed-in user, with an id parsed
                                    // from RealmController.getUserId(). A non-numeric id throws
                                    // here and is caught below, after the old user choices have
                                    // already been removed. Because this option comes first, the
                                    // first-row default tick and the multi-select first-option
                                    // rule apply to it, not to "All", which is second.
                                    contentModels.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.my_self), false, "User", Integer.parseInt(RealmController.getUserId()), "user_id"));
                                    contentModels.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "User", 0, "user_id"));
                                    for (int i = 0; i < InsightTodayFragment.viewUsers.size(); i++) {
                                        contentModels.add(new FilterMenusModel().new FilterMenuItemsModel(InsightTodayFragment.viewUsers.get(i).getUserName(), false, "User", InsightTodayFragment.viewUsers.get(i).getId(), "user_id"));
                                    }
                                    filterMenuList.set(4, new FilterMenusModel(0, "" + InsightTodayFragment.filterLabels.getUserLabel(), false, contentModels));
                                } else {
                                    contentModels.add(new FilterMenusModel().new FilterMenuItemsModel("No " + InsightTodayFragment.filterLabels.getUserLabel() + " available", false, "User", 0, "user_id"));
                                    filterMenuList.set(4, new FilterMenusModel(filterMenuList.size() + 1, "" + InsightTodayFragment.filterLabels.getUserLabel(), false, contentModels));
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


        /**
         * Holds the option label and the tick icon that onBindViewHolder sets to blue or gray.
         */
        public class ContentHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.textView)
            TextView textView;
            @BindView(R.id.imageView)
            ImageView imageView;

            public ContentHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
