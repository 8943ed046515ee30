/*
 * Each service subclass calls post, which reads TOKEN from preferences on the caller's thread. The
 * request then runs on a shared thread pool. request sends the params as a URL-encoded form and
 * turns the JSON reply into maps and lists with toValue. Every outcome reaches the listener on the
 * pool thread. Any exception becomes a fail map, and the subclass's getInstance must have set
 * context before post runs.
 */
package com.by.yuquan.app.service;

import android.content.Context;
import android.text.TextUtils;

import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends a request to the server on a background thread with the stored TOKEN, and hands the reply
 * to the listener on that thread: JSON objects as HashMaps, arrays as ArrayLists, whole numbers as
 * Longs.
 */
public class BaseService {

    /**
     * A cached pool starts new threads when none is idle and puts no limit on how many requests
     * run at once.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /** Set by each getInstance call, so the stored TOKEN is read from the current app. */
    protected Context context;

    protected void post(String url, Map<String, String> params, OnLoadListener<HashMap> listener) {
        // The token is read here, not inside the task, so the task uses the context's preferences
        // as they were at call time.
        String token = String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""));
        EXECUTOR.execute(() -> {
            HashMap reply;
            // Parse errors, timeouts, non-200 codes and a reply whose top level is not an object
            // (the cast in request) all end in fail.
            try {
                reply = request(url, token, params);
            } catch (Exception e) {
                HashMap error = new HashMap();
                // The code is an Integer, while numbers in server replies come back as Longs.
                error.put("code", -1);
                error.put("msg", String.valueOf(e.getMessage()));
                listener.fail(error);
                return;
            }
            // success is called outside the try, so an exception thrown by the listener is not
            // turned into a fail call.
            listener.success(reply);
        });
    }

    /** A parameter map built from name, value pairs. */
    protected static Map<String, String> params(String... pairs) {
        // A LinkedHashMap keeps the pairs in the order given, and the body is written in that
        // order.
        Map<String, String> map = new LinkedHashMap<>();
        // A trailing name with no value is dropped: params("a", "1", "b") gives only a=1. A null
        // value is sent as an empty string.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1] == null ? "" : pairs[i + 1]);
        }
        return map;
    }

    private static HashMap request(String url, String token, Map<String, String> params) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Timeouts are 10 s to connect and 20 s to read; a timeout throws and reaches fail.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        if (!TextUtils.isEmpty(token)) {
            connection.setRequestProperty("token", token);
        }
        StringBuilder body = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Example body: page=1&pagesize=10&type=0, with each name and value encoded as
                // UTF-8.
                if (body.length() > 0) body.append('&');
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Anything but 200, for example 500, becomes an exception whose message is "HTTP 500".
        int status = connection.getResponseCode();
        if (status != HttpURLConnection.HTTP_OK) {
            throw new Exception("HTTP " + status);
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) bytes.write(buffer, 0, n);
            // A reply of just null gives a null map, which success receives as it is.
            return (HashMap) toValue(JsonParser.parseString(bytes.toString("UTF-8")));
        } finally {
            connection.disconnect();
        }
    }

    static Object toValue(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            // A LinkedHashMap keeps the keys in the reply's order.
            HashMap map = new LinkedHashMap();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                map.put(entry.getKey(), toValue(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            ArrayList list = new ArrayList();
            for (JsonElement item : (JsonArray) element) {
                list.add(toValue(item));
            }
            return list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            String text = primitive.getAsString();
            // "12" becomes the Long 12, while "12.5" or "1e3" becomes a Double. A run of digits
            // too long for a long throws NumberFormatException, which fails the whole request.
            if (text.matches("-?\\d+")) {
                return Long.parseLong(text);
            }
            return primitive.getAsDouble();
        }
        // Quoted values stay Strings, so "5" in quotes is never turned into a number.
        return primitive.getAsString();
    }
}
