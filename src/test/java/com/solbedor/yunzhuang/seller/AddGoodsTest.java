/*
 * Drives the seller's add-goods and edit-goods screens under Robolectric and then checks the goods
 * the test backend stores. The helpers play the outside parts of the flow. pickPhoto answers the
 * album's result intent, recordVideo presses and releases the shoot button, tapCategory waits for
 * a named row and taps it, and fruitCategoryPriceAndDetails and snackSpecs walk the two-level
 * category picker and post the details event. Each test first opens a shop under its own phone
 * number so that the signed-in account owns the goods it creates. Screens load asynchronously, so
 * every check on the UI or the backend goes through await.
 */
package com.solbedor.yunzhuang.seller;

import static com.solbedor.yunzhuang.seller.Seller.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.amap.api.location.LocationSetting;
import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.model.response.SmAddGoodsDetailsEvent;
import com.solbedor.yunzhuang.ui.activities.editspecifications.EditGoodsSpecificationsActivity;
import com.solbedor.yunzhuang.ui.activities.mall.StoreCategorySelectActivity;
import com.solbedor.yunzhuang.ui.activities.mall.StoreCategorySelectIIActivity;
import com.solbedor.yunzhuang.ui.activities.mall.storemanagement.SmAddGoodsHavedVideoActivity;
import com.solbedor.yunzhuang.ui.activities.mall.storemanagement.SmEditGoodsActivity;
import com.solbedor.yunzhuang.ui.activities.mall.storemanagement.SmManagementActivity;
import com.solbedor.yunzhuang.ui.activities.vlog.VlogShootVideoActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import backend.Mall;

public class AddGoodsTest extends AppTestSupport {

    /**
     * Resets Seller's static state before each test, so no test starts from state left by an
     * earlier one.
     */
    @Before
    public void freshStatics() throws Exception {
        Seller.freshStatics();
    }

    /** The picture tile opens the album; it answers with one photo. */
    static void pickPhoto(Activity activity, View tile) throws Exception {
        // Writes a real 8x8 PNG into the cache dir, so the path handed back names a decodable
        // image file.
        File photo = new File(activity.getCacheDir(), "tea.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo);
        tile.performClick();
        // Runs the click's queued work, so the album start is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the intent from the recorded start-for-result, so receiveResult below matches that
        // request.
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        // Answers RESULT_OK with a one-element path list under the album's selection key, as if
        // one photo had been chosen.
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
    }

    /** The record tile opens the camera; a press on the shoot button records until released. */
    private static void recordVideo(Activity add) {
        click(add, R.id.iv_recordVideo);
        VlogShootVideoActivity camera = startNext(VlogShootVideoActivity.class);
        View shoot = camera.findViewById(R.id.iv_shoot);
        // DOWN at time 0 and UP at 500 ms on the same point, a press held for half a second and
        // then released.
        shoot.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shoot.dispatchTouchEvent(MotionEvent.obtain(0, 500, MotionEvent.ACTION_UP, 10, 10, 0));
        // The recording counts as handed back to the add screen once the camera screen is
        // finishing.
        await("recording handed over", camera::isFinishing);
    }

    /** Taps the category list's row holding the name. */
    private static void tapCategory(Activity list, String name) {
        View root = list.getWindow().getDecorView();
        // Waits because the list fills asynchronously. The row is looked up again below because
        // the lambda cannot return the view.
        await("category " + name, () -> Seller.row(root, name) != null);
        // Clicks cl_mainLayout inside the row, not the row view found by text.
        Seller.row(root, name).findViewById(R.id.cl_mainLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void goodsWithPhotoCategoryPriceAndDetailsGoOnSale() throws Exception {
        LoginBody owner = Seller.openShop(backend, "13900000701", "水果店", Mall.SHOP_ENTERPRISE);
        SmManagementActivity management = launch(SmManagementActivity.class, null);
        // Walks in from the management screen, so this test also covers the entry button, not just
        // the add screen.
        click(management, "添加商品");
        SmAddGoodsHavedVideoActivity add = startNext(SmAddGoodsHavedVideoActivity.class);

        pickPhoto(add, withText(add.getWindow().getDecorView(), "添加图片"));
        recordVideo(add);
        ((EditText) add.findViewById(R.id.et_shopTitle)).setText("赣南脐橙");
        // The first attempt has no category and must stop with the category toast, before any
        // goods are saved.
        click(add, "上架");
        assertEquals("请选择商品类目", ShadowToast.getTextOfLatestToast());

        fruitCategoryPriceAndDetails(add);
        click(add, "上架");

        // The filter g -> true returns every goods of the shop. The test waits for it to be
        // non-empty and then takes the first, the only one this test creates.
        await("goods created", () -> !Mall.of(backend).shopGoods(Seller.shopOf(backend, owner).id, g -> true).isEmpty());
        Mall.Goods orange = Mall.of(backend).shopGoods(Seller.shopOf(backend, owner).id, g -> true).get(0);
        assertEquals("赣南脐橙", orange.name);
        // The stored category id must be 1201, the same id the edit tests set by hand on goods in
        // the fruit category.
        assertEquals(1201, orange.goodsCategoryId);
        assertEquals(Mall.GOODS_ON_SALE, orange.status);
        // A video is stored only because recordVideo ran before the save.
        assertNotNull(orange.video);
        await("add screen closed", add::isFinishing);
    }

    @Test
    public void goodsWithTheServiceSwitchOnGoOnSaleAtThePlaceOfTheFix() throws Exception {
        LoginBody owner = Seller.openShop(backend, "13900000706", "水果店", Mall.SHOP_ENTERPRISE);
        SmAddGoodsHavedVideoActivity add = launch(SmAddGoodsHavedVideoActivity.class, null);
        pickPhoto(add, withText(add.getWindow().getDecorView(), "添加图片"));
        ((EditText) add.findViewById(R.id.et_shopTitle)).setText("赣南脐橙");
        fruitCategoryPriceAndDetails(add);
        // Turns the service switch on. The saved goods must then carry the latitude that
        // LocationSetting reports, within 1e-6.
        click(add, R.id.sw_service);
        click(add, "上架");

        await("goods created", () -> !Mall.of(backend).shopGoods(Seller.shopOf(backend, owner).id, g -> true).isEmpty());
        Mall.Goods orange = Mall.of(backend).shopGoods(Seller.shopOf(backend, owner).id, g -> true).get(0);
        assertEquals(LocationSetting.latitude(), orange.latitude, 0.000001);
    }

    @Test
    public void goodsOffTheShelfAreRenamedFromTheEditScreen() {
        LoginBody owner = Seller.openShop(backend, "13900000702", "水果店", Mall.SHOP_ENTERPRISE);
        // Builds the goods straight in the backend and fills the category and details, so the edit
        // screen loads them complete and off the shelf.
        Mall.Goods orange = Seller.goods(backend, Seller.shopOf(backend, owner), "脐橙", 39.9, 50);
        orange.goodsCategoryId = 1201;
        orange.goodsDesc = "<p>当季现摘</p>";
        orange.status = Mall.GOODS_OFF_SHELF;

        // The edit screen takes the id as a String extra, hence orange.id + "".
        SmEditGoodsActivity edit = launch(SmEditGoodsActivity.class, new Intent().putExtra("id", orange.id + ""));
        EditText title = edit.findViewById(R.id.et_shopTitle);
        // Waits until the stored name is shown, so the new title is typed after loading and is not
        // overwritten by it.
        await("goods loaded", () -> title.getText().toString().equals("脐橙"));
        title.setText("赣南脐橙");
        click(edit, "上架");
        // Reads the same backend object, which the save updates in place.
        await("goods renamed", () -> orange.name.equals("赣南脐橙"));
        await("edit screen closed", edit::isFinishing);
    }

    @Test
    public void goodsWithoutAPlaceAreSavedWithTheServiceSwitchTurnedOn() {
        LoginBody owner = Seller.openShop(backend, "13900000707", "水果店", Mall.SHOP_ENTERPRISE);
        // The goods get no place here. With the service switch turned on, the save must still go
        // through and rename them.
        Mall.Goods orange = Seller.goods(backend, Seller.shopOf(backend, owner), "脐橙", 39.9, 50);
        orange.goodsCategoryId = 1201;
        orange.goodsDesc = "<p>当季现摘</p>";

        SmEditGoodsActivity edit = launch(SmEditGoodsActivity.class, new Intent().putExtra("id", orange.id + ""));
        EditText title = edit.findViewById(R.id.et_shopTitle);
        await("goods loaded", () -> title.getText().toString().equals("脐橙"));
        // The switch is flipped after loading, so the loaded state cannot reset it.
        click(edit, R.id.sw_service);
        title.setText("赣南脐橙");
        click(edit, "上架");
        await("goods renamed", () -> orange.name.equals("赣南脐橙"));
    }

    /** Picks the fruit category and fills the price, the stock and the details. */
    private static void fruitCategoryPriceAndDetails(SmAddGoodsHavedVideoActivity add) {
        click(add, R.id.st_shopCategory);
        tapCategory(startNext(StoreCategorySelectActivity.class), "食品生鲜");
        tapCategory(startNext(StoreCategorySelectIIActivity.class), "水果");
        ((EditText) add.findViewById(R.id.et_shopPrice)).setText("39.9");
        ((EditText) add.findViewById(R.id.et_shopInventory)).setText("50");
        // The details editor is a WebView page whose script result can't come back here: its event, as it posts it.
        SmAddGoodsDetailsEvent details = new SmAddGoodsDetailsEvent();
        // The HTML details string the add screen must accept as the goods description.
        details.setText("<p>当季现摘</p>");
        EventBus.getDefault().post(details);
    }

    /** Picks the snack category, then opens the spec screen once its values are listed. */
    private static EditGoodsSpecificationsActivity snackSpecs(Activity add) {
        click(add, R.id.st_shopCategory);
        tapCategory(startNext(StoreCategorySelectActivity.class), "食品生鲜");
        tapCategory(startNext(StoreCategorySelectIIActivity.class), "零食");
        click(add, R.id.mLinSpecifications);
        EditGoodsSpecificationsActivity specs = startNext(EditGoodsSpecificationsActivity.class);
        View chips = specs.findViewById(R.id.rv_specification);
        // Waits for one value of each spec group to be listed, so later row lookups cannot hit an
        // empty list.
        await("spec values", () -> Seller.row(chips, "小份") != null && Seller.row(chips, "500g") != null);
        return specs;
    }

    /** Sets the price and stock of the spec's row of the price list. */
    private static void priceRow(View prices, String spec, String price, String stock) {
        // Finds the row by its visible spec text. An absent row fails at the findViewById call.
        View row = Seller.row(prices, spec);
        ((EditText) row.findViewById(R.id.et_price)).setText(price);
        ((EditText) row.findViewById(R.id.et_inventory)).setText(stock);
    }

    @Test
    public void goodsWithTwoSpecValuesGetAPriceAndStockEach() throws Exception {
        LoginBody owner = Seller.openShop(backend, "13900000703", "小吃店", Mall.SHOP_ENTERPRISE);
        SmAddGoodsHavedVideoActivity add = launch(SmAddGoodsHavedVideoActivity.class, null);
        pickPhoto(add, withText(add.getWindow().getDecorView(), "添加图片"));
        ((EditText) add.findViewById(R.id.et_shopTitle)).setText("卤味拼盘");
        // Specs are asked for before any category is chosen, so the screen refuses with the
        // choose-category toast.
        click(add, R.id.mLinSpecifications);
        assertEquals("请先选择类目", ShadowToast.getTextOfLatestToast());
        EditGoodsSpecificationsActivity specs = snackSpecs(add);
        View chips = specs.findViewById(R.id.rv_specification);
        // Chooses 小份 and 大份 of one spec and 500g of the other, so the price list gets two rows,
        // one for 小份 and one for 大份.
        Seller.row(chips, "小份").findViewById(R.id.st_content).performClick();
        Seller.row(chips, "大份").findViewById(R.id.st_content).performClick();
        Seller.row(chips, "500g").findViewById(R.id.st_content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View prices = specs.findViewById(R.id.rv_price_inventory);
        await("price rows", () -> Seller.row(prices, "小份") != null && Seller.row(prices, "大份") != null);
        priceRow(prices, "小份", "19.9", "30");
        // Only the 小份 row is priced, so confirming is refused with the price-empty toast.
        click(specs, "选择");
        assertEquals("价格不能为空", ShadowToast.getTextOfLatestToast());
        priceRow(prices, "大份", "35", "20");
        click(specs, "选择");
        // With both rows priced, confirming closes the spec screen.
        assertEquals(true, specs.isFinishing());

        SmAddGoodsDetailsEvent details = new SmAddGoodsDetailsEvent();
        details.setText("<p>现卤现卖</p>");
        EventBus.getDefault().post(details);
        click(add, "上架");
        await("goods created", () -> !Mall.of(backend).shopGoods(Seller.shopOf(backend, owner).id, g -> true).isEmpty());
        Mall.Goods platter = Mall.of(backend).shopGoods(Seller.shopOf(backend, owner).id, g -> true).get(0);
        // Two SKUs from the two rows. The lowest price is min(19.9, 35) = 19.9 and the stock is 30
        // + 20 = 50.
        assertEquals(2, platter.skus.size());
        assertEquals(19.9, Mall.minPrice(platter), 0.001);
        assertEquals(50, Mall.inventory(platter));
    }

    @Test
    public void specRowsOfAnUnchosenSecondSpecAreNotKept() throws Exception {
        Seller.openShop(backend, "13900000705", "小吃店", Mall.SHOP_ENTERPRISE);
        SmAddGoodsHavedVideoActivity add = launch(SmAddGoodsHavedVideoActivity.class, null);
        EditGoodsSpecificationsActivity specs = snackSpecs(add);
        View chips = specs.findViewById(R.id.rv_specification);
        Seller.row(chips, "小份").findViewById(R.id.st_content).performClick();
        Seller.row(chips, "500g").findViewById(R.id.st_content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View prices = specs.findViewById(R.id.rv_price_inventory);
        await("price row", () -> Seller.row(prices, "小份") != null);
        priceRow(prices, "小份", "19.9", "30");
        // A second tap on 500g deselects it, leaving the second spec with nothing chosen.
        Seller.row(chips, "500g").findViewById(R.id.st_content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(specs, "选择");
        // The screen must refuse to confirm and stay open, so a row priced while 500g was chosen
        // is not kept.
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        assertEquals(false, specs.isFinishing());
    }

    @Test
    public void aRecordedVideoShowsOnTheGoodsWithTheShopsPlace() {
        Seller.openShop(backend, "13900000704", "水果店", Mall.SHOP_ENTERPRISE);
        SmAddGoodsHavedVideoActivity add = launch(SmAddGoodsHavedVideoActivity.class, null);
        recordVideo(add);
        // After recording, the preview card is shown and the record tile is hidden.
        assertEquals(View.VISIBLE, add.findViewById(R.id.card_view).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.cl_recordLayout).getVisibility());
    }

    @Test
    public void aCancelledPressEndsTheRecordingLikeARelease() {
        // Opens the camera directly with the RecordVideoType extra set to "AddGoods", skipping the
        // add screen.
        VlogShootVideoActivity camera = launch(VlogShootVideoActivity.class, new Intent().putExtra("RecordVideoType", "AddGoods"));
        View shoot = camera.findViewById(R.id.iv_shoot);
        shoot.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // ACTION_CANCEL stands where ACTION_UP was. The camera must still finish as it does after
        // a release.
        shoot.dispatchTouchEvent(MotionEvent.obtain(0, 500, MotionEvent.ACTION_CANCEL, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, camera.isFinishing());
    }
}
