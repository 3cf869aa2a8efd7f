/*
 * Declares accessor pairs for an opportunity stage: an int id and its title.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_OpportunityStagesRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$stageTitle();
    public void realmSet$stageTitle(String value);
}
