// Stand-in for Umeng push (com.umeng.message): keeps whether push is enabled; no messages arrive.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static final PushAgent agent = new PushAgent();
    private boolean enabled;

    public static PushAgent getInstance(Context context) {
        return agent;
    }

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
    }
}
