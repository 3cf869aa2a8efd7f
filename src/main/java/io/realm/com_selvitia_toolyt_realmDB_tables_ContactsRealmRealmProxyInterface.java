/*
 * Declares the realmGet$/realmSet$ accessor pairs for a Realm-managed contact record, with one
 * getter and one setter for each stored field. Each pair reads and writes a single field
 * independently. Identifiers use long, flags and counters use int, and names, addresses and dates
 * are all plain Strings.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_ContactsRealmRealmProxyInterface {
    public long realmGet$contactId();
    public void realmSet$contactId(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$fullName();
    public void realmSet$fullName(String value);
    public String realmGet$designation();
    public void realmSet$designation(String value);
    public String realmGet$department();
    public void realmSet$department(String value);
    public String realmGet$prefix();
    public void realmSet$prefix(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    /**
     * customerId is a long like contactId, so it can hold values beyond the int range of the other
     * integer fields.
     */
    public long realmGet$customerId();
    public void realmSet$customerId(long value);
    public String realmGet$contactCompany();
    public void realmSet$contactCompany(String value);
    /**
     * The anniversary, birthday and updatedDate values are Strings, so these accessors enforce no
     * date format and callers must parse and format them themselves.
     */
    public String realmGet$contactAnniversary();
    public void realmSet$contactAnniversary(String value);
    public String realmGet$contactBirthday();
    public void realmSet$contactBirthday(String value);
    /**
     * The country and industry ids are Strings with separate setters from countryName and
     * industryName, so changing an id does not change the matching name through this interface.
     */
    public String realmGet$contactCountryId();
    public void realmSet$contactCountryId(String value);
    public String realmGet$contactAddress();
    public void realmSet$contactAddress(String value);
    public String realmGet$contactCity();
    public void realmSet$contactCity(String value);
    public String realmGet$contactIndustryId();
    public void realmSet$contactIndustryId(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$contactLandline();
    public void realmSet$contactLandline(String value);
    public String realmGet$updatedDate();
    public void realmSet$updatedDate(String value);
    public String realmGet$countryName();
    public void realmSet$countryName(String value);
    public String realmGet$industryName();
    public void realmSet$industryName(String value);
    public String realmGet$customId();
    public void realmSet$customId(String value);
    public String realmGet$referenceId();
    public void realmSet$referenceId(String value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public int realmGet$isFavourite();
    public void realmSet$isFavourite(int value);
    /**
     * companyName and contactCompany are two independent String fields, each with its own getter
     * and setter.
     */
    public String realmGet$companyName();
    public void realmSet$companyName(String value);
    public int realmGet$primaryContact();
    public void realmSet$primaryContact(int value);
}
