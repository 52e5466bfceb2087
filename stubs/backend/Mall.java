// Replacement backend (stands in for the app's servers): the mall's in-memory state that the goods,
// cart, order, shop and distribution domains share (shops, goods with specs and SKUs, cart lines,
// delivery addresses, orders, payments, comments, distribution requests), the views those domains
// answer with, and mall-data.json beside backend-data.json (goods category tree, spec attributes,
// express companies, commission ratio options, platform deposit accounts).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Predicate;

/**
 * One per Store; handlers run under the Store's monitor (the router holds it), Java callers take it in
 * the public methods below.
 */
public final class Mall {
    /** Shop types as SellerType reads them. */
    public static final int SHOP_ENTERPRISE = 1, SHOP_PERSONAL = 2, SHOP_SELF_SUPPORT = 3;
    /** Shop states: entry submitted (deposit and real-name pending), open (LoginUtils reads "2"). */
    public static final int SHOP_PENDING = 1, SHOP_OPEN = 2;
    /** Goods states: on sale, off the shelf (in the warehouse), deleted. */
    public static final int GOODS_ON_SALE = 1, GOODS_OFF_SHELF = 2, GOODS_DELETED = 3;
    /**
     * Order states as the order screens read them (MyOrderInfoBody, SellerOrderDetailsActivity):
     * 0 pending pay, 1 paid / pending shipping, 2 shipped / pending receipt, 3 cancelled by the buyer,
     * 4 completed (evaluated), 5 received / pending evaluation, 7 payment voucher pending the seller's
     * audit, 8 refunded by the seller.
     */
    public static final int PENDING_PAY = 0, PENDING_SHIPPING = 1, PENDING_RECEIVE = 2, CANCELLED = 3, COMPLETED = 4,
            PENDING_EVALUATE = 5, PENDING_AUDIT = 7, REFUNDED = 8;
    /** Supplier shipping of a distribution order: waiting for the distributor's audit, approved, refused. */
    public static final int SUPPLY_PENDING_AUDIT = 0, SUPPLY_APPROVED = 1, SUPPLY_REFUSED = 2;
    /** Distribution requests: pending, agreed, refused. */
    public static final int REQUEST_PENDING = 0, REQUEST_AGREED = 1, REQUEST_REFUSED = 2;

    public static final class Shop {
        public long id;
        public String memberId;
        public int shopType, status = SHOP_PENDING;
        public String shopName = "", shopLogo = "", shopBackgroundPicture = "", remark = "";
        public String sellerRealName = "", sellerCertificateNo = "", sellerCertificatePictures = "", businessLicencePicture = "";
        public int sellerCertificateType = 1;
        public String contactsName = "", contactsAddress = "", contactsPhone = "", address = "", districtCode = "";
        public String provinceId, cityId, districtId;
        public Double latitude, longitude;
        public String categoryNames = "";
        public final List<JsonObject> payChannels = new ArrayList<>();
        public int depositPayStatus, alipayVerifyStatus, wxpayVerifyStatus;
        /** VIP discount of the shop's goods (0..1, 1 none) and whether the shop set one. */
        public double discountRate = 1;
        public int discountSettingStatus;
        public String createTime, updateTime;
    }

    public static final class Spec {
        public long id, goodsId, specAttributeId, specAttributeValueId;
        public String attributeName, attributeValue, specPicture = "";
    }

    public static final class Sku {
        public long id, goodsId;
        public String goodsSkuNo, barCode = "";
        public double salePrice, marketPrice;
        public int inventory, salesVolume, status = 1;
        public final List<Long> specIds = new ArrayList<>();
    }

    public static final class Goods {
        public long id, shopId, goodsCategoryId;
        public String goodsSn, name = "", pictures = "[]", video, videoCover, goodsDesc = "", location = "", barCode = "";
        public String inventoryUnit = "件";
        public Double longitude, latitude;
        public int status = GOODS_ON_SALE, inventory, salesVolume, viewCount, collectionCount, shareCount, topStatus;
        public double salePrice, marketPrice, commissionRatio, discountRate = 1;
        public final List<Spec> specs = new ArrayList<>();
        public final List<Sku> skus = new ArrayList<>();
        /** Set on a distributor's copy of a supplier's goods. */
        public Long supplyShopId, supplyGoodsId;
        public String createTime, updateTime, saleTime;
    }

    public static final class CartLine {
        public long id, shopId, goodsId, skuId;
        public String memberId;
        public int quantity;
        public String createTime, updateTime;
    }

    public static final class OrderItem {
        public long id, goodsId, skuId;
        public String goodsName, goodsPictures, specAttributeInfo;
        public double goodsPrice, vipPrice, commission;
        public int quantity, commentStatus;
        public Long supplierId, supplierGoodsId;
        public String createTime;
    }

    public static final class Order {
        public long id;
        public String orderNo, memberId, remark = "";
        public long shopId;
        /** The distributor shop that sold the goods; shopId is then the supplier that ships. */
        public Long distributionShopId;
        public int status = PENDING_PAY, paymentStatus, supplierShippingStatus = -1;
        public String paymentType = "", paymentChannelDesc = "", paymentTime = "";
        public String userAddressId, consigneeName, consigneeMobile, consigneeProvince, consigneeCity, consigneeDistrict, consigneeAddress;
        public String consigneeZipCode = "", consigneeAddrLongitude = "", consigneeAddrLatitude = "";
        public double goodsTotalAmount, freight, discountTotalAmount, orderTotalAmount;
        public final List<OrderItem> items = new ArrayList<>();
        public final List<JsonObject> paymentApplies = new ArrayList<>();
        /** expressId, expressCode, expressName, trackingNumber, shippingType, video, createTime. */
        public JsonObject shipping;
        /** Newest first: acceptStation, acceptTime. */
        public final List<JsonObject> traces = new ArrayList<>();
        public boolean deletedByMember, shopScored;
        public String createTime, updateTime, deliveryFinishTime = "";
    }

    /** A prepay order the app hands to WeChat or Alipay; only markPaid settles it. */
    public static final class Payment {
        public String payNo, kind, payType;
        public long id, targetId;
        public double amount;
        public boolean paid;
        public String createTime;
    }

    public static final class DistRequest {
        public long id, shopId, requestShopId;
        public String shopkeeperMemberId, requestShopkeeperMemberId, remark = "", relieveRemark = "";
        public int status = REQUEST_PENDING, requestCount = 1, cancelDistributionStatus;
        public boolean relieved;
        public String createTime, updateTime;
    }

    private static final Map<Store, Mall> ALL = new WeakHashMap<>();

    /** The mall state of this backend (one per Store). */
    public static Mall of(Backend backend) {
        return of(backend.store());
    }

    public static Mall of(Store store) {
        synchronized (ALL) {
            Mall m = ALL.get(store);
            if (m == null) {
                m = new Mall(store);
                ALL.put(store, m);
            }
            return m;
        }
    }

    /** mall-data.json: system property backend.mallData, else beside the default data file. */
    public static Path dataFile() {
        String p = System.getProperty("backend.mallData");
        return p != null ? Paths.get(p) : Backend.defaultDataFile().resolveSibling("mall-data.json");
    }

    public final Store store;
    private final JsonObject data;
    public final Map<Long, Shop> shops = new LinkedHashMap<>();
    public final Map<Long, Goods> goods = new LinkedHashMap<>();
    public final Map<Long, CartLine> cart = new LinkedHashMap<>();
    /** Member id -> delivery addresses (MemberAddressListInfoBody shape). */
    public final Map<String, List<JsonObject>> addresses = new LinkedHashMap<>();
    public final Map<Long, Order> orders = new LinkedHashMap<>();
    public final Map<String, Payment> payments = new LinkedHashMap<>();
    /** Goods comments (OrderHaveEvaluateBody.RecordsBean shape plus memberId, shopId, orderId, scores). */
    public final List<JsonObject> comments = new ArrayList<>();
    public final Map<Long, DistRequest> requests = new LinkedHashMap<>();
    public final List<JsonObject> complaints = new ArrayList<>();
    /** Discount applications (id, goodsId, shopId, memberId, auditStatus, ...). */
    public final Map<Long, JsonObject> discountApplies = new LinkedHashMap<>();
    public final List<JsonObject> shares = new ArrayList<>();

    private Mall(Store store) {
        this.store = store;
        Path file = dataFile();
        try {
            data = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("mall data file " + file.toAbsolutePath() + ": " + e, e);
        }
    }

    // ---------------------------------------------------------------- for tests (Java callers)

    /**
     * Settles a payment the app started (WeChat/Alipay never answer on this host): an order by its
     * orderNo or id, a shop deposit or merchant verification by its pay number. False when unknown.
     */
    public boolean markPaid(String no) {
        synchronized (store) {
            Payment p = payments.get(no);
            if (p == null) {
                for (Order o : orders.values()) {
                    if (o.orderNo.equals(no) || String.valueOf(o.id).equals(no)) {
                        if (o.status != PENDING_PAY) return false;
                        settleOrder(o, o.paymentType.isEmpty() ? "WX_APP" : o.paymentType);
                        return true;
                    }
                }
                return false;
            }
            settle(p);
            return true;
        }
    }

    /** Pay numbers not yet paid, oldest first (order numbers, shop deposits, merchant verifications). */
    public List<String> unpaid() {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            for (Payment p : payments.values()) if (!p.paid) out.add(p.payNo);
            return out;
        }
    }

    /** The order with this id or orderNo, or null. */
    public Order order(String idOrNo) {
        synchronized (store) {
            for (Order o : orders.values()) if (o.orderNo.equals(idOrNo) || String.valueOf(o.id).equals(idOrNo)) return o;
            return null;
        }
    }

    /** The shop a member owns, or null. */
    public Shop shopOfMember(String memberId) {
        synchronized (store) {
            for (Shop s : shops.values()) if (s.memberId.equals(memberId)) return s;
            return null;
        }
    }

    // ---------------------------------------------------------------- payments

    public Payment newPayment(String kind, long targetId, double amount, String payType, String payNo) {
        Payment p = new Payment();
        p.id = store.nextId("payment");
        p.payNo = payNo;
        p.kind = kind;
        p.targetId = targetId;
        p.amount = round2(amount);
        p.payType = payType;
        p.createTime = Json.now();
        payments.put(payNo, p);
        return p;
    }

    private void settle(Payment p) {
        if (p.paid) return;
        p.paid = true;
        if ("order".equals(p.kind)) {
            Order o = orders.get(p.targetId);
            if (o != null && o.status == PENDING_PAY) settleOrder(o, p.payType);
        } else if ("deposit".equals(p.kind)) {
            Shop s = shops.get(p.targetId);
            if (s != null) {
                s.depositPayStatus = 1;
                refreshShopStatus(s);
            }
        } else if ("verify".equals(p.kind)) {
            Shop s = shops.get(p.targetId);
            if (s != null) {
                if (p.payType.toUpperCase().contains("WX")) s.wxpayVerifyStatus = 1;
                else s.alipayVerifyStatus = 1;
            }
        }
    }

    /** An order becomes paid: pending shipping, sales counted, a distribution order waits for its distributor. */
    public void settleOrder(Order o, String payType) {
        for (Payment p : payments.values()) if ("order".equals(p.kind) && p.targetId == o.id) p.paid = true;
        o.status = PENDING_SHIPPING;
        o.paymentStatus = 1;
        o.paymentType = payType;
        o.paymentChannelDesc = channelDesc(payType);
        o.paymentTime = Json.now();
        o.updateTime = o.paymentTime;
        if (o.distributionShopId != null) o.supplierShippingStatus = SUPPLY_PENDING_AUDIT;
        for (OrderItem i : o.items) {
            Goods g = goods.get(i.goodsId);
            if (g != null) {
                g.salesVolume += i.quantity;
                Sku s = sku(g, i.skuId);
                if (s != null) s.salesVolume += i.quantity;
                if (g.supplyGoodsId != null && goods.containsKey(g.supplyGoodsId)) goods.get(g.supplyGoodsId).salesVolume += i.quantity;
            }
        }
        trace(o, "买家已付款，等待商家发货");
    }

    public static String channelDesc(String payType) {
        String p = payType == null ? "" : payType.toUpperCase();
        if (p.contains("WX") || p.contains("WEIXIN")) return "微信支付";
        if (p.contains("ALIPAY")) return "支付宝支付";
        if (p.contains("BANK")) return "银行转账";
        return "线下支付";
    }

    /** Pay parameters as the app reads them: an object for WeChat (WX_APP), a signed-order string otherwise. */
    public JsonObject payAnswer(Payment p, String orderIdKey, Object orderId, String subject) {
        String t = p.payType == null ? "" : p.payType.toUpperCase();
        if (t.contains("WX") || t.contains("WEIXIN")) {
            // The WeChat parameters carry an empty appid, partnerid and sign, with the pay number
            // as prepayid. A real WeChat Pay prepay answer is signed, so the WeChat SDK cannot
            // complete a payment with these; the payment settles only when markPaid is called.
            return Json.obj(orderIdKey, orderId, "payParams", Json.obj("appid", "", "partnerid", "", "prepayid", p.payNo,
                    "package", "Sign=WXPay", "noncestr", store.newToken(), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "sign", ""));
        }
        // The Alipay string holds only out_trade_no, total_amount and subject, with no app_id or
        // signature. A real Alipay order string must be signed for the Alipay SDK to accept it, so
        // payment here also waits for markPaid.
        return Json.obj(orderIdKey, orderId, "payParams", "out_trade_no=" + p.payNo + "&total_amount=" + money(p.amount)
                + "&subject=" + subject);
    }

    // ---------------------------------------------------------------- shops

    public Shop shop(String id) {
        Long l = parseLong(id);
        return l == null ? null : shops.get(l);
    }

    /** Opens the shop once its deposit is paid and its owner passed real-name authentication. */
    public void refreshShopStatus(Shop s) {
        Store.Member owner = store.member(s.memberId);
        if (s.status != SHOP_OPEN && s.depositPayStatus == 1 && owner != null && owner.realNameAuthStatus == 1) {
            s.status = SHOP_OPEN;
            s.updateTime = Json.now();
        }
        if (owner != null) {
            owner.shopId = String.valueOf(s.id);
            owner.shopType = String.valueOf(s.shopType);
            owner.shopStatus = String.valueOf(s.status);
        }
        store.shopOwners.put(String.valueOf(s.id), s.memberId);
    }

    public boolean isOpen(Shop s) {
        return s != null && s.status == SHOP_OPEN;
    }

    /** Paid orders of a shop (as seller, or as distributor when byDistributor). */
    public List<Order> paidOrders(long shopId, boolean byDistributor) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.paymentStatus != 1 || o.status == REFUNDED) continue;
            if (byDistributor ? o.distributionShopId != null && o.distributionShopId == shopId : o.shopId == shopId) out.add(o);
        }
        return out;
    }

    /**
     * The shop figures of the owner's "me" page (PersonalHomePageBody.sellerInfoVO): today's and the last 30 days'
     * sales, today's paying customers, orders and amount per customer, and the order counts by state.
     */
    public JsonObject sellerInfo(Shop s) {
        String today = Json.now().substring(0, 10), monthStart = Json.time(System.currentTimeMillis() - 30L * 24 * 3600 * 1000);
        double todayAmount = 0, monthAmount = 0;
        int todayOrders = 0;
        java.util.Set<String> todayCustomers = new java.util.HashSet<>();
        for (Order o : paidOrders(s.id, false)) {
            if (o.paymentTime.compareTo(monthStart) >= 0) monthAmount += o.orderTotalAmount;
            if (!o.paymentTime.startsWith(today)) continue;
            todayAmount += o.orderTotalAmount;
            todayOrders++;
            todayCustomers.add(o.memberId);
        }
        int pay = 0, ship = 0, receive = 0, audit = 0, completed = 0, distributionAudit = 0;
        for (Order o : orders.values()) {
            if (o.distributionShopId != null && o.distributionShopId == s.id && o.supplierShippingStatus == SUPPLY_PENDING_AUDIT) distributionAudit++;
            if (o.shopId != s.id) continue;
            if (o.status == PENDING_PAY) pay++;
            else if (o.status == PENDING_SHIPPING && (o.distributionShopId == null || o.supplierShippingStatus == SUPPLY_APPROVED)) ship++;
            else if (o.status == PENDING_RECEIVE) receive++;
            else if (o.status == PENDING_AUDIT) audit++;
            else if (o.status == COMPLETED || o.status == PENDING_EVALUATE) completed++;
        }
        return Json.obj("shopId", String.valueOf(s.id), "shopName", s.shopName, "shopLogo", s.shopLogo, "shopType", String.valueOf(s.shopType),
                "todaySaleAmount", money(todayAmount), "monthSaleAmount", money(monthAmount), "todayPaidCustomerCount", todayCustomers.size(),
                "todayPaidOrderCount", todayOrders, "todayPerCustomerTransaction", money(todayCustomers.isEmpty() ? 0 : todayAmount / todayCustomers.size()),
                "pendingPaymentOrderCount", pay, "pendingShippingOrderCount", ship, "pendingReceiveOrderCount", receive,
                "pendingPaymentAuditOrderCount", audit, "completedOrderCount", completed,
                "distributionShippingPendingAuditOrderCount", String.valueOf(distributionAudit));
    }

    /** Score averages (goods description, service, logistics) from the shop's comments; 5 without any. */
    public double[] shopScores(long shopId) {
        double d = 0, s = 0, l = 0;
        int n = 0;
        for (Order o : orders.values()) {
            if (o.shopId != shopId || !o.shopScored) continue;
            for (JsonObject c : comments) {
                if (Json.integer(c, "orderId", -1) == o.id && c.has("shopGoodsDescScore")) {
                    d += Json.integer(c, "shopGoodsDescScore", 5);
                    s += Json.integer(c, "shopServiceScore", 5);
                    l += Json.integer(c, "shopLogisticScore", 5);
                    n++;
                    break;
                }
            }
        }
        return n == 0 ? new double[]{5, 5, 5} : new double[]{round1(d / n), round1(s / n), round1(l / n)};
    }

    /**
     * The shop for lists and details (sale amounts as whole numbers, as most shop classes type them);
     * intScores for NearbyShopBody, whose score fields are ints.
     */
    public JsonObject shopView(Shop s, Long viewerShopId, boolean intScores) {
        double[] sc = shopScores(s.id);
        JsonObject scores = intScores
                ? Json.obj("goodsDescScore", Math.round(sc[0]), "serviceScore", Math.round(sc[1]), "logisticScore", Math.round(sc[2]))
                : Json.obj("goodsDescScore", sc[0], "serviceScore", sc[1], "logisticScore", sc[2]);
        String today = Json.now().substring(0, 10), month = today.substring(0, 7);
        double todayAmount = 0, monthAmount = 0;
        java.util.Set<String> todayCustomers = new java.util.HashSet<>();
        int todayOrders = 0, completed = 0, pendingPay = 0, pendingShip = 0, pendingReceive = 0, pendingAudit = 0;
        for (Order o : orders.values()) {
            if (o.shopId != s.id) continue;
            if (o.status == PENDING_PAY) pendingPay++;
            if (o.status == PENDING_SHIPPING) pendingShip++;
            if (o.status == PENDING_RECEIVE) pendingReceive++;
            if (o.status == PENDING_AUDIT) pendingAudit++;
            if (o.status == COMPLETED || o.status == PENDING_EVALUATE) completed++;
            if (o.paymentStatus == 1 && o.status != REFUNDED) {
                if (o.paymentTime.startsWith(today)) {
                    todayAmount += o.orderTotalAmount;
                    todayOrders++;
                    todayCustomers.add(o.memberId);
                }
                if (o.paymentTime.startsWith(month)) monthAmount += o.orderTotalAmount;
            }
        }
        int sales = 0, saleGoodsCount = 0;
        List<JsonObject> hot = new ArrayList<>();
        List<Goods> own = shopGoods(s.id, g -> g.status == GOODS_ON_SALE);
        own.sort(Comparator.comparingInt((Goods g) -> g.salesVolume).reversed());
        for (Goods g : own) {
            sales += g.salesVolume;
            saleGoodsCount++;
            if (hot.size() < 3) hot.add(Json.obj("id", g.id, "name", g.name, "pictures", g.pictures, "salePrice", g.salePrice,
                    "marketPrice", g.marketPrice));
        }
        List<JsonObject> goodsNames = new ArrayList<>();
        for (JsonObject h : hot) goodsNames.add(Json.obj("name", h.get("name")));
        int perCustomer = todayCustomers.isEmpty() ? 0 : (int) Math.round(todayAmount / todayCustomers.size());
        Store.Member owner = store.member(s.memberId);
        JsonObject v = Json.obj("id", s.id, "memberId", Long.parseLong(s.memberId), "merchantId", s.id, "shopName", s.shopName,
                "shopLogo", s.shopLogo, "shopBackgroundPicture", s.shopBackgroundPicture, "sellerRealName",
                s.sellerRealName.isEmpty() && owner != null ? owner.realName : s.sellerRealName,
                "sellerCertificatePictrues", s.sellerCertificatePictures, "sellerCertificatePictures", s.sellerCertificatePictures,
                "sellerCertificateType", s.sellerCertificateType, "sellerCertificateNo", s.sellerCertificateNo,
                "businessLicencePicture", s.businessLicencePicture, "contactsName", s.contactsName, "contactsAddress", s.contactsAddress,
                "contactsPhone", s.contactsPhone, "status", s.status, "remark", s.remark, "createTime", s.createTime,
                "updateTime", s.updateTime, "todaySaleAmount", Math.round(todayAmount), "monthSaleAmount", Math.round(monthAmount),
                "todayPaidCustomerCount", todayCustomers.size(), "todayPaidOrderCount", todayOrders,
                "todayPerCustomerTransaction", perCustomer, "pendingPaymentOrderCount", pendingPay,
                "pendingShippingOrderCount", pendingShip, "pendingReceiveOrderCount", pendingReceive,
                "pendingPaymentAuditOrderCount", pendingAudit, "completedOrderCount", completed, "shopType", s.shopType,
                "totalSalesVolume", sales, "monthSalesVolume", String.valueOf(sales), "saleGoodsCount", saleGoodsCount,
                "score", Math.round((sc[0] + sc[1] + sc[2]) / 3), "shopScoreStatsVO", scores, "payChannelList", payChannelViews(s),
                "address", s.address, "districtCode", s.districtCode, "hotSaleGoods", hot, "goodsList", goodsNames);
        if (s.provinceId != null) {
            v.addProperty("provinceId", Long.parseLong(s.provinceId));
            v.addProperty("provinceName", store.districtName(s.provinceId));
        }
        if (s.cityId != null) {
            v.addProperty("cityId", Long.parseLong(s.cityId));
            v.addProperty("cityName", store.districtName(s.cityId));
        }
        if (s.districtId != null) {
            v.addProperty("districtId", Long.parseLong(s.districtId));
            v.addProperty("districtName", store.districtName(s.districtId));
        }
        if (s.latitude != null) v.addProperty("latitude", s.latitude);
        if (s.longitude != null) v.addProperty("longitude", s.longitude);
        if (viewerShopId != null) {
            DistRequest rel = relation(s.id, viewerShopId);
            DistRequest pending = pendingRequest(s.id, viewerShopId);
            v.addProperty("distributionFlag", rel != null ? 1 : pending != null ? 3 : 2);
            v.addProperty("distributionStatus", rel != null ? 1 : 0);
        } else {
            v.addProperty("distributionFlag", 2);
            v.addProperty("distributionStatus", 0);
        }
        return v;
    }

    /** Pay channels with secrets left out (payTypeCode, payChannelCode, qrCodePicture, bank fields). */
    public List<JsonObject> payChannelViews(Shop s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.payChannels) {
            JsonObject v = Json.obj("payTypeCode", Json.str(c, "payTypeCode"), "payChannelCode", Json.str(c, "payChannelCode"),
                    "qrCodePicture", Json.str(c, "qrCodePicture"));
            String params = Json.str(c, "params");
            if (params != null && params.trim().startsWith("{")) {
                try {
                    JsonObject p = JsonParser.parseString(params).getAsJsonObject();
                    for (String k : new String[]{"bankName", "bankAccountName", "bankAccountNumber"}) if (p.has(k)) v.add(k, p.get(k));
                } catch (RuntimeException ignored) {
                    // params that are not JSON carry no bank fields
                }
            }
            out.add(v);
        }
        return out;
    }

    // ---------------------------------------------------------------- goods

    public Goods goods(String id) {
        Long l = parseLong(id);
        return l == null ? null : goods.get(l);
    }

    public List<Goods> shopGoods(long shopId, Predicate<Goods> filter) {
        List<Goods> out = new ArrayList<>();
        for (Goods g : goods.values()) if (g.shopId == shopId && g.status != GOODS_DELETED && filter.test(g)) out.add(g);
        return out;
    }

    /** Goods a buyer can find: on sale in an open shop (a distributor's copy: its supplier's goods on sale too). */
    public List<Goods> saleGoods(Predicate<Goods> filter) {
        List<Goods> out = new ArrayList<>();
        for (Goods g : goods.values()) if (onSale(g) && filter.test(g)) out.add(g);
        return out;
    }

    public boolean onSale(Goods g) {
        if (g == null || g.status != GOODS_ON_SALE || !isOpen(shops.get(g.shopId))) return false;
        return g.supplyGoodsId == null || onSale(goods.get(g.supplyGoodsId));
    }

    /** Makes a distributor's copy show its supplier's goods (sharing its specs and SKUs, so their stock). */
    public static void copyFrom(Goods copy, Goods supply) {
        copy.name = supply.name;
        copy.goodsSn = supply.goodsSn;
        copy.pictures = supply.pictures;
        copy.video = supply.video;
        copy.videoCover = supply.videoCover;
        copy.goodsDesc = supply.goodsDesc;
        copy.location = supply.location;
        copy.latitude = supply.latitude;
        copy.longitude = supply.longitude;
        copy.goodsCategoryId = supply.goodsCategoryId;
        copy.barCode = supply.barCode;
        copy.salePrice = supply.salePrice;
        copy.marketPrice = supply.marketPrice;
        copy.commissionRatio = supply.commissionRatio;
        copy.discountRate = supply.discountRate;
        copy.inventoryUnit = supply.inventoryUnit;
        copy.specs.clear();
        copy.specs.addAll(supply.specs);
        copy.skus.clear();
        copy.skus.addAll(supply.skus);
        copy.updateTime = Json.now();
    }

    /** After a supplier edits goods, its distributors' copies follow. */
    public void syncCopies(Goods supply) {
        for (Goods g : goods.values()) if (g.supplyGoodsId != null && g.supplyGoodsId == supply.id && g.status != GOODS_DELETED) copyFrom(g, supply);
    }

    public static Sku sku(Goods g, long skuId) {
        for (Sku s : g.skus) if (s.id == skuId) return s;
        return null;
    }

    /** The goods whose stock a sale takes: the supplier's for a distributor's copy (they share SKUs). */
    public Goods stockOf(Goods g) {
        Goods s = g.supplyGoodsId == null ? null : goods.get(g.supplyGoodsId);
        return s == null ? g : s;
    }

    /** Takes (negative: gives back) stock of a goods or its SKU; false when not enough is left. */
    public boolean takeStock(Goods g, long skuId, int quantity) {
        Goods owner = stockOf(g);
        Sku s = sku(owner, skuId);
        if (s == null) s = sku(g, skuId);
        if (s != null) {
            if (s.inventory < quantity) return false;
            s.inventory -= quantity;
            return true;
        }
        if (owner.inventory < quantity) return false;
        owner.inventory -= quantity;
        return true;
    }

    public static int inventory(Goods g) {
        if (g.skus.isEmpty()) return g.inventory;
        int n = 0;
        for (Sku s : g.skus) n += Math.max(0, s.inventory);
        return n;
    }

    public static double minPrice(Goods g) {
        double p = g.salePrice;
        for (Sku s : g.skus) p = Math.min(p, s.salePrice);
        return p;
    }

    public static double maxPrice(Goods g) {
        double p = g.skus.isEmpty() ? g.salePrice : 0;
        for (Sku s : g.skus) p = Math.max(p, s.salePrice);
        return p;
    }

    public double vipPrice(Goods g, double price) {
        double rate = g.discountRate > 0 && g.discountRate < 1 ? g.discountRate : 1;
        return round2(price * rate);
    }

    /** "颜色:红色,尺码:L" of a SKU. */
    public static String specInfo(Goods g, Sku s) {
        if (s == null) return "";
        StringBuilder sb = new StringBuilder();
        for (Long id : s.specIds) {
            for (Spec sp : g.specs) {
                if (sp.id == id) {
                    if (sb.length() > 0) sb.append(',');
                    sb.append(sp.attributeName).append(':').append(sp.attributeValue);
                }
            }
        }
        return sb.toString();
    }

    public static JsonObject specView(Spec s) {
        return Json.obj("id", s.id, "goodsId", s.goodsId, "specAttributeId", s.specAttributeId, "specAttributeValueId",
                s.specAttributeValueId, "attributeName", s.attributeName, "attributeValue", s.attributeValue,
                "specPicture", s.specPicture, "status", 1);
    }

    public JsonObject skuView(Goods g, Sku s) {
        List<JsonObject> specs = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (Long id : s.specIds) {
            ids.add(String.valueOf(id));
            for (Spec sp : g.specs) if (sp.id == id) specs.add(specView(sp));
        }
        return Json.obj("id", s.id, "goodsId", g.id, "goodsSn", g.goodsSn, "goodsSkuNo", s.goodsSkuNo, "salePrice", s.salePrice,
                "marketPrice", s.marketPrice, "vipPrice", vipPrice(g, s.salePrice), "salesVolume", s.salesVolume,
                "inventory", s.inventory, "integral", 0, "status", s.status, "barCode", s.barCode,
                "goodsSpecIds", String.join(",", ids), "goodsSpecAttributes", specInfo(g, s), "goodsSpecAttributeList", specs,
                "createTime", g.createTime, "updateTime", g.updateTime);
    }

    /** Attribute name -> its spec rows, in first-seen order. */
    public static Map<String, List<JsonObject>> specGroups(Goods g) {
        Map<String, List<JsonObject>> m = new LinkedHashMap<>();
        for (Spec s : g.specs) m.computeIfAbsent(s.attributeName, k -> new ArrayList<>()).add(specView(s));
        return m;
    }

    /**
     * Every goods field the goods lists and details read (MallHomeGoodsListInfoBody, QueryGoodsDetailInfoBody,
     * QueryDetailSKUInfoBody, GoodsAllHot, RotationGoodsListEntityModel, ...); distance in km when the
     * asking position is known (-1 otherwise), and distributionFlag 1 when viewerShopId distributes these goods.
     */
    public JsonObject goodsView(Goods g, Double lat, Double lng, Long viewerShopId) {
        Shop shop = shops.get(g.shopId);
        List<JsonObject> skus = new ArrayList<>();
        for (Sku s : g.skus) skus.add(skuView(g, s));
        List<JsonObject> specs = new ArrayList<>();
        for (Spec s : g.specs) specs.add(specView(s));
        Map<String, List<JsonObject>> groups = specGroups(g);
        JsonObject specMap = new JsonObject();
        for (Map.Entry<String, List<JsonObject>> e : groups.entrySet()) specMap.add(e.getKey(), Json.arr(e.getValue()));
        double min = minPrice(g), max = maxPrice(g);
        int payers = 0;
        java.util.Set<String> buyers = new java.util.HashSet<>();
        for (Order o : orders.values()) {
            if (o.paymentStatus != 1) continue;
            for (OrderItem i : o.items) if (i.goodsId == g.id) buyers.add(o.memberId);
        }
        payers = buyers.size();
        int comments = 0;
        for (JsonObject c : this.comments) if (Json.integer(c, "goodsId", -1) == g.id) comments++;
        int shopSaleCount = shop == null ? 0 : shopGoods(shop.id, x -> x.status == GOODS_ON_SALE).size();
        double turnover = 0;
        for (Order o : orders.values()) {
            if (o.paymentStatus != 1 || o.status == REFUNDED) continue;
            for (OrderItem i : o.items) if (i.goodsId == g.id) turnover += i.goodsPrice * i.quantity;
        }
        JsonObject v = Json.obj("id", g.id, "goodsId", g.id, "goodsSn", g.goodsSn, "name", g.name, "goodsName", g.name,
                "pictures", g.pictures, "goodsCategoryId", g.goodsCategoryId, "goodsCategoryName", categoryName(g.goodsCategoryId),
                "shopGoodsCategoryId", g.goodsCategoryId, "brandId", 0, "goodsDesc", g.goodsDesc, "marketPrice", g.marketPrice,
                "postage", 0, "buyerGrade", 0, "integral", 0, "salePrice", min, "minSalePrice", min, "maxSalePrice", max,
                "vipPrice", vipPrice(g, min), "discountRate", g.discountRate < 1 ? g.discountRate : 0, "inventory", inventory(stockOf(g)),
                "inventoryUnit", g.inventoryUnit, "salesVolume", g.salesVolume, "paymentPeopleCount", payers,
                "turnoverTotal", Math.round(turnover), "status", g.status, "importStatus", 0, "commentCount", comments,
                "collectionCount", g.collectionCount, "viewCount", g.viewCount, "saleTime", g.saleTime,
                "createTime", g.createTime, "updateTime", g.updateTime, "specAttributes", specAttributes(g),
                "shopId", g.shopId, "shopType", shop == null ? 0 : shop.shopType, "shopName", shop == null ? "" : shop.shopName,
                "shopLogo", shop == null ? "" : shop.shopLogo, "shopSaleGoodsCount", shopSaleCount, "memberAddressId", 0,
                "video", g.video, "videoCover", g.videoCover, "topStatus", g.topStatus, "location", g.location,
                "barCode", g.barCode, "commissionRatio", g.commissionRatio, "goodsType", g.supplyGoodsId != null ? 2 : 1,
                "goodsSpecAttributeMap", specMap, "goodsSpecAttributeList", specs, "goodsAttributeList", new JsonArray(),
                "goodsSkuList", skus, "purchaseLimit", 0);
        if (g.longitude != null) v.addProperty("longitude", g.longitude);
        if (g.latitude != null) v.addProperty("latitude", g.latitude);
        Double dlat = g.latitude != null ? g.latitude : shop == null ? null : shop.latitude;
        Double dlng = g.longitude != null ? g.longitude : shop == null ? null : shop.longitude;
        v.addProperty("distance", lat != null && lng != null && dlat != null && dlng != null ? (Number) round2(distance(lat, lng, dlat, dlng) / 1000) : (Number) (-1));
        if (g.supplyShopId != null) {
            v.addProperty("supplyShopId", g.supplyShopId);
            v.addProperty("supplyGoodsId", g.supplyGoodsId);
            v.addProperty("supplierId", g.supplyShopId);
            v.addProperty("supplierGoodsId", g.supplyGoodsId);
        }
        double profit = round2(min * g.commissionRatio / 100);
        v.addProperty("minDistributionProfit", profit);
        v.addProperty("maxDistributionProfit", round2(max * g.commissionRatio / 100));
        boolean distributed = false;
        if (viewerShopId != null) {
            for (Goods x : goods.values()) {
                if (x.shopId == viewerShopId && x.status != GOODS_DELETED && x.supplyGoodsId != null && x.supplyGoodsId == g.id) distributed = true;
            }
        }
        v.addProperty("distributionFlag", distributed ? 1 : 0);
        List<JsonObject> cs = new ArrayList<>();
        for (JsonObject c : this.comments) if (Json.integer(c, "goodsId", -1) == g.id && cs.size() < 3) cs.add(commentView(c));
        v.add("goodsCommentList", Json.arr(cs));
        JsonObject cover = firstPicture(g.pictures);
        if (cover != null) {
            v.add("picture", cover);
            v.add("pricture", cover);
            v.addProperty("advertisementPicture", firstPictureList(g.pictures));
        }
        return v;
    }

    /** Distinct attribute names of the goods, as specAttributes text ("颜色,尺码"). */
    public static String specAttributes(Goods g) {
        return String.join(",", specGroups(g).keySet());
    }

    /** Sets the named members to whole numbers (for views whose fields are ints), dropping absent ones. */
    public static JsonObject ints(JsonObject v, String... keys) {
        for (String k : keys) {
            JsonElement e = v.get(k);
            if (e != null && e.isJsonPrimitive()) {
                try {
                    v.addProperty(k, Math.round(e.getAsDouble()));
                } catch (NumberFormatException ex) {
                    v.remove(k);
                }
            }
        }
        return v;
    }

    public static JsonObject firstPicture(String pictures) {
        try {
            JsonElement e = JsonParser.parseString(pictures == null ? "" : pictures);
            if (e.isJsonArray() && e.getAsJsonArray().size() > 0 && e.getAsJsonArray().get(0).isJsonObject()) {
                return e.getAsJsonArray().get(0).getAsJsonObject();
            }
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // not a picture list
        }
        return null;
    }

    /** The first picture of a list as a one-entry list (order items keep one picture). */
    public static String firstPictureList(String pictures) {
        JsonObject p = firstPicture(pictures);
        JsonArray a = new JsonArray();
        if (p != null) a.add(p);
        return a.toString();
    }

    /** A saved upload as the app's picture JSON {path, size, width, height, extName}. */
    public JsonObject picture(Request.Upload u) {
        String key = store.saveUpload(u.fileName, u.data);
        int w = 0, h = 0;
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(u.data));
            if (img != null) {
                w = img.getWidth();
                h = img.getHeight();
            }
        } catch (IOException | RuntimeException ignored) {
            // not an image (a video): no size
        }
        String ext = u.fileName != null && u.fileName.lastIndexOf('.') >= 0 ? u.fileName.substring(u.fileName.lastIndexOf('.') + 1) : "";
        return Json.obj("path", key, "size", u.data.length, "width", w, "height", h, "extName", ext);
    }

    /** Every upload of the request under one of the field names, as a picture list. */
    public JsonArray pictures(Request r, String... fields) {
        JsonArray a = new JsonArray();
        for (Request.Upload u : r.uploads) {
            for (String f : fields) {
                if (u.field.trim().equals(f) && u.data.length > 0) {
                    a.add(picture(u));
                    break;
                }
            }
        }
        return a;
    }

    // ---------------------------------------------------------------- categories, data file

    public JsonArray data(String key) {
        JsonElement e = data.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    public JsonElement dataValue(String key) {
        return data.get(key);
    }

    public JsonObject category(long id) {
        for (JsonElement e : data("goodsCategories")) if (Json.integer(e.getAsJsonObject(), "id", -1) == id) return e.getAsJsonObject();
        return null;
    }

    public String categoryName(long id) {
        JsonObject c = category(id);
        return c == null ? "" : Json.str(c, "categoryName");
    }

    /** The category and every category below it. */
    public List<Long> categoryAndBelow(long id) {
        List<Long> out = new ArrayList<>();
        out.add(id);
        for (int i = 0; i < out.size(); i++) {
            for (JsonElement e : data("goodsCategories")) {
                JsonObject c = e.getAsJsonObject();
                if (Json.integer(c, "parentId", -1) == out.get(i)) out.add((long) Json.integer(c, "id", 0));
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- orders

    public static List<Integer> statuses(int... s) {
        List<Integer> out = new ArrayList<>();
        for (int x : s) out.add(x);
        return out;
    }

    public void trace(Order o, String station) {
        o.traces.add(0, Json.obj("acceptStation", station, "acceptTime", Json.now()));
    }

    public String memberNick(String memberId) {
        Store.Member m = store.member(memberId);
        return m == null ? "" : m.nickName;
    }

    public JsonObject itemView(Order o, OrderItem i) {
        return Json.obj("id", i.id, "orderId", o.id, "goodsId", i.goodsId, "goodsName", i.goodsName, "goodsPrice", i.goodsPrice,
                "vipPrice", i.vipPrice, "goodsIntegral", 0, "goodsQuantity", i.quantity, "goodsPictures", i.goodsPictures,
                "createTime", i.createTime, "updateTime", o.updateTime, "specAttributeInfo", i.specAttributeInfo,
                "goodsSkuId", i.skuId, "supplierId", i.supplierId == null ? 0 : i.supplierId,
                "supplierGoodsId", i.supplierGoodsId == null ? 0 : i.supplierGoodsId, "pickupCode", "",
                "supplierShippingStatus", Math.max(0, o.supplierShippingStatus),
                "distributionShopId", o.distributionShopId == null ? "" : String.valueOf(o.distributionShopId),
                "commentStatus", i.commentStatus);
    }

    /** Every order field the buyer, seller and revenue screens read; ids and statuses as their classes type them. */
    public JsonObject orderView(Order o) {
        Shop shop = shops.get(o.shopId);
        Store.Member buyer = store.member(o.memberId);
        List<JsonObject> items = new ArrayList<>();
        int quantity = 0;
        double commission = 0;
        for (OrderItem i : o.items) {
            items.add(itemView(o, i));
            quantity += i.quantity;
            commission += i.commission;
        }
        int shopOrders = 0;
        double today = 0, month = 0, count = 0;
        String now = Json.now();
        for (Order x : orders.values()) {
            if (x.shopId != o.shopId || !x.memberId.equals(o.memberId) || x.paymentStatus != 1) continue;
            shopOrders++;
            count += x.orderTotalAmount;
            if (x.paymentTime.startsWith(now.substring(0, 10))) today += x.orderTotalAmount;
            if (x.paymentTime.startsWith(now.substring(0, 7))) month += x.orderTotalAmount;
        }
        JsonObject v = Json.obj("id", o.id, "orderNo", o.orderNo, "memberId", o.memberId,
                "memberNickName", buyer == null ? "" : buyer.nickName, "memberHeadImg", buyer == null ? "" : buyer.headImg,
                "memberCurrentRank", "", "memberCurrentIntegral", 0, "shopId", o.shopId,
                "shopName", shop == null ? "" : shop.shopName, "shopLogo", shop == null ? "" : shop.shopLogo,
                "shopType", shop == null ? 0 : shop.shopType, "userAddressId", o.userAddressId,
                "consigneeName", o.consigneeName, "consigneeMobile", o.consigneeMobile, "consigneeProvince", o.consigneeProvince,
                "consigneeProvinceName", store.districtName(o.consigneeProvince), "consigneeCity", o.consigneeCity,
                "consigneeCityName", store.districtName(o.consigneeCity), "consigneeDistrict", o.consigneeDistrict,
                "consigneeDistrictName", store.districtName(o.consigneeDistrict), "consigneeAddress", o.consigneeAddress,
                "consigneeZipCode", o.consigneeZipCode, "consigneeAddrLongitude", o.consigneeAddrLongitude,
                "consigneeAddrLatitude", o.consigneeAddrLatitude, "originalTotalAmount", round2(o.goodsTotalAmount + o.freight),
                "discountTotalAmount", o.discountTotalAmount, "freight", o.freight, "orderTotalAmount", o.orderTotalAmount,
                "goodsTotalAmount", o.goodsTotalAmount, "goodsTotalIntegral", 0, "remark", o.remark, "createTime", o.createTime,
                "paymentTime", o.paymentTime, "paymentType", o.paymentType, "paymentChannelDesc", o.paymentChannelDesc,
                "paymentStatus", o.paymentStatus, "orderStatus", o.status, "pickupStatus", 0,
                "countTurnover", Math.round(count), "todayTurnover", Math.round(today), "monthTurnover", Math.round(month),
                "shopOrderCount", shopOrders, "deliveryFinishTime", o.deliveryFinishTime, "totalGoodsQuantity", quantity,
                "updateTime", o.updateTime, "orderItemList", items, "orderPaymentApplyList", o.paymentApplies,
                "commissionTotalAmount", money(commission), "supplierShippingStatus", o.supplierShippingStatus);
        if (o.distributionShopId != null) v.addProperty("distributionShopId", String.valueOf(o.distributionShopId));
        return v;
    }

    /** DeliverRecordsEntityModel: the same order with its int-typed fields as whole numbers. */
    public JsonObject deliverRecordView(Order o) {
        JsonObject v = orderView(o);
        v.addProperty("consigneeProvince", parseLongOr(o.consigneeProvince, 0));
        v.addProperty("consigneeCity", parseLongOr(o.consigneeCity, 0));
        v.addProperty("consigneeDistrict", parseLongOr(o.consigneeDistrict, 0));
        v.addProperty("userAddressId", parseLongOr(o.userAddressId, 0));
        v.remove("consigneeAddrLongitude");
        v.remove("consigneeAddrLatitude");
        return ints(v, "freight", "todayTurnover", "monthTurnover", "countTurnover");
    }

    public String newOrderNo() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + store.randomDigits(6);
    }

    // ---------------------------------------------------------------- comments

    public JsonObject commentView(JsonObject c) {
        JsonObject v = c.deepCopy();
        if (Json.integer(c, "anonymousStatus", 0) == 1) {
            v.addProperty("memberNickName", "匿名用户");
            v.addProperty("memberHeadImg", "");
        } else {
            Store.Member m = store.member(Json.str(c, "memberId"));
            if (m != null) {
                v.addProperty("memberNickName", m.nickName);
                v.addProperty("memberHeadImg", m.headImg);
            }
        }
        return v;
    }

    // ---------------------------------------------------------------- distribution

    /** The agreed, unrelieved relation: distributor shop sells supplier shop's goods. */
    public DistRequest relation(long supplierShopId, long distributorShopId) {
        for (DistRequest q : requests.values()) {
            if (q.shopId == supplierShopId && q.requestShopId == distributorShopId && q.status == REQUEST_AGREED && !q.relieved) return q;
        }
        return null;
    }

    public DistRequest pendingRequest(long supplierShopId, long distributorShopId) {
        for (DistRequest q : requests.values()) {
            if (q.shopId == supplierShopId && q.requestShopId == distributorShopId && q.status == REQUEST_PENDING) return q;
        }
        return null;
    }

    /** A distribution request / relation; the seller fields describe the supplier or the distributor. */
    public JsonObject requestView(DistRequest q, boolean describeSupplier) {
        Shop supplier = shops.get(q.shopId), distributor = shops.get(q.requestShopId);
        Shop main = describeSupplier ? supplier : distributor;
        JsonObject v = Json.obj("id", q.id, "shopId", q.shopId, "requestShopId", q.requestShopId, "distributionShopId", q.requestShopId,
                "shopkeeperMemberId", parseLongOr(q.shopkeeperMemberId, 0), "requestShopkeeperMemberId",
                parseLongOr(q.requestShopkeeperMemberId, 0), "remark", q.remark, "requestCount", q.requestCount, "requestType", 1,
                "status", q.status, "cancelDistributionStatus", q.cancelDistributionStatus, "createTime", q.createTime,
                "updateTime", q.updateTime, "shopName", supplier == null ? "" : supplier.shopName,
                "shopLogo", supplier == null ? "" : supplier.shopLogo,
                "distributionShopName", distributor == null ? "" : distributor.shopName,
                "distributionShopLogo", distributor == null ? "" : distributor.shopLogo);
        if (main != null) {
            v.addProperty("sellerRealName", main.sellerRealName);
            v.addProperty("sellerCertificateType", main.sellerCertificateType);
            v.addProperty("sellerCertificateNo", main.sellerCertificateNo);
            v.addProperty("sellerCertificatePictures", main.sellerCertificatePictures);
            v.addProperty("businessLicencePicture", main.businessLicencePicture);
            v.addProperty("contactsName", main.contactsName);
            v.addProperty("contactsAddress", main.contactsAddress);
            v.addProperty("contactsPhone", main.contactsPhone);
            v.addProperty("address", main.address);
            v.addProperty("provinceId", parseLongOr(main.provinceId, 0));
            v.addProperty("cityId", parseLongOr(main.cityId, 0));
            v.addProperty("districtId", parseLongOr(main.districtId, 0));
        }
        return v;
    }

    // ---------------------------------------------------------------- helpers

    public static Long parseLong(String s) {
        if (s == null) return null;
        try {
            return (long) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static long parseLongOr(String s, long def) {
        Long l = parseLong(s);
        return l == null ? def : l;
    }

    public static Double parseDouble(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    public static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    public static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    /** Metres between two points (haversine). */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = Math.toRadians(lat2 - lat1), dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Sorts goods by the request's orders ([{sortField|column, asc}]), newest first otherwise. */
    public static void sortGoods(List<Goods> list, Request r) {
        Comparator<Goods> cmp = null;
        JsonElement os = r.json.get("orders");
        if (os != null && os.isJsonArray()) {
            for (JsonElement e : os.getAsJsonArray()) {
                if (!e.isJsonObject()) continue;
                String f = Json.str(e.getAsJsonObject(), "sortField");
                if (f == null) f = Json.str(e.getAsJsonObject(), "column");
                boolean asc = "true".equals(Json.str(e.getAsJsonObject(), "asc"));
                Comparator<Goods> c = goodsField(f);
                if (c == null) continue;
                if (!asc) c = c.reversed();
                cmp = cmp == null ? c : cmp.thenComparing(c);
            }
        }
        if (cmp == null) cmp = Comparator.comparingLong((Goods g) -> g.id).reversed();
        list.sort(cmp);
    }

    private static Comparator<Goods> goodsField(String f) {
        if (f == null) return null;
        switch (f.replace("_", "").toLowerCase()) {
            case "saleprice":
            case "price":
                return Comparator.comparingDouble(Mall::minPrice);
            case "salesvolume":
            case "sales":
                return Comparator.comparingInt((Goods g) -> g.salesVolume);
            case "inventory":
                return Comparator.comparingInt(Mall::inventory);
            case "viewcount":
                return Comparator.comparingInt((Goods g) -> g.viewCount);
            case "createtime":
            case "saletime":
            case "updatetime":
                return Comparator.comparingLong((Goods g) -> g.id);
            default:
                return null;
        }
    }

    public static <T> List<T> reversed(List<T> list) {
        List<T> out = new ArrayList<>(list);
        Collections.reverse(out);
        return out;
    }
}
