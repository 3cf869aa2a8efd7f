/*
 * List adapter for call and message log entries, shown with sticky date headers. getView builds
 * each row's sentence and icons from the entry's category and direction, and sets satisfaction
 * icons, a duration, and the date shown in two formats. Tapping a row shows or hides its detail
 * section. getHeaderId groups rows by day and getHeaderView writes that day's label, so the list
 * must be ordered so that rows of one day sit together.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.CallLogModel;
import com.selvitia.toolyt.utilities.Utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class CallLogAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    List<CallLogModel> logs;
    Context mContext;
    public CallLogAdapter(Context context, List<CallLogModel> logs) {

        this.mContext=context;
        this.logs=logs;
    }

    @Override
    public int getCount() {
        return logs.size();
    }

    @Override
    public CallLogModel getItem(int pos) {
        return logs.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // Row id is the entry's own id, not its position.
        return logs.get(pos).getId();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled view is reused as is. Every field below is set again on each call, and the
        // detail section is collapsed, so nothing carries over from the previous row.
        if (convertView == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.call_log_list_item, null);
        }

        CallLogModel callLog = logs.get(position);
        TextView name = (TextView) view.findViewById(R.id.name);
        TextView name1=(TextView)view.findViewById(R.id.name1);
        TextView description = (TextView) view.findViewById(R.id.description);
        TextView duration = (TextView) view.findViewById(R.id.duration);
        TextView date = (TextView) view.findViewById(R.id.date);
        TextView detailDate=(TextView)view.findViewById(R.id.detail_date);
        TextView comanyName=(TextView)view.findViewById(R.id.company_name);
        TextView contactName=(TextView)view.findViewById(R.id.contact_name);
        TextView comment=(TextView)view.findViewById(R.id.comment);
        TextView comment1=(TextView)view.findViewById(R.id.comment1);
        ImageView satisfaction=(ImageView)view.findViewById(R.id.satisfaction);
        ImageView satisfaction1=(ImageView)view.findViewById(R.id.satisfaction1);
        LinearLayout detailLayout = (LinearLayout) view.findViewById(R.id.detail_layout);
        LinearLayout satisfactionLayout=(LinearLayout)view.findViewById(R.id.satisfaction_layout);
        LinearLayout satisfactionLayout1=(LinearLayout)view.findViewById(R.id.satisfaction_layout1);
        ImageView icon = (ImageView) view.findViewById(R.id.icon);
        ImageView icon1=(ImageView)view.findViewById(R.id.icon1);

        String nameText = null;
        int resId = 0, resId1 = 0;
        // Category 1 is a call and shows the satisfaction section. Other categories are messages
        // and hide it. Within each, data type 0 is incoming or received and anything else is
        // outgoing or sent.
        if (callLog.getCategory() == 1) {
            satisfactionLayout.setVisibility(View.VISIBLE);
            satisfactionLayout1.setVisibility(View.VISIBLE);
            if (callLog.getDataType()==0) {
                // The localized phrase becomes part of the format pattern, between the two names.
                // Category 1 with type 0 gives "<first name> <received-call phrase> <name>".
                nameText  = String.format("%s "+mContext.getString(R.string.received_call_from)+" %s",callLog.getFirstName(),callLog.getName());
                resId = R.drawable.ic_incoming_call;
                resId1=R.drawable.ic_incoming_call_gray;
            } else {
                nameText = String.format("%s "+mContext.getString(R.string.made_a_call_to)+" %s",callLog.getFirstName(), callLog.getName());
                resId = R.drawable.ic_outgoing_call;
                resId1=R.drawable.ic_outgoing_call_gray;
            }

        } else {
            satisfactionLayout.setVisibility(View.GONE);
            satisfactionLayout1.setVisibility(View.GONE);
            if (callLog.getDataType()==0) {
                nameText = String.format("%s "+mContext.getString(R.string.received_message_from)+" %s",callLog.getFirstName(), callLog.getName());
                resId = R.drawable.ic_received_msg;
                resId1=R.drawable.ic_received_msg_gray;

            } else {
                nameText = String.format("%s "+mContext.getString(R.string.send_a_message_to)+" %s", callLog.getFirstName(),callLog.getName());
                resId = R.drawable.ic_send_msg;
                resId1=R.drawable.ic_send_msg_gray;
            }
        }
        // Each entry type has a coloured icon and a gray icon, set on the two icon views.
        icon.setImageResource(resId);
        icon1.setImageResource(resId1);
        name.setText(nameText);
        name1.setText(nameText);
        description.setText(callLog.getComment());
        comment1.setText(callLog.getComment());
        comanyName.setText(callLog.getCompanyName());
        contactName.setText(callLog.getName());
        comment.setText(callLog.getComment());

        // "0" shows thumbs up, "1" shows thumbs down, and other numbers clear the icons. Null or
        // empty also clears them. Non-numeric text throws NumberFormatException.
        if (callLog.getSatisfaction()!=null && !callLog.getSatisfaction().isEmpty()){
            if (Integer.parseInt(callLog.getSatisfaction())==0){
                satisfaction.setImageResource(R.drawable.thumb_up_selected);
                satisfaction1.setImageResource(R.drawable.thumb_up_selected);
            }else if (Integer.parseInt(callLog.getSatisfaction())==1){
                satisfaction.setImageResource(R.drawable.thumb_down_selected);
                satisfaction1.setImageResource(R.drawable.thumb_down_selected);
            }else {
                satisfaction.setImageResource(0);
                satisfaction1.setImageResource(0);
            }

        } else {
            satisfaction.setImageResource(0);
            satisfaction1.setImageResource(0);
        }

        // Pattern of the stored timestamp, used to parse it before reformatting.
        DateFormat originalDF=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // The duration is read as minutes and converted to milliseconds, so "2.5" becomes
            // 150000. Everything but digits and the decimal point is stripped first, so "4 min"
            // reads as 4. A parse error here is not caught by the ParseException handler.
            duration.setText(Utils.getDurationBreakdown((long) (Float.parseFloat(callLog.getDuration().replaceAll("[^0-9.]", "")) * 60000)));
            // Reformats to day, short month name and four-digit year. If parsing fails, the catch
            // skips detailDate as well.
            date.setText(new SimpleDateFormat("dd MMM yyyy").format(originalDF.parse(callLog.getDate())));
            detailDate.setText(callLog.getDate());

        } catch (ParseException e) {
            e.printStackTrace();

        }
        // Every bind starts collapsed, including reused views.
        detailLayout.setVisibility(View.GONE);
        final LinearLayout detailLayout1 = detailLayout;
        // The listener toggles whichever detail layout belongs to this bound view.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailLayout1.getVisibility() == View.VISIBLE) {
                    detailLayout1.setVisibility(View.GONE);
                } else {
                    detailLayout1.setVisibility(View.VISIBLE);
                }
            }
        });
        return view;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The header layout's root must be a TextView, since it is cast without a check.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.visits_list_header, null);
        }
        TextView textView = (TextView) convertView;
        DateFormat originalDF=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Headers use a two-digit year, while rows use four digits.
        DateFormat dfToBeReplaced=new SimpleDateFormat("dd MMM yy");
        try {
            // On a parse error the header keeps whatever text it already had, or its layout
            // default.
            textView.setText(dfToBeReplaced.format((originalDF.parse(logs.get(position).getDate()))));

        } catch (ParseException e) {
            e.printStackTrace();
        }


        return convertView;
    }

    /**
     * Groups rows by the calendar day of their timestamp, matching the day shown in the header.
     * Unparseable dates all fall under id 0.
     */
    @Override
    public long getHeaderId(int position) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // parse reads only the leading "yyyy-MM-dd" part of the stored text, so any time of
            // day on the same date gives that day's midnight in the default time zone, and one id.
            Date date = dateFormat.parse(logs.get(position).getDate());
            return date.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
