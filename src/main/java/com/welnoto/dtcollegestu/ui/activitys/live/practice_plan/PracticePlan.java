/*
 * Lists practice plans in a paged, pull-to-refresh list and lets the user open, add or delete a
 * plan. Requests go out through ServerApi with the shared presenter, and replies come back into
 * onSuccess2, onFailure or onError2, which switch on a method code. 1375 is handled as a first
 * page that replaces the rows, 1376 as a further page that is appended, and 1382 as the result of
 * a delete. deletePosition is written when a delete is confirmed and read when its 1382 reply
 * arrives, and touchBlocked lasts from a refresh request until its 1375 reply, failure or error.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.practice_plan;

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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hss01248.dialog.StyledDialog;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.PracticePlanEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paged list of practice plans. pageNumber is the page number, reset to 1 before every first-page
 * query and raised by one before each load-more request.
 */
public class PracticePlan extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, ApiCallback.ApiListener {
    @BindView(R.id.header_bg)
    RelativeLayout headerBg;
    @BindView(R.id.head_name)
    TextView titleName;
    @BindView(R.id.head_left)
    RelativeLayout leftRelative;
    @BindView(R.id.head_left_image)
    ImageView leftImage;
    @BindView(R.id.head_right)
    RelativeLayout rightRelative;
    @BindView(R.id.head_right_image)
    ImageView rightImage;

    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;

    @BindView(R.id.talent_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * While true, the touch listener consumes every touch on the list. Set when a refresh starts
     * and cleared when the first-page response, failure or error arrives.
     */
    private boolean touchBlocked = false;

    private List<PracticePlanEntity> planList = new ArrayList<PracticePlanEntity>();
    /**
     * Built once in initViews around planList; later replies change its rows through setNewData or
     * addData.
     */
    private PracticePlanAdapter adapter;

    /**
     * Row index saved when a delete is confirmed; the 1382 success reply removes that index from
     * planList.
     */
    private int deletePosition;

    /**
     * Binds each plan to an item_talent_practice_plan row; convert casts the untyped item to
     * PracticePlanEntity and hands it to fillItem.
     */
    class PracticePlanAdapter extends BaseQuickAdapter {
        public PracticePlanAdapter(int layoutResId, @Nullable List<PracticePlanEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            PracticePlanEntity entity=(PracticePlanEntity)item;
            fillItem(helper,entity);
        }

        protected void fillItem(BaseViewHolder helper, PracticePlanEntity entity) {
            helper.setText(R.id.prctice_company,entity.getProName());
            // The time range is shown as start and end joined by "--".
            helper.setText(R.id.practice_time,entity.getStartTime()+"--"+entity.getEndTime());
            TextView reviewStatus=(TextView) helper.getView(R.id.review_status);
            // proState codes "1" to "6" each set a label and a colour: "3" is amber, "5" and "6"
            // are red, and the rest are green. Any other value leaves the status view as it was.
            if(entity.getProState().equals("1")){
                reviewStatus.setVisibility(View.VISIBLE);
                reviewStatus.setText("审核中");
                reviewStatus.setTextColor(0xFF64C546);
            }else if(entity.getProState().equals("2")){
                reviewStatus.setVisibility(View.VISIBLE);
                reviewStatus.setText("审核通过");
                reviewStatus.setTextColor(0xFF64C546);
            }else if(entity.getProState().equals("3")){
                reviewStatus.setVisibility(View.VISIBLE);
                reviewStatus.setText("实习中");
                reviewStatus.setTextColor(0xFFC69641);
            }else if(entity.getProState().equals("4")){
                reviewStatus.setVisibility(View.VISIBLE);
                reviewStatus.setText("完成");
                reviewStatus.setTextColor(0xFF64C546);
            }else if(entity.getProState().equals("5")){
                reviewStatus.setVisibility(View.VISIBLE);
                reviewStatus.setText("终止");
                reviewStatus.setTextColor(0xFFB51F1F);
            }else if(entity.getProState().equals("6")){
                reviewStatus.setVisibility(View.VISIBLE);
                reviewStatus.setText("未通过");
                reviewStatus.setTextColor(0xFFB51F1F);
            }
            ImageView baoImage=helper.getView(R.id.baoImage);
            // An empty or "0" policy number hides the icon with INVISIBLE, so the row keeps its
            // space; any other value shows the icon.
            if(entity.getPolicyNum().equals("")||entity.getPolicyNum().equals("0")){
                baoImage.setVisibility(View.INVISIBLE);
            }else{
                baoImage.setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the front, for example after a launched edit or add
        // screen finishes, so page 1 is fetched again and replaces the rows.
        pageNumber=1;
        // First page is requested with 15 rows; later pages use the same size.
        ServerApi.queryDgInterPrograms(pageNumber+"","15",presenter);
        showLoadingDialog("请稍等...").show();
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talent_practice_plan_list);
    }

    @Override
    protected void initViews() {
        // Sends the shared presenter's replies to this activity's onSuccess2, onFailure and
        // onError2.
        presenter.setOnCallbackListener(this);
        headerBg.setBackgroundColor(Color.BLACK);
        titleName.setText("实习计划");
        titleName.setTextColor(Color.WHITE);
        leftImage.setVisibility(View.VISIBLE);
        leftRelative.setOnClickListener(this);
        rightImage.setVisibility(View.VISIBLE);
        rightRelative.setOnClickListener(this);

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // 初始化RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Returning true consumes the touch, so while touchBlocked is set the list can neither
        // scroll nor be tapped.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener(){

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return touchBlocked;
            }

        });

        adapter = new PracticePlanAdapter(R.layout.item_talent_practice_plan, planList);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick( BaseQuickAdapter adapter,View view,int position) {
                if(AppNetworkMgr.isNetworkConnected(PracticePlan.this)) {
                    PracticePlanEntity entity=(PracticePlanEntity)adapter.getItem(position);
                    // For example, interType "0" with proState "1" opens the editor with flag "2",
                    // and proState "3" opens the details screen with no extras. Every other pair,
                    // including interType "1" with proState "1", opens the editor with flag "3".
                    if("0".equals(entity.getInterType()) && entity.getProState().equals("1")){
                        //编辑实习计划
                        Intent intent=new Intent(PracticePlan.this, PracticePlanEdit.class);
                        intent.putExtra("itemId", entity.getId());
                        intent.putExtra("flag","2");
                        LogUtil.info("传递的itemId==="+entity.getId());
                        startActivity(intent);
                    }else if(entity.getProState().equals("3")){
                        Intent intent=new Intent(PracticePlan.this, PracticePlanDetails.class);
                        startActivity(intent);
                    }else{
                        Intent intent=new Intent(PracticePlan.this, PracticePlanEdit.class);
                        intent.putExtra("itemId", entity.getId());
                        intent.putExtra("flag","3");
                        LogUtil.info("传递的itemId==="+entity.getId());
                        startActivity(intent);
                    }

                }else{
                    ToastUtil.show(PracticePlan.this,getString(R.string.not_net_two));
                }
            }
        });

         adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
             @Override
             public boolean onItemLongClick(BaseQuickAdapter adapter, View view,final int position) {
                 if(AppNetworkMgr.isNetworkConnected(PracticePlan.this)) {
                     final PracticePlanEntity entity=(PracticePlanEntity)adapter.getItem(position);
                      // Only plans with interType "0" in state "1" or "6" offer deletion. Other
                      // states of interType "0" get a toast, interType "1" gets another toast, and
                      // any other interType does nothing.
                      if(entity.getInterType().equals("0")){
                          if(entity.getProState().equals("1")||entity.getProState().equals("6")){
                              StyledDialog.buildIosAlert("", "您确定删除这条数据?", new com.hss01248.dialog.interfaces.MyDialogListener() {
                                  @Override
                                  public void onFirst() {
                                      // The position is saved only on confirm, so the 1382 reply
                                      // removes the row that was confirmed, not merely
                                      // long-pressed.
                                      deletePosition=position;
                                      LogUtil.info("删除的是-----"+deletePosition);
                                      StyledDialog.dismiss();
                                      ServerApi.delDgInterProgram(entity.getId(),presenter);
                                      showLoadingDialog("请稍等...").show();

                                  }

                                  @Override
                                  public void onSecond() {
                                      LogUtil.info("22222");
                                  }

                                  @Override
                                  public void onThird() {

                                  }
                              }).setBtnSize(30).setBtnText("确定","取消","").setBtnColor(R.color.main_color, R.color.dialog_list,R.color.dialog_list).setCancelable(true,true).show();
                          }else{
                              ToastUtil.show(PracticePlan.this,"该实习计划已执行，不能删除");
                          }

                      }else if(entity.getInterType().equals("1")){
                          ToastUtil.show(PracticePlan.this,"您只能删除自己创建的哦！");
                      }


                 }else{
                     ToastUtil.show(PracticePlan.this,getString(R.string.not_net_two));
                 }
                 // Returning true marks the long press as handled in every branch, including the
                 // toast and offline ones.
                 return  true;
             }
         });

        mRecyclerView.setAdapter(adapter);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                ToastUtil.show(PracticePlan.this,"点击重试");
            }
        });

        // The layout starts in its success state, so the list shows until a reply sets another
        // status.
        loadingLayout.setStatus(LoadingLayout.Success);
    }

    @Override
    protected void initData() {
        //实习计划列表
        pageNumber=1;
        // Same page-1 request as onResume; whichever 1375 reply arrives last sets the rows.
        ServerApi.queryDgInterPrograms(pageNumber+"","15",presenter);
        showLoadingDialog("请稍等...").show();
    }
    @Override
    public void onSuccess2(String jsonStr, int method) throws JSONException {
        switch (method){
            case 1375:
                JSONObject firstPageJson = new JSONObject(jsonStr);
                // A non-empty result replaces planList and becomes the adapter's data. The parsed
                // result may be null; a null or empty result sets status 1 and keeps the adapter's
                // old rows.
                List<PracticePlanEntity> firstPage = getGson().fromJson(firstPageJson.optString("datas"), new com.google.gson.reflect.TypeToken<List<PracticePlanEntity>>(){}.getType());
                if(firstPage != null && firstPage.size() > 0) {
                    planList = firstPage;
                    loadingLayout.setStatus(LoadingLayout.Success);
                    adapter.setNewData(planList);
                    // Turns load-more off when the first page does not fill the screen, so a short
                    // list never asks for page 2.
                    adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    touchBlocked = false;
                    // Re-attaching the same adapter makes the list rebuild all visible rows from
                    // the new data.
                    mRecyclerView.setAdapter( adapter);
                } else {
                    touchBlocked = false;
                    loadingLayout.setStatus(LoadingLayout.Empty);
                }
                break;
            case 1376:
                JSONObject morePageJson = new JSONObject(jsonStr);
                List<PracticePlanEntity>  morePage = getGson().fromJson(morePageJson.optString("datas"), new com.google.gson.reflect.TypeToken<List<PracticePlanEntity>>() {}.getType());
                // A null or empty page ends load-more so no further page is asked for; a non-empty
                // page is appended and load-more is armed again.
                if (morePage == null || morePage.size() == 0) {
                    // 没有更多数据
                    adapter.loadMoreEnd();
                } else {
                    LogUtil.info("加载更多集合长度----" + morePage.size());
                    adapter.addData(morePage);
                    adapter.loadMoreComplete();
                }
                break;

            case 1382:
                        ToastUtil.show(this,"删除成功");
                        //删除列表数据
                        planList.remove(deletePosition);
                        mRecyclerView.setAdapter( adapter);
                break;
        }
    }
    @Override
    public void onFailure(String message, String code, int method) throws JSONException {
        switch (method){
            case 1375:
                LogUtil.info("实习计划--列表===="+code);
                LogUtil.info("实习计划--列表===="+message);
                touchBlocked = false;
                loadingLayout.setStatus(LoadingLayout.Error);
                break;
            case 1376:
                // Completing and then ending load-more stops the footer spinner and stops further
                // page requests after a failed page.
                adapter.loadMoreComplete();
                adapter.loadMoreEnd();
                break;
            case 1382:
                LogUtil.info("删除=="+code);
                LogUtil.info("删除===="+message);
                // The toast shows the failure message, not the code.
                ToastUtil.show(this,message);

                break;
        }
    }
    @Override
    public void onError2(int method) {
        switch (method) {
            case 1375:
                // Clearing the block here keeps the list usable when a refresh ends without
                // network.
                touchBlocked = false;
                loadingLayout.setStatus(LoadingLayout.No_Network);
                showNoNetToast();
                break;
            case 1376:
                // As in onFailure, a failed page ends paging for this list until a refresh.
                adapter.loadMoreComplete();
                adapter.loadMoreEnd();
                showNoNetToast();
                break;
            case 1382:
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                // The left header button closes the screen; the right one opens AddPracticePlan,
                // and onResume reloads page 1 when that screen closes.
                finish();
                break;
            case R.id.head_right:
                startActivity(new Intent(this,AddPracticePlan.class));
                break;
        }
    }
    @Override
    public void onRefresh() {
        if (AppNetworkMgr.isNetworkConnected(this)) {
            pageNumber=1;
            // Clearing planList and notifying the adapter empties the visible list at once, and
            // touchBlocked keeps it untouchable until the 1375 reply, failure or error clears it.
            planList.clear();
            adapter.notifyDataSetChanged();
            touchBlocked = true;

            ServerApi.queryDgInterPrograms(pageNumber+"","15",presenter);
            // The swipe spinner stops as soon as the request is sent, not when the reply arrives;
            // no loading dialog is shown on this path.
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            // Offline, the current rows stay and no request is made.
            ToastUtil.show(this, getString(R.string.not_net_two));
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
    @Override
    public void onLoadMoreRequested() {
        if (AppNetworkMgr.isNetworkConnected(this)) {
            // pageNumber is raised before the request, so it has already advanced even if this page
            // fails.
            pageNumber++;
            // For example, after page 1 has loaded, the first load-more asks for page 2 with 15
            // rows, and the next asks for page 3.
            ServerApi.queryDgInterProgramsAlt(pageNumber+"","15",presenter);
        } else {
            ToastUtil.show(this, getString(R.string.not_net_two));
            // Offline, load-more is ended so the footer stops asking for more pages.
            adapter.loadMoreComplete();
            adapter.loadMoreEnd();
        }
    }
}
