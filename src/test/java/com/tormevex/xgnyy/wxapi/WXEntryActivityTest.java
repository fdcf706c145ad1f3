/*
 * Checks that the WeChat sign-in entry screen closes and stores no user in two cases: when
 * WeChat's answer carries a non-OK code, and when an OK answer arrives after the test server has
 * stopped.
 */
package com.tormevex.xgnyy.wxapi;

import static com.tencent.mm.sdk.openapi.WXAPIFactory.*;
import static org.junit.Assert.*;

import android.content.Intent;

import com.tencent.mm.sdk.openapi.SendAuth;
import com.tormevex.user.UserDataMan;
import com.tormevex.xgnyy.ServerTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WXEntryActivityTest extends ServerTestCase {

    /** Hands WeChat's answer to the app, waits for its login thread; true when the screen closed. */
    private boolean answer(int errCode) throws Exception {
        Intent i = new Intent().putExtra(EXTRA_TYPE, SendAuth.TYPE).putExtra(EXTRA_ERR_CODE, errCode).putExtra(EXTRA_TOKEN, "c");
        boolean closed = Robolectric.buildActivity(WXEntryActivity.class, i).setup().get().isFinishing();
        Thread.sleep(500);
        return closed;
    }

    @Test
    public void cancelledAnswerOrUnreachableServerKeepsNobody() throws Exception {
        assertTrue(answer(-2));
        assertNull(UserDataMan.getUserDataMan().getUser());
        // The OK answer below now finds no server to turn its code into a user, so the null user
        // afterwards shows that failure path.
        server.stop(0);
        assertTrue(answer(0));
        assertNull(UserDataMan.getUserDataMan().getUser());
    }
}
