/*
 * Holds a live-match team's id and three name forms as strings with get/set pairs. It has the
 * scorecard team's fields under longer names but no squad.
 */
package com.telvirel.sports080235.model;

/**
 * A team of a live match, with its id, name, full name and short name.
 */
public class Team {
    /**
     * Text id with no format check; stays null until set.
     */
    private String mTeamID;
    private String mTeamName;
    private String mTeamFname;
    private String mTeamSname;

    public String getmTeamID() {
        return mTeamID;
    }

    public void setmTeamID(String mTeamID) {
        this.mTeamID = mTeamID;
    }

    public String getmTeamName() {
        return mTeamName;
    }

    public void setmTeamName(String mTeamName) {
        this.mTeamName = mTeamName;
    }

    public String getmTeamFname() {
        return mTeamFname;
    }

    public void setmTeamFname(String mTeamFname) {
        this.mTeamFname = mTeamFname;
    }

    public String getmTeamSname() {
        return mTeamSname;
    }

    public void setmTeamSname(String mTeamSname) {
        this.mTeamSname = mTeamSname;
    }
}
