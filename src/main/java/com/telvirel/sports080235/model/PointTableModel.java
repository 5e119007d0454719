/*
 * Holds one points-table row as strings with get/set pairs. Nothing links the counts, so a row
 * whose wins, losses, ties and no-results do not add up to played is stored as given.
 */
package com.telvirel.sports080235.model;

/**
 * One team's row of a points table; every value is kept as the text it came as.
 */
public class PointTableModel {
    private String teamName;
    private String played;
    private String win;
    private String lost;
    private String tie;
    private String noResult;
    /**
     * Text, so sorting rows by this value compares characters: "10" sorts before "9".
     */
    private String points;
    /**
     * Kept as text, so any sign and rounding stay exactly as they came; this field has no numeric
     * range.
     */
    private String netRunRate;

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getPlayed() {
        return played;
    }

    public void setPlayed(String played) {
        this.played = played;
    }

    public String getWin() {
        return win;
    }

    public void setWin(String win) {
        this.win = win;
    }

    public String getLost() {
        return lost;
    }

    public void setLost(String lost) {
        this.lost = lost;
    }

    public String getTie() {
        return tie;
    }

    public void setTie(String tie) {
        this.tie = tie;
    }

    public String getNoResult() {
        return noResult;
    }

    public void setNoResult(String noResult) {
        this.noResult = noResult;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getNetRunRate() {
        return netRunRate;
    }

    public void setNetRunRate(String netRunRate) {
        this.netRunRate = netRunRate;
    }
}
