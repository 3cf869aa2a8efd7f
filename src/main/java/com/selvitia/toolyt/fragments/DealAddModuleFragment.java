/*
 * Shows a full-screen dialog with a grid of actions for the deal open in
 * DealDetailsDashboardActivity, reading that activity's static opportunityId, details and
 * quotesUsers. Grid items either open a local popup (note or quote) that posts to RestClient, or
 * start another activity. Picked products come back under request code 21 and picked files under
 * 12, and onActivityResult then uploads them. The imageType field, set before the file chooser
 * opens, decides whether a picked file is uploaded at once as a document or held as the quote
 * template. A server reply with status 1 makes the host activity reload through getDetailsTabs,
 * and all requests share the progress dialog in mProgressDialog.
 */
package com.selvitia.toolyt.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.ApprovalActivity;
import com.selvitia.toolyt.activities.DealDetailsDashboardActivity;
import com.selvitia.toolyt.activities.FormsList;
import com.selvitia.toolyt.activities.ProductPopUpNew;
import com.selvitia.toolyt.adapters.AddCustomerModuleGridViewAdpater;
import com.selvitia.toolyt.adapters.UserBlackSpinnerAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.fileExplorer.FileExplorer;
import com.selvitia.toolyt.models.DocumentModel;
import com.selvitia.toolyt.models.LeadDetailsModel;
import com.selvitia.toolyt.models.OpportunityDetailsModel;
import com.selvitia.toolyt.models.QuotesStatusModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.ui.ExpandableHeightGridview;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.ModuleNames;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The response handlers cast getActivity() to DealDetailsDashboardActivity, so this fragment must
 * be hosted by that activity.
 */
public class DealAddModuleFragment extends DialogFragment {
    @BindView(R.id.cancel_layout)
    LinearLayout cancelLayout;
    @BindView(R.id.module_list)
    ExpandableHeightGridview moduleList;

    /**
     * Taken from ProductPopUpNew's static selection when the picker returns OK; addProducts walks
     * it to build indexed form fields.
     */
    List<ProductsRealm> selectedProducts;

    /**
     * Rebuilt as a one-element list for each picked document, then sent as JSON by addDocuments.
     */
    List<DocumentModel> addedDocuments;
    private Uri fileUri;
    /**
     * Shared by both show methods, so whichever creates it first fixes its look until
     * hideProgressDialog sets it back to null.
     */
    Dialog mProgressDialog;
    /**
     * dialog holds the quote popup so the addQuote callback can dismiss it.
     */
    Dialog dialog, dialog1;
    /**
     * These quote popup views are assigned only in showAddPopUp; addQuote and the quote_template
     * branch of onActivityResult read them, so that popup must have been built first.
     */
    EditText quoteSeries, amount, description;
    TextView uploadTemplate, closingDate;
    Spinner opportunitySpinner, assignedToSpinner;
    /**
     * Sent as the "draft" field of addQuote; reset to 0 just before each quote is posted.
     */
    int draftStatus = 0;
    /**
     * base64String holds the encoded file copied from FileExplorer; imageType is "document" or
     * "quote_template" and routes the next file result.
     */
    String base64String = "", imageType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the dialog is created, so the FragmentDialog style applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FragmentDialog);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null) {
            // The window exists only once the dialog is started, so the animation and full-screen
            // size are set here; getDialog() is null when the fragment is not shown as a dialog,
            // hence the check.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            //noinspection ConstantConditions
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.add_module_fragment, container, false);
        // Fills cancelLayout and moduleList through the generated binding; the listeners below
        // would meet null fields without it.
        ButterKnife.bind(this, view);

        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The module list comes from the deal's details held statically by the dashboard activity.
        AddCustomerModuleGridViewAdpater addCustomerModuleGridViewAdpater = new AddCustomerModuleGridViewAdpater(getActivity(), ModuleNames.getDealAddModules(getActivity(),(DealDetailsDashboardActivity.details)));
        moduleList.setAdapter(addCustomerModuleGridViewAdpater);
        moduleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dispatches on the adapter's item id, not on the position; ids outside 0 to 5 do
                // nothing.
                switch ((int) id) {
                    case 0:
                        addNote();
                        break;
                    case 1:
                        // The picker's static SCREEN_TYPE is set before launch, and request code
                        // 21 is what onActivityResult matches to call addProducts.
                        ProductPopUpNew.SCREEN_TYPE = 2;
                        startActivityForResult(new Intent(getContext(), ProductPopUpNew.class), 21);
                        break;
                    case 2:
                        // imageType must be set before the chooser opens, because onActivityResult
                        // reads it to route the result.
                        imageType = "document";
                        showFileChooser();
                        break;
                    case 3:
                        // Marks any later file pick as the quote template; the chooser is then
                        // opened from the quote popup's upload field.
                        imageType = "quote_template";
                        getSeriesNumber();
                        break;
                    case 4:
                        Intent intent1 = new Intent(getContext(), FormsList.class);
                        intent1.putExtra(Config.TYPE, 2);
                        intent1.putExtra("id", DealDetailsDashboardActivity.opportunityId);
                        startActivity(intent1);
                        break;
                    case 5:
                        // ApprovalActivity reads its target from static fields, so they are set
                        // before it starts.
                        ApprovalActivity.elementId = DealDetailsDashboardActivity.opportunityId;
                        ApprovalActivity.elementType = 2;
                        Intent intent = new Intent(getContext(), ApprovalActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
        addCustomerModuleGridViewAdpater.notifyDataSetChanged();
        return view;
    }
    /**
     * Creates the dialog only when none exists; any exception is printed and ignored so the
     * request still goes out.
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
     * Setting the field to null lets the next show call create a fresh dialog of either style.
     */
    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                getActivity().getWindow().clearFlags(16);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The local dialog shadows the field, so the note popup never touches the quote popup's
     * dialog.
     */
    public void addNote() {
        Dialog dialog;

        dialog = new Dialog(getContext(), R.style.OverlayTheme);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view1 = LayoutInflater.from(getContext()).inflate(R.layout.comment_dot_popup, null);
        dialog.setContentView(view1);
        final EditText newNote = view1.findViewById(R.id.edit_rejection_reason);

        ImageView closeButton = view1.findViewById(R.id.close);
        TextView addButton = view1.findViewById(R.id.add_button);
        TextInputLayout textInputLayout = view1.findViewById(R.id.text_input_layout);
        TextView textView = view1.findViewById(R.id.text1);
        textView.setText(getString(R.string.add) + " " + getString(R.string.note));
        textInputLayout.setHint(getString(R.string.note));

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input of only whitespace is rejected, but the note is sent untrimmed.
                if (newNote.getText().toString().trim().isEmpty()) {
                    Toast.makeText(v.getContext(), getString(R.string.enter_note), Toast.LENGTH_LONG).show();
                } else {
                    showProgressDialog();
                    Map<String, String> map = new HashMap<>();
                    map.put("opportunity_id", String.valueOf(DealDetailsDashboardActivity.opportunityId));
                    map.put("user_id", RealmController.getUserId());
                    map.put("note", newNote.getText().toString());

                    RestClient.getInstance(getActivity()).addOpportunityNote(map).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            hideProgressDialog();
                            if (response.isSuccessful()) {
                                try {
                                    // optInt yields 0 and optString yields an empty string when a
                                    // key is missing, so a reply without status falls into the
                                    // else branch.
                                    JSONObject jsonObject = new JSONObject(response.body().string());
                                    int status = jsonObject.optInt("status");
                                    String message = jsonObject.optString("message");
                                    if (status == 1) {
                                        // On success the input is cleared and the dashboard
                                        // reloads its tabs to show the new note.
                                        newNote.setText("");
                                        ((DealDetailsDashboardActivity) getActivity()).getDetailsTabs();
                                        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                                    } else {
                                        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The popup closes after any successful HTTP reply, including
                                // status other than 1 and parse errors; on an HTTP error or a
                                // failed call it stays open.
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            hideProgressDialog();
                        }
                    });
                }

            }
        });
        dialog.show();
    }

    /*On Activity Result*/
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Request codes match the ones passed to startActivityForResult: 21 for the product
        // picker, 12 for FileExplorer.
        if (requestCode == 21) {
            if (resultCode == Activity.RESULT_OK) {
                selectedProducts = ProductPopUpNew.selectedProducts;
                // Nothing is posted when the picker returns OK with an empty selection.
                if (selectedProducts.size() > 0) {
                    addProducts();
                }
            }
        } else if (requestCode == 12) {
            if (resultCode == Activity.RESULT_OK) {
                // A document is uploaded right away as a single DocumentModel named by the
                // Config.FileName extra.
                if (imageType.equalsIgnoreCase("document")) {
                    base64String = FileExplorer.base64String;

                    DocumentModel documentModel = new DocumentModel();
                    documentModel.setDocName(data.getStringExtra(Config.FileName));
                    documentModel.setDocument(FileExplorer.base64String);

                    addedDocuments = new ArrayList<>();
                    addedDocuments.add(documentModel);
                    addDocuments();
                } else if (imageType.equalsIgnoreCase("quote_template")) {
                    // A template is only held: its name goes into the popup field and its data
                    // waits in base64String for addQuote.
                    uploadTemplate.setText(data.getStringExtra(Config.FileName));
                    base64String = FileExplorer.base64String;
                }
            }
        }
    }

    /*Adding Products*/
    private void addProducts() {
        // Each product adds five keys indexed by its list position; for two products this gives
        // product_id[0], product_id[1], quantity[0], quantity[1] and so on, ten entries beyond the
        // fixed four.
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("_token", "");
        map.put("company_id", RealmController.getCompanyId());
        map.put("user_id", RealmController.getUserId());
        // The id comes from the details object here, while the other requests use opportunityId.
        map.put("opportunity_id", String.valueOf(DealDetailsDashboardActivity.details.getOpportunity().getId()));
        for (int i = 0; i < selectedProducts.size(); i++) {
            ProductsRealm objProduct = selectedProducts.get(i);

            map.put("product_id[" + i + "]", "" + objProduct.getProductId());
            map.put("quantity[" + i + "]", "" + objProduct.getQuantity());
            map.put("discount[" + i + "]", "" + objProduct.getSelectedDiscount());
            map.put("sub_product_id[" + i + "]", "" + objProduct.getSubProductId());
            map.put("product_price[" + i + "]", "" + objProduct.getPrice());

        }

        RestClient.getInstance(getActivity()).addOpportunityProduct(map).enqueue(new Callback<LeadDetailsModel>() {
            @Override
            public void onResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> response) {
                hideProgressDialog();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        // When the products tab's view model exists, the new list and total count
                        // are pushed into it through getProducts(0).
                        if (OpportunityDetailsProducts.opportunityDetailsViewModel != null) {
                            OpportunityDetailsModel opportunityDetailsModel1 = new OpportunityDetailsModel();
                            opportunityDetailsModel1.setTotalCount(response.body().getTotalCount());
                            opportunityDetailsModel1.setProducts(response.body().getProducts());
                            OpportunityDetailsProducts.opportunityDetailsViewModel.getProducts(0).setValue(opportunityDetailsModel1);
                        }
                        // Flags the dashboard that deal data changed, then reloads its tabs.
                        DealDetailsDashboardActivity.isUpdated = true;
                        ((DealDetailsDashboardActivity) getActivity()).getDetailsTabs();
                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                    // The picker's static selection is cleared after any successful HTTP reply,
                    // whatever the status.
                    if (ProductPopUpNew.selectedProducts != null) {
                        ProductPopUpNew.selectedProducts.clear();
                    }
                }
            }

            @Override
            public void onFailure(Call<LeadDetailsModel> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /*Adding Document*/
    private void addDocuments() {
        // Uses the transparent progress variant; hideProgressDialog closes it too, since both
        // share mProgressDialog.
        showProgressDialogTransparent();
        Map<String, String> map = new HashMap<>();
        map.put("_token", "");
        map.put("company_id", RealmController.getCompanyId());
        map.put("user_id", RealmController.getUserId());
        map.put("opportunity_id", String.valueOf(DealDetailsDashboardActivity.opportunityId));
        // The whole document list goes as one JSON array string in a single form field.
        map.put("selected_documents", new Gson().toJson(addedDocuments));
        RestClient.getInstance(getActivity()).addOpportunityDocument(map).enqueue(new Callback<LeadDetailsModel>() {
            @Override
            public void onResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> response) {
                hideProgressDialog();

                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        ((DealDetailsDashboardActivity) getActivity()).getDetailsTabs();

                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                    } else {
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
     * Fetches the next quote series number; the quote popup opens only after a successful HTTP
     * reply.
     */
    private void getSeriesNumber() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());
        RestClient.getInstance(getActivity()).getSeriesNumber(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideProgressDialog();

                if (response.isSuccessful()) {
                    try {
                        // The raw body text is used as the series number as it stands, without
                        // parsing.
                        showAddPopUp(response.body().string());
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

    /*Quotes*/
    public void showAddPopUp(String seriesNumber) {
        // Stored in the field rather than a local so the addQuote callback can dismiss it.
        dialog = new Dialog(getContext(), R.style.OverlayTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.add_quote_popup_layout, null);
        dialog.setContentView(view);

        quoteSeries = view.findViewById(R.id.quote_series);
        amount = view.findViewById(R.id.amount);
        description = view.findViewById(R.id.description);
        closingDate = view.findViewById(R.id.close_date);
        uploadTemplate = view.findViewById(R.id.upload_template);

        LinearLayout layoutDismis = view.findViewById(R.id.layoutDismiss);
        layoutDismis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ImageView closePopup = view.findViewById(R.id.close);
        closePopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon delegates to the dismiss layout so both paths behave the same.
                layoutDismis.performClick();
            }
        });

        closingDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date picker gets closingDate as its target view along with the current time.
                Config.showDatePicker(getContext(), closingDate, Calendar.getInstance().getTimeInMillis(),
                        0L);
            }
        });
        uploadTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // imageType is still "quote_template" from the grid click, so the picked file
                // lands in the template branch.
                showFileChooser();
            }
        });

        opportunitySpinner = view.findViewById(R.id.opportunity);
        assignedToSpinner = view.findViewById(R.id.assigned_to);
        // The placeholder with user id 0 is inserted in the activity's shared static list itself;
        // checking the first entry first stops later openings from adding it again.
        List<MyUsersRealm> userList = DealDetailsDashboardActivity.quotesUsers;
        if (userList != null && userList.size() > 0) {
            if (userList.get(0).getUserId() != 0) {
                MyUsersRealm myUsersRealm = new MyUsersRealm();
                myUsersRealm.setUserName(getString(R.string.assigned_to1));
                myUsersRealm.setId(0);
                myUsersRealm.setUserId(0);
                userList.add(0, myUsersRealm);
            }
            UserBlackSpinnerAdapter userBlackSpinnerAdapter =
                    new UserBlackSpinnerAdapter(getContext(), userList);
            assignedToSpinner.setAdapter(userBlackSpinnerAdapter);
            // With one real user the list holds two entries after the placeholder, so that user is
            // preselected at index 1.
            if (userList.size() == 2) {
                assignedToSpinner.setSelection(1);
            }
            assignedToSpinner.setVisibility(View.VISIBLE);
        }
        if (true) {
            opportunitySpinner.setVisibility(View.GONE);
        }

        // The fetched series is shown read-only, so the user cannot change it.
        quoteSeries.setText("" + seriesNumber);
        quoteSeries.setEnabled(false);

        TextView addButton = view.findViewById(R.id.add_button);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: an empty series closes the popup, a selected item id of
                // zero or less is rejected, and a missing template name is rejected.
                if (quoteSeries.getText().toString().isEmpty()) {
                    Toast.makeText(getContext(), getString(R.string.quote_series_cannot_be_empty), Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                } else if (assignedToSpinner.getSelectedItemId() <= 0) {
                    Toast.makeText(getContext(), getString(R.string.please_select_assigned_to), Toast.LENGTH_LONG).show();
                } else if (uploadTemplate.getText().toString().isEmpty()) {
                    Toast.makeText(getContext(), getString(R.string.please_select_template), Toast.LENGTH_LONG).show();
                } else {
                    draftStatus = 0;
                    addQuote();
                }

            }
        });
        dialog.show();
    }

    private void showFileChooser() {
        // A list of allowed extensions separated by pipes, handed to FileExplorer.
        String extensions = ".pdf"+"|.doc"+"|.docx"+"|.xls"+"|.xlsx";
        Intent intent = new Intent(getContext(), FileExplorer.class);
        intent.putExtra("extensions", extensions);
        try {
            // Code 12 routes the result to the file branch of onActivityResult; if no activity
            // handles the intent a toast is shown.
            startActivityForResult(intent, 12);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getActivity(), getString(R.string.please_install_file_manager), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the quote with the template data from base64String and the popup's fields read as
     * text.
     */
    private void addQuote() {
        showProgressDialogTransparent();
        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());
        map.put("team_lead_id", RealmController.getUserId());
        map.put("doc_name", String.valueOf(uploadTemplate.getText()));
        map.put("quote_series", String.valueOf(quoteSeries.getText()));
        map.put("amount", String.valueOf(amount.getText()));
        map.put("closing_date", String.valueOf(closingDate.getText()));
        map.put("description", String.valueOf(description.getText()));
        map.put("template_doc", String.valueOf(base64String));
        map.put("customer_opportunity", String.valueOf(2));
        map.put("opportunity_id", String.valueOf(DealDetailsDashboardActivity.opportunityId));
        // Sends an empty string when the selected id is zero or less, otherwise the selected id.
        map.put("assigned_to", String.valueOf(assignedToSpinner.getSelectedItemId() <= 0 ? "" : assignedToSpinner.getSelectedItemId()));
        map.put("customer_id", String.valueOf(DealDetailsDashboardActivity.details.getOpportunity().getCustomerId()));
        map.put("draft", String.valueOf(draftStatus));


        RestClient.getInstance(getActivity()).addQuote(map).enqueue(new Callback<QuotesStatusModel>() {
            @Override
            public void onResponse(Call<QuotesStatusModel> call, Response<QuotesStatusModel> response) {
                hideProgressDialog();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        ((DealDetailsDashboardActivity) getActivity()).getDetailsTabs();

                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
                // The popup closes after any HTTP reply, even an unsuccessful one, but stays open
                // when the call fails.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<QuotesStatusModel> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Creates the transparent dialog only when none exists; if a normal one already exists, that
     * one is shown instead.
     */
    public void showProgressDialogTransparent() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.showProgressTransparent(getActivity());
            }
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
