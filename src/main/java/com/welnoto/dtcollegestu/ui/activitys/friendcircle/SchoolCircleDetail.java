/*
 * Shows one circle post with its author header, image grid and a paged comment list, and lets the
 * user post a comment. initViews reads the post id, image URLs and list position from the launch
 * extras, wires the views and builds the header inside the comment adapter; initData then requests
 * page 1 of comments and records a view. Server replies arrive in onSuccess2, onFailure and
 * onError2, keyed by tag: 1197 fills the header and replaces the list, 1245 appends a later page,
 * 1198 confirms a new comment and reloads, and 1243 sets the follow flag. pageNumber is shared by
 * refresh, load-more and the failure handlers, and leaving through the back arrow or back key
 * hands the list position and follow flag to the caller.
 */
package com.welnoto.dtcollegestu.ui.activitys.friendcircle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.adapter.NineGridImageAdapter;
import com.welnoto.dtcollegestu.adapter.CommentAdapter;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.CommentData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.activitys.my.HomepageStudent;
import com.welnoto.dtcollegestu.util.DividerItemDecorationList;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;
import com.welnoto.dtcollegestu.weight.CircleImageView;
import com.welnoto.dtcollegestu.weight.CustomBannerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * <p>Description 校友圈评论详情</p>
 */
public class SchoolCircleDetail extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, CustomBannerView.BannerItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Comment rows from the latest 1197 reply; null until that reply arrives, and the same list
     * the adapter is given through setNewData, so onRefresh can empty the adapter by clearing it.
     */
    private List<CommentData.ResultBody.ReplayList> replayList;
    private CommentAdapter commentAdapter;
    /**
     * Returned by the RecyclerView touch listener: while true the listener consumes each touch
     * before the list handles it, so the list can't be scrolled or tapped.
     */
    private boolean touchBlocked = false;
    /**
     * Set when the list is reloaded in full after posting a comment, so load-more ends once that
     * reply is shown. Refresh clears it.
     */
    private boolean allCommentsShown = false;
    /**
     * createId is the poster's user id, filled by the 1197 reply and passed on when the header
     * avatar is tapped; it stays null until then.
     */
    private String itemId, createId;
    private RelativeLayout headLeftLayout;
    private ImageView headLeftImage;
    private TextView headTitle;
    private RelativeLayout sendLayout;
    private EditText commentInput;
    /**
     * Position of the post in the caller's list, read from the extras and handed back unchanged on
     * exit.
     */
    private int itemPosition;
    /**
     * 0 until a follow reply comes back, then 1 on success (tag 1243) or 2 on failure; returned to
     * the caller together with itemPosition.
     */
    private int attentionFlag;//关注的flag;
    /**
     * Image URLs of the post, given by the caller; they feed both the header grid and the
     * full-screen viewer.
     */
    private List<String> imageUrls;

    private CircleImageView headAvatar;//头像
    private TextView authorName;
    private TextView publishDate;
    private TextView contentText;
    private NineGridView imageGrid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schoolcircle_comment_content_two);
    }

    @Override
    protected void initViews() {
        // The extras must carry itemId, imageUrls and itemPosition; itemId keys every request this
        // screen sends.
        itemId = getIntent().getExtras().getString("itemId");
        LogUtil.info("接收到的itemId===" + itemId);
        imageUrls = getIntent().getExtras().getStringArrayList("imageUrls");
        LogUtil.info("接收到的图片的集合是===" + imageUrls);
        itemPosition = getIntent().getExtras().getInt("itemPosition");
        LogUtil.info("接收到的itemPosition====" + itemPosition);
        headLeftLayout = (RelativeLayout) findViewById(R.id.head_left);
        headLeftLayout.setOnClickListener(this);
        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        headTitle = (TextView) findViewById(R.id.head_name);
        headTitle.setText("详情");
        commentInput = (EditText) findViewById(R.id.editText);
        // The hint is wrapped in a 15dp AbsoluteSizeSpan (the true flag means dip), so it keeps
        // that size whatever text size the EditText uses.
        SpannableString ss = new SpannableString("请输入评论内容");//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(15, true);//设置字体大小
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        commentInput.setHint(new SpannedString(ss));
        sendLayout = (RelativeLayout) findViewById(R.id.fabiao);
        sendLayout.setOnClickListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());//设置item增加和删除时的动画
        mRecyclerView.addItemDecoration(new DividerItemDecorationList(this, LinearLayoutManager.VERTICAL));//绘制自己想画的分割线
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 拦截触屏事件
                return touchBlocked;
            }
        });
        // replayList is still null here, so the adapter starts with no rows; comments arrive later
        // through setNewData or addData.
        commentAdapter = new CommentAdapter(R.layout.item_demandetail, replayList);
        commentAdapter.setOnLoadMoreListener(this, mRecyclerView);//添加加载更多;
        commentAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommentData.ResultBody.ReplayList item = (CommentData.ResultBody.ReplayList) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.myHead:
                        Intent intent4 = new Intent(SchoolCircleDetail.this, HomepageStudent.class);
                        intent4.putExtra("createId", item.getCommId());
                        LogUtil.info("传递的评论人的userId====" + item.getCommId());
                        startActivity(intent4);
                        break;
                }
            }
        });//点击评论人头像进入其主页
        // initHeader must run after the adapter exists, because it attaches the header with
        // commentAdapter.addHeaderView.
        initHeader();
        mRecyclerView.setAdapter(commentAdapter);
    }

    private void initHeader() {
        // Passing the RecyclerView's parent with attachToRoot false gives the header matching
        // layout params without adding it there; the adapter places it above the comments.
        View view = LayoutInflater.from(this).inflate(R.layout.header_schoolcircle_detail, (ViewGroup) mRecyclerView.getParent(), false);
        headAvatar = (CircleImageView) view.findViewById(R.id.xiaoyouquanHead);
        headAvatar.setOnClickListener(this);
        authorName = (TextView) view.findViewById(R.id.xiaoyouquanName);
        publishDate = (TextView) view.findViewById(R.id.xiaoyouquanDate);
        contentText = (TextView) view.findViewById(R.id.xiaoyouquanContent);
        imageGrid = (NineGridView) view.findViewById(R.id.gridView);
        // An empty URL list hides the grid; otherwise every URL is used as both the thumbnail and
        // the full-size image.
        if (imageUrls.size() <= 0) {
            imageGrid.setVisibility(View.GONE);
        } else {
            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
            for (int j = 0; j < imageUrls.size(); j++) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(imageUrls.get(j));
                info.setBigImageUrl(imageUrls.get(j));
                imageInfo.add(info);
            }
            NineGridImageAdapter gridImageAdapter = new NineGridImageAdapter(context, imageInfo) {
                @Override
                protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
                    // Tapping an image opens the viewer only while a network is connected; offline
                    // a toast is shown instead.
                    if (AppNetworkMgr.isNetworkConnected(SchoolCircleDetail.this)) {
                        LogUtil.info("点击了第" + index + "张图片");
                        openImageScan(index, (ArrayList<String>) imageUrls);
                    } else {
                        ToastUtil.show(SchoolCircleDetail.this, getString(R.string.not_net_two));
                    }
                }
            };
            imageGrid.setAdapter(gridImageAdapter);
        }
        commentAdapter.addHeaderView(view);
    }

    /**
     * Opens ImageScan with the whole URL list and the tapped index, so the viewer starts on that
     * picture.
     */
    private void openImageScan(int index, ArrayList<String> photos) {
        Intent intent = new Intent(context, ImageScan.class);
        intent.putExtra("image_urls", photos);
        intent.putExtra("image_index", index);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Initial load asks for page 1 with 8 comments per page, the size refresh and load-more
        // also use, then a separate request records that the post was viewed.
        pageNumber = 1;
        ServerApi.queryCircleComment(itemId, pageNumber + "", "8", presenter);
        showLoadingDialog("请稍等...").show();
        //查看浏览
        ServerApi.addTcircleBrowse(itemId, presenter);
        showLoadingDialog("请稍等...").show();

    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {
    }

    @Override
    protected void onNetDisconnected() {
    }

    @Override
    public void onSuccess2(String body, int tag) throws JSONException {
        switch (tag) {
            //查看评论详情
            case 1197:
                LogUtil.info("评论详情的json数据====" + body);
                // The whole body is parsed as a ResultBody, which holds both the post fields and
                // its first page of replies.
                CommentData.ResultBody detailBody = JsonUtils.fromJson(body, CommentData.ResultBody.class);
                String avatarUrl = detailBody.getLogo();
                String authorNameText = detailBody.getCreateName();
                String publishDateText = detailBody.getCreateTime();
                String contentTextt = detailBody.getContent();
                createId = detailBody.getCreateId();
                LogUtil.info("发布人的userId===" + createId);
                // Each header field is set only when the reply has a non-empty value; a blank one
                // leaves that view as the layout defines it.
                if (avatarUrl == null || avatarUrl.equals("")) {//头像为空
                    LogUtil.info("头像的路径是空的");
                } else {
                    Glide.with(SchoolCircleDetail.this).load(avatarUrl).into(headAvatar);
                }
                if (authorNameText == null || authorNameText.equals("")) {
                    LogUtil.info("名字是空的");
                } else {
                    authorName.setText(authorNameText);
                }
                if (publishDateText == null || publishDateText.equals("")) {
                    LogUtil.info("时间是空");
                } else {
                    publishDate.setText(publishDateText);
                }
                if (contentTextt == null || contentTextt.equals("")) {
                    LogUtil.info("内容时空");
                } else {
                    contentText.setText(contentTextt);
                }
                // An empty reply list leaves the adapter's rows as they were; the header is filled
                // either way.
                replayList = detailBody.getReplayList();
                if (replayList.size() <= 0) {
                    LogUtil.info("评论的集合<=0");
                } else {
                    commentAdapter.setNewData(replayList);
                    // When the rows don't fill the screen, load-more is turned off, so a post with
                    // 3 comments shows no loading footer.
                    commentAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);//不满一页时禁用加载更多
                    // Load-more is switched back on before loadMoreEnd so the end footer appears
                    // even when the check above just turned it off.
                    if (allCommentsShown) {
                        commentAdapter.setEnableLoadMore(true);
                        commentAdapter.loadMoreEnd();
                    }
                    touchBlocked = false;
                    mRecyclerView.setAdapter(commentAdapter);
                }
                break;
            //发表评论
            case 1198:
                MessageUtil.show(this, "评论成功");
                // Reloads page 1 with size 999 so the new comment comes back under tag 1197 with
                // the rest. Load-more is ended once that reply is shown, since every comment is
                // then in the list.
                allCommentsShown = true;
                ServerApi.queryCircleComment(itemId, String.valueOf(1), String.valueOf(999), presenter);
                showLoadingDialog("请稍等...").show();
                // The input is cleared only after the server accepts the comment, so a failed post
                // keeps the typed text for another try.
                commentInput.setText("");
                break;
            //关注
            case 1243:
                attentionFlag = 1;
                LogUtil.info("关注成功");
                break;
            //加载更多评论
            case 1245:
                CommentData.ResultBody moreBody = JsonUtils.fromJson(body, CommentData.ResultBody.class);
                List<CommentData.ResultBody.ReplayList> moreList = moreBody.getReplayList();
                // An empty page means no further comments, and loadMoreEnd stops further requests;
                // a non-empty page is appended after the rows already shown.
                if (moreList.size() == 0) {
                    commentAdapter.loadMoreEnd();
                } else {
                    LogUtil.info("加载更多集合长度----" + moreList.size());
                    commentAdapter.addData(moreList);
                    commentAdapter.loadMoreComplete();
                }
                break;
            default:
        }
    }

    @Override
    public void onFailure(String errDesc, String errCode, int tag) throws JSONException {
        switch (tag) {
            // A failed detail load is only logged, leaving the header and list as they were.
            case 1197:
                LogUtil.info("校友圈评论详情---失败" + errCode);
                LogUtil.info("校友圈评论详情---失败" + errDesc);
                break;
            case 1198:
                LogUtil.info("校友圈发表评论---失败" + errCode);
                LogUtil.info("校友圈发表评论---失败" + errDesc);
                // Shows the server's error text so the user knows the comment was not posted.
                ToastUtil.show(SchoolCircleDetail.this, errDesc);
                break;
            case 1243:
                LogUtil.info("校友圈关注---失败" + errCode);
                LogUtil.info("校友圈关注---失败" + errDesc);
                attentionFlag = 2;
                break;
            case 1245:
                LogUtil.info("校友圈评论详情---失败--更多" + errCode);
                LogUtil.info("校友圈评论详情---失败--更多" + errDesc);
                // Undoes the pageNumber++ of onLoadMoreRequested: if page 2 fails, pageNumber
                // drops back to 1, so the retry offered by loadMoreFail asks for page 2 again.
                pageNumber--;
                commentAdapter.loadMoreFail();
                break;
            default:
        }
    }

    @Override
    public void onError2(int tag) {
        switch (tag) {
            case 1197:
                LogUtil.info("校友圈评论详情---网络错误");
                // Every network error shows the no-network toast; only the load-more case also
                // rolls back its page.
                showNoNetToast();
                break;
            case 1198:
                LogUtil.info("校友圈发表评论---网络错误");
                showNoNetToast();
                break;
            case 1243:
                LogUtil.info("校友圈关注---网络错误");
                showNoNetToast();
                break;
            case 1245:
                LogUtil.info("校友圈评论详情----更多--网络错误");
                showNoNetToast();
                pageNumber--;
                commentAdapter.loadMoreFail();
                break;
            default:
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back arrow and onBackPressed both set RESULT_OK with itemPosition and
            // attentionFlag, so the caller gets the same result either way.
            case R.id.head_left:
                Intent intent1 = new Intent();
                intent1.putExtra("returnItemPosition", itemPosition);
                intent1.putExtra("attentionFlag", attentionFlag);
                setResult(RESULT_OK, intent1);
                LogUtil.info("head_left---执行了");
                SchoolCircleDetail.this.finish();
                break;
            case R.id.fabiao:
                // An empty input is refused with a prompt; other text is posted, and the 1198
                // reply then clears the box and reloads the list.
                if (commentInput.getText().toString().equals("")) {
                    MessageUtil.show(this, "请输入评论的内容");
                } else {
                    ServerApi.addCircleComment(itemId, commentInput.getText().toString(), presenter);
                    showLoadingDialog("请稍等...").show();
                }
                break;
            case R.id.xiaoyouquanHead:
                // Opens the poster's homepage; createId is null if the 1197 reply has not arrived
                // yet.
                Intent intent4 = new Intent(SchoolCircleDetail.this, HomepageStudent.class);
                intent4.putExtra("createId", createId);
                LogUtil.info("传递的发布人人的userId====" + intent4);
                startActivity(intent4);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Sets the same result as the back arrow before the default back handling finishes the
        // activity.
        Intent intent1 = new Intent();
        intent1.putExtra("returnItemPosition", itemPosition);
        intent1.putExtra("attentionFlag", attentionFlag);
        setResult(RESULT_OK, intent1);
        LogUtil.info("onBackPressed---执行了");
        super.onBackPressed();
    }

    @Override
    public void onBannerItemClick(int position) {
        // Banner clicks are only logged.
        LogUtil.info("点击了===" + position);
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1 and clears allCommentsShown, so load-more works again after a
        // post-comment reload.
        pageNumber = 1;
        allCommentsShown = false;
        // Clearing the list the adapter holds and notifying empties the rows at once, before the
        // new page 1 arrives.
        if (replayList != null) {
            replayList.clear();
            commentAdapter.notifyDataSetChanged();
        }
        ServerApi.queryCircleComment(itemId, pageNumber + "", "8", presenter);
        // The spinner is stopped right after the request is sent, not when its reply comes back.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the next 8 comments: after pages 1 and 2 are shown pageNumber goes from 2 to 3,
        // and the reply is appended under tag 1245.
        pageNumber++;
        ServerApi.queryCircleCommentAlt(itemId, pageNumber + "", "8", presenter);
    }
}
