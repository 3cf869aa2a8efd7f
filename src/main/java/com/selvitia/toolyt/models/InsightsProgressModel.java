/*
 * Carries a title, content text, a progress int and an image int. The constructor is the only
 * method that sets them, since there are no setters. Because image is package-private,
 * same-package code can still change it.
 */
package com.selvitia.toolyt.models;

public class InsightsProgressModel {

    private String title,content;
    private int progress;
    int image;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getProgress() {
        return progress;
    }

    public int getImage() {
        return image;
    }

    public InsightsProgressModel(String title, String content, int progress, int image) {
        this.title = title;
        this.content = content;
        this.progress = progress;
        this.image = image;
    }
}
