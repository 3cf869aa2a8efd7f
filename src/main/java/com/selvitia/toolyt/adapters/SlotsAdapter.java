/*
 * Shows bookable TimeSlots in a RecyclerView and lets the user select a run of neighbouring slots
 * by tapping them. Tapping an unavailable slot only shows a toast. For today's date, the tapped
 * slot's hour and minute are compared with the current time using
 * VisitCalendarActivity.selectedDate and VisitCalendarActivity.ampm. Accepted taps go through
 * addSelectedSlots, which either extends the run or starts a new one. getSelectedSlots and
 * getScheduleTime expose the result, and getScheduleTime needs at least one slot selected.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.VisitCalendarActivity;
import com.selvitia.toolyt.models.TimeSlots;
import com.selvitia.toolyt.ui.calendar.helper.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class SlotsAdapter extends RecyclerView.Adapter<SlotsAdapter.DateViewHolder> {

    private List<TimeSlots> dateDataList;
    /**
     * Holds adapter positions, kept sorted ascending after every change.
     */
    private ArrayList<Integer> selectedSlots;

    Context mContext;

    public SlotsAdapter(Context context, List<TimeSlots> dateDataList) {
        this.dateDataList = dateDataList;
        this.mContext = context;
        selectedSlots = new ArrayList<>();
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item, parent, false);
        return new DateViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, final int position) {
        final TimeSlots slot = dateDataList.get(position);

        holder.tvDate.setText(slot.getInterval());
        holder.tvDate.setVisibility(View.VISIBLE);

        //Show all the slots that are selected by user
        if (selectedSlots.size()!=0 && selectedSlots.contains(position)){
            holder.tvDate.setBackgroundResource(R.drawable.green_rounded_bg);
            holder.tvDate.setTextSize(12f);
            holder.tvDate.setText(slot.getIntervalTimes());
            holder.tvDate.setTextColor((Color.WHITE));

        //Else check availability status of the slot
        }else if (slot.getAvailableStatus()!=0){
            holder.tvDate.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            holder.tvDate.setTextSize(12f);
            // Clears any green background left on a recycled holder.
            holder.tvDate.setBackgroundResource(0);
        }

        //Non-available slots are greyed out
        else {
            holder.tvDate.setTextColor(Color.GRAY);
            holder.tvDate.setTextSize(12f);
            holder.tvDate.setBackgroundResource(0);
        }

        holder.tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Toasting - cannot select this slot
                if (slot.getAvailableStatus()==0){
                    Toast.makeText(mContext, mContext.getString(R.string.selected_slot_is_not_awailable), Toast.LENGTH_SHORT).show();
                }else{

                    String time = slot.getInterval();
                    // The interval must begin as "hours:minutes", so "09:30" gives hour 9 and
                    // minute 30. Text after the minutes that is not a number makes parseInt throw.
                    String[] splitTime = time.split(":");
                    int hour = Integer.parseInt(splitTime[0]);
                    int minute = Integer.parseInt(splitTime[1]);

                    if(TimeUtil.isDateEqualToday(VisitCalendarActivity.selectedDate)){
                        Calendar selectedCalendar = Calendar.getInstance();
                        Calendar currentCalendar = Calendar.getInstance();
                        // HOUR is the 12-hour field, so AM_PM picks the half of the day: hour 2
                        // with Calendar.PM gives 14:00 today. Seconds come from the current time.
                        selectedCalendar.set(Calendar.HOUR, hour);
                        selectedCalendar.set(Calendar.MINUTE, minute);
                        selectedCalendar.set(Calendar.AM_PM, VisitCalendarActivity.ampm);

                        // A slot starting now or earlier is rejected for today.
                        if(selectedCalendar.getTimeInMillis() <= currentCalendar.getTimeInMillis()){
                            Toast.makeText(mContext, mContext.getString(R.string.invalid_time), Toast.LENGTH_LONG).show();
                        }
                        else{
                            addSelectedSlots(position);
                            notifyDataSetChanged();
                        }
                    }else{
                        addSelectedSlots(position);
                        notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Starting at -1 lets a first tap on position 0 count as extending a run.
     */
    private int lastSelectedSlot=-1;
    private void addSelectedSlots(int position){

        //Allow user to select sequential slots only
        if (position > lastSelectedSlot && (++lastSelectedSlot == position)) {
            if (!selectedSlots.contains(position))
                selectedSlots.add(position);

        }else{
            selectedSlots.clear();
            selectedSlots.add(position);
        }

        // Sorting keeps the first element as the earliest slot, which getScheduleTime relies on.
        Collections.sort(selectedSlots);
        for (int i=0; i<selectedSlots.size(); i++){
            Log.d("SELECTED_SLOTS", ": "+String.valueOf(selectedSlots.get(i)));
        }

        lastSelectedSlot = position;
    }

    public ArrayList<Integer> getSelectedSlots(){
        return selectedSlots;
    }

    public String getScheduleTime(){
        // Throws IndexOutOfBoundsException when nothing is selected, so call it only after a
        // successful tap.
        int firstSlot = getSelectedSlots().get(0);
        return dateDataList.get(firstSlot).getScheduleTime();
    }

    @Override
    public int getItemCount() {
        return dateDataList.size();
    }

    public class DateViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDate;

        public DateViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_year);
        }
    }
}
