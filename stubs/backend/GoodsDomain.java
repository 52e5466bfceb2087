// Replacement backend (stands in for the app's servers): store goods endpoints (api/store/goods/...,
// goods-category, spec-attribute, goods-comment, shop-goods-zone, shop-goods-discount-apply,
// complain, common/share): search, details, SKU details, shop sale lists, rankings, recommendations,
// nearby goods, hot lists, categories, spec attributes, comments. Goods are what sellers created
// (ShopDomain); buyers find those on sale in open shops.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class GoodsDomain implements Domain {
    private final Store store;
    private final Mall mall;

    public GoodsDomain(Backend backend) {
        this.store = backend.store();
        this.mall = Mall.of(backend);
        Social.of(store).applySources.add(this::discountRows);
    }

    /** The discount applications for a shop owner's goods, as application inbox rows (applyType 3). */
    private List<JsonObject> discountRows(Store.Member me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : mall.discountApplies.values()) {
            Mall.Shop s = mall.shops.get((long) Json.integer(a, "shopId", -1));
            if (s == null || !s.memberId.equals(me.id)) continue;
            Store.Member applicant = store.member(Json.str(a, "memberId"));
            out.add(Json.obj("applyId", Json.integer(a, "id", 0), "applyType", 3, "applyMemberId", Json.integer(a, "memberId", 0),
                    "applyShopId", 0, "receiveMemberId", Long.parseLong(me.id), "receiveShopId", s.id, "status", Json.integer(a, "auditStatus", 0),
                    "content", Json.str(a, "content"), "applyCount", 1, "createTime", Json.str(a, "createTime"),
                    "updateTime", Json.str(a, "updateTime"), "applyMemberNickName", applicant == null ? "" : applicant.nickName,
                    "applyMemberHeadImg", applicant == null ? "" : applicant.headImg, "applyShopName", s.shopName, "applyShopLogo", s.shopLogo));
        }
        return out;
    }

    @Override
    public void register(Router r) {
        r.post("api/store/goods/search", this::search);
        r.post("api/store/goods/queryGoodsDetail", this::detail);
        r.post("api/store/goods/queryGoodsSpecDetail", this::specDetail);
        r.post("api/store/shop/goods/queryDetail", this::skuDetail);
        r.post("api/store/goods/queryShopSaleGoodsList", this::shopSaleGoods);
        r.post("api/store/goods/queryShopGoodsRankingList", this::shopRanking);
        r.post("api/store/goods/queryShopGoodsRecommendList", this::shopRecommend);
        r.post("api/store/goods/queryPopularGoodsList", req -> goodsPage(req, all(), byPopularity()));
        r.post("api/store/goods/searchRecommendList", req -> goodsPage(req, all(), byPopularity()));
        r.post("api/store/goods/queryNearbyGoodsList", this::nearby);
        r.post("api/store/goods/queryGoodsListByShopType", this::byShopType);
        r.post("api/store/goods/queryShopGoodsListByCategory", this::byCategory);
        r.post("api/store/goods/queryGoodsListByIds", this::byIds);
        r.post("api/store/goods/queryVipDiscountGoods", this::vipDiscount);
        r.post("api/store/goods/searchHot", this::searchHot);
        r.post("api/store/goods/searchAllHot", req -> hot(req, 0));
        r.post("api/store/goods/searchTradePostHot", req -> hot(req, Mall.SHOP_ENTERPRISE));
        r.post("api/store/goods/searchSmallShopHot", req -> hot(req, Mall.SHOP_PERSONAL));
        r.post("api/store/goods/searchSelfShopHot", req -> hot(req, Mall.SHOP_SELF_SUPPORT));
        r.post("api/store/goods-category/queryList", this::categories);
        r.post("api/store/goods-category/queryMIDICategoryList", this::midiCategories);
        r.post("api/store/spec-attribute/querySpecInfoList", this::specInfo);
        r.post("api/store/goods-comment/queryCommentList", this::comments);
        r.post("api/store/shop-goods-zone/queryShopGoodsZoneList", this::zone);
        r.post("api/store/shop-goods-discount-apply/auditDiscountApply", this::auditDiscountApply);
        r.post("api/store/complain/create", this::complain);
        r.post("api/store/common/share", this::share);
    }

    // ---------------------------------------------------------------- helpers

    private static Predicate<Mall.Goods> all() {
        return g -> true;
    }

    private static Comparator<Mall.Goods> byPopularity() {
        return Comparator.comparingInt((Mall.Goods g) -> g.salesVolume * 10 + g.viewCount + g.collectionCount * 5)
                .reversed().thenComparing(Comparator.comparingLong((Mall.Goods g) -> g.id).reversed());
    }

    private static Comparator<Mall.Goods> newest() {
        return Comparator.comparingLong((Mall.Goods g) -> g.id).reversed();
    }

    private Double lat(Request r) {
        return Mall.parseDouble(r.str("latitude", "lat"));
    }

    private Double lng(Request r) {
        return Mall.parseDouble(r.str("longitude", "lng"));
    }

    /** The asking shop (for distributionFlag): currentShopId / requestShopId, else the caller's own shop. */
    private Long viewerShop(Request r) {
        Long id = Mall.parseLong(r.str("currentShopId", "requestShopId"));
        if (id != null) return id;
        Store.Member m = r.member();
        Mall.Shop s = m == null ? null : mall.shopOfMember(m.id);
        return s == null ? null : s.id;
    }

    private List<JsonObject> views(Request r, List<Mall.Goods> list) {
        Double lat = lat(r), lng = lng(r);
        Long viewer = viewerShop(r);
        List<JsonObject> out = new ArrayList<>();
        for (Mall.Goods g : list) out.add(mall.goodsView(g, lat, lng, viewer));
        return out;
    }

    private JsonObject goodsPage(Request r, Predicate<Mall.Goods> filter, Comparator<Mall.Goods> order) {
        List<Mall.Goods> list = mall.saleGoods(filter);
        list.sort(order);
        return Json.page(views(r, list), r.current(), r.size(10));
    }

    private static boolean nameMatches(Mall.Goods g, String keyword) {
        return keyword == null || g.name.toLowerCase().contains(keyword.toLowerCase().trim())
                || g.goodsDesc.toLowerCase().contains(keyword.toLowerCase().trim());
    }

    private Integer shopType(Request r) {
        Long t = Mall.parseLong(r.str("shopType"));
        return t == null || t == 0 ? null : (int) (long) t;
    }

    private boolean ofType(Mall.Goods g, Integer type) {
        Mall.Shop s = mall.shops.get(g.shopId);
        return type == null || (s != null && s.shopType == type);
    }

    private Mall.Goods visibleGoods(String id) {
        Mall.Goods g = mall.goods(id);
        if (!mall.onSale(g)) {
            throw Refused.of("该商品已下架或删除");
        }
        return g;
    }

    // ---------------------------------------------------------------- search, details

    private Object search(Request r) {
        String keyword = r.str("keyword");
        Integer type = shopType(r);
        return goodsPage(r, g -> nameMatches(g, keyword) && ofType(g, type), byPopularity());
    }

    /** The goods page of a buyer (or the seller viewing its own goods); counts the view. */
    private Object detail(Request r) {
        String id = r.str("goodsId", "id");
        Mall.Goods g = mall.goods(id);
        Store.Member m = r.member();
        Mall.Shop own = m == null ? null : mall.shopOfMember(m.id);
        if (g == null || g.status == Mall.GOODS_DELETED) throw Refused.of("该商品已下架或删除");
        boolean owner = own != null && own.id == g.shopId;
        if (!owner && !mall.onSale(g)) throw Refused.of("该商品已下架或删除");
        if (!owner) g.viewCount++;
        return mall.goodsView(g, lat(r), lng(r), viewerShop(r));
    }

    /** Specs and SKUs for the spec picker: goodsSpecAttrInfoList groups the spec rows by attribute. */
    private Object specDetail(Request r) {
        Mall.Goods g = visibleGoods(r.str("id", "goodsId"));
        JsonObject v = mall.goodsView(g, null, null, null);
        List<JsonObject> groups = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : Mall.specGroups(g).entrySet()) {
            groups.add(Json.obj("attrName", e.getKey(), "goodsSpecAttributeList", e.getValue()));
        }
        v.add("goodsSpecAttrInfoList", Json.arr(groups));
        Mall.Shop s = mall.shops.get(g.shopId);
        if (s != null && s.discountSettingStatus == 1) v.addProperty("discountRate", s.discountRate);
        return v;
    }

    /** The SKU page of a shop's goods (QueryDetailSKUInfoBody: distance, prices and the wholesale price as numbers). */
    private Object skuDetail(Request r) {
        Mall.Goods g = visibleGoods(r.str("id", "goodsId"));
        JsonObject v = mall.goodsView(g, lat(r), lng(r), viewerShop(r));
        Mall.Goods supply = g.supplyGoodsId == null ? null : mall.goods.get(g.supplyGoodsId);
        v.addProperty("wholesalePrice", supply != null ? Mall.minPrice(supply) : Mall.minPrice(g));
        return Mall.ints(v, "distance");
    }

    // ---------------------------------------------------------------- shop lists

    private long shopId(Request r) {
        Long id = Mall.parseLong(r.str("shopId", "id"));
        if (id == null) throw Refused.of("缺少店铺");
        return id;
    }

    private List<Mall.Goods> shopOnSale(Request r) {
        long shopId = shopId(r);
        String keyword = r.str("keyword");
        Long category = Mall.parseLong(r.str("goodsCategoryId"));
        List<Long> cats = category == null || category == 0 ? null : mall.categoryAndBelow(category);
        return mall.shopGoods(shopId, g -> g.status == Mall.GOODS_ON_SALE && nameMatches(g, keyword)
                && (cats == null || cats.contains(g.goodsCategoryId)));
    }

    /** QueryShopSaleGoodsListInfoBody: salePrice and minDistributionProfit as text. */
    private Object shopSaleGoods(Request r) {
        List<Mall.Goods> list = shopOnSale(r);
        Mall.sortGoods(list, r);
        List<JsonObject> out = views(r, list);
        for (JsonObject v : out) {
            v.addProperty("salePrice", Mall.money(v.get("salePrice").getAsDouble()));
            v.addProperty("minDistributionProfit", Mall.money(v.get("minDistributionProfit").getAsDouble()));
            v.addProperty("distributionFlag", String.valueOf(v.get("distributionFlag").getAsInt()));
        }
        return Json.page(out, r.current(), r.size(10));
    }

    /** By sales volume; the price fields QueryShopGoodsRankingListInfoBody types as ints are rounded. */
    private Object shopRanking(Request r) {
        List<Mall.Goods> list = shopOnSale(r);
        list.sort(Comparator.comparingInt((Mall.Goods g) -> g.salesVolume).reversed().thenComparing(newest()));
        List<JsonObject> out = views(r, list);
        for (JsonObject v : out) {
            Mall.ints(v, "marketPrice", "maxSalePrice", "minSalePrice", "distance");
            v.addProperty("distributionFlag", String.valueOf(v.get("distributionFlag").getAsInt()));
            v.addProperty("minDistributionProfit", Mall.money(v.get("minDistributionProfit").getAsDouble()));
            for (JsonElement s : v.getAsJsonArray("goodsSkuList")) Mall.ints(s.getAsJsonObject(), "marketPrice");
        }
        return Json.page(out, r.current(), r.size(10));
    }

    /** The shop's goods most viewed, for the detail page's "more from this shop" row. */
    private Object shopRecommend(Request r) {
        long shopId = shopId(r);
        String except = r.str("goodsId");
        List<Mall.Goods> list = mall.shopGoods(shopId, g -> g.status == Mall.GOODS_ON_SALE && !String.valueOf(g.id).equals(except));
        list.sort(Comparator.comparingInt((Mall.Goods g) -> g.topStatus).reversed().thenComparing(byPopularity()));
        return Json.page(views(r, list), r.current(), r.size(10));
    }

    /** Nearest first (goods location, else the shop's); goods without any position come last. */
    private Object nearby(Request r) {
        Double lat = lat(r), lng = lng(r);
        List<Mall.Goods> list = mall.saleGoods(all());
        list.sort(Comparator.comparingDouble(g -> {
            Mall.Shop s = mall.shops.get(g.shopId);
            Double glat = g.latitude != null ? g.latitude : s.latitude, glng = g.longitude != null ? g.longitude : s.longitude;
            return lat == null || lng == null || glat == null || glng == null ? Double.MAX_VALUE : Mall.distance(lat, lng, glat, glng);
        }));
        return Json.page(views(r, list), r.current(), r.size(10));
    }

    private Object byShopType(Request r) {
        Integer type = shopType(r);
        return goodsPage(r, g -> ofType(g, type), newest());
    }

    private Object byCategory(Request r) {
        Integer type = shopType(r);
        Long category = Mall.parseLong(r.str("goodsCategoryId"));
        List<Long> cats = category == null || category == 0 ? null : mall.categoryAndBelow(category);
        return goodsPage(r, g -> ofType(g, type) && (cats == null || cats.contains(g.goodsCategoryId)), byPopularity());
    }

    /** RotationGoodsListEntityModel list, in the asked order; position and money fields it types as ints rounded. */
    private Object byIds(Request r) {
        List<String> ids = new ArrayList<>(r.list("goodsIdList"));
        if (ids.isEmpty()) ids.addAll(r.list("ids"));
        if (ids.isEmpty()) {
            String s = r.str("goodsIdList", "ids", "id");
            if (s != null) for (String p : s.replace("[", "").replace("]", "").split("[,\\s]+")) if (!p.isEmpty()) ids.add(p);
        }
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) {
            Mall.Goods g = mall.goods(id);
            if (!mall.onSale(g)) continue;
            JsonObject v = mall.goodsView(g, lat(r), lng(r), viewerShop(r));
            v.remove("goodsSkuList");
            out.add(Mall.ints(v, "longitude", "latitude", "distance", "commissionRatio", "minDistributionProfit", "maxDistributionProfit"));
        }
        return out;
    }

    /** Goods whose shop grants members a discount. */
    private Object vipDiscount(Request r) {
        return goodsPage(r, g -> g.discountRate > 0 && g.discountRate < 1, byPopularity());
    }

    /** HomeCommodityRequestBody: {records} of the most popular goods; salePrice as text. */
    private Object searchHot(Request r) {
        JsonObject page = goodsPage(r, all(), byPopularity());
        for (JsonElement e : page.getAsJsonArray("records")) {
            JsonObject v = e.getAsJsonObject();
            v.addProperty("salePrice", Mall.money(v.get("salePrice").getAsDouble()));
        }
        return page;
    }

    /** GoodsAllHot: the best sellers, of one shop type or all. */
    private Object hot(Request r, int shopType) {
        return goodsPage(r, g -> shopType == 0 || ofType(g, shopType),
                Comparator.comparingInt((Mall.Goods g) -> g.salesVolume).reversed().thenComparing(byPopularity()));
    }

    // ---------------------------------------------------------------- categories, specs

    /** Children of parentId (0: the top level) from the category tree. */
    private Object categories(Request r) {
        long parent = Mall.parseLongOr(r.str("parentId", "id"), 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : mall.data("goodsCategories")) {
            JsonObject c = e.getAsJsonObject();
            if (Json.integer(c, "parentId", -1) == parent) out.add(c.deepCopy());
        }
        return out;
    }

    private Object midiCategories(Request r) {
        JsonElement p = mall.dataValue("midiCategoryParentId");
        long parent = p == null ? 0 : p.getAsLong();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : mall.data("goodsCategories")) {
            JsonObject c = e.getAsJsonObject();
            if (Json.integer(c, "parentId", -1) == parent) out.add(c.deepCopy());
        }
        return out;
    }

    /**
     * The spec attributes sellers choose from for goods of a category (id, as the spec editor sends the chosen
     * category; the attributes of its top category), each with its values. The editor restores a goods' own
     * selection and custom values from what its caller hands it, so none are selected here.
     */
    private Object specInfo(Request r) {
        long top = Mall.parseLongOr(r.str("id", "goodsCategoryId"), 0);
        for (JsonObject c = mall.category(top); c != null && Json.integer(c, "parentId", 0) != 0; c = mall.category(top)) {
            top = Json.integer(c, "parentId", 0);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : mall.data("specAttributes")) {
            JsonObject a = e.getAsJsonObject();
            if (!a.getAsJsonArray("categoryIds").contains(new com.google.gson.JsonPrimitive(top))) continue;
            String attrId = Json.str(a, "id"), name = Json.str(a, "name");
            List<JsonObject> values = new ArrayList<>();
            for (JsonElement v : a.getAsJsonArray("values")) {
                values.add(Json.obj("specAttributeId", attrId, "name", name, "value", Json.str(v.getAsJsonObject(), "value"), "select", false,
                        "add", false));
            }
            out.add(Json.obj("id", attrId, "name", name, "specAttributeValueList", values, "specAttributeValueListCustomize", new ArrayList<>()));
        }
        return out;
    }

    /** Comments on one goods, newest first. */
    private Object comments(Request r) {
        String goodsId = r.str("goodsId", "id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Mall.reversed(mall.comments)) if (String.valueOf(Json.integer(c, "goodsId", -1)).equals(goodsId)) out.add(mall.commentView(c));
        return Json.page(out, r.current(), r.size(10));
    }

    /** The shop's zone: its goods pinned to the top first, then the newest. */
    private Object zone(Request r) {
        long shopId = shopId(r);
        List<Mall.Goods> list = mall.shopGoods(shopId, g -> g.status == Mall.GOODS_ON_SALE);
        list.sort(Comparator.comparingInt((Mall.Goods g) -> g.topStatus).reversed().thenComparing(newest()));
        return Json.page(views(r, list), r.current(), r.size(10));
    }

    // ---------------------------------------------------------------- discount applications, complaints, shares

    /** The shop owner accepts (1) or refuses (2) a discount application for one of its goods. */
    private Object auditDiscountApply(Request r) {
        Store.Member m = r.requireMember();
        JsonObject a = mall.discountApplies.get(Mall.parseLongOr(r.str("id"), -1));
        if (a == null) throw Refused.of("申请不存在");
        Mall.Shop s = mall.shops.get((long) Json.integer(a, "shopId", -1));
        if (s == null || !s.memberId.equals(m.id)) throw new Refused(Refused.NO_PERMISSION, "会员无权限进行此操作");
        int status = r.integer("auditStatus", -1);
        if (status != 1 && status != 2) throw Refused.of("审核状态错误");
        if (Json.integer(a, "auditStatus", 0) != 0) throw Refused.of("该申请已处理");
        a.addProperty("auditStatus", status);
        a.addProperty("status", status);
        a.addProperty("updateTime", Json.now());
        return null;
    }

    /** A buyer complains about a shop (multipart: orderId, complainMemberId, complainType, content, respondShopId, pictureFileList). */
    private Object complain(Request r) {
        Store.Member m = r.requireMember();
        String content = r.str("content");
        String shopId = r.str("respondShopId", "shopId");
        if (content == null || content.trim().isEmpty()) throw Refused.of("请输入投诉内容");
        if (mall.shop(shopId) == null) throw Refused.of("店铺不存在");
        JsonArray pictures = mall.pictures(r, "pictureFileList");
        JsonObject c = Json.obj("id", store.nextId("complaint"), "complainMemberId", m.id, "respondShopId", shopId,
                "orderId", r.str("orderId"), "complainType", r.str("complainType"), "content", content.trim(),
                "pictures", pictures.toString(), "status", 0, "createTime", Json.now());
        mall.complaints.add(c);
        return null;
    }

    /** Counts a share of goods (or a shop) and keeps who shared what. */
    private Object share(Request r) {
        Store.Member m = r.requireMember();
        String type = r.str("targetObjectType", "type");
        String target = r.str("targetObjectId", "goodsId", "id");
        if (target == null) throw Refused.of("缺少分享对象");
        Mall.Goods g = mall.goods(target);
        if (g != null && (type == null || "6".equals(type))) g.shareCount++;
        mall.shares.add(Json.obj("memberId", m.id, "targetObjectType", type, "targetObjectId", target, "createTime", Json.now()));
        return null;
    }
}
