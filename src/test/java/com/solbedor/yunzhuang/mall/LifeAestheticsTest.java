/*
 * Drives the life-aesthetics screens against the test backend: a shop is opened and stocked
 * through Seller, a buyer signs in, and the test waits for the goods texts to show. One test goes
 * from the main screen's entry, through the shop's carousel, to the list of goods that the
 * carousel entry names. The other hosts the goods fragment alone in a bare activity and hands it a
 * shop id in its arguments.
 */
package com.solbedor.yunzhuang.mall;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.ui.activities.MainActivity;
import com.solbedor.yunzhuang.ui.activities.esthetics.LifeAestheticsActivity;
import com.solbedor.yunzhuang.ui.activities.esthetics.RotationGoodsListActivity;
import com.solbedor.yunzhuang.ui.activities.mall.esthetics.MallLifeAestheticsGoodsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Mall;

public class LifeAestheticsTest extends AppTestSupport {

    @Test
    public void lifeAestheticsShopAndItsBannerGoodsList() {
        // A self-support shop with no coordinates gets three goods in one category, and the ad
        // will name only two of them.
        Seller midi = Seller.openShop(backend, "13900006001", "谜底生活馆", Mall.SHOP_SELF_SUPPORT, null, null);
        long vase = midi.addGoods("粗陶花瓶", 1028, "128", 4);
        long scarf = midi.addGoods("真丝方巾", 1028, "199", 4);
        midi.addGoods("香薰蜡烛", 1028, "59", 4);
        // a carousel entry of the shop naming two of its goods (platform data, no client creates it)
        JsonObject ad = new JsonObject();
        ad.addProperty("id", 90);
        ad.addProperty("type", 1);
        ad.addProperty("title", "春日好物");
        ad.addProperty("picture", "[{\"path\": \"ads/banner-1.jpg\"}]");
        ad.addProperty("status", 1);
        ad.addProperty("skipType", 2);
        ad.addProperty("shopId", midi.shopId);
        // goodsIdList is the comma-joined goods ids; for ids 12 and 13 it reads "12,13". The
        // candle is left out so the banner list can be told apart from the whole shop.
        ad.addProperty("goodsIdList", vase + "," + scarf);
        // The entry is written straight into the backend's store before the buyer signs in, so it
        // is already there when the screens first load.
        backend.store().data("advertisements").add(ad);
        signIn("13900006002");
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.mImgLifeAesthetics).performClick();
        LifeAestheticsActivity life = startNext(LifeAestheticsActivity.class);
        // The candle appears only in the shop's own listing, so seeing it shows the shop's goods
        // loaded before the carousel is touched.
        await("life aesthetics goods", () -> visibleTexts(life).contains("0 香薰蜡烛"));

        ViewGroup carousel = life.findViewById(R.id.scrollView);
        // The carousel fills after its reply arrives, and clicking child 0 before it has children
        // would fail.
        await("carousel", () -> carousel.getChildCount() > 0);
        carousel.getChildAt(0).performClick();
        RotationGoodsListActivity list = startNext(RotationGoodsListActivity.class);
        await("banner goods", () -> visibleTexts(list).contains("0 真丝方巾"));
        assertTrue(visibleTexts(list).contains("0 粗陶花瓶"));
        // The candle belongs to the shop but not to goodsIdList, so its absence shows the list
        // follows the ad and not the whole shop.
        assertFalse(visibleTexts(list).contains("0 香薰蜡烛"));
    }

    @Test
    public void theGoodsPageListsTheGoodsOfTheShopItIsGiven() {
        Seller shop = Seller.openShop(backend, "13900006011", "好物小店", Mall.SHOP_PERSONAL, null, null);
        shop.addGoods("手作陶杯", 1028, "68", 4);
        signIn("13900006012");
        MallLifeAestheticsGoodsFragment goods = new MallLifeAestheticsGoodsFragment();
        Bundle args = new Bundle();
        // The fragment is handed an int "shopId", so the long id is narrowed; an id beyond int
        // range would wrap.
        args.putInt("shopId", (int) shop.shopId);
        goods.setArguments(args);
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow attaches the fragment at once, so its view exists before the wait starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, goods).commitNow();
        await("the shop's goods", () -> visibleTexts(host).contains("0 手作陶杯"));
    }
}
