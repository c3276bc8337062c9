/*
 * Shows the current internship plan: a header of plan fields above a list of insurance policies,
 * with actions to add a policy, open change requests, view plan history, open a policy image, and
 * edit or delete a policy. Loading starts in initData and again in onResume through the shared
 * presenter. Its replies come back to onSuccess2, onFailure and onError2, keyed by request id:
 * 1386 is handled as the plan reply and 1391 as the delete reply. The plan reply fills the header
 * and gives the policy list to the adapter. It also records the plan id that the add-policy,
 * edit-policy and change-request screens receive. A delete stores its row position before sending,
 * and that row is removed only when the delete reply succeeds.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.practice_plan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hss01248.dialog.StyledDialog;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.api.ApiCallback.ApiListener;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.CurentPracticePlanEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.activitys.friendcircle.ImageScan;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.weight.StretchyTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 当前实习计划详情页面
 */
public class PracticePlanDetails extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, ApiListener {

    @BindView(R.id.header_bg)
    RelativeLayout headerBg;
    @BindView(R.id.head_left)
    RelativeLayout leftRelative;
    @BindView(R.id.head_left_image)
    ImageView leftImage;
    @BindView(R.id.head_name)
    TextView titleName;
    @BindView(R.id.head_right)
    RelativeLayout rightRelative;
    @BindView(R.id.head_right_image)
    ImageView rightImage;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;
    @BindView(R.id.default_vieww)
    ImageView defaultView;

    /**
     * These header views are not bound by annotation; addListHeader looks them up in the inflated
     * header, so they are null until it has run and must be set before any plan reply arrives.
     */
    TextView planName;//实习计划名称
    TextView studentName;//学生姓名
    TextView teacherName;//指导老师
    TextView practiceWay;//实习方式
    TextView practiceTime;//实习时间
    TextView schoolName;//所在学校
    TextView majorName;//专业名称
    TextView className;//班级名称
    TextView companyName;//公司名称
    TextView companyContact;//公司联系人
    TextView companyPhone;//公司联系电话
    StretchyTextView content;//实习内容

    /**
     * Holds the same list object as poList, so removing from poList also removes from the
     * adapter's rows.
     */
    PlanItemAdapter adapter;
    /**
     * Taken from each plan reply; until the first one arrives it is null, and that null is what
     * the add and change screens would receive.
     */
    private String itemId;//当前计划的id
    /**
     * Written when a delete is confirmed and read when the delete reply succeeds; only the latest
     * confirmed delete is kept.
     */
    private int deletePosition;//删除保险在适配器中的位置

    @Override
    protected void onNetDisconnected() {

    }

    /**
     * Fetches the plan every time the screen returns to the front, so changes made on the add or
     * edit screens appear after they close.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ServerApi.runDgInterProgramDirect(presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talent_practice_plan_details);
    }

    @Override
    protected void initViews() {
        // Replies are routed to this activity's callbacks only after this registration, so it must
        // precede any request.
        presenter.setOnCallbackListener(this);
        headerBg.setBackgroundColor(Color.BLACK);

        titleName.setText("当前实习计划");
        titleName.setTextColor(Color.WHITE);

        leftImage.setVisibility(View.VISIBLE);
        leftRelative.setOnClickListener(this);

        rightImage.setImageResource(R.drawable.practice_plan_curent_detail_history);
        rightImage.setVisibility(View.VISIBLE);
        rightRelative.setOnClickListener(this);

        //默认视图
        defaultView.setOnClickListener(this);

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        //按标志位决定是否拦截列表的触摸事件
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return touchBlocked;
            }
        });

        // Built on the current poList; later plan replies pass a new list to setNewData and store
        // it in poList, which keeps the field and the adapter's data the same object.
        adapter = new PlanItemAdapter(R.layout.item_practice_plan_detail, poList);
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The image comes from the network, so without a connection only a toast is shown.
                if (AppNetworkMgr.isNetworkConnected(PracticePlanDetails.this)) {
                    CurentPracticePlanEntity.PoList policy = poList.get(position);
                    ArrayList<String> imageUrls = new ArrayList<>();
                    // Only this policy's image is sent to the viewer, as a one-element list.
                    imageUrls.add(policy.getVpoImg());
                    showImages(1, imageUrls);
                } else {
                    ToastUtil.show(PracticePlanDetails.this, getString(R.string.not_net_two));
                }
            }
        });

        //添加保单编辑和删除的点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {

                // Only the ids registered with addOnClickListener in bindItem reach this listener.
                switch (view.getId()) {
                    //编辑保单
                    case R.id.editImage:
                        CurentPracticePlanEntity.PoList policyEntity = (CurentPracticePlanEntity.PoList) adapter.getItem(position);

                        Intent intent = new Intent(PracticePlanDetails.this, EditPolicy.class);
                        // The edit screen gets flag "1", the plan id, the policy id, and a null
                        // entity under "detailEntity".
                        intent.putExtra("flag", "1");
                        intent.putExtra("itemId", itemId);
                        intent.putExtra("singlePolicyId", policyEntity.getId());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("detailEntity", null);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    //删除保单
                    case R.id.policy_delete:

                        // The first button, "确定", triggers onFirst; cancelling or the second
                        // button does nothing.
                        StyledDialog.buildIosAlert("", "您确定删除此保单？", new com.hss01248.dialog.interfaces.MyDialogListener() {
                            @Override
                            public void onFirst() {
                                StyledDialog.dismiss();

                                CurentPracticePlanEntity.PoList preItem = (CurentPracticePlanEntity.PoList) adapter.getItem(position);

                                // Saved before the request so the success handler knows which row
                                // to drop.
                                deletePosition = position;

                                LogUtil.info("MailingList--删除的id是：" + preItem.getId());
                                ServerApi.delDgPolicy(preItem.getId(), presenter);
                            }

                            @Override
                            public void onSecond() {

                            }

                            @Override
                            public void onThird() {

                            }
                        })
                                .setBtnSize(30)
                                .setBtnText("确定", "取消", "")
                                .setBtnColor(R.color.main_color, R.color.dialog_list, R.color.colorPrimary)
                                .setCancelable(true, true)
                                .show();

                        break;
                    default:
                        break;
                }
            }
        });

        // Must run after the adapter exists, because it calls addHeaderView, and before the first
        // plan reply, which writes into the header views it finds.
        addListHeader();

        mRecyclerView.setAdapter(adapter);

        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                ToastUtil.show(PracticePlanDetails.this, "点击重试");
            }
        });
        // The list area starts in the success state; the reply handlers switch it later.
        loadingLayout.setStatus(LoadingLayout.Success);

    }

    /**
     * Opens the image viewer with the URL list and the start index it receives.
     */
    private void showImages(int position, ArrayList<String> imageUrls) {
        Intent intent = new Intent(context, ImageScan.class);
        intent.putExtra("image_urls", imageUrls);
        intent.putExtra("image_index", position);
        context.startActivity(intent);
    }

    private void addListHeader() {

        // Passing the parent gives the header correct layout params, and attachToRoot is false
        // because the adapter adds the view itself.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_talent_practice_plan_details_header, (ViewGroup) mRecyclerView.getParent(), false);

        planName = (TextView) view.findViewById(R.id.plan_name);
        studentName = (TextView) view.findViewById(R.id.student_name);
        teacherName = (TextView) view.findViewById(R.id.guide_teacher);
        practiceWay = (TextView) view.findViewById(R.id.practice_the_way);
        practiceTime = (TextView) view.findViewById(R.id.practice_time);
        schoolName = (TextView) view.findViewById(R.id.school_name);
        majorName = (TextView) view.findViewById(R.id.profession_name);
        className = (TextView) view.findViewById(R.id.classs_name);
        companyName = (TextView) view.findViewById(R.id.company_name);
        companyContact = (TextView) view.findViewById(R.id.compay_people);
        companyPhone = (TextView) view.findViewById(R.id.phone);
        content = (StretchyTextView) view.findViewById(R.id.content);

        //添加保单
        RelativeLayout addPolicy = (RelativeLayout) view.findViewById(R.id.add_policy);
        // Opens the add-policy screen for the current plan, with flag "1".
        addPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PracticePlanDetails.this, AddPolicy.class);
                intent.putExtra("flag", "1");
                intent.putExtra("itemId", itemId);
                startActivity(intent);
            }
        });

        //变更申请
        RelativeLayout changeReques = (RelativeLayout) view.findViewById(R.id.change_request);
        // Opens the change-request list for the current plan.
        changeReques.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PracticePlanDetails.this, PracticeChangeList.class);
                intent.putExtra("itemId", itemId);
                startActivity(intent);
            }
        });

        adapter.addHeaderView(view);
    }

    @Override
    protected void initData() {
        // Sends the first plan request and shows a wait dialog until a reply arrives.
        ServerApi.runDgInterProgramDirect(presenter);
        showLoadingDialog("请稍等...").show();
    }

    private boolean touchBlocked = false;

    private List<CurentPracticePlanEntity.PoList> poList = new ArrayList<>();

    @Override
    public void onSuccess2(String data, int requestId) throws JSONException {
        switch (requestId) {
            //当前实习计划
            case 1386:
                // A plan reply replaces the default view with the list area.
                defaultView.setVisibility(View.INVISIBLE);
                loadingLayout.setVisibility(View.VISIBLE);
                loadingLayout.setStatus(LoadingLayout.Success);

                CurentPracticePlanEntity entity = JsonUtils.fromJson(data, CurentPracticePlanEntity.class);
                // Kept for the add, edit and change screens opened from this page.
                itemId = entity.getId();

                planName.setText(entity.getProName());//实习计划名称
                studentName.setText(entity.getStuName());//学生姓名
                teacherName.setText(entity.getTeaName());//指导老师
                // "0" shows 学生自谋 and "1" shows 院校推荐; any other value leaves the text unchanged.
                if (entity.getInterType().equals("0")) {
                    practiceWay.setText("学生自谋");//实习方式
                } else if (entity.getInterType().equals("1")) {
                    practiceWay.setText("院校推荐");
                }

                // Start and end are joined by three dashes, for example "A---B".
                practiceTime.setText(entity.getStartTime() + "---" + entity.getEndTime());//实习时间
                schoolName.setText(entity.getSchName());//所在学校
                majorName.setText(entity.getMajorName());//专业名称
                className.setText(entity.getCalssName());//班级名称
                companyName.setText(entity.getComName());//公司名称
                companyContact.setText(entity.getComContacts());//公司联系人
                companyPhone.setText(entity.getComPhone());//公司联系电话
                content.setContent(entity.getProConten());//实习内容

                // May be null; the check below handles that.
                poList = entity.getPoList();//保单列表

                // An empty or missing policy list is logged and the adapter is given an empty
                // list, so no earlier rows stay.
                if (poList == null || poList.size() <=0) {
                    LogUtil.info("保单的数组为空");
                    poList = new ArrayList<>();
                    adapter.setNewData(poList);
                }else {
                    adapter.setNewData(poList);

                    // Turns off the load-more footer when the rows do not fill the screen.
                    adapter.disableLoadMoreIfNotFullPage(mRecyclerView);

                    touchBlocked = false;
                    // Setting the adapter again redraws every row with the new data.
                    mRecyclerView.setAdapter(adapter);
                }

                break;
            //删除保单
            case 1391:

                // Removes the row from the list shared with the adapter, then resets the adapter
                // so the list redraws without it.
                poList.remove(deletePosition);
                mRecyclerView.setAdapter(adapter);
                ToastUtil.show(this, "删除成功");

                break;
        }
    }

    @Override
    public void onFailure(String message, String code, int requestId) throws JSONException {
        switch (requestId) {
            case 1386:
                // When the plan request fails, the default view is shown instead of the list;
                // tapping it opens AddPracticePlan.
                defaultView.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.INVISIBLE);
                break;
            case 1391:
                // Shows the message text of the reply.
                ToastUtil.show(PracticePlanDetails.this, message);
        }
    }

    @Override
    public void onError2(int requestId) {
        switch (requestId) {
            case 1386:
                // With no connection, the list area shows the no-network state instead of the
                // default view.
                showNoNetToast();
                defaultView.setVisibility(View.INVISIBLE);
                loadingLayout.setVisibility(View.VISIBLE);
                loadingLayout.setStatus(LoadingLayout.No_Network);
                break;
            case 1391:
                showNoNetToast();
                break;
        }
    }

    @Override
    protected void onNetChanged(NetUtils.NetType netType) {

    }

    /**
     * Binds each policy row and registers its edit and delete buttons for the activity's child
     * click listener.
     */
    class PlanItemAdapter extends BaseQuickAdapter<CurentPracticePlanEntity.PoList, BaseViewHolder> {

        public PlanItemAdapter(int layoutResId, @Nullable List<CurentPracticePlanEntity.PoList> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CurentPracticePlanEntity.PoList item) {
            // Delegates to bindItem.
            PracticePlanDetails.PlanItemAdapter.this.bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, CurentPracticePlanEntity.PoList item) {
            helper.setText(R.id.name, item.getPoName());
            helper.setText(R.id.danhao, item.getPoNum());
            // A null or empty image URL shows the empty_photo placeholder; otherwise Glide loads
            // the URL without its fade animation.
            if (item.getVpoImg() != null && !(item.getVpoImg().equals(""))) {
                Glide.with(mContext).load(item.getVpoImg()).dontAnimate().into((ImageView) helper.getView(R.id.image));
            } else {
                helper.setImageResource(R.id.image, R.drawable.empty_photo);
            }

            // Registering these ids is what routes taps on them to onItemChildClick.
            helper.addOnClickListener(R.id.editImage);//添加保单编辑图片点击事件
            helper.addOnClickListener(R.id.policy_delete);//添加保单删除按钮点击事件
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only stops the spinner; it sends no request.
        mSwipeRefreshLayout.setRefreshing(false);//关闭刷新动画
    }

    @Override
    public void onLoadMoreRequested() {
        // The whole policy list arrives in one plan reply, so a load-more request ends at once and
        // the footer shows that no more data follows.
        adapter.loadMoreComplete();

        adapter.loadMoreEnd();
    }

    @Override
    public void onClick(View v) {
        // Header back closes the page, header right opens plan history, and the default view opens
        // plan creation.
        Intent intent = null;

        switch (v.getId()) {
            //返回键
            case R.id.head_left:
                finish();
                break;
            //查看历史
            case R.id.head_right:
                intent = new Intent(PracticePlanDetails.this, PracticePlan.class);
                startActivity(intent);
                break;
            case R.id.default_vieww:
                intent = new Intent(PracticePlanDetails.this, AddPracticePlan.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

}
