/*
 * Shows a server-backed, paged list of approval forms, filtered by status through a bottom
 * navigation bar, and opens dialogs for a form's details, history and comments. Static fields on
 * ApprovalActivity (status, elementType, elementId) feed every list request, so this screen and
 * other screens share one filter state. Forms, comments and history each keep their own page
 * number, server total and last-trigger position. A scroll listener raises the page and calls the
 * matching fetch. A fetch of page 0 clears the list and builds a new adapter, while later pages
 * append and notify the same adapter. Every form action copies the element id and type into
 * AddApprovalFormActivity's static fields before starting it.
 */
package com.selvitia.toolyt.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.ApprovalCommentsAdapter;
import com.selvitia.toolyt.adapters.ApprovalListRecyclerAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.StatusModel;
import com.selvitia.toolyt.models.NotesModel;
import com.selvitia.toolyt.models.approval.ApprovalResponse;
import com.selvitia.toolyt.models.approval.Forms;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives row taps and comment taps from ApprovalListRecyclerAdapter through onItemClick and
 * onCommentClicked, for both the main list and the history list.
 */
public class ApprovalListActivity extends BaseActivity implements ApprovalListRecyclerAdapter.OnItemClicked {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bnve_no_text)
    BottomNavigationViewEx bnve;
    @BindView(R.id.approvalList)
    RecyclerView recyclerViewRequestList;

    @BindView(R.id.layout_no_records)
    LinearLayout layoutNoRecords;

    @BindView(R.id.iv_no_data)
    ImageView ivNoData;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;


    LinearLayoutManager mLayoutManager;
    ArrayList<Forms> approvalsList;
    ApprovalListRecyclerAdapter adapter;
    /**
     * Set when the add tab is chosen. onResume checks it to move the bottom bar back to its first
     * item after the add screen returns. It is static, so it outlives this instance and is reset
     * in onCreate.
     */
    public static boolean isFormAdded = false;

    /**
     * When true, onResume reloads the list from page 0 and clears the flag. addComment sets it
     * after a comment is saved.
     */
    public static boolean isFormUpdated = false;
    /**
     * Form id taken from the launching intent, 0 when absent. It is sent as form_id on list
     * requests and as FORM_ID when opening a new or edited form.
     */
    public long formId = 0;

    /**
     * Zero-based page of the main list. It is raised by the scroll listener, reset to 0 on any
     * filter change, and rolled back when a request fails.
     */
    int pageNumber = 0;
    /**
     * End position (first visible + visible count) that last triggered a page load. The value -1
     * means none, so the next end-of-list scroll is allowed to load.
     */
    int preLast = -1;
    /**
     * Server-reported total for the current filter. Paging stops once the loaded item count
     * reaches it.
     */
    int totalCount = 0;


    /**
     * Comment paging state, reset each time the comments dialog opens or a comment is added.
     */
    int commentsPageNo = 0;
    int totalCommentsCount = 0;
    int commentsPreLast = -1;
    ArrayList<NotesModel> commentsList;

    /**
     * History paging state for the details dialog, reset when the dialog opens and each time the
     * History tab is selected.
     */
    int historyPageNo = 0;
    int totalHistoryCount = 0;
    int historyPreLast = -1;
    ArrayList<Forms> historyList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_approval_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Approval List");
        }
        // Both flags are static, so stale values from an earlier instance are cleared before this
        // screen starts.
        isFormAdded = false;

        isFormUpdated = false;

        formId = getIntent().getLongExtra(Config.FORM_ID, 0);

        bnve.enableAnimation(false);
        bnve.enableShiftingMode(false);
        bnve.enableItemShiftingMode(false);
        bnve.setTextVisibility(true);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerViewRequestList.setLayoutManager(mLayoutManager);

        approvalsList = new ArrayList<>();


        ivNoData.setImageResource(R.drawable.ic_list_1);
        tvNoData.setText(getResources().getString(R.string.no) + " forms found");

        // -1 is the "all" filter, matching the first tab. It is sent as the status parameter by
        // getAllForms.
        ApprovalActivity.status = -1;

        recyclerViewRequestList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();

                int pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();

                // True only when the last adapter row is on screen. For example, with 5 rows
                // visible from position 15 out of 20, 5 + 15 equals 20.
                if ((visibleItemCount + pastVisibleItems) == totalItemCount) {//check for scroll down

                    if (adapter == null)
                        return;
                    if (adapter.getItemCount() == 0)
                        return;
                    if (approvalsList.size() == 0)
                        return;

                    // onScrolled fires many times at the same bottom position. Storing the sum
                    // lets only the first of those calls load a page. Resetting preLast to -1
                    // after a filter change or a failure allows a new request at the same
                    // position.
                    if (preLast != (visibleItemCount + pastVisibleItems)) {//to avoid multiple calls
                        preLast = visibleItemCount + pastVisibleItems;


                        // Example: 20 rows loaded out of a total of 45 gives pageNumber 1, then 2,
                        // until 45 rows are loaded.
                        if (totalItemCount < totalCount) {
                            pageNumber++;
                            getAllForms();
                        }
                    }
                }

            }
        });
        // Each filter tab resets paging and sets the shared status code (-1 all, 1 pending, 2
        // approved, 3 rejected) before reloading from page 0. The add tab instead opens an empty
        // form with status 0 and value id 0.
        bnve.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                try {
                    // Cleared on every selection, so only the add branch leaves the flag set for
                    // onResume.
                    isFormAdded = false;

                    switch (item.getItemId()) {


                        case R.id.all:
                            pageNumber = 0;
                            preLast = -1;
                            ApprovalActivity.status = -1;
                            getAllForms();
                            break;

                        case R.id.pending:
                            pageNumber = 0;
                            preLast = -1;
                            ApprovalActivity.status = 1;

                            getAllForms();
                            break;

                        case R.id.approved:
                            pageNumber = 0;
                            preLast = -1;
                            ApprovalActivity.status = 2;
                            getAllForms();
                            break;

                        case R.id.rejected:
                            pageNumber = 0;
                            preLast = -1;
                            ApprovalActivity.status = 3;
                            getAllForms();
                            break;

                        case R.id.add:
                            isFormAdded = true;
                            openApproveForm(0, 0);

                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning true marks the tapped item as selected, even when the try block caught
                // an exception.
                return true;
            }
        });
        getAllForms();

    }

    @Override
    public void onResume() {
        super.onResume();
        // After returning from the add screen, the bar is moved back to its first item ("all").
        if (isFormAdded)
            bnve.setCurrentItem(0);
        if (isFormUpdated) {
            isFormUpdated = false;

            pageNumber = 0;
            preLast = -1;

            getAllForms();
        }
    }

    /**
     * Fetches one page of forms for the current filter and page number, then fills or extends
     * approvalsList. The server's total count and add privilege are read from the same response.
     */
    private void getAllForms() {
        showProgressDialog();

        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("page_number", String.valueOf(pageNumber));
        params.put("team_lead_id", RealmController.getUserId());
        params.put("element_type", String.valueOf(ApprovalActivity.elementType));
        params.put("status", String.valueOf(ApprovalActivity.status));
        params.put("element_id", String.valueOf(ApprovalActivity.elementId));
        params.put("form_id", String.valueOf(formId));

        RestClient.getInstance(this).getApprovalForms(params).enqueue(new Callback<ApprovalResponse>() {
            @Override
            public void onResponse(Call<ApprovalResponse> call, Response<ApprovalResponse> response) {
                hideProgressDialog();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {

                        // A page-0 response replaces the list, so results from an earlier filter
                        // do not remain.
                        if (pageNumber == 0)
                            approvalsList.clear();
                        totalCount = response.body().getTotalCount();

                        // The add item is removed if either the server response or the locally
                        // stored privileges deny adding. Either check alone is enough to hide it.
                        if (response.body().getAddPrivilege() == 0)
                            bnve.getMenu().removeItem(R.id.add);


                        if (!RealmController.getPrivileges().isApprovalFormAdd())
                            bnve.getMenu().removeItem(R.id.add);

                        approvalsList.addAll(response.body().getForms());
                        // On page 0 a new adapter is attached, which also shows the list from its
                        // top. Later pages only notify, because the adapter already holds
                        // approvalsList.
                        if (pageNumber == 0) {
                            adapter = new ApprovalListRecyclerAdapter(ApprovalListActivity.this, approvalsList, false);
                            adapter.setOnClick(ApprovalListActivity.this);
                            recyclerViewRequestList.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }


                        // Switches between the list and the "no forms found" layout based on the
                        // combined list, not on the size of this page.
                        if (approvalsList.size() != 0) {
                            layoutNoRecords.setVisibility(View.GONE);
                            recyclerViewRequestList.setVisibility(View.VISIBLE);
                        } else {
                            recyclerViewRequestList.setVisibility(View.GONE);

                            layoutNoRecords.setVisibility(View.VISIBLE);

                        }

                    }
                }

            }

            @Override
            public void onFailure(Call<ApprovalResponse> call, Throwable t) {
                hideProgressDialog();
                // Undoes the increment made by the scroll listener, so the next scroll asks for
                // the same page again. The count never drops below 0.
                if (pageNumber > 0)
                    pageNumber--;
                preLast = -1;
                Toast.makeText(ApprovalListActivity.this, "Unable to load forms", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Loads one page of a single form's history into historyList. It uses the form's own status
     * rather than the list filter, together with its form_value_id.
     */
    private void getFormsHistory(long formId, long formValueId, int status) {
        showProgressDialog();

        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("page_number", String.valueOf(historyPageNo));
        params.put("team_lead_id", RealmController.getUserId());
        params.put("element_type", String.valueOf(ApprovalActivity.elementType));
        params.put("status", String.valueOf(status));
        params.put("element_id", String.valueOf(ApprovalActivity.elementId));
        params.put("form_id", String.valueOf(formId));
        params.put("form_value_id", String.valueOf(formValueId));

        RestClient.getInstance(this).getApprovalFormsHistory(params).enqueue(new Callback<ApprovalResponse>() {
            @Override
            public void onResponse(Call<ApprovalResponse> call, Response<ApprovalResponse> response) {
                hideProgressDialog();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {

                        // A first-page response replaces any history rows from an earlier load.
                        if (historyPageNo == 0)
                            historyList.clear();
                        totalHistoryCount = response.body().getTotalCount();
                        historyList.addAll(response.body().getForms());


                        // The history adapter is built with true as its third argument, whereas
                        // the main list uses false. It reuses this activity as its click handler.
                        if (historyList.size() != 0) {
                            if (historyPageNo == 0) {
                                historyAdapter = new ApprovalListRecyclerAdapter(ApprovalListActivity.this, historyList, true);
                                historyAdapter.setOnClick(ApprovalListActivity.this);
                                historyView.setAdapter(historyAdapter);
                            } else {
                                historyAdapter.notifyDataSetChanged();
                            }


                            // Shows either the history rows or the "no history" text, based on the
                            // whole accumulated list.
                            tvNoHistory.setVisibility(View.GONE);
                            historyView.setVisibility(View.VISIBLE);
                        } else {
                            tvNoHistory.setVisibility(View.VISIBLE);
                            historyView.setVisibility(View.GONE);

                        }

                    }
                }

            }

            // On failure only the progress indicator is hidden. historyPageNo is not rolled back
            // here, unlike in getAllForms.
            @Override
            public void onFailure(Call<ApprovalResponse> call, Throwable t) {
                hideProgressDialog();

            }
        });
    }

    /**
     * Posts a comment for one form value. On server status 1 it reloads that form's comments and
     * the main list, both from their first page. The server's message is shown for any successful
     * HTTP response, whatever its status.
     */
    private void addComment(String comment, long formValueId) {
        showProgressDialog();

        Map<String, String> params = new HashMap<>();
        params.put("team_lead_id", RealmController.getUserId());
        params.put("form_value_id", String.valueOf(formValueId));
        params.put("notes", String.valueOf(comment));
        params.put("company_id", RealmController.getCompanyId());

        RestClient.getInstance(this).addApprovalFormComment(params).enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {

                        // Marks the list as changed, so onResume also reloads it later. The
                        // reloads below refresh the current screen right away.
                        isFormUpdated = true;
                        commentsPageNo = 0;
                        commentsPreLast = -1;
                        getComments(formValueId);

                        pageNumber = 0;
                        preLast = -1;
                        getAllForms();

                    }
                    Toast.makeText(ApprovalListActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
                hideProgressDialog();

            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                hideProgressDialog();

            }
        });
    }

    /**
     * Fetches one page of comments for a form value into commentsList, which must already exist.
     * showCommentsDialog creates it before the first call.
     */
    private void getComments(long formValueId) {
        showProgressDialog();

        Map<String, String> params = new HashMap<>();
        params.put("page_number", String.valueOf(commentsPageNo));
        params.put("team_lead_id", RealmController.getUserId());
        params.put("form_value_id", String.valueOf(formValueId));

        RestClient.getInstance(this).getApprovalFormComments(params).enqueue(new Callback<ApprovalResponse>() {
            @Override
            public void onResponse(Call<ApprovalResponse> call, Response<ApprovalResponse> response) {

                // Any exception while reading the body or updating views is printed. Execution
                // still reaches hideProgressDialog.
                try {

                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == 1) {

                            if (commentsPageNo == 0)
                                commentsList.clear();
                            totalCommentsCount = response.body().getTotalCount();
                            // Comments arrive in the notes field of the same ApprovalResponse type
                            // used for forms.
                            commentsList.addAll(response.body().getNotes());


                            if (commentsList.size() != 0) {
                                // A new adapter is bound on page 0, and later pages only notify
                                // it, the same pattern as the main list.
                                if (commentsPageNo == 0) {
                                    commentsAdapter = new ApprovalCommentsAdapter(ApprovalListActivity.this, commentsList);
                                    commentsView.setAdapter(commentsAdapter);
                                } else {
                                    commentsAdapter.notifyDataSetChanged();
                                }


                                tvNoComments.setVisibility(View.GONE);
                                commentsView.setVisibility(View.VISIBLE);
                            } else {
                                tvNoComments.setVisibility(View.VISIBLE);
                                commentsView.setVisibility(View.GONE);

                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                hideProgressDialog();

            }

            @Override
            public void onFailure(Call<ApprovalResponse> call, Throwable t) {
                hideProgressDialog();

            }
        });
    }


    /**
     * No menu is inflated. Returning true still displays the (empty) options menu, which keeps the
     * toolbar's up arrow working.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A history row opens the form read-only, with that row's own status. A main list row opens
     * the details dialog instead.
     */
    @Override
    public void onItemClick(Forms form, boolean isHistory) {

        if (isHistory) {
            AddApprovalFormActivity.elementId = ApprovalActivity.elementId;
            AddApprovalFormActivity.elementType = ApprovalActivity.elementType;

            Intent intent = new Intent(this, AddApprovalFormActivity.class);
            intent.putExtra(Config.FORM_ID, form.getFormId());
            intent.putExtra("IS_VIEW", true);
            intent.putExtra(Config.FORM_VALUE_ID, form.getFormValueId());
            intent.putExtra(Config.FORM_STATUS, form.getStatus());
            startActivity(intent);
        } else {
            showDetailsDialog(form);

        }
    }

    @Override
    public void onCommentClicked(Forms form) {
        showCommentsDialog(form);
    }

    /**
     * These views belong to whichever comments dialog is open. They are reassigned each time
     * showCommentsDialog runs, and getComments writes into them.
     */
    ListView commentsView;
    ApprovalCommentsAdapter commentsAdapter;
    TextView tvNoComments;


    /**
     * Builds a bottom sheet chat for one form value, loads its first comment page, and wires the
     * send button and paging. The sheet cannot be cancelled by back or outside taps, so the close
     * icon is the only way to dismiss it.
     */
    public void showCommentsDialog(final Forms form) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        dialog.setContentView(R.layout.bottom_sheet_chat_approval);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        commentsView = dialog.findViewById(R.id.listMessages);
        tvNoComments = dialog.findViewById(R.id.tv_no_comment);
        ImageView ivCloseChat = dialog.findViewById(R.id.imageCloseChat);
        final EditText etComment = dialog.findViewById(R.id.et_add_comment);
        Button btnSendComment = dialog.findViewById(R.id.btn_send_comment);


        // A fresh list and reset paging make the first getComments call take its page-0 path and
        // create a new adapter.
        commentsList = new ArrayList<>();
        commentsPreLast = -1;
        commentsPageNo = 0;
        getComments(form.getFormValueId());
        ivCloseChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnSendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace-only input is rejected. Accepted text is trimmed before it is sent.
                if (etComment.getText().toString().trim().isEmpty()) {
                    Toast.makeText(ApprovalListActivity.this, "Please enter comment", Toast.LENGTH_SHORT).show();
                } else {
                    addComment(etComment.getText().toString().trim(), form.getFormValueId());
                    // The input is cleared right after the request is queued, before the server
                    // answers.
                    etComment.setText("");
                }
            }
        });

        commentsView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires when the last row is visible. For example, with the first visible row at
                // 10, 5 rows shown and 15 in total, 10 + 5 equals 15.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {//check for scroll down
                    if (commentsAdapter == null)
                        return;

                    if (commentsAdapter.getCount() <= 0)
                        return;


                    // Requests the next comments page while fewer rows are loaded than the server
                    // total, once per end position.
                    if (commentsAdapter.getCount() < totalCommentsCount && commentsPreLast != totalItemCount) {
                        commentsPreLast = totalItemCount;
                        commentsPageNo++;
                        getComments(form.getFormValueId());
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * Views for the history tab of the details dialog that is currently open. They are reassigned
     * in each showDetailsDialog call and used by getFormsHistory.
     */
    RecyclerView historyView;
    ApprovalListRecyclerAdapter historyAdapter;
    TextView tvNoHistory;

    /**
     * Opens a full-screen dialog with Details and History tabs for one form. It shows
     * status-dependent action buttons, and each action dismisses the dialog and opens
     * AddApprovalFormActivity.
     */
    public void showDetailsDialog(final Forms form) {

        final Dialog detailsdialog = new Dialog(this, R.style.OverlayTheme);
        detailsdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View view = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_approval_details_history, null);
        detailsdialog.setContentView(view);
        final TabLayout tabLayout = (TabLayout) detailsdialog.findViewById(R.id.tabLayout);
        LinearLayout linearLayoutContents = detailsdialog.findViewById(R.id.linear_layout_contents);

        final HashMap<String, String> map = new HashMap<String, String>();

        tabLayout.addTab(tabLayout.newTab().setText("Details"));
        tabLayout.addTab(tabLayout.newTab().setText("History"));

        LinearLayout layoutDismiss = view.findViewById(R.id.layoutDismiss);

        TextView tvFormName = view.findViewById(R.id.tv_form_name);
        TextView tvStatusChangedBy = view.findViewById(R.id.tv_status_changed_by);
        ImageView ivEditForm = view.findViewById(R.id.iv_edit_form);
        ImageView ivViewForm = view.findViewById(R.id.iv_view_form);
        EditText etApproverName = view.findViewById(R.id.et_approvar_name);
        EditText etUpdatedDate = view.findViewById(R.id.et_updated_date);
        EditText etStatus = view.findViewById(R.id.et_status);
        EditText etDescription = view.findViewById(R.id.et_description);
        Button btnApprove = view.findViewById(R.id.btn_approve);
        Button btnReject = view.findViewById(R.id.btn_reject);
        Button btnEscalate = view.findViewById(R.id.btn_escalate);
        TextView tvApproverName = view.findViewById(R.id.tv_approver_name);

        // The approver label and field are shown only when the form has an approver name.
        if (form.getApproverName().isEmpty()) {
            tvApproverName.setVisibility(View.GONE);
            etApproverName.setVisibility(View.GONE);
        } else {
            etApproverName.setText(form.getApproverName());
            tvApproverName.setVisibility(View.VISIBLE);
            etApproverName.setVisibility(View.VISIBLE);
        }

        // Each dialog gets a new history list, so rows from a previously opened form are not
        // shown.
        historyList = new ArrayList<>();


        tvFormName.setText(form.getFormName());
        etUpdatedDate.setText(form.getUpdatedAt());
        etDescription.setText(form.getDescription());

        // Status codes match the filter tabs. Approved (2) and rejected (3) hide every action.
        // Escalated (1) can show approve and reject. Requested (0) can additionally show escalate.
        // Each button depends on its own enable flag being 1.
        switch (form.getStatus()) {

            case 2:
                etStatus.setText("Approved");

                tvStatusChangedBy.setText("Approved by : " + form.getStatusChangedBy());


                btnApprove.setVisibility(View.GONE);
                btnEscalate.setVisibility(View.GONE);
                btnReject.setVisibility(View.GONE);

                break;
            case 3:
                etStatus.setText("Rejected");

                tvStatusChangedBy.setText("Rejected by : " + form.getStatusChangedBy());

                btnApprove.setVisibility(View.GONE);
                btnEscalate.setVisibility(View.GONE);
                btnReject.setVisibility(View.GONE);
                break;
            case 1:
                etStatus.setText("Escalated");

                tvStatusChangedBy.setText("Escalated by : " + form.getStatusChangedBy());

                if (form.getApprovalEnableStatus() == 1) {
                    btnApprove.setVisibility(View.VISIBLE);
                    btnReject.setVisibility(View.VISIBLE);

                }
                break;
            case 0:
                tvStatusChangedBy.setText("Requested by : " + form.getStatusChangedBy());


                etStatus.setText("Requested");
                if (form.getEscalateEnableStatus() == 1)
                    btnEscalate.setVisibility(View.VISIBLE);
                if (form.getApprovalEnableStatus() == 1) {
                    btnApprove.setVisibility(View.VISIBLE);
                    btnReject.setVisibility(View.VISIBLE);

                }
                break;

        }


        // The edit icon needs both the server's add/edit flag and the local edit privilege.
        // Otherwise only the view icon is shown.
        if (form.getAddEditStatus() == 1 && RealmController.getPrivileges().isApprovalFormEdit()) {
            ivEditForm.setVisibility(View.VISIBLE);
            ivViewForm.setVisibility(View.GONE);

        } else {
            ivEditForm.setVisibility(View.GONE);
            ivViewForm.setVisibility(View.VISIBLE);
        }
        // Opens the form read-only for this form value, passing status 0 regardless of the form's
        // actual status.
        ivViewForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailsdialog.dismiss();
                AddApprovalFormActivity.elementId = ApprovalActivity.elementId;
                AddApprovalFormActivity.elementType = ApprovalActivity.elementType;
                Intent intent = new Intent(ApprovalListActivity.this, AddApprovalFormActivity.class);
                intent.putExtra(Config.FORM_ID, form.getFormId());
                intent.putExtra("IS_VIEW", true);
                intent.putExtra(Config.FORM_VALUE_ID, form.getFormValueId());
                intent.putExtra(Config.FORM_STATUS, 0);
                startActivity(intent);
            }
        });
        // Reopens the form for editing while keeping its current status.
        ivEditForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailsdialog.dismiss();

                openApproveForm(form.getStatus(), form.getFormValueId());

            }
        });
        // Approve, reject and escalate pass the target status (2, 3 and 1) to openApproveForm,
        // which passes it to the form screen.
        btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailsdialog.dismiss();
                openApproveForm(2, form.getFormValueId());
            }
        });
        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailsdialog.dismiss();
                openApproveForm(3, form.getFormValueId());
            }
        });
        btnEscalate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailsdialog.dismiss();
                openApproveForm(1, form.getFormValueId());
            }
        });


        layoutDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailsdialog.dismiss();
            }
        });

        historyView = detailsdialog.findViewById(R.id.recyclerViewHistory);
        tvNoHistory = detailsdialog.findViewById(R.id.tv_no_history);


        // The history list gets its own layout manager, which the paging check below reads.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);

        historyView.setLayoutManager(layoutManager);
        historyView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {


                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();

                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                // Uses the same end-of-list check, duplicate guard and total comparison as the
                // main list, applied to the history counters.
                if ((visibleItemCount + pastVisibleItems) == totalItemCount) {//check for scroll down

                    if (historyAdapter == null)
                        return;
                    if (historyAdapter.getItemCount() == 0)
                        return;
                    if (historyList.size() == 0)
                        return;

                    if (historyPreLast != (visibleItemCount + pastVisibleItems)) {//to avoid multiple calls
                        historyPreLast = visibleItemCount + pastVisibleItems;


                        if (totalItemCount < totalHistoryCount) {
                            historyPageNo++;
                            getFormsHistory(form.getFormId(), form.getFormValueId(), form.getStatus());
                        }
                    }
                }

            }
        });
        // Reset before any history load, so the first end-of-list scroll after a load can request
        // page 1.
        historyPreLast = -1;
        final RelativeLayout fragment_holder_details = detailsdialog.findViewById(R.id.bottomSheetApproval);
        for (Map.Entry<String, String> entry : map.entrySet()) {


            linearLayoutContents.addView(txtTitle(entry.getKey()));

            linearLayoutContents.addView(txtDesc(entry.getValue()));

        }
        // History is not fetched when the dialog opens. Selecting the History tab loads page 0
        // every time, and the Details tab hides the history views again.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    historyView.setVisibility(View.INVISIBLE);
                    fragment_holder_details.setVisibility(View.VISIBLE);
                    tvNoHistory.setVisibility(View.GONE);
                } else {
                    fragment_holder_details.setVisibility(View.INVISIBLE);
                    historyView.setVisibility(View.VISIBLE);
                    // history always reloads from the first page
                    historyPageNo = 0;
                    historyPreLast = -1;
                    getFormsHistory(form.getFormId(), form.getFormValueId(), form.getStatus());

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        detailsdialog.show();

    }

    /**
     * Builds a bold label row. Margins and padding are raw pixel values, not dp.
     */
    private TextView txtTitle(String name) {
        TextView tv = new TextView(getApplicationContext());
        tv.setText(name);
        LinearLayout.LayoutParams lparams = setLinearLayoutContents(6, 20, 6, 6);
        tv.setLayoutParams(lparams);
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv.setPadding(4, 4, 4, 4);

        return tv;
    }


    /**
     * Builds a dark-grey value row on a selector background. It has wider padding than the title
     * row, also in pixels.
     */
    private TextView txtDesc(String name) {
        TextView tv = new TextView(getApplicationContext());
        tv.setText(name);
        tv.setBackgroundResource(R.drawable.rbtn_selector);
        LinearLayout.LayoutParams lparams = setLinearLayoutContents(20, 10, 10, 10);
        tv.setLayoutParams(lparams);

        tv.setPadding(40, 20, 40, 20);
        tv.setTextColor(Color.DKGRAY);

        return tv;
    }

    /**
     * Returns full-width, wrap-height LinearLayout params with the given pixel margins, used by
     * both row builders.
     */
    private LinearLayout.LayoutParams setLinearLayoutContents(int left, int top, int right, int bottom) {
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lparams.setMargins(left, top, right, bottom);
        return lparams;
    }

    /**
     * Launches the form screen for this activity's formId, not the row's form id, with the given
     * status and form value id. Passing 0 and 0 opens a new form. The element id and type are
     * copied into static fields first, because AddApprovalFormActivity reads them from there
     * rather than from the intent.
     */
    public void openApproveForm(int status, long formValueId) {
        AddApprovalFormActivity.elementId = ApprovalActivity.elementId;
        AddApprovalFormActivity.elementType = ApprovalActivity.elementType;
        Intent intent = new Intent(ApprovalListActivity.this, AddApprovalFormActivity.class);
        intent.putExtra(Config.FORM_ID, formId);
        intent.putExtra(Config.FORM_VALUE_ID, formValueId);
        intent.putExtra(Config.FORM_STATUS, status);

        startActivity(intent);
    }
}
