/*
 * Shows the contests the user has applied to as a paged list, ten entries per request, with
 * pull-to-refresh, load-more and a tap-to-retry empty view. initData, onRefresh and a tap on the
 * empty view request page 1, and execute requests the next page. Replies come back through
 * onSuccess2, onFailure and onError2, keyed by netMark: 1006 builds a new adapter and 1007 appends
 * to it. A 1007 reply therefore needs an earlier non-empty 1006 reply. pageIndex is the shared
 * page counter, and it is moved back when an appended page fails.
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

/**
 * Description: <报名大赛列表><br>
 */

public class MatchMyFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, ApiCallback.ApiListener, ActionCallback, OnItemClickListener<MatchInfoEntity>, AutoLoadRecyclerView.OnLoadMoreListener {
    @BindView(R.id.lv_match)
    AutoLoadRecyclerView lvMatch;
    @BindView(R.id.srl_refresh)
    MySwipeRefreshLayout srlRefresh;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * 1-based number of the last page requested. It is reset to 1 for a fresh load, raised by
     * execute and lowered when a 1007 request fails. For example, 2 goes back to 1, so the next
     * execute asks for page 2 again.
     */
    private int pageIndex = 1;

    private MatchAdapter matchAdapter;
    /**
     * One blank entity is added as the last element of the first page, and the same instance is
     * passed to appendData with every later page.
     */
    private MatchInfoEntity footerItem;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_all;
    }

    @Override
    protected void initViews() {
        tvNoData.setOnClickListener(this);
        presenter.setOnCallbackListener(this);
        srlRefresh.setOnRefreshListener(this);
        lvMatch.setOnLoadMoreListener(this);
        // This must exist before any reply arrives, because onSuccess2 appends it to the first
        // page.
        footerItem = new MatchInfoEntity();
    }

    @Override
    protected void initData() {
        pageIndex = 1;
        // Page number and page size are sent as strings, with 10 rows per page in every request of
        // this class.
        ServerApi.queryApplyMatch(pageIndex + "", 10 + "", presenter);
        // The loading dialog is shown only for this first load, not for refreshes or retries.
        getBaseActivity().showLoadingDialog("").show();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onNetChanged(NetUtils.NetType currentType) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    public void onSuccess2(String result, int netMark) throws JSONException {
        switch (netMark) {
            case 1006:
                LogUtil.warn("我报名的大赛列表", result);
                JSONObject jsonObject = new JSONObject(result);
                // The reply's datas string is parsed by Gson into a list of MatchInfoEntity.
                List<MatchInfoEntity> list = getGson().fromJson(jsonObject.optString("datas"), new TypeToken<List<MatchInfoEntity>>() {
                }.getType());
                // Each non-empty first page builds a new adapter, so a refresh drops any appended
                // pages. When the list check fails, the old adapter stays and tvNoData is shown.
                if (isListNotEmpty(list)) {
                    list.add(footerItem);
                    matchAdapter = new MatchAdapter(lvMatch, list, 2);
                    matchAdapter.setOnClickLoadMoreListener(this);
                    matchAdapter.setOnItemClickListener(this);
                    tvNoData.setVisibility(View.GONE);
                } else
                    tvNoData.setVisibility(View.VISIBLE);
                break;

            case 1007:
                JSONObject moreJson = new JSONObject(result);
                List<MatchInfoEntity> moreList = getGson().fromJson(moreJson.optString("datas"), new TypeToken<List<MatchInfoEntity>>() {
                }.getType());
                // An empty appended page changes nothing and leaves pageIndex advanced.
                if (getBaseActivity().isListNotNull(moreList)) {
                    matchAdapter.appendData(moreList, footerItem);
                }
                break;
        }
        // This runs for every netMark, including unknown ones, so any successful reply stops the
        // refresh spinner.
        srlRefresh.stopRefreshing();
    }

    @Override
    public void onFailure(String result, String resultNote, int netMark) throws JSONException {
        getBaseActivity().showToast(result);
        // Only a failed append rolls the page back, since first-page requests always use page 1.
        if (netMark == 1007) {
            pageIndex -= 1;
        }
        // The empty view is shown on any failure, appends included, and tapping it retries page 1.
        tvNoData.setVisibility(View.VISIBLE);
        srlRefresh.stopRefreshing();
    }

    @Override
    public void onError2(int netMark) {
        getBaseActivity().showNoNetToast();
        if (netMark == 1007) {
            pageIndex -= 1;
        }
        tvNoData.setVisibility(View.VISIBLE);
        srlRefresh.stopRefreshing();
    }

    @Override
    public void onRefresh() {
        // The reload waits one second on a Handler tied to the calling thread's looper, then
        // resets pageIndex and asks for page 1. The spinner keeps turning until a reply arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex = 1;
                ServerApi.queryApplyMatch(pageIndex + "", 10 + "", presenter);
            }
        }, 1000);
    }

    @Override
    public void execute() {
        pageIndex += 1;
        // Example: pageIndex 1 becomes 2, and page "2" of size "10" is requested through
        // queryApplyMatchAlt.
        ServerApi.queryApplyMatchAlt(pageIndex + "", 10 + "", presenter);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, MatchInfoEntity data, int position) {
        // Rows with a null or empty id open nothing. The details screen receives the match id, not
        // the row id, under the key id.
        if (data.getId() != null && !data.getId().equals("")) {
            Bundle bundle = new Bundle();
            bundle.putString("id", data.getMatchId());
            LogUtil.info("已经报名的大赛---传递的大赛的matchId===" + data.getMatchId());
            bundle.putInt("match_flag", 2);//2 标识从我的大赛进入
            openActivityWithBundle(MatchDetailsActivity.class, bundle);
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, MatchInfoEntity data, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_no_data:
                // Tapping the empty view retries the first page without a loading dialog.
                pageIndex = 1;
                ServerApi.queryApplyMatch(pageIndex + "", 10 + "", presenter);
                break;
        }
    }
}
