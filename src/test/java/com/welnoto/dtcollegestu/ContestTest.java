/*
 * Drives the contest screens end to end against the fake server: listing and paging contests, the
 * info pages reached from a contest's grid, the details screen, the sign-up form with its field
 * checks, and revising a stored sign-up. Each test signs the student in first, builds its starting
 * activity with Robolectric, then follows each screen the app starts through `next`. The helpers
 * `waitText`, `waitRows` and `fill` keep a test from touching views before the asynchronous loads
 * have filled them. Tests finish by reading what the fake server recorded, such as `lastParams` of
 * the last request per path and stored table rows.
 */
package com.welnoto.dtcollegestu;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.ui.activitys.contest.ContestAll;
import com.welnoto.dtcollegestu.ui.activitys.contest.ContestSignUp;
import com.welnoto.dtcollegestu.ui.activitys.contest.MatchDetailsActivity;
import com.welnoto.dtcollegestu.ui.activitys.contest.MatchFormEditActivity;
import com.welnoto.dtcollegestu.ui.activitys.contest.MatchListActivity;
import com.welnoto.dtcollegestu.ui.activitys.contest.MatchReviseInfoActivity;
import com.welnoto.dtcollegestu.ui.activitys.contest.MatchSignInfoActivity;
import com.welnoto.dtcollegestu.ui.activitys.contest.signup.ContactUs;
import com.welnoto.dtcollegestu.ui.activitys.contest.signup.ContestPurpose;
import com.welnoto.dtcollegestu.ui.activitys.contest.signup.InstructionsForEntry;
import com.welnoto.dtcollegestu.ui.activitys.contest.signup.Organization;
import com.welnoto.dtcollegestu.ui.activitys.contest.signup.PrizeSettings;
import com.welnoto.dtcollegestu.ui.activitys.contest.signup.ProjectHatching;
import com.welnoto.dtcollegestu.ui.activitys.contest.signup.RaceProcess;
import com.welnoto.dtcollegestu.ui.activitys.contest.signup.ReviewCriteria;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContestTest extends AppTestBase {

    /** Signs the student in and opens the contest list as the home grid does, with the module name. */
    static ContestAll contests() throws Exception {
        WelcomeTest.signIn("13800000001", "123456", false);
        Intent intent = new Intent().putExtra("name", "大赛");
        return Robolectric.buildActivity(ContestAll.class, intent).setup().get();
    }

    /** Waits until a visible text under the view holds the text. */
    static void waitText(final View view, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(view).toString().contains(text);
            }
        });
    }

    /**
     * The condition holds only once the adapter exists, reports exactly `rows` items and at least
     * one row view is attached. Later `getChildAt` calls therefore find a view, and a list that
     * grows past `rows` never matches.
     */
    static void waitRows(final RecyclerView list, final int rows) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() == rows && list.getChildCount() > 0;
            }
        });
    }

    /** Opens a form row in the edit screen, types the value and hands a valid result back to the form. */
    static MatchFormEditActivity fill(Activity form, final RecyclerView list, int row, String value) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waiting until no adapter update is pending and no layout is requested makes
                // `getChildAt(row)` refer to the current data rather than a stale layout.
                return !list.hasPendingAdapterUpdates() && !list.isLayoutRequested();
            }
        });
        // `getChildAt` indexes attached child views, not adapter positions, so `row` must already
        // be on screen.
        list.getChildAt(row).performClick();
        MatchFormEditActivity edit = next(form, MatchFormEditActivity.class);
        ((EditText) edit.findViewById(R.id.et_content)).setText(value);
        edit.findViewById(R.id.tv_next).performClick();
        // The edit screen finishes only when it accepts the value. On a rejected value it stays
        // open and is returned unfinished, so the caller can read the toast and retype, as the
        // loop in the sign-up test does.
        if (edit.isFinishing()) {
            // Robolectric does not deliver activity results by itself; `receiveResult` hands the
            // request intent, result code and data to the form's `onActivityResult`.
            shadowOf(form).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        }
        return edit;
    }

    @Test
    public void browseContestsPageByPageToTheEnd() throws Exception {
        ContestAll all = contests();
        final RecyclerView list = (RecyclerView) all.findViewById(R.id.rv_list);
        assertEquals("大赛", ((TextView) all.findViewById(R.id.head_name)).getText().toString());
        // This label appears only once the first page has arrived, so the scroll that follows
        // starts from a filled list.
        waitText(list, "报名中");
        scrollToTheEnd(list);
        // The list ends at 11 entries, and the last request made while scrolling asked for page 3.
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("3", server.lastParams.get("match/selectmatchpage").get("pageIndex").getAsString());

        all.findViewById(R.id.head_right).performClick();
        MatchListActivity match = next(all, MatchListActivity.class);
        // The pager holds the list, so the first `lv_match` found under it is used.
        RecyclerView allMatches = (RecyclerView) match.findViewById(R.id.vp_match).findViewById(R.id.lv_match);
        waitRows(allMatches, 11);
        allMatches.scrollToPosition(10);
        waitText(allMatches, "点击查看更多");
        allMatches.findViewById(R.id.layout_footer).performClick();
        waitText(allMatches, "已加载全部大赛");
        assertEquals("2", server.lastParams.get("match/selectmatchpage").get("pageIndex").getAsString());
    }

    @Test
    public void readTheInfoPagesOfAContest() throws Exception {
        ContestAll all = contests();
        RecyclerView list = (RecyclerView) all.findViewById(R.id.rv_list);
        waitText(list, "互联网+大学生创新创业大赛");
        list.getChildAt(0).performClick();
        ContestSignUp home = next(all, ContestSignUp.class);
        GridView grid = (GridView) home.findViewById(R.id.headerGridView);
        // Each row holds a grid position, the activity that position must start, and a text that
        // activity must show under `loadingEmpty`. Position 4 is left out because it opens the
        // details screen, which the next test covers.
        Object[][] pages = {{0, Organization.class, "主办：示范大学 承办：校团委"}, {1, InstructionsForEntry.class, "在校学生均可报名，每人限报一个项目。"},
                {2, RaceProcess.class, "报名、初赛、复赛、决赛。"}, {3, ReviewCriteria.class, "创新性、可行性、团队能力。"},
                {5, ProjectHatching.class, "优秀项目入驻学校孵化基地。"}, {6, ContactUs.class, "校团委 电话 0571-88880000"},
                {7, ContestPurpose.class, "激发大学生的创造力，培养创新创业人才。"}, {8, PrizeSettings.class, "金奖3名，银奖6名，铜奖10名。"}};
        for (Object[] page : pages) {
            // The clicked view is passed as null with id 0, so the grid's listener can only go by
            // position.
            grid.performItemClick(null, (Integer) page[0], 0);
            @SuppressWarnings("unchecked")
            Activity info = next(home, (Class<? extends Activity>) page[1]);
            waitText(info.findViewById(R.id.loadingEmpty), (String) page[2]);
        }
    }

    @Test
    public void readAContestsDetailsAndOneThatTakesNoSignUp() throws Exception {
        WelcomeTest.signIn("13800000001", "123456", false);
        // The details screen is reached from grid position 4 of a contest's home, which is started
        // directly with the extras the list would pass.
        Intent intent = new Intent().putExtra("id", "801").putExtra("MatchName", "互联网+大学生创新创业大赛").putExtra("match_flag", 1);
        ContestSignUp home = Robolectric.buildActivity(ContestSignUp.class, intent).setup().get();
        ((GridView) home.findViewById(R.id.headerGridView)).performItemClick(null, 4, 0);
        MatchDetailsActivity details = next(home, MatchDetailsActivity.class);
        View page = details.findViewById(R.id.sv_match_detail);
        waitText(page, "激发大学生的创造力，培养创新创业人才。");
        assertTrue(texts(page).toString().contains("校团委 电话 0571-88880000"));
        assertEquals("立即报名", ((TextView) details.findViewById(R.id.btn_sign_in)).getText().toString());

        // Contest 803 is opened straight into details, and the sign-in button stays hidden until
        // its data has loaded.
        intent = new Intent().putExtra("id", "803").putExtra("match_flag", 1);
        MatchDetailsActivity ended = Robolectric.buildActivity(MatchDetailsActivity.class, intent).setup().get();
        final View button = ended.findViewById(R.id.btn_sign_in);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return button.getVisibility() == View.VISIBLE;
            }
        });
        button.performClick();
        assertEquals("该比赛暂无法报名", lastToast());
        // Besides the toast, a refused sign-up must not start any activity.
        assertNull(shadowOf(ended).getNextStartedActivity());
    }

    @Test
    public void signUpWithTheContestsFormAndItsChecks() throws Exception {
        WelcomeTest.signIn("13800000001", "123456", false);
        Intent intent = new Intent().putExtra("id", "801").putExtra("match_flag", 1);
        MatchDetailsActivity details = Robolectric.buildActivity(MatchDetailsActivity.class, intent).setup().get();
        waitText(details.findViewById(R.id.sv_match_detail), "激发大学生的创造力，培养创新创业人才。");
        details.findViewById(R.id.btn_sign_in).performClick();
        MatchSignInfoActivity form = next(details, MatchSignInfoActivity.class);
        RecyclerView list = (RecyclerView) form.findViewById(R.id.lv_info);
        waitRows(list, 4);
        assertEquals("姓名", ((TextView) list.getChildAt(0).findViewById(R.id.tv_form_name)).getText().toString());
        // Submitting with every field empty is refused with a toast.
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("请完善报名信息", lastToast());

        fill(form, list, 0, "李明");
        // Each entry holds the value rejected for rows 1 to 3, the toast it must raise, and a
        // value that passes. For row 2 the index is `row - 1`, which is 1, the second entry.
        String[][] checked = {{"1380000", "请输入正确的手机号", "13800000001"}, {"110105194912310021", "请输入正确的身份证号", "11010519491231002X"},
                {"6222020200112233445", "请输入正确的银行卡号", "6222020200112233446"}};
        for (int row = 1; row <= 3; row++) {
            MatchFormEditActivity edit = fill(form, list, row, checked[row - 1][0]);
            assertEquals(checked[row - 1][1], lastToast());
            assertFalse(edit.isFinishing());
            ((EditText) edit.findViewById(R.id.et_content)).setText(checked[row - 1][2]);
            edit.findViewById(R.id.tv_next).performClick();
            assertTrue(edit.isFinishing());
            // `fill` only hands back results from finished screens, so the accepted retry has to
            // be delivered here.
            shadowOf(form).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        }
        // The last value showing in the list means all four results reached the form before it is
        // submitted.
        waitText(list, "6222020200112233446");
        form.findViewById(R.id.btn_submit).performClick();
        WelcomeTest.waitToast("报名成功");
        next(form, MatchListActivity.class);
        // One stored row per field, each tied to the signed-in student's id 11 and to contest 801.
        List<JsonObject> stored = server.rows("singvalues");
        assertEquals(4, stored.size());
        for (JsonObject row : stored) {
            assertEquals("11", row.get("applyPeopleId").getAsString());
            assertEquals("801", row.get("matchId").getAsString());
        }
        assertEquals("13800000001", server.find("singvalues", "signName", "手机号").get("signValue").getAsString());
        // One sign-up raises the contest's applicant count to 1.
        assertEquals("1", server.find("match", "id", "801").get("applyPeopleNum").getAsString());
    }

    @Test
    public void submittingTheSignUpOfAContestNotSignedUpForAsksToCompleteIt() throws Exception {
        WelcomeTest.signIn("13800000001", "123456", false);
        Intent intent = new Intent().putExtra("id", "801").putExtra("match_name", "互联网+大学生创新创业大赛");
        // No sign-up was stored for this student, so the revise screen loads with nothing to
        // submit.
        final MatchReviseInfoActivity revise = Robolectric.buildActivity(MatchReviseInfoActivity.class, intent).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return revise.findViewById(R.id.sv_layout).getVisibility() == View.VISIBLE;
            }
        });
        revise.findViewById(R.id.btn_submit).performClick();
        assertEquals("请完善报名信息", lastToast());
        // A refused submission keeps the screen open.
        assertFalse(revise.isFinishing());
    }

    @Test
    public void seeMyContestsAndEditMySignUp() throws Exception {
        ContestAll all = contests();
        // A sign-up with two field values is stored through the API first, so the applied tab has
        // something to list.
        ServerApi.addSingValues("801", "", "[{\"id\":\"821\",\"value\":\"李明\"},{\"id\":\"822\",\"value\":\"13800000001\"}]", new ApiCallback(all));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.rows("singvalues").size() == 2;
            }
        });
        all.findViewById(R.id.head_right).performClick();
        MatchListActivity match = next(all, MatchListActivity.class);
        // The applied tab is selected, and its page is told apart from the others only by its
        // text.
        match.findViewById(R.id.rb_applied_match).performClick();
        final View pager = match.findViewById(R.id.vp_match);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(pager).contains("已报名");
            }
        });
        RecyclerView mine = null;
        // The pager keeps several pages attached, so its children are scanned for the one showing
        // the applied label. If more than one matches, the last match is kept.
        for (int i = 0; i < ((android.view.ViewGroup) pager).getChildCount(); i++) {
            View page = ((android.view.ViewGroup) pager).getChildAt(i);
            if (texts(page).contains("已报名")) mine = (RecyclerView) page.findViewById(R.id.lv_match);
        }
        assertEquals(2, mine.getAdapter().getItemCount());
        assertTrue(texts(mine).contains("互联网+大学生创新创业大赛"));
        // The first submit button found in the applied list is disabled.
        assertFalse(mine.findViewById(R.id.btn_competition_submit).isEnabled());
        mine.getChildAt(0).performClick();
        MatchDetailsActivity details = next(match, MatchDetailsActivity.class);
        final TextView button = (TextView) details.findViewById(R.id.btn_sign_in);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return button.getVisibility() == View.VISIBLE;
            }
        });
        // For a contest already signed up for, the button offers to revise instead of signing up.
        assertEquals("修改报名信息", button.getText().toString());
        button.performClick();
        MatchReviseInfoActivity revise = next(details, MatchReviseInfoActivity.class);
        RecyclerView list = (RecyclerView) revise.findViewById(R.id.lv_info);
        waitRows(list, 2);
        assertTrue(texts(list).contains("13800000001"));
        // Row 1 holds the phone value that was stored as 13800000001 above.
        fill(revise, list, 1, "13900000009");
        waitText(list, "13900000009");
        revise.findViewById(R.id.btn_submit).performClick();
        WelcomeTest.waitToast("报名信息修改成功");
        assertTrue(revise.isFinishing());
        assertEquals("13900000009", server.find("singvalues", "signName", "手机号").get("signValue").getAsString());
        // Revising rewrites the stored value in place, so the row count stays at two.
        assertEquals(2, server.rows("singvalues").size());
    }
}
