/*
 * Declares accessor pairs for a product as offered or selected in an order. It holds catalog data
 * such as name, price, codes, SKU, category and country. It also holds per-selection values such
 * as selected, selectedCodes, selectedDiscount, enteredStock and quantities. Each field has its
 * own getter and setter with no shared logic, so values a screen changes, such as selected, live
 * on the same record as the catalog data until reset.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_ProductsRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$productId();
    public void realmSet$productId(int value);
    public int realmGet$companyId();
    public void realmSet$companyId(int value);
    public String realmGet$productName();
    public void realmSet$productName(String value);
    /**
     * price is a float, while the order product line uses a Double, so a price copied between them
     * is widened or narrowed and may lose precision.
     */
    public float realmGet$price();
    public void realmSet$price(float value);
    public boolean realmGet$selected();
    public void realmSet$selected(boolean value);
    public String realmGet$productIcon();
    public void realmSet$productIcon(String value);
    /**
     * subProductId is an int here, but a String in the product list interface, so matching the two
     * needs a conversion.
     */
    public int realmGet$subProductId();
    public void realmSet$subProductId(int value);
    /**
     * productCodes and selectedCodes are each one String, so holding many codes depends on
     * whatever format the writing code uses inside it.
     */
    public String realmGet$productCodes();
    public void realmSet$productCodes(String value);
    public int realmGet$stock();
    public void realmSet$stock(int value);
    public int realmGet$freeQuantity();
    public void realmSet$freeQuantity(int value);
    /**
     * stockStatus, freeQuantityStatus, discountStatus, productCodeStatus, quantityStatus and
     * quantityEditStatus are plain ints, and their meaning is set by the code that reads them.
     */
    public int realmGet$stockStatus();
    public void realmSet$stockStatus(int value);
    public int realmGet$freeQuantityStatus();
    public void realmSet$freeQuantityStatus(int value);
    /**
     * discount and selectedDiscount are ints, so a discount holds only whole numbers.
     */
    public int realmGet$discount();
    public void realmSet$discount(int value);
    public int realmGet$discountStatus();
    public void realmSet$discountStatus(int value);
    /**
     * Quantities use mixed types: productQuantity, pendingQuantity and availableQuantity are ints,
     * while quantity is a long, so assigning quantity to the others needs a narrowing cast that
     * can overflow.
     */
    public int realmGet$productQuantity();
    public void realmSet$productQuantity(int value);
    public String realmGet$customId();
    public void realmSet$customId(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$pricebookId();
    public void realmSet$pricebookId(String value);
    public String realmGet$productSku();
    public void realmSet$productSku(String value);
    public String realmGet$selectedCodes();
    public void realmSet$selectedCodes(String value);
    public int realmGet$selectedDiscount();
    public void realmSet$selectedDiscount(int value);
    public int realmGet$enteredStock();
    public void realmSet$enteredStock(int value);
    public int realmGet$productCodeStatus();
    public void realmSet$productCodeStatus(int value);
    public int realmGet$pendingQuantity();
    public void realmSet$pendingQuantity(int value);
    public int realmGet$availableQuantity();
    public void realmSet$availableQuantity(int value);
    public long realmGet$quantity();
    public void realmSet$quantity(long value);
    public int realmGet$quantityStatus();
    public void realmSet$quantityStatus(int value);
    public int realmGet$quantityEditStatus();
    public void realmSet$quantityEditStatus(int value);
    public String realmGet$attachments();
    public void realmSet$attachments(String value);
    public String realmGet$companyCurrencySymbol();
    public void realmSet$companyCurrencySymbol(String value);
    public int realmGet$productCategoryId();
    public void realmSet$productCategoryId(int value);
    /**
     * updatedAt and createdAt are Strings rather than Date.
     */
    public String realmGet$updatedAt();
    public void realmSet$updatedAt(String value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public int realmGet$createdBy();
    public void realmSet$createdBy(int value);
    public String realmGet$countryName();
    public void realmSet$countryName(String value);
    public int realmGet$countryId();
    public void realmSet$countryId(int value);
    public int realmGet$customerId();
    public void realmSet$customerId(int value);
}
