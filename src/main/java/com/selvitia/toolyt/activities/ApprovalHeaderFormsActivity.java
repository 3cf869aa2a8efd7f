/*
 * Shows one page-by-page list of approval forms, picked by the HEADER_TYPE intent extra as
 * requested, received or CC'd forms, and loads each page from the REST client as the user scrolls
 * to the bottom. Tapping a row opens a details dialog with Details and History tabs. Its approve,
 * reject, escalate and edit actions start AddApprovalFormActivity with a status to apply. The
 * comment action opens a bottom sheet that pages through a form's comments and can post new ones.
 * The forms list, comments and history each keep their own page number, last-triggered position
 * and server total in fields. In each of the three, a page-0 response builds a new adapter and
 * later pages only notify it. The static isFormUpdated flag makes onResume reload the list from
 * page 0.
 */
package com.selvitia.toolyt.activities;

import android.annotation.SuppressLint;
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

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.ApprovalAvailableFormsAdapter;
import com.selvitia.toolyt.adapters.ApprovalCommentsAdapter;
import com.selvitia.toolyt.adapters.ApprovalListRecyclerAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.StatusModel;
import com.selvitia.toolyt.models.NotesModel;
import com.selvitia.toolyt.models.approval.ApprovalResponse;
import com.selvitia.toolyt.models.approval.Forms;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own swipe-refresh listener and the click receiver for both the main list
 * adapter and the history adapter, so taps in either list reach onItemClick and onCommentClicked
 * here.
 */
public class ApprovalHeaderFormsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ApprovalListRecyclerAdapter.OnItemClicked {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipe_to_refresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.tv_list_count)
    TextView tvFormCount;
    @BindView(R.id.rv_forms)
    RecyclerView rvForms;
    @BindView(R.id.layout_no_records)
    LinearLayout layoutNoRecords;
    /**
     * Holds every page of forms loaded so far. The adapter is built on this same list instance, so
     * appending a page and calling notifyDataSetChanged is enough to show the new rows.
     */
    ArrayList<Forms> approvalsList;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    WrapContentLinearLayoutManager mLayoutManager;

    ApprovalAvailableFormsAdapter formsAdapter;

    /**
     * Set by the details dialog buttons just before openApproveForm runs, because openApproveForm
     * reads this field rather than taking the form id as a parameter.
     */
    public long formId = 0;
    /**
     * Holds -1 for requested, 0 for received or 1 for CC'd forms. For received and CC'd forms the
     * same value is sent to the server as received_cc_status.
     */
    int headerType = 0;
    ApprovalListRecyclerAdapter adapter, historyAdapter;
    /**
     * pageNumber is zero-based and goes up by one per scroll-triggered load. preLast remembers the
     * bottom position that last started a load, and totalCount is the server's total, which ends
     * paging.
     */
    int pageNumber = 0;
    int preLast = -1;
    int totalCount = 0;
    @BindView(R.id.iv_add)
    ImageView ivAddForm;
    /**
     * True only when headerType is -1, and that includes a missing extra. It chooses between the
     * requested-forms and header-forms endpoints.
     */
    private boolean isRequested = false;
    /**
     * These comment and history views, lists and counters belong to whichever dialog was opened
     * last. Each new dialog overwrites them, so network callbacks always write into the most
     * recent dialog.
     */
    ListView commentsView;
    RecyclerView historyView;
    ArrayList<NotesModel> commentsList;
    ArrayList<Forms> historyList;
    ApprovalCommentsAdapter commentsAdapter;
    int commentsPageNo = 0;
    int totalCommentsCount = 0;
    int commentsPreLast = -1;
    TextView tvNoComments, tvNoHistory;
    int historyPageNo = 0;
    int totalHistoryCount = 0;
    int historyPreLast = -1;
    /**
     * Public and static, so it can be read and written without an instance. onResume reloads the
     * list from page 0 whenever it is true, and addComment sets it after a successful post.
     */
    public static boolean isFormUpdated = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_header_form);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.available_forms));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        isFormUpdated = false;
        // A missing extra defaults to -1, so the screen then shows requested forms.
        headerType = getIntent().getIntExtra("HEADER_TYPE", -1);
        isRequested = headerType == -1;
        // Any value other than -1, 0 or 1 keeps the available_forms title set above, and that
        // value is still sent as received_cc_status.
        switch (headerType) {
            case -1:
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle("Requested forms");
                }
                break;
            case 0:
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle("Received forms");
                }
                break;
            case 1:
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle("CC'd forms");
                }
                break;
        }

        approvalsList = new ArrayList<>();
        ivNoData.setImageResource(R.drawable.ic_list_1);
        tvNoData.setText(getResources().getString(R.string.no) + " forms found");

        mLayoutManager = new WrapContentLinearLayoutManager(this);
        rvForms.setLayoutManager(mLayoutManager);
        rvForms.setNestedScrollingEnabled(true);
        // Loads the next page when the last item comes into view. For example, with 10 items
        // loaded, totalCount 25, first visible position 4 and 6 visible children, 4 + 6 = 10
        // matches the item count. lastItem 10 differs from preLast -1, so preLast becomes 10,
        // pageNumber becomes 1 and page 1 is requested. Later scroll events at the same bottom see
        // preLast == 10 and do nothing.
        rvForms.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                if ((visibleItemCount + firstVisibleItem) == totalItemCount) {
                    //Do Pagination.. i.e. fetch new data
                    if (adapter == null) return;
                    if (adapter.getItemCount() == 0) return;
                    if (approvalsList.size() == 0) return;

                    int lastItem = firstVisibleItem + visibleItemCount;
                    if (preLast != lastItem) { //to avoid multiple calls for last item
                        preLast = lastItem;
                        // Once the loaded item count reaches totalCount, no further page is
                        // requested.
                        if (totalItemCount < totalCount) {
                            pageNumber++;
                            getAllForms();
                        }
                    }
                }
            }
        });
        ivAddForm.setVisibility(View.GONE);
        swipeToRefresh.setOnRefreshListener(this);
        swipeToRefresh.setProgressBackgroundColor(android.R.color.white);
        swipeToRefresh.setColorSchemeColors(getResources().getColor(android.R.color.holo_red_dark),
                getResources().getColor(android.R.color.holo_green_dark), getResources().getColor(android.R.color.holo_blue_dark));
        // First load, with pageNumber at 0, so the response clears the list and creates the
        // adapter.
        getAllForms();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first so this reload runs only once per update. preLast goes back to
        // -1 so that reaching the bottom can trigger paging again.
        if (isFormUpdated) {
            isFormUpdated = false;
            pageNumber = 0;
            preLast = -1;
            getAllForms();
        }

    }

    /**
     * Builds the query from the company and user ids held by RealmController and the element type
     * and id held by ApprovalActivity's static fields. It picks the endpoint by isRequested, then
     * merges the response into approvalsList. The progress dialog shown here is hidden by either
     * callback.
     */
    private void getAllForms() {
        showProgressDialog();
        Call<ApprovalResponse> formsCall;
        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());
        map.put("page_number", String.valueOf(pageNumber));
        map.put("team_lead_id", RealmController.getUserId());
        map.put("element_type", String.valueOf(ApprovalActivity.elementType));
        map.put("element_id", String.valueOf(ApprovalActivity.elementId));
        // Requested forms use getApprovalForms with status -1. Received and CC'd forms use
        // getApprovalHeaderForms filtered by headerType.
        if (isRequested) {
            map.put("status", String.valueOf(-1));
            formsCall = RestClient.getInstance(this).getApprovalForms(map);
        } else {
            map.put("received_cc_status", String.valueOf(headerType));
            formsCall = RestClient.getInstance(this).getApprovalHeaderForms(map);
        }
        if (ApprovalActivity.elementType != 7) {
            map.put("from_profile", String.valueOf(1));
        } else {
            map.put("form_id", String.valueOf(0));
        }

        formsCall.enqueue(new Callback<ApprovalResponse>() {
            @Override
            public void onResponse(Call<ApprovalResponse> call, Response<ApprovalResponse> response) {
                hideProgressDialog();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        // Page 0 replaces the list rather than appending to it, so a refresh or a
                        // reload after an update does not duplicate rows.
                        if (pageNumber == 0) approvalsList.clear();
                        totalCount = response.body().getTotalCount();
                        approvalsList.addAll(response.body().getForms());
                        // An empty result builds no adapter. The visibility block below then shows
                        // the no-records layout instead of the list.
                        if (approvalsList.size() != 0) {
                            if (pageNumber == 0) {
                                adapter = new ApprovalListRecyclerAdapter(ApprovalHeaderFormsActivity.this, approvalsList, false);
                                adapter.setOnClick(ApprovalHeaderFormsActivity.this);
                                rvForms.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // Uses the forms string alone only when totalCount is exactly 1. Every
                        // other value, including 0, gets an "s" appended, for example "0 " plus
                        // the string plus "s".
                        if (totalCount > 0 && totalCount == 1) {
                            tvFormCount.setText(totalCount + " " + getString(R.string.forms));
                        } else {
                            tvFormCount.setText(totalCount + " " + getString(R.string.forms) + "s");
                        }

                        if (approvalsList.size() != 0) {
                            layoutNoRecords.setVisibility(View.GONE);
                            rvForms.setVisibility(View.VISIBLE);
                        } else {
                            rvForms.setVisibility(View.GONE);
                            layoutNoRecords.setVisibility(View.VISIBLE);
                        }

                    }
                } else if (pageNumber > 0) {
                    pageNumber--;
                    preLast = -1;
                }
            }

            @Override
            public void onFailure(Call<ApprovalResponse> call, Throwable t) {
                hideProgressDialog();
                // A network failure rolls back the page in the same way as an unsuccessful
                // response, so the failed page is retried on the next scroll to the bottom.
                if (pageNumber > 0) {
                    pageNumber--;
                    preLast = -1;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        swipeToRefresh.setRefreshing(true);
        refreshHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                approvalsList.clear();
                pageNumber = 0;
                preLast = -1;
                getAllForms();
                swipeToRefresh.setRefreshing(false);
            }
        }, 2000);
    }


    @Override
    public void onItemClick(Forms formData, boolean isViewClicked) {
        if (isViewClicked) {
            AddApprovalFormActivity.elementId = ApprovalActivity.elementId;
            AddApprovalFormActivity.elementType = ApprovalActivity.elementType;
            startActivity(new Intent(this, AddApprovalFormActivity.class)
                    .putExtra(Config.FORM_ID, formData.getFormId())
                    .putExtra("IS_VIEW", true)
                    .putExtra(Config.FORM_VALUE_ID, formData.getFormValueId())
                    .putExtra(Config.FORM_STATUS, formData.getStatus()));
        } else {
            showDetailsDialog(formData);
        }
    }

    @Override
    public void onCommentClicked(Forms forms) {
        showCommentsDialog(forms);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow acts as back, and the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * The sheet cannot be dismissed by back or an outside touch, so the close icon is the only way
     * out. The comment list and its paging counters are reset before the first fetch, so page 0
     * builds a fresh adapter for this form.
     */
    public void showCommentsDialog(Forms formData) {
        final BottomSheetDialog commentsDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        commentsDialog.setContentView(R.layout.bottom_sheet_chat_approval);
        commentsDialog.setCancelable(false);
        commentsDialog.setCanceledOnTouchOutside(false);
        commentsView = commentsDialog.findViewById(R.id.listMessages);
        tvNoComments = commentsDialog.findViewById(R.id.tv_no_comment);

        ImageView imageCloseChat = commentsDialog.findViewById(R.id.imageCloseChat);
        EditText etComment = commentsDialog.findViewById(R.id.et_add_comment);
        Button btnSendComment = commentsDialog.findViewById(R.id.btn_send_comment);
        commentsList = new ArrayList<>();
        commentsPreLast = -1;
        commentsPageNo = 0;
        getComments(formData.getFormValueId());
        imageCloseChat.setOnClickListener(view -> commentsDialog.dismiss());
        // Blank or whitespace-only input shows a toast and sends nothing. Otherwise the trimmed
        // text is posted, and the field is cleared at once, before the server replies.
        btnSendComment.setOnClickListener(view -> {
            if (etComment.getText().toString().trim().isEmpty()) {
                Toast.makeText(ApprovalHeaderFormsActivity.this, "Please enter comment", Toast.LENGTH_SHORT).show();
                return;
            }
            addComment(etComment.getText().toString().trim(), formData.getFormValueId());
            etComment.setText("");
        });
        commentsView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Loads the next comments page whenever the bottom is reached and fewer comments
                // are shown than totalCommentsCount. commentsPreLast keeps the same bottom
                // position from requesting another page more than once.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    if (commentsAdapter == null) return;
                    if (commentsAdapter.getCount() <= 0) return;
                    // For example, with 10 comments shown, a total of 15 and totalItemCount 10,
                    // commentsPreLast becomes 10 and page 1 is requested. Another scroll event at
                    // 10 is then ignored.
                    if (commentsAdapter.getCount() < totalCommentsCount && commentsPreLast != totalItemCount) {
                        commentsPreLast = totalItemCount;
                        commentsPageNo++;
                        getComments(formData.getFormValueId());
                    }
                }
            }
        });
        commentsDialog.show();
    }

    /**
     * When the server answers with status 1, it reloads the comments and the main list from page 0
     * and sets isFormUpdated, so onResume reloads once more. Any successful HTTP response shows
     * the server's message, whatever its status value.
     */
    private void addComment(String comment, long formValueId) {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("team_lead_id", RealmController.getUserId());
        map.put("form_value_id", String.valueOf(formValueId));
        map.put("notes", String.valueOf(comment));
        map.put("company_id", RealmController.getCompanyId());
        RestClient.getInstance(this).addApprovalFormComment(map).enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        isFormUpdated = true;
                        commentsPageNo = 0;
                        commentsPreLast = -1;
                        getComments(formValueId);
                        pageNumber = 0;
                        preLast = -1;
                        getAllForms();
                    }
                    Toast.makeText(ApprovalHeaderFormsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
                // getComments and getAllForms each show the progress dialog themselves. This hide
                // runs right after they are queued, not after their responses.
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Fetches one page of comments for the form value at commentsPageNo. Page 0 replaces the list
     * and builds a new adapter on the current commentsView, and later pages append and notify.
     * Because the response handling sits inside a try block, any exception is printed and the
     * progress dialog is still hidden.
     */
    private void getComments(long formValueId) {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("page_number", String.valueOf(commentsPageNo));
        map.put("team_lead_id", RealmController.getUserId());
        map.put("form_value_id", String.valueOf(formValueId));

        RestClient.getInstance(this).getApprovalFormComments(map).enqueue(new Callback<ApprovalResponse>() {
            @Override
            public void onResponse(Call<ApprovalResponse> call, Response<ApprovalResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == 1) {
                            if (commentsPageNo == 0) commentsList.clear();
                            totalCommentsCount = response.body().getTotalCount();
                            commentsList.addAll(response.body().getNotes());
                            // An empty list after merging shows tvNoComments and hides the list. A
                            // page that adds no rows to a non-empty list leaves the list visible.
                            if (commentsList.size() != 0) {
                                if (commentsPageNo == 0) {
                                    commentsAdapter = new ApprovalCommentsAdapter(ApprovalHeaderFormsActivity.this, commentsList);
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
     * Builds a dialog from the details/history layout. The Details tab fills its fields from
     * formData, and the History tab loads the form's history in pages. Approve, reject and
     * escalate call openApproveForm with the target status 2, 3 or 1. Edit passes the form's
     * current status. The view icon opens the form read-only.
     */
    public void showDetailsDialog(Forms formData) {
        Dialog detailsDialog = new Dialog(this, R.style.OverlayTheme);
        detailsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        @SuppressLint("InflateParams") View contentsView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_approval_details_history, null);
        detailsDialog.setContentView(contentsView);
        TabLayout detailsTabs = detailsDialog.findViewById(R.id.tabLayout);
        LinearLayout linearLayoutContents = detailsDialog.findViewById(R.id.linear_layout_contents);
        detailsTabs.addTab(detailsTabs.newTab().setText("Details"));
        detailsTabs.addTab(detailsTabs.newTab().setText("History"));
        LinearLayout layoutDismiss = contentsView.findViewById(R.id.layoutDismiss);
        TextView tvFormName = contentsView.findViewById(R.id.tv_form_name);
        TextView tvChangedBy = contentsView.findViewById(R.id.tv_status_changed_by);
        EditText etApproverName = contentsView.findViewById(R.id.et_approvar_name);
        EditText etUpdatedAt = contentsView.findViewById(R.id.et_updated_date);
        ImageView ivEditForm = contentsView.findViewById(R.id.iv_edit_form);
        EditText etStatus = contentsView.findViewById(R.id.et_status);
        EditText etDesc = contentsView.findViewById(R.id.et_description);
        final Button btnApprove = contentsView.findViewById(R.id.btn_approve);
        final Button btnReject = contentsView.findViewById(R.id.btn_reject);
        final Button btnNotify = contentsView.findViewById(R.id.btn_escalate);
        TextView tvApproverName = contentsView.findViewById(R.id.tv_approver_name);
        ImageView ivViewForm = contentsView.findViewById(R.id.iv_view_form);

        // A form with an empty approver name hides both the approver label and its field.
        if (formData.getApproverName().isEmpty()) {
            tvApproverName.setVisibility(View.GONE);
            etApproverName.setVisibility(View.GONE);
        } else {
            tvApproverName.setVisibility(View.VISIBLE);
            etApproverName.setVisibility(View.VISIBLE);
            etApproverName.setText(formData.getApproverName());
        }
        // A new history list for each dialog. historyAdapter is rebuilt by the page-0 history
        // response, so rows from an earlier dialog are not reused.
        historyList = new ArrayList<>();
        tvFormName.setText(formData.getFormName());

        etUpdatedAt.setText(formData.getUpdatedAt());
        etDesc.setText(formData.getDescription());


        // Status 0 means requested, 1 escalated, 2 approved and 3 rejected. For 0 and 1, the
        // escalate and approve/reject buttons are made visible only when the matching enable flag
        // is 1. Otherwise they keep the visibility the layout gives them. For 2 and 3 all three
        // buttons are hidden.
        switch (formData.getStatus()) {
            case 0:
                tvChangedBy.setText("Requested by : " + formData.getStatusChangedBy());
                etStatus.setText("Requested");
                if (formData.getEscalateEnableStatus() == 1) {
                    btnNotify.setVisibility(View.VISIBLE);
                }
                if (formData.getApprovalEnableStatus() == 1) {
                    btnApprove.setVisibility(View.VISIBLE);
                    btnReject.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                etStatus.setText("Escalated");
                tvChangedBy.setText("Escalated by : " + formData.getStatusChangedBy());
                if (formData.getApprovalEnableStatus() == 1) {
                    btnApprove.setVisibility(View.VISIBLE);
                    btnReject.setVisibility(View.VISIBLE);
                }
                if (formData.getEscalateEnableStatus() == 1) {
                    btnNotify.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                etStatus.setText("Approved");
                tvChangedBy.setText("Approved by : " + formData.getStatusChangedBy());
                btnApprove.setVisibility(View.GONE);
                btnNotify.setVisibility(View.GONE);
                btnReject.setVisibility(View.GONE);
                break;
            case 3:
                etStatus.setText("Rejected");
                tvChangedBy.setText("Rejected by : " + formData.getStatusChangedBy());
                btnApprove.setVisibility(View.GONE);
                btnNotify.setVisibility(View.GONE);
                btnReject.setVisibility(View.GONE);
                break;
        }
        // The edit icon appears only when the form allows add/edit and the user holds the
        // approval-form edit privilege. In every other case the view icon is shown instead.
        if (formData.getAddEditStatus() == 1 && RealmController.getPrivileges().isApprovalFormEdit()) {
            ivEditForm.setVisibility(View.VISIBLE);
            ivViewForm.setVisibility(View.GONE);
        } else {
            ivEditForm.setVisibility(View.GONE);
            ivViewForm.setVisibility(View.VISIBLE);
        }

        // The read-only view always sends FORM_STATUS 0, unlike onItemClick, which sends the
        // form's own status.
        ivViewForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailsDialog.dismiss();
                AddApprovalFormActivity.elementId = ApprovalActivity.elementId;
                AddApprovalFormActivity.elementType = ApprovalActivity.elementType;
                startActivity(new Intent(ApprovalHeaderFormsActivity.this, AddApprovalFormActivity.class)
                        .putExtra(Config.FORM_ID, formData.getFormId())
                        .putExtra("IS_VIEW", true)
                        .putExtra(Config.FORM_VALUE_ID, formData.getFormValueId())
                        .putExtra(Config.FORM_STATUS, 0));
            }
        });
        // Edit reopens the form with its current status, while the buttons below pass a fixed
        // target status.
        ivEditForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailsDialog.dismiss();
                formId = formData.getFormId();
                openApproveForm(formData.getStatus(), formData.getFormValueId());
            }
        });


        // Approve sends status 2. formId is assigned before openApproveForm because that method
        // reads the field.
        btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailsDialog.dismiss();
                formId = formData.getFormId();
                openApproveForm(2, formData.getFormValueId());
            }
        });
        // Reject sends status 3.
        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailsDialog.dismiss();
                formId = formData.getFormId();
                openApproveForm(3, formData.getFormValueId());
            }
        });
        // Escalate sends status 1, the same value the status switch above labels as escalated.
        btnNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailsDialog.dismiss();
                formId = formData.getFormId();
                openApproveForm(1, formData.getFormValueId());
            }
        });
        layoutDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailsDialog.dismiss();
            }
        });
        Map<String, String> map = new HashMap<>();

        historyView = detailsDialog.findViewById(R.id.recyclerViewHistory);
        tvNoHistory = detailsDialog.findViewById(R.id.tv_no_history);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        historyView.setLayoutManager(linearLayoutManager);
        // History paging works the same way as the main list, using historyPreLast, historyPageNo
        // and totalHistoryCount. Each page is requested with the same form id, form value id and
        // status as the first one.
        historyView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                if ((visibleItemCount + firstVisibleItem) == totalItemCount) {
                    //Do Pagination.. i.e. fetch new data
                    if (historyAdapter == null) return;
                    if (historyAdapter.getItemCount() == 0) return;
                    if (historyList.size() == 0) return;

                    int lastItem = firstVisibleItem + visibleItemCount;
                    if (historyPreLast != lastItem) { //to avoid multiple calls for last item
                        historyPreLast = lastItem;
                        if (totalItemCount < totalHistoryCount) {
                            historyPageNo++;
                            getFormsHistory(formData.getFormId(), formData.getFormValueId(), formData.getStatus());
                        }
                    }
                }
            }
        });
        // historyPreLast and historyPageNo are reset for each new dialog so the first scroll to
        // the bottom can request the next page.
        historyPreLast = -1;
        historyPageNo = 0;

        RelativeLayout fragment_holder_details = detailsDialog.findViewById(R.id.bottomSheetApproval);
        // Each map entry becomes a bold title view followed by a styled value view in the details
        // contents layout.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            linearLayoutContents.addView(txtTitle(entry.getKey()));
            linearLayoutContents.addView(txtDesc(entry.getValue()));
        }

        // The listener is attached after the tabs are added, so adding the tabs triggers no
        // history fetch. History loads only when the user selects the History tab.
        detailsTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab position) {
                // Tab 0 shows details and tab 1 shows history. History is fetched from page 0
                // every time its tab is selected.
                if (position.getPosition() == 0) {
                    historyView.setVisibility(View.INVISIBLE);
                    fragment_holder_details.setVisibility(View.VISIBLE);
                    tvNoHistory.setVisibility(View.GONE);
                } else {
                    fragment_holder_details.setVisibility(View.INVISIBLE);
                    historyView.setVisibility(View.VISIBLE);
                    historyPageNo = 0;
                    historyPreLast = -1;
                    getFormsHistory(formData.getFormId(), formData.getFormValueId(), formData.getStatus());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        detailsDialog.show();
    }

    /**
     * Requests one page of history at historyPageNo, filtered by company, user, element, form,
     * form value and status. Page 0 replaces historyList and builds a history-mode adapter, and
     * later pages append and notify. An empty result shows tvNoHistory.
     */
    private void getFormsHistory(long formId, long formValueId, int status) {
        showProgressDialog();

        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());
        map.put("page_number", String.valueOf(historyPageNo));
        map.put("team_lead_id", RealmController.getUserId());
        map.put("element_type", String.valueOf(ApprovalActivity.elementType));
        map.put("status", String.valueOf(status));
        map.put("element_id", String.valueOf(ApprovalActivity.elementId));
        map.put("form_id", String.valueOf(formId));
        map.put("form_value_id", String.valueOf(formValueId));
        RestClient.getInstance(this).getApprovalFormsHistory(map).enqueue(new Callback<ApprovalResponse>() {
            @Override
            public void onResponse(Call<ApprovalResponse> call, Response<ApprovalResponse> response) {
                hideProgressDialog();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        if (historyPageNo == 0) historyList.clear();
                        totalHistoryCount = response.body().getTotalCount();
                        historyList.addAll(response.body().getForms());
                        if (historyList.size() != 0) {
                            if (historyPageNo == 0) {
                                // The third argument is true here and false for the main list.
                                // Taps in history rows still reach this activity's onItemClick.
                                historyAdapter = new ApprovalListRecyclerAdapter(ApprovalHeaderFormsActivity.this, historyList, true);
                                historyAdapter.setOnClick(ApprovalHeaderFormsActivity.this);
                                historyView.setAdapter(historyAdapter);
                            } else {
                                historyAdapter.notifyDataSetChanged();
                            }

                            tvNoHistory.setVisibility(View.GONE);
                            historyView.setVisibility(View.VISIBLE);
                        } else {
                            tvNoHistory.setVisibility(View.VISIBLE);
                            historyView.setVisibility(View.GONE);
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

    /**
     * Bold label above each value. Its margins and padding are passed straight to the view, so
     * they are in pixels.
     */
    private TextView txtTitle(String title) {
        TextView txtTitle = new TextView(getApplicationContext());
        txtTitle.setText(title);
        txtTitle.setLayoutParams(setLinearLayoutContents(6, 20, 6, 6));
        txtTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        txtTitle.setPadding(4, 4, 4, 4);
        return txtTitle;
    }

    /**
     * Value box in dark gray text on the rbtn_selector background, with wider horizontal padding
     * (40) than vertical (20), in pixels.
     */
    private TextView txtDesc(String subTitle) {
        TextView txtDesc = new TextView(getApplicationContext());
        txtDesc.setText(subTitle);
        txtDesc.setBackgroundResource(R.drawable.rbtn_selector);
        txtDesc.setLayoutParams(setLinearLayoutContents(20, 10, 10, 10));
        txtDesc.setPadding(40, 20, 40, 20);
        txtDesc.setTextColor(Color.DKGRAY);
        return txtDesc;
    }

    /**
     * Returns a new full-width, wrap-content params object on each call, because one LayoutParams
     * instance should not be shared between views. setMargins takes pixel values.
     */
    private LinearLayout.LayoutParams setLinearLayoutContents(int left, int top, int right, int bottom) {
        LinearLayout.LayoutParams layoutcontents = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutcontents.setMargins(left, top, right, bottom);

        return layoutcontents;
    }

    /**
     * Uses the formId field set by the caller together with the given form value id and target
     * status. No IS_VIEW extra is added, unlike the read-only paths. The element id and type are
     * copied into AddApprovalFormActivity's static fields before the intent is started.
     */
    public void openApproveForm(int status, long formValueId) {
        AddApprovalFormActivity.elementId = ApprovalActivity.elementId;
        AddApprovalFormActivity.elementType = ApprovalActivity.elementType;
        startActivity(new Intent(ApprovalHeaderFormsActivity.this, AddApprovalFormActivity.class)
                .putExtra(Config.FORM_ID, formId)
                .putExtra(Config.FORM_VALUE_ID, formValueId)
                .putExtra(Config.FORM_STATUS, status));
    }

}
