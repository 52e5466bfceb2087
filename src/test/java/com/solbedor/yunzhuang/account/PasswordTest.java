/*
 * Checks both ways to a new password: from settings while signed in, and "找回密码" from the password
 * login while signed out. Each path passes the SMS code screen and then the new-password screen,
 * and the outcome is read back with the backend store's `checkPassword`.
 */
package com.solbedor.yunzhuang.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.ui.activities.login.PasswordLoginActivity;
import com.solbedor.yunzhuang.ui.activities.login.PersonalityTopicsActivity;
import com.solbedor.yunzhuang.ui.activities.login.RetrievePasswordActivity;
import com.solbedor.yunzhuang.ui.activities.login.VerifyLoginActivity;
import com.solbedor.yunzhuang.ui.activities.mine.SettingUpActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PasswordTest extends AppTestSupport {

    private static RetrievePasswordActivity newPasswordScreen(String mobile) {
        // Precondition: the caller has just tapped something that starts the code screen; this
        // takes that started screen.
        VerifyLoginActivity verify = startNext(VerifyLoginActivity.class);
        await("code sent", () -> backend.lastSmsCode(mobile) != null);
        LoginTest.typeCode(verify, backend.lastSmsCode(mobile));
        // The code screen finishing shows the code was accepted, and only then is the new-password
        // screen expected.
        await("code checked", () -> verify.isFinishing());
        return startNext(RetrievePasswordActivity.class);
    }

    private static void enterNewPassword(RetrievePasswordActivity screen, String password, String again) {
        ((EditText) screen.findViewById(R.id.et_inputPassword)).setText(password);
        ((EditText) screen.findViewById(R.id.et_inputPassword_qr)).setText(again);
        withText(screen.getWindow().getDecorView(), "完成").performClick();
    }

    @Test
    public void changePasswordFromSettings() {
        signIn("13900030201");
        SettingUpActivity settings = launch(SettingUpActivity.class, null);
        tap(settings.getWindow().getDecorView(), "修改密码");
        RetrievePasswordActivity change = newPasswordScreen("13900030201");
        enterNewPassword(change, "changed77", "changed77");
        // Completing the change starts another screen once the reply arrives, and the test takes
        // it as the topics picker.
        await("signed in again", () -> shadowOf(change).peekNextStartedActivity() != null);
        startNext(PersonalityTopicsActivity.class);
        assertTrue(backend.store().checkPassword(backend.store().memberByMobile("13900030201"), "changed77"));
    }

    @Test
    public void retrieveForgottenPasswordFromThePasswordLogin() {
        LoginTest.registered("13900030202");
        PasswordLoginActivity login = LoginTest.enterPhone("13900030202", PasswordLoginActivity.class);
        withText(login.getWindow().getDecorView(), "找回密码").performClick();
        RetrievePasswordActivity retrieve = newPasswordScreen("13900030202");
        enterNewPassword(retrieve, "found1234", "found1234");
        // The retrieve path ends with the device signed in, shown by the login flag.
        await("signed in", () -> SPUtils.getInstance().getBoolean("user_login_status"));
        assertTrue(backend.store().checkPassword(backend.store().memberByMobile("13900030202"), "found1234"));
    }

    @Test
    public void mismatchedPasswordsAreNotSent() {
        signIn("13900030203");
        SettingUpActivity settings = launch(SettingUpActivity.class, null);
        tap(settings.getWindow().getDecorView(), "修改密码");
        RetrievePasswordActivity change = newPasswordScreen("13900030203");
        enterNewPassword(change, "changed77", "changed78");
        // "changed77" and "changed78" differ in the last digit, so the app refuses them with this
        // toast.
        assertEquals("输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // The password is still secret123, the one the member got at sign-in, so nothing was sent.
        assertTrue(backend.store().checkPassword(backend.store().memberByMobile("13900030203"), "secret123"));
    }
}
