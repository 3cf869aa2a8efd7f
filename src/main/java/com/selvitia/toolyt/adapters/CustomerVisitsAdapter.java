/*
 * RecyclerView adapter that lists customer visits. Each row's background color, date, time and
 * text are chosen from the visit status. Rows are inflated from one layout, and their views are
 * bound through the ButterKnife holder. Tapping a row with status 0 or 2 opens VisitUpdateActivity
 * with that visit's details; taps on other statuses do nothing. The activity and list passed in
 * are kept by reference and read on every bind.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.VisitUpdateActivity;
import com.selvitia.toolyt.realmDB.tables.VisitListRealm;

import java.util.List;

public class CustomerVisitsAdapter extends RecyclerView.Adapter<CustomerVisitsAdapter.MyViewHolder> {

    List<VisitListRealm> visits;
    Activity activity;

    public CustomerVisitsAdapter(Activity activity, List<VisitListRealm> visits) {
        this.visits = visits;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row RecyclerView layout params
        // without adding it; the RecyclerView attaches it itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.customer_visits_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final VisitListRealm visit = visits.get(position);
        // These defaults remain for a status outside 0 to 4: empty texts on the pending yellow
        // background.
        String date = "",time = "",content="";
        int color = R.color.pendingYellow;
        // Status picks the source fields. 0 (yellow) and 2 (red) show the scheduled date, time and
        // content. 1 (green) shows the actual date, time and remarks. 3 (gray) and 4 (light blue)
        // show the cancellation date, time and reason.
        switch (visit.getVisitStatus()) {
            case 0:
                date = visit.getScheduleDate();
                time = visit.getScheduleTime();
                content = visit.getScheduleContent();
                break;
            case 1:
                date = visit.getDate();
                time = visit.getTime();
                color = R.color.successGreen;
                content = visit.getRemarks();
                break;
            case 2:
                date = visit.getScheduleDate();
                time = visit.getScheduleTime();
                color = R.color.rejectedRed;
                content = visit.getScheduleContent();
                break;
            case 3:
                date = visit.getCancelledDate();
                time = visit.getCancelledTime();
                color = R.color.gray;
                content = visit.getCancelReason();
                break;
            case 4:
                date = visit.getCancelledDate();
                time = visit.getCancelledTime();
                color = R.color.lightBlue;
                content = visit.getCancelReason();
                break;
        }
        // color holds a resource id, and getColor resolves it to the actual color value.
        holder.mainLayout.setBackgroundColor(activity.getResources().getColor(color));
        holder.companyName.setText(visit.getCompanyName());
        holder.fullName.setText(visit.getFullName());
        // The username view is filled with the visit's first name.
        holder.username.setText(visit.getFirstName());
        holder.date.setText(date);
        holder.time.setText(time);
        holder.comment.setText(content);

        // A new listener is set on each bind, so a recycled row acts on the visit it now shows.
        // The visit and position are captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = null;
                // Statuses 0 and 2 put the same extras: summary flag, list position, visit id,
                // scheduled content, customer id, and the image under a fixed key. Status 2 also
                // sets FLAG_ACTIVITY_SINGLE_TOP, so an instance already on top receives the intent
                // instead of a new one starting.
                switch (visit.getVisitStatus()) {
                    case 0:
                        intent = new Intent(activity, VisitUpdateActivity.class);
                        intent.putExtra("is_summary", true);
                        intent.putExtra("position", position);
                        intent.putExtra("id", visit.getId());
                        intent.putExtra("content", visit.getScheduleContent());
                        intent.putExtra("customer_id", visit.getCustomerId());
                        intent.putExtra("https://services.toolyt.com/app/add_selfieimage", visit.getImage());
                        break;
                    case 1:
                        break;
                    case 2:
                        intent = new Intent(activity, VisitUpdateActivity.class);
                        intent.putExtra("is_summary", true);
                        intent.putExtra("position", position);
                        intent.putExtra("id", visit.getId());
                        intent.putExtra("content", visit.getScheduleContent());
                        intent.putExtra("customer_id", visit.getCustomerId());
                        intent.putExtra("https://services.toolyt.com/app/add_selfieimage", visit.getImage());
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        break;
                    case 3:
                        break;
                    case 4:
                        break;
                }

                // Only statuses 0 and 2 leave intent non-null, so only those rows start an
                // activity.
                if (intent != null)
                    activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the list's current size; the list is read directly, so changes to it
        // need a notify call to show.
        return visits.size();
    }

    /**
     * Fields are package-visible because the generated binding class assigns them directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.company_name)
        TextView companyName;
        @BindView(R.id.full_name)
        TextView fullName;
        @BindView(R.id.distance)
        TextView distance;
        @BindView(R.id.username)
        TextView username;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.comment)
        TextView comment;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.main_layout)
        LinearLayout mainLayout;

        public MyViewHolder(View view) {
            super(view);
            // Fills every @BindView field from this row's view; each id must exist in the inflated
            // layout.
            ButterKnife.bind(this, view);
        }
    }
}
