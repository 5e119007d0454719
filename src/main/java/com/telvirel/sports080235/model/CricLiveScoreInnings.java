/*
 * Holds one innings: the batting and bowling teams as id-name pairs, summary runs, wickets, overs
 * and text fields, and detail lists of batsmen, bowlers and dismissals plus extras and total
 * objects. Setters store references and getters return them unchanged, so nested lists are shared
 * with whoever supplied them. Every field is null until set.
 */
package com.telvirel.sports080235.model;

import java.util.ArrayList;

public class CricLiveScoreInnings {
    /**
     * Each team id and its name are separate fields; setting one leaves the other untouched, so
     * both must be set together.
     */
    private String mBattingTeamID;
    private String mBattingTeam;

    private String mBowlingTeamID;
    private String mBowlingTeam;

    /**
     * These summary counts overlap with mTotal's mRuns, mWickets and mOvers, yet neither copy
     * updates the other; a reader has to pick one source.
     */
    private String mRuns;
    private String mWickets;
    private String mOvers;
    private String mInnDesc;

    private String mRR;
    /**
     * nextBatsmen lacks the m prefix, so its accessors are getNextBatsmen and setNextBatsmen,
     * unlike every other field here.
     */
    private String nextBatsmen;


    private ArrayList<CricLiveScoreBatsmen> mBatsMen;
    private ArrayList<CricLiveScoreBowlers> mBowlers;
    /**
     * mExtras and mTotal are single objects rather than lists, so an innings carries at most one
     * of each, or null if never set.
     */
    private CricLiveScoreExtras mExtras;
    private ArrayList<CricLiveScoreFallOfWicket> mFow;

    private CricLiveScoreTotal mTotal;

    public String getmBattingTeamID() {
        return mBattingTeamID;
    }

    public void setmBattingTeamID(String mBattingTeamID) {
        this.mBattingTeamID = mBattingTeamID;
    }

    public String getmBattingTeam() {
        return mBattingTeam;
    }

    public void setmBattingTeam(String mBattingTeam) {
        this.mBattingTeam = mBattingTeam;
    }

    public String getmBowlingTeamID() {
        return mBowlingTeamID;
    }

    public void setmBowlingTeamID(String mBowlingTeamID) {
        this.mBowlingTeamID = mBowlingTeamID;
    }

    public String getmBowlingTeam() {
        return mBowlingTeam;
    }

    public void setmBowlingTeam(String mBowlingTeam) {
        this.mBowlingTeam = mBowlingTeam;
    }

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

    public String getmInnDesc() {
        return mInnDesc;
    }

    public void setmInnDesc(String mInnDesc) {
        this.mInnDesc = mInnDesc;
    }

    public String getmRR() {
        return mRR;
    }

    public void setmRR(String mRR) {
        this.mRR = mRR;
    }

    public ArrayList<CricLiveScoreBatsmen> getmBatsMen() {
        return mBatsMen;
    }

    public void setmBatsMen(ArrayList<CricLiveScoreBatsmen> mBatsMen) {
        this.mBatsMen = mBatsMen;
    }

    public ArrayList<CricLiveScoreBowlers> getmBowlers() {
        return mBowlers;
    }

    public void setmBowlers(ArrayList<CricLiveScoreBowlers> mBowlers) {
        this.mBowlers = mBowlers;
    }

    public CricLiveScoreExtras getmExtras() {
        return mExtras;
    }

    public void setmExtras(CricLiveScoreExtras mExtras) {
        this.mExtras = mExtras;
    }

    public ArrayList<CricLiveScoreFallOfWicket> getmFow() {
        return mFow;
    }

    public void setmFow(ArrayList<CricLiveScoreFallOfWicket> mFow) {
        this.mFow = mFow;
    }

    public CricLiveScoreTotal getmTotal() {
        return mTotal;
    }

    public void setmTotal(CricLiveScoreTotal mTotal) {
        this.mTotal = mTotal;
    }

    public String getNextBatsmen() {
        return nextBatsmen;
    }

    public void setNextBatsmen(String nextBatsmen) {
        this.nextBatsmen = nextBatsmen;
    }
}
