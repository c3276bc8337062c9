/*
 * Adds or edits the remark for one timetable slot, with the mode chosen by the item id passed in
 * the intent. An id of "0" means add: nothing is loaded and the save request sends an empty id.
 * Any other id means edit: the slot's current remark is fetched as apiType 1248 and put in the
 * text box. Both modes save through updateStuClaHour (apiType 1266). The header title written in
 * initViews() is later read back to decide which success or failure message to show.
 */
package com.welnoto.dtcollegestu.ui.activitys.cloud_college.two;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.ClassArrangementDatailData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import org.json.JSONException;

public class Remarks extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener
{

    private RelativeLayout headLeftLayout;
    private ImageView headLeftImage;
    private TextView headName;
    private EditText remarkInput;
    private Button saveButton;
    /**
     * itemId must be present, since every itemId.equals("0") check would throw on null. "0"
     * selects add mode.
     */
    private String itemId;//选中item的IId
    private String date;//日期时间
    private String week;//周
    private String time;//时间
    private LoadingLayout loadingLayout;//布局管理类

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remarks);
    }

    @Override
    protected void initViews()
    {
        //1. 接值
        itemId = (String) this.getIntent().getExtras().get("itemIddddd");
        date = (String) this.getIntent().getExtras().get("date");//日期
        week = (String) this.getIntent().getExtras().get("week");//周
        time = (String) this.getIntent().getExtras().get("time");//时间
        LogUtil.info("itemId=====" + itemId);
        LogUtil.info("date=====" + date);
        LogUtil.info("week=====" + week);
        LogUtil.info("time=====" + time);
        //2. 设置监听
        presenter.setOnCallbackListener(this);
        headLeftLayout = (RelativeLayout) findViewById(R.id.head_left);
        headLeftLayout.setOnClickListener(this);
        headLeftImage = (ImageView)findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        headName = (TextView)findViewById(R.id.head_name);
        remarkInput = (EditText)findViewById(R.id.editText);
        saveButton = (Button)findViewById(R.id.saveBtn);
        saveButton.setOnClickListener(this);

        //1. 根据itemid判断是添加备注还是修改备注
        if (itemId.equals("0"))//itemId为0时是添加备注
        {
            // These two titles also act as the mode flag read in onSuccess2 and onFailure, so the
            // strings here must match the ones compared there exactly.
            headName.setText("添加备注");
            remarkInput.setHint("请输入");
        }else
        {
            headName.setText("修改备注");
        }

        //设置内容显示空布局
        loadingLayout = (LoadingLayout)findViewById(R.id.loadingEmpty);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                ToastUtil.show(Remarks.this, "点击重试");
            }
        });
        // Set to Success at once because the form can be used before, or without, any server
        // response.
        loadingLayout.setStatus(LoadingLayout.Success);//设置Layout的状态

    }

    @Override
    protected void initData() {
        // In add mode there is no existing remark to load, so only the hint is set again.
        if (itemId.equals("0"))//itemId为0时是添加备注
        {
            remarkInput.setHint("请输入");
        }else
        {
            //根据item的id 去查询备注
            ServerApi.queryOneClaHourObj(itemId, presenter);//课表一条数据
            // The 1248 reply fills remarkInput with the stored remark.
            showLoadingDialog("请稍等...").show();
        }
    }

    @Override
    protected void onNetChanged(NetUtils.NetType type)
    {
        // The same branch as initData(), so a reconnect in edit mode reloads the stored remark.
        if (itemId.equals("0"))//itemId为0时是添加备注
        {
            remarkInput.setHint("请输入");
        }else
        {
            //根据item的id 去查询备注
            ServerApi.queryOneClaHourObj(itemId, presenter);//课表一条数据--备注请求接口
            showLoadingDialog("请稍等...").show();
        }
    }

    @Override
    protected void onNetDisconnected()
    {
        // Only a toast is shown here; loadingLayout is not set to the no-network state on this
        // screen.
        showNoNetToast();
    }

    @Override
    public void onSuccess2(String result, int apiType) throws JSONException
    {
        switch (apiType)
        {
            case 1248:
                // Only the remark is taken from the detail; the other fields of the response are
                // not used here.
                ClassArrangementDatailData data = JsonUtils.fromJson(result, ClassArrangementDatailData.class);
                remarkInput.setText(data.getRemak());
                break;
            case 1266:
                //修改备注
                if (headName.getText().toString().equals("修改备注"))
                {
                    ToastUtil.show(Remarks.this, "修改备注成功");
                    this.finish();
                }else if (headName.getText().toString().equals("添加备注"))
                {
                    ToastUtil.show(Remarks.this, "添加备注成功");
                    this.finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(String msg, String errorCode, int apiType) throws JSONException
    {
        switch (apiType)
        {
            case 1248:
                // A failed remark load is only logged, and the box keeps whatever text or hint it
                // had.
                LogUtil.info("学生--备注请求详情----" + errorCode);
                LogUtil.info("学生---备注请求详情----" + msg);
                break;
            case 1266:
                if (headName.getText().toString().equals("修改备注"))
                {
                    LogUtil.info("修改备注----" + errorCode);
                    LogUtil.info("修改备注----" + msg);
                    // Both modes toast the server message and keep the screen open so the user can
                    // retry.
                    ToastUtil.show(Remarks.this, msg);
                }else if (headName.getText().toString().equals("添加备注"))
                {
                    //添加备注
                    ToastUtil.show(Remarks.this, msg);
                    LogUtil.info("添加备注----" + errorCode);
                    LogUtil.info("添加备注----" + msg);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError2(int apiType)
    {
        switch (apiType)
        {
            case 1248:
                // Both request types show only the no-network toast, and the screen stays where it
                // is.
                showNoNetToast();
                break;
            case 1266:
                showNoNetToast();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.saveBtn:
                //按钮提交
                //1. 检查备注是否为空
                if (remarkInput.getText().toString().equals(""))
                {
                    ToastUtil.show(Remarks.this, "请输入备注内容哦！");
                }else
                {
                    //此处又要分为修改签到和添加签到
                    //2.1 如果是添加签到
                    if (itemId.equals("0"))
                    {
                        // Add mode sends an empty id in place of "0", along with the date, week
                        // and time from the intent.
                        ServerApi.updateStuClaHour("", date, week, time, remarkInput.getText().toString(), presenter);
                        showLoadingDialog("请稍等...").show();
                        //2.2 如果是修改签到
                    }else
                    {
                        // Edit mode sends the existing id so the stored remark for that slot is
                        // updated.
                        ServerApi.updateStuClaHour(itemId, date, week, time, remarkInput.getText().toString(), presenter);
                        showLoadingDialog("请稍等...").show();
                    }
                }

                break;
            case R.id.head_left:
                // Leaves without saving; any typed remark is discarded.
                this.finish();
                break;
        }
    }
}
