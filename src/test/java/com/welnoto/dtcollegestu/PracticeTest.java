/*
 * Robolectric tests that drive the practice screens against the in-process campus server: signing
 * in and off at attendance, browsing attendance by month and day, and the practice-log feed.
 * Static helpers build each starting screen by signing in through WelcomeTest, adjusting the
 * seeded rows and waiting for the first texts to appear. The tests then press views and check both
 * the texts shown and the rows the app wrote to the server. The device location comes from the
 * "campus.location" system property, which attendance() sets and the method run after each test
 * clears.
 */
package com.welnoto.dtcollegestu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.welnoto.dtcollegestu.base.MainApplication;
import com.welnoto.dtcollegestu.ui.activitys.live.practice.AddPracticeLogs;
import com.welnoto.dtcollegestu.ui.activitys.live.practice.Attendance;
import com.welnoto.dtcollegestu.ui.activitys.live.practice.AttendanceDetail;
import com.welnoto.dtcollegestu.ui.activitys.live.practice.AttendanceStatistics;
import com.welnoto.dtcollegestu.ui.activitys.live.practice.AttendanceSummary;
import com.welnoto.dtcollegestu.ui.activitys.live.practice.KaoQin;
import com.welnoto.dtcollegestu.ui.activitys.live.practice.LeaveEarly;
import com.welnoto.dtcollegestu.ui.activitys.live.practice.NoSignIn;
import com.welnoto.dtcollegestu.ui.activitys.live.practice.PracticeLogs;
import com.welnoto.dtcollegestu.ui.activitys.live.practice.PracticeLogsDetails;
import com.welnoto.dtcollegestu.ui.activitys.live.practice.SignInReason;
import com.welnoto.dtcollegestu.ui.activitys.live.practice.WriteReason;
import com.welnoto.dtcollegestu.util.SpUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The application starts with the first screen, after the setting campus.server is made: Qiniu uploads go to it. */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PracticeTest extends AppTestBase {

    /** The company's place in the seed. */
    static final String COMPANY = "30.2765,120.1312";

    /**
     * JUnit runs this after every test, including failing ones, so a location set by one test
     * never reaches the next.
     */
    @After
    public void noLocation() {
        System.clearProperty("campus.location");
    }

    /**
     * Signs the student in at the place (the home tab stores the fix of the location stand-in), with
     * the company's hours set, and opens attendance as the talent hub does.
     */
    static Attendance attendance(String latLng, String start, String close) throws Exception {
        // The property is set before signing in because the fix is stored while signing in, and
        // the wait for the stored latitude below depends on it.
        System.setProperty("campus.location", latLng);
        WelcomeTest.signIn("13800000001", "123456", false);
        // The hours are written into the company row before Attendance is built, so the page's
        // first answer already carries them.
        JsonObject company = server.find("dgcompanygen", "id", "1511");
        company.addProperty("startTime", start);
        company.addProperty("closeTime", close);
        final MainApplication app = MainApplication.instance;
        // Attendance is built only once a latitude value is stored; with the null default, the
        // wait ends on the first value stored under "latitude".
        waitFor(() -> SpUtil.get(app, "latitude", null) != null);
        Attendance page = Robolectric.buildActivity(Attendance.class, new Intent()).setup().get();
        // The start time only appears once the company's answer has been shown on the page.
        waitText(page, start);
        settle(); // asked for twice on opening (initData and onResume): both answers first
        return page;
    }

    static JsonObject today() {
        // The day key is today's date formatted as yyyy-MM-dd in the JVM's default zone; tests
        // call get on the result, so the row must exist by the time they read it.
        return server.find("dgattendancegen", "day", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
    }

    static void waitText(final Activity page, final String text) throws Exception {
        // texts() collects the strings of the whole window, and the list's toString joins them as
        // "[a, b, ...]", so a match can also fall across the ", " separators.
        waitFor(() -> texts(page.getWindow().getDecorView()).toString().contains(text));
    }

    static String shown(Activity page) {
        return texts(page.getWindow().getDecorView()).toString();
    }

    /** Waits for the app's alert with the message and presses its confirm button. */
    static void confirm(final String message) throws Exception {
        // Keeps polling until the newest dialog is a showing AlertDialog whose message matches
        // exactly; an older dialog or another prompt never ends the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()).equals(message));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Types the reason in WriteReason and saves it. */
    static void writeReason(Activity from, String flag, String reason) throws Exception {
        WriteReason write = next(from, WriteReason.class);
        // The flag tells WriteReason which side the reason is for: "1" for signing in and "2" for
        // signing off, as the out-of-range test shows.
        assertEquals(flag, write.getIntent().getStringExtra("flag"));
        ((EditText) write.findViewById(R.id.editText)).setText(reason);
        write.findViewById(R.id.head_right).performClick();
        // The toast is read only after the screen finishes, because saving is what shows it.
        waitFor(write::isFinishing);
        assertEquals("保存成功", lastToast());
    }

    static RecyclerView list(Activity page, int id) throws Exception {
        final RecyclerView list = page.findViewById(id);
        // Requires at least one laid-out child and no pending layout, so this helper only suits
        // lists that have rows.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0 && !list.isLayoutRequested());
        return list;
    }

    @Test
    public void signsInAndOffInTimeAndRangeDirectly() throws Exception {
        // Opening at 23:59 and closing at 00:00 makes any sign-in before the start time on time,
        // and any sign-off after closing on time, so neither prompt appears.
        Attendance page = attendance(COMPANY, "23:59", "00:00");
        page.findViewById(R.id.signup_forwork).performClick();
        waitText(page, "已签到 ");
        assertEquals("签到成功", lastToast());
        // In these tests ifLate and ifLeave use "2" for on time, "1" for late or early, "3" for
        // out of range and "0" before anything is stored.
        assertEquals("2", today().get("ifLate").getAsString());
        // signLat holds the latitude taken from the location property.
        assertEquals("30.2765", today().get("signLat").getAsString());

        page.findViewById(R.id.work_sign_off).performClick();
        waitText(page, "已签退 ");
        assertEquals("2", today().get("ifLeave").getAsString());
    }

    @Test
    public void lateSignInAsksForTheReasonAndRefusesAnEmptyOne() throws Exception {
        // A start of 00:00 puts every moment of the day after the start, so the sign-in counts as
        // late.
        Attendance page = attendance(COMPANY, "00:00", "23:59");
        page.findViewById(R.id.signup_forwork).performClick();
        confirm("您已迟到，请填写迟到原因。");
        WriteReason write = next(page, WriteReason.class);
        write.findViewById(R.id.head_right).performClick();
        assertEquals("请输入原因", lastToast());
        // The refused empty reason leaves the row at "0": a late sign-in is only stored once its
        // reason is saved.
        assertEquals("0", today().get("ifLate").getAsString());

        ((EditText) write.findViewById(R.id.editText)).setText("地铁晚点");
        write.findViewById(R.id.head_right).performClick();
        waitFor(write::isFinishing);
        assertEquals("1", today().get("ifLate").getAsString());
        assertEquals("地铁晚点", today().get("lateReason").getAsString());
    }

    @Test
    public void earlySignOffIsConfirmedAndItsReasonStored() throws Exception {
        // A closing time of 23:59 makes any earlier sign-off early; the test signs off without
        // signing in first.
        Attendance page = attendance(COMPANY, "23:59", "23:59");
        page.findViewById(R.id.work_sign_off).performClick();
        confirm("现在是早退时间，您确定签退吗?");
        writeReason(page, "2", "身体不适");
        assertEquals("1", today().get("ifLeave").getAsString());
        assertEquals("身体不适", today().get("leaveReason").getAsString());
    }

    @Test
    public void outOfRangeAsksForTheReasonOnBothSides() throws Exception {
        // The latitude is 0.0135 degrees north of the company's, about 1.5 km, which these tests
        // treat as out of range. The hours match the first test, so only the distance causes the
        // prompts.
        Attendance page = attendance("30.2900,120.1312", "23:59", "00:00");
        page.findViewById(R.id.signup_forwork).performClick();
        confirm("您在范围外签到，请填写原因。");
        writeReason(page, "1", "在客户现场");
        // The out-of-range reason goes through the same WriteReason flow but is stored as "3"
        // rather than "1".
        assertEquals("3", today().get("ifLate").getAsString());

        page.findViewById(R.id.work_sign_off).performClick();
        confirm("您在范围外签退，请填写原因。");
        writeReason(page, "2", "外出办事");
        assertEquals("3", today().get("ifLeave").getAsString());
        assertEquals("外出办事", today().get("leaveReason").getAsString());
    }

    /** KaoQin opened from attendance's title button, its months loaded. */
    static KaoQin kaoQin() throws Exception {
        // These hours only make the page open; the test uses nothing but the title button.
        Attendance page = attendance(COMPANY, "08:30", "17:30");
        page.findViewById(R.id.head_right).performClick();
        KaoQin months = next(page, KaoQin.class);
        // The month title appears only after the month list has loaded.
        waitText(months, "2018-05月考勤总结 >");
        return months;
    }

    /** The row of the month in KaoQin's list. */
    static View month(KaoQin months, String title) throws Exception {
        RecyclerView list = list(months, R.id.recyclerView);
        // Only laid-out children are searched, so a month scrolled out of view is not found and
        // the AssertionError names the wanted title.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(title + "月考勤总结 >")) return list.getChildAt(i);
        }
        throw new AssertionError(title);
    }

    static AttendanceDetail day(KaoQin months, String title, int index) throws Exception {
        // Each month row carries its own ListView of days.
        ListView days = month(months, title).findViewById(R.id.myListView);
        // getView with a null convertView builds a fresh item view just for the click; the index
        // is used as both position and id.
        days.performItemClick(days.getAdapter().getView(index, null, days), index, index);
        AttendanceDetail detail = next(months, AttendanceDetail.class);
        // The detail's title showing means the next activity has loaded.
        waitText(detail, "考勤详情");
        return detail;
    }

    @Test
    public void browsesAttendanceByMonthAndDay() throws Exception {
        KaoQin months = kaoQin();
        String shown = texts(month(months, "2018-06")).toString();
        assertTrue(shown, shown.contains("2018-06-05  星期二") && shown.contains("2018-06-01  星期五"));
        // Index 3 of that month's days is the day with an early sign-off.
        AttendanceDetail detail = day(months, "2018-05", 3);
        waitText(detail, "早退 16:30");
        assertTrue(shown(detail), shown(detail).contains("2018-05-09") && shown(detail).contains("已签到 08:55"));
    }

    @Test
    public void dayDetailOpensItsReason() throws Exception {
        // Index 4 is a late day whose sign-in reason is stored.
        AttendanceDetail detail = day(kaoQin(), "2018-05", 4);
        waitText(detail, "迟到 09:15");
        // Tapping the sign-in text opens the reason that was recorded for that day.
        detail.findViewById(R.id.signup_textview).performClick();
        SignInReason reason = next(detail, SignInReason.class);
        assertTrue(shown(reason), shown(reason).contains("签到 09:15") && shown(reason).contains("地铁故障"));
    }

    @Test
    public void monthSummaryAndTheLateDaysWithTheirReason() throws Exception {
        KaoQin months = kaoQin();
        month(months, "2018-05").performClick();
        AttendanceSummary summary = next(months, AttendanceSummary.class);
        waitText(summary, "6天");
        // The whole text is compared in order, so the counts must sit in their fixed category
        // positions.
        assertEquals("[我的考勤总结, 2018年, 05, 6天, 0次, 1次, 2次, 1次, 1次, 2次]", shown(summary));

        // The late category opens NoSignIn listing only the late days, two of them.
        summary.findViewById(R.id.chidao_linearLayout).performClick();
        NoSignIn late = next(summary, NoSignIn.class);
        waitText(late, "迟到(2)");
        RecyclerView rows = list(late, R.id.rv_list);
        assertTrue(shown(late), shown(late).contains("2018-05-08 星期二") && shown(late).contains("2018-05-14 星期一"));
        rows.getChildAt(0).performClick();
        SignInReason reason = next(late, SignInReason.class);
        waitText(reason, "地铁故障");
        assertTrue(shown(reason), shown(reason).contains("签到 09:15"));
    }

    @Test
    public void summaryShowsOnlyTheCategoriesWithDaysAndOutOfRangeDaysOpenTheirDetail() throws Exception {
        KaoQin months = kaoQin();
        month(months, "2018-06").performClick();
        AttendanceSummary june = next(months, AttendanceSummary.class);
        waitText(june, "3天");
        // The same compare gives five texts against ten for the other month, because categories
        // with no days are left out.
        assertEquals("[我的考勤总结, 2018年, 06, 3天, 1次]", shown(june));

        // NoSignIn is built directly, with the month in "time" and "5" as the flag, which gives
        // the out-of-range list.
        Intent intent = new Intent(months, NoSignIn.class).putExtra("time", "2018-05").putExtra("flag", "5");
        NoSignIn out = Robolectric.buildActivity(NoSignIn.class, intent).setup().get();
        waitText(out, "范围外(2)");
        // The second out-of-range row is the day that was also late.
        list(out, R.id.rv_list).getChildAt(1).performClick();
        AttendanceDetail detail = next(out, AttendanceDetail.class);
        waitText(detail, "范围外18:02");
        assertTrue(shown(detail), shown(detail).contains("2018-05-14") && shown(detail).contains("迟到 09:10"));
    }

    @Test
    public void screensNothingOpensShowTheirLists() throws Exception {
        WelcomeTest.signIn("13800000001", "123456", false);
        // Both screens are built with no extras, signed in as the student.
        AttendanceStatistics statistics = Robolectric.buildActivity(AttendanceStatistics.class).setup().get();
        waitText(statistics, "06月考勤总结 >");
        String shown = shown(statistics);
        assertTrue(shown, shown.contains("06月05日 星期二") && shown.contains("05月考勤总结 >"));

        LeaveEarly leaveEarly = Robolectric.buildActivity(LeaveEarly.class).setup().get();
        list(leaveEarly, R.id.rv_list);
        // The header count and the seeded row text show that the early-leave list loaded.
        assertTrue(shown(leaveEarly), shown(leaveEarly).contains("下班早退（2）") && shown(leaveEarly).contains("星期二fjdlkjfl"));
    }

    /** The practice-log feed, opened as the talent hub does. */
    static PracticeLogs logs() throws Exception {
        WelcomeTest.signIn("13800000001", "123456", false);
        // The empty Intent carries no extras, matching how the feed is opened elsewhere.
        PracticeLogs logs = Robolectric.buildActivity(PracticeLogs.class, new Intent()).setup().get();
        waitText(logs, "完成了登录模块的单元测试");
        settle(); // page 1 is asked for twice on opening (initData and onResume): both answers first
        return logs;
    }

    @Test
    public void browsesTheLogFeedPageByPage() throws Exception {
        PracticeLogs logs = logs();
        final RecyclerView list = list(logs, R.id.recyclerView);
        // Nine rows before scrolling; the wait counts adapter items, because only rows that are
        // laid out become children.
        waitFor(() -> list.getAdapter().getItemCount() == 9);
        scrollToTheEnd(list);
        // page 2 brought the last entry, and the empty page 3 ended paging
        assertEquals(10, list.getAdapter().getItemCount());
        // The last request asked for page 3, the empty one, and nothing after it.
        assertEquals("3", server.lastParams.get("dginterloggen/querydginterloggenpage").get("pageIndex").getAsString());
        waitText(logs, "第一天报到，领取了工位和电脑");
    }

    @Test
    public void opensALogWithItsComments() throws Exception {
        PracticeLogs logs = logs();
        list(logs, R.id.recyclerView).getChildAt(0).performClick();
        PracticeLogsDetails details = next(logs, PracticeLogsDetails.class);
        waitText(details, "记录详实，继续保持");
        assertTrue(shown(details), shown(details).contains("周敏") && shown(details).contains("完成了登录模块的单元测试"));
        // Opening the detail leaves the seeded log's seaNum at "1" on the server.
        waitFor(() -> "1".equals(server.find("dginterloggen", "id", "4351").get("seaNum").getAsString()));
    }

    @Test
    public void writesALogWithAPictureAndAnEmptyOneIsRefused() throws Exception {
        PracticeLogs logs = logs();
        logs.findViewById(R.id.head_right).performClick();
        AddPracticeLogs add = next(logs, AddPracticeLogs.class);
        // The private field is read by reflection, and the test waits until it is set before
        // trying to publish anything.
        waitFor(() -> ReflectionHelpers.getField(add, "uploadToken") != null); // the Qiniu token asked for on opening
        // With no text, the refusal comes before any picture is chosen.
        add.findViewById(R.id.fabuButton).performClick();
        assertEquals("你还没有填写日志内容哦！", lastToast());

        // Row 0 of the picture grid opens the picker; pickFromAlbum answers it and returns the
        // file it handed over.
        list(add, R.id.recyclerView).getChildAt(0).performClick();
        File picture = pickFromAlbum(add);

        ((EditText) add.findViewById(R.id.fanKuiEdit)).setText("调试了支付接口");
        add.findViewById(R.id.fabuButton).performClick();
        waitFor(add::isFinishing);
        assertEquals("添加实习日志成功", lastToast());
        // The new log is the first row of the server's table.
        JsonObject log = server.rows("dginterloggen").get(0);
        assertEquals("调试了支付接口", log.get("content").getAsString());
        String url = log.getAsJsonArray("imgList").get(0).getAsString();
        assertTrue(url, url.startsWith(server.root()) && url.endsWith(".png"));
        // The content length served at that URL must equal the picked file's length, so the whole
        // file was uploaded.
        assertEquals(picture.length(), new URL(url).openConnection().getContentLength());
    }

    @Test
    public void deletesMyLogOnlyMineOffersDelete() throws Exception {
        PracticeLogs logs = logs();
        RecyclerView list = list(logs, R.id.recyclerView);
        // Row 1 belongs to another author, so its delete button is INVISIBLE: hidden, but it still
        // takes up space.
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.delete).getVisibility());
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        confirm("您确定删除本条数据?");
        // The row must leave the server first; then the list must drop its text.
        waitFor(() -> server.find("dginterloggen", "id", "4351") == null);
        waitFor(() -> !shown(logs).contains("完成了登录模块的单元测试"));
    }
}
