/*
 * Shows the student list of the address book in a ListView and opens a private RongIM chat with
 * the tapped student. initViews registers this fragment with the presenter and sets the click and
 * retry listeners. initData and onNetChanged send queryTeacStuGen and show a loading dialog. The
 * result arrives in onSuccess2, onFailure or onError2 under request code 1015. On success a new
 * StudentAdapter is built over the parsed list and the LoadingLayout shows content; otherwise it
 * shows empty, error or no-network. The students field is shared by the success handler and the
 * click handler.
 */
package com.welnoto.dtcollegestu.ui.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseFragment;
import com.welnoto.dtcollegestu.entity.StudentEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.SpUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.weight.CircleImageView;

import io.rong.imkit.RongIM;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  通讯录——学生列表
 */

public class AddressListFragmentTwo extends BaseFragment implements ApiCallback.ApiListener {
    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;

    /**
     * Null until the first 1015 response parses; the adapter keeps this same list, so list
     * positions and field positions agree.
     */
    private List<StudentEntity> students;
    private StudentAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_addresslist_two;
    }

    @Override
    protected void initViews() {
        // Routes queryTeacStuGen results to the callbacks of this fragment.
        presenter.setOnCallbackListener(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No adapter is set before a successful response, so there are no rows to click
                // while students is still null.
                StudentEntity studentEntity = students.get(position);
                RongIM.getInstance().startPrivateChat(getActivity(),studentEntity.getId(),studentEntity.getUserName());
                LogUtil.info("个人聊天"+"---id==="+studentEntity.getId());
                LogUtil.info("个人聊天"+"---name==="+studentEntity.getUserName());
                // Stores "2" under the "SingleOrGroup" preference key after the chat is started.
                SpUtil.put(getActivity(),"SingleOrGroup","2");
            }
        });

        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Only shows a toast; no request is resent from here.
                ToastUtil.show(getBaseActivity(),"点击重试");
            }
        });
    }

    @Override
    protected void initData() {
        ServerApi.queryTeacStuGen(presenter);
        getBaseActivity().showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onNetChanged(NetUtils.NetType netType) {
        // Each network change fetches the list again and reopens the loading dialog.
        ServerApi.queryTeacStuGen(presenter);
        getBaseActivity().showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetDisconnected() {
        // 3: no network
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void onSuccess2(String response, int requestCode) throws JSONException {
        switch (requestCode){
            case 1015:
                JSONObject jsonObject = new JSONObject(response);
                // A missing "datas" key gives "", which Gson turns into null; [] gives an empty
                // list, and both take the empty branch.
                students = getGson().fromJson(jsonObject.optString("datas"), new TypeToken<List<StudentEntity>>() {
                }.getType());
                if(students != null && students.size()>0){
                    // A new adapter replaces the old one on each success, so the whole list is
                    // rebuilt rather than updated.
                    adapter = new StudentAdapter(getActivity(), students);
                    listView.setAdapter(adapter);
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
            case 1015:
                LogUtil.info("学生列表"+"--失败=="+errorNo);
                LogUtil.info("学生列表"+"--失败=="+errorMsg);
                // 2: request failed
                loadingLayout.setStatus(LoadingLayout.Error);
                break;
        }
    }

    @Override
    public void onError2(int requestCode) {
        switch (requestCode){
            case 1015:
                LogUtil.info("学生列表"+"--网络错误");
                // Closes the loading dialog that initData or onNetChanged opened.
                getBaseActivity().dismissLoadingDialog();
                loadingLayout.setStatus(LoadingLayout.No_Network);
                break;
        }
    }

    /**
     * ListView adapter over the list passed in; getCount, getItem and getView all index that list,
     * and the row id is the position.
     */
    private class StudentAdapter extends BaseAdapter {
        private Context context;
        private List<StudentEntity> students;

        public StudentAdapter(Context context, List<StudentEntity> students) {
            this.context = context;
            this.students = students;
        }

        @Override
        public int getCount() {
            return students.size();
        }

        @Override
        public Object getItem(int position) {
            return students.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mHolder;
            // A null convertView means no row can be reused, so one is inflated and its child
            // views cached in a ViewHolder tag; recycled rows read the holder back from the tag.
            if(convertView == null){
                mHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_member,null);
                mHolder.avatar = (CircleImageView) convertView.findViewById(R.id.iv_member_avatar);
                mHolder.nameView = (TextView) convertView.findViewById(R.id.tv_member_name);
                mHolder.classView = (TextView) convertView.findViewById(R.id.tv_member_class);
                mHolder.positionView = (TextView) convertView.findViewById(R.id.tv_member_position);
                mHolder.addIcon = (ImageView) convertView.findViewById(R.id.iv_add);
                convertView.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) convertView.getTag();
            }

            StudentEntity studentEntity = students.get(position);

            // A null portrait passes "".equals and is caught by the null test; a non-empty name is
            // loaded from the base URL, otherwise default_avatar is set, which also clears any
            // image left in a recycled row.
            if(!"".equals(studentEntity.getHeadPortrait()) && studentEntity.getHeadPortrait()!=null){
                Glide.with(context)
                        .load("http://logo.example/"+studentEntity.getHeadPortrait())
                        .into(mHolder.avatar);
            }else{
                mHolder.avatar.setImageResource(R.drawable.default_avatar);
            }

            mHolder.nameView.setText(studentEntity.getUserName());

            // Class and role names are shown behind the fixed labels "班级：" and "职称：".
            mHolder.classView.setText("班级："+studentEntity.getClassName());

            mHolder.positionView.setText("职称："+studentEntity.getRoleName());

            return convertView;
        }

        /**
         * Caches the row's child views so recycled rows skip findViewById.
         */
        private class ViewHolder{
            private CircleImageView avatar;
            private TextView nameView;
            private TextView classView;
            private TextView positionView;
            private ImageView addIcon;
        }
    }


}
