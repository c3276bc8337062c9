/*
 * Shows a black-headed screen with a pull-to-refresh RecyclerView of reason rows, each row setting
 * one entity's reason text. The rows come from buildReasonList, which is called once in initViews
 * and returns nine fixed entries. initData, the three network callbacks, onRefresh,
 * onLoadMoreRequested and both click listeners on the adapter have empty bodies, so the list stays
 * as built at setup. The only working action is the header's back area, which closes the screen.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.practice;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.PracticeLeaveEarlyEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 下班早退申请原因页面
 */
public class LeaveEarly extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener
        , View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, ApiCallback.ApiListener {
    /**
     * 标题栏
     */
    @BindView(R.id.header_bg)
    RelativeLayout headerBg;
    @BindView(R.id.head_left)
    RelativeLayout leftRelative;
    @BindView(R.id.head_name)
    TextView titleName;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;

    private LeaveEarlyAdapter adapter;
    /**
     * Nothing in this class sets it to true, so the touch listener below always lets touches
     * through.
     */
    private boolean touchBlocked = false;

    private List<PracticeLeaveEarlyEntity> reasonList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.practice_leave_early);
    }

    @Override
    protected void initViews() {
        // Registers this activity with the presenter, whose answers would reach the empty
        // callbacks below.
        presenter.setOnCallbackListener(this);
        //头标题栏
        headerBg.setBackgroundColor(Color.BLACK);
        titleName.setText("下班早退（2）");
        titleName.setTextColor(Color.WHITE);
        leftRelative.setOnClickListener(this);

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return touchBlocked;
            }
        });

        // The adapter gets its own list from buildReasonList; reasonList is not passed to it.
        adapter = new LeaveEarlyAdapter(R.layout.item_practice_leave_early, buildReasonList());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mRecyclerView.setAdapter(adapter);
        // Tapping retry on the loading layout only shows a toast.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                ToastUtil.show(LeaveEarly.this, "点击重试");
            }
        });
        // Starts in the Success state so the built rows are visible at once.
        loadingLayout.setStatus(LoadingLayout.Success);
    }

    @Override
    protected void initData() {

    }


    //本地模拟数据
    public List<PracticeLeaveEarlyEntity> buildReasonList() {
        List<PracticeLeaveEarlyEntity> list = new ArrayList<>();
        list.add(new PracticeLeaveEarlyEntity("星期二"));
        list.add(new PracticeLeaveEarlyEntity("星期二fjdlkjfl"));
        list.add(new PracticeLeaveEarlyEntity("星期二弗雷斯卡"));
        list.add(new PracticeLeaveEarlyEntity("星期二费德勒打开"));
        list.add(new PracticeLeaveEarlyEntity("星期二"));
        list.add(new PracticeLeaveEarlyEntity("星期二"));
        list.add(new PracticeLeaveEarlyEntity("星期二"));
        list.add(new PracticeLeaveEarlyEntity("星期二"));
        list.add(new PracticeLeaveEarlyEntity("星期二"));
        return list;
    }


    @Override
    public void onSuccess2(String response, int id) throws JSONException {

    }

    @Override
    public void onFailure(String message, String code, int id) throws JSONException {

    }

    @Override
    public void onError2(int id) {

    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetDisconnected() {

    }


    class LeaveEarlyAdapter extends BaseQuickAdapter<PracticeLeaveEarlyEntity, BaseViewHolder> {
        public LeaveEarlyAdapter(int layoutResId, @Nullable List<PracticeLeaveEarlyEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, PracticeLeaveEarlyEntity entity) {
            bindReason(baseViewHolder, entity);
        }

        //绑定原因
        protected void bindReason(BaseViewHolder baseViewHolder, PracticeLeaveEarlyEntity entity) {
            // Writes the entity's reason into the row's R.id.reason text view.
            baseViewHolder.setText(R.id.reason, entity.getReason());
        }

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onClick(View v) {
        // Only the header's back area is handled; it finishes the activity.
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;
        }
    }
}
