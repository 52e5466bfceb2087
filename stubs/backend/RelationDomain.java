// Replacement backend (stands in for the app's servers): relations between members: follows and
// fans, friends and friend requests, remark names, the applications inbox, member homepages,
// member search, recommended and hot members, people nearby and members online.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class RelationDomain implements Domain {
    /** Friend request states: pending, accepted, refused. */
    public static final int REQUEST_PENDING = 0, REQUEST_ACCEPTED = 1, REQUEST_REFUSED = 2;

    public static final class FriendRequest {
        public long id;
        public String memberId, friendMemberId, remark;
        public int status;
        public long time, handled;
    }

    private final Backend backend;
    private final Store store;
    private final Social social;
    public final List<FriendRequest> requests = new ArrayList<>();

    public RelationDomain(Backend backend) {
        this.backend = backend;
        this.store = backend.store();
        this.social = Social.of(store);
        social.applySources.add(this::friendApplies);
        social.friendRequested = (from, to) -> {
            for (FriendRequest q : requests) if (q.status == REQUEST_PENDING && q.memberId.equals(from) && q.friendMemberId.equals(to)) return true;
            return false;
        };
        store.memberViewDecorators.add(this::decorate);
    }

    @Override
    public void register(Router r) {
        r.post("api/community/member-follow/commit", req -> follow(req, true));
        r.post("api/community/member-follow/cancel", req -> follow(req, false));
        r.post("api/community/member-follow/myself/followerList", req -> followList(req, true));
        r.post("api/community/member-follow/myself/fansList", req -> followList(req, false));
        r.post("api/community/member-follow/recommendMemberFollow", this::recommendFollows);
        r.post("api/community/member-relation-info/settingRemarkName", this::setRemark);
        r.post("api/community/friend/myself/list", this::friendList);
        r.post("api/community/friend/myself/searchList", this::searchFriends);
        r.post("api/community/friend/searchForAddFriend", this::searchToAdd);
        r.post("api/community/friend/delete", this::deleteFriend);
        r.post("api/community/friend-request/commit", this::commitRequest);
        r.post("api/community/friend-request/handle", this::handleRequest);
        r.post("api/community/friend-request/myself/receiveList", this::receivedRequests);
        r.post("api/community/apply-info/myself/receiveList", this::applyInbox);
        r.post("api/member/homepage/memberDetail", this::homepage);
        r.post("api/member/homepage/loginMemberDetail", this::myHomepage);
        r.post("api/member/search", this::searchMembers);
        r.post("api/member/searchHot", this::hotMembers);
        r.post("api/member/nearbyMemberList", this::nearbyMembers);
        r.post("api/member/online/queryOnlineMemberCount", this::onlineMembers);
    }

    // ---------------------------------------------------------------- member views

    /** Counts and relation flags every member view carries (LoginBody, PersonalHomePageBody, HomeUserRequestBody). */
    private void decorate(Store.Member m, Store.Member viewer, JsonObject v) {
        int fans = social.fansCount(m.id), follows = social.followCount(m.id), likes = social.likesReceived(m.id);
        v.addProperty("fansCount", fans);
        v.addProperty("followCount", follows);
        v.addProperty("likeCount", likes);
        v.addProperty("acquireLikeCount", likes);
        v.addProperty("acquireCommentCount", social.commentsReceived(m.id));
        int received = 0, own = 0, news = 0, dyn = 0, vlog = 0;
        for (Social.Collection c : social.collections) {
            if (c.memberId.equals(m.id)) {
                own++;
                if (c.type == Social.SOURCE_NEWS) news++;
                if (c.type == Social.SOURCE_DYNAMICS) dyn++;
                if (c.type == Social.SOURCE_VLOG) vlog++;
            }
            Social.Target t = social.target("source", c.type, c.sourceId);
            if (t != null && m.id.equals(t.ownerId)) received++;
        }
        v.addProperty("acquireCollectionCount", received);
        v.addProperty("collectionCount", own);
        v.addProperty("newsCollectionCount", news);
        v.addProperty("dynamicsCollectionCount", dyn);
        v.addProperty("vlogCollectionCount", vlog);
        if (viewer != null) {
            // the member's own page too (-1 for both): the homepage switches on them
            v.addProperty("memberFollowFlag", social.followFlag(viewer, m.id));
            v.addProperty("memberFriendFlag", social.friendFlag(viewer, m.id));
        }
        if (viewer != null && !viewer.id.equals(m.id)) {
            v.addProperty("memberFansFlag", social.follow(m.id, viewer.id) != null ? 1 : 0);
            String remark = social.remark(viewer, m.id);
            if (remark != null) v.addProperty("remarkName", remark);
        }
    }

    /** A member row of the member lists: the member view plus the member* names the list adapters read. */
    private JsonObject memberRow(Store.Member m, Store.Member viewer) {
        JsonObject v = AccountDomain.memberView(store, m, viewer);
        v.remove("memberLoginAuthVO");
        v.addProperty("memberNickName", m.nickName);
        v.addProperty("memberHeadImg", m.headImg);
        v.addProperty("memberGender", m.gender);
        v.addProperty("memberAge", v.has("age") ? v.get("age").getAsInt() : 0);
        v.addProperty("memberProvinceName", store.districtName(m.provinceId));
        v.addProperty("memberCityName", store.districtName(m.cityId));
        if (!v.has("memberFollowFlag")) v.addProperty("memberFollowFlag", -1);
        if (!v.has("memberFriendFlag")) v.addProperty("memberFriendFlag", -1);
        // HomeUserRequestBody reads education and type as numbers: text values are left out there.
        for (String k : new String[]{"education", "type"}) if (Social.number(Json.str(v, k)) == null) v.remove(k);
        return v;
    }

    private Store.Member target(Request r, String... keys) {
        Store.Member t = store.member(r.str(keys));
        if (t == null) throw Refused.of("会员不存在");
        return t;
    }

    // ---------------------------------------------------------------- follows

    private Object follow(Request r, boolean on) {
        Store.Member me = Social.actor(r);
        Store.Member t = target(r, "followMemberId", "targetMemberId");
        if (t.id.equals(me.id)) throw Refused.of("不能关注自己");
        Social.Follow f = social.follow(me.id, t.id);
        if (on) {
            if (f != null) throw Refused.of("已关注");
            f = new Social.Follow();
            f.memberId = me.id;
            f.followMemberId = t.id;
            f.time = System.currentTimeMillis();
            social.follows.add(f);
        } else {
            if (f == null) throw Refused.of("未关注");
            social.follows.remove(f);
        }
        return Json.obj("memberId", Long.parseLong(me.id), "followMemberId", Long.parseLong(t.id), "memberFollowFlag", social.followFlag(me, t.id),
                "fansCount", social.fansCount(t.id));
    }

    /**
     * MineFollowerListInfoBody: the members memberId follows (following) or its fans, newest first,
     * filtered by keyword on the other side's nick name; mutual 1 when the follow goes both ways.
     */
    private Object followList(Request r, boolean following) {
        Store.Member owner = social.owner(r, "memberId", "followMemberId");
        Store.Member viewer = social.viewer(r);
        String keyword = r.str("keyword");
        List<JsonObject> out = new ArrayList<>();
        List<Social.Follow> list = new ArrayList<>(social.follows);
        Collections.reverse(list);
        for (Social.Follow f : list) {
            if (!(following ? f.memberId : f.followMemberId).equals(owner.id)) continue;
            Store.Member a = store.member(f.memberId), b = store.member(f.followMemberId);
            Store.Member other = following ? b : a;
            if (a == null || b == null || !Social.contains(other.nickName, keyword)) continue;
            String time = Json.time(f.time);
            JsonObject row = Json.obj("id", other.id, "memberId", Long.parseLong(a.id), "memberNickName", a.nickName, "memberHeadImg", a.headImg,
                    "memberGender", a.gender, "memberAge", 0, "memberProvinceName", store.districtName(a.provinceId),
                    "memberCityName", store.districtName(a.cityId),
                    "followMemberId", Long.parseLong(b.id), "followMemberNickName", b.nickName, "followMemberHeadImg", b.headImg,
                    "followMemberGender", b.gender, "followMemberAge", 0, "followMemberProvinceName", store.districtName(b.provinceId),
                    "followMemberCityName", store.districtName(b.cityId),
                    "nickName", other.nickName, "headImg", other.headImg, "gender", other.gender, "age", 0,
                    "mutual", social.follow(f.followMemberId, f.memberId) != null ? 1 : 0,
                    "memberFollowFlag", social.followFlag(viewer, other.id),
                    "memberFriendFlag", social.friendFlag(viewer, other.id),
                    "remarkName", social.remark(viewer, other.id), "status", 1, "createTime", time, "updateTime", time);
            out.add(row);
        }
        return Json.page(out, r.current(), r.size(10));
    }

    /** Members the viewer does not follow yet (nor shields), most fans first. */
    private Object recommendFollows(Request r) {
        Store.Member viewer = social.viewer(r);
        List<Store.Member> list = new ArrayList<>();
        for (Store.Member m : store.members.values()) {
            if (m.customerService || (viewer != null && (m.id.equals(viewer.id) || viewer.shielded.contains(m.id) || social.follows(viewer, m.id)))) continue;
            list.add(m);
        }
        list.sort(Comparator.comparingInt((Store.Member m) -> social.fansCount(m.id)).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (Store.Member m : list) out.add(memberRow(m, viewer));
        return Json.page(out, r.current(), r.size(10));
    }

    private Object setRemark(Request r) {
        Store.Member me = Social.actor(r);
        Store.Member t = target(r, "targetMemberId");
        social.setRemark(me.id, t.id, r.str("remarkName"));
        return Json.obj("memberId", Long.parseLong(me.id), "targetMemberId", Long.parseLong(t.id), "remarkName", social.remark(me, t.id));
    }

    // ---------------------------------------------------------------- friends

    /** MineFriendCommonBody rows of the member's friends, filtered by keyword on nick or remark name. */
    private List<JsonObject> friendRows(Store.Member me, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : store.friendsOf(me.id)) {
            Store.Member f = store.member(id);
            if (f == null) continue;
            String remark = social.remark(me, f.id);
            if (!Social.contains(f.nickName, keyword) && !(remark != null && Social.contains(remark, keyword))) continue;
            out.add(Json.obj("id", Long.parseLong(f.id), "friendMemberId", Long.parseLong(f.id), "friendMemberNickName", f.nickName,
                    "friendMemberHeadImg", f.headImg, "friendImUserId", f.imUserId, "remarkName", remark,
                    "online", backend.im().isOnline(f.imUserId) ? 1 : 0));
        }
        return out;
    }

    private Object friendList(Request r) {
        return friendRows(social.owner(r, "memberId", "userId"), r.str("keyword"));
    }

    private Object searchFriends(Request r) {
        return Json.page(friendRows(social.owner(r, "memberId", "currentMemberId"), r.str("keyword")), r.current(), r.size(10));
    }

    /** Members whose nick name contains the keyword or whose mobile is the keyword, the caller excluded. */
    private List<Store.Member> matching(String keyword, Store.Member viewer) {
        List<Store.Member> out = new ArrayList<>();
        for (Store.Member m : store.members.values()) {
            if (m.customerService || (viewer != null && m.id.equals(viewer.id))) continue;
            if (keyword == null || Social.contains(m.nickName, keyword) || keyword.trim().equals(m.mobile)) out.add(m);
        }
        return out;
    }

    private Object searchToAdd(Request r) {
        String keyword = r.str("keyword");
        if (keyword == null) throw Refused.of("请输入搜索内容");
        Store.Member viewer = social.viewer(r);
        List<JsonObject> out = new ArrayList<>();
        for (Store.Member m : matching(keyword, viewer)) out.add(memberRow(m, viewer));
        return Json.page(out, r.current(), r.size(10));
    }

    private Object deleteFriend(Request r) {
        Store.Member me = Social.actor(r);
        Store.Member f = target(r, "friendMemberId");
        if (!store.areFriends(me.id, f.id)) throw Refused.of("对方不是你的好友");
        store.removeFriend(me.id, f.id);
        return null;
    }

    private FriendRequest request(long id) {
        for (FriendRequest q : requests) if (q.id == id) return q;
        return null;
    }

    private JsonObject requestView(FriendRequest q) {
        Store.Member a = store.member(q.memberId), b = store.member(q.friendMemberId);
        String time = Json.time(q.time);
        return Json.obj("id", q.id, "memberId", Long.parseLong(q.memberId), "memberNickName", a == null ? "" : a.nickName,
                "memberHeadImg", a == null ? "" : a.headImg, "friendMemberId", Long.parseLong(q.friendMemberId),
                "friendMemberNickName", b == null ? "" : b.nickName, "friendMemberHeadImg", b == null ? "" : b.headImg,
                "remark", q.remark, "status", q.status, "createTime", time, "updateTime", q.handled == 0 ? time : Json.time(q.handled));
    }

    /** memberId, friendMemberId, remark: a pending request and a notice (action 3) to the other member. */
    private Object commitRequest(Request r) {
        Store.Member me = Social.actor(r);
        Store.Member to = target(r, "friendMemberId");
        if (to.id.equals(me.id)) throw Refused.of("不能添加自己为好友");
        if (store.areFriends(me.id, to.id)) throw Refused.of("你们已经是好友了");
        if (to.shielded.contains(me.id)) throw Refused.of("对方拒绝了你的好友请求");
        for (FriendRequest q : requests) {
            if (q.status == REQUEST_PENDING && q.memberId.equals(me.id) && q.friendMemberId.equals(to.id)) throw Refused.of("已发送好友请求，请等待对方验证");
        }
        FriendRequest q = new FriendRequest();
        q.id = store.nextId("friendRequest");
        q.memberId = me.id;
        q.friendMemberId = to.id;
        q.remark = r.str("remark") == null ? "" : r.str("remark");
        q.time = System.currentTimeMillis();
        requests.add(q);
        social.notice(to.id, me, Store.ACTION_APPLY, q.id, Social.TARGET_FRIEND, "好友请求", q.remark);
        return requestView(q);
    }

    /** id, status 1 (accept: both become friends) or 2 (refuse); only the receiver may answer, once. */
    private Object handleRequest(Request r) {
        Store.Member me = r.requireMember();
        FriendRequest q = request(Social.requireId(r, "id"));
        if (q == null) throw Refused.of("好友请求不存在");
        if (!q.friendMemberId.equals(me.id)) throw new Refused(Refused.NO_PERMISSION, "无权处理该请求");
        if (q.status != REQUEST_PENDING) throw Refused.of("该请求已处理");
        int status = r.integer("status", 0);
        if (status != REQUEST_ACCEPTED && status != REQUEST_REFUSED) throw Refused.of("处理状态不正确");
        q.status = status;
        q.handled = System.currentTimeMillis();
        if (status == REQUEST_ACCEPTED) store.addFriend(q.memberId, q.friendMemberId);
        return requestView(q);
    }

    private Object receivedRequests(Request r) {
        Store.Member me = social.owner(r, "memberId", "friendMemberId");
        List<JsonObject> out = new ArrayList<>();
        for (FriendRequest q : requests) if (q.friendMemberId.equals(me.id)) out.add(0, requestView(q));
        return Json.page(out, r.current(), r.size(10));
    }

    /** The friend requests a member received as applications inbox rows (applyType 1). */
    private List<JsonObject> friendApplies(Store.Member me) {
        List<JsonObject> out = new ArrayList<>();
        for (FriendRequest q : requests) {
            if (!q.friendMemberId.equals(me.id)) continue;
            Store.Member a = store.member(q.memberId);
            int count = 0;
            for (FriendRequest x : requests) if (x.memberId.equals(q.memberId) && x.friendMemberId.equals(me.id)) count++;
            out.add(Json.obj("applyId", q.id, "applyType", 1, "applyMemberId", Long.parseLong(q.memberId), "applyShopId", 0,
                    "receiveMemberId", Long.parseLong(me.id), "receiveShopId", 0, "status", q.status, "content", q.remark, "applyCount", count,
                    "applyMemberNickName", a == null ? "" : a.nickName, "applyMemberHeadImg", a == null ? "" : a.headImg,
                    "applyShopName", "", "applyShopLogo", "", "createTime", Json.time(q.time),
                    "updateTime", Json.time(q.handled == 0 ? q.time : q.handled)));
        }
        return out;
    }

    /** AppInformationEntityModel: the applications of every source, of the asked types (applyTypeList), newest first. */
    private Object applyInbox(Request r) {
        Store.Member me = social.owner(r, "receiveMemberId", "memberId");
        List<String> types = r.list("applyTypeList");
        List<JsonObject> out = new ArrayList<>();
        for (java.util.function.Function<Store.Member, List<JsonObject>> source : social.applySources) {
            for (JsonObject a : source.apply(me)) if (types.isEmpty() || types.contains(Json.str(a, "applyType"))) out.add(a);
        }
        out.sort(Comparator.comparing((JsonObject a) -> String.valueOf(Json.str(a, "createTime"))).reversed());
        return Json.page(out, r.current(), r.size(10));
    }

    // ---------------------------------------------------------------- homepages, search, nearby, online

    /** Another member's homepage (id, memberId or mobile) as LoginBody reads it, with the caller's relation flags. */
    private Object homepage(Request r) {
        Store.Member viewer = social.viewer(r);
        String id = r.str("id", "memberId", "targetMemberId");
        Store.Member m = id != null ? store.member(id) : store.memberByMobile(r.str("mobile"));
        if (m == null && viewer != null && id == null && r.str("mobile") == null) m = viewer;
        if (m == null) throw Refused.of("会员不存在");
        return AccountDomain.memberView(store, m, viewer);
    }

    /** The caller's own homepage (PersonalHomePageBody). */
    private Object myHomepage(Request r) {
        Store.Member me = r.requireMember();
        JsonObject v = AccountDomain.memberView(store, me, me);
        Mall.Shop shop = Mall.of(store).shopOfMember(me.id);
        if (shop != null && shop.status == Mall.SHOP_OPEN) v.add("sellerInfoVO", Mall.of(store).sellerInfo(shop));
        v.addProperty("unreadMsgCount", store.notices.stream()
                .filter(n -> me.id.equals(Json.str(n, "reciverId")) && Json.integer(n, "readStatus", 0) == 0).count());
        return v;
    }

    private Object searchMembers(Request r) {
        Store.Member viewer = social.viewer(r);
        String keyword = r.str("keyword");
        if (keyword == null) throw Refused.of("请输入搜索内容");
        List<JsonObject> out = new ArrayList<>();
        for (Store.Member m : matching(keyword, viewer)) if (viewer == null || !viewer.shielded.contains(m.id)) out.add(memberRow(m, viewer));
        return Json.page(out, r.current(), r.size(10));
    }

    /** Members by fans, then likes received (the caller and shielded members excluded). */
    private Object hotMembers(Request r) {
        Store.Member viewer = social.viewer(r);
        List<Store.Member> list = new ArrayList<>();
        for (Store.Member m : matching(null, viewer)) if (viewer == null || !viewer.shielded.contains(m.id)) list.add(m);
        list.sort(Comparator.comparingInt((Store.Member m) -> social.fansCount(m.id)).thenComparingInt(m -> social.likesReceived(m.id)).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (Store.Member m : list) out.add(memberRow(m, viewer));
        return Json.page(out, r.current(), r.size(10));
    }

    /** Members with a known place, nearest first (distance in km); the caller's place is updated from the request. */
    private Object nearbyMembers(Request r) {
        Store.Member viewer = social.viewer(r);
        Double lat = Social.decimal(r.str("latitude")), lng = Social.decimal(r.str("longitude"));
        if (lat == null || lng == null) throw Refused.of("缺少经纬度");
        if (viewer != null) {
            viewer.latitude = r.str("latitude");
            viewer.longitude = r.str("longitude");
        }
        List<JsonObject> out = new ArrayList<>();
        for (Store.Member m : matching(null, viewer)) {
            Double mLat = Social.decimal(m.latitude), mLng = Social.decimal(m.longitude);
            if (mLat == null || mLng == null || (viewer != null && viewer.shielded.contains(m.id))) continue;
            double d = Social.km(lat, lng, mLat, mLng);
            if (r.str("distance") != null && d > Social.decimal(r.str("distance"))) continue;
            JsonObject row = memberRow(m, viewer);
            row.addProperty("distance", Social.round2(d));
            out.add(row);
        }
        out.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
        return Json.page(out, r.current(), r.size(10));
    }

    /** OnLineUserInfoBody: members with a live IM connection, most fans first. */
    private Object onlineMembers(Request r) {
        Store.Member viewer = social.viewer(r);
        List<Store.Member> online = new ArrayList<>();
        for (Long im : backend.im().onlineUsers()) {
            Store.Member m = store.memberByImUserId(im);
            if (m != null && !m.customerService) online.add(m);
        }
        online.sort(Comparator.comparingInt((Store.Member m) -> social.fansCount(m.id)).reversed());
        int size = r.size(10), from = Math.min(online.size(), (r.current() - 1) * size);
        List<JsonObject> list = new ArrayList<>();
        for (Store.Member m : online.subList(from, Math.min(online.size(), from + size))) {
            list.add(Json.obj("memberId", Long.parseLong(m.id), "headImg", m.headImg, "nickName", m.nickName, "age", 0, "gender", m.gender,
                    "memberFollowFlag", social.followFlag(viewer, m.id),
                    "memberFriendFlag", social.friendFlag(viewer, m.id), "memberFansCount", social.fansCount(m.id)));
        }
        return Json.obj("memberCount", online.size(), "memberList", list);
    }
}
