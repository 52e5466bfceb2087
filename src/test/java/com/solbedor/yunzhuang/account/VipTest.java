/*
 * Robolectric tests of the select-member flow. Each test signs in its own phone number, opens the
 * event page from the home tab's event picture, picks a tier and drives the member, pay-order,
 * gift-address and side pages through their views. Results are checked on screen and also on the
 * backend: vipDetail reads the member's VIP record directly with the member's token, so assertions
 * see server state rather than what a page cached. eventPage must run before memberPage. Most
 * tests then pop the next started intent, the gift page, so that the following startNext returns
 * the page they actually tap into.
 */
package com.solbedor.yunzhuang.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.ui.activities.MainActivity;
import com.solbedor.yunzhuang.ui.activities.selectmember.SelectMemberActivity;
import com.solbedor.yunzhuang.ui.activities.selectmember.SelectMemberAddAddressActivity;
import com.solbedor.yunzhuang.ui.activities.selectmember.SelectMemberAddressActivity;
import com.solbedor.yunzhuang.ui.activities.selectmember.SelectMemberAddressGiftActivity;
import com.solbedor.yunzhuang.ui.activities.selectmember.SelectMemberEventActivity;
import com.solbedor.yunzhuang.ui.activities.selectmember.SelectMemberEventRulesActivity;
import com.solbedor.yunzhuang.ui.activities.selectmember.SelectMemberManageAutoRenewActivity;
import com.solbedor.yunzhuang.ui.activities.selectmember.SelectMemberPayOrderActivity;
import com.solbedor.yunzhuang.ui.activities.selectmember.SelectMemberProtocolActivity;
import com.solbedor.yunzhuang.ui.activities.selectmember.SelectMemberStateActivity;
import com.solbedor.yunzhuang.util.LoginUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class VipTest extends AppTestSupport {

    /** The member's VIP record as the backend holds it. */
    private static JsonObject vipDetail(LoginBody me) {
        // The body is an empty JSON object, so the only per-member input is the token in the
        // Authorization header.
        Request request = new Request.Builder().url(backend.baseUrl() + "api/member/member-vip/queryDetail")
                .header("Authorization", me.getMemberLoginAuthVO().getToken())
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        // try-with-resources closes the response. Only the reply's data object is returned, so a
        // reply without one yields null and the caller's get fails.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class).getAsJsonObject("data");
        } catch (java.io.IOException e) {
            // An I/O failure becomes an AssertionError, so the test fails without every caller
            // having to declare IOException.
            throw new AssertionError(e);
        }
    }

    /**
     * Walks the tree depth first in child order, with v itself included, and gathers the text of
     * every TextView whose text is non-empty. Buttons and EditTexts are TextViews, so their text
     * is gathered as well. It is used on toast views, where the message sits somewhere inside the
     * view.
     */
    private static java.util.List<String> allTexts(View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(allTexts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** The new-member event page, opened from the member event picture on 首页. */
    private static SelectMemberEventActivity eventPage() {
        // Only the first event picture is clicked, and the event page is expected to be the next
        // activity started.
        launch(MainActivity.class, null).findViewById(R.id.imageEvent1).performClick();
        return startNext(SelectMemberEventActivity.class);
    }

    /** The member page as the event page's tier opens it; it opens the gift page once the plans have loaded. */
    private static SelectMemberActivity memberPage(SelectMemberEventActivity event, String tier) {
        // tier is the label shown on the event page, such as 一档会员, 二档会员 or 三档会员.
        tap(event.getWindow().getDecorView(), tier);
        SelectMemberActivity member = startNext(SelectMemberActivity.class);
        // The status text 尚未开通精选会员 is the readiness signal because it needs both the plans and the
        // member's detail.
        await("plans and detail", () -> visibleTexts(member).contains("尚未开通精选会员"));
        return member;
    }

    @Test
    public void buyMembershipWithAlipayStaysUnpaid() {
        LoginBody me = signIn("13900030601");
        SelectMemberActivity member = memberPage(eventPage(), "一档会员");
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the gift page, left unopened
        // The agreement must be ticked, and the looper idled so the tick takes effect, before 立即开通
        // opens the pay-order page.
        withText(member.getWindow().getDecorView(), "已阅读并支持会员协议").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        withText(member.getWindow().getDecorView(), "立即开通").performClick();
        SelectMemberPayOrderActivity pay = startNext(SelectMemberPayOrderActivity.class);
        // st_sure is pressed without choosing a method, so the order uses the page's default
        // method.
        pay.findViewById(R.id.st_sure).performClick();
        await("payment refused", () -> {
            // Each poll advances the main looper's clock by 100 ms, so time-driven work in the pay
            // flow can progress between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the pay SDK runs on the clock
            Toast toast = ShadowToast.getLatestToast();
            return toast != null && allTexts(toast.getView()).contains("支付失败"); // utilcode's ToastUtils shows a view
        });
        // A refused payment still leaves a VIP record: its id is non-zero, but its status stays 0.
        JsonObject detail = vipDetail(me);
        assertNotEquals(0, detail.get("id").getAsInt());
        assertEquals(0, detail.get("status").getAsInt());
    }

    @Test
    public void fillTheGiftAddressAndSubmitIt() {
        LoginBody me = signIn("13900030602");
        // The district picker used below reads the cached province tree, so the test waits for the
        // provinces flag in SPUtils before going on.
        LoginUtils.cacheProvinces(RuntimeEnvironment.getApplication()); // as LaunchActivity does at start
        await("district tree", () -> SPUtils.getInstance().getBoolean("provinces"));
        memberPage(eventPage(), "一档会员");
        // Here the gift page that the member page started is kept and used, not popped as in the
        // other tests.
        SelectMemberAddressGiftActivity gift = startNext(SelectMemberAddressGiftActivity.class);
        gift.findViewById(R.id.layoutAddress).performClick();
        SelectMemberAddAddressActivity add = startNext(SelectMemberAddAddressActivity.class);
        ((EditText) add.findViewById(R.id.textPerson)).setText("Li Lei");
        ((EditText) add.findViewById(R.id.textMobile)).setText("13900030602");
        ((EditText) add.findViewById(R.id.textAddress)).setText("1 Park Road");
        // The district field opens a picker, and ProfileTest.pick is given index 0. The idle lets
        // the choice reach the form before it is submitted.
        add.findViewById(R.id.textDistrict).performClick();
        ProfileTest.pick(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Submitting the add-address form returns to the gift page, which must then show the new
        // person's name before the gift is submitted.
        withText(add.getWindow().getDecorView(), "提交").performClick();
        await("address shown", () -> visibleTexts(gift).contains("Li Lei"));
        withText(gift.getWindow().getDecorView(), "提交").performClick();
        // The gift page finishing marks a successful submit. The backend then reports
        // vipGiftShippingStatus 1.
        await("gift sent", gift::isFinishing);
        assertEquals(1, vipDetail(me).get("vipGiftShippingStatus").getAsInt());
    }

    @Test
    public void payingWithWeChatAsksToInstallIt() {
        LoginBody me = signIn("13900030603");
        SelectMemberActivity member = memberPage(eventPage(), "一档会员");
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the gift page, left unopened
        withText(member.getWindow().getDecorView(), "已阅读并支持会员协议").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        withText(member.getWindow().getDecorView(), "立即开通").performClick();
        SelectMemberPayOrderActivity pay = startNext(SelectMemberPayOrderActivity.class);
        // Choosing 微信 and idling switches the method before st_sure is pressed.
        withText(pay.getWindow().getDecorView(), "微信").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pay.findViewById(R.id.st_sure).performClick();
        // The toast is checked right after the click, without waiting. Because the detail's id is
        // 0 afterwards, no VIP record was made, unlike the Alipay case where the id is non-zero.
        assertTrue(allTexts(ShadowToast.getLatestToast().getView()).contains("请先安装微信"));
        assertEquals(0, vipDetail(me).get("id").getAsInt());
    }

    @Test
    public void thirdTierShowsTheYearlyPlanAndItsGiftAndAddsAnAddress() {
        signIn("13900030604");
        SelectMemberActivity member = memberPage(eventPage(), "三档会员");
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the gift page, left unopened
        View page = member.getWindow().getDecorView();
        // 年度会员 is compared against the resolved color7B4727 resource, not against a literal color.
        assertEquals(member.getResources().getColor(R.color.color7B4727), withText(page, "年度会员").getCurrentTextColor());
        assertTrue(visibleTexts(member).contains("限时抢购送价值100元大礼"));
        // With no saved address, 添加地址 leads to the add-address form. deletingTheOnlyGiftAddress
        // saves an address first, and the same label then leads to the address list instead.
        tap(page, "添加地址");
        startNext(SelectMemberAddAddressActivity.class);
    }

    @Test
    public void sidePagesShowTheRulesTheStateTheAutoRenewalAndTheAgreement() {
        signIn("13900030605");
        SelectMemberEventActivity event = eventPage();
        tap(event.getWindow().getDecorView(), "活动规则");
        SelectMemberEventRulesActivity rules = startNext(SelectMemberEventRulesActivity.class);
        assertTrue(((TextView) rules.findViewById(R.id.tv_content)).getText().toString().startsWith("1. 活动期间开通精选会员"));
        // The back arrow finishes the rules page, and the same event page is reused to reach the
        // member page.
        rules.findViewById(R.id.iv_back).performClick();
        assertTrue(rules.isFinishing());
        SelectMemberActivity member = memberPage(event, "二档会员");
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the gift page, left unopened
        assertTrue(visibleTexts(member).contains("限时抢购送价值50元大礼"));
        tap(member.getWindow().getDecorView(), "会员状态");
        SelectMemberStateActivity state = startNext(SelectMemberStateActivity.class);
        // The state page must show both the nickname cached in SPUtils at sign-in and the
        // not-yet-member status.
        await("state", () -> visibleTexts(state).containsAll(Arrays.asList(SPUtils.getInstance().getString("nickname"), "尚未开通精选会员")));
        // Each side page is started from the member page's own views, not from the previous side
        // page.
        tap(member.getWindow().getDecorView(), "自动续费");
        SelectMemberManageAutoRenewActivity renew = startNext(SelectMemberManageAutoRenewActivity.class);
        await("renewal", () -> visibleTexts(renew).containsAll(Arrays.asList("未开通自动续费", "尚未开通精选会员")));
        tap(member.getWindow().getDecorView(), "会员协议");
        SelectMemberProtocolActivity protocol = startNext(SelectMemberProtocolActivity.class);
        assertTrue(((TextView) protocol.findViewById(R.id.tv_content)).getText().toString().startsWith("精选会员服务协议"));
    }

    @Test
    public void deletingTheOnlyGiftAddressTakesItOffTheAddressPage() {
        LoginBody me = signIn("13900030606");
        // The address is created through the backend before any page opens, so the address list
        // has exactly one row to delete.
        as(me, "api/member/member-vip-address/createAddress", "{\"name\":\"Han Mei\",\"mobile\":\"13900030606\",\"address\":\"2 Lake Road\"}");
        SelectMemberActivity member = memberPage(eventPage(), "一档会员");
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the gift page, left unopened
        tap(member.getWindow().getDecorView(), "添加地址");
        SelectMemberAddressActivity address = startNext(SelectMemberAddressActivity.class);
        await("address shown", () -> visibleTexts(address).contains("Han Mei"));
        // The row's delete control removes the only address. The test waits until the name is no
        // longer shown.
        address.findViewById(R.id.layoutDelete).performClick();
        await("address gone", () -> !visibleTexts(address).contains("Han Mei"));
    }
}
