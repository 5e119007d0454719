/*
 * Reads the "Teams" array inside the "group" object into PointTableModel rows, one per team in
 * array order, with all eight values kept as strings.
 */
package com.telvirel.sports080235.Parser;

import android.content.Context;

import com.telvirel.sports080235.Util.PTLog;
import com.telvirel.sports080235.model.PointTableModel;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PointTableParser {
	/**
	 * All eight keys are required: one missing key in any team throws and no rows are returned.
	 * The JSON names map to setters as "won" to win, "noresults" to no result, "pointsscored" to
	 * points and "runrate" to net run rate.
	 */
	public static ArrayList<PointTableModel> bplPointTableList(Context ctx,String list) throws JSONException, IOException {
		PTLog.i("Tag", ">>>response: "+list);
		ArrayList<PointTableModel> listData = new ArrayList<PointTableModel>();
		JSONObject jsonObject = new JSONObject(list);
		JSONObject groupObject = jsonObject.getJSONObject("group");
		// The key is "Teams" with a capital T, matched case-sensitively.
		JSONArray teamObject = groupObject.getJSONArray("Teams");
		
		PTLog.i("Tag", ">>>point table size: "+teamObject.length());
		
		for(int i = 0; i < teamObject.length(); i++) {
			JSONObject temp = teamObject.getJSONObject(i);
			
			PointTableModel model = new PointTableModel();
			model.setTeamName(temp.getString("teamName"));
			model.setPlayed(temp.getString("played"));
			model.setWin(temp.getString("won"));
			model.setLost(temp.getString("lost"));
			model.setTie(temp.getString("tie"));
			model.setNoResult(temp.getString("noresults"));
			model.setPoints(temp.getString("pointsscored"));
			model.setNetRunRate(temp.getString("runrate"));
			
			listData.add(model);
		}
		
		return listData;
	}
}
