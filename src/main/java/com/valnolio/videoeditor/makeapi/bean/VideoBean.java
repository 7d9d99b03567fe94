/*
 * One reel of the story feed: its number on the content server and the addresses of its cover,
 * its video and its template zip, with the category folder the template is kept in.
 */
package com.valnolio.videoeditor.makeapi.bean;

public final class VideoBean {
    private final int id;
    private final String coverURL;
    private final String videoURL;
    private final String zipURL;
    private final String categories;
    private final String folder;

    public VideoBean(int id, String coverURL, String videoURL, String zipURL, String categories, String folder) {
        this.id = id;
        this.coverURL = coverURL;
        this.videoURL = videoURL;
        this.zipURL = zipURL;
        this.categories = categories;
        this.folder = folder;
    }

    public int getId() {
        return id;
    }

    public String getcoverURL() {
        return coverURL;
    }

    public String getvideoURL() {
        return videoURL;
    }

    public String getzipURL() {
        return zipURL;
    }

    public String getCategories() {
        return categories;
    }
}
