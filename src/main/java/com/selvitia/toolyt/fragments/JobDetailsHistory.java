/*
 * Shows a job's history entries in a vertical list, or a placeholder text when there are none. The
 * list is read from the static JobNewDetailsActivity.jobsHistories when each fragment instance is
 * constructed, so that field must be set before newInstance is called. onCreateView then picks
 * which of the two views is visible and attaches a JobHistoryAdpater over the captured list.
 */
package com.selvitia.toolyt.fragments;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.JobNewDetailsActivity;
import com.selvitia.toolyt.adapters.JobHistoryAdpater;
import com.selvitia.toolyt.models.JobsHistoryModel;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;

import java.util.List;

public class JobDetailsHistory extends Fragment {
    static JobDetailsHistory fragment;
    /**
     * Field initializer, so the list reference is taken once per instance; a later reassignment of
     * the static field is not seen by this fragment, though changes made to the same list object
     * are.
     */
    List<JobsHistoryModel> jobHistories = JobNewDetailsActivity.jobsHistories;
    RecyclerView historyList;
    WrapContentLinearLayoutManager mLayoutManager;
    TextView noHistory;

    public static JobDetailsHistory newInstance() {
        // Each call replaces the shared static reference with the newest instance.
        fragment = new JobDetailsHistory();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_job_details_history, container, false);
        historyList = v.findViewById(R.id.comments_history);
        mLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        historyList.setLayoutManager(mLayoutManager);
        noHistory = v.findViewById(R.id.no_history);
        // A null list and an empty list both lead to the placeholder branch.
        if (jobHistories != null && jobHistories.size() > 0) {
            historyList.setVisibility(View.VISIBLE);
            noHistory.setVisibility(View.GONE);
            historyList.setAdapter(new JobHistoryAdpater(getContext(), JobDetailsHistory.this.jobHistories));
            // Nested scrolling is switched on only on API 21 and later; older devices keep the
            // RecyclerView default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                historyList.setNestedScrollingEnabled(true);
            }
        } else {
            historyList.setVisibility(View.GONE);
            noHistory.setVisibility(View.VISIBLE);
        }
        return v;
    }
}
