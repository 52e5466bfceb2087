/*
 * Walks the buyer's goods screens against the test backend: the seller side is set up through
 * Seller, and the buyer signs in and clicks through the detail, spec sheet and review screens.
 * Views are found by their text with Screens and withText, and await polls until backend data has
 * been bound. The three tests cover clearing a picked spec, the path from the mall tab to the
 * reviews, and a goods whose single SKU spans three spec rows.
 */
package com.solbedor.yunzhuang.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.ui.activities.MainActivity;
import com.solbedor.yunzhuang.ui.activities.goodsdeta.GoodsSpecificationsActivity;
import com.solbedor.yunzhuang.ui.activities.goodsdeta.ProductDetailPingJiaActivity;
import com.solbedor.yunzhuang.ui.activities.goodsdeta.ProductDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.Mall;

public class GoodsDetailTest extends AppTestSupport {

    /**
     * Clicking a colour twice unselects it, so confirming must ask for a spec instead of going on.
     */
    @Test
    public void aSpecPickedAndClearedAgainIsAskedForOnConfirm() {
        Seller seller = Seller.openShop(backend, "13900003011", "布艺小铺", Mall.SHOP_PERSONAL, null, null);
        Map<String, String> colours = new LinkedHashMap<>();
        colours.put("红色", "59");
        long goodsId = seller.addGoodsWithSpecs("亚麻靠垫", 1005, "颜色", colours, 5);
        signIn("13900003012");
        GoodsSpecificationsActivity specs = launch(GoodsSpecificationsActivity.class, new Intent()
                .putExtra("id", String.valueOf(goodsId)).putExtra("shopId", String.valueOf(seller.shopId)));
        await("specs", () -> Screens.find(specs.getWindow().getDecorView(), "红色") != null);
        View red = Screens.find(specs.getWindow().getDecorView(), "红色");
        red.performClick();
        red.performClick();
        specs.findViewById(R.id.st_sure).performClick();
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyerOpensGoodsPicksASpecAndReadsTheReviews() {
        Seller seller = Seller.openShop(backend, "13900003001", "布艺小屋", Mall.SHOP_PERSONAL, null, null);
        // Each colour maps to its price, and LinkedHashMap keeps the insertion order; 蓝色 at 69 is
        // what later shows as ¥69.0.
        Map<String, String> colours = new LinkedHashMap<>();
        colours.put("红色", "59");
        colours.put("蓝色", "69");
        long goodsId = seller.addGoodsWithSpecs("棉麻抱枕", 1005, "颜色", colours, 5);
        // A second buyer buys the first SKU and leaves a review, so the detail screen has one
        // review to count.
        Seller.register(backend, "13900003002").buyAndReview(seller, goodsId, Mall.of(backend).goods.get(goodsId).skus.get(0).id, "做工很好，颜色正");
        signIn("13900003003");
        // Tab position 3 of the main screen lists the mall goods.
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 3));
        await("mall goods", () -> Screens.find(main.getWindow().getDecorView(), "棉麻抱枕") != null);
        Screens.cardOf(main.getWindow().getDecorView(), "棉麻抱枕", R.id.ll_detail).performClick();

        ProductDetailsActivity detail = startNext(ProductDetailsActivity.class);
        // The detail text includes the fixed spacing after the label, so the match must be exact.
        await("goods detail", () -> visibleTexts(detail).contains("商品名称    棉麻抱枕"));
        assertTrue(visibleTexts(detail).toString(), visibleTexts(detail).containsAll(java.util.Arrays.asList("商品评价（1）", "做工很好，颜色正")));

        // 立即购买 opens the spec sheet; picking 蓝色 must update both the price and the selected-spec
        // text.
        withText(detail.getWindow().getDecorView(), "立即购买").performClick();
        GoodsSpecificationsActivity specs = startNext(GoodsSpecificationsActivity.class);
        await("specs", () -> Screens.find(specs.getWindow().getDecorView(), "蓝色") != null);
        Screens.find(specs.getWindow().getDecorView(), "蓝色").performClick();
        assertEquals("¥69.0", ((TextView) specs.findViewById(R.id.mStvPicTitle)).getText().toString());
        assertEquals("已选：颜色,蓝色", ((TextView) specs.findViewById(R.id.mStvSpecificationsData)).getText().toString());

        // The detail screen is still alive under the spec sheet, so its 全部评价 entry can still be
        // clicked to open the full review list.
        withText(detail.getWindow().getDecorView(), "全部评价").performClick();
        ProductDetailPingJiaActivity reviews = startNext(ProductDetailPingJiaActivity.class);
        await("all reviews", () -> visibleTexts(reviews).contains("做工很好，颜色正"));
    }

    @Test
    public void aGoodsOfThreeSpecsCanBePickedInEveryRow() {
        Seller seller = Seller.openShop(backend, "13900003021", "布艺小栈", Mall.SHOP_PERSONAL, null, null);
        String colour = "{\"attributeName\":\"颜色\",\"attributeValue\":\"红色\"}";
        String size = "{\"attributeName\":\"尺码\",\"attributeValue\":\"L\"}";
        String style = "{\"attributeName\":\"款式\",\"attributeValue\":\"长款\"}";
        // Creates the goods with a raw multipart call: three spec rows and one SKU that combines
        // 红色, L and 长款. The reply's data is the new goods id.
        long goodsId = Long.parseLong(seller.call("api/store/shop/goods/createGoods", form().addFormDataPart("name", "亚麻围巾")
                .addFormDataPart("goodsCategoryId", "1005").addFormDataPart("goodsDesc", "亚麻围巾")
                .addFormDataPart("goodsSpecAttributeJsonList", "[" + colour + "," + size + "," + style + "]")
                .addFormDataPart("goodsSkuJsonList", "[{\"salePrice\":\"39\",\"marketPrice\":\"39\",\"inventory\":5,\"goodsSpecAttributeList\":["
                        + colour + "," + size + "," + style + "]}]")
                .addFormDataPart("pictureFileList", "goods.png", png()).build()).get("data").getAsString());
        signIn("13900003022");
        GoodsSpecificationsActivity specs = launch(GoodsSpecificationsActivity.class, new Intent()
                .putExtra("id", String.valueOf(goodsId)).putExtra("shopId", String.valueOf(seller.shopId)));
        await("specs", () -> withText(specs.getWindow().getDecorView(), "长款") != null);
        // With one SKU covering every row, each value must be enabled before it is clicked, and
        // the selected text lists the rows in order.
        for (String value : new String[]{"红色", "L", "长款"}) {
            View chip = withText(specs.getWindow().getDecorView(), value);
            assertTrue(value + " can be picked", chip.isEnabled());
            chip.performClick();
        }
        assertEquals("已选：颜色,红色,尺码,L,款式,长款", ((TextView) specs.findViewById(R.id.mStvSpecificationsData)).getText().toString());
    }
}
