/*
 * Checks the mall tab of the main screen and the hot-shops screen. One test recreates the
 * hot-shops activity, as a rotation would, and counts the hot-seller fragments left afterwards.
 * The other opens two shops of different types, starts on the mall tab and turns the pager page by
 * page, checking that each page lists only its own shops or goods.
 */
package com.solbedor.yunzhuang.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.ui.activities.MainActivity;
import com.solbedor.yunzhuang.ui.activities.mall.found.MallSellerHotActivity;
import com.solbedor.yunzhuang.ui.fragment.MallHotSellerFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Mall;

public class MallHomeTest extends AppTestSupport {

    @Test
    public void hotShopsScreenKeepsOneListAfterARotation() {
        signIn("13900001004");
        ActivityController<MallSellerHotActivity> hot = Robolectric.buildActivity(MallSellerHotActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MallSellerHotActivity.class)).setup();
        // Recreation restores the fragments the manager saved. If the activity also added a fresh
        // list on top of those, the count below would be 2.
        hot.recreate();
        long lists = hot.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MallHotSellerFragment).count();
        // The count is taken before teardown, and teardown runs before the assertion, so the
        // activity is released even when the check fails.
        hot.pause().stop().destroy();
        assertEquals(1, lists);
    }

    @Test
    public void mallTabShowsTheShopsAndGoodsSellersCreated() {
        // This is the only shop with coordinates, so only it can show a distance on the nearby
        // page.
        Seller small = Seller.openShop(backend, "13900001001", "青禾小铺", Mall.SHOP_PERSONAL, 30.506293, 114.17349);
        small.addGoods("手工竹篮", 1005, "39.90", 5);
        Seller.openShop(backend, "13900001003", "谜底自营", Mall.SHOP_SELF_SUPPORT, null, null).addGoods("青瓷茶杯", 1028, "88", 3);
        signIn("13900001002");
        // The "position" extra 3 opens the main screen on its mall tab.
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 3));
        ViewPager pages = main.findViewById(R.id.viewpager);
        await("hot shops and goods", () -> AppTestSupport.visibleTexts(pages.getChildAt(0)).containsAll(java.util.Arrays.asList("青禾小铺", "0 手工竹篮", "0 青瓷茶杯")));

        pages.setCurrentItem(1);
        pages.setCurrentItem(2);
        // the shop 0.01 degrees of longitude east of the device's position
        await("nearby shops", () -> AppTestSupport.visibleTexts(pages.getChildAt(2)).contains("0.96km"));
        // A distance built from a missing value would print as "nullkm", and no such text may
        // show.
        assertFalse(AppTestSupport.visibleTexts(pages.getChildAt(2)).contains("nullkm"));

        pages.setCurrentItem(3);
        pages.setCurrentItem(4);
        await("life aesthetics goods", () -> AppTestSupport.visibleTexts(pages.getChildAt(3)).contains("0 青瓷茶杯"));
        await("retail goods", () -> AppTestSupport.visibleTexts(pages.getChildAt(4)).contains("0 手工竹篮"));
        // The self-support cup belongs on the life-aesthetics page (3), so the retail page (4)
        // must not list it.
        assertFalse(AppTestSupport.visibleTexts(pages.getChildAt(4)).contains("0 青瓷茶杯"));
        await("life aesthetics categories", () -> AppTestSupport.visibleTexts(pages.getChildAt(3)).contains("美妆"));
    }
}
