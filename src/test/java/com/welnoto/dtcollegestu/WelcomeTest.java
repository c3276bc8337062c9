/*
 * Drives the sign-in, registration, password-reset and launch screens through Robolectric against
 * the inherited CampusServer, typing into fields by id and clicking buttons as a user would.
 * Results are checked in three places: the last toast, the user stored in preferences or
 * MainApplication, and server.lastParams, which maps each endpoint path to the JsonObject the
 * server recorded for it. Server replies come back asynchronously, so checks that depend on them
 * go through waitFor with a condition, or through waitToast. Checks made before any request is
 * sent read lastToast directly.
 */
package com.welnoto.dtcollegestu;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welnoto.dtcollegestu.base.MainApplication;
import com.welnoto.dtcollegestu.ui.MainActivity;
import com.welnoto.dtcollegestu.ui.activitys.welcome.FindPassword;
import com.welnoto.dtcollegestu.ui.activitys.welcome.Login;
import com.welnoto.dtcollegestu.ui.activitys.welcome.Regist;
import com.welnoto.dtcollegestu.ui.activitys.welcome.StartUp;
import com.welnoto.dtcollegestu.util.PreferenceHelper;
import com.welnoto.dtcollegestu.weight.verificationcode.CheckView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import campusserver.CampusServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class WelcomeTest extends AppTestBase {

    /**
     * Throws ClassCastException if the view with that id is not an EditText.
     */
    static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Signs in through the Login screen and returns the main screen it opens. */
    static MainActivity signIn(String phone, String pwd, boolean parent) throws Exception {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        // The parent tab is clicked before the fields are filled, so the login request carries
        // role "3" instead of "2", as parentSignsInWithTheParentTab checks.
        if (parent) {
            login.findViewById(R.id.parentLinear).performClick();
        }
        type(login, R.id.et_account, phone);
        type(login, R.id.et_password, pwd);
        login.findViewById(R.id.btn_login).performClick();
        // Only the Login activity is built here, so reaching MainActivity depends on the click
        // above succeeding.
        return next(login, MainActivity.class);
    }

    static void waitToast(final String text) throws Exception {
        // text.equals(null) is false, so polling before any toast has appeared just keeps waiting
        // instead of failing.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(lastToast());
            }
        });
    }

    @Test
    public void studentSignsInAndLaterRequestsCarryTheUser() throws Exception {
        MainActivity main = signIn("13800000001", "123456", false);
        // The signed-in user is stored as a JSON string under "user_info"; the test account
        // 13800000001 maps to userId 11 on the server.
        assertTrue(PreferenceHelper.getInstance(main).getString("user_info", "").contains("\"userId\":\"11\""));
        JsonObject sent = server.lastParams.get("user/login");
        assertEquals("2", sent.get("role").getAsString());
        String token = MainApplication.instance.getUserInfo().getToken();
        assertFalse(token.isEmpty());
        // A second request is made after login to show that the stored user is attached to calls
        // other than login itself.
        com.welnoto.dtcollegestu.api.ServerApi.queryVersion(new com.welnoto.dtcollegestu.api.ApiCallback(main));
        // The version query is answered asynchronously, so the test waits until the server has
        // recorded it before reading its params.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.lastParams.containsKey("versiongen/queryoneversiongen");
            }
        });
        JsonObject later = server.lastParams.get("versiongen/queryoneversiongen");
        assertEquals("11", later.get("userId").getAsString());
        assertEquals("2", later.get("roleId").getAsString());
        // The token sent later must equal the one kept from login; it was already checked to be
        // non-empty.
        assertEquals(token, later.get("token").getAsString());
    }

    @Test
    public void parentSignsInWithTheParentTab() throws Exception {
        signIn("13800000002", "123456", true);
        assertEquals("3", server.lastParams.get("user/login").get("role").getAsString());
        assertEquals("3", MainApplication.instance.getUserInfo().getRoleId());
    }

    @Test
    public void signInMistakes() throws Exception {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        type(login, R.id.et_account, "13800000001");
        // With no password typed, the click fails a local check: the toast is shown at once and
        // the assertNull proves no login request reached the server.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入正确的账号或密码", lastToast());
        assertNull(server.lastParams.get("user/login"));
        type(login, R.id.et_password, "wrong");
        login.findViewById(R.id.btn_login).performClick();
        // A wrong password does reach the server, so its rejection toast arrives later, and Login
        // must stay open.
        waitToast("手机号或密码错误");
        assertFalse(login.isFinishing());
        // With the server stopped, the same click can only fail at the network level, which shows
        // the not_net string.
        server.stop();
        login.findViewById(R.id.btn_login).performClick();
        waitToast(login.getString(R.string.not_net));
        // The shared server field is given a running server again, so it is not left stopped after
        // this test.
        server = CampusServer.start(0);
    }

    @Test
    public void registerThenSignIn() throws Exception {
        Regist regist = Robolectric.buildActivity(Regist.class).setup().get();
        type(regist, R.id.regist_phone, "13900000009");
        regist.findViewById(R.id.myTimeButton).performClick();
        waitToast("手机验证码获得成功，请注意查收");
        // The expected graphic captcha is read from the CheckView's digits, e.g. 4, 0, 7 gives
        // "407".
        StringBuilder captcha = new StringBuilder();
        for (int digit : ((CheckView) regist.findViewById(R.id.check)).getCheckNum()) {
            captcha.append(digit);
        }
        // Prefixing "x" makes the graphic captcha wrong on purpose; the rejection at 119 is read
        // at once, with no wait, because no request is made.
        type(regist, R.id.regit_yanzheng_tuxing, "x" + captcha);
        // The SMS code is taken from the test server for this phone number, after the send toast
        // confirms it was issued.
        type(regist, R.id.regit_yanzheng_message, server.smsCode("13900000009"));
        type(regist, R.id.regist_password, "pass99");
        type(regist, R.id.regist_inviteCode, "INV1");
        regist.findViewById(R.id.studentRadioBtn).performClick();
        ((android.widget.RadioButton) regist.findViewById(R.id.studentRadioBtn)).setChecked(true);
        regist.findViewById(R.id.btn_regist).performClick();
        assertEquals("请检查您的图形验证码", lastToast());
        type(regist, R.id.regit_yanzheng_tuxing, captcha.toString());
        regist.findViewById(R.id.btn_regist).performClick();
        waitToast("注册成功");
        // A successful registration closes the screen, and the new account must then be able to
        // sign in.
        assertTrue(regist.isFinishing());
        signIn("13900000009", "pass99", false);
    }

    @Test
    public void resetPasswordBySmsCode() throws Exception {
        FindPassword find = Robolectric.buildActivity(FindPassword.class).setup().get();
        type(find, R.id.forgetPasswordOne_phone, "13800000001");
        find.findViewById(R.id.myTimeButton).performClick();
        waitToast("手机验证码获得成功，请注意查收");
        type(find, R.id.forgetPasswordOne_code, server.smsCode("13800000001"));
        type(find, R.id.newPassword, "newpw1");
        type(find, R.id.newPasswordAgain, "newpw1");
        find.findViewById(R.id.btn_next).performClick();
        waitToast("密码找回成功");
        // The new password must work, and the old one, 123456, must now be rejected.
        signIn("13800000001", "newpw1", false);
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        type(login, R.id.et_account, "13800000001");
        type(login, R.id.et_password, "123456");
        login.findViewById(R.id.btn_login).performClick();
        waitToast("手机号或密码错误");
    }

    @Test
    public void launchWithStoredUserOpensMainScreenWithItsTabs() throws Exception {
        // The flag is written with commit() so it is stored before StartUp is built below.
        RuntimeEnvironment.getApplication().getSharedPreferences("MainActivityIsFirstInstall", 0).edit().putString("MainActivityIsFirstInstall", "true").commit();
        signIn("13800000001", "123456", false);
        // signIn above left a stored user, so StartUp is expected to open MainActivity directly.
        MainActivity main = next(Robolectric.buildActivity(StartUp.class).setup().get(), MainActivity.class);
        TextView middle = (TextView) main.findViewById(R.id.tab_middle);
        middle.performClick();
        assertTrue(middle.isSelected());
    }
}
