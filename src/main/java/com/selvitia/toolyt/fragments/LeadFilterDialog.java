/*
 * Lets the user pick filter values for a list screen and hands them to the host. onCreate reads
 * headers and dates from the arguments and copies Config.COMMON_FILTER into filter, and
 * onCreateView binds the views, wires the toolbar and shows header 0. Tapping a header in
 * FilterMenusAdapter makes showHeader show either a FilterContentAdapter over that header's items
 * or the date fields. Both item taps and row marks read and edit filter through isInFilter,
 * hasType and Config.removeFilterEntry. The add action makes filter the shared COMMON_FILTER and
 * calls onApply, which ExpenseFilterDialog and FormsFilterDialog override to pass the dates on.
 */
package com.selvitia.toolyt.fragments;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.selvitia.toolyt.activities.LeaveManagement;
import com.selvitia.toolyt.activities.OrderListActivity;
import com.selvitia.toolyt.activities.StockActivity;
import com.selvitia.toolyt.activities.VisitCustomersActivity;
import com.selvitia.toolyt.models.FilterMenusModel;
import com.selvitia.toolyt.popups.CustomersPopup;
import com.selvitia.toolyt.popups.LeadsCustomersPopup;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Filter dialog: filter headers on the left (recyclerView), the items of the chosen header on the
 * right (contentList). Arguments: serializable "menus" (List of FilterMenusModel) and "module";
 * a header without items is a date range (optional "fromDate"/"toDate" arguments, yyyy-MM-dd).
 * Picks are kept in filter and published to Config.COMMON_FILTER when the add action is pressed;
 * the host screen is then told to reload (onApply).
 */
public class LeadFilterDialog extends DialogFragment {

    /**
     * Set by ButterKnife.bind in onCreateView; null before that.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.filter_layout)
    LinearLayout filterLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.content_list)
    RecyclerView contentList;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;

    /**
     * Headers from the "menus" argument; it stays empty without one, and showHeader then shows
     * nothing.
     */
    List<FilterMenusModel> filterMenuList = new ArrayList<>();
    /**
     * Working selection, one entry per picked item, matched by type and id; package-visible so
     * subclasses read it in onApply.
     */
    List<FilterMenusModel.FilterMenuItemsModel> filter = new ArrayList<>();
    String moduleName = "";
    /**
     * Dates as yyyy-MM-dd text, "" when not set; subclasses pass them on in onApply.
     */
    String fromDate = "";
    String toDate = "";
    /**
     * Index of the header shown on the right; FilterMenusAdapter colours this row.
     */
    private int selectedHeader = 0;
    private LinearLayout dateLayout;
    private TextView tvFromDate;
    private TextView tvToDate;

    public LeadFilterDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FilterDialog);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Unchecked cast: the argument has to hold a List of FilterMenusModel.
            List<FilterMenusModel> menus = (List<FilterMenusModel>) bundle.getSerializable("menus");
            if (menus != null) {
                filterMenuList = menus;
            }
            moduleName = bundle.getString("module", "");
            fromDate = bundle.getString("fromDate", "");
            toDate = bundle.getString("toDate", "");
        }
        // Ensures both dates are non-null strings for setText and for subclasses.
        if (fromDate == null) {
            fromDate = "";
        }
        if (toDate == null) {
            toDate = "";
        }
        // Work on a copy; the shared filter changes only when the selection is applied.
        filter.addAll(Config.COMMON_FILTER);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_lead_filters, container, false);
        // Has to run before the toolbar and the lists are used, because it fills the @BindView
        // fields.
        ButterKnife.bind(this, root);
        dateLayout = root.findViewById(R.id.date_layout);
        tvFromDate = root.findViewById(R.id.tv_from_date);
        tvToDate = root.findViewById(R.id.tv_to_date);

        toolbar.setTitle(R.string.filter_by);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.inflateMenu(R.menu.menu_add);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Any toolbar item closes the dialog, and only action_add publishes the selection.
                // dismiss commits its transaction asynchronously, so getActivity() still returns
                // the host inside onApply.
                dismiss();
                if (item.getItemId() == R.id.action_add) {
                    // Assigns the list itself, so COMMON_FILTER and this dialog's filter are one
                    // list from here on.
                    Config.COMMON_FILTER = filter;
                    onApply();
                }
                return true;
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Shows the dates that were passed in, or empty text.
        tvFromDate.setText(fromDate);
        tvToDate.setText(toDate);
        tvFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(true);
            }
        });
        tvToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(false);
            }
        });

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        contentList.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        recyclerView.setAdapter(new FilterMenusAdapter());
        // Header 0 is shown first; with no headers showHeader returns at once.
        showHeader(0);
        return root;
    }

    /**
     * Tells the host screen to reload with Config.COMMON_FILTER; hosts without a reload method
     * only keep the selection.
     */
    void onApply() {
        // Picks the reload method by the host's class; the first match wins, and a host of any
        // other class gets no call.
        if (getActivity() instanceof DistributerListActivity) {
            ((DistributerListActivity) getActivity()).getFilteredList();
        } else if (getActivity() instanceof FeedsActivity) {
            ((FeedsActivity) getActivity()).getFeedsFilterData();
        } else if (getActivity() instanceof GeneralAddedFormsList) {
            ((GeneralAddedFormsList) getActivity()).getFilteredForms();
        } else if (getActivity() instanceof GeneralAllFormsActivity) {
            ((GeneralAllFormsActivity) getActivity()).getFilteredForms();
        } else if (getActivity() instanceof JobActivity) {
            ((JobActivity) getActivity()).getFilteredJobs();
        } else if (getActivity() instanceof LeaveManagement) {
            ((LeaveManagement) getActivity()).getFilteredLeaves();
        } else if (getActivity() instanceof OrderListActivity) {
            ((OrderListActivity) getActivity()).getFilteredOrders();
        } else if (getActivity() instanceof StockActivity) {
            ((StockActivity) getActivity()).getFilteredList();
        } else if (getActivity() instanceof VisitCustomersActivity) {
            ((VisitCustomersActivity) getActivity()).getFilteredCustomers();
        } else if (getActivity() instanceof CustomersPopup) {
            ((CustomersPopup) getActivity()).getFilteredCustomers();
        } else if (getActivity() instanceof LeadsCustomersPopup) {
            ((LeadsCustomersPopup) getActivity()).getFilteredCustomers();
        }
    }

    /** A header with items shows them; one without items shows the date range. */
    private void showHeader(int position) {
        // Set before the empty check so the header list colours the requested index.
        selectedHeader = position;
        if (filterMenuList.isEmpty()) {
            return;
        }
        FilterMenusModel menu = filterMenuList.get(position);
        // Null items mean a date header, while an empty non-null list still shows an empty item
        // list. Example: with headers Status (items) and Date (null), tapping Date hides the items
        // and shows the two date fields.
        if (menu.getFilterItems() == null) {
            contentList.setVisibility(View.GONE);
            dateLayout.setVisibility(View.VISIBLE);
        } else {
            dateLayout.setVisibility(View.GONE);
            contentList.setVisibility(View.VISIBLE);
            // A new adapter each time, over the header's own item objects, so their checked flags
            // carry over between header switches.
            contentList.setAdapter(new FilterContentAdapter(menu.getFilterItems(), menu.isMultiSelect()));
        }
    }

    private void pickDate(final boolean isFrom) {
        // The picker opens at today's date, not at the date already chosen.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at 0, hence month + 1, and Locale.ENGLISH keeps the
                // digits ASCII. Example: month 0 and day 5 give "-01-05" after the four-digit
                // year.
                String date = String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
                if (isFrom) {
                    fromDate = date;
                    tvFromDate.setText(date);
                } else {
                    toDate = date;
                    tvToDate.setText(date);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private boolean isSame(FilterMenusModel.FilterMenuItemsModel a, FilterMenusModel.FilterMenuItemsModel b) {
        // Type is compared ignoring case and id with ==, so "users" with id 7 matches "Users" with
        // id 7.
        return a.getType().equalsIgnoreCase(b.getType()) && a.getId() == b.getId();
    }

    private boolean isInFilter(FilterMenusModel.FilterMenuItemsModel item) {
        // Linear scan of filter using isSame; an empty filter gives false.
        for (FilterMenusModel.FilterMenuItemsModel model : filter) {
            if (isSame(model, item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when filter holds any entry of this type, whatever its id; it decides whether row 0
     * stands in as selected.
     */
    private boolean hasType(String type) {
        for (FilterMenusModel.FilterMenuItemsModel model : filter) {
            if (model.getType().equalsIgnoreCase(type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Items of one header. Single select keeps one entry per type; in multi-select lists row 0 is
     * the catch-all entry and is cleared when another row is picked. With nothing of the type
     * picked yet, row 0 shows as selected.
     */
    private class FilterContentAdapter extends RecyclerView.Adapter<FilterContentAdapter.ContentHolder> {

        /**
         * The header's own list, so setChecked changes objects shared with filterMenuList.
         */
        private final List<FilterMenusModel.FilterMenuItemsModel> items;
        private final boolean isMultiSelect;

        FilterContentAdapter(List<FilterMenusModel.FilterMenuItemsModel> items, boolean isMultiSelect) {
            this.items = items;
            this.isMultiSelect = isMultiSelect;
        }

        @Override
        public ContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ContentHolder(LayoutInflater.from(getContext()).inflate(R.layout.filter_text_view, parent, false));
        }

        @Override
        public void onBindViewHolder(ContentHolder holder, final int position) {
            final FilterMenusModel.FilterMenuItemsModel item = items.get(position);
            holder.textView.setText(item.getValue());
            // Example: Status items [All, Open, Closed] with no Status entry in filter shows All
            // in blue though it is not in filter. Once Open is added, hasType is true and only
            // Open shows blue.
            boolean selected = isInFilter(item) || (position == 0 && !hasType(item.getType()));
            holder.imageView.setImageResource(selected ? R.drawable.ic_done_blue : R.drawable.ic_done_gray);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Single select: every item of this list leaves filter and then the tapped one
                    // is added, so tapping the picked item again keeps it picked.
                    if (!isMultiSelect) {
                        for (FilterMenusModel.FilterMenuItemsModel model : items) {
                            model.setChecked(false);
                            Config.removeFilterEntry(filter, model);
                        }
                        item.setChecked(true);
                        filter.add(item);
                    } else if (isInFilter(item)) {
                        item.setChecked(false);
                        Config.removeFilterEntry(filter, item);
                    } else {
                        // Picking a specific row drops the catch-all row 0, and picking row 0
                        // first clears every row of this list, so row 0 never sits in filter
                        // beside specific rows.
                        if (position != 0) {
                            items.get(0).setChecked(false);
                            Config.removeFilterEntry(filter, items.get(0));
                        } else {
                            for (FilterMenusModel.FilterMenuItemsModel model : items) {
                                model.setChecked(false);
                                Config.removeFilterEntry(filter, model);
                            }
                        }
                        item.setChecked(true);
                        filter.add(item);
                    }
                    // The whole list is rebound because one tap can change the marks of other
                    // rows.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class ContentHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            TextView textView;

            ContentHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.imageView);
                textView = itemView.findViewById(R.id.textView);
            }
        }
    }

    /** Header list; the selected header is drawn white with blue text. */
    private class FilterMenusAdapter extends RecyclerView.Adapter<FilterMenusAdapter.MenuHolder> {

        @Override
        public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MenuHolder(LayoutInflater.from(getContext()).inflate(R.layout.filter_header_text, parent, false));
        }

        @Override
        public void onBindViewHolder(MenuHolder holder, final int position) {
            holder.textView.setText(filterMenuList.get(position).getValue());
            // Colours follow selectedHeader, which showHeader updates before the rebind.
            if (position == selectedHeader) {
                holder.textView.setBackgroundColor(Color.WHITE);
                holder.textView.setTextColor(getResources().getColor(R.color.lightBlue));
            } else {
                holder.textView.setBackgroundColor(getResources().getColor(R.color.dividerColor));
                holder.textView.setTextColor(getResources().getColor(R.color.textColor));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // showHeader runs first, then every header is rebound so both the old and the
                    // new selection recolour.
                    showHeader(position);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return filterMenuList.size();
        }

        class MenuHolder extends RecyclerView.ViewHolder {
            TextView textView;

            MenuHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.textView);
            }
        }
    }
}
