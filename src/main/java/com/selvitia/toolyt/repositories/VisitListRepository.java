/*
 * Requests one page of the visit list for the current team lead and selected date, merging the
 * app-wide common filters into the request. The reply is posted to a LiveData that the caller
 * observes, or null on any error. getVisits returns that LiveData at once, and the result arrives
 * later from the Retrofit callback.
 */
package com.selvitia.toolyt.repositories;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.VisitsResponse;
import com.selvitia.toolyt.fragments.VisitsFragment;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.Utils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VisitListRepository {
    Application application;
    private VisitsResponse dataSet = new VisitsResponse();
    /**
     * This is shared across calls: every page request posts into the same LiveData, so the
     * observer sees the latest page's response or null.
     */
    public MutableLiveData<VisitsResponse> data = new MutableLiveData<>();

    public VisitListRepository(Application mApplication) {
        this.application = mApplication;
    }

    public MutableLiveData<VisitsResponse> getVisits(final int pageNumber) {
        Map<String, String> requestParam = new HashMap<>();
        requestParam.put("company_id", RealmController.getCompanyId());
        requestParam.put("team_lead_id", RealmController.getUserId());
        requestParam.put("api_call_status", String.valueOf(2));
        requestParam.put("user_timezone_app_offset", Utils.getTimeZone());
        requestParam.put("page_number", String.valueOf(pageNumber));
        // filter_date is read from a static field of VisitsFragment, so the date selected there at
        // call time is the one sent.
        requestParam.put("filter_date", VisitsFragment.selectedDate);

        // Each common filter is stored under its own field name with its id. A filter whose name
        // matches a key set above, such as team_lead_id, replaces that value, and of two filters
        // with the same name the later one wins.
        if (Config.COMMON_FILTER != null && Config.COMMON_FILTER.size() > 0) {
            for (int i = 0; i < Config.COMMON_FILTER.size(); i++) {
                requestParam.put(Config.COMMON_FILTER.get(i).getFieldName(), String.valueOf(Config.COMMON_FILTER.get(i).getId()));
            }
        }


        // Defaults are filled only for keys that no filter supplied. Example: a filter with field
        // name user_id and id 42 sends user_id 42 and skips the fallback to the current user.
        if (!requestParam.containsKey("visit_status_id")) {
            requestParam.put("visit_status_id", "0");
        }
        if (!requestParam.containsKey("user_id")) {
            requestParam.put("user_id", RealmController.getUserId());

        }
        if (!requestParam.containsKey("customer_id")) {
            requestParam.put("customer_id", "0");
        }


        RestClient.getApiService().getVisitList(requestParam)
                .enqueue(new Callback<VisitsResponse>() {
                    @Override
                    public void onResponse(Call<VisitsResponse> call, Response<VisitsResponse> response) {
                        // A non-2xx reply and a transport failure both post null, so observers
                        // must treat null as an error.
                        if (response.isSuccessful()) {
                            dataSet = response.body();
                            data.postValue(dataSet);
                        } else {
                            data.postValue(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<VisitsResponse> call, Throwable t) {
                        data.postValue(null);
                    }
                });

        return data;
    }
}
