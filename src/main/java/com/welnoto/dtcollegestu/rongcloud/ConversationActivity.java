/*
 * Shows one RongCloud chat screen and sets up its header from the launching Intent. The
 * conversation title, target id and type come from the query parameters and last path segment of
 * the Intent's data URI. A stored single/group flag decides whether the top-right member icon
 * appears. The header's left area closes the screen and the right area opens the member list for
 * the target id. A local broadcast receiver, registered in initViews and removed in onDestroy,
 * closes the screen when its action arrives, and on Android 6.0 and later a listener lets RongIM
 * ask this screen to request runtime permissions.
 */
package com.welnoto.dtcollegestu.rongcloud;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.activitys.message.ChatGroupMember;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.SpUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.Locale;

import org.json.JSONException;

/**
 *   聊天界面
 */
public class ConversationActivity extends BaseActivity {
    /**
     * 目标 Id
     */
    private String targetId;
    //标题头
    private String title;
    //会话的类型
    private Conversation.ConversationType conversationType;
    /**
     * Header title text, filled with the title query parameter in initViews.
     */
    @BindView(R.id.head_name)
    TextView headName;
    //左边相对布局
    @BindView(R.id.head_left)
    RelativeLayout leftRelative;
    //顶部左图标
    @BindView(R.id.head_left_image)
    ImageView leftImage;

    //右边相对布局
    @BindView(R.id.head_right)
    RelativeLayout rightRelative;
    //顶部右边小图标
    @BindView(R.id.head_right_image)
    ImageView rightImage;


    /**
     * Header left area; it closes only this screen and returns to whatever started it.
     */
    @OnClick(R.id.head_left)
    void onClickLeft(){
        finish();
    }
    @OnClick(R.id.head_right)
    void onClickRight(){
        // The conversation target id is passed under the key teamId; it is null if the data URI
        // carried no targetId parameter.
        Intent intent=new Intent(this,ChatGroupMember.class);
        intent.putExtra("teamId",targetId);
        LogUtil.info("传递的teamId===="+targetId);
        startActivity(intent);
    }
    /**
     * 用于改变头像的本地广播
     */
    LocalBroadcastManager localBroadcastManager;
    /**
     * Reacts only to the action added in registerLocalReceiver: it logs the RefreshData extra and
     * closes the chat screen.
     */
    BroadcastReceiver receiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("谁来接收我啊")){
                // The sender must attach extras, because getExtras() is read without a check and a
                // null bundle would throw here.
                LogUtil.info("第四个fragment修改了头像后第一个fragment接收到的头像的路径---"+ intent.getExtras().getString("RefreshData"));
                ConversationActivity.this.finish();
            }
        }
    };
    /**
     * 注册本地广播
     */
    private void registerLocalReceiver(){
        // The manager is kept in a field so onDestroy can unregister the same receiver from the
        // same instance.
        localBroadcastManager=LocalBroadcastManager.getInstance(this);//获取LocalBroadcastManger的实例
        IntentFilter filter=new IntentFilter();
        filter.addAction("谁来接收我啊");
        localBroadcastManager.registerReceiver(receiver,filter);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Expects registerLocalReceiver to have run through initViews, since that is where
        // localBroadcastManager is assigned.
        localBroadcastManager.unregisterReceiver(receiver);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold every header view bound by ConversationActivity_ViewBinding,
        // because each lookup there is required.
        setContentView(R.layout.activity_conversation);
    }

    @Override
    protected void initViews() {
        // Registration comes first so the close broadcast is heard for the whole screen's life;
        // parseIntentData must run before headName.setText because it assigns title.
        registerLocalReceiver();
        parseIntentData();

        //获取之前存储的单聊或群聊的判断
        String singleOrGroupORSys = (String) SpUtil.get(this, "SingleOrGroup", "");
        // The flag is read from shared preferences with an empty default: "1" shows the
        // group-member icon, "2" only logs, and any other value, including the empty default,
        // leaves the right icon as the layout set it.
        if (singleOrGroupORSys.equals("1")){
            //群聊---右上角的图片
            rightImage.setVisibility(View.VISIBLE);
            rightImage.setImageResource(R.drawable.chat_gruop_member);
        }else if (singleOrGroupORSys.equals("2")){
            LogUtil.info("私聊显示右边的图片");
        }

        //标题头显示
        leftImage.setVisibility(View.VISIBLE);
        // title is null when the URI has no title parameter; setText then shows empty text.
        headName.setText(title);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onNetChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    //解析intent数据流
    private void parseIntentData() {

        title=getIntent().getData().getQueryParameter("title");
        targetId = getIntent().getData().getQueryParameter("targetId");
        // The type is the upper-cased last path segment, for example a URI ending in
        // /conversation/group?targetId=7 yields GROUP; a segment that is not an enum constant name
        // makes valueOf throw IllegalArgumentException.
        conversationType = io.rong.imlib.model.Conversation.ConversationType.valueOf(getIntent().getData().getLastPathSegment().toUpperCase(Locale.getDefault()));


        /* Android 6.0+ 运行时权限申请：融云需要权限时回调此监听
        */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RongIM.getInstance().setRequestPermissionListener(new RongIM.RequestPermissionsListener() {
                @TargetApi(Build.VERSION_CODES.M)
                @Override
                public void onPermissionRequest(String[] permissions, final int requestCode) {
                    // Each permission is handled on its own: if a rationale is due it is requested
                    // again at once; otherwise, if it is still not granted, a dialog asks the user
                    // to enable it and its confirm button requests it; a granted permission with
                    // no rationale is skipped.
                    for (final String permission : permissions) {
                        if (shouldShowRequestPermissionRationale(permission)) {
                            requestPermissions(new String[]{permission}, requestCode);
                            continue;
                        } else if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(ConversationActivity.this);
                            builder.setMessage("你需要在设置里打开以下权限:" + permission);
                            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    requestPermissions(new String[]{permission}, requestCode);
                                }
                            });
                            // A null listener means Cancel only dismisses the dialog and nothing
                            // is requested.
                            builder.setNegativeButton("取消", null);
                            builder.create().show();
                        }
                        continue;
                    }
                }
            });
        }

    }

    /**
     * This screen issues no network requests, so these result callbacks do nothing.
     */
    @Override
    public void onError2(int requestCode) {

    }

    @Override
    public void onSuccess2(String resultBody, int requestCode) throws JSONException {

    }

    @Override
    public void onFailure(String message, String code, int requestCode ) throws JSONException {

    }
}
