/*
 * Downloads the contact list page by page into Realm, keeping the paging progress in a
 * ListCountsRealm row keyed by the ContactsRealm table name. onStartCommand resets the page and
 * the count, then getAllContacts sends one request. Its callback upserts the page and broadcasts
 * contact_update. It then either advances the stored page and calls getAllContacts again or, once
 * the count reaches the server's total, records that total and the finish time. Failures retry
 * through getAllContacts up to a limit tracked in apiCount. pageNumber, downloadCount and apiCount
 * are shared by every callback of one run.
 */
package com.selvitia.toolyt.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.ContactsListResponse;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.ContactsRealm;
import com.selvitia.toolyt.realmDB.tables.ListCountsRealm;
import com.selvitia.toolyt.utilities.Utils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ContactsListService extends Service {

    /**
     * This is the page to request next: 0 on a fresh start, and later taken from the stored
     * ListCountsRealm row.
     */
    int pageNumber = 0;
    /**
     * This is static so other classes can see whether a download is under way. It is true from the
     * first non-empty page until the last page, an empty page or a failure.
     */
    public static boolean isContactsDownloading = false;
    /**
     * This counts failures toward the retry limit. It is reset only when a download ends or an
     * empty page arrives, so failures on different pages of one download add up.
     */
    int apiCount = 0;
    Realm realm = null;
    /**
     * This holds the contacts received so far in this download; it is compared against the
     * server's total to decide whether to fetch another page.
     */
    int downloadCount = 0;

    @Override
    public void onCreate() {
        super.onCreate();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // A start command restarts from page 0 with a zero count, even if an earlier download
            // stopped midway.
            pageNumber = 0;
            downloadCount = 0;
            getAllContacts();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // START_STICKY has the system recreate the service after it is killed and call
        // onStartCommand again, which restarts the download.
        return START_STICKY;
    }

    private void getAllContacts() {
        try {
            // A logged-out user stops the service before any request. If the check itself throws,
            // the exception is printed and the request still goes out.
            if (!RealmController.isLoggedIn()) {
                stopSelf();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The first request after a start uses page 0. Later recursive calls read the page stored
        // in ListCountsRealm, which was advanced just before the call.
        if (pageNumber != 0)
            pageNumber = RealmController.getPageNumber(ContactsRealm.class.getSimpleName());

        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("company_id", RealmController.getCompanyId());
        requestParams.put("user_id", RealmController.getUserId());
        requestParams.put("page_number", String.valueOf(pageNumber));

        RestClient.getInstance(this).
                getContacts(requestParams).enqueue(new retrofit2.Callback<ContactsListResponse>() {
            @Override
            public void onResponse(Call<ContactsListResponse> call, final Response<ContactsListResponse> response) {
                // A non-2xx reply stores nothing, sends no broadcast and does not retry, leaving
                // isContactsDownloading as it was.
                if (response.isSuccessful()) {
                    try {


                        final List<ContactsRealm> contacts = new Gson().fromJson(response.body().getCustomers(), new TypeToken<List<ContactsRealm>>() {
                        }.getType());
                        final int totalCount = response.body().getTotalCount();

                        // An empty page ends the download without touching the store.
                        if (contacts.size() > 0) {
                            isContactsDownloading = true;
                            realm = Realm.getDefaultInstance();
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    // The ListCountsRealm row for this table is created only when
                                    // the stored count is zero or less. It records the count and
                                    // page at that point along with the current time.
                                    if (RealmController.getListItemCounts(ContactsRealm.class.getSimpleName()) <= 0) {
                                        List<ListCountsRealm> listCounts = new ArrayList<>();
                                        listCounts.add(new ListCountsRealm(ContactsRealm.class.getSimpleName(), downloadCount, pageNumber, Utils.getCurrentDateTime()));
                                        realm.insertOrUpdate(listCounts);
                                    }

                                    // This is an upsert by primary key, so a contact that arrives
                                    // twice replaces its earlier copy.
                                    realm.copyToRealmOrUpdate(contacts);
                                    try {
                                        // contact_update is broadcast inside the transaction for
                                        // every stored page, so listeners can refresh as pages
                                        // arrive.
                                        Intent intent = new Intent("contact_update");
                                        intent.putExtra("isUpdated", true);
                                        LocalBroadcastManager.getInstance(ContactsListService.this.getApplicationContext()).sendBroadcast(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            downloadCount = downloadCount + contacts.size();

                            // Example: with 250 contacts in pages of 100, the count goes 100, 200,
                            // 250. The first two are below the total and fetch pages 1 and 2; the
                            // third takes the final branch.
                            if (downloadCount < totalCount) {
                                pageNumber = pageNumber + 1;

                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        // getAllContacts reads this stored page, so it must be
                                        // written before the recursive call below.
                                        ListCountsRealm listCounts = realm.where(ListCountsRealm.class).equalTo("tableName", ContactsRealm.class.getSimpleName()).findFirst();
                                        listCounts.setPageNumber(pageNumber);
                                        realm.copyToRealmOrUpdate(listCounts);
                                    }
                                });
                                Log.i("CONTACTS_SIZE", "" + RealmController.getAllContacts().size());

                                // The call only enqueues the next request, so this recursion does
                                // not deepen the stack.
                                getAllContacts();
                            } else {
                                // The final update runs asynchronously on a background Realm,
                                // recording the last page, the server total and the finish time.
                                realm.executeTransactionAsync(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        ListCountsRealm listCounts = realm.where(ListCountsRealm.class).equalTo("tableName", ContactsRealm.class.getSimpleName()).findFirst();
                                        listCounts.setPageNumber(pageNumber);
                                        listCounts.setTotalItemCount(totalCount);
                                        listCounts.setUpdatedDate(Utils.getCurrentDateTime());
                                        realm.insert(listCounts);
                                        Log.i("CONTACTS_SIZE", "" + RealmController.getAllContacts().size());
                                    }
                                }, new Realm.Transaction.OnSuccess() {
                                    @Override
                                    public void onSuccess() {
                                        Log.e("list", "time updated");
                                        Log.i("CONTACTS_SIZE", "" + RealmController.getAllContacts().size());
                                    }
                                });

                                // The flags are cleared right after the async transaction is
                                // queued, not after it commits.
                                isContactsDownloading = false;
                                apiCount = 0;
                            }
                            // This closes the instance opened for this page; each non-empty page
                            // opens and closes its own.
                            realm.close();
                        } else {
                            isContactsDownloading = false;
                            apiCount = 0;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ContactsListResponse> call, Throwable t) {
                t.printStackTrace();
                // Example: a first failure sets apiCount to 1 and retries, a second sets 2 and
                // retries, and a third sets 3 and stops, so a run of failures gets at most three
                // attempts.
                apiCount = apiCount + 1;
                isContactsDownloading = false;
                if (apiCount <= 2) {
                    getAllContacts();
                }
            }
        });

    }

    /**
     * Fetches only the current page and upserts it, with no counts, paging or broadcasts. On
     * failure it retries through getAllContacts rather than itself.
     */
    private void getContactList() {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("company_id", RealmController.getCompanyId());
        requestParams.put("user_id", RealmController.getUserId());
        requestParams.put("page_number", String.valueOf(pageNumber));

        RestClient.getInstance(this).
                getContacts(requestParams).enqueue(new retrofit2.Callback<ContactsListResponse>() {
            @Override
            public void onResponse(Call<ContactsListResponse> call, final Response<ContactsListResponse> response) {
                try {
                    if (response.isSuccessful()) {

                        ContactsListResponse contactsResponse = response.body();
                        if (contactsResponse != null) {
                            final List<ContactsRealm> contacts = new Gson().fromJson(contactsResponse.getCustomers(), new TypeToken<List<ContactsRealm>>() {
                            }.getType());

                            // This local instance is closed in finally, so it is released even
                            // when the transaction throws.
                            Realm realm = null;
                            try {
                                realm = Realm.getDefaultInstance();

                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.copyToRealmOrUpdate(contacts);
                                    }
                                });
                            } finally {
                                if (realm != null) {
                                    realm.close();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ContactsListResponse> call, Throwable t) {
                t.printStackTrace();
                apiCount = apiCount + 1;
                if (apiCount <= 2) {
                    getAllContacts();
                }

            }
        });
    }

    @Nullable
    @Override public IBinder onBind(Intent intent) {
        return null;
    }
}
