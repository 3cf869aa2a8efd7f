package com.selvitia.toolyt.models;

/**
 * One row of the store picker: the store's name and address.
 */
public class SelectStoreModel {

    private String name, address;

    public SelectStoreModel(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
