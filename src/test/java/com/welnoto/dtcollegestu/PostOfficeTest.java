package com.welnoto.dtcollegestu;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.welnoto.dtcollegestu.ui.activitys.postoffice_small.Mailing;
import com.welnoto.dtcollegestu.ui.activitys.postoffice_small.MailingList;

import com.welnoto.dtcollegestu.ui.activitys.postoffice_small.SmallPostOffice;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PostOfficeTest extends AppTestBase {

    /** Signs in and opens the post office as the home grid does. */
    static SmallPostOffice home(String phone, boolean parent) throws Exception {
        WelcomeTest.signIn(phone, "123456", parent);
        return Robolectric.buildActivity(SmallPostOffice.class).setup().get();
    }

    static void waitText(final View view, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(view).toString().contains(text);
            }
        });
    }

    @Test
    public void myPendingAndReceivedParcels() throws Exception {
        SmallPostOffice home = home("13800000001", false);
        ListView pending = (ListView) home.findViewById(R.id.listViewOne), received = (ListView) home.findViewById(R.id.listViewTwo);
        waitText(pending, "中通快递:75312345678901");
        waitText(received, "顺丰速运:SF1122334455667");
        System.out.println(texts(pending));
        System.out.println(texts(received));
        assertEquals(View.VISIBLE, home.findViewById(R.id.rightRelative).getVisibility());
    }

    /** Points the camera at an image of the text (a CODE_128 barcode, or a QR code) and hands the scan back to the screen. */
    static void scan(Activity from, String text, boolean barcode) throws Exception {
        BitMatrix m = new MultiFormatWriter().encode(text, barcode ? BarcodeFormat.CODE_128 : BarcodeFormat.QR_CODE, 400, 200);
        BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) image.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        }
        File file = File.createTempFile("scan", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        System.setProperty("campus.scan", file.getPath());
        final CaptureActivity camera = next(from, CaptureActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return camera.isFinishing();
            }
        });
        shadowOf(from).receiveResult(camera.getIntent(), shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    static void grantCamera() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void mySentParcelsDeleteOneScanAnother() throws Exception {
        grantCamera();
        SmallPostOffice home = home("13800000001", false);
        home.findViewById(R.id.jijian).performClick();
        Mailing mailing = next(home, Mailing.class);
        mailing.findViewById(R.id.head_right).performClick();
        MailingList list = next(mailing, MailingList.class);
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.rv_list);
        waitText(rows, "收件人姓名：张伟");
        System.out.println(texts(rows));
        rows.getChildAt(0).findViewById(R.id.xiadan).performClick();
        scan(list, "75355550000999", true);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "扫码成功".equals(lastToast());
            }
        });
        System.out.println(server.rows("sendexpressgen"));
    }
}
