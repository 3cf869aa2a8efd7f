/*
 * Shows a loan's monthly installment summary from the principal, interest rate, tenure and first
 * payment date passed in the launching intent. onCreate reads and parses those inputs, binds the
 * views and wires the statistics button. It then calls calculateEMI, which fills the labels and
 * sets a progress bar that splits principal from total interest. The statistics button forwards
 * the same inputs, plus the installment that calculateEMI computed, to StatisticsActivity.
 */
package com.selvitia.toolyt.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.utilities.EMIUtils;
import com.selvitia.toolyt.utilities.EMI_Calculator;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class EMIDetailsActivity extends BaseActivity {
    private TextView txtNo_of_months;
    private TextView textTotalEMI;
    private TextView totalPayableAmount;
    private TextView totalPrincipal;
    private TextView totalInterest;
    private double loan_amount = 0;
    private double interest = 0;
    private int tenure;
    private String first_payment;
    private double calculated_emi = 0;
    private Button btnStatistics;
    private Date first_paymentDate;
    private ProgressBar pb_custom_color;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emi_details);
        loan_amount = getIntent().getDoubleExtra(LoanActivity.LOAN_AMOUNT, 0.0);
        interest = getIntent().getDoubleExtra(LoanActivity.INTEREST_RATE, 0.0);
        tenure = getIntent().getIntExtra(LoanActivity.TENURE, 0);
        first_payment = getIntent().getStringExtra(LoanActivity.FIRST_PAYMENT);
        // The first payment extra must be day/month/four-digit-year text. If parsing fails, the
        // stack trace is printed and first_paymentDate stays null, and that null is what
        // calculateEMI hands to the schedule.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        try {
            first_paymentDate = format.parse(first_payment);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        txtNo_of_months = findViewById(R.id.txtNo_of_months);
        textTotalEMI = findViewById(R.id.textTotalEMI);
        totalPayableAmount = findViewById(R.id.totalPayableAmount);
        totalPrincipal = findViewById(R.id.totalPrincipal);
        totalInterest = findViewById(R.id.totalInterest);
        btnStatistics = findViewById(R.id.btnStatistics);
        pb_custom_color = findViewById(R.id.pb_custom_color);

        // calculated_emi is read when the button is clicked, so it forwards the value set by
        // calculateEMI at the end of onCreate. SINGLE_TOP reuses a StatisticsActivity already on
        // top of the stack instead of stacking a second one.
        btnStatistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EMIDetailsActivity.this, StatisticsActivity.class);
                intent.putExtra("EMI", calculated_emi);
                intent.putExtra("LOAN_AMOUNT", loan_amount);
                intent.putExtra("INTEREST", interest);
                intent.putExtra("TIME", tenure);
                intent.putExtra("FIRST_PAYMENT", first_payment);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        calculateEMI();
    }

    private void calculateEMI() {
        // The total shown here comes from EMIUtils. It is replaced further down by the principal
        // plus the interest summed from the schedule.
        totalPayableAmount.setText(new DecimalFormat("##.##").format(EMIUtils.calcTotalAmount(loan_amount, interest, tenure)));
        txtNo_of_months.setText(tenure + getString(R.string.months));
        totalPrincipal.setText(String.valueOf(loan_amount));
        calculated_emi = EMIUtils.calcEMI(loan_amount, interest, tenure);
        // The pattern "##.##" keeps at most two decimals and drops trailing zeros, so 8791.589
        // shows as 8791.59 and 8791.5 as 8791.5.
        textTotalEMI.setText(new DecimalFormat("##.##").format(calculated_emi));
        // The schedule is sized by tenure and dated from the first payment. The loop below reads
        // one interest entry per month, so the returned interest array must hold at least tenure
        // values.
        EMI_Calculator.EMI_Schedule emi_schedule = new EMI_Calculator.EMI_Schedule(tenure, first_paymentDate);
        EMI_Calculator.EMI_Schedule emi_schedule1 = EMI_Calculator.computeEMI_Schedule(calculated_emi, loan_amount, interest, emi_schedule);
        double total_interest = 0;
        for (int i = 0; i < tenure; i++) {
            total_interest = total_interest + emi_schedule1.getInterest()[i];
        }
        totalInterest.setText(new DecimalFormat("##.##").format(total_interest));
        totalPayableAmount.setText(new DecimalFormat("##.##").format(loan_amount + total_interest));

        // Both values are truncated to int, so the bar fills to the principal's share of the total
        // paid. With 100000 principal and 15234.56 interest, max is 115234 and progress is 100000,
        // about 87%.
        pb_custom_color.setMax((int) (total_interest + loan_amount));
        pb_custom_color.setProgress((int) loan_amount);
    }

    public void onBack(View view) {
        finish();
    }
}
