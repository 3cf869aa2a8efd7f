/*
 * Shows a two-pane filter dialog: the left list holds filter categories and the right pane shows
 * either the checkable options of the selected category or a pair of from/to date fields. Choices
 * are gathered in a working list copied from Config.COMMON_FILTER. The toolbar's menu action
 * writes that list back and passes the chosen dates to the leaders fragment, the attendance screen
 * or the expense screen, picked by the module argument. With team customisation on, a change at
 * one level starts a chain of requests (team, zone, region, user), and each reply rebuilds a slot
 * of the static category list before the next request is sent.
 */
package com.selvitia.toolyt.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.selvitia.toolyt.activities.AttendanceActivity;
import com.selvitia.toolyt.activities.ExpenseListActivity;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.OverviewModel;
import com.selvitia.toolyt.models.FilterMenusModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Must be created with arguments holding "menus" (a serializable list of FilterMenusModel),
 * "module", "fromDate" and "toDate", because onCreate reads them without a null check.
 */
public class LeadersFilterDialog extends DialogFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.content_list)
    RecyclerView contentList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.search_filter)
    SearchView searchFilter;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.filter_layout)
    LinearLayout filterLayout;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    FilterMenusAdapter menuFilterAdapter;
    FilterContentAdapter contentAdapter;
    /**
     * Static, so every instance of the dialog and the cascade requests use the same list. onCreate
     * replaces it with the list from the arguments. The cascade then overwrites slots 1 to 4 in
     * place and expects them to be team, zone, region and user, in that order after slot 0 (global
     * region).
     */
    public static List<FilterMenusModel> filterMenuList = new ArrayList<>();
    /**
     * Read by the category adapter to decide which left-hand row is highlighted. Clicks in the
     * content adapter also write it, with the content row's position.
     */
    int row_index = 0;
    /**
     * Chooses the receiver in the confirm handler: "leaders", "attendance" or "expenses". Any
     * other value dismisses the dialog and forwards nothing.
     */
    String moduleName = "";
    /**
     * Null until a "date" category row is bound. Until then the confirm handler falls back to
     * fromDate and toDate from the arguments.
     */
    TextView fromDatePicker, toDatePicker;
    String fromDate = "", toDate = "";
    /**
     * Working copy of Config.COMMON_FILTER. The list is new, but its entries are the same objects
     * as in the shared filter. It becomes the shared filter only on confirm; the back arrow
     * dismisses without assigning it.
     */
    List<FilterMenusModel.FilterMenuItemsModel> filter = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the dialog theme before the view is created, which is when setStyle has effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FilterDialog);
        Bundle bundle = getArguments();
        // getArguments() returns null if the dialog was shown without arguments, and the cast is
        // unchecked. A list of another element type would fail only later, when items are read.
        filterMenuList = (List<FilterMenusModel>) bundle.getSerializable("menus");
        moduleName = bundle.getString("module");
        fromDate = bundle.getString("fromDate");
        toDate = bundle.getString("toDate");
        Log.e("date filter ", "from " + fromDate + " to " + toDate);
        // Config.COMMON_FILTER must be non-null here, because addAll throws on a null collection.
        filter.addAll(Config.COMMON_FILTER);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_lead_filters, parent, false);
        // Binds the @BindView fields to the inflated view. None of the fields below may be touched
        // before this line.
        ButterKnife.bind(this, v);
        toolbar.setTitle(R.string.filter_by);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        // Handles any toolbar menu item as "apply", because the item id is never checked.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                dismiss();
                // Publishes the working selections as the shared filter. This happens even when
                // moduleName matches no case, so the selection is kept without a reload.
                Config.COMMON_FILTER = filter;
                // Switching on a null String throws NullPointerException, so "module" must be
                // present in the arguments.
                switch (moduleName) {
                    case "leaders":
                        // For leaders, the receiver is the parent fragment, and nothing is sent
                        // unless it is a LeadersFragment. The two cases below cast the host
                        // activity with no check and throw ClassCastException under any other
                        // host.
                        if (getParentFragment() instanceof LeadersFragment) {
                            ((LeadersFragment) getParentFragment()).getFilteredLeader(fromDatePicker != null ? fromDatePicker.getText().toString() : fromDate,
                                    toDatePicker != null ? toDatePicker.getText().toString() : toDate);
                        }
                        break;

                    case "attendance":
                        ((AttendanceActivity) getActivity()).getFilteredAttendance(fromDatePicker != null ? fromDatePicker.getText().toString() : fromDate,
                                toDatePicker != null ? toDatePicker.getText().toString() : toDate);
                        break;
                    case "expenses":
                        ((ExpenseListActivity) getActivity()).getFiletredExpense(fromDatePicker != null ? fromDatePicker.getText().toString() : fromDate,
                                toDatePicker != null ? toDatePicker.getText().toString() : toDate);
                        break;
                }
                return true;
            }
        });
        // Inflating the menu after the listener is set is fine, since the listener is read only
        // when an item is tapped.
        toolbar.inflateMenu(R.menu.menu_add);
        // The back arrow only closes the dialog, so Config.COMMON_FILTER keeps its earlier list.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        contentList.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        // The adapter holds the same list object as the static field, so the cascade's
        // filterMenuList.set calls change what this adapter shows.
        menuFilterAdapter = new FilterMenusAdapter(filterMenuList);
        recyclerView.setAdapter(menuFilterAdapter);
        searchFilter.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters whichever content adapter was created most recently by binding a
                // non-date category. contentAdapter is null until such a row has been bound.
                contentAdapter.getFilter().filter(newText);
                return false;
            }
        });
        return v;
    }

    /**
     * Left-hand category list. Binding a selected row also rebuilds the right-hand pane, so the
     * pane changes as a side effect of RecyclerView binding.
     */
    public class FilterMenusAdapter extends RecyclerView.Adapter<FilterMenusAdapter.MyViewHolder> {
        List<FilterMenusModel> menusModels;

        public FilterMenusAdapter(List<FilterMenusModel> filterMenusModels) {
            this.menusModels = filterMenusModels;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.filter_header_text, parent, false);
            return new MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            holder.textView.setText(menusModels.get(position).getValue());
            // Row 0 is marked selected every time it binds. After a click, both row 0 and the
            // clicked row carry the selected flag when the rows rebind.
            if (position == 0) {
                menusModels.get(position).setSelected(true);
            }
            if (menusModels.get(position).isSelected()) {
                // A category whose label is "date", ignoring case, shows the two date fields
                // instead of a checkable list.
                if (menusModels.get(position).getValue().equalsIgnoreCase("date")) {
                    contentList.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                    // Clears the date rows left from an earlier bind, so rebinding does not stack
                    // extra pairs of fields.
                    contentLayout.removeAllViews();
                    // Captured once per bind, so the "now" passed to the pickers is the moment the
                    // pane was built, not the moment of the tap.
                    Calendar calendar = Calendar.getInstance();

                    // Each row layout is read by position: child 0 is the label and child 1 is the
                    // tappable date text.
                    LinearLayout fromLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.text_view_layout_new, null);
                    TextView fromLabel = (TextView) fromLayout.getChildAt(0);
                    fromDatePicker = (TextView) fromLayout.getChildAt(1);
                    fromLabel.setText(getString(R.string.from_date));
                    // Starts from the argument dates, so a rebind resets any date picked earlier
                    // in this pane to the original value.
                    fromDatePicker.setText(fromDate);
                    Config.setMandatory(false, fromLabel);
                    fromDatePicker.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // With no to-date chosen, the picker gets 0 and the current time.
                            // Otherwise the to-date's value from Config.getDateInLong is passed in
                            // place of the current time.
                            if (toDatePicker.getText().toString().isEmpty()) {
                                Config.showAttendanceDatePicker(getContext(), fromDatePicker, 0, calendar.getTimeInMillis());
                            } else {
                                Config.showAttendanceDatePicker(getActivity(), fromDatePicker, 0, Config.getDateInLong(toDatePicker.getText().toString()));
                            }
                        }
                    });

                    LinearLayout toLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.text_view_layout_new, null);
                    TextView toLabel = (TextView) toLayout.getChildAt(0);
                    toDatePicker = (TextView) toLayout.getChildAt(1);
                    toLabel.setText(getString(R.string.to_date));
                    toDatePicker.setText(toDate);
                    Config.setMandatory(false, toLabel);
                    toDatePicker.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // With a from-date chosen, its long value replaces 0 as the third
                            // argument, and the fourth stays the current time.
                            if (fromDatePicker.getText().toString().isEmpty()) {
                                Config.showAttendanceDatePicker(getActivity(), toDatePicker, 0, calendar.getTimeInMillis());
                            } else {
                                Config.showAttendanceDatePicker(getActivity(), toDatePicker, Config.getDateInLong(fromDatePicker.getText().toString()), calendar.getTimeInMillis());
                            }
                        }
                    });
                    contentLayout.addView(fromLayout);
                    contentLayout.addView(toLayout);
                } else {
                    contentList.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                    // Builds a new content adapter from the category's own item list, so checked
                    // flags set there stay on the category's items between visits.
                    contentAdapter = new FilterContentAdapter(menusModels.get(position).getFilterItems(), menusModels.get(position).isMultiSelect());
                    contentList.setAdapter(contentAdapter);
                }
            }
            // Clears the selected flag on every category before setting it on the tapped one.
            // notifyDataSetChanged then rebinds all rows, which rebuilds the right-hand pane.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (FilterMenusModel model : menusModels) {
                        model.setSelected(false);
                    }
                    menusModels.get(position).setSelected(true);
                    row_index = position;
                    notifyDataSetChanged();
                }
            });

            // The highlight follows row_index, not the selected flag. A content-row click that
            // sets row_index to, say, 2 therefore moves the highlight to category row 2 on the
            // next rebind.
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

        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.textView)
            TextView textView;

            public MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }

    /**
     * Right-hand list of checkable options for one category. Checked state lives on the item
     * objects, and the working filter list holds the chosen items.
     */
    public class FilterContentAdapter extends RecyclerView.Adapter<FilterContentAdapter.ContentHolder> implements Filterable {
        /**
         * contentModel is the full option list, and mFilteredList is what is shown. Both are the
         * same list object until a search publishes a different one.
         */
        List<FilterMenusModel.FilterMenuItemsModel> contentModel = new ArrayList<>();
        List<FilterMenusModel.FilterMenuItemsModel> mFilteredList = new ArrayList<>();
        boolean isMultiSelect;

        public FilterContentAdapter(List<FilterMenusModel.FilterMenuItemsModel> list, boolean multiSelect) {
            this.contentModel = list;
            this.mFilteredList = list;
            this.isMultiSelect = multiSelect;
        }

        @Override
        public ContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.filter_text_view, parent, false);
            return new ContentHolder(v);
        }

        @Override
        public void onBindViewHolder(ContentHolder holder, int position) {
            // Positions index mFilteredList, so during a search, position 0 is the first match,
            // not necessarily the "All" entry.
            holder.textView.setText(mFilteredList.get(position).getValue());
            // Sets the icon from the checked flag of every shown item with this row's type and id,
            // which includes the row itself. The checks below may override it.
            for (FilterMenusModel.FilterMenuItemsModel model : mFilteredList) {
                if (model.getType().equalsIgnoreCase(mFilteredList.get(position).getType()) && model.getId() == mFilteredList.get(position).getId()) {
                    if (model.isChecked()) {
                        holder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_blue));
                    } else {
                        holder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_gray));
                    }
                }
            }
            // isData is true when the working filter already holds a checked entry of this row's
            // type.
            boolean isData = false;
            if (filter.size() > 0) {
                for (FilterMenusModel.FilterMenuItemsModel model : filter) {
                    if (model.getType().equalsIgnoreCase(mFilteredList.get(position).getType())) {
                        if (model.isChecked()) {
                            isData = true;
                            break;
                        }
                    }
                }
            }
            // With no checked entry of this type in the filter, the first row is drawn checked as
            // the default. Only the icon changes; its flag is not set.
            if (!isData) {
                if (position == 0)
                    holder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_blue));
            }
            // Filter entries override the row's own flag when both type and id match. This also
            // covers entries kept from an earlier opening that are different objects with the same
            // type and id.
            if (filter != null) {
                for (FilterMenusModel.FilterMenuItemsModel model : filter) {
                    if (model.getType().equalsIgnoreCase(mFilteredList.get(position).getType()) && model.getId() == mFilteredList.get(position).getId()) {
                        if (model.isChecked()) {
                            holder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_blue));
                        } else {
                            holder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_gray));
                        }
                    }
                }
            }

            // An empty contentModel makes get(0) throw IndexOutOfBoundsException, which is caught
            // here, so such a row keeps the icon chosen above.
            try {
                if (isMultiSelect) {
                    // In multi-select lists the "All" entry (first of the full list) is exclusive.
                    // While it is checked, every other row is unchecked and removed from filter as
                    // it binds. This is what clears the other rows after "All" is tapped, because
                    // the click handler only adds it.
                    if (contentModel.get(0).isChecked() && mFilteredList.get(position) != contentModel.get(0)) {
                        mFilteredList.get(position).setChecked(false);
                        filter.remove(mFilteredList.get(position));
                        holder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_gray));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Single-select unchecks every shown option and removes their type from the
                    // filter before adding the tapped one. The filter therefore ends with exactly
                    // one entry of that type.
                    if (!isMultiSelect) {
                        for (FilterMenusModel.FilterMenuItemsModel model : mFilteredList) {
                            model.setChecked(false);
                            Config.removeFilterType(filter, model.getType());
                        }
                        // Added before setChecked, so the filter holds the object whose flag is
                        // set on the next line.
                        filter.add(mFilteredList.get(position));
                        mFilteredList.get(position).setChecked(true);
                        row_index = position;
                        notifyDataSetChanged();
                    } else {
                        // Tapping a checked row unchecks it and removes that exact object from the
                        // filter. An equal entry kept from an earlier opening stays, unless
                        // List.remove matches it by equals.
                        if (mFilteredList.get(position).isChecked()) {
                            mFilteredList.get(position).setChecked(false);
                            filter.remove(mFilteredList.get(position));
                        } else {
                            // Checking any row other than "All" unchecks "All" and drops it from
                            // filter, so it never stays checked alongside a specific entry.
                            if (mFilteredList.get(position) != contentModel.get(0)) {
                                mFilteredList.get(position).setChecked(true);
                                filter.add(mFilteredList.get(position));
                                contentModel.get(0).setChecked(false);
                                Config.removeFilterEntry(filter, contentModel.get(0));
                            } else {
                                // "All" drops every entry of its type, also those kept from an
                                // earlier opening, which are other objects than these rows.
                                Config.removeFilterType(filter, mFilteredList.get(position).getType());
                                mFilteredList.get(position).setChecked(true);
                                filter.add(mFilteredList.get(position));
                            }
                        }
                        // The search box is shown only after a "User" option is tapped in a
                        // multi-select list, and hidden after any other multi-select tap.
                        if (mFilteredList.get(position).getType().equals("User")) {
                            searchLayout.setVisibility(View.VISIBLE);
                        } else {
                            searchLayout.setVisibility(View.GONE);
                        }
                        // The cascade starts only in multi-select lists and only for these four
                        // types. Tapping a "User" option never sends a request.
                        if (RealmController.getPrivileges().isTeamCustomisationStatus()) {
                            // With team customisation on, a change at one level reloads every
                            // level below it. Global region reloads team, zone, region and user;
                            // BoardMember (team) reloads zone, region and user; Zone reloads
                            // region and user; Region reloads user. Each reply requests the next
                            // level, so each request reads the levels above as they were rebuilt.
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
                        // Also moves the left-hand highlight, since the category adapter reads the
                        // same field.
                        row_index = position;
                        notifyDataSetChanged();
                    }
                }
            });
        }


        @Override
        public int getItemCount() {
            return mFilteredList.size();
        }

        @Override
        public Filter getFilter() {
            // A new Filter is built on each call. performFiltering runs on a worker thread and
            // publishResults on the main thread, per android.widget.Filter.
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    // Starts from the current shown list, so if matching throws (for example on a
                    // null value), the shown list is returned unchanged.
                    List<FilterMenusModel.FilterMenuItemsModel> result = mFilteredList;
                    try {
                        String charString = charSequence.toString();

                        // An empty query restores the full list object itself, not a copy.
                        if (charString.isEmpty()) {

                            result = contentModel;
                        } else {

                            ArrayList<FilterMenusModel.FilterMenuItemsModel> filteredList = new ArrayList<>();

                            for (FilterMenusModel.FilterMenuItemsModel item : contentModel) {

                                // Case-insensitive substring match. For example, "ze" matches
                                // "Zenith" and "Amazed".
                                if (item.getValue().toLowerCase().contains(charString.toLowerCase())) {
                                    filteredList.add(item);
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
                    // Replaces only the shown list. contentModel stays the full list, so the "All"
                    // checks still use its first element.
                    mFilteredList = (ArrayList<FilterMenusModel.FilterMenuItemsModel>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }

        public class ContentHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.textView)
            TextView textView;
            @BindView(R.id.imageView)
            ImageView imageView;

            public ContentHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Requests the teams for the checked global regions, rebuilds category slot 1 from the
         * reply, then moves on to zones.
         */
        private void getTeamData() {
            try {
                InsightTodayFragment.userTeams = new ArrayList<>();
                Map<String, String> map = new HashMap<>();
                map.put("company_id", RealmController.getCompanyId());
                map.put("user_id", RealmController.getUserId());
                List<Integer> globalRegionIds = new ArrayList<>();
                // Reads the shown list, so during a search only the checked regions that match the
                // query are sent.
                for (int i = 0; i < mFilteredList.size(); i++) {
                    if (mFilteredList.get(i).getType().equals("global_region"))
                        if (mFilteredList.get(i).isChecked()) {
                            globalRegionIds.add(mFilteredList.get(i).getId());
                        }
                }

                // Id 0 is the "All" entry, and it turns the parameter into an empty string. For
                // example, checked ids [3, 7] give "3,7", while [0] or [0, 3] give "".
                String gIds = globalRegionIds.contains(0) ? "" : TextUtils.join(",", globalRegionIds);
                map.put("global_region_ids", "" + gIds);

                RestClient.getInstance(getContext()).teamFilter(map).enqueue(new Callback<OverviewModel>() {
                    @Override
                    public void onResponse(Call<OverviewModel> call, Response<OverviewModel> response) {
                        try {
                            if (response.isSuccessful()) {
                                // Nothing is rebuilt unless the HTTP call succeeded and the body
                                // status is 1. A null body throws and is caught below.
                                if (response.body().getStatus() == 1) {
                                    // Drops every team choice from the working filter before the
                                    // new list replaces the old, so no selection points at a team
                                    // that may no longer be offered.
                                    Config.removeFilterType(filter, "BoardMember");
                                    InsightTodayFragment.userTeams = response.body().getTeams();
                                    List<FilterMenusModel.FilterMenuItemsModel> list = new ArrayList<>();
                                    // With teams returned, the list is "All" (id 0) followed by
                                    // one entry per team. With none, a single placeholder row (id
                                    // 0) is stored, using the four-argument constructor.
                                    if (InsightTodayFragment.userTeams != null && InsightTodayFragment.userTeams.size() > 0) {
                                        list.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "BoardMember", 0, "team_list"));
                                        for (int i = 0; i < InsightTodayFragment.userTeams.size(); i++) {
                                            list.add(new FilterMenusModel().new FilterMenuItemsModel(InsightTodayFragment.userTeams.get(i).getTeamName(), false, "BoardMember", InsightTodayFragment.userTeams.get(i).getId(), "team_list"));

                                        }
                                        // The first argument is the list size plus one at the time
                                        // of the call. For example, with five categories it is 6.
                                        filterMenuList.set(1, new FilterMenusModel(filterMenuList.size() + 1, "" + InsightTodayFragment.filterLabels.getTeamLabel(), false, list, true));
                                        // Refreshes this content adapter's rows. The category list
                                        // reads slot 1 from the shared list when it next binds.
                                        notifyDataSetChanged();
                                    } else {
                                        list.add(new FilterMenusModel().new FilterMenuItemsModel("No " + InsightTodayFragment.filterLabels.getTeamLabel() + " available", false, "BoardMember", 0, "team_list"));
                                        filterMenuList.set(1, new FilterMenusModel(filterMenuList.size() + 1, "" + InsightTodayFragment.filterLabels.getTeamLabel(), false, list));
                                        notifyDataSetChanged();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs after any response, whether successful, non-1 or one that threw, so
                        // the chain continues with the team slot as it now stands.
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
         * Requests zones for the checked global regions and teams, rebuilds slot 2, then moves on
         * to regions.
         */
        private void getZoneData() {
            try {
                InsightTodayFragment.userZones = new ArrayList<>();
                Map<String, String> map = new HashMap<>();
                map.put("company_id", RealmController.getCompanyId());
                map.put("user_id", RealmController.getUserId());
                List<Integer> globalRegionIds = new ArrayList<>();
                List<Integer> teamIds = new ArrayList<>();
                // Reads slots 0 and 1 of the shared category list, so slot 1 already holds the
                // teams rebuilt by getTeamData when called from its reply.
                List<FilterMenusModel.FilterMenuItemsModel> globalRegion = filterMenuList.get(0).getFilterItems();
                for (int i = 0; i < globalRegion.size(); i++) {
                    if (globalRegion.get(i).isChecked()) {
                        globalRegionIds.add(globalRegion.get(i).getId());
                    }
                }
                List<FilterMenusModel.FilterMenuItemsModel> teamSList = filterMenuList.get(1).getFilterItems();
                for (int i = 0; i < teamSList.size(); i++) {
                    if (teamSList.get(i).isChecked()) {
                        teamIds.add(teamSList.get(i).getId());
                    }
                }
                // The same "All means empty" rule applies to each level on its own. For example,
                // regions [0] with teams [4, 9] give "" and "4,9".
                String gIds = globalRegionIds.contains(0) ? "" : TextUtils.join(",", globalRegionIds);
                String teamListIds = teamIds.contains(0) ? "" : TextUtils.join(",", teamIds);
                map.put("global_region_ids", "" + gIds);
                map.put("team_ids", "" + teamListIds);

                RestClient.getInstance(getContext()).zoneFilter(map).enqueue(new Callback<OverviewModel>() {
                    @Override
                    public void onResponse(Call<OverviewModel> call, Response<OverviewModel> response) {
                        try {
                            if (response.isSuccessful()) {
                                if (response.body().getStatus() == 1) {
                                    // Zone choices are dropped from the working filter before slot
                                    // 2 is replaced, matching the team step.
                                    Config.removeFilterType(filter, "Zone");
                                    InsightTodayFragment.userZones = response.body().getZones();
                                    List<FilterMenusModel.FilterMenuItemsModel> list = new ArrayList<>();
                                    if (InsightTodayFragment.userZones != null && InsightTodayFragment.userZones.size() > 0) {
                                        list.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "Zone", 0, "zone_list"));
                                        for (int i = 0; i < InsightTodayFragment.userZones.size(); i++) {
                                            list.add(new FilterMenusModel().new FilterMenuItemsModel(InsightTodayFragment.userZones.get(i).getZoneName(), false, "Zone", InsightTodayFragment.userZones.get(i).getId(), "zone_list"));

                                        }
                                        // Slot 2 is overwritten in place, so slot 2 of
                                        // filterMenuList must already exist.
                                        filterMenuList.set(2, new FilterMenusModel(filterMenuList.size() + 1, "" + InsightTodayFragment.filterLabels.getZoneLabel(), false, list, true));
                                        notifyDataSetChanged();
                                    } else {
                                        list.add(new FilterMenusModel().new FilterMenuItemsModel("No " + InsightTodayFragment.filterLabels.getZoneLabel() + " available", false, "Zone", 0, "zone_list"));
                                        filterMenuList.set(2, new FilterMenusModel(filterMenuList.size() + 1, "" + InsightTodayFragment.filterLabels.getZoneLabel(), false, list));
                                        notifyDataSetChanged();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Continues to regions after any response, and stops only on network
                        // failure.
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
         * Requests regions for the checked global regions, teams and zones, rebuilds slot 3, then
         * moves on to users.
         */
        private void getRegionData() {
            try {
                InsightTodayFragment.userRegions = new ArrayList<>();
                Map<String, String> map = new HashMap<>();
                map.put("company_id", RealmController.getCompanyId());
                map.put("user_id", RealmController.getUserId());
                List<Integer> globalRegionIds = new ArrayList<>();
                List<Integer> teamIds = new ArrayList<>();
                List<Integer> zoneIds = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> globalRegion = filterMenuList.get(0).getFilterItems();
                for (int i = 0; i < globalRegion.size(); i++) {
                    if (globalRegion.get(i).isChecked()) {
                        globalRegionIds.add(globalRegion.get(i).getId());
                    }
                }
                List<FilterMenusModel.FilterMenuItemsModel> teamSList = filterMenuList.get(1).getFilterItems();
                for (int i = 0; i < teamSList.size(); i++) {
                    if (teamSList.get(i).isChecked()) {
                        teamIds.add(teamSList.get(i).getId());
                    }
                }
                // Zone ids come from slot 2, which a preceding zone reply has just rebuilt with
                // every item unchecked.
                List<FilterMenusModel.FilterMenuItemsModel> zoneS = filterMenuList.get(2).getFilterItems();
                for (int i = 0; i < zoneS.size(); i++) {
                    if (zoneS.get(i).isChecked()) {
                        zoneIds.add(zoneS.get(i).getId());
                    }
                }
                String gIds = globalRegionIds.contains(0) ? "" : TextUtils.join(",", globalRegionIds);
                String teamListIds = teamIds.contains(0) ? "" : TextUtils.join(",", teamIds);
                // For example, zones [0] send "" while zones [12] send "12".
                String tZoneIds = zoneIds.contains(0) ? "" : TextUtils.join(",", zoneIds);
                map.put("global_region_ids", "" + gIds);
                map.put("team_ids", "" + teamListIds);
                map.put("zone_ids", "" + tZoneIds);

                RestClient.getInstance(getContext()).regionFilter(map).enqueue(new Callback<OverviewModel>() {
                    @Override
                    public void onResponse(Call<OverviewModel> call, Response<OverviewModel> response) {
                        try {
                            if (response.isSuccessful()) {
                                if (response.body().getStatus() == 1) {
                                    // Region choices are dropped from the working filter before
                                    // slot 3 is replaced.
                                    Config.removeFilterType(filter, "Region");
                                    InsightTodayFragment.userRegions = response.body().getRegions();
                                    List<FilterMenusModel.FilterMenuItemsModel> list = new ArrayList<>();
                                    if (InsightTodayFragment.userRegions != null && InsightTodayFragment.userRegions.size() > 0) {
                                        list.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "Region", 0, "region_list"));
                                        for (int i = 0; i < InsightTodayFragment.userRegions.size(); i++) {
                                            list.add(new FilterMenusModel().new FilterMenuItemsModel(InsightTodayFragment.userRegions.get(i).getRegionName(), false, "Region", InsightTodayFragment.userRegions.get(i).getId(), "region_list"));

                                        }
                                        // A successful reply needs at least four slots, because
                                        // set(3) throws otherwise and the exception is caught
                                        // below, with getUserData still called after the catch.
                                        filterMenuList.set(3, new FilterMenusModel(filterMenuList.size() + 1, "" + InsightTodayFragment.filterLabels.getRegionLabel(), false, list, true));
                                        notifyDataSetChanged();
                                    } else {
                                        list.add(new FilterMenusModel().new FilterMenuItemsModel("No " + InsightTodayFragment.filterLabels.getRegionLabel() + " available", false, "Region", 0, "region_list"));
                                        filterMenuList.set(3, new FilterMenusModel(filterMenuList.size() + 1, "" + InsightTodayFragment.filterLabels.getRegionLabel(), false, list));
                                        notifyDataSetChanged();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The region step always hands on to the user step unless the request
                        // itself failed.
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
         * Final step of the chain: requests users for all four checked levels and rebuilds slot 4.
         * No further request follows.
         */
        private void getUserData() {
            try {
                InsightTodayFragment.viewUsers = new ArrayList<>();
                Map<String, String> map = new HashMap<>();
                map.put("company_id", RealmController.getCompanyId());
                map.put("user_id", RealmController.getUserId());
                // Only this request sends "filter_page". The three earlier levels send only
                // company, user and level ids.
                map.put("filter_page", "overview");
                List<Integer> globalRegionIds = new ArrayList<>();
                List<Integer> teamIds = new ArrayList<>();
                List<Integer> zoneIds = new ArrayList<>();
                List<Integer> regionIds = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> globalRegion = filterMenuList.get(0).getFilterItems();
                for (int i = 0; i < globalRegion.size(); i++) {
                    if (globalRegion.get(i).isChecked()) {
                        globalRegionIds.add(globalRegion.get(i).getId());
                    }
                }
                List<FilterMenusModel.FilterMenuItemsModel> teamSList = filterMenuList.get(1).getFilterItems();
                for (int i = 0; i < teamSList.size(); i++) {
                    if (teamSList.get(i).isChecked()) {
                        teamIds.add(teamSList.get(i).getId());
                    }
                }
                List<FilterMenusModel.FilterMenuItemsModel> zoneS = filterMenuList.get(2).getFilterItems();
                for (int i = 0; i < zoneS.size(); i++) {
                    if (zoneS.get(i).isChecked()) {
                        zoneIds.add(zoneS.get(i).getId());
                    }
                }
                List<FilterMenusModel.FilterMenuItemsModel> regionS = filterMenuList.get(3).getFilterItems();
                for (int i = 0; i < regionS.size(); i++) {
                    if (regionS.get(i).isChecked()) {
                        regionIds.add(regionS.get(i).getId());
                    }
                }
                // Each of the four levels follows the same rule. For example, [0], [2], [0] and
                // [5, 6] give "", "2", "" and "5,6".
                String gIds = globalRegionIds.contains(0) ? "" : TextUtils.join(",", globalRegionIds);
                String teamListIds = teamIds.contains(0) ? "" : TextUtils.join(",", teamIds);
                String tZoneIds = zoneIds.contains(0) ? "" : TextUtils.join(",", zoneIds);
                String regionListIds = regionIds.contains(0) ? "" : TextUtils.join(",", regionIds);
                map.put("global_region_ids", "" + gIds);
                map.put("team_ids", "" + teamListIds);
                map.put("zone_ids", "" + tZoneIds);
                map.put("region_ids", "" + regionListIds);

                RestClient.getInstance(getContext()).userFilter(map).enqueue(new Callback<OverviewModel>() {
                    @Override
                    public void onResponse(Call<OverviewModel> call, Response<OverviewModel> response) {
                        try {
                            if (response.isSuccessful()) {
                                if (response.body().getStatus() == 1) {
                                    // User choices are dropped from the working filter before slot
                                    // 4 is replaced.
                                    Config.removeFilterType(filter, "User");
                                    InsightTodayFragment.viewUsers = response.body().getUserList();
                                    List<FilterMenusModel.FilterMenuItemsModel> list = new ArrayList<>();
                                    if (InsightTodayFragment.viewUsers != null && InsightTodayFragment.viewUsers.size() > 0) {
                                        // The list starts with the current user under their own
                                        // id, then "All" with id 0. Integer.parseInt throws on a
                                        // non-numeric user id, which is caught below and leaves
                                        // slot 4 unchanged.
                                        list.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.my_self), false, "User", Integer.parseInt(RealmController.getUserId()), "user_id"));
                                        list.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "User", 0, "user_id"));
                                        for (int i = 0; i < InsightTodayFragment.viewUsers.size(); i++) {
                                            list.add(new FilterMenusModel().new FilterMenuItemsModel(InsightTodayFragment.viewUsers.get(i).getUserName(), false, "User", InsightTodayFragment.viewUsers.get(i).getId(), "user_id"));

                                        }
                                        // With users present, slot 4 gets 0 as its first
                                        // constructor argument, while the empty case below uses
                                        // size plus one.
                                        filterMenuList.set(4, new FilterMenusModel(0, "" + InsightTodayFragment.filterLabels.getUserLabel(), false, list));
                                    } else {
                                        list.add(new FilterMenusModel().new FilterMenuItemsModel("No " + InsightTodayFragment.filterLabels.getUserLabel() + " available", false, "User", 0, "user_id"));
                                        // The placeholder row uses id 0, the same id as "All", so
                                        // choosing it sends an empty user filter.
                                        filterMenuList.set(4, new FilterMenusModel(filterMenuList.size() + 1, "" + InsightTodayFragment.filterLabels.getUserLabel(), false, list));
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
}
