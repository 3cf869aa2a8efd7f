/*
 * Shows the user's notifications as a paged list of ten per page, loading the next page when the
 * last item scrolls into view. It also lets the user mark one or all notifications as read and
 * open the screen a notification points to. pageNo, preLast and totalCount are shared by the
 * scroll listener, the list request and its callbacks: the scroll listener advances pageNo, the
 * callback replaces or extends the list depending on pageNo, and rollbackPage undoes the advance
 * when a load fails. Marking as read resets pageNo to 0 and preLast to -1 before reloading, so the
 * list is rebuilt from the first page. Every request shows the progress dialog, and each of its
 * callbacks hides it.
 */
package com.selvitia.toolyt.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.NotificaitonListAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.StatusModel;
import com.selvitia.toolyt.models.Notification;
import com.selvitia.toolyt.models.NotiifcationResponse;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationListActivity extends BaseActivity implements NotificaitonListAdapter.OnNotificationClickedListener{
    LinearLayout linearLayout , emptyLayout;
    RecyclerView recyclerView;
    WrapContentLinearLayoutManager mLayoutManager;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_mark_all_read)
    TextView tvMarkAllRead;

    NotificaitonListAdapter mAdapter;
    ArrayList<Notification> notificaitons;
    /**
     * Zero-based page index sent as page_number; 0 means the response replaces the list, and
     * higher values append to it.
     */
    int pageNo = 0;
    /**
     * Total number of notifications the server reports; no further page is requested once the
     * loaded item count reaches it.
     */
    int totalCount = 0;
    CoordinatorLayout coordinatorLayout;
    /**
     * Last-item position that has already triggered a page load; -1 means none, so the next time
     * the end is reached a load can start.
     */
    int preLast = -1;
    boolean mStopHandler = false;

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_list);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.notifications));
        }

        linearLayout = (LinearLayout) findViewById(R.id.lLNotification);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_notification);
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        mLayoutManager = new WrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        coordinatorLayout = (CoordinatorLayout)findViewById(R.id.coordinatorLayout);
        notificaitons = new ArrayList<>();

        recyclerView.setOnScrollListener(new RecyclerView. OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // The end of the list is reached when first visible position plus visible child
                // count equals the item count, e.g. first visible 5 with 5 children and 10 items
                // gives 10 == 10.
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                int lastItem = firstVisibleItemPosition + visibleItemCount;
                if (lastItem ==totalItemCount){

                    // No loads happen while there is no adapter or no items, which also covers
                    // scroll events before the first page arrives.
                    if (mAdapter == null)
                        return;
                    if(mAdapter.getItemCount() == 0)
                        return;
                    if (notificaitons.size() == 0)
                        return;
                    if (preLast != lastItem ) { //to avoid multiple calls for last item
                        // Records this position so further scroll events at the same end do not
                        // request the same page again; rollbackPage clears it so a failed page can
                        // be retried.
                        preLast = lastItem;
                         // More pages exist only while fewer items are loaded than totalCount,
                         // e.g. with 25 in total, 10 loaded requests page 1, 20 loaded requests
                         // page 2, and 25 loaded stops.
                         if(totalItemCount<totalCount) {
                            pageNo ++;
                            getNotificationsList();
                        }
                    }
                }
            }
        });

        tvMarkAllRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                markAllNotificationRead();
            }
        });

        // Begins with no end position recorded before the first page request.
        preLast = -1;
        getNotificationsList();
    }



    /**
     * Requests page pageNo with ten items per page, scoped to the stored company and user.
     */
    private void getNotificationsList(){

        Map<String, String> contactsqueryMap=new HashMap <>();
        contactsqueryMap.put("company_id",RealmController.getCompanyId());
        contactsqueryMap.put("user_id",RealmController.getUserId());
        contactsqueryMap.put("page_number",String.valueOf(pageNo) );
        contactsqueryMap.put("no_of_data_in_page",String.valueOf(10));

        showProgressDialog();


        RestClient.getInstance(this)
                .getNotificationList(contactsqueryMap)
                .enqueue(new Callback<NotiifcationResponse>() {
                    @Override
                    public void onResponse(Call<NotiifcationResponse> call, Response<NotiifcationResponse> response) {

                        if (response.isSuccessful()) {
                            if (response.body().getStatus() == 1) {

                                // Page 0 takes the response list as the new list; later pages
                                // append to the existing list and then notify the adapter.
                                if(pageNo == 0) {
                                    notificaitons = response.body().getNotifications();
                                }
                                else{
                                    notificaitons.addAll(response.body().getNotifications());
                                }

                                totalCount = response.body().getNotifiactionCount();
                                // The mark-all control is shown only while the server reports
                                // unread notifications.
                                if ( response.body().getUnreadCount() != 0) {
                                    tvMarkAllRead.setVisibility(View.VISIBLE);
                                } else {
                                    tvMarkAllRead.setVisibility(View.GONE);
                                }
                                if(notificaitons.size()>0){
                                    // On page 0 a new adapter is built and this activity is
                                    // registered as its click listener; on later pages the
                                    // existing adapter is refreshed.
                                    if(pageNo == 0) {
                                        mAdapter = new NotificaitonListAdapter(notificaitons, NotificationListActivity.this);
                                        mAdapter.OnNotificationClickedListener(NotificationListActivity.this);
                                        recyclerView.setAdapter(mAdapter);
                                    }
                                    else{
                                        if(mAdapter!=null)
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    linearLayout.setVisibility(View.VISIBLE);
                                    emptyLayout.setVisibility(View.GONE);
                                }
                                else {
                                    // An empty result shows the empty-state layout instead of the
                                    // list.
                                    linearLayout.setVisibility(View.GONE);
                                    emptyLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        // A failed response, or a status other than 1, undoes the page advance so
                        // the same page can be requested again.
                        if (!response.isSuccessful() || response.body().getStatus() != 1) {
                            rollbackPage();
                        }
                        hideProgressDialog();
                    }
                    @Override
                    public void onFailure(Call<NotiifcationResponse> call, Throwable t) {
                        rollbackPage();
                        hideProgressDialog();
                    }
                });
    }


    /**
     * Steps pageNo back after a failed load, never below 0, and clears preLast so reaching the end
     * again retries the load, e.g. a failed page 2 leaves pageNo at 1.
     */
    private void rollbackPage() {
        if (pageNo > 0)
            pageNo--;
        preLast = -1;
    }

    /**
     * Switches to the empty-state layout when no notifications are held.
     */
    private void checkCount() {
        if (notificaitons.size() == 0) {
            linearLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The toolbar up arrow triggers onBackPressed, and the superclass result is returned for every
     * item, including that one.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                break;

        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * A notification that requires reading and is still unread is marked read and the list
     * reloaded; separately, a notification with deeplink status 1 opens its target screen.
     */
    @Override
    public void onClicked(Notification getNotificaiton) {

        // Mark notification as read
        if ((getNotificaiton.getReadRequiredStatus() == 1)
                && (getNotificaiton.getReadStatus()==0)){
            markNotificationRead(getNotificaiton.getId());
            // Resetting pageNo and preLast makes the reload replace the list from the first page.
            pageNo = 0;
            preLast = -1;
            getNotificationsList();
        }

        // Open notification details page
        if ( getNotificaiton.getDeeplinkStatus() == 1) {
            openElementDetails(getNotificaiton);
        }
    }

    /**
     * Chooses the target screen from the notification type number and passes the element id, or
     * ids parsed from the extra data, where that screen takes them; an unlisted type opens nothing
     * because intent stays null.
     */
    private void openElementDetails(Notification notification){

        Intent intent = null;

        switch (notification.getType()){
            case 2: //Task
                intent = new Intent(getBaseContext(), TaskActivity.class);
                break;

            case 6: //Visits
                intent = new Intent(getBaseContext(), VisitsActivity.class);

                break;

            case 10: {//Lead
                long customerId = notification.getElementId();
                // isLead is true for every element status except 1.
                boolean isLead = (notification.getElementStatus() != 1);
                intent = new Intent(getBaseContext(), LeadDetailsActivity.class);
                intent.putExtra("isLead", isLead);
                intent.putExtra("customer_id", customerId);
            }
            break;

            case 11: //Deal
                intent = new Intent(getBaseContext(), DealDetailsDashboardActivity.class);
                intent.putExtra("id", notification.getElementId());
                break;

            case 9: //Job Scheduler
                intent = new Intent(getBaseContext(), JobActivity.class);

                break;
            case 36: //Expense
                intent = new Intent(getBaseContext(), ExpenseDetailsNew.class);
                // The expense id is passed as an int, so the long element id is narrowed.
                intent.putExtra("expenseId", (int) notification.getElementId());
                break;
            case 35://Form
                intent = new Intent(getBaseContext(), GeneralFormsActivity.class);

                break;
            case 37: //Approval request
                try {
                    // Defaults of 0 are sent when the extra data is empty or its JSON cannot be
                    // read; values parsed before a JSON error keep their parsed values.
                    long element_id=0;
                    int  element_type=0;
                    long form_value_id=0;
                    if(!notification.getExtra_datas().isEmpty()){
                        try {
                            JSONObject jsonObject = new JSONObject(notification.getExtra_datas());
                            element_id = jsonObject.getLong("element_id");
                            element_type = jsonObject.getInt("element_type");
                            // form_value_id is read as a string and parsed, so a non-numeric value
                            // throws NumberFormatException, which the outer catch turns into
                            // opening ApprovalActivity instead.
                            form_value_id = Long.parseLong(jsonObject.getString("form_value_id"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                intent = new Intent(getBaseContext(), ApprovalDetailsActivity.class);
                intent.putExtra("element_id", element_id);
                intent.putExtra("element_type", element_type);
                intent.putExtra("form_value_id", form_value_id);
                }
                catch (Exception e){
                    // Any exception other than a JSON parse error lands here and opens
                    // ApprovalActivity without extras.
                    intent = new Intent(getBaseContext(), ApprovalActivity.class);
                    e.printStackTrace();
                }
                break;
            case 38: //Approval comment request
                try {
                    // As with type 37, only form_value_id is read here; it stays 0 when the data
                    // is absent or unreadable, and other exceptions fall back to ApprovalActivity.
                    long form_value_id = 0;
                    if (!notification.getExtra_datas().isEmpty()){
                        try {
                            JSONObject jsonObject = new JSONObject(notification.getExtra_datas());
                            form_value_id = Long.parseLong(jsonObject.getString("form_value_id"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    intent = new Intent(getBaseContext(), ApprovalCommentActivity.class);
                    intent.putExtra("form_value_id", form_value_id);

                }
                catch (Exception e){
                    intent = new Intent(getBaseContext(), ApprovalActivity.class);

                    e.printStackTrace();
                }
                break;
        }
        if(intent!=null)
            startActivity(intent);
    }

    /**
     * Sends the single notification id; the server message is shown as a toast whatever the
     * status, and exceptions from reading the body are caught and printed.
     */
    private void markNotificationRead(int id){

        Map<String, String> contactsqueryMap=new HashMap <>();
        contactsqueryMap.put("notification_id",String.valueOf(id));

        showProgressDialog();
        RestClient.getInstance(this)
                .markNotificationAsRead(contactsqueryMap)
                .enqueue(new Callback<StatusModel>() {
                    @Override
                    public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {

                        hideProgressDialog();

                        try {

                            if (response.isSuccessful()) {

                                if (response.body().getStatus() == 1) {
                                    Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<StatusModel> call, Throwable t) {
                        hideProgressDialog();
                    }
                });
    }

    /**
     * Marks every notification as read for the stored company and user, with the user id sent as
     * team_lead_id; on status 1 the list is reloaded from page 0, and the server message is shown
     * either way.
     */
    private void markAllNotificationRead(){

        Map<String, String> contactsqueryMap=new HashMap <>();
        contactsqueryMap.put("company_id",RealmController.getCompanyId());
        contactsqueryMap.put("team_lead_id",RealmController.getUserId());

        showProgressDialog();
        RestClient.getInstance(this)
                .markAllNotificationAsRead(contactsqueryMap)
                .enqueue(new Callback<StatusModel>() {
                    @Override
                    public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {

                        hideProgressDialog();

                        try {

                            if (response.isSuccessful()) {

                                if (response.body().getStatus() == 1) {

                                    // Reload from the first page so the list is replaced, not appended
                                    pageNo = 0;
                                    preLast = -1;
                                    getNotificationsList();

                                    Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<StatusModel> call, Throwable t) {
                        hideProgressDialog();
                    }
                });
    }
}
