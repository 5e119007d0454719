/*
 * Shows a live cricket scorecard for one match. It takes a data path and a match id from the
 * fragment arguments and runs two background tasks, one that fetches and parses a scorecard and
 * one that fetches a recent-balls line. When the scorecard arrives it is stored in a shared field,
 * one button per innings is revealed, and a button is selected. Selecting a button triggers
 * onClick, which draws that innings into the batting, bowling and fall-of-wickets lists. Each
 * finished scorecard fetch queues the next one 25 seconds later while the running flag holds, and
 * swipe-to-refresh starts the same pair of fetches.
 */
package com.telvirel.sports080235.fragment;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.weldatia.appno0802.BuildConfig;
import com.weldatia.appno0802.R;
import com.telvirel.sports080235.Parser.CricLiveScoreDetailsParser;
import com.telvirel.sports080235.Parser.CricLiveScoreParser;
import com.telvirel.sports080235.Util.PTLog;
import com.telvirel.sports080235.Util.Util;
import com.telvirel.sports080235.model.CricLiveScoreBatsmen;
import com.telvirel.sports080235.model.CricLiveScoreBowlers;
import com.telvirel.sports080235.model.CricLiveScoreDetails;
import com.telvirel.sports080235.model.CricLiveScoreFallOfWicket;
import com.telvirel.sports080235.model.CricLiveScoreInnings;
import com.telvirel.sports080235.model.CricLiveScorePlayers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Acts as its own listener: a swipe on refreshView calls onRefresh, and every innings button's
 * click is routed to onClick.
 */
public class ScoreBoardFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    TextView labelMatchResult;
    private LinearLayout bodyBatting;
    private TextView labelExtras, labelYetToBat;
    private LinearLayout bodyBowling;
    private LinearLayout bodyFallOfWickets;
    private TextView labelTeamScore;
    private SwipeRefreshLayout refreshView;
    private ScrollView scrollView;
    TextView labelRecents;

    /**
     * Carries the delayed refreshRunnable between scorecard fetches; onDestroy removes anything
     * still queued on it.
     */
    Handler handler = new Handler();
    /**
     * Cleared in onDestroy, so a fetch that finishes after the fragment is gone does not queue
     * another reload.
     */
    AtomicBoolean running = new AtomicBoolean(true);

    /**
     * Last successfully parsed scorecard, read by onClick and getPlayer; a failed fetch leaves the
     * previous one in place.
     */
    CricLiveScoreDetails scoreDetails;

    String matchId= "";
    private View.OnClickListener clickListener;
    /**
     * Filled in BUTTON_ID order, so btn[0] is btn4 and btn[3] is btn1.
     */
    private Button[] btn;
    /**
     * Index into btn of the selected innings, -1 until the first successful load picks one; after
     * that, refreshes keep the user's choice instead of jumping back.
     */
    int buttonSelection = -1;

    /**
     * Queued by the scorecard task after each response to start the next fetch of both feeds.
     */
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshContent();
        }
    };
    // Innings buttons in reverse order: the last innings button comes first
    int[] BUTTON_ID = new int[]{
            R.id.btn4,
            R.id.btn3,
            R.id.btn2,
            R.id.btn1
    };

    private boolean firstTimeLoaded = true;
    private String datapath = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_score_board, container, false);

        // datapath is appended to BASE_SCORE_BOARD_API when building the scorecard URL, and while
        // it is null refreshContent fetches nothing.
        datapath = getArguments().getString("match_datapath");
        matchId = getArguments().getString("match_id");


        refreshView = (SwipeRefreshLayout) rootView.findViewById(R.id.refreshView);
        labelRecents = (TextView) rootView.findViewById(R.id.labelRecents);


        refreshView.setOnRefreshListener(this);

        scrollView = (ScrollView) rootView.findViewById(R.id.scrollView);

        // Pull-to-refresh is enabled only while the scroll view is at its very top, so scrolling
        // back up inside a long scorecard does not also start a reload.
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

        labelMatchResult = (TextView) rootView.findViewById(R.id.label_match_result);
        labelTeamScore = (TextView) rootView.findViewById(R.id.labelTeamScore);

        btn = new Button[BUTTON_ID.length];

        // Every button starts hidden; showButton later reveals only as many as there are innings.
        for (int i = 0; i < BUTTON_ID.length; i++) {
            btn[i] = (Button) rootView.findViewById(BUTTON_ID[i]);
            btn[i].setOnClickListener(this);
            btn[i].setVisibility(View.GONE);
        }

        bodyBatting = (LinearLayout) rootView.findViewById(R.id.bodyBatting);
        labelExtras = (TextView) rootView.findViewById(R.id.labelExtras);
        labelYetToBat = (TextView) rootView.findViewById(R.id.labelYetToBat);

        bodyBowling = (LinearLayout) rootView.findViewById(R.id.bodyBowling);

        bodyFallOfWickets = (LinearLayout) rootView.findViewById(R.id.bodyFallOfWickets);


        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // First load; later loads come from the 25-second timer and from swipe refresh.
        refreshContent();
    }

    private void refreshContent() {
        if (datapath != null) {
            // Nothing is inserted between the parts, e.g. a datapath of "a/b/" yields
            // BASE_SCORE_BOARD_API + "a/b/scorecard.json", so any separator has to be part of
            // datapath or the base.
            String getScoreDetailsUrl = BuildConfig.BASE_SCORE_BOARD_API+datapath+"scorecard.json";

            // The two tasks run independently, and each updates only its own views when it
            // finishes.
            new GetCricScoreDetailsUrl().execute(getScoreDetailsUrl);
            new GetRecentBalls().execute(BuildConfig.BASE_CURRENT_MATCH_API);

        }
    }


    @Override
    public void onClick(View v) {
        // Each button draws one innings and records its own index in btn, for example btn1 draws
        // innings 0 and stores index 3, and btn4 draws innings 3 and stores index 0.
        switch (v.getId()) {
            case R.id.btn1:
                deSelectAll(3);
                setInningsInfo(scoreDetails.getmInnings().get(0));
                break;
            case R.id.btn2:
                deSelectAll(2);
                setInningsInfo(scoreDetails.getmInnings().get(1));
                break;
            case R.id.btn3:
                deSelectAll(1);
                setInningsInfo(scoreDetails.getmInnings().get(2));
                break;
            case R.id.btn4:
                deSelectAll(0);
                setInningsInfo(scoreDetails.getmInnings().get(3));
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        refreshContent();
    }

    @Override
    public void onDestroy() {
        // Clear the flag first so that an in-flight fetch cannot queue a new reload, then drop any
        // reload already queued.
        running.set(false);
        handler.removeCallbacks(refreshRunnable);

        super.onDestroy();
    }

    public class GetCricScoreDetailsUrl extends AsyncTask<String, Void, CricLiveScoreDetails> {
        String  scoreResponse;
        /**
         * Returns null on a non-200 status, a connection error or a parse failure, and
         * onPostExecute then leaves the stored scorecard unchanged.
         */
        @Override protected CricLiveScoreDetails doInBackground(String... params) {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(params[0]).openConnection();
                if(conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    scoreResponse = readStream(conn.getInputStream());

                } else {
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                if (conn != null) conn.disconnect();
            }
            // Parsing happens after the finally block, so the connection is already released when
            // the parser runs.
            try {
                return CricLiveScoreDetailsParser.criLiveDetailsList(getActivity(), scoreResponse);


            } catch (Exception e) {
                return null;
            }
        }



        @Override protected void onPostExecute(CricLiveScoreDetails scoreDetails) {

            refreshView.setRefreshing(false);
            if(scoreDetails != null) {
                ScoreBoardFragment.this.scoreDetails = scoreDetails;
                if(ScoreBoardFragment.this.scoreDetails.getmInnings().size() > 0) {
                    try {
                        // onPostExecute already runs on the main thread, so runOnUiThread executes
                        // this block immediately rather than deferring it.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override public void run() {
                                try {
                                    labelMatchResult.setText(ScoreBoardFragment.this.scoreDetails.getmStatus());
                                    showButton(ScoreBoardFragment.this.scoreDetails.getmInnings().size());
                                    // On the first load with 2 innings this picks 4 - 2 = 2, which
                                    // is btn2, showing the latest innings (index 1). Later
                                    // refreshes reuse the stored choice so the user stays on the
                                    // innings they picked.
                                    buttonSelection = buttonSelection == -1 ? (BUTTON_ID.length - ScoreBoardFragment.this.scoreDetails.getmInnings().size()) : buttonSelection;
                                    // btnSelected clicks the chosen button, and that click goes
                                    // through onClick to redraw the innings with the fresh data.
                                    btnSelected(buttonSelection);
                                } catch (Exception e) {

                                }
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            }

            // Schedule the next automatic refresh
            if (running.get()) {
                // Removing first leaves at most one reload queued, even when a swipe refresh and a
                // timed refresh both complete.
                handler.removeCallbacks(refreshRunnable);
                // Queued 25 seconds after every scorecard response, whether it parsed or not, so
                // polling keeps going through failures.
                handler.postDelayed(refreshRunnable, 25*1000);
            }

            super.onPostExecute(scoreDetails);
        }
    }

    public class GetRecentBalls extends AsyncTask<String, Void, String> {
        String   recentBallsResponse;
        /**
         * Returns an empty string on any failure, so the label then reads just "Recents: ".
         */
        @Override protected String doInBackground(String... params) {
            HttpURLConnection conn = null;
            try {
                conn = Util.getHttpConnection(params[0]);
                if( conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    recentBallsResponse = readStream(conn.getInputStream());

                } else {
                    return "";
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            } finally {
                if (conn != null) conn.disconnect();
            }
            try {
                // The whole current-match feed is passed to the parser together with matchId.
                return CricLiveScoreParser.getRecentBalls(getActivity(), recentBallsResponse, matchId);
            } catch (Exception e) {
                return "";
            }
        }

        @Override protected void onPostExecute(String recentBalls) {
            super.onPostExecute(recentBalls);
            try {
                labelRecents.setText("Recents: " + recentBalls);
            } catch (Exception e) {
            }

        }
    }

    /**
     * Joins lines with no separator, so line breaks in the body are dropped. An IOException in the
     * middle of reading returns whatever text was collected up to that point.
     */
    private String readStream(InputStream is) {

        StringBuffer sb = new StringBuffer();
        BufferedReader bReader = null;
        try {
            bReader = new BufferedReader(new InputStreamReader(is));
            String inputLine;
            while ((inputLine = bReader.readLine()) != null) {
                sb.append(inputLine);
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        } finally {
            if(bReader != null) {
                try {
                    bReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    private void setInningsInfo(CricLiveScoreInnings inning) {
        try {
            // All lookups below sit in one catch-all, so a bad row stops the rest of the innings
            // from drawing; the error is only printed.
            if (inning == null) return;

            if (inning.getmExtras() != null) {
                try {
                    // For example, total 12, byes 1, wides 5, no-balls 2 and leg byes 4 read
                    // "Extras(12): b - 1, w - 5, nb - 2, lb - 4".
                    labelExtras.setText("Extras("+inning.getmExtras().getmTotal()+"): b - "+inning.getmExtras().getmByes()+", w - "+inning.getmExtras().getmWideBalls()+", nb - "+inning.getmExtras().getmNoBalls()+", lb - "+inning.getmExtras().getmLegByes());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
            if (inning.getNextBatsmen() != null) {
                try {
                    labelYetToBat.setText("Yet to Bat: " + inning.getNextBatsmen());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            // Views are removed before re-adding, so switching innings or refreshing replaces the
            // rows instead of stacking them, and a row that stops the drawing leaves none of the
            // previous innings.
            bodyBatting.removeAllViews();
            bodyBowling.removeAllViews();
            bodyFallOfWickets.removeAllViews();

            try {
                // Reads like "Team 145/3 ( 20.0 ovs)", built from batting team, runs, wickets and
                // overs.
                labelTeamScore.setText(inning.getmBattingTeam() + " "+inning.getmRuns()+"/"+inning.getmWickets() + " ( "+ inning.getmOvers() + " ovs)");
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            List<CricLiveScoreBatsmen> batsMen = inning.getmBatsMen();
            LayoutInflater infater = LayoutInflater.from(getContext());
            for(CricLiveScoreBatsmen playerBatsmen : batsMen) {
                View child = infater.inflate(R.layout.item_batting_player, bodyBatting, false);

                TextView pName = (TextView)child.findViewById(R.id.labelPlayerName);
                TextView pRun = (TextView)child.findViewById(R.id.labelRun);
                TextView pBall = (TextView)child.findViewById(R.id.labelBall);
                TextView p4s = (TextView)child.findViewById(R.id.label4s);
                TextView p6s = (TextView)child.findViewById(R.id.label6s);
                TextView pStatus  = (TextView)child.findViewById(R.id.labelPlayerStatus);

                // The id is converted to an int and looked up in the current scorecard's players,
                // and a batsman with no match is shown as "Unknown".
                CricLiveScorePlayers player = getPlayer(Integer.valueOf(playerBatsmen.getmBatsManID()));
                pName.setText(player == null ? "Unknown" : player.getmName());
                pRun.setText(playerBatsmen.getmRun());
                pBall.setText(playerBatsmen.getmBall());
                p4s.setText(playerBatsmen.getmFour());
                p6s.setText(playerBatsmen.getmSix());
                pStatus.setText(playerBatsmen.getmOutDesc());


                bodyBatting.addView(child);
            }

            // Bowling and fall-of-wickets come after the batting rows, so an exception while
            // drawing batting leaves both of those sections empty.
            setBodyBowling(inning.getmBowlers());

            setBodyFallOfWickets(inning.getmFow());
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Clears before the empty check, so a null or empty list leaves the section blank instead of
     * showing the previous innings' bowlers.
     */
    private void setBodyBowling(List<CricLiveScoreBowlers> bowlers) {
        bodyBowling.removeAllViews();
        if(bowlers == null || bowlers.size() == 0) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for(CricLiveScoreBowlers playerBowlers : bowlers) {
            View child = inflater.inflate(R.layout.item_bowling_player, null, false);
            TextView pName = (TextView)child.findViewById(R.id.labelPlayerName);
            TextView pOver = (TextView)child.findViewById(R.id.labelOver);
            TextView pMaiden = (TextView)child.findViewById(R.id.labelMaiden);
            TextView pRun = (TextView)child.findViewById(R.id.labelRun);
            TextView pWicket = (TextView)child.findViewById(R.id.labelWicket);
            TextView pWideBall = (TextView)child.findViewById(R.id.labelWideBall);
            TextView pNoBall = (TextView)child.findViewById(R.id.labelNoBall);

            // Uses the same id-to-name lookup as the batting rows, with "Unknown" when the id is
            // not in the player list.
            CricLiveScorePlayers player = getPlayer(Integer.valueOf(playerBowlers.getmBowlerID()));
            pName.setText(player == null ? "Unknown" : player.getmName());
            pOver.setText(playerBowlers.getmOver());
            pMaiden.setText(playerBowlers.getmMaiden());
            pRun.setText(playerBowlers.getmRun());
            pWicket.setText(playerBowlers.getmWicket());
            pWideBall.setText(playerBowlers.getmWideBall());
            pNoBall.setText(playerBowlers.getmNoBall());
            bodyBowling.addView(child);
        }
        PTLog.i("tag", ">>>list bowling: " + bodyBowling.getChildCount());

    }

    private void setBodyFallOfWickets(List<CricLiveScoreFallOfWicket> fallOfWickets) {
        bodyFallOfWickets.removeAllViews();
        // Cleared first for the same reason as bowling: an innings with no wickets shows an empty
        // list.
        if(fallOfWickets == null || fallOfWickets.size() == 0) return;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (CricLiveScoreFallOfWicket fallOfWicket : fallOfWickets) {
            View child = inflater.inflate(R.layout.item_fall_of_wickets, null, false);

            TextView labelWicketNumber = (TextView)child.findViewById(R.id.labelWicketNumber);
            TextView labelPlayerName = (TextView) child.findViewById(R.id.labelPlayerName);
            TextView labelOver = (TextView) child.findViewById(R.id.labelOver);

            CricLiveScorePlayers player = getPlayer(Integer.valueOf(fallOfWicket.getmOutBatsManID()));
            labelPlayerName.setText(player == null ? "Unknown" : player.getmName());
            // Shows wicket number and team total at that wicket, e.g. the third wicket falling at
            // 87 reads "3-87".
            labelWicketNumber.setText(fallOfWicket.getmWicketNbr() + "-" + fallOfWicket.getmRun());
            labelOver.setText(fallOfWicket.getmOverNbr());

            bodyFallOfWickets.addView(child);
        }
    }

    /**
     * Scans the current scorecard's players in order and returns the first whose id, converted to
     * an int, equals playerId. Returns null when the list is null or no id matches.
     */
    private CricLiveScorePlayers getPlayer(int  playerId) {
        List<CricLiveScorePlayers> players = scoreDetails.getmPlayers();
        if(players != null) {
            for(CricLiveScorePlayers p : players) {
                if(Integer.valueOf(p.getmID()) == playerId) return p;
            }
        }

        return null;
    }

    /**
     * Marks only the button at checkedId as selected and recolours the rest. performClick invokes
     * onClick, which stores the index through deSelectAll and draws the innings, so selecting and
     * drawing happen in a single step. A checkedId outside 0..3 selects nothing and draws nothing.
     */
    final void btnSelected(final int checkedId) {
        Log.d(getResources().getString(R.string.app_name), String.valueOf(checkedId));
        for(int i = 0; i < BUTTON_ID.length; i++) {
            Button  b = btn[i];
            boolean isChecked = i == checkedId;
            if(isChecked) {
                b.setTextColor(Color.parseColor("#306d30"));
                b.performClick();
            } else {
                b.setTextColor(Color.BLACK);
            }
            b.setSelected(isChecked);
        }
    }

    /**
     * Reveals the last size entries of btn, counting from BUTTON_ID.length - size. For example,
     * size 3 shows indices 1 to 3, which are btn3, btn2 and btn1, the buttons for innings 2, 1 and
     * 0.
     */
    final void showButton(int size) {
        for(int i = BUTTON_ID.length - size; i < BUTTON_ID.length; i++) {
            btn[i].setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores targetId as the selection that survives refreshes and highlights only that button's
     * text; the selected state itself is set by btnSelected, not here.
     */
    private void deSelectAll(int targetId){
        buttonSelection = targetId;
        for(Button b : btn){
            b.setTextColor(Color.BLACK);
        }
        btn[targetId].setTextColor(Color.parseColor("#306d30"));
    }
}
