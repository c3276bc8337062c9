/*
 * Drives the messaging screens under Robolectric against the test server in the inherited server
 * field, then checks both what each screen shows and the rows or parameters the server recorded.
 * Each test signs in a student or teacher and builds MainActivity. It then taps through the
 * Messages tab's add menu into the address book, chats, group members, group joining or group
 * creation, or opens the notice page directly. The helpers chain in that order: student or teacher
 * sets the session, menu opens the popup, next follows the started activity, and tab and rows
 * locate fragment views and wait for their adapters. The seeded data is shared across tests, such
 * as 李明 with id 11 and 王老师 with id 13.
 */
package com.welnoto.dtcollegestu;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welnoto.dtcollegestu.base.MainApplication;
import com.welnoto.dtcollegestu.entity.UserInfoEntity;
import com.welnoto.dtcollegestu.rongcloud.ConversationActivity;
import com.welnoto.dtcollegestu.rongcloud.WebViewActivity;
import com.welnoto.dtcollegestu.ui.MainActivity;
import com.welnoto.dtcollegestu.ui.activitys.message.AddressListActivityTwo;
import com.welnoto.dtcollegestu.ui.activitys.message.ChatGroupMember;
import com.welnoto.dtcollegestu.ui.activitys.message.CreateGroupActivity;
import com.welnoto.dtcollegestu.ui.activitys.message.StudentGroupingActivity;
import com.welnoto.dtcollegestu.ui.fragment.AddressListFragmentOne;
import com.welnoto.dtcollegestu.ui.fragment.AddressListFragmentThree;
import com.welnoto.dtcollegestu.ui.fragment.AddressListFragmentTwo;
import com.welnoto.dtcollegestu.ui.fragment.SecondFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.concurrent.Callable;

import static com.welnoto.dtcollegestu.ContestTest.waitRows;
import static com.welnoto.dtcollegestu.ContestTest.waitText;
import static com.welnoto.dtcollegestu.MyTest.grant;
import static com.welnoto.dtcollegestu.WelcomeTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageTest extends AppTestBase {

    /** The main screen of the student 李明, signed in through the login form. */
    static ActivityController<MainActivity> student() throws Exception {
        // The session must exist before MainActivity is built, and setup() then runs the activity
        // through create, start and resume.
        WelcomeTest.signIn("13800000001", "123456", false);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * The main screen of the teacher 王老师. This app's login form signs in students and parents
     * only, so the teacher's session is the one the server's login answers for role 1, stored as
     * the login screen stores it.
     */
    static ActivityController<MainActivity> teacher() throws Exception {
        JsonObject p = new JsonObject();
        p.addProperty("phone", "13800000003");
        p.addProperty("pwd", "123456");
        p.addProperty("role", "1");
        // Calls the server's own login rule with role 1 rather than the form, so the stored user
        // matches exactly what the server answers for that phone and password.
        String info = server.rules.get("user/login").handle(server, p).toString();
        // Set before setup() below, so MainActivity starts with the teacher already signed in.
        MainApplication.instance.setUserInfo(new Gson().fromJson(info, UserInfoEntity.class));
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Opens the Messages tab and taps an entry of its add menu. */
    static void menu(MainActivity main, int entry) {
        main.findViewById(R.id.tab_message).performClick();
        // Keeps the view of the last SecondFragment found; if none is attached, page stays null
        // and the next line fails with a NullPointerException.
        View page = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SecondFragment) page = f.getView();
        }
        page.findViewById(R.id.iv_add).performClick();
        // Takes the most recently shown popup, so the add menu must be the last popup opened; the
        // assert guards against tapping a dismissed one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(entry).performClick();
    }

    static AddressListActivityTwo addressBook(MainActivity main) throws Exception {
        menu(main, R.id.addressBook);
        // Hands the activity that the menu entry started to next, together with the class it is
        // expected to be.
        return next(main, AddressListActivityTwo.class);
    }

    static View tab(AddressListActivityTwo book, Class<? extends Fragment> tab) {
        // Returns the view of the first attached fragment of the requested class, and throws with
        // the class name instead of returning null when no such tab exists.
        for (Fragment f : book.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no tab " + tab);
    }

    /** Follows the chat the IM opened from the activity to the activity the manifest names for it. */
    static ConversationActivity chat(Activity from) {
        // getNextStartedActivity consumes the intent, so each call follows one start. Resolving it
        // through the package manager checks the manifest mapping, and the same intent is passed
        // on so its extras reach the chat.
        Intent sent = shadowOf(from).getNextStartedActivity();
        ResolveInfo target = from.getPackageManager().resolveActivity(sent, 0);
        assertEquals(ConversationActivity.class.getName(), target.activityInfo.name);
        return Robolectric.buildActivity(ConversationActivity.class, sent).setup().get();
    }

    static String title(Activity a) {
        // Assumes head_name is a TextView in every screen passed here; otherwise the cast throws.
        return ((TextView) a.findViewById(R.id.head_name)).getText().toString();
    }

    static RecyclerView rows(View tab, int list, int count) throws Exception {
        RecyclerView rows = (RecyclerView) tab.findViewById(list);
        // Blocks until the list holds count rows, so callers may use getChildAt with any index
        // below count.
        waitRows(rows, count);
        return rows;
    }

    @Test
    public void addressBookListsMyGroupsClassmatesAndTeachers() throws Exception {
        AddressListActivityTwo book = addressBook(student().get());
        // The groups tab shows two groups, each as a name followed by its time, in server order.
        assertEquals("[数学建模小组, 2017-09-15 09:00:00, 英语角, 2017-09-15 09:00:00]",
                texts(rows(tab(book, AddressListFragmentOne.class), R.id.rv_list, 2)).toString());

        book.findViewById(R.id.my_student).performClick();
        waitText(tab(book, AddressListFragmentTwo.class), "张华");
        assertEquals("[张华, 班级：计算机1班, 职称：学生]", texts(tab(book, AddressListFragmentTwo.class)).toString());

        settle();
        book.findViewById(R.id.my_teacher).performClick();
        View teachers = tab(book, AddressListFragmentThree.class);
        rows(teachers, R.id.recyclerView, 3);
        // Three teachers, each with a title line, in the order the server lists them.
        assertEquals("[王老师, 职称：教师, 周敏, 职称：教师, 吴刚, 职称：教师]", texts(teachers).toString());
    }

    @Test
    public void chatsWithAClassmateAndATeacherAreListedOnTheMessagesTab() throws Exception {
        ActivityController<MainActivity> main = student();
        AddressListActivityTwo book = addressBook(main.get());
        book.findViewById(R.id.my_student).performClick();
        ListView classmates = (ListView) tab(book, AddressListFragmentTwo.class).findViewById(R.id.listView);
        waitText(classmates, "张华");
        // Taps position 0, which the line above waits to be 张华; no row view is passed.
        classmates.performItemClick(null, 0, 0);
        ConversationActivity withClassmate = chat(book);
        assertEquals("张华", title(withClassmate));
        // A one-to-one chat hides the header's right image, while the group chat test expects it
        // visible; that is the visible difference between the two kinds.
        assertEquals(View.GONE, withClassmate.findViewById(R.id.head_right_image).getVisibility());

        settle();
        book.findViewById(R.id.my_teacher).performClick();
        // Row 0 of the teacher list is 王老师, as the previous test shows.
        rows(tab(book, AddressListFragmentThree.class), R.id.recyclerView, 3).getChildAt(0).performClick();
        assertEquals("王老师", title(chat(book)));

        // Pausing and resuming MainActivity brings the Messages tab back to the front; after that
        // both chats are listed, with 王老师, opened second, ahead of 张华.
        main.pause().resume();
        View page = null;
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof SecondFragment) page = f.getView();
        }
        waitText(page, "张华");
        assertEquals("[消息, 王老师, 张华]", texts(page).toString());
    }

    @Test
    public void groupChatShowsItsMembersAndLeavingTheGroupClosesIt() throws Exception {
        AddressListActivityTwo book = addressBook(student().get());
        // Row 0 is 数学建模小组, whose team id 1301 is checked on the members screen.
        rows(tab(book, AddressListFragmentOne.class), R.id.rv_list, 2).getChildAt(0).performClick();
        ConversationActivity group = chat(book);
        assertEquals("数学建模小组", title(group));
        assertEquals(View.VISIBLE, group.findViewById(R.id.head_right_image).getVisibility());

        group.findViewById(R.id.head_right).performClick();
        ChatGroupMember members = next(group, ChatGroupMember.class);
        assertEquals("1301", members.getIntent().getStringExtra("teamId"));
        assertEquals("[李明, 张华]", texts(rows(members.getWindow().getDecorView(), R.id.recyclerView, 2)).toString());

        // Leaving must close both the members screen and the chat behind it. No membership row may
        // then pair team 1301 with student 11, 李明's id.
        members.findViewById(R.id.outGoup).performClick();
        waitToast("退出小组成功");
        assertTrue(members.isFinishing());
        assertTrue(group.isFinishing());
        for (JsonObject row : server.rows("teamnumbergen")) {
            assertFalse(row.toString(), row.get("teamId").getAsString().equals("1301") && row.get("studentId").getAsString().equals("11"));
        }
    }

    @Test
    public void studentJoinsAGroupHeIsNotIn() throws Exception {
        AddressListActivityTwo book = addressBook(student().get());
        // Opens the groups the student is not in. Its two rows are one group and the footer
        // "已加载全部小组", which is why rows waits for 2.
        book.findViewById(R.id.setting).performClick();
        StudentGroupingActivity others = next(book, StudentGroupingActivity.class);
        RecyclerView list = rows(others.getWindow().getDecorView(), R.id.lv_group, 2);
        assertEquals("[机器人小组, 2017-09-15 09:00:00, 已加载全部小组]", texts(list).toString());

        // Joining 机器人小组 sends team 1303 and finishes the screen. The test expects the new
        // membership as the first teamnumbergen row, holding 李明's id 11 and name.
        list.getChildAt(0).findViewById(R.id.iv_add).performClick();
        waitToast("添加成功");
        assertTrue(others.isFinishing());
        assertEquals("1303", server.lastParams.get("teamnumbergen/addteamnumbergen").get("teamId").getAsString());
        JsonObject joined = server.rows("teamnumbergen").get(0);
        assertEquals("1303 11 李明", joined.get("teamId").getAsString() + " " + joined.get("studentId").getAsString()
                + " " + joined.get("studentName").getAsString());
    }

    @Test
    public void teacherCreatesAGroupWithItsPicture() throws Exception {
        // Storage permissions are granted before the create screen opens, since it later reads a
        // picked image file.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = teacher().get();
        menu(main, R.id.createGroup);
        final CreateGroupActivity create = next(main, CreateGroupActivity.class);
        // The screen asks for its upload token as it opens; nothing shows its arrival.
        final java.lang.reflect.Field token = CreateGroupActivity.class.getDeclaredField("qiniuToken");
        token.setAccessible(true);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return token.get(create) != null;
            }
        });
        View button = create.findViewById(R.id.btn_create);
        ((EditText) create.findViewById(R.id.et_group_name)).setText("算法兴趣小组");
        // The button stays disabled with only a name and enables once the description is filled
        // too.
        assertFalse(button.isEnabled());
        ((EditText) create.findViewById(R.id.et_group_resume)).setText("每周一起刷题");
        assertTrue(button.isEnabled());

        button.performClick();
        // With no picture chosen, the click only shows a toast and creates nothing.
        assertEquals("请选择图片", lastToast());

        create.findViewById(R.id.clickImage).performClick();
        // tuku is the gallery entry of the picture popup, and the started intent must be
        // ACTION_PICK.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tuku).performClick();
        Intent pick = shadowOf(create).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real 40 by 40 PNG is written to the cache directory, and its file Uri is returned as
        // the pick result, so the screen gets readable bytes to upload.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "group.png");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        java.nio.file.Files.write(picture.toPath(), png.toByteArray());
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        button.performClick();
        waitToast("群组创建成功");
        assertTrue(create.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        JsonObject group = server.rows("teamgen").get(0);
        // The upload key must end in .png. The stored img is server.root() plus that key, and
        // createId 13 is the teacher's id.
        String key = server.lastParams.get("teamgen/addteamgen").get("img").getAsString();
        assertTrue(key, key.endsWith(".png"));
        assertEquals("算法兴趣小组 每周一起刷题 13 " + server.root() + key, group.get("team").getAsString() + " "
                + group.get("teamResume").getAsString() + " " + group.get("createId").getAsString() + " " + group.get("img").getAsString());
        JsonObject member = server.rows("teamnumbergen").get(0);
        // The creator is added as the group's first member, with student id 13 and the new group's
        // id.
        assertEquals(group.get("id").getAsString() + " 13", member.get("teamId").getAsString() + " " + member.get("studentId").getAsString());
    }

    @Test
    public void studentIsToldNoWhenCreatingAGroup() throws Exception {
        MainActivity main = student().get();
        menu(main, R.id.createGroup);
        // For a student the entry shows a denial toast instead of starting CreateGroupActivity.
        assertEquals("您暂无此权限创建小组", lastToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void systemNoticePageLoadsTheNoticeOfItsType() throws Exception {
        // Called only for its sign-in; the returned main screen is not used.
        student();
        WebViewActivity notice = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("id", "-1")).setup().get();
        assertEquals("系统公告", title(notice));
        String url = shadowOf((WebView) notice.findViewById(R.id.myWebView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://www.school-portal.example/app/notice.jsp?userId=11&typeId=-1&source="));
    }
}
