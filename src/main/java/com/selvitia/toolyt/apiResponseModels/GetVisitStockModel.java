/*
 * Holds a status, a list of StockModel entries in viewStocks and a total count. The JSON keys must
 * match these field names, and missing ints read as 0.
 */
package com.selvitia.toolyt.apiResponseModels;

import com.selvitia.toolyt.models.StockModel;

import java.util.List;

public class GetVisitStockModel {
    private int status;
    private List<StockModel> viewStocks;
    private int totalCount;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<StockModel> getViewStocks() {
        return viewStocks;
    }

    public void setViewStocks(List<StockModel> viewStocks) {
        this.viewStocks = viewStocks;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
