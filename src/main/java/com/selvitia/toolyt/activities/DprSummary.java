package com.selvitia.toolyt.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.fragments.DprReportsFragment;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.Config;

/**
 * Daily performance report screen. It hosts DprReportsFragment, which loads and shows the report;
 * the filter dialog calls showDPRSummary() here after a user is chosen.
 */
public class DprSummary extends BaseActivity {
    private DprReportsFragment dprReportsFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dpr_summary);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(RealmController.getLabel(14));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        dprReportsFragment = DprReportsFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.dpr_container, dprReportsFragment)
                .commit();
    }

    /** Reloads the report with the date and the filter now chosen. */
    public void showDPRSummary() {
        if (dprReportsFragment != null && dprReportsFragment.isAdded()) {
            dprReportsFragment.showDPRSummary();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The filter chosen here must not carry over to other lists.
        Config.COMMON_FILTER.clear();
    }
}
