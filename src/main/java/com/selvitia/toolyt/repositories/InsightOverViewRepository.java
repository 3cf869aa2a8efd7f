/*
 * Builds the insight overview request from the stored user and company ids, the device time-zone
 * offset and any global filters. It then posts the OverviewModel body into a MutableLiveData. Each
 * getOverViewData call starts a new request and returns the same LiveData before the reply
 * arrives.
 */
package com.selvitia.toolyt.repositories;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.OverviewModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.Utils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InsightOverViewRepository {

    private Application mApplication;
    private OverviewModel dataSet = new OverviewModel();
    MutableLiveData<OverviewModel> data = new MutableLiveData<>();

    public InsightOverViewRepository(Application mApplication) {
        this.mApplication = mApplication;
    }

    public MutableLiveData<OverviewModel> getOverViewData(){

        Map<String, String> map = new HashMap<>();
        map.put("team_lead_id", RealmController.getUserId());
        map.put("company_id", RealmController.getCompanyId());
        map.put("user_timezone_app_offset", Utils.getTimeZone());

        // Each entry in Config.COMMON_FILTER adds its field name as a key with its id as the
        // value. A filter whose name matches an existing key, such as company_id, replaces that
        // value, because put overwrites.
        if (Config.COMMON_FILTER != null && Config.COMMON_FILTER.size() > 0) {
            for (int i = 0; i < Config.COMMON_FILTER.size(); i++) {
                map.put(Config.COMMON_FILTER.get(i).getFieldName(), String.valueOf(Config.COMMON_FILTER.get(i).getId()));
            }
        }

        // user_id falls back to the current user only when no filter has supplied it, so a user_id
        // filter takes precedence.
        if (!map.containsKey("user_id")) {
            map.put("user_id", RealmController.getUserId());
        }

        Call<OverviewModel> call = RestClient.getApiService().getOverviewDetails(map);
        call.enqueue(new Callback<OverviewModel>() {
            @Override
            public void onResponse(Call<OverviewModel> call, Response<OverviewModel> response) {

                // A non-2xx status is ignored, and the previous overview stays in place.
                if (response.isSuccessful()) {
                    try {
                        dataSet = response.body();
                        data.postValue(dataSet);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            // Failures are only logged and nothing is posted. Appending "" turns a null message
            // into the text "null".
            @Override
            public void onFailure(Call<OverviewModel> call, Throwable t) {
                Log.d("OVERVIEW_ERROR",t.getMessage()+"");
            }
        });

        return data;
    }


}
