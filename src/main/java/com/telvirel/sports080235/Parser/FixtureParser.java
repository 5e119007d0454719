/*
 * Reads the "schedule" array into Fixture objects, one per element in array order, copying
 * "title", "venue" and "match_time" when they are present.
 */
package com.telvirel.sports080235.Parser;

import android.content.Context;

import com.telvirel.sports080235.model.Fixture;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FixtureParser {


	public static ArrayList<Fixture> fixtureList(Context ctx,String list) throws JSONException, IOException {
		ArrayList<Fixture> dataList = new ArrayList<Fixture>();
		JSONObject jsonObj;
		jsonObj = new JSONObject(list);
		// Only a non-JSON body or a missing "schedule" array throws.
		JSONArray ipljson = jsonObj.getJSONArray("schedule");
		for (int i = 0; i < ipljson.length(); i++) {
			JSONObject iplJsonObj = ipljson.getJSONObject(i);
			Fixture obj = new Fixture();
			
			// Each field has its own try, so a missing key leaves only that field unset and the
			// Fixture is still added.
			try {
				obj.setMatchName(iplJsonObj.getString("title"));
			} catch (Exception e) {
				
			}
			
			try {
				obj.setVenue(iplJsonObj.getString("venue"));
			} catch (Exception e) {
				
			}
			
			try {
				obj.setMatchTime(iplJsonObj.getString("match_time"));
			} catch (Exception e) {
				
			}
			
			dataList.add(obj);
		}
		return dataList;
	}
}
