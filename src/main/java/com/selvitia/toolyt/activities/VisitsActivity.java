/*
 * Hosts VisitsFragment under a toolbar. The fragment is added only on first creation, because
 * after recreation the fragment manager restores the existing one and adding it again would stack
 * a duplicate.
 */
package com.selvitia.toolyt.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.fragments.VisitsFragment;

public class VisitsActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visits);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        if (savedInstanceState == null) {
            VisitsFragment visitsFragment = new VisitsFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.visits_holder, visitsFragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
         // Back handling is left entirely to the superclass.
         super.onBackPressed();
    }
}
