package com.welnoto.dtcollegestu;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import campusserver.CampusServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against its own stubs/ server on 127.0.0.1, with the setting
 * campus.server pointing the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static CampusServer server;

    @Before
    public void startServer() {
        server = CampusServer.start(0);
        System.setProperty("campus.server", server.root());
        // The device allows the location that the home tab asks for at sign-in (HomeTest takes it back).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void stopServer() throws Exception {
        settle(); // a request still under way would fail on the stopped server and be answered in the next test
        server.stop();
        System.clearProperty("campus.server");
    }

    /** Idles the main looper until the condition holds, for at most thirty seconds (a loaded machine can be slow). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Waits until every request sent so far has been answered and its answer handled: the pager
     * drops the view of a tab two steps away, and an answer must not come to a tab without a view.
     */
    public static void settle() throws Exception {
        final okhttp3.Dispatcher calls = com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Waits for the activity to start another one, and starts that one. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        final Activity a = from;
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(a).getNextStartedActivity();
                return started[0] != null && started[0].getComponent() != null;
            }
        });
        assertTrue(started[0].getComponent().getClassName(), started[0].getComponent().getClassName().equals(expected.getName()));
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /** Puts a small picture in the album and picks it from the sheet that the screen's add-image cell opened. */
    public static File pickFromAlbum(Activity screen) throws Exception {
        File picture = new File(screen.getFilesDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Dialog select = ShadowDialog.getLatestDialog();
        ((ListView) select.findViewById(R.id.dialog_list)).performItemClick(null, 1, 1);
        ImageGridActivity grid = next(screen, ImageGridActivity.class);
        ViewGroup root = (ViewGroup) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) root.getChildAt(1)).performItemClick(null, 1, 1); // after the camera cell
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
        shadowOf(screen).receiveResult(grid.getIntent(), shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        return picture;
    }

    /** Scrolls to the list's footer, page after page, until the footer says that no page is left. */
    public static void scrollToTheEnd(final RecyclerView list) throws Exception {
        waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return texts(list).contains("没有更多数据");
        });
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
