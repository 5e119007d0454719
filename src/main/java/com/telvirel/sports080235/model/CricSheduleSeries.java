/*
 * Holds one series id, a name and its list of scheduled matches.
 */
package com.telvirel.sports080235.model;

import java.util.ArrayList;

public class CricSheduleSeries {
    private String mID;
    private String nName;

    public ArrayList<CricScheduleMatches> getmMatches() {
        return mMatches;
    }

    public void setmMatches(ArrayList<CricScheduleMatches> mMatches) {
        this.mMatches = mMatches;
    }

    public String getmID() {
        return mID;
    }

    public void setmID(String mID) {
        this.mID = mID;
    }

    public String getnName() {
        return nName;
    }

    public void setnName(String nName) {
        this.nName = nName;
    }

    /**
     * Declared after the accessors, which Java allows; it starts null, and the getter returns the
     * stored list itself, not a copy.
     */
    private ArrayList<CricScheduleMatches> mMatches;


}
