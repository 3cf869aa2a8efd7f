/*
 * Wraps a list of FormsModel entries held under the field name addedForms; the list is null until
 * set or filled.
 */
package com.selvitia.toolyt.apiResponseModels;

import com.selvitia.toolyt.models.FormsModel;

import java.util.List;

public class GetAddedFormsModel {
    private List<FormsModel> addedForms = null;

    public List<FormsModel> getAddedForms() {
        return addedForms;
    }

    public void setAddedForms(List<FormsModel> addedForms) {
        this.addedForms = addedForms;
    }
}
