/*
 * Holds an innings total as four String fields with getters and setters.
 */
package com.telvirel.sports080235.model;

public class CricLiveScoreTotal {
    private String mRuns;
    private String mWickets;
    private String mOvers;
    /**
     * mRunRate is stored as set, not computed from mRuns and mOvers, so it can drift from them if
     * only some fields are updated.
     */
    private String mRunRate;

    public String getmRuns() {
        return mRuns;
    }

    public void setmRuns(String mRuns) {
        this.mRuns = mRuns;
    }

    public String getmWickets() {
        return mWickets;
    }

    public void setmWickets(String mWickets) {
        this.mWickets = mWickets;
    }

    public String getmOvers() {
        return mOvers;
    }

    public void setmOvers(String mOvers) {
        this.mOvers = mOvers;
    }

    public String getmRunRate() {
        return mRunRate;
    }

    public void setmRunRate(String mRunRate) {
        this.mRunRate = mRunRate;
    }
}
