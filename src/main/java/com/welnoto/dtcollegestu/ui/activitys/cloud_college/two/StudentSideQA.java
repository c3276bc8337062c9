/*
 * Shows a student's list of questions and replies as a paged RecyclerView with pull-to-refresh and
 * load-more. From the list the student can reply to a question or open its author's homepage.
 * Requests go through ServerApi with presenter, and results come back to onSuccess2, onFailure or
 * onError2 keyed by request code: 1155 replaces the list with page 1, 1156 appends further rows
 * and 1154 confirms a reply. pageIndex and refreshing are shared across these callbacks. Every
 * page-1 load resets pageIndex to 1, load-more moves it forward, and refreshing blocks touches on
 * the list from a pull-to-refresh until its page-1 outcome arrives.
 */
package com.welnoto.dtcollegestu.ui.activitys.cloud_college.two;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback.ApiListener;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.adapter.ReplyAdapter;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.base.MainApplication;
import com.welnoto.dtcollegestu.entity.TeachingQuesteRoot;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.activitys.my.HomepageStudent;
import com.welnoto.dtcollegestu.util.DividerItemDecorationList;
import com.welnoto.dtcollegestu.util.JsonLogUtil;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.weight.CustomDialog;
import com.welnoto.dtcollegestu.weight.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own refresh, click, load-more and API listener, so each callback below runs on this
 * instance and shares its fields.
 */
public class StudentSideQA extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, ApiListener {

    /* 顶部 左标题 标题 右标题 **/
    private RelativeLayout headLeftLayout;
    private RelativeLayout headRightLayout;
    private ImageView headLeftImage;
    private TextView headTitle;
    private ImageView headRightImage;

    /**
     * A new dialog is put here on each tap of a reply image, and the 1154 success branch dismisses
     * whichever was opened last.
     */
    private CustomDialog replyDialog;// 回复的对话框


    /* 视图 */
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    /* 适配器 */
    private QuestionAdapter adapter;

    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;

    /**
     * Starts as the adapter's backing list. The 1155 branch replaces this reference with the
     * freshly parsed list and gives that list to the adapter, so a later clear in onRefresh acts
     * on the list being shown.
     */
    private ArrayList<TeachingQuesteRoot.ResultBody.Datas> datas = new ArrayList<>();
    /**
     * True from a pull-to-refresh until its page-1 request succeeds, fails or hits a network
     * error, and read by the list's touch listener.
     */
    private boolean refreshing = false;
    /**
     * One-based page of the latest list request: page-1 loads set it to 1 and onLoadMoreRequested
     * increments it.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studentside_qa);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading page 1 on every resume means a question added in StudentSideQAAddRequest,
        // which finishes on success, is listed once this screen is shown again.
        this.pageIndex = 1;
        ServerApi.queryStuPro(pageIndex + "", "8", String.valueOf(0), presenter);
        showLoadingDialog("请稍等...").show();
    }

    /**
     * Wires the header buttons, the list with its divider and refresh listener, the adapter with
     * its click handlers, and the loading view's reload action.
     */
    @Override
    protected void initViews() {
        /* 顶部 头部 */
        headLeftLayout = (RelativeLayout) findViewById(R.id.head_left);
        headLeftLayout.setOnClickListener(this);
        headRightLayout = (RelativeLayout) findViewById(R.id.head_right);
        headRightLayout.setOnClickListener(this);

        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        headRightImage = (ImageView) findViewById(R.id.head_right_image);
        headRightImage.setVisibility(View.VISIBLE);

        headTitle = (TextView) findViewById(R.id.head_name);
        headTitle.setText("学习互动");

        /* 下拉刷新 刷新旋转颜色*/
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // LinearLayoutManager 管理排列方向
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // item 分割线
        mRecyclerView.addItemDecoration(new DividerItemDecorationList(this, LinearLayoutManager.VERTICAL));
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // 刷新期间屏蔽列表触摸
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true swallows every touch on the list while a refresh is pending. Only
                // a page-1 result, failure or network error at 1155 sets refreshing back to false.
                return refreshing;
            }
        });
        // The adapter is built over datas, so it shows that list until a 1155 result gives it a
        // new one.
        adapter = new QuestionAdapter(R.layout.item_parentitem, datas);
        // Registers this activity for load-more, so reaching the end of the list calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        // 动画效果
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // Child clicks arrive only for views that bindItem registers with addOnClickListener,
        // which are the reply image and the avatar.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Kept final so the confirm callback below sends the reply for the question whose
                // image was tapped, not whatever row is at that position later.
                final TeachingQuesteRoot.ResultBody.Datas item = (TeachingQuesteRoot.ResultBody.Datas) adapter.getItem(position);

                switch (view.getId()){
                    // 点击 回复 的的图片
                    case R.id.image:
                        // Each tap builds a fresh dialog. It is kept in replyDialog so the 1154
                        // success branch can close it.
                        replyDialog = new CustomDialog(StudentSideQA.this, R.style.Dialog, R.layout.custom_dialog);
                        replyDialog.show();

                        final EditText editText = (EditText) replyDialog.findViewById(R.id.customEditText);
                        replyDialog.setOnCustomClickListener(new CustomDialog.OnCustomClickListener() {
                            @Override
                            public void onConfirm() {
                                // Only an exactly empty string is rejected; any other text is sent
                                // as typed. The dialog is not closed here, so the text stays if
                                // the reply request fails.
                                if (editText.getText().toString().equals("")) {
                                    MessageUtil.showMessage(StudentSideQA.this, "还没有填写内容哦");
                                } else {
                                    ServerApi.addReplyContent(MainApplication.instance.getUserInfo().getUserName(), item.getId(), editText.getText().toString(), presenter);
                                    showLoadingDialog("请稍等...").show();
                                }


                            }
                        });
                        break;
                    case R.id.headImage:

                        Intent intent = new Intent(StudentSideQA.this,HomepageStudent.class);
                        // The question author's student id is passed under the createId extra for
                        // HomepageStudent.
                        intent.putExtra("createId",item.getStudentId());
                        startActivity(intent);
                        break;
                }

            }
        });

        mRecyclerView.setAdapter(adapter);
        loadingLayout = (LoadingLayout) this.findViewById(R.id.loadingEmpty);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                // 重试
                ToastUtil.showToast(StudentSideQA.this, "点击重试");
            }
        });
    }

    @Override
    protected void initData() {
        // Same page-1 load as onResume and onNetChanged: reset pageIndex, send the request and
        // show the wait dialog.
        this.pageIndex = 1;
        ServerApi.queryStuPro(pageIndex + "", "8", String.valueOf(0), presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {
        // Any network change restarts the list from page 1 rather than continuing the current
        // paging.
        this.pageIndex = 1;
        ServerApi.queryStuPro(pageIndex + "", "8", String.valueOf(0), presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetDisconnected() {
        // Only the status view changes; rows already in the adapter are left as they are.
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void onSuccess2(String result, int requestCode) throws JSONException {
        JSONObject jsonObject;
        switch (requestCode) {
            // 回复问题
            case 1154:
                // replyDialog is only assigned by the reply click, which is the only place that
                // sends request 1154.
                replyDialog.dismiss();
                // After a successful reply the list reloads from page 1, so the new reply shows
                // under its question.
                this.pageIndex = 1;
                ServerApi.queryStuPro(pageIndex + "", "8", String.valueOf(0), presenter);
                showLoadingDialog("请稍等...").show();
                break;
            // 初始化
            case 1155:
                // The payload's datas array is read as a string with optString and parsed by Gson
                // into a new list of rows.
                jsonObject = new JSONObject(result);
                datas = getGson().fromJson(jsonObject.optString("datas"), new TypeToken<List<TeachingQuesteRoot.ResultBody.Datas>>() {
                }.getType());
                JsonLogUtil.log("学生端--答疑---列表返回的json数据是：" + result);
                if (datas != null && datas.size() > 0) {
                    // A non-empty page 1 replaces the adapter's rows, turns load-more off when the
                    // rows do not fill a page, and lets the list take touches again.
                    loadingLayout.setStatus(LoadingLayout.Success);
                    adapter.setNewData(datas);
                    adapter.disableLoadMoreIfNotFullPage(mRecyclerView);// 不满足一页时禁用加载更多
                    this.refreshing = false;
                    mRecyclerView.setAdapter(adapter);
                } else {
                    LogUtil.info("学生端--答疑---的集合长度小于0");
                    // An empty page 1 shows the empty state. The adapter keeps whatever rows it
                    // last held, which is none after a pull-to-refresh because onRefresh cleared
                    // them.
                    loadingLayout.setStatus(LoadingLayout.Empty);
                    this.refreshing = false;
                }
                break;
            // 更多
            case 1156:
                jsonObject = new JSONObject(result);
                List<TeachingQuesteRoot.ResultBody.Datas> moreList = (List<TeachingQuesteRoot.ResultBody.Datas>) getGson().fromJson(jsonObject.optString("datas"), new TypeToken<List<TeachingQuesteRoot.ResultBody.Datas>>() {
                }.getType());
                // A null or empty page means there is nothing further: loadMoreEnd stops further
                // load-more calls. Otherwise the rows are appended after the existing ones and the
                // footer is reset for the next page.
                if (moreList == null || moreList.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.addData(moreList);
                    adapter.loadMoreComplete();
                }
                break;
        }

    }

    @Override
    public void onFailure(String msg, String errorCode, int requestCode) throws JSONException {
        switch (requestCode) {
            case 1154:
                LogUtil.info("回复问题的接口--失败" + errorCode);
                LogUtil.info("回复问题的接口--失败" + msg);
                // The reply dialog is not dismissed on failure, so the typed text can be sent
                // again.
                MessageUtil.showMessage(this, msg);
                break;
            // 初始化
            case 1155:
                LogUtil.info("学生端--答疑--失败" + errorCode);
                LogUtil.info("学生端---答疑--失败" + msg);
                loadingLayout.setStatus(LoadingLayout.Error);
                // Cleared here as well, otherwise the list would keep swallowing touches after a
                // failed refresh.
                this.refreshing = false;

                break;
            // 更多
            case 1156:
                LogUtil.info("学生端--答疑--更多--失败==" + errorCode);
                LogUtil.info("学生端---答疑---更多-失败" + msg);
                MessageUtil.showMessage(this, msg);
                // For example, if a request for page 3 fails, pageIndex drops back to 2, and
                // loadMoreFail leaves the footer in its failed state so load-more can be tried
                // again.
                pageIndex--;
                adapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void onError2(int requestCode) {
        switch (requestCode) {
            case 1154:
                LogUtil.info("回复问题的接口--没有网络");
                showNoNetToast();
                break;
            // 初始化
            case 1155:
                LogUtil.info("学生端--答疑--网络错误");
                showNoNetToast();
                // Unlike the failure branch, a network error shows the no-network state and also
                // releases the touch block.
                loadingLayout.setStatus(LoadingLayout.No_Network);
                this.refreshing = false;
                break;
            // 更多
            case 1156:
                LogUtil.info("学生端--答疑--更多-网络错误");
                showNoNetToast();
                pageIndex--;
                adapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // 返回键
            case R.id.head_left:
                finish();
                break;
            // 添加问题
            case R.id.head_right:
                intent = new Intent(this, StudentSideQAAddRequest.class);
                // The "flag" extra is read by StudentSideQAAddRequest in initViews, which only
                // logs it.
                intent.putExtra("flag", "0");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRefresh() {
        if (AppNetworkMgr.isNetworkConnected(this)) {
            // The rows are cleared and the adapter is notified before the request goes out, so old
            // rows vanish at once. The spinner is stopped straight away, and refreshing blocks
            // touches on the list until the result arrives.
            this.pageIndex = 1;
            datas.clear();
            adapter.notifyDataSetChanged();
            this.refreshing = true;
            ServerApi.queryStuPro(pageIndex + "", "8", String.valueOf(0), presenter);
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            ToastUtil.showToast(this, getString(R.string.not_net_two));
            // Without a network nothing is reset or requested; only the spinner is stopped and a
            // toast is shown.
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (AppNetworkMgr.isNetworkConnected(this)) {
            // pageIndex moves forward before the request and is moved back on failure. A
            // failed page is therefore requested again on the next load-more.
            pageIndex++;
            ServerApi.queryStuProAlt(pageIndex + "", "8", String.valueOf(0), presenter);
        } else {
            ToastUtil.showToast(this, getString(R.string.not_net_two));
            // Without a network pageIndex is left unchanged and the footer is closed with
            // loadMoreEnd, so the end of the list does not keep firing requests.
            adapter.loadMoreComplete();
            adapter.loadMoreEnd();
        }
    }

    /**
     * 问题列表的 Adapter
     */
    class QuestionAdapter extends BaseQuickAdapter<TeachingQuesteRoot.ResultBody.Datas, BaseViewHolder> {

        public QuestionAdapter(int layoutResId, @Nullable List<TeachingQuesteRoot.ResultBody.Datas> data) {
            super(layoutResId, data);
        }

        /**
         * Fills one question row with avatar, author name, time, question text and reply list,
         * then registers the avatar and reply image for child clicks.
         */
        protected void bindItem(BaseViewHolder helper, TeachingQuesteRoot.ResultBody.Datas item) {

            // A null or empty image URL falls back to the bundled default avatar, which also
            // replaces any picture left over from a recycled row.
            if (item.getStudentImg() != null && !item.getStudentImg().equals("")) {
                Glide.with(mContext).load(item.getStudentImg()).into((ImageView) helper.getView(R.id.headImage));
            } else {
                helper.setImageResource(R.id.headImage, R.drawable.default_avatar);
            }

            helper.setText(R.id.name, item.getStudentName());
            helper.setText(R.id.time, item.getCreateTime());

            helper.setText(R.id.content, item.getProblem());

            MyListView replyListView = (MyListView) helper.getView(R.id.myListView);

            // Each bind creates a new ReplyAdapter. Rows without replies hide the reply list, so a
            // recycled row never shows another question's replies.
            if (item.getReplayList().size() > 0) {
                replyListView.setVisibility(View.VISIBLE);// 显示回复列表
                replyListView.setAdapter(new ReplyAdapter(item.getReplayList(), mContext));
            } else {
                replyListView.setVisibility(View.GONE);// 不显示回复列表
            }

            // Without these registrations the onItemChildClick handler set in initViews would not
            // fire for the avatar or the reply image.
            helper.addOnClickListener(R.id.headImage).addOnLongClickListener(R.id.headImage);
            helper.addOnClickListener(R.id.image).addOnLongClickListener(R.id.image);// 点击 回复 的的图片

        }

        @Override
        protected void convert(BaseViewHolder helper, TeachingQuesteRoot.ResultBody.Datas item) {
            // The adapter's binding hook just delegates to bindItem.
            bindItem(helper, (item));
        }
    }

}
