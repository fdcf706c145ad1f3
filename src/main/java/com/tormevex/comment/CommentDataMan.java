/*
 * Reads and publishes comments as JSON files on the server and keeps a registry mapping comment
 * types to the handlers that open their targets. Reads go through the inherited load with a parser
 * that fits the file: CountParser for a target's count, listParser for a list of Comment objects.
 * A publish runs PublishTask through ThreadHelper. getInput posts the JSON to the target's file
 * and, for a signed-in author, to that author's file. onResult then reports the comment or the
 * error. The handler map is shared by every caller of the singleton; a second registration for a
 * type replaces the first.
 */
package com.tormevex.comment;

import android.os.Handler;
import android.os.Looper;

import com.tormevex.base.http.HttpModuleHandleListener;
import com.tormevex.base.http.SuperDataMan;
import com.tormevex.base.http.ThreadHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Comments on the server (comment/<type>/<targetId>.json, and each user's in
 * comment/user/<openId>.json) and the handlers that open a comment's target by type.
 */
public class CommentDataMan extends SuperDataMan {
    private static final CommentDataMan dataMan = new CommentDataMan();
    private final Map<String, CommentHandler> handlers = new HashMap<String, CommentHandler>();

    public static CommentDataMan getCommentDataMan() {
        return dataMan;
    }

    public void registerCommentHandler(String type, CommentHandler handler) {
        handlers.put(type, handler);
    }

    public CommentHandler getCommentHandler(String type) {
        return handlers.get(type);
    }

    /**
     * Used by both reads and PublishTask, so a published comment lands in the file that
     * listComments later reads.
     */
    static String path(String type, String targetId) {
        return "comment/" + type + "/" + targetId + ".json";
    }

    /** Answers with the number (Integer) of the target's comments. */
    public void listCommentSummary(long id, String type, HttpModuleHandleListener listener) {
        // Reads the same file as listComments with targetId String.valueOf(id), but answers only
        // with its length.
        load(path(type, String.valueOf(id)), new CountParser(), listener);
    }

    /** Answers with the list of Comment. */
    public void listComments(String type, String targetId, HttpModuleHandleListener listener) {
        load(path(type, targetId), listParser(Comment.class), listener);
    }

    /** Answers with the list of Comment. */
    public void listMyComments(String openId, HttpModuleHandleListener listener) {
        load("comment/user/" + openId + ".json", listParser(Comment.class), listener);
    }

    /** Posts the comment to its target and to its author's list; answers with the comment. */
    public void publish(Comment comment, HttpModuleHandleListener listener) {
        ThreadHelper.run(new PublishTask(comment, listener), new Handler(Looper.getMainLooper()));
    }

    static class CountParser implements Parser {
        @Override
        public Object parse(String body) throws Exception {
            // Counts the top-level entries of the JSON array: a body of two comment objects gives
            // 2.
            return new JSONArray(body).length();
        }
    }

    static class PublishTask implements ThreadHelper.ThreadListener {
        final Comment comment;
        final HttpModuleHandleListener listener;
        /**
         * Computed once in the constructor so that onResult reports the same path the post used.
         */
        final String path;

        PublishTask(Comment comment, HttpModuleHandleListener listener) {
            this.comment = comment;
            this.listener = listener;
            path = path(comment.getType(), comment.getTargetId());
        }

        @Override
        public Object getInput() {
            try {
                JSONObject json = new JSONObject();
                json.put("id", comment.getId());
                json.put("type", comment.getType());
                json.put("targetId", comment.getTargetId());
                json.put("fromId", comment.getFromId());
                json.put("fromLabel", comment.getFromLabel());
                json.put("toLabel", comment.getToLabel());
                json.put("content", comment.getContent());
                httpPost(path, json.toString());
                // A guest has no list of its own.
                if (comment.getFromId() != null) {
                    httpPost("comment/user/" + comment.getFromId() + ".json", json.toString());
                }
                return comment;
            } catch (Exception e) {
                // The exception is returned rather than thrown, so that onResult can tell failure
                // from success with instanceof.
                return e;
            }
        }

        @Override
        public void onResult(Object result) {
            if (result instanceof Exception) {
                // String.valueOf turns an exception with no message into the text "null" instead
                // of passing null.
                listener.onFail(path, String.valueOf(((Exception) result).getMessage()));
            } else {
                listener.onComplete(path, result);
            }
        }
    }
}
