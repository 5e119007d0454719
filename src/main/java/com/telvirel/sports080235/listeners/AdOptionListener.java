/*
 * Callbacks for an ad loading, failing to load, or closing.
 */
package com.telvirel.sports080235.listeners;

public interface AdOptionListener {

    void onAdLoaded();

    void onAdClose();

    void onAdFailLoaded();
}
