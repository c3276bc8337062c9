/*
 * Shows one contest's entry instructions. initViews reads the contest id from the launch Intent
 * and wires the header, initData requests that contest through ServerApi.querySingleMatch with the
 * presenter, and the presenter's callbacks decide the LoadingLayout status. On success the
 * entry-information HTML from the reply goes into the text view; failures and network errors show
 * Error or No_Network instead. contestId is set in initViews and sent by initData and
 * onNetChanged, so initViews must come first.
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
 * 参赛须知
 */

public class InstructionsForEntry extends BaseActivity implements View.OnClickListener {

	private RelativeLayout headLeftLayout;
	private ImageView headLeftImage;
	private TextView headTitle;
	private TextView contentText;
	/**
	 * Comes from the "iddd" extra and is sent with every query; it stays null until initViews sets
	 * it.
	 */
	private String contestId;

	/**
	 * Assigned by InstructionsForEntry_ViewBinding in this package, so it cannot be private.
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
		// A launch Intent without extras makes getExtras() return null and this line throw, so
		// callers must pass "iddd".
		contestId = getIntent().getExtras().getString("iddd");
		LogUtil.info("传递过来的itemID==" + contestId);

		headLeftLayout = (RelativeLayout) findViewById(R.id.head_left);
		headLeftLayout.setOnClickListener(this);
		headLeftImage = (ImageView) findViewById(R.id.head_left_image);
		headLeftImage.setVisibility(View.VISIBLE);
		headTitle = (TextView) findViewById(R.id.head_name);
		headTitle.setText("参赛须知");
		contentText = (TextView) findViewById(R.id.text);
		//重试按钮
		loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
			@Override
			public void onReload(View v) {
				ToastUtil.show(InstructionsForEntry.this, "点击重试");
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
		// Re-issues the query whenever the network changes, so a page that failed while offline
		// fills in by itself.
		ServerApi.querySingleMatch(contestId, presenter);
		showLoadingDialog("").show();
	}

	@Override
	protected void onNetDisconnected() {
		loadingLayout.setStatus(LoadingLayout.No_Network);
	}

	@Override
	public void onSuccess2(String result, int order) throws JSONException {
		// Only order 1003 is acted on; other orders leave the screen as it is.
		switch (order) {
			case 1003:
				MatchInfoEntity entity = JsonUtils.fromJson(result, MatchInfoEntity.class);
				String entryInformation = entity.getEntryInformation();
				// null and "" give the Empty state; text made only of spaces passes this check and
				// is shown.
				if (entryInformation == null || entryInformation.equals("")) {
					LogUtil.info("参赛须知---是空的");
					loadingLayout.setStatus(LoadingLayout.Empty);
				} else {
					// Html.fromHtml renders the instructions' markup, so "<p>Rule</p>" appears as
					// a paragraph, not as literal tags.
					contentText.setText(Html.fromHtml(entryInformation));
					loadingLayout.setStatus(LoadingLayout.Success);
				}
				break;
		}
	}

	@Override
	public void onFailure(String msg, String errorCode, int order) throws JSONException {
		switch (order) {
			case 1003:
				LogUtil.info("参赛须知--失败" + errorCode);
				LogUtil.info("参赛须知--失败" + msg);
				// A failure the server reports shows Error, unlike onError2, which shows
				// No_Network.
				loadingLayout.setStatus(LoadingLayout.Error);
				break;
		}
	}

	@Override
	public void onError2(int order) {
		switch (order) {
			case 1003:
				LogUtil.info("参赛须知--网络失败");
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
