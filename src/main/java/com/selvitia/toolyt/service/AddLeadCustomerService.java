/*
 * Uploads customers and leads that are saved locally as pending, one request each, and removes
 * each one from the pending store once the server accepts it. onStartCommand starts a sync when
 * the user is logged in and pending items exist; otherwise it stops the service. SyncLead sends
 * every request and counts them in inFlight. Each reply calls finishRequest, and the last one
 * either runs a queued sync or stops the service. isSyncing, syncAgain and inFlight are shared
 * state across these calls.
 */
package com.selvitia.toolyt.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.LeadDetails;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.CustomersListRealm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddLeadCustomerService extends Service {
    List<CustomersListRealm> customers;
    boolean isSyncing = false;
    /**
     * This counts the requests of the current sync that have not yet reached finishRequest.
     */
    int inFlight = 0;
    boolean syncAgain = false;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * isSyncing is reset once every request of the current sync has completed. A start command
     * received meanwhile runs another sync after that.
     */
    private void SyncLead() {
        isSyncing = true;
        syncAgain = false;
        // Pending customers for arguments 0 and 1 are merged into one list, and inFlight starts at
        // its size, so one finishRequest per request brings the count back to zero.
        customers = RealmController.getPendingCustomers(0);
        customers.addAll(RealmController.getPendingCustomers(1));
        inFlight = customers.size();
        final Intent resultIntent = new Intent("lead_update");
        resultIntent.putExtra("isUpdated", true);
        for (final CustomersListRealm customer : customers) {
            Map<String, String> params = new HashMap<>();
            params.put("company_id", RealmController.getCompanyId());
            params.put("user_id", RealmController.getUserId());
            params.put("team_lead_id", RealmController.getUserId());
            params.put("customer_name", customer.getCustomerName());
            // Optional fields go out as empty strings when null; customer_name is sent as stored.
            params.put("company_name", customer.getCompanyName() != null ? customer.getCompanyName() : "");
            params.put("address", customer.getAddress() != null ? customer.getAddress() : "");
            params.put("location", customer.getLocation() != null ? customer.getLocation() : "");
            // The add endpoints of AddCustomerActivity (status type 1) and AddLeadActivity.
            String url = customer.getStatusType() == 1 ? "app/add_customer_form" : "app/add_leads_form";
            // customer is final, so each callback removes the exact row its request was built
            // from.
            RestClient.getInstance(this).addLeadOrCustomerForm(url, params).enqueue(new Callback<LeadDetails>() {
                @Override
                public void onResponse(Call<LeadDetails> call, Response<LeadDetails> response) {
                    // Only a 2xx reply with a body whose status is 1 removes the pending row and
                    // broadcasts lead_update; any other outcome keeps the row for a later sync.
                    if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 1) {
                        RealmController.removePendingCustomer(customer.getId());
                        LocalBroadcastManager.getInstance(AddLeadCustomerService.this).sendBroadcast(resultIntent);
                    }
                    // This runs on success and on rejection alike, so the count falls once for
                    // every reply.
                    finishRequest();
                }

                @Override
                public void onFailure(Call<LeadDetails> call, Throwable t) {
                    t.printStackTrace();
                    finishRequest();
                }
            });
        }
    }

    private void finishRequest() {
        // Example: with three pending customers inFlight starts at 3. The first two replies leave
        // 2 and 1 and return here; the third reaches 0 and ends the sync.
        if (--inFlight > 0)
            return;
        isSyncing = false;
        // A queued rerun happens only if the user is still logged in and work is still pending;
        // otherwise the service stops itself.
        if (syncAgain && RealmController.isLoggedIn()
                && (RealmController.isCustomerSyncPending(0) || RealmController.isCustomerSyncPending(1)))
            SyncLead();
        else
            stopSelf();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start during a running sync only sets syncAgain, so the same rows are not sent by two
        // overlapping syncs.
        if (RealmController.isLoggedIn()) {
            if (RealmController.isCustomerSyncPending(1) || RealmController.isCustomerSyncPending(0)) {
                if (!isSyncing)
                    SyncLead();
                else
                    syncAgain = true;
            } else {
                stopSelf();
            }
        } else {
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }



    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
