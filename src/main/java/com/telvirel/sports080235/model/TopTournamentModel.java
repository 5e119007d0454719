package com.telvirel.sports080235.model;

/**
 * A tournament of the list: its series id and name.
 */
public class TopTournamentModel {
    /**
     * The series id is kept as received text, so leading zeros and any prefix survive.
     */
    private String seriesId;
    private String seriesName;

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }
}
