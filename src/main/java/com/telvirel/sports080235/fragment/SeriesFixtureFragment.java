/*
 * Shows the matches of one series in a list, fetched in two chained background steps. onCreateView
 * reads the "series_id" argument, binds the adapter to the shared dataList and, only when a
 * network is present, starts GetTeamsNameTask to download and parse the series' teams into
 * teamMap. That task's onPostExecute then starts GetFixtureTask on the full schedule URL, whose
 * parser receives seriesId and teamMap, so the fixture step must run after the team step has
 * stored its map. Each task shows the host activity's progress view before its work and hides it
 * after, and onDestroyView cancels both.
 */
package com.telvirel.sports080235.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldatia.appno0802.BuildConfig;
import com.weldatia.appno0802.R;
import com.telvirel.sports080235.Parser.CricScheduleParser;
import com.telvirel.sports080235.Parser.TeamNameParser;
import com.telvirel.sports080235.Util.PTLog;
import com.telvirel.sports080235.Util.Util;
import com.telvirel.sports080235.activity.TournamentDetailsActivity;
import com.telvirel.sports080235.adapter.SeriesFixtureAdapter;
import com.telvirel.sports080235.model.CricScheduleSeriesMatches;
import com.telvirel.sports080235.model.TeamModel;
import com.telvirel.sports080235.view.RecyclerViewEmptySupport;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;

public class SeriesFixtureFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private String seriesId;
    private RecyclerViewEmptySupport mRecyclerView;
    private SeriesFixtureAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * The same list object is passed to the adapter at creation and later to its refresh call; it
     * is only cleared and refilled in place, never replaced.
     */
    private ArrayList<CricScheduleSeriesMatches> dataList = new ArrayList<>();
    /**
     * Starts empty and is replaced only by a non-null team parse result, so a failed team fetch
     * leaves the fixture parser with an empty map.
     */
    HashMap<String, TeamModel> teamMap = new HashMap<>();
    /**
     * Both task references are kept so onDestroyView can cancel whichever has been started.
     */
    GetTeamsNameTask teamsNameTask;
    GetFixtureTask fixtureTask;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_series_fixure, container, false);
        // The id is read before either task starts, because the team URL and the fixture parse
        // both depend on it.
        seriesId = getArguments().getString("series_id");

        mRecyclerView = (RecyclerViewEmptySupport) view.findViewById(R.id.listview_matches);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        // With no network no task runs and no progress view is shown, so the list stays empty and
        // this empty view is what the user sees.
        mRecyclerView.setEmptyView(view.findViewById(R.id.list_empty));
        mAdapter = new SeriesFixtureAdapter(getActivity(), dataList);
        mRecyclerView.setAdapter(mAdapter);
        if (Util.isNwConnected(getActivity())) {
            teamsNameTask = new GetTeamsNameTask();
            teamsNameTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        return view;
    }

    @Override
    public void onRefresh() {
        // Only logs; the list is not reloaded here.
        PTLog.i("tag", ">>>refresh");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    public class GetTeamsNameTask extends AsyncTask<String, HashMap<String, TeamModel>, HashMap<String, TeamModel>> {
        String response;

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            ((TournamentDetailsActivity) getActivity()).showingProgressView();

        }

        @Override
        protected HashMap<String, TeamModel> doInBackground(String... strings) {
            try {
                String url = BuildConfig.BASE_SERIES_API + seriesId;

                HttpURLConnection urlConnection = Util.getHttpConnection(url);
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream in = urlConnection.getInputStream();
                    response = readStream(in);
                    urlConnection.disconnect();
                    PTLog.i("tag", ">>>server response teams: " + response);
                    PTLog.i("tag", ">>>series id: " + seriesId);

                    try {
                        return TeamNameParser.getTeamNameList(getActivity(), response);
                    } catch (Exception e1) {
                    }

                } else {
                    urlConnection.disconnect();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(HashMap<String, TeamModel> hashMap) {

            super.onPostExecute(hashMap);
            if (hashMap != null) {
                teamMap = hashMap;
            }

            ((TournamentDetailsActivity) getActivity()).dismissProgressView();
            fixtureTask = new GetFixtureTask();
            fixtureTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, BuildConfig.BASE_ALL_SCHEDULE);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            if (getActivity() != null)
                ((TournamentDetailsActivity) getActivity()).dismissProgressView();
        }
    }

    public class GetFixtureTask extends AsyncTask<String, ArrayList<CricScheduleSeriesMatches>, ArrayList<CricScheduleSeriesMatches>> {
        String response;

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            ((TournamentDetailsActivity) getActivity()).showingProgressView();

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            if (getActivity() != null)
                ((TournamentDetailsActivity) getActivity()).dismissProgressView();
        }

        @Override
        protected ArrayList<CricScheduleSeriesMatches> doInBackground(String... strings) {
            try {

                HttpURLConnection urlConnection = Util.getHttpConnection(strings[0]);
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream in = urlConnection.getInputStream();
                    response = readStream(in);
                    urlConnection.disconnect();
                    PTLog.i("tag", ">>>server response: " + response);
                    PTLog.i("tag", ">>>series id: " + seriesId);

                    try {
                        return CricScheduleParser.criTournamentScheduleList(getActivity(), response,seriesId,teamMap);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }

                } else {
                    urlConnection.disconnect();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<CricScheduleSeriesMatches> list) {

            super.onPostExecute(list);
            if (list != null) {
                dataList.clear();
                dataList.addAll(list);
                mAdapter.refresh(dataList);
            }
            ((TournamentDetailsActivity) getActivity()).dismissProgressView();
        }
    }

    /**
     * Joins every line of the body with no separator, since readLine drops line terminators; for
     * example a body of "{" newline "}" comes back as "{}". On a read error it returns the text
     * read so far. Closing the reader also closes the underlying stream.
     */
    private String readStream(InputStream in) {
        BufferedReader reader = null;
        StringBuffer buffer = new StringBuffer();
        try {
            reader = new BufferedReader(new InputStreamReader(in));
            String line = "";
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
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
        return buffer.toString();
    }

    @Override
    public void onDestroyView() {
        if (teamsNameTask != null) {
            teamsNameTask.cancel(true);
        }
        if (fixtureTask != null) {
            fixtureTask.cancel(true);
        }
        super.onDestroyView();
    }
}
