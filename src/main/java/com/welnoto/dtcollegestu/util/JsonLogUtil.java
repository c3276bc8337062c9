/*
 * Pretty-prints JSON at the end of a log message. log finds the first '{' or '[' and tries to
 * parse from there to the end of the message. On success it writes the prefix, a newline and the
 * JSON indented by two spaces under the given tag. The one-argument methods all log under the tag
 * JsonLogUtil.
 */
package com.welnoto.dtcollegestu.util;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs a message that ends in JSON (e.g. "...返回的json数据是：" + result), with the JSON part
 * indented when it parses.
 */
public class JsonLogUtil {

    private static final String TAG = "JsonLogUtil";

    public static void log(String tag, String msg) {
        String text = String.valueOf(msg);
        int start = firstBracket(text);
        if (start >= 0) {
            String json = text.substring(start).trim();
            try {
                json = json.startsWith("{") ? new JSONObject(json).toString(2) : new JSONArray(json).toString(2);
                text = text.substring(0, start) + "\n" + json;
            } catch (JSONException e) {
                // not JSON after all: logged as it is
            }
        }
        Log.d(tag, text);
    }

    private static int firstBracket(String text) {
        int brace = text.indexOf('{');
        int bracket = text.indexOf('[');
        // When only one kind of bracket occurs, the other index is -1 and max picks the one that
        // was found, or gives -1 if neither occurs. For example, "ids: [1,2]" gives 5.
        if (brace < 0 || bracket < 0) {
            return Math.max(brace, bracket);
        }
        return Math.min(brace, bracket);
    }

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void json(String msg) {
        log(TAG, msg);
    }

    public static void logJson(String msg) {
        log(TAG, msg);
    }

    public static void print(String msg) {
        log(TAG, msg);
    }

    public static void printJson(String msg) {
        log(TAG, msg);
    }
}
