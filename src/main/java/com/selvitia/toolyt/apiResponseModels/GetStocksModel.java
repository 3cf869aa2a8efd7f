/*
 * Holds a stock listing: a status, a total count, the stock entries, the users who can be viewed,
 * and a separate nearby list with its own count. Both stock lists use StockModel. No field carries
 * @SerializedName, so each JSON key must match its field name exactly.
 */
package com.selvitia.toolyt.apiResponseModels;

import com.selvitia.toolyt.models.StockModel;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;

import java.util.List;

public class GetStocksModel {
    private int status;
    /**
     * Primitive int fields read as 0 when their keys are missing, so a missing count and a count
     * of zero look the same.
     */
    private int totalCount;
    private List<StockModel> viewStocks;
    private List<MyUsersRealm> viewUsers;
    /**
     * nearByCount arrives apart from nearByCustomers, and nothing here keeps it equal to that
     * list's size.
     */
    private int nearByCount;
    private List<StockModel> nearByCustomers;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<StockModel> getViewStocks() {
        return viewStocks;
    }

    public void setViewStocks(List<StockModel> viewStocks) {
        this.viewStocks = viewStocks;
    }

    public List<MyUsersRealm> getViewUsers() {
        return viewUsers;
    }

    public void setViewUsers(List<MyUsersRealm> viewUsers) {
        this.viewUsers = viewUsers;
    }

    public int getNearByCount() {
        return nearByCount;
    }

    public void setNearByCount(int nearByCount) {
        this.nearByCount = nearByCount;
    }

    public List<StockModel> getNearByCustomers() {
        return nearByCustomers;
    }

    public void setNearByCustomers(List<StockModel> nearByCustomers) {
        this.nearByCustomers = nearByCustomers;
    }
}
