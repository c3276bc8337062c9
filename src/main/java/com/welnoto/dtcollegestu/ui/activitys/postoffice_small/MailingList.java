/*
 * Shows the signed-in user's sent-express records in a pull-to-refresh, paged list and lets the
 * user delete a record, scan a barcode to place an order for it, or open its tracking screen.
 * Every server call goes through the shared presenter and comes back by request code to
 * onSuccess2, onFailure or onError2, which update the list, the loading layout and the refreshing
 * flag. Paging shares pageNumber: refresh and initial load reset it to 1, load more increments it.
 * The scan flow spans several calls: a row's child click stores orderId and clickedPosition,
 * openScanner or onPermissionsGranted starts the scanner, onActivityResult sends the scanned
 * number, and the 1191 response updates the row and reloads page one.
 */
package com.welnoto.dtcollegestu.ui.activitys.postoffice_small;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.hss01248.dialog.StyledDialog;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.adapter.MailingListAdapter;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.MailingListData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.DividerItemDecorationList;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own refresh, click, load-more, API and permission listener, so the wiring in
 * initViews only hands this instance to each source.
 */
public class MailingList extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, ApiCallback.ApiListener , EasyPermissions.PermissionCallbacks {

    private RelativeLayout headLeftView;//返回键
    private ImageView headLeftImage;//返回图片
    private TextView headName;//标题


    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;

    private MailingListAdapter adapter;
    /**
     * Holds the rows handed to the adapter at construction; a first-page response replaces this
     * reference with the freshly parsed list.
     */
    private List<MailingListData> mailingList = new ArrayList<>();
    /**
     * While true, the list's touch listener consumes every touch, so taps and scrolls are ignored.
     * onRefresh sets it, and any first-page response, failure or network error clears it.
     */
    private boolean refreshing = false;//判断刷新状态
    /**
     * Id of the record whose order icon was tapped; onActivityResult sends it with the scanned
     * number, so it must be set before the scanner opens.
     */
    String orderId;
    /**
     * Adapter position of that tapped row, reused when the scan response arrives to find the row
     * and swap its icon.
     */
    private int clickedPosition;//条目的位置
    /**
     * Adapter position of the row confirmed for deletion; the delete response removes the entry at
     * this index.
     */
    private int deletePosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mailinglist);
    }

    @Override
    protected void initViews() {
        // Registers this activity as the presenter's listener so responses to the ServerApi calls
        // below arrive in onSuccess2, onFailure and onError2.
        presenter.setOnCallbackListener(this);
        headLeftView = (RelativeLayout) findViewById(R.id.head_left);
        headLeftView.setOnClickListener(this);
        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        headName = (TextView) findViewById(R.id.head_name);
        headName.setText("寄件记录");

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setBackgroundColor(Color.WHITE);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecorationList(this, LinearLayoutManager.VERTICAL));

        //刷新时拦截列表的触摸事件
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return refreshing;
            }
        });

        //实例化适配器
        LogUtil.info("刚开始加载的时候mList的长度======"+mailingList.size());
        // The adapter starts with the empty mailingList; rows arrive only once a first-page
        // response calls setNewData.
        adapter = new MailingListAdapter(R.layout.item_mailinglist, mailingList);
        //设置加载更多的监听
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        //加载动画
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        //设置条目的点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        //设置长按删除
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final BaseQuickAdapter adapter, View view, final int position) {
                // The confirmation dialog opens only while connected; otherwise a no-network toast
                // is shown and nothing is deleted.
                if (AppNetworkMgr.isNetworkConnected(MailingList.this)) {
                    StyledDialog.buildIosAlert("", "您确定删除这条数据?", new com.hss01248.dialog.interfaces.MyDialogListener() {
                        @Override
                        public void onFirst() {
                            StyledDialog.dismiss();
                            // The item is read from the position captured at long press, and that
                            // position is kept in deletePosition so the delete response can remove
                            // the same row.
                            final MailingListData item = (MailingListData) adapter.getItem(position);
                            deletePosition = position;
                            LogUtil.info("MailingList--删除的id是：" + item.getId());
                            ServerApi.delFalseSendExpress(item.getId(), presenter);
                        }

                        @Override
                        public void onSecond() {

                        }

                        @Override
                        public void onThird() {

                        }

                    }).setBtnSize(30).setBtnText("确定", "取消", "").setBtnColor(R.color.main_color, R.color.dialog_list, R.color.colorPrimary).setCancelable(true, true).show();
                } else {
                    ToastUtil.show(MailingList.this, getString(R.string.not_net_two));
                }
                //这里一定要返回true，不然会既触发短按又触发长按。
                return true;
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AppNetworkMgr.isNetworkConnected(MailingList.this)) {
                    final MailingListData item = (MailingListData) adapter.getItem(position);
                    orderId = item.getId();
                    clickedPosition = position;
                    // Looks up the on-screen row for the tapped position and takes its order icon;
                    // the icon's current drawable decides which action the tap performs.
                    ImageView imageView = (ImageView) ((LinearLayout) mRecyclerView.getLayoutManager().findViewByPosition(clickedPosition)).findViewById(R.id.xiadan);


                    // Matching drawables are compared by constant state: the order icon starts the
                    // barcode scanner, while the position icon opens LogisticsInformation with the
                    // express number and the item's noo value as the company.
                    if (imageView.getDrawable().getCurrent().getConstantState() == getResources().getDrawable(R.drawable.order_image).getConstantState()) {
                        LogUtil.info("下单的itemId====" + orderId + ",,,,," + position);
                        openScanner();
                    } else if (imageView.getDrawable().getCurrent().getConstantState() == getResources().getDrawable(R.drawable.position_image).getConstantState()) {
                        Intent intent = new Intent(MailingList.this, LogisticsInformation.class);
                        intent.putExtra("orderNum", item.getExpressNum());
                        intent.putExtra("company", item.getNoo());
                        LogUtil.info("传递的订单号-----" + item.getExpressNum());
                        LogUtil.info("传递的公司的名字-----" + item.getExpressName());
                        startActivity(intent);
                    }

                } else {
                    ToastUtil.show(MailingList.this, getString(R.string.not_net_two));
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                ToastUtil.show(MailingList.this, "点击重试");
            }
        });
        // Starts in the Success state so the empty list stays visible until the first response
        // decides between Success, Empty, Error or No_Network.
        loadingLayout.setStatus(LoadingLayout.Success);
    }

    @Override
    protected void initData() {

        // pageNumber is the page number and starts at 1. Every request asks for "15" rows, passed
        // as a string like the page number.
        pageNumber = 1;//第一页
        ServerApi.queryUserSendExpress(pageNumber + "", "15", presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    /**
     * Request code 111 ties the scanner result to onActivityResult, and 123 ties the permission
     * outcome to onPermissionsGranted and onPermissionsDenied.
     */
    public void openScanner() {

        //检查相机权限。
        if (EasyPermissions.hasPermissions(MailingList.this, Manifest.permission.CAMERA)) {
            //已经有该权限，直接打开扫码界面。
            Intent intent = new Intent(this, CaptureActivity.class);
            startActivityForResult(intent, 111);
            Log.i("hehe", "已经有了相机的权限--执行了");
        } else {
            //没有该权限，只需请求该权限。
            EasyPermissions.requestPermissions(this, "我们需要访问您的相机才可以采集照片。", 123, Manifest.permission.CAMERA);
            Log.i("hehe", "没有权限的时候请求权限--执行了");
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onSuccess2(String response, int requestCode) throws JSONException {
        switch (requestCode) {
            // A first-page response replaces all rows: with data it shows them and unblocks
            // touches; with an empty or null list it shows the Empty layout, also clearing
            // refreshing.
            case 1187://寄件记录
            {
                JSONObject jsonObject = new JSONObject(response);
                mailingList = getGson().fromJson(jsonObject.optString("datas"), new TypeToken<List<MailingListData>>() {
                }.getType());
                if (mailingList != null && mailingList.size() > 0) {
                    loadingLayout.setStatus(LoadingLayout.Success);
                    adapter.setNewData(mailingList);
                    // Turns off load more when the first page does not fill the visible list, so a
                    // short first page does not immediately request page two.
                    adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    refreshing = false;
                    mRecyclerView.setAdapter(adapter);
                } else {
                    loadingLayout.setStatus(LoadingLayout.Empty);
                    refreshing = false;
                }
            }
            break;
            // A later page is appended; an empty or null page ends load more for good, a non-empty
            // one only marks this round complete so further pages can be requested.
            case 1188: {//寄件记录下一页
                JSONObject jsonObject = new JSONObject(response);
                List<MailingListData> nextPage = getGson().fromJson(jsonObject.optString("datas"), new TypeToken<List<MailingListData>>() {
                }.getType());
                if (nextPage == null || nextPage.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.addData(nextPage);
                    adapter.loadMoreComplete();
                }
            }
            break;
            case 1190://寄件记录删除
            {
                // Removes the entry at the index saved when the delete was confirmed, then sets
                // the adapter again so the list is rebound without it.
                mailingList.remove(deletePosition);
                mRecyclerView.setAdapter(adapter);
                MessageUtil.show(MailingList.this, "删除成功");

            }
            break;
            // After the scan update succeeds, the tapped row, if still laid out, switches to the
            // position icon, so its next tap opens tracking; page one is then reloaded to pick up
            // the server state.
            case 1191://寄件记录的扫码
                View row = mRecyclerView.getLayoutManager().findViewByPosition(clickedPosition);
                if (row != null) {
                    ImageView iv = (ImageView) row.findViewById(R.id.xiadan);
                    iv.setImageResource(R.drawable.position_image);
                }
                MessageUtil.show(MailingList.this, "扫码成功");
                pageNumber = 1;//第一页
                ServerApi.queryUserSendExpress(pageNumber + "", "15", presenter);
                showLoadingDialog("请稍等...").show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(String message, String code, int requestCode) throws JSONException {
        // message is shown to the user and both strings are logged. Only the first-page case changes
        // the loading layout.
        switch (requestCode) {
            // Only a failed first page changes the layout, to Error, and releases the touch block
            // set by onRefresh.
            case 1187://寄件记录
            {
                LogUtil.info("寄件列表---失败" + code);
                LogUtil.info("寄件列表---失败" + message);
                loadingLayout.setStatus(LoadingLayout.Error);
                refreshing = false;
            }
            break;
            case 1188://寄件记录下一页
            {
                LogUtil.info("寄件列表--更多---失败" + code);
                LogUtil.info("寄件列表--更多---失败" + message);
                MessageUtil.show(MailingList.this, message);
            }
            break;
            case 1190://寄件记录删除
                LogUtil.info("删除---失败" + code);
                LogUtil.info("删除---失败" + message);
                MessageUtil.show(MailingList.this, message);
                break;
            case 1191://寄件记录的扫码
                LogUtil.info("扫码---失败" + code);
                LogUtil.info("扫码---失败" + message);
                MessageUtil.show(MailingList.this, message);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError2(int requestCode) {
        switch (requestCode) {
            // A network error on the first page shows the No_Network layout and unblocks touches;
            // the other request codes only toast.
            case 1187://寄件记录
            {
                LogUtil.info("寄件列表---网络错误");
                showNoNetToast();
                loadingLayout.setStatus(LoadingLayout.No_Network);
                refreshing = false;
            }
            break;
            case 1188://寄件记录下一页
            {
                LogUtil.info("寄件列表--更多--网络错误");
                showNoNetToast();
            }
            break;
            case 1190://寄件记录删除
                LogUtil.info("删除---网络错误");
                showNoNetToast();
                break;
            case 1191://寄件记录的扫码
                LogUtil.info("扫码--网络错误");
                showNoNetToast();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描二维码/条码回传
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 111:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle == null) {
                            return;
                        }
                        // The scanner returns its outcome as a result type plus a result string in
                        // the extras; a failed decode shows a message and sends nothing.
                        if (bundle.getInt("result_type") == CodeUtils.RESULT_SUCCESS) {
                            String result = bundle.getString("result_string");
                            LogUtil.info("扫条形码的字符串是：" + result);
                            // The scanned text is split on "!" and accepted only when its second
                            // part is "1": "X123!1" sends orderId with "X123", while "X123!2" or
                            // "X123" asks the user to scan a barcode instead.
                            String[] split = result.split("!");
                            LogUtil.info("总的是--------" + split);
                            if (split.length > 1 && split[1].equals("1")) {
                                LogUtil.info("第一个是---" + split[0]);
                                //扫码成功之后更新扫码的状态
                                ServerApi.updatePostNum(orderId, split[0], presenter);
                            } else {
                                ToastUtil.show(this, "请扫描条形码");
                            }
                        } else if (bundle.getInt("result_type") == CodeUtils.RESULT_FAILED) {
                            MessageUtil.show(this, "解析条形码失败:");
                        }
                    }
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_left://返回
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        if (AppNetworkMgr.isNetworkConnected(MailingList.this)) {
            pageNumber = 1;//第一页
            mailingList.clear();
            adapter.notifyDataSetChanged();
            refreshing = true;
            ServerApi.queryUserSendExpress(pageNumber + "", "15", presenter);
            // The swipe spinner is hidden as soon as the request is sent rather than when the
            // response comes back.
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            ToastUtil.show(MailingList.this, getString(R.string.not_net_two));
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (AppNetworkMgr.isNetworkConnected(MailingList.this)) {
            // pageNumber is incremented before the request is sent, so a failed request still moves
            // the page number forward.
            pageNumber++;
            ServerApi.queryUserSendExpressAlt(pageNumber + "", "15", presenter);
        } else {
            ToastUtil.show(MailingList.this, getString(R.string.not_net_two));
            // Without a network, the pending load-more round is completed and then ended, so the
            // footer stops asking for more pages until the list is reloaded.
            adapter.loadMoreComplete();
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {//当权限被成功授予时执行回调
        switch (requestCode) {
            case 123:
                // Once camera permission is granted through request 123, the scanner opens with
                // request code 111, the same path openScanner takes when permission already
                // exists.
                LogUtil.info("授予的方法执行了:" + requestCode + ":" + perms.size());
                //如果有至少一个请求的权限被授予，则执行此处代码。
                Intent intent = new Intent(this, CaptureActivity.class);
                startActivityForResult(intent, 111);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 123:
                LogUtil.info("被拒绝方法执行了:" + requestCode + ":" + perms.size());
                //有一些权限被拒绝时执行
                if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                    new AppSettingsDialog.Builder(this, "如果没有请求的权限，这个应用程序可能无法正常工作。打开应用程序设置界面修改应用程序权限。")
                            .setTitle("权限要求").setPositiveButton("设置").setNegativeButton("取消", null).setRequestCode(125)
                            .build().show();
                }
                break;
            default:
                break;
        }
    }
}
