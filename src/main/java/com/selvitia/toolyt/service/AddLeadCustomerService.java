package com.selvitia.toolyt.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.CustomersListRealm;

import java.util.List;

/**
 * Entry point for syncing customers that are still pending for types 0 and 1.
 */
public class AddLeadCustomerService extends Service {
    List<CustomersListRealm> customers;
    boolean isSyncing = false;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * isSyncing is never reset in this class. Once a sync has started, every later start command
     * on the same instance stops the service instead.
     */
    private void SyncLead() {
        isSyncing = true;
        customers = RealmController.getPendingCustomers(0);
        customers.addAll(RealmController.getPendingCustomers(1));
        final Intent resultIntent = new Intent();


    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The service stops itself unless the user is logged in and customers are pending for type
        // 0 or 1.
        if (RealmController.isLoggedIn()) {
            if (RealmController.isCustomerSyncPending(1) || RealmController.isCustomerSyncPending(0)) {
                if (!isSyncing)
                    SyncLead();
                else
                    stopSelf();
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
