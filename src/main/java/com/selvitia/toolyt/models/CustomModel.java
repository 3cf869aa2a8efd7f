package com.selvitia.toolyt.models;

/**
 * A plain id and title option for spinners, grids and multi-select lists, with its selection
 * state.
 */
public class CustomModel {

    private int id;

    private String title;

    private boolean selected;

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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
