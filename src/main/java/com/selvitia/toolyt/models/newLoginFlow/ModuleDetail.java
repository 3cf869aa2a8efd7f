package com.selvitia.toolyt.models.newLoginFlow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One module switch of the login response: the module id and whether it is enabled for the user.
 * SaveLoginDetails copies the status onto the matching UserDetailsRealm flag.
 */
public class ModuleDetail {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("module_status")
    @Expose
    private int moduleStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getModuleStatus() {
        return moduleStatus;
    }

    public void setModuleStatus(int moduleStatus) {
        this.moduleStatus = moduleStatus;
    }
}
