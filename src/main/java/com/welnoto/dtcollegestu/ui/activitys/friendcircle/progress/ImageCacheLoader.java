package com.welnoto.dtcollegestu.ui.activitys.friendcircle.progress;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Download-progress listeners by image url, read by ProgressResponseBody while the image loads.
 */
public class ImageCacheLoader {
    public static final Map<String, ProgressListener> listeners = Collections.synchronizedMap(new HashMap<String, ProgressListener>());

    public static void addListener(String url, ProgressListener listener) {
        listeners.put(url, listener);
    }

    public static void removeListener(String url) {
        listeners.remove(url);
    }
}
