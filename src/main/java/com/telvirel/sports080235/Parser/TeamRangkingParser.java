package com.telvirel.sports080235.Parser;

import android.content.Context;

import com.telvirel.sports080235.Util.SizeAsc;
import com.telvirel.sports080235.model.RangkingObj;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a two-level map of team ranks: match type, then category key, to a rank list. Same
 * shape as PlayerRangkingPrser, on "teamCurrentRanks".
 */
public class TeamRangkingParser {
	/**
	 * Every key is required. The team name goes into playerName and the rating into points;
	 * country and average stay unset.
	 */
	public static HashMap<String, HashMap<String, ArrayList<RangkingObj>>> teamRankList(Context ctx, String list) throws JSONException, IOException {
		HashMap<String, HashMap<String, ArrayList<RangkingObj>>> teamList = new HashMap<String, HashMap<String, ArrayList<RangkingObj>>>();

		JSONObject jsonObj = new JSONObject(list);
		// Keys come in JSONObject iteration order, not source order. Both levels are HashMaps, so
		// no order survives anyway.
		Iterator<String> keys = jsonObj.keys();
		while (keys.hasNext()) {
			String matchType = keys.next();
			// Every top-level value must be an object, and every category under it must hold a
			// "teamCurrentRanks" array. Otherwise a JSONException ends the whole parse.
			JSONObject jsonObjectRank = jsonObj.getJSONObject(matchType);
			Iterator<String> categoryKeys = jsonObjectRank.keys();

			HashMap<String, ArrayList<RangkingObj>> categoryMap = new HashMap<String, ArrayList<RangkingObj>>();
			while (categoryKeys.hasNext()) {
				String category = categoryKeys.next();
				JSONArray teamRanks = jsonObjectRank.getJSONObject(category).getJSONArray("teamCurrentRanks");

				ArrayList<RangkingObj> rank = new ArrayList<RangkingObj>();

				for (int j = 0; j < teamRanks.length(); j++) {
					JSONObject teamJson = teamRanks.getJSONObject(j);
					RangkingObj team = new RangkingObj();

					// currentRank must be an integer string; anything else throws
					// NumberFormatException, which is not a JSONException.
					team.setRank(Integer.parseInt(teamJson.getString("currentRank")));
					team.setPlayerName(teamJson.getString("name"));
					team.setPoints(teamJson.getString("currentRating"));
					rank.add(team);
				}

				// The list order is whatever SizeAsc defines, and source order is not kept. An
				// empty array still yields an empty list under its category.
				Collections.sort(rank, new SizeAsc());

				categoryMap.put(category, rank);
			}

			teamList.put(matchType, categoryMap);
		}

		return teamList;
	}
}
