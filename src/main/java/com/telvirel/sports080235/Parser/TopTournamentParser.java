package com.telvirel.sports080235.Parser;

import android.content.Context;

import com.telvirel.sports080235.model.TopTournamentModel;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Maps the "tournaments" array to TopTournamentModel objects, in source order.
 */
public class TopTournamentParser {

	/**
	 * series_id and series_name are required; an entry missing either throws JSONException and
	 * nothing is returned.
	 */
	public static ArrayList<TopTournamentModel> bplScheduleList(Context ctx, String list) throws JSONException, IOException {
		ArrayList<TopTournamentModel> dataList = new ArrayList<TopTournamentModel>();
		JSONObject jsonObj = new JSONObject(list);
		// A missing "tournaments" key throws. An empty array gives an empty list, and the adapter
		// then shows no rows.
		JSONArray tournamentJson = jsonObj.getJSONArray("tournaments");
		for (int i = 0; i < tournamentJson.length(); i++) {
			JSONObject tournamentObj = tournamentJson.getJSONObject(i);
			TopTournamentModel model = new TopTournamentModel();
			model.setSeriesId(tournamentObj.getString("series_id"));
			model.setSeriesName(tournamentObj.getString("series_name"));
			// The list is filled in array order. A bad entry anywhere throws, so there is no
			// partial result.
			dataList.add(model);
		}
		return dataList;
	}
}
