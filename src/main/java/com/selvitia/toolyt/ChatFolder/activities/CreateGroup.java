/*
 * Lets the user pick chat users, either to start a new group or, when launched with flag "Edit",
 * to add users to an existing group in Firebase Realtime Database. onCreate binds views, reads the
 * launch extras, fetches the company's chat users over REST, and sets up scroll paging, swipe
 * refresh and a local broadcast receiver that reloads the list. UserListAdapter shows the fetched
 * users with text search and toggles them in the shared selectedContacts list. SelectedUserAdapter
 * draws that list as a horizontal strip where a tap removes a user. The floating button then
 * writes the selection to the group's members or opens NameCreatedGroupActivity with it.
 */
package com.selvitia.toolyt.ChatFolder.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.BaseActivity;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.ChatUserResponse;
import com.selvitia.toolyt.apiResponseModels.StatusModel;
import com.selvitia.toolyt.models.Chat.ChatUser;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.NetworkUtil;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateGroup extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.fabCreateGroup)
    FloatingActionButton fabCreate;

    /**
     * Users picked so far, shared by both adapters and the floating button. Membership is tested
     * with List.contains, so it relies on ChatUser equality.
     */
    ArrayList<ChatUser> selectedContacts=new ArrayList<>();


    @BindView(R.id.leadRecyclerView)
    RecyclerView leadRecyclerView;



    @BindView(R.id.toolbar)
    Toolbar toolbar;


    /**
     * pageNo counts pages requested; 0 means the next response replaces leadList instead of
     * appending to it.
     */
    int pageNo = 0;
    /**
     * Last-item position that already triggered a load; -1 means none, so repeated scroll events
     * at the same end do not fetch again.
     */
    int preLast = -1;
    String currentUserId;

    /**
     * Set to the size of the latest response; the scroll listener stops requesting pages once
     * leadList holds at least this many users.
     */
    int totalCount = 0;

    @BindView(R.id.swipe_refresh_leads)
    SwipeRefreshLayout swipeRefreshLeads;
    String searchText = "";
    int viewUserId;

    boolean isLead = false;
    UserListAdapter leadListAdapter;
    WrapContentLinearLayoutManager mLayoutManager;
    /**
     * Same list instance handed to UserListAdapter, so clears and appends here appear after a
     * notify.
     */
    List<ChatUser> leadList = new ArrayList<>();
    SearchView searchView;


    @BindView(R.id.selectedUsers)
    RecyclerView selectedUsers;


    FirebaseAuth auth;

    SelectedUserAdapter selectedUserAdapter;


    /**
     * Clears and refetches when a "lead_update" local broadcast carries isUpdated=true; pageNo and
     * preLast are left unchanged.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isUpdated = intent.getBooleanExtra("isUpdated", false);
            if (isUpdated) {
                leadList.clear();
                getAllUser();
            }
        }
    };
    /**
     * Launch mode from the "flag" extra; "Edit" switches the button action, the adapter
     * constructor and row rendering.
     */
    String flag;
    Map<String, String> params;
    /**
     * Points at Groups/<groupId>; it is set only in Edit mode, as are groupId and alreadyUsers.
     */
    DatabaseReference userRef;
    String groupId;
    List<String> alreadyUsers;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group);
        // Must run after setContentView so the @BindView fields are filled before they are used
        // below.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        leadRecyclerView.setNestedScrollingEnabled(false);
        isLead = false;
        if (getSupportActionBar() != null) {


            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.new_group));
            getSupportActionBar().setSubtitle(getString(R.string.select)+" "+getString(R.string.users));
        }

        if (getIntent()!=null){

                flag=getIntent().getStringExtra("flag");
            if (flag.equals("Edit")){

                alreadyUsers=getIntent().getStringArrayListExtra("Users");
                groupId=getIntent().getStringExtra("GroupId");
                FirebaseOptions options = FirebaseOptions.fromResource(getApplicationContext());
                // FirebaseDatabase.getInstance() needs a default FirebaseApp, so if none exists
                // yet one is initialised from the resource options first.
                if (FirebaseApp.getApps(this).isEmpty()){
                    userRef = FirebaseDatabase.getInstance(FirebaseApp.initializeApp(getBaseContext(), options))
                            .getReference().child("Groups").child(groupId);
                }else {
                    userRef = FirebaseDatabase.getInstance()
                            .getReference().child("Groups").child(groupId);
                }

            }
        }


        try {
            viewUserId = Integer.parseInt(RealmController.getUserId());
        } catch (Exception ignored) {

        }

        // The first load happens only when online; otherwise the list stays empty until a swipe
        // refresh or a broadcast triggers a fetch.
        if (NetworkUtil.isConnectedToInternet(CreateGroup.this)) {
            getAllUser();
        } else {
            Toast.makeText(CreateGroup.this, R.string.enable_internet_and_retry, Toast.LENGTH_SHORT).show();

        }


        swipeRefreshLeads.setOnRefreshListener(this);

        fabCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // At least one user must be chosen. Edit mode writes them to the group; otherwise
               // the list goes to the naming screen as the "SelectedUser" extra.
               if (selectedContacts.size()>0){
                   if (flag.equals("Edit")){
                       addMoreGroupMembers();
                   }else {
                       startActivity(new Intent(CreateGroup.this,NameCreatedGroupActivity.class).putExtra("SelectedUser",selectedContacts));
                   }

               } else {
                   Toast.makeText(CreateGroup.this, getString(R.string.atleast_one_catact_should_select), Toast.LENGTH_SHORT).show();
               }

            }
        });
        swipeRefreshLeads.setColorSchemeColors(getResources().getColor(android.R.color.holo_red_dark),
                getResources().getColor(android.R.color.holo_blue_dark),
                getResources().getColor(android.R.color.holo_green_dark));
        // Created here but attached to leadRecyclerView only when the first page arrives; the
        // scroll listener reads it from the start.
        mLayoutManager = new WrapContentLinearLayoutManager(this);
        selectedUsers.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        selectedUserAdapter=new SelectedUserAdapter();
        selectedUsers.setAdapter(selectedUserAdapter);

        // Loads the next page when the last visible row is the last item. Example: 10 rows visible
        // from position 40 of 50 gives lastItem 50; if preLast is not 50 and leadList.size() is
        // below totalCount, pageNo increments and getAllUser runs.
        leadRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                int lastItem = pastVisiblesItems + visibleItemCount;
                if (lastItem == totalItemCount) {
                    if (leadListAdapter == null)
                        return;
                    if (leadListAdapter.getItemCount() == 0)
                        return;

                    if (leadList.size() == 0)
                        return;

                    if (preLast != lastItem) { //to avoid multiple calls for last item
                        preLast = lastItem;

                        if (leadList.size() >= totalCount) {
                            return;
                        } else {
                            pageNo++;
                            getAllUser();
                        }
                    }
                }
            }
        });


        // Registered for the life of the activity; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, new IntentFilter("lead_update"));
    }

    private void addMoreGroupMembers() {
        // Each selected id becomes a child key with the string "false". updateChildren merges
        // these keys into members without touching existing ones.
        Map<String, Object> param=new HashMap<>();
        for (int i=0;i<selectedContacts.size();i++){
            String userId=String.valueOf(selectedContacts.get(i).getId());
            param.put(userId,"false");
        }
        userRef.child("members").updateChildren(param).addOnCompleteListener(new OnCompleteListener() {
            @Override
            public void onComplete(@NonNull Task task) {
                // On failure it shows the exception message, or an empty toast if there is none,
                // and keeps the screen open. On success it finishes.
                if (!task.isSuccessful()) {
                    Toast.makeText(CreateGroup.this, String.valueOf(task.getException() != null ? task.getException().getMessage() : ""), Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(CreateGroup.this, getString(R.string.member_added_successfull), Toast.LENGTH_SHORT).show();
                finish();
            }
        });

    }

    public void getAllUser() {
        // The progress dialog is shown on every call, and each response or failure path below
        // hides it.
        showProgressDialog();
       params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        RestClient.getInstance(CreateGroup.this).getAllChatUser(params).enqueue(new Callback<ChatUserResponse>() {
            @Override
            public void onResponse(Call<ChatUserResponse> call, Response<ChatUserResponse> response) {
                if (response.isSuccessful()) {
                    // A response for page 0 replaces the list; any later page is appended to it.
                    if (pageNo == 0) {
                        leadList.clear();
                    }

                    leadList.addAll(response.body().getViewUsers());
                    totalCount = response.body().getViewUsers().size();

                    if (leadList.size() > 0) {
                        leadRecyclerView.setVisibility(View.VISIBLE);
                        // The adapter and layout manager are attached only for the first page;
                        // later pages just notify the existing adapter. Edit mode passes
                        // alreadyUsers so existing members render disabled.
                        if (pageNo <= 0) {
                            if (flag.equals("Edit")) {
                                leadListAdapter = new UserListAdapter(CreateGroup.this,leadList,alreadyUsers);

                            }else {
                                leadListAdapter = new UserListAdapter(CreateGroup.this,leadList);

                            }
                            leadRecyclerView.setLayoutManager(mLayoutManager);
                            leadRecyclerView.setAdapter(leadListAdapter);


                        }
                        leadListAdapter.notifyDataSetChanged();
                        hideProgressDialog();

                    } else {
                        // An empty result hides the list instead of showing an empty RecyclerView.
                        hideProgressDialog();
                        leadRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    hideProgressDialog();


                }
            }

            @Override
            public void onFailure(Call<ChatUserResponse> call, Throwable t) {
                t.printStackTrace();

                hideProgressDialog();

            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.lead_menu, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        MenuItem filterMenu = menu.findItem(R.id.filter);
        // The shared menu's filter action is not used on this screen.
        filterMenu.setVisible(false);
        searchView = (SearchView) MenuItemCompat.getActionView(item);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (leadListAdapter != null) {
                    // Filters on every keystroke. Returning false leaves the SearchView's default
                    // handling in place, while submit is consumed and does nothing.
                    leadListAdapter.getFilter().filter(newText);
                }
                return false;
            }
        });

        searchView.setQueryHint(getString(R.string.search_here));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Config.COMMON_FILTER is shared static state; it is cleared here and again in onDestroy.
        Config.COMMON_FILTER.clear();
        finish();
    }

    @Override
    public void onRefresh() {
        swipeRefreshLeads.setRefreshing(true);

        // After 2000 ms it resets paging and refetches. The spinner stops as soon as the request
        // is queued, not when the response arrives.
        refreshHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                leadList.clear();
                pageNo = 0;
                preLast = -1;
                getAllUser();
                swipeRefreshLeads.setRefreshing(false);
            }
        }, 2000);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        Config.COMMON_FILTER.clear();
    }

    private void getNewsBaseUrl() {
        Map<String, String> param = new HashMap<>();
        param.put("app_type", "1");
        RestClient.getInstance(this).getBFSIUrl(param).enqueue(new Callback<StatusModel>() {
            @Override

            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {

                Log.d("BFSI_API", response.isSuccessful() + "");

                if (response.isSuccessful()) {
                    StatusModel model = response.body();
                    if (model.getStatus() != 0) {
                        Config.NEWS_BASE_URL = model.getBaseUrl();
                    }

                }
            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {

                Log.d("BFSI_API", t.getMessage() + "");
            }
        });

    }

    /**
     * leads is the full list (the activity's leadList) and leads_filter is what is shown. Both
     * start as the same list until a filter publishes a new one.
     */
    public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.MyViewHolder> implements Filterable {
        List<String> alreadyUser;
        Activity activity;
        int module = 0;
        List<ChatUser> leads, leads_filter;

        public UserListAdapter(Activity activity,List<ChatUser>  leads) {
            this.leads = leads;
            leads_filter = leads;
            this.activity=activity;
        }

        public UserListAdapter(Activity activity,List<ChatUser>  leads,List<String> alreadyUser) {
            this.leads = leads;
            leads_filter = leads;
            this.activity=activity;
            this.alreadyUser=alreadyUser;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.lead_list_item_adapter, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // Positions index the filtered list, so they change whenever a search narrows the
            // rows.
            final ChatUser lead = leads_filter.get(position);

            // The name is set only while the activity is not finishing.
            if (!activity.isFinishing()) {
                holder.companyName.setText(lead.getUser_name());
            }

            if (flag.equals("Edit")){

                // Ids are compared as strings against the "Users" extra. A match greys out and
                // disables the row.
                if (alreadyUser.contains(String.valueOf(lead.getId()))) {

                    holder.personName.setText("Already added to the group");
                    holder.personName.setTextColor(Color.GRAY);
                    holder.itemView.setEnabled(false);
                } else {
                    holder.itemView.setEnabled(true);
                    holder.personName.setText(lead.getDesignation());
                    // Rows are recycled, so the color saved at creation is restored; without it a
                    // reused greyed row would stay grey.
                    holder.personName.setTextColor(holder.personNameColors);
                }
            }else {
                    holder.itemView.setEnabled(true);
                    holder.personName.setText(lead.getDesignation());
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // A tap toggles the user in selectedContacts and then redraws the selected
                        // strip.
                        if (CreateGroup.this.selectedContacts.contains(lead)){
                            CreateGroup.this.selectedContacts.remove(lead);
                        }else {
                            CreateGroup.this.selectedContacts.add(lead);
                        }
                   selectedUserAdapter.notifyDataSetChanged();
                    }
            });


        }

        @Override
        public int getItemCount() {
            return leads_filter.size();
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence query) {
                    String charString = query.toString();
                    List<ChatUser> filtered;
                    // An empty query restores the full list.
                    if (charString.isEmpty()) {
                        filtered = leads;
                    } else {

                        List<ChatUser> filteredList = new ArrayList<>();
                        for (ChatUser lead : leads) {
                            // Matches a case-insensitive substring of the user name and skips
                            // users already in the result. For example, "an" keeps "Anita" and
                            // "Joan".
                            if (lead.getUser_name().toLowerCase().contains(charString.toLowerCase()) && !filteredList.contains(lead)) {
                                filteredList.add(lead);

                            }
                        }
                        filtered = filteredList;
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = filtered;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {

                    // Runs on the UI thread. It swaps the shown list and redraws, while leads
                    // stays untouched for the next query.
                    leads_filter = (ArrayList<ChatUser>) results.values;
                    notifyDataSetChanged();
                }
            };
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.personName)
            TextView personName;

            @BindView(R.id.companyName)
            TextView companyName;
            @BindView(R.id.image)
            ImageView image;

            /**
             * Text colors as inflated, kept so a row reused after being greyed out can be reset.
             */
            ColorStateList personNameColors;


            MyViewHolder(View itemView) {
                super(itemView);

                ButterKnife.bind(this, itemView);
                personNameColors = personName.getTextColors();

            }


        }
    }


    /**
     * Renders selectedContacts in order as a horizontal strip of chips.
     */
    public class SelectedUserAdapter extends RecyclerView.Adapter<SelectedUserAdapter.MessageViewHolder> {

        @NonNull
        @Override
        public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.selecte_user_layout, parent, false);


            return new MessageViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {

            // Only the first space-separated word is shown; "Asha Rao" displays as "Asha".
            String[] name=selectedContacts.get(position).getUser_name().split(" ");

            holder.textName.setText(name[0]);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap removes the entry at the position this chip was bound to and redraws
                    // the strip.
                    selectedContacts.remove(position);
                    selectedUserAdapter.notifyDataSetChanged();
                }
            });


            // Each bind scrolls the strip to its last chip, keeping the newest selection in view.
            selectedUsers.smoothScrollToPosition(getItemCount() - 1);

        }

        @Override
        public int getItemCount() {
            return selectedContacts.size();
        }


        public class MessageViewHolder extends RecyclerView.ViewHolder {


            CircleImageView circleImageView;

            ImageView clear;

            TextView textName;


            public MessageViewHolder(@NonNull View itemView) {
                super(itemView);
                textName=itemView.findViewById(R.id.name);
                circleImageView=itemView.findViewById(R.id.profileImage);
                clear=itemView.findViewById(R.id.clear);
                // The clear icon is always shown on selected chips.
                clear.setVisibility(View.VISIBLE);




            }
        }
    }
}
