/*
 * Builds a loan repayment table from the EMI, loan amount, interest, tenure and first-payment date
 * passed as intent extras. calculateStatistics runs EMI_Calculator once and stores one schedule
 * row per month in emi_schedules. displayMonthly and displayYearly both read that list and group
 * it by year through mergeMonthly. A radio toggle clears customLayout and redraws one of the two
 * views. The monthly view shows a title, header and rows for each year; the yearly view shows one
 * header and one summed row per year, all as TextViews in TableLayouts built in code.
 */
package com.selvitia.toolyt.activities;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.utilities.CustomLayouts;
import com.selvitia.toolyt.utilities.EMI_Calculator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class StatisticsActivity extends BaseActivity {

    LinearLayout customLayout;
    private RadioGroup radioGroup;
    /**
     * Parsed from FIRST_PAYMENT in dd/MM/yyyy form and passed with the tenure to the EMI_Schedule
     * constructor.
     */
    private Date first_payment;
    int tenure;
   private String[] headerMonthly;
     private String[] headerYearly;
    /**
     * One entry per month of the tenure. It is built once in calculateStatistics and reused by
     * both display modes, which do not recompute it.
     */
    ArrayList<EMI_Calculator.EMI_Schedule> emi_schedules = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        headerMonthly = new String[]{getString(R.string.month),getString(R.string.principal),getString(R.string.interest),getString(R.string.balance)};
        headerYearly = new String[]{getString(R.string.year),getString(R.string.principal),getString(R.string.interest),getString(R.string.balance)};
        customLayout = (LinearLayout) findViewById(R.id.customlayout);
        radioGroup = (RadioGroup) findViewById(R.id.toggle);
        // Missing extras default to 0. A tenure of 0 gives an empty list, so neither view adds any
        // rows.
        double emi = getIntent().getDoubleExtra("EMI", 0.0);
        double loan = getIntent().getDoubleExtra("LOAN_AMOUNT", 0.0);
        double interest = getIntent().getDoubleExtra("INTEREST", 0.0);
        tenure = getIntent().getIntExtra("TIME", 0);
        String date = getIntent().getStringExtra("FIRST_PAYMENT");
        try {
            first_payment = new SimpleDateFormat("dd/MM/yyyy").parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        calculateStatistics(emi, loan, interest, tenure);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Both display methods only append to customLayout, so the old views must be
                // removed before redrawing, or the two tables would stack.
                if (checkedId == R.id.monthly) {
                    customLayout.removeAllViews();
                    displayMonthly(emi_schedules);
                } else if (checkedId == R.id.yearly) {
                    customLayout.removeAllViews();
                    displayYearly(emi_schedules);

                }

            }
        });
    }

    /**
     * Turns the calculator's parallel arrays into one EMI_Schedule per month, taking index i from
     * each array. The arrays must hold at least tenure entries. Clearing the list first means a
     * repeated call rebuilds it instead of appending.
     */
    private void calculateStatistics(double emi, double loan, double interest, int tenure) {
        EMI_Calculator.EMI_Schedule emi_schedule = new EMI_Calculator.EMI_Schedule(tenure, first_payment);
        emi_schedule = EMI_Calculator.computeEMI_Schedule(emi, loan, interest, emi_schedule);
        emi_schedules.clear();
        for (int i = 0; i < tenure; i++) {
            EMI_Calculator.EMI_Schedule schedule = new EMI_Calculator.EMI_Schedule(emi_schedule.getYear()[i], emi_schedule.getMonth_name()[i], String.valueOf(emi_schedule.getPrincipal_repayment()[i]), String.valueOf(emi_schedule.getInterest()[i]), String.valueOf(emi_schedule.getBalance_outstanding_at_end()[i]));
            emi_schedules.add(schedule);
        }

        displayMonthly(emi_schedules);
    }

    /**
     * Goes through the years in the order they first appear. For each it adds a "Year N" title,
     * the monthly header row, a separator line and that year's rows.
     */
    private void displayMonthly(ArrayList<EMI_Calculator.EMI_Schedule> schedules) {

        Iterator it = mergeMonthly(schedules).entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();
            addYear(String.valueOf(pair.getKey()));
            addHeaders(headerMonthly);
            CustomLayouts.addLine(this, customLayout);
            ArrayList<EMI_Calculator.EMI_Schedule> value = (ArrayList<EMI_Calculator.EMI_Schedule>) pair.getValue();
            addDataArray(value);
        }
    }

    /**
     * Adds one header for the whole table, then one summary row per year. getYearlyArray passes
     * the year as both of the first two constructor arguments, the positions that take year and
     * month name in calculateStatistics.
     */
    private void displayYearly(ArrayList<EMI_Calculator.EMI_Schedule> schedules) {
        ArrayList<EMI_Calculator.EMI_Schedule> yearlySchedule = new ArrayList<>();
         addHeaders(headerYearly);
        CustomLayouts.addLine(this, customLayout);
        Iterator it = mergeMonthly(schedules).entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();
            ArrayList<EMI_Calculator.EMI_Schedule> yearly = getYearlyArray((ArrayList<EMI_Calculator.EMI_Schedule>) pair.getValue(), String.valueOf(pair.getKey()).trim());
            yearlySchedule.addAll(yearly);
        }

        addDataArray(yearlySchedule);

    }

    /**
     * Sums principal and interest over the year, while balance keeps the last row's value, the
     * year-end balance when rows are in month order. Example: principal rows 800.5 and 810.25 give
     * 1610.75. Always returns a one-element list.
     */
    private ArrayList<EMI_Calculator.EMI_Schedule> getYearlyArray(ArrayList<EMI_Calculator.EMI_Schedule> values, String year) {
        ArrayList<EMI_Calculator.EMI_Schedule> yearly = new ArrayList<>();
        double principal_sum = 0, interest_sum = 0;
        double balance = 0;
        for (int i = 0; i < values.size(); i++) {
            EMI_Calculator.EMI_Schedule value = values.get(i);
            principal_sum += Double.parseDouble(value.getL_principal());
            interest_sum += Double.parseDouble(value.getL_interest());
            balance = Double.parseDouble(value.getL_balance_outstanding());
        }

        yearly.add(new EMI_Calculator.EMI_Schedule(year, year.trim(), String.valueOf(formatter_DoubleRet(principal_sum)).trim(), String.valueOf(formatter_DoubleRet(interest_sum)).trim(), String.valueOf(formatter_DoubleRet(balance)).trim()));

        return yearly;
    }

    /**
     * Rounds to two decimals: 1234.567 times 100 is 123456.7, which Math.round makes 123457, and
     * dividing by 100 gives 1234.57.
     */
    private static double formatter_DoubleRet(double value) {
        return Math.round(value * 100) / 100d;
    }

    /**
     * Groups rows by year parsed as an integer. LinkedHashMap keeps the years in first-appearance
     * order, so a chronological input stays chronological on screen. A non-numeric year throws
     * NumberFormatException.
     */
    private HashMap<Integer, ArrayList<EMI_Calculator.EMI_Schedule>> mergeMonthly(ArrayList<EMI_Calculator.EMI_Schedule> schedule) {
        ArrayList<EMI_Calculator.EMI_Schedule> list = null;
        HashMap<Integer, ArrayList<EMI_Calculator.EMI_Schedule>> hmap = new LinkedHashMap<>();
        for (int i = 0; i < schedule.size(); i++) {
            EMI_Calculator.EMI_Schedule schedule1 = schedule.get(i);
            String year = schedule1.getL_year();
            if (!hmap.containsKey(Integer.parseInt(year))) {
                list = new ArrayList<>();
                list.add(schedule1);
                hmap.put(Integer.parseInt(year), list);
            } else if (hmap.containsKey(Integer.parseInt(year))) {
                list = hmap.get(Integer.parseInt(year));
                list.add(schedule1);
            }
        }

        return hmap;
    }

    /**
     * Used only by the monthly view, to title each year's block.
     */
    private void addYear(String year) {
        TextView yearText = new TextView(this);
        yearText.setText("Year " + year);
        yearText.setTextSize(25.0f);
        LinearLayout.LayoutParams layoutParams = getYearlayoutParams();
        yearText.setLayoutParams(layoutParams);
        yearText.setPadding(0, 25, 25, 25);
        yearText.setTextColor(Color.BLACK);
        customLayout.addView(yearText);

    }

    public void onBack(View view) {
        finish();
    }

    /**
     * Header cells use id 0 and typeface style 1 (bold); data cells use style 0 (normal) and ids
     * from 1.
     */
    public void addHeaders(String[] headers) {
        TableLayout tl = new TableLayout(this);
        tl.setStretchAllColumns(true);
        TableRow tr_head = new TableRow(this);
        tr_head.setLayoutParams(getLayoutParams());
        for (int i = 0; i < headers.length; i++) {
            TextView textView = getTextView(0, headers[i], Color.GRAY, 1, Color.WHITE);
            tr_head.addView(textView);//add the column to the table row here
        }

        tl.addView(tr_head, getTblLayoutParams());//add the row to the table
        customLayout.addView(tl);
    }

    /**
     * Builds one TableLayout holding all the given rows, four cells each in header order. Every
     * cell's view id is its 1-based row index, so the cells of one row share an id.
     */
    public void addDataArray(ArrayList<EMI_Calculator.EMI_Schedule> content) {
        TableLayout tl = new TableLayout(this);
        tl.setStretchAllColumns(true);
        for (int i = 0; i < content.size(); i++) {
            EMI_Calculator.EMI_Schedule schedule_table = content.get(i);
            TableRow tr_head = new TableRow(this);
            tr_head.setLayoutParams(getLayoutParams());//set the layout params
            tr_head.addView(getTextView(i + 1, String.valueOf(schedule_table.getL_month()), Color.GRAY, 0, Color.WHITE));
            tr_head.addView(getTextView(i + 1, String.valueOf(schedule_table.getL_principal()), Color.GRAY, 0, Color.WHITE));
            tr_head.addView(getTextView(i + 1, String.valueOf(schedule_table.getL_interest()), Color.GRAY, 0, Color.WHITE));
            tr_head.addView(getTextView(i + 1, String.valueOf(schedule_table.getL_balance_outstanding()), Color.GRAY, 0, Color.WHITE));
            tl.addView(tr_head, getTblLayoutParams());
        }
        customLayout.addView(tl);
    }

    @NonNull
    private TableRow.LayoutParams getLayoutParams() {
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(2, 0, 0, 2);
        return layoutParams;
    }

    private LinearLayout.LayoutParams getYearlayoutParams() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(60, 60, 10, 10);
        return layoutParams;
    }

    /**
     * The title is trimmed before display. id becomes the view id, and typeface is a Typeface
     * style constant applied to the default font.
     */
    private TextView getTextView(int id, String title, int color, int typeface,
                                 int bgColor) {
        TextView textView = new TextView(this);
        textView.setId(id);
        textView.setText(title.trim());
        textView.setTextColor(color);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(60, 60, 60, 60);
        textView.setTypeface(Typeface.DEFAULT, typeface);
        textView.setBackgroundColor(bgColor);
        textView.setLayoutParams(getLayoutParams());
        return textView;
    }

    @NonNull
    private TableLayout.LayoutParams getTblLayoutParams() {
        return new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT);
    }
}
