/*
 * Exercises the comment screen for radio item 7 against the test server: loading, replying to a
 * comment, posting as guest and as a logged-in user, ignoring blank input, and reporting a failed
 * send. send appends to the publish view's input and presses its second child. file reads back
 * what the server stored, so each post is checked on disk as well as in the list.
 */
package com.tormevex.readfollow;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ListView;

import com.tormevex.user.UserDataMan;
import com.tormevex.xgnyy.ServerTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class FollowReadCommentActivityTest extends ServerTestCase {
    FollowReadCommentActivity a;

    String file(String path) throws Exception {
        return Files.readString(new File(dataDir, path).toPath());
    }

    void send(String text) {
        a.publishView.input.append(text);
        a.publishView.getChildAt(1).performClick();
    }

    @Test
    public void replyCommentAndEmpty() throws Exception {
        write("comment/radio/7.json", "[{'fromLabel':'Ann','content':'hi'},{'fromLabel':'Bob','content':'yo'}]");
        FollowReadCommentActivity.open(getApplication(), "radio", "7");
        a = Robolectric.buildActivity(FollowReadCommentActivity.class,
                shadowOf(getApplication()).getNextStartedActivity()).setup().get();
        // The comment list is the first child of the publish view's parent.
        ListView list = (ListView) ((ViewGroup) a.publishView.getParent()).getChildAt(0);
        waitFor(() -> list.getCount() == 2);
        // Clicking Bob's row fills the input with a reply prefix naming him.
        list.performItemClick(null, 1, 1);
        idle();
        assertEquals("回复Bob : ", a.publishView.getText());
        send("ok");
        waitFor(() -> list.getCount() == 3);
        // Before any login the author label is 游客, and the reply target is stored as toLabel.
        assertEquals("游客: 回复Bob : ok", list.getItemAtPosition(2));
        assertTrue(file("comment/radio/7.json").endsWith("\"toLabel\":\"Bob\",\"content\":\"回复Bob : ok\"}]"));

        // After weixinToUser the label becomes the nickname, and the post is also filed under the
        // user's own id, u1.
        UserDataMan.getUserDataMan().weixinToUser("{\"openId\":\"u1\",\"nickname\":\"Me\"}", "x");
        send("new");
        waitFor(() -> list.getCount() == 4);
        assertEquals("Me: new", list.getItemAtPosition(3));
        assertTrue(file("comment/radio/7.json").endsWith("\"Me\",\"content\":\"new\"}]"));
        assertTrue(file("comment/user/u1.json").contains("new"));

        String before = file("comment/radio/7.json");
        // Whitespace-only text must not be stored; the sleep and idle give any stray post time to
        // land before the file is compared.
        send("  ");
        Thread.sleep(300);
        idle();
        assertEquals(before, file("comment/radio/7.json"));

        // With the server stopped, the send fails and a toast reports it.
        server.stop(0);
        send("x");
        waitFor(() -> "发送失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
