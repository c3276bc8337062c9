/*
 * Robolectric tests for the internship plan screens. They cover the current plan with its
 * policies, the plan history, adding and editing plans and policies, and change requests, checking
 * both the screen text and the rows `server` stores. `details` signs in and opens the current
 * plan, and `plans` reaches the history list from it. `row` scrolls a RecyclerView until a
 * position is bound, `choose` and `pickDate` drive dialogs, and `pickPhoto` returns a small PNG as
 * the gallery result. Most screens request their data twice on opening, so the helpers settle
 * before returning, which keeps a late answer from overwriting a later change.
 */
package com.welnoto.dtcollegestu;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.welnoto.dtcollegestu.entity.PracticePlanEntity;
import com.welnoto.dtcollegestu.ui.activitys.live.practice_plan.AddPolicy;
import com.welnoto.dtcollegestu.ui.activitys.live.practice_plan.AddPracticePlan;
import com.welnoto.dtcollegestu.ui.activitys.live.practice_plan.EditPolicy;
import com.welnoto.dtcollegestu.ui.activitys.live.practice_plan.PracticeChangeFailReason;
import com.welnoto.dtcollegestu.ui.activitys.live.practice_plan.PracticeChangeList;
import com.welnoto.dtcollegestu.ui.activitys.live.practice_plan.PracticeChangeRequest;
import com.welnoto.dtcollegestu.ui.activitys.live.practice_plan.PracticePlan;
import com.welnoto.dtcollegestu.ui.activitys.live.practice_plan.PracticePlanDetails;
import com.welnoto.dtcollegestu.ui.activitys.live.practice_plan.PracticePlanEdit;

import com.zhy.http.okhttp.OkHttpUtils;
import android.os.Looper;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import static campusserver.CampusServer.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * All the tests share one signed-in student, phone 13800000001.
 */
public class PracticePlanTest extends AppTestBase {

    /** Signs the student in and opens the current plan as the internship grid does. */
    static PracticePlanDetails details() throws Exception {
        WelcomeTest.signIn("13800000001", "123456", false);
        PracticePlanDetails details = Robolectric.buildActivity(PracticePlanDetails.class).setup().get();
        // The current plan's name appearing anywhere in the window shows that the first answer has
        // been bound.
        ContestTest.waitText(details.getWindow().getDecorView(), "软件开发岗位实习");
        settle(); // asked for twice on opening (initData and onResume): both answers first
        return details;
    }

    /** The plan list, opened from the current plan's history button. */
    static PracticePlan plans() throws Exception {
        PracticePlanDetails details = details();
        details.findViewById(R.id.head_right).performClick();
        PracticePlan plans = next(details, PracticePlan.class);
        // The history list is ready once it holds three rows.
        ContestTest.waitRows((RecyclerView) plans.findViewById(R.id.rv_list), 3);
        settle(); // asked for twice on opening (initData and onResume): both answers first
        return plans;
    }

    /** The row view at the adapter position, scrolled into sight. */
    static View row(final RecyclerView list, final int position) throws Exception {
        // Scrolling is repeated inside the poll because a RecyclerView binds only visible
        // positions. A position past the end never binds, so the wait runs until `waitFor` gives
        // up.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                list.scrollToPosition(position);
                return list.findViewHolderForAdapterPosition(position) != null;
            }
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Assumes the newest dialog is an `AlertDialog`, otherwise the cast throws, and clicks its
     * positive button.
     */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Waits for the chooser dialog to list the text, and picks its row at the position. */
    static void choose(final String text, int position) throws Exception {
        // The text only proves the chooser has loaded. The picked row is chosen by position, so
        // the caller must pass the position at which that text sits.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text);
            }
        });
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        shadowOf(list).performItemClick(position);
    }

    /** Taps a date field and confirms the picker after moving its year by the given years. */
    static void pickDate(Activity screen, View field, int years) {
        field.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The first `NumberPicker` found depth-first is taken as the year wheel. Passing 1 moves
        // the date one year ahead, which the plan test later checks as the end year.
        NumberPicker year = (NumberPicker) find(picker.getWindow().getDecorView(), NumberPicker.class, null);
        year.setValue(year.getValue() + years);
        // The picker is confirmed through its OK text view rather than a dialog button.
        find(picker.getWindow().getDecorView(), TextView.class, "确定").performClick();
    }

    /**
     * A depth-first, pre-order search that returns the first view of the type, and also requires
     * equal text when `text` is not null. In that case the type must be a `TextView` subclass,
     * because the match casts to it. Returns null when nothing matches.
     */
    static View find(View view, Class<?> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    /** Picks a picture from the gallery through the screen's add-image sheet. */
    static void pickPhoto(Activity screen) throws Exception {
        // Both storage permissions are granted before the sheet opens, so the gallery pick can go
        // ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(R.id.addImage).performClick();
        // The add-image button shows a popup sheet, and its gallery item starts the pick.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tuku).performClick();
        // The pick must be an `ACTION_PICK` started for a result; the same intent is later
        // answered with the PNG.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File png = File.createTempFile("policy", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // An 8×8 ARGB bitmap saved as PNG is enough for a file the screen can read and upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Returns the first stored row whose `key` field equals `value`, as found by `server.find`.
     */
    static JsonObject row(String coll, String key, String value) {
        return server.find(coll, key, value);
    }

    @Test
    public void listMyPlansWithTheirState() throws Exception {
        RecyclerView list = (RecyclerView) plans().findViewById(R.id.rv_list);
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("软件开发岗位实习", "实习中", "仓储管理实习", "审核中",
                "暑期社会实践", "未通过")));
        // The second text of the first row is its start and end dates joined by two hyphens.
        assertEquals("2018-03-01--2018-06-30", texts(row(list, 0)).get(1));
        // Only the first plan shows the `baoImage` badge.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.baoImage).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.baoImage).getVisibility());
        // Pages are requested 15 plans at a time.
        assertEquals("15", server.lastParams.get("dginterprogramgen/querydginterprograms").get("pageSize").getAsString());
    }

    @Test
    public void scrollThroughMoreThanAPageOfPlansShowsEachOnce() throws Exception {
        WelcomeTest.signIn("13800000001", "123456", false);
        // With the three existing plans, 17 copies make 20, one more than a page of 15. Scrolling
        // to the end therefore loads a second page of 5.
        for (int i = 1; i <= 17; i++) {
            JsonObject plan = row("dginterprogramgen", "id", "1523").deepCopy();
            plan.addProperty("proName", "社会调研" + i);
            server.add("dginterprogramgen", plan);
        }
        PracticePlan plans = Robolectric.buildActivity(PracticePlan.class).setup().get();
        final RecyclerView list = (RecyclerView) plans.findViewById(R.id.rv_list);
        ContestTest.waitText(list, "社会调研17");
        settle(); // asked for twice on opening (initData and onResume): both answers first
        scrollToTheEnd(list);
        Set<String> ids = new HashSet<>();
        for (Object plan : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) ids.add(((PracticePlanEntity) plan).getId());
        assertEquals(21, list.getAdapter().getItemCount()); // the 20 plans and the footer
        // Each id is counted once in the set, so 20 shows that no plan came back twice across the
        // two pages.
        assertEquals(20, ids.size());
    }

    @Test
    public void createAPlanWithATutorCompanyDatesAndAPolicy() throws Exception {
        PracticePlan plans = plans();
        plans.findViewById(R.id.head_right).performClick();
        AddPracticePlan add = next(plans, AddPracticePlan.class);
        add.findViewById(R.id.head_right).performClick();
        // Saving with an empty name is refused before any other field is checked.
        assertEquals("计划名称不能为空", lastToast());
        type(add, R.id.practice_plan_name, "前端开发实习");
        add.findViewById(R.id.practice_plan_teacher).performClick();
        // The third chooser row holds the tutor whose id, 1502, is stored.
        choose("吴刚", 2);
        pickDate(add, add.findViewById(R.id.practice_plan_start_time), 0);
        pickDate(add, add.findViewById(R.id.practice_plan_end_time), 1);
        add.findViewById(R.id.company).performClick();
        choose("杭州云帆网络科技有限公司", 0);
        type(add, R.id.practice_plan_content, "页面开发");

        add.findViewById(R.id.addLinear).performClick();
        AddPolicy policy = next(add, AddPolicy.class);
        type(policy, R.id.policy_name, "实习责任险");
        type(policy, R.id.policy_number, "NO-1");
        pickPhoto(policy);
        policy.findViewById(R.id.head_right).performClick();
        assertTrue(policy.isFinishing());
        // The policy screen's result is handed back to the plan screen, because Robolectric does
        // not deliver it by itself.
        shadowOf(add).receiveResult(policy.getIntent(), shadowOf(policy).getResultCode(), shadowOf(policy).getResultIntent());
        // The new policy becomes the row at position 1 of the plan's list.
        assertEquals("实习责任险", texts(row((RecyclerView) add.findViewById(R.id.recyclerView), 1)).get(0));

        final AddPracticePlan opened = add;
        waitFor(() -> ReflectionHelpers.getField(opened, "uploadToken") != null); // the policy's photo needs it
        add.findViewById(R.id.head_right).performClick();
        WelcomeTest.waitToast("添加成功");
        JsonObject plan = row("dginterprogramgen", "proName", "前端开发实习");
        assertEquals("吴刚", str(plan, "teaName"));
        assertEquals("1502", str(plan, "teaId"));
        assertEquals("杭州云帆网络科技有限公司", str(plan, "comName"));
        // A plan the student creates is stored with `proState` "1". Its start year is the current
        // year and its end year the next, following the two `pickDate` calls.
        assertEquals("1", str(plan, "proState"));
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertTrue(str(plan, "startTime").startsWith(year + "-") && str(plan, "endTime").startsWith((year + 1) + "-"));
        JsonObject saved = row("dgpolicygen", "interId", str(plan, "id"));
        assertEquals("NO-1", str(saved, "poNum"));
        // The stored policy image is kept both as a path and, under `vpoImg`, as the server root
        // with that path appended.
        assertEquals(server.root() + str(saved, "poImg"), str(saved, "vpoImg"));
        assertTrue(add.isFinishing());
    }

    @Test
    public void addAPolicyWithItsPhotoToTheCurrentPlan() throws Exception {
        PracticePlanDetails details = details();
        RecyclerView list = (RecyclerView) details.findViewById(R.id.rv_list);
        row(list, 0).findViewById(R.id.add_policy).performClick();
        AddPolicy add = next(details, AddPolicy.class);
        type(add, R.id.policy_name, "团体意外险");
        type(add, R.id.policy_number, "GX-7");
        add.findViewById(R.id.head_right).performClick();
        // Saving without a picture is refused even though the name and number are filled in.
        assertEquals("你还没有选择保单图片", lastToast());
        pickPhoto(add);
        final AddPolicy opened = add;
        waitFor(() -> ReflectionHelpers.getField(opened, "qiniuToken") != null); // asked for on opening
        add.findViewById(R.id.head_right).performClick();
        WelcomeTest.waitToast("提交成功");
        JsonObject saved = row("dgpolicygen", "poNum", "GX-7");
        // A policy added from the details screen attaches to the current plan, 1521.
        assertEquals("1521", str(saved, "interId"));
        assertTrue(str(saved, "poImg").endsWith(".png"));
        assertTrue(add.isFinishing());
    }

    @Test
    public void editAPolicyOfTheCurrentPlan() throws Exception {
        PracticePlanDetails details = details();
        RecyclerView list = (RecyclerView) details.findViewById(R.id.rv_list);
        row(list, 2).findViewById(R.id.editImage).performClick();
        EditPolicy edit = next(details, EditPolicy.class);
        final EditText name = (EditText) edit.findViewById(R.id.policy_name);
        // The form loads the policy asynchronously, so the wait lasts until its name is filled in
        // before the field is cleared.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "意外伤害险".equals(name.getText().toString());
            }
        });
        type(edit, R.id.policy_name, "");
        edit.findViewById(R.id.head_right).performClick();
        assertEquals("请输入保单名称", lastToast());
        type(edit, R.id.policy_name, "综合意外险");
        edit.findViewById(R.id.head_right).performClick();
        WelcomeTest.waitToast("修改成功");
        JsonObject policy = row("dgpolicygen", "id", "1532");
        assertEquals("综合意外险", str(policy, "poName"));
        // No new photo is picked, so the saved image path stays the old one.
        assertEquals("policy/1532.png", str(policy, "poImg"));
    }

    @Test
    public void seeTheCurrentPlanAndDeleteAPolicy() throws Exception {
        PracticePlanDetails details = details();
        RecyclerView list = (RecyclerView) details.findViewById(R.id.rv_list);
        List<String> shown = texts(row(list, 0));
        // The first row carries the current plan's source, dates, contact and content, with three
        // hyphens in the date range here.
        assertTrue(shown.toString(), shown.contains("院校推荐") && shown.contains("2018-03-01---2018-06-30")
                && shown.contains("赵经理") && shown.contains("参与校园 App 后端接口开发与测试。"));
        // Each policy row shows its name, its number and a delete label.
        assertEquals(Arrays.asList("学生实习责任险", "PICC20180301001", "删除"), texts(row(list, 1)));
        row(list, 1).findViewById(R.id.policy_delete).performClick();
        confirm();
        WelcomeTest.waitToast("删除成功");
        assertNull(row("dgpolicygen", "id", "1531"));
        // Once 1531 is deleted, the next policy moves up into position 1.
        assertEquals("意外伤害险", texts(row(list, 1)).get(0));
    }

    @Test
    public void withoutACurrentPlanTheEmptyPictureStartsOne() throws Exception {
        WelcomeTest.signIn("13800000001", "123456", false);
        // Removing the current plan, 1521, leaves the details screen with nothing to show, so it
        // falls back to its empty picture.
        server.rows("dginterprogramgen").remove(row("dginterprogramgen", "id", "1521"));
        final PracticePlanDetails details = Robolectric.buildActivity(PracticePlanDetails.class).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return details.findViewById(R.id.default_vieww).getVisibility() == View.VISIBLE;
            }
        });
        details.findViewById(R.id.default_vieww).performClick();
        next(details, AddPracticePlan.class);
    }

    @Test
    public void editAPlanOfMyOwnWaitingForReview() throws Exception {
        PracticePlan plans = plans();
        row((RecyclerView) plans.findViewById(R.id.rv_list), 1).performClick();
        PracticePlanEdit edit = next(plans, PracticePlanEdit.class);
        // The edit screen opens with `flag` "2" for the plan being reviewed.
        assertEquals("2", edit.getIntent().getStringExtra("flag"));
        ContestTest.waitText(edit.findViewById(R.id.recyclerView), "仓储管理实习");
        // The plan is asked for twice on opening (initData and onResume): both answers first.
        waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        type(edit, R.id.practice_plan_content, "");
        edit.findViewById(R.id.head_right).performClick();
        assertEquals("计划内容不能为空", lastToast());
        type(edit, R.id.practice_plan_content, "负责冷链仓库的出入库");
        edit.findViewById(R.id.company).performClick();
        choose("杭州云帆网络科技有限公司", 0);
        edit.findViewById(R.id.head_right).performClick();
        WelcomeTest.waitToast("修改成功");
        JsonObject plan = row("dginterprogramgen", "id", "1522");
        assertEquals("负责冷链仓库的出入库", str(plan, "proConten"));
        assertEquals("杭州云帆网络科技有限公司", str(plan, "comName"));
        // Only the content and company were changed; the tutor name keeps its stored value.
        assertEquals("吴刚", str(plan, "teaName"));
    }

    @Test
    public void deleteAPlanOfMyOwnButNotOneTheSchoolMade() throws Exception {
        PracticePlan plans = plans();
        RecyclerView list = (RecyclerView) plans.findViewById(R.id.rv_list);
        row(list, 0).performLongClick();
        // The first plan was made by the school, so a long press only raises a toast.
        assertEquals("您只能删除自己创建的哦！", lastToast());
        row(list, 1).performLongClick();
        confirm();
        WelcomeTest.waitToast("删除成功");
        assertNull(row("dginterprogramgen", "id", "1522"));
        // Deleting the own plan, 1522, leaves two rows.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void requestAChangeWithdrawItAndSeeWhyOneWasRejected() throws Exception {
        PracticePlanDetails details = details();
        row((RecyclerView) details.findViewById(R.id.rv_list), 0).findViewById(R.id.change_request).performClick();
        PracticeChangeList changes = next(details, PracticeChangeList.class);
        RecyclerView list = (RecyclerView) changes.findViewById(R.id.rv_list);
        ContestTest.waitText(list, "不通过");
        // The first change request was rejected. Tapping it shows the stored reason.
        row(list, 0).performClick();
        PracticeChangeFailReason reason = next(changes, PracticeChangeFailReason.class);
        assertTrue(texts(reason.getWindow().getDecorView()).contains("实习已过半，暂不调整岗位"));

        changes.findViewById(R.id.head_right).performClick();
        PracticeChangeRequest request = next(changes, PracticeChangeRequest.class);
        request.findViewById(R.id.head_right).performClick();
        // Submitting an empty reason is refused with a toast.
        assertEquals("请填写原因", lastToast());
        type(request, R.id.reason, "公司搬迁，需要更换实习单位");
        request.findViewById(R.id.head_right).performClick();
        WelcomeTest.waitToast("申请成功");
        // A new request is stored with `changState` "1", and withdrawing it later sets "4".
        assertEquals("1", str(row("dgproexaminelog", "stuStateDes", "公司搬迁，需要更换实习单位"), "changState"));

        // Reopening with the same intent reloads the list so that it includes the new request.
        changes = Robolectric.buildActivity(PracticeChangeList.class, changes.getIntent()).setup().get();
        list = (RecyclerView) changes.findViewById(R.id.rv_list);
        ContestTest.waitText(list, "申请变更");
        settle(); // the list is asked for twice on opening: a late answer must not follow the withdrawal's
        row(list, 0).findViewById(R.id.chehuiImage).performClick();
        confirm();
        WelcomeTest.waitToast("撤销成功");
        assertEquals("4", str(row("dgproexaminelog", "stuStateDes", "公司搬迁，需要更换实习单位"), "changState"));
        // After the withdrawal the list shows the request as cancelled.
        ContestTest.waitText(list, "取消变更");
    }
}
