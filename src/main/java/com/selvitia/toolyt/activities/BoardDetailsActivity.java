/*
 * Shows one board's header and a paged, searchable list of its members, and lets the user
 * deactivate the board, flip a member's admin flag or remove a member. Board details go through a
 * BoardViewModel whose LiveData observer fills the header and rebuilds the options menu. Members
 * are fetched directly with Retrofit, ten per request, into one shared list that the adapter
 * displays. Paging state (pageNo, preLast, totalCount, searchWord) is shared by the scroll
 * listener, the search box and the response callbacks, and a load of page 0 replaces the whole
 * list. Two public static flags make onResume reload details and members, so any code can set them
 * to ask for a refresh on the next resume.
 */
package com.selvitia.toolyt.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.notice.BoardMembersAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.StatusModel;
import com.selvitia.toolyt.models.Broadcast.Board;
import com.selvitia.toolyt.models.Broadcast.BoardMember;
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

/**
 * Receives member taps from BoardMembersAdapter through onClicked, which opens the per-member
 * options dialog.
 */
public class BoardDetailsActivity extends BaseActivity implements BoardMembersAdapter.OnMemberClickedListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.teams_list)
    RecyclerView teamsRecyclerview;
    @BindView(R.id.board_image)
    ImageView tvBoardImage;
    @BindView(R.id.board_name)
    TextView tvBoardName;
    @BindView(R.id.tv_deactivate_board)
    TextView tvDeactivateBoard;
    @BindView(R.id.ll_search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.tv_add_members)
    TextView tvAddMembers;
    @BindView(R.id.et_search)
    EditText etSearch;
    BoardMembersAdapter membersAdapter;
    WrapContentLinearLayoutManager mLayoutManager;
    ArrayList<BoardMember> boardMembers;
    BoardViewModel boardViewModel;
    int boardId = 0;
    /**
     * Zero-based page sent with each members request; the scroll listener raises it, and a failed
     * page request lowers it again so the same page is asked for on the next attempt.
     */
    int pageNo = 0;
    /**
     * Member total reported by the last successful page; the scroll listener stops asking for
     * pages once the loaded item count reaches it.
     */
    int totalCount = 0;
    /**
     * Bottom position that has already triggered a page load, so repeated scroll events at the
     * same bottom don't request the same page twice; -1 means none yet.
     */
    int preLast = -1;
    MenuItem editBoardMenuItem;
    MenuItem addMembersMenuItem;
    Board board;
    /**
     * Keyword sent with every members request; it changes only on the search action or when the
     * box is emptied.
     */
    String searchWord = "";
    /**
     * Both flags are set true at the end of onCreate, so the first onResume loads details and
     * members; onResume clears each flag as it uses it.
     */
    public static boolean isBoardDetailsUpdated = false;
    public static boolean isBoardMembersUpdated = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_details);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Details");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Falls back to 0 when the extra is missing, and every request then sends board_id 0.
        boardId = getIntent().getIntExtra("BOARD_ID", 0);
        // Starts non-null, so setMenuItems and the members callback can call getIsActive before
        // the details response replaces it.
        board = new Board();
        mLayoutManager = new WrapContentLinearLayoutManager(this);
        teamsRecyclerview.setLayoutManager(mLayoutManager);
        boardMembers = new ArrayList<>();
        changeStatusBarColor("#0C4F96");

        // Loads the next page when the last item is in view. Example: 10 items loaded, first
        // visible 4 and 6 children gives lastItem 10, equal to the total; if preLast isn't 10 and
        // totalCount is 25, pageNo goes from 0 to 1. With 20 loaded, page 2 follows; at 25, 25 <
        // 25 is false and paging stops.
        teamsRecyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalitemCount = mLayoutManager.getItemCount();
                int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                int lastItem = firstVisibleItem + visibleItemCount;
                if (lastItem == totalitemCount) {
                    // No page is requested before the first page has arrived or while the list is
                    // empty.
                    if (membersAdapter == null)
                        return;
                    if (membersAdapter.getItemCount() == 0)
                        return;
                    if (boardMembers.size() == 0)
                        return;
                    if (preLast != lastItem) {
                        preLast = lastItem;
                        if (totalitemCount < totalCount) {
                            pageNo++;
                            getBoardMembers();
                        }
                    }
                }
            }
        });


        preLast = -1;
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing alone does not search; only emptying the box reloads the full list from
                // page 0 with an empty keyword.
                if (s.length() == 0) {
                    pageNo = 0;
                    searchWord = "";
                    getBoardMembers();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int keyId, KeyEvent event) {
                // The search action starts a new search from page 0 with the trimmed text;
                // returning false lets the editor's default handling still run.
                if (keyId == EditorInfo.IME_ACTION_SEARCH) {
                    pageNo = 0;
                    searchWord = etSearch.getText().toString().trim();
                    getBoardMembers();
                }
                return false;
            }
        });
        // getDetails passes its Retrofit call to boardViewModel.getBoards(call); this observer
        // reacts to what the view model's LiveData emits, only while this activity's lifecycle is
        // active.
        boardViewModel = ViewModelProviders.of(this).get(BoardViewModel.class);
        boardViewModel.getBoards().observe(this, new Observer<BoardResponse>() {
            @Override
            public void onChanged(BoardResponse boardResponse) {
                if (boardResponse != null) {
                    // Any status other than 1 leaves the header and the current board unchanged.
                    if (boardResponse.getStatus() == 1) {
                        board = boardResponse.getBoard();
                        tvBoardName.setText(board.getName());
                        // The logo path is appended to a fixed base URL; Glide shows the default
                        // icon while loading and if the load fails.
                        String url = "https://services.boardapp.example/" + board.getLogo();
                        Glide.with(BoardDetailsActivity.this).load(url)
                                .apply(new RequestOptions().placeholder(R.drawable.default_icon_new).error(R.drawable.default_icon_new))
                                .into(tvBoardImage);

                        // The deactivate control appears only for an active board.
                        if (board.getIsActive() == 1)
                            tvDeactivateBoard.setVisibility(View.VISIBLE);
                        else
                            tvDeactivateBoard.setVisibility(View.GONE);
                        // Re-runs onCreateOptionsMenu, so setMenuItems sees the isActive of the
                        // board just loaded.
                        invalidateOptionsMenu();
                    }
                }
            }
        });
        isBoardDetailsUpdated = true;
        isBoardMembersUpdated = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each flag is cleared before its load, so one resume triggers at most one reload of each
        // kind.
        if (isBoardDetailsUpdated) {
            isBoardDetailsUpdated = false;
            getDetails();
        }
        if (isBoardMembersUpdated) {
            isBoardMembersUpdated = false;
            getBoardMembers();
        }
    }

    @OnClick(R.id.tv_add_members)
    public void addMembers() {
        startActivity(new Intent(this, SelectBoardMembersActivity.class).putExtra("BOARD_ID", boardId));
    }

    @OnClick(R.id.tv_deactivate_board)
    public void deactivateBoardClicked() {
        deactivateBoard();
    }

    private void changeStatusBarColor(String color) {
        // The colour is set only on Lollipop and later; older versions keep the default status
        // bar. Clearing the translucent flag and adding the system-bar-backgrounds flag are needed
        // for setStatusBarColor to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(color));
        }
    }

    /**
     * Builds the details request from the signed-in user and company stored in RealmController
     * plus boardId; the response arrives through the observer set up in onCreate.
     */
    private void getDetails() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", RealmController.getUserId());
        params.put("company_id", RealmController.getCompanyId());
        params.put("board_id", String.valueOf(boardId));
        Call<BoardResponse> responseCall = RestClient.getInstance(this).getBoardDetails(params);
        boardViewModel.getBoards(responseCall);
    }

    /**
     * Requests page pageNo of ten members matching searchWord; the progress dialog stays up until
     * the response or failure callback hides it.
     */
    private void getBoardMembers() {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("page_number", String.valueOf(pageNo));
        params.put("data_count", String.valueOf(10));
        params.put("board_id", String.valueOf(boardId));
        params.put("search_keyword", String.valueOf(searchWord));
        RestClient.getInstance(BoardDetailsActivity.this).getBoardMembers(params).enqueue(new Callback<BoardResponse>() {
            @Override
            public void onResponse(Call<BoardResponse> call, Response<BoardResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        totalCount = response.body().getBoardMemberCount();
                        // Page 0 replaces the list and resets preLast; later pages are appended to
                        // what is already loaded.
                        if (pageNo == 0) {
                            boardMembers.clear();
                            preLast = -1;
                        }
                        boardMembers.addAll(response.body().getBoardMembers());
                        if (boardMembers.size() > 0) {
                            // The adapter is built only for page 0; later pages call
                            // notifyDataSetChanged on the adapter built from this same list.
                            if (pageNo == 0) {
                                membersAdapter = new BoardMembersAdapter(BoardDetailsActivity.this, boardMembers);
                                membersAdapter.OnMemberClickedListener(BoardDetailsActivity.this);
                                teamsRecyclerview.setAdapter(membersAdapter);
                            }
                            membersAdapter.notifyDataSetChanged();
                            teamsRecyclerview.setVisibility(View.VISIBLE);
                            tvAddMembers.setVisibility(View.GONE);
                        } else {
                            teamsRecyclerview.setVisibility(View.GONE);
                            if (board.getIsActive() == 1)
                                tvAddMembers.setVisibility(View.VISIBLE);
                        }
                    } else {
                        teamsRecyclerview.setVisibility(View.GONE);
                        if (board.getIsActive() == 1)
                            tvAddMembers.setVisibility(View.VISIBLE);
                    }
                } else if (pageNo > 0) {
                    pageNo--;
                    preLast = -1;
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<BoardResponse> call, Throwable t) {
                hideProgressDialog();
                if (pageNo > 0) {
                    pageNo--;
                    preLast = -1;
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_team_details, menu);
        // The items are kept in fields so setMenuItems can change their visibility after the board
        // loads.
        editBoardMenuItem = menu.findItem(R.id.action_edit);
        addMembersMenuItem = menu.findItem(R.id.action_add);
        editBoardMenuItem.setVisible(false);
        editBoardMenuItem.setVisible(false);
        setMenuItems();
        return true;
    }

    /**
     * Shows edit and add only when the board's isActive is 1; it needs onCreateOptionsMenu to have
     * stored both items first.
     */
    private void setMenuItems() {
        if (board != null) {
            if (board.getIsActive() == 1) {
                editBoardMenuItem.setVisible(true);
                addMembersMenuItem.setVisible(true);
            } else {
                editBoardMenuItem.setVisible(false);
                addMembersMenuItem.setVisible(false);
            }
        } else {
            editBoardMenuItem.setVisible(false);
            addMembersMenuItem.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The checks are separate ifs, and super still receives every item.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        if (id == R.id.action_add) {
            startActivity(new Intent(this, SelectBoardMembersActivity.class).putExtra("BOARD_ID", boardId));
        }

        if (id == R.id.action_edit) {
            Intent intent = new Intent(this, CreateBoardActivity.class);
            intent.putExtra("IS_EDIT", true);
            // Passing the board as an extra requires Board to be Serializable or Parcelable; the
            // edit screen gets the board as last loaded here.
            intent.putExtra("BOARD", board);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    private void showMoreDialog(BoardMember user) {
        final Dialog dialog = new Dialog(this, R.style.OverlayTheme);
        /** Designate Custom Layout **/
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_team_member_options);
        /** Find id and click listener **/
        TextView tvViewProfile = dialog.findViewById(R.id.tv_view_profile);
        TextView tvAppointAsAdmin = dialog.findViewById(R.id.tv_admin_label);
        TextView tvRemoveUser = dialog.findViewById(R.id.tv_remove_user);
        dialog.show();
        LinearLayout linearLayoutClose = dialog.findViewById(R.id.linear_layout_close);

        // The label follows the member's current admin flag, and the click below sends the
        // opposite value.
        if (user.getIsAdmin() == 1)
            tvAppointAsAdmin.setText("Remove Admin Rights");
        else
            tvAppointAsAdmin.setText("Appoint as Admin");

        tvViewProfile.setText("View " + user.getName() + "'s Profile");

        // The admin toggle and remove options appear for any member of a board whose isActive is
        // 1; the server decides whether the signed-in user may use them. Otherwise the dialog
        // offers only the profile and close.
        if (board.getIsActive() == 1) {
            tvRemoveUser.setVisibility(View.VISIBLE);
            tvAppointAsAdmin.setVisibility(View.VISIBLE);
        } else {
            tvRemoveUser.setVisibility(View.GONE);
            tvAppointAsAdmin.setVisibility(View.GONE);
        }

        tvAppointAsAdmin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A member with isAdmin 1 is sent 0, and any other value is sent as 1.
                if (user.getIsAdmin() == 1)
                    addUpdateAdmin(user, 0);
                else
                    addUpdateAdmin(user, 1);
                dialog.dismiss();
            }
        });

        // The dialog is dismissed before the removal request starts.
        tvRemoveUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                removeUser(user);
            }
        });

        tvViewProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The profile screen receives only the member's name and phone.
                startActivity(new Intent(BoardDetailsActivity.this, TeamProfileActivity.class)
                        .putExtra("MEMBER_NAME", user.getName())
                        .putExtra("MEMBER_PHNO", user.getPhone()));
            }
        });
        linearLayoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onClicked(BoardMember user) {
        showMoreDialog(user);
    }

    /**
     * type is the new is_admin value, 0 or 1. After any server response, successful or not, the
     * member list reloads from page 0 to show the server's state; a network failure only hides the
     * progress dialog.
     */
    private void addUpdateAdmin(BoardMember user, int type) {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(user.getUserId()));
        params.put("is_admin", String.valueOf(type));
        params.put("board_id", String.valueOf(boardId));

        RestClient.getInstance(BoardDetailsActivity.this).updateAdminRights(params).enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                if (response.isSuccessful()) {
                    // The server's message is shown only for a successful HTTP response.
                    Toast.makeText(BoardDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
                pageNo = 0;
                getBoardMembers();
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Removes the member. On a successful HTTP response it sends a local "board_update" broadcast
     * with isUpdated true, for any receivers in this process. After any response it reloads the
     * list from page 0.
     */
    private void removeUser(BoardMember user) {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("board_id", String.valueOf(boardId));
        params.put("user_id", String.valueOf(user.getUserId()));
        RestClient.getInstance(BoardDetailsActivity.this).removeBoardMember(params).enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                if (response.isSuccessful()) {
                    Intent intent = new Intent("board_update");
                    intent.putExtra("isUpdated", true);
                    LocalBroadcastManager.getInstance(BoardDetailsActivity.this).sendBroadcast(intent);
                    Toast.makeText(BoardDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
                hideProgressDialog();
                // Reloading from page 0 clears the list, so the removed member no longer appears
                // if the server dropped it.
                pageNo = 0;
                getBoardMembers();
            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Sends the board's current name and description with is_active 0 through the create-or-update
     * endpoint, with the signed-in user as created_by. It reads the id from the board loaded by
     * the details observer, not from the boardId extra.
     */
    public void deactivateBoard() {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("is_active", String.valueOf(0));
        params.put("company_id", RealmController.getCompanyId());
        params.put("board_id", String.valueOf(board.getBoardId()));
        params.put("name", board.getName());
        params.put("description", board.getDescription());
        params.put("created_by", RealmController.getUserId());

        RestClient.getInstance(BoardDetailsActivity.this).createOrUpdateBoard(params).enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                if (response.isSuccessful()) {
                    // The "board_update" broadcast and the success toast happen only when status is
                    // 1; otherwise the server's message is shown.
                    if (response.body().getStatus() == 1) {
                        Intent intent = new Intent("board_update");
                        intent.putExtra("isUpdated", true);
                        LocalBroadcastManager.getInstance(BoardDetailsActivity.this).sendBroadcast(intent);
                        Toast.makeText(BoardDetailsActivity.this, "Board deactivated successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(BoardDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                hideProgressDialog();
                // The screen closes only when the server reports status 1. Otherwise, and on a
                // network failure, it stays open.
                if (response.isSuccessful() && response.body().getStatus() == 1)
                    finish();
            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }
}
