/*
 * Loads the live-score tournament list into a recycler view with a banner ad. onCreateView builds
 * the list, shows a ProgressDialog, loads the ad and reads the API key, then, when online, runs
 * GetScoreUrl against the base URL's live_score endpoint; offline it dismisses the dialog and
 * shows a toast. GetScoreUrl downloads the body off the main thread and parses it with
 * TopTournamentParser. On the main thread it copies the result into tournaments, passes that to
 * the adapter and closes the dialog. refreshData, called through MainActivity.RefreshInterface,
 * repeats the same request without a new dialog.
 */
package com.telvirel.sports080235.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.weldatia.appno0802.R;
import com.telvirel.sports080235.Parser.TopTournamentParser;
import com.telvirel.sports080235.Util.Util;
import com.telvirel.sports080235.activity.MainActivity;
import com.telvirel.sports080235.adapter.TopTournamentListAdapter;
import com.telvirel.sports080235.model.TopTournamentModel;
import com.telvirel.sports080235.view.RecyclerViewEmptySupport;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class TopTournamentFragment extends Fragment implements MainActivity.RefreshInterface{

    private final String TAG = getClass().getSimpleName();
    private static String LOG_TAG = "CardViewActivity";

    View rootView;
    String apiKey;

    private TopTournamentListAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    private RecyclerViewEmptySupport mRecyclerView;

    ArrayList<TopTournamentModel> tournaments = new ArrayList<>();

    ProgressDialog progressDialog;

    private DatabaseReference mFirebaseDatabase;
    private FirebaseDatabase mFirebaseInstance;
    private ArrayList<TopTournamentModel> dataList = new ArrayList<>();
    private ArrayList<String> newsList;

    private String userId = "Live Score Latest";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_bpl_schedule, container, false);

        mRecyclerView = (RecyclerViewEmptySupport) rootView.findViewById(R.id.listview_tournament);
        mRecyclerView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setEmptyView(rootView.findViewById(R.id.list_empty));

        // The adapter is built on dataList, which nothing in this class fills; loaded rows reach
        // it through refresh with tournaments.
        mAdapter = new TopTournamentListAdapter(getActivity(), dataList);
        mRecyclerView.setAdapter(mAdapter);

        // The dialog is shown before the connectivity check, so both branches below must close it:
        // the offline branch directly, the online branch in onPostExecute.
        showProgressDialog();
        refreshAddView();

        // The key is kept in a field so refreshData can build the same URL; refreshData therefore
        // relies on onCreateView having run first.
        apiKey = Util.api_key();

        if(!Util.isNwConnected(getActivity())){
            progressDialog.dismiss();
            Toast.makeText(getActivity(), "Please Connect internet", Toast.LENGTH_LONG).show();
        } else {
            // Plain execute runs on AsyncTask's serial default executor; the URL is the base URL
            // followed by "live_score?api_token=" and the key.
            new GetScoreUrl().execute(Util.getBaseUrl(getActivity()) + "live_score?api_token="+apiKey);
        }

        return rootView;
    }

    private void showProgressDialog(){
        progressDialog = new ProgressDialog(getActivity());
        // A cancelable dialog can be closed with back while the download keeps running.
        progressDialog.setCancelable(true);
        progressDialog.setMessage("Loading data.....");
        progressDialog.show();
    }

    public class GetScoreUrl extends AsyncTask<String, Integer, ArrayList<TopTournamentModel>> {
        String responseBody;

        @Override
        protected ArrayList<TopTournamentModel> doInBackground(String... params) {
            try {
                // params[0] is the full request URL built by the caller.
                URL url = new URL(params[0]);
                HttpURLConnection conn = (HttpURLConnection)url.openConnection();

                // Only a 200 response is read; other statuses, I/O errors and parse errors all end
                // in the null return.
                if(conn.getResponseCode()==HttpURLConnection.HTTP_OK){
                    responseBody = readStream(conn.getInputStream());

                    try {
                        return TopTournamentParser.bplScheduleList(getActivity(),responseBody);
                    } catch (Exception e) {
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<TopTournamentModel> bplModels) {
            super.onPostExecute(bplModels);

            // The list is cleared before the null check, so after a failed load tournaments is
            // empty but the adapter is not refreshed.
            tournaments.clear();

            if(bplModels != null){
                tournaments.addAll(bplModels);
                mAdapter.refresh(tournaments);
            }

            // Runs on success and failure alike, including after refreshData, where it closes a
            // dialog that may already be dismissed.
            progressDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Same request as onCreateView, but with no progress dialog shown; offline it only shows a
     * toast.
     */
    @Override
    public void refreshData() {

        if(!Util.isNwConnected(getActivity())){
            Toast.makeText(getActivity(), "Please Connect internet", Toast.LENGTH_LONG).show();
        } else {
            new GetScoreUrl().execute(Util.getBaseUrl(getActivity()) + "live_score?api_token="+apiKey);
        }
    }

    /**
     * Joins all lines with no separator, so "a\nb" becomes "ab"; an IOException mid-read returns
     * the text read so far, and the reader is always closed in finally.
     */
    private String readStream(InputStream inputStream){

        BufferedReader bufferedReader = null;

        StringBuffer buffer = new StringBuffer();

        try {
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

            String inputStr;

            while((inputStr = bufferedReader.readLine()) != null){
                buffer.append(inputStr);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if(bufferedReader !=null){
                try {
                    bufferedReader.close();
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
     * Closes the loading dialog with the view, so that a load ending later does not dismiss it from
     * a window that is gone.
     */
    @Override
    public void onDestroyView() {
        progressDialog.dismiss();
        super.onDestroyView();
    }


    /**
     * Builds a new smart-banner AdView on each call; the container is set VISIBLE only when
     * onAdLoaded fires, so a failed ad load leaves its visibility as the layout set it.
     */
    private void refreshAddView(){
        final LinearLayout layoutAddView = (LinearLayout)rootView.findViewById(R.id.layout_addview);

        final AdView adView = new AdView(getActivity());
        adView.setAdUnitId(getString(R.string.add_mov_id));
        adView.setAdSize(AdSize.SMART_BANNER);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                layoutAddView.setVisibility(View.VISIBLE);
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Clearing first keeps a single AdView in the container if this runs again for the same
        // view.
        layoutAddView.removeAllViews();
        layoutAddView.addView(adView);
    }

}
