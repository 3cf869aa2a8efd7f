/*
 * Shows the user's current position on a map and, when the user confirms, sends that position to
 * the server to complete a location-checked login. onCreate loads the stored login and user
 * records. For access type 2 it starts fetching the assigned stores or locations. It then either
 * asks for location settings to be enabled or starts the map. The map's change listener and the
 * reset button both fill currentLocation and loginAddress, which the confirm button later reads.
 * Confirming runs checkFixedlocation, which may require the fix to lie near an assigned place
 * before sendLoginLocation posts it, saves the returned state to Realm and opens the next page.
 */
package com.selvitia.toolyt.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.StoreListResponse;
import com.selvitia.toolyt.apiResponseModels.VersionModel;
import com.selvitia.toolyt.models.newLoginFlow.NewLoginResponse;
import com.selvitia.toolyt.models.newLoginFlow.SaveLoginDetails;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm;
import com.selvitia.toolyt.realmDB.tables.StoresRealm;
import com.selvitia.toolyt.realmDB.tables.UserDetailsRealm;
import com.selvitia.toolyt.tracking.customLocation.CurrentLocationListener;
import com.selvitia.toolyt.tracking.customLocation.LocationUpdateCallback;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.CurrentLocationFetcher;
import com.selvitia.toolyt.utilities.GPSService;
import com.selvitia.toolyt.utilities.SessionManager;
import com.selvitia.toolyt.utilities.Utils;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends BaseActivity, from which the progress dialog helpers and the mGoogleApiClient field used
 * below are inherited, since this class does not declare them.
 */
public class LoginLocationActivity extends BaseActivity implements OnMapReadyCallback {

    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Realm records read once in onCreate; sendLoginLocation changes them in memory and writes
     * both back. onCreate calls methods on userDetailsRealm at once, so a stored user record must
     * exist before this screen opens.
     */
    LoginDetailsRealm loginDetailsRealm;
    UserDetailsRealm userDetailsRealm;
    /**
     * Set by the map-ready callback in initMap (or by onMapReady) and null until then, which is
     * why getCurrentLocation checks it before drawing.
     */
    GoogleMap mMap;
    /**
     * Latest fix from either the map's change listener or the one-off lookup; while it is null,
     * checkFixedlocation and sendLoginLocation do nothing.
     */
    Location currentLocation = null;
    /**
     * Readable place name for the fix, or "lat,lng" when the lookup returns an empty string; sent
     * to the server as location_name.
     */
    String loginAddress = "";
    /**
     * Elapsed-realtime of the last accepted confirm tap. Starting at 0 lets the first tap through
     * unless the device booted under five seconds ago.
     */
    private long mLastClickTime = 0;

    /**
     * Assigned stores or locations appended by getStores' transaction; checkFixedlocation measures
     * distance against these. Empty means the fetch has not finished or returned nothing.
     */
    ArrayList<StoresRealm> arrayListStore = new ArrayList<>();

    @BindView(R.id.textview_reset)
    TextView textViewReset;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.textview_confirm)
    TextView textViewConfirm;
    @BindView(R.id.tv_no_proper_location)
    TextView textViewNoProperLocation;

    int locationReadCount = 0;
    /**
     * Realm handle shared by getStores and sendLoginLocation for their async transactions;
     * callbacks close it and set it to null so later checks skip it.
     */
    Realm realm;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_location);
        // Binding must follow setContentView so the @BindView fields can be found in the inflated
        // layout.
        ButterKnife.bind(this);

        loginDetailsRealm = RealmController.getLoginDetails();
        userDetailsRealm = RealmController.getUserDetails();

        // Access type 2 is checked against a list of assigned places, so the fetch starts now to
        // have the list ready by the time the user confirms. A store-or-location value of 1 picks
        // the store endpoint; any other value picks the location endpoint.
        if (userDetailsRealm.getUserAccessType() == 2) {
            getStores(userDetailsRealm.getStoreOrLocation() == 1);
        }

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.login);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        // MapView needs its host's lifecycle forwarded: onCreate must run before getMapAsync in
        // initMap, and onResume, onPause and onDestroy below forward the rest.
        mapView.onCreate(savedInstanceState);
        // If the settings check fails, enableGPS asks the user to change them and the map starts
        // only when onActivityResult sees RESULT_OK for request 102; otherwise the map starts now.
        if (!GPSService.areNetworkSettingSatisfactory(this))
            enableGPS();
        else
            initMap();

        // Placeholder text until a fix arrives; the change listener and the reset lookup replace
        // it with the address.
        tvAddress.setText(getString(R.string.your_are_logging_in_from) + getResources().getString(R.string.app_name));

        textViewReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset asks for a fresh one-off fix through getCurrentLocation instead of waiting
                // for the map's listener.
                getCurrentLocation();
            }
        });

        textViewConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignore repeated taps within five seconds
                if (SystemClock.elapsedRealtime() - mLastClickTime < 5000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Example: a tap at elapsed 10000 ms is accepted; one at 13000 is dropped because
                // 3000 < 5000; one at 16000 passes and becomes the new mark. The mark is updated
                // before the location check, so even a tap that ends with no fix starts the wait.
                checkFixedlocation();
            }
        });

        textViewNoProperLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a help page in the in-app web view, passing its label and address as
                // extras.
                Intent intent = new Intent(LoginLocationActivity.this, SideMenuWebViewActivity.class);
                intent.putExtra(Config.KEY_LABEL, getString(R.string.location_help));
                intent.putExtra(Config.KEY_URL, "https://docs.example/docs/location-showing-wrong-in-map/");
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the Play services client once, with this activity as connection and failure listener,
     * then checks whether a high-accuracy location request can be met. Only RESOLUTION_REQUIRED
     * leads further: the system dialog's result returns to onActivityResult with request code 102.
     * On SUCCESS or any other code nothing more happens here.
     */
    public void enableGPS() {
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this).build();
            mGoogleApiClient.connect();
        }

        // Create the location request to start receiving updates
        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(1000);
        mLocationRequest.setFastestInterval(5000);
        // Create LocationSettingsRequest object using location request
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        builder.setAlwaysShow(true);
        LocationSettingsRequest locationSettingsRequest = builder.build();
        // Check whether location settings are satisfied
        SettingsClient settingsClient = LocationServices.getSettingsClient(this);
        settingsClient.checkLocationSettings(locationSettingsRequest);

        // The request is checked again through SettingsApi on the GoogleApiClient; this result,
        // not the SettingsClient call, is the one the callback below handles.
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(@NonNull LocationSettingsResult result) {
                final com.google.android.gms.common.api.Status status = result.getStatus();
                final LocationSettingsStates state = result.getLocationSettingsStates();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Show the dialog by calling startResolutionForResult(), and check the result in onActivityResult().
                            status.startResolutionForResult(LoginLocationActivity.this, 102);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including a cancelled settings dialog, leaves the
        // screen through onBackPressed, which also finishes it. RESULT_OK starts the map only for
        // request 102 and does nothing for other request codes.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == 102) {
                    initMap();
                }
                break;
            case Activity.RESULT_CANCELED: {
                onBackPressed();
                break;
            }
            default:
                onBackPressed();
                break;
        }
    }

    /**
     * Loads the map asynchronously. The ready callback applies the raw style and enables the
     * my-location layer when fine location is granted, or requests fine and coarse location with
     * request code 0. It then installs a change listener, shows progress and asks for a one-off
     * fix. The listener and getCurrentLocation both write currentLocation and loginAddress, so
     * whichever reports last decides what confirm sends.
     */
    public void initMap() {
        mapView.getMapAsync(new OnMapReadyCallback() {

            @Override
            public void onMapReady(GoogleMap googleMap) {
                mMap = googleMap;
                mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(LoginLocationActivity.this, R.raw.style_json));
                mMap.getUiSettings().setMyLocationButtonEnabled(true);
                // Below API 23 permissions are granted at install time, so the layer is enabled
                // directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ContextCompat.checkSelfPermission(LoginLocationActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(LoginLocationActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        mMap.setMyLocationEnabled(true);
                    } else {//Request Location Permission
                        // Without permission the layer stays off; the one-off fix requested at the
                        // end of this callback still runs.
                        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
                    }
                } else {
                    mMap.setMyLocationEnabled(true);
                }
                mMap.getUiSettings().setMapToolbarEnabled(true);
                mMap.getUiSettings().setZoomControlsEnabled(false);
                // Fires on each location change of the my-location layer, so the marker and
                // address follow the device while the screen is open.
                mMap.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
                    @Override
                    public void onMyLocationChange(Location location) {
                        // currentLocation is stored first, so if a later step throws, the new fix
                        // is kept while the text still shows the previous address.
                        try {
                            currentLocation = location;
                            // Clearing first leaves one marker, titled Me, and removes any that
                            // getCurrentLocation added.
                            mMap.clear();
                            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15));
                            mMap.addMarker(new MarkerOptions().position(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude())).icon(BitmapDescriptorFactory.fromResource(R.drawable.current_location_map)).title("Me"));
                            loginAddress = CurrentLocationFetcher.getLocationName(LoginLocationActivity.this, location);
                            if (!loginAddress.equals("")) {
                                tvAddress.setText(getString(R.string.your_are_logging_in_from) + loginAddress);
                            } else {
                                // Coordinate fallback, e.g. latitude 12.97 and longitude 77.59
                                // give "12.97,77.59"; here the prefix comes from the
                                // your_are_logging_in_to string.
                                loginAddress = currentLocation.getLatitude() + "," + currentLocation.getLongitude();
                                tvAddress.setText(getString(R.string.your_are_logging_in_to) + loginAddress);

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                // getCurrentLocation hides this dialog at its last line, right after making the
                // request, and again when a fix or error arrives.
                showProgressDialog();
                getCurrentLocation();
            }
        });
    }

    /**
     * Requests a single fix. If the settings check fails, GPSService.enableLocation is asked to
     * change them and no fix is requested this time. Otherwise CurrentLocationListener reports
     * through the callback, which stores the fix, marks the map if it exists, updates the address
     * and hides progress.
     */
    public void getCurrentLocation() {
        try {
            if (!GPSService.areNetworkSettingSatisfactory(this)) {
                new GPSService(this).enableLocation();
            } else {
                CurrentLocationListener currentLocationListener = new CurrentLocationListener(this);
                currentLocationListener.getLocation(new LocationUpdateCallback() {
                    @Override
                    public void onLocation(Location location) {
                        // A null location is ignored: no state changes, no warning and no progress
                        // hide from this callback.
                        if (location != null) {
                            currentLocation = location;
                            // No clear here, so repeated resets add markers until the next change
                            // event clears them. Before the map has loaded only the fix and the
                            // address are kept; the loaded map asks for a fix of its own.
                            if (mMap != null) {
                                mMap.addMarker(new MarkerOptions()
                                        .position(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()))
                                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.current_location_map)));
                                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), 15));
                            }
                            loginAddress = CurrentLocationFetcher.getLocationName(LoginLocationActivity.this, currentLocation);
                            if (!loginAddress.equals("")) {
                                tvAddress.setText(getString(R.string.your_are_logging_in_from) + loginAddress);
                            } else {
                                // Same coordinate fallback as the change listener, e.g.
                                // "12.97,77.59", but prefixed with the your_are_logging_in_from
                                // string.
                                loginAddress = currentLocation.getLatitude() + "," + currentLocation.getLongitude();
                                tvAddress.setText(getString(R.string.your_are_logging_in_from) + loginAddress);
                            }
                            hideProgressDialog();
                        }
                    }

                    @Override
                    public void onAddress(String address) {

                    }

                    @Override
                    public void onError(String error) {
                        // When an earlier fix exists the error stays silent, since confirm can
                        // still use that fix.
                        if (currentLocation == null)
                            Toast.makeText(LoginLocationActivity.this, getString(R.string.location_not_available), Toast.LENGTH_LONG).show();
                        hideProgressDialog();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs as soon as the request has been made, without waiting for the asynchronous
        // callbacks.
        hideProgressDialog();
    }


    /**
     * Only stores the map; styling, permissions and listeners are set up in initMap's own ready
     * callback.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up button is hidden in onCreate, but if home is still selected the screen closes as
        // on back.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // onActivityResult and the home item route through here, so each of those paths runs the
        // default back handling and then finishes the activity.
        super.onBackPressed();
        finish();
    }

    /**
     * Decides whether the fix may be sent. With no fix nothing happens; users whose access type is
     * not 2 are sent straight away. For type 2 with store-or-location 1, a store with
     * confirmedOrNot 0 skips the check; otherwise the fix must be under getStoreLocationDistance
     * from at least one store. Any other store-or-location value always applies the distance test.
     * Failing shows a toast and forces logout; an empty list triggers a refetch and asks the user
     * to try again.
     */
    private void checkFixedlocation() {
        try {
            if (currentLocation != null) {
                if (userDetailsRealm.getUserAccessType() == 2) {
                    if (userDetailsRealm.getStoreOrLocation() == 1) {
                        if (arrayListStore.size() > 0) {
                            boolean isConfirmedNotStore = false;
                            for (int size = 0; size < arrayListStore.size(); size++) {
                                // A single unconfirmed store is enough to skip the distance test
                                // for the whole list.
                                if (arrayListStore.get(size).getConfirmedOrNot() == 0)
                                    isConfirmedNotStore = true;
                            }
                            if (isConfirmedNotStore) {
                                sendLoginLocation();
                            } else {
                                boolean isNearLocation = false;
                                for (int size = 0; size < arrayListStore.size(); size++) {
                                    //validate lat lng with new store lat lng
                                    String[] arr = arrayListStore.get(size).getStoreLocation().split(",");
                                    // Store location is stored as "lat,lng", e.g. "12.97,77.59"
                                    // gives 12.97 and 77.59. A string without a comma or with
                                    // non-numbers throws, and the outer catch only logs it, so the
                                    // tap does nothing.
                                    double storeLat = Double.parseDouble(arr[0]);
                                    double storeLng = Double.parseDouble(arr[1]);
                                    // The fix only needs to be within range of one place: with a
                                    // limit of 100 and distances 250 and 80, the second place sets
                                    // the flag. The distance unit follows the string passed to
                                    // Utils.distance.
                                    if (Utils.distance(currentLocation.getLatitude(), currentLocation.getLongitude(), storeLat, storeLng, getResources().getString(R.string.me)) < userDetailsRealm.getStoreLocationDistance())
                                        isNearLocation = true;
                                }
                                if (isNearLocation) {
                                    sendLoginLocation();
                                } else {
                                    Toast.makeText(LoginLocationActivity.this, getString(R.string.you_are_not_at_designated) + " " + RealmController.getLabel(24), Toast.LENGTH_SHORT).show();
                                    // A failed check ends the session instead of letting the user
                                    // retry from this screen.
                                    new SessionManager(LoginLocationActivity.this).forceLogout(LoginLocationActivity.this);
                                }
                            }
                        } else {
                            // getStores appends asynchronously, so the user has to tap confirm
                            // again after the fetch finishes.
                            getStores(true);
                            Toast.makeText(LoginLocationActivity.this, getString(R.string.places_try_again), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Locations path: the same distance test as for stores, without the
                        // unconfirmed-store shortcut.
                        if (arrayListStore.size() > 0) {
                            boolean isNearLocation = false;
                            for (int size = 0; size < arrayListStore.size(); size++) {
                                //validate lat lng with new store lat lng
                                String[] arr = arrayListStore.get(size).getStoreLocation().split(",");
                                double storeLat = Double.parseDouble(arr[0]);
                                double storeLng = Double.parseDouble(arr[1]);
                                if (Utils.distance(currentLocation.getLatitude(), currentLocation.getLongitude(), storeLat, storeLng, getResources().getString(R.string.me)) < userDetailsRealm.getStoreLocationDistance())
                                    isNearLocation = true;
                            }
                            if (isNearLocation) {
                                sendLoginLocation();
                            } else {
                                Toast.makeText(LoginLocationActivity.this, getString(R.string.you_are_not_at_designated) + " " + RealmController.getLabel(24), Toast.LENGTH_SHORT).show();
                                new SessionManager(LoginLocationActivity.this).forceLogout(LoginLocationActivity.this);
                            }
                        } else {
                            getStores(false);
                            Toast.makeText(LoginLocationActivity.this, getString(R.string.places_try_again), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Users of other access types skip all distance checks.
                    sendLoginLocation();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the company id, stored dummy attendance id, coordinates and loginAddress to the verify
     * endpoint. Status 1 saves privileges, nearby data and module states and marks the login done
     * with the returned sign-in id. Status 1 or 2 stores the next page and writes both records in
     * an async Realm transaction; on success it closes Realm, opens that page and finishes. Any
     * other status shows the server's message.
     */
    private void sendLoginLocation() {
        try {
            showProgressDialog();
            // Opened before the fix and network checks; only the transaction's success callback
            // closes it.
            realm = Realm.getDefaultInstance();
            if (currentLocation != null) {
                if (GPSService.isInternetAvailable(this)) {
                    Map<String, String> params = new HashMap<>();
                    params.put("company_id", String.valueOf(userDetailsRealm.getCompanyId()));
                    params.put("dummy_attendance_id",loginDetailsRealm.getDummyID());
                    params.put("latitude", String.valueOf(currentLocation.getLatitude()));
                    params.put("longitude", String.valueOf(currentLocation.getLongitude()));
                    params.put("location_name", loginAddress);
                    RestClient.getInstance(this).newVerifyLocation(params).enqueue(new Callback<NewLoginResponse>() {
                        @Override
                        public void onResponse(Call<NewLoginResponse> call, Response<NewLoginResponse> response) {
                            // An unsuccessful HTTP response takes no branch, so the progress
                            // dialog stays shown.
                            if(response.isSuccessful()){
                                int status = Integer.parseInt(response.body().getStatus());
                                if (status == 1 || status == 2) {
                                    if (status == 1) {
                                        //save privileges and nearby tasks to the database
                                        SaveLoginDetails.savePrivilegeAndNearBy(new Gson().toJson(response.body()));
                                        loginDetailsRealm.setLoggedIn(true);
                                        loginDetailsRealm.setSignInId(response.body().getSignIn().getId());
                                        userDetailsRealm.setStatus(1);
                                        userDetailsRealm.setSignInId(response.body().getSignIn().getId());
                                        // saveModulesStatus returns the record to keep, so the
                                        // field is replaced with it before the write below.
                                        userDetailsRealm = SaveLoginDetails.saveModulesStatus(userDetailsRealm, response.body().getModuleDetails());
                                    }
                                    // Set for both statuses, so the next page the server returns
                                    // decides where status 2 leads.
                                    loginDetailsRealm.setCurrentPage(response.body().getNextPage());
                                    try {
                                        // The write runs off the main thread; the success and
                                        // error callbacks come back on this thread, where starting
                                        // an activity and showing toasts is allowed.
                                        realm.executeTransactionAsync(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realm) {
                                                try {
                                                    realm.insertOrUpdate(loginDetailsRealm);
                                                    realm.insertOrUpdate(userDetailsRealm);
                                                } catch (Exception e) {
                                                    // do nothing
                                                }
                                            }
                                        }, new Realm.Transaction.OnSuccess() {
                                            @Override
                                            public void onSuccess() {
                                                try {
                                                    if (realm != null) {
                                                        realm.close();
                                                        realm = null;
                                                    }
                                                    // Utils.openNextPage turns the page value from the
                                                    // response into an Intent; finish removes this
                                                    // screen from the back stack.
                                                    Intent intent = Utils.openNextPage(LoginLocationActivity.this, response.body().getNextPage());
                                                    startActivity(intent);
                                                    finish();
                                                } catch (Exception e) {
                                                    // do nothing
                                                }
                                            }
                                        }, new Realm.Transaction.OnError() {
                                            @Override
                                            public void onError(Throwable error) {
                                                try {
                                                    hideProgressDialog();
                                                    Toast.makeText(LoginLocationActivity.this, getString(R.string.places_try_again), Toast.LENGTH_SHORT).show();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        hideProgressDialog();
                                    }
                                } else {
                                    hideProgressDialog();
                                    Toast.makeText(LoginLocationActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<NewLoginResponse> call, Throwable t) {
                            // Network failures hide progress and log the error without telling the
                            // user.
                            hideProgressDialog();
                            t.printStackTrace();
                        }
                    });
                } else {
                    // Offline: nothing is sent and the user is asked to enable internet and try
                    // again.
                    hideProgressDialog();
                    Toast.makeText(this, getResources().getString(R.string.enable_internet_and_retry), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches assigned stores (isStore true) or locations from the matching endpoint for the
     * stored company and user. A non-empty list replaces all StoresRealm rows in an async
     * transaction and is appended to arrayListStore; the shared realm handle is closed in either
     * callback. An empty list only calls RealmController.getStoreOrLocationValue and leaves
     * arrayListStore unchanged.
     */
    private void getStores(boolean isStore) {
        final Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());
        RestClient.getInstance(this).getAssignedStores(isStore ? "app/fetch-all-user-assigned-stores" : "app/fetch-all-user-assigned-locations", params).enqueue(new Callback<StoreListResponse>() {
            @Override
            public void onResponse(final Call<StoreListResponse> call, final Response<StoreListResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStores().size() > 0) {
                        realm = Realm.getDefaultInstance();
                        try {
                            realm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    RealmList<StoresRealm> storeList = response.body().getStores();
                                    // Deleting before inserting keeps places no longer assigned
                                    // from staying in the table.
                                    realm.delete(StoresRealm.class);
                                    realm.insertOrUpdate(storeList);
                                    // Appends, so a refetch adds to whatever an earlier fetch
                                    // already put in the list.
                                    arrayListStore.addAll(storeList);
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    if (realm != null) {
                                        realm.close();
                                        realm = null;
                                    }
                                }
                            }, new Realm.Transaction.OnError() {
                                @Override
                                public void onError(Throwable error) {
                                    if (realm != null) {
                                        realm.close();
                                        realm = null;
                                    }
                                }
                            });
                        } catch (RuntimeException e) {
                            // If starting the transaction throws, the handle is still closed
                            // before the exception is rethrown.
                            if (realm != null) {
                                realm.close();
                                realm = null;
                            }
                            throw e;
                        }
                    } else {
                        RealmController.getStoreOrLocationValue();
                    }
                }
            }

            @Override
            public void onFailure(Call<StoreListResponse> call, Throwable t) {
                if (realm != null) {
                    realm.close();
                    realm = null;
                }
            }
        });
    }

    /**
     * Reports the installed version of a fixed companion package and the given installation status
     * for the current user; both response callbacks ignore the outcome.
     */
    private void sdkInstallationStatusUpdate(int i) {
        Map<String, String> map = new HashMap<>();
        // getVersionCode returns 0 when the package is not installed, so "0" is sent in that case.
        map.put("sdk_version", String.valueOf(getVersionCode("com.toolytdot")));
        map.put("package_name", "com.toolytdot");
        map.put("installation_status", String.valueOf(i));
        map.put("user_id", RealmController.getUserId());
        RestClient.getInstance(this).sdkStatusUpdate(map).enqueue(new Callback<VersionModel>() {
            @Override
            public void onResponse(Call<VersionModel> call, Response<VersionModel> response) {

            }

            @Override
            public void onFailure(Call<VersionModel> call, Throwable t) {
            }
        });

    }

    /**
     * Reads versionCode through a context created for the named package. createPackageContext or
     * getPackageInfo throws NameNotFoundException for a missing package, which is logged and
     * turned into 0.
     */
    public int getVersionCode(String packageName) {
        try {
            Context myContext = this.createPackageContext(packageName, 0);
            PackageManager packageManager = myContext.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(packageName, 0);

            return packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
