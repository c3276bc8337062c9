/*
 * Exercises the "My" tab and the screens it opens under Robolectric, checking both what they show
 * and what the test server stored. my() signs in, switches to the My tab and waits until the
 * profile and the update text have loaded. open() taps a row and returns the activity it starts,
 * and confirm() waits for the newest showing alert dialog, presses its positive button and drains
 * the main looper. grant() gives runtime permissions up front, and scanImage() writes a QR code
 * image for the scanner screen. Tests then assert on view texts, started intents, and server.rows,
 * find and lastParams.
 */
package com.welnoto.dtcollegestu;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.welnoto.dtcollegestu.ui.MainActivity;
import com.welnoto.dtcollegestu.ui.activitys.my.AboutWe;
import com.welnoto.dtcollegestu.ui.activitys.my.AccountSecurity;
import com.welnoto.dtcollegestu.ui.activitys.my.ElectronicSignatureHtml;
import com.welnoto.dtcollegestu.ui.activitys.my.FeekBack;
import com.welnoto.dtcollegestu.ui.activitys.my.FixPassword;
import com.welnoto.dtcollegestu.ui.activitys.my.HomepageStudent;
import com.welnoto.dtcollegestu.ui.activitys.my.LoginWeb;
import com.welnoto.dtcollegestu.ui.activitys.my.LoginWebSucce;
import com.welnoto.dtcollegestu.ui.activitys.my.PersonalInformation;
import com.welnoto.dtcollegestu.ui.activitys.my.PersonalInformationFix;
import com.welnoto.dtcollegestu.ui.activitys.other.CustomScan;
import com.welnoto.dtcollegestu.ui.activitys.other.DownLoadActivity;
import com.welnoto.dtcollegestu.ui.activitys.welcome.Login;
import com.welnoto.dtcollegestu.ui.fragment.FouthFragment;
import com.welnoto.dtcollegestu.util.AppUtils;
import com.welnoto.dtcollegestu.util.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyTest extends AppTestBase {

    static HomepageStudent homepage(String createId) throws Exception {
        // Opens a homepage for the given createId. It waits for the phone label, which only
        // appears once the profile request has answered.
        final HomepageStudent page = Robolectric.buildActivity(HomepageStudent.class,
                new Intent().putExtra("createId", createId)).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(page.getWindow().getDecorView()).toString().contains("电话：");
            }
        });
        return page;
    }

    @Test
    public void homepagesShowMineWithEditAndAnothersWithout() throws Exception {
        WelcomeTest.signIn("13800000001", "123456", false);
        HomepageStudent mine = homepage("11");
        String shown = texts(mine.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("学生/李明") && shown.contains("班级：计算机1班"));
        // The edit icon is visible on the signed-in user's own homepage (createId "11") and gone
        // on another user's page.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.editImage).getVisibility());

        HomepageStudent other = homepage("13");
        shown = texts(other.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("教师/王老师") && shown.contains("职称：讲师"));
        assertEquals(View.GONE, other.findViewById(R.id.editImage).getVisibility());
    }

    /** Signs in as the student and shows the My tab once the profile has come. */
    static View my() throws Exception {
        MainActivity main = WelcomeTest.signIn("13800000001", "123456", false);
        main.findViewById(R.id.tab_my).performClick();
        View page = null;
        // Keeps the view of the last FouthFragment found. If none is attached, page stays null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FouthFragment) page = f.getView();
        }
        final View shown = page;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Also waits for a non-empty update text, because the version check answers
                // separately. Callers read updateText right after this returns.
                return texts(shown).contains("李明") && ((TextView) shown.findViewById(R.id.updateText)).length() > 0;
            }
        });
        return page;
    }

    static <T extends Activity> T open(View page, int row, Class<T> expected) throws Exception {
        page.findViewById(row).performClick();
        // Treats the context of the page's view as the hosting activity, from which the next
        // started activity is taken.
        return next((Activity) page.getContext(), expected);
    }

    static void confirm() throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // isShowing is checked too, because the latest dialog may be an earlier one that
                // was already dismissed.
                return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing();
            }
        });
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the button posted before the caller checks its
        // results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void waitText(final Activity a, final int id, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polls until the text matches exactly, not just contains.
                return text.equals(text(a, id));
            }
        });
    }

    @Test
    public void myTabShowsMyNameOpensMyHomepageAndIsUpToDate() throws Exception {
        View page = my();
        assertEquals("已是最新版本", ((TextView) page.findViewById(R.id.updateText)).getText().toString());
        page.findViewById(R.id.updateVersion).performClick();
        // With no newer version, tapping update starts nothing.
        assertEquals(null, shadowOf((Activity) page.getContext()).getNextStartedActivity());

        HomepageStudent mine = open(page, R.id.myLinearLayout1, HomepageStudent.class);
        // The homepage opened from the My tab gets the signed-in user's id, "11".
        assertEquals("11", mine.getIntent().getStringExtra("createId"));
    }

    @Test
    public void editedProfileWithNewAvatarIsShownAgain() throws Exception {
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WelcomeTest.signIn("13800000001", "123456", false);
        HomepageStudent mine = homepage("11");
        mine.findViewById(R.id.editImage).performClick();
        final PersonalInformation edit = next(mine, PersonalInformation.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Editing starts only after the upload token has arrived and the profile name is
                // shown.
                return ReflectionHelpers.getField(edit, "qiniuToken") != null && texts(edit.getWindow().getDecorView()).contains("李明");
            }
        });

        edit.findViewById(R.id.myHeadImage).performClick();
        // avatarPopup is a private field, so it is read by reflection to reach the popup's camera
        // button.
        java.lang.reflect.Field popup = PersonalInformation.class.getDeclaredField("avatarPopup");
        popup.setAccessible(true);
        ((PopupWindow) popup.get(edit)).getContentView().findViewById(R.id.camera).performClick();
        Intent capture = shadowOf(edit).getNextStartedActivity();
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.getAction());
        // The camera result comes back as a 16x16 bitmap in the "data" extra of the result intent.
        shadowOf(edit).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)));

        // Each pair is a row id's resource name and the text typed into PersonalInformationFix for
        // that row. The id is resolved by name with getIdentifier.
        String[][] fields = {{"personalLinearLayout2", "李明明"}, {"personalLinearLayout3", "明明"}, {"personalLinearLayout5", "天天向上"}};
        for (String[] field : fields) {
            edit.findViewById(edit.getResources().getIdentifier(field[0], "id", edit.getPackageName())).performClick();
            PersonalInformationFix fix = next(edit, PersonalInformationFix.class);
            ((EditText) fix.findViewById(R.id.teachingplan_editText)).setText(field[1]);
            fix.findViewById(R.id.head_right).performClick();
            // Robolectric does not pass results between activities, so the fix screen's result
            // intent is fed to the edit screen by hand.
            shadowOf(edit).receiveResult(new Intent(edit, PersonalInformationFix.class), Activity.RESULT_OK, shadowOf(fix).getResultIntent());
        }
        edit.findViewById(R.id.personalLinearLayout4).performClick();
        AlertDialog sex = ShadowAlertDialog.getLatestAlertDialog();
        // Choosing item 1 of the gender dialog is stored as gender "0".
        sex.getListView().performItemClick(sex.getListView().getChildAt(1), 1, 1);

        edit.findViewById(R.id.head_right).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return edit.isFinishing();
            }
        });
        JsonObject user = server.find("user", "userId", "11");
        JsonObject sent = server.lastParams.get("userinfogen/upduserinfogen");
        // The stored headPortrait is the server root followed by the relative key the app sent as
        // head.
        assertEquals(server.root() + sent.get("head").getAsString(), user.get("headPortrait").getAsString());
        assertTrue(sent.get("head").getAsString().endsWith(".png"));
        assertEquals("0", user.get("gender").getAsString());

        // A fresh PersonalInformation reloads from the server, so all four edited values must come
        // back.
        PersonalInformation again = Robolectric.buildActivity(PersonalInformation.class).setup().get();
        final View shown = again.getWindow().getDecorView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(shown).containsAll(java.util.Arrays.asList("李明明", "明明", "女", "天天向上"));
            }
        });
    }

    @Test
    public void accountAndSecurityShowsMaskedPhoneAndRole() throws Exception {
        AccountSecurity account = open(my(), R.id.linearLayoutMyAssets, AccountSecurity.class);
        // The phone is masked: the 11-digit number keeps its first three and last four digits, and
        // the middle four become asterisks.
        waitText(account, R.id.phone, "138****0001");
        assertEquals("学生", text(account, R.id.shenfen));
    }

    @Test
    public void changedPasswordIsTheOnlyOneThatSignsIn() throws Exception {
        AccountSecurity account = open(my(), R.id.linearLayoutMyAssets, AccountSecurity.class);
        account.findViewById(R.id.loginPassword).performClick();
        final FixPassword fix = next(account, FixPassword.class);
        waitFor(() -> ReflectionHelpers.getField(fix, "phone") != null); // read from my profile on opening
        WelcomeTest.type(fix, R.id.newPassword, "654321");
        WelcomeTest.type(fix, R.id.confirmPassword, "654322");
        fix.findViewById(R.id.configure).performClick();
        // A mismatched confirmation is refused with a toast before any request is sent.
        assertEquals("您两次输入的密码不一致", lastToast());

        WelcomeTest.type(fix, R.id.confirmPassword, "654321");
        fix.findViewById(R.id.configure).performClick();
        next(fix, Login.class);
        // The password change request carries the phone number read from the profile.
        assertEquals("13800000001", server.lastParams.get("user/updpassword").get("phone").getAsString());

        // After the change, the old password is rejected with an error toast and only the new one
        // signs in.
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        WelcomeTest.type(login, R.id.et_account, "13800000001");
        WelcomeTest.type(login, R.id.et_password, "123456");
        login.findViewById(R.id.btn_login).performClick();
        WelcomeTest.waitToast("手机号或密码错误");
        WelcomeTest.signIn("13800000001", "654321", false);
    }

    @Test
    public void logOutClearsTheUserStopsPushAndOpensLogin() throws Exception {
        AccountSecurity account = open(my(), R.id.linearLayoutMyAssets, AccountSecurity.class);
        // Push is on after sign-in, and logging out is expected to turn it off.
        assertTrue(PushManager.isPushEnabled(account));
        account.findViewById(R.id.outLogin).performClick();
        confirm();
        next(account, Login.class);
        // The default "x" tells an absent key from an empty one: the assertion requires user_info
        // to be present and set to "".
        assertEquals("", PreferenceHelper.getInstance(account).getString("user_info", "x"));
        assertFalse(PushManager.isPushEnabled(account));
    }

    /** A QR code of text as a PNG file, named by the setting the scanner stand-in reads. */
    static void scanImage(String text) throws Exception {
        // Encodes the text as a 200x200 QR matrix. Set modules are drawn black (0) and the others
        // white (0xFFFFFF).
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("scan", ".png");
        // The temp image is removed when the JVM exits.
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        System.setProperty("campus.scan", file.getPath());
    }

    @Test
    public void scanningTheWebCodeSignsTheWebClientIn() throws Exception {
        grant(Manifest.permission.CAMERA);
        scanImage("CAMPUSWEB-7F3A9C");
        // The scanner decodes the image and moves straight on to the LoginWeb confirmation screen.
        CustomScan scan = open(my(), R.id.loginWeb, CustomScan.class);
        LoginWeb confirm = next(scan, LoginWeb.class);
        confirm.findViewById(R.id.loginWebBtn).performClick();
        next(confirm, LoginWebSucce.class);
        // The scanninggen row for the code now holds userId "11" and ifLogin "1".
        JsonObject row = server.find("scanninggen", "QRCode", "CAMPUSWEB-7F3A9C");
        assertEquals("11", row.get("userId").getAsString());
        assertEquals("1", row.get("ifLogin").getAsString());
    }

    @Test
    public void anUnknownWebCodeIsRefused() throws Exception {
        grant(Manifest.permission.CAMERA);
        // No scanninggen row holds this code, so the scanner finishes with a toast and opens no
        // other screen.
        scanImage("CAMPUSWEB-000000");
        final CustomScan scan = open(my(), R.id.loginWeb, CustomScan.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return scan.isFinishing();
            }
        });
        assertEquals("二维码已失效，请重新扫码", lastToast());
        assertEquals(null, shadowOf(scan).getNextStartedActivity());
    }

    @Test
    public void signatureOpensTheSignaturePageOfTheUser() throws Exception {
        ElectronicSignatureHtml sign = open(my(), R.id.linearLayoutSign, ElectronicSignatureHtml.class);
        String url = shadowOf((WebView) sign.findViewById(R.id.myWebView)).getLastLoadedUrl();
        // The signature page URL carries userId 11, source 1, roleId 2 and a token.
        assertTrue(url, url.contains("/html/app/jq-signature/index.html?userId=11&source=1&roleId=2&token="));
    }

    @Test
    public void feedbackIsSentButNotEmpty() throws Exception {
        final FeekBack feedback = open(my(), R.id.serviceAndFanKui, FeekBack.class);
        feedback.findViewById(R.id.button).performClick();
        assertEquals("您还没有填写内容哦！", lastToast());
        WelcomeTest.type(feedback, R.id.editText, "希望增加夜间模式");
        // The counter shows how many of 100 characters remain: the 8-character text leaves 92.
        assertEquals("还可以输入92字", text(feedback, R.id.textView));
        feedback.findViewById(R.id.button).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return feedback.isFinishing();
            }
        });
        JsonObject row = server.rows("feedbackgen").get(0);
        assertEquals("希望增加夜间模式", row.get("content").getAsString());
        assertEquals("11", row.get("userId").getAsString());
    }

    @Test
    public void feedbackLongerThanAHundredCharactersIsCutToAHundred() throws Exception {
        FeekBack feedback = open(my(), R.id.serviceAndFanKui, FeekBack.class);
        // new char[101] is all '\0', and replace turns it into 101 copies of one character.
        WelcomeTest.type(feedback, R.id.editText, new String(new char[101]).replace('\0', '好'));
        assertEquals("还可以输入0字", text(feedback, R.id.textView));
        // The field accepts at most 100 characters, so the counter reads 0 and the text is 100
        // long.
        assertEquals(100, text(feedback, R.id.editText).length());
    }

    @Test
    public void customerServiceDialsTheNumber() throws Exception {
        grant(Manifest.permission.CALL_PHONE);
        View page = my();
        page.findViewById(R.id.linearLayoutMyCustomerService).performClick();
        confirm();
        // With CALL_PHONE granted and the dialog confirmed, the app starts an ACTION_CALL intent
        // to the service number.
        Intent call = shadowOf((Activity) page.getContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        View page = my();
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        // A 4096-byte file in the cache directory makes the cache non-empty before clearing.
        java.nio.file.Files.write(junk.toPath(), new byte[4096]);
        page.findViewById(R.id.clearCache).performClick();
        confirm();
        assertFalse(junk.exists());
        // After clearing, the size label reads "0B".
        assertEquals("0B", ((TextView) page.findViewById(R.id.cacheSize)).getText().toString());
    }

    @Test
    public void aNewerVersionIsDownloadedFromTheServer() throws Exception {
        // Raising the stored versionNu to "99" makes the app report a new version on both the home
        // tab and the My tab.
        server.rows("versiongen").get(0).addProperty("versionNu", "99");
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View page = my();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing();
            }
        });
        // The home tab offers the new version at sign-in too: not now.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("有新版本点击下载", ((TextView) page.findViewById(R.id.updateText)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.redCircle).getVisibility());
        final DownLoadActivity download = open(page, R.id.updateVersion, DownLoadActivity.class);
        // Confirming the download dialog starts the download.
        confirm();
        final File apk = new File(DownLoadActivity.downloadDir, "DTcollege.apk");
        final Intent[] install = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polls for the install intent, which is started once the download has finished.
                install[0] = shadowOf(download).getNextStartedActivity();
                return install[0] != null;
            }
        });
        // The downloaded file is expected to be exactly 64 * 1024 = 65536 bytes.
        assertEquals(64 * 1024, apk.length());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
    }

    @Test
    public void aboutShowsTheAppVersion() throws Exception {
        AboutWe about = open(my(), R.id.linearLayoutMyStudy, AboutWe.class);
        // The label is a fixed prefix followed by the version name that AppUtils reads for the
        // app.
        assertEquals("版本号  " + AppUtils.getVersionName(about), text(about, R.id.versionName));
    }
}
