/*
 * Robolectric tests that drive the campus post office screens and check two things: the text the
 * lists show, and the rows that `server` holds after each tap. The static helpers do the shared
 * work. They sign in and open the home screen, poll until views show expected text, pick rows of
 * chooser dialogs, and fake camera scans. A fake scan writes a generated barcode image to a temp
 * file, puts its path in the `campus.scan` system property, waits for the capture screen to
 * finish, and feeds its result back by hand. Several tests edit a server row before opening a
 * screen, or call `settle` before touching rows, because some lists are requested twice when they
 * open.
 */
package com.welnoto.dtcollegestu;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.welnoto.dtcollegestu.adapter.MailingListAdapter;
import com.welnoto.dtcollegestu.entity.MailingListData;
import com.welnoto.dtcollegestu.ui.activitys.postoffice_small.Administrator;
import com.welnoto.dtcollegestu.ui.activitys.postoffice_small.AdministratorMailingFix;
import com.welnoto.dtcollegestu.ui.activitys.postoffice_small.Delivery;
import com.welnoto.dtcollegestu.ui.activitys.postoffice_small.EntryInformation;
import com.welnoto.dtcollegestu.ui.activitys.postoffice_small.GenerateBarCode;
import com.welnoto.dtcollegestu.ui.activitys.postoffice_small.LogisticsInformation;
import com.welnoto.dtcollegestu.ui.activitys.postoffice_small.Mailing;
import com.welnoto.dtcollegestu.ui.activitys.postoffice_small.MailingList;
import com.welnoto.dtcollegestu.ui.activitys.postoffice_small.QueryPostCompany;
import com.welnoto.dtcollegestu.ui.activitys.postoffice_small.ReceiveGoodsInformation;
import com.welnoto.dtcollegestu.ui.activitys.postoffice_small.Search;
import com.welnoto.dtcollegestu.ui.activitys.postoffice_small.SmallPostOffice;
import com.welnoto.dtcollegestu.ui.fragment.PostOfficeAdministratorMailing;
import com.welnoto.dtcollegestu.ui.fragment.PostOfficePackagesManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so that every row of the station's lists is laid out. */
@Config(qualifiers = "h1600dp")
public class PostOfficeTest extends AppTestBase {

    /** Signs in and opens the post office as the home grid does. */
    static SmallPostOffice home(String phone, boolean parent) throws Exception {
        // Every caller signs in with the same password, and the parent flag is passed through
        // unchanged.
        WelcomeTest.signIn(phone, "123456", parent);
        SmallPostOffice home = Robolectric.buildActivity(SmallPostOffice.class).setup().get();
        // Each pending row carries the verification-code label, so once it appears the first list
        // answer has been bound and callers can index rows directly.
        waitText(home.findViewById(R.id.listViewOne), "验证码：");
        return home;
    }

    /** The student, a station administrator, opens the admin screen from the post office. */
    static Administrator admin() throws Exception {
        // The permission is granted before the home screen opens because the admin tests go on to
        // open the camera from the admin screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        final SmallPostOffice home = home("13800000001", false);
        // The admin entry only turns visible after its own station check answers, which arrives
        // separately from the parcel lists, so the click has to wait for it.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return home.findViewById(R.id.rightRelative).getVisibility() == View.VISIBLE;
            }
        });
        home.findViewById(R.id.rightRelative).performClick();
        return next(home, Administrator.class);
    }

    /**
     * Returns the root view of the first fragment of the given type attached to the admin screen,
     * and fails with the class name when none is attached.
     */
    static View page(Administrator admin, Class<? extends Fragment> type) {
        for (Fragment f : admin.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type.getName());
    }

    /**
     * Matches against the `toString` of the collected text list, so an expected value can span
     * several rows in the `[a, b, c]` form, as the pending-list check in the first test does.
     */
    static void waitText(final View view, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(view).toString().contains(text);
            }
        });
    }

    static void waitToast(String text) throws Exception {
        WelcomeTest.waitToast(text);
    }

    /**
     * The id must name an `EditText`, otherwise the cast throws.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Picks a row of the chooser dialog the screen shows. */
    static void choose(final int row) throws Exception {
        // The chooser counts as ready only when the newest dialog is showing and holds the list
        // view; an older dialog without the list keeps the wait going.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && d.findViewById(R.id.listView) != null;
            }
        });
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        // A fresh row view is built through the adapter for the click, so the dialog's list does
        // not need laid-out children. The row index is passed as both position and id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    /** Points the camera at an image of the text (a CODE_128 barcode, or a QR code) and hands the scan back to the screen. */
    static void scan(Activity from, String text, boolean barcode) throws Exception {
        // The payload is encoded at 400×200 as CODE_128 when `barcode` is true, and as a QR code
        // otherwise. Screens that demand a barcode can therefore be fed the wrong kind on purpose.
        BitMatrix m = new MultiFormatWriter().encode(text, barcode ? BarcodeFormat.CODE_128 : BarcodeFormat.QR_CODE, 400, 200);
        BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            // Set modules become black (0) and unset ones white (0xFFFFFF), giving the decoder a
            // plain two-tone image.
            for (int y = 0; y < m.getHeight(); y++) image.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        }
        File file = File.createTempFile("scan", ".png");
        // The image only needs to outlive the scan, so it is removed when the JVM exits.
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        // The path has to be in place before the capture screen starts, because the click that
        // opens it comes from the caller.
        System.setProperty("campus.scan", file.getPath());
        final CaptureActivity camera = next(from, CaptureActivity.class);
        // The scan counts as done once the capture screen is finishing; its result code and intent
        // are read only after that.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return camera.isFinishing();
            }
        });
        // Robolectric does not deliver activity results by itself, so the capture screen's result
        // is handed to the screen that started it.
        shadowOf(from).receiveResult(camera.getIntent(), shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    /**
     * Looks up a stored row by its `id` field in the named collection; the tests use it both to
     * change data before a screen opens and to check fields afterwards.
     */
    static JsonObject row(String coll, String id) {
        return server.find(coll, "id", id);
    }

    @Test
    public void myPendingAndReceivedParcels() throws Exception {
        SmallPostOffice home = home("13800000001", false);
        View pending = home.findViewById(R.id.listViewOne), received = home.findViewById(R.id.listViewTwo);
        // The joined texts of both pending rows. The first row offers self pickup and door
        // delivery. The second row instead shows the already-chosen option and a receipt button.
        waitText(pending, "[中通快递:75312345678901, 入库时间：2024-05-06 09:30:00, 验证码：8-2-1024, 取件人手机号：13800000001, 未签收, 取件码, 驿站自取, 送货上门,"
                + " 圆通速递:YT9876543210123, 入库时间：2024-05-05 16:20:00, 验证码：6-1-0517, 取件人手机号：13800000001, 自己取, 取件码, 确认收货]");
        waitText(received, "[顺丰速运:SF1122334455667, 签收时间：2024-05-03 10:00:00, 验证码：3-3-0301, 已收到]");
        final View admin = home.findViewById(R.id.rightRelative);
        waitFor(() -> admin.getVisibility() == View.VISIBLE); // the station check answers apart
    }

    @Test
    public void aUserWhoIsNoStationAdminSeesNoAdminEntry() throws Exception {
        // Signing in with the parent flag and a different phone gives a user with no station role.
        final SmallPostOffice home = home("13800000002", true);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The entry is disabled once the station check has answered, so waiting for that
                // state means the check is done before visibility is asserted.
                return !home.findViewById(R.id.rightRelative).isEnabled();
            }
        });
        assertEquals(View.INVISIBLE, home.findViewById(R.id.rightRelative).getVisibility());
        // A parcel with no code still lists the code label, only with nothing after it.
        waitText(home.findViewById(R.id.listViewOne), "[中通快递:75399990000111, 入库时间：2024-05-05 11:00:00, 验证码：, 取件人手机号：13800000002, 未签收, 取件码, 驿站自取, 送货上门]");
    }

    @Test
    public void pickUpCodeAsBarcodeThenDone() throws Exception {
        // Blanking the code of parcel 722, the second pending row, makes its code button refuse.
        // Row 0 belongs to parcel 721.
        row("postexpressgen", "722").addProperty("validateCode", "");
        SmallPostOffice home = home("13800000001", false);
        ListView pending = (ListView) home.findViewById(R.id.listViewOne);
        pending.getChildAt(1).findViewById(R.id.getCode).performClick();
        assertEquals("没有验证码哦！", lastToast());
        // Besides the toast, the refused tap must start no screen at all.
        assertNull(shadowOf(home).getNextStartedActivity());

        pending.getChildAt(0).findViewById(R.id.getCode).performClick();
        final GenerateBarCode code = next(home, GenerateBarCode.class);
        assertEquals("8-2-1024", ((TextView) code.findViewById(R.id.codeText)).getText().toString());
        Bitmap bar = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.image_content)).getDrawable()).getBitmap();
        int[] pixels = new int[bar.getWidth() * bar.getHeight()];
        bar.getPixels(pixels, 0, bar.getWidth(), 0, 0, bar.getWidth(), bar.getHeight());
        // The shown bitmap is decoded back with zxing, which proves the image itself encodes the
        // code and not only the caption above it.
        assertEquals("8-2-1024", new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bar.getWidth(), bar.getHeight(), pixels)))).getText());

        // The done button finishes the screen and marks the first parcel as received, with
        // `ifReceive` set to "1".
        code.findViewById(R.id.carryOutBtn).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return code.isFinishing();
            }
        });
        assertEquals("1", row("postexpressgen", "721").get("ifReceive").getAsString());
    }

    @Test
    public void askForDoorDelivery() throws Exception {
        SmallPostOffice home = home("13800000001", false);
        ((ListView) home.findViewById(R.id.listViewOne)).getChildAt(0).findViewById(R.id.songhuoshangmen).performClick();
        final Delivery delivery = next(home, Delivery.class);
        delivery.findViewById(R.id.send).performClick();
        // Sending with an empty address only raises a toast and keeps the screen open for the
        // second try.
        assertEquals("您还没有填写地址", lastToast());
        type(delivery, R.id.address, "示范大学 3 号宿舍楼 502");
        delivery.findViewById(R.id.send).performClick();
        waitToast("成功");
        assertTrue(delivery.isFinishing());
        // Door delivery stores `ifself` as "1" together with the typed address; station pickup, in
        // the next test, stores "0".
        assertEquals("1", row("postexpressgen", "721").get("ifself").getAsString());
        assertEquals("示范大学 3 号宿舍楼 502", row("postexpressgen", "721").get("newAddres").getAsString());
    }

    @Test
    public void pickUpAtTheStationThenConfirmReceipt() throws Exception {
        SmallPostOffice home = home("13800000001", false);
        home.findViewById(R.id.qujian).performClick();
        ReceiveGoodsInformation info = next(home, ReceiveGoodsInformation.class);
        final ListView pending = (ListView) info.findViewById(R.id.listViewOne);
        waitText(pending, "未签收");
        settle(); // both lists are asked for twice on opening
        // Choosing station pickup on the first pending row sets `ifself` to "0". The not-signed
        // label then leaves the list, which the next wait checks.
        pending.getChildAt(0).findViewById(R.id.yizhanziqu).performClick();
        waitToast("更新快件表成功");
        assertEquals("0", row("postexpressgen", "721").get("ifself").getAsString());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // `contains` on the list checks for a whole row text equal to the label, not a
                // substring.
                return !texts(pending).contains("未签收");
            }
        });
        pending.getChildAt(0).findViewById(R.id.querenshouhuo).performClick();
        waitToast("确认收货成功");
        // Confirming receipt moves the parcel into the received list and off the pending one, and
        // the server stores `ifReceive` as "1".
        waitText(info.findViewById(R.id.listViewTwo), "中通快递:75312345678901");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !texts(pending).toString().contains("75312345678901");
            }
        });
        assertEquals("1", row("postexpressgen", "721").get("ifReceive").getAsString());
    }

    @Test
    public void searchHistoryStaysInTheDatabase() throws Exception {
        SmallPostOffice home = home("13800000001", false);
        home.findViewById(R.id.searchRelative).performClick();
        Search search = next(home, Search.class);
        EditText input = (EditText) search.findViewById(R.id.editText);
        // The same number is searched twice, so the reopened history below shows that a repeated
        // search is kept only once.
        for (int i = 0; i < 2; i++) {
            input.setText("75312345678901");
            // Focus is set on the input before Enter is dispatched on each pass.
            shadowOf(search).setCurrentFocus(input);
            input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            assertEquals("75312345678901", next(search, QueryPostCompany.class).getIntent().getStringExtra("orderNum"));
        }
        search.finish();
        // A new Search instance still lists the number, so the history outlives the screen that
        // wrote it.
        Search again = Robolectric.buildActivity(Search.class).setup().get();
        ListView history = (ListView) again.findViewById(R.id.listView);
        assertEquals("[75312345678901]", texts(history).toString());
        // A query that matches no history switches the tip to the results label and empties the
        // list. Clearing the text brings the history back.
        type(again, R.id.editText, "999");
        assertEquals("搜索结果", ((TextView) again.findViewById(R.id.tv_tip)).getText().toString());
        assertEquals(0, history.getAdapter().getCount());
        type(again, R.id.editText, "");
        waitText(history, "75312345678901");
        history.performItemClick(history.getChildAt(0), 0, 0);
        assertEquals("75312345678901", next(again, QueryPostCompany.class).getIntent().getStringExtra("orderNum"));
        // The clear button empties the list.
        again.findViewById(R.id.tv_clear).performClick();
        assertEquals(0, history.getAdapter().getCount());
    }

    @Test
    public void trackAParcelScannedAtThePostOffice() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SmallPostOffice home = home("13800000001", false);
        home.findViewById(R.id.saoyisao).performClick();
        // A QR scan is refused with a toast asking for a barcode. Only the CODE_128 scan that
        // follows opens the courier list.
        scan(home, "75312345678901", false);
        assertEquals("请扫描条形码", lastToast());
        home.findViewById(R.id.saoyisao).performClick();
        scan(home, "75312345678901", true);
        QueryPostCompany companies = next(home, QueryPostCompany.class);
        ListView list = (ListView) companies.findViewById(R.id.listView);
        waitText(list, "顺丰速运");
        // The scanned number is offered with exactly three couriers, in this order. The first one
        // is picked.
        assertEquals("[中通快递, 圆通速递, 顺丰速运]", texts(list).toString());
        list.performItemClick(list.getChildAt(0), 0, 0);
        LogisticsInformation trace = next(companies, LogisticsInformation.class);
        waitText(trace.findViewById(R.id.listview), "已到达示范大学菜鸟驿站");
        assertEquals("中通快递:75312345678901", ((TextView) trace.findViewById(R.id.kuaidigongsi)).getText().toString());
        // The trace list alternates status text and time, newest first.
        assertEquals("[已到达示范大学菜鸟驿站, 2024-05-06 09:30:00, 杭州转运中心 已发出, 2024-05-05 20:10:00]", texts(trace.findViewById(R.id.listview)).toString());
    }

    @Test
    public void sendAParcelThroughTheStation() throws Exception {
        SmallPostOffice home = home("13800000001", false);
        home.findViewById(R.id.jijian).performClick();
        Mailing mailing = next(home, Mailing.class);
        mailing.findViewById(R.id.myMailingBtn).performClick();
        // Sending with every field empty stops at the sender address check, the first one the
        // screen applies.
        assertEquals("请填写寄件人地址", lastToast());
        type(mailing, R.id.mailingAddress, "示范大学 3 号宿舍楼");
        type(mailing, R.id.mailingName, "李明");
        type(mailing, R.id.mailingPhone, "13800000001");
        type(mailing, R.id.receiveAddress, "广州市天河区体育西路 5 号");
        type(mailing, R.id.receiveName, "陈静");
        type(mailing, R.id.receivePhone, "13900000006");
        mailing.findViewById(R.id.typeLinearLayout).performClick();
        // The second chooser row is picked. The shown courier name and the stored code `yt` both
        // come from that row.
        choose(1);
        assertEquals("圆通速递", ((TextView) mailing.findViewById(R.id.kuaidiType)).getText().toString());
        mailing.findViewById(R.id.myMailingBtn).performClick();
        next(mailing, MailingList.class);
        // The new shipment is found by the receiver name. `createId` "11" is the signed-in user,
        // and `iforder` "0" means no tracking number is set yet.
        JsonObject sent = server.find("sendexpressgen", "collectname", "陈静");
        assertEquals("yt", sent.get("noo").getAsString());
        assertEquals("11", sent.get("createId").getAsString());
        assertEquals("0", sent.get("iforder").getAsString());
        assertEquals("13900000006", sent.get("collectphone").getAsString());
    }

    @Test
    public void mySentParcelsScanOneDeleteAnother() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        WelcomeTest.signIn("13800000001", "123456", false);
        MailingList list = Robolectric.buildActivity(MailingList.class).setup().get();
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.rv_list);
        waitText(rows, "收件人姓名：王芳");
        // The first row has no express number, so its button opens the camera. The scanned barcode
        // becomes the row's number, and `iforder` becomes "1".
        rows.getChildAt(0).findViewById(R.id.xiadan).performClick();
        scan(list, "75355550000999", true);
        waitToast("扫码成功");
        assertEquals("75355550000999", row("sendexpressgen", "741").get("expressNum").getAsString());
        assertEquals("1", row("sendexpressgen", "741").get("iforder").getAsString());
        // The list reloads after the scan, so the wait lasts until the adapter's first item
        // carries the new number before the same button is tapped again.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "75355550000999".equals(((MailingListData) ((MailingListAdapter) rows.getAdapter()).getItem(0)).getExpressNum());
            }
        });
        rows.getChildAt(0).findViewById(R.id.xiadan).performClick();
        LogisticsInformation trace = next(list, LogisticsInformation.class);
        assertEquals("75355550000999", trace.getIntent().getStringExtra("orderNum"));
        // With a number set, the same button opens tracking instead of scanning, passing the
        // number and the courier code.
        assertEquals("zto", trace.getIntent().getStringExtra("company"));

        rows.getChildAt(1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        waitToast("删除成功");
        // The user's delete only flags the row with `deltag` "1" and keeps it on the server. The
        // admin delete in the last test removes the row outright.
        assertEquals("1", row("sendexpressgen", "742").get("deltag").getAsString());
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("75355550000999", ((MailingListData) ((MailingListAdapter) rows.getAdapter()).getItem(0)).getExpressNum());
    }

    @Test
    public void adminEntersAnIncomingParcel() throws Exception {
        Administrator admin = admin();
        admin.findViewById(R.id.head_right).performClick();
        EntryInformation entry = next(admin, EntryInformation.class);
        entry.findViewById(R.id.head_right).performClick();
        // Saving without an order number only raises a toast.
        assertEquals("请输入订单号", lastToast());
        entry.findViewById(R.id.orderNoSaoyiSao).performClick();
        scan(entry, "YT5550001112223", true);
        // Scanning the order number fills the courier field, so the wait looks at the whole window
        // rather than one field.
        waitText(entry.findViewById(R.id.editTextCompany).getRootView(), "圆通速递");
        type(entry, R.id.editTextPhone, "13800000002");
        // Typing a known phone fills in the recipient name by itself.
        waitText(entry.findViewById(R.id.editTextPeopleName), "李建国");
        entry.findViewById(R.id.verificationCodeSaoyiSao).performClick();
        scan(entry, "5-2-0101", true);
        entry.findViewById(R.id.head_right).performClick();
        waitToast("录入包裹信息成功");
        // The screen returns "999" under `EnterThePackage`. The stored row takes the user id,
        // courier, scanned code and recorder name.
        assertEquals("999", shadowOf(entry).getResultIntent().getStringExtra("EnterThePackage"));
        JsonObject parcel = server.find("postexpressgen", "orderNum", "YT5550001112223");
        assertEquals("12", parcel.get("userId").getAsString());
        assertEquals("圆通速递", parcel.get("office").getAsString());
        assertEquals("5-2-0101", parcel.get("validateCode").getAsString());
        assertEquals("李明", parcel.get("replName").getAsString());
    }

    @Test
    public void adminListsTheSchoolsPackagesAndScansALockerCode() throws Exception {
        Administrator admin = admin();
        RecyclerView rows = (RecyclerView) page(admin, PostOfficePackagesManager.class).findViewById(R.id.rv_list);
        waitText(rows, "中通快递:75399990000111");
        // The admin list shows every parcel of the school: four rows, queried with `schId` "1".
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals("1", server.lastParams.get("postexpressgen/queryphonepostexpressgenpage").get("schId").getAsString());
        // The third row (parcel 723) has no code, so its code button is shown. Scanning a locker
        // code through it stores that code as `validateCode`.
        View withoutCode = rows.getChildAt(2);
        assertEquals(View.VISIBLE, withoutCode.findViewById(R.id.getCode).getVisibility());
        withoutCode.findViewById(R.id.getCode).performClick();
        scan(admin, "A-01-07", true);
        waitToast("扫快递柜码成功");
        assertEquals("A-01-07", row("postexpressgen", "723").get("validateCode").getAsString());
    }

    @Test
    public void adminEditsAndConfirmsAnOutgoingParcel() throws Exception {
        Administrator admin = admin();
        ((ViewGroup) ((ViewGroup) admin.findViewById(R.id.tl_6)).getChildAt(0)).getChildAt(1).performClick();
        assertEquals(1, ((CommonTabLayout) admin.findViewById(R.id.tl_6)).getCurrentTab());
        final RecyclerView rows = (RecyclerView) page(admin, PostOfficeAdministratorMailing.class).findViewById(R.id.rv_list);
        waitText(rows, "中通快递:");
        settle(); // the list is asked for twice on opening
        rows.getChildAt(0).findViewById(R.id.fixBtn).performClick();
        final AdministratorMailingFix fix = next(admin, AdministratorMailingFix.class);
        waitText(fix.findViewById(R.id.receivePeople), "张伟");
        type(fix, R.id.editTextOrderNo, "SF2024050799");
        // Emptying the receiver name makes the save refuse, which checks that the edited name is
        // validated too.
        type(fix, R.id.receivePeople, "");
        fix.findViewById(R.id.head_right).performClick();
        assertEquals("请填写收件人姓名", lastToast());
        type(fix, R.id.receivePeople, "张伟强");
        fix.findViewById(R.id.sanjiao).performClick();
        // The third chooser row becomes the stored courier name, alongside the new order number
        // and the receiver name.
        choose(2);
        fix.findViewById(R.id.head_right).performClick();
        waitToast("修改成功");
        // The edit screen returns "101" under `AdministratorMailingFixSave`.
        assertEquals("101", shadowOf(fix).getResultIntent().getStringExtra("AdministratorMailingFixSave"));
        JsonObject sent = row("sendexpressgen", "741");
        assertEquals("张伟强", sent.get("collectname").getAsString());
        assertEquals("顺丰速运", sent.get("expressName").getAsString());
        assertEquals("SF2024050799", sent.get("expressNum").getAsString());

        // Confirming the send sets `ifsend` to "1". Once the list refreshes, the confirm button of
        // that row is gone.
        rows.getChildAt(0).findViewById(R.id.confirmMailingBtn).performClick();
        waitToast("寄件成功");
        assertEquals("1", sent.get("ifsend").getAsString());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getChildAt(0).findViewById(R.id.confirmMailingBtn).getVisibility() == View.GONE;
            }
        });
    }

    @Test
    public void adminTracksSentParcelsAndDeletesOnlyUnsentOnes() throws Exception {
        Administrator admin = admin();
        final RecyclerView rows = (RecyclerView) page(admin, PostOfficeAdministratorMailing.class).findViewById(R.id.rv_list);
        waitText(rows, "收件人：赵敏");
        settle(); // the list is asked for twice on opening
        // The first row is unsent: tapping it refuses tracking, while the sent second row refuses
        // deletion.
        rows.getChildAt(0).performClick();
        assertEquals("请先确认寄件才可以查看物流信息哦", lastToast());
        rows.getChildAt(1).performLongClick();
        assertEquals("此快件已发送，不能删除", lastToast());
        rows.getChildAt(1).performClick();
        LogisticsInformation trace = next(admin, LogisticsInformation.class);
        waitText(trace.findViewById(R.id.listview), "上海浦东营业点 派件中");
        assertEquals("顺丰速运:SF2024050601", ((TextView) trace.findViewById(R.id.kuaidigongsi)).getText().toString());

        // The third row is unsent, so a long press offers deletion. Confirming it drops the list
        // to two rows and removes row 743 from the server entirely.
        rows.getChildAt(2).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getAdapter().getItemCount() == 2;
            }
        });
        assertNull(row("sendexpressgen", "743"));
    }
}
