/*
 * Gathers a match's video links under its name and message. Each link carries its own type and
 * url, and the list is held by reference and stays null until set.
 */
package com.telvirel.sports080235.model;

import java.util.ArrayList;

/**
 * A match's streams: its name, a message and the video links.
 */
public class LiveStreamObj {
    private String matchName;
    private String message;
    private ArrayList<LiveVideo> urlList;

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<LiveVideo> getUrlList() {
        return urlList;
    }

    public void setUrlList(ArrayList<LiveVideo> urlList) {
        this.urlList = urlList;
    }
}
