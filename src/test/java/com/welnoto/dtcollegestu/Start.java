/*
 * Follows the app from its entry activity through each activity it starts, idling the main looper
 * in 250 ms steps, then draws the last screen's window into a 1080 by 1920 bitmap and prints its
 * class, its texts and the PNG path.
 */
package com.welnoto.dtcollegestu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.welnoto.dtcollegestu.ui.activitys.welcome.StartUp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): launches StartUp against the stubs/ server, follows the screens it
 * opens until it settles, then prints the screen reached and saves target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(StartUp.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // settled counts quiet steps in a row: 20 steps of 250 ms with no started activity, about
        // 5 seconds, end the loop, and any new screen resets the count to 0.
        for (int settled = 0; settled < 20; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                settled++;
                continue;
            }
            // Building the next screen from the started intent keeps that intent's extras; from
            // here on, only the new activity's starts are watched.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            settled = 0;
        }
        View root = activity.getWindow().getDecorView();
        // An exact measure and layout give the decor view its 1080 by 1920 size; without them its
        // size would be zero when draw runs.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + activity.getClass().getName());
        System.out.println("Texts: " + texts(root));
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
