/*
 * Shows map customers in a RecyclerView as cards sized to 80% of the screen width. Each card holds
 * a company name, visit and deal counts gated by user privileges, an address, an image and a
 * directions button. Privileges and label text are read from RealmController each time a card is
 * bound. Selecting a card stores it in HomeMapFragment's static lastModel and calls
 * updateBottomSheet with true. While the fragment reports itself expanded, rebinding the card
 * whose company name matches lastModel calls updateBottomSheet with false instead.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.fragments.HomeMapFragment;
import com.selvitia.toolyt.models.MapContentModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.ui.SquareImageView;

import java.util.List;

public class MapItemsAdapter extends RecyclerView.Adapter<MapItemsAdapter.MyViewHolder> {

    List<MapContentModel> mapContentModels;
    HomeMapFragment fragment;
    Activity activity;

    public MapItemsAdapter(Activity context, List<MapContentModel> mapContentModels, HomeMapFragment fragment) {

        this.mapContentModels = mapContentModels;
        this.activity = context;
        this.fragment = fragment;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false; the RecyclerView attaches the item view itself.
        View itemView = LayoutInflater.from(activity)
                .inflate(R.layout.map_item_adapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final MapContentModel selectedModel = mapContentModels.get(position);

        // Width comes from getWidth, e.g. 864 on a 1080-pixel-wide display; the margins 30, 30,
        // 20, 30 are raw pixels, not dp, so their visual size varies with screen density.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                getWidth(),
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(30, 30, 20, 30);

        holder.linearLayout.setLayoutParams(layoutParams);

        holder.companyName.setText(selectedModel.getCompanyName());

        selectedModel.getCustomerId();

        // Without the visit-view privilege, tvVisits is neither filled nor hidden.
        if(RealmController.getPrivileges().isVisitView()) {
            //creating the visit count label
            long visits = selectedModel.getVisits().size();
            if(visits>1)
                holder.tvVisits.setText(visits+" "+RealmController.getLabel(13));
            else
                holder.tvVisits.setText(visits+" "+RealmController.getLabel(13));
        }

        // Deal count is the size of the model's opportunity list; without the privilege the label
        // is hidden.
        if(RealmController.getPrivileges().isOpportunityView()) {
            long deals = selectedModel.getOpportunities().size();
            if(deals>1)
                holder.tvDeals.setText(deals+" "+ RealmController.getLabel(18));
            else
                holder.tvDeals.setText(deals+" "+ RealmController.getLabel(18));
        }
        else
            holder.tvDeals.setVisibility(View.GONE);


        holder.tvAddress.setText(selectedModel.getAddress());

        // The direction icon appears only when a location string exists; getLocation must not
        // return null here.
        if(selectedModel.getLocation().isEmpty())
            holder.ivDirection.setVisibility(View.GONE);
        else
            holder.ivDirection.setVisibility(View.VISIBLE);

        //load the image
        Glide.with(activity.getApplicationContext())
                .load(selectedModel.getImage())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_icon_new)
                        .error(R.drawable.default_icon_new))
                .into(holder.imageVisit);

        holder.ivDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Location is expected as "lat,lng": for example "10.5,20.25" yields a maps query
                // of loc:10.5,20.25 followed by the URL-encoded company name in parentheses. A
                // string without a comma or with non-numeric parts throws when parsed.
                if(!selectedModel.getLocation().isEmpty()){
                    String [] location = selectedModel.getLocation().split(",");
                    Double latitude = Double.valueOf(location[0]);
                    Double longitude = Double.valueOf(location[1]);

                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://maps.google.com/?q=loc:" + latitude + "," + longitude + " (" + Uri.encode(selectedModel.getCompanyName()) + ")"));
                    activity.startActivity(intent);
                }
            }
        });

        // Company names are compared, not object identity, so a rebuilt model for the same company
        // still refreshes the open bottom sheet.
        if(fragment.isExpanded() && HomeMapFragment.lastModel != null) {
            if (selectedModel.getCompanyName().equals(HomeMapFragment.lastModel.getCompanyName())) {
                fragment.updateBottomSheet(selectedModel, false);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // lastModel is static, so the selection outlives this adapter and is what the
                // expanded-sheet check above matches against.
                HomeMapFragment.lastModel = selectedModel;
                fragment.updateBottomSheet(selectedModel, true);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mapContentModels.size();
    }

    /**
     * Fields are filled by ButterKnife.bind through MapItemsAdapter$MyViewHolder_ViewBinding; they
     * must stay non-private for that binding to assign them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.companyName)
        TextView companyName;
        @BindView(R.id.tv_visits)
        TextView tvVisits;
        @BindView(R.id.tv_deals)
        TextView tvDeals;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.iv_direction)
        ImageView ivDirection;
        @BindView(R.id.linearLayout)
        CardView linearLayout;
        @BindView(R.id.image_visit)
        SquareImageView imageVisit;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Reads the current display metrics on each call and uses integer math, e.g. a 1080-pixel-wide
     * display gives (80 * 1080) / 100 = 864, with any fraction truncated.
     */
    private int getWidth() {

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int phoneWidth = metrics.widthPixels;
        return (80 * phoneWidth) / 100;
    }
}
