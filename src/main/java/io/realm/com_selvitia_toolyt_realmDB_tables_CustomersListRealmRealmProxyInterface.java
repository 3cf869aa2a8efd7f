/*
 * Declares the realmGet$ and realmSet$ pairs that Realm uses for a customer or lead list entry.
 * The entry holds scalar details such as names, company, location, status codes and privilege
 * codes. It also holds three RealmList links, to lead statuses, contacts and opportunities. Every
 * getter listed first is mirrored by a setter of the same type below it, so adding a field means
 * adding both.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_CustomersListRealmRealmProxyInterface {
    public String realmGet$customId();
    /**
     * This is the only long field, and its setter also takes a long, so ids beyond the int range
     * fit without truncation.
     */
    public long realmGet$id();
    public String realmGet$customerName();
    public String realmGet$comments();
    public String realmGet$assignedToId();
    public int realmGet$leadStage();
    public int realmGet$companyId();
    public String realmGet$companyName();
    /**
     * Returns a RealmList of LeadStatusRealm objects rather than a single value; leadStatusId
     * further down is a separate int kept alongside it.
     */
    public io.realm.RealmList<com.selvitia.toolyt.realmDB.tables.LeadStatusRealm> realmGet$leadStatus();
    public int realmGet$leadClassification();
    public int realmGet$leadOrCustomer();
    public String realmGet$location();
    public String realmGet$address();
    public String realmGet$imageUrl();
    /**
     * isNearBy and isSelected are primitive booleans, so neither can hold null.
     */
    public boolean realmGet$isNearBy();
    public int realmGet$taggedUserStatus();
    public int realmGet$statusType();
    public boolean realmGet$isSelected();
    public int realmGet$deliveryPrivilege();
    public int realmGet$paymentPrivilege();
    /**
     * Like leadStatus and opportunities, contacts is a list of linked objects, not an id.
     */
    public io.realm.RealmList<com.selvitia.toolyt.realmDB.tables.ContactsRealm> realmGet$contacts();
    public int realmGet$leadStatusId();
    public io.realm.RealmList<com.selvitia.toolyt.realmDB.tables.OpportunityListRealm> realmGet$opportunities();
    public void realmSet$customId(String value);
    public void realmSet$id(long value);
    public void realmSet$customerName(String value);
    public void realmSet$comments(String value);
    public void realmSet$assignedToId(String value);
    public void realmSet$leadStage(int value);
    public void realmSet$companyId(int value);
    public void realmSet$companyName(String value);
    public void realmSet$leadStatus(io.realm.RealmList<com.selvitia.toolyt.realmDB.tables.LeadStatusRealm> value);
    public void realmSet$leadClassification(int value);
    public void realmSet$leadOrCustomer(int value);
    public void realmSet$location(String value);
    public void realmSet$address(String value);
    public void realmSet$imageUrl(String value);
    public void realmSet$isNearBy(boolean value);
    public void realmSet$taggedUserStatus(int value);
    public void realmSet$statusType(int value);
    public void realmSet$isSelected(boolean value);
    public void realmSet$deliveryPrivilege(int value);
    public void realmSet$paymentPrivilege(int value);
    public void realmSet$contacts(io.realm.RealmList<com.selvitia.toolyt.realmDB.tables.ContactsRealm> value);
    public void realmSet$leadStatusId(int value);
    public void realmSet$opportunities(io.realm.RealmList<com.selvitia.toolyt.realmDB.tables.OpportunityListRealm> value);
}
