/*
 * Lists the contacts of one news item as swipeable rows, each with hidden info, email, SMS, call
 * and visit actions. Every row shares the single NewsDetails given at construction, so all rows
 * report against the same news id and customer id. The email, SMS, call and visit actions open
 * another screen or app through an Intent and also post a status flag to the news server through
 * makeContactCall. The info action first fetches customer details and only opens
 * LeadDetailsActivity once that reply succeeds. Replies to status posts are only logged.
 */
package com.selvitia.toolyt.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Telephony;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.snackbar.Snackbar;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.LeadDetailsActivity;
import com.selvitia.toolyt.activities.NewsActivity;
import com.selvitia.toolyt.activities.VisitsAdd;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.ContactsModel;
import com.selvitia.toolyt.models.NewsDetails;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsDetailsListAdapter extends RecyclerView.Adapter<NewsDetailsListAdapter.MyViewHolder> {
    /**
     * Backing rows, read by position in onBindViewHolder and sized by getItemCount, so any change
     * to this list must be followed by a notify call on the adapter.
     */
    ArrayList<ContactsModel> contactsModels;
    /**
     * Starts every Intent and builds the REST client; none of the Intents here add
     * FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from a non-Activity
     * context.
     */
    Context mContext;
    /**
     * News item shared by every row; its id and customer id go into every status post and into the
     * info and visit navigation.
     */
    NewsDetails newsDetails;


    public NewsDetailsListAdapter(Context context, ArrayList<ContactsModel> contactsModels, NewsDetails newsDetails) {
        mContext = context;
        this.contactsModels = contactsModels;
        this.newsDetails = newsDetails;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_news_list_row_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.bind(contactsModels.get(position));
    }

    @Override
    public int getItemCount() {
        return contactsModels.size();
    }

    private void callMobile(String mobileNo) {
        // ACTION_DIAL only fills the dialer with the number and the user still places the call, so
        // no call permission is needed.
        Intent myPhoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + mobileNo));
        mContext.startActivity(myPhoneIntent);
    }

    private void sendMessage(String number) {
        Intent sendIntent;

        // From API 19 the default SMS app can be queried; the number is URI-encoded into smsto:,
        // and when a default app exists the intent is pinned to it so no chooser appears. Older
        // versions use the legacy MMS/SMS view type with the number in the address extra.
        if (Build.VERSION.SDK_INT >= 19) {
            String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(mContext);
            sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + Uri.encode(number)));
            if (defaultSmsPackageName != null)
            {
                sendIntent.setPackage(defaultSmsPackageName);
            }
        }
        else
        {
            sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setType("vnd.android-dir/mms-sms");
            sendIntent.putExtra("address", number);
        }

        // If no app handles the intent, a short toast reports the failure instead of the exception
        // ending the app.
        try {
            mContext.startActivity(sendIntent);
            Log.i("Finished sending SMS...", "");
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(mContext, mContext.getString(R.string.sms_failed), Toast.LENGTH_SHORT).show();
        }
    }


    private void sendMail(String email) {
        // The address becomes the mailto scheme-specific part, so ACTION_SENDTO matches email apps
        // only; it is also put in EXTRA_EMAIL, and a chooser titled Send Email is always shown.
        Uri uri = Uri.fromParts("mailto", email, null );
        Intent emailIntent = new Intent( Intent.ACTION_SENDTO, uri );
        emailIntent.putExtra( Intent.EXTRA_EMAIL, new String[ ] { email } );
        mContext.startActivity( Intent.createChooser( emailIntent, "Send Email" ) );

    }


    /**
     * Posts to change-contact-status that a contact of this customer was used for the news item;
     * tag names the channel flag (mail_status, sms_status, call_status or visit_status), which is
     * set to 1 together with the contact status. Callers start the external Intent first, so the
     * report is sent whether or not the user finishes the action. The reply or failure is only
     * logged and no row changes.
     */
    private void makeContactCall(String newsId, String customerId, String tag) {

        String url = Config.NEWS_BASE_URL + "/change-contact-status";
        Map<String, String> map = new HashMap<>();
        map.put("user_id", RealmController.getUserId());
        map.put("customer_id", customerId);
        map.put("news_id", newsId);
        map.put("contact_status ", String.valueOf(1));
        map.put(tag, String.valueOf(1));

        // The same client call that the news-status endpoints use is reused here, with this
        // endpoint's URL and map.
        RestClient.getInstance(mContext).makeNewsIrrelevent(url, map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d("NEWS_API", String.valueOf(response.isSuccessful()));
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("NEWS_API", String.valueOf(t.getMessage()));
            }
        });


    }


    /**
     * Asks customer-detail for the customer and, on a successful reply, opens LeadDetailsActivity
     * for it. status_type is 0 while NewsActivity.isLead is true and 1 otherwise, and the same
     * flag is passed on as the isLead extra. Unsuccessful replies and failures do nothing, so a
     * tap can end with no visible result.
     */
    private void getCustomerDetails(String customerId) {

        String url = Config.NEWS_BASE_URL + "/customer-detail";
        Map<String, String> map = new HashMap<>();
        map.put("user_id", RealmController.getUserId());
        map.put("customer_id", customerId);
        if (NewsActivity.isLead) {
            map.put("status_type", String.valueOf(0));
        } else {
            map.put("status_type", String.valueOf(1));
        }

        RestClient.getInstance(mContext).getCustomerDetialsForNews(url, map).enqueue(new Callback<NewsDetails>() {
            @Override
            public void onResponse(Call<NewsDetails> call, Response<NewsDetails> response) {

                if (response.isSuccessful()) {
                    // This local shadows the adapter's newsDetails field, so the extras below come
                    // from the server reply, not from the item the adapter was built with.
                    NewsDetails newsDetails = response.body();
                    Intent intent;
                    intent = new Intent(mContext, LeadDetailsActivity.class);

                    // The customer id arrives as text and must parse as a long, e.g. "42" becomes
                    // 42L; the company name is sent as both customerName and companyName.
                    intent.putExtra("customer_id", Long.parseLong(newsDetails.getCustomer_id()));
                    intent.putExtra("isLead", NewsActivity.isLead);
                    intent.putExtra("customerName", newsDetails.getCompany_name());
                    intent.putExtra("companyName", newsDetails.getCompany_name());

                    mContext.startActivity(intent);
                }


            }

            @Override
            public void onFailure(Call<NewsDetails> call, Throwable t) {
            }
        });


    }


    /**
     * Holds one row's views; bind replaces every listener on each call, so a recycled holder does
     * not keep the previous contact's actions.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        LinearLayout layoutContact;
        public TextView textViewCustomerName;
        public TextView textViewAddress;
        public TextView textViewTime;
        private SwipeLayout swipeLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            layoutContact = itemView.findViewById(R.id.layout_contacts);
            textViewCustomerName = itemView.findViewById(R.id.textview_customer_name);
            textViewAddress = itemView.findViewById(R.id.textview_address);
            swipeLayout = itemView.findViewById(R.id.swipeLayout);
        }



        /**
         * Name fills the first line and designation the second. Tapping the row only shows a hint
         * to swipe left, since the actions sit in the swipe layout's hidden views.
         */
        public void bind(ContactsModel contactsModel){
            textViewCustomerName.setText(contactsModel.getContactName());
            textViewAddress.setText(contactsModel.getDesignation());
            layoutContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Snackbar.make(layoutContact, mContext.getString(R.string.swipe_left_to_more_option), Snackbar.LENGTH_LONG).show();
                }
            });

            // Info ignores the contact and fetches the news item's customer.
            swipeLayout.findViewById(R.id.news_info).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getCustomerDetails(newsDetails.getCustomer_id());
                }
            });

            swipeLayout.findViewById(R.id.news_email).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Email, SMS and call use this contact's address or phone, while the status
                    // post uses the news item's ids.
                    sendMail(contactsModel.getEmail());
                    makeContactCall(newsDetails.getId(), newsDetails.getCustomer_id(), "mail_status");
                }
            });

            swipeLayout.findViewById(R.id.news_sms).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendMessage(contactsModel.getPhone());
                    makeContactCall(newsDetails.getId(), newsDetails.getCustomer_id(), "sms_status");
                }
            });

            swipeLayout.findViewById(R.id.news_call).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callMobile(contactsModel.getPhone());
                    makeContactCall(newsDetails.getId(), newsDetails.getCustomer_id(), "call_status");
                }
            });

            swipeLayout.findViewById(R.id.news_visit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The swipe menu is closed before leaving for VisitsAdd, so the row is shut
                    // when the user returns; no other action here closes it.
                    swipeLayout.close();
                    makeContactCall(newsDetails.getId(), newsDetails.getCustomer_id(), "visit_status");
                    Intent intent = new Intent(mContext, VisitsAdd.class);
                    // As in the info flow, the customer id must parse as a long for the extra
                    // VisitsAdd receives.
                    intent.putExtra("customer_id", Long.parseLong(newsDetails.getCustomer_id()));
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
