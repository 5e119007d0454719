/*
 * Runs the plain JSON feed parsers on small hand-written documents, checking which keys each
 * parser needs and what an absent optional key leaves behind. Depending on the parser, that is
 * null, an empty string, zero or the value saved by an earlier call. Each required key is tested
 * by leaving it out and expecting Docs.fails to see a JSONException.
 */
package com.telvirel.sports080235.parser;

import static com.telvirel.sports080235.parser.Docs.all;
import static com.telvirel.sports080235.parser.Docs.ctx;
import static com.telvirel.sports080235.parser.Docs.fails;
import static com.telvirel.sports080235.parser.Docs.q;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.telvirel.sports080235.Parser.AdUnitParser;
import com.telvirel.sports080235.Parser.FixtureParser;
import com.telvirel.sports080235.Parser.IPLBPLParser;
import com.telvirel.sports080235.Parser.LiveScoreParser;
import com.telvirel.sports080235.Parser.NewsParser;
import com.telvirel.sports080235.Parser.PlayerRangkingPrser;
import com.telvirel.sports080235.Parser.PointTableParser;
import com.telvirel.sports080235.Parser.StatusParser;
import com.telvirel.sports080235.Parser.TeamNameParser;
import com.telvirel.sports080235.Parser.TeamRangkingParser;
import com.telvirel.sports080235.Parser.TopTournamentParser;
import com.telvirel.sports080235.Util.Preferences;
import com.telvirel.sports080235.model.LiveScoreExpandObj;
import com.telvirel.sports080235.model.RangkingObj;
import com.telvirel.sports080235.model.TeamModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The plain JSON parsers: required keys throw, optional ones leave their field at the default.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedParsersTest {

    /**
     * Reads the three ad switches and five ad ids back from Preferences into one line, with false
     * and - as defaults, so a key never written shows as false or -.
     */
    private static String saved(Context c) {
        StringBuilder b = new StringBuilder();
        for (String k : "KEY_ADMOB_SHOW KEY_FACEBOOK_AD_SHOW KEY_STARTSPP_AD_SHOW".split(" ")) {
            b.append(Preferences.loadBoolean(c, k, false)).append('|');
        }
        for (String k : ("KEY_ADMOB_ID_BANNER KEY_ADMOB_ID_INTERTIAL KEY_FACEBOOK_AD_ID_BANNER"
                + " KEY_FACEBOOK_AD_ID_INTERTIAL KEY_STARTAPP_AD_ID").split(" ")) {
            b.append(Preferences.loadString(c, k, "-")).append('|');
        }
        return b.toString();
    }

    @Test
    public void adUnitSavesWhatItFindsAndKeepsEarlierValues() throws Exception {
        Context c = ctx();
        // The unclosed object fails to parse, and the next line shows that it saved none of the
        // eight keys.
        fails(AdUnitParser.class, "parseAdDta", "{'admob':'true'");
        assertEquals("false|false|false|-|-|-|-|-|", saved(c));
        // Switch values are read without regard to case, so TRUE turns startapp on.
        AdUnitParser.parseAdDta(c, q("{'admob':'true','facebook':'false','startapp':'TRUE','admob_bannerid':'a1',"
                + "'admob_intertestial_id':'a2','facebook_banner':'f1','facebook_intertesial':'f2','startapp_id':'s1'}"));
        assertEquals("true|false|true|a1|a2|f1|f2|s1|", saved(c));
        // A second call with only two keys: admob becomes false because yes is not true,
        // facebook_banner changes to f9, and every key this document lacks keeps its earlier
        // value.
        AdUnitParser.parseAdDta(c, q("{'admob':'yes','facebook_banner':'f9'}"));
        assertEquals("false|false|true|a1|a2|f9|f2|s1|", saved(c));
    }

    @Test
    public void statusIsZeroWithoutTheKey() throws Exception {
        // A missing status key gives 0, while a document that is an array rather than an object
        // fails.
        assertEquals(1, StatusParser.getStatus(ctx(), q("{'status':1}")));
        assertEquals(0, StatusParser.getStatus(ctx(), "{}"));
        fails(StatusParser.class, "getStatus", "[1]");
    }

    @Test
    public void fixturesLeaveMissingFieldsNullOrEmpty() throws Exception {
        String doc = q("{'schedule':[{'title':'A v B','venue':'Dhaka','match_time':'10:00'},{'venue':'Pune'}]}");
        String g = "MatchName Venue MatchTime";
        // The same document goes through two parsers: the fixture parser leaves missing fields
        // null, while the BPL schedule parser leaves them as empty strings. Both need the schedule
        // key.
        assertEquals("A v B|Dhaka|10:00 / null|Pune|null", all(FixtureParser.fixtureList(ctx(), doc), g));
        assertEquals("A v B|Dhaka|10:00 / |Pune|", all(IPLBPLParser.bplScheduleList(ctx(), doc), g));
        fails(FixtureParser.class, "fixtureList", "{}");
        fails(IPLBPLParser.class, "bplScheduleList", "{}");
    }

    @Test
    public void newsFieldsAreOptional() throws Exception {
        // A news item with only its title parses, and its other three fields come back null;
        // without the news key the parse fails.
        assertEquals("T|I|D|P / U|null|null|null", all(NewsParser.newsList(ctx(), q("{'news':[{'title':'T',"
                + "'imageurl':'I','description':'D','publishTime':'P'},{'title':'U'}]}")),
                "Title ImageUrl Description PublishTime"));
        fails(NewsParser.class, "newsList", "{}");
    }

    @Test
    public void liveScoresNeedTheirUrlList() throws Exception {
        // The second group has no match_type and the second url entry is empty, yet both parse
        // with nulls; only a group with no urlList at all fails.
        ArrayList<LiveScoreExpandObj> l = LiveScoreParser.liveScoreList(ctx(), q("{'livescrore':[{'match_type':'ODI',"
                + "'urlList':[{'title':'t','url':'u'},{}]},{'urlList':[]}]}"));
        assertEquals("ODI / null", all(l, "Type"));
        assertEquals("t|u / null|null", all(l.get(0).getLiveScores(), "Title LiveScroreUrl"));
        fails(LiveScoreParser.class, "liveScoreList", "{'livescrore':[{'match_type':'ODI'}]}");
    }

    @Test
    public void tournamentsNeedIdAndName() throws Exception {
        assertEquals("2001|Premier Cup / 2002|Test Series", all(TopTournamentParser.bplScheduleList(ctx(),
                q("{'tournaments':[{'series_id':'2001','series_name':'Premier Cup'},"
                        + "{'series_id':'2002','series_name':'Test Series'}]}")), "SeriesId SeriesName"));
        // Leaving out either the id or the name fails the parse.
        fails(TopTournamentParser.class, "bplScheduleList", "{'tournaments':[{'series_id':'1'}]}");
        fails(TopTournamentParser.class, "bplScheduleList", "{'tournaments':[{'series_name':'x'}]}");
    }

    @Test
    public void teamsAsListAndAsMapByIdWhereTheLaterWins() throws Exception {
        // Team 11 appears twice. The list keeps all three entries in order, while the map keys by
        // id, so the later Kings replaces Lions and the map holds two entries. The list needs id
        // and the map needs name.
        String doc = q("{'teams':[{'id':'11','name':'Lions'},{'id':'12','name':'Tigers'},{'id':'11','name':'Kings'}]}");
        assertEquals("11|Lions / 12|Tigers / 11|Kings", all(TeamNameParser.getTeamNameArrayList(ctx(), doc),
                "TeamId TeamName"));
        HashMap<String, TeamModel> map = TeamNameParser.getTeamNameList(ctx(), doc);
        assertEquals("2|Kings|Tigers", map.size() + "|" + map.get("11").getTeamName() + "|" + map.get("12").getTeamName());
        fails(TeamNameParser.class, "getTeamNameArrayList", "{'teams':[{'name':'x'}]}");
        fails(TeamNameParser.class, "getTeamNameList", "{'teams':[{'id':'1'}]}");
    }

    @Test
    public void pointTableNeedsEveryField() throws Exception {
        String team = "'teamName':'Lions','played':'10','won':'6','lost':'3','tie':'0','noresults':'1','pointsscored':'13'";
        // The net run rate is kept as the feed's text, sign included; a team without runrate
        // fails.
        assertEquals("Lions|10|6|3|0|1|13|+0.512", all(PointTableParser.bplPointTableList(ctx(),
                q("{'group':{'Teams':[{" + team + ",'runrate':'+0.512'}]}}")),
                "TeamName Played Win Lost Tie NoResult Points NetRunRate"));
        fails(PointTableParser.class, "bplPointTableList", "{'group':{'Teams':[{" + team + "}]}}");
    }

    @Test
    public void ranksAreSortedByRankAsNumbers() throws Exception {
        String g = "Rank PlayerName Country Points Average";
        // Ranks 2, 10, 1 come back as 1, 2, 10, sorted as numbers, where text order would put 10
        // before 2. Team entries have no country or average, so those fields stay null, and an
        // empty rank list gives an empty list.
        HashMap<String, HashMap<String, ArrayList<RangkingObj>>> teams = TeamRangkingParser.teamRankList(ctx(),
                q("{'TEST':{'teams':{'teamCurrentRanks':[{'currentRank':'2','name':'B','currentRating':'110'},"
                        + "{'currentRank':'10','name':'C','currentRating':'90'},"
                        + "{'currentRank':'1','name':'A','currentRating':'120'}]}},'ODI':{'teams':{'teamCurrentRanks':[]}}}"));
        assertEquals("1|A|null|120|null / 2|B|null|110|null / 10|C|null|90|null", all(teams.get("TEST").get("teams"), g));
        assertEquals("", all(teams.get("ODI").get("teams"), g));
        // A team entry without currentRating fails.
        fails(TeamRangkingParser.class, "teamRankList", "{'T20':{'teams':{'teamCurrentRanks':[{'currentRank':'1','name':'A'}]}}}");
        HashMap<String, HashMap<String, ArrayList<RangkingObj>>> players = PlayerRangkingPrser.playerList(ctx(),
                q("{'batsmen':{'TEST':{'playerCurrentRanks':[{'currentRank':'12','name':'Roe','country':'NZ',"
                        + "'currentRating':'700','avg':'45.2'},{'currentRank':'3','name':'Lee','country':'SA',"
                        + "'currentRating':'800','avg':'50'}]}}}"));
        // Player averages get the prefix Average: and ranks 12 and 3 are sorted to 3 then 12.
        assertEquals("3|Lee|SA|800|Average: 50 / 12|Roe|NZ|700|Average: 45.2", all(players.get("batsmen").get("TEST"), g));
        // Unlike a team entry, a player entry without country fails.
        fails(PlayerRangkingPrser.class, "playerList", "{'bowlers':{'ODI':{'playerCurrentRanks':[{'currentRank':'1',"
                + "'name':'A','currentRating':'9','avg':'1'}]}}}");
    }
}
