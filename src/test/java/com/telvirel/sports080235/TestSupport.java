package com.telvirel.sports080235;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import feedserver.FeedServer;

/**
 * What the tests share: the feed replacement (one per JVM, serving stubs/feeds), waiting for the
 * app's AsyncTasks, and reading or tapping what a screen shows.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Every feed-reading test calls this. It resets the root to stubs/feeds and clears the
     * recorded posts, so nothing carries over from an earlier test.
     */
    public static void startFeeds() throws Exception {
        FeedServer.start(new File(System.getProperty("feed.keystore")));
        FeedServer.setRoot(new File(System.getProperty("feed.root")));
        FeedServer.posts().clear();
    }

    /**
     * Serves another folder (laid out as <host>/<path>); null goes back to stubs/feeds.
     */
    public static void serveFrom(File root) throws Exception {
        // Must come first because it resets the root; a root set before it would be undone.
        startFeeds();
        if (root != null) {
            FeedServer.setRoot(root);
        }
    }

    public static List<Map<String, String>> posts() {
        return FeedServer.posts();
    }

    /**
     * Holds the app's AsyncTasks instead of running them: each waits in the list until the test
     * runs it.
     */
    public static List<Runnable> holdTasks() {
        // Tasks are kept in submission order, so running the list in order replays the loads as
        // they were started.
        final List<Runnable> held = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override
            public void execute(Runnable task) {
                held.add(task);
            }
        });
        return held;
    }

    /**
     * Leaves the screen while its loads are held: the loading dialog is closed once the screen is
     * gone, and the loads then end without failing.
     */
    public static void leaveWhileLoading(ActivityController<?> controller, List<Runnable> held) {
        // Taken before destroy, while the loading dialog is still the latest one.
        Dialog loading = ShadowDialog.getLatestDialog();
        controller.pause().stop().destroy();
        assertFalse(loading.isShowing());

        // Run only after destroy, so their results reach a screen that is gone.
        for (Runnable task : held) {
            task.run();
        }
        // Delivers what the tasks posted back to the main thread, such as onPostExecute.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs what the main looper has, until the condition holds; fails after 10 s.
     */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Wall-clock deadline 10000 ms from now.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Posted work is run each round because results from background threads arrive through
            // the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws AssertionError, so the loop ends here.
                fail("condition not met in 10 s");
            }
            // Gives background threads, such as the feed replacement, time to answer.
            Thread.sleep(20);
        }
    }

    /**
     * The texts of the shown TextViews (buttons included) under root, in layout order.
     */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown also checks the ancestors, so a hidden group drops its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        // Depth-first in child order, which is the layout order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * Taps the shown TextView with this text, as a finger would: the click goes to the first
     * clickable view from it upwards.
     */
    public static void clickText(View root, String text) {
        View view = find(root, text);
        // The message lists every shown text, to show what was on screen instead.
        if (view == null) {
            fail("no shown text \"" + text + "\" in " + texts(root));
        }
        // If nothing on the way up is clickable, this stops at the root and the click goes to the
        // root.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        // The first match in depth-first order wins; later views with the same text are never
        // tapped.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
