/*
 * Fetches the details of the expense whose id is held in ExpenseDetailsNew.expenseId and posts an
 * ExpensesListRealm to a MutableLiveData. It receives a raw ResponseBody and parses it by hand
 * with org.json, reading each item of the "expenses" array field by field. Observers receive null
 * when the array is empty, the body cannot be parsed, or the request fails.
 */
package com.selvitia.toolyt.repositories;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.selvitia.toolyt.activities.ExpenseDetailsNew;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.ExpensesListRealm;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExpenseDetailsRepository {

    private Application mApplication;
    private ExpensesListRealm dataSet = new ExpensesListRealm();
    MutableLiveData<ExpensesListRealm> data = new MutableLiveData<>();

    public ExpenseDetailsRepository(Application mApplication) {
        this.mApplication = mApplication;
    }

    /**
     * Each call builds a new request from the stored user and company ids plus the static expense
     * id, so that id must be set before this runs. The LiveData is returned before the response
     * arrives.
     */
    public MutableLiveData<ExpensesListRealm> getExpenseDetails(){

        Map<String, String> map = new HashMap<>();
        map.put("_token","");
        map.put("company_id", RealmController.getCompanyId());
        map.put("team_lead_id", RealmController.getUserId());
        map.put("expense_id", String.valueOf(ExpenseDetailsNew.expenseId));
        // The map was just built without a user_id key, so this check always passes. user_id
        // therefore gets the same value as team_lead_id.
        if (!map.containsKey("user_id")){
            map.put("user_id",RealmController.getUserId());
        }

        Call<ResponseBody> callDetails = RestClient.getApiService().getExpensesDetails(map);
        callDetails.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // An unsuccessful HTTP status is ignored, and the previous value stays in place.
                if(response.isSuccessful()){
                    try{
                        // One object is created before the loop and refilled for every array
                        // element, so after the loop it holds the last element's fields. Each pass
                        // also posts it; because postValue only delivers the latest pending value,
                        // observers may see just the final one.
                        ExpensesListRealm expensesListDetails = new ExpensesListRealm();
                        // string() reads the whole body. A null body or invalid JSON throws, and
                        // getJSONArray throws if "expenses" is missing or is not an array; both
                        // cases land in the outer catch, which posts null.
                        JSONObject obj = new JSONObject(response.body().string());
                        JSONArray jsonArray = obj.getJSONArray("expenses");
                        if(jsonArray.length() > 0){
                            for(int i = 0; i < jsonArray.length(); i++){

                                JSONObject itemobject = jsonArray.getJSONObject(i);
                                try {
                                    // optInt and optString return default values for missing keys
                                    // instead of throwing, so absent fields still get filled.
                                    expensesListDetails.setExpenseId(itemobject.optInt("expense_id"));
                                    expensesListDetails.setPurposeId(itemobject.optInt("purpose_id"));
                                    expensesListDetails.setPurposeType(itemobject.optString("purpose_type"));
                                    expensesListDetails.setAmount(itemobject.optInt("amount"));
                                    expensesListDetails.setPayModeType(itemobject.optString("pay_mode_type"));
                                    expensesListDetails.setPayModeId(itemobject.optInt("pay_mode_id"));
                                    expensesListDetails.setComment(itemobject.optString("comment"));
                                    expensesListDetails.setExpenseDate(itemobject.optString("date"));
                                    expensesListDetails.setInvoiceImageUrl(itemobject.optString("invoice_image_url"));
                                    expensesListDetails.setInvoiceImage(itemobject.optString("invoice_image"));
                                    expensesListDetails.setType(itemobject.optInt("type"));
                                    expensesListDetails.setCurrentRate(itemobject.optInt("current_rate"));
                                    expensesListDetails.setBikeCar(itemobject.optInt("bike_car"));
                                    expensesListDetails.setPlaceFrom(itemobject.optString("place_from"));
                                    expensesListDetails.setPlaceTo(itemobject.optString("place_to"));
                                    expensesListDetails.setDistance(itemobject.optInt("distance"));
                                    expensesListDetails.setRoundTrip(itemobject.optInt("round_trip"));
                                    expensesListDetails.setUserId(itemobject.optInt("user_id"));
                                    expensesListDetails.setExpenseApprove(itemobject.optInt("expense_approve"));
                                    expensesListDetails.setCustomFields(itemobject.optString("fields"));
                                    expensesListDetails.setBaseFlag(itemobject.optInt("baseFlag"));
                                    expensesListDetails.setExpenseStatus(itemobject.optInt("expense_status"));
                                    // The currency symbol is read from the top-level object, not
                                    // from the item, so every item gets the same symbol.
                                    expensesListDetails.setCurrencySymbol(obj.optString("company_currency_symbol"));
                                    expensesListDetails.setRejectionReason(itemobject.optString("expense_rejection_comments"));
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                dataSet = expensesListDetails;
                                data.postValue(dataSet);
                            }
                        }else {
                            dataSet = null;
                            data.postValue(dataSet);
                        }



                    }catch (Exception e){
                        dataSet = null;
                        data.postValue(dataSet);
                        e.printStackTrace();
                    }

                }


            }

            // Transport failures post null too, so observers treat every failure path alike.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dataSet = null;
                data.postValue(dataSet);
            }
        });

        return data;
    }
}
