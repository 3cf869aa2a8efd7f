/*
 * Shows the signed-in user's recent conversations from Firebase Realtime Database, plus a bottom
 * sheet listing company users for starting a private message. onCreate resolves the user's node
 * under "Users" and the shared "Groups" node. getAllLeads then fetches company users over REST and
 * always hands off to getAllRecentChats, which attaches the database listeners. Those listeners
 * add, replace or remove entries in contactsList, and checkUser re-sorts it newest first and
 * rebuilds keys, a parallel list of uids whose positions match contactsList. onStart and onDestroy
 * write an online or offline status, and onDestroy detaches the stored listeners.
 */
package com.selvitia.toolyt.ChatFolder.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.selvitia.toolyt.ChatFolder.Adapter.ChatListAdapter;
import com.selvitia.toolyt.ChatFolder.Adapter.UserListAdapters;
import com.selvitia.toolyt.ChatFolder.models.Contacts;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.BaseActivity;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.ChatUserResponse;
import com.selvitia.toolyt.models.Chat.ChatUser;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.NetworkUtil;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatUserListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * Orders chats newest first by parsing the "time" entry of each contact's unread_message with
     * the pattern below. Equal times compare as a tie, and a time that cannot be parsed sorts last.
     */
    static final Comparator<Contacts> byDate = new Comparator<Contacts>() {
        // One parser is shared by every comparison. The pattern reads a 12-hour clock (hh) with an
        // AM/PM marker (a), so hour 01 with PM becomes 13:00.
        final SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a");
        @Override
        public int compare(Contacts contacts, Contacts t1){
            Date date1 = null;
            Date date2 = null;
            try {
                // A ParseException is only logged and leaves date1 null; the null check below then
                // decides the order.
                date1 = this.sdf.parse(contacts.getUnread_message().get("time").toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                date2 = this.sdf.parse(t1.getUnread_message().get("time").toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date1 == null || date2 == null) {
                // Worked case: date1 null and date2 set returns 1, so the unparsable entry goes
                // after the parsed one; only date2 null returns -1; both null returns 0.
                return date1 == null ? (date2 == null ? 0 : 1) : -1;
            }
            // Comparing date2 to date1 reverses natural order: if contacts is later than t1, the
            // result is negative and contacts sorts first.
            return date2.compareTo(date1);     //descending
        }
    };
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_add)
    ImageView ivAddLead;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.add_record)
    LinearLayout addRecord;
    @BindView(R.id.leadRecyclerView)
    RecyclerView leadRecyclerView;
    @BindView(R.id.layout_no_records)
    LinearLayout layoutNoRecords;
    @BindView(R.id.swipe_refresh_leads)
    SwipeRefreshLayout swipeRefreshLeads;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Drives layoutBottomSheet, the user-picker sheet; it is obtained in onCreate and its state is
     * read and set by the toggle and close handlers.
     */
    BottomSheetBehavior sheetBehavior;
    @BindView(R.id.closeBottomSheet)
    ImageView closeBottomSheet;
    @BindView(R.id.recyclerUserList)
    RecyclerView recyclerBottomSheet;
    @BindView(R.id.searchBottomSheet)
    SearchView searchBottomSheet;
    @BindView(R.id.bottomSheetDataLayout)
    RelativeLayout bottomSheetRecords;
    @BindView(R.id.layout_no_records_add_chat)
    LinearLayout bottomSheetNoRecord;
    @BindView(R.id.bottomSheet_user_list)
    RelativeLayout layoutBottomSheet;
    /**
     * Adapter for the bottom-sheet user list. It is null until a successful first-page response
     * returns at least one user, which is why the sheet's search listener checks it first.
     */
    ChatListAdapter leadListAdapter;
    /**
     * When 0, a REST response replaces chatuserList and builds a fresh adapter; any other value
     * appends and reuses the adapter. onRefresh resets it to 0.
     */
    int pageNo = 0;
    int preLast = -1;
    WrapContentLinearLayoutManager mLayoutManager;
    /**
     * Holds the size of the latest REST batch, not the running total of chatuserList.
     */
    int totalCount = 0;
    Map<String, String> params;
    /**
     * Company users from REST shown in the bottom sheet; checkUserBottom picks the list or the
     * empty view from its size.
     */
    List<ChatUser> chatuserList = new ArrayList<>();
    String searchText = "";
    SearchView searchView;
    String imageUrl = null;
    /**
     * rootRef is this user's node under Users; groupRef is the root of all groups, filtered per
     * child by membership.
     */
    DatabaseReference rootRef,groupRef;
    /**
     * Backing list of userListAdapters. Listeners mutate it in place, and checkUser re-sorts it
     * after each change.
     */
    List<Contacts> contactsList = new ArrayList<>();
    List<Contacts> contactsListTemp = new ArrayList<>();
    UserListAdapters userListAdapters;
    /**
     * Uids in the same order as contactsList, rebuilt by checkUser, so keys.indexOf(key) gives the
     * matching contactsList position.
     */
    ArrayList<String> keys = new ArrayList<>();
    /**
     * Read from RealmController. It is the child key under Users and the key checked in each
     * group's members map.
     */
    String viewUserId;
    /**
     * Static, so they outlive one instance. When true, a newly added child refreshes the
     * empty-state layout at once instead of waiting for a later callback.
     */
    public static boolean isSecondTimeLoading, isSecondTimeLoadingGroup;
    /**
     * Kept so onDestroy can detach exactly the listeners that were added.
     */
    ValueEventListener chatsValueListener;
    ChildEventListener chatsChildListener, groupsChildListener;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_user_list);
        // Binding must follow setContentView, since ButterKnife looks the annotated views up in
        // the inflated layout.
        ButterKnife.bind(ChatUserListActivity.this);
        setSupportActionBar(toolbar);
        layoutNoRecords.setVisibility(View.GONE);
        viewUserId = RealmController.getUserId();
        isSecondTimeLoading = false;
        isSecondTimeLoadingGroup = false;
        FirebaseOptions options = FirebaseOptions.fromResource(getApplicationContext());
        // Reuses an existing FirebaseApp when one is registered; otherwise it initializes one from
        // the resource-based options and reads both references through that app.
        if (!FirebaseApp.getApps(this).isEmpty()){
            rootRef = FirebaseDatabase.getInstance().getReference().child("Users").child(viewUserId);
            groupRef = FirebaseDatabase.getInstance().getReference().child("Groups");
        }else {
            FirebaseApp app = FirebaseApp.initializeApp(getBaseContext(),options);
            rootRef = FirebaseDatabase.getInstance(app) .getReference().child("Users").child(String.valueOf(viewUserId));
            groupRef = FirebaseDatabase.getInstance(app) .getReference().child("Groups");
        }
        tvUserName.setVisibility(View.GONE);
        leadRecyclerView.setNestedScrollingEnabled(false);
        // Asks the default database client to keep the whole tree cached and refreshed even when
        // no listener covers a path.
        FirebaseDatabase.getInstance().getReference().keepSynced(true);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getApplicationContext(),DividerItemDecoration.VERTICAL);
        leadRecyclerView.addItemDecoration(dividerItemDecoration);
        // BottomSheetBehavior.from requires layoutBottomSheet to sit in a CoordinatorLayout with a
        // bottom-sheet behavior, or it throws.
        sheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.my_chats));
        }
        // Without a connection only a toast is shown; no REST call is made and no database
        // listener or chat adapter is set up.
        if (NetworkUtil.isConnectedToInternet(ChatUserListActivity.this)){
            getAllLeads();
        }else {
            Toast.makeText(ChatUserListActivity.this, R.string.enable_internet_and_retry, Toast.LENGTH_SHORT).show();
        }
        ivAddLead.setOnClickListener(ChatUserListActivity.this);
        swipeRefreshLeads.setOnRefreshListener(ChatUserListActivity.this);
        closeBottomSheet.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // This tap only expands the sheet when it is not already expanded; collapsing goes
                // through toggleBottomSheet or onCloseBottomSheet.
                if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED){
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
        swipeRefreshLeads.setColorSchemeColors(getResources().getColor(android.R.color.holo_red_dark),
         getResources().getColor(android.R.color.holo_blue_dark), getResources().getColor(android.R.color.holo_green_dark));
        mLayoutManager = new WrapContentLinearLayoutManager(this);
        leadRecyclerView.setLayoutManager(new LinearLayoutManager(ChatUserListActivity.this));
        // The empty-state row forwards to ivAddLead, so both open the same chooser dialog handled
        // in onClick.
        addRecord.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                ivAddLead.performClick();
            }
        });
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback(){
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState){
                switch (newState){
                    case BottomSheetBehavior.STATE_DRAGGING:
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        // Each expansion re-checks the empty state against chatuserList and
                        // installs a new query listener, replacing the previous one.
                        checkUserBottom();
                        searchBottomSheet.setOnQueryTextListener(new SearchView.OnQueryTextListener(){
                            @Override
                            public boolean onQueryTextSubmit(String query){
                                // Returning false leaves submit to the SearchView's default
                                // handling; filtering happens on each text change instead.
                                return false;
                            }

                            @Override
                            public boolean onQueryTextChange(String newText){
                                if (leadListAdapter != null){
                                    leadListAdapter.getFilter().filter(newText);
                                }
                                return false;
                            }
                        });
                        break;
                    case BottomSheetBehavior.STATE_HALF_EXPANDED:
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset){}
        });
    }

    /**
     * Chooses between the sheet's user list and its empty view based only on whether chatuserList
     * has any entries.
     */
    private void checkUserBottom(){
        if (chatuserList.size() > 0){
            bottomSheetNoRecord.setVisibility(View.GONE);
            bottomSheetRecords.setVisibility(View.VISIBLE);
        }else {
            bottomSheetNoRecord.setVisibility(View.VISIBLE);
            bottomSheetRecords.setVisibility(View.GONE);
        }
    }

    /**
     * Any state other than expanded, such as collapsed or hidden, goes to expanded; expanded goes
     * to collapsed. The private-message choice in onClick calls this.
     */
    public void toggleBottomSheet(){
        if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED){
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }else {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    public void getAllRecentChats(){
        showProgressDialog();
        // The adapter is set before any listener is attached, because every callback ends in
        // checkUser, which notifies it.
        userListAdapters = new UserListAdapters(ChatUserListActivity.this, contactsList, rootRef, groupRef);
        leadRecyclerView.setAdapter(userListAdapters);
        leadRecyclerView.setVisibility(View.VISIBLE);
        // Firebase fires a location's value event after its initial child events, so by
        // onDataChange the first batch of chats is already in contactsList. This is where the
        // first load settles the empty layout and dismisses the progress dialog.
        chatsValueListener = rootRef.child("Chats").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                displayEmptyLayout();
                hideProgressDialog();
                checkUser();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                hideProgressDialog();
            }
        });
        chatsChildListener = rootRef.child("Chats").addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                // Each chat child is deserialized into Contacts and appended; checkUser then moves
                // it to its date position.
                if(snapshot.exists()) {
                    Contacts contacts = snapshot.getValue(Contacts.class);
                    contactsList.add(contacts);
                    if (isSecondTimeLoading){
                        displayEmptyLayout();
                    }
                }
                checkUser();
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                if(snapshot.exists()) {
                    Contacts contacts = snapshot.getValue(Contacts.class);
                    String key = snapshot.getKey();
                    // The match needs each Contacts' uid to equal its child key, since keys holds
                    // getUid() values in contactsList order.
                    if (keys.contains(key)){
                        int index = keys.indexOf(key);
                            contactsList.set(index, contacts);
                        checkUser();
                        displayEmptyLayout();
                    }
                }
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {
                Contacts contacts = snapshot.getValue(Contacts.class);
                String key = snapshot.getKey();
                if (keys.contains(key)){
                    int index = keys.indexOf(key);
                    // Removing by index from contactsList and by value from keys keeps the two
                    // lists aligned until checkUser rebuilds keys.
                    contactsList.remove(index);
                    keys.remove(key);
                    checkUser();
                    displayEmptyLayout();
                }
            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                checkUser();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                checkUser();
            }
        });
        // A one-time read of all groups. Like the value event above, it arrives after the initial
        // group children, and it then sets the flag so later group additions update the empty
        // layout immediately.
        groupRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                displayEmptyLayout();
                hideProgressDialog();
                isSecondTimeLoadingGroup = true;
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        groupsChildListener = groupRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                if(snapshot.exists()) {
                    Contacts contacts = snapshot.getValue(Contacts.class);
                    // Only groups whose members map contains this user's id are listed; others are
                    // read but skipped.
                    if (contacts.getMembers().containsKey(viewUserId)){
                        contactsList.add(contacts);
                        if (isSecondTimeLoadingGroup){
                            displayEmptyLayout();
                        }
                    }
                    checkUser();
                }
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName){
                if(snapshot.exists()) {
                    Contacts contacts = snapshot.getValue(Contacts.class);
                    String key = snapshot.getKey();
                    // Handles membership changes. A member whose group is already listed gets a
                    // replacement, and a member whose group is not listed gets it added. If the
                    // user was removed from a listed group's members, that group is dropped from
                    // contactsList.
                    if (contacts.getMembers().containsKey(viewUserId)){
                        if (keys.contains(key)){
                            int index = keys.indexOf(key);
                            contactsList.set(index, contacts);
                        }else {
                            contactsList.add(contacts);
                            checkUser();
                        }
                    }else {
                        if (keys.contains(key)){
                            int index = keys.indexOf(key);
                            // keys is not trimmed here; the checkUser call just below rebuilds it
                            // from contactsList.
                            contactsList.remove(index);
                            checkUser();
                        }
                    }
                    checkUser();
                    displayEmptyLayout();
                }
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot){
                if(snapshot.exists()) {
                    Contacts contacts = snapshot.getValue(Contacts.class);
                    String key = snapshot.getKey();
                    if (keys.contains(key)){
                        int index = keys.indexOf(key);
                        contactsList.remove(index);
                        keys.remove(key);
                        checkUser();
                        displayEmptyLayout();
                    }
                }
            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName){
                checkUser();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error){
                checkUser();
            }
        });
        // Sorts and notifies whatever is already in contactsList before any asynchronous event
        // arrives.
        checkUser();
    }

    /**
     * An empty list hides the RecyclerView and shows the no-chat message. A non-empty list only
     * switches views when the RecyclerView is hidden, so repeated calls while it shows leave the
     * views alone.
     */
    private void displayEmptyLayout(){
        if(contactsList.size() <= 0){
            leadRecyclerView.setVisibility(View.GONE);
            layoutNoRecords.setVisibility(View.VISIBLE);
            tvNoData.setText(getString(R.string.no_chat_fount_add));
        }else if (leadRecyclerView.getVisibility() == View.GONE){
            layoutNoRecords.setVisibility(View.GONE);
            leadRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    public void getAllLeads(){
        params = new HashMap<>();
        // The REST lookup is scoped by the company id stored in Realm.
        params.put("company_id", RealmController.getCompanyId());
        Call<ChatUserResponse> call = RestClient.getInstance(ChatUserListActivity.this).getAllChatUser(params);
        // Recent chats are loaded from onResponse even when the response is unsuccessful. If the
        // request fails outright, onFailure prints the error and still loads recent chats.
        call.enqueue(new Callback<ChatUserResponse>(){
            @Override
            public void onResponse(Call<ChatUserResponse> call, Response<ChatUserResponse> response){
                if (response.isSuccessful()){
                    // Page 0 clears first, so a fresh first-page load replaces the users instead
                    // of duplicating them.
                    if (pageNo == 0){
                        chatuserList.clear();
                    }
                    chatuserList.addAll(response.body().getViewUsers());
                    totalCount = response.body().getViewUsers().size();
                    if (chatuserList.size() > 0){
                        // The adapter and layout manager are created only for the first page;
                        // later pages reuse the adapter and just notify it.
                        if (pageNo <= 0){
                            leadListAdapter = new ChatListAdapter(ChatUserListActivity.this, chatuserList, rootRef);
                            recyclerBottomSheet.setLayoutManager(new LinearLayoutManager(ChatUserListActivity.this));
                            recyclerBottomSheet.setAdapter(leadListAdapter);
                        }
                        leadListAdapter.notifyDataSetChanged();
                    }
                }
                getAllRecentChats();
            }
            @Override
            public void onFailure(Call<ChatUserResponse> call, Throwable t){
                t.printStackTrace();
                getAllRecentChats();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.lead_menu, menu);

        MenuItem item = menu.findItem(R.id.action_search);
        MenuItem filterItem = menu.findItem(R.id.filter);
        // The menu's filter action is hidden on this screen; only search stays.
        filterItem.setVisible(false);
        // This toolbar search filters the recent-chat adapter, separate from the bottom-sheet
        // search that filters the user list.
        searchView = (SearchView) MenuItemCompat.getActionView(item);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener(){
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning true marks submit as handled, so the SearchView takes no further
                // action; results update on each change.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if(userListAdapters!=null) {
                    userListAdapters.getFilter().filter(newText);
                }
                return false;
            }
        });
        searchView.setQueryHint(getString(R.string.search_here));
        return true;
    }

    /**
     * Collapses the sheet only when it is fully expanded; in any other state the call does
     * nothing.
     */
    public void onCloseBottomSheet(View view){
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED){
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is routed through onBackPressed, so it behaves like the system
        // back action.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        finish();
    }

    @Override
    public void onRefresh(){
        // Shows the spinner, then after 2000 ms on this thread's Handler resets the paging
        // counters to the first page and hides the spinner.
        swipeRefreshLeads.setRefreshing(true);
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                pageNo = 0;
                preLast = -1;
                swipeRefreshLeads.setRefreshing(false);
            }
        }, 2000);
    }

    /**
     * Marks the user Online each time the activity becomes visible; rootRef is already set because
     * onCreate runs before onStart.
     */
    @Override
    protected void onStart(){
        // The load flags are static, so they are cleared on every create and destroy so that a new
        // instance begins a first load.
        updateUserStatus("Online");
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Writes Offline while rootRef is still usable, then detaches each stored listener from
        // the same reference it was added to.
        updateUserStatus("Offline");
        if (chatsValueListener != null){
            rootRef.child("Chats").removeEventListener(chatsValueListener);
        }
        if (chatsChildListener != null){
            rootRef.child("Chats").removeEventListener(chatsChildListener);
        }
        if (groupsChildListener != null){
            groupRef.removeEventListener(groupsChildListener);
        }
        // Clearing the static flags means the next instance starts its first load as if new.
        isSecondTimeLoading = false;
        isSecondTimeLoadingGroup = false;
        super.onDestroy();
    }

    /**
     * Records the current date, time and given status under UserState. updateChildren writes only
     * these three fields and leaves other children there as they are.
     */
    private void updateUserStatus(String state){
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat  currentDate = new SimpleDateFormat("MMM dd,yyyy");
        String saveCurrentDate = currentDate.format(calendar.getTime());
        SimpleDateFormat currentTime = new SimpleDateFormat("hh:mm a");
        String saveCurrentTime = currentTime.format(calendar.getTime());
        Map<String, Object> onlineState = new HashMap<>();
        onlineState.put("date",saveCurrentDate);
        onlineState.put("status",state);
        onlineState.put("time",saveCurrentTime);
        rootRef.child("UserState").updateChildren(onlineState);
    }

    /**
     * Sorts contactsList newest first, then rebuilds keys so keys.get(i) is the uid of
     * contactsList.get(i), and refreshes the chat list. Any exception, including one from a null
     * adapter, is printed and not rethrown.
     */
    public void checkUser(){
        try {
            Collections.sort(contactsList, byDate);
            keys.clear();
            for (int i = 0; i < contactsList.size(); i++) {
                keys.add(contactsList.get(i).getUid());
            }
            userListAdapters.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v){
        // Only ivAddLead is handled; the empty-state row reaches here through performClick.
        if (v == ivAddLead){
            CharSequence[] items = {
             getString(R.string.create_group),
             getString(R.string.private_message),
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Indexes follow the items array order: 0 opens CreateGroup with flag "New"
                    // and single-top launch, and 1 toggles the user-picker sheet for a private
                    // message.
                    switch (which){
                        case 0:
                            startActivity(new Intent(ChatUserListActivity.this, CreateGroup.class).putExtra("flag",
                             "New").setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                            break;
                        case 1:
                            toggleBottomSheet();
                            break;
                    }
                }
            });
            builder.show();
        }
    }
}
