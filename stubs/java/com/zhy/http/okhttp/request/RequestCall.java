/* Stand-in for okhttputils (com.zhy:okhttputils): one built request; execute enqueues it on OkHttpUtils' client and delivers to the callback on the main thread. */
package com.zhy.http.okhttp.request;

import android.os.Handler;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

public class RequestCall {
    private final Request request;
    private final int id;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    public void execute(final Callback callback) {
        // A null callback throws here, while the library falls back to a default no-op callback.
        final Handler delivery = OkHttpUtils.getInstance().getDelivery();
        callback.onBefore(request, id);
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(delivery, callback, call, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response code: " + response.code());
                    }
                    deliver(delivery, callback, call, callback.parseNetworkResponse(response, id), null);
                } catch (Exception e) {
                    deliver(delivery, callback, call, null, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(Handler delivery, final Callback callback, final Call call, final Object result,
                         final Exception error) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (error != null) {
                        callback.onError(call, error, id);
                    } else {
                        callback.onResponse(result, id);
                    }
                } catch (JSONException e) {
                    callback.onError(call, e, id);
                } finally {
                    callback.onAfter(id);
                }
            }
        });
    }
}
