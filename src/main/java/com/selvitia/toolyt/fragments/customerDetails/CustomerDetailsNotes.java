/*
 * Shows the notes for the customer open in LeadDetailsActivity in a RecyclerView, paged from the
 * server, and lets the user post a new note. onCreateView sets up the add button and a scroll
 * listener, then loads page 0 through getNotesDetails, which appends each page to the shared notes
 * list. The scroll listener uses preLast to request the next page at most once for each bottom
 * position. A failed page rolls back both pageNo and preLast so that page can be requested again.
 * AddNote posts the typed text and replaces the list and adapter with the notes the server
 * returns.
 */
package com.selvitia.toolyt.fragments.customerDetails;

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
import com.selvitia.toolyt.activities.LeadDetailsActivity;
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

public class CustomerDetailsNotes extends Fragment {
    RecyclerView notesList;
    NotesRecyclerAdapter notesListAdapter;

    TextView noNotes;
    TextView addNote;
    Dialog mProgressDialog;
    EditText newNote ;
    /**
     * Created here so getNotesDetails can clear and append to it. AddNote can replace the
     * reference with the server's list.
     */
    List<NotesModel> notes = new ArrayList<>();
    WrapContentLinearLayoutManager mLayoutManager;

    int pageNo = 0;
    int totalCount = 0;
    /**
     * The bottom position (first visible plus visible count) that last triggered a page request,
     * or -1 when none has. Here it is the only guard against repeated requests.
     */
    int preLast = -1;

    public CustomerDetailsNotes() {
    }
    public static CustomerDetailsNotes newInstance() {
        return new CustomerDetailsNotes();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_leads_note, container, false);
        notesList = (RecyclerView) rootView.findViewById(R.id.notes_list);
        mLayoutManager = new WrapContentLinearLayoutManager(getContext());
        notesList.setLayoutManager(mLayoutManager);
        noNotes = (TextView) rootView.findViewById(R.id.no_notes);
        addNote = (TextView)rootView.findViewById(R.id.add_note);
        newNote =(EditText) rootView.findViewById(R.id.note) ;
        ViewCompat.setNestedScrollingEnabled(notesList, true);
        notesList.setNestedScrollingEnabled(true);

        addNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input that is blank or only whitespace is ignored. Otherwise the untrimmed text
                // is sent.
                if (!newNote.getText().toString().trim().isEmpty()){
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

                // The bottom has been reached when first plus visible equals total: for example,
                // 10 + 5 = 15 with 15 items.
                if ((visibleItemCount + firstVisibleItemPosition) == totalItemCount) {
                    if (notesListAdapter == null) {
                        return;
                    }

                    if (notesListAdapter.getItemCount() == 0) {
                        return;
                    }

                    if (notes.size() == 0) {
                        return;
                    }

                        // load the next page only once per distinct bottom position
                        if (preLast != firstVisibleItemPosition+visibleItemCount) {
                            preLast = firstVisibleItemPosition+visibleItemCount;
                            if (totalItemCount < totalCount) {
                                pageNo++;
                                getNotesDetails();
                            }
                        }

                }
            }
        });

        // Resetting both values on view creation makes the first load fetch page 0 and lets the
        // first bottom position trigger paging.
        preLast = -1;
        pageNo = 0;
        getNotesDetails();

        return rootView;
    }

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
     * Shows the dialog and posts the note for the current customer. On status 1, the input is
     * cleared and the notes the server returns are shown.
     */
    private void AddNote() {
        showProgressDialog();

        Map<String, String> data = new HashMap<>();
        data.put("_token","");
        data.put("company_id", RealmController.getCompanyId());
        data.put("team_lead_id",RealmController.getUserId());
        data.put("customer_id",String.valueOf(LeadDetailsActivity.id));
        data.put("notes",newNote.getText().toString());

        Call<StatusModel> call = RestClient.getInstance(getActivity()).addCustomerNote(data);
        call.enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                // The dialog is hidden before the body is inspected, so it also closes when the
                // body is null.
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }
                if(response.body().getStatus()==1) {
                    newNote.setText("");
                    notes = response.body().getNotes();
                    // When the returned list is empty, the current adapter is left in place.
                    if (notes.size() > 0) {
                        noNotes.setVisibility(View.GONE);
                        notesList.setVisibility(View.VISIBLE);
                        notesListAdapter = new NotesRecyclerAdapter(getContext(), notes);
                        notesList.setAdapter(notesListAdapter);
                    }
                    // The server's message is shown whether the note was accepted or rejected.
                    Toast.makeText(getContext(),response.body().getMessage(), Toast.LENGTH_LONG).show();
                }
                else{
                    Toast.makeText(getContext(),response.body().getMessage(),Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                hideProgressDialog();
            }
        });


    }

    /**
     * Requests the current pageNo for this customer and user. The callbacks append the page, or
     * roll paging back when it fails.
     */
    private void getNotesDetails() {
        showProgressDialog();

        Map<String, String> data = new HashMap<>();
        data.put("company_id", RealmController.getCompanyId());
        data.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        data.put("user_id", RealmController.getUserId());
        data.put("page_number", String.valueOf(pageNo));


        Call<LeadDetailsModel> call = RestClient.getInstance(getContext()).customerNotes(data);
        call.enqueue(new Callback<LeadDetailsModel>() {
            @Override
            public void onResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> response) {
                if (response.isSuccessful() && response.body().getStatus() == 1) {

                    if (response.body().getNotes() != null) {
                        // Page 0 replaces the list instead of appending to it, so rebuilding the
                        // view does not duplicate notes.
                        if (pageNo == 0) {
                            notes.clear();
                        }

                        notes.addAll(response.body().getNotes());
                        totalCount = response.body().getTotalCount();

                        if (notes != null) {
                            noNotes.setVisibility(View.GONE);
                            notesList.setVisibility(View.VISIBLE);

                            // The adapter was built from notes on page 0, so later pages only need
                            // a change notification.
                            if (pageNo > 0) {
                                if (notesListAdapter != null) {
                                    notesListAdapter.notifyDataSetChanged();
                                }
                            } else {
                                notesListAdapter = new NotesRecyclerAdapter(getContext(), notes);
                                notesList.setAdapter(notesListAdapter);
                            }

                            // An empty first page shows the placeholder, but the list is left
                            // visible.
                            if (notes.size() <= 0) {
                                noNotes.setVisibility(View.VISIBLE);
                            }
                        } else {
                            noNotes.setVisibility(View.VISIBLE);
                            notesList.setVisibility(View.GONE);
                        }
                    }
                } else if (!response.isSuccessful() && pageNo > 0) {
                    pageNo--;
                    preLast = -1;
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<LeadDetailsModel> call, Throwable t) {
                // Rolling back both pageNo and preLast lets the next scroll to the same bottom
                // position request the same page again.
                if (pageNo > 0) {
                    pageNo--;
                    preLast = -1;
                }
                hideProgressDialog();
            }
        });
    }
}
