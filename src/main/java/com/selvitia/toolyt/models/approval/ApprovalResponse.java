package com.selvitia.toolyt.models.approval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.models.NotesModel;
import com.selvitia.toolyt.models.Section;

import java.util.List;

/**
 * Reply of the approval form requests: forms or comments (notes), the total count for paging,
 * whether the user may add forms, and the sections of a form with the one to open first.
 */
public class ApprovalResponse {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("totalCount")
    @Expose
    private int totalCount;

    @SerializedName("forms")
    @Expose
    private List<Forms> forms;

    @SerializedName("notes")
    @Expose
    private List<NotesModel> notes;

    @SerializedName("addPrivilege")
    @Expose
    private int addPrivilege;

    @SerializedName("sections")
    @Expose
    private List<Section> sections;

    @SerializedName("section_id")
    @Expose
    private String sectionId;

    public int getStatus() {
        return status;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<Forms> getForms() {
        return forms;
    }

    public List<NotesModel> getNotes() {
        return notes;
    }

    public int getAddPrivilege() {
        return addPrivilege;
    }

    public List<Section> getSections() {
        return sections;
    }

    public String getSectionId() {
        return sectionId;
    }
}
