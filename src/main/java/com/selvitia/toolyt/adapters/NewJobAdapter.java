/*
 * Lists jobs, each showing the customer, the reference ID, the type, the distance, the status, who
 * the job is assigned to and the job details. Tapping a row opens JobNewDetailsActivity for that
 * job. The job's ID, distance and status go to it as intent extras. The context from the
 * constructor supplies the strings and starts the activity.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.JobNewDetailsActivity;
import com.selvitia.toolyt.models.JobsModel;

import java.util.List;

public class NewJobAdapter extends RecyclerView.Adapter<NewJobAdapter.MyViewHolder> {

    List<JobsModel> model;
    Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView customerName;
        public TextView referenceId;
        public TextView type;
        public TextView distance;
        public TextView status;
        /**
         * Not looked up in the holder constructor, so it stays null.
         */
        public ImageView jobStatus;
        public TextView assignTo;
        public TextView jobDescription;

        public MyViewHolder(View view) {
            super(view);
            customerName = view.findViewById(R.id.customer_name);
            referenceId = view.findViewById(R.id.referenceId);
            type = view.findViewById(R.id.type);
            distance = view.findViewById(R.id.distance);
            status = view.findViewById(R.id.status);
            assignTo = view.findViewById(R.id.textview_assigned_to);
            jobDescription = view.findViewById(R.id.textview_job_description);
        }
    }

    public NewJobAdapter(Context context, List<JobsModel> jobsList) {
        this.model = jobsList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.new_job_item_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {

        // Kept final so the click listener below uses the job bound to this row at bind time.
        final JobsModel newJobModel = model.get(i);

        holder.customerName.setText(newJobModel.getCustomerName());
        // The reference ID is shown with an "ID :" prefix, for example "ID :42".
        holder.referenceId.setText("ID :" + newJobModel.getReferenceId());
        holder.type.setText(newJobModel.getJobTypeName());
        holder.distance.setText(newJobModel.getCustomerDistance());
        // String.valueOf turns a null status name into the text "null" instead of throwing.
        holder.status.setText(String.valueOf(newJobModel.getJobStatusName()));
        holder.assignTo.setText(
                context.getString(R.string.assigned_to) + " : " + newJobModel.getAssignedTo());
        holder.jobDescription.setText(newJobModel.getJobDetails());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int jobId = newJobModel.getId();
                String jobStatus = newJobModel.getJobStatusName();
                String distance = newJobModel.getCustomerDistance();

                Intent intent = new Intent(context, JobNewDetailsActivity.class);
                // The details screen reads these three extras under the keys "job_id", "distance"
                // and "status".
                intent.putExtra("job_id", jobId);
                intent.putExtra("distance", distance);
                intent.putExtra("status", jobStatus);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return model.size();
    }

    @Override
    public long getItemId(int i) {
        // Passes through to the default. Stable IDs are not enabled here, so this is
        // RecyclerView.NO_ID.
        return super.getItemId(i);
    }
}
