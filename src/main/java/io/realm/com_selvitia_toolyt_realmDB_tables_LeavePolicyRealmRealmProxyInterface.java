/*
 * Realm-style get/set pairs for a leave-policy record's fields. The three leave amounts are
 * doubles, so fractions such as 0.5 fit, while id is an int.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_LeavePolicyRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public double realmGet$leaveAllowance();
    public void realmSet$leaveAllowance(double value);
    public double realmGet$leavesPending();
    public void realmSet$leavesPending(double value);
    public double realmGet$leavesTaken();
    public void realmSet$leavesTaken(double value);
    public String realmGet$masterLeavePolicy();
    public void realmSet$masterLeavePolicy(String value);
}
