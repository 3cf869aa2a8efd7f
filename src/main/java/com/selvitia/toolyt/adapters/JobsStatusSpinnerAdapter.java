package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.JobsStatusModel;

import java.util.List;

/**
 * Spinner of job statuses. The closed view uses hint colouring and dropdown rows use their
 * layout's colour.
 */
public class JobsStatusSpinnerAdapter extends BaseAdapter {

    /** The Context. */
    Context mContext;
    /** The M inflater. */
    LayoutInflater mInflater;
    /** The Statuses. */
    List<JobsStatusModel> statuses;


    /**
     * Instantiates a new Jobs status spinner adapter.
     *
     * @param context the context
     * @param jobs    the jobs
     */
    public JobsStatusSpinnerAdapter(Context context, List<JobsStatusModel> jobs) {
        mContext = context;
        statuses = jobs;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Get count int.
     *
     * @return the int
     */
    @Override
    public int getCount() {
        return statuses.size();
    }

    /**
     * Get item jobs status model.
     *
     * @param i the
     * @return the jobs status model
     */
    @Override
    public JobsStatusModel getItem(int i) {
        return statuses.get(i);
    }

    /**
     * Get item id long.
     *
     * @param i the
     * @return the long
     */
    @Override
    public long getItemId(int i) {
        // The id is the status's own id, not its position, so the spinner's selected item id can
        // be used as a status id.
        return statuses.get(i).getId();
    }

    /**
     * Get view view.
     *
     * @param i        the
     * @param view     the view
     * @param viewGroup the view group
     * @return the view
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new view is inflated on every call and the passed view is not reused.
        view = mInflater.inflate(R.layout.spinner_list_item, null);
        TextView textView = (TextView) view.findViewById(R.id.text1);
        // The closed spinner shows the status in the text view's hint colour.
        textView.setTextColor(textView.getHintTextColors());
        textView.setText(statuses.get(i).getJobStatus());
        // The view id is set to the row position, not the status id.
        view.setId(i);
        return view;
    }

    /**
     * Get drop down view view.
     *
     * @param i           the
     * @param convertView the convert view
     * @param parent      the parent
     * @return the view
     */
    @Override
    public View getDropDownView(final int i, View convertView, ViewGroup parent) {
        // Dropdown rows keep the layout's text colour, unlike the closed view above.
        convertView = mInflater.inflate(R.layout.spinner_list_dropdown_item, null);
        TextView textView = (TextView) convertView.findViewById(R.id.text1);
        String jobStatus = statuses.get(i).getJobStatus();
        textView.setText(jobStatus);
        convertView.setId(i);
        return convertView;
    }
}
