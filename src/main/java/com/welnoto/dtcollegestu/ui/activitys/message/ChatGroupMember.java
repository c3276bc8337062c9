/*
 * Shows the members of one group in a five-column grid with pull-to-refresh and paged loading, and
 * lets the current student leave the group. teamId comes from the starting intent, and every list
 * request asks for 8 members at the current page. Replies come back through the presenter
 * callbacks keyed by tag: 1350 replaces the whole list, 1351 appends a further page or ends
 * paging, and 1352 confirms leaving, which sends a local broadcast and closes the screen.
 * touchLocked links onRefresh to the 1350 handlers, blocking grid touches from the start of a
 * refresh until that reply, failure or error arrives. Tapping a member opens their homepage, but
 * only while the network is connected.
 */
package com.welnoto.dtcollegestu.ui.activitys.message;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.RequestHelper;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.ChatGruopMemberEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.activitys.my.HomepageStudent;
import com.welnoto.dtcollegestu.util.GridSpacingItemDecoration;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own refresh listener, load-more listener and API listener. initViews
 * registers it with presenter, so replies to requests sent through presenter come back to
 * onSuccess2, onFailure and onError2.
 */
public class ChatGroupMember extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, ApiCallback.ApiListener {

    /**
     * Created once in initViews over members. After that its data list is always the list that
     * members refers to.
     */
    private MemberAdapter memberAdapter;
    @BindView(R.id.head_name)
    TextView titleName;
    @BindView(R.id.head_left_image)
    ImageView leftImage;
    @BindView(R.id.outGoup)
    Button outGroup;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;

    @OnClick(R.id.head_left)
    void onClickLeft() {
        finish();
    }

    @OnClick(R.id.outGoup)
    void onClickOutGroup() {
        // Reads the current user's id from the common request parameters. The cast assumes
        // buildParams returns a HashMap, and the id is read as a String.
        HashMap params = (HashMap) RequestHelper.buildParams(this);
        String studentId = (String) params.get("userId");
        // Asks the server to remove this student from teamId, then shows a wait dialog while the
        // request runs.
        ServerApi.delTeamNumber(teamId, studentId, presenter);
        showLoadingDialog("请稍等...").show();
    }

    private String teamId;
    /**
     * Page numbers start at 1. initData and onRefresh reset it to 1, and onLoadMoreRequested
     * advances it before each further request.
     */
    private int page = 1;
    /**
     * While true, the grid swallows every touch. onRefresh sets it, and it is cleared when the
     * first page response arrives or fails.
     */
    private boolean touchLocked = false;
    /**
     * Starts as the adapter's backing list. A 1350 reply replaces this reference, and setNewData
     * then hands the new list to the adapter.
     */
    private ArrayList<ChatGruopMemberEntity> members = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_group_member);
    }

    @Override
    protected void initViews() {
        presenter.setOnCallbackListener(this);
        // Precondition: the starting intent must carry extras that include a teamId string. Every
        // request on this screen uses it.
        teamId = getIntent().getExtras().getString("teamId");
        LogUtil.info("接收到的teamId====" + teamId);
        leftImage.setVisibility(View.VISIBLE);
        titleName.setText("小组成员");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // Five members per row, scrolling vertically; the spacing decoration is given the same
        // column count of 5.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(5, 20, false));
        mRecyclerView.setLayoutManager(manager);
        // 刷新期间屏蔽列表触摸
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so while touchLocked is set the grid neither
                // scrolls nor receives taps. Returning false passes the event on as usual.
                return touchLocked;
            }
        });
        memberAdapter = new MemberAdapter(R.layout.item_chat_gruop_member, members);
        // Binds load-more to this RecyclerView, so reaching the end of the grid calls
        // onLoadMoreRequested.
        memberAdapter.setOnLoadMoreListener(this, mRecyclerView);
        memberAdapter.openLoadAnimation();
        memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChatGruopMemberEntity chatGruopMemberEntity = (ChatGruopMemberEntity) adapter.getItem(position);
                // The member's homepage opens only when the network is connected. Otherwise only a toast
                // is shown.
                boolean networkAvailable = AppNetworkMgr.isNetworkConnected(ChatGroupMember.this);

                if (networkAvailable) {
                    Intent intent = new Intent(ChatGroupMember.this, HomepageStudent.class);
                    // The member's studentId is passed under the key createId, which the homepage
                    // screen reads.
                    intent.putExtra("createId", chatGruopMemberEntity.getStudentId());
                    LogUtil.info("传递的学生的userId==" + chatGruopMemberEntity.getStudentId());
                    startActivity(intent);
                } else {
                    ToastUtil.show(ChatGroupMember.this, getString(R.string.not_net_two));
                }
            }
        });
    }


    @Override
    protected void initData() {
        page = 1;
        // Page number and page size go as strings: this first request asks for page "1" with size
        // "8".
        ServerApi.queryTeamNumberPageSecond(teamId, page + "", 8 + "", presenter);
        showLoadingDialog("请稍等...");
    }

    @Override
    public void onSuccess2(String response, int tag) throws JSONException {
        switch (tag) {
            case 1350:
                JSONObject jsonObject = new JSONObject(response);
                // Parses the datas array into a fresh list. A null result is swapped for an empty
                // list, so the size check below always has a list to test.
                members = getGson().fromJson(jsonObject.optString("datas"), new TypeToken<List<ChatGruopMemberEntity>>() {
                }.getType());
                if (members == null) {
                    members = new ArrayList<>();
                }
                if (members != null && members.size() > 0) {
                    loadingLayout.setStatus(LoadingLayout.Success);
                    memberAdapter.setNewData(members);
                    // Turns off load-more when the first page does not fill the visible grid, so a
                    // short list does not trigger a page 2 request.
                    memberAdapter.disableLoadMoreIfNotFullPage();
                    // Both branches clear touchLocked, so the grid is usable again whether or not
                    // members came back.
                    touchLocked = false;
                    // The adapter is attached to the RecyclerView only once a non-empty first page
                    // has arrived.
                    mRecyclerView.setAdapter(memberAdapter);
                } else {
                    touchLocked = false;
                    loadingLayout.setStatus(LoadingLayout.Empty);
                }
                break;
            case 1351:
                JSONObject secondObject = new JSONObject(response);
                List<ChatGruopMemberEntity> list = getGson().fromJson(secondObject.optString("datas"), new TypeToken<List<ChatGruopMemberEntity>>() {
                }.getType());
                // An empty or missing page ends paging. Example with 19 members: pages 1 and 2
                // bring 8 each, page 3 brings 3, which are appended, and the request for page 4
                // comes back empty and ends paging.
                if (list == null || list.size() == 0) {
                    memberAdapter.loadMoreEnd();
                } else {
                    memberAdapter.addData(list);
                    memberAdapter.loadMoreComplete();
                }
                break;
            case 1352:
                ToastUtil.show(this, "退出小组成功");
                Intent localIntent = new Intent();
                // Receivers must register for this exact action string. LocalBroadcastManager
                // delivers only inside this app's process.
                localIntent.setAction("谁来接收我啊");//action与接收的页面要相同
                localIntent.putExtra("RefreshData", "关闭窗口");//携带的数据
                //发送本地广播
                LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent);
                // The screen closes only after a successful leave. A failure just shows a toast
                // and the screen stays open.
                finish();
                break;
        }
    }

    @Override
    public void onFailure(String message, String code, int tag) throws JSONException {
        switch (tag) {
            case 1350:
                LogUtil.info("TeachingPlanActivity列表错误" + code);
                LogUtil.info("TeachingPlanActivity列表错误" + message);
                // Clears the touch lock on failure too; otherwise a failed refresh would leave the
                // grid blocking all touches.
                touchLocked = false;
                loadingLayout.setStatus(LoadingLayout.Error);
                break;
            case 1351:
                // A failed append stops paging. page has already been advanced for the request
                // that failed.
                memberAdapter.loadMoreEnd();
                break;
            case 1352:
                ToastUtil.show(this, "退出小组失败");
                break;
        }
    }

    @Override
    public void onError2(int tag) {
        switch (tag) {
            case 1350:
                // Only the 1350 error clears touchLocked, matching the lock that onRefresh sets.
                touchLocked = false;
                dismissLoadingDialog();
                loadingLayout.setStatus(LoadingLayout.No_Network);
                break;
            case 1351:
                dismissLoadingDialog();
                loadingLayout.setStatus(LoadingLayout.No_Network);
                break;
            case 1352:
                dismissLoadingDialog();
                ToastUtil.show(this, getString(R.string.not_net_two));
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
    public void onRefresh() {
        boolean networkAvailable = AppNetworkMgr.isNetworkConnected(this);
        if (networkAvailable) {
            // Refresh resets to page 1 and locks touches until the first page responds. The spinner
            // is hidden at once, not when the response comes.
            page = 1;
            // members is the adapter's list, so clearing it and notifying empties the grid while
            // the new page 1 is requested.
            members.clear();
            memberAdapter.notifyDataSetChanged();
            touchLocked = true;
            ServerApi.queryTeamNumberPageSecond(teamId, page + "", 8 + "", presenter);
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            ToastUtil.show(this, getString(R.string.not_net_two));
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        boolean networkAvailable = AppNetworkMgr.isNetworkConnected(this);
        if (networkAvailable) {
            // The increment comes before the request, so the first load-more asks for page 2, then
            // page 3, and so on.
            page++;
            ServerApi.queryTeamNumberPageThird(teamId, page + "", 8 + "", presenter);
        } else {
            ToastUtil.show(this, getString(R.string.not_net_two));
            // Offline, the pending load is completed and then marked ended, so the footer stops
            // asking for more.
            memberAdapter.loadMoreComplete();
            memberAdapter.loadMoreEnd();
        }
    }

    /**
     * Binds each member cell: the name goes into the name text view and the head portrait image
     * into headImage.
     */
    class MemberAdapter extends BaseQuickAdapter<ChatGruopMemberEntity, BaseViewHolder> {
        public MemberAdapter(int layoutResId, @Nullable List<ChatGruopMemberEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChatGruopMemberEntity item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder holder, ChatGruopMemberEntity model) {
            holder.setText(R.id.name, model.getStudentName());
            // Glide loads the portrait URL with dontAnimate, so recycled cells swap their image
            // without a fade.
            Glide.with(mContext).load(model.getHeadPortrait()).dontAnimate().into((ImageView) holder.getView(R.id.headImage));
        }

    }

}
