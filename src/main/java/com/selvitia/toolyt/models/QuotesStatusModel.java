package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of adding or listing quotes: the status, the server message and the quotes.
 */
public class QuotesStatusModel {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("quotes")
    @Expose
    private List<QuoteModel> quotes;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<QuoteModel> getQuotes() {
        return quotes;
    }
}
