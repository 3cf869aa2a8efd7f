package com.selvitia.toolyt.models;

/**
 * A menu tile of a module grid or tab bar: id, title and icon resource, or a server side-menu entry
 * (then the id is -1 and the side-menu row gives the name, icon URL and link).
 */
public class MenuModel {

    private int id;

    private String title;

    private int imgId;

    private SideMenuMoreOptionRealm sideMenuMoreOptionRealm;

    public MenuModel() {
    }

    public MenuModel(int id, String title, int imgId) {
        this.id = id;
        this.title = title;
        this.imgId = imgId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImgId() {
        return imgId;
    }

    public SideMenuMoreOptionRealm getSideMenuMoreOptionRealm() {
        return sideMenuMoreOptionRealm;
    }

    public void setSideMenuMoreOptionRealm(SideMenuMoreOptionRealm sideMenuMoreOptionRealm) {
        this.sideMenuMoreOptionRealm = sideMenuMoreOptionRealm;
    }
}
