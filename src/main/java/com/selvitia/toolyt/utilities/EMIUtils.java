package com.selvitia.toolyt.utilities;

/**
 * Equated monthly instalment of a loan: principal, yearly interest rate in percent, tenure in
 * months.
 */
public class EMIUtils {

    /**
     * EMI = P * r * (1 + r)^n / ((1 + r)^n - 1), with r the monthly rate. A zero rate spreads the
     * principal evenly; a tenure below 1 gives 0.
     */
    public static double calcEMI(double principal, double yearlyRate, int months) {
        if (months <= 0) {
            return 0;
        }
        double r = yearlyRate / 12 / 100;
        if (r == 0) {
            return principal / months;
        }
        double factor = Math.pow(1 + r, months);
        return principal * r * factor / (factor - 1);
    }

    /** Everything paid back over the tenure: the EMI times the number of months. */
    public static double calcTotalAmount(double principal, double yearlyRate, int months) {
        return calcEMI(principal, yearlyRate, months) * months;
    }
}
