package com.selvitia.toolyt.activities;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.AddModuleGridViewAdpater;
import com.selvitia.toolyt.fragments.DashBoardFragment;
import com.selvitia.toolyt.fragments.HomeMapFragment;
import com.selvitia.toolyt.fragments.ProfileFragment;
import com.selvitia.toolyt.fragments.VisitsFragment;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.StoresRealm;
import com.selvitia.toolyt.service.AppUpdateService;
import com.selvitia.toolyt.service.GeofenceTrasitionService;
import com.selvitia.toolyt.utilities.ModuleNames;

/**
 * Home screen after login. Bottom navigation: 0 overview (DashBoardFragment), 1 map
 * (HomeMapFragment), 2 the quick-add grid (a dialog, the selected tab stays), 3 visits
 * (VisitsFragment), 4 profile (ProfileFragment). Fragments with their own toolbar hide the home
 * toolbar; it is put back on every tab change. Starts the background app-version check and watches
 * the store the user signed in at (geofence).
 */
public class HomeActivity extends BaseActivity {

    private static final int TAB_OVERVIEW = 0;
    private static final int TAB_MAP = 1;
    private static final int TAB_ADD = 2;
    private static final int TAB_VISITS = 3;
    private static final int TAB_PROFILE = 4;

    private Toolbar toolbar;
    private BottomNavigationView bottomNavigation;
    private Dialog addDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        toolbar = findViewById(R.id.toolbar);
        bottomNavigation = findViewById(R.id.bottom_navigation);

        Menu menu = bottomNavigation.getMenu();
        // Item ids are the tab positions plus one (0 would be Menu.NONE).
        menu.add(Menu.NONE, TAB_OVERVIEW + 1, TAB_OVERVIEW, R.string.overview).setIcon(R.drawable.ic_home);
        menu.add(Menu.NONE, TAB_MAP + 1, TAB_MAP, R.string.map).setIcon(R.drawable.ic_map);
        menu.add(Menu.NONE, TAB_ADD + 1, TAB_ADD, R.string.add).setIcon(R.drawable.ic_add);
        menu.add(Menu.NONE, TAB_VISITS + 1, TAB_VISITS, R.string.visits).setIcon(R.drawable.ic_visit_1);
        menu.add(Menu.NONE, TAB_PROFILE + 1, TAB_PROFILE, R.string.profile).setIcon(R.drawable.ic_profile);
        bottomNavigation.setLabelVisibilityMode(com.google.android.material.bottomnavigation.LabelVisibilityMode.LABEL_VISIBILITY_LABELED);

        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int tab = item.getItemId() - 1;
                if (tab == TAB_ADD) {
                    showAddModules();
                    return false;
                }
                showTab(tab);
                return true;
            }
        });

        if (savedInstanceState == null) {
            showTab(TAB_OVERVIEW);
        }
        startService(new Intent(this, AppUpdateService.class));
        addStoreGeofence();
    }

    /**
     * A user signed in at a store or location (store_or_location 1 or 2) is watched around it, within
     * the sign-in distance: GeofenceTrasitionService reports leaving and coming back, and hands
     * each event on to GeofenceNotificationService, which shows it. The request id is the store id;
     * it is added once, as a second add with the same id would take the events from the first.
     */
    private void addStoreGeofence() {
        try {
            StoresRealm store = RealmController.getStore(RealmController.getLoginDetails().getSelectedStoreId());
            if (!RealmController.getStoreOrLocation() || store == null || TextUtils.isEmpty(store.getStoreLocation())
                    || RealmController.getRadius() <= 0) {
                return;
            }
            String[] latLng = store.getStoreLocation().split(",");
            GeofencingRequest request = new GeofencingRequest.Builder()
                    .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                    .addGeofence(new Geofence.Builder()
                            .setRequestId(String.valueOf(store.getStoreId()))
                            .setCircularRegion(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]), RealmController.getRadius())
                            .setExpirationDuration(Geofence.NEVER_EXPIRE)
                            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                            .build())
                    .build();
            GeofencingClient client = LocationServices.getGeofencingClient(this);
            client.addGeofences(request, PendingIntent.getService(this, 0,
                    new Intent(this, GeofenceTrasitionService.class), PendingIntent.FLAG_UPDATE_CURRENT));
        } catch (Exception e) {
            // Without the location permission no geofence is added.
            e.printStackTrace();
        }
    }

    /**
     * Selects a bottom tab by its position, as if the user had tapped it.
     */
    public void setCurrentBottomItem(int index) {
        bottomNavigation.setSelectedItemId(index + 1);
    }

    private void showTab(int tab) {
        Fragment fragment;
        switch (tab) {
            case TAB_MAP:
                fragment = new HomeMapFragment();
                break;
            case TAB_VISITS:
                fragment = new VisitsFragment();
                break;
            case TAB_PROFILE:
                fragment = new ProfileFragment();
                break;
            default:
                fragment = new DashBoardFragment();
                break;
        }
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setTitle(bottomNavigation.getMenu().findItem(tab + 1).getTitle());
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.home_container, fragment).commitAllowingStateLoss();
    }

    /** The quick-add grid; each cell opens the add screen of its module. */
    private void showAddModules() {
        addDialog = new Dialog(this);
        addDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addDialog.setContentView(R.layout.dialog_add_modules);
        GridView moduleGrid = addDialog.findViewById(R.id.module_grid);
        ImageView closeButton = addDialog.findViewById(R.id.close_button);
        moduleGrid.setAdapter(new AddModuleGridViewAdpater(this, ModuleNames.getAddModuleNames(this)));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addDialog.dismiss();
            }
        });
        addDialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A cell that opened its add screen leaves the grid closed on return.
        if (addDialog != null && addDialog.isShowing()) {
            addDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        if (bottomNavigation.getSelectedItemId() != TAB_OVERVIEW + 1) {
            setCurrentBottomItem(TAB_OVERVIEW);
        } else {
            super.onBackPressed();
        }
    }
}
