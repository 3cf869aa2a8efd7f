/*
 * Lists the approval forms attached to the lead or other element opened in LeadDetailsActivity,
 * and lets the user view, approve, reject, escalate and comment on them. onCreateView reads the
 * element type and id, then getFormsDetails fetches the forms and fills the list. A row tap leads
 * to AddApprovalFormActivity, to showDetailsDialog (a Details/History overlay) or to
 * showCommentsDialog (a paged comment sheet). The list, history and comments each keep their own
 * page number, total count and "pre-last" marker, which their scroll listeners use to request the
 * next page once. All network calls share one progress dialog through showProgressDialog and
 * hideProgressDialog.
 */
package com.selvitia.toolyt.fragments.leadDetails;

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
import com.selvitia.toolyt.activities.FormsList;
import com.selvitia.toolyt.activities.LeadDetailsActivity;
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
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the shared state for three paged lists: the main forms list, the history inside the
 * details overlay, and the comments inside the comments sheet.
 */
public class LeadDetailsApprovalForms extends Fragment {
    /**
     * Static flag that onResume checks. When it is true, onResume clears it and reloads the forms,
     * so setting it from anywhere makes the list refresh on the next resume.
     */
    public static boolean isUpdated;
    /**
     * Set by newInstance to the most recently created instance.
     */
    private static LeadDetailsApprovalForms fragment;
    TextView noForms, tvNoHistory, tvNoComments;
    RecyclerView formsList, historyView;
    ImageView ivNoForms;
    ListView commentsView;
    ArrayList<Forms> approvalsList, historyList;
    ArrayList<NotesModel> commentsList;
    CardView addFormsLayout;
    /**
     * elementId and elementType come from LeadDetailsActivity in onCreateView. They are sent with
     * every forms and history request and copied into AddApprovalFormActivity before it is
     * started.
     */
    long elementId = 0;
    int elementType = 0;
    /**
     * Paging state for the main list: the page requested next, the total the server reports, and
     * the last "last visible item" position that already triggered a load (-1 means none yet).
     */
    int pageNo = 0;
    int totalCount = 0;
    int preLast = -1;
    /**
     * Paging state for the comments sheet, reset each time the sheet opens and after a comment is
     * added.
     */
    int commentsPageNo = 0;
    int totalCommentsCount = 0;
    int commentsPreLast = -1;
    /**
     * Paging state for the history tab, reset each time the details overlay opens and each time
     * the History tab is selected.
     */
    int historyPageNo = 0;
    int totalHistoryCount = 0;
    int historyPreLast = -1;
    boolean isAtBottom = false;
    ApprovalListRecyclerAdapter adapter, historyAdapter;
    Dialog mProgressDialog;
    ApprovalCommentsAdapter commentsAdapter;
    RecyclerView.AdapterDataObserver observer;

    /**
     * Creates a new fragment and also stores it in the static field before returning it.
     */
    public static LeadDetailsApprovalForms newInstance() {
        fragment = new LeadDetailsApprovalForms();
        return fragment;
    }

    /**
     * Inflates the list layout and derives elementType from LeadDetailsActivity.isLead: 0 for a
     * lead, 1 otherwise. It wires the "add form" card, then starts the first forms fetch.
     * approvalsList is created here, before the fetch, because the response handler clears and
     * appends to it.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leads_approval_forms, container, false);
        formsList = (RecyclerView) view.findViewById(R.id.forms_list);
        noForms = (TextView) view.findViewById(R.id.no_forms);
        ivNoForms = (ImageView) view.findViewById(R.id.iv_no_data);
        addFormsLayout = (CardView) view.findViewById(R.id.add_new_form_layout);
        formsList.setLayoutManager(new LinearLayoutManager(getContext()));
        elementType = LeadDetailsActivity.isLead ? 0 : 1;
        elementId = (int) LeadDetailsActivity.id;

        approvalsList = new ArrayList<>();
        // Opens FormsList for this element. SINGLE_TOP reuses an existing FormsList instance when
        // it is already on top of the task.
        addFormsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), FormsList.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra(Config.TYPE, elementType);
                intent.putExtra("id", elementId);
                startActivity(intent);
            }
        });
        getFormsDetails();
        return view;
    }

    /**
     * Reloads the list only when isUpdated was raised while the fragment was away. The flag is
     * reset first, so one change causes one reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isUpdated) {
            isUpdated = false;
            getFormsDetails();
        }
    }

    /**
     * Requests page pageNo of approval forms for this element and company. status -1 and form_id 0
     * are the values sent to the server for this profile view. The response handler rebuilds or
     * extends the list, toggles the empty state and attaches the row listener.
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

        // Runs asynchronously. The progress dialog shown above is hidden in both onResponse and
        // onFailure, so it does not stay on screen after a network error.
        RestClient.getInstance(getContext()).getApprovalForms(map).enqueue(new Callback<ApprovalResponse>() {
            @Override
            public void onResponse(Call<ApprovalResponse> call, Response<ApprovalResponse> response) {
                hideProgressDialog();
                // Only a successful HTTP response whose body status is 1 changes the list. Any
                // other response only hides the progress dialog and leaves the current rows
                // unchanged.
                if (response.isSuccessful() && response.body().getStatus() == 1) {
                    // Page 0 replaces the list, and later pages append to it. For example, with 10
                    // rows shown, a page-0 response of 8 forms leaves 8 rows, while a page-1
                    // response of 8 leaves 18.
                    if (pageNo == 0) {
                        approvalsList.clear();
                    }

                    totalCount = response.body().getTotalCount();
                    approvalsList.addAll(response.body().getForms());
                    // A new adapter is created only for page 0. Later pages reuse the adapter
                    // built for page 0 and only notify it, which requires that page 0 was loaded
                    // with at least one form.
                    if (approvalsList.size() != 0) {
                        if (pageNo == 0) {
                            adapter = new ApprovalListRecyclerAdapter(getContext(), approvalsList, false);
                            formsList.setAdapter(adapter);
                            formsList.setVisibility(View.VISIBLE);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // Switches between the list and the empty-state text and image based on the
                    // combined row count, not on the size of the last page.
                    if (approvalsList.size() != 0) {
                        formsList.setVisibility(View.VISIBLE);
                        noForms.setVisibility(View.GONE);
                        ivNoForms.setVisibility(View.GONE);
                    } else {
                        formsList.setVisibility(View.GONE);
                        noForms.setVisibility(View.VISIBLE);
                        ivNoForms.setVisibility(View.VISIBLE);
                    }

                    // The click handler is attached again after every successful load, so it also
                    // covers an adapter that was just rebuilt for page 0.
                    if (adapter != null) {
                        adapter.setOnClick(new ApprovalListRecyclerAdapter.OnItemClicked() {
                            @Override
                            public void onItemClick(Forms forms, boolean click) {
                                // click true opens the form read-only in AddApprovalFormActivity,
                                // passing the form's own status. click false opens the details
                                // overlay. The static elementType and elementId are set before the
                                // intent starts, because AddApprovalFormActivity reads them from
                                // its static fields.
                                if (click) {
                                    AddApprovalFormActivity.elementType = elementType;
                                    AddApprovalFormActivity.elementId = elementId;
                                    Intent intent = new Intent(getContext(), AddApprovalFormActivity.class);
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
                        });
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
     * Fetches one history page for a single form value. It follows the same pattern as
     * getFormsDetails but uses historyPageNo, historyList and historyAdapter. historyList must
     * already exist, so showDetailsDialog creates it before any history call.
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
                if (response.isSuccessful() && response.body().getStatus() == 1) {
                    // Page 0 clears the history, so selecting the History tab again rebuilds it
                    // from scratch instead of appending duplicates.
                    if (historyPageNo == 0) {
                        historyList.clear();
                    }

                    totalHistoryCount = response.body().getTotalCount();
                    historyList.addAll(response.body().getForms());
                    // Unlike the main list, the empty-state toggle sits inside the non-empty
                    // branch. An empty history shows tvNoHistory and hides the recycler.
                    if (historyList.size() != 0) {
                        if (historyPageNo == 0) {
                            historyAdapter = new ApprovalListRecyclerAdapter(getContext(), historyList, true);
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

                    // History rows use the same click behaviour as the main list. Tapping a
                    // history row can open another details overlay on top of the current one.
                    if (historyAdapter != null) {
                        historyAdapter.setOnClick(new ApprovalListRecyclerAdapter.OnItemClicked() {
                            @Override
                            public void onItemClick(Forms forms, boolean click) {
                                if (click) {
                                    AddApprovalFormActivity.elementType = elementType;
                                    AddApprovalFormActivity.elementId = elementId;
                                    Intent intent = new Intent(getContext(), AddApprovalFormActivity.class);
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
                        });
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
     * Creates the progress dialog lazily and shows it. Any exception is caught and printed, so a
     * failure to show the dialog does not stop the network call that follows.
     */
    public void showProgressDialog( ) {
        try {
            // hideProgressDialog sets the field to null, so after each hide the next call builds a
            // fresh dialog. A call made while a dialog is still showing reuses that dialog
            // instead.
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(getActivity());
            }
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the dialog only if it is showing, but always drops the reference when one exists.
     * An exception, for example when getActivity() returns null after the fragment has detached,
     * is caught and printed.
     */
    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // Clears FLAG_NOT_TOUCHABLE on the activity window so that touches reach the
                // screen again once loading ends.
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a full-screen overlay for one form. It has a Details tab with read-only fields and
     * action buttons, and a History tab that pages through getFormsHistory. Every action button
     * dismisses the overlay before opening AddApprovalFormActivity through openApproveForm.
     */
    public void showDetailsDialog(Forms forms) {
        Dialog mBottomSheetDialog = new Dialog(getContext(), R.style.OverlayTheme);
        mBottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View sheetView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_approval_details_history, null);
        mBottomSheetDialog.setContentView(sheetView);
        LinearLayout layoutDismiss = (LinearLayout) sheetView.findViewById(R.id.layoutDismiss);
        TextView tvFormName = sheetView.findViewById(R.id.tv_form_name);
        TextView tvStatusChangedBy = sheetView.findViewById(R.id.tv_status_changed_by);
        EditText etApprovalName = sheetView.findViewById(R.id.et_approvar_name);
        EditText etUpdatedDate = sheetView.findViewById(R.id.et_updated_date);
        EditText etStatus = sheetView.findViewById(R.id.et_status);
        EditText etDesription = sheetView.findViewById(R.id.et_description);
        Button btnApprove = sheetView.findViewById(R.id.btn_approve);
        Button btnReject = sheetView.findViewById(R.id.btn_reject);
        Button btnEscalate = sheetView.findViewById(R.id.btn_escalate);
        TextView tvApproverName = sheetView.findViewById(R.id.tv_approver_name);
        ImageView ivEditForm = sheetView.findViewById(R.id.iv_edit_form);
        ImageView ivViewForm = sheetView.findViewById(R.id.iv_view_form);

        // The approver label and field are hidden together when the approver name is empty.
        // getApproverName() must not return null here, or isEmpty() will throw.
        if (forms.getApproverName().isEmpty()) {
            tvApproverName.setVisibility(View.GONE);
            etApprovalName.setVisibility(View.GONE);
        } else {
            tvApproverName.setVisibility(View.VISIBLE);
            etApprovalName.setVisibility(View.VISIBLE);
            etApprovalName.setText(forms.getApproverName());
        }

        // Resets history state for this form before any history request, so rows from the form
        // opened last time never mix with this one.
        historyList = new ArrayList<>();
        historyPageNo = 0;
        tvFormName.setText(forms.getFormName());
        etUpdatedDate.setText(forms.getUpdatedAt());
        etDesription.setText(forms.getDescription());

        // Maps the numeric status to its label and its action buttons. 0 is Requested (escalate,
        // approve and reject, each gated by its enable flag), 1 is Escalated (approve and reject
        // only), and 2 Approved and 3 Rejected hide all three. Any other value leaves the label
        // and buttons as the layout defines them.
        switch (forms.getStatus()) {
            case 0:
                tvStatusChangedBy.setText("Requested by : " + forms.getStatusChangedBy());
                etStatus.setText("Requested");
                if (forms.getEscalateEnableStatus() == 1)
                    btnEscalate.setVisibility(View.VISIBLE);
                if (forms.getApprovalEnableStatus() == 1) {
                    btnApprove.setVisibility(View.VISIBLE);
                    btnReject.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                etStatus.setText("Escalated");
                tvStatusChangedBy.setText("Escalated by : "+forms.getStatusChangedBy());
                if (forms.getApprovalEnableStatus() == 1) {
                    btnApprove.setVisibility(View.VISIBLE);
                    btnReject.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                etStatus.setText("Approved");
                tvStatusChangedBy.setText("Approved by : "+forms.getStatusChangedBy());
                btnApprove.setVisibility(View.GONE);
                btnEscalate.setVisibility(View.GONE);
                btnReject.setVisibility(View.GONE);
                break;
            case 3:
                etStatus.setText("Rejected");
                tvStatusChangedBy.setText("Rejected by : "+forms.getStatusChangedBy());
                btnApprove.setVisibility(View.GONE);
                btnEscalate.setVisibility(View.GONE);
                btnReject.setVisibility(View.GONE);
                break;
        }

        // The edit icon appears only when the form allows add/edit (status 1) and the user's
        // privileges allow editing approval forms. Otherwise only the view icon is shown.
        if (forms.getAddEditStatus() == 1 && RealmController.getPrivileges().isApprovalFormEdit()) {
            ivEditForm.setVisibility(View.VISIBLE);
            ivViewForm.setVisibility(View.GONE);
        } else {
            ivEditForm.setVisibility(View.GONE);
            ivViewForm.setVisibility(View.VISIBLE);
        }

        // Opens the form read-only with status 0 and leaves the overlay open.
        ivViewForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddApprovalFormActivity.elementType = elementType;
                AddApprovalFormActivity.elementId = elementId;
                Intent intent = new Intent(getContext(), AddApprovalFormActivity.class);
                intent.putExtra(Config.FORM_ID, forms.getFormId());
                intent.putExtra("IS_VIEW", true);
                intent.putExtra(Config.FORM_VALUE_ID, forms.getFormValueId());
                intent.putExtra(Config.FORM_STATUS, 0);
                startActivity(intent);
            }
        });

        // Editing reopens the form with its current status. Approve, reject and escalate below
        // pass 2, 3 and 1, the same codes the status switch reads.
        ivEditForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                openApproveForm(forms.getStatus(), forms);
            }
        });

        btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                openApproveForm(2, forms);
            }
        });

        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                openApproveForm(3, forms);
            }
        });

        btnEscalate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                openApproveForm(1, forms);
            }
        });

        layoutDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        // Each entry of detailsMap becomes a bold title followed by a boxed description in
        // linearLayoutContents, added in the map's iteration order. A HashMap keeps no insertion
        // order.
        HashMap<String, String> detailsMap = new HashMap<>();


        // These views are looked up on the dialog, which searches the sheet view set as its
        // content. historyView and tvNoHistory are stored in fields, so getFormsHistory always
        // writes to the overlay that opened most recently.
        TabLayout tabLayout = (TabLayout) mBottomSheetDialog.findViewById(R.id.tabLayout);
        historyView = mBottomSheetDialog.findViewById(R.id.recyclerViewHistory);
        tvNoHistory = mBottomSheetDialog.findViewById(R.id.tv_no_history);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

        historyView.setLayoutManager(linearLayoutManager);
        // Checks on every scroll whether the last loaded history row is in view.
        historyView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // load the next history page once the last item comes into view
                int visibleItemsCount = linearLayoutManager.getChildCount();
                int totalItemsCount = linearLayoutManager.getItemCount();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                // lastItem is one past the last visible position. For example, with first visible
                // 6 and 4 children, lastItem is 10, which equals 10 loaded rows, so the end has
                // been reached.
                int lastItem = firstVisibleItemPosition + visibleItemsCount;
                if (lastItem == totalItemsCount) {
                    if (historyAdapter == null)
                        return;
                    if (historyAdapter.getItemCount() == 0)
                        return;
                    if (historyList.size() == 0)
                        return;
                    // The same lastItem triggers at most one request. Repeated scroll events at
                    // the bottom return here until the row count changes.
                    if (historyPreLast == lastItem) {
                        return;
                    } else {
                        historyPreLast = lastItem;
                    }
                    // Requests the next page only while fewer rows are loaded than the server
                    // total. For example, 10 loaded of 25 gives page 1, 20 of 25 gives page 2, and
                    // 25 of 25 stops.
                    if (totalItemsCount < totalHistoryCount) {
                        historyPageNo++;
                        getFormsHistory(forms.getFormId(), forms.getFormValueId(), forms.getStatus());
                    }
                }
            }
        });
        // Reset after the listener is attached, so the first time the bottom is reached a load can
        // start.
        historyPreLast = -1;
        LinearLayout linearLayoutContents = mBottomSheetDialog.findViewById(R.id.linear_layout_contents);

        // Two tabs, with Details at position 0 and History at position 1. The selection listener
        // is added after the tabs, so the initial Details selection does not trigger a history
        // fetch.
        tabLayout.addTab(tabLayout.newTab().setText("Details"));
        tabLayout.addTab(tabLayout.newTab().setText("History"));

        RelativeLayout fragment_holder_details = mBottomSheetDialog.findViewById(R.id.bottomSheetApproval);


        Set set = detailsMap.entrySet();
        Iterator iterator = set.iterator();

        while (iterator.hasNext()) {

            Map.Entry m = (Map.Entry) iterator.next();
            String s1 = (String) m.getKey();
            String s2 = (String) m.getValue();

            TextView txtTitle = txtTitle(s1);
            linearLayoutContents.addView(txtTitle);

            TextView desc = txtDesc(s2);
            linearLayoutContents.addView(desc);
        }


        // Switching tabs uses INVISIBLE rather than GONE for the hidden pane, so it keeps its
        // space in the layout. Re-tapping the current tab does nothing, because onTabReselected is
        // empty.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Returning to Details also hides the "no history" text, which a previous empty
                // history load may have left visible.
                if (tab.getPosition() == 0) {

                    historyView.setVisibility(View.INVISIBLE);
                    fragment_holder_details.setVisibility(View.VISIBLE);

                    tvNoHistory.setVisibility(View.GONE);

                } else {
                    fragment_holder_details.setVisibility(View.INVISIBLE);
                    historyView.setVisibility(View.VISIBLE);
                    // Each time History is selected the history is fetched again from page 0,
                    // which clears and rebuilds the list.
                    historyPageNo = 0;
                    historyPreLast = -1;
                    getFormsHistory(forms.getFormId(), forms.getFormValueId(), forms.getStatus());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });

        // Shows the overlay with the Details tab active and no history loaded yet.
        mBottomSheetDialog.show();
    }

    /**
     * Opens a bottom sheet with the comments for one form value. It loads page 0 immediately,
     * pages further on scroll, and posts new comments through addComment.
     */
    public void showCommentsDialog(Forms forms) {

        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialogTheme);
        mBottomSheetDialog.setContentView(R.layout.bottom_sheet_chat_approval);

        // The sheet cannot be dismissed by back press or an outside touch, so the close icon is
        // the only way out.
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.setCanceledOnTouchOutside(false);

        commentsView = (ListView) mBottomSheetDialog.findViewById(R.id.listMessages);

        ImageView ivClose = mBottomSheetDialog.findViewById(R.id.imageCloseChat);
        tvNoComments = mBottomSheetDialog.findViewById(R.id.tv_no_comment);
        EditText etComment = mBottomSheetDialog.findViewById(R.id.et_add_comment);
        Button btnSendComment = mBottomSheetDialog.findViewById(R.id.btn_send_comment);
        // A new list and page 0 for each opening. The adapter is replaced when the page-0 response
        // arrives.
        commentsList = new ArrayList<>();
        commentsPageNo = 0;
        // Uses the same end-of-list paging as the history tab, with two extra guards: stop when
        // the adapter already holds at least totalCommentsCount rows, and fire only once per
        // lastItem.
        commentsView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScroll(AbsListView view,
                                 int firstVisibleItem, int visibleItemCount, int totalItemCount)
            {
                // For example, first visible 3 and 7 visible out of 10 total reaches the end. With
                // a server total of 12, 10 < 12, so page 1 is requested. Once 12 rows are loaded,
                // the count guard returns early.
                if (firstVisibleItem + visibleItemCount == totalItemCount)
                {
                    if (commentsAdapter == null)
                        return;
                    if (commentsAdapter.getCount() <= 0)
                        return;
                    if (commentsAdapter.getCount()>=totalCommentsCount){
                        return;
                    }
                    int lastItem = firstVisibleItem + visibleItemCount;
                    if (commentsPreLast == lastItem) {
                        return;
                    } else {
                        commentsPreLast = lastItem;
                    }

                    commentsPageNo++;
                    getComments(forms.getFormValueId());

                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }
        });
        // Reset after attaching the listener, so the first time the bottom is reached a load can
        // start.
        commentsPreLast = -1;

        getComments(forms.getFormValueId());

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        // Sends the trimmed text and clears the input right away, before the server answers. Blank
        // or whitespace-only input only shows a toast.
        btnSendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!etComment.getText().toString().trim().isEmpty()){
                    addComment(etComment.getText().toString().trim(), forms.getFormValueId());
                    etComment.setText("");
                }else {
                    Toast.makeText(getContext(), "Please enter comment", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mBottomSheetDialog.show();
    }

    /**
     * Posts a comment and, on server status 1, reloads comments from page 0 and the forms list
     * from page 0. The forms list is reloaded because its rows can reflect comment activity. It
     * also raises isUpdated, so the list reloads again on the next resume.
     */
    private void addComment(String comment, long formValueId){
        showProgressDialog();

        Map<String, String> map = new HashMap<>();
        map.put("team_lead_id", RealmController.getUserId());
        map.put("form_value_id",  String.valueOf(formValueId));
        map.put("notes", String.valueOf(comment));
        map.put("company_id", RealmController.getCompanyId());

        RestClient.getInstance(getContext()).addApprovalFormComment(map).enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                // The server message is toasted whether or not the status is 1, but only when the
                // HTTP call succeeded. body() is used without a null check.
                if (response.isSuccessful()){
                    if (response.body().getStatus() == 1){
                        isUpdated = true;
                        // Resets the comment paging before reloading. Without this reset, a later
                        // page number would append instead of replacing the list, and the pre-last
                        // guard could block scrolling.
                        commentsPageNo = 0;
                        commentsPreLast = -1;
                        getComments(formValueId);
                        pageNo = 0;
                        getFormsDetails();
                    }

                    Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }

                // Called after the two reloads above have started. Those reloads reuse the dialog
                // that is still showing, so this call dismisses it.
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Fetches one page of comments for a form value using commentsPageNo. Page 0 replaces the list
     * and later pages append to it, the same pattern as the other two lists.
     */
    private void getComments(long formValueId){
        showProgressDialog();

        Map<String, String> map = new HashMap<>();
        map.put("page_number", String.valueOf(commentsPageNo));
        map.put("team_lead_id",  RealmController.getUserId());
        map.put("form_value_id", String.valueOf(formValueId));

        RestClient.getInstance(getContext()).getApprovalFormComments(map).enqueue(new Callback<ApprovalResponse>() {
            @Override
            public void onResponse(Call<ApprovalResponse> call, Response<ApprovalResponse> response) {
                // The whole response handling is inside try/catch. An exception, for example from
                // a null body or a view that is gone, is printed, and the progress dialog is still
                // hidden afterwards.
                try {
                    if (response.isSuccessful() && response.body().getStatus() == 1){
                        // Page 0 clears the list. A page-0 response creates a new adapter, and a
                        // later page only notifies the existing one.
                        if (commentsPageNo == 0) {
                            commentsList.clear();
                        }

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
     * Builds the bold heading view used for one detailsMap key. The margins and padding are raw
     * pixel values, not dp.
     */
    private TextView txtTitle(String s) {

        TextView txtTitleObj = new TextView(getContext());
        txtTitleObj.setText(s);
        txtTitleObj.setLayoutParams(setLinearLayoutContents(6, 20, 6, 6));

        txtTitleObj.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        txtTitleObj.setPadding(4, 4, 4, 4);

        return txtTitleObj;

    }

    /**
     * Builds the boxed description view for one detailsMap value, with dark grey text and pixel
     * padding of 40 horizontal and 20 vertical.
     */
    private TextView txtDesc(String s) {

        TextView textDescObj = new TextView(getContext());
        textDescObj.setText(s);
        textDescObj.setBackgroundResource(R.drawable.rbtn_selector);
        textDescObj.setLayoutParams(setLinearLayoutContents(20, 10, 10, 10));
        textDescObj.setPadding(40, 20, 40, 20);
        textDescObj.setTextColor(Color.DKGRAY);

        return textDescObj;

    }

    /**
     * Returns full-width, wrap-height LinearLayout params with the given pixel margins, shared by
     * txtTitle and txtDesc.
     */
    private LinearLayout.LayoutParams setLinearLayoutContents(int left, int top, int right, int bottom) {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        params.setMargins(left, top, right, bottom);

        return params;
    }

    /**
     * Opens AddApprovalFormActivity for a form with the requested status (1 escalate, 2 approve, 3
     * reject, or the current status for edit). It does not pass IS_VIEW, unlike the read-only
     * openings. elementType and elementId are set on the activity's static fields first, because
     * the intent does not carry them.
     */
    public void openApproveForm(int status, Forms forms){
        AddApprovalFormActivity.elementType = elementType;
        AddApprovalFormActivity.elementId = elementId;
        Intent intent = new Intent(getContext(), AddApprovalFormActivity.class);
        intent.putExtra(Config.FORM_ID, forms.getFormId());
        intent.putExtra(Config.FORM_VALUE_ID, forms.getFormValueId());
        intent.putExtra(Config.FORM_STATUS, status);
        startActivity(intent);
    }
}
