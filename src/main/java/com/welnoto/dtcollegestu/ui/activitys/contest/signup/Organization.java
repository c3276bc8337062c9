/*
 * Shows the organising bodies of one contest. initViews reads the contest id from the launch
 * Intent and prepares the header, initData fetches the contest via ServerApi.querySingleMatch with
 * the presenter, and the presenter's callbacks set the LoadingLayout status. A successful reply
 * has its organisation HTML rendered into the text view, while failures and network errors show
 * Error or No_Network. initViews must run before initData or onNetChanged, since both rely on
 * contestId.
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
 * 组织机构
 */

public class Organization extends BaseActivity implements View.OnClickListener {
	private RelativeLayout headLeftLayout;
	private ImageView headLeftImage;
	private TextView headTitle;
	private TextView contentText;
	/**
	 * Holds the "iddd" extra, which each query sends; null until initViews.
	 */
	private String contestId;

	/**
	 * Package-private so Organization_ViewBinding can set it.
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
		// getExtras() returns null for an Intent with no extras, so without an "iddd" extra this
		// throws.
		contestId = getIntent().getExtras().getString("iddd");
		LogUtil.info("传递过来的itemID==" + contestId);

		headLeftLayout = (RelativeLayout) findViewById(R.id.head_left);
		headLeftLayout.setOnClickListener(this);
		headLeftImage = (ImageView) findViewById(R.id.head_left_image);
		headLeftImage.setVisibility(View.VISIBLE);
		headTitle = (TextView) findViewById(R.id.head_name);
		headTitle.setText("组织机构");

		contentText = (TextView) findViewById(R.id.text);
		//重试按钮
		loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
			@Override
			public void onReload(View v) {
				ToastUtil.show(Organization.this, "点击重试");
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
		// Queries again on each connectivity change, so the page recovers after being offline.
		ServerApi.querySingleMatch(contestId, presenter);
		showLoadingDialog("").show();
	}

	@Override
	protected void onNetDisconnected() {
		loadingLayout.setStatus(LoadingLayout.No_Network);
	}

	@Override
	public void onSuccess2(String result, int order) throws JSONException {
		// Only order 1003 is handled here; other orders are ignored.
		switch (order) {
			case 1003:
				MatchInfoEntity entity = JsonUtils.fromJson(result, MatchInfoEntity.class);
				String jg = entity.getOrganizationJigou();
				// Empty is shown for null or ""; whitespace-only text still counts as content.
				if (jg == null || jg.equals("")) {
					LogUtil.info("组织机构---是空的");
					loadingLayout.setStatus(LoadingLayout.Empty);
				} else {
					// The organisation text is HTML, and Html.fromHtml renders its tags as
					// formatting.
					contentText.setText(Html.fromHtml(jg));
					loadingLayout.setStatus(LoadingLayout.Success);
				}
				break;
		}

	}

	@Override
	public void onFailure(String msg, String errorCode, int order) throws JSONException {
		switch (order) {
			case 1003:
				LogUtil.info("组织机构--失败" + errorCode);
				LogUtil.info("组织机构--失败" + msg);
				// Server-reported failures show Error; connection errors arrive in onError2 and
				// show No_Network.
				loadingLayout.setStatus(LoadingLayout.Error);
				break;
		}
	}

	@Override
	public void onError2(int order) {
		switch (order) {
			case 1003:
				LogUtil.info("组织机构--网络失败");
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
