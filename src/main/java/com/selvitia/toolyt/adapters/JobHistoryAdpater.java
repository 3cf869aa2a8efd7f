/*
 * Lists a job's history entries in a RecyclerView, one row per entry with its status and creation
 * date, and expands a row on tap to show that entry's custom fields. The fields are fetched from
 * the server on the first expand. The views built from the response stay inside the row's
 * container, so later taps only toggle visibility until the row is rebound, which clears them. The
 * owning screen should call onActivityDestroy when it goes away, which drops the context so late
 * network responses stop before touching views.
 */
package com.selvitia.toolyt.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.BaseActivity;
import com.selvitia.toolyt.activities.JobNewDetailsActivity;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.models.JobsDetailsHistory;
import com.selvitia.toolyt.models.JobsHistoryModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JobHistoryAdpater extends RecyclerView.Adapter<JobHistoryAdpater.MyViewHolder> {

    Context mContext;
    LayoutInflater mInflater;
    private List<JobsHistoryModel> mHistory;
    private ProgressDialog mProgressDialog;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        /** The Date. */
        TextView date;
        /** The Job status. */
        TextView jobStatus;
        /** The Custom field layout. */
        LinearLayout customFieldLayout;
        /**The Image view arrow */
        ImageView imageViewArrow ;

        /**
         * Instantiates a new My view holder.
         *
         * @param view the view
         */
        public MyViewHolder(View view) {
            super(view);
            date = (TextView) view.findViewById(R.id.date);
            jobStatus = (TextView) view.findViewById(R.id.job_status);
            customFieldLayout = (LinearLayout) view.findViewById(R.id.custom_fields);
            imageViewArrow = view.findViewById(R.id.image_arrow);

        }
    }

    public JobHistoryAdpater(Context mContext, List<JobsHistoryModel> history) {
        this.mContext = mContext;
        this.mHistory = history;
        this.mInflater = LayoutInflater.from(mContext);
        this.mProgressDialog = new ProgressDialog(mContext);
    }

    @NonNull
    @Override
    public JobHistoryAdpater.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.job_history_row, parent, false);
        return new JobHistoryAdpater.MyViewHolder(itemView);
    }

    /**
     * Binding resets the row: fields fetched for the item the holder showed before are removed,
     * and the row starts collapsed with a right arrow, so a recycled holder does not carry over
     * another entry's details.
     */
    @Override
    public void onBindViewHolder(@NonNull final JobHistoryAdpater.MyViewHolder holder, int position) {
        final JobsHistoryModel currentItem = mHistory.get(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There are three cases. An open row collapses. A closed row that already holds
                // children from an earlier fetch opens without a request. A closed, empty row
                // starts a fetch, and the response handler opens it.
                if (holder.customFieldLayout.getVisibility() == View.VISIBLE) {
                    holder.customFieldLayout.setVisibility(View.GONE);
                    holder.imageViewArrow.setImageResource(R.drawable.arrow_right);
                } else {
                    if (holder.customFieldLayout.getChildCount() > 0) {
                        holder.customFieldLayout.setVisibility(View.VISIBLE);
                        holder.imageViewArrow.setImageResource(R.drawable.arrow_down);
                    } else {
                        getDetails(currentItem.getId(), holder.customFieldLayout, holder.imageViewArrow);
                    }
                }
            }
        });

        holder.jobStatus.setText(currentItem.getJobStatusName());
        holder.date.setText(currentItem.getCreatedAt());
        holder.customFieldLayout.removeAllViews();
        holder.customFieldLayout.setVisibility(View.GONE);
        holder.imageViewArrow.setImageResource(R.drawable.arrow_right);
    }

    @Override
    public int getItemCount() {
        return mHistory.size();
    }

    /**
     * Builds the request from the stored company and user ids, the job id held in the static
     * JobNewDetailsActivity.jobsId (which must already be set for the job being shown) and this
     * entry's history id, then enqueues it asynchronously. The layout and arrow passed in are the
     * ones the response fills.
     */
    private void getDetails(int historyId, final LinearLayout customFieldLayout, final ImageView arrowImage) {
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("company_id", RealmController.getCompanyId());
        mapParams.put("user_id", RealmController.getUserId());
        mapParams.put("job_id", String.valueOf(JobNewDetailsActivity.jobsId));
        mapParams.put("history_id", String.valueOf(historyId));
        RestClient.getInstance(mContext).getJobHistoryDetails(mapParams).enqueue(new Callback<JobsDetailsHistory>() {
            @Override
            public void onResponse(Call<JobsDetailsHistory> call, Response<JobsDetailsHistory> response) {
                // A null context means onActivityDestroy has run, so the response is dropped
                // without touching views or the dialog.
                if (mContext == null) return;
                if (response.isSuccessful()) {
                    customFieldLayout.removeAllViews();
                    if (response.body().getJobInfoDetail().size() != 0) {
                        showCustomFields(response.body().getJobInfoDetail(), customFieldLayout, LayoutInflater.from(mContext));
                        customFieldLayout.setVisibility(View.VISIBLE);
                        arrowImage.setImageResource(R.drawable.arrow_down);
                    } else {
                        // An empty list adds a centred not-found message but leaves the container
                        // hidden and the arrow unchanged. That child is what the click handler's
                        // getChildCount check finds, so the next tap expands the row to show it.
                        TextView textViewNotFound = new TextView(mContext);
                        textViewNotFound.setText(mContext.getString(R.string.history_not_found));
                        textViewNotFound.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        textViewNotFound.setGravity(Gravity.CENTER);
                        customFieldLayout.addView(textViewNotFound);
                    }
                }
                // Runs after both successful and unsuccessful HTTP responses while a context is
                // held. It does nothing unless a dialog is showing.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<JobsDetailsHistory> call, Throwable t) {
                dismissProgressDialog();
            }
        });

    }


    /**
     * Hands view building to the hosting BaseActivity with the final flag true, then passes the
     * filled layout to Config.enableDisableView with false. With any other kind of context nothing
     * is added, yet the caller still shows the container and turns the arrow down.
     */
    private void showCustomFields(List<CustomFieldsModel> dynamicFields,final LinearLayout layout, final LayoutInflater inflater) {
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).showCustomFields(dynamicFields, layout,
                    inflater, true);
            Config.enableDisableView(mContext, layout, false);
        }
    }

    private void showProgressDialog(String message) {
        if(mProgressDialog == null) {
            if(mContext == null) return;
            mProgressDialog = new ProgressDialog(mContext);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        // Only a dialog that is showing is dismissed and released; a dialog that was created but
        // not shown is kept.
        if(mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * Clearing the context is what the response handler's null check depends on.
     */
    public void onActivityDestroy() {
        mContext = null;
        dismissProgressDialog();
    }

}
