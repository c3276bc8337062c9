// Stand-in for CommonUtilLibrary (com.jingewenku.abrahamcaijin.commonutil): AppACache, a
// string cache kept as one file per key under the app's cache directory.
package com.jingewenku.abrahamcaijin.commonutil;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class AppACache {

    private final File dir;

    private AppACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static AppACache get(Context context) {
        return new AppACache(new File(context.getCacheDir(), "ACache"));
    }

    public void put(String key, String value) {
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void put(String key, JSONObject value) {
        put(key, value.toString());
    }

    /** The stored text, or null when nothing is stored under the key. */
    public String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) return null;
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** The stored text as a JSONObject, or null when absent or not a JSON object. */
    public JSONObject getAsJSONObject(String key) {
        String value = getAsString(key);
        if (value == null) return null;
        try {
            return new JSONObject(value);
        } catch (JSONException e) {
            return null;
        }
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }
}
