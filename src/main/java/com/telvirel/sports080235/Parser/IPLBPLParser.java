/*
 * Reads the same "schedule" layout as FixtureParser, but builds each Fixture with its
 * three-argument constructor instead of setters.
 */
package com.telvirel.sports080235.Parser;

import android.content.Context;

import com.telvirel.sports080235.Util.PTLog;
import com.telvirel.sports080235.model.Fixture;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IPLBPLParser {
	public static ArrayList<Fixture> bplScheduleList(Context ctx,String list) throws JSONException, IOException {
		PTLog.d(">>>response: "+list);
		ArrayList<Fixture> dataList = new ArrayList<Fixture>();
		JSONObject jsonObj = new JSONObject(list);
		JSONArray ipljson = jsonObj.getJSONArray("schedule");
		for (int i = 0; i < ipljson.length(); i++) {
			JSONObject iplJsonObj = ipljson.getJSONObject(i);
			// The empty-string defaults mean a missing key gives "" in the Fixture rather than an
			// unset field.
			String venue = "";
			String match_time = "";
			String title = "";
			try {
				title = iplJsonObj.getString("title");
			} catch (Exception e) {
				
			}
			
			try {
				venue = iplJsonObj.getString("venue");
			} catch (Exception e) {
				
			}
			
			try {
				match_time = iplJsonObj.getString("match_time");
			} catch (Exception e) {
				
			}
			// The argument order is title, venue, match_time.
			Fixture iplObj = new Fixture(title, venue, match_time);
			dataList.add(iplObj);
		}
		return dataList;
	}
}
