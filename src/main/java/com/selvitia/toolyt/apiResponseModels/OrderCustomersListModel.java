/*
 * Pairs a customer list and its total count with a separate nearby-customer list and its own
 * count. There are no Gson annotations, so keys match field names under default naming. Counts are
 * stored values, not derived from list sizes.
 */
package com.selvitia.toolyt.apiResponseModels;

import com.selvitia.toolyt.realmDB.tables.CustomersListRealm;

import java.util.ArrayList;
import java.util.List;

public class OrderCustomersListModel {

    private int totalCount;
    /**
     * Both customer lists start empty, so a missing key gives an empty list, not null.
     */
    private List<CustomersListRealm> customers = new ArrayList<>();
    private int nearByCount;
    private List<CustomersListRealm> nearByCustomers = new ArrayList<>();

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<CustomersListRealm> getCustomers() {
        return customers;
    }

    public void setCustomers(List<CustomersListRealm> customers) {
        this.customers = customers;
    }

    public int getNearByCount() {
        return nearByCount;
    }

    public void setNearByCount(int nearByCount) {
        this.nearByCount = nearByCount;
    }

    public List<CustomersListRealm> getNearByCustomers() {
        return nearByCustomers;
    }

    public void setNearByCustomers(List<CustomersListRealm> nearByCustomers) {
        this.nearByCustomers = nearByCustomers;
    }
}
