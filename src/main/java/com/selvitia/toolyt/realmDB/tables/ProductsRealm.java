/*
 * Models one product that is parsed from JSON by Gson and also stored in Realm. The
 * @SerializedName annotations tie most fields to snake_case JSON keys, and a few fields without
 * one hold extra state such as selection, entered stock and chosen codes. Every public getter or
 * setter goes through the matching realmGet$ or realmSet$ accessor. On this class that accessor
 * just reads or writes the field, while a Realm proxy subclass overriding it can serve database
 * values instead. Implementing Serializable lets an unmanaged instance be written with Java
 * serialization, carrying its field values.
 */
package com.selvitia.toolyt.realmDB.tables;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selvitia_toolyt_realmDB_tables_ProductsRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * New fields follow the same pattern: a getter/setter pair that calls a realmGet$/realmSet$ pair,
 * and only that pair touches the field.
 */
public class ProductsRealm extends RealmObject implements Serializable,
        com_selvitia_toolyt_realmDB_tables_ProductsRealmRealmProxyInterface {
    /**
     * The JSON key "id" is also the Realm primary key, so storing a parsed product whose id is
     * already present collides with or replaces the stored row. Gson fills these fields directly
     * by reflection rather than through the setters.
     */
    @SerializedName("id")
    @PrimaryKey
    private int id;
    /**
     * Gson fills stock from either "stock" or "stock_quantity". If one JSON object carries both
     * keys, whichever is read last overwrites the other, and serializing writes only "stock".
     */
    @SerializedName(value = "stock", alternate = "stock_quantity")
    private int stock;
    @SerializedName("product_id")
    private int productId;
    @SerializedName("company_id")
    private int companyId;
    @SerializedName("customer_id")
    private int customerId;
    @SerializedName("country_id")
    private int countryId;
    @SerializedName("country_name")
    private String countryName;
    @SerializedName("created_by")
    private int createdBy;
    @SerializedName("product_name")
    private String productName;
    @SerializedName("product_sku")
    private String productSku;
    @SerializedName("product_icon")
    private String productIcon;
    /**
     * Price is a float, so parsed values keep only about seven significant digits. For example,
     * 1234567.89 is held as 1234567.875 and prints as 1234567.9.
     */
    @SerializedName("price")
    private float price;
    @SerializedName("description")
    private String description;
    @SerializedName("attachments")
    private String attachments;
    /**
     * The available, stock, quantity, inventory, free and pending counts each land in their own
     * field. Nothing in this class derives one from another, so changing one leaves the others as
     * they were.
     */
    @SerializedName("available_quantity")
    private int availableQuantity;
    @SerializedName("discount")
    private int discount;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("product_category_id")
    private int productCategoryId;
    /**
     * The discount, quantity, free-quantity and stock status values arrive as plain ints, and this
     * class attaches no meaning or range to them.
     */
    @SerializedName("discount_status")
    private int discountStatus;
    @SerializedName("quantity_status")
    private int quantityStatus;
    @SerializedName("sub_product_id")
    private int subProductId;
    /**
     * quantity is the only long field; every other count in this class is an int.
     */
    @SerializedName("quantity")
    private long quantity;

    @SerializedName("free_quantity")
    private int freeQuantity;
    @SerializedName("pending_quantity")
    private int pendingQuantity;
    @SerializedName("free_quantity_status")
    private int freeQuantityStatus;

    @SerializedName("stock_status")
    private int stockStatus;

    /**
     * The JSON key "product_code" lands in productCodeStatus, an int, while the separate
     * "product_codes" key below is kept as a String in productCodes.
     */
    @SerializedName("product_code")
    private int productCodeStatus;
    /**
     * The currency symbol is kept per product exactly as received, next to price, with no
     * formatting applied here.
     */
    @SerializedName("company_currency_symbol")
    private String companyCurrencySymbol;
    /**
     * The JSON key "inventory_stock" fills productQuantity, so getProductQuantity returns the
     * inventory stock value, not quantity.
     */
    @SerializedName("inventory_stock")
    private int productQuantity;
    @SerializedName("product_codes")
    private String productCodes;
    private String selectedCodes;
    private int quantityEditStatus;
    private int enteredStock;
    private boolean selected;
    private int selectedDiscount;
    private String customId;
    /**
     * pricebook_id is read as a String, whereas every other id field here except customId is an
     * int.
     */
    @SerializedName("pricebook_id")
    private String pricebookId;

    /**
     * Only a proxy instance gets its object context injected. A product parsed by Gson or made
     * with new skips the call and stays unmanaged until copied into a Realm.
     */
    public ProductsRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$productQuantity, the value that came from "inventory_stock".
     */
    public int getProductQuantity() {
        return realmGet$productQuantity();
    }

    public void setProductQuantity(int productQuantity) {
        realmSet$productQuantity(productQuantity);
    }

    /**
     * quantityEditStatus, selectedDiscount, enteredStock and selected have no JSON key of their
     * own. Unless the JSON happens to carry matching names, a freshly parsed product holds 0 or
     * false in them.
     */
    public int getQuantityEditStatus() {
        return realmGet$quantityEditStatus();
    }

    public void setQuantityEditStatus(int quantityEditStatus) {
        realmSet$quantityEditStatus(quantityEditStatus);
    }

    public int getSelectedDiscount() {
        return realmGet$selectedDiscount();
    }

    public void setSelectedDiscount(int selectedDiscount) {
        realmSet$selectedDiscount(selectedDiscount);
    }

    /**
     * enteredStock is separate from stock, so setting one leaves the other unchanged.
     */
    public int getEnteredStock() {
        return realmGet$enteredStock();
    }

    public void setEnteredStock(int enteredStock) {
        realmSet$enteredStock(enteredStock);
    }

    public boolean isSelected() {
        return realmGet$selected();
    }

    /**
     * Routes through realmSet$selected, so on a managed object the change is a database write and
     * must happen inside a Realm write transaction.
     */
    public void setSelected(boolean selected) {
        realmSet$selected(selected);
    }

    public String getSelectedCodes() {
        return realmGet$selectedCodes();
    }

    public void setSelectedCodes(String selectedCodes) {
        realmSet$selectedCodes(selectedCodes);
    }

    public int getId() {
        return realmGet$id();
    }

    /**
     * Sets the primary key. Realm rejects changing it on a managed object, so assign it before the
     * object is copied into a Realm.
     */
    public void setId(int id) {
        realmSet$id(id);
    }

    public int getProductId() {
        return realmGet$productId();
    }

    public void setProductId(int productId) {
        realmSet$productId(productId);
    }

    public int getCompanyId() {
        return realmGet$companyId();
    }

    public void setCompanyId(int companyId) {
        realmSet$companyId(companyId);
    }

    public int getCustomerId() {
        return realmGet$customerId();
    }

    public void setCustomerId(int customerId) {
        realmSet$customerId(customerId);
    }

    public int getCountryId() {
        return realmGet$countryId();
    }

    public void setCountryId(int countryId) {
        realmSet$countryId(countryId);
    }

    public String getCountryName() {
        return realmGet$countryName();
    }

    public void setCountryName(String countryName) {
        realmSet$countryName(countryName);
    }

    public int getCreatedBy() {
        return realmGet$createdBy();
    }

    public void setCreatedBy(int createdBy) {
        realmSet$createdBy(createdBy);
    }

    public String getProductName() {
        return realmGet$productName();
    }

    public void setProductName(String productName) {
        realmSet$productName(productName);
    }

    public String getProductSku() {
        return realmGet$productSku();
    }

    public void setProductSku(String productSku) {
        realmSet$productSku(productSku);
    }

    public String getProductIcon() {
        return realmGet$productIcon();
    }

    public void setProductIcon(String productIcon) {
        realmSet$productIcon(productIcon);
    }

    /**
     * Returns the float price via realmGet$price, so any arithmetic on it inherits float rounding.
     */
    public float getPrice() {
        return realmGet$price();
    }

    public void setPrice(float price) {
        realmSet$price(price);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getAttachments() {
        return realmGet$attachments();
    }

    public void setAttachments(String attachments) {
        realmSet$attachments(attachments);
    }

    public int getAvailableQuantity() {
        return realmGet$availableQuantity();
    }

    public void setAvailableQuantity(int availableQuantity) {
        realmSet$availableQuantity(availableQuantity);
    }

    /**
     * discount is an int, so a JSON value such as 12.5 makes Gson's parse fail rather than
     * truncate.
     */
    public int getDiscount() {
        return realmGet$discount();
    }

    public void setDiscount(int discount) {
        realmSet$discount(discount);
    }

    /**
     * createdAt and updatedAt stay as the raw JSON strings; nothing here parses them into dates.
     */
    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(String createdAt) {
        realmSet$createdAt(createdAt);
    }

    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(String updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    public int getProductCategoryId() {
        return realmGet$productCategoryId();
    }

    public void setProductCategoryId(int productCategoryId) {
        realmSet$productCategoryId(productCategoryId);
    }

    public int getQuantityStatus() {
        return realmGet$quantityStatus();
    }

    public void setQuantityStatus(int quantityStatus) {
        realmSet$quantityStatus(quantityStatus);
    }

    public int getDiscountStatus() {
        return realmGet$discountStatus();
    }

    public void setDiscountStatus(int discountStatus) {
        realmSet$discountStatus(discountStatus);
    }

    /**
     * Returns an int, while ProductListRealm keeps its subProductId as a String.
     */
    public int getSubProductId() {
        return realmGet$subProductId();
    }

    public void setSubProductId(int subProductId) {
        realmSet$subProductId(subProductId);
    }

    /**
     * Returns the long quantity, so callers putting it into an int must narrow it explicitly.
     */
    public long getQuantity() {
        return realmGet$quantity();
    }

    public void setQuantity(long quantity) {
        realmSet$quantity(quantity);
    }

    public int getStock() {
        return realmGet$stock();
    }

    public void setStock(int stock) {
        realmSet$stock(stock);
    }

    public int getFreeQuantity() {
        return realmGet$freeQuantity();
    }

    public void setFreeQuantity(int freeQuantity) {
        realmSet$freeQuantity(freeQuantity);
    }

    public int getPendingQuantity() {
        return realmGet$pendingQuantity();
    }

    public void setPendingQuantity(int pendingQuantity) {
        realmSet$pendingQuantity(pendingQuantity);
    }

    public int getFreeQuantityStatus() {
        return realmGet$freeQuantityStatus();
    }

    public void setFreeQuantityStatus(int freeQuantityStatus) {
        realmSet$freeQuantityStatus(freeQuantityStatus);
    }

    public int getStockStatus() {
        return realmGet$stockStatus();
    }

    public void setStockStatus(int stockStatus) {
        realmSet$stockStatus(stockStatus);
    }

    /**
     * Returns the int read from the JSON key "product_code".
     */
    public int getProductCodeStatus() {
        return realmGet$productCodeStatus();
    }

    public void setProductCodeStatus(int productCodeStatus) {
        realmSet$productCodeStatus(productCodeStatus);
    }

    /**
     * Returns the raw "product_codes" string as received. selectedCodes is a separate field with
     * no JSON key of its own.
     */
    public String getProductCodes() {
        return realmGet$productCodes();
    }

    public void setProductCodes(String productCodes) {
        realmSet$productCodes(productCodes);
    }

    public String getCompanyCurrencySymbol() {
        return realmGet$companyCurrencySymbol();
    }

    public void setCompanyCurrencySymbol(String companyCurrencySymbol) {
        realmSet$companyCurrencySymbol(companyCurrencySymbol);
    }

    public String getCustomId() {
        return realmGet$customId();
    }

    public void setCustomId(String customId) {
        realmSet$customId(customId);
    }

    public String getPricebookId() {
        return realmGet$pricebookId();
    }

    public void setPricebookId(String pricebookId) {
        realmSet$pricebookId(pricebookId);
    }

    /**
     * Each realmGet$/realmSet$ pair below only reads or writes its field. The public getters and
     * setters above all route through these, so a proxy overriding them changes every access at
     * once.
     */
    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public void realmSet$createdAt(String value) {
        this.createdAt = value;
    }

    @Override
    public String realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$updatedAt(String value) {
        this.updatedAt = value;
    }

    @Override
    public String realmGet$productIcon() {
        return productIcon;
    }

    @Override
    public void realmSet$productIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    /**
     * Writes the primary-key field directly with no check. Uniqueness is enforced only when Realm
     * stores the object.
     */
    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    @Override
    public int realmGet$stock() {
        return stock;
    }

    @Override
    public void realmSet$stock(int value) {
        this.stock = value;
    }

    @Override
    public int realmGet$productId() {
        return productId;
    }

    @Override
    public void realmSet$productId(int productId) {
        this.productId = productId;
    }

    @Override
    public int realmGet$companyId() {
        return companyId;
    }

    @Override
    public void realmSet$companyId(int companyId) {
        this.companyId = companyId;
    }

    @Override
    public int realmGet$customerId() {
        return customerId;
    }

    @Override
    public void realmSet$customerId(int customerId) {
        this.customerId = customerId;
    }

    @Override
    public int realmGet$countryId() {
        return countryId;
    }

    @Override
    public void realmSet$countryId(int countryId) {
        this.countryId = countryId;
    }

    @Override
    public String realmGet$countryName() {
        return countryName;
    }

    @Override
    public void realmSet$countryName(String countryName) {
        this.countryName = countryName;
    }

    @Override
    public int realmGet$createdBy() {
        return createdBy;
    }

    @Override
    public void realmSet$createdBy(int createdBy) {
        this.createdBy = createdBy;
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
    public String realmGet$productSku() {
        return productSku;
    }

    @Override
    public void realmSet$productSku(String productSku) {
        this.productSku = productSku;
    }

    @Override
    public float realmGet$price() {
        return price;
    }

    @Override
    public void realmSet$price(float price) {
        this.price = price;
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
    public String realmGet$attachments() {
        return attachments;
    }

    @Override
    public void realmSet$attachments(String attachments) {
        this.attachments = attachments;
    }

    @Override
    public int realmGet$availableQuantity() {
        return availableQuantity;
    }

    @Override
    public void realmSet$availableQuantity(int availableQuantity) {
        this.availableQuantity = availableQuantity;
    }

    @Override
    public int realmGet$discount() {
        return discount;
    }

    @Override
    public void realmSet$discount(int discount) {
        this.discount = discount;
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
    public int realmGet$discountStatus() {
        return discountStatus;
    }

    @Override
    public void realmSet$discountStatus(int discountStatus) {
        this.discountStatus = discountStatus;
    }

    @Override
    public int realmGet$quantityStatus() {
        return quantityStatus;
    }

    @Override
    public void realmSet$quantityStatus(int quantityStatus) {
        this.quantityStatus = quantityStatus;
    }

    @Override
    public int realmGet$subProductId() {
        return subProductId;
    }

    @Override
    public void realmSet$subProductId(int subProductId) {
        this.subProductId = subProductId;
    }

    @Override
    public long realmGet$quantity() {
        return quantity;
    }

    @Override
    public void realmSet$quantity(long quantity) {
        this.quantity = quantity;
    }

    @Override
    public int realmGet$freeQuantity() {
        return freeQuantity;
    }

    @Override
    public void realmSet$freeQuantity(int freeQuantity) {
        this.freeQuantity = freeQuantity;
    }

    @Override
    public int realmGet$pendingQuantity() {
        return pendingQuantity;
    }

    @Override
    public void realmSet$pendingQuantity(int pendingQuantity) {
        this.pendingQuantity = pendingQuantity;
    }

    @Override
    public int realmGet$freeQuantityStatus() {
        return freeQuantityStatus;
    }

    @Override
    public void realmSet$freeQuantityStatus(int freeQuantityStatus) {
        this.freeQuantityStatus = freeQuantityStatus;
    }

    @Override
    public int realmGet$stockStatus() {
        return stockStatus;
    }

    @Override
    public void realmSet$stockStatus(int stockStatus) {
        this.stockStatus = stockStatus;
    }

    @Override
    public int realmGet$productCodeStatus() {
        return productCodeStatus;
    }

    @Override
    public void realmSet$productCodeStatus(int productCodeStatus) {
        this.productCodeStatus = productCodeStatus;
    }

    @Override
    public String realmGet$companyCurrencySymbol() {
        return companyCurrencySymbol;
    }

    @Override
    public void realmSet$companyCurrencySymbol(String companyCurrencySymbol) {
        this.companyCurrencySymbol = companyCurrencySymbol;
    }

    @Override
    public int realmGet$productQuantity() {
        return productQuantity;
    }

    /**
     * Backs productQuantity, the field Gson fills from "inventory_stock".
     */
    @Override
    public void realmSet$productQuantity(int productQuantity) {
        this.productQuantity = productQuantity;
    }

    @Override
    public String realmGet$productCodes() {
        return productCodes;
    }

    @Override
    public void realmSet$productCodes(String productCodes) {
        this.productCodes = productCodes;
    }

    @Override
    public String realmGet$selectedCodes() {
        return selectedCodes;
    }

    @Override
    public void realmSet$selectedCodes(String selectedCodes) {
        this.selectedCodes = selectedCodes;
    }

    /**
     * Boolean accessor behind isSelected and setSelected; a value never set reads false.
     */
    @Override
    public boolean realmGet$selected() {
        return selected;
    }

    @Override
    public void realmSet$selected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int realmGet$selectedDiscount() {
        return selectedDiscount;
    }

    @Override
    public void realmSet$selectedDiscount(int selectedDiscount) {
        this.selectedDiscount = selectedDiscount;
    }

    @Override
    public int realmGet$enteredStock() {
        return enteredStock;
    }

    @Override
    public void realmSet$enteredStock(int enteredStock) {
        this.enteredStock = enteredStock;
    }

    @Override
    public int realmGet$quantityEditStatus() {
        return quantityEditStatus;
    }

    @Override
    public void realmSet$quantityEditStatus(int quantityEditStatus) {
        this.quantityEditStatus = quantityEditStatus;
    }

    @Override
    public String realmGet$customId() {
        return customId;
    }

    @Override
    public void realmSet$customId(String customId) {
        this.customId = customId;
    }

    /**
     * customId and pricebookId are both Strings, and only pricebookId has a JSON key,
     * "pricebook_id".
     */
    @Override
    public String realmGet$pricebookId() {
        return pricebookId;
    }

    @Override
    public void realmSet$pricebookId(String pricebookId) {
        this.pricebookId = pricebookId;
    }
}
