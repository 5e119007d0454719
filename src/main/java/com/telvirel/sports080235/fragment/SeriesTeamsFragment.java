/*
 * Shows the teams of one series in a list. onCreateView reads the "series_id" argument, wires a
 * RecyclerViewEmptySupport to a TeamListAdapter over the shared teams list, and starts a
 * GetTeamsNameTask when the network is connected. The task shows the host activity's progress
 * view, then fetches BASE_SERIES_API plus the id off the main thread and parses the body with
 * TeamNameParser. Back on the main thread it hands the parsed list to the adapter and hides the
 * progress view. onDestroyView cancels the task, so onCancelled hides the progress view instead,
 * and the host must be a TournamentDetailsActivity for those casts to hold.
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
import android.widget.LinearLayout;

import com.weldatia.appno0802.BuildConfig;
import com.weldatia.appno0802.R;
import com.telvirel.sports080235.Parser.TeamNameParser;
import com.telvirel.sports080235.Util.PTLog;
import com.telvirel.sports080235.Util.Util;
import com.telvirel.sports080235.activity.TournamentDetailsActivity;
import com.telvirel.sports080235.adapter.TeamListAdapter;
import com.telvirel.sports080235.model.TeamModel;
import com.telvirel.sports080235.view.RecyclerViewEmptySupport;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.ArrayList;

public class SeriesTeamsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private TeamListAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    private RecyclerViewEmptySupport mRecyclerView;
    private String seriesId;

    ArrayList<TeamModel> teams = new ArrayList<>();
    GetTeamsNameTask teamsNameTask;

    public SeriesTeamsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View layout = inflater.inflate(R.layout.fragment_team_list, container, false);

        // The fragment must be created with an arguments bundle holding "series_id", read here
        // before the adapter and the task use it.
        seriesId = getArguments().getString("series_id");

        mRecyclerView = (RecyclerViewEmptySupport) layout.findViewById(R.id.listview_teams);
        mRecyclerView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setEmptyView(layout.findViewById(R.id.list_empty));

        // The adapter starts on the still-empty teams list; rows appear only after the task's
        // onPostExecute calls refresh.
        mAdapter = new TeamListAdapter(getActivity(), teams, seriesId);
        mRecyclerView.setAdapter(mAdapter);

        // When offline no task is created, teamsNameTask stays null and the list stays empty,
        // which is why onDestroyView checks for null.
        if(Util.isNwConnected(getActivity())){
            teamsNameTask = new GetTeamsNameTask();
            // THREAD_POOL_EXECUTOR lets this download run alongside other AsyncTasks instead of
            // queuing on the serial default executor; no params are passed because the task reads
            // seriesId from the fragment.
            teamsNameTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }

        Util.refreshAddView(getActivity(), (LinearLayout)layout.findViewById(R.id.layout_addview), R.string.add_mov_id);

        return layout;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }



    @Override
    public void onRefresh() {
        // A refresh request only writes a log line; no reload is started.
        PTLog.i("tag",">>>refresh");
    }


    public class GetTeamsNameTask extends AsyncTask<Object, Integer, ArrayList<TeamModel>> {
        String responseBody;

        @Override
        protected ArrayList<TeamModel> doInBackground(Object[] params) {

            return doInBackgroundTeams();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ((TournamentDetailsActivity)getActivity()).showingProgressView();
        }

        private ArrayList<TeamModel> doInBackgroundTeams(){
            try {
                // The series id is appended as-is, so an id of "42" gives BASE_SERIES_API followed
                // by "42".
                String url = BuildConfig.BASE_SERIES_API + seriesId;

                HttpURLConnection connection = Util.getHttpConnection(url);

                // Only a 200 response is read; any other status falls through to return null.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    responseBody = readStream(connection.getInputStream());

                    PTLog.i("tag",">>>server response teams: "+responseBody);
                    PTLog.i("tag",">>>series id: "+seriesId);

                    try {
                        // A parse exception is swallowed here and also ends in the null return
                        // below.
                        return TeamNameParser.getTeamNameArrayList(getActivity(), responseBody);
                    } catch (Exception e) {
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Null stands for any failure (bad status, I/O error, parse error) and tells
            // onPostExecute to keep the current list.
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<TeamModel> models) {
            super.onPostExecute(models);

            // On success the field is pointed at the new list and that list is given to the
            // adapter, while a null result leaves both untouched.
            if (models != null) {
                teams.clear();
                teams = models;
                mAdapter.refresh(teams);
            }

            ((TournamentDetailsActivity) getActivity()).dismissProgressView();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Cancellation comes from onDestroyView and may finish after the fragment detaches, so
            // the activity is checked before the cast.
            if (getActivity() != null)
                ((TournamentDetailsActivity) getActivity()).dismissProgressView();
        }
    }

    /**
     * Joins all lines with no separator, so "a\nb" becomes "ab"; an IOException mid-read returns
     * whatever was read so far, and the reader is closed in finally either way.
     */
    private String readStream(InputStream inputStream) {

        BufferedReader bufferedReader = null;

        StringBuffer buffer = new StringBuffer();

        try {
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

            String inputStr;

            while ((inputStr = bufferedReader.readLine()) != null) {
                buffer.append(inputStr);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return buffer.toString();

    }

    // Stop the pending request when the view is destroyed
    @Override
    public void onDestroyView() {
        // cancel(true) interrupts the background thread and makes onCancelled run instead of
        // onPostExecute.
        if(teamsNameTask != null)
            teamsNameTask.cancel(true);

        super.onDestroyView();
    }
}
