/*
 * Holds the menus array of a JSON response as a list of SideMenuMoreOptionRealm, which stays null
 * until Gson fills it or setMenus is called.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SideMenuMoreOptionMainModel {


    @SerializedName("menus")
    @Expose
    private List<SideMenuMoreOptionRealm> menus = null;

    public List<SideMenuMoreOptionRealm> getMenus() {
        return menus;
    }

    public void setMenus(List<SideMenuMoreOptionRealm> menus) {
        this.menus = menus;
    }
}
