/*
 * Shows completed tasks in a RecyclerView, with one task_completed_row per TaskModel and the task
 * name struck through. The class also implements RecyclerView.OnItemTouchListener, but its
 * handlers take no action, so touches reach the rows unchanged when it is registered.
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

public class CompletedTaskAdapter extends RecyclerView.Adapter<CompletedTaskAdapter.UserViewHolder> implements RecyclerView.OnItemTouchListener {

    private List<TaskModel> addTAsk;
    private Activity activity;


    public CompletedTaskAdapter(List<TaskModel> addTAsk, Activity activity) {
        this.addTAsk = addTAsk;
        this.activity = activity;

    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means no layout parameters from the RecyclerView are
        // applied to the row's root.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.task_completed_row, null);
        return new UserViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return addTAsk.size();
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, final int i) {
        holder.taskTV.setText(addTAsk.get(i).getTaskName());
        // The strike-through flag is OR-ed into the current paint flags, so other flags on the
        // TextView are kept. Setting it again on a recycled holder changes nothing.
        holder.taskTV.setPaintFlags(holder.taskTV.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // Returning false leaves every touch event to the RecyclerView and its children.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public static class UserViewHolder extends RecyclerView.ViewHolder {
        TextView taskTV;
        CardView cardView;
        ImageView closeImage;


        public UserViewHolder(View itemView) {
            super(itemView);

            // Both views are looked up by id in task_completed_row.
            taskTV = itemView.findViewById(R.id.strikeTextView);
            closeImage = itemView.findViewById(R.id.closeImage);

        }

    }
}
