/*
 * Checks that a new push token is passed from the messaging service's onNewToken to a started
 * registration intent service, and that handling that intent posts the token and saves it, keeping
 * the earlier saved token when the server answers with something other than 200. register drives
 * this chain by hand. Robolectric records a startService call instead of running it, so register
 * fetches the recorded intent and runs the service on it itself. The post finishes off the test
 * thread, so each test waits for a sign that it has ended before reading preferences.
 */
package com.telvirel.sports080235.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;

import com.telvirel.sports080235.TestSupport;
import com.telvirel.sports080235.Util.Preferences;
import com.telvirel.sports080235.Util.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A new token goes from MyFirebaseMessagingService through FcmTokenRegistrationService to the
 * app server's push_notification.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenRegistrationTest {
    /**
     * The application whose started services and preferences the checks read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void feeds() throws Exception {
        TestSupport.startFeeds();
    }

    /** Hands the token to the messaging service and runs the intent it starts, as the host would. */
    private Intent register(String token) {
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken(token);
        // This is the intent that onNewToken asked to start; the assertion in the test checks that
        // it names the registration service.
        Intent started = shadowOf(app).getNextStartedService();
        // handleIntent calls onHandleIntent on the test thread, so the registration starts here
        // rather than on a worker of its own.
        Robolectric.buildIntentService(FcmTokenRegistrationService.class, started).create().handleIntent();
        return started;
    }

    @Test
    public void newTokenIsPostedAndSaved() throws Exception {
        Intent started = register("token-1");

        assertEquals(FcmTokenRegistrationService.class.getName(), started.getComponent().getClassName());
        // Saving happens only after the post completes in the background, so the test waits for
        // the key rather than reading it at once.
        TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Preferences.contains(app, Preferences.KEY_FCM_TOKEN);
            }
        });
        assertEquals("token-1", Preferences.loadString(app, Preferences.KEY_FCM_TOKEN, null));
        // posts() gives the form fields of each recorded post; the first is expected to carry the
        // token as device_id and the trimmed API key as api_token.
        Map<String, String> post = TestSupport.posts().get(0);
        assertEquals("token-1", post.get("device_id"));
        assertEquals(Util.api_key().trim(), post.get("api_token"));
    }

    @Test
    public void tokenIsKeptUnsavedWhenTheServerDoesNotAnswer200() throws Exception {
        // An earlier token is stored so that an overwrite and a kept value can be told apart.
        Preferences.save(app, Preferences.KEY_FCM_TOKEN, "token-old");
        // The server answers 404 for this path: it does not end in "/push_notification".
        Preferences.save(app, "firebase", "http://sportsfeed.example/missing-");
        register("token-2");

        // AsyncTask.execute runs tasks one after another: this marker runs once the post is done.
        final AtomicBoolean done = new AtomicBoolean();
        AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
            public void run() {
                done.set(true);
            }
        });
        TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return done.get();
            }
        });
        // The post failed, so the new token was not saved and the earlier one remains.
        assertEquals("token-old", Preferences.loadString(app, Preferences.KEY_FCM_TOKEN, null));
    }
}
