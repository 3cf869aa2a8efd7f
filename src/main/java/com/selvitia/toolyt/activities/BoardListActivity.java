/*
 * Shows the signed-in user's boards in a swipe-to-refresh list and lets the user open a board,
 * create one, or reactivate an inactive one. getBoards builds a query from the stored company and
 * user IDs and passes the call to BoardViewModel. The observer registered in onCreate is where a
 * response is drawn into the list or the empty-state text. Activating a board sends a local
 * "board_update" broadcast, and this activity's own receiver answers it by calling getBoards
 * again. The receiver is registered at the end of onCreate and unregistered in onDestroy.
 */
package com.selvitia.toolyt.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.notice.BoardsAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.StatusModel;
import com.selvitia.toolyt.models.Broadcast.Board;
import com.selvitia.toolyt.models.Broadcast.BoardResponse;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;
import com.selvitia.toolyt.viewModel.BoardViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BoardListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BoardsAdapter.OnBoardClickedListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.teams_list)
    RecyclerView teamsRecyclerview;
    @BindView(R.id.tv_create_team)
    TextView tvCreateteam;
    @BindView(R.id.no_boards)
    TextView noBoards;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The layout manager and adapter are replaced on every successful load; boards starts empty
     * and is overwritten by each response's list.
     */
    WrapContentLinearLayoutManager manager;
    BoardsAdapter adapter;
    ArrayList<Board> boards;
    BoardViewModel boardViewModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teams);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Boards");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        manager = new WrapContentLinearLayoutManager(this);
        teamsRecyclerview.setLayoutManager(manager);
        boards = new ArrayList<>();

        changeStatusBarColor("#0C4F96");

        swipeRefreshLayout.setOnRefreshListener(this);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_red_dark),
                getResources().getColor(android.R.color.holo_blue_dark),
                getResources().getColor(android.R.color.holo_green_dark));

        // The view model is scoped to this activity, so the observer below is tied to this
        // activity's lifecycle.
        boardViewModel = ViewModelProviders.of(this).get(BoardViewModel.class);

        boardViewModel.getBoards().observe(this, new Observer<BoardResponse>() {
            @Override
            public void onChanged(BoardResponse boardResponse) {
                // A null response or a status other than 1 leaves the current list and visibility
                // unchanged, but the progress dialog is still hidden below.
                if (boardResponse != null) {
                    if (boardResponse.getStatus() == 1) {
                        boards = boardResponse.getBoardList();
                        // An empty list hides the whole refresh layout and shows the no-boards
                        // text instead. The user can pull to refresh again only after a later load
                        // returns boards.
                        if (boards.size() > 0) {
                            // A fresh adapter is built per response instead of updating the old
                            // one, and this activity is attached as its click listener each time.
                            adapter = new BoardsAdapter(BoardListActivity.this, boards);
                            adapter.OnBoardClickedListener(BoardListActivity.this);
                            teamsRecyclerview.setAdapter(adapter);
                            swipeRefreshLayout.setVisibility(View.VISIBLE);
                            noBoards.setVisibility(View.GONE);
                        } else {
                            swipeRefreshLayout.setVisibility(View.GONE);
                            noBoards.setVisibility(View.VISIBLE);
                        }
                    }
                }
                hideProgressDialog();
            }
        });

        // The first load runs only after the observer is in place, so its result has somewhere to
        // go.
        getBoards();

        // Activation in activateBoard sends this same action, so reactivating a board reloads the
        // list here.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver,new IntentFilter("board_update"));
    }

    @Override
    protected void onDestroy() {
        // This pairs with the registration in onCreate; without it the manager would keep a
        // reference to a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }



    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra counts as false, so only broadcasts that set isUpdated to true
            // trigger a reload.
            boolean isUpdated = intent.getBooleanExtra("isUpdated", false);
            if(isUpdated){
                getBoards();
            }
        }
    };

    private void changeStatusBarColor(String color) {
        // Status-bar colouring needs API 21. Clearing the translucent flag and setting the
        // draw-background flag must come first, or the colour is not applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            window.setStatusBarColor(Color.parseColor(color));
        }

    }

    @OnClick(R.id.tv_create_team)
    public void createTeam() {
        Intent intent = new Intent(this, CreateBoardActivity.class);
        startActivity(intent);
    }

    public void getBoards() {
        // The progress dialog stays up until the observer or a failure path hides it.
        showProgressDialog();
        Map<String, String> queries = new HashMap<>();
        queries.put("company_id", RealmController.getCompanyId());
        queries.put("user_id", RealmController.getUserId());
        Call<BoardResponse> call = RestClient.getInstance(this).getBoards(queries);
        // The call is only built here and is neither enqueued nor answered in this method; the
        // response reaches the screen through the observer set up in onCreate.
        boardViewModel.getBoards(call);
    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        // refreshHandler comes from the base class. After a 2000 ms delay the reload is started
        // and the spinner is stopped at once, before any response arrives, so the progress dialog
        // is what covers the actual load.
        refreshHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getBoards();
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 2000);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow acts like back, and the event is still passed to the superclass.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClicked(Board board) {
        // Only a board with isActive equal to 1 opens; any other value offers reactivation instead
        // of opening.
        if(board.getIsActive()==1) {
            Intent intent = new Intent(this, BroadcastActivity.class);
            intent.putExtra("TITLE", board.getName());
            intent.putExtra("IS_BOARD", true);
            intent.putExtra("MEMBERS_COUNT", board.getMemebersCount());
            intent.putExtra("BOARD_ID", board.getBoardId());
            startActivity(intent);
        }else {
            showActivateDialog(board);
        }
    }

    private void showActivateDialog(Board board) {
        // The team-member options layout is reused here: the profile and remove rows are hidden
        // and the admin row is relabelled as the single action.
        final Dialog dialog = new Dialog(this, R.style.OverlayTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_team_member_options);
        TextView tvViewProfile, tvAdminLabel, tvRemoveUser;
        LinearLayout linearLayoutClose;
        tvViewProfile = dialog.findViewById(R.id.tv_view_profile);
        tvAdminLabel = dialog.findViewById(R.id.tv_admin_label);
        tvRemoveUser = dialog.findViewById(R.id.tv_remove_user);
        linearLayoutClose = dialog.findViewById(R.id.linear_layout_close);
        tvViewProfile.setVisibility(View.GONE);
        tvRemoveUser.setVisibility(View.GONE);
        tvAdminLabel.setVisibility(View.VISIBLE);
        tvAdminLabel.setText("Activate Board");
        tvAdminLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // activateBoard shows its own progress dialog, so this dialog can be dismissed
                // right away.
                activateBoard(board);
                dialog.dismiss();
            }
        });
        linearLayoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void activateBoard(Board board) {
        showProgressDialog();
        Map<String, String> queries = new HashMap<>();
        // The update endpoint receives the board's existing name and description along with
        // is_active "1", with the current user sent as created_by.
        queries.put("is_active", String.valueOf(1));
        queries.put("company_id", RealmController.getCompanyId());
        queries.put("board_id", String.valueOf(board.getBoardId()));
        queries.put("name", board.getName());
        queries.put("description", board.getDescription());
        queries.put("created_by", RealmController.getUserId());
        Call<StatusModel> call = RestClient.getInstance(this).createOrUpdateBoard(queries);
        call.enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                if (response.isSuccessful()) {
                    // On status 1 the list is told to reload through the broadcast, the details
                    // screen opens for this board, and a toast confirms the activation.
                    if (response.body().getStatus() == 1) {
                        hideProgressDialog();
                        Intent intent = new Intent("board_update");
                        intent.putExtra("isUpdated", true);
                        LocalBroadcastManager.getInstance(BoardListActivity.this).sendBroadcast(intent);
                        Intent detailsIntent = new Intent(BoardListActivity.this, BoardDetailsActivity.class);
                        detailsIntent.putExtra("BOARD_ID", board.getBoardId());
                        startActivity(detailsIntent);
                        Toast.makeText(BoardListActivity.this, "Board activated successfully", Toast.LENGTH_SHORT).show();
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                hideProgressDialog();
            }
        });

    }
}
