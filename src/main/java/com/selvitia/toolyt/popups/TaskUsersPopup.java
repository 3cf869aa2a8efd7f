/*
 * Lets the user choose task users from a list of the company's users loaded from the server. On
 * create it resets the static users list and requests the users. When they arrive it marks those
 * whose ids are in TaskActivity.selectedUserIds, whichever screen opened this one, and shows them
 * through TaskUsersListAdapter. The finish button copies the adapter's selected users into the
 * static selectedUsers list of TaskActivity or of AddTaskActivity, chosen by the "From" extra, and
 * returns RESULT_OK. The close button returns RESULT_CANCELED.
 */
package com.selvitia.toolyt.popups;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.AddTaskActivity;
import com.selvitia.toolyt.activities.BaseActivity;
import com.selvitia.toolyt.activities.TaskActivity;
import com.selvitia.toolyt.adapters.TaskUsersListAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.TaskListResponse;
import com.selvitia.toolyt.models.UserModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskUsersPopup extends BaseActivity {
    /**
     * Recreated in onCreate before each load, so opening the screen again does not duplicate
     * users.
     */
    public static List<UserModel> users;
    public static String LEAD_STATUS_ID = "lead_status_id";
    public static String CUSTOMER_ID = "customer_id";
    public static String STATUS_TYPE = "status_type";
    public static String CUSTOMER_NAME = "Country_name";
    public static String IS_ORDER = "isOrder";
    public TextView noResult;
    TaskUsersListAdapter usersListAdapter;
    WrapContentLinearLayoutManager layoutManager;
    ImageView closeButton;
    RecyclerView userList;
    EditText filterText;
    TextView title;
    Button btnFinish;
    boolean isOrder = false;
    Dialog mProgressDialog;
    /**
     * Overwritten in onCreate by the "From" extra. Any value other than "Task", compared ignoring
     * case, sends the selection to AddTaskActivity.
     */
    String from = "Task";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customers_popup);
        closeButton = (ImageView) findViewById(R.id.close_button);
        userList = (RecyclerView) findViewById(R.id.country_list);
        filterText = (EditText) findViewById(R.id.filter_text);
        noResult = (TextView) findViewById(R.id.no_contents);
        title = (TextView) findViewById(R.id.title);
        btnFinish = (Button) findViewById(R.id.btn_leads_finish);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        from = getIntent().getStringExtra("From");

        layoutManager = new WrapContentLinearLayoutManager(this);
        userList.setLayoutManager(layoutManager);
        isOrder = getIntent().getBooleanExtra(IS_ORDER, false);
        try {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(String.format("Select Users"));
            }

            title.setText(String.format("Select Users"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Must exist before getAllUsers, because the response handler appends to it.
        users = new ArrayList<>();
        getAllUsers();

        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected, the target screen's list keeps its old contents, yet
                // RESULT_OK is still returned.
                if (usersListAdapter != null && usersListAdapter.getSelectedUsers().size() != 0) {
                    if (from.equalsIgnoreCase("Task")) {
                        // Clear then addAll replaces the earlier selection instead of merging with
                        // it.
                        TaskActivity.selectedUsers.clear();
                        TaskActivity.selectedUsers.addAll(usersListAdapter.getSelectedUsers());
                    } else {
                        AddTaskActivity.selectedUsers.clear();
                        AddTaskActivity.selectedUsers.addAll(usersListAdapter.getSelectedUsers());
                    }
                }
                setResult(RESULT_OK);
                finish();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    /**
     * Overrides BaseActivity's version. The dialog is built once and reused until
     * hideProgressDialog clears it, and any error while showing it is ignored.
     */
    @Override
    public void showProgressDialog() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(this);
            }

            mProgressDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Clears the reference after dismissing, so the next show builds a new dialog.
     */
    @Override
    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();

                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The server marks success with the string status "1". An HTTP error or a network failure only
     * hides the dialog and leaves the views as they are.
     */
    private void getAllUsers() {
        showProgressDialog();

        Map<String, String> params = new HashMap<>();
        params.put("team_lead_id", com.selvitia.toolyt.realmDB.RealmController.getUserId());
        params.put("company_id", com.selvitia.toolyt.realmDB.RealmController.getCompanyId());
        Call<TaskListResponse> call = RestClient.getInstance(this).getToolytUsers(params);
        call.enqueue(new Callback<TaskListResponse>() {
            @Override
            public void onResponse(Call<TaskListResponse> call, Response<TaskListResponse> response) {

                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("1")) {
                        users.addAll(response.body().getUsers());
                        if (users != null && users.size() > 0) {
                            noResult.setVisibility(View.GONE);
                            userList.setVisibility(View.VISIBLE);

                            // Each stored id string is parsed to a long and compared with every
                            // user's id, so the work grows as ids times users. For example, an id
                            // of "12" marks the user whose id is 12.
                            if (TaskActivity.selectedUserIds != null && TaskActivity.selectedUserIds.size() > 0) {
                                for (String id : TaskActivity.selectedUserIds) {
                                    for (int i = 0; i < users.size(); i++) {
                                        if (users.get(i).getId() == Long.parseLong(id)) {
                                            users.get(i).setSelected(true);
                                        }
                                    }
                                }
                            }

                            // A new adapter is built over the static list on every successful
                            // load.
                            usersListAdapter = new TaskUsersListAdapter(TaskUsersPopup.this, users);
                            userList.setAdapter(usersListAdapter);
                            usersListAdapter.notifyDataSetChanged();

                        } else {
                            // A successful reply with no users shows the no-result text instead of
                            // the list.
                            noResult.setVisibility(View.VISIBLE);
                            userList.setVisibility(View.GONE);
                        }

                    } else {
                        // Any status other than "1" is treated like an empty result.
                        noResult.setVisibility(View.VISIBLE);
                        userList.setVisibility(View.GONE);
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<TaskListResponse> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override

    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog if one is still held when the activity is destroyed.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
