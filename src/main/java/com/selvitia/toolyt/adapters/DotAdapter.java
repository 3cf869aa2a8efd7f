/*
 * Lists dot messages and lets the user mark unread ones as read. Each bind decides from readStatus
 * whether the row is bold and whether a tap does anything. A tap posts the company, user and
 * message id through RestClient, and a status-1 answer updates the message object in the list and
 * rebinds only that row. The hosting DotFragment supplies the progress dialog shown around the
 * request.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.DotMessageList;
import com.selvitia.toolyt.fragments.DotFragment;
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
 * Dot messages with their time. Unread messages are bold; tapping one reports it read
 * (update-dot-message-read-status) and shows it as read once the server answers status 1.
 */
public class DotAdapter extends RecyclerView.Adapter<DotAdapter.ViewHolder> {

    Context mContext;
    List<DotMessageList.DotMessage> messages;
    DotFragment fragment;

    public DotAdapter(Context context, List<DotMessageList.DotMessage> messages, DotFragment fragment) {
        this.mContext = context;
        this.messages = messages;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dot_message_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The list is held by reference, so setReadStatus in markRead changes this same entry.
        final DotMessageList.DotMessage message = messages.get(position);
        holder.message.setText(message.getMessage());
        holder.time.setText(message.getCreatedAt());
        // Any status other than 1 counts as unread, so 0 and unknown values both show bold.
        final boolean unread = message.getReadStatus() != 1;
        holder.message.setTypeface(null, unread ? Typeface.BOLD : Typeface.NORMAL);
        // The listener is replaced on each bind and captures this bind's unread flag, so once a
        // message is rebound as read, tapping it sends nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (unread) {
                    markRead(message);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    private void markRead(final DotMessageList.DotMessage message) {
        // The dialog is hidden again first thing in both onResponse and onFailure, so it is
        // dismissed whichever way the call ends.
        fragment.showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());
        params.put("message_id", String.valueOf(message.getId()));
        RestClient.getInstance(mContext).updateDotMessageStatus(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                fragment.hideProgressDialog();
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // optInt gives 0 when status is missing or not a number, and that leaves
                        // the message unread.
                        if (jsonObject.optInt("status") == 1) {
                            message.setReadStatus(1);
                            // The position is looked up again because the list may have changed
                            // while the request ran; if the message is gone, no row is redrawn.
                            int index = messages.indexOf(message);
                            if (index >= 0) {
                                notifyItemChanged(index);
                            }
                        }
                    } catch (Exception e) {
                        // A body that is not JSON is only logged; the message stays unread and can
                        // be tapped again.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                fragment.hideProgressDialog();
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView message;
        TextView time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            message = itemView.findViewById(R.id.tv_dot_message);
            time = itemView.findViewById(R.id.tv_dot_time);
        }
    }
}
