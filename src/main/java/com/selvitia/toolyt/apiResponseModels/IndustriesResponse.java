/*
 * Holds the industries, industry types and categories from one response, each read from the key of
 * the same name.
 */
package com.selvitia.toolyt.apiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.realmDB.tables.CategoryRealm;
import com.selvitia.toolyt.realmDB.tables.IndustryRealm;
import com.selvitia.toolyt.realmDB.tables.IndustryTypeRealm;

import io.realm.RealmList;

public class IndustriesResponse{
    /**
     * Typed as RealmList rather than List, so these can be assigned to RealmList fields of Realm
     * objects without building a new list. Each stays null when its key is absent from the
     * response.
     */
    @Expose
    @SerializedName("industries")
    private RealmList<IndustryRealm> industries;
    @Expose
    @SerializedName("industryTypes")
    private RealmList<IndustryTypeRealm> industryTypes;
    @Expose
    @SerializedName("categories")
    private RealmList<CategoryRealm> categories;

    /**
     * Returns the held list itself, so edits through it change this response's data.
     */
    public RealmList<IndustryRealm> getIndustries() {
        return industries;
    }

    public void setIndustries(RealmList<IndustryRealm> industries) {
        this.industries = industries;
    }

    public RealmList<IndustryTypeRealm> getIndustryTypes() {
        return industryTypes;
    }

    public void setIndustryTypes(RealmList<IndustryTypeRealm> industryTypes) {
        this.industryTypes = industryTypes;
    }

    public RealmList<CategoryRealm> getCategories() {
        return categories;
    }

    public void setCategories(RealmList<CategoryRealm> categories) {
        this.categories = categories;
    }
}
