package com.selvitia.toolyt.utilities;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Builds a month-by-month repayment schedule for a loan paid by a fixed EMI.
 */
public class EMI_Calculator {

    /**
     * Fills the schedule's arrays: for each month the interest on the balance at the yearly rate,
     * the rest of the EMI as principal, and the balance left. Amounts are rounded to 2 decimals;
     * the balance never goes below 0.
     */
    public static EMI_Schedule computeEMI_Schedule(double emi, double principal, double yearlyRate, EMI_Schedule schedule) {
        double monthlyRate = yearlyRate / 12 / 100;
        double balance = principal;
        for (int i = 0; i < schedule.interest.length; i++) {
            double interest = balance * monthlyRate;
            double repayment = Math.min(emi - interest, balance);
            balance = Math.max(balance - repayment, 0);
            schedule.interest[i] = round(interest);
            schedule.principal_repayment[i] = round(repayment);
            schedule.balance_outstanding_at_end[i] = round(balance);
        }
        return schedule;
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100d;
    }

    /**
     * Either a whole schedule (tenure months from the first payment, arrays per month) or one
     * table row (year, month label, principal, interest and balance as text).
     */
    public static class EMI_Schedule {
        private String[] year;
        private String[] month_name;
        private double[] principal_repayment;
        private double[] interest;
        private double[] balance_outstanding_at_end;

        private String l_year;
        private String l_month;
        private String l_principal;
        private String l_interest;
        private String l_balance_outstanding;

        /** Months run from firstPayment (today when null); year is the 4-digit year. */
        public EMI_Schedule(int tenure, Date firstPayment) {
            int months = Math.max(tenure, 0);
            year = new String[months];
            month_name = new String[months];
            principal_repayment = new double[months];
            interest = new double[months];
            balance_outstanding_at_end = new double[months];
            Calendar calendar = Calendar.getInstance();
            if (firstPayment != null) {
                calendar.setTime(firstPayment);
            }
            SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.US);
            for (int i = 0; i < months; i++) {
                year[i] = String.valueOf(calendar.get(Calendar.YEAR));
                month_name[i] = monthFormat.format(calendar.getTime());
                calendar.add(Calendar.MONTH, 1);
            }
        }

        public EMI_Schedule(String year, String month, String principal, String interest, String balanceOutstanding) {
            l_year = year;
            l_month = month;
            l_principal = principal;
            l_interest = interest;
            l_balance_outstanding = balanceOutstanding;
        }

        public String[] getYear() {
            return year;
        }

        public String[] getMonth_name() {
            return month_name;
        }

        public double[] getPrincipal_repayment() {
            return principal_repayment;
        }

        public double[] getInterest() {
            return interest;
        }

        public double[] getBalance_outstanding_at_end() {
            return balance_outstanding_at_end;
        }

        public String getL_year() {
            return l_year;
        }

        public String getL_month() {
            return l_month;
        }

        public String getL_principal() {
            return l_principal;
        }

        public String getL_interest() {
            return l_interest;
        }

        public String getL_balance_outstanding() {
            return l_balance_outstanding;
        }
    }
}
