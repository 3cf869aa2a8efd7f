package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.JobsTypesModel;

import java.util.List;

/**
 * Spinner of job types. It matches the status spinner: hint-coloured closed view, plain dropdown
 * rows.
 */
public class JobsTypeSpinnerAdapter extends BaseAdapter {

    /** The Context. */
    Context mContext;
    /** The M inflater. */
    LayoutInflater mInflater;
    /** The Types. */
    List<JobsTypesModel> types;

    /**
     * Instantiates a new Jobs type spinner adapter.
     *
     * @param context the context
     * @param jobs    the jobs
     */
    public JobsTypeSpinnerAdapter(Context context, List<JobsTypesModel> jobs) {
        mContext = context;
        types = jobs;
        mInflater = LayoutInflater.from(mContext);
    }


    /**
     * Get count int.
     *
     * @return the int
     */
    @Override
    public int getCount() {
        return types.size();
    }

    /**
     * Get item jobs types model.
     *
     * @param i the
     * @return the jobs types model
     */
    @Override
    public JobsTypesModel getItem(int i) {
        return types.get(i);
    }

    /**
     * Get item id long.
     *
     * @param i the
     * @return the long
     */
    @Override
    public long getItemId(int i) {
        // Returns the type's own id, so the spinner's selected item id identifies a job type
        // rather than a position.
        return types.get(i).getId();
    }

    /**
     * Get view view.
     *
     * @param i         the
     * @param view      the view
     * @param viewGroup the view group
     * @return the view
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflated fresh on each call. The passed view is ignored.
        view = mInflater.inflate(R.layout.spinner_list_item, null);
        TextView textView = (TextView) view.findViewById(R.id.text1);
        // The closed spinner shows the type in the hint colour.
        textView.setTextColor(textView.getHintTextColors());
        textView.setText(types.get(i).getJobType());
        // The view id is the row position.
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
    public View getDropDownView(int i, View convertView, ViewGroup parent) {
        // Dropdown rows keep the layout's text colour.
        convertView = mInflater.inflate(R.layout.spinner_list_dropdown_item, null);
        TextView textView = (TextView) convertView.findViewById(R.id.text1);
        textView.setText(types.get(i).getJobType());
        convertView.setId(i);
        return convertView;
    }
}
