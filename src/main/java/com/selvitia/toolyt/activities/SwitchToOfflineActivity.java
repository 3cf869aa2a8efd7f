/*
 * Builds the offline-mode screen. It keeps only those ModuleNames menus whose id is in
 * OFFLINE_MODULES and hands them to SwitchToOfflineAdapter. Each time the screen resumes it counts
 * the unsent sign-in/out records in Realm, and that count also decides whether the sync button is
 * enabled. The button starts OfflineDataService only when a connection is present. The count is
 * read in onResume, which runs after onCreate has bound the views.
 */
package com.selvitia.toolyt.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.SwitchToOfflineAdapter;
import com.selvitia.toolyt.models.MenuModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm;
import com.selvitia.toolyt.service.OfflineDataService;
import com.selvitia.toolyt.utilities.ModuleNames;
import com.selvitia.toolyt.utilities.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Offline mode: lists the modules that keep working without a network (leads, customers,
 * attendance sign-in/out, forms) with their offline switches, shows how many sign-in/out records
 * wait to be sent, and starts OfflineDataService to send them once the network is back.
 */
public class SwitchToOfflineActivity extends BaseActivity {

    /** Module ids (ModuleNames) with an offline path: leads, customers, attendance, forms. */
    private static final int[] OFFLINE_MODULES = new int[]{0, 1, 9, 14};

    RecyclerView moduleList;
    TextView tvPendingSync;
    Button btnSync;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_to_offline);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.switch_to_offline));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        moduleList = (RecyclerView) findViewById(R.id.offline_module_list);
        tvPendingSync = (TextView) findViewById(R.id.text_pending_sync);
        btnSync = (Button) findViewById(R.id.btn_sync);

        // The result keeps the order of ModuleNames, not of OFFLINE_MODULES; break stops at the
        // first matching id, so each menu is added at most once even if an id were listed twice.
        List<MenuModel> modules = new ArrayList<>();
        for (MenuModel menu : ModuleNames.getModuleNames(this)) {
            for (int id : OFFLINE_MODULES) {
                if (menu.getId() == id) {
                    modules.add(menu);
                    break;
                }
            }
        }
        moduleList.setLayoutManager(new LinearLayoutManager(this));
        moduleList.setAdapter(new SwitchToOfflineAdapter(modules, this));

        btnSync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline, nothing starts and only a toast asks to retry; the pending count is not
                // changed here and is read again on the next onResume.
                if (NetworkUtil.isConnectedToInternet(SwitchToOfflineActivity.this)) {
                    startService(new Intent(SwitchToOfflineActivity.this, OfflineDataService.class));
                    Toast.makeText(SwitchToOfflineActivity.this, getString(R.string.sync_started), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SwitchToOfflineActivity.this, getString(R.string.enable_internet_and_retry), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        showPendingCount();
    }

    /**
     * Sign-ins or sign-outs recorded offline and not yet sent; the open session has nothing to send.
     */
    private void showPendingCount() {
        // Example: a record with its login synced and no logout time is the open session and is
        // skipped; one with an unsynced login, or with a logout time set, adds one, and a record
        // with both still adds only one.
        int pending = 0;
        for (LoginDetailsRealm details : RealmController.getUnsyncLoginDetails()) {
            if (!details.isLoginSynced() || details.getLogoutTime() != null) {
                pending++;
            }
        }
        tvPendingSync.setText(getString(R.string.pending_offline_records) + " " + pending);
        // With nothing to send the button is disabled, so a click only happens when the last count
        // found at least one pending record.
        btnSync.setEnabled(pending > 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in onCreate, behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
