/*
 * Checks the seller's revenue screen, the order-detail and customer screens, and the buyer's
 * complaint form. Each test opens a shop with one goods item priced 88 and creates its orders
 * straight on the backend. Seller.paidOrder creates an order and calls markPaid on it, while
 * Seller.order leaves it unpaid. The tests then wait for the screens' texts or for the backend's
 * complaint list.
 */
package com.solbedor.yunzhuang.seller;

import static com.solbedor.yunzhuang.seller.Seller.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.ui.activities.mall.CustomerDetailsActivity;
import com.solbedor.yunzhuang.ui.activities.mall.ReportBusinessActivity;
import com.solbedor.yunzhuang.ui.activities.mall.SellerOrderDetailsActivity;
import com.solbedor.yunzhuang.ui.activities.mall.storemanagement.SmRevenueManagementActivity;

import org.junit.Before;
import org.junit.Test;

import com.google.gson.JsonObject;

import backend.Mall;

public class RevenueTest extends AppTestSupport {

    @Before
    public void freshStatics() throws Exception {
        Seller.freshStatics();
    }

    @Test
    public void revenueOfTheMonthCountsPaidOrdersOnly() {
        LoginBody buyer = register("13900000501");
        LoginBody owner = Seller.openShop(backend, "13900000502", "茶叶店", Mall.SHOP_ENTERPRISE);
        Mall.Goods tea = Seller.goods(backend, Seller.shopOf(backend, owner), "龙井茶", 88, 10);
        // A paid order of 2 pieces and an unpaid one of 1 piece: the month's revenue is 2 × 88 =
        // 176.0, not 264.0, because the unpaid order is left out.
        Mall.Order paid = Seller.paidOrder(backend, buyer, tea, 2);
        Seller.order(backend, buyer, tea, 1);

        SmRevenueManagementActivity revenue = launch(SmRevenueManagementActivity.class, null);
        TextView total = revenue.findViewById(R.id.st_priceValue);
        // The total shows ￥ with a double's text, hence the trailing ".0".
        await("month revenue", () -> total.getText().toString().equals("￥176.0"));
        View root = revenue.getWindow().getDecorView();
        // The whole window is searched for the paid order's row, which lies in a list below the
        // total.
        await("paid order listed", () -> Seller.row(root, paid.orderNo) != null);
    }

    @Test
    public void theOrderDetailOpensTheCustomersPurchases() {
        LoginBody buyer = register("13900000503");
        LoginBody owner = Seller.openShop(backend, "13900000504", "茶叶店", Mall.SHOP_ENTERPRISE);
        Mall.Goods tea = Seller.goods(backend, Seller.shopOf(backend, owner), "龙井茶", 88, 10);
        Seller.paidOrder(backend, buyer, tea, 1);
        // Two paid orders of 1 and 2 pieces by the same buyer: the customer screen counts 2
        // purchases and 3 × 88 = 264.0.
        Mall.Order second = Seller.paidOrder(backend, buyer, tea, 2);

        SellerOrderDetailsActivity detail = launch(SellerOrderDetailsActivity.class,
                new Intent().putExtra("id", second.id + "").putExtra("distributionShopId", (String) null));
        // The order number in the shown texts means the detail reply has landed.
        await("order detail", () -> visibleTexts(detail).toString().contains(second.orderNo));
        click(detail, "查看资料");
        CustomerDetailsActivity customer = startNext(CustomerDetailsActivity.class);
        TextView count = customer.findViewById(R.id.st_buyCount);
        await("customer's purchases", () -> count.getText().toString().equals("2次"));
        assertEquals("￥264.0", ((TextView) customer.findViewById(R.id.st_totalAmount)).getText().toString());
    }

    @Test
    public void anUnpaidOrderDetailShowsAwaitingPayment() {
        LoginBody buyer = register("13900000507");
        LoginBody owner = Seller.openShop(backend, "13900000508", "茶叶店", Mall.SHOP_ENTERPRISE);
        Mall.Goods tea = Seller.goods(backend, Seller.shopOf(backend, owner), "龙井茶", 88, 10);
        Mall.Order unpaid = Seller.order(backend, buyer, tea, 1);

        SellerOrderDetailsActivity detail = launch(SellerOrderDetailsActivity.class,
                new Intent().putExtra("id", unpaid.id + "").putExtra("distributionShopId", (String) null));
        await("order detail", () -> visibleTexts(detail).toString().contains(unpaid.orderNo));
        // An order never marked paid shows 待付款 as its status.
        assertEquals("待付款", ((TextView) detail.findViewById(R.id.text_status)).getText().toString());
    }

    @Test
    public void aBuyerReportsTheShopOfAnOrderWithAPhoto() throws Exception {
        LoginBody owner = Seller.openShop(backend, "13900000505", "茶叶店", Mall.SHOP_ENTERPRISE);
        Mall.Goods tea = Seller.goods(backend, Seller.shopOf(backend, owner), "龙井茶", 88, 10);
        // The buyer signs in after Seller.openShop has saved the owner's login, so the buyer's
        // session is the one the app uses.
        LoginBody buyer = signIn("13900000506");
        Mall.Order order = Seller.order(backend, buyer, tea, 1);

        // All extras are Strings, and orderItemList is an empty JSON array.
        ReportBusinessActivity report = launch(ReportBusinessActivity.class, new Intent().putExtra("orderId", order.id + "")
                .putExtra("shopId", order.shopId + "").putExtra("orderItemList", "[]").putExtra("orderTotalAmount", "88.0")
                .putExtra("totalGoodsQuantity", "1").putExtra("discountTotalAmount", "0.0").putExtra("originalTotalAmount", "88.0"));
        click(report, R.id.st_selectReportReason);
        View reasons = report.getWindow().getDecorView();
        // The reason list is searched across the whole window and its row is clicked; the looper
        // is then idled so the click's work runs.
        Seller.row(reasons, "卖家发错货").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) report.findViewById(R.id.et_inputContent)).setText("收到的是碧螺春");
        // Reuses AddGoodsTest's photo helper for the picture view.
        AddGoodsTest.pickPhoto(report, report.findViewById(R.id.iv_pic));
        click(report, "提交");
        // Filing adds the complaint to the backend's list, so the first entry is this order's
        // complaint.
        await("complaint filed", () -> !Mall.of(backend).complaints.isEmpty());
        JsonObject complaint = Mall.of(backend).complaints.get(0);
        // The reason 卖家发错货 is sent as complainType "5", and the respondent is the order's shop.
        assertEquals("5", complaint.get("complainType").getAsString());
        assertEquals(String.valueOf(order.shopId), complaint.get("respondShopId").getAsString());
    }
}
