package com.selvitia.toolyt.models;

import android.graphics.Bitmap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A document of a deal: from the server it carries the file name and its URL; picked on the
 * device it carries the name, the base64 content, the local path and a preview image.
 */
public class DocumentModel {

    @SerializedName("doc_name")
    @Expose
    private String docName;

    /**
     * The file URL when read from the server, the base64 content when picked locally.
     */
    @SerializedName("document")
    @Expose
    private String document;

    private String path;

    /**
     * Transient so Gson neither reads nor writes the bitmap.
     */
    private transient Bitmap photo;

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Bitmap getPhoto() {
        return photo;
    }

    public void setPhoto(Bitmap photo) {
        this.photo = photo;
    }
}
