/*
 * Feeds a tag-suggestion dropdown from one of three sources, chosen by constructor: customers,
 * chat users or opportunities. The tag string picks both the list that getCount measures and the
 * row builder that getView calls. "$" goes with opportunities in the deal layout, "@" with chat
 * users, and "*" or "#" with customers. Each builder inflates nothing itself and only fills the
 * row it is given with the item at that position.
 */
package com.selvitia.toolyt.ChatFolder.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.filippudak.ProgressPieView.ProgressPieView;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.Chat.ChatUser;
import com.selvitia.toolyt.realmDB.tables.CustomersListRealm;
import com.selvitia.toolyt.realmDB.tables.OpportunityListRealm;

import java.util.ArrayList;
import java.util.List;

public class TagUserListAdapter extends ArrayAdapter {

    List<CustomersListRealm> userList;
    List<OpportunityListRealm> opprtunityList;
    /**
     * Only chatuserList starts as an empty list. The other two stay null unless their own
     * constructor sets them, so the tag must match the constructor that was used.
     */
    List<ChatUser> chatuserList = new ArrayList<>();

    Context context;
    public String tag;

    public TagUserListAdapter(@NonNull Context context, List<CustomersListRealm> userList, String tag)
    {
        super(context, R.layout.tag_user_list_adapter);
        this.userList = userList;
        this.context = context;
        this.tag = tag;
    }

    /**
     * The unused int only keeps this overload apart from the customer one. Both List parameters
     * erase to the same type, so the two signatures would otherwise clash.
     */
    public TagUserListAdapter(Context context, List<ChatUser> chatuserList, String tag,int dummy) {
        super(context, R.layout.tag_user_list_adapter);
        this.chatuserList = chatuserList;
        this.context = context;
        this.tag = tag;
    }

    /**
     * The unused boolean likewise keeps this overload apart. This one also registers the deal
     * layout with super.
     */
    public TagUserListAdapter(@NonNull Context context, List<OpportunityListRealm> opprtunityList, String tag, boolean dummy)
    {
        super(context, R.layout.tag_user_list_deal_adapter);
        this.opprtunityList = opprtunityList;
        this.context = context;
        this.tag = tag;
    }

    @Override
    public int getCount() {
        // A null tag throws here. Every tag other than "$" and "@" counts the customer list.
        if(tag.equals("$"))
            return opprtunityList.size();
        else if(tag.equals("@"))
            return chatuserList.size();
        else
            return userList.size();
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View rowView ;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The tag is checked again for each row, so changing the public tag field without a
        // matching list changes what the next rows read.
        if(tag.equals("*") || tag.equals("#"))
        {
            rowView = layoutInflater.inflate(R.layout.tag_user_list_adapter, parent, false);
            getView(rowView,position);
        }
        else if(tag.equals("@")){
            rowView = layoutInflater.inflate(R.layout.tag_user_list_adapter, parent, false);
            getViewUser(rowView,position);
        }
        else
        {
            rowView = layoutInflater.inflate(R.layout.tag_user_list_deal_adapter, parent, false);
            getViewDeal(rowView,position);
        }
        return rowView;
    }

    private void getViewDeal(View rowView, int position)
    {
        OpportunityListRealm opportunity = opprtunityList.get(position);
        TextView opportunity_name , status ;
        ProgressPieView progressPieViewInverted ;
        opportunity_name =  rowView.findViewById(R.id.opportunity_name);
        status = rowView.findViewById(R.id.status);
        progressPieViewInverted =  rowView.findViewById(R.id.progressPieViewInverted);
        status.setText(opportunity.getStatus());
        opportunity_name.setText(opportunity.getOpportunityName());
        // The stage percent is used both as the pie's label and as its fill. For example, 40 shows
        // "40" with the pie 40 percent filled.
        progressPieViewInverted.setText(String.valueOf(opportunity.getStagePercent()));
        progressPieViewInverted.setTextSize(10);
        progressPieViewInverted.setProgress(opportunity.getStagePercent());
    }


    private void getView(View rowView, int position)
    {

        TextView txtUserName , txtTag ;
        txtUserName =  rowView.findViewById(R.id.txtUserName);
        txtTag = rowView.findViewById(R.id.txtTag);

        CustomersListRealm user = userList.get(position);
        txtUserName.setText(user.getCustomerName());
        // Each customer or chat-user row shows the tag character itself, such as "#", next to the
        // name.
        txtTag.setText(tag);
    }

    private void getViewUser(View rowView, int position)
    {

        TextView txtUserName , txtTag ;
        txtUserName =  rowView.findViewById(R.id.txtUserName);
        txtTag = rowView.findViewById(R.id.txtTag);

        ChatUser user = chatuserList.get(position);
        txtUserName.setText(user.getUser_name());
        txtTag.setText(tag);
    }
}
