/*
 * Shows the signed-in user's profile header above two horizontal strips of that user's teams.
 * initData sends two requests through the shared presenter. Replies arrive in onSuccess2,
 * onFailure or onError2, told apart by request code: 1081 for the profile and 1218 for the team
 * page. The parsed teams are kept in teamList, and one CommunityAdapter over that list feeds both
 * strips. Tapping an item looks up the same position in teamList. The first strip opens
 * CommunityManagement and the second opens CommunityActivity.
 */
package com.welnoto.dtcollegestu.ui.activitys.double_creation.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.base.MainApplication;
import com.welnoto.dtcollegestu.entity.CommunityMyjoinData;
import com.welnoto.dtcollegestu.entity.MyData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.activitys.my.HomepageStudent;
import com.welnoto.dtcollegestu.util.JsonLogUtil;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.weight.CircleImageView;
import com.welnoto.dtcollegestu.weight.HorizontalListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的社团页面
 */
public class MyCommunityy extends BaseActivity implements View.OnClickListener {



    /**
     * One instance backs both horizontal lists. A new one replaces it each time a non-empty team
     * page arrives.
     */
    private CommunityAdapter adapter;
    private HorizontalListView horizonListView;



    private CircleImageView headAvatar;
    private ImageView genderImage;
    private TextView userNameText;
    private TextView schoolNameText;
    private TextView signatureText;

    private RelativeLayout headLeft;
    private ImageView headLeftImage;
    private TextView headName;

    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_myjoin);

    }

    @Override
    protected void initViews() {

        headLeft = (RelativeLayout) findViewById(R.id.head_left);
        headLeft.setOnClickListener(this);
        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        headName = (TextView) findViewById(R.id.head_name);
        headName.setText("我的社团");

        headAvatar = (CircleImageView) findViewById(R.id.head);
        headAvatar.setOnClickListener(this);//个人主页
        genderImage = (ImageView) findViewById(R.id.gender);

        userNameText = (TextView) findViewById(R.id.name);
        schoolNameText = (TextView) findViewById(R.id.schoolName);

        signatureText = (TextView) findViewById(R.id.qianming);

        horizonListView = (HorizontalListView) findViewById(R.id.horizon_listview);
        horizonListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Item clicks can only happen after an adapter is set, and an adapter is set only
                // after teamList is filled. The adapter wraps that same list, so the clicked
                // position indexes teamList directly.
                CommunityMyjoinData dataBean=teamList.get(position);
                Intent intent=new Intent(MyCommunityy.this, CommunityManagement.class);
                intent.putExtra("teamId",dataBean.getId());
                LogUtil.info("传递的teamId==="+dataBean.getId());
                startActivity(intent);

            }
        });

        // This strip shows the same teams as the first one. Besides the id, it also passes the
        // team's name and image path to the next screen.
        horizonListView2 = (HorizontalListView) findViewById(R.id.horizon_listview2);
        horizonListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                CommunityMyjoinData dataBean=teamList.get(position);
                Intent intent=new Intent(MyCommunityy.this, CommunityActivity.class);
                intent.putExtra("teamId",dataBean.getId());
                intent.putExtra("teamName",dataBean.getTeamName());
                intent.putExtra("teamImage",dataBean.getTeamImg());
                LogUtil.info("传递的图片的路径==="+dataBean.getTeamImg());
                LogUtil.info("传递过去的社团的名字===="+dataBean.getTeamName());
                LogUtil.info("传递的teamId==="+dataBean.getId());
                startActivity(intent);

            }
        });


        // Retry only shows a toast here. No request is sent again.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                ToastUtil.show(MyCommunityy.this,"点击重试");
            }
        });
        // Starts in the Success state so the content shows. onNetDisconnected switches it to
        // No_Network.
        loadingLayout.setStatus(LoadingLayout.Success);
    }

    /**
     * Both requests share one presenter. Their replies are routed by request code (1081 or 1218)
     * in the callbacks below, so they may come back in either order.
     */
    @Override
    protected void initData() {

        //个人信息
        ServerApi.queryPersonalInfo(presenter);
        showLoadingDialog("请稍等...").show();

        //我的社团
        ServerApi.queryMecTeamPage(String.valueOf(1),String.valueOf(999),presenter);
        showLoadingDialog("请稍等...").show();

    }

    /**
     * Reruns initViews, which looks up the views again and resets their click listeners, then
     * repeats both requests from initData to refresh the screen.
     */
    @Override
    protected void onNetChanged(NetUtils.NetType type) {

        initViews();

        //个人信息
        ServerApi.queryPersonalInfo(presenter);
        showLoadingDialog("请稍等...").show();

        //我的社团
        ServerApi.queryMecTeamPage(String.valueOf(1),String.valueOf(999),presenter);
        showLoadingDialog("请稍等...").show();




    }

    @Override
    protected void onNetDisconnected() {
        // Swaps the loading layout to its no-network state. A later network change restores data
        // through onNetChanged.
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void onSuccess2(String json, int requestCode) throws JSONException {
        // 1081 carries the profile and 1218 carries the team page. Any other code is ignored.
        switch (requestCode) {
            case 1081:
                MyData myData = JsonUtils.fromJson(json, MyData.class);
                JsonLogUtil.print("我的社团--个人资料的json数据是" + json);

                // A null or empty portrait path falls back to the bundled default avatar instead
                // of calling Glide.
                if (myData.getHeadPortrait() != null && !myData.getHeadPortrait().equals("")) {
                    Glide.with(this).load(myData.getHeadPortrait()).into(headAvatar);

                } else {
                    LogUtil.info("我的社团--头像路径是空的");
                    headAvatar.setImageResource(R.drawable.default_avatar);
                }
                if (myData.getGender() != null && !myData.getGender().equals("")) {
                    // Only the exact string "0" picks the woman icon. Any other non-empty value,
                    // for example "1", picks the man icon. A null or empty gender leaves the image
                    // unchanged.
                    if (myData.getGender().equals("0")) {
                        genderImage.setImageResource(R.drawable.join_woman);
                    } else {
                        genderImage.setImageResource(R.drawable.join_man);

                    }
                } else {
                    LogUtil.info("我的社团--性别空的");
                }

                // A null or empty name, and likewise the school and signature below, leaves the
                // text view as it was and only logs.
                if (myData.getUserName() != null && !myData.getUserName().equals("")) {
                    userNameText.setText(myData.getUserName());
                } else {
                    LogUtil.info("我的社团--个人名字是空的");

                }
                if (myData.getSchName() != null && !myData.getSchName().equals("")) {
                    schoolNameText.setText(myData.getSchName());
                } else {
                    LogUtil.info("我的社团--学校名字是空的");
                }
                // "".equals(...) is false for null, so testing it first cannot throw before the
                // null check runs.
                if (!"".equals(myData.getPerSignature()) && myData.getPerSignature() != null) {
                    signatureText.setText(myData.getPerSignature());
                } else {
                    LogUtil.info("我的社团--个人签名是空的");
                }

                break;
            case 1218:

                // The team list is nested under the "datas" key of the reply. optString returns an
                // empty string when that key is missing.
                JSONObject jsonObject = new JSONObject(json);

                teamList = getGson().fromJson(jsonObject.optString("datas"), new TypeToken<List<CommunityMyjoinData>>() {}.getType());
                // A null or empty result keeps any adapter already set. teamList itself has still
                // been replaced by the new result.
                if (teamList != null && teamList.size() > 0) {


                    // Both strips share this adapter, so they always show the same teams in the
                    // same order.
                    adapter = new CommunityAdapter(MyCommunityy.this, teamList);
                    horizonListView.setAdapter(adapter);

                    horizonListView2.setAdapter(adapter);

                    JsonLogUtil.print("我的社团列表返回的json数据是："+json);

                    LogUtil.info("我的社团列表的集合长度是："+teamList.size());
                } else {
                    LogUtil.info("加入的社团的集合长度小于0");
                }
                break;

        }


    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        // The server message is shown to the user, and code is only logged.
        switch (requestCode) {
            case 1218:
                LogUtil.info("我的社团----失败"+code);
                LogUtil.info("我的社团----失败"+msg);
                // The server's message is shown for a failed team page, the same way as for a
                // failed profile.
                MessageUtil.showMessage(MyCommunityy.this,msg);
                break;

            case 1081:
                LogUtil.info("个人信息----失败"+code);
                LogUtil.info("个人信息----失败"+msg);
                MessageUtil.showMessage(MyCommunityy.this,msg);
                break;
        }


    }

    @Override
    public void onError2(int requestCode) {
        // A network error on either request shows the same no-network toast. Only the log line
        // differs.
        switch (requestCode){
            case 1218:
                LogUtil.info("我的社团----网络错误");
                showNoNetToast();
                break;
            case 1081:
                LogUtil.info("个人信息----网络错误");
                showNoNetToast();
                break;
        }



    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                //返回键
                this.finish();
                break;
            case R.id.head:
                //个人主页
                String createId=MainApplication.instance.getUserInfo().getUserId();
                Intent intent=new Intent(MyCommunityy.this, HomepageStudent.class);
                intent.putExtra("createId",createId);
                startActivity(intent);
                break;


        }
    }


    /**
     * Renders each team as an image with its name below. items is the same list object as
     * teamList, so positions match the click handlers.
     */
    private class CommunityAdapter extends BaseAdapter {

        private Context context;
        private List<CommunityMyjoinData> items;

        public CommunityAdapter(Context context, List<CommunityMyjoinData> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position doubles as the item id.
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            ViewHolder holder = null;

            // Views are inflated only when no recycled view is supplied. The holder is stored in
            // the view's tag so recycled rows skip the findViewById calls.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_community_horizontal, null);
                holder.imageView = (ImageView) view.findViewById(R.id.hImage);
                holder.textView = (TextView) view.findViewById(R.id.hText);
                view.setTag(holder);  //存储ViewHolder
            } else {
                holder = (ViewHolder) view.getTag();
            }

            CommunityMyjoinData dataBean = items.get(position);

            // The default avatar shows until the team image loads, and an empty path shows the
            // empty photo.
            holder.imageView.setImageResource(R.drawable.default_avatar);
            // A null or empty image path skips Glide and shows the empty photo.
            if (!"".equals(dataBean.getTeamImg()) && dataBean.getTeamImg() != null) {
                Glide.with(context).load(dataBean.getTeamImg()).into(holder.imageView);
            } else {

                LogUtil.info("头像的路径时空");
                holder.imageView.setImageResource(R.drawable.empty_photo);
            }

            // A null or empty team name leaves the text view as it was and only logs.
            if (!"".equals(dataBean.getTeamName()) && dataBean.getTeamName() != null) {
                holder.textView.setText(dataBean.getTeamName());
            } else {
                LogUtil.info("名字时空");
            }
            return view;
        }

        /**
         * Caches the two child views of one row.
         */
        private class ViewHolder {
            private ImageView imageView;
            private TextView textView;
        }
    }
    /**
     * Second strip, wired in initViews to open CommunityActivity.
     */
    private HorizontalListView horizonListView2;
    /**
     * Filled by the 1218 reply and read by both strips' click handlers by position.
     */
    private List<CommunityMyjoinData> teamList;
}
