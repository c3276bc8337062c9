/*
 * Shows a two-level list of teaching modules for the signed-in user. initViews wires the header,
 * taking its title from the "name" extra, and creates the empty group list. initData picks a role
 * code from the user's roleId and asks the server for the module tree through the shared
 * presenter, which answers through onSuccess2, onFailure or onError2. On success the JSON becomes
 * a list of result bodies. buildListData turns each body's children into id/image/name maps, one
 * list per body, and the adapter receives both the grouped maps and the bodies.
 */
package com.welnoto.dtcollegestu.ui.activitys.cloud_college;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.adapter.CloudCollegeListAdapter;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.base.MainApplication;
import com.welnoto.dtcollegestu.entity.CloudCollegeRoot;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.JsonLogUtil;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;
import com.welnoto.dtcollegestu.util.SpUtil;
import com.welnoto.dtcollegestu.weight.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

//云教学
public class CloudCollege extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener {
    private RelativeLayout headLeftLayout;
    //标题文字显示的位置
    private TextView headNameText;
    //头部左边图片
    private ImageView headLeftImage;
    //云教学列表
    private MyListView cloudListView;
    //定义适配器
    private CloudCollegeListAdapter listAdapter;
    /**
     * One inner list per result body, in the same order as resultBodies, so index i in both refers
     * to the same group.
     */
    private ArrayList<ArrayList<HashMap<String, Object>>> groupedData;
    //用封装好的bean来存放嵌套的集合
    private List<CloudCollegeRoot.ResultBody> resultBodies;
    private HashMap<String, Object> childItem;
    private String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_college);
    }

    @Override
    protected void initViews() {
        // Registering here routes the response to the request sent in initData to this activity's
        // callbacks. The starting intent must carry extras with a "name" string, because getExtras
        // returns null when there are none and the lines below dereference it.
        presenter.setOnCallbackListener(this);
        //Activity传值
        Intent mIntent = getIntent();
        //使用bundle获取值，在放数据的时候用bundle接收作为中转
        Bundle mBundle = mIntent.getExtras();
        //从bundle中取的
        title = mBundle.getString("name");
        LogUtil.info("接收到的name===" + title);
        //左边标签
        headLeftLayout = (RelativeLayout) findViewById(R.id.head_left);
        headLeftLayout.setOnClickListener(this);
        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        //标题文字
        headNameText = (TextView) findViewById(R.id.head_name);
        headNameText.setText(title);
        //动态生成数据的集合
        groupedData = new ArrayList<ArrayList<HashMap<String, Object>>>();
        //自定义的列表控件
        cloudListView = (MyListView) findViewById(R.id.cloudCollegeListView);
    }

    @Override
    protected void initData() {
        //获取登陆的角色（1=老师端登陆；2=学生端登陆；3=家长端登陆）
        String roleId = MainApplication.instance.getUserInfo().getRoleId();
        // The work number is also persisted under the "StudentWorkNo" key each time data is
        // initialised.
        String workNo = MainApplication.instance.getUserInfo().getWorkNo();
        //将workNo存储起来
        SpUtil.put(this, "StudentWorkNo", workNo);
        LogUtil.info("roleId=============" + roleId);
        LogUtil.info("workNo=============" + workNo);
        //获取学校ID
        String schId = MainApplication.instance.getUserInfo().getSchId();
        LogUtil.info("schoolId=============" + schId);
        // The role string is compared with "1", "2" and "3", and the same number is sent as the
        // first argument of findModularTree. Any other role sends no request and shows no loading
        // dialog.
        if (roleId.equals("1")) {//老师端
            //应用服务
            ServerApi.findModularTree(String.valueOf(1), schId, presenter);
            LogUtil.info("传递的参数是：" + String.valueOf(1));
            LogUtil.info("执行了老师端");
            showLoadingDialog("请稍等...").show();
        } else if (roleId.equals("2")) {//学生端
            //应用服务
            ServerApi.findModularTree(String.valueOf(2), schId, presenter);
            LogUtil.info("传递的参数是：" + String.valueOf(2));
            LogUtil.info("执行了学生端");
            showLoadingDialog("请稍等...").show();
        } else if (roleId.equals("3")) {//家长端
            ServerApi.findModularTree(String.valueOf(3), schId, presenter);
            LogUtil.info("执行了家长端");
            showLoadingDialog("请稍等...").show();
        }

    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    // 二级列表数据传递到所定义的Adapter中
    private void setupAdapter(List<ArrayList<HashMap<String, Object>>> datas, List<CloudCollegeRoot.ResultBody> resultBodies) {
        // A fresh adapter is built over the given lists and replaces whatever adapter the list
        // view had, so the view shows what the lists hold at this moment.
        listAdapter = new CloudCollegeListAdapter(this, datas, resultBodies);
        cloudListView.setAdapter(listAdapter);
    }

    /**
     * Appends one list of maps to groupedData per result body. A body with null or empty children
     * still gets an empty list, so group indexes stay aligned with resultBodies. For example, two
     * bodies where the first has three children and the second has none give groupedData = [[m1,
     * m2, m3], []]. The adapter is rebuilt after each group is appended.
     */
    protected void buildListData() {
        for (int i = 0; i < resultBodies.size(); i++) {
            CloudCollegeRoot.ResultBody resultBody = resultBodies.get(i);
            ArrayList<HashMap<String, Object>> item = new ArrayList<HashMap<String, Object>>();
            List<CloudCollegeRoot.Children> children = resultBody.getChildren();
            for (int j = 0; children != null && j < children.size(); j++) {
                if (children == null || children.size() <= 0) {
                    break;
                }
                // Each child becomes a new map with keys "id", "image" (the child's Android icon
                // value) and "name" (the child's text).
                childItem = new HashMap<String, Object>();
                CloudCollegeRoot.Children child = children.get(j);
                String image = child.getAndroid_icon();
                String name = child.getText();
                childItem.put("id", child.getId());
                childItem.put("image", image);
                childItem.put("name", name);
                item.add(childItem);
            }
            groupedData.add(item);
            setupAdapter(groupedData, resultBodies);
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
    public void onSuccess2(String result, int requestCode) throws JSONException {
        LogUtil.info("我执行了");
        switch (requestCode) {
            // Only request code 1017 is handled and other codes are ignored. The body is parsed as
            // a JSON list of ResultBody objects, and buildListData needs that field set before it
            // runs.
            case 1017:
                //将解析好的json赋值给封装好的bean集合
                resultBodies = JsonUtils.fromJsonList(result, CloudCollegeRoot.ResultBody.class);
                JsonLogUtil.printJson("云教学的数据是：" + result);
                JsonLogUtil.printJson("数据是：" + resultBodies.toString());
                LogUtil.info("集合的长度是：" + resultBodies.size());
                buildListData();
                // Attaching once more after the loop also covers an empty result, where the loop
                // in buildListData never reaches setupAdapter.
                setupAdapter(groupedData, resultBodies);
                break;
        }

    }

    @Override
    public void onFailure(String msg, String errorCode, int requestCode) throws JSONException {
        switch (requestCode) {
            // For a server-reported failure, the message text from the response is shown to the
            // user and the list is left as it was.
            case 1017:
                LogUtil.info("应用---失败" + errorCode);
                LogUtil.info("应用---失败" + msg);
                MessageUtil.showMessage(this, msg);
                break;
        }
    }

    @Override
    public void onError2(int requestCode) {
        switch (requestCode) {
            case 1017:
                LogUtil.info("应用---失败--网络错误");
                // Network errors only show the shared no-network toast, and the list keeps
                // whatever it showed before.
                showNoNetToast();
                break;
        }
    }
}
