// Replacement backend (stands in for the app's servers): member account endpoints (api/member/...):
// registration, SMS codes, login, passwords, profile, shield list, invitation requests, VIP plans,
// orders and gift addresses, city history and location, personality topics.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps each member-account path to a handler that reads fields from the Request, checks them,
 * changes the shared Store or this object's VIP lists, and answers a JSON object, a list or null;
 * any refusal is thrown as Refused. The SMS flow runs in order: sendCheckCode issues a code,
 * verifyCheckCode only checks it, and register, login and the password changes check it and then
 * consume it. memberView is the member JSON that login, profile and shield answers all use, and
 * other domains can add to it through Store.memberViewDecorators. VIP orders, gift addresses and
 * shipping records are held only in this object's fields, not in Store.
 */
public final class AccountDomain implements Domain {
    /**
     * Members, sessions, codes and data files that the handlers read and change live here, not in
     * this object.
     */
    private final Store store;
    /** VIP orders (payment stays unpaid), VIP gift addresses and gift shipping records, by member id. */
    private final List<JsonObject> vipOrders = new ArrayList<>();
    /**
     * Each member's gift addresses in insertion order. The first one created gets isDefault 1, and
     * deleting the default passes the flag to whichever address is then first.
     */
    private final Map<String, List<JsonObject>> vipAddresses = new LinkedHashMap<>();
    /**
     * Holds one record per member, so createGiftShipping replaces any earlier one; vipDetail only
     * checks whether a key is present.
     */
    private final Map<String, JsonObject> vipShipping = new LinkedHashMap<>();

    /**
     * Takes backend.store() once and uses it for every handler.
     */
    public AccountDomain(Backend backend) {
        this.store = backend.store();
    }

    @Override
    public void register(Router r) {
        // Every route is POST; the handler receives the parsed Request and its return value
        // becomes the reply data.
        r.post("api/member/checkMemberRegister", this::checkRegister);
        r.post("api/member/sendCheckCode", this::sendCheckCode);
        r.post("api/member/verifyCheckCode", this::verifyCheckCode);
        r.post("api/member/register", this::register);
        r.post("api/member/login", this::login);
        r.post("api/member/refreshToken", this::refreshToken);
        r.post("api/member/logout", this::logout);
        r.post("api/member/setMemberPassword", this::setPassword);
        r.post("api/member/retrieveLoginPassword", this::retrievePassword);
        r.post("api/member/modifyLoginPassword", this::modifyPassword);
        r.post("api/member/memberDetail", this::memberDetail);
        r.post("api/member/modifyMemberInfo", this::modifyInfo);
        r.post("api/member/modifyDefaultNickName", this::keepDefaultNickName);
        r.post("api/member/member-shield-info/queryShieldList", this::shieldList);
        r.post("api/member/member-shield-info/joinShieldList", this::joinShield);
        r.post("api/member/member-shield-info/removeShieldList", this::removeShield);
        r.post("api/member/invitation-code-log/requestInvitationCode", this::requestInvitationCode);
        // Answers the vipFees data as it is, with no sign-in check.
        r.post("api/member/member-vip-fee/queryList", req -> store.data("vipFees"));
        r.post("api/member/member-vip/payVipOrder", this::payVipOrder);
        r.post("api/member/member-vip/queryDetail", this::vipDetail);
        r.post("api/member/member-vip-address/list", this::vipAddressList);
        r.post("api/member/member-vip-address/createAddress", this::createVipAddress);
        r.post("api/member/member-vip-address/updateAddress", this::updateVipAddress);
        r.post("api/member/member-vip-address/deleteAddress", this::deleteVipAddress);
        r.post("api/member/member-vip-gift-shipping/createShippingInfo", this::createGiftShipping);
        r.post("api/member/member-location-city/save", this::saveCity);
        r.post("api/member/member-location-city/queryHistory", this::cityHistory);
        r.post("api/member/member-location/uploadLocation", this::uploadLocation);
        r.post("api/community/topic/queryTopicGroupByCategory", this::topicGroups);
        r.post("api/community/member-topic/setMemberTopic", this::setMemberTopics);
    }

    // ---------------------------------------------------------------- member view (LoginBody)

    /**
     * A member as the app's LoginBody reads it (provinceId -1: no address set). viewer (may be null) decides
     * the relation flags; other domains add their counts through Store.memberViewDecorators.
     */
    public static JsonObject memberView(Store store, Store.Member m, Store.Member viewer) {
        // shopInfo is built only when the member has a shop id; otherwise it is null.
        JsonObject shop = m.shopId == null ? null : Json.obj("shopId", m.shopId, "shopType", m.shopType, "shopStatus", m.shopStatus);
        // Member ids are stored as text and sent as numbers, so Long.parseLong throws for a
        // non-numeric id. Region ids go through number(), which gives null when missing or
        // unparsable; only provinceId turns null into -1. Example: provinceId "110000" gives
        // 110000, null gives -1, and "" gives null.
        JsonObject v = Json.obj(
                "id", Long.parseLong(m.id), "memberId", Long.parseLong(m.id), "memberAccount", m.mobile, "mobile", m.mobile,
                "name", m.realName, "nickName", m.nickName, "headImg", m.headImg, "backgroundPicture", m.backgroundPicture,
                "gender", m.gender, "birthday", m.birthday, "age", age(m.birthday),
                "provinceId", m.provinceId == null ? Long.valueOf(-1) : number(m.provinceId), "provinceName", store.districtName(m.provinceId),
                "cityId", number(m.cityId), "cityName", store.districtName(m.cityId),
                "districtId", number(m.districtId), "districtName", store.districtName(m.districtId),
                "address", m.address, "vehicleTypeName", m.vehicleTypeName, "type", m.type, "education", m.education,
                "occupation", "", "income", "",
                "realNameAuthStatus", m.realNameAuthStatus, "realName", m.realName, "idCardNo", m.idCardNo,
                "sellerStauts", number(m.shopStatus == null ? "0" : m.shopStatus),
                "invitationCode", m.invitationCode, "nickNameModifyFlag", m.nickNameModifyFlag,
                "topicSettingStatus", m.topicSettingStatus, "imUserId", m.imUserId, "deviceId", m.deviceId,
                "vipStatus", 0, "currentRankCode", 0,
                "shopInfo", shop, "memberShopId", m.shopId, "memberShopStatus", m.shopStatus,
                "registerTime", m.registerTime, "createTime", m.registerTime, "lastLoginTime", m.lastLoginTime,
                "friendCount", store.friendsOf(m.id).size());
        // Relation flags are added only when someone else views the member; a null viewer or the
        // member viewing themselves gets neither flag.
        if (viewer != null && !viewer.id.equals(m.id)) {
            v.addProperty("memberFriendFlag", Social.of(store).friendFlag(viewer, m.id));
            v.addProperty("memberShieldFlag", viewer.shielded.contains(m.id) ? 1 : 0);
        }
        // Decorators run after every property above has been set.
        for (Store.MemberViewDecorator d : store.memberViewDecorators) d.decorate(m, viewer, v);
        return v;
    }

    /**
     * Null, empty or non-numeric text gives null instead of an exception; for example "12a" gives
     * null.
     */
    private static Long number(String s) {
        try {
            return s == null || s.isEmpty() ? null : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Age is the current year minus the first four characters of the birthday, so month and day
     * are ignored. For example, "1990-12-31" gives the current year minus 1990. Text shorter than
     * 4 characters, or a non-numeric start, gives null.
     */
    private static Integer age(String birthday) {
        if (birthday == null || birthday.length() < 4) return null;
        try {
            return java.time.Year.now().getValue() - Integer.parseInt(birthday.substring(0, 4));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Registration and login answer the member's own view, with the viewer being the member, so no
     * relation flags. The new session's tokens are added under memberLoginAuthVO.
     */
    private JsonObject loginReply(Store.Member m, Store.Session s) {
        JsonObject v = memberView(store, m, m);
        v.add("memberLoginAuthVO", Json.obj("token", s.token, "refreshToken", s.refreshToken, "memberId", Long.parseLong(m.id)));
        return v;
    }

    // ---------------------------------------------------------------- registration and login

    private static String mobile(Request r) {
        // The number must be exactly 11 digits starting with 1. For example, 13800000000 passes,
        // while a 10-digit number or one with a +86 prefix is refused before the handler does
        // anything else.
        String mobile = r.str("mobile", "phone");
        if (mobile == null || !mobile.matches("1\\d{10}")) throw Refused.of("请输入正确的手机号");
        return mobile;
    }

    private Object checkRegister(Request r) {
        // registerStatus is 1 when a member with this mobile exists, 0 otherwise.
        return Json.obj("registerStatus", store.memberByMobile(mobile(r)) != null ? 1 : 0);
    }

    /** The code is kept by the server (Backend.lastSmsCode reads it); nothing is sent anywhere. */
    private Object sendCheckCode(Request r) {
        String mobile = mobile(r);
        String type = r.str("type");
        // Types 1, 2 and 3 need an existing member. Any other type, or none, issues a code even
        // for an unknown number, which registration relies on.
        if (("1".equals(type) || "2".equals(type) || "3".equals(type)) && store.memberByMobile(mobile) == null) {
            throw Refused.of("该手机号未注册");
        }
        // The reply carries the type and expiry only, never the code.
        Store.SmsCode c = store.issueCode(mobile, type);
        return Json.obj("mobile", mobile, "type", c.type, "expireTime", Json.time(c.expiresAt));
    }

    private Object verifyCheckCode(Request r) {
        String mobile = mobile(r);
        // Only checks the code and does not consume it, so the same code still works for the
        // register, login or password call that follows.
        if (!store.codeMatches(mobile, r.str("checkCode"), r.str("type"))) throw Refused.of("验证码错误或已过期");
        return null;
    }

    /**
     * The device key is serialNumber, or model when serialNumber is missing or empty. Without a
     * deviceInfo object, Store.deviceId gets null.
     */
    private int device(Request r, Store.Member m) {
        JsonElement d = r.json.get("deviceInfo");
        String key = null;
        if (d != null && d.isJsonObject()) {
            key = Json.str(d.getAsJsonObject(), "serialNumber");
            if (key == null || key.isEmpty()) key = Json.str(d.getAsJsonObject(), "model");
        }
        return store.deviceId(m, key);
    }

    /** Register by SMS code (password set later) or with code, password and an optional invitation code. */
    private Object register(Request r) {
        String mobile = mobile(r);
        if (store.memberByMobile(mobile) != null) throw Refused.of("该手机号已注册");
        // Checked with type null, whereas verifyCheckCode passes the request's type.
        if (!store.codeMatches(mobile, r.str("checkCode"), null)) throw Refused.of("验证码错误或已过期");
        String invitation = r.str("invitationCode");
        Store.Member inviter = invitation == null ? null : store.memberByInvitationCode(invitation.trim());
        // An invitation code that was sent but matches no member refuses the whole registration;
        // sending none is fine.
        if (invitation != null && inviter == null) throw Refused.of("邀请码无效");
        String password = r.str("password");
        // The code is consumed only after every check has passed, so a refused attempt leaves it
        // usable for a retry.
        store.consumeCode(mobile);
        Store.Member m = store.createMember(mobile);
        // New members start with flag 1; a nick name set in modifyInfo, or keepDefaultNickName,
        // sets it to 0.
        m.nickNameModifyFlag = 1;
        if (inviter != null) m.invitedBy = inviter.id;
        // Without a password the member can sign in only by SMS until setMemberPassword is called.
        if (password != null) store.setPassword(m, password);
        return loginReply(m, store.login(m, device(r, m)));
    }

    /** loginType "0": SMS code; "1": password. */
    private Object login(Request r) {
        String mobile = mobile(r);
        Store.Member m = store.memberByMobile(mobile);
        // The password branch is taken when loginType is "1", or when no checkCode but a password
        // is sent. For example, loginType "0" with only a password still takes it. Everything else
        // is SMS login.
        if ("1".equals(r.str("loginType")) || (r.str("checkCode") == null && r.str("password") != null)) {
            // An unknown mobile and a wrong password give the same message.
            if (m == null || !store.checkPassword(m, r.str("password"))) throw Refused.of("手机号或密码错误");
        } else {
            if (m == null) throw Refused.of("该手机号未注册");
            if (!store.codeMatches(mobile, r.str("checkCode"), null)) throw Refused.of("验证码错误或已过期");
            store.consumeCode(mobile);
        }
        // Each login opens a new session; earlier sessions of the member are not removed here.
        return loginReply(m, store.login(m, device(r, m)));
    }

    /** No screen calls it (RefreshTokenObserver reads {token}); trades a refresh token for a new token. */
    private Object refreshToken(Request r) {
        // A missing or unknown refresh token answers LOGIN_EXPIRED instead of a plain refusal.
        Store.Session old = store.sessionByRefreshToken(r.str("refreshToken"));
        if (old == null) throw new Refused(Refused.LOGIN_EXPIRED, "登录已过期，请重新登录");
        // The old session is removed before the new one is made, so the old token stops working.
        // The device id carries over.
        store.sessions.remove(old.token);
        Store.Session s = store.login(store.member(old.memberId), old.deviceId);
        return Json.obj("token", s.token, "refreshToken", s.refreshToken);
    }

    /**
     * Removes the session of the request's token and, separately, the session that owns the given
     * refresh token. Either may be absent, and with neither the call still succeeds.
     */
    private Object logout(Request r) {
        String token = r.token();
        Store.Session byRefresh = store.sessionByRefreshToken(r.str("refreshToken"));
        if (token != null) store.sessions.remove(token);
        if (byRefresh != null) store.sessions.remove(byRefresh.token);
        return null;
    }

    private Object setPassword(Request r) {
        Store.Member m = r.requireMember();
        String password = r.str("password");
        // Needs at least 6 characters and no current password, so it also overwrites an existing
        // one.
        if (password == null || password.length() < 6) throw Refused.of("密码至少6位");
        store.setPassword(m, password);
        return null;
    }

    /**
     * Forgotten-password path: no sign-in is needed, because the SMS code for the mobile stands in
     * for it.
     */
    private Object retrievePassword(Request r) {
        String mobile = mobile(r);
        Store.Member m = store.memberByMobile(mobile);
        if (m == null) throw Refused.of("该手机号未注册");
        return changePassword(r, m, mobile);
    }

    private Object modifyPassword(Request r) {
        Store.Member m = r.requireMember();
        String mobile = mobile(r);
        // A signed-in change still needs the code sent to the account's own mobile.
        if (!mobile.equals(m.mobile)) throw Refused.of("手机号与当前账号不一致");
        return changePassword(r, m, mobile);
    }

    /**
     * The order is: code check, length check, then consume. A too-short password is therefore
     * refused without using up the code. The new password is read from newPassword or password.
     */
    private Object changePassword(Request r, Store.Member m, String mobile) {
        if (!store.codeMatches(mobile, r.str("checkCode"), null)) throw Refused.of("验证码错误或已过期");
        String password = r.str("newPassword", "password");
        if (password == null || password.length() < 6) throw Refused.of("密码至少6位");
        store.consumeCode(mobile);
        store.setPassword(m, password);
        return Json.obj("id", Long.parseLong(m.id), "mobile", m.mobile);
    }

    // ---------------------------------------------------------------- profile

    private Object memberDetail(Request r) {
        Store.Member viewer = r.requireMember();
        String mobile = r.str("mobile");
        // With no mobile the caller gets their own profile. With one, they get that member's
        // profile, with flags computed against the caller.
        Store.Member m = mobile == null ? viewer : store.memberByMobile(mobile);
        if (m == null) throw Refused.of("会员不存在");
        return memberView(store, m, viewer);
    }

    /** Form fields (nickName, gender, birthday, vehicleTypeName, type, education, provinceId, cityId, districtId) or multipart images. */
    private Object modifyInfo(Request r) {
        Store.Member m = r.requireMember();
        String nick = r.str("nickName");
        if (nick != null) {
            // Length is checked on the untrimmed text but the name is stored trimmed; blanks only,
            // or 21 characters, are refused.
            if (nick.trim().isEmpty() || nick.length() > 20) throw Refused.of("昵称长度为1-20个字符");
            m.nickName = nick.trim();
            // A chosen nick name clears the flag that makes the app ask for one.
            m.nickNameModifyFlag = 0;
        }
        String gender = r.str("gender");
        // A non-numeric gender keeps the current value.
        if (gender != null) m.gender = parseInt(gender, m.gender);
        String birthday = r.str("birthday");
        if (birthday != null) m.birthday = birthday;
        String vehicle = r.str("vehicleTypeName");
        if (vehicle != null) m.vehicleTypeName = vehicle;
        String type = r.str("type");
        if (type != null) m.type = type;
        String education = r.str("education");
        if (education != null) m.education = education;
        // Region ids are stored as given, without a lookup in the district tree; memberView later
        // turns them into numbers and names.
        String p = r.str("provinceId"), c = r.str("cityId"), d = r.str("districtId");
        if (p != null) m.provinceId = p;
        if (c != null) m.cityId = c;
        if (d != null) m.districtId = d;
        // Images come from multipart parts, and the value saveUpload returns becomes the profile's
        // image reference.
        Request.Upload head = r.upload("headImageFile");
        if (head != null) m.headImg = store.saveUpload(head.fileName, head.data);
        Request.Upload background = r.upload("backgroundPictureFile");
        if (background != null) m.backgroundPicture = store.saveUpload(background.fileName, background.data);
        return memberView(store, m, m);
    }

    /**
     * Trims before parsing, so " 2 " gives 2; text that is not a number gives def.
     */
    private static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Keeps the default nick name: the app stops asking for one. */
    private Object keepDefaultNickName(Request r) {
        r.requireMember().nickNameModifyFlag = 0;
        return null;
    }

    // ---------------------------------------------------------------- shield list

    private Store.Member target(Request r) {
        // The target id may come as targetMemberId, memberId or id.
        Store.Member t = store.member(r.str("targetMemberId", "memberId", "id"));
        if (t == null) throw Refused.of("会员不存在");
        return t;
    }

    private Object joinShield(Request r) {
        Store.Member m = r.requireMember();
        Store.Member t = target(r);
        if (t.id.equals(m.id)) throw Refused.of("不能屏蔽自己");
        // memberView reads this collection to set memberShieldFlag when this member is the viewer.
        m.shielded.add(t.id);
        return null;
    }

    private Object removeShield(Request r) {
        Store.Member m = r.requireMember();
        // Removing an id that is not shielded changes nothing, but the target must still exist.
        m.shielded.remove(target(r).id);
        return null;
    }

    private Object shieldList(Request r) {
        Store.Member m = r.requireMember();
        String keyword = r.str("keyword");
        List<JsonObject> out = new ArrayList<>();
        // The copy is reversed from the collection's iteration order before listing.
        List<String> ids = new ArrayList<>(m.shielded);
        java.util.Collections.reverse(ids);
        for (String id : ids) {
            Store.Member t = store.member(id);
            // Ids of members no longer in the store are skipped. The keyword is a case-sensitive
            // substring match on the nick name.
            if (t != null && (keyword == null || t.nickName.contains(keyword))) out.add(memberView(store, t, m));
        }
        // Paging happens after filtering, 10 per page unless the request gives a size.
        return Json.page(out, r.current(), r.size(10));
    }

    // ---------------------------------------------------------------- invitation requests

    /** Asked from the registration screens too, so the applicant may not be signed in (memberId null). */
    private Object requestInvitationCode(Request r) {
        // Uses member() rather than requireMember, so anonymous applicants are accepted.
        Store.Member m = r.member();
        for (JsonObject q : store.invitationRequests) {
            // A signed-in member with a pending request (status 0) cannot apply again. Anonymous
            // applicants are never blocked, since their requests store a null memberId.
            if (m != null && m.id.equals(Json.str(q, "memberId")) && Json.integer(q, "status", 0) == 0) throw Refused.of("您已提交申请，请等待审核");
        }
        String name = r.str("applicantName"), phone = r.str("applicantMobile");
        if (name == null || phone == null) throw Refused.of("请填写完整信息");
        // status 0 is the pending value the duplicate check above looks for.
        JsonObject q = Json.obj("id", store.nextId("invitationRequest"), "memberId", m == null ? null : m.id, "applicantName", name,
                "applicantMobile", phone, "applicantEmail", r.str("applicantEmail"), "applicantGender", r.integer("applicantGender", 0),
                "applicantAge", r.integer("applicantAge", 0), "school", r.str("school"), "provinceId", r.integer("provinceId", 0),
                "status", 0, "type", 1, "createTime", Json.now());
        store.invitationRequests.add(q);
        return q;
    }

    // ---------------------------------------------------------------- VIP

    private JsonObject vipFee(String id) {
        // Linear search of the vipFees data, comparing ids as text.
        for (JsonElement e : store.data("vipFees")) if (String.valueOf(id).equals(Json.str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        return null;
    }

    /** Creates an unpaid VIP order and answers the pay parameters the app hands to WeChat or Alipay. */
    private Object payVipOrder(Request r) {
        Store.Member m = r.requireMember();
        JsonObject fee = vipFee(r.str("vipFeeId"));
        if (fee == null) throw Refused.of("会员套餐不存在");
        // Any earlier order of the member, paid or not, switches off the first-purchase price.
        boolean first = true;
        for (JsonObject o : vipOrders) if (m.id.equals(Json.str(o, "memberId"))) first = false;
        // Example: a plan with firstFeeAmount 9.9 and feeAmount 19.9 charges 9.9 on a member's
        // first call and 19.9 on every later one. A plan without firstFeeAmount always uses
        // feeAmount.
        String amount = Json.str(fee, first && fee.has("firstFeeAmount") ? "firstFeeAmount" : "feeAmount");
        String paymentType = r.str("paymentType") == null ? "" : r.str("paymentType");
        // The order number is VIP, then the millisecond clock, then four random digits.
        String orderNo = "VIP" + System.currentTimeMillis() + store.randomDigits(4);
        JsonObject order = Json.obj("id", store.nextId("vipOrder"), "orderNo", orderNo, "memberId", m.id,
                "vipFeeId", Json.str(fee, "id"), "amount", amount, "paymentType", paymentType, "status", 0, "createTime", Json.now());
        vipOrders.add(order);
        String p = paymentType.toUpperCase();
        // WeChat is chosen when the upper-cased type contains WX or WECHAT, or equals 2. Any other
        // type, including an empty one, gets the query-string form below.
        if (p.contains("WX") || p.contains("WECHAT") || "2".equals(p)) {
            // prepayid is the order number, noncestr a fresh token, and timestamp is in seconds.
            return Json.obj("orderId", order.get("id"), "orderNo", orderNo, "payParams", Json.obj("appid", "", "partnerid", "",
                    "prepayid", orderNo, "package", "Sign=WXPay", "noncestr", store.newToken(),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", ""));
        }
        // The query string carries the order number, amount and plan name.
        return Json.obj("orderId", order.get("id"), "orderNo", orderNo, "payParams",
                "out_trade_no=" + orderNo + "&total_amount=" + amount + "&subject=" + Json.str(fee, "feeName"));
    }

    /**
     * Gives the signed-in member, refused with NO_PERMISSION when the request names a different
     * memberId or userId. Naming none, or oneself, passes.
     */
    private Store.Member memberOf(Request r) {
        Store.Member m = r.requireMember();
        String asked = r.str("memberId", "userId");
        if (asked != null && !asked.equals(m.id)) throw new Refused(Refused.NO_PERMISSION, "会员无权限进行此操作");
        return m;
    }

    private Object vipDetail(Request r) {
        Store.Member m = memberOf(r);
        JsonObject last = null;
        // The last matching order wins, so detail reflects the member's newest order. status stays
        // 0 because orders here are never marked paid.
        for (JsonObject o : vipOrders) if (m.id.equals(Json.str(o, "memberId"))) last = o;
        List<JsonObject> addresses = vipAddresses.getOrDefault(m.id, new ArrayList<>());
        return Json.obj("id", last == null ? 0 : last.get("id"), "memberId", Long.parseLong(m.id), "nickName", m.nickName,
                "headImg", m.headImg, "status", 0, "currentRankCode", 0,
                "vipFeeId", last == null ? 0 : Json.integer(last, "vipFeeId", 0), "paymemtType", last == null ? "" : Json.str(last, "paymentType"),
                "paymentTime", "", "periodStartTime", "", "periodEndTime", "", "autoRenewalStatus", 0,
                "existVipAddrStatus", addresses.isEmpty() ? 0 : 1, "vipGiftShippingStatus", vipShipping.containsKey(m.id) ? 1 : 0,
                "createTime", last == null ? "" : Json.str(last, "createTime"));
    }

    /**
     * Copies only the fields present in the request, so an update keeps fields it does not send.
     * The completeness check runs on the merged object, so an update may omit fields already
     * stored.
     */
    private JsonObject fillAddress(JsonObject a, Request r) {
        for (String k : new String[]{"name", "provinceId", "cityId", "districtId", "address", "mobile"}) {
            String v = r.str(k);
            if (v != null) a.addProperty(k, v);
        }
        if (Json.str(a, "name") == null || Json.str(a, "mobile") == null || Json.str(a, "address") == null) throw Refused.of("请填写完整的收货信息");
        // Region names are recomputed from the ids on every create or update.
        a.addProperty("provinceName", store.districtName(Json.str(a, "provinceId")));
        a.addProperty("cityName", store.districtName(Json.str(a, "cityId")));
        a.addProperty("districtName", store.districtName(Json.str(a, "districtId")));
        a.addProperty("updateTime", Json.now());
        return a;
    }

    private Object vipAddressList(Request r) {
        return vipAddresses.getOrDefault(memberOf(r).id, new ArrayList<>());
    }

    private Object createVipAddress(Request r) {
        Store.Member m = memberOf(r);
        // The member's list is created with the first address.
        List<JsonObject> list = vipAddresses.computeIfAbsent(m.id, k -> new ArrayList<>());
        // The id is stored as text, which ownAddress compares against the request's id.
        JsonObject a = Json.obj("id", String.valueOf(store.nextId("vipAddress")), "memberId", m.id, "isDefault", list.isEmpty() ? 1 : 0,
                "status", "1", "type", 1, "createTime", Json.now());
        list.add(fillAddress(a, r));
        return a;
    }

    private JsonObject ownAddress(Store.Member m, String id) {
        // Searches only the member's own addresses, so another member's address id is refused like
        // an unknown one.
        for (JsonObject a : vipAddresses.getOrDefault(m.id, new ArrayList<>())) if (a.get("id").getAsString().equals(id)) return a;
        throw Refused.of("地址不存在");
    }

    private Object updateVipAddress(Request r) {
        Store.Member m = r.requireMember();
        return fillAddress(ownAddress(m, r.str("id")), r);
    }

    private Object deleteVipAddress(Request r) {
        Store.Member m = memberOf(r);
        List<JsonObject> list = vipAddresses.getOrDefault(m.id, new ArrayList<>());
        // ownAddress refuses an unknown id before anything is removed.
        boolean wasDefault = Json.integer(ownAddress(m, r.str("id")), "isDefault", 0) == 1;
        for (Iterator<JsonObject> it = list.iterator(); it.hasNext(); ) if (it.next().get("id").getAsString().equals(r.str("id"))) it.remove();
        // When the default is deleted, the address now first becomes default; deleting a
        // non-default address changes no flags.
        if (wasDefault && !list.isEmpty()) list.get(0).addProperty("isDefault", 1);
        return null;
    }

    private Object createGiftShipping(Request r) {
        Store.Member m = memberOf(r);
        JsonObject a = ownAddress(m, r.str("vipAddressId"));
        // The record copies the address values as they are now, so later address edits do not
        // change it.
        JsonObject s = Json.obj("id", store.nextId("vipShipping"), "memberId", m.id, "vipAddressId", a.get("id"),
                "consigneeName", a.get("name"), "consigneeMobile", a.get("mobile"), "consigneeProvince", a.get("provinceName"),
                "consigneeCity", a.get("cityName"), "consigneeDistrict", a.get("districtName"), "consigneeAddress", a.get("address"),
                "status", 0, "createTime", Json.now());
        vipShipping.put(m.id, s);
        return s;
    }

    // ---------------------------------------------------------------- city history, location

    /** A city of the district tree as the city lists read it (id, districtName, latitude, longitude, ...). */
    public static JsonObject cityView(JsonObject city) {
        // Works on a deep copy so the district tree is left as it is; it drops area and adds
        // districtName copied from name.
        JsonObject v = city.deepCopy();
        v.remove("area");
        v.add("districtName", city.get("name"));
        return v;
    }

    private Object saveCity(Request r) {
        Store.Member m = memberOf(r);
        JsonObject city = store.district(r.str("cityId"));
        if (city == null) throw Refused.of("城市不存在");
        String id = Json.str(city, "id");
        // Removing before inserting at index 0 keeps each city once, newest first. For example,
        // history [A, B] plus B gives [B, A].
        m.cityHistory.remove(id);
        m.cityHistory.add(0, id);
        JsonObject v = cityView(city);
        v.addProperty("memberId", m.id);
        v.addProperty("cityId", id);
        v.addProperty("createTime", Json.now());
        return v;
    }

    private Object cityHistory(Request r) {
        Store.Member m = memberOf(r);
        List<JsonObject> out = new ArrayList<>();
        // Keeps the history order, so the most recently saved city comes first.
        for (String id : m.cityHistory) out.add(cityView(store.district(id)));
        return out;
    }

    private Object uploadLocation(Request r) {
        Store.Member m = r.requireMember();
        String lat = r.str("latitude"), lng = r.str("longitude");
        // Both coordinates are required and stored as text without range checks.
        if (lat == null || lng == null) throw Refused.of("缺少经纬度");
        m.latitude = lat;
        m.longitude = lng;
        return null;
    }

    // ---------------------------------------------------------------- personality topics

    /** Topic categories with their topics (data file); followCount counts the members who picked each topic. */
    private Object topicGroups(Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement c : store.data("topicCategories")) {
            JsonObject co = c.getAsJsonObject();
            List<JsonObject> topics = new ArrayList<>();
            for (JsonElement t : co.getAsJsonArray("topics")) {
                JsonObject to = t.getAsJsonObject().deepCopy();
                String id = Json.str(to, "id");
                int followers = 0;
                // For each topic, every member is scanned and counted when their topicIds contains
                // the topic id.
                for (Store.Member m : store.members.values()) if (m.topicIds.contains(id)) followers++;
                // On each topic the category id is numeric (0 when missing), while on the category
                // object it is text.
                to.addProperty("topicCategoryId", Json.integer(co, "id", 0));
                to.addProperty("followCount", followers);
                topics.add(to);
            }
            out.add(Json.obj("topicCategoryId", Json.str(co, "id"), "topicCategoryName", Json.str(co, "name"),
                    "categoryCover", Json.str(co, "cover"), "topicList", topics));
        }
        return out;
    }

    private Object setMemberTopics(Request r) {
        Store.Member m = memberOf(r);
        List<String> ids = r.list("topicIdList");
        // An empty list is refused, so a selection cannot be cleared through this call.
        if (ids.isEmpty()) throw Refused.of("请至少选择一个话题");
        // The new list replaces the old selection rather than adding to it.
        m.topicIds.clear();
        m.topicIds.addAll(ids);
        // Marks topics as set; memberView reports this as topicSettingStatus.
        m.topicSettingStatus = 1;
        return Json.obj("memberId", m.id, "topicIdList", ids);
    }
}
