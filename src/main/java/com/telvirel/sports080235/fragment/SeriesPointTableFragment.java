/*
 * Shows a series' points table as rows added to a layout, alongside a banner ad. onCreateView
 * inflates the layout, reads "series_id", loads the ad, and then either shows a toast when offline
 * or starts PointTableParserTask with the point table API base followed by the series id. The task
 * downloads and parses the table off the main thread, copies the result into pointTableList, and
 * showPointTable turns each entry into one row. The host activity's second progress view is shown
 * for the task's lifetime, and onDestroyView cancels the task.
 */
package com.telvirel.sports080235.fragment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.weldatia.appno0802.BuildConfig;
import com.weldatia.appno0802.R;
import com.telvirel.sports080235.Parser.PointTableParser;
import com.telvirel.sports080235.Util.PTLog;
import com.telvirel.sports080235.Util.Util;
import com.telvirel.sports080235.activity.TournamentDetailsActivity;
import com.telvirel.sports080235.model.PointTableModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.ArrayList;

public class SeriesPointTableFragment extends Fragment {
    private static String LOG_TAG = "SeriesPointTableFragment";


    private String seriesId;
    View rootView;
    PointTableParserTask parserTask;
    /**
     * Cleared and refilled by the task on each result; showPointTable reads it.
     */
    ArrayList<PointTableModel> pointTableList = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_bpl_point_table, container, false);
        seriesId = getArguments().getString("series_id");
        PTLog.i("tag", ">>>series id point: " + seriesId);
        // The ad is requested before the network check, so it is set up even when offline.
        refreshAddView();

        // The offline path returns early, leaving parserTask null and the table without rows.
        if (!Util.isNwConnected(getActivity())) {
            Toast.makeText(getActivity(), "Please Connect internet", Toast.LENGTH_LONG).show();
            return rootView;
        }
        String url = BuildConfig.BASE_POINT_TABLE_API + seriesId;

        parserTask = new PointTableParserTask();
        parserTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Inflates one row per entry in list order and appends it to layout_table; each column shows
     * the model's value unchanged.
     */
    private void showPointTable() {
        LinearLayout linearLayoutTable = (LinearLayout) rootView.findViewById(R.id.layout_table);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (PointTableModel model : pointTableList) {
            View view = inflater.inflate(R.layout.layout_point_table_item, null);
            TextView teamname = (TextView) view.findViewById(R.id.team_name);
            teamname.setText(model.getTeamName());

            TextView play = (TextView) view.findViewById(R.id.play);
            play.setText(model.getPlayed());

            TextView win = (TextView) view.findViewById(R.id.win);
            win.setText(model.getWin());

            TextView lost = (TextView) view.findViewById(R.id.lost);
            lost.setText(model.getLost());

            TextView tie = (TextView) view.findViewById(R.id.tie);
            tie.setText(model.getTie());

            TextView noResult = (TextView) view.findViewById(R.id.no_result);
            noResult.setText(model.getNoResult());

            TextView point = (TextView) view.findViewById(R.id.points);
            point.setText(model.getPoints());

            TextView netRunrate = (TextView) view.findViewById(R.id.net_run_rate);
            netRunrate.setText(model.getNetRunRate());

            linearLayoutTable.addView(view);

        }

    }

    public class PointTableParserTask extends AsyncTask<String, ArrayList<PointTableModel>, ArrayList<PointTableModel>> {

        String response;

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            ((TournamentDetailsActivity) getActivity()).showingProgressView2();

        }

        @Override
        protected ArrayList<PointTableModel> doInBackground(String... strings) {

            try {

                HttpURLConnection urlConnection = Util.getHttpConnection(strings[0]);
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream in = urlConnection.getInputStream();
                    response = readStream(in);
                    urlConnection.disconnect();

                } else {
                    urlConnection.disconnect();
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            try {
                return PointTableParser.bplPointTableList(getActivity(), response);
            } catch (Exception e1) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<PointTableModel> list) {

            super.onPostExecute(list);
            pointTableList.clear();
            if (list != null) {
                pointTableList.addAll(list);
                showPointTable();
            }


            ((TournamentDetailsActivity) getActivity()).dismissProgressView2();
        }


        @Override
        protected void onCancelled() {
            super.onCancelled();
            if (getActivity() != null)
                ((TournamentDetailsActivity) getActivity()).dismissProgressView2();
        }
    }

    /**
     * Lines are joined without separators because readLine drops terminators, so "a" newline "b"
     * gives "ab". Closing the reader also closes the stream.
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
            // A broken read gives no text, so it is not parsed as a whole document.
            buffer.setLength(0);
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
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Builds a fresh smart-banner AdView with the unit id from resources and replaces any existing
     * children of the ad container; the container is made visible only in onAdLoaded, so a failed
     * load leaves its visibility as the layout set it.
     */
    private void refreshAddView() {
        final LinearLayout addLayout = (LinearLayout) rootView.findViewById(R.id.layout_addview);
        AdView adView = new AdView(getActivity());
        adView.setAdUnitId(getString(R.string.add_mov_id));
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                addLayout.setVisibility(View.VISIBLE);
            }
        });
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        addLayout.removeAllViews();
        addLayout.addView(adView);
    }


    @Override
    public void onDestroyView() {
        if(parserTask!= null) {
            parserTask.cancel(true);
        }
        super.onDestroyView();
    }
}
