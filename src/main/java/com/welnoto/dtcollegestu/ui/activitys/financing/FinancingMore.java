/*
 * Shows a paged three-column grid of tutors that can be narrowed by a name search. initData asks
 * for page 1 of the full list, 15 per page. onSuccess2 replaces the grid on first-page replies
 * (1325 for the list, 1329 for the search) and appends on later-page replies (1326, 1330).
 * First-page replies also set searchMode, which onRefresh and onLoadMoreRequested read to choose
 * between list and search requests. The inherited pageNumber is the shared page counter: each path
 * resets or raises it, and the later-page failure paths lower it again.
 */
package com.welnoto.dtcollegestu.ui.activitys.financing;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.FinacingMoreEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 导师列表
 */
public class FinancingMore extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
                View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, ApiCallback.ApiListener {


    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;
    @BindView(R.id.backImage)
    ImageView backImage;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.searchText)
    TextView textViewSearch;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Created once in initViews over the initial empty tutors list; first-page replies replace its
     * data with setNewData, and later pages are added to it with addData.
     */
    private TutorAdapter adapter;

    /**
     * Starts empty so the adapter has a list before any reply; a first-page reply replaces it with
     * the parsed list, which can be null, so later code checks it for null.
     */
    private ArrayList<FinacingMoreEntity> tutors = new ArrayList<>();
    /**
     * Is 0 until a first-page reply arrives, then 1 after a list reply and 2 after a search reply;
     * the search button in onClick does not set it, only the 1329 reply does.
     */
    private int searchMode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financing_more);
    }

    @Override
    protected void initViews() {
        presenter.setOnCallbackListener(this);


        //点击事件
        backImage.setOnClickListener(this);
        textViewSearch.setOnClickListener(this);

        SpannableString ss = new SpannableString("请输入导师姓名");
        //设置文本大小，单位为dp
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
        // The size span runs from 0 to the full hint length, so every character of the hint uses
        // the smaller size.
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(OrientationHelper.VERTICAL);
        // Uses 3 columns, matching the manager's span count, with spacing 35 and false for the
        // outer edges, so only the gaps between cells get the spacing.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 35,
                false));
        mRecyclerView.setLayoutManager(manager);

        LogUtil.info("集合的长度---" + tutors.size());

        adapter = new TutorAdapter(R.layout.item_financing_more, tutors);
        // Registering with mRecyclerView lets the adapter call onLoadMoreRequested when the user
        // scrolls to the end of the grid.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation();

        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns the entity at the tapped position, and its id is sent to
                // TutorDetail under the "itemId" extra key.
                FinacingMoreEntity tutor = (FinacingMoreEntity) adapter.getItem(position);

                Intent intent = new Intent(FinancingMore.this, TutorDetail.class);
                intent.putExtra("itemId", tutor.getId());
                LogUtil.info("传递的id=====" + tutor.getId());
                startActivity(intent);
            }
        });

        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                ToastUtil.show(FinancingMore.this, "点击重试");
            }
        });
        // Starts in status Success, the same status that a non-empty first page sets.
        loadingLayout.setStatus(LoadingLayout.Success);
    }

    @Override
    protected void initData() {
        pageNumber = 1;
        // The page number and the fixed page size of 15 are both sent as strings; searchMode stays
        // 0 until the reply to this request arrives.
        ServerApi.excellentTeach(pageNumber + "", String.valueOf(15), presenter);

        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    public void onSuccess2(String data, int id) throws JSONException {
        switch (id) {
            //专属导师列表
            case 1325:
                searchMode = 1;
                JSONObject listJson = new JSONObject(data);
                // optString returns "" when "datas" is missing, and Gson turns empty input into
                // null, so tutors can become null here; the cast to ArrayList holds because Gson
                // builds an ArrayList for a List type.
                tutors = (ArrayList<FinacingMoreEntity>) getGson().fromJson(listJson.optString(
                        "datas"), new com.google.gson.reflect.TypeToken<List<FinacingMoreEntity>>() {
                }.getType());
                if (tutors != null && tutors.size() > 0) {
                    loadingLayout.setStatus(LoadingLayout.Success);
                    adapter.setNewData(tutors);
                    // Turns load-more off when the first page does not fill the visible grid, so a
                    // short result such as 4 tutors does not at once trigger a request for page 2.
                    adapter.disableLoadMoreIfNotFullPage();
                    mRecyclerView.setAdapter(adapter);
                } else {
                    // Empty or absent data switches the layout to Empty. The adapter contents
                    // are left as they were.
                    loadingLayout.setStatus(LoadingLayout.Empty);
                }
                break;

            case 1326:
                JSONObject moreListJson = new JSONObject(data);

                List<FinacingMoreEntity> morePage = (List<FinacingMoreEntity>) getGson().fromJson(moreListJson.optString(
                        "datas"), new com.google.gson.reflect.TypeToken<List<FinacingMoreEntity>>() {
                }.getType());
                // An empty or absent later page calls loadMoreEnd, so the footer stops asking for
                // more; otherwise the page is appended and loadMoreComplete readies the footer for
                // the next request.
                if (morePage == null || morePage.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.addData(morePage);
                    LogUtil.info("加载更多集合长度----" + tutors.size());
                    adapter.loadMoreComplete();
                }
                break;

            //搜索相关导师
            case 1329:
                // Mirrors the list case but sets searchMode to 2, so later refreshes and page
                // loads use the name typed into editText.
                searchMode = 2;
                JSONObject searchJson = new JSONObject(data);
                tutors = (ArrayList<FinacingMoreEntity>) getGson().fromJson(searchJson.optString(
                        "datas"), new com.google.gson.reflect.TypeToken<List<FinacingMoreEntity>>() {
                }.getType());

                LogUtil.info("搜索的json===" + data);
                if (tutors != null && tutors.size() > 0) {
                    loadingLayout.setStatus(LoadingLayout.Success);
                    adapter.setNewData(tutors);
                    adapter.disableLoadMoreIfNotFullPage();
                    mRecyclerView.setAdapter(adapter);
                } else {
                    loadingLayout.setStatus(LoadingLayout.Empty);
                }
                break;

            case 1330:
                JSONObject moreSearchJson = new JSONObject(data);

                List<FinacingMoreEntity> moreSearchPage = (List<FinacingMoreEntity>) getGson().fromJson(moreSearchJson.optString(
                        "datas"), new com.google.gson.reflect.TypeToken<List<FinacingMoreEntity>>() {
                }.getType());
                // Same end-or-append rule as the later list pages, applied to search results.
                if (moreSearchPage == null || moreSearchPage.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.addData(moreSearchPage);
                    adapter.loadMoreComplete();
                }
                break;
        }
    }

    @Override
    public void onFailure(String message, String code, int id) throws JSONException {
        switch (id) {
            case 1325:
                LogUtil.info("导师的列表错误---" + code);
                LogUtil.info("导师的列表错误---" + message);
                //此处不复制给集合

                loadingLayout.setStatus(LoadingLayout.Error);
                break;

            // A later-page failure keeps the current list and reports message through
            // MessageUtil.
            case 1326:
                LogUtil.info("导师的列表错误---" + code);
                LogUtil.info("导师的列表错误---" + message);

                MessageUtil.showError(FinancingMore.this, message);
                // Undoes the raise from onLoadMoreRequested so that a retry asks for the same
                // page: page 2 fails, pageNumber drops back to 1, and the next load-more raises it
                // to 2 again.
                pageNumber -= 1;
                // loadMoreFail puts the footer into its failed state, from which the user can
                // start load-more again.
                adapter.loadMoreFail();
                break;

            case 1329:
                // A failed search sets status Error, the same as a failed first list load.
                loadingLayout.setStatus(LoadingLayout.Error);


                break;

            case 1330:
                LogUtil.info("导师的列表错误--搜索---" + code);
                LogUtil.info("导师的列表错误--搜索---" + message);

                MessageUtil.showError(FinancingMore.this, message);
                // Same rollback as for the list: the failed search page is asked for again on the
                // next load-more.
                pageNumber -= 1;
                adapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void onError2(int id) {
        switch (id) {
            case 1325:
                // For 1325 and 1329 the layout also goes to No_Network; 1326 and 1330 only show the
                // toast.
                loadingLayout.setStatus(LoadingLayout.No_Network);
                showNoNetToast();
                break;

            case 1326:
                // A network error on a later page rolls back pageNumber the same way as a failed
                // reply and leaves the grid and searchMode as they were.
                pageNumber -= 1;
                adapter.loadMoreFail();
                showNoNetToast();
                break;

            case 1329:
                loadingLayout.setStatus(LoadingLayout.No_Network);
                showNoNetToast();

                break;
            case 1330:
                pageNumber -= 1;
                adapter.loadMoreFail();
                showNoNetToast();
                break;
        }
    }

    @Override
    public void onRefresh() {

        // Mode 2 refreshes through the name search; any other mode, including 0 before the first
        // list reply, reloads the tutor list.
        if (searchMode != 2) {
            LogUtil.info("刷新执行的列表的----");
            // Refresh always restarts at page 1 and empties the tutors field before the request;
            // the grid's items are replaced only when a non-empty first-page reply arrives.
            pageNumber = 1;
            if (tutors != null) tutors.clear();
            ServerApi.excellentTeach(pageNumber + "", String.valueOf(15), presenter);
            // The spinner is stopped right after the request is sent, not when the reply comes
            // back.
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            LogUtil.info("刷新执行的搜索的的----");
            pageNumber = 1;
            if (tutors != null) tutors.clear();
            // The name is read from editText again at refresh time, so text edited after the last
            // search changes what the refresh asks for.
            ServerApi.excellentTeachByName(editText.getText().toString(), pageNumber + "", String.valueOf(15), presenter);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Only mode 1 pages the full list; any other mode, 0 included, pages the name search with
        // whatever editText holds now.
        if (searchMode == 1) {
            LogUtil.info("加载更多执行的列表德----");
            // The page number goes up before the request, so after the first page pageNumber 1
            // becomes 2.
            pageNumber += 1;
            ServerApi.excellentTeachAlt(pageNumber + "", String.valueOf(15), presenter);
        } else {
            LogUtil.info("加载更多执行的搜索德----");
            pageNumber += 1;
            ServerApi.excellentTeachByNameAlt(editText.getText().toString(), pageNumber + "", String.valueOf(15), presenter);
        }

    }

    /**
     * Tutor grid adapter built on BaseQuickAdapter, which inflates the given item layout for each
     * entry and calls convert to fill it.
     */
    class TutorAdapter extends BaseQuickAdapter<FinacingMoreEntity, BaseViewHolder> {


        public TutorAdapter(@LayoutRes int layoutResId, @Nullable List<FinacingMoreEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FinacingMoreEntity item) {
            bindEntity(helper, item);
        }

        protected void bindEntity(BaseViewHolder holder, FinacingMoreEntity tutor) {
            holder.setText(R.id.name, tutor.getUserName());
            if (!"".equals(tutor.getHeadPortrait()) && tutor.getHeadPortrait() != null) {
                // dontAnimate skips Glide's fade-in; an empty or null URL shows empty_photo
                // instead, and since both branches set an image, a recycled cell does not keep
                // another tutor's photo.
                Glide.with(mContext).load(tutor.getHeadPortrait()).dontAnimate().into((ImageView) holder.getView(R.id.image));
            } else {
                holder.setImageResource(R.id.image, R.drawable.empty_photo);
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImage:
                finish();
                break;

            case R.id.searchText:
                // Only an exactly empty string is rejected, so text made of spaces is sent as a
                // name; a search starts again at page 1, and searchMode changes only when its
                // reply arrives.
                if ("".equals(editText.getText().toString())) {
                    ToastUtil.show(this,"您还没有输入导师的姓名哦！");
                } else {
                    pageNumber = 1;
                    ServerApi.excellentTeachByName(editText.getText().toString(), pageNumber + "", String.valueOf(15), presenter);
                    showLoadingDialog("请稍等...").show();
                }
                break;
        }
    }
}
