/*
 * Parses the "livescrore" array, a key name that must match the response exactly. Each element
 * becomes a LiveScoreExpandObj holding its "match_type" and a list of LiveScore entries built from
 * that element's "urlList".
 */
package com.telvirel.sports080235.Parser;

import android.content.Context;

import com.telvirel.sports080235.model.LiveScore;
import com.telvirel.sports080235.model.LiveScoreExpandObj;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveScoreParser {

	public static ArrayList<LiveScoreExpandObj> liveScoreList(Context ctx, String list) throws JSONException, IOException {

		ArrayList<LiveScoreExpandObj> liveScoreList = new ArrayList<LiveScoreExpandObj>();
		JSONObject jsonObj = new JSONObject(list);

		JSONArray liveScoreJson = jsonObj.getJSONArray("livescrore");
		for (int i = 0; i < liveScoreJson.length(); i++) {
			JSONObject streamObje = liveScoreJson.getJSONObject(i);
			LiveScoreExpandObj liveScoreExpandObj = new LiveScoreExpandObj();
			// "urlList" is read outside any try, so an element without it throws and aborts the
			// whole parse. By contrast, "match_type", "title" and "url" are optional.
			JSONArray digitalEntries = streamObje.getJSONArray("urlList");
			ArrayList<LiveScore> liveScores = new ArrayList<LiveScore>();
			try {
				liveScoreExpandObj.setType(streamObje.getString("match_type"));
			} catch (Exception e) {
			}
			for (int j = 0; j < digitalEntries.length(); j++) {
				JSONObject digitalEntry = digitalEntries.getJSONObject(j);
				LiveScore obj = new LiveScore();
				try {
					obj.setTitle(digitalEntry.getString("title"));
				} catch (Exception e) {
				}

				try {
					obj.setLiveScroreUrl(digitalEntry.getString("url"));
				} catch (Exception e) {
				}
				// An entry is added even when both its title and its url are missing.
				liveScores.add(obj);
			}
			// The list is attached after the loop, so an empty "urlList" still yields an object
			// with an empty list.
			liveScoreExpandObj.setLiveScores(liveScores);
			liveScoreList.add(liveScoreExpandObj);
		}
		return liveScoreList;
	}
}
