/*
 * Checks the wholesale and retail channels reached from the main screen. An enterprise shop's
 * goods show under a wholesale category, a personal shop's goods show under retail, and neither
 * appears in the other's list. The second test recreates the wholesale screen before use, to show
 * that the sub-categories and the shop-type filter survive.
 */
package com.solbedor.yunzhuang.mall;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.ui.activities.MainActivity;
import com.solbedor.yunzhuang.ui.activities.mall.RetailShopActivity;
import com.solbedor.yunzhuang.ui.activities.mall.WholesaleCategoryListActivity;
import com.solbedor.yunzhuang.ui.activities.mall.WholesaleShopActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Mall;

public class ShopChannelsTest extends AppTestSupport {

    @Test
    public void wholesaleAndRetailChannelsListTheirShopsGoods() {
        // Both shops list goods in the same category, so only the shop type can separate them.
        Seller.openShop(backend, "13900005001", "华东服饰批发", Mall.SHOP_ENTERPRISE, null, null).addGoods("纯棉衬衫", 1101, "80", 50);
        Seller.openShop(backend, "13900005002", "阿梅小店", Mall.SHOP_PERSONAL, null, null).addGoods("手织毛衣", 1101, "120", 2);
        signIn("13900005003");
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(main.getWindow().getDecorView(), "批发");
        WholesaleShopActivity wholesale = startNext(WholesaleShopActivity.class);
        // The sub-category tiles arrive with a reply, so the test waits for "男装" before
        // Screens.cardOf looks for it.
        await("sub-categories", () -> Screens.find(wholesale.getWindow().getDecorView(), "男装") != null);
        // The image view in the card around "男装" is the click target that opens the category's
        // goods.
        Screens.cardOf(wholesale.getWindow().getDecorView(), "男装", R.id.iv_img).performClick();
        WholesaleCategoryListActivity list = startNext(WholesaleCategoryListActivity.class);
        await("category goods", () -> visibleTexts(list).contains("0 纯棉衬衫"));
        assertFalse(visibleTexts(list).contains("0 手织毛衣"));

        // The main activity is still alive under the opened screens, so its 小店零售 entry is tapped
        // directly for the second channel.
        tap(main.getWindow().getDecorView(), "小店零售");
        RetailShopActivity retail = startNext(RetailShopActivity.class);
        await("retail goods", () -> visibleTexts(retail).contains("0 手织毛衣"));
        assertFalse(visibleTexts(retail).contains("0 纯棉衬衫"));
    }

    @Test
    public void wholesaleCategoriesKeepTheirCategoryAndShopTypeWhenTheScreenTurns() {
        Seller.openShop(backend, "13946900011", "江南布艺批发", Mall.SHOP_ENTERPRISE, null, null).addGoods("亚麻衬衫", 1101, "90", 50);
        Seller.openShop(backend, "13946900012", "小棉袄", Mall.SHOP_PERSONAL, null, null).addGoods("棉麻长裤", 1101, "60", 2);
        signIn("13946900013");
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(main.getWindow().getDecorView(), "批发");
        // A controller is built from the started intent so the screen can be recreated below.
        ActivityController<WholesaleShopActivity> wholesale = Robolectric.buildActivity(WholesaleShopActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        await("sub-categories", () -> Screens.find(wholesale.get().getWindow().getDecorView(), "男装") != null);

        // Recreation, as on a rotation, must keep both the category list and the enterprise
        // filter.
        wholesale.recreate();
        await("sub-categories after turning", () -> Screens.find(wholesale.get().getWindow().getDecorView(), "男装") != null);
        Screens.cardOf(wholesale.get().getWindow().getDecorView(), "男装", R.id.iv_img).performClick();
        WholesaleCategoryListActivity list = startNext(WholesaleCategoryListActivity.class);
        await("category goods", () -> visibleTexts(list).contains("0 亚麻衬衫"));
        // The personal shop's trousers share the category, so their absence shows the shop type
        // was kept after recreation.
        assertFalse(visibleTexts(list).contains("0 棉麻长裤"));
        wholesale.pause().stop().destroy();
    }
}
