package com.telvirel.sports080235.Parser;

import android.content.Context;

import com.telvirel.sports080235.model.RangkingObj;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusParser {
	/**
	 * Returns 0 when the status key is missing or not an int; invalid JSON still throws.
	 */
	public static int getStatus(Context ctx, String response) throws JSONException, IOException {
		ArrayList<RangkingObj> scheduleList = new ArrayList<RangkingObj>();
		JSONObject jsonObj = new JSONObject(response);
		int status = 0;
		try {
			status = jsonObj.getInt("status");
		} catch (Exception e) {

		}

		return status;
	}
}
