/*
 * Binds Notification objects into RecyclerView cards and opens a detail dialog for one of them.
 * onCreateViewHolder inflates a card, MyViewHolder caches its child views, and onBindViewHolder
 * fills them with an initials badge on a randomly colored oval, the title and content rendered as
 * HTML, an unread marker and the creation time. Tapping the card reports the notification to the
 * listener given through OnNotificationClickedListener(listener). Tapping the view icon reports it
 * too and then shows showNotificationDetailsDialog on the Activity passed to the constructor. The
 * listener has to be set before any tap, because both click handlers call it directly.
 */
package com.selvitia.toolyt.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.Notification;

import java.util.ArrayList;
import java.util.Random;

public class NotificaitonListAdapter extends RecyclerView.Adapter<NotificaitonListAdapter.MyViewHolder> {

    /**
     * Held by reference, so later edits to the caller's list appear only after the adapter is
     * notified.
     */
    private ArrayList<Notification> notifications;
    /**
     * Shared by both click handlers in onBindViewHolder; stays unset until the setter below is
     * called.
     */
    OnNotificationClickedListener mCallback;
    /**
     * Taken from the constructor's Activity parameter, because the detail dialog needs an Activity
     * context to attach its window.
     */
    private Context context;

    /**
     * A setter despite its name; each call replaces the previous listener.
     */
    public void OnNotificationClickedListener(OnNotificationClickedListener listener) {
        mCallback = listener;
    }

    public interface OnNotificationClickedListener {
        void onClicked(Notification notification);
    }

    public NotificaitonListAdapter(ArrayList<Notification> notifications, Activity context) {
        this.notifications = notifications;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself, while passing the
        // parent still gives the card its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_card_view, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // final so the anonymous click listeners below can capture this row's notification.
        final Notification notification = notifications.get(position);

        // Splits only at the first space, so "Order shipped to you" gives "Order" and "shipped to
        // you". A one-word title leaves theRest empty.
        String[] arr = notification.getTitle().split(" ", 2);
        String firstWord = arr[0];     //extract first word
        String theRest = arr.length > 1 ? arr[1] : "";

        // initials of the first two words shown in the icon
        String displayWorld = "" + firstWord.charAt(0) + (theRest.isEmpty() ? "" : theRest.substring(0, 1));

        // Each bind draws new channel values from 0 to 255, so the same notification can get a
        // different icon color whenever its row is rebound.
        Random rand = new Random();

        int red = rand.nextInt(256) + 0;
        int green = rand.nextInt(256) + 0;
        int blue = rand.nextInt(256) + 0;

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(Color.rgb(red, green, blue));

        holder.txtIcon.setBackground(drawable);
        holder.txtIcon.setText(displayWorld);
        // The title always uses the one-argument fromHtml, unlike the content below.
        holder.mTitle.setText(Html.fromHtml(notification.getTitle()));
        // The marker shows only when reading is required (1) and the item is unread (0). Each
        // branch sets visibility explicitly because a recycled holder keeps the previous row's
        // state.
        if(notification.getReadRequiredStatus() == 1){
            //read required
            if(notification.getReadStatus() == 0){
                holder.ivRead.setVisibility(View.VISIBLE);
            }else{
                holder.ivRead.setVisibility(View.GONE);
            }
        }else{
            holder.ivRead.setVisibility(View.GONE);
        }

        // FROM_HTML_MODE_LEGACY exists only from API 24 (N); older devices use the deprecated
        // one-argument form.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.txtContents.setText(Html.fromHtml(notification.getContent(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            //noinspection deprecation
            holder.txtContents.setText(Html.fromHtml(notification.getContent()));
        }

        // Links in the content are tappable only for type 0. Other types clear the movement method
        // so a recycled row does not keep link handling.
        if(notification.getType() == 0) {
            holder.txtContents.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            holder.txtContents.setMovementMethod(null);
        }

        holder.txtTime.setText(notification.getCreatedAt());
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallback.onClicked(notification);
            }
        });

        // Reports the tap to the listener first, then opens the detail dialog for the same
        // notification.
        holder.ivView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallback.onClicked(notification);
                showNotificationDetailsDialog(context, notification);
            }
        });
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * Looks each child view up once per inflated card, so binding needs no findViewById calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitle, txtIcon;
        private TextView txtContents, txtTime;
        private RelativeLayout layout;
        private ImageView ivRead;
        private ImageView ivView;

        public MyViewHolder(View view) {
            super(view);
            mTitle = (TextView) view.findViewById(R.id.txtTitle);
            txtIcon = (TextView) view.findViewById(R.id.txtIcon);
            txtContents = (TextView) view.findViewById(R.id.txtContents);
            txtTime = (TextView) view.findViewById(R.id.txtTime);
            layout = (RelativeLayout) view.findViewById(R.id.rv_notification_item);
            ivRead = (ImageView) view.findViewById(R.id.iv_read);
            ivView = (ImageView) view.findViewById(R.id.iv_notification_view);
        }
    }

    /**
     * Builds a title-less dialog in R.style.OverlayTheme, fills it with the notification's title
     * and content rendered as HTML, and shows it; the close icon dismisses it.
     */
    private void showNotificationDetailsDialog(Context mContext, Notification notification){
        final Dialog dialog = new Dialog(mContext, R.style.OverlayTheme);
        // Must come before setContentView, which Android enforces by throwing if a window feature
        // is requested afterward.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // With a null parent, the root element's layout_* attributes are not applied at inflate
        // time.
        View view = inflater.inflate(R.layout.dialog_notification_details, null);
        dialog.setContentView(view);

        // dialog.findViewById searches the content view set above, so these lookups must follow
        // setContentView.
        ImageView ivClose = dialog.findViewById(R.id.notification_close);

        TextView tvTitle = dialog.findViewById(R.id.notification_title);
        TextView tvDesc = dialog.findViewById(R.id.notification_desc);

        String title = notification.getTitle();
        String desc = notification.getContent();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvTitle.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));
            tvDesc.setText(Html.fromHtml(desc, Html.FROM_HTML_MODE_LEGACY));
        } else {
            //noinspection deprecation
            tvDesc.setText(Html.fromHtml(desc));
            tvTitle.setText(Html.fromHtml(title));
        }

        // In the dialog, content links are always tappable, whatever the notification type.
        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

}
