/*
 * Produces a flat list: one LiveStreamNew per url entry across every element of
 * "livestreamingenglish", after running the response through Util.decode_key. Each element's
 * "match_name" is copied onto each of its url entries. The "message" is read from each url entry,
 * not from the match element.
 */
package com.telvirel.sports080235.Parser;

import android.content.Context;

import com.telvirel.sports080235.Util.PTLog;
import com.telvirel.sports080235.Util.Util;
import com.telvirel.sports080235.model.LiveStreamNew;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveStreamingParserNew {
    public static ArrayList<LiveStreamNew> streamingList(Context ctx, String list) throws JSONException, IOException {
        String decodedString = Util.decode_key(list);
        ArrayList<LiveStreamNew> liveStreamList = new ArrayList<LiveStreamNew>();
        JSONObject jsonObj = new JSONObject(decodedString);
        PTLog.i("tag", ">>>Response:" + decodedString);
        JSONArray liveStreamJson = jsonObj.getJSONArray("livestreamingenglish");
        for (int i = 0; i < liveStreamJson.length(); i++) {
            JSONObject streamObje = liveStreamJson.getJSONObject(i);
            JSONArray digitalEntries = streamObje.getJSONArray("urlList");
            // Here "match_name" is required and is read outside any try, so an element without it
            // throws and stops the whole parse.
            String title = streamObje.getString("match_name");

            // Example: two matches with 3 and 2 url entries give 5 objects, and a match with an
            // empty "urlList" adds nothing to the list.
            for (int j = 0; j < digitalEntries.length(); j++) {
                JSONObject digitalEntry = digitalEntries.getJSONObject(j);
                LiveStreamNew obj = new LiveStreamNew();
                try {
                    // The title was already read above, so this only copies it; any exception from
                    // the setter is printed rather than thrown.
                    obj.setTitle(title);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    obj.setType(digitalEntry.getString("type"));
                } catch (Exception e) {
                }

                try {
                    // The message belongs to each url entry, so entries of one match can carry
                    // different messages.
                    obj.setMessage(digitalEntry.getString("message"));
                } catch (Exception e) {
                }

                try {
                    obj.setUrl(digitalEntry.getString("url"));
                } catch (Exception e) {
                }

                liveStreamList.add(obj);
            }
        }
        return liveStreamList;
    }
}
