/*
 * Holds one scorecard team's id, three name forms and squad as get/set pairs with no checks. Any
 * field stays null until set. The squad list is stored and returned as the same reference, so
 * changes made through the getter show in this object.
 */
package com.telvirel.sports080235.model;

import java.util.ArrayList;

/**
 * A team of a scorecard; its squad is a list of player ids.
 */
public class CricLiveScoreDetailsTeam {
    private String mID;
    private String mName;
    private String mFname;
    private String mSname;
    /**
     * Each entry is a player id as text; nothing here checks those ids.
     */
    private ArrayList<String> mSquad;

    public String getmID() {
        return mID;
    }

    public void setmID(String mID) {
        this.mID = mID;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getmFname() {
        return mFname;
    }

    public void setmFname(String mFname) {
        this.mFname = mFname;
    }

    public String getmSname() {
        return mSname;
    }

    public void setmSname(String mSname) {
        this.mSname = mSname;
    }

    public ArrayList<String> getmSquad() {
        return mSquad;
    }

    public void setmSquad(ArrayList<String> mSquad) {
        this.mSquad = mSquad;
    }
}
