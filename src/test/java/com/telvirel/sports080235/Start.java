package com.telvirel.sports080235;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.telvirel.sports080235.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/**
 * Starts the app as the README says (mvn test -Dtest=Start): MainActivity under Robolectric, its
 * host here, against the feed replacement serving stubs/feeds. Prints the texts on screen and
 * writes a PNG of the screen to target/start.png. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // Started before the activity, so its first loads reach the feed replacement.
        TestSupport.startFeeds();
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View screen = activity.getWindow().getDecorView();
        // A list_empty view that exists but is not shown marks the end of the first load. Until
        // then the looper keeps running.
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(com.weldatia.appno0802.R.id.list_empty) != null
                        && !activity.findViewById(com.weldatia.appno0802.R.id.list_empty).isShown();
            }
        });
        for (String text : TestSupport.texts(screen)) {
            System.out.println(text);
        }

        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Path comes from the start.png system property; if that property is missing, new
        // File(null) throws NullPointerException.
        File png = new File(System.getProperty("start.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png);
    }
}
