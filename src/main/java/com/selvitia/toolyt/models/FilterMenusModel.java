package com.selvitia.toolyt.models;

import java.io.Serializable;
import java.util.List;

/**
 * One group of a filter dialog (e.g. "Users", "Source") with its options. Lists of these are passed
 * to the filter dialogs in a Bundle, so both this class and its options are Serializable.
 */
public class FilterMenusModel implements Serializable {

    private int id;

    /**
     * The group's title shown in the dialog.
     */
    private String value;

    private boolean selected;

    private List<FilterMenuItemsModel> filterItems;

    /**
     * Whether several options of the group may be ticked at once.
     */
    private boolean multiSelect;

    public FilterMenusModel() {
    }

    public FilterMenusModel(int id, String value, boolean selected, List<FilterMenuItemsModel> filterItems) {
        this(id, value, selected, filterItems, false);
    }

    public FilterMenusModel(int id, String value, boolean selected, List<FilterMenuItemsModel> filterItems, boolean multiSelect) {
        this.id = id;
        this.value = value;
        this.selected = selected;
        this.filterItems = filterItems;
        this.multiSelect = multiSelect;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<FilterMenuItemsModel> getFilterItems() {
        return filterItems;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    /**
     * One option of a filter group: the text shown, whether it is ticked, the group type, the id
     * sent to the server and the request field (e.g. "user_id") it is sent under.
     */
    public class FilterMenuItemsModel implements Serializable {

        private String value;

        private boolean checked;

        private String type;

        private int id;

        private String fieldName;

        /**
         * Ids come as int, Integer or long from the different lists; all fit in an int.
         */
        public FilterMenuItemsModel(String value, boolean checked, String type, long id, String fieldName) {
            this.value = value;
            this.checked = checked;
            this.type = type;
            this.id = (int) id;
            this.fieldName = fieldName;
        }

        public String getValue() {
            return value;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getType() {
            return type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFieldName() {
            return fieldName;
        }
    }
}
