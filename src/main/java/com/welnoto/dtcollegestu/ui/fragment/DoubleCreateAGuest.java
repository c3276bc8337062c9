/*
 * Shows three server-loaded lists on one screen: communities, goods and latest activities, each
 * with its own adapter and its own tap target. The fragment registers itself as the presenter's
 * callback listener and then sends three list queries. onSuccess2 tells the responses apart by
 * their what code, parses each "datas" array with Gson into a list field, and installs a new
 * adapter built on that same list object. Item taps read the list field by position to open a
 * detail screen. Like taps inside rows send a request, and the success branch for each like
 * re-queries the matching list so its counts refresh.
 */
package com.welnoto.dtcollegestu.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseFragment;
import com.welnoto.dtcollegestu.base.MainApplication;
import com.welnoto.dtcollegestu.entity.CommunityActNewActivityData;
import com.welnoto.dtcollegestu.entity.CommunityHomeData;
import com.welnoto.dtcollegestu.entity.FragmentFiveGoodsData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.community.CommunityActivity;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.community.CommunityDetail;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.flea_city.WebViewBuy;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.flea_city.WebViewDetail;
import com.welnoto.dtcollegestu.util.JsonLogUtil;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.weight.MyListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing ApiListener lets one set of callbacks (onSuccess2, onFailure, onError2) receive the
 * replies to every request sent with this fragment's presenter; the integer what argument tells
 * them apart.
 */
public class DoubleCreateAGuest extends BaseFragment implements ApiCallback.ApiListener{

    /**
     * 社团的数据
     */
    private List<CommunityHomeData> communities;
    /**
     * 商品的数据
     */
    private List<FragmentFiveGoodsData> goods;
    /**
     * 最新活动的数据
     */
    private List<CommunityActNewActivityData> activities;
    /**
     * These four view fields are assigned from the layout ids by DoubleCreateAGuest_ViewBinding
     * and set back to null by its unbind, so nothing may touch them after unbinding.
     */
    @BindView(R.id.listViewOne)
    MyListView listViewOne;
    @BindView(R.id.listViewTwo)
    MyListView listViewTwo;
    @BindView(R.id.listViewThree)
    MyListView listViewThree;
    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;

    /**
     * Each adapter is rebuilt on every successful list response rather than updated in place, and
     * wraps the very list object held in the matching field above, so a tapped position reads the
     * same item the row displays.
     */
    private CommunityAdapter communityAdapter;
    private GoodsAdapter goodsAdapter;
    private NewActivityAdapter activityAdapter;

    /**
     * Read once in initViews from the logged-in user's info; the community and goods queries send
     * it, while the activity query takes no school id.
     */
    private String schoolId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_double_create_a_guest;
    }

    @Override
    protected void initViews() {
        // Registers this fragment as the presenter's listener; this has to happen before any
        // request that passes presenter, or the replies would not reach the callbacks below.
        presenter.setOnCallbackListener(this);
        // Cached here so every later re-query, including those after a like or a network change,
        // reuses the same value without reading user info again.
        schoolId = MainApplication.instance.getUserInfo().getSchId();

        /**
         * 是一个list，每一条都是一个实体类，都有相应的get()方法
         */
        listViewOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the communities field, the same object the current adapter
                // shows; when the last reply was empty the adapter is null, there are no rows, and
                // this listener cannot fire.
                CommunityHomeData communityData = communities.get(position);
                Intent intent = new Intent(getActivity(), CommunityActivity.class);
                // The extra keys teamId, teamName and teamImage are plain strings shared with
                // CommunityActivity, so renaming one here breaks the hand-off unless the reader
                // changes too.
                intent.putExtra("teamId", communityData.getId());
                intent.putExtra("teamName", communityData.getTeamName());
                intent.putExtra("teamImage", communityData.getTeamImg());
                LogUtil.info("传递的图片的路径===" + communityData.getTeamImg());
                LogUtil.info("传递过去的社团的名字====" + communityData.getTeamName());
                LogUtil.info("传递的teamId===" + communityData.getId());
                startActivity(intent);
            }
        });
        listViewTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the goods id travels to WebViewDetail, under the key itemId; everything
                // else about the item is left to that screen.
                FragmentFiveGoodsData fragmentFiveGoodsData = goods.get(position);
                Intent intent = new Intent(getActivity(), WebViewDetail.class);//商品id
                intent.putExtra("itemId", fragmentFiveGoodsData.getId());
                LogUtil.info("itemId===" + fragmentFiveGoodsData.getId());
                startActivity(intent);
            }
        });
        listViewThree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Sends the activity id plus its content, name and logo under four string keys;
                // activities is the list the third adapter currently displays, so positions line
                // up.
                CommunityActNewActivityData communityActNewActivityData = activities.get(position);
                Intent intent = new Intent(getActivity(), CommunityDetail.class);//活动id
                intent.putExtra("itemId", communityActNewActivityData.getId());
                intent.putExtra("needContent", communityActNewActivityData.getNeedContent());
                intent.putExtra("activityName", communityActNewActivityData.getNeedName());
                intent.putExtra("activityLogo", communityActNewActivityData.getNeedLogo());
                LogUtil.info("传递的图片的路径===" + communityActNewActivityData.getNeedLogo());
                LogUtil.info("活动的名称===" + communityActNewActivityData.getNeedName());
                LogUtil.info("社团首页--最新活动---传递的item的id===" + communityActNewActivityData.getId());
                LogUtil.info("社团首页--最新活动---传递的item的内容===" + communityActNewActivityData.getNeedContent());
                startActivity(intent);
            }
        });
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Tapping reload in the loading layout shows this toast; no query is sent from
                // this listener.
                ToastUtil.showToast(getBaseActivity(), "点击重试");
            }
        });
        // Starts in the Success status so the lists are visible; onNetDisconnected moves it to
        // No_Network and onNetChanged moves it back.
        loadingLayout.setStatus(LoadingLayout.Success);
    }

    @Override
    protected void initData() {
        // Sends the three list queries back to back, each with the same 1 and 999 arguments; each
        // reply is handled on its own in onSuccess2, so one list can appear while the others are
        // still loading.
        ServerApi.queryHotTeamPage(schoolId, String.valueOf(1), String.valueOf(999), presenter);
        // A loading dialog is shown after each of the three requests.
        getBaseActivity().showLoadingDialog("请稍等...").show();

        ServerApi.queryActivityAllGoods(schoolId, String.valueOf(1), String.valueOf(999), presenter);
        getBaseActivity().showLoadingDialog("请稍等...").show();

        ServerApi.queryActivityPage(String.valueOf(1), String.valueOf(999), presenter);
        getBaseActivity().showLoadingDialog("请稍等...").show();
    }

    /**
     * Left empty; all loading happens in initData and onNetChanged.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * On a network change the status is reset to Success and the same three queries as initData
     * run again, so every list is refetched and its adapter rebuilt from scratch.
     */
    @Override
    protected void onNetChanged(NetUtils.NetType type) {
        loadingLayout.setStatus(LoadingLayout.Success);
        ServerApi.queryHotTeamPage(schoolId, String.valueOf(1), String.valueOf(999), presenter);
        getBaseActivity().showLoadingDialog("请稍等...").show();

        ServerApi.queryActivityAllGoods(schoolId, String.valueOf(1), String.valueOf(999), presenter);
        getBaseActivity().showLoadingDialog("请稍等...").show();

        ServerApi.queryActivityPage(String.valueOf(1), String.valueOf(999), presenter);
        getBaseActivity().showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetDisconnected() {
        // Only the loading layout status changes here; the list fields and adapters keep whatever
        // they last held.
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    /**
     * Codes 1207, 1208 and 1213 carry list data and rebuild an adapter; 1217 and 1219 follow a
     * like and trigger a re-query of one list; any other what value falls through without effect.
     */
    @Override
    public void onSuccess2(String bizData, int what) throws JSONException {
        switch (what) {
            case 1207://社团的数据
                // bizData must be a JSON object, since a malformed body throws JSONException out
                // of this method; optString then gives the "datas" value as text for Gson to
                // parse.
                JSONObject communitiesJson = new JSONObject(bizData);
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // CommunityHomeData objects instead of generic maps.
                communities = getGson().fromJson(communitiesJson.optString("datas"), new TypeToken<List<CommunityHomeData>>() {
                }.getType());
                // The field is already replaced before this check, so after a null or empty reply
                // communities no longer holds the earlier list, and the adapter is cleared to
                // match it.
                if (communities != null && communities.size() > 0) {
                    communityAdapter = new CommunityAdapter(getActivity(), communities);
                    listViewOne.setAdapter(communityAdapter);
                    JsonLogUtil.printJson("社团列表返回的json数据是：" + bizData);
                    LogUtil.info("社团列表的集合长度是：" + communities.size());
                } else {
                    // Removing the adapter drops the old rows, so no stale row can be tapped and
                    // looked up in the new, empty or null field.
                    listViewOne.setAdapter(null);
                    LogUtil.info("社团的集合长度小于0");
                }
                break;
            // Same steps as 1207, but for goods: parse "datas" into the goods field, then fill or
            // clear listViewTwo.
            case 1208://商品的数据
                JSONObject goodsJson = new JSONObject(bizData);
                goods = getGson().fromJson(goodsJson.optString("datas"), new TypeToken<List<FragmentFiveGoodsData>>() {
                }.getType());
                if (goods != null && goods.size() > 0) {
                    goodsAdapter = new GoodsAdapter(getActivity(), goods);
                    listViewTwo.setAdapter(goodsAdapter);
                    JsonLogUtil.printJson("商品列表返回的json数据是：" + bizData);
                    LogUtil.info("商品列表的集合长度是：" + goods.size());
                } else {
                    listViewTwo.setAdapter(null);
                    LogUtil.info("社团的集合长度小于0");
                }
                break;
            // Same steps again for the latest activities, feeding listViewThree.
            case 1213://最新活动数据（图片、活动名称、一句改话、评论）
                JSONObject activitiesJson = new JSONObject(bizData);
                activities = getGson().fromJson(activitiesJson.optString("datas"), new TypeToken<List<CommunityActNewActivityData>>() {
                }.getType());
                if (activities != null && activities.size() > 0) {
                    activityAdapter = new NewActivityAdapter(getActivity(), activities);
                    listViewThree.setAdapter(activityAdapter);
                    JsonLogUtil.printJson("最新活动的列表返回的json数据是：" + bizData);
                    LogUtil.info("最新活动的集合长度是：" + activities.size());
                } else {
                    listViewThree.setAdapter(null);
                    LogUtil.info("最新活动的集合长度小于0");
                }
                break;
            case 1217://点赞
                LogUtil.info("点赞成功");
                // After a community like succeeds, the whole community list is fetched again, so
                // the shown like count comes from the server rather than from a local increment.
                ServerApi.queryHotTeamPage(schoolId, String.valueOf(1), String.valueOf(999), presenter);
                getBaseActivity().showLoadingDialog("请稍等...").show();
                break;
            case 1219://最新活动---点赞
                // After an activity like succeeds, the activity list is fetched again in the same
                // way; the other two lists are left alone.
                ServerApi.queryActivityPage(String.valueOf(1), String.valueOf(999), presenter);
                getBaseActivity().showLoadingDialog("请稍等...").show();
                break;
        }
    }

    @Override
    public void onFailure(String message, String code, int what) throws JSONException {
        // Failures reported by the server for the three list codes are only logged; for the two
        // like codes the server's message is also shown to the user.
        switch (what) {
            case 1207:
                LogUtil.info("社团----失败" + code);
                LogUtil.info("社团----失败" + message);
                break;
            case 1208:
                LogUtil.info("商品----失败" + code);
                LogUtil.info("商品----失败" + message);
                break;
            case 1213:
                LogUtil.info("最新活动----失败" + code);
                LogUtil.info("最新活动----失败" + message);
                break;
            case 1217://点赞
                LogUtil.info("点赞---失败" + code);
                LogUtil.info("点赞---失败" + message);
                MessageUtil.showMessage(getActivity(), message);
                break;
            case 1219://点赞--最新活动
                LogUtil.info("点赞-最新活动--失败" + code);
                LogUtil.info("点赞--最新活动-失败" + message);
                MessageUtil.showMessage(getActivity(), message);
                break;
        }
    }

    @Override
    public void onError2(int what) {
        // Transport errors for any of the five codes are logged and answered with the no-network
        // toast; nothing is retried from here.
        switch (what) {
            case 1207:
                LogUtil.info("社团----网络错误");
                getBaseActivity().showNoNetToast();
                break;
            case 1208:
                LogUtil.info("商品---网络错误");
                getBaseActivity().showNoNetToast();
                break;
            case 1213:
                LogUtil.info("最新活动----网络错误");
                getBaseActivity().showNoNetToast();
                break;
            case 1217://点赞
                LogUtil.info("点赞---网络错误");
                getBaseActivity().showNoNetToast();
                break;
            case 1219://点赞-最新活动
                LogUtil.info("点赞-最新活动--失败");
                getBaseActivity().showNoNetToast();
                break;
        }
    }

    /**
     * 社团的适配器
     */
    private class CommunityAdapter extends BaseAdapter {

        /**
         * This list is the caller's object, not a copy; it shadows the fragment's communities
         * field, which onSuccess2 points at the same object.
         */
        private Context context;
        private List<CommunityHomeData> communities;

        /**
         * Constructed only in onSuccess2, and only after a non-null, non-empty check, so getCount
         * can call size without guarding against null.
         */
        public CommunityAdapter(Context context, List<CommunityHomeData> communities) {
            this.context = context;
            this.communities = communities;
        }

        @Override
        public int getCount() {
            return communities.size();
        }

        @Override
        public Object getItem(int position) {
            return communities.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id; since each reply builds a new adapter, ids mean
            // nothing across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Holder pattern: a new row is inflated once and its child views cached in a holder
            // stored as the view's tag; a recycled convertView just returns that holder, skipping
            // findViewById.
            CommunityViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new CommunityViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_community_community, null);
                viewHolder.imageView = (ImageView) convertView.findViewById(R.id.community_image);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.community_name);
                viewHolder.detailView = (TextView) convertView.findViewById(R.id.community_detail);
                viewHolder.chatView = (TextView) convertView.findViewById(R.id.community_chat);
                viewHolder.visibleView = (TextView) convertView.findViewById(R.id.community_visible);
                viewHolder.goodView = (TextView) convertView.findViewById(R.id.community_good);
                viewHolder.zanView = (LinearLayout) convertView.findViewById(R.id.zan);
                viewHolder.followView = (LinearLayout) convertView.findViewById(R.id.guanzhu);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (CommunityViewHolder) convertView.getTag();
            }

            // Declared final so the like listener below can capture the item bound to this
            // position.
            final CommunityHomeData community = communities.get(position);
            // Calling equals on the literal first means a null getter result yields false instead
            // of throwing; the image then falls back to a placeholder so a recycled row does not
            // keep another item's picture.
            if (!"".equals(community.getTeamImg()) && community.getTeamImg() != null) {//图片
                Glide.with(context).load(community.getTeamImg()).into(viewHolder.imageView);
            } else {
                LogUtil.info("图片的路径===空的");
                viewHolder.imageView.setImageResource(R.drawable.empty_photo);
            }
            if (!"".equals(community.getTeamName()) && community.getTeamName() != null) {//名字
                viewHolder.nameView.setText(community.getTeamName());
            } else {
                LogUtil.info("社团的名字----空的");
            }
            if (!"".equals(community.getTeamDesc()) && community.getTeamDesc() != null) {//介绍
                viewHolder.detailView.setText(community.getTeamDesc());
            } else {
                LogUtil.info("社团的介绍----空的");
            }
            if (!"".equals(community.getCommentNum()) && community.getCommentNum() != null) {//评论
                viewHolder.chatView.setText(community.getCommentNum());
            } else {
                LogUtil.info("社团的communityChat----空的");
            }
            if (!"".equals(community.getFollowNum()) && community.getFollowNum() != null) {//可见
                viewHolder.visibleView.setText(community.getFollowNum());
            } else {
                LogUtil.info("社团的comminityVisible----空的");
            }
            if (!"".equals(community.getZanNum()) && community.getZanNum() != null) {//好
                viewHolder.goodView.setText(community.getZanNum());
            } else {
                LogUtil.info("社团的赞----空的");
            }
            //点赞
            viewHolder.zanView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the like for this row's team id through the shared presenter, so its
                    // result comes back to the fragment's callbacks; the listener is replaced on
                    // every bind so a recycled row always likes the item it now shows.
                    ServerApi.addCTeamZan(community.getId(), presenter);
                    getBaseActivity().showLoadingDialog("请稍等...").show();
                }
            });
            //关注
            viewHolder.followView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            return convertView;
        }

        /**
         * 社团的控件
         */
        class CommunityViewHolder {
            /**
             * 图片
             */
            private ImageView imageView;
            /**
             * 名字
             */
            private TextView nameView;
            /**
             * 介绍
             */
            private TextView detailView;
            /**
             * 聊天数
             */
            private TextView chatView;
            /**
             * 可见
             */
            private TextView visibleView;
            /**
             * 好评
             */
            private TextView goodView;
            /**
             * 点赞和关注
             */
            private LinearLayout zanView, followView;
        }
    }

    /**
     * 商品的适配器
     */
    private class GoodsAdapter extends BaseAdapter {

        /**
         * Same ownership as CommunityAdapter: the list is the goods field's object and is
         * non-empty when the adapter is built.
         */
        private Context context;
        private List<FragmentFiveGoodsData> goods;

        public GoodsAdapter(Context context, List<FragmentFiveGoodsData> goods) {
            this.context = context;
            this.goods = goods;
        }

        @Override
        public int getCount() {
            return goods.size();
        }

        @Override
        public Object getItem(int position) {
            return goods.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Same holder pattern with the goods row layout, which carries a buy button in place
            // of the like and follow views.
            GoodsViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new GoodsViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_community_goods, null);
                viewHolder.imageView = (ImageView) convertView.findViewById(R.id.community_image);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.community_name);
                viewHolder.detailView = (TextView) convertView.findViewById(R.id.community_detail);
                viewHolder.chatView = (TextView) convertView.findViewById(R.id.community_chat);
                viewHolder.visibleView = (TextView) convertView.findViewById(R.id.community_visible);
                viewHolder.buyButton = (Button) convertView.findViewById(R.id.buyButton);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (GoodsViewHolder) convertView.getTag();
            }

            // Final so the buy listener captures this row's goods item.
            final FragmentFiveGoodsData goodsData = goods.get(position);

            if (!"".equals(goodsData.getGoodName()) && goodsData.getGoodName() != null) {//商品的名字
                viewHolder.nameView.setText(goodsData.getGoodName());
            } else {
                LogUtil.info("商品的名称---是空");
            }
            if (!"".equals(goodsData.getGoodDes()) && goodsData.getGoodDes() != null) {//商品的介绍
                viewHolder.detailView.setText(goodsData.getGoodDes());
            } else {
                LogUtil.info("商品的介绍---是空");
            }
            // A missing logo falls back to the goods default image, not the community placeholder
            // used by the other two adapters.
            if (!"".equals(goodsData.getLogo()) && goodsData.getLogo() != null) {//商品的logo
                Glide.with(context).load(goodsData.getLogo()).into(viewHolder.imageView);
            } else {
                LogUtil.info("商品的logo---是空");
                viewHolder.imageView.setImageResource(R.drawable.default_goods_image);
            }
            if (!"".equals(goodsData.getCommentNum()) && goodsData.getCommentNum() != null) {//商品的评论
                viewHolder.chatView.setText(goodsData.getCommentNum());
            } else {
                LogUtil.info("商品的评论---是空");
            }
            if (!"".equals(goodsData.getFollowNum()) && goodsData.getFollowNum() != null) {//商品的可见
                viewHolder.visibleView.setText(goodsData.getFollowNum());
            } else {
                LogUtil.info("商品的可见---是空");
            }

            viewHolder.buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the purchase page for this row's goods id; the intent uses the
                    // adapter's context, while startActivity is the enclosing fragment's method.
                    Intent intent=new Intent(context, WebViewBuy.class);
                    intent.putExtra("itemId",goodsData.getId());
                    LogUtil.info("点击购买传递的id是：" + goodsData.getId());
                    startActivity(intent);
                }
            });

            return convertView;
        }

        /**
         * Holder for one goods row; each field matches an id looked up when the row is first
         * inflated.
         */
        private class GoodsViewHolder {
            /**
             * 图片
             */
            private ImageView imageView;
            /**
             * 名字
             */
            private TextView nameView;
            /**
             * 介绍
             */
            private TextView detailView;
            /**
             * 聊天数
             */
            private TextView chatView;
            /**
             * 可见
             */
            private TextView visibleView;
            private Button buyButton;
        }
    }

    /**
     * 最新活动的适配器
     */
    private class NewActivityAdapter extends BaseAdapter {

        /**
         * Same ownership again: the list is the activities field's object, non-empty when the
         * adapter is built.
         */
        private Context context;
        private List<CommunityActNewActivityData> activities;

        public NewActivityAdapter(Context context, List<CommunityActNewActivityData> activities) {
            this.context = context;
            this.activities = activities;
        }

        @Override
        public int getCount() {
            return activities.size();
        }

        @Override
        public Object getItem(int position) {
            return activities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the community row layout and its ids; only the like view is looked up, so the
            // follow view in that layout gets no listener here.
            NewActivityViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new NewActivityViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_community_community, null);
                viewHolder.imageView = (ImageView) convertView.findViewById(R.id.community_image);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.community_name);
                viewHolder.detailView = (TextView) convertView.findViewById(R.id.community_detail);
                viewHolder.chatView = (TextView) convertView.findViewById(R.id.community_chat);
                viewHolder.visibleView = (TextView) convertView.findViewById(R.id.community_visible);
                viewHolder.goodView = (TextView) convertView.findViewById(R.id.community_good);
                viewHolder.zanView = (LinearLayout) convertView.findViewById(R.id.zan);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (NewActivityViewHolder) convertView.getTag();
            }

            // Final so the like listener captures the activity bound to this position.
            final CommunityActNewActivityData activity = activities.get(position);

            // Logo maps to the image, name to the title, content to the detail line, then the
            // comment, follow and like counts; a missing logo falls back to the same placeholder
            // as community rows.
            if (!"".equals(activity.getNeedLogo()) && activity.getNeedLogo() != null) {//图片
                Glide.with(context).load(activity.getNeedLogo()).into(viewHolder.imageView);
            } else {
                LogUtil.info("活动列表---图片是空");
                viewHolder.imageView.setImageResource(R.drawable.empty_photo);
            }
            if (!"".equals(activity.getNeedName()) && activity.getNeedName() != null) {//名字
                viewHolder.nameView.setText(activity.getNeedName());
            } else {
                LogUtil.info("活动列表---名称是空");
            }
            if (!"".equals(activity.getNeedContent()) && activity.getNeedContent() != null) {//介绍
                viewHolder.detailView.setText(activity.getNeedContent());
            } else {
                LogUtil.info("活动列表---内容是空");
            }
            if (!"".equals(activity.getCommentNum()) && activity.getCommentNum() != null) {//评论
                viewHolder.chatView.setText(activity.getCommentNum());
            } else {
                LogUtil.info("社团的communityChat----空的");
            }
            if (!"".equals(activity.getFollowNum()) && activity.getFollowNum() != null) {//可见
                viewHolder.visibleView.setText(activity.getFollowNum());
            } else {
                LogUtil.info("社团的comminityVisible----空的");
            }
            if (!"".equals(activity.getZanNum()) && activity.getZanNum() != null) {//好
                viewHolder.goodView.setText(activity.getZanNum());
            } else {
                LogUtil.info("社团的赞----空的");
            }
            viewHolder.zanView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the like for this activity id through the presenter, so the reply
                    // reaches this fragment's callbacks; the listener is reset on each bind, like
                    // the community rows.
                    ServerApi.addActivityZan(activity.getId(), presenter);
                    getBaseActivity().showLoadingDialog("请稍等...").show();
                }
            });
            return convertView;
        }

        /**
         * 最新活动的控件
         */
        private class NewActivityViewHolder {
            /**
             * 图片
             */
            private ImageView imageView;
            /**
             * 名字
             */
            private TextView nameView;
            /**
             * 介绍
             */
            private TextView detailView;
            /**
             * 聊天数
             */
            private TextView chatView;
            /**
             * 可见数
             */
            private TextView visibleView;
            /**
             * 好
             */
            private TextView goodView;
            /**
             * 点赞
             */
            private LinearLayout zanView;
        }
    }

}
