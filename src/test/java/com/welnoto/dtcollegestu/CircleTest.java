/*
 * Drives the school-circle screens end to end under Robolectric and checks both what they show and
 * the rows and request parameters recorded by the base class's server. detail and release are the
 * shared entry points: each signs the same student in again and taps through the UI to the screen
 * under test, and detail is reused by three tests on seeded posts. Comment counts come from the
 * adapter's data through comments. Waits poll screen text or private fields read by reflection,
 * because answers arrive asynchronously.
 */
package com.welnoto.dtcollegestu;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.ninegrid.NineGridView;
import com.welnoto.dtcollegestu.entity.CommentData;
import com.welnoto.dtcollegestu.ui.MainActivity;
import com.welnoto.dtcollegestu.ui.activitys.friendcircle.MyRelease;
import com.welnoto.dtcollegestu.ui.activitys.friendcircle.SchoolCircleDetail;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import static com.welnoto.dtcollegestu.PracticeTest.list;
import static com.welnoto.dtcollegestu.PracticeTest.shown;
import static com.welnoto.dtcollegestu.PracticeTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The school circle: a post's detail, commenting and following there, and publishing, opened
 * as the student (signed in) opens them: a row of the home feed, the main screen's centre button.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CircleTest extends AppTestBase {

    /** Signs the student in and opens post id from its row of the home feed. */
    static SchoolCircleDetail detail(String id) throws Exception {
        MainActivity main = WelcomeTest.signIn("13800000001", "123456", false);
        // The feed row is clicked instead of building the activity directly, so the detail screen
        // receives the extras the feed puts in its intent; next returns the activity that click
        // started.
        HomeTest.row(HomeTest.feed(main), id).performClick();
        return next(main, SchoolCircleDetail.class);
    }

    /** The comment rows the list holds. */
    static int comments(RecyclerView list) {
        // The cast assumes a BaseQuickAdapter; getItem indexes its data rows, so a header, footer
        // or load-more view the adapter adds is never counted as a comment.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        int n = 0;
        while (adapter.getItem(n) != null) n++;
        return n;
    }

    @Test
    public void opensAPostWithItsPicturesAndPagedComments() throws Exception {
        SchoolCircleDetail page = detail("1701");
        waitText(page, "有空调吗？");
        assertTrue(shown(page), shown(page).contains("张华") && shown(page).contains("图书馆三楼新开了自习区，座位很多，环境安静"));
        final RecyclerView list = list(page, R.id.recyclerView);
        // Eight is the first page only; the remaining two arrive once the list is scrolled to its
        // end below.
        assertEquals(8, comments(list));
        assertEquals(2, ((NineGridView) page.findViewById(R.id.gridView)).getChildCount());
        scrollToTheEnd(list);
        // page 2 brought the last two comments, and the empty page 3 ended paging
        assertEquals(10, comments(list));
        assertEquals("3", server.lastParams.get("circlecommentgen/querycirclecommentgen").get("pageIndex").getAsString());
        waitText(page, "不用预约，先到先得");
    }

    @Test
    public void commentsOnAPostAndAnEmptyCommentIsRefused() throws Exception {
        SchoolCircleDetail page = detail("1702");
        waitFor(() -> shown(page).contains("本周五下午两点在报告厅举办就业讲座"));
        page.findViewById(R.id.fabiao).performClick();
        // The empty comment is refused synchronously, so lastToast is read straight after the
        // click with no wait.
        assertEquals("请输入评论的内容", lastToast());

        ((EditText) page.findViewById(R.id.editText)).setText("一定准时参加");
        page.findViewById(R.id.fabiao).performClick();
        WelcomeTest.waitToast("评论成功");
        assertEquals("", ((EditText) page.findViewById(R.id.editText)).getText().toString());
        waitText(page, "一定准时参加");
        // Index 0 is read as the new comment, so this relies on the comment table holding the
        // newest row first; cid ties it to post 1702, and the post's commentNum then reads 1.
        JsonObject comment = server.rows("circlecommentgen").get(0);
        assertEquals("1702", comment.get("cid").getAsString());
        assertEquals("李明", comment.get("commName").getAsString());
        assertEquals("1", server.find("circlegen", "id", "1702").get("commentNum").getAsString());
    }

    @Test
    public void afterCommentingScrollingToTheEndShowsEachCommentOnce() throws Exception {
        SchoolCircleDetail page = detail("1701");
        waitText(page, "有空调吗？");
        final RecyclerView list = list(page, R.id.recyclerView);
        ((EditText) page.findViewById(R.id.editText)).setText("周末也开放吗？");
        page.findViewById(R.id.fabiao).performClick();
        WelcomeTest.waitToast("评论成功");
        waitFor(() -> comments(list) == 11); // the post's comments reloaded in full
        scrollToTheEnd(list);
        // Comparing the row count with the number of distinct ids catches comments added twice
        // after the reload: a repeated row would push the count past 11 or leave the set smaller
        // than the count.
        Set<String> ids = new HashSet<>();
        for (Object comment : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            ids.add(((CommentData.ResultBody.ReplayList) comment).getId());
        }
        assertEquals(11, comments(list));
        assertEquals(11, ids.size());
    }

    @Test
    public void followsTheAuthorOnceAndTellsTheFeed() throws Exception {
        SchoolCircleDetail page = detail("1701");
        // Leaving is held back until the server's seeNum for the post reads 4 and the private
        // attentionFlag has left 0; reading the result earlier could find the flag still unset.
        waitFor(() -> "4".equals(server.find("circlegen", "id", "1701").get("seeNum").getAsString())
                && (int) ReflectionHelpers.getField(page, "attentionFlag") != 0); // the answer handled
        // head_left finishes the screen with RESULT_OK and an intent carrying attentionFlag 1 and
        // returnItemPosition 0.
        page.findViewById(R.id.head_left).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(1, shadowOf(page).getResultIntent().getIntExtra("attentionFlag", 0));
        assertEquals(0, shadowOf(page).getResultIntent().getIntExtra("returnItemPosition", -1));

        // Building from a copy of the first screen's intent opens the same post with the feed's
        // extras, without going through the feed again.
        Intent again = new Intent(page.getIntent());
        SchoolCircleDetail second = Robolectric.buildActivity(SchoolCircleDetail.class, again).setup().get();
        waitText(second, "有空调吗？");
        // Nothing shows the refusal: wait for the flag the screen returns.
        waitFor(() -> ReflectionHelpers.<Integer>getField(second, "attentionFlag") == 2);
        second.onBackPressed();
        assertEquals(2, shadowOf(second).getResultIntent().getIntExtra("attentionFlag", 0));
        // The second opening leaves seeNum at 4.
        assertEquals("4", server.find("circlegen", "id", "1701").get("seeNum").getAsString());
    }

    static MyRelease release() throws Exception {
        MainActivity main = WelcomeTest.signIn("13800000001", "123456", false);
        main.findViewById(R.id.tab_middle).performClick();
        MyRelease page = next(main, MyRelease.class);
        waitFor(() -> ReflectionHelpers.getField(page, "uploadToken") != null); // the Qiniu token asked for on opening
        return page;
    }

    @Test
    public void publishesTextAndAnEmptyPostIsRefused() throws Exception {
        MyRelease page = release();
        page.findViewById(R.id.fabuButton).performClick();
        assertEquals("忘记输入文字了哦！", lastToast());
        assertEquals(10, server.rows("circlegen").size());

        ((EditText) page.findViewById(R.id.fanKuiEdit)).setText("操场的晚霞真美");
        page.findViewById(R.id.fabuButton).performClick();
        // Publishing finishes the screen, so isFinishing marks that the answer has come back and
        // the toast and result are set.
        waitFor(page::isFinishing);
        assertEquals("发布校友圈成功", lastToast());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("hehe10001", shadowOf(page).getResultIntent().getStringExtra("change10001"));
        JsonObject post = server.rows("circlegen").get(0);
        assertEquals("操场的晚霞真美", post.get("content").getAsString());
        // createId 11 and schId 1 are the same ids this sign-in sends elsewhere as userId=11 and
        // schId 1.
        assertEquals("11", post.get("createId").getAsString());
        assertEquals("1", post.get("schId").getAsString());
    }

    @Test
    public void publishesTextWithAPictureUploadedToQiniu() throws Exception {
        MyRelease page = release();
        // The first cell of the picture grid opens the picker; pickFromAlbum then returns the file
        // it supplied.
        list(page, R.id.recyclerView).getChildAt(0).performClick();
        File picture = pickFromAlbum(page);

        ((EditText) page.findViewById(R.id.fanKuiEdit)).setText("新食堂开张了");
        page.findViewById(R.id.fabuButton).performClick();
        waitFor(page::isFinishing);
        assertEquals("发布校友圈成功", lastToast());
        JsonObject post = server.rows("circlegen").get(0);
        assertEquals("新食堂开张了", post.get("content").getAsString());
        JsonArray pictures = post.getAsJsonArray("pictures");
        assertEquals(1, pictures.size());
        String url = pictures.get(0).getAsString();
        // The stored URL must lie under the test server's root and keep the .png suffix, and the
        // content length served there must equal the picked file's size, showing the bytes were
        // uploaded and are served back at that address.
        assertTrue(url, url.startsWith(server.root()) && url.endsWith(".png"));
        assertEquals(picture.length(), new URL(url).openConnection().getContentLength());
    }
}
