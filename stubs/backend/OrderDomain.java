// Replacement backend (stands in for the app's servers): buyer orders (api/store/order/...,
// api/store/member/order/..., order-shipping/queryLogistic): confirm-order info from cart lines or
// a SKU, create, pay (WeChat/Alipay prepay stays unpaid here until Mall.markPaid; an offline payment
// voucher goes to the seller's audit), consignee change, lists by status, detail, cancel, delete,
// confirm receipt, evaluate, logistics, shop track, refunds.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class OrderDomain implements Domain {
    private final Store store;
    private final Mall mall;

    public OrderDomain(Backend backend) {
        this.store = backend.store();
        this.mall = Mall.of(backend);
    }

    @Override
    public void register(Router r) {
        r.post("api/store/order/confirmOrderInfo", this::confirmInfo);
        r.post("api/store/order/create", this::create);
        r.post("api/store/order/pay", this::pay);
        r.post("api/store/order/modifyConsigneeInfo", this::modifyConsignee);
        r.post("api/store/order/distributionRefundApply", this::refund);
        r.post("api/store/member/order/queryAllList", req -> memberList(req, null));
        r.post("api/store/member/order/queryPendingPayList", req -> memberList(req, Mall.statuses(Mall.PENDING_PAY)));
        r.post("api/store/member/order/queryPendingShippingList", req -> memberList(req, Mall.statuses(Mall.PENDING_SHIPPING)));
        r.post("api/store/member/order/queryPendingReceiveList", req -> memberList(req, Mall.statuses(Mall.PENDING_RECEIVE)));
        r.post("api/store/member/order/queryPendingEvaluateList", req -> memberList(req, Mall.statuses(Mall.PENDING_EVALUATE)));
        r.post("api/store/member/order/queryEvaluateList", this::myComments);
        r.post("api/store/member/order/queryOrderDetail", this::detail);
        r.post("api/store/member/order/cancelOrder", this::cancel);
        r.post("api/store/member/order/deleteOrder", this::delete);
        r.post("api/store/member/order/confirmReceipt", this::confirmReceipt);
        r.post("api/store/member/order/publicOrderGoodsComment", this::evaluate);
        r.post("api/store/member/order/checkShopComment", this::checkShopComment);
        r.post("api/store/member/order/queryShopTrackInfo", this::shopTrack);
        r.post("api/store/order-shipping/queryLogistic", this::logistic);
    }

    // ---------------------------------------------------------------- confirm, create

    /** One line to buy: goods, SKU (0 none), quantity and the price now. */
    private static final class Line {
        Mall.Goods goods;
        Mall.Sku sku;
        int quantity;
        double price;
    }

    /** The lines of goodsBuyList / orderItemList / cartIdList, checked against sale state and stock. */
    private List<Line> lines(Request r, Store.Member m) {
        List<JsonObject> raw = new ArrayList<>();
        for (String key : new String[]{"goodsBuyList", "orderItemList"}) {
            JsonElement e = r.json.get(key);
            if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (x.isJsonObject()) raw.add(x.getAsJsonObject());
        }
        for (String id : r.list("cartIdList")) {
            Mall.CartLine c = mall.cart.get(Mall.parseLongOr(id, -1));
            if (c == null || !c.memberId.equals(m.id)) throw Refused.of("购物车商品不存在");
            raw.add(Json.obj("goodsId", c.goodsId, "goodsSkuId", c.skuId, "goodsQuantity", c.quantity));
        }
        if (raw.isEmpty() && r.str("goodsId") != null) {
            raw.add(Json.obj("goodsId", r.str("goodsId"), "goodsSkuId", r.str("goodsSkuId"), "goodsQuantity", r.str("goodsQuantity")));
        }
        if (raw.isEmpty()) throw Refused.of("请选择要购买的商品");
        List<Line> out = new ArrayList<>();
        for (JsonObject o : raw) {
            Line l = new Line();
            l.goods = mall.goods(Json.str(o, "goodsId"));
            if (!mall.onSale(l.goods)) {
                throw Refused.of("商品已下架或删除");
            }
            l.sku = Mall.sku(mall.stockOf(l.goods), Mall.parseLongOr(Json.str(o, "goodsSkuId"), 0));
            if (!l.goods.skus.isEmpty() && l.sku == null) throw Refused.of("请选择商品规格");
            l.quantity = Json.integer(o, "goodsQuantity", 1);
            if (l.quantity < 1) throw Refused.of("购买数量至少为1");
            int stock = l.sku != null ? l.sku.inventory : mall.stockOf(l.goods).inventory;
            if (l.quantity > stock) throw Refused.of(l.goods.name + " 库存不足");
            l.price = l.sku != null ? l.sku.salePrice : l.goods.salePrice;
            out.add(l);
        }
        return out;
    }

    private JsonObject addressBrief(JsonObject a) {
        return Json.obj("id", Json.str(a, "id"), "name", Json.str(a, "name"), "mobile", Json.str(a, "mobile"),
                "provinceName", Json.str(a, "provinceName"), "cityName", Json.str(a, "cityName"),
                "districtName", Json.str(a, "districtName"), "address", Json.str(a, "address"));
    }

    /** What the order screen shows before submitting: addresses (default first), the lines per shop, totals, pay channels. */
    private Object confirmInfo(Request r) {
        Store.Member m = r.requireMember();
        List<Line> lines = lines(r, m);
        Map<Long, List<Line>> byShop = new LinkedHashMap<>();
        for (Line l : lines) byShop.computeIfAbsent(l.goods.shopId, k -> new ArrayList<>()).add(l);
        double total = 0;
        int quantity = 0;
        boolean distribution = false;
        List<JsonObject> shops = new ArrayList<>();
        List<JsonObject> channels = new ArrayList<>();
        for (Map.Entry<Long, List<Line>> e : byShop.entrySet()) {
            Mall.Shop s = mall.shops.get(e.getKey());
            double shopTotal = 0;
            List<JsonObject> buys = new ArrayList<>();
            for (Line l : e.getValue()) {
                double amount = Mall.round2(l.price * l.quantity);
                shopTotal += amount;
                quantity += l.quantity;
                if (l.goods.supplyGoodsId != null) distribution = true;
                buys.add(Json.obj("goodsId", String.valueOf(l.goods.id), "goodsSkuId", String.valueOf(l.sku == null ? 0 : l.sku.id),
                        "goodsName", l.goods.name, "goodsPictures", Mall.firstPictureList(l.goods.pictures),
                        "specAttributeInfo", Mall.specInfo(mall.stockOf(l.goods), l.sku), "goodsPrice", l.price,
                        "vipPrice", mall.vipPrice(l.goods, l.price), "goodsQuantity", l.quantity, "goodsTotalAmount", amount));
            }
            total += shopTotal;
            shops.add(Json.obj("shopId", String.valueOf(s.id), "shopName", s.shopName, "shopLogo", s.shopLogo, "shopType", s.shopType,
                    "actualTotalAmount", Mall.money(shopTotal), "goodsBuyList", buys));
            channels.addAll(mall.payChannelViews(s));
        }
        List<JsonObject> addresses = new ArrayList<>();
        JsonObject def = CartDomain.defaultAddress(mall, m.id);
        if (def != null) addresses.add(addressBrief(def));
        for (JsonObject a : mall.addresses.getOrDefault(m.id, new ArrayList<>())) {
            if (a != def && Json.integer(a, "type", 1) == 1) addresses.add(addressBrief(a));
        }
        return Json.obj("distributionFlag", distribution ? 1 : 0, "orderTotalAmount", Mall.money(total),
                "goodsTotalAmount", Mall.money(total), "discountTotalAmount", 0, "freight", 0, "totalGoodsQuantity", quantity,
                "memberAddressList", addresses, "shopGoodBuysList", shops, "payChannelList", channels);
    }

    /** Creates one unpaid order of one shop: prices and totals computed here, stock taken, the lines leave the cart. */
    private Object create(Request r) {
        Store.Member m = r.requireMember();
        List<Line> lines = lines(r, m);
        long shopId = lines.get(0).goods.shopId;
        for (Line l : lines) if (l.goods.shopId != shopId) throw Refused.of("一次只能提交同一店铺的商品");
        Mall.Shop shop = mall.shops.get(shopId);
        if (shop.memberId.equals(m.id)) throw Refused.of("不能购买自己店铺的商品");
        String addressId = r.str("userAddressId", "addressId");
        JsonObject address = null;
        for (JsonObject a : mall.addresses.getOrDefault(m.id, new ArrayList<>())) if (Json.str(a, "id").equals(addressId)) address = a;
        if (address == null) throw Refused.of("请选择收货地址");
        Mall.Order o = new Mall.Order();
        o.id = store.nextId("order");
        o.orderNo = mall.newOrderNo();
        o.memberId = m.id;
        o.createTime = o.updateTime = Json.now();
        o.remark = r.str("remark") == null ? "" : r.str("remark");
        o.paymentType = r.str("paymentType") == null ? "" : r.str("paymentType");
        o.userAddressId = addressId;
        o.consigneeName = Json.str(address, "name");
        o.consigneeMobile = Json.str(address, "mobile");
        o.consigneeProvince = Json.str(address, "provinceId");
        o.consigneeCity = Json.str(address, "cityId");
        o.consigneeDistrict = Json.str(address, "districtId");
        o.consigneeAddress = Json.str(address, "address");
        o.consigneeZipCode = Json.str(address, "zipCode") == null ? "" : Json.str(address, "zipCode");
        o.consigneeAddrLongitude = Json.str(address, "longitude") == null ? "" : Json.str(address, "longitude");
        o.consigneeAddrLatitude = Json.str(address, "latitude") == null ? "" : Json.str(address, "latitude");
        Long supplier = null;
        for (Line l : lines) {
            if (l.goods.supplyShopId != null) {
                if (supplier != null && !supplier.equals(l.goods.supplyShopId)) throw Refused.of("分销商品须来自同一供货店铺");
                supplier = l.goods.supplyShopId;
            }
        }
        if (supplier != null) {
            for (Line l : lines) if (l.goods.supplyShopId == null) throw Refused.of("分销商品须单独下单");
            o.distributionShopId = shopId;
            o.shopId = supplier;
        } else {
            o.shopId = shopId;
        }
        for (Line l : lines) {
            if (!mall.takeStock(l.goods, l.sku == null ? 0 : l.sku.id, l.quantity)) {
                for (Mall.OrderItem i : o.items) mall.takeStock(mall.goods.get(i.goodsId), i.skuId, -i.quantity);
                throw Refused.of(l.goods.name + " 库存不足");
            }
            Mall.OrderItem i = new Mall.OrderItem();
            i.id = store.nextId("orderItem");
            i.goodsId = l.goods.id;
            i.skuId = l.sku == null ? 0 : l.sku.id;
            i.goodsName = l.goods.name;
            i.goodsPictures = Mall.firstPictureList(l.goods.pictures);
            i.specAttributeInfo = Mall.specInfo(mall.stockOf(l.goods), l.sku);
            i.goodsPrice = l.price;
            i.vipPrice = mall.vipPrice(l.goods, l.price);
            i.quantity = l.quantity;
            i.createTime = o.createTime;
            if (l.goods.supplyGoodsId != null) {
                Mall.Goods supply = mall.goods.get(l.goods.supplyGoodsId);
                i.supplierId = l.goods.supplyShopId;
                i.supplierGoodsId = l.goods.supplyGoodsId;
                i.commission = Mall.round2(l.price * l.quantity * (supply == null ? l.goods.commissionRatio : supply.commissionRatio) / 100);
            }
            o.items.add(i);
            o.goodsTotalAmount += l.price * l.quantity;
        }
        o.goodsTotalAmount = Mall.round2(o.goodsTotalAmount);
        o.orderTotalAmount = Mall.round2(o.goodsTotalAmount + o.freight - o.discountTotalAmount);
        mall.orders.put(o.id, o);
        for (Iterator<Mall.CartLine> it = mall.cart.values().iterator(); it.hasNext(); ) {
            Mall.CartLine c = it.next();
            if (!c.memberId.equals(m.id)) continue;
            for (Mall.OrderItem i : o.items) if (c.goodsId == i.goodsId && c.skuId == i.skuId) it.remove();
        }
        mall.trace(o, "订单已提交，等待付款");
        return Json.obj("orderId", o.id, "orderNo", o.orderNo);
    }

    // ---------------------------------------------------------------- pay

    private Mall.Order memberOrder(Request r, Store.Member m) {
        Mall.Order o = mall.orders.get(Mall.parseLongOr(r.str("id", "orderId"), -1));
        if (o == null || o.deletedByMember || !o.memberId.equals(m.id)) throw Refused.of("订单不存在");
        return o;
    }

    /** The buyer's order or an order of the caller's shop (seller or distributor). */
    private Mall.Order visibleOrder(Request r, Store.Member m) {
        Mall.Order o = mall.orders.get(Mall.parseLongOr(r.str("orderId", "id"), -1));
        if (o == null) throw Refused.of("订单不存在");
        if (o.memberId.equals(m.id)) return o;
        Mall.Shop own = mall.shopOfMember(m.id);
        if (own != null && (own.id == o.shopId || (o.distributionShopId != null && own.id == o.distributionShopId))) return o;
        throw Refused.of("订单不存在");
    }

    /**
     * Pays an order (form, JSON or multipart: id, paymentType). A payment voucher file sends it to the
     * seller's audit (state 7); WX_APP / ALIPAY_MOBILE answer the prepay parameters for the SDK.
     */
    private Object pay(Request r) {
        Store.Member m = r.member();
        Mall.Order o = mall.orders.get(Mall.parseLongOr(r.str("id", "orderId"), -1));
        if (o == null || (m != null && !o.memberId.equals(m.id))) throw Refused.of("订单不存在");
        if (o.status != Mall.PENDING_PAY) throw Refused.of("订单状态已变更，无需支付");
        JsonArray vouchers = mall.pictures(r, "paymentVoucherPictureFile", "paymentVoucherPictureFileList");
        if (vouchers.size() > 0) {
            for (JsonObject a : o.paymentApplies) if (Json.integer(a, "status", 0) == 0) a.addProperty("status", 3);
            JsonObject apply = Json.obj("id", store.nextId("paymentApply"), "memberId", Long.parseLong(o.memberId), "shopId", o.shopId,
                    "orderId", o.id, "paymentVoucherPicture", vouchers.toString(), "remark", r.str("remark") == null ? "" : r.str("remark"),
                    "createTime", Json.now(), "updateTime", Json.now(), "status", 0);
            o.paymentApplies.add(0, apply);
            o.status = Mall.PENDING_AUDIT;
            o.paymentType = "BANK_CARD_PAY";
            o.paymentChannelDesc = Mall.channelDesc(o.paymentType);
            o.updateTime = Json.now();
            mall.trace(o, "买家已上传付款凭证，等待商家确认收款");
            return Json.obj("orderId", String.valueOf(o.id), "payOrderId", o.id);
        }
        String type = r.str("paymentType", "payTypeCode");
        if (type == null) type = o.paymentType;
        if (type == null || type.isEmpty()) throw Refused.of("请选择支付方式");
        o.paymentType = type;
        Mall.Payment p = mall.payments.get(o.orderNo);
        if (p == null) p = mall.newPayment("order", o.id, o.orderTotalAmount, type, o.orderNo);
        p.payType = type;
        Mall.Shop s = mall.shops.get(o.shopId);
        JsonObject out = mall.payAnswer(p, "orderId", String.valueOf(o.id), s == null ? "订单" + o.orderNo : s.shopName);
        out.addProperty("payOrderId", o.id);
        return out;
    }

    // ---------------------------------------------------------------- consignee, refund

    private Object modifyConsignee(Request r) {
        Store.Member m = r.requireMember();
        Mall.Order o = visibleOrder(r, m);
        if (o.status != Mall.PENDING_PAY && o.status != Mall.PENDING_SHIPPING && o.status != Mall.PENDING_AUDIT) {
            throw Refused.of("订单已发货，不能修改收货信息");
        }
        String name = r.str("consigneeName"), mobile = r.str("consigneeMobile"), address = r.str("consigneeAddress");
        if (name == null || mobile == null || address == null) throw Refused.of("请填写完整的收货信息");
        o.consigneeName = name;
        o.consigneeMobile = mobile;
        o.consigneeAddress = address;
        if (r.str("consigneeProvince") != null) o.consigneeProvince = r.str("consigneeProvince");
        if (r.str("consigneeCity") != null) o.consigneeCity = r.str("consigneeCity");
        if (r.str("consigneeDistrict") != null) o.consigneeDistrict = r.str("consigneeDistrict");
        o.updateTime = Json.now();
        return null;
    }

    /** The shipping shop refunds a paid order it cannot ship (out of stock): refunded, stock given back. */
    private Object refund(Request r) {
        Store.Member m = r.requireMember();
        Mall.Order o = mall.orders.get(Mall.parseLongOr(r.str("id", "orderId"), -1));
        Mall.Shop own = mall.shopOfMember(m.id);
        if (o == null || own == null || (own.id != o.shopId && (o.distributionShopId == null || own.id != o.distributionShopId))) {
            throw Refused.of("订单不存在");
        }
        if (o.status != Mall.PENDING_SHIPPING && o.status != Mall.PENDING_AUDIT) throw Refused.of("当前订单状态不能退款");
        refundOrder(mall, o);
        return null;
    }

    static void refundOrder(Mall mall, Mall.Order o) {
        o.status = Mall.REFUNDED;
        o.updateTime = Json.now();
        for (Mall.OrderItem i : o.items) {
            Mall.Goods g = mall.goods.get(i.goodsId);
            if (g != null) mall.takeStock(g, i.skuId, -i.quantity);
        }
        mall.trace(o, "商家已取消订单并完成退款");
    }

    // ---------------------------------------------------------------- buyer lists, detail

    private Object memberList(Request r, List<Integer> statuses) {
        Store.Member m = r.requireMember();
        List<JsonObject> out = new ArrayList<>();
        for (Mall.Order o : Mall.reversed(new ArrayList<>(mall.orders.values()))) {
            if (!o.memberId.equals(m.id) || o.deletedByMember) continue;
            if (statuses == null || statuses.contains(o.status)) out.add(mall.orderView(o));
        }
        return Json.page(out, r.current(), r.size(10));
    }

    private Object detail(Request r) {
        Store.Member m = r.requireMember();
        return mall.orderView(visibleOrder(r, m));
    }

    /** Cancels an unpaid order: stock given back. */
    private Object cancel(Request r) {
        Store.Member m = r.requireMember();
        Mall.Order o = memberOrder(r, m);
        if (o.status != Mall.PENDING_PAY) throw Refused.of("只能取消待付款的订单");
        o.status = Mall.CANCELLED;
        o.updateTime = Json.now();
        for (Mall.OrderItem i : o.items) {
            Mall.Goods g = mall.goods.get(i.goodsId);
            if (g != null) mall.takeStock(g, i.skuId, -i.quantity);
        }
        mall.trace(o, "买家已取消订单");
        return o.orderNo;
    }

    /** Removes a finished order (cancelled, completed or refunded) from the buyer's lists. */
    private Object delete(Request r) {
        Store.Member m = r.requireMember();
        Mall.Order o = memberOrder(r, m);
        if (o.status != Mall.CANCELLED && o.status != Mall.COMPLETED && o.status != Mall.REFUNDED) throw Refused.of("订单未完成，不能删除");
        o.deletedByMember = true;
        return null;
    }

    private Object confirmReceipt(Request r) {
        Store.Member m = r.requireMember();
        Mall.Order o = memberOrder(r, m);
        if (o.status != Mall.PENDING_RECEIVE) throw Refused.of("订单不是待收货状态");
        o.status = Mall.PENDING_EVALUATE;
        o.deliveryFinishTime = o.updateTime = Json.now();
        mall.trace(o, "买家已确认收货");
        return o.orderNo;
    }

    // ---------------------------------------------------------------- evaluation

    /**
     * A comment on one item of a received order (form fields or query + goodsComment.pictureFileList
     * parts); the shop scores count once per order. The order completes when every item is commented.
     */
    private Object evaluate(Request r) {
        Store.Member m = r.requireMember();
        Mall.Order o = mall.orders.get(Mall.parseLongOr(r.str("orderId", "goodsComment.orderId"), -1));
        if (o == null || !o.memberId.equals(m.id)) throw Refused.of("订单不存在");
        if (o.status != Mall.PENDING_EVALUATE) throw Refused.of("订单不是待评价状态");
        String itemId = r.str("goodsComment.orderItemId"), goodsId = r.str("goodsComment.goodsId");
        Mall.OrderItem item = null;
        for (Mall.OrderItem i : o.items) {
            if (itemId != null ? String.valueOf(i.id).equals(itemId) : String.valueOf(i.goodsId).equals(goodsId)) item = i;
        }
        if (item == null) throw Refused.of("订单商品不存在");
        if (item.commentStatus == 1) throw Refused.of("该商品已评价");
        String content = r.str("goodsComment.content", "content");
        if (content == null || content.trim().isEmpty()) throw Refused.of("请输入评价内容");
        int score = Math.max(1, Math.min(5, r.integer("goodsComment.goodsScore", 5)));
        JsonArray pictures = mall.pictures(r, "goodsComment.pictureFileList", "pictureFileList");
        JsonObject c = Json.obj("id", String.valueOf(store.nextId("comment")), "memberId", m.id, "shopId", o.shopId, "orderId", o.id,
                "orderItemId", item.id, "goodsId", item.goodsId, "content", content.trim(), "pictures", pictures.toString(),
                "goodsScore", score, "anonymousStatus", r.integer("goodsComment.anonymousStatus", 0), "createTime", Json.now(),
                "orderItem", Json.obj("goodsId", String.valueOf(item.goodsId), "goodsName", item.goodsName,
                        "goodsPictures", item.goodsPictures, "goodsPrice", Mall.money(item.goodsPrice),
                        "specAttributeInfo", item.specAttributeInfo));
        if (!o.shopScored) {
            c.addProperty("shopServiceScore", Math.max(1, Math.min(5, r.integer("shopServiceScore", 5))));
            c.addProperty("shopGoodsDescScore", Math.max(1, Math.min(5, r.integer("shopGoodsDescScore", 5))));
            c.addProperty("shopLogisticScore", Math.max(1, Math.min(5, r.integer("shopLogisticScore", 5))));
            o.shopScored = true;
        }
        mall.comments.add(c);
        item.commentStatus = 1;
        boolean all = true;
        for (Mall.OrderItem i : o.items) if (i.commentStatus == 0) all = false;
        if (all) {
            o.status = Mall.COMPLETED;
            mall.trace(o, "买家已评价，交易完成");
        }
        o.updateTime = Json.now();
        return null;
    }

    /** 1 when the shop of this order was scored already (the screen then hides the shop scores), else 0. */
    private Object checkShopComment(Request r) {
        Store.Member m = r.requireMember();
        Mall.Order o = memberOrder(r, m);
        return o.shopScored ? 1 : 0;
    }

    /** The member's own comments, newest first. */
    private Object myComments(Request r) {
        Store.Member m = r.requireMember();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Mall.reversed(mall.comments)) if (m.id.equals(Json.str(c, "memberId"))) out.add(mall.commentView(c));
        return Json.page(out, r.current(), r.size(10));
    }

    // ---------------------------------------------------------------- logistics, shop track

    private Object logistic(Request r) {
        Store.Member m = r.requireMember();
        Mall.Order o = visibleOrder(r, m);
        if (o.shipping == null) throw Refused.of("该订单暂无物流信息");
        String phone = "";
        for (JsonElement e : mall.data("expressCompanies")) {
            JsonObject x = e.getAsJsonObject();
            if (Json.str(x, "id").equals(Json.str(o.shipping, "expressId")) || Json.str(x, "expressCode").equals(Json.str(o.shipping, "expressCode"))) {
                phone = Json.str(x, "servicePhone");
            }
        }
        return Json.obj("expressName", Json.str(o.shipping, "expressName"), "servicePhone", phone,
                "trackingNumber", Json.str(o.shipping, "trackingNumber"), "logisticTraceList", o.traces);
    }

    /**
     * The shop's contact card for a delivery the shop makes itself; routeList stays empty, since no
     * route of the shop's trips is kept here.
     */
    private Object shopTrack(Request r) {
        r.requireMember();
        Mall.Shop s = mall.shop(r.str("shopId"));
        Mall.Order o = mall.orders.get(Mall.parseLongOr(r.str("orderId"), -1));
        if (s == null && o != null) s = mall.shops.get(o.shopId);
        if (s == null) throw Refused.of("店铺不存在");
        Store.Member owner = store.member(s.memberId);
        return Json.obj("shopName", s.shopName, "sellerRealName", s.sellerRealName.isEmpty() && owner != null ? owner.realName : s.sellerRealName,
                "contactsPhone", s.contactsPhone, "contactsAddress", s.contactsAddress, "routeList", new JsonArray());
    }
}
