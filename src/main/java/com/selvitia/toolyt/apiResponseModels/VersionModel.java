package com.selvitia.toolyt.apiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the app version calls: status 1 with the newest version id of the app and whether
 * updating to it is forced (force_update 1).
 */
public class VersionModel {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("version_id")
    @Expose
    private int versionId;

    @SerializedName("force_update")
    @Expose
    private int forceUpdate;

    public int getStatus() {
        return status;
    }

    public int getVersionId() {
        return versionId;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }
}
