/*
 * Reads the integer "status" field from a JSON object response.
 */
package com.telvirel.sports080235.Parser;

import android.content.Context;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusParser {
	public static int getStatus(Context ctx, String response) throws JSONException, IOException {
		JSONObject jsonObj = new JSONObject(response);
		// The result stays 0 when "status" is missing or cannot be read as an int. A body that is
		// not a JSON object still throws from the constructor above.
		int status = 0;
		try {
			status = jsonObj.getInt("status");
		} catch (Exception e) {

		}

		return status;
	}
}
