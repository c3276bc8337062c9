/*
 * Lists the change records of one practice-plan item, identified by the "itemId" intent extra.
 * initData and each onResume ask the server for the records (request code 1388). onSuccess2 parses
 * the "datas" array and hands it to the adapter, or shows an empty state. Tapping a row opens
 * PracticeChangeFailReason with that row's time and reasons. Rows whose change state is "1" show a
 * withdraw icon; confirming its dialog sends state "4" (code 1389), and success triggers a fresh
 * query. The header's right button opens PracticeChangeRequest with the same itemId.
 * Pull-to-refresh and load-more stop at once, so the list is one page.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.hss01248.dialog.StyledDialog;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.PracticeChangeListEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PracticeChangeList extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener,ApiCallback.ApiListener {
    @BindView(R.id.header_bg)
    RelativeLayout headerBg;
    @BindView(R.id.head_left)
    RelativeLayout leftRelative;
    @BindView(R.id.head_right)
    RelativeLayout rightRelative;
    @BindView(R.id.head_left_image)
    ImageView leftImage;
    @BindView(R.id.head_right_image)
    ImageView rightImage;
    @BindView(R.id.head_name)
    TextView titleName;
    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;


    /**
     * When true, the list's touch listener consumes every event, so the list can't be touched; a
     * non-empty load sets it false.
     */
    private boolean touchDisabled = false;

    private ChangeListAdapter adapter;
    //放所需数据的集合
    private List<PracticeChangeListEntity> entities = new ArrayList<>();

    /**
     * Read once from the extras in initViews, then sent with every query and withdraw request and
     * passed on to PracticeChangeRequest.
     */
    private String itemId;

    @Override
    protected void onResume() {
        super.onResume();
        // Querying on every resume shows new data after PracticeChangeRequest finishes and the
        // user comes back here.
        ServerApi.queryProExamineLog(itemId,presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_plan_change_list);
    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    protected void initViews() {
        presenter.setOnCallbackListener(this);

        // Requires extras carrying the "itemId" key that the caller puts.
        itemId = getIntent().getExtras().getString("itemId");
        LogUtil.info("接收到的itemId==="+itemId);
        headerBg.setBackgroundColor(Color.BLACK);
        titleName.setText("实习变更");
        titleName.setTextColor(Color.WHITE);
        leftImage.setVisibility(View.VISIBLE);
        rightImage.setVisibility(View.VISIBLE);
        leftRelative.setOnClickListener(this);
        rightRelative.setOnClickListener(this);

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Returning touchDisabled means true consumes the event and false lets the RecyclerView
        // handle it normally.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return touchDisabled;
            }
        });
        adapter = new ChangeListAdapter(R.layout.item_practice_change_list, entities);
        // Load-more is wired up, but onLoadMoreRequested ends it at once.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        //item的点击
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's entity supplies the three extras; the keys must match those
                // PracticeChangeFailReason reads, including "teacheReason".
                PracticeChangeListEntity item = (PracticeChangeListEntity) adapter.getItem(position);
                Intent intent = new Intent(PracticeChangeList.this, PracticeChangeFailReason.class);
                intent.putExtra("time", item.getExamTime());
                intent.putExtra("studentReason", item.getStuStateDes());
                intent.putExtra("teacheReason", item.getTeaStateDes());
                startActivity(intent);
            }
        });

        // Child clicks fire only for views registered with addOnClickListener in bindEntity, so
        // only the withdraw icon on state-"1" rows reaches here.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                StyledDialog.buildIosAlert("", "你确定撤回变更", new com.hss01248.dialog.interfaces.MyDialogListener() {
                    @Override
                    public void onFirst() {
                        // The withdraw request carries this screen's itemId and state "4", the
                        // state bindEntity labels as a cancelled change.
                        ServerApi.changeInterProgramState(itemId,String.valueOf(4),presenter);
                        showLoadingDialog("请稍等...").show();
                    }

                    @Override
                    public void onSecond() {
                        LogUtil.info("22222");
                    }

                    @Override
                    public void onThird() {

                    }
                }).setBtnSize(30).setBtnText("确定", "取消", "")
                        .setBtnColor(R.color.main_color, R.color.dialog_list, R.color.colorPrimary)
                        .setCancelable(true, true).show();
            }
        });

        mRecyclerView.setAdapter(adapter);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // A reload tap only shows a toast and sends no request.
                ToastUtil.showToast(PracticeChangeList.this, "点击重试");
            }
        });
        // Starting in the Success state keeps the list visible before the first response arrives.
        loadingLayout.setStatus(LoadingLayout.Success);
    }
    @Override
    protected void initData() {
        ServerApi.queryProExamineLog(itemId,presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    public void onSuccess2(String json, int requestCode) throws JSONException {
        switch(requestCode) {

            // Request code 1388 is the record query sent by initData, onResume and the withdraw
            // success path.
            case 1388:

                JSONObject object = new JSONObject(json);
                // optString gives "" when "datas" is absent, and Gson then returns null, so
                // entities can be null here.
                entities = getGson().fromJson(object.optString("datas"),
                        new TypeToken<List<PracticeChangeListEntity>>() {
                        }.getType());
                // On a null or empty result only the status changes to Empty; the adapter keeps
                // the rows it already had.
                if (entities!=null&&entities.size()>0){
                    loadingLayout.setStatus(LoadingLayout.Success);
                    adapter.setNewData(entities);
                    // If the rows don't fill the screen, load-more is turned off so it isn't
                    // triggered for a short list.
                    adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    touchDisabled = false;
                    mRecyclerView.setAdapter(adapter);
                }else {

                    loadingLayout.setStatus(LoadingLayout.Empty);

                }


                break;

            // Code 1389 is the withdraw request; on success the list is queried again so the
            // withdrawn row shows its new state.
            case 1389:

                ToastUtil.showToast(PracticeChangeList.this,"撤销成功");
                ServerApi.queryProExamineLog(itemId,presenter);
                showLoadingDialog("请稍等...").show();
                break;


        }

    }

    @Override
    public void onFailure(String message, String code, int requestCode) throws JSONException {
        switch(requestCode){
            case 1388:
                // A server-reported failure of the query switches the page to the Error state.
                loadingLayout.setStatus(LoadingLayout.Error);
                break;
            case 1389:

                // A failed withdraw shows the server's message and leaves the list as it was.
                ToastUtil.showToast(PracticeChangeList.this,message);
                break;


        }

    }

    @Override
    public void onError2(int requestCode) {
        switch (requestCode){

            case 1388:

                // A network error on the query shows the No_Network state as well as the toast.
                loadingLayout.setStatus(LoadingLayout.No_Network);
                showNoNetToast();

                break;

            case 1389:

                showNoNetToast();



                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.head_left:
                finish();
                break;
            // The right header button opens the request form for this item; onResume reloads the
            // list when the user comes back.
            case R.id.head_right:
                Intent intent = new Intent(PracticeChangeList.this, PracticeChangeRequest.class);
                intent.putExtra("itemId",itemId);
                LogUtil.info("传递的itemId==="+itemId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pulling to refresh only stops the spinner; it sends no new query.
        mSwipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void onLoadMoreRequested() {
        // Every record arrives in a single response, so a load-more request is ended at once as
        // having no more data.
        adapter.loadMoreComplete();
        adapter.loadMoreEnd();
    }

    /**
     * Maps each record to an item_practice_change_list row: its time, the student's text, a status
     * label and an optional withdraw icon.
     */
    class ChangeListAdapter extends BaseQuickAdapter<PracticeChangeListEntity, BaseViewHolder> {


        public ChangeListAdapter(int layoutResId, @Nullable List<PracticeChangeListEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PracticeChangeListEntity item) {
            bindEntity(helper, item);

        }

        protected void bindEntity(BaseViewHolder holder, PracticeChangeListEntity item){
            holder.setText(R.id.time, item.getExamTime());
            holder.setText(R.id.content, item.getStuStateDes());
            Button btn = (Button) holder.getView(R.id.statusBtn);
            ImageView chehuiImage = (ImageView) holder.getView(R.id.chehuiImage);
            // Rows are recycled, so the icon is hidden first and shown again only for state "1".
            chehuiImage.setVisibility(View.GONE);
            // States "0" to "4" map to the labels normal, change requested, approved, rejected and
            // change cancelled; any other value keeps the label the recycled row already had.
            if (item.getChangState().equals("0")) {
                btn.setText("正常");
            } else if (item.getChangState().equals("1")){
                btn.setText("申请变更");
                chehuiImage.setVisibility(View.VISIBLE);
                // Registering the icon routes its taps to the activity's OnItemChildClickListener.
                holder.addOnClickListener(R.id.chehuiImage);
            } else if (item.getChangState().equals("2")){
                btn.setText("通过");
            } else if (item.getChangState().equals("3")){
                btn.setText("不通过");
            } else if (item.getChangState().equals("4")){
                btn.setText("取消变更");
            }

        }
    }
}
