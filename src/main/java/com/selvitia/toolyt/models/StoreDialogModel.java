package com.selvitia.toolyt.models;

/**
 * One row of the store dialog list: a title, a sub-title and a quantity, all shown as text.
 */
public class StoreDialogModel {

    private String name, subTitle, quantity;

    public StoreDialogModel(String name, String subTitle, String quantity) {
        this.name = name;
        this.subTitle = subTitle;
        this.quantity = quantity;
    }

    public String getName() {
        return name;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getQuantity() {
        return quantity;
    }
}
