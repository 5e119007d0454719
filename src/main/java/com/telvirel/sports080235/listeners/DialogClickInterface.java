/*
 * Declares three click callbacks, one for each dialog button kind.
 */
package com.telvirel.sports080235.listeners;

public interface DialogClickInterface {
    public void onNutralButtonClick();

    public void onPositiveButtonClick();

    public void onNegativeButtonClick();
}
