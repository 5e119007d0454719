package com.telvirel.sports080235.Parser;

import android.content.Context;

import com.telvirel.sports080235.model.TeamModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the teams of a series page, as a list or as a map keyed by team id.
 */
public class TeamNameParser {

	/**
	 * Teams in source order. id and name are required; a team missing either throws
	 * JSONException and nothing is returned.
	 */
	public static ArrayList<TeamModel> getTeamNameArrayList(Context ctx, String list) throws JSONException, IOException {
		// An empty "teams" array gives an empty list. A missing "teams" key, or one that is not an
		// array, throws JSONException.
		ArrayList<TeamModel> teamList = new ArrayList<TeamModel>();
		JSONObject jsonObj = new JSONObject(list);
		JSONArray teamsJson = jsonObj.getJSONArray("teams");
		for (int i = 0; i < teamsJson.length(); i++) {
			JSONObject teamObj = teamsJson.getJSONObject(i);
			TeamModel team = new TeamModel();
			team.setTeamId(teamObj.getString("id"));
			team.setTeamName(teamObj.getString("name"));
			teamList.add(team);
		}
		return teamList;
	}

	/**
	 * The same teams keyed by team id; when an id repeats, the later team wins.
	 */
	public static HashMap<String, TeamModel> getTeamNameList(Context ctx, String list) throws JSONException, IOException {
		HashMap<String, TeamModel> teamMap = new HashMap<String, TeamModel>();
		// This goes through the list parser, so the same JSONException cases apply. The map keeps
		// one team per id, so it can be shorter than the list.
		for (TeamModel team : getTeamNameArrayList(ctx, list)) {
			teamMap.put(team.getTeamId(), team);
		}
		return teamMap;
	}
}
