/*
 * Parses cricket schedule responses in two ways. criScheduleList reads separate "series" and
 * "matches" arrays from one object, then attaches to each series the matches whose series id
 * equals its id. criTournamentScheduleList keeps only the matches of one series id and looks up
 * team names in a map supplied by the caller. It also passes the raw start time and date through
 * Util helpers to get local date and time strings.
 */
package com.telvirel.sports080235.Parser;

import android.content.Context;

import com.telvirel.sports080235.Util.PTLog;
import com.telvirel.sports080235.Util.Util;
import com.telvirel.sports080235.model.CricScheduleMatches;
import com.telvirel.sports080235.model.CricScheduleSeriesMatches;
import com.telvirel.sports080235.model.CricSheduleSeries;
import com.telvirel.sports080235.model.TeamModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CricScheduleParser {

	/**
	 * Strict parse: any missing key in either array throws, and the result keeps the order of the
	 * "series" array.
	 */
	public static ArrayList<CricSheduleSeries> criScheduleList(Context ctx,
			String list) throws JSONException, IOException {
		ArrayList<CricSheduleSeries> seriesList = new ArrayList<CricSheduleSeries>();
		// Every match is collected first, because series and matches arrive as separate arrays and
		// can only be joined once both are read.
		ArrayList<CricScheduleMatches> matchesList = new ArrayList<CricScheduleMatches>();
		JSONObject jsonObject = new JSONObject(list);

		JSONArray seriesArray = jsonObject.getJSONArray("series");
		for (int i = 0; i < seriesArray.length(); i++) {
			JSONObject seriesObj = seriesArray.getJSONObject(i);
			CricSheduleSeries sSeries = new CricSheduleSeries();
			sSeries.setmID(seriesObj.getString("id"));
			sSeries.setnName(seriesObj.getString("name"));
			seriesList.add(sSeries);
		}

		JSONArray matchesArray = jsonObject.getJSONArray("matches");

		for (int i = 0; i < matchesArray.length(); i++) {
			JSONObject matchObj = matchesArray.getJSONObject(i);
			CricScheduleMatches sMatches = new CricScheduleMatches();
			sMatches.setmMatchID(matchObj.getString("matchid"));
			sMatches.setmSeriesID(matchObj.getString("seriesid"));
			sMatches.setmDescription(matchObj.getString("desc"));
			sMatches.setmStartTime(matchObj.getString("strttm"));
			sMatches.setmDateTime(matchObj.getString("dt"));
			sMatches.setmVenue(matchObj.getString("vnu"));
			matchesList.add(sMatches);
		}

		// Joins the two arrays with a nested loop, so the cost is series times matches. Example:
		// series ids A and B, matches with seriesid A, B, A gives A matches 1 and 3 and B match 2.
		// A match whose seriesid names no series is dropped. A series with no matches gets an
		// empty list, and duplicate series ids each receive the same matches.
		for (int i = 0; i < seriesList.size(); i++) {
			CricSheduleSeries sSeries = seriesList.get(i);
			ArrayList<CricScheduleMatches> tempmatchlist = new ArrayList<CricScheduleMatches>();
			for (int j = 0; j < matchesList.size(); j++) {
				if (sSeries.getmID().equals(
						matchesList.get(j).getmSeriesID())) {
					tempmatchlist.add(matchesList.get(j));
				}
			}
			sSeries.setmMatches(tempmatchlist);
		}
		
		return seriesList;
	}
	
	/**
	 * Only a missing top-level "matches" array throws. A JSONException from an element is caught
	 * per element, printed, and that match is left out. Because getString throws, an element
	 * missing "result" or a team key is dropped as well.
	 */
	public static ArrayList<CricScheduleSeriesMatches> criTournamentScheduleList(
			Context ctx, String response, String seriesId,
			HashMap<String, TeamModel> teamData) throws JSONException {
		JSONObject jsonObj;
		jsonObj = new JSONObject(response);
		JSONArray listMatchesArr = jsonObj.getJSONArray("matches");
		ArrayList<CricScheduleSeriesMatches> scheduleMatches = new ArrayList<CricScheduleSeriesMatches>();
		for (int i = 0; i < listMatchesArr.length(); i++) {
			try {
				JSONObject listMatchObject = listMatchesArr.getJSONObject(i);
				String sId = listMatchObject.getString("seriesid");
				// The comparison is exact string equality, so a null seriesId matches nothing and
				// the list comes back empty.
				if (sId.equals(seriesId)) {
					PTLog.i("tag", ">>>series id matched: " + sId);
					CricScheduleSeriesMatches matches = new CricScheduleSeriesMatches();
					matches.setmDescription(listMatchObject.getString("desc"));
					PTLog.i("tag", ">>>series des: " + listMatchObject.getString("desc"));
					String stTime = listMatchObject.getString("strttm");
					PTLog.i("tag", ">>>series sttime: " + stTime);
					String dateTime = listMatchObject.getString("dt");
					PTLog.i("tag", ">>>series date: " + dateTime);
					matches.setmVenue(listMatchObject.getString("vnu"));
					PTLog.i("tag", ">>>series vanue: " + listMatchObject.getString("vnu"));
					String teamId1 = listMatchObject.getString("team1");
					matches.setTeam1Id(teamId1);
					PTLog.i("tag", ">>>series teamId1: " + teamId1);
					// If a team id is not a key in teamData, the displayed name becomes "TBC" for
					// team 1 and "TBA" for team 2. The raw ids are still stored.
					TeamModel team1 = teamData.get(teamId1);
					matches.setmTeam1(team1 == null ? "TBC" : team1
							.getTeamName());

					String teamId2 = listMatchObject.getString("team2");
					matches.setTeam2Id(teamId2);
					PTLog.i("tag", ">>>series teamId2: " + teamId2);
					TeamModel team2 = teamData.get(teamId2);
					matches.setmTeam2(team2 == null ? "TBA" : team2
							.getTeamName());
					matches.setmResult(listMatchObject.getString("result"));
					PTLog.i("tag", ">>>series teamName1: "+matches.getmTeam1());
					PTLog.i("tag", ">>>series teamName2: "+matches.getmTeam2());
					/* Converting time to local time */

					String dateTimeLocal = Util.getDateStringtoLocal(stTime,
							dateTime);
					matches.setmDateTime(dateTimeLocal);
					String startTimeLocal = Util.getTimeStringtoLocal(stTime,
							dateTime);
					matches.setmStartTime(startTimeLocal);

					scheduleMatches.add(matches);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		PTLog.i("tag", ">>>series id list size: "+scheduleMatches.size());

		return scheduleMatches;

	}

}
