/*
 * Shows the approval screen: a three-item header grid that opens a filtered forms list, and a grid
 * of approval forms fetched from the server. onCreate binds the views, colours the status bar,
 * builds the header and then requests the form list. The request's callback fills the shared forms
 * list and either installs the adapter or shows the empty-state text. The request parameters come
 * from paging fields and from the static elementId, elementType and status fields, which every
 * instance shares. A progress dialog is shown for the request and hidden on both success and
 * failure.
 */
package com.selvitia.toolyt.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.ApprovalHeaderAdapter;
import com.selvitia.toolyt.adapters.ApprovalMenuAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.MenuModel;
import com.selvitia.toolyt.models.approval.ApprovalResponse;
import com.selvitia.toolyt.models.approval.Forms;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.ui.ExpandableHeightGridview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApprovalActivity extends BaseActivity implements ApprovalHeaderAdapter.OnItemClicked {

    @BindView(R.id.expGridOptions)
    ExpandableHeightGridview approvalForms;



    @BindView(R.id.gridHeader)
    GridView gridHeader;


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    List<MenuModel> moduleModelsHeader = new ArrayList<>();

    ApprovalHeaderAdapter adapterHeader;

    int pageNumber = 0;
    int preLast = -1;
    int totalCount = 0;

    /**
     * Static, so a value set elsewhere persists across instances and is sent as element_id,
     * element_type and status on the next request.
     */
    public static long elementId = 0;
    public static int elementType = 7;
    public static int status = -1;
    ArrayList<Forms> forms;
    ApprovalMenuAdapter adapter;
    @BindView(R.id.tv_no_forms)
    TextView tvNoForms;
    /**
     * Taken from the IS_FROM_ADD extra and handed to the forms adapter; false when the extra is
     * absent.
     */
    boolean isFromAdd = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_approval);

        ButterKnife.bind(this);
        changeStatusBarColor("#0C4F96");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.approval));
        }
        isFromAdd = getIntent().getBooleanExtra("IS_FROM_ADD", false);
        getHeader();

        // forms must exist before getAllForms runs, since the callback clears and appends to it.
        forms = new ArrayList<>();
        getAllForms();
    }

    private void getHeader() {
        moduleModelsHeader.add(new MenuModel(1, "Requested", R.drawable.ic_sent));
        moduleModelsHeader.add(new MenuModel(2, "Received", R.drawable.ic_received));
        moduleModelsHeader.add(new MenuModel(3, "CC'd", R.drawable.ic_ccd));
        adapterHeader = new ApprovalHeaderAdapter(this, moduleModelsHeader);
        adapterHeader.setOnClick(this);

        gridHeader.setAdapter(adapterHeader);
        adapterHeader.notifyDataSetChanged();

    }

    private void getAllForms() {
        showProgressDialog();

        Map<String, String> body = new HashMap<>();
        body.put("company_id", RealmController.getCompanyId());
        // All values are sent as strings; pageNumber 0 asks for the first page.
        body.put("page_number", String.valueOf(pageNumber));
        body.put("team_lead_id", RealmController.getUserId());
        body.put("element_type", String.valueOf(elementType));
        body.put("status", String.valueOf(status));
        body.put("element_id", String.valueOf(elementId));

        RestClient.getInstance(this).getApprovalAvailableForms(body).enqueue(new Callback<ApprovalResponse>() {
            @Override
            public void onResponse(Call<ApprovalResponse> call, Response<ApprovalResponse> response) {

                hideProgressDialog();
                if (response.isSuccessful()) {
                    // Only a status of 1 updates the list; any other status, or an unsuccessful
                    // HTTP response, leaves the screen as it was, with the dialog already hidden.
                    if (response.body().getStatus() == 1) {
                        // On page 0 the old results are dropped so a reload does not duplicate
                        // them; later pages append.
                        if (pageNumber == 0)
                            forms.clear();
                        totalCount = response.body().getTotalCount();
                        forms.addAll(response.body().getForms());
                        if (forms.size() != 0) {
                            // The adapter is created only for page 0; later pages reuse it and
                            // just notify it of the appended rows.
                            if (pageNumber == 0) {
                                adapter = new ApprovalMenuAdapter(ApprovalActivity.this, forms, isFromAdd);
                                approvalForms.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                            tvNoForms.setVisibility(View.GONE);
                            approvalForms.setVisibility(View.VISIBLE);
                        } else {
                            tvNoForms.setVisibility(View.VISIBLE);
                            approvalForms.setVisibility(View.GONE);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<ApprovalResponse> call, Throwable t) {
                hideProgressDialog();

            }
        });
    }

    @Override
    public void onItemClick(int pos) {
        Intent intent = new Intent(this, ApprovalHeaderFormsActivity.class);
        intent.putExtra("HEADER_TYPE", pos - 1);
        startActivity(intent);
    }

    private void changeStatusBarColor(String color) {
        // Use this method to handle status bar color changes

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Colouring the status bar needs the translucent flag cleared and system bar
            // backgrounds enabled; before Lollipop the whole block is skipped and the bar keeps
            // its default colour.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Color.parseColor throws IllegalArgumentException for a malformed string, such as one
            // without the leading #.
            window.setStatusBarColor(Color.parseColor(color));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen the same way as the back key; the super call
        // still runs afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Close the current activity
     */
    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }
}
