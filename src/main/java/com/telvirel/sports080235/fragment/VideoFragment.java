/*
 * Shows a two-column grid of highlights loaded from a server and opens a player or page for the
 * item the user taps. onCreateView builds the grid and, when a network is present, starts
 * GetHighLightUrl, which shows a blocking dialog, downloads and parses the list off the main
 * thread, then refills dataList and switches between the grid and the empty-state text. The click
 * listener attached in onResume stores the tapped item's type and URL in fields, and
 * launchNewActivity reads them later, possibly from an ad callback, to pick the screen to start.
 * refreshData repeats the same load.
 */
package com.telvirel.sports080235.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.weldatia.appno0802.R;
import com.telvirel.sports080235.Parser.HighLightParser;
import com.telvirel.sports080235.Util.Util;
import com.telvirel.sports080235.activity.FacebookVideoActivity;
import com.telvirel.sports080235.activity.LiveScoreActivity;
import com.telvirel.sports080235.activity.MainActivity;
import com.telvirel.sports080235.activity.VideoViewActivity;
import com.telvirel.sports080235.activity.WebLoadVideoActivity;
import com.telvirel.sports080235.activity.WebPageLoadActivity;
import com.telvirel.sports080235.activity.WebPageLoadVerticalActivity;
import com.telvirel.sports080235.activity.YoutubeVideoActivity;
import com.telvirel.sports080235.adapter.VideoAdapter;
import com.telvirel.sports080235.listeners.AdOptionListener;
import com.telvirel.sports080235.model.Highlight;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.ArrayList;

public class VideoFragment extends Fragment implements MainActivity.RefreshInterface, AdOptionListener {

	private static String LOG_TAG = "CardViewActivity";
	/**
	 * Codes are compared as strings against Highlight.getType(); launchNewActivity starts
	 * something only for 0, 1, 2, 4, 5, 7 and 8, so any other code reaching it opens nothing.
	 */
	public static final String TYPE_VIDEO = "0";
	public static final String TYPE_URL = "2";
	public static final String TYPE_YOUTUBE = "1";
	public static final String TYPE_DM = "3";
	public static final String TYPE_APP_MARKETING = "4";
	public static final String TYPE_FACEBOOK_VIDEO = "5";
	public static final String TYPE_NO_MATCH = "6";
	public static final String TYPE_WEB_VIEW = "7";
	public static final String TYPE_WEB_VERTICAL_VIEW = "8";
	private final String TAG = getClass().getSimpleName();
	private RecyclerView mRecyclerView;
	private VideoAdapter mAdapter;
	private RecyclerView.LayoutManager mLayoutManager;
	/**
	 * This same list instance is handed to the adapter, and onPostExecute clears and refills it in
	 * place.
	 */
	private ArrayList<Highlight> dataList = new ArrayList<>();
	ProgressDialog progressDialog;
	private TextView tvEmptyView;
	View rootView;
	Context context;
	/**
	 * Together with highlightUrl, this holds the last tapped item, because the launch can happen
	 * later from an interstitial's close callback.
	 */
	String highlightType = "";
	String highlightUrl = "";
	int  itemCount = 0;
	/**
	 * Checked before a tap is handled; launchNewActivity sets it back to false.
	 */
	private boolean isItemClicked = false;
	//firebase
	private FirebaseDatabase mFirebaseInstance;
	private DatabaseReference mFirebaseDatabase;
	private String userId = "Cricket highlight";

	String apiKey;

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
		rootView = inflater.inflate(R.layout.fragment_high_light, container,
				false);
		tvEmptyView = (TextView) rootView.findViewById(R.id.empty_view);
		mRecyclerView = (RecyclerView) rootView
				.findViewById(R.id.my_recycler_view);
		// use this setting to improve performance if you know that changes
		// in content do not change the layout size of the RecyclerView
		mRecyclerView.setHasFixedSize(true);
		// use a grid layout manager
		int mNoOfColumns =2;
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), mNoOfColumns);
		mRecyclerView.setLayoutManager(gridLayoutManager);
		// With 2 columns and includeEdge true, each item gets 5dp-based offsets so the outer edges
		// and the gaps between columns match.
		mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(mNoOfColumns, Util.dpToPx(getActivity(), 5), true));
		context = getActivity();
		// specify an adapter
		mAdapter = new VideoAdapter(getActivity(), dataList);
		LinearLayout linearLayout = (LinearLayout) rootView
				.findViewById(R.id.layout_addview);
		mRecyclerView.setAdapter(mAdapter);
		// Loads the banner ad into the layout_addview container below the grid.
		Util.refreshAddView(getActivity(), linearLayout, R.string.add_mov_id);
		apiKey = Util.api_key();
		// load the highlight list in the background
		if (!Util.isNwConnected(getActivity())) {
			Toast.makeText(getActivity(), "Please Connect internet",Toast.LENGTH_LONG).show();
		} else {
			((LiveScoreActivity) getActivity()).enableDisableMenu(false);
			// The request URL is the configured base URL plus the highlights path, with the API
			// key as the api_token query parameter.
			new GetHighLightUrl().execute(new String[]{Util.getBaseUrl(getActivity()) + "highlights?api_token="+ apiKey});
		}

		return rootView;
	}

	@Override
	public void onAdLoaded() {

	}

	@Override
	public void onAdFailLoaded() {
		// When used as an ad listener, this fragment still opens the chosen item whether the ad
		// fails or is closed.
		launchNewActivity();
	}
	@Override
	public void onAdClose() {
		launchNewActivity();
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
	 * Its result is the parsed list on success, or null on any failure, which onPostExecute shows
	 * as a network error.
	 */
	public class GetHighLightUrl extends AsyncTask<String, Integer, ArrayList<Highlight>> {
		String response;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressDialog();
		}

		@Override
		protected ArrayList<Highlight> doInBackground(String... args) {
			try {
				HttpURLConnection conn = Util.getHttpConnection(args[0]);
				// Only an HTTP 200 response is read; any other status falls through to the null
				// result.
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					response = readStream(conn.getInputStream());
					try {
						// Parser exceptions are swallowed here, so malformed data also ends as
						// null and shows the network-error text, not the empty-list text.
						return HighLightParser.highLightList(getActivity(), response);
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
		protected void onPostExecute(ArrayList<Highlight> result) {
			super.onPostExecute(result);
			// Clearing first means a failed reload also drops the previously shown items.
			dataList.clear();
			if (result != null) {
				tvEmptyView.setText(R.string.empty_match_text);
				// For example, an empty result shows the "no matches" text and hides the grid,
				// while a result of 3 items hides the text and shows the grid.
				tvEmptyView.setVisibility((result.size() == 0) ? View.VISIBLE : View.GONE);
				mRecyclerView.setVisibility((result.size() <= 0) ? View.GONE : View.VISIBLE);
				dataList.addAll(result);
			} else {
				tvEmptyView.setText(R.string.empty_network_error_text);
				tvEmptyView.setVisibility(View.VISIBLE);
				mRecyclerView.setVisibility(View.GONE);
			}
			// Nulling the field after dismissing keeps onDestroyView from dismissing the same
			// dialog a second time.
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			// A load can end after the user has left the screen.
			if (getActivity() != null)
				((LiveScoreActivity) getActivity()).enableDisableMenu(true);
			mAdapter.refresh(dataList);


		}

	}

	@Override
	public void onResume() {
		super.onResume();

		// The listener is reattached on every resume, and each tap reads the item from the adapter
		// at that position.
		mAdapter.setOnItemClickListener(new VideoAdapter.MyClickListener() {
			@Override
			public void onItemClick(int position, View v) {
				if (!isItemClicked) {
					Highlight highlight = mAdapter.getItem(position);
					highlightType = highlight.getType();
					highlightUrl = highlight.getVideoUrl();
					// Taps on TYPE_NO_MATCH items do nothing. If displayInterstitial returns
					// false, the item opens at once. Otherwise it opens only from onAdClose,
					// because this listener's onAdFailLoaded is empty.
					if (!highlightType.equals(TYPE_NO_MATCH) && !Util.displayInterstitial(getActivity(),new AdOptionListener() {

						@Override
						public void onAdLoaded() {

						}

						@Override
						public void onAdClose() {
							launchNewActivity();
						}

						@Override
						public void onAdFailLoaded() {


						}
					})) {
						launchNewActivity();
					}
				}
			}
		});
	}

	/**
	 * Dispatches on the stored highlightType, passing highlightUrl as the "url" extra to the
	 * matching in-app screen.
	 */
	public void launchNewActivity() {
		isItemClicked = false;
		FragmentActivity activity = getActivity();
		if (highlightType.equals(TYPE_VIDEO)) {
			Intent in = new Intent(activity, VideoViewActivity.class);
			in.putExtra("url", highlightUrl);
			startActivity(in);
		} else if (highlightType.equals(TYPE_URL)) {
			Intent intent = new Intent(activity,
					WebLoadVideoActivity.class);
			intent.putExtra("url", highlightUrl);
			startActivity(intent);
		} else if (highlightType.equals(TYPE_YOUTUBE)) {
			Intent intent = new Intent(activity,
					YoutubeVideoActivity.class);
			intent.putExtra("url", highlightUrl);
			// The YouTube screen also receives the extra "type" with value "0".
			intent.putExtra("type", "0");
			startActivity(intent);
		} else if (highlightType.equals(TYPE_APP_MARKETING)) {
			// Marketing items open the URL with ACTION_VIEW in whichever app handles it, not in
			// one of this app's screens.
			final Intent shareIntent = new Intent(Intent.ACTION_VIEW);
			shareIntent.setData(Uri.parse(highlightUrl));
			startActivity(shareIntent);
		} else if (highlightType.equals(TYPE_FACEBOOK_VIDEO)) {
			Intent intent = new Intent(activity,
					FacebookVideoActivity.class);
			intent.putExtra("url", highlightUrl);
			startActivity(intent);
		}
		else if (highlightType.equals(TYPE_WEB_VIEW)) {
			Intent intent = new Intent(activity,
					WebPageLoadActivity.class);
			intent.putExtra("url", highlightUrl);
			startActivity(intent);
		}
		else if (highlightType.equals(TYPE_WEB_VERTICAL_VIEW)) {
			Intent intent = new Intent(activity,
					WebPageLoadVerticalActivity.class);
			intent.putExtra("url", highlightUrl);
			startActivity(intent);
		}

	}
	/**
	 * Show progress dialog.
	 */
	private void showProgressDialog() {
		// A new, non-cancelable dialog is created on each load; it is closed by onPostExecute or
		// onDestroyView.
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setCancelable(false);
		progressDialog.setMessage("Loading data.....");
		progressDialog.show();
	}

	@Override
	public void refreshData() {
		// Unlike the first load, this does not disable the menu, but onPostExecute still
		// re-enables it.
		if (!Util.isNwConnected(getActivity())) {
			Toast.makeText(getActivity(), "Please Connect internet",Toast.LENGTH_LONG).show();
		} else {
			new GetHighLightUrl().execute(new String[]{Util.getBaseUrl(getActivity()) + "highlights?api_token="+ apiKey});
		}
	}


	/**
	 * Returns the whole body as one string; if an IOException occurs mid-read, it returns whatever
	 * was read up to that point.
	 */
	private String readStream(InputStream is) {
		BufferedReader in = null;
		StringBuffer response = new StringBuffer();
		try {
			in = new BufferedReader(new InputStreamReader(is));
			String line = null;
			// readLine drops line terminators, so a body of "a\nb" comes back as "ab".
			while ((line = in.readLine()) != null) {
				response.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return response.toString();
	}
	/**
	 * Builds a smart-banner AdView from add_mov_id; the container is made visible only once an ad
	 * actually loads.
	 */
	private void refreshAddView() {
		final LinearLayout linearLayout = (LinearLayout) rootView
				.findViewById(R.id.layout_addview);
		AdView adView = new AdView(getActivity());
		adView.setAdUnitId(getString(R.string.add_mov_id));
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				linearLayout.setVisibility(View.VISIBLE);
			}
		});
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// Removing the existing children first replaces any previous banner instead of stacking a
		// second one.
		linearLayout.removeAllViews();
		linearLayout.addView(adView);
	}

	/**
	 * Splits a fixed spacing across grid cells so that every column ends up the same width.
	 */
	public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

		private int spanCount;
		private int spacing;
		private boolean includeEdge;

		public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
			this.spanCount = spanCount;
			this.spacing = spacing;
			this.includeEdge = includeEdge;
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			int position = parent.getChildAdapterPosition(view); // item position
			// The column comes from the adapter position, which assumes every item spans a single
			// column.
			int column = position % spanCount; // item column

			if (includeEdge) {
				// With spanCount 2 and spacing 10, column 0 gets left 10 and right 5, and column 1
				// gets left 5 and right 10, so the edges and the middle gap (5+5) each measure 10;
				// the arithmetic uses integer division.
				outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
				outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

				// Only the first row gets top spacing, while every item gets bottom spacing, so
				// rows end up separated by exactly one spacing.
				if (position < spanCount) { // top edge
					outRect.top = spacing;
				}
				outRect.bottom = spacing; // item bottom
			} else {
				// With spanCount 2 and spacing 10, column 0 gets left 0 and right 5, and column 1
				// gets left 5 and right 0, leaving the outer edges flush.
				outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
				outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
				// Rows after the first get top spacing, which puts a gap between rows but none
				// above the first row.
				if (position >= spanCount) {
					outRect.top = spacing; // item top
				}
			}
		}
	}
}
