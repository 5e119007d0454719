/*
 * Holds one bowler's figures in an innings as eight String fields with plain getters and setters
 * and no logic.
 */
package com.telvirel.sports080235.model;

public class CricLiveScoreBowlers {
    /**
     * All fields start null and stay text, so totals across bowlers need parsing first; for
     * example "4" + "3" as strings gives "43", not 7.
     */
    private String mBowlerID;
    private String mOver;
    private String mMaiden;
    private String mRun;
    private String mWicket;
    private String mNoBall;
    private String mWideBall;
    /**
     * mSR is whatever the caller sets; the class does not compute it from mRun, mOver or mWicket.
     */
    private String mSR;

    public String getmBowlerID() {
        return mBowlerID;
    }

    public void setmBowlerID(String mBowlerID) {
        this.mBowlerID = mBowlerID;
    }

    public String getmOver() {
        return mOver;
    }

    public void setmOver(String mOver) {
        this.mOver = mOver;
    }

    public String getmMaiden() {
        return mMaiden;
    }

    public void setmMaiden(String mMaiden) {
        this.mMaiden = mMaiden;
    }

    public String getmRun() {
        return mRun;
    }

    public void setmRun(String mRun) {
        this.mRun = mRun;
    }

    public String getmWicket() {
        return mWicket;
    }

    public void setmWicket(String mWicket) {
        this.mWicket = mWicket;
    }

    public String getmNoBall() {
        return mNoBall;
    }

    public void setmNoBall(String mNoBall) {
        this.mNoBall = mNoBall;
    }

    public String getmWideBall() {
        return mWideBall;
    }

    public void setmWideBall(String mWideBall) {
        this.mWideBall = mWideBall;
    }

    public String getmSR() {
        return mSR;
    }

    public void setmSR(String mSR) {
        this.mSR = mSR;
    }
}
