/* Stand-in for okhttputils (com.zhy:okhttputils): POST with a raw text body (text/plain;charset=utf-8). */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    private static final MediaType TEXT_PLAIN = MediaType.parse("text/plain;charset=utf-8");
    private String content;

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    @Override
    public RequestCall build() {
        // Unlike the library, there is no IllegalArgumentException for a null content here.
        RequestBody body = RequestBody.create(TEXT_PLAIN, content);
        return new RequestCall(new Request.Builder().url(url).post(body).build(), id);
    }
}
