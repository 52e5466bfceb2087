package com.solbedor.yunzhuang.mall;

import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.ui.activities.MainActivity;
import com.solbedor.yunzhuang.ui.activities.mall.RetailShopActivity;
import com.solbedor.yunzhuang.ui.activities.mall.WholesaleCategoryListActivity;
import com.solbedor.yunzhuang.ui.activities.mall.WholesaleShopActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.Mall;

public class ShopChannelsTest extends AppTestSupport {

    @Test
    public void wholesaleAndRetailChannelsListTheirShopsGoods() {
        Seller.openShop(backend, "13900005001", "华东服饰批发", Mall.SHOP_ENTERPRISE, null, null).addGoods("纯棉衬衫", 1101, "80", 50);
        Seller.openShop(backend, "13900005002", "阿梅小店", Mall.SHOP_PERSONAL, null, null).addGoods("手织毛衣", 1101, "120", 2);
        signIn("13900005003");
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(main.getWindow().getDecorView(), "批发");
        WholesaleShopActivity wholesale = startNext(WholesaleShopActivity.class);
        await("sub-categories", () -> Screens.find(wholesale.getWindow().getDecorView(), "男装") != null);
        Screens.cardOf(wholesale.getWindow().getDecorView(), "男装", R.id.iv_img).performClick();
        WholesaleCategoryListActivity list = startNext(WholesaleCategoryListActivity.class);
        await("category goods", () -> visibleTexts(list).contains("0 纯棉衬衫"));
        assertFalse(visibleTexts(list).contains("0 手织毛衣"));

        tap(main.getWindow().getDecorView(), "小店零售");
        RetailShopActivity retail = startNext(RetailShopActivity.class);
        await("retail goods", () -> visibleTexts(retail).contains("0 手织毛衣"));
        assertFalse(visibleTexts(retail).contains("0 纯棉衬衫"));
    }
}
