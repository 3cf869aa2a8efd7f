/*
 * Stores one form definition per Realm row: a form id and name, a description, three ints named
 * for lead, customer and opportunity, a multiple-entry int and a custom identifier. The record
 * only holds these values; it neither checks them nor links to any form fields or filled-in
 * entries, so any rule about where a form may appear or how many entries it accepts lives in the
 * code that reads these ints. Accessors go through realmGet$ and realmSet$ like the other tables,
 * so a managed proxy can redirect them to the database.
 */
package com.selvitia.toolyt.realmDB.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selvitia_toolyt_realmDB_tables_CompanyFormsRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class CompanyFormsRealm extends RealmObject
        implements com_selvitia_toolyt_realmDB_tables_CompanyFormsRealmRealmProxyInterface {

    /**
     * The Realm primary key is separate from formId, and nothing here makes formId unique, so two
     * rows may carry the same form id.
     */
    @PrimaryKey
    private int id;
    private int formId;
    private String formName;
    private String description;
    /**
     * Three independent ints with no range check, so any combination of values can be stored.
     */
    private int inLead;
    private int inCustomer;
    private int inOpportunity;
    /**
     * Stored as given; no check against existing entries happens in this class.
     */
    private int multipleEntry;
    private String customId;

    /**
     * Realm-built proxies pass the instanceof check and are bound to their Realm context; objects
     * made with new stay detached until copied into Realm.
     */
    public CompanyFormsRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public int getFormId() {
        return realmGet$formId();
    }

    public void setFormId(int formId) {
        realmSet$formId(formId);
    }

    public String getFormName() {
        return realmGet$formName();
    }

    public void setFormName(String formName) {
        realmSet$formName(formName);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public int getInLead() {
        return realmGet$inLead();
    }

    public void setInLead(int inLead) {
        realmSet$inLead(inLead);
    }

    public int getInCustomer() {
        return realmGet$inCustomer();
    }

    public void setInCustomer(int inCustomer) {
        realmSet$inCustomer(inCustomer);
    }

    public int getInOpportunity() {
        return realmGet$inOpportunity();
    }

    public void setInOpportunity(int inOpportunity) {
        realmSet$inOpportunity(inOpportunity);
    }

    public int getMultipleEntry() {
        return realmGet$multipleEntry();
    }

    public void setMultipleEntry(int multipleEntry) {
        realmSet$multipleEntry(multipleEntry);
    }

    public String getCustomId() {
        return realmGet$customId();
    }

    public void setCustomId(String customId) {
        realmSet$customId(customId);
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$formId() {
        return formId;
    }

    @Override
    public String realmGet$formName() {
        return formName;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public int realmGet$inLead() {
        return inLead;
    }

    @Override
    public int realmGet$inCustomer() {
        return inCustomer;
    }

    @Override
    public int realmGet$inOpportunity() {
        return inOpportunity;
    }

    @Override
    public int realmGet$multipleEntry() {
        return multipleEntry;
    }

    @Override
    public String realmGet$customId() {
        return customId;
    }

    /**
     * Writes only the field; on an unmanaged object nothing reaches the database until it is
     * copied or inserted inside a Realm write transaction.
     */
    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$formId(int formId) {
        this.formId = formId;
    }

    @Override
    public void realmSet$formName(String formName) {
        this.formName = formName;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$inLead(int inLead) {
        this.inLead = inLead;
    }

    @Override
    public void realmSet$inCustomer(int inCustomer) {
        this.inCustomer = inCustomer;
    }

    @Override
    public void realmSet$inOpportunity(int inOpportunity) {
        this.inOpportunity = inOpportunity;
    }

    @Override
    public void realmSet$multipleEntry(int multipleEntry) {
        this.multipleEntry = multipleEntry;
    }

    @Override
    public void realmSet$customId(String customId) {
        this.customId = customId;
    }
}
