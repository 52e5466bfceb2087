/*
 * Drives the seller's order screens against the in-process backend: shipping, the location sent
 * with a shipment, the totals on the detail screens, offline payment audits, refusal to ship an
 * unpaid order, the supplier's refund of a distributed order, the completed list and the copy
 * popup. Each test seeds a buyer, a shop, goods and orders through the Seller helpers or direct
 * API calls. It acts on a screen with click, tapText or tapDialogText, then awaits either an
 * order's status in the backend or a text on screen. Orders are found on screen by order number
 * through Seller.row, which yields null until that row is shown.
 */
package com.solbedor.yunzhuang.seller;

import static com.solbedor.yunzhuang.seller.Seller.click;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.ui.activities.MainActivity;
import com.solbedor.yunzhuang.ui.activities.mall.SellerOrderDetailsActivity;
import com.solbedor.yunzhuang.ui.activities.mall.ShippedOrderDetailsActivity;
import com.solbedor.yunzhuang.ui.activities.mall.ToBeShippedOrderDetailsActivity;
import com.solbedor.yunzhuang.ui.activities.mall.storemanagement.ToDeliverGoodsActivity;
import com.solbedor.yunzhuang.ui.fragment.mymineshop.shopmag.MyMineSmallShopManagActivity;
import com.solbedor.yunzhuang.ui.fragment.mymineshop.shopmag.refund.RefundOrderListActivity;
import com.solbedor.yunzhuang.ui.fragment.mymineshop.shopordermag.ShopAllOrderActivity;
import com.solbedor.yunzhuang.ui.fragment.mymineshop.shopordermag.ShopOrderCompletedActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Mall;

public class ShopOrdersTest extends AppTestSupport {

    @Before
    public void freshStatics() throws Exception {
        Seller.freshStatics();
    }

    @Test
    public void aPaidOrderIsShippedWithoutLogistics() {
        LoginBody buyer = register("13900000401");
        LoginBody owner = Seller.openShop(backend, "13900000402", "茶叶店", Mall.SHOP_ENTERPRISE);
        Mall.Order order = Seller.paidOrder(backend, buyer, Seller.goods(backend, Seller.shopOf(backend, owner), "龙井茶", 88, 10), 1);

        // The orderPosition extra picks the tab the order list opens on; with 2 the paid order's
        // row, with its ship button, is expected to appear.
        ShopAllOrderActivity orders = launch(ShopAllOrderActivity.class, new Intent().putExtra("orderPosition", 2));
        View root = orders.getWindow().getDecorView();
        await("order to ship", () -> Seller.row(root, order.orderNo) != null);
        Seller.tapText(Seller.row(root, order.orderNo), "发货");
        ToDeliverGoodsActivity ship = startNext(ToDeliverGoodsActivity.class);
        // Confirming before a delivery method is chosen is refused with a toast and leaves the
        // screen open, so the method is chosen next.
        click(ship, "确定");
        assertEquals("请选择配送方式", ShadowToast.getTextOfLatestToast());
        click(ship, "选择配送");
        // Picks entry 1 of the chooser that the previous click opened.
        Seller.pick(1);
        click(ship, "确定");
        // A shipped order moves to PENDING_RECEIVE, and the ship screen then closes itself.
        await("shipped", () -> order.status == Mall.PENDING_RECEIVE);
        await("ship screen closed", ship::isFinishing);
    }

    @Test
    public void aShipmentCarriesTheLocationFoundAfterTheScreenCameBack() {
        LoginBody buyer = register("13900000461");
        LoginBody owner = Seller.openShop(backend, "13900000462", "茶叶店", Mall.SHOP_ENTERPRISE);
        Mall.Order order = Seller.paidOrder(backend, buyer, Seller.goods(backend, Seller.shopOf(backend, owner), "龙井茶", 88, 10), 1);

        // The screen is created, set up and then paused before the latitude property exists, so
        // the location that ends up in the order can only come from work done when it resumes.
        ActivityController<ToDeliverGoodsActivity> screen = Robolectric.buildActivity(ToDeliverGoodsActivity.class,
                new Intent().putExtra("id", order.id + "")).setup().pause();
        System.setProperty("amap.latitude", "30.6");
        try {
            ToDeliverGoodsActivity ship = screen.resume().get();
            click(ship, "选择配送");
            Seller.pick(1);
            click(ship, "确定");
            await("shipped", () -> order.status == Mall.PENDING_RECEIVE);
            // The shipping record carries the latitude set while the screen was paused, 30.6, as a
            // string.
            assertEquals("30.6", order.shipping.get("latitude").getAsString());
        } finally {
            // Cleared in finally, with the screen torn down, so neither the property nor the
            // activity carries over into later tests.
            System.clearProperty("amap.latitude");
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void theOrderDetailsShowTheGoodsTotalApartFromTheFreight() {
        LoginBody buyer = register("13900000471");
        LoginBody owner = Seller.openShop(backend, "13900000472", "茶叶店", Mall.SHOP_ENTERPRISE);
        Mall.Order order = Seller.paidOrder(backend, buyer, Seller.goods(backend, Seller.shopOf(backend, owner), "龙井茶", 88, 10), 1);
        // Freight and total are set under the store's monitor: goods 88 × 1 plus freight 12 gives
        // the total of 100.
        synchronized (backend.store()) {
            order.freight = 12;
            order.orderTotalAmount = 100;
        }
        Intent detail = new Intent().putExtra("id", order.id + "");
        // Both detail screens are launched with the same order id and checked the same way.
        for (Activity screen : new Activity[]{launch(ToBeShippedOrderDetailsActivity.class, detail), launch(ShippedOrderDetailsActivity.class, detail)}) {
            TextView total = screen.findViewById(R.id.st_orderTotalAmount);
            await("order total", () -> total.getText().toString().equals("￥100.0"));
            // The goods total shows 88.0, the order total less the 12 freight, and not the 100.0
            // checked above.
            assertEquals("￥88.0", ((TextView) screen.findViewById(R.id.st_goodsTotalAmount)).getText().toString());
        }
    }

    @Test
    public void theSmallShopAuditsOfflinePaymentVouchers() {
        LoginBody buyer = register("13900000403");
        // A personal shop; its two orders wait on payment vouchers, one to be confirmed and one
        // refused.
        LoginBody owner = Seller.openShop(backend, "13900000404", "小店", Mall.SHOP_PERSONAL);
        Mall.Goods tea = Seller.goods(backend, Seller.shopOf(backend, owner), "龙井茶", 88, 10);
        Mall.Order received = Seller.vouchedOrder(backend, buyer, tea);
        Mall.Order missing = Seller.vouchedOrder(backend, buyer, tea);

        ShopAllOrderActivity orders = launch(ShopAllOrderActivity.class, new Intent().putExtra("orderPosition", 2));
        View root = orders.getWindow().getDecorView();
        await("vouchers to audit", () -> Seller.row(root, received.orderNo) != null && Seller.row(root, missing.orderNo) != null);
        Seller.tapText(Seller.row(root, received.orderNo), "确认收款");
        // Confirmation goes through a dialog whose confirm text comes from the app's sure string.
        Seller.tapDialogText(orders.getString(R.string.sure));
        // A confirmed voucher moves the order on to PENDING_SHIPPING.
        await("payment confirmed", () -> received.status == Mall.PENDING_SHIPPING);
        Seller.tapText(Seller.row(root, missing.orderNo), "未收款");
        Seller.tapDialogText(orders.getString(R.string.sure));
        // A refused voucher sends the order back to PENDING_PAY.
        await("voucher refused", () -> missing.status == Mall.PENDING_PAY);
    }

    @Test
    public void anUnpaidOrderCannotBeShipped() {
        LoginBody buyer = register("13900000405");
        LoginBody owner = Seller.openShop(backend, "13900000406", "茶叶店", Mall.SHOP_ENTERPRISE);
        // Seller.order, unlike paidOrder, leaves the order unpaid, in PENDING_PAY.
        Mall.Order unpaid = Seller.order(backend, buyer, Seller.goods(backend, Seller.shopOf(backend, owner), "龙井茶", 88, 10), 1);

        ToDeliverGoodsActivity ship = launch(ToDeliverGoodsActivity.class, new Intent().putExtra("id", unpaid.id + ""));
        click(ship, "选择配送");
        Seller.pick(1);
        click(ship, "确定");
        // The backend's refusal arrives as a toast; the status stays PENDING_PAY and the ship
        // screen stays open.
        await("refusal shown", () -> "订单不是待发货状态".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Mall.PENDING_PAY, unpaid.status);
        assertEquals(false, ship.isFinishing());
    }

    @Test
    public void theSupplierRefundsADistributedOrderItCannotShip() {
        LoginBody buyer = register("13900000407");
        LoginBody distributor = Seller.openShop(backend, "13900000408", "分销小店", Mall.SHOP_PERSONAL);
        LoginBody supplier = Seller.openShop(backend, "13900000409", "供货大店", Mall.SHOP_ENTERPRISE);
        Mall.Goods copy = Seller.distribute(backend, supplier, distributor, Seller.goods(backend, Seller.shopOf(backend, supplier), "龙井茶", 88, 10));
        Mall.Order order = Seller.paidDistributionOrder(backend, buyer, copy, 1);
        // The distributor's shipping audit is sent straight to the API with auditResult 0, after
        // which the order is expected in the refund list.
        AppTestSupport.call(Seller.tokenOf(distributor), "api/store/shop/order/distributionShippingAudit", "{\"orderId\":\"" + order.id
                + "\",\"distributionShopId\":\"" + copy.shopId + "\",\"auditResult\":0}");

        RefundOrderListActivity refunds = launch(RefundOrderListActivity.class, null);
        View root = refunds.getWindow().getDecorView();
        await("order to refund", () -> Seller.row(root, order.orderNo) != null);
        Seller.tapText(Seller.row(root, order.orderNo), "确认退款");
        Seller.tapDialogText("确定");
        // Confirming the refund in the dialog moves the order to REFUNDED.
        await("refunded", () -> order.status == Mall.REFUNDED);
    }

    @Test
    public void theShopsCompletedListShowsAReceivedOrder() {
        LoginBody buyer = register("13900000410");
        LoginBody owner = Seller.openShop(backend, "13900000411", "小店", Mall.SHOP_PERSONAL);
        Mall.Goods tea = Seller.goods(backend, Seller.shopOf(backend, owner), "龙井茶", 88, 10);
        Mall.Order done = Seller.paidOrder(backend, buyer, tea, 1);
        Mall.Order toShip = Seller.paidOrder(backend, buyer, tea, 1);
        // Only done is shipped by the owner and then received by the buyer; toShip stays paid, so
        // it must not reach the completed list.
        as(owner, "api/store/order-shipping/shopCreate", "{\"orderId\":\"" + done.id + "\"}");
        as(buyer, "api/store/member/order/confirmReceipt", "{\"orderId\":\"" + done.id + "\"}");

        // The position extra opens the main screen on tab 4, where the shop card becomes visible
        // once loaded.
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("position", 4));
        await("shop card", () -> main.findViewById(R.id.mCardViewShopAdd).getVisibility() == View.VISIBLE);
        click(main, R.id.mStvShopSeeMore);
        click(startNext(MyMineSmallShopManagActivity.class), R.id.mStvShopCompleted);
        View root = startNext(ShopOrderCompletedActivity.class).getWindow().getDecorView();
        await("completed order", () -> Seller.row(root, done.orderNo) != null);
        assertEquals(null, Seller.row(root, toShip.orderNo));
    }

    @Test
    public void theCopyPopupOfAnOrderDetailCopiesItsConsigneeAndOrderNumber() {
        LoginBody buyer = register("13900000412");
        LoginBody owner = Seller.openShop(backend, "13900000413", "茶叶店", Mall.SHOP_ENTERPRISE);
        Mall.Order order = Seller.paidOrder(backend, buyer, Seller.goods(backend, Seller.shopOf(backend, owner), "龙井茶", 88, 10), 1);

        SellerOrderDetailsActivity detail = launch(SellerOrderDetailsActivity.class, new Intent().putExtra("id", order.id + ""));
        await("order detail", () -> visibleTexts(detail).contains("订单编号：" + order.orderNo));
        click(detail, R.id.st_copy);
        // The copy button opens a popup window, and its copy entry writes the details to the
        // clipboard.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.cl_copy).performClick();
        String copied = ((ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text is also the assertion message, so a failure prints what was copied.
        assertTrue(copied, copied.startsWith("买家  13800000000\n") && copied.contains("订单编号：" + order.orderNo + "\n"));
    }
}
