/*
 * Starts the content server and points UserConfig.SERVER at its bound port before any activity is
 * built, so every request goes to the local data. The splash is built from the package's launch
 * intent and is then polled until it starts its next activity, which is built as Tabhome. Each of
 * four tabs is clicked and given 1.5 s before it is captured. run keeps real background threads
 * and the main looper's clock moving together, and shot renders the window's decor view into a
 * PNG.
 */
package com.tormevex.xgnyy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.tormevex.base.UserConfig;
import com.tormevex.server.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: Robolectric hosts the app. Serves stubs/data, launches the launcher activity, lets the
 * splash run out and writes a screenshot of each screen to target/screens/.
 * Run with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private final File screens = new File("target/screens");

    @Test
    public void start() throws Exception {
        // The port is read back from the server instead of being fixed.
        HttpServer server = ContentServer.start(new File("stubs/data"), 0);
        UserConfig.SERVER = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        screens.mkdirs();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        run(1500);
        shot(splash, "0-splash");
        Intent main = shadowOf(splash).getNextStartedActivity();
        // The splash may take longer than the first 1.5 s to start the main screen, so polling
        // goes on in 200 ms steps until it does.
        while (main == null) {
            run(200);
            main = shadowOf(splash).getNextStartedActivity();
        }
        Tabhome home = Robolectric.buildActivity(Tabhome.class, main).setup().get();
        run(1500);
        String[] names = {"1-courses", "2-daily", "3-categories", "4-user"};
        for (int i = 0; i < names.length; i++) {
            // Tab button ids pair with names by index.
            home.findViewById(new int[]{R.id.index_tab1, R.id.index_tab12, R.id.index_tab2, R.id.index_tab3}[i]).performClick();
            run(1500);
            shot(home, names[i]);
        }
        server.stop(0);
    }

    /** Lets the app run for ms of real time, its main looper and clock following. */
    private static void run(long ms) throws Exception {
        // Each 50 ms step pairs a real sleep, so background threads can finish, with the same
        // looper time, so posted tasks fall due; run(1500) makes 30 steps.
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private void shot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A decor view that has not been laid out has zero width, which createBitmap rejects, so
        // shot must follow setup and some run time.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream(new File(screens, name + ".png"));
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
