/*
 * Runs work on a new thread for each call. With a ThreadListener, getInput runs on that worker
 * thread, and its result is posted to the handler so that onResult runs on the handler's thread.
 */
package com.tormevex.base.http;

import android.os.Handler;

/**
 * Runs work off the main thread; a ThreadListener gets its result back through the handler.
 */
public class ThreadHelper {

    public interface ThreadListener {
        public void onResult(Object result);

        public Object getInput();
    }

    public static void run(Runnable task, Handler handler) {
        // Starts the task on a new thread.
        new Thread(task).start();
    }

    public static void run(final ThreadListener listener, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Any blocking work belongs in getInput, because it runs off the handler's thread.
                final Object result = listener.getInput();
                // Posting is the only route from the worker back to the handler's thread; onResult
                // would otherwise run on the worker.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResult(result);
                    }
                });
            }
        }).start();
    }
}
