/*
 * Shows team or player cricket rankings for a chosen match format and category in a RecyclerView,
 * with a banner ad above. When the view is created, two AsyncTasks fetch team and player rankings
 * in parallel, each parsing into a map keyed first by match type and then by category key. The
 * format buttons set matchType and the spinner sets selectedCategory, where position 0 means team
 * rankings and any other position means player rankings. Every change, and every finished
 * download, goes through changeRannking, which looks up the matching list and hands it to the
 * adapter. A progress dialog covers the load and is dismissed by whichever task finishes.
 */
package com.telvirel.sports080235.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.weldatia.appno0802.BuildConfig;
import com.weldatia.appno0802.R;
import com.telvirel.sports080235.Parser.PlayerRangkingPrser;
import com.telvirel.sports080235.Parser.TeamRangkingParser;
import com.telvirel.sports080235.Util.PTLog;
import com.telvirel.sports080235.Util.Util;
import com.telvirel.sports080235.adapter.RangkingAdapter;
import com.telvirel.sports080235.model.RangkingObj;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RangkingsFragment extends Fragment implements View.OnClickListener {
    private final String TAG = this.getClass().getSimpleName();

    private static String LOG_TAG = "CardViewActivity";
    View rootView;

    private RecyclerView mRecyclerView;
    private RangkingAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    Button testButton;
    Button odiButton;
    Button t20Button;
    private final String MATCH_TYPE_TEST = "TEST";
    private final String MATCH_TYPE_ODI = "ODI";
    private final String MATCH_TYPE_T20 = "T20";


    Spinner rankingSpinner;
    LinearLayout playerLayout;
    LinearLayout teamLayout;
    String[] categoryKeys;

    /**
     * Empty list given to the adapter at creation; rows appear only once changeRannking passes a
     * loaded list.
     */
    private ArrayList<RangkingObj> dataList = new ArrayList<RangkingObj>();
    ProgressDialog progressDialog;

    String apiKey;
    private int lastExpandedPosition = -1;

    /**
     * Spinner position; it also indexes categoryKeys, so the rangking_category_key array must be
     * in the same order as the spinner's entries.
     */
    int selectedCategory = 0;

    /**
     * Must equal an outer key of the ranking maps; the three MATCH_TYPE_ constants are the only
     * values it takes.
     */
    String matchType = MATCH_TYPE_TEST;

    /**
     * Start empty; changeRannking checks their size so that nothing is drawn until a download has
     * filled them, and each task swaps in a whole new map.
     */
    Map<String, HashMap<String, ArrayList<RangkingObj>>> playerRankings = new HashMap<>();
    Map<String, HashMap<String, ArrayList<RangkingObj>>> teamRankings = new HashMap<>();


    public RangkingsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_rangkings, container, false);

        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);

        testButton = (Button) rootView.findViewById(R.id.test);
        testButton.setOnClickListener(this);
        odiButton = (Button) rootView.findViewById(R.id.odi);
        odiButton.setOnClickListener(this);
        t20Button = (Button) rootView.findViewById(R.id.t20);
        t20Button.setOnClickListener(this);

        playerLayout = (LinearLayout) rootView.findViewById(R.id.layout_player);
        teamLayout = (LinearLayout) rootView.findViewById(R.id.layout_team);

        mAdapter = new RangkingAdapter(getActivity(), dataList);

        mRecyclerView.setAdapter(mAdapter);
        // Loaded before the spinner listener is set, since that listener uses these keys through
        // changeRannking.
        categoryKeys = getResources().getStringArray(R.array.rangking_category_key);

        rankingSpinner = (Spinner) rootView.findViewById(R.id.spinner_rangking);

        rankingSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 shows the team header layout and every other position shows the
                // player one, matching the split in changeRannking.
                selectedCategory = position;
                if (position == 0) {
                    teamLayout.setVisibility(View.VISIBLE);
                    playerLayout.setVisibility(View.GONE);
                } else {
                    teamLayout.setVisibility(View.GONE);
                    playerLayout.setVisibility(View.VISIBLE);
                }
                changeRannking();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        refreshAddView();
        // Shown before the network check, so the offline path below must dismiss it itself.
        showProgressDialog();
        apiKey = Util.api_key();
        if (!Util.isNwConnected(getActivity())) {
            progressDialog.dismiss();
            Toast.makeText(getActivity(), "Please Connect internet", Toast.LENGTH_LONG).show();
            return rootView;
        }
        String urlForPlayer = BuildConfig.BASE_PLAYER_RANK_API;
        String urlTeam = BuildConfig.BASE_TEAM_RANK_API;

        // The two downloads finish in no fixed order; each redraws on its own and each dismisses
        // the dialog.
        new GetTeamRangkingUrl().execute(urlTeam);
        new GetPlayerRangkingUrl().execute(urlForPlayer);


        return rootView;
    }

    private void showProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());
        // Cancelable, so the user can close it early; the downloads continue and still redraw when
        // they finish.
        progressDialog.setCancelable(true);
        progressDialog.setMessage("Loading data.....");
        progressDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Closes the loading dialog with the view, so that a load ending later does not dismiss it from
     * a window that is gone.
     */
    @Override
    public void onDestroyView() {
        progressDialog.dismiss();
        super.onDestroyView();
    }


    private void refreshAddView() {

        final LinearLayout adLayout = (LinearLayout) rootView.findViewById(R.id.layout_addview);
        // Create a banner AdView and load a request.
        final AdView adView = new AdView(getActivity());
        // The ad unit id comes from a string resource.
        adView.setAdUnitId(getString(R.string.add_mov_id));
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The ad layout is made visible only after an ad loads, so a failed load leaves it
                // as the layout XML sets it.
                adLayout.setVisibility(View.VISIBLE);
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Drops any earlier banner so that only the new one is in the layout.
        adLayout.removeAllViews();
        adLayout.addView(adView);

    }

    private void selectButton(Button view) {
        // Resets all three before highlighting one, so exactly one format button is colored.
        testButton.setTextColor(Color.BLACK);
        odiButton.setTextColor(Color.BLACK);
        t20Button.setTextColor(Color.BLACK);
        view.setTextColor(Color.parseColor("#587e83"));
    }

    @Override
    public void onClick(View view) {
        // Each case sets the format and redraws with the category that is already selected.
        switch (view.getId()) {
            case R.id.test:
                selectButton(testButton);
                matchType = MATCH_TYPE_TEST;
                changeRannking();
                break;
            case R.id.odi:
                selectButton(odiButton);
                matchType = MATCH_TYPE_ODI;
                changeRannking();
                break;
            case R.id.t20:
                selectButton(t20Button);
                matchType = MATCH_TYPE_T20;
                changeRannking();
                break;
        }
    }

    /**
     * Reads line by line and joins the lines with no line breaks between them; the reader is
     * closed whether or not the read failed.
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
            // A broken read gives no text, so it is not parsed as a whole document.
            buf.setLength(0);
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


    /*************Team Rangking********************/
    public class GetTeamRangkingUrl extends AsyncTask<String, String, HashMap<String, HashMap<String, ArrayList<RangkingObj>>>> {

        String responseBody;

        @Override
        protected HashMap<String, HashMap<String, ArrayList<RangkingObj>>> doInBackground(String... params) {
            String getUrl = params[0];
            try {
                HttpURLConnection conn = Util.getHttpConnection(getUrl);
                int responseCode = conn.getResponseCode();
                // Anything other than 200 disconnects and returns null, so onPostExecute keeps the
                // old map and only closes the dialog.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream instream = conn.getInputStream();
                    responseBody = readStream(instream);
                    conn.disconnect();
                } else {
                    conn.disconnect();
                    return null;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }

            try {

                // Parse failures are printed and return null, leaving teamRankings as it was.
                return TeamRangkingParser.teamRankList(getActivity(), responseBody);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(HashMap<String, HashMap<String, ArrayList<RangkingObj>>> map) {
            super.onPostExecute(map);
            if (map != null) {
                // Replaces the whole team map; player data is untouched.
                teamRankings = map;
                // Each result redraws the list, for the category that is showing by then.
                changeRannking();
            }
            // Runs on success and on failure, so the dialog closes when the first of the two tasks
            // ends, even if the other is still loading.
            progressDialog.dismiss();
        }
    }

    /*************Player Rangking********************/
    public class GetPlayerRangkingUrl extends AsyncTask<String, String, HashMap<String, HashMap<String, ArrayList<RangkingObj>>>> {

        String responseBody;

        @Override
        protected HashMap<String, HashMap<String, ArrayList<RangkingObj>>> doInBackground(String... params) {
            String getUrl = params[0];
            try {
                HttpURLConnection conn = Util.getHttpConnection(getUrl);
                int responseCode = conn.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream instream = conn.getInputStream();
                    responseBody = readStream(instream);
                    conn.disconnect();
                } else {
                    conn.disconnect();
                    return null;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }

            try {

                // Same failure rule as the team task: a parser exception is printed and the task
                // returns null.
                return PlayerRangkingPrser.playerList(getActivity(), responseBody);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(HashMap<String, HashMap<String, ArrayList<RangkingObj>>> map) {
            super.onPostExecute(map);
            if (map != null) {
                // Replaces the whole player map and redraws, which changes the screen only if a
                // player category is selected.
                playerRankings = map;
                changeRannking();
            }
            progressDialog.dismiss();
        }
    }

    /**
     * Picks the map by category type, then the entry for matchType, then the list for
     * categoryKeys[selectedCategory]; with format "ODI" and spinner position 2 it reads
     * playerRankings.get("ODI").get(categoryKeys[2]).
     */
    private void changeRannking() {
        ArrayList<RangkingObj> list = new ArrayList<RangkingObj>();
        if (selectedCategory == 0) {
            // An empty map means that ranking type has not loaded yet, so list stays the new empty
            // list and the adapter is cleared to show nothing.
            if (teamRankings.size() > 0) {
                PTLog.i(">>>mapType: " + matchType);
                PTLog.i(">>>team mapType size: " + teamRankings.get(matchType).size());
                PTLog.i(">>>team rank category: " + categoryKeys[selectedCategory]);
                list = teamRankings.get(matchType).get(categoryKeys[selectedCategory]);
                PTLog.i(">>>team rank list null: "+ (list == null));
            }
        } else if (playerRankings.size() > 0) {
            list = playerRankings.get(matchType).get(categoryKeys[selectedCategory]);
        }
        // A category key missing from the map gives null, and then the adapter keeps its current
        // rows.
        if (list != null) {
            // The category goes along with the list so the adapter can tell team rows from player
            // rows.
            mAdapter.refresh(list, selectedCategory);
        }
    }
}
