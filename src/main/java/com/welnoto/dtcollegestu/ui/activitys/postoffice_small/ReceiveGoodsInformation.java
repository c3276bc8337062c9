/*
 * Shows the user's parcels in two lists. The answer reported with code 1182 fills the upper list
 * through the inner adapter. Its rows offer self-pickup, home delivery, confirm-receipt and
 * pickup-code actions. The answer with code 1181 fills the other list through
 * PostOfficeReceivedAdapter. Both lists are requested through ServerApi when data is initialised
 * and again on every resume. Answers arrive in onSuccess2, onFailure or onError2, each switched on
 * an int code. Row actions send further requests, and the successes with codes 1183 and 1185
 * trigger fresh list queries, so the screen is redrawn from server data rather than by editing
 * rows in place.
 */
package com.welnoto.dtcollegestu.ui.activitys.postoffice_small;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.adapter.PostOfficeReceivedAdapter;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.PostOfficeAlreadyShou;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.JsonLogUtil;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the click listener for the header's back area; the three callback methods below
 * override BaseActivity and are switched on the code that comes with each answer.
 */
public class ReceiveGoodsInformation extends BaseActivity implements View.OnClickListener {
	private RelativeLayout headLeftLayout;
	private ImageView headLeftImage;
	private TextView headNameText;

	private ListView pendingListView;
	/**
	 * Last list parsed from a 1182 answer; it is null when datas is missing, because optString
	 * then yields an empty string, which Gson maps to null.
	 */
	private List<PostOfficeAlreadyShou> pendingGoods;
	/**
	 * Replaced by a new adapter on every non-empty 1182 answer.
	 */
	private ReceiveGoodsAdapter pendingAdapter;

	private ListView receivedListView;
	private List<PostOfficeAlreadyShou> receivedGoods;
	private PostOfficeReceivedAdapter receivedAdapter;

	@Override
	protected void onResume() {
		super.onResume();
		ServerApi.queryUserExpress(String.valueOf(1), String.valueOf(999), String.valueOf(1), presenter);
		showLoadingDialog("请稍等...").show();

		ServerApi.queryUserExpressAlt(String.valueOf(1), String.valueOf(999), String.valueOf(0), presenter);
		showLoadingDialog("请稍等...").show();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_receivegoodsinformation);
	}

	@Override
	protected void initViews() {
		headLeftLayout = (RelativeLayout) findViewById(R.id.head_left);
		headLeftLayout.setOnClickListener(this);
		headLeftImage = (ImageView) findViewById(R.id.head_left_image);
		headLeftImage.setVisibility(View.VISIBLE);
		headNameText = (TextView) findViewById(R.id.head_name);
		headNameText.setText("取件信息");

		receivedListView = (ListView) findViewById(R.id.listViewTwo);
		pendingListView = (ListView) findViewById(R.id.listViewOne);
	}

	@Override
	protected void initData() {
		ServerApi.queryUserExpress(String.valueOf(1), String.valueOf(999), String.valueOf(1), presenter);
		showLoadingDialog("请稍等...").show();

		ServerApi.queryUserExpressAlt(String.valueOf(1), String.valueOf(999), String.valueOf(0), presenter);
		showLoadingDialog("请稍等...").show();
	}

	@Override
	protected void onNetChanged(NetUtils.NetType netType) {

	}

	@Override
	protected void onNetDisconnected() {

	}

	@Override
	public void onSuccess2(String data, int code) throws JSONException {
		switch (code) {
			case 1182: {
				// The body must be a JSON object whose datas field holds the array mapped to
				// PostOfficeAlreadyShou; a body that is not an object throws JSONException out of
				// this method.
				JSONObject jsonObject = new JSONObject(data);
				pendingGoods = getGson().fromJson(jsonObject.optString("datas"), new TypeToken<List<PostOfficeAlreadyShou>>() {
				}.getType());
				JsonLogUtil.log("未收到的快递列表返回的json数据是：" + data);
				LogUtil.log("未收到的快递列表的集合长度是：" + (pendingGoods == null ? 0 : pendingGoods.size()));
				// A non-empty list shows the view with a fresh adapter; a null or empty list hides
				// the view, and the previous adapter stays attached but invisible.
				if (pendingGoods != null && pendingGoods.size() > 0) {
					pendingListView.setVisibility(View.VISIBLE);
					// The adapter gets its own shallow copy, so reassigning pendingGoods on a
					// later answer does not change the list the current adapter shows.
					List<PostOfficeAlreadyShou> list = new ArrayList<>();
					for (int i = 0, size = pendingGoods.size(); i < size; i++) {
						list.add(pendingGoods.get(i));
					}
					pendingAdapter = new ReceiveGoodsAdapter(this, list);
					pendingListView.setAdapter(pendingAdapter);
				} else {
					pendingListView.setVisibility(View.GONE);
					LogUtil.log("未收到的快递的集合长度小于0");
				}
				break;
			}
			case 1181: {
				JSONObject jsonObject = new JSONObject(data);
				receivedGoods = getGson().fromJson(jsonObject.optString("datas"), new TypeToken<List<PostOfficeAlreadyShou>>() {
				}.getType());
				JsonLogUtil.log("已经收到的快递列表返回的json数据是：" + data);
				LogUtil.log("已经收到的快递列表的集合长度是：" + (receivedGoods == null ? 0 : receivedGoods.size()));
				if (receivedGoods != null && receivedGoods.size() > 0) {
					receivedListView.setVisibility(View.VISIBLE);
					// Unlike the pending list, this adapter receives receivedGoods itself, not a
					// copy.
					receivedAdapter = new PostOfficeReceivedAdapter(this, receivedGoods);
					receivedListView.setAdapter(receivedAdapter);

				} else {
					receivedListView.setVisibility(View.GONE);
					LogUtil.log("已经收到的快递的集合长度小于0");
				}
				break;
			}
			case 1183: {
				// After this success only the list queried with last argument 0 is fetched again.
				MessageUtil.showMessage(this, "更新快件表成功");
				ServerApi.queryUserExpressAlt(String.valueOf(1), String.valueOf(999), String.valueOf(0), presenter);
				showLoadingDialog("请稍等...").show();
				break;
			}
			case 1185: {
				// Both lists are fetched again so each reflects the confirmed receipt.
				MessageUtil.showMessage(this, "确认收货成功");
				ServerApi.queryUserExpressAlt(String.valueOf(1), String.valueOf(999), String.valueOf(0), presenter);
				showLoadingDialog("请稍等...").show();
				ServerApi.queryUserExpress(String.valueOf(1), String.valueOf(999), String.valueOf(1), presenter);
				showLoadingDialog("请稍等...").show();
				break;
			}
		}
	}

	@Override
	public void onFailure(String message, String errorCode, int code) throws JSONException {
		// For each of the four known codes, logs both parts and shows the server's message to the
		// user; other codes do nothing.
		switch (code) {
			case 1181: {
				LogUtil.log("已经收到的快递--失败" + errorCode);
				LogUtil.log("已经收到的快递--失败" + message);
				MessageUtil.showMessage(this, message);
				break;
			}
			case 1182: {
				LogUtil.log("未收到的快递--失败" + errorCode);
				LogUtil.log("未收到的快递--失败" + message);
				MessageUtil.showMessage(this, message);
				break;
			}
			case 1183: {
				LogUtil.log("驿站自取---失败" + errorCode);
				LogUtil.log("驿站自取---失败" + message);
				MessageUtil.showMessage(this, message);
				break;
			}
			case 1185: {
				LogUtil.log("确认收获---失败" + errorCode);
				LogUtil.log("确认收获---失败" + message);
				MessageUtil.showMessage(this, message);
				break;
			}
		}
	}

	@Override
	public void onError2(int code) {
		// Network-level errors show the base class's no-network toast for the same four codes;
		// other codes are ignored.
		switch (code) {
			case 1181: {
				LogUtil.log("已经收到的快递--网络错误");
				showNoNetToast();
				break;
			}
			case 1182: {
				LogUtil.log("未收到的快递--网络错误");
				showNoNetToast();
				break;
			}
			case 1183: {
				LogUtil.log("驿站自取--网络错误");
				showNoNetToast();
				break;
			}
			case 1185: {
				LogUtil.log("确认收获--网络错误");
				showNoNetToast();
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.head_left:
				finish();
				break;
			default:
				break;
		}
	}

	/**
	 * Inner, non-static class, so its row click handlers can call ServerApi with the activity's
	 * presenter, start activities and show the activity's loading dialog.
	 */
	private class ReceiveGoodsAdapter extends BaseAdapter {
		private List<PostOfficeAlreadyShou> goods;
		private Context context;

		public ReceiveGoodsAdapter(Context context, List<PostOfficeAlreadyShou> results) {
			this.context = context;
			this.goods = results;
		}

		@Override
		public int getCount() {
			// Built only from onSuccess2 with a non-empty list, so goods is never null here.
			return goods.size();
		}

		@Override
		public Object getItem(int position) {
			return goods.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position doubles as the id; nothing looks items up by it.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				// Inflated with a null parent, so layout parameters on the item layout's root are
				// not applied by the list.
				convertView = LayoutInflater.from(context).inflate(R.layout.item_postoffice_weishou, null);

				holder.icon = (ImageView) convertView.findViewById(R.id.imageView);
				holder.titleText = (TextView) convertView.findViewById(R.id.textView1);
				holder.subtitleText = (TextView) convertView.findViewById(R.id.textView2);
				holder.signTimeText = (TextView) convertView.findViewById(R.id.textView3);
				holder.codeText = (TextView) convertView.findViewById(R.id.textView4);
				holder.courierText = (TextView) convertView.findViewById(R.id.jiedanren);
				holder.phoneText = (TextView) convertView.findViewById(R.id.phone);
				holder.statusText = (TextView) convertView.findViewById(R.id.textView5);

				holder.selfPickupLayout = (RelativeLayout) convertView.findViewById(R.id.yizhanziqu);
				holder.deliverLayout = (RelativeLayout) convertView.findViewById(R.id.songhuoshangmen);
				holder.confirmLayout = (RelativeLayout) convertView.findViewById(R.id.querenshouhuo);

				holder.pickupCodeButton = (Button) convertView.findViewById(R.id.getCode);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// These final locals are captured by the anonymous listeners below, tying each handler
			// to this position's item.
			final PostOfficeAlreadyShou shou = goods.get(position);
			final String id = shou.getId();
			LogUtil.log("未取件itemId---" + id);
			String office = shou.getOffice();
			final String orderNum = shou.getOrderNum();

			String joinTime = shou.getJoinTime();
			String validateCode = shou.getValidateCode();
			String ifself = shou.getIfself();
			String userPhone = shou.getUserPhone();

			//设置项
			holder.titleText.setText(office + ":" + orderNum);
			// Title and detail lines are rebuilt on every call, so recycled rows never keep text
			// from an earlier item.
			holder.signTimeText.setText("签收时间：" + joinTime);
			holder.codeText.setText("验证码：" + validateCode);
			holder.phoneText.setText("手机号：" + userPhone);

			// ifself picks the status text and the visible actions. Values 0 to 3 show only the
			// confirm-receipt area. Value 4 shows self-pickup and home delivery and hides confirm.
			// For example, an item with ifself 4 shows 未签收 and two action areas.
			if (ifself.equals("0")) {
				holder.statusText.setText("自己取");
				holder.deliverLayout.setVisibility(View.GONE);
				holder.selfPickupLayout.setVisibility(View.GONE);
				holder.confirmLayout.setVisibility(View.VISIBLE);
			} else if (ifself.equals("1")) {
				holder.statusText.setText("指派接单人");
				holder.deliverLayout.setVisibility(View.GONE);
				holder.selfPickupLayout.setVisibility(View.GONE);
				holder.confirmLayout.setVisibility(View.VISIBLE);
			} else if (ifself.equals("2")) {
				holder.statusText.setText("派送中");
				holder.deliverLayout.setVisibility(View.GONE);
				holder.selfPickupLayout.setVisibility(View.GONE);
				holder.confirmLayout.setVisibility(View.VISIBLE);
			} else if (ifself.equals("3")) {
				holder.statusText.setText("已收到");
				holder.deliverLayout.setVisibility(View.GONE);
				holder.selfPickupLayout.setVisibility(View.GONE);
				holder.confirmLayout.setVisibility(View.VISIBLE);
			} else if (ifself.equals("4")) {
				holder.statusText.setText("未签收");
				holder.deliverLayout.setVisibility(View.VISIBLE);
				holder.selfPickupLayout.setVisibility(View.VISIBLE);
				holder.confirmLayout.setVisibility(View.GONE);
			}

			//驿站自取按钮的点击事件
			holder.selfPickupLayout.setOnClickListener(new View.OnClickListener() {
				// Self-pickup sends confirmExpress with this item's id; the result reaches the
				// code-based callbacks, not this handler.
				@Override
				public void onClick(View v) {
					ServerApi.confirmExpress(id, presenter);
					showLoadingDialog("请稍等...").show();
				}
			});
			//送货上门按钮的点击事件
			holder.deliverLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Home delivery sends no request from here and only passes the item id to
					// Delivery under the key itemId.
					Intent intent = new Intent(ReceiveGoodsInformation.this, Delivery.class);
					intent.putExtra("itemId", id);
					LogUtil.log("传递的itemId---" + id);
					startActivity(intent);
				}
			});

			//确认收货按钮的点击事件
			holder.confirmLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Confirm receipt sends both the id and the order number captured for this
					// row.
					ServerApi.updPostExpress(id, orderNum, presenter);
					showLoadingDialog("请稍等...").show();
				}
			});

			//生产条形码按钮的点击事件
			holder.pickupCodeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A null or empty validation code stops with a message. Otherwise the code, id
					// and order number go to GenerateBarCode under the keys VerificationCode,
					// itemId and OrderNum.
					if (shou.getValidateCode() == null || shou.getValidateCode().toString().equals("")) {
						MessageUtil.showMessage(context, "没有验证码哦！");
					} else {
						Intent intent = new Intent(ReceiveGoodsInformation.this, GenerateBarCode.class);
						//传递过去的验证码
						intent.putExtra("VerificationCode", shou.getValidateCode());
						intent.putExtra("itemId", shou.getId());
						intent.putExtra("OrderNum", shou.getOrderNum());
						LogUtil.log("传递的验证码===" + shou.getValidateCode());
						LogUtil.log("传递的itemId===" + shou.getId());
						LogUtil.log("传递的OrderNum===" + shou.getOrderNum());
						startActivity(intent);
					}
				}
			});
			return convertView;
		}

		/**
		 * Keeps a row's child views so that recycled rows skip the findViewById lookups.
		 */
		class ViewHolder {
			private ImageView icon;
			private TextView titleText;
			private TextView subtitleText;
			//签收时间
			private TextView signTimeText;
			//验证码
			private TextView codeText;
			//接单人
			private TextView courierText;
			//手机号
			private TextView phoneText;
			private TextView statusText;

			private RelativeLayout selfPickupLayout;
			private RelativeLayout deliverLayout;
			private RelativeLayout confirmLayout;

			private Button pickupCodeButton;
		}
	}
}
