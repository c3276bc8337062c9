/*
 * Shows one day's attendance records of a single status as a list, using a date and a status flag
 * read from the launching intent. initViews sets up the header, the list and its touch guard, and
 * a loading layout that starts in the success state. initData then sends one of five ServerApi
 * queries chosen by the flag, and this activity is registered as the presenter's callback
 * listener. The callbacks onSuccess2, onFailure and onError2 branch on the api id, set the title
 * to the status name, and move the loading layout between its success, empty, error and no-network
 * states. For some statuses, tapping a row stores a value with SpUtil and opens a follow-up
 * screen.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.practice;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.welnoto.dtcollegestu.entity.PracticeStatusListEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.SpUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiListener so the presenter's responses arrive in onSuccess2, onFailure and
 * onError2, and OnClickListener so it can handle the header's back area.
 */
public class NoSignIn extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener {

    @BindView(R.id.head_name)
    TextView titleName;
    @BindView(R.id.head_left)
    RelativeLayout leftRelative;
    @BindView(R.id.header_bg)
    RelativeLayout headerBg;
    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    /**
     * The list's touch listener returns this value, so while it is true every touch is consumed
     * before the list can scroll or register a tap. Each success branch sets it to false.
     */
    private boolean touchBlocked = false;

    private StatusAdapter adapter;
    /**
     * Starts empty and is passed to the adapter. Each successful response replaces this reference
     * with a newly parsed list, which can be null, so every branch checks for null before using
     * it.
     */
    private ArrayList<PracticeStatusListEntity.Datas> dataList = new ArrayList<>();

    /**
     * Date string from the "time" extra, passed unchanged as the first argument of every query in
     * initData.
     */
    private String time;
    /**
     * Status selector from the "flag" extra. Values "1" to "5" pick the query in initData, and "3"
     * or "4" also hide each row's image in the adapter. Any other value sends no request at all.
     */
    private String flag;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.practice_no_signin);
    }

    @Override
    protected void initViews() {
        // Responses to the requests in initData reach this activity's callbacks through this
        // registration, because those requests pass presenter.
        presenter.setOnCallbackListener(this);

        // getExtras() is used without a check, so the activity must be started with both the
        // "time" and "flag" extras present.
        time = getIntent().getExtras().getString("time");
        flag = getIntent().getExtras().getString("flag");
        LogUtil.info("状态列表-=--接收到的时间===="+time);
        LogUtil.info("状态列表-=--接收flag===="+flag);

        headerBg.setBackgroundColor(Color.BLACK);
        // The title starts blank and is filled in by whichever callback handles the response.
        titleName.setText("");
        titleName.setTextColor(Color.WHITE);
        leftRelative.setOnClickListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // What onTouch returns decides whether the touch is consumed here or passed on to the
        // list.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return touchBlocked;
            }
        });
        // The adapter wraps dataList while it is still the initial empty list. Later data reach it
        // only through setNewData.
        adapter = new StatusAdapter(R.layout.item_section_content, dataList);
        // Reloading only shows a "tap to retry" toast and sends no new request.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                ToastUtil.show(NoSignIn.this, "点击重试");

            }
        });
        // Starts in Success so the empty list shows until a response sets another state.
        loadingLayout.setStatus(LoadingLayout.Success);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // flag must be non-null here. Each branch sends its query with the same second argument
        // "1" and then shows a "please wait" dialog.
        if (flag.equals("1")){
            ServerApi.queryDgAttendanceByDay(time,"1",presenter);
            showLoadingDialog("请稍等...").show();
        }else if (flag.equals("2")){
            ServerApi.queryDgAttendanceLate(time,"1",presenter);
            showLoadingDialog("请稍等...").show();
        }else if (flag.equals("3")){
            ServerApi.queryDgAttendanceLated(time,"1",presenter);
            showLoadingDialog("请稍等...").show();
        }else if (flag.equals("4")){
            ServerApi.queryDgAttendanceLeaved(time,"1",presenter);
            showLoadingDialog("请稍等...").show();
        }else if (flag.equals("5")){
            ServerApi.queryDgAttendanceOut(time,"1",presenter);
            showLoadingDialog("请稍等...").show();
        }

    }

    @Override
    public void onSuccess2(String result, int apiId) throws JSONException {
        // Every case follows one pattern: it parses the "datas" array, and if the list is
        // non-empty it sets the title to the status name plus a count. For example, three
        // early-leave records give "早退(3)". It then sets the Success state, hands the list to the
        // adapter, unblocks touches and re-attaches the adapter. An empty or null list shows the
        // Empty state and leaves the title blank.
        switch (apiId){
            case 1362:
                JSONObject leaveEarlyJson = new JSONObject(result);
                // optString returns "" when "datas" is absent, and Gson returns null for empty
                // input. That null is what the check below catches.
                dataList= getGson().fromJson(leaveEarlyJson.optString("datas"),new TypeToken<List<PracticeStatusListEntity.Datas>>(){}.getType());
                if (dataList!=null && dataList.size()>0){
                    int size=dataList.size();
                    titleName.setText("早退"+"("+size+")");
                    loadingLayout.setStatus(LoadingLayout.Success);
                    adapter.setNewData(dataList);
                    // Stops the adapter's load-more from triggering when the rows do not fill the
                    // screen.
                    adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    //触摸事件恢复
                    touchBlocked = false;
                    mRecyclerView.setAdapter(adapter);
                    // Only this case and cases 1363 and 1420 register a click listener, so only
                    // those lists react to taps.
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // When isNetworkConnected returns false, nothing is stored and
                            // nothing is opened; only the not_net_two toast is shown.
                            if (AppNetworkMgr.isNetworkConnected(NoSignIn.this)){
                                PracticeStatusListEntity.Datas datas = (PracticeStatusListEntity.Datas) adapter.getItem(position);
                                if ("".equals(datas.getDay())){
                                    SpUtil.put(NoSignIn.this,"day","");
                                }else {
                                    SpUtil.put(NoSignIn.this,"day",datas.getDay());
                                }

                                // The chosen day travels through SpUtil under "day", not in the
                                // intent. The intent carries only a flag, "3" here and "4" in the
                                // late branch.
                                Intent intent = new Intent(NoSignIn.this,SignInReason.class);
                                intent.putExtra("flag","3");
                                startActivity(intent);
                            }else {
                                ToastUtil.show(NoSignIn.this,getString(R.string.not_net_two));
                            }
                        }
                    });


                }else {
                    loadingLayout.setStatus(LoadingLayout.Empty);
                }
                break;

            case 1363:
                // Same flow as the early-leave case, but with the late title and flag "4" passed
                // to SignInReason.
                JSONObject lateJson = new JSONObject(result);
                dataList= getGson().fromJson(lateJson.optString("datas"),new TypeToken<List<PracticeStatusListEntity.Datas>>(){}.getType());
                if (dataList!=null && dataList.size()>0){
                    int size=dataList.size();
                    titleName.setText("迟到"+"("+size+")");
                    loadingLayout.setStatus(LoadingLayout.Success);
                    adapter.setNewData(dataList);
                    adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    //触摸事件恢复
                    touchBlocked = false;
                    mRecyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (AppNetworkMgr.isNetworkConnected(NoSignIn.this)){
                                PracticeStatusListEntity.Datas datas = (PracticeStatusListEntity.Datas) adapter.getItem(position);
                                if ("".equals(datas.getDay())){
                                    SpUtil.put(NoSignIn.this,"day","");
                                }else {
                                    SpUtil.put(NoSignIn.this,"day",datas.getDay());
                                }

                                Intent intent = new Intent(NoSignIn.this,SignInReason.class);
                                intent.putExtra("flag","4");
                                startActivity(intent);
                            }else {
                                ToastUtil.show(NoSignIn.this,getString(R.string.not_net_two));
                            }
                        }
                    });
                }else {
                    loadingLayout.setStatus(LoadingLayout.Empty);
                }
                break;

            // This case and case 1365 register no click listener, so tapping their rows opens
            // nothing.
            case 1364:
                JSONObject noSignInJson = new JSONObject(result);
                dataList= getGson().fromJson(noSignInJson.optString("datas"),new TypeToken<List<PracticeStatusListEntity.Datas>>(){}.getType());
                if (dataList!=null && dataList.size()>0){
                    int size=dataList.size();
                    titleName.setText("未签到"+"("+size+")");
                    loadingLayout.setStatus(LoadingLayout.Success);
                    adapter.setNewData(dataList);
                    adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    //触摸事件恢复
                    touchBlocked = false;
                    mRecyclerView.setAdapter(adapter);
                }else {
                    loadingLayout.setStatus(LoadingLayout.Empty);
                }
                break;

            case 1365:
                JSONObject noSignOffJson = new JSONObject(result);
                dataList= getGson().fromJson(noSignOffJson.optString("datas"),new TypeToken<List<PracticeStatusListEntity.Datas>>(){}.getType());
                if (dataList!=null && dataList.size()>0){
                    int size=dataList.size();
                    titleName.setText("未签退"+"("+size+")");
                    loadingLayout.setStatus(LoadingLayout.Success);
                    adapter.setNewData(dataList);
                    adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    //触摸事件恢复
                    touchBlocked = false;
                    mRecyclerView.setAdapter(adapter);
                }else {
                    loadingLayout.setStatus(LoadingLayout.Empty);
                }
                break;

            // Rows here open AttendanceDetail, and the row's id is passed through the SpUtil key
            // "timeId" instead of a day.
            case 1420:
                JSONObject outOfRangeJson = new JSONObject(result);
                dataList= getGson().fromJson(outOfRangeJson.optString("datas"),new TypeToken<List<PracticeStatusListEntity.Datas>>(){}.getType());
                if (dataList!=null && dataList.size()>0){
                    int size=dataList.size();
                    titleName.setText("范围外"+"("+size+")");
                    loadingLayout.setStatus(LoadingLayout.Success);
                    adapter.setNewData(dataList);
                    adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    //触摸事件恢复
                    touchBlocked = false;
                    mRecyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (AppNetworkMgr.isNetworkConnected(NoSignIn.this)){
                                PracticeStatusListEntity.Datas datas = (PracticeStatusListEntity.Datas) adapter.getItem(position);
                                // A row whose id is exactly "" stores an empty string. Any other
                                // id, including null, is stored as it is.
                                if ("".equals(datas.getId())){
                                    SpUtil.put(NoSignIn.this,"timeId","");
                                }else {
                                    SpUtil.put(NoSignIn.this,"timeId",datas.getId());
                                }

                                Intent intent = new Intent(NoSignIn.this,AttendanceDetail.class);
                                startActivity(intent);
                            }else {
                                ToastUtil.show(NoSignIn.this,getString(R.string.not_net_two));
                            }
                        }
                    });
                }else {
                    loadingLayout.setStatus(LoadingLayout.Empty);
                }
                break;
        }
    }

    @Override
    public void onFailure(String message, String code, int apiId) throws JSONException {
        switch (apiId){
            case 1362:
                LogUtil.info("早退---"+code);
                LogUtil.info("早退---"+message);
                titleName.setText("早退");
                loadingLayout.setStatus(LoadingLayout.Error);
                break;
            case 1363:
                titleName.setText("迟到");
                LogUtil.info("迟到---"+code);
                LogUtil.info("迟到---"+message);
                loadingLayout.setStatus(LoadingLayout.Error);
                break;
            case 1364:
                LogUtil.info("未签到---"+code);
                LogUtil.info("未签到---"+message);
                titleName.setText("未签到");
                loadingLayout.setStatus(LoadingLayout.Error);
                break;
            case 1365:
                LogUtil.info("未签退---"+code);
                LogUtil.info("未签退---"+message);
                titleName.setText("未签退");
                loadingLayout.setStatus(LoadingLayout.Error);
                break;
            case 1420:
                titleName.setText("范围外");
                loadingLayout.setStatus(LoadingLayout.Error);
                break;
        }
    }

    @Override
    public void onError2(int apiId) {
        switch (apiId){
            case 1362:
                titleName.setText("早退");
                showNoNetToast();
                loadingLayout.setStatus(LoadingLayout.No_Network);
                break;
            case 1363:
                titleName.setText("迟到");
                showNoNetToast();
                loadingLayout.setStatus(LoadingLayout.No_Network);
                break;
            case 1364:
                titleName.setText("未签到");
                showNoNetToast();
                loadingLayout.setStatus(LoadingLayout.No_Network);
                break;
            case 1365:
                titleName.setText("未签退");
                showNoNetToast();
                loadingLayout.setStatus(LoadingLayout.No_Network);
                break;
            case 1420:
                titleName.setText("范围外");
                showNoNetToast();
                loadingLayout.setStatus(LoadingLayout.No_Network);
                break;
        }
    }

    @Override
    protected void onNetChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    public void onClick(View view) {
        // Only the header's back area is registered with this listener, and it closes the
        // activity.
        switch (view.getId()){
            case R.id.head_left:
                finish();
                break;
        }
    }

    /**
     * An inner, non-static class, so fillItem can read the activity's current flag.
     */
    class StatusAdapter extends BaseQuickAdapter<PracticeStatusListEntity.Datas, BaseViewHolder> {

        public StatusAdapter(int layoutResId, @Nullable List<PracticeStatusListEntity.Datas> data) {
            super(layoutResId,data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PracticeStatusListEntity.Datas item) {
            fillItem(helper,item);
        }

        protected void fillItem(BaseViewHolder helper, PracticeStatusListEntity.Datas item) {
            // Row text is the day, then a space, then the weeks value.
            helper.setText(R.id.text_content, item.getDay()+" "+item.getWeeks());

            ImageView image = helper.getView(R.id.image);

            //flag为3或4时，列表里面不显示图片
            if (!flag.equals("3") && !flag.equals("4")){
                image.setVisibility(View.VISIBLE);
            }else {
                // INVISIBLE keeps the image's space in the layout, so rows line up the same way
                // whether or not the image shows.
                image.setVisibility(View.INVISIBLE);
            }

        }
    }
}
