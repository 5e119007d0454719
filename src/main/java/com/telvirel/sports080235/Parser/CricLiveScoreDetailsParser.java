/*
 * Builds one match's scorecard object from its JSON: the header, then every innings with its
 * batsmen, bowlers, extras, fall of wickets and totals, then both teams with their squads, then
 * the player list. It all happens in one static call that fills each model object before attaching
 * it to its parent. Most fields are read with getString, getJSONObject or getJSONArray, so a
 * single missing one aborts the whole call with a JSONException. Only the extras, fall-of-wickets
 * and total sections of an innings are guarded. A failure in one of them leaves that part unset
 * while the rest of the innings is kept.
 */
package com.telvirel.sports080235.Parser;

import android.content.Context;

import com.telvirel.sports080235.Util.PTLog;
import com.telvirel.sports080235.model.CricLiveScoreBatsmen;
import com.telvirel.sports080235.model.CricLiveScoreBowlers;
import com.telvirel.sports080235.model.CricLiveScoreDetails;
import com.telvirel.sports080235.model.CricLiveScoreDetailsTeam;
import com.telvirel.sports080235.model.CricLiveScoreExtras;
import com.telvirel.sports080235.model.CricLiveScoreFallOfWicket;
import com.telvirel.sports080235.model.CricLiveScoreInnings;
import com.telvirel.sports080235.model.CricLiveScorePlayers;
import com.telvirel.sports080235.model.CricLiveScoreTotal;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CricLiveScoreDetailsParser {

    /**
     * Context is not used while parsing, and a new result object is built on every call. Every
     * value is kept as a string, even counts such as runs, overs and wickets, so callers must do
     * any numeric conversion.
     */
    public static CricLiveScoreDetails criLiveDetailsList(Context mContext, String resposne) throws JSONException, IOException {
        CricLiveScoreDetails cricLiveScoreDetails = new CricLiveScoreDetails();
        JSONObject jsonObject = new JSONObject(resposne);

        // matchId and srs sit at the top level of the response, beside the header object rather
        // than inside it.
        cricLiveScoreDetails.setmMatchID(jsonObject.getString("matchId"));
        cricLiveScoreDetails.setmSrs(jsonObject.getString("srs"));

        //header
        JSONObject mHeaderJsonObject = jsonObject.getJSONObject("header");
        // Each of these seventeen header fields is required. A missing one throws out of the
        // method before any innings is read.
        cricLiveScoreDetails.setmStartdt(mHeaderJsonObject.getString("startdt"));
        cricLiveScoreDetails.setmStTme(mHeaderJsonObject.getString("stTme"));
        cricLiveScoreDetails.setmStTmeGMT(mHeaderJsonObject.getString("stTmeGMT"));
        cricLiveScoreDetails.setmEnddt(mHeaderJsonObject.getString("enddt"));
        cricLiveScoreDetails.setmMnum(mHeaderJsonObject.getString("mnum"));
        cricLiveScoreDetails.setmType(mHeaderJsonObject.getString("type"));
        cricLiveScoreDetails.setmMchDesc(mHeaderJsonObject.getString("mchDesc"));
        cricLiveScoreDetails.setmMchState(mHeaderJsonObject.getString("mchState"));
        cricLiveScoreDetails.setmTW(mHeaderJsonObject.getString("TW"));
        cricLiveScoreDetails.setmDecisn(mHeaderJsonObject.getString("decisn"));
        cricLiveScoreDetails.setmGrnd(mHeaderJsonObject.getString("grnd"));
        cricLiveScoreDetails.setmVcity(mHeaderJsonObject.getString("vcity"));
        cricLiveScoreDetails.setmVcountry(mHeaderJsonObject.getString("vcountry"));
        cricLiveScoreDetails.setmStatus(mHeaderJsonObject.getString("status"));
        cricLiveScoreDetails.setmAddnStatus(mHeaderJsonObject.getString("addnStatus"));
        cricLiveScoreDetails.setmMOM(mHeaderJsonObject.getString("MOM"));
        cricLiveScoreDetails.setmNoOfIngs(mHeaderJsonObject.getString("NoOfIngs"));


        //Innings, keyed "1", "2", ...
        ArrayList<CricLiveScoreInnings> cricLiveScoreInningsArrayList = new ArrayList<>();
        // Innings is an object, not an array. The loop counts its keys (n) and then looks up the
        // keys "1" to "n". With keys {"1","2"} both innings are read. With keys {"1","3"} the
        // count is still 2, but key "2" is absent, so getJSONObject throws and the whole parse
        // fails.
        JSONObject mInningsJsonObject = jsonObject.getJSONObject("Innings");
        for (int i = 0; i < mInningsJsonObject.length(); i++) {
            // Builds the key as a string from the 1-based innings number, so the first pass (i =
            // 0) reads key "1".
            JSONObject mOneInningsJsonObject = mInningsJsonObject.getJSONObject("" + (i + 1));

            CricLiveScoreInnings cricLiveScoreInnings = new CricLiveScoreInnings();
            cricLiveScoreInnings.setmBattingTeamID(mOneInningsJsonObject.getString("battingteamid"));
            cricLiveScoreInnings.setmBattingTeam(mOneInningsJsonObject.getString("battingteam"));
            cricLiveScoreInnings.setmBowlingTeamID(mOneInningsJsonObject.getString("bowlingteamid"));
            cricLiveScoreInnings.setmBowlingTeam(mOneInningsJsonObject.getString("bowlingteam"));
            cricLiveScoreInnings.setmRuns(mOneInningsJsonObject.getString("runs"));
            cricLiveScoreInnings.setmWickets(mOneInningsJsonObject.getString("wickets"));
            PTLog.i("tag",">>>score innings:"+(i + 1));
            cricLiveScoreInnings.setmOvers(mOneInningsJsonObject.getString("overs"));
            cricLiveScoreInnings.setmInnDesc(mOneInningsJsonObject.getString("innDesc"));
            cricLiveScoreInnings.setmRR(mOneInningsJsonObject.getString("RR"));

            //batsman
            JSONArray jsonArrayBatsman = mOneInningsJsonObject.getJSONArray("batsmen");
            // Batsmen are kept in their array order, and an empty array gives an empty list. All
            // seven fields are required for each batsman, so one incomplete entry aborts the whole
            // method.
            ArrayList<CricLiveScoreBatsmen> arrayListBatsmen = new ArrayList<>();
            PTLog.i("tag",">>>score batsman:"+jsonArrayBatsman.length());
            for (int j = 0; j < jsonArrayBatsman.length(); j++) {
                JSONObject oneBatsmen = jsonArrayBatsman.getJSONObject(j);
                CricLiveScoreBatsmen cricLiveScoreBatsmen = new CricLiveScoreBatsmen();
                cricLiveScoreBatsmen.setmBatsManID(oneBatsmen.getString("batsmanId"));
                cricLiveScoreBatsmen.setmOutDesc(oneBatsmen.getString("outdescription"));
                cricLiveScoreBatsmen.setmRun(oneBatsmen.getString("run"));
                cricLiveScoreBatsmen.setmBall(oneBatsmen.getString("ball"));
                cricLiveScoreBatsmen.setmFour(oneBatsmen.getString("four"));
                cricLiveScoreBatsmen.setmSix(oneBatsmen.getString("six"));
                PTLog.i("tag",">>>score batsmanId:"+oneBatsmen.getString("batsmanId"));
                cricLiveScoreBatsmen.setmSR(oneBatsmen.getString("sr"));
                arrayListBatsmen.add(cricLiveScoreBatsmen);
            }
            cricLiveScoreInnings.setmBatsMen(arrayListBatsmen);
            // nextbatsman is required here, outside any try block. If it is missing, the method
            // fails even though the batsmen were already read.
            cricLiveScoreInnings.setNextBatsmen(mOneInningsJsonObject.getString("nextbatsman"));

            //Bowlers
            JSONArray jsonArrayBowlers = mOneInningsJsonObject.getJSONArray("bowlers");
            // Bowlers follow the same pattern as batsmen: array order is kept, and each of the
            // eight fields is required.
            ArrayList<CricLiveScoreBowlers> arrayListBowlers = new ArrayList<>();
            PTLog.i("tag",">>>score bowlers:"+jsonArrayBowlers.length());
            for (int j = 0; j < jsonArrayBowlers.length(); j++) {
                JSONObject oneBowlers = jsonArrayBowlers.getJSONObject(j);
                CricLiveScoreBowlers cricLiveScoreBowlers = new CricLiveScoreBowlers();
                cricLiveScoreBowlers.setmBowlerID(oneBowlers.getString("bowlerId"));
                cricLiveScoreBowlers.setmOver(oneBowlers.getString("over"));
                cricLiveScoreBowlers.setmMaiden(oneBowlers.getString("maiden"));
                cricLiveScoreBowlers.setmRun(oneBowlers.getString("run"));
                cricLiveScoreBowlers.setmWicket(oneBowlers.getString("wicket"));
                cricLiveScoreBowlers.setmNoBall(oneBowlers.getString("noball"));
                cricLiveScoreBowlers.setmWideBall(oneBowlers.getString("wideball"));
                cricLiveScoreBowlers.setmSR(oneBowlers.getString("sr"));
                arrayListBowlers.add(cricLiveScoreBowlers);
                PTLog.i("tag",">>>score bowlerId:"+oneBowlers.getString("bowlerId"));
            }
            PTLog.i("tag",">>>score extra start:");
            cricLiveScoreInnings.setmBowlers(arrayListBowlers);

            // Extras is optional. If the key or any of its six fields is missing, the stack trace
            // is printed and the innings gets no extras object, because setmExtras is only reached
            // after every field has been read.
            try {
                //Extra
                JSONObject mExtraJsonObject = mOneInningsJsonObject.getJSONObject("extras");
                if (mExtraJsonObject != null) {
                    CricLiveScoreExtras cricLiveScoreExtras = new CricLiveScoreExtras();
                    cricLiveScoreExtras.setmTotal(mExtraJsonObject.getString("total"));
                    PTLog.i("tag",">>>score extra total:"+mExtraJsonObject.getString("total"));
                    cricLiveScoreExtras.setmByes(mExtraJsonObject.getString("byes"));
                    cricLiveScoreExtras.setmLegByes(mExtraJsonObject.getString("legByes"));
                    cricLiveScoreExtras.setmWideBalls(mExtraJsonObject.getString("wideBalls"));
                    cricLiveScoreExtras.setmNoBalls(mExtraJsonObject.getString("noBalls"));
                    cricLiveScoreExtras.setmPenalty(mExtraJsonObject.getString("penalty"));
                    PTLog.i("tag",">>>score extra penalty:"+mExtraJsonObject.getString("penalty"));
                    cricLiveScoreInnings.setmExtras(cricLiveScoreExtras);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // If any wicket entry lacks a field, the exception jumps past setmFow. The innings
            // then gets no fall-of-wicket list at all, rather than one holding only the entries
            // read so far.
            try {
                //Fall of wickets
                JSONArray mFallOfWicktJsonArray = mOneInningsJsonObject.getJSONArray("fow");
                // The list is created before the loop, so an empty "fow" array still sets an empty
                // list.
                ArrayList<CricLiveScoreFallOfWicket> cricLiveScoreFallOfWicketArrayList = new ArrayList<>();
                if (mFallOfWicktJsonArray != null) {
                    PTLog.i("tag", ">>>score fow length:" + mFallOfWicktJsonArray.length());
                    PTLog.i("tag", ">>>score fallOfwickt:" + mFallOfWicktJsonArray.length());
                    for (int k = 0; k < mFallOfWicktJsonArray.length(); k++) {
                        JSONObject mOneFallOfWickt = mFallOfWicktJsonArray.getJSONObject(k);
                        CricLiveScoreFallOfWicket cricLiveScoreFallOfWicket = new CricLiveScoreFallOfWicket();
                        cricLiveScoreFallOfWicket.setmOutBatsManID(mOneFallOfWickt.getString("outBatsmanId"));
                        cricLiveScoreFallOfWicket.setmRun(mOneFallOfWickt.getString("run"));
                        cricLiveScoreFallOfWicket.setmWicketNbr(mOneFallOfWickt.getString("wicketnbr"));
                        cricLiveScoreFallOfWicket.setmOverNbr(mOneFallOfWickt.getString("overnbr"));
                        cricLiveScoreFallOfWicketArrayList.add(cricLiveScoreFallOfWicket);
                        PTLog.i("tag", ">>>score outBatsmanId:" + mOneFallOfWickt.getString("outBatsmanId"));
                    }
                }
                cricLiveScoreInnings.setmFow(cricLiveScoreFallOfWicketArrayList);

            }catch (Exception e){
                e.printStackTrace();
            }

            //Total
            try{
                // The run rate is read from the key spelled "rurrate". If the total object or any
                // of its four fields is missing, the innings is left with no total.
                JSONObject mTotalJsonObject = mOneInningsJsonObject.getJSONObject("total");
                CricLiveScoreTotal cricLiveScoreTotal = new CricLiveScoreTotal();
                cricLiveScoreTotal.setmRuns(mTotalJsonObject.getString("runs"));
                cricLiveScoreTotal.setmWickets(mTotalJsonObject.getString("wickets"));
                cricLiveScoreTotal.setmOvers(mTotalJsonObject.getString("overs"));
                cricLiveScoreTotal.setmRunRate(mTotalJsonObject.getString("rurrate"));
                cricLiveScoreInnings.setmTotal(cricLiveScoreTotal);
            }catch (Exception e){
                e.printStackTrace();
            }

            // The innings is added even when its extras, fall of wickets or total failed, so
            // callers can receive an innings where those parts are unset.
            cricLiveScoreInningsArrayList.add(cricLiveScoreInnings);
        }
        // The list follows innings numbers 1 to n, so index 0 holds the first innings.
        cricLiveScoreDetails.setmInnings(cricLiveScoreInningsArrayList);

        //TeamOne
        CricLiveScoreDetailsTeam cricLiveScoreDetailsTeamOne = new CricLiveScoreDetailsTeam();
        // team1 and team2 go through identical steps. Each needs id, name, fName, sName and squad,
        // and a missing one aborts the method.
        JSONObject mTeamOneJsonObject = jsonObject.getJSONObject("team1");
        cricLiveScoreDetailsTeamOne.setmID(mTeamOneJsonObject.getString("id"));
        cricLiveScoreDetailsTeamOne.setmName(mTeamOneJsonObject.getString("name"));
        cricLiveScoreDetailsTeamOne.setmFname(mTeamOneJsonObject.getString("fName"));
        cricLiveScoreDetailsTeamOne.setmSname(mTeamOneJsonObject.getString("sName"));
        PTLog.e("tag",">>>teamOneSname:"+mTeamOneJsonObject.getString("sName"));
        // getString reads each squad entry as text, so a numeric entry such as 1413 is stored as
        // "1413". The list keeps the array's order.
        JSONArray jsonArray = mTeamOneJsonObject.getJSONArray("squad");
        ArrayList<String> squardList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            squardList.add(jsonArray.getString(i));
        }
        PTLog.e("tag",">>>score squadSize:"+squardList.size());
        cricLiveScoreDetailsTeamOne.setmSquad(squardList);

        cricLiveScoreDetails.setmTeamOne(cricLiveScoreDetailsTeamOne);

        //Team Two
        CricLiveScoreDetailsTeam cricLiveScoreDetailsTeamTwo = new CricLiveScoreDetailsTeam();
        // Same steps as team one, without the debug logging.
        JSONObject mTeamTwoJsonObject = jsonObject.getJSONObject("team2");
        cricLiveScoreDetailsTeamTwo.setmID(mTeamTwoJsonObject.getString("id"));
        cricLiveScoreDetailsTeamTwo.setmName(mTeamTwoJsonObject.getString("name"));
        cricLiveScoreDetailsTeamTwo.setmFname(mTeamTwoJsonObject.getString("fName"));
        cricLiveScoreDetailsTeamTwo.setmSname(mTeamTwoJsonObject.getString("sName"));
        JSONArray jsonArrayTwo = mTeamTwoJsonObject.getJSONArray("squad");
        ArrayList<String> squardListTwo = new ArrayList<>();
        for (int i = 0; i < jsonArrayTwo.length(); i++) {
            squardListTwo.add(jsonArrayTwo.getString(i));
        }
        cricLiveScoreDetailsTeamTwo.setmSquad(squardListTwo);

        cricLiveScoreDetails.setmTeamTwo(cricLiveScoreDetailsTeamTwo);

        //Players
        ArrayList<CricLiveScorePlayers> cricLiveScorePlayersesArraylist = new ArrayList<>();
        // players is one flat array, not split by team. Each entry needs id, fName, name and role,
        // and the list keeps the array's order.
        JSONArray jsonPlayersArray = jsonObject.getJSONArray("players");
        for (int i = 0; i < jsonPlayersArray.length(); i++) {
            JSONObject mOnePlayersJsonObject = jsonPlayersArray.getJSONObject(i);

            CricLiveScorePlayers cricLiveScorePlayers = new CricLiveScorePlayers();
            cricLiveScorePlayers.setmID(mOnePlayersJsonObject.getString("id"));
            cricLiveScorePlayers.setmFname(mOnePlayersJsonObject.getString("fName"));
            cricLiveScorePlayers.setmName(mOnePlayersJsonObject.getString("name"));
            cricLiveScorePlayers.setmRole(mOnePlayersJsonObject.getString("role"));
            cricLiveScorePlayersesArraylist.add(cricLiveScorePlayers);
        }
        cricLiveScoreDetails.setmPlayers(cricLiveScorePlayersesArraylist);


        // Reached only if every required field above was present. Otherwise a JSONException has
        // already left the method and nothing is returned.
        return cricLiveScoreDetails;
    }
}
