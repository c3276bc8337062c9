/*
 * Shows the teacher list of the address book and opens a private RongIM chat with whichever
 * teacher is tapped. initViews registers this fragment as the presenter's listener and builds the
 * RecyclerView and adapter. initData and onNetChanged both send queryStuTea and show a loading
 * dialog. The result comes back through onSuccess2, onFailure or onError2, each matched on request
 * code 1349, which fill the teachers field and switch the LoadingLayout between content, empty,
 * error and no-network states. The teachers field is shared by the result handler, which fills it,
 * and the item click handler, which reads it.
 */
package com.welnoto.dtcollegestu.ui.fragment;

import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseFragment;
import com.welnoto.dtcollegestu.entity.TeacherEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.DividerItemDecorationList;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.SpUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import io.rong.imkit.RongIM;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  通讯录——老师列表
 */

public class AddressListFragmentThree extends BaseFragment implements ApiCallback.ApiListener {
    /**
     * Filled by AddressListFragmentThree_ViewBinding from the layout and set back to null when it
     * unbinds.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;

    private  TeacherAdapter adapter;
    /**
     * Stays null until a 1349 response parses; the same list is then handed to the adapter, so
     * click positions index the rows on screen.
     */
    private List<TeacherEntity> teachers;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_addresslist_three;
    }

    @Override
    protected void initViews() {
        // The queryStuTea requests below report back through this listener, so without it no
        // result would reach onSuccess2, onFailure or onError2.
        presenter.setOnCallbackListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecorationList(getActivity(), LinearLayoutManager.VERTICAL));
        // teachers is still null here, so the adapter starts without this fragment's list; rows
        // arrive later through setNewData in onSuccess2.
        adapter = new TeacherAdapter(R.layout.item_member_teacher, teachers);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Valid because the adapter shows this same list after setNewData; a click is only
                // possible once rows exist.
                TeacherEntity teacherEntity = teachers.get(position);
                RongIM.getInstance().startPrivateChat(getActivity(),teacherEntity.getId(),teacherEntity.getUserName());
                LogUtil.info("个人聊天"+"---id==="+teacherEntity.getId());
                LogUtil.info("个人聊天"+"---name==="+teacherEntity.getUserName());
                // Stores "2" under the "SingleOrGroup" preference key after the private chat is
                // started.
                SpUtil.put(getActivity(),"SingleOrGroup","2");
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mRecyclerView.setAdapter(adapter);

        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Tapping retry only shows a toast and sends no request; a fresh request comes
                // from onNetChanged.
                ToastUtil.show(getBaseActivity(),"点击重试");
            }
        });

        // 0: show content
        loadingLayout.setStatus(LoadingLayout.Success);
    }

    @Override
    protected void initData() {
        // The reply is matched by request code 1349 in the three callbacks below.
        ServerApi.queryStuTea(presenter);
        getBaseActivity().showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onNetChanged(NetUtils.NetType netType) {
        // Refetches the list on each network change, so the list and loading dialog come back once
        // the connection changes.
        ServerApi.queryStuTea(presenter);
        getBaseActivity().showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetDisconnected() {
        // 3: no network
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void onSuccess2(String response, int requestCode) throws JSONException {
        // Responses for other request codes fall through untouched.
        switch (requestCode){
            case 1349:
                JSONObject jsonObject = new JSONObject(response);
                // optString gives "" when "datas" is absent, and Gson returns null for empty
                // input; {"datas":[]} gives an empty list. Both cases land in the empty branch
                // below.
                teachers = getGson().fromJson(jsonObject.optString("datas"), new TypeToken<List<TeacherEntity>>() {
                }.getType());
                if(teachers != null && teachers.size()>0){
                    adapter.setNewData(teachers);
                    // Turns off load-more when the loaded rows do not fill the visible page.
                    adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    mRecyclerView.setAdapter(adapter);
                    // 0: show content
                    loadingLayout.setStatus(LoadingLayout.Success);
                } else {
                    ToastUtil.show(getActivity(),"暂无数据");
                    // 1: empty data
                    loadingLayout.setStatus(LoadingLayout.Empty);
                }
                break;
        }
    }

    @Override
    public void onFailure(String errorMsg, String errorNo, int requestCode) throws JSONException {
        switch (requestCode){
            case 1349:
                LogUtil.info("老师列表"+"--失败=="+errorNo);
                LogUtil.info("老师列表"+"--失败=="+errorMsg);
                // 2: request failed
                loadingLayout.setStatus(LoadingLayout.Error);
                break;
        }
    }

    @Override
    public void onError2(int requestCode) {
        switch (requestCode){
            case 1349:
                LogUtil.info("老师列表"+"--网络错误");
                // The loading dialog opened by the request is closed here before the no-network
                // state is shown.
                getBaseActivity().dismissLoadingDialog();
                loadingLayout.setStatus(LoadingLayout.No_Network);
                break;
        }
    }


    /**
     * BaseQuickAdapter calls convert once per visible row, and convert hands the row to
     * bindTeacher.
     */
    private  class TeacherAdapter extends BaseQuickAdapter<TeacherEntity, BaseViewHolder> {

        public TeacherAdapter(int layoutResId, @Nullable List<TeacherEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TeacherEntity item) {
            bindTeacher(helper, item);
        }

        protected void bindTeacher(BaseViewHolder helper, final TeacherEntity teacherEntity) {
            helper.setText(R.id.tv_member_name,teacherEntity.getUserName());
            // The role name is shown behind a fixed "职称：" label.
            helper.setText(R.id.tv_member_class,"职称："+teacherEntity.getRoleName());
            // "".equals(null) is false, so a null portrait passes the first test and is caught by
            // the second; "a.png" loads from the base URL plus "a.png", while null or "" shows
            // default_avatar.
            if(!"".equals(teacherEntity.getHeadPortrait()) && teacherEntity.getHeadPortrait()!=null){
                Glide.with(mContext)
                        .load("http://logo.example/"+teacherEntity.getHeadPortrait())
                        .into((ImageView) helper.getView(R.id.iv_member_avatar));
            } else {
                helper.setImageResource(R.id.iv_member_avatar,R.drawable.default_avatar);
            }
        }
    }
}
