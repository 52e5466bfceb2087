// Replacement backend (stands in for the app's servers): distribution ("fx") between shops
// (api/store/distribution-request/..., distribution-shop/..., distribution-goods/...,
// commission-ratio-option, shop/order/distribution*, shop/statsShopDistributionRevenue): a shop
// applies to distribute a supplier shop's goods, the supplier agrees or refuses, the distributor
// lists copies of the supplier's goods in its shop, approves the supplier's shipping of the orders
// it sold, and earns the goods' commission ratio.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class DistributionDomain implements Domain {
    private final Store store;
    private final Mall mall;

    public DistributionDomain(Backend backend) {
        this.store = backend.store();
        this.mall = Mall.of(backend);
        Social.of(store).applySources.add(this::applyRows);
    }

    /** The distribution requests a shop owner received, as application inbox rows (applyType 2). */
    private List<JsonObject> applyRows(Store.Member me) {
        List<JsonObject> out = new ArrayList<>();
        for (Mall.DistRequest q : mall.requests.values()) {
            if (!me.id.equals(q.shopkeeperMemberId)) continue;
            Mall.Shop applicant = mall.shops.get(q.requestShopId);
            Store.Member a = store.member(q.requestShopkeeperMemberId);
            out.add(Json.obj("applyId", q.id, "applyType", 2, "applyMemberId", Mall.parseLongOr(q.requestShopkeeperMemberId, 0),
                    "applyShopId", q.requestShopId, "receiveMemberId", Long.parseLong(me.id), "receiveShopId", q.shopId, "status", q.status,
                    "content", q.remark, "applyCount", q.requestCount, "createTime", q.createTime, "updateTime", q.updateTime,
                    "applyMemberNickName", a == null ? "" : a.nickName, "applyMemberHeadImg", a == null ? "" : a.headImg,
                    "applyShopName", applicant == null ? "" : applicant.shopName, "applyShopLogo", applicant == null ? "" : applicant.shopLogo));
        }
        return out;
    }

    @Override
    public void register(Router r) {
        r.post("api/store/distribution-request/commitRequest", this::commit);
        r.post("api/store/distribution-request/handleShopDistributionRequest", this::handle);
        r.post("api/store/distribution-request/queryRespondentList", this::received);
        r.post("api/store/distribution-request/shopRequestRelieveDistribution", this::requestRelieve);
        r.post("api/store/distribution-shop/queryDistributionShop", this::distributors);
        r.post("api/store/distribution-shop/queryShopList", this::suppliers);
        r.post("api/store/distribution-shop/relieveDistribution", this::relieve);
        r.post("api/store/distribution-goods/createGoods", this::createGoods);
        r.post("api/store/distribution-goods/cancelDistribution", this::cancelGoods);
        r.post("api/store/distribution-goods/queryGoodsList", this::goodsList);
        r.post("api/store/distribution-goods/queryGoodsCountByShopId", this::goodsCount);
        r.post("api/store/commission-ratio-option/queryOptionInfoList", req -> mall.data("commissionRatioOptions"));
        r.post("api/store/shop/order/distributionShippingAudit", this::auditShipping);
        r.post("api/store/shop/order/queryDistributionShippingPendingAuditList",
                req -> orders(req, true, o -> o.status == Mall.PENDING_SHIPPING && o.supplierShippingStatus == Mall.SUPPLY_PENDING_AUDIT));
        r.post("api/store/shop/order/queryDistributionCancelShippingList",
                req -> orders(req, false, o -> o.status == Mall.PENDING_SHIPPING && o.supplierShippingStatus == Mall.SUPPLY_REFUSED));
        r.post("api/store/shop/statsShopDistributionRevenue", this::revenue);
    }

    /** The caller's open shop; the request's key (shopId, distributionShopId, requestShopId) must name it. */
    private Mall.Shop ownShop(Request r, String key) {
        Store.Member m = r.requireMember();
        Mall.Shop s = mall.shopOfMember(m.id);
        if (s == null || s.status != Mall.SHOP_OPEN) throw Refused.of("您还没有开通店铺");
        String asked = key == null ? null : r.str(key);
        if (asked != null && !asked.isEmpty() && !asked.equals(String.valueOf(s.id))) throw new Refused(Refused.NO_PERMISSION, "会员无权限进行此操作");
        return s;
    }

    private void notify(String memberId, String senderId, String title, String content, long targetId) {
        store.addNotice(Json.obj("reciverId", memberId, "senderId", senderId, "type", Store.NOTICE_REMINDER, "action", Store.ACTION_APPLY,
                "targetId", targetId, "targetType", 3, "title", title, "content", content));
    }

    // ---------------------------------------------------------------- requests

    /** The caller's shop (requestShopId) applies to distribute the goods of shopId. */
    private Object commit(Request r) {
        Mall.Shop own = ownShop(r, "requestShopId");
        Mall.Shop supplier = mall.shop(r.str("shopId"));
        if (supplier == null || supplier.status != Mall.SHOP_OPEN) throw Refused.of("店铺不存在");
        if (supplier.id == own.id) throw Refused.of("不能申请分销自己的店铺");
        if (mall.relation(supplier.id, own.id) != null) throw Refused.of("您已是该店铺的分销商");
        if (mall.pendingRequest(supplier.id, own.id) != null) throw Refused.of("申请已提交，请等待店铺审核");
        Mall.DistRequest q = null;
        for (Mall.DistRequest x : mall.requests.values()) if (x.shopId == supplier.id && x.requestShopId == own.id) q = x;
        if (q == null) {
            q = new Mall.DistRequest();
            q.id = store.nextId("distributionRequest");
            q.shopId = supplier.id;
            q.requestShopId = own.id;
            q.createTime = Json.now();
            mall.requests.put(q.id, q);
        } else {
            q.requestCount++;
        }
        q.shopkeeperMemberId = supplier.memberId;
        q.requestShopkeeperMemberId = own.memberId;
        q.remark = r.str("remark") == null ? "" : r.str("remark");
        q.status = Mall.REQUEST_PENDING;
        q.relieved = false;
        q.cancelDistributionStatus = 1;
        q.updateTime = Json.now();
        notify(supplier.memberId, own.memberId, "分销申请", own.shopName + " 申请分销您的店铺商品", q.id);
        return Json.obj("id", q.id, "status", q.status);
    }

    /** The supplier agrees (status 1) or refuses (2) a pending application. */
    private Object handle(Request r) {
        Mall.Shop own = ownShop(r, "shopId");
        Mall.DistRequest q = mall.requests.get(Mall.parseLongOr(r.str("id"), -1));
        if (q == null || q.shopId != own.id) throw Refused.of("申请不存在");
        if (q.status != Mall.REQUEST_PENDING) throw Refused.of("该申请已处理");
        String status = r.str("status");
        if ("1".equals(status)) q.status = Mall.REQUEST_AGREED;
        else if ("2".equals(status)) q.status = Mall.REQUEST_REFUSED;
        else throw Refused.of("审核状态错误");
        q.updateTime = Json.now();
        notify(q.requestShopkeeperMemberId, own.memberId, "分销申请", own.shopName + (q.status == Mall.REQUEST_AGREED ? " 已同意" : " 已拒绝")
                + "您的分销申请", q.id);
        return Json.obj("id", q.id, "status", q.status);
    }

    private List<JsonObject> requestViews(Predicate<Mall.DistRequest> filter, boolean describeSupplier) {
        List<JsonObject> out = new ArrayList<>();
        for (Mall.DistRequest q : Mall.reversed(new ArrayList<>(mall.requests.values()))) {
            if (filter.test(q)) out.add(mall.requestView(q, describeSupplier));
        }
        return out;
    }

    /** Applications the caller's shop received, newest first. */
    private Object received(Request r) {
        Mall.Shop own = ownShop(r, "shopId");
        return Json.page(requestViews(q -> q.shopId == own.id, false), r.current(), r.size(10));
    }

    /** The supplier's distributors. */
    private Object distributors(Request r) {
        Mall.Shop own = ownShop(r, "shopId");
        return Json.page(requestViews(q -> q.shopId == own.id && q.status == Mall.REQUEST_AGREED && !q.relieved, false), r.current(), r.size(10));
    }

    /** The suppliers the caller's shop distributes for. */
    private Object suppliers(Request r) {
        Mall.Shop own = ownShop(r, "distributionShopId");
        return Json.page(requestViews(q -> q.requestShopId == own.id && q.status == Mall.REQUEST_AGREED && !q.relieved, true), r.current(), r.size(10));
    }

    private Mall.DistRequest relationOf(Request r, Mall.Shop own) {
        Mall.DistRequest q = mall.requests.get(Mall.parseLongOr(r.str("id"), -1));
        if (q == null) {
            Long supplier = Mall.parseLong(r.str("shopId")), distributor = Mall.parseLong(r.str("distributionShopId", "requestShopId"));
            if (supplier != null && distributor != null) q = mall.relation(supplier, distributor);
        }
        if (q == null || q.status != Mall.REQUEST_AGREED || q.relieved || (q.shopId != own.id && q.requestShopId != own.id)) {
            throw Refused.of("分销关系不存在");
        }
        return q;
    }

    /** The supplier asks its distributor to end the relation (with the reason in remark). */
    private Object requestRelieve(Request r) {
        Mall.Shop own = ownShop(r, "shopId");
        Mall.DistRequest q = relationOf(r, own);
        if (q.shopId != own.id) throw new Refused(Refused.NO_PERMISSION, "会员无权限进行此操作");
        String reason = r.str("remark");
        if (reason == null || reason.trim().isEmpty()) throw Refused.of("请填写解除原因");
        q.cancelDistributionStatus = 0;
        q.relieveRemark = reason.trim();
        q.updateTime = Json.now();
        notify(q.requestShopkeeperMemberId, own.memberId, "解除分销", own.shopName + " 申请解除分销关系：" + q.relieveRemark, q.id);
        return Json.obj("id", q.id, "cancelDistributionStatus", q.cancelDistributionStatus);
    }

    /** Ends the relation (either side); the distributor's copies of the supplier's goods go away. */
    private Object relieve(Request r) {
        Mall.Shop own = ownShop(r, null);
        Mall.DistRequest q = relationOf(r, own);
        q.relieved = true;
        q.updateTime = Json.now();
        for (Mall.Goods g : mall.goods.values()) {
            if (g.shopId == q.requestShopId && g.supplyShopId != null && g.supplyShopId == q.shopId) g.status = Mall.GOODS_DELETED;
        }
        mall.cart.values().removeIf(c -> {
            Mall.Goods g = mall.goods.get(c.goodsId);
            return g != null && g.status == Mall.GOODS_DELETED;
        });
        String other = own.id == q.shopId ? q.requestShopkeeperMemberId : q.shopkeeperMemberId;
        notify(other, own.memberId, "解除分销", own.shopName + " 已解除分销关系", q.id);
        return Json.obj("id", q.id, "status", q.status);
    }

    // ---------------------------------------------------------------- distribution goods

    /** Lists a supplier's goods (supplyGoodsId of supplyShopId) in the caller's shop; answers the copy's id. */
    private Object createGoods(Request r) {
        Mall.Shop own = ownShop(r, "shopId");
        Mall.Goods supply = mall.goods(r.str("supplyGoodsId", "goodsId", "id"));
        if (supply == null || supply.supplyGoodsId != null || !mall.onSale(supply)) throw Refused.of("该商品已下架或删除");
        String supplyShop = r.str("supplyShopId");
        if (supplyShop != null && !supplyShop.equals(String.valueOf(supply.shopId))) throw Refused.of("商品不属于该店铺");
        if (mall.relation(supply.shopId, own.id) == null) throw Refused.of("请先申请成为该店铺的分销商");
        for (Mall.Goods g : mall.goods.values()) {
            if (g.shopId == own.id && g.status != Mall.GOODS_DELETED && g.supplyGoodsId != null && g.supplyGoodsId == supply.id) {
                throw Refused.of("该商品已分销");
            }
        }
        Mall.Goods copy = new Mall.Goods();
        copy.id = 1000 + store.nextId("goods");
        copy.shopId = own.id;
        copy.supplyShopId = supply.shopId;
        copy.supplyGoodsId = supply.id;
        copy.createTime = copy.saleTime = Json.now();
        Mall.copyFrom(copy, supply);
        copy.status = Mall.GOODS_ON_SALE;
        mall.goods.put(copy.id, copy);
        return copy.id;
    }

    /** Takes a distributed goods (the copy's id, or the supplier's goods id) out of the caller's shop. */
    private Object cancelGoods(Request r) {
        Mall.Shop own = ownShop(r, "shopId");
        String id = r.str("id", "goodsId");
        boolean found = false;
        for (Mall.Goods g : mall.goods.values()) {
            if (g.shopId != own.id || g.supplyGoodsId == null || g.status == Mall.GOODS_DELETED) continue;
            if (String.valueOf(g.id).equals(id) || String.valueOf(g.supplyGoodsId).equals(id)) {
                g.status = Mall.GOODS_DELETED;
                found = true;
                mall.cart.values().removeIf(c -> c.goodsId == g.id);
            }
        }
        if (!found) throw Refused.of("分销商品不存在");
        return null;
    }

    private List<Mall.Goods> copies(Mall.Shop own, String supplyShopId) {
        List<Mall.Goods> out = new ArrayList<>();
        for (Mall.Goods g : Mall.reversed(new ArrayList<>(mall.goods.values()))) {
            if (g.shopId != own.id || g.supplyGoodsId == null || g.status == Mall.GOODS_DELETED) continue;
            if (supplyShopId == null || supplyShopId.equals(String.valueOf(g.supplyShopId))) out.add(g);
        }
        return out;
    }

    /** The caller's distributed goods, of one supplier (supplyShopId) or all, newest first. */
    private Object goodsList(Request r) {
        Mall.Shop own = ownShop(r, "shopId");
        List<JsonObject> out = new ArrayList<>();
        for (Mall.Goods g : copies(own, r.str("supplyShopId"))) out.add(mall.goodsView(g, null, null, own.id));
        return Json.page(out, r.current(), r.size(10));
    }

    private Object goodsCount(Request r) {
        return copies(ownShop(r, "shopId"), null).size();
    }

    // ---------------------------------------------------------------- orders, revenue

    /** The distributor approves (auditResult 1) the supplier's shipping of an order it sold, or refuses it (0). */
    private Object auditShipping(Request r) {
        Mall.Shop own = ownShop(r, "distributionShopId");
        Mall.Order o = mall.orders.get(Mall.parseLongOr(r.str("orderId", "id"), -1));
        if (o == null || o.distributionShopId == null || o.distributionShopId != own.id) throw Refused.of("订单不存在");
        if (o.status != Mall.PENDING_SHIPPING || o.supplierShippingStatus != Mall.SUPPLY_PENDING_AUDIT) throw Refused.of("订单不是待审核状态");
        int result = r.integer("auditResult", -1);
        if (result == 1) {
            o.supplierShippingStatus = Mall.SUPPLY_APPROVED;
            mall.trace(o, "分销商已确认，等待供货商发货");
        } else if (result == 0) {
            o.supplierShippingStatus = Mall.SUPPLY_REFUSED;
        } else {
            throw Refused.of("审核结果错误");
        }
        o.updateTime = Json.now();
        return null;
    }

    /** DistributionDeliveryEntityModel: orders the caller sold as distributor (byDistributor) or ships as supplier. */
    private Object orders(Request r, boolean byDistributor, Predicate<Mall.Order> filter) {
        Mall.Shop own = ownShop(r, byDistributor ? "distributionShopId" : "shopId");
        List<JsonObject> out = new ArrayList<>();
        for (Mall.Order o : Mall.reversed(new ArrayList<>(mall.orders.values()))) {
            if (o.distributionShopId == null || !filter.test(o)) continue;
            if (byDistributor ? o.distributionShopId == own.id : o.shopId == own.id) out.add(mall.deliverRecordView(o));
        }
        return Json.page(out, r.current(), r.size(10));
    }

    /**
     * The commission the caller's shop earned in statsMonth (yyyy-MM) from the orders it sold as distributor; an order
     * whose shipping it refused earns none.
     */
    private Object revenue(Request r) {
        Mall.Shop own = ownShop(r, "distributionShopId");
        String month = r.str("statsMonth");
        if (month == null) month = Json.now().substring(0, 7);
        month = month.length() > 7 ? month.substring(0, 7) : month;
        double total = 0;
        List<JsonObject> records = new ArrayList<>();
        for (Mall.Order o : Mall.reversed(mall.paidOrders(own.id, true))) {
            if (!o.paymentTime.startsWith(month) || o.supplierShippingStatus == Mall.SUPPLY_REFUSED) continue;
            for (Mall.OrderItem i : o.items) total += i.commission;
            records.add(mall.deliverRecordView(o));
        }
        JsonObject page = Json.page(records, r.current(), r.size(10));
        return Json.obj("statsMonth", month, "totalRevenue", Mall.money(total), "total", records.size(), "orderPageInfo", page);
    }
}
