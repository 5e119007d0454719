/*
 * Records one dismissal entry as four String fields with plain accessors.
 */
package com.telvirel.sports080235.model;

public class CricLiveScoreFallOfWicket {
    /**
     * mOutBatsManID is stored as text and never checked against any batsman record; mWicketNbr
     * likewise is not checked for order or duplicates, so two entries may share a number.
     */
    private String mOutBatsManID;
    private String mRun;
    private String mWicketNbr;
    private String mOverNbr;

    public String getmOutBatsManID() {
        return mOutBatsManID;
    }

    public void setmOutBatsManID(String mOutBatsManID) {
        this.mOutBatsManID = mOutBatsManID;
    }

    public String getmRun() {
        return mRun;
    }

    public void setmRun(String mRun) {
        this.mRun = mRun;
    }

    public String getmWicketNbr() {
        return mWicketNbr;
    }

    public void setmWicketNbr(String mWicketNbr) {
        this.mWicketNbr = mWicketNbr;
    }

    public String getmOverNbr() {
        return mOverNbr;
    }

    public void setmOverNbr(String mOverNbr) {
        this.mOverNbr = mOverNbr;
    }
}
