/*
 * Turns a labels JSON response into a LabelsModel. Module labels come from "manageLabels" and
 * sub-labels from "manageSubLabels", with each array entry mapped field by field.
 */
package com.selvitia.toolyt.parsers;

import com.selvitia.toolyt.models.LabelsModel;
import com.selvitia.toolyt.models.ModuleLabelModel;
import com.selvitia.toolyt.models.ModuleSubLabelModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LabelsParser {

    /*Parsing of module labels
         * @param response - response string
         Returns: Module labels Model
         */
    public static LabelsModel getLabels(String response) {
        LabelsModel labelsModel = new LabelsModel();
        // Any exception is caught below, so a LabelsModel is always returned. If "manageLabels" is
        // absent, moduleArray is null and length() throws before either list is set.
        try {
            List<ModuleLabelModel> labels = new ArrayList<>();
            JSONObject labelObj = new JSONObject(response);
            JSONArray moduleArray = labelObj.optJSONArray("manageLabels");
            for (int i = 0; i < moduleArray.length(); i++) {
                ModuleLabelModel music = new ModuleLabelModel();
                JSONObject jsonObject1 = moduleArray.optJSONObject(i);
                // Missing fields fall back to optInt's 0 and optString's empty string.
                music.setId(jsonObject1.optInt("id"));
                music.setModuleName(jsonObject1.optString("module_name"));
                music.setLabelStatus(jsonObject1.optInt("label_status"));
                labels.add(music);
            }
            labelsModel.setLabels(labels);

            List<ModuleSubLabelModel> subLabels = new ArrayList<>();
            // Sub-labels are optional: without the key, an empty list is stored. An entry that is
            // not an object makes optJSONObject return null and aborts here, leaving labels set
            // but subLabels unset.
            JSONArray subModuleArray = labelObj.optJSONArray("manageSubLabels");
            if (subModuleArray != null) {
                for (int i = 0; i < subModuleArray.length(); i++) {
                    ModuleSubLabelModel music = new ModuleSubLabelModel();
                    JSONObject jsonObject1 = subModuleArray.optJSONObject(i);
                    music.setId(jsonObject1.optInt("id"));
                    music.setModuleId(jsonObject1.optInt("module_id"));
                    music.setSubLabelName(jsonObject1.optString("sub_label_name"));
                    music.setLabelStatus(jsonObject1.optInt("label_status"));
                    subLabels.add(music);
                }
            }

            labelsModel.setSubLabels(subLabels);

        } catch (Exception e) {
            System.out.println("label exception " + e.getMessage());
            e.printStackTrace();
        }
        return labelsModel;
    }
}
