/*
 * Exercises the buyer side of the mall on Robolectric screens against the in-process backend.
 * Helpers set up a seller through the HTTP API: shop entry, ID pictures, a settled deposit, then
 * one goods without specs. Each test then drives the buyer's screens or API calls and checks the
 * result in the backend's Mall model, whose maps are read while holding the store's monitor.
 * Screen helpers find views by their visible text and move the main looper's clock in 100 ms
 * frames, so lists lay out and clicks are taken. Payments are settled with Mall.markPaid or left
 * pending, and orders move from PENDING_PAY or PENDING_AUDIT through shipping and PENDING_EVALUATE
 * to COMPLETED.
 */
package com.solbedor.yunzhuang.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.ui.activities.addmanag.AddressManagementActivity;
import com.solbedor.yunzhuang.ui.activities.addmanag.ShippingAddressActivity;
import com.solbedor.yunzhuang.ui.activities.goodsdeta.GoodsSpecificationsActivity;
import com.solbedor.yunzhuang.ui.activities.mall.AddAddressActivity;
import com.solbedor.yunzhuang.ui.activities.mall.PaySuccessActivity;
import com.solbedor.yunzhuang.ui.activities.mall.PaymentActivity;
import com.solbedor.yunzhuang.ui.activities.mall.ShoppingCartActivity;
import com.solbedor.yunzhuang.ui.activities.mall.SmallMallPayBankCardActivity;
import com.solbedor.yunzhuang.ui.activities.mall.SmallMallPaymentActivity;
import com.solbedor.yunzhuang.ui.activities.mall.ViewLogisticsActivity;
import com.solbedor.yunzhuang.ui.activities.mall.clientorder.EvaluateActivity;
import com.solbedor.yunzhuang.ui.activities.mall.clientorder.MyOrderActivity;
import com.solbedor.yunzhuang.ui.activities.mall.clientorder.UserOrderStatusDetailsActivity;
import com.solbedor.yunzhuang.ui.activities.smallshoporder.ShopSubmitOrderActivity;
import com.solbedor.yunzhuang.ui.activities.smallshoporder.ShopSubmitPaidActivity;
import com.solbedor.yunzhuang.ui.activities.submitorder.PlaceOrderActivity;
import com.solbedor.yunzhuang.ui.activities.userevaluate.UserPublishCommentsActivity;
import com.solbedor.yunzhuang.util.LoginUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import backend.Mall;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The buyer's mall jobs (cart, order and pay, offline payment, my orders, evaluation, addresses) against goods a seller
 * put on sale through the backend API.
 */
public class MallBuyerTest extends AppTestSupport {

    private static Mall mall() {
        // Looked up again on each call, over the same shared backend the screens talk to.
        return Mall.of(backend);
    }

    /** A call of another client with its login token; answers the whole reply, a refusal too. */
    private static JsonObject reply(String token, String path, RequestBody body) {
        // Every call is a POST to the backend's base URL plus the path, with the raw token as the
        // Authorization header and no scheme prefix.
        Request request = new Request.Builder().url(backend.baseUrl() + path).header("Authorization", token).post(body).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            // The body is parsed as a JSON object whatever the HTTP status, so a refusal such as
            // the one at 871 can be asserted on its "msg".
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (IOException e) {
            // An I/O failure becomes an AssertionError, so callers fail the test without declaring
            // a checked exception.
            throw new AssertionError(e);
        }
    }

    /** A call that must succeed (JSON body, or multipart when parts are given). */
    private static JsonObject call(String token, String path, String json, MultipartBody parts) {
        // Multipart parts win when they are given and the JSON string is then ignored; callers
        // pass null for the form they do not use.
        JsonObject reply = reply(token, path, parts != null ? parts : json(json));
        // Success is judged by the body's "code" field, not the HTTP status: anything other than
        // 200 fails with the path and the whole reply.
        if (reply.get("code").getAsInt() != 200) throw new AssertionError(path + ": " + reply);
        return reply;
    }

    private static RequestBody json(String json) {
        // okhttp 3 takes the media type first; with no charset in it, the string is encoded as
        // UTF-8.
        return RequestBody.create(MediaType.parse("application/json"), json);
    }

    private static String token(LoginBody login) {
        return login.getMemberLoginAuthVO().getToken();
    }

    /**
     * A seller opens a shop (entry, real-name authentication, deposit settled with Mall.markPaid) and puts one goods
     * without specs on sale; answers the seller's token. shopType 1: enterprise (pays online), 2: personal (offline).
     */
    private static String seller(String mobile, int shopType, String goodsName, String price, int inventory) {
        // Steps in this order: shop entry, then two ID pictures, then a deposit order, then
        // settling it, then the goods. The entry carries one BANK_CARD pay channel whose params
        // hold the account that the offline-payment test later expects on the bank screen.
        String token = token(signIn(mobile));
        // shopType 1 posts to companyEntry and any other value to personalEntry; the shop name is
        // "店" plus the mobile, which 770 looks for.
        call(token, shopType == 1 ? "api/store/shop/companyEntry" : "api/store/shop/personalEntry", null, form()
                .addFormDataPart("shopName", "店" + mobile).addFormDataPart("contactsName", "老板").addFormDataPart("contactsPhone", mobile)
                .addFormDataPart("shopType", String.valueOf(shopType)).addFormDataPart("shopLogoFile", "logo.png", png())
                .addFormDataPart("payChannelList[0].payChannelCode", "BANK_CARD").addFormDataPart("payChannelList[0].payTypeCode", "BANK_CARD_PAY")
                .addFormDataPart("payChannelList[0].params", "{\"bankName\":\"招商银行\",\"bankAccountName\":\"老板\",\"bankAccountNumber\":\"6225880000000001\"}")
                .build());
        call(token, "api/member/idCardAuth", null, form().addFormDataPart("idCardPictureFileList", "a.png", png())
                .addFormDataPart("idCardPictureFileList", "b.png", png()).build());
        call(token, "api/store/shop/payShopDepositOrder", "{\"payTypeCode\":\"WX_APP\"}", null);
        // Settles every order number that Mall.unpaid lists at this moment, which here includes
        // the deposit order just requested.
        for (String no : mall().unpaid()) mall().markPaid(no);
        // One goods in category 1001 with a single picture; price and inventory are sent as form
        // strings.
        call(token, "api/store/shop/goods/createGoods", null, form().addFormDataPart("name", goodsName)
                .addFormDataPart("goodsCategoryId", "1001").addFormDataPart("salePrice", price)
                .addFormDataPart("inventory", String.valueOf(inventory)).addFormDataPart("pictureFileList", "g.png", png()).build());
        return token;
    }

    /** The goods of that name. */
    private static Mall.Goods goods(String name) {
        synchronized (backend.store()) {
            // The map is iterated under the store's monitor, and the first goods with that exact
            // name wins, in the map's iteration order.
            for (Mall.Goods g : mall().goods.values()) if (g.name.equals(name)) return g;
        }
        // Thrown after the lock is released, when no goods has that name.
        throw new AssertionError("no goods " + name);
    }

    private static int cartQuantity(String memberId, long goodsId) {
        synchronized (backend.store()) {
            // Only the first line of that member and goods counts; 0 when there is none.
            for (Mall.CartLine c : mall().cart.values()) if (c.memberId.equals(memberId) && c.goodsId == goodsId) return c.quantity;
        }
        return 0;
    }

    private static List<Mall.Order> ordersOf(LoginBody buyer) {
        synchronized (backend.store()) {
            // The filtered list is built while the lock is held, and is empty when the buyer has
            // no orders.
            return mall().orders.values().stream().filter(o -> o.memberId.equals(buyer.getId())).collect(Collectors.toList());
        }
    }

    private static boolean cartEmpty(String memberId) {
        synchronized (backend.store()) {
            // Also true when the cart holds no lines at all.
            return mall().cart.values().stream().noneMatch(c -> c.memberId.equals(memberId));
        }
    }

    /** The goods' spec sheet as the detail screen opens it: goodsType 1 adds to the cart, 0 buys now. */
    private static GoodsSpecificationsActivity specSheet(Mall.Goods g, int goodsType) {
        // Extras as the detail screen passes them, with both ids as strings.
        GoodsSpecificationsActivity sheet = launch(GoodsSpecificationsActivity.class, new Intent()
                .putExtra("goodsType", goodsType).putExtra("id", String.valueOf(g.id)).putExtra("shopId", String.valueOf(g.shopId)));
        // Returns only once the goods' name is shown, that is, once the detail reply has filled
        // the sheet.
        awaitText(sheet, g.name);
        return sheet;
    }

    /** Adds the goods to the cart from its spec sheet. */
    private static void addToCartOnScreen(Mall.Goods g) {
        GoodsSpecificationsActivity sheet = specSheet(g, 1);
        clickText(sheet, "确定");
        // The sheet finishes itself after the add succeeds; a refusal, as at 928, leaves it open.
        await("added to cart", sheet::isFinishing);
    }

    /** Lets the clock run a few frames: the lists lay out what changed, and ButterKnife takes the next click. */
    private static void frames() {
        // idleFor advances the paused main looper's clock by 100 ms and runs every task due within
        // that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Waits until the screen shows the text; the clock moves on a frame each round, so lists get laid out. */
    private static void awaitText(Activity screen, String text) {
        await(text, () -> {
            // A frame is advanced before each read, so text that appears only after layout or a
            // delayed post can still turn up.
            frames();
            return visibleTexts(screen).contains(text);
        });
    }

    @Test
    public void cartAddsTwiceChangesQuantityAndDeletes() {
        seller("13900000101", 1, "帆布包", "59.00", 10);
        Mall.Goods bag = goods("帆布包");
        LoginBody buyer = signIn("13900000102");
        addToCartOnScreen(bag);
        addToCartOnScreen(bag);
        // Two adds of the same goods give a single line of quantity 2, which cartQuantity reads.
        assertEquals(2, cartQuantity(buyer.getId(), bag.id));

        ShoppingCartActivity cart = launch(ShoppingCartActivity.class, new Intent());
        RecyclerView shops = ((CustomRecyclerView) cart.findViewById(R.id.recyclerView)).recyclerView;
        // "2" is the quantity shown on the cart line, so this waits for the line to be laid out.
        awaitText(cart, "2");
        // The cart nests lists: each shop row holds its own goods list, and only one shop is
        // present here.
        RecyclerView lines = shops.getChildAt(0).findViewById(R.id.goodsRecyclerView);
        clickText(lines.getChildAt(0), "+");
        // The "+" on the line raises the quantity on the server, from 2 to 3.
        await("quantity raised", () -> cartQuantity(buyer.getId(), bag.id) == 3);

        // Three clicks in this order: st_rightCommit, the shop's select box, then st_cutBtn.
        // frames() before the last one lets the clicks be taken one after another.
        cart.findViewById(R.id.st_rightCommit).performClick();
        shops.getChildAt(0).findViewById(R.id.cb_shopSelect).performClick();
        frames();
        cart.findViewById(R.id.st_cutBtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the dialog's positive button, no cart line of this buyer is left on the server.
        await("cart emptied", () -> cartEmpty(buyer.getId()));
    }

    @Test
    public void pullingTheEmptyCartShowsGoodsAddedElsewhere() {
        seller("13900001201", 1, "雨伞", "39.00", 10);
        LoginBody buyer = signIn("13900001202");
        ShoppingCartActivity cart = launch(ShoppingCartActivity.class, new Intent());
        // "去逛逛" shows that the screen loaded an empty cart before the line is added behind its
        // back.
        awaitText(cart, "去逛逛");
        // The line is added through the API, not the screen, so only a refresh can bring it in.
        call(token(buyer), "api/store/cart/addCart", "{\"goodsId\":\"" + goods("雨伞").id + "\"}", null);
        ((SmartRefreshLayout) cart.findViewById(R.id.refreshLayout)).autoRefresh();
        View bottom = cart.findViewById(R.id.cl_bottomMainLayout);
        // The bottom bar becoming visible is the sign that the refreshed list now holds a line;
        // each poll advances a frame.
        await("cart shown", () -> {
            frames();
            return bottom.getVisibility() == View.VISIBLE;
        });
    }

    /** A delivery address of the signed-in buyer, made through the API as the address screens make it. */
    private static String address(LoginBody buyer) {
        // The region ids are those of the address that 590 expects on the order screen,
        // 浙江省杭州市西湖区文三路1号; the new address's id is read from data.id.
        return call(token(buyer), "api/store/member-address/createDeliveryAddress", "{\"name\":\"张三\",\"mobile\":\"13912345678\","
                + "\"provinceId\":\"330000\",\"cityId\":\"330100\",\"districtId\":\"330106\",\"address\":\"文三路1号\",\"type\":1}", null)
                .getAsJsonObject("data").get("id").getAsString();
    }

    /** Buys one goods from its spec sheet ("buy now"): the order screen opens with the buyer's default address. */
    private static PlaceOrderActivity placeOrderScreen(Mall.Goods g) {
        // goodsType 0 is "buy now": 确定 on the sheet opens the order screen instead of adding to
        // the cart.
        clickText(specSheet(g, 0), "确定");
        PlaceOrderActivity order = startNext(PlaceOrderActivity.class);
        // Seeing the full address proves that the buyer's address has loaded, so callers must
        // create one with address() first.
        awaitText(order, "浙江省杭州市西湖区文三路1号");
        return order;
    }

    @Test
    public void placeOrderPaidByAlipayStaysUnpaidAndShowsTheFailurePage() {
        seller("13900000201", 1, "保温杯", "88.00", 5);
        LoginBody buyer = signIn("13900000202");
        address(buyer);
        PlaceOrderActivity order = placeOrderScreen(goods("保温杯"));
        assertTrue(visibleTexts(order).contains("¥88.00"));
        clickText(order, "提交订单");
        // awaitNext is used because the result page starts only after the submit reply arrives.
        PaySuccessActivity result = awaitNext(PaySuccessActivity.class);
        assertTrue(visibleTexts(result).contains("支付失败"));
        Mall.Order placed = ordersOf(buyer).get(0);
        assertEquals(Mall.PENDING_PAY, placed.status);
        // Stock goes from 5 to 4 while the order is still unpaid, so the stock is taken when the
        // order is placed, not when it is paid.
        assertEquals(4, goods("保温杯").inventory);
    }

    @Test
    public void aShopWithoutALogoStillGetsTheOrderWithItsGoods() {
        seller("13946500001", 1, "紫砂杯", "66.00", 5);
        Mall.Goods cup = goods("紫砂杯");
        synchronized (backend.store()) {
            // The change is made under the store's monitor, like every other write to the Mall
            // maps in this class.
            mall().shops.get(cup.shopId).shopLogo = ""; // as the backend keeps a shop entered without a logo
        }
        LoginBody buyer = signIn("13946500002");
        address(buyer);
        PlaceOrderActivity order = placeOrderScreen(cup);
        assertTrue(visibleTexts(order).contains("¥66.00"));
        clickText(order, "提交订单");
        awaitNext(PaySuccessActivity.class);
        // The single goods still reaches the order's items despite the empty logo.
        assertEquals(1, ordersOf(buyer).get(0).items.size());
    }

    /** The activity the app started next, waiting while the clock runs (a reply may still be on its way). */
    private static <T extends Activity> T awaitNext(Class<T> type) {
        await(type.getSimpleName(), () -> {
            frames();
            // Peeks without taking the intent, so startNext can take it right after; each poll
            // advances a frame.
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        return startNext(type);
    }

    @Test
    public void wholesaleOrderPaidOfflineWithAVoucherWaitsForTheSellersAudit() throws IOException {
        // shopType 2 makes a personal shop, so submitting leads to ShopSubmitOrderActivity rather
        // than a result page.
        seller("13900000301", 2, "大米", "120.00", 50);
        LoginBody buyer = signIn("13900000302");
        address(buyer);
        clickText(placeOrderScreen(goods("大米")), "提交订单");
        ShopSubmitOrderActivity pay = awaitNext(ShopSubmitOrderActivity.class);
        assertTrue(visibleTexts(pay).contains("¥120.00"));
        pay.findViewById(R.id.st_bankCard).performClick();
        SmallMallPayBankCardActivity bank = startNext(SmallMallPayBankCardActivity.class);
        // The bank screen shows the account number given in the seller's entry pay channel params.
        assertTrue(visibleTexts(bank).contains("6225880000000001"));
        clickText(bank, "上传");
        ShopSubmitPaidActivity voucher = startNext(ShopSubmitPaidActivity.class);

        RecyclerView tiles = voucher.findViewById(R.id.rv_uploadImg);
        await("upload tiles", () -> {
            frames();
            return tiles.getChildCount() > 0;
        });
        // Tapping the first tile starts the picker for a result; the tile list is awaited first
        // because it is filled after layout.
        tiles.getChildAt(0).findViewById(R.id.iv_pic).performClick();
        Intent picker = shadowOf(voucher).getNextStartedActivityForResult().intent;
        // Robolectric also queues that start among the application's started activities; taking it
        // off here keeps awaitNext at 663 from seeing the picker.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File photo = File.createTempFile("voucher", ".png");
        // PNG comes from AppTestSupport; the picker's result carries the temp file's path under
        // EXTRA_RESULT_SELECTION_PATH.
        Files.write(photo.toPath(), PNG);
        ArrayList<String> picked = new ArrayList<>(Collections.singletonList(photo.getPath()));
        shadowOf(voucher).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, picked));
        clickText(voucher, "提交");

        PaySuccessActivity result = awaitNext(PaySuccessActivity.class);
        assertTrue(visibleTexts(result).contains("付款凭证已提交"));
        Mall.Order order = ordersOf(buyer).get(0);
        assertEquals(Mall.PENDING_AUDIT, order.status);
        // One payment apply is recorded for the single voucher sent.
        assertEquals(1, order.paymentApplies.size());
    }

    /** The pay screen as the to-pay screen opens it: payType "1", the confirmed order of one goods (its default address). */
    private static Intent payScreen(LoginBody buyer, Mall.Goods g) {
        // The data of confirmOrderInfo is turned back into a JSON string, the OrderJson the pay
        // screens read, with payType "1" and one unit of the goods.
        String confirmed = call(token(buyer), "api/store/order/confirmOrderInfo", "{\"goodsBuyList\":[{\"goodsId\":\"" + g.id
                + "\",\"goodsQuantity\":\"1\"}]}", null).get("data").toString();
        return new Intent().putExtra("payType", "1").putExtra("shopId", String.valueOf(g.shopId)).putExtra("OrderJson", confirmed);
    }

    @Test
    public void thePayScreenCreatesTheOrderAndRequestsItsAlipayPaymentThatStaysUnpaid() {
        String seller = seller("13900001401", 1, "茶壶", "75.00", 5);
        // The seller's pay channels become ALIPAY_MOBILE and WX_APP, in place of the BANK_CARD
        // channel given at entry.
        call(seller, "api/store/shop/savePayChannelInfo", "{\"payChannelList\":[{\"payChannelCode\":\"ALIPAY\",\"payTypeCode\":"
                + "\"ALIPAY_MOBILE\"},{\"payChannelCode\":\"WX\",\"payTypeCode\":\"WX_APP\"}]}", null);
        LoginBody buyer = signIn("13900001402");
        address(buyer);
        PaymentActivity pay = launch(PaymentActivity.class, payScreen(buyer, goods("茶壶")));
        // The pay screen creates the order on open; letRepliesLand lets any replies still in
        // flight finish before st_sure is clicked.
        await("order created", () -> !ordersOf(buyer).isEmpty());
        letRepliesLand();
        pay.findViewById(R.id.st_sure).performClick();
        Mall.Order order = ordersOf(buyer).get(0);
        // The payment request shows up as the order's number in Mall.unpaid.
        await("payment requested", () -> mall().unpaid().contains(order.orderNo));
        // The result is read from the latest toast's view, whose text must start with 支付失败; the
        // order stays PENDING_PAY.
        await("Alipay ended unpaid", () -> ShadowToast.getLatestToast() != null
                && visibleTexts(ShadowToast.getLatestToast().getView()).stream().anyMatch(t -> t.startsWith("支付失败")));
        assertEquals(Mall.PENDING_PAY, order.status);
    }

    @Test
    public void theOfflinePayScreenCreatesTheOrderAndSendsThePickedVoucherToTheSellersAudit() throws IOException {
        seller("13900001301", 2, "面粉", "60.00", 20);
        LoginBody buyer = signIn("13900001302");
        address(buyer);
        SmallMallPaymentActivity pay = launch(SmallMallPaymentActivity.class, payScreen(buyer, goods("面粉")));
        // The voucher image starts two activities for a result in turn: a picker that answers with
        // a Uri list, then a crop step that answers with its output Uri. Both point at the same
        // temp PNG, so the two receiveResult calls must come in this order.
        pay.findViewById(R.id.riv_bondFront).performClick();
        File photo = File.createTempFile("voucher", ".png");
        Files.write(photo.toPath(), PNG);
        shadowOf(pay).receiveResult(shadowOf(pay).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(Uri.fromFile(photo)))));
        shadowOf(pay).receiveResult(shadowOf(pay).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(photo)));
        await("order created", () -> !ordersOf(buyer).isEmpty());
        letRepliesLand();
        pay.findViewById(R.id.st_sure).performClick();
        Mall.Order order = ordersOf(buyer).get(0);
        // The status is polled on the Order object that ordersOf returned.
        await("voucher sent", () -> order.status == Mall.PENDING_AUDIT);
        assertEquals(1, order.paymentApplies.size());
    }

    /** An unpaid order of one goods the buyer placed through the API (with a new address). */
    private static Mall.Order order(LoginBody buyer, Mall.Goods g) {
        // An empty paymentType, as the order screen sends it when no pay channel is picked.
        return order(buyer, g, "");
    }

    /** The same, with the pay channel the order screen sends (WX_APP, ALIPAY_MOBILE). */
    private static Mall.Order order(LoginBody buyer, Mall.Goods g, String paymentType) {
        // Each call makes a fresh address, so a buyer with several orders also ends up with
        // several addresses.
        JsonObject created = call(token(buyer), "api/store/order/create", "{\"userAddressId\":\"" + address(buyer) + "\",\"paymentType\":\""
                + paymentType + "\",\"goodsBuyList\":[{\"goodsId\":\"" + g.id + "\",\"goodsQuantity\":\"1\"}]}", null);
        // The order is looked up in Mall by the orderNo that the create reply returns.
        return mall().order(created.getAsJsonObject("data").get("orderNo").getAsString());
    }

    /** The same order, paid (settled with Mall.markPaid). */
    private static Mall.Order paidOrder(LoginBody buyer, Mall.Goods g) {
        Mall.Order o = order(buyer, g);
        // markPaid must answer true, or the test fails here.
        assertTrue(mall().markPaid(o.orderNo));
        return o;
    }

    /** The seller ships the order by express through its API. */
    private static void ship(String sellerToken, Mall.Order o) {
        // Tracking number SF1001, which the logistics screen is expected to show at 774.
        call(sellerToken, "api/store/order-shipping/shopCreate", "{\"orderId\":\"" + o.id + "\",\"expressId\":\"1\",\"trackingNumber\":\"SF1001\"}", null);
    }

    /** Clicks the view of the tree (of the screen) that shows the text. */
    private static void clickText(View root, String text) {
        // withText comes from AppTestSupport; the click is a plain performClick with no frames
        // after it.
        View v = withText(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        v.performClick();
    }

    private static void clickText(Activity screen, String text) {
        // The search runs over the screen window's whole decor view.
        clickText(screen.getWindow().getDecorView(), text);
    }

    /** The first row of the order list the page of the pager shows. */
    private static View firstRow(Activity orders, int pagerId, int page) {
        // The fragment is the one the pager adapter's getItem answers for that page; its list is
        // read through f.getView(), so that view must exist.
        Fragment f = ((FragmentPagerAdapter) ((ViewPager) orders.findViewById(pagerId)).getAdapter()).getItem(page);
        RecyclerView list = ((CustomRecyclerView) f.getView().findViewById(R.id.recyclerView)).recyclerView;
        // Polls until the page's list has at least one laid-out row, advancing a frame each time.
        await("order row", () -> {
            frames();
            return list.getChildCount() > 0;
        });
        return list.getChildAt(0);
    }

    @Test
    public void myOrdersShowLogisticsDetailAndConfirmReceipt() {
        String seller = seller("13900000401", 1, "茶叶", "66.00", 9);
        LoginBody buyer = signIn("13900000402");
        Mall.Order order = paidOrder(buyer, goods("茶叶"));
        ship(seller, order);

        // orderPosition 3 opens the pager on the same page index that firstRow reads next.
        MyOrderActivity orders = launch(MyOrderActivity.class, new Intent().putExtra("orderPosition", 3));
        awaitText(orders, "店13900000401");
        View row = firstRow(orders, R.id.view_pager, 3);
        clickText(row, "查看物流");
        ViewLogisticsActivity logistics = startNext(ViewLogisticsActivity.class);
        awaitText(logistics, "运单号：SF1001");

        // The same row is used again after the logistics screen opened, and again at 781.
        row.findViewById(R.id.mLinOrder).performClick();
        UserOrderStatusDetailsActivity detail = startNext(UserOrderStatusDetailsActivity.class);
        awaitText(detail, "订单编号：" + order.orderNo);
        assertTrue(visibleTexts(detail).contains("待收货"));

        clickText(row, "确认收货");
        // Confirming receipt moves the order to PENDING_EVALUATE.
        await("receipt confirmed", () -> order.status == Mall.PENDING_EVALUATE);
    }

    @Test
    public void evaluatingAReceivedOrderCompletesIt() {
        String seller = seller("13900000501", 1, "围巾", "45.00", 9);
        LoginBody buyer = signIn("13900000502");
        Mall.Order order = paidOrder(buyer, goods("围巾"));
        ship(seller, order);
        // Receipt is confirmed through the API, so the order reaches the evaluation list that page
        // 0 of EvaluateActivity shows.
        call(token(buyer), "api/store/member/order/confirmReceipt", "{\"id\":\"" + order.id + "\"}", null);

        EvaluateActivity evaluate = launch(EvaluateActivity.class, new Intent());
        clickText(firstRow(evaluate, R.id.contentViewPager, 0), "评价");
        UserPublishCommentsActivity publish = startNext(UserPublishCommentsActivity.class);
        awaitText(publish, "围巾");
        // All four rating bars get 4 stars before publishing.
        for (int id : new int[]{R.id.mFiveStarViewOnt, R.id.mFiveStarViewTwo, R.id.mFiveStarView, R.id.mFiveStarViewFor}) {
            ((RatingBar) publish.findViewById(id)).setRating(4);
        }
        ((EditText) publish.findViewById(R.id.mEdtOrderCount)).setText("很暖和");
        clickText(publish, "发表");
        await("evaluated", publish::isFinishing);
        assertEquals(Mall.COMPLETED, order.status);
        // The newest comment is the last entry of mall().comments.
        assertEquals("很暖和", mall().comments.get(mall().comments.size() - 1).get("content").getAsString());
    }

    /** Clicks the text on the dialog shown last. */
    private static void clickInDialog(String text) {
        // A frame runs first, so the dialog is shown and laid out before its text is searched.
        frames();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    @Test
    public void deliveryAddressIsAddedWithItsRegionAndDeleted() {
        LoginBody buyer = signIn("13900000602");
        // The province tree is cached, and the test waits for the "provinces" flag in SPUtils
        // before opening screens that use the region picker.
        LoginUtils.cacheProvinces(RuntimeEnvironment.getApplication());
        await("district tree", () -> SPUtils.getInstance().getBoolean("provinces"));
        ShippingAddressActivity list = launch(ShippingAddressActivity.class, new Intent().putExtra("mAddressType", 1));
        clickText(list, "添加");
        AddAddressActivity add = startNext(AddAddressActivity.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("李四");
        ((EditText) add.findViewById(R.id.et_number)).setText("13955556666");
        ((EditText) add.findViewById(R.id.et_inputContent)).setText("长安街8号");
        // st_address opens the region dialog; 确定 takes its default pick, which 832 expects to end
        // in 东城区.
        add.findViewById(R.id.st_address).performClick();
        clickInDialog("确定");
        clickText(add, "保存");
        await("address saved", add::isFinishing);
        JsonObject saved;
        synchronized (backend.store()) {
            // The buyer's first saved address is read under the store's monitor.
            saved = mall().addresses.get(buyer.getId()).get(0);
        }
        assertEquals("东城区", saved.get("districtName").getAsString());

        awaitText(list, "李四");
        list.findViewById(R.id.layoutDelete).performClick();
        // The delete icon opens a dialog, and 删除 in it confirms the deletion.
        clickInDialog("删除");
        await("address deleted", () -> mall().addresses.get(buyer.getId()).isEmpty());
    }

    @Test
    public void cancellingTheDeleteDialogOfAnAddressKeepsTheAddress() {
        LoginBody buyer = signIn("13900001102");
        address(buyer);
        AddressManagementActivity list = launch(AddressManagementActivity.class, new Intent().putExtra("mAddressType", 2));
        awaitText(list, "张三      13912345678");
        // Delete is tapped and cancelled twice in a row, and the single address must still be
        // there afterwards.
        for (int i = 0; i < 2; i++) {
            clickText(list, "删除");
            clickInDialog("取消");
        }
        // Lets pending replies land before counting, so a delete request sent by mistake would
        // already show.
        letRepliesLand();
        assertEquals(1, mall().addresses.get(buyer.getId()).size());
    }

    /** How many orders the buyer's list of that status holds (queryPendingShippingList, ...). */
    private static int listed(LoginBody buyer, String list) {
        // Counts only the records of page 1 with size 10.
        return call(token(buyer), "api/store/member/order/" + list, "{\"current\":1,\"size\":10}", null)
                .getAsJsonObject("data").getAsJsonArray("records").size();
    }

    /** The counts of the buyer's pending pay, shipping, receipt and evaluation lists, e.g. "0100". */
    private static String lists(LoginBody buyer) {
        // Four counts in the order pay, shipping, receive, evaluate, joined as digits; with a
        // single order each count is 0 or 1.
        return listed(buyer, "queryPendingPayList") + "" + listed(buyer, "queryPendingShippingList")
                + listed(buyer, "queryPendingReceiveList") + listed(buyer, "queryPendingEvaluateList");
    }

    @Test
    public void unpaidOrderCannotBeShippedAndAPaidOneMovesThroughTheListsUntilDeleted() {
        String seller = seller("13900000701", 1, "台灯", "99.00", 9);
        LoginBody buyer = signIn("13900000702");
        Mall.Order order = order(buyer, goods("台灯"));
        // reply rather than call, so the refusal can be read: shipping an unpaid order answers
        // 订单不是待发货状态.
        JsonObject refused = reply(seller, "api/store/order-shipping/shopCreate",
                json("{\"orderId\":\"" + order.id + "\",\"expressId\":\"1\",\"trackingNumber\":\"SF2\"}"));
        assertEquals("订单不是待发货状态", refused.get("msg").getAsString());
        // Trace: unpaid "1000", paid "0100", shipped "0010", received "0001", commented "0000",
        // and then COMPLETED.
        assertEquals("1000", lists(buyer));

        mall().markPaid(order.orderNo);
        assertEquals("0100", lists(buyer));
        ship(seller, order);
        assertEquals("0010", lists(buyer));
        call(token(buyer), "api/store/member/order/confirmReceipt", "{\"id\":\"" + order.id + "\"}", null);
        assertEquals("0001", lists(buyer));
        // The comment fields are sent as flat keys with dots in their names.
        call(token(buyer), "api/store/member/order/publicOrderGoodsComment", "{\"orderId\":\"" + order.id + "\",\"goodsComment.goodsId\":\""
                + goods("台灯").id + "\",\"goodsComment.content\":\"很亮\"}", null);
        assertEquals("0000", lists(buyer));
        assertEquals(Mall.COMPLETED, order.status);

        MyOrderActivity orders = launch(MyOrderActivity.class, new Intent().putExtra("orderPosition", 0));
        clickText(firstRow(orders, R.id.view_pager, 0), "删除订单");
        // Confirmed by the text of R.string.sure in the dialog.
        clickInDialog(orders.getString(R.string.sure));
        // Deleting sets deletedByMember on the order rather than removing it from the model.
        await("order deleted", () -> order.deletedByMember);
    }

    @Test
    public void theAllOrdersListOffersPayOnAnUnpaidOrderAndDeleteOnACompletedOne() {
        String seller = seller("13900001001", 1, "竹席", "80.00", 9);
        LoginBody buyer = signIn("13900001002");
        Mall.Order done = paidOrder(buyer, goods("竹席"));
        ship(seller, done);
        call(token(buyer), "api/store/member/order/confirmReceipt", "{\"id\":\"" + done.id + "\"}", null);
        call(token(buyer), "api/store/member/order/publicOrderGoodsComment", "{\"orderId\":\"" + done.id + "\",\"goodsComment.goodsId\":\""
                + goods("竹席").id + "\",\"goodsComment.content\":\"凉快\"}", null);
        // A second, unpaid order, so page 0 holds one completed row and one unpaid row.
        order(buyer, goods("竹席"));

        MyOrderActivity orders = launch(MyOrderActivity.class, new Intent().putExtra("orderPosition", 0));
        // The parent of the first row is the list, so both rows can be searched from it.
        View list = (View) firstRow(orders, R.id.view_pager, 0).getParent();
        await("both orders", () -> {
            frames();
            return withText(list, "等待买家付款") != null && withText(list, "已完成") != null;
        });
        // row() from AppTestSupport goes from a status text up to its order row.
        View unpaid = row(withText(list, "等待买家付款")), completed = row(withText(list, "已完成"));
        assertTrue(withText(unpaid, "付款") != null);
        // The unpaid row offers 付款 but no 删除订单, while the completed row offers 删除订单.
        assertTrue(withText(unpaid, "删除订单") == null);
        assertTrue(withText(completed, "删除订单") != null);
    }

    @Test
    public void goodsBeyondTheStockLeftAreRefusedWithTheServersMessage() {
        // Stock 1, with two buyers competing for it.
        seller("13900000801", 1, "花瓶", "30.00", 1);
        Mall.Goods vase = goods("花瓶");
        LoginBody other = signIn("13900000803");
        LoginBody buyer = signIn("13900000802");
        address(buyer);

        GoodsSpecificationsActivity sheet = specSheet(vase, 1);
        // st_addCount raises the quantity to 2, beyond the stock of 1, so the add is refused with
        // 库存不足 and no cart line is made.
        sheet.findViewById(R.id.st_addCount).performClick();
        frames();
        clickText(sheet, "确定");
        await("refusal shown", () -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, cartQuantity(buyer.getId(), vase.id));

        PlaceOrderActivity order = placeOrderScreen(vase);
        // The other buyer takes the last unit through the API after the order screen has opened.
        order(other, vase);
        clickText(order, "提交订单");
        // The refusal names the goods, the submit button stays enabled, and no order of this buyer
        // exists.
        await("refusal shown", () -> "花瓶 库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(order.findViewById(R.id.st_sure).isEnabled());
        assertTrue(ordersOf(buyer).isEmpty());
    }

    @Test
    public void weChatPaymentFromThePendingPayListTakesTheNotInstalledPath() {
        seller("13900000901", 1, "砚台", "150.00", 3);
        LoginBody buyer = signIn("13900000902");
        // An unpaid order with WX_APP as its pay channel, which page 1 lists.
        Mall.Order order = order(buyer, goods("砚台"), "WX_APP");

        MyOrderActivity orders = launch(MyOrderActivity.class, new Intent().putExtra("orderPosition", 1));
        clickText(firstRow(orders, R.id.view_pager, 1), "付款");
        frames();
        // The latest toast asks to install 微信 first.
        assertTrue(withText(ShadowToast.getLatestToast().getView(), "请先安装微信") != null);
        assertEquals(Mall.PENDING_PAY, order.status);
        // No payment was requested, so Mall.unpaid is empty and the order is still PENDING_PAY.
        assertTrue(mall().unpaid().isEmpty());
    }
}
