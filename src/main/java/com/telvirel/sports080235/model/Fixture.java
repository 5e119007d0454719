package com.telvirel.sports080235.model;

/**
 * A scheduled match: its name, venue and time, as plain text.
 */
public class Fixture {
    private String matchName;
    private String venue;
    /**
     * Text as received and never parsed here, so no time zone or format is applied.
     */
    private String matchTime;

    /**
     * Leaves every field null, for filling through the setters.
     */
    public Fixture() {
    }

    /**
     * The title becomes the match name.
     */
    public Fixture(String title, String venue, String matchTime) {
        this.matchName = title;
        this.venue = venue;
        this.matchTime = matchTime;
    }

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }
}
