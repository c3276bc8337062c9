/*
 * Shows a screen with a banner of financing items above a paged list of companies, and opens
 * detail screens for tapped items when the device is connected. Requests go out through the shared
 * presenter from initData, onRefresh, onNetChanged and onLoadMoreRequested. Answers come back in
 * onSuccess2, onFailure or onError2, sorted by their reFlag code. A non-empty banner answer and a
 * non-empty first company page are written to the cache, and offline startup or a network change
 * rebuilds the banner and list from those entries. pageNumber, touchBlocked, financingList and
 * companyList are shared between the request side and the answer side.
 */
package com.welnoto.dtcollegestu.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseFragment;
import com.welnoto.dtcollegestu.base.MainApplication;
import com.welnoto.dtcollegestu.entity.CompanyEntity;
import com.welnoto.dtcollegestu.entity.FinacingMoreEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.activitys.financing.FinancingDetail;
import com.welnoto.dtcollegestu.ui.activitys.financing.FinancingMore;
import com.welnoto.dtcollegestu.ui.activitys.financing.TutorDetail;
import com.welnoto.dtcollegestu.util.AppUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;
import com.welnoto.dtcollegestu.weight.CustomBannerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for pull-to-refresh, clicks, load-more, server answers and banner taps,
 * so every callback below reads and writes the same fields.
 */
public class ThirdFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, ApiCallback.ApiListener ,
        CustomBannerView.BannerItemClickListener{
    @BindView(R.id.header_bg)
    RelativeLayout headerBg;
    @BindView(R.id.schoolLogo)
    ImageView schoolImage;
    @BindView(R.id.more)
    ImageView moreImage;
    @BindView(R.id.netView)
    LinearLayout netView;
    @BindView(R.id.head_name)
    TextView titleName;
    @BindView(R.id.head_left_image)
    ImageView leftImage;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;
    private CompanyAdapter adapter; //数据适配器
    /**
     * While true, the list swallows every touch. It is set when a refresh clears the list and set
     * false again when a cached page is bound or the first company page answers, fails or errors.
     */
    private boolean touchBlocked = false;//刷新时设置触摸拦截
    /**
     * Set by initHeader during initViews; every banner update below writes its image URLs to this
     * view.
     */
    CustomBannerView bannerView;//轮播图
    /**
     * Holds the latest banner entities parsed from the server or the cache. The banner's URL list
     * is built from it in the same order, so a banner position is also an index into this list.
     */
    ArrayList financingList;//金融项目列表
    /**
     * After construction and setNewData the adapter holds this same list object, but an empty first
     * page replaces it without binding. A refresh therefore clears the adapter's own data and
     * notifies the RecyclerView.
     */
    private ArrayList<CompanyEntity> companyList = new ArrayList<>();//公司的集合
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_third;
    }

    /**
     * Order matters here: the adapter must exist before initHeader adds the banner header to it,
     * and the adapter is set on the RecyclerView only after the header is in place.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initViews() {
        presenter.setOnCallbackListener(this);
        titleName.setText("创投");
        titleName.setTextColor(Color.WHITE);
        leftImage.setVisibility(View.INVISIBLE);
        headerBg.setBackgroundColor(Color.BLACK);
        moreImage.setOnClickListener(this);
        netView.setOnClickListener(this);

        //学校的图片
        String schoolLogo = MainApplication.instance.getUserInfo().getSchLogo();
        LogUtil.info("schoolLogo============"+schoolLogo);
        // An empty logo URL falls back to the bundled default logo; any other value is loaded by
        // Glide.
        if (schoolLogo.equals("")){
            schoolImage.setImageResource(R.drawable.dt_logo);
        }else {
            Glide.with(this).load(schoolLogo).into(schoolImage);
        }

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Returning true consumes the touch, so while touchBlocked is set the list can't be
        // scrolled or tapped, which keeps taps off the rows that onRefresh has just cleared.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //刷新时拦截触摸事件
                return touchBlocked;
            }
        });
        LogUtil.info("刚开始加载的时候mList的长度======"+companyList.size());
        // The adapter starts with the still empty companyList; rows appear later through
        // setNewData or addData.
        adapter = new CompanyAdapter(R.layout.item_financing, companyList);
        // Makes the adapter call onLoadMoreRequested when the list scrolls to its end.
        adapter.setOnLoadMoreListener(this,mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Detail screens need the network, so a tap while offline only shows a toast.
                if (AppNetworkMgr.isNetworkConnected(getActivity())){
                    CompanyEntity companyEntity = (CompanyEntity) adapter.getItem(position);
                    Intent intent=new Intent(getActivity(), FinancingDetail.class);
                    intent.putExtra("companyId",companyEntity.getId());
                    LogUtil.info("传递的id-----"+companyEntity.getId());
                    startActivity(intent);
                }else {
                    ToastUtil.show(getActivity(),getString(R.string.not_net_two));
                }

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        initHeader();
        mRecyclerView.setAdapter(adapter);

        //用于加载失败后的点击
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                ToastUtil.show(getBaseActivity(), "点击重试");
            }
        });

        // 设置状态
        loadingLayout.setStatus(LoadingLayout.Success);



    }


    /**
     * 初始化 轮播图
     */
    private void initHeader(){
        // The RecyclerView's parent supplies the layout parameters, but attachToRoot is false
        // because the adapter, not the parent, takes the header view.
        View view= LayoutInflater.from(getActivity()).inflate(R.layout.financing_header,(ViewGroup)mRecyclerView.getParent(),false);
        bannerView=(CustomBannerView)view.findViewById(R.id.banner2);
        bannerView.setOnBannerItemClickListener(this);
        // As a header, the banner scrolls with the company rows and sits above the first one.
        adapter.addHeaderView(view);
    }


    @Override
    protected void initData() {

        // Online, both first pages are requested, banner with size 4 and companies with size 8,
        // and the answers arrive in onSuccess2. Offline, the network prompt is shown, and each
        // part is rebuilt from its cache entry if there is one and is otherwise left empty.
        if (AppNetworkMgr.isNetworkConnected(getActivity())){
            pageNumber=1;
            ServerApi.excellentTeach(""+pageNumber,String.valueOf(4),presenter);
            getBaseActivity().showLoadingDialog(
                    "请稍等...").show();
            pageNumber=1;
            ServerApi.queryCompanyPage(""+pageNumber, "8",  presenter);
            getBaseActivity().showLoadingDialog(
                    "请稍等...").show();
        }else {
            ToastUtil.show(getActivity(),getString(R.string.not_net_two));
            netView.setVisibility(View.VISIBLE);
            //没有网络的情况下轮播图
            if (cache.getAsJSONObject("ThirdFragmentBanner")==null){
                LogUtil.info("initData方法中没有网络---请求的轮播图--清除缓存了");
            }else {
                JSONObject bannerJson = cache.getAsJSONObject("ThirdFragmentBanner");
                // Only the "datas" array of the cached response is parsed; each entity's head
                // picture URL becomes one banner slide.
                financingList= (ArrayList) getGson().fromJson(bannerJson.optString("datas"),
                        new TypeToken<List<FinacingMoreEntity>>() {}.getType());
                List<String> list=new ArrayList<>();
                for (int i=0;i<financingList.size();i++){
                    list.add(((FinacingMoreEntity)financingList.get(i)).getHeadPic());
                }
                bannerView.setViewUrls(list);
            }

            //没有网络的时候公司
            if (cache.getAsJSONObject("ThirdFragmentCommpany")==null){
                LogUtil.info("initData方法中没有网络---请求的公司--清除缓存了");
            }else {
                JSONObject companyJson = cache.getAsJSONObject("ThirdFragmentCommpany");
                // The parsed list replaces companyList and becomes the adapter's data through
                // setNewData.
                companyList= (ArrayList) getGson().fromJson(companyJson.optString("datas"),
                        new TypeToken<List<CompanyEntity>>() {}.getType());
                adapter.setNewData(companyList);
                // If the cached rows don't fill the screen, load-more is turned off so no extra
                // page is requested.
                adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                // Lifts any block left by an earlier refresh, since rows are bound again.
                touchBlocked = false;
                mRecyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    protected void lazyLoad() {
        LogUtil.info("ThirdFragment----开始加载。。。。");
    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {
        // On reconnect the network prompt is hidden and each part prefers its cache entry; only a
        // missing entry triggers a fresh first-page request.
        netView.setVisibility(View.GONE);
        if (cache.getAsJSONObject("ThirdFragmentBanner")==null){
            LogUtil.info("在缓存中取的时候为空--banner---然后网络请求");
            pageNumber=1;
            ServerApi.excellentTeach(""+pageNumber, String.valueOf(4),presenter);
            getBaseActivity().showLoadingDialog(
                    "请稍等...").show();
        }else {
            JSONObject bannerJson = cache.getAsJSONObject("ThirdFragmentBanner");
            financingList= (ArrayList) getGson().fromJson(bannerJson.optString("datas"),
                    new TypeToken<List<FinacingMoreEntity>>() {}.getType());
            List<String> list=new ArrayList<>();
            for (int i=0;i<financingList.size();i++){
                list.add(((FinacingMoreEntity)financingList.get(i)).getHeadPic());
            }
            bannerView.setViewUrls(list);
        }

        //公司
        if (cache.getAsJSONObject("ThirdFragmentCommpany")==null){
            pageNumber=1;
            ServerApi.queryCompanyPage(""+pageNumber, "8",  presenter);
            getBaseActivity().showLoadingDialog(
                    "请稍等...").show();
        }else {
            JSONObject companyJson = cache.getAsJSONObject("ThirdFragmentCommpany");
            companyList= (ArrayList) getGson().fromJson(companyJson.optString("datas"),
                    new TypeToken<List<CompanyEntity>>() {}.getType());
            adapter.setNewData(companyList);
            adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
            touchBlocked = false;
            mRecyclerView.setAdapter(adapter);
        }

    }

    @Override
    protected void onNetDisconnected() {
        ToastUtil.show(getActivity(),getString(R.string.not_net_two));
        netView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess2(String res, int reFlag) throws JSONException {
        JSONObject json;
        switch (reFlag) {
            case 1325:             //轮播图的接口
                json = new JSONObject(res);
                financingList= (ArrayList) getGson().fromJson(json.optString("datas"),
                        new TypeToken<List<FinacingMoreEntity>>() {}.getType());
                // optString gives an empty string when "datas" is missing, and Gson returns null
                // for empty input, so both null and an empty list reach the else branch.
                if (financingList!=null&&financingList.size()>0){
                    List<String> list=new ArrayList<>();
                    for (int i=0;i<financingList.size();i++){
                        list.add(((FinacingMoreEntity)financingList.get(i)).getHeadPic());
                    }
                    bannerView.setViewUrls(list);
                    // Only a non-empty banner answer is cached, so an empty answer leaves any
                    // earlier cache entry in place.
                    cache.put("ThirdFragmentBanner", json);
                }else {
                    LogUtil.info("轮播图的集合小于0");
                    ImageView empty = new ImageView(getActivity());
                    empty.setImageResource(R.drawable.image_no_nothing);
                    // With no banner items, a placeholder image becomes the list adapter's empty
                    // view.
                    adapter.setEmptyView(empty);
                }
                break;
            case 1327:             //公司的接口(刷新)
                json = new JSONObject(res);
                companyList= (ArrayList) getGson().fromJson(json.optString("datas"),
                        new TypeToken<List<CompanyEntity>>() {}.getType());
                // A non-empty first page replaces the adapter's rows and is cached as raw response
                // text for offline use. An empty one only lifts the touch block and leaves the
                // list as onRefresh cleared it.
                if (companyList!=null&&companyList.size()>0){
                    adapter.setNewData(companyList);
                    adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    touchBlocked = false;
                    mRecyclerView.setAdapter(adapter);
                    cache.put("ThirdFragmentCommpany", res);
                }else {
                    touchBlocked = false;
                }
                break;
            case 1328:             //公司的接口(加载更多)
                json = new JSONObject(res);
                List<CompanyEntity> moreCompanyList= (List<CompanyEntity>) getGson().fromJson(json.optString("datas"),
                        new TypeToken<List<CompanyEntity>>() {}.getType());
                // A missing or empty page means the end, and loadMoreEnd stops further load-more
                // requests.
                if (moreCompanyList==null||moreCompanyList.size()==0){
                    adapter.loadMoreEnd();
                }else {
                    LogUtil.info("加载更多集合长度----"+moreCompanyList.size());
                    // New rows go after the existing ones, and loadMoreComplete lets the next
                    // scroll to the end ask for another page.
                    adapter.addData(moreCompanyList);
                    adapter.loadMoreComplete();
                }
                break;
        }

    }

    @Override
    public void onFailure(String res, String code, int reFlag) throws JSONException {
        switch (reFlag) {
            case 1325:
                LogUtil.info("轮播图请求失败====" + code);
                LogUtil.info("轮播图请求失败====" + res);
                break;
            case 1327:
                LogUtil.info("轮播图请求失败====" + code);
                LogUtil.info("轮播图请求失败====" + res);
                ImageView error = new ImageView(getActivity());
                error.setImageResource(R.drawable.image_no_error);
                adapter.setEmptyView(error);
                touchBlocked = false;
                break;
            case 1328:
                LogUtil.info("公司请求失败====" + code);
                LogUtil.info("公司请求失败====" + res);
                MessageUtil.show(getActivity(), res);
                // Undoes the increment from onLoadMoreRequested so a retry asks for the same page:
                // with page 1 shown, a request for page 2 fails, pageNumber goes back to 1, and
                // the next load-more asks for page 2 again.
                pageNumber--;
                adapter.loadMoreFail();
                break;

        }
    }

    @Override
    public void onError2(int reFlag) {
        switch (reFlag) {
            case 1325:
                getBaseActivity().showNoNetToast();
                break;
            case 1327:
                getBaseActivity().showNoNetToast();
                touchBlocked = false;
                break;
            case 1328:
                getBaseActivity().showNoNetToast();
                pageNumber--;
                adapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.netView://没有网络的时候
                AppUtils.openNetworkSettings(getActivity());
                break;
            case R.id.more://更多
                if (AppNetworkMgr.isNetworkConnected(getActivity())){
                    openActivity(FinancingMore.class);
                }else {
                    ToastUtil.show(getActivity(),getString(R.string.not_net_two));
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        if (AppNetworkMgr.isNetworkConnected(getActivity())){
            pageNumber=1;
            ServerApi.excellentTeach(""+pageNumber, String.valueOf(4),presenter);
            getBaseActivity().showLoadingDialog(
                    "请稍等...").show();
            pageNumber=1;
            adapter.getData().clear();
            // notifyDataSetChanged makes the RecyclerView drop the cleared rows at once.
            adapter.notifyDataSetChanged();
            touchBlocked = true;
            ServerApi.queryCompanyPage(""+pageNumber, "8",  presenter);
            mSwipeRefreshLayout.setRefreshing(false);
        }else {
            ToastUtil.show(getActivity(),getString(R.string.not_net_two));
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (AppNetworkMgr.isNetworkConnected(getActivity())){
            // pageNumber is raised before the request so the answer belongs to the next page;
            // onFailure and onError2 lower it again.
            pageNumber++;
            LogUtil.info("加载更多的时候----page===="+pageNumber);
            ServerApi.queryCompanyPageAlt(""+pageNumber, "8",presenter);
        }else {
            ToastUtil.show(getActivity(),getString(R.string.not_net_two));
            // Offline, the pending load is finished and then ended, so the footer stops asking for
            // pages.
            adapter.loadMoreComplete();
            adapter.loadMoreEnd();
        }
    }


    @Override
    public void onBannerItemClick(int position) {
        if (AppNetworkMgr.isNetworkConnected(getActivity())){
            FinacingMoreEntity finacingMoreEntity = (FinacingMoreEntity) financingList.get(position);
            Intent intent=new Intent(getActivity(),TutorDetail.class);
            intent.putExtra("itemId",finacingMoreEntity.getId());
            LogUtil.info("传递的id-----"+finacingMoreEntity.getId());
            startActivity(intent);
        }else {
            ToastUtil.show(getActivity(),getString(R.string.not_net_two));
        }
    }

    /**
     * 公司列表的适配器
     */
    class CompanyAdapter extends BaseQuickAdapter {
        /**
         * data becomes the adapter's backing list, so companyList and the adapter share the same
         * rows until setNewData replaces them.
         */
        public CompanyAdapter(@LayoutRes int layoutResId,@Nullable List<CompanyEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindCompany(helper, (CompanyEntity) item);
        }

        protected void bindCompany(BaseViewHolder helper,final CompanyEntity companyEntity){
            helper.setText(R.id.companyName,companyEntity.getCompanyName());
            helper.setText(R.id.companyDetail,companyEntity.getCompanyProfile());
            // A null or empty logo URL shows the placeholder image; otherwise Glide loads it
            // without its fade animation.
            if ("".equals(companyEntity.getCompanyHead())||companyEntity.getCompanyHead()==null){
                helper.setImageResource(R.id.companyLogo, R.drawable.empty_photo);
            }else {
                Glide.with(mContext).load(companyEntity.getCompanyHead())
                        .dontAnimate()
                        .into((ImageView) helper.getView(R.id.companyLogo));
            }
        }
    }
}
