package com.selvitia.toolyt.models;

/**
 * A product code in the code picker, with whether the user has ticked it.
 */
public class CodesModel {

    private String code;

    private boolean selected;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
