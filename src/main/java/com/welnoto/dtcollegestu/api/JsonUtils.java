/*
 * Wraps Gson parsing so that failures are logged instead of thrown. fromJson returns null on any
 * exception. fromJsonList returns the elements parsed before a failure, or an empty list.
 */
package com.welnoto.dtcollegestu.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.welnoto.dtcollegestu.util.LogUtil;

import java.util.ArrayList;

public class JsonUtils {
    public static <T> T fromJson(String jsonStr, Class<T> clz) {
        T t = null;
        try {
            Gson gson = new Gson();
            t = gson.fromJson(jsonStr, clz);
        }catch (Exception e){
            LogUtil.info("解析出现异常=======服务器异常");
            LogUtil.info("原因是："+e.toString());
        }
        return t;
    }

    public static <T> ArrayList<T> fromJsonList(String json, Class<T> clz) {
        ArrayList<T> list = new ArrayList<T>();
        try{
            // Input that is not a JSON array throws here, so the method returns an empty list.
            JsonArray jsonArray = new JsonParser().parse(json).getAsJsonArray();
            Gson gson = new Gson();
            for (JsonElement element : jsonArray) {//可遍历
                list.add(gson.fromJson(element, clz));
            }
        }catch (Exception e){
            LogUtil.info("解析出现异常=======服务器异常");
        }
        return list;
    }
}
