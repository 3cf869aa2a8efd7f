/*
 * Shows a paged list of broadcasts, optionally limited to one board, and lets the user like or
 * unlike each entry. onCreate reads the launch extras, wires the views and observes the view
 * model's LiveData. getFeedsData builds the request from the current page, the shared filters and
 * the user, then hands the call to the view model, whose result reaches that observer. The fields
 * pageNo, preLast and totalCount are shared by the scroll listener, the observer and the reload
 * paths, and each full reload resets the first two before fetching. A local broadcast, a pull to
 * refresh or scrolling to the bottom each start a fetch.
 */
package com.selvitia.toolyt.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.notice.BroadcastsAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.FeedsResponse;
import com.selvitia.toolyt.apiResponseModels.StatusModel;
import com.selvitia.toolyt.models.FeedsDataModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;
import com.selvitia.toolyt.viewModel.BroadCastViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the adapter's like listener and the swipe layout's refresh listener, so both callbacks
 * land in this activity.
 */
public class BroadcastActivity extends BaseActivity implements BroadcastsAdapter.OnBroadcastRefreshListenerListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.feedsRecyclerView)
    RecyclerView feedsRecyclerView;
    @BindView(R.id.layout_no_records)
    LinearLayout layoutNoRecords;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.iv_teams)
    ImageView ivTeams;
    /**
     * Kept as a field because the scroll listener reads child count, item count and first visible
     * position from it.
     */
    WrapContentLinearLayoutManager mLayoutManager;
    /**
     * The same list instance is handed to the adapter. It is cleared and refilled on page 0 and
     * appended to on later pages, so the adapter always sees current data.
     */
    private List<FeedsDataModel> feedsDataModel;
    BroadcastsAdapter feedsDataAdapter;
    /**
     * Zero-based page sent as page_number. The scroll listener increments it, and it is
     * decremented again when a later page comes back null.
     */
    int pageNo = 0;
    /**
     * Bottom position (visible count plus first visible index) that last triggered a load. -1
     * means none, so the next time the bottom is reached a load may start.
     */
    int preLast = -1;
    BroadCastViewModel broadCastViewModel;
    @BindView(R.id.txtTotalCount)
    public TextView txtTotalCount;
    /**
     * Total reported by the server. Paging stops once the loaded item count reaches it.
     */
    int totalCount = 0;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    String title = "";
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.iv_add)
    RelativeLayout relativeLayoutSend;
    /**
     * Static, so every instance shares it. 0 requests received=1, any other value requests
     * received=0, and the value is passed to each new adapter.
     */
    public static int broadcastType;
    boolean isBoard = false;
    int boardId;
    int membersCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        title = getIntent().getStringExtra("TITLE");
        isBoard = getIntent().getBooleanExtra("IS_BOARD", false);
        boardId = getIntent().getIntExtra("BOARD_ID", 0);
        membersCount = getIntent().getIntExtra("MEMBERS_COUNT", 0);

        // In board mode the teams shortcut is hidden, and the send button shows only when the
        // board has members. Outside board mode the send button keeps its layout visibility.
        if (isBoard) {
            ivTeams.setVisibility(View.GONE);
            if (membersCount == 0) {
                relativeLayoutSend.setVisibility(View.GONE);
            } else {
                relativeLayoutSend.setVisibility(View.VISIBLE);
            }
        } else {
            ivTeams.setVisibility(View.VISIBLE);
        }

        if (getSupportActionBar() != null) {
            // A missing TITLE extra falls back to the fixed "Broadcast" title.
            if (title == null) {
                getSupportActionBar().setTitle("Broadcast");
            } else {
                getSupportActionBar().setTitle(title);
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Created before the observer and the first fetch, so neither the scroll code nor the
        // observer meets a null list.
        feedsDataModel = new ArrayList<>();
        changeStatusBarColor("#0C4F96");
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_red_dark),
                getResources().getColor(android.R.color.holo_blue_dark),
                getResources().getColor(android.R.color.holo_green_dark));

        mLayoutManager = new WrapContentLinearLayoutManager(BroadcastActivity.this);
        feedsRecyclerView.setLayoutManager(mLayoutManager);
        feedsRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                // Passes only when the last visible row is the last item, e.g. 5 rows visible from
                // index 5 with 10 items loaded gives 10 == 10.
                if ((visibleItemCount + firstVisibleItem) == totalItemCount) {

                    if (feedsDataAdapter == null) {
                        return;
                    }
                    if (feedsDataAdapter.getItemCount() == 0) {
                        return;
                    }
                    if (feedsDataModel.size() == 0) {
                        return;
                    }

                    // Scroll events keep firing while the list sits at the bottom. Remembering the
                    // position blocks a second request for the same page until more items arrive
                    // or preLast is reset.
                    if (preLast != (visibleItemCount + firstVisibleItem)) {
                        preLast = (visibleItemCount + firstVisibleItem);
                    } else {
                        return;
                    }
                    // With totalCount 25 and 10 items loaded, paging goes on; once 25 are loaded,
                    // no further page is requested.
                    if (totalItemCount >= totalCount)
                        return;
                    //checking if there might be more data to load
                    pageNo++;
                    getFeedsData();
                }
            }
        });

        ivTeams.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BroadcastActivity.this, BoardListActivity.class));
            }
        });

        relativeLayoutSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BroadcastActivity.this, NewBroadcastActivity.class)
                        .putExtra("BOARD_ID", boardId)
                        .putExtra("IS_BOARD", isBoard));
            }
        });

        broadCastViewModel = ViewModelProviders.of(this).get(BroadCastViewModel.class);
        broadCastViewModel.getNoticeboards().observe(this, new Observer<FeedsResponse>() {
            @Override
            public void onChanged(FeedsResponse feedsDataResponse) {
                // Every fetch result arrives here, so the dialog shown by getFeedsData is hidden
                // first, whatever the outcome.
                hideProgressDialog();
                // A null response on page 0 and an empty result both show the same empty-state
                // view. A failed later page keeps the list and is asked for again at the bottom.
                if (feedsDataResponse != null) {
                    totalCount = feedsDataResponse.getTotalCount();
                    if (pageNo == 0) {
                        feedsDataModel.clear();
                    }
                    feedsDataModel.addAll(feedsDataResponse.getActivity());
                    txtTotalCount.setText(totalCount + " " + getString(R.string.broadcast));

                    // The list appears only when it is non-empty and the server total is positive;
                    // any other case shows the empty state.
                    if (feedsDataModel.size() > 0 && totalCount > 0) {
                        layoutNoRecords.setVisibility(View.GONE);
                        feedsRecyclerView.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.VISIBLE);
                        // The adapter is rebuilt only for the first page, so it picks up the
                        // current broadcastType. Later pages only notify the existing adapter.
                        if (pageNo == 0) {
                            feedsDataAdapter = new BroadcastsAdapter(BroadcastActivity.this, feedsDataModel, broadcastType);
                            feedsDataAdapter.OnBroadcastRefreshListenerListener(BroadcastActivity.this);
                            feedsRecyclerView.setAdapter(feedsDataAdapter);

                        }
                        feedsDataAdapter.notifyDataSetChanged();

                    } else {
                        layoutNoRecords.setVisibility(View.VISIBLE);
                        feedsRecyclerView.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.GONE);
                        ivNoData.setImageResource(R.drawable.ic_broadcast_1);
                        tvNoData.setText(getString(R.string.no_broadcast_found));
                    }
                } else if (pageNo > 0) {
                    pageNo--;
                    preLast = -1;
                } else {
                    layoutNoRecords.setVisibility(View.VISIBLE);
                    feedsRecyclerView.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.GONE);
                    ivNoData.setImageResource(R.drawable.ic_broadcast_1);
                    tvNoData.setText(getString(R.string.no_broadcast_found));
                }

            }
        });
        // Issues the page-0 request once the observer is in place.
        getFeedsData();
        // Paired with the unregister call in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver,
                new IntentFilter("broadcast_update"));

    }

    /**
     * Sends the Retrofit call to the view model, which publishes the FeedsResponse to the observer
     * set in onCreate. Filter entries are added first, so the fixed user_id, created_by,
     * company_id and received keys overwrite any filter entry with the same name.
     */
    public void getFeedsData() {
        showProgressDialog();
        Map<String, String> _params = new HashMap<>();
        _params.put("page_number", String.valueOf(pageNo));
        if (Config.COMMON_FILTER != null && Config.COMMON_FILTER.size() > 0) {
            for (int i = 0; i < Config.COMMON_FILTER.size(); i++) {
                _params.put(Config.COMMON_FILTER.get(i).getFieldName(), String.valueOf(Config.COMMON_FILTER.get(i).getId()));
            }
        }

        _params.put("user_id", RealmController.getUserId());
        _params.put("created_by", RealmController.getUserId());
        _params.put("company_id", RealmController.getCompanyId());
        if (broadcastType == 0) {
            _params.put("received", String.valueOf(1));
        } else {
            _params.put("received", String.valueOf(0));
        }
        // A board_id supplied by the filters wins; otherwise this activity's boardId is sent, 0
        // when the extra was absent.
        if (!_params.containsKey("board_id")) {
            _params.put("board_id", String.valueOf(boardId));
        }
        Call<FeedsResponse> _notices = RestClient.getInstance(this).getAllBroadcast(_params);
        broadCastViewModel.getNoticeboards(_notices);
    }

    @Override
    public void onLikeCliked(FeedsDataModel feedsDataModel, int pos) {
        likeDisLikePost(feedsDataModel, pos);
    }


    /**
     * Toggles the like state: likedOrNot 0 sends like_dislike=1, anything else sends 0. On success
     * the item at pos is updated locally instead of refetched, e.g. unliked with 4 likes becomes
     * liked with 5. An unsuccessful response or a failure only hides the dialog and leaves the
     * item unchanged.
     */
    public void likeDisLikePost(FeedsDataModel feedsDataModel, int pos) {

        showProgressDialog();
        // Final so the callback can apply the same state that was sent.
        final int likedOrUnlike;
        Map<String, String> _params = new HashMap<>();
        _params.put("broadcast_id", String.valueOf(feedsDataModel.getBroadcastId()));
        _params.put("user_id", RealmController.getUserId());
        if (feedsDataModel.getLikedOrNot() == 0) {
            likedOrUnlike = 1;
            _params.put("like_dislike", String.valueOf(1));
        } else {
            likedOrUnlike = 0;
            _params.put("like_dislike", String.valueOf(0));
        }

        Call<StatusModel> call = RestClient.getApiService().likeDisLikeBroadcast(_params);
        call.enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                if (response.isSuccessful()) {
                    Log.e("tts", response.toString());

                    FeedsDataModel item = feedsDataAdapter.getItem(pos);
                    item.setLikedOrNot(likedOrUnlike);

                    int likeCount = item.getLikeCount();
                    if (likedOrUnlike == 1) {
                        item.setLikeCount(likeCount + 1);
                    } else {
                        item.setLikeCount(likeCount - 1);
                    }
                    // Writes the item back at the same index of the list the adapter was built
                    // with.
                    BroadcastActivity.this.feedsDataModel.set(pos, item);
                    feedsDataAdapter.notifyItemChanged(pos);
                    feedsDataAdapter.notifyDataSetChanged();
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow acts as back, and the event is still passed to super.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Applies only from API 21 on. Clearing the translucent flag and enabling system bar
     * backgrounds lets setStatusBarColor take effect. Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse.
     */
    private void changeStatusBarColor(String color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(color));
        }
    }

    /**
     * Listens for the local "broadcast_update" action. Only isUpdated=true reloads from page 0,
     * and preLast is reset so bottom loading works again.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isUpdated = intent.getBooleanExtra("isUpdated", false);
            if (isUpdated) {
                pageNo = 0;
                preLast = -1;
                getFeedsData();
            }
        }
    };

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }

    /**
     * After a 2000 ms delay, resets paging and broadcastType to 0, so received=1 is requested,
     * then refetches. The spinner stops as soon as the request is issued, and the progress dialog
     * covers the wait.
     */
    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        refreshHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pageNo = 0;
                preLast = -1;
                broadcastType = 0;
                getFeedsData();
                refreshLayout.setRefreshing(false);
            }
        }, 2000);
    }

}
