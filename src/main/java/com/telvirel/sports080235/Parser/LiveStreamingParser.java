/*
 * Runs the raw response through Util.decode_key and reads the "livestreaming" array. Each element
 * becomes a LiveStreamObj with its "match_name", its "message" and a list of LiveVideo entries
 * taken from "urlList".
 */
package com.telvirel.sports080235.Parser;

import android.content.Context;

import com.telvirel.sports080235.Util.Util;
import com.telvirel.sports080235.model.LiveStreamObj;
import com.telvirel.sports080235.model.LiveVideo;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveStreamingParser {
	public static ArrayList<LiveStreamObj> streamingList(Context ctx, String list) throws JSONException, IOException {
		String decodedString = Util.decode_key(list);
		ArrayList<LiveStreamObj> liveStreamList = new ArrayList<LiveStreamObj>();
		// The text returned by decode_key is parsed here, not the raw response.
		JSONObject jsonObj = new JSONObject(decodedString);

		JSONArray liveStreamJson = jsonObj.getJSONArray("livestreaming");
		for (int i = 0; i < liveStreamJson.length(); i++) {
			JSONObject streamObje = liveStreamJson.getJSONObject(i);
			LiveStreamObj liveStreamObj = new LiveStreamObj();
			// "urlList" is required: it is read before the guarded fields, and an element without
			// it throws and no list is returned.
			JSONArray digitalEntries = streamObje.getJSONArray("urlList");
			ArrayList<LiveVideo> urlList = new ArrayList<LiveVideo>();
			try {
				liveStreamObj.setMatchName(streamObje.getString("match_name"));
			} catch (Exception e) {
			}

			try {
				liveStreamObj.setMessage(streamObje.getString("message"));
			} catch (Exception e) {
			}

			// Each url entry yields one LiveVideo even when neither "type" nor "url" can be read.
			// The entry count therefore equals the array length.
			for (int j = 0; j < digitalEntries.length(); j++) {
				JSONObject digitalEntry = digitalEntries.getJSONObject(j);
				LiveVideo obj = new LiveVideo();
				try {
					obj.setType(digitalEntry.getString("type"));
				} catch (Exception e) {
				}

				try {
					obj.setUrl(digitalEntry.getString("url"));
				} catch (Exception e) {
				}

				urlList.add(obj);
			}
			liveStreamObj.setUrlList(urlList);
			liveStreamList.add(liveStreamObj);
		}
		return liveStreamList;
	}
}
