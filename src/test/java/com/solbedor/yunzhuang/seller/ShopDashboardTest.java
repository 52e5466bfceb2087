/*
 * Checks the shop owner's dashboard and shop settings screens against the in-process backend. Each
 * test seeds an enterprise shop through the Seller helpers and launches a screen. It then waits on
 * view text or on the backend's shop record. The dashboard test counts two paid orders and follows
 * the to-ship entry into the order list, while the settings tests rename a shop and open one whose
 * logo is null.
 */
package com.solbedor.yunzhuang.seller;

import static com.solbedor.yunzhuang.seller.Seller.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.ui.activities.mine.SellerEditActivity;
import com.solbedor.yunzhuang.ui.fragment.mymineshop.shopmag.MyMineBigShopManagActivity;
import com.solbedor.yunzhuang.ui.fragment.mymineshop.shopordermag.ShopAllOrderActivity;

import org.junit.Before;
import org.junit.Test;

import backend.Mall;

public class ShopDashboardTest extends AppTestSupport {

    /**
     * Runs before every test in this class, ahead of the data each test seeds.
     */
    @Before
    public void freshStatics() throws Exception {
        Seller.freshStatics();
    }

    @Test
    public void dashboardShowsTheOrdersToShipAndOpensThem() {
        LoginBody buyer = register("13900000201");
        LoginBody owner = Seller.openShop(backend, "13900000202", "大店", Mall.SHOP_ENTERPRISE);
        Mall.Goods tea = Seller.goods(backend, Seller.shopOf(backend, owner), "龙井茶", 88, 10);
        Seller.paidOrder(backend, buyer, tea, 1);
        Seller.paidOrder(backend, buyer, tea, 2);

        MyMineBigShopManagActivity dashboard = launch(MyMineBigShopManagActivity.class,
                new Intent().putExtra("mPersonalHomePageBody", Seller.homePage(backend, owner)));
        // Two paid orders were seeded above, of quantity 1 and 2, so the to-ship count reads 2: it
        // counts orders, not items, which would give 1 + 2 = 3.
        assertEquals("2", ((TextView) dashboard.findViewById(R.id.mStvToBeDeliveredCount)).getText().toString());
        click(dashboard, "待发货");
        ShopAllOrderActivity orders = startNext(ShopAllOrderActivity.class);
        await("orders to ship", () -> visibleTexts(orders).contains("龙井茶"));
    }

    @Test
    public void shopSettingsRenameTheShop() {
        LoginBody owner = Seller.openShop(backend, "13900000203", "旧店名", Mall.SHOP_ENTERPRISE);
        // No extras are passed: the screen fetches the shop details itself, and the await below
        // waits for them before the name is edited.
        SellerEditActivity edit = launch(SellerEditActivity.class, null);
        EditText name = edit.findViewById(R.id.et_shop);
        await("shop details", () -> name.getText().toString().equals("旧店名"));
        name.setText("新店名");
        click(edit, "提交");
        await("shop renamed", () -> Seller.shopOf(backend, owner).shopName.equals("新店名"));
        // The rename keeps the contact phone equal to the mobile the shop was opened with.
        assertTrue(Seller.shopOf(backend, owner).contactsPhone.equals("13900000203"));
    }

    @Test
    public void shopSettingsOpenForAShopWithoutALogo() {
        LoginBody owner = Seller.openShop(backend, "13900000204", "无标店", Mall.SHOP_ENTERPRISE);
        // The logo is cleared under the store's monitor so the change does not interleave with
        // other code that locks the same store.
        synchronized (backend.store()) {
            Seller.shopOf(backend, owner).shopLogo = null;
        }
        SellerEditActivity edit = launch(SellerEditActivity.class, null);
        await("shop details", () -> visibleTexts(edit).contains("无标店"));
        // Lets the remaining replies arrive so the loading text is checked once the screen has
        // settled, not between requests.
        letRepliesLand();
        assertFalse(visibleTexts(edit).contains(edit.getString(R.string.network_loading)));
    }
}
