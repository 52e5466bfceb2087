// Replacement backend (stands in for the app's servers): the shopping cart (api/store/cart/...) and
// the delivery addresses orders are sent to (api/store/member-address/...), per member.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CartDomain implements Domain {
    private final Store store;
    private final Mall mall;

    public CartDomain(Backend backend) {
        this.store = backend.store();
        this.mall = Mall.of(backend);
    }

    @Override
    public void register(Router r) {
        r.post("api/store/cart/addCart", this::add);
        r.post("api/store/cart/queryMemberCartList", this::list);
        r.post("api/store/cart/updateCatGoodsQuantity", this::changeQuantity);
        r.post("api/store/cart/deleteCartItem", this::delete);
        r.post("api/store/member-address/list", this::addressList);
        r.post("api/store/member-address/createDeliveryAddress", this::createAddress);
        r.post("api/store/member-address/updateDeliveryAddress", this::updateAddress);
        r.post("api/store/member-address/deleteDeliveryAddress", this::deleteAddress);
        r.post("api/store/member-address/setDefaultDeliveryAddress", this::setDefaultAddress);
    }

    // ---------------------------------------------------------------- cart

    /** Adds goods (a SKU when the goods has specs) to the member's cart, merging with a line of the same SKU. */
    private Object add(Request r) {
        Store.Member m = r.requireMember();
        Mall.Goods g = mall.goods(r.str("goodsId"));
        if (!mall.onSale(g)) throw Refused.of("该商品已下架或删除");
        long skuId = Mall.parseLongOr(r.str("goodsSkuId"), 0);
        Mall.Sku sku = Mall.sku(g, skuId);
        if (!g.skus.isEmpty() && sku == null) throw Refused.of("请选择商品规格");
        int quantity = r.integer("goodsQuantity", 1);
        if (quantity < 1) throw Refused.of("购买数量至少为1");
        int stock = sku != null ? sku.inventory : g.inventory;
        for (Mall.CartLine c : mall.cart.values()) {
            if (c.memberId.equals(m.id) && c.goodsId == g.id && c.skuId == (sku == null ? 0 : sku.id)) {
                if (c.quantity + quantity > stock) throw Refused.of("库存不足");
                c.quantity += quantity;
                c.updateTime = Json.now();
                return null;
            }
        }
        if (quantity > stock) throw Refused.of("库存不足");
        Mall.CartLine c = new Mall.CartLine();
        c.id = store.nextId("cart");
        c.memberId = m.id;
        c.shopId = g.shopId;
        c.goodsId = g.id;
        c.skuId = sku == null ? 0 : sku.id;
        c.quantity = quantity;
        c.createTime = c.updateTime = Json.now();
        mall.cart.put(c.id, c);
        return null;
    }

    /** The member's cart lines grouped by shop, newest line first; prices as they are now. */
    private Object list(Request r) {
        Store.Member m = r.requireMember();
        Map<Long, List<JsonObject>> byShop = new LinkedHashMap<>();
        for (Mall.CartLine c : Mall.reversed(new ArrayList<>(mall.cart.values()))) {
            if (!c.memberId.equals(m.id)) continue;
            Mall.Goods g = mall.goods.get(c.goodsId);
            if (g == null || g.status == Mall.GOODS_DELETED) continue;
            Mall.Sku sku = Mall.sku(g, c.skuId);
            Mall.Shop s = mall.shops.get(c.shopId);
            byShop.computeIfAbsent(c.shopId, k -> new ArrayList<>()).add(Json.obj("id", c.id, "shopId", c.shopId,
                    "shopName", s == null ? "" : s.shopName, "goodsId", g.id, "goodsName", g.name, "goodsSkuId", c.skuId,
                    "goodsPictures", Mall.firstPictureList(g.pictures), "memberId", Long.parseLong(m.id), "goodsQuantity", c.quantity,
                    "createTime", c.createTime, "updateTime", c.updateTime, "goodsPrice", sku != null ? sku.salePrice : g.salePrice,
                    "specAttributeInfo", Mall.specInfo(g, sku), "inventory", sku != null ? sku.inventory : g.inventory,
                    "status", g.status));
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<Long, List<JsonObject>> e : byShop.entrySet()) {
            Mall.Shop s = mall.shops.get(e.getKey());
            out.add(Json.obj("shopId", e.getKey(), "shopName", s == null ? "" : s.shopName, "shopLogo", s == null ? "" : s.shopLogo,
                    "cartList", e.getValue()));
        }
        return out;
    }

    private Mall.CartLine ownLine(Store.Member m, String id) {
        Mall.CartLine c = mall.cart.get(Mall.parseLongOr(id, -1));
        if (c == null || !c.memberId.equals(m.id)) throw Refused.of("购物车商品不存在");
        return c;
    }

    /** operationType 1 adds, 0 takes away operationQuantity; at least one and at most the stock stay. */
    private Object changeQuantity(Request r) {
        Store.Member m = r.requireMember();
        Mall.CartLine c = ownLine(m, r.str("id"));
        int step = Math.max(1, r.integer("operationQuantity", 1));
        int n = "1".equals(r.str("operationType")) ? c.quantity + step : c.quantity - step;
        if (n < 1) throw Refused.of("商品数量不能少于1件");
        Mall.Goods g = mall.goods.get(c.goodsId);
        Mall.Sku sku = g == null ? null : Mall.sku(g, c.skuId);
        int stock = g == null ? 0 : sku != null ? sku.inventory : g.inventory;
        if (n > stock) throw Refused.of("库存不足");
        c.quantity = n;
        c.updateTime = Json.now();
        return null;
    }

    private Object delete(Request r) {
        Store.Member m = r.requireMember();
        List<String> ids = r.list("cartIdList");
        if (ids.isEmpty() && r.str("id") != null) ids = java.util.Collections.singletonList(r.str("id"));
        if (ids.isEmpty()) throw Refused.of("请选择要删除的商品");
        for (String id : ids) ownLine(m, id);
        for (String id : ids) mall.cart.remove(Mall.parseLongOr(id, -1));
        return null;
    }

    // ---------------------------------------------------------------- delivery addresses

    private List<JsonObject> addresses(Store.Member m) {
        return mall.addresses.computeIfAbsent(m.id, k -> new ArrayList<>());
    }

    /** The member's addresses of the asked type (1 when absent), the default first. */
    private Object addressList(Request r) {
        Store.Member m = r.requireMember();
        int type = r.integer("type", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : addresses(m)) if (type == 0 || Json.integer(a, "type", 1) == type) out.add(a.deepCopy());
        out.sort((a, b) -> Json.integer(b, "isDefault", 0) - Json.integer(a, "isDefault", 0));
        return out;
    }

    private JsonObject fill(JsonObject a, Request r) {
        for (String k : new String[]{"name", "mobile", "provinceId", "cityId", "districtId", "address", "houseNumber", "zipCode",
                "districtCode", "longitude", "latitude"}) {
            String v = r.str(k);
            if (v != null) a.addProperty(k, v);
        }
        if (Json.str(a, "name") == null || Json.str(a, "mobile") == null || Json.str(a, "address") == null) throw Refused.of("请填写完整的收货信息");
        if (!Json.str(a, "mobile").matches("1\\d{10}")) throw Refused.of("请输入正确的手机号");
        a.addProperty("provinceName", store.districtName(Json.str(a, "provinceId")));
        a.addProperty("cityName", store.districtName(Json.str(a, "cityId")));
        a.addProperty("districtName", store.districtName(Json.str(a, "districtId")));
        a.addProperty("updateTime", Json.now());
        return a;
    }

    private void makeDefault(Store.Member m, JsonObject a) {
        int type = Json.integer(a, "type", 1);
        for (JsonObject x : addresses(m)) if (Json.integer(x, "type", 1) == type) x.addProperty("isDefault", 0);
        a.addProperty("isDefault", 1);
    }

    private Object createAddress(Request r) {
        Store.Member m = r.requireMember();
        int type = r.integer("type", 1);
        JsonObject a = Json.obj("id", String.valueOf(store.nextId("address")), "memberId", m.id, "type", type, "isDefault", 0,
                "status", "1", "createTime", Json.now());
        fill(a, r);
        boolean first = true;
        for (JsonObject x : addresses(m)) if (Json.integer(x, "type", 1) == type) first = false;
        addresses(m).add(a);
        if (first || "1".equals(r.str("isDefault"))) makeDefault(m, a);
        return a;
    }

    private JsonObject own(Store.Member m, String id) {
        for (JsonObject a : addresses(m)) if (Json.str(a, "id").equals(id)) return a;
        throw Refused.of("地址不存在");
    }

    private Object updateAddress(Request r) {
        Store.Member m = r.requireMember();
        JsonObject a = fill(own(m, r.str("id")), r);
        if ("1".equals(r.str("isDefault"))) makeDefault(m, a);
        return a;
    }

    /** Deletes an address; when it was the default, the first other of its type becomes the default. */
    private Object deleteAddress(Request r) {
        Store.Member m = r.requireMember();
        JsonObject a = own(m, r.str("id"));
        for (Iterator<JsonObject> it = addresses(m).iterator(); it.hasNext(); ) if (it.next() == a) it.remove();
        if (Json.integer(a, "isDefault", 0) == 1) {
            for (JsonObject x : addresses(m)) {
                if (Json.integer(x, "type", 1) == Json.integer(a, "type", 1)) {
                    x.addProperty("isDefault", 1);
                    break;
                }
            }
        }
        return null;
    }

    private Object setDefaultAddress(Request r) {
        Store.Member m = r.requireMember();
        makeDefault(m, own(m, r.str("id")));
        return null;
    }

    /** The member's default address of type 1 (else the first one), or null: the address orders are sent to. */
    static JsonObject defaultAddress(Mall mall, String memberId) {
        JsonObject first = null;
        for (JsonObject a : mall.addresses.getOrDefault(memberId, new ArrayList<>())) {
            if (Json.integer(a, "type", 1) != 1) continue;
            if (Json.integer(a, "isDefault", 0) == 1) return a;
            if (first == null) first = a;
        }
        return first;
    }
}
