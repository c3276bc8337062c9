/*
 * Builds the screen for creating a practice plan: a RecyclerView whose header holds the plan form
 * (name, teacher, start and end date, company, content) and whose rows are policy entries returned
 * from AddPolicy and EditPolicy through onActivityResult. Teacher and company are picked from
 * dialogs built when the presenter reports a list, and dates come from a date-only picker whose
 * target is chosen by pickingStartTime. Saving validates the form, then either submits at once
 * when there are no policies, or first uploads every policy image with the token fetched in
 * initData and submits only when every upload slot is filled. Responses are routed by request id
 * through onSuccess2, onFailure and onError2.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.practice_plan;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hss01248.dialog.StyledDialog;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.jingewenku.abrahamcaijin.commonutil.AppValidationMgr;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ParamFactory;
import com.welnoto.dtcollegestu.api.ProgressCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.adapter.BaseListAdapter;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.base.MainApplication;
import com.welnoto.dtcollegestu.entity.PracticePlanCompanyEntity;
import com.welnoto.dtcollegestu.entity.PracticePlanTeacherEntity;
import com.welnoto.dtcollegestu.entity.SerAddEntity;
import com.welnoto.dtcollegestu.entity.SerMap;
import com.welnoto.dtcollegestu.entity.SevenCattleData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.activitys.friendcircle.ImageScan;
import com.welnoto.dtcollegestu.util.FileUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加实习计划
 */
public class AddPracticePlan extends BaseActivity implements OnClickListener, ApiCallback.ApiListener {

    @BindView(R.id.headerBg)
    RelativeLayout headerBg;
    @BindView(R.id.head_left_Image)
    ImageView leftImage;
    @BindView(R.id.head_left)
    RelativeLayout leftRelative;
    @BindView(R.id.head_right_text)
    TextView rightText;
    @BindView(R.id.head_right)
    RelativeLayout rightRelative;
    @BindView(R.id.head_name)
    TextView titleName;

    /**
     * Returned by the RecyclerView's touch listener: while true the list consumes every touch, so
     * it neither scrolls nor takes taps; while false events pass through.
     */
    private boolean touchLocked = false;

    /**
     * These header views are looked up by hand in initHeader, not bound by annotation, because
     * they belong to the inflated header rather than to the activity layout.
     */
    EditText planNameEdit;
    TextView teacherText;
    TextView startTimeText;
    TextView endTimeText;
    TextView companyText;
    EditText contentEdit;
    private LinearLayout addPolicyLayout;

    private String defaultText = "";

    /**
     * Rebuilt by showTimePicker on every tap of a date field, so each show uses a fresh picker
     * preset to today.
     */
    private TimePickerView timePicker;
    /**
     * Set by onClick just before the picker is shown; the picker's select callback reads it to
     * decide whether the chosen date goes to the start or the end text.
     */
    private boolean pickingStartTime;

    /**
     * Recreated for every teacher response and kept in a field so the dialog's item click can
     * fetch the tapped entity by position.
     */
    private BaseListAdapter<PracticePlanTeacherEntity> teacherAdapter;

    /**
     * Recreated for every company response, for the same lookup by position as teacherAdapter.
     */
    private BaseListAdapter<PracticePlanCompanyEntity> companyAdapter;

    @BindView(R.id.my_recycler_view)
    RecyclerView mRecyclerView;
    PracticePlanDetailAdapter adapter;
    /**
     * Backing list handed to the adapter; adding, editing and deleting rows all change this same
     * list and then pass it back through setNewData.
     */
    private List<SerAddEntity> policies = new ArrayList<>();
    /**
     * Row index saved when the edit icon is tapped; onActivityResult overwrites this row when
     * EditPolicy returns with request code 1010.
     */
    private int editPosition;
    /**
     * Scratch fields holding the name, number and image path of the policy last returned by
     * AddPolicy or EditPolicy.
     */
    private String policyName;
    private String policyNumber;
    private String policyImage;


    /**
     * Filled asynchronously by initData; uploadImage refuses to upload while it is null or empty.
     */
    private String uploadToken;
    private String uploadedKey;
    /**
     * Row index, as a string, read synchronously by uploadImage to build the key and pick the slot
     * before the save loop moves to the next row.
     */
    String uploadIndex;
    private double uploadProgress;
    /**
     * Set only by picking from the dialogs and sent with the plan; null until a teacher or company
     * is chosen.
     */
    private String teacherId;
    private String companyId;
    /**
     * uploadedKeys holds one slot per policy, filled by upload index on each successful upload.
     * policyMaps is built from it when the last slot is filled.
     */
    private ArrayList<Object> policyMaps = new ArrayList<>();
    private ArrayList<String> uploadedKeys = new ArrayList<>();

    /**
     * Only sets the content layout; list and form setup happen in initViews.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talent_practice_plan_add);
    }

    @Override
    protected void initViews() {
        // Registers this activity as the presenter's listener, so the ServerApi calls made in
        // onClick report back through onSuccess2, onFailure and onError2.
        presenter.setOnCallbackListener(this);
        headerBg.setBackgroundColor(Color.BLACK);

        leftImage.setVisibility(View.VISIBLE);
        leftRelative.setOnClickListener(this);

        rightText.setText("保存");
        rightText.setVisibility(View.VISIBLE);
        rightRelative.setOnClickListener(this);

        titleName.setText("创建计划");
        titleName.setTextColor(Color.WHITE);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return touchLocked;
            }
        });

        // The adapter wraps the same policies object, so later changes to that list are what the
        // rows show.
        adapter = new PracticePlanDetailAdapter(R.layout.item_practice_plan_detail, policies);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        // Tapping a row opens its image full screen, but only with a network connection; otherwise
        // a toast is shown.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (AppNetworkMgr.isNetworkConnected(AddPracticePlan.this)) {
                    SerAddEntity model = policies.get(position);
                    ArrayList<String> photos = new ArrayList<>();
                    photos.add(model.getImagePath());
                    showImages(1, photos);
                } else {
                    ToastUtil.showToast(AddPracticePlan.this, getString(R.string.not_net_two));
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.editImage:
                        // Stored so onActivityResult knows which row to replace when the edit
                        // screen returns.
                        editPosition = position;
                        LogUtil.info("replacePositon---" + editPosition);
                        SerAddEntity serAddEntity = policies.get(position);
                        Intent intent = new Intent(AddPracticePlan.this, EditPolicy.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("detailEntity", serAddEntity);
                        intent.putExtras(bundle);
                        intent.putExtra("itemId","");
                        intent.putExtra("flag", "2");
                        intent.putExtra("singlePolicyId","");
                        // Request code 1010 routes the result to the edit branch of
                        // onActivityResult.
                        startActivityForResult(intent, 1010);
                        break;
                    case R.id.policy_delete:
                        // Removes the row from the shared list, then resets the data and
                        // reattaches the adapter so every row, header included, is rebound.
                        if (policies.size() > 0) {
                            policies.remove(position);
                            LogUtil.info("mArrayList移除====" + policies.size() + ",,,,," + policies.toString());
                            AddPracticePlan.this.adapter.setNewData(policies);
                            mRecyclerView.setAdapter(AddPracticePlan.this.adapter);
                        } else {
                            LogUtil.info("mArrayList.size====0&&bigArrayList.size==0");
                        }
                        break;
                }
            }
        });

        // Must run after the adapter is created, because it adds the form header to that adapter.
        initHeader();
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Opens ImageScan with the list of image paths and the start index as extras.
     */
    private void showImages(int index, ArrayList<String> images) {
        Intent intent = new Intent(context, ImageScan.class);
        intent.putExtra("image_urls", images);
        intent.putExtra("image_index", index);
        context.startActivity(intent);
    }

    /**
     * Inflates the form using the RecyclerView's parent only for layout params, without attaching
     * it, and hands it to the adapter as a header so the form scrolls above the policy rows.
     */
    private void initHeader() {
        View header = LayoutInflater.from(this).inflate(R.layout.activity_add_practice_header, (ViewGroup) mRecyclerView.getParent(), false);
        planNameEdit = (EditText) header.findViewById(R.id.practice_plan_name);
        teacherText = (TextView) header.findViewById(R.id.practice_plan_teacher);
        startTimeText = (TextView) header.findViewById(R.id.practice_plan_start_time);
        endTimeText = (TextView) header.findViewById(R.id.practice_plan_end_time);
        companyText = (TextView) header.findViewById(R.id.company);
        contentEdit = (EditText) header.findViewById(R.id.practice_plan_content);
        addPolicyLayout = (LinearLayout) header.findViewById(R.id.addLinear);

        // The hint is wrapped in a 15dp AbsoluteSizeSpan (the true flag means dip), so hint text
        // has its own size whatever the EditText's text size is.
        SpannableString nameHint = new SpannableString("请输入实习计划名称");
        AbsoluteSizeSpan nameHintSize = new AbsoluteSizeSpan(15, true);
        nameHint.setSpan(nameHintSize, 0, nameHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        planNameEdit.setHint(new SpannedString(nameHint));

        SpannableString contentHint = new SpannableString("请输入实习计划内容");
        AbsoluteSizeSpan contentHintSize = new AbsoluteSizeSpan(15, true);
        contentHint.setSpan(contentHintSize, 0, contentHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentEdit.setHint(new SpannedString(contentHint));

        // All clickable header fields share this activity's onClick, which dispatches by view id.
        teacherText.setOnClickListener(this);
        startTimeText.setOnClickListener(this);
        endTimeText.setOnClickListener(this);
        companyText.setOnClickListener(this);
        addPolicyLayout.setOnClickListener(this);

        adapter.addHeaderView(header);
    }


    /**
     * Fetches the upload token as soon as the screen starts so it is ready by save time; on error
     * it only logs, leaving uploadToken null, so a later uploadImage shows a toast and skips the
     * upload.
     */
    @Override
    protected void initData() {
        HashMap<String, String> param = (HashMap<String, String>) ParamFactory.createEmptyParams();
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url("http://www.campus-app.example/api/v1/qiniu/uptokenresimg");
        ProgressCallback callback = new ProgressCallback(false, this, new ProgressCallback.ProgressListener() {
            @Override
            public void onSuccess(String data, int id) throws JSONException {
                SevenCattleData sevenCattleData = JsonUtils.fromJson(data, SevenCattleData.class);
                uploadToken = sevenCattleData.getUptoken();
                // Logs only whether a token arrived, masking its value.
                LogUtil.info("sevenToken====" + (uploadToken == null ? "null" : "***"));
            }

            @Override
            public void onError3(int id) {
                LogUtil.info("请求服务器获得七牛用的token--个人中心---网络错误");
            }
        });
        postFormBuilder.params(param).build().execute(callback);
    }

    /**
     * Dispatches presenter responses by request id: 1379 and 1380 each parse the "datas" field
     * into a list and open a selection dialog, 1381 reports success and closes the screen; any
     * other id is ignored.
     */
    @Override
    public void onSuccess2(String data, int id) throws JSONException {
        switch (id) {
            case 1379:
                JSONObject teacherJson = new JSONObject(data);
                // optString returns an empty string when "datas" is missing, and Gson returns null
                // for empty input, which the null check below catches.
                List<PracticePlanTeacherEntity> teacherList = getGson().fromJson(teacherJson.optString("datas"),
                        new com.google.gson.reflect.TypeToken<List<PracticePlanTeacherEntity>>() {
                        }.getType());
                // A null or empty teacher list only shows a toast; no dialog is opened.
                if (!(teacherList != null && teacherList.size() > 0)) {
                    ToastUtil.showToast(this, "暂无老师可选");
                } else {
                    // The cast relies on Gson building an ArrayList when asked for a List type.
                    teacherAdapter = new BaseListAdapter<PracticePlanTeacherEntity>((ArrayList<PracticePlanTeacherEntity>) teacherList, R.layout.popup_listview_item) {
                        @Override
                        public void convert(CommonViewHolder holder, PracticePlanTeacherEntity item) {
                            holder.setText(R.id.item, item.getUserName());
                        }
                    };

                    ViewGroup contentView = (ViewGroup) View.inflate(this, R.layout.styledialog_choice1, null);
                    ListView listView = (ListView) contentView.findViewById(R.id.listView);
                    TextView cancle = (TextView) contentView.findViewById(R.id.cancle);
                    listView.setAdapter(teacherAdapter);

                    // The dialog can be closed by back or by tapping outside, as well as by the
                    // cancel text.
                    final Dialog dialogTeacher = StyledDialog.buildCustom(contentView, Gravity.CENTER).setCancelable(true, true).show();
                    cancle.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogTeacher.dismiss();
                        }
                    });
                    listView.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Picking a row sets both the shown name and teacherId: the save check
                            // reads the text, while the request sends the id.
                            PracticePlanTeacherEntity entity = teacherAdapter.getItem(position);
                            teacherText.setText(entity.getUserName());
                            teacherId = entity.getId();
                            dialogTeacher.dismiss();
                        }
                    });
                }

                break;
            case 1380:
                JSONObject companyJson = new JSONObject(data);
                List<PracticePlanCompanyEntity> companyList = getGson().fromJson(companyJson.optString("datas"),
                        new com.google.gson.reflect.TypeToken<List<PracticePlanCompanyEntity>>() {
                        }.getType());
                // Same flow as the teacher case: a non-empty list opens the picker dialog, an
                // empty or null one only shows a toast.
                if (companyList != null && companyList.size() > 0) {
                    companyAdapter = new BaseListAdapter<PracticePlanCompanyEntity>((ArrayList<PracticePlanCompanyEntity>) companyList, R.layout.popup_listview_item) {

                        @Override
                        public void convert(CommonViewHolder holder, PracticePlanCompanyEntity item) {
                            holder.setText(R.id.item, item.getComName());
                        }
                    };

                    ViewGroup contentView = (ViewGroup) View.inflate(this, R.layout.styledialog_choice1, null);
                    ListView listView = (ListView) contentView.findViewById(R.id.listView);
                    TextView cancle = (TextView) contentView.findViewById(R.id.cancle);
                    listView.setAdapter(companyAdapter);

                    final Dialog dialog = StyledDialog.buildCustom(contentView, Gravity.CENTER).setCancelable(true, true).show();

                    cancle.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    listView.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Writes the company name shown in the form and the companyId sent
                            // with the plan, then closes the dialog.
                            PracticePlanCompanyEntity entity = companyAdapter.getItem(position);
                            companyText.setText(entity.getComName());
                            companyId = entity.getId();
                            dialog.dismiss();
                        }
                    });

                } else {
                    LogUtil.info("集合的长度小于0");
                    ToastUtil.showToast(this, "企业列表为空");
                }
                break;
            case 1381:
                // Successful creation closes the screen; the new plan is not passed back to the
                // caller.
                ToastUtil.showToast(this, "添加成功");
                finish();
                break;
        }
    }

    @Override
    public void onFailure(String desc, String error, int requestId) throws JSONException {
        switch (requestId) {
            case 1379:
                LogUtil.info("查询老师---" + error);
                LogUtil.info("查询老师---" + desc);
                ToastUtil.showToast(this, desc);
                break;
            case 1380:
                LogUtil.info("查询公司---" + error);
                LogUtil.info("查询公司---" + desc);
                ToastUtil.showToast(this, desc);
                break;
            case 1381:
                LogUtil.info("添加---" + error);
                LogUtil.info("添加---" + desc);
                ToastUtil.showToast(this, desc);
                break;
        }
    }

    @Override
    public void onError2(int id) {
        switch (id) {
            case 1379:
                showNoNetToast();
                break;
            case 1380:
                showNoNetToast();
                break;
            case 1381:
                showNoNetToast();
                break;
        }

    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    /**
     * Dispatches clicks by view id, for the header form fields and for the title bar's back and
     * save areas.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.practice_plan_teacher:
                // Fires the teacher query; the list dialog is built later in onSuccess2 under id
                // 1379.
                ServerApi.queryDgInterTeacher(presenter);
                showLoadingDialog("请稍等...").show();
                break;
            case R.id.practice_plan_start_time:
                // The flag is set before the picker is built, since its select callback reads the
                // flag when a date is chosen.
                pickingStartTime = true;
                // Builds a fresh picker and shows it anchored on the tapped field.
                showTimePicker();
                timePicker.show(view);
                break;
            case R.id.practice_plan_end_time:
                pickingStartTime = false;
                showTimePicker();
                timePicker.show(view);
                break;
            case R.id.company:
                // Fires the company query with the arguments 1 and 999 as strings; the list dialog
                // is built in onSuccess2 under id 1380.
                ServerApi.queryDgCompanyPage(String.valueOf(1), String.valueOf(999), presenter);
                showLoadingDialog("请稍等...").show();
                break;
            case R.id.addLinear:
                // Opens AddPolicy with request code 1000; a RESULT_OK return appends a new row in
                // onActivityResult.
                Intent intent = new Intent(this, AddPolicy.class);
                intent.putExtra("flag", "2");
                intent.putExtra("itemId","");
                startActivityForResult(intent, 1000);
                break;
            case R.id.head_left:
                finish();
                break;

            // Checks the fields in order and stops at the first failure with a toast. Text fields
            // are tested for emptiness, while picked fields are compared with fixed placeholder
            // strings, so a field still showing its placeholder counts as unset.
            case R.id.head_right:
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                if (AppValidationMgr.isEmpty(planNameEdit.getText().toString())) {
                    ToastUtil.showToast(this, "计划名称不能为空");
                    break;
                } else if (teacherText.getText().toString().equals("请选择指导老师")) {
                    ToastUtil.showToast(this, "指导教师不能为空");
                    break;
                } else if (startTimeText.getText().toString().equals("请输入开始时间")) {
                    ToastUtil.showToast(this, "开始时间不能为空");
                    break;
                } else if (endTimeText.getText().toString().equals("请输入结束时间")) {
                    ToastUtil.showToast(this, "结束时间不能为空");
                    break;
                } else if (companyText.getText().toString().equals("请选择企业")) {
                    ToastUtil.showToast(this, "企业名称不能为空");
                    break;
                } else if (AppValidationMgr.isEmpty(contentEdit.getText().toString())) {
                    ToastUtil.showToast(this, "计划内容不能为空");
                    break;
                }

                // Parsed with the same yyyy-MM-dd pattern that formatDate writes, so a picked date
                // reads back as midnight of that day.
                Date startTime = null;
                Date endTime = null;
                try {
                    startTime = sdf.parse(startTimeText.getText().toString());
                    endTime = sdf.parse(endTimeText.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Equal dates are rejected too: start and end on the same day give identical
                // millis, so >= blocks saving and the end must be at least one day later.
                if (startTime.getTime() >= endTime.getTime()) {
                    MessageUtil.showMessage(this, "结束时间要大于开始时间哦");
                    break;
                }

                // With policies present, submission waits for every image upload; without them the
                // plan is sent directly with a null policy list.
                if (policies.size() > 0) {
                    // Reset on each save; one null per policy marks an upload that has not
                    // finished yet, and the completion handler submits only when no null is left.
                    uploadedKeys.clear();
                    policyMaps.clear();
                    for (int i = 0; i < policies.size(); i++) {
                        uploadedKeys.add(null);
                    }
                    // Each upload runs asynchronously; uploadIndex is set just before each call so
                    // row i's key name and slot are fixed when the call is made.
                    for (int i = 0; i < policies.size(); i++) {
                        SerAddEntity innerEntity = policies.get(i);
                        uploadIndex = String.valueOf(i);
                        uploadImage(innerEntity.getImagePath());
                    }
                } else {
                    // Submits the plan with the trimmed form values, the picked ids and a null
                    // policy list; success arrives in onSuccess2 as id 1381.
                    ServerApi.addDgInterProgram(planNameEdit.getText().toString().trim(), teacherText.getText().toString().trim(),
                            teacherId,
                            startTimeText.getText().toString().trim(), endTimeText.getText().toString().trim(),
                            companyId,
                            contentEdit.getText().toString().trim(), String.valueOf(3), null, presenter);
                    showLoadingDialog("请稍等...").show();
                }

                break;
        }
    }

    /**
     * Handles returns from EditPolicy (1010) and AddPolicy (1000); both send the policy back in a
     * SerMap extra named "hashmappp" holding poName, poNum and poImg.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK carries policy data; result code 1 just logs, and any other code is
        // ignored.
        if (resultCode == RESULT_OK) {// 注意，是RESULT_OK，这个地方
            if (data == null) {
                LogUtil.info("onActivityResult---data===null==");
            } else {
                switch (requestCode) {
                    case 1010:
                        SerMap editedSerMap = (SerMap) data.getExtras().get("hashmappp");
                        HashMap<String, Object> editedMap = editedSerMap.getMap();
                        policyName = (String) editedMap.get("poName");
                        policyNumber = (String) editedMap.get("poNum");
                        policyImage = (String) editedMap.get("poImg");

                        LogUtil.info("name===" + policyName);
                        LogUtil.info("number===" + policyNumber);
                        LogUtil.info("image===" + policyImage);

                        // Overwrites the fields of the row chosen when the edit icon was tapped,
                        // so the row keeps its position in the list.
                        SerAddEntity model = policies.get(editPosition);
                        model.setName(policyName);
                        model.setNumber(policyNumber);
                        model.setImagePath(policyImage);

                        policies.set(editPosition, model);
                        LogUtil.info("替换后的mArrayList===" + policies.size() + ",,,,," + policies.toString());

                        // Resetting the data and reattaching the adapter rebinds all rows so the
                        // edited values show.
                        adapter.setNewData(policies);
                        mRecyclerView.setAdapter(adapter);
                        break;
                    case 1000:
                        SerMap sm = (SerMap) data.getExtras().get("hashmappp");
                        HashMap<String, Object> map = sm.getMap();
                        policyName = (String) map.get("poName");
                        policyNumber = (String) map.get("poNum");
                        policyImage = (String) map.get("poImg");

                        LogUtil.info("name===" + policyName);
                        LogUtil.info("number===" + policyNumber);
                        LogUtil.info("image===" + policyImage);

                        // A returned new policy becomes a new row appended after the existing
                        // ones.
                        SerAddEntity entity = new SerAddEntity();
                        entity.setName(policyName);
                        entity.setNumber(policyNumber);
                        entity.setImagePath(policyImage);

                        policies.add(entity);
                        adapter.setNewData(policies);
                        mRecyclerView.setAdapter(adapter);
                        break;
                }

            }
        } else if (resultCode == 1) {
            LogUtil.info("没有回传数据");
        }
    }

    /**
     * Uploads one local file under a key made of the FileUtils prefix, the row index and the
     * file's suffix, and stores the returned key in that row's slot of uploadedKeys. Example: path
     * "/x/a.jpg" with uploadIndex "2" gives suffix ".jpg", a key of prefix + "2.jpg" and slot 2.
     */
    public void uploadImage(String filePath) {
        // The suffix runs from the last dot to the end, dot included; a path with no dot makes
        // lastIndexOf return -1 and substring throws StringIndexOutOfBoundsException.
        String fileSuffix = filePath.substring(filePath.lastIndexOf("."), filePath.length());
        LogUtil.info("fileSuffiix====" + fileSuffix);
        String key = FileUtils.getFileNamePrefix() + uploadIndex + fileSuffix;
        // Copied into a final local because the save loop overwrites uploadIndex with the next row
        // before this upload completes.
        final int slot = Integer.parseInt(uploadIndex);
        String token = uploadToken;
        LogUtil.info("七牛上传的的token是===" + (token == null ? "null" : "***"));
        // Returning here leaves this row's slot null, so the completion check never passes and the
        // plan is not submitted for this save.
        if (uploadToken == null || uploadToken.equals("")) {
            ToastUtil.showToast(this, "服务器返回七牛token为空，请检查你的网络");
            return;
        }
        // The completion handler fires once per upload; uploads can finish in any order, which is
        // why each one fills its own slot rather than appending.
        MainApplication.getUploadManager().put(filePath, key, token, new com.qiniu.android.storage.UpCompletionHandler() {
            @Override
            public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    LogUtil.info("七牛---上传成功");
                    LogUtil.info("七牛---上传成功--key===" + key);
                    LogUtil.info("七牛---上传成功--info===" + info);
                    LogUtil.info("七牛---上传成功--res===" + res);
                    // Both the field and the slot are set; only the slot is read when building the
                    // request.
                    uploadedKey = key;
                    uploadedKeys.set(slot, uploadedKey);
                    // The plan is submitted only once every policy's slot holds an uploaded key.
                    // Row i is paired with uploadedKeys.get(i), the key uploaded for row i.
                    if (!uploadedKeys.contains(null)) {
                        LogUtil.info("图片的路径完整---调用发布的接口");
                        for (int i = 0; i < policies.size(); i++) {
                            SerAddEntity entity = policies.get(i);
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("poName", entity.getName());
                            map.put("poNum", entity.getNumber());
                            map.put("poImg", uploadedKeys.get(i));
                            policyMaps.add(map);
                        }
                        ServerApi.addDgInterProgram(planNameEdit.getText().toString().trim(), teacherText.getText().toString().trim(), teacherId,
                                startTimeText.getText().toString().trim(), endTimeText.getText().toString().trim(), companyId,
                                contentEdit.getText().toString().trim(), String.valueOf(3), policyMaps, presenter);
                        showLoadingDialog("请稍等...").show();
                    } else {
                        LogUtil.info("图片的路径不完整---不调用发布的接口");
                    }
                } else {
                    LogUtil.info("七牛---上传失败");
                    LogUtil.info("七牛---上传失败--key===" + key);
                    LogUtil.info("七牛---上传失败--info===" + info);
                    LogUtil.info("七牛---上传失败--res===" + res);

                    dismissLoadingDialog();
                    MessageUtil.showMessage(AddPracticePlan.this, "图片上传七牛失败");
                }
            }
        }, new com.qiniu.android.storage.UploadOptions(null, null, false, new com.qiniu.android.storage.UpProgressHandler() {
            // Registered through UploadOptions together with a null parameter map, a null MIME
            // type, the CRC check turned off and no cancellation signal; it only records and logs
            // progress.
            @Override
            public void progress(String key, double percent) {
                uploadProgress = percent;
                LogUtil.info("qiniu进度条---" + percent);
            }
        }, null));
    }

    /**
     * Builds a date-only picker (year, month and day columns, with hour, minute and second off)
     * preset to today; its select callback formats the chosen date and writes it to the start or
     * end text according to pickingStartTime.
     */
    private void showTimePicker() {
        timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (pickingStartTime) {
                    startTimeText.setText(formatDate(date));
                } else {
                    endTimeText.setText(formatDate(date));
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(0xFF444444)
                .setContentSize(21)
                .setBackgroundId(0x00FFFFFF)
                .setDecorView((ViewGroup) null)
                .build();
        // Presets the wheels to the current date and hides the picker right after building it;
        // onClick then calls show with the tapped view.
        timePicker.setDate(Calendar.getInstance());
        timePicker.dismiss();
    }

    /**
     * Uses yyyy-MM-dd, the same pattern the save step parses, so picked dates round-trip; a new
     * formatter is made on each call.
     */
    private String formatDate(Date date) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * Declared as a raw BaseQuickAdapter, so convert receives Object and casts each item to
     * SerAddEntity before binding.
     */
    class PracticePlanDetailAdapter extends BaseQuickAdapter {

        @Override
        protected void convert(BaseViewHolder helper, Object item) {

            bindEntity(helper, (SerAddEntity) item);
        }

        public PracticePlanDetailAdapter(int layoutResId, @Nullable List<SerAddEntity> data) {
            super(layoutResId, data);
        }

        /**
         * Fills the name and number texts, loads the image path through Glide without animation,
         * and registers the edit and delete icons as child click targets so their taps reach
         * onItemChildClick in initViews.
         */
        protected void bindEntity(BaseViewHolder helper, SerAddEntity entity) {
            helper.setText(R.id.name, entity.getName());
            helper.setText(R.id.danhao, entity.getNumber());
            Glide.with(mContext).load(entity.getImagePath()).dontAnimate().into((ImageView) helper.getView(R.id.image));
            helper.addOnClickListener(R.id.editImage);
            helper.addOnClickListener(R.id.policy_delete);
        }
    }
}
