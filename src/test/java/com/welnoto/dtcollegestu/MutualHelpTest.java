/*
 * Drives the mutual-help screens under Robolectric against the in-process CampusServer, and also
 * calls the server's rules directly. `as` turns a user id and alternating key/value strings into a
 * request body and runs the named rule under the server's lock, and `demand` seeds demands through
 * it. `page` and `list` wait until a tab fragment's view exists and its RecyclerView has laid-out
 * rows. Each test seeds rows, walks the app through the hub or the "my help" screens, and then
 * checks the server's rows or the last request parameters. Several tests read counters such as
 * supportNum and joinNum off the object a rule returned, expecting the server to update that same
 * object in place. assertRefused expects a rule to throw CampusServer.Refused with an exact
 * message.
 */
package com.welnoto.dtcollegestu;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.CreateGuestActivity;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.mutual_help.DemandDetails;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.mutual_help.GrabASinglePeopleList;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.mutual_help.MutualHelpDetail;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.mutual_help.MutualHelpMyTwo;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.mutual_help.ReleaseMutualHelpActivity;
import com.welnoto.dtcollegestu.ui.fragment.DoubleMutualHelp;
import com.welnoto.dtcollegestu.ui.fragment.FragmentHelpCompleteOrder;
import com.welnoto.dtcollegestu.ui.fragment.FragmentHelpMyGrab;
import com.welnoto.dtcollegestu.ui.fragment.FragmentHelpMyRelease;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.URL;

import campusserver.CampusServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mutual help: the makers hub's tab of demands and the "my help" screens, as the student 李明 (11). */
public class MutualHelpTest extends AppTestBase {

    /** Runs one own rule of the server as the user would through the app. */
    static JsonObject as(String userId, String url, String... keyValues) throws Exception {
        // The body carries userId first, then each keyValues pair in order. For ("id", "7") it is
        // {"userId": ..., "id": "7"}. An odd count of keyValues throws
        // ArrayIndexOutOfBoundsException at keyValues[i + 1].
        JsonObject p = new JsonObject();
        p.addProperty("userId", userId);
        for (int i = 0; i < keyValues.length; i += 2) {
            p.addProperty(keyValues[i], keyValues[i + 1]);
        }
        // Holding the server's monitor keeps this direct call from interleaving with other callers
        // that lock the same server. A url with no rule gives null from rules.get, and the call
        // then throws NullPointerException.
        synchronized (server) {
            return (JsonObject) server.rules.get(url).handle(server, p);
        }
    }

    /** A demand published by the user, with a reward of 20 yuan for 2 people. */
    static JsonObject demand(String userId, String name) throws Exception {
        // Every value is passed as a string, as the app sends it. payType "0" pairs with a
        // payMoney of 20, which the hub row shows as the reward. The picture test uses payType "1"
        // with needGoods instead.
        return as(userId, "needgen/addneed", "needClassId", "1", "needName", name, "needContent", name + "，谢谢",
                "needNum", "2", "startTime", "2030-06-01 09:00", "payType", "0", "payMoney", "20");
    }

    static RecyclerView list(android.app.Activity page) throws Exception {
        // Searches the activity's whole window, so the list must be the only view with id rv_list
        // on screen.
        return list(page.getWindow().getDecorView());
    }

    static RecyclerView list(View page) throws Exception {
        final RecyclerView list = page.findViewById(R.id.rv_list);
        // Waits for an adapter, at least one bound child and no pending layout, so callers can use
        // getChildAt(0) straight away. An empty list never meets this condition.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0 && !list.isLayoutRequested());
        return list;
    }

    /** The view of the screen's tab fragment of the type (the hub's or the "my help" screen's). */
    static View page(final FragmentActivity screen, final Class<? extends Fragment> type) throws Exception {
        // A one-element array lets the lambda hand back the view it found, because locals captured
        // by a lambda must be effectively final.
        final View[] page = new View[1];
        waitFor(() -> {
            // The fragments are scanned again on every poll because the pager may attach them
            // late. A matching fragment whose view is not created yet leaves null, and the wait
            // goes on. If several fragments match, the last one in the manager's list wins.
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f)) page[0] = f.getView();
            }
            return page[0] != null;
        });
        return page[0];
    }

    static String shown(View view) {
        // Joins every text under the view into one string, used both for contains checks and as
        // the assertion message.
        return texts(view).toString();
    }

    @Test
    public void browsesOpenDemandsPageByPage() throws Exception {
        // Nine open demands by user 14 span more than one page. After scrolling to the end, the
        // last request's pageIndex is expected to reach at least 3.
        for (int i = 1; i <= 9; i++) {
            demand("14", "帮忙取快递" + i);
        }
        JsonObject done = demand("14", "已结束的需求");
        // Changing needState on the returned object closes this demand in the server's store. The
        // last assertion relies on that: the closed demand must not appear in the list.
        done.addProperty("needState", "2");
        CreateGuestActivity hub = MakersTest.hub("13800000001");
        MakersTest.tab(hub, 0);
        final RecyclerView list = list(page(hub, DoubleMutualHelp.class));
        settle(); // page 1 is asked for twice on opening: a late one must not follow the later pages
        assertTrue(shown(list), shown(list).contains("帮忙取快递9") && shown(list).contains("张华") && shown(list).contains("￥20"));
        scrollToTheEnd(list);
        assertEquals(10, list.getAdapter().getItemCount()); // the 9 open demands and the footer
        assertTrue(server.lastParams.get("needgen/queryneedgenpagebyone").get("pageIndex").getAsInt() >= 3);
        // Newest demands come first, so the oldest open demand sits at adapter position 8, just
        // above the footer at position 9.
        list.scrollToPosition(8);
        waitFor(() -> shown(list).contains("帮忙取快递1"));
        assertTrue(!shown(list).contains("已结束的需求"));
    }

    @Test
    public void opensADemandWithItsPicturesThenCommentsLikesAndUnlikesIt() throws Exception {
        // The body is built by hand because needPictures is a JSON array, which `as` cannot
        // express. payType "1" rewards with goods (needGoods) rather than money.
        JsonObject p = new JsonObject();
        p.addProperty("userId", "14");
        p.addProperty("needClassId", "1");
        p.addProperty("needName", "借一把雨伞");
        p.addProperty("payType", "1");
        p.addProperty("needGoods", "一杯奶茶");
        p.add("needPictures", new JsonArray());
        p.getAsJsonArray("needPictures").add("need/umbrella.png");
        JsonObject need;
        // Takes the same lock that `as` uses.
        synchronized (server) {
            need = (JsonObject) server.rules.get("needgen/addneed").handle(server, p);
        }
        CreateGuestActivity hub = MakersTest.hub("13800000001");
        MakersTest.tab(hub, 0);
        // Only one demand exists, so the first row is the umbrella demand.
        list(page(hub, DoubleMutualHelp.class)).getChildAt(0).performClick();
        DemandDetails details = next(hub, DemandDetails.class);
        View page = details.getWindow().getDecorView();
        ContestTest.waitText(page, "发布人：张华");
        // The demand has one picture, so the details pager should end up with exactly one page.
        waitFor(() -> ((ViewPager) details.findViewById(R.id.image)).getAdapter().getCount() == 1);
        assertTrue(shown(page), shown(page).contains("借一把雨伞") && shown(page).contains("一杯奶茶") && shown(page).contains("13800000004"));

        details.findViewById(R.id.submit).performClick();
        // An empty comment is refused with a toast before any request is sent.
        assertEquals("您还没有填写内容", lastToast());
        ((EditText) details.findViewById(R.id.contextEdit)).setText("我有一把，放在宿舍楼下");
        details.findViewById(R.id.submit).performClick();
        WelcomeTest.waitToast("添加需求评论表成功");
        ContestTest.waitText(details.findViewById(R.id.demandDetailListView), "我有一把，放在宿舍楼下");
        assertTrue(shown(page).contains("李明"));

        details.findViewById(R.id.zan).performClick();
        WelcomeTest.waitToast("点赞成功");
        // ifZan is read back through the server's own single-demand query as user 11. supportNum
        // is read off the object returned when the demand was created.
        assertEquals("1", as("11", "needgen/queryoneneedgen", "id", need.get("id").getAsString()).get("ifZan").getAsString());
        assertEquals("1", need.get("supportNum").getAsString());

        // a second tap takes the like back
        details.findViewById(R.id.zan).performClick();
        WelcomeTest.waitToast("取消点赞成功");
        assertEquals("0", as("11", "needgen/queryoneneedgen", "id", need.get("id").getAsString()).get("ifZan").getAsString());
        assertEquals("0", need.get("supportNum").getAsString());
    }

    @Test
    public void grabsADemandAndSeesItInMyGrabs() throws Exception {
        JsonObject need = demand("14", "搬宿舍");
        CreateGuestActivity hub = MakersTest.hub("13800000001");
        MakersTest.tab(hub, 0);
        RecyclerView list = list(page(hub, DoubleMutualHelp.class));
        // The row's grab button only opens MutualHelpDetail; the grab itself happens on that
        // screen's button.
        list.getChildAt(0).findViewById(R.id.qiangdanButton).performClick();
        MutualHelpDetail detail = next(hub, MutualHelpDetail.class);
        ContestTest.waitText(detail.getWindow().getDecorView(), "搬宿舍");
        detail.findViewById(R.id.qiangdanButton).performClick();
        MutualHelpMyTwo my = next(detail, MutualHelpMyTwo.class);
        // The first needobjsgen row is the grab record, and robId "11" is the signed-in student.
        JsonObject grab = server.rows("needobjsgen").get(0);
        assertEquals("11", grab.get("robId").getAsString());
        assertEquals("1", need.get("joinNum").getAsString());
        // After a grab, the app opens the "my help" screen on pager index 2, where the grabs
        // fragment lives.
        assertEquals(2, ((ViewPager) my.findViewById(R.id.view_pager)).getCurrentItem());
        ContestTest.waitText(page(my, FragmentHelpMyGrab.class), "搬宿舍");

        // a second grab of the same demand is refused with the server's message
        detail.findViewById(R.id.qiangdanButton).performClick();
        WelcomeTest.waitToast("您已经抢过这个单了");
        // The refused second grab adds no second record.
        assertEquals(1, server.rows("needobjsgen").size());
    }

    @Test
    public void publishesADemandWithAPictureAndAnEmptyTitleIsRefused() throws Exception {
        WelcomeTest.signIn("13800000001", "123456", false);
        MutualHelpMyTwo my = Robolectric.buildActivity(MutualHelpMyTwo.class, new Intent()).setup().get();
        my.findViewById(R.id.head_right).performClick();
        ReleaseMutualHelpActivity add = next(my, ReleaseMutualHelpActivity.class);
        // Publishing with an empty form is refused with a toast, and the screen stays open.
        add.findViewById(R.id.head_right).performClick();
        assertEquals("请输入名称", lastToast());

        ((EditText) add.findViewById(R.id.editText1)).setText("教我做蛋糕");
        ((EditText) add.findViewById(R.id.editText2)).setText("周末在食堂二楼");
        ((EditText) add.findViewById(R.id.editText3)).setText("1");
        PracticePlanTest.pickDate(add, add.findViewById(R.id.linearLayoutTime), 1);
        ((EditText) add.findViewById(R.id.editText4)).setText("50");
        ((RecyclerView) add.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        File picture = pickFromAlbum(add);
        waitFor(() -> ReflectionHelpers.getField(add, "uploadToken") != null); // the Qiniu token asked for on opening
        add.findViewById(R.id.head_right).performClick();
        // The activity finishing is the sign that the publish request came back.
        waitFor(add::isFinishing);
        assertEquals("添加成功", lastToast());

        JsonObject need = server.rows("needgen").get(0);
        assertEquals("教我做蛋糕", need.get("needName").getAsString());
        assertEquals("50", need.get("payMoney").getAsString());
        assertEquals("11", need.get("createId").getAsString());
        String url = need.get("needLogo").getAsString();
        // The logo URL must point at the test server's root and end in .png. Its served content
        // length must then equal the picked file's size.
        assertTrue(url, url.startsWith(server.root()) && url.endsWith(".png"));
        assertEquals(picture.length(), new URL(url).openConnection().getContentLength());
        // The same URL is also stored as a needpicturesgen row.
        assertEquals(url, server.rows("needpicturesgen").get(0).get("needPictures").getAsString());
    }

    @Test
    public void confirmsAGrabberAndTheOrderThenSeesItCompleted() throws Exception {
        // User 11 publishes and user 14 grabs, so the signed-in student is the publisher here.
        JsonObject need = demand("11", "陪练羽毛球");
        as("14", "needobjsgen/addneedobjsgen", "needId", need.get("id").getAsString());
        WelcomeTest.signIn("13800000001", "123456", false);
        MutualHelpMyTwo my = Robolectric.buildActivity(MutualHelpMyTwo.class, new Intent()).setup().get();
        RecyclerView releases = list(page(my, FragmentHelpMyRelease.class));
        settle(); // page 1 is asked for twice on opening
        assertTrue(shown(releases), shown(releases).contains("陪练羽毛球") && shown(releases).contains("进行中"));

        // grabPeople on a release row opens the list of people who grabbed it.
        releases.getChildAt(0).findViewById(R.id.grabPeople).performClick();
        GrabASinglePeopleList grabbers = next(my, GrabASinglePeopleList.class);
        RecyclerView people = list(grabbers);
        assertTrue(shown(people), shown(people).contains("抢单人：张华") && shown(people).contains("手机号：13800000004"));
        people.getChildAt(0).findViewById(R.id.configGrabSinglePeopleButton).performClick();
        WelcomeTest.waitToast("确定抢单人成功");
        // Confirming a grabber stores isRob "0" on that grab row.
        assertEquals("0", server.rows("needobjsgen").get(0).get("isRob").getAsString());
        assertTrue(shown(people), shown(people).contains("已确定"));
        // Rebinding the row checks that "confirmed" comes from the row's data, not only from the
        // view that was just changed.
        people.getAdapter().notifyItemChanged(0); // the row is bound again
        waitFor(() -> !people.hasPendingAdapterUpdates() && !people.isLayoutRequested());
        assertTrue(shown(people), shown(people).contains("已确定"));
        // Clearing lastParams lets the check below prove that the second tap sent no addrob
        // request at all.
        server.lastParams.clear();
        people.getChildAt(0).findViewById(R.id.configGrabSinglePeopleButton).performClick();
        settle();
        assertFalse(server.lastParams.containsKey("needobjsgen/addrob"));

        releases.getChildAt(0).findViewById(R.id.configDingDan).performClick();
        WelcomeTest.waitToast("确认订单成功");
        // Confirming the order sets needState to "2", the same value used elsewhere to close a
        // demand.
        assertEquals("2", need.get("needState").getAsString());
        ContestTest.waitText(releases, "已完成");

        // opened again, its completed tab holds the order, as it does for the confirmed grabber
        MutualHelpMyTwo again = Robolectric.buildActivity(MutualHelpMyTwo.class, new Intent()).setup().get();
        // The successGrab tab moves the pager to index 1, the completed-orders fragment.
        again.findViewById(R.id.successGrab).performClick();
        assertEquals(1, ((ViewPager) again.findViewById(R.id.view_pager)).getCurrentItem());
        ContestTest.waitText(page(again, FragmentHelpCompleteOrder.class), "陪练羽毛球");
        // Queried as user 14, the grabber, the finished-orders rule also returns this one order.
        assertEquals(1, as("14", "needgen/queryneedmyfinishgenpage").getAsJsonArray("datas").size());
    }

    @Test
    public void cancelsOneOfMyReleases() throws Exception {
        demand("11", "代买早饭");
        // The second demand is the newest, so it shows at row 0. The first demand ends up at row
        // 1, which is the one cancelled.
        JsonObject kept = demand("11", "借充电宝");
        WelcomeTest.signIn("13800000001", "123456", false);
        MutualHelpMyTwo my = Robolectric.buildActivity(MutualHelpMyTwo.class, new Intent()).setup().get();
        final RecyclerView releases = list(page(my, FragmentHelpMyRelease.class));
        settle(); // page 1 is asked for twice on opening
        assertEquals("借充电宝", ((android.widget.TextView) releases.getChildAt(0).findViewById(R.id.fragmentOneStr4)).getText().toString());
        PracticePlanTest.row(releases, 1).findViewById(R.id.cancleBtn).performClick();
        WelcomeTest.waitToast("取消发布成功");
        assertEquals(1, server.rows("needgen").size());
        // JsonObject equality compares content, so the remaining row must match the kept demand
        // field for field.
        assertEquals(kept, server.rows("needgen").get(0));
        waitFor(() -> !shown(releases).contains("代买早饭"));
    }

    @Test
    public void aRefusedPageOfMyReleasesIsRetriedFromTheFooter() throws Exception {
        for (int i = 1; i <= 9; i++) {
            demand("11", "代买早饭" + i);
        }
        // The real rule is kept and wrapped so that page 2 is refused exactly once. The flag array
        // lets the lambda record that first refusal, and every later call, including the retry,
        // goes to the real rule.
        final CampusServer.Rule mine = server.rules.get("needgen/queryneedgenpage");
        final boolean[] refused = {false};
        server.rules.put("needgen/queryneedgenpage", (s, p) -> {
            if ("2".equals(p.get("pageIndex").getAsString()) && !refused[0]) {
                refused[0] = true;
                throw new CampusServer.Refused("服务器繁忙");
            }
            return mine.handle(s, p);
        });
        WelcomeTest.signIn("13800000001", "123456", false);
        MutualHelpMyTwo my = Robolectric.buildActivity(MutualHelpMyTwo.class, new Intent()).setup().get();
        final RecyclerView releases = list(page(my, FragmentHelpMyRelease.class));
        settle(); // page 1 is asked for twice on opening
        waitFor(() -> {
            // Scrolls to the footer on every poll, because rows appended meanwhile push the footer
            // further down.
            releases.scrollToPosition(releases.getAdapter().getItemCount() - 1);
            return shown(releases).contains("加载失败，点击重试");
        });
        // The oldest demand lies on the refused page 2, so it must not be shown yet.
        assertTrue(!shown(releases).contains("代买早饭1"));
        // The footer is the last adapter item, and tapping it asks for the failed page again.
        PracticePlanTest.row(releases, releases.getAdapter().getItemCount() - 1).performClick();
        waitFor(() -> {
            releases.scrollToPosition(releases.getAdapter().getItemCount() - 1);
            return shown(releases).contains("代买早饭1");
        });
    }

    @Test
    public void cancelsMyGrab() throws Exception {
        JsonObject need = demand("14", "帮忙占座");
        as("11", "needobjsgen/addneedobjsgen", "needId", need.get("id").getAsString());
        WelcomeTest.signIn("13800000001", "123456", false);
        // MutualHelpFlag 3 makes the screen open with the grabs fragment, which page() then finds.
        Intent intent = new Intent().putExtra("MutualHelpFlag", 3);
        MutualHelpMyTwo my = Robolectric.buildActivity(MutualHelpMyTwo.class, intent).setup().get();
        final RecyclerView grabs = list(page(my, FragmentHelpMyGrab.class));
        assertTrue(shown(grabs), shown(grabs).contains("帮忙占座") && shown(grabs).contains("进行中"));
        grabs.getChildAt(0).findViewById(R.id.cancleBtn).performClick();
        WelcomeTest.waitToast("取消抢单成功");
        // Cancelling deletes the grab record and lowers the demand's joinNum from 1 back to 0.
        assertTrue(server.rows("needobjsgen").isEmpty());
        assertEquals("0", need.get("joinNum").getAsString());
        waitFor(() -> !shown(grabs).contains("帮忙占座"));
    }

    @Test
    public void theRulesOfGrabsLikesAndOwnDemands() throws Exception {
        // These checks call the rules directly with no UI. Each refusal must carry its exact
        // message.
        JsonObject need = demand("14", "修自行车");
        String id = need.get("id").getAsString();
        assertRefused("不能抢自己发布的需求", "14", "needobjsgen/addneedobjsgen", "needId", id);
        JsonObject grab = as("11", "needobjsgen/addneedobjsgen", "needId", id);
        // only the publisher sees and confirms the grabbers, withdraws or closes the demand
        assertRefused("只能操作自己发布的需求", "11", "needobjsgen/queryneedobjsgenpagebyid", "id", id);
        assertRefused("只能确定自己需求的抢单人", "11", "needobjsgen/addrob", "id", grab.get("id").getAsString(), "isRob", "0");
        assertRefused("只能操作自己发布的需求", "11", "needgen/updneedgenbyid", "id", id, "needState", "2");
        assertRefused("只能操作自己发布的需求", "11", "needgen/delneedgen", "id", id);
        // nobody else drops my grab
        assertRefused("记录不存在", "13", "needobjsgen/delneedobjsgen", "id", grab.get("id").getAsString());
        // one like each, and an unlike needs a like
        as("11", "needupvotegen/addneedupvotegenbyneed", "id", id);
        assertRefused("您已经点过赞了", "11", "needupvotegen/addneedupvotegenbyneed", "id", id);
        as("11", "needupvotegen/delneedupvotegen", "id", id);
        assertRefused("您还没有点赞", "11", "needupvotegen/delneedupvotegen", "id", id);
        // One like followed by one unlike leaves supportNum at "0".
        assertEquals("0", need.get("supportNum").getAsString());
        // a closed demand takes no more grabs; a withdrawn one takes its grabs along
        as("14", "needgen/updneedgenbyid", "id", id, "needState", "2");
        assertRefused("该需求已结束", "13", "needobjsgen/addneedobjsgen", "needId", id);
        as("14", "needgen/delneedgen", "id", id);
        // Deleting the demand also removes its grab rows, and find then returns null for its id.
        assertTrue(server.rows("needobjsgen").isEmpty());
        assertNull(server.find("needgen", "id", id));
    }

    static void assertRefused(String message, String userId, String url, String... keyValues) throws Exception {
        try {
            as(userId, url, keyValues);
            // A rule that returns normally fails the test here. A Refused with another message
            // fails assertEquals, and any other exception propagates out of the method.
            throw new AssertionError("not refused: " + url);
        } catch (CampusServer.Refused e) {
            assertEquals(message, e.getMessage());
        }
    }
}
