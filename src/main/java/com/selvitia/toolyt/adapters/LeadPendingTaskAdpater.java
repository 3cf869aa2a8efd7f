/*
 * Lists one section of a lead's pending tasks and handles two actions per row. Ticking the
 * checkbox opens a confirmation dialog. Yes posts the task to completeTask, and a status-1 answer
 * removes the task from the shared list and animates its row out. The clock and the row itself
 * only forward to the OnItemClickListener the host sets, and the BaseActivity supplies the
 * progress dialog, toasts and strings.
 */
package com.selvitia.toolyt.adapters;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.BaseActivity;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.TaskCustomers;
import com.selvitia.toolyt.models.TaskModel;
import com.selvitia.toolyt.realmDB.RealmController;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pending tasks of one section of a lead (dueStatus 0 today/tomorrow, 1 due, 2 later). Ticking a
 * task asks for confirmation and marks it complete; the clock opens the reminder dialog, in edit
 * mode when the task already has a reminder.
 */
public class LeadPendingTaskAdpater extends RecyclerView.Adapter<LeadPendingTaskAdpater.TaskViewHolder> {

    /**
     * Callbacks to the host; both are skipped while no listener is set, so those taps do nothing
     * until setListener is called.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        /**
         * taskId is the task's own id, not its row position.
         */
        void onReminderClicked(int taskId, boolean isEdit);
    }

    private List<TaskModel> tasks;
    private BaseActivity activity;
    /** The customers of the task list response; kept with the rows they came with. */
    private List<TaskCustomers> customers;
    /**
     * Fixed for the whole adapter, so every task in one section gets the same text colour.
     */
    private int dueStatus;
    private OnItemClickListener listener;
    /** The confirmation dialog while it is open; the activity loads no page while it shows. */
    public AlertDialog dialog;

    public LeadPendingTaskAdpater(List<TaskModel> tasks, BaseActivity activity, List<TaskCustomers> customers, int dueStatus) {
        this.tasks = tasks;
        this.activity = activity;
        this.customers = customers;
        this.dueStatus = dueStatus;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public TaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.lead_pending_task_row, parent, false);
        return new TaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final TaskViewHolder holder, int position) {
        final TaskModel task = tasks.get(position);
        // Rows are recycled, so a box left ticked by an earlier task is cleared before this task
        // is shown.
        holder.taskCheck.setChecked(false);
        holder.taskCheck.setText(task.getTaskName());
        // Overdue tasks (dueStatus 1) are shown in red.
        holder.taskCheck.setTextColor(dueStatus == 1 ? Color.RED : Color.BLACK);
        // The orange clock marks reminderStatus 1; any other value shows the plain alarm icon.
        holder.reminder.setBackgroundResource(task.getReminderStatus() == 1
                ? R.drawable.orange_clock : R.drawable.ic_access_alarm_black_24dp);
        holder.taskCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmComplete(task, holder);
            }
        });
        holder.reminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onReminderClicked(task.getId(), task.getReminderStatus() == 1);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // getAdapterPosition is read at tap time, so it gives the row's current place
                    // after earlier rows were removed; it can be RecyclerView.NO_POSITION (-1)
                    // while the row itself is being removed.
                    listener.onItemClick(view, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    /**
     * "No" or back unticks the row; "Yes" sends the completion.
     */
    private void confirmComplete(final TaskModel task, final TaskViewHolder holder) {
        // The field is overwritten on each tick, so it holds only the most recent dialog.
        dialog = new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.mark_task_complete))
                .setPositiveButton(activity.getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        completeTask(task);
                    }
                })
                .setNegativeButton(activity.getString(R.string.no), null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    // This runs however the dialog closes, including after Yes, so the box unticks
                    // before the request answers; a passing null to setNegativeButton just closes
                    // the dialog.
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        holder.taskCheck.setChecked(false);
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * On status 1 the task leaves this list; the server message is shown either way.
     */
    private void completeTask(final TaskModel task) {
        activity.showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        // The current user's id is sent as team_lead_id.
        params.put("team_lead_id", RealmController.getUserId());
        params.put("task_id", String.valueOf(task.getId()));
        RestClient.getInstance(activity).completeTask(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                activity.hideProgressDialog();
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // Shown before the status check, so the server's text appears both on
                        // success and on refusal.
                        Toast.makeText(activity, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                        // optString gives "" for a missing status, which fails this check, while a
                        // numeric 1 in the JSON also reads as "1".
                        if (jsonObject.optString("status").equals("1")) {
                            // The task is found by object because its position may have changed
                            // while the call ran; if it is already gone, nothing is removed.
                            int index = tasks.indexOf(task);
                            if (index >= 0) {
                                tasks.remove(index);
                                // Only the removed row animates out, and later rows shift up one
                                // place.
                                notifyItemRemoved(index);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                activity.hideProgressDialog();
                // The row stays in the list, so the user can tick it again to retry.
                Toast.makeText(activity, activity.getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static class TaskViewHolder extends RecyclerView.ViewHolder {
        CheckBox taskCheck;
        ImageView reminder;

        public TaskViewHolder(@NonNull View itemView) {
            super(itemView);
            taskCheck = itemView.findViewById(R.id.cb_task_complete);
            reminder = itemView.findViewById(R.id.iv_task_reminder);
        }
    }
}
