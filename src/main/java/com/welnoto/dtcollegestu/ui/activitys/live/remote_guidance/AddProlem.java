/*
 * Lets the user file a new problem by choosing a type from a server-fetched list and entering a
 * summary and content. Tapping the type row calls ServerApi.queryDgProblem. The 1370 reply opens a
 * dialog listing the types, and picking one writes its name into problemType and its id into
 * problemTypeId. The header's right button checks the three inputs in turn, then calls
 * ServerApi.addDgLongGuide with that stored id, and the 1369 reply closes the screen. Every reply
 * arrives through the ApiListener methods, keyed by request code, because initViews registers this
 * activity on presenter.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.remote_guidance;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.hss01248.dialog.StyledDialog;
import com.jingewenku.abrahamcaijin.commonutil.AppValidationMgr;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.adapter.BaseListAdapter;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.TalentAddProblemTypeEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick handles the back button, the submit button and the type row, told apart by view id.
 * One set of ApiListener methods handles both requests, told apart by request code.
 */
public class AddProlem extends BaseActivity implements View.OnClickListener,ApiCallback.ApiListener {
    @BindView(R.id.header_bg)
    RelativeLayout headerBg;
    @BindView(R.id.head_left)
    RelativeLayout leftRelative;
    @BindView(R.id.head_left_image)
    ImageView leftImage;
    @BindView(R.id.head_name)
    TextView titleName;
    @BindView(R.id.head_right_text)
    TextView rightText;
    @BindView(R.id.head_right)
    RelativeLayout rightRelative;
    @BindView(R.id.student_problem_type)
    TextView problemType;
    @BindView(R.id.problem_type_linear)
    LinearLayout problemTypeLinear;
    @BindView(R.id.problem_summary)
    EditText problemSummary;
    @BindView(R.id.problem_content)
    EditText  problemContent;
    /**
     * Rebuilt on each successful type query. The dialog's item listener reads entities from it by
     * position, so it must be the adapter bound to the list being shown.
     */
    private BaseListAdapter<TalentAddProblemTypeEntity> adapter;
    /**
     * Stays null until the user picks an item in the type dialog. Submit judges the choice by
     * problemType's text, so the item listener updates both together.
     */
    private  String problemTypeId;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.talent_addprolem);
    }

    @Override
    protected void initViews() {
        // Makes this activity the callback listener on presenter, so the replies to the ServerApi
        // calls made with presenter reach onSuccess2, onFailure and onError2 here.
        presenter.setOnCallbackListener(this);
        headerBg.setBackgroundColor(Color.BLACK);
        titleName.setText("添加问题");
        titleName.setTextColor(Color.WHITE);
        leftImage.setVisibility(View.VISIBLE);
        leftRelative.setOnClickListener(this);
        rightText.setVisibility(View.VISIBLE);
        rightRelative.setOnClickListener(this);
        problemTypeLinear.setOnClickListener(this);
        SpannableString summaryHint = new SpannableString("请输入问题的摘要");
        // The true flag makes 15 a dip size. The span covers the whole hint, so the hint gets its
        // own text size whatever the field's typed text size is.
        AbsoluteSizeSpan summaryHintSize = new AbsoluteSizeSpan(15,true);
        summaryHint.setSpan(summaryHintSize, 0, summaryHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // SpannedString makes an immutable copy of the spanned hint, keeping the size span.
        problemSummary.setHint(new SpannedString(summaryHint));
        SpannableString contentHint = new SpannableString("请输入问题的内容");
        AbsoluteSizeSpan contentHintSize = new AbsoluteSizeSpan(15,true);
        contentHint.setSpan(contentHintSize, 0, contentHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        problemContent.setHint(new SpannedString(contentHint));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onNetChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.head_left:
                finish();
                break;
            case R.id.head_right:
               // A type counts as chosen when the label no longer shows this exact placeholder.
               // The checks then run in order (type, summary, content), and only the first one
               // that fails shows a toast.
               if(problemType.getText().toString().equals("请选择问题类型")){
                   ToastUtil.show(AddProlem.this,"还没有选择问题类型哦");
               }else{
                   if(AppValidationMgr.isEmpty(problemSummary.getText().toString())){
                       ToastUtil.show(AddProlem.this,"请输入问题摘要");
                   }else{
                       if(AppValidationMgr.isEmpty(problemContent.getText().toString())){
                           ToastUtil.show(AddProlem.this,"请输入问题的内容");
                       }else{
                           // Sends the stored type id with the trimmed summary and content. The
                           // outcome comes back to onSuccess2 with 1369 or to onFailure.
                           ServerApi.addDgLongGuide(problemTypeId, problemSummary.getText().toString().trim(),problemContent.getText().toString().trim(),presenter);
                           showLoadingDialog("请稍等...").show();
                       }
                   }
               }
                break;
            case R.id.problem_type_linear:
                // Each tap queries again, and each successful reply builds a new adapter and a new
                // dialog.
                ServerApi.queryDgProblem(presenter);
                showLoadingDialog("请稍等...").show();
                break;
        }
    }

    @Override
    public void onSuccess2(String json, int requestCode) throws JSONException {
        switch (requestCode){
            case 1370://查询问题类型
                JSONObject jobj = new JSONObject(json);
                // The list is read from the "datas" field. optString gives an empty string when
                // the field is absent, Gson turns empty input into null, and the else branch then
                // shows the no-types toast.
                List<TalentAddProblemTypeEntity> datas = getGson().fromJson(jobj.optString("datas"),new TypeToken<List<TalentAddProblemTypeEntity>>() {}.getType());
                if(datas!=null&&datas.size()>0){
                    // The cast relies on Gson building an ArrayList for a List target type.
                    adapter = new BaseListAdapter<TalentAddProblemTypeEntity>((ArrayList<TalentAddProblemTypeEntity>) datas,R.layout.popup_listview_item) {
                        @Override
                        public void convert(CommonViewHolder holder, TalentAddProblemTypeEntity entity) {
                            // Each row shows only the type's name. The id is read later from the
                            // same entity, on click.
                            holder.setText(R.id.item,entity.getProName());
                        }
                    };
                    ViewGroup contentView = (ViewGroup) View.inflate(AddProlem.this, R.layout.styledialog_choice1, null);
                    ListView listView = (ListView) contentView.findViewById(R.id.listView);
                    TextView cancel = (TextView) contentView.findViewById(R.id.cancle);
                    listView.setAdapter(adapter);
                    // myDialog is final so both listeners below can dismiss it.
                    final Dialog myDialog = StyledDialog.buildCustom(contentView, Gravity.CENTER).setCancelable(true, true).show();
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            myDialog.dismiss();
                        }
                    });
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                            // Name and id come from the same entity at the clicked position, so
                            // the label and the id sent on submit stay paired.
                            TalentAddProblemTypeEntity entity = adapter.getItem(position);
                             problemType.setText(entity.getProName());
                             problemTypeId = entity.getId();
                            LogUtil.info("获取到的typeId==="+problemTypeId);
                            myDialog.dismiss();
                        }
                    });
                }else{
                    ToastUtil.show(AddProlem.this,"暂无问题类型可选");
                }
                break;
            case 1369://添加问题
                // The reply body is not read here. Success just confirms and closes the screen.
                ToastUtil.show(AddProlem.this,"添加成功");
                finish();
                break;
        }
    }

    @Override
    public void onFailure(String desc, String stateCode, int requestCode) throws JSONException {
        // For both request codes the user sees the server's desc. stateCode is only logged.
        switch (requestCode){
            case 1370://查询问题类型
                LogUtil.info("查询问题类型---"+stateCode);
                ToastUtil.show(AddProlem.this,desc);
                break;
            case 1369://添加问题
                LogUtil.info("添加问题保存---"+stateCode);
                LogUtil.info("添加问题保存---"+desc);
                ToastUtil.show(AddProlem.this,desc);
                break;
        }
    }

    @Override
    public void onError2(int requestCode) {
        // A request error gets the same toast whichever request failed.
        switch (requestCode){
            case 1370://查询问题类型
                showNoNetToast();
                break;
            case 1369://添加问题
                showNoNetToast();
                break;
        }
    }
}
