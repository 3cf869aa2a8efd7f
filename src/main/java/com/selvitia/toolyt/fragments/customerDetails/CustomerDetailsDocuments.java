/*
 * Lists the documents of the customer that LeadDetailsActivity.id names, and lets the user add
 * one. onCreateView wires the views and calls getDocuments. A tap on the add text, or on the grid
 * cell just past the last document, opens FileExplorer. Its result is turned into one
 * DocumentModel for uploadDocuments, which reloads the list on success. PhotosListAdapter gets the
 * list and calls back onRefresh after a removal, which reloads again. Both requests go through
 * Retrofit's queue. Their callbacks stop early once the fragment has lost its context or activity.
 */
package com.selvitia.toolyt.fragments.customerDetails;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.LeadDetailsActivity;
import com.selvitia.toolyt.adapters.PhotosListAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.fileExplorer.FileExplorer;
import com.selvitia.toolyt.models.DocumentModel;
import com.selvitia.toolyt.models.LeadDetailsModel;
import com.selvitia.toolyt.models.PhotosModel;
import com.selvitia.toolyt.realmDB.RealmController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Documents tab of the customer open in LeadDetailsActivity (static id): lists them in a grid
 * (view, download and remove through PhotosListAdapter) and uploads a file picked in FileExplorer.
 */
public class CustomerDetailsDocuments extends Fragment implements PhotosListAdapter.OnRefreshClickedListener {

    GridView documentsList;
    TextView noDocuments;
    ImageView ivNoData;
    /**
     * Replaced with a new list on each load. Its size is the grid position the add-cell check
     * compares against.
     */
    List<PhotosModel> documents = new ArrayList<>();

    public CustomerDetailsDocuments() {
    }

    public static Fragment newInstance() {
        return new CustomerDetailsDocuments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_documents, container, false);
        documentsList = view.findViewById(R.id.documents_list);
        noDocuments = view.findViewById(R.id.no_products);
        ivNoData = view.findViewById(R.id.iv_no_data);
        noDocuments.setText(getString(R.string.no_documents));
        TextView addDocument = view.findViewById(R.id.add_document);
        addDocument.setText(getString(R.string.add) + " " + getString(R.string.documents));
        addDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileChooser();
            }
        });
        documentsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View cell, int position, long id) {
                // Only the position equal to the list size reacts, for example position 3 when
                // there are three documents. Taps on the documents themselves do nothing here.
                if (position == documents.size()) {
                    showFileChooser();
                }
            }
        });
        getDocuments();
        return view;
    }

    private void showFileChooser() {
        try {
            // Request code 12 is what onActivityResult checks for. If no activity handles the
            // intent, the user sees a toast instead of a crash.
            startActivityForResult(new Intent(getContext(), FileExplorer.class), 12);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), getString(R.string.please_install_file_manager), Toast.LENGTH_SHORT).show();
        }
    }

    /** The picked file's name comes in the result; its content is FileExplorer.base64String. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, a null intent and other request codes are ignored.
        if (requestCode == 12 && resultCode == Activity.RESULT_OK && data != null) {
            DocumentModel document = new DocumentModel();
            document.setDocName(data.getStringExtra(com.selvitia.toolyt.utilities.Config.FileName));
            // The content is read from FileExplorer's static field at this moment, so that field
            // must still hold the file that was just picked.
            document.setDocument(FileExplorer.base64String);
            List<DocumentModel> addedDocuments = new ArrayList<>();
            addedDocuments.add(document);
            uploadDocuments(addedDocuments);
        }
    }

    private void uploadDocuments(List<DocumentModel> addedDocuments) {
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("team_lead_id", RealmController.getUserId());
        params.put("user_id", RealmController.getUserId());
        params.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        // The upload sends a JSON array with this one document. The company and user ids come from
        // RealmController, and both team_lead_id and user_id get the user id.
        params.put("documents", new Gson().toJson(addedDocuments));
        RestClient.getInstance(getContext()).addCustomerDocumentNew(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // An HTTP error, an empty body or a detached fragment ends here with no message
                // shown.
                if (!response.isSuccessful() || response.body() == null || getContext() == null) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    // Only status 1 reloads the list. The server's message is toasted for any
                    // parsed reply, whether it succeeded or failed.
                    if (object.optInt("status") == 1) {
                        getDocuments();
                    }
                    Toast.makeText(getContext(), object.optString("message"), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /** Loads names and remove flags; a flag of 1 makes the document removable. */
    private void getDocuments() {
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("customer_id", String.valueOf(LeadDetailsActivity.id));
        params.put("user_id", RealmController.getUserId());
        RestClient.getInstance(getContext()).customerDocuments(params).enqueue(new Callback<LeadDetailsModel>() {
            @Override
            public void onResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> response) {
                if (!response.isSuccessful() || response.body() == null || getActivity() == null) {
                    return;
                }
                // A status other than 1, or a reply without a documents block, keeps the grid as
                // it was.
                if (response.body().getStatus() != 1 || response.body().getDocuments() == null) {
                    return;
                }
                List<String> names = response.body().getDocuments().getNames();
                List<Integer> removeStatus = response.body().getDocuments().getRemoveStatus();
                documents = new ArrayList<>();
                if (names != null) {
                    for (int i = 0; i < names.size(); i++) {
                        PhotosModel model = new PhotosModel();
                        // The id is the document's index in this reply, not a server id.
                        model.setId(i);
                        model.setImageName(names.get(i));
                        // A document is removable only when its flag exists and equals 1. For
                        // example, names [a, b, c] with flags [1, 0] make a removable, and b and c
                        // fixed.
                        model.setNonRemovable(removeStatus == null || i >= removeStatus.size() || removeStatus.get(i) != 1);
                        documents.add(model);
                    }
                }
                // An empty list shows the no-data text and image and hides the grid. A non-empty
                // list does the reverse.
                boolean empty = documents.isEmpty();
                noDocuments.setVisibility(empty ? View.VISIBLE : View.GONE);
                ivNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
                documentsList.setVisibility(empty ? View.GONE : View.VISIBLE);
                // A new adapter is built on every load and registered as the refresh listener, so
                // it always holds the list just fetched.
                PhotosListAdapter adapter = new PhotosListAdapter(getActivity(), documents, true);
                adapter.setOnRefresh(CustomerDetailsDocuments.this);
                documentsList.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<LeadDetailsModel> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /** Called by PhotosListAdapter after a removal. */
    @Override
    public void onRefresh() {
        getDocuments();
    }
}
