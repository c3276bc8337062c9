/*
 * A fragment on the team-summary layout that edits only the student's own summary for the course
 * rid read from the "resourcesRid" preference. initData sends the load request (reply code 1323)
 * and the save button sends the text (1324); onSuccess2 and onFailure branch on those codes. On a
 * network change it rebinds the views and reloads.
 */
package com.welnoto.dtcollegestu.ui.fragment;

import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseFragment;
import com.welnoto.dtcollegestu.entity.TrainingPersonalEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.SpUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import org.json.JSONException;

/**
 * Personal summary page, the twin of TrainingSummaryGroup on the same layout without the team
 * lines: loads my own summary of the course rid (flag 1323) and saves edits back (flag 1324).
 */
public class TrainingSummaryPersonal extends BaseFragment implements View.OnClickListener, ApiCallback.ApiListener {
    private TextView gruopName;             //团队名字
    private TextView leaderName;            //队长名字
    private EditText editText;              //总结
    private Button saveBtn;                 //保存
    private String rid;                     //rid

    @Override
    protected int getLayoutId() {
        // Shares the team layout; initViews hides the two team lines.
        return R.layout.fragment_training_group;
    }

    @Override
    protected void initViews() {
        presenter.setOnCallbackListener(this);
        gruopName = (TextView) rootView.findViewById(R.id.groupName);
        leaderName = (TextView) rootView.findViewById(R.id.leaderName);
        editText = (EditText) rootView.findViewById(R.id.editText);
        saveBtn = (Button) rootView.findViewById(R.id.saveBtn);
        // Falls back to "" when the preference is missing, and that value is sent as is.
        rid = (String) SpUtil.get(getActivity(), "resourcesRid", "");
        LogUtil.info("个人取出的rid===" + rid);
        gruopName.setVisibility(View.GONE);
        leaderName.setVisibility(View.GONE);
        saveBtn.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        ServerApi.queryResOneSummary(rid, presenter);
    }

    /**
     * Left empty: loading happens in initData, and again on network changes.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {
        // Rebinding sets the listener and hides the team lines again before the summary is
        // re-requested.
        initViews();
        initData();
    }

    @Override
    protected void onNetDisconnected() {
        getBaseActivity().showNoNetToast();
    }

    @Override
    public void onSuccess2(String res, int reFlag) throws JSONException {
        switch (reFlag) {
            case 1323:                //个人查询
                TrainingPersonalEntity personalEntity = JsonUtils.fromJson(res, TrainingPersonalEntity.class);
                // Both an empty and a null summary show the hint; "".equals is tried first and is
                // false for null, so the getter is then null-checked.
                if ("".equals(personalEntity.getSummary()) || personalEntity.getSummary() == null) {
                    editText.setHint("请输入");
                } else {
                    // The summary is read as HTML; a save sends getText().toString(), the plain
                    // displayed text, so markup loaded here is not sent back.
                    editText.setText(Html.fromHtml(personalEntity.getSummary()));
                }
                break;
            case 1324:                 //保存
                ToastUtil.show(getActivity(), "保存成功");
                break;
        }
    }

    @Override
    public void onFailure(String res, String code, int reFlag) throws JSONException {
        switch (reFlag) {
            case 1323:
                // A load failure is only logged; the editor stays empty.
                LogUtil.info("个人查询---失败---" + res);
                break;
            case 1324:
                LogUtil.info("保存--失败---" + res);
                ToastUtil.show(getActivity(), res);
                break;
        }
    }

    @Override
    public void onError2(int reFlag) {
        getBaseActivity().showNoNetToast();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.saveBtn:
                // Only an exactly empty field is refused; whitespace is saved.
                if ("".equals(editText.getText().toString())) {
                    ToastUtil.show(getActivity(), "请输入");
                } else {
                    ServerApi.updResOneSummary(rid, editText.getText().toString(), presenter);
                    getBaseActivity().showLoadingDialog("请稍等...").show();
                }
                break;
        }
    }
}
