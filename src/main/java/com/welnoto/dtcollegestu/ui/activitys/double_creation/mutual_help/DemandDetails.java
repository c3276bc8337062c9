/*
 * Shows one mutual-help demand: its details, a picture banner, the comment list, a comment box and
 * a like toggle. The demand id comes from the launching Intent under "iddd"; initData, and
 * onNetChanged again, sends the details, pictures and comment-list queries through ServerApi with
 * presenter, and each result returns to onSuccess2, onFailure or onError2, which switch on the
 * request code, each case labeled with the request it serves. Comment submission and like or
 * unlike are started from onClick; their success cases re-query the comments or flip zanState and
 * the icon. zanState and mutualHelpId are set only by the details response, so the like and grab
 * buttons rely on it having arrived.
 */
package com.welnoto.dtcollegestu.ui.activitys.double_creation.mutual_help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.DemandDetailQueryData;
import com.welnoto.dtcollegestu.entity.MutualHelpDetailData;
import com.welnoto.dtcollegestu.entity.MututalHelpDetailPictureData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.activitys.my.HomepageStudent;
import com.welnoto.dtcollegestu.util.JsonLogUtil;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.weight.CircleImageView;
import com.welnoto.dtcollegestu.weight.CustomBannerView;
import com.welnoto.dtcollegestu.weight.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DemandDetails extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener, CustomBannerView.BannerItemClickListener{
	/**
	 * Id read from the Intent extra "iddd"; every query, comment and like request is sent with it.
	 */
	private String demandId;
	/**
	 * Set from the details response and passed as "itemId" to MutualHelpDetail; null until that
	 * response arrives.
	 */
	private String mutualHelpId;
	private LoadingLayout loadingLayout;
	private RelativeLayout headLeftLayout;
	CustomBannerView bannerView;
	private ImageView headLeftImage;
	private TextView headNameText,
					 nameText,           //名字
					 publisherText,      //发布人
					 moneyText,          //赏劳
					 peopleText,         //人数
					 updateTimeText,     //更新时间
					 serviceTimeText,    //服务时间
					 phoneText,          //手机号
					 dollarText;         //美元符号
	private EditText contentEdit;
	private Button grabButton;
	/**
	 * Like state, "0" not liked and "1" liked per the click-handler comments; set by the details
	 * response and then flipped directly by like or unlike successes without re-querying.
	 */
	private String zanState;
	private ImageView zanImage;
	private Button submitButton;
	private MyListView demandListView;
	/**
	 * Replaced wholesale by each comment-list response, with a new DemandAdapter built over it
	 * instead of updating the old one.
	 */
	private List<DemandDetailQueryData> demandList;
	private DemandAdapter demandAdapter;
	private List<MututalHelpDetailPictureData> pictureList;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_demanddetails);
	}

	@Override
	protected void initViews() {
		// getExtras() returns null when the Intent carries no extras, so this activity must be
		// started with the "iddd" extra.
		demandId = getIntent().getExtras().getString("iddd");
		LogUtil.info("接受的item的id===" + demandId);
		// Registers this activity as the presenter's listener so results of the requests sent with
		// presenter reach onSuccess2, onFailure and onError2.
		presenter.setOnCallbackListener(this);
		headLeftLayout = (RelativeLayout) findViewById(R.id.head_left);
		headLeftLayout.setOnClickListener(this);
		headLeftImage = (ImageView) findViewById(R.id.head_left_image);
		headLeftImage.setVisibility(View.VISIBLE);
		headNameText = (TextView) findViewById(R.id.head_name);
		headNameText.setText("需求详情");
		
		nameText = (TextView) findViewById(R.id.name);
		publisherText = (TextView) findViewById(R.id.faburenText);
		moneyText = (TextView) findViewById(R.id.moneyText);
		peopleText = (TextView) findViewById(R.id.peopleText);
		updateTimeText = (TextView) findViewById(R.id.updateTimeText1);
		serviceTimeText = (TextView) findViewById(R.id.serviceTimeText);
		grabButton = (Button) findViewById(R.id.qiangdanButton);
		grabButton.setOnClickListener(this);
		phoneText = (TextView) findViewById(R.id.phoneText);
		zanImage = (ImageView) findViewById(R.id.zan);
		zanImage.setOnClickListener(this);
		dollarText = (TextView) findViewById(R.id.dollar);
		contentEdit = (EditText) findViewById(R.id.contextEdit);
		submitButton = (Button) findViewById(R.id.submit);
		submitButton.setOnClickListener(this);
		demandListView = (MyListView) findViewById(R.id.demandDetailListView);
		bannerView = (CustomBannerView) findViewById(R.id.image);
		bannerView.setOnBannerItemClickListener(this);
		loadingLayout = (LoadingLayout) findViewById(R.id.loadingEmpty);
		// The reload action only shows a toast; no request is sent again from here.
		loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
			@Override
			public void onReload(View v) {
				ToastUtil.show(DemandDetails.this, "点击重试");
			}
		});
	}

	@Override
	protected void initData() {
		// The three requests are handled independently by request code, so their responses need
		// not arrive in any set order.
		ServerApi.queryOneNeed(demandId, presenter); //查询抢单需求详情
		ServerApi.queryNeedPictures(demandId, presenter); //抢单需求对应的图片
		// Page 1 with page size 1000 fetches up to 1000 comments in a single page.
		ServerApi.queryNeedCommentPage(demandId, String.valueOf(1), String.valueOf(1000), presenter); //查询抢单分页评论列表
		showLoadingDialog("请稍等...").show();
	}

	@Override
	protected void onNetChanged(NetUtils.NetType type) {
		// Same three requests as initData, sent again whenever the network state changes.
		ServerApi.queryOneNeed(demandId, presenter); //查询抢单需求详情
		ServerApi.queryNeedPictures(demandId, presenter); //抢单需求对应的图片
		ServerApi.queryNeedCommentPage(demandId, String.valueOf(1), String.valueOf(1000), presenter); //查询抢单分页评论列表
		showLoadingDialog("请稍等...").show();
	}

	@Override
	protected void onNetDisconnected() {
		loadingLayout.setStatus(LoadingLayout.No_Network);
	}

	@Override
	public void onSuccess2(String json, int requestCode) throws JSONException {
		// Codes not listed here fall through the switch and are ignored.
		switch (requestCode){
			case 1143: //查询抢单需求详情
				MutualHelpDetailData mutualHelpDetailData = JsonUtils.fromJson(json, MutualHelpDetailData.class);
				LogUtil.info("抢单详情返回的json数据是：" + json);
				String needName = mutualHelpDetailData.getNeedName();
				String createName = mutualHelpDetailData.getCreateName();
				String needNum = mutualHelpDetailData.getNeedNum();
				String startTime = mutualHelpDetailData.getStartTime();
				String createTime = mutualHelpDetailData.getCreateTime();
				String createPhone = mutualHelpDetailData.getCreatePhone();
				mutualHelpId = mutualHelpDetailData.getId();
				// Each field is written only when the value is non-empty, so an empty value leaves
				// whatever the view already showed.
				if (needName == null || needName.equals("")){
					LogUtil.info("返回的名字是空");
				}else {
					nameText.setText(needName);
				}
				if (createName == null || createName.equals("")){
					LogUtil.info("返回的发布人是空");
				}else {
					publisherText.setText("发布人：" + createName);
				}
				// payType "0" shows payMoney with the dollar sign visible, "1" shows needGoods
				// with it hidden; any other payType leaves both views untouched.
				if ("0".equals(mutualHelpDetailData.getPayType())){ //金钱
					if (mutualHelpDetailData.getPayMoney() == null || mutualHelpDetailData.getPayMoney().equals("")){
						LogUtil.info("返回的酬劳--金钱---是空");
					}else {
						dollarText.setVisibility(View.VISIBLE);
						moneyText.setText(mutualHelpDetailData.getPayMoney());
					}
				}else if ("1".equals(mutualHelpDetailData.getPayType())){ //非金钱
					if (mutualHelpDetailData.getNeedGoods() == null || mutualHelpDetailData.getNeedGoods().equals("")){
						LogUtil.info("返回的酬劳--非金钱---是空");
					}else {
						dollarText.setVisibility(View.GONE);
						moneyText.setText(mutualHelpDetailData.getNeedGoods());
					}
				}
				if (createTime.equals("")){
					LogUtil.info("返回的更新时间是空");
				}else {
					updateTimeText.setText(createTime);
				}
				if (startTime == null || startTime.equals("")){
					LogUtil.info("服务时间是空");
				}else {
					serviceTimeText.setText(startTime);
				}
				if (needNum == null || needNum.equals("")){
					LogUtil.info("需求人数是空");
				}else {
					peopleText.setText(needNum);
				}
				if (createPhone.equals("")){
					LogUtil.info("手机号是空");
				}else {
					phoneText.setText(createPhone);
				}
				// A value other than "0" or "1" leaves the icon unchanged, and clicks on it then
				// send no request.
				zanState = mutualHelpDetailData.getIfZan(); //点赞的状态
				if (zanState.equals("0")){
					zanImage.setImageResource(R.drawable.zan_no);
				}else if (zanState.equals("1")){
					zanImage.setImageResource(R.drawable.zan_yes);
				}
				// Only the details response sets the loading layout to Success; the banner and
				// comment responses leave it alone.
				loadingLayout.setStatus(LoadingLayout.Success);
				break;
			case 1260: //互助详情轮播图请求
				ArrayList<String> bannerData = new ArrayList<>();
				// The "datas" string is parsed by Gson into the picture list and each item's
				// getNeedPictures becomes one banner URL, so three items give three URLs to
				// setViewUrls; if "datas" is missing, optString returns "" and Gson yields null,
				// taking the else branch.
				JSONObject jsonObject = new JSONObject(json);
				pictureList = getGson().fromJson(jsonObject.optString("datas"), new TypeToken<List<MututalHelpDetailPictureData>>(){}.getType());
				if (pictureList != null && pictureList.size() > 0){
					for (int i = 0; i < pictureList.size(); i++){
						bannerData.add(pictureList.get(i).getNeedPictures());
					}
					bannerView.setViewUrls(bannerData);
				}else {
					LogUtil.info("互助详情的轮播图的集合小于0");
				}
				break;
			case 1144: //新增需求评论表(添加需求评论)
				MessageUtil.show(this, "添加需求评论表成功");
				//添加完评论刷新评论列表
				ServerApi.queryNeedCommentPage(demandId, String.valueOf(1), String.valueOf(1000), presenter); //查询抢单分页评论列表
				break;
			case 1145: //查询抢单分页评论列表
				JSONObject commentJson = new JSONObject(json);
				demandList = getGson().fromJson(commentJson.optString("datas"), new TypeToken<List<DemandDetailQueryData>>(){}.getType());
				JsonLogUtil.log("列表返回的json数据是：" + json);
				LogUtil.info("列表的集合长度是：" + (demandList == null ? 0 : demandList.size()));
				// An empty or null result keeps the previous adapter, so earlier comments stay on
				// screen.
				if (demandList != null && demandList.size() > 0){
					demandAdapter = new DemandAdapter(this, demandList);
					demandListView.setAdapter(demandAdapter);
				}else {
					LogUtil.info("列表集合长度小于0");
				}
				break;
			case 1146: //新增需求点赞表(点赞)
				zanState = "1";
				zanImage.setImageResource(R.drawable.zan_yes);
				MessageUtil.show(this, "点赞成功");
				break;
			case 1261: //根据抢单ID和用户ID删除点赞表(取消点赞)
				zanState = "0";
				zanImage.setImageResource(R.drawable.zan_no);
				MessageUtil.show(this, "取消点赞成功");
				break;
		}
	}

	@Override
	public void onFailure(String msg, String code, int requestCode) throws JSONException {
		// Only the details failure changes the loading layout, to Error; banner and list failures
		// are only logged, while comment and like failures also show the server message.
		switch (requestCode){
			case 1143: //查询抢单需求详情
				LogUtil.info("DemandDetails--详情-失败" + code);
				LogUtil.info("DemandDetails--详情--失败" + msg);
				loadingLayout.setStatus(LoadingLayout.Error);
				break;
			case 1260: //互助详情轮播图请求
				LogUtil.info("DemandDetails--banner-失败" + code);
				LogUtil.info("DemandDetails--banner--失败" + msg);
				break;
			case 1144: //新增需求评论表(添加需求评论)
				LogUtil.info("提交---失败" + code);
				LogUtil.info("提交---失败" + msg);
				MessageUtil.show(this, msg);
				break;
			case 1145: //查询抢单分页评论列表
				LogUtil.info("列表请求失败" + code);
				LogUtil.info("列表请求失败" + msg);
				break;
			case 1146: //新增需求点赞表(点赞)
				LogUtil.info("点赞---失败" + code);
				LogUtil.info("点赞---失败" + msg);
				MessageUtil.show(this, msg);
				break;
			case 1261: //根据抢单ID和用户ID删除点赞表(取消点赞)
				LogUtil.info("取消点赞---失败" + code);
				LogUtil.info("取消点赞---失败" + msg);
				MessageUtil.show(this, msg);
				break;
		}
	}

	@Override
	public void onError2(int requestCode) {
		// Every listed case shows the no-network toast; only the details case also switches the
		// loading layout to No_Network.
		switch (requestCode){
			case 1143: //查询抢单需求详情
				LogUtil.info("DemandDetails---详情-没有网络");
				showNoNetToast();
				loadingLayout.setStatus(LoadingLayout.No_Network);
				break;
			case 1145: //查询抢单分页评论列表
				LogUtil.info("列表请求--没有网络");
				showNoNetToast();
				break;
			case 1144: //新增需求评论表(添加需求评论)
				LogUtil.info("提交---没有网络");
				showNoNetToast();
				break;
			case 1146: //新增需求点赞表(点赞)
				LogUtil.info("点赞---没有网络");
				showNoNetToast();
				break;
			case 1260: //互助详情轮播图请求
				showNoNetToast();
				break;
			case 1261: //根据抢单ID和用户ID删除点赞表(取消点赞)
				LogUtil.info("取消点赞---没有网络");
				showNoNetToast();
				break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.head_left: //左上角返回
				finish();
				break;
			case R.id.submit: //提交
				// Only an exactly empty string is rejected; text made only of spaces is still
				// sent.
				if (contentEdit.getText().toString().equals("")){
					MessageUtil.show(this, "您还没有填写内容");
				}else {
					ServerApi.addNeedComment(demandId, contentEdit.getText().toString(), presenter); //新增需求评论表(添加需求评论)
					showLoadingDialog("请稍等...").show();
				}
				break;
			case R.id.zan:
				// The request chosen depends on zanState from the last details, like or unlike
				// success.
				if (zanState.equals("0")){ //0 未点赞的状态
					ServerApi.addNeedUpvote(demandId, presenter); //新增需求点赞表(点赞)
					showLoadingDialog("请稍等...").show();
				}else if (zanState.equals("1")){ //1 已点赞的状态
					ServerApi.delNeedUpvote(demandId, presenter); //根据抢单ID和用户ID删除点赞表(取消点赞)
					showLoadingDialog("请稍等...").show();
				}
				break;
			case R.id.qiangdanButton: //去抢单
				// Before the details response arrives mutualHelpId is null, so the extra sent is
				// null.
				Intent intent = new Intent(this, MutualHelpDetail.class);
				intent.putExtra("itemId", mutualHelpId);
				LogUtil.info("点击抢单传递的id是：" + mutualHelpId);
				startActivity(intent);
				break;
		}
	}

	@Override
	public void onBannerItemClick(int position) {
		LogUtil.info("轮播图点击了-----" + position);
	}

	/*需求评论列表的适配器*/
	class DemandAdapter extends BaseAdapter {
		private Context context;
		private List<DemandDetailQueryData> demandList;
		public DemandAdapter(Context context, List<DemandDetailQueryData> demandList){
			this.context = context;
			this.demandList = demandList;
		}
		@Override
		public int getCount() {
			return demandList.size();
		}

		@Override
		public Object getItem(int position) {
			return demandList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CommentViewHolder commentViewHolder = null;
			// A row is inflated only when no recycled view is offered; the holder stored in its
			// tag spares repeated findViewById calls on reuse.
			if (convertView == null){
				commentViewHolder = new CommentViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.item_demandetail, null);
				commentViewHolder.avatarImage = (CircleImageView) convertView.findViewById(R.id.myHead);
				commentViewHolder.titleText = (TextView) convertView.findViewById(R.id.title);
				commentViewHolder.timeText = (TextView) convertView.findViewById(R.id.time);
				commentViewHolder.contentText = (TextView) convertView.findViewById(R.id.content);
				convertView.setTag(commentViewHolder);
			}else {
				commentViewHolder = (CommentViewHolder) convertView.getTag();
			}
			final DemandDetailQueryData item = demandList.get(position);
			String commentName = item.getCommentName();
			String commentTime = item.getCommentTime();
			String commentContent = item.getCommentContent();
			String commentLogo = item.getCommentLogo();
			commentViewHolder.titleText.setText(commentName);
			commentViewHolder.timeText.setText(commentTime);
			commentViewHolder.contentText.setText(commentContent);
			// A null or empty logo shows the default avatar, which also clears any image left on a
			// recycled row; otherwise Glide loads the URL.
			if (commentLogo == null || commentLogo.equals("")){
				LogUtil.info("图片的路径是空");
				commentViewHolder.avatarImage.setImageResource(R.drawable.default_avatar);
			}else {
				Glide.with(context).load(commentLogo).into(commentViewHolder.avatarImage);
			}

			// A new listener is set on every bind so a recycled row opens the profile of the item
			// it now shows; item is final so the anonymous class can capture it.
			commentViewHolder.avatarImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, HomepageStudent.class);
					intent.putExtra("createId", item.getCreateId());
					context.startActivity(intent);
				}
			});
			return convertView;
		}

		class CommentViewHolder{
            private CircleImageView avatarImage;
            private TextView titleText,timeText,contentText;
        }
	}
}
