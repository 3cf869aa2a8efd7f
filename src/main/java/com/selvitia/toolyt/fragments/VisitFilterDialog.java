/*
 * Lets the user choose visit filters in a dialog with a list of sections on the left and, on the
 * right, either the options of the selected section or a single date field. Ticked options are
 * collected in the dialog's filter list, which is seeded from Config.COMMON_FILTER. The toolbar
 * action stores that list back and asks a VisitsFragment parent to reload. The customer section is
 * paged from the server through getAllCustomers, using counters held as statics on VisitsFragment
 * (userId, filterPageNo, filterPreLast, filterTotalCount, viewCustomer) that this dialog both
 * reads and resets. With team customisation on, a multi-select pick reloads the dependent sections
 * in a chain of requests, and each reply is also kept in InsightTodayFragment statics.
 */
package com.selvitia.toolyt.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.LeadListResponse;
import com.selvitia.toolyt.apiResponseModels.OverviewModel;
import com.selvitia.toolyt.models.FilterMenusModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.CustomersListRealm;
import com.selvitia.toolyt.ui.AppDialog;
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
 * Holds one editing session of the visit filters. filter is this dialog's own list and is written
 * back only by the toolbar action. filterMenuList is the same list object that FilterMenusAdapter
 * reads, so a section replaced with set() shows in the section list the next time that row is
 * bound.
 */
public class VisitFilterDialog extends DialogFragment {
    /**
     * The manager installed on contentList. The scroll listener reads its positions, so it must
     * stay the one attached to that list.
     */
    WrapContentLinearLayoutManager mLayoutManager;
    /**
     * 1-based position of the customer section in filterMenuList, so that section is filterPostion
     * - 1; 0 means it has not been found yet. It is set when that section is bound as selected or
     * when a user is picked.
     */
    int filterPostion = 0;
    List<FilterMenusModel> filterMenuList = new ArrayList<>();
    /**
     * Position of the highlighted row. FilterMenusAdapter reads it for the highlight and to select
     * section 0 on first bind, and it is written by clicks in both adapters.
     */
    int row_index = 0;
    String moduleName = "";
    /**
     * Date passed in as "filter_date". It is shown in the date field, and it is sent on apply when
     * the Date section was never opened.
     */
    String filterDate = "";
    /**
     * Entries ticked in this dialog. Rows are added and removed one by one as they are clicked,
     * and cleared per type through Config.removeFilterType.
     */
    List<FilterMenusModel.FilterMenuItemsModel> filter = new ArrayList<>();
    /**
     * Adapter of the option list. A new one is made each time a non-Date section is bound as
     * selected, and the search box and the paging listener act on whichever one is current.
     */
    FilterContentAdapter contentAdapter;
    FilterMenusAdapter menuFilterAdapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.filter_layout)
    LinearLayout filterLayout;
    @BindView(R.id.search_filter)
    SearchView searchFilter;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.content_list)
    RecyclerView contentList;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    /**
     * Created lazily by showProgressDialog and set back to null by hideProgressDialog, so each
     * show after a hide builds a new dialog.
     */
    Dialog mProgressDialog;
    /**
     * fromDatePicker is set only when the Date section is bound as selected. While it is null, the
     * apply action falls back to filterDate.
     */
    TextView fromDatePicker, toDatePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FilterDialog);
        // The arguments are read without a null check, so the dialog must be created with a Bundle
        // holding "menus" as a serializable list of sections.
        filterMenuList = (List<FilterMenusModel>) getArguments().getSerializable("menus");
        moduleName = getArguments().getString("module");
        filterDate = getArguments().getString("filter_date");
        // Only the entries are copied, so adding to or removing from filter leaves
        // Config.COMMON_FILTER as it is until apply replaces it. The entry objects themselves are
        // shared, so setChecked on one is seen through both lists.
        filter.addAll(Config.COMMON_FILTER);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_lead_filters, container, false);
        ButterKnife.bind(this, v);
        toolbar.setTitle(R.string.filter_by);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        // Applying closes the dialog, makes filter the shared Config.COMMON_FILTER, and passes the
        // date in the field, or filterDate if the Date section was never opened, to a
        // VisitsFragment parent.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                dismiss();
                Config.COMMON_FILTER = filter;
                // Only a VisitsFragment parent is told to reload. With any other parent the filter
                // is stored but nothing is fetched again.
                if (getParentFragment() instanceof VisitsFragment) {
                    ((VisitsFragment) getParentFragment()).getFilteredVisits(fromDatePicker == null ? filterDate : fromDatePicker.getText().toString());
                }
                return true;
            }
        });
        // menu_add supplies the toolbar item whose click applies the filter.
        toolbar.inflateMenu(R.menu.menu_add);
        // Back only dismisses: COMMON_FILTER is not reassigned and no reload is asked for. Ticks
        // already set on shared entry objects stay set.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        contentList.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        // This replaces the manager set on the line above, so mLayoutManager is the one in use and
        // the one the listener reads.
        contentList.setLayoutManager(mLayoutManager);
        // Loads the next page of customers when the last row of the option list comes into view.
        contentList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrolled(RecyclerView recyclerView, int dx,
                                   int dy) {
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                // One past the last visible position. With the first visible row at 10 and 8 rows
                // on screen, lastitem is 18, which equals totalItemCount for an 18-row list, so
                // the end has been reached.
                int lastitem = firstVisibleItemPosition + visibleItemCount;
                if (lastitem == totalItemCount) {
                    // A missing or empty adapter has nothing to page.
                    if (contentAdapter == null) {
                        return;
                    }
                    if (contentAdapter.getItemCount() == 0) {
                        return;
                    }
                    // An empty VisitsFragment.viewCustomer stops paging, so paging here depends on
                    // that list already having entries.
                    if (VisitsFragment.viewCustomer.size() == 0) {
                        return;
                    }
                    // Only the customer section pages, so the end of another section's list
                    // fetches nothing.
                    if (filterPostion != 0 && contentAdapter.contentModel != filterMenuList.get(filterPostion - 1).getFilterItems()) {
                        return;
                    }
                    // No request is made when this end position was already requested
                    // (filterPreLast), or when the loaded items reach the total taken from the
                    // first page (the customers plus the "All" row).
                    if (VisitsFragment.filterPreLast == lastitem || totalItemCount >= VisitsFragment.filterTotalCount) {
                    } else {
                        // filterPostion stays 0 until the customer section has been found, so no
                        // page is fetched and the page number is not advanced before then.
                        if (filterPostion != 0) {
                            // The page number and filterPreLast are updated before the request is
                            // sent, so further scroll events at the same end do not send it again
                            // while it is in flight.
                            VisitsFragment.filterPageNo++;
                            VisitsFragment.filterPreLast = lastitem;
                            getAllCustomers(VisitsFragment.userId, filterPostion);
                        }
                    }
                }
            }
        });
        // Reset on each opening, so the first time the end is reached in this dialog a page can be
        // fetched even if an earlier opening stopped at the same position.
        VisitsFragment.filterPreLast = -1;
        // The section list is backed by filterMenuList itself, not a copy.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        menuFilterAdapter = new FilterMenusAdapter(filterMenuList);
        recyclerView.setAdapter(menuFilterAdapter);
        // Each change in the query refilters the current option adapter, and an empty query shows
        // its whole section again. Returning false leaves the SearchView's own handling in place.
        searchFilter.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                contentAdapter.getFilter().filter(newText);
                return false;
            }
        });
        return v;
    }

    /**
     * Fetches the page of customers numbered VisitsFragment.filterPageNo for user id and puts them
     * into section pos - 1, where pos is the 1-based filterPostion. The first page rebuilds the
     * section and records the total; later pages are appended. The progress dialog shown here is
     * hidden on every reply and on failure.
     */
    private void getAllCustomers(String id, int pos) {
        showProgressDialog();
        Map<String, String> request = new HashMap<>();
        request.put("team_lead_id", RealmController.getUserId());
        request.put("company_id", RealmController.getCompanyId());
        request.put("lead_type", String.valueOf(0));
        request.put("page_number", String.valueOf(VisitsFragment.filterPageNo));
        request.put("user_id", id);
        RestClient.getInstance(getContext()).getAllCustomersForPopUp(request).enqueue(new Callback<LeadListResponse>() {
            @Override
            public void onResponse(@NonNull Call<LeadListResponse> call, @NonNull Response<LeadListResponse> response) {
                // Any exception in handling the reply, such as a missing body, is printed, and the
                // progress dialog is still hidden below.
                try {
                    if (response.isSuccessful()) {
                        // A page number of 0 or below counts as the first page. With a reported
                        // total of 45, the stored total is 46, and the scroll listener stops
                        // paging once the list holds 46 rows.
                        if (VisitsFragment.filterPageNo <= 0) {
                            // The "All" row counts too, as in VisitsFragment.getAllCustomers.
                            VisitsFragment.filterTotalCount = response.body().getTotalCount() + 1;
                            List<CustomersListRealm> customers = response.body().getLeads();
                            List<FilterMenusModel.FilterMenuItemsModel> filterMenuItemsModels = new ArrayList<>();
                            if (customers.size() > 0) {
                                FilterMenusModel menusModel = new FilterMenusModel();
                                // The "All" row comes first with id 0, followed by each customer
                                // with its id cast to int.
                                filterMenuItemsModels.add(menusModel.new FilterMenuItemsModel("All", false, "customer", 0, "customer_id"));
                                for (CustomersListRealm customerListRealm : customers) {
                                    filterMenuItemsModels.add(menusModel.new FilterMenuItemsModel(customerListRealm.getCustomerName(), false, "customer", (int) customerListRealm.getId(), "customer_id"));
                                }
                                // pos must be at least 1, because section pos - 1 is read. The
                                // size check keeps that index within the list from above.
                                if (filterMenuList.size() >= pos) {
                                    if (filterMenuList.get(pos - 1).getFilterItems().size() > 0) {
                                        // The section is emptied and refilled in place, so the
                                        // first page replaces any customers already listed instead
                                        // of adding to them.
                                        filterMenuList.get(pos - 1).getFilterItems().clear();
                                    }
                                    filterMenuList.get(pos - 1).getFilterItems().addAll(filterMenuItemsModels);
                                    // The redraw goes to the current option adapter, which shows
                                    // the new rows only while the customer section is the one
                                    // open.
                                    contentAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // With no customers, the section gets only an "All" row, added to
                                // whatever it already holds.
                                FilterMenusModel menusModel = new FilterMenusModel();
                                filterMenuItemsModels.add(menusModel.new FilterMenuItemsModel("All", false, "customer", 0, "customer_id"));
                                if (filterMenuList.size() >= pos) {
                                    filterMenuList.get(pos - 1).getFilterItems().addAll(filterMenuItemsModels);
                                    contentAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // Later pages also extend VisitsFragment.viewCustomer, the list whose
                            // emptiness the scroll listener checks. The first page does not add to
                            // it.
                            VisitsFragment.viewCustomer.addAll(response.body().getLeads());
                            List<CustomersListRealm> customers = response.body().getLeads();
                            List<FilterMenusModel.FilterMenuItemsModel> filterMenuItemsModels = new ArrayList<>();
                            for (CustomersListRealm customerListRealm : customers) {
                                FilterMenusModel menusModel = new FilterMenusModel();
                                filterMenuItemsModels.add(menusModel.new FilterMenuItemsModel(customerListRealm.getCustomerName(), false, "customer", (int) customerListRealm.getId(), "customer_id"));
                            }
                            if (filterMenuList.size() >= pos) {
                                filterMenuList.get(pos - 1).getFilterItems().addAll(filterMenuItemsModels);
                                contentAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached after any HTTP reply, successful or not, and after a caught exception.
                hideProgressDialog();
            }

            @Override
            public void onFailure(@NonNull Call<LeadListResponse> call, @NonNull Throwable t) {
                t.printStackTrace();
                hideProgressDialog();
            }
        });
    }

    /**
     * Does nothing while the activity is finishing. A null activity, as when the fragment is
     * detached, throws inside the try and is only printed.
     */
    public void showProgressDialog() {
        try {
            if (!getActivity().isFinishing()) {
                if (mProgressDialog == null) {
                    mProgressDialog = AppDialog.getProgress(getActivity());
                }
                mProgressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the dialog if it is showing, clears FLAG_NOT_TOUCHABLE from the activity window
     * and drops the reference. With no dialog held it does nothing, so a second call has no
     * effect.
     */
    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Section list on the left. Binding the selected row also builds the right-hand side, so a
     * section's options appear through a rebind of this adapter rather than through a direct call.
     */
    public class FilterMenusAdapter extends RecyclerView.Adapter<FilterMenusAdapter.MyViewHolder> {
        List<FilterMenusModel> menusModels;

        public FilterMenusAdapter(List<FilterMenusModel> filterMenusModels) {
            this.menusModels = filterMenusModels;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.textView)
            TextView textView;

            public MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.filter_header_text, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            holder.textView.setText(menusModels.get(position).getValue());
            // Position 0 is marked selected on bind while the highlight is still on it.
            if (position == 0 && row_index == 0)
                menusModels.get(position).setSelected(true);
            // Only a selected section builds the right-hand side, replacing whatever the previous
            // section showed there.
            if (menusModels.get(position).isSelected()) {
                // The Date section swaps the option list for a date field built from
                // text_view_layout_new. Child 0 is its label, which is hidden, and child 1 is the
                // field that holds the date.
                if (menusModels.get(position).getValue().equalsIgnoreCase("Date")) {
                    contentList.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                    searchLayout.setVisibility(View.GONE);
                    // Clearing first keeps a rebind from stacking a second date field.
                    contentLayout.removeAllViews();
                    LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.text_view_layout_new, null);
                    TextView fromDate = (TextView) linearLayout.getChildAt(0);
                    fromDatePicker = (TextView) linearLayout.getChildAt(1);
                    fromDate.setText(getContext().getString(R.string.date));
                    fromDate.setVisibility(View.GONE);
                    // The field is reset to filterDate each time it is built, so a date picked
                    // earlier is replaced if this row is bound again.
                    fromDatePicker.setText(filterDate);
                    Config.setMandatory(false, fromDate);
                    fromDatePicker.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // fromDatePicker is handed to Config.showDatePicker, and its text is
                            // what apply sends.
                            Config.showDatePicker(getContext(), fromDatePicker, 0, 0);
                        }
                    });
                    contentLayout.addView(linearLayout);
                } else {
                    // The customer section is recognised by its title, the two RealmController
                    // labels joined by "/", and its position is stored 1-based.
                    if (menusModels.get(position).getValue().equals(RealmController.getLabel(1) + "/" + RealmController.getLabel(2)))
                        filterPostion = position + 1;
                    contentList.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                    // A new option adapter is made on each bind of the selected section, so a
                    // search applied to the old adapter no longer filters the list shown.
                    contentAdapter = new FilterContentAdapter(menusModels.get(position).getFilterItems(), menusModels.get(position).isMultiSelect());
                    contentList.setAdapter(contentAdapter);
                }
            }
            // A click selects only this section and rebinds every row, which rebuilds the
            // right-hand side for it.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < menusModels.size(); i++) {
                        menusModels.get(i).setSelected(false);
                    }
                    menusModels.get(position).setSelected(true);
                    row_index = position;
                    notifyDataSetChanged();
                }
            });
            // The highlight follows row_index, which clicks in FilterContentAdapter also set.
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

    }

    /**
     * Option list of one section. contentModel is the section's full list and mFilteredList holds
     * the rows shown. Ticks are kept both on the items, through setChecked, and in the dialog's
     * filter list, and binding reads both to choose each icon.
     */
    public class FilterContentAdapter extends RecyclerView.Adapter<FilterContentAdapter.ContentHolder> implements Filterable {
        List<FilterMenusModel.FilterMenuItemsModel> contentModel;
        List<FilterMenusModel.FilterMenuItemsModel> mFilteredList = new ArrayList<>();
        /**
         * A multi-select section allows several ticks and treats its first row as exclusive of the
         * others. A single-select section keeps one tick per type.
         */
        boolean isMultiSelect;

        public FilterContentAdapter(List<FilterMenusModel.FilterMenuItemsModel> contentModel, boolean isMultiSelect) {
            this.contentModel = contentModel;
            // mFilteredList starts as the same list object as contentModel, not a copy, until a
            // search result replaces it.
            mFilteredList = contentModel;
            this.isMultiSelect = isMultiSelect;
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

        @Override
        public FilterContentAdapter.ContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.filter_text_view, parent, false);
            return new FilterContentAdapter.ContentHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final FilterContentAdapter.ContentHolder holder, final int position) {
            // First pass: each row with the same type and id as this one, this row included, sets
            // the icon from its own checked flag, and the last match decides.
            holder.textView.setText(mFilteredList.get(position).getValue());
            for (FilterMenusModel.FilterMenuItemsModel filterItem : mFilteredList)
                if(filterItem.getType().equalsIgnoreCase(mFilteredList.get(position).getType()) && filterItem.getId() == mFilteredList.get(position).getId()  ) {
                    if (filterItem.isChecked()) {
                        holder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_blue));
                    } else {
                        holder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_gray));
                    }
                }
            // Second pass: when filter holds no checked entry of this row's type, row 0 is drawn
            // ticked as the default, and the search box is shown for the User type.
            boolean isFilterAvailable = false;
            if (filter.size() > 0) {
                for (FilterMenusModel.FilterMenuItemsModel filterItem : filter) {
                    if(filterItem.getType().equalsIgnoreCase(mFilteredList.get(position).getType()) && filterItem.isChecked()) {
                        isFilterAvailable = true;
                        break;
                    }
                }
            }
            if(!isFilterAvailable && position == 0) {
                holder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_blue));
                if (mFilteredList.get(position).getType().equals("User")) {
                    searchLayout.setVisibility(View.VISIBLE);
                } else {
                    searchLayout.setVisibility(View.GONE);
                }
            }
            // Entries in filter are matched by type and id, not by identity. A section list
            // built afresh (at each opening, or the customer section refilled from the server)
            // therefore still shows earlier picks as ticked. This pass
            // overrides the icons set by the passes above it.
            if (filter.size() > 0) {
                for (FilterMenusModel.FilterMenuItemsModel filterItem : filter) {
                    if(filterItem.getType().equalsIgnoreCase(mFilteredList.get((position)).getType()) && filterItem.getId() == mFilteredList.get((position)).getId()) {
                        if (filterItem.isChecked()) {
                            holder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_blue));
                            if (filterItem.getType().equals("User")) {
                                searchLayout.setVisibility(View.VISIBLE);
                            } else {
                                searchLayout.setVisibility(View.GONE);
                            }
                        } else {
                            holder.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_gray));

                        }
                    }
                }
            }
            // In a multi-select section whose first row is checked, every other row is unchecked,
            // taken out of filter and drawn gray as it is bound. The try catches the
            // IndexOutOfBoundsException that get(0) throws on an empty section.
            try {
                if(isMultiSelect) {
                    if(contentModel.get(0).isChecked()) {
                        // Compared by reference, so only the first row object itself is spared.
                        if (mFilteredList.get(position) != contentModel.get(0)) {
                            mFilteredList.get((position)).setChecked(false);
                            filter.remove(mFilteredList.get((position)));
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
                    // Single select: every shown row is unchecked and the entries of its type
                    // leave filter, then only this row is checked and added. Rows hidden by a
                    // search keep their checked flags.
                    if (!isMultiSelect) {
                        for (FilterMenusModel.FilterMenuItemsModel item : mFilteredList) {
                            item.setChecked(false);
                            Config.removeFilterType(filter, item.getType());
                        }
                        filter.add(mFilteredList.get(position));
                        mFilteredList.get((position)).setChecked(true);
                        // Picking a user restarts customer paging at page 0 for that user and
                        // refills the customer section. That section's 1-based position is held in
                        // filterPostion, found here if the section has not been bound yet.
                        if (mFilteredList.get((position)).getType().equals("User")) {
                            searchLayout.setVisibility(View.VISIBLE);
                            VisitsFragment.userId = String.valueOf(mFilteredList.get((position)).getId());
                            VisitsFragment.filterPageNo = 0;
                            for (int i = 0; filterPostion == 0 && i < filterMenuList.size(); i++)
                                if (filterMenuList.get(i).getValue().equals(RealmController.getLabel(1) + "/" + RealmController.getLabel(2)))
                                    filterPostion = i + 1;
                            getAllCustomers(VisitsFragment.userId, filterPostion);
                        } else {
                            searchLayout.setVisibility(View.GONE);
                        }
                        row_index = position;
                        notifyDataSetChanged();
                    } else {
                        // Multi-select: a checked row is simply unticked, while an unchecked row
                        // is ticked by the rules below.
                        if(mFilteredList.get((position)).isChecked()) {
                            mFilteredList.get((position)).setChecked(false);
                            filter.remove(mFilteredList.get((position)));
                        } else {
                            if(mFilteredList.get(position) != contentModel.get(0)) {
                                mFilteredList.get((position)).setChecked(true);
                                filter.add(mFilteredList.get((position)));
                                // Picking an individual entry unchecks the first entry and removes
                                // it from filter. Picking the first entry removes every filter
                                // entry of its type, also those kept from an earlier opening; the
                                // other rows are unchecked on the next bind.
                                contentModel.get(0).setChecked(false);
                                Config.removeFilterEntry(filter, contentModel.get(0));
                            } else {
                                Config.removeFilterType(filter, mFilteredList.get(position).getType());
                                mFilteredList.get((position)).setChecked(true);
                                filter.add(mFilteredList.get((position)));
                            }
                        }
                        // The search box is visible only while the last row clicked is of the User
                        // type.
                        if (mFilteredList.get((position)).getType().equals("User")) {
                            searchLayout.setVisibility(View.VISIBLE);
                        } else {
                            searchLayout.setVisibility(View.GONE);
                        }
                        //Team
                        if (RealmController.getPrivileges().isTeamCustomisationStatus()) {
                            // With team customisation on, a change at one level reloads every
                            // level below it, in the order global region, team (BoardMember),
                            // zone, region, user. Each reply requests the next level, so every
                            // request reads the lists the levels above it were rebuilt to.
                            if (mFilteredList.get(position).getType().equals("global_region")) {
                                // A pick in the global region section starts the chain at teams,
                                // and a pick at a lower level starts it further down, so a Region
                                // pick reloads only users.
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
                        row_index = position;
                        notifyDataSetChanged();
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts the rows shown, which are fewer than the section's rows while a search is
            // active.
            return mFilteredList.size();
        }

        @Override
        public Filter getFilter() {
            // Items match on a case-insensitive substring of their value, and an empty query
            // restores the full list. The result is assigned in publishResults, which runs on the
            // main thread.
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    // Starts as the list shown, so if filtering throws, the list on screen is
                    // kept.
                    List<FilterMenusModel.FilterMenuItemsModel> result = mFilteredList;
                    try {
                        // Runs on the Filter's worker thread and always searches contentModel, so
                        // each query starts from the whole section and not from the previous
                        // result. For example, the query "N" over North, Annex and East keeps
                        // North and Annex, because both sides are lower-cased.
                        String charString = charSequence.toString();
                        if (charString.isEmpty()) {

                            result = contentModel;
                        } else {
                            ArrayList<FilterMenusModel.FilterMenuItemsModel> filteredList = new ArrayList<>();

                            for (FilterMenusModel.FilterMenuItemsModel model : contentModel) {

                                if (model.getValue().toLowerCase().contains(charString.toLowerCase())) {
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
                    mFilteredList = (ArrayList<FilterMenusModel.FilterMenuItemsModel>) filterResults.values;
                    notifyDataSetChanged();
                }
            };

        }

        //Team
        private void getTeamData() {
            // Asks the server for the teams under the checked global regions, rebuilds section 2
            // from the reply, and then moves on to zones.
            try {
                InsightTodayFragment.userTeams = new ArrayList<>();
                Map<String, String> request = new HashMap<>();
                request.put("company_id", RealmController.getCompanyId());
                request.put("user_id", RealmController.getUserId());
                // The ids come from the checked rows of the list shown, which is the global region
                // section when this runs from a click.
                ArrayList<Integer> globalIds = new ArrayList<>();
                for (int i = 0; i < mFilteredList.size(); i++) {
                    if (mFilteredList.get(i).getType().equals("global_region")) {
                        if (mFilteredList.get(i).isChecked()) {
                            globalIds.add(mFilteredList.get(i).getId());
                        }
                    }
                }
                // Checked ids 3 and 7 are sent as "3,7". If the "All" row (id 0) is checked, or
                // nothing is checked, an empty string is sent.
                request.put("global_region_ids", "" + (globalIds.contains(0) ? "" : TextUtils.join(",", globalIds)));
                RestClient.getInstance(getContext()).teamFilter(request).enqueue(new Callback<OverviewModel>() {
                    @Override
                    public void onResponse(@NonNull Call<OverviewModel> call, @NonNull Response<OverviewModel> response) {
                        try {
                            if (response.isSuccessful()) {
                                // Only a body with status 1 rebuilds the section. A successful
                                // reply with another status leaves the section as it was.
                                if (response.body().getStatus() == 1) {
                                    // The rebuilt section starts with nothing checked, so the
                                    // picks of the old one leave the filter too.
                                    Config.removeFilterType(filter, "BoardMember");
                                    InsightTodayFragment.userTeams = response.body().getTeams();
                                    List<FilterMenusModel.FilterMenuItemsModel> filterMenuItemsModels = new ArrayList<>();
                                    if (InsightTodayFragment.userTeams != null && InsightTodayFragment.userTeams.size() > 0) {
                                        FilterMenusModel menusModel = new FilterMenusModel();
                                        // The rebuilt team section starts with an "All" row of id
                                        // 0, followed by each team, all unchecked.
                                        filterMenuItemsModels.add(menusModel.new FilterMenuItemsModel(getString(R.string.all), false, "BoardMember", 0, "team_list"));
                                        for (int i = 0; i < InsightTodayFragment.userTeams.size(); i++) {
                                            menusModel = new FilterMenusModel();
                                            filterMenuItemsModels.add(menusModel.new FilterMenuItemsModel(InsightTodayFragment.userTeams.get(i).getTeamName(), false, "BoardMember", InsightTodayFragment.userTeams.get(i).getId(), "team_list"));
                                        }
                                        // Replaces the section object at index 2 of the shared
                                        // list, which the section list shows when it next binds
                                        // that row.
                                        filterMenuList.set(2, new FilterMenusModel(filterMenuList.size() + 1, "" + VisitsFragment.filterLabels.getTeamLabel(), false, filterMenuItemsModels, true));
                                        // This redraws the option list, not the section list.
                                        notifyDataSetChanged();
                                    } else {
                                        FilterMenusModel menusModel = new FilterMenusModel();
                                        // With no teams, the section holds a single placeholder
                                        // row of id 0.
                                        filterMenuItemsModels.add(menusModel.new FilterMenuItemsModel("No " + VisitsFragment.filterLabels.getTeamLabel() + " available", false, "BoardMember", 0, "team_list"));
                                        filterMenuList.set(2, new FilterMenusModel(filterMenuList.size() + 1, "" + VisitsFragment.filterLabels.getTeamLabel(), false, filterMenuItemsModels));
                                        notifyDataSetChanged();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The next level is requested after every reply, whatever its status and
                        // even after a caught exception. onFailure requests nothing, so a network
                        // failure ends the chain at this level.
                        getZoneData();
                    }

                    @Override
                    public void onFailure(@NonNull Call<OverviewModel> call, @NonNull Throwable t) {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //Zone
        private void getZoneData() {
            // Sends the checked global region and team ids, rebuilds section 3 from the zones
            // returned, and then requests regions. Global regions are read from section 1 and
            // teams from section 2, which getTeamData may just have replaced.
            try {
                InsightTodayFragment.userZones = new ArrayList<>();
                Map<String, String> request = new HashMap<>();
                request.put("company_id", RealmController.getCompanyId());
                request.put("user_id", RealmController.getUserId());
                ArrayList<Integer> globalIds = new ArrayList<>();
                ArrayList<Integer> teamIds = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> listFilterM = filterMenuList.get(1).getFilterItems();
                for (int i = 0; i < listFilterM.size(); i++) {
                    if (listFilterM.get(i).isChecked()) {
                        globalIds.add(listFilterM.get(i).getId());
                    }
                }
                List<FilterMenusModel.FilterMenuItemsModel> listFilterMT = filterMenuList.get(2).getFilterItems();
                for (int i = 0; i < listFilterMT.size(); i++) {
                    if (listFilterMT.get(i).isChecked()) {
                        teamIds.add(listFilterMT.get(i).getId());
                    }
                }
                // Same rule as for teams: a checked id 0, or no checked ids, sends "", otherwise
                // the ids are joined with commas.
                String globalIdsL = globalIds.contains(0) ? "" : TextUtils.join(",", globalIds);
                String teamIdsL = teamIds.contains(0) ? "" : TextUtils.join(",", teamIds);
                request.put("global_region_ids", "" + globalIdsL);
                request.put("team_ids", "" + teamIdsL);
                RestClient.getInstance(getContext()).zoneFilter(request).enqueue(new Callback<OverviewModel>() {
                    @Override
                    public void onResponse(@NonNull Call<OverviewModel> call, @NonNull Response<OverviewModel> response) {
                        try {
                            if (response.isSuccessful()) {
                                if (response.body().getStatus() == 1) {
                                    Config.removeFilterType(filter, "Zone");
                                    InsightTodayFragment.userZones = response.body().getZones();
                                    List<FilterMenusModel.FilterMenuItemsModel> filterMenuItemsModels = new ArrayList<>();
                                    if (InsightTodayFragment.userZones != null && InsightTodayFragment.userZones.size() > 0) {
                                        FilterMenusModel menusModel = new FilterMenusModel();
                                        filterMenuItemsModels.add(menusModel.new FilterMenuItemsModel(getString(R.string.all), false, "Zone", 0, "zone_list"));
                                        for (int i = 0; i < InsightTodayFragment.userZones.size(); i++) {
                                            menusModel = new FilterMenusModel();
                                            filterMenuItemsModels.add(menusModel.new FilterMenuItemsModel(InsightTodayFragment.userZones.get(i).getZoneName(), false, "Zone", InsightTodayFragment.userZones.get(i).getId(), "zone_list"));
                                        }
                                        // Section 3 is replaced in the same way as section 2 in
                                        // getTeamData.
                                        filterMenuList.set(3, new FilterMenusModel(filterMenuList.size() + 1, "" + VisitsFragment.filterLabels.getZoneLabel(), false, filterMenuItemsModels, true));
                                        notifyDataSetChanged();
                                    } else {
                                        FilterMenusModel menusModel = new FilterMenusModel();
                                        filterMenuItemsModels.add(menusModel.new FilterMenuItemsModel("No " + VisitsFragment.filterLabels.getZoneLabel() + " available", false, "Zone", 0, "zone_list"));
                                        filterMenuList.set(3, new FilterMenusModel(filterMenuList.size() + 1, "" + VisitsFragment.filterLabels.getZoneLabel(), false, filterMenuItemsModels));
                                        notifyDataSetChanged();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Requested after every reply, as in getTeamData.
                        getRegionData();
                    }

                    @Override
                    public void onFailure(@NonNull Call<OverviewModel> call, @NonNull Throwable t) {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //Region
        private void getRegionData() {
            // Sends the checked ids of sections 1 to 3, rebuilds section 4 from the regions
            // returned, and then requests users.
            try {
                InsightTodayFragment.userRegions = new ArrayList<>();
                Map<String, String> request = new HashMap<>();
                request.put("company_id", RealmController.getCompanyId());
                request.put("user_id", RealmController.getUserId());
                ArrayList<Integer> globalIds = new ArrayList<>();
                ArrayList<Integer> teamIds = new ArrayList<>();
                ArrayList<Integer> zoneIds = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> listFilterM = filterMenuList.get(1).getFilterItems();
                for (int i = 0; i < listFilterM.size(); i++) {
                    if (listFilterM.get(i).isChecked()) {
                        globalIds.add(listFilterM.get(i).getId());
                    }
                }
                List<FilterMenusModel.FilterMenuItemsModel> listFilterMT = filterMenuList.get(2).getFilterItems();
                for (int i = 0; i < listFilterMT.size(); i++) {
                    if (listFilterMT.get(i).isChecked()) {
                        teamIds.add(listFilterMT.get(i).getId());
                    }
                }
                List<FilterMenusModel.FilterMenuItemsModel> listFilterMZ = filterMenuList.get(3).getFilterItems();
                for (int i = 0; i < listFilterMZ.size(); i++) {
                    if (listFilterMZ.get(i).isChecked()) {
                        zoneIds.add(listFilterMZ.get(i).getId());
                    }
                }
                String globalIdsL = globalIds.contains(0) ? "" : TextUtils.join(",", globalIds);
                String teamIdsL = teamIds.contains(0) ? "" : TextUtils.join(",", teamIds);
                // For example, with only the "All" zone checked, zone_ids goes out empty while the
                // global region and team levels keep their ids.
                String zoneIdsL = zoneIds.contains(0) ? "" : TextUtils.join(",", zoneIds);
                request.put("global_region_ids", "" + globalIdsL);
                request.put("team_ids", "" + teamIdsL);
                request.put("zone_ids", "" + zoneIdsL);
                RestClient.getInstance(getContext()).regionFilter(request).enqueue(new Callback<OverviewModel>() {
                    @Override
                    public void onResponse(@NonNull Call<OverviewModel> call, @NonNull Response<OverviewModel> response) {
                        try {
                            if (response.isSuccessful()) {
                                if (response.body().getStatus() == 1) {
                                    Config.removeFilterType(filter, "Region");
                                    InsightTodayFragment.userRegions = response.body().getRegions();
                                    List<FilterMenusModel.FilterMenuItemsModel> filterMenuItemsModels = new ArrayList<>();
                                    if (InsightTodayFragment.userRegions != null && InsightTodayFragment.userRegions.size() > 0) {
                                        FilterMenusModel menusModel = new FilterMenusModel();
                                        filterMenuItemsModels.add(menusModel.new FilterMenuItemsModel(getString(R.string.all), false, "Region", 0, "region_list"));
                                        for (int i = 0; i < InsightTodayFragment.userRegions.size(); i++) {
                                            menusModel = new FilterMenusModel();
                                            filterMenuItemsModels.add(menusModel.new FilterMenuItemsModel(InsightTodayFragment.userRegions.get(i).getRegionName(), false, "Region", InsightTodayFragment.userRegions.get(i).getId(), "region_list"));
                                        }
                                        filterMenuList.set(4, new FilterMenusModel(filterMenuList.size() + 1, "" + VisitsFragment.filterLabels.getRegionLabel(), false, filterMenuItemsModels, true));
                                        notifyDataSetChanged();
                                    } else {
                                        FilterMenusModel menusModel = new FilterMenusModel();
                                        filterMenuItemsModels.add(menusModel.new FilterMenuItemsModel("No " + VisitsFragment.filterLabels.getRegionLabel() + " available", false, "Region", 0, "region_list"));
                                        filterMenuList.set(4, new FilterMenusModel(filterMenuList.size() + 1, "" + VisitsFragment.filterLabels.getRegionLabel(), false, filterMenuItemsModels));
                                        notifyDataSetChanged();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Requested after every reply, as in getTeamData.
                        getUserData();
                    }

                    @Override
                    public void onFailure(@NonNull Call<OverviewModel> call, @NonNull Throwable t) {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //User
        private void getUserData() {
            // Last step of the chain: sends the checked ids of sections 1 to 4 and rebuilds
            // section 5 from the users returned. Nothing is requested after it.
            try {
                InsightTodayFragment.viewUsers = new ArrayList<>();
                Map<String, String> request = new HashMap<>();
                request.put("company_id", RealmController.getCompanyId());
                request.put("user_id", RealmController.getUserId());
                request.put("filter_page", "opportunities");
                request.put("api_call_status", String.valueOf(2));
                ArrayList<Integer> globalIds = new ArrayList<>();
                ArrayList<Integer> teamIds = new ArrayList<>();
                ArrayList<Integer> zoneIds = new ArrayList<>();
                ArrayList<Integer> regionIds = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> listFilterM = filterMenuList.get(1).getFilterItems();
                for (int i = 0; i < listFilterM.size(); i++) {
                    if (listFilterM.get(i).isChecked()) {
                        globalIds.add(listFilterM.get(i).getId());
                    }
                }

                List<FilterMenusModel.FilterMenuItemsModel> listFilterMT = filterMenuList.get(2).getFilterItems();
                for (int i = 0; i < listFilterMT.size(); i++) {
                    if (listFilterMT.get(i).isChecked()) {
                        teamIds.add(listFilterMT.get(i).getId());
                    }
                }

                List<FilterMenusModel.FilterMenuItemsModel> listFilterMZ = filterMenuList.get(3).getFilterItems();
                for (int i = 0; i < listFilterMZ.size(); i++) {
                    if (listFilterMZ.get(i).isChecked()) {
                        zoneIds.add(listFilterMZ.get(i).getId());
                    }
                }

                List<FilterMenusModel.FilterMenuItemsModel> listFilterR = filterMenuList.get(4).getFilterItems();
                for (int i = 0; i < listFilterR.size(); i++) {
                    if (listFilterR.get(i).isChecked()) {
                        regionIds.add(listFilterR.get(i).getId());
                    }
                }
                // With only the "All" region checked, region_ids goes out empty while the other
                // three levels keep their ids.
                String globalIdsR = globalIds.contains(0) ? "" : TextUtils.join(",", globalIds);
                String teamIdsR = teamIds.contains(0) ? "" : TextUtils.join(",", teamIds);
                String zoneIdsR = zoneIds.contains(0) ? "" : TextUtils.join(",", zoneIds);
                String regionIdsR = regionIds.contains(0) ? "" : TextUtils.join(",", regionIds);
                request.put("global_region_ids", "" + globalIdsR);
                request.put("team_ids", "" + teamIdsR);
                request.put("zone_ids", "" + zoneIdsR);
                request.put("region_ids", "" + regionIdsR);
                RestClient.getInstance(getContext()).userFilter(request).enqueue(new Callback<OverviewModel>() {
                    @Override
                    public void onResponse(@NonNull Call<OverviewModel> call, @NonNull Response<OverviewModel> response) {
                        try {
                            if (response.isSuccessful()) {
                                if (response.body().getStatus() == 1) {
                                    // Picks made in the old user section leave filter, because the
                                    // rebuilt section starts unchecked.
                                    Config.removeFilterType(filter, "User");
                                    InsightTodayFragment.viewUsers = response.body().getUserList();
                                    List<FilterMenusModel.FilterMenuItemsModel> filterMenuItemsModels = new ArrayList<>();
                                    if (InsightTodayFragment.viewUsers != null && InsightTodayFragment.viewUsers.size() > 0) {
                                        FilterMenusModel menusModel = new FilterMenusModel();
                                        // The first row carries RealmController.getUserId() parsed
                                        // as an int, followed by "All" with id 0 and then each
                                        // user. A non-numeric id throws NumberFormatException,
                                        // which is caught below, and section 5 is not replaced.
                                        filterMenuItemsModels.add(menusModel.new FilterMenuItemsModel(getString(R.string.my_self), false, "User", Integer.parseInt(RealmController.getUserId()), "user_id"));
                                        filterMenuItemsModels.add(menusModel.new FilterMenuItemsModel(getString(R.string.all), false, "User", 0, "user_id"));
                                        for (int i = 0; i < InsightTodayFragment.viewUsers.size(); i++) {
                                            filterMenuItemsModels.add(menusModel.new FilterMenuItemsModel(InsightTodayFragment.viewUsers.get(i).getUserName(), false, "User", InsightTodayFragment.viewUsers.get(i).getId(), "user_id"));
                                        }
                                        filterMenuList.set(5, new FilterMenusModel(0, "" + VisitsFragment.filterLabels.getUserLabel(), false, filterMenuItemsModels));
                                    } else {
                                        FilterMenusModel menusModel = new FilterMenusModel();
                                        filterMenuItemsModels.add(menusModel.new FilterMenuItemsModel("No " + VisitsFragment.filterLabels.getUserLabel() + " available", false, "User", 0, "user_id"));
                                        filterMenuList.set(5, new FilterMenusModel(filterMenuList.size() + 1, "" + VisitsFragment.filterLabels.getUserLabel(), false, filterMenuItemsModels));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<OverviewModel> call, @NonNull Throwable t) {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
