/*
 * Shows the sign-up fields a match requires, collects a value for each one through a separate edit
 * screen, and submits them as a new sign-up. initViews reads the match id, sets up the list and
 * registers this activity with the presenter. initData then requests the field list for that id.
 * onSuccess2 builds formList and the adapter from the reply, or reports a successful submission. A
 * row tap opens MatchFormEditActivity with an empty default, and the returned text is stored in
 * that field's defaultValues. Submitting sends the values only when every field is non-empty.
 */
package com.welnoto.dtcollegestu.ui.activitys.contest;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.adapter.MatchApplyFormAdapter;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.custom_base_adapter.OnItemClickListener;
import com.welnoto.dtcollegestu.entity.SignUpFormEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.weight.MyRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 报名信息(填写)
 */

public class MatchSignInfoActivity extends BaseActivity implements ApiCallback.ApiListener, OnItemClickListener<SignUpFormEntity> {

    /**
     * These views are assigned by MatchSignInfoActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.lv_info)
    MyRecyclerView lvInfo;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.sv_layout)
    ScrollView svLayout;
    /**
     * Filled from the 1004 reply; updateDefaultValue writes user input into entries here, while
     * collectFilledValues reads through the adapter.
     */
    private List<SignUpFormEntity> formList;
    /**
     * Stays null until a non-empty field list arrives.
     */
    private MatchApplyFormAdapter adapter;
    private String matchId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_sign_in);
    }

    @Override
    protected void initViews() {
        getTitleBar().setTitle(getIntent().getExtras().getString("match_name"), true, null);
        //大赛id
        matchId = getIntent().getExtras().getString("id");
        LogUtil.info("接收到的大赛的id=====" + matchId);
        // This screen sets a vertical linear layout manager on the list before any adapter is
        // attached.
        lvInfo.setLayoutManager(new LinearLayoutManager(this));
        presenter.setOnCallbackListener(this);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.debug(collectFilledValues().toString());
                // A count check: 5 fields with 4 non-empty gives 4 != 5, so the toast asks for the
                // rest instead of submitting.
                if (collectFilledValues().length() != adapter.getItems().size()) {
                    ToastUtil.showToast(context, "请完善报名信息");
                } else {
                    // The second argument is always an empty string here; the values go as one
                    // JSON array string.
                    ServerApi.addSingValues(matchId, "", collectFilledValues().toString(), presenter);
                    showLoadingDialog("正在提交...").show();
                }
            }
        });
    }


    @Override
    protected void initData() {
        ServerApi.queryMatchSignup(matchId, presenter);
        // The dialog is shown right after the request is queued.
        showLoadingDialog("").show();

    }

    @Override
    protected void onNetChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    public void onSuccess2(String responseBody, int what) throws JSONException {
        switch (what) {
            //大赛需要填写的信息
            case 1004:
                LogUtil.warn("报名信息列表",responseBody);
                LogUtil.info("报名信息列表"+responseBody);
                // The reply body is parsed as a JSON array of SignUpFormEntity.
                formList = getGson().fromJson(responseBody, new TypeToken<List<SignUpFormEntity>>() {
                }.getType());
                // The form area is shown only when there is at least one field, so an empty reply
                // leaves it hidden.
                if (isListNotEmpty(formList)) {
                    adapter = new MatchApplyFormAdapter(lvInfo, formList, R.layout.item_apply_form);
                    adapter.setOnItemClickListener(this);
                    svLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 1005:
                ToastUtil.showToast(context, "报名成功");
                // After a successful sign-up the match list screen is opened; this activity is not
                // finished here.
                openActivity(MatchListActivity.class);
                break;
        }
    }

    @Override
    public void onFailure(String msg, String errorCode, int what) throws JSONException {
        // Only failures of requests 1004 and 1005 show a toast; other failures stay silent.
        switch (what) {
            case 1004:
                LogUtil.info("获取报名人需要填写的信息列表====" + errorCode);
                LogUtil.info("获取报名人需要填写的信息列表====" + msg);
                showToast(msg);
                break;
            case 1005:
                showToast(msg);
                break;
        }
    }

    @Override
    public void onError2(int what) {
        // The same message and toast are used for any request that hits a network error, whatever
        // its what code.
        LogUtil.info("获取报名人需要填写的信息列表====网络错误");
        showNoNetToast();
    }

    @Override
    public void onItemClick(ViewGroup parent, View itemView, SignUpFormEntity item, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", item.getId());
        bundle.putString("sign_title", item.getSignName());
        // Always an empty default, even if the field already has a value.
        bundle.putString("sign_default_value", "");
        // 9999 is the request code that onActivityResult matches to route the entered value back.
        openActivityForResult(MatchFormEditActivity.class, bundle, 9999);

    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View itemView, SignUpFormEntity item, int position) {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed edits leave the form as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 9999:
                    updateDefaultValue(data.getExtras().getString("id"), data.getExtras().getString("content"));
                    break;
            }
        }
    }

    /**
     * 更新某项输入数据
     *
     * @param id      某项id
     * @param content 新的输入值
     */
    private void updateDefaultValue(String id, String content) {
        // Every entry with a matching id is updated, not just the first.
        for (int i = 0; i < formList.size(); i++) {
            if (id.equals(formList.get(i).getId())) {
                formList.get(i).setDefaultValues(content);
            }
        }
        // Redraws the list so the entered text shows.
        adapter.notifyDataSetChanged();
    }

    /**
     * @return 收集的 输入信息
     */
    private JSONArray collectFilledValues() {
        JSONArray jsonArray = new JSONArray();
        if (adapter != null) {
            for (int i = 0; i < adapter.getItems().size(); i++) {
                if (!adapter.getItem(i).getDefaultValues().equals("")) {
                    Map<String, String> map = new HashMap<>();
                    map.put("id", adapter.getItem(i).getId());
                    map.put("value", adapter.getItem(i).getDefaultValues());
                    jsonArray.put(new JSONObject(map));
                }
            }
        }
        return jsonArray;
    }
}
