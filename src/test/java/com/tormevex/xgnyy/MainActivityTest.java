/*
 * Robolectric tests of the splash screen. It goes fullscreen and shows a countdown on the skip
 * button. It opens Tabhome from the skip button at any time, from an image tap or the countdown
 * once five seconds have passed, or after one second when no network is active. After the first
 * navigation the splash is finishing and further taps start nothing.
 */
package com.tormevex.xgnyy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/** The splash counts real time: 5 s pass by setting its start time back. */
public class MainActivityTest extends ServerTestCase {

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns the class name of the next started activity, or null when there is none; each call
     * consumes that intent, so a later call sees only newer starts.
     */
    private static String next(MainActivity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /**
     * Taps both click targets after the splash has already navigated, to check that neither starts
     * Tabhome a second time.
     */
    private static void tapBoth(MainActivity a) {
        a.findViewById(R.id.mainimage).performClick();
        a.findViewById(R.id.jumpBtn).performClick();
    }

    @Test
    public void skipOpensMainOnceImageWaits() throws Exception {
        MainActivity a = start();
        assertNotEquals(0, a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        TextView jump = a.findViewById(R.id.jumpBtn);
        // The label holds the remaining seconds, so 4 or 5 is accepted because some real time has
        // passed since start.
        waitFor(() -> jump.getText().toString().matches("跳过广告\\([45]\\)"));
        // Before five seconds have passed, an image tap starts nothing.
        a.findViewById(R.id.mainimage).performClick();
        assertNull(next(a));
        jump.performClick();
        assertEquals(Tabhome.class.getName(), next(a));
        assertTrue(a.isFinishing());
        tapBoth(a);
        assertNull(next(a));
    }

    @Test
    public void afterFiveSecondsImageOrCountdownOpensMain() throws Exception {
        MainActivity a = start();
        // Cancelling the timer leaves only the explicit updateCountdown call below to drive the
        // label, and backdating startTime by 5001 ms makes the elapsed time just over five
        // seconds.
        a.countdownTimer.cancel();
        ReflectionHelpers.setField(a, "startTime", System.currentTimeMillis() - 5001);
        a.findViewById(R.id.mainimage).performClick();
        assertEquals(Tabhome.class.getName(), next(a));

        MainActivity b = start();
        b.countdownTimer.cancel();
        ReflectionHelpers.setField(b, "startTime", System.currentTimeMillis() - 5001);
        // With 5001 ms elapsed, a single update shows 0 and opens Tabhome.
        b.updateCountdown();
        assertEquals("跳过广告(0)", ((TextView) b.findViewById(R.id.jumpBtn)).getText().toString());
        assertEquals(Tabhome.class.getName(), next(b));
        assertTrue(b.isFinishing());
        tapBoth(b);
        assertNull(next(b));
    }

    @Test
    public void offlineOpensMainAfterOneSecond() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        long t0 = SystemClock.uptimeMillis();
        MainActivity a = start();
        // Idles to 999 ms after t0, which is taken before start so that setup time counts; nothing
        // has started yet, and one more millisecond reaching 1000 ms opens Tabhome.
        ShadowLooper.idleMainLooper(t0 + 999 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertNull(next(a));
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(Tabhome.class.getName(), next(a));
        assertTrue(a.isFinishing());
    }
}
