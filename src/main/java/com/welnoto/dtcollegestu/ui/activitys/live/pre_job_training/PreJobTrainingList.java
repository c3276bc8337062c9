/*
 * A paged, pull-to-refresh list of training items shown through a BaseQuickAdapter. initData and
 * onRefresh reset pageNumber to 1 and request the first page. onLoadMoreRequested increments
 * pageNumber and requests the next page through a separate API call. Replies come back through the
 * presenter listener, keyed by request code. The first-page path swaps in a new list and sets the
 * LoadingLayout status to Success, Empty, Error or No_Network. The next-page path appends rows to
 * the adapter or ends paging. Tapping a row opens PreJobTrainingDetails with that row's id, but
 * only while a network is available.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.pre_job_training;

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
import com.google.gson.reflect.TypeToken;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.PreJobtrainingListEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paged list of training items. pageNumber is the page number and "15" is the page size. Request
 * code 1383 replaces the list with a first page, and 1384 appends a following page.
 */
public class PreJobTrainingList extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,View.OnClickListener,BaseQuickAdapter.RequestLoadMoreListener,ApiCallback.ApiListener{

    @BindView(R.id.head_left)
    RelativeLayout leftRelative;
    @BindView(R.id.head_left_image)
    ImageView leftImage;
    @BindView(R.id.header_bg)
    RelativeLayout headerBg;
    @BindView(R.id.head_name)
    TextView titleName;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;

    /**
     * Created once in initViews. Later responses feed it new or extra rows rather than replacing
     * it.
     */
    private TrainingListAdapter adapter;
    /**
     * Becomes true on pull-to-refresh. It turns false when the first-page request finishes,
     * and while it is true the list swallows touches.
     */
    private boolean refreshing = false;

    /**
     * Starts as the adapter's initial empty list and is reassigned to each parsed first page, so
     * it can be null after a reply. onRefresh checks for that.
     */
    private List<PreJobtrainingListEntity> trainingList = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_job_training_list);
    }

    @Override
    protected void onNetChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetDisconnected() {

    }


    @Override
    protected void initViews() {

        presenter.setOnCallbackListener(PreJobTrainingList.this);

        headerBg.setBackgroundColor(Color.BLACK);
        titleName.setText("岗前培训");
        titleName.setTextColor(Color.WHITE);
        leftRelative.setOnClickListener(this);

        leftImage.setVisibility(View.VISIBLE);

        //设置进度圆环的颜色
        mSwipeRefreshLayout.setColorSchemeColors(android.graphics.Color.rgb(47, 223, 189));
        //设置下拉刷新的监听
        mSwipeRefreshLayout.setOnRefreshListener(this);
        //设置RecyclerView属性
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        //防止刷新时重复加载数据
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so during a refresh the list can't scroll,
                // trigger load-more or fire item clicks. Example: a pull sets refreshing to true,
                // touches are blocked, and a 1383 reply sets it back to false.
                return refreshing;
            }
        });

        adapter = new TrainingListAdapter(R.layout.item_pre_job_training_list, trainingList);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when scrolling nears
        // the end of the list.
        adapter.setOnLoadMoreListener(PreJobTrainingList.this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // When isNetworkConnected returns false, the details screen is not opened and a
                // no-network toast is shown instead.
                if(AppNetworkMgr.isNetworkConnected(PreJobTrainingList.this)){
                    PreJobtrainingListEntity entity = (PreJobtrainingListEntity) adapter.getItem(position);
                    Intent intent = new Intent(PreJobTrainingList.this, PreJobTrainingDetails.class);
                    // The key "itemId" must match the key PreJobTrainingDetails reads from its
                    // extras.
                    intent.putExtra("itemId", entity.getId());
                    LogUtil.info("传递的itemId==="+entity.getId());
                    startActivity(intent);
                }else{
                    ToastUtil.show(PreJobTrainingList.this,getString(R.string.not_net_two));
                }

            }
        });
        mRecyclerView.setAdapter(adapter);

        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                // Tapping the reload view only shows a toast. It sends no new request.
                ToastUtil.show(PreJobTrainingList.this,"点击重试");
            }
        });
        // Starts in Success so the list area is visible before the first reply sets the real
        // status.
        loadingLayout.setStatus(LoadingLayout.Success);

    }

    @Override
    protected void initData() {

        // Paging restarts at page 1, so a later load-more asks for page 2.
        pageNumber=1;
        ServerApi.queryDgTrainObjPage(""+pageNumber,"15",presenter);
        this.showLoadingDialog("请稍等...").show();

    }

    @Override
    public void onSuccess2(String json, int requestCode) throws JSONException {

        switch (requestCode){
            case 1383:

                JSONObject jsonObject = new JSONObject(json);
                // trainingList now points at the freshly parsed "datas" array instead of the list
                // the adapter was created with.
                trainingList = getGson().fromJson(jsonObject.optString("datas"), new TypeToken<List<PreJobtrainingListEntity>>() {}.getType());

                // A null or empty first page shows the Empty view. refreshing must still be
                // cleared, or the list would keep swallowing touches.
                if (trainingList==null||trainingList.size()<=0){

                    loadingLayout.setStatus(LoadingLayout.Empty);
                    refreshing = false;

                }else {

                    loadingLayout.setStatus(LoadingLayout.Success);
                    adapter.setNewData(trainingList);
                    // Turns off load-more when the first page does not fill the screen, so a short
                    // list does not ask for page 2 right away.
                    adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    refreshing = false;
                    mRecyclerView.setAdapter(adapter);

                }

                break;

            case 1384:

                JSONObject moreJsonObject = new JSONObject(json);
                List<PreJobtrainingListEntity> moreList = getGson().fromJson(moreJsonObject.optString("datas"), new TypeToken<List<PreJobtrainingListEntity>>() {}.getType());

                // An empty following page ends paging: loadMoreEnd stops further load-more calls
                // for this list.
                if (moreList==null||moreList.size()==0){
                    adapter.loadMoreEnd();
                }else {
                    LogUtil.info("加载更多集合长度----"+moreList.size());
                    adapter.addData(moreList);
                    // Marks this load as done so the adapter can ask for the next page on further
                    // scrolling.
                    adapter.loadMoreComplete();
                }

                break;
        }

    }

    @Override
    public void onFailure(String message, String code, int requestCode) throws JSONException {

        switch (requestCode){
            case 1383:

                // A failed first page shows the Error view. Clearing refreshing unblocks touches
                // again.
                loadingLayout.setStatus(LoadingLayout.Error);
                refreshing = false;
                ToastUtil.show(PreJobTrainingList.this,message);

                break;


            case 1384:

                // A failed following page also ends paging. pageNumber keeps its already
                // incremented value.
                adapter.loadMoreEnd();

                break;
        }

    }

    @Override
    public void onError2(int requestCode) {

        switch (requestCode){
            case 1383:

                // A first page that got no reply shows the No_Network view and the no-network
                // toast.
                loadingLayout.setStatus(LoadingLayout.No_Network);
                refreshing = false;
                showNoNetToast();

                break;


            case 1384:

                // As with a failure, paging stops and pageNumber keeps its incremented value until
                // a refresh resets it to 1.
                adapter.loadMoreEnd();

                showNoNetToast();

                break;
        }



    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {

        // Without a network the refresh is cancelled with a toast, and the list and pageNumber
        // stay as they were.
        if(AppNetworkMgr.isNetworkConnected(this)){
            pageNumber=1;
            // The null check covers a first page that parsed to null. The list is emptied before
            // the request goes out.
            if (trainingList != null) {
                trainingList.clear();
                adapter.notifyDataSetChanged();
            }
            // Set before the request is sent. Each 1383 path in onSuccess2, onFailure and onError2
            // clears it again.
            refreshing = true;
            ServerApi.queryDgTrainObjPage(""+pageNumber,"15",presenter);

            // The spinner is hidden at once. While the request runs, the wait is enforced by the
            // refreshing flag, not by the spinner.
            mSwipeRefreshLayout.setRefreshing(false);
        }else{
            ToastUtil.show(PreJobTrainingList.this,getString(R.string.not_net_two));
            mSwipeRefreshLayout.setRefreshing(false);

        }

    }

    @Override
    public void onLoadMoreRequested() {
        if(AppNetworkMgr.isNetworkConnected(this)){
            // pageNumber is incremented before the call, so after page 1 this sends "2", then "3"
            // on the next load.
            pageNumber++;
            LogUtil.info("加载更多的时候----page===="+pageNumber);

            // Following pages use queryDgTrainObjPageAlt, not the first-page query.
            ServerApi.queryDgTrainObjPageAlt(""+pageNumber,"15",presenter);

        }else{
            ToastUtil.show(PreJobTrainingList.this,getString(R.string.not_net_two));
            // Offline, pageNumber is not incremented. Completing and then ending the load stops
            // the footer from asking again until a refresh.
            adapter.loadMoreComplete();
            adapter.loadMoreEnd();

        }
    }


    /**
     * An inner adapter that binds one row per list entity through bindItem.
     */
    class TrainingListAdapter extends BaseQuickAdapter<PreJobtrainingListEntity, BaseViewHolder> {
        public TrainingListAdapter(int layoutResId, @Nullable List<PreJobtrainingListEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, PreJobtrainingListEntity trainingListEntity) {
            bindItem(baseViewHolder, trainingListEntity);
        }

        protected void bindItem(final BaseViewHolder baseViewHolder, PreJobtrainingListEntity item) {

            baseViewHolder.setText(R.id.name, item.getTarinName());
            // The duration gets a leading colon and an hours suffix, so a value of 2 shows as
            // ":2小时".
            baseViewHolder.setText(R.id.time, ":"+item.getTarinTimes()+"小时");
            baseViewHolder.setText(R.id.numberrr, ":"+item.getTeaName());

            TextView status = baseViewHolder.getView(R.id.status);

            // "0" shows 进行中 and "1" shows 已结束, each with its own colour. Any other value leaves
            // the status view as it was. The value must be non-null, because equals is called on
            // it.
            if (item.getIfFinish().equals("0")) {

                status.setText("进行中");
                // 0xFF in the top byte makes the ARGB colour fully opaque.
                status.setTextColor(0xFF6F8E39);

            } else if (item.getIfFinish().equals("1")) {

                status.setText("已结束");
                status.setTextColor(0xFFC69641);

            }


        }

    }

}
