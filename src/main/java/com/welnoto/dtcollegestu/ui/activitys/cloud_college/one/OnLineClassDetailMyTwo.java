/*
 * Shows one purchased course resource: a header with name, score, buyer count, price, description
 * and cover image, followed by a list of first-level chapters. Each chapter row is either directly
 * playable or holds a nested list of second-level chapters. initViews wires the swipe layout,
 * recycler, adapter and header, and initData and onRefresh request the course for the id taken
 * from the intent. onSuccess2 fills the header and swaps in the chapter list. Tapping a playable
 * chapter or a sub-chapter stores its id under "videoItemId" through SpUtil and opens PlayVideoTwo
 * with an intent that carries no extras.
 */
package com.welnoto.dtcollegestu.ui.activitys.cloud_college.one;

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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.OnLineClassDetailMyData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.SpUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.weight.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Acts as its own refresh, click and API listener; the presenter it registers with is inherited
 * from BaseActivity.
 */
public class OnLineClassDetailMyTwo extends BaseActivity implements SwipeRefreshLayout
        .OnRefreshListener, View.OnClickListener, ApiCallback.ApiListener {

    @BindView(R.id.head_name)
    TextView headName;
    @BindView(R.id.head_left)
    RelativeLayout leftRelative;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * The six buttons live in the list header, and all of them are routed through onClick.
     */
    private Button oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton;
    /**
     * Read once from the "idd" extra and reused for every request, including refreshes.
     */
    private String courseId;
    /**
     * Set by onRefresh and cleared by the success, failure and error callbacks for request 1176;
     * while true, the recycler's touch listener swallows touches.
     */
    private boolean refreshing = false;
    private TextView nameText;
    private TextView scoreText;
    private TextView buyCountText;
    private TextView priceText;
    private TextView contentText;
    private ImageView imageView;
    /**
     * Backing list of chapterAdapter. The top-level item click looks rows up here, so it must
     * point at the same list the adapter shows.
     */
    private List<OnLineClassDetailMyData.ResultBody.FirstChapter> chapters = new ArrayList<>();
    private OnLineClassDetailMyTwo.FirstChapterAdapter chapterAdapter;
    /**
     * Overwritten by bindChapter for every row bound, so it holds the sub-chapters of whichever
     * row was bound last.
     */
    List<OnLineClassDetailMyData.ResultBody.FirstChapter.TowChapter> towChapters;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_class_detail_two);
    }

    @Override
    protected void initViews() {
        presenter.setOnCallbackListener(this);
        // getExtras() is dereferenced directly, so the launching code must always supply the "idd"
        // extra.
        courseId = getIntent().getExtras().getString("idd");
        LogUtil.info("接收的item的id====" + courseId);
        headName.setText("我的资源");
        leftRelative.setOnClickListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Blocks touches on the list while a refresh is in progress
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so the list can be neither scrolled nor
                // tapped while a refresh is pending.
                return refreshing;
            }
        });
        LogUtil.info("刚开始加载的时候mList的长度======" + chapters.size());
        // Built on the still-empty chapters list; real rows arrive later through setNewData in
        // onSuccess2.
        chapterAdapter = new OnLineClassDetailMyTwo.FirstChapterAdapter(R.layout.item_tableofcontents_click, chapters);
        chapterAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        //单击事件
        chapterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the play icon of the tapped row. bindChapter makes it visible only for
                // chapters without sub-chapters, so only those rows open the player here. Rows
                // with sub-chapters have the icon GONE, and their sub-items handle their own
                // clicks.
                BaseViewHolder holder = (BaseViewHolder) mRecyclerView.getChildViewHolder(view);
                ImageView bigImagePlay = (ImageView) holder.getView(R.id.bigImagePlay);

                if (bigImagePlay.getVisibility() == View.VISIBLE) {
                    OnLineClassDetailMyData.ResultBody.FirstChapter firstChapter = chapters.get(position);
                    Intent intent = new Intent(OnLineClassDetailMyTwo.this, PlayVideoTwo.class);
                    // The chapter id reaches the player only through shared preferences under
                    // "videoItemId", not through the intent.
                    SpUtil.put(OnLineClassDetailMyTwo.this, "videoItemId", firstChapter.getId());
                    LogUtil.info("videoItemId====" + firstChapter.getId());
                    startActivity(intent);
                } else if (bigImagePlay.getVisibility() == View.INVISIBLE) {
                    LogUtil.info("播放的图片没有显示---不可以点击");
                }
            }
        });

        //局部点击事件
        chapterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Must run after chapterAdapter exists, because initHeader adds its header view to that
        // adapter.
        initHeader();

        mRecyclerView.setAdapter(chapterAdapter);
    }


    private void initHeader() {
        // The parent is passed only so the header gets proper layout params; attachToRoot is false
        // because the adapter, not the parent, owns the view.
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_online_class_detail_two, (ViewGroup) mRecyclerView
                .getParent(), false);
        nameText = (TextView) headerView.findViewById(R.id.name);
        scoreText = (TextView) headerView.findViewById(R.id.pingfen);
        buyCountText = (TextView) headerView.findViewById(R.id.goumai);
        priceText = (TextView) headerView.findViewById(R.id.mianfei);
        contentText = (TextView) headerView.findViewById(R.id.content);
        imageView = (ImageView) headerView.findViewById(R.id.image);
        oneButton = (Button) headerView.findViewById(R.id.oneBtn);
        twoButton = (Button) headerView.findViewById(R.id.twoBtn);
        threeButton = (Button) headerView.findViewById(R.id.threeBtn);
        fourButton = (Button) headerView.findViewById(R.id.fourBtn);
        fiveButton = (Button) headerView.findViewById(R.id.fiveBtn);
        sixButton = (Button) headerView.findViewById(R.id.sixBtn);
        oneButton.setOnClickListener(this);
        twoButton.setOnClickListener(this);
        threeButton.setOnClickListener(this);
        fourButton.setOnClickListener(this);
        fiveButton.setOnClickListener(this);
        sixButton.setOnClickListener(this);

        // The header takes the first adapter position, ahead of all chapter rows.
        chapterAdapter.addHeaderView(headerView);
    }

    @Override
    protected void initData() {
        // The reply comes back through the presenter to onSuccess2, onFailure or onError2 with api
        // id 1176.
        ServerApi.queryOneResMainObj(courseId, presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetChanged(NetUtils.NetType netMobile) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    public void onSuccess2(String response, int apiid) throws JSONException {
        // Only api id 1176 is handled; any other id falls through and is ignored.
        switch (apiid) {

            case 1176:

                // The whole response is parsed straight into ResultBody, which supplies both the
                // header fields and the chapter list.
                OnLineClassDetailMyData.ResultBody bodyData = JsonUtils.fromJson
                        (response, OnLineClassDetailMyData.ResultBody.class);
                String resName = bodyData.getResName();
                String score = bodyData.getScore();
                String shopNum = bodyData.getShopNum();
                String resMoney = bodyData.getResMoney();
                String resDesc = bodyData.getResDesc();
                String resOneType = bodyData.getResOneType();
                List<OnLineClassDetailMyData.ResultBody.FirstChapter> firstChapters = bodyData.getFirstChapter();

                // resOneType is used as an image file name appended to a fixed host. The "".equals
                // check comes first and is fine with null, but a null still reaches the else
                // branch, which shows the empty_photo drawable.
                if (!"".equals(resOneType) && resOneType != null) {//验证图片名称是否为空
                    String imgUrl = "http://source1.campus.example/" + resOneType;// 拼接图片地址
                    Glide.with(this).load(imgUrl)
                            .into(imageView);
                } else {
                    LogUtil.info("返回的图片的路径是空");
                    imageView.setImageResource(R.drawable.empty_photo);
                }

                nameText.setText(resName);
                // String concatenation turns a null score or shopNum into the text "null" before
                // the suffix.
                scoreText.setText(score + "评分");
                buyCountText.setText(shopNum + "人购买");

                // "0" shows the fixed free label, and any other non-empty value is shown as is, so
                // "99" displays 99. A null or empty value leaves the price text unchanged.
                if (resMoney != null && !resMoney.equals("")) {
                    if (resMoney.equals("0")) {
                        priceText.setText("免费");
                    } else {
                        priceText.setText(resMoney);
                    }
                } else {
                    LogUtil.info("返回的免费是空");
                }

                contentText.setText(resDesc);

                // Cleared before the list is replaced, so touches work again as soon as the new
                // rows are shown.
                refreshing = false;
                // A null or empty chapter list keeps whatever chapters were already on screen.
                if (firstChapters != null && firstChapters.size() > 0) {
                    // Re-pointing the field keeps the item-click lookup chapters.get(position) in
                    // step with the adapter's new data.
                    chapters = firstChapters;
                    chapterAdapter.setNewData(chapters);
                    // Turns off load-more when the rows do not fill the RecyclerView.
                    chapterAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    mRecyclerView.setAdapter(chapterAdapter);

                } else {
                    LogUtil.info("课程的目录的集合长度<000000");
                }

                break;
        }
    }


    /**
     * Plain ListView adapter for the second-level chapters nested inside one chapter row; each
     * item id is simply its position.
     */
    class ChapterListAdapter extends BaseAdapter {

        private Context mContext;
        /**
         * Shadows the activity's chapters field and holds only this row's sub-chapters.
         */
        private ArrayList<OnLineClassDetailMyData.ResultBody.FirstChapter.TowChapter> chapters;

        public ChapterListAdapter(Context mContext, ArrayList<OnLineClassDetailMyData.ResultBody.FirstChapter.TowChapter>
                lists) {
            this.mContext = mContext;
            chapters = lists;

        }

        @Override
        public int getCount() {
            return chapters.size();
        }

        @Override
        public Object getItem(int position) {
            return chapters.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ItemHolder holder = null;
            // Inflates only when there is no recycled view, and caches the title TextView in the
            // view's tag so reused rows skip findViewById.
            if (convertView == null) {
                holder = new OnLineClassDetailMyTwo.ChapterListAdapter.ItemHolder();
                // Inflated with a null parent, so layout params on the item's root are not
                // applied.
                convertView = LayoutInflater.from(mContext).inflate(R.layout
                        .item_childitem_tableofcontentchild2_click, null);
                holder.titleView = (TextView) convertView.findViewById(R.id.teacherHuida);
                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }

            OnLineClassDetailMyData.ResultBody.FirstChapter.TowChapter towChapter = chapters.get(position);
            holder.titleView.setText(towChapter.getChapterTitle());
            return convertView;
        }

        class ItemHolder {
            TextView titleView;
        }
    }


    /**
     * Binds each first-level chapter row; convert only delegates to bindChapter.
     */
    class FirstChapterAdapter extends BaseQuickAdapter<OnLineClassDetailMyData.ResultBody.FirstChapter, BaseViewHolder> {
        public FirstChapterAdapter(@LayoutRes int layoutResId, @Nullable List<OnLineClassDetailMyData.ResultBody
                .FirstChapter> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OnLineClassDetailMyData.ResultBody
                .FirstChapter item) {
            bindChapter(helper, item);
        }

        protected void bindChapter(final BaseViewHolder helper, OnLineClassDetailMyData.ResultBody.FirstChapter item) {

            LogUtil.info("convert---执行了----");
            helper.setText(R.id.text, item.getChapterTitle());

            ImageView bigImagePlay = helper.getView(R.id.bigImagePlay);
            MyListView bignMyListView = helper.getView(R.id.myListView);
            View bottomLine = helper.getView(R.id.bottomLine);

            // Chooses the row mode. With three sub-chapters, the nested list and bottom line show
            // and the play icon is GONE. With a null or empty list, only the play icon shows,
            // which is what the top-level click listener checks.
            towChapters = item.getTowChapter();
            if (towChapters != null && towChapters.size() > 0) {//小item显示数据
                bigImagePlay.setVisibility(View.GONE);
                bignMyListView.setVisibility(View.VISIBLE);
                bottomLine.setVisibility(View.VISIBLE);
                // A fresh adapter is created on every bind. The cast requires getTowChapter to
                // return an ArrayList at runtime.
                final ChapterListAdapter chapterListAdapter = new ChapterListAdapter(mContext, (ArrayList<OnLineClassDetailMyData.ResultBody.FirstChapter.TowChapter>) item
                        .getTowChapter());
                LogUtil.info("myBuyAdapterSmall---执行了----");
                bignMyListView.setAdapter(chapterListAdapter);

                // Here position indexes the sub-chapter list directly, since the nested list has
                // no header.
                helper.setOnItemClickListener(R.id.myListView, new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        OnLineClassDetailMyData.ResultBody.FirstChapter.TowChapter chapter = (OnLineClassDetailMyData.ResultBody
                                .FirstChapter.TowChapter) chapterListAdapter.getItem(position);
                        Intent intent = new Intent(mContext, PlayVideoTwo.class);
                        // Uses the same "videoItemId" key as a top-level chapter, so PlayVideoTwo
                        // reads one value whichever level was tapped.
                        SpUtil.put(mContext, "videoItemId", chapter.getId());

                        LogUtil.info("videoItemId====" + chapter.getId());
                        mContext.startActivity(intent);
                    }
                });

            } else {//整个大Item显示数据
                LogUtil.info("myBuyAdapterSmall---没有执行----");
                bignMyListView.setVisibility(View.GONE);
                bigImagePlay.setVisibility(View.VISIBLE);
                bottomLine.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Only clears the refresh flag and logs; the user sees no message.
     */
    @Override
    public void onFailure(String msg, String errorCode, int apiid) throws JSONException {
        switch (apiid) {

            case 1176:
                refreshing = false;
                LogUtil.info("OnLineClassDetailMyTwo--" + "失败" + errorCode);
                LogUtil.info("OnLineClassDetailMyTwo--" + "失败" + msg);
                break;
        }
    }

    /**
     * Clears the refresh flag and shows the no-network toast.
     */
    @Override
    public void onError2(int apiid) {
        switch (apiid) {
            case 1176:
                refreshing = false;
                showNoNetToast();
                break;
        }
    }


    /**
     * The swipe spinner is hidden at once and the loading dialog shows progress instead.
     * refreshing keeps the list untouchable until a 1176 callback arrives.
     */
    @Override
    public void onRefresh() {

        refreshing = true;
        ServerApi.queryOneResMainObj(courseId, presenter);
        showLoadingDialog("请稍等...").show();
        mSwipeRefreshLayout.setRefreshing(false);

    }

    /**
     * The back area finishes the activity and the first four header buttons only show a toast. The
     * fifth and sixth open Ranking and TrainingSummary without passing the course id.
     */
    @Override
    public void onClick(View v) {

        Intent intent;
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;

            case R.id.oneBtn:
                ToastUtil.show(this, "请到pc端操作");
                break;

            case R.id.twoBtn:
                ToastUtil.show(this, "请到pc端操作");
                break;

            case R.id.threeBtn:
                ToastUtil.show(this, "请到pc端操作");
                break;
            case R.id.fourBtn:
                ToastUtil.show(this, "请到pc端操作");
                break;
            case R.id.fiveBtn:
                intent = new Intent(this, Ranking.class);
                startActivity(intent);
                break;
            case R.id.sixBtn:

                intent = new Intent(this, TrainingSummary.class);
                startActivity(intent);

                break;
            default:
                break;

        }
    }
}
