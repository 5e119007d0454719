package com.telvirel.sports080235.model;

/**
 * A live-score link: its title and the url it opens.
 */
public class LiveScore {
    private String title;
    /**
     * The url is kept as text and not checked; both fields stay null until set.
     */
    private String liveScroreUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLiveScroreUrl() {
        return liveScroreUrl;
    }

    public void setLiveScroreUrl(String liveScroreUrl) {
        this.liveScroreUrl = liveScroreUrl;
    }
}
