/*
 * Shows the signed-in student's check-in records in a list. initData reads the userId and calls
 * ServerApi.queryClaHourObjStu with presenter. Results come back through onSuccess2, onFailure or
 * onError2, and only responses tagged 1128 are acted on. A success parses the "datas" array with
 * Gson and binds it to the ListView through a BaseListAdapter. A failure shows the server's
 * message, and a missing network shows the base class's no-network toast.
 */
package com.welnoto.dtcollegestu.ui.activitys.other;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.adapter.BaseListAdapter;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.RequestHelper;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.base.MainApplication;
import com.welnoto.dtcollegestu.entity.CheckInListData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.JsonLogUtil;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckInActivity extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener {
    private RelativeLayout headLeft;
    private ImageView headLeftImage;
    private TextView headName;
    private ListView checkInListView;
    /**
     * Replaced on every successful 1128 response. It can be null when Gson produces nothing from
     * "datas", which the checks in onSuccess2 guard against.
     */
    private List<CheckInListData> checkInList;
    private BaseListAdapter<CheckInListData> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in);
    }

    @Override
    protected void initViews() {
        headLeft = (RelativeLayout) findViewById(R.id.head_left);
        headLeft.setOnClickListener(this);
        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        headName = (TextView) findViewById(R.id.head_name);
        headName.setText("学生签到列表");
        checkInListView = (ListView) findViewById(R.id.checkInListListView);
    }

    @Override
    protected void initData() {
        // The userId is taken from the parameter map RequestHelper builds for requests, not from
        // the launching intent.
        String userId = RequestHelper.buildParams(MainApplication.getAppContext()).get("userId");
        LogUtil.info("取出的学生段的userId===" + userId);
        ServerApi.queryClaHourObjStu(userId, presenter);
    }

    @Override
    protected void onNetChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    public void onSuccess2(String json, int apiCode) throws JSONException {
        switch (apiCode) {
            case 1128: {
                JSONObject jsonObject = new JSONObject(json);
                // optString returns an empty string instead of throwing when "datas" is absent.
                // The anonymous TypeToken subclass keeps the generic List<CheckInListData> type,
                // so Gson builds CheckInListData elements rather than maps.
                checkInList = getGson().fromJson(jsonObject.optString("datas"), new TypeToken<List<CheckInListData>>() {
                }.getType());
                JsonLogUtil.print("签到列表返回的json数据是：" + json);
                LogUtil.info("签到列表的集合长度是：" + (checkInList == null ? 0 : checkInList.size()));
                if (checkInList != null && checkInList.size() > 0) {
                    // An adapter is created only for a non-empty list. An empty or null result
                    // leaves the ListView with whatever adapter it already had, which is none on
                    // the first load. The raw ArrayList cast relies on Gson building an ArrayList
                    // for a List type, which is its default.
                    adapter = new BaseListAdapter<CheckInListData>((ArrayList) checkInList, R.layout.item_check_in) {
                        @Override
                        public void convert(CommonViewHolder holder, CheckInListData bean) {
                            // Runs once per visible row and fills the three text views of
                            // item_check_in from one record.
                            holder.setText(R.id.checkInListCourseName, bean.getCouName());
                            holder.setText(R.id.checkInListTeacherName, bean.getStuName());
                            holder.setText(R.id.checkInListTime, bean.getSignTime());
                        }
                    };
                    checkInListView.setAdapter(adapter);
                } else {
                    LogUtil.info("课时安排的集合长度小于0");
                }
            }
            break;

        }
    }

    @Override
    public void onFailure(String errorMsg, String errorCode, int apiCode) throws JSONException {
        switch (apiCode) {
            case 1128:
                LogUtil.info("签到列表请求失败" + errorCode);
                LogUtil.info("签到列表请求失败" + errorMsg);
                // The server's errorMsg is shown to the user, while errorCode is only logged.
                MessageUtil.show(this, errorMsg);
                break;
        }
    }

    @Override
    public void onError2(int apiCode) {
        switch (apiCode) {
            case 1128:
                LogUtil.info("签到列表没有网络");
                showNoNetToast();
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
