/*
 * Lets a manager review join requests and manage the members of the team whose id comes from the
 * intent extras under teamId. queryTeamApplyPage and queryCTeamNumber report back through
 * onSuccess2, which switches on method_id: one result fills joinedListView through NoJoinAdapter,
 * and the other fills pendingListView through AlreadyJoinAdapter. The row buttons send approve,
 * reject or delete requests; each success shows a message and sends both queries again so the
 * lists are rebuilt. Failures are logged and, for the three row actions, shown to the user, and
 * network errors show a no-network toast. Every request sent from this screen passes the shared
 * teamId.
 */
package com.welnoto.dtcollegestu.ui.activitys.double_creation.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback.ApiListener;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.base.MainApplication;
import com.welnoto.dtcollegestu.entity.CommunityActivityPeopleListDataOne;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.activitys.my.HomepageStudent;
import com.welnoto.dtcollegestu.util.JsonLogUtil;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.weight.CircleImageView;
import com.welnoto.dtcollegestu.weight.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityManagement extends BaseActivity implements View.OnClickListener, ApiListener {
    private RelativeLayout headLeftLayout;
    private ImageView headLeftImage;
    private TextView headName;
    /**
     * joinedListView is listViewTwo and pendingListView is listViewOne in the layout.
     */
    private MyListView joinedListView, pendingListView;
    /**
     * Each matching result replaces these lists entirely; nothing is merged with the earlier
     * contents.
     */
    private List<CommunityActivityPeopleListDataOne> joinedMembers, pendingMembers;
    /**
     * A new adapter is created for each result and set on its list, instead of an existing adapter
     * being told that its data changed.
     */
    private NoJoinAdapter joinedAdapter;
    private AlreadyJoinAdapter pendingAdapter;

    /**
     * Read from the intent extras in initViews; if the extra is missing it is null, and that null
     * is still passed to every request.
     */
    private String teamId;

    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_management);
    }

    @Override
    protected void initViews() {
        presenter.setOnCallbackListener(this);

        // The launching intent must carry extras, because getExtras returns null when it has none
        // and the next line would then throw a NullPointerException.
        Bundle bundle = getIntent().getExtras();
        teamId = bundle.getString("teamId");
        LogUtil.info("接受到的teamId====" + teamId);

        headLeftLayout = (RelativeLayout) findViewById(R.id.head_left);
        headLeftLayout.setOnClickListener(this);
        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        headName = (TextView) findViewById(R.id.head_name);
        headName.setText("社团管理");

        pendingListView = (MyListView) findViewById(R.id.listViewOne);
        joinedListView = (MyListView) findViewById(R.id.listViewTwo);

        // Retry only shows a toast; it does not send the queries again or change the loading
        // status.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                ToastUtil.showToast(CommunityManagement.this, "点击重试");
            }
        });
        // The loading layout is put straight into success, and progress for the requests is shown
        // with dialogs instead.
        loadingLayout.setStatus(LoadingLayout.Success);
    }

    @Override
    protected void initData() {
        // Runs the view setup again here so that teamId has been read before it is used in the
        // requests below.
        initViews();

        // Asks for page 1 with a page size of 999, so up to 999 entries arrive in one page and the
        // screen has no paging.
        ServerApi.queryTeamApplyPage(teamId, String.valueOf(1), String.valueOf(999), presenter);
        // Each request opens its own loading dialog, so two dialogs are shown for the two queries.
        showLoadingDialog("请稍等...").show();

        ServerApi.queryCTeamNumber(teamId, presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetChanged(NetUtils.NetType netType) {
        // Does the same as initData: it sets up the views again and sends both queries again.
        initViews();

        ServerApi.queryTeamApplyPage(teamId, String.valueOf(1), String.valueOf(999), presenter);
        showLoadingDialog("请稍等...").show();

        ServerApi.queryCTeamNumber(teamId, presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetDisconnected() {
        // Only the status changes here; the lists keep showing what they last showed.
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void onSuccess2(String result, int method_id) throws JSONException {
        JSONObject jsonObject = null;
        switch (method_id) {
            // joined member list
            case 1214:
                // A malformed result makes new JSONObject throw a JSONException out of onSuccess2.
                // optString gives an empty string when datas is missing, and Gson then returns
                // null, which the check below handles.
                jsonObject = new JSONObject(result);
                joinedMembers = getGson().fromJson(jsonObject.optString("datas"),
                        new com.google.gson.reflect.TypeToken<List<CommunityActivityPeopleListDataOne>>() {
                        }.getType());
                JsonLogUtil.printJson("已经加入--成员列表返回的json数据是：" + result);
                // This list goes to joinedListView (listViewTwo). On a null or empty result the
                // adapter is not replaced, so the list keeps what it showed before.
                if (joinedMembers != null && joinedMembers.size() > 0) {
                    LogUtil.info("已经加入--成员列表的集合长度是：" + joinedMembers.size());
                    joinedAdapter = new NoJoinAdapter(CommunityManagement.this, joinedMembers);
                    joinedListView.setAdapter(joinedAdapter);
                } else {
                    LogUtil.info("已经加入--成员列表集合长度小于0");
                }
                break;

            // members waiting for review
            case 1234:
                // As in case 1214, a malformed result throws a JSONException before anything
                // changes.
                jsonObject = new JSONObject(result);
                // This result goes into AlreadyJoinAdapter for listViewOne; a null result is
                // replaced by an empty list first.
                pendingMembers = getGson().fromJson(jsonObject.optString("datas"),
                        new com.google.gson.reflect.TypeToken<List<CommunityActivityPeopleListDataOne>>() {
                        }.getType());
                if (pendingMembers == null) {
                    pendingMembers = new ArrayList<CommunityActivityPeopleListDataOne>();
                }
                JsonLogUtil.printJson("待审核--成员列表返回的json数据是：" + result);

                // The adapter is always replaced here, so an empty result clears the pending rows;
                // in case 1214 an empty result instead leaves the old rows on screen.
                pendingAdapter = new AlreadyJoinAdapter(CommunityManagement.this, pendingMembers);
                pendingListView.setAdapter(pendingAdapter);
                break;

            // application approved
            case 1235:
                MessageUtil.showMessage(CommunityManagement.this, "通过审核成功");
                // Both queries are sent again so that both lists are rebuilt from the server after
                // the change, each with its own loading dialog.
                ServerApi.queryTeamApplyPage(teamId, String.valueOf(1), String.valueOf(999), presenter);
                showLoadingDialog("请稍等...").show();

                ServerApi.queryCTeamNumber(teamId, presenter);
                showLoadingDialog("请稍等...").show();
                break;

            // member deleted
            case 1236:
                MessageUtil.showMessage(CommunityManagement.this, "删除成功");
                // Same refresh of both lists as after an approval.
                ServerApi.queryTeamApplyPage(teamId, String.valueOf(1), String.valueOf(999), presenter);
                showLoadingDialog("请稍等...").show();

                ServerApi.queryCTeamNumber(teamId, presenter);
                showLoadingDialog("请稍等...").show();
                break;

            // application rejected
            case 1237:
                MessageUtil.showMessage(CommunityManagement.this, "拒绝通过成功");
                // Same refresh of both lists as after an approval.
                ServerApi.queryTeamApplyPage(teamId, String.valueOf(1), String.valueOf(999), presenter);
                showLoadingDialog("请稍等...").show();

                ServerApi.queryCTeamNumber(teamId, presenter);
                showLoadingDialog("请稍等...").show();
                break;
        }

    }

    @Override
    public void onFailure(String strMsg, String errorNo, int method_id) throws JSONException {
        // For the two list queries a failure is only logged, so the user sees no message and the
        // lists keep their earlier contents; for the three row actions the server's message strMsg
        // is also shown.
        switch (method_id) {
            case 1214:
                LogUtil.info("已加入的成员列表--失败===" + errorNo);
                LogUtil.info("已加入的成员列表--失败===" + strMsg);
                break;

            case 1234:
                LogUtil.info("待审核人员--失败===" + errorNo);
                LogUtil.info("待审核人员--失败===" + strMsg);
                break;

            case 1235:
                LogUtil.info("通过审核--失败===" + errorNo);
                LogUtil.info("通过审核--失败===" + strMsg);
                MessageUtil.showMessage(CommunityManagement.this, strMsg);
                break;

            case 1236:
                LogUtil.info("已经加入的人员--删除--失败===" + errorNo);
                LogUtil.info("已经加入的人员--删除--失败===" + strMsg);
                MessageUtil.showMessage(CommunityManagement.this, strMsg);
                break;

            case 1237:
                LogUtil.info("拒绝通过----失败===" + errorNo);
                LogUtil.info("拒绝通过----失败===" + strMsg);
                MessageUtil.showMessage(CommunityManagement.this, strMsg);
                break;
        }
    }

    @Override
    public void onError2(int method_id) {
        // Every listed id logs the error and shows the same no-network toast; any other id is
        // ignored.
        switch (method_id) {
            case 1214:
                LogUtil.info("已加入的成员列表--网络错误===");
                showNoNetToast();
                break;

            case 1234:
                LogUtil.info("待审核人员--网络错误===");
                showNoNetToast();
                break;

            case 1235:
                LogUtil.info("通过审核--网络错误===");
                showNoNetToast();
                break;

            case 1236:
                LogUtil.info("已经加入的人员--删除--网络错误===");
                showNoNetToast();
                break;

            case 1237:
                LogUtil.info("拒绝通过----网络错误===");
                showNoNetToast();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the header's back area is handled, and it closes the screen; clicks from any other
        // view id fall through and are ignored.
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;
        }
    }

    /**
     * Fills pendingListView; each row shows a member with approve and reject buttons, and tapping
     * the avatar opens that member's homepage.
     */
    private class AlreadyJoinAdapter extends BaseAdapter {
        private Context context;
        private List<CommunityActivityPeopleListDataOne> members;

        public AlreadyJoinAdapter(Context context, List<CommunityActivityPeopleListDataOne> members) {
            this.context = context;
            this.members = members;
        }

        @Override
        public int getCount() {
            // members is never null here, because case 1234 swaps a null result for an empty list
            // before creating this adapter.
            return members.size();
        }

        @Override
        public Object getItem(int position) {
            return members.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            AlreadyJoinViewHolder alreadyJoinViewHolder;
            // A null view means no recycled row is available, so one is inflated and its six child
            // views are kept in a holder tag; a recycled row reuses that holder.
            if (view == null) {
                alreadyJoinViewHolder = new AlreadyJoinViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_community_management_alreadyjoin, null);
                alreadyJoinViewHolder.headImage = (CircleImageView) view.findViewById(R.id.headImage);
                alreadyJoinViewHolder.name = (TextView) view.findViewById(R.id.name);
                alreadyJoinViewHolder.gender = (ImageView) view.findViewById(R.id.gender);
                alreadyJoinViewHolder.detail = (TextView) view.findViewById(R.id.detail);
                alreadyJoinViewHolder.approveButton = (Button) view.findViewById(R.id.approved);
                alreadyJoinViewHolder.rejectButton = (Button) view.findViewById(R.id.noApproved);

                view.setTag(alreadyJoinViewHolder);
            } else {
                alreadyJoinViewHolder = (AlreadyJoinViewHolder) view.getTag();
            }
            // Declared final so the click listeners below can capture it; they are set again on
            // every call, so a recycled row always acts on its current member.
            final CommunityActivityPeopleListDataOne people = members.get(position);

            // "".equals is false for null, so both checks are needed. When the name is empty or
            // null the text is cleared, so a recycled row does not keep the earlier name.
            if (!"".equals(people.getNemName()) && people.getNemName() != null) {
                alreadyJoinViewHolder.name.setText(people.getNemName());
            } else {
                LogUtil.info("成员列表---名字是空");
                alreadyJoinViewHolder.name.setText("");
            }

            // A non-empty logo is loaded from its URL into the avatar; otherwise the default
            // avatar is set, so a recycled row does not keep someone else's picture.
            if (!"".equals(people.getLogo()) && people.getLogo() != null) {
                Glide.with(context).load(people.getLogo()).into(alreadyJoinViewHolder.headImage);
            } else {
                LogUtil.info("成员列表---头像是空");
                alreadyJoinViewHolder.headImage.setImageResource(R.drawable.default_avatar);
            }

            // The detail line shows the join time. When it is empty or null the text is cleared.
            if (!"".equals(people.getJoinTime()) && people.getJoinTime() != null) {
                alreadyJoinViewHolder.detail.setText(people.getJoinTime());
            } else {
                LogUtil.info("班级名称是空");
                alreadyJoinViewHolder.detail.setText("");
            }

            // "0" shows the woman icon and "1" the man icon. Any other value, or an empty or null
            // one, clears the icon.
            if (!"".equals(people.getSex()) && people.getSex() != null) {
                if (people.getSex().equals("0")) {
                    alreadyJoinViewHolder.gender.setImageResource(R.drawable.join_woman);
                } else if (people.getSex().equals("1")) {
                    alreadyJoinViewHolder.gender.setImageResource(R.drawable.join_man);
                } else {
                    LogUtil.info("性别未知");
                    alreadyJoinViewHolder.gender.setImageDrawable(null);
                }
            } else {
                LogUtil.info("性别是空");
                alreadyJoinViewHolder.gender.setImageDrawable(null);
            }

            // Sends the approval for this member's nemId in this team; the outcome comes back
            // through onSuccess2, onFailure or onError2.
            alreadyJoinViewHolder.approveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServerApi.addCTeamNumberTrue(teamId, people.getNemId(), presenter);
                    showLoadingDialog("请稍等...").show();
                }
            });

            // Sends the rejection through delCTeamNumberAlt with the same team id and member id as
            // the approval.
            alreadyJoinViewHolder.rejectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServerApi.delCTeamNumberAlt(teamId, people.getNemId(), presenter);
                    showLoadingDialog("请稍等...").show();
                }
            });

            // Opens HomepageStudent and passes the member's nemId under the extra key createId.
            alreadyJoinViewHolder.headImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AlreadyJoinAdapter.this.context, HomepageStudent.class);
                    intent.putExtra("createId", people.getNemId());
                    AlreadyJoinAdapter.this.context.startActivity(intent);
                }
            });

            return view;
        }

        private class AlreadyJoinViewHolder {
            private CircleImageView headImage;
            private ImageView gender;
            private TextView name;
            private TextView detail;
            private Button approveButton;
            private Button rejectButton;
        }
    }

    /**
     * Fills joinedListView; each row shows a member with a delete button, which is hidden on the
     * row of the logged-in user.
     */
    private class NoJoinAdapter extends BaseAdapter {
        private Context context;
        private List<CommunityActivityPeopleListDataOne> members;

        public NoJoinAdapter(Context context, List<CommunityActivityPeopleListDataOne> members) {
            this.context = context;
            this.members = members;
        }

        @Override
        public int getCount() {
            // This adapter is only created in case 1214 after a non-null, non-empty check, so
            // members here always has at least one entry.
            return members.size();
        }

        @Override
        public Object getItem(int position) {
            return members.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            NoJoinViewHolder noJoinViewHolder;
            // Same view holder reuse as in AlreadyJoinAdapter, here with five child views and a
            // single delete button.
            if (view == null) {
                noJoinViewHolder = new NoJoinViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_community_management_nojoin, null);
                noJoinViewHolder.headImage = (CircleImageView) view.findViewById(R.id.headImage);
                noJoinViewHolder.name = (TextView) view.findViewById(R.id.name);
                noJoinViewHolder.gender = (ImageView) view.findViewById(R.id.gender);
                noJoinViewHolder.detail = (TextView) view.findViewById(R.id.detail);
                noJoinViewHolder.deleteButton = (Button) view.findViewById(R.id.delete);

                view.setTag(noJoinViewHolder);
            } else {
                noJoinViewHolder = (NoJoinViewHolder) view.getTag();
            }
            // Captured by the delete and avatar listeners, which are set again each time the row
            // is bound.
            final CommunityActivityPeopleListDataOne people = members.get(position);

            if (!"".equals(people.getNemName()) && people.getNemName() != null) {
                noJoinViewHolder.name.setText(people.getNemName());
            } else {
                LogUtil.info("成员列表---名字是空");
                noJoinViewHolder.name.setText("");
            }

            if (!"".equals(people.getLogo()) && people.getLogo() != null) {
                Glide.with(context).load(people.getLogo()).into(noJoinViewHolder.headImage);
            } else {
                LogUtil.info("成员列表---头像是空");
                noJoinViewHolder.headImage.setImageResource(R.drawable.default_avatar);
            }

            if (!"".equals(people.getJoinTime()) && people.getJoinTime() != null) {
                noJoinViewHolder.detail.setText(people.getJoinTime());
            } else {
                LogUtil.info("班级名称是空");
                noJoinViewHolder.detail.setText("");
            }

            if (!"".equals(people.getSex()) && people.getSex() != null) {
                if (people.getSex().equals("0")) {
                    noJoinViewHolder.gender.setImageResource(R.drawable.join_woman);
                } else if (people.getSex().equals("1")) {
                    noJoinViewHolder.gender.setImageResource(R.drawable.join_man);
                } else {
                    LogUtil.info("性别未知");
                    noJoinViewHolder.gender.setImageDrawable(null);
                }
            } else {
                LogUtil.info("性别是空");
                noJoinViewHolder.gender.setImageDrawable(null);
            }

            // the current user cannot delete themselves
            String userId = MainApplication.instance.getUserInfo().getUserId();
            // equals is called on nemId, so every member must have a non-null nemId; the logged-in
            // user's id comes from MainApplication and may be null without throwing here.
            if (people.getNemId().equals(userId)) {
                noJoinViewHolder.deleteButton.setVisibility(View.GONE);
                LogUtil.info("userid=====" + userId);
                LogUtil.info("nemId=====" + people.getNemId());
            } else {
                // Visibility is set in both branches so that a recycled row hidden for the
                // logged-in user shows its button again, and the listener set here replaces the
                // earlier member's delete action.
                noJoinViewHolder.deleteButton.setVisibility(View.VISIBLE);
                noJoinViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends delCTeamNumber for this member; on success both lists are
                        // reloaded.
                        ServerApi.delCTeamNumber(teamId, people.getNemId(), presenter);
                        showLoadingDialog("请稍等...").show();
                    }
                });
            }

            // Opens HomepageStudent and passes the member's nemId under the extra key createId,
            // the same as in the pending list.
            noJoinViewHolder.headImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(NoJoinAdapter.this.context, HomepageStudent.class);
                    intent.putExtra("createId", people.getNemId());
                    NoJoinAdapter.this.context.startActivity(intent);
                }
            });

            return view;
        }

        private class NoJoinViewHolder {
            private CircleImageView headImage;
            private ImageView gender;
            private TextView name;
            private TextView detail;
            private Button deleteButton;
        }
    }
}
