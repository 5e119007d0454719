/*
 * Holds one match row of a series schedule as nine String fields. It can be built empty and filled
 * by setters, or built with seven values in one call; the team id fields can only be filled
 * through their setters. No field is checked or parsed.
 */
package com.telvirel.sports080235.model;

public class CricScheduleSeriesMatches {

    private String mDescription;
    private String mStartTime;
    private String mDateTime;
    private String mVenue;
    private String mTeam1;
    private String mTeam2;
    private String mResult;
    private String team1Id;
    private String team2Id;

    /**
     * Every field stays null until its setter runs.
     */
    public CricScheduleSeriesMatches() {
    }

    /**
     * All seven parameters are Strings, so swapping two arguments compiles without error and
     * silently misplaces values. team1Id and team2Id stay null after this constructor.
     */
    public CricScheduleSeriesMatches(String mDescription, String mStartTime, String mDateTime, String mVenue, String mTeam1, String mTeam2, String mResult) {
        this.mDescription = mDescription;
        this.mStartTime = mStartTime;
        this.mDateTime = mDateTime;
        this.mVenue = mVenue;
        this.mTeam1 = mTeam1;
        this.mTeam2 = mTeam2;
        this.mResult = mResult;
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

    public String getmTeam1() {
        return mTeam1;
    }

    public void setmTeam1(String mTeam1) {
        this.mTeam1 = mTeam1;
    }

    public String getmTeam2() {
        return mTeam2;
    }

    public void setmTeam2(String mTeam2) {
        this.mTeam2 = mTeam2;
    }

    public String getmResult() {
        return mResult;
    }

    public void setmResult(String mResult) {
        this.mResult = mResult;
    }

    /**
     * Team ids have no m prefix, so their accessors are getTeam1Id and getTeam2Id rather than the
     * getm pattern used above.
     */
    public String getTeam1Id() {
        return team1Id;
    }

    public void setTeam1Id(String team1Id) {
        this.team1Id = team1Id;
    }

    public String getTeam2Id() {
        return team2Id;
    }

    public void setTeam2Id(String team2Id) {
        this.team2Id = team2Id;
    }


}
