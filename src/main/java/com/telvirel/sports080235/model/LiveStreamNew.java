/*
 * Holds one stream link as four strings with get/set pairs. Unlike the per-match stream object, it
 * pairs a single url with its own title, type and message instead of holding a list.
 */
package com.telvirel.sports080235.model;

/**
 * One stream link with its match title, type and message.
 */
public class LiveStreamNew {
    private String title;
    private String type;
    private String message;
    private String url;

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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
