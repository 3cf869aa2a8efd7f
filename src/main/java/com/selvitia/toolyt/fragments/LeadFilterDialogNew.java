/*
 * Shows a two-pane filter dialog: a left list of filter menus from the "menus" argument and, for
 * the selected menu, either a checkable list of its items or a from/to date pair. Picks go into
 * the working list filter, which is seeded from Config.COMMON_FILTER. The toolbar menu action
 * writes that list back to Config.COMMON_FILTER and asks the host activity, chosen by the "module"
 * argument, to reload. Binding a selected menu row builds a new FilterContentAdapter over that
 * menu's items, and the search box filters those items by text. Some picks fetch server data and
 * replace entries of filterMenuList at fixed indexes, including a chain that reloads teams, zones,
 * regions and users in turn.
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
import com.selvitia.toolyt.activities.LeadListReDesign;
import com.selvitia.toolyt.activities.VisitCalenderListUserActivity;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.GeneralAddedForms;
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
 * onCreate reads the arguments "menus", "module", "fromDate" and "toDate", so getArguments() must
 * return a Bundle. A missing string key makes Bundle.getString return null.
 */
public class LeadFilterDialogNew extends DialogFragment {
    /**
     * The same list object is handed to FilterMenusAdapter, so an entry replaced with set(...) in
     * the fetch methods shows in the menu pane on its next bind. The reload chain reads and writes
     * indexes 2 to 6, so it needs at least seven menus or get/set throws
     * IndexOutOfBoundsException; the designation and progress paths write index 1.
     */
    List<FilterMenusModel> filterMenuList = new ArrayList<>();
    FilterMenusAdapter menuFilterAdapter;
    /**
     * Replaced each time a selected list-type menu row is bound, and null until then; the search
     * listener's try/catch absorbs the null case.
     */
    FilterContentAdapter contentAdapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.search_filter)
    SearchView searchFilter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.content_list)
    RecyclerView contentList;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.linear_layout_recycler)
    LinearLayout contentLayoutRecycler;

    /**
     * Written by the click handlers of both adapters; the menu adapter compares it with each
     * header position to choose that row's colours.
     */
    int row_index = 0;
    /**
     * Chooses which host method the apply action calls; a value matching none of the four cases
     * only dismisses and stores the filter.
     */
    String moduleName = "";

    /**
     * Created only when a menu whose first item has type "Converted" is bound; while they are null
     * the apply action falls back to the fromDate and toDate arguments.
     */
    TextView fromDatePicker, toDatePicker;

    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.filter_layout)
    LinearLayout filterLayout;
    @BindView(R.id.user_checkbox)
    LinearLayout userCheckBoxLayout;
    @BindView(R.id.check_image)
    ImageView checkboxImage;

    /**
     * Starting texts of the two date pickers, taken from the arguments in onCreate.
     */
    String fromDate = "", toDate = "";
    /**
     * Working selection for this dialog. Each entry is an item object, matched elsewhere by type
     * plus id. It is published to Config.COMMON_FILTER only by the toolbar menu action.
     */
    List<FilterMenusModel.FilterMenuItemsModel> filter = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle runs here because DialogFragment applies the style when it creates its dialog,
        // which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.FilterDialog);
        // Unchecked cast: only a non-List value fails here; wrong element types would fail later
        // when a menu is read.
        filterMenuList = (List<FilterMenusModel>) getArguments().getSerializable("menus");
        moduleName = getArguments().getString("module");
        fromDate = getArguments().getString("fromDate");
        toDate = getArguments().getString("toDate");
        Log.e("date filter ", "from " + fromDate + " to " + toDate);
        // addAll puts the same entry references into this new list, so adding or removing entries
        // in filter leaves Config.COMMON_FILTER's list untouched until the apply action assigns
        // it.
        filter.addAll(Config.COMMON_FILTER);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_lead_filters_new, container, false);
        ButterKnife.bind(this, view);
        toolbar.setTitle(R.string.filter_by);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        // The listener does not inspect the item, so any item of the inflated menu applies the
        // filter.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                dismiss();
                // Assigns this list object itself, so Config.COMMON_FILTER and this dialog's
                // filter are then the same list.
                Config.COMMON_FILTER = filter;
                // The host is cast per module: "leads" and "customers" need LeadListReDesign, the
                // two Visit modules need VisitCalenderListUserActivity; any other host throws
                // ClassCastException here.
                switch (moduleName) {
                    case "leads":
                        ((LeadListReDesign) getActivity()).getFilteredList();
                        break;
                    case "customers":
                        ((LeadListReDesign) getActivity())
                                .getCustomerFilteredList(fromDatePicker != null ? fromDatePicker.getText().toString() : fromDate
                                        , toDatePicker != null ? toDatePicker.getText().toString() : toDate);
                        break;
                    case "leadsVisit":
                        ((VisitCalenderListUserActivity) getActivity()).getFilteredList();
                        break;
                    case "customersVisit":
                        ((VisitCalenderListUserActivity) getActivity())
                                .getCustomerFilteredList(fromDatePicker != null ? fromDatePicker.getText().toString() : fromDate
                                        , toDatePicker != null ? toDatePicker.getText().toString() : toDate);
                        break;

                }

                return true;
            }
        });
        // Inflated after the listener is set; the listener only matters once an item is tapped.
        toolbar.inflateMenu(R.menu.menu_add);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation only dismisses, leaving Config.COMMON_FILTER pointing at the list it
                // held before.
                dismiss();
            }
        });
        contentList.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        menuFilterAdapter = new FilterMenusAdapter(filterMenuList);
        recyclerView.setAdapter(menuFilterAdapter);
        searchFilter.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Only text changes filter; returning false leaves submit to the SearchView's
                // default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                try {
                    // Filter.filter runs the work off the main thread and publishes later, so
                    // results can arrive after several keystrokes.
                    contentAdapter.getFilter().filter(newText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
        userCheckBoxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox state lives in the static LeadListReDesign.isUserSelected, so it
                // outlives this dialog; the bind and click code below also resets it whenever an
                // All user row is involved.
                if (LeadListReDesign.isUserSelected) {
                    checkboxImage.setImageResource(R.drawable.bg_checkin_white);
                    LeadListReDesign.isUserSelected = false;
                } else {
                    checkboxImage.setImageResource(R.drawable.ic_check_square);
                    LeadListReDesign.isUserSelected = true;
                }
            }
        });
        return view;
    }

    /**
     * Shows one menu's items and edits the shared filter list. isMultiSelect chooses between
     * single pick and toggling; in multi-select menus the object at contentModel index 0 acts as a
     * catch-all that excludes the other picks of its menu.
     */
    public class FilterContentAdapter extends RecyclerView.Adapter<FilterContentAdapter.ContentHolder> implements Filterable {
        boolean isMultiSelect;
        List<FilterMenusModel.FilterMenuItemsModel> contentModel;

        public FilterContentAdapter(List<FilterMenusModel.FilterMenuItemsModel> contentModel, boolean isMultiSelect) {
            this.contentModel = contentModel;
            // Both fields start as the same list. The text filter later points mFilteredList at a
            // new list, while contentModel stays the full list used for the catch-all checks.
            this.mFilteredList = contentModel;
            this.isMultiSelect = isMultiSelect;
        }

        @Override
        public ContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.filter_text_view, parent, false);
            return new ContentHolder(view);
        }

        @Override
        public void onBindViewHolder(final ContentHolder holder, final int position) {
            // Every position-based read in bind and click goes through mFilteredList, the rows now
            // shown.
            holder.textView.setText(mFilteredList.get(position).getValue());

            // Looks up visible rows with this row's type and id. The row itself always matches, so
            // unless two rows share type and id the icon follows this row's own checked flag; the
            // passes over filter below can overwrite it.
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
           /* SearchLayout Visibility Based on Filter type
            * only users Visible*/
            boolean isAllUser = false;
            // isAllUser is true when filter holds any checked entry of this row's type, whatever
            // its id; for example a checked Zone entry with id 9 makes it true for every Zone row.
            if (filter.size() > 0) {
                for (FilterMenusModel.FilterMenuItemsModel model : filter) {
                    if (model.getType().equalsIgnoreCase(mFilteredList.get(position).getType())) {
                        if (model.isChecked()) {
                            isAllUser = true;
                            break;
                        }
                    }
                }
            }
            // With no checked entry of this type, the first row is drawn as picked by default and
            // sets the dialog-level search and checkbox panes. Only the icon changes; the row's
            // flag and filter stay as they are.
            if (!isAllUser && position == 0) {
                holder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_blue));
                if (mFilteredList.get(position).getType().equals("Users")) {
                    searchLayout.setVisibility(View.VISIBLE);
                    // An All user row hides the checkbox and clears the static flag; any other
                    // first user row shows the checkbox and draws it from the flag.
                    if (mFilteredList.get(position).getValue().equals("All")) {
                        checkboxImage.setImageResource(R.drawable.bg_checkin_white);
                        LeadListReDesign.isUserSelected = false;
                        userCheckBoxLayout.setVisibility(View.GONE);
                    } else {
                        userCheckBoxLayout.setVisibility(View.VISIBLE);
                        if (LeadListReDesign.isUserSelected)
                            checkboxImage.setImageResource(R.drawable.ic_check_square);
                    }
                } else {
                    searchLayout.setVisibility(View.GONE);
                    userCheckBoxLayout.setVisibility(View.GONE);
                }
            }
            // Filter entries matching this row by type and id override the earlier icon, so the
            // stored selection decides over the row's own flag.
            if (filter != null) {
                for (FilterMenusModel.FilterMenuItemsModel model : filter) {
                    if (model.getType().equalsIgnoreCase(mFilteredList.get(position).getType())) {
                        if (model.getId() == mFilteredList.get(position).getId()) {
                            if (model.isChecked())
                                holder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_blue));
                            else
                                holder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_gray));
                        }
                    }
                }
            }
            // Repeats the match and also sets the Users panes from a checked entry. Everything in
            // this loop runs once per filter entry, so with an empty filter none of it runs.
            if (filter != null) {
                for (FilterMenusModel.FilterMenuItemsModel model : filter) {
                    if (model.getType().equalsIgnoreCase(mFilteredList.get(position).getType())) {
                        if (model.getId() == mFilteredList.get(position).getId()) {
                            if (model.isChecked()) {
                                holder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_blue));
                                if (model.getType().equals("Users")) {
                                    searchLayout.setVisibility(View.VISIBLE);
                                    if (model.getValue().equals("All")) {
                                        checkboxImage.setImageResource(R.drawable.bg_checkin_white);
                                        LeadListReDesign.isUserSelected = false;
                                        userCheckBoxLayout.setVisibility(View.GONE);
                                    } else {
                                        userCheckBoxLayout.setVisibility(View.VISIBLE);
                                        if (LeadListReDesign.isUserSelected)
                                            checkboxImage.setImageResource(R.drawable.ic_check_square);
                                    }
                                }
                            } else
                                holder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_gray));
                        }
                    }
                    // The "No users available" placeholder hides its tick icon and ends the loop;
                    // any other Users row shows it. Holders are reused, so the icon has to be made
                    // visible again here for a holder that last showed the placeholder.
                    if (mFilteredList.get(position).getType().equals("Users")) {
                        if (mFilteredList.get(position).getValue().equals("No users available")) {
                            holder.imageView.setVisibility(View.GONE);
                            break;
                        } else {
                            holder.imageView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Non-Users rows hide both panes. These views belong to the dialog, not
                        // the row, so each bound row can change them and the row bound last
                        // decides their state.
                        searchLayout.setVisibility(View.GONE);
                        userCheckBoxLayout.setVisibility(View.GONE);
                    }
                }
            }
            try {
                // In a multi-select menu whose catch-all object is checked, every other row being
                // bound is unchecked, removed from filter and drawn gray. An empty contentModel
                // makes get(0) throw, which the catch absorbs.
                if (isMultiSelect && contentModel.get(0).isChecked()) {
                    // Compared by reference, so only the object at contentModel index 0 is spared.
                    if (mFilteredList.get(position) != contentModel.get(0)) {
                        mFilteredList.get(position).setChecked(false);
                        filter.remove(mFilteredList.get(position));
                        holder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_gray));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The listener keeps the position from this bind; each click ends in
            // notifyDataSetChanged, which rebinds the rows and so renews every listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Single pick: every visible row is unchecked and Config.removeFilterType
                        // is called with each row's type before the picked row is added, so those
                        // calls cannot remove the new entry. Only rows in mFilteredList are
                        // unchecked, so after a search the hidden rows keep their flags.
                        if (!isMultiSelect) {
                            for (FilterMenusModel.FilterMenuItemsModel model : mFilteredList) {
                                model.setChecked(false);
                                Config.removeFilterType(filter, model.getType());
                            }
                            filter.add(mFilteredList.get(position));
                            mFilteredList.get(position).setChecked(true);
                            // A Designation pick fetches that designation's users into menu index
                            // 1; a Status Type pick rebuilds the Progress rows into index 1.
                            if (mFilteredList.get(position).getType().equals("Designation")) {
                                getUsersBasedOnDesignation(mFilteredList.get(position).getId());
                            }
                            if (mFilteredList.get(position).getType().equals("Status Type")) {
                                getProgressValues(mFilteredList.get(position).getId());
                            }
                            if (mFilteredList.get(position).getType().equals("Users")) {
                                searchLayout.setVisibility(View.VISIBLE);
                                // Picking any user clears the static checkbox flag and draws the
                                // box empty; the checkbox pane appears only for a user other than
                                // All.
                                if (mFilteredList.get(position).getValue().equals("All")) {
                                    userCheckBoxLayout.setVisibility(View.GONE);
                                    LeadListReDesign.isUserSelected = false;
                                    checkboxImage.setImageResource(R.drawable.bg_checkin_white);
                                } else {
                                    LeadListReDesign.isUserSelected = false;
                                    checkboxImage.setImageResource(R.drawable.bg_checkin_white);
                                    userCheckBoxLayout.setVisibility(View.VISIBLE);
                                    searchLayout.setVisibility(View.VISIBLE);
                                }
                            } else {
                                searchLayout.setVisibility(View.GONE);
                                userCheckBoxLayout.setVisibility(View.GONE);
                            }
                            // Row position within the content list, stored in the field the menu
                            // pane also uses for highlighting.
                            row_index = position;
                            notifyDataSetChanged();
                        } else {
                            // Multi-select toggle: unchecking removes the first filter entry with
                            // the same type and id.
                            if (mFilteredList.get(position).isChecked()) {
                                mFilteredList.get(position).setChecked(false);
                                if (filter != null) {
                                    for (FilterMenusModel.FilterMenuItemsModel model : filter) {
                                        if (model.getType().equalsIgnoreCase(mFilteredList.get(position).getType())) {
                                            if (model.getId() == mFilteredList.get(position).getId()) {
                                                if (filter.size() > 0) {
                                                    // The loop stops right after remove, since
                                                    // continuing a for-each over an ArrayList after
                                                    // removing from it throws
                                                    // ConcurrentModificationException.
                                                    filter.remove(model);
                                                    notifyDataSetChanged();
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Checking any row but the first unchecks the first and drops it
                                // from the working filter. Checking the first drops every entry of
                                // its type, also those kept from an earlier opening, and the bind
                                // step above then unchecks the other rows.
                                if (mFilteredList.get(position) != contentModel.get(0)) {
                                    mFilteredList.get(position).setChecked(true);
                                    // contains keeps the same entry from being stored twice when
                                    // it was already in filter from an earlier opening.
                                    if (!filter.contains(mFilteredList.get(position))) {
                                        filter.add(mFilteredList.get(position));
                                    }
                                    contentModel.get(0).setChecked(false);
                                    Config.removeFilterEntry(filter, contentModel.get(0));
                                } else {
                                    // Runs before the add, so the picked catch-all item is not
                                    // among what this call removes.
                                    Config.removeFilterType(filter, mFilteredList.get(position).getType());
                                    mFilteredList.get(position).setChecked(true);
                                    if (!filter.contains(mFilteredList.get(position))) {
                                        filter.add(mFilteredList.get(position));
                                    }
                                }
                            }
                            // The search pane follows the type of the row just clicked.
                            if (mFilteredList.get(position).getType().equals("Users"))
                                searchLayout.setVisibility(View.VISIBLE);
                            else
                                searchLayout.setVisibility(View.GONE);
                            // Each pick refreshes only the levels below it. global_region reloads
                            // teams (index 3), zones (4), regions (5) and users (6); BoardMember
                            // reloads zones onward; Zone reloads regions and users; Region reloads
                            // users. Each level's reply requests the next one, so a lower level is
                            // filtered by the parent lists as their replies rebuilt them.
                            if (RealmController.getPrivileges().isTeamCustomisationStatus()) {
                                if (mFilteredList.get(position).getType().equals("global_region")) {
                                    getTeamData();
                                }
                                if (mFilteredList.get(position).getType().equals("BoardMember")) {
                                    getZoneData();
                                }
                                if (mFilteredList.get(position).getType().equals("Zone")) {
                                    getRegionData();
                                }
                                if (mFilteredList.get(position).getType().equals("Region"))
                                    getUserData();
                            }
                            row_index = position;
                            // Rebinding applies the new flags and the catch-all rule from
                            // onBindViewHolder to every row.
                            notifyDataSetChanged();
                        }
                    } catch (Exception ex) {
                        // Any exception, such as get(0) on an empty contentModel, is printed and
                        // ends the click, keeping whatever steps already ran.
                        ex.printStackTrace();
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts the rows shown, so a text search shrinks the list without touching
            // contentModel.
            return mFilteredList.size();
        }

        @Override
        public Filter getFilter() {
            // A new Filter is built per call; its results replace mFilteredList only, never
            // contentModel.
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    String charString = charSequence.toString();
                    List<FilterMenusModel.FilterMenuItemsModel> result;

                    // An empty query restores the full list. Otherwise a fresh list keeps the rows
                    // whose lowercased value contains the lowercased query text.
                    if (charString.isEmpty()) {
                        // Hands back the full list object itself, not a copy.
                        result = contentModel;
                    } else {
                        List<FilterMenusModel.FilterMenuItemsModel> filteredList = new ArrayList<>();
                        for (FilterMenusModel.FilterMenuItemsModel model : contentModel) {
                            // For example the query "NOR" keeps a row valued "North Zone", since
                            // both sides are lowercased before contains.
                            if (model.getValue().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(model);
                            }
                        }
                        result = filteredList;
                    }
                    // performFiltering runs on a worker thread, as android.widget.Filter does.
                    // publishResults sets the list on the main thread before notifying.
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = result;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // The cast needs an ArrayList: the empty-query path returns contentModel
                    // itself, so its runtime type must be ArrayList or this throws
                    // ClassCastException.
                    mFilteredList = (ArrayList<FilterMenusModel.FilterMenuItemsModel>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }

        /**
         * Rows now shown; position reads in bind and click use it, while the catch-all checks and
         * the text filter use contentModel.
         */
        List<FilterMenusModel.FilterMenuItemsModel> mFilteredList;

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
         * Builds the Progress menu from LeadListReDesign.leadsStatus: a leading row with id 0,
         * then the statuses of the matching kind. progressType 0 keeps statuses with statusType 0,
         * progressType 1 keeps statusType 2, and any other value yields only the leading row. A
         * null or empty leadsStatus changes nothing.
         */
        private void getProgressValues(int progressType) {
            List<FilterMenusModel.FilterMenuItemsModel> progressStatus = new ArrayList<>();
            int i;
            if (LeadListReDesign.leadsStatus != null && LeadListReDesign.leadsStatus.size() > 0) {
                progressStatus.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "Progress", 0, "lead_status_id"));
                for (i = 0; i < LeadListReDesign.leadsStatus.size(); i++) {
                    if (LeadListReDesign.leadsStatus.get(i).getStatusType() == 0 && progressType == 0) {
                        progressStatus.add(new FilterMenusModel().new FilterMenuItemsModel(LeadListReDesign.leadsStatus.get(i).getLeadStatus(), false,
                                "Progress", LeadListReDesign.leadsStatus.get(i).getId(), "lead_status_id"));
                    } else if (LeadListReDesign.leadsStatus.get(i).getStatusType() == 2 && progressType == 1) {
                        progressStatus.add(new FilterMenusModel().new FilterMenuItemsModel(LeadListReDesign.leadsStatus.get(i).getLeadStatus(), false,
                                "Progress", LeadListReDesign.leadsStatus.get(i).getId(), "lead_status_id"));
                    }
                }
                // Replaces menu index 1; the new menu's id is filterMenuList.size() + 1, for
                // example 8 for a seven-menu list.
                filterMenuList.set(1,
                        new FilterMenusModel(filterMenuList.size() + 1, getString(R.string.progress), false, progressStatus));
                // Rebinds the content rows; the menu pane shows the new index 1 entry when it next
                // binds that row.
                this.notifyDataSetChanged();
            }
        }

        /**
         * Asks the server for users of one designation under the current user and rebuilds menu
         * index 1 from the reply.
         */
        private void getUsersBasedOnDesignation(int designationId) {
            Map<String, String> userOptions = new HashMap<>();
            userOptions.put("company_id", RealmController.getCompanyId());
            userOptions.put("team_lead_id", RealmController.getUserId());
            userOptions.put("designation_id", String.valueOf(designationId));
            // The call runs asynchronously; Retrofit delivers callbacks on the Android main
            // thread, so the adapter can be notified from onResponse.
            RestClient.getInstance(getContext()).getUsersBasedOnDesignation(userOptions).enqueue(new Callback<GeneralAddedForms>() {
                @Override
                public void onResponse(Call<GeneralAddedForms> call, Response<GeneralAddedForms> response) {
                    // Unsuccessful replies, and failures through the empty onFailure, leave menu
                    // index 1 as it was.
                    if (response.isSuccessful()) {
                        List<FilterMenusModel.FilterMenuItemsModel> userList = new ArrayList<>();
                        List<FilterMenusModel.FilterMenuItemsModel> mUserList = new ArrayList<>();
                        if (response.body().getViewUsers() != null && response.body().getViewUsers().size() > 0) {
                            // Rows: the current user, whose id is RealmController.getUserId()
                            // parsed as an int, then a row with id 0, then each returned user.
                            // Type "Users" is what the bind and click code checks for the search
                            // and checkbox panes.
                            userList.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.my_self), false, "Users",
                                    Integer.parseInt(RealmController.getUserId()), "user_id"));
                            userList.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "Users",
                                    0, "user_id"));
                            for (int i = 0; i < response.body().getViewUsers().size(); i++) {
                                userList.add(new FilterMenusModel().new FilterMenuItemsModel(response.body().getViewUsers().get(i).getUserName(), false,
                                        "Users", response.body().getViewUsers().get(i).getId(), "user_id"));
                            }
                            filterMenuList.set(1,
                                    new FilterMenusModel(filterMenuList.size() + 1, getString(R.string.users), false, userList));
                            notifyDataSetChanged();
                        } else {
                            // An empty or missing user list gives one placeholder row with id 0,
                            // whose tick icon the bind step hides.
                            userList.add(new FilterMenusModel().new FilterMenuItemsModel("No users available", false, "Users", 0, "user_id"));

                            filterMenuList.set(1,
                                    new FilterMenusModel(filterMenuList.size() + 1, getString(R.string.users), false, userList));
                            notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onFailure(Call<GeneralAddedForms> call, Throwable t) {

                }
            });
        }


        /**
         * First link of the reload chain: sends the checked global_region ids, replaces menu index
         * 3 with teams, then calls getZoneData.
         */
        private void getTeamData() {
            // Teams
            try {
                // The static team list is reset before the request and stays empty until a usable
                // reply fills it.
                InsightTodayFragment.userTeams = new ArrayList<>();
                Map<String, String> insightsFilters = new HashMap<>();
                insightsFilters.put("company_id", RealmController.getCompanyId());
                insightsFilters.put("user_id", RealmController.getUserId());

                ArrayList<Integer> regionIds = new ArrayList<>();
                // Reads checked global_region rows from mFilteredList, so after a text search only
                // the matching rows count.
                for (int i = 0; i < mFilteredList.size(); i++) {
                    if (mFilteredList.get(i).getType().equals("global_region")) {
                        if (mFilteredList.get(i).isChecked())
                            regionIds.add(mFilteredList.get(i).getId());
                    }
                }
                // A checked id 0 sends an empty string; otherwise the ids are comma-joined. For
                // example checked ids 4 and 7 give "4,7", while 0 together with 4 gives "".
                insightsFilters.put("global_region_ids", "" + (regionIds.contains(0) ? "" : TextUtils.join(",", regionIds)));

                RestClient.getInstance(getContext()).teamFilter(insightsFilters).enqueue(new Callback<OverviewModel>() {
                    @Override
                    public void onResponse(Call<OverviewModel> call, Response<OverviewModel> response) {
                        try {
                            // A reply counts only with HTTP success and status 1;
                            // Config.removeFilterType is then called for BoardMember because every
                            // rebuilt team row starts unchecked.
                            if (response.isSuccessful() && response.body().getStatus() == 1) {
                                Config.removeFilterType(filter, "BoardMember");
                                InsightTodayFragment.userTeams = response.body().getTeams();
                                List<FilterMenusModel.FilterMenuItemsModel> teamList = new ArrayList<>();
                                int i;
                                if (InsightTodayFragment.userTeams != null && InsightTodayFragment.userTeams.size() > 0) {
                                    teamList.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "BoardMember",
                                            0, "team_list"));
                                    for (i = 0; i < InsightTodayFragment.userTeams.size(); i++) {
                                        teamList.add(new FilterMenusModel().new FilterMenuItemsModel(InsightTodayFragment.userTeams.get(i).getTeamName(), false, "BoardMember",
                                                InsightTodayFragment.userTeams.get(i).getId(), "team_list"));
                                    }
                                    // A non-empty team list is stored at index 3 with the extra
                                    // true argument; the placeholder case uses the four-argument
                                    // constructor.
                                    filterMenuList.set(3,
                                            new FilterMenusModel(filterMenuList.size() + 1, "" + LeadListReDesign.filterLabels.getTeamLabel(), false, teamList, true));
                                    notifyDataSetChanged();
                                } else {
                                    teamList.add(new FilterMenusModel().new FilterMenuItemsModel("No " + LeadListReDesign.filterLabels.getTeamLabel() + " available", false, "BoardMember", 0, "team_list"));
                                    filterMenuList.set(3,
                                            new FilterMenusModel(filterMenuList.size() + 1, "" + LeadListReDesign.filterLabels.getTeamLabel(), false, teamList));
                                    notifyDataSetChanged();
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // Called outside the try, so the chain continues after a non-1 status or
                        // an exception; only onFailure stops it.
                        getZoneData();
                    }

                    @Override
                    public void onFailure(Call<OverviewModel> call, Throwable t) {
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * Second link, and the entry point for a BoardMember pick: reads checked items at menu
         * indexes 2 and 3, fetches zones, replaces index 4, then calls getRegionData.
         */
        private void getZoneData() {
            // Get Zone list
            try {
                InsightTodayFragment.userZones = new ArrayList<>();
                Map<String, String> insightsFilters = new HashMap<>();
                insightsFilters.put("company_id", RealmController.getCompanyId());
                insightsFilters.put("user_id", RealmController.getUserId());

                ArrayList<Integer> regionIds = new ArrayList<>();
                ArrayList<Integer> teamIds = new ArrayList<>();

                // Checked ids at index 2 go out as global_region_ids and those at index 3 as
                // team_ids, so the menu order at these indexes has to match.
                List<FilterMenusModel.FilterMenuItemsModel> zoneList = filterMenuList.get(2).getFilterItems();
                for (int i = 0; i < zoneList.size(); i++) {
                    if (zoneList.get(i).isChecked()) {
                        regionIds.add(zoneList.get(i).getId());
                    }
                }
                List<FilterMenusModel.FilterMenuItemsModel> teamList = filterMenuList.get(3).getFilterItems();
                for (int i = 0; i < teamList.size(); i++) {
                    if (teamList.get(i).isChecked()) {
                        teamIds.add(teamList.get(i).getId());
                    }
                }
                // Same rule as the team request: a checked 0 sends "" and otherwise ids are
                // comma-joined.
                String selectedRegionIds = regionIds.contains(0) ? "" : TextUtils.join(",", regionIds);
                String selectedTeamIds = teamIds.contains(0) ? "" : TextUtils.join(",", teamIds);


                insightsFilters.put("global_region_ids", "" + selectedRegionIds);
                insightsFilters.put("team_ids", "" + selectedTeamIds);
                RestClient.getInstance(getContext()).zoneFilter(insightsFilters).enqueue(new Callback<OverviewModel>() {
                    @Override
                    public void onResponse(Call<OverviewModel> call, Response<OverviewModel> response) {
                        try {
                            if (response.isSuccessful() && response.body().getStatus() == 1) {
                                // Zone entries are cleared from filter through
                                // Config.removeFilterType before index 4 is rebuilt with unchecked
                                // rows.
                                Config.removeFilterType(filter, "Zone");
                                InsightTodayFragment.userZones = response.body().getZones();
                                List<FilterMenusModel.FilterMenuItemsModel> zoneList = new ArrayList<>();
                                int i;
                                if (InsightTodayFragment.userZones != null && InsightTodayFragment.userZones.size() > 0) {
                                    zoneList.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "Zone", 0, "zone_list"));
                                    for (i = 0; i < InsightTodayFragment.userZones.size(); i++) {
                                        zoneList.add(new FilterMenusModel().new FilterMenuItemsModel(InsightTodayFragment.userZones.get(i).getZoneName(), false, "Zone",
                                                InsightTodayFragment.userZones.get(i).getId(), "zone_list"));
                                    }
                                    filterMenuList.set(4,
                                            new FilterMenusModel(filterMenuList.size() + 1, "" + LeadListReDesign.filterLabels.getZoneLabel(), false, zoneList, true));
                                    notifyDataSetChanged();
                                } else {
                                    zoneList.add(new FilterMenusModel().new FilterMenuItemsModel("No " + LeadListReDesign.filterLabels.getZoneLabel() + " available", false, "Zone", 0, "zone_list"));
                                    filterMenuList.set(4,
                                            new FilterMenusModel(filterMenuList.size() + 1, "" + LeadListReDesign.filterLabels.getZoneLabel(), false, zoneList));
                                    notifyDataSetChanged();
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // Runs after any reply that reaches onResponse, as in the team step.
                        getRegionData();
                    }

                    @Override
                    public void onFailure(Call<OverviewModel> call, Throwable t) {
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * Third link: indexes 2, 3 and 4 give the region, team and zone ids; index 5 is replaced
         * with the returned regions, then getUserData runs.
         */
        private void getRegionData() {
            // Get region list
            try {
                InsightTodayFragment.userRegions = new ArrayList<>();
                Map<String, String> insightsFilters = new HashMap<>();
                insightsFilters.put("company_id", RealmController.getCompanyId());
                insightsFilters.put("user_id", RealmController.getUserId());

                ArrayList<Integer> regionIds = new ArrayList<>();
                ArrayList<Integer> teamIds = new ArrayList<>();
                ArrayList<Integer> zoneIds = new ArrayList<>();

                List<FilterMenusModel.FilterMenuItemsModel> zoneList = filterMenuList.get(2).getFilterItems();
                for (int i = 0; i < zoneList.size(); i++) {
                    if (zoneList.get(i).isChecked()) {
                        regionIds.add(zoneList.get(i).getId());
                    }
                }
                List<FilterMenusModel.FilterMenuItemsModel> teamList = filterMenuList.get(3).getFilterItems();
                for (int i = 0; i < teamList.size(); i++) {
                    if (teamList.get(i).isChecked()) {
                        teamIds.add(teamList.get(i).getId());
                    }
                }
                List<FilterMenusModel.FilterMenuItemsModel> zonesList = filterMenuList.get(4).getFilterItems();
                for (int i = 0; i < zonesList.size(); i++) {
                    if (zonesList.get(i).isChecked()) {
                        zoneIds.add(zonesList.get(i).getId());
                    }
                }
                String selectedRegionIds = regionIds.contains(0) ? "" : TextUtils.join(",", regionIds);
                String selectedTeamIds = teamIds.contains(0) ? "" : TextUtils.join(",", teamIds);
                // For example zone rows checked with ids 2 and 5 send zone_ids "2,5"; checking the
                // id 0 row instead sends "".
                String selectedZoneIds = zoneIds.contains(0) ? "" : TextUtils.join(",", zoneIds);

                insightsFilters.put("global_region_ids", "" + selectedRegionIds);
                insightsFilters.put("team_ids", "" + selectedTeamIds);
                insightsFilters.put("zone_ids", "" + selectedZoneIds);

                RestClient.getInstance(getContext()).regionFilter(insightsFilters).enqueue(new Callback<OverviewModel>() {
                    @Override
                    public void onResponse(Call<OverviewModel> call, Response<OverviewModel> response) {
                        try {
                            if (response.isSuccessful() && response.body().getStatus() == 1) {
                                // Region entries are cleared from filter before index 5 is
                                // rebuilt.
                                Config.removeFilterType(filter, "Region");
                                InsightTodayFragment.userRegions = response.body().getRegions();
                                List<FilterMenusModel.FilterMenuItemsModel> regions = new ArrayList<>();
                                int i;
                                if (InsightTodayFragment.userRegions != null && InsightTodayFragment.userRegions.size() > 0) {
                                    regions.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "Region", 0, "region_list"));
                                    for (i = 0; i < InsightTodayFragment.userRegions.size(); i++) {
                                        regions.add(new FilterMenusModel().new FilterMenuItemsModel(InsightTodayFragment.userRegions.get(i).getRegionName(), false, "Region",
                                                InsightTodayFragment.userRegions.get(i).getId(), "region_list"));
                                    }
                                    filterMenuList.set(5,
                                            new FilterMenusModel(filterMenuList.size() + 1, "" + LeadListReDesign.filterLabels.getRegionLabel(), false, regions, true));
                                    notifyDataSetChanged();
                                } else {
                                    regions.add(new FilterMenusModel().new FilterMenuItemsModel("No " + LeadListReDesign.filterLabels.getRegionLabel() + " available", false, "Region", 0, "region_list"));
                                    filterMenuList.set(5,
                                            new FilterMenusModel(filterMenuList.size() + 1, "" + LeadListReDesign.filterLabels.getRegionLabel(), false, regions));
                                    notifyDataSetChanged();
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // Carries the chain on to the users step whatever the reply held.
                        getUserData();
                    }

                    @Override
                    public void onFailure(Call<OverviewModel> call, Throwable t) {
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * Last link: sends the ids from indexes 2 to 5 and replaces index 6 with users; nothing is
         * called after it.
         */
        private void getUserData() {
            // Get User list
            try {
                InsightTodayFragment.viewUsers = new ArrayList<>();
                Map<String, String> insightsFilters = new HashMap<>();
                insightsFilters.put("company_id", RealmController.getCompanyId());
                insightsFilters.put("user_id", RealmController.getUserId());
                // filter_page is always "leads", whatever moduleName holds.
                insightsFilters.put("filter_page", "leads");

                ArrayList<Integer> regionIds = new ArrayList<>();
                ArrayList<Integer> teamIds = new ArrayList<>();
                ArrayList<Integer> zoneIds = new ArrayList<>();
                ArrayList<Integer> regionsIds = new ArrayList<>();

                List<FilterMenusModel.FilterMenuItemsModel> zoneList = filterMenuList.get(2).getFilterItems();
                for (int i = 0; i < zoneList.size(); i++) {
                    if (zoneList.get(i).isChecked()) {
                        regionIds.add(zoneList.get(i).getId());
                    }
                }
                List<FilterMenusModel.FilterMenuItemsModel> teamList = filterMenuList.get(3).getFilterItems();
                for (int i = 0; i < teamList.size(); i++) {
                    if (teamList.get(i).isChecked()) {
                        teamIds.add(teamList.get(i).getId());
                    }
                }
                List<FilterMenusModel.FilterMenuItemsModel> zonesList = filterMenuList.get(4).getFilterItems();
                for (int i = 0; i < zonesList.size(); i++) {
                    if (zonesList.get(i).isChecked()) {
                        zoneIds.add(zonesList.get(i).getId());
                    }
                }

                List<FilterMenusModel.FilterMenuItemsModel> regionsList = filterMenuList.get(5).getFilterItems();
                for (int i = 0; i < regionsList.size(); i++) {
                    if (regionsList.get(i).isChecked()) {
                        regionsIds.add(regionsList.get(i).getId());
                    }
                }

                String selectedRegionIds = regionIds.contains(0) ? "" : TextUtils.join(",", regionIds);
                String selectedTeamIds = teamIds.contains(0) ? "" : TextUtils.join(",", teamIds);
                String selectedZoneIds = zoneIds.contains(0) ? "" : TextUtils.join(",", zoneIds);
                String selectedRegionsIds = regionsIds.contains(0) ? "" : TextUtils.join(",", regionsIds);

                insightsFilters.put("global_region_ids", "" + selectedRegionIds);
                insightsFilters.put("team_ids", "" + selectedTeamIds);
                insightsFilters.put("zone_ids", "" + selectedZoneIds);
                insightsFilters.put("region_ids", "" + selectedRegionsIds);

                RestClient.getInstance(getContext()).userFilter(insightsFilters).enqueue(new Callback<OverviewModel>() {
                    @Override
                    public void onResponse(Call<OverviewModel> call, Response<OverviewModel> response) {
                        try {
                            if (response.isSuccessful() && response.body().getStatus() == 1) {
                                // Entries of both "User" and "Users" type are removed; the rebuilt
                                // rows use type "User".
                                Config.removeFilterType(filter, "User");
                                Config.removeFilterType(filter, "Users");
                                InsightTodayFragment.viewUsers = response.body().getUserList();

                                List<FilterMenusModel.FilterMenuItemsModel> userList = new ArrayList<>();
                                int i;
                                if (InsightTodayFragment.viewUsers != null && InsightTodayFragment.viewUsers.size() > 0) {
                                    // Rows: the current user with the parsed id, a row with id 0,
                                    // then each returned user.
                                    userList.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.my_self), false, "User", Integer.parseInt(RealmController.getUserId()), "user_id"));
                                    userList.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "User", 0, "user_id"));
                                    for (i = 0; i < InsightTodayFragment.viewUsers.size(); i++) {
                                        userList.add(new FilterMenusModel().new FilterMenuItemsModel(InsightTodayFragment.viewUsers.get(i).getUserName(), false, "User",
                                                InsightTodayFragment.viewUsers.get(i).getId(), "user_id"));
                                    }
                                    // The non-empty users menu gets id 0, the placeholder case
                                    // filterMenuList.size() + 1. No notify call follows, so the
                                    // new list appears when the menu pane next binds index 6.
                                    filterMenuList.set(6,
                                            new FilterMenusModel(0, "" + LeadListReDesign.filterLabels.getUserLabel(), false, userList));
                                } else {
                                    userList.add(new FilterMenusModel().new FilterMenuItemsModel("No " + LeadListReDesign.filterLabels.getUserLabel() + " available", false, "User", 0, "user_id"));
                                    filterMenuList.set(6,
                                            new FilterMenusModel(filterMenuList.size() + 1, "" + LeadListReDesign.filterLabels.getUserLabel(), false, userList));
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<OverviewModel> call, Throwable t) {
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Left pane of menu titles. Binding a selected menu row also fills the right pane, so what the
     * right pane shows follows binding as well as clicks.
     */
    public class FilterMenusAdapter extends RecyclerView.Adapter<FilterMenusAdapter.MyViewHolder> {
        List<FilterMenusModel> menusModels;

        public FilterMenusAdapter(List<FilterMenusModel> menusModels) {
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
            // Position 0 is marked selected on every bind, including after a click on another row,
            // because that click's notifyDataSetChanged rebinds it. The right pane is shared, so
            // among selected rows the one bound last fills it.
            if (position == 0)
                menusModels.get(position).setSelected(true);
            if (menusModels.get(position).isSelected()) {
                // The type of the menu's first item picks the pane: "Converted" gives the date
                // pair, any other type the item list; get(0) needs at least one item.
                if (menusModels.get(position).getFilterItems().get(0).getType().equalsIgnoreCase("Converted")) {
                    contentLayoutRecycler.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);

                    // Clearing first makes a rebind replace the pickers instead of stacking a
                    // second pair.
                    contentLayout.removeAllViews();
                    final Calendar calendar = Calendar.getInstance();
                    // Inflated with a null root, so the root's layout_* attributes are not
                    // applied; child 0 is the label and child 1 becomes the picker.
                    LinearLayout fromDate = (LinearLayout) getLayoutInflater().inflate(R.layout.text_view_layout_new, null);
                    TextView textView = (TextView) fromDate.getChildAt(0);
                    // Stored in the dialog fields so the apply action can read the chosen date.
                    fromDatePicker = (TextView) fromDate.getChildAt(1);
                    textView.setText(getString(R.string.from_date));
                    fromDatePicker.setText(LeadFilterDialogNew.this.fromDate);
                    Config.setMandatory(false, textView);
                    fromDatePicker.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // toDatePicker is read only when tapped, by which time the to-picker
                            // below exists. An empty to-date passes the current time as the last
                            // argument; otherwise the to-date converted by Config.getDateInLong
                            // takes its place.
                            if (toDatePicker.getText().toString().isEmpty()) {
                                Config.showAttendanceDatePicker(getContext(), fromDatePicker, 0L
                                        , calendar.getTimeInMillis());
                            } else {
                                Config.showAttendanceDatePicker(getActivity(), fromDatePicker, 0L
                                        , Config.getDateInLong(toDatePicker.getText().toString()));
                            }
                        }
                    });

                    LinearLayout toDate = (LinearLayout) getLayoutInflater().inflate(R.layout.text_view_layout_new, null);
                    TextView textView1 = (TextView) toDate.getChildAt(0);
                    toDatePicker = (TextView) toDate.getChildAt(1);
                    textView1.setText(getString(R.string.to_date));
                    toDatePicker.setText(LeadFilterDialogNew.this.toDate);
                    Config.setMandatory(false, textView1);
                    toDatePicker.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // An empty from-date passes 0L as the middle argument; a set one
                            // passes its converted value there, and the current time is always
                            // last.
                            if (fromDatePicker.getText().toString().isEmpty()) {
                                Config.showAttendanceDatePicker(getActivity(), toDatePicker, 0L, calendar.getTimeInMillis());
                            } else {
                                Config.showAttendanceDatePicker(getActivity(), toDatePicker
                                        , Config.getDateInLong(fromDatePicker.getText().toString())
                                        , calendar.getTimeInMillis());
                            }
                        }
                    });

                    contentLayout.addView(fromDate);
                    contentLayout.addView(toDate);
                } else {
                    contentLayoutRecycler.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                    List<FilterMenusModel.FilterMenuItemsModel> filterItems = menusModels.get(position).getFilterItems();
                    // Copies checked flags from filter onto this menu's items where the entry type
                    // equals the menu title and the ids match; for example an entry of type "Zone"
                    // with id 5 sets item 5 of a menu titled "Zone". Items are never unchecked
                    // here.
                    for (int i = 0; i < filter.size(); i++) {
                        if (filter.get(i).getType().equals(menusModels.get(position).getValue())) {
                            for (int k = 0; k < filterItems.size(); k++) {
                                if (filter.get(i).getId() == filterItems.get(k).getId()) {
                                    filterItems.get(k).setChecked(filter.get(i).isChecked());
                                }
                            }
                        }
                    }
                    // A fresh adapter per bind becomes the target of the search box, replacing the
                    // previous one.
                    contentAdapter = new FilterContentAdapter(filterItems, menusModels.get(position).isMultiSelect());
                    contentList.setAdapter(contentAdapter);
                }
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deselects every menu, selects the tapped one and rebinds, which rebuilds the
                    // right pane from the newly selected menu.
                    for (FilterMenusModel model : menusModels) {
                        model.setSelected(false);
                    }
                    menusModels.get(position).setSelected(true);
                    row_index = position;
                    notifyDataSetChanged();
                }
            });

            // The row equal to row_index is drawn white with light blue text; all others use the
            // divider and text colours.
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
}
