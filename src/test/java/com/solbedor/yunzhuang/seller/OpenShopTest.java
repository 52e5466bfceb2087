/*
 * Walks the seller's shop-opening screens: real-name authentication with ID photos, the shop
 * information form and its deposit, contact-phone checks, and saving and verifying the Alipay and
 * WeChat collection accounts. Tests move from screen to screen with startNext and feed camera
 * results through Robolectric's shadows. They check toasts as well as the backend's Mall records
 * for members, shops and payments. Payments stay unpaid unless a test calls Mall.markPaid, so the
 * later steps here see unpaid states.
 */
package com.solbedor.yunzhuang.seller;

import static com.solbedor.yunzhuang.seller.Seller.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.support.v7.app.AlertDialog;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.events.ContactEventModel;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.ui.activities.MainActivity;
import com.solbedor.yunzhuang.ui.activities.mall.openshop.CertificationSuccessActivity;
import com.solbedor.yunzhuang.ui.activities.mall.openshop.IDCardAuthenticationActivity;
import com.solbedor.yunzhuang.ui.activities.mall.openshop.PaymentSecurityDepositActivity;
import com.solbedor.yunzhuang.ui.activities.mall.openshop.SAuthorizedInstructionsActivity;
import com.solbedor.yunzhuang.ui.activities.mall.openshop.SelectShopTypeActivity;
import com.solbedor.yunzhuang.ui.activities.mall.openshop.SettledSuccessActivity;
import com.solbedor.yunzhuang.ui.activities.mall.openshop.StoreContactWayActivity;
import com.solbedor.yunzhuang.ui.activities.mall.openshop.StoreSmallInformationActivity;
import com.solbedor.yunzhuang.ui.activities.payment.WeChatVerificationActivity;
import com.solbedor.yunzhuang.ui.collection.AllpayCollectionAccountActivity;
import com.solbedor.yunzhuang.ui.fragment.mymineshop.shopmag.MyMineSmallShopManagActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;

import backend.Mall;

public class OpenShopTest extends AppTestSupport {

    @Before
    public void freshStatics() throws Exception {
        Seller.freshStatics();
    }

    /** Takes a photo for the image view: the "拍摄" item of the source dialog, then the camera's answer. */
    static void takePhoto(Activity activity, int viewId) throws Exception {
        click(activity, viewId);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 of the source dialog's list is clicked; a null view is enough for
        // performItemClick to fire the list's listener.
        dialog.getListView().performItemClick(null, 0, 0);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Only the output Uri's last path segment is reused: the file is made under that name in
        // the activity's external cache directory.
        Uri target = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new java.io.FileOutputStream(new java.io.File(activity.getExternalCacheDir(), target.getLastPathSegment()))) {
            // A few bytes are written so the file exists and is not empty before the result is
            // delivered.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        // Delivers RESULT_OK with no data intent, as with a camera that writes straight to
        // EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** The shop's payment of the kind (deposit, verify) the app started, or null. */
    private static Mall.Payment paymentOf(Mall mall, String kind, Mall.Shop shop) {
        // Locks the store while scanning the payments map, as Seller's backend writes do, so
        // replies handled meanwhile cannot change the map mid-scan. The first payment whose kind
        // and targetId match is returned.
        synchronized (mall.store) {
            return mall.payments.values().stream().filter(p -> kind.equals(p.kind) && p.targetId == shop.id).findFirst().orElse(null);
        }
    }

    @Test
    public void idCardPhotosAuthenticateTheMemberAndLeadToTheShopType() throws Exception {
        LoginBody member = signIn("13900000101");
        // Opens MainActivity on tab position 4 and taps mStvShopSeeMoreTwo, which starts the
        // authorization-agreement screen.
        click(launch(MainActivity.class, new Intent().putExtra("position", 4)), R.id.mStvShopSeeMoreTwo);
        SAuthorizedInstructionsActivity agreement = startNext(SAuthorizedInstructionsActivity.class);
        click(agreement, "同意");
        IDCardAuthenticationActivity idCard = startNext(IDCardAuthenticationActivity.class);
        click(idCard, "认证");
        // With no photos yet, 认证 is refused with a toast asking for the portrait side of the ID
        // card.
        assertEquals("请上传一张身份证人像面", ShadowToast.getTextOfLatestToast());

        // MainActivity's launch popup (a dialog) shows when its reply lands: the photos' source dialogs come after it
        letRepliesLand();
        takePhoto(idCard, R.id.riv_idCardFront);
        // Both sides are photographed before the second 认证 tap; each call adds its own source
        // dialog and camera result.
        takePhoto(idCard, R.id.riv_idCardSide);
        click(idCard, "认证");
        // The screen finishes on success, so isFinishing shows that the authentication reply has
        // landed.
        await("real-name authentication", idCard::isFinishing);
        CertificationSuccessActivity success = startNext(CertificationSuccessActivity.class);
        // realNameAuthStatus 1 on the backend member is the authenticated state, the same value
        // Seller.openShop sets.
        assertEquals(1, backend.store().member(member.memberId).realNameAuthStatus);
        click(success, "下一步");
        assertEquals(SelectShopTypeActivity.class, startNext(SelectShopTypeActivity.class).getClass());
    }

    @Test
    public void personalShopInfoOpensAShopWhoseDepositStaysUnpaidUntilSettledThenTheMyTabManagesIt() throws Exception {
        LoginBody member = signIn("13900000102");
        // Marks the member authenticated directly on the backend, skipping the ID-card screens the
        // first test covers.
        backend.store().member(member.memberId).realNameAuthStatus = 1;
        // shopType is a String extra; "2" opens the form for the personal shop this test names.
        StoreSmallInformationActivity info = launch(StoreSmallInformationActivity.class,
                new Intent().putExtra("shopType", "2"));
        ((EditText) info.findViewById(R.id.et_shopName)).setText("小王的店");
        takePhoto(info, R.id.iv_uploadLogo);
        ContactEventModel contact = new ContactEventModel();
        contact.contactName = "王五";
        contact.contactPhone = "13900000102";
        contact.contactCity = "杭州市";
        contact.contactLocation = "西湖区文三路1号";
        // The contact details are posted on the default EventBus, not typed on a screen.
        EventBus.getDefault().post(contact);
        click(info, "下一步");
        // Name, logo and contact alone are not enough: 下一步 is refused until a payment method is
        // complete.
        assertEquals("请至少选择一种完整的支付方式", ShadowToast.getTextOfLatestToast());

        // The Alipay method becomes complete with its photo, a name and an account.
        takePhoto(info, R.id.riv_zfbFront);
        ((EditText) info.findViewById(R.id.et_alipay_name)).setText("王五");
        ((EditText) info.findViewById(R.id.et_alipay_account)).setText("wangwu@example.com");
        click(info, "下一步");
        await("shop entry", info::isFinishing);
        PaymentSecurityDepositActivity deposit = startNext(PaymentSecurityDepositActivity.class);
        Mall mall = Mall.of(backend);
        // The shop now exists on the backend and is found by the member's id.
        Mall.Shop shop = mall.shopOfMember(member.memberId);
        assertEquals("小王的店", shop.shopName);

        click(deposit, "确定");
        // 确定 creates a deposit payment; until markPaid runs the shop stays SHOP_PENDING, and after
        // it depositPayStatus is 1.
        await("deposit order", () -> paymentOf(mall, "deposit", shop) != null);
        assertEquals(Mall.SHOP_PENDING, shop.status);
        assertTrue(mall.markPaid(paymentOf(mall, "deposit", shop).payNo));
        assertEquals(1, shop.depositPayStatus);

        // the shop opened since the login: the 我的 tab's shop card and 我要开店 know it
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("position", 4));
        // The shop card is shown only after the tab's member reply lands, hence the wait.
        await("shop card", () -> main.findViewById(R.id.mCardViewShopAdd).getVisibility() == View.VISIBLE);
        click(main, R.id.mStvShopSeeMore);
        // startNext takes the management screen's intent off the queue, so the next tap's intent
        // is the next one started.
        startNext(MyMineSmallShopManagActivity.class);
        click(main, R.id.mStvShopSeeMoreTwo);
        // The intent is peeked on the application's shadow, which leaves it queued so startNext
        // below can still take it; matching on the class name keeps the check loose.
        await("entry status", () -> String.valueOf(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()).contains("SettledSuccess"));
        startNext(SettledSuccessActivity.class);
    }

    @Test
    public void aTenDigitContactPhoneIsRefusedWithASpaceAfterIt() {
        signIn("13900000161");
        StoreContactWayActivity way = launch(StoreContactWayActivity.class, null);
        ((EditText) way.findViewById(R.id.et_name)).setText("王五");
        ((EditText) way.findViewById(R.id.et_number)).setText("1390000010 ");
        click(way, "保存");
        // The toast's text is searched in its view rather than read through getTextOfLatestToast.
        assertTrue(withText(ShadowToast.getLatestToast().getView(), "电话输入有误") != null);
    }

    @Test
    public void theAlipayThenTheWeChatCollectionAccountIsSavedBeforeItsVerificationPayment() {
        LoginBody owner = Seller.openShop(backend, "13900000103", "大店", Mall.SHOP_ENTERPRISE);
        AllpayCollectionAccountActivity account = launch(AllpayCollectionAccountActivity.class, null);
        click(account, "付款");
        // Before any account is saved, 付款 is refused with a request to save the Alipay account
        // first.
        assertEquals("请先保存支付宝收款账号", ShadowToast.getTextOfLatestToast());

        ((EditText) account.findViewById(R.id.et_alipay_no)).setText("2088000000000001");
        ((EditText) account.findViewById(R.id.et_privatekey)).setText("private-key");
        ((EditText) account.findViewById(R.id.et_publickey)).setText("public-key");
        click(account, "保存");
        TextView save = account.findViewById(R.id.mStvStart);
        // mStvStart turns to 已保存 only once the save reply lands; after that the account number is
        // found in the shop's payChannels.
        await("account saved", () -> save.getText().toString().equals("已保存"));
        assertTrue(Seller.shopOf(backend, owner).payChannels.toString().contains("2088000000000001"));

        Mall mall = Mall.of(backend);
        // ctv_ali starts checked: this tap unchecks it, so 付款 asks for it to be checked, and the
        // tap below checks it again.
        click(account, R.id.ctv_ali);
        click(account, "付款");
        assertEquals("请勾选支付宝支付", ShadowToast.getTextOfLatestToast());
        click(account, R.id.ctv_ali);
        click(account, "付款");
        // The verify payment record exists before the payment attempt ends.
        await("verification order", () -> paymentOf(mall, "verify", Seller.shopOf(backend, owner)) != null);
        // the Alipay payment the reply starts ends unpaid in a toast of its own: the next toasts come after it
        await("verification payment ended", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("支付失败"));
        assertEquals("支付失败，请检查账号是否\n有误，重新填写后再支付", ShadowToast.getTextOfLatestToast());
        click(account, "下一步");
        assertEquals("请先支付验证支付宝", ShadowToast.getTextOfLatestToast());
        // alipayVerifyStatus stays 0 because the verification payment is never marked paid.
        assertEquals(0, Seller.shopOf(backend, owner).alipayVerifyStatus);

        // the screen 下一步 opens once the Alipay verification is paid (payments stay unpaid here)
        WeChatVerificationActivity weChat = launch(WeChatVerificationActivity.class, null);
        assertTrue(visibleTexts(weChat).contains("微信收款账号"));
        // On this screen the WeChat option starts checked, so 付款 goes straight to the account
        // check.
        assertTrue(((CheckedTextView) weChat.findViewById(R.id.ctv_wx)).isChecked());
        click(weChat, "付款");
        assertEquals("请先保存微信收款账号", ShadowToast.getTextOfLatestToast());
        ((EditText) weChat.findViewById(R.id.et_wx_appid)).setText("wx0000000000000001");
        ((EditText) weChat.findViewById(R.id.et_wx_mchid)).setText("1600000001");
        ((EditText) weChat.findViewById(R.id.et_wx_mchkey)).setText("mch-key");
        click(weChat, "保存");
        await("WeChat account saved", () -> "已保存".contentEquals(((TextView) weChat.findViewById(R.id.mStvStart)).getText()));
        // As with Alipay, the saved merchant id then shows in the shop's payChannels.
        assertTrue(Seller.shopOf(backend, owner).payChannels.toString().contains("1600000001"));
        click(weChat, "付款");
        // With the account saved, 付款 stops at the check for an installed WeChat, so no payment is
        // made and 下一步 stays refused.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        click(weChat, "下一步");
        assertEquals("请先支付验证微信", ShadowToast.getTextOfLatestToast());
    }
}
