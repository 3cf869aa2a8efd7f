/*
 * Collects the filter options for a screen (global regions, teams, zones, regions and users) from
 * five independent API calls into one shared OverviewModel exposed as LiveData. getAllFilterData
 * enqueues all five at once and returns the LiveData immediately. Each callback writes its own
 * field into the shared dataSet and posts that same object, so observers receive up to five
 * updates in whatever order the replies arrive. Every request carries the company and user ids
 * from RealmController. A failed call or a non-2xx reply posts nothing and is otherwise ignored.
 */
package com.selvitia.toolyt.repositories;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.OverviewModel;
import com.selvitia.toolyt.realmDB.RealmController;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VisitFilterRepository {
    private Application mApplication;
    /**
     * One object is shared by every callback; each response fills only its own field before the
     * whole object is posted, so fields set by earlier replies survive later posts.
     */
    private OverviewModel dataSet = new OverviewModel();
    /**
     * This is returned by getAllFilterData and emits once per accepted response, not once per call
     * to that method.
     */
    MutableLiveData<OverviewModel> data = new MutableLiveData<>();


    public VisitFilterRepository(Application application) {
        this.mApplication = application;
    }


    /**
     * The method does not wait for any reply. Example: if teams answer first and zones second,
     * observers first see an object with only teams set, then the same object with teams and
     * zones. screenName must be non-null, since getUserData calls equals on it.
     */
    public MutableLiveData<OverviewModel> getAllFilterData(String screenName) {
        getGlobalRegion();
        getTeam();
        getZoneData();
        getRegion();
        getUserData(screenName);
        return data;
    }

    public void getGlobalRegion() {
            Map<String, String> requestParams = new HashMap<>();
            requestParams.put("company_id", RealmController.getCompanyId());
            requestParams.put("user_id", RealmController.getUserId());
            RestClient.getApiService().globalRegionFilter(requestParams)
                    .enqueue(new Callback<OverviewModel>() {
                        @Override
                        public void onResponse(Call<OverviewModel> call, Response<OverviewModel> response) {
                            // A non-2xx reply leaves the global regions as they were and posts
                            // nothing; an exception while reading the body is printed and
                            // swallowed.
                            if (response.isSuccessful()){
                                try {
                                    dataSet.setGlobalRegions(response.body().getGlobalRegions());
                                    data.postValue(dataSet);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<OverviewModel> call, Throwable t) {
                        }
                    });
    }

    public void getTeam() {
            Map<String, String> requestParams = new HashMap<>();
            requestParams.put("company_id", RealmController.getCompanyId());
            requestParams.put("user_id", RealmController.getUserId());
            // The parent-level ids are sent as empty strings; this method takes no selection to
            // pass in.
            requestParams.put("global_region_ids", "");
            RestClient.getApiService().teamFilter(requestParams)
                    .enqueue(new Callback<OverviewModel>() {
                        @Override
                        public void onResponse(Call<OverviewModel> call, Response<OverviewModel> response) {
                            if (response.isSuccessful()){
                                try {
                                    dataSet.setTeams(response.body().getTeams());
                                    data.postValue(dataSet);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<OverviewModel> call, Throwable t) {
                        }
                    });
    }

    private void getZoneData() {

            Map<String, String> requestParams = new HashMap<>();
            requestParams.put("company_id", RealmController.getCompanyId());
            requestParams.put("user_id", RealmController.getUserId());
            requestParams.put("team_ids", "");
            RestClient.getApiService().zoneFilter(requestParams)
                    .enqueue(new Callback<OverviewModel>() {
                        @Override
                        public void onResponse(Call<OverviewModel> call, Response<OverviewModel> response) {
                            // Unlike global regions, teams and regions, zones (and users below)
                            // also need status 1 in the body before anything is stored.
                            if (response.isSuccessful() && response.body().getStatus() == 1){
                                try {
                                    dataSet.setZones(response.body().getZones());
                                    data.postValue(dataSet);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<OverviewModel> call, Throwable t) {
                        }
                    });
    }

    public void getRegion() {

            Map<String, String> requestParams = new HashMap<>();
            requestParams.put("company_id", RealmController.getCompanyId());
            requestParams.put("user_id", RealmController.getUserId());
            requestParams.put("zone_ids", "");
            RestClient.getApiService().regionFilter(requestParams)
                    .enqueue(new Callback<OverviewModel>() {
                        @Override
                        public void onResponse(Call<OverviewModel> call, Response<OverviewModel> response) {
                            if (response.isSuccessful()){
                                try {
                                    dataSet.setRegions(response.body().getRegions());
                                    data.postValue(dataSet);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<OverviewModel> call, Throwable t) {
                        }
                    });
    }

    private void getUserData(String screenName) {

            Map<String, String> requestParams = new HashMap<>();
            requestParams.put("company_id", RealmController.getCompanyId());
            requestParams.put("user_id", RealmController.getUserId());
            requestParams.put("global_region_ids", "");
            requestParams.put("team_ids", "");
            requestParams.put("zone_ids", "");
            // Only the "visits" screen adds api_call_status 2; every screen sends its name as
            // filter_page.
            if(screenName.equals("visits"))
                requestParams.put("api_call_status", String.valueOf(2));
            requestParams.put("filter_page",screenName);
            RestClient.getApiService().userFilter(requestParams)
                    .enqueue(new Callback<OverviewModel>() {
                        @Override
                        public void onResponse(Call<OverviewModel> call, Response<OverviewModel> response) {
                            // This replaces userList only; the other fields of dataSet keep
                            // whatever earlier responses set.
                            if (response.isSuccessful() && response.body().getStatus() == 1){
                                dataSet.setUserList(response.body().getUserList());
                                data.postValue(dataSet);
                            }
                        }

                        @Override
                        public void onFailure(Call<OverviewModel> call, Throwable t) {
                        }
                    });
    }

}
