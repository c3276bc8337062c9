/*
 * Lists the members of one group in pages of 12, using the gruopItemId extra that
 * GroupInformationDetail sends. initData, onNetChanged and onRefresh reset pageNumber to 1 and
 * call ServerApi.queryTeamNumberPage. onLoadMoreRequested raises pageNumber and calls
 * queryTeamNumberPageAlt. In onSuccess2 tag 1270 replaces the rows and tag 1272 appends to them,
 * while onFailure and onError2 set the status view or the load-more footer. touchBlocked is shared
 * by onRefresh, the list's touch listener and the 1270 handlers, and tapping a member's avatar
 * opens that student's homepage.
 */
package com.welnoto.dtcollegestu.ui.activitys.cloud_college.three;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.GroupMemberData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.activitys.my.HomepageStudent;
import com.welnoto.dtcollegestu.util.DividerItemDecorationList;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupMember extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, ApiCallback.ApiListener {

    private RelativeLayout headLeftLayout;
    private ImageView headLeftImage;
    private TextView titleText;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private GroupMemberAdapter adapter;
    /**
     * Starts as the empty list given to the adapter; each 1270 success reassigns it to the parsed
     * list, which can be null.
     */
    private List<GroupMemberData> groupMemberList = new ArrayList<>();
    private LoadingLayout loadingLayout;

    // blocks touches on the list while a refresh is running
    private boolean touchBlocked = false;

    /**
     * Id of the group whose members are listed; every request of this screen sends it as its first
     * argument.
     */
    private String groupItemId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member);
    }

    @Override
    protected void initViews() {


        Bundle bundle = getIntent().getExtras();
        // getExtras returns null for an Intent without extras, so this screen has to be started
        // with the gruopItemId extra.
        groupItemId = bundle.getString("gruopItemId");
        LogUtil.info("接收到的gruopItemId====="+groupItemId);

        presenter.setOnCallbackListener(this);
        headLeftLayout = (RelativeLayout) findViewById(R.id.head_left);
        headLeftLayout.setOnClickListener(this);
        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        titleText = (TextView) findViewById(R.id.head_name);
        titleText.setText("小组成员");


        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        refreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        refreshLayout.setOnRefreshListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecorationList(this, LinearLayoutManager.VERTICAL));
        // Returning true consumes the touch while touchBlocked is set. onRefresh sets it, and any
        // first-page answer or error clears it.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return touchBlocked;
            }
        });


        // The adapter starts on the empty groupMemberList, so rows arrive only through setNewData
        // and addData in onSuccess2.
        adapter = new GroupMemberAdapter(R.layout.item_gruop_member,groupMemberList);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // Child clicks come only from the avatar view registered in bindData; the member's
        // studentId goes to HomepageStudent under the key createId.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转个人主页
                GroupMemberData entity = (GroupMemberData) adapter.getItem(position);
                Intent intent = new Intent(GroupMember.this, HomepageStudent.class);
                intent.putExtra("createId", entity.getStudentId());
                startActivity(intent);

            }
        });




        loadingLayout = (LoadingLayout) findViewById(R.id.loadingEmpty);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                ToastUtil.show(GroupMember.this, "点击重试");
            }
        });

    }

    @Override
    protected void initData() {
        // pageNumber is the page counter: 1 for the first page and raised before each load-more.
        // With 12 rows per page, the third load-more asks for page 4, rows 37 to 48.
        pageNumber = 1;
        // The group id leads, then page number and page size as strings; every request of this
        // screen asks for 12 rows.
        ServerApi.queryTeamNumberPage(groupItemId,pageNumber+"",String.valueOf(12),presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {
        // A change of network reloads from the first page, the same way initData does.
        pageNumber = 1;
        ServerApi.queryTeamNumberPage(groupItemId,pageNumber+"",String.valueOf(12),presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetDisconnected() {
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void onSuccess2(String data, int tag) throws JSONException {
        // Tag 1270 is handled as a first page whose rows replace the adapter's, tag 1272 as a
        // further page whose rows are appended; any other tag is ignored.
        switch (tag) {
            case 1270:
                JSONObject object = new JSONObject(data);
                // The rows sit as a JSON array string under the datas key; a missing key gives an
                // empty string, which Gson parses to null and sends to the empty branch.
                groupMemberList = getGson().fromJson(object.optString("datas"), new com.google.gson.reflect.TypeToken<List<GroupMemberData>>() {
                }.getType());

                if(groupMemberList != null && groupMemberList.size() > 0){
                    loadingLayout.setStatus(LoadingLayout.Success);
                    adapter.setNewData(groupMemberList);
                    // A short first page, such as 5 members on a screen that fits 8, turns
                    // load-more off so page 2 is never requested.
                    adapter.disableLoadMoreIfNotFullPage(recyclerView);
                    touchBlocked = false;
                    // This class attaches the adapter to the list only here, so the list has no
                    // adapter until a first page with rows arrives.
                    recyclerView.setAdapter(adapter);
                }else{
                    loadingLayout.setStatus(LoadingLayout.Empty);
                    touchBlocked = false;
                }
                break;

            case 1272:
                JSONObject objectPlus = new JSONObject(data);
                List<GroupMemberData> list = getGson().fromJson(objectPlus.optString("datas"), new com.google.gson.reflect.TypeToken<List<GroupMemberData>>() {
                }.getType());
                // An empty further page ends loading and shows the end footer.
                if (list == null || list.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    // addData appends after the rows already shown: 12 rows plus a further page of
                    // 12 gives 24.
                    adapter.addData(list);
                    adapter.loadMoreComplete();
                }


                break;
        }
    }

    @Override
    public void onFailure(String msg, String errorCode, int tag) throws JSONException {
        switch (tag) {
            case 1270:
                loadingLayout.setStatus(LoadingLayout.Error);
                // Clearing touchBlocked here keeps the list usable after a failed refresh.
                touchBlocked = false;
                break;
            case 1272:
                // A failed further page shows the end footer, so no retry is offered until the
                // list reloads from page 1.
                adapter.loadMoreEnd();
                break;
        }
    }

    @Override
    public void onError2(int tag) {
        switch (tag) {
            case 1270:
                showNoNetToast();
                loadingLayout.setStatus(LoadingLayout.No_Network);
                touchBlocked = false;
                break;
            case 1272:
                showNoNetToast();
                // Gives back the page that failed: at page 3, pageNumber returns to 2, and the
                // retry offered by loadMoreFail raises it to 3 again.
                pageNumber--;
                adapter.loadMoreFail();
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



    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from page 1 and blocks list touches until the first page is
        // answered.
        pageNumber = 1;
        // Empties the list the adapter currently holds and redraws before the request, so old rows
        // vanish while the new page is pending.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        touchBlocked = true;
       ServerApi.queryTeamNumberPage(groupItemId,pageNumber + "", String.valueOf(12), presenter);
        // The spinner stops at once; touchBlocked alone marks the pending refresh.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request so the counter already names the page being asked for;
        // onError2 lowers it again for tag 1272.
        pageNumber++;
       ServerApi.queryTeamNumberPageAlt(groupItemId,pageNumber+"",String.valueOf(12),presenter);

    }

    /**
     * BaseQuickAdapter calls convert for each row it binds, and convert only hands the item on to
     * bindData, which fills name, student number and avatar.
     */
    class GroupMemberAdapter extends BaseQuickAdapter<GroupMemberData, BaseViewHolder> {

        public GroupMemberAdapter(@LayoutRes int layoutResId, @Nullable List<GroupMemberData> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GroupMemberData item) {
            bindData(helper, item);
        }

        protected void bindData(BaseViewHolder helper, final GroupMemberData data){
            helper.setText(R.id.item_student_title,"姓名："+data.getStudentName());
            helper.setText(R.id.item_student_time,"学号："+data.getStuworkNo());

            // An empty or null avatar URL falls back to the bundled default image; any other value
            // is loaded by Glide without an animation.
            if ("".equals(data.getHeadPortrait())|| data.getHeadPortrait() == null) {
                helper.setImageResource(R.id.addStudentHead, R.drawable.default_avatar);
            } else {
                Glide.with(mContext).load(data.getHeadPortrait()).dontAnimate().into((ImageView) helper.getView(R.id.addStudentHead));
            }

            // Registering the avatar here is what lets its taps reach onItemChildClick in
            // initViews.
            helper.addOnClickListener(R.id.addStudentHead).addOnLongClickListener(R.id.addStudentHead);
        }

    }
}
