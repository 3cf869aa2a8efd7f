/*
 * Holds one product-list row as a Realm object. Each public getter and setter passes straight to a
 * matching realmGet$ or realmSet$ accessor, and that accessor reads or writes the private field.
 * Because all access takes this one path, a Realm proxy subclass that overrides the accessors can
 * serve the values from the database. A plain instance made with new just keeps the values in its
 * fields.
 */
package com.selvitia.toolyt.realmDB.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selvitia_toolyt_realmDB_tables_ProductListRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ProductListRealm extends RealmObject
        implements com_selvitia_toolyt_realmDB_tables_ProductListRealmRealmProxyInterface {
    /**
     * Realm keys objects of this class by id, so two stored rows cannot share a value. Writing an
     * object whose id is already stored either fails or replaces the stored row, depending on
     * which Realm insert call is used.
     */
    @PrimaryKey
    private int id;
    private String productName;
    private int productCategoryId;
    /**
     * Kept as a String here, while ProductsRealm stores its subProductId as an int.
     */
    private String subProductId;
    private String description;
    private int productDetails;
    private String customId;

    /**
     * Only a proxy instance gets its object context injected. A plain instance made with new skips
     * the call and stays unmanaged.
     */
    public ProductListRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    /**
     * On an unmanaged object this only sets the field. Realm does not allow a managed object's
     * primary key to change, so assign the id before the object is copied into a Realm.
     */
    public void setId(int id) {
        realmSet$id(id);
    }

    public String getProductName() {
        return realmGet$productName();
    }

    public void setProductName(String productName) {
        realmSet$productName(productName);
    }

    public int getProductCategoryId() {
        return realmGet$productCategoryId();
    }

    public void setProductCategoryId(int productCategoryId) {
        realmSet$productCategoryId(productCategoryId);
    }

    public String getSubProductId() {
        return realmGet$subProductId();
    }

    public void setSubProductId(String subProductId) {
        realmSet$subProductId(subProductId);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public int getProductDetails() {
        return realmGet$productDetails();
    }

    public void setProductDetails(int productDetails) {
        realmSet$productDetails(productDetails);
    }

    public String getCustomId() {
        return realmGet$customId();
    }

    public void setCustomId(String customId) {
        realmSet$customId(customId);
    }

    /**
     * Each accessor below only reads or writes its field. The public methods above all route
     * through these, so a proxy overriding them changes every access at once.
     */
    @Override
    public String realmGet$customId() {
        return customId;
    }

    @Override
    public void realmSet$customId(String customId) {
        this.customId = customId;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public int realmGet$productCategoryId() {
        return productCategoryId;
    }

    @Override
    public void realmSet$productCategoryId(int productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    @Override
    public int realmGet$productDetails() {
        return productDetails;
    }

    @Override
    public void realmSet$productDetails(int productDetails) {
        this.productDetails = productDetails;
    }

    @Override
    public String realmGet$productName() {
        return productName;
    }

    @Override
    public void realmSet$productName(String productName) {
        this.productName = productName;
    }

    @Override
    public String realmGet$subProductId() {
        return subProductId;
    }

    @Override
    public void realmSet$subProductId(String subProductId) {
        this.subProductId = subProductId;
    }
}
