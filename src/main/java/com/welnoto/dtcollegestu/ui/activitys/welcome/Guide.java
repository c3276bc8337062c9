/*
 * First-run walkthrough: four images are paged with a ViewPager, a CircleStateBar tracks the
 * current page, and the last page carries a button that opens Login and closes this screen. While
 * building the pages, it also asks for location, camera, storage, microphone and phone permissions
 * through EasyPermissions, all under request code 100. The system result is handed back to
 * EasyPermissions, which reports to the granted and denied callbacks. The network, API and click
 * callbacks are left empty.
 */
package com.welnoto.dtcollegestu.ui.activitys.welcome;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class Guide extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener, EasyPermissions.PermissionCallbacks {

    /**
     * Page order follows this array. Its length also sets the number of circles and decides which
     * page gets the button.
     */
    private final int[] guideImages = {
            R.drawable.guide_one,
            R.drawable.guide_two,
            R.drawable.guide_three,
            R.drawable.guide_four
    };

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
    }

    @Override protected void initViews() {
        List<View> pages = new ArrayList<>();

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        final CircleStateBar circleBar = (CircleStateBar) findViewById(R.id.circle_bar);
        // The count is set before the adapter so the bar has a circle for every page. The first
        // circle starts marked because the bar's chosen index starts at 0.
        circleBar.setCircleCount(guideImages.length);

        LayoutInflater inflater = LayoutInflater.from(this);

        for (int i = 0; i < guideImages.length; i++) {
            // The page is inflated with no parent; the adapter attaches it in instantiateItem.
            View view = inflater.inflate(R.layout.view_guide_item, null);
            ((ImageView) view.findViewById(R.id.image)).setBackgroundResource(guideImages[i]);

            // Only the last page shows the button, e.g. with four images only index 3.
            if (i == guideImages.length - 1) {
                Button btnGotoMain = (Button) view.findViewById(R.id.btn_goto_main);
                btnGotoMain.setVisibility(View.VISIBLE);
                btnGotoMain.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                      startActivity(new Intent(Guide.this,Login.class));
                      finish();
                    }
                });
            }
            pages.add(view);
        }

        viewPager.setAdapter(new GuidePagerAdapter(pages));
        // Only onPageSelected matters here; it moves the mark so the circle and the page stay in
        // step while swiping.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override public void onPageSelected(int position) {
                circleBar.setChooseIndex(position);
            }

            @Override public void onPageScrollStateChanged(int state) {}
        });

       requestPermissions();
    }

    private void requestPermissions() {
        EasyPermissions.requestPermissions(this, "使用DTCollege学生端需要“位置权限”、“相机权限”、“存储权限”、“麦克风权限”、“电话权限”以确保相应功能的正常使用", 100, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,  Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO,Manifest.permission.CALL_PHONE);

    }

    @Override protected void initData() {

    }

    @Override protected void onNetChanged(NetUtils.NetType type) {

    }

    @Override protected void onNetDisconnected() {

    }

    @Override public void onSuccess2(String result, int api) throws JSONException {

    }

    @Override public void onFailure(String message, String code, int api) throws JSONException {

    }

    @Override public void onError2(int api) {

    }

    @Override public void onClick(View v) {

    }


    /**
     * Holds ready-made page views and adds or removes them from the pager on demand. Because
     * instantiateItem returns the view itself, isViewFromObject can compare by identity.
     */
    private static class GuidePagerAdapter extends PagerAdapter {

        private List<View> pages;

        public GuidePagerAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override public int getCount() {
            return pages.size();
        }

        @Override public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(pages.get(position));
            return pages.get(position);
        }

        @Override public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(pages.get(position));
        }

        @Override public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    /**
     * Logs how many permissions were granted; nothing else depends on the grant.
     */
    @Override public void onPermissionsGranted(int requestCode, List<String> perms) {

        switch (requestCode){
            case 100:
                LogUtil.info("授予的方法执行了---所有权限--:"+requestCode +":"+perms.size());
                break;
            default:
                break;
        }
    }

    /**
     * EasyPermissions calls this with the denied subset. The settings dialog opens only when at
     * least one permission was permanently denied; otherwise the denial is just logged.
     */
    @Override public void onPermissionsDenied(int requestCode, List<String> perms) {

        switch (requestCode){
            case 100:
                LogUtil.info("被拒绝方法执行了--所有权限:"+requestCode +":"+perms.size());
                // Permanently denied permissions can only be changed in the app settings
                if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                    new AppSettingsDialog.Builder(this, "如果没有请求的权限，这个应用程序可能无法正常工作。打开应用程序设置界面修改应用程序权限。")
                            .setTitle("权限要求")
                            .setPositiveButton("设置")
                            .setNegativeButton("取消", null)
                            .build()
                            .show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only results for code 100 are forwarded, which is what triggers onPermissionsGranted and
     * onPermissionsDenied; results for other codes go nowhere.
     */
    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode){
            case 100:
                // EasyPermissions handles the request result.

                EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
                LogUtil.info("所有权限---请求码是："+requestCode+",权限是："+permissions.toString()+",授予结果是："+grantResults.toString());
                break;
            default:
                break;
        }
    }
}
