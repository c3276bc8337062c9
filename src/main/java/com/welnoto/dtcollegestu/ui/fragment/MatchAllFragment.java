/*
 * Loads the list of contests page by page into a MatchAdapter, with pull-to-refresh and load-more,
 * and opens a contest's details on tap. Requests go out through ServerApi with the presenter as
 * callback, and onSuccess2, onFailure and onError2 branch on the flag. A first-page reply builds a
 * new adapter over the parsed list with footerEntity added at the end, and a further-page reply
 * appends rows together with that same entity. pageNum is raised before each further-page request
 * and lowered again on its failure, and every reply stops the refresh indicator.
 */
package com.welnoto.dtcollegestu.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.adapter.MatchAdapter;
import com.welnoto.dtcollegestu.base.BaseFragment;
import com.welnoto.dtcollegestu.custom_base_adapter.ActionCallback;
import com.welnoto.dtcollegestu.custom_base_adapter.OnItemClickListener;
import com.welnoto.dtcollegestu.entity.MatchInfoEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.activitys.contest.MatchDetailsActivity;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.weight.AutoLoadRecyclerView;
import com.welnoto.dtcollegestu.weight.MySwipeRefreshLayout;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchAllFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ApiCallback.ApiListener, ActionCallback, OnItemClickListener<MatchInfoEntity>, AutoLoadRecyclerView.OnLoadMoreListener {

    /**
     * Page number sent with the next request; reset to 1 for each first-page request.
     */
    private int pageNum=1;
    private MatchAdapter matchAdapter;
    /**
     * One blank entity reused for the whole life of the fragment: added after the first page's
     * rows and passed with each appended page.
     */
    private MatchInfoEntity footerEntity;//用来作为允许加载的标志

    @BindView(R.id.lv_match)
    AutoLoadRecyclerView lvMatch;
    @BindView(R.id.srl_refresh)
    MySwipeRefreshLayout srlRefresh;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_all;
    }

    /**
     * The callback, refresh and load-more listeners are registered here, and footerEntity is made
     * before any reply can need it.
     */
    @Override
    protected void initViews() {

        presenter.setOnCallbackListener(this);
        srlRefresh.setOnRefreshListener(this);
        lvMatch.setOnLoadMoreListener(this);
        footerEntity=new MatchInfoEntity();

    }

    @Override
    protected void initData() {

        pageNum=1;
        ServerApi.loadMatchPage(""+pageNum,"10",presenter);
        getBaseActivity().showLoadingDialog("").show();

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    public void onSuccess2(String jsonData, int invokeFlag) throws JSONException {
        switch (invokeFlag) {
            case 1002:
                //刷新
                LogUtil.warn("大赛列表",jsonData);
                JSONObject data=new JSONObject(jsonData);
                List<MatchInfoEntity> list =getGson().fromJson(data.optString("datas"), new TypeToken<List<MatchInfoEntity>>(){}.getType());
                LogUtil.info("集合的长度是："+(list==null?0:list.size()));
                // A new MatchAdapter is built over each non-empty first page rather than refilling
                // the old one; on an empty page only the no-data text changes.
                if (isListNotEmpty(list)){
                    // Added after the real rows, so it is always the last item of the first page.
                    list.add(footerEntity);
                    matchAdapter =new MatchAdapter( lvMatch,list,1);
                    matchAdapter.setOnItemClickListener(this);
                    matchAdapter.setOnClickLoadMoreListener(this);
                    tvNoData.setVisibility(View.GONE);
                }else {
                    tvNoData.setVisibility(View.VISIBLE);
                }
                break;
            case 1008:
                //加载更多
                JSONObject moreJson=new JSONObject(jsonData);
                List<MatchInfoEntity> moreList =getGson().fromJson(moreJson.optString("datas"), new TypeToken<List<MatchInfoEntity>>(){}.getType());
                LogUtil.info("集合的长度2是："+(moreList==null?0:moreList.size()));
                // Rows are appended only when isListNotNull accepts the list; otherwise the
                // adapter is left as it was.
                if (getBaseActivity().isListNotNull(moreList)){
                    matchAdapter.appendData(moreList,footerEntity);
                }
                break;
        }
        // Runs after both branches, so any successful reply ends the pull-to-refresh indicator.
        srlRefresh.stopRefreshing();
    }

    @Override
    public void onFailure(String message, String detailMsg, int invokeFlag) throws JSONException {
        // Only the further-page flag rolls back pageNum; if page 3 fails it returns to 2 and the
        // next load asks for 3 again. The no-data text is shown for every failed flag, including a
        // failed further page.
        if (invokeFlag==1008) pageNum--;
        getBaseActivity().showToast(message);
        tvNoData.setVisibility(View.VISIBLE);
        srlRefresh.stopRefreshing();
    }

    @Override
    public void onError2(int invokeFlag) {
        // Same rollback and no-data handling as onFailure, with the no-network toast instead of
        // the server message.
        if (invokeFlag==1008) pageNum--;
        getBaseActivity().showNoNetToast();
        tvNoData.setVisibility(View.VISIBLE);
        srlRefresh.stopRefreshing();
    }

    @Override
    public void execute() {
        // Raised before the request so it asks for the next page; the failure paths for the
        // further-page flag lower it again.
        pageNum++;
        ServerApi.loadMatchPageAlt(""+pageNum,"10",presenter);
        LogUtil.info("加载更多===执行了");
    }


    //大赛点击
    @Override
    public void onItemClick(ViewGroup parent, View view, MatchInfoEntity match_entity, int position) {

        // Items with a null or empty id do nothing on tap; others open MatchDetailsActivity with
        // the id and a match_flag of 1.
        if(match_entity.getId()==null || match_entity.getId().equals("")){

        }else{
            Bundle bundle = new Bundle();
            bundle.putString("id",match_entity.getId());
            LogUtil.info("全部大赛--传递的大赛的id==="+match_entity.getId());
            bundle.putInt("match_flag", 1);
            openActivityWithBundle(MatchDetailsActivity.class, bundle);
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, MatchInfoEntity match_entity, int position) {
        return false;
    }

    //刷新
    @Override
    public void onRefresh() {


        // The request is sent 1000 ms after the pull, on the thread that called onRefresh; pageNum
        // is reset only inside the delayed task, so a load-more in that second still uses the old
        // page number.
        new Handler().postDelayed(
                new Runnable() {

                    @Override
                    public void run() {
                        pageNum=1;
                        ServerApi.loadMatchPage(""+pageNum,"10",presenter);
                        LogUtil.info("下拉刷新===执行了");

                    }
                }, 1000);
    }
}
