/*
 * Shows the pushed course resources for one resource id taken from the launch extras, and lets the
 * user request the update for them. initViews binds the header, refresh control, RecyclerView and
 * loading layout and makes this activity the presenter's callback. initData sends the query, and
 * results come back through onSuccess2, onFailure or onError2, branched on the request code. A
 * non-empty result fills GroupAdapter, whose chapter rows each nest a ChildAdapter list of
 * sub-items. An empty, failed or offline result changes the loading layout's state and hides the
 * update button.
 */
package com.welnoto.dtcollegestu.baidupush;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.CourseUpdateEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.one.OnLineClassDetailMyTwo;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.weight.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener ,View.OnClickListener,
       ApiCallback.ApiListener{

   @BindView(R.id.head_left)
   RelativeLayout leftRelative;
    @BindView(R.id.head_left_image)
    ImageView leftImage;
    @BindView(R.id.head_name)
    TextView titleName;
    @BindView(R.id.updateButton)
    Button updateBtn;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;
    /**
     * Resource id from the launching intent; both the list query and the update request send it.
     */
    private String rid;
    /**
     * True from a pull-to-refresh until a list result, failure or network error arrives; while
     * true, the touch listener consumes touches on the list.
     */
    private boolean refreshing = false;
    private GroupAdapter groupAdapter;
    /**
     * Starts empty and is replaced, not appended to, by each parsed list result.
     */
    private ArrayList<CourseUpdateEntity>groups=new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_activity);
    }

    @Override
    protected void initViews() {

        // Responses to the presenter's requests are delivered to onSuccess2, onFailure and
        // onError2 of this activity.
        presenter.setOnCallbackListener(this);

        Bundle extras = getIntent().getExtras();
        // getExtras is used without a null check, so this screen expects to be started with a
        // "rid" extra.
        rid = extras.getString("rid");
        LogUtil.info("接收到的rid====="+rid);

        titleName.setText("推送资源");
        leftImage.setVisibility(View.VISIBLE);
        leftRelative.setOnClickListener(this);

        updateBtn.setOnClickListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // block touches on the list while a pull-to-refresh reload is pending
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return refreshing;
            }
        });

        LogUtil.info("刚开始加载的时候mList的长度======" + groups.size());
        // The adapter starts on the empty list and is attached to the RecyclerView only when a
        // non-empty result arrives.
        groupAdapter=new GroupAdapter(R.layout.item_baidupush_onlineclass_update,groups);

        groupAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        groupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        groupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });



        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                ToastUtil.show(CustomActivity.this, "点击重试");
            }
        });

        // Starts in the success state, so the list area is shown while the first query is in
        // flight.
        loadingLayout.setStatus(LoadingLayout.Success);

    }


    @Override
    protected void initData() {

        ServerApi.queryOnePushRes(rid, presenter);
        showLoadingDialog("请稍等...").show();

    }

    @Override
    protected void onNetChanged(NetUtils.NetType netType) {
        // Re-running initViews rebuilds the adapter and listeners before the query is sent again;
        // the update button, hidden by onNetDisconnected, is shown again.
        initViews();
        ServerApi.queryOnePushRes(rid, presenter);
        showLoadingDialog("请稍等...").show();
        loadingLayout.setStatus(LoadingLayout.Success);
        updateBtn.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onNetDisconnected() {
        // Offline, the layout shows its no-network state and the update button stays hidden until
        // onNetChanged restores it.
        loadingLayout.setStatus(LoadingLayout.No_Network);
        updateBtn.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess2(String result, int requestCode) throws JSONException {

        switch (requestCode){
            // pushed course update list
            case 1314:
                JSONObject resultObject=new JSONObject(result);
                // The list is read from the "datas" field of the reply.
                String resBody=resultObject.optString("datas");
                // Gson parses the text as a JSON array of CourseUpdateEntity, and the result
                // replaces the groups field.
                groups=getGson().fromJson(resBody,new TypeToken<List<CourseUpdateEntity>>(){}
                        .getType());

                // For example, two chapters give two rows; a null or empty list shows the empty
                // state and hides the update button instead.
                if (groups!=null&&groups.size()>0){
                    loadingLayout.setStatus(LoadingLayout.Success);
                    groupAdapter.setNewData(groups);
                    // Called after setNewData, so the check for whether the rows fill the
                    // RecyclerView sees the new rows.
                    groupAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    refreshing=false;
                    // Runs on every non-empty result and attaches the same adapter again.
                    mRecyclerView.setAdapter(groupAdapter);

                }else {
                    loadingLayout.setStatus(LoadingLayout.Empty);
                    refreshing=false;
                    updateBtn.setVisibility(View.GONE);
                }
                break;

            // update request, opens the updated course
            case 1315:
                LogUtil.info("更新返回的---"+result);
                JSONObject jsonRes=new JSONObject(result);
                // The reply's "id" field is passed to the course detail screen as the "idd" extra.
                String itemId=jsonRes.optString("id");
                LogUtil.info("更新itemId===="+itemId);
                Intent intent=new Intent(CustomActivity.this, OnLineClassDetailMyTwo.class);
                intent.putExtra("idd",itemId);
                startActivity(intent);
                break;

        }

    }

    @Override
    public void onFailure(String error, String exception, int requestCode) throws JSONException {

        switch (requestCode){
            case 1314:
                LogUtil.info("课程更新---失败---"+exception);
                LogUtil.info("课程更新---失败---"+error);
                // A failed list query shows the error state, ends the refresh lock and hides the
                // update button.
                loadingLayout.setStatus(LoadingLayout.Error);
                refreshing=false;
                updateBtn.setVisibility(View.GONE);

                break;
            case 1315:
                LogUtil.info("点击更新----失败---"+exception);
                LogUtil.info("点击更新----失败---"+error);
                // A failed update only shows the error text; the list and the button are left as
                // they were.
                ToastUtil.show(this,error);
                break;
        }

    }

    @Override
    public void onError2( int requestCode) {

        switch (requestCode){
            case 1314:
                showNoNetToast();
                // Here a network error on the list query is shown with the no-network state, the
                // same as a disconnect.
                loadingLayout.setStatus(LoadingLayout.No_Network);
                refreshing=false;
                updateBtn.setVisibility(View.GONE);
                break;
            case 1315:
                showNoNetToast();
                LogUtil.info("更新返回---500");

                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;

            case R.id.updateButton:
                // Sends the update request with the same rid that the list query used.
                ServerApi.addFreshRes(rid, presenter);
                showLoadingDialog("请稍等...").show();
                break;
        }
    }

   @Override
   public void onRefresh() {
      // Set before the query, so touches on the list stay blocked until a result clears the flag.
      refreshing=true;
      ServerApi.queryOnePushRes(rid, presenter);
      showLoadingDialog("请稍等...").show();

      // The swipe spinner stops at once; the loading dialog shows progress instead.
      mSwipeRefreshLayout.setRefreshing(false);
   }




    /**
     * Binds one chapter per row: its title, plus a nested MyListView listing its children.
     */
    class GroupAdapter extends BaseQuickAdapter<CourseUpdateEntity,BaseViewHolder>{

        public GroupAdapter(@LayoutRes int layoutResId, @Nullable List<CourseUpdateEntity> data) {
            super(layoutResId, data);

        }

        @Override
        protected void convert(BaseViewHolder helper, CourseUpdateEntity item) {
            bindItem(helper,item);
        }

        protected void bindItem(BaseViewHolder helper, CourseUpdateEntity item){
            helper.setText(R.id.bigChapterTitle,item.getText());
            MyListView myListView = (MyListView) helper.getView(R.id.myListView);
            ArrayList<CourseUpdateEntity.Children> arrayList = (ArrayList<CourseUpdateEntity.Children>) item.getChildren();
            // A chapter without children hides the nested list, so a recycled row does not keep
            // showing the previous chapter's sub-items.
            if (arrayList!=null&&arrayList.size()>0) {
                myListView.setVisibility(View.VISIBLE);
                // A new ChildAdapter is created on each bind, recycled rows included.
                myListView.setAdapter(new ChildAdapter(mContext, arrayList));
            }else {
                myListView.setVisibility(View.GONE);
            }

        }


    }

    /**
     * ListView adapter for one chapter's sub-items, one title per row, keeping a tagged holder on
     * each row for reuse.
     */
    class ChildAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<CourseUpdateEntity.Children> children;

        public ChildAdapter(Context context,ArrayList<CourseUpdateEntity.Children> children) {
            this.context=context;
            this.children=children;
        }

        @Override
        public int getCount() {
            return children.size();
        }

        @Override
        public Object getItem(int position) {
            return children.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ChildViewHolder viewHolder=null;
            if (convertView==null){

                viewHolder=new ChildViewHolder();
                convertView= LayoutInflater.from(context).inflate(R.layout.item_bdpush_update_small,null);
                viewHolder.title= (TextView) convertView.findViewById(R.id.smallChapterTitle);
                convertView.setTag(viewHolder);


            }else {
                viewHolder= (ChildViewHolder) convertView.getTag();
            }
            CourseUpdateEntity.Children child = children.get(position);
            // The title is set on every call, so a recycled row shows the current child's text.
            viewHolder.title.setText(child.getText());

            return convertView;
        }

        class ChildViewHolder{

            private TextView title;

        }



    }




}
