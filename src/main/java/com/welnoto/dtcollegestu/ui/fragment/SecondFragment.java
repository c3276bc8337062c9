/*
 * Builds the messages tab: a header with a title and the school logo, a plus button that opens a
 * bubble popup, and a conversation list embedded as a child fragment. initViews styles the header
 * and registers the plus button, and initData then builds the popup and wires its two entries, so
 * onClick depends on initData having run before the first tap. From the popup, users with role id
 * 1 can create a group, roles 2 and 3 get a no-permission message, and anyone can open the address
 * list. The network and API callbacks are left empty.
 */
package com.welnoto.dtcollegestu.ui.fragment;

import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.base.BaseFragment;
import com.welnoto.dtcollegestu.base.MainApplication;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.activitys.message.AddressListActivityTwo;
import com.welnoto.dtcollegestu.ui.activitys.message.CreateGroupActivity;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;
import com.zyyoona7.lib.EasyPopup;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

import org.json.JSONException;

public class SecondFragment extends BaseFragment implements View.OnClickListener, ApiCallback.ApiListener {

    @BindView(R.id.header_bg)
    RelativeLayout headerBg;
    @BindView(R.id.head_name)
    TextView titleName;
    @BindView(R.id.head_left_image)
    ImageView leftImage;
    @BindView(R.id.schoolLogo)
    ImageView schoolLogoImage;
    @BindView(R.id.iv_add)
    ImageView addImage;
    private  EasyPopup popupWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_second;
    }

    @Override
    protected void initViews() {
        // Registers for presenter callbacks, although all three callbacks below do nothing.
        presenter.setOnCallbackListener(this);
        titleName.setText("消息");
        titleName.setTextColor(Color.WHITE);
        leftImage.setVisibility(View.INVISIBLE);
        headerBg.setBackgroundColor(Color.BLACK);
        addImage.setOnClickListener(this);
        // An empty logo string shows the bundled dt_logo; any other value is loaded by Glide as an
        // image address.
        String schLogo = MainApplication.instance.getUserInfo().getSchLogo();
        if (schLogo.equals("")) {
            schoolLogoImage.setImageResource(R.drawable.dt_logo);
        } else {
            Glide.with(this)
                    .load(schLogo)
                    .into(schoolLogoImage);
        }
    }

    @Override
    protected void initData() {
        // The popup is built once per initData call, and its two entries send their clicks to the
        // same onClick as the plus button.
        popupWindow = new EasyPopup(getActivity())
                .setContentView(R.layout.easypopup_bubble)
                .setAnimationStyle(R.style.EasyPopupBubble)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .createPopup();
        TextView createGroup = (TextView) popupWindow.getView(R.id.createGroup);
        createGroup.setOnClickListener(this);
        TextView addressBook = (TextView) popupWindow.getView(R.id.addressBook);
        addressBook.setOnClickListener(this);
        loadConversationList();
    }

    /**
     * 加载会话列表 ConversationListFragment
     */
    private void loadConversationList() {
        ConversationListFragment fragment =new ConversationListFragment();
        // The host part of the address is the app's package name, taken from the running
        // application info.
        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//设置群组会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")//设置讨论组会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//设置系统会话非聚合显示
                .build();
        fragment.setUri(uri);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The list goes into the conversationlist container through the child fragment manager, so
        // it belongs to this fragment, and replace swaps out any list placed there before.
        transaction.replace(R.id.conversationlist, fragment);
        transaction.commit();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                popupWindow.showAtAnchorView(v, 2, 1, 90, 0);
                break;
            case R.id.createGroup:
                //创建小组
                String roleId = MainApplication.instance.getUserInfo().getRoleId();
                LogUtil.info("判断是老师端还是学生短的字段是--"+roleId);
                if (roleId.equals("1")) {
                    openActivityForResult(CreateGroupActivity.class,9998);
                    popupWindow.dismiss();
                }else if(roleId.equals("2")) {
                    MessageUtil.showMessage(getActivity(),"您暂无此权限创建小组");
                } else if (roleId.equals("3")) {
                    MessageUtil.showMessage(getActivity(),"您暂无此权限创建小组");
                }

                break;
            case R.id.addressBook:
                //通讯录
               openActivity(AddressListActivityTwo.class);
                popupWindow.dismiss();
                break;
        }
    }

    @Override
    public void onSuccess2(String json, int tag) throws JSONException {

    }

    @Override
    public void onFailure(String resultMsg, String resultDesc, int tag) throws JSONException {

    }

    @Override
    public void onError2(int tag) {

    }
}
