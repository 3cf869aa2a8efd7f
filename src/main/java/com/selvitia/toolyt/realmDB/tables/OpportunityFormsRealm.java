/*
 * Stores one form entry linked to an opportunity as a Realm row. Rows are keyed by their own id,
 * while opportunityId is a plain column, so several form rows can point at the same opportunity
 * and are found by querying that column.
 */
package com.selvitia.toolyt.realmDB.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class OpportunityFormsRealm extends RealmObject {

    @PrimaryKey
    private int id;
    private int opportunityId;
    /**
     * Stored apart from id and formId; this class sets no link between the three, so callers must
     * keep them consistent.
     */
    private int formValueId;
    private int formId;
    private String formName;
    private String description;
    /**
     * updatedAt is plain text while createdDate is a Date, so the two cannot be compared without
     * parsing the text first.
     */
    private String updatedAt;
    private Date createdDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(int opportunityId) {
        this.opportunityId = opportunityId;
    }

    public int getFormValueId() {
        return formValueId;
    }

    public void setFormValueId(int formValueId) {
        this.formValueId = formValueId;
    }

    public int getFormId() {
        return formId;
    }

    public void setFormId(int formId) {
        this.formId = formId;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }
}
