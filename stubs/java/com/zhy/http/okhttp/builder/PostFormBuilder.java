/* Stand-in for okhttputils (com.zhy:okhttputils): POST with a form-encoded body. */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    private final Map<String, String> params = new LinkedHashMap<>();

    public PostFormBuilder params(Map<String, String> params) {
        // Merges into earlier params here, while the library's params(Map) replaces the whole map.
        this.params.putAll(params);
        return this;
    }

    @Override
    public RequestCall build() {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> p : params.entrySet()) {
            body.add(p.getKey(), p.getValue());
        }
        return new RequestCall(new Request.Builder().url(url).post(body.build()).build(), id);
    }
}
