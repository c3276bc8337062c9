/*
 * Shows one team's page and lets the user join or leave it, post comments and open the activity
 * and goods release screens. The team id, name and image come from the launching Intent, and every
 * request goes through ServerApi with the shared presenter, whose callbacks land in onSuccess2,
 * onFailure or onError2. Each response either replaces one of the three lists and sets a new
 * adapter on its view, or updates the join icon and the two permission strings. The join icon is
 * itself the membership state: onClick compares its drawable to decide what a tap does. initViews
 * must run before any request, because it registers this screen as the presenter's listener.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback.ApiListener;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.CommunityActivityCommentListData;
import com.welnoto.dtcollegestu.entity.CommunityActivityListData;
import com.welnoto.dtcollegestu.entity.CommunityActivityPeopleListDataOne;
import com.welnoto.dtcollegestu.entity.IsJoinAndIsReleaseData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.activitys.my.HomepageStudent;
import com.welnoto.dtcollegestu.util.JsonLogUtil;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.weight.CircleImageView;
import com.welnoto.dtcollegestu.weight.HorizontalListView;
import com.welnoto.dtcollegestu.weight.MyListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for one team: its activities, comments and members, plus join/leave and release actions.
 * Which request a response belongs to is told by the requestId passed to onSuccess2, onFailure and
 * onError2.
 */
public class CommunityActivity extends BaseActivity implements View.OnClickListener,ApiListener{
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    private RelativeLayout headLeftLayout;
    private ImageView headLeftImage;
    private TextView headName;

    private HorizontalListView horizonListView;
    private MyListView activityListView;
    private MyListView commentListView;

    private EditText commentEdit;
    private RelativeLayout releaseLayout;

    /**
     * The drawable shown here is the only record of membership: community_add means not joined and
     * community_out means joined. The network callbacks set it, and onClick reads it back to
     * choose between join, leave and the release checks.
     */
    private CircleImageView joinButton;

    private ImageView banner;
    private ImageView releaseActivityButton;
    private ImageView releaseGoodsButton;

    /**
     * Each list is replaced as a whole when its response arrives, and the new adapter is built on
     * that same list object.
     */
    private List<CommunityActivityListData> activityList;
    private List<CommunityActivityCommentListData> commentList;
    private List<CommunityActivityPeopleListDataOne> peopleList;

    private String teamId;
    private String teamName;
    private String teamImage;
    /**
     * Set only when a 1220 response succeeds. "1" allows the matching release screen, "0" refuses
     * it, and null or empty makes onClick report that the application is still being reviewed.
     */
    private String activityPow;
    private String goodsPow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_activiti);
    }

    @Override
    protected void initViews() {
        // Must come before any ServerApi call below or in initData, otherwise responses would not
        // be delivered to this screen.
        presenter.setOnCallbackListener(this);
        // The Intent must carry extras. If getExtras() is null this line throws, and a missing
        // teamImage makes the equals call further down throw.
        teamId = getIntent().getExtras().getString("teamId");
        teamName = getIntent().getExtras().getString("teamName");
        teamImage = getIntent().getExtras().getString("teamImage");

        LogUtil.info("接受到的teamId===="+teamId);
        LogUtil.info("接受到的teamName===="+teamName);
        LogUtil.info("接受到的teamImage===="+teamImage);

        headLeftLayout = (RelativeLayout) findViewById(R.id.head_left);
        headLeftLayout.setOnClickListener(this);
        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);

        headName = (TextView) findViewById(R.id.head_name);
        headName.setText(teamName);

        horizonListView = (HorizontalListView) findViewById(R.id.horizon_listview);
        activityListView = (MyListView) findViewById(R.id.listViewOne);
        activityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the row from the adapter currently shown, so position always indexes
                // the displayed row.
                CommunityActivityListData item = (CommunityActivityListData) parent.getItemAtPosition(position);
                Intent intent = new Intent(CommunityActivity.this,CommunityDetail.class);
                intent.putExtra("needContent",item.getNeedContent());
                intent.putExtra("itemId",item.getId());
                intent.putExtra("activityName",item.getNeedName());
                intent.putExtra("activityLogo",item.getNeedLogo());

                LogUtil.info("传递的图片的路径==="+item.getNeedLogo());
                LogUtil.info("社团活动--活动列表---传递的item的id==="+item.getId());
                LogUtil.info("社团活动--活动列表---传递的item的内容==="+item.getNeedContent());
                startActivity(intent);
            }
        });
        commentListView = (MyListView) findViewById(R.id.listViewTwo);
        commentEdit = (EditText) findViewById(R.id.editText);
        releaseLayout = (RelativeLayout) findViewById(R.id.fabiao);
        releaseLayout.setOnClickListener(this);
        joinButton = (CircleImageView) findViewById(R.id.ifJoin);
        joinButton.setOnClickListener(this);
        banner = (ImageView) findViewById(R.id.banner);
        releaseActivityButton = (ImageView) findViewById(R.id.releaseActivity);
        releaseActivityButton.setOnClickListener(this);
        releaseGoodsButton = (ImageView) findViewById(R.id.releaseGoods);
        releaseGoodsButton.setOnClickListener(this);

        // An empty image string shows the local placeholder instead of asking Glide to load it.
        if(teamImage.equals("")){
            banner.setImageResource(R.drawable.empty_photo);
        }else {
            Glide.with(this).load(teamImage).into(banner);
        }

        // A reload tap only shows a toast; it sends no request and does not change the layout's
        // status.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                ToastUtil.show(CommunityActivity.this,"点击重试");
            }
        });
        // Success is the only status set here. onNetDisconnected switches to No_Network, and the
        // status returns to Success only when onNetChanged runs initViews again.
        loadingLayout.setStatus(LoadingLayout.Success);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen comes back to the foreground, so the activity list is fetched
        // again, for example after returning from the release or detail screen. On first launch it
        // runs alongside the same request sent from initData.
        ServerApi.queryTeamActivityPage(teamId, String.valueOf(1), String.valueOf(999), presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void initData() {
        // Starts four independent requests; their responses may arrive in any order. Each one is
        // matched by its requestId in onSuccess2, so none depends on another being finished.
        ServerApi.queryTeamActivityPage(teamId, String.valueOf(1), String.valueOf(999), presenter);
        showLoadingDialog("请稍等...").show();
        ServerApi.queryCTeamNumber(teamId, presenter);
        showLoadingDialog("请稍等...").show();
        ServerApi.queryCTeamCommentPage(teamId, String.valueOf(1), String.valueOf(999), presenter);
        showLoadingDialog("请稍等...").show();
        ServerApi.queryCTeamInOut(teamId, presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetChanged(NetUtils.NetType netType) {
        // Repeats the whole setup after a connectivity change: listeners are attached again, the
        // extras are read again, the banner is reloaded and the same four requests as in initData
        // are sent.
        initViews();
        ServerApi.queryTeamActivityPage(teamId, String.valueOf(1), String.valueOf(999), presenter);
        showLoadingDialog("请稍等...").show();
        ServerApi.queryCTeamNumber(teamId, presenter);
        showLoadingDialog("请稍等...").show();
        ServerApi.queryCTeamCommentPage(teamId, String.valueOf(1), String.valueOf(999), presenter);
        showLoadingDialog("请稍等...").show();
        ServerApi.queryCTeamInOut(teamId, presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetDisconnected() {
        // Only the loading layout changes here; the lists already on screen stay as they are.
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }


    @Override
    public void onSuccess2(String jsonStr, int requestId) throws JSONException {
        JSONObject jsonObject;
        switch (requestId){
            case 1209:
                // The activity, comment and member cases parse only the "datas" field. If it is
                // missing, optString gives an empty string, Gson turns that into a null list, and
                // the size check below catches it.
                jsonObject = new JSONObject(jsonStr);
                activityList=getGson().fromJson(jsonObject.optString("datas"), new TypeToken<List<CommunityActivityListData>>(){}.getType());
                JsonLogUtil.print("社团活动--活动列表返回的json数据是："+ jsonStr);
                // On a null or empty result no adapter is set, so the view keeps whatever rows it
                // showed before. For example, a refresh that returns zero activities leaves the
                // earlier activities on screen.
                if (activityList!=null&&activityList.size()>0){
                    LogUtil.info("社团活动--活动列表的集合长度是："+activityList.size());
                    activityListView.setAdapter(new ActivityAdapter(this,activityList));
                }else {
                    LogUtil.info("社团活动--活动列表集合长度小于0");
                }
                break;
            case 1211:
                jsonObject = new JSONObject(jsonStr);
                commentList=getGson().fromJson(jsonObject.optString("datas"), new TypeToken<List<CommunityActivityCommentListData>>(){}.getType());
                JsonLogUtil.print("社团活动--评论列表返回的json数据是："+ jsonStr);
                if (commentList!=null&&commentList.size()>0){
                    LogUtil.info("社团活动--评论列表的集合长度是："+commentList.size());
                    // CommentAdapter2 is built on the new list, so the comment view always shows
                    // the latest page of up to 999 comments starting at page 1.
                    commentListView.setAdapter(new CommentAdapter2(this,commentList));
                }else {
                    LogUtil.info("社团活动--评论列表集合长度小于0");
                }
                break;
            case 1214:
                jsonObject = new JSONObject(jsonStr);
                peopleList=getGson().fromJson(jsonObject.optString("datas"), new TypeToken<List<CommunityActivityPeopleListDataOne>>(){}.getType());
                JsonLogUtil.print("社团活动--成员列表返回的json数据是："+ jsonStr);
                if (peopleList!=null&&peopleList.size()>0){
                    LogUtil.info("社团活动--成员列表的集合长度是："+peopleList.size());
                    // The member row uses the horizontal list, and each member's avatar opens that
                    // person's homepage.
                    horizonListView.setAdapter(new PeopleAdapter(this,peopleList));
                }else {
                    LogUtil.info("社团活动--成员列表集合长度小于0");
                }
                break;
            case 1212:
                // After a comment is accepted, the comment list is requested again, so the new
                // comment shows up when the 1211 response arrives. The text in commentEdit is not
                // cleared.
                MessageUtil.show(this,"评论成功");
                ServerApi.queryCTeamCommentPage(teamId, String.valueOf(1), String.valueOf(999), presenter);
                showLoadingDialog("请稍等...").show();
                break;
            case 1220:
                // Unlike the list cases, this case parses the whole response string into
                // ResultBody rather than its "datas" field.
                IsJoinAndIsReleaseData.ResultBody resultBody = JsonUtils.fromJson(jsonStr,IsJoinAndIsReleaseData.ResultBody.class);
                JsonLogUtil.print("aaaaaaaaaaaaaaaaaa---json------"+jsonStr);
                activityPow = resultBody.getActivityPow();
                goodsPow = resultBody.getGoodsPow();
                // Any successful answer to this query counts as joined, whatever the fields hold.
                // Only a failure, handled in onFailure, switches the icon back to the add state.
                joinButton.setImageResource(R.drawable.community_out);
                break;
            case 1230:
                // A successful join changes the icon but not activityPow or goodsPow. Until a
                // later 1220 success sets them, both release buttons take their null branch and
                // show the review message.
                MessageUtil.show(this,"加入社团成功,等待后台审核");
                //加入社团成功--进而显示减号。
                joinButton.setImageResource(R.drawable.community_out);
                ServerApi.queryCTeamNumber(teamId, presenter);
                showLoadingDialog("请稍等...").show();
                break;
            case 1229:
                // After leaving, activityPow and goodsPow keep their old values, but the add icon
                // now stops onClick before they are read.
                MessageUtil.show(this,"退出社团成功");
                //退出社团成功--进而显示加号。
                joinButton.setImageResource(R.drawable.community_add);
                ServerApi.queryCTeamNumber(teamId, presenter);
                showLoadingDialog("请稍等...").show();
                break;
        }
    }

    @Override
    public void onFailure(String message, String code, int requestId) throws JSONException {
        // Most cases here only log. The join and leave cases also show the server's message to the
        // user, and the membership query sets the icon.
        switch (requestId){
            case 1209:
                LogUtil.info("社团的活动列表---失败"+code);
                LogUtil.info("社团的活动列表---失败"+message);
                break;
            case 1211:
                LogUtil.info("社团活动-评论列表---失败"+code);
                LogUtil.info("社团活动--评论列表---失败"+message);
                break;
            case 1214:
                LogUtil.info("社团活动-成员列表---失败"+code);
                LogUtil.info("社团活动--成员列表---失败"+message);
                break;
            case 1212:
                LogUtil.info("社团的活动列表--添加评论---失败"+code);
                LogUtil.info("社团的活动列表--添加评论---失败"+message);
                break;
            // A failed membership query is read as not joined, so the add icon is shown and the
            // next tap on it sends a join request.
            case 1220:
                LogUtil.info("判断是否加入过该社团---失败==="+code);
                LogUtil.info("判断是否加入过该社团---失败=="+message);
                //未加入社团--进而显示加号。
                joinButton.setImageResource(R.drawable.community_add);
                break;
            case 1230:
                LogUtil.info("加入社团--失败"+code);
                LogUtil.info("加入社团--失败"+message);
                MessageUtil.show(this,message);
                break;
            case 1229:
                LogUtil.info("退出社团--失败"+code);
                LogUtil.info("退出社团--失败"+message);
                MessageUtil.show(this,message);
                break;
        }
    }

    @Override
    public void onError2(int requestId) {
        // Each listed request only logs and shows the no-network toast. In particular, an error on
        // the 1220 query leaves the join icon as it was.
        switch (requestId){
            case 1209:
                LogUtil.info("社团的活动列表--活动列表--网络错误");
                showNoNetToast();
                break;
            case 1211:
                LogUtil.info("社团的活动列表--评论列表---网络错误");
                showNoNetToast();
                break;
            case 1214:
                LogUtil.info("社团的活动列表--成员列表---网络错误");
                showNoNetToast();
                break;
            case 1212:
                LogUtil.info("社团的活动列表--添加评论---网络错误");
                showNoNetToast();
                break;
            case 1220:
                LogUtil.info("判断是否加入过该社团---网络错误");
                showNoNetToast();
                break;
            case 1229:
                LogUtil.info("退出社团--网络错误");
                showNoNetToast();
                break;
            case 1230:
                LogUtil.info("加入社团--网络错误");
                showNoNetToast();
                break;
        }
    }


    /**
     * Binds activity rows to item_community_activiti_list. The outer item click listener reads
     * rows back through getItem, which returns the CommunityActivityListData at that position.
     */
    private class ActivityAdapter extends BaseAdapter {
        private List<CommunityActivityListData> activities;
        private Context context;

        public ActivityAdapter(Context context, List<CommunityActivityListData> activities) {
            this.context = context;
            this.activities = activities;
        }
        @Override
        public int getCount() {
            // The list passed in is never null here, because onSuccess2 only builds this adapter
            // after checking for null and empty.
            return activities.size();
        }

        @Override
        public Object getItem(int position) {
            return activities.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, because the adapter has no stable ids of its own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ActivityViewHolder  holder;
            // Standard holder pattern: a new row is inflated and its views cached in the tag, and
            // a recycled row reuses the cached views. Because rows are reused, every field must be
            // set on each call.
            if (convertView==null){
                holder = new ActivityViewHolder();
                convertView= LayoutInflater.from(context).inflate(R.layout.item_community_activiti_list,null);
                holder.imageView = (ImageView) convertView.findViewById(R.id.activityImageView);
                holder.nameText = (TextView) convertView.findViewById(R.id.activityName);
                holder.timeText = (TextView) convertView.findViewById(R.id.activityTime);
                holder.detailText = (TextView) convertView.findViewById(R.id.activityDetail);
                holder.addressText = (TextView) convertView.findViewById(R.id.activityAddress);
                convertView.setTag(holder);
            }else {
                holder=(ActivityViewHolder)convertView.getTag();
            }
            CommunityActivityListData item = activities.get(position);

            // "".equals(x) is false for null, so this check cannot throw, and the null test after
            // it is still needed to reject null values.
            if (!"".equals(item.getNeedLogo())&&item.getNeedLogo()!=null){
                Glide.with(context).load(item.getNeedLogo()).into(holder.imageView);
            }else {
                LogUtil.info("活动列表---图片是空");
                holder.imageView.setImageResource(R.drawable.empty_photo);
            }
            if (!"".equals(item.getNeedName())&&item.getNeedName()!=null){
                holder.nameText.setText(item.getNeedName());
            }else {
                LogUtil.info("活动列表---名称是空");
                // The text is cleared rather than left alone, because a recycled row would
                // otherwise still show the previous activity's name. The other else branches in
                // this method work the same way.
                holder.nameText.setText("");
            }
            if (!"".equals(item.getNeedContent())&&item.getNeedContent()!=null){
                holder.detailText.setText(item.getNeedContent());
            }else {
                LogUtil.info("活动列表---内容是空");
                holder.detailText.setText("");
            }
            // Both times must be present; otherwise the field is blanked. For example, createTime
            // "09:00" and endTime "11:00" show as "09:00-11:00", but if only one of them is set
            // the field stays empty.
            if (!"".equals(item.getCreateTime())&&!"".equals(item.getEndTime())&&item.getCreateTime()!=null&&item.getEndTime()!=null){
                holder.timeText.setText(item.getCreateTime()+"-"+item.getEndTime());
            }else {
                LogUtil.info("活动列表---开始时间或者结束时间是空");
                holder.timeText.setText("");
            }
            if (!"".equals(item.getTermini())&&item.getTermini()!=null){
                holder.addressText.setText(item.getTermini());
            }else {
                LogUtil.info("活动列表---目的地是空");
                holder.addressText.setText("");
            }
            return convertView;
        }
        private class ActivityViewHolder{
            private ImageView imageView;
            private TextView nameText;
            private TextView detailText;
            private TextView timeText;
            private TextView addressText;
        }
    }


    /**
     * Binds comment rows and links each commenter's avatar to their homepage, using getComId as
     * the createId extra.
     */
    private class CommentAdapter2 extends BaseAdapter {

        private Context context;
        private List<CommunityActivityCommentListData> comments;

        public CommentAdapter2(Context context,List<CommunityActivityCommentListData> comments) {
            this.context = context;
            this.comments = comments;
        }

        @Override
        public int getCount() {
            return comments.size();
        }

        @Override
        public Object getItem(int position) {
            return comments.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CommentViewHolder holder;
            if (convertView==null){
                holder = new CommentViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_community_comment,null);
                holder.avatar = (CircleImageView) convertView.findViewById(R.id.myHeadImage);
                holder.nameText = (TextView) convertView.findViewById(R.id.commentName);
                holder.contentText = (TextView) convertView.findViewById(R.id.commentContent);
                holder.timeText = (TextView) convertView.findViewById(R.id.commentTime);
                convertView.setTag(holder);
            }else {
                holder = (CommentViewHolder) convertView.getTag();
            }
            final CommunityActivityCommentListData comment = comments.get(position);

            if (!"".equals(comment.getComLogo())&&comment.getComLogo()!=null){
                Glide.with(context).load(comment.getComLogo()).into(holder.avatar);
            }else {
                LogUtil.info("社团活动--评论---头像是空");
                holder.avatar.setImageResource(R.drawable.default_avatar);
            }
            if (!"".equals(comment.getComName())&&comment.getComName()!=null){
                holder.nameText.setText(comment.getComName());
            }else {
                // This branch and the two below only log and set no text, so a recycled row keeps
                // the previous comment's name, content or time in that field.
                LogUtil.info("社团活动--评论---名字是空");
            }
            if (!"".equals(comment.getComContent())&&comment.getComContent()!=null){
                holder.contentText.setText(comment.getComContent());
            }else {
                LogUtil.info("社团活动--评论---内容是空");
            }
            if (!"".equals(comment.getComTime())&&comment.getComTime()!=null){
                holder.timeText.setText(comment.getComTime());
            }else {
                LogUtil.info("社团活动--评论---时间是空");
            }

            // The listener is set again on every bind, so a recycled row's avatar opens the
            // profile of the comment now shown in it, which is captured through the final
            // variable.
            holder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, HomepageStudent.class);
                    intent.putExtra("createId", comment.getComId());
                    context.startActivity(intent);
                }
            });

            return convertView;
        }
        private class CommentViewHolder{
            private CircleImageView avatar;
            private TextView nameText;
            private TextView timeText;
            private TextView contentText;
        }

    }


    /**
     * Supplies member avatars and names to the horizontal list at the top of the screen.
     */
    private class PeopleAdapter extends BaseAdapter {
        private Context context;
        private List<CommunityActivityPeopleListDataOne> people;
        public PeopleAdapter(Context context,  List<CommunityActivityPeopleListDataOne> people) {
            this.context = context;
            this.people = people;
        }

        @Override
        public int getCount() {
            return people.size();
        }

        @Override
        public Object getItem(int position) {
            return people.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PeopleViewHolder peopleViewHolder;
            if (convertView==null){
                peopleViewHolder = new PeopleViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_community_activiti_list_h,null);
                peopleViewHolder.headImage = (CircleImageView) convertView.findViewById(R.id.headImage);
                peopleViewHolder.nameText = (TextView) convertView.findViewById(R.id.peopleName);
                convertView.setTag(peopleViewHolder);
            }else {
                peopleViewHolder = (PeopleViewHolder) convertView.getTag();
            }
            final CommunityActivityPeopleListDataOne person = people.get(position);
            // When the name is missing, only a log line is written, so a recycled row keeps the
            // previous member's name. A missing logo falls back to default_avatar.
            if (!"".equals(person.getNemName())&&person.getNemName()!=null){
                peopleViewHolder.nameText.setText(person.getNemName());
            }else {
                LogUtil.info("成员列表---名字是空");
            }
            if (!"".equals(person.getLogo())&&person.getLogo()!=null){
                Glide.with(context).load(person.getLogo()).into(peopleViewHolder.headImage);
            }else {
                LogUtil.info("成员列表---头像是空");
                peopleViewHolder.headImage.setImageResource(R.drawable.default_avatar);
            }
            // Set again on every bind for the same reason as in CommentAdapter2, so the avatar
            // always opens the homepage of the member at this position, passing getNemId as
            // createId.
            peopleViewHolder.headImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, HomepageStudent.class);
                    intent.putExtra("createId", person.getNemId());
                    context.startActivity(intent);
                }
            });
            return convertView;
        }

        private class PeopleViewHolder{
            private CircleImageView headImage;
            private TextView nameText;

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.head_left:
                finish();
                break;
            //加入按钮的图标表示是否已加入社团
            case R.id.releaseActivity:
                LogUtil.info("点击发布活动执行了===============");
                // Drawables loaded from the same resource share one ConstantState, so comparing
                // ConstantState tells which icon is currently shown. If the icon matches neither
                // drawable, neither branch runs and the tap does nothing.
                if (joinButton.getDrawable().
                        getCurrent().
                        getConstantState() ==
                        this.getResources().
                                getDrawable(R.drawable.community_add).
                                getConstantState()){
                    LogUtil.info("点击发布活动执行了2===============");
                    MessageUtil.show(this,"您还没有加入此社团哦！");
                }else if (joinButton.getDrawable().
                        getCurrent().
                        getConstantState() ==
                        this.getResources().
                                getDrawable(R.drawable.community_out).
                                getConstantState()){
                    // Null or empty means no 1220 success has arrived yet, so the user sees the
                    // review message. "0" refuses and "1" opens ReleaseActivity with teamId. Any
                    // other value does nothing at all.
                    if (!"".equals(activityPow)&&activityPow!=null){
                        if (activityPow.equals("0")){
                            LogUtil.info("点击发布活动执行了3===============");
                            MessageUtil.show(this,"您暂无此权限！");
                        }else if (activityPow.equals("1")){
                            LogUtil.info("点击发布活动执行了4===============");
                            Intent activityNeed = new Intent(this, ReleaseActivity.class);
                            activityNeed.putExtra("teamId",teamId);
                            LogUtil.info("传递到发布活动界面的teamId==="+teamId);
                            startActivity(activityNeed);
                        }
                    }else {
                        LogUtil.info("activityPow暂时没有回传数据");
                        ToastUtil.show(this,"审核中，请耐心等候");
                    }
                }
                break;
            case R.id.releaseGoods:
                LogUtil.info("点击发布商品执行了===============");
                if (joinButton.getDrawable().
                        getCurrent().
                        getConstantState() ==
                        this.getResources().
                                getDrawable(R.drawable.community_add).
                                getConstantState()){
                    MessageUtil.show(this,"您还没有加入此社团哦！");
                }else if (joinButton.getDrawable().
                        getCurrent().
                        getConstantState() ==
                        this.getResources().
                                getDrawable(R.drawable.community_out).
                                getConstantState()){
                    // Same permission check as for activities but using goodsPow. The goods screen
                    // gets both teamName and teamId.
                    if (!"".equals(goodsPow)&&goodsPow!=null){
                        if (goodsPow.equals("0")){
                            MessageUtil.show(this,"您暂无此权限！");
                        }else if (goodsPow.equals("1")){
                            Intent goodsNeed = new Intent(this, ReleaseGoods.class);
                            goodsNeed.putExtra("teamName",teamName);
                            goodsNeed.putExtra("teamId",teamId);
                            LogUtil.info("传递到发布活动界面的teamId==="+teamId);
                            LogUtil.info("传递到发布商品界面的的团队名称==="+teamName);
                            startActivity(goodsNeed);
                        }
                    }else {
                        LogUtil.info("goodsPow暂时没有返回数据");
                        ToastUtil.show(this,"审核中，请耐心等候");
                    }
                }
                break;
            case R.id.ifJoin:
                LogUtil.info("点击是否加入社团执行了===============");
                // A tap only sends the request; the icon itself changes later, in onSuccess2 for
                // 1230 or 1229. A failed or errored request leaves the icon unchanged, so a second
                // tap sends the same request again.
                if (joinButton.getDrawable().getCurrent().getConstantState() == this.getResources().getDrawable(R.drawable.community_add).getConstantState()){
                    LogUtil.info("点击加号---加入---执行了===");
                    //申请加入社团
                    ServerApi.addCTeamNumber(teamId, presenter);
                    showLoadingDialog("请稍等...").show();
                }else if (joinButton.getDrawable().getCurrent().getConstantState() == this.getResources().getDrawable(R.drawable.community_out).getConstantState()){
                    LogUtil.info("点击减号---退出---执行了===");
                    //退出社团
                    ServerApi.cteamOutTeam(teamId, presenter);
                    showLoadingDialog("请稍等...").show();
                }
                break;
            case R.id.fabiao:
                // Only an exactly empty string is refused, so text made only of spaces is still
                // sent. teamId and the text go out together, and the 1212 response then refreshes
                // the comment list.
                if (commentEdit.getText().toString().equals("")){
                    MessageUtil.show(this,"您还没有输入评论的内容哦！");
                }else {
                    ServerApi.addCTeamComment(teamId, commentEdit.getText().toString(), presenter);
                    showLoadingDialog("请稍等...").show();
                }
                break;
        }
    }
}
