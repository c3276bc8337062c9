/*
 * Loads a training team's summary for the resource id saved in shared preferences, shows the team
 * name, leader and summary, and lets the user save an edited summary. initViews reads that id and
 * registers this fragment as the presenter's listener. initData then requests the summary, and the
 * answer (reFlag 1321) fills the fields and records the team id that the save request sends back
 * with the text. A save answer arrives as reFlag 1322.
 */
package com.welnoto.dtcollegestu.ui.fragment;

import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseFragment;
import com.welnoto.dtcollegestu.entity.TrainingGroupEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.SpUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import org.json.JSONException;

public class TrainingSummaryGroup extends BaseFragment implements View.OnClickListener,ApiCallback.ApiListener {
    @BindView(R.id.groupName)
    TextView gruopName;             //团队名字
    @BindView(R.id.leaderName)
    TextView leaderName;            //队长名字
    @BindView(R.id.editText)
    EditText editText;              //总结
    @BindView(R.id.saveBtn)
    Button saveBtn;                 //保存
    /**
     * Read from the preference key "resourcesRid" in initViews, with an empty string when unset;
     * both the query and the save use it.
     */
    private String rid;             //rid
    /**
     * Set only by a successful summary query; the save request sends whatever value it holds at
     * that moment.
     */
    private String teamId;          //团队Id

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_training_group;
    }

    @Override
    protected void initViews() {
        presenter.setOnCallbackListener(this);
        rid=(String) SpUtil.get(getActivity(),"resourcesRid","");
        LogUtil.info("团队取出的rid==="+rid);
        gruopName.setVisibility(View.VISIBLE);
        leaderName.setVisibility(View.VISIBLE);
        saveBtn.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The answer comes back in onSuccess2, onFailure or onError2 with reFlag 1321.
        ServerApi.queryResSummary(rid,presenter);
        getBaseActivity().showLoadingDialog(
                "请稍等...").show();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {
        // Re-running initViews re-reads the saved id and registers the listener again before
        // initData queries, so a changed preference is picked up on reconnect.
        initViews();
        initData();
    }

    @Override
    protected void onNetDisconnected() {
        getBaseActivity().showNoNetToast();
    }

    @Override
    public void onSuccess2(String res, int reFlag) throws JSONException {
        switch (reFlag){
            case 1321:                //团队查询
                // The whole response body is mapped onto the team entity, whose id is kept for
                // saving.
                TrainingGroupEntity groupEntity = JsonUtils.fromJson(res, TrainingGroupEntity.class);
                teamId=groupEntity.getId();
                gruopName.setText(groupEntity.getTeam());
                leaderName.setText(groupEntity.getStuName());
                // A null or empty summary leaves the editor blank with a prompt. Otherwise the
                // stored text is parsed as HTML, so any markup in it shows formatted.
                if ("".equals(groupEntity.getSummary())||groupEntity.getSummary()==null){
                    editText.setHint("请输入");
                }else {
                    editText.setText(Html.fromHtml(groupEntity.getSummary()));
                }
                break;
            case 1322:                 //保存
                ToastUtil.show(getActivity(),"保存成功");
                break;
        }
    }

    @Override
    public void onFailure(String res, String code, int reFlag) throws JSONException {
        switch (reFlag){
            case 1321:
                LogUtil.info("团队查询---失败---"+res);
                LogUtil.info("团队查询---失败---"+code);
                break;
            case 1322:
                LogUtil.info("保存--失败---"+code);
                LogUtil.info("保存--失败---"+res);
                // Only a failed save shows the server's text to the user; a failed query is only
                // logged.
                ToastUtil.show(getActivity(),res);
                break;
        }
    }

    @Override
    public void onError2(int reFlag) {
        switch (reFlag){
            case 1321:
                getBaseActivity().showNoNetToast();
                break;
            case 1322:
                getBaseActivity().showNoNetToast();
                break;
        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.saveBtn:
                // Empty text only prompts the user and sends nothing.
                if ("".equals(editText.getText().toString())){
                    ToastUtil.show(getActivity(),"请输入");
                }else {
                    // Sends the editor's current text as a plain string, with the rid and the team
                    // id from the last query.
                    ServerApi.updTeamSummary(rid,teamId,editText.getText().toString(),presenter);
                    getBaseActivity().showLoadingDialog(
                            "请稍等...").show();
                }
                break;
        }
    }
}
