/*
 * Holds one batsman's line in an innings as seven String fields, each only stored and returned by
 * its accessor pair.
 */
package com.telvirel.sports080235.model;

public class CricLiveScoreBatsmen {
    /**
     * Every field, including the counts, is text and starts null; callers parse and null-check
     * before doing arithmetic.
     */
    private String mBatsManID;
    private String mOutDesc;
    private String mRun;
    private String mBall;
    private String mFour;
    private String mSix;
    /**
     * mSR is kept exactly as set; nothing here derives it from mRun and mBall, so it can disagree
     * with them.
     */
    private String mSR;

    public String getmBatsManID() {
        return mBatsManID;
    }

    public void setmBatsManID(String mBatsManID) {
        this.mBatsManID = mBatsManID;
    }

    public String getmOutDesc() {
        return mOutDesc;
    }

    public void setmOutDesc(String mOutDesc) {
        this.mOutDesc = mOutDesc;
    }

    public String getmRun() {
        return mRun;
    }

    public void setmRun(String mRun) {
        this.mRun = mRun;
    }

    public String getmBall() {
        return mBall;
    }

    public void setmBall(String mBall) {
        this.mBall = mBall;
    }

    public String getmFour() {
        return mFour;
    }

    public void setmFour(String mFour) {
        this.mFour = mFour;
    }

    public String getmSix() {
        return mSix;
    }

    public void setmSix(String mSix) {
        this.mSix = mSix;
    }

    public String getmSR() {
        return mSR;
    }

    public void setmSR(String mSR) {
        this.mSR = mSR;
    }
}
