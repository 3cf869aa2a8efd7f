/*
 * Maps one contact from the server's JSON onto a Realm row: Gson fills the private fields by their
 * serialized key names, and Realm stores the row under contactId. Each public getter and setter
 * goes through the realmGet$/realmSet$ pair rather than the field. On an object read from Realm,
 * the proxy subclass overrides those pairs to reach the stored row; on an object just parsed or
 * built with new, they fall back to the plain fields. Only some columns have public accessors, and
 * the rest are reachable through the interface methods alone. Serializable lets an instance be
 * passed where a Serializable is expected, such as a Bundle extra.
 */
package com.selvitia.toolyt.realmDB.tables;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selvitia_toolyt_realmDB_tables_ContactsRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * Realm table for customer contacts, keyed by contactId. Parsed by Gson from contact lists
 * (contacts download, customer contacts, pushed contact details) and saved with
 * copyToRealmOrUpdate, so a contact downloaded again replaces its stored row.
 */
public class ContactsRealm extends RealmObject
        implements Serializable,
        com_selvitia_toolyt_realmDB_tables_ContactsRealmRealmProxyInterface {

    /**
     * This is the primary key, so a contact arriving again with the same id overwrites the stored
     * row. When contact_id is absent, Gson leaves it 0, so all such contacts share key 0.
     */
    @PrimaryKey
    @SerializedName("contact_id")
    private long contactId;
    /**
     * Filled from contact_name, not from full_name, which goes to fullName.
     */
    @SerializedName("contact_name")
    private String name;
    @SerializedName("full_name")
    private String fullName;
    @SerializedName("designation")
    private String designation;
    @SerializedName("department")
    private String department;
    @SerializedName("prefix")
    private String prefix;
    @SerializedName("email")
    private String email;
    /**
     * A plain id of the owning customer, not a Realm link to another object.
     */
    @SerializedName("customer_id")
    private long customerId;
    @SerializedName("contact_company")
    private String contactCompany;
    @SerializedName("contact_anniversary")
    private String contactAnniversary;
    @SerializedName("contact_birthday")
    private String contactBirthday;
    /**
     * Country and industry ids are kept as the strings received, next to their display names in
     * countryName and industryName.
     */
    @SerializedName("contact_country_id")
    private String contactCountryId;
    @SerializedName("contact_address")
    private String contactAddress;
    @SerializedName("contact_city")
    private String contactCity;
    @SerializedName("contact_industry_id")
    private String contactIndustryId;
    @SerializedName("phone")
    private String phone;
    @SerializedName("contact_landline")
    private String contactLandline;
    /**
     * Kept as the server's text, not parsed into a Date.
     */
    @SerializedName("updated_date")
    private String updatedDate;
    @SerializedName("country_name")
    private String countryName;
    @SerializedName("industry_name")
    private String industryName;
    @SerializedName("custom_id")
    private String customId;
    @SerializedName("reference_id")
    private String referenceId;
    /**
     * status, isFavourite and primaryContact are ints read straight from the JSON; a missing key
     * leaves them at 0.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("is_favourite")
    private int isFavourite;
    @SerializedName("company_name")
    private String companyName;
    @SerializedName("primary_contact")
    private int primaryContact;

    /**
     * A plain new ContactsRealm() fails this test, so nothing is injected and the object stays
     * unmanaged until it is copied into Realm. Only Realm's own proxy subclass passes it and gets
     * its context bound here.
     */
    public ContactsRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$contactId, so a managed instance returns the stored value rather than
     * the Java field.
     */
    public long getContactId() {
        return realmGet$contactId();
    }

    /**
     * On a managed instance the value goes to the row, which needs an open write transaction, and
     * Realm does not allow a primary key to be changed. On an unmanaged instance only the field is
     * set.
     */
    public void setContactId(long contactId) {
        realmSet$contactId(contactId);
    }

    /**
     * Returns the value that came from contact_name.
     */
    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getDesignation() {
        return realmGet$designation();
    }

    public void setDesignation(String designation) {
        realmSet$designation(designation);
    }

    public String getDepartment() {
        return realmGet$department();
    }

    public void setDepartment(String department) {
        realmSet$department(department);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    /**
     * Returns 0 for a contact parsed without customer_id.
     */
    public long getCustomerId() {
        return realmGet$customerId();
    }

    public void setCustomerId(long customerId) {
        realmSet$customerId(customerId);
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    /**
     * updatedDate has this public setter but no public getter; it is read only through
     * realmGet$updatedDate.
     */
    public void setUpdatedDate(String updatedDate) {
        realmSet$updatedDate(updatedDate);
    }

    /**
     * Returns the server's company_name, which is kept apart from contactCompany.
     */
    public String getCompanyName() {
        return realmGet$companyName();
    }

    /**
     * On an unmanaged instance this returns the field itself; Realm's proxy overrides it for
     * managed ones.
     */
    @Override
    public long realmGet$contactId() {
        return contactId;
    }

    @Override
    public void realmSet$contactId(long value) {
        contactId = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        name = value;
    }

    @Override
    public String realmGet$fullName() {
        return fullName;
    }

    @Override
    public void realmSet$fullName(String value) {
        fullName = value;
    }

    @Override
    public String realmGet$designation() {
        return designation;
    }

    @Override
    public void realmSet$designation(String value) {
        designation = value;
    }

    @Override
    public String realmGet$department() {
        return department;
    }

    @Override
    public void realmSet$department(String value) {
        department = value;
    }

    @Override
    public String realmGet$prefix() {
        return prefix;
    }

    @Override
    public void realmSet$prefix(String value) {
        prefix = value;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public void realmSet$email(String value) {
        email = value;
    }

    /**
     * Returns a long, matching getCustomerId and setCustomerId.
     */
    @Override
    public long realmGet$customerId() {
        return customerId;
    }

    @Override
    public void realmSet$customerId(long value) {
        customerId = value;
    }

    @Override
    public String realmGet$contactCompany() {
        return contactCompany;
    }

    @Override
    public void realmSet$contactCompany(String value) {
        contactCompany = value;
    }

    @Override
    public String realmGet$contactAnniversary() {
        return contactAnniversary;
    }

    @Override
    public void realmSet$contactAnniversary(String value) {
        contactAnniversary = value;
    }

    @Override
    public String realmGet$contactBirthday() {
        return contactBirthday;
    }

    @Override
    public void realmSet$contactBirthday(String value) {
        contactBirthday = value;
    }

    @Override
    public String realmGet$contactCountryId() {
        return contactCountryId;
    }

    @Override
    public void realmSet$contactCountryId(String value) {
        contactCountryId = value;
    }

    @Override
    public String realmGet$contactAddress() {
        return contactAddress;
    }

    @Override
    public void realmSet$contactAddress(String value) {
        contactAddress = value;
    }

    @Override
    public String realmGet$contactCity() {
        return contactCity;
    }

    @Override
    public void realmSet$contactCity(String value) {
        contactCity = value;
    }

    @Override
    public String realmGet$contactIndustryId() {
        return contactIndustryId;
    }

    @Override
    public void realmSet$contactIndustryId(String value) {
        contactIndustryId = value;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public void realmSet$phone(String value) {
        phone = value;
    }

    @Override
    public String realmGet$contactLandline() {
        return contactLandline;
    }

    @Override
    public void realmSet$contactLandline(String value) {
        contactLandline = value;
    }

    /**
     * Returns the raw text stored from updated_date.
     */
    @Override
    public String realmGet$updatedDate() {
        return updatedDate;
    }

    @Override
    public void realmSet$updatedDate(String value) {
        updatedDate = value;
    }

    @Override
    public String realmGet$countryName() {
        return countryName;
    }

    @Override
    public void realmSet$countryName(String value) {
        countryName = value;
    }

    @Override
    public String realmGet$industryName() {
        return industryName;
    }

    @Override
    public void realmSet$industryName(String value) {
        industryName = value;
    }

    @Override
    public String realmGet$customId() {
        return customId;
    }

    @Override
    public void realmSet$customId(String value) {
        customId = value;
    }

    @Override
    public String realmGet$referenceId() {
        return referenceId;
    }

    @Override
    public void realmSet$referenceId(String value) {
        referenceId = value;
    }

    /**
     * Returns the raw status code; its meaning is not interpreted in this class.
     */
    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(int value) {
        status = value;
    }

    @Override
    public int realmGet$isFavourite() {
        return isFavourite;
    }

    @Override
    public void realmSet$isFavourite(int value) {
        isFavourite = value;
    }

    @Override
    public String realmGet$companyName() {
        return companyName;
    }

    @Override
    public void realmSet$companyName(String value) {
        companyName = value;
    }

    /**
     * Returns 0 when primary_contact was absent from the JSON.
     */
    @Override
    public int realmGet$primaryContact() {
        return primaryContact;
    }

    @Override
    public void realmSet$primaryContact(int value) {
        primaryContact = value;
    }
}
