/*
 * Shows one contest's contact details. initViews reads the contest id from the launch Intent and
 * wires the header, initData sends that id to ServerApi.querySingleMatch through the shared
 * presenter, and the presenter's callbacks then set the LoadingLayout status. On success the
 * reply's contact-way HTML fills the text view, while failures and network errors switch the
 * layout to Error or No_Network. initViews must run before initData or onNetChanged, since both
 * send contestId.
 */
package com.welnoto.dtcollegestu.ui.activitys.contest.signup;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.MatchInfoEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import org.json.JSONException;

/**
 * 联系我们
 */

public class ContactUs extends BaseActivity implements View.OnClickListener {
	private RelativeLayout headLeftLayout;
	private ImageView headLeftImage;
	private TextView headTitle;
	private TextView contentText;
	/**
	 * Taken from the "iddd" extra and sent with every query; it is null until initViews runs.
	 */
	private String contestId;

	/**
	 * Filled by ContactUs_ViewBinding from the same package, so it must not be private.
	 */
	@BindView(R.id.loadingEmpty)
	LoadingLayout loadingLayout;


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contest_porpose);
	}

	@Override
	protected void initViews() {
		// getExtras() returns null for an Intent without extras, so this activity must be started
		// with an "iddd" extra or it throws here.
		contestId = getIntent().getExtras().getString("iddd");
		LogUtil.info("传递过来的itemID==" + contestId);
		headLeftLayout = (RelativeLayout) findViewById(R.id.head_left);
		headLeftLayout.setOnClickListener(this);
		headLeftImage = (ImageView) findViewById(R.id.head_left_image);
		headLeftImage.setVisibility(View.VISIBLE);
		headTitle = (TextView) findViewById(R.id.head_name);
		headTitle.setText("联系我们");
		contentText = (TextView) findViewById(R.id.text);

		//重试按钮
		loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
			@Override
			public void onReload(View v) {
				ToastUtil.show(ContactUs.this, "点击重试");
			}
		});
	}

	@Override
	protected void initData() {
		ServerApi.querySingleMatch(contestId, presenter);
		showLoadingDialog("").show();
	}

	@Override
	protected void onNetChanged(NetUtils.NetType type) {
		// Sends the same query again whenever connectivity changes, so a page that failed offline
		// reloads without user action.
		ServerApi.querySingleMatch(contestId, presenter);
		showLoadingDialog("").show();
	}

	@Override
	protected void onNetDisconnected() {
		loadingLayout.setStatus(LoadingLayout.No_Network);
	}

	@Override
	public void onSuccess2(String result, int order) throws JSONException {
		// Only order 1003 is handled; any other order changes nothing.
		switch (order) {
			case 1003:
				MatchInfoEntity entity = JsonUtils.fromJson(result, MatchInfoEntity.class);
				String conateWay = entity.getContactWay();
				// Both null and "" show the Empty state; a string of only spaces passes this check
				// and is rendered.
				if (conateWay == null || conateWay.equals("")) {
					LogUtil.info("联系我们--是空的");
					loadingLayout.setStatus(LoadingLayout.Empty);
				} else {
					// Html.fromHtml turns the server's markup into styled text, so "<b>Tel</b>"
					// shows a bold Tel, not the tags.
					contentText.setText(Html.fromHtml(conateWay));
					loadingLayout.setStatus(LoadingLayout.Success);
				}
				break;
		}
	}

	@Override
	public void onFailure(String msg, String errorCode, int order) throws JSONException {
		switch (order) {
			case 1003:
				LogUtil.info("联系我们--失败" + errorCode);
				LogUtil.info("联系我们--失败" + msg);
				// A failure the server reports shows Error, kept apart from the No_Network state
				// that onError2 sets.
				loadingLayout.setStatus(LoadingLayout.Error);
				break;
		}
	}

	@Override
	public void onError2(int order) {
		switch (order) {
			case 1003:
				LogUtil.info("联系我们--网络失败");
				showNoNetToast();
				loadingLayout.setStatus(LoadingLayout.No_Network);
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
}
