/*
 * Aggregates a full match scorecard: the same twenty-one String metadata fields as CricLiveScore,
 * plus a list of innings, two team objects and a list of players. Nothing is built or validated
 * here; a caller fills each part through the setters and readers pull it back through the getters.
 * Lists and team objects are held by reference, so whoever set them and every reader share one
 * instance. Each field is null until its setter runs, the lists included, so readers must handle
 * null rather than expect an empty list.
 */
package com.telvirel.sports080235.model;

import java.util.ArrayList;

public class CricLiveScoreDetails {

    /**
     * Metadata fields from here to mNoOfIngs hold text only; none is parsed or cross-checked, and
     * mNoOfIngs in particular is not tied to the size of mInnings.
     */
    private String mMatchID;
    private String mSrsID;
    private String mSrs;
    private String mDatapath;
    private String mStartdt;
    private String mStTme;
    private String mStTmeGMT;
    private String mEnddt;
    private String mMnum;
    private String mType;
    private String mMchDesc;
    private String mMchState;
    private String mTW;
    private String mDecisn;
    private String mGrnd;
    private String mVcity;
    private String mVcountry;
    private String mStatus;
    private String mAddnStatus;
    private String mMOM;
    private String mNoOfIngs;

    /**
     * Innings order is whatever the caller supplies; no sorting or bounds exist here, so an index
     * taken from mNoOfIngs has to be checked against the list's size.
     */
    private ArrayList<CricLiveScoreInnings> mInnings;

    /**
     * Teams use CricLiveScoreDetailsTeam, a different type from the Team held by CricLiveScore, so
     * a team object cannot pass between the two models without conversion.
     */
    private CricLiveScoreDetailsTeam mTeamOne;
    private CricLiveScoreDetailsTeam mTeamTwo;

    /**
     * Players are kept as one flat list for the whole match, not grouped per innings or per team.
     */
    private ArrayList<CricLiveScorePlayers> mPlayers;

    public String getmMatchID() {
        return mMatchID;
    }

    public void setmMatchID(String mMatchID) {
        this.mMatchID = mMatchID;
    }

    public String getmSrsID() {
        return mSrsID;
    }

    public void setmSrsID(String mSrsID) {
        this.mSrsID = mSrsID;
    }

    public String getmSrs() {
        return mSrs;
    }

    public void setmSrs(String mSrs) {
        this.mSrs = mSrs;
    }

    public String getmDatapath() {
        return mDatapath;
    }

    public void setmDatapath(String mDatapath) {
        this.mDatapath = mDatapath;
    }

    public String getmStartdt() {
        return mStartdt;
    }

    public void setmStartdt(String mStartdt) {
        this.mStartdt = mStartdt;
    }

    public String getmStTme() {
        return mStTme;
    }

    public void setmStTme(String mStTme) {
        this.mStTme = mStTme;
    }

    public String getmStTmeGMT() {
        return mStTmeGMT;
    }

    public void setmStTmeGMT(String mStTmeGMT) {
        this.mStTmeGMT = mStTmeGMT;
    }

    public String getmEnddt() {
        return mEnddt;
    }

    public void setmEnddt(String mEnddt) {
        this.mEnddt = mEnddt;
    }

    public String getmMnum() {
        return mMnum;
    }

    public void setmMnum(String mMnum) {
        this.mMnum = mMnum;
    }

    public String getmType() {
        return mType;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }

    public String getmMchDesc() {
        return mMchDesc;
    }

    public void setmMchDesc(String mMchDesc) {
        this.mMchDesc = mMchDesc;
    }

    public String getmMchState() {
        return mMchState;
    }

    public void setmMchState(String mMchState) {
        this.mMchState = mMchState;
    }

    public String getmTW() {
        return mTW;
    }

    public void setmTW(String mTW) {
        this.mTW = mTW;
    }

    public String getmDecisn() {
        return mDecisn;
    }

    public void setmDecisn(String mDecisn) {
        this.mDecisn = mDecisn;
    }

    public String getmGrnd() {
        return mGrnd;
    }

    public void setmGrnd(String mGrnd) {
        this.mGrnd = mGrnd;
    }

    public String getmVcity() {
        return mVcity;
    }

    public void setmVcity(String mVcity) {
        this.mVcity = mVcity;
    }

    public String getmVcountry() {
        return mVcountry;
    }

    public void setmVcountry(String mVcountry) {
        this.mVcountry = mVcountry;
    }

    public String getmStatus() {
        return mStatus;
    }

    public void setmStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public String getmAddnStatus() {
        return mAddnStatus;
    }

    public void setmAddnStatus(String mAddnStatus) {
        this.mAddnStatus = mAddnStatus;
    }

    public String getmMOM() {
        return mMOM;
    }

    public void setmMOM(String mMOM) {
        this.mMOM = mMOM;
    }

    public String getmNoOfIngs() {
        return mNoOfIngs;
    }

    public void setmNoOfIngs(String mNoOfIngs) {
        this.mNoOfIngs = mNoOfIngs;
    }

    public ArrayList<CricLiveScoreInnings> getmInnings() {
        return mInnings;
    }

    /**
     * The setter stores the given list itself, so later adds or removals by the caller change this
     * scorecard, and getmInnings hands out that same list.
     */
    public void setmInnings(ArrayList<CricLiveScoreInnings> mInnings) {
        this.mInnings = mInnings;
    }

    public CricLiveScoreDetailsTeam getmTeamOne() {
        return mTeamOne;
    }

    public void setmTeamOne(CricLiveScoreDetailsTeam mTeamOne) {
        this.mTeamOne = mTeamOne;
    }

    public CricLiveScoreDetailsTeam getmTeamTwo() {
        return mTeamTwo;
    }

    public void setmTeamTwo(CricLiveScoreDetailsTeam mTeamTwo) {
        this.mTeamTwo = mTeamTwo;
    }

    public ArrayList<CricLiveScorePlayers> getmPlayers() {
        return mPlayers;
    }

    public void setmPlayers(ArrayList<CricLiveScorePlayers> mPlayers) {
        this.mPlayers = mPlayers;
    }
}
