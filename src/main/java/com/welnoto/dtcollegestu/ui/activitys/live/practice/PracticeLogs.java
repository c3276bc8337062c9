/*
 * Shows a paged feed of entries in a pull-to-refresh RecyclerView, requesting 8 entries per page
 * through ServerApi and handling the replies in onSuccess2, onFailure and onError2, which branch
 * on a request code. Several fields carry state across the asynchronous calls: pageNumber is reset
 * for a reload and advanced for load-more, touchBlocked freezes list touches while a refresh is in
 * flight, and deletePosition carries the tapped row from the confirmation dialog to the delete
 * reply. The inner PracticeLogsAdapter binds each row, with comments in CommentAdapter2 and images
 * in a nine-image grid. Tapping a row opens a details screen, whose result updates that row's
 * follow count in place.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.practice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.adapter.NineGridImageAdapter;
import com.welnoto.dtcollegestu.api.ApiCallback.ApiListener;
import com.welnoto.dtcollegestu.api.RequestHelper;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.base.MainApplication;
import com.welnoto.dtcollegestu.entity.PracticeLogsEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.activitys.friendcircle.ImageScan;
import com.welnoto.dtcollegestu.ui.activitys.my.HomepageStudent;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.weight.StretchyTextViewTwo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for refresh, header clicks, adapter load-more and API callbacks, so the
 * presenter must have this registered (done in initViews) before any request result arrives.
 */
public class PracticeLogs extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, ApiListener {

    @BindView(R.id.headerBg)
    RelativeLayout headerBg;

    @BindView(R.id.head_left)
    RelativeLayout leftRelative;

    @BindView(R.id.head_title)
    TextView titleName;

    @BindView(R.id.head_right)
    RelativeLayout rightRelative;

    @BindView(R.id.right_image)
    ImageView rightImage;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Backing list for the adapter; it is replaced by a fresh list on each first-page success and
     * cleared on refresh.
     */
    private List<PracticeLogsEntity.Datas> feedItems = new ArrayList<PracticeLogsEntity.Datas>();


    private PracticeLogsAdapter listAdapter;
    /**
     * Set from the details screen's result and read by updateAttentionCount: 1 increments the
     * shown follow count, 2 leaves it as is.
     */
    private int attentionFlag;
    LinearLayoutManager layoutManager;
    /**
     * While true, the RecyclerView's touch listener consumes every touch, so rows cannot be tapped
     * or scrolled during a refresh.
     */
    private boolean touchBlocked = false;
    /**
     * Row index saved when delete is tapped; the delete success branch removes this index from
     * feedItems.
     */
    private int deletePosition;
    /**
     * Overwritten on every row bind, so it only ever holds the comments of the most recently bound
     * row.
     */
    private List<PracticeLogsEntity.ComList> comList;
    /**
     * Current user's id from the request parameters; rows whose author matches it get an active
     * delete button.
     */
    private String userId;

    private String roleId;
    private String schoolId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.practice_logs);

    }

    /**
     * Reloads page 1 each time the screen returns to the foreground, so entries added elsewhere
     * show up; pageNumber is reset so later load-more calls start from page 2.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageNumber=1;
        ServerApi.queryDgInterLogPage("" + pageNumber, "8", presenter);
        showLoadingDialog("请稍等...").show();
    }

    /**
     * Wires the header, refresh colours, the list, its adapter and its click handlers; the adapter
     * is created with feedItems and attached to the RecyclerView last.
     */
    @Override
    protected void initViews() {
        presenter.setOnCallbackListener(this);

        headerBg.setBackgroundColor(Color.BLACK);
        titleName.setText("实习日志");

        titleName.setTextColor(Color.WHITE);
        leftRelative.setOnClickListener(this);
        rightRelative.setOnClickListener(this);
        rightImage.setVisibility(View.VISIBLE);
        // School id comes from the app's user info, while userId and roleId are taken from the
        // shared request parameter map.
        schoolId = MainApplication.instance.getUserInfo().getSchId();
        Map<String, String> params = RequestHelper.buildParams(this);
        userId = params.get("userId");
        roleId = params.get("roleId");


        //下拉刷新设置
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Returning touchBlocked from onTouch lets this flag block all list input while a refresh
        // reload is pending.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return touchBlocked;
            }
        });

        // Load-more is bound to mRecyclerView so the adapter calls onLoadMoreRequested when the
        // user scrolls to the bottom.
        listAdapter = new PracticeLogsAdapter(R.layout.item_xiaoyouquan_four, feedItems);
        listAdapter.setOnLoadMoreListener(this, mRecyclerView);
        listAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);

        // Opens the details screen only when a network is present, using request code 10002 so
        // onActivityResult can match the reply.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PracticeLogsEntity.Datas item = (PracticeLogsEntity.Datas) adapter.getItem(position);
                if(AppNetworkMgr.isNetworkConnected(PracticeLogs.this)) {
                    Intent intent = new Intent(PracticeLogs.this, PracticeLogsDetails.class);
                    intent.putExtra("itemId", item.getId());
                    startActivityForResult(intent,10002);

                }
                else {
                    ToastUtil.showToast(PracticeLogs.this,getString(R.string.not_net_two));
                }
            }
        });
        // Child clicks come from the views registered with addOnClickListener in bindItemView: the
        // avatar and the delete icon.
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final PracticeLogsEntity.Datas item = (PracticeLogsEntity.Datas) adapter.getItem(position);
                switch (view.getId()) {

                    case R.id.xiaoyouquanHead:
                        if(AppNetworkMgr.isNetworkConnected(PracticeLogs.this)) {
                            //查看个人主页
                            Intent homepage = new Intent(PracticeLogs.this, HomepageStudent.class);
                            homepage.putExtra("createId", item.getUserId());
                            startActivity(homepage);
                        }
                        else {
                            ToastUtil.showToast(PracticeLogs.this,getString(R.string.not_net_two));
                        }
                        break;

                    // The position is saved before the dialog appears because the delete request
                    // callback only receives a request code, not the row.
                    case R.id.delete:
                        if(AppNetworkMgr.isNetworkConnected(PracticeLogs.this)) {
                            //删除日志
                            deletePosition = position;
                            // Only the first button sends the delete request and shows the loading
                            // dialog; the second and third buttons do nothing.
                            StyledDialog.buildIosAlert("", "您确定删除本条数据?", new MyDialogListener() {
                                        @Override
                                        public void onFirst() {
                                            //删除的网络请求
                                            ServerApi.delDgInterLog(item.getId(), presenter);
                                            showLoadingDialog("请稍等...").show();
                                        }

                                        @Override
                                        public void onSecond() {

                                        }

                                        @Override
                                        public void onThird() {

                                        }
                                    })
                                    .setBtnSize(30)
                                    .setBtnText("确定", "取消", "")
                                    .setBtnColor(R.color.main_color, R.color.dialog_list, R.color.colorPrimary)
                                    .setCancelable(true, true)
                                    .show();
                        }
                        else {
                            ToastUtil.showToast(PracticeLogs.this,getString(R.string.not_net_two));
                        }
                        break;
                }
            }
        });

        mRecyclerView.setAdapter(listAdapter);
    }

    /**
     * Requests page 1 with a page size of 8 and shows a blocking loading dialog until a callback
     * arrives.
     */
    @Override
    protected void initData() {
        pageNumber=1;
        ServerApi.queryDgInterLogPage("" + pageNumber, "8", presenter);
        showLoadingDialog("请稍等...").show();
    }

    /**
     * Handles the details screen reply: the returned item position and follow flag drive an
     * in-place update of the follow count without reloading the list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        //根据上面发送过去的请求码来区别
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10002:
                    // The extras must hold returnItemPosition and attentionFlag; attentionFlag is
                    // saved in the field because updateAttentionCount reads it from there.
                    int itemPosition = data.getExtras().getInt("returnItemPosition");
                    attentionFlag = data.getExtras().getInt("attentionFlag");
                    LogUtil.info("onActivityForResult中的itemPosition===" + itemPosition);
                    listAdapter.updateAttentionCount(itemPosition);
                    break;
            }
        }
        else if(resultCode == 1){
            LogUtil.info("onActivityResult----没有回传数据");
        }
    }

    /**
     * Dispatches on the request code: 1360 replaces the list with a first page, 1361 appends a
     * further page, 1425 removes the deleted row.
     */
    @Override
    public void onSuccess2(String response, int requestCode) throws JSONException {
        switch (requestCode){
            case 1360:
                //默认的第一次加载
                // Re-enables the touches blocked by onRefresh, whatever the page holds. The
                // failure and no-network results clear touchBlocked as well.
                touchBlocked = false;
                JSONObject json = new JSONObject(response);
                String datas = json.optString("datas");
                // Gson parses the "datas" string into a list; a missing or empty field can yield
                // null, which the next check replaces with an empty list.
                feedItems = getGson().fromJson(datas, new TypeToken<List<PracticeLogsEntity.Datas>>() {
                }.getType());
                if (feedItems == null) {
                    feedItems = new ArrayList<PracticeLogsEntity.Datas>();
                }
                if (feedItems != null && feedItems.size() > 0) {

                    // When the page has entries, setNewData hands feedItems to the adapter, and
                    // load-more is switched off if these rows do not fill the screen, so a short
                    // first page does not trigger an extra request.
                    listAdapter.setNewData(feedItems);
                    listAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    mRecyclerView.setAdapter(listAdapter);

                    LogUtil.info("第一次缓存校友圈---"+response);

                } else {
                    LogUtil.info("校友圈的集合长度<000000");
                }
                break;
            // Appends a further page; an empty or null page calls loadMoreEnd so the adapter stops
            // asking for more, otherwise the rows are added and the loading footer is reset.
            case 1361:
                //加载更多的数据...
                JSONObject moreJson = new JSONObject(response);
                String moreDatas = moreJson.optString("datas");
                List<PracticeLogsEntity.Datas> moreItems = getGson().fromJson(moreDatas, new TypeToken<List<PracticeLogsEntity.Datas>>() {
                }.getType());
                if (moreItems == null || moreItems.size() == 0) {
                    listAdapter.loadMoreEnd();
                } else {
                    LogUtil.info("加载更多集合长度----" + moreItems.size());
                    listAdapter.addData(moreItems);
                    listAdapter.loadMoreComplete();
                }
                break;
            case 1425:
                // Removes the row saved in deletePosition from feedItems and redraws the whole
                // list.
                feedItems.remove(deletePosition);
                listAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Logs failures per request; a failed further page ends load-more, and a failed delete shows
     * the server message to the user.
     */
    @Override
    public void onFailure(String message, String code, int requestType) throws JSONException {
        switch (requestType){
            case 1360:
                LogUtil.info("实习日志-----------失败"+code);
                LogUtil.info("实习日志-----------失败"+message);
                touchBlocked = false;
                break;
            case 1361:
                LogUtil.info("实习日志----更多-------失败"+code);
                LogUtil.info("实习日志-----更多------失败"+message);
                // Ending load-more here means no further page is requested until the list is
                // reloaded.
                listAdapter.loadMoreEnd();
                break;
            case 1425:
                LogUtil.info("实习日志---"+code);
                LogUtil.info("实习日志---"+message);
                ToastUtil.showToast(this,message);
                break;
        }
    }

    /**
     * Called when no network reply is possible; each branch shows a no-network toast, and the
     * first-page branch also unblocks touches.
     */
    @Override
    public void onError2(int requestType) {
        switch (requestType){
            case 1360:
                LogUtil.info("校友圈----没有网络");
                touchBlocked = false;
                showNoNetToast();
                break;
            case 1361:
                LogUtil.info("校友圈--更多--没有网络");
                showNoNetToast();
                break;
            case 1425:
                showNoNetToast();
                break;
        }
    }

    @Override
    protected void onNetChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    /**
     * The left header button closes the screen and the right one opens the add-entry screen.
     */
    @Override
    public void onClick(View v) {
        final Intent intent;
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.head_right:
                intent = new Intent(PracticeLogs.this, AddPracticeLogs.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Resets to page 1 and empties the list before requesting, so the reply rebuilds the list from
     * scratch; without a network it only shows a toast.
     */
    @Override
    public void onRefresh() {
        if(AppNetworkMgr.isNetworkConnected(this)) {
            pageNumber = 1;
            feedItems.clear();
            listAdapter.notifyDataSetChanged();
            // Blocks list touches between clearing the rows and the reply, when the list is empty.
            touchBlocked = true;
            ServerApi.queryDgInterLogPage("" + pageNumber, "8", presenter);
            // The refresh spinner is stopped right away rather than on reply, since the page
            // reload runs in the background.
            mSwipeRefreshLayout.setRefreshing(false);
        }
        else {
            ToastUtil.showToast(this,getString(R.string.not_net_two));
            LogUtil.info("没有网络执行了");
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
    /**
     * 加载更多  RequestLoadMoreListener
     */
    @Override
    public void onLoadMoreRequested() {
        // Without a network, loadMoreComplete resets the footer and loadMoreEnd then stops further
        // load-more requests for this list.
        if(AppNetworkMgr.isNetworkConnected(PracticeLogs.this)) {
            LogUtil.info("有网络执行了");
            // pageNumber is the page number and each page holds 8 entries. It is increased before
            // the request, so after page 1 the next call asks for page 2 (entries 9 to 16).
            pageNumber++;
            LogUtil.info("加载更多的时候----page====" + pageNumber);
            //加载更多页面
            ServerApi.queryDgInterLogPageAlt("" + pageNumber, "8", presenter);
        }
        else{
            ToastUtil.showToast(PracticeLogs.this,getString(R.string.not_net_two));
            listAdapter.loadMoreComplete();
            listAdapter.loadMoreEnd();
        }
    }
    /**
     * Binds one feed entry per row using the item_xiaoyouquan_four layout; all work is done in
     * bindItemView.
     */
    class PracticeLogsAdapter extends BaseQuickAdapter<PracticeLogsEntity.Datas, BaseViewHolder> {

        public PracticeLogsAdapter(@LayoutRes int layoutResId, @Nullable List<PracticeLogsEntity.Datas> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PracticeLogsEntity.Datas item) {
            bindItemView(helper, item);
        }

        /**
         * Fills avatar, name, date, expandable content, follow, like and comment counts, comment
         * list and image grid; rows are recycled, so each view is set in both branches to clear
         * values from an earlier row.
         */
        protected void bindItemView(BaseViewHolder helper, final PracticeLogsEntity.Datas item) {
            // A null or empty avatar URL falls back to the default avatar drawable; dontAnimate
            // keeps Glide from fading images in on recycled rows.
            if (item.getHeadPortrait() != null && !item.getHeadPortrait().equals("")) {
                Glide.with(mContext).load(item.getHeadPortrait()).dontAnimate().into((ImageView) helper.getView(R.id.xiaoyouquanHead));
            } else {
                helper.setImageResource(R.id.xiaoyouquanHead, R.drawable.default_avatar);
            }
            helper.setText(R.id.xiaoyouquanName, item.getUserName());
            TextView schoolName = (TextView) helper.getView(R.id.schoolName);
            schoolName.setVisibility(View.GONE);
            helper.setText(R.id.xiaoyouquanDate, item.getDay());

            StretchyTextViewTwo contentView = (StretchyTextViewTwo) helper.getView(R.id.xiaoyouquanContent);
            contentView.setContent(item.getContent());
            int color = getResources().getColor(R.color.font_text_big);
            contentView.setContentTextColor(color);


            // The delete icon is made invisible and unclickable for entries by other users, so the
            // delete child click only fires on the user's own entries.
            if (item.getUserId().equals(userId)) {
                ImageView deleteImage = ((ImageView) helper.getView(R.id.delete));
                deleteImage.setVisibility(View.VISIBLE);
                deleteImage.setClickable(true);
            } else {
                ImageView deleteImage = ((ImageView) helper.getView(R.id.delete));
                deleteImage.setVisibility(View.INVISIBLE);
                deleteImage.setClickable(false);
            }
            // A follow count that is null, empty or "0" is shown as "0"; any other string is shown
            // unchanged.
            if (!"0".equals(item.getSeaNum()) && !"".equals(item.getSeaNum()) && item.getSeaNum() != null) {

                helper.setText(R.id.guanzhuNum, item.getSeaNum());

            } else {
                helper.setText(R.id.guanzhuNum, "0");
            }

            //设置点赞
            ImageView zanImage = (ImageView) helper.getView(R.id.imageZan);
            TextView zanText = ((TextView) helper.getView(R.id.textZan));
            // A non-zero like count shows the filled icon with the number; otherwise the empty
            // icon shows the label text instead of a number.
            if (!"0".equals(item.getZanNum()) && !"".equals(item.getZanNum()) && item.getZanNum() != null) {
                zanImage.setImageResource(R.drawable.zan_yes_two);
                zanText.setText(item.getZanNum());
            } else {
                zanImage.setImageResource(R.drawable.zan_no_two);
                zanText.setText("赞");
            }
            //评论button
            ImageView plImage = (ImageView) helper.getView(R.id.pinglun);
            TextView plText = (TextView) helper.getView(R.id.commentNum);
            // Only the icon changes between the two branches; the comment count text is set from
            // the item in both.
            if (!"0".equals(item.getCommentNum()) && !"".equals(item.getCommentNum()) && item.getCommentNum() != null) {
                plImage.setImageResource(R.drawable.message_yes);
                plText.setText(item.getCommentNum());
            } else {
                plImage.setImageResource(R.drawable.message_no);
                plText.setText(item.getCommentNum());
            }

            //头像和删除按钮的点击
            helper.addOnClickListener(R.id.xiaoyouquanHead).addOnLongClickListener(R.id.xiaoyouquanHead);
            helper.addOnClickListener(R.id.delete).addOnLongClickListener(R.id.delete);


            // The comment section is shown with a new CommentAdapter2 only when the entry has at
            // least one comment; otherwise the whole block is hidden.
            comList = item.getComList();
            LinearLayout listViewBody = ((LinearLayout) helper.getView(R.id.digCommentBody));
            if (item.getComList() != null && comList.size() > 0) {
                listViewBody.setVisibility(View.VISIBLE);
                helper.setAdapter(R.id.myListView, new CommentAdapter2(mContext, item.getComList()));
            } else {
                listViewBody.setVisibility(View.GONE);
            }


            // Each image URL is used as both the thumbnail and the full-size URL; the grid is
            // hidden when there are no images.
            NineGridView gridView = (NineGridView) helper.getView(R.id.gridView);
            if (item.getImgList() != null && item.getImgList().size() > 0) {
                gridView.setVisibility(View.VISIBLE);

                ArrayList<ImageInfo> imageInfo = new ArrayList<>();

                for (int i = 0; i < item.getImgList().size(); i++) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(item.getImgList().get(i));
                    info.setBigImageUrl(item.getImgList().get(i));
                    imageInfo.add(info);
                }
                // Tapping an image opens the viewer on the entry's full image list at the tapped
                // index, only when a network is present.
                gridView.setAdapter(new NineGridImageAdapter(mContext, imageInfo) {
                    @Override
                    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
                        if(AppNetworkMgr.isNetworkConnected(PracticeLogs.this)) {
                            LogUtil.info("点击了第" + index + "张图片");
                            openImageScan(index,(ArrayList<String>) item. getImgList());
                        }
                        else{
                            ToastUtil.showToast(PracticeLogs.this,getString(R.string.not_net_two));
                        }

                    }
                });


            } else {
                gridView.setVisibility(View.GONE);
            }

        }

        /**
         * Passes the whole URL list plus the index to show first, so the viewer can page through
         * all images of the entry.
         */
        private void openImageScan(int currentPosition, ArrayList<String> imageList) {
            Intent intent = new Intent(mContext, ImageScan.class);
            intent.putExtra("image_urls", imageList);
            intent.putExtra("image_index", currentPosition);
            mContext.startActivity(intent);
        }

        /**
         * 更新关注人数
         * @param itemPosition
         */
        public void updateAttentionCount(int itemPosition) {
            // The result position is in adapter terms, but getChildAt uses on-screen child order,
            // so the first visible position is subtracted; for example item 5 with item 3 at the
            // top maps to child 2.
            int index = itemPosition - layoutManager.findFirstVisibleItemPosition();
            // A negative index means the row has scrolled above the screen, so nothing is updated
            // and only a log line is written.
            if(index >= 0) {
                View view = PracticeLogs.this.mRecyclerView.getChildAt(index);
                BaseViewHolder holder = (BaseViewHolder) PracticeLogs.this.mRecyclerView.getChildViewHolder(view);
                TextView guanzhuNum = (TextView) holder.getView(R.id.guanzhuNum);
                // For flag 1 the shown count goes up by one, e.g. "0" becomes "1" and "4" becomes
                // "5"; the text must be a plain integer for parseInt.
                if(attentionFlag==1){
                    if (guanzhuNum.getText().equals("0")) {
                        guanzhuNum.setText("1");
                    }else {
                        String num = guanzhuNum.getText().toString();
                        LogUtil.info("没有关注过--1的基础上加---num=======" + num);
                        int count=Integer.parseInt(num);
                        guanzhuNum.setText(String.valueOf(count+1));
                        LogUtil.info("关注成功后---1的基础上加---" + String.valueOf(count+1));
                    }
                }else {
                    // Flag 2 writes back the same text, so the count stays unchanged.
                    if(attentionFlag==2){
                        String num = guanzhuNum.getText().toString();
                        LogUtil.info("关注过了---num=======" + num);
                        guanzhuNum.setText(num);
                    }
                }
            }
            else{
                LogUtil.info("关注------index<0");
            }
        }
    }
    /**
     * ListView adapter for one entry's comments, showing commenter name and text per row; it reads
     * the list passed in rather than a copy.
     */
    class CommentAdapter2 extends BaseAdapter {
        // 填充数据的list
        private List<PracticeLogsEntity.ComList> comments;

        private Context context;

        public CommentAdapter2(Context context, List<PracticeLogsEntity.ComList> comments) {
            this.context = context;
            this.comments = comments;
        }

        // 获取list的大小
        @Override
        public int getCount() {

            return comments.size();
        }

        // 获取item对象
        @Override
        public Object getItem(int position) {
            return comments.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Uses the view holder pattern: a row view is inflated only when none is recycled, and its
         * TextViews are kept in the tag for reuse.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CommentHolder holder;
            if (convertView == null) {
                holder = new CommentHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_schoolcircle_comment, null);
                holder.releaseNameView = (TextView) convertView.findViewById(R.id.releaseName);
                holder.commentNameView = (TextView) convertView.findViewById(R.id.commentName);
                holder.contentView = (TextView) convertView.findViewById(R.id.content);

                holder.replyView = (TextView) convertView.findViewById(R.id.huifu);
                convertView.setTag(holder);
            } else {
                holder = (CommentHolder) convertView.getTag();
            }

            // The release-name and reply views are always hidden, so each comment row shows only
            // commenter name and content.
            final PracticeLogsEntity.ComList model = comments.get(position);
            holder.releaseNameView.setVisibility(View.GONE);
            holder.replyView.setVisibility(View.GONE);
            holder.commentNameView.setText(model.getUserName());
            holder.contentView.setText(model.getContent());
            return convertView;

        }

        /**
         * Caches a comment row's TextViews so recycled rows skip findViewById.
         */
        class CommentHolder {
            private TextView releaseNameView;
            private TextView commentNameView;
            private TextView contentView;
            private TextView replyView;

        }
    }
}
