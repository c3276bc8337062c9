/*
 * Shows a two-page training summary screen, a team summary and a personal summary, each a fragment
 * inside a custom view pager under a tab strip. initViews creates the pager adapter from
 * createFragments and builds one tab entity per title. It then wires listeners so a tab choice
 * moves the pager and a page change moves the tab highlight. The header back area finishes the
 * activity in onClick. initViews uses the bound header and pager views straight away, so
 * TrainingSummary_ViewBinding must have filled them first.
 */
package com.welnoto.dtcollegestu.ui.activitys.cloud_college.one;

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
import com.welnoto.dtcollegestu.ui.fragment.TrainingSummaryGroup;
import com.welnoto.dtcollegestu.ui.fragment.TrainingSummaryPersonal;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.weight.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 实训总结
 */
public class TrainingSummary extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener {

    /**
     * Set from the layout by TrainingSummary_ViewBinding and nulled again by its unbind; used only
     * after binding.
     */
    @BindView(R.id.head_name)
    TextView titleName;
    @BindView(R.id.head_left_image)
    ImageView leftImage;
    @BindView(R.id.head_left)
    RelativeLayout leftRelative;
    @BindView(R.id.myViewPager)
    MyViewPager myViewPager;
    /**
     * Looked up by id in initViews rather than bound, so it stays null until then.
     */
    private CommonTabLayout tabLayout;
    private TrainingSummary.FragmentListAdapter pagerAdapter;
    /**
     * Never cleared; each initViews run appends titles.length entries, so running it twice would
     * double the tabs.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Order defines tab positions and must match createFragments: 0 is the team summary, 1 the
     * personal one.
     */
    private String[] titles = {"团队总结", "个人总结"};

    /**
     * Indexed by tab position; with two titles only indexes 0 and 1 are read, and shortening
     * either array below titles.length would throw ArrayIndexOutOfBoundsException in the loop.
     */
    private int[] selectedIcons = {R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher,
            R.mipmap.ic_launcher
    };
    private int[] unselectedIcons = {R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher,
            R.mipmap.ic_launcher
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_summary);
    }

    @Override
    protected void initViews() {
        presenter.setOnCallbackListener(this);
        titleName.setText("实训总结");
        leftImage.setVisibility(View.VISIBLE);
        leftRelative.setOnClickListener(this);

        // The adapter keeps the list it is given, so the pages are exactly the two fragments built
        // here, in that order.
        pagerAdapter=new TrainingSummary.FragmentListAdapter(getSupportFragmentManager(),createFragments());
        myViewPager.setAdapter(pagerAdapter);

        myViewPager.setScrollable(false);

        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new TabEntity(titles[i], unselectedIcons[i], selectedIcons[i]));
        }

        // A layout without tl_6 makes this null, and setTabData then throws NullPointerException.
        tabLayout = ((CommonTabLayout) findViewById(R.id.tl_6));
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Works because tab and page indexes coincide; choosing tab 0 shows the team
                // summary page.
                myViewPager.setCurrentItem(position);
                LogUtil.info("点击TabLayout的时候viewpager===="+position );
                LogUtil.info("点击TabLayout的时候selectedPosition===="+position);
            }

            @Override
            public void onTabReselect(int position) {
                LogUtil.info( "9999999999999999999999999999999---"+position);
            }
        });
        myViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight on the page now shown, so the two widgets agree
                // whichever one changed first.
                tabLayout.setCurrentTab(position);
                LogUtil.info("点击ViewPager的时候TabLayout===="+position);
                LogUtil.info("点击ViewPager的时候selectedPosition===="+position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Starts on page 0, the team summary, matching the first tab.
        myViewPager.setCurrentItem(0);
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
    public void onSuccess2(String response, int ACTION_CODE) throws JSONException {

    }

    @Override
    public void onFailure(String msg, String errorCode, int ACTION_CODE) throws JSONException {

    }

    @Override
    public void onError2(int ACTION_CODE) {

    }

    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragmentArrayList=new ArrayList<>();
        fragmentArrayList.add(new TrainingSummaryGroup());
        fragmentArrayList.add(new TrainingSummaryPersonal());
        return fragmentArrayList;
    }

    @Override
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            default:
        }
    }

    private class FragmentListAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        FragmentListAdapter(FragmentManager fm,List<Fragment> fragments) {
            super(fm);
            this.fragments=fragments;
        }
        @Override
        public Fragment getItem(int position) {
            // Returns the same fragment instance each time for a given position; any index beyond
            // the list throws IndexOutOfBoundsException.
            return fragments.get(position);
        }
        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
