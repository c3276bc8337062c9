package com.welnoto.dtcollegestu.util;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen-size conversions, and the session token of the signed-in user.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The "token" of the login answer. Login stores that answer as the "user_info" JSON (see
     * MainApplication.setUserInfo), so the token is read from there; "" when nobody is signed in.
     */
    public static String getToken(Context context) {
        String userInfo = PreferenceHelper.getInstance(context).getString("user_info", "");
        if (userInfo.isEmpty()) {
            return "";
        }
        try {
            return new JSONObject(userInfo).optString("token");
        } catch (JSONException e) {
            return "";
        }
    }
}
