/*
 * Shows the completed-visit details as a full-screen dialog. When the view is created and the
 * static vistModel has been set, it asks the server for that visit's details and draws the
 * returned custom fields into the custom_fields layout. A progress dialog covers the request and
 * is hidden on both the success and the failure paths. The static fields are shared by every
 * instance, so vistModel has to be assigned before the dialog's view is created.
 */
package com.selvitia.toolyt.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.dialogFragment.BaseDialogFragment;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.VisitListRealm;
import com.selvitia.toolyt.ui.AppDialog;

import io.realm.RealmList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompletedVisitFragment extends BaseDialogFragment {

    /**
     * Holds the instance most recently built by newInstance, shared across the class.
     */
    private static CompletedVisitFragment fragment;
    Dialog mProgressDialog, dialog;
    LinearLayout leadStatusLayout, profileLayout;
    public static List<CustomFieldsModel> customFields;

    /**
     * Read only in onCreateView; if it is still null when the view is built, no request is made
     * and the layout stays empty.
     */
    public static VisitListRealm vistModel;

    @Override
    public void onStart() {
        super.onStart();
        dialog = getDialog();
        if (dialog != null) {
            // The second call wins, so touching outside never cancels the dialog; closing goes
            // through the Back-key listener below.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCanceledOnTouchOutside(false);
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            Window window = dialog.getWindow();
            // The window exists only after super.onStart, so sizing it to MATCH_PARENT both ways
            // is done here rather than in onCreateView.
            window.setLayout(width, height);
            window.setBackgroundDrawableResource(R.color.transparent_background);

            // Window.setStatusBarColor exists only from API 21, so older devices keep their
            // default status bar.
            if (Build.VERSION.SDK_INT >= 21) {
                window.setStatusBarColor(getResources().getColor(R.color.dark_blue));
            }

            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode,
                                     KeyEvent event) {
                    // Returning true consumes Back after dismissing, so it is not handled a second
                    // time; other keys return false and get their default handling.
                    if ((keyCode == android.view.KeyEvent.KEYCODE_BACK)) {
                        dialogInterface.dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }
    }


    public static CompletedVisitFragment newInstance(List<CustomFieldsModel> list) {
        fragment = new CompletedVisitFragment();
        return fragment;
    }

    public CompletedVisitFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_completed_visit, container, false);
        profileLayout = view.findViewById(R.id.custom_fields);
        // profileLayout is assigned first because the response callback draws the fields into it.
        if (vistModel != null)
            getCustomFields(vistModel);
        return view;
    }

    @Override
    public void showProgressDialog() {
        try {
            // Built lazily and reused across shows; hideProgressDialog nulls it, so the next show
            // builds a fresh one.
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(getActivity());
            }
            mProgressDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // Clears FLAG_NOT_TOUCHABLE on the host activity's window, so the activity takes
                // touches again once loading ends.
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the request from the visit's own ids and flags, plus the company and user ids stored
     * in Realm; every value is sent as a string, so a visit status of 2 goes as "2".
     */
    private void getCustomFields(VisitListRealm realm) {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("customer_id", String.valueOf(realm.getCustomerId()));
        params.put("user_id", RealmController.getUserId());
        params.put("visit_id", String.valueOf(realm.getId()));
        params.put("schuled_or_not", String.valueOf(realm.getScheduledOrNot()));
        params.put("visit_status", String.valueOf(realm.getVisitStatus()));
        params.put("update_missed_visit", String.valueOf(realm.getUpdateMissedVisit()));

        RestClient.getInstance(getContext()).customerVisitsDetails(params).enqueue(new Callback<VisitListRealm>() {
            @Override
            public void onResponse(Call<VisitListRealm> call, Response<VisitListRealm> response) {
                // body() is null for an unsuccessful response, and the isSuccessful check
                // short-circuits before it; fields are drawn only when the body's status is 1.
                if (response.isSuccessful() && response.body().getStatus() == 1) {
                    RealmList<CustomFieldsModel> customFields = response.body().getCustomFields();
                    if (customFields != null) {
                        try {
                            // Any exception thrown while drawing the fields is caught here, so
                            // hideProgressDialog below still runs.
                            showCustomFields(customFields, profileLayout, LayoutInflater.from(getContext()), true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<VisitListRealm> call, Throwable t) {
                // A network failure only removes the progress dialog; nothing is drawn and the
                // request is not retried.
                hideProgressDialog();
            }
        });
    }


}
