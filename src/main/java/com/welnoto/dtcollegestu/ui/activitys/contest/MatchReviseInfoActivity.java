/*
 * Loads the sign-up fields a user already filled in for one match, lets each field be edited on a
 * separate screen, and sends the edited set back to the server. initViews reads the match id from
 * the launching intent and registers this activity with the presenter. initData then requests the
 * field list for that id, and onSuccess2 turns the reply into formList and an adapter. A row tap
 * opens MatchFormEditActivity, and its result is written back into formList by id. Submitting
 * packs every non-empty value as {id, value} JSON and sends it only when no field is left empty.
 */
package com.welnoto.dtcollegestu.ui.activitys.contest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.adapter.MatchCheckApplyFormAdapter;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.custom_base_adapter.OnItemClickListener;
import com.welnoto.dtcollegestu.entity.SignUpFormCheckEntity;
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
 * 修改报名信息
 */

public class MatchReviseInfoActivity extends BaseActivity
        implements ApiCallback.ApiListener, OnItemClickListener<SignUpFormCheckEntity> {

    /**
     * These three views are assigned by MatchReviseInfoActivity_ViewBinding and set back to null
     * by its unbind, so they are only usable while bound.
     */
    @BindView(R.id.lv_info)
    MyRecyclerView lvInfo;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.sv_layout)
    ScrollView svLayout;
    /**
     * Replaced on each 1010 reply; updateSignValue edits entries here by id, while
     * collectFilledValues reads values through the adapter.
     */
    private List<SignUpFormCheckEntity> formList;
    /**
     * Stays null when the reply list is empty, which is why the submit check and
     * collectFilledValues test it first.
     */
    private MatchCheckApplyFormAdapter adapter;
    private String matchId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same layout as MatchSignInfoActivity, which holds lv_info, btn_submit and sv_layout.
        setContentView(R.layout.activity_match_sign_in);
    }

    @Override
    protected void initViews() {
        getTitleBar().setTitle(getIntent().getExtras().getString("match_name"), true, null);
        //大赛id
        matchId=getIntent().getExtras().getString("id");
        presenter.setOnCallbackListener(this);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.debug(collectFilledValues().toString());
                // A count check: with 4 fields of which 3 are non-empty the array has length 3, 3
                // != 4, and the toast is shown instead of submitting.
                if (adapter == null || collectFilledValues().length() != adapter.getItems().size()) {
                    ToastUtil.showToast(context, "请完善报名信息");
                } else {
                    // The whole array goes as one JSON string; the loading dialog is shown after
                    // the request is queued.
                    ServerApi.updateSingValues(matchId, collectFilledValues().toString(), presenter);
                    showLoadingDialog("正在提交...").show();
                }
            }
        });
    }

    @Override
    protected void initData() {
        ServerApi.selectSingValues(matchId, presenter);
    }

    @Override
    protected void onNetChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    public void onSuccess2(String responseBody, int what) throws JSONException {
        switch (what){
            //大赛需要填写的信息
            case 1010:
                formList= getGson().fromJson(responseBody, new TypeToken<List<SignUpFormCheckEntity>>() {}.getType());
                // An empty or missing list builds no adapter, so nothing is shown and submitting
                // keeps showing the toast.
                if(isListNotEmpty(formList)){
                    adapter = new MatchCheckApplyFormAdapter(lvInfo,formList,R.layout.item_apply_form);
                    adapter.setOnItemClickListener(this);
                }
                break;
            case 1011:
                ToastUtil.showToast(context,"报名信息修改成功");
                finish();

                break;
        }
        // Runs after either branch, so the form area appears even when the list was empty.
        svLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String msg, String errorCode, int what) throws JSONException {
        showToast(msg);
    }

    @Override
    public void onError2(int what) {
        showNoNetToast();
    }

    @Override
    public void onItemClick(ViewGroup parent, View itemView, SignUpFormCheckEntity item, int position) {
        Bundle bundle=new Bundle();
        bundle.putString("id",item.getId());
        bundle.putString("sign_title",item.getSignName());
        bundle.putString("sign_default_value",item.getSignValue());
        // 9999 is the request code that onActivityResult matches to route the edited value back.
        openActivityForResult(MatchFormEditActivity.class,bundle,9999);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View itemView, SignUpFormCheckEntity item, int position) {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK, such as a cancelled edit, leave the form unchanged.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case 9999:
                    updateSignValue(data.getExtras().getString("id"),data.getExtras().getString("content"));
                    break;
            }
        }
    }

    /**
     * 更新某项输入数据
     * @param id 某项id
     * @param content 新的输入值
     */
    private void updateSignValue(String id,String content){
        // All entries are scanned, so every entry with a matching id gets the new value, not just
        // the first.
        for (int i = 0; i < formList.size(); i++) {
            if(id.equals(formList.get(i).getId())){
                formList.get(i).setSignValue(content);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds, in adapter order, one {"id", "value"} object for each item whose signValue is not
     * "". With items A = "x" and B = "", the result is [{"id": A, "value": "x"}], length 1. It
     * returns an empty array while the adapter is null.
     */
    private JSONArray collectFilledValues(){
        JSONArray jsonArray = new JSONArray();
        if(adapter!=null){
            for(int i = 0 ; i < adapter.getItems().size(); i ++){
                if (!adapter.getItem(i).getSignValue().equals("")){
                    Map<String ,String > map = new HashMap<>();
                    map.put("id",adapter.getItem(i).getId());
                    map.put("value",adapter.getItem(i).getSignValue());
                    jsonArray.put(new JSONObject(map));
                }
            }
        }
        return jsonArray;
    }
}
