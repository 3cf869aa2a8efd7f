/*
 * Sets up the add-ons screen: the toolbar acts as the action bar with an Up arrow that behaves
 * like Back, and the calculator's logo and label both open the loan screen.
 */
package com.selvitia.toolyt.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;

/**
 * Add-on tools, opened from the last 'More options' row (MoreMenuAdapter) for ToolytDot users.
 * Holds the loan EMI calculator: its logo or label opens LoanActivity.
 */
public class AddonsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_calculator_logo)
    ImageView ivCalculator;
    @BindView(R.id.tv_calculator_label)
    TextView tvCalculatorLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addons);
        // Binding has to follow setContentView, because ButterKnife looks the annotated views up
        // in the inflated layout; before it the three fields are still null.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar() can return null when the theme gives no action bar, so the title
        // and Up arrow are set only when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.addons));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        tvCalculatorLabel.setText(getString(R.string.emi_calculator));
        // One listener serves both views, so a tap on the image or on the text has the same
        // effect.
        View.OnClickListener openCalculator = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_SINGLE_TOP reuses LoanActivity when it is already on top of the
                // stack instead of stacking a second copy, for example after a double tap.
                startActivity(new Intent(AddonsActivity.this, LoanActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        };
        ivCalculator.setOnClickListener(openCalculator);
        tvCalculatorLabel.setOnClickListener(openCalculator);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the Up arrow enabled in onCreate; it is handled as Back, so it
        // returns to whichever screen opened this one.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
