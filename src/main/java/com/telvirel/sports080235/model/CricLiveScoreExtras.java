/*
 * Holds an innings' extras as six String fields with accessor pairs and no logic.
 */
package com.telvirel.sports080235.model;

public class CricLiveScoreExtras {
    /**
     * mTotal is stored as set and never summed from the other five fields, so they can disagree;
     * mByes "2" and mWideBalls "3" alongside mTotal "4" is accepted as is.
     */
    private String mTotal;
    private String mByes;
    private String mLegByes;
    private String mWideBalls;
    private String mNoBalls;
    private String mPenalty;

    public String getmTotal() {
        return mTotal;
    }

    public void setmTotal(String mTotal) {
        this.mTotal = mTotal;
    }

    public String getmByes() {
        return mByes;
    }

    public void setmByes(String mByes) {
        this.mByes = mByes;
    }

    public String getmLegByes() {
        return mLegByes;
    }

    public void setmLegByes(String mLegByes) {
        this.mLegByes = mLegByes;
    }

    public String getmWideBalls() {
        return mWideBalls;
    }

    public void setmWideBalls(String mWideBalls) {
        this.mWideBalls = mWideBalls;
    }

    public String getmNoBalls() {
        return mNoBalls;
    }

    public void setmNoBalls(String mNoBalls) {
        this.mNoBalls = mNoBalls;
    }

    public String getmPenalty() {
        return mPenalty;
    }

    public void setmPenalty(String mPenalty) {
        this.mPenalty = mPenalty;
    }
}
