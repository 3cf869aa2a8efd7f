/*
 * Wraps a list of FormsModel entries held under the field name newForms; the list is null until
 * set or filled.
 */
package com.selvitia.toolyt.apiResponseModels;

import com.selvitia.toolyt.models.FormsModel;

import java.util.List;

public class GetNewFormsModel {
    private List<FormsModel> newForms = null;

    public List<FormsModel> getNewForms() {
        return newForms;
    }

    public void setNewForms(List<FormsModel> newForms) {
        this.newForms = newForms;
    }
}
