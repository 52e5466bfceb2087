/*
 * Drives the store-management screen against an in-process backend. Each test seeds a shop and its
 * goods through Seller, launches SmManagementActivity and waits for the goods' rows in its
 * RecyclerView. It then taps rows and tips and checks both the list and the goods' backend
 * records. Seller.freshStatics runs before every test so statics left by an earlier test's
 * application do not leak in.
 */
package com.solbedor.yunzhuang.seller;

import static com.solbedor.yunzhuang.seller.Seller.click;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.ui.activities.mall.storemanagement.SmManagementActivity;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import backend.Mall;

public class GoodsOnSaleTest extends AppTestSupport {

    /**
     * Delegates to Seller.row, which scrolls the list while searching and returns null when no row
     * holds the text.
     */
    static View row(View list, String name) {
        return Seller.row(list, name);
    }

    /** The texts of the list's top row, once the list is scrolled to its top. */
    static List<String> topRow(View list) {
        // Seller.row leaves the list scrolled wherever it found its row, so a large upward scroll
        // is needed first; only then is child 0 the list's first row.
        list.scrollBy(0, -1_000_000);
        return visibleTexts(((ViewGroup) list).getChildAt(0));
    }

    @Before
    public void freshStatics() throws Exception {
        Seller.freshStatics();
    }

    @Test
    public void goodsTakenOffTheShelfLeaveTheOnSaleList() {
        LoginBody owner = Seller.openShop(backend, "13900000301", "茶叶店", Mall.SHOP_ENTERPRISE);
        Mall.Goods tea = Seller.goods(backend, Seller.shopOf(backend, owner), "龙井茶", 88, 10);
        Seller.goods(backend, Seller.shopOf(backend, owner), "碧螺春", 66, 5);
        SmManagementActivity management = launch(SmManagementActivity.class, null);
        View list = management.findViewById(R.id.mRecyclerViewMeiSoon);
        await("goods on sale", () -> row(list, "龙井茶") != null && row(list, "碧螺春") != null);
        // the list's initData and onLazyLoad each load it: the user takes goods off once both have landed
        letRepliesLand();

        // Tapping 下架 only opens a two-button tip; the backend's goods record changes once
        // confirmTip presses its submit button.
        Seller.tapText(row(list, "龙井茶"), "下架");
        Seller.confirmTip(management);
        // The record is awaited before the list, since the list reloads only after the backend has
        // changed.
        await("off the shelf", () -> tea.status == Mall.GOODS_OFF_SHELF);
        // Returns null once no row of the list holds the name, which means the refreshed list no
        // longer has the goods.
        await("list refreshed", () -> row(list, "龙井茶") == null);
        assertFalse(visibleTexts(management).contains("龙井茶"));
    }

    @Test
    public void theReversedOrderStaysWhenTheGoodsAreSearched() {
        LoginBody owner = Seller.openShop(backend, "13900000303", "茶叶店", Mall.SHOP_ENTERPRISE);
        Seller.goods(backend, Seller.shopOf(backend, owner), "龙井茶", 88, 10);
        Seller.goods(backend, Seller.shopOf(backend, owner), "普洱茶", 66, 5);
        SmManagementActivity management = launch(SmManagementActivity.class, null);
        View list = management.findViewById(R.id.mRecyclerViewMeiSoon);
        await("goods on sale", () -> row(list, "龙井茶") != null && row(list, "普洱茶") != null);
        letRepliesLand();

        // Tapping rl reverses the order: 龙井茶 was created before 普洱茶, so seeing it in the top row
        // means oldest first.
        click(management, R.id.rl);
        await("oldest first", () -> topRow(list).contains("龙井茶"));
        ((EditText) management.findViewById(R.id.et_searchFrame)).setText("茶");
        letRepliesLand();
        assertTrue(topRow(list).contains("龙井茶"));
    }

    @Test
    public void goodsOffTheShelfAreListedApartAndCanBeDeleted() {
        LoginBody owner = Seller.openShop(backend, "13900000302", "茶叶店", Mall.SHOP_ENTERPRISE);
        Mall.Goods old = Seller.goods(backend, Seller.shopOf(backend, owner), "陈年普洱", 188, 3);
        // Marked off the shelf on the backend before launch, so the screen's first load already
        // leaves it out of the on-sale rows.
        old.status = Mall.GOODS_OFF_SHELF;
        Seller.goods(backend, Seller.shopOf(backend, owner), "碧螺春", 66, 5);
        SmManagementActivity management = launch(SmManagementActivity.class, null);
        // The whole window is searched, not one list, because the off-shelf goods show up only
        // after the 已下架 tab is tapped.
        View root = management.getWindow().getDecorView();
        await("goods on sale", () -> row(root, "碧螺春") != null);
        assertNull(row(root, "陈年普洱"));

        Seller.tapText(root, "已下架");
        await("goods off the shelf", () -> row(root, "陈年普洱") != null);
        Seller.tapText(row(root, "陈年普洱"), "删除商品");
        Seller.confirmTip(management);
        // Deletion is checked on the backend record's status, set to GOODS_DELETED, not on the
        // list.
        await("deleted", () -> old.status == Mall.GOODS_DELETED);
    }
}
