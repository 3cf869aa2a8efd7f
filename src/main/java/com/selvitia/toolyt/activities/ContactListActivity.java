/*
 * Shows the server's contact list 20 records at a time, with a search box, swipe refresh, alphabet
 * index bar and add buttons that open AddContactActivity only for users with the add privilege.
 * Every load goes through getContactList, which reads the shared fields pageNo and searchText.
 * Before calling it, the scroll listener, onResume, the search callbacks, swipe refresh and the
 * "contact_update" receiver each set those fields. A successful page 0 replaces the list and
 * builds a new adapter, while later pages append to it. The static isContactUpdated flag decides
 * whether onResume reloads, and onCreate sets it so the first resume with a connection loads page
 * 0.
 */
package com.selvitia.toolyt.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.ContactsMenuListAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.ContactsListResponse;
import com.selvitia.toolyt.models.ContactsModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.service.ContactsListService;
import com.selvitia.toolyt.realmDB.tables.ContactsRealm;
import com.selvitia.toolyt.utilities.NetworkUtil;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    Realm realm;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.contactsRecyclerView)
    IndexFastScrollRecyclerView contactsRecyclerView;
    @BindView(R.id.fab_add_contact)
    FloatingActionButton fabAddContact;
    @BindView(R.id.tv_list_count)
    TextView tvContactsCount;
    @BindView(R.id.iv_add)
    ImageView ivAddContact;
    @BindView(R.id.swipe_refresh_contacts)
    SwipeRefreshLayout swipeRefreshContacts;
    @BindView(R.id.layout_no_records)
    LinearLayout layoutNoRecords;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.add_record)
    LinearLayout addRecord;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.toolbarprogress)
    ProgressBar toolbarProgress;

    /**
     * Backing list of the adapter. A page 0 response replaces this reference and a new adapter is
     * built on it, while later pages add into the same list, so clearing it also empties what the
     * adapter shows.
     */
    ArrayList<ContactsModel> mContacts;
    Map<String, String> params;

    /**
     * Page last requested, sent as it stands starting at 0. Scrolling increments it, and failed
     * later pages step it back.
     */
    int pageNo = 0;
    int preLast = -1;
    /**
     * Server-reported total from the last status 1 response. For example, with a total of 45 and
     * 40 items loaded, reaching the bottom asks for page 2; at 45 items no more pages are
     * requested.
     */
    int totalCount = 0;
    List<ContactsRealm> contacts = new ArrayList<>();
    SearchView searchView;

    ContactsMenuListAdapter contactsListAdapter;
    WrapContentLinearLayoutManager mLayoutManager;
    /**
     * Sent as search_word; the empty string asks for the unfiltered list.
     */
    String searchText = "";
    boolean isSearched = false;
    /**
     * Static, so it outlives this instance; only onResume reads it, and it is cleared once a
     * connected reload has been issued.
     */
    public static boolean isContactUpdated;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_list);

        // Fills the @BindView fields through ContactListActivity_ViewBinding; it must follow
        // setContentView and come before any use of those fields.
        ButterKnife.bind(ContactListActivity.this);

        setSupportActionBar(toolbar);
        contactsRecyclerView.setNestedScrollingEnabled(false);
        tvNoData.setText(getString(R.string.no_contacts));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("" + getString(R.string.contacts));
        }
        mContacts = new ArrayList<>();
        tvUserName.setVisibility(View.GONE);
        toolbarProgress.setVisibility(View.GONE);

        // The icon's visibility is set once here, but the click handler below checks the privilege
        // again each time it is pressed.
        if (RealmController.getPrivileges().isContactsAdd()) {
            ivAddContact.setVisibility(View.VISIBLE);
        } else {
            ivAddContact.setVisibility(View.GONE);
        }
        ivAddContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (RealmController.getPrivileges().isContactsAdd()) {
                    Intent mNewEnquiryIntent = new Intent(ContactListActivity.this, AddContactActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(mNewEnquiryIntent);
                }
            }
        });

        fabAddContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The FAB and the empty-state row both delegate to the icon's click, so the
                // privilege check lives in one place.
                ivAddContact.performClick();
            }
        });

        /*Swipe To Refresh Function*/
        swipeRefreshContacts.setOnRefreshListener(this);
        swipeRefreshContacts.setColorSchemeColors(getResources().getColor(android.R.color.holo_red_dark), getResources().getColor(android.R.color.holo_blue_dark), getResources().getColor(android.R.color.holo_green_dark));
        // Created here but attached to the recycler only when page 0 returns a non-empty list; the
        // scroll listener reads its counts regardless.
        mLayoutManager = new WrapContentLinearLayoutManager(ContactListActivity.this);

        /*AlphabetsIndexRecyclerView Setup*/
        contactsRecyclerView.setIndexBarColor(R.color.lightGray);
        contactsRecyclerView.setIndexBarTextColor(R.color.lightBlue);
        contactsRecyclerView.setIndexBarTransparentValue((float) 0);
        contactsRecyclerView.setIndexbarHighLateTextColor(R.color.colorAccent);
        contactsRecyclerView.setIndexBarHighLateTextVisibility(true);

        addRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivAddContact.performClick();
            }
        });

        // Makes the first onResume load page 0 when a connection exists.
        isContactUpdated = true;
        /*Scroll Listener For Contacts List*/
        contactsRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int visibleItemCount, firstVisibleItem;
                visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                // For example, with 20 items, the first visible at 12 and 8 on screen, lastItem is
                // 20 and equals the item count, so the list is at its end.
                final int lastItem = firstVisibleItem + visibleItemCount;
                if (lastItem == totalItemCount) {
                    // Requires a loaded, non-empty list, so an empty or not yet built list never
                    // pages.
                    if (contactsListAdapter != null && contactsListAdapter.getItemCount() != 0 && mContacts.size() != 0) {
                        // preLast remembers the lastItem that already started a load. Repeated
                        // onScrolled calls at the same end therefore request a page only once, and
                        // fire again only after the item count has grown or page 0 has reloaded.
                        if (preLast != lastItem) { //to avoid multiple calls for last item
                            preLast = lastItem;
                            if (totalItemCount < totalCount) {
                                pageNo++;
                                getContactList();
                            }
                        }
                    }
                }
            }
        });

        // Starts paging from a clean state before the first load in onResume.
        preLast = -1;
        pageNo = 0;

        LocalBroadcastManager.getInstance(ContactListActivity.this).registerReceiver(mBroadcastReceiver, new IntentFilter("contact_update"));
        // The whole book is cached on the device (ContactsListService); each page it stores comes back as "contact_update".
        if (!ContactsListService.isContactsDownloading) {
            // Skipped while ContactsListService.isContactsDownloading is set.
            startService(new Intent(ContactListActivity.this, ContactsListService.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When offline, the flag is left set, so the next resume with a connection still reloads.
        if (NetworkUtil.isConnectedToInternet(this)) {
            if (isContactUpdated) {
                pageNo = 0;
                // Resuming after an update drops any search and reloads the first unfiltered page.
                searchText = "";
                getContactList();
                isContactUpdated = false;
            }

        } else {
            Toast.makeText(this, R.string.enable_internet_and_retry, Toast.LENGTH_SHORT).show();
        }


    }

    /*Calling Api for Getting Contact List*/
    private void getContactList() {
        // Every callback path below ends by hiding this dialog.
        showProgressDialog();

        // Built fresh for each request; this local map hides the params field.
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());
        params.put("page_number", String.valueOf(pageNo));
        params.put("no_of_data", String.valueOf(20));
        params.put("search_word", String.valueOf(searchText));
        Call<ContactsListResponse> call = RestClient.getInstance(this).getMyContacts(params);
        // Asynchronous; the callbacks act on pageNo as it is when the response arrives.
        call.enqueue(new Callback<ContactsListResponse>() {
            @Override
            public void onResponse(Call<ContactsListResponse> call, Response<ContactsListResponse> response) {
                if (response.isSuccessful()) {
                    // Only status 1 changes the list. Other bodies just hide the progress dialog;
                    // unsuccessful responses and failures also step a later page back, so reaching
                    // the bottom again requests it again.
                    if (response.body().getStatus() == 1) {
                        if (pageNo == 0) {
                            // Resetting preLast lets reaching the bottom of the new first page
                            // request page 1.
                            mContacts = response.body().getContactsModelList();
                            preLast = -1;
                        } else {
                            mContacts.addAll(response.body().getContactsModelList());
                        }
                        totalCount = response.body().getTotalCount();
                        // For example, a total of 45 shows as "45" followed by the contacts label.
                        tvContactsCount.setText(totalCount + " " + getString(R.string.contacts));

                        if (mContacts.size() > 0) {
                            layoutNoRecords.setVisibility(View.GONE);
                            contactsRecyclerView.setVisibility(View.VISIBLE);
                            // Only page 0 creates the adapter and attaches the layout manager;
                            // later pages reuse that adapter, which holds the same mContacts list
                            // they appended to.
                            if (pageNo <= 0) {
                                contactsListAdapter = new ContactsMenuListAdapter(ContactListActivity.this, mContacts);
                                contactsRecyclerView.setLayoutManager(mLayoutManager);
                                contactsRecyclerView.setAdapter(contactsListAdapter);
                            }
                            contactsListAdapter.notifyDataSetChanged();
                            hideProgressDialog();

                        } else {
                            // An empty result swaps the list for the no-records layout with the
                            // contacts icon.
                            hideProgressDialog();
                            layoutNoRecords.setVisibility(View.VISIBLE);
                            ivNoData.setImageResource(R.drawable.ic_contact_menu);
                            contactsRecyclerView.setVisibility(View.GONE);
                        }
                    }
                } else if (pageNo > 0) {
                    pageNo--;
                    preLast = -1;
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<ContactsListResponse> call, Throwable t) {
                // A failure on page 0 leaves the current list and page unchanged.
                if (pageNo > 0) {
                    pageNo--;
                    preLast = -1;
                }
                hideProgressDialog();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String searchData) {
                // Single-character submissions are ignored, an empty one resets, and two or more
                // characters run a search; for example, "a" does nothing while "ab" loads page 0
                // filtered by "ab".
                if (searchData.length() > 1) {
                    searchText = searchData;
                    // Clears the shown rows at once so old results are not visible while the
                    // search loads.
                    mContacts.clear();
                    if (contactsListAdapter != null) contactsListAdapter.notifyDataSetChanged();
                    pageNo = 0;
                    getContactList();
                } else if (searchData.isEmpty()) {
                    searchText = "";
                    pageNo = 0;
                    contacts.clear();

                    getContactList();
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone does not query; only clearing the box reloads the unfiltered first
                // page.
                if (newText.isEmpty()) {
                    searchText = "";
                    pageNo = 0;
                    contacts.clear();
                    getContactList();
                }
                return true;

            }
        });


        searchView.setQueryHint(getString(R.string.search_here));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // handle presses on the action bar items
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void onRefresh() {
        try {
            // Keeps the spinner visible for 5000 ms, then resets search and paging and reloads.
            // The spinner is hidden once the request is queued, not when it completes.
            swipeRefreshContacts.setRefreshing(true);
            (new Handler()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    contacts.clear();
                    pageNo = 0;
                    searchText = "";
                    getContactList();
                    swipeRefreshContacts.setRefreshing(false);
                }
            }, 5000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so no broadcast reaches a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Reloads page 0 only when the broadcast carries isUpdated true, and it keeps the current
     * searchText, unlike onResume and swipe refresh.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent i) {
            if (i.getBooleanExtra("isUpdated", false)) {
                pageNo = 0;
                getContactList();
            }
        }
    };

    private void getContacts(List<ContactsRealm> contacts) {
    }

}
