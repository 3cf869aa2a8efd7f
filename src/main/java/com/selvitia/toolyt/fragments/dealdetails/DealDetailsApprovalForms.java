/*
 * A fragment that shows the approval forms attached to one deal (element type 2, with the id taken
 * from DealDetailsDashboardActivity.opportunityId). It fetches the forms page by page through
 * RestClient and fills a RecyclerView. From a row the user can open a detail dialog with a History
 * tab, open a comments bottom sheet, or launch AddApprovalFormActivity to view, edit, approve,
 * reject or escalate the form. The main list, the history and the comments each keep their own
 * page number, server total and list. Page 0 replaces the list and builds a new adapter, and later
 * pages append and notify the adapter. All requests share one progress dialog field. Before each
 * launch of AddApprovalFormActivity its static elementType and elementId are set. The static
 * isUpdated flag makes onResume reload the list.
 */
package com.selvitia.toolyt.fragments.dealdetails;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.AddApprovalFormActivity;
import com.selvitia.toolyt.activities.DealDetailsDashboardActivity;
import com.selvitia.toolyt.activities.FormsList;
import com.selvitia.toolyt.adapters.ApprovalCommentsAdapter;
import com.selvitia.toolyt.adapters.ApprovalListRecyclerAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.StatusModel;
import com.selvitia.toolyt.models.NotesModel;
import com.selvitia.toolyt.models.approval.ApprovalResponse;
import com.selvitia.toolyt.models.approval.Forms;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.utilities.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DealDetailsApprovalForms extends Fragment {

    /**
     * Holds the instance most recently made by newInstance; each call replaces it.
     */
    private static DealDetailsApprovalForms fragment;

    RecyclerView formsList;
    TextView noForms;
    ImageView ivNoForms;
    CardView addFormsLayout;
    /**
     * Set in onCreateView and sent with every list, history and form-launch request as element_id.
     */
    long elementId = 0;
    /**
     * When pageNo is 0, a response replaces approvalsList and builds a new adapter; any other
     * value appends. totalCount stores the server's total from the last successful response.
     */
    int elementType = 0, pageNo = 0, totalCount = 0, preLast = -1;
    ArrayList<Forms> approvalsList;
    Dialog mProgressDialog;
    ApprovalListRecyclerAdapter adapter;
    /**
     * Static, so one value is shared by every instance; addComment sets it after a comment is
     * saved, and onResume clears it and reloads.
     */
    public static boolean isUpdated;

    /**
     * Creates a fresh fragment with no arguments; element id and type are read later in
     * onCreateView, not passed here.
     */
    public static DealDetailsApprovalForms newInstance() {
        fragment = new DealDetailsApprovalForms();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the list, the empty-state text and image, and the add card. It then fixes the
        // element type at 2 and reads the dashboard's static opportunityId, so that value must be
        // set before this view is created. The first page is requested at the end.
        View view = inflater.inflate(R.layout.fragment_leads_approval_forms, container, false);
        formsList = view.findViewById(R.id.forms_list);
        noForms = view.findViewById(R.id.no_forms);
        ivNoForms = view.findViewById(R.id.iv_no_data);
        addFormsLayout = view.findViewById(R.id.add_new_form_layout);

        formsList.setLayoutManager(new LinearLayoutManager(getContext()));
        elementType = 2;
        elementId = DealDetailsDashboardActivity.opportunityId;
        approvalsList = new ArrayList<>();

        addFormsLayout.setOnClickListener(v -> {
            // The add card opens FormsList with the element type and id; SINGLE_TOP reuses an
            // instance already on top instead of stacking another.
            Intent intent = new Intent(getContext(), FormsList.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra(Config.TYPE, elementType);
            intent.putExtra("id", elementId);
            startActivity(intent);
        });

        getFormsDetails();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isUpdated) {
            // The flag is cleared before reloading, so one update triggers exactly one reload on
            // the next resume.
            isUpdated = false;
            getFormsDetails();
        }
    }

    /**
     * Requests the current page of forms for this element as the logged-in user, with status -1,
     * form_id 0 and from_profile 1. Only an HTTP success whose body status is 1 changes the list
     * or the empty-state views. Any other result, and any failure, just hides the progress dialog.
     */
    private void getFormsDetails() {

        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());
        map.put("page_number", String.valueOf(pageNo));
        map.put("team_lead_id", RealmController.getUserId());
        map.put("status", String.valueOf(-1));
        map.put("element_id", String.valueOf(elementId));
        map.put("from_profile", String.valueOf(1));
        map.put("form_id", String.valueOf(0));
        map.put("element_type", String.valueOf(elementType));

        RestClient.getInstance(getContext()).getApprovalForms(map).enqueue(new Callback<ApprovalResponse>() {
            @Override
            public void onResponse(Call<ApprovalResponse> call, Response<ApprovalResponse> response) {
                hideProgressDialog();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        // Clearing on page 0 makes a reload replace the rows instead of
                        // duplicating them.
                        if (pageNo == 0) {
                            approvalsList.clear();
                        }
                        totalCount = response.body().getTotalCount();
                        approvalsList.addAll(response.body().getForms());
                        if (approvalsList.size() != 0) {
                            if (pageNo == 0) {
                                // The adapter, and with it the click listener, is rebuilt only on
                                // page 0. Later pages rely on the same approvalsList instance and
                                // only need notifyDataSetChanged.
                                adapter = new ApprovalListRecyclerAdapter(getContext(), approvalsList, false);
                                adapter.setOnClick(new ApprovalListRecyclerAdapter.OnItemClicked() {
                                    @Override
                                    public void onItemClick(Forms form, boolean isView) {
                                        // isView false opens the in-app detail dialog. isView true
                                        // opens the form read-only and passes the form's real
                                        // status.
                                        if (!isView) {
                                            showDetailsDialog(form);
                                        } else {
                                            // AddApprovalFormActivity reads element type and id
                                            // from static fields, so they must be assigned before
                                            // startActivity.
                                            AddApprovalFormActivity.elementType = elementType;
                                            AddApprovalFormActivity.elementId = elementId;
                                            Intent intent = new Intent(getContext(), AddApprovalFormActivity.class);
                                            intent.putExtra(Config.FORM_ID, form.getFormId());
                                            intent.putExtra("IS_VIEW", true);
                                            intent.putExtra(Config.FORM_VALUE_ID, form.getFormValueId());
                                            intent.putExtra(Config.FORM_STATUS, form.getStatus());
                                            startActivity(intent);
                                        }
                                    }

                                    @Override
                                    public void onCommentClicked(Forms form) {
                                        showCommentsDialog(form);
                                    }
                                });
                                formsList.setAdapter(adapter);
                                formsList.setVisibility(View.VISIBLE);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // Visibility is decided on the whole accumulated list, not the last page:
                        // an empty first page shows the placeholder text and image and hides the
                        // list.
                        if (approvalsList.size() != 0) {
                            formsList.setVisibility(View.VISIBLE);
                            noForms.setVisibility(View.GONE);
                            ivNoForms.setVisibility(View.GONE);
                        } else {
                            formsList.setVisibility(View.GONE);
                            noForms.setVisibility(View.VISIBLE);
                            ivNoForms.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ApprovalResponse> call, Throwable throwable) {
                // On network failure the current rows stay as they were.
                hideProgressDialog();
            }
        });
    }

    /**
     * History paging state. The views are rebound, and historyList recreated, each time
     * showDetailsDialog runs, so they always refer to the dialog opened last.
     */
    int historyPageNo = 0, totalHistoryCount = 0, historyPreLast = -1;
    TextView tvNoHistory;
    RecyclerView historyView;
    ArrayList<Forms> historyList;
    ApprovalListRecyclerAdapter historyAdapter;

    /**
     * Fetches one page of a form's status history, keyed by form value id, form id and status, at
     * historyPageNo. It follows the same replace-on-page-0 and append-later pattern as
     * getFormsDetails, with an adapter in history mode (true). historyList must already exist, so
     * this runs only after showDetailsDialog has created it.
     */
    private void getFormsHistory(long formId, long formValueId, int status) {

        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("form_value_id", String.valueOf(formValueId));
        map.put("company_id", RealmController.getCompanyId());
        map.put("page_number", String.valueOf(historyPageNo));
        map.put("team_lead_id", RealmController.getUserId());
        map.put("status", String.valueOf(status));
        map.put("element_id", String.valueOf(elementId));
        map.put("form_id", String.valueOf(formId));
        map.put("element_type", String.valueOf(elementType));

        RestClient.getInstance(getContext()).getApprovalFormsHistory(map).enqueue(new Callback<ApprovalResponse>() {
            @Override
            public void onResponse(Call<ApprovalResponse> call, Response<ApprovalResponse> response) {
                hideProgressDialog();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        if (historyPageNo == 0) {
                            historyList.clear();
                        }
                        totalHistoryCount = response.body().getTotalCount();
                        // totalHistoryCount is what the scroll listener compares the loaded item
                        // count against to decide whether another page exists.
                        historyList.addAll(response.body().getForms());
                        if (historyList.size() != 0) {
                            if (historyPageNo == 0) {
                                historyAdapter = new ApprovalListRecyclerAdapter(getContext(), historyList, true);
                                historyView.setAdapter(historyAdapter);
                            } else {
                                historyAdapter.notifyDataSetChanged();
                            }
                            // The "no history" text appears only when nothing has been loaded at
                            // all, not when a later page comes back empty.
                            tvNoHistory.setVisibility(View.GONE);
                            historyView.setVisibility(View.VISIBLE);
                        } else {
                            tvNoHistory.setVisibility(View.VISIBLE);
                            historyView.setVisibility(View.GONE);
                        }

                        // No adapter exists yet when the first history page is empty
                        if (historyAdapter != null) {
                            // The listener is set again after every page, replacing the previous
                            // one on the same adapter. History rows open the same detail dialog or
                            // read-only view as the main list.
                            historyAdapter.setOnClick(new ApprovalListRecyclerAdapter.OnItemClicked() {
                                @Override
                                public void onItemClick(Forms form, boolean isView) {
                                    if (!isView) {
                                        showDetailsDialog(form);
                                    } else {
                                        AddApprovalFormActivity.elementType = elementType;
                                        AddApprovalFormActivity.elementId = elementId;
                                        Intent intent = new Intent(getContext(), AddApprovalFormActivity.class);
                                        intent.putExtra(Config.FORM_ID, form.getFormId());
                                        intent.putExtra("IS_VIEW", true);
                                        intent.putExtra(Config.FORM_VALUE_ID, form.getFormValueId());
                                        intent.putExtra(Config.FORM_STATUS, form.getStatus());
                                        startActivity(intent);
                                    }
                                }

                                @Override
                                public void onCommentClicked(Forms form) {
                                    showCommentsDialog(form);
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ApprovalResponse> call, Throwable throwable) {
                hideProgressDialog();
            }
        });
    }

    /**
     * The dialog is created lazily from AppDialog.getProgress. Because hideProgressDialog drops
     * the reference, each show after a hide builds a new one. Exceptions, for example with no
     * activity attached, are printed instead of thrown.
     */
    public void showProgressDialog() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(getActivity());
            }
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the dialog if it is visible and clears FLAG_NOT_TOUCHABLE from the activity window
     * so touches reach the screen again. It then drops the reference. A null dialog makes this a
     * no-op.
     */
    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a title-less full-screen dialog (OverlayTheme) for one form. It fills the details,
     * picks the action buttons from the form's status and enable flags, and wires the History tab
     * to getFormsHistory. Button clicks close the dialog and hand off to openApproveForm with the
     * new status code.
     */
    public void showDetailsDialog(Forms form) {

        Dialog dialog = new Dialog(getContext(), R.style.OverlayTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater1 = LayoutInflater.from(getContext());
        View bottomSheetView = inflater1.inflate(R.layout.bottom_sheet_approval_details_history, null);
        dialog.setContentView(bottomSheetView);

        LinearLayout layoutDismiss = bottomSheetView.findViewById(R.id.layoutDismiss);
        TextView tvFormName = bottomSheetView.findViewById(R.id.tv_form_name);
        TextView tvStatusChangedBy = bottomSheetView.findViewById(R.id.tv_status_changed_by);
        EditText etApproverName = bottomSheetView.findViewById(R.id.et_approvar_name);
        EditText etUpdatedDate = bottomSheetView.findViewById(R.id.et_updated_date);
        EditText etStatus = bottomSheetView.findViewById(R.id.et_status);
        EditText etDescription = bottomSheetView.findViewById(R.id.et_description);
        Button btnApprove = bottomSheetView.findViewById(R.id.btn_approve);
        Button btnReject = bottomSheetView.findViewById(R.id.btn_reject);
        Button btnEscalate = bottomSheetView.findViewById(R.id.btn_escalate);
        TextView tvApproverName = bottomSheetView.findViewById(R.id.tv_approver_name);
        ImageView ivEditForm = bottomSheetView.findViewById(R.id.iv_edit_form);
        ImageView ivViewForm = bottomSheetView.findViewById(R.id.iv_view_form);

        // An empty approver name hides both its label and field. getApproverName is expected to be
        // non-null here.
        if (form.getApproverName().isEmpty()) {
            tvApproverName.setVisibility(View.GONE);
            etApproverName.setVisibility(View.GONE);
        } else {
            tvApproverName.setVisibility(View.VISIBLE);
            etApproverName.setVisibility(View.VISIBLE);
            etApproverName.setText(form.getApproverName());
        }

        // A fresh history list per dialog keeps one form's history from mixing with another's.
        historyList = new ArrayList<>();
        tvFormName.setText(form.getFormName());
        etUpdatedDate.setText(form.getUpdatedAt());
        etDescription.setText(form.getDescription());

        // Status codes: 0 requested, 1 escalated, 2 approved, 3 rejected. For 0, escalate shows
        // only when escalate-enable is 1, and approve/reject only when approval-enable is 1. For
        // 1, only approve/reject can show. For 2 and 3, all three are hidden. Any other code
        // leaves the status text empty and the buttons as the layout defines them.
        switch (form.getStatus()) {
            case 0:
                tvStatusChangedBy.setText("Requested by : " + form.getStatusChangedBy());
                etStatus.setText("Requested");

                if (form.getEscalateEnableStatus() == 1) {
                    btnEscalate.setVisibility(View.VISIBLE);
                }
                if (form.getApprovalEnableStatus() == 1) {
                    btnApprove.setVisibility(View.VISIBLE);
                    btnReject.setVisibility(View.VISIBLE);
                }
                break;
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

        // The edit icon needs both the form's add/edit flag equal to 1 and the user's stored
        // approval-form-edit privilege. Otherwise only the view icon is shown.
        if (form.getAddEditStatus() == 1 && RealmController.getPrivileges().isApprovalFormEdit()) {
            ivEditForm.setVisibility(View.VISIBLE);
            ivViewForm.setVisibility(View.GONE);
        } else {
            ivEditForm.setVisibility(View.GONE);
            ivViewForm.setVisibility(View.VISIBLE);
        }

        ivViewForm.setOnClickListener(v -> {
            AddApprovalFormActivity.elementType = elementType;
            AddApprovalFormActivity.elementId = elementId;
            Intent intent = new Intent(getContext(), AddApprovalFormActivity.class);
            intent.putExtra(Config.FORM_ID, form.getFormId());
            intent.putExtra("IS_VIEW", true);
            intent.putExtra(Config.FORM_VALUE_ID, form.getFormValueId());
            // This path always opens the read-only view with status 0, whereas a list row's view
            // action passes the form's own status.
            intent.putExtra(Config.FORM_STATUS, 0);
            startActivity(intent);
        });

        ivEditForm.setOnClickListener(v -> {
            dialog.dismiss();
            // Editing keeps the form's current status; the buttons below send 2 (approve), 3
            // (reject) and 1 (escalate), matching the codes in the switch above.
            openApproveForm(form.getStatus(), form);
        });

        btnApprove.setOnClickListener(v -> {
            dialog.dismiss();
            openApproveForm(2, form);
        });

        btnReject.setOnClickListener(v -> {
            dialog.dismiss();
            openApproveForm(3, form);
        });

        btnEscalate.setOnClickListener(v -> {
            dialog.dismiss();
            openApproveForm(1, form);
        });

        layoutDismiss.setOnClickListener(v -> dialog.dismiss());

        Map<String, String> map = new HashMap<>();
        TabLayout tabLayout = dialog.findViewById(R.id.tabLayout);
        historyView = dialog.findViewById(R.id.recyclerViewHistory);
        tvNoHistory = dialog.findViewById(R.id.tv_no_history);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        historyView.setLayoutManager(layoutManager);
        // Fires when the last loaded row becomes visible, that is, when visible plus first-visible
        // equals total. historyPreLast lets each end position request at most once, and a request
        // is made only while fewer rows are loaded than the server total. Example: 10 loaded,
        // total 25. Reaching row 10 sets preLast to 10 and asks for page 1, and later scroll
        // events at 10 are ignored. At 20 it asks for page 2. At 25 it stops, since 25 is not less
        // than 25.
        historyView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                if ((visibleItemCount + firstVisibleItem) == totalItemCount) {
                    if (historyAdapter == null) return;
                    if (historyAdapter.getItemCount() == 0) return;
                    if (historyList.size() == 0) return;

                    if (historyPreLast != (visibleItemCount + firstVisibleItem)) {
                        historyPreLast = (visibleItemCount + firstVisibleItem);
                        if (totalItemCount < totalHistoryCount) {
                            historyPageNo = historyPageNo + 1;
                            getFormsHistory(form.getFormId(), form.getFormValueId(), form.getStatus());
                        }
                    }
                }
            }
        });
        // Resets paging for the new dialog; selecting the History tab resets it again before each
        // first-page request.
        historyPreLast = -1;
        historyPageNo = 0;

        LinearLayout linearLayoutContents = dialog.findViewById(R.id.linear_layout_contents);
        // Both tabs are added before the listener is registered, so the automatic selection of the
        // first tab fires no callback and the details stay as the layout shows them.
        tabLayout.addTab(tabLayout.newTab().setText("Details"));
        tabLayout.addTab(tabLayout.newTab().setText("History"));
        RelativeLayout fragment_holder_details = dialog.findViewById(R.id.bottomSheetApproval);

        for (Map.Entry entry : map.entrySet()) {
            linearLayoutContents.addView(txtTitle((String) entry.getKey()));
            linearLayoutContents.addView(txtDesc((String) entry.getValue()));
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 shows details. Tab 1 requests history each time it is selected, starting
                // from the first page.
                if (tab.getPosition() == 0) {
                    historyView.setVisibility(View.INVISIBLE);
                    fragment_holder_details.setVisibility(View.VISIBLE);
                    tvNoHistory.setVisibility(View.GONE);
                } else {
                    // INVISIBLE keeps the details container's space while it is hidden, and tab 0
                    // likewise hides the history list with INVISIBLE.
                    fragment_holder_details.setVisibility(View.INVISIBLE);
                    historyPageNo = 0;
                    historyPreLast = -1;
                    historyView.setVisibility(View.VISIBLE);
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

        dialog.show();

    }

    /**
     * Comments state bound to the bottom sheet opened last; showCommentsDialog reassigns the views
     * and list and resets the page for each form.
     */
    ListView commentsView;
    TextView tvNoComments;
    ArrayList<NotesModel> commentsList;
    ApprovalCommentsAdapter commentsAdapter;
    int commentsPageNo = 0, totalCommentsCount = 0, commentsPreLast = -1;

    /**
     * Opens a bottom sheet that back presses and outside touches cannot close, so only the close
     * icon dismisses it. The sheet loads the first comments page and posts new comments for the
     * given form value id.
     */
    public void showCommentsDialog(Forms form) {

        BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialogTheme);
        dialog.setContentView(R.layout.bottom_sheet_chat_approval);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        commentsView = dialog.findViewById(R.id.listMessages);
        ImageView ivCloseChat = dialog.findViewById(R.id.imageCloseChat);
        tvNoComments = dialog.findViewById(R.id.tv_no_comment);
        EditText etComment = dialog.findViewById(R.id.et_add_comment);
        Button btnSendComment = dialog.findViewById(R.id.btn_send_comment);
        commentsList = new ArrayList<>();
        commentsPageNo = 0;

        // Requests the next comments page once each time a new end of the list becomes visible
        // and the adapter holds fewer items than totalCommentsCount. An empty or absent adapter
        // stops it.
        commentsView.setOnScrollListener(new AbsListView.OnScrollListener() {

            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    if (commentsAdapter == null) return;
                    if (commentsAdapter.getCount() <= 0) return;
                    int lastItem = firstVisibleItem + visibleItemCount;
                    if (commentsPreLast != lastItem && commentsAdapter.getCount() < totalCommentsCount) {
                        commentsPreLast = lastItem;
                        commentsPageNo = commentsPageNo + 1;
                        getComments(form.getFormValueId());
                    }
                }
            }
        });
        // Reset after the listener is set and before the first fetch, so the first end-of-list
        // position of this sheet can trigger paging.
        commentsPreLast = -1;

        getComments(form.getFormValueId());

        ivCloseChat.setOnClickListener(v -> dialog.dismiss());

        btnSendComment.setOnClickListener(v -> {
            // Input is trimmed, so a message of only spaces shows the toast and sends nothing.
            if (etComment.getText().toString().trim().isEmpty()) {
                Toast.makeText(getContext(), "Please enter comment", Toast.LENGTH_SHORT).show();
            } else {
                addComment(etComment.getText().toString().trim(), form.getFormValueId());
                // The field is cleared as soon as the request is queued, not when the server
                // confirms it.
                etComment.setText("");
            }
        });

        dialog.show();
    }

    /**
     * Posts one comment for the form value as the logged-in user. When the body status is 1, the
     * comments are reloaded from page 0 and the main list from page 0, and isUpdated is set, so
     * the next onResume reloads the list once more. The server's message is toasted for every
     * HTTP-successful response, whatever its status.
     */
    private void addComment(String comment, long formValueId) {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("team_lead_id", RealmController.getUserId());
        map.put("form_value_id", String.valueOf(formValueId));
        map.put("notes", String.valueOf(comment));
        map.put("company_id", RealmController.getCompanyId());

        RestClient.getInstance(getContext()).addApprovalFormComment(map).enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        isUpdated = true;
                        commentsPageNo = 0;
                        commentsPreLast = -1;
                        getComments(formValueId);
                        pageNo = 0;
                        getFormsDetails();
                    }
                    Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable throwable) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Requests commentsPageNo of the notes for a form value. Page 0 replaces commentsList and
     * builds a new adapter, and later pages append and notify. The whole handler runs inside try,
     * so an exception while updating the views is printed and the progress dialog is still hidden
     * afterwards.
     */
    private void getComments(long formValueId) {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("page_number", String.valueOf(commentsPageNo));
        map.put("team_lead_id", RealmController.getUserId());
        map.put("form_value_id", String.valueOf(formValueId));

        RestClient.getInstance(getContext()).getApprovalFormComments(map).enqueue(new Callback<ApprovalResponse>() {
            @Override
            public void onResponse(Call<ApprovalResponse> call, Response<ApprovalResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == 1) {
                            if (commentsPageNo == 0) {
                                commentsList.clear();
                            }
                            // totalCommentsCount is what the comments scroll listener compares the
                            // adapter count against to decide whether to fetch another page.
                            totalCommentsCount = response.body().getTotalCount();
                            commentsList.addAll(response.body().getNotes());
                            if (commentsList.size() != 0) {
                                if (commentsPageNo == 0) {
                                    commentsAdapter = new ApprovalCommentsAdapter(getContext(), commentsList);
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
            public void onFailure(Call<ApprovalResponse> call, Throwable throwable) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Builds a bold heading TextView with 4 px padding and margins of 6, 20, 6, 6 px on left, top,
     * right and bottom.
     */
    private TextView txtTitle(String text) {
        TextView v = new TextView(getContext());
        v.setText(text);
        v.setLayoutParams(setLinearLayoutContents(6, 20, 6, 6));
        v.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        v.setPadding(4, 4, 4, 4);
        return v;
    }

    /**
     * Builds a value TextView on the rbtn_selector background, in dark gray, with 40 px horizontal
     * and 20 px vertical padding.
     */
    private TextView txtDesc(String text) {
        TextView v = new TextView(getContext());
        v.setText(text);
        v.setBackgroundResource(R.drawable.rbtn_selector);
        v.setLayoutParams(setLinearLayoutContents(20, 10, 10, 10));
        v.setPadding(40, 20, 40, 20);
        v.setTextColor(Color.DKGRAY);
        return v;
    }

    /**
     * Returns full-width, wrap-height LinearLayout params; setMargins takes raw pixels, so the
     * margins do not scale with screen density.
     */
    private LinearLayout.LayoutParams setLinearLayoutContents(int left, int top, int right, int bottom) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(left, top, right, bottom);
        return params;
    }

    boolean isAtBottom = false;
    RecyclerView.AdapterDataObserver observer;

    /**
     * Opens AddApprovalFormActivity in edit mode, with no IS_VIEW extra, for the given form.
     * status carries the requested transition: 1, 2 or 3 from the action buttons, or the form's
     * current status from the edit icon. The static element fields are set first because the
     * activity reads them from there.
     */
    public void openApproveForm(int status, Forms form) {
        AddApprovalFormActivity.elementType = elementType;
        AddApprovalFormActivity.elementId = elementId;
        Intent intent = new Intent(getContext(), AddApprovalFormActivity.class);
        intent.putExtra(Config.FORM_ID, form.getFormId());
        intent.putExtra(Config.FORM_VALUE_ID, form.getFormValueId());
        intent.putExtra(Config.FORM_STATUS, status);
        startActivity(intent);
    }
}
