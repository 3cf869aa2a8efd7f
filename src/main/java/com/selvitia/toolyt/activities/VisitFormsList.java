/*
 * Shows the forms that can be filled in for one customer and opens the chosen form for entry.
 * onCreate binds the views, reads the customer id from the intent and calls getForms, which asks
 * the server for new forms for the current company and that customer. A non-empty result fills the
 * list and wires item clicks to open VisitFormAdd with the form id and customer id. An empty or
 * null result shows the no-forms text instead. The progress dialog opened by getForms is closed on
 * every response and on failure.
 */
package com.selvitia.toolyt.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.FormsListAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.GetNewFormsModel;
import com.selvitia.toolyt.models.FormsModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VisitFormsList extends BaseActivity {

    @BindView(R.id.forms_list)
    ListView formsList;
    @BindView(R.id.no_forms)
    TextView noForms;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Replaced on each successful response; the adapter is built directly from this list.
     */
    List<FormsModel> formsModels;
    FormsListAdapter formsListAdapter;
    /**
     * Zero when the intent has no customer_id extra; it is still sent to the server as the string
     * "0".
     */
    long customerId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_forms_list);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.add_form));
        customerId = getIntent().getLongExtra("customer_id", 0);
        getForms();
    }


    /**
     * Sends company_id and customer_id, then decides between the list and the empty-state text
     * from the returned forms.
     */
    private void getForms() {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("customer_id", String.valueOf(customerId));

        // The call runs asynchronously; Retrofit on Android delivers these callbacks on the main
        // thread, so they can touch the views directly.
        RestClient.getInstance(this).getNewForms(params).enqueue(new Callback<GetNewFormsModel>() {
            @Override
            public void onResponse(Call<GetNewFormsModel> call, Response<GetNewFormsModel> response) {
                // An unsuccessful HTTP status changes neither view's visibility; it only closes
                // the dialog below.
                if (response.isSuccessful()) {
                    formsModels = response.body().getNewForms();
                    if (formsModels != null) {
                        if (formsModels.size() > 0) {
                            formsList.setVisibility(View.VISIBLE);
                            noForms.setVisibility(View.GONE);
                            formsListAdapter = new FormsListAdapter(VisitFormsList.this, formsModels, true);
                            formsList.setAdapter(formsListAdapter);

                            // The click listener is attached only when there is at least one form,
                            // so an empty screen has no click handling.
                            formsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    // The position maps straight to the adapter item, which is the
                                    // form at that index in formsModels.
                                    FormsModel formsModel = formsListAdapter.getItem(i);
                                    Intent intent = new Intent(VisitFormsList.this, VisitFormAdd.class);
                                    intent.putExtra(Config.FORM_ID, formsModel.getId());
                                    intent.putExtra("customer_id", customerId);
                                    // The same customer id is passed under both the customer_id
                                    // and id keys.
                                    intent.putExtra("id", customerId);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            noForms.setVisibility(View.VISIBLE);
                            formsList.setVisibility(View.GONE);
                        }
                    } else {
                        noForms.setVisibility(View.VISIBLE);
                        formsList.setVisibility(View.GONE);
                    }
                }
                // Runs for every response, successful or not, so the dialog never stays open after
                // a reply.
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<GetNewFormsModel> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }
}
