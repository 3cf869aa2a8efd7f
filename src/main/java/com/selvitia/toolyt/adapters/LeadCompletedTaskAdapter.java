/*
 * Lists completed tasks by name, drawing each name with a strike-through line. The adapter also
 * implements RecyclerView.OnItemTouchListener, but its three methods do nothing and never
 * intercept, so touches still reach the rows.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.TaskModel;

import java.util.List;

public class LeadCompletedTaskAdapter extends RecyclerView.Adapter<LeadCompletedTaskAdapter.UserViewHolder> implements RecyclerView.OnItemTouchListener {
    private List<TaskModel> addTAsk;
    private Activity activity;

    public static class UserViewHolder extends RecyclerView.ViewHolder {
        TextView taskTV;
        CardView cardView;
        ImageView closeImage;

        public UserViewHolder(View view) {
            super(view);

            taskTV = view.findViewById(R.id.strikeTextView);
            closeImage = view.findViewById(R.id.closeImage);

        }
    }

    public LeadCompletedTaskAdapter(List<TaskModel> addTAsk, Activity activity) {
        this.addTAsk = addTAsk;
        this.activity = activity;
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The row is inflated with no parent, so its root layout parameters from XML are not
        // resolved against the RecyclerView.
        View mView = inflater.inflate(R.layout.task_completed_row, null);
        UserViewHolder mViewHolder = new UserViewHolder(mView);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, final int position) {
        holder.taskTV.setText(addTAsk.get(position).getTaskName());
        // The strike-through flag is ORed into the existing paint flags, so other flags already
        // set on the text stay set. Recycled rows keep the flag, which matches because every row
        // is struck through.
        holder.taskTV.setPaintFlags(holder.taskTV.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public int getItemCount() {
        return addTAsk.size();
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

        // Returning false leaves every touch to the normal RecyclerView handling.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
