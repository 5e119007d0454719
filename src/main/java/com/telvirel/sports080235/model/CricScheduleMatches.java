/*
 * Holds one scheduled match as six String fields, each only stored and returned.
 */
package com.telvirel.sports080235.model;

public class CricScheduleMatches {
    /**
     * mSeriesID is text and nothing ties it to a CricSheduleSeries instance; the series object
     * instead holds these matches in its own list.
     */
    private String mMatchID;
    private String mSeriesID;
    private String mDescription;
    /**
     * mStartTime and mDateTime are separate strings with no parsing or consistency check between
     * them, so their format is whatever the caller sets.
     */
    private String mStartTime;
    private String mDateTime;
    private String mVenue;

    public String getmMatchID() {
        return mMatchID;
    }

    public void setmMatchID(String mMatchID) {
        this.mMatchID = mMatchID;
    }

    public String getmSeriesID() {
        return mSeriesID;
    }

    public void setmSeriesID(String mSeriesID) {
        this.mSeriesID = mSeriesID;
    }

    public String getmDescription() {
        return mDescription;
    }

    public void setmDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public String getmStartTime() {
        return mStartTime;
    }

    public void setmStartTime(String mStartTime) {
        this.mStartTime = mStartTime;
    }

    public String getmDateTime() {
        return mDateTime;
    }

    public void setmDateTime(String mDateTime) {
        this.mDateTime = mDateTime;
    }

    public String getmVenue() {
        return mVenue;
    }

    public void setmVenue(String mVenue) {
        this.mVenue = mVenue;
    }
}
