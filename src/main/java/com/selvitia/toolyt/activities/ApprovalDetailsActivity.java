/*
 * Shows one approval form and lets the user act on it. onCreate reads the element id, element type
 * and form value id from the launching intent, and getAllForms sends them to the server;
 * showDetailsDialog then fills this activity's views from the first form returned. That form's
 * status code picks the status text and which of the approve, reject and escalate buttons appear,
 * and each button passes a target status to openApproveForm. Selecting the second tab loads the
 * form's history page by page into a RecyclerView, and the comments sheet loads notes the same way
 * into a ListView. Each list keeps its own page number, server total and last-seen position so the
 * same page is not requested twice.
 */
package com.selvitia.toolyt.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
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
 * Implements the adapter's click callback, so history rows call back into onItemClick and
 * onCommentClicked.
 */
public class ApprovalDetailsActivity extends BaseActivity implements ApprovalListRecyclerAdapter.OnItemClicked {

    TabLayout tabLayout;
    LinearLayout linear_layout_contents;
    LinearLayout layoutDismiss;
    /**
     * Set only to zero in this class, so every getAllForms reply clears approvalsList before
     * adding.
     */
    int pageNumber = 0;
    int preLast = -1;
    /**
     * Total reported by the last getAllForms reply.
     */
    int totalCount = 0;
    TextView tvFormName, tvStatusChangedBy, tvNoComments, tvApproverlabel;
    ImageView ivEdit, ivView;
    Button btnApprove, btnEscalate, btnReject;
    EditText etApprover, etUpdated, etStatus, etDescription;

    LinearLayoutManager mLayoutManager;
    ApprovalListRecyclerAdapter adapter;

    ListView commentsView;
    ApprovalCommentsAdapter commentsAdapter;
    ArrayList<NotesModel> commentsList;
    /**
     * Comment paging: the page sent as page_number, the server's total, and the last bottom
     * position that triggered a load. The value -1 means nothing has triggered yet, so the first
     * time the bottom is reached a load starts.
     */
    int commentsPageNo = 0;
    int totalCommentsCount = 0;
    int commentsPreLast = -1;


    RecyclerView historyView;
    ArrayList<Forms> historyList;
    ApprovalListRecyclerAdapter historyAdapter;
    TextView tvNoHistory;


    /**
     * Page sent as page_number by getFormsHistory; reset to 0 for each shown form and each
     * selection of the history tab.
     */
    int historyPageNo = 0;

    /**
     * Server total for the history list, and the last bottom position that triggered a history
     * load (-1 for none yet).
     */
    int totalHistoryCount = 0;
    int historyPreLast = -1;

    /**
     * Public static, so they outlive this instance. Both are reset in onCreate, and isFormUpdated
     * becomes true once a comment is saved.
     */
    public static boolean isFormAdded = false;
    public static boolean isFormUpdated = false;
    public long elementId = 0;
    /**
     * Default used when the intent has no "element_type" extra.
     */
    public int elementType = 7;
    public int status = -1;
    public long formId = 0;
    public long formValueId = 0;

    /**
     * Filled by getAllForms; only its first entry is ever displayed.
     */
    ArrayList<Forms> approvalsList;

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.bottom_sheet_approval_details_history);

        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        linear_layout_contents = findViewById(R.id.linear_layout_contents);
        tabLayout.addTab(tabLayout.newTab().setText("Details"));
        tabLayout.addTab(tabLayout.newTab().setText("History"));
        layoutDismiss = findViewById(R.id.layoutDismiss);
        tvFormName = findViewById(R.id.tv_form_name);
        tvStatusChangedBy = findViewById(R.id.tv_status_changed_by);
        ivEdit = findViewById(R.id.iv_edit_form);
        ivView = findViewById(R.id.iv_view_form);
        etApprover = findViewById(R.id.et_approvar_name);
        etUpdated = findViewById(R.id.et_updated_date);
        etStatus = findViewById(R.id.et_status);
        etDescription = findViewById(R.id.et_description);
        btnApprove = findViewById(R.id.btn_approve);
        btnReject = findViewById(R.id.btn_reject);
        btnEscalate = findViewById(R.id.btn_escalate);
        tvApproverlabel = findViewById(R.id.tv_approver_name);

        // Cleared on each creation so flags left by an earlier instance are not read as results of
        // this one.
        isFormAdded = false;
        isFormUpdated = false;

        formId = getIntent().getLongExtra(Config.FORM_ID, 0);


        mLayoutManager = new LinearLayoutManager(this);

        approvalsList = new ArrayList<>();

        // Missing extras fall back to 0 (or 7 for the type). These must be read before
        // getAllForms, which sends them.
        elementId = getIntent().getLongExtra("element_id", 0);
        elementType = getIntent().getIntExtra("element_type", 7);
        formValueId = getIntent().getLongExtra("form_value_id", 0);

        getAllForms();
    }


    @Override
    public void onResume() {

        super.onResume();
    }


    /**
     * Posts company, user, element and form value ids. On an HTTP success with status 1, it
     * refills approvalsList and shows the first form. If that list comes back empty, it shows a
     * toast and closes the screen. Any other reply or a failure only hides the progress dialog.
     */
    private void getAllForms() {

        showProgressDialog();

        final Map<String, String> data = new HashMap<>();
        data.put("company_id", RealmController.getCompanyId());
        data.put("team_lead_id", RealmController.getUserId());
        data.put("element_type", String.valueOf(elementType));
        data.put("element_id", String.valueOf(elementId));
        data.put("form_value_id", String.valueOf(formValueId));


        RestClient.getInstance(this).getApprovalFormDetails(data).enqueue(new Callback<ApprovalResponse>() {
            @Override
            public void onResponse(Call<ApprovalResponse> call, Response<ApprovalResponse> response) {

                hideProgressDialog();

                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {

                        // With pageNumber always 0, each reply replaces the list, so a reload
                        // after a comment shows the current server state.
                        if (pageNumber == 0) {
                            approvalsList.clear();
                        }

                        totalCount = response.body().getTotalCount();

                        approvalsList.addAll(response.body().getForms());

                        // Only index 0 is shown; the total count is stored but not used to page
                        // here.
                        if (approvalsList.size() > 0) {
                            showDetailsDialog(approvalsList.get(0));
                        } else {
                            Toast.makeText(ApprovalDetailsActivity.this, getString(R.string.form_details_not_found), Toast.LENGTH_SHORT).show();
                            ApprovalDetailsActivity.this.finish();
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
     * Sends the field historyPageNo as page_number together with the given form id, form value id
     * and status. On page 0 it builds a new adapter over historyList; later pages append to that
     * same list and only notify the adapter. For example, a total of 25 with 10 rows per reply
     * fills the list to 10, then 20, then 25 as the user scrolls.
     */
    private void getFormsHistory(long id, long formValueId, int status) {

        showProgressDialog();

        final Map<String, String> data = new HashMap<>();
        data.put("company_id", RealmController.getCompanyId());
        data.put("page_number", String.valueOf(historyPageNo));
        data.put("team_lead_id", RealmController.getUserId());
        data.put("element_type", String.valueOf(elementType));
        data.put("status", String.valueOf(status));
        data.put("element_id", String.valueOf(elementId));
        data.put("form_id", String.valueOf(id));
        data.put("form_value_id", String.valueOf(formValueId));


        RestClient.getInstance(this).getApprovalFormsHistory(data).enqueue(new Callback<ApprovalResponse>() {
            @Override
            public void onResponse(Call<ApprovalResponse> call, Response<ApprovalResponse> response) {

                hideProgressDialog();

                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {

                        if (historyPageNo == 0) {
                            historyList.clear();
                        }

                        totalHistoryCount = response.body().getTotalCount();

                        historyList.addAll(response.body().getForms());

                        // An empty result shows the "no history" text in place of the list.
                        if (historyList.size() != 0) {
                            if (historyPageNo == 0) {
                                historyAdapter = new ApprovalListRecyclerAdapter(ApprovalDetailsActivity.this, historyList, true);
                                historyAdapter.setOnClick(ApprovalDetailsActivity.this);
                                historyView.setAdapter(historyAdapter);
                            } else
                                historyAdapter.notifyDataSetChanged();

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
     * The second argument is sent as form_value_id; callers pass the form's value id. The server
     * message is toasted for any HTTP-successful reply. Only status 1 marks the form updated and
     * reloads both the comments (from page 0) and the form details.
     */
    private void addComment(String notes, long formId) {
        showProgressDialog();

        final Map<String, String> data = new HashMap<>();
        data.put("team_lead_id", RealmController.getUserId());
        data.put("form_value_id", String.valueOf(formId));
        data.put("notes", String.valueOf(notes));
        data.put("company_id", RealmController.getCompanyId());

        RestClient.getInstance(this).addApprovalFormComment(data).enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {

                        isFormUpdated = true;
                        commentsPageNo = 0;
                        commentsPreLast = -1;
                        getComments(formId);

                        // Resetting to page 0 makes getAllForms replace the list, so
                        // showDetailsDialog redraws with the form's current state.
                        pageNumber = 0;
                        getAllForms();

                    }
                    Toast.makeText(ApprovalDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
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
     * Loads one page of notes for the given form value id into commentsList, using the views bound
     * by showCommentsDialog. Page 0 creates a fresh adapter, and later pages notify the existing
     * one.
     */
    private void getComments(long formId) {
        showProgressDialog();

        final Map<String, String> data = new HashMap<>();
        data.put("page_number", String.valueOf(commentsPageNo));
        data.put("team_lead_id", RealmController.getUserId());
        data.put("form_value_id", String.valueOf(formId));

        RestClient.getInstance(this).getApprovalFormComments(data).enqueue(new Callback<ApprovalResponse>() {
            @Override
            public void onResponse(Call<ApprovalResponse> call, Response<ApprovalResponse> response) {

                // Any exception while handling the reply is printed and swallowed, so the progress
                // dialog below is still hidden.
                try
                {
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == 1) {

                            if (commentsPageNo == 0) {
                                commentsList.clear();
                            }

                            totalCommentsCount = response.body().getTotalCount();

                            commentsList.addAll(response.body().getNotes());

                            if (commentsList.size() != 0) {

                                if (commentsPageNo == 0) {
                                    commentsAdapter = new ApprovalCommentsAdapter(ApprovalDetailsActivity.this, commentsList);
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
                }catch (Exception e){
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
     * The toolbar's home button acts like back; the item is still passed on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true without inflating anything, so the options menu has no items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }


    /**
     * With isView, this opens the form read-only with the row's own status. Otherwise, it redraws
     * the detail views with the clicked row.
     */
    @Override
    public void onItemClick(Forms forms, boolean isView) {

        if (isView) {
            // The element id and type travel through static fields on the target activity, not
            // through the intent, so they must be set before startActivity.
            AddApprovalFormActivity.elementId = elementId;
            AddApprovalFormActivity.elementType = elementType;

            Intent intent = new Intent(this, AddApprovalFormActivity.class);
            intent.putExtra(Config.FORM_ID, forms.getFormId());
            intent.putExtra("IS_VIEW", true);
            intent.putExtra(Config.FORM_VALUE_ID, forms.getFormValueId());
            intent.putExtra(Config.FORM_STATUS, forms.getStatus());
            startActivity(intent);
        } else {
            showDetailsDialog(forms);
        }
    }




    @Override
    public void onCommentClicked(Forms forms) {
        showCommentsDialog(forms);
    }

    /**
     * Opens a bottom sheet of comments for the form. It rebinds commentsView and tvNoComments to
     * this sheet's views first, because getComments writes to those fields. The sheet cannot be
     * cancelled by back or an outside touch; only the close icon dismisses it.
     */
    public void showCommentsDialog(Forms form) {

        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        dialog.setContentView(R.layout.bottom_sheet_chat_approval);

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        commentsView = dialog.findViewById(R.id.listMessages);
        tvNoComments = dialog.findViewById(R.id.tv_no_comment);
        ImageView ivClose = dialog.findViewById(R.id.imageCloseChat);
        EditText etComment = dialog.findViewById(R.id.et_add_comment);
        Button btnSend = dialog.findViewById(R.id.btn_send_comment);


        // A new list and a page-0 request for each opening. The page-0 reply then attaches a new
        // adapter over this list.
        commentsList = new ArrayList<>();

        commentsPreLast = -1;
        commentsPageNo = 0;
        ApprovalDetailsActivity.this.getComments(form.getFormValueId());

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Whitespace-only input is rejected. Otherwise the trimmed text is sent, and the
                // field is cleared before the server answers.
                if (etComment.getText().toString().trim().isEmpty()) {
                    Toast.makeText(ApprovalDetailsActivity.this, "Please enter comment", Toast.LENGTH_SHORT).show();
                    return;
                }
                ApprovalDetailsActivity.this.addComment(etComment.getText().toString().trim(), form.getFormValueId());
                etComment.setText("");
            }
        });

        commentsView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                //what is the bottom iten that is visible
                int lastInScreen = firstVisibleItem + visibleItemCount;

                //is the bottom item visible ? Load more !
                if ((lastInScreen == totalItemCount)) {
                    // Example: total 25, 10 loaded, rows 0 to 9 visible, so lastInScreen is 10,
                    // equal to totalItemCount. commentsPreLast becomes 10 and page 1 is requested.
                    // Further scroll events at 10 are skipped. Loading stops once the adapter
                    // count reaches 25.
                    if (commentsAdapter == null)
                        return;
                    else if (commentsAdapter.getCount() <= 0)
                        return;
                    else
                        if (commentsPreLast != lastInScreen && commentsAdapter.getCount() < totalCommentsCount) {
                            //to avoid multiple calls for last item
                            commentsPreLast = lastInScreen;
                            commentsPageNo++;
                            getComments(form.getFormValueId());
                        }
                }
            }
        });


        // The comment request above is already queued, so its reply may arrive before or after the
        // sheet is drawn.
        dialog.show();
    }



    /**
     * Fills the activity's own layout (not a dialog) from the given form. It rebinds every button
     * and tab listener to capture this form, and resets the history paging state. It can run many
     * times: once per getAllForms reply and once per history row tapped.
     */
    public void showDetailsDialog(Forms form) {

        // An empty approver name hides both the label and the field.
        if (form.getApproverName().isEmpty()) {
            tvApproverlabel.setVisibility(View.GONE);
            etApprover.setVisibility(View.GONE);
        } else {
            etApprover.setText(form.getApproverName());
            tvApproverlabel.setVisibility(View.VISIBLE);
            etApprover.setVisibility(View.VISIBLE);
        }

        // A new history list for each shown form. Paging starts again from the first page.
        historyList = new ArrayList<>();
        historyPageNo = 0;
        tvFormName.setText(form.getFormName());
        etUpdated.setText(form.getUpdatedAt());
        etDescription.setText(form.getDescription());


        // All action buttons start hidden, so only the matching status case shows any. A status
        // outside 0 to 3 leaves them hidden and keeps the previous status text.
        btnApprove.setVisibility(View.GONE);
        btnEscalate.setVisibility(View.GONE);
        btnReject.setVisibility(View.GONE);
        switch (form.getStatus()) {
            // Requested: escalate depends on the escalate flag, while approve and reject appear
            // together on the approval flag.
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

            // Escalated: only approve and reject can be offered; escalate stays hidden.
            case 1:

                etStatus.setText("Escalated");
                tvStatusChangedBy.setText("Escalated by : " + form.getStatusChangedBy());

                if (form.getApprovalEnableStatus() == 1) {
                    btnApprove.setVisibility(View.VISIBLE);
                    btnReject.setVisibility(View.VISIBLE);
                }

                break;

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
        }

        // The edit icon needs both the form's add/edit flag at 1 and the user's approval-edit
        // privilege; otherwise the view icon is shown.
        if (form.getAddEditStatus() == 1 && RealmController.getPrivileges().isApprovalFormEdit()) {
            ivEdit.setVisibility(View.VISIBLE);
            ivView.setVisibility(View.GONE);

        } else {
            ivEdit.setVisibility(View.GONE);
            ivView.setVisibility(View.VISIBLE);
        }


        // Opens the form read-only and passes status 0, whatever the form's own status, unlike
        // onItemClick, which passes the row's status.
        ivView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AddApprovalFormActivity.elementId = elementId;
                AddApprovalFormActivity.elementType = elementType;

                Intent intent = new Intent(ApprovalDetailsActivity.this, AddApprovalFormActivity.class);
                intent.putExtra(Config.FORM_ID, form.getFormId());
                intent.putExtra("IS_VIEW", true);
                intent.putExtra(Config.FORM_VALUE_ID, form.getFormValueId());
                intent.putExtra(Config.FORM_STATUS, 0);
                startActivity(intent);
            }
        });

        // Editing keeps the form's current status as the target.
        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openApproveForm(form.getStatus(), form.getFormValueId(), form.getFormId());
            }
        });

        // The target codes match the switch above: 2 is labelled Approved, 3 Rejected and 1
        // Escalated.
        btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openApproveForm(2, form.getFormValueId(), form.getFormId());
            }
        });

        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openApproveForm(3, form.getFormValueId(), form.getFormId());
            }
        });

        btnEscalate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openApproveForm(1, form.getFormValueId(), form.getFormId());
            }
        });


        // Tapping the dismiss area closes the whole activity.
        layoutDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        HashMap<String, String> map = new HashMap<>();

        // The history views are looked up on each call; they belong to the activity layout, so the
        // same views are reused.
        historyView = findViewById(R.id.recyclerViewHistory);
        tvNoHistory = findViewById(R.id.tv_no_history);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        historyView.setLayoutManager(layoutManager);


        // Replaces any earlier listener, so scrolling pages only the form captured in this call.
        // Example: 10 of 25 loaded, first visible 3, 7 on screen, so lastItem is 10, equal to the
        // item count. historyPreLast becomes 10, and since 10 is under 25, page 1 is requested.
        historyView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                int lastItem = firstVisibleItemPosition + visibleItemCount;

                if (lastItem == totalItemCount) {
                    if (historyAdapter == null)
                        return;
                    else if (historyAdapter.getItemCount() == 0)
                        return;
                    else if (historyList.size() == 0)
                        return;
                    else if (historyPreLast != lastItem) {
                        //to avoid multiple calls for last item
                        historyPreLast = lastItem;
                        // historyPreLast is recorded even when no pages remain, so repeated scroll
                        // events at the end do nothing.
                        if (totalItemCount < totalHistoryCount) {
                            historyPageNo++;
                            getFormsHistory(form.getFormId(), form.getFormValueId(), form.getStatus());
                        }
                    }
                }


            }
        });

        // Reset so the first time the new form's list reaches the bottom, a load can trigger.
        historyPreLast = -1;

        final RelativeLayout fragment_holder_details = (RelativeLayout) findViewById(R.id.bottomSheetApproval);

        // Display each key-value pair.
        for (Map.Entry<String, String> o : map.entrySet()) {
            linear_layout_contents.addView(txtTitle(o.getKey()));
            TextView txtView = txtDesc(o.getValue());
            linear_layout_contents.addView(txtView);
        }


        // Tab 0 shows the details and hides the history views. Tab 1 shows history and requests it
        // from the first page each time it is selected. Reselecting a tab does nothing.
        tabLayout.clearOnTabSelectedListeners();
        // Earlier listeners were cleared on the line above, so one tab change makes exactly one
        // history request, for the form captured here.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    ApprovalDetailsActivity.this.historyView.setVisibility(View.INVISIBLE);
                    fragment_holder_details.setVisibility(View.VISIBLE);
                    ApprovalDetailsActivity.this.tvNoHistory.setVisibility(View.GONE);
                } else {
                    fragment_holder_details.setVisibility(View.INVISIBLE);
                    historyView.setVisibility(View.VISIBLE);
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

    }

    /**
     * Builds a bold label with margins of 6, 20, 6 and 6 pixels and 4 pixels of padding.
     */
    private TextView txtTitle(String s) {
        TextView txtTitle = new TextView(getApplicationContext());
        txtTitle.setText(s);
        txtTitle.setLayoutParams(setLinearLayoutContents(6, 20, 6, 6));
        txtTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        txtTitle.setPadding(4, 4, 4, 4);
        return txtTitle;
    }

    /**
     * Builds a value view with the button background, dark grey text and wider padding (40 by 20
     * pixels).
     */
    private TextView txtDesc(String s) {
        TextView txtDesc = new TextView(getApplicationContext());
        txtDesc.setText(s);
        txtDesc.setBackgroundResource(R.drawable.rbtn_selector);
        txtDesc.setLayoutParams(setLinearLayoutContents(20, 10, 10, 10));
        txtDesc.setPadding(40, 20, 40, 20);
        txtDesc.setTextColor(Color.DKGRAY);
        return txtDesc;
    }

    /**
     * Full-width, wrap-height params; setMargins takes pixel values.
     */
    private LinearLayout.LayoutParams setLinearLayoutContents(int left, int top, int right, int bottom) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(left, top, right, bottom);
        return params;
    }


    /**
     * Sets the static element fields, then starts the form with the target status, form id and
     * form value id. It then finishes this activity, so back from the form does not return to this
     * screen.
     */
    public void openApproveForm(int status, long formValueId, long formId) {
        AddApprovalFormActivity.elementId = elementId;
        AddApprovalFormActivity.elementType = elementType;

        Intent intent = new Intent(this, AddApprovalFormActivity.class);
        intent.putExtra(Config.FORM_ID, formId);
        intent.putExtra(Config.FORM_VALUE_ID, formValueId);
        intent.putExtra(Config.FORM_STATUS, status);
        startActivity(intent);

        finish();
    }


}
