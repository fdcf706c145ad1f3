// Stand-in for the app's content server (UserConfig.SERVER), on the JDK's HttpServer.
// Run: java stubs/server/ContentServer.java DATA_DIR PORT   (Java 17 single-file launch)
// GET <path> serves DATA_DIR/<path>; POST comment/... appends the posted JSON object to that file's
// array and answers it; user/login?code=X answers a user made from the code (a sign-in stand-in).
package com.tormevex.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ContentServer implements HttpHandler {
    private final File dataDir;

    ContentServer(File dataDir) {
        this.dataDir = dataDir;
    }

    /** Port 0 takes any free port: read it from getAddress().getPort(). */
    public static HttpServer start(File dataDir, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new ContentServer(dataDir));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("serving " + args[0] + " on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        File file = new File(dataDir, path);
        if (path.equals("user/login")) {
            String code = param(ex.getRequestURI().getRawQuery(), "code").replaceAll("[^\\w-]", "");
            String nick = "\u5fae\u4fe1\u7528\u6237" + code.substring(0, Math.min(6, code.length()));
            send(ex, 200, "application/json; charset=utf-8", ("{\"openId\":\"wx_" + code + "\",\"nickname\":\"" + nick
                    + "\",\"headImgUrl\":\"img/head.png\",\"loginType\":\"weixin\"}").getBytes(StandardCharsets.UTF_8));
        } else if (path.contains("..")) {
            send(ex, 404, "text/plain", new byte[0]);
        } else if (ex.getRequestMethod().equals("POST") && path.startsWith("comment/")) {
            byte[] body = ex.getRequestBody().readAllBytes();
            String list = file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim() : "[]";
            String head = list.substring(0, list.lastIndexOf(']')).trim();
            String item = new String(body, StandardCharsets.UTF_8).trim();
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), (head + (head.equals("[") ? "" : ",") + item + "]").getBytes(StandardCharsets.UTF_8));
            send(ex, 200, "application/json; charset=utf-8", body);
        } else if (ex.getRequestMethod().equals("GET") && file.isFile()) {
            send(ex, 200, type(path), Files.readAllBytes(file.toPath()));
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    private static String param(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return java.net.URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    private static String type(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1);
        if (ext.equals("json")) return "application/json; charset=utf-8";
        if (ext.equals("html")) return "text/html; charset=utf-8";
        if (ext.equals("png")) return "image/png";
        if (ext.equals("jpg")) return "image/jpeg";
        if (ext.equals("mp3")) return "audio/mpeg";
        if (ext.equals("apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }
}
