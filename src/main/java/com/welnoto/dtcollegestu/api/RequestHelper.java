/*
 * Builds the common request parameters and posts them to the server. buildParams and
 * buildObjectParams put the same four entries into a string map or an object map. Those entries
 * are the token from DensityUtil, userId and roleId from the application's user info, and source
 * fixed at "1". postRequest and postRequestObject add the method name to a fixed base address,
 * encode the map with RequestParamEncoder as the request body, tag the call with id, and deliver
 * the result to the given ApiCallback.
 */
package com.welnoto.dtcollegestu.api;

import android.content.Context;

import com.welnoto.dtcollegestu.base.MainApplication;
import com.welnoto.dtcollegestu.util.RequestParamEncoder;
import com.welnoto.dtcollegestu.util.DensityUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 方便post访问接口
 */
public class RequestHelper {
    public static Map<String, String> buildParams(Context context) {

        Map<String, String> valuePairs = new HashMap<String, String>();
        valuePairs.put("token", DensityUtil.getToken(context));
        // Needs MainApplication.instance and its user info to be set before any call.
        valuePairs.put("userId", MainApplication.instance.getUserInfo().getUserId());
        valuePairs.put("source", "1");
        valuePairs.put("roleId", MainApplication.instance.getUserInfo().getRoleId());

        return valuePairs;
    }

    public static Map<String, Object> buildObjectParams(Context context) {//需要发送自定义对象

        Map<String, Object> valuePairs = new HashMap<String, Object>();
        valuePairs.put("token", DensityUtil.getToken(context));
        valuePairs.put("userId", MainApplication.instance.getUserInfo().getUserId());
        valuePairs.put("source", "1");
        valuePairs.put("roleId", MainApplication.instance.getUserInfo().getRoleId());

        return valuePairs;
    }

    /**
     * Returns a new empty map; the context argument is not read.
     */
    public static Map<String, String> emptyParams(Context context) {
        Map<String, String> valuePairs = new HashMap<String, String>();
        return valuePairs;
    }


    /**
     * The id comes back in the ApiCallback listener methods, so one callback can tell several
     * requests apart.
     */
    public static void postRequest(String method, Map<String, String> param, int id, ApiCallback callback) {//post带参数请求接口
        String url = "https://www.campus.example/api/v1/" + method;
        // The encoded map is sent as the raw string body of the POST, not as form fields.
        OkHttpUtils.postString()
                .url(url)
                .id(id)
                .content(RequestParamEncoder.encode(param))
                .build()
                .execute(callback);
    }

    public static void postRequestObject(String method, Map<String, Object> param, int id, ApiCallback callback) {//post带参数请求接口
        String url = "https://www.campus.example/api/v1/" + method;
        OkHttpUtils.postString()
                .url(url)
                .id(id)
                .content(RequestParamEncoder.encodeObjects(param))
                .build()
                .execute(callback);
    }

}
