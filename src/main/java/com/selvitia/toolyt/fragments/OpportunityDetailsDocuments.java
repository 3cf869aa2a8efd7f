/*
 * Lists an opportunity's documents in a grid and lets the user download or view one from a popup
 * menu, or upload a new one picked in FileExplorer. onResume calls getDocuments, which fetches the
 * list from dealDocs and sets a new adapter. Tapping the position equal to documents.size() opens
 * FileExplorer with request code 12. onActivityResult wraps the returned name and
 * FileExplorer.base64String in a DocumentModel, and addDocuments posts it, appending it to the
 * shown list on status 1. Word and Excel files are viewed through the DownloadFile task, which
 * saves a copy into the app's external pictures folder and opens it; other types are opened by URL
 * through Utils.showFile.
 */
package com.selvitia.toolyt.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.DealDetailsDashboardActivity;
import com.selvitia.toolyt.adapters.DocumentsListAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.fileExplorer.FileExplorer;
import com.selvitia.toolyt.models.DocumentModel;
import com.selvitia.toolyt.models.LeadDetailsModel;
import com.selvitia.toolyt.models.OpportunityDetailsModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.ui.ExpandableHeightGridview;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.Downloader;
import com.selvitia.toolyt.utilities.PDFDownloadTask;
import com.selvitia.toolyt.utilities.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpportunityDetailsDocuments extends Fragment{

    /**
     * Most recent instance created by newInstance.
     */
    private static OpportunityDetailsDocuments fragment;
    ExpandableHeightGridview documentList;
    /**
     * documents backs the adapter and grows when an upload succeeds. addedDocuments holds the
     * single document of the current upload.
     */
    List<DocumentModel> documents, addedDocuments;
    DocumentsListAdapter documentsListAdapter;
    TextView noProducts;
    ImageView ivNoDocs;
    /**
     * Created on the first showProgressDialog call and reused after that.
     */
    Dialog mProgressDialog;
    /**
     * Passed to PDFDownloadTask; the download action sets it to false first.
     */
    boolean isView = false;

    public OpportunityDetailsDocuments() {
        // Required empty public constructor
    }

    public static OpportunityDetailsDocuments newInstance() {
        fragment = new OpportunityDetailsDocuments();

        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_opportunity_documents, container, false);

        documentList = view.findViewById(R.id.documents_list);
        noProducts = view.findViewById(R.id.no_products);
        ivNoDocs = view.findViewById(R.id.iv_no_data);

        noProducts.setText(getString(R.string.no_documents));

        documentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Positions below documents.size() are existing documents, and only the position
                // equal to it opens the file chooser.
                if (position == documents.size()) {
                    showFileChooser();
                } else {
                    ContextThemeWrapper wrapper = new ContextThemeWrapper(getActivity(), R.style.PopupMenu);
                    PopupMenu popupMenu = new PopupMenu(wrapper, view);
                    popupMenu.getMenuInflater().inflate(R.menu.menu_document, popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            int id = item.getItemId();
                            if (id == R.id.action_download) {
                                //download document
                                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                builder.setTitle(getString(R.string.download));
                                // Appends a question mark to the localized prompt.
                                builder.setMessage(String.format(getString(R.string.do_you_want_to_download_this_document)+"?"));
                                builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        isView = false;
                                        dialogInterface.dismiss();
                                        try {
                                            // position is the tapped grid position, captured as
                                            // final for these nested listeners. Any exception
                                            // while starting the download is only printed.
                                            new PDFDownloadTask(getContext(), documentsListAdapter.getItem(position).getDocument(), isView);
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                }).setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                }).show();
                            } else if (id == R.id.action_view) {
                                //view document
                                DocumentModel documentModel = documentsListAdapter.getItem(position);
                                if (documentModel.getDocName() != null) {
                                    if (!documentModel.getDocName().isEmpty()) {
                                        try {
                                            String url = documentModel.getDocument();
                                            // The extension is the text after the last dot:
                                            // "report.final.pdf" gives "pdf", and a name without a
                                            // dot yields the whole name.
                                            String[] name = documentModel.getDocName().split("\\.");
                                            String extension = name[name.length - 1];

                                            if (extension.equals("doc") ||extension.equals("docx") || extension.equals("xls") || extension.equals("xlsx")){
                                                // Office documents are downloaded first and opened locally
                                                OpportunityDetailsDocuments.this.downloadDocument(documentsListAdapter.getItem(position));
                                            }else{
                                                // Other types go to Utils.showFile with the remote
                                                // URL and a last argument of 0; onPostExecute passes
                                                // a local path with 1.
                                                Utils.showFile(getActivity(), extension, url, 0);
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                            // Returning true marks the click as handled, for both actions and for
                            // any other item.
                            return true;
                        }
                    });
                    popupMenu.show();
                }
            }
        });

        return view;
    }

    /**
     * Uses the same checks and extension rule as the view action; a null model, null name or empty
     * name starts nothing.
     */
    private void downloadDocument(DocumentModel documentModel){
        if (documentModel != null && documentModel.getDocName() != null) {
            if (!documentModel.getDocName().isEmpty()) {
                String url = documentModel.getDocument();
                String[] name = documentModel.getDocName().split("\\.");
                String extension = name[name.length - 1];
                DownloadFile download = new DownloadFile();
                // The arguments are positional (URL, file name, extension) and are read back by
                // index in doInBackground.
                download.execute(url,  documentModel.getDocName(), extension);
            }
        }
    }

    /**
     * The fields carry values from doInBackground to onPostExecute. filePath stays null when the
     * save is rejected or the download is empty.
     */
    private class DownloadFile extends AsyncTask<String, Void, Void> {
        String fileUrl, fileName, extension, filePath;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... strings) {
            fileUrl = strings[0];
            fileName = strings[1];
            extension = strings[2];
            // Saves into the app-specific external directory for pictures, creating it if it
            // doesn't exist.
            File folder = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (!folder.exists()) {
                folder.mkdir();
            }
            // fileName comes from the server's document name, so the resolved file must stay
            // inside folder. A name such as "../x" resolves outside it, the task stops with
            // filePath null, and onPostExecute reports a failed download.
            File pdfFile = new File(folder, fileName);
            if (!isInsideFolder(folder, pdfFile)) {
                return null;
            }
            try {
                // A failure to create the file is only printed; the download is still attempted.
                pdfFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Downloader.downloadFile(fileUrl, pdfFile);
            // onPostExecute treats a non-null filePath as the signal to open the file; a failed
            // download leaves the file empty.
            filePath = pdfFile.length() > 0 ? pdfFile.getAbsolutePath() : null;
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Null covers both a rejected path and an empty or failed download.
            if (filePath == null) {
                Toast.makeText(getActivity(), R.string.download_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            // Passes 1 with the local path, where the view action passes 0 with a remote URL.
            Utils.showFile(getActivity(), extension, filePath, 1);
        }

        /**
         * Compares canonical paths, which resolve ".." segments and symbolic links. The trailing
         * separator keeps a sibling folder such as "Pictures2" from matching "Pictures". Any
         * IOException counts as outside.
         */
        private boolean isInsideFolder(File folder, File file) {
            try {
                String base = folder.getCanonicalPath() + File.separator;
                return file.getCanonicalPath().startsWith(base);
            } catch (IOException e) {
                return false;
            }
        }
    }

    private void showFileChooser() {
        Intent intent = new Intent(getContext(), FileExplorer.class);
        try {
            // The request code 12 is checked again in onActivityResult.
            startActivityForResult(
                    intent,
                    12
            );
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), getString(R.string.please_install_file_manager), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            DocumentModel doc = new DocumentModel();
            doc.setDocName(data.getStringExtra(Config.FileName));
            // The file content is read from a static field on FileExplorer, not from the result
            // intent, so the picker must have set it before returning.
            doc.setDocument(FileExplorer.base64String);

            // A fresh list is made for each pick, so only the latest file is uploaded.
            addedDocuments = new ArrayList<>();
            addedDocuments.add(doc);

            addDocuments();
        }
    }

    private void addDocuments(){
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("_token", "");
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());
        params.put("opportunity_id", String.valueOf(DealDetailsDashboardActivity.opportunityId));
        // The document list travels as one JSON string in a single form field.
        params.put("selected_documents", new Gson().toJson(addedDocuments));

        RestClient.getInstance(getActivity()).addOpportunityDocument(params).enqueue(new Callback<LeadDetailsModel>() {
            @Override
            public void onResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> response) {
                // The dialog is dismissed before the response is examined, on success and failure
                // alike.
                hideProgressDialog();
                if (response.isSuccessful()){
                    if (response.body().getStatus() == 1){
                        // On status 1 the uploaded model is appended locally and the adapter is
                        // notified, without reloading the list. Any other status only shows the
                        // server's message.
                        documents.add(addedDocuments.get(0));
                        documentsListAdapter.notifyDataSetChanged();
                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }else{
                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<LeadDetailsModel> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Exceptions while creating or showing the dialog are printed and swallowed.
     */
    public void showProgressDialog() {
        try{
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(getActivity());
            }
            mProgressDialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no dialog exists or it is already hidden.
     */
    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The document list is fetched again every time the fragment resumes, including after
        // returning from FileExplorer.
        getDocuments();
    }

    private void getDocuments(){
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("opportunity_id", String.valueOf(DealDetailsDashboardActivity.opportunityId));

        RestClient.getInstance(getContext()).dealDocs(params).enqueue(new Callback<OpportunityDetailsModel>() {
            @Override
            public void onResponse(Call<OpportunityDetailsModel> call, Response<OpportunityDetailsModel> response) {
                if (!response.isSuccessful())
                    return;
                if (response.body().getStatus() != 1)
                    return;
                // Replacing documents here means the click listener and later uploads work on the
                // newly loaded list.
                documents = response.body().getOpportunityDocuments();
                if (documents == null)
                    documents = new ArrayList<>();

                // A new adapter is set on each load. With zero documents the empty-state views
                // are shown and the grid keeps only the add tile.
                if (documents.size() > 0) {

                    noProducts.setVisibility(View.GONE);
                    ivNoDocs.setVisibility(View.GONE);
                    documentList.setVisibility(View.VISIBLE);
                    documentsListAdapter = new DocumentsListAdapter(getActivity(), documents, false);
                    documentList.setAdapter(documentsListAdapter);
                } else {
                    noProducts.setVisibility(View.VISIBLE);
                    ivNoDocs.setVisibility(View.VISIBLE);
                    documentList.setVisibility(View.VISIBLE);
                    documentsListAdapter = new DocumentsListAdapter(getActivity(), documents, false);
                    documentList.setAdapter(documentsListAdapter);
                }
            }

            @Override
            public void onFailure(Call<OpportunityDetailsModel> call, Throwable t) {
                // Only dismisses the progress dialog; the list already shown stays as it is.
                hideProgressDialog();
            }
        });
    }
}
