/*
 * Declares accessor pairs for a task. The task holds an int id, the assigner's int id and name
 * parts, a task name and status as Strings, and Date creation and update times with an isModified
 * flag.
 */
package io.realm;

import java.util.Date;

public interface com_selvitia_toolyt_realmDB_tables_TasksListRealmRealmProxyInterface {
    /**
     * assignedBy is an int id, while firstName and lastName are stored separately on the task.
     */
    public int realmGet$assignedBy();
    public void realmSet$assignedBy(int value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * assignedDate and completedDate are Strings, while createdDate and lastUpdatedDateTime below
     * are Date, so the two groups cannot be compared directly.
     */
    public String realmGet$assignedDate();
    public void realmSet$assignedDate(String value);
    public String realmGet$completedDate();
    public void realmSet$completedDate(String value);
    /**
     * taskStatus is a String, unlike the int status fields used elsewhere.
     */
    public String realmGet$taskStatus();
    public void realmSet$taskStatus(String value);
    public String realmGet$taskName();
    public void realmSet$taskName(String value);
    public String realmGet$referenceId();
    public void realmSet$referenceId(String value);
    public String realmGet$customId();
    public void realmSet$customId(String value);
    public Date realmGet$createdDate();
    public void realmSet$createdDate(Date value);
    public Date realmGet$lastUpdatedDateTime();
    public void realmSet$lastUpdatedDateTime(Date value);
    public boolean realmGet$isModified();
    public void realmSet$isModified(boolean value);
}
