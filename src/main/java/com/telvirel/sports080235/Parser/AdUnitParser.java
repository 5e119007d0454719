/*
 * Reads an ad-settings JSON response and saves each entry it recognises through Preferences under
 * a fixed key. Three entries are on/off flags and five are ad unit ID strings. Each one is read
 * and saved in its own try block, so a missing or odd entry only skips that one save, and the
 * other saves still happen.
 */
package com.telvirel.sports080235.Parser;

import android.content.Context;

import com.telvirel.sports080235.Util.PTLog;
import com.telvirel.sports080235.Util.Preferences;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class AdUnitParser {

    /**
     * Returns nothing. Its only output is what it saves through Preferences, plus a log line per
     * entry.
     */
    public static void parseAdDta(Context mContext, String resposne) throws JSONException, IOException {
        PTLog.d(">>>adunit response: "+resposne);
        // A body that is not a JSON object throws JSONException here, before any preference is
        // written.
        JSONObject jsonObject = new JSONObject(resposne);
        boolean isAdmableShow = false;
        boolean isFacebookAd = false;
        boolean isStartSppAdShow = false;
        String admobId = null;
        String admobIdIntersital = null;
        String facebookAdId = null;
        String facebookIntertsitalId = null;
        String startappid = null;

        // Each entry is optional; a missing or malformed one is skipped
        try {
            // getString turns a JSON true or "true" into the text "true". parseBoolean gives true
            // only for that text, ignoring case, so values such as "yes" or 1 save false rather
            // than failing.
            isAdmableShow = Boolean.parseBoolean(jsonObject.getString("admob"));
            Preferences.save(mContext, "KEY_ADMOB_SHOW", isAdmableShow);
            PTLog.d(">>>adunit response isAdmob: " + isAdmableShow);
        } catch (Exception e) {
        }

        try {
            isFacebookAd = Boolean.parseBoolean(jsonObject.getString("facebook"));
            Preferences.save(mContext, "KEY_FACEBOOK_AD_SHOW", isFacebookAd);
            PTLog.d(">>>adunit response isAdmob isFacebookAd: " + isFacebookAd);
        } catch (Exception e) {
        }

        try {
            isStartSppAdShow = Boolean.parseBoolean(jsonObject.getString("startapp"));
            Preferences.save(mContext, "KEY_STARTSPP_AD_SHOW", isStartSppAdShow);
            PTLog.d(">>>adunit response StartApp Ad: " + isStartSppAdShow);
        } catch (Exception e) {
        }


        try {
            // ID strings are saved exactly as given, including an empty string. A key missing from
            // the response skips its save, so whatever was stored under that preference key before
            // is not overwritten.
            admobId = jsonObject.getString("admob_bannerid");
            Preferences.save(mContext, "KEY_ADMOB_ID_BANNER", admobId);
            PTLog.d(">>>adunit response isAdmob isFacebookAd admob_bannerid: " + admobId);
        } catch (Exception e) {
        }

        try {
            admobIdIntersital = jsonObject.getString("admob_intertestial_id");
            Preferences.save(mContext, "KEY_ADMOB_ID_INTERTIAL", admobIdIntersital);
            PTLog.d(">>>adunit response isAdmob isFacebookAd admob_intertestial_id: " + admobIdIntersital);
        } catch (Exception e) {
        }

        try {
            facebookAdId = jsonObject.getString("facebook_banner");
            Preferences.save(mContext, "KEY_FACEBOOK_AD_ID_BANNER", facebookAdId);
            PTLog.d(">>>adunit response isAdmob isFacebookAd facebook_banner: " + facebookAdId);
        } catch (Exception e) {
        }
        try {
            facebookIntertsitalId = jsonObject.getString("facebook_intertesial");
            Preferences.save(mContext, "KEY_FACEBOOK_AD_ID_INTERTIAL", facebookIntertsitalId);
            PTLog.d(">>>adunit response isAdmob isFacebookAd facebook_intertesial: " + facebookIntertsitalId);
        } catch (Exception e) {
        }
        try {
            startappid = jsonObject.getString("startapp_id");
            Preferences.save(mContext, "KEY_STARTAPP_AD_ID", startappid);
            PTLog.d(">>>adunit response isAdmob isFacebookAd facebook_intertesial: " + startappid);
        } catch (Exception e) {
        }

    }
}
