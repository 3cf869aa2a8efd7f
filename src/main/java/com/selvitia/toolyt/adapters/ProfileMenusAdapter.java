/*
 * Shows profile menu entries in a RecyclerView, each with an icon and a title, and turns a tap on
 * an entry into navigation to another screen. onBindViewHolder fills a row from the MenuModel at
 * its position and attaches a click listener. That listener maps the model's numeric id to a
 * target activity, checks connectivity through NetworkUtil and starts the activity from the
 * hosting Activity. MyViewHolder gets its views through ButterKnife binding.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.ChatFolder.activities.ChatUserListActivity;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.AccountsListActivity;
import com.selvitia.toolyt.activities.ApprovalActivity;
import com.selvitia.toolyt.activities.AttendanceActivity;
import com.selvitia.toolyt.activities.BroadcastActivity;
import com.selvitia.toolyt.activities.ChooseLanguageActivity;
import com.selvitia.toolyt.activities.ContactListActivity;
import com.selvitia.toolyt.activities.DistributerListActivity;
import com.selvitia.toolyt.activities.DprSummary;
import com.selvitia.toolyt.activities.ExpenseListActivity;
import com.selvitia.toolyt.activities.FeedsActivity;
import com.selvitia.toolyt.activities.GeneralFormsActivity;
import com.selvitia.toolyt.activities.JobActivity;
import com.selvitia.toolyt.activities.LeadListReDesign;
import com.selvitia.toolyt.activities.LeaveManagement;
import com.selvitia.toolyt.activities.OpportunityList;
import com.selvitia.toolyt.activities.OrderListActivity;
import com.selvitia.toolyt.activities.ProductListActivity;
import com.selvitia.toolyt.activities.StockActivity;
import com.selvitia.toolyt.activities.TaskActivity;
import com.selvitia.toolyt.activities.VisitsActivity;
import com.selvitia.toolyt.models.MenuModel;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.NetworkUtil;

import java.util.List;

public class ProfileMenusAdapter extends RecyclerView.Adapter<ProfileMenusAdapter.MyViewHolder> {

    /**
     * Serves as the Context for each Intent and for the connectivity check and dialog, and it
     * starts the chosen activity.
     */
    private Activity mContext;
    /**
     * Backing list. It is read by position on bind and again at click time, and its size is the
     * item count.
     */
    private List<MenuModel> menus;

    public ProfileMenusAdapter(List<MenuModel> menus, Activity mContext) {
        this.menus = menus;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.profile_menu_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        MenuModel m = menus.get(position);
        holder.image.setImageResource(m.getImgId());
        holder.moduleName.setText(m.getTitle());
        // Every bind sets a new listener in place of the old one, so a recycled row navigates for
        // the position it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = null;
                // Looks the model up again by the position captured at bind time and dispatches on
                // the model's id, not on the position. Ids 0 to 21 are handled, and any other id
                // leaves i null.
                switch (menus.get(position).getId()) {
                    // Ids 0 and 1 open the same list screen and are told apart by the
                    // Config.isLead extra, true for 0 and false for 1.
                    case 0:
                        i = new Intent(mContext, LeadListReDesign.class);
                        i.putExtra(Config.isLead, true);
                        break;
                    case 1:
                        i = new Intent(mContext, LeadListReDesign.class);
                        i.putExtra(Config.isLead, false);
                        break;
                    case 2:
                        i = new Intent(mContext, OpportunityList.class);
                        break;
                    case 3:
                        i = new Intent(mContext, TaskActivity.class);
                        break;
                    case 4:
                        i = new Intent(mContext, VisitsActivity.class);
                        break;
                    case 5:
                        i = new Intent(mContext, ExpenseListActivity.class);
                        break;
                    case 6:
                        i = new Intent(mContext, JobActivity.class);
                        break;
                    case 7:
                        i = new Intent(mContext, ProductListActivity.class);
                        break;
                    case 8:
                        i = new Intent(mContext, DprSummary.class);
                        break;
                    case 9:
                        i = new Intent(mContext, AttendanceActivity.class);
                        break;
                    case 10:
                        i = new Intent(mContext, OrderListActivity.class);
                        break;
                    case 11:
                        i = new Intent(mContext, LeaveManagement.class);
                        break;
                    case 12:
                        i = new Intent(mContext, FeedsActivity.class);
                        break;
                    case 13:
                        i = new Intent(mContext, StockActivity.class);
                        break;
                    case 14:
                        i = new Intent(mContext, GeneralFormsActivity.class);
                        break;
                    case 15:
                        i = new Intent(mContext, DistributerListActivity.class);
                        break;
                    case 16:
                        i = new Intent(mContext, AccountsListActivity.class);
                        break;
                    case 17:
                        i = new Intent(mContext, ChatUserListActivity.class);
                        break;
                    case 18:
                        i = new Intent(mContext, BroadcastActivity.class);
                        break;
                    case 19:
                        i = new Intent(mContext, ContactListActivity.class);
                        break;
                    case 20:
                        i = new Intent(mContext, ChooseLanguageActivity.class);
                        break;
                    case 21:
                        // Passes values to ApprovalActivity through its static fields instead of
                        // intent extras: element id 0 and element type 7.
                        ApprovalActivity.elementId = 0L;
                        ApprovalActivity.elementType = 7;
                        i = new Intent(mContext, ApprovalActivity.class);
                        break;
                }

                // Connectivity is checked after the switch, so an offline tap shows the dialog
                // even for an id that maps to no screen.
                if (!NetworkUtil.isConnectedToInternet(mContext)) {
                    NetworkUtil.noConnectivityDialog(mContext);
                } else {
                    // i is null when the id matched no case, and then an online tap does nothing.
                    if (i != null) {
                        // With SINGLE_TOP, a target that is already at the top of the task is
                        // reused instead of being stacked a second time.
                        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        mContext.startActivity(i);
                    }

                }


            }
        });
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.txtModuleName)
        TextView moduleName;
        @BindView(R.id.txtNumber)
        TextView number;

        public MyViewHolder(View view) {
            super(view);
            // itemView is assigned by super(view), so binding has to come after that call.
            ButterKnife.bind(this, itemView);
        }
    }
}
