/*
 * Lets the user pick list filters in a full-screen dialog with a left column of filter menus, a
 * right pane showing either the chosen menu's options or a from/to date pair, and a search box
 * that narrows the options. onCreate fills the local filter list from Config.COMMON_FILTER, and
 * each option click adds or removes entries there while flipping the option's checked flag.
 * FilterMenusAdapter decides which pane to build and creates a fresh FilterContentAdapter for the
 * selected menu. That adapter handles clicks and, for some types, builds or fetches new option
 * lists and swaps them into filterMenuList by position. Only the toolbar menu action writes filter
 * back to Config.COMMON_FILTER and asks the host activity to reload; back navigation just
 * dismisses.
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

import androidx.annotation.NonNull;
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
 * Reads its menus, module key and starting dates from the arguments bundle, so it must be created
 * with one holding "menus" as a serializable list of FilterMenusModel and a non-null "module"
 * string; onCreate calls getArguments() without a null check, and a switch on a null String
 * throws.
 */
public class CustomerFilterDialog extends DialogFragment {

    @BindView(R.id.filter_layout)
    LinearLayout filterLayout;
    /**
     * Left-column data, replaced by the "menus" argument in onCreate. FilterMenusAdapter keeps
     * this same list reference, so when the loaders below call set() on positions 1 to 5, the menu
     * column sees the new element on its next bind.
     */
    List<FilterMenusModel> filterMenuList = new ArrayList<>();
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    FilterMenusAdapter menuFilterAdapter;
    /**
     * Rebuilt by FilterMenusAdapter each time a menu with options binds as selected and null until
     * then, so the search listener depends on such a menu having been bound first.
     */
    FilterContentAdapter contentAdapter;
    @BindView(R.id.content_list)
    RecyclerView contentList;
    /**
     * Only one of contentLayout (date rows) and contentLayoutRecycler (option list) is visible at
     * a time; FilterMenusAdapter switches them together.
     */
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.linear_layout_recycler)
    LinearLayout contentLayoutRecycler;
    /**
     * Position of the highlighted menu row. Both adapters write it: a click in
     * FilterContentAdapter stores that option's position here too, which changes which menu row
     * gets the highlight the next time the menu column rebinds.
     */
    int row_index = 0;
    @BindView(R.id.search_filter)
    SearchView searchFilter;
    /**
     * Shown only while the bound or clicked option has the exact type "Users", together with
     * userCheckBoxLayout when that option is not "All".
     */
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    /**
     * Toggle for the static LeadListReDesign.isUserSelected flag; checkboxImage mirrors it with
     * ic_check_square when true and bg_checkin_white when false.
     */
    @BindView(R.id.user_checkbox)
    LinearLayout userCheckBoxLayout;
    @BindView(R.id.check_image)
    ImageView checkboxImage;
    /**
     * Null until a menu whose first item has type "Converted" binds as selected; the apply action
     * falls back to the fromDate and toDate arguments while they are null.
     */
    TextView fromDatePicker, toDatePicker;
    /**
     * moduleName picks which host method the apply action calls; fromDate and toDate seed the two
     * date rows.
     */
    String moduleName = "", fromDate = "", toDate = "";
    /**
     * Working set of chosen filter entries, filled from Config.COMMON_FILTER in onCreate and
     * assigned back to Config.COMMON_FILTER only by the toolbar menu action.
     */
    List<FilterMenusModel.FilterMenuItemsModel> filter = new ArrayList<>();
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    /**
     * Runs before onCreateView, so filterMenuList, the dates and filter are ready when the
     * adapters are built there.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate because setStyle only affects a dialog that has not been created yet.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FilterDialog);

        // The list is cast without element checks, so the "menus" argument must really be a List
        // of FilterMenusModel.
        filterMenuList = (List<FilterMenusModel>) getArguments().getSerializable("menus");
        moduleName = getArguments().getString("module");
        fromDate = getArguments().getString("fromDate");
        toDate = getArguments().getString("toDate");
        Log.e("date filter ", "from " + fromDate + " to " + toDate);
        // addAll puts the same entry objects into the local list, so a setChecked on one of those
        // objects also shows through Config.COMMON_FILTER, while additions and removals stay local
        // until the apply action.
        filter.addAll(Config.COMMON_FILTER);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_lead_filters_new, container, false);
        // Every @BindView field, including those read by the adapters, is null until this bind
        // runs.
        ButterKnife.bind(this, v);

        toolbar.setTitle(R.string.filter_by);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        //attach a listener to menu items
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            // Apply action: runs for any item of the inflated toolbar menu.
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                dismiss();
                // Assigned before the host method is called, so Config.COMMON_FILTER already holds
                // this dialog's list when the host runs.
                Config.COMMON_FILTER = filter;
                // The casts assume the host matches the module: LeadListReDesign for "leads" and
                // "customers", VisitCalenderListUserActivity for the two visit modules; a mismatch
                // throws ClassCastException. Any other module value only dismisses and publishes
                // the filter.
                switch (moduleName) {
                    case "leads":
                        ((LeadListReDesign) getActivity()).getFilteredList();
                        break;
                    // The customer variants also get dates: the picker texts if the date pane was
                    // ever built, otherwise the unchanged argument dates.
                    case "customers":
                        ((LeadListReDesign) getActivity()).getCustomerFilteredList(fromDatePicker != null ? fromDatePicker.getText().toString() : fromDate,
                                toDatePicker != null ? toDatePicker.getText().toString() : toDate);
                        break;
                    case "leadsVisit":
                        ((VisitCalenderListUserActivity) getActivity()).getFilteredList();
                        break;
                    case "customersVisit":
                        ((VisitCalenderListUserActivity) getActivity()).getCustomerFilteredList(fromDatePicker != null ? fromDatePicker.getText().toString() : fromDate,
                                toDatePicker != null ? toDatePicker.getText().toString() : toDate);
                        break;
                }
                return true;
            }
        });
        //inflate a menu file to fragment.
        toolbar.inflateMenu(R.menu.menu_add);

        // Back arrow closes without assigning filter to Config.COMMON_FILTER, so list additions
        // and removals made in the dialog are not published.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        contentList.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        // The adapter holds filterMenuList itself rather than a copy, so later set() calls on the
        // list reach it.
        menuFilterAdapter = new FilterMenusAdapter(filterMenuList);
        recyclerView.setAdapter(menuFilterAdapter);

        searchFilter.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Each keystroke builds a new Filter; Android's Filter matches off the main thread
                // and then publishes the result, so contentAdapter must exist before typing
                // starts.
                contentAdapter.getFilter().filter(s);
                return false;
            }
        });

        userCheckBoxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the static flag shared with LeadListReDesign and swaps the icon to match;
                // option bindings and clicks on "Users" rows also reset this flag to false.
                if (LeadListReDesign.isUserSelected) {
                    checkboxImage.setImageResource(R.drawable.bg_checkin_white);
                    LeadListReDesign.isUserSelected = false;
                } else {
                    checkboxImage.setImageResource(R.drawable.ic_check_square);
                    LeadListReDesign.isUserSelected = true;
                }
            }
        });

        return v;
    }

    /**
     * Drives the left column and, as a side effect of binding the selected row, builds the right
     * pane; there is no separate method that shows content.
     */
    public class FilterMenusAdapter extends RecyclerView.Adapter<FilterMenusAdapter.MyViewHolder> {

        List<FilterMenusModel> menusModels;

        public FilterMenusAdapter(List<FilterMenusModel> menusModels) {
            this.menusModels = menusModels;
        }

        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.filter_header_text, parent, false);
            return new MyViewHolder(v);
        }

        /**
         * Binding works in order: mark row 0 selected, build the content pane if this row is
         * selected, then paint the highlight from row_index. Selection and highlight come from
         * different fields, so they can differ after a content click changes row_index.
         */
        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, final int i) {
            holder.textView.setText(menusModels.get(i).getValue());
            // Row 0 is marked selected on every bind, so the first menu's pane is built when the
            // dialog opens.
            if (i == 0) {
                menusModels.get(i).setSelected(true);
            }

            if (menusModels.get(i).isSelected()) {
                // Each selected menu needs at least one item, because get(0) alone decides the
                // pane: type "Converted" in any case gives the date rows, anything else the option
                // list.
                if (menusModels.get(i).getFilterItems().get(0).getType().equalsIgnoreCase("Converted")) {
                    contentLayoutRecycler.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                    // Cleared first because this runs on every rebind; without it each rebind
                    // would append another pair of date rows.
                    contentLayout.removeAllViews();
                    // Captured once per bind, so the "now" both pickers use is the bind time, not
                    // the click time.
                    Calendar calendar = Calendar.getInstance();
                    LinearLayout linearLayout1, linearLayout2;
                    // Each row layout must hold a label at child 0 and the date TextView at child
                    // 1; inflating with a null parent drops the root's layout attributes.
                    linearLayout1 = (LinearLayout) getLayoutInflater().inflate(R.layout.text_view_layout_new, null);
                    TextView labelText = (TextView) linearLayout1.getChildAt(0);
                    // Reassigning the field here points the apply action at the text currently
                    // shown.
                    fromDatePicker = (TextView) linearLayout1.getChildAt(1);
                    labelText.setText(getString(R.string.from_date));
                    fromDatePicker.setText(fromDate);
                    Config.setMandatory(false, labelText);
                    fromDatePicker.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // toDatePicker is assigned further down, before any click can happen,
                            // so the reference is set by then. The two long arguments are 0 and
                            // either the bind-time instant, when the to-date is empty, or the
                            // to-date converted by Config.getDateInLong.
                            if (toDatePicker.getText().toString().isEmpty())
                                Config.showAttendanceDatePicker(getContext(), fromDatePicker,
                                        0, calendar.getTimeInMillis());
                            else
                                Config.showAttendanceDatePicker(getActivity(), fromDatePicker,
                                        0, Config.getDateInLong(toDatePicker.getText().toString()));
                        }
                    });

                    linearLayout2 = (LinearLayout) getLayoutInflater().inflate(R.layout.text_view_layout_new, null);
                    TextView labelText1 = (TextView) linearLayout2.getChildAt(0);
                    toDatePicker = (TextView) linearLayout2.getChildAt(1);
                    labelText1.setText(getString(R.string.to_date));
                    toDatePicker.setText(toDate);
                    Config.setMandatory(false, labelText1);
                    toDatePicker.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Mirror of the from picker: the third argument is the from-date when
                            // one is set, otherwise 0, and the fourth is always the bind-time
                            // instant.
                            if (fromDatePicker.getText().toString().isEmpty())
                                Config.showAttendanceDatePicker(getActivity(), toDatePicker,
                                        0, calendar.getTimeInMillis());
                            else
                                Config.showAttendanceDatePicker(getActivity(), toDatePicker,
                                        Config.getDateInLong(fromDatePicker.getText().toString()),
                                        calendar.getTimeInMillis());
                        }
                    });

                    // Added in from/to order, so the from row sits above the to row.
                    contentLayout.addView(linearLayout1);
                    contentLayout.addView(linearLayout2);
                } else {
                    contentLayoutRecycler.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                    List<FilterMenusModel.FilterMenuItemsModel> filterItems = menusModels.get(i).getFilterItems();
                    // Copies checked states from filter into this menu's items: an entry applies
                    // when its type equals the menu's value and its id equals an item's id.
                    // Example: for a menu valued "Status", a checked filter entry of type "Status"
                    // with id 4 checks item 4; entries of other types are skipped.
                    for (int j = 0; j < filter.size(); j++) {
                        if (filter.get(j).getType().equals(menusModels.get(i).getValue())) {
                            for (int k = 0; k < filterItems.size(); k++) {
                                if (filter.get(j).getId() == filterItems.get(k).getId()) {
                                    filterItems.get(k).setChecked(filter.get(j).isChecked());
                                }
                            }
                        }
                    }
                    // A new adapter per bind over the menu's own item list, so option clicks
                    // change the menu's items directly and the search works over that list.
                    contentAdapter = new FilterContentAdapter(filterItems, menusModels.get(i).isMultiSelect());
                    contentList.setAdapter(contentAdapter);
                }
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every menu's flag and selects the clicked one; notifyDataSetChanged
                    // then rebinds all rows, and the selected row's bind rebuilds the right pane.
                    for (int j = 0; j < menusModels.size(); j++) {
                        menusModels.get(j).setSelected(false);
                    }
                    menusModels.get(i).setSelected(true);
                    // Set before the rebind so the highlight follows the click.
                    row_index = i;
                    notifyDataSetChanged();
                }
            });

            // White background with lightBlue text for row_index, dividerColor with textColor for
            // every other row.
            if (row_index == i) {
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

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Lists one menu's options and keeps their checked flags and the filter list in step.
     * contentModel is the menu's full item list and mFilteredList the rows shown; both start as
     * the same list and only the search makes them differ.
     */
    public class FilterContentAdapter extends RecyclerView.Adapter<FilterContentAdapter.ContentHolder> implements Filterable {

        List<FilterMenusModel.FilterMenuItemsModel> contentModel, mFilteredList = new ArrayList<>();
        /**
         * Single select replaces the entries of the clicked type; multi select toggles entries,
         * with the first item of contentModel acting as an exclusive row.
         */
        boolean isMultiSelect;

        public FilterContentAdapter(List<FilterMenusModel.FilterMenuItemsModel> contentModel, boolean isMultiSelect) {
            this.contentModel = contentModel;
            this.mFilteredList = contentModel;
            this.isMultiSelect = isMultiSelect;
        }

        @Override
        public ContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.filter_text_view, parent, false);
            return new ContentHolder(v);
        }

        /**
         * The icon is set by several passes in sequence and the last one to touch it wins: a
         * self-match pass over mFilteredList, the default for position 0, two passes over filter,
         * then the multi-select reset.
         */
        @Override
        public void onBindViewHolder(ContentHolder holder, final int i) {
            holder.textView.setText(mFilteredList.get(i).getValue());

            // Matches by type, ignoring case, and by id, so the row always matches itself; the
            // icon is blue when checked and gray otherwise.
            for (FilterMenusModel.FilterMenuItemsModel itemsModel : mFilteredList) {
                if (itemsModel.getType().equalsIgnoreCase(mFilteredList.get(i).getType()) &&
                        itemsModel.getId() == mFilteredList.get(i).getId()) {
                    if (itemsModel.isChecked()) {
                        holder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_blue));
                    } else {
                        holder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_gray));
                    }
                }
            }

            // whether any item of this type is already checked in the filter
            boolean isSet = false;
            // Example: if filter holds a checked entry of type "Zone", isSet is true for every
            // "Zone" row, and position 0 no longer gets the default blue icon.
            if (filter.size()  > 0) {
                for (FilterMenusModel.FilterMenuItemsModel itemsModel : filter) {
                    if (itemsModel.getType().equalsIgnoreCase(mFilteredList.get(i).getType()) && itemsModel.isChecked()) {
                        isSet = true;
                        break;
                    }
                }
            }

            // With nothing of this type checked, position 0 is shown as chosen. Position 0 is
            // counted in mFilteredList, so after a search it is the first matching row, not the
            // list's first item.
            if (!isSet) {
                if (i == 0) {
                    holder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_blue));
                    // Exact "Users" type shows the search box; for "All" the static flag is
                    // cleared and the checkbox hidden, for any other first row the checkbox is
                    // offered.
                    if (mFilteredList.get(i).getType().equals("Users")) {
                        searchLayout.setVisibility(View.VISIBLE);
                        if (mFilteredList.get(i).getValue().equals("All")) {
                            checkboxImage.setImageResource(R.drawable.bg_checkin_white);
                            LeadListReDesign.isUserSelected = false;
                            userCheckBoxLayout.setVisibility(View.GONE);
                        } else {
                            userCheckBoxLayout.setVisibility(View.VISIBLE);
                            if (LeadListReDesign.isUserSelected) {
                                checkboxImage.setImageResource(R.drawable.ic_check_square);
                            }
                        }
                    } else {
                        searchLayout.setVisibility(View.GONE);
                        userCheckBoxLayout.setVisibility(View.GONE);
                    }
                }
            }
            // Entries in filter override the icon for rows with the same type and id.
            if (filter != null) {
                for (FilterMenusModel.FilterMenuItemsModel itemsModel : filter) {
                    if (itemsModel.getType().equalsIgnoreCase(mFilteredList.get(i).getType()) &&
                            itemsModel.getId() == mFilteredList.get(i).getId()) {
                        if (itemsModel.isChecked()) {
                            holder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_blue));
                        } else {
                            holder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_gray));
                        }
                    }
                }
            }
            // Repeats the icon rule and also applies the "Users" visibility rules for a checked
            // match. The last block runs once per filter entry, matched or not: a "No users
            // available" row hides its icon and stops the loop, and any non-"Users" row hides the
            // search and checkbox rows.
            if (filter != null) {
                for (FilterMenusModel.FilterMenuItemsModel itemsModel : filter) {
                    if (itemsModel.getType().equalsIgnoreCase(mFilteredList.get(i).getType()) &&
                            itemsModel.getId() == mFilteredList.get(i).getId()) {
                        if (itemsModel.isChecked()) {

                            holder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_blue));
                            // Rows built by getUserData have type "User", not "Users", so they
                            // never take this branch or the other visibility branches keyed on
                            // "Users".
                            if (itemsModel.getType().equals("Users")) {
                                searchLayout.setVisibility(View.VISIBLE);
                                if (itemsModel.getValue().equals("All")) {
                                    checkboxImage.setImageResource(R.drawable.bg_checkin_white);
                                    LeadListReDesign.isUserSelected = false;
                                    userCheckBoxLayout.setVisibility(View.GONE);
                                } else {
                                    userCheckBoxLayout.setVisibility(View.VISIBLE);
                                    if (LeadListReDesign.isUserSelected) {
                                        checkboxImage.setImageResource(R.drawable.ic_check_square);
                                    }
                                }
                            }
                        } else {
                            holder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_gray));
                        }
                    }

                    if (mFilteredList.get(i).getType().equals("Users")) {
                        if (mFilteredList.get(i).getValue().equals("No users available")) {
                            holder.imageView.setVisibility(View.GONE);
                            break;
                        } else {
                            holder.imageView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        searchLayout.setVisibility(View.GONE);
                        userCheckBoxLayout.setVisibility(View.GONE);
                    }
                }
            }

            // In a multi-select list whose first contentModel item is checked, every other bound
            // row is unchecked, removed from filter and painted gray, so that item stays
            // exclusive. An empty contentModel makes get(0) throw, which the catch logs.
            try {
                if (isMultiSelect) {// for multi select
                    if (contentModel.get(0).isChecked()) {
                        // Compared by reference, so only the object at contentModel position 0 is
                        // spared.
                        if (mFilteredList.get(i) != contentModel.get(0)) {
                            mFilteredList.get(i).setChecked(false);
                            filter.remove(mFilteredList.get(i));
                            holder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_gray));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A click first updates the item flags and filter, then may rebuild dependent menus,
            // then rebinds this list; any exception is logged and the rest of the click is
            // skipped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Single select: each shown row is unchecked and Config.removeFilterType
                        // is called with its type, then only the clicked row is added and checked.
                        // Example: clicking the second of three rows unchecks all three, then adds
                        // and checks the second.
                        if (!isMultiSelect) {// for single select

                            for (FilterMenusModel.FilterMenuItemsModel contents : mFilteredList) {
                                contents.setChecked(false);
                                Config.removeFilterType(filter, contents.getType());
                            }
                            filter.add(mFilteredList.get(i));
                            mFilteredList.get(i).setChecked(true);

                            // Designation and Status Type clicks replace the menu at position 1
                            // with users or progress options for the clicked id.
                            if (mFilteredList.get(i).getType().equals("Designation")) {
                                getUsersBasedOnDesignation(mFilteredList.get(i).getId());
                            }
                            if (mFilteredList.get(i).getType().equals("Status Type")) {
                                getProgressValues(mFilteredList.get(i).getId());
                            }
                            // Picking a "Users" row clears the static flag in both branches; only
                            // a non-"All" row offers the checkbox again.
                            if (mFilteredList.get(i).getType().equals("Users")) {
                                searchLayout.setVisibility(View.VISIBLE);
                                if (mFilteredList.get(i).getValue().equals("All")) {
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
                            // The shared field, also read by FilterMenusAdapter for its highlight.
                            row_index = i;
                            notifyDataSetChanged();
                        } else { // for multi select

                            // Multi select toggles: a checked row is unchecked and passed to
                            // Config.removeFilterEntry.
                            if (mFilteredList.get(i).isChecked()) {
                                mFilteredList.get(i).setChecked(false);
                                if (filter != null) {
                                    Config.removeFilterEntry(filter, mFilteredList.get(i));
                                }
                            } else {
                                // Checking an ordinary row unchecks the first item and removes it
                                // from filter; checking the first item unchecks every shown row,
                                // calls removeFilterType for its type and adds only itself.
                                // Example: with the first item checked, tapping item 3 leaves item
                                // 3 checked and the first item cleared.
                                if (mFilteredList.get(i) != contentModel.get(0)) {
                                    mFilteredList.get(i).setChecked(true);
                                    filter.add(mFilteredList.get(i));
                                    contentModel.get(0).setChecked(false);
                                    Config.removeFilterEntry(filter, contentModel.get(0));
                                } else {
                                    for (FilterMenusModel.FilterMenuItemsModel model : mFilteredList) {
                                        model.setChecked(false);
                                    }
                                    Config.removeFilterType(filter, mFilteredList.get(i).getType());
                                    mFilteredList.get(i).setChecked(true);
                                    filter.add(mFilteredList.get(i));
                                }
                            }

                            if (mFilteredList.get(i).getType().equals("Users")) {
                                searchLayout.setVisibility(View.VISIBLE);
                            } else {
                                searchLayout.setVisibility(View.GONE);
                            }

                            if (RealmController.getPrivileges().isTeamCustomisationStatus()) {
                                // Runs only when the stored privileges enable team customisation.
                                // Each type starts the chain one level lower: global_region from
                                // teams, BoardMember from zones, Zone from regions, Region from
                                // users alone.
                                if (mFilteredList.get(i).getType().equals("global_region")) {
                                    // Each loader's reply calls the next one, so every loader
                                    // reads the levels above it as their replies rebuilt them.
                                    getTeamData();
                                }
                                if (mFilteredList.get(i).getType().equals("BoardMember")) {
                                    getZoneData();
                                }

                                if (mFilteredList.get(i).getType().equals("Zone")) {
                                    getRegionData();
                                }

                                if (mFilteredList.get(i).getType().equals("Region")) {
                                    getUserData();
                                }
                            }
                            row_index = i;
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
            // Counts the shown rows, so a search shrinks the list without touching contentModel.
            return mFilteredList.size();
        }

        @Override
        public Filter getFilter() {
            // A fresh Filter per call; matching always reads contentModel, so each query starts
            // from the full list, not the previous result.
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    String charString = charSequence.toString();
                    List<FilterMenusModel.FilterMenuItemsModel> result;
                    // An empty query hands back the full list object itself, so mFilteredList and
                    // contentModel become the same list again.
                    if (charString.isEmpty()) {
                        result = contentModel;
                    } else {

                        List<FilterMenusModel.FilterMenuItemsModel> filteredList = new ArrayList<>();
                        for (FilterMenusModel.FilterMenuItemsModel row : contentModel) {
                            // Case-insensitive substring match on the display value: query "east"
                            // keeps "North East" and "Eastern" but not "West".
                            if (row.getValue().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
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
                    // Runs on the main thread, replacing the shown rows before
                    // notifyDataSetChanged rebinds them.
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

            public ContentHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Builds a "Progress" menu from the statuses cached in LeadListReDesign.leadsStatus and
         * puts it at position 1 of filterMenuList. status_type 0 keeps statuses of status type 0,
         * status_type 1 keeps those of type 2, and any other value leaves just the "All" row.
         * Example: statuses typed 0, 2, 2 with status_type 1 give "All" plus the two type-2
         * statuses. Nothing changes when the cache is null or empty.
         */
        private void getProgressValues(int status_type) {

            List<FilterMenusModel.FilterMenuItemsModel> filteredModel = new ArrayList<>();
            if (LeadListReDesign.leadsStatus != null && LeadListReDesign.leadsStatus.size() > 0) {
                // Every option carries the key lead_status_id, with the "All" row at id 0.
                filteredModel.add(new FilterMenusModel()
                        .new FilterMenuItemsModel(getString(R.string.all), false,
                        "Progress", 0, "lead_status_id"));
                for (int j = 0; j < LeadListReDesign.leadsStatus.size(); j++) {
                    if (LeadListReDesign.leadsStatus.get(j).getStatusType() == 0 && status_type == 0) {
                        filteredModel.add(new FilterMenusModel()
                                .new FilterMenuItemsModel(LeadListReDesign.leadsStatus.get(j).getLeadStatus(),
                                false, "Progress",LeadListReDesign.leadsStatus.get(j).getId(),
                                "lead_status_id"));
                    } else if (LeadListReDesign.leadsStatus.get(j).getStatusType() == 2 && status_type == 1) {
                        filteredModel.add(new FilterMenusModel()
                                .new FilterMenuItemsModel(LeadListReDesign.leadsStatus.get(j).getLeadStatus(),
                                false, "Progress",LeadListReDesign.leadsStatus.get(j).getId(),
                                "lead_status_id"));
                    }
                }
                // Position 1 must already exist, since set() does not grow the list; the new
                // menu's id is the list size plus one. notifyDataSetChanged refreshes this content
                // adapter, while the menu column picks up the replacement on its own next bind.
                filterMenuList.set(1, new FilterMenusModel(filterMenuList.size() + 1,
                        "Progress", false, filteredModel));
                notifyDataSetChanged();
            }
        }

        /**
         * Fetches the users for a designation, with the logged-in user sent as team lead, and
         * replaces menu position 1 with a "Users" list. Non-successful responses and network
         * failures leave the menus unchanged.
         */
        private void getUsersBasedOnDesignation(int designationId) {

            Map<String, String> jsonParams = new HashMap<>();
            jsonParams.put("company_id", RealmController.getCompanyId());
            jsonParams.put("team_lead_id", RealmController.getUserId());
            jsonParams.put("designation_id", String.valueOf(designationId));

            RestClient.getInstance(getContext()).getUsersBasedOnDesignation(jsonParams).enqueue(new Callback<GeneralAddedForms>() {
                @Override
                public void onResponse(Call<GeneralAddedForms> call, Response<GeneralAddedForms> response) {
                    if (response.isSuccessful()) {
                        List<FilterMenusModel.FilterMenuItemsModel> usersList = new ArrayList<>();
                        List<GeneralAddedForms.ViewUsers> viewUsersList = response.body().getViewUsers();

                        if (viewUsersList != null) {
                            if (viewUsersList.size() > 0) {
                                // A non-empty reply gives "My Self" with the stored user id parsed
                                // as an int, "All" with id 0, then one row per user; every row has
                                // type "Users" and key user_id.
                                usersList.add(new FilterMenusModel()
                                        .new FilterMenuItemsModel("My Self", false,
                                        "Users",Integer.parseInt(RealmController.getUserId()), "user_id"));
                                usersList.add(new FilterMenusModel()
                                        .new FilterMenuItemsModel("All", false,
                                        "Users", 0, "user_id"));
                                for (int j = 0; j < viewUsersList.size(); j++) {
                                    usersList.add(new FilterMenusModel()
                                            .new FilterMenuItemsModel(viewUsersList.get(j).getUserName(),
                                            false, "Users", viewUsersList.get(j).getId(), "user_id"));
                                }

                                filterMenuList.set(1, new FilterMenusModel(filterMenuList.size() + 1,
                                        "Users", false, usersList));
                                notifyDataSetChanged();
                            } else {

                                // An empty list and a missing list both produce a single "No users
                                // available" row with id 0, whose icon the binding hides.
                                usersList.add(new FilterMenusModel()
                                        .new FilterMenuItemsModel("No users available", false,
                                        "Users", 0, "user_id"));
                                filterMenuList.set(1, new FilterMenusModel(filterMenuList.size() + 1,
                                        "Users", false, usersList));
                                notifyDataSetChanged();

                            }
                        } else {

                            usersList.add(new FilterMenusModel()
                                    .new FilterMenuItemsModel("No users available", false,
                                    "Users", 0, "user_id"));
                            filterMenuList.set(1, new FilterMenusModel(filterMenuList.size() + 1,
                                    "Users", false, usersList));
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
         * First level of the cascade: collects the checked global_region rows, asks teamFilter for
         * the teams under them, rebuilds menu position 2, and then calls getZoneData.
         */
        private void getTeamData() {
            try {
                // Reset before the request so the static team list is empty, not stale, until a
                // status-1 reply fills it.
                InsightTodayFragment.userTeams = new ArrayList<>();

                Map<String, String> jsonParams = new HashMap<>();
                jsonParams.put("company_id", RealmController.getCompanyId());
                jsonParams.put("user_id", RealmController.getUserId());


                ArrayList<Integer> regionArray = new ArrayList<>();
                // Reads mFilteredList, the rows currently shown, while the later levels read fixed
                // positions in filterMenuList.
                for (int i = 0; i < mFilteredList.size(); i++) {
                    if (mFilteredList.get(i).getType().equals("global_region")) {
                        if (mFilteredList.get(i).isChecked()) {
                            regionArray.add(mFilteredList.get(i).getId());
                        }
                    }
                }

                // A checked id 0 (the "All" row) sends an empty string; otherwise ids are
                // comma-joined. Example: checked 3 and 7 gives "3,7", checked 0 and 3 gives "",
                // and nothing checked also gives "".
                String regionIds = regionArray.contains(0) ? "" : TextUtils.join(",", regionArray);
                jsonParams.put("global_region_ids", "" + regionIds);


                RestClient.getInstance(getContext()).teamFilter(jsonParams).enqueue(new Callback<OverviewModel>() {
                    @Override
                    public void onResponse(Call<OverviewModel> call, Response<OverviewModel> response) {

                        try {
                            if (response.isSuccessful()) {
                                // Only a status of 1 rebuilds the menu; removeFilterType is called
                                // for BoardMember before the team options are replaced.
                                if (response.body().getStatus() == 1) {
                                    Config.removeFilterType(filter, "BoardMember");
                                    InsightTodayFragment.userTeams = response.body().getTeams();
                                    List<FilterMenusModel.FilterMenuItemsModel> filteredModel = new ArrayList<>();
                                    if (InsightTodayFragment.userTeams != null && InsightTodayFragment.userTeams.size() > 0) {
                                        filteredModel.add(new FilterMenusModel()
                                                .new FilterMenuItemsModel(getString(R.string.all), false,
                                                "BoardMember", 0, "team_list"));
                                        for (int j = 0; j < InsightTodayFragment.userTeams.size(); j++) {
                                            filteredModel.add(new FilterMenusModel()
                                                    .new FilterMenuItemsModel(InsightTodayFragment.userTeams.get(j).getTeamName(),
                                                    false, "BoardMember", InsightTodayFragment.userTeams.get(j).getId(), "team_list"));
                                        }

                                        // With teams, position 2 gets the five-argument menu
                                        // ending in true; without, the four-argument form with one
                                        // "No ... available" row. The label comes from
                                        // LeadListReDesign.filterLabels.
                                        filterMenuList.set(2,new FilterMenusModel(filterMenuList.size() + 1,
                                                LeadListReDesign.filterLabels.getTeamLabel() + "", false, filteredModel,true));

                                        notifyDataSetChanged();
                                    } else {
                                        filteredModel.add(new FilterMenusModel()
                                                .new FilterMenuItemsModel("No " + LeadListReDesign.filterLabels.getTeamLabel() + " available", false,
                                                "BoardMember", 0, "team_list"));

                                        filterMenuList.set(2,new FilterMenusModel(filterMenuList.size() + 1,
                                                LeadListReDesign.filterLabels.getTeamLabel() + "", false, filteredModel));

                                        notifyDataSetChanged();
                                    }
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Called after the try, so the next level loads even after an error status
                        // or an exception above; only a network failure, whose callback is empty,
                        // ends the chain.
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
         * Second level: sends the checked ids of menu positions 1 and 2, read as the region and
         * team menus, to zoneFilter, writes the zone menu at position 3, then calls getRegionData.
         */
        private void getZoneData() {
            try {
                InsightTodayFragment.userZones = new ArrayList<>();

                Map<String, String> jsonParams = new HashMap<>();
                jsonParams.put("company_id", RealmController.getCompanyId());
                jsonParams.put("user_id", RealmController.getUserId());

                List<FilterMenusModel.FilterMenuItemsModel> itemsModels = filterMenuList.get(1).getFilterItems();
                ArrayList<Integer> regionArray = new ArrayList<>();
                for (int i = 0; i < itemsModels.size(); i++) {
                    if (itemsModels.get(i).isChecked()) {
                        regionArray.add(itemsModels.get(i).getId());
                    }
                }

                List<FilterMenusModel.FilterMenuItemsModel> teamModels = filterMenuList.get(2).getFilterItems();
                ArrayList<Integer> teamArray = new ArrayList<>();
                for (int j = 0; j < teamModels.size(); j++) {
                    if (teamModels.get(j).isChecked()) {
                        teamArray.add(teamModels.get(j).getId());
                    }
                }

                // Same rule at each level: any checked id 0 empties that level's string, otherwise
                // its ids are comma-joined.
                String regionIds = regionArray.contains(0) ? "" : TextUtils.join(",", regionArray);
                String teamIds = teamArray.contains(0) ? "" : TextUtils.join(",", teamArray);
                jsonParams.put("global_region_ids", "" + regionIds);
                jsonParams.put("team_ids", "" + teamIds);

                RestClient.getInstance(getContext()).zoneFilter(jsonParams).enqueue(new Callback<OverviewModel>() {
                    @Override
                    public void onResponse(Call<OverviewModel> call, Response<OverviewModel> response) {
                        try {
                            if (response.isSuccessful()) {
                                if (response.body().getStatus() == 1) {
                                    // Zone entries are removed from filter before the zone options
                                    // are rebuilt.
                                    Config.removeFilterType(filter, "Zone");
                                    InsightTodayFragment.userZones = response.body().getZones();
                                    List<FilterMenusModel.FilterMenuItemsModel> filteredModel = new ArrayList<>();
                                    if (InsightTodayFragment.userZones != null && InsightTodayFragment.userZones.size() > 0) {
                                        filteredModel.add(new FilterMenusModel()
                                                .new FilterMenuItemsModel(getString(R.string.all), false,
                                                "Zone", 0, "zone_list"));
                                        for (int j = 0; j < InsightTodayFragment.userZones.size(); j++) {
                                            filteredModel.add(new FilterMenusModel()
                                                    .new FilterMenuItemsModel(InsightTodayFragment.userZones.get(j).getZoneName(),
                                                    false, "Zone", InsightTodayFragment.userZones.get(j).getId(), "zone_list"));
                                        }

                                        filterMenuList.set(3, new FilterMenusModel(filterMenuList.size() + 1,
                                                LeadListReDesign.filterLabels.getZoneLabel() + "", false, filteredModel,true));
                                        notifyDataSetChanged();
                                    } else {
                                        filteredModel.add(new FilterMenusModel()
                                                .new FilterMenuItemsModel("No " + LeadListReDesign.filterLabels.getZoneLabel() + " available", false,
                                                "Zone", 0, "zone_list"));
                                        filterMenuList.set(3, new FilterMenusModel(filterMenuList.size() + 1,
                                                LeadListReDesign.filterLabels.getZoneLabel() + "", false, filteredModel));
                                        notifyDataSetChanged();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs whether or not this reply rebuilt the zones, moving on to the
                        // region level.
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
         * Third level: sends the checked ids from positions 1, 2 and 3 to regionFilter, writes the
         * region menu at position 4, then calls getUserData.
         */
        private void getRegionData() {
            try {
                InsightTodayFragment.userRegions = new ArrayList<>();

                Map<String, String> jsonParams = new HashMap<>();
                jsonParams.put("company_id", RealmController.getCompanyId());
                jsonParams.put("user_id", RealmController.getUserId());

                List<FilterMenusModel.FilterMenuItemsModel> itemsModels = filterMenuList.get(1).getFilterItems();
                ArrayList<Integer> regionArray = new ArrayList<>();
                for (int i = 0; i < itemsModels.size(); i++) {
                    if (itemsModels.get(i).isChecked()) {
                        regionArray.add(itemsModels.get(i).getId());
                    }
                }

                List<FilterMenusModel.FilterMenuItemsModel> teamModels = filterMenuList.get(2).getFilterItems();
                ArrayList<Integer> teamArray = new ArrayList<>();
                for (int j = 0; j < teamModels.size(); j++) {
                    if (teamModels.get(j).isChecked()) {
                        teamArray.add(teamModels.get(j).getId());
                    }
                }

                // When the zone reply has just rebuilt position 3, its items were created
                // unchecked, so zone_ids is empty on that pass.
                List<FilterMenusModel.FilterMenuItemsModel> zoneModels = filterMenuList.get(3).getFilterItems();
                ArrayList<Integer> zoneArray = new ArrayList<>();
                for (int k = 0; k < zoneModels.size(); k++) {
                    if (zoneModels.get(k).isChecked()) {
                        zoneArray.add(zoneModels.get(k).getId());
                    }
                }

                String regionIds = regionArray.contains(0) ? "" : TextUtils.join(",", regionArray);
                String teamIds = teamArray.contains(0) ? "" : TextUtils.join(",", teamArray);
                String zoneIds = zoneArray.contains(0) ? "" : TextUtils.join(",", zoneArray);
                jsonParams.put("global_region_ids", "" + regionIds);
                jsonParams.put("team_ids", "" + teamIds);
                jsonParams.put("zone_ids", "" + zoneIds);

                RestClient.getInstance(getContext()).regionFilter(jsonParams).enqueue(new Callback<OverviewModel>() {
                    @Override
                    public void onResponse(Call<OverviewModel> call, Response<OverviewModel> response) {

                        try {
                            if (response.isSuccessful()) {
                                if (response.body().getStatus() == 1) {
                                    // Region entries are removed from filter before the region
                                    // options are rebuilt.
                                    Config.removeFilterType(filter, "Region");
                                    InsightTodayFragment.userRegions = response.body().getRegions();
                                    List<FilterMenusModel.FilterMenuItemsModel> filteredModel = new ArrayList<>();
                                    if (InsightTodayFragment.userRegions != null && InsightTodayFragment.userRegions.size() > 0) {
                                        filteredModel.add(new FilterMenusModel()
                                                .new FilterMenuItemsModel(getString(R.string.all), false,
                                                "Region", 0, "region_list"));
                                        for (int j = 0; j < InsightTodayFragment.userRegions.size(); j++) {
                                            filteredModel.add(new FilterMenusModel()
                                                    .new FilterMenuItemsModel(InsightTodayFragment.userRegions.get(j).getRegionName(),
                                                    false, "Region", InsightTodayFragment.userRegions.get(j).getId(), "region_list"));
                                        }

                                        filterMenuList.set(4, new FilterMenusModel(filterMenuList.size() + 1,
                                                LeadListReDesign.filterLabels.getRegionLabel() + "", false, filteredModel,true));
                                        notifyDataSetChanged();
                                    } else {
                                        filteredModel.add(new FilterMenusModel()
                                                .new FilterMenuItemsModel("No " + LeadListReDesign.filterLabels.getRegionLabel() + " available", false,
                                                "Region", 0, "region_list"));
                                        filterMenuList.set(4, new FilterMenusModel(filterMenuList.size() + 1,
                                                LeadListReDesign.filterLabels.getRegionLabel() + "", false, filteredModel));
                                        notifyDataSetChanged();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Last hop of the cascade.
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
         * Final level: sends all four levels' checked ids, with filter_page "customers", to
         * userFilter and writes the user menu at position 5. It starts no further request.
         */
        private void getUserData() {
            try {
                InsightTodayFragment.viewUsers = new ArrayList<>();

                Map<String, String> jsonParams = new HashMap<>();
                jsonParams.put("company_id", RealmController.getCompanyId());
                jsonParams.put("user_id", RealmController.getUserId());
                jsonParams.put("filter_page", "customers");

                List<FilterMenusModel.FilterMenuItemsModel> itemsModels = filterMenuList.get(1).getFilterItems();
                ArrayList<Integer> regionArray = new ArrayList<>();
                for (int i = 0; i < itemsModels.size(); i++) {
                    if (itemsModels.get(i).isChecked()) {
                        regionArray.add(itemsModels.get(i).getId());
                    }
                }

                List<FilterMenusModel.FilterMenuItemsModel> teamModels = filterMenuList.get(2).getFilterItems();
                ArrayList<Integer> teamArray = new ArrayList<>();
                for (int j = 0; j < teamModels.size(); j++) {
                    if (teamModels.get(j).isChecked()) {
                        teamArray.add(teamModels.get(j).getId());
                    }
                }

                List<FilterMenusModel.FilterMenuItemsModel> zoneModels = filterMenuList.get(3).getFilterItems();
                ArrayList<Integer> zoneArray = new ArrayList<>();
                for (int k = 0; k < zoneModels.size(); k++) {
                    if (zoneModels.get(k).isChecked()) {
                        zoneArray.add(zoneModels.get(k).getId());
                    }
                }

                List<FilterMenusModel.FilterMenuItemsModel> regionModels = filterMenuList.get(4).getFilterItems();
                ArrayList<Integer> fRegionArray = new ArrayList<>();
                for (int l = 0; l < regionModels.size(); l++) {
                    if (regionModels.get(l).isChecked()) {
                        fRegionArray.add(regionModels.get(l).getId());
                    }
                }

                String regionIds = regionArray.contains(0) ? "" : TextUtils.join(",", regionArray);
                String teamIds = teamArray.contains(0) ? "" : TextUtils.join(",", teamArray);
                String zoneIds = zoneArray.contains(0) ? "" : TextUtils.join(",", zoneArray);
                String fRegionIds = fRegionArray.contains(0) ? "" : TextUtils.join(",", fRegionArray);
                jsonParams.put("global_region_ids", "" + regionIds);
                jsonParams.put("team_ids", "" + teamIds);
                jsonParams.put("zone_ids", "" + zoneIds);
                jsonParams.put("region_ids", "" + fRegionIds);

                RestClient.getInstance(getContext()).userFilter(jsonParams).enqueue(new Callback<OverviewModel>() {
                    @Override
                    public void onResponse(Call<OverviewModel> call, Response<OverviewModel> response) {
                        try {
                            if (response.isSuccessful()) {
                                if (response.body().getStatus() == 1) {
                                    // Both "User" and "Users" entries are dropped, since these
                                    // rows use type "User" while the designation loader uses
                                    // "Users".
                                    Config.removeFilterType(filter, "User");
                                    Config.removeFilterType(filter, "Users");
                                    InsightTodayFragment.viewUsers = response.body().getUserList();
                                    List<FilterMenusModel.FilterMenuItemsModel> filteredModel = new ArrayList<>();
                                    if (InsightTodayFragment.viewUsers != null && InsightTodayFragment.viewUsers.size() > 0) {
                                        // Rows are "My Self" from R.string.my_self with the stored
                                        // user id, "All" with id 0, then one per user, all of type
                                        // "User".
                                        filteredModel.add(new FilterMenusModel()
                                                .new FilterMenuItemsModel(getString(R.string.my_self), false,
                                                "User", Integer.parseInt(RealmController.getUserId()), "user_id"));
                                        filteredModel.add(new FilterMenusModel()
                                                .new FilterMenuItemsModel(getString(R.string.all), false,
                                                "User", 0, "user_id"));
                                        for (int j = 0; j < InsightTodayFragment.viewUsers.size(); j++) {
                                            filteredModel.add(new FilterMenusModel()
                                                    .new FilterMenuItemsModel(InsightTodayFragment.viewUsers.get(j).getUserName(),
                                                    false, "User", InsightTodayFragment.viewUsers.get(j).getId(), "user_id"));
                                        }

                                        // This menu gets id 0 rather than size plus one, and no
                                        // notifyDataSetChanged follows, so the new position 5
                                        // appears on a later rebind.
                                        filterMenuList.set(5, new FilterMenusModel(0,
                                                LeadListReDesign.filterLabels.getUserLabel() + "", false, filteredModel));
                                    } else {
                                        filteredModel.add(new FilterMenusModel()
                                                .new FilterMenuItemsModel("No " + LeadListReDesign.filterLabels.getUserLabel() + " available", false,
                                                "User", 0, "user_id"));
                                        filterMenuList.set(5, new FilterMenusModel(filterMenuList.size() + 1,
                                                LeadListReDesign.filterLabels.getUserLabel() + "", false, filteredModel));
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
