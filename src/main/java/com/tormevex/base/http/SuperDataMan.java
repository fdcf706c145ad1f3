/*
 * Every method is static and reads the static context, so context must be set before any
 * preference, object file or image call. load fetches a path on a new thread with httpGet and
 * hands the body to a Parser. The parser uses toJava and ReflectionUtil to turn JSON into models.
 * Only when parsing succeeds is the body stored under "cache_" plus the path, where loadCache can
 * parse it again without the network. Results reach the listener on the main thread through
 * mainHandler.
 */
package com.tormevex.base.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.tormevex.base.UserConfig;
import com.tormevex.base.util.ReflectionUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the data managers: preferences and objects kept on the device, and JSON fetched from the
 * content server at UserConfig.SERVER. The raw body of every load is kept as the cache of its path.
 */
public class SuperDataMan {
    /**
     * Preference keys defined as shared constants.
     */
    public static final String SETTING_2G = "setting_2g";
    public static final String SETTING_PLAY_CLOSE = "setting_play_close";
    public static final String SETTING_PLAY_BACKGROUND = "setting_play_background";
    public static final String SETTING_PUSH = "setting_push";

    /** The application context, set by the Application class. */
    public static Context context;

    /**
     * Bound to the main looper, so the results of load are delivered on the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface Parser {
        public Object parse(String body) throws Exception;
    }

    public static SharedPreferences getPrefs() {
        // One private preferences file, "xgnyy", holds settings and cached bodies alike.
        return context.getSharedPreferences("xgnyy", Context.MODE_PRIVATE);
    }

    public static boolean getPref(String key, boolean def) {
        return getPrefs().getBoolean(key, def);
    }

    public static void savePref(String key, boolean value) {
        // commit writes to disk before it returns, so a later read sees the value.
        getPrefs().edit().putBoolean(key, value).commit();
    }

    public static String getPref(String key, String def) {
        return getPrefs().getString(key, def);
    }

    public static void savePref(String key, String value) {
        getPrefs().edit().putString(key, value).commit();
    }

    public static long getPref(String key, long def) {
        return getPrefs().getLong(key, def);
    }

    public static void savePref(String key, long value) {
        getPrefs().edit().putLong(key, value).commit();
    }

    private static File objectFile(String name) {
        // Objects are kept in internal storage as name plus ".obj"; for example "baike_favor"
        // becomes baike_favor.obj.
        return new File(context.getFilesDir(), name + ".obj");
    }

    public static void saveObject(String name, Serializable o) {
        try {
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(objectFile(name)));
            out.writeObject(o);
            out.close();
        } catch (IOException e) {
            // A failed write is only printed, and the caller is not told.
            e.printStackTrace();
        }
    }

    public static Object readObject(String name) {
        File file = objectFile(name);
        if (!file.exists()) {
            // Null stands both for "never saved" and, below, for any read or class error.
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
            Object o = in.readObject();
            in.close();
            return o;
        } catch (Exception e) {
            return null;
        }
    }

    public static String url(String path) {
        // Absolute http or https addresses and null pass through unchanged.
        if (path == null || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return UserConfig.SERVER + path;
    }

    public static String httpGet(String path) throws IOException {
        return request(path, null);
    }

    public static String httpPost(String path, String body) throws IOException {
        return request(path, body);
    }

    private static String request(String path, String body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url(path)).openConnection();
        // Connecting and reading each time out after 10 seconds and throw an IOException.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        // A null body means GET. Any other body makes a POST with a UTF-8 JSON payload that is
        // written before the response code is read.
        if (body != null) {
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
        }
        try {
            // Only 200 counts as success, and the exception message carries the code and path.
            if (conn.getResponseCode() != 200) {
                throw new IOException("HTTP " + conn.getResponseCode() + " " + path);
            }
            return new String(readAll(conn.getInputStream()), "UTF-8");
        } finally {
            // Runs on both success and failure, so the connection is released either way.
            conn.disconnect();
        }
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        // Copies in 8 KB chunks until read returns -1 at end of stream.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        // The input stream is closed here, so callers must not close it or read it again.
        in.close();
        return out.toByteArray();
    }

    /** A JSONObject as a Map, a JSONArray as a List, null for JSON null. */
    static Object toJava(Object json) throws Exception {
        if (json instanceof JSONObject) {
            JSONObject o = (JSONObject) json;
            // A LinkedHashMap keeps keys in the order JSONObject.keys() yields them.
            Map<String, Object> map = new LinkedHashMap<String, Object>();
            Iterator<String> keys = o.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, toJava(o.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray a = (JSONArray) json;
            List<Object> list = new ArrayList<Object>();
            for (int i = 0; i < a.length(); i++) {
                list.add(toJava(a.get(i)));
            }
            return list;
        }
        // Strings, numbers and booleans are returned as they are.
        return json == JSONObject.NULL ? null : json;
    }

    public static <T> T parseObject(String json, Class<T> c) throws Exception {
        // The top-level value must be a JSON object. An array fails the Map cast, and load reports
        // that through onFail.
        return ReflectionUtil.fillObjectByReflect(c, (Map) toJava(new JSONTokener(json).nextValue()));
    }

    public static <T> List<T> parseList(String json, Class<T> c) throws Exception {
        List<T> list = new ArrayList<T>();
        // The top level must be an array, and each element must be an object.
        for (Object o : (List) toJava(new JSONTokener(json).nextValue())) {
            list.add(ReflectionUtil.fillObjectByReflect(c, (Map) o));
        }
        return list;
    }

    public static Parser listParser(final Class<?> c) {
        return new Parser() {
            @Override
            public Object parse(String body) throws Exception {
                return parseList(body, c);
            }
        };
    }

    public static Parser objectParser(final Class<?> c) {
        return new Parser() {
            @Override
            public Object parse(String body) throws Exception {
                return parseObject(body, c);
            }
        };
    }

    /**
     * Fetches path off the main thread and answers on it. A body that parses is kept as the cache
     * of path.
     */
    public static void load(final String path, final Parser parser, final HttpModuleHandleListener listener) {
        ThreadHelper.run(new ThreadHelper.ThreadListener() {
            // The result comes wrapped in an array; a failure comes as its message.
            @Override
            public Object getInput() {
                try {
                    String body = httpGet(path);
                    Object result = parser.parse(body);
                    // Stored only after parse succeeds, so an unparsable body leaves the previous
                    // cache in place.
                    savePref("cache_" + path, body);
                    // Wrapped in an array so that a success can be told apart from the failure
                    // message, even when the parsed result is null or a String.
                    return new Object[]{result};
                } catch (Exception e) {
                    // String.valueOf turns a null message into the text "null", so onFail always
                    // gets a String.
                    return String.valueOf(e.getMessage());
                }
            }

            @Override
            public void onResult(Object result) {
                // Runs on the main thread, so the listener can touch views.
                if (result instanceof Object[]) {
                    listener.onComplete(path, ((Object[]) result)[0]);
                } else {
                    listener.onFail(path, (String) result);
                }
            }
        }, mainHandler);
    }

    public static Object loadCache(String path, Parser parser) {
        // The cast picks the String overload of getPref. This call parses on the caller's thread
        // and never uses the network.
        String body = getPref("cache_" + path, (String) null);
        if (body == null) {
            return null;
        }
        try {
            return parser.parse(body);
        } catch (Exception e) {
            // A cache that no longer parses, for example after the model changed, gives null just
            // as an empty cache does.
            return null;
        }
    }
}
