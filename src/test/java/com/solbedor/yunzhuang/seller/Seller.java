package com.solbedor.yunzhuang.seller;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.model.response.PersonalHomePageBody;
import com.solbedor.yunzhuang.util.LoginUtils;
import com.solbedor.yunzhuang.util.PushToast;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import backend.Backend;
import backend.Json;
import backend.Mall;
import backend.Store;

/** What the seller tests share: an open shop, its goods and orders on the backend, and a tap as a user makes it. */
final class Seller {
    private Seller() {
    }

    /**
     * Statics that outlive a test's application: PushToast's context, FileProvider's roots, and the last tap time
     * of Utils.isFastClick (read against a clock each test starts anew).
     */
    static void freshStatics() throws Exception {
        PushToast.getInstance().init(RuntimeEnvironment.getApplication());
        Field lastClick = com.solbedor.yunzhuang.util.Utils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** A tap, then the main looper runs: ButterKnife ignores a tap until its previous one's frame has passed. */
    static void click(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on the shown view whose text is the text (a button's word). */
    static void click(Activity activity, String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    /**
     * The list row (a child of a RecyclerView) holding a text view whose text holds the text, or null. A list
     * taller than its screen is scrolled through from its top, as a user looks for the row.
     */
    static android.view.View row(android.view.View root, String text) {
        if (root instanceof android.widget.TextView && ((android.widget.TextView) root).getText().toString().contains(text)) {
            android.view.View v = root;
            while (v.getParent() instanceof android.view.View && !(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
                v = (android.view.View) v.getParent();
            }
            return v.getParent() instanceof android.support.v7.widget.RecyclerView ? v : null;
        }
        if (root instanceof android.view.ViewGroup && root.getVisibility() == android.view.View.VISIBLE) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            boolean list = g instanceof android.support.v7.widget.RecyclerView;
            if (list) g.scrollBy(0, -1_000_000);
            while (true) {
                for (int i = 0; i < g.getChildCount(); i++) {
                    android.view.View found = row(g.getChildAt(i), text);
                    if (found != null) return found;
                }
                if (!list || g.getHeight() == 0 || !g.canScrollVertically(1)) break;
                g.scrollBy(0, g.getHeight());
            }
        }
        return null;
    }

    /** Confirms the two-button tip (TipTwoButton*Fragment) the screen shows. */
    static void confirmTip(android.support.v4.app.FragmentActivity activity) {
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof android.support.v4.app.DialogFragment && ((android.support.v4.app.DialogFragment) f).getDialog() != null) {
                ((android.support.v4.app.DialogFragment) f).getDialog().findViewById(com.solbedor.yunzhuang.R.id.textSubmit).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no tip shown");
    }

    /** Picks the option at the index in the picker (pickerview) shown last, and confirms it. */
    static void pick(int index) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        android.view.ViewGroup picker = (android.view.ViewGroup) root.getChildAt(0);
        android.view.ViewGroup bar = (android.view.ViewGroup) picker.getChildAt(0);
        android.view.ViewGroup wheels = (android.view.ViewGroup) picker.getChildAt(1);
        ((android.widget.NumberPicker) wheels.getChildAt(0)).setValue(index);
        bar.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String token() {
        return com.blankj.utilcode.util.SPUtils.getInstance().getString("token");
    }

    /**
     * A member who passed real-name authentication and paid the deposit of a shop of the type: the shop is open
     * and the member signed in again, as the app then holds the login (shop id, type and status).
     */
    static LoginBody openShop(Backend backend, String mobile, String name, int shopType) {
        LoginBody me = AppTestSupport.signIn(mobile);
        Store store = backend.store();
        Mall mall = Mall.of(backend);
        synchronized (store) {
            store.member(me.memberId).realNameAuthStatus = 1;
            Mall.Shop s = new Mall.Shop();
            s.id = 100 + store.nextId("shop");
            s.memberId = me.memberId;
            s.shopType = shopType;
            s.shopName = name;
            s.contactsName = "店主";
            s.contactsPhone = mobile;
            s.depositPayStatus = 1;
            s.address = "文三路1号";
            s.latitude = 30.2741;
            s.longitude = 120.1551;
            s.shopLogo = "{\"path\":\"logo.png\",\"size\":1,\"width\":1,\"height\":1,\"extName\":\"png\"}";
            mall.shops.put(s.id, s);
            mall.refreshShopStatus(s);
        }
        JsonObject reply = AppTestSupport.post("api/member/login",
                "{\"mobile\":\"" + mobile + "\",\"password\":\"secret123\",\"loginType\":\"1\"}");
        LoginBody body = new Gson().fromJson(reply.get("data"), LoginBody.class);
        LoginUtils.saveLoginBody(body);
        return body;
    }

    static Mall.Shop shopOf(Backend backend, LoginBody owner) {
        return Mall.of(backend).shopOfMember(owner.memberId);
    }

    /** The member detail the "me" tab shows and hands to the shop pages. */
    static PersonalHomePageBody homePage(Backend backend, LoginBody owner) {
        JsonObject reply = AppTestSupport.call(token(), "api/member/homepage/loginMemberDetail",
                "{\"id\":\"" + owner.memberId + "\",\"currentShopId\":\"" + shopOf(backend, owner).id + "\"}");
        return new Gson().fromJson(reply.get("data"), PersonalHomePageBody.class);
    }

    /** Goods of the shop, on sale, without specs. */
    static Mall.Goods goods(Backend backend, Mall.Shop shop, String name, double price, int inventory) {
        Store store = backend.store();
        synchronized (store) {
            Mall.Goods g = new Mall.Goods();
            g.id = 1000 + store.nextId("goods");
            g.shopId = shop.id;
            g.goodsSn = "G" + g.id;
            g.goodsCategoryId = 1001;
            g.name = name;
            g.pictures = "[{\"path\":\"g" + g.id + ".png\",\"size\":1,\"width\":1,\"height\":1,\"extName\":\"png\"}]";
            g.salePrice = g.marketPrice = price;
            g.inventory = inventory;
            g.createTime = g.updateTime = g.saleTime = "2026-12-15 10:00:00";
            Mall.of(backend).goods.put(g.id, g);
            return g;
        }
    }

    /** An unpaid order of one piece of the goods by the buyer. */
    static Mall.Order order(Backend backend, LoginBody buyer, Mall.Goods g, int quantity) {
        Store store = backend.store();
        Mall mall = Mall.of(backend);
        synchronized (store) {
            Mall.Order o = new Mall.Order();
            o.id = store.nextId("order");
            o.orderNo = mall.newOrderNo();
            o.memberId = buyer.memberId;
            o.shopId = g.shopId;
            o.createTime = o.updateTime = "2026-12-15 10:00:00";
            o.consigneeName = "买家";
            o.consigneeMobile = "13800000000";
            o.consigneeProvince = "330000";
            o.consigneeCity = "330100";
            o.consigneeDistrict = "330106";
            o.consigneeAddress = "文三路1号";
            Mall.OrderItem i = new Mall.OrderItem();
            i.id = store.nextId("orderItem");
            i.goodsId = g.id;
            i.goodsName = g.name;
            i.goodsPictures = Mall.firstPictureList(g.pictures);
            i.goodsPrice = i.vipPrice = g.salePrice;
            i.quantity = quantity;
            i.createTime = o.createTime;
            o.items.add(i);
            o.goodsTotalAmount = o.orderTotalAmount = Mall.round2(g.salePrice * quantity);
            mall.orders.put(o.id, o);
            mall.trace(o, "订单已提交，等待付款");
            return o;
        }
    }

    static String tokenOf(LoginBody login) {
        return login.getMemberLoginAuthVO().getToken();
    }

    /**
     * The distributor's shop applied to distribute the supplier's goods, the supplier agreed, and the distributor
     * took the goods into its shop: the distributor's copy.
     */
    static Mall.Goods distribute(Backend backend, LoginBody supplier, LoginBody distributor, Mall.Goods supply) {
        long supplierShop = shopOf(backend, supplier).id, distributorShop = shopOf(backend, distributor).id;
        JsonObject request = ok(AppTestSupport.call(tokenOf(distributor), "api/store/distribution-request/commitRequest",
                "{\"requestShopId\":\"" + distributorShop + "\",\"shopId\":\"" + supplierShop + "\",\"remark\":\"想分销\"}"));
        ok(AppTestSupport.call(tokenOf(supplier), "api/store/distribution-request/handleShopDistributionRequest",
                "{\"shopId\":\"" + supplierShop + "\",\"id\":\"" + request.getAsJsonObject("data").get("id").getAsString() + "\",\"status\":\"1\"}"));
        JsonObject copy = ok(AppTestSupport.call(tokenOf(distributor), "api/store/distribution-goods/createGoods",
                "{\"shopId\":\"" + distributorShop + "\",\"supplyGoodsId\":\"" + supply.id + "\"}"));
        return Mall.of(backend).goods(copy.get("data").getAsString());
    }

    private static JsonObject ok(JsonObject reply) {
        if (reply.get("code").getAsInt() != 200) throw new AssertionError(reply.toString());
        return reply;
    }

    /** A paid order of the distributor's copy: the supplier ships it once the distributor approves. */
    static Mall.Order paidDistributionOrder(Backend backend, LoginBody buyer, Mall.Goods copy, int quantity) {
        Mall.Order o = order(backend, buyer, copy, quantity);
        synchronized (backend.store()) {
            Mall.Goods supply = Mall.of(backend).goods.get(copy.supplyGoodsId);
            o.distributionShopId = copy.shopId;
            o.shopId = copy.supplyShopId;
            Mall.OrderItem i = o.items.get(0);
            i.supplierId = copy.supplyShopId;
            i.supplierGoodsId = supply.id;
            i.commission = Mall.round2(i.goodsPrice * quantity * supply.commissionRatio / 100);
        }
        Mall.of(backend).markPaid(o.orderNo);
        return o;
    }

    /** An order the buyer paid offline and sent the transfer's voucher for: waiting for the shop's audit. */
    static Mall.Order vouchedOrder(Backend backend, LoginBody buyer, Mall.Goods g) {
        Mall.Order o = order(backend, buyer, g, 1);
        synchronized (backend.store()) {
            o.paymentType = "ALIPAY_QR_CODE";
            o.status = Mall.PENDING_AUDIT;
            o.paymentApplies.add(Json.obj("id", backend.store().nextId("paymentApply"), "memberId", Long.parseLong(o.memberId),
                    "shopId", o.shopId, "orderId", o.id, "paymentVoucherPicture", "[{\"path\":\"voucher.png\"}]", "remark", "",
                    "createTime", o.createTime, "updateTime", o.createTime, "status", 0));
        }
        return o;
    }

    /** Taps the shown view whose text is the text (a tab title, a button). */
    static void tapText(android.view.View root, String text) {
        AppTestSupport.withText(root, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the text (a button) of the dialog shown last. */
    static void tapDialogText(String text) {
        tapText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** An order the buyer paid: waiting for the shop to ship. */
    static Mall.Order paidOrder(Backend backend, LoginBody buyer, Mall.Goods g, int quantity) {
        Mall.Order o = order(backend, buyer, g, quantity);
        Mall.of(backend).markPaid(o.orderNo);
        return o;
    }
}
