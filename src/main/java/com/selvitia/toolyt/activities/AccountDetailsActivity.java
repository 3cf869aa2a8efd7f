/*
 * onCreate sets up the views, reads the account id from the ACCOUNT_ID extra and wires the edit
 * button. onResume then sends two independent requests built from the same company, user and
 * account values: one fills the read-only form, the other the child list. The static accountId is
 * shared with every other screen that reads it, so both onCreate and onResume write it from this
 * screen's intent. The edit button opens AddAccountActivity with the same id, and the reload on
 * resume then shows the saved changes.
 */
package com.selvitia.toolyt.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.AccountsChildListAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.AccountsResponse;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One account: its saved form values (read-only) and its child elements (sub-accounts, leads and
 * customers). accountId is the account shown last; ParentAccountPopup sends it so the account
 * itself is not offered as its own parent.
 */
public class AccountDetailsActivity extends BaseActivity {

    /**
     * Holds 0 when the intent carries no ACCOUNT_ID.
     */
    public static long accountId;

    RecyclerView childList;
    TextView noChildren;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_details);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(RealmController.getLabel(35));
        }
        // Set before onResume sends the details request, whose reply is shown in
        // customFieldsLayout.
        mLayoutInflater = LayoutInflater.from(this);
        customFieldsLayout = (LinearLayout) findViewById(R.id.custom_fields);
        childList = (RecyclerView) findViewById(R.id.rv_child_accounts);
        noChildren = (TextView) findViewById(R.id.tv_no_child_accounts);
        childList.setLayoutManager(new WrapContentLinearLayoutManager(this));
        childList.setNestedScrollingEnabled(false);

        accountId = getIntent().getLongExtra("ACCOUNT_ID", 0);

        findViewById(R.id.btn_edit_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountDetailsActivity.this, AddAccountActivity.class);
                intent.putExtra("ACCOUNT_ID", accountId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so an edit made in AddAccountActivity shows at once.
        accountId = getIntent().getLongExtra("ACCOUNT_ID", 0);
        getAccountDetails();
        getChildElements();
    }

    /**
     * Both requests share these three values; a fresh map on each call lets getChildElements add
     * its page number without touching the details request.
     */
    private Map<String, String> accountParams() {
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("team_lead_id", RealmController.getUserId());
        params.put("account_id", String.valueOf(accountId));
        return params;
    }

    private void getAccountDetails() {
        // Only the details request shows the progress dialog, and it is hidden on both success and
        // failure, so a failed call never leaves it up.
        showProgressDialog();
        RestClient.getInstance(this).getAccountDetails(accountParams()).enqueue(new Callback<AccountsResponse>() {
            @Override
            public void onResponse(Call<AccountsResponse> call, Response<AccountsResponse> response) {
                hideProgressDialog();
                // An unsuccessful or empty reply leaves the form as it was.
                if (response.isSuccessful() && response.body() != null && response.body().getCustomFields() != null) {
                    // View mode: the saved values are shown without the editing controls.
                    setCustomFields(customFieldsLayout, response.body().getCustomFields(), true);
                }
            }

            @Override
            public void onFailure(Call<AccountsResponse> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    private void getChildElements() {
        Map<String, String> params = accountParams();
        // Only page "0" is requested; no further pages are fetched here.
        params.put("page_number", "0");
        RestClient.getInstance(this).getAccountChildList(params).enqueue(new Callback<AccountsResponse>() {
            @Override
            public void onResponse(Call<AccountsResponse> call, Response<AccountsResponse> response) {
                // An empty list, like a failed or unsuccessful reply, hides the list and shows the
                // no-children text instead.
                if (response.isSuccessful() && response.body() != null
                        && response.body().getViewChildAccounts() != null
                        && !response.body().getViewChildAccounts().isEmpty()) {
                    childList.setAdapter(new AccountsChildListAdapter(AccountDetailsActivity.this, response.body().getViewChildAccounts()));
                    childList.setVisibility(View.VISIBLE);
                    noChildren.setVisibility(View.GONE);
                } else {
                    childList.setVisibility(View.GONE);
                    noChildren.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<AccountsResponse> call, Throwable t) {
                childList.setVisibility(View.GONE);
                noChildren.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
