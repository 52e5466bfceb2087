/*
 * Drives the phone login flows through the real screens against the test backend, reading results
 * from SPUtils preferences and the backend store. `registered` leaves a member on the backend but
 * the device signed out. `enterPhone` types a number on the login screen, taps "get code" and
 * takes whichever screen the app opens for that number. `codeScreen` chains both and switches to
 * code login, so it ends on the code screen with a code already issued. `registered`, `enterPhone`
 * and `typeCode` are static and package-visible, and `PasswordTest` and `RegisterTest` reuse them.
 */
package com.solbedor.yunzhuang.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.ui.activities.ProtocolActivity;
import com.solbedor.yunzhuang.ui.activities.login.LoginActivity;
import com.solbedor.yunzhuang.ui.activities.login.PasswordLoginActivity;
import com.solbedor.yunzhuang.ui.activities.login.PersonalityTopicsActivity;
import com.solbedor.yunzhuang.ui.activities.login.VerifyLoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestSupport {

    /** A member registered on the backend from another device (password secret123), not signed in here. */
    static void registered(String mobile) {
        signIn(mobile);
        // Clearing every SPUtils entry drops the login flag and token that `signIn` stored, so the
        // app starts signed out while the member stays on the backend.
        SPUtils.getInstance().clear();
    }

    /** Types the code into the code boxes of the verification screen. */
    static void typeCode(VerifyLoginActivity verify, String code) {
        ViewGroup boxes = verify.findViewById(R.id.et_codes);
        // The whole code goes into each `EditText` child of `et_codes`, not one digit per box;
        // other child views are skipped.
        for (int i = 0; i < boxes.getChildCount(); i++) {
            View v = boxes.getChildAt(i);
            if (v instanceof EditText) ((EditText) v).setText(code);
        }
    }

    /** The login screen with the phone typed and "get code" tapped: it opens the screen the number's status calls for. */
    static <T extends Activity> T enterPhone(String mobile, Class<T> next) {
        LoginActivity login = launch(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_inputPhone)).setText(mobile);
        withText(login.getWindow().getDecorView(), "获取验证码").performClick();
        // Nothing is started until the number's status comes back, so the wait ends only once the
        // app has picked the next screen.
        await("register check", () -> shadowOf(login).peekNextStartedActivity() != null);
        // The caller names the screen it expects: `PasswordLoginActivity` for a registered number,
        // `VerifyLoginActivity` for a new one in the tests below.
        return startNext(next);
    }

    /** The code screen a registered member reaches from the password login ("log in by code"), code sent. */
    private static VerifyLoginActivity codeScreen(String mobile) {
        // Registering first makes `enterPhone` lead to the password login, from which "验证码登录"
        // switches to code login.
        registered(mobile);
        PasswordLoginActivity password = enterPhone(mobile, PasswordLoginActivity.class);
        withText(password.getWindow().getDecorView(), "验证码登录").performClick();
        VerifyLoginActivity verify = startNext(VerifyLoginActivity.class);
        // Both must hold before typing: the backend has issued a code and the screen shows the
        // phone line of the sent state.
        await("code sent", () -> backend.lastSmsCode(mobile) != null
                && verify.findViewById(R.id.tv_contentPhone).getVisibility() == View.VISIBLE);
        return verify;
    }

    @Test
    public void logInWithPhoneAndSmsCode() {
        VerifyLoginActivity verify = codeScreen("13900030001");
        typeCode(verify, backend.lastSmsCode("13900030001"));
        // The login flag in SPUtils turning true marks a successful code login; the next screen is
        // the topics picker.
        await("login", () -> SPUtils.getInstance().getBoolean("user_login_status"));
        startNext(PersonalityTopicsActivity.class);
        assertEquals("13900030001", SPUtils.getInstance().getString("user_mobile"));
    }

    @Test
    public void wrongSmsCodeIsRefusedOnTheVerificationScreen() {
        VerifyLoginActivity verify = codeScreen("13900030002");
        // The wrong code is always different from the issued one: an issued `000000` gives
        // `111111`, and any other code gives `000000`.
        String wrong = backend.lastSmsCode("13900030002").equals("000000") ? "111111" : "000000";
        typeCode(verify, wrong);
        View error = verify.findViewById(R.id.tv_code_err);
        await("refusal", () -> error.getVisibility() == View.VISIBLE);
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        // After the refusal the device must still be signed out.
        assertFalse(SPUtils.getInstance().getBoolean("user_login_status"));
    }

    @Test
    public void logInWithPassword() {
        registered("13900030003");
        PasswordLoginActivity password = enterPhone("13900030003", PasswordLoginActivity.class);
        ((EditText) password.findViewById(R.id.et_inputCode)).setText("secret123");
        withText(password.getWindow().getDecorView(), "登录").performClick();
        // The `user_login_status` flag is written on success, after which the topics screen is the
        // one started.
        await("login", () -> SPUtils.getInstance().getBoolean("user_login_status"));
        startNext(PersonalityTopicsActivity.class);
        // The stored token maps back on the backend to the member with this number, so the session
        // belongs to them.
        assertEquals("13900030003", backend.store().memberByToken(SPUtils.getInstance().getString("token")).mobile);
    }

    @Test
    public void wrongPasswordShowsTheErrorAndShortOneIsNotSent() {
        registered("13900030004");
        PasswordLoginActivity password = enterPhone("13900030004", PasswordLoginActivity.class);
        EditText field = password.findViewById(R.id.et_inputCode);
        // "abc" has 3 characters, below the 6 minimum the toast states, so the app refuses it
        // before any request.
        field.setText("abc");
        withText(password.getWindow().getDecorView(), "登录").performClick();
        assertEquals("输入的密码长度必须在6-20位", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        // "wrong-password" has 14 characters, inside 6–20, so it is sent, and the refusal comes
        // from the backend.
        field.setText("wrong-password");
        withText(password.getWindow().getDecorView(), "登录").performClick();
        View error = password.findViewById(R.id.st_pwd_err);
        await("refusal", () -> error.getVisibility() == View.VISIBLE);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newNumberGoesToTheCodeScreen() {
        // An unregistered number goes straight to the code screen and a code is issued at once.
        VerifyLoginActivity verify = enterPhone("13900030005", VerifyLoginActivity.class);
        await("code sent", () -> backend.lastSmsCode("13900030005") != null);
        assertTrue(visibleTexts(verify).contains("短信验证码已发送至 13900030005"));
    }

    @Test
    public void agreementLinksOnThePasswordLoginOpenTheProtocols() {
        registered("13900030006");
        PasswordLoginActivity password = enterPhone("13900030006", PasswordLoginActivity.class);
        withText(password.getWindow().getDecorView(), "隐私政策").performClick();
        // The privacy link carries `jump` 1 and the user agreement `jump` 0; -1 would mean the
        // extra is absent.
        assertEquals(1, startNext(ProtocolActivity.class).getIntent().getIntExtra("jump", -1));
        // The main looper is idled between the two link clicks, as in the wrong-password test.
        shadowOf(Looper.getMainLooper()).idle();
        withText(password.getWindow().getDecorView(), "用户协议").performClick();
        assertEquals(0, startNext(ProtocolActivity.class).getIntent().getIntExtra("jump", -1));
    }
}
