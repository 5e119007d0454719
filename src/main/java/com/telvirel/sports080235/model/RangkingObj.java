/*
 * Holds one ranking row. Rank alone is an int, so it defaults to 0 until set, while every text
 * field defaults to null.
 */
package com.telvirel.sports080235.model;

/**
 * One row of a ranking list, for a team or a player; the list is ordered by rank.
 */
public class RangkingObj {
    /**
     * Nothing here keeps ranks unique or without gaps; the list's order is set by whoever fills
     * it.
     */
    private int rank;
    private String playerName;
    private String country;
    /**
     * Points and average are text, so they are shown as given and not compared as numbers here.
     */
    private String points;
    private String average;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }
}
