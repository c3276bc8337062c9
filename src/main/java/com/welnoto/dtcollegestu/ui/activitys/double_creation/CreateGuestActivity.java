/*
 * Shows four section pages under a title taken from the launching Intent's "name" extra, with a
 * tab strip, a banner and a top-right menu button. Tapping a tab moves the pager, and a page
 * change moves the tab strip. Both write selectedPosition, which the menu button reads to decide
 * which popup to build. Popup entries share onClick with the back and menu buttons, and each entry
 * dismisses the most recently built popup before opening its screen. The network and API callbacks
 * are left empty.
 */
package com.welnoto.dtcollegestu.ui.activitys.double_creation;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback.ApiListener;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.TabEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.community.AllCommunity;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.flea_city.WebViewClassification;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.flea_city.WebViewMyOrder;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.flea_city.WebViewMySecondHand;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.mutual_help.MutualHelpMyTwo;
import com.welnoto.dtcollegestu.ui.fragment.DoubleAllTheChips;
import com.welnoto.dtcollegestu.ui.fragment.DoubleCreateAGuest;
import com.welnoto.dtcollegestu.ui.fragment.DoubleFleaCity;
import com.welnoto.dtcollegestu.ui.fragment.DoubleMutualHelp;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.weight.CustomBannerView;
import com.welnoto.dtcollegestu.weight.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class CreateGuestActivity extends BaseActivity implements View.OnClickListener,ApiListener,CustomBannerView.BannerItemClickListener{

    @BindView(R.id.titlename)
    TextView titleName;
    /**
     * Pages come from createFragments, and page index i belongs to tab index i.
     */
    private MyViewPager viewPager;
    private RelativeLayout backLayout;
    private RelativeLayout rightLayout;
    private FragmentAdapter pagerAdapter;
    /**
     * Holds only the popup built by the latest menu tap. The entry handlers in onClick dismiss
     * this one, which is the popup their entries were taken from.
     */
    private com.zyyoona7.lib.EasyPopup popup;

    private String name;

    CustomBannerView bannerView;

    /**
     * The loop in initViews fills this list from the three arrays below by index. tabTitles,
     * tabIcons and tabSelectedIcons must therefore keep the same length and order, or the loop
     * throws ArrayIndexOutOfBoundsException.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private String[] tabTitles = {"互助", "蚤市", "众筹", "创客"};
    private int[] tabIcons={R.mipmap.ic_launcher,R.mipmap.ic_launcher,R.mipmap.ic_launcher,R.mipmap.ic_launcher};
    private int[] tabSelectedIcons = {R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher};
   private CommonTabLayout tabLayout;

    /**
     * Index of the tab and page now shown, kept equal by both listeners. Its default of 0 matches
     * the first page selected at the end of initViews, so a menu tap before any switch builds the
     * first tab's popup.
     */
    private int selectedPosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_double_create_guest);

    }

    @Override
    protected void initViews() {


        // The caller must supply extras with a "name" entry. When no extras are attached,
        // getExtras() returns null and this line throws NullPointerException.
        name = getIntent().getExtras().getString("name");
        LogUtil.info("接收到的创客name===" + name);
        titleName.setText(name);
        LogUtil.info("selectedPosition的默认值====" + selectedPosition);



        //创建主题的viewpager
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), createFragments());
        // The adapter receives the whole fragment list at once, and pages appear in list order.
        viewPager = findViewById(R.id.ucvp);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setScrollable(false);



        //banner设置点击事件
        List<Integer> list = new ArrayList<>();
        // Banner pictures are shown in list order. Banner clicks come back to onBannerItemClick,
        // which only logs them.
        list.add(R.drawable.create_guest_image1);
        list.add(R.drawable.create_guest_image22);
        list.add(R.drawable.create_guest_image3);
        bannerView = findViewById(R.id.banner2);
        bannerView.setOnBannerItemClickListener(this);
        bannerView.setViewRes(list);


        //左上角按钮回退
        backLayout = findViewById(R.id.ucback);
        backLayout.setOnClickListener(this);

        rightLayout = findViewById(R.id.rightRelative);
        rightLayout.setOnClickListener(this);



        // Adds one entry per title, pairing tabTitles[i] with the two icons at the same index.
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i],tabSelectedIcons[i],tabIcons[i] ));
        }
        tabLayout= findViewById(R.id.tl_6);
        tabLayout.setTabData(tabEntities);
        //设置TabLayout的点击事件
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            // A tab tap moves the pager and records the index. When the page actually changes, the
            // pager also fires onPageSelected, which sets the same tab and writes the same value,
            // so both listeners agree.
            @Override
            public void onTabSelect(int position) {
                //根据点击事件,切换到相应的page
                viewPager.setCurrentItem(position);
                //记录当前选中的位置
                selectedPosition = position;
                LogUtil.info("点击TabLayout的时候viewpager====" + position);
                LogUtil.info("点击TabLayout的时候selectedPosition====" + position);



            }

            // Tapping the tab already shown only logs.
            @Override
            public void onTabReselect(int position) {
                LogUtil.info("9999999999999999999999999999999---" + position);

            }
        });


        //监听Viewpager的切换
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {





            }

            // Keeps the tab strip in step whenever the page changes, including changes made by
            // setCurrentItem from onTabSelect. For example, choosing the second tab leaves
            // selectedPosition at 1, and the menu button then builds the three-entry popup.
            @Override
            public void onPageSelected(int position) {

                tabLayout.setCurrentTab(position);
                selectedPosition = position;

                LogUtil.info("点击ViewPager的时候TabLayout====" + position);
                LogUtil.info("点击ViewPager的时候selectedPosition====" + position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        //默认看第一个page
        viewPager.setCurrentItem(0);

    }

    /**
     * The order here must match tabTitles: entries 0 to 3 are the pages for tabs 0 to 3. The menu
     * button's branches on selectedPosition assume the same order.
     */
    private ArrayList<Fragment> createFragments() {

        ArrayList<Fragment> result = new ArrayList<>();

        //创建几个fragment,就在下面添加几个
       result.add(new DoubleMutualHelp());
        result.add(new DoubleFleaCity());
       result.add(new DoubleAllTheChips());
       result.add(new DoubleCreateAGuest());


        return result;
    }
    @Override
    protected void initData() {

    }



    /**
     * Network changes and API replies are not acted on here.
     */
    @Override
    protected void onNetChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    public void onSuccess2(String result, int requestType) throws JSONException {

    }

    @Override
    public void onFailure(String errorMsg, String code, int requestType) throws JSONException {

    }

    @Override
    public void onError2(int requestType) {

    }

    @Override
    public void onBannerItemClick(int position) {
        LogUtil.info("点击了===" + position);
    }


    /**
     * Serves pre-built fragments by index. FragmentPagerAdapter keeps created pages in the
     * FragmentManager and calls getItem only for pages it does not yet hold.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }


    /**
     * One handler, dispatched on view id, serves the back button, the menu button and every popup
     * entry.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.ucback:
                //点击之后直接回退
                finish();


                break;


            // Builds a fresh popup on every tap, chosen by selectedPosition: tab 0 gives a
            // one-entry popup, tab 1 a three-entry popup and tab 3 a one-entry popup. Tab 2 shows
            // a toast instead. Each entry's listener is this activity, so its tap comes back into
            // this switch.
            case R.id.rightRelative:


                   if (selectedPosition == 0){
                       popup = new com.zyyoona7.lib.EasyPopup(this)
                               .setContentView(R.layout.easy_popup_creatguest_help)
                               .setAnimationStyle(R.style.EasyPopupBubble)
                               .setFocusAndOutsideEnable(true)
                               .setBackgroundDimEnable(true)
                               .createPopup();
                       TextView myHelp = (TextView) popup.getView(R.id.myHelp);
                       myHelp.setOnClickListener(this);
                       popup.showAtAnchorView(v, 2, 1,200, 0);

                   }else if (selectedPosition == 1){

                       popup = new com.zyyoona7.lib.EasyPopup(this)
                               .setContentView(R.layout.easy_popup_creatguest_zaoshi)
                               .setAnimationStyle(R.style.EasyPopupBubble)
                               .setFocusAndOutsideEnable(true)
                               .setBackgroundDimEnable(true)
                               .createPopup();
                       TextView secondHandCommodity = (TextView) popup.getView(R.id.secondHandCommodity);
                       secondHandCommodity.setOnClickListener(this);
                       TextView mySecondHand = (TextView) popup.getView(R.id.mySecondHand);
                       mySecondHand.setOnClickListener(this);
                       TextView myOrder = (TextView) popup.getView(R.id.myOrder);
                       myOrder.setOnClickListener(this);
                       popup.showAtAnchorView(v, 2, 1,200, 0);

                   } else if (selectedPosition == 2){
                       ToastUtil.showToast(CreateGuestActivity.this,"此功能暂未开放");

                   } else if (selectedPosition == 3){



                       popup = new com.zyyoona7.lib.EasyPopup(this)
                               .setContentView(R.layout.easy_popup_creatguest_community)
                               .setAnimationStyle(R.style.EasyPopupBubble)
                               .setFocusAndOutsideEnable(true)
                               .setBackgroundDimEnable(true)
                               .createPopup();
                       popup.setContentView(R.layout.easy_popup_creatguest_community);
                       TextView community = (TextView) popup.getView(R.id.community);
                       community.setOnClickListener(this);
                       popup.showAtAnchorView(v, 2, 1,200, 0);
                   }

                break;


            // These ids exist only inside a popup built in the case above, so popup is non-null
            // when they are clicked. Each case dismisses that popup before starting the target
            // screen.
            case R.id.community:
                popup.dismiss();
                Intent intent = new Intent(this,AllCommunity.class);
                startActivity(intent);

                break;
            case R.id.myHelp:
                popup.dismiss();
                Intent intent2 = new Intent(this,MutualHelpMyTwo.class);
                startActivity(intent2);
                break;


            case R.id.secondHandCommodity:
                popup.dismiss();
                Intent intent3 = new Intent(this,WebViewClassification.class);
                startActivity(intent3);
                break;
            case R.id.mySecondHand:
                popup.dismiss();
                Intent intent4 = new Intent(this,WebViewMySecondHand.class);
                startActivity(intent4);
                break;
            case R.id.myOrder:
                popup.dismiss();
                Intent intent5 = new Intent(this,WebViewMyOrder.class);
                startActivity(intent5);
                break;



        }


    }
}
