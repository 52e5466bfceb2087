/*
 * Drives the distribution screens between a supplier shop and a distributor shop: asking to end a
 * relation, listing a request, taking more goods, and approving or refusing a shipment along with
 * the commission it yields. distribution() builds a shared setup into the fields. Because the app
 * ends up signed in as the last shop opened, the order of the openShop calls picks whose screens
 * each test sees. answer taps a row's button and then a button of the dialog it raises.
 */
package com.solbedor.yunzhuang.seller;

import static com.solbedor.yunzhuang.seller.Seller.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.ui.activities.distribution.MyDistributionActivity;
import com.solbedor.yunzhuang.ui.activities.distribution.ReasonApplicationActivity;
import com.solbedor.yunzhuang.ui.activities.fxapply.DistributionApplicationActivity;
import com.solbedor.yunzhuang.ui.activities.fxdeliver.DistributionShipmentReviewActivity;
import com.solbedor.yunzhuang.ui.activities.fxgoods.MyFxOfGoodsActivity;
import com.solbedor.yunzhuang.ui.activities.fxrevenue.DistributionRevenueActivity;
import com.solbedor.yunzhuang.ui.activities.store.StoreWholesaleActivity;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Mall;

public class DistributionTest extends AppTestSupport {

    /**
     * Set by distribution() or by the test itself, then read by its checks.
     */
    private LoginBody buyer, supplier, distributor;
    /**
     * The distributor's copy of the supplier's tea, as returned by Seller.distribute. Its shopId
     * is the distributor's shop.
     */
    private Mall.Goods copy;

    @Before
    public void freshStatics() throws Exception {
        Seller.freshStatics();
    }

    /** A supplier's tea (10% commission) distributed by a small shop; the app is signed in as the last shop opened. */
    private void distribution(String prefix, boolean signedInAsSupplier) {
        // Suffixes 1 to 3 on the test's prefix give each account its own phone number.
        buyer = register(prefix + "1");
        if (signedInAsSupplier) {
            distributor = Seller.openShop(backend, prefix + "2", "分销小店" + prefix, Mall.SHOP_PERSONAL);
            supplier = Seller.openShop(backend, prefix + "3", "供货大店" + prefix, Mall.SHOP_ENTERPRISE);
        } else {
            supplier = Seller.openShop(backend, prefix + "3", "供货大店" + prefix, Mall.SHOP_ENTERPRISE);
            distributor = Seller.openShop(backend, prefix + "2", "分销小店" + prefix, Mall.SHOP_PERSONAL);
        }
        Mall.Goods tea = Seller.goods(backend, Seller.shopOf(backend, supplier), "龙井茶", 100, 10);
        // The commission is set on the supplier's goods before they are distributed.
        tea.commissionRatio = 10;
        copy = Seller.distribute(backend, supplier, distributor, tea);
    }

    /** Taps the row's button, then the answer of the dialog it raises. */
    private static void answer(View button, int which) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSupplierAsksToEndADistributorsRelation() {
        // true opens the supplier last, so the app is signed in as the supplier.
        distribution("1390000060", true);
        MyDistributionActivity mine = launch(MyDistributionActivity.class, null);
        View root = mine.getWindow().getDecorView();
        await("distributor listed", () -> Seller.row(root, "分销小店1390000060") != null);
        Seller.tapText(Seller.row(root, "分销小店1390000060"), "解除关系");

        ReasonApplicationActivity reason = startNext(ReasonApplicationActivity.class);
        click(reason, "确认申请");
        // An empty reason is refused with a toast before any request is sent.
        assertEquals("请输入解除分销理由", ShadowToast.getTextOfLatestToast());
        ((EditText) reason.findViewById(R.id.mEdtReason)).setText("不再合作");
        click(reason, "确认申请");
        Seller.tapDialogText("确定");
        // The relation is looked up by the supplier's shop id and the distributor's shop id, which
        // copy.shopId gives.
        Mall.DistRequest relation = Mall.of(backend).relation(Seller.shopOf(backend, supplier).id, copy.shopId);
        await("relieve requested", () -> "不再合作".equals(relation.relieveRemark));
        // The request stores the reason, while cancelDistributionStatus still reads 0.
        assertEquals(0, relation.cancelDistributionStatus);
    }

    @Test
    public void aRequestToAShopWithoutALogoIsListed() {
        distributor = Seller.openShop(backend, "13900000642", "分销小店", Mall.SHOP_PERSONAL);
        supplier = Seller.openShop(backend, "13900000643", "供货大店", Mall.SHOP_ENTERPRISE);
        // The supplier's logo is blanked, so the request list must show a shop that has none.
        Seller.shopOf(backend, supplier).shopLogo = "";
        // Posts the request to the backend API with the distributor's token. The body carries the
        // requesting shop, the target shop and a remark.
        AppTestSupport.call(Seller.tokenOf(distributor), "api/store/distribution-request/commitRequest", "{\"requestShopId\":\""
                + Seller.shopOf(backend, distributor).id + "\",\"shopId\":\"" + Seller.shopOf(backend, supplier).id + "\",\"remark\":\"想分销\"}");
        DistributionApplicationActivity requests = launch(DistributionApplicationActivity.class, null);
        // The supplier was opened last, so this is the supplier's list, which must show the
        // remark.
        await("request listed", () -> visibleTexts(requests).contains("想分销"));
    }

    @Test
    public void theDistributorTakesMoreGoodsFromTheSuppliersShopPage() {
        supplier = Seller.openShop(backend, "13900000651", "供货大店", Mall.SHOP_ENTERPRISE);
        Mall.Goods tea = Seller.goods(backend, Seller.shopOf(backend, supplier), "龙井茶", 100, 10);
        Mall.Goods more = Seller.goods(backend, Seller.shopOf(backend, supplier), "碧螺春", 80, 10);
        // Opening the distributor last signs the app in as the distributor, the one who takes
        // goods.
        distributor = Seller.openShop(backend, "13900000652", "分销小店", Mall.SHOP_PERSONAL);
        Seller.distribute(backend, supplier, distributor, tea);
        StoreWholesaleActivity shop = launch(StoreWholesaleActivity.class,
                new Intent().putExtra("id", (int) Seller.shopOf(backend, supplier).id));
        // The pager's first page holds the goods on sale.
        View onSale = ((ViewPager) shop.findViewById(R.id.viewPager)).getChildAt(0);
        await("goods on sale", () -> Seller.row(onSale, "碧螺春") != null);
        // Lets pending replies land before the tap, so a late reply does not refresh the row under
        // it.
        letRepliesLand();
        Seller.tapText(Seller.row(onSale, "碧螺春"), "分销商品");
        await("distributed", () -> visibleTexts(Seller.row(onSale, "碧螺春")).contains("已分销"));
        // Some goods must now point at 碧螺春 through supplyGoodsId. The null check comes before
        // comparing the boxed id.
        assertEquals(true, Mall.of(backend).goods.values().stream().anyMatch(g -> g.supplyGoodsId != null && g.supplyGoodsId == more.id));
    }

    @Test
    public void theEndedRelationShowsOnTheRowOfItsDistributor() {
        LoginBody first = Seller.openShop(backend, "13900000631", "分销甲店", Mall.SHOP_PERSONAL);
        LoginBody second = Seller.openShop(backend, "13900000632", "分销乙店", Mall.SHOP_PERSONAL);
        // The supplier, opened last, is signed in and sees both distributors.
        supplier = Seller.openShop(backend, "13900000633", "供货大店", Mall.SHOP_ENTERPRISE);
        Mall.Goods tea = Seller.goods(backend, Seller.shopOf(backend, supplier), "龙井茶", 100, 10);
        Seller.distribute(backend, supplier, first, tea);
        Seller.distribute(backend, supplier, second, tea);
        MyDistributionActivity mine = launch(MyDistributionActivity.class, null);
        RecyclerView list = ((CustomRecyclerView) mine.findViewById(R.id.mRecyclerViewNearby)).recyclerView;
        await("both distributors listed", () -> list.getChildCount() == 2);
        // Names are read from the rows, so the checks do not depend on which distributor the list
        // puts first.
        String lower = ((TextView) list.getChildAt(1).findViewById(R.id.st_nickName)).getText().toString();
        String upper = ((TextView) list.getChildAt(0).findViewById(R.id.st_nickName)).getText().toString();
        Seller.tapText(list.getChildAt(1), "解除关系");

        ReasonApplicationActivity reason = startNext(ReasonApplicationActivity.class);
        ((EditText) reason.findViewById(R.id.mEdtReason)).setText("不再合作");
        click(reason, "确认申请");
        Seller.tapDialogText("确定");
        View root = mine.getWindow().getDecorView();
        // Only the tapped row switches to pending, while the other row still offers its end
        // button.
        await("its row pending", () -> visibleTexts(Seller.row(root, lower)).contains("待审核"));
        assertEquals(true, visibleTexts(Seller.row(root, upper)).contains("解除关系"));
    }

    @Test
    public void theDistributorApprovesTheSuppliersShippingAndEarnsTheCommission() {
        // false opens the distributor last, so the distributor's screens are shown.
        distribution("1390000061", false);
        MyFxOfGoodsActivity goods = launch(MyFxOfGoodsActivity.class, null);
        await("distributed goods", () -> visibleTexts(goods).contains("龙井茶"));

        // A paid order for 2 of the copied tea, which the distributor must review.
        Mall.Order order = Seller.paidDistributionOrder(backend, buyer, copy, 2);
        DistributionShipmentReviewActivity review = launch(DistributionShipmentReviewActivity.class, null);
        View root = review.getWindow().getDecorView();
        await("order to review", () -> Seller.row(root, order.orderNo) != null);
        answer(withText(Seller.row(root, order.orderNo), "确认发货"), DialogInterface.BUTTON_POSITIVE);
        await("shipping approved", () -> order.supplierShippingStatus == Mall.SUPPLY_APPROVED);

        DistributionRevenueActivity revenue = launch(DistributionRevenueActivity.class, null);
        TextView total = revenue.findViewById(R.id.mStvTotalRevenue);
        // 10% commission on 2 × 100 gives 20.00.
        await("commission", () -> total.getText().toString().equals("总计：20.00"));
    }

    @Test
    public void theDistributorCancelsAShippingWhenTheGoodsAreOut() {
        distribution("1390000062", false);
        Mall.Order order = Seller.paidDistributionOrder(backend, buyer, copy, 1);
        DistributionShipmentReviewActivity review = launch(DistributionShipmentReviewActivity.class, null);
        View root = review.getWindow().getDecorView();
        await("order to review", () -> Seller.row(root, order.orderNo) != null);
        answer(withText(Seller.row(root, order.orderNo), "取消"), DialogInterface.BUTTON_POSITIVE);
        await("shipping refused", () -> order.supplierShippingStatus == Mall.SUPPLY_REFUSED);
        await("row removed", () -> Seller.row(root, order.orderNo) == null);
        // Refusing the shipment leaves the order waiting to be shipped rather than cancelling it.
        assertEquals(Mall.PENDING_SHIPPING, order.status);

        // A second order of 2 is paid. The total stays 20.00, which is that order's 10% of 200, so
        // the refused order of 1 adds no commission.
        Seller.paidDistributionOrder(backend, buyer, copy, 2);
        TextView total = launch(DistributionRevenueActivity.class, null).findViewById(R.id.mStvTotalRevenue);
        await("commission of the order kept", () -> total.getText().toString().equals("总计：20.00"));
    }
}
