/*
 * Robolectric tests for the cloud-college record screens: exam scores with class analysis, study
 * warnings with appeals and notices, and study groups down to a member's homepage. open() signs in
 * as the student or the parent account and builds the module with an empty Intent. Tests then wait
 * for texts, tap rows, and check the rows the server stored and the parameters of its last
 * requests. One test wraps the server's rule for the warning pages so that page 2 is refused once.
 * The notice tests share sign(), which waits for the signature image to stop showing its
 * placeholder.
 */
package com.welnoto.dtcollegestu;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.three.GroupInformationAcivity;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.three.GroupInformationDetail;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.three.GroupMember;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.three.ResultsExamination;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.three.ResultsExaminationDetial;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.three.StudentWarningActivity;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.three.StudentWarningDetail;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.three.WarningComplaints;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.three.WarningMessage;
import com.welnoto.dtcollegestu.ui.activitys.my.HomepageStudent;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import campusserver.CampusServer;

import static com.welnoto.dtcollegestu.ContestTest.waitText;
import static com.welnoto.dtcollegestu.WelcomeTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RecordsTest extends AppTestBase {

    /** Signs in and opens a module of the cloud college grid as CloudCollegeListAdapter does (no extras). */
    static <T extends Activity> T open(Class<T> module, boolean parent) throws Exception {
        // True signs in with the second account and the true flag, which these tests use as the
        // parent (its notice shows parent feedback).
        if (parent) {
            WelcomeTest.signIn("13800000002", "123456", true);
        } else {
            WelcomeTest.signIn("13800000001", "123456", false);
        }
        return Robolectric.buildActivity(module, new Intent()).setup().get();
    }

    /** Row i of a list once it is laid out. */
    static View row(final RecyclerView list, int i) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // hasPendingAdapterUpdates keeps a row from being read before a notify has been
                // applied. getChildAt counts laid-out children, not adapter positions, so after
                // scrolling, child 0 need not be item 0.
                return list.getChildCount() > 0 && !list.hasPendingAdapterUpdates() && !list.isLayoutRequested();
            }
        });
        return list.getChildAt(i);
    }

    static String shown(Activity a) {
        return texts(a.getWindow().getDecorView()).toString();
    }

    @Test
    public void seeMyExamScores() throws Exception {
        ResultsExamination scores = open(ResultsExamination.class, false);
        ListView list = (ListView) scores.findViewById(R.id.listView);
        waitText(list, "C语言程序设计");
        // The signed-in student has three scores.
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(shown(scores), shown(scores).contains("高等数学") && shown(scores).contains("58"));
        // The score request carried the signed-in student's work number.
        assertEquals("2017010101", server.lastParams.get("iscoregen/querystuiscoregenpage").get("workNo").getAsString());
    }

    @Test
    public void seeOneScoreWithItsClassAnalysis() throws Exception {
        ResultsExamination scores = open(ResultsExamination.class, false);
        ListView list = (ListView) scores.findViewById(R.id.listView);
        waitText(list, "高等数学");
        list.getChildAt(0).findViewById(R.id.detail).performClick();
        ResultsExaminationDetial detail = next(scores, ResultsExaminationDetial.class);
        waitText(detail.findViewById(R.id.loadingEmpty), "77.5");
        waitText(detail.findViewById(R.id.loadingEmpty), "学号：2017010101"); // the score answers apart from its analysis
        // Worked example: (92 + 85 + 78 + 55) / 4 = 310 / 4 = 77.5 is the average; four sat the
        // exam, the best is 92, the lowest 55, and 85 ranks second.
        String shown = shown(detail);
        // class 计算机1班 only: 92, 85, 78, 55 (the 98 of 计算机2班 left out); 85 is second
        assertTrue(shown, shown.contains("李明, 学号：2017010101, 高等数学, 85, 4, 3.5, 及格, 必修, 正式考试, 成绩分析, 4, 2, 92, 55, 77.5]"));
    }

    @Test
    public void seeMyWarningsPageByPageAndADetail() throws Exception {
        StudentWarningActivity warnings = open(StudentWarningActivity.class, false);
        final RecyclerView list = (RecyclerView) warnings.findViewById(R.id.rv_list);
        waitText(list, "红色预警");
        // The first page is asked for twice on opening (initData and onResume): both answers first.
        settle();
        scrollToTheEnd(list);
        // At least page 3 must have been asked for, since the empty page is what ends the paging.
        assertTrue(server.lastParams.get("wstudywarninggen/querywstudywarninggenpage").get("pageIndex").getAsInt() >= 3);
        assertEquals(11, list.getAdapter().getItemCount()); // the 10 warnings of 李明 and the footer
        // Scrolling back puts item 0 at child 0 before row() reads it.
        list.scrollToPosition(0);
        row(list, 0).performClick();
        StudentWarningDetail detail = next(warnings, StudentWarningDetail.class);
        waitText(detail.findViewById(R.id.loadingEmpty), "预警课程：高等数学");
        assertTrue(shown(detail), shown(detail).contains("学期：2017-2018学年第一学期, 预警课程：高等数学, 考试成绩：55, 总学分：4, 预警类型：不及格预警, 预警级别：红色预警"));
    }

    @Test
    public void aRefusedPageOfWarningsIsAskedForAgainFromTheFooter() throws Exception {
        final String url = "wstudywarninggen/querywstudywarninggenpage";
        // The server's own rule is kept so the wrapper can pass every other request on to it.
        final CampusServer.Rule own = server.rules.get(url);
        final AtomicInteger pageTwo = new AtomicInteger();
        server.rules.put(url, (s, p) -> {
            // The && short-circuits, so only page-2 requests raise the counter, and only the first
            // of them is refused.
            if ("2".equals(CampusServer.str(p, "pageIndex")) && pageTwo.incrementAndGet() == 1) {
                throw new CampusServer.Refused("服务器繁忙");
            }
            return own.handle(s, p);
        });
        StudentWarningActivity warnings = open(StudentWarningActivity.class, false);
        final RecyclerView list = (RecyclerView) warnings.findViewById(R.id.rv_list);
        waitText(list, "红色预警");
        settle();
        waitFor(() -> {
            // Each poll scrolls to the current last item, since a new page lengthens the list; the
            // wait ends once page 2 has been asked for and refused.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return pageTwo.get() == 1;
        });
        settle();
        // The footer is the last laid-out child and is expected to be a TextView.
        TextView footer = (TextView) row(list, list.getChildCount() - 1);
        assertEquals("加载失败，点击重试", footer.getText().toString());

        // the tap asks for page 2 again, and the rest of the 10 warnings of 李明 follow
        footer.performClick();
        scrollToTheEnd(list);
        // Two page-2 requests: the refused one and the retry from the footer.
        assertEquals(2, pageTwo.get());
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void appealAWarning() throws Exception {
        StudentWarningActivity warnings = open(StudentWarningActivity.class, false);
        RecyclerView list = (RecyclerView) warnings.findViewById(R.id.rv_list);
        waitText(list, "红色预警");
        // Inside the student's warning row, this view opens the appeal screen.
        row(list, 0).findViewById(R.id.parentFeedBackLinear).performClick();
        WarningComplaints appeal = next(warnings, WarningComplaints.class);
        appeal.findViewById(R.id.sendBtn).performClick();
        assertEquals("您还没有输入申诉内容哦", lastToast());
        ((EditText) appeal.findViewById(R.id.complaintsText)).setText("补考已通过，请核实");
        appeal.findViewById(R.id.sendBtn).performClick();
        waitToast("申诉发送成功");
        // The appeal is stored in the stuBack field of the warning row.
        assertEquals("补考已通过，请核实", server.find("wstudywarninggen", "id", "1201").get("stuBack").getAsString());

        // the detail shows the stored appeal, which can no longer be sent again
        Intent intent = new Intent().putExtra("StudentWarningId", "1201");
        // The detail is opened directly by the warning's id, with no list in between.
        StudentWarningDetail detail = Robolectric.buildActivity(StudentWarningDetail.class, intent).setup().get();
        waitText(detail.findViewById(R.id.loadingEmpty), "预警课程：高等数学");
        detail.findViewById(R.id.parentFeedBackLinear).performClick();
        WarningComplaints again = next(detail, WarningComplaints.class);
        assertEquals("补考已通过，请核实", ((EditText) again.findViewById(R.id.complaintsText)).getText().toString());
        // With an appeal already stored, the button bar is GONE, so nothing can be sent.
        assertEquals(View.GONE, again.findViewById(R.id.containButtonLinear).getVisibility());
    }

    /** Opens the warning notice of the first warning from the list. */
    static WarningMessage notice(StudentWarningActivity warnings) throws Exception {
        RecyclerView list = (RecyclerView) warnings.findViewById(R.id.rv_list);
        waitText(list, "红色预警");
        // This view of the first row opens the warning notice.
        row(list, 0).findViewById(R.id.studentFeedBackLinear).performClick();
        WarningMessage notice = next(warnings, WarningMessage.class);
        waitText(notice.findViewById(R.id.loadingEmpty), "学业预警通知单");
        return notice;
    }

    /** Taps the signature box and waits for the stored signature to replace the placeholder. */
    static void sign(final WarningMessage notice) throws Exception {
        final ImageView image = (ImageView) notice.findViewById(R.id.studentSignImage);
        image.performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The drawables' constant states are compared, so the wait ends as soon as the
                // image shows anything other than the placeholder.
                return image.getDrawable().getConstantState() != notice.getResources().getDrawable(R.drawable.image_sign_two).getConstantState();
            }
        });
    }

    @Test
    public void studentSavesThenSendsFeedbackWithTheStoredSignature() throws Exception {
        StudentWarningActivity warnings = open(StudentWarningActivity.class, false);
        WarningMessage notice = notice(warnings);
        assertTrue(shown(notice), shown(notice).contains("高等数学, 55, 4, 辅导员意见, 请加强复习，按时参加补考。, 辅导员签字："));
        notice.findViewById(R.id.sendBtn).performClick();
        assertEquals("您还没有填写反馈信息", lastToast());
        ((EditText) notice.findViewById(R.id.studentFeedBack)).setText("我会认真复习");
        notice.findViewById(R.id.saveBtn).performClick();
        assertEquals("请先签名再保存", lastToast());
        sign(notice);
        notice.findViewById(R.id.saveBtn).performClick();
        waitToast("保存成功");
        // objsend "0" marks a reply that was saved but not sent.
        JsonObject reply = server.rows("wnoticegen").get(0);
        assertEquals("0", reply.get("objsend").getAsString());
        // The reply's objSign holds the same value as the stored signature's "sgin" field.
        String sign = server.rows("usersign").get(0).get("sgin").getAsString();
        assertEquals(sign, reply.get("objSign").getAsString());

        // saved, not sent: the signature stands and is kept when the reply is sent
        notice = notice(warnings);
        assertEquals("我会认真复习", ((EditText) notice.findViewById(R.id.studentFeedBack)).getText().toString());
        // After saving, the signature can no longer be tapped to replace it.
        assertFalse(notice.findViewById(R.id.studentSignImage).isClickable());
        notice.findViewById(R.id.sendBtn).performClick();
        waitToast("发送成功");
        // This reads the row object that was fetched before sending, now showing objsend "1".
        assertEquals("1", reply.get("objsend").getAsString());
        assertEquals(sign, reply.get("objSign").getAsString());
        notice = notice(warnings);
        assertEquals(View.GONE, notice.findViewById(R.id.containButton).getVisibility());
    }

    @Test
    public void parentSendsFeedbackOnlyWithAStoredSignature() throws Exception {
        StudentWarningActivity warnings = open(StudentWarningActivity.class, true);
        WarningMessage notice = notice(warnings);
        assertTrue(shown(notice), shown(notice).contains("家长反馈"));
        ((EditText) notice.findViewById(R.id.studentFeedBack)).setText("家长会督促孩子学习");
        List<JsonObject> signs = server.rows("usersign");
        // Removing index 1 from the list server.rows returns hides the parent's signature for the
        // tap; it is added back before signing.
        JsonObject mine = signs.remove(1);
        notice.findViewById(R.id.studentSignImage).performClick();
        waitToast("您还没有电子签名，请到个人中心签名");
        signs.add(mine);
        sign(notice);
        notice.findViewById(R.id.sendBtn).performClick();
        waitToast("发送成功");
        JsonObject reply = server.rows("wnoticegen").get(0);
        // The four fields are joined into one string, so a single compare checks role, object id,
        // sent state and text.
        assertEquals("3 12 1 家长会督促孩子学习", reply.get("roler").getAsString() + " " + reply.get("objId").getAsString() + " "
                + reply.get("objsend").getAsString() + " " + reply.get("feeBack").getAsString());
        assertEquals(mine.get("sgin"), reply.get("objSign"));
    }

    @Test
    public void parentSendsAReplySavedEarlier() throws Exception {
        StudentWarningActivity warnings = open(StudentWarningActivity.class, true);
        WarningMessage notice = notice(warnings);
        ((EditText) notice.findViewById(R.id.studentFeedBack)).setText("家长会督促孩子学习");
        sign(notice);
        notice.findViewById(R.id.saveBtn).performClick();
        waitToast("保存成功");
        JsonObject reply = server.rows("wnoticegen").get(0);
        assertEquals("0", reply.get("objsend").getAsString());

        // saved, not sent: the buttons stay so that the reply can still be sent
        notice = notice(warnings);
        assertEquals("家长会督促孩子学习", ((EditText) notice.findViewById(R.id.studentFeedBack)).getText().toString());
        // For the parent, the buttons stay visible after saving, while the student's saved reply
        // locks its signature image.
        assertEquals(View.VISIBLE, notice.findViewById(R.id.containButton).getVisibility());
        notice.findViewById(R.id.sendBtn).performClick();
        waitToast("发送成功");
        assertEquals("1", reply.get("objsend").getAsString());
    }

    @Test
    public void browseMyGroupsAGroupAndItsMembersToAHomepage() throws Exception {
        GroupInformationAcivity groups = open(GroupInformationAcivity.class, false);
        RecyclerView list = (RecyclerView) groups.findViewById(R.id.rv_list);
        waitText(list, "英语角");
        // The list leaves out a group the student is not part of.
        assertFalse(texts(list).toString(), texts(list).toString().contains("机器人小组"));
        row(list, 0).performClick();
        GroupInformationDetail detail = next(groups, GroupInformationDetail.class);
        // The member count shows that the detail's answer has arrived.
        waitText(detail.findViewById(R.id.loadingEmpty), "组员：2人");
        assertTrue(shown(detail), shown(detail).contains("数学建模小组, 一起备战数学建模竞赛, 院系：信息工程系, 班级：计算机1班, 创建人：王老师, 组长：李明"));
        detail.findViewById(R.id.head_right).performClick();
        GroupMember members = next(detail, GroupMember.class);
        RecyclerView memberList = (RecyclerView) members.findViewById(R.id.rv_list);
        waitText(memberList, "姓名：张华");
        // Tapping the second member's avatar opens their homepage.
        row(memberList, 1).findViewById(R.id.addStudentHead).performClick();
        final HomepageStudent home = next(members, HomepageStudent.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The homepage shows role and name together once its data has loaded.
                return shown(home).contains("学生/张华");
            }
        });
    }
}
