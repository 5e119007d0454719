/*
 * Plain data holder for one match in a live score listing: twenty-one String fields of match
 * metadata, a batting and a bowling group of id, score and overs, and two Team references. Every
 * field starts null and each setter just stores its argument, so a getter returns null until its
 * setter has run. No value is parsed, checked or derived here; numeric-looking fields stay as text
 * and any conversion falls to the caller. CricLiveScoreDetails has the same twenty-one metadata
 * fields, but the two classes share no supertype, so moving data between them means copying field
 * by field.
 */
package com.telvirel.sports080235.model;

public class CricLiveScore {

    /**
     * Every metadata field from here to mNoOfIngs is a String, including ones that may hold
     * counts, so comparing them as text puts "10" before "9"; parse before comparing or sorting.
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
     * The batting id, score and overs are three independent fields; setting one never touches the
     * others, so a caller updating the batting side must set all three to keep them describing the
     * same moment.
     */
    private String mBatTeamId;
    private String mBatTeamScore;
    private String mBatTeamOvers;

    /**
     * Same group for the bowling side, equally unsynchronised with the batting fields; nothing
     * here stops the batting and bowling ids from being equal.
     */
    private String mBowlTeamId;
    private String mBowlTeamScore;
    private String mBowlTeamOvers;

    /**
     * Team references are stored and returned as the same objects, not copies, so a change made to
     * the object passed in or to one obtained from a getter shows up here. Nothing links
     * mBatTeamId or mBowlTeamId to these two.
     */
    private Team mTeamOne;
    private Team mTeamTwo;


    /**
     * Accessors keep the field's m prefix (getmMatchID, not getMatchID), so any code that finds
     * properties by bean naming sees names like mMatchID.
     */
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

    public String getmBatTeamId() {
        return mBatTeamId;
    }

    public void setmBatTeamId(String mBatTeamId) {
        this.mBatTeamId = mBatTeamId;
    }

    public String getmBatTeamScore() {
        return mBatTeamScore;
    }

    public void setmBatTeamScore(String mBatTeamScore) {
        this.mBatTeamScore = mBatTeamScore;
    }

    public String getmBatTeamOvers() {
        return mBatTeamOvers;
    }

    public void setmBatTeamOvers(String mBatTeamOvers) {
        this.mBatTeamOvers = mBatTeamOvers;
    }

    public String getmBowlTeamId() {
        return mBowlTeamId;
    }

    public void setmBowlTeamId(String mBowlTeamId) {
        this.mBowlTeamId = mBowlTeamId;
    }

    public String getmBowlTeamScore() {
        return mBowlTeamScore;
    }

    public void setmBowlTeamScore(String mBowlTeamScore) {
        this.mBowlTeamScore = mBowlTeamScore;
    }

    public String getmBowlTeamOvers() {
        return mBowlTeamOvers;
    }

    public void setmBowlTeamOvers(String mBowlTeamOvers) {
        this.mBowlTeamOvers = mBowlTeamOvers;
    }

    public Team getmTeamOne() {
        return mTeamOne;
    }

    public void setmTeamOne(Team mTeamOne) {
        this.mTeamOne = mTeamOne;
    }

    public Team getmTeamTwo() {
        return mTeamTwo;
    }

    public void setmTeamTwo(Team mTeamTwo) {
        this.mTeamTwo = mTeamTwo;
    }
}
