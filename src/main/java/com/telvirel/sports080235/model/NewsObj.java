/*
 * Carries one news item as four strings with get/set pairs and no checks.
 */
package com.telvirel.sports080235.model;

/**
 * One news item: title, image url, description and publish time.
 */
public class NewsObj {
    private String title;
    private String imageUrl;
    private String description;
    /**
     * Kept as text and not parsed here, so comparing two values compares strings, not times.
     */
    private String publishTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }
}
