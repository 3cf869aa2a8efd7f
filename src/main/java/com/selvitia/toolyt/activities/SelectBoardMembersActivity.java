package com.selvitia.toolyt.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.notice.BoardUsersListAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.StatusModel;
import com.selvitia.toolyt.models.Broadcast.BoardResponse;
import com.selvitia.toolyt.models.Broadcast.NonBoardMember;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds users to a board (extra BOARD_ID): lists the users who are not members yet, in pages of
 * 10 with a search box; the ticked ids are kept in taggedIds by BoardUsersListAdapter. Saving
 * adds them and sends "board_update".
 */
public class SelectBoardMembersActivity extends BaseActivity {

    public static List<String> taggedIds = new ArrayList<>();

    int boardId, pageNo = 0, totalCount = 0;
    boolean isLoading = false, isApiCalling = false;
    String searchWord = "";
    List<NonBoardMember> users = new ArrayList<>();
    BoardUsersListAdapter adapter;
    WrapContentLinearLayoutManager layoutManager;

    RecyclerView usersList;
    TextView noUsers;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_board_members);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.add_members));
        }
        usersList = (RecyclerView) findViewById(R.id.rv_users);
        noUsers = (TextView) findViewById(R.id.tv_no_users);
        EditText search = (EditText) findViewById(R.id.et_search);
        layoutManager = new WrapContentLinearLayoutManager(this);
        usersList.setLayoutManager(layoutManager);
        adapter = new BoardUsersListAdapter(this, users);
        usersList.setAdapter(adapter);

        boardId = getIntent().getIntExtra("BOARD_ID", 0);
        taggedIds.clear();

        usersList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The next page is asked for once the last row shows and more users remain.
                if (!isLoading && layoutManager.findLastVisibleItemPosition() == users.size() - 1
                        && users.size() < totalCount) {
                    pageNo++;
                    getUsers();
                }
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchWord = s.toString().trim();
                pageNo = 0;
                getUsers();
            }
        });
        getUsers();
    }

    private void getUsers() {
        isLoading = true;
        Map<String, String> params = new HashMap<>();
        params.put("user_id", RealmController.getUserId());
        params.put("company_id", RealmController.getCompanyId());
        params.put("board_id", String.valueOf(boardId));
        params.put("page_number", String.valueOf(pageNo));
        params.put("data_count", String.valueOf(10));
        params.put("search_keyword", searchWord);
        final int requestedPage = pageNo;
        final String requestedWord = searchWord;
        RestClient.getInstance(this).getUsersForBoard(params).enqueue(new Callback<BoardResponse>() {
            @Override
            public void onResponse(Call<BoardResponse> call, Response<BoardResponse> response) {
                if (!requestedWord.equals(searchWord)) {
                    return;
                }
                isLoading = false;
                if (response.isSuccessful() && response.body() != null) {
                    // Page 0 replaces the rows and later pages add to them.
                    if (requestedPage == 0) {
                        users.clear();
                    }
                    if (response.body().getNonBoardMember() != null) {
                        users.addAll(response.body().getNonBoardMember());
                    }
                    totalCount = response.body().getNonBoardMemberCount();
                    adapter.notifyDataSetChanged();
                } else if (requestedPage > 0) {
                    pageNo = requestedPage - 1;
                }
                noUsers.setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
                usersList.setVisibility(users.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(Call<BoardResponse> call, Throwable t) {
                if (!requestedWord.equals(searchWord)) {
                    return;
                }
                isLoading = false;
                if (requestedPage > 0) {
                    pageNo = requestedPage - 1;
                }
            }
        });
    }

    private void addMembers() {
        if (taggedIds.isEmpty()) {
            isApiCalling = false;
            Toast.makeText(this, R.string.select_user, Toast.LENGTH_SHORT).show();
            return;
        }
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("created_by", RealmController.getUserId());
        params.put("board_id", String.valueOf(boardId));
        params.put("user_ids", TextUtils.join(",", taggedIds));
        RestClient.getInstance(this).addUpdateUsersToBoard(params).enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                hideProgressDialog();
                isApiCalling = false;
                if (response.isSuccessful() && response.body() != null) {
                    Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    if (response.body().getStatus() == 1) {
                        // The board screen reloads its details and members when it resumes.
                        BoardDetailsActivity.isBoardDetailsUpdated = true;
                        BoardDetailsActivity.isBoardMembersUpdated = true;
                        LocalBroadcastManager.getInstance(SelectBoardMembersActivity.this).sendBroadcast(new Intent("board_update").putExtra("isUpdated", true));
                        taggedIds.clear();
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                hideProgressDialog();
                isApiCalling = false;
                Toast.makeText(getApplicationContext(), t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_add) {
            if (!isApiCalling) {
                isApiCalling = true;
                addMembers();
            }
            return true;
        } else if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
