/*
 * Turns OkHttp string responses into a small listener contract for screens. The body is parsed as
 * JSON: code "0" sends resultBody to onSuccess2, any other code sends message and code to
 * onFailure, and transport errors go to onError2. The context must be a BaseActivity, because the
 * error and response handlers cast it to dismiss that activity's loading dialog.
 */
package com.welnoto.dtcollegestu.api;

import android.content.Context;

import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.util.DebugLogger;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiCallback extends StringCallback {
    private Context context;
    private ApiListener listener = null;
    public ApiCallback(Context context) {
        this.context = context;
    }
    public void setOnCallbackListener(ApiListener listener) {
        this.listener = listener;
    }
    @Override
    public String parseNetworkResponse(Response response, int id)
            throws IOException {
        return super.parseNetworkResponse(response, id); // 返回结果String
    }
    @Override
    public void onError(Call call, Exception e, int id) {
        // Only the request id reaches the listener; the exception is not passed on.
        if (listener != null) {
            listener.onError2(id);
        }
        ((BaseActivity)context).dismissLoadingDialog();
    }
    @Override
    public void onResponse(Object response, int id) throws JSONException {
        handleResponse((String) response, id);
    }
    public void handleResponse(String response,int id) throws JSONException { //String response
        DebugLogger.log("D接口返回结果",response);
        // If the activity is finishing, the body is not parsed and no listener is called, but the
        // dialog is still dismissed below.
        if (!((BaseActivity)context).isFinishing()) {
            // A body that is not a JSON object throws JSONException here, and the exception leaves
            // the method before the dialog dismissal is reached.
            JSONObject jo = new JSONObject(response);
            // optString returns an empty string when code is missing, so such a body is reported
            // through onFailure.
            if (jo.optString("code").equals("0")) {
                if (listener != null) {
                    listener.onSuccess2(jo.optString("resultBody"),id);
                }
            }
            else {
                if (listener != null) {
                    listener.onFailure(jo.optString("message"), jo.optString("code"), id);
                }

            }
        }
        ((BaseActivity)context).dismissLoadingDialog();//无论code是哪值都要清除对话框
    }
    // 回调
    public interface ApiListener {
        public void onSuccess2(String resultBody, int id) throws JSONException;
        public void onFailure(String message, String code,int id) throws JSONException;
        public void onError2(int id);
    }
}
