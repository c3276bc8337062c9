/*
 * Hosts two contest list pages in a ViewPager, with two radio buttons acting as tabs. initViews
 * puts MatchAllFragment at position 0 and MatchMyFragment at position 1 and hands them to
 * MatchPagerAdapter. Clicking a radio button moves the pager without animation. Swiping the pager
 * checks the matching button and swaps the text colours. Both paths rely on the same position
 * numbers, 0 and 1. initData does nothing, and the network callbacks are empty.
 */
package com.welnoto.dtcollegestu.ui.activitys.contest;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.fragment.MatchAllFragment;
import com.welnoto.dtcollegestu.ui.fragment.MatchMyFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/*
 * 大赛报名与报名进度
 */
public class MatchListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rb_all_match)
    RadioButton rbAllMatch;
    @BindView(R.id.rb_applied_match)
    RadioButton rbAppliedMatch;
    @BindView(R.id.vp_match)
    ViewPager vpMatch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match);

    }

    @Override
    protected void initViews() {
        getTitleBar().setTitle("大赛报名", true, null);

            // The order of this list fixes the page positions used in onClick and onPageSelected:
            // 0 is the all-contests page and 1 is the my-contests page.
            MatchAllFragment matchAllFragment = new MatchAllFragment();
            MatchMyFragment matchMyFragment = new MatchMyFragment();
            List<Fragment> fragments = new ArrayList<>();
            fragments.add(matchAllFragment);
            fragments.add(matchMyFragment);
            MatchPagerAdapter pagerAdapter = new MatchPagerAdapter(getSupportFragmentManager(), fragments);

            rbAllMatch.setOnClickListener(this);
            rbAppliedMatch.setOnClickListener(this);
            vpMatch.setAdapter(pagerAdapter);

            // Keeps the radio buttons in step when the user swipes. The selected button's text
            // turns white and the other button's text takes button_color_normal_yellow.
            vpMatch.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    switch (position) {
                        case 0:
                            //全部大赛。RB变为选中
                            rbAllMatch.setChecked(true);
                            rbAllMatch.setTextColor(getResources().getColor(R.color.white));
                            rbAppliedMatch.setTextColor(getResources().getColor(R.color.button_color_normal_yellow));
                            break;
                        case 1:
                            //我的大赛，RB变为选中
                            rbAppliedMatch.setChecked(true);
                            rbAppliedMatch.setTextColor(getResources().getColor(R.color.white));
                            rbAllMatch.setTextColor(getResources().getColor(R.color.button_color_normal_yellow));
                            break;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
    }


    @Override
    protected void initData() {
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
            case R.id.rb_all_match:
                // Passing false skips the smooth scroll. When the page actually changes, the pager
                // still calls onPageSelected, which updates the colours.
                vpMatch.setCurrentItem(0, false);
                break;
            case R.id.rb_applied_match:
                vpMatch.setCurrentItem(1, false);
                break;
        }
    }

    @Override
    public void onSuccess2(String result, int requestCode) throws JSONException {

    }

    @Override
    public void onFailure(String msg, String errorCode, int requestCode) throws JSONException {
    }

    @Override
    public void onError2(int requestCode) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initViews();
    }

    /**
     * 为pagerAdapter设置,数据的载体
     */
    private class MatchPagerAdapter extends FragmentPagerAdapter {

        /**
         * Fixed-order list. getCount returns its size and getItem returns the stored instance at a
         * position. FragmentPagerAdapter calls getItem only when no fragment for that position is
         * already attached.
         */
        private List<Fragment> fragments;

        MatchPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
