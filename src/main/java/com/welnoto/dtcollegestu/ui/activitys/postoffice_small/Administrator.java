/*
 * Runs the administrator screen as a two-page pager, with package management on page 0 and the
 * mailing list on page 1, and a tab bar kept in step with it in both directions. initViews wires
 * the header, builds the adapter from createFragments and builds the tabs from tabTitles, so tab
 * index i always means page i. Selecting either page also sets the right header button, which is
 * shown and enabled only on page 0. That button opens EntryInformation for a result with request
 * code 99. onActivityResult then uses the request code to return to the matching page after a
 * RESULT_OK.
 */
package com.welnoto.dtcollegestu.ui.activitys.postoffice_small;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.TabEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.fragment.PostOfficeAdministratorMailing;
import com.welnoto.dtcollegestu.ui.fragment.PostOfficePackagesManager;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.weight.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class Administrator extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener {

    @BindView(R.id.myViewPager)
    MyViewPager myViewPager;
    /**
     * Created once in initViews over the two fragments from createFragments; the pager gets its
     * page count and pages from it.
     */
    private FragmentsAdapter pagerAdapter;                              //ViewPager适配器

    private RelativeLayout headLeft;                                    //头部左边布局
    private ImageView headLeftImage;                                    //头部左边图片
    private TextView headName;                                          //头部名字
    private RelativeLayout headRight;                                   //头部右边布局
    private ImageView headRightImage;                                   //头部右边图片

    private CommonTabLayout tabLayout;                                  //tablayout控件
    /**
     * Filled in initViews in tabTitles order, so each entry's index is the page index passed to
     * the pager.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();//存储tablayout标题的集合
    /**
     * The number of titles sets the number of tabs, and their order must match createFragments
     * because tab indices are used directly as pager positions.
     */
    private String[] tabTitles = {"包裹管理", "寄件列表"};                 //每个tab对应的标题
    /**
     * Read by index only up to tabTitles.length, so these arrays need at least as many entries as
     * there are titles; later entries are never read.
     */
    private int[] unselectedIcons = {R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher};//每个tab对应未选中的图片
    private int[] selectedIcons = {R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher};  //每个tab对应选中的图片

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The findViewById calls in initViews need this layout to be set, since it holds the
        // header views, tl_6 and myViewPager.
        setContentView(R.layout.activity_admininstrator);
    }

    @Override
    protected void initViews() {
        // Registers this activity as the presenter's callback target, so API responses would reach
        // the ApiListener methods below, which do nothing here.
        presenter.setOnCallbackListener(this);

        headLeft = (RelativeLayout) findViewById(R.id.head_left);
        headLeft.setOnClickListener(this);
        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        headName = (TextView) findViewById(R.id.head_name);
        headName.setText("管理员");
        headRight = (RelativeLayout) findViewById(R.id.head_right);
        headRight.setOnClickListener(this);
        headRightImage = (ImageView) findViewById(R.id.head_right_image);
        headRightImage.setVisibility(View.VISIBLE);

        // The fragment list order fixes page 0 as package management and page 1 as the mailing
        // list.
        pagerAdapter = new FragmentsAdapter(getSupportFragmentManager(), createFragments());//初始化适配器
        myViewPager.setAdapter(pagerAdapter);   //设置ViewPager的适配器


        //初始化每个tab
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i],
                    selectedIcons[i], unselectedIcons[i]));
        }
        tabLayout = (CommonTabLayout) findViewById(R.id.tl_6);
        tabLayout.setTabData(tabEntities);

        // A tab tap moves the pager. The pager's own onPageSelected then also calls setCurrentTab
        // when the page actually changes, so both listeners apply the same header rule.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {//设置tab的selecet监听
            @Override
            public void onTabSelect(int i) {
                myViewPager.setCurrentItem(i);
                LogUtil.info("点击TabLayout的时候viewpager====" + i);
                LogUtil.info("点击TabLayout的时候selectedPosition====" + i);
                // Page 0 shows and enables the right header button, and page 1 hides and disables
                // it. Any other index leaves it as it was.
                if (i == 0) {
                    headRight.setEnabled(true);
                    headRightImage.setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    headRight.setEnabled(false);
                    headRightImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselect(int i) {
                LogUtil.info("9999999999999999999999999999999---" + i);

            }
        });


        // Pager-to-tab direction of the sync, so pages changed in code, as in onActivityResult,
        // also move the tab indicator.
        myViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
                LogUtil.info("点击ViewPager的时候TabLayout====" + position);
                LogUtil.info("点击ViewPager的时候selectedPosition====" + position);
                if (position == 0) {
                    headRight.setEnabled(true);
                    headRightImage.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    headRight.setEnabled(false);
                    headRightImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Passes false to MyViewPager's paging switch. In this class, pages change through
        // setCurrentItem calls from the tab listener and onActivityResult.
        myViewPager.setPagingEnabled(false);

        // Starts on page 0, which matches the header state set above, where the right button is
        // visible and enabled.
        myViewPager.setCurrentItem(0);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Extras are read only on RESULT_OK. Each screen puts only its own key, so the other key
        // logs as null. For example, AdministratorMailingFix returns
        // AdministratorMailingFixSave="101", and EnterThePackage logs null.
        if (resultCode == RESULT_OK) {
            LogUtil.info("a==" + data.getExtras().getString("EnterThePackage") + ",c==" + data.getExtras().getString("AdministratorMailingFixSave"));
            switch (requestCode) {
                // 99 is the request code used when the right header opens EntryInformation, so
                // that result returns to the package page.
                case 99:
                    tabLayout.setCurrentTab(0);
                    // false switches pages without the scroll animation.
                    myViewPager.setCurrentItem(0, false);
                    break;
                // Request code 100 lands on the mailing-list page.
                case 100:
                    tabLayout.setCurrentTab(1);
                    myViewPager.setCurrentItem(1, false);
                    break;
                default:
                    break;
            }

        } else if (resultCode == 1) {
            LogUtil.info("没有回传数据");
        }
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
    public void onSuccess2(String response, int apiId) throws JSONException {
    }

    @Override
    public void onFailure(String msg, String errorCode, int apiId) throws JSONException {
    }

    @Override
    public void onError2(int apiId) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_left:

                this.finish();
                break;
            case R.id.head_right:
                // Its result arrives in onActivityResult under request code 99.
                startActivityForResult(new Intent(this, EntryInformation.class), 99);
                break;
            default:
                break;
        }
    }

    /**
     * The order here defines page indices and must stay aligned with tabTitles.
     */
    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new PostOfficePackagesManager());
        fragments.add(new PostOfficeAdministratorMailing());
        return fragments;
    }

    /**
     * Serves pages from a fixed list. FragmentPagerAdapter calls getItem only when the manager
     * holds no fragment for that position yet.
     */
    private class FragmentsAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        FragmentsAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // The pager asks only for positions below getCount, here 0 or 1.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
