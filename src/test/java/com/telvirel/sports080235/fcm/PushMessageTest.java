/*
 * Sends data maps built by push to MyFirebaseMessagingService.onMessageReceived. The results are
 * read from the shadow notification manager, the app's broadcasts and its preferences. Type 6 sets
 * ad flags silently, types 1, 2, 4 and 5 post notifications, type 3 broadcasts a dialog request,
 * and a message without a title is dropped. Notifications are read back by id, so these checks
 * depend on the id sequence that the last test pins down.
 */
package com.telvirel.sports080235.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.telvirel.sports080235.TestSupport;
import com.telvirel.sports080235.Util.Preferences;
import com.telvirel.sports080235.activity.MainActivity;
import com.weldatia.appno0802.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Push messages delivered to MyFirebaseMessagingService as the Firebase host delivers them.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance of this class for each test, so each test gets a new service.
     */
    private final MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
    private final ShadowNotificationManager tray =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    /**
     * Builds the map the service receives. image_url is always set, and a null title or webUrl is
     * put in as a null value, not left out.
     */
    private void push(String type, String title, String message, String webUrl) {
        Map<String, String> data = new HashMap<>();
        data.put("type", type);
        data.put("title", title);
        data.put("message", message);
        data.put("web_url", webUrl);
        data.put("image_url", "http://sportsfeed.example/images/push.png");
        service.onMessageReceived(new RemoteMessage(data));
    }

    /**
     * Checks the posted notification's channel and small icon, then returns the intent saved in
     * the PendingIntent its tap would send.
     */
    private static Intent opens(Notification notification) {
        assertEquals("my_channel_01", notification.getChannelId());
        assertEquals(R.drawable.bell, notification.getSmallIcon().getResId());
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void adMessageSetsTheThreeAdFlagsForEachMode() {
        // Expected admob, facebook and startapp flags for modes 0 to 4; for example, mode 3 turns
        // all three on and mode 4 only StartApp.
        String[] flags = {"false false false", "true false false", "false true false", "true true true",
                "false false true"};
        for (int mode = 0; mode < flags.length; mode++) {
            // The mode travels as the message text. Each load defaults to true, so a "false"
            // result can only come from a write the message made.
            push("6", "ads", "" + mode, null);
            assertEquals(flags[mode], Preferences.loadBoolean(app, "KEY_ADMOB_SHOW", true) + " "
                    + Preferences.loadBoolean(app, "KEY_FACEBOOK_AD_SHOW", true) + " "
                    + Preferences.loadBoolean(app, "KEY_STARTSPP_AD_SHOW", true));
        }
        assertEquals(0, tray.size());
    }

    @Test
    public void plainMessagesOpenTheAppOrTheirLink() {
        push("1", "Toss", "Lions bat first", null);
        push("2", "Report", "Read the report", "http://sportsfeed.example/report");
        push("5", "Result", "Lions won", null);

        // Ids start at 1 and rise with each posted notification, so the three messages get 1, 2
        // and 3; type 2 opens its link, while types 1 and 5 open the app.
        assertEquals(MainActivity.class.getName(), opens(tray.getNotification(1)).getComponent().getClassName());
        Intent view = opens(tray.getNotification(2));
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://sportsfeed.example/report", view.getDataString());
        assertEquals("Lions won", tray.getNotification(3).extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(), opens(tray.getNotification(3)).getComponent().getClassName());
    }

    @Test
    public void eachOfTwoAppLaunchNotificationsStillOpensTheApp() throws Exception {
        push("1", "Toss", "Lions bat first", null);
        push("1", "Result", "Lions won", null);

        // Sends both PendingIntents; the first must still start MainActivity after a second
        // app-launch notification was posted.
        tray.getNotification(1).contentIntent.send();
        tray.getNotification(2).contentIntent.send();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void largeMessageFetchesItsImageFirst() throws Exception {
        TestSupport.startFeeds();
        // Every pushed map carries an image url served by the feed replacement. The notification
        // is posted only after that image is fetched, so the test waits for it.
        push("4", "Photo", "Lions lift the cup", "http://sportsfeed.example/photo");

        TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return tray.size() == 1;
            }
        });
        Notification notification = tray.getNotification(1);
        assertNotNull(notification.getLargeIcon());
        assertEquals("http://sportsfeed.example/photo", opens(notification).getDataString());
    }

    @Test
    public void dialogMessageInTheForegroundIsBroadcastAndUntitledOnesAreDropped() {
        push("3", "Rain", "Play stopped", null);
        push("1", null, "no title", null);

        // The dialog request goes out as the first broadcast, with title and message as extras.
        // Neither message reaches the tray.
        Intent shown = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("action_show_dialog", shown.getAction());
        assertEquals("Rain", shown.getStringExtra("title"));
        assertEquals("Play stopped", shown.getStringExtra("message"));
        assertEquals(0, tray.size());
    }

    @Test
    public void notificationIdsRunFromOneToThirtyThenStartAgainAtZero() {
        for (int i = 1; i <= 32; i++) {
            push("1", "n" + i, "message", null);
        }
        // The 32nd message reuses id 1 and replaces n1, so 31 notifications remain, with ids 0 to
        // 30.
        assertEquals(31, tray.size());
        assertEquals("n30", tray.getNotification(30).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("n31", tray.getNotification(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("n32", tray.getNotification(1).extras.getString(Notification.EXTRA_TITLE));
    }
}
