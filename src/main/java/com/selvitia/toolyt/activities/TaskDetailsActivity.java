/*
 * Loads one task's name by task_id, then lets the user rename the task, complete it or post a
 * comment, each through RestClient with the company, team-lead and task ids that taskParams
 * builds. Every call opens the progress dialog and closes it in both callbacks. Update, complete
 * and comment report the server's message through showMessage, and its status decides what
 * follows: completing closes the screen, and commenting clears the input and refreshes the
 * comments through CommentsViewModel. The comment list lives in TaskCommentFragment, added into
 * comments_container.
 */
package com.selvitia.toolyt.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.TaskListResponse;
import com.selvitia.toolyt.fragments.TaskCommentFragment;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.Utils;
import com.selvitia.toolyt.viewModel.CommentsViewModel;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One task (extra task_id): rename it, mark it complete, and read and add comments. taskId is the
 * task shown; TaskCommentFragment loads its comments.
 */
public class TaskDetailsActivity extends BaseActivity {

    /**
     * Static, so every instance shares it; onCreate sets it from extra task_id.
     */
    public static int taskId;

    EditText taskName, newComment;
    CommentsViewModel commentsViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_details);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.task_details));
        }
        taskName = (EditText) findViewById(R.id.et_task_name);
        newComment = (EditText) findViewById(R.id.et_comment);
        // Without the extra, taskId is 0 and every request uses task id 0.
        taskId = getIntent().getIntExtra("task_id", 0);
        commentsViewModel = ViewModelProviders.of(this).get(CommentsViewModel.class);

        findViewById(R.id.btn_update_task).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only names never reach the server; updateTask sends the
                // trimmed text.
                if (taskName.getText().toString().trim().isEmpty()) {
                    Toast.makeText(TaskDetailsActivity.this, R.string.please_enter_name, Toast.LENGTH_SHORT).show();
                } else {
                    updateTask();
                }
            }
        });
        findViewById(R.id.btn_complete_task).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                completeTask();
            }
        });
        findViewById(R.id.btn_send_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newComment.getText().toString().trim().isEmpty()) {
                    Toast.makeText(TaskDetailsActivity.this, R.string.please_enter_comment, Toast.LENGTH_SHORT).show();
                } else {
                    sendComment(newComment.getText().toString().trim());
                }
            }
        });

        // Only on a first creation: after a configuration change the fragment manager restores the
        // fragment, and replacing it again would swap in a fresh instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.comments_container, TaskCommentFragment.newInstance()).commit();
        }
        // Runs on every creation, including after rotation, and overwrites the name field whenever
        // the server returns a task.
        getTaskDetails();
    }

    private Map<String, String> taskParams() {
        // A new map on each call, so updateTask and sendComment can add keys without touching
        // other requests.
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("team_lead_id", RealmController.getUserId());
        params.put("task_id", String.valueOf(taskId));
        return params;
    }

    private void getTaskDetails() {
        showProgressDialog();
        RestClient.getInstance(this).getTaskDetails(taskParams()).enqueue(new Callback<TaskListResponse>() {
            @Override
            public void onResponse(Call<TaskListResponse> call, Response<TaskListResponse> response) {
                hideProgressDialog();
                // Only the first task in the list is used; an empty or failed answer leaves the
                // field as it was.
                if (response.isSuccessful() && response.body() != null
                        && response.body().getTasks() != null && !response.body().getTasks().isEmpty()) {
                    taskName.setText(response.body().getTasks().get(0).getTaskName());
                }
            }

            @Override
            public void onFailure(Call<TaskListResponse> call, Throwable t) {
                // A failure only closes the dialog, with no message; update, complete and comment
                // behave the same way.
                hideProgressDialog();
            }
        });
    }

    private void updateTask() {
        showProgressDialog();
        Map<String, String> params = taskParams();
        params.put("task_name", taskName.getText().toString().trim());
        RestClient.getInstance(this).updateTask(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideProgressDialog();
                showMessage(response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    private void completeTask() {
        showProgressDialog();
        RestClient.getInstance(this).completeTask(taskParams()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideProgressDialog();
                // The screen closes only on status 1; otherwise it stays open with whatever
                // message showMessage toasted.
                if (showMessage(response)) {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    private void sendComment(String comment) {
        showProgressDialog();
        Map<String, String> params = taskParams();
        // The comment carries the signed-in user's id on top of the shared task keys.
        params.put("user_id", RealmController.getUserId());
        params.put("comment", comment);
        RestClient.getInstance(this).sendTaskComment(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideProgressDialog();
                if (showMessage(response)) {
                    // The input is cleared only after a status-1 answer, so a rejected comment
                    // stays in the field for another try.
                    newComment.setText("");
                    Utils.hideKeyboard(TaskDetailsActivity.this);
                    // The comment list observes this LiveData and redraws.
                    commentsViewModel.getBroadcastComments(taskId, 0, "task");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /** Toasts the server message and tells whether the status was 1. */
    private boolean showMessage(Response<ResponseBody> response) {
        // Non-2xx responses and empty bodies give false without a toast.
        if (response.isSuccessful() && response.body() != null) {
            try {
                // string() consumes the body, so it is read only once, here.
                JSONObject jsonObject = new JSONObject(response.body().string());
                Toast.makeText(getApplicationContext(), jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                // optInt gives 0 when status is missing or not numeric, so such answers count as
                // failure; the message is toasted either way. Example:
                // {"status":1,"message":"Updated"} toasts Updated and returns true.
                return jsonObject.optInt("status") == 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
