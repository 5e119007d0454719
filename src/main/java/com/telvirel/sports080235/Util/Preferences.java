/*
 * Static helpers that store and read single values in the app's default SharedPreferences, plus
 * the key names other code uses with them. Each save overload writes one typed value and commits
 * it at once. Each load returns the stored value or the caller's default. BigDecimal is kept as
 * text and parsed back on load.
 */
package com.telvirel.sports080235.Util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.math.BigDecimal;

public class Preferences {
	//firebase

	public static String KEY_GCM_TOKEN="key_token";
	public static String KEY_FCM_TOKEN="key__fcm_token";

	public static String KEY_NOTIFICATION="key_notification";
	public static String KEY_FIXTURE_LAUNCH_TIME="key_fixture";
	public static String KEY_RANGKING_LAUNCH_TIME = "key_rangking";
	public static String KEY_HIGHLIGHTS_LAUNCH_TIME = "key_highlight";
	public static String KEY_LIVE_SCORE_LAUNCH_TIME = "key_livescore";
	public static String KEY_YOUTUBE_LAUNCH_TIME = "key_youtube";
	public static String KEY_LIVE_STREAMING_LAUNCH_TIME = "key_live_streaming";
	public static String KEY_LIVE_STREAMING_VIDEO_LAUNCH_TIME = "key_live_streaming_video";
	public static String KEY_SCORE_DETAILS = "key_score_details";
	public static String KEY_BPL_SCHEDULE_LAUNCH_TIME= "key_bpl_schedule";
	public static String KEY_BPL_TEAM_LAUNCH_TIME= "key_bpl_team";


	
	/**
	 * Each helper fetches the default SharedPreferences for the context on every call, so all keys
	 * here share one preference file.
	 */
	private static SharedPreferences Manager(Context c){		
		return PreferenceManager.getDefaultSharedPreferences(c);
	}

	/**
	 * Each save opens its own editor and calls commit(), which writes synchronously on the calling
	 * thread, so several saves in a row mean several separate writes.
	 */
	public static void save(Context c ,String key,boolean value){
		 SharedPreferences.Editor editor = Manager(c).edit();
		 editor.putBoolean(key, value);
		 editor.commit();
	}
	
	public static void save(Context c ,String key,float value){
		 SharedPreferences.Editor editor = Manager(c).edit();
		 editor.putFloat(key, value);
		 editor.commit();
	}
	
	public static void save(Context c ,String key,int value){
		 SharedPreferences.Editor editor = Manager(c).edit();
		 editor.putInt(key, value);
		 editor.commit();
	}
	
	public static void save(Context c ,String key,long value){
		 SharedPreferences.Editor editor = Manager(c).edit();
		 editor.putLong(key, value);
		 editor.commit();
	}
	public static void save(Context c ,String key,String value){
		 SharedPreferences.Editor editor = Manager(c).edit();
		 editor.putString(key, value);
		 editor.commit();
	}
	/**
	 * The value is stored as its toString() text, e.g. 12.50 is saved as "12.50", so it must be
	 * read back through loadBigDeciaml.
	 */
	public static void save(Context c ,String key,BigDecimal value){
		 SharedPreferences.Editor editor = Manager(c).edit();
		 editor.putString(key, value.toString());
		 editor.commit();
	}
	
	public static boolean loadBoolean(Context c,String key, boolean def){	
		return  Manager(c).getBoolean(key, def);
	}
	public static float loadFloat(Context c,String key, float def){	
		return  Manager(c).getFloat(key, def);
	}
	public static int loadInt(Context c,String key, int def){	
		return  Manager(c).getInt(key, def);
	}
	public static long loadLong(Context c, String key, long def) {
		return Manager(c).getLong(key, def);
	}
	public static String loadString(Context c, String key, String def) {
		return Manager(c).getString(key, def);
	}

	/**
	 * A missing key yields def, which is then parsed. A stored value that fails to parse, or is
	 * not a string, also falls back to parsing def, so def must be valid numeric text or the catch
	 * branch throws.
	 */
	public static BigDecimal loadBigDeciaml(Context c,String key, String def){
		try {
			return  new BigDecimal(Manager(c).getString(key, def));
		}catch (Exception e){
			return new BigDecimal(def);
		}

	}
	
	public static boolean contains(Context c, String key) {
		return Manager(c).contains(key);
	}
	
	public static void remove(Context c, String key) {
		SharedPreferences.Editor editor = Manager(c).edit();
		editor.remove(key);
		editor.commit();
	}	
}
