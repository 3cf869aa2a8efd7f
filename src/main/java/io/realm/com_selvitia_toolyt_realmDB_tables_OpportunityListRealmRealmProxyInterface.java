/*
 * Declares accessor pairs for one row of an opportunity listing. The row holds ids, names, stage
 * and status values, order value, dates and customer details. Every method works on a single
 * field, so callers set each value separately and no call order is required.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_OpportunityListRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * opportunityId is a long here, while the opportunity document, form, feed, note and product
     * interfaces declare it as an int, so values from this row must fit in an int before they are
     * matched against those records.
     */
    public long realmGet$opportunityId();
    public void realmSet$opportunityId(long value);
    public String realmGet$closeIn();
    public void realmSet$closeIn(String value);
    public int realmGet$leadStatus();
    public void realmSet$leadStatus(int value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$opportunityName();
    public void realmSet$opportunityName(String value);
    public String realmGet$opportunityStage();
    public void realmSet$opportunityStage(String value);
    /**
     * createdAt, estimateOrderDate and lostWonDate are Strings rather than Date, so their ordering
     * follows string comparison unless code parses them first.
     */
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    /**
     * stage and lastStageId are int values, while opportunityStage is a String, so a stage can be
     * stored both as a number and as text.
     */
    public int realmGet$stage();
    public void realmSet$stage(int value);
    public String realmGet$referenceId();
    public void realmSet$referenceId(String value);
    public String realmGet$customId();
    public void realmSet$customId(String value);
    public int realmGet$customerId();
    public void realmSet$customerId(int value);
    public String realmGet$currencySymbol();
    public void realmSet$currencySymbol(String value);
    /**
     * estimatedOrderValue is a long, so it holds only whole numbers and any fraction is lost
     * before it is set.
     */
    public long realmGet$estimatedOrderValue();
    public void realmSet$estimatedOrderValue(long value);
    public String realmGet$estimateOrderDate();
    public void realmSet$estimateOrderDate(String value);
    public String realmGet$lostWonDate();
    public void realmSet$lostWonDate(String value);
    /**
     * closeDateStatus, orderValueStatus and lostWonStatus are plain ints, not booleans, so any
     * integer can be stored, and reading code alone decides what each value means.
     */
    public int realmGet$closeDateStatus();
    public void realmSet$closeDateStatus(int value);
    public int realmGet$orderValueStatus();
    public void realmSet$orderValueStatus(int value);
    public int realmGet$lostWonStatus();
    public void realmSet$lostWonStatus(int value);
    public int realmGet$lastStageId();
    public void realmSet$lastStageId(int value);
    public String realmGet$fullName();
    public void realmSet$fullName(String value);
    public String realmGet$customerName();
    public void realmSet$customerName(String value);
    public int realmGet$stagePercent();
    public void realmSet$stagePercent(int value);
}
