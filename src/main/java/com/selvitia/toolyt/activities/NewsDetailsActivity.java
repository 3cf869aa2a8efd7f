/*
 * Shows one news item fetched by the id passed in the launching intent, then lists the contacts of
 * the customer that item belongs to. onCreate binds the views, wires the read-more and share
 * actions, and starts getNewsDetails. Its success callback fills the title and content and stores
 * the link and customer id in fields, and only then chains getCustomerContacts, which depends on
 * that customer id. The link and newsDetails fields are shared by the callbacks, the click
 * listeners and the list adapter, so the buttons act on whatever the last successful details
 * response set.
 */
package com.selvitia.toolyt.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.NewsDetailsListAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.ContactsListResponse;
import com.selvitia.toolyt.fragments.WebviewDialog;
import com.selvitia.toolyt.models.ContactsModel;
import com.selvitia.toolyt.models.News;
import com.selvitia.toolyt.models.NewsDetails;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsDetailsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerview_news_details)
    RecyclerView recyclerViewNews;

    @BindView(R.id.news_details_title)
    TextView tvTitle;


    @BindView(R.id.news_detials_content)
    TextView tvContent;

    @BindView(R.id.tv_readmore)
    TextView readMore;

    @BindView(R.id.tv_share_article)
    TextView shareArticle;

    WrapContentLinearLayoutManager mLayoutManager;

    ArrayList<ContactsModel> contactsModels;

    NewsDetailsListAdapter adapter;

    /**
     * Read from the NEWS_ID intent extra and sent as news_id in the details request.
     */
    private String newsId;
    NewsDetails newsDetails;
    /**
     * Set from the details response; link stays null until then, and the share button checks for
     * that.
     */
    String link, title;

    /**
     * Taken from the details response and sent as customer_id by getCustomerContacts, so that
     * request only makes sense after a successful details load.
     */
    String customerId;


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);

        ButterKnife.bind(this);


        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Details");
        }
        mLayoutManager = new WrapContentLinearLayoutManager(this);
        recyclerViewNews.setLayoutManager(mLayoutManager);
        // The list takes no part in nested scrolling, and setHasFixedSize lets RecyclerView skip
        // re-measuring itself when its adapter contents change.
        recyclerViewNews.setNestedScrollingEnabled(false);
        recyclerViewNews.setHasFixedSize(true);

        newsId = this.getIntent().getStringExtra("NEWS_ID");

        readMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the article in a WebviewDialog with the current link and title as its URL
                // and TITLE arguments; before the details arrive, link is still null.
                DialogFragment newFragment = new WebviewDialog();

                Bundle b = new Bundle();
                b.putString("URL", link);
                b.putString("TITLE", title);
                newFragment.setArguments(b);
                newFragment.show(getSupportFragmentManager(), "dialog");
            }
        });

        shareArticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is shared until a details response has set link.
                if (link != null) {
                    // ACTION_SEND with a text/plain type lets the system offer any app that
                    // accepts shared text, and the link is the only payload.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, link);
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                }
            }
        });


        getNewsDetails();
    }


    /**
     * Requests the details for newsId with the stored user id; on success it fills the header
     * views and then starts the contacts request, which needs the customer id from this response.
     */
    private void getNewsDetails() {
        showProgressDialog();
        String url = Config.NEWS_BASE_URL + "/getNewsdetail";

        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("user_id", RealmController.getUserId());
        queryMap.put("news_id", String.valueOf(newsId));

        RestClient.getInstance(this)
                .getNewsDetails(url, queryMap)
                .enqueue(new Callback<News>() {
                    @Override
                    public void onResponse(Call<News> call, Response<News> response) {
                        // An empty details list (no such news) leaves the screen blank, as a
                        // failure does.
                        if (response.isSuccessful() && !response.body().getNewsDetails().isEmpty()) {
                            // Only the first entry of the details list is used.
                            newsDetails = response.body().getNewsDetails().get(0);
                            String newsHeading = newsDetails.getContent_heading();
                            tvTitle.setText(newsHeading);
                            String content = newsDetails.getContent_text();
                            tvContent.setText(content);

                            link = newsDetails.getWebsite_url();

                            customerId = newsDetails.getCustomer_id();

                            // Called only after customerId has been set on the line above, because
                            // the contacts query reads it.
                            getCustomerContacts();

                        }
                    }

                    @Override
                    public void onFailure(Call<News> call, Throwable t) {
                        Log.d("NEWS_API", "" + t.getMessage());

                        hideProgressDialog();

                    }
                });

    }

    /**
     * Fetches contacts for the current customer, scoped to the logged-in user as team lead and to
     * their company, and hands them to the adapter together with newsDetails.
     */
    private void getCustomerContacts() {
        showProgressDialog();
        // Starts as an empty list so the field is non-null while the request is pending.
        contactsModels = new ArrayList<>();

        Map<String, String> query = new HashMap<>();
        query.put("customer_id", customerId);
        query.put("team_lead_id", RealmController.getUserId());
        query.put("company_id", RealmController.getCompanyId());

        RestClient.getInstance(this)
                .getCustomerContacts(query)
                .enqueue(new Callback<ContactsListResponse>() {
                    @Override
                    public void onResponse(Call<ContactsListResponse> call, Response<ContactsListResponse> response) {
                        Log.d("CONTACTS_API", "" + response.isSuccessful());

                        if (response.isSuccessful()) {
                            contactsModels = response.body().getContactsModelList();

                            // With zero contacts no adapter is set, so the list stays empty.
                            if (contactsModels.size() != 0) {
                                adapter = new NewsDetailsListAdapter(NewsDetailsActivity.this, contactsModels, newsDetails);
                                recyclerViewNews.setAdapter(adapter);

                            }

                            hideProgressDialog();

                        }
                    }

                    @Override
                    public void onFailure(Call<ContactsListResponse> call, Throwable t) {
                        Log.d("CONTACTS_API", "" + t.getMessage());
                        hideProgressDialog();

                    }
                });
    }


    /**
     * The toolbar's up arrow (android.R.id.home) acts like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
