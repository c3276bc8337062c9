/*
 * Shows the details of one student group, chosen by the itemId extra that GroupInformationAcivity
 * puts in the Intent. initViews reads that id into groupItemId and finds the header and the detail
 * TextViews; initData and onNetChanged then send it to ServerApi.queryOneTeamGen. The answer
 * returns through the presenter: tag 1258 fills the TextViews from one GroupInformationData, while
 * a failure or a missing network only changes the LoadingLayout status. The header's right button
 * passes the same id on to GroupMember.
 */
package com.welnoto.dtcollegestu.ui.activitys.cloud_college.three;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.GroupInformationData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import org.json.JSONException;

public class GroupInformationDetail extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener {


    private RelativeLayout headLeftLayout;
    private TextView titleText;
    private ImageView headLeftImage;
    private RelativeLayout headRightLayout;
    private TextView headRightText;

    private TextView groupNameText;//组名
    private TextView contentText;
    private TextView deptText;//院系
    private TextView classText;//班级
    private TextView creatorText;//创建人
    private TextView leaderText;//组长
    private TextView memberCountText;//组员数量
    private TextView createTimeText;//创建时间

    /**
     * Id of the shown group, read from the itemId extra; it is both the query argument and the
     * extra handed on to GroupMember.
     */
    private String groupItemId;

    //加载布局
    private LoadingLayout loadingLayout;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actviity_groupinformationdetail);
    }

    @Override
    protected void initViews() {

        // getExtras returns null for an Intent without extras, so this screen has to be started
        // with the itemId extra; getString gives null when only that key is absent.
        Bundle bundle = getIntent().getExtras();
        groupItemId = bundle.getString("itemId");
        LogUtil.info("接收到的itemId====="+groupItemId);

        // Routes the presenter's answers for queryOneTeamGen to the callback methods of this
        // activity.
        presenter.setOnCallbackListener(this);
        headLeftLayout = (RelativeLayout) findViewById(R.id.head_left);
        headLeftLayout.setOnClickListener(this);
        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        titleText = (TextView) findViewById(R.id.head_name);
        titleText.setText("小组详情");

        headRightLayout = (RelativeLayout) findViewById(R.id.head_right);
        headRightLayout.setOnClickListener(this);
        headRightText = (TextView) findViewById(R.id.head_right_text);
        headRightText.setVisibility(View.VISIBLE);
        // The right header text is the way into the member list; onClick handles its taps.
        headRightText.setText("小组成员");


        groupNameText = (TextView) findViewById(R.id.name);
        contentText = (TextView) findViewById(R.id.content);
        // Layout ids one to six hold, in order, department, class, creator, leader, member count
        // and creation time, as the setText calls in onSuccess2 show.
        deptText = (TextView) findViewById(R.id.one);
        classText = (TextView) findViewById(R.id.two);
        creatorText = (TextView) findViewById(R.id.three);
        leaderText = (TextView) findViewById(R.id.four);
        memberCountText = (TextView) findViewById(R.id.five);
        createTimeText = (TextView) findViewById(R.id.six);


        loadingLayout = (LoadingLayout) findViewById(R.id.loadingEmpty);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                // The reload action only shows a toast; it sends no request.
                ToastUtil.show(GroupInformationDetail.this, "点击重试");
            }
        });

    }

    @Override
    protected void initData() {
        // Sends groupItemId, which initViews reads from the Intent.
        ServerApi.queryOneTeamGen(groupItemId, presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {
        // A change of network asks for the same group again.
        ServerApi.queryOneTeamGen(groupItemId, presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetDisconnected() {
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void onSuccess2(String data, int tag) throws JSONException {
        switch (tag) {
            case 1258:
                // The whole answer is parsed as one group object, not as a datas array as on the
                // two list screens.
                GroupInformationData groupInfo = JsonUtils.fromJson(data, GroupInformationData.class);
                groupNameText.setText(groupInfo.getTeam());
                contentText.setText(groupInfo.getTeamResume());
                creatorText.setText("创建人："+groupInfo.getCreateName());
                leaderText.setText("组长："+groupInfo.getStuName());
                // The count gets a prefix and a suffix: a count of 5 reads as 组员：5人.
                memberCountText.setText("组员："+groupInfo.getTeamNumber() +"人");
                createTimeText.setText("创建时间："+ groupInfo.getCreatTime());
                classText.setText("班级："+groupInfo.getClassName());
                deptText.setText("院系："+groupInfo.getClaDeptName());
                // Success is set only after every field is filled, so the content appears complete
                // at once.
                loadingLayout.setStatus(LoadingLayout.Success);
                break;

        }
    }

    @Override
    public void onFailure(String msg, String errorCode, int tag) throws JSONException {
        switch (tag) {
            case 1258:
                LogUtil.info("学生端--小组信息详情---失败--"+errorCode);
                LogUtil.info("学生端--小组信息详情---失败--"+msg);
                // Only the status view changes; the TextViews keep whatever they held before.
                loadingLayout.setStatus(LoadingLayout.Error);
                break;
        }
    }

    @Override
    public void onError2(int tag) {
        switch (tag) {
            case 1258:
                showNoNetToast();
                // A missing network shows a toast and switches the status view to its no-network
                // state.
                loadingLayout.setStatus(LoadingLayout.No_Network);
                break;

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.head_right:
                Intent intent = new Intent(GroupInformationDetail.this, GroupMember.class);
                // The extra key is spelled gruopItemId, the same spelling GroupMember reads.
                intent.putExtra("gruopItemId",groupItemId);
                startActivity(intent);
                break;
        }
    }
}
