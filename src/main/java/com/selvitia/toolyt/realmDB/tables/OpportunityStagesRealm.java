/*
 * Maps a stage id and title from JSON through Gson and stores them as a Realm row keyed by id, so
 * repeated ids collapse into one row.
 */
package com.selvitia.toolyt.realmDB.tables;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class OpportunityStagesRealm extends RealmObject {

    @PrimaryKey
    @SerializedName("id")
    private int id;

    /**
     * Filled only from the key oppurtunity_stage, spelled exactly so; any other spelling leaves it
     * null.
     */
    @SerializedName("oppurtunity_stage")
    private String stageTitle;

    public OpportunityStagesRealm() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStageTitle() {
        return stageTitle;
    }

    public void setStageTitle(String stageTitle) {
        this.stageTitle = stageTitle;
    }
}
