/*
 * The top-level keys of the response become the outer keys. Each outer value is an object whose
 * own keys become the inner keys, and every inner value must hold a "playerCurrentRanks" array.
 * The JSON key order is lost because both levels are HashMaps.
 */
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
 * Builds a two-level map: match type, then category key, to a rank list.
 */
public class PlayerRangkingPrser {
	/**
	 * Strict parse: any missing object, array or player key throws and no map is returned.
	 */
	public static HashMap<String, HashMap<String, ArrayList<RangkingObj>>> playerList(Context ctx, String list) throws JSONException, IOException {
		HashMap<String, HashMap<String, ArrayList<RangkingObj>>> playerList = new HashMap<String, HashMap<String,ArrayList<RangkingObj>>>();

		JSONObject jsonObj = new JSONObject(list);
		Iterator<String> keys = jsonObj.keys();
		while(keys.hasNext()) {
			String matchType = keys.next();
			JSONObject jsonObjectRank = jsonObj.getJSONObject(matchType);
			Iterator<String> categoryKeys = jsonObjectRank.keys();
			
			// A fresh inner map is built for each match type, so categories with the same name
			// under two match types stay separate.
			HashMap<String, ArrayList<RangkingObj>> categoryMap = new HashMap<String, ArrayList<RangkingObj>>();
			while(categoryKeys.hasNext()) {
				String category = categoryKeys.next();
				JSONArray playerRanks = jsonObjectRank.getJSONObject(category).getJSONArray("playerCurrentRanks");
				
				ArrayList<RangkingObj> rank = new ArrayList<RangkingObj>();
				
				for (int j = 0; j < playerRanks.length(); j++) {
					JSONObject playerJson = playerRanks.getJSONObject(j);
					RangkingObj player = new RangkingObj();
					
					// The rank is read as a string and then parsed; a value such as "3" gives 3. A
					// non-numeric rank throws NumberFormatException, which is unchecked and passes
					// through the declared throws list.
					player.setRank(Integer.parseInt(playerJson.getString("currentRank")));
					player.setPlayerName(playerJson.getString("name"));
					player.setCountry(playerJson.getString("country"));
					player.setPoints(playerJson.getString("currentRating"));
					// The label is stored with the value, so an avg of "45.2" is kept as "Average:
					// 45.2".
					player.setAverage("Average: " + playerJson.getString("avg"));
					rank.add(player);
				}
				
				// Each category list is sorted in place with the SizeAsc comparator before it is
				// stored, so callers receive it in that comparator's order.
				Collections.sort(rank, new SizeAsc());
				
				categoryMap.put(category, rank);
			}
			
			playerList.put(matchType, categoryMap);
		}
		
		return playerList;
	}
}
