/*
 * Shows one contest's purpose text. initViews reads the contest id from the launch Intent and sets
 * up the header, initData queries ServerApi.querySingleMatch with it through the presenter, and
 * the presenter's callbacks set the LoadingLayout status. A successful reply has its match-purpose
 * HTML rendered into the text view, while failures and network errors show Error or No_Network.
 * Because both initData and onNetChanged send contestId, initViews has to run first.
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
 * 大赛目的
 */

public class ContestPurpose extends BaseActivity implements View.OnClickListener {

	private RelativeLayout headLeftLayout;
	private ImageView headLeftImage;
	private TextView headTitle;
	private TextView contentText;
	/**
	 * Read from the "iddd" extra and sent with each query; null before initViews.
	 */
	private String contestId;
	/**
	 * Left package-private so ContestPurpose_ViewBinding can assign it.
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
		// getExtras() is null when the Intent carries no extras, so a launch without an "iddd"
		// extra throws here.
		contestId = getIntent().getExtras().getString("iddd");
		LogUtil.info("传递过来的itemID==" + contestId);

		headLeftLayout = (RelativeLayout) findViewById(R.id.head_left);
		headLeftLayout.setOnClickListener(this);
		headLeftImage = (ImageView) findViewById(R.id.head_left_image);
		headLeftImage.setVisibility(View.VISIBLE);
		headTitle = (TextView) findViewById(R.id.head_name);
		headTitle.setText("大赛目的");
		contentText = (TextView) findViewById(R.id.text);

		//重试按钮
		loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
			@Override
			public void onReload(View v) {
				ToastUtil.show(ContestPurpose.this, "点击重试");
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
		// Repeats the query on a connectivity change, so content reloads once the network is back.
		ServerApi.querySingleMatch(contestId, presenter);
		showLoadingDialog("").show();
	}

	@Override
	protected void onNetDisconnected() {
		loadingLayout.setStatus(LoadingLayout.No_Network);
	}

	@Override
	public void onSuccess2(String result, int order) throws JSONException {
		// Replies with any order other than 1003 are ignored.
		switch (order) {
			case 1003:
				MatchInfoEntity entity = JsonUtils.fromJson(result, MatchInfoEntity.class);
				String purpose = entity.getMatchPurpose();
				// null or "" counts as no purpose and shows Empty; whitespace-only text is still
				// rendered.
				if (purpose == null || purpose.equals("")) {
					LogUtil.info("大赛目的是空的");
					loadingLayout.setStatus(LoadingLayout.Empty);

				} else {
					// The purpose arrives as HTML, and Html.fromHtml renders its markup instead of
					// showing raw tags.
					contentText.setText(Html.fromHtml(purpose));
					loadingLayout.setStatus(LoadingLayout.Success);
				}
				break;
		}

	}

	@Override
	public void onFailure(String msg, String errorCode, int order) throws JSONException {
		switch (order) {
			case 1003:
				LogUtil.info("大赛详情--失败" + errorCode);
				LogUtil.info("大赛详情--失败" + msg);
				// Server-side failures show Error, while transport errors reach onError2 and show
				// No_Network.
				loadingLayout.setStatus(LoadingLayout.Error);
				break;
		}
	}

	@Override
	public void onError2(int order) {
		switch (order) {
			case 1003:
				LogUtil.info("大赛详情--网络失败");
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
