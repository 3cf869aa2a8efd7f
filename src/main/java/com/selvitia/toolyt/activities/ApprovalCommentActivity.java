/*
 * Shows and adds comments for one approval form value, identified by the form_value_id extra.
 * Comments load one page at a time: getComments sends the current page number, and its callback
 * clears the list on page 0 or appends otherwise, then either creates the adapter or notifies it.
 * Scrolling to the bottom requests the next page while fewer comments are loaded than the server
 * total. Posting a comment through addComment resets paging to page 0 and reloads the list on
 * success, so the new comment appears.
 */
package com.selvitia.toolyt.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.ApprovalCommentsAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.StatusModel;
import com.selvitia.toolyt.models.NotesModel;
import com.selvitia.toolyt.models.approval.ApprovalResponse;
import com.selvitia.toolyt.realmDB.RealmController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApprovalCommentActivity extends BaseActivity {
    /**
     * Defaults to 0 when the launching intent has no form_value_id extra.
     */
    public long formValueId = 0;


    //Comments
    ListView commentsView;
    ArrayList<NotesModel> commentsList;
    ApprovalCommentsAdapter commentsAdapter;
    TextView tvNoComments;
    /**
     * Paging state: the page to request next, the server's total count, and the list size at which
     * the last next-page request was made (-1 when none has been made).
     */
    int commentsPageNo = 0;
    int totalCommentsCount = 0;
    int commentsPreLast = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_sheet_approval_comment);
        commentsView = findViewById(R.id.listMessages);
        tvNoComments = findViewById(R.id.tv_no_comment);

        formValueId = getIntent().getLongExtra("form_value_id", 0);
        commentsList = new ArrayList<>();

        ImageView imageClose = findViewById(R.id.imageCloseChat);
        final EditText etComment = findViewById(R.id.et_add_comment);
        Button btnSendComment = findViewById(R.id.btn_send_comment);

        commentsList = new ArrayList<>();
        // Reset before the first load so getComments asks for page 0 and the scroll guard starts
        // fresh.
        commentsPreLast = -1;
        commentsPageNo = 0;

        getComments(formValueId);


        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnSendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input that is only whitespace counts as empty and just shows a toast; no request
                // is sent.
                if (etComment.getText().toString().trim().isEmpty()) {
                    Toast.makeText(ApprovalCommentActivity.this, "Please enter comment", Toast.LENGTH_SHORT).show();
                } else {
                    addComment(etComment.getText().toString().trim(), formValueId);
                    // The box is cleared right after sending, before the server answers, so a
                    // failed post loses the typed text.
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
                // True once the last row is visible, e.g. first 10, visible 10 and total 20.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    // Skips scroll events that arrive before the first page has installed an
                    // adapter.
                    if (commentsAdapter == null)
                        return;
                    if (commentsAdapter.getCount() <= 0)
                        return;
                    // Loads more only while fewer rows are shown than the server total, and only
                    // once per list size, so repeated scroll events at the same bottom do not
                    // request the same page twice. With 20 of 35 loaded, the first bottom event
                    // sets commentsPreLast to 20 and asks for page 1; later events at 20 rows do
                    // nothing.
                    if (commentsAdapter.getCount() < totalCommentsCount && commentsPreLast != totalItemCount) {
                        commentsPreLast = totalItemCount;
                        commentsPageNo++;
                        getComments(formValueId);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Method to add comments
     */
    private void addComment(String notes, long formValueId) {
        showProgressDialog();
        Map<String, String> basHashMap = new HashMap<>();
        basHashMap.put("team_lead_id", RealmController.getUserId());
        basHashMap.put("form_value_id", String.valueOf(formValueId));
        basHashMap.put("notes", String.valueOf(notes));
        basHashMap.put("company_id", RealmController.getCompanyId());

        RestClient.getInstance(this).addApprovalFormComment(basHashMap).enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                // On status 1, paging is reset and page 0 is reloaded; the server message is shown
                // as a toast for any successful HTTP response, whatever its status.
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        commentsPageNo = 0;
                        commentsPreLast = -1;
                        getComments(formValueId);
                    }
                    Toast.makeText(ApprovalCommentActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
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
     * Method to get the comments
     *
     * @param formValueId
     */
    private void getComments(long formValueId) {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        // The page number comes from the field commentsPageNo, which callers set before calling.
        map.put("page_number", String.valueOf(commentsPageNo));
        map.put("team_lead_id", RealmController.getUserId());
        map.put("form_value_id", String.valueOf(formValueId));

        RestClient.getInstance(this).getApprovalFormComments(map).enqueue(new Callback<ApprovalResponse>() {
            @Override
            public void onResponse(Call<ApprovalResponse> call, Response<ApprovalResponse> response) {
                // Any exception in here, such as one from a null body, is printed and swallowed so
                // the dialog below is still hidden.
                try {
                    if (response.isSuccessful()) {

                        if (response.body().getStatus() == 1) {
                            if (commentsPageNo == 0) {
                                commentsList.clear();
                            }
                            totalCommentsCount = response.body().getTotalCount();
                            commentsList.addAll(response.body().getNotes());
                            // An empty list swaps the list view for the no-comments text.
                            if (commentsList.size() != 0) {
                                // Page 0 gets a fresh adapter; later pages notify the existing one
                                // about the appended rows.
                                if (commentsPageNo == 0) {
                                    commentsAdapter = new ApprovalCommentsAdapter(ApprovalCommentActivity.this, commentsList);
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
                // On failure only the dialog is hidden; the list and the paging fields are left
                // unchanged.
                hideProgressDialog();
            }
        });
    }
}
