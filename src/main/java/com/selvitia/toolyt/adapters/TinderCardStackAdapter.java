/*
 * Displays customer recommendations as a stack of cards, each showing the company name rendered as
 * HTML and up to two initials. Four buttons on a card report a choice to the MyInterface listener
 * as action 1 to 4 with a count of 0, and the caller handles it. Tapping the card body opens a
 * dialog whose visit option stores the customer in static fields of other screens and requests the
 * visit scheduling form. Based on the options in that form, it then opens either AssignToPopup or
 * VisitCalendarActivity. A progress dialog covers the request and is hidden when the request
 * answers or fails.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.VisitCalendarActivity;
import com.selvitia.toolyt.activities.VisitCustomersActivity;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.BFSIData;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.models.CustomModel;
import com.selvitia.toolyt.models.ScheduleVisits;
import com.selvitia.toolyt.popups.AssignToPopup;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.ui.AppDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TinderCardStackAdapter extends RecyclerView.Adapter<TinderCardStackAdapter.ViewHolder> {
    ArrayList<BFSIData> listRecommendation = new ArrayList<>();
    int[] images = {R.drawable.ic_ge_launcher, R.drawable.ic_launcher, R.drawable.ic_launcher_teamroll};
    private LayoutInflater inflater;
    /**
     * Created lazily by showProgressDialog and set back to null by hideProgressDialog, so each
     * request gets a new dialog.
     */
    Dialog mProgressDialog;
    Activity context;
    private MyInterface listener;

    public TinderCardStackAdapter(Activity context, ArrayList<BFSIData> listRecommendation, MyInterface listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listRecommendation = listRecommendation;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.tinder_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final BFSIData bSFIData = listRecommendation.get(position);
        holder.title.setText(Html.fromHtml(bSFIData.getCompany_name()));

        // Initials from the first two words of the company name, "T" as fallback
        String title = bSFIData.getCompany_name();
        // The limit of 2 keeps everything after the first space as the second part. "Acme Global
        // Corp" gives ["Acme", "Global Corp"] and the initials "AG", while "Acme" gives "A". "Acme
        // " with a trailing space leaves an empty second part and also gives "A".
        String[] astr = title.split(" ",2);
        String firstWord = astr[0];
        String initial="";
        try {
            if (astr.length > 1) {
                String Sword = astr[1];

                // When the name starts with a space the first part is empty. Then no branch
                // assigns a letter, and initial stays an empty string.
                if (!Sword.isEmpty() && !firstWord.isEmpty()) {
                    initial = firstWord.charAt(0) + "" + Sword.charAt(0);
                } else {
                    if (!firstWord.isEmpty()) {
                        initial = "" + firstWord.charAt(0);
                    }
                }

            }else if(astr.length==1){
                if (!firstWord.isEmpty()) {
                    initial = "" + firstWord.charAt(0);
                }
            }else{
                initial="T";
            }
        }catch (Exception e){
            initial="T";
        }
        holder.image.setText(initial);

        holder.imInTouch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button fields name the choices: in-touch sends 1, monthly 2, weekly 3 and
                // daily 4. Each sends this card's customer id and a count of 0.
                listener.update(bSFIData.getCustomer_id(), 1, 0);
            }
        });
        holder.monthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.update(bSFIData.getCustomer_id(), 2, 0);
            }
        });
        holder.weekly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.update(bSFIData.getCustomer_id(), 3, 0);
            }
        });
        holder.daily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.update(bSFIData.getCustomer_id(), 4, 0);
            }
        });

        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showScheduleDialog(bSFIData.getCustomer_id(), bSFIData.getCompany_name());
            }
        });
    }

    @Override
    public int getItemCount() {
        return listRecommendation.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CardView card, imInTouch, monthly, weekly, daily;
        TextView title;
        TextView image;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tinder_title);
            image = view.findViewById(R.id.tinder_image);
            card = view.findViewById(R.id.card_container);
            imInTouch = view.findViewById(R.id.im_in_touch);
            monthly = view.findViewById(R.id.monthly);
            weekly = view.findViewById(R.id.weekly);
            daily = view.findViewById(R.id.daily);
        }
    }

    public interface MyInterface {
        void update(long customer_id, int action_id, int recommendationsCount);
    }

    /**
     * Builds a fresh dialog on each card tap. Of its three tappable areas only schedule_visit does
     * more than close the dialog; schedule_call and the body both just dismiss it.
     */
    private void showScheduleDialog(final long customer_id, final String customer_name) {
        final Dialog dialog = new Dialog(context, R.style.OverlayTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_shedule_call_visit);

        LinearLayout schedule_visit = (LinearLayout) dialog.findViewById(R.id.schedule_visit);
        LinearLayout schedule_call = (LinearLayout) dialog.findViewById(R.id.schedule_call);
        LinearLayout dialog_body = (LinearLayout) dialog.findViewById(R.id.linear_layout);

        schedule_visit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears any earlier assignee and stores the customer and the reschedule flag in
                // static fields of those classes. They are set before the request starts, so they
                // already hold this customer when the response opens the next screen.
                AssignToPopup.userName = "";
                AssignToPopup.userID = 0L;
                VisitCustomersActivity.visitCustId = customer_id;
                VisitCustomersActivity.visitCustName = customer_name;
                VisitCalendarActivity.isReschedule = true;
                getVisitScheduleForm();
                dialog.dismiss();
            }
        });

        schedule_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void getVisitScheduleForm() {
        showProgressDialog();
        Map<String, String> data = new HashMap<>();
        // The current user id is sent as both user_id and team_lead_id.
        data.put("company_id", RealmController.getCompanyId());
        data.put("user_id", RealmController.getUserId());
        data.put("team_lead_id", RealmController.getUserId());

        Call<ScheduleVisits> call = RestClient.getInstance(context).getScheduleVisitsFields(data);
        call.enqueue(new Callback<ScheduleVisits>() {
            @Override
            public void onResponse(Call<ScheduleVisits> call, Response<ScheduleVisits> response) {
                if (response.isSuccessful()) {
                    // A screen opens only for a successful HTTP response whose body has status 1.
                    // Otherwise the progress dialog is just hidden.
                    if (response.body().getStatus() == 1) {
                        List<CustomFieldsModel> customsfieldsModel = response.body().getCustomFields();
                        List<CustomModel> users = new ArrayList<>();
                        for (int m = 0; m < customsfieldsModel.size(); m++) {
                            // Only the custom field with id 112 and customStatic 0 is read. Its
                            // value and valueId are comma-separated lists paired by position:
                            // value "North,South" with valueId "7,9" gives the options (7, North)
                            // and (9, South). Every valueId entry must parse as an int.
                            if (customsfieldsModel.get(m).getId() == 112 && customsfieldsModel.get(m).getCustomStatic() == 0) {
                                CustomFieldsModel item = customsfieldsModel.get(m);
                                if (!item.getValue().isEmpty()) {
                                    String[] spinner_Values = item.getValue().split(",");
                                    String[] spinner_ValueIds = item.getValueId().split(",");
                                    for (int i = 0; i < spinner_Values.length; i++) {
                                        CustomModel customModel = new CustomModel();
                                        customModel.setId(Integer.parseInt(spinner_ValueIds[i]));
                                        customModel.setTitle(spinner_Values[i]);
                                        users.add(customModel);
                                    }
                                }
                            }
                        }
                        Intent intent;
                        // With two or more options the user picks an assignee in AssignToPopup.
                        // With one or none, the current user is assigned directly and the calendar
                        // opens at once. Both intents carry IS_RECOMMENDATION set to true.
                        if (users.size() > 1) {
                            intent = new Intent(context, AssignToPopup.class);
                            intent.putExtra("IS_RECOMMENDATION", true);
                        } else {
                            AssignToPopup.userName = RealmController.getUserName();
                            AssignToPopup.userID = Long.parseLong(RealmController.getUserId());
                            intent = new Intent(context, VisitCalendarActivity.class);
                            intent.putExtra("IS_RECOMMENDATION", true);
                        }

                        // FLAG_ACTIVITY_SINGLE_TOP reuses the target activity if it is already on
                        // top of the task, instead of stacking another copy.
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        context.startActivity(intent);
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<ScheduleVisits> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    public void showProgressDialog() {
        // Errors while creating or showing the dialog are printed and swallowed, so the request
        // still goes ahead.
        try {
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(context);
            }
            mProgressDialog.show();
        } catch (Exception se) {
            se.printStackTrace();
        }
    }

    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                // Also clears FLAG_NOT_TOUCHABLE on the activity window, which makes the screen
                // touchable again if that flag was set while the request ran.
                context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // Dropping the reference makes the next showProgressDialog build a new dialog.
                mProgressDialog = null;
            }
        } catch (Exception se) {
            se.printStackTrace();
        }
    }
}
