/*
 * Shows a paged list of news fetched from the news service, titled from the "TYPE" extra and
 * queried with the "PARAMS" map from the intent plus a page number. The first page is requested on
 * create. The scroll listener asks for the next page when the last item comes into view and fewer
 * items are loaded than the server's total. Each reply appends to the shared newslists, and the
 * adapter is created only on page 1. A failed page rolls pageNo back so that the same page can be
 * fetched again.
 */
package com.selvitia.toolyt.activities;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.NewsListAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.News;
import com.selvitia.toolyt.models.Newslist;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview_news)
    RecyclerView recyclerViewNews;
    @BindView(R.id.tv_no_news)
    TextView tvNoNews;

    NewsListAdapter adapter;

    WrapContentLinearLayoutManager mLayoutManager;
    ArrayList<Newslist> newslists;
    /**
     * Static, so it holds the value set by the most recently created NewsActivity. It is true only
     * when TYPE equals "Leads" exactly.
     */
    public static boolean isLead;
    String newsType;
    Map<String, String> params;
    int pageNo = 1;
    /**
     * Item count at which a page load was last triggered; -1 means no load is pending a retry.
     */
    int preLast = -1;
    /**
     * Server-side total from the latest reply; the scroll listener stops paging once the loaded
     * count reaches it.
     */
    int totalCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        if (getIntent() != null) {
            newsType = getIntent().getStringExtra("TYPE");
            // This same map object is reused for every page, and getNewsList overwrites its "page"
            // entry each time.
            params = (HashMap<String, String>) getIntent().getSerializableExtra("PARAMS");
            if (newsType != null)
                isLead = newsType.equals("Leads");
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            if (newsType == null)
                getSupportActionBar().setTitle("News");
            else
                getSupportActionBar().setTitle(newsType + " in News");
        }

        mLayoutManager = new WrapContentLinearLayoutManager(this);
        recyclerViewNews.setLayoutManager(mLayoutManager);
        newslists = new ArrayList<>();

        if (Config.isFirstTimeNews(this)) {
            onCoachMark();
        }

        tvNoNews.setVisibility(View.GONE);

        recyclerViewNews.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                // True when the last adapter position is on screen. Example: 5 visible rows
                // starting at position 15 with 20 items gives 5 + 15 == 20.
                if ((visibleItemCount + pastVisiblesItems) == (totalItemCount + 0)) {

                    if (adapter == null) {
                        return;
                    }

                    if (adapter.getItemCount() == 0) {
                        return;
                    }

                    if (newslists.size() == 0) {
                        return;
                    }

                    // Stops repeated scroll events at the same end from requesting the same page
                    // again. Example: with 20 items, the first arrival sets preLast to 20 and asks
                    // for page 2; further scrolling at 20 is ignored until the list grows or a
                    // failure resets preLast.
                    if (preLast != (totalItemCount + 0)) {
                        preLast = visibleItemCount + pastVisiblesItems;
                        // Example: with totalCount 45, reaching 20 items asks for page 2 and
                        // reaching 40 asks for page 3. At 45 no further request is made.
                        if (totalItemCount < totalCount) {
                            pageNo++;
                            getNewsList();
                        }
                    }
                }

            }
        });

        // The request is asynchronous, so the two lines after it run first. The empty-state text
        // shows until a reply with items switches to the list.
        getNewsList();

        tvNoNews.setVisibility(View.VISIBLE);
        recyclerViewNews.setVisibility(View.GONE);
    }

    private void getNewsList() {

        showProgressDialog();

        String baseUrl = Config.NEWS_BASE_URL + "/getNewslist";

        // Writes into the intent's map in place, so the page number travels with the caller's
        // filters.
        params.put("page", String.valueOf(pageNo));

        RestClient.getInstance(this).getNewsDetails(baseUrl, params).enqueue(new Callback<News>() {
            @Override
            public void onResponse(Call<News> call, Response<News> response) {

                if (response.isSuccessful()) {
                    // A total of 0 shows the empty-state text and adds nothing to the list.
                    totalCount = response.body().getTotalcount();
                    if (totalCount == 0) {
                        tvNoNews.setVisibility(View.VISIBLE);
                        recyclerViewNews.setVisibility(View.GONE);
                    } else {
                        newslists.addAll(response.body().getNewslists());
                        // Only page 1 creates and attaches the adapter. Later pages depend on that
                        // adapter holding this same newslists, so notifyDataSetChanged shows the
                        // appended items.
                        if (pageNo == 1) {
                            adapter = new NewsListAdapter(NewsActivity.this, newslists);
                            recyclerViewNews.setAdapter(adapter);
                        }
                        adapter.notifyDataSetChanged();
                        tvNoNews.setVisibility(View.GONE);
                        recyclerViewNews.setVisibility(View.VISIBLE);
                    }

                } else if (pageNo > 1) {
                    pageNo--;
                    preLast = -1;
                }
                hideProgressDialog();

            }

            @Override
            public void onFailure(Call<News> call, Throwable t) {
                if (pageNo > 1) {
                    pageNo--;
                    preLast = -1;
                }
                hideProgressDialog();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Shows a titleless dialog on a transparent background; tapping the overlay view or outside
     * the dialog dismisses it.
     */
    public void onCoachMark() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.layout_news_overlay);
        dialog.setCanceledOnTouchOutside(true);
        View coachMarkLayout = dialog.findViewById(R.id.coach_mark_master_view);
        coachMarkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
