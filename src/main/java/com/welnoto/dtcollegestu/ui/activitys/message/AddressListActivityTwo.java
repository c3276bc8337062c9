/*
 * Runs a screen whose three ViewPager pages are kept in step with three radio-button tabs.
 * initViews builds the fragment list in the order join_group, my_student, my_teacher, hands it to
 * FragmentAdapter, and wires two paths that must agree: tapping a tab moves the pager, and a page
 * change re-checks the matching tab. Both paths paint the selected tab white and the other two
 * button_color_normal_yellow. Tapping the setting area opens StudentGroupingActivity. A new intent
 * delivered to the running activity runs the whole set-up again.
 */
package com.welnoto.dtcollegestu.ui.activitys.message;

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

import butterknife.BindView;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.fragment.AddressListFragmentOne;
import com.welnoto.dtcollegestu.ui.fragment.AddressListFragmentThree;
import com.welnoto.dtcollegestu.ui.fragment.AddressListFragmentTwo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 通讯录
  activity
 */

public class AddressListActivityTwo extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.join_group)
    RadioButton joinGroup;
    @BindView(R.id.my_student)
    RadioButton myStudent;
    @BindView(R.id.my_teacher)
    RadioButton myTeacher;
    @BindView(R.id.vp_match)
    ViewPager vpMatch;
    @BindView(R.id.setting)
    RelativeLayout relativeLayout;
    @BindView(R.id.iv_add)
    ImageView imageView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list_two);
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initViews() {
        // The title is the only title-bar content set here; the trailing null passes no extra view
        // or listener.
        getTitleBar().setTitle("通讯录", true, null);
        relativeLayout.setOnClickListener(this);

        // Pager positions are fixed by this add order: index 0 pairs with joinGroup, 1 with
        // myStudent, 2 with myTeacher. onPageSelected and onClick both rely on that pairing, so
        // reordering the adds means changing both switches.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new AddressListFragmentOne());
        fragments.add(new AddressListFragmentTwo());
        fragments.add(new AddressListFragmentThree());
        // The adapter gets the activity's support FragmentManager, so the pages live as child
        // fragments of this activity and not of some other fragment.
        FragmentAdapter mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(),fragments);
        //初始化
        joinGroup.setOnClickListener(this);
        myStudent.setOnClickListener(this);
        myTeacher.setOnClickListener(this);

        //设置数据
        vpMatch.setAdapter(mFragmentAdapter);
        //滑动时同步按钮状态
        vpMatch.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                // Runs on swipes and also after setCurrentItem from onClick. Both paths apply the
                // same checked state and colours, so running twice is harmless. Any index other
                // than 0 to 2 matches no case and leaves the tabs as they are.
                switch (i) {
                    // Example: swiping from page 1 to page 0 checks joinGroup, paints it white and
                    // repaints the other two yellow. The colours are set by hand because the
                    // checked state alone does not recolour the text here.
                    case 0:
                        joinGroup.setChecked(true);
                        joinGroup.setTextColor(getResources().getColor(R.color.white));
                        myStudent.setTextColor(getResources().getColor(R.color.button_color_normal_yellow));
                        myTeacher.setTextColor(getResources().getColor(R.color.button_color_normal_yellow));
                        break;
                    case 1:
                        myStudent.setChecked(true);
                        myStudent.setTextColor(getResources().getColor(R.color.white));
                        joinGroup.setTextColor(getResources().getColor(R.color.button_color_normal_yellow));
                        myTeacher.setTextColor(getResources().getColor(R.color.button_color_normal_yellow));
                        break;
                    case 2:
                        myTeacher.setChecked(true);
                        myTeacher.setTextColor(getResources().getColor(R.color.white));
                        joinGroup.setTextColor(getResources().getColor(R.color.button_color_normal_yellow));
                        myStudent.setTextColor(getResources().getColor(R.color.button_color_normal_yellow));

                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    public void onSuccess2(String response, int tag) throws JSONException {

    }

    @Override
    public void onFailure(String message, String code, int tag) throws JSONException {

    }

    @Override
    public void onError2(int tag) {

    }//自定义适配器

    /**
     * Serves the fixed fragment list to the pager. FragmentPagerAdapter keeps each created
     * fragment in the FragmentManager, so getItem is only asked for a position the manager does
     * not hold yet.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {

            super(fm);
            // The list is kept by reference and is never edited after initViews, so getCount stays
            // at 3.
            this.fragments = fragments;

        }

        @Override
        public Fragment getItem(int position) {

            // Any position from 0 to getCount() - 1 is valid; a larger one would throw from
            // List.get.
            return fragments.get(position);
        }

        @Override
        public int getCount() {

            // With the three fragments added in initViews this is 3.
            return fragments.size();
        }

    }

    @Override
    public void onClick(View v) {
        // All four handled ids have this activity registered as their listener in initViews. An
        // unmatched id does nothing.
        switch (v.getId()){
            case R.id.setting:
                // Opens grouping as a new screen on top of this one; this activity is not
                // finished.
                startActivity(new Intent(AddressListActivityTwo.this,StudentGroupingActivity.class));
                break;
            case R.id.join_group:
                // Passing false jumps straight to the page with no scroll animation. The tab's
                // state is then set directly here instead of waiting for onPageSelected.
                vpMatch.setCurrentItem(0,false);
                joinGroup.setChecked(true);
                joinGroup.setTextColor(getResources().getColor(R.color.white));
                myStudent.setTextColor(getResources().getColor(R.color.button_color_normal_yellow));
                myTeacher.setTextColor(getResources().getColor(R.color.button_color_normal_yellow));
                break;
            case R.id.my_student:
                vpMatch.setCurrentItem(1,false);
                myStudent.setChecked(true);
                myStudent.setTextColor(getResources().getColor(R.color.white));
                joinGroup.setTextColor(getResources().getColor(R.color.button_color_normal_yellow));
                myTeacher.setTextColor(getResources().getColor(R.color.button_color_normal_yellow));
                break;
            case R.id.my_teacher:
                vpMatch.setCurrentItem(2,false);
                myTeacher.setChecked(true);
                myTeacher.setTextColor(getResources().getColor(R.color.white));
                joinGroup.setTextColor(getResources().getColor(R.color.button_color_normal_yellow));
                myStudent.setTextColor(getResources().getColor(R.color.button_color_normal_yellow));
                break;

        }
    }

    /**
     * 接收到跳转信息,重新初始化界面
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // initViews builds a new fragment list, a new adapter and a new page listener, and
        // registers the click listeners again, replacing those set in the first pass.
        initViews();
    }
}
