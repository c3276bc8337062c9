/*
 * Shows one internship plan as a form in the header of a list of its policies, fills it from the
 * server, and lets the user pick a teacher, company and dates, manage policies and save. The
 * Intent extras flag and itemId decide the title, whether the save text appears, and which request
 * loads the plan. Each server reply comes back through onSuccess2, onFailure or onError2 with a
 * request id. onSuccess2 stores planState, and that value then decides which header and row clicks
 * do anything. The picked teacherId and companyId, deletePosition and policyList are shared
 * between the click handlers and those reply callbacks, so a reply acts on whatever state the last
 * click left.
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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.hss01248.dialog.StyledDialog;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.jingewenku.abrahamcaijin.commonutil.AppValidationMgr;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.adapter.BaseListAdapter;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ParamFactory;
import com.welnoto.dtcollegestu.api.ProgressCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.api.ApiCallback.ApiListener;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.CurentPracticePlanEntity;
import com.welnoto.dtcollegestu.entity.PracticePlanCompanyEntity;
import com.welnoto.dtcollegestu.entity.PracticePlanTeacherEntity;
import com.welnoto.dtcollegestu.entity.SevenCattleData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.activitys.friendcircle.ImageScan;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.lang.reflect.Type;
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
 * Description:编辑实习计划
 */

public class PracticePlanEdit extends BaseActivity implements View.OnClickListener,ApiListener {
    /**
     * Header bar views bound by ButterKnife. initViews paints the bar black, shows the back arrow
     * and wires the left part, and wires the right part only for flag "2".
     */
    @BindView(R.id.head_bg)
    RelativeLayout headerBg;
    @BindView(R.id.head_left)
    RelativeLayout leftRelative;
    @BindView(R.id.left_image)
    ImageView leftImage;
    @BindView(R.id.head_title)
    TextView titleName;
    @BindView(R.id.head_right)
    RelativeLayout rightRelative;
    @BindView(R.id.right_text)
    TextView rightText;
    /**
     * Policy rows. The plan form is not a separate view; initHeader adds it to this list's adapter
     * as a header view, so it scrolls with the rows.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Both come from the launching Intent's extras. flag.equals is called with no null check, so a
     * launch without a "flag" extra fails at the first mode check.
     */
    private String itemId,flag;
    PolicyAdapter adapter;
    EditText planNameEdit;
    TextView teacherText,startTimeText,endTimeText,companyText;
    EditText contentEdit;
    RelativeLayout addPolicyLayout,changeRequestLayout;
    /**
     * The RecyclerView touch listener returns this value, and returning true would consume every
     * touch before the list scrolls or handles clicks. The load replies set it back to false.
     */
    private boolean touchBlocked = false;
    /**
     * Starts as the adapter's empty backing list, then is replaced by the list in each load reply.
     * The delete reply removes deletePosition from whichever list is current, and save turns its
     * entries into policyMaps.
     */
    private List<CurentPracticePlanEntity.PoList> policyList = new ArrayList<>();
    /**
     * Plan state from the last load reply, null before that. The header click cases compare with
     * "1".equals(planState), so a tap before the first load succeeds neither calls the server nor
     * throws.
     */
    private String planState;
    /**
     * Rebuilt on every teacher or company list reply. The dialog's item click reads the chosen
     * entry back through getItem, so each adapter must match the list shown in the open dialog.
     */
    private BaseListAdapter<PracticePlanTeacherEntity> teacherAdapter;
    private BaseListAdapter<PracticePlanCompanyEntity> companyAdapter;
    /**
     * teacherId and companyId stay null until the user picks an entry in the teacher or company
     * dialog. Save sends them as they are, next to the teacher name text taken from the form.
     */
    private String teacherId,companyId,placeholder ="";
    /**
     * Reused for every save. It is cleared first, then gets one map per policy, so a second save
     * does not send duplicates.
     */
    private ArrayList<Object> policyMaps = new ArrayList<>();
    /**
     * Set when a delete is confirmed and read only when the delete success reply arrives, to know
     * which row to drop.
     */
    private int deletePosition;
    /**
     * Replaced by a new picker on each start or end date tap, see initTimePicker.
     */
    private TimePickerView timePicker;
    /**
     * Upload token from the POST in initData. It is null until that reply arrives, and it stays
     * null if the request fails.
     */
    private String qiniuToken;
    private ArrayList<String> pendingImages =new ArrayList<>();


    /**
     * Only inflates the layout. Extras, header setup and the first requests are handled in
     * initViews and initData.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_practice_plan_edit);
    }

    /**
     * Requests the plan again on every resume, so policies added or edited in AddPolicy or
     * EditPolicy show up on return. flag "1" uses queryOneSeaInterProgram, while "2" and "3" use
     * runDgInterProgram. Any other flag sends nothing and shows no loading dialog.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(flag.equals("1")){
            ServerApi.queryOneSeaInterProgram(itemId,presenter);
            showLoadingDialog("请稍等...").show();
        }else if(flag.equals("2")){
            ServerApi.runDgInterProgram(itemId,presenter);
            showLoadingDialog("请稍等...").show();
        }else if(flag.equals("3")){
            ServerApi.runDgInterProgram(itemId,presenter);
            showLoadingDialog("请稍等...").show();
        }
    }

    /**
     * Reads the extras, sets up the title bar for the mode, and builds the policy adapter with its
     * click listeners. flag "2" is the only mode that shows "保存" and makes the right part
     * clickable, so only it can reach the save branch in onClick. flag "1" and "3" both show "详情"
     * with the right text hidden.
     */
    @Override
    protected void initViews() {
        presenter.setOnCallbackListener(this);
        // getExtras() is dereferenced directly, so the Intent must carry a Bundle of extras or
        // this line throws.
        flag = getIntent().getExtras().getString("flag");
        LogUtil.info("接收到的flag===="+flag);
        itemId = getIntent().getExtras().getString("itemId");
        LogUtil.info("接收到的itemId===="+itemId);

        headerBg.setBackgroundColor(Color.BLACK);
        leftImage.setVisibility(View.VISIBLE);
        leftRelative.setOnClickListener(this);
        if(flag.equals("1")){
            titleName.setText("详情");
            titleName.setTextColor(Color.WHITE);
            rightText.setVisibility(View.INVISIBLE);
        }else if(flag.equals("2")){
            titleName.setText("编辑");
            titleName.setTextColor(Color.WHITE);
            rightText.setText("保存");
            rightText.setVisibility(View.VISIBLE);
            rightRelative.setOnClickListener(this);
        }else if(flag.equals("3")){
            titleName.setText("详情");
            titleName.setTextColor(Color.WHITE);
            rightText.setVisibility(View.INVISIBLE);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Whether touches reach the list is decided only by touchBlocked.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return touchBlocked;
            }
        });

        // The adapter is built over the still empty policyList. Rows arrive later through
        // setNewData in the load replies.
        adapter = new PolicyAdapter(R.layout.item_practice_plan_detail, policyList);
         adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
         // A tap on a row body opens the image viewer with a one-element list holding that
         // policy's getVpoImg url. Without a network connection it only shows a toast.
         adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
             @Override
             public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                 if(AppNetworkMgr.isNetworkConnected(PracticePlanEdit.this)){
                     CurentPracticePlanEntity.PoList poList = policyList.get(position);
                     ArrayList<String> imageUrls = new ArrayList<String>();
                     imageUrls.add(poList.getVpoImg());
                     showImages(1,imageUrls);
                 }else{
                     ToastUtil.showToast(PracticePlanEdit.this,getString(R.string.not_net_two));
                 }

             }
         });
        // Child clicks come from the editImage and policy_delete ids registered in fillItem.
        // States "1" and "2" allow the action. "4", "5" and "6" show a toast naming why the plan
        // is locked (completed, terminated, not approved). Any other state is only logged.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position){
                // The item is read from the adapter, not from policyList by index.
                final CurentPracticePlanEntity.PoList singlePolicy = (CurentPracticePlanEntity.PoList) adapter.getItem(position);
                switch(view.getId()) {
                    case R.id.editImage:
                            if (planState.equals("1")) {
                                // EditPolicy gets flag "3", the plan id and the policy id. The
                                // detailEntity extra is put as null, so only the ids identify what
                                // to edit.
                                Intent intent = new Intent(PracticePlanEdit.this, EditPolicy.class);
                                intent.putExtra("flag", "3");
                                intent.putExtra("itemId", itemId);
                                intent.putExtra("singlePolicyId", singlePolicy.getId());
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("detailEntity", null);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }else if(planState.equals("2")){
                                Intent intent = new Intent(PracticePlanEdit.this, EditPolicy.class);
                                intent.putExtra("flag", "3");
                                intent.putExtra("itemId", itemId);
                                intent.putExtra("singlePolicyId", singlePolicy.getId());
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("detailEntity", null);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }else if(planState.equals("4")){
                                addPolicyLayout.setClickable(true);
                                ToastUtil.showToast(PracticePlanEdit.this,"此实习计划已完成，不可以编辑保单了");
                            }else if(planState.equals("5")){
                                addPolicyLayout.setClickable(true);
                                ToastUtil.showToast(PracticePlanEdit.this,"此实习计划已终止，不可以编辑保单了");
                            }else if(planState.equals("6")){
                                addPolicyLayout.setClickable(true);
                                ToastUtil.showToast(PracticePlanEdit.this, "此实习计划未通过，不可以编辑保单了");
                            }else{
                                LogUtil.info("mProstate===3,状态不对");
                            }
                        break;
                    case R.id.policy_delete:
                        if(planState.equals("1")){
                            // The confirm callback onFirst() closes the dialog before the delete request
                            // is sent. onSecond() and onThird() do nothing, so cancelling leaves the list
                            // untouched.
                            StyledDialog.buildIosAlert("","您确定删除此保单？", new com.hss01248.dialog.interfaces.MyDialogListener() {
                                @Override
                                public void onFirst() {
                                    StyledDialog.dismiss();
                                    // Stored only at confirm time, so the 1391 reply removes the
                                    // row that was confirmed here, as long as no other delete is
                                    // confirmed before it arrives.
                                    deletePosition = position;
                                    LogUtil.info("MailingList--删除的id是："+singlePolicy.getId());
                                    ServerApi.delDgPolicy(singlePolicy.getId(),presenter);
                                }
                                @Override
                                public void onSecond() {}
                                @Override
                                public void onThird() {}
                            })
                                    .setBtnSize(30)
                                    .setBtnText("确定", "取消", "")//文字的修改
                                    .setBtnColor( R.color.main_color, R.color.dialog_list, R.color.colorPrimary )
                                    .setCancelable( true,  true)
                                    .show();
                        }else if(planState.equals("2")){
                            // State "2" shows the same confirm dialog and sends the same delete
                            // request as state "1".
                            StyledDialog.buildIosAlert("","您确定删除此保单？", new com.hss01248.dialog.interfaces.MyDialogListener() {
                                @Override
                                public void onFirst() {
                                    StyledDialog.dismiss();
                                    deletePosition = position;
                                    LogUtil.info("MailingList--删除的id是："+singlePolicy.getId());
                                    ServerApi.delDgPolicy(singlePolicy.getId(),presenter);
                                }
                                @Override
                                public void onSecond() {
                                }
                                @Override
                                public void onThird() {}
                            })
                                    .setBtnSize(30)
                                    .setBtnText("确定", "取消", "")//文字的修改
                                    .setBtnColor( R.color.main_color, R.color.dialog_list, R.color.colorPrimary )
                                    .setCancelable( true,  true)
                                    .show();
                        }else if(planState.equals("4")){
                            addPolicyLayout.setClickable(true);
                            ToastUtil.showToast(PracticePlanEdit.this,"此实习计划已完成，不可以删除保单");
                        }else if(planState.equals("5")){
                            addPolicyLayout.setClickable(true);
                            ToastUtil.showToast(PracticePlanEdit.this,"此实习计划已终止，不可以删除保单");
                        }else if(planState.equals("6")){
                            addPolicyLayout.setClickable(true);
                            ToastUtil.showToast(PracticePlanEdit.this,"此实习计划未通过，不可以删除保单");
                        }else{
                            LogUtil.info("mProstate===3,状态不对");
                        }
                        break;
                }
            }
        });

        // Must run after the adapter is created, because initHeader ends with
        // adapter.addHeaderView.
        initHeader();
        mRecyclerView.setAdapter(adapter);
    }
    /**
     * Starts ImageScan with the url list under "image_urls" and the start index under
     * "image_index".
     */
    private void showImages( int pos, ArrayList<String> imageUrls) {
        Intent intent = new Intent(context, ImageScan.class);
        intent.putExtra("image_urls", imageUrls);
        intent.putExtra("image_index", pos);
        context.startActivity(intent);
    }

    /**
     * Inflates the form with the RecyclerView's parent only for layout params (attachToRoot is
     * false), keeps references to every field, gives both EditText hints their own size, and
     * attaches the form as the adapter's header.
     */
    private void initHeader(){
        View view = LayoutInflater.from(this).inflate(R.layout.activity_edit_practice_header,(ViewGroup) mRecyclerView.getParent(),false);
        planNameEdit = (EditText)view.findViewById(R.id.practice_plan_name);
        teacherText = (TextView)view.findViewById(R.id.practice_plan_teacher);
        startTimeText = (TextView)view.findViewById(R.id.practice_plan_start_time);
        endTimeText = (TextView)view.findViewById(R.id.practice_plan_end_time);
        companyText = (TextView)view.findViewById(R.id.company);
        contentEdit = (EditText)view.findViewById(R.id.practice_plan_content);
        addPolicyLayout = (RelativeLayout)view.findViewById(R.id.add_policy);
        changeRequestLayout = (RelativeLayout)view.findViewById(R.id.change_request);

        SpannableString nameHint = new SpannableString("请输入实习计划名称");//定义hint的值
        AbsoluteSizeSpan nameHintSize = new AbsoluteSizeSpan(15, true);//设置字体大小 true表示单位是sp
        // The span runs from 0 to the hint's full length, so every hint character is drawn at
        // 15sp, whatever the field's own text size is.
        nameHint.setSpan(nameHintSize, 0, nameHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        planNameEdit.setHint(new SpannedString(nameHint));

        SpannableString contentHint = new SpannableString("请输入实习计划内容");//定义hint的值
        AbsoluteSizeSpan contentHintSize = new AbsoluteSizeSpan(15, true);//设置字体大小 true表示单位是sp
        contentHint.setSpan(contentHintSize, 0, contentHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentEdit.setHint(new SpannedString(contentHint));


        // All six header controls go to onClick, where planState decides whether the tap does
        // anything.
        teacherText.setOnClickListener(this);
        startTimeText.setOnClickListener(this);
        endTimeText.setOnClickListener(this);
        companyText.setOnClickListener(this);
        addPolicyLayout.setOnClickListener(this);
        changeRequestLayout.setOnClickListener(this);
        // As a header view the form is outside policyList, so removing or replacing policies never
        // touches it.
        adapter.addHeaderView(view);
    }

    /**
     * Sends the same mode-dependent plan request as onResume, then a separate OkHttp form POST
     * with empty params for an upload token. On success the token is parsed from the reply into
     * qiniuToken. A network error is only logged.
     */
    @Override
    protected void initData() {
        if(flag.equals("1")){
            ServerApi.queryOneSeaInterProgram(itemId,presenter);
            showLoadingDialog("请稍等...").show();
        }else if(flag.equals("2")){
            ServerApi.runDgInterProgram(itemId,presenter);
            showLoadingDialog("请稍等...").show();
        }else if(flag.equals("3")){
            ServerApi.runDgInterProgram(itemId,presenter);
            showLoadingDialog("请稍等...").show();
        }
        HashMap<String, String> paramMap = (HashMap<String, String>) ParamFactory.createEmptyParams();
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url("http://www.campus-app.example/api/v1/qiniu/uptokenresimg");
        postFormBuilder.params(paramMap).build().execute(new ProgressCallback(false,this, new ProgressCallback.ProgressListener() {
            @Override
            public void onSuccess(String result, int id) throws JSONException {
                // The reply is mapped to SevenCattleData, and only its uptoken is kept.
                SevenCattleData sevenCattleData = JsonUtils.fromJson(result,SevenCattleData.class);
                qiniuToken = sevenCattleData.getUptoken();
                LogUtil.info("sevenToken===="+qiniuToken);
            }
            @Override
            public void onError3(int id) {
                LogUtil.info("请求服务器获得七牛用的token--个人中心---网络错误");
            }
        }));
    }

    /**
     * Handles each successful reply by request id. 1380 and 1379 open a choice dialog of companies
     * or teachers. 1377 and 1424 fill the form and the list. 1391 drops the deleted row. 1392
     * confirms the save and closes the screen. Ids with no case are ignored.
     */
    @Override
    public void onSuccess2(String response, int id) throws JSONException {
        switch (id){
            case 1380: {
                // The list is read from the "datas" field as a JSON string. The TypeToken keeps
                // the element type, so Gson builds PracticePlanCompanyEntity objects and not maps.
                JSONObject company = new JSONObject(response);
                Type listType = new TypeToken<List<PracticePlanCompanyEntity>>(){}.getType();
                final List<PracticePlanCompanyEntity> companyList = (List<PracticePlanCompanyEntity>) getGson().fromJson(company.optString("datas"), listType);

                if(companyList.size()>0){
                    // Gson builds List values as ArrayList, which lets the raw ArrayList cast for
                    // BaseListAdapter hold. Each row shows the company name.
                    companyAdapter =new BaseListAdapter<PracticePlanCompanyEntity>((ArrayList) companyList, R.layout.popup_listview_item) {
                        @Override
                        public void convert(CommonViewHolder holder, PracticePlanCompanyEntity item) {
                            holder.setText(R.id.item, item.getComName());
                        }
                    };
                    // The dialog uses a custom view with a ListView and a cancel text. The cancel
                    // text and tapping outside both dismiss it without changing the picked
                    // company.
                    ViewGroup view = (ViewGroup) View.inflate(this, R.layout.styledialog_choice1, null);
                    final ListView listView = (ListView) view.findViewById(R.id.listView);
                    TextView cancleText = (TextView)view.findViewById(R.id.cancle);
                    listView.setAdapter(companyAdapter);

                    final Dialog dialog = StyledDialog.buildCustom(view, Gravity.CENTER).setCancelable(true, true).show();
                    cancleText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    // A pick writes the name into the form and the id into companyId. The name is
                    // only displayed, while companyId is what save sends.
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            PracticePlanCompanyEntity item = companyAdapter.getItem(position);
                            companyText.setText(item.getComName());
                            companyId = item.getId();
                            dialog.dismiss();
                        }
                    });
                }else{
                    LogUtil.info("集合的长度小于0");
                    ToastUtil.showToast(PracticePlanEdit.this,"企业列表为空");
                }
                break;
            }
            case 1379: {
                JSONObject teacher = new JSONObject(response);
                Type listType = new TypeToken<List<PracticePlanTeacherEntity>>(){}.getType();
                final List<PracticePlanTeacherEntity> teacherList = (List<PracticePlanTeacherEntity>) getGson().fromJson(teacher.optString("datas"), listType);

                // Unlike the company case, this list is checked for null, so a reply without
                // "datas" leads to the toast that no teacher is available.
                if(teacherList!=null&&teacherList.size()>0){
                    teacherAdapter =new BaseListAdapter<PracticePlanTeacherEntity>((ArrayList) teacherList, R.layout.popup_listview_item) {
                        @Override
                        public void convert(CommonViewHolder holder, PracticePlanTeacherEntity item) {
                            holder.setText(R.id.item, item.getUserName());
                        }
                    };
                    ViewGroup view = (ViewGroup) View.inflate(this, R.layout.styledialog_choice1, null);
                    final ListView listView = (ListView) view.findViewById(R.id.listView);
                    TextView cancleText = (TextView)view.findViewById(R.id.cancle);
                    listView.setAdapter(teacherAdapter);

                    final Dialog dialog = StyledDialog.buildCustom(view, Gravity.CENTER).setCancelable(true, true).show();
                    cancleText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The teacher name goes into the form, which save sends as text, and
                            // the id goes into teacherId.
                            PracticePlanTeacherEntity item = teacherAdapter.getItem(position);
                            teacherText.setText(item.getUserName());
                            teacherId = item.getId();
                            dialog.dismiss();
                        }
                    });
                }else{
                    ToastUtil.showToast(PracticePlanEdit.this,"暂无老师可选");
                }
                break;
            }
            // Fills every form field from the plan reply and turns clickability back on for the
            // six header controls, which a failed 1377 load turns off.
            case 1377: {
                CurentPracticePlanEntity entity = JsonUtils.fromJson(response, CurentPracticePlanEntity.class);
                // planState is stored before the fields are filled, so any click after this reply
                // uses the new state.
                planState = entity.getProState();
                teacherText.setClickable(true);
                startTimeText.setClickable(true);
                endTimeText.setClickable(true);
                companyText.setClickable(true);
                addPolicyLayout.setClickable(true);
                changeRequestLayout.setClickable(true);
                planNameEdit.setText(entity.getProName());
                teacherText.setText(entity.getTeaName());
                startTimeText.setText(entity.getStartTime());
                endTimeText.setText(entity.getEndTime());
                companyText.setText(entity.getComName());
                contentEdit.setText(entity.getProConten());
                // policyList is replaced even when the response has no policies, and the adapter
                // gets it either way, so an empty response clears earlier rows.
                policyList = entity.getPoList();
                if(policyList!=null&&policyList.size()>0){
                    adapter.setNewData(policyList);
                    // The whole policy list comes in one reply, so load-more is disabled when the
                    // rows do not fill the page.
                    adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    touchBlocked = false;
                    // Setting the adapter again makes the RecyclerView rebind from scratch, with
                    // header and new rows.
                    mRecyclerView.setAdapter(adapter);
                }else{
                    adapter.setNewData(policyList);
                    LogUtil.info("没有保单");
                }
                break;
            }
            // Fills the form the same way as 1377 but leaves clickability alone. That is
            // consistent because a failed 1424 never turns it off.
            case 1424: {
                CurentPracticePlanEntity entity = JsonUtils.fromJson(response, CurentPracticePlanEntity.class);
                planState = entity.getProState();
                planNameEdit.setText(entity.getProName());
                teacherText.setText(entity.getTeaName());
                startTimeText.setText(entity.getStartTime());
                endTimeText.setText(entity.getEndTime());
                companyText.setText(entity.getComName());
                contentEdit.setText(entity.getProConten());
                policyList = entity.getPoList();
                if(policyList!=null&&policyList.size()>0){
                    adapter.setNewData(policyList);
                    adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    touchBlocked = false;
                    mRecyclerView.setAdapter(adapter);
                }else{
                    adapter.setNewData(policyList);
                    LogUtil.info("没有保单");
                }
                break;
            }
            // Removes the row confirmed in the delete dialog, then sets the adapter again so the
            // list redraws.
            case 1391:
                policyList.remove(deletePosition);
                mRecyclerView.setAdapter(adapter);
                ToastUtil.showToast(PracticePlanEdit.this,"删除成功");
                break;
            // Save succeeded, so the screen closes. The loading dialog shown at save is left to
            // finish() and the base class.
            case 1392:
                ToastUtil.showToast(PracticePlanEdit.this,"修改成功");
                finish();
                break;
        }
    }

    /**
     * Failure replies carry a server message and code. Every handled id logs or toasts them. 1377
     * also turns off the six header controls, so nothing can be picked or added until a later load
     * succeeds.
     */
    @Override
    public void onFailure(String message, String code, int id) throws JSONException {
        switch (id){
            case 1380:
                LogUtil.info("查询公司---"+code);
                LogUtil.info("查询公司---"+message);
                // The toast shows the message, not the code. The code only goes to the
                // log.
                ToastUtil.showToast(PracticePlanEdit.this,message);
                break;
            case 1379:
                LogUtil.info("查询老师---"+code);
                LogUtil.info("查询老师---"+message);
                ToastUtil.showToast(PracticePlanEdit.this,message);
                break;
            case 1377:
                teacherText.setClickable(false);
                startTimeText.setClickable(false);
                endTimeText.setClickable(false);
                companyText.setClickable(false);
                addPolicyLayout.setClickable(false);
                changeRequestLayout.setClickable(false);

                LogUtil.info("查询详情失败---"+code);
                LogUtil.info("查询详情失败---"+message);
                ToastUtil.showToast(PracticePlanEdit.this,message);
                break;
            case 1424:
                LogUtil.info("消失小红点---"+code);
                LogUtil.info("消失小红点---"+message);
                ToastUtil.showToast(PracticePlanEdit.this,message);
                break;


            case 1391:
                ToastUtil.showToast(PracticePlanEdit.this,message);
                break;
            case 1392:
                ToastUtil.showToast(PracticePlanEdit.this,message);
                break;
            case 1386:
                ToastUtil.showToast(PracticePlanEdit.this,message);
                break;
        }
    }

    /**
     * Network errors show the shared no-network toast for each handled id. 1377 also turns off the
     * header controls, the same as its server failure case.
     */
    @Override
    public void onError2(int id) {
        switch (id){
            case 1380:
                showNoNetToast();
                break;
            case 1379:
                showNoNetToast();
                break;
            case 1377:
                teacherText.setClickable(false);
                startTimeText.setClickable(false);
                endTimeText.setClickable(false);
                companyText.setClickable(false);
                addPolicyLayout.setClickable(false);
                changeRequestLayout.setClickable(false);

                showNoNetToast();
                break;
            case 1424:
                showNoNetToast();
                break;


            case 1391:
                showNoNetToast();
                break;
            case 1392:
                showNoNetToast();
                break;
            case 1386:
                showNoNetToast();
                break;
        }
    }

    /**
     * Network changes get no reaction here. Requests report their own errors through onError2.
     */
    @Override
    protected void onNetChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    /**
     * Handles the title bar and the six header controls. Apart from the back button and save,
     * every case depends on planState: only "1" lets the teacher, date and company pickers open,
     * and "1" and "2" both allow adding a policy.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 点击左上角关闭界面
            case R.id.head_left:
                finish();
                break;
            case R.id.head_right:
                // Same pattern as formatDate, so the texts the picker writes parse back to the
                // same day.
                final SimpleDateFormat sdf = new SimpleDateFormat(
                        "yyyy-MM-dd");

                // Start, end and company are checked against the placeholder texts the layout
                // shows before anything is picked, so these strings must match the layout exactly.
                // Name and content are checked with AppValidationMgr.isEmpty instead.
                if(AppValidationMgr.isEmpty(planNameEdit.getText().toString())){
                    ToastUtil.showToast(PracticePlanEdit.this,"计划名称不能为空");
                }else if(startTimeText.getText().toString().equals("请输入开始时间")){
                    ToastUtil.showToast(PracticePlanEdit.this,"开始时间不能为空");
                }else if(endTimeText.getText().toString().equals("请输入结束时间")){
                    ToastUtil.showToast(PracticePlanEdit.this,"结束时间不能为空");
                }else if(companyText.getText().toString().equals("请选择企业")){
                    ToastUtil.showToast(PracticePlanEdit.this,"企业名称不能为空");
                }else if(AppValidationMgr.isEmpty(contentEdit.getText().toString())){
                    ToastUtil.showToast(PracticePlanEdit.this,"计划内容不能为空");
                }else{
                    Date startDate = null;
                    Date endDate;
                    try {
                        startDate = sdf.parse(startTimeText.getText().toString());
                        endDate = sdf.parse(endTimeText.getText().toString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                        endDate = null;
                    }
                    // 先判断开始时间是否小于结束时间
                    if (startDate.getTime() >= endDate.getTime()) {
                        // Equal dates also land here: the same day for start and end parses to
                        // equal times, so the end has to be at least one day later.
                        MessageUtil.showMessage(PracticePlanEdit.this,"结束时间要大于开始时间哦");
                    }else{

                        // Each policy is sent as a map of trimmed poName and poNum plus poImg. The
                        // list shows getVpoImg, but save sends getPoImg. When there are no
                        // policies, null is sent instead of an empty list.
                        if(policyList!=null&&policyList.size()>0){
                            policyMaps.clear();
                            for (int i = 0;i<policyList.size();i++){
                                CurentPracticePlanEntity.PoList poList = policyList.get(i);
                                HashMap<String,Object> hashMap= new HashMap<>();
                                // trim() is called directly, so each policy needs a non-null name
                                // and number here.
                                hashMap.put("poName",poList.getPoName().trim());
                                hashMap.put("poNum",poList.getPoNum().trim());
                                hashMap.put("poImg",poList.getPoImg());
                                policyMaps.add(hashMap);
                                LogUtil.info("bigArrayList===="+policyMaps.size()+",,,,"+policyMaps.toString());
                            }
                            // Sends the trimmed texts plus teacherId and companyId. The company is
                            // sent only by id, and the teacher by both name text and id.
                            ServerApi.updDgInterProgram(itemId,planNameEdit.getText().toString().trim(),teacherText.getText().toString().trim(),teacherId,startTimeText.getText().toString().trim(),endTimeText.getText().toString().trim(),companyId,contentEdit.getText().toString().trim(),policyMaps,presenter);
                            showLoadingDialog("请稍等...").show();


                        }else{
                            ServerApi.updDgInterProgram(itemId,planNameEdit.getText().toString().trim(),teacherText.getText().toString().trim(),teacherId,startTimeText.getText().toString().trim(),endTimeText.getText().toString().trim(),companyId,contentEdit.getText().toString().trim(),null,presenter);
                            showLoadingDialog("请稍等...").show();

                        }
                    }
                }
                break;
            // Only state "1" asks the server for the teacher list, whose reply opens the dialog in
            // case 1379. Any other known state makes the field unclickable. A null state does
            // nothing.
            case R.id.practice_plan_teacher:
                if("1".equals(planState)){
                    teacherText.setClickable(true);
                    ServerApi.queryDgInterTeacher(presenter);
                    showLoadingDialog("请稍等...").show();
                }else if(planState!=null){
                    teacherText.setClickable(false);
                }

                break;
            case R.id.practice_plan_start_time:
                if("1".equals(planState)){
                    startTimeText.setClickable(true);
                    // selectingStart is set before the picker is built, because the select
                    // callback reads it to choose which field gets the date.
                    selectingStart = true;
                    initTimePicker();
                    timePicker.show(v);
                }else if(planState!=null){
                    startTimeText.setClickable(false);
                }

                break;
            case R.id.practice_plan_end_time:

                if("1".equals(planState)){
                    endTimeText.setClickable(true);
                    selectingStart = false;
                    initTimePicker();
                    timePicker.show(v);
                }else if(planState!=null){
                    endTimeText.setClickable(false);
                }

                break;
            case R.id.company:

                // Only state "1" requests the company list, whose reply opens the dialog in case
                // 1380. Other known states make the field unclickable.
                if("1".equals(planState)){
                    companyText.setClickable(true);
                    ServerApi.queryDgCompanyPage(String.valueOf(1),String.valueOf(999),presenter);
                    showLoadingDialog("请稍等...").show();
                }else if(planState!=null){
                    companyText.setClickable(false);
                }

                break;
            // States "1" and "2" open AddPolicy with flag "3" and the plan id. The new policy
            // shows up through the reload in onResume. States "4" to "6" show why adding is not
            // allowed.
            case R.id.add_policy:
                if("1".equals(planState)){
                    addPolicyLayout.setClickable(true);
                    Intent intent = new Intent(PracticePlanEdit.this,AddPolicy.class);
                    intent.putExtra("flag", "3");
                    intent.putExtra("itemId", itemId);
                    startActivity(intent);
                }else if("2".equals(planState)){
                    addPolicyLayout.setClickable(true);
                    Intent intent = new Intent(PracticePlanEdit.this,AddPolicy.class);
                    intent.putExtra("flag", "3");
                    intent.putExtra("itemId", itemId);
                    startActivity(intent);
                }else if("4".equals(planState)){
                    addPolicyLayout.setClickable(true);
                    ToastUtil.showToast(PracticePlanEdit.this,"此实习计划已完成，不可以添加保单了");
                }else if("5".equals(planState)){
                    addPolicyLayout.setClickable(true);
                    ToastUtil.showToast(PracticePlanEdit.this,"此实习计划已终止，不可以添加保单了");
                }else if("6".equals(planState)){
                    addPolicyLayout.setClickable(true);
                    ToastUtil.showToast(PracticePlanEdit.this,"此实习计划未通过，不可以添加保单了");
                }else{
                    LogUtil.info("mProstate===3,状态不对");
                }
                break;
            // Only state "1" opens the change list for this plan. States "2", "4", "5" and "6"
            // each show a toast naming why a change can't be requested. Any other state is only
            // logged.
            case R.id.change_request:
                if("1".equals(planState)){
                    changeRequestLayout.setClickable(true);
                    Intent intent = new Intent(PracticePlanEdit.this,PracticeChangeList.class);
                    intent.putExtra("itemId",itemId);
                    LogUtil.info("传递的itemId==="+itemId);
                    startActivity(intent);
                }else if("2".equals(planState)){
                    changeRequestLayout.setClickable(true);
                    ToastUtil.showToast(PracticePlanEdit.this,"此实习计划还没未开始，不能申请变更");
                }else if("4".equals(planState)){
                    changeRequestLayout.setClickable(true);
                    ToastUtil.showToast(PracticePlanEdit.this,"此实习计划已完成，不能申请变更");
                }else if("5".equals(planState)){
                    changeRequestLayout.setClickable(true);
                    ToastUtil.showToast(PracticePlanEdit.this,"此实习计划已终止，不能申请变更");
                }else if("6".equals(planState)){
                    changeRequestLayout.setClickable(true);
                    ToastUtil.showToast(PracticePlanEdit.this,"此实习计划未通过，不能申请变更");
                }else{
                    LogUtil.info("mProstate===3,状态不对");
                }
                break;

        }
    }

    /**
     * true while the start date is being picked, false for the end date. It is read when the
     * picker reports a selection.
     */
    private boolean selectingStart;
    /**
     * Builds a new date picker for each tap. It shows only year, month and day, opens on the
     * current date, and writes the pick through formatDate into the field chosen by
     * selectingStart. It is dismissed right after building and then shown by the caller.
     */
    private void initTimePicker() {
        timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if(selectingStart) {
                    startTimeText.setText(formatDate(date));
                }else{
                    endTimeText.setText(formatDate(date));
                }
            }
        })

                .setType(new boolean[]{true,true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")//年月日时分秒 的单位
                .isCenterLabel(false)
                .setDividerColor(0xFF444444)
                .setContentSize(21)
                .setBackgroundId(0x00FFFFFF)
                .setDecorView((ViewGroup) null)
                .build();


        // Each new picker starts on the current date, not on the date already shown in the field.
        Calendar calendar = Calendar.getInstance();
        timePicker.setDate(calendar);
        timePicker.dismiss();
    }

    /**
     * Turns a picked Date into the text stored in the start or end field.
     */
    private String formatDate(Date date){
        // This must stay the same pattern as sdf in the save branch, which parses these texts
        // back. MM and dd are zero padded, so the ninth day of the third month is written with 03
        // and 09.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        return sf.format(date);
    }
    /**
     * Binds one row per policy: name, number and a thumbnail. It registers the two child ids whose
     * clicks onItemChildClick handles.
     */
    class PolicyAdapter extends BaseQuickAdapter<CurentPracticePlanEntity.PoList, BaseViewHolder> {


        public PolicyAdapter(int layoutResId, @Nullable List<CurentPracticePlanEntity.PoList> data) {
            super(layoutResId, data);
        }

        /**
         * Delegates to fillItem, which holds all of the row binding.
         */
        @Override
        protected void convert(BaseViewHolder viewHolder, CurentPracticePlanEntity.PoList item) {
            fillItem(viewHolder, item);
        }

        protected void fillItem(BaseViewHolder viewHolder, final CurentPracticePlanEntity.PoList policyEntity){
            viewHolder.setText(R.id.name, policyEntity.getPoName());
            viewHolder.setText(R.id.danhao, policyEntity.getPoNum());
            // Glide loads the thumbnail from getVpoImg only when it is neither null nor empty.
            // Otherwise the row shows empty_photo, so a recycled row never keeps a previous image.
            if(policyEntity.getVpoImg()!=null&&!policyEntity.getVpoImg().equals("")){
                Glide.with(mContext).load(policyEntity.getVpoImg()).dontAnimate().into((ImageView) viewHolder.getView(R.id.image));

            }else{
                viewHolder.setImageResource(R.id.image, R.drawable.empty_photo);

            }
            // Without these registrations the edit and delete taps would not reach
            // onItemChildClick.
            viewHolder.addOnClickListener(R.id.editImage);//编辑图片
            viewHolder.addOnClickListener(R.id.policy_delete);//删除保单
        }

    };



}
