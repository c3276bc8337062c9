/*
 * Shows one internship log entry with its author, text, images and comment list, and reports back
 * to the caller when closed. initViews wires the header view and the comment adapter, and initData
 * sends the requests. The presenter then calls onSuccess2, onFailure or onError2 with a request
 * id: 1366 fills the header and comments, and 1426 sets attentionFlag. onRefresh raises the shared
 * touchBlocked flag before re-querying, and the 1366 callbacks lower it. Both the back key and the
 * header's left button return attentionFlag and returnItemPosition as the activity result.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.practice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.adapter.NineGridImageAdapter;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.PracticeLogsDetailsEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.activitys.friendcircle.ImageScan;
import com.welnoto.dtcollegestu.ui.activitys.my.HomepageStudent;
import com.welnoto.dtcollegestu.util.DividerItemDecorationList;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.weight.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * description:实习日志详情
 */

public class PracticeLogsDetails extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, ApiCallback.ApiListener {
    @BindView(R.id.header_bg)
    RelativeLayout headerBg;
    @BindView(R.id.head_name)
    TextView titleName;
    @BindView(R.id.head_left)
    RelativeLayout leftRelative;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Id of the log entry, read from the "itemId" extra and sent with every query.
     */
    private String itemId;
    /**
     * Null until the id-1366 reply is parsed; the header avatar click and the image preview both
     * read it.
     */
    PracticeLogsDetailsEntity detailEntity;
    private CommentAdapter2 adapter;
    private CircleImageView authorHead;
    private TextView authorName, contentText, dateText;
    private NineGridView nineGrid;
    // 是否阻断触摸事件
    private boolean touchBlocked = false;
    /**
     * 0 until a 1426 reply arrives, then 1 on success or 2 on failure; sent back in the activity
     * result.
     */
    private int attentionFlag;
    private int returnItemPosition;//返回的item点击位置

    /**
     * Starts as an empty list handed to the adapter. The 1366 reply re-points it at the parsed
     * comment list, so the clear() in onRefresh empties that parsed list.
     */
    private List<PracticeLogsDetailsEntity.ComList> comments = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.practice_logs_details);
    }

    @Override
    protected void initViews() {
        presenter.setOnCallbackListener(this);
        // The launching intent must carry extras, or getExtras() returns null and this line
        // throws.
        itemId = this.getIntent().getExtras().getString("itemId");
        LogUtil.info("接收到的itemId===" + itemId);
        headerBg.setBackgroundColor(Color.BLACK);
        titleName.setText("详情");
        titleName.setTextColor(Color.WHITE);
        leftRelative.setOnClickListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecorationList(this, LinearLayoutManager.VERTICAL));
        // Returning true consumes every touch before the RecyclerView handles it, so while
        // touchBlocked is set the list can't be scrolled or tapped.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return touchBlocked;
            }
        });
        //设置适配器
        adapter = new CommentAdapter2(R.layout.item_demandetail, comments);//将评论集合传入
        // //设置上拉加载
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        // Only the comment avatar (myHead) is handled; it opens that commenter's homepage with
        // their userId passed as "createId".
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PracticeLogsDetailsEntity.ComList item = (PracticeLogsDetailsEntity.ComList) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.myHead:
                        //头像点击
                        Intent studentIntent = new Intent(PracticeLogsDetails.this, HomepageStudent.class);
                        studentIntent.putExtra("createId", item.getUserId());
                        LogUtil.info("传递的评论人的userId====" + item.getUserId());
                        startActivity(studentIntent);
                        break;
                }
            }
        });

        // Must come after the adapter is built, since initHeader calls adapter.addHeaderView, and
        // before setAdapter below.
        initHeader();
        mRecyclerView.setAdapter(adapter);
    }

    private void initHeader() {
        // Passing the RecyclerView's parent gives the header proper layout params, while false
        // keeps it unattached there; the adapter shows it as the first row.
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_schoolcircle_detail, (ViewGroup) mRecyclerView.getParent(), false);
        authorHead = (CircleImageView) headerView.findViewById(R.id.xiaoyouquanHead);
        authorHead.setOnClickListener(this);
        authorName = (TextView) headerView.findViewById(R.id.xiaoyouquanName);
        dateText = (TextView) headerView.findViewById(R.id.xiaoyouquanDate);
        contentText = (TextView) headerView.findViewById(R.id.xiaoyouquanContent);
        nineGrid = (NineGridView) headerView.findViewById(R.id.gridView);
        adapter.addHeaderView(headerView);
    }

    /**
     * Opens ImageScan at the tapped picture; index is the position within imageUrls, e.g. 2 for
     * the third of four images.
     */
    private void openImagePreview(int index, ArrayList<String> imageUrls) {
        Intent intent = new Intent(context, ImageScan.class);
        intent.putExtra("image_urls", imageUrls);
        intent.putExtra("image_index", index);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // pageNumber comes from BaseActivity; resetting it to 1 marks a fresh load.
        pageNumber = 1;
        // Two requests go out with the same itemId, and their replies come back through the
        // ApiListener callbacks keyed by id.
        ServerApi.queryOneDgInterLog(itemId, presenter);
        showLoadingDialog("请稍等...").show();
        ServerApi.addDgInterLogSea(itemId, presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    public void onSuccess2(String json, int id) throws JSONException {
        switch (id) {
            case 1366://评论详情
                LogUtil.info("评论详情的json数据====" + json);
                detailEntity = JsonUtils.fromJson(json, PracticeLogsDetailsEntity.class);
                authorName.setText(detailEntity.getUserName());
                dateText.setText(detailEntity.getDay());
                contentText.setText(detailEntity.getContent());
                //头像判断
                if ("".equals(detailEntity.getHeadPortrait()) || detailEntity.getHeadPortrait() == null) {//为空 设置默认头像
                    authorHead.setImageResource(R.drawable.default_avatar);
                } else {
                    Glide.with(this).load(detailEntity.getHeadPortrait()).into(authorHead);
                }
                //设置九宫图
                //设置图片
                if (detailEntity.getImgList().size() <= 0) {
                    nineGrid.setVisibility(View.GONE);
                } else {
                    ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                    for (int i = 0; i < detailEntity.getImgList().size(); i++) {
                        ImageInfo info = new ImageInfo();
                        info.setThumbnailUrl(detailEntity.getImgList().get(i));
                        info.setBigImageUrl(detailEntity.getImgList().get(i));
                        imageInfo.add(info);
                    }
                    nineGrid.setAdapter(new NineGridImageAdapter(context, imageInfo) {
                        @Override
                        protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
                            //网络连接判断
                            if (AppNetworkMgr.isNetworkConnected(PracticeLogsDetails.this)) {
                                LogUtil.info("点击了第" + index + "张图片");
                                openImagePreview(index, (ArrayList<String>) detailEntity.getImgList());
                            } else {
                                ToastUtil.show(PracticeLogsDetails.this, getString(R.string.not_net_two));
                            }

                        }
                    });
                }
                // The field is re-pointed at the parsed list rather than copied.
                comments = detailEntity.getComList();
                if (comments.size() > 0) {
                    // setNewData replaces the rows below the header, and
                    // disableLoadMoreIfNotFullPage turns off load-more when the comments don't
                    // fill the screen.
                    adapter.setNewData(comments);
                    adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    touchBlocked = false;
                    mRecyclerView.setAdapter(adapter);
                } else {
                    // With zero comments the adapter keeps its current data and touches are
                    // allowed again.
                    touchBlocked = false;
                    LogUtil.info("评论的集合<=0");
                    ToastUtil.show(this, "暂无评论");
                }
                break;
            //关注成功
            case 1426:
                // The follow result is only recorded here; it reaches the caller through
                // onBackPressed or the left button.
                attentionFlag = 1;
                LogUtil.info("关注成功");
                break;
        }
    }

    @Override
    public void onFailure(String message, String code, int id) throws JSONException {
        switch (id) {
            case 1366:
                LogUtil.info("实习日志详情---" + code);
                LogUtil.info("实习日志详情---" + message);
                ToastUtil.show(this, message);
                touchBlocked = false;
                break;
            //关注失败
            case 1426:
                LogUtil.info("校友圈关注---失败" + code);
                LogUtil.info("校友圈关注---失败" + message);
                attentionFlag = 2;
                break;
        }
    }

    @Override
    public void onError2(int id) {
        switch (id) {
            case 1366:
                touchBlocked = false;
                showNoNetToast();
                break;
            case 1426:
                LogUtil.info("实习日志关注---网络错误");
                showNoNetToast();
                break;
        }
    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("returnItemPosition", returnItemPosition);
        intent.putExtra("attentionFlag", attentionFlag);
        this.setResult(RESULT_OK, intent);
        LogUtil.info("onBackPressed---执行了");
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_left:
                Intent intent = new Intent();
                intent.putExtra("returnItemPosition", returnItemPosition);
                intent.putExtra("attentionFlag", attentionFlag);
                this.setResult(RESULT_OK, intent);
                LogUtil.info("head_left---执行了");
                this.finish();
                break;
            case R.id.xiaoyouquanHead://头像点击
                // Opens the log author's homepage with the userId from the parsed detailEntity.
                Intent studentIntent = new Intent(this, HomepageStudent.class);
                studentIntent.putExtra("createId", detailEntity.getUserId());
                LogUtil.info("传递填写实习日志人的userId====" + detailEntity.getUserId());
                startActivity(studentIntent);
                break;
        }
    }

    @Override
    public void onRefresh() {
        //下拉刷新
        //重新刷新评论列表
        //网络连接判断
        if (AppNetworkMgr.isNetworkConnected(this)) {
            pageNumber = 1;
            // Empties the visible comments at once; the 1366 reply then refills them.
            comments.clear();
            adapter.notifyDataSetChanged();
            // Touches stay blocked from here until the detail reply is handled, so rows whose data
            // was just cleared can't be tapped.
            touchBlocked = true;
            ServerApi.queryOneDgInterLog(itemId, presenter);
            //完成之后结束刷新
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            ToastUtil.show(this, getString(R.string.not_net_two));
            LogUtil.info("没有网络执行了");
            //完成之后结束刷新
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        //加载更多
        adapter.loadMoreComplete();
        adapter.loadMoreEnd();
    }

    /**
     * Binds each comment into an item_demandetail row; the header view is not bound here.
     */
    class CommentAdapter2 extends BaseQuickAdapter<PracticeLogsDetailsEntity.ComList, BaseViewHolder> {

        public CommentAdapter2(int layoutResId, @Nullable List<PracticeLogsDetailsEntity.ComList> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PracticeLogsDetailsEntity.ComList item) {
            bindComment(helper, item);
        }

        protected void bindComment(BaseViewHolder holder, PracticeLogsDetailsEntity.ComList comment) {
            //头像判断
            if (comment.getHeadPortrait() == null || (comment.getHeadPortrait().equals(""))) {//为空 设置默认头像
                holder.setImageResource(R.id.myHead, R.drawable.default_avatar);
            } else {
                Glide.with(mContext).load(comment.getHeadPortrait()).dontAnimate().into((ImageView) holder.getView(R.id.myHead));
            }
            holder.setText(R.id.title, comment.getUserName());
            holder.setText(R.id.time, comment.getCommentTime());
            holder.setText(R.id.content, comment.getContent());
            //需要用到的item的子控件的监听事件
            holder.addOnClickListener(R.id.myHead).addOnLongClickListener(R.id.myHead);
        }
    }


}
