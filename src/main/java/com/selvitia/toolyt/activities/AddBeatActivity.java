/*
 * Shows the user's beats as a paged list loaded from the server, with pull-to-refresh and more
 * pages loaded on scroll. onCreate binds the views, asks for page 0 and then installs a scroll
 * listener that asks for the next page once the last row is visible and fewer rows are loaded than
 * the server's total. getBeats posts the ids, the page number and any common filters, and its
 * callback appends the results to the shared beats list. That callback builds the adapter on page
 * 0, or shows a no-records view when the list is empty. pageNumber, preLast and totalCount are
 * shared between the two listeners and the callbacks.
 */
package com.selvitia.toolyt.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.BeatListAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.BeatResponseModel;
import com.selvitia.toolyt.models.BeatModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddBeatActivity extends BaseActivity {
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.leadRecyclerView)
  RecyclerView leadRecyclerView;
  @BindView(R.id.swipe_refresh)
  SwipeRefreshLayout swipeRefresh;
  @BindView(R.id.layout_no_records)
  LinearLayout layoutNoRecords;
  @BindView(R.id.iv_no_data)
  ImageView ivNoData;
  @BindView(R.id.tv_no_data)
  TextView tvNoData;


  BeatListAdapter beatListAdapter;
  /**
   * Cleared on page 0 and appended to on every later page; the same list object is handed to the
   * adapter when page 0 arrives, and notifyDataSetChanged is called after each append.
   */
  List<BeatModel> beats = new ArrayList<>();


  /**
   * Zero-based page that getBeats asks for: the scroll listener raises it, refresh sets it back to
   * 0, and a failed load lowers it again.
   */
  int pageNumber = 0;
  WrapContentLinearLayoutManager mLayoutManager;
  /**
   * Item total reported by the server; it starts at 0, so no extra page is requested before the
   * first response arrives.
   */
  int totalCount = 0;
  /**
   * Bottom position that last triggered a load, or -1 for none, so repeated scroll events at the
   * same bottom send only one request.
   */
  int preLast = -1;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_beat);
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(getString(R.string.beat));
    }

    // The first request goes out before mLayoutManager exists; the page-0 callback is what
    // attaches it to the RecyclerView.
    getBeats();

    // The scroll listener reads positions from this instance, so it must be the same manager the
    // page-0 callback attaches.
    mLayoutManager = new WrapContentLinearLayoutManager(this);
    leadRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int visibleItemCount = mLayoutManager.getChildCount();
        int totalItemCount = mLayoutManager.getItemCount();
        int currentFirstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();

        // True when the last item is on screen, e.g. 5 visible rows starting at position 15 with
        // 20 items: 5 + 15 = 20.
        if ((visibleItemCount + currentFirstVisibleItem) == totalItemCount) {
          if (beatListAdapter == null || beatListAdapter.getItemCount() == 0 || beats.size() == 0)
            return;

          // After a load at bottom 20, preLast is 20 and further events at 20 are ignored; once
          // page 1 adds rows, the bottom becomes 40 and can trigger again.
          if (preLast != visibleItemCount + currentFirstVisibleItem) {
            preLast = visibleItemCount + currentFirstVisibleItem;

            // With 20 rows loaded and a total of 45, the next page is requested; at 45 rows
            // loading stops.
            if(totalItemCount < totalCount){
              pageNumber++;
              getBeats();
            }
          }
        }


      }
    });
    swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        swipeRefresh.setRefreshing(true);
        // Resetting both counters makes the callback clear the list and build a new adapter, as it
        // does for a first page.
        pageNumber = 0;
        preLast = -1;
        getBeats();
      }
    });
  }

  private void getBeats() {
    showProgressDialog();
    Map<String, String> body = new HashMap<>();
    body.put("team_lead_id", RealmController.getUserId());
    body.put("company_id", RealmController.getCompanyId());
    body.put("user_id", RealmController.getUserId());
    body.put("page_number", String.valueOf(pageNumber));
    Call<BeatResponseModel> responseCall = RestClient.getInstance(this).getAllBeats(body);

    // Each common filter adds its field name mapped to its id, and a filter whose name matches an
    // earlier key replaces that value.
    if (Config.COMMON_FILTER != null && Config.COMMON_FILTER.size() > 0) {
      for (int i = 0; i < Config.COMMON_FILTER.size(); i++) {
        body.put(Config.COMMON_FILTER.get(i).getFieldName(), String.valueOf(Config.COMMON_FILTER.get(i).getId()));
      }
    }
    if (!body.containsKey("user_id")) {
      body.put("user_id", RealmController.getUserId());
    }

    responseCall.enqueue(new Callback<BeatResponseModel>() {
      @Override
      public void onResponse(Call<BeatResponseModel> call, Response<BeatResponseModel> response) {
        if (response.isSuccessful()) {
          // The first page replaces what was loaded before (e.g. on pull-to-refresh)
          if (pageNumber <= 0) {
            beats.clear();
          }
          beats.addAll(response.body().getBeats());
          // Refreshed on every page, so the scroll check always compares against the latest total.
          totalCount = response.body().getTotalCount();
          if (beats != null && beats.size() > 0) {
            layoutNoRecords.setVisibility(View.GONE);
            leadRecyclerView.setVisibility(View.VISIBLE);

            // Only page 0 creates the adapter and attaches the layout manager; later pages reuse
            // the adapter built then.
            if (pageNumber <= 0) {
              beatListAdapter = new BeatListAdapter(AddBeatActivity.this, beats);
              leadRecyclerView.setLayoutManager(mLayoutManager);
              leadRecyclerView.setAdapter(beatListAdapter);
            }

            beatListAdapter.notifyDataSetChanged();

            swipeRefresh.setRefreshing(false);
            hideProgressDialog();
          } else {
            swipeRefresh.setRefreshing(false);
            hideProgressDialog();
            layoutNoRecords.setVisibility(View.VISIBLE);
            leadRecyclerView.setVisibility(View.GONE);
            // An empty result shows the no-beats image and text in place of the list.
            ivNoData.setImageDrawable(getResources().getDrawable(R.drawable.ic_leads_1));
            tvNoData.setText(getString(R.string.no_beats_found));
          }
        } else {
          // On an unsuccessful response or a failure, the spinners stop and the page counters step
          // back so that reaching the bottom again requests the same page. The list is kept.
          if (pageNumber > 0) {
            pageNumber--;
            preLast = -1;
          }
          swipeRefresh.setRefreshing(false);
          hideProgressDialog();
        }
      }

      @Override
      public void onFailure(Call<BeatResponseModel> call, Throwable t) {
        t.printStackTrace();
        if (pageNumber > 0) {
          pageNumber--;
          preLast = -1;
        }
        swipeRefresh.setRefreshing(false);
        hideProgressDialog();
      }
    });
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's up arrow acts like the back button; the event is still passed to the
    // superclass.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }
}
