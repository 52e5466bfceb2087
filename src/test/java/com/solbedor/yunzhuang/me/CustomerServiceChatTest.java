/*
 * Checks the customer-service path from a goods detail page. shopWithGoods uses the seller's API
 * calls to open a personal shop, pass ID-card auth, pay the deposit and list one goods. The test
 * then connects me to the IM server, taps 客服 on that goods' page and sends from the chat that
 * opens. storedFor confirms the message reached the seller as a chatType 3 row. serviceSays
 * injects replies with that chatType, one from the seller and one from an unrelated member, so the
 * test can check that only the open shop's reply shows.
 */
package com.solbedor.yunzhuang.me;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.im.IMSClientBootstrap;
import com.solbedor.yunzhuang.im.activity.ChatCustomerServiceActivity;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.ui.activities.goodsdeta.ProductDetailsActivity;

import org.junit.Test;

import backend.Mall;
import backend.Store;

/** Chat with customer service: the goods detail's service button opens the shop's chat, which reaches the seller. */
public class CustomerServiceChatTest extends AppTestSupport {

    /** A seller opens a personal shop and puts one goods on sale; answers the goods. */
    private static Mall.Goods shopWithGoods(LoginBody seller, String goodsName) {
        // The steps run in order: entry, ID-card auth with two pictures, then the deposit order.
        AppTestSupport.call(seller, "api/store/shop/personalEntry", "{\"shopName\":\"骑行小店\",\"contactsName\":\"老板\",\"contactsPhone\":\""
                + seller.getMobile() + "\",\"shopType\":2}");
        callForm(seller, "api/member/idCardAuth", form().addFormDataPart("idCardPictureFileList", "a.png", png())
                .addFormDataPart("idCardPictureFileList", "b.png", png()).build());
        AppTestSupport.call(seller, "api/store/shop/payShopDepositOrder", "{\"payTypeCode\":\"WX_APP\"}");
        // Every unpaid mall order is marked paid under the store lock. This includes the deposit
        // order just created, so no payment step is needed.
        synchronized (backend.store()) {
            for (String no : Mall.of(backend).unpaid()) Mall.of(backend).markPaid(no);
        }
        // The goods gets a category, a price, an inventory of 5 and one picture.
        callForm(seller, "api/store/shop/goods/createGoods", form().addFormDataPart("name", goodsName)
                .addFormDataPart("goodsCategoryId", "1001").addFormDataPart("salePrice", "99.00")
                .addFormDataPart("inventory", "5").addFormDataPart("pictureFileList", "g.png", png()).build());
        // Finds the goods by name. If two goods share the name, whichever the map yields first is
        // returned.
        synchronized (backend.store()) {
            for (Mall.Goods g : Mall.of(backend).goods.values()) if (g.name.equals(goodsName)) return g;
        }
        // Reached only when createGoods stored nothing under that name.
        throw new AssertionError("no goods " + goodsName);
    }

    /**
     * Matches on receiver, not sender, and only chatType 3 rows, the type serviceSays also sends.
     */
    private static boolean storedFor(long receiverImUserId, String content) {
        synchronized (backend.store()) {
            for (Store.ChatMsg c : backend.store().chats) {
                if (c.chatType == 3 && c.receiverId == receiverImUserId && content.equals(c.content)) return true;
            }
        }
        return false;
    }

    @Test
    public void serviceButtonOpensTheShopChatWhichReachesTheSeller() {
        LoginBody seller = register("13900004401");
        Mall.Goods helmet = shopWithGoods(seller, "骑行头盔");
        LoginBody me = signIn("13900004402");
        // The same direct IM start that ChatTest.connectIm performs, inlined here.
        IMSClientBootstrap.getInstance().init(me.imUserId, SPUtils.getInstance().getString("token"),
                SPUtils.getInstance().getString("USER_DEVICEID"),
                "[{\"ip\":\"127.0.0.1\",\"port\":\"" + backend.imPort() + "\"}]", 1);
        await("IM login", () -> backend.im().isOnline(Long.parseLong(me.imUserId)));

        ProductDetailsActivity details = launch(ProductDetailsActivity.class, new Intent().putExtra("id", String.valueOf(helmet.id)));
        Members.awaitText(details, "骑行头盔");
        tap(details.getWindow().getDecorView(), "客服");
        // The chat starts only after an asynchronous step. peek leaves the started intent queued,
        // so startNext can still take it.
        await("service user", () -> org.robolectric.Shadows.shadowOf(details.getApplication()).peekNextStartedActivity() != null);
        ChatCustomerServiceActivity chat = startNext(ChatCustomerServiceActivity.class);

        ((EditText) chat.findViewById(R.id.et_content)).setText("有货吗");
        chat.findViewById(R.id.ll_send).performClick();
        // The seller's IM id is the receiver, which shows the chat addressed the shop's owner.
        await("sent to the seller", () -> storedFor(Long.parseLong(seller.imUserId), "有货吗"));
        Members.awaitText(chat, "有货吗");

        // another shop's service writes to me while this shop's chat is open: only this shop's reply shows here
        serviceSays(register("13900004403"), me, "别家有货");
        serviceSays(seller, me, "有的");
        Members.awaitText(chat, "有的");
        // Checked after the seller's reply shows. That reply was sent second, so the other shop's
        // message has already had its chance to appear.
        assertFalse(visibleTexts(chat).contains("别家有货"));
    }

    /**
     * Unlike ChatTest.say, this goes through as, sends chatType 3 with no type field, and checks
     * no reply code.
     */
    private static void serviceSays(LoginBody from, LoginBody to, String text) {
        as(from, "api/msg/message/sendChatMsg", "{\"senderId\":\"" + from.imUserId + "\",\"receiverId\":\""
                + to.imUserId + "\",\"contentType\":1,\"chatType\":3,\"content\":\"" + text + "\"}");
    }
}
