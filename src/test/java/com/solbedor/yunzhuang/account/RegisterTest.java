/*
 * Covers sign-up by the register form, with and without a valid invitation code, and by SMS code
 * on the login screen. `registerScreen` opens the form from the login screen, requests a code and
 * fills number, code and password twice. Each test then changes one field and taps "注册". The
 * invitation-code request form is also filled and sent, with the result read from the backend
 * store's `invitationRequests`.
 */
package com.solbedor.yunzhuang.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.ui.activities.login.InvitationCodeWayActivity;
import com.solbedor.yunzhuang.ui.activities.login.LoginActivity;
import com.solbedor.yunzhuang.ui.activities.login.PersonalityTopicsActivity;
import com.solbedor.yunzhuang.ui.activities.login.RegisterActivity;
import com.solbedor.yunzhuang.ui.activities.login.SetPasswordActivity;
import com.solbedor.yunzhuang.ui.activities.login.VerifyLoginActivity;
import com.solbedor.yunzhuang.ui.activities.mine.ReqInvitationCodeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

public class RegisterTest extends AppTestSupport {

    /** The register screen as the login screen opens it, with the phone typed and a code requested. */
    private static RegisterActivity registerScreen(String mobile) {
        LoginActivity login = launch(LoginActivity.class, null);
        // The "注册" link on the login screen opens the register form.
        withText(login.getWindow().getDecorView(), "注册").performClick();
        RegisterActivity register = startNext(RegisterActivity.class);
        ((EditText) register.findViewById(R.id.et_inputPhone)).setText(mobile);
        withText(register.getWindow().getDecorView(), "获取验证码").performClick();
        // the reply's toast too, so that it cannot land after (and hide) the toast a later call shows
        await("code sent", () -> backend.lastSmsCode(mobile) != null && "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) register.findViewById(R.id.et_inputCode)).setText(backend.lastSmsCode(mobile));
        ((EditText) register.findViewById(R.id.et_inputPassword)).setText("secret456");
        ((EditText) register.findViewById(R.id.et_inputPassword_qr)).setText("secret456");
        // Tapping `ll_xy` completes the form, and idling the main looper lets its click handling
        // run before the caller goes on.
        register.findViewById(R.id.ll_xy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return register;
    }

    @Test
    public void registerWithAnInvitationCode() {
        LoginBody inviter = signIn("13900030101");
        // The inviter is signed in only to get an id and invitation code; clearing preferences
        // lets registration run signed out.
        SPUtils.getInstance().clear();
        RegisterActivity register = registerScreen("13900030102");
        ((EditText) register.findViewById(R.id.et_invitation_code)).setText(inviter.invitationCode);
        withText(register.getWindow().getDecorView(), "注册").performClick();
        // the reply (the screen closes on it): the member exists on the backend before its inviter and password are set
        await("registered", () -> register.isFinishing() && backend.store().memberByMobile("13900030102") != null);
        Store.Member member = backend.store().memberByMobile("13900030102");
        // The new member's `invitedBy` holds the inviter's id, so the code was resolved to that
        // member.
        assertEquals(inviter.getId(), member.invitedBy);
        assertTrue(backend.store().checkPassword(member, "secret456"));
    }

    @Test
    public void unknownInvitationCodeIsRefused() {
        RegisterActivity register = registerScreen("13900030103");
        ((EditText) register.findViewById(R.id.et_invitation_code)).setText("NOSUCH");
        withText(register.getWindow().getDecorView(), "注册").performClick();
        await("refusal", () -> "邀请码无效".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code creates no member on the backend.
        assertNull(backend.store().memberByMobile("13900030103"));
    }

    @Test
    public void mistypedConfirmationIsRefused() {
        RegisterActivity register = registerScreen("13900030106");
        ((EditText) register.findViewById(R.id.et_inputPassword_qr)).setText("secret465");
        withText(register.getWindow().getDecorView(), "注册").performClick();
        // Pending replies are let land first, so the toast read is the final one.
        letRepliesLand();
        assertEquals("输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertNull(backend.store().memberByMobile("13900030106"));
    }

    @Test
    public void newNumberSignsUpBySmsCodeAndSetsAPassword() {
        VerifyLoginActivity verify = LoginTest.enterPhone("13900030104", VerifyLoginActivity.class);
        await("code sent", () -> backend.lastSmsCode("13900030104") != null);
        LoginTest.typeCode(verify, backend.lastSmsCode("13900030104"));
        // The code alone signs a new number in; the password comes afterward on
        // `SetPasswordActivity`.
        await("signed up", () -> SPUtils.getInstance().getBoolean("user_login_status"));
        SetPasswordActivity set = startNext(SetPasswordActivity.class);
        ((EditText) set.findViewById(R.id.et_inputPwd)).setText("mypass99");
        withText(set.getWindow().getDecorView(), "完成").performClick();
        await("password set", () -> shadowOf(set).peekNextStartedActivity() != null);
        startNext(PersonalityTopicsActivity.class);
        assertTrue(backend.store().checkPassword(backend.store().memberByMobile("13900030104"), "mypass99"));
    }

    @Test
    public void askForAnInvitationCodeWhileSignedOut() {
        LoginActivity login = launch(LoginActivity.class, null);
        withText(login.getWindow().getDecorView(), "注册").performClick();
        RegisterActivity register = startNext(RegisterActivity.class);
        withText(register.getWindow().getDecorView(), "获取邀请码").performClick();
        InvitationCodeWayActivity ways = startNext(InvitationCodeWayActivity.class);
        withText(ways.getWindow().getDecorView(), "复制并打开").performClick();
        assertNull("WeChat is not installed: nothing opens", shadowOf(ways).peekNextStartedActivity());
        // The main looper is idled before the second click on the same screen.
        shadowOf(Looper.getMainLooper()).idle();
        withText(ways.getWindow().getDecorView(), "获取邀请码").performClick();
        ReqInvitationCodeActivity ask = startNext(ReqInvitationCodeActivity.class);
        ((EditText) ask.findViewById(R.id.tv_nickNameVal)).setText("Han Mei");
        ((EditText) ask.findViewById(R.id.et_phone)).setText("13900030105");
        ((EditText) ask.findViewById(R.id.tv_email)).setText("han@example.com");
        ((EditText) ask.findViewById(R.id.et_age)).setText("24");
        ask.findViewById(R.id.cl_Sex).performClick();
        // `pick(1)` picks the second sex item, and the request records `applicantGender` 2, unlike
        // the profile screen where the same index saved gender 1.
        ProfileTest.pick(1);
        View send = withText(ask.getWindow().getDecorView(), "获取邀请码");
        // The send button is enabled only once every field is filled, so the wait covers the
        // form's own checks.
        await("form complete", send::isEnabled);
        send.performClick();
        await("request sent", ask::isFinishing);
        // Index 0 assumes this is the first invitation request the store holds.
        JsonObject request = backend.store().invitationRequests.get(0);
        assertEquals("Han Mei", request.get("applicantName").getAsString());
        assertEquals(2, request.get("applicantGender").getAsInt());
    }
}
