/*
 * Shows the news list as swipeable rows that can be opened, marked irrelevant or dismissed. A row
 * tap opens NewsDetailsActivity with the item's id; each hidden swipe action asks for confirmation
 * in a non-cancelable dialog, and a yes posts a status flag to the news server. Only a successful
 * reply removes the item from the list and refreshes the adapter; any HTTP reply closes the swipe
 * menu, while a network failure is only logged. The list given to the constructor is stored, not
 * copied, so removals made here show up in the caller's list.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.daimajia.swipe.SwipeLayout;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.NewsDetailsActivity;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.Newslist;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.CircleImageView;
import com.selvitia.toolyt.utilities.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.MyViewHolder> {

    Context mContext;
    ArrayList<Newslist> newslists;

    /**
     * Takes an Activity, which AlertDialog.Builder needs to show a dialog, and keeps it as a plain
     * Context for starting activities and building the REST client.
     */
    public NewsListAdapter(Activity context, ArrayList<Newslist> newslists) {
        mContext = context;
        this.newslists = newslists;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_news_list_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.bind(newslists.get(position), position);
    }

    @Override
    public int getItemCount() {
        return newslists.size();
    }


    /**
     * Shows the irrelevant-news confirmation; myText is the news id and name the customer id, as
     * bind passes them. Yes hands the open swipe row to makeNewsIrrelevant so it can close after
     * the reply; no closes the row at once. Since the dialog is not cancelable, back or outside
     * taps do nothing and one of the two buttons must decide.
     */
    private void showIrreleventDialog(Context context, String myText, String name, SwipeLayout item, Newslist news) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Add the buttons
        builder.setMessage(R.string.irrelevant_news).setPositiveButton(context.getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                makeNewsIrrelevant(myText, name, news, item);
            }
        });
        builder.setNegativeButton(mContext.getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                item.close();
            }
        });
        builder.setCancelable(false);
        //Create the AlertDialog
        builder.show();
    }

    /**
     * Sends news_status=1 to change-news-status. On success, that news is removed. After any HTTP
     * response the swipe menu closes. On a network failure it stays open and the error is only
     * logged.
     */
    private void makeNewsIrrelevant(String myText, String name, Newslist news, SwipeLayout item) {

        String url = Config.NEWS_BASE_URL + "/change-news-status";
        Map<String, String> map = new HashMap<>();
        map.put("user_id", RealmController.getUserId());
        map.put("customer_id", name);
        map.put("news_id", myText);
        map.put("news_status", String.valueOf(1));

        // Retrofit on Android delivers these callbacks on the main thread, so the list and the
        // adapter can be changed directly inside them.
        RestClient.getInstance(mContext).makeNewsIrrelevent(url, map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // Removed by reference, since positions may have shifted while the request
                    // was pending.
                    newslists.remove(news);
                    // A full refresh rebinds every visible row, which also renews the positions
                    // their click listeners captured.
                    notifyDataSetChanged();
                }
                item.close();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("NEWS_API", String.valueOf(t.getMessage()));
            }
        });


    }


    /**
     * Same flow as the irrelevant dialog, but the message asks about dismissing and yes calls
     * makeNewsDismiss.
     */
    private void showDismissDialog(Context context, String myText, String name, SwipeLayout item, Newslist news) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Add the buttons
        builder.setMessage(R.string.dismiss_news).setPositiveButton(context.getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                makeNewsDismiss(myText, name, news, item);
            }
        });
        builder.setNegativeButton(context.getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                item.close();
            }
        });
        builder.setCancelable(false);
        //Create the AlertDialog
        builder.show();
    }


    /**
     * Posts dismiss_status=1 to change-dismiss-status with the same user, customer and news ids as
     * the irrelevant request. A successful reply removes the item by reference and refreshes the
     * list; every HTTP reply, successful or not, closes the swipe menu; a network failure leaves
     * it open and only logs the message.
     */
    private void makeNewsDismiss(String myText, String name, Newslist news, SwipeLayout item) {

        String url = Config.NEWS_BASE_URL + "/change-dismiss-status";
        Map<String, String> map = new HashMap<>();
        map.put("user_id", RealmController.getUserId());
        map.put("customer_id", name);
        map.put("news_id", myText);
        map.put("dismiss_status", String.valueOf(1));

        RestClient.getInstance(mContext).makeNewsIrrelevent(url, map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    newslists.remove(news);
                    notifyDataSetChanged();
                }
                item.close();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("NEWS_API", String.valueOf(t.getMessage()));
            }
        });


    }


    /**
     * Caches one row's views; swipeLayout is the view handed to the dialogs so the matching row
     * can be closed later.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        public TextView tvNews, tvCustomerName, tvDate;
        CircleImageView imageView;
        TextView iconText;
        private SwipeLayout swipeLayout;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout_news_item);
            tvNews = itemView.findViewById(R.id.tv_news);
            tvCustomerName = itemView.findViewById(R.id.tv_customer);
            tvDate = itemView.findViewById(R.id.tv_date);
            imageView = itemView.findViewById(R.id.news_logo);
            iconText = itemView.findViewById(R.id.icon_text);


            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipeLayout);


        }

        /**
         * All setup runs in one try block. If any step throws, the rest of this row's setup is
         * skipped and the trace is printed.
         */
        public void bind(Newslist newslist, int pos) {
            try {
                // Heading, customer name and publish date are shown as the server sends them, with
                // no formatting.
                tvNews.setText(newslist.getContent_heading());
                tvCustomerName.setText(newslist.getCustomer_name());
                tvDate.setText(newslist.getDate_published());
                String heading = newslist.getContent_heading();
                // The fallback badge shows the heading's first character, e.g. "Market update"
                // gives "M"; a null or empty heading gives an empty badge instead of a substring
                // exception.
                iconText.setText(heading != null && !heading.isEmpty() ? heading.substring(0, 1) : "");
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, NewsDetailsActivity.class);
                        // The item is looked up by the position captured at this bind rather than
                        // through the newslist argument.
                        intent.putExtra("NEWS_ID", newslists.get(pos).getId());
                        mContext.startActivity(intent);
                    }
                });

                //Handle bottom reveal views
                swipeLayout.findViewById(R.id.irrelevant).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both swipe actions pass the news id, the customer id, this row's swipe
                        // layout and the item itself, which is later removed from the list by
                        // reference.
                        showIrreleventDialog(mContext, newslist.getId(), newslist.getCustomer_id(), swipeLayout, newslist);
                    }
                });


                swipeLayout.findViewById(R.id.dismiss).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDismissDialog(mContext, newslist.getId(), newslist.getCustomer_id(), swipeLayout, newslist);
                    }
                });

                // With a URL, the letter badge is hidden and the image shown right away; if
                // loading fails, the listener shows the badge again over the tag_user_bg
                // background. Returning false from both callbacks lets Glide carry on with its
                // normal handling of the target. A new Glide load into the same view replaces the
                // earlier request for that view.
                if (newslist.getImageUrl() != null) {
                    Glide.with(mContext).load(newslist.getImageUrl()).into(imageView);
                    Glide.with(mContext).load(newslist.getImageUrl())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    iconText.setVisibility(View.VISIBLE);
                                    imageView.setBackgroundResource(R.drawable.tag_user_bg);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            }).into(imageView);
                    iconText.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    iconText.setVisibility(View.VISIBLE);
                    // Any pending or shown Glide image is cleared first, so a recycled row does
                    // not display the previous item's picture, before the placeholder drawable and
                    // the badge are shown.
                    Glide.with(mContext).clear(imageView);
                    imageView.setImageResource(R.drawable.tag_user_bg);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }
}
