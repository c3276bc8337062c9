/*
 * Robolectric tests of the app's start-up layer, each run against the local server from
 * AppTestBase. They cover the application's global setup, the launch route from StartUp to Guide
 * and then Login, and the guide pager with its permission request. They also cover the picture
 * viewer's page counter, and check that destroyed screens and dropped tab views stop reacting to
 * connectivity broadcasts. Navigation is checked with next, which waits for the started intent and
 * builds the expected activity.
 */
package com.welnoto.dtcollegestu;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.hss01248.dialog.ActivityStackManager;
import com.welnoto.dtcollegestu.base.MainApplication;
import com.welnoto.dtcollegestu.rongcloud.CustomExtensionModule;
import com.welnoto.dtcollegestu.ui.activitys.contest.signup.RaceProcess;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.CreateGuestActivity;
import com.welnoto.dtcollegestu.ui.activitys.friendcircle.ImageScan;
import com.welnoto.dtcollegestu.ui.activitys.welcome.CircleStateBar;
import com.welnoto.dtcollegestu.ui.activitys.welcome.Guide;
import com.welnoto.dtcollegestu.ui.activitys.welcome.Login;
import com.welnoto.dtcollegestu.ui.activitys.welcome.StartUp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.Arrays;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BaseLayerTest extends AppTestBase {

    @Test
    public void applicationSetsUpEveryPart() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MainApplication.instance);
        assertNotNull(MainApplication.getUploadManager());
        boolean custom = false;
        // The check passes when any registered module is of the custom class, wherever it sits in
        // the list.
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            custom |= module instanceof CustomExtensionModule;
        }
        assertTrue("IM uses the custom extension module", custom);
        boolean netReceiver = false;
        // Looks through every receiver the application registered for a filter with
        // CONNECTIVITY_ACTION.
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            netReceiver |= w.getIntentFilter().hasAction(ConnectivityManager.CONNECTIVITY_ACTION);
        }
        assertTrue("net-state receiver registered", netReceiver);
        // Building and resuming Login checks that the activity stack tracker reports it as the top
        // activity.
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        assertSame("dialogs know the top activity", login, ActivityStackManager.getInstance().getTopActivity());
    }

    @Test
    public void launchRoutesToGuideThenLogin() throws Exception {
        // Two launches in the same test expect different routes: the first goes to Guide and
        // finishes itself, and the second goes to Login.
        StartUp first = Robolectric.buildActivity(StartUp.class).setup().get();
        next(first, Guide.class);
        assertTrue(first.isFinishing());
        StartUp second = Robolectric.buildActivity(StartUp.class).setup().get();
        next(second, Login.class);
    }

    @Test
    public void guideShowsPagesAsksPermissionsAndEndsInLogin() throws Exception {
        Guide guide = Robolectric.buildActivity(Guide.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewPager);
        CircleStateBar dots = (CircleStateBar) guide.findViewById(R.id.circle_bar);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, dots.getChildCount());
        assertTrue(Arrays.asList(shadowOf(guide).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
        // The pager keeps several page views at once, so only the one whose go-to-main button is
        // visible is clicked.
        pager.setCurrentItem(3);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.btn_goto_main);
            if (button.getVisibility() == View.VISIBLE) {
                button.performClick();
            }
        }
        next(guide, Login.class);
    }

    @Test
    public void imageScanPagesThroughPictures() {
        // Index 1 of three URLs is shown first; the counter is 1-based, so it reads 2/3 and then
        // 3/3 after moving to index 2.
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(server.root() + "a.png", server.root() + "b.png", server.root() + "c.png"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageScan.class)
                .putStringArrayListExtra("image_urls", urls).putExtra("image_index", 1);
        ImageScan scan = Robolectric.buildActivity(ImageScan.class, intent).setup().get();
        ViewPager pager = (ViewPager) scan.findViewById(R.id.viewPager);
        TextView count = (TextView) scan.findViewById(R.id.count);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", count.getText().toString());
        pager.setCurrentItem(2);
        assertEquals("3/3", count.getText().toString());
    }

    @Test
    public void aDestroyedScreenOrTabViewNoLongerHearsNetworkChanges() throws Exception {
        CreateGuestActivity hub = MakersTest.hub("13800000001");
        MakersTest.tab(hub, 3);
        settle();
        MakersTest.tab(hub, 0); // the makers tab is two pages away, and its view is dropped
        settle();
        // RaceProcess is set up and fully destroyed before the broadcast, so any dialog it showed
        // afterwards would belong to a dead screen.
        ActivityController<RaceProcess> race = Robolectric.buildActivity(RaceProcess.class, new Intent().putExtra("iddd", "801")).setup();
        settle();
        race.pause().stop().destroy();
        ShadowDialog.reset(); // so that only dialogs shown after this count
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        // Dialogs of other screens may appear; only one whose base context is the destroyed
        // RaceProcess fails the test.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertNotSame(race.get(), ((ContextWrapper) dialog.getContext()).getBaseContext());
        }

        MakersTest.tab(hub, 3);
        settle();
        // Clearing the recorded params makes the key checked below come only from requests sent
        // after the second broadcast, once tab 3 is shown again.
        server.lastParams.clear();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        // The recreated tab view must answer the connectivity change by requesting the hot team
        // page.
        assertTrue(server.lastParams.containsKey("cteamgen/queryhotteamgenpage"));
    }
}
