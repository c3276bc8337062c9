/*
 * Shows one warning notice to a student (role "2") or a parent (role "3"). The user can write
 * feedback, attach their stored electronic signature, and then save or send the reply. The warId
 * from the launching intent and the role drive a detail query through the shared presenter. Every
 * response comes back through onSuccess2, onFailure or onError2 and is routed by its integer
 * request tag. The detail response fills the title, the HTML content, a course list, and the
 * counselor's opinion and signature, and decides whether the reply area is still editable. Tapping
 * the signature image fetches the user's signature into the signature field, which the save and
 * send buttons submit with the typed feedback.
 */
package com.welnoto.dtcollegestu.ui.activitys.cloud_college.three;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.adapter.BaseListAdapter;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.base.MainApplication;
import com.welnoto.dtcollegestu.entity.ClassEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.Base64Bitmap;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.weight.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WarningMessage extends BaseActivity implements View.OnClickListener,ApiCallback.ApiListener {

    private TextView headName,titleView,contentView,teacherSignName,roleText,teacherSignTime,studentSignName,studentSignTime;
    private ImageView headLeftImage,teacherSignImage,studentSignImage;
    private Button saveBtn,sendBtn;
    private RelativeLayout headLeft;
    private EditText teacherOpinion,studentFeedback;
    private MyListView listView;
    /**
     * roleId and warId are fixed in initViews and read by every later request; titleText and
     * content hold the last detail response.
     */
    private String roleId,warId,titleText,content;
    private BaseListAdapter<ClassEntity.Datas> adapter;
    private LinearLayout buttonContainer;
    /**
     * Holds the full signature string from the most recent 1309 response, comma part included;
     * save and send submit it exactly as stored.
     */
    String signature;
    private LoadingLayout loadingLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warningmessage);
    }

    @Override
    protected void initViews() {
        // Every later branch compares this value with "2" or "3"; for any other role the label
        // keeps its layout text and no detail query is sent.
        roleId = MainApplication.instance.getUserInfo().getRoleId();
        LogUtil.info("roleId======"+roleId);
        // Requires the activity to be started with extras that contain "warId"; getExtras() is
        // dereferenced directly.
        warId = getIntent().getExtras().getString("warId");
        LogUtil.info("接受到的warId====="+warId);
        // Registers this activity so that the presenter's success, failure and error callbacks for
        // the requests below arrive here.
        presenter.setOnCallbackListener(this);
        headLeft = (RelativeLayout) findViewById(R.id.head_left);
        headLeft.setOnClickListener(this);
        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        headName = (TextView) findViewById(R.id.head_name);
        headName.setText("预警信息");
        roleText = (TextView) findViewById(R.id.studentAndparentText);
        if(roleId.equals("2")){
            roleText.setText("学生反馈");
        }else if(roleId.equals("3")){
            roleText.setText("家长反馈");
        }
        titleView = (TextView) findViewById(R.id.title);
        contentView = (TextView) findViewById(R.id.content);
        teacherOpinion = (EditText) findViewById(R.id.teacherSignOpinion);
        teacherSignName = (TextView) findViewById(R.id.teacherSignName);
        teacherSignImage = (ImageView) findViewById(R.id.teacherSignImage);
        teacherSignTime = (TextView) findViewById(R.id.teacherSignTime);
        studentFeedback = (EditText) findViewById(R.id.studentFeedBack);
        studentSignName = (TextView) findViewById(R.id.studentSignName);
        studentSignImage = (ImageView) findViewById(R.id.studentSignImage);
        // Only the reply signature image gets a click listener; whether it reacts is switched
        // later through setClickable.
        studentSignImage.setOnClickListener(this);
        studentSignTime = (TextView) findViewById(R.id.studentSignTime);
        listView = (MyListView) findViewById(R.id.myListView);
        buttonContainer = (LinearLayout) findViewById(R.id.containButton);
        saveBtn = (Button) findViewById(R.id.saveBtn);
        saveBtn.setOnClickListener(this);
        sendBtn = (Button) findViewById(R.id.sendBtn);
        sendBtn.setOnClickListener(this);
        loadingLayout = (LoadingLayout)findViewById(R.id.loadingEmpty);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                ToastUtil.show(WarningMessage.this, "点击重试");
            }
        });
    }

    @Override
    protected void initData() {
        // The role is sent to the server as the same "2" or "3" text that roleId holds, so both
        // branches issue the same query with that value.
        if(roleId.equals("2")){
            //学生
            ServerApi.queryWarInfo(warId,String.valueOf(2),presenter);
            showLoadingDialog("请稍等...").show();
        }else if(roleId.equals("3")){
            //家长
            ServerApi.queryWarInfo(warId,String.valueOf(3),presenter);
            showLoadingDialog("请稍等...").show();
        }
    }

    /**
     * Repeats the detail query from initData, so the screen reloads when the network state
     * changes.
     */
    @Override
    protected void onNetChanged(NetUtils.NetType type) {
        if(roleId.equals("2")){
            //学生
            ServerApi.queryWarInfo(warId,String.valueOf(2),presenter);
            showLoadingDialog("请稍等...").show();
        }else if(roleId.equals("3")){
            //家长
            ServerApi.queryWarInfo(warId,String.valueOf(3),presenter);
            showLoadingDialog("请稍等...").show();
        }
    }

    /**
     * Only switches the loading layout to its no-network view and sends no request.
     */
    @Override
    protected void onNetDisconnected() {
        //无网络状态
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void onSuccess2(String responses, int requestTag) throws JSONException{
        // Tags: 1305 is the notice detail, 1306 save, 1307 send and 1309 the user's signature, as
        // labelled in each case.
        switch (requestTag){

            case 1305:
                //预警信息详情
                ClassEntity classEntity = JsonUtils.fromJson(responses,ClassEntity.class);
                List<ClassEntity.Datas> datas = classEntity.getDatas();
                titleText = classEntity.getTitle();
                content = classEntity.getContent();
                titleView.setText(titleText);
                // The content is rendered as HTML, so markup from the server shows as formatted
                // text rather than raw tags.
                contentView.setText(Html.fromHtml(content));
                // An adapter is built only for a non-empty list; for a null or empty list the list
                // view is left without a new adapter.
                if(datas!=null&&datas.size()>0){
                    // The cast requires the parsed list to be an ArrayList, because
                    // BaseListAdapter takes that type here.
                    adapter = new BaseListAdapter<ClassEntity.Datas>((ArrayList<ClassEntity.Datas>)datas,R.layout.item_student_feekback) {
                        @Override
                        public void convert(CommonViewHolder helper, ClassEntity.Datas item) {
                            // Each row shows semester, course, result and credit from one
                            // ClassEntity.Datas item.
                            helper.setText(R.id.semester,item.getTeam());
                            helper.setText(R.id.subject,item.getWarCourse());
                            helper.setText(R.id.results,item.getChengji());
                            helper.setText(R.id.credit,item.getScore());
                        }
                    };
                    listView.setAdapter(adapter);
                }else{
                    LogUtil.info("课程的集合长度小于0");
                }
                // The empty-string check runs first and is null-safe. A null or empty counselor
                // signature therefore shows the placeholder image instead.
                if(!"".equals(classEntity.getPubSign())&&classEntity.getPubSign()!=null){
                    String teacherSign = classEntity.getPubSign();
                    LogUtil.info("老师---签名的字符串-----"+ teacherSign);
                    // Signatures are expected as text with at least one comma. For example, "x,y"
                    // splits to ["x","y"]; only "y" is decoded, and "x" is merely logged.
                    String []teacherString = teacherSign.split(",");
                    String teacherString1 = teacherString[0];
                    String teacherString2 = teacherString[1];
                    LogUtil.info("第一个字符串====="+teacherString1);
                    LogUtil.info("第二个字符串====="+teacherString2);
                    teacherSignImage.setImageBitmap(Base64Bitmap.decodeBase64(teacherString2));
                }else{
                    teacherSignImage.setImageResource(R.drawable.image_sign_two);
                }
                teacherOpinion.setText(classEntity.getOpinion());
                teacherSignName.setText("辅导员签字：");
                teacherSignTime.setText(classEntity.getPubTime());
                studentSignTime.setText(classEntity.getObjTime());
                // Despite the name, this holds the reply signature of whichever role is logged in,
                // student or parent.
                String studentSign = classEntity.getObjSign();
                if(roleId.equals("2")){
                    //学生
                    if("1".equals(classEntity.getObjsend())){
                        LogUtil.info("已经发送过了---学生");
                        buttonContainer.setVisibility(View.GONE);
                        //签字的图片不能点击
                        studentSignImage.setClickable(false);
                        studentFeedback.setText(classEntity.getFeeBack());
                        studentSignName.setText("学生签字：");
                        // In the sent state the signature is split without a null check, so a sent
                        // record must carry a signature containing a comma.
                        String []studentString = studentSign.split(",");
                        String studentString1 =  studentString[0];
                        String studentString2 = studentString[1];
                        LogUtil.info("第一个字符串====="+studentString1);
                        LogUtil.info("第二个字符串====="+studentString2);
                        studentSignImage.setImageBitmap(Base64Bitmap.decodeBase64(studentString2));
                    }else{
                        LogUtil.info("没有发送过---学生--保存或者未回复的状态");//学生的状态
                        // Saved but unsent: the stored signature is shown and locked, and the
                        // button row is not touched, keeping its layout visibility.
                        if(!"".equals(studentSign)&&studentSign!=null){
                            //学生已经签字了，而且保存了
                            LogUtil.info("登录的学生-----已经签字了--保存了--------执行了---签字的图片不可以点击");
                            studentSignImage.setClickable(false);
                            studentFeedback.setText(classEntity.getFeeBack());
                            studentSignName.setText("学生签字：");
                            String []studentString = studentSign.split(",");
                            String studentString1 =  studentString[0];
                            String studentString2 = studentString[1];
                            LogUtil.info("第一个字符串====="+studentString1);
                            LogUtil.info("第二个字符串====="+studentString2);
                            studentSignImage.setImageBitmap(Base64Bitmap.decodeBase64(studentString2));
                        }else{
                            //还没有签字或者保存
                            LogUtil.info("登录的学生-----还没有签字--------执行了--签字的图片可以点击");
                            // Resetting to the placeholder matters because the save and send
                            // handlers treat the placeholder image as "not signed".
                            studentSignImage.setClickable(true);
                            studentSignImage.setImageResource(R.drawable.image_sign_two);
                            studentFeedback.setText(classEntity.getFeeBack());
                            studentSignName.setText("学生签字：");
                        }
                    }

                }else if(roleId.equals("3")){
                    //家长

                    if("1".equals(classEntity.getObjsend())){
                        LogUtil.info("已经发送过了---家长");
                        buttonContainer.setVisibility(View.GONE);
                        studentSignImage.setClickable(false);
                        studentFeedback.setText(classEntity.getFeeBack());
                        studentSignName.setText("家长签字：");
                        String []parentString = studentSign.split(",");
                        String parentString1 =  parentString[0];
                        String parentString2 = parentString[1];
                        LogUtil.info("第一个字符串====="+parentString1);
                        LogUtil.info("第二个字符串====="+parentString2);
                        studentSignImage.setImageBitmap(Base64Bitmap.decodeBase64(parentString2));
                    }else{
                        LogUtil.info("没有发送过了---家长");
                        // As in the student branch, a saved but unsent parent reply keeps the
                        // buttons visible, so the parent can still send it from this screen.
                        if(!"".equals(studentSign)&&studentSign!=null){
                            LogUtil.info("登录的家长-------------执行了---签字了或者保存了--签字的图片不可以点击");

                            // The parent branch sets the button row visible explicitly, in both
                            // the signed and unsigned cases.
                            buttonContainer.setVisibility(View.VISIBLE);
                            //签字的图片不可以点击
                            studentSignImage.setClickable(false);
                            studentFeedback.setText(classEntity.getFeeBack());
                            studentSignName.setText("家长签字：");
                            String []studentString = studentSign.split(",");
                            String studentString1 =  studentString[0];
                            String studentString2 = studentString[1];
                            LogUtil.info("第一个字符串====="+studentString1);
                            LogUtil.info("第二个字符串====="+studentString2);
                            studentSignImage.setImageBitmap(Base64Bitmap.decodeBase64(studentString2));
                        }else{
                            LogUtil.info("登录的家长-------------执行了---还没有签字或者保存---签字的图片可以点击");
                            studentSignImage.setClickable(true);
                            studentSignImage.setImageResource(R.drawable.image_sign_two);
                            buttonContainer.setVisibility(View.VISIBLE);
                            studentFeedback.setText(classEntity.getFeeBack());
                            studentSignName.setText("家长签字：");
                        }
                    }
                }
                //加载成功
                loadingLayout.setStatus(LoadingLayout.Success);
                break;
            case 1306:
                //保存
                ToastUtil.show(WarningMessage.this,"保存成功");
                // A successful save closes the screen; reopening it reloads the saved state from
                // the detail query.
                finish();
                break;
            case 1307:
                //发送
                ToastUtil.show(WarningMessage.this,"发送成功");
                finish();
                break;
            case 1309:
                //学生或家长的签名
                JSONObject jsonObject = new JSONObject(responses);
                signature = jsonObject.optString("sgin");
                LogUtil.info("将图片放到那里---签名的字符串==="+signature);
                // Uses the same comma format as the detail signatures: the segment after the first
                // comma is decoded and shown.
                String []signatureString = signature.split(",");
                String signatureString1 = signatureString[0];
                String signatureString2 = signatureString[1];
                LogUtil.info("将图片放到那里--第一个字符串====="+signatureString1);
                LogUtil.info("将图片放到那里---第二个字符串====="+signatureString2);
                // Replacing the placeholder here is what lets the save and send checks pass.
                studentSignImage.setImageBitmap(Base64Bitmap.decodeBase64(signatureString2));
                break;
        }
    }

    @Override
    public void onFailure(String msg, String errorCode, int requestTag) throws JSONException {
        switch (requestTag){
            case 1305:
                LogUtil.info("预警信息----失败---"+errorCode);
                LogUtil.info("预警信息----失败---"+msg);
                //加载失败
                loadingLayout.setStatus(LoadingLayout.Error);
                break;
            case 1306:
                LogUtil.info("保存---失败---"+errorCode);
                LogUtil.info("保存---失败---"+msg);
                ToastUtil.show(WarningMessage.this,"保存失败");
                break;
            case 1307:
                LogUtil.info("发送---失败---"+errorCode);
                LogUtil.info("发送---失败---"+msg);
                ToastUtil.show(WarningMessage.this,"发送失败");
                break;
            case 1309:
                LogUtil.info("这个人还没有电子签名");
                // A failed signature query is taken to mean that the user has not yet created an
                // electronic signature.
                ToastUtil.show(WarningMessage.this,"您还没有电子签名，请到个人中心签名");
                break;
        }
    }

    @Override
    public void onError2(int requestTag) {
        // Every tag shows the no-network toast, but only a failed detail request also switches the
        // layout to its no-network view.
        switch (requestTag){
            case 1305:
                showNoNetToast();
                //无网络状态
                loadingLayout.setStatus(LoadingLayout.No_Network);
                break;
            case 1306:
                showNoNetToast();
                break;
            case 1307:
                showNoNetToast();
                break;
            case 1309:
                showNoNetToast();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.head_left:
                this.finish();
                break;
            // Both role branches send the same request with roleId. Taps arrive only while the
            // image is clickable, which happens when no reply signature was stored.
            case R.id.studentSignImage:
                if(roleId.equals("2")){
                    //学生签名
                    ServerApi.queryNoticeSign(roleId,presenter);
                    showLoadingDialog("请稍等...").show();
                }else if(roleId.equals("3")){
                    //家长签名
                    ServerApi.queryNoticeSign(roleId,presenter);
                    showLoadingDialog("请稍等...").show();
                }
                break;
            // Save calls updWNoticeObj with "0" as the last argument, and send calls
            // updWNoticeObjAlt with "1"; both pass the same signature, warId and feedback.
            case R.id.saveBtn:
                // Only exact emptiness is rejected; feedback made of spaces passes this check.
                if("".equals(studentFeedback.getText().toString())){

                    ToastUtil.show(WarningMessage.this,"您还没有填写反馈信息");
                }else{
                    // Drawables loaded from the same resource share a ConstantState. Equality with
                    // image_sign_two's state therefore means the placeholder is still showing and
                    // nothing has been signed.
                    if(studentSignImage.getDrawable().getCurrent().getConstantState() == getResources().getDrawable
                            (R.drawable.image_sign_two).getConstantState()){
                        //签名图片资源与图片控件内的图片资源相同，则表示未签名
                        ToastUtil.show(WarningMessage.this,"请先签名再保存");
                    }else {
                        //已签名
                        ServerApi.updWNoticeObj(signature, warId,studentFeedback.getText().toString(), String.valueOf(0), presenter);
                        showLoadingDialog("请稍等...").show();
                    }
                }
                break;
            // Uses the same two guards as save, empty feedback and then the placeholder image, in
            // the same order, before submitting.
            case R.id.sendBtn:
                if("".equals(studentFeedback.getText().toString())){

                    ToastUtil.show(WarningMessage.this,"您还没有填写反馈信息");
                }else{

                    // Like the save check, this detects signing only through the image in the view
                    // and does not look at the signature field.
                    if(studentSignImage.getDrawable().getCurrent().getConstantState() == getResources().getDrawable
                            (R.drawable.image_sign_two).getConstantState()){
                        //签名图片资源与图片控件内的图片资源相同，则表示未签名
                        ToastUtil.show(WarningMessage.this,"请先签名再发送");
                    }else {
                        //已签名
                        ServerApi.updWNoticeObjAlt(signature, warId,studentFeedback.getText().toString(), String.valueOf(1), presenter);
                        showLoadingDialog("请稍等...").show();
                    }
                }
                break;
        }
    }

}
