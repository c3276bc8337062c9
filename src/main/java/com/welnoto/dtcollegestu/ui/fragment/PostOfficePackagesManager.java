/*
 * Shows a school's post-office package records in a pull-to-refresh, paged list and lets the user
 * scan a locker QR code to attach to one record. Page one is requested with a page size of 8 when
 * data is first set up, again on every resume and again on every refresh; reaching the end of the
 * list requests the next page through a separate call. Replies arrive through the presenter's
 * callbacks, which branch on a type code: 1201 replaces the list, 1202 appends a page or ends
 * paging, and 1203 only reports the scan update. Tapping a record's code button stores that
 * record's id, checks the camera permission and opens the scanner, whose decoded text is checked
 * and sent with the stored id.
 */
package com.welnoto.dtcollegestu.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseFragment;
import com.welnoto.dtcollegestu.base.MainApplication;
import com.welnoto.dtcollegestu.entity.AdministratorData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.DividerItemDecorationList;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class PostOfficePackagesManager extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
		ApiCallback.ApiListener, pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {
	@BindView(R.id.rv_list)
	RecyclerView mRecyclerView;
	@BindView(R.id.swipeLayout)
	SwipeRefreshLayout mSwipeRefreshLayout;
	@BindView(R.id.loadingEmpty)
	LoadingLayout loadingLayout;

	/**
	 * True from a refresh request until the first page response arrives. While true, the touch
	 * listener below consumes every touch on the list.
	 */
	private boolean isLoading = false;

	private PostOfficeAdapter adapter;

	/**
	 * Read from the logged-in user's info in initViews and passed with every list request.
	 */
	String schoolId;
	/**
	 * Set when a record's code button is tapped and read in onActivityResult, so the scanned code
	 * is sent for that record.
	 */
	String selectedAdminId;
	private int clickedPosition; //被点击条目的位置

	/**
	 * Backs the adapter; a first-page reply replaces this reference with the newly parsed list.
	 */
	private ArrayList<AdministratorData> dataList = new ArrayList<>();
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_postoffice_packages_manager;
	}

	@Override
	protected void initViews() {
		presenter.setOnCallbackListener(this);
		schoolId = MainApplication.instance.getUserInfo().getSchId();
		mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
		mSwipeRefreshLayout.setOnRefreshListener(this);

		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		mRecyclerView.addItemDecoration(new DividerItemDecorationList(getActivity(), LinearLayoutManager.VERTICAL));
		// Returning true consumes the touch, so while a refresh is pending the list can be neither
		// scrolled nor tapped. This keeps the user off rows that onRefresh has just cleared.
		mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return isLoading;
			}
		});

		LogUtil.info("刚开始加载的时候mList的长度======" + dataList.size());
		adapter = new PostOfficeAdapter(R.layout.item_postoffice_administator, dataList);
		// Binding to the RecyclerView lets the adapter call onLoadMoreRequested when the user
		// scrolls near the last row.
		adapter.setOnLoadMoreListener(this, mRecyclerView);
		adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
				if (AppNetworkMgr.isNetworkConnected(getActivity())) {
				}
			}
		});

		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				if (AppNetworkMgr.isNetworkConnected(getActivity())) {
					// Only the code button is registered for child clicks, so the position here
					// always belongs to a record that has no validate code yet.
					AdministratorData data = (AdministratorData) adapter.getItem(position);
					selectedAdminId = data.getId();
					clickedPosition = position;
					openCameraScanner(); //打开扫码页面

				} else {

					ToastUtil.show(getActivity(), getString(R.string.not_net_two));
				}
			}
		});

		loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
			@Override
			public void onReload(View view) {
				ToastUtil.show(getBaseActivity(), "点击重试");
			}
		});
		// Starts in the content state, so the list area is shown before the first reply arrives.
		loadingLayout.setStatus(LoadingLayout.Success); //显示内容

	}

	@Override
	protected void initData() {
		//展示第一页数据
		pageNumber = 1;
		// The page number is sent as text by appending an empty string; "8" is the page size.
		ServerApi.queryPhonePostExpress(schoolId, pageNumber + "", "8", presenter);  //请求管理员列表数据
		getBaseActivity().showLoadingDialog("请稍等...").show();
	}

	@Override
	public void onResume() {
		// Page one is requested again on each resume, and whatever list is shown is replaced when
		// the reply comes back.
		super.onResume();

		//展示第一页数据
		pageNumber = 1;
		ServerApi.queryPhonePostExpress(schoolId, pageNumber + "", "8", presenter);  //请求管理员列表数据
		getBaseActivity().showLoadingDialog("请稍等...").show();
	}

	@Override
	protected void lazyLoad() {

	}

	@Override
	protected void onNetChanged(NetUtils.NetType netType) {

	}

	@Override
	protected void onNetDisconnected() {
	}

	@Override
	public void onSuccess2(String result, int type) throws JSONException {
		JSONObject object = null;
		switch (type) {
			case 1201: //获取快递员列表
				object = new JSONObject(result);
				// Gson builds an ArrayList for a List target type, which this cast depends on.
				dataList = (ArrayList<AdministratorData>) getGson().fromJson(object.optString("datas"), new TypeToken<List<AdministratorData>>() {
				}.getType());
				// If "datas" is absent, optString gives an empty string and Gson returns null, so
				// the list is reset to empty and falls into the no-data branch below.
				if (dataList == null) dataList = new ArrayList<>();
				if (dataList != null && dataList.size() > 0) {
					loadingLayout.setStatus(LoadingLayout.Success); //显示内容
					adapter.setNewData(dataList);
					// If page one does not fill the screen, load-more is turned off so no
					// next-page request fires for a short list.
					adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
					isLoading = false;
					// The adapter is attached only here, after the first page with records has
					// arrived.
					mRecyclerView.setAdapter(adapter);
				} else {
					loadingLayout.setStatus(LoadingLayout.Empty); //无数据
					isLoading = false;
				}
				break;

			case 1202: //获取快递员列表----更多
				object = new JSONObject(result);
				List<AdministratorData> newList = getGson().fromJson(object.optString("datas"), new TypeToken<List<AdministratorData>>() {
				}.getType());
				// An empty or missing page means there is no more data; returning early skips
				// loadMoreComplete, so paging stays ended.
				if (newList == null || newList.size() == 0) {
					adapter.loadMoreEnd();
					return;
				} else {
					LogUtil.info("加载更多集合长度----" + newList.size());
					adapter.addData(newList);
				}

				adapter.loadMoreComplete();
				break;

			case 1203: //扫码
				MessageUtil.show(getActivity(), "扫快递柜码成功");
				break;
		}
	}

	@Override
	public void onFailure(String errMsg, String code, int type) throws JSONException {
		switch (type) {
			case 1201: //获取快递员列表
				LogUtil.info("管理员---失败" + code);
				LogUtil.info("管理员---失败" + errMsg);
				// isLoading is cleared in every 1201 branch so that the touch block is lifted even
				// on failure.
				loadingLayout.setStatus(LoadingLayout.Error); //加载失败
				isLoading = false;

				break;

			case 1202: //获取快递员列表------更多
				LogUtil.info("管理员----更多---失败" + code);
				LogUtil.info("管理员---更多--失败" + errMsg);
				// The page counter is rolled back so that the next load-more requests the same
				// page. For example, a failed page 2 sets the counter from 2 to 1, and the retry
				// raises it to 2 again.
				pageNumber--;
				adapter.loadMoreFail();
				MessageUtil.show(getActivity(), errMsg);
				break;

			case 1203: //扫码
				LogUtil.info("扫码---失败" + code);
				LogUtil.info("扫码---失败" + errMsg);
				MessageUtil.show(getActivity(), errMsg);
				break;
		}
	}

	@Override
	public void onError2(int type) {
		switch (type) {
			case 1201: //获取快递员列表
				getBaseActivity().dismissLoadingDialog();
				// A transport error on page one shows the no-network state rather than the error
				// state used for a server failure.
				loadingLayout.setStatus(LoadingLayout.No_Network); //网络错误
				isLoading = false;

				break;
			case 1202: //获取快递员列表------更多
				getBaseActivity().dismissLoadingDialog();
				pageNumber--;
				adapter.loadMoreFail();
				break;

			case 1203: //扫码
				getBaseActivity().dismissLoadingDialog();
				break;
		}
	}

	@Override
	public void onRefresh() {
		if (AppNetworkMgr.isNetworkConnected(getActivity())) {
			//刷新加载第一页数据
			pageNumber = 1;
			// Old rows are cleared and redrawn before the request, and isLoading blocks touches
			// until the page-one reply resets it.
			dataList.clear();
			adapter.notifyDataSetChanged();
			isLoading = true;
			ServerApi.queryPhonePostExpress(schoolId, pageNumber + "", "8", presenter);
			// The spinner stops as soon as the request is sent, not when the reply arrives.
			mSwipeRefreshLayout.setRefreshing(false);
		} else {
			ToastUtil.show(getActivity(), getString(R.string.not_net_two));
			mSwipeRefreshLayout.setRefreshing(false);
		}
	}

	@Override
	public void onLoadMoreRequested() {
		if (AppNetworkMgr.isNetworkConnected(getActivity())) {
			// The counter is raised before the request, so failure handlers must lower it again.
			pageNumber++;
			ServerApi.queryPhonePostExpressAlt(schoolId, pageNumber + "", "8", presenter);
		} else {
			ToastUtil.show(getActivity(), getString(R.string.not_net_two));
			// When offline, paging is ended for this list, and it comes back only when a new first
			// page is loaded.
			adapter.loadMoreComplete();
			adapter.loadMoreEnd();
		}
	}

	/**
	 * Binds each record's fields to a row view; the visibility of the code text and button depends
	 * on whether the record already has a code.
	 */
	private class PostOfficeAdapter extends BaseQuickAdapter<AdministratorData, BaseViewHolder> {
		public PostOfficeAdapter(@LayoutRes int layoutResId, @Nullable List<AdministratorData> data) {
			super(layoutResId, data);
		}

		@Override
		protected void convert(BaseViewHolder helper, AdministratorData item) {
			bindItem(helper, item);
		}

		protected void bindItem(BaseViewHolder helper, final AdministratorData data) {
			//办公室和单号
			helper.setText(R.id.textView1, data.getOffice() + ":" + data.getOrderNum());
			helper.setText(R.id.textView3, "入库时间：" + data.getJoinTime());
			TextView jiedanren = (TextView) helper.getView(R.id.jiedanren);
			TextView jiedanrenPhone = (TextView) helper.getView(R.id.jiedanrenPhone);
			jiedanren.setText("接单人：" + data.getReplName());
			jiedanrenPhone.setText("接单人手机号：" + data.getReplPhone());

			helper.setText(R.id.phone, "取件人手机号：" + data.getUserPhone());
			TextView textView4 = (TextView) helper.getView(R.id.textView4);
			Button getCode = (Button) helper.getView(R.id.getCode);
			//判断有无验证码
			if (data.getValidateCode() != null && !data.getValidateCode().equals("")) { //如果有验证码，就显示textview
				textView4.setVisibility(View.VISIBLE);
				textView4.setText("验证码：" + data.getValidateCode());
				getCode.setVisibility(View.GONE);
			} else {
				textView4.setVisibility(View.GONE);
				getCode.setVisibility(View.VISIBLE);
				// Registering the button is what makes onItemChildClick fire for it; rows that
				// already have a code never register it.
				helper.addOnClickListener(R.id.getCode).addOnLongClickListener(R.id.getCode);
			}

			//判断订单的状态并显示对应的文字
			String state = data.getIfself();
			if (state.equals("0")) { //自己取
				helper.setText(R.id.textView5, "自己取");
				jiedanren.setVisibility(View.GONE);
				jiedanrenPhone.setVisibility(View.GONE);
			} else if (state.equals("1")) { //指派接单人
				helper.setText(R.id.textView5, "指派接单人");
				jiedanren.setVisibility(View.GONE);
				jiedanrenPhone.setVisibility(View.GONE);
			} else if (state.equals("2")) { //派送中
				helper.setText(R.id.textView5, "派送中");
				jiedanren.setVisibility(View.VISIBLE);
				jiedanrenPhone.setVisibility(View.VISIBLE);
			} else if (state.equals("3")) { //已收到
				helper.setText(R.id.textView5, "已收到");
				jiedanren.setVisibility(View.GONE);
				jiedanrenPhone.setVisibility(View.GONE);
			} else if (state.equals("4")) { //未签收
				helper.setText(R.id.textView5, "未签收");
				jiedanren.setVisibility(View.GONE);
				jiedanrenPhone.setVisibility(View.GONE);
			}

		}
	}

	/**
	 * Launches the scanner at once with request code 111 if the camera is already granted;
	 * otherwise it asks with request code 123 and onPermissionsGranted launches it.
	 */
	public void openCameraScanner() {
		if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CAMERA)) {

			Intent intent = new Intent(getActivity(), CaptureActivity.class);
			startActivityForResult(intent, 111);
			Log.i("hehe", "已经有了相机的权限--执行了");
		} else {
			EasyPermissions.requestPermissions(this, "我们需要访问您的相机才可以采集照片。", 123, Manifest.permission.CAMERA);
			Log.i("hehe", "没有权限的时候请求权限--执行了");
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result is handled; any other code except 1 is ignored.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case 111: //扫码后回传的值
					if (null != data) {
						Bundle bundle = data.getExtras();
						if (bundle == null) {
							return;
						}

						if (bundle.getInt("result_type") == CodeUtils.RESULT_SUCCESS) { //解析成功
							String result = bundle.getString("result_string");
							// The code is accepted only when the second "!"-separated field is
							// "1". For example, "ABC!1" yields "ABC"; "ABC!0" and "ABC" both show
							// the scan-a-locker message.
							String[] fields = result.split("!");
							LogUtil.info("总的是--------" + fields);

							if (fields.length > 1 && fields[1].equals("1")) {
								// The part before the first "!", which is fields[0], is the code
								// sent to the server.
								String scannedCode = result.substring(0, result.indexOf("!")); //截取第一个！
								LogUtil.info("新的字符串是---" + scannedCode);
								LogUtil.info("扫码后的值是---" + result);
								LogUtil.info("截取后的值是---" + scannedCode);

								//扫描结果后请求后台
								ServerApi.updExpressCode(selectedAdminId, scannedCode, presenter);
								getBaseActivity().showLoadingDialog("请稍等...").show();

							} else {
								MessageUtil.show(getActivity(), "请扫描快递柜的码");

							}

						} else if (bundle.getInt("result_type") == CodeUtils.RESULT_FAILED) { //解析失败
							MessageUtil.show(getActivity(), "解析二维码失败:");
						}
					}
					break;
			}
		} else if (resultCode == 1) {
			LogUtil.info("没有回传数据");
		}
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
		switch (requestCode) {
			// The permission was granted after openCameraScanner asked for it, so the scanner is
			// opened with the same request code 111.
			case 123: //开启相机的方法
				LogUtil.info("授予的方法执行了:" + requestCode + ":" + perms.size());
				Intent intent = new Intent(getActivity(), CaptureActivity.class);
				startActivityForResult(intent, 111);
				break;

		}
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		switch (requestCode) {
			case 123: //开启相机的方法
				LogUtil.info("被拒绝方法执行了:" + requestCode + ":" + perms.size());
				// Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
				// This will display a dialog directing them to enable the permission in app settings.
				if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
					new AppSettingsDialog.Builder(this, "如果没有请求的权限，这个应用程序可能无法正常工作。打开应用程序设置界面修改应用程序权限。")
							.setTitle("权限要求")
							.setPositiveButton("设置")
							.setNegativeButton("取消", null)
							.setRequestCode(125)
							.build()
							.show();
				}
				break;
		}
	}
}
