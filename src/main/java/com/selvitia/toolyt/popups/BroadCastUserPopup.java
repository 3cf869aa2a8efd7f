/*
 * Lets a broadcast composer pick either one designation or several users, depending on the static
 * selectionType set before launch. Mode 0 shows a ListView backed by the single-selection adapter
 * over NewBroadcastActivity's designations. A tap returns the designation's name and id in the
 * result intent. Any other mode shows a RecyclerView backed by the multi-selection adapter over
 * NewBroadcastActivity's shared selectUsers list, first re-marked from selectedUserIds. The
 * checked flags stay on those shared objects, and submit or back returns RESULT_OK with no data.
 * Search filters whichever adapter is active.
 */
package com.selvitia.toolyt.popups;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.AddAccountActivity;
import com.selvitia.toolyt.activities.BaseActivity;
import com.selvitia.toolyt.activities.NewBroadcastActivity;
import com.selvitia.toolyt.adapters.broadcastPopup.BroadCastMultiUserSelection;
import com.selvitia.toolyt.adapters.broadcastPopup.BroadCastSingleUserSelection;
import com.selvitia.toolyt.models.Broadcast.BroadcastUser;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.utilities.Utils;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BroadCastUserPopup extends BaseActivity {
    ImageView closeButton;
    ListView countryList;
    EditText filterText;
    Dialog mProgressDialog;
    TextView title;
    private TextView noDataMessage;
    private ImageView noDataImage;
    /**
     * Extra keys under which a single pick's name and id are put into the result intent.
     */
    public static String DESIGNATION_NAME = "account_name";
    public static String DESIGNATION_ID = "id";

    BroadCastSingleUserSelection singleSelectionAdapter;
    BroadCastMultiUserSelection multiSelctionAdapter;
    RecyclerView rvAccountList;
    WrapContentLinearLayoutManager layoutManager;

    /**
     * Static, so onDestroy drops it only if it still holds this instance's view.
     */
    public static LinearLayout noResult;
    /**
     * 0 means single designation pick; any other value takes the multi-user path for adapters and
     * results.
     */
    public static int selectionType = 0;
    /**
     * Read as the toolbar title in onCreate; the caller sets it before starting this screen.
     */
    public static String headerTitle;
    int totalCount = 0;
    int pageNo = 0;
    int preLast = -1;
    String searchText = "";

    boolean isOrder = false;
    boolean isLoading = true;
    List<MyUsersRealm> viewUsers = new ArrayList<>();
    boolean isUpdated = false;
    private Timer timer = new Timer();
    boolean isSearched = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_popup);
        closeButton = (ImageView) findViewById(R.id.close_button);
        countryList = (ListView) findViewById(R.id.account_list);
        filterText = (EditText) findViewById(R.id.filter_text);
        rvAccountList = (RecyclerView) findViewById(R.id.rv_account_list);
        noResult = (LinearLayout) findViewById(R.id.layout_no_records);
        noDataImage = (ImageView) findViewById(R.id.iv_no_data);
        noDataMessage = (TextView) findViewById(R.id.tv_no_data);
        title = (TextView) findViewById(R.id.title);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Created here but dismissed by hideProgressDialogs further down the same onCreate, which
        // also nulls the field.
        mProgressDialog = AppDialog.getProgress(this);

        try {

            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(headerTitle);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        layoutManager = new WrapContentLinearLayoutManager(this);
        rvAccountList.setLayoutManager(layoutManager);

        if (selectionType == 1){
            rvAccountList.setVisibility(View.VISIBLE);
            countryList.setVisibility(View.GONE);
        }else {
            rvAccountList.setVisibility(View.GONE);
            countryList.setVisibility(View.VISIBLE);
        }

        if (selectionType == 0){

            countryList.setVisibility(View.VISIBLE);

            singleSelectionAdapter = new BroadCastSingleUserSelection(this,NewBroadcastActivity.designations,NewBroadcastActivity.mDesigId);
            countryList.setAdapter(singleSelectionAdapter);

        }else {
            // Clears every checked flag first, so only ids saved in selectedUserIds come back
            // checked, not picks from an earlier unsubmitted opening.
            for (BroadcastUser broadcastUser : NewBroadcastActivity.selectUsers){
                broadcastUser.setSelected(false);
            }
            rvAccountList.setVisibility(View.VISIBLE);

            if (NewBroadcastActivity.selectedUserIds != null && NewBroadcastActivity.selectedUserIds.size()>0){
                // Each saved id is compared against every user. With selectedUserIds ["5"] and
                // users 5 and 8, only user 5 is checked. Each id must parse as a long.
                for (String id : NewBroadcastActivity.selectedUserIds){
                    for (int i = 0; i < NewBroadcastActivity.selectUsers.size();i++) {
                        if (NewBroadcastActivity.selectUsers.get(i).getUserId() == Long.parseLong(id)){
                            NewBroadcastActivity.selectUsers.get(i).setSelected(true);
                        }
                    }
                }
            }

            multiSelctionAdapter = new BroadCastMultiUserSelection(this, NewBroadcastActivity.selectUsers);
            rvAccountList.setAdapter(multiSelctionAdapter);
        }

        // Refreshes whichever adapter the mode created; the other one is null here.
        if (selectionType == 0){
            singleSelectionAdapter.notifyDataSetChanged();
        }else {
            multiSelctionAdapter.notifyDataSetChanged();
        }


        hideProgressDialogs();
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        countryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Utils.hideKeyboard(BroadCastUserPopup.this);
                // Reuses the launching intent as the result, so any extras the caller sent come
                // back with the two added here. The "" + prefix turns a null name into the text
                // "null".
                Intent data = getIntent();
                data.putExtra(DESIGNATION_NAME, "" + singleSelectionAdapter.getItem(position).getCategoryName());
                // Boxed to Long so the id is stored as a long extra.
                data.putExtra(DESIGNATION_ID, Long.valueOf(singleSelectionAdapter.getItem(position).getId()));
                setResult(RESULT_OK, data);

                finish();
            }
        });

        preLast = -1;

        // Only in multi mode does the empty-state view open AddAccountActivity, hiding itself
        // first; in single mode the click is ignored.
        noResult.setOnClickListener(v -> {
            if (selectionType == 1) {
                noResult.setVisibility(View.GONE);
                Intent resultIntent = new Intent(BroadCastUserPopup.this, AddAccountActivity.class);
                startActivity(resultIntent);
            }
        });

    }
    public void showProgressDialogs() {

        try {
            // Recreated when null, because hideProgressDialogs nulls the field after each dismiss.
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(this);
            }
            mProgressDialog.show();
        } catch (Exception ex) {
            Log.i("Eroor ",ex.getMessage());
        }
    }

    public void hideProgressDialogs() {

        try {
            if (mProgressDialog != null) {
                // The dialog is cancelled if showing and then dismissed, which makes the window
                // touchable again before the field is nulled.
                if (mProgressDialog.isShowing())
                    mProgressDialog.cancel();
                mProgressDialog.dismiss();
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("Eroor1 ",e.getMessage());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // inflate menu
        getMenuInflater().inflate(R.menu.menu_multi_select, menu);
        MenuItem item_search = menu.findItem(R.id.action_search);
        MenuItem item_submit = menu.findItem(R.id.action_submit);
        // The submit action exists only for multi mode; a single pick finishes on tap.
        if (selectionType == 0) {
            item_submit.setVisible(false);
        } else item_submit.setVisible(true);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item_search);
        // Detect SearchView search start
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(String searchText) {
                // Routes the query to the adapter of the active mode; a null adapter means nothing
                // is filtered.
                if (selectionType == 0){
                    if (singleSelectionAdapter != null){
                        singleSelectionAdapter.getFilter().filter(searchText);
                    }
                }else {
                    if (multiSelctionAdapter != null){
                        multiSelctionAdapter.getFilter().filter(searchText);
                    }
                }
                // Returning false leaves the SearchView free to apply its default handling of the
                // changed text.
                return false;
            }

        });
        searchView.setQueryHint(getString(R.string.search_here));
        // Starts the search action collapsed each time the menu is built.
        item_search.collapseActionView();
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
        }
        // Submit returns RESULT_OK without data; the caller reads the picks from the shared user
        // objects' checked flags.
        if (id == R.id.action_submit) {
            Utils.hideKeyboard(this);
            setResult(RESULT_OK);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer's background thread so it does not outlive this screen.
        timer.cancel();
        // Clears the static reference only if it still points at this screen's view, so a view
        // held for another instance is left alone.
        if (noResult == findViewById(R.id.layout_no_records)) noResult = null;
    }

    @Override
    public void onBackPressed() {
        Utils.hideKeyboard(this);
        // Multi mode hands its checked users back as RESULT_OK. A single pick left by back stays
        // cancelled, because its caller reads the chosen id from the result's extras.
        if (selectionType == 1) setResult(RESULT_OK);
        super.onBackPressed();

    }

    /**
     * Runs on the timer's thread and posts its reset to the UI thread, so pageNo and isSearched
     * are written only on the main thread.
     */
    private class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                public void run() {
                    pageNo = 0;
                    isSearched = true;
                }
            });
        }


    }


}
