/*
 * Exercises the practice hub end to end against the CampusServer test server. hub signs a seeded
 * student in and builds the Talent activity. menu switches it to its application tab. tap, open
 * and list reach grid entries and list screens, and clicked and pushed feed push broadcasts
 * through the application. Tests compare what the screens show with the server's seed rows, and
 * read server.lastParams and server.find to check what each screen sent or stored. Menu positions
 * are fixed pairs of grid row and item position, so they depend on the seed's menu order.
 */
package com.welnoto.dtcollegestu;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.welnoto.dtcollegestu.baidupush.CustomActivity;
import com.welnoto.dtcollegestu.baidupush.Talent;
import com.welnoto.dtcollegestu.ui.activitys.live.business_management.BusinessManagementDetails;
import com.welnoto.dtcollegestu.ui.activitys.live.business_management.BusinessManagementList;
import com.welnoto.dtcollegestu.ui.activitys.live.practice.Attendance;
import com.welnoto.dtcollegestu.ui.activitys.live.practice.PracticeLogs;
import com.welnoto.dtcollegestu.ui.activitys.live.practice.PracticeLogsDetails;
import com.welnoto.dtcollegestu.ui.activitys.live.practice_plan.PracticePlanDetails;
import com.welnoto.dtcollegestu.ui.activitys.live.practice_plan.PracticePlanEdit;
import com.welnoto.dtcollegestu.ui.activitys.live.practice_report.PracticeReportDetails;
import com.welnoto.dtcollegestu.ui.activitys.live.pre_job_training.PreJobTrainingDetails;
import com.welnoto.dtcollegestu.ui.activitys.live.pre_job_training.PreJobTrainingList;
import com.welnoto.dtcollegestu.ui.activitys.live.remote_guidance.AddProlem;
import com.welnoto.dtcollegestu.ui.activitys.live.remote_guidance.ProblemDetails;
import com.welnoto.dtcollegestu.ui.activitys.live.remote_guidance.ProblemList;
import com.welnoto.dtcollegestu.ui.activitys.live.talent_applicationnn.TalentApplicationnActivity;
import com.welnoto.dtcollegestu.ui.activitys.live.warning_management.WarningDetails;
import com.welnoto.dtcollegestu.ui.activitys.live.warning_management.WarningManagementList;
import com.welnoto.dtcollegestu.ui.fragment.TalentApplicationn;
import com.welnoto.dtcollegestu.ui.fragment.TalentHome;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static campusserver.CampusServer.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TalentTest extends AppTestBase {

    /** Places of the menu entries in the seed's menu tree (group, entry). */
    static final int[] CHECK_IN = {0, 0}, LOGS = {0, 1}, PLAN = {0, 2}, REPORT = {0, 3}, GUIDANCE = {1, 0}, TRAINING = {1, 1},
            COMPANIES = {1, 2}, WARNINGS = {1, 3}, EVALUATION = {2, 0}, NOT_OPEN = {2, 1};

    /** Signs the student in and opens the talent hub as its module on the home tab does. */
    static Talent hub(String phone) throws Exception {
        // Helpers built on hub start from this sign-in, so the hub is created only after the
        // user's session exists; the name extra is what the hub shows as its title, as the first
        // test checks.
        WelcomeTest.signIn(phone, "123456", false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Talent.class).putExtra("name", "实习");
        return Robolectric.buildActivity(Talent.class, intent).setup().get();
    }

    static View page(Talent hub, Class<? extends Fragment> type) {
        // Returns the view of the first attached fragment of the given type, and fails the test
        // with an AssertionError when the hub holds none.
        for (Fragment f : hub.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The hub's application tab, with its menu shown. */
    static Talent menu(String phone) throws Exception {
        Talent hub = hub(phone);
        // Clicking the second tab switches the pager to the application page; waiting for the 更多应用
        // text makes sure the menu answer has arrived before any grid is read.
        hub.findViewById(R.id.contacts_relative).performClick();
        ContestTest.waitText(page(hub, TalentApplicationn.class), "更多应用");
        return hub;
    }

    static GridView grid(Talent hub, int group) throws Exception {
        // Each menu group is one row of the page's rv_list, and its entries sit in that row's
        // grid, so group selects the row and the entry's second number selects the grid position.
        RecyclerView list = (RecyclerView) page(hub, TalentApplicationn.class).findViewById(R.id.rv_list);
        return (GridView) PracticePlanTest.row(list, group).findViewById(R.id.talent_applicationn_gridview);
    }

    /** Taps the menu entry until the answer about the running plan has come and it reacts. */
    static void tap(final Talent hub, int[] entry, final String toast) throws Exception {
        final GridView grid = grid(hub, entry[0]);
        final int position = entry[1];
        // The click is repeated inside waitFor because the entry only reacts once the running-plan
        // answer is in. With no toast expected, it waits for a started activity, peeking so the
        // intent stays for the caller; otherwise it waits for the last toast to equal the expected
        // text.
        waitFor(() -> {
            grid.performItemClick(null, position, position);
            return toast == null ? shadowOf(hub).peekNextStartedActivity() != null : toast.equals(lastToast());
        });
    }

    static <T extends Activity> T open(Talent hub, int[] entry, Class<T> screen) throws Exception {
        // tap leaves the started intent in place for next, which is given the expected screen
        // class.
        tap(hub, entry, null);
        return next(hub, screen);
    }

    static RecyclerView list(Activity screen, int rows) throws Exception {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_list);
        // Waits through ContestTest.waitRows for the given row count before handing the list back.
        ContestTest.waitRows(list, rows);
        return list;
    }

    static List<String> shown(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    @Test
    public void openTheHubWithItsTwoTabs() throws Exception {
        Talent hub = hub("13800000001");
        TextView title = (TextView) hub.findViewById(R.id.head_name);
        // The title first shows the name extra passed by hub, then 应用 on the application tab, and
        // the pager item and the two tab labels' selected states follow each click.
        assertEquals("实习", title.getText().toString());
        assertTrue(hub.findViewById(R.id.chatText).isSelected());
        hub.findViewById(R.id.contacts_relative).performClick();
        assertEquals("应用", title.getText().toString());
        assertEquals(1, ((android.support.v4.view.ViewPager) hub.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(hub.findViewById(R.id.contactsText).isSelected());
        assertFalse(hub.findViewById(R.id.chatText).isSelected());
        ContestTest.waitText(page(hub, TalentApplicationn.class), "实习服务");
        hub.findViewById(R.id.chat_relative).performClick();
        assertEquals("实习", title.getText().toString());
        assertEquals(0, ((android.support.v4.view.ViewPager) hub.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void readThePracticeMessagesAndOpenWhatEachRefersTo() throws Exception {
        Talent hub = hub("13800000001");
        RecyclerView list = (RecyclerView) page(hub, TalentHome.class).findViewById(R.id.rv_list);
        ContestTest.waitText(list, "周敏老师评论了你的日志");
        // Row 1 is the log-comment message with its date, and the red dot's visibility differs
        // between rows 1 and 3 in this seed.
        assertEquals(Arrays.asList("实习日志", "2018-06-05 20:10:00", "周敏老师评论了你的日志"), texts(PracticePlanTest.row(list, 1)));
        assertEquals(View.VISIBLE, PracticePlanTest.row(list, 1).findViewById(R.id.redCircle).getVisibility());
        assertEquals(View.INVISIBLE, PracticePlanTest.row(list, 3).findViewById(R.id.redCircle).getVisibility());
        Class<?>[] opens = {PracticeLogsDetails.class, ProblemDetails.class, WarningDetails.class,
                PreJobTrainingDetails.class, PracticePlanEdit.class};
        String[] items = {"4351", "1621", "1641", "1632", "1521"};
        // Rows 1 to 5 map in order to the five screens and item ids; getNextStartedActivity
        // consumes each intent, so every pass sees only the start from its own click.
        for (int i = 0; i < opens.length; i++) {
            PracticePlanTest.row(list, i + 1).performClick();
            Intent started = shadowOf(hub).getNextStartedActivity();
            assertEquals(opens[i].getName(), started.getComponent().getClassName());
            assertEquals(items[i], started.getStringExtra("itemId"));
        }
        // Row 3 is clicked again, this time building the warning screen through next, to check
        // that its detail text loads.
        PracticePlanTest.row(list, 3).performClick();
        WarningDetails warning = next(hub, WarningDetails.class);
        ContestTest.waitText(warning.getWindow().getDecorView(), "5月共迟到2次，请按时签到。");
        assertTrue(shown(warning).contains("考勤预警"));
    }

    @Test
    public void theMenuOpensItsScreensOnlyWithARunningPlan() throws Exception {
        Talent hub = menu("13800000001");
        // The 签到签退 text shows that the menu has rendered for this student.
        assertTrue(shown(hub).contains("签到签退"));
        Class<?>[] screens = {Attendance.class, PracticeLogs.class, PracticePlanDetails.class};
        int[][] entries = {CHECK_IN, LOGS, PLAN};
        for (int i = 0; i < screens.length; i++) {
            // Each tap waits for a started activity, and getNextStartedActivity then takes it so
            // the next entry starts clean.
            tap(hub, entries[i], null);
            assertEquals(screens[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
        ProblemList problems = open(hub, GUIDANCE, ProblemList.class);
        assertEquals("问题列表", ((TextView) problems.findViewById(R.id.head_name)).getText().toString());

        // The student signed in with this number has no running plan in the seed, so the guidance
        // entry answers with a toast and starts nothing.
        Talent without = menu("13800000004");
        tap(without, GUIDANCE, "要有正在执行的实习计划才可以进行其他操作。");
        assertNull(shadowOf(without).getNextStartedActivity());
        // The plan entry still opens without a running plan, unlike guidance.
        open(without, PLAN, PracticePlanDetails.class);
    }

    @Test
    public void checkInWaitsUntilThePlanIsUnderWay() throws Exception {
        // Changing plan 1521's proState to 2 in the server data before signing in makes check-in
        // answer with the not-started toast instead of opening Attendance.
        server.find("dginterprogramgen", "id", "1521").addProperty("proState", "2");
        Talent hub = menu("13800000001");
        tap(hub, CHECK_IN, "还没有开始实习，不可进行签到，签退");
        assertNull(shadowOf(hub).getNextStartedActivity());
    }

    @Test
    public void aWebMenuEntryLoadsItsPageForTheUser() throws Exception {
        Talent hub = menu("13800000001");
        TalentApplicationnActivity web = open(hub, EVALUATION, TalentApplicationnActivity.class);
        assertEquals("实习评价", ((TextView) web.findViewById(R.id.head_name)).getText().toString());
        String url = shadowOf((WebView) web.findViewById(R.id.myWebView)).getLastLoadedUrl();
        // The URL carries the signed-in user's id 11 with source and role parameters and then a
        // token, whose value is not checked; the url also serves as the failure message.
        assertTrue(url, url.startsWith("https://www.campus.example/html/app/live/evaluate.html?userId=11&source=1&roleId=2&token="));

        // The NOT_OPEN entry answers with the 暂未开通 toast and starts no screen.
        tap(hub, NOT_OPEN, "暂未开通");
        assertNull(shadowOf(hub).getNextStartedActivity());
    }

    @Test
    public void browseThePracticeEnterprisesAndOne() throws Exception {
        BusinessManagementList companies = open(menu("13800000001"), COMPANIES, BusinessManagementList.class);
        // Two seeded companies are expected, and each row shows a name and an address.
        RecyclerView list = list(companies, 2);
        assertEquals(Arrays.asList("杭州云帆网络科技有限公司", "文三路 90 号"), texts(PracticePlanTest.row(list, 0)));
        // lastParams is keyed by endpoint path; the list request must send iscom as 1.
        assertEquals("1", str(server.lastParams.get("dgcompanygen/querydgcompanygenpage"), "iscom"));
        // Row 1 opens the second company, whose detail screen must show its seed fields and have
        // radioButtonNo checked.
        PracticePlanTest.row(list, 1).performClick();
        BusinessManagementDetails detail = next(companies, BusinessManagementDetails.class);
        assertTrue(shown(detail).toString(), shown(detail).containsAll(Arrays.asList("宁波海港物流有限公司", "港口物流与仓储管理。", "钱主管",
                "0574-86662222", "北仑区明州路 8 号", "宁波市")));
        assertTrue(((RadioButton) detail.findViewById(R.id.radioButtonNo)).isChecked());
    }

    @Test
    public void browseThePreJobTrainingsAndOne() throws Exception {
        PreJobTrainingList trainings = open(menu("13800000001"), TRAINING, PreJobTrainingList.class);
        RecyclerView list = list(trainings, 2);
        // Hours and teacher are shown with a leading colon, and the fourth text is the training
        // state: 进行中 for row 0 and 已结束 for row 1.
        assertEquals(Arrays.asList("企业文化与规章制度", ":60小时", ":周敏", "进行中"), texts(PracticePlanTest.row(list, 0)));
        assertEquals("已结束", texts(PracticePlanTest.row(list, 1)).get(3));
        PracticePlanTest.row(list, 1).performClick();
        PreJobTrainingDetails detail = next(trainings, PreJobTrainingDetails.class);
        // Waiting for 90分钟 makes sure the detail answer has filled the screen before its texts are
        // compared.
        ContestTest.waitText(detail.getWindow().getDecorView(), "90分钟");
        assertTrue(shown(detail).toString(), shown(detail).containsAll(Arrays.asList("安全生产培训", "线下培训", "办公安全、消防演练与应急疏散。", "已结束")));
    }

    @Test
    public void listAddAndDeleteRemoteGuidanceProblems() throws Exception {
        Talent hub = menu("13800000001");
        ProblemList problems = open(hub, GUIDANCE, ProblemList.class);
        // The seed gives this student two problems: row 0 pending and row 1 handled.
        RecyclerView list = list(problems, 2);
        assertEquals(Arrays.asList("公司安排周六加班，这一天需要签到吗？", "2018-05-20", "待处理"), texts(PracticePlanTest.row(list, 0)));
        assertEquals("已处理", texts(PracticePlanTest.row(list, 1)).get(2));

        problems.findViewById(R.id.head_right).performClick();
        AddProlem add = next(problems, AddProlem.class);
        // Saving checks the fields in order, type, then summary, then content, and each empty one
        // stops the save with its own toast.
        add.findViewById(R.id.head_right).performClick();
        assertEquals("还没有选择问题类型哦", lastToast());
        add.findViewById(R.id.problem_type_linear).performClick();
        PracticePlanTest.choose("生活问题", 0);
        // After the choice the type field reads 技术问题, the proName the saved problem carries later.
        assertEquals("技术问题", ((TextView) add.findViewById(R.id.student_problem_type)).getText().toString());
        add.findViewById(R.id.head_right).performClick();
        assertEquals("请输入问题摘要", lastToast());
        ((EditText) add.findViewById(R.id.problem_summary)).setText("接口文档在哪里");
        add.findViewById(R.id.head_right).performClick();
        assertEquals("请输入问题的内容", lastToast());
        ((EditText) add.findViewById(R.id.problem_content)).setText(" 新人从哪里拿到接口文档？ ");
        add.findViewById(R.id.head_right).performClick();
        WelcomeTest.waitToast("添加成功");
        assertTrue(add.isFinishing());
        JsonObject asked = server.find("dglongguidegen", "protitle", "接口文档在哪里");
        // The stored row carries proId 1611, createId 11 from the signed-in user, guideState 0,
        // and the company and teacher names of this seed.
        assertEquals(Arrays.asList("1611", "技术问题", "新人从哪里拿到接口文档？", "11", "0", "杭州云帆网络科技有限公司", "周敏"),
                Arrays.asList(str(asked, "proId"), str(asked, "proName"), str(asked, "content"), str(asked, "createId"),
                        str(asked, "guideState"), str(asked, "comName"), str(asked, "teaName")));

        // Reopening the list shows three rows, with the new problem first.
        problems = open(hub, GUIDANCE, ProblemList.class);
        list = list(problems, 3);
        settle(); // asked for twice on opening: a late answer must not undo the deletion
        assertEquals("新人从哪里拿到接口文档？", texts(PracticePlanTest.row(list, 0)).get(0));
        // A long click on row 1 asks for confirmation; confirming removes problem 1622 from the
        // server, and the list shrinks back to two rows.
        PracticePlanTest.row(list, 1).performLongClick();
        PracticePlanTest.confirm();
        WelcomeTest.waitToast("删除成功");
        assertNull(server.find("dglongguidegen", "id", "1622"));
        ContestTest.waitRows(list, 2);
        // After the deletion, the server's second dglongguidegen row is the handled problem
        // 单元测试覆盖率要求.
        assertEquals("单元测试覆盖率要求", str(server.rows("dglongguidegen").get(1), "protitle"));
    }

    @Test
    public void readTheAnswerAndRateTheTutorOnce() throws Exception {
        ProblemList problems = open(menu("13800000001"), GUIDANCE, ProblemList.class);
        PracticePlanTest.row(list(problems, 2), 1).performClick();
        ProblemDetails detail = next(problems, ProblemDetails.class);
        ContestTest.waitText(detail.getWindow().getDecorView(), "核心模块不低于80%，先补齐关键路径的用例。");
        assertTrue(shown(detail).toString(), shown(detail).containsAll(Arrays.asList("杭州云帆网络科技有限公司", "技术问题", "单元测试覆盖率要求")));
        // Submitting before any star is touched only shows the prompt toast.
        detail.findViewById(R.id.commitBtn).performClick();
        assertEquals("请点击星星给老师打分", lastToast());
        SimpleRatingBar stars = (SimpleRatingBar) detail.findViewById(R.id.ratingBar1);
        long now = SystemClock.uptimeMillis();
        // An ACTION_UP at 65% of the bar's width and y 5 picks the rating that the screen shows as
        // 7 and that the server then stores as score.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, stars.getWidth() * 0.65f, 5, 0));
        assertEquals("7", ((TextView) detail.findViewById(R.id.number)).getText().toString());
        detail.findViewById(R.id.commitBtn).performClick();
        WelcomeTest.waitToast("评分成功");
        assertEquals("7", str(server.find("dglongguidegen", "id", "1621"), "score"));

        Intent again = new Intent().putExtra("itemId", "1621");
        // Opening problem 1621 again from a bare intent shows the saved 7 and hides the submit
        // button, so a tutor can be rated only once.
        ProblemDetails rated = Robolectric.buildActivity(ProblemDetails.class, again).setup().get();
        ContestTest.waitText(rated.getWindow().getDecorView(), "7");
        assertEquals(View.GONE, rated.findViewById(R.id.commitBtn).getVisibility());
    }

    @Test
    public void anUnansweredProblemShowsNoAnswerToRate() throws Exception {
        ProblemList problems = open(menu("13800000001"), GUIDANCE, ProblemList.class);
        PracticePlanTest.row(list(problems, 2), 0).performClick();
        ProblemDetails detail = next(problems, ProblemDetails.class);
        ContestTest.waitText(detail.getWindow().getDecorView(), "周末加班如何记录考勤");
        // Problem row 0 has no answer yet, so both the answer and the rating sections stay
        // INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.ifAnswerLinear).getVisibility());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.pingfenLinear).getVisibility());
    }

    @Test
    public void browseThePracticeWarningsAndOne() throws Exception {
        WarningManagementList warnings = open(menu("13800000001"), WARNINGS, WarningManagementList.class);
        RecyclerView list = list(warnings, 2);
        // Each warning row shows the type, the teacher's name in brackets and the message.
        assertEquals(Arrays.asList("日志预警", "【周敏】", "本周实习日志少于3篇，请及时补写。"), texts(PracticePlanTest.row(list, 0)));
        PracticePlanTest.row(list, 0).performClick();
        WarningDetails detail = next(warnings, WarningDetails.class);
        ContestTest.waitText(detail.getWindow().getDecorView(), "本周实习日志少于3篇，请及时补写。");
        assertTrue(shown(detail).contains("日志预警"));
    }

    /** What the push service hands the app's receiver when the user taps a notification. */
    static Intent clicked(String type, String rid) {
        // The custom content is a JSON string whose type chooses the screen and whose rid names
        // the pushed item; the package limits delivery to this app's receivers.
        return new Intent("com.baidu.android.pushservice.action.notification.CLICK")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("notification_title", "实习").putExtra("notification_content", "新消息")
                .putExtra("extra_extra_custom_content",
                        "{\"open_type\":\"2\",\"pkg_content\":\"\",\"rid\":\"" + rid + "\",\"type\":\"" + type + "\"}");
    }

    static Intent pushed(Intent broadcast) throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // The broadcast is handled later, so the started activity is polled from the application's
        // shadow; the one-slot array lets the lambda store the intent it found.
        app.sendBroadcast(broadcast);
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void aTappedPushOpensTheHubOrThePushedCourse() throws Exception {
        WelcomeTest.signIn("13800000001", "123456", false);
        // Type 2 with an empty rid opens the Talent hub, whose title then reads 人才银行 rather than
        // the name extra that hub passes.
        Intent hub = pushed(clicked("2", ""));
        assertEquals(Talent.class.getName(), hub.getComponent().getClassName());
        Talent talent = Robolectric.buildActivity(Talent.class, hub).setup().get();
        assertEquals("人才银行", ((TextView) talent.findViewById(R.id.head_name)).getText().toString());
        ContestTest.waitText(page(talent, TalentHome.class), "周敏老师评论了你的日志");

        // Type 1 opens CustomActivity with the rid as an extra, and that screen asks the server
        // for the pushed item by the same rid.
        Intent course = pushed(clicked("1", "3201"));
        assertEquals(CustomActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("3201", course.getStringExtra("rid"));
        Robolectric.buildActivity(CustomActivity.class, course).setup();
        waitFor(() -> server.lastParams.containsKey("resmaingen/queryonepushresmaingen"));
        assertEquals("3201", str(server.lastParams.get("resmaingen/queryonepushresmaingen"), "rid"));
    }

    @Test
    public void bindingToThePushServiceStoresTheChannelOnTheUser() throws Exception {
        WelcomeTest.signIn("13800000001", "123456", false);
        // The bind broadcast reports success with error_msg 0 and a new channel id, which the app
        // must store on user 11 with source 1.
        Intent bound = new Intent("com.baidu.android.pushservice.action.RECEIVE")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("method", "method_bind").putExtra("error_msg", 0).putExtra("appid", "campus")
                .putExtra("user_id", "u1").putExtra("channel_id", "4355667788990011").putExtra("request_id", "r1");
        RuntimeEnvironment.getApplication().sendBroadcast(bound);
        waitFor(() -> "4355667788990011".equals(str(server.find("user", "userId", "11"), "channelId")));
        assertEquals("1", str(server.lastParams.get("user/updatechannelid"), "source"));

        // The same intent is reused with error_msg 30607 and another channel; idling the looper
        // runs the receiver's work, and the stored channel must stay unchanged.
        bound.putExtra("error_msg", 30607).putExtra("channel_id", "9999");
        RuntimeEnvironment.getApplication().sendBroadcast(bound);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("4355667788990011", str(server.find("user", "userId", "11"), "channelId"));
    }

    @Test
    public void openThePracticeReport() throws Exception {
        PracticeReportDetails report = open(menu("13800000001"), REPORT, PracticeReportDetails.class);
        // The report entry opens its screen with the 实习报告 title.
        assertEquals("实习报告", ((TextView) report.findViewById(R.id.head_name)).getText().toString());
    }
}
