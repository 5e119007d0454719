/*
 * Groups live-score links under one type string. The list is held by reference and may stay null
 * until set, so adding to the returned list changes this object.
 */
package com.telvirel.sports080235.model;

import java.util.ArrayList;

/**
 * Live-score links of one match type.
 */
public class LiveScoreExpandObj {
    private String type;
    private ArrayList<LiveScore> liveScores;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ArrayList<LiveScore> getLiveScores() {
        return liveScores;
    }

    public void setLiveScores(ArrayList<LiveScore> liveScores) {
        this.liveScores = liveScores;
    }
}
