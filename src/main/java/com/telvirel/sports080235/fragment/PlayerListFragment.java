/*
 * Loads the two sides' squads for one match and shows them as a two-column list, with
 * swipe-to-refresh. The match's data path comes from the fragment arguments and is joined into a
 * scorecard URL, which is fetched and parsed off the main thread by an AsyncTask. The parsed
 * result is stored in the shared details field, then setPlayer rebuilds the rows from it. A load
 * runs once the view exists and again on each pull-to-refresh, and pull-to-refresh is only allowed
 * while the scroll view is at its top.
 */
package com.telvirel.sports080235.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.weldatia.appno0802.BuildConfig;
import com.weldatia.appno0802.R;
import com.telvirel.sports080235.Parser.CricLiveScoreDetailsParser;
import com.telvirel.sports080235.Util.PTLog;
import com.telvirel.sports080235.Util.Util;
import com.telvirel.sports080235.model.CricLiveScoreDetails;
import com.telvirel.sports080235.model.CricLiveScoreDetailsTeam;
import com.telvirel.sports080235.model.CricLiveScorePlayers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class PlayerListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Read from the "match_datapath" argument in onCreateView; when it is null, refreshContent
     * requests nothing.
     */
    private String datapath;
    LinearLayout bodyLayout;
    TextView team1Title, team2Title;
    /**
     * Holds the last parsed scorecard; it is replaced only by a non-null result, so a failed
     * reload keeps the previous one for setPlayer.
     */
    CricLiveScoreDetails details;
    private SwipeRefreshLayout refreshView;
    private ScrollView scrollView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_playing_11, container, false);
        datapath = getArguments().getString("match_datapath");
        bodyLayout = (LinearLayout) rootView.findViewById(R.id.body_playing_11);
        team1Title = (TextView) rootView.findViewById(R.id.team1);
        team2Title = (TextView) rootView.findViewById(R.id.team2);

        PTLog.i("tag", ">>>dataPath: " + datapath);

        refreshView = (SwipeRefreshLayout) rootView.findViewById(R.id.refreshView);
        refreshView.setOnRefreshListener(this);

        scrollView = (ScrollView) rootView.findViewById(R.id.scrollView);

        // Without this, a downward swipe inside the scrolled list would be taken as a refresh; at
        // scrollY 0 the gesture refreshes, at any other offset it only scrolls.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (scrollView.getScrollY() == 0) {
                    refreshView.setEnabled(true);
                    PTLog.i("tag", ">>>refreshView enable");

                } else {
                    refreshView.setEnabled(false);
                    PTLog.i("tag", ">>>refreshView disable");
                }
            }
        });

        return rootView;
    }

    @Override
    public void onRefresh() {
        PTLog.i("tag", ">>>refresh");
        refreshContent();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First load for a new view; onRefresh later repeats the same request.
        refreshContent();
    }

    private void refreshContent() {
        if (datapath != null) {
            // No separator is added, so the data path is joined to the base and to
            // "scorecard.json" exactly as given.
            String url = BuildConfig.BASE_MATCH_PLAYER_LIST_API + datapath + "scorecard.json";
            // Each call starts its own task, so overlapping refreshes can both finish and the one
            // that finishes last sets the rows.
            new GetCricScoreDetailsUrl().execute(url);
        }
    }


    /**
     * Reads line by line and joins the lines with no line breaks between them; on an IOException
     * it returns what was read up to that point, and the reader is closed either way.
     */
    private String readStream(InputStream is) {
        BufferedReader reader = null;
        StringBuffer buf = new StringBuffer();
        try {
            reader = new BufferedReader(new InputStreamReader(is));
            String str;
            while ((str = reader.readLine()) != null) {
                buf.append(str);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return buf.toString();
    }

    /*********************************
     * CricketLiveScoreDetails
     ********************************/
    public class GetCricScoreDetailsUrl extends AsyncTask<String, String, CricLiveScoreDetails> {

        String responseBody;

        @Override
        protected CricLiveScoreDetails doInBackground(String... params) {
            String getUrl = params[0];

            try {
                HttpURLConnection conn = Util.getHttpConnection(getUrl);
                int responseCode = conn.getResponseCode();

                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream instream = conn.getInputStream();
                    // Kept in a field so the second try block can parse it after the connection
                    // code ends.
                    responseBody = readStream(instream);


                } else {
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }


            try {

                // Any parser exception is swallowed and falls through to the null return below.
                return CricLiveScoreDetailsParser.criLiveDetailsList(getActivity(), responseBody);

            } catch (Exception ex) {
            }

            return null;
        }

        @Override
        protected void onPostExecute(CricLiveScoreDetails criLiveDetails) {
            // Stops the refresh spinner before anything else, so it also stops on a failed load.
            refreshView.setRefreshing(false);
            if (criLiveDetails != null) {
                // Stored before setPlayer runs, because setPlayer reads the field rather than
                // taking a parameter.
                details = criLiveDetails;
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setPlayer();
                        }
                    });
                }catch (Exception e){

                }
            }
            super.onPostExecute(criLiveDetails);
        }
    }

    /**
     * Keeps squad order and uses each player's first name, matching ids without regard to case;
     * for squad ["a","B"] and players B "Bob", A "Ann" it returns ["Ann","Bob"], an id with no
     * player adds nothing, and two players with the same id add two names.
     */
    private ArrayList<String> getPlayerList(CricLiveScoreDetailsTeam team, List<CricLiveScorePlayers> players) {
        ArrayList<String> result = new ArrayList<>();
        for (String id:team.getmSquad()) {
            for (CricLiveScorePlayers p:players) {
                if(id.equalsIgnoreCase(p.getmID())) result.add(p.getmFname());
            }

        }
        return result;
    }

    final void setPlayer(){
        try {
            // Clears the old rows first, so a refresh replaces the list instead of adding to it.
            bodyLayout.removeAllViews();
            CricLiveScoreDetailsTeam team1 = details.getmTeamOne();
            CricLiveScoreDetailsTeam team2 = details.getmTeamTwo();

            List<CricLiveScorePlayers> players = details.getmPlayers();
            ArrayList<String> team1PlayerNames = getPlayerList(team1, players);
            ArrayList<String> team2PlayerNames = getPlayerList(team2, players);

            // Titles are set before the empty check, so they show even when neither squad has
            // names.
            team1Title.setText(team1.getmFname());
            team2Title.setText(team2.getmFname());
            // Two empty squads leave the body cleared with only the titles shown.
            if (team1PlayerNames == null || team1PlayerNames.size() + team2PlayerNames.size() == 0)
                return;
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            // Rows follow the larger squad; past the end of the smaller one its side stays empty.
            for (int i = 0; i < Math.max(team1PlayerNames.size(), team2PlayerNames.size()); i++) {
                // With 11 names on one side and 12 on the other, 12 rows are built and the last
                // row's first column keeps the layout's default text.
                View view = layoutInflater.inflate(R.layout.layout_playing_11_item, null, false);
                TextView p1Name = (TextView) view.findViewById(R.id.team1_player);
                TextView p2Name = (TextView) view.findViewById(R.id.team2_player);
                if (i < team1PlayerNames.size())
                    p1Name.setText(team1PlayerNames.get(i));
                if (i < team2PlayerNames.size())
                    p2Name.setText(team2PlayerNames.get(i));
                bodyLayout.addView(view);
            }
        }catch (Exception e)
        {

        }
    }

}
