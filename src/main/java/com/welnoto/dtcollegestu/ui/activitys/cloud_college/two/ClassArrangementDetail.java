/*
 * Shows one scheduled class hour from the online sign-in timetable and lets the student save a
 * remark for it. The launching intent supplies the item id and its date, week and time.
 * initViews() reads these, binds the views and registers this activity as the inherited
 * presenter's callback target. initData() and onNetChanged() request the detail, which returns as
 * apiType 1248. The header's right button sends the remark as apiType 1266, and the success,
 * failure and error callbacks branch on these two codes to fill the form, finish the screen, or
 * update the loading layout.
 */
package com.welnoto.dtcollegestu.ui.activitys.cloud_college.two;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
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
import com.welnoto.dtcollegestu.weight.MyEditText;
import com.welnoto.dtcollegestu.weight.SwitchButton;

import org.json.JSONException;

public class ClassArrangementDetail extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener
{

    /**
     * Header views: the left area closes the screen and the right area submits the remark.
     */
    private RelativeLayout headRightLayout;
    private RelativeLayout headLeftLayout;
    private ImageView headLeftImage;
    private TextView headRightText;
    private TextView headName;
    /**
     * The course-related fields below are filled only from the 1248 response, and the remark is
     * the only field the user is expected to edit.
     */
    private EditText courseNameInput; // 课程名字的输入
    private ImageView startTimeArrow;
    private TextView startTimeText;
    private ImageView endTimeArrow;
    private TextView endTimeText;
    private EditText creditInput;
    private MyEditText contentInput;
    private MyEditText remarkInput;
    private SwitchButton openSwitch;
    /**
     * All four values come from the launching intent, and the save request (updateStuClaHour)
     * sends them unchanged along with the remark text.
     */
    private String itemId;//选中item的IId
    private String date;//日期时间
    private String week;//周
    private String time;//时间
    /**
     * Reflects the request state: Success after the detail is shown, Error on a server failure,
     * No_Network on a lost or failed connection.
     */
    private LoadingLayout loadingLayout;//布局管理类

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classarragement_detail_two);
    }

    @Override
    protected void initViews()
    {
        //1. 接值
        itemId = (String) this.getIntent().getExtras().get("itemIddddd");
        // The launching intent must carry these extras, because getExtras() is dereferenced
        // directly and each value is cast to String.
        date = (String) this.getIntent().getExtras().get("date");//日期
        week = (String) this.getIntent().getExtras().get("week");//周
        time = (String) this.getIntent().getExtras().get("time");//时间
        LogUtil.info("itemId=====" + itemId);
        LogUtil.info("date=====" + date);
        LogUtil.info("week=====" + week);
        LogUtil.info("time=====" + time);

        //2. 对控件进行初始化
        presenter.setOnCallbackListener(this);
        //2.1 完成对课程表详情的头布局
        headRightLayout = (RelativeLayout) findViewById(R.id.head_right);
        // Both header areas route to onClick(), which dispatches on the view id.
        headRightLayout.setOnClickListener(this);
        headLeftLayout = (RelativeLayout) findViewById(R.id.head_left);
        headLeftLayout.setOnClickListener(this);
        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        headName = (TextView) findViewById(R.id.head_name);
        headRightText = (TextView) findViewById(R.id.head_right_text);

        //2.2 对内容控件进行初始化
        courseNameInput = (EditText) findViewById(R.id.linearLayout1);
        startTimeArrow = (ImageView) findViewById(R.id.linearLayout3);
        startTimeText = (TextView) findViewById(R.id.startTime);
        endTimeArrow = (ImageView) findViewById(R.id.linearLayout4);
        endTimeText = (TextView) findViewById(R.id.endTime);
        creditInput = (EditText) findViewById(R.id.xuefen);
        contentInput = (MyEditText) findViewById(R.id.neirong);
        remarkInput = (MyEditText) findViewById(R.id.beizhu);
        openSwitch = (SwitchButton) findViewById(R.id.switchButton);


        headName.setText("在线签到详情");
        headRightText.setText("保存备注");
        headRightText.setTextColor(0xff38aeec);
        headRightText.setVisibility(View.VISIBLE);

        // Credit and content are made non-focusable so the user can read them but not type into
        // them, unlike the remark field.
        creditInput.setFocusableInTouchMode(false);//失去焦点
        creditInput.setFocusable(false);
        contentInput.setFocusableInTouchMode(false);//失去焦点
        contentInput.setFocusable(false);

        //设置内容显示空布局
        loadingLayout = (LoadingLayout) findViewById(R.id.loadingEmpty);
        // The retry callback only shows a toast and does not send the detail request again.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener()
        {
            @Override
            public void onReload(View v)
            {
                ToastUtil.show(ClassArrangementDetail.this, "点击重试");
            }
        });
    }

    @Override
    protected void initData()
    {
        // itemId must already be set by initViews(), because it is the key of the detail query.
        // The reply arrives in onSuccess2, onFailure or onError2 with apiType 1248.
        ServerApi.queryOneClaHourObj(itemId, presenter);//--在线签到课表详单情接口
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetChanged(NetUtils.NetType type)
    {
        // Sends the same detail request as initData(), so the form reloads when connectivity
        // returns.
        ServerApi.queryOneClaHourObj(itemId, presenter);//--在线签到课表详单情接口
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetDisconnected()
    {
        // Only the layout status changes here; the data already on screen is kept.
        loadingLayout.setStatus(LoadingLayout.No_Network);//设置Layout的状态

    }

    @Override
    public void onSuccess2(String result, int apiType) throws JSONException
    {
        // apiType tells the replies apart: 1248 is the detail query, 1266 is the remark save.
        switch (apiType)
        {
            case 1248://--在线签到课表详情数据
                // The whole response body result is the detail JSON.
                ClassArrangementDatailData data = JsonUtils.fromJson(result, ClassArrangementDatailData.class);
                LogUtil.info("学生在线签到详情返回json数据是：" + result);
                // Each block below writes a field only when the value is non-null and non-empty,
                // so a missing value leaves the layout's default text in place.
                LogUtil.info("学生在线签到详情的id===" + data.getId());
                //对数据进行初始化
                //1. 给课程设置数据
                if (data.getClaHourName() != null && !data.getClaHourName().equals(""))
                {
                    courseNameInput.setText(data.getClaHourName());
                    LogUtil.info("课程名字是=============：" + data.getClaHourName());
                } else
                {
                    LogUtil.info("课程名称是空的");
                }
                //2. 给开始时间赋值
                if (data.getStartTime() != null && !data.getStartTime().equals(""))
                {
                    startTimeText.setText(data.getStartTime());
                    LogUtil.info("开始时间是=============：" + data.getStartTime());
                } else
                {
                    LogUtil.info("开始时间是空的");
                }
                //3. 给结束时间赋值
                if (data.getEndTime() != null && !data.getEndTime().equals(""))
                {
                    endTimeText.setText(data.getEndTime());
                    LogUtil.info("结束时间是=============：" + data.getEndTime());
                } else
                {
                    LogUtil.info("结束时间是空的");
                }

                //4. 给课程学分赋值
                if (!"".equals(data.getSumScore()) && data.getSumScore() != null)
                {
                    creditInput.setText(data.getSumScore());
                    LogUtil.info("学分是=============：" + data.getSumScore());
                } else
                {
                    LogUtil.info("学分是空的");
                }
                //5. 给课程详情内容赋值
                if (data.getCouDes() != null && !data.getCouDes().equals(""))
                {
                    // The description is parsed as HTML, so markup in it shows as styled text and
                    // not as raw tags.
                    contentInput.setText(Html.fromHtml(data.getCouDes()));
                    LogUtil.info("内容是=============：" + data.getCouDes());
                } else
                {
                    LogUtil.info("内容时空的");
                }
                //6. 给开关赋值
                if (data.getIfOpen() != null && !data.getIfOpen().equals(""))
                {
                    LogUtil.info("开关返回是=============：" + data.getIfOpen());
                    // "0" turns the switch on, and any other non-empty value (for example "1")
                    // turns it off; a null or empty value leaves the switch as the layout set it.
                    if (data.getIfOpen().equals("0"))
                    {
                        openSwitch.setChecked(true);
                        LogUtil.info("开关返回状态是0");
                    } else
                    {
                        openSwitch.setChecked(false);
                        LogUtil.info("开关返回状态是1");
                    }
                } else
                {
                    LogUtil.info("开关返回的状态值是空的");
                }
                //7. 给备注赋值
                if (data.getRemak() != null && !data.getRemak().equals(""))
                {
                    remarkInput.setText(data.getRemak());
                } else
                {
                    LogUtil.info("学生端----返回的备注信息是空");
                }
                // Switches the layout to its content state only after every field has been
                // written.
                loadingLayout.setStatus(LoadingLayout.Success);//设置Layout的状态
                break;
            case 1266:
                ToastUtil.show(ClassArrangementDetail.this, "保存成功");
                // A successful save closes the screen. On failure (onFailure, 1266) the server
                // message msg is toasted and the screen stays.
                finish();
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
                LogUtil.info("ClassArrangementDetailActivity---学生段---获得详情错误" + msg);
                LogUtil.info("ClassArrangementDetailActivity--学生段---获得详情错误" + errorCode);
                // A server-side failure of the detail request shows the layout's error state.
                loadingLayout.setStatus(LoadingLayout.Error);//设置Layout的状态
                break;
            case 1266:
                LogUtil.info("修改备注----" + errorCode);
                LogUtil.info("修改备注----" + msg);
                ToastUtil.show(ClassArrangementDetail.this, msg);
                //修改备注失败不会跳转页面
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
                // A transport error shows the no-network toast, and for the detail request it also
                // shows the no-network layout state. A failed save only toasts, so the form stays
                // usable.
                showNoNetToast();
                loadingLayout.setStatus(LoadingLayout.No_Network);//设置Layout的状态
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
            case R.id.head_left:
                this.finish();
                break;
            case R.id.head_right:
                // Only an exactly empty remark is rejected, so a remark of spaces passes and is
                // sent.
                if (remarkInput.getText().toString().equals(""))
                {
                    ToastUtil.show(ClassArrangementDetail.this, "您的备注还没有填写内容哦！");
                } else
                {
                    // The reply comes back as apiType 1266, where success finishes the screen and
                    // failure toasts the server message.
                    ServerApi.updateStuClaHour(itemId, date, week, time, remarkInput.getText().toString(), presenter);
                    showLoadingDialog("请稍等...").show();
                }
                break;
        }
    }
}
