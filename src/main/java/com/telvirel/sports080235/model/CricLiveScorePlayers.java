/*
 * Carries one player's fields as strings with get/set pairs and no validation. Every field starts
 * null, and the id is the kind of value a team's squad list holds.
 */
package com.telvirel.sports080235.model;

/**
 * A player of a scorecard, with id, full name, name and role.
 */
public class CricLiveScorePlayers {
    private String mID;
    private String mFname;
    private String mName;
    /**
     * Free text; nothing here limits which roles are allowed.
     */
    private String mRole;

    public String getmID() {
        return mID;
    }

    public void setmID(String mID) {
        this.mID = mID;
    }

    public String getmFname() {
        return mFname;
    }

    public void setmFname(String mFname) {
        this.mFname = mFname;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getmRole() {
        return mRole;
    }

    public void setmRole(String mRole) {
        this.mRole = mRole;
    }
}
