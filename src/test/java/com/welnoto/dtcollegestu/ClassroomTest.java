/*
 * Exercises the classroom screens: the weekly timetable with QR sign-in and remarks, sign-in
 * records, attendance, web report pages, teacher questions and answers, and homework, all against
 * the server object the base class provides. timetable seeds two class hours on this week's Monday
 * before opening the week and keeps that Monday in the static monday field for later checks. hour
 * builds those rows, and cell reaches a day's first-slot view. scan renders a real barcode image,
 * runs it through the scanner screen and hands the scanner's result back to the timetable by hand.
 * Homework tests choose the screen's mode through a stored preference before opening it.
 */
package com.welnoto.dtcollegestu;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.one.AttendanceManagement;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.one.AttendanceMangementDetail;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.one.HandleTheJob;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.one.OnLineExamination;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.one.OperationFile;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.one.WriteJob;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.two.ClassArrangement;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.two.ClassArrangementDetail;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.two.Remarks;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.two.StudentSideQA;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.two.StudentSideQAAddRequest;
import com.welnoto.dtcollegestu.ui.activitys.other.CheckInActivity;
import com.welnoto.dtcollegestu.ui.fragment.StuHandleOperationGroup;
import com.welnoto.dtcollegestu.ui.fragment.StuHandleOperationStudentt;
import com.welnoto.dtcollegestu.util.DateUtil;
import com.welnoto.dtcollegestu.util.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import static com.welnoto.dtcollegestu.ContestTest.waitRows;
import static com.welnoto.dtcollegestu.ContestTest.waitText;
import static com.welnoto.dtcollegestu.WelcomeTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ClassroomTest extends AppTestBase {
    /**
     * Set by timetable and read by the timetable tests, so it only holds a value once timetable
     * has run.
     */
    static String monday;

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start and resume, so the screen has run its
        // opening lifecycle when it is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Signs the student in and gives this week's Monday a class at 08:00 (code OS1) and another student's class (code XX9). */
    static ClassArrangement timetable() throws Exception {
        WelcomeTest.signIn("13800000001", "123456", false);
        Calendar c = Calendar.getInstance();
        // Steps back to Monday, with Sunday counted as the week's last day: DAY_OF_WEEK runs from
        // 1 for Sunday to 7 for Saturday, so Monday gives (2+5)%7 = 0 days back, Wednesday (4+5)%7
        // = 2, and Sunday (1+5)%7 = 6.
        c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        monday = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        // Row 1901 belongs to stuId 11, the signed-in student, with sign code OS1; row 1902 is the
        // same course for stuId 14 with code XX9, which the sign-in test must see refused.
        server.rows("clahourobjgen").add(hour("1901", "11", monday, "操作系统", "OS1"));
        server.rows("clahourobjgen").add(hour("1902", "14", monday, "操作系统", "XX9"));
        ClassArrangement week = open(ClassArrangement.class, new Intent());
        waitText(week.findViewById(R.id.listView), "操作系统");
        // The week is asked for twice on opening (initData and onResume): both answers first.
        waitFor(() -> com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // Idling the main looper runs the callbacks those finished calls posted, so both answers
        // have reached the list before the timetable is returned.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return week;
    }

    static JsonObject hour(String id, String stuId, String day, String name, String code) {
        JsonObject row = new JsonObject();
        // Every row gets the same sj slot 08:00-09:40, so both seeded hours land in the first time
        // slot that cell reads; ifSign starts at 0 and remak empty.
        for (String[] kv : new String[][]{{"id", id}, {"stuId", stuId}, {"rq", day}, {"sj", "08:00-09:40"}, {"week", "1"},
                {"claHourName", name}, {"couName", name}, {"sumScore", "2"}, {"ifOpen", "0"}, {"signcode", code}, {"ifSign", "0"}, {"remak", ""}}) {
            row.addProperty(kv[0], kv[1]);
        }
        return row;
    }

    /** The cell of a day (1..7) in the first time slot, as the timetable shows it. */
    static View cell(ClassArrangement week, int day) {
        ListView list = (ListView) week.findViewById(R.id.listView);
        // getView is asked for a fresh row with no recycled view, so the cell reflects what the
        // adapter binds now rather than a child on screen, and it carries the adapter's own click
        // listeners.
        View row = list.getAdapter().getView(0, null, list);
        // The cell id is looked up by name, so day 1 resolves week1LinearLayout and day 7
        // week7LinearLayout in the app's package.
        return row.findViewById(week.getResources().getIdentifier("week" + day + "LinearLayout", "id", week.getPackageName()));
    }

    /** Scans a code of the format through the scanner screen and hands its result back. */
    static void scan(ClassArrangement week, String text, BarcodeFormat format) throws Exception {
        // QR codes are rendered square at 300 by 300 and other formats at 300 wide by 120 high,
        // leaving room for a linear barcode's bars.
        BitMatrix m = new MultiFormatWriter().encode(text, format, 300, format == BarcodeFormat.QR_CODE ? 300 : 120);
        BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                // Each matrix module becomes one pixel, black where set and white elsewhere.
                image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("code", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        // The image path is placed in the campus.scan system property before the scan button is
        // tapped, so it is in place when the scanner screen starts; each call overwrites the
        // previous path.
        System.setProperty("campus.scan", file.getPath());
        week.findViewById(R.id.head_right).performClick();
        final CaptureActivity capture = next(week, CaptureActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return capture.isFinishing();
            }
        });
        // Robolectric does not carry a finished activity's result back to the one that started it,
        // so the scanner's result code and intent are delivered to the timetable with
        // receiveResult, as onActivityResult would receive them.
        shadowOf(week).receiveResult(capture.getIntent(), shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void weekTimetableMovesByWeeksAndSignsInByQrCode() throws Exception {
        final ClassArrangement week = timetable();
        TextView date = (TextView) week.findViewById(R.id.textView);
        String today = date.getText().toString();
        // date1 shows Monday without the year: substring(5) drops the four-digit year and its dash
        // from the yyyy-MM-dd text.
        assertEquals(monday.substring(5), ((TextView) week.findViewById(R.id.date1)).getText().toString());
        week.findViewById(R.id.week_next).performClick();
        assertEquals(DateUtil.addDays(today, 7), date.getText().toString());
        // The seeded class belongs to the current week, so it must vanish from the list once the
        // next week has loaded; the week query then has to send the moved date as time.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !texts(week.findViewById(R.id.listView)).contains("操作系统");
            }
        });
        assertEquals(DateUtil.addDays(today, 7), server.lastParams.get("clahourobjgen/querystuweek").get("time").getAsString());
        // Moving back a week brings the seeded class back and leaves the timetable on the current
        // week for the scans.
        week.findViewById(R.id.week_front).performClick();
        waitText(week.findViewById(R.id.listView), "操作系统");

        // Camera permission is granted to the application first, so the scan path is not stopped
        // by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Three scans in order: the other student's code is refused, a CODE_128 barcode of the
        // right code is refused for not being a QR code, and only the QR code for OS1 signs in,
        // which flips ifSign on row 1901 alone.
        scan(week, "XX9", BarcodeFormat.QR_CODE);
        waitToast("签到码无效，不是您的课程");
        scan(week, "OS1", BarcodeFormat.CODE_128);
        assertEquals("请选择二维码进行扫描", lastToast());
        scan(week, "OS1", BarcodeFormat.QR_CODE);
        waitToast("签到成功");
        assertEquals("1", server.find("clahourobjgen", "id", "1901").get("ifSign").getAsString());
        assertEquals("0", server.find("clahourobjgen", "id", "1902").get("ifSign").getAsString());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polls Monday's first-slot cell until its background becomes the exact ARGB
                // colour expected after signing in.
                return ((ColorDrawable) cell(week, 1).getBackground()).getColor() == 0xFF1CE31C;
            }
        });
    }

    @Test
    public void classHourDetailSavesMyRemark() throws Exception {
        ClassArrangement week = timetable();
        // Monday's cell holds the seeded class, so tapping it opens that hour's detail rather than
        // the remark screen an empty cell opens.
        cell(week, 1).performClick();
        ClassArrangementDetail detail = next(week, ClassArrangementDetail.class);
        waitText(detail.findViewById(R.id.loadingEmpty), "操作系统");
        detail.findViewById(R.id.head_right).performClick();
        // An empty remark is refused synchronously; the filled remark is then written to remak on
        // row 1901 and the screen finishes.
        assertEquals("您的备注还没有填写内容哦！", lastToast());
        ((EditText) detail.findViewById(R.id.beizhu)).setText("带上实验报告");
        detail.findViewById(R.id.head_right).performClick();
        waitToast("保存成功");
        assertTrue(detail.isFinishing());
        assertEquals("带上实验报告", server.find("clahourobjgen", "id", "1901").get("remak").getAsString());
    }

    @Test
    public void remarkOnAnEmptyCellIsAddedThenEdited() throws Exception {
        ClassArrangement week = timetable();
        // Tuesday's cell has no class, so it opens Remarks in its add mode.
        cell(week, 2).performClick();
        Remarks add = next(week, Remarks.class);
        assertEquals("添加备注", ((TextView) add.findViewById(R.id.head_name)).getText().toString());
        add.findViewById(R.id.saveBtn).performClick();
        assertEquals("请输入备注内容哦！", lastToast());
        ((EditText) add.findViewById(R.id.editText)).setText("自习");
        add.findViewById(R.id.saveBtn).performClick();
        waitToast("添加备注成功");
        // The new remark row is read from index 0, and four fields are joined into one string to
        // check them together: remak, week 2 for the tapped Tuesday, the slot and stuId 11.
        JsonObject row = server.rows("clahourobjgen").get(0);
        assertEquals("自习 2 08:00-09:40 11", row.get("remak").getAsString() + " " + row.get("week").getAsString()
                + " " + row.get("sj").getAsString() + " " + row.get("stuId").getAsString());

        final ClassArrangement again = open(ClassArrangement.class, new Intent());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter is null until the week's answer arrives, so it is checked before
                // cell is called; week2Image turns visible once Tuesday's cell carries the remark.
                return ((ListView) again.findViewById(R.id.listView)).getAdapter() != null
                        && cell(again, 2).findViewById(R.id.week2Image).getVisibility() == View.VISIBLE;
            }
        });
        cell(again, 2).performClick();
        Remarks edit = next(again, Remarks.class);
        assertEquals("修改备注", ((TextView) edit.findViewById(R.id.head_name)).getText().toString());
        waitText(edit.findViewById(R.id.editText), "自习");
        ((EditText) edit.findViewById(R.id.editText)).setText("自习改为答疑");
        edit.findViewById(R.id.saveBtn).performClick();
        waitToast("修改备注成功");
        // row is the object read before the edit, so this passes only when the edit updates that
        // row in place on the server rather than adding another.
        assertEquals("自习改为答疑", row.get("remak").getAsString());
    }

    @Test
    public void myClassSignInRecords() throws Exception {
        WelcomeTest.signIn("13800000001", "123456", false);
        CheckInActivity records = open(CheckInActivity.class, new Intent());
        waitText(records.findViewById(R.id.checkInListListView), "2018-03-06 10:01:45");
        String shown = texts(records.findViewById(R.id.checkInListListView)).toString();
        // The list begins with the later sign-in, so the order checked here is newest first, each
        // record giving course, name and time.
        assertTrue(shown, shown.startsWith("[高等数学, 李明, 2018-03-06 10:01:45, 数据结构, 李明, 2018-03-05 08:02:11"));
    }

    @Test
    public void attendanceTotalsOpenAStudentsAttendancePage() throws Exception {
        WelcomeTest.signIn("13800000001", "123456", false);
        AttendanceManagement totals = open(AttendanceManagement.class, new Intent());
        RecyclerView list = (RecyclerView) totals.findViewById(R.id.rv_list);
        waitRows(list, 1);
        assertEquals("[李明, 班级：计算机1班, 学号：2017010101, 36 (小时)]", texts(list).toString());
        list.getChildAt(0).performClick();
        AttendanceMangementDetail page = next(totals, AttendanceMangementDetail.class);
        assertEquals("李明", ((TextView) page.findViewById(R.id.head_name)).getText().toString());
        String url = shadowOf((WebView) page.findViewById(R.id.myWebView)).getLastLoadedUrl();
        // The attendance page is a web page whose URL is built from the signed-in user's id and
        // student number, read back through the WebView's last loaded URL.
        assertTrue(url, url.startsWith("https://www.campus.example/html/app/cloud/kaoqin.html?userId=11&") && url.contains("&usernum=2017010101&"));
    }

    @Test
    public void examSignInStatisticsAndReportPagesLoadForTheUser() throws Exception {
        WelcomeTest.signIn("13800000001", "123456", false);
        // Each pair is a flag and the page OnLineExamination is expected to load for it.
        String[][] pages = {{"1", "stu-examine.jsp"}, {"2", "stu-qiandaotongji-list.jsp"}};
        for (String[] p : pages) {
            Activity exam = open(OnLineExamination.class, new Intent().putExtra("flag", p[0]));
            String url = shadowOf((WebView) exam.findViewById(R.id.myWebView)).getLastLoadedUrl();
            assertTrue(url, url.startsWith("https://www.campus.example/html/app/cloud/" + p[1] + "?userId=11&"));
        }
        // Each report entry is a flag, the expected path with the start of its query, and the
        // expected title; only flag 5 puts itemId 1101 into its URL.
        String[][] reports = {{"1", "stat.jsp?userId=11&", "平台数据统计"}, {"2", "rencai-list.jsp?userId=11&", "人才中心"},
                {"3", "stu-qiandaotongji-list.jsp?userId=11&", "成绩管理"}, {"4", "qiandaotongji-list.jsp?userId=11&", "教学统计"},
                {"5", "word2.html?id=1101&userId=11&", "作业附件"}};
        for (String[] r : reports) {
            Activity report = open(OperationFile.class, new Intent().putExtra("flag", r[0]).putExtra("itemId", "1101"));
            String url = shadowOf((WebView) report.findViewById(R.id.myWebView)).getLastLoadedUrl();
            assertTrue(url, url.startsWith("https://www.school-portal.example/") && url.contains("/" + r[1]));
            assertEquals(r[2], ((TextView) report.findViewById(R.id.head_name)).getText().toString());
        }
    }

    @Test
    public void askATeacherThenReadAndReplyToTheAnswers() throws Exception {
        WelcomeTest.signIn("13800000001", "123456", false);
        StudentSideQA qa = open(StudentSideQA.class, new Intent());
        final RecyclerView list = (RecyclerView) qa.findViewById(R.id.rv_list);
        waitText(list, "频繁插入删除用链表，随机访问用数组。");
        settle(); // asked for twice on opening (initData and onResume): both answers first
        // The image on the first answer opens the reply dialog; its button refuses empty text and,
        // given text, sends a reply whose pid is question row 1151.
        list.getChildAt(0).findViewById(R.id.image).performClick();
        Dialog replyDialog = ShadowDialog.getLatestDialog();
        replyDialog.findViewById(R.id.customDialogButton).performClick();
        assertEquals("还没有填写内容哦", lastToast());
        ((EditText) replyDialog.findViewById(R.id.customEditText)).setText("明白了，谢谢老师");
        replyDialog.findViewById(R.id.customDialogButton).performClick();
        waitText(list, "明白了，谢谢老师");
        assertEquals("1151", server.rows("teafeedbackgen").get(0).get("pid").getAsString());

        qa.findViewById(R.id.head_right).performClick();
        StudentSideQAAddRequest ask = next(qa, StudentSideQAAddRequest.class);
        // The teacher is checked before the question text, so a teacher must be picked before the
        // empty-question refusal can show.
        ask.findViewById(R.id.head_right).performClick();
        assertEquals("请选择老师", lastToast());
        ask.findViewById(R.id.linearLayout).performClick();
        // The teacher dialog appears only after the teachers' answer arrives, so the latest dialog
        // is polled until it contains the list.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.listView) != null;
            }
        });
        ListView teachers = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        // A null view with position 0 picks the first teacher, as the list's item-click listener
        // sees it.
        teachers.performItemClick(null, 0, 0);
        assertEquals("王老师", ((TextView) ask.findViewById(R.id.teacherName)).getText().toString());
        ask.findViewById(R.id.head_right).performClick();
        assertEquals("您还没有输入问题", lastToast());
        ((EditText) ask.findViewById(R.id.editText)).setText("栈和队列有什么区别？");
        ask.findViewById(R.id.head_right).performClick();
        waitToast("添加成功");
        JsonObject asked = server.rows("teafeedbackgen").get(0);
        // teacherId 13 is the picked teacher and studentId 11 the signed-in student, joined with
        // the question into one string.
        assertEquals("13 11 栈和队列有什么区别？", asked.get("teacherId").getAsString() + " " + asked.get("studentId").getAsString()
                + " " + asked.get("problem").getAsString());
    }

    /** Opens the homework screen as the module grid does for the item ("89" 处理作业, "90" 查看批阅). */
    static HandleTheJob homework(String item) throws Exception {
        WelcomeTest.signIn("13800000001", "123456", false);
        // The preference is written before the screen is built, so it is already there when the
        // screen reads it on creation.
        SpUtil.putString(RuntimeEnvironment.getApplication(), "GridViewItemId", item);
        return open(HandleTheJob.class, new Intent());
    }

    /** The list of the homework tab of the fragment class, once it shows its row. */
    static RecyclerView page(HandleTheJob jobs, Class<? extends Fragment> tab) throws Exception {
        RecyclerView list = null;
        // Scans the fragments the manager holds for one of the tab class; its view must already be
        // created for findViewById to reach the list.
        for (Fragment f : jobs.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) list = (RecyclerView) f.getView().findViewById(R.id.rv_list);
        }
        // Waits for at least one row, so the returned list is already bound.
        waitRows(list, 1);
        return list;
    }

    @Test
    public void personalAndGroupHomeworkLists() throws Exception {
        HandleTheJob jobs = homework("90");
        assertEquals("查看批阅", ((TextView) jobs.findViewById(R.id.head_name)).getText().toString());
        // The personal tab is shown on opening; the group radio button switches to the group tab,
        // whose list is then found by its fragment class.
        assertEquals("[作业标题：链表的实现, 发布人：王老师, 未批阅, 写作业]", texts(page(jobs, StuHandleOperationStudentt.class)).toString());
        jobs.findViewById(R.id.alreadyExistsRadioBtn3).performClick();
        assertEquals("[作业标题：小组课程设计, 发布人：王老师, 已批阅, 查看批阅]", texts(page(jobs, StuHandleOperationGroup.class)).toString());
    }

    @Test
    public void writeAndSubmitAHomework() throws Exception {
        HandleTheJob jobs = homework("89");
        // ifWork on the first homework row opens the writing screen for that task.
        page(jobs, StuHandleOperationStudentt.class).getChildAt(0).findViewById(R.id.ifWork).performClick();
        WriteJob write = next(jobs, WriteJob.class);
        assertEquals("写作业", ((TextView) write.findViewById(R.id.head_name)).getText().toString());
        waitText(write.findViewById(R.id.loadingEmpty), "用 Java 实现单链表的插入与删除。");
        write.findViewById(R.id.head_right).performClick();
        assertEquals("请填写作业内容", lastToast());
        ((EditText) write.findViewById(R.id.editText)).setText("见代码 LinkedList.java");
        write.findViewById(R.id.head_right).performClick();
        waitToast("提交成功");
        // Submitting sets ifwork to 1 on task 1101; a new screen built from the same intent then
        // loads the saved answer back into the editor.
        assertEquals("1", server.find("taskobjgen", "id", "1101").get("ifwork").getAsString());

        WriteJob again = open(WriteJob.class, write.getIntent());
        waitText(again.findViewById(R.id.editText), "见代码 LinkedList.java");
    }
}
