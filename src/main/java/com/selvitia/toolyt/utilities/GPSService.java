package com.selvitia.toolyt.utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.realmDB.RealmController;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Location-settings and connectivity checks made before a location is fetched, the prompt that
 * sends the user to the location settings, and the report of a permission choice to the server.
 */
public class GPSService {

    private final Context mContext;

    public GPSService(Context context) {
        mContext = context;
    }

    public static boolean isInternetAvailable(Context context) {
        return NetworkUtil.isConnectedToInternet(context);
    }

    /**
     * True when the device can give a location: GPS or the network provider is switched on.
     */
    public static boolean areNetworkSettingSatisfactory(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        return isEnabled(locationManager, LocationManager.GPS_PROVIDER)
                || isEnabled(locationManager, LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Asks the user to switch on high-accuracy (GPS) location. Nothing happens when GPS is already
     * on. From a screen a dialog offers the location settings; from a service or receiver the
     * settings open directly on a new task.
     */
    public void enableLocation() {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null && isEnabled(locationManager, LocationManager.GPS_PROVIDER)) {
            return;
        }
        if (mContext instanceof Activity) {
            final Activity activity = (Activity) mContext;
            if (activity.isFinishing()) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(activity.getString(R.string.your_location_not_enabled));
            builder.setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    openLocationSettings(activity, false);
                }
            });
            builder.setNegativeButton(activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        } else {
            Toast.makeText(mContext, mContext.getString(R.string.your_location_not_enabled), Toast.LENGTH_LONG).show();
            openLocationSettings(mContext, true);
        }
    }

    /**
     * Reports a permission decision (app/permission-enable-disable). It may run before login, when
     * the user id is "0". Failures are only logged.
     */
    public static void postPermissionStatus(Context context, int permissionType, int status, String reason) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("company_id", RealmController.getCompanyId());
            params.put("user_id", RealmController.getUserIdWithoutLogin());
            params.put("device_id", Utils.getDeviceId(context));
            params.put("permission_type", String.valueOf(permissionType));
            params.put("status", String.valueOf(status));
            params.put("reason", reason == null ? "" : reason);
            RestClient.getInstance(context).postPermissionsStatus(params).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Log.d("PERMISSION_STATUS", "" + response.isSuccessful());
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d("PERMISSION_STATUS", "" + t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isEnabled(LocationManager locationManager, String provider) {
        try {
            return locationManager.isProviderEnabled(provider);
        } catch (Exception e) {
            return false;
        }
    }

    private static void openLocationSettings(Context context, boolean newTask) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
