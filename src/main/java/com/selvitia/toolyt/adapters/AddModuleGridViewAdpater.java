/*
 * Fills a grid with one tile per MenuModel and turns a tap on a tile into the launch of the
 * matching screen. getView binds each tile's icon and title, swapping in the side-menu option's
 * icon and name when the model id is -1. It also attaches a click listener that maps the model id
 * to an Activity. Id 7 instead resets static visit-selection state and calls getVisitScheduleForm,
 * which shows a progress dialog, fetches the schedule-visit custom fields and then opens either
 * the assignee picker or the customer list. showProgressDialog and hideProgressDialog share the
 * single mProgressDialog field, so each request pairs one show with one hide.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.AddAccountActivity;
import com.selvitia.toolyt.activities.AddApprovalFormActivity;
import com.selvitia.toolyt.activities.AddBeatActivity;
import com.selvitia.toolyt.activities.AddContactActivity;
import com.selvitia.toolyt.activities.AddCustomerActivity;
import com.selvitia.toolyt.activities.AddDistributor;
import com.selvitia.toolyt.activities.AddLeadActivity;
import com.selvitia.toolyt.activities.AddLeaveRequest;
import com.selvitia.toolyt.activities.ApprovalActivity;
import com.selvitia.toolyt.activities.BaseActivity;
import com.selvitia.toolyt.activities.DprAdd;
import com.selvitia.toolyt.activities.ExpenseAddActivity;
import com.selvitia.toolyt.activities.GeneralAllFormsActivity;
import com.selvitia.toolyt.activities.JobsAdd;
import com.selvitia.toolyt.activities.NewBroadcastActivity;
import com.selvitia.toolyt.activities.OpportunityAdd;
import com.selvitia.toolyt.activities.OrderAddActivity;
import com.selvitia.toolyt.activities.SideMenuWebViewActivity;
import com.selvitia.toolyt.activities.StockActivity;
import com.selvitia.toolyt.activities.TaskActivity;
import com.selvitia.toolyt.activities.VisitCalendarActivity;
import com.selvitia.toolyt.activities.VisitCustomersActivity;
import com.selvitia.toolyt.activities.VisitsAdd;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.models.CustomModel;
import com.selvitia.toolyt.models.MenuModel;
import com.selvitia.toolyt.models.ScheduleVisits;
import com.selvitia.toolyt.popups.AssignToPopup;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.utilities.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddModuleGridViewAdpater extends BaseAdapter {
    /**
     * Kept as an Activity, not a plain Context, because it is used to start screens and, in
     * hideProgressDialog, to reach the window.
     */
    Activity mContext;
    List<MenuModel> moduleModels;
    /**
     * Built lazily by showProgressDialog and set back to null by hideProgressDialog, so the next
     * show builds a fresh dialog.
     */
    Dialog mProgressDialog;

    public AddModuleGridViewAdpater(Activity context, List<MenuModel> moduleModels) {
        this.mContext = context;
        this.moduleModels = moduleModels;
    }

    @Override
    public int getCount() {
        // The grid length follows the list passed to the constructor, which is held by reference
        // and not copied.
        return moduleModels.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id, so ids change if the list order changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater)
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final MenuModel model = moduleModels.get(position);

        View gridView;
        // A row is inflated only when the grid offers no recycled view; a recycled row still
        // passes through all the binding below, so every value set here is set again on each call.
        if (view == null) {
            gridView = new View(mContext);
            gridView = inflater.inflate(R.layout.module_gridview_row, null);
        } else {
            gridView = view;
        }
        ImageView imageView = (ImageView) gridView.findViewById(R.id.moduleImage);
        TextView textView = (TextView) gridView.findViewById(R.id.moduleName);

        // Default binding from the model's drawable id and title; the -1 branch below overrides
        // both.
        imageView.setImageResource(model.getImgId());
        textView.setText(model.getTitle());

        // Id -1 marks a side-menu extra option: its icon is loaded remotely from the option's icon
        // path, with ic_customers_1 as placeholder and error image, and its label is the option's
        // menu name.
        if (model.getId() == -1) {
            if (model.getSideMenuMoreOptionRealm().getIconUrl() != null) {
                Glide.with(mContext)
                        .load("https://services.app.example/" + model.getSideMenuMoreOptionRealm().getIconUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.ic_customers_1)
                                .error(R.drawable.ic_customers_1)
                        )
                        .into(imageView);
            } else {
                // With no icon path, the fixed fallback icon replaces the one from getImgId.
                imageView.setImageResource(R.drawable.ic_customers_1);
            }

            textView.setText(model.getSideMenuMoreOptionRealm().getMenuName());
        }

        gridView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent intent = null;
                // The id is read again at click time for the captured position; ids 0 to 18 and -1
                // each choose a screen, and any other id leaves intent null so nothing starts.
                switch (moduleModels.get(position).getId()) {
                    case 0:
                        intent = new Intent(mContext, AddLeadActivity.class);
                        break;

                    case 1:
                        intent = new Intent(mContext, AddCustomerActivity.class);
                        break;

                    case 2:
                        intent = new Intent(mContext, AddContactActivity.class);
                        break;

                    case 3:
                        intent = new Intent(mContext, AddAccountActivity.class);
                        break;

                    case 4:
                        intent = new Intent(mContext, OpportunityAdd.class);
                        break;

                    case 5:
                        intent = new Intent(mContext, TaskActivity.class);
                        break;

                    case 6:
                        intent = new Intent(mContext, VisitsAdd.class);
                        break;

                    case 7:
                        // This case starts no screen directly, because the next screen depends on
                        // a network reply; the static picker fields are reset first so a selection
                        // from an earlier visit is not reused.
                        intent = null;
                        AssignToPopup.userName = "";
                        AssignToPopup.userID = 0L;
                        VisitCustomersActivity.visitCustId = 0L;
                        VisitCustomersActivity.visitCustName = "";
                        VisitCalendarActivity.isReschedule = false;
                        getVisitScheduleForm();
                        break;

                    case 8:
                        intent = new Intent(mContext, ExpenseAddActivity.class);
                        break;

                    case 9:
                        intent = new Intent(mContext, JobsAdd.class);
                        break;

                    case 10:
                        intent = new Intent(mContext, DprAdd.class);
                        break;

                    case 11:
                        intent = new Intent(mContext, OrderAddActivity.class);
                        break;

                    case 12:
                        intent = new Intent(mContext, AddLeaveRequest.class);
                        break;

                    case 13:
                        intent = new Intent(mContext, StockActivity.class);
                        break;

                    case 14:
                        intent = new Intent(mContext, GeneralAllFormsActivity.class);
                        break;

                    case 15:
                        intent = new Intent(mContext, AddDistributor.class);
                        break;
                    case 16: {
                        intent = new Intent(mContext, AddBeatActivity.class);
                        break;
                    }
                    case 17: {
                        intent = new Intent(mContext, NewBroadcastActivity.class);
                        break;
                    }
                    case 18: {
                        // The approval screen's static fields are set before launch, together with
                        // the IS_FROM_ADD extra.
                        ApprovalActivity.elementId = 0L;
                        ApprovalActivity.elementType = 7;
                        intent = new Intent(mContext, ApprovalActivity.class);
                        AddApprovalFormActivity.formStatus = 0;
                        intent.putExtra("IS_FROM_ADD",true);
                        break;
                    }

                    case -1:
                        // The web view screen receives the option's name and link as extras under
                        // the Config keys.
                        intent = new Intent(mContext, SideMenuWebViewActivity.class);
                        intent.putExtra(Config.KEY_LABEL, model.getSideMenuMoreOptionRealm().getMenuName());
                        intent.putExtra(Config.KEY_URL, model.getSideMenuMoreOptionRealm().getLink());
                        break;
                }

                if (intent != null) {
                    // SINGLE_TOP stops a repeated tap from stacking a second copy when that screen
                    // is already on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    mContext.startActivity(intent);
                }
            }
        });

        return gridView;
    }

    /**
     * Requests the schedule-visit fields for the stored company and user, sending the user id as
     * both user_id and team_lead_id. On status 1 it picks the next screen by how many options the
     * matching custom field lists. hideProgressDialog runs after the response is handled and in
     * onFailure.
     */
    private void getVisitScheduleForm() {
        showProgressDialog();

        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());
        params.put("team_lead_id", RealmController.getUserId());

        Call<ScheduleVisits> call = RestClient.getInstance(mContext).getScheduleVisitsFields(params);
        call.enqueue(new Callback<ScheduleVisits>() {
            @Override
            public void onResponse(Call<ScheduleVisits> call, Response<ScheduleVisits> response) {
                // Both checks must pass; an unsuccessful response or a status other than 1 starts
                // no screen and only hides the dialog.
                if (response.isSuccessful() && response.body().getStatus() == 1) {
                    List<CustomFieldsModel> custom = response.body().getCustomFields();

                    //get only values from custom fields
                    List<CustomModel> customValues = new ArrayList<>();
                    CustomFieldsModel fieldsModel;
                    for (int index = 0; index < custom.size(); index++) {
                        // Only the field with id 112 and customStatic 0 is read; its value and
                        // valueId are parallel comma-separated lists, so value "A,B" with valueId
                        // "5,9" yields the entries (5, A) and (9, B).
                        if (custom.get(index).getId() == 112 && custom.get(index).getCustomStatic() == 0) {
                            fieldsModel = custom.get(index);

                            // An empty value adds nothing, which leads to the single-user path
                            // below.
                            if (!fieldsModel.getValue().isEmpty()) {
                                String temp[] = fieldsModel.getValue().split(",");
                                String valueIds[] = fieldsModel.getValueId().split(",");
                                for (int i = 0; i < temp.length; i++) {
                                    CustomModel customModel = new CustomModel();
                                    customModel.setId(Integer.parseInt(valueIds[i]));
                                    customModel.setTitle(temp[i]);
                                    customValues.add(customModel);
                                }
                            }
                        }
                    }

                    Intent intent;
                    // More than one option opens AssignToPopup so the user can choose; zero or one
                    // option makes the current user the assignee, marks the flow as a visit and
                    // goes straight to VisitCustomersActivity.
                    if (customValues.size() > 1) {
                        intent = new Intent(mContext, AssignToPopup.class);
                    } else {
                        AssignToPopup.userName = RealmController.getUserName();
                        AssignToPopup.userID = Long.parseLong(RealmController.getUserId());
                        intent = new Intent(mContext, VisitCustomersActivity.class);
                        BaseActivity.isVisit = true;
                    }

                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    mContext.startActivity(intent);
                }

                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<ScheduleVisits> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Reuses the held dialog or builds one through AppDialog; any exception while showing is
     * printed and swallowed, so the request still goes ahead.
     */
    public void showProgressDialog() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(mContext);
            }
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the dialog only if it is still showing, clears FLAG_NOT_TOUCHABLE from the host
     * window and drops the reference; with no dialog held it does nothing.
     */
    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
