/*
 * Shows one club activity. Its name, description and banner come from the launching intent's
 * extras, while the member strip, the comment list and the user's join state come from server
 * requests sent through ServerApi with presenter. Each reply comes back to onSuccess2, onFailure
 * or onError2 with a request code, and a switch on that code picks what to update: 1231 to 1233
 * set the join icon, 1210 fills the members, and 1215 and 1216 handle posting and listing
 * comments. The join icon's drawable is the only record of membership, and onClick reads it back
 * to choose between join and leave.
 */
package com.welnoto.dtcollegestu.ui.activitys.double_creation.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.CommunityActCommentData;
import com.welnoto.dtcollegestu.entity.CommunityActivityPeopleListData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.activitys.my.HomepageStudent;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.JsonLogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;
import com.welnoto.dtcollegestu.weight.CircleImageView;
import com.welnoto.dtcollegestu.weight.HorizontalListView;
import com.welnoto.dtcollegestu.weight.MyListView;
import com.welnoto.dtcollegestu.weight.StretchyTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiListener so that replies to presenter requests arrive in the three callbacks
 * below, told apart only by their integer code.
 */
public class CommunityDetail extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener {

    private RelativeLayout headLeftLayout;
    private ImageView headLeftImage;
    private TextView headName;

    private ImageView bannerImage;     //活动配图
    /**
     * The drawable shown here also holds the join state: community_add means not joined and
     * community_out means joined, and onClick compares against these two to decide which request
     * to send.
     */
    private ImageView joinImage;    //是否加入活动

    /**
     * 活动详情
     */
    private StretchyTextView matchPurposeText;
    private MyListView commentListView;           //活动评论
    private HorizontalListView horizonListView;    //水平列表
    /**
     * A new adapter is built on every 1210 success reply, replacing the previous one.
     */
    private PeopleAdapter peopleAdapter;
    private RelativeLayout publishLayout;

    private EditText commentEditText;           //活动评论框

    /**
     * The activity id from the extras; every request on this screen sends it, so it must be set
     * before initData runs.
     */
    String itemId;
    String needContent;
    String activityName;
    /**
     * Must not be null, because initViews calls equals on it; an empty string shows the
     * placeholder banner instead of loading a URL.
     */
    String activityLogo;

    /**
     * Filled by CommunityDetail_ViewBinding rather than by the findViewById calls in initViews.
     */
    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;

    /**
     * Rebuilt from the "datas" array of each 1210 reply; it may be null when that array is absent.
     */
    private List<CommunityActivityPeopleListData> peopleList;
    /**
     * Rebuilt from each 1216 reply and handed to a new CommentAdapter2 only when it is non-empty.
     */
    private List<CommunityActCommentData> commentList;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_detail);
    }

    @Override
    protected void initViews() {
        // Registers this activity before any request is sent, so that no reply comes back with no
        // listener.
        presenter.setOnCallbackListener(this);

        // getExtras() must be non-null, so the activity has to be started with at least these
        // extras.
        itemId = getIntent().getExtras().getString("itemId");
        needContent = getIntent().getExtras().getString("needContent");
        activityName = getIntent().getExtras().getString("activityName");
        activityLogo = getIntent().getExtras().getString("activityLogo");

        LogUtil.info("接受到的活动列表中的item的id------" + itemId);
        LogUtil.info("接受到的活动列表中的item的内容------" + needContent);
        LogUtil.info("接受到的活动列表中的item的名字------" + activityName);
        LogUtil.info("接受到的活动列表中的item的图片的路径------" + activityLogo);

        headLeftLayout = findViewById(R.id.head_left);
        headLeftLayout.setOnClickListener(this);

        headLeftImage = findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);

        headName = findViewById(R.id.head_name);
        headName.setText(activityName);

        matchPurposeText = findViewById(R.id.tv_match_purpose);
        matchPurposeText.setContent(needContent);

        horizonListView = findViewById(R.id.horizon_listview);
        commentListView = findViewById(R.id.listViewTwo);

        publishLayout = findViewById(R.id.fabiao);
        publishLayout.setOnClickListener(this);

        commentEditText = findViewById(R.id.editText);
        joinImage = findViewById(R.id.ifJoinActivity);
        joinImage.setOnClickListener(this);

        bannerImage = findViewById(R.id.banner);
        // Empty URL: the placeholder is set directly and Glide is never called.
        if (activityLogo.equals("")) {
            bannerImage.setImageResource(R.drawable.empty_photo);
        } else {
            Glide.with(this).load(activityLogo).into(bannerImage);
        }

        // Tapping retry only shows a toast; no request is sent again.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                ToastUtil.show(CommunityDetail.this, "点击重试");
            }
        });
        // Content is shown at once, while the three requests in initData are still pending.
        loadingLayout.setStatus(LoadingLayout.Success);
    }

    @Override
    protected void initData() {
        /** 活动详情 */
        ServerApi.queryActivityObjs(itemId, presenter);
        showLoadingDialog("请稍等...").show();

        /** 活动评论列表接口 */
        ServerApi.queryActivityCommentPage(this.itemId, String.valueOf(1), String.valueOf(999), presenter);
        showLoadingDialog("请稍等...").show();

        /** 判断是否加入活动 */
        ServerApi.queryOneActivityObjs(itemId, presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetChanged(NetUtils.NetType netType) {
        // Runs initViews again, which re-reads the extras, finds the views again, re-attaches the
        // listeners and reloads the banner, then repeats the three requests of initData.
        initViews();

        /** 活动详情 */
        ServerApi.queryActivityObjs(itemId, presenter);
        showLoadingDialog("请稍等...").show();

        /** 活动评论列表接口 */
        ServerApi.queryActivityCommentPage(this.itemId, String.valueOf(1), String.valueOf(999), presenter);
        showLoadingDialog("请稍等...").show();

        /** 判断是否加入活动 */
        ServerApi.queryOneActivityObjs(itemId, presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetDisconnected() {
        // Only switches the loading layout; no requests are cancelled or queued for later.
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void onSuccess2(String result, int what) throws JSONException {
        // The code says which request this reply belongs to; a code not listed here is ignored.
        switch (what) {
            /** 1、判断是否加入活动、加入活动接口、退出活动接口 */
            case 1231:
                //判断该活动是否已加入
                joinImage.setImageResource(R.drawable.community_out);
                LogUtil.info("判断是否加入活动--成功");
                break;
            case 1232:
                //加入活动成功
                MessageUtil.show(CommunityDetail.this, "加入活动成功");
                joinImage.setImageResource(R.drawable.community_out);
                //更新活动详情表中,活动成员的数量
                ServerApi.queryActivityObjs(itemId, presenter);
                showLoadingDialog("请稍等...").show();
                break;
            case 1233:
                //退出活动成功
                MessageUtil.show(CommunityDetail.this, "退出活动成功");
                // Back to the add icon, so the next tap sends a join request again.
                joinImage.setImageResource(R.drawable.community_add);
                //更新活动详情表中,活动成员的数量
                ServerApi.queryActivityObjs(itemId, presenter);
                showLoadingDialog("请稍等...").show();
                LogUtil.info("我执行了------------发货id手机号覅哦电视剧佛i见到");
                break;
            /** 2、活动详情、活动评论、添加评论 */
            case 1210:
                // Members sit under "datas". optString yields "" when the key is absent, Gson then
                // returns null, and the check below then shows an empty member strip.
                JSONObject peopleJSON = new JSONObject(result);
                peopleList = getGson().fromJson(peopleJSON.optString("datas"), new TypeToken<List<CommunityActivityPeopleListData>>() {
                }.getType());
                JsonLogUtil.print("社团活动--成员列表返回的json数据是：" + result);
                // Both a null list and an empty list fall to the else branch.
                if (peopleList != null && peopleList.size() > 0) {

                    LogUtil.info("社团活动--成员列表的集合长度是：" + peopleList.size());

                    // Setting a new adapter redraws the whole strip from this reply's list.
                    peopleAdapter = new PeopleAdapter(this, peopleList);
                    horizonListView.setAdapter(peopleAdapter);
                } else {
                    LogUtil.info("社团活动--成员列表集合长度小于0");
                    // An empty adapter clears any members left from an earlier reply, for example
                    // after the last member leaves.
                    peopleAdapter = new PeopleAdapter(this, new ArrayList<CommunityActivityPeopleListData>());
                    horizonListView.setAdapter(peopleAdapter);
                }
                break;
            case 1215:
                //活动详情-添加评论---成功
                MessageUtil.show(CommunityDetail.this, "评论成功");
                // After a comment is posted, the full comment list is fetched again (page 1, 999
                // per page) rather than adding the new comment locally.
                ServerApi.queryActivityCommentPage(this.itemId, String.valueOf(1), String.valueOf(999), presenter);
                showLoadingDialog("请稍等...").show();
                break;
            case 1216:
                JSONObject commentListJSON = new JSONObject(result);
                commentList = getGson().fromJson(commentListJSON.optString("datas"), new TypeToken<List<CommunityActCommentData>>() {
                }.getType());
                JsonLogUtil.print("活动评论列表返回的json数据是：" + result);
                if (commentList != null && commentList.size() > 0) {

                    LogUtil.info("活动评论列表的集合长度是：" + commentList.size());
                    // A new adapter is set for each non-empty reply; for an empty reply the
                    // adapter is not replaced.
                    commentListView.setAdapter(new CommentAdapter2(this, commentList));
                } else {
                    LogUtil.info("活动评论列表集合长度小于0");
                }
                break;
        }
    }

    @Override
    public void onFailure(String message, String code, int what) throws JSONException {
        // Failure replies carry a server message and code; only the join, leave and add-comment
        // cases show that message to the user.
        switch (what) {
            /** 1、判断是否加入活动、加入活动接口、退出活动接口 */
            case 1231:
                //判断是否加入活动
                joinImage.setImageResource(R.drawable.community_add);
                LogUtil.info("判断是否加入活动--失败" + code);
                LogUtil.info("判断是否加入活动--失败" + message);
                break;
            case 1232:
                //加入活动失败
                LogUtil.info("加入活动--失败" + code);
                LogUtil.info("加入活动--失败" + message);
                MessageUtil.show(CommunityDetail.this, message);
                break;
            case 1233:
                //退出活动失败
                LogUtil.info("退出活动--失败" + code);
                LogUtil.info("退出活动--失败" + message);
                MessageUtil.show(CommunityDetail.this, message);
                break;
            /** 2、活动详情、活动评论、添加评论 */
            case 1210:
                LogUtil.info("活动详情-成员列表---失败" + code);
                LogUtil.info("活动详情--成员列表---失败" + message);
                break;
            case 1215:
                LogUtil.info("活动详情-添加评论---失败" + code);
                LogUtil.info("活动详情--添加评论---失败" + message);
                MessageUtil.show(CommunityDetail.this, message);
                break;
            case 1216:
                LogUtil.info("活动详情-评论列表---失败" + code);
                LogUtil.info("活动详情--评论列表---失败" + message);

                break;
        }
    }

    @Override
    public void onError2(int what) {
        // Network errors for every code only log and show the no-network toast; the join icon and
        // the lists keep their current state.
        switch (what) {
            /** 1、判断是否加入活动、加入活动接口、退出活动接口 */
            case 1231:
                //判断是否加入该活动
                LogUtil.info("判断是否加入该活动---网络错误");
                showNoNetToast();
                break;
            case 1232:
                //加入活动
                LogUtil.info("加入活动--网络错误");
                showNoNetToast();
                break;
            case 1233:
                //退出活动
                LogUtil.info("退出活动--网络错误");
                showNoNetToast();
                break;
            /** 2、活动详情、活动评论、添加评论 */
            case 1210:
                LogUtil.info("活动详情--成员列表---网络错误");
                showNoNetToast();
                break;
            case 1215:
                LogUtil.info("活动详情---添加评论---网络错误");
                showNoNetToast();
                break;
            case 1216:
                LogUtil.info("活动详情---评论列表---网络错误");
                showNoNetToast();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_left:
                CommunityDetail.this.finish();
                break;
            case R.id.fabiao:
                /** 3、发表评论接口 */
                if (commentEditText.getText().toString().equals("")) {
                    MessageUtil.show(CommunityDetail.this, "请填写评论内容");
                } else {
                    ServerApi.addActivityComment(itemId, commentEditText.getText().toString(), presenter);
                    showLoadingDialog("请稍等...").show();
                }
                break;
            case R.id.ifJoinActivity:
                /** 4、判断是否加入活动、加入活动接口、退出活动接口 */
                if (joinImage.getDrawable().getCurrent().getConstantState() == getResources().getDrawable(R.drawable.community_add).getConstantState()) {
                    ServerApi.addActivityObjs(itemId, presenter);
                    showLoadingDialog("请稍等...").show();
                } else if (joinImage.getDrawable().getCurrent().getConstantState() == getResources().getDrawable(R.drawable.community_out).getConstantState()) {
                    ServerApi.delActivityObjs(itemId, presenter);
                    showLoadingDialog("请稍等...").show();
                }
                break;
        }
    }

    //社团成员列表的适配器
    private class PeopleAdapter extends BaseAdapter {
        private Context context;
        private List<CommunityActivityPeopleListData> people;

        public PeopleAdapter(Context context, List<CommunityActivityPeopleListData> people) {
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
            // Standard holder reuse: inflate and cache the child views once, then read the holder
            // back from the tag of a recycled row.
            PeopleViewHolder peopleViewHolder = null;
            if (convertView == null) {
                peopleViewHolder = new PeopleViewHolder();
                // Inflating with a null parent drops the root's layout_ attributes from the item
                // layout.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_community_activiti_list_h, null);
                peopleViewHolder.avatarView = convertView.findViewById(R.id.headImage);
                peopleViewHolder.nameView = convertView.findViewById(R.id.peopleName);
                convertView.setTag(peopleViewHolder);
            } else {
                peopleViewHolder = (PeopleViewHolder) convertView.getTag();
            }
            final CommunityActivityPeopleListData person = people.get(position);

            // "".equals is null-safe, so a null name falls through to the else branch; setting ""
            // there stops a recycled row from keeping the previous member's name.
            if (!"".equals(person.getRobName()) && person.getRobName() != null) {
                peopleViewHolder.nameView.setText(person.getRobName());
            } else {
                LogUtil.info("成员列表---名字是空");
                peopleViewHolder.nameView.setText("");
            }

            if (!"".equals(person.getRoblogo()) && person.getRoblogo() != null) {
                Glide.with(context).load(person.getRoblogo()).into(peopleViewHolder.avatarView);
            } else {
                LogUtil.info("成员列表---头像是空");
                // The default avatar overwrites whatever image a recycled row was showing.
                peopleViewHolder.avatarView.setImageResource(R.drawable.default_avatar);
            }
            // The listener is attached again on every bind and captures this position's person, so
            // a recycled row opens the right profile.
            peopleViewHolder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, HomepageStudent.class);
                    intent.putExtra("createId", person.getRobId());
                    context.startActivity(intent);
                }
            });
            return convertView;
        }

        private class PeopleViewHolder {
            private CircleImageView avatarView;
            private TextView nameView;
        }
    }

    //社团评论列表的适配器
    private class CommentAdapter2 extends BaseAdapter {
        private Context context;
        private List<CommunityActCommentData> comments;

        public CommentAdapter2(Context context, List<CommunityActCommentData> comments) {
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
            CommentViewHolder commentViewHolder = null;
            // Same holder reuse as in PeopleAdapter, with four cached views per row.
            if (convertView == null) {
                commentViewHolder = new CommentViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_community_comment, null);
                commentViewHolder.avatarView = convertView.findViewById(R.id.myHeadImage);
                commentViewHolder.nameView = convertView.findViewById(R.id.commentName);
                commentViewHolder.contentView = convertView.findViewById(R.id.commentContent);
                commentViewHolder.timeView = convertView.findViewById(R.id.commentTime);
                convertView.setTag(commentViewHolder);
            } else {
                commentViewHolder = (CommentViewHolder) convertView.getTag();
            }
            final CommunityActCommentData comment = comments.get(position);

            // Each field below checks for null and empty in the same way and writes a fallback, so
            // recycled rows never show the previous comment's data.
            if (!"".equals(comment.getComLogo()) && comment.getComLogo() != null) {
                Glide.with(context).load(comment.getComLogo()).into(commentViewHolder.avatarView);
            } else {
                LogUtil.info("活动的评论---头像是空");
                commentViewHolder.avatarView.setImageResource(R.drawable.default_avatar);
            }

            if (!"".equals(comment.getComName()) && comment.getComName() != null) {
                commentViewHolder.nameView.setText(comment.getComName());
            } else {
                LogUtil.info("活动的评论---名字是空");
                commentViewHolder.nameView.setText("");
            }

            if (!"".equals(comment.getComContent()) && comment.getComContent() != null) {
                commentViewHolder.contentView.setText(comment.getComContent());
            } else {
                LogUtil.error("活动的评论---内容是空");
                commentViewHolder.contentView.setText("");
            }

            if (!"".equals(comment.getComTime()) && comment.getComTime() != null) {
                commentViewHolder.timeView.setText(comment.getComTime());
            } else {
                LogUtil.info("活动的评论---时间是空");
                commentViewHolder.timeView.setText("");
            }

            // Attached again on every bind so that the click captures this row's comment, not the
            // one the recycled view last showed.
            commentViewHolder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, HomepageStudent.class);
                    intent.putExtra("createId", comment.getComId());
                    context.startActivity(intent);
                }
            });

            return convertView;
        }

        private class CommentViewHolder {
            private CircleImageView avatarView;
            private TextView nameView;
            private TextView contentView;
            private TextView timeView;
        }
    }
}
