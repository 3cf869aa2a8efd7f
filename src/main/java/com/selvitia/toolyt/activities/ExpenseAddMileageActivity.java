/*
 * Collects a mileage claim and keeps its distance and amount current as the user types. onCreate
 * wires the readings and the vehicle choice to calculateAmount, then getMileageSettings loads the
 * company's rates and the purposes. Until that reply arrives getRate yields 0, so the amount shows
 * 0.00, and it is recalculated once the settings land. The add menu item checks connectivity,
 * canAdd and isValid before addMileage posts the cached distance and amount. canAdd is cleared for
 * the request and restored when it ends. A reply with status 1 sets
 * ExpenseListActivity.isExpenseAdded and closes the screen.
 */
package com.selvitia.toolyt.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.PurposeSpinnerAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.AddMileageDetailsModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.ExpenseSettingsRealm;
import com.selvitia.toolyt.ui.spinner.CustomSpinner;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.GPSService;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Mileage expense: purpose, vehicle (bike or car), start and end readings and date. The distance
 * times the company's rate for the vehicle gives the amount, which is submitted with the readings.
 */
public class ExpenseAddMileageActivity extends BaseActivity {
    CustomSpinner spinnerPurpose;
    RadioGroup vehicleType;
    EditText startReading;
    EditText endReading;
    TextView distanceText;
    TextView amountText;
    TextView dateText;
    EditText comments;
    /**
     * Rates from the server; null until getMileageSettings succeeds.
     */
    private ExpenseSettingsRealm expenseSettings;
    /**
     * distance and amount are refreshed by calculateAmount and read by isValid and addMileage, so
     * they reflect the latest change to a reading or the vehicle.
     */
    private double distance = 0;
    private double amount = 0;
    /**
     * False while an add request is pending, so repeated taps send only one claim.
     */
    private boolean canAdd = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_add_mileage);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.add_mileage));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        spinnerPurpose = (CustomSpinner) findViewById(R.id.purpose);
        vehicleType = (RadioGroup) findViewById(R.id.vehicle_type);
        startReading = (EditText) findViewById(R.id.start_reading);
        endReading = (EditText) findViewById(R.id.end_reading);
        distanceText = (TextView) findViewById(R.id.distance);
        amountText = (TextView) findViewById(R.id.amount);
        dateText = (TextView) findViewById(R.id.expense_date);
        comments = (EditText) findViewById(R.id.comments);

        // One watcher serves both readings, so every edit to either one recomputes the totals.
        TextWatcher readingWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                calculateAmount();
            }
        };
        startReading.addTextChangedListener(readingWatcher);
        endReading.addTextChangedListener(readingWatcher);
        vehicleType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                calculateAmount();
            }
        });
        dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Travel can only be claimed for today or earlier.
                Config.showDatePicker(ExpenseAddMileageActivity.this, dateText, 0L, Calendar.getInstance().getTimeInMillis());
            }
        });
        getMileageSettings();
    }

    private void getMileageSettings() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());
        map.put("user_id", RealmController.getUserId());
        RestClient.getInstance(this).getMileageSettings(map).enqueue(new Callback<AddMileageDetailsModel>() {
            @Override
            public void onResponse(Call<AddMileageDetailsModel> call, Response<AddMileageDetailsModel> response) {
                hideProgressDialog();
                if (response.isSuccessful() && response.body() != null) {
                    expenseSettings = response.body().getExpenseSettings();
                    if (response.body().getPurposes() != null) {
                        spinnerPurpose.setAdapter(new PurposeSpinnerAdapter(ExpenseAddMileageActivity.this,
                                response.body().getPurposes()));
                        spinnerPurpose.setHint(getString(R.string.purpose) + " *");
                    }
                    // Recomputed here because any amount shown before this point used a rate of 0.
                    calculateAmount();
                }
            }

            @Override
            public void onFailure(Call<AddMileageDetailsModel> call, Throwable t) {
                hideProgressDialog();
                finish();
            }
        });
    }

    /**
     * Trims and parses a number. Blank, unparsable or null text gives 0 instead of throwing: "
     * 12.5 " gives 12.5 and "abc" gives 0.
     */
    private double parse(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** Rate of the chosen vehicle from the company's settings, 0 when there are none. */
    private double getRate() {
        if (expenseSettings == null) {
            return 0;
        }
        // Any selection other than the car button, including none, uses the bike rate.
        if (vehicleType.getCheckedRadioButtonId() == R.id.vehicle_car) {
            return expenseSettings.getCarRate() != null ? parse(expenseSettings.getCarRate()) : 0;
        }
        return expenseSettings.getBikeRate() != null ? parse(expenseSettings.getBikeRate()) : 0;
    }

    private void calculateAmount() {
        // Negative differences are clamped to 0, so an end reading below the start shows 0.00 and
        // isValid rejects it. Example: start 1200, end 1250.5 and a bike rate of "4" give distance
        // 50.50 and amount 202.00.
        distance = Math.max(0, parse(endReading.getText().toString()) - parse(startReading.getText().toString()));
        amount = distance * getRate();
        // Locale.ENGLISH keeps a dot as the decimal mark whatever the device locale, so the text
        // matches the values posted in addMileage.
        distanceText.setText(String.format(Locale.ENGLISH, "%.2f", distance));
        amountText.setText(String.format(Locale.ENGLISH, "%.2f", amount));
    }

    private boolean isValid() {
        // Checks run in order and only the first failure is shown. A selected id of 0 or less
        // counts as no purpose.
        if (spinnerPurpose.getSelectedItemId() <= 0) {
            Toast.makeText(this, getString(R.string.please_select_purpose), Toast.LENGTH_LONG).show();
        } else if (startReading.getText().toString().trim().isEmpty() || endReading.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, getString(R.string.please_enter_readings), Toast.LENGTH_LONG).show();
        } else if (distance <= 0) {
            endReading.requestFocus();
            Toast.makeText(this, getString(R.string.end_reading_must_be_greater), Toast.LENGTH_LONG).show();
        } else if (dateText.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, getString(R.string.plase_select_date), Toast.LENGTH_LONG).show();
        } else {
            return true;
        }
        return false;
    }

    private void addMileage() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("company_id", RealmController.getCompanyId());
        map.put("user_id", RealmController.getUserId());
        map.put("purpose_id", String.valueOf(spinnerPurpose.getSelectedItemId()));
        // 1 is a bike and 2 a car.
        map.put("vehicle_type", vehicleType.getCheckedRadioButtonId() == R.id.vehicle_car ? "2" : "1");
        map.put("start_reading", startReading.getText().toString().trim());
        map.put("end_reading", endReading.getText().toString().trim());
        // Distance and amount are sent as the two-decimal values shown on screen. Rate is sent
        // unrounded through String.valueOf, for example "4.0".
        map.put("distance", String.format(Locale.ENGLISH, "%.2f", distance));
        map.put("rate", String.valueOf(getRate()));
        map.put("amount", String.format(Locale.ENGLISH, "%.2f", amount));
        map.put("date", dateText.getText().toString().trim());
        map.put("comment", comments.getText().toString().trim());
        RestClient.getInstance(this).addMileageExpenses(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideProgressDialog();
                // Reset before parsing, so a failed parse caught below still allows another
                // attempt.
                canAdd = true;
                try {
                    if (response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        Toast.makeText(ExpenseAddMileageActivity.this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                        if (jsonObject.optInt("status") == 1) {
                            // Sets ExpenseListActivity's static flag to record a saved claim, only
                            // when status is 1 and just before closing.
                            ExpenseListActivity.isExpenseAdded = true;
                            finish();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgressDialog();
                canAdd = true;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_add) {
            // Connectivity is checked first and canAdd before isValid, so no validation toasts
            // appear while a request is pending.
            if (!GPSService.isInternetAvailable(this)) {
                Toast.makeText(this, R.string.enable_internet_and_retry, Toast.LENGTH_LONG).show();
            } else if (canAdd && isValid()) {
                canAdd = false;
                addMileage();
            }
        } else if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
