/*
 * Converts a JSON array of live cricket matches into CricLiveScore objects. For each match it
 * copies the top-level ids, the "header" block, an optional "miniscore" block and both team blocks
 * through setters. A second method scans the same kind of array for one match id and returns that
 * match's recent-over text. Both methods rebuild the JSONArray from the raw string on every call
 * and share no state.
 */
package com.telvirel.sports080235.Parser;

import android.content.Context;

import com.telvirel.sports080235.Util.PTLog;
import com.telvirel.sports080235.model.CricLiveScore;
import com.telvirel.sports080235.model.Team;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CricLiveScoreParser {


	/**
	 * Every top-level, header and team key is read with getString, so one missing key in any
	 * element throws JSONException and no list is returned at all. Only the miniscore block may be
	 * absent. ctx is not read.
	 */
	public static ArrayList<CricLiveScore> criLiveList(Context ctx,String list) throws JSONException, IOException {
		PTLog.d("tag", ">>>response: "+list);
		ArrayList<CricLiveScore> scoreList = new ArrayList<CricLiveScore>();
		// The response must be a JSON array at its root; a JSON object here throws before any
		// element is parsed.
		JSONArray jArray = new JSONArray(list);
		for (int i = 0; i < jArray.length(); i++) {
				CricLiveScore cricScore = new CricLiveScore();
				JSONObject jObjectData = jArray.getJSONObject(i);
				PTLog.i("tag", ">>>jObjectData:"+jObjectData);
				cricScore.setmMatchID(jObjectData.getString("matchId"));
				cricScore.setmSrsID(jObjectData.getString("srsid"));
				cricScore.setmSrs(jObjectData.getString("srs"));
				cricScore.setmDatapath(jObjectData.getString("datapath"));
				
				JSONObject headerObjet = jObjectData.getJSONObject("header");
				cricScore.setmStartdt(headerObjet.getString("startdt"));
				cricScore.setmStTme(headerObjet.getString("stTme"));
				cricScore.setmStTmeGMT(headerObjet.getString("stTmeGMT"));
				cricScore.setmEnddt(headerObjet.getString("enddt"));
				cricScore.setmMnum(headerObjet.getString("mnum"));
				cricScore.setmType(headerObjet.getString("type"));
				cricScore.setmMchDesc(headerObjet.getString("mchDesc"));
				cricScore.setmMchState(headerObjet.getString("mchState"));
				cricScore.setmTW(headerObjet.getString("TW"));
				cricScore.setmDecisn(headerObjet.getString("decisn"));
				cricScore.setmGrnd(headerObjet.getString("grnd"));
				cricScore.setmVcity(headerObjet.getString("vcity"));
				cricScore.setmVcountry(headerObjet.getString("vcountry"));
				cricScore.setmStatus(headerObjet.getString("status"));
				cricScore.setmAddnStatus(headerObjet.getString("addnStatus"));
				cricScore.setmMOM(headerObjet.getString("MOM"));
				cricScore.setmNoOfIngs(headerObjet.getString("NoOfIngs"));
				PTLog.i("tag", ">>>headerObjet:"+headerObjet);
				// A missing "miniscore" object, or a missing key inside it, is caught here and
				// parsing moves on to the teams. Fields set before the failing key keep their
				// values: if "overs" is absent, the batting team id and score are set and the
				// three bowling fields stay unset.
				try {
					JSONObject miniscoreObjet = jObjectData.getJSONObject("miniscore");
					cricScore.setmBatTeamId(miniscoreObjet.getString("batteamid"));
					cricScore.setmBatTeamScore(miniscoreObjet.getString("batteamscore"));
					cricScore.setmBatTeamOvers(miniscoreObjet.getString("overs"));
					cricScore.setmBowlTeamId(miniscoreObjet.getString("bowlteamid"));
					cricScore.setmBowlTeamScore(miniscoreObjet.getString("bowlteamscore"));
					cricScore.setmBowlTeamOvers(miniscoreObjet.getString("bowlteamovers"));
					PTLog.i("tag", ">>>miniscoreObjet:"+miniscoreObjet);
				} catch (Exception e) {
					
				}
				
				// Each team is a fresh Team built from the "team1" object, so the two teams never
				// share an instance.
				Team teamOne = new Team();
				JSONObject teamOneObjet = jObjectData.getJSONObject("team1");
				teamOne.setmTeamID(teamOneObjet.getString("id"));
				teamOne.setmTeamName(teamOneObjet.getString("name"));
				teamOne.setmTeamFname(teamOneObjet.getString("fName"));
				teamOne.setmTeamSname(teamOneObjet.getString("sName"));
				cricScore.setmTeamOne(teamOne);
				PTLog.i("tag", ">>>teamOne:"+teamOne);
				
				Team teamTwo = new Team();
				JSONObject teamTwoObjet = jObjectData.getJSONObject("team2");
				teamTwo.setmTeamID(teamTwoObjet.getString("id"));
				teamTwo.setmTeamName(teamTwoObjet.getString("name"));
				teamTwo.setmTeamFname(teamTwoObjet.getString("fName"));
				teamTwo.setmTeamSname(teamTwoObjet.getString("sName"));
				PTLog.i("tag", ">>>teamTwo:"+teamTwo);
				cricScore.setmTeamTwo(teamTwo);
				
				scoreList.add(cricScore);
		}
		
		PTLog.i("tag", ">>>cricScore:"+scoreList.size());
		return scoreList;
	}
	
	/**
	 * Returns the "prevOvers" string of the first element whose "matchId" equals id. Returns the
	 * initial empty string when no element matches or the array is empty. Elements are read in
	 * order, so an element lacking "matchId" throws before later ones are checked, and a matched
	 * element without "miniscore" also throws.
	 */
	public static String getRecentBalls(Context ctx,String list,String id) throws JSONException, IOException {
		String recentBall = "";
		JSONArray jArray = new JSONArray(list);
		for (int i = 0; i < jArray.length(); i++) {
				JSONObject jObjectData = jArray.getJSONObject(i);
				if(jObjectData.getString("matchId").equals(id)) {
					JSONObject miniscoreObjet = jObjectData.getJSONObject("miniscore");
					recentBall = miniscoreObjet.getString("prevOvers");
					// Stops at the first match, so any later element with the same id is ignored.
					break;
				}
				
		}
		return recentBall;
	}
}
