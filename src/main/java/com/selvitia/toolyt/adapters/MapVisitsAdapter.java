/*
 * Lists visits for an AdapterView, showing each visit's schedule content and its date and time,
 * and reusing rows through a tagged ViewHolder. The constructor also copies the visit list, lead
 * statuses and sub-reasons into static fields. Static getters expose these without an adapter
 * instance. Those static fields hold whatever the most recently constructed adapter received, and
 * all instances share them.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.realmDB.tables.LeadStatusRealm;
import com.selvitia.toolyt.realmDB.tables.VisitListRealm;
import com.selvitia.toolyt.realmDB.tables.VisitSubReasonRealm;

import java.util.ArrayList;
import java.util.List;

public class MapVisitsAdapter extends BaseAdapter {

    private static List<VisitListRealm> visits;
    /**
     * Starts as an empty list, so getLeadStatuses returns non-null before any adapter is built;
     * visits and subReasons start null until the first construction.
     */
    private static List<LeadStatusRealm> leadStatuses = new ArrayList<>();
    private static List<VisitSubReasonRealm> subReasons;

    private Context context;
    private List<VisitListRealm> adapterVisits;

    public MapVisitsAdapter(Context context, List<VisitListRealm> visits, List<LeadStatusRealm> leadStatuses, List<VisitSubReasonRealm> subReasons) {
        MapVisitsAdapter.visits = visits;
        this.adapterVisits = visits;
        this.context = context;
        MapVisitsAdapter.leadStatuses = leadStatuses;
        MapVisitsAdapter.subReasons = subReasons;
    }

    public static List<LeadStatusRealm> getLeadStatuses() {
        return leadStatuses;
    }

    public static List<VisitSubReasonRealm> getSubReasons() {
        return subReasons;
    }

    /**
     * Reads the static list, so position indexes the visits of the most recently constructed
     * adapter, not necessarily this one.
     */
    public static VisitListRealm getItems(int position) {
        return visits.get(position);
    }

    public static List<CustomFieldsModel> getCustomFields(int position) { return visits.get(position).getCustomFields(); }



    /**
     * Instance methods read adapterVisits, the list given to this adapter, so they are unaffected
     * when a later adapter replaces the static list.
     */
    @Override
    public int getCount() {
        return adapterVisits.size();
    }

    @Override
    public VisitListRealm getItem(int i) {
        return adapterVisits.get(i);
    }

    @Override
    public long getItemId(int i) {
        return adapterVisits.get(i).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.map_visit_list_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else
            holder = (ViewHolder) view.getTag();

        VisitListRealm visitListRealm = adapterVisits.get(position);
        holder.visitContent.setText(visitListRealm.getScheduleContent());
        // Date and time are joined with a single space into one line.
        holder.visitDate.setText(String.format("%s %s", visitListRealm.getScheduleDate(), visitListRealm.getScheduleTime()));
        return view;
    }

    public static class ViewHolder {
        TextView visitContent;
        TextView visitDate;

        public ViewHolder(View view) {
            visitContent = (TextView) view.findViewById(R.id.visit_content);
            visitDate = (TextView) view.findViewById(R.id.visit_date);
        }
    }
}
