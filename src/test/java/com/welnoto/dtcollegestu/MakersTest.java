/*
 * Robolectric tests of the makers hub and its clubs, clubs' activities, comments, goods and member
 * management, driven against the in-process stub server. Before each test, clubsOfTheSchool builds
 * the fixture through the server's own rules, using as(), which runs each rule as a given user
 * exactly as a request would. The fields photo, dance, books and flash hold the JsonObjects those
 * rules returned, and the tests read their counters (zanNum, number, joinNum, commentNum) after
 * the app's requests have run. Helpers such as hub, makers, clubs, club and menu open screens by
 * the same taps a user makes, so every test starts from a fully loaded list.
 */
package com.welnoto.dtcollegestu;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.CreateGuestActivity;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.community.AllCommunity;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.flea_city.WebViewMyOrder;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.mutual_help.MutualHelpMyTwo;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.community.CommunityActivity;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.community.CommunityDetail;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.community.CommunityIntroduction;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.community.CommunityManagement;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.community.CommunityRanking;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.community.CreateCommunity;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.community.MyCommunityy;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.community.MyJoin;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.community.ReleaseActivity;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.community.ReleaseGoods;
import com.welnoto.dtcollegestu.ui.fragment.DoubleAllTheChips;
import com.welnoto.dtcollegestu.ui.fragment.DoubleCreateAGuest;
import com.welnoto.dtcollegestu.ui.fragment.DoubleFleaCity;
import com.welnoto.dtcollegestu.ui.fragment.DoubleMutualHelp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.Arrays;

import static campusserver.CampusServer.str;
import static com.welnoto.dtcollegestu.ContestTest.waitText;
import static com.welnoto.dtcollegestu.PracticePlanTest.row;
import static com.welnoto.dtcollegestu.WelcomeTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MakersTest extends AppTestBase {

    /**
     * The three clubs and the dance club's activity made in clubsOfTheSchool; the tests read ids
     * and counters from them.
     */
    private JsonObject photo, dance, books, flash;

    /** As the user, through the server's own rule of the url. */
    static JsonObject as(String userId, String url, JsonObject p) throws Exception {
        // userId is written into the given params object, so the caller's object is changed as
        // well.
        p.addProperty("userId", userId);
        // The rule runs while holding the server's monitor, so it cannot interleave with other
        // code that synchronizes on server.
        synchronized (server) {
            return (JsonObject) server.rules.get(url).handle(server, p);
        }
    }

    static JsonObject as(String userId, String url, String... keyValues) throws Exception {
        JsonObject p = new JsonObject();
        // The array must hold key, value, key, value…; with an odd length the last key has no
        // value, and reading keyValues[i + 1] throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keyValues.length; i += 2) {
            p.addProperty(keyValues[i], keyValues[i + 1]);
        }
        return as(userId, url, p);
    }

    /**
     * Returns the membership row of userId in the club, pending or approved, or null if none
     * exists; tests use null to prove that a leave, a rejection or a removal took effect.
     */
    static JsonObject member(JsonObject club, String userId) {
        for (JsonObject m : server.rows("cteamnumbergen")) {
            if (str(m, "teamId").equals(str(club, "id")) && str(m, "nemId").equals(userId)) return m;
        }
        return null;
    }

    /**
     * The school's clubs, made as their members made them: 李明's photo club with 张华 in it and
     * 王老师 and 周敏 waiting; 张华's dance club with 李明 in it, an activity 张华 takes part in,
     * comments and goods; 王老师's reading club. Likes rank dance before photo before reading.
     */
    @Before
    public void clubsOfTheSchool() throws Exception {
        books = as("13", "cteamgen/addcteamgen", "teamName", "读书会", "teamDesc", "每月共读一本书", "teamImg", "");
        photo = as("11", "cteamgen/addcteamgen", "teamName", "摄影社", "teamDesc", "用镜头记录校园生活", "teamImg", "");
        dance = as("14", "cteamgen/addcteamgen", "teamName", "街舞社", "teamDesc", "每周三晚上体育馆练习", "teamImg", "");
        // Each pair is {applicant, approver}; a null approver leaves the application pending.
        // Clubs are picked like this: a null approver or approver 11 means photo, anything else
        // means dance. So 14 joins photo approved by 11, 11 joins dance approved by 14, and 13 and
        // 1501 stay waiting on photo.
        for (String[] join : new String[][]{{"14", "11"}, {"11", "14"}, {"13", null}, {"1501", null}}) {
            JsonObject club = join[1] == null || join[1].equals("11") ? photo : dance;
            as(join[0], "cteamnumbergen/addcteamnumbergen", "teamId", str(club, "id"));
            if (join[1] != null) as(join[1], "cteamnumbergen/trueaddcteamnumber", "teamId", str(club, "id"), "nemId", join[0]);
        }
        // Likes: dance gets two (13 and 1501), photo one (13) and reading none, which gives the
        // hot and ranked orders the tests expect.
        as("13", "cteamzangen/addcteamzangen", "teamId", str(dance, "id"));
        as("1501", "cteamzangen/addcteamzangen", "teamId", str(dance, "id"));
        as("13", "cteamzangen/addcteamzangen", "teamId", str(photo, "id"));
        as("14", "cteamcommentgen/addcteamcommentgen", "teamId", str(dance, "id"), "comContent", "欢迎大家加入街舞社");
        // The application window closes before the activity starts, and the times use a
        // fixed-width year-first format.
        flash = as("14", "needgen/addactivitygen", "teamId", str(dance, "id"), "needName", "街舞快闪", "needContent",
                "周五晚上在食堂门口快闪表演", "startTime", "2030-04-06 19:00", "endTime", "2030-04-06 21:00", "needNum", "20",
                "termini", "第一食堂", "applyStartTime", "2030-03-20 08:00", "applyEndTime", "2030-04-01 20:00", "needLogo", "");
        // The creator, 14, takes part in the activity, so joinNum starts at 1.
        as("14", "needobjsgen/addactivityobjsgen", "needId", str(flash, "id"));
        as("14", "activitycommentgen/addactivitycommentgen", "acId", str(flash, "id"), "comContent", "一起来跳舞吧");
        JsonObject goods = new JsonObject();
        goods.addProperty("teamId", str(dance, "id"));
        goods.addProperty("goodName", "街舞社纪念T恤");
        goods.addProperty("goodDes", "纯棉，多种尺码");
        goods.addProperty("newPrice", "39");
        // logo is sent as a JSON array of picture names rather than a string, so it is added as an
        // element instead of through addProperty.
        goods.add("logo", new com.google.gson.JsonParser().parse("[\"tshirt.png\"]"));
        as("14", "tradegoodsgen/addactivitygoodsgen", goods);
    }

    /** Signs in and opens the makers hub as the home grid does, with the module's name. */
    static CreateGuestActivity hub(String phone) throws Exception {
        WelcomeTest.signIn(phone, "123456", false);
        // The name extra becomes the hub's title, as the home grid passes the module name.
        return Robolectric.buildActivity(CreateGuestActivity.class, new Intent().putExtra("name", "双创")).setup().get();
    }

    static View popupItem(int id) {
        // Reads from the latest popup window, so the menu must have been opened just before.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /**
     * The first child of the tab layout holds one view per tab in order, and clicking the view at
     * index tab selects it; index 3 is the makers tab.
     */
    static void tab(CreateGuestActivity hub, int tab) {
        ((ViewGroup) ((ViewGroup) hub.findViewById(R.id.tl_6)).getChildAt(0)).getChildAt(tab).performClick();
    }

    /** The makers tab of the hub, with its lists loaded. */
    static CreateGuestActivity makers(String phone) throws Exception {
        CreateGuestActivity hub = hub(phone);
        tab(hub, 3);
        // The latest activity's name showing means the makers tab's own list has loaded.
        waitText(hub.getWindow().getDecorView(), "街舞快闪");
        settle(); // the hot clubs and the goods come in answers of their own
        return hub;
    }

    /** Signs in and opens the clubs from the makers tab's menu of the hub. */
    static AllCommunity clubs(String phone) throws Exception {
        CreateGuestActivity hub = hub(phone);
        tab(hub, 3);
        hub.findViewById(R.id.rightRelative).performClick();
        popupItem(R.id.community).performClick();
        AllCommunity clubs = next(hub, AllCommunity.class);
        // Four rows, of which positions 1 to 3 hold the three clubs in the tests below.
        ContestTest.waitRows((RecyclerView) clubs.findViewById(R.id.rv_list), 4);
        settle(); // asked for twice on opening (initData and onResume): both answers first
        return clubs;
    }


    /** Picks an entry of the clubs' top-right menu. */
    static <T extends Activity> T menu(AllCommunity clubs, int item, Class<T> screen) throws Exception {
        clubs.findViewById(R.id.head_right).performClick();
        popupItem(item).performClick();
        return next(clubs, screen);
    }

    /** Opens the club of the adapter position from the clubs' list. */
    static CommunityActivity club(AllCommunity clubs, int position, String name) throws Exception {
        // The position counts the list's rows the same way as the waitRows call in clubs.
        row((RecyclerView) clubs.findViewById(R.id.rv_list), position).performClick();
        CommunityActivity club = next(clubs, CommunityActivity.class);
        waitText(club.getWindow().getDecorView(), name);
        return club;
    }

    static boolean shows(ImageView view, int drawable) {
        // getCurrent resolves a selector to the drawable it currently shows, and drawables
        // inflated from the same resource share one ConstantState, so equal states mean the view
        // shows that resource.
        return view.getDrawable() != null && view.getDrawable().getCurrent().getConstantState()
                == view.getResources().getDrawable(drawable).getConstantState();
    }

    static void waitIcon(final ImageView view, final int drawable) throws Exception {
        waitFor(() -> shows(view, drawable));
    }

    static String shown(Activity screen) {
        return texts(screen.getWindow().getDecorView()).toString();
    }

    /** The row of the list view that shows the text. */
    static View rowOf(final AdapterView<?> list, final String text) throws Exception {
        // One-element array so the lambda can hand out the row it found.
        final View[] found = new View[1];
        waitFor(() -> {
            // Only laid-out children are searched, and on a duplicate the last match wins; the
            // scan repeats until some row contains the text.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Picks a picture from the gallery through the screen's picture sheet opened by the view. */
    static void pickPhoto(Activity screen, int trigger) throws Exception {
        // Storage is granted first, so the picture sheet does not stop to ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(trigger).performClick();
        // tuku is the gallery entry of the picture sheet, which must answer with an ACTION_PICK
        // request for a result.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tuku).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // An 8 by 8 PNG written to a temp file stands as the picked picture and is handed back
        // through the file uri as a RESULT_OK answer.
        File png = File.createTempFile("club", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    /** The file the stubs/ server holds under the url it answered. */
    static long served(String url) throws Exception {
        // The url must point below the stub server's root and name something beyond it, or the
        // test fails with the url as the message.
        assertTrue(url, url.startsWith(server.root()) && url.length() > server.root().length());
        // Content-Length of the served file; URLConnection returns -1 when the length is unknown,
        // so callers check that it is greater than zero.
        return new URL(url).openConnection().getContentLength();
    }

    @Test
    public void openTheMakersHubWithItsFourTabs() throws Exception {
        CreateGuestActivity hub = hub("13800000001");
        // Lets the answers to the first two tabs' requests arrive before their views are replaced.
        settle(); // the first two tabs' answers, before their views go
        assertEquals("双创", ((TextView) hub.findViewById(R.id.titlename)).getText().toString());
        CommonTabLayout tabs = (CommonTabLayout) hub.findViewById(R.id.tl_6);
        assertEquals(4, tabs.getTabCount());
        assertEquals("互助 蚤市 众筹 创客", tabs.getTitleView(0).getText() + " " + tabs.getTitleView(1).getText() + " "
                + tabs.getTitleView(2).getText() + " " + tabs.getTitleView(3).getText());
        ViewPager pager = (ViewPager) hub.findViewById(R.id.ucvp);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        assertEquals(Arrays.asList(DoubleMutualHelp.class, DoubleFleaCity.class, DoubleAllTheChips.class, DoubleCreateAGuest.class),
                Arrays.asList(pages.getItem(0).getClass(), pages.getItem(1).getClass(), pages.getItem(2).getClass(), pages.getItem(3).getClass()));
        // The top-right menu depends on the tab: my help on tab 0, my orders on tab 1, only a
        // toast on tab 2.
        hub.findViewById(R.id.rightRelative).performClick();
        popupItem(R.id.myHelp).performClick();
        next(hub, MutualHelpMyTwo.class);
        tab(hub, 1);
        hub.findViewById(R.id.rightRelative).performClick();
        popupItem(R.id.myOrder).performClick();
        next(hub, WebViewMyOrder.class);
        tab(hub, 2);
        assertEquals(2, pager.getCurrentItem());
        hub.findViewById(R.id.rightRelative).performClick();
        assertEquals("此功能暂未开放", lastToast());
        tab(hub, 3);
        assertEquals(3, tabs.getCurrentTab());
        waitText(hub.getWindow().getDecorView(), "街舞社纪念T恤");
    }

    @Test
    public void browseHotClubsGoodsAndLatestActivitiesAndLikeThem() throws Exception {
        CreateGuestActivity hub = makers("13800000001");
        ListView hot = (ListView) hub.findViewById(R.id.listViewOne);
        // Hot clubs by likes: dance 2, photo 1, reading 0.
        assertEquals(Arrays.asList("街舞社", "摄影社", "读书会"), Arrays.asList(texts(hot.getChildAt(0)).get(0),
                texts(hot.getChildAt(1)).get(0), texts(hot.getChildAt(2)).get(0)));
        assertTrue(texts(hub.findViewById(R.id.listViewTwo)).contains("纯棉，多种尺码"));
        rowOf(hot, "摄影社").findViewById(R.id.zan).performClick();
        // Liking photo raises it to 2; it ties with dance and keeps its place at index 1.
        waitFor(() -> "2".equals(((TextView) hot.getChildAt(1).findViewById(R.id.community_good)).getText().toString()));
        assertEquals("摄影社", texts(hot.getChildAt(1)).get(0));
        rowOf(hot, "摄影社").findViewById(R.id.zan).performClick();
        waitToast("您已经点过赞了");
        // A second like from the same user is refused, so photo's count stays at 2.
        assertEquals("2", str(photo, "zanNum"));

        ListView latest = (ListView) hub.findViewById(R.id.listViewThree);
        rowOf(latest, "街舞快闪").findViewById(R.id.zan).performClick();
        // The activity starts without likes, so one like shows 1.
        waitFor(() -> "1".equals(((TextView) latest.getChildAt(0).findViewById(R.id.community_good)).getText().toString()));
        latest.performItemClick(latest.getChildAt(0), 0, 0);
        CommunityDetail detail = next(hub, CommunityDetail.class);
        assertEquals(str(flash, "id"), detail.getIntent().getStringExtra("itemId"));
        // A hot club row opens the club itself, with its teamId passed on.
        hot.performItemClick(hot.getChildAt(2), 2, 2);
        assertEquals(str(books, "id"), next(hub, CommunityActivity.class).getIntent().getStringExtra("teamId"));
    }

    @Test
    public void browseRecommendedClubsTheRankingAndTheIntroduction() throws Exception {
        AllCommunity clubs = clubs("13800000001");
        RecyclerView list = (RecyclerView) clubs.findViewById(R.id.rv_list);
        assertEquals(Arrays.asList("街舞社", "每周三晚上体育馆练习"), texts(row(list, 1)));
        assertEquals(Arrays.asList("读书会", "每月共读一本书"), texts(row(list, 3)));
        // The recommended list and the ranking below use the same url with page sizes 8 and 15, so
        // the page size shows which screen asked.
        assertEquals("8", server.lastParams.get("cteamnumbergen/querycteamrecgenpage").get("pageSize").getAsString());

        clubs.findViewById(R.id.clubRanking).performClick();
        CommunityRanking ranking = next(clubs, CommunityRanking.class);
        RecyclerView ranked = (RecyclerView) ranking.findViewById(R.id.rv_list);
        ContestTest.waitRows(ranked, 3);
        assertEquals("摄影社", texts(row(ranked, 1)).get(0));
        assertEquals("15", server.lastParams.get("cteamnumbergen/querycteamrecgenpage").get("pageSize").getAsString());
        row(ranked, 2).performClick();
        assertEquals(str(books, "id"), next(ranking, CommunityActivity.class).getIntent().getStringExtra("teamId"));

        clubs.findViewById(R.id.clubIntroduction).performClick();
        CommunityIntroduction intro = next(clubs, CommunityIntroduction.class);
        waitText(intro.getWindow().getDecorView(), "可以创建自己的兴趣社团，与校友们交流互动");
        // The introduction shows four entries under its text.
        assertEquals(4, ((ListView) intro.findViewById(R.id.listview)).getAdapter().getCount());
    }

    @Test
    public void createAClubWithItsLogoAndANamelessOneIsRefused() throws Exception {
        CreateCommunity create = menu(clubs("13800000001"), R.id.create_community, CreateCommunity.class);
        // The upload token is read by reflection; the create tap needs it in order to upload the
        // logo.
        waitFor(() -> ReflectionHelpers.getField(create, "uploadToken") != null); // the Qiniu token asked for on opening
        ((EditText) create.findViewById(R.id.comminityDetail)).setText("一起做机器人");
        // Tapping create with a description but no name is refused before anything is sent.
        create.findViewById(R.id.createDone).performClick();
        assertEquals("请输入社团名称", lastToast());

        ((EditText) create.findViewById(R.id.communityName)).setText("机器人社");
        pickPhoto(create, R.id.clickImage);
        create.findViewById(R.id.createDone).performClick();
        waitToast("团队创建成功");
        assertTrue(create.isFinishing());
        JsonObject club = server.find("cteamgen", "teamName", "机器人社");
        assertEquals("一起做机器人", str(club, "teamDesc"));
        assertEquals("11", str(club, "createId"));
        // The uploaded logo is really held by the stub server under the stored url.
        assertTrue(served(str(club, "teamImg")) > 0);
        JsonObject creator = server.find("cteamnumbergen", "teamId", str(club, "id"));
        // The creator joins as an approved member (nemState 1), marked as creator, with the right
        // to publish activities.
        assertEquals(Arrays.asList("11", "1", "1", "1"), Arrays.asList(str(creator, "nemId"), str(creator, "nemState"),
                str(creator, "ifCreate"), str(creator, "activityPow")));
    }

    @Test
    public void seeMyClubsAndTheClubsIJoinedAndLeaveOne() throws Exception {
        AllCommunity clubs = clubs("13800000001");
        MyCommunityy mine = menu(clubs, R.id.my_community, MyCommunityy.class);
        // The school name, the user's name and motto head the page once its profile answer has
        // arrived.
        waitText(mine.getWindow().getDecorView(), "示范大学");
        assertTrue(shown(mine), shown(mine).contains("李明") && shown(mine).contains("好好学习，天天向上"));
        AdapterView<?> managed = (AdapterView<?>) mine.findViewById(R.id.horizon_listview);
        View mineRow = rowOf(managed, "摄影社");
        // Photo was made with an empty teamImg, so its row shows the empty_photo placeholder.
        assertTrue(shows((ImageView) mineRow.findViewById(R.id.hImage), R.drawable.empty_photo));
        // Only photo is managed by user 11; dance, which user 11 merely joined, appears under my
        // join.
        assertEquals(1, managed.getAdapter().getCount());
        mineRow.performClick();
        assertEquals(str(photo, "id"), next(mine, CommunityManagement.class).getIntent().getStringExtra("teamId"));

        MyJoin joined = menu(clubs, R.id.my_join, MyJoin.class);
        RecyclerView list = (RecyclerView) joined.findViewById(R.id.rv_list);
        ContestTest.waitRows(list, 1);
        assertEquals(Arrays.asList("街舞社", "每周三晚上体育馆练习", "退出"), texts(row(list, 0)));
        row(list, 0).findViewById(R.id.imageTwo).performClick();
        PracticePlanTest.confirm();
        waitToast("退出社团成功");
        assertNull(member(dance, "11"));
        // After 11 leaves, dance's member count is 1, the creator 14 alone.
        assertEquals("1", str(dance, "number"));
    }

    @Test
    public void openAClubApplyToJoinItAndComment() throws Exception {
        CommunityActivity club = club(clubs("13800000001"), 3, "读书会");
        ImageView join = (ImageView) club.findViewById(R.id.ifJoin);
        // The add icon means user 11 has no membership in the reading club, and until there is
        // one, publishing an activity is refused.
        waitIcon(join, R.drawable.community_add);
        club.findViewById(R.id.releaseActivity).performClick();
        assertEquals("您还没有加入此社团哦！", lastToast());
        join.performClick();
        waitToast("加入社团成功,等待后台审核");
        assertTrue(shows(join, R.drawable.community_out));
        // The new application is the first membership row, and nemState 0 means it waits for
        // approval; the icon still switches to leave.
        JsonObject applied = server.rows("cteamnumbergen").get(0);
        assertEquals(Arrays.asList(str(books, "id"), "11", "0"), Arrays.asList(str(applied, "teamId"), str(applied, "nemId"), str(applied, "nemState")));

        club.findViewById(R.id.fabiao).performClick();
        assertEquals("您还没有输入评论的内容哦！", lastToast());
        ((EditText) club.findViewById(R.id.editText)).setText("想参加下个月的共读");
        club.findViewById(R.id.fabiao).performClick();
        waitToast("评论成功");
        rowOf((AdapterView<?>) club.findViewById(R.id.listViewTwo), "想参加下个月的共读");
        // The reading club's commentNum rises from 0 to 1.
        assertEquals("1", str(books, "commentNum"));
    }

    @Test
    public void aMemberSeesTheClubsActivitiesCommentsAndMembersAndLeavesIt() throws Exception {
        CommunityActivity club = club(clubs("13800000001"), 1, "街舞社");
        waitText(club.getWindow().getDecorView(), "周五晚上在食堂门口快闪表演");
        waitText(club.getWindow().getDecorView(), "欢迎大家加入街舞社");
        rowOf((AdapterView<?>) club.findViewById(R.id.horizon_listview), "张华");
        ImageView join = (ImageView) club.findViewById(R.id.ifJoin);
        waitIcon(join, R.drawable.community_out);
        club.findViewById(R.id.releaseGoods).performClick();
        // User 11 is an ordinary member of dance, so publishing goods is refused.
        assertEquals("您暂无此权限！", lastToast());
        join.performClick();
        waitToast("退出社团成功");
        assertTrue(shows(join, R.drawable.community_add));
        assertNull(member(dance, "11"));
    }

    @Test
    public void theCreatorCannotLeaveTheirOwnClub() throws Exception {
        // Position 2 is photo, created by user 11; leaving is refused and the membership keeps
        // ifCreate 1.
        CommunityActivity club = club(clubs("13800000001"), 2, "摄影社");
        ImageView join = (ImageView) club.findViewById(R.id.ifJoin);
        waitIcon(join, R.drawable.community_out);
        join.performClick();
        waitToast("社团创建者不能退出社团");
        assertTrue(shows(join, R.drawable.community_out));
        assertEquals("1", str(member(photo, "11"), "ifCreate"));
    }

    @Test
    public void openAClubActivityJoinItCommentAndExit() throws Exception {
        CommunityActivity club = club(clubs("13800000001"), 1, "街舞社");
        ListView activities = (ListView) club.findViewById(R.id.listViewOne);
        View activity = rowOf(activities, "街舞快闪");
        // The position is looked up from the row itself because the activity list may hold other
        // rows before it.
        activities.performItemClick(activity, activities.getPositionForView(activity), 0);
        CommunityDetail detail = next(club, CommunityDetail.class);
        waitText(detail.getWindow().getDecorView(), "一起来跳舞吧");
        ImageView join = (ImageView) detail.findViewById(R.id.ifJoinActivity);
        waitIcon(join, R.drawable.community_add);
        join.performClick();
        waitToast("加入活动成功");
        AdapterView<?> people = (AdapterView<?>) detail.findViewById(R.id.horizon_listview);
        rowOf(people, "李明");
        // joinNum goes from 1 (the creator) to 2 with user 11; leaving brings it back to 1, and
        // only the creator's row remains in needobjsgen.
        assertEquals("2", str(flash, "joinNum"));

        detail.findViewById(R.id.fabiao).performClick();
        // An empty comment is refused with a toast here too.
        assertEquals("请填写评论内容", lastToast());
        ((EditText) detail.findViewById(R.id.editText)).setText("我报名了");
        detail.findViewById(R.id.fabiao).performClick();
        waitToast("评论成功");
        rowOf((AdapterView<?>) detail.findViewById(R.id.listViewTwo), "我报名了");

        join.performClick();
        waitToast("退出活动成功");
        assertTrue(shows(join, R.drawable.community_add));
        assertEquals("1", str(flash, "joinNum"));
        assertEquals(1, server.rows("needobjsgen").size());
    }

    /** Taps a time field and confirms the picker after moving its year by the given years. */
    static void pickTime(Activity screen, int field, int years) {
        // Moving only the year keeps the four times in a known order: 0 < 1 < 2 < 3 < 4 years
        // ahead.
        PracticePlanTest.pickDate(screen, screen.findViewById(field), years);
    }

    @Test
    public void publishAClubActivityWithItsCoverAndTimesInOrder() throws Exception {
        CommunityActivity club = club(clubs("13800000001"), 2, "摄影社");
        waitIcon((ImageView) club.findViewById(R.id.ifJoin), R.drawable.community_out);
        club.findViewById(R.id.releaseActivity).performClick();
        ReleaseActivity release = next(club, ReleaseActivity.class);
        waitFor(() -> ReflectionHelpers.getField(release, "uptoken") != null); // the Qiniu token asked for on opening
        pickPhoto(release, R.id.clickImage);
        ((EditText) release.findViewById(R.id.activityName)).setText("秋季外拍");
        ((EditText) release.findViewById(R.id.activityContent)).setText("去植物园拍红叶");
        ((EditText) release.findViewById(R.id.peopleNum)).setText("15");
        ((EditText) release.findViewById(R.id.destination)).setText("植物园");
        // Apply start +0, apply end +1, start +3, end +2 years ahead: the end falls before the
        // start and is refused. Moving the end to +4 is accepted.
        pickTime(release, R.id.baoMingStartLinear, 0);
        pickTime(release, R.id.baoMingEndLinear, 1);
        pickTime(release, R.id.startTimeLinear, 3);
        pickTime(release, R.id.endTimeLinear, 2);
        release.findViewById(R.id.head_right).performClick();
        assertEquals("结束时间要大于开始时间哦", lastToast());

        pickTime(release, R.id.endTimeLinear, 4);
        release.findViewById(R.id.head_right).performClick();
        waitToast("活动发布成功");
        assertTrue(release.isFinishing());
        JsonObject activity = server.find("needgen", "needName", "秋季外拍");
        assertEquals(Arrays.asList(str(photo, "id"), "去植物园拍红叶", "15", "植物园"), Arrays.asList(str(activity, "teamId"),
                str(activity, "needContent"), str(activity, "needNum"), str(activity, "termini")));
        // String comparison matches time order here because both times share one fixed-width
        // year-first format.
        assertTrue(str(activity, "applyEndTime").compareTo(str(activity, "startTime")) < 0);
        assertTrue(served(str(activity, "needLogo")) > 0);
    }

    @Test
    public void publishClubGoodsWithPictures() throws Exception {
        CommunityActivity club = club(clubs("13800000001"), 2, "摄影社");
        waitIcon((ImageView) club.findViewById(R.id.ifJoin), R.drawable.community_out);
        club.findViewById(R.id.releaseGoods).performClick();
        ReleaseGoods release = next(club, ReleaseGoods.class);
        // The club's name showing means the goods screen has loaded the club it publishes for.
        waitText(release.getWindow().getDecorView(), "摄影社");
        waitFor(() -> ReflectionHelpers.getField(release, "uploadToken") != null); // the Qiniu token asked for on opening
        ((EditText) release.findViewById(R.id.goodsName)).setText("胶片相机");
        ((EditText) release.findViewById(R.id.goodsDetail)).setText("九成新");
        ((EditText) release.findViewById(R.id.goodsPrice)).setText("300");
        // With name, detail and price filled in but no picture, the publish is refused.
        release.findViewById(R.id.head_right).performClick();
        assertEquals("请选择商品图片", lastToast());

        ((RecyclerView) release.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // The first cell of the picture grid opens the album; pickFromAlbum returns the file it
        // handed back, whose length must equal what the server stored.
        File picture = pickFromAlbum(release);
        release.findViewById(R.id.head_right).performClick();
        waitToast("商品发布成功，请到创客首页查看");
        JsonObject goods = server.find("tradegoodsgen", "goodName", "胶片相机");
        // The goods row carries both the club's id and its name, taken from the screen.
        assertEquals(Arrays.asList(str(photo, "id"), "摄影社", "九成新", "300"), Arrays.asList(str(goods, "teamId"), str(goods, "teamName"),
                str(goods, "goodDes"), str(goods, "newPrice")));
        assertEquals(picture.length(), served(str(goods, "logo")));
    }

    @Test
    public void theCreatorApprovesRejectsAndRemovesMembers() throws Exception {
        MyCommunityy mine = menu(clubs("13800000001"), R.id.my_community, MyCommunityy.class);
        rowOf((AdapterView<?>) mine.findViewById(R.id.horizon_listview), "摄影社").performClick();
        CommunityManagement manage = next(mine, CommunityManagement.class);
        ListView waiting = (ListView) manage.findViewById(R.id.listViewOne);
        ListView joined = (ListView) manage.findViewById(R.id.listViewTwo);
        // The creator's own row in the members list has no delete button.
        assertEquals(View.GONE, rowOf(joined, "李明").findViewById(R.id.delete).getVisibility());
        rowOf(waiting, "王老师").findViewById(R.id.approved).performClick();
        waitToast("通过审核成功");
        rowOf(joined, "王老师");
        // Approving moves 13 into the members list with nemState 1; rejecting removes 1501's row
        // entirely.
        assertEquals("1", str(member(photo, "13"), "nemState"));
        rowOf(waiting, "周敏").findViewById(R.id.noApproved).performClick();
        waitToast("拒绝通过成功");
        assertNull(member(photo, "1501"));
        // Waits for both lists to reload after the refusal, so the delete below taps a current
        // row.
        settle(); // the lists reloaded after the refusal are shown before the next change
        rowOf(joined, "张华").findViewById(R.id.delete).performClick();
        waitToast("删除成功");
        assertNull(member(photo, "14"));
        // Removing 14 leaves photo with two members: the creator 11 and the newly approved 13.
        assertEquals("2", str(photo, "number"));
        waitFor(() -> !texts(joined).contains("张华"));
        assertTrue(texts(joined).contains("王老师"));
    }
}
