/*
 * Lists the notes of the current opportunity in a RecyclerView and lets the user post a new one.
 * onResume resets paging and calls getNotes for page 0 every time the fragment resumes. When the
 * end of the list is reached, the scroll listener raises pageNo and calls getNotes again, and the
 * callback appends that page to notes and rebuilds the adapter. AddNote posts the typed text and,
 * when the server accepts it, replaces notes with the list returned in the reply. Both requests
 * share one progress dialog through showProgressDialog and hideProgressDialog.
 */
package com.selvitia.toolyt.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.DealDetailsDashboardActivity;
import com.selvitia.toolyt.adapters.OpportunityNotesRecyclerAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.OpportunityDetailsModel;
import com.selvitia.toolyt.models.OpportunityNotesModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpportunityDetailsNotes extends Fragment {
    /**
     * Set by newInstance to the instance it returns.
     */
    private static OpportunityDetailsNotes fragment;
    RecyclerView notesList;
    TextView noNotes, addNote;
    WrapContentLinearLayoutManager mLayoutManager;
    Dialog mProgressDialog;
    EditText newNote;
    /**
     * pageNo is zero-based and is sent as page_number; totalCount is the server's total note count
     * from the latest successful page.
     */
    int pageNo = 0,totalCount=0;
    /**
     * Value of lastItem at which the end of the list was last handled; -1 means not yet.
     */
    int preLast = -1;
    /**
     * Rows shown by the adapter; page 0 starts a fresh list and later pages are appended to it.
     */
    List<OpportunityNotesModel> notes;
    OpportunityNotesRecyclerAdapter notesListAdapter;

    public OpportunityDetailsNotes() {

    }

    public static OpportunityDetailsNotes newInstance() {
        fragment = new OpportunityDetailsNotes();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_opportunity_note, container, false);
        notesList = (RecyclerView) rootView.findViewById(R.id.notes_list);
        mLayoutManager = new WrapContentLinearLayoutManager(getContext());
        notesList.setLayoutManager(mLayoutManager);
        noNotes = (TextView) rootView.findViewById(R.id.no_notes);
        addNote = (TextView) rootView.findViewById(R.id.add_note);
        newNote = rootView.findViewById(R.id.note);
        ViewCompat.setNestedScrollingEnabled(notesList, true);
        addNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text that is empty or only whitespace is not sent; otherwise AddNote posts the
                // text as typed, without trimming.
                if (!newNote.getText().toString().trim().trim().isEmpty()) {
                    AddNote();
                }
            }
        });


        notesList.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // lastItem is one past the last visible position, e.g. first visible 5 with 5
                // attached children in a 10-item list gives lastItem 10 == totalItemCount.
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                int lastItem = firstVisibleItem + visibleItemCount;
                if (lastItem == totalItemCount) {
                    // These guards stop requests before the first page is shown or while the list
                    // is empty.
                    if (notesListAdapter == null) return;
                    if (notesListAdapter.getItemCount() == 0) return;
                    if (notes.size() == 0) return;
                    // to avoid multiple calls for last item
                    if (preLast != lastItem) {
                        // preLast is stored even when no more pages remain, so later scroll events
                        // at the same length skip the total check.
                        preLast = lastItem;

                        // With 10 items loaded and totalCount 23, page 1 is requested; once 23
                        // items are loaded, nothing more is asked for.
                        if(totalItemCount<totalCount) {
                            pageNo++;
                            getNotes();
                        }
                    }
                }
            }
        });
        // Reset so that the first time the end is reached after the view is created gets handled.
        preLast = -1;
        return rootView;
    }

    /**
     * Reuses the held dialog or builds one via AppDialog.getProgress; any exception while building
     * or showing it is printed and ignored.
     */
    public void showProgressDialog() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(getActivity());
            }
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Dismisses the dialog, clears FLAG_NOT_TOUCHABLE on the activity window and drops the
     * reference, so the next showProgressDialog builds a new dialog. Does nothing when no dialog
     * is held; exceptions are printed and ignored.
     */
    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the note with the opportunity id from DealDetailsDashboardActivity.details and the
     * current user id; the reply is parsed as raw JSON rather than as a model.
     */
    private void AddNote() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("opportunity_id", String.valueOf(DealDetailsDashboardActivity.details.getOpportunity().getId()));
        map.put("user_id", RealmController.getUserId());
        map.put("note", newNote.getText().toString());
        Call<ResponseBody> call = RestClient.getInstance(getActivity()).addOpportunityNote(map);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideProgressDialog();
                if (response.isSuccessful()) {
                    try {
                        // Reading the body or parsing the JSON can throw, and a missing
                        // opportunityNotes array throws too. Any such exception is caught below
                        // and printed, and no toast is shown then.
                        JSONObject object = new JSONObject(response.body().string());
                        int status = object.optInt("status");
                        String message = object.optString("message");
                        // Status 1 means the note was stored: the input is cleared and the
                        // returned list, when non-empty, replaces notes entirely. In both branches
                        // the server's message is shown.
                        if (status == 1) {
                            newNote.setText("");
                            JSONArray jsonArray = object.getJSONArray("opportunityNotes");
                            if (jsonArray.length() > 0) {
                                if (notes == null) notes = new ArrayList<>();
                                notes.clear();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject dataObject = jsonArray.getJSONObject(i);
                                    // optInt and optString give 0 and an empty string for missing
                                    // keys, so a partial entry still becomes a row.
                                    notes.add(new OpportunityNotesModel(
                                            dataObject.optInt("id"),
                                            dataObject.optInt("created_by"),
                                            dataObject.optString("note"),
                                            dataObject.optString("created_at"),
                                            dataObject.optString("first_name"),
                                            dataObject.optString("last_name")
                                    ));
                                }
                                if (notes.size() > 0) {
                                    noNotes.setVisibility(View.GONE);
                                    notesList.setVisibility(View.VISIBLE);
                                    notesListAdapter = new OpportunityNotesRecyclerAdapter(getContext(), notes);
                                    notesList.setAdapter(notesListAdapter);
                                }
                            }
                            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Runs on every resume, not only on first display, so returning to this screen always reloads
     * from page 0 and drops pages loaded earlier.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageNo = 0;
        preLast = -1;
        getNotes();
    }

    /**
     * Fetches page pageNo of the notes for DealDetailsDashboardActivity.opportunityId. The
     * callback reads pageNo when the reply arrives to decide between starting a new list and
     * appending.
     */
    public void getNotes() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());
        map.put("user_id", RealmController.getUserId());
        map.put("page_number", String.valueOf(pageNo));
        map.put("opportunity_id", String.valueOf(DealDetailsDashboardActivity.opportunityId));
        Call<OpportunityDetailsModel> call = RestClient.getInstance(getContext()).dealNotes(map);
        call.enqueue(new Callback<OpportunityDetailsModel>() {
            @Override
            public void onResponse(Call<OpportunityDetailsModel> call, Response<OpportunityDetailsModel> response) {
                if (response.isSuccessful()) {
                    // Only a status of 1 updates totalCount and the list; any other status leaves
                    // the views and paging as they were.
                    if (response.body().getStatus() == 1) {
                        totalCount=response.body().getTotalCount();
                        List<OpportunityNotesModel> pageNotes = response.body().getNotes();
                        // Page 0 or a missing list starts a new list, and later pages are
                        // appended, e.g. 10 notes plus a 10-note page 1 gives 20 rows.
                        if (pageNo == 0 || notes == null) notes = new ArrayList<>();
                        if (pageNotes != null) notes.addAll(pageNotes);
                        if(notes==null)notes=new ArrayList<>();
                        if (notes.size() > 0) {
                            noNotes.setVisibility(View.GONE);
                            notesList.setVisibility(View.VISIBLE);
                            notesListAdapter = new OpportunityNotesRecyclerAdapter(getContext(), notes);
                            notesList.setAdapter(notesListAdapter);
                            if(notes.size()<=0) {
                                noNotes.setVisibility(View.VISIBLE);
                            }
                        } else {
                            noNotes.setVisibility(View.VISIBLE);
                            notesList.setVisibility(View.GONE);
                        }
                    }
                } else if (pageNo > 0) {
                    pageNo--;
                    preLast = -1;
                }
                // The dialog is hidden after the views are updated, on every response.
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<OpportunityDetailsModel> call, Throwable t) {
                // A network failure rolls back the page the same way as an unsuccessful response.
                if (pageNo > 0) {
                    pageNo--;
                    preLast = -1;
                }
                hideProgressDialog();
            }
        });
    }
}
