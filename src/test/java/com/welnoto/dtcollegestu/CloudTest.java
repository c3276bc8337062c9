/*
 * Walks the cloud-college module end to end under Robolectric: the module hub, the course
 * catalogue with paging and categories, joining and opening courses, chapter videos, exercises and
 * their scoring, wealth rankings, summaries and a pushed course. hub signs in and opens the hub;
 * catalogue and detail each build on the previous helper and tap one screen further, so a test
 * starts from the depth it needs. joinedRow reads the server's enrolment rows to check what
 * joining, scoring and saving wrote. exercises opens the pre-class paper for one video directly.
 * Results are checked both on screen and in the rows and request parameters the server records.
 */
package com.welnoto.dtcollegestu;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welnoto.dtcollegestu.baidupush.CustomActivity;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.CloudCollege;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.one.ExerciseBefore;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.one.OnLineClassActivity;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.one.OnLineClassAlreadyBuy;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.one.OnLineClassDetailMyTwo;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.one.PlayVideoTwo;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.one.Ranking;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.one.TrainingSummary;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.three.ResultsExamination;
import com.welnoto.dtcollegestu.ui.fragment.RankingGroup;
import com.welnoto.dtcollegestu.ui.fragment.RankingPersonal;
import com.welnoto.dtcollegestu.ui.fragment.TrainingSummaryGroup;
import com.welnoto.dtcollegestu.ui.fragment.TrainingSummaryPersonal;
import com.welnoto.dtcollegestu.util.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import static com.welnoto.dtcollegestu.ContestTest.waitText;
import static com.welnoto.dtcollegestu.RecordsTest.row;
import static com.welnoto.dtcollegestu.RecordsTest.shown;
import static com.welnoto.dtcollegestu.WelcomeTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs on a tall screen, so that a course's header and all its chapters (and all exercises of a paper) are laid out at once. */
@Config(qualifiers = "h1000dp")
public class CloudTest extends AppTestBase {

    /** Signs the student in and opens the hub as the home page does, titled by the module's name. */
    static CloudCollege hub() throws Exception {
        WelcomeTest.signIn("13800000001", "123456", false);
        Intent intent = new Intent();
        // The name extra becomes the hub's title, as the first test checks.
        intent.putExtra("name", "云学院");
        CloudCollege hub = Robolectric.buildActivity(CloudCollege.class, intent).setup().get();
        // Waiting for a group label makes sure the grids are filled before module searches them.
        waitText(hub.findViewById(R.id.cloudCollegeListView), "学业档案");
        return hub;
    }

    /** Taps the named module in the hub's grids. */
    static void module(CloudCollege hub, String name) {
        AdapterView<?> groups = (AdapterView<?>) hub.findViewById(R.id.cloudCollegeListView);
        // Only children already laid out are searched, which is why the tall screen matters; the
        // first grid item whose texts contain the name is tapped.
        for (int i = 0; i < groups.getChildCount(); i++) {
            GridView grid = (GridView) groups.getChildAt(i).findViewById(R.id.cloudcollegeGrideView);
            for (int j = 0; j < grid.getChildCount(); j++) {
                if (texts(grid.getChildAt(j)).contains(name)) {
                    // The item's view, position and id are passed together, so the grid's
                    // item-click listener receives the position its adapter uses.
                    grid.performItemClick(grid.getChildAt(j), j, j);
                    return;
                }
            }
        }
        throw new AssertionError("no module " + name);
    }

    /** The catalogue as the hub opens it, with its first page shown. */
    static OnLineClassActivity catalogue() throws Exception {
        CloudCollege hub = hub();
        module(hub, "在线课堂");
        OnLineClassActivity courses = next(hub, OnLineClassActivity.class);
        // The returned row is unused; the call is there so the catalogue is handed back only once
        // its first row is present.
        row((RecyclerView) courses.findViewById(R.id.rv_list), 0);
        return courses;
    }

    /** My joined course 数据结构, opened from my joined courses as the student does. */
    static OnLineClassDetailMyTwo detail() throws Exception {
        OnLineClassActivity courses = catalogue();
        courses.findViewById(R.id.alreadyJoin).performClick();
        OnLineClassAlreadyBuy mine = next(courses, OnLineClassAlreadyBuy.class);
        row((RecyclerView) mine.findViewById(R.id.on_line_recyclerview), 0).performClick();
        OnLineClassDetailMyTwo course = next(mine, OnLineClassDetailMyTwo.class);
        waitText(course.findViewById(R.id.recyclerView), "第一章 线性表");
        return course;
    }

    static JsonObject joinedRow(String stuId, String rid) {
        // Linear search of the enrolment rows: returns the first row matching both the student and
        // the course, or null when the student has not joined it.
        for (JsonObject row : server.rows("resmainobjgen")) {
            if (stuId.equals(row.get("stuId").getAsString()) && rid.equals(row.get("resId").getAsString())) return row;
        }
        return null;
    }

    @Test
    public void hubShowsMySchoolsModulesAndOpensTheirScreens() throws Exception {
        CloudCollege hub = hub();
        assertEquals("云学院", ((TextView) hub.findViewById(R.id.head_name)).getText().toString());
        String shown = shown(hub);
        assertTrue(shown, shown.contains("教学管理") && shown.contains("在线课堂") && shown.contains("考试成绩"));
        // The hub lists only the modules of the student's school, so this module is absent; the
        // request sent utype 2 and schId 1 for this user.
        assertFalse(shown, shown.contains("考勤统计"));
        JsonObject sent = server.lastParams.get("modularschool/findmodulartree");
        assertEquals("2", sent.get("utype").getAsString());
        assertEquals("1", sent.get("schId").getAsString());

        module(hub, "综合测评");
        // A module that is not open shows a toast and starts nothing, which getNextStartedActivity
        // returning null confirms.
        waitToast("此功能暂未开放");
        assertNull(shadowOf(hub).getNextStartedActivity());

        module(hub, "考试成绩");
        ResultsExamination scores = next(hub, ResultsExamination.class);
        waitText(scores.findViewById(R.id.listView), "高等数学");
    }

    @Test
    public void browseTheCataloguePageByPageAndByCategory() throws Exception {
        OnLineClassActivity courses = catalogue();
        final RecyclerView list = (RecyclerView) courses.findViewById(R.id.rv_list);
        assertTrue(shown(courses), shown(courses).contains("Java程序设计") && shown(courses).contains("免费"));
        // Scrolling to the end loads the second page, which brings the last course and a total of
        // twelve rows.
        scrollToTheEnd(list);
        assertTrue(texts(list).toString(), texts(list).contains("日语初级"));
        assertEquals(12, list.getAdapter().getItemCount());

        courses.findViewById(R.id.head_right).performClick();
        GridView drawer = (GridView) courses.findViewById(R.id.drawerGridView);
        waitText(drawer, "外语");
        // The drawer entry at position 1 is the category whose name becomes the title; choosing it
        // reloads the list with first_type_id 22 from pageIndex 1, dropping courses of other
        // categories.
        drawer.performItemClick(drawer.getChildAt(1), 1, 1);
        assertEquals("外语", ((TextView) courses.findViewById(R.id.head_name)).getText().toString());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() < 12 && !texts(list).contains("Java程序设计") && texts(list).contains("大学英语");
            }
        });
        assertEquals("22", server.lastParams.get("resmaintypegen/queryresmain").get("first_type_id").getAsString());
        assertEquals("1", server.lastParams.get("resmaintypegen/queryresmain").get("pageIndex").getAsString());
    }

    @Test
    public void joinACourseOrOpenOneAlreadyJoined() throws Exception {
        OnLineClassActivity courses = catalogue();
        RecyclerView list = (RecyclerView) courses.findViewById(R.id.rv_list);
        // Catalogue row 1 is a course the student has already joined, so it opens at once with the
        // existing enrolment id 5201 as idd; row 0 is not joined and asks for confirmation first.
        row(list, 1).performClick();
        OnLineClassDetailMyTwo joined = next(courses, OnLineClassDetailMyTwo.class);
        assertEquals("5201", joined.getIntent().getStringExtra("idd"));

        row(list, 0).performClick();
        MyTest.confirm();
        OnLineClassDetailMyTwo java = next(courses, OnLineClassDetailMyTwo.class);
        // Joining adds an enrolment row for student 11 and course 3201, and the detail screen is
        // opened with that new row's id rather than the course id.
        JsonObject mine = joinedRow("11", "3201");
        assertEquals(mine.get("id").getAsString(), java.getIntent().getStringExtra("idd"));
        waitText(java.findViewById(R.id.recyclerView), "第二章 面向对象");
        assertTrue(shown(java), shown(java).contains("2人购买"));
        assertEquals("3201", server.lastParams.get("resmainobjgen/addresmainobjgen").get("rid").getAsString());
    }

    @Test
    public void seeMyJoinedCourses() throws Exception {
        OnLineClassActivity courses = catalogue();
        courses.findViewById(R.id.alreadyJoin).performClick();
        OnLineClassAlreadyBuy mine = next(courses, OnLineClassAlreadyBuy.class);
        RecyclerView list = (RecyclerView) mine.findViewById(R.id.on_line_recyclerview);
        row(list, 0);
        // Only one joined course is listed; its button opens it with enrolment id 5201 and stores
        // course id 3202 under resourcesRid.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(shown(mine), shown(mine).contains("数据结构") && shown(mine).contains("4.6分") && shown(mine).contains("3人学过"));
        row(list, 0).findViewById(R.id.buyButton).performClick();
        assertEquals("5201", next(mine, OnLineClassDetailMyTwo.class).getIntent().getStringExtra("idd"));
        assertEquals("3202", SpUtil.get(mine, "resourcesRid", ""));
    }

    @Test
    public void openACourseWithItsChaptersAndWatchOne() throws Exception {
        OnLineClassDetailMyTwo course = detail();
        String shown = shown(course);
        assertTrue(shown, shown.contains("数据结构") && shown.contains("4.6评分") && shown.contains("免费") && shown.contains("2.1 二叉树"));

        RecyclerView chapters = (RecyclerView) course.findViewById(R.id.recyclerView);
        // Chapter row 1 opens its video page, whose WebView URL carries video id 5303 and userId
        // 11.
        row(chapters, 1).performClick();
        PlayVideoTwo video = next(course, PlayVideoTwo.class);
        String url = shadowOf((WebView) video.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.contains("/html/app/cloud/vedio.jsp?id=5303&userId=11"));

        video.findViewById(R.id.head_right).performClick();
        // head_right opens a popup window; its after entry opens the post-class exercises, whose
        // query sends istype 1.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.after).performClick();
        ExerciseBefore after = next(video, ExerciseBefore.class);
        waitText(after.findViewById(R.id.rv_list), "单链表的头指针指向");
        assertEquals("课后习题", ((TextView) after.findViewById(R.id.head_name)).getText().toString());
        assertEquals("1", server.lastParams.get("questionobjgen/queryquestionobjgen").get("istype").getAsString());

        // A section inside chapter row 2 also opens the video page, and the tapped section's id
        // 5313 is stored as videoItemId.
        AbsListView sections = (AbsListView) row(chapters, 2).findViewById(R.id.myListView);
        sections.performItemClick(null, 0, 0);
        next(course, PlayVideoTwo.class);
        assertEquals("5313", SpUtil.get(course, "videoItemId", ""));
    }

    static ExerciseBefore exercises() throws Exception {
        WelcomeTest.signIn("13800000001", "123456", false);
        // videoItemId picks the video whose exercises load, and flag 0 opens the pre-class paper,
        // so the screen can be built directly without the course path.
        SpUtil.put(RuntimeEnvironment.getApplication(), "videoItemId", "5303");
        Intent intent = new Intent();
        intent.putExtra("flag", "0");
        ExerciseBefore before = Robolectric.buildActivity(ExerciseBefore.class, intent).setup().get();
        waitText(before.findViewById(R.id.rv_list), "先进后出的线性表叫做");
        return before;
    }

    static void choose(View question, int list, int option) {
        // Options are an AbsListView inside each question row; tapping by position with a null
        // view is enough for its item-click listener.
        AbsListView options = (AbsListView) question.findViewById(list);
        options.performItemClick(null, option, option);
    }

    @Test
    public void answerAndSubmitExercisesAndSeeTheAnswersAgain() throws Exception {
        ExerciseBefore before = exercises();
        RecyclerView list = (RecyclerView) before.findViewById(R.id.rv_list);
        assertEquals("课前习题", ((TextView) before.findViewById(R.id.head_name)).getText().toString());
        // The paper holds four questions: single choice, multiple choice with options 0 and 2
        // ticked, another single choice and a fill-in blank, all answered correctly here.
        choose(row(list, 0), R.id.singleMyListView, 0);
        choose(row(list, 1), R.id.manyMyListView, 0);
        choose(row(list, 1), R.id.manyMyListView, 2);
        choose(row(list, 2), R.id.singleMyListView, 0);
        ((EditText) row(list, 3).findViewById(R.id.fillEditText)).setText("栈");
        before.findViewById(R.id.head_right).performClick();
        waitToast("提交成功");
        // The all-correct first submission raises the enrolment's wealthValue to 40.
        assertEquals("40", joinedRow("11", "3202").get("wealthValue").getAsString());
        ShadowToast.reset(); // so that the wait below is for the second submission's answer
        // A second submission still shows the success toast but leaves four answer rows and
        // wealthValue at 40, so answering again adds neither rows nor reward.
        before.findViewById(R.id.head_right).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.rows("questionanswer").size() == 4 && "提交成功".equals(lastToast());
            }
        });
        assertEquals("40", joinedRow("11", "3202").get("wealthValue").getAsString());

        ExerciseBefore again = exercises();
        list = (RecyclerView) again.findViewById(R.id.rv_list);
        View single = row(list, 0), many = row(list, 1);
        // Reopening restores the chosen options and the typed blank: single option 0 and multiple
        // option 2 are checked, and multiple option 1 is not.
        assertTrue(((RadioButton) ((AbsListView) single.findViewById(R.id.singleMyListView)).getChildAt(0).findViewById(R.id.singleAnswerRadioButon)).isChecked());
        AbsListView manyOptions = (AbsListView) many.findViewById(R.id.manyMyListView);
        assertTrue(((CheckBox) manyOptions.getChildAt(2).findViewById(R.id.manyCheckBox)).isChecked());
        assertFalse(((CheckBox) manyOptions.getChildAt(1).findViewById(R.id.manyCheckBox)).isChecked());
        assertEquals("栈", ((EditText) row(list, 3).findViewById(R.id.fillEditText)).getText().toString());
    }

    @Test
    public void aTypedAnswerIsSentAfterItsRowIsBoundAgainAndTheListIsScrolled() throws Exception {
        // Adds six copies of question 5401 with ids 5411 down to 5406, each inserted at index 4;
        // every insert pushes the earlier ones down, so positions 4 to 9 end up holding 5406 to
        // 5411 in ascending order and the paper grows to ten questions.
        for (int id = 5411; id > 5405; id--) {
            JsonObject more = server.find("questionobjgen", "id", "5401").deepCopy();
            more.addProperty("id", String.valueOf(id));
            server.rows("questionobjgen").add(4, more);
        }
        ExerciseBefore before = exercises();
        RecyclerView list = (RecyclerView) before.findViewById(R.id.rv_list);
        choose(row(list, 0), R.id.singleMyListView, 0);
        choose(row(list, 1), R.id.manyMyListView, 0);
        choose(row(list, 1), R.id.manyMyListView, 2);
        choose(row(list, 2), R.id.singleMyListView, 0);
        ((EditText) row(list, 3).findViewById(R.id.fillEditText)).setText("栈");
        // Rebinding row 3 after typing is the case under test: the typed blank must survive that
        // rebind and the later scrolling.
        list.getAdapter().notifyItemChanged(3);
        for (int i = 4; i < 10; i++) {
            choose(PracticePlanTest.row(list, i), R.id.singleMyListView, 0);
        }
        before.findViewById(R.id.head_right).performClick();
        waitToast("提交成功");
        // The blank's answer is stored against question 5404, the fourth row, with the typed text
        // as skey.
        assertEquals("栈", server.find("questionanswer", "qid", "5404").get("skey").getAsString());
    }

    @Test
    public void exercisesAreNotSentUntilAllAreAnsweredAndWrongAnswersEarnNothing() throws Exception {
        ExerciseBefore before = exercises();
        RecyclerView list = (RecyclerView) before.findViewById(R.id.rv_list);
        choose(row(list, 0), R.id.singleMyListView, 1);
        // With only one question answered the submit is refused, and no update request for the
        // questions is sent.
        before.findViewById(R.id.head_right).performClick();
        waitToast("题没有做完，不能提交！！");
        assertNull(server.lastParams.get("questionobjgen/updquestionobjgen"));

        choose(row(list, 1), R.id.manyMyListView, 1);
        choose(row(list, 2), R.id.singleMyListView, 1);
        ((EditText) row(list, 3).findViewById(R.id.fillEditText)).setText("队列");
        before.findViewById(R.id.head_right).performClick();
        waitToast("提交成功");
        // Wrong answers leave wealthValue at 20, against 40 after the all-correct run, and the
        // stored answer row is marked answerStatus 0.
        assertEquals("20", joinedRow("11", "3202").get("wealthValue").getAsString());
        assertEquals("0", server.rows("questionanswer").get(0).get("answerStatus").getAsString());
    }

    @Test
    public void seeTheTeamAndPersonalWealthRankings() throws Exception {
        OnLineClassDetailMyTwo course = detail();
        // fiveBtn opens the rankings for the current course; tab 0 must be the team list and tab 1
        // the personal one, checked by fragment class.
        course.findViewById(R.id.fiveBtn).performClick();
        Ranking ranking = next(course, Ranking.class);
        List<Fragment> tabs = ranking.getSupportFragmentManager().getFragments();
        View team = tabs.get(0).getView(), personal = tabs.get(1).getView();
        assertTrue(tabs.get(0) instanceof RankingGroup && tabs.get(1) instanceof RankingPersonal);
        waitText(team, "机器人小组");
        List<String> teams = texts(team.findViewById(R.id.recyclerView));
        // Team order is checked by index, and both wealth totals must appear among the row texts.
        assertTrue(teams.toString(), teams.indexOf("数学建模小组") < teams.indexOf("机器人小组") && teams.contains("55") && teams.contains("35"));
        waitText(personal, "排名：2");
        waitText(personal.findViewById(R.id.recyclerView), "张华");
        List<String> people = texts(personal.findViewById(R.id.recyclerView));
        // The personal list puts the top student first; the header shows the signed-in student's
        // own rank, name and coins, and the ranking request named course 3202.
        assertEquals(people.toString(), 0, people.indexOf("张华"));
        assertTrue(people.toString(), people.indexOf("李明") < people.indexOf("赵强") && people.contains("8"));
        assertEquals("20", ((TextView) personal.findViewById(R.id.jinbiText)).getText().toString());
        assertEquals("李明", ((TextView) personal.findViewById(R.id.studentName)).getText().toString());
        assertEquals("3202", server.lastParams.get("teamgen/queryteamrichlist").get("rid").getAsString());
    }

    @Test
    public void readAndSaveTheTeamAndMyPersonalSummary() throws Exception {
        OnLineClassDetailMyTwo course = detail();
        // sixBtn opens the summaries with the same two tabs; the team tab shows the saved team
        // summary, and its edit is stored in resteamsummary.
        course.findViewById(R.id.sixBtn).performClick();
        TrainingSummary summary = next(course, TrainingSummary.class);
        List<Fragment> tabs = summary.getSupportFragmentManager().getFragments();
        assertTrue(tabs.get(0) instanceof TrainingSummaryGroup && tabs.get(1) instanceof TrainingSummaryPersonal);
        View team = tabs.get(0).getView(), personal = tabs.get(1).getView();
        waitText(team, "数学建模小组");
        final EditText teamText = (EditText) team.findViewById(R.id.editText);
        assertEquals("完成了线性表的实验", teamText.getText().toString().trim());
        teamText.setText("完成了线性表和栈的实验");
        team.findViewById(R.id.saveBtn).performClick();
        waitToast("保存成功");
        assertEquals("完成了线性表和栈的实验", server.rows("resteamsummary").get(0).get("summary").getAsString());

        // The personal tab hides the group name and starts empty; an empty save is refused without
        // any request, and a filled one is written to summary on the student's enrolment row.
        assertEquals(View.GONE, personal.findViewById(R.id.groupName).getVisibility());
        EditText mine = (EditText) personal.findViewById(R.id.editText);
        assertEquals("", mine.getText().toString());
        personal.findViewById(R.id.saveBtn).performClick();
        waitToast("请输入");
        assertNull(server.lastParams.get("teamnumbergen/updresonesummary"));
        mine.setText("学会了链表的插入");
        personal.findViewById(R.id.saveBtn).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "学会了链表的插入".equals(joinedRow("11", "3202").get("summary").getAsString());
            }
        });

        // Opening the summaries again from the course must show the saved personal text, loaded
        // back from the server.
        course.findViewById(R.id.sixBtn).performClick();
        TrainingSummary again = next(course, TrainingSummary.class);
        final View personalAgain = again.getSupportFragmentManager().getFragments().get(1).getView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((EditText) personalAgain.findViewById(R.id.editText)).getText().toString().contains("学会了链表的插入");
            }
        });
    }

    @Test
    public void openAPushedCourseAndPullItsUpdate() throws Exception {
        WelcomeTest.signIn("13800000001", "123456", false);
        Intent intent = new Intent();
        // rid 3201 is a course the student has not joined, as the null enrolment below confirms,
        // yet the pushed screen still shows its chapters.
        intent.putExtra("rid", "3201");
        CustomActivity pushed = Robolectric.buildActivity(CustomActivity.class, intent).setup().get();
        RecyclerView chapters = (RecyclerView) pushed.findViewById(R.id.recyclerView);
        waitText(chapters, "1.2 第一个程序");
        assertTrue(shown(pushed), shown(pushed).contains("第二章 面向对象") && shown(pushed).contains("推送资源"));
        assertNull(joinedRow("11", "3201"));

        // The update button joins the course and opens it with the new enrolment row's id as idd.
        pushed.findViewById(R.id.updateButton).performClick();
        OnLineClassDetailMyTwo course = next(pushed, OnLineClassDetailMyTwo.class);
        assertEquals(joinedRow("11", "3201").get("id").getAsString(), course.getIntent().getStringExtra("idd"));
        waitText(course.findViewById(R.id.recyclerView), "Java程序设计");
    }
}
