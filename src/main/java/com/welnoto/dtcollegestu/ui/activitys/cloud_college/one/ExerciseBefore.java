/*
 * Shows the pre-class or post-class exercise questions for the item id read through SpUtil under
 * "videoItemId", lets the student answer them, and submits the answers. initViews reads the "flag"
 * extra, sets the title bar and prepares the list, then initData sends queryQuestionObj with that
 * flag. The reply reaches onSuccess2, where addEntities rebuilds each question with its options
 * checked according to skey, the saved answer. The row adapters change isChcked on the options and
 * skey on fill-in entities as the student taps or types. onClick reads those values back from
 * exerciseList, builds one answer string per question into submitList, and sends updQuestionObj
 * only when allAnswered finds no empty or null answer.
 */
package com.welnoto.dtcollegestu.ui.activitys.cloud_college.one;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.google.gson.reflect.TypeToken;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.ExerciseEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.DividerItemDecorationList;
import com.welnoto.dtcollegestu.util.JsonLogUtil;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.SpUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.weight.MyListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课前、课后习题的作答与提交
 */

public class ExerciseBefore extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener {


    /**
     * Title-bar views. The left area closes the screen and the right area, labelled "提交", submits.
     * A failed question load disables the right area and hides its text, and a later successful
     * load turns them back on.
     */
    @BindView(R.id.head_left_image)
    ImageView leftImage;
    @BindView(R.id.head_title)
    TextView titleName;
    @BindView(R.id.head_right_text)
    TextView rightText;
    @BindView(R.id.head_right)
    RelativeLayout rightRelative;
    @BindView(R.id.head_left)
    RelativeLayout leftRelative;

    /**
     * Holds one row per question. Its adapter is set only in onSuccess2 after a non-empty result,
     * so until then the list has no adapter and findViewByPosition in onClick finds no rows.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Switches between the success, empty, error and no-network states for the question request.
     * Its reload listener in initViews only shows a toast and does not call initData.
     */
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;

    /**
     * Created in initViews and attached to mRecyclerView once questions arrive. convertEntity also
     * reads entities back from it by row position so that its click listeners and text watchers
     * change the entity of that row.
     */
    ExerciseAdapter exerciseAdapter;
    LinearLayoutManager layoutManager;

    /**
     * Questions as rebuilt by addEntities. Each successful reply is appended and entries already
     * here are kept. The isChcked flags and skey values of these entries are what onClick turns
     * into answers.
     */
    private List<ExerciseEntity> exerciseList = new ArrayList<>();
    /**
     * Rebuilt from exerciseList on every submit tap, with one entry per question whose skey slot
     * holds the built answer. allAnswered checks it and updQuestionObj sends it, so it must be
     * filled before either runs.
     */
    private List<ExerciseEntity> submitList = new ArrayList<>();
    /**
     * Read through SpUtil with an empty-string default and passed unchanged to both the query and
     * the submit call.
     */
    private String itemId;
    /**
     * Comes from the intent extras. Only "0" and "1" are handled: any other value leaves the title
     * unset, and initData and the submit tap then send no request.
     */
    private String flag;

    /**
     * Only inflates the layout. Reading the intent, wiring views and sending the request happen in
     * initViews and initData.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_before);
    }

    /**
     * Registers this activity on the presenter so that onSuccess2, onFailure and onError2 receive
     * the replies, then reads itemId and flag and sets up the title bar, list and adapter. flag
     * has to be set here because initData and onClick both branch on it.
     */
    @Override
    protected void initViews() {
        presenter.setOnCallbackListener(this);

        itemId = (String) SpUtil.get(this, "videoItemId", "");
        // The starting intent must carry extras with a "flag" entry, because flag.equals below
        // dereferences the value.
        flag = getIntent().getExtras().getString("flag");

        LogUtil.info("接收到的itemId====" + itemId);
        LogUtil.info("接收到的flag====" + flag);

        leftRelative.setOnClickListener(this);
        if (flag.equals("0")) {
            titleName.setText("课前习题");
        } else if (flag.equals("1")) {
            titleName.setText("课后习题");
        }
        // Submit is shown and clickable from the start. onFailure and onError2 hide it again if
        // the question load fails.
        rightRelative.setOnClickListener(this);
        rightText.setText("提交");
        rightText.setVisibility(View.VISIBLE);

        //创建默认的线性LayoutManager
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        //设置动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //添加分割线
        mRecyclerView.addItemDecoration(new DividerItemDecorationList(this, LinearLayoutManager.VERTICAL));

        //创建适配器
        exerciseAdapter = new ExerciseAdapter();
        //添加加载动画
        exerciseAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);

        //点击事件
        exerciseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // A tap on a whole row only checks connectivity: it logs the position when connected
            // and otherwise shows the no-network toast. Answers are recorded by the option-list
            // listeners that convertEntity sets for each row.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExerciseEntity itemData = (ExerciseEntity) adapter.getItem(position);

                if (AppNetworkMgr.isNetworkConnected(ExerciseBefore.this)) {
                    LogUtil.info("单选题-----点击了大的item====" + position);
                } else {
                    ToastUtil.show(ExerciseBefore.this, getString(R.string.not_net_two));
                }
            }
        });

        //子条目的点击事件
        exerciseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Child clicks do nothing. Option taps arrive through the ListView item listeners
            // bound in convertEntity instead.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });


        //重新加载
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            // Retry only shows a toast. This listener does not request the questions again.
            @Override
            public void onReload(View view) {
                ToastUtil.show(ExerciseBefore.this, "点击重试");
            }
        });

    }

    /**
     * Sends one queryQuestionObj request for itemId. The second argument is fixed at "0" and the
     * third equals flag, so flag "1" sends ("0", "1"). The waiting dialog is shown after the
     * request is started. The reply depends on the callback listener that initViews registered
     * earlier.
     */
    @Override
    protected void initData() {

        if (flag.equals("0")) {
            //flag为0---0代表课前习题，1代表课后习题
            ServerApi.queryQuestionObj(itemId, String.valueOf(0), String.valueOf(0), presenter);
            showLoadingDialog("请稍等...").show();

        } else if (flag.equals("1")) {
            ServerApi.queryQuestionObj(itemId, String.valueOf(0), String.valueOf(1), presenter);
            showLoadingDialog("请稍等...").show();
        }

    }

    @Override
    protected void onNetChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    public void onSuccess2(String json, int method) throws JSONException {
        switch (method) {

            case 1333:

                // A body that is not valid JSON throws JSONException out of this method. optString
                // yields an empty string when "datas" is missing.
                JSONObject object = new JSONObject(json);

                List<ExerciseEntity> exerciseEntities = getGson().fromJson(object.optString("datas"), new TypeToken<List<ExerciseEntity>>() {
                }.getType());

                // Appends the rebuilt questions to exerciseList, and entries already there stay.
                addEntities(exerciseEntities);

                JsonLogUtil.log("习题json----" + json);
                JsonLogUtil.log("集合长度----" + exerciseList);


                // An empty result shows the empty state and leaves mRecyclerView without an
                // adapter. Submit is still re-enabled below, and with no questions allAnswered
                // returns true.
                if (exerciseList != null && exerciseList.size() > 0) {

                    loadingLayout.setStatus(LoadingLayout.Success);
                    // Hands exerciseList to the adapter, whose convertEntity binds each entry by
                    // the view type resolveType derives from qtype.
                    exerciseAdapter.setNewData(exerciseList);
                    mRecyclerView.setAdapter(exerciseAdapter);

                } else {
                    LogUtil.info("习题集合的长度小于0或者=null");
                    loadingLayout.setStatus(LoadingLayout.Empty);
                }


                // Undoes the disabling that an earlier failed load applied in onFailure or
                // onError2.
                rightRelative.setClickable(true);
                rightText.setVisibility(View.VISIBLE);


                break;


            // Accepted submit: only a log and a toast. exerciseList and the answers on screen are
            // left as they are, so another tap builds and sends them again.
            case 1334:

                JsonLogUtil.log("hehe","mSubmitArrayList====="+submitList.size()+"-----"+submitList.toString());
                ToastUtil.show(ExerciseBefore.this, "提交成功");
                break;
        }
    }

    /**
     * Copies each received question into exerciseList through the full ExerciseEntity constructor,
     * rebuilding its options with isChcked set from skey. An empty or null skey keeps the received
     * options list. A skey containing a comma is split, and every option whose salisa appears
     * among the parts is checked. Any other skey checks the options whose salisa equals it
     * exactly. Example: skey "A,C" over options A, B, C and D checks A and C, and skey "B" checks
     * only B.
     */
    private void addEntities(List<ExerciseEntity> exerciseEntities) {
        for (int position = 0; position < exerciseEntities.size(); position++) {
            ExerciseEntity exerciseEntity = exerciseEntities.get(position);
            //答案类型取skey值

            if (TextUtils.isEmpty(exerciseEntity.getSkey())) {
                // No saved answer: the received options list is passed on unchanged, so each
                // option keeps the isChcked value it was parsed with.
                exerciseList.add(new ExerciseEntity(exerciseEntity.getStuMajorName(), exerciseEntity.getQtype(), exerciseEntity.getQlevel(),
                        exerciseEntity.getSjscore(), exerciseEntity.getPid(), exerciseEntity.getTid(), exerciseEntity.getContent(),
                        exerciseEntity.getSchId(), exerciseEntity.getScore(), exerciseEntity.getStuMajorId(), exerciseEntity.getYskey(),
                        exerciseEntity.getId(), exerciseEntity.getKeydesc(), exerciseEntity.getStuDepName(), exerciseEntity.getStuClaName(),
                        exerciseEntity.getAnswerStatus(), exerciseEntity.getStuId(), exerciseEntity.getPostdate(), exerciseEntity.getRsid(),
                        exerciseEntity.getStuName(), exerciseEntity.getShezhi(), exerciseEntity.getWealthValue(), exerciseEntity.getIsteam(),
                        exerciseEntity.getQfrom(), exerciseEntity.getCreateTime(), exerciseEntity.getDbid(), exerciseEntity.getTtype(),
                        exerciseEntity.getAdminid(), exerciseEntity.getStuDepId(), exerciseEntity.getSkey(), exerciseEntity.getSchName(),
                        exerciseEntity.getStuClaId(), exerciseEntity.getStatus(), exerciseEntity.getOptions()));

            } else {
                if (exerciseEntity.getSkey().contains(",")) {

                    //包含逗号   多选
                    List<String> answerList = Arrays.asList(exerciseEntity.getSkey().split(","));

                    LogUtil.info("answerList====" + answerList.size() + ",,,," + answerList.toString());

                    List<ExerciseEntity.Options> optionsList = exerciseEntity.getOptions();
                    List<ExerciseEntity.Options> temporaryOptionsList = new ArrayList<>();

                    for (int j = 0; j < optionsList.size(); j++) {
                        ExerciseEntity.Options optionsData = optionsList.get(j);

                        // contains compares with equals, so a part must match salisa exactly,
                        // including case and spaces. A part " C" after "A, C" matches no option.
                        if (answerList.contains(optionsData.getSalisa())) {
                            //已经做过，标记为true
                            temporaryOptionsList.add(new ExerciseEntity.Options(optionsData.getQid(), optionsData.getSalisa(), optionsData.getSoption(), true));
                        } else {
                            // Every option is rebuilt as a new Options object, checked or not, so
                            // the new entity gets its own option objects carrying the computed
                            // flags.
                            temporaryOptionsList.add(new ExerciseEntity.Options(optionsData.getQid(), optionsData.getSalisa(), optionsData.getSoption(), false));
                        }
                    }

                    //存设置好选中状态的集合===多选
                    exerciseList.add(new ExerciseEntity(exerciseEntity.getStuMajorName(), exerciseEntity.getQtype(), exerciseEntity.getQlevel(),
                            exerciseEntity.getSjscore(), exerciseEntity.getPid(), exerciseEntity.getTid(), exerciseEntity.getContent(),
                            exerciseEntity.getSchId(), exerciseEntity.getScore(), exerciseEntity.getStuMajorId(), exerciseEntity.getYskey(),
                            exerciseEntity.getId(), exerciseEntity.getKeydesc(), exerciseEntity.getStuDepName(), exerciseEntity.getStuClaName(),
                            exerciseEntity.getAnswerStatus(), exerciseEntity.getStuId(), exerciseEntity.getPostdate(), exerciseEntity.getRsid(),
                            exerciseEntity.getStuName(), exerciseEntity.getShezhi(), exerciseEntity.getWealthValue(), exerciseEntity.getIsteam(),
                            exerciseEntity.getQfrom(), exerciseEntity.getCreateTime(), exerciseEntity.getDbid(), exerciseEntity.getTtype(),
                            exerciseEntity.getAdminid(), exerciseEntity.getStuDepId(), exerciseEntity.getSkey(), exerciseEntity.getSchName(),
                            exerciseEntity.getStuClaId(), exerciseEntity.getStatus(), temporaryOptionsList));

                } else {
                    //单选  表示答案id
                    List<ExerciseEntity.Options> optionsList = exerciseEntity.getOptions();
                    List<ExerciseEntity.Options> temporaryOptionsList = new ArrayList<>();

                    for (int j = 0; j < optionsList.size(); j++) {

                        ExerciseEntity.Options optionsData = optionsList.get(j);

                        // salisa must be non-null on every option, since equals is called on it.
                        // Only options whose salisa equals the whole skey are checked.
                        if (optionsData.getSalisa().equals(exerciseEntity.getSkey())) {
                            //已经做过，标记为true
                            temporaryOptionsList.add(new ExerciseEntity.Options(optionsData.getQid(), optionsData.getSalisa(), optionsData.getSoption(), true));
                        } else {
                            temporaryOptionsList.add(new ExerciseEntity.Options(optionsData.getQid(), optionsData.getSalisa(), optionsData.getSoption(), false));
                        }
                    }
                    //存设置好选中状态的集合===单选,判断
                    exerciseList.add(new ExerciseEntity(exerciseEntity.getStuMajorName(), exerciseEntity.getQtype(), exerciseEntity.getQlevel(),
                            exerciseEntity.getSjscore(), exerciseEntity.getPid(), exerciseEntity.getTid(), exerciseEntity.getContent(),
                            exerciseEntity.getSchId(), exerciseEntity.getScore(), exerciseEntity.getStuMajorId(), exerciseEntity.getYskey(),
                            exerciseEntity.getId(), exerciseEntity.getKeydesc(), exerciseEntity.getStuDepName(), exerciseEntity.getStuClaName(),
                            exerciseEntity.getAnswerStatus(), exerciseEntity.getStuId(), exerciseEntity.getPostdate(), exerciseEntity.getRsid(),
                            exerciseEntity.getStuName(), exerciseEntity.getShezhi(), exerciseEntity.getWealthValue(), exerciseEntity.getIsteam(),
                            exerciseEntity.getQfrom(), exerciseEntity.getCreateTime(), exerciseEntity.getDbid(), exerciseEntity.getTtype(),
                            exerciseEntity.getAdminid(), exerciseEntity.getStuDepId(), exerciseEntity.getSkey(), exerciseEntity.getSchName(),
                            exerciseEntity.getStuClaId(), exerciseEntity.getStatus(), temporaryOptionsList));
                }

            }
        }
    }

    /**
     * Failure replies from the server, told apart by the same method codes that onSuccess2 uses.
     */
    @Override
    public void onFailure(String msg, String errorCode, int method) throws JSONException {

        switch (method) {
            case 1333:
                LogUtil.info("习题---" + errorCode);
                LogUtil.info("习题---" + msg);

                // A failed question load shows the error state and disables and hides submit until
                // a later successful load re-enables them in onSuccess2.
                loadingLayout.setStatus(LoadingLayout.Error);

                rightRelative.setClickable(false);
                rightText.setVisibility(View.INVISIBLE);

                break;


            case 1334:
                LogUtil.info("提交---" + errorCode);
                LogUtil.info("提交---" + msg);
                JsonLogUtil.log("hehe","mSubmitArrayList====="+submitList.size()+"-----"+submitList.toString());
                // Shows the server's message as given. submitList keeps the answers just built,
                // but the next tap rebuilds it from exerciseList anyway.
                ToastUtil.show(this, msg);
                break;
        }

    }

    /**
     * Handles failures that carry no server message by showing the no-network toast. For the
     * question request it also sets the no-network state and disables submit, as onFailure does.
     */
    @Override
    public void onError2(int method) {
        switch (method) {

            case 1334:
                showNoNetToast();
                break;

            case 1333:
                showNoNetToast();
                loadingLayout.setStatus(LoadingLayout.No_Network);
                rightRelative.setClickable(false);
                rightText.setVisibility(View.INVISIBLE);
                break;

        }
    }

    /**
     * head_left closes the screen. head_right turns the current answers into submitList and sends
     * them only when every question has a non-empty answer.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;


            case R.id.head_right:

                // Cleared first so that a repeated tap does not add a second copy of every answer.
                submitList.clear();

                // Index i in exerciseList is used directly as the adapter position when the
                // fill-in branch looks up that question's row.
                for (int i = 0; i < exerciseList.size(); i++) {
                    ExerciseEntity itemData = exerciseList.get(i);

                    int letterCount = 0;

                    List<ExerciseEntity.Options> optionsList = itemData.getOptions();

                    StringBuilder answerBuilder = new StringBuilder();

                    // Fill-in questions (qtype "4") take their answer once, at j == 0. A fill-in
                    // question with an empty options list therefore gets an empty answer. All
                    // other types join the salisa of their checked options in option order, so B
                    // and D checked gives "B,D".
                    for (int j = 0; j < optionsList.size(); j++) {
                        //获取item里面的option能判断是否选中

                        if (itemData.getQtype().equals("4")) { //填空
                            if (j == 0) {
                                // RecyclerView children are only the rows attached right now, so
                                // the row of question i is looked up by its adapter position.
                                View itemView = mRecyclerView.getLayoutManager().findViewByPosition(i);

                                // This question's row is not attached, so the skey that its box
                                // kept up to date is sent instead.
                                if (itemView == null) {
                                    answerBuilder.append(itemData.getSkey());
                                    continue;
                                }
                                // While the row is attached, its box text is the same text the
                                // row's watcher last copied into skey.
                                EditText editText = (EditText) itemView.findViewById(R.id.fillEditText);
                                String answer = editText.getText().toString();
                                answerBuilder.append(answer);
                            }
                        } else {
                            boolean checked = optionsList.get(j).getIsChcked();

                            if (checked) {
                                // letterCount records whether a letter is already written, so commas go
                                // only between letters: checking A and C gives "A,C". An empty
                                // first salisa is skipped and does not count.
                                if (letterCount == 0) {
                                    if (!TextUtils.isEmpty(optionsList.get(j).getSalisa())) {
                                        letterCount++;
                                        answerBuilder.append(optionsList.get(j).getSalisa());
                                    }
                                } else {
                                    answerBuilder.append(",").append(optionsList.get(j).getSalisa());
                                }
                            }
                        }
                    }
                    // An empty answer means nothing was checked or typed for this question, and
                    // allAnswered then blocks the whole submit.
                    String answer = answerBuilder.toString();

                    //用作答结果生成提交数据
                    submitList.add(new ExerciseEntity(itemData.getStuMajorName(), itemData.getQtype(), itemData.getQlevel(),
                            itemData.getSjscore(), itemData.getPid(), itemData.getTid(), itemData.getContent(),
                            itemData.getSchId(), itemData.getScore(), itemData.getStuMajorId(), itemData.getYskey(),
                            itemData.getId(), itemData.getKeydesc(), itemData.getStuDepName(), itemData.getStuClaName(),
                            itemData.getAnswerStatus(), itemData.getStuId(), itemData.getPostdate(), itemData.getRsid(),
                            itemData.getStuName(), itemData.getShezhi(), itemData.getWealthValue(), itemData.getIsteam(),
                            itemData.getQfrom(), itemData.getCreateTime(), itemData.getDbid(), itemData.getTtype(),
                            itemData.getAdminid(), itemData.getStuDepId(), answer, itemData.getSchName(),
                            itemData.getStuClaId(), itemData.getStatus(), itemData.getOptions()));

                }

                // Logs each built answer and has no effect on what is sent.
                for (int i = 0; i < submitList.size(); i++) {

                    LogUtil.info("hehe", "onClick: " + submitList.get(i).getSkey());
                }

                //全部答完才提交

                if (allAnswered()) {
                    // Uses the same fixed "0" and flag arguments as initData's query. The cast
                    // holds because submitList is created as an ArrayList and never reassigned.
                    if (flag.equals("0")) {
                        ServerApi.updQuestionObj(itemId, String.valueOf(0), String.valueOf(0), (ArrayList<ExerciseEntity>) submitList, presenter);
                        showLoadingDialog("请稍等...").show();
                    } else if (flag.equals("1")) {
                        ServerApi.updQuestionObj(itemId, String.valueOf(0), String.valueOf(1), (ArrayList<ExerciseEntity>) submitList, presenter);
                        showLoadingDialog("请稍等...").show();
                    }
                } else {

                    // Shown when any question's built answer is an empty string or null. Nothing
                    // is sent and the loading dialog is not opened.
                    ToastUtil.show(ExerciseBefore.this, "题没有做完，不能提交！！");
                }
                break;
        }
    }

    /**
     * 检测是否全部答过
     */
    private boolean allAnswered() {
        // Reads submitList, so it must run after onClick has rebuilt the list. With no questions
        // the list is empty and the result is true.
        ArrayList<String> answers = new ArrayList<>();
        //把所有答案放入集合判断!是否包含空字符串和null
        for (int i = 0; i < submitList.size(); i++) {
            answers.add(submitList.get(i).getSkey());
        }
        return !answers.contains("") && !answers.contains(null);
    }

    /**
     * Binds each question row by a view type taken from qtype. Single choice "1" and judgement "3"
     * share the single-choice layout, "2" uses the multi-choice layout, and every other qtype uses
     * the fill-in layout. Each bind builds a new option adapter over the row entity's options
     * list. The tap listeners set isChcked on the options of the entity fetched by position and
     * then redraw that adapter.
     */
    class ExerciseAdapter extends BaseQuickAdapter {
        public ExerciseAdapter() {
            // Starts without data. setNewData in onSuccess2 supplies the questions later.
            super(null);
            //遍历给集合的类型和item布局给注册
            setMultiTypeDelegate(new MultiTypeDelegate<ExerciseEntity>() {

                @Override
                protected int getItemType(ExerciseEntity exerciseEntity) {
                    return resolveType(exerciseEntity);
                }

                protected int resolveType(ExerciseEntity exerciseEntity) {

                    int returnType;

                    // getQtype() must be non-null for every entity, because equals is called on
                    // it. An unknown qtype such as "5" falls through to type 4 and is shown as a
                    // fill-in question.
                    if (exerciseEntity.getQtype().equals("1")) {
                        returnType = 1;

                    } else if (exerciseEntity.getQtype().equals("2")) {
                        returnType = 2;

                    } else if (exerciseEntity.getQtype().equals("3")) {
                        returnType = 3;

                    } else {   //  4 填空题
                        returnType = 4;
                    }

                    return returnType;
                }
            });

            //getMultiTypeDelegate()===返回的MultiTypeDelegate
            getMultiTypeDelegate().registerItemType(1, R.layout.item_exercise_single)
                    .registerItemType(2, R.layout.item_exercise_many)
                    .registerItemType(3, R.layout.item_exercise_single)
                    .registerItemType(4, R.layout.item_exercise_fill);
        }

        /**
         * The adapter is raw-typed, so items arrive as Object and each one must be an
         * ExerciseEntity for the cast.
         */
        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            convertEntity(helper, (ExerciseEntity) item);
        }

        protected void convertEntity(BaseViewHolder helper, ExerciseEntity exerciseEntity) {
            // Branches on the view type that resolveType assigned, which also decides which view
            // ids exist in the row.
            switch (helper.getItemViewType()) {
                case 1:
                    LogUtil.info("单选题----");

                    // position + 1 is integer addition done before string concatenation, so row 0
                    // shows "1." followed by the content.
                    helper.setText(R.id.singProblem, helper.getPosition() + 1 + "." + exerciseEntity.getContent());

                    //公用options
                    List<ExerciseEntity.Options> optionsList = exerciseEntity.getOptions();
                    MyListView myListView = helper.getView(R.id.singleMyListView);

                    // Fetched by position and made final so that the listener below, which runs
                    // later, changes the options of this row's entity.
                    final ExerciseEntity clickedEntity = (ExerciseEntity) exerciseAdapter.getItem(helper.getPosition());

                    if (optionsList.size() > 0 && optionsList != null) {

                        myListView.setVisibility(View.VISIBLE);

                        final SingleChoiceAdapter singleAdapter = new SingleChoiceAdapter(mContext, optionsList);
                        myListView.setAdapter(singleAdapter);

                        // Single choice: a tap on an unchecked option checks it and clears all
                        // others. A tap on the checked option leaves it checked, so once chosen,
                        // one option always stays selected.
                        helper.setOnItemClickListener(R.id.singleMyListView, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                List<ExerciseEntity.Options> newOptionsList = clickedEntity.getOptions();

                                ExerciseEntity.Options optionsData = newOptionsList.get(position);

                                if (!optionsData.getIsChcked()) {
                                    optionsData.setIsChcked(true);
                                    for (int j = 0; j < newOptionsList.size(); j++) {
                                        if (j != position) {
                                            newOptionsList.get(j).setIsChcked(false);
                                        }
                                    }
                                }
                                LogUtil.info("单选题选择了====" + optionsData.getSalisa());
                                // Redraws every radio button from the updated isChcked values.
                                singleAdapter.notifyDataSetChanged();
                            }
                        });

                    } else {
                        myListView.setVisibility(View.VISIBLE);
                        LogUtil.info("单选题----optionsList的集合长度<0");
                    }

                    break;

                case 2:
                    LogUtil.info("多选题----");
                    helper.setText(R.id.manyProblem, helper.getPosition() + 1 + "." + exerciseEntity.getContent());

                    List<ExerciseEntity.Options> manyOptionsList = exerciseEntity.getOptions();
                    MyListView manyListView = helper.getView(R.id.manyMyListView);
                    final ExerciseEntity manyClickedEntity = (ExerciseEntity) exerciseAdapter.getItem(helper.getPosition());

                    if (manyOptionsList.size() > 0 && manyOptionsList != null) {

                        final MultiChoiceAdapter manyAdapter = new MultiChoiceAdapter(mContext, manyOptionsList);
                        manyListView.setVisibility(View.VISIBLE);
                        manyListView.setAdapter(manyAdapter);

                        helper.setOnItemClickListener(R.id.manyMyListView, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                List<ExerciseEntity.Options> optionsDataList = manyClickedEntity.getOptions();
                                ExerciseEntity.Options optionsData = optionsDataList.get(position);

                                // Multi-choice taps toggle only the tapped option. Example: with A
                                // checked, tapping A and then C leaves only C checked.
                                boolean isChecked = optionsData.getIsChcked();

                                // Multiple-choice taps toggle the option. checkedList below is
                                // built only for logging.
                                if (!isChecked) {
                                    optionsData.setIsChcked(true);
                                } else {
                                    optionsData.setIsChcked(false);
                                }

                                List<String> checkedList = new ArrayList<>();
                                for (int j = 0; j < optionsDataList.size(); j++) {
                                    ExerciseEntity.Options option = optionsDataList.get(j);
                                    if (option.getIsChcked()) {
                                        checkedList.add(option.getSalisa());
                                    }
                                }
                                LogUtil.info("多选题====" + checkedList.size() + ",,,," + checkedList.toString());
                                // Redraws every check box from the toggled flags.
                                manyAdapter.notifyDataSetChanged();

                            }
                        });

                    } else {
                        // An empty options list hides the option list of a multi-choice row.
                        manyListView.setVisibility(View.GONE);
                        LogUtil.info("多选题----optionsList的集合长度<0");
                    }

                    break;


                case 3:

                    LogUtil.info("判断题----");
                    // Judgement rows use the single-choice layout, so the same view ids are bound
                    // here as in case 1.
                    helper.setText(R.id.singProblem, helper.getPosition() + 1 + "." + exerciseEntity.getContent());

                    //公用options
                    List<ExerciseEntity.Options> judgeOptionsList = exerciseEntity.getOptions();
                    MyListView judgeListView = helper.getView(R.id.singleMyListView);

                    final ExerciseEntity judgeClickedEntity = (ExerciseEntity) exerciseAdapter.getItem(helper.getPosition());

                    if (judgeOptionsList.size() > 0 && judgeOptionsList != null) {
                        judgeListView.setVisibility(View.VISIBLE);
                        // JudgeAdapter labels each option with salisa only, unlike the
                        // "salisa.soption" label of SingleChoiceAdapter.
                        final JudgeAdapter judgeAdapter = new JudgeAdapter(mContext, judgeOptionsList);
                        judgeListView.setAdapter(judgeAdapter);
                        //单选的点击监听方法一致
                        helper.setOnItemClickListener(R.id.singleMyListView, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                List<ExerciseEntity.Options> optionsDataList = judgeClickedEntity.getOptions();
                                ExerciseEntity.Options optionsData = optionsDataList.get(position);

                                boolean isChecked = optionsData.getIsChcked();
                                if (!isChecked) {
                                    optionsData.setIsChcked(true);
                                    for (int j = 0; j < optionsDataList.size(); j++) {
                                        if (j != position) {
                                            optionsDataList.get(j).setIsChcked(false);
                                        }
                                    }
                                }
                                LogUtil.info("判断题选择了----" + optionsData.getSoption());
                                //将该Adapter与ListVIew之间绑定的数据重新初始化并刷新
                                judgeAdapter.notifyDataSetChanged();
                            }
                        });

                    } else {
                        judgeListView.setVisibility(View.VISIBLE);
                        LogUtil.info("判断题----optionsList的集合长度<0");
                    }

                    break;
                case 4:
                    LogUtil.info("填空题----");

                    // Fetched by position so that the watcher below writes into this row's entity.
                    final ExerciseEntity itemData = (ExerciseEntity) exerciseAdapter.getItem(helper.getPosition());

                    // Each bind refills the box with the stored skey, and the box writes what is
                    // typed back to skey, so a row bound again or off screen keeps the answer.
                    EditText editText = helper.getView(R.id.fillEditText);
                    // A recycled box still carries the watcher of the question it showed before.
                    if (editText.getTag(R.id.fillEditText) instanceof TextWatcher) {
                        editText.removeTextChangedListener((TextWatcher) editText.getTag(R.id.fillEditText));
                    }
                    // The previous watcher is already removed and the new one is not yet added, so
                    // filling the box with the stored skey writes into no entity.
                    helper.setText(R.id.fillEditText, itemData.getSkey());
                    TextWatcher answerWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Every edit copies the whole text, so clearing the box stores "",
                            // which allAnswered rejects.
                            itemData.setSkey(s.toString());
                        }
                    };
                    editText.addTextChangedListener(answerWatcher);
                    // Kept on the view under the fillEditText id so that the next bind of this
                    // recycled view can remove the watcher before reusing the box.
                    editText.setTag(R.id.fillEditText, answerWatcher);

                    // Copies the box text back to skey. Right after setText the two are equal,
                    // except that a null skey shows as an empty box and becomes "".
                    String input = editText.getText().toString();
                    //将输入的信息保存
                    itemData.setSkey(input);

                    // Numbers the question from 1 in the same way as the choice rows.
                    helper.setText(R.id.fillProblem, helper.getPosition() + 1 + "." + exerciseEntity.getContent());

                    break;

            }
        }

    }

    /**
     * Draws one radio button per option, labelled "salisa.soption", so salisa "A" with soption
     * "Yes" shows "A.Yes". It only reads isChcked. The listener in convertEntity changes the flags
     * and then calls notifyDataSetChanged.
     */
    class SingleChoiceAdapter extends BaseAdapter {
        private List<ExerciseEntity.Options> options;
        private Context context;

        public SingleChoiceAdapter(Context context, List<ExerciseEntity.Options> options) {
            this.options = options;
            this.context = context;
        }

        @Override
        public int getCount() {
            return options.size();
        }

        @Override
        public Object getItem(int position) {
            return options.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder singleViewHolder;


            // A new row view and ViewHolder are made only when the ListView offers no recycled
            // view. Otherwise the holder comes back from the view's tag.
            if (convertView == null) {

                singleViewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_single_small, null);

                singleViewHolder.radioButton = (RadioButton) convertView.findViewById(R.id.singleAnswerRadioButon);
                singleViewHolder.textView = (TextView) convertView.findViewById(R.id.singleText);

                convertView.setTag(singleViewHolder);
            } else {
                singleViewHolder = (ViewHolder) convertView.getTag();
            }
            ExerciseEntity.Options optionsData = options.get(position);

            singleViewHolder.textView.setText(optionsData.getSalisa() + "." + optionsData.getSoption());
            // Set on every call so that a recycled row never keeps another option's checked state.
            singleViewHolder.radioButton.setChecked(optionsData.getIsChcked());

            return convertView;
        }


        class ViewHolder {
            private RadioButton radioButton;
            private TextView textView;
        }
    }

    /**
     * Uses the same recycling scheme as SingleChoiceAdapter, but with a check box per option.
     * Being static, it reaches a context only through the constructor argument.
     */
    static class MultiChoiceAdapter extends BaseAdapter {
        private List<ExerciseEntity.Options> options;
        private Context context;

        public MultiChoiceAdapter(Context context, List<ExerciseEntity.Options> options) {
            this.context = context;
            this.options = options;
        }

        @Override
        public int getCount() {
            return options.size();
        }

        @Override
        public Object getItem(int position) {
            return options.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder manyViewHolder;
            if (convertView == null) {
                manyViewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_many_small, null);
                manyViewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.manyCheckBox);
                manyViewHolder.textView = (TextView) convertView.findViewById(R.id.manyText);

                convertView.setTag(manyViewHolder);
            } else {
                manyViewHolder = (ViewHolder) convertView.getTag();
            }
            ExerciseEntity.Options optionsData = options.get(position);
            // Logs every option at error level each time a row is drawn.
            Log.e("Many-----------", "getView: " + optionsData.toString());
            // The check box is set on every call, so recycled rows always follow the current
            // isChcked flags.
            manyViewHolder.checkBox.setChecked(optionsData.getIsChcked());
            manyViewHolder.textView.setText(optionsData.getSalisa() + "." + optionsData.getSoption());

            return convertView;
        }

        public class ViewHolder {
            private CheckBox checkBox;
            private TextView textView;
        }
    }

    /**
     * Draws judgement options with the single-choice row layout and its view ids. It reads
     * isChcked, which the judgement click listener in convertEntity keeps to at most one checked
     * option.
     */
    class JudgeAdapter extends BaseAdapter {
        private Context context;
        private List<ExerciseEntity.Options> options;

        public JudgeAdapter(Context context, List<ExerciseEntity.Options> options) {

            this.context = context;
            this.options = options;
        }

        @Override
        public int getCount() {
            return options.size();
        }

        @Override
        public Object getItem(int position) {
            return options.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder judgeViewHolder;

            if (convertView == null) {
                judgeViewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_single_small, null);
                judgeViewHolder.radioButton = (RadioButton) convertView.findViewById(R.id.singleAnswerRadioButon);
                judgeViewHolder.textView = (TextView) convertView.findViewById(R.id.singleText);

                convertView.setTag(judgeViewHolder);
            } else {
                judgeViewHolder = (ViewHolder) convertView.getTag();
            }

            ExerciseEntity.Options optionsData = options.get(position);
            // Only salisa is shown, with no "." and no soption.
            judgeViewHolder.textView.setText(optionsData.getSalisa());
            judgeViewHolder.radioButton.setChecked(optionsData.getIsChcked());

            return convertView;
        }

        class ViewHolder {
            private RadioButton radioButton;
            private TextView textView;
        }
    }
}
