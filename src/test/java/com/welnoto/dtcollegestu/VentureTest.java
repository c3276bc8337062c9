/*
 * Checks the main screen's venture tab against the CampusServer. venture opens the tab and waits
 * until both the company list and the tutor banner have answered, and the tests build on that page
 * to check paging, the offline cache and the company and tutor detail screens. rowsShown and rows
 * give waitFor and the asserts a text check and an adapter count.
 */
package com.welnoto.dtcollegestu;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.welnoto.dtcollegestu.ui.MainActivity;
import com.welnoto.dtcollegestu.ui.activitys.financing.FinancingDetail;
import com.welnoto.dtcollegestu.ui.activitys.financing.FinancingMore;
import com.welnoto.dtcollegestu.ui.activitys.financing.TutorDetail;
import com.welnoto.dtcollegestu.ui.fragment.ThirdFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import campusserver.CampusServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VentureTest extends AppTestBase {

    /** The Venture tab of the main screen, once its first company page is shown. */
    static View venture(MainActivity main) throws Exception {
        main.findViewById(R.id.tab_venture).performClick();
        View page = null;
        // The page is the last ThirdFragment found among the main screen's fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ThirdFragment) page = f.getView();
        }
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.recyclerView);
        // Waiting on 云帆科技 makes sure the first company page has been bound to rows.
        waitFor(rowsShown(list, "云帆科技"));
        final ViewGroup banner = (ViewGroup) page.findViewById(R.id.banner2);
        waitFor(() -> banner.getChildCount() > 0); // the banner answers apart from the companies
        return page;
    }

    static Callable<Boolean> rowsShown(final View view, final String text) {
        // Rereads the view's texts on each call, so waitFor sees rows bound after it starts
        // polling.
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(view).contains(text);
            }
        };
    }

    static int rows(RecyclerView list) {
        // Counts adapter items, including any non-company rows, not laid-out children.
        return list.getAdapter().getItemCount();
    }

    @Test
    public void companiesPageByPageUnderTheTutorBanner() throws Exception {
        View page = venture(WelcomeTest.signIn("13800000001", "123456", false));
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.recyclerView);
        // The tutor banner asks for 4 tutors, and its pager shows 4 pages.
        assertEquals("4", server.lastParams.get("teachergen/excellenteach").get("pageSize").getAsString());
        assertEquals(4, ((android.support.v4.view.ViewPager) page.findViewById(R.id.banner2)).getAdapter().getCount());
        waitFor(() -> rows(list) == 1 + 8 + 1); // the load-more footer comes after the rows are laid out
        // Scrolling to the end triggers the next page loads; with 8 and then 2 companies, the
        // count grows from 1 + 8 + 1 to 1 + 10 + 1.
        scrollToTheEnd(list);
        // page 2 brought the last two companies, and the empty page 3 ended paging
        assertEquals(1 + 10 + 1, rows(list));
        // The last request asked for page 3, the one that came back empty.
        assertEquals("3", server.lastParams.get("companygen/querycompanygenpage").get("pageIndex").getAsString());
    }

    @Test
    public void companiesFromTheCacheWhenOffline() throws Exception {
        venture(WelcomeTest.signIn("13800000001", "123456", false));
        // Stopping the server and clearing the active network makes a fresh main screen fall back
        // to its cache, still showing 云帆科技, and show the netView notice.
        server.stop();
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(net).setActiveNetworkInfo(null);
        View page = venture(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(View.VISIBLE, page.findViewById(R.id.netView).getVisibility());
        // A new server replaces the stopped one in the shared field.
        server = CampusServer.start(0);
    }

    @Test
    public void openACompanysFinancingDetail() throws Exception {
        MainActivity main = WelcomeTest.signIn("13800000001", "123456", false);
        RecyclerView list = (RecyclerView) venture(main).findViewById(R.id.recyclerView);
        // Clicking the item at adapter position 1 opens that company's financing detail, whose
        // founder and address must appear and whose inner list holds 2 rows.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        FinancingDetail detail = next(main, FinancingDetail.class);
        waitFor(rowsShown(detail.getWindow().getDecorView(), "创始人：张远"));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("公司地址：杭州市西湖区文三路 90 号"));
        assertEquals(2, rows((RecyclerView) detail.findViewById(R.id.list)));
    }

    @Test
    public void browseAndSearchTutors() throws Exception {
        MainActivity main = WelcomeTest.signIn("13800000001", "123456", false);
        venture(main).findViewById(R.id.more).performClick();
        FinancingMore more = next(main, FinancingMore.class);
        final RecyclerView list = (RecyclerView) more.findViewById(R.id.rv_list);
        waitFor(rowsShown(list, "陈静"));
        more.findViewById(R.id.searchText).performClick();
        // Searching with an empty name only shows the toast.
        assertEquals("您还没有输入导师的姓名哦！", lastToast());
        ((EditText) more.findViewById(R.id.editText)).setText("王");
        more.findViewById(R.id.searchText).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polling for 陈静 to disappear waits out the search answer, after which exactly the
                // two 王 tutors are laid out.
                return !texts(list).contains("陈静");
            }
        });
        assertTrue(texts(list).contains("王建华") && texts(list).contains("王磊"));
        assertEquals(2, ((ViewGroup) list).getChildCount());
    }

    @Test
    public void openATutorsDetailFromTheBanner() throws Exception {
        MainActivity main = WelcomeTest.signIn("13800000001", "123456", false);
        ViewGroup banner = (ViewGroup) venture(main).findViewById(R.id.banner2);
        // The first banner page opens tutor 601's detail, and 601 is the id the detail request
        // sends.
        banner.getChildAt(0).performClick();
        TutorDetail detail = next(main, TutorDetail.class);
        waitFor(rowsShown(detail.getWindow().getDecorView(), "王建华"));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("职业：投资经理"));
        assertEquals("601", server.lastParams.get("teachergen/queryoneteachergen").get("id").getAsString());
    }
}
