/*
 * Bundles one highlight's strings. The highlights grid cell shows only the title and the time
 * value, so the type and both urls are not used by that cell.
 */
package com.telvirel.sports080235.model;

/**
 * A video highlight; its type names the viewer that opens the video url.
 */
public class Highlight {
    private String title;
    /**
     * Text naming the viewer for the video url; no fixed set of values is enforced here.
     */
    private String type;
    private String videoUrl;
    private String imageUrl;
    /**
     * Shown in the grid exactly as given; nothing here parses or formats it as a time.
     */
    private String timeValue;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTimeValue() {
        return timeValue;
    }

    public void setTimeValue(String timeValue) {
        this.timeValue = timeValue;
    }
}
