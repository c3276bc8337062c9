/*
 * Lists the groups the student has not joined, ten per page, and lets the student join one.
 * initData, onNetChanged and onRefresh load page 1 (request 1238) into a new GroupingAdapter and
 * append a placeholder entry at the end. The adapter's load-more callback, execute, requests the
 * next page (1239) and passes it to updateGroups together with that same placeholder. onAddGroup
 * sends a join request (1013) with the current user's id; on success the row is marked as joined
 * and the screen closes.
 */
package com.welnoto.dtcollegestu.ui.activitys.message;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.adapter.GroupingAdapter;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.base.MainApplication;
import com.welnoto.dtcollegestu.custom_base_adapter.ActionCallback;
import com.welnoto.dtcollegestu.entity.GroupListEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.weight.MyRecyclerView;
import com.welnoto.dtcollegestu.weight.MySwipeRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentGroupingActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        ApiCallback.ApiListener, GroupingAdapter.OnAddGroupListener, ActionCallback {

    @BindView(R.id.lv_group)
    MyRecyclerView lvGroup;
    @BindView(R.id.srl_refresh)
    MySwipeRefreshLayout srlRefresh;
    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;

    /**
     * Adapter position of the group being joined; onAddGroup stores it and the 1013 success branch
     * reads it.
     */
    private int pendingPosition;
    private GroupingAdapter groupAdapter;
    private List<GroupListEntity> groupList;
    /**
     * Extra entry that goes after the loaded groups; it is created once in initViews, so every
     * page reuses the same instance.
     */
    private GroupListEntity addGroupPlaceholder;
    /**
     * Page number sent with each list request; a failed 1239 request counts it back down, so the
     * same page is requested again on the next load-more.
     */
    private int pageIndex = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_grouping);

    }

    @Override
    protected void initViews() {
        getTitleBar().setTitle("未加入小组", true, null);
        // Registers this screen so that presenter delivers its results to onSuccess2, onFailure
        // and onError2.
        presenter.setOnCallbackListener(this);
        srlRefresh.setOnRefreshListener(this);
        addGroupPlaceholder = new GroupListEntity();
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                ToastUtil.show(StudentGroupingActivity.this,"点击重试");
            }
        });
    }

    @Override
    protected void initData() {
        pageIndex = 1;
        ServerApi.selectNoTeamNumber(pageIndex +"","10",presenter);
        showLoadingDialog("").show();
    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {
        pageIndex = 1;
        ServerApi.selectNoTeamNumber(pageIndex +"","10",presenter);
        showLoadingDialog("").show();
    }

    @Override
    protected void onNetDisconnected() {
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void onSuccess2(String result, int requestCode) throws JSONException {
        switch (requestCode) {
            case 1238:
                JSONObject jsonObject = new JSONObject(result);
                groupList = getGson().fromJson(jsonObject.optString("datas"),
                        new TypeToken<List<GroupListEntity>>() {
                        }.getType());
                // A first page that fails isListNotEmpty shows the Empty state, and no adapter is
                // created.
                if (isListNotEmpty(groupList)) {
                    groupList.add(addGroupPlaceholder);
                    groupAdapter = new GroupingAdapter(lvGroup,groupList);
                    groupAdapter.setOnAddGroupListener(this);
                    groupAdapter.setOnClickLoadMoreListener(this);
                    loadingLayout.setStatus(LoadingLayout.Success);
                } else {
                    loadingLayout.setStatus(LoadingLayout.Empty);
                }
                break;
            case 1239:
                JSONObject jsonObject2 = new JSONObject(result);
                List<GroupListEntity> groupEntities = getGson().fromJson(jsonObject2.optString("datas"),
                        new TypeToken<List<GroupListEntity>>() {}.getType());
                if (isListNotNull(groupEntities)){
                    groupAdapter.updateGroups(groupEntities,addGroupPlaceholder);
                }
                break;
            case 1013:
                ToastUtil.show(context, "添加成功");
                // The stored pendingPosition picks the joined row, which is marked before the
                // screen finishes.
                groupAdapter.getItem(pendingPosition).setIn(true);
                groupAdapter.notifyDataSetChanged();
                finish();
                break;
        }
        // Runs after every handled request code, so the refresh spinner stops after any successful
        // reply.
        srlRefresh.stopRefreshing();
    }

    @Override
    public void onFailure(String message, String code, int requestCode) throws JSONException {
        showToast(message);
        srlRefresh.stopRefreshing();
        if (requestCode == 1239) {
            // Undoes the increment made in execute, e.g. a failed page 3 sets pageIndex back to 2.
            pageIndex--;
        }
        // When a load-more or join request fails the loaded list stays visible; only a failed
        // first-page load switches the layout to Error.
        if (requestCode != 1239 && requestCode != 1013) {
            loadingLayout.setStatus(LoadingLayout.Error);
        }
    }

    @Override
    public void onError2(int requestCode) {
        srlRefresh.stopRefreshing();
        if (requestCode == 1239) {
            pageIndex--;
        }
        if (requestCode != 1239 && requestCode != 1013) {
            loadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        // Page 1 is requested after a 1000 ms delay, and its reply builds a new adapter in case
        // 1238.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ServerApi.selectNoTeamNumber(pageIndex +"","10",presenter);
            }
        }, 1000);
    }

    @Override
    public void execute() {
        // The page number is raised before the request, so with page 1 on screen, page 2 is
        // requested.
        pageIndex ++;
        ServerApi.selectNoTeamNumberAlt(pageIndex + "","10",presenter);
    }

    @Override
    public void onAddGroup(String schoolGroupId, int position) {
        this.pendingPosition = position;
        // The member list is sent as the string form of a one-element JSON array, e.g.
        // [{"id":"<userId>"}].
        ServerApi.addTeamNumberGen(schoolGroupId,buildUserIdArray().toString(),presenter);
        showLoadingDialog("正在添加...").show();
    }

    private JSONArray buildUserIdArray(){
     String userId=  MainApplication.instance.getUserInfo().getUserId();
     JSONArray userIdArray = new JSONArray();
        Map<String, String> map = new HashMap<>();
        map.put("id", userId);
        JSONObject mObject = new JSONObject(map);
        userIdArray.put(mObject);
        return userIdArray;
    }
}
