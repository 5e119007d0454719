/*
 * Static helpers for an Android app covering several areas. It shows banner and interstitial ads
 * from the Facebook Audience Network, StartApp and Google Mobile Ads libraries, choosing among
 * them by boolean flags read from Preferences. It also builds share-invite intents and alert
 * dialogs, reformats date and time strings, checks the network and sets up HTTP connections.
 * Interstitial state lives in static fields: loadInterstitial creates the ad objects,
 * displayInterstitial shows whichever is ready and stores the caller's AdOptionListener for the
 * callbacks, the callbacks reload an ad after it closes, and destroyAd clears everything. A
 * non-cancelable loading dialog goes up just before an ad is shown and is closed by the display
 * callbacks.
 */
package com.telvirel.sports080235.Util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.weldatia.appno0802.R;
import com.telvirel.sports080235.listeners.AdOptionListener;
import com.telvirel.sports080235.listeners.DialogClickInterface;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class Util {
    private static final String TAG = "Util";

    public static final String EMPTY_STRING = "";

    private static AtomicBoolean isAdLoaded = new AtomicBoolean(false);

    /**
     * Scales by the screen's horizontal physical dpi over the 160 baseline, then rounds. For
     * example, 10 dp with xdpi 320 gives 10 × 2.0 = 20 px, and with xdpi 240 it gives 15 px.
     */
    public static int dpToPx(Context c, int dp) {
        float px = dp * (c.getResources().getDisplayMetrics().xdpi / 160f);
        return Math.round(px);
    }

    /**
     * A null context counts as connected. Otherwise the result is true when an active network
     * exists and is connected or still connecting, so a link that is only coming up already
     * passes.
     */
    public static boolean isNwConnected(Context _context) {
        if (_context == null)
            return true;
        ConnectivityManager connMgr = (ConnectivityManager) _context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeInfo = connMgr
                .getActiveNetworkInfo();
        return activeInfo != null && activeInfo.isConnectedOrConnecting();
    }


    /**
     * Facebook takes priority: when its flag is set, only the Facebook banner is requested here.
     * StartApp is chosen from here only when the Facebook flag is off, and with both flags off the
     * layout is left as it was.
     */
    public static void refreshAddView(final Activity activity
            , final LinearLayout layout, final int placementId)
    {
        final boolean isShowFacebookAd = Preferences.loadBoolean(activity,"KEY_FACEBOOK_AD_SHOW", false);
        final boolean isShowStartApp = Preferences.loadBoolean(activity,"KEY_STARTSPP_AD_SHOW", false);

        PTLog.d(TAG ,">>>Banner ad isShowFacebookAd: "+isShowFacebookAd);
        PTLog.d(TAG ,">>>Banner ad isShowStartApp: "+isShowStartApp);

        if (isShowFacebookAd) {
            loadFacebookBanner(activity, layout);
        }
        else if(isShowStartApp){
            loadStartAppBanner(activity, layout);
        }

    }



    /**
     * The StartApp flag is read once here, so the error callback falls back to a StartApp banner
     * in the same layout only if that flag was set when this banner was built. The placement id
     * comes from preferences, with the literal default used when none is stored.
     */
    private static void loadFacebookBanner(final Activity activity, final  LinearLayout layout){
        final  boolean isShowStartApp = Preferences.loadBoolean(activity,"KEY_STARTSPP_AD_SHOW", false);
        String adId = Preferences.loadString(activity,
                                            "KEY_FACEBOOK_AD_ID_BANNER",
                                            "YOUR_FACEBOOK_BANNER_PLACEMENT_ID");

        AdView adView = new AdView(activity, adId
                , com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                if (isShowStartApp)
                    loadStartAppBanner(activity, layout);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The container is made visible only once an ad has actually loaded.
                layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // Clearing first keeps repeated refreshes from stacking several banners in the same
        // layout.
        layout.removeAllViews();
        layout.addView(adView);
        adView.loadAd();
    }


    /**
     * The StartApp banner is attached at once and loads itself. The layout becomes visible only in
     * onReceiveAd, and a failure only logs, with no further fallback.
     */
    private static void loadStartAppBanner(final Activity activity, final  LinearLayout layout){
        PTLog.d(TAG ,">>>Banner Loading Startapp: ");
        Banner banner = new Banner(activity, new BannerListener() {
            @Override
            public void onReceiveAd(View view) {
                PTLog.d(TAG ,">>>Banner Startapp loaded: ");
                layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailedToReceiveAd(View view) {
                PTLog.d(TAG ,">>>Banner Startapp failed: ");
            }

            @Override
            public void onClick(View view) {

            }
        });

        layout.removeAllViews();
        layout.addView(banner);
    }





    /**
     * adUnitId is a string resource id, resolved through activity.getString, not the unit id text
     * itself. The request starts before the view is attached, and the layout becomes visible when
     * onAdLoaded fires.
     */
    public static void refreshAddViewSmartBanner(final Activity activity, final LinearLayout layout, int adUnitId) {
        com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(activity);
        mAdView.setAdUnitId(activity.getString(adUnitId));
        mAdView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                layout.setVisibility(View.VISIBLE);
            }


        });

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        layout.removeAllViews();
        layout.addView(mAdView);
    }

    /**
     * Shared Facebook interstitial: created once by loadInterstitial, reused across shows and set
     * to null by destroyAd.
     */
    private static InterstitialAd interstitialAd;
    /**
     * Listener for the current show. It is set by displayInterstitial and read by both networks'
     * callbacks, so a later display call redirects the callbacks of an ad that is still pending.
     */
    private static AdOptionListener mAdOptionListener;


    /**
     * Builds each network's interstitial only when its flag is set and no instance exists yet, so
     * repeat calls do nothing until destroyAd clears the fields. Callbacks report to
     * mAdOptionListener, which displayInterstitial sets.
     */
    public static void loadInterstitial(final Context context, final AdOptionListener adOptionListener) {
        final boolean isShowFacebookAd = Preferences.loadBoolean(context,"KEY_FACEBOOK_AD_SHOW", false);
        final boolean isShowStartApp = Preferences.loadBoolean(context,"KEY_STARTSPP_AD_SHOW", false);
        PTLog.d(TAG ,"Interstitial ad isShowFacebookAd: "+isShowFacebookAd);
        PTLog.d(TAG ,"Interstitial ad isShowStartApp: "+isShowStartApp);

        if (isShowFacebookAd && interstitialAd ==null)
        {
            String adId = Preferences.loadString(context,
                    "KEY_FACEBOOK_AD_ID_INTERTIAL",
                    "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID"
            );
            interstitialAd = new InterstitialAd(context, adId);
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.e(TAG, "Interstitial ad displayed.");
                    // Closes the loading dialog that displayInterstitial put up, now that the ad
                    // is on screen.
                    dismissAdDialog();
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Log.e(TAG, "Interstitial ad dismissed.");
                    if (mAdOptionListener != null) {
                        mAdOptionListener.onAdClose();
                    }

                    // Uses the flag captured when this ad was built, then preloads the next ad
                    // into the same instance so a later display call finds it ready.
                    if (isShowFacebookAd)
                        interstitialAd.loadAd();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                    if (mAdOptionListener != null) {
                        mAdOptionListener.onAdLoaded();
                    }

                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.d(TAG, "Interstitial ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.d(TAG, "Interstitial ad impression logged!");
                }
            });
            interstitialAd.loadAd();
        }

        // StartApp preloads here only when its flag is set and no ad object exists yet; after
        // that, reloading happens from the display paths.
        if(isShowStartApp && startAppAd==null){
            loadStartApp(context);
        }
    }

    /**
     * Current StartApp interstitial, replaced on every loadStartApp call.
     */
    private static StartAppAd startAppAd;
    /**
     * displayInterstitial requires this flag together with a non-null startAppAd before showing a
     * StartApp ad.
     */
    private  static boolean isStartAppLoaded=false;


    /**
     * Each call replaces startAppAd with a new instance. isStartAppLoaded is cleared here and set
     * again only from that instance's callback.
     */
    private static void loadStartApp(final Context context) {
        isStartAppLoaded = false;
        startAppAd = new StartAppAd(context);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                isStartAppLoaded = true;
                Log.d(TAG, "Util>>>onReceiveAd: " + "show_ad");
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                isStartAppLoaded=false;
                Log.d(TAG, "Util>>>onFailedToReceiveAd: " + "show_ad");
            }
        });
    }

    /**
     * Returns false without touching mAdOptionListener when another app's activity is on top.
     * Returns true when offline, also without touching it, even though no ad was shown. Otherwise
     * it stores the listener, tries Facebook first when its flag is set, then StartApp, and
     * returns true as soon as one starts showing. Example: both flags on, Facebook not ready and
     * StartApp loaded means a Facebook reload is requested and the StartApp ad is shown, returning
     * true.
     */
    public static boolean displayInterstitial(final Activity activity, AdOptionListener adOptionListener) {

        PTLog.d(TAG,"Util>>>Call displayInterstitial(): ");
        if (isApplicationBroughtToBackground(activity)) {
            return false;
        }
        else if (!isNwConnected(activity)) {
            return true;
        }
        else
            mAdOptionListener = adOptionListener;

        final boolean isShowFacebookAd = Preferences.loadBoolean(activity,"KEY_FACEBOOK_AD_SHOW", false);
        final boolean isShowStartApp = Preferences.loadBoolean(activity,"KEY_STARTSPP_AD_SHOW", false);
        PTLog.d(TAG ,"Util>>>Interstitial ad isShowFacebookAd: "+isShowFacebookAd);
        PTLog.d(TAG ,"Util>>>Interstitial ad isShowStartApp: "+isShowStartApp);



        if (isShowFacebookAd) {
            if (interstitialAd != null && interstitialAd.isAdLoaded())
            {
                PTLog.d(TAG,"Interstitial ad  facebook showing: ");
                // The loading dialog goes up before show() and is taken down by the network's
                // displayed callback.
                showAdDialog(activity);
                interstitialAd.show();
                return true;
            }
            else {
                // When Facebook is enabled but not ready, a Facebook reload is requested, and
                // StartApp is tried if that flag is also set.
                if (interstitialAd !=null)
                    interstitialAd.loadAd();

                if (isShowStartApp) {

                    if (startAppAd != null && isStartAppLoaded) {
                        showAdDialog(activity);
                        showStartAppAd(activity);
                        return true;
                    }
                }
            }
        }
        else {

            // With Facebook off, only StartApp is considered, and only when its previous load
            // succeeded.
            if (isShowStartApp) {
                if (startAppAd != null && isStartAppLoaded) {
                    showAdDialog(activity);
                    showStartAppAd(activity);
                    return true;
                }
            }
        }

        // Reached whenever nothing was shown, whatever the flags. A fresh StartApp load starts,
        // replacing startAppAd and clearing isStartAppLoaded, and false tells the caller that no
        // ad is on screen.
        loadStartApp(activity);
        return false;
    }

    /**
     * Callers check that startAppAd is non-null first. Both the hidden and the not-displayed
     * outcomes start a new load, so the next display call can find a fresh ad; adNotDisplayed also
     * closes the loading dialog and reports onAdFailLoaded.
     */
    private static void showStartAppAd(final Context context) {

        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.d(TAG, "Util>>>adHidden: " + "show_ad");
                if (mAdOptionListener != null) {
                    mAdOptionListener.onAdClose();
                }
                loadStartApp(context);
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                dismissAdDialog();
                Log.d(TAG, "Util>>>adDisplayed: " + "show_ad");
            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.d(TAG, "adClicked: " + "show_ad");
            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.d(TAG, "adNotDisplayed: " + "show_ad");
                if (mAdOptionListener != null) {
                    mAdOptionListener.onAdFailLoaded();
                }
                dismissAdDialog();
                loadStartApp(context);
            }
        });


    }



    /**
     * Only one loading dialog is tracked; showAdDialog overwrites this field on each call.
     */
    private static Dialog mAdDialog;
    /**
     * Width is forced to MATCH_PARENT by copying the window's current attributes, changing the
     * width and applying them after show().
     */
    private static void showAdDialog(Activity activity){
        mAdDialog = new Dialog(activity);
        mAdDialog.setContentView(R.layout.dialog_loading_ad);
        mAdDialog.setCancelable(false);


        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(mAdDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        mAdDialog.show();
        mAdDialog.getWindow().setAttributes(lp);
    }



    /**
     * Does nothing when no dialog was created or it is already closed, so any display callback may
     * call it.
     */
    private static void dismissAdDialog(){
        if (mAdDialog !=null && mAdDialog.isShowing())
            mAdDialog.dismiss();
    }

    /**
     * Drops all static ad references, so the next loadInterstitial builds fresh ads.
     * isStartAppLoaded is not reset, but displayInterstitial also requires a non-null startAppAd
     * before using it.
     */
    public static void destroyAd(final Context context) {
        mAdOptionListener = null;
        interstitialAd = null;
        startAppAd =null;
        mAdDialog = null;
    }
    /**
     * Returns the Base64 of AllConstants.API_KEY's UTF-8 bytes using Base64.DEFAULT flags, which
     * can add line breaks. It returns the empty string if the encoding step throws.
     */
    public static String api_key() {
        String authString = "";
        try {
            authString = Base64.encodeToString(AllConstants.API_KEY.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return authString;
    }
    /**
     * Decodes any Base64 text and reads the bytes as UTF-8; malformed input is caught and yields
     * the empty string.
     */
    public static String decode_key(String text) {
        String decoded = "";
        try {
            byte[] mybyte = Base64.decode(text, Base64.DEFAULT);
            decoded = new String(mybyte, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decoded;

    }

    /**
     * Opens a messaging app with an empty recipient and the invite text as the body. startActivity
     * throws ActivityNotFoundException if nothing handles this type.
     */
    public static void smsInvite(Context context) {
        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
        smsIntent.setType("vnd.android-dir/mms-sms");
        smsIntent.putExtra("address", "");
        smsIntent.putExtra("sms_body", context.getResources().getString(R.string.invite_message));
        context.startActivity(smsIntent);
    }

   /**
    * Keeps only plain-text share targets whose package name contains whatsapp. If at least one
    * matches, the first becomes the chooser's main intent and the rest go in
    * EXTRA_INITIAL_INTENTS. If share targets exist but none match, a toast is shown, and with no
    * share targets at all nothing happens.
    */
   public static void whatsAppInvite(Context context) {
       boolean w=false;
       List<LabeledIntent> intentList=new ArrayList<>();
       PackageManager packageManager = context.getPackageManager();
       Intent baseShareIntent = new Intent();
       baseShareIntent.setAction(Intent.ACTION_SEND);
       baseShareIntent.setType("text/plain");
       List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(baseShareIntent, 0);
       if (!resolveInfoList.isEmpty()){
           for (ResolveInfo resInfo : resolveInfoList){
               String packageName = resInfo.activityInfo.packageName;
               Intent targetedShare = new Intent();
               targetedShare.setComponent(new ComponentName(packageName, resInfo.activityInfo.name));
               targetedShare.setAction(Intent.ACTION_SEND);
               targetedShare.setType("text/plain");
               targetedShare.setPackage(resInfo.activityInfo.packageName);
               if ( packageName.contains("whatsapp")){
                   w=true;
                   targetedShare.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.invite_message));
                   intentList.add(new LabeledIntent(targetedShare, packageName, resInfo.loadLabel(packageManager), resInfo.icon));
               }
           }
           if (!w){
               Toast.makeText(context,"You don't  have  whats app", Toast.LENGTH_SHORT).show();
           }
           else {
               // remove(0) takes the first match out of the list so it does not appear twice in
               // the chooser.
               Intent openInChooser = Intent.createChooser(intentList.remove(0), "Choose app to share");
               LabeledIntent[] extraIntents = intentList.toArray( new LabeledIntent[ intentList.size() ]);
               openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
               context.startActivity(openInChooser);
           }
       }
    }

    /**
     * Builds an explicit intent for each plain-text share target and sorts it into a group by
     * package-name substring. The tests run in order, so the skip list wins: a package containing
     * both connect and messaging is dropped.
     */
    public static void otherAppInvite(Context context) {
        List<LabeledIntent> intentList = new ArrayList<>();
        PackageManager packageManager = context.getPackageManager();
        Intent baseShareIntent = new Intent();
        baseShareIntent.setAction(Intent.ACTION_SEND);
        baseShareIntent.setType("text/plain");
        List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(baseShareIntent, 0);
        if (!resolveInfoList.isEmpty()) {
            for (ResolveInfo resInfo : resolveInfoList) {
                String packageName = resInfo.activityInfo.packageName;
                Intent targetedShare = new Intent();
                targetedShare.setComponent(new ComponentName(packageName, resInfo.activityInfo.name));
                targetedShare.setAction(Intent.ACTION_SEND);
                targetedShare.setType("text/plain");
                targetedShare.setPackage(resInfo.activityInfo.packageName);
                // Skip connectivity, file and storage apps
                if (packageName.contains("wifi") || packageName.contains("bluetooth") || packageName.contains("nfc") || packageName.contains("connect")
                        || packageName.contains("memo") || packageName.contains("translate") || packageName.contains("gps") || packageName.contains("file")
                        || packageName.contains("File") || packageName.contains("drive") || packageName.contains("office") || packageName.contains("docs")
                        || packageName.contains("dropbox") || packageName.contains("beam") || packageName.contains("keep")) {
                } else if (packageName.contains("sms") || packageName.contains("mms") || packageName.contains("talk") || packageName.contains("messaging")
                        || packageName.contains("twitter") || packageName.contains("com.facebook.orca")) {
                    // Messaging targets get the invite text as both the body and the subject.
                    targetedShare.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.invite_message));
                    targetedShare.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.invite_message));
                    intentList.add(new LabeledIntent(targetedShare, packageName, resInfo.loadLabel(packageManager), resInfo.icon));
                } else if (packageName.contains("whatsapp")) {
                    // This group gets the text only, with no subject.
                    targetedShare.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.invite_message));
                    intentList.add(new LabeledIntent(targetedShare, packageName, resInfo.loadLabel(packageManager), resInfo.icon));
                } else {
                    // All remaining targets get the invite text plus a separate subject resource.
                    targetedShare.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.invite_message));
                    targetedShare.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.invite_message_subject));
                    intentList.add(new LabeledIntent(targetedShare, packageName, resInfo.loadLabel(packageManager), resInfo.icon));
                }
            }
            // Every target may have been skipped, and without this guard remove(0) on an empty
            // list would throw.
            if (!intentList.isEmpty()) {
                Intent openInChooser = Intent.createChooser(intentList.remove(0), "Choose app to share");
                LabeledIntent[] extraIntents = intentList.toArray(new LabeledIntent[intentList.size()]);
                openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
                context.startActivity(openInChooser);
            }
        }
    }

    /**
     * Non-cancelable: back presses and outside taps do nothing, and only the OK button closes the
     * dialog.
     */
    public static void  showAlertMessage(Context context, String title, String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog b = builder.create();
        b.show();
    }

    /**
     * Looks only at the most recent task. Returns true when its top activity belongs to another
     * package, and false when it is this app or the task list is empty.
     */
    public static boolean isApplicationBroughtToBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }

        return false;
    }
    /**
     * Opens but does not connect: sets 35 000 ms read and connect timeouts and returns the
     * connection. It returns null if the URL is malformed or opening fails, so callers must check
     * for null.
     */
    public static HttpURLConnection getHttpConnection(String url){
        HttpURLConnection conn = null;

        try {
            final URL u = new URL(url);
            conn = (HttpURLConnection) u.openConnection();
            conn.setReadTimeout(35*1000);
            conn.setConnectTimeout(35*1000);
        } catch (Exception e) {

        }

        return conn;
    }



    /**
     * Returns the base URL stored under the firebase key, or a built-in default when none is
     * stored.
     */
    public static String getBaseUrl(Context context) {
        String firebase = Preferences.loadString(context, "firebase", "http://sportsfeed.example/");
        return firebase;
    }




    /**
     * Appends a zero offset so the input is read as UTC, then formats it in the device's default
     * time zone and locale. Example: 14:30 and Nov 20,2014 become 14:30 Nov 20,2014 GMT+00:00,
     * which prints Nov 20, 2014 on a UTC-08:00 device; at 02:00 UTC it would print Nov 19. Any
     * parse failure returns the empty string.
     */
    public static String getDateStringtoLocal(String inputTime, String inputDate) {
        String currentDateTime = EMPTY_STRING;
        DateFormat receiveFormat = new SimpleDateFormat("HH:mm MMM dd,yyyy z", Locale.ENGLISH);  //2:22 Nov 20,2014 CST
        // An empty time switches to a pattern with a leading space. That pattern matches the text
        // built below, which then starts with a space.
        if (inputTime.length() == 0) {
            receiveFormat = new SimpleDateFormat(" MMM dd,yyyy z", Locale.ENGLISH);
        }

        try {
            String inputDateTime = inputTime + " " + inputDate + " GMT+00:00";
            Date date = receiveFormat.parse(inputDateTime);
            DateFormat targetFormat = new SimpleDateFormat("MMM dd, yyyy");
            currentDateTime = targetFormat.format(date);
            PTLog.d("Current Date Time : " + currentDateTime);
        } catch (Exception e) {
            currentDateTime = "";
        }
        return currentDateTime;
    }

    /**
     * Uses the same UTC parsing as getDateStringtoLocal but has no empty-time pattern, so an empty
     * time fails to parse and returns the empty string. Output uses a 12-hour clock: 14:30 UTC
     * shows as 08:00 PM on a UTC+05:30 device in an English locale.
     */
    public static String getTimeStringtoLocal(String inputTime, String inputDate) {
        String currentDateTime = EMPTY_STRING;
        DateFormat receiveFormat = new SimpleDateFormat("HH:mm MMM dd,yyyy z", Locale.ENGLISH);  //2:22 Nov 20,2014 CST

        DateFormat timeformat = new SimpleDateFormat("hh:mm aaa");
        try {
            String inputDateTime = inputTime + " " + inputDate + " GMT+00:00";
            Date date = receiveFormat.parse(inputDateTime);
            currentDateTime = timeformat.format(date);
            PTLog.d("Current Date Time : " + currentDateTime);
        } catch (Exception e) {
            currentDateTime = "";
        }
        return currentDateTime;
    }




    /**
     * Has a single Exit button and no cancel path. The dialog is dismissed before
     * listener.onPositiveButtonClick runs, and listener must not be null.
     */
    public static void showAlertDialog(Activity activity,String msg, final DialogClickInterface listener)
    {
        new android.app.AlertDialog.Builder(activity)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(R.string.btn_exit, new DialogInterface
                        .OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        listener.onPositiveButtonClick();
                    }
                })
                .create()
                .show();
    }

    /**
     * Collects the names of interfaces that are up and returns true only if one is named tun0. If
     * enumeration throws, the names gathered so far are still checked, so an early failure reads
     * as no VPN.
     */
    public static boolean isVpnConnect(){
        List<String> networkList = new ArrayList<>();
        try{
            for(NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())){

                if(networkInterface.isUp()){
                    networkList.add(networkInterface.getName());
                }
            }

        }catch (Exception ex){
            Log.d("tag", "isVpnUsing Network List didn't received");
        }
        if (networkList.contains("tun0")) {
            return true;
        } 
        return false;
    }



    /**
     * Same setup as getHttpConnection, but with 2 × 60 × 1000 = 120 000 ms read and connect
     * timeouts; returns null on failure.
     */
    public static HttpURLConnection getHttpConnectionShort(String url){
        HttpURLConnection conn = null;

        try {
            final URL u = new URL(url);
            conn = (HttpURLConnection) u.openConnection();
            conn.setReadTimeout(2*60*1000);
            conn.setConnectTimeout(2*60*1000);
        } catch (Exception e) {

        }

        return conn;
    }




}
