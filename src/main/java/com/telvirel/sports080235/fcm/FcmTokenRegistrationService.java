/*
 * Registers the device's push token with the server. The handler passes the intent's "token" extra
 * to SendDeviceID, which posts it with the API key as form fields to the base URL plus
 * "push_notification". The token is saved to preferences only when the server answers HTTP 200, so
 * a failed attempt leaves any earlier saved token in place.
 */
package com.telvirel.sports080235.fcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.telvirel.sports080235.Util.PTLog;
import com.telvirel.sports080235.Util.Preferences;
import com.telvirel.sports080235.Util.Util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Intent service whose handler runs its nested task with the intent's "token" extra; the task
 * posts that device id to the server's push_notification endpoint.
 */
public class FcmTokenRegistrationService extends IntentService {

	public FcmTokenRegistrationService() {
		super("FcmTokenRegistrationService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// The handler only starts the task and returns; the post itself runs on the AsyncTask's
		// background thread.
		new SendDeviceID(this).execute(intent.getStringExtra("token"));
	}

	private class SendDeviceID extends AsyncTask<String, String, String> {
		private Context context;

		public SendDeviceID(Context context) {
			this.context = context;
		}

		@Override
		protected String doInBackground(String... params) {
			try {

				String response = "";
				// A null key throws here, and the outer catch then ends the task without
				// registering.
				String key = Util.api_key();
				String api_key = "" + key.trim();
				PTLog.d(">>>token save: " + Util.getBaseUrl(context) + "push_notification");
				URL url = new URL(Util.getBaseUrl(context) + "push_notification");

				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				// Both timeouts are 1 * 60 * 1000 = 60 000 ms, one minute each.
				conn.setReadTimeout(1 * 60 * 1000);
				conn.setConnectTimeout(1 * 60 * 1000);
				conn.setRequestMethod("POST");
				conn.setDoInput(true);
				conn.setDoOutput(true);

				// Uri.Builder percent-encodes both values, and getEncodedQuery gives the body
				// "device_id=...&api_token=...", which is written as UTF-8.
				Uri.Builder builder = new Uri.Builder()
						.appendQueryParameter("device_id", params[0])
						.appendQueryParameter("api_token", api_key);
				String query = builder.build().getEncodedQuery();

				// Open a stream which can write to the URL connection.
				OutputStream os = conn.getOutputStream();
				BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
				try {
					writer.write(query);

					writer.flush();
				} finally {
					writer.close();
				}
				os.close();
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
					String strLine = null;
					while ((strLine = in.readLine()) != null) {
						response = response + strLine;
					}
					in.close();
					// This save runs only after a 200 reply, and only once the whole body has been
					// read.
					Preferences.save(context, Preferences.KEY_FCM_TOKEN, params[0]);
				} else {
					response = "";
				}

				Log.e("tag", ">>responsePost:" + response);
				conn.connect();
				conn.disconnect();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
	}
}
