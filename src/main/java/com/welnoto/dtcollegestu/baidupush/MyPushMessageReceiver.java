/*
 * Receives Baidu push service callbacks; most of them only log what they receive. A successful
 * bind sends the new channel id, together with userId and roleId, to the server in a POST. A
 * clicked notification's custom content is parsed as JSON, and when open_type is "2" the type
 * field chooses between opening Talent and opening CustomActivity with the resource id.
 * Notification starts use the application context, so they carry the new-task flag.
 */
package com.welnoto.dtcollegestu.baidupush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.welnoto.dtcollegestu.api.ParamFactory;
import com.welnoto.dtcollegestu.api.ProgressCallback;
import com.welnoto.dtcollegestu.api.RequestHelper;
import com.welnoto.dtcollegestu.base.MainApplication;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPushMessageReceiver extends PushMessageReceiver {

    public static final String TAG = MyPushMessageReceiver.class.getSimpleName();

    @Override
    public void onBind(Context context, int errorCode, String appid, String userId, String channelId,
                       String requestId) {

        LogUtil.info("onBind errorCode=" + errorCode + " appid=" + appid + " userId=" + userId + " channelId=" + channelId + " requestId=" + requestId);

        // Only error code 0 counts as a bind; any other code is logged and no channel id is sent.
        if (errorCode==0){
            LogUtil.info("绑定成功");
            bindChannel(channelId);

        }else {
            LogUtil.info("百度推送绑定失败---errorCode不等于0");
        }
    }

    @Override
    public void onMessage(Context context, String message,
                          String customContentString) {

        LogUtil.info( "透传消息 onMessage=\"" + message + "\" customContentString=" + customContentString);

        // TextUtils.isEmpty covers both null and empty content, so neither reaches the parser.
        if (!TextUtils.isEmpty(customContentString)) {
            JSONObject customJson = null;
            try {
                customJson = new JSONObject(customContentString);
                if (!customJson.isNull("mykey")) {
                    customJson.getString("mykey");
                }
            } catch (JSONException e) {
                // Malformed custom content is only printed, and the callback returns normally.
                e.printStackTrace();
            }

        }



    }

    @Override
    public void onNotificationArrived(Context context, String title,
                                      String description, String customContentString) {
        String notifyString = "通知到达 onNotificationArrived  title=\"" + title
                + "\" description=\"" + description + "\" customContent="
                + customContentString;
        LogUtil.info(notifyString);

    }


    @Override
    public void onNotificationClicked(Context context, String title,
                                      String description, String customContentString) {
        String notifyString = "通知点击 onNotificationClicked title=\"" + title
                + "\" description=\"" + description + "\" customContent="
                + customContentString;

        LogUtil.info("点击了推送的通知-----"+notifyString);
        // The literal is checked first, so a null value does not throw in the first test and is
        // then caught by the null test.
        if (!"".equals(customContentString)&&customContentString!=null){
            try {
                JSONObject jsonObject=new JSONObject(customContentString);
                LogUtil.info("jsonObject======"+jsonObject.toString());
                // getString throws JSONException if any of open_type, pkg_content, rid or type is
                // missing, so such a payload opens nothing and only logs the exception.
                String open_type = jsonObject.getString("open_type");
                String pkg_content = jsonObject.getString("pkg_content");
                String rid = jsonObject.getString("rid");
                String type = jsonObject.getString("type");

                LogUtil.info("open_type----"+open_type);
                LogUtil.info("pkg_content----"+pkg_content);
                LogUtil.info("rid----"+rid);
                LogUtil.info("type----"+type);


                // Example: open_type "2", type "1" and rid "42" start CustomActivity with the
                // extra rid "42"; with open_type "2", any type other than "1" or "2" does nothing.
                if (open_type.equals("2")){
                    if (type.equals("2")){
                        LogUtil.info("跳转到人才");
                        Intent intent = new Intent(context, Talent.class);
                        // The new-task flag is required because the start goes through the
                        // application context rather than an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("name","人才银行");
                        context.getApplicationContext().startActivity(intent);

                    }else if (type.equals("1")){
                        LogUtil.info("跳转到资源");
                        Intent intent_res = new Intent(context, CustomActivity.class);
                        intent_res.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent_res.putExtra("rid",rid);
                        context.getApplicationContext().startActivity(intent_res);
                    }



                }else {
                    LogUtil.info("open_type---不等于1");
                }

            } catch (JSONException e) {
                LogUtil.info("customContentString报错---JSONException----"+e);
            }

        }else {
            LogUtil.info("customContentString---是空的-----"+customContentString);
        }

    }

    @Override
    public void onSetTags(Context context, int errorCode,
                          List<String> sucessTags, List<String> failTags, String requestId) {
        String responseString = "onSetTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;

        LogUtil.info(responseString);

    }

    @Override
    public void onDelTags(Context context, int errorCode,
                          List<String> sucessTags, List<String> failTags, String requestId) {
        String responseString = "onDelTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;

        LogUtil.info(responseString);

    }

    @Override
    public void onListTags(Context context, int errorCode, List<String> tags,
                           String requestId) {
        String responseString = "onListTags errorCode=" + errorCode + " tags="
                + tags;

        LogUtil.info(responseString);

    }

    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        String responseString = "onUnbind errorCode=" + errorCode
                + " requestId = " + requestId;

        LogUtil.info(responseString);

        if (errorCode == 0) {
            LogUtil.info("解绑成功");
        }
    }


    // registers the push channel id for the logged-in user on the server
    private void bindChannel(String channelId){
        // Parameters built from the application context supply userId and roleId; only those two
        // values are copied into the new map.
        Map<String, String> map = RequestHelper.buildParams(MainApplication.getAppContext());
        String userId = map.get("userId");
        String roleId = map.get("roleId");
        HashMap<String, String> params = (HashMap<String, String>) ParamFactory.createEmptyParams();
        params.put("userId", userId);
        params.put("token","");
        params.put("source", "1");
        params.put("roleId", roleId);
        params.put("channelId", channelId);

        // The reply to this POST is only logged, whatever its outcome.
        OkHttpUtils.post().url("http://www.campus.example/api/v1/user/updatechannelid").params(params)
                .build().execute(new ProgressCallback(false, MainApplication.getAppContext(), new ProgressCallback.ProgressListener() {
            @Override
            public void onSuccess(String data, int id) throws JSONException {
                LogUtil.info("通过channnelId绑定手机获取的json---" + data);

                JSONObject response = new JSONObject(data);
                String code=response.optString("code");
                String msg=response.optString("message");
                // A "code" of "0" in the reply is logged as success, and any other code as
                // failure, with the server's message.
                if (code.equals("0")){
                    LogUtil.info("channelId绑定成功---返回是0===成功---"+code);
                    LogUtil.info("channelId绑定成功---msg==="+msg);

                }else {
                    LogUtil.info("channelId绑定失败---返回不是0===失败---"+code);
                    LogUtil.info("channelId绑定失败---msg==="+msg);
                }
            }

            @Override
            public void onError3(int id) {
                // Network errors are only logged.
                LogUtil.info("channelId绑定网络错误--返回500");
            }
        }));
    }


}
