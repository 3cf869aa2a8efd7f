/*
 * Started service that fetches two sets of data for the signed-in company and user and saves them
 * in the default Realm for offline use: the side menu's extra options and the logout form
 * definition. Both requests go out with Retrofit's enqueue, so onStartCommand returns at once and
 * saving happens later in the callbacks, in whichever order the responses arrive. Failed or empty
 * responses are ignored and leave stored data as it was.
 */
package com.selvitia.toolyt.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.OnBoardDetails;
import com.selvitia.toolyt.models.SideMenuMoreOptionMainModel;
import com.selvitia.toolyt.models.SideMenuMoreOptionRealm;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.CustomFormsRealm;

import io.realm.Realm;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadOfflineForms extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // The try covers only building and enqueuing the calls; errors inside the callbacks happen
        // later and are not caught here.
        try {
            downloadLogoutForm();
            downloadMenuMoreOptions();
        } catch (Exception e) {
            System.out.println("Download form exception " + e.getMessage());
        }
        // With START_NOT_STICKY the system does not recreate the service if it is killed; a new
        // start command is needed to download again.
        return START_NOT_STICKY;
    }

    private void downloadMenuMoreOptions() {
        try {
            Map<String, String> postParam = new HashMap<>();
            postParam.put("company_id", RealmController.getCompanyId());
            postParam.put("user_id", RealmController.getUserId());
            // Company and user ids are read from RealmController at call time and posted as form
            // parameters.
            Call<SideMenuMoreOptionMainModel> menuMoreOptionMainModelCall = RestClient.getInstance(DownloadOfflineForms.this).getMoreOption(postParam);

            menuMoreOptionMainModelCall.enqueue(new Callback<SideMenuMoreOptionMainModel>() {
                @Override
                public void onResponse(Call<SideMenuMoreOptionMainModel> call, final Response<SideMenuMoreOptionMainModel> response) {
                    // An empty menu list writes nothing, so menus stored earlier stay; menus
                    // missing from a new list are never deleted here either.
                    if (response.isSuccessful() && response.body().getMenus().size() > 0) {
                        Realm realm = Realm.getDefaultInstance();
                        // executeTransaction runs synchronously on the callback's thread, so the
                        // instance can be closed right after it returns.
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {

                                for (int i = 0; i < response.body().getMenus().size(); i++) {
                                    SideMenuMoreOptionRealm sideMenuMoreOptionRealm = new SideMenuMoreOptionRealm();
                                    sideMenuMoreOptionRealm.setId(response.body().getMenus().get(i).getId());
                                    sideMenuMoreOptionRealm.setMenuName(response.body().getMenus().get(i).getMenuName());
                                    sideMenuMoreOptionRealm.setLink(response.body().getMenus().get(i).getLink());
                                    sideMenuMoreOptionRealm.setIconUrl(response.body().getMenus().get(i).getIconUrl());
                                    sideMenuMoreOptionRealm.setShowIn(response.body().getMenus().get(i).getShowIn());
                                    realm.insertOrUpdate(sideMenuMoreOptionRealm);
                                }
                            }
                        });
                        realm.close();
                    }
                }

                // A network failure is dropped without retry or log, and the stored copy stays as
                // it was.
                @Override
                public void onFailure(Call<SideMenuMoreOptionMainModel> call, Throwable t) {

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Returning null makes the service start-only; it cannot be bound.
     */
    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void downloadLogoutForm() {
        try {
            Map<String, String> postParam = new HashMap<>();
            postParam.put("company_id", RealmController.getCompanyId());
            postParam.put("user_id", RealmController.getUserId());
            Call<OnBoardDetails> onBoardDetailsResponse = RestClient.getInstance(DownloadOfflineForms.this).getLogoutForm(postParam);

            onBoardDetailsResponse.enqueue(new Callback<OnBoardDetails>() {
                @Override
                public void onResponse(Call<OnBoardDetails> call, final Response<OnBoardDetails> response) {
                    // Only a successful answer with at least one form field is saved.
                    if (response.isSuccessful() && response.body().getFormDetails().size() > 0) {
                        Realm realm = Realm.getDefaultInstance();
                        // The transaction runs on a Realm background thread with its own instance;
                        // the anonymous class reads response, hence the final parameter.
                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                Gson gson = new Gson();
                                // The whole response body, not just the form fields, is stored as
                                // one JSON string.
                                String response_string = gson.toJson(response.body());
                                CustomFormsRealm save = new CustomFormsRealm();
                                save.setFormId(response.body().getFormId());
                                // The row id is a fresh random UUID on every save, so it never
                                // equals the row id of an earlier save.
                                save.setRowId(UUID.randomUUID().toString());
                                save.setFormFields(response_string);
                                save.setFormName("LogoutForm");
                                save.setLastUpdatedDateTime(new Date());
                                realm.insertOrUpdate(save);
                            }
                        });
                        realm.close();
                    }
                }

                @Override
                public void onFailure(Call<OnBoardDetails> call, Throwable t) {

                }
            });
        } catch (Exception e) {

        }
    }
}
