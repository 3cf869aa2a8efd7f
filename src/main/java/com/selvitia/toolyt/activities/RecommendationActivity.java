package com.selvitia.toolyt.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.TinderCardStackAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.BFSIConnect;
import com.selvitia.toolyt.models.BFSIData;
import com.selvitia.toolyt.models.BSFIUpdateStatus;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Recommended customers as a stack of cards (TinderCardStackAdapter). The recommendations come
 * from the BFSI service at Config.NEWS_BASE_URL; a card's buttons report how often the user keeps
 * in touch with that customer, and an acknowledged card leaves the stack.
 */
public class RecommendationActivity extends BaseActivity implements TinderCardStackAdapter.MyInterface {
    RecyclerView recommendationList;
    TextView tvNoData;
    private final ArrayList<BFSIData> recommendations = new ArrayList<>();
    private TinderCardStackAdapter adapter;
    private boolean isLeadList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommendation);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.recommendations));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Started from the lead list with Config.isLead; from Today without it (customers).
        isLeadList = getIntent().getBooleanExtra(Config.isLead, false);
        recommendationList = (RecyclerView) findViewById(R.id.recommendation_list);
        tvNoData = (TextView) findViewById(R.id.tv_no_data);
        recommendationList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        adapter = new TinderCardStackAdapter(this, recommendations, this);
        recommendationList.setAdapter(adapter);
        getRecommendations();
    }

    private void getRecommendations() {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("user_id", RealmController.getUserId());
        params.put("company_id", RealmController.getCompanyId());
        params.put("status_type", isLeadList ? "0" : "1");
        RestClient.getInstance(this).getRecommendation(Config.NEWS_BASE_URL + "/get-recommendations", params)
                .enqueue(new Callback<BFSIConnect>() {
                    @Override
                    public void onResponse(Call<BFSIConnect> call, Response<BFSIConnect> response) {
                        hideProgressDialog();
                        recommendations.clear();
                        if (response.isSuccessful() && response.body() != null && response.body().getBfsiData() != null) {
                            recommendations.addAll(response.body().getBfsiData());
                        }
                        showList();
                    }

                    @Override
                    public void onFailure(Call<BFSIConnect> call, Throwable t) {
                        hideProgressDialog();
                        showList();
                    }
                });
    }

    private void showList() {
        adapter.notifyDataSetChanged();
        tvNoData.setVisibility(recommendations.isEmpty() ? View.VISIBLE : View.GONE);
        recommendationList.setVisibility(recommendations.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Reports the chosen action (1 in touch, 2 monthly, 3 weekly, 4 daily) for a customer; on
     * status 1 the customer's card is removed.
     */
    @Override
    public void update(final long customer_id, int action_id, int recommendationsCount) {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("user_id", RealmController.getUserId());
        params.put("company_id", RealmController.getCompanyId());
        params.put("customer_id", String.valueOf(customer_id));
        params.put("action_id", String.valueOf(action_id));
        RestClient.getInstance(this).updateBFSIStatus(Config.NEWS_BASE_URL + "/change-recommendation-status", params)
                .enqueue(new Callback<BSFIUpdateStatus>() {
                    @Override
                    public void onResponse(Call<BSFIUpdateStatus> call, Response<BSFIUpdateStatus> response) {
                        hideProgressDialog();
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getStatus() == 1) {
                                for (int i = 0; i < recommendations.size(); i++) {
                                    if (recommendations.get(i).getCustomer_id() == customer_id) {
                                        recommendations.remove(i);
                                        break;
                                    }
                                }
                                showList();
                            }
                            if (response.body().getMessage() != null) {
                                Toast.makeText(RecommendationActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BSFIUpdateStatus> call, Throwable t) {
                        hideProgressDialog();
                        Toast.makeText(RecommendationActivity.this, R.string.enable_internet_and_retry, Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
