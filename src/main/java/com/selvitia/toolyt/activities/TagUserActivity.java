/*
 * Lists the users who can be tagged on one customer and sends the chosen ones to the server.
 * onCreate reads the customer id from the intent and starts getAllUsers, whose response builds
 * TagUsersListAdapter; the search box then filters that adapter. Selections live in the static
 * TagUsersListAdapter.taggedIds list, which the apply menu item checks and tagUser posts. A
 * successful post sets LeadDetailsActivity.isTagUpdated and closes the screen.
 */
package com.selvitia.toolyt.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.TagUsersAdpater;
import com.selvitia.toolyt.adapters.TagUsersListAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.LeadListResponse;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TagUserActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_users)
    RecyclerView recyclerView;
    @BindView(R.id.tag_no_user)
    TextView noUserFound;

    /**
     * Created only in getAllUsers after a non-empty result, so it stays null until the first
     * successful load.
     */
    TagUsersListAdapter listAdapter;
    TagUsersAdpater tagUsersAdpater;

    LinearLayoutManager layoutManager;

    /**
     * Customer the tags apply to, read from the CUSTOMER_ID extra; if the extra is missing it
     * stays null, and both requests send the text "null" through String.valueOf.
     */
    String customerId = null;

    /**
     * Starts empty and is replaced by the server list on a successful load.
     */
    List<MyUsersRealm> viewUsers;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_user);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Tag " + RealmController.getLabel(12));
        }

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));

        customerId = getIntent().getStringExtra("CUSTOMER_ID");
        viewUsers = new ArrayList<>();
        getAllUsers();
    }

    /**
     * Fetches the taggable users for this company, the signed-in team lead and the customer; the
     * response decides whether the list or the empty message shows.
     */
    private void getAllUsers() {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("team_lead_id", RealmController.getUserId());
        params.put("customer_id", String.valueOf(customerId));

        RestClient.getInstance(this).getUsersForTag(params).enqueue(new Callback<LeadListResponse>() {
            @Override
            public void onResponse(Call<LeadListResponse> call, Response<LeadListResponse> response) {

                // A non-successful response leaves the views as they were and only hides the
                // progress dialog.
                if (response.isSuccessful()) {
                    viewUsers = response.body().getViewUsers();
                    // Example: three users come back, so the adapter is built over them and the
                    // list replaces the empty message; zero users shows the message and hides the
                    // list instead.
                    if (viewUsers.size() > 0) {
                        listAdapter = new TagUsersListAdapter(TagUserActivity.this, viewUsers);
                        recyclerView.setAdapter(listAdapter);
                        listAdapter.notifyDataSetChanged();
                        noUserFound.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        noUserFound.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<LeadListResponse> call, Throwable t) {
                hideProgressDialog();
                // Shows the throwable's message, or its toString when the message is null, so the
                // toast never gets null text.
                Toast.makeText(TagUserActivity.this, t.getMessage() != null ? t.getMessage() : t.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Posts the selected ids with the same company, team lead and customer keys as getAllUsers; it
     * is called only from the apply menu item, once at least one id is selected.
     */
    private void tagUser() {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("team_lead_id", RealmController.getUserId());
        params.put("customer_id", String.valueOf(customerId));

        // Reads the adapter's static selection list, so whatever the adapter recorded is what is
        // sent.
        ArrayList<String> taggedIds = TagUsersListAdapter.taggedIds;
        for (int i = 0; i < taggedIds.size(); i++) {
            try {
                String userId = taggedIds.get(i);
                // Each id goes under an indexed key: for example, ids ["7","9"] become
                // tagged_id[0]=7 and tagged_id[1]=9, so the server receives them as an array.
                params.put("tagged_id[" + i + "]", userId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        RestClient.getInstance(this).tagUser(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // Tells LeadDetailsActivity that its tag data changed before this screen
                    // finishes; a failed or non-successful post leaves the screen open and sets no
                    // flag.
                    LeadDetailsActivity.isTagUpdated = true;
                    Toast.makeText(TagUserActivity.this, TagUserActivity.this.getString(R.string.tagged_successfully)
                            , Toast.LENGTH_SHORT).show();
                    finish();
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_tag_user, menu);
        // The search widget is the action view of the action_search item declared in
        // menu_tag_user.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting is consumed with no action, because filtering already runs on each
                // text change.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // the adapter only exists once users have been loaded
                if (listAdapter != null) {
                    listAdapter.getFilter().filter(newText);
                }
                return true;
            }
        });
        searchView.setQueryHint(getString(R.string.search_here));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Home goes back without posting anything.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        if (id == R.id.apply) {
            // An empty selection shows a prompt instead of sending a request.
            if (TagUsersListAdapter.taggedIds.size()!= 0) {
                tagUser();
            } else {
                Toast.makeText(this, getString(R.string.please_select)+RealmController.getLabel(12)
                        , Toast.LENGTH_SHORT).show();
            }
        }
        // Both handled items still fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

}
