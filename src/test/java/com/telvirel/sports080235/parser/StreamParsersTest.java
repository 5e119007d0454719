/*
 * Sends Base64 encoded highlight and streaming feeds, built with Docs.b64, through their parsers.
 * It checks each field read back, which keys may be missing, and which make the parser throw
 * JSONException.
 */
package com.telvirel.sports080235.parser;

import static com.telvirel.sports080235.parser.Docs.all;
import static com.telvirel.sports080235.parser.Docs.b64;
import static com.telvirel.sports080235.parser.Docs.ctx;
import static com.telvirel.sports080235.parser.Docs.fails;
import static org.junit.Assert.assertEquals;

import com.telvirel.sports080235.Parser.HighLightParser;
import com.telvirel.sports080235.Parser.LiveStreamingParser;
import com.telvirel.sports080235.Parser.LiveStreamingParserNew;
import com.telvirel.sports080235.model.LiveStreamObj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The Base64 feeds: each is decoded through Util.decode_key before its JSON is read.
 */
@RunWith(RobolectricTestRunner.class)
public class StreamParsersTest {

    @Test
    public void highlightsFieldsAreOptional() throws Exception {
        // The second highlight carries only its type, so its other four fields read null; the list
        // key spelled highlight instead of highlights fails.
        assertEquals("Final|youtube|U|I|3:10 / null|mp4|null|null|null", all(HighLightParser.highLightList(ctx(),
                b64("{'highlights':[{'title':'Final','type':'youtube','url':'U','imageurl':'I','timeValue':'3:10'},"
                        + "{'type':'mp4'}]}")), "Title Type VideoUrl ImageUrl TimeValue"));
        fails(HighLightParser.class, "highLightList", b64("{'highlight':[]}"));
    }

    @Test
    public void streamsNeedTheirUrlList() throws Exception {
        // A stream group needs its urlList, though the list may be empty and a url entry may lack
        // its type.
        ArrayList<LiveStreamObj> l = LiveStreamingParser.streamingList(ctx(), b64("{'livestreaming':[{'match_name':'M',"
                + "'message':'hi','urlList':[{'type':'hls','url':'u1'},{'url':'u2'}]},{'urlList':[]}]}"));
        assertEquals("M|hi / null|null", all(l, "MatchName Message"));
        assertEquals("hls|u1 / null|u2", all(l.get(0).getUrlList(), "Type Url"));
        fails(LiveStreamingParser.class, "streamingList", b64("{'livestreaming':[{'match_name':'M'}]}"));
    }

    @Test
    public void newStreamsAreOnePerUrlUnderTheirMatchName() throws Exception {
        // Each url becomes its own row titled with its group's match_name, so group E with no urls
        // adds nothing; a group missing match_name or urlList fails.
        assertEquals("M|hls|m1|u1 / M|null|null|u2", all(LiveStreamingParserNew.streamingList(ctx(),
                b64("{'livestreamingenglish':[{'match_name':'M','urlList':[{'type':'hls','message':'m1','url':'u1'},"
                        + "{'url':'u2'}]},{'match_name':'E','urlList':[]}]}")), "Title Type Message Url"));
        fails(LiveStreamingParserNew.class, "streamingList", b64("{'livestreamingenglish':[{'urlList':[]}]}"));
        fails(LiveStreamingParserNew.class, "streamingList", b64("{'livestreamingenglish':[{'match_name':'M'}]}"));
    }
}
