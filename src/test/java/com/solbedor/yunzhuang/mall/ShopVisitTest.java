/*
 * Follows a buyer through a shop's screens. The tests cover the shop page reached from the mall
 * home with its on-sale and ranking pages and scores, the shop's own goods search, recreation of
 * the shop pages, and leaving the shop info screen while more goods still load. Shops, sales and
 * reviews come from Seller. goodsListed reads a shop info tab's adapter directly, because those
 * tabs' rows are not visible.
 */
package com.solbedor.yunzhuang.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.ui.activities.MainActivity;
import com.solbedor.yunzhuang.ui.activities.mall.StoreEvaluateActivity;
import com.solbedor.yunzhuang.ui.activities.mall.StoreInfoActivity;
import com.solbedor.yunzhuang.ui.activities.store.StoreSearchGoodsActivity;
import com.solbedor.yunzhuang.ui.activities.store.StoreWholesaleActivity;
import com.solbedor.yunzhuang.ui.fragment.mall.MerchandiseOnSaleFragment;
import com.solbedor.yunzhuang.ui.fragment.mall.SalesRankingFragment;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import backend.Mall;

public class ShopVisitTest extends AppTestSupport {

    @Test
    public void buyerVisitsAShopFromTheMallHome() {
        Seller seller = Seller.openShop(backend, "13900004001", "木作小院", Mall.SHOP_PERSONAL, null, null);
        long stool = seller.addGoods("实木小板凳", 1005, "45", 6);
        seller.addGoods("榉木砧板", 1005, "32", 6);
        // A third member buys the stool and reviews it, which gives the stool one sale and the
        // shop a service score of 3.
        Seller.register(backend, "13900004002").buyAndReview(seller, stool, 0, "板凳很结实");
        signIn("13900004003");
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 3));
        await("mall shops", () -> Screens.find(main.getWindow().getDecorView(), "木作小院") != null);
        // R.id.mLinStoreInfo is the clickable part of the shop's card on the mall tab.
        Screens.cardOf(main.getWindow().getDecorView(), "木作小院", R.id.mLinStoreInfo).performClick();

        StoreWholesaleActivity shop = startNext(StoreWholesaleActivity.class);
        ViewPager pages = shop.findViewById(R.id.viewPager);
        await("goods on sale", () -> AppTestSupport.visibleTexts(pages.getChildAt(0)).contains("0 榉木砧板"));
        pages.setCurrentItem(1);
        // Reading text 0 needs the ranking rows present, so the test waits for the page to hold
        // more than two texts.
        await("sales ranking", () -> AppTestSupport.visibleTexts(pages.getChildAt(1)).size() > 2);
        // The stool is the only goods sold, so it heads the ranking ahead of the chopping board.
        assertEquals("0 实木小板凳", AppTestSupport.visibleTexts(pages.getChildAt(1)).get(0));
        // The service score 3 from buyAndReview is shown with one decimal.
        assertEquals("3.0", ((TextView) shop.findViewById(R.id.st_serviceAttitude)).getText().toString());

        shop.findViewById(R.id.ll_storeInfo).performClick();
        StoreEvaluateActivity evaluations = startNext(StoreEvaluateActivity.class);
        await("shop scores", () -> "3.0".equals(((TextView) evaluations.findViewById(R.id.st_evaluateII)).getText().toString()));

        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        // 广场: the mean of the scores 5, 3 and 5
        await("square score", () -> AppTestSupport.visibleTexts(main).contains("4.3"));
    }

    @Test
    public void searchingTheShopListsItsMatchingGoods() {
        Seller seller = Seller.openShop(backend, "13900004011", "榆木工坊", Mall.SHOP_PERSONAL, null, null);
        seller.addGoods("榆木托盘", 1005, "58", 6);
        seller.addGoods("榉木砧板", 1005, "32", 6);
        signIn("13900004012");
        // This screen takes the shop id as an int extra "id", so the long id is narrowed.
        StoreWholesaleActivity shop = launch(StoreWholesaleActivity.class, new Intent().putExtra("id", (int) seller.shopId));
        // iv_blackFold opens the shop's own goods search.
        shop.findViewById(R.id.iv_blackFold).performClick();
        StoreSearchGoodsActivity search = startNext(StoreSearchGoodsActivity.class);
        ((EditText) search.findViewById(R.id.et_content)).setText("托盘");
        // The search runs on tv_search's click, after the keyword is typed.
        search.findViewById(R.id.tv_search).performClick();
        await("goods found", () -> AppTestSupport.visibleTexts(search).contains("0 榆木托盘"));
        assertFalse(AppTestSupport.visibleTexts(search).contains("0 榉木砧板"));
    }

    @Test
    public void theShopsGoodsStayListedWhenTheScreenTurns() {
        Seller seller = Seller.openShop(backend, "13900004021", "柳木小铺", Mall.SHOP_PERSONAL, null, null);
        seller.addGoods("柳编果篮", 1005, "26", 6);
        signIn("13900004022");
        ActivityController<StoreWholesaleActivity> shop = Robolectric.buildActivity(StoreWholesaleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreWholesaleActivity.class).putExtra("id", (int) seller.shopId)).setup();
        await("goods on sale", () -> AppTestSupport.visibleTexts(shop.get()).contains("0 柳编果篮"));
        // Recreation acts as a rotation, and the goods must show again for the shop id in the
        // intent.
        shop.recreate();
        await("goods on sale after turning", () -> AppTestSupport.visibleTexts(shop.get()).contains("0 柳编果篮"));
        shop.pause().stop().destroy();
    }

    /** The goods the list of the shop info screen's tab holds (its header leaves the pages no height to show them). */
    private static int goodsListed(StoreInfoActivity shop, Class<? extends Fragment> tab) {
        // A tab without a view counts as listing nothing, so callers waiting for 1 keep polling.
        View view = fragmentView(shop, tab);
        if (view == null) return 0;
        View list = view.findViewById(R.id.recyclerview);
        // The list id may sit on a CustomRecyclerView that wraps the real RecyclerView, or on a
        // plain RecyclerView, and both cases are read.
        RecyclerView rows = list instanceof CustomRecyclerView ? ((CustomRecyclerView) list).recyclerView : (RecyclerView) list;
        // Counting the adapter's data and not the visible rows is what lets goods be counted when
        // the pages have no height.
        return ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size();
    }

    @Test
    public void theShopInfoScreenListsTheGoodsOnSale() {
        Seller seller = Seller.openShop(backend, "13946200001", "桦木小铺", Mall.SHOP_PERSONAL, null, null);
        seller.addGoods("桦木书架", 1005, "88", 6);
        signIn("13946200002");
        // StoreInfoActivity takes the shop id as a string extra "shopId", unlike the int "id" of
        // StoreWholesaleActivity.
        StoreInfoActivity shop = launch(StoreInfoActivity.class, new Intent().putExtra("shopId", String.valueOf(seller.shopId)));
        await("goods on sale", () -> goodsListed(shop, MerchandiseOnSaleFragment.class) == 1);
    }

    @Test
    public void theShopInfoTabsKeepTheShopWhenTheScreenTurns() {
        Seller seller = Seller.openShop(backend, "13946200011", "枫木小铺", Mall.SHOP_PERSONAL, null, null);
        seller.addGoods("枫木茶几", 1005, "66", 6);
        signIn("13946200012");
        ActivityController<StoreInfoActivity> shop = Robolectric.buildActivity(StoreInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreInfoActivity.class).putExtra("shopId", String.valueOf(seller.shopId))).setup();
        await("goods on sale", () -> goodsListed(shop.get(), MerchandiseOnSaleFragment.class) == 1);
        shop.recreate();
        // After recreation both tabs must find the shop again, each listing its one goods.
        await("both tabs after turning", () -> goodsListed(shop.get(), MerchandiseOnSaleFragment.class) == 1
                && goodsListed(shop.get(), SalesRankingFragment.class) == 1);
        shop.pause().stop().destroy();
    }

    /** Leaving the shop info screen while more goods are on their way: their reply lands on no screen. */
    @Test
    public void leavingTheShopInfoScreenWhileMoreGoodsLoad() {
        // The list is taken first, so failures from replies that land after the screen is
        // destroyed are recorded.
        List<Throwable> crashes = mainThreadCrashes();
        Seller seller = Seller.openShop(backend, "13946200021", "杉木小铺", Mall.SHOP_PERSONAL, null, null);
        seller.addGoods("杉木衣架", 1005, "39", 6);
        signIn("13946200022");
        ActivityController<StoreInfoActivity> shop = Robolectric.buildActivity(StoreInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreInfoActivity.class).putExtra("shopId", String.valueOf(seller.shopId))).setup();
        await("both tabs", () -> goodsListed(shop.get(), MerchandiseOnSaleFragment.class) == 1
                && goodsListed(shop.get(), SalesRankingFragment.class) == 1);
        // The store's monitor is held while loading more and tearing down, so replies that need
        // the store come back only after the activity is gone.
        synchronized (backend.store()) {
            // the user pulls up for more on both tabs and leaves before the pages come back
            for (Fragment f : shop.get().getSupportFragmentManager().getFragments()) {
                // Only the two goods tabs carry the refresh layout reached for here.
                if (f instanceof MerchandiseOnSaleFragment || f instanceof SalesRankingFragment) {
                    ((SmartRefreshLayout) f.getView().findViewById(R.id.refreshLayout)).autoLoadMore();
                }
            }
            // Idling runs the load-more work queued on the main thread, so both requests are sent
            // before teardown.
            shadowOf(Looper.getMainLooper()).idle();
            shop.pause().stop().destroy();
        }
        // Once the lock is released, the pending replies arrive for a destroyed screen.
        letRepliesLand();
        // An empty list means no late reply crashed on the missing screen.
        assertEquals("[]", crashes.toString());
    }
}
