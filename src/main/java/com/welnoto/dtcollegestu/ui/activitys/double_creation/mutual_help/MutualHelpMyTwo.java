/*
 * Shows three fragment pages in a MyViewPager and switches between them with three radio buttons
 * and two header buttons. The selected button is checked and drawn white, and the other two are
 * drawn yellow. Four places keep this state in step: the click handler, the page-change listener,
 * the start page chosen from the intent extra, and onRestart. The views are looked up in
 * initViews, and onRestart dereferences them, so it relies on initViews having run first. The
 * network callbacks and the data hook are empty.
 */
package com.welnoto.dtcollegestu.ui.activitys.double_creation.mutual_help;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.fragment.FragmentHelpCompleteOrder;
import com.welnoto.dtcollegestu.ui.fragment.FragmentHelpMyGrab;
import com.welnoto.dtcollegestu.ui.fragment.FragmentHelpMyRelease;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.weight.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Activity whose pages, in order, are the user's released items, completed orders and grabbed
 * items.
 */
public class MutualHelpMyTwo extends BaseActivity implements View.OnClickListener,ApiCallback.ApiListener {
    /**
     * These buttons map to pager positions 0, 1 and 2 in the same order as getFragments.
     */
    private RadioButton myReleaseButton, successGrabButton, myGrabButton;
    private MyViewPager viewPager;
    private RelativeLayout headLeftLayout, headRightLayout;
    private ImageView headLeftImage, headRightImage;
    private TextView headName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; the fields are filled in initViews.
        setContentView(R.layout.activity_mutualhelpmy_two);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Every restart after the activity was stopped returns to page 0, whatever the intent
        // asked for. For example, opened with flag 3, leaving for the release screen and coming
        // back shows page 0 with the first button checked.
        viewPager.setScrollEnabled(false);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0, false);
        myReleaseButton.setChecked(true);
        myReleaseButton.setTextColor(getResources().getColor(R.color.white));
        successGrabButton.setTextColor(getResources().getColor(R.color.button_color_normal_yellow));
        myGrabButton.setTextColor(getResources().getColor(R.color.button_color_normal_yellow));

    }

    @Override
    protected void initViews() {
        // Registers this activity for presenter callbacks, but onSuccess2, onFailure and onError2
        // are empty, so any response is ignored.
        presenter.setOnCallbackListener(this);

        headLeftLayout = (RelativeLayout) findViewById(R.id.head_left);
        headRightLayout = (RelativeLayout) findViewById(R.id.head_right);
        // Both header areas route to onClick: head_left finishes the activity and head_right opens
        // the release screen.
        headLeftLayout.setOnClickListener(this);
        headRightLayout.setOnClickListener(this);

        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        headRightImage = (ImageView) findViewById(R.id.head_right_image);
        headRightImage.setVisibility(View.VISIBLE);
        headName = (TextView) findViewById(R.id.head_name);

        headName.setText("我的互助");
        // The pager is found before the buttons, and the adapter is set before any setCurrentItem
        // call below, so the pages exist when a start position is chosen.
        viewPager = (MyViewPager) findViewById(R.id.view_pager);


        myReleaseButton = (RadioButton) findViewById(R.id.myRelease);
        myReleaseButton.setOnClickListener(this);
        successGrabButton = (RadioButton) findViewById(R.id.successGrab);
        successGrabButton.setOnClickListener(this);
        myGrabButton = (RadioButton) findViewById(R.id.myGrab);
        myGrabButton.setOnClickListener(this);
        //设置ViewPager的适配器
        viewPager.setAdapter(new MutualHelpFragmentAdapter(getSupportFragmentManager(), getFragments()));
        LogUtil.info("我先执行的");
        //页面切换时同步单选按钮的状态
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors onClick for pages changed by the pager itself, checking the matching
                // button and recoloring all three so only the current one is white.
                switch (position) {
                    case 0:
                        myReleaseButton.setChecked(true);
                        myReleaseButton.setTextColor(getResources().getColor(R.color.white));
                        successGrabButton.setTextColor(getResources().getColor(R.color.button_color_normal_yellow));
                        myGrabButton.setTextColor(getResources().getColor(R.color.button_color_normal_yellow));
                        viewPager.setCurrentItem(0, false);
                        break;
                    case 1:
                        successGrabButton.setChecked(true);
                        successGrabButton.setTextColor(getResources().getColor(R.color.white));
                        myGrabButton.setTextColor(getResources().getColor(R.color.button_color_normal_yellow));
                        myReleaseButton.setTextColor(getResources().getColor(R.color.button_color_normal_yellow));
                        viewPager.setCurrentItem(1, false);
                        break;
                    case 2:
                        myGrabButton.setChecked(true);
                        myGrabButton.setTextColor(getResources().getColor(R.color.white));
                        myReleaseButton.setTextColor(getResources().getColor(R.color.button_color_normal_yellow));
                        successGrabButton.setTextColor(getResources().getColor(R.color.button_color_normal_yellow));
                        viewPager.setCurrentItem(2, false);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //默认显示哪一页
        int MutualHelpFlagId = getIntent().getIntExtra("MutualHelpFlag", -1);
        if (MutualHelpFlagId > 0) {
            LogUtil.info("MutualHelpFlagId===" + MutualHelpFlagId);
            if (MutualHelpFlagId == 3) {
                LogUtil.info("我发布的MutualHelpFlagId===" + MutualHelpFlagId);
                viewPager.setScrollEnabled(false);
                // With three pages, an offscreen limit of 3 keeps every page's fragment alive, so
                // switching does not recreate the other two.
                viewPager.setOffscreenPageLimit(3);
                viewPager.setCurrentItem(2, false);
                myGrabButton.setChecked(true);
                myGrabButton.setTextColor(getResources().getColor(R.color.white));
                myReleaseButton.setTextColor(getResources().getColor(R.color.button_color_normal_yellow));
                successGrabButton.setTextColor(getResources().getColor(R.color.button_color_normal_yellow));
            } else if (MutualHelpFlagId == 2) {
                LogUtil.info("完成的MutualHelpFlagId===" + MutualHelpFlagId);
                viewPager.setScrollEnabled(false);
                viewPager.setOffscreenPageLimit(3);
                viewPager.setCurrentItem(1, false);
                successGrabButton.setChecked(true);
                successGrabButton.setTextColor(getResources().getColor(R.color.white));
                myGrabButton.setTextColor(getResources().getColor(R.color.button_color_normal_yellow));
                myReleaseButton.setTextColor(getResources().getColor(R.color.button_color_normal_yellow));
            } else if (MutualHelpFlagId == 1) {
                LogUtil.info("抢单MutualHelpFlagId===" + MutualHelpFlagId);
                viewPager.setScrollEnabled(false);
                viewPager.setOffscreenPageLimit(3);
                viewPager.setCurrentItem(0, false);
                myReleaseButton.setChecked(true);
                myReleaseButton.setTextColor(getResources().getColor(R.color.white));
                successGrabButton.setTextColor(getResources().getColor(R.color.button_color_normal_yellow));
                myGrabButton.setTextColor(getResources().getColor(R.color.button_color_normal_yellow));
            }
        } else {
            LogUtil.info("什么都没有传递");
            viewPager.setScrollEnabled(false);
            viewPager.setOffscreenPageLimit(3);
            viewPager.setCurrentItem(0, false);
            myReleaseButton.setChecked(true);
            myReleaseButton.setTextColor(getResources().getColor(R.color.white));
            successGrabButton.setTextColor(getResources().getColor(R.color.button_color_normal_yellow));
            myGrabButton.setTextColor(getResources().getColor(R.color.button_color_normal_yellow));
        }

    }

    /**
     * No data is loaded here; each fragment handles its own content.
     */
    @Override
    protected void initData() {

    }

    /**
     * These three presenter callbacks do nothing, so results for any cmdId are dropped.
     */
    @Override
    public void onSuccess2(String data, int cmdId) throws JSONException {

    }

    @Override
    public void onFailure(String msg, String code, int cmdId) throws JSONException {

    }

    @Override
    public void onError2(int cmdId) {

    }

    /**
     * Network changes and disconnection are not handled on this screen.
     */
    @Override
    protected void onNetChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    public void onClick(View v) {
        // For each page button, setCurrentItem runs before the recolor, and onPageSelected may
        // fire and do the same recolor. Setting the colors twice leaves the same final state.
        switch (v.getId()) {
            case R.id.myRelease:
                // Passing false switches pages without the slide animation.
                viewPager.setCurrentItem(0, false);
                myReleaseButton.setChecked(true);
                myReleaseButton.setTextColor(getResources().getColor(R.color.white));
                myGrabButton.setTextColor(getResources().getColor(R.color.button_color_normal_yellow));
                successGrabButton.setTextColor(getResources().getColor(R.color.button_color_normal_yellow));
                break;
            case R.id.successGrab:
                viewPager.setCurrentItem(1, false);
                successGrabButton.setChecked(true);
                successGrabButton.setTextColor(getResources().getColor(R.color.white));
                myGrabButton.setTextColor(getResources().getColor(R.color.button_color_normal_yellow));
                myReleaseButton.setTextColor(getResources().getColor(R.color.button_color_normal_yellow));
                break;
            case R.id.myGrab:
                viewPager.setCurrentItem(2, false);
                myGrabButton.setChecked(true);
                myGrabButton.setTextColor(getResources().getColor(R.color.white));
                successGrabButton.setTextColor(getResources().getColor(R.color.button_color_normal_yellow));
                myReleaseButton.setTextColor(getResources().getColor(R.color.button_color_normal_yellow));
                break;
            case R.id.head_left:
                // Closes this screen and returns to whatever started it.
                finish();
                break;
            case R.id.head_right:
                // After the release screen is closed, onRestart brings this screen back to page 0.
                startActivity(new Intent(this, ReleaseMutualHelpActivity.class));
                break;

        }

    }

    /**
     * The list order is the page order, and the buttons and intent flags depend on it. Adding a
     * page means extending the switch blocks as well.
     */
    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(new FragmentHelpMyRelease());
        fragmentArrayList.add(new FragmentHelpCompleteOrder());
        fragmentArrayList.add(new FragmentHelpMyGrab());
        return fragmentArrayList;
    }


    /**
     * FragmentPagerAdapter asks getItem for a fragment only when the FragmentManager has none
     * stored for that position. After a recreate, the stored instances may be used instead of the
     * ones in this list.
     */
    private class MutualHelpFragmentAdapter extends FragmentPagerAdapter {

        /**
         * Fixed-size list from getFragments; its size is the page count.
         */
        private List<Fragment> fragments;

        MutualHelpFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            //fragment集合有几个元素，就有几页
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            //得到自己对应的index，然后加载对应的fragment，
            return fragments.get(position);
        }

        /**
         * 页面的数量，即fragment集合的大小
         */
        @Override
        public int getCount() {
            // Always 3 here, matching the three radio buttons.
            return fragments.size();
        }
    }
}
