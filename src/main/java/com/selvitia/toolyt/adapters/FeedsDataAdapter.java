/*
 * Fills a RecyclerView with activity-feed rows, one per model in the supplied list.
 * onCreateViewHolder inflates a row, and its holder binds the five views through ButterKnife.
 * onBindViewHolder then maps the model's numeric type to a module label, taken either from string
 * resources or from RealmController.getLabel. It also fills the name, time, HTML-rendered content
 * and a fixed icon.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.FeedsDataModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.ui.ShowMoreTextView;
import com.selvitia.toolyt.utilities.CircleImageView;

import java.util.List;

public class FeedsDataAdapter extends RecyclerView.Adapter<FeedsDataAdapter.MyViewHolder>
{
    /**
     * The caller's list, held by reference; recycler positions index straight into it.
     */
    private List<FeedsDataModel> feedsDataModel;
    private RecyclerView recyclerView;
    private String type;
    private Context mContext;


    public FeedsDataAdapter(Context mContext, List<FeedsDataModel> modelList, RecyclerView recyclerView,
                            String moduleType)
    {
        this.feedsDataModel = modelList;
        this.recyclerView = recyclerView;
        this.type = moduleType;
        this.mContext=mContext;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.feeds_activity_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position)
    {

        // Stops this holder from being handed to another position, so each bound row keeps the
        // views it was filled with.
        holder.setIsRecyclable(false);
        final FeedsDataModel dataModel = feedsDataModel.get(position);
        String menuName = "";

        // Module label shown for each activity type
        switch (dataModel.getType())
        {

            // Types 0, 1 and any value outside 0 to 14 fall back to the feeds string. Other types
            // use either a resource string or a RealmController label looked up by a number; for
            // example, type 3 shows getLabel(1) and type 7 shows getLabel(39).
            case 0:
                menuName=""+mContext.getResources().getString(R.string.feeds);
                break;

            case 1:
                menuName=""+mContext.getResources().getString(R.string.feeds);
                break;

            case 2:
                menuName=RealmController.getLabel(2);
                break;

            case 3:
                menuName=RealmController.getLabel(1);
                break;

            case 4:
                menuName=RealmController.getLabel(11);
                break;

            case 5:
                menuName=""+mContext.getResources().getString(R.string.order);
                break;

            case 6:
                menuName=""+mContext.getResources().getString(R.string.expense);
                break;

            case 7:
                menuName=""+RealmController.getLabel(39);
                break;

            case 8:
                menuName=RealmController.getLabel(13);
                break;

            case 9:
                menuName=""+mContext.getResources().getString(R.string.broadcast);
                break;

            case 10:
                menuName=""+mContext.getResources().getString(R.string.attendance);
                break;

            case 11:
                menuName=""+RealmController.getLabel(18);
                break;

            case 12:
                menuName=""+mContext.getResources().getString(R.string.jobs);
                break;

            case 13:
                menuName=""+mContext.getResources().getString(R.string.leave);
                break;

            case 14:
                menuName=""+mContext.getResources().getString(R.string.approval);
                break;

            default:
                menuName=""+mContext.getResources().getString(R.string.feeds);
                break;
        }

        // Concatenating with "" turns a null content into the text "null" before Html.fromHtml
        // parses the markup into styled text for the show-more view.
        holder.feedsDescription.setText(Html.fromHtml(""+dataModel.getActivityContent()));
        // The module line is hidden by comparing label text, not the type number, so this applies
        // to type 9 and to any other type whose label resolves to the same string.
        if (menuName.equals(mContext.getString(R.string.broadcast)))
        { holder.feedsModule.setVisibility(View.GONE); }
        else
        { holder.feedsModule.setText(menuName); }

        // Every row gets the same drawable, whatever the model holds.
        holder.feedsImage.setImageResource(R.drawable.default_icon_new);
        holder.feedsName.setText(dataModel.getName());
        holder.feedsTime.setText(dataModel.getTimeLine());
    }

    @Override
    public int getItemCount()
    {
        // Reads the live size of the caller's list on each call, so a change to that list needs a
        // notify call before the recycler reflects it.
        return feedsDataModel.size();
    }

    @Override
    public long getItemId(int position)
    {
        // Ids are positions, so an item's id shifts when items before it are inserted or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Returning the position gives every row its own view type, so pooled holders are never
        // shared between positions; onCreateViewHolder ignores viewType and always inflates the
        // same layout.
        return position;
    }

    /**
     * The fields stay package-visible and non-final so the binding class can assign and clear
     * them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.feedsImage)
        CircleImageView feedsImage;

        @BindView(R.id.feedsName)
        TextView feedsName;

        @BindView(R.id.feedsModule)
        TextView feedsModule;

        @BindView(R.id.feedsTime)
        TextView feedsTime;

        @BindView(R.id.feedsDescription)
        ShowMoreTextView feedsDescription;

        public MyViewHolder(View itemView)
        {
            super(itemView);
            // Assigns the @BindView fields from itemView; this must happen before onBindViewHolder
            // reads them.
            ButterKnife.bind(this, itemView);
        }

    }
}
