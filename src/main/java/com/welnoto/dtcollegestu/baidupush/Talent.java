/*
 * Shows a two-page screen for one talent entry whose name arrives in the launching intent. Page 0
 * is a TalentHome fragment and page 1 a TalentApplicationn fragment, both held by a ViewPager.
 * BaseActivity.setContentView, called from onCreate, binds the header views and then calls
 * initViews, so the header fields are filled before initViews uses them. The two tab buttons and
 * the pager keep each other in step: a tab click switches the page, and a page change (by click or
 * swipe) sets the selected state of the tab icons and labels and the header title. The API and
 * network callbacks are left empty.
 */
package com.welnoto.dtcollegestu.baidupush;

import android.graphics.Color;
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

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.fragment.TalentApplicationn;
import com.welnoto.dtcollegestu.ui.fragment.TalentHome;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.weight.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class Talent extends BaseActivity implements View.OnClickListener,
        ApiCallback.ApiListener {

    /**
     * These header views are bound by Talent_ViewBinding during BaseActivity.setContentView; the
     * views declared below are looked up by hand in initViews.
     */
    @BindView(R.id.header_bg)
    RelativeLayout headerBg;
    @BindView(R.id.header_line)
    View line;
    @BindView(R.id.head_name)
    TextView titleName;
    @BindView(R.id.head_left)
    RelativeLayout leftRelative;

    private MyViewPager viewPager;
    private ImageView chatImage;
    private TextView chatText;
    private RelativeLayout chatRelative;
    private ImageView contactsImage;
    private TextView contactsText;
    private RelativeLayout contactsRelative;

    /**
     * Read from the intent extra "name"; used as the page-0 title and as the first tab's label.
     */
    private String talentName;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Through BaseActivity this call also runs initViews and initData, so no view setup
        // follows it here.
        setContentView(R.layout.actiivty_talent_main);
    }

    @Override
    protected void initViews() {
        presenter.setOnCallbackListener(this);
        // The launching intent must carry extras with a "name" entry; getExtras returns null when
        // there are none, and the next line then throws.
        Bundle bundle = getIntent().getExtras();
        talentName = bundle.getString("name");
        LogUtil.info("接收到的人才name===" + talentName);
        headerBg.setBackgroundColor(Color.BLACK);
        titleName.setText(talentName);
        line.setVisibility(View.GONE);
        titleName.setTextColor(Color.WHITE);
        leftRelative.setOnClickListener(this);

        viewPager = (MyViewPager) findViewById(R.id.view_pager);
        chatImage = (ImageView) findViewById(R.id.chatImage);
        chatText = (TextView) findViewById(R.id.chatText);
        chatRelative = (RelativeLayout) findViewById(R.id.chat_relative);
        chatRelative.setOnClickListener(this);
        chatText.setText(talentName);
        // Page 0 is shown first, so its tab is marked selected at start.
        chatImage.setSelected(true);
        chatText.setSelected(true);

        contactsImage = (ImageView) findViewById(R.id.contactsImage);
        contactsText = (TextView) findViewById(R.id.contactsText);
        contactsRelative = (RelativeLayout) findViewById(R.id.contacts_relative);
        contactsRelative.setOnClickListener(this);

        viewPager.setScrollable(true);
        viewPager.setCurrentItem(0, false);
        // With only two pages, a limit of 3 keeps both pages alive, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new FragmentsAdapter(getSupportFragmentManager(), createFragments()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.info("选中的position===="+position);
                if(position == 0){
                    chatImage.setSelected(true);
                    chatText.setSelected(true);
                    contactsImage.setSelected(false);
                    contactsText.setSelected(false);
                    viewPager.setCurrentItem(0,false);
                    titleName.setText(talentName);
                }else if(position == 1){
                    chatImage.setSelected(false);
                    chatText.setSelected(false);
                    contactsImage.setSelected(true);
                    contactsText.setSelected(true);
                    viewPager.setCurrentItem(1,false);
                    titleName.setText("应用");
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * List order fixes the page index (0 TalentHome, 1 TalentApplicationn), which the position
     * checks in onPageSelected and onClick rely on.
     */
    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new TalentHome());
        fragments.add(new TalentApplicationn());
        return fragments;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onSuccess2(String resultBody, int id) throws JSONException {

    }

    @Override
    public void onFailure(String message, String code, int id) throws JSONException {

    }

    @Override
    public void onError2(int id) {

    }

    @Override
    protected void onNetChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    /**
     * A tab click sets the tab states and title directly as well as switching the page, matching
     * the onPageSelected branch for the same position. head_left is the header's back area and
     * closes the screen.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.chat_relative://会话
                chatImage.setSelected(true);
                chatText.setSelected(true);
                contactsImage.setSelected(false);
                contactsText.setSelected(false);
                viewPager.setCurrentItem(0,false);
                titleName.setText(talentName);
                break;
            case R.id.contacts_relative://应用
                chatImage.setSelected(false);
                chatText.setSelected(false);
                contactsImage.setSelected(true);
                contactsText.setSelected(true);
                viewPager.setCurrentItem(1,false);
                titleName.setText("应用");
                break;
            case R.id.head_left:
                finish();
                break;
        }
    }

    /**
     * Serves a fixed, prebuilt list of fragments by position; getCount is the list size, 2 here.
     * FragmentPagerAdapter calls getItem only for positions whose fragment is not already in the
     * fragment manager.
     */
    private class FragmentsAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        FragmentsAdapter(FragmentManager fm, List<Fragment> fragments) {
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
