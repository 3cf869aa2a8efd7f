/*
 * Holds one filter option for display: an id, label text, a selected flag, a text colour and two
 * icon values for the filtered and unfiltered states. It has no JSON annotations and no
 * no-argument constructor, so code builds it through its six-argument constructor.
 */
package com.selvitia.toolyt.models;

public class FeedsFilterModel {

    private int filterIcon;
    private String text;
    private int id;
    private boolean isSelected;
    private int unFilterIcon;
    private int textColor;

    public int getFilterIcon() {
        return filterIcon;
    }

    public void setFilterIcon(int filterIcon) {
        this.filterIcon = filterIcon;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getUnFilterIcon() {
        return unFilterIcon;
    }

    public void setUnFilterIcon(int unFilterIcon) {
        this.unFilterIcon = unFilterIcon;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * The parameter order (id, filterIcon, unFilterIcon, textColor, text, isSelected) differs from
     * the field order. The four leading ints can be swapped without any compile error.
     */
    public FeedsFilterModel(int id, int filterIcon, int unFilterIcon, int textColor, String text, boolean isSelected) {
        this.filterIcon = filterIcon;
        this.text = text;
        this.id = id;
        this.isSelected = isSelected;
        this.unFilterIcon = unFilterIcon;
        this.textColor = textColor;
    }
}
