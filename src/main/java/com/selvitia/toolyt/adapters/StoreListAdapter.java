/*
 * Shows stores as single-text rows and, when one is tapped, checks the user in at that store. For
 * a confirmed store the device must be online; when getUserAccessType is true, the current fix
 * must also lie within the configured distance of the store's saved "latitude,longitude". Check-in
 * then goes through updateLocation, which posts the attendance, writes the returned next page and
 * the store id into the login record asynchronously, and calls openLandingPage to start
 * HomeActivity and finish the current screen. A store that is not confirmed opens a place picker
 * when online, or a dialog that saves the current fix locally when offline.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.HomeActivity;
import com.selvitia.toolyt.activities.StoreSelection;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.LoginDetailsRealm;
import com.selvitia.toolyt.realmDB.tables.StoresRealm;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.ui.placePicker.PlaceMapActivity;
import com.selvitia.toolyt.utilities.CurrentLocationFetcher;
import com.selvitia.toolyt.utilities.GPSService;
import com.selvitia.toolyt.utilities.SessionManager;

import io.realm.Realm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.MyViewHolder> {

    /**
     * The list passed to the constructor. Rows are read from it by position, so any change to it
     * must be followed by a notify call on the adapter.
     */
    List<StoresRealm> mStores;
    Activity activity;
    /**
     * Created lazily by showProgressDialog and set back to null by hideProgressDialog, so the next
     * show builds a new dialog.
     */
    Dialog mProgressDialog;
    /**
     * Opened only after a successful attendance response and closed in that transaction's success
     * or error callback.
     */
    Realm realm;
    /**
     * Static, so it is shared by every instance of the adapter. It is set at the start of each row
     * tap, before any check, so it holds the last tapped store even if check-in then fails.
     * getSelectedStoreModel returns null until a row has been tapped.
     */
    static StoresRealm item;
    public StoreListAdapter(Activity activity, List<StoresRealm> mStores) {
        this.mStores = mStores;
        this.activity = activity;
    }

    public static StoresRealm getSelectedStoreModel() {
        return item;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent but not attached to it. MyViewHolder casts the
        // root view to TextView, so the root of simple_list_item must be a TextView.
        View view = LayoutInflater.from(activity).inflate(R.layout.simple_list_item, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Reuses the existing dialog when there is one. Any exception from building or showing it is
     * printed and swallowed, so the caller carries on.
     */
    public void showProgressDialog() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog= AppDialog.getProgress(activity);
            }
            mProgressDialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // The touch flag is cleared on the activity window whenever a dialog object
                // exists, even if it was already dismissed.
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // The click listener captures both storeModel and position, and reads them later when the
        // location result arrives.
        final StoresRealm storeModel = mStores.get(position);
        holder.storeName.setText(storeModel.getStoreName());
        holder.storeName.setTextSize(14);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item = storeModel;
                // A value of 1 means the store's location is already known. Any other value sends
                // the user down the path that sets the location first.
                if (storeModel.getConfirmedOrNot() == 1) {
                    if (GPSService.isInternetAvailable(activity)) {
                        // True means the user must be physically near the store. False sends the
                        // attendance straight away with no fix.
                        if (RealmController.getUserAccessType()) {
                            // Expects "latitude,longitude". For example, "12.97,77.59" gives
                            // "12.97" at index 0 and "77.59" at index 1, and Double.valueOf parses
                            // each one.
                            final String[] locations = storeModel.getStoreLocation().split(",");
                            CurrentLocationFetcher currentLocationFetcher = new CurrentLocationFetcher(activity);
                            currentLocationFetcher.onLocation(new CurrentLocationFetcher.LocationListener() {
                                @Override
                                public void onGetLocation(Location currentLocation) {
                                    // A null fix is ignored, so nothing happens and no message is
                                    // shown.
                                    if (currentLocation != null) {
                                        Location storeLoc = new Location("storeLocation");
                                        storeLoc.setLatitude(Double.valueOf(locations[0]));
                                        storeLoc.setLongitude(Double.valueOf(locations[1]));
                                        // distanceTo returns metres, which are compared directly
                                        // with the configured limit. For example, with a fix 150 m
                                        // away and a limit of 100, the else branch logs the user
                                        // out.
                                        if (currentLocation.distanceTo(storeLoc) <= RealmController.getStoreLocationDistance()) {
                                            updateLocation(storeModel, currentLocation);
                                        } else {
                                            // A type of 1 makes the message name a store. Any
                                            // other type makes it name a location.
                                            String storeType=mStores.get(position).getType()==1 ? activity.getString(R.string.store) : activity.getString(R.string.location);
                                            Toast.makeText(activity, activity.getString(R.string.please_login_form_selected) + " " + storeType, Toast.LENGTH_SHORT).show();
                                            SessionManager sessionManager = new SessionManager(activity);
                                            sessionManager.forceLogout(activity);
                                        }
                                    }
                                }

                                @Override
                                public void onGpsNotEnabled() {
                                    hideProgressDialog();
                                }

                                @Override
                                public void onError(Exception e) {
                                    Toast.makeText(activity, activity.getString(R.string.location_not_available), Toast.LENGTH_LONG).show();
                                    hideProgressDialog();
                                }
                            });
                            // The listener is set through onLocation before getLocation starts the
                            // fetch, the same order used in every fetch in this class.
                            currentLocationFetcher.getLocation();
                        } else {
                            // Sends the attendance with no fix.
                            updateLocation(storeModel, null);
                        }
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.enable_internet_and_retry), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (GPSService.isInternetAvailable(activity)) {
                        if (GPSService.areNetworkSettingSatisfactory(activity)) {
                            // The dialog stays up while the picker opens and is hidden here only
                            // if startActivityForResult throws. The picker's result returns to the
                            // activity under request code 27.
                            showProgressDialog();
                            try {
                                activity.startActivityForResult(new Intent(activity, PlaceMapActivity.class), 27);

                            } catch (Exception e) {
                                hideProgressDialog();
                                e.printStackTrace();
                            }

                        } else {
                            // When location settings are not satisfied, enableLocation is called
                            // instead and the store is not processed, so the user has to tap the
                            // row again.
                            GPSService gpsService = new GPSService(activity);
                            gpsService.enableLocation();
                        }
                    } else {
                        // Offline, the store's location is captured from the current fix and
                        // stored locally through showLocationDialog.
                        if (GPSService.areNetworkSettingSatisfactory(activity)) {
                            showLocationDialog(storeModel);
                        } else {
                            GPSService gpsService = new GPSService(activity);
                            gpsService.enableLocation();
                        }
                    }


                }
            }
        });
    }
    /**
     * Runs the same distance check as the online path. Within range, it marks the store unsynced
     * and opens the landing page without any server call. Out of range, it shows the same message
     * and forces a logout.
     */
    private void storeOffline(StoresRealm storeModel){
        final String[] locations = storeModel.getStoreLocation().split(",");
        CurrentLocationFetcher currentLocationFetcher = new CurrentLocationFetcher(activity);
        currentLocationFetcher.onLocation(new CurrentLocationFetcher.LocationListener() {
            @Override
            public void onGetLocation(Location currentLocation) {
                if (currentLocation != null) {
                    Location storeLoc = new Location("storeLocation");
                    storeLoc.setLatitude(Double.valueOf(locations[0]));
                    storeLoc.setLongitude(Double.valueOf(locations[1]));
                    if (currentLocation.distanceTo(storeLoc) <= RealmController.getStoreLocationDistance()) {
                        storeModel.setSynced(false);
                        openLandingPage(storeModel);
                    } else {
                        String storeType=storeModel.getType()==1 ? activity.getString(R.string.store) : activity.getString(R.string.location);
                        Toast.makeText(activity, activity.getString(R.string.please_login_form_selected) + " " + storeType, Toast.LENGTH_SHORT).show();
                        SessionManager sessionManager = new SessionManager(activity);
                        sessionManager.forceLogout(activity);
                    }
                }
            }

            @Override
            public void onGpsNotEnabled() {
                hideProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                Toast.makeText(activity, activity.getString(R.string.location_not_available), Toast.LENGTH_LONG).show();
                hideProgressDialog();
            }
        });
        currentLocationFetcher.getLocation();
    }

    /**
     * Sends the form fields company_id, user_id, sign_in_id and store_id, each as a string.
     * Latitude and longitude are added only when the store is not confirmed and a fix is given.
     */
    private void updateLocation(final StoresRealm storeModel, Location currentLocation) {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());
        map.put("user_id", RealmController.getUserId());
        map.put("sign_in_id", RealmController.getSignInId());
        map.put("store_id", String.valueOf(storeModel.getStoreId()));
        if (storeModel.getConfirmedOrNot()!=1&&currentLocation != null) {

            map.put("latitude", String.valueOf(currentLocation.getLatitude()));
            map.put("longitude", String.valueOf(currentLocation.getLongitude()));
        }
        // The call runs asynchronously. On Android, Retrofit delivers onResponse and onFailure on
        // the main thread, which is why they can touch the dialogs and toasts directly.
        Call<ResponseBody> call = RestClient.getInstance(activity).updateStoreSelectionAttendance(map);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // The body is read once as a string. optString gives an empty message when
                        // "message" is missing, but getString throws when "next_page" is missing.
                        // That exception reaches the outer catch, which hides the dialog and skips
                        // navigation.
                        JSONObject jsonObject=new JSONObject(response.body().string());
                        final String message=jsonObject.optString("message");
                        final String next_page=jsonObject.getString("next_page");
                        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                        // The instance opened here is closed in onSuccess or onError, or straight
                        // away if starting the transaction throws.
                        realm = Realm.getDefaultInstance();
                        try {
                            realm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    // The login record is found by the current loginId. If none
                                    // exists, findFirst returns null, the setter throws inside the
                                    // transaction, and Realm reports the failure through the
                                    // OnError callback.
                                    LoginDetailsRealm loginData = realm.where(LoginDetailsRealm.class).equalTo("loginId", RealmController.getLoginId()).findFirst();
                                    loginData.setStoreSelected(true);
                                    loginData.setCurrentPage(next_page);
                                    loginData.setSelectedStoreId(storeModel.getStoreId());
                                    realm.copyToRealmOrUpdate(loginData);
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    hideProgressDialog();
                                    // Inside the callbacks, realm is the field opened above, not
                                    // the transaction's parameter. The dialog is hidden and the
                                    // field closed before navigation.
                                    closeRealm(realm);
                                    openLandingPage(storeModel);
                                }
                            }, new Realm.Transaction.OnError() {
                                @Override
                                public void onError(Throwable error) {
                                    hideProgressDialog();
                                    closeRealm(realm);
                                }
                            });
                        } catch (RuntimeException e) {
                            // Closes the instance and rethrows. The outer catch then prints the
                            // exception and hides the dialog, so no navigation happens.
                            closeRealm(realm);
                            throw e;
                        }
                    } catch (Exception e) {
                        hideProgressDialog();
                        e.printStackTrace();
                    }
                } else {
                    // A non-2xx response only hides the dialog and shows no message.
                    hideProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure likewise only hides the dialog.
                hideProgressDialog();
            }
        });

    }

    private void closeRealm(Realm realm) {
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * Records the store as selected, then opens HomeActivity. Finishing the current activity means
     * Back does not return to the store list.
     */
    public void openLandingPage(StoresRealm storeModel) {
        RealmController.setSelectedStore(storeModel);
        activity.startActivity(new Intent(activity, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        activity.finish();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return mStores.size();
    }

    /**
     * The whole row view is the TextView, so the holder keeps no other views.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView storeName;
        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            storeName = (TextView) itemView;
        }
    }

    /**
     * A yes/no dialog asks whether to save the store's location. Submit starts a fix and then
     * dismisses the dialog without waiting for the result. Cancel only dismisses it.
     */
    public void showLocationDialog(final StoresRealm storeModel) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_common);

        TextView tvMessage = dialog.findViewById(R.id.tv_message);
        TextView tvSubmit = dialog.findViewById(R.id.tv_submit);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        tvMessage.setText(activity.getString(R.string.add_store_location));
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CurrentLocationFetcher currentLocationFetcher = new CurrentLocationFetcher(activity);
                currentLocationFetcher.onLocation(new CurrentLocationFetcher.LocationListener() {
                    @Override
                    public void onGetLocation(Location currentLocation) {
                        // As in the other location callbacks, a null fix does nothing.
                        if (currentLocation == null) {
                            return;
                        }
                        // Also kept in a static field on StoreSelection, so other code can read
                        // the last fix.
                        StoreSelection.currentLocation = currentLocation;
                        // Stored as "latitude,longitude", the format read back with split(",")
                        RealmController.updateStoreLocation(storeModel.getStoreId(), String.valueOf(StoreSelection.currentLocation.getLatitude()) + "," + StoreSelection.currentLocation.getLongitude(), false);
                        openLandingPage(storeModel);
                    }

                    @Override
                    public void onGpsNotEnabled() {
                        hideProgressDialog();
                    }

                    @Override
                    public void onError(Exception e) {
                        Toast.makeText(activity, activity.getString(R.string.location_not_available), Toast.LENGTH_LONG).show();
                        hideProgressDialog();
                    }
                });
                currentLocationFetcher.getLocation();
                // The dialog closes as soon as the fetch starts. The listener above still runs
                // later and opens the landing page.
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
