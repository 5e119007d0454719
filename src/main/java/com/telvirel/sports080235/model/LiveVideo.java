package com.telvirel.sports080235.model;

/**
 * One video link of a stream: its type and url.
 */
public class LiveVideo {
    /**
     * Kept as text; nothing here checks it against the url.
     */
    private String type;
    private String url;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
