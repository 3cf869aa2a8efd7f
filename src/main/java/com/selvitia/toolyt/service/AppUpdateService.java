/*
 * Asks the server for the latest version of this app and opens AppUpdateActivity when that version
 * is newer than the installed one, passing whether the update is forced. onHandleIntent only
 * enqueues the request. The callback then decides between starting the update screen and calling
 * stopSelf.
 */
package com.selvitia.toolyt.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.selvitia.toolyt.activities.AppUpdateActivity;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.VersionModel;
import com.selvitia.toolyt.utilities.Utils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppUpdateService extends IntentService {
    private static final String TAG = AppUpdateService.class.getSimpleName();
    public static String IS_FORCE = "is_force";
    boolean isUpdated = false;

    public AppUpdateService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // getVersion only enqueues the request, so onHandleIntent returns at once and the reply
        // arrives later through the callback.
        getVersion();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void getVersion() {
        Map<String, String> params = new HashMap<>();
        params.put("app_type_id", String.valueOf(1));
        params.put("package_name", getPackageName());
        RestClient.getInstance(this).
                getAppVersion(params).enqueue(new Callback<VersionModel>() {
            @Override
            public void onResponse(Call<VersionModel> call, Response<VersionModel> response) {

                if (response.isSuccessful()) {
                    VersionModel resultModel = response.body();
                    if (resultModel.getStatus() == 1) {

                        // A server version id above the installed version code opens
                        // AppUpdateActivity; an equal or lower one ends the service. Example:
                        // server 12, installed 11 and forceUpdate 1 open the screen with is_force
                        // true.
                        if (resultModel.getVersionId() > Utils.getVersionCode(AppUpdateService.this)) {
                            Intent intent = new Intent(AppUpdateService.this, AppUpdateActivity.class);
                            intent.putExtra(IS_FORCE, resultModel.getForceUpdate() == 1);
                            // NEW_TASK is required to start an activity from a service context;
                            // EXCLUDE_FROM_RECENTS keeps the update screen out of the recent apps
                            // list.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            startActivity(intent);
                            isUpdated = true;
                        } else {
                            stopSelf();
                        }
                    } else {
                        stopSelf();
                    }

                } else {
                    stopSelf();
                }
            }

            @Override
            public void onFailure(Call<VersionModel> call, Throwable t) {
                stopSelf();
            }
        });
    }


}
