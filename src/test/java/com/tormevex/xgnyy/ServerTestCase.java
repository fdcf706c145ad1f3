/*
 * Base for Robolectric tests that need HTTP content. Before each test it creates a temp directory,
 * starts ContentServer on it and points UserConfig.SERVER at the bound port; after each test it
 * stops the server. Subclasses write JSON into that directory and drive the main looper with idle
 * or waitFor.
 */
package com.tormevex.xgnyy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.tormevex.base.UserConfig;
import com.tormevex.server.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/**
 * Runs each test against the stand-in content server, serving data the test writes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {
    protected File dataDir;
    protected HttpServer server;

    @Before
    public void startServer() throws Exception {
        dataDir = Files.createTempDirectory("data").toFile();
        // Port 0 lets the system pick a free port, which is read back on the next line.
        server = ContentServer.start(dataDir, 0);
        UserConfig.SERVER = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    protected void write(String path, String text) throws Exception {
        File file = new File(dataDir, path);
        file.getParentFile().mkdirs();
        // Single quotes become double quotes, so tests can write JSON in Java strings without
        // escaping.
        Files.write(file.toPath(), text.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, at most 5 s of real time. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Idles before each check so that looper callbacks queued by background work run; the
            // 20 ms sleep gives that work real time.
            idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            Thread.sleep(20);
        }
    }
}
