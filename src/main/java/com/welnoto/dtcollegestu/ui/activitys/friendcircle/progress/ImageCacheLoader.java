/*
 * Sets Glide to download images over an OkHttp client whose network interceptor wraps each
 * response body in ProgressResponseBody, keyed by the request's url. Callers register a
 * ProgressListener for a url before loading it and remove it afterwards; listeners is the shared
 * map between them.
 */
package com.welnoto.dtcollegestu.ui.activitys.friendcircle.progress;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Glide loads images through OkHttp; each download's body reports its progress to the listener
 * registered for its url (ProgressResponseBody).
 */
public class ImageCacheLoader implements GlideModule {
    /**
     * Wrapped in a synchronized map so that callers registering listeners and downloads reading
     * them on other threads each see a consistent map.
     */
    public static final Map<String, ProgressListener> listeners = Collections.synchronizedMap(new HashMap<String, ProgressListener>());

    public static void addListener(String url, ProgressListener listener) {
        listeners.put(url, listener);
    }

    /**
     * Entries stay until removed, so each addListener should be paired with a removeListener for
     * the same url string.
     */
    public static void removeListener(String url) {
        listeners.remove(url);
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        // As a network interceptor it runs once per network hop, so after a redirect the key is
        // the redirected url, which will not match a listener registered under the first one.
        OkHttpClient client = new OkHttpClient.Builder().addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                return response.newBuilder()
                        .body(new ProgressResponseBody(chain.request().url().toString(), response.body())).build();
            }
        }).build();
        // Replaces Glide's default loader for GlideUrl with the OkHttp-backed one built above.
        glide.register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }
}
