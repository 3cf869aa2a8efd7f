/*
 * Bundles the lookup data from one JSON response used for leads. It holds users, location lists
 * from country down to area, industries and their types, categories, lead sources and statuses,
 * products, visit modes, ordered custom fields, customisation settings and two int values. Gson
 * fills each field from the key in its @SerializedName, and several keys differ from the Java
 * names. Most lists are typed with Realm table classes, while users, lead sources and custom
 * fields use plain model classes. Every list is null when its key is missing.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.realmDB.tables.AreaRealm;
import com.selvitia.toolyt.realmDB.tables.CategoryRealm;
import com.selvitia.toolyt.realmDB.tables.CountryRealm;
import com.selvitia.toolyt.realmDB.tables.DistrictRealm;
import com.selvitia.toolyt.realmDB.tables.IndustryRealm;
import com.selvitia.toolyt.realmDB.tables.IndustryTypeRealm;
import com.selvitia.toolyt.realmDB.tables.LeadStatusRealm;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;
import com.selvitia.toolyt.realmDB.tables.StateRealm;
import com.selvitia.toolyt.realmDB.tables.VisitModesRealm;

import java.util.List;

public class LeadDetails {

    @Expose
    @SerializedName("users")
    private List<UserModel> users;

    /**
     * Countries, states, districts and areas arrive as four separate flat lists. This class keeps
     * no link between them, so matching children to parents is left to the caller.
     */
    @Expose
    @SerializedName("countries")
    private List<CountryRealm> countries;

    @Expose
    @SerializedName("states")
    private List<StateRealm> states;

    @Expose
    @SerializedName("districts")
    private List<DistrictRealm> districts;

    @Expose
    @SerializedName("areas")
    private List<AreaRealm> areas;

    @Expose
    @SerializedName("industries")
    private List<IndustryRealm> industries;

    @Expose
    @SerializedName("industryTypes")
    private List<IndustryTypeRealm> industryTypes;

    @Expose
    @SerializedName("categories")
    private List<CategoryRealm> categories;

    /**
     * Both the JSON key and the field are singular, but the value is a list.
     */
    @Expose
    @SerializedName("leadSource")
    private List<LeadSource> leadSource;

    @Expose
    @SerializedName("leadStatus")
    private List<LeadStatusRealm> leadStatus;

    @Expose
    @SerializedName("products")
    private List<ProductsRealm> products;

    /**
     * Read from viewVisitModes but exposed as visitModes, so searches for the JSON key will not
     * find the getter.
     */
    @Expose
    @SerializedName("viewVisitModes")
    private List<VisitModesRealm> visitModes;

    /**
     * Read from viewFormLabelOrder. Gson keeps the JSON array's element order, so callers see the
     * fields in the order the response lists them.
     */
    @Expose
    @SerializedName("viewFormLabelOrder")
    private List<CustomFieldsModel> customFields;

    /**
     * The JSON key is singular "customisation" while the field and accessors are plural, yet it
     * holds a single object. It is null if the key is absent.
     */
    @Expose
    @SerializedName("customisation")
    private CustomisationModel customisations;

    /**
     * 0 when the key is absent, so a missing status and a sent 0 cannot be told apart.
     */
    @Expose
    @SerializedName("status")
    private int status;

    /**
     * There is no setter, so outside of parsing this value cannot be changed through the class's
     * methods. It stays 0 when the key is absent.
     */
    @Expose
    @SerializedName("productRequiredStatus")
    private int productRequiredStatus;


    public int getProductRequiredStatus() {
        return productRequiredStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<UserModel> getUsers() {
        return users;
    }

    public void setUsers(List<UserModel> users) {
        this.users = users;
    }

    public List<CountryRealm> getCountries() {
        return countries;
    }

    public void setCountries(List<CountryRealm> countries) {
        this.countries = countries;
    }

    public List<StateRealm> getStates() {
        return states;
    }

    public void setStates(List<StateRealm> states) {
        this.states = states;
    }

    public List<DistrictRealm> getDistricts() {
        return districts;
    }

    public void setDistricts(List<DistrictRealm> districts) {
        this.districts = districts;
    }

    public List<AreaRealm> getAreas() {
        return areas;
    }

    public void setAreas(List<AreaRealm> areas) {
        this.areas = areas;
    }

    public List<IndustryRealm> getIndustries() {
        return industries;
    }

    public void setIndustries(List<IndustryRealm> industries) {
        this.industries = industries;
    }

    public List<IndustryTypeRealm> getIndustryTypes() {
        return industryTypes;
    }

    public void setIndustryTypes(List<IndustryTypeRealm> industryTypes) {
        this.industryTypes = industryTypes;
    }

    public List<CategoryRealm> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoryRealm> categories) {
        this.categories = categories;
    }

    public List<LeadSource> getLeadSource() {
        return leadSource;
    }

    public void setLeadSource(List<LeadSource> leadSource) {
        this.leadSource = leadSource;
    }

    public List<LeadStatusRealm> getLeadStatus() {
        return leadStatus;
    }

    public void setLeadStatus(List<LeadStatusRealm> leadStatus) {
        this.leadStatus = leadStatus;
    }

    public List<ProductsRealm> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsRealm> products) {
        this.products = products;
    }

    public List<VisitModesRealm> getVisitModes() {
        return visitModes;
    }

    public void setVisitModes(List<VisitModesRealm> visitModes) {
        this.visitModes = visitModes;
    }

    public List<CustomFieldsModel> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(List<CustomFieldsModel> customFields) {
        this.customFields = customFields;
    }

    public CustomisationModel getCustomisations() {
        return customisations;
    }

    public void setCustomisations(CustomisationModel customisations) {
        this.customisations = customisations;
    }
}
