/*
 * Shows a paged list of expenses with spending totals, status tabs, a bill/mileage toggle and a
 * filter dialog, all loaded through ExpenseViewModel. Each reload path (first start, swipe
 * refresh, status tab, type toggle, resume after an add, filter result) ends in getExpenses, which
 * resets paging and calls getMyExpenses to build request parameters from the dates, pageNo,
 * expenseType, statusID and the shared Config.COMMON_FILTER list. Responses come through the
 * LiveData observed in onCreate, which replaces the list for page 0 or appends to it for later
 * pages, then updates totals and the adapter. Scrolling to the bottom raises pageNo and calls
 * getMyExpenses directly, so the next page is appended without a reset.
 */
package com.selvitia.toolyt.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.ExpenseListAdapterNew;
import com.selvitia.toolyt.apiResponseModels.ExpensesModel;
import com.selvitia.toolyt.fragments.ExpenseFilterDialog;
import com.selvitia.toolyt.models.FilterMenusModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.ExpensePaymentModesRealm;
import com.selvitia.toolyt.realmDB.tables.ExpensesListRealm;
import com.selvitia.toolyt.realmDB.tables.ExpensesPurposeRealm;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;
import com.selvitia.toolyt.utilities.CircleImageView;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.NetworkUtil;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;
import com.selvitia.toolyt.viewModel.ExpenseViewModel;

import io.realm.Realm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpenseListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.toggle_type)
    RadioGroup radioGroupExpenseType;
    @BindView(R.id.srl_expenses)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_add)
    ImageView addExpense;
    @BindView(R.id.rv_expense_list)
    RecyclerView rvExpenseList;
    @BindView(R.id.layout_no_records)
    LinearLayout layoutNoRecords;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_list_count)
    TextView listCount;
    @BindView(R.id.txt_total_spent)
    TextView txt_total_spent;
    @BindView(R.id.txt_total_balance)
    TextView txt_total_balance;
    @BindView(R.id.txt_currency)
    TextView txt_currency;
    @BindView(R.id.imageAll)
    CircleImageView imageAll;
    @BindView(R.id.imageNotApproved)
    CircleImageView imageNotApproved;
    @BindView(R.id.imageApproved)
    CircleImageView imageApproved;
    @BindView(R.id.imageClaimed)
    CircleImageView imageClaimed;
    @BindView(R.id.txt_total_approved)
    TextView txtTotalApproved;
    @BindView(R.id.txt_total_claimed)
    TextView txtTotalClaimed;
    @BindView(R.id.layout_all)
    LinearLayout layout_all;
    @BindView(R.id.layout_not_approved)
    LinearLayout layout_not_approved;
    @BindView(R.id.layoutApproved)
    LinearLayout layout_approved;
    @BindView(R.id.layout_claimed)
    LinearLayout layout_claimed;
    @BindView(R.id.user_image)
    CircleImageView userImage;

    @BindView(R.id.txt_one_week)
    TextView txt_one_week;

    @BindView(R.id.txt_four_week)
    TextView txt_four_week;

    @BindView(R.id.txt_six_week)
    TextView txt_six_week;

    /**
     * Both stay null until the first page-0 response reaches setExpenseListAdapter, which is why
     * the scroll listener and reload methods check the adapter for null.
     */
    ExpenseListAdapterNew expenseListAdapter;
    WrapContentLinearLayoutManager mLayoutManager;

    /**
     * Assigned in onCreate from RealmController; getMyExpenses reads the id from RealmController
     * again rather than from this field.
     */
    private String userId;
    /**
     * Sent as from_date and to_date; empty until getExpenses or getFiletredExpense stores new
     * values, and each reset path passes them back in unchanged.
     */
    public String fromDate = "";
    public String toDate = "";
    /**
     * The adapter is built over this very list, so reloads clear and refill it in place and then
     * notify the adapter; putting a new list here would leave the adapter showing the old one.
     */
    List<ExpensesListRealm> expenses = new ArrayList<>();
    private ExpenseViewModel expenseViewModel;
    Realm realm;
    /**
     * Sent as the _token parameter; nothing in this class changes it from empty.
     */
    String token = "";
    /**
     * Zero-based page number. At 0 the observer clears the list and setExpenseListAdapter builds a
     * new adapter; above 0 results are appended.
     */
    int pageNo = 0;
    /**
     * Bottom position at which the last next-page request was made; -1 means none yet, and every
     * reset puts it back so paging can start again.
     */
    int preLast = -1;
    /**
     * Total reported by the server, not the loaded count; paging stops once the adapter holds this
     * many rows.
     */
    int totalCount = 0;
    /**
     * Defaults to 4, which getFilteredData treats as All; used as status_id only when the shared
     * filter has no status_id entry.
     */
    private int statusID = 4;
    long totalAmount = 0, approved_amount, claimed_amount;
    int deductedAmount = 0;
    long totalSpent = 0;
    //Static Arrays For Expense Modes Modules
    public static List<ExpensePaymentModesRealm> expensesModeModels = new ArrayList<>();
    public static List<ExpensesPurposeRealm> expensesPurposeModel = new ArrayList<>();
    public static List<MyUsersRealm> viewUsersModel = new ArrayList<>();
    @BindView(R.id.btnRePay)
    Button btnRePay;
    /**
     * 1 when the checked radio button is tagged "Bill", otherwise 2; sent as expense_type.
     */
    int expenseType = 1;
    /**
     * When true at onResume the list is reloaded and the flag reset, so one set leads to one
     * reload.
     */
    public static boolean isExpenseAdded;
    /**
     * Starts as the signed-in user's id and becomes the id of a "Users" filter entry whenever
     * getMyExpenses or the observer finds one.
     */
    int viewUserId;
    @BindView(R.id.pb_credit_limit)
    ProgressBar pb_credit_limit;

    /**
     * Binds views, sets up the observer and listeners, and starts the first load with empty dates;
     * the observer is registered before getExpenses so the first response is not missed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_list_new);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        title.setText(" " + getString(R.string.expenses));
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_red_dark),
                getResources().getColor(android.R.color.holo_blue_dark),
                getResources().getColor(android.R.color.holo_green_dark));
        userId = RealmController.getUserId();
        // Integer.parseInt needs the stored user id to be numeric; any other value throws here
        // before the screen finishes setting up.
        viewUserId = Integer.parseInt(RealmController.getUserId());
        // The add privilege picks both the empty-state text and whether the add button is shown.
        if (RealmController.getPrivileges().isExpenseAdd()) {
            tvNoData.setText(getResources().getString(R.string.no_expenses));
            addExpense.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setText(getResources().getString(R.string.no_expenses_found));
            addExpense.setVisibility(View.GONE);
        }

        expenseViewModel = ViewModelProviders.of(this).get(ExpenseViewModel.class);

        // Runs for each ExpensesModel the ViewModel emits; a null value only hides the progress
        // dialog and leaves the list as it was.
        expenseViewModel.loadInsight().observe(this, new Observer<ExpensesModel>() {
            @Override
            public void onChanged(@Nullable ExpensesModel expensesModel) {
                hideProgressDialog();
                if (expensesModel != null) {
                    try {
                        // Clearing only on page 0 makes later pages append; for example page 2
                        // adds its rows after the rows of pages 0 and 1.
                        if (pageNo == 0) {
                            expenses.clear();
                        }
                        totalCount = expensesModel.getTotalCount();
                        // With a total of 0 the empty layout is shown and nothing is appended, yet
                        // the totals below and the adapter are still updated.
                        if (totalCount > 0) {
                            rvExpenseList.setVisibility(View.VISIBLE);
                            layoutNoRecords.setVisibility(View.GONE);
                            expenses.addAll(expensesModel.getExpenses());
                        } else {
                            rvExpenseList.setVisibility(View.GONE);
                            layoutNoRecords.setVisibility(View.VISIBLE);
                            ivNoData.setImageResource(R.drawable.ic_expenses_1);
                        }
                        // Totals and currency are shown as the strings the response gives, with no
                        // formatting here.
                        txt_total_balance.setText(expensesModel.getTotalSpent());
                        txtTotalApproved.setText(expensesModel.getApprovedAmount());
                        txtTotalClaimed.setText(expensesModel.getClaimedAmount());
                        txt_currency.setText(expensesModel.getCompanyCurrencySymbol());

                        //Static data assigning inside instances
                        expensesPurposeModel = expensesModel.getPurposes();
                        expensesModeModels = expensesModel.getModes();
                        viewUsersModel = expensesModel.getViewUsers();
                        // Only once viewUserId has moved away from the signed-in user is it
                        // resynced from the "Users" filter entry; the match on type ignores case,
                        // so the lowercase "users" entries built by the filter menu also match.
                        if (viewUserId != Integer.parseInt(RealmController.getUserId())) {
                            for (FilterMenusModel.FilterMenuItemsModel filterMenuItemsModel : Config.COMMON_FILTER) {
                                if (filterMenuItemsModel.getType().equalsIgnoreCase("Users")) {
                                    viewUserId = filterMenuItemsModel.getId();
                                    filterMenuItemsModel.getValue();
                                }
                            }
                        }

                        // Inside the try, so an exception from any step above is printed and the
                        // adapter is not refreshed for this response.
                        setExpenseListAdapter();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    hideProgressDialog();
                }
            }
        });
        getExpenses(fromDate, toDate);

        // Tapping the empty view acts as tapping the add button, whose own check means nothing
        // happens without the add privilege.
        layoutNoRecords.setOnClickListener(view -> {
            addExpense.performClick();
        });

        String imageUrl = RealmController.getUserImage();
        if (imageUrl != null && !imageUrl.isEmpty()) {
            if (getApplicationContext() != null) {
                Glide.with(getApplicationContext())
                        .load("http://www.expense-app.example/app/public/images/profile_pic/" + imageUrl)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.selfi)
                                .error(R.drawable.selfi))
                        .into(userImage);
            }
        }
        // The privilege is checked again at click time; with it, a popup offers an ordinary
        // expense or a mileage entry, each opening its own screen.
        addExpense.setOnClickListener(v -> {
            if (RealmController.getPrivileges().isExpenseAdd()) {
                ContextThemeWrapper ctw = new ContextThemeWrapper(ExpenseListActivity.this, R.style.PopupMenu);
                PopupMenu popup = new PopupMenu(ctw, v);
                //Inflating the Popup using xml file
                popup.getMenuInflater().inflate(R.menu.add_expense_menu, popup.getMenu());
                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(item -> {
                    switch (item.getItemId()) {
                        case R.id.action_add_expense:
                            startActivity(new Intent(ExpenseListActivity.this, ExpenseAddActivity.class));
                            break;
                        case R.id.action_add_mileage:
                            startActivity(new Intent(ExpenseListActivity.this, ExpenseAddMileageActivity.class));
                            break;
                    }
                    return true;
                });
                popup.show();
            }
        });

        // Loads the next page once the last row comes into view, for example rows 15 to 19 visible
        // give lastItem 20; with 20 rows loaded and a server total of 45, pageNo goes up by one
        // and the next page is requested.
        rvExpenseList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();

                int lastItem = firstVisibleItem + visibleItemCount;
                // First visible position plus visible count equals the item count only when the
                // final row is on screen.
                if (lastItem == totalItemCount) {
                    if (expenseListAdapter == null) {
                        return;
                    }
                    if (expenseListAdapter.getItemCount() == 0) {
                        return;
                    }
                    if (expenses.size() == 0) {
                        return;
                    }
                    // Stops repeated requests while the user keeps scrolling at the same bottom;
                    // preLast moves on only after appended rows raise the item count.
                    if (preLast != lastItem) {
                        preLast = lastItem;

                        // Once loaded rows reach the server total, for example 45 of 45, no
                        // further page is requested.
                        if (totalItemCount < totalCount) {
                            pageNo++;
                            showProgressDialog();
                            getMyExpenses();
                        }
                    }
                }
            }
        });
        // Each radio button needs a tag, since its text is compared to "Bill"; any other tag
        // counts as type 2, and both cases reload from page 0.
        radioGroupExpenseType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int selectedID = ExpenseListActivity.this.radioGroupExpenseType.getCheckedRadioButtonId();
                RadioButton selRadioButton = findViewById(selectedID);
                if (selRadioButton.getTag().toString().equals("Bill")) {
                    expenseType = 1;
                    getAllExpenses();
                } else {
                    expenseType = 2;
                    getAllExpenses();
                }
            }
        });


        // The four status tabs pass 4, 0, 1 and 2 to getFilteredData, which are All, Not Approved,
        // Approved and Claimed there.
        layout_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFilteredData(4);
            }
        });

        layout_not_approved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFilteredData(0);
            }
        });

        layout_approved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFilteredData(1);
            }
        });

        layout_claimed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFilteredData(2);
            }
        });
    }

    @OnClick(R.id.btnRePay)
    public void onRePay() {
    }


    /**
     * The three period labels only swap which one has the accent colour; dates are not changed and
     * nothing is reloaded.
     */
    @OnClick(R.id.txt_one_week)
    public void onClickOne() {
        txt_one_week.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
        txt_four_week.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorGrayDark));
        txt_six_week.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorGrayDark));
    }

    @OnClick(R.id.txt_four_week)
    public void onClickFour() {
        txt_one_week.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorGrayDark));
        txt_four_week.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
        txt_six_week.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorGrayDark));
    }

    @OnClick(R.id.txt_six_week)
    public void onClickSix() {
        txt_one_week.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorGrayDark));
        txt_four_week.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorGrayDark));
        txt_six_week.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
    }


    /**
     * Stores the status in statusID and in every "Status" entry of the shared filter, so
     * getMyExpenses sends it whichever source wins, then updates the tab icons and reloads.
     */
    private void getFilteredData(int i) {
        statusID = i;
        for (FilterMenusModel.FilterMenuItemsModel filterMenuItemsModel : Config.COMMON_FILTER) {
            if (filterMenuItemsModel.getType().equalsIgnoreCase("Status")) {
                filterMenuItemsModel.setId(i);
            }
        }
        // Each branch resets pageNo and reloads; only the icon choice differs, and a value outside
        // 0, 1, 2 and 4, such as 3 for Rejected from the filter, leaves no tab selected.
        switch (i) {
            case 0: { //Not Approved
                setIcon(false, true, false, false);
                pageNo = 0;
                getAllExpenses();
                break;
            }
            case 1: {// Approved
                setIcon(false, false, true, false);
                pageNo = 0;
                getAllExpenses();
                break;
            }
            case 2: { //Claimed
                setIcon(false, false, false, true);
                pageNo = 0;
                getAllExpenses();
                break;
            }
            case 4: {//All
                setIcon(true, false, false, false);
                pageNo = 0;
                getAllExpenses();
                break;
            }
            default:
                setIcon(false, false, false, false);
                pageNo = 0;
                getAllExpenses();
                break;
        }

    }

    /**
     * Each flag picks the selected or plain drawable for its tab; more than one can be true,
     * though callers pass at most one.
     */
    private void setIcon(boolean allIcon, boolean notApprovedIcon, boolean approvedIcon, boolean claimedIcon) {
        imageAll.setImageResource((allIcon) ? R.drawable.ic_all : R.drawable.ic_all_not_selected);
        imageNotApproved.setImageResource((notApprovedIcon) ? R.drawable.ic_not_approved_selected : R.drawable.ic_not_approved);
        imageApproved.setImageResource((approvedIcon) ? R.drawable.ic_approved_blue : R.drawable.ic_approved);
        imageClaimed.setImageResource((claimedIcon) ? R.drawable.ic_claim_selected : R.drawable.ic_claim);
    }


    /**
     * The dates are stored even offline; only with a connection are the lists cleared, paging
     * reset and page 0 requested, so offline the old rows stay and a toast is shown.
     */
    public void getExpenses(String startDate, String endDate) {

        fromDate = startDate;
        toDate = endDate;
        if (NetworkUtil.isConnectedToInternet(this)) {
            viewUsersModel.clear();
            expenses.clear();
            expensesPurposeModel.clear();
            expensesModeModels.clear();
            pageNo = 0;
            preLast = -1;
            showProgressDialog();
            getMyExpenses();
        } else {
            Toast.makeText(ExpenseListActivity.this, R.string.enable_internet_and_retry, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Page 0 gets a new layout manager and a new adapter over the same expenses list; later pages
     * only notify, so the scroll listener's mLayoutManager is always the one attached. The count
     * label shows the server total, not the loaded rows.
     */
    @SuppressLint("SetTextI18n")
    private void setExpenseListAdapter() {
        if (pageNo <= 0) {
            mLayoutManager = new WrapContentLinearLayoutManager(this);
            rvExpenseList.setLayoutManager(mLayoutManager);
            expenseListAdapter = new ExpenseListAdapterNew(this, expenses);
            rvExpenseList.setAdapter(expenseListAdapter);
        }
        listCount.setText(totalCount + " " + getString(R.string.expenses));
        expenseListAdapter.notifyDataSetChanged();
    }

    /**
     * Reloads only when isExpenseAdded was set, clearing the list first so old rows are not shown
     * during the request.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isExpenseAdded) {
            isExpenseAdded = false;
            expenses.clear();
            if (expenseListAdapter != null) {
                expenseListAdapter.notifyDataSetChanged();
            }
            preLast = -1;
            pageNo = 0;
            getExpenses(fromDate, toDate);
        }
    }

    /**
     * Clears and notifies before loading so stale rows disappear at once; getExpenses repeats the
     * paging reset but clears nothing itself offline, hence the clear here.
     */
    public void getAllExpenses() {
        expenses.clear();
        if (expenseListAdapter != null) {
            expenseListAdapter.notifyDataSetChanged();
        }
        preLast = -1;
        pageNo = 0;
        getExpenses(fromDate, toDate);
    }

    /**
     * The reload runs 2000 ms later, and the spinner is turned off as soon as the request is sent
     * rather than when the response arrives.
     */
    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        refreshHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                expenses.clear();
                if (expenseListAdapter != null) {
                    expenseListAdapter.notifyDataSetChanged();
                }
                pageNo = 0;
                preLast = -1;
                getExpenses(fromDate, toDate);
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 2000);
    }

    /**
     * The filter entry builds a Status group of six choices, a Date group with no items and, only
     * when viewable users are known, a Users group of myself, all (id 0) and each user, then
     * passes it with the current dates to ExpenseFilterDialog.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.filter:
                List<FilterMenusModel> mainMenuList = new ArrayList<>();
                List<FilterMenusModel.FilterMenuItemsModel> list = new ArrayList<>();
                list.add(new FilterMenusModel().new FilterMenuItemsModel("All", false, "Status", 4,"status_id"));
                list.add(new FilterMenusModel().new FilterMenuItemsModel("Approved", false, "Status", 1,"status_id"));
                list.add(new FilterMenusModel().new FilterMenuItemsModel("Claimed", false, "Status", 2,"status_id"));
                list.add(new FilterMenusModel().new FilterMenuItemsModel("Not Approved", false, "Status", 0,"status_id"));
                list.add(new FilterMenusModel().new FilterMenuItemsModel("Not Claimed", false, "Status", 1,"status_id"));
                list.add(new FilterMenusModel().new FilterMenuItemsModel("Rejected", false, "Status", 3,"status_id"));
                // Group ids come from the list size before each add, so they run 1, 2 and, when
                // present, 3.
                mainMenuList.add(new FilterMenusModel(mainMenuList.size() + 1, getString(R.string.status), true, list));
                mainMenuList.add(new FilterMenusModel(mainMenuList.size() + 1, getString(R.string.Date), false, null));

                if (viewUsersModel.size() > 0) {
                    List<FilterMenusModel.FilterMenuItemsModel> listUser = new ArrayList<>();
                    listUser.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.my_self), false, "users", Integer.parseInt(RealmController.getUserId()), "user_id"));
                    listUser.add(new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "users", 0, "user_id"));
                    for (MyUsersRealm item1 : viewUsersModel) {
                        listUser.add(new FilterMenusModel().new FilterMenuItemsModel(item1.getUserName(), false, "users", item1.getId(), "user_id"));
                    }
                    mainMenuList.add(new FilterMenusModel(mainMenuList.size() + 1, getString(R.string.users), false, listUser));
                }
                FragmentManager fm = getSupportFragmentManager();
                ExpenseFilterDialog dialog = new ExpenseFilterDialog();
                Bundle bnd = new Bundle();
                // The cast works because the menu list is an ArrayList, which is Serializable.
                bnd.putSerializable("menus", (Serializable) mainMenuList);
                bnd.putString("module", "expenses");
                bnd.putString("fromDate", fromDate);
                bnd.putString("toDate", toDate);
                dialog.setArguments(bnd);
                dialog.show(fm, dialog.getTag());

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Clears the shared filter on leaving so the next opening of this screen sends no old filter
     * values.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Config.COMMON_FILTER.clear();
        finish();
    }



    /**
     * Builds the request map from the fixed fields, then adds one entry per shared filter item
     * keyed by its field name, so a later item with the same field overwrites an earlier one.
     */
    public void getMyExpenses() {
        Map<String, String> params = new HashMap<>();
        params.put("_token", token);
        params.put("company_id", RealmController.getCompanyId());
        params.put("team_lead_id", RealmController.getUserId());
        params.put("from_date", fromDate);
        params.put("to_date", toDate);
        params.put("page_number", String.valueOf(pageNo));
        params.put("expense_type", String.valueOf(expenseType));
        if (Config.COMMON_FILTER != null && Config.COMMON_FILTER.size() > 0) {
            for (int i = 0; i < Config.COMMON_FILTER.size(); i++) {
                params.put(Config.COMMON_FILTER.get(i).getFieldName(), String.valueOf(Config.COMMON_FILTER.get(i).getId()));
            }
        }
        // Defaults apply only when no filter set the key; for example, a filter holding status_id
        // 1 is sent as is even if statusID is 4.
        if (!params.containsKey("user_id"))
            params.put("user_id", RealmController.getUserId());
        if (!params.containsKey("status_id"))
            params.put("status_id", String.valueOf(statusID));

        for (FilterMenusModel.FilterMenuItemsModel filterMenuItemsModel : Config.COMMON_FILTER) {
            if (filterMenuItemsModel.getType().equalsIgnoreCase("Users")) {
                viewUserId = filterMenuItemsModel.getId();
            }
        }
        // The value returned here is not used; rows reach the screen only through the loadInsight
        // observer set in onCreate.
        expenseViewModel.loadLeadersDataParams(params).getValue();
    }

    /**
     * Stores the given dates, takes the status from the last "Status" entry in the shared filter,
     * or keeps the current one when there is none, and reloads from page 0 through
     * getFilteredData.
     */
    public void getFiletredExpense(String fromDate, String toDate) {
        this.fromDate = fromDate;
        this.toDate = toDate;
        for (FilterMenusModel.FilterMenuItemsModel filterMenuItemsModel : Config.COMMON_FILTER) {
            if (filterMenuItemsModel.getType().equalsIgnoreCase("Status")) {
                this.statusID = filterMenuItemsModel.getId();
            }
        }
        getFilteredData(this.statusID);
    }
}
