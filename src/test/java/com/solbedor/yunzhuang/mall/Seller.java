/*
 * Acts as a second app user that talks to the test backend over HTTP with its own token. openShop
 * registers a member, submits the shop entry form, passes real-name authentication, orders the
 * shop deposit and has Mall mark it paid. addGoods and addGoodsWithSpecs then list goods under
 * that token. buyAndReview runs an order from delivery address to review between two Sellers.
 * Every request goes through call, which fails the test on any reply whose code is not 200.
 */
package com.solbedor.yunzhuang.mall;

import static com.solbedor.yunzhuang.AppTestSupport.form;
import static com.solbedor.yunzhuang.AppTestSupport.png;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.model.response.LoginBody;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.Mall;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A seller on another device: registers, opens a shop through the backend API (entry, real-name
 * authentication, deposit settled by Mall.markPaid) and puts goods on sale, as the seller screens do.
 */
public final class Seller {
    /**
     * Supplies the base URL for requests and the Mall view used to settle payments.
     */
    private final Backend backend;
    /**
     * Sent as the Authorization header on every call.
     */
    final String token;
    final String memberId;
    /**
     * Set by openShop from the entry reply, and left at 0 for a member made only by register.
     */
    long shopId;

    private Seller(Backend backend, String token, String memberId) {
        this.backend = backend;
        this.token = token;
        this.memberId = memberId;
    }

    /** A member registered on the backend (SMS code read from it), signed in on its own device. */
    static Seller register(Backend backend, String mobile) {
        LoginBody member = AppTestSupport.register(mobile);
        // The login reply supplies both the token used for calls and the member id.
        return new Seller(backend, member.getMemberLoginAuthVO().getToken(), member.getId());
    }

    /** A member who opened a shop of the type (Mall.SHOP_*) with this name; the shop is open. */
    public static Seller openShop(Backend backend, String mobile, String shopName, int shopType, Double lat, Double lng) {
        Seller s = register(backend, mobile);
        MultipartBody.Builder entry = form().addFormDataPart("shopName", shopName).addFormDataPart("shopType", String.valueOf(shopType))
                .addFormDataPart("contactsName", "店主").addFormDataPart("contactsPhone", mobile)
                .addFormDataPart("address", "人民路1号").addFormDataPart("shopLogoFile", "logo.png", png());
        // Coordinates are sent only when lat is given, and lng is then sent with it, so callers
        // pass both or neither.
        if (lat != null) entry.addFormDataPart("latitude", String.valueOf(lat)).addFormDataPart("longitude", String.valueOf(lng));
        // The reply's data field holds the new shop id as a string.
        s.shopId = Long.parseLong(s.call("api/store/shop/personalEntry", entry.build()).get("data").getAsString());
        s.call("api/member/idCardAuth", form().addFormDataPart("realName", "张三").addFormDataPart("idCardNo", "110101199001011234")
                .addFormDataPart("idCardPictureFileList", "front.png", png()).addFormDataPart("idCardPictureFileList", "back.png", png()).build());
        // This only orders the deposit; payment is settled on the backend in the next two steps.
        s.call("api/store/shop/payShopDepositOrder", json("{\"id\":\"" + s.shopId + "\",\"payTypeCode\":\"ALIPAY_APP\"}"));
        List<String> unpaid = Mall.of(backend).unpaid();
        // The deposit order just made is taken to be the last unpaid entry, and marking it paid
        // opens the shop. An empty list would throw here.
        Mall.of(backend).markPaid(unpaid.get(unpaid.size() - 1));
        return s;
    }

    /** Goods on sale without specs; answers the goods id. */
    long addGoods(String name, long categoryId, String price, int inventory) {
        // The price string serves as both sale and market price, for example "39.90" for each, and
        // the reply's data is the new goods id.
        return Long.parseLong(call("api/store/shop/goods/createGoods", form().addFormDataPart("name", name)
                .addFormDataPart("goodsCategoryId", String.valueOf(categoryId)).addFormDataPart("goodsDesc", name + "，好用")
                .addFormDataPart("salePrice", price).addFormDataPart("marketPrice", price).addFormDataPart("inventory", String.valueOf(inventory))
                .addFormDataPart("pictureFileList", "goods.png", png()).build()).get("data").getAsString());
    }

    /** Goods on sale with one spec attribute (e.g. 颜色) and an SKU per value at the given prices. */
    long addGoodsWithSpecs(String name, long categoryId, String attribute, Map<String, String> valuePrices, int inventory) {
        // Both builders start as "[" and each one is closed with "]" when the form is built, so an
        // empty map sends "[]" for both lists.
        StringBuilder attrs = new StringBuilder("["), skus = new StringBuilder("[");
        for (Map.Entry<String, String> e : valuePrices.entrySet()) {
            String a = "{\"attributeName\":\"" + attribute + "\",\"attributeValue\":\"" + e.getKey() + "\"}";
            // attrs holds only "[" (length 1) until the first entry is added, so a comma goes
            // before every entry except the first. For example, values 红→10 and 蓝→12 give two
            // attributes and two SKUs.
            if (attrs.length() > 1) {
                attrs.append(',');
                skus.append(',');
            }
            attrs.append(a);
            // Each SKU repeats its one attribute object, which ties it to the matching entry in
            // attrs, and every SKU gets the same inventory.
            skus.append("{\"salePrice\":\"").append(e.getValue()).append("\",\"marketPrice\":\"").append(e.getValue())
                    .append("\",\"inventory\":").append(inventory).append(",\"goodsSpecAttributeList\":[").append(a).append("]}");
        }
        return Long.parseLong(call("api/store/shop/goods/createGoods", form().addFormDataPart("name", name)
                .addFormDataPart("goodsCategoryId", String.valueOf(categoryId)).addFormDataPart("goodsDesc", name)
                .addFormDataPart("goodsSpecAttributeJsonList", attrs.append(']').toString())
                .addFormDataPart("goodsSkuJsonList", skus.append(']').toString())
                .addFormDataPart("pictureFileList", "goods.png", png()).build()).get("data").getAsString());
    }

    /**
     * This member buys one piece of the goods (SKU skuId, 0 without specs) from the seller's shop, the
     * order is paid (Mall.markPaid) and shipped by the seller, and the member receives and reviews it (service score 3).
     */
    void buyAndReview(Seller seller, long goodsId, long skuId, String content) {
        // A new delivery address is created on each call, and its id is read from data.id.
        String addressId = call("api/store/member-address/createDeliveryAddress",
                json("{\"name\":\"李四\",\"mobile\":\"13700000000\",\"address\":\"光谷大道1号\"}")).getAsJsonObject("data").get("id").getAsString();
        String orderId = call("api/store/order/create", json("{\"userAddressId\":\"" + addressId + "\",\"goodsBuyList\":[{\"goodsId\":\""
                + goodsId + "\",\"goodsSkuId\":\"" + skuId + "\",\"goodsQuantity\":1}]}")).getAsJsonObject("data").get("orderId").getAsString();
        // Payment is settled straight on the backend, before the seller ships.
        Mall.of(backend).markPaid(orderId);
        // Shipping is the shop's action and so goes under the seller's token; receipt and review
        // use this member's token.
        seller.call("api/store/order-shipping/shopCreate", json("{\"orderId\":\"" + orderId + "\"}"));
        call("api/store/member/order/confirmReceipt", json("{\"orderId\":\"" + orderId + "\"}"));
        // The goods score is 5 and the shop service score 3, which are the scores that shop
        // screens then show.
        call("api/store/member/order/publicOrderGoodsComment", form().addFormDataPart("orderId", orderId)
                .addFormDataPart("goodsComment.goodsId", String.valueOf(goodsId)).addFormDataPart("goodsComment.content", content)
                .addFormDataPart("goodsComment.goodsScore", "5").addFormDataPart("shopServiceScore", "3").build());
    }

    JsonObject call(String path, RequestBody body) {
        // Every request is a POST to the backend's base URL plus the path.
        Request request = new Request.Builder().url(backend.baseUrl() + path).header("Authorization", token).post(body).build();
        // try-with-resources closes the response whether parsing succeeds or throws.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject reply = new Gson().fromJson(response.body().string(), JsonObject.class);
            // A reply whose code is not 200 fails the test with the path and the whole reply.
            if (reply.get("code").getAsInt() != 200) throw new AssertionError(path + ": " + reply);
            return reply;
        } catch (IOException e) {
            // I/O failures also end as assertion errors, so callers handle no checked exceptions.
            throw new AssertionError(e);
        }
    }

    static RequestBody json(String json) {
        // Endpoints taking JSON get this body, and the rest get multipart forms from form().
        return RequestBody.create(MediaType.parse("application/json"), json);
    }
}
