/*
 * Robolectric tests of the signed-in main screen, run against the in-process campus stub server
 * held in server. Most tests follow the same pattern: sign in, wait for the home tab's requests to
 * settle, drive a view, then check both the screen and the server's rows. The static helpers home,
 * feed, row, started and noScreen are shared with other test classes, and they do their waiting
 * with waitFor and settle. The scanning and location tests set the system properties campus.scan
 * and campus.location, and noDevices clears them after each test.
 */
package com.welnoto.dtcollegestu;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.welnoto.dtcollegestu.baidupush.Talent;
import com.welnoto.dtcollegestu.entity.SchoolCircleData;
import com.welnoto.dtcollegestu.ui.MainActivity;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.CloudCollege;
import com.welnoto.dtcollegestu.ui.activitys.contest.ContestAll;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.CreateGuestActivity;
import com.welnoto.dtcollegestu.ui.activitys.friendcircle.MyRelease;
import com.welnoto.dtcollegestu.ui.activitys.friendcircle.SchoolCircleDetail;
import com.welnoto.dtcollegestu.ui.activitys.other.CheckInActivity;
import com.welnoto.dtcollegestu.ui.activitys.other.DownLoadActivity;
import com.welnoto.dtcollegestu.ui.activitys.postoffice_small.SmallPostOffice;
import com.welnoto.dtcollegestu.ui.fragment.FirstttFragment;
import com.welnoto.dtcollegestu.ui.fragment.FouthFragment;
import com.welnoto.dtcollegestu.ui.fragment.MiddleFragment;
import com.welnoto.dtcollegestu.ui.fragment.SecondFragment;
import com.welnoto.dtcollegestu.ui.fragment.ThirdFragment;
import com.welnoto.dtcollegestu.util.SpUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import campusserver.CampusServer;

import static com.welnoto.dtcollegestu.PracticeTest.confirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's tabs and the home tab, signed in as the student 李明 (userId 11): the banner
 * of notices, the module grid of the school and the school-circle feed.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeTest extends AppTestBase {

    /**
     * Runs after every test so that a property set by the location test (and campus.scan, which
     * the scan helpers may set) cannot carry over into the next test in the same JVM.
     */
    @After
    public void noDevices() {
        System.clearProperty("campus.location");
        System.clearProperty("campus.scan");
    }

    /**
     * Signs in as the student with userId 11, the user whose id the comment and reply rows are
     * checked against below.
     */
    static MainActivity signIn() throws Exception {
        return WelcomeTest.signIn("13800000001", "123456", false);
    }

    /**
     * Picks the home tab out of the fragment manager by its type rather than by pager position, so
     * it finds the tab even after other tabs have been selected. It fails the test if that
     * fragment was never added.
     */
    static View home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FirstttFragment) return f.getView();
        }
        throw new AssertionError("no home tab");
    }

    /** The home feed, once its first page is shown and every request of the tabs is answered. */
    static RecyclerView feed(MainActivity main) throws Exception {
        // Looked up once: the same RecyclerView instance is reused across adapter updates, so the
        // lambda below can keep polling it.
        final RecyclerView feed = home(main).findViewById(R.id.recyclerView);
        // getItem(0) stays null until the first page has arrived; after that, settle lets the
        // other tabs' pending answers land before the caller asserts anything.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) feed.getAdapter()).getItem(0) != null);
        settle();
        return feed;
    }

    /** The feed's row of post id, scrolled into view. */
    static View row(final RecyclerView feed, String id) throws Exception {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) feed.getAdapter();
        // Walks the loaded posts until the id matches, so the post must already be on a loaded
        // page; paging is not triggered here.
        int n = 0;
        while (!id.equals(((SchoolCircleData.ResultBody.Datas) adapter.getItem(n)).getId())) n++;
        // Adapter position 0 is the feed's header view, so data index n sits at position n + 1;
        // for example, the third post (n = 2) is at position 3.
        final int position = n + 1; // after the header
        feed.scrollToPosition(position);
        // Scrolling only requests a layout, so this waits until the holder exists and no further
        // layout is pending before its itemView is read.
        waitFor(() -> feed.findViewHolderForAdapterPosition(position) != null && !feed.isLayoutRequested());
        return feed.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The next screen the activity starts (permission requests apart). */
    static Intent started(final Activity from) throws Exception {
        // A one-element array, because a lambda can only capture effectively final locals but
        // still needs to hand the intent out.
        final Intent[] next = new Intent[1];
        // getNextStartedActivity consumes each intent, so intents with no component, which are
        // permission requests, are dropped while waiting for the first one that names a screen.
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return next[0];
    }

    static void noScreen(Activity from) {
        // Drains every intent started so far and fails on any one that names an activity, which
        // proves the click only showed a toast or asked for permissions.
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            assertNull(next.getComponent());
        }
    }

    static Class<?> shownPage(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        // getItem is called again only so its class can be compared with the page that is
        // expected; the fragment it returns is not used for anything else.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getClass();
    }

    @Test
    public void tabsSwitchTheirPagesAndTheCentreOpensPublishing() throws Exception {
        MainActivity main = signIn();
        assertEquals(FirstttFragment.class, shownPage(main));
        assertEquals(Arrays.asList("首页", "消息", "＋", "创投", "我的"), texts((View) main.findViewById(R.id.tab_home).getParent()));
        // The order ends on the home tab, so the centre button is pressed with the home page
        // showing and the return to it at the end can be told apart.
        int[] tabs = {R.id.tab_message, R.id.tab_venture, R.id.tab_my, R.id.tab_home};
        Class<?>[] pages = {SecondFragment.class, ThirdFragment.class, FouthFragment.class, FirstttFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            assertEquals(pages[i], shownPage(main));
            assertTrue(main.findViewById(tabs[i]).isSelected());
        }
        // The centre button both switches the pager to MiddleFragment and starts MyRelease for a
        // result; cancelling that result brings the pager back to the home page.
        main.findViewById(R.id.tab_middle).performClick();
        assertEquals(MiddleFragment.class, shownPage(main));
        ShadowActivity.IntentForResult release = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MyRelease.class.getName(), release.intent.getComponent().getClassName());
        shadowOf(main).receiveResult(release.intent, Activity.RESULT_CANCELED, null);
        assertEquals(FirstttFragment.class, shownPage(main));
    }

    @Test
    public void bannerOfNoticesAndModulesThatOpenOrSayWhyNot() throws Exception {
        MainActivity main = signIn();
        final ViewPager banner = home(main).findViewById(R.id.banner2);
        final GridView grid = home(main).findViewById(R.id.home_mygridview);
        // Three banner notices and six grid modules is what the stub server serves for the
        // signed-in student's school.
        waitFor(() -> banner.getAdapter().getCount() == 3 && grid.getChildCount() == 6);
        assertEquals("1", server.lastParams.get("sysnoticegen/querysysnoticepage").get("deviceType").getAsString());
        assertEquals(Arrays.asList("云学院", "大赛", "创客", "人才", "小邮局", "阿米巴"), texts(grid));
        // Five screens for the first five modules; the sixth module is checked on its own below
        // because it only shows a toast.
        Class<?>[] opens = {CloudCollege.class, ContestAll.class, CreateGuestActivity.class, Talent.class, SmallPostOffice.class};
        for (int i = 0; i < opens.length; i++) {
            grid.performItemClick(grid.getChildAt(i), i, i);
            Intent started = started(main);
            assertEquals(opens[i].getName(), started.getComponent().getClassName());
            // The first four screens receive the module's grid label as the name extra, but
            // SmallPostOffice (i = 4) is not checked for it.
            if (i < 4) assertEquals(texts(grid).get(i), started.getStringExtra("name"));
        }
        grid.performItemClick(grid.getChildAt(5), 5, 5);
        assertEquals("请到PC端操作", lastToast());
        noScreen(main);

        // Changes the ctype of the module row whose mId is 10009 on the server. The grid is loaded
        // when MainActivity is set up, so a new activity is built to pick up the change, and its
        // fourth entry then refuses to open.
        server.find("sysmodularschoolgen", "mId", "10009").addProperty("ctype", "2");
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        final GridView later = home(again).findViewById(R.id.home_mygridview);
        waitFor(() -> later.getChildCount() == 6);
        later.performItemClick(later.getChildAt(3), 3, 3);
        assertEquals("此功能暂未开放", lastToast());
        noScreen(again);
    }

    @Test
    public void feedPageByPage() throws Exception {
        final RecyclerView feed = feed(signIn());
        // The first page request sends the school id 1 and a page size of 8.
        JsonObject sent = server.lastParams.get("circlegen/querycirclegenpagebyschid");
        assertEquals("1", sent.get("schId").getAsString());
        assertEquals("8", sent.get("pageSize").getAsString());
        // One header, the eight posts of page 1, and the load-more row at the end.
        assertEquals(1 + 8 + 1, feed.getAdapter().getItemCount());
        scrollToTheEnd(feed);
        // page 2 brought the last two posts, and the empty page 3 ended paging
        assertEquals(1 + 10 + 1, feed.getAdapter().getItemCount());
        // pageIndex 3 is the last page asked for, which shows that paging stopped after an empty
        // answer rather than after page 2.
        assertEquals("3", server.lastParams.get("circlegen/querycirclegenpagebyschid").get("pageIndex").getAsString());
        assertTrue(texts(row(feed, "1710")).contains("校园跑步打卡第一周完成"));
    }

    @Test
    public void feedFromTheCacheWhenOffline() throws Exception {
        feed(signIn());
        // Stopping the server and clearing the active network makes the second MainActivity fall
        // back to what the first one stored.
        server.stop();
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(net).setActiveNetworkInfo(null);
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = feed(offline);
        // netView is the offline banner that the home tab shows when there is no network.
        assertEquals(View.VISIBLE, home(offline).findViewById(R.id.netView).getVisibility());
        assertEquals(8, CircleTest.comments(feed));
        assertTrue(texts(row(feed, "1703")).contains("第一次在校友圈发动态，大家好"));
        // Starts a new stub server, since the one stopped above cannot serve the rest of the run.
        server = CampusServer.start(0);
    }

    @Test
    public void opensAPostFromTheFeedAndSeeingItCountsThere() throws Exception {
        MainActivity main = signIn();
        View row = row(feed(main), "1701");
        // guanzhuNum shows the post's view count, 3 before opening it. Opening the detail raises
        // the server's seeNum to 4, and once the detail's result is delivered to main the row
        // shows 4 without a reload.
        assertEquals("3", text(row, R.id.guanzhuNum));
        row.performClick();
        SchoolCircleDetail detail = next(main, SchoolCircleDetail.class);
        assertEquals("1701", detail.getIntent().getStringExtra("itemId"));
        PracticeTest.waitText(detail, "有空调吗？");
        settle();
        assertEquals("4", server.find("circlegen", "id", "1701").get("seeNum").getAsString());
        detail.findViewById(R.id.head_left).performClick();
        // Passes the detail's own result code and intent back to main, as Android would when the
        // detail finishes after head_left is pressed.
        shadowOf(main).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertEquals("4", text(row, R.id.guanzhuNum));
    }

    @Test
    public void likesAPostAndTakesTheLikeBack() throws Exception {
        final View row = row(feed(signIn()), "1702");
        // textZan shows the word 赞 while a post has no likes and the number once it has some, so
        // the text changes from 赞 to 1 and back to 赞.
        assertEquals("赞", text(row, R.id.textZan));
        row.findViewById(R.id.zanRelative).performClick();
        waitFor(() -> "1".equals(text(row, R.id.textZan)));
        assertEquals("1", server.find("circlegen", "id", "1702").get("zanNum").getAsString());
        row.findViewById(R.id.zanRelative).performClick();
        waitFor(() -> "赞".equals(text(row, R.id.textZan)));
        assertEquals("0", server.find("circlegen", "id", "1702").get("zanNum").getAsString());
        // After a like and its withdrawal, the zan table still holds exactly one row.
        assertTrue(server.rows("tcirclezangen").size() == 1);
    }

    /** Types the text into the feed's comment dialog and sends it. */
    static Dialog write(String text) {
        // Works on whichever dialog was shown last, so the comment dialog must be the newest
        // dialog when this is called.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.customEditText)).setText(text);
        dialog.findViewById(R.id.customDialogButton).performClick();
        return dialog;
    }

    @Test
    public void commentsOnAPostFromTheFeedAndAnEmptyCommentIsRefused() throws Exception {
        RecyclerView feed = feed(signIn());
        final View row = row(feed, "1702");
        row.findViewById(R.id.pinglunRelative).performClick();
        // An empty text is refused with a toast and the dialog stays open, so the next write
        // reuses it.
        write("");
        assertEquals("还没有填写内容哦", lastToast());
        final Dialog dialog = write("一定准时参加");
        waitFor(() -> !dialog.isShowing());
        assertEquals("1", text(row, R.id.commentNum));
        // The row's inline list shows the author's name, then the text, for the new comment.
        waitFor(() -> texts(row.findViewById(R.id.myListView)).equals(Arrays.asList("李明", "一定准时参加")));
        JsonObject comment = server.rows("circlecommentgen").get(0);
        assertEquals("1702", comment.get("cid").getAsString());
        // commId is the signed-in user's id, 11.
        assertEquals("11", comment.get("commId").getAsString());
        // Another post's existing comment is still shown, so adding a comment to 1702 did not
        // disturb its neighbour.
        assertTrue(texts(row(feed, "1701")).contains("有空调吗？"));
    }

    @Test
    public void repliesToACommentInTheFeedButNotToMyself() throws Exception {
        final View row = row(feed(signIn()), "1701");
        final ListView comments = row.findViewById(R.id.myListView);
        // Post 1701 starts with ten comments; tapping the first commenter's name opens a reply to
        // that comment.
        waitFor(() -> comments.getChildCount() == 10);
        comments.getChildAt(0).findViewById(R.id.commentName).performClick();
        final Dialog dialog = write("有的，很凉快");
        waitFor(() -> !dialog.isShowing());
        JsonObject reply = server.rows("circlecommentgen").get(0);
        assertEquals("1701", reply.get("cid").getAsString());
        // replyId carries the id of the comment's author, 1501, as stored by the server.
        assertEquals("1501", reply.get("replyId").getAsString());
        assertEquals("11", reply.get("commId").getAsString());
        assertEquals("11", text(row, R.id.commentNum));
        waitFor(() -> comments.getChildCount() == 11);
        // A reply row reads: replier, the word 回复, the person replied to, then the text.
        assertEquals(Arrays.asList("李明", "回复", "周敏", "有的，很凉快"), texts(comments.getChildAt(10)));

        // Tapping the student's own new reply is refused with a toast, so the server's count for
        // 1701 stays at 11.
        comments.getChildAt(10).findViewById(R.id.commentName).performClick();
        write("自己回复自己");
        assertEquals("不可以给自己写回复哦!", lastToast());
        assertEquals(11, commentsOf("1701"));
    }

    /**
     * Counts the server's comment rows whose cid is the post, including replies; other posts' rows
     * are skipped.
     */
    static int commentsOf(String post) {
        int n = 0;
        for (JsonObject c : server.rows("circlecommentgen")) {
            if (post.equals(c.get("cid").getAsString())) n++;
        }
        return n;
    }

    @Test
    public void deletesMyOwnPostAfterConfirming() throws Exception {
        RecyclerView feed = feed(signIn());
        // The delete button is kept in the layout but left INVISIBLE on other people's posts; only
        // post 1703, which belongs to the student, shows it.
        assertEquals(View.INVISIBLE, row(feed, "1702").findViewById(R.id.delete).getVisibility());
        View mine = row(feed, "1703");
        assertEquals(View.VISIBLE, mine.findViewById(R.id.delete).getVisibility());
        mine.findViewById(R.id.delete).performClick();
        confirm("您确定删除本条数据?");
        waitFor(() -> server.find("circlegen", "id", "1703") == null);
        waitFor(() -> !texts(feed).contains("第一次在校友圈发动态，大家好"));
        // The feed drops the deleted post once the server no longer has row 1703.
        assertEquals(7, CircleTest.comments(feed));
    }

    @Test
    public void theCentreButtonPublishesAndTheFeedShowsIt() throws Exception {
        // The first sign-in leaves a MainActivity behind, but the test builds its own through a
        // controller so it can pause and resume that instance around the result.
        signIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        RecyclerView feed = feed(main);
        main.findViewById(R.id.tab_middle).performClick();
        MyRelease release = next(main, MyRelease.class);
        // Waits until the upload token has been requested, so the publish tap does not run before
        // MyRelease has its token.
        waitFor(() -> server.lastParams.containsKey("qiniu/uptokenresimg"));
        ((EditText) release.findViewById(R.id.fanKuiEdit)).setText("操场的晚霞真美");
        release.findViewById(R.id.fabuButton).performClick();
        waitFor(release::isFinishing);
        // The result is delivered while main is paused and main is then resumed, in the same order
        // Android uses when returning from the release screen.
        controller.pause();
        shadowOf(main).receiveResult(release.getIntent(), shadowOf(release).getResultCode(), shadowOf(release).getResultIntent());
        controller.resume();
        assertEquals(FirstttFragment.class, shownPage(main));
        // The server keeps the new post at index 0 of circlegen; the feed is expected to reload
        // and show it first.
        String id = server.rows("circlegen").get(0).get("id").getAsString();
        waitFor(() -> id.equals(((SchoolCircleData.ResultBody.Datas) ((BaseQuickAdapter<?, ?>) feed.getAdapter()).getItem(0)).getId()));
        assertTrue(texts(row(feed, id)).contains("操场的晚霞真美"));
    }

    @Test
    public void scansAClassSignInCodeAndAPostOfficeCode() throws Exception {
        MyTest.grant(Manifest.permission.CAMERA);
        MainActivity main = signIn();
        // Adds a class hour for user 11 whose sign-in code is OS1, so scanning OS1 signs it and
        // sets ifSign to 1.
        server.rows("clahourobjgen").add(ClassroomTest.hour("1901", "11", "2018-06-04", "操作系统", "OS1"));
        home(main).findViewById(R.id.scanCode).performClick();
        PostOfficeTest.scan(main, "OS1", false);
        WelcomeTest.waitToast("签到成功");
        assertEquals(CheckInActivity.class.getName(), started(main).getComponent().getClassName());
        assertEquals("1", server.find("clahourobjgen", "id", "1901").get("ifSign").getAsString());

        home(main).findViewById(R.id.scanCode).performClick();
        // A code that matches none of the student's class hours only shows a toast.
        PostOfficeTest.scan(main, "XX9", false);
        WelcomeTest.waitToast("签到码无效，不是您的课程");

        home(main).findViewById(R.id.scanCode).performClick();
        // The post! prefix is routed to the small post office rather than to class sign-in.
        PostOfficeTest.scan(main, "post!1", false);
        assertEquals(SmallPostOffice.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void aNewerVersionIsOfferedForDownload() throws Exception {
        MyTest.grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JsonObject version = server.rows("versiongen").get(0);
        // versionNu 99 is newer than the installed version, so the update dialog shows the row's
        // content; confirming it opens DownLoadActivity and saves the row's download url under
        // updateUrl.
        version.addProperty("versionNu", "99");
        version.addProperty("content", "新版本：校友圈更流畅");
        MainActivity main = signIn();
        confirm("新版本：校友圈更流畅");
        assertEquals(DownLoadActivity.class.getName(), started(main).getComponent().getClassName());
        assertEquals("http://www.campus.example/app/campus.apk", SpUtil.get(main, "updateUrl", ""));
    }

    @Test
    public void recordsTheLocationOnceAllowed() throws Exception {
        System.setProperty("campus.location", PracticeTest.COMPANY);
        // The location permissions start out denied, so the first location attempt stores nothing
        // and asks for them instead.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = signIn();
        feed(main);
        assertNull(SpUtil.get(main, "latitude", null));
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        MyTest.grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // new int[n] is all zeros, and zero is PackageManager.PERMISSION_GRANTED, so this reports
        // every requested permission as granted.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        waitFor(() -> SpUtil.get(main, "latitude", null) != null);
        // The saved coordinates come from the location set through campus.location above, stored
        // as strings.
        assertEquals("30.2765", SpUtil.get(main, "latitude", null));
        assertEquals("120.1312", SpUtil.get(main, "longitude", null));
    }
}
