/*
 * Shows two fragment pages in a ViewPager, one for each of two radio buttons, and keeps the pages
 * and buttons in step. initViews reads a stored grid item id to choose the header title, sets up
 * the back button and radio clicks, and attaches the adapter. A radio click jumps the pager to its
 * page without animation, and the page change listener then checks the matching radio and recolors
 * both labels. The screen registers itself with the presenter, but its network and API callbacks
 * do nothing.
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
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.fragment.StuHandleOperationGroup;
import com.welnoto.dtcollegestu.ui.fragment.StuHandleOperationStudentt;
import com.welnoto.dtcollegestu.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class HandleTheJob extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener{
    /**
     * Filled with the view of this id by HandleTheJob_ViewBinding, and set back to null by its
     * unbind; the same holds for groupRadio and viewPager below.
     */
    @BindView(R.id.alreadyExistsRadioBtn1)
    RadioButton personalRadio;
    @BindView(R.id.alreadyExistsRadioBtn3)
    RadioButton groupRadio;
    @BindView(R.id.alreadyExistsViewPager)
    ViewPager viewPager;
    private RelativeLayout headLeft;
    private ImageView headLeftImage;
    private TextView headName;

    /**
     * Read once in initViews, and used only to pick the header title.
     */
    private String gridViewItemId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handle_the_job);
    }

    @Override
    protected void initViews() {
        presenter.setOnCallbackListener(this);

        // Read under the key GridViewItemId with an empty-string default argument; the cast
        // assumes a String comes back.
        gridViewItemId = (String) SpUtil.get(HandleTheJob.this, "GridViewItemId", "");


        headLeft = (RelativeLayout) findViewById(R.id.head_left);
        headLeft.setOnClickListener(this);
        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        headName = (TextView) findViewById(R.id.head_name);
        // Example: a stored "90" fails the first test and sets the second title. Any value other
        // than the three tested, including the default, leaves the header text as the layout
        // defines it.
        if (gridViewItemId.equals("89")) {
            headName.setText("处理作业");
        } else if (gridViewItemId.equals("90")) {
            headName.setText("查看批阅");
        } else if (gridViewItemId.equals("1001")) {
            headName.setText("作业批阅");
        }

        //设置Radio的点击事件
        personalRadio.setOnClickListener(this);
        // Both radios go to onClick, which only moves the pager; the checked state and colors are
        // then set by onPageSelected.
        groupRadio.setOnClickListener(this);
        //菜单下面的fragment当切换页面时覆盖变化布局
        List<Fragment> fragments = new ArrayList<>();
        // Order matters: page 0 is tied to personalRadio and page 1 to groupRadio, both in
        // onPageSelected and in onClick.
        fragments.add(new StuHandleOperationStudentt());
        fragments.add(new StuHandleOperationGroup());
        // The pager asks the adapter for these two prebuilt instances by position, so list index
        // equals page index.
        FragmentPageAdapter fragmentPageAdapter = new FragmentPageAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(fragmentPageAdapter);
        // Runs when the pager settles on a new page, whether the user swiped or onClick called
        // setCurrentItem. It is the only code in this class that sets the label colors.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The adapter has two pages, so only positions 0 and 1 arrive here, and there is
                // no default branch.
                switch (position) {
                    case 0:
                        personalRadio.setChecked(true);
                        // The label of the selected page turns white, and the other returns to the
                        // yellow normal color.
                        personalRadio.setTextColor(getResources().getColor(R.color.white));
                        groupRadio.setTextColor(getResources().getColor(R.color.button_color_normal_yellow));
                        break;
                    case 1:
                        groupRadio.setChecked(true);
                        groupRadio.setTextColor(getResources().getColor(R.color.white));
                        personalRadio.setTextColor(getResources().getColor(R.color.button_color_normal_yellow));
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

    /**
     * This screen sends no presenter requests, so the network-change and API callbacks below are
     * left empty.
     */
    @Override
    protected void onNetChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    public void onSuccess2(String result, int tag) throws JSONException {

    }

    @Override
    public void onFailure(String msg, String errorCode, int requestCode) throws JSONException {

    }

    @Override
    public void onError2(int requestCode) {

    }

    @Override
    public void onClick(View v) {

        // head_left closes the screen. Each radio jumps straight to its page with smoothScroll set
        // to false.
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.alreadyExistsRadioBtn1:
                // Example: tapping groupRadio while page 0 shows calls setCurrentItem(1, false).
                // The pager then fires onPageSelected(1), which checks groupRadio and recolors
                // both labels.
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.alreadyExistsRadioBtn3:
                viewPager.setCurrentItem(1, false);
                break;
        }
    }


    /**
     * Serves a fixed list of fragment instances. getCount is the list size, two here, and getItem
     * returns the instance stored at that index.
     */
    private class FragmentPageAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        FragmentPageAdapter(FragmentManager fm, List<Fragment> fragments) {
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

}
