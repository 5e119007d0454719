/*
 * Shows a list of current cricket matches fetched from BuildConfig.BASE_CURRENT_MATCH_API.
 * GetCricScoreUrl downloads the JSON and CricLiveScoreParser turns it into CricLiveScore items.
 * onPostExecute copies them into dataList, the list the adapter was built on, and then refreshes
 * the adapter. The host must be LiveScoreActivity: its menu is disabled before the first load and
 * enabled when a load ends, and refreshData lets the host reload. Tapping a row may first show an
 * interstitial ad, then opens CricketMatchDetailsActivity for that match.
 */
package com.telvirel.sports080235.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.weldatia.appno0802.BuildConfig;
import com.weldatia.appno0802.R;
import com.telvirel.sports080235.Parser.CricLiveScoreParser;
import com.telvirel.sports080235.Util.PTLog;
import com.telvirel.sports080235.Util.Util;
import com.telvirel.sports080235.activity.CricketMatchDetailsActivity;
import com.telvirel.sports080235.activity.LiveScoreActivity;
import com.telvirel.sports080235.activity.MainActivity;
import com.telvirel.sports080235.adapter.LiveScoreNewAdapter;
import com.telvirel.sports080235.listeners.AdOptionListener;
import com.telvirel.sports080235.model.CricLiveScore;
import com.telvirel.sports080235.model.LiveScoreExpandObj;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.ArrayList;

public class CricketScoreFragment extends Fragment implements MainActivity.RefreshInterface {
	private final String TAG = this.getClass().getSimpleName();
	ArrayList<LiveScoreExpandObj> liveScoreList = new ArrayList<>();
	private RecyclerView.LayoutManager mLayoutManager;
	ListView listView;
	private static String LOG_TAG = "CardViewActivity";
	private ArrayList<String> newsList;
	View rootView;
	int count = 0;
	ProgressDialog progressDialog;
	/**
	 * Shared with mAdapter from onCreateView on; onPostExecute rewrites this list in place rather
	 * than swapping in a new one.
	 */
	private ArrayList<CricLiveScore> dataList = new ArrayList<>();
	String apiKey;
	private boolean isItemClicked = false;
	private FirebaseDatabase mFirebaseInstance;

	private DatabaseReference mFirebaseDatabase;
	private LiveScoreNewAdapter mAdapter;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		PTLog.i("tag", ">>>streamlist: " + "live score");
		rootView = inflater.inflate(R.layout.fragment_live_score, container, false);
		listView = (ListView) rootView.findViewById(R.id.listview);
		mAdapter = new LiveScoreNewAdapter(getActivity(), dataList);
		listView.setAdapter(mAdapter);
		refreshAddView();
		apiKey = Util.api_key();
		// When offline, no load starts and the item click listener is never set for this view; a
		// later refreshData can fill the list but does not make the rows tappable.
		if (!Util.isNwConnected(getActivity())) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			Toast.makeText(getActivity(), "Please Connect internet", Toast.LENGTH_LONG).show();
		} else {
			((LiveScoreActivity) getActivity()).enableDisableMenu(false);
			new GetCricScoreUrl().execute(BuildConfig.BASE_CURRENT_MATCH_API);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
					// displayInterstitial reports whether an ad is being shown. If one is, the
					// details screen opens from onAdClose; otherwise it opens right away.
					boolean isShowAd = Util.displayInterstitial(getActivity(), new AdOptionListener() {
						@Override
						public void onAdLoaded() {

						}

						@Override
						public void onAdFailLoaded() {

						}

						@Override
						public void onAdClose() {
							launchNewActivity(position);
						}
					});
					if (!isShowAd) {
						launchNewActivity(position);
					}
				}
			});
		}
		return rootView;
	}

	private void launchNewActivity(int position) {
		isItemClicked = false;
		Intent it = new Intent(getActivity(), CricketMatchDetailsActivity.class);
		it.putExtra("match_datapath", mAdapter.getItem(position).getmDatapath());
		it.putExtra("match_id", mAdapter.getItem(position).getmMatchID());
		startActivity(it);
	}

	/**
	 * The user cannot cancel the dialog, so it stays until onPostExecute or onDestroyView
	 * dismisses it.
	 */
	private void showProgressDialog() {
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setCancelable(false);
		progressDialog.setMessage("Loading data.....");
		progressDialog.show();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void refreshData() {
		if (!Util.isNwConnected(getActivity())) {
			Toast.makeText(getActivity(), "Please Connect internet", Toast.LENGTH_LONG).show();
		} else {
			// Unlike the first load, this leaves the menu enabled while loading, though
			// onPostExecute enables it again at the end.
			new GetCricScoreUrl().execute(BuildConfig.BASE_CURRENT_MATCH_API);
		}
	}

	public class GetCricScoreUrl extends AsyncTask<String, String, ArrayList<CricLiveScore>> {
		String jsonText;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressDialog();
		}

		@Override
		protected ArrayList<CricLiveScore> doInBackground(String... params) {
			try {
				// A reply other than HTTP 200, a network error or a parse failure makes the task
				// return null.
				HttpURLConnection con = Util.getHttpConnection(params[0]);
				int code = con.getResponseCode();
				if (code == HttpURLConnection.HTTP_OK) {
					InputStream ins = con.getInputStream();
					jsonText = readStream(ins);
					try {
						// Parse errors are caught here, so they end as a null result, just like a
						// failed request.
						return CricLiveScoreParser.criLiveList(getActivity(), jsonText);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();

			}
			return null;
		}

		@Override
		protected void onPostExecute(ArrayList<CricLiveScore> cricLiveScores) {
			super.onPostExecute(cricLiveScores);
			// The list is cleared before the null check, so a failed load empties dataList, but
			// only a successful one calls mAdapter.refresh.
			dataList.clear();
			if (cricLiveScores != null) {
				dataList.addAll(cricLiveScores);
				mAdapter.refresh(dataList);
			}
			if (progressDialog != null) {
				progressDialog.dismiss();
				// Nulling the field lets onDestroyView skip a dialog that is already dismissed.
				progressDialog = null;
			}
			// A load can end after the user has left the screen.
			if (getActivity() != null)
				((LiveScoreActivity) getActivity()).enableDisableMenu(true);
		}
	}

	/**
	 * Lines are joined without separators, so "{\n"a":1}" reads as "{"a":1}", which keeps JSON
	 * intact; on a read error the text read so far is returned.
	 */
	private String readStream(InputStream ins) {
		BufferedReader reader = null;
		StringBuffer data = new StringBuffer();
		try {
			reader = new BufferedReader(new InputStreamReader(ins));
			String line = "";
			while ((line = reader.readLine()) != null) {
				data.append(line);
			}
		} catch (IOException io) {
			io.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException io) {
					io.printStackTrace();
				}
			}
		}
		return data.toString();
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
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		super.onDestroyView();
	}

	/**
	 * Each call builds a new smart banner and empties the container before adding it, so the
	 * layout holds one banner; the container is set visible only once an ad has loaded.
	 */
	private void refreshAddView() {
		final LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.layout_addview);
		AdView adView = new AdView(getActivity());
		adView.setAdUnitId(getString(R.string.add_mov_id));
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdListener(new com.google.android.gms.ads.AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				layout.setVisibility(View.VISIBLE);
			}
		});
		adView.loadAd(new AdRequest.Builder().build());
		layout.removeAllViews();
		layout.addView(adView);
	}


}
