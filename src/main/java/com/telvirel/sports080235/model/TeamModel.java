package com.telvirel.sports080235.model;

/**
 * A team of a series: its id and name.
 */
public class TeamModel {
    /**
     * Id and name are text, null until set, and not checked here.
     */
    private String teamId;
    private String teamName;

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
