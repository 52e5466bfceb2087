// Replacement backend (stands in for the app's servers): shops and shop management
// (api/store/shop/..., order-shipping/shopCreate, express, deposit-payment-type, api/member/idCardAuth):
// shop entry (company / personal, multipart), entry status, real-name authentication, config, pay
// channels, deposit and merchant verification payments (unpaid until Mall.markPaid), goods create /
// edit / upload / on sale / off shelf / delete, seller order lists, payment audit, shipping, revenue,
// customers, shop details, homepage and shop searches.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class ShopDomain implements Domain {
    private final Store store;
    private final Mall mall;
    /** Member id -> the ID card pictures of the real-name authentication. */
    private final Map<String, String> idCardPictures = new HashMap<>();

    public ShopDomain(Backend backend) {
        this.store = backend.store();
        this.mall = Mall.of(backend);
    }

    @Override
    public void register(Router r) {
        r.post("api/store/shop/personalEntry", req -> entry(req, false));
        r.post("api/store/shop/companyEntry", req -> entry(req, true));
        r.post("api/store/shop/queryShopEntryStatus", this::entryStatus);
        r.post("api/member/idCardAuth", this::idCardAuth);
        r.post("api/store/shop/queryShopConfigInfo", this::config);
        r.post("api/store/shop/queryPayChannelInfo", req -> mall.payChannelViews(shopOf(req)));
        r.post("api/store/shop/savePayChannelInfo", this::savePayChannels);
        r.post("api/store/shop/payMerchantVerifyOrder", this::payVerify);
        r.post("api/store/shop/payShopDepositOrder", this::payDeposit);
        r.post("api/store/deposit-payment-type/queryList", req -> mall.data("depositPaymentTypes"));
        r.post("api/store/shop/updateShopInfo", this::updateShop);
        r.post("api/store/shop/goods/createGoods", req -> saveGoods(req, true));
        r.post("api/store/shop/goods/updateGoods", req -> saveGoods(req, false));
        r.post("api/store/shop/goods/uploadGoodsDetailFile", this::uploadDetailFile);
        r.post("api/store/shop/goods/offShelves", this::offShelves);
        r.post("api/store/shop/goods/delete", this::deleteGoods);
        r.post("api/store/shop/goods/myself/querySaleList",
                req -> myGoods(req, g -> g.status == Mall.GOODS_ON_SALE && Mall.inventory(mall.stockOf(g)) > 0));
        r.post("api/store/shop/goods/myself/querySoldOutList",
                req -> myGoods(req, g -> g.status == Mall.GOODS_ON_SALE && Mall.inventory(mall.stockOf(g)) <= 0));
        r.post("api/store/shop/goods/myself/queryOffShelvesList", req -> myGoods(req, g -> g.status == Mall.GOODS_OFF_SHELF));
        r.post("api/store/shop/goods/queryPendingUpdateGoodsDetail", this::goodsForEdit);
        r.post("api/store/shop/order/queryAllList", req -> shopOrders(req, o -> true));
        r.post("api/store/shop/order/queryPendingPayList", req -> shopOrders(req, o -> o.status == Mall.PENDING_PAY));
        r.post("api/store/shop/order/queryPendingPaymentAuditList", req -> shopOrders(req, o -> o.status == Mall.PENDING_AUDIT));
        r.post("api/store/shop/order/queryPendingShippingList", req -> shopOrders(req, this::toShip));
        r.post("api/store/shop/order/queryPendingReceiveList", req -> shopOrders(req, o -> o.status == Mall.PENDING_RECEIVE));
        r.post("api/store/shop/order/queryCompletedList",
                req -> shopOrders(req, o -> o.status == Mall.COMPLETED || o.status == Mall.PENDING_EVALUATE));
        r.post("api/store/shop/order/queryOrderDetail", this::shopOrderDetail);
        r.post("api/store/shop/order/orderPaymentAudit", this::auditPayment);
        r.post("api/store/order-shipping/shopCreate", this::ship);
        r.post("api/store/express/queryList", this::expressList);
        r.post("api/store/shop/statsShopRevenue", this::revenue);
        r.post("api/store/shop/queryCustomerDetail", this::customer);
        r.post("api/store/shop/queryDetail", this::shopDetail);
        r.post("api/store/shop/homepage/shopDetail", this::homepage);
        r.post("api/store/shop/queryMIDIShopDetail", this::midiShop);
        r.post("api/store/shop/search", this::search);
        r.post("api/store/shop/searchShopSquareList", req -> shopPage(req, null, false));
        r.post("api/store/shop/searchHot", req -> shopPage(req, null, false));
        r.post("api/store/shop/searchNearbyList", this::nearby);
    }

    // ---------------------------------------------------------------- own shop

    /** The caller's shop; a shopId / id in the request must name it. */
    private Mall.Shop ownShop(Request r, String... keys) {
        Store.Member m = r.requireMember();
        Mall.Shop s = mall.shopOfMember(m.id);
        if (s == null) throw Refused.of("您还没有开通店铺");
        String asked = r.str(keys.length == 0 ? new String[]{"shopId"} : keys);
        if (asked != null && !asked.equals(String.valueOf(s.id))) throw new Refused(Refused.NO_PERMISSION, "会员无权限进行此操作");
        return s;
    }

    private Mall.Shop openOwnShop(Request r, String... keys) {
        Mall.Shop s = ownShop(r, keys);
        if (s.status != Mall.SHOP_OPEN) throw Refused.of("店铺尚未开通");
        return s;
    }

    /** The shop named by id / shopId (any member may read its pay channels and config), else the caller's. */
    private Mall.Shop shopOf(Request r) {
        Mall.Shop s = mall.shop(r.str("id", "shopId"));
        if (s != null) return s;
        Store.Member m = r.requireMember();
        s = mall.shopOfMember(m.id);
        if (s == null) throw Refused.of("店铺不存在");
        return s;
    }

    // ---------------------------------------------------------------- entry

    /** Province, city and area ids of a district adCode (or id), from the district tree. */
    private void placeDistrict(Mall.Shop s, String code) {
        if (code == null) return;
        for (JsonElement p : store.data("districts")) {
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("city")) {
                for (JsonElement a : c.getAsJsonObject().getAsJsonArray("area")) {
                    JsonObject ao = a.getAsJsonObject();
                    if (code.equals(Json.str(ao, "adCode")) || code.equals(Json.str(ao, "id"))) {
                        s.provinceId = Json.str(p.getAsJsonObject(), "id");
                        s.cityId = Json.str(c.getAsJsonObject(), "id");
                        s.districtId = Json.str(ao, "id");
                    }
                }
            }
        }
        s.districtCode = code;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s.trim();
    }

    /**
     * Opens a shop for the caller (one per member; a shop not yet open is filled in again): contact,
     * place, logo / licence files and, for a personal shop, its offline pay channels (payChannelList[i].*
     * with qrCodeFile parts). Answers the shop id.
     */
    private Object entry(Request r, boolean company) {
        Store.Member m = r.requireMember();
        String asked = r.str("memberId");
        if (asked != null && !asked.equals(m.id)) throw new Refused(Refused.NO_PERMISSION, "会员无权限进行此操作");
        String name = r.str("shopName");
        if (name == null || name.trim().isEmpty()) throw Refused.of("请输入店铺名称");
        if (r.str("contactsName") == null || r.str("contactsPhone") == null) throw Refused.of("请填写联系人信息");
        for (Mall.Shop x : mall.shops.values()) {
            if (x.shopName.equals(name.trim()) && !x.memberId.equals(m.id)) throw Refused.of("店铺名称已存在");
        }
        Mall.Shop s = mall.shopOfMember(m.id);
        if (s != null && s.status == Mall.SHOP_OPEN) throw Refused.of("您已开通店铺");
        if (s == null) {
            s = new Mall.Shop();
            s.id = 100 + store.nextId("shop");
            s.memberId = m.id;
            s.createTime = Json.now();
            mall.shops.put(s.id, s);
        }
        s.shopType = company ? Mall.SHOP_ENTERPRISE : (int) Mall.parseLongOr(r.str("shopType"), Mall.SHOP_PERSONAL);
        s.shopName = name.trim();
        s.contactsName = orEmpty(r.str("contactsName"));
        s.contactsAddress = orEmpty(r.str("contactsAddress"));
        s.contactsPhone = orEmpty(r.str("contactsPhone"));
        s.address = orEmpty(r.str("address"));
        s.categoryNames = orEmpty(r.str("shopGoodsCategoryNames"));
        s.latitude = Mall.parseDouble(r.str("latitude"));
        s.longitude = Mall.parseDouble(r.str("longitude"));
        s.sellerRealName = m.realName;
        s.sellerCertificateNo = m.idCardNo;
        s.sellerCertificateType = company ? 2 : 1;
        placeDistrict(s, r.str("districtCode"));
        JsonArray logo = mall.pictures(r, "shopLogoFile");
        if (logo.size() > 0) s.shopLogo = logo.get(0).toString();
        JsonArray licence = mall.pictures(r, "businessLicenceFile");
        if (licence.size() > 0) s.businessLicencePicture = licence.toString();
        if (idCardPictures.containsKey(m.id)) s.sellerCertificatePictures = idCardPictures.get(m.id);
        if (!company) {
            s.payChannels.clear();
            for (int i = 0; i < 10; i++) {
                String code = r.str("payChannelList[" + i + "].payChannelCode"), type = r.str("payChannelList[" + i + "].payTypeCode");
                if (code == null && type == null) continue;
                JsonArray qr = mall.pictures(r, "payChannelList[" + i + "].qrCodeFile");
                s.payChannels.add(Json.obj("payChannelCode", code, "payTypeCode", type, "params", r.str("payChannelList[" + i + "].params"),
                        "qrCodePicture", qr.size() > 0 ? qr.get(0).toString() : null));
            }
            String alipay = r.str("alipayAccount");
            if (alipay != null) {
                s.payChannels.add(Json.obj("payChannelCode", "ALIPAY", "payTypeCode", "ALIPAY_TRANSFER",
                        "params", Json.obj("alipayAccountName", r.str("alipayAccountName"), "alipayAccount", alipay).toString()));
            }
        }
        s.status = Mall.SHOP_PENDING;
        s.updateTime = Json.now();
        mall.refreshShopStatus(s);
        return String.valueOf(s.id);
    }

    private Object entryStatus(Request r) {
        Store.Member m = r.requireMember();
        Mall.Shop s = mall.shop(r.str("shopId", "id"));
        if (s == null || !s.memberId.equals(m.id)) s = mall.shopOfMember(m.id);
        if (s == null) throw Refused.of("您还没有提交开店申请");
        return Json.obj("shopId", s.id, "shopType", s.shopType, "shopStatus", s.status, "realNameAuthStatus", m.realNameAuthStatus,
                "alipayVerifyStatus", s.alipayVerifyStatus, "wxpayVerifyStatus", s.wxpayVerifyStatus, "depositPayStatus", s.depositPayStatus);
    }

    /**
     * Real-name authentication with the two ID card photos (idCardPictureFileList); no OCR runs here, so
     * the name and number are the member's own (realName / idCardNo parts when sent). Opens a shop whose
     * deposit is paid.
     */
    private Object idCardAuth(Request r) {
        Store.Member m = r.requireMember();
        String asked = r.str("memberId");
        if (asked != null && !asked.equals(m.id)) throw new Refused(Refused.NO_PERMISSION, "会员无权限进行此操作");
        JsonArray pictures = mall.pictures(r, "idCardPictureFileList");
        if (pictures.size() < 2) throw Refused.of("请上传身份证正反面照片");
        if (r.str("realName", "name") != null) m.realName = r.str("realName", "name");
        if (r.str("idCardNo") != null) m.idCardNo = r.str("idCardNo");
        m.realNameAuthStatus = 1;
        idCardPictures.put(m.id, pictures.toString());
        Mall.Shop s = mall.shopOfMember(m.id);
        if (s != null) {
            s.sellerCertificatePictures = pictures.toString();
            s.sellerRealName = m.realName;
            s.sellerCertificateNo = m.idCardNo;
            mall.refreshShopStatus(s);
        }
        return Json.obj("name", m.realName, "idCardNo", m.idCardNo);
    }

    // ---------------------------------------------------------------- config, pay channels, payments

    private Object config(Request r) {
        Mall.Shop s = shopOf(r);
        return Json.obj("discountSettingStatus", String.valueOf(s.discountSettingStatus), "discountRate", s.discountRate);
    }

    /** Replaces the channels of the posted pay types ({id, payChannelList:[{params, payChannelCode, payTypeCode, certPath}]}). */
    private Object savePayChannels(Request r) {
        Mall.Shop s = ownShop(r, "id", "shopId");
        JsonElement list = r.json.get("payChannelList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw Refused.of("请填写收款账户");
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            String type = Json.str(c, "payTypeCode");
            if (type == null) throw Refused.of("缺少支付方式");
            s.payChannels.removeIf(x -> type.equals(Json.str(x, "payTypeCode")));
            s.payChannels.add(Json.obj("payChannelCode", Json.str(c, "payChannelCode"), "payTypeCode", type, "params", Json.str(c, "params"),
                    "certPath", Json.str(c, "certPath")));
        }
        s.updateTime = Json.now();
        return Json.obj("id", s.id, "payChannelList", mall.payChannelViews(s));
    }

    private JsonObject payShopAnswer(Mall.Payment p, Mall.Shop s, String subject) {
        JsonObject out = mall.payAnswer(p, "orderId", String.valueOf(p.id), subject + "-" + s.shopName);
        out.addProperty("payOrderId", p.id);
        return out;
    }

    /** A small payment that proves the shop's WeChat / Alipay collection account (verifyAmount). */
    private Object payVerify(Request r) {
        Mall.Shop s = ownShop(r, "id", "shopId");
        String type = r.str("payTypeCode");
        if (type == null) throw Refused.of("请选择支付方式");
        Double amount = Mall.parseDouble(r.str("verifyAmount"));
        if (amount == null || amount <= 0) throw Refused.of("验证金额错误");
        Mall.Payment p = mall.newPayment("verify", s.id, amount, type, "MV" + mall.newOrderNo());
        return payShopAnswer(p, s, "商户验证");
    }

    /** The shop's security deposit (the amount of mall-data.json); paid, it opens the shop. */
    private Object payDeposit(Request r) {
        Mall.Shop s = ownShop(r, "id", "shopId");
        if (s.depositPayStatus == 1) throw Refused.of("保证金已缴纳");
        String type = r.str("payTypeCode");
        if (type == null) throw Refused.of("请选择支付方式");
        JsonElement amount = mall.dataValue("shopDepositAmount");
        Mall.Payment p = mall.newPayment("deposit", s.id, amount == null ? 0 : amount.getAsDouble(), type, "DP" + mall.newOrderNo());
        return payShopAnswer(p, s, "店铺保证金");
    }

    /** Shop name, place, contact and the logo / background files (shopLogoFile, backgroundPictureFile). */
    private Object updateShop(Request r) {
        Mall.Shop s = ownShop(r, "id", "shopId");
        String name = r.str("shopName");
        if (name != null) {
            if (name.trim().isEmpty()) throw Refused.of("请输入店铺名称");
            for (Mall.Shop x : mall.shops.values()) if (x != s && x.shopName.equals(name.trim())) throw Refused.of("店铺名称已存在");
            s.shopName = name.trim();
        }
        if (r.str("contactsName") != null) s.contactsName = r.str("contactsName");
        if (r.str("contactsPhone") != null) s.contactsPhone = r.str("contactsPhone");
        if (r.str("address") != null) s.address = r.str("address");
        if (r.str("latitude") != null) s.latitude = Mall.parseDouble(r.str("latitude"));
        if (r.str("longitude") != null) s.longitude = Mall.parseDouble(r.str("longitude"));
        if (r.str("districtCode") != null) placeDistrict(s, r.str("districtCode"));
        JsonArray logo = mall.pictures(r, "shopLogoFile");
        if (logo.size() > 0) s.shopLogo = logo.get(0).toString();
        JsonArray background = mall.pictures(r, "backgroundPictureFile");
        if (background.size() > 0) s.shopBackgroundPicture = background.get(0).toString();
        s.updateTime = Json.now();
        return null;
    }

    // ---------------------------------------------------------------- goods

    private static JsonArray jsonList(String text) {
        if (text == null || text.trim().isEmpty()) return new JsonArray();
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException ex) {
            throw Refused.of("规格数据格式错误");
        }
    }

    /** The id of a value of the spec attribute list (mall-data.json), 0 for a seller's own value. */
    private long valueId(long attrId, String value) {
        for (JsonElement e : mall.data("specAttributes")) {
            JsonObject a = e.getAsJsonObject();
            if (Json.integer(a, "id", -1) != attrId) continue;
            for (JsonElement v : a.getAsJsonArray("values")) {
                if (value.equals(Json.str(v.getAsJsonObject(), "value"))) return Json.integer(v.getAsJsonObject(), "id", 0);
            }
        }
        return 0;
    }

    private long attributeId(JsonObject a) {
        long id = Mall.parseLongOr(Json.str(a, "specAttributeId"), 0);
        if (id != 0) return id;
        String name = Json.str(a, "attributeName");
        for (JsonElement e : mall.data("specAttributes")) if (Json.str(e.getAsJsonObject(), "name").equals(name)) return Json.integer(e.getAsJsonObject(), "id", 0);
        return 0;
    }

    private Mall.Spec spec(Mall.Goods g, JsonObject a) {
        String name = Json.str(a, "attributeName"), value = Json.str(a, "attributeValue");
        if (name == null || value == null) throw Refused.of("规格数据不完整");
        for (Mall.Spec s : g.specs) if (s.attributeName.equals(name) && s.attributeValue.equals(value)) return s;
        Mall.Spec s = new Mall.Spec();
        s.id = store.nextId("goodsSpec");
        s.goodsId = g.id;
        s.specAttributeId = attributeId(a);
        s.specAttributeValueId = valueId(s.specAttributeId, value);
        s.attributeName = name;
        s.attributeValue = value;
        g.specs.add(s);
        return s;
    }

    private static String signature(Mall.Goods g, Mall.Sku s) {
        List<String> parts = new ArrayList<>();
        for (Long id : s.specIds) for (Mall.Spec sp : g.specs) if (sp.id == id) parts.add(sp.attributeName + "=" + sp.attributeValue);
        java.util.Collections.sort(parts);
        return String.join("|", parts);
    }

    private static double price(String s, String what) {
        Double d = Mall.parseDouble(s);
        if (d == null || d < 0) throw Refused.of("请填写" + what);
        return Mall.round2(d);
    }

    /**
     * Creates (createGoods) or edits (updateGoods: id) goods of the caller's open shop from the multipart
     * form the add / edit screens send: name, goodsCategoryId, goodsDesc, location, longitude, latitude,
     * discountRate, commissionRatio, then either goodsSkuJsonList + goodsSpecAttributeJsonList or salePrice,
     * inventory, barCode, marketPrice; pictureFileList files (plus pictures: the kept list when editing),
     * videoFile (or the kept video / videoCover). Saved goods are on sale; answers the goods id.
     */
    private Object saveGoods(Request r, boolean create) {
        Mall.Shop shop = openOwnShop(r);
        Mall.Goods g;
        Map<String, Long> oldSkus = new LinkedHashMap<>();
        if (create) {
            g = new Mall.Goods();
            g.id = 1000 + store.nextId("goods");
            g.shopId = shop.id;
            g.goodsSn = "G" + g.id;
            g.createTime = Json.now();
        } else {
            g = mall.goods(r.str("id"));
            if (g == null || g.shopId != shop.id || g.status == Mall.GOODS_DELETED) throw Refused.of("商品不存在");
            if (g.supplyGoodsId != null) throw Refused.of("分销商品不能编辑");
            for (Mall.Sku s : g.skus) oldSkus.put(signature(g, s), s.id);
        }
        String name = r.str("name");
        if (name == null || name.trim().isEmpty()) throw Refused.of("请输入商品名称");
        Long category = Mall.parseLong(r.str("goodsCategoryId"));
        if (category == null || mall.category(category) == null) throw Refused.of("请选择商品分类");
        JsonArray pictures = new JsonArray();
        if (!create) pictures.addAll(jsonList(r.str("pictures")));
        pictures.addAll(mall.pictures(r, "pictureFileList"));
        if (pictures.size() == 0) throw Refused.of("请上传商品图片");
        String skuJson = r.str("goodsSkuJsonList");
        List<Mall.Spec> specs = new ArrayList<>();
        List<Mall.Sku> skus = new ArrayList<>();
        double salePrice = 0, marketPrice = 0;
        int inventory = 0;
        if (skuJson != null && jsonList(skuJson).size() > 0) {
            Mall.Goods scratch = new Mall.Goods();
            scratch.id = g.id;
            scratch.specs.addAll(g.specs);
            for (JsonElement e : jsonList(r.str("goodsSpecAttributeJsonList"))) spec(scratch, e.getAsJsonObject());
            for (JsonElement e : jsonList(skuJson)) {
                JsonObject o = e.getAsJsonObject();
                Mall.Sku s = new Mall.Sku();
                s.goodsId = g.id;
                s.salePrice = price(Json.str(o, "salePrice"), "销售价格");
                s.marketPrice = Mall.parseDouble(Json.str(o, "marketPrice")) == null ? 0 : price(Json.str(o, "marketPrice"), "市场价格");
                s.inventory = Json.integer(o, "inventory", 0);
                s.barCode = orEmpty(Json.str(o, "barCode"));
                s.status = Json.integer(o, "status", 1);
                JsonElement attrs = o.get("goodsSpecAttributeList");
                if (attrs == null || !attrs.isJsonArray() || attrs.getAsJsonArray().size() == 0) throw Refused.of("请选择规格");
                for (JsonElement a : attrs.getAsJsonArray()) s.specIds.add(spec(scratch, a.getAsJsonObject()).id);
                skus.add(s);
            }
            for (Mall.Spec sp : scratch.specs) {
                boolean used = false;
                for (Mall.Sku s : skus) if (s.specIds.contains(sp.id)) used = true;
                if (used) specs.add(sp);
            }
            Mall.Goods probe = new Mall.Goods();
            probe.specs.addAll(specs);
            salePrice = Double.MAX_VALUE;
            for (Mall.Sku s : skus) {
                Long old = oldSkus.get(signature(probe, s));
                s.id = old != null ? old : store.nextId("goodsSku");
                s.goodsSkuNo = g.goodsSn + "-" + s.id;
                salePrice = Math.min(salePrice, s.salePrice);
                marketPrice = Math.max(marketPrice, s.marketPrice);
                inventory += s.inventory;
            }
        } else {
            salePrice = price(r.str("salePrice"), "销售价格");
            marketPrice = r.str("marketPrice") == null ? 0 : price(r.str("marketPrice"), "市场价格");
            inventory = r.integer("inventory", -1);
            if (inventory < 0) throw Refused.of("请填写库存");
        }
        if (salePrice <= 0) throw Refused.of("销售价格须大于0");
        g.name = name.trim();
        g.goodsCategoryId = category;
        g.goodsDesc = orEmpty(r.str("goodsDesc"));
        g.location = orEmpty(r.str("location"));
        g.latitude = Mall.parseDouble(r.str("latitude"));
        g.longitude = Mall.parseDouble(r.str("longitude"));
        g.pictures = pictures.toString();
        g.barCode = orEmpty(r.str("barCode"));
        g.commissionRatio = Mall.parseDouble(r.str("commissionRatio")) == null ? 0 : Mall.parseDouble(r.str("commissionRatio"));
        Double rate = Mall.parseDouble(r.str("discountRate"));
        g.discountRate = rate != null && rate > 0 && rate < 1 ? rate : 1;
        g.salePrice = salePrice;
        g.marketPrice = marketPrice;
        g.inventory = inventory;
        g.specs.clear();
        g.specs.addAll(specs);
        g.skus.clear();
        g.skus.addAll(skus);
        JsonArray video = mall.pictures(r, "videoFile");
        if (video.size() > 0) {
            g.video = video.get(0).toString();
            JsonArray cover = mall.pictures(r, "videoCoverFile");
            g.videoCover = cover.size() > 0 ? cover.get(0).toString() : null;
        } else if (!create && r.str("video") != null) {
            g.video = r.str("video");
            g.videoCover = r.str("videoCover");
        } else {
            g.video = null;
            g.videoCover = null;
        }
        g.status = Mall.GOODS_ON_SALE;
        g.saleTime = g.updateTime = Json.now();
        if (create) mall.goods.put(g.id, g);
        else mall.syncCopies(g);
        if (g.discountRate < 1) {
            shop.discountSettingStatus = 1;
            shop.discountRate = g.discountRate;
        }
        return g.id;
    }

    /** A picture or video for the goods description; answers its path. */
    private Object uploadDetailFile(Request r) {
        ownShop(r);
        if (r.uploads.isEmpty()) throw Refused.of("请选择文件");
        return Json.str(mall.picture(r.uploads.get(0)), "path");
    }

    private Mall.Goods ownGoods(Request r, Mall.Shop s) {
        Mall.Goods g = mall.goods(r.str("id", "goodsId"));
        if (g == null || g.shopId != s.id || g.status == Mall.GOODS_DELETED) throw Refused.of("商品不存在");
        return g;
    }

    private Object offShelves(Request r) {
        Mall.Shop s = ownShop(r);
        Mall.Goods g = ownGoods(r, s);
        g.status = Mall.GOODS_OFF_SHELF;
        g.updateTime = Json.now();
        return null;
    }

    /** Deletes goods: gone from every list and cart, kept for the orders that name them. */
    private Object deleteGoods(Request r) {
        Mall.Shop s = ownShop(r);
        Mall.Goods g = ownGoods(r, s);
        g.status = Mall.GOODS_DELETED;
        g.updateTime = Json.now();
        mall.cart.values().removeIf(c -> c.goodsId == g.id);
        return null;
    }

    /** QuerySaleListInfoBody: the shop's goods in one state, by category, keyword and orders. */
    private Object myGoods(Request r, Predicate<Mall.Goods> state) {
        Mall.Shop s = ownShop(r);
        String keyword = r.str("keyword");
        Long category = Mall.parseLong(r.str("goodsCategoryId"));
        List<Long> cats = category == null || category == 0 ? null : mall.categoryAndBelow(category);
        List<Mall.Goods> list = mall.shopGoods(s.id, g -> state.test(g) && (keyword == null || g.name.contains(keyword.trim()))
                && (cats == null || cats.contains(g.goodsCategoryId)));
        Mall.sortGoods(list, r);
        List<JsonObject> out = new ArrayList<>();
        for (Mall.Goods g : list) out.add(mall.goodsView(g, null, null, null));
        return Json.page(out, r.current(), r.size(10));
    }

    private Object goodsForEdit(Request r) {
        Mall.Shop s = ownShop(r);
        return mall.goodsView(ownGoods(r, s), null, null, null);
    }

    // ---------------------------------------------------------------- seller orders

    /** Paid and waiting to ship; a distribution order only once its distributor approved the shipping. */
    private boolean toShip(Mall.Order o) {
        return o.status == Mall.PENDING_SHIPPING && (o.distributionShopId == null || o.supplierShippingStatus == Mall.SUPPLY_APPROVED);
    }

    private Object shopOrders(Request r, Predicate<Mall.Order> filter) {
        Mall.Shop s = ownShop(r);
        List<JsonObject> out = new ArrayList<>();
        for (Mall.Order o : Mall.reversed(new ArrayList<>(mall.orders.values()))) if (o.shopId == s.id && filter.test(o)) out.add(mall.orderView(o));
        return Json.page(out, r.current(), r.size(10));
    }

    private Mall.Order ownOrder(Request r, Mall.Shop s) {
        Mall.Order o = mall.orders.get(Mall.parseLongOr(r.str("orderId", "id"), -1));
        if (o == null || (o.shopId != s.id && (o.distributionShopId == null || o.distributionShopId != s.id))) throw Refused.of("订单不存在");
        return o;
    }

    private Object shopOrderDetail(Request r) {
        Mall.Shop s = ownShop(r);
        return mall.orderView(ownOrder(r, s));
    }

    /** Confirms (status 1: the order is paid) or rejects (2: back to unpaid) the buyer's payment voucher. */
    private Object auditPayment(Request r) {
        Mall.Shop s = ownShop(r);
        Mall.Order o = mall.orders.get(Mall.parseLongOr(r.str("orderId"), -1));
        if (o == null || o.shopId != s.id) throw Refused.of("订单不存在");
        if (o.status != Mall.PENDING_AUDIT) throw Refused.of("订单不是待审核状态");
        String applyId = r.str("id");
        JsonObject apply = null;
        for (JsonObject a : o.paymentApplies) if (applyId == null ? Json.integer(a, "status", -1) == 0 : Json.str(a, "id").equals(applyId)) apply = a;
        if (apply == null) throw Refused.of("付款凭证不存在");
        String status = r.str("status");
        if ("1".equals(status)) {
            apply.addProperty("status", 1);
            mall.settleOrder(o, o.paymentType);
        } else if ("2".equals(status)) {
            apply.addProperty("status", 2);
            o.status = Mall.PENDING_PAY;
            mall.trace(o, "商家未收到货款，驳回付款凭证");
        } else {
            throw Refused.of("审核状态错误");
        }
        apply.addProperty("updateTime", Json.now());
        o.updateTime = Json.now();
        return null;
    }

    /**
     * Ships a paid order (form or query fields, videoFile part): express (expressId / expressCode /
     * expressName + trackingNumber) or the shop's own delivery (no tracking number). The buyer then
     * confirms receipt.
     */
    private Object ship(Request r) {
        Mall.Shop s = ownShop(r);
        Mall.Order o = mall.orders.get(Mall.parseLongOr(r.str("orderId"), -1));
        if (o == null || o.shopId != s.id) throw Refused.of("订单不存在");
        if (!toShip(o)) throw Refused.of("订单不是待发货状态");
        String tracking = r.str("trackingNumber");
        JsonObject express = null;
        for (JsonElement e : mall.data("expressCompanies")) {
            JsonObject x = e.getAsJsonObject();
            if (Json.str(x, "id").equals(r.str("expressId")) || Json.str(x, "expressCode").equals(r.str("expressCode"))) express = x;
        }
        String expressName = express != null ? Json.str(express, "expressName") : r.str("expressName");
        if (tracking != null && expressName == null) throw Refused.of("请选择快递公司");
        if (express == null && tracking == null) expressName = "商家配送";
        JsonArray video = mall.pictures(r, "videoFile");
        o.shipping = Json.obj("expressId", express == null ? r.str("expressId") : Json.str(express, "id"),
                "expressCode", express == null ? r.str("expressCode") : Json.str(express, "expressCode"), "expressName", expressName,
                "trackingNumber", tracking == null ? "" : tracking, "shippingType", r.str("shippingType"),
                "latitude", r.str("latitude"), "longitude", r.str("longitude"),
                "video", video.size() > 0 ? video.get(0).toString() : null, "createTime", Json.now());
        o.status = Mall.PENDING_RECEIVE;
        o.updateTime = Json.now();
        mall.trace(o, tracking == null ? "商家已发货，由商家配送" : "商家已发货，" + expressName + " 运单号：" + tracking);
        return null;
    }

    private Object expressList(Request r) {
        String status = r.str("status");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : mall.data("expressCompanies")) {
            JsonObject x = e.getAsJsonObject();
            if (status == null || status.equals(Json.str(x, "status"))) out.add(x.deepCopy());
        }
        return out;
    }

    // ---------------------------------------------------------------- revenue, customers

    /** The month's paid orders (statsMonth yyyy-MM, this month when absent) and their total. */
    private Object revenue(Request r) {
        Mall.Shop s = ownShop(r);
        String month = r.str("statsMonth");
        if (month == null) month = Json.now().substring(0, 7);
        month = month.length() > 7 ? month.substring(0, 7) : month;
        double total = 0;
        List<JsonObject> records = new ArrayList<>();
        for (Mall.Order o : Mall.reversed(mall.paidOrders(s.id, false))) {
            if (!o.paymentTime.startsWith(month)) continue;
            total += o.orderTotalAmount;
            JsonObject v = mall.orderView(o);
            for (JsonElement i : v.getAsJsonArray("orderItemList")) i.getAsJsonObject().addProperty("orderNo", o.orderNo);
            records.add(v);
        }
        return Json.obj("statsMonth", month, "totalRevenue", Mall.round2(total), "orderPageInfo", Json.page(records, r.current(), r.size(10)));
    }

    private Object customer(Request r) {
        Mall.Shop s = ownShop(r);
        String customerId = r.str("customerMemberId", "memberId");
        Store.Member c = store.member(customerId);
        if (c == null) throw Refused.of("会员不存在");
        int count = 0;
        double amount = 0;
        String recent = "";
        for (Mall.Order o : mall.paidOrders(s.id, false)) {
            if (!o.memberId.equals(c.id)) continue;
            count++;
            amount += o.orderTotalAmount;
            if (o.paymentTime.compareTo(recent) > 0) recent = o.paymentTime;
        }
        if (count == 0) throw Refused.of("该会员不是本店顾客");
        return Json.obj("customerMemberId", Long.parseLong(c.id), "customerMemberNickName", c.nickName, "customerMemberHeadImg", c.headImg,
                "sellerMemberId", Long.parseLong(s.memberId), "recentPurchaseDate", recent.substring(0, 10), "purchaseCount", count,
                "totalTransactionAmount", Mall.round2(amount));
    }

    // ---------------------------------------------------------------- shop details, searches

    private Long viewerShop(Request r) {
        Long id = Mall.parseLong(r.str("currentShopId", "requestShopId"));
        if (id != null) return id;
        Store.Member m = r.member();
        Mall.Shop s = m == null ? null : mall.shopOfMember(m.id);
        return s == null ? null : s.id;
    }

    /** A shop's page (ShopQueryDetailInfoBody / SellerInfo); distributionFlag as seen from the asking shop. */
    private Object shopDetail(Request r) {
        Mall.Shop s = mall.shop(r.str("id", "shopId"));
        if (s == null) throw Refused.of("店铺不存在");
        Store.Member m = r.member();
        if (s.status != Mall.SHOP_OPEN && (m == null || !m.id.equals(s.memberId))) throw Refused.of("店铺不存在");
        Long viewer = viewerShop(r);
        return mall.shopView(s, viewer != null && viewer == s.id ? null : viewer, false);
    }

    /** The caller's own shop dashboard (ShopDetailInfoBody, sale amounts exact). */
    private Object homepage(Request r) {
        Store.Member m = r.requireMember();
        Mall.Shop s = mall.shop(r.str("id", "shopId"));
        if (s == null || !s.memberId.equals(m.id)) s = mall.shopOfMember(m.id);
        if (s == null) throw Refused.of("您还没有开通店铺");
        JsonObject v = mall.shopView(s, null, false);
        String today = Json.now().substring(0, 10);
        double day = 0, month = 0;
        for (Mall.Order o : mall.paidOrders(s.id, false)) {
            if (o.paymentTime.startsWith(today)) day += o.orderTotalAmount;
            if (o.paymentTime.startsWith(today.substring(0, 7))) month += o.orderTotalAmount;
        }
        v.addProperty("todaySaleAmount", Mall.round2(day));
        v.addProperty("monthSaleAmount", Mall.round2(month));
        return v;
    }

    /** The life-aesthetics shop: the first open platform self-support shop. */
    private Object midiShop(Request r) {
        for (Mall.Shop s : mall.shops.values()) {
            if (s.shopType == Mall.SHOP_SELF_SUPPORT && s.status == Mall.SHOP_OPEN) {
                return Json.obj("id", s.id, "shopName", s.shopName, "shopLogo", s.shopLogo, "shopType", s.shopType);
            }
        }
        throw Refused.of("暂无生活美学店铺");
    }

    private List<Mall.Shop> openShops(String keyword) {
        List<Mall.Shop> out = new ArrayList<>();
        for (Mall.Shop s : mall.shops.values()) {
            if (s.status == Mall.SHOP_OPEN && (keyword == null || s.shopName.contains(keyword.trim()))) out.add(s);
        }
        return out;
    }

    private int sales(Mall.Shop s) {
        int n = 0;
        for (Mall.Goods g : mall.shopGoods(s.id, g -> true)) n += g.salesVolume;
        return n;
    }

    /** Open shops (name containing keyword), best sellers first. */
    private JsonObject shopPage(Request r, String keyword, boolean intScores) {
        List<Mall.Shop> list = openShops(keyword);
        list.sort(Comparator.comparingInt(this::sales).reversed().thenComparing(Comparator.comparingLong((Mall.Shop s) -> s.id).reversed()));
        Long viewer = viewerShop(r);
        List<JsonObject> out = new ArrayList<>();
        for (Mall.Shop s : list) out.add(mall.shopView(s, viewer, intScores));
        return Json.page(out, r.current(), r.size(10));
    }

    /** Open shops whose name contains the keyword. */
    private Object search(Request r) {
        String keyword = r.str("keyword");
        return shopPage(r, keyword, false);
    }

    /** Open shops with a position, nearest first, with distance in km; none without the caller's position. */
    private Object nearby(Request r) {
        Double lat = Mall.parseDouble(r.str("latitude")), lng = Mall.parseDouble(r.str("longitude"));
        List<Mall.Shop> list = openShops(null);
        list.removeIf(s -> lat == null || lng == null || s.latitude == null || s.longitude == null);
        list.sort(Comparator.comparingDouble(s -> Mall.distance(lat, lng, s.latitude, s.longitude)));
        List<JsonObject> out = new ArrayList<>();
        for (Mall.Shop s : list) {
            JsonObject v = mall.shopView(s, null, true);
            v.addProperty("distance", String.valueOf(Mall.round2(Mall.distance(lat, lng, s.latitude, s.longitude) / 1000)));
            out.add(v);
        }
        return Json.page(out, r.current(), r.size(10));
    }
}
