package com.selvitia.toolyt.activities;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.StoreListAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.StoreListResponse;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm;
import com.selvitia.toolyt.realmDB.tables.StoresRealm;
import com.selvitia.toolyt.utilities.GPSService;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Store (or location) selection after sign-in: lists the user's assigned stores (StoreListAdapter
 * rows record the attendance and open HomeActivity). An unconfirmed store first gets its location
 * from PlaceMapActivity (request 27), which is saved and posted here.
 */
public class StoreSelection extends BaseActivity {

    /** Request code StoreListAdapter uses for PlaceMapActivity. */
    private static final int REQUEST_PLACE = 27;

    /** The fix taken for an unconfirmed store (set here and by StoreListAdapter). */
    public static Location currentLocation;

    RecyclerView storeList;
    TextView tvNoData;
    StoreListAdapter adapter;
    final List<StoresRealm> stores = new ArrayList<>();
    boolean isStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_selection);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // 1 = stores, 2 = locations (UserDetailsRealm.storeOrLocation).
        isStore = RealmController.getStoreOrLocationValue() == 1;
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(getString(isStore ? R.string.select_store : R.string.select_location));
        storeList = (RecyclerView) findViewById(R.id.store_list);
        tvNoData = (TextView) findViewById(R.id.tv_no_data);
        storeList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StoreListAdapter(this, stores);
        storeList.setAdapter(adapter);
        showStores();
        if (GPSService.isInternetAvailable(this))
            getStores();
    }

    /**
     * Shows the stores saved in Realm (fetched at the location check or below).
     */
    private void showStores() {
        stores.clear();
        List<StoresRealm> saved = RealmController.getAllStores();
        if (saved != null)
            stores.addAll(saved);
        adapter.notifyDataSetChanged();
        tvNoData.setVisibility(stores.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Refreshes the assigned stores (or locations) from the server and saves them.
     */
    private void getStores() {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());
        RestClient.getInstance(this).getAssignedStores(isStore ? "app/fetch-all-user-assigned-stores" : "app/fetch-all-user-assigned-locations", params)
                .enqueue(new Callback<StoreListResponse>() {
                    @Override
                    public void onResponse(Call<StoreListResponse> call, Response<StoreListResponse> response) {
                        hideProgressDialog();
                        if (response.isSuccessful() && response.body() != null && response.body().getStores() != null) {
                            final RealmList<StoresRealm> storeList = response.body().getStores();
                            Realm realm = Realm.getDefaultInstance();
                            try {
                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.delete(StoresRealm.class);
                                        realm.insertOrUpdate(storeList);
                                    }
                                });
                            } finally {
                                realm.close();
                            }
                            showStores();
                        }
                    }

                    @Override
                    public void onFailure(Call<StoreListResponse> call, Throwable t) {
                        hideProgressDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PLACE)
            return;
        adapter.hideProgressDialog();
        StoresRealm store = StoreListAdapter.getSelectedStoreModel();
        if (resultCode == RESULT_OK && data != null && store != null) {
            currentLocation = new Location("placePicker");
            currentLocation.setLatitude(data.getDoubleExtra("latitude", 0));
            currentLocation.setLongitude(data.getDoubleExtra("longitude", 0));
            RealmController.updateStoreLocation(store.getStoreId(),
                    currentLocation.getLatitude() + "," + currentLocation.getLongitude(), true);
            updateStoreSelection(store, currentLocation);
        }
    }

    /**
     * Posts the chosen store with the location just fixed for it; on success saves the server's
     * next page and opens the landing page through the adapter.
     */
    private void updateStoreSelection(final StoresRealm store, Location location) {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());
        map.put("user_id", RealmController.getUserId());
        map.put("sign_in_id", RealmController.getSignInId());
        map.put("store_id", String.valueOf(store.getStoreId()));
        map.put("latitude", String.valueOf(location.getLatitude()));
        map.put("longitude", String.valueOf(location.getLongitude()));
        RestClient.getInstance(this).updateStoreSelectionAttendance(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideProgressDialog();
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        Toast.makeText(StoreSelection.this, jsonObject.optString("message"), Toast.LENGTH_LONG).show();
                        // As in StoreListAdapter, a reply without "next_page" (a refusal) throws
                        // here and the screen stays.
                        final String nextPage = jsonObject.getString("next_page");
                        Realm realm = Realm.getDefaultInstance();
                        try {
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    LoginDetailsRealm loginData = realm.where(LoginDetailsRealm.class)
                                            .equalTo("loginId", RealmController.getLoginId()).findFirst();
                                    if (loginData != null)
                                        loginData.setCurrentPage(nextPage);
                                }
                            });
                        } finally {
                            realm.close();
                        }
                        adapter.openLandingPage(store);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgressDialog();
                Toast.makeText(StoreSelection.this, getString(R.string.enable_internet_and_retry), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
