/*
 * Plain in-memory holder for a title, a description and an integer progress value, built by code
 * rather than from JSON.
 */
package com.selvitia.toolyt.models;

public class MoreProfileInsightModel {

    private String titleName,desp;
    private int progressValue;


    /**
     * The progress value comes first in the argument list, ahead of the title and description,
     * unlike the field order.
     */
    public MoreProfileInsightModel(int progressValue, String titleName, String desp)
    {
        this.titleName = titleName;
        this.desp = desp;
        this.progressValue = progressValue;
    }

    public int getProgressValue() {
        return progressValue;
    }

    public void setProgressValue(int progressValue) {
        this.progressValue = progressValue;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getDesp() {
        return desp;
    }

    public void setDesp(String desp) {
        this.desp = desp;
    }
}
