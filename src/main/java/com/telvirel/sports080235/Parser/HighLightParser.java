/*
 * Runs the raw response through Util.decode_key, then parses the result as an object holding a
 * "highlights" array. It builds one Highlight per element, and each of the five fields is set only
 * when its key can be read.
 */
package com.telvirel.sports080235.Parser;

import android.content.Context;

import com.telvirel.sports080235.Util.PTLog;
import com.telvirel.sports080235.Util.Util;
import com.telvirel.sports080235.model.Highlight;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HighLightParser {
	
	public static ArrayList<Highlight> highLightList(Context ctx,String list) throws JSONException, IOException {
		// The text returned by decode_key, not the raw response, must be valid JSON.
		String decodedString = Util.decode_key(list);
		PTLog.d(">>>video response: "+decodedString);
		ArrayList<Highlight> highlights = new ArrayList<Highlight>();
		JSONObject jsonObj = new JSONObject(decodedString);
		JSONArray highlightJson = jsonObj.getJSONArray("highlights");
		// Elements are never skipped, so the list is as long as the array. Only a non-object
		// element throws.
		for (int i = 0; i < highlightJson.length(); i++) {
			JSONObject highlightObj = highlightJson.getJSONObject(i);
			Highlight highlight = new Highlight();
			// Each key has its own try, so a missing "title" leaves that field unset without
			// affecting the other four.
			try {
				highlight.setTitle(highlightObj.getString("title"));
			} catch (Exception e) {
				
			}
			
			try {
				highlight.setType(highlightObj.getString("type"));
			} catch (Exception e) {
				
			}
			
			try {
				highlight.setVideoUrl(highlightObj.getString("url"));
			} catch (Exception e) {
				
			}
			
			try {
				highlight.setImageUrl(highlightObj.getString("imageurl"));
			} catch (Exception e) {
				
			}
			
			try {
				highlight.setTimeValue(highlightObj.getString("timeValue"));
			} catch (Exception e) {
				
			}
			highlights.add(highlight);
		}
		return highlights;
	}
}
