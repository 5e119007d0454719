/*
 * Feeds hand-written cricket JSON through the live score, scorecard and schedule parsers and reads
 * every field back through its getter. Documents come from obj over a key list and the expected
 * text from exp over the same list, which lines the two up key by key. Innings values carry the
 * innings number as a suffix, so two innings never read alike. Each test then renames or drops one
 * required key and checks through Docs.fails that the parser throws JSONException, while keys it
 * treats as optional come back null.
 */
package com.telvirel.sports080235.parser;

import static com.telvirel.sports080235.parser.Docs.all;
import static com.telvirel.sports080235.parser.Docs.ctx;
import static com.telvirel.sports080235.parser.Docs.exp;
import static com.telvirel.sports080235.parser.Docs.fails;
import static com.telvirel.sports080235.parser.Docs.obj;
import static com.telvirel.sports080235.parser.Docs.q;
import static com.telvirel.sports080235.parser.Docs.vals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.telvirel.sports080235.Parser.CricLiveScoreDetailsParser;
import com.telvirel.sports080235.Parser.CricLiveScoreParser;
import com.telvirel.sports080235.Parser.CricScheduleParser;
import com.telvirel.sports080235.Parser.TeamNameParser;
import com.telvirel.sports080235.model.CricLiveScore;
import com.telvirel.sports080235.model.CricLiveScoreDetails;
import com.telvirel.sports080235.model.CricLiveScoreInnings;
import com.telvirel.sports080235.model.CricScheduleSeriesMatches;
import com.telvirel.sports080235.model.CricSheduleSeries;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TimeZone;

/**
 * Live scores, scorecard, schedule. Each value is its key's name, so a wrong key shows.
 */
@RunWith(RobolectricTestRunner.class)
public class CricParsersTest {
    /**
     * Header keys as the feed spells them; HEADER_GET names the matching getters in the same
     * order, so exp(HEADER, "") is exactly what reading HEADER_GET must give.
     */
    private static final String HEADER = "startdt stTme stTmeGMT enddt mnum type mchDesc mchState TW decisn grnd vcity"
            + " vcountry status addnStatus MOM NoOfIngs";
    private static final String HEADER_GET = "mStartdt mStTme mStTmeGMT mEnddt mMnum mType mMchDesc mMchState mTW"
            + " mDecisn mGrnd mVcity mVcountry mStatus mAddnStatus mMOM mNoOfIngs";
    /**
     * Miniscore keys and their getters on the next line pair up by position, so overs is read back
     * through mBatTeamOvers.
     */
    private static final String MINI = "batteamid batteamscore overs bowlteamid bowlteamscore bowlteamovers";
    private static final String MINI_GET = "mBatTeamId mBatTeamScore mBatTeamOvers mBowlTeamId mBowlTeamScore mBowlTeamOvers";
    private static final String INN = "battingteamid battingteam bowlingteamid bowlingteam runs wickets overs innDesc RR"
            + " nextbatsman";
    /**
     * Batsman, bowler, extras, fall of wicket and total keys; innings() writes them with the
     * innings number as suffix, so the bowler's run value in innings 1 is run1.
     */
    private static final String BAT = "batsmanId outdescription run ball four six sr";
    private static final String BOWL = "bowlerId over maiden run wicket noball wideball sr";
    private static final String EXTRAS = "total byes legByes wideBalls noBalls penalty";
    private static final String FOW = "outBatsmanId run wicketnbr overnbr";
    private static final String TOTAL = "runs wickets overs rurrate";

    /**
     * Builds one live match with a full header and both teams; miniscore is pasted in as given,
     * leading comma included, so a caller can pass a full or partial one.
     */
    private static String match(String id, String miniscore) {
        return "{'matchId':'" + id + "','srsid':'2001','srs':'Premier Cup','datapath':'" + id + "/','header':"
                + obj(HEADER, "", "") + miniscore + ",'team1':{'id':'11','name':'Lions','fName':'Lions XI','sName':'LIO'},"
                + "'team2':{'id':'12','name':'Tigers','fName':'Tigers XI','sName':'TIG'}}";
    }

    @Test
    public void liveScoresNeedHeaderAndTeamsButNotMiniscore() throws Exception {
        String full = match("30001", ",'miniscore':" + obj(MINI, "", ""));
        // The second match has only two miniscore keys, so its other four miniscore fields read
        // back null instead of failing the parse.
        String part = match("30002", ",'miniscore':{'batteamid':'12','batteamscore':'0/0'}");
        ArrayList<CricLiveScore> l = CricLiveScoreParser.criLiveList(ctx(), q("[" + full + "," + part + "]"));
        assertEquals("30001|2001|Premier Cup|30001/|" + exp(HEADER, "") + " / 30002|2001|Premier Cup|30002/|"
                + exp(HEADER, ""), all(l, "mMatchID mSrsID mSrs mDatapath " + HEADER_GET));
        assertEquals(exp(MINI, "") + " / 12|0/0|null|null|null|null", all(l, MINI_GET));
        assertEquals("11|Lions|Lions XI|LIO / 12|Tigers|Tigers XI|TIG", all(Arrays.asList(l.get(0).getmTeamOne(),
                l.get(0).getmTeamTwo()), "mTeamID mTeamName mTeamFname mTeamSname"));
        // Renaming team2 in the second match fails the whole list, even though the first match is
        // complete.
        fails(CricLiveScoreParser.class, "criLiveList", "[" + full + "," + part.replace("'team2'", "'x'") + "]");
    }

    @Test
    public void recentBallsOfTheFirstMatchingMatch() throws Exception {
        // Match 1 has no miniscore and match 2 appears twice with different balls; only the first
        // match 2 counts, giving 1 4 W rather than 6.
        String l = q("[{'matchId':'1'},{'matchId':'2','miniscore':{'prevOvers':'1 4 W'}},"
                + "{'matchId':'2','miniscore':{'prevOvers':'6'}}]");
        assertEquals("1 4 W", CricLiveScoreParser.getRecentBalls(ctx(), l, "2"));
        // An id that matches nothing gives an empty string, not an exception.
        assertEquals("", CricLiveScoreParser.getRecentBalls(ctx(), l, "9"));
        try {
            CricLiveScoreParser.getRecentBalls(ctx(), l, "1");
            fail("a match without miniscore gave recent balls");
        } catch (JSONException expected) {
            // a matching match must have its miniscore
        }
    }

    /**
     * Writes one innings entry keyed by its number n; with full false it has batsmen and bowlers
     * only, so extras, fall of wickets and total are absent.
     */
    private static String innings(String n, boolean full) {
        String more = ",'batsmen':[" + obj(BAT, n, "") + "],'bowlers':[" + obj(BOWL, n, "") + "]";
        if (full) {
            more += ",'extras':" + obj(EXTRAS, n, "") + ",'fow':[" + obj(FOW, n, "") + "],'total':" + obj(TOTAL, n, "");
        }
        return "'" + n + "':" + obj(INN, n, more);
    }

    /**
     * Wraps the innings entries in a scorecard with a header, both teams, one player and two
     * squads, the second of them empty.
     */
    private static String scorecard(String innings) {
        return "{'matchId':'30001','srs':'Premier Cup','header':" + obj(HEADER, "", "") + ",'Innings':{" + innings + "},"
                + "'team1':{'id':'11','name':'Lions','fName':'Lions XI','sName':'LIO','squad':[1,2]},"
                + "'team2':{'id':'12','name':'Tigers','fName':'Tigers XI','sName':'TIG','squad':[]},"
                + "'players':[{'id':'1','fName':'Ann Lee','name':'Lee','role':'Batsman'}]}";
    }

    @Test
    public void scorecardReadsInningsOneToNAndOptionalParts() throws Exception {
        // Innings 2 is written before innings 1, yet the list comes back as 1 then 2, so the
        // parser orders them by number rather than by JSON order.
        CricLiveScoreDetails d = CricLiveScoreDetailsParser.criLiveDetailsList(ctx(),
                q(scorecard(innings("2", false) + "," + innings("1", true))));
        assertEquals("30001|Premier Cup|" + exp(HEADER, ""), vals(d, "mMatchID mSrs " + HEADER_GET));
        assertEquals(exp(INN, "1") + " / " + exp(INN, "2"), all(d.getmInnings(), "mBattingTeamID mBattingTeam"
                + " mBowlingTeamID mBowlingTeam mRuns mWickets mOvers mInnDesc mRR NextBatsmen"));
        CricLiveScoreInnings one = d.getmInnings().get(0);
        assertEquals(exp(BAT, "1"), all(one.getmBatsMen(), "mBatsManID mOutDesc mRun mBall mFour mSix mSR"));
        assertEquals(exp(BOWL, "1"), all(one.getmBowlers(), "mBowlerID mOver mMaiden mRun mWicket mNoBall mWideBall mSR"));
        assertEquals(exp(EXTRAS, "1"), vals(one.getmExtras(), "mTotal mByes mLegByes mWideBalls mNoBalls mPenalty"));
        assertEquals(exp(FOW, "1"), all(one.getmFow(), "mOutBatsManID mRun mWicketNbr mOverNbr"));
        assertEquals(exp(TOTAL, "1"), vals(one.getmTotal(), "mRuns mWickets mOvers mRunRate"));
        // Innings 2 was built without its optional parts, so these three fields stay null.
        assertEquals("null|null|null", vals(d.getmInnings().get(1), "mExtras mFow mTotal"));
        // The squad getter prints as a list: [1, 2] for team one and [] for the empty squad.
        assertEquals("11|Lions|Lions XI|LIO|[1, 2] / 12|Tigers|Tigers XI|TIG|[]", all(Arrays.asList(d.getmTeamOne(),
                d.getmTeamTwo()), "mID mName mFname mSname mSquad"));
        assertEquals("1|Ann Lee|Lee|Batsman", all(d.getmPlayers(), "mID mFname mName mRole"));
        // Innings 1 and 3 with no innings 2 fail the parse, as does a scorecard with no players
        // key on the next line.
        fails(CricLiveScoreDetailsParser.class, "criLiveDetailsList", scorecard(innings("1", true) + "," + innings("3", true)));
        fails(CricLiveScoreDetailsParser.class, "criLiveDetailsList", scorecard(innings("1", true)).replace("'players'", "'x'"));
    }

    /**
     * One schedule match with a leading comma for appending; its values tag the id with a letter,
     * so match 1 has desc d1, start s1, date t1 and venue v1. The first entry drops the comma
     * through substring(1).
     */
    private static String sm(String id, String series) {
        return ",{'matchid':'" + id + "','seriesid':'" + series + "','desc':'d" + id + "','strttm':'s" + id + "','dt':'t"
                + id + "','vnu':'v" + id + "'}";
    }

    @Test
    public void scheduleGroupsMatchesUnderTheirSeriesAndDropsTheRest() throws Exception {
        String series = "{'series':[{'id':'2001','name':'Premier Cup'},{'id':'2002','name':'Test Series'}],'matches':[";
        // Matches 1 and 3 belong to series 2001 and match 2 to series 2003, which is not in the
        // series list, so match 2 is dropped and series 2002 gets no matches.
        ArrayList<CricSheduleSeries> l = CricScheduleParser.criScheduleList(ctx(),
                q(series + sm("1", "2001").substring(1) + sm("2", "2003") + sm("3", "2001") + "]}"));
        assertEquals("2001|Premier Cup / 2002|Test Series", all(l, "mID nName"));
        assertEquals("1|2001|d1|s1|t1|v1 / 3|2001|d3|s3|t3|v3", all(l.get(0).getmMatches(),
                "mMatchID mSeriesID mDescription mStartTime mDateTime mVenue"));
        // A series with no matches still comes back, with an empty match list.
        assertEquals("", all(l.get(1).getmMatches(), "mMatchID"));
        // A match without its venue key fails the whole schedule.
        fails(CricScheduleParser.class, "criScheduleList", series + sm("1", "2001").substring(1).replace("'vnu'", "'x'") + "]}");
    }

    /**
     * A tournament match at 20:30 on Nov 20, 2014 in Pune between two team ids; result is pasted
     * in whole, so "" leaves the key out while ,'result':'' sends it empty.
     */
    private static String tm(String series, String team1, String team2, String result) {
        return "{'seriesid':'" + series + "','desc':'Final','strttm':'20:30','dt':'Nov 20,2014','vnu':'Pune','team1':'"
                + team1 + "','team2':'" + team2 + "'" + result + "}";
    }

    @Test
    public void tournamentScheduleFiltersBySeriesAndShowsLocalTime() throws Exception {
        // The default zone is global to the JVM, so it is put back in finally even when an
        // assertion fails.
        TimeZone saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            // Of the four matches, the 2002 one is filtered out by series, and the 2001 match
            // between 11 and 12 with no result key does not come back either; team 99 is missing
            // from the name map.
            ArrayList<CricScheduleSeriesMatches> l = CricScheduleParser.criTournamentScheduleList(ctx(),
                    q("{'matches':[" + tm("2001", "11", "99", ",'result':'Lions won'") + "," + tm("2002", "11", "12", ",'result':'-'")
                            + "," + tm("2001", "11", "12", "") + "," + tm("2001", "99", "12", ",'result':''") + "]}"),
                    "2001", TeamNameParser.getTeamNameList(ctx(), q("{'teams':[{'id':'11','name':'Lions'},{'id':'12','name':'Tigers'}]}")));
            // An id missing from the map keeps its id but is named TBC as team one and TBA as team
            // two, while known ids take their name from the map.
            assertEquals("Lions|11|TBA|99 / TBC|99|Tigers|12", all(l, "mTeam1 Team1Id mTeam2 Team2Id"));
            // 20:30 UTC on Nov 20 is 02:00 on Nov 21 in India
            assertEquals("Final|Pune|Lions won|Nov 21, 2014|02:00 AM", vals(l.get(0), "mDescription mVenue mResult mDateTime mStartTime"));
        } finally {
            TimeZone.setDefault(saved);
        }
    }
}
