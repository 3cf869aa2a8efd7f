/*
 * Lists beats as clickable rows, and tapping a row sends a request to schedule that beat for the
 * current user. When the server reports status 1, the host activity is closed. setFilter replaces
 * the shown list with the beats whose names contain a query, and setObject replaces a matching
 * entry in place. A progress dialog is shown when the request starts and hidden in both the
 * response and the failure paths.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.StatusModel;
import com.selvitia.toolyt.models.BeatModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.utilities.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BeatListAdapter extends RecyclerView.Adapter<BeatListAdapter.MyViewHolder> {
    /**
     * Starts as the caller's list, but setFilter replaces it with a new filtered copy, so later
     * changes to the caller's list are not seen.
     */
    private List<BeatModel> leads;
    Activity activity;

    Dialog mProgressDialog;

    public BeatListAdapter(Activity activity, List<BeatModel> leads) {
        this.leads = leads;
        this.activity = activity;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so layout parameters from the item's XML
        // apply.
        View v = LayoutInflater.from(activity).inflate(R.layout.lead_list_item_adapter, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final BeatModel beat = leads.get(position);
        holder.companyName.setText(beat.getBeatName());
        holder.personName.setText(beat.getDescription());
        // The listener captures the bound beat rather than the position, so the id stays correct
        // after the list is filtered.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = beat.getId();
                scheduleBeat(id);
            }
        });
    }

    /**
     * Same lazy create-and-show pattern as elsewhere: exceptions are ignored, and the dialog is
     * rebuilt after each hide.
     */
    public void showProgressDialog() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(activity);
            }
            mProgressDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Dismisses the dialog, re-enables touches on the activity window and drops the dialog so the
     * next show creates a new one. Any exception is printed, not thrown.
     */
    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }


    /**
     * team_lead_id and user_id are both the current user id, company_id comes from
     * RealmController, and beat_id is the tapped beat. Entries in Config.COMMON_FILTER are added
     * as field name to id, and they overwrite any key with the same name, such as user_id.
     */
    private void scheduleBeat(int id){
        showProgressDialog();
        Map<String,String> queryMap = new HashMap<>();
        queryMap.put("team_lead_id", RealmController.getUserId());
        queryMap.put("company_id", RealmController.getCompanyId());
        queryMap.put("user_id", RealmController.getUserId());
        queryMap.put("beat_id", String.valueOf(id));

        Call<StatusModel> call = RestClient.getInstance(activity).scheduleBeat(queryMap);
        if (Config.COMMON_FILTER != null && Config.COMMON_FILTER.size() > 0) {
            for (int i = 0; i < Config.COMMON_FILTER.size(); i++) {
                queryMap.put(Config.COMMON_FILTER.get(i).getFieldName(), String.valueOf(Config.COMMON_FILTER.get(i).getId()));
            }
        }
        if (!queryMap.containsKey("user_id")) {
            queryMap.put("user_id", RealmController.getUserId());
        }
        call.enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                // A non-2xx response only hides the dialog, with no message. For a 2xx response
                // with a body, the server message is shown whatever the status, and only status 1
                // finishes the activity.
                if(response.isSuccessful()){
                    StatusModel model = response.body();
                    if(model!=null){
                        Toast.makeText(activity, model.getMessage(), Toast.LENGTH_LONG).show();
                        if(model.getStatus()==1) {
                            activity.finish();
                        }
                    }
                    hideProgressDialog();
                }else{
                    hideProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                // A network or parsing failure is printed and the dialog hidden; the user sees no
                // message.
                t.printStackTrace();
                hideProgressDialog();
            }
        });

    }


    @Override
    public int getItemCount() {
        return leads.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.personName)
        TextView personName;
        @BindView(R.id.companyName)
        TextView companyName;
        @BindView(R.id.image)
        ImageView image;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Always filters the list passed in, not the current leads, so each new query starts from the
     * full set. An empty query matches every beat, since every string contains the empty string.
     */
    public void setFilter(List<BeatModel> modelList, String query) {
        leads = Lists.newArrayList(Collections2.filter(modelList, new FilterContact(query)));
        notifyDataSetChanged();
    }

    private final class FilterContact implements Predicate<BeatModel> {
        String query;

        public FilterContact(String query) {
            this.query = query;
        }

        @Override
        public boolean apply(BeatModel objectEntity) {
            // Both sides are lowercased, so query "ab" matches "North Abbey". Every beat name must
            // be non-null, or the filter throws.
            return objectEntity.getBeatName().toLowerCase().contains(query.toLowerCase())
                    || objectEntity.getBeatName().contains(query);
        }
    }

    /**
     * Matching relies on BeatModel.equals. When the model is not found, nothing is replaced, and
     * index stays -1 and is passed to notifyItemChanged as is.
     */
    public void setObject(BeatModel model) {
        int index = -1;
        if (leads.contains(model)) {
            index = leads.indexOf(model);
            leads.set(index, model);
        }
        notifyItemChanged(index);
    }
}
