package com.weldatia.appno0802;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.weldatia.appno0802";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 102;
  public static final String VERSION_NAME = "1.0.2";
  public static final String BASE_ALL_SCHEDULE = "http://mapps.cricbuzz.com/cbzandroid/2.0/sch_calendar.json";
  public static final String BASE_CURRENT_MATCH_API = "http://mapps.cricbuzz.com/cbzandroid/2.0/currentmatches.json";
  public static final String BASE_MATCH_PLAYER_LIST_API = "http://mapps.cricbuzz.com/cbzandroid/3.0/match/";
  public static final String BASE_PLAYER_IMAGE_API = "https://faceImages/";
  public static final String BASE_PLAYER_RANK_API = " http://webclient.cricbuzz.com/statistics/player/ranks/current/json";
  public static final String BASE_POINT_TABLE_API = "https://m.cricbuzz.com/cricbuzz-android/pointstable/series/";
  public static final String BASE_SCORE_BOARD_API = "http://mapps.cricbuzz.com/cbzandroid/3.0/match/";
  public static final String BASE_SERIES_API = "http://mapps.cricbuzz.com/cricbuzz-android/series/";
  public static final String BASE_TEAM_IMAGE_API = "https://team_";
  public static final String BASE_TEAM_PLAYER_API = "http://mapps.cricbuzz.com/cricbuzz-android/series/teams/";
  public static final String BASE_TEAM_RANK_API = "http://webclient.cricbuzz.com/statistics/team/ranks/current/json";
}
