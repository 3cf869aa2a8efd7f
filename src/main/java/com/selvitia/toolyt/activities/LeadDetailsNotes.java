/*
 * Shows a lead's notes in a paged list and lets the user post a new note. onCreate wires the list,
 * the add button and a scroll listener, then loads page 0 through getNotesDetails. Each later page
 * is appended to the shared notes list and the existing adapter is notified. The scroll listener
 * requests the next page when the bottom is reached while fewer notes are loaded than the server's
 * totalCount, and a failed page request rolls pageNo back so the same page can be retried. AddNote
 * posts the text and replaces the list with the notes the server returns.
 */
package com.selvitia.toolyt.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.NotesRecyclerAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.StatusModel;
import com.selvitia.toolyt.models.LeadDetailsModel;
import com.selvitia.toolyt.models.NotesModel;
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

public class LeadDetailsNotes extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    RecyclerView notesList;
    WrapContentLinearLayoutManager mLayoutManager;
    NotesRecyclerAdapter notesListAdapter;
    Dialog mProgressDialog;
    TextView noNotes;
    EditText newNote;
    TextView addNote;
    /**
     * The adapter is built on this list, so later pages must be added to this same object for
     * notifyDataSetChanged to show them.
     */
    List<NotesModel> notes = new ArrayList<>();
    /**
     * pageNo is the zero-based page sent as page_number; totalCount is the server's total,
     * compared with the loaded count to decide whether more pages exist.
     */
    int pageNo = 0, totalCount = 0;
    /**
     * Bottom position that last triggered a page request; -1 means none yet, so the next bottom
     * hit can load.
     */
    int preLast = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead_notes);
        notesList = findViewById(R.id.notes_list);
        mLayoutManager = new WrapContentLinearLayoutManager(this);
        notesList.setLayoutManager(mLayoutManager);
        noNotes = findViewById(R.id.no_notes);
        addNote = findViewById(R.id.add_note);
        newNote = findViewById(R.id.note);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.notes));
        }

        notesList.setNestedScrollingEnabled(true);
        addNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace-only input is ignored, but the text is sent untrimmed.
                if (!newNote.getText().toString().trim().isEmpty()) {
                    AddNote();
                }

            }
        });

        notesList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();

                // Position just past the last visible row: with the first visible at 7 and 3 rows
                // on screen, this gives 10, which equals an item count of 10, so the bottom is
                // reached.
                int lastItem = firstVisibleItemPosition + visibleItemCount;
                if (lastItem == totalItemCount) {
                    // No adapter, an empty adapter or an empty list means no first page has loaded
                    // yet, so paging is skipped.
                    if (notesListAdapter == null) {
                        return;
                    }
                    if (notesListAdapter.getItemCount() == 0) {
                        return;
                    }
                    if (notes.size() == 0) {
                        return;
                    }
                    if (preLast != lastItem) { //to avoid multiple calls to reach the bottom line
                        preLast = lastItem;
                        // With 10 notes loaded and a totalCount of 25, the next page is requested;
                        // once the counts are equal, scrolling requests nothing more.
                        if (totalItemCount < totalCount) {
                            pageNo++;
                            getNotesDetails();
                        }
                    }
                }
            }
        });

        // Reset so the first bottom hit after the initial load can trigger paging.
        preLast = -1;
        getNotesDetails();
    }

    public void showProgressDialog() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(this);
            }

            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the note with the company, the current user as team lead and the lead id read from
     * LeadDetailsActivity.
     */
    private void AddNote() {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("_token", "");
        params.put("company_id", RealmController.getCompanyId());
        params.put("team_lead_id", RealmController.getUserId());
        params.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        params.put("notes", newNote.getText().toString());

        Call<StatusModel> call = RestClient.getInstance(this).addCustomerNote(params);
        call.enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                hideProgressDialog();
                // error responses carry no body
                if (response.body() == null) {
                    return;
                }
                if (response.body().getStatus() == 1) {
                    newNote.setText("");
                    // The returned notes replace the list and a new adapter is created; if the
                    // list is empty, the views stay as they were.
                    notes = response.body().getNotes();
                    if (notes.size() > 0) {
                        noNotes.setVisibility(View.GONE);
                        notesList.setVisibility(View.VISIBLE);
                        notesListAdapter = new NotesRecyclerAdapter(LeadDetailsNotes.this, notes);
                        notesList.setAdapter(notesListAdapter);
                    }
                    Toast.makeText(LeadDetailsNotes.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(LeadDetailsNotes.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Requests the current pageNo; pageNo is changed by the scroll listener before the call, and
     * only this callback rolls it back.
     */
    private void getNotesDetails() {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        params.put("user_id", RealmController.getUserId());
        params.put("page_number", pageNo + "");

        Call<LeadDetailsModel> call = RestClient.getInstance(this).customerNotes(params);
        call.enqueue(new Callback<LeadDetailsModel>() {
            @Override
            public void onResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> response) {

                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        if (response.body().getNotes() != null) {
                            // Page 0 clears the list first so a reload does not duplicate notes.
                            if (pageNo == 0) {
                                notes.clear();
                            }
                            notes.addAll(response.body().getNotes());
                            // Refreshed on every page so the scroll check uses the server's latest
                            // total.
                            totalCount = response.body().getTotalCount();
                            if (notes != null) {
                                noNotes.setVisibility(View.GONE);
                                notesList.setVisibility(View.VISIBLE);
                                // Later pages only notify the adapter that already holds the list;
                                // page 0 builds a new adapter.
                                if (pageNo > 0) {
                                    if (notesListAdapter != null) {
                                        notesListAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    notesListAdapter = new NotesRecyclerAdapter(LeadDetailsNotes.this, notes);
                                    notesList.setAdapter(notesListAdapter);
                                }
                                // An empty first page shows the no-notes text over the now-visible
                                // list.
                                if (notes.size() <= 0) {
                                    noNotes.setVisibility(View.VISIBLE);
                                }
                            } else {
                                noNotes.setVisibility(View.VISIBLE);
                                notesList.setVisibility(View.GONE);
                            }
                        }

                    }
                } else if (pageNo > 0) {
                    // The failed page is un-counted and preLast cleared, so the next scroll to the
                    // bottom asks for the same page again.
                    pageNo--;
                    preLast = -1;
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<LeadDetailsModel> call, Throwable t) {
                // Same rollback as for an unsuccessful response, so a network failure does not
                // skip a page.
                if (pageNo > 0) {
                    pageNo--;
                    preLast = -1;
                }
                hideProgressDialog();
            }
        });
    }

    /**
     * The toolbar's up arrow goes through onBackPressed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // finish after super.onBackPressed closes the screen even if the default back handling did
        // not.
        super.onBackPressed();

        finish();
    }
}
