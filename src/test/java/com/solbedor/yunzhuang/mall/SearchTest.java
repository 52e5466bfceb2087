/*
 * Covers the search paths from the mall tab: a goods search through the search-entry screen, a
 * shop search from the pager's page 1, and a results screen whose 小店零售 tab keeps its filter
 * through recreation. Each test opens shops through Seller, signs a buyer in and opens the mall
 * tab with mallTab. It then types a keyword and follows each started activity with startNext, or
 * with a Robolectric controller where the screen is recreated.
 */
package com.solbedor.yunzhuang.mall;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.ui.activities.MainActivity;
import com.solbedor.yunzhuang.ui.activities.mall.found.MallFoundSearchAboutActivity;
import com.solbedor.yunzhuang.ui.activities.mall.found.MallFoundSearchShopSquareListActivity;
import com.solbedor.yunzhuang.ui.activities.search.SearchMallGoodsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import backend.Mall;

public class SearchTest extends AppTestSupport {

    private static MainActivity mallTab() {
        // The "position" extra 3 selects the mall tab of the main screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 3);
        return launch(MainActivity.class, intent);
    }

    /** Goods a seller just put on sale are found by a buyer's keyword search. */
    @Test
    public void buyerFindsTheGoodsASellerPutOnSale() {
        Seller seller = Seller.openShop(backend, "13900002001", "竹编工坊", Mall.SHOP_PERSONAL, null, null);
        seller.addGoods("竹编果盘", 1005, "25", 4);
        seller.addGoods("陶土花盆", 1005, "18", 4);
        signIn("13900002002");
        MainActivity main = mallTab();
        // The text "搜索" labels both the entry on the mall tab and the button on the next screen.
        withText(main.getWindow().getDecorView(), "搜索").performClick();
        MallFoundSearchAboutActivity about = startNext(MallFoundSearchAboutActivity.class);
        ((EditText) about.findViewById(R.id.et_content)).setText("竹编");
        withText(about.getWindow().getDecorView(), "搜索").performClick();
        SearchMallGoodsActivity results = startNext(SearchMallGoodsActivity.class);
        await("search results", () -> visibleTexts(results).contains("0 竹编果盘"));
        // The check runs on the joined text, so the flower pot may appear in no text at all,
        // whatever the row's wording.
        assertFalse(visibleTexts(results).toString().contains("陶土花盆"));
    }

    @Test
    public void shopSquareSearchFindsShopsByName() {
        Seller.openShop(backend, "13900002003", "山茶小馆", Mall.SHOP_PERSONAL, null, null);
        Seller.openShop(backend, "13900002004", "渔具之家", Mall.SHOP_ENTERPRISE, null, null);
        signIn("13900002005");
        MainActivity main = mallTab();
        ViewPager pages = main.findViewById(R.id.viewpager);
        // Page 1 of the mall pager holds the shop-search entry tapped next.
        pages.setCurrentItem(1);
        withText(pages, "搜索店铺").performClick();
        MallFoundSearchAboutActivity about = startNext(MallFoundSearchAboutActivity.class);
        ((EditText) about.findViewById(R.id.et_content)).setText("山茶");
        withText(about.getWindow().getDecorView(), "搜索").performClick();
        MallFoundSearchShopSquareListActivity shops = startNext(MallFoundSearchShopSquareListActivity.class);
        await("shop results", () -> visibleTexts(shops).contains("山茶小馆"));
        assertFalse(visibleTexts(shops).toString().contains("渔具之家"));
    }

    /** The texts on the 小店零售 tab of the results (none while it has no view). */
    private static List<String> retailTab(SearchMallGoodsActivity results) {
        // The tag follows the "android:switcher:<pager id>:<position>" form that fragment pager
        // adapters give their pages, so position 3 is the 小店零售 tab, before or after recreation.
        Fragment tab = results.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":3");
        return visibleTexts(tab == null ? null : tab.getView());
    }

    @Test
    public void aSellerTabKeepsItsFilterWhenTheScreenTurns() {
        Seller.openShop(backend, "13946900001", "竹韵批发", Mall.SHOP_ENTERPRISE, null, null).addGoods("竹编提篮", 1005, "30", 4);
        Seller.openShop(backend, "13946900002", "竹影小店", Mall.SHOP_PERSONAL, null, null).addGoods("竹编果盘", 1005, "25", 4);
        signIn("13946900003");
        MainActivity main = mallTab();
        withText(main.getWindow().getDecorView(), "搜索").performClick();
        MallFoundSearchAboutActivity about = startNext(MallFoundSearchAboutActivity.class);
        ((EditText) about.findViewById(R.id.et_content)).setText("竹编");
        withText(about.getWindow().getDecorView(), "搜索").performClick();
        // The screen is built from the intent that the search button started, not through
        // startNext, so the controller can recreate it later.
        ActivityController<SearchMallGoodsActivity> results = Robolectric.buildActivity(SearchMallGoodsActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        tap(results.get().getWindow().getDecorView(), "小店零售");
        await("retail goods", () -> retailTab(results.get()).contains("0 竹编果盘"));

        // Recreation acts as a rotation, and the tab must come back still showing retail goods.
        results.recreate();
        await("retail goods after turning", () -> retailTab(results.get()).contains("0 竹编果盘"));
        // The wholesale shop's basket showing up here would mean the tab lost its shop-type
        // filter.
        assertFalse(retailTab(results.get()).toString().contains("竹编提篮"));
        // Teardown ends the controller's activity so it outlives no test.
        results.pause().stop().destroy();
    }
}
