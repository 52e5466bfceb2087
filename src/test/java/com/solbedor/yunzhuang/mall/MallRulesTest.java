/*
 * Checks rules the buyer screens keep on mall goods: search tabs filtered by shop type, shelved
 * goods hidden from search and refused on their detail page, a search that follows an empty one, a
 * keyword typed before a tab was shown, and a search without network. Each test sets up sellers
 * through Seller, signs a buyer in and opens the search screen with the keyword in its "name"
 * extra. It then waits for texts to appear in the pager's pages.
 */
package com.solbedor.yunzhuang.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.ui.activities.goodsdeta.ProductDetailsActivity;
import com.solbedor.yunzhuang.ui.activities.search.SearchMallGoodsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Mall;

public class MallRulesTest extends AppTestSupport {

    /** The search tabs (全部, 自营, 商栈集市, 小店零售) keep to the shop type of each tab. */
    @Test
    public void searchTabsListOnlyTheirShopTypesGoods() {
        // Both shop types get goods under the same keyword, so the 自营 tab can be checked to drop
        // the personal shop's goods.
        Seller.openShop(backend, "13900007001", "官方自营店", Mall.SHOP_SELF_SUPPORT, null, null).addGoods("有机大米 自营", 1002, "60", 9);
        Seller.openShop(backend, "13900007002", "稻香小店", Mall.SHOP_PERSONAL, null, null).addGoods("有机大米 小店", 1002, "45", 9);
        signIn("13900007003");
        SearchMallGoodsActivity search = launch(SearchMallGoodsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchMallGoodsActivity.class).putExtra("name", "有机大米").putExtra("position", 0));
        ViewPager pages = search.findViewById(R.id.view_pager);
        await("all goods", () -> AppTestSupport.visibleTexts(pages.getChildAt(0)).containsAll(java.util.Arrays.asList("0 有机大米 自营", "0 有机大米 小店")));
        // Tab 1 is 自营, and the personal shop's rice must not show there.
        pages.setCurrentItem(1);
        await("self-support goods", () -> AppTestSupport.visibleTexts(pages.getChildAt(1)).contains("0 有机大米 自营"));
        assertFalse(AppTestSupport.visibleTexts(pages.getChildAt(1)).contains("0 有机大米 小店"));
    }

    /** Goods the seller took off the shelf leave the search, and their page tells the buyer so and closes. */
    @Test
    public void goodsTakenOffTheShelfAreGoneForBuyers() {
        Seller seller = Seller.openShop(backend, "13900007011", "旧物铺", Mall.SHOP_PERSONAL, null, null);
        long lamp = seller.addGoods("黄铜台灯", 1005, "150", 1);
        // The seller shelves the lamp through its own API before the buyer searches, so the very
        // first search must already leave it out.
        seller.call("api/store/shop/goods/offShelves", Seller.json("{\"id\":\"" + lamp + "\"}"));
        signIn("13900007012");
        SearchMallGoodsActivity search = launch(SearchMallGoodsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchMallGoodsActivity.class).putExtra("name", "黄铜台灯").putExtra("position", 0));
        await("no results", () -> visibleTexts(search).contains("没找到相关商品，换个词试试！"));

        ProductDetailsActivity detail = launch(ProductDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra("id", String.valueOf(lamp)));
        // The refusal dialog comes only after the detail request answers, so the test waits for it
        // to be showing.
        await("refusal", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("该商品已下架或删除，请选择其他商品购买！", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the work queued by the button's click before the screen's
        // state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.isFinishing());
    }

    /**
     * Opens the search screen on the keyword with tab 0 (全部) current.
     */
    private static SearchMallGoodsActivity searchGoods(String keyword) {
        return launch(SearchMallGoodsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchMallGoodsActivity.class).putExtra("name", keyword).putExtra("position", 0));
    }

    /** A keyword that finds nothing, then one that finds goods: the goods show in place of the empty notice. */
    @Test
    public void aSearchAfterOneThatFoundNothingShowsItsGoods() {
        Seller.openShop(backend, "13946300002", "藤器铺", Mall.SHOP_PERSONAL, null, null).addGoods("藤编茶几", 1005, "120", 3);
        signIn("13946300003");
        SearchMallGoodsActivity search = searchGoods("铁艺书架");
        ViewPager pages = search.findViewById(R.id.view_pager);
        // "铁艺书架" matches no goods, so tab 0 first shows the empty notice.
        await("no results", () -> visibleTexts(pages.getChildAt(0)).contains("没找到相关商品，换个词试试！"));
        ((EditText) search.findViewById(R.id.et_content)).setText("藤编");
        // The new search runs on setting the text alone; no button is pressed.
        await("goods found", () -> visibleTexts(pages.getChildAt(0)).contains("0 藤编茶几"));
        // The notice must be gone, and not merely shown beside the goods.
        assertFalse(visibleTexts(pages.getChildAt(0)).contains("没找到相关商品，换个词试试！"));
    }

    /** Typing a keyword while the 自营 tab beside has not been shown yet: that tab lists its goods when the buyer turns to it. */
    @Test
    public void aKeywordTypedBeforeTheNextTabWasShownIsSearchedThere() {
        Seller.openShop(backend, "13946300004", "官方藤器", Mall.SHOP_SELF_SUPPORT, null, null).addGoods("藤编篮 自营", 1005, "40", 3);
        signIn("13946300005");
        // This is called before the launch, so failures thrown on the main thread while the screen
        // loads end up in this list.
        java.util.List<Throwable> crashes = mainThreadCrashes();
        SearchMallGoodsActivity search = searchGoods("铁艺书架");
        ViewPager pages = search.findViewById(R.id.view_pager);
        await("no results", () -> visibleTexts(pages.getChildAt(0)).contains("没找到相关商品，换个词试试！"));
        ((EditText) search.findViewById(R.id.et_content)).setText("藤编篮");
        // The keyword reaches tab 1 before that tab has ever been shown. The test lets the replies
        // land and then checks that nothing threw.
        letRepliesLand();
        // An empty list prints as "[]", and comparing the strings puts any crash in the failure
        // message.
        assertEquals("[]", crashes.toString());
        // Only now is the 自营 tab shown, and it must search the keyword that was typed earlier.
        pages.setCurrentItem(1);
        await("self-support goods", () -> visibleTexts(pages.getChildAt(1)).contains("0 藤编篮 自营"));
    }

    /** A goods search that cannot reach the server ends its placeholder rows and says the network is lost. */
    @Test
    public void aGoodsSearchWithoutNetworkSaysSo() throws Exception {
        // The network is cut before the screen launches, so its very first request fails.
        networkDown(true);
        SearchMallGoodsActivity search = searchGoods("藤编");
        ViewPager pages = search.findViewById(R.id.view_pager);
        await("network lost", () -> visibleTexts(pages.getChildAt(0)).contains("哎呀，网络丢失了！"));
    }
}
