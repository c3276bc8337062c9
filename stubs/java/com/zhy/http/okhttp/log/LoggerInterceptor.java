/* Stand-in for okhttputils (com.zhy:okhttputils): OkHttp interceptor that logs each request and its response status. */
package com.zhy.http.okhttp.log;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggerInterceptor implements Interceptor {
    private final String tag;

    public LoggerInterceptor(String tag) {
        this.tag = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(tag, request.method() + " " + request.url());
        Response response = chain.proceed(request);
        // Only method, url and status here; the library also logs headers.
        Log.d(tag, response.code() + " " + response.message() + " <- " + request.url());
        return response;
    }
}
