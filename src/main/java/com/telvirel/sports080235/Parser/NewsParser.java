/*
 * Reads the "news" array into NewsObj items, one per element in array order, each with an optional
 * title, image URL, description and publish time.
 */
package com.telvirel.sports080235.Parser;

import android.content.Context;

import com.telvirel.sports080235.model.NewsObj;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsParser {

	public static ArrayList<NewsObj> newsList(Context ctx,String list) throws JSONException, IOException {
		ArrayList<NewsObj> newsList = new ArrayList<NewsObj>();
		JSONObject jsonObject = new JSONObject(list);
		// Only a non-JSON body or a missing "news" array throws.
		JSONArray newsArray = jsonObject.getJSONArray("news");
		for (int i = 0; i < newsArray.length(); i++) {
			JSONObject newsObje = newsArray.getJSONObject(i);
			NewsObj newsObj = new NewsObj();
			
			// Each key has its own try, so an item missing "imageurl" is still listed with its
			// other fields set.
			try {
				newsObj.setTitle(newsObje.getString("title"));
			} catch (Exception e) {
				
			}
			
			try {
				newsObj.setImageUrl(newsObje.getString("imageurl"));
			} catch (Exception e) {
				
			}
			
			try {
				newsObj.setDescription(newsObje.getString("description"));
			} catch (Exception e) {
				
			}
			
			try {
				newsObj.setPublishTime(newsObje.getString("publishTime"));
			} catch (Exception e) {
				
			}
			
			// Items are never filtered, so the list length equals the array length.
			newsList.add(newsObj);
		}
		return newsList;
	}
}
