package com.selvitia.toolyt.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.selvitia.toolyt.fragments.JobDetailsHistory;
import com.selvitia.toolyt.fragments.JobDetailsInfo;

/**
 * Two-page pager for job details: info at position 0 and history at position 1.
 */
public class JobDetailsPagerAdapter extends FragmentStatePagerAdapter {

    /** The M context. */
    Context mContext;

    /** The Tab titles. */
    private String[] tabTitles;

    /**
     * Instantiates a new Job details pager adapter.
     *
     * @param context the context
     * @param fm      the fm
     * @param tabs    the tabs
     */
    public JobDetailsPagerAdapter(Context context, FragmentManager fm, String[] tabs) {
        super(fm);
        mContext = context;
        tabTitles = tabs;

    }

    /**
     * Get item fragment.
     *
     * @param position the position
     * @return the fragment
     */
    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call. Positions above 1 fall back to the info page, so a
        // third tab title would show a second info page.
        switch (position) {
            case 0:
                return JobDetailsInfo.newInstance();
            case 1:
                return JobDetailsHistory.newInstance();
            default:
                return JobDetailsInfo.newInstance();
        }
    }

    /**
     * Get page title char sequence.
     *
     * @param position the position
     * @return the char sequence
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // Tab count comes from tabTitles, so position is always within the array.
        return tabTitles[position];
    }

    /**
     * Get count int.
     *
     * @return the int
     */
    @Override
    public int getCount() {
        return tabTitles.length;
    }
}
