/*
 * Collects a loan amount, an interest rate, a tenure in months and a first-payment date, then
 * opens EMIDetailsActivity with them as Intent extras under the four key constants. The tenure
 * starts at 12 and is changed through a number-picker dialog limited to 1–60; the date starts as
 * today and is changed through a spinner date dialog whose result arrives in onDateSet. c_year,
 * c_month and c_day hold the chosen date, month zero-based, and serve as both the dialog's
 * starting point and the basis of its range. A text watcher keeps the interest at or below 60, and
 * the calculate button validates both fields before starting the next screen.
 */
package com.selvitia.toolyt.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.utilities.DatePicker;
import com.selvitia.toolyt.utilities.DatePickerDialog;
import com.selvitia.toolyt.utilities.SpinnerDatePickerDialogBuilder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class LoanActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {
    private Button btnCalculate;
    private TextView textDate;

    EditText editTextTotalAmount, editTextInterest;
    int tenure = 12;
    TextView tenureText;

    /**
     * Extra keys under which the calculate button puts amount and rate as doubles, tenure as an
     * int and the first-payment date as dd/MM/yyyy text.
     */
    public static String LOAN_AMOUNT = "loan_amount";
    public static String INTEREST_RATE = "interest";
    public static String TENURE = "tenure";
    public static String FIRST_PAYMENT = "first_payment";
    SimpleDateFormat simpleDateFormat;

    /**
     * Currently chosen date; c_month uses the zero-based month numbering of Calendar.
     */
    int c_year, c_month, c_day;
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan);

        tenureText = findViewById(R.id.numberPicker);
        btnCalculate = (Button) findViewById(R.id.btncalculate);
        editTextTotalAmount = (EditText) findViewById(R.id.etTotalAmount);
        editTextInterest = (EditText) findViewById(R.id.etInterest);

        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        SimpleDateFormat simpleYearFormat = new SimpleDateFormat("yyyy", Locale.US);
        SimpleDateFormat simpleMonthFormat = new SimpleDateFormat("MM", Locale.US);
        SimpleDateFormat simpleDayFormat = new SimpleDateFormat("dd", Locale.US);

        textDate = findViewById(R.id.showDate);
        Date date = new Date();
        textDate.setText(simpleDateFormat.format(date));
        c_year = Integer.parseInt(simpleYearFormat.format(date));
        // SimpleDateFormat "MM" gives months 1–12 while Calendar and the date dialog count from 0,
        // so "03" becomes 2.
        c_month = Integer.parseInt(simpleMonthFormat.format(date)) - 1;
        c_day = Integer.parseInt(simpleDayFormat.format(date));
        textDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDate(1980, 0, 1, R.style.NumberPickerStyle);
            }
        });

        tenureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMonths();
            }
        });

        btnCalculate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String totalAmount = editTextTotalAmount.getText().toString();
                String interest = editTextInterest.getText().toString();
                // Empty fields are reported before any parsing, with a message naming which of the
                // two is missing, or both.
                if (totalAmount.isEmpty() && interest.isEmpty())
                    Toast.makeText(LoanActivity.this, getString(R.string.enter_loan_amount_and_interest), Toast.LENGTH_SHORT).show();
                else if (totalAmount.isEmpty())
                    Toast.makeText(LoanActivity.this, getString(R.string.enter_loan_amount), Toast.LENGTH_SHORT).show();
                else if (interest.isEmpty())
                    Toast.makeText(LoanActivity.this, getString(R.string.enter_loan_interest), Toast.LENGTH_SHORT).show();
                else {
                    double amount, rate;
                    // Text that is not a number, such as "." or "1.2.3", gets the same message as
                    // an empty field and stops the calculation.
                    try {
                        amount = Double.parseDouble(totalAmount);
                    } catch (NumberFormatException e) {
                        Toast.makeText(LoanActivity.this, getString(R.string.enter_loan_amount), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    try {
                        rate = Double.parseDouble(interest);
                    } catch (NumberFormatException e) {
                        Toast.makeText(LoanActivity.this, getString(R.string.enter_loan_interest), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent = new Intent(LoanActivity.this, EMIDetailsActivity.class);
                    intent.putExtra(LOAN_AMOUNT, amount);
                    intent.putExtra(INTEREST_RATE, rate);
                    intent.putExtra(TENURE, tenure);
                    // The first payment is sent as the displayed dd/MM/yyyy text rather than as
                    // separate numbers.
                    intent.putExtra(FIRST_PAYMENT, textDate.getText().toString());
                    // FLAG_ACTIVITY_SINGLE_TOP reuses EMIDetailsActivity if it is already at the
                    // top of the task instead of stacking a second copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
            }
        });

        // Cap the interest rate at 60
        editTextInterest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    // Replacing the text with "60" fires this watcher again, which then stops
                    // because 60 is not above 60; e.g. typing 65 or 60.5 leaves 60.
                    if (!charSequence.toString().isEmpty() && Float.parseFloat(charSequence.toString()) > 60){
                        editTextInterest.setText("60");
                    }
                } catch (NumberFormatException e) {
                    // Incomplete number such as "." is left as typed.
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Opens a dialog with a 1–60 picker that does not wrap. Each scroll step already updates
     * tenure and its label, so Cancel, which does nothing, keeps the last scrolled value, while
     * Done sets the picker's value again.
     */
    private void showMonths() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View numberPickerLayout = getLayoutInflater().inflate(R.layout.number_picker, null);

        builder.setTitle(getString(R.string.loan_tenure));
        builder.setView(numberPickerLayout);
        final NumberPicker numberPicker = (NumberPicker) numberPickerLayout.findViewById(R.id.dialog_number_picker);

        numberPicker.setMaxValue(60);
        numberPicker.setMinValue(1);
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                tenure = picker.getValue();
                tenureText.setText(tenure + " months");
            }
        });
        builder.setPositiveButton(getString(R.string.done), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                tenure = numberPicker.getValue();
                tenureText.setText(tenure + " months");
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // month arrives zero-based, as GregorianCalendar expects; the date is shown as dd/MM/yyyy
        // and stored so the next dialog opens on it.
        Calendar cal = new GregorianCalendar(year, month, day);
        textDate.setText(simpleDateFormat.format(cal.getTime()));
        c_year = year;
        c_month = month;
        c_day = day;
    }

    /**
     * Builds the spinner dialog with this activity as the callback and the given theme, opening on
     * c_year/c_month/c_day; for a stored year Y the selectable range runs from January 1 of Y−100
     * to January 1 of Y+100.
     */
    void showDate(int year, int monthOfYear, int dayOfMonth, int spinnerTheme) {
        new SpinnerDatePickerDialogBuilder()
                .context(LoanActivity.this)
                .callback(LoanActivity.this)
                .spinnerTheme(spinnerTheme)
                .defaultDate(c_year, c_month, c_day)
                .maxDate(c_year + 100, 0, 1)
                .minDate(c_year - 100, 0, 1)
                .build()
                .show();
    }
}
