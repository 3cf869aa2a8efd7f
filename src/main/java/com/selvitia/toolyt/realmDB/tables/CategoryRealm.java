/*
 * Stores one subcategory row in Realm with its id, the category industry it belongs to and its
 * name. Gson maps the JSON keys id, category_industry_id and subcategory_name onto these fields
 * through @SerializedName, and the getters and setters go through realmGet$ and realmSet$ so the
 * same code serves unmanaged copies and managed proxies.
 */
package com.selvitia.toolyt.realmDB.tables;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selvitia_toolyt_realmDB_tables_CategoryRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class CategoryRealm extends RealmObject
        implements com_selvitia_toolyt_realmDB_tables_CategoryRealmRealmProxyInterface {

    @PrimaryKey
    @SerializedName("id")
    private int id;
    /**
     * A plain int, not a Realm relation, so filtering subcategories by industry is a query on this
     * value; JSON without the key leaves it at 0.
     */
    @SerializedName("category_industry_id")
    private int categoryIndustryId;
    @SerializedName("subcategory_name")
    private String subcategoryName;

    /**
     * Binds Realm-built proxies to their Realm context; instances made with new skip this and stay
     * detached.
     */
    public CategoryRealm() {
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

    public int getCategoryIndustryId() {
        return realmGet$categoryIndustryId();
    }

    public void setCategoryIndustryId(int categoryIndustryId) {
        realmSet$categoryIndustryId(categoryIndustryId);
    }

    public String getSubcategoryName() {
        return realmGet$subcategoryName();
    }

    public void setSubcategoryName(String subcategoryName) {
        realmSet$subcategoryName(subcategoryName);
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$categoryIndustryId() {
        return categoryIndustryId;
    }

    @Override
    public String realmGet$subcategoryName() {
        return subcategoryName;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$categoryIndustryId(int categoryIndustryId) {
        this.categoryIndustryId = categoryIndustryId;
    }

    @Override
    public void realmSet$subcategoryName(String subcategoryName) {
        this.subcategoryName = subcategoryName;
    }
}
