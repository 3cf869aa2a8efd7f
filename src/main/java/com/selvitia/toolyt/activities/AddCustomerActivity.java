package com.selvitia.toolyt.activities;

import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.StatusModel;
import com.selvitia.toolyt.models.LeadDetails;

import java.util.Map;

import retrofit2.Call;

/**
 * Add-customer form: the add-lead screen with the customer's label, form and save endpoints. After a
 * save the new customer is announced with "lead_update" and CustomerAddFragment offers the next action.
 */
public class AddCustomerActivity extends AddLeadActivity {

    @Override
    protected int labelId() {
        return 2;
    }

    @Override
    protected Call<LeadDetails> formCall(Map<String, String> params) {
        return RestClient.getInstance(this).getCustomerAddDetailsUrl(params);
    }

    @Override
    protected Call<StatusModel> addCall(Map<String, String> params) {
        return RestClient.getInstance(this).getAddNewCustomerDetailsUrl(params);
    }
}
