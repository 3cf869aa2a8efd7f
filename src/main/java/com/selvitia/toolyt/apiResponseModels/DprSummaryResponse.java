/*
 * Holds a DPR summary response: a numeric status, the DPR details list, the users list, and the
 * side-menu options read from the JSON key menus.
 */
package com.selvitia.toolyt.apiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.models.DprDetails;
import com.selvitia.toolyt.models.SideMenuMoreOptionRealm;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;

import java.util.ArrayList;
import java.util.List;

public class DprSummaryResponse {

    private int status;
    private List<DprDetails> dprDetails;
    /**
     * Starts as an empty list, so getViewUsers returns an empty list rather than null when
     * viewUsers is missing; dprDetails has no such default and is null then.
     */
    private List<MyUsersRealm> viewUsers = new ArrayList<>();
    @Expose
    @SerializedName("menus")
    private List<SideMenuMoreOptionRealm> moreMenus;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DprDetails> getDprDetails() {
        return dprDetails;
    }

    public void setDprDetails(List<DprDetails> dprDetails) {
        this.dprDetails = dprDetails;
    }

    public List<MyUsersRealm> getViewUsers() {
        return viewUsers;
    }

    public void setViewUsers(List<MyUsersRealm> viewUsers) {
        this.viewUsers = viewUsers;
    }

    public List<SideMenuMoreOptionRealm> getMoreMenus() {
        return moreMenus;
    }

    public void setMoreMenus(List<SideMenuMoreOptionRealm> moreMenus) {
        this.moreMenus = moreMenus;
    }

}
