/*
 * Gson fills status and codes from the JSON response; codes stays null when the key is missing.
 */
package com.selvitia.toolyt.apiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of app/getAllProductCodes: the product codes available for one product.
 */
public class GetProductCodeModel {

    @SerializedName("status")
    @Expose
    private int status;

    /**
     * One string per code, in the order the server lists them.
     */
    @SerializedName("codes")
    @Expose
    private List<String> codes;

    public int getStatus() {
        return status;
    }

    public List<String> getCodes() {
        return codes;
    }
}
