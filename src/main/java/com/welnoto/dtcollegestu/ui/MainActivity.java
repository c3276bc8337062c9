/*
 * Builds the five-tab main screen. Each call to addTab appends one fragment to pages and its tab
 * view to tabs, so the order of those calls fixes each tab's pager position. selectTab keeps the
 * pager page and the tabs' selected state in step. After sign-in, initData opens the IM connection
 * with the user's rytoken and starts push.
 */
package com.welnoto.dtcollegestu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.baidu.android.pushservice.PushManager;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.base.MainApplication;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.rongcloud.RongCloudManager;
import com.welnoto.dtcollegestu.ui.activitys.friendcircle.MyRelease;
import com.welnoto.dtcollegestu.ui.fragment.FirstttFragment;
import com.welnoto.dtcollegestu.ui.fragment.FouthFragment;
import com.welnoto.dtcollegestu.ui.fragment.MiddleFragment;
import com.welnoto.dtcollegestu.ui.fragment.SecondFragment;
import com.welnoto.dtcollegestu.weight.MyViewPager;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the bottom tabs Home, Messages, the centre button, Venture and My, each a
 * fragment page of a pager that only the tabs switch. The centre button also opens MyRelease to
 * publish a school-circle post; back from it, the Home tab shows the feed, reloaded on resume.
 */
public class MainActivity extends BaseActivity {

    /**
     * API key passed to PushManager.startWork in initData.
     */
    private static final String PUSH_API_KEY = "YOUR_BAIDU_PUSH_API_KEY";
    /**
     * Request code of the MyRelease launch; onActivityResult matches on it alone.
     */
    private static final int RELEASE = 10001;

    private MyViewPager viewPager;
    private final List<Fragment> pages = new ArrayList<>();
    private final List<View> tabs = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initViews() {
        viewPager = (MyViewPager) findViewById(R.id.main_viewpager);
        viewPager.setScrollable(false);
        addTab(R.id.tab_home, new FirstttFragment());
        addTab(R.id.tab_message, new SecondFragment());
        addTab(R.id.tab_middle, new MiddleFragment());
        addTab(R.id.tab_venture, new com.welnoto.dtcollegestu.ui.fragment.ThirdFragment());
        addTab(R.id.tab_my, new FouthFragment());
        // A limit equal to the page count keeps every tab's fragment alive, so switching tabs does
        // not rebuild them.
        viewPager.setOffscreenPageLimit(pages.size());
        // The adapter hands back the same fragment instances held in pages, in the order they were
        // added.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        // Runs after the adapter is set, so page 0 exists; it opens on Home with only the Home tab
        // marked selected.
        selectTab(0);
    }

    private void addTab(final int tabId, Fragment page) {
        // index is read before the add, so it equals the page's position in pages and, since tabs
        // grows in the same call, the tab's position in tabs; e.g. the third call gets index 2.
        final int index = pages.size();
        pages.add(page);
        View tab = findViewById(tabId);
        tab.setVisibility(View.VISIBLE);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(index);
                // The centre tab first selects its own page and then launches MyRelease on top of
                // it.
                if (tabId == R.id.tab_middle) {
                    startActivityForResult(new Intent(MainActivity.this, MyRelease.class), RELEASE);
                }
            }
        });
        tabs.add(tab);
    }

    private void selectTab(int index) {
        // false switches pages without the swipe animation.
        viewPager.setCurrentItem(index, false);
        for (int i = 0; i < tabs.size(); i++) {
            // Exactly one tab is selected when index is within range; any other index clears them
            // all.
            tabs.get(i).setSelected(i == index);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so a cancelled post also brings the user back to Home.
        if (requestCode == RELEASE) {
            selectTab(0);
        }
    }

    @Override
    protected void initData() {
        // Needs the stored user info; it is read here, not in initViews.
        RongCloudManager.connect(MainApplication.instance.getUserInfo().getRytoken());
        PushManager.startWork(getApplicationContext(), 0, PUSH_API_KEY);
    }

    /**
     * This screen ignores network changes and sends no requests of its own, so these handlers are
     * left empty.
     */
    @Override
    protected void onNetChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetDisconnected() {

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
}
