/*
 * Shows a two-page ranking screen, a team wealth board and a personal wealth board, each held in
 * its own fragment inside a custom view pager with a tab strip above it. initViews builds the
 * pager from createFragments and creates one tab entity per title. It then wires two listeners so
 * that choosing a tab moves the pager and selecting a page moves the tab highlight. The back area
 * in the header closes the activity through onClick. Ranking_ViewBinding must already have set the
 * header and pager views when initViews runs, or the first call on them throws.
 */
package com.welnoto.dtcollegestu.ui.activitys.cloud_college.one;

import android.os.Bundle;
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
import com.welnoto.dtcollegestu.ui.fragment.RankingGroup;
import com.welnoto.dtcollegestu.ui.fragment.RankingPersonal;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.weight.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 在线排行
 */
public class Ranking extends BaseActivity implements View.OnClickListener,ApiCallback.ApiListener {

    /**
     * These four views are assigned by Ranking_ViewBinding from the layout ids shown and set back
     * to null by its unbind.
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
     * Not annotated for binding; initViews fetches it by id tl_6, so it is null before that.
     */
    private CommonTabLayout tabLayout;
    private FragmentListAdapter pagerAdapter;
    /**
     * Filled on each initViews call and never cleared, so a second call would append a duplicate
     * set of tabs.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Tab labels; position 0 must stay the team page and 1 the personal page to match the order in
     * createFragments.
     */
    private String[] titles = {"团队财富排行榜", "个人财富排行榜"};

    /**
     * Read by tab position in initViews; the loop runs only over titles, so only entries 0 and 1
     * are used here, and each array needs at least titles.length entries.
     */
    private int[] selectedIcons = {R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher,
            R.mipmap.ic_launcher
    };
    private int[] unselectedIcons = {R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher,
            R.mipmap.ic_launcher
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_ranking);
    }

    @Override
    protected void initViews() {
        presenter.setOnCallbackListener(this);
        titleName.setText("排行榜");
        leftImage.setVisibility(View.VISIBLE);
        leftRelative.setOnClickListener(this);

        pagerAdapter=new FragmentListAdapter(getSupportFragmentManager(),createFragments());
        myViewPager.setAdapter(pagerAdapter);


        myViewPager.setScrollable(false);

        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new TabEntity(titles[i], unselectedIcons[i], selectedIcons[i]));
        }

        // If the layout lacks tl_6, findViewById yields null and setTabData throws.
        tabLayout = ((CommonTabLayout) findViewById(R.id.tl_6));
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab index equals page index because titles and createFragments share one order;
                // tapping tab 1 shows page 1.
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
                // Mirrors the pager back onto the tabs, keeping both on the same index whichever
                // side changed.
                tabLayout.setCurrentTab(position);
                LogUtil.info("点击ViewPager的时候TabLayout===="+position);
                LogUtil.info("点击ViewPager的时候selectedPosition===="+position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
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

    @Override
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            default:
        }
    }

    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragmentArrayList=new ArrayList<>();
        fragmentArrayList.add(new RankingGroup());
        fragmentArrayList.add(new RankingPersonal());
        return fragmentArrayList;
    }
    private class FragmentListAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        FragmentListAdapter(FragmentManager fm,List<Fragment> fragments) {
            super(fm);
            this.fragments=fragments;
        }
        @Override
        public Fragment getItem(int position) {
            // Positions outside 0 to size minus 1 throw IndexOutOfBoundsException from the list.
            return fragments.get(position);
        }
        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
