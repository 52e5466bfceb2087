// Replacement backend (stands in for the app's servers): community content endpoints
// (api/community/...): dynamics (posts with pictures or a video, topics and a location) and their
// feeds, questions and answers, comments and replies, likes, collections, question follows, topics,
// topic categories and circles, photo album, reports, shares; plus member-exp-log/shareGainExp.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class CommunityDomain implements Domain {
    /** A member's post (dynamic): pictures (mediaType 1) or videos (mediaType 2). */
    public static final class Dynamic {
        public long id;
        public String memberId, title = "", content = "", location = "";
        public Double latitude, longitude;
        public int mediaType, viewCount;
        public final List<Social.Media> media = new ArrayList<>();
        public final List<String> topicIds = new ArrayList<>();
        public long time;
        public boolean deleted;
    }

    public static final class Question {
        public long id;
        public String memberId, content;
        public final List<String> pictures = new ArrayList<>();
        public int viewCount;
        public long time;
    }

    private final Backend backend;
    private final Store store;
    private final Social social;
    public final List<Dynamic> dynamics = new ArrayList<>();
    public final List<Question> questions = new ArrayList<>();
    private final List<JsonObject> reports = new ArrayList<>();
    /** member id -> experience gained by sharing. */
    private final Map<String, Integer> shareExp = new LinkedHashMap<>();

    public CommunityDomain(Backend backend) {
        this.backend = backend;
        this.store = backend.store();
        this.social = Social.of(store);
        social.registerTarget("like", Social.LIKE_DYNAMICS, id -> dynamicTarget(id));
        social.registerTarget("comment", Social.COMMENT_DYNAMICS, id -> dynamicTarget(id));
        social.registerTarget("source", Social.SOURCE_DYNAMICS, id -> dynamicTarget(id));
        social.registerTarget("like", Social.LIKE_QUESTION, id -> questionTarget(id));
        social.registerTarget("comment", Social.COMMENT_QUESTION, id -> questionTarget(id));
        for (int type : new int[]{Social.LIKE_NEWS_COMMENT, Social.LIKE_DYNAMICS_COMMENT, Social.LIKE_ANSWER, Social.LIKE_ANSWER_COMMENT,
                Social.LIKE_STATION_COMMENT, Social.LIKE_VLOG_COMMENT, Social.LIKE_ACTIVITY_COMMENT}) {
            social.registerTarget("like", type, id -> {
                Social.Comment c = social.comment(id);
                return c == null ? null : new Social.Target(c.memberId, c.content, Social.TARGET_COMMENT, null);
            });
        }
        social.topicPosts.put("dynamicsCount", topicId -> {
            List<String> out = new ArrayList<>();
            for (Dynamic d : dynamics) if (!d.deleted && d.topicIds.contains(topicId)) out.add(d.memberId);
            return out;
        });
        store.memberViewDecorators.add((m, viewer, v) -> {
            int n = 0;
            for (Dynamic d : dynamics) if (!d.deleted && d.memberId.equals(m.id)) n++;
            v.addProperty("dynamicsCount", n);
            v.addProperty("currentExp", shareExp.getOrDefault(m.id, 0));
        });
    }

    @Override
    public void register(Router r) {
        r.post("api/community/dynamics/commit", this::commitDynamic);
        r.post("api/community/dynamics/delete", this::deleteDynamic);
        r.post("api/community/dynamics/detail", this::dynamicDetail);
        r.post("api/community/dynamics/list", this::dynamicList);
        r.post("api/community/dynamics/myself/list", this::myDynamics);
        r.post("api/community/dynamics/myself/follower/list", this::followedDynamics);
        r.post("api/community/dynamics/nearbyDynamicsList", this::nearbyDynamics);
        r.post("api/community/dynamics/search", this::searchDynamics);
        r.post("api/community/dynamics/searchHot", this::hotDynamics);
        r.post("api/community/collection/myself/dynamicsList", this::collectedDynamics);
        r.post("api/community/photo-album/list", this::photoAlbum);

        r.post("api/community/question/commit", this::commitQuestion);
        r.post("api/community/question/list", this::questionList);
        r.post("api/community/question/detail", this::questionDetail);
        r.post("api/community/question/myself/list", this::myQuestions);
        r.post("api/community/question/myself/answerList", this::answeredQuestions);
        r.post("api/community/follow/myself/questionList", this::followedQuestions);
        r.post("api/community/follow/commit", req -> followSource(req, true));
        r.post("api/community/follow/cancel", req -> followSource(req, false));
        r.post("api/community/answer/commit", this::commitAnswer);
        r.post("api/community/answer/list", this::answerList);

        r.post("api/community/comment/commit", this::commitComment);
        r.post("api/community/comment/list", this::commentList);
        r.post("api/community/like/commit", req -> like(req, true));
        r.post("api/community/like/cancel", req -> like(req, false));
        r.post("api/community/collection/commit", req -> collect(req, true));
        r.post("api/community/collection/cancel", req -> collect(req, false));

        r.post("api/community/topic-category/queryCategoryList", this::topicCategories);
        r.post("api/community/topic/queryTopicListByCategory", this::topicsByCategory);
        r.post("api/community/topic/list", this::topicList);
        r.post("api/community/topic/createTopic", this::createTopic);
        r.get("api/community/topic/detail/{topicId}", this::topicDetail);
        r.post("api/community/topic/queryCircleActivityRank", this::circleActivityRank);
        r.post("api/community/topic/queryCircleRank", this::circleRank);
        r.post("api/community/topic-circle-member/joinTopicCircle", req -> joinCircle(req, true));
        r.post("api/community/topic-circle-member/quitTopicCircle", req -> joinCircle(req, false));

        r.post("api/community/report/commit", this::report);
        r.post("api/community/common/share", req -> social.shareToMembers(req, backend.im()));
        r.post("api/member/member-exp-log/shareGainExp", this::shareGainExp);
    }

    // ---------------------------------------------------------------- dynamics

    public Dynamic dynamic(long id) {
        for (Dynamic d : dynamics) if (d.id == id && !d.deleted) return d;
        return null;
    }

    private Social.Target dynamicTarget(long id) {
        Dynamic d = dynamic(id);
        if (d == null) return null;
        String title = d.title.isEmpty() ? d.content : d.title;
        return new Social.Target(d.memberId, title, Social.TARGET_DYNAMICS, cover(d));
    }

    private static String cover(Dynamic d) {
        for (Social.Media m : d.media) return m.type == 2 ? m.coverPath : m.path;
        return "";
    }

    /** A dynamic as the feeds and details read it (HomeDynamicsInfoBody records and the other dynamics lists). */
    public JsonObject dynamicView(Dynamic d, Store.Member viewer, Double fromLat, Double fromLng) {
        Store.Member m = store.member(d.memberId);
        boolean liked = social.liked(Social.LIKE_DYNAMICS, d.id, viewer), collected = social.collected(Social.SOURCE_DYNAMICS, d.id, viewer);
        boolean following = social.follows(viewer, d.memberId);
        List<JsonObject> pictures = new ArrayList<>(), videos = new ArrayList<>(), topicList = new ArrayList<>();
        for (Social.Media x : d.media) {
            if (x.type == 2) videos.add(Social.videoView(x));
            else pictures.add(Social.pictureView(x));
        }
        for (String t : d.topicIds) {
            JsonObject topic = social.topics.get(t);
            if (topic != null) topicList.add(Json.obj("id", t, "name", Json.str(topic, "name")));
        }
        String time = Json.time(d.time);
        JsonObject v = Json.obj("id", d.id, "dynamicsId", d.id, "memberId", number(d.memberId), "dynamicsMemberId", number(d.memberId),
                "title", d.title, "content", d.content, "location", d.location, "latitude", d.latitude, "longitude", d.longitude,
                "mediaType", d.mediaType, "status", 1, "viewCount", d.viewCount, "cover", cover(d),
                "commentCount", social.commentCount(Social.COMMENT_DYNAMICS, d.id),
                "likeCount", social.likeCount(Social.LIKE_DYNAMICS, d.id), "likeFlag", liked ? 1 : 0, "like", liked,
                "collectionCount", social.collectionCount(Social.SOURCE_DYNAMICS, d.id), "collectionFlag", collected ? 1 : 0,
                "isCollection", collected, "collection", collected, "shareCount", social.shareCount(Social.SOURCE_DYNAMICS, d.id),
                "memberNickName", m == null ? "" : m.nickName, "memberHeadImg", m == null ? "" : m.headImg,
                "memberGender", m == null ? 0 : m.gender, "memberAge", 0, "remarkName", social.remark(viewer, d.memberId),
                "memberFollowFlag", social.followFlag(viewer, d.memberId), "attention", following,
                "memberShieldFlag", viewer != null && viewer.shielded.contains(d.memberId) ? 1 : 0,
                "homepage", viewer != null && viewer.id.equals(d.memberId),
                "likeMemberList", social.likeMembers(Social.LIKE_DYNAMICS, d.id, 10),
                "pictureList", pictures, "videoList", videos, "topicList", topicList,
                "createTime", time, "publishTime", time, "updateTime", time);
        if (fromLat != null && fromLng != null && d.latitude != null && d.longitude != null) {
            v.addProperty("distance", Math.round(Social.km(fromLat, fromLng, d.latitude, d.longitude) * 1000));
        }
        return v;
    }

    private static Long number(String s) {
        return Social.number(s);
    }

    /** Live dynamics newest first, without those of members the viewer shields. */
    private List<Dynamic> visible(Store.Member viewer) {
        List<Dynamic> out = new ArrayList<>();
        for (Dynamic d : dynamics) {
            if (d.deleted || (viewer != null && viewer.shielded.contains(d.memberId))) continue;
            out.add(d);
        }
        Collections.reverse(out);
        return out;
    }

    private Object dynamicPage(Request r, List<Dynamic> list, Store.Member viewer) {
        Double lat = Social.decimal(r.str("latitude")), lng = Social.decimal(r.str("longitude"));
        List<JsonObject> out = new ArrayList<>();
        for (Dynamic d : list) out.add(dynamicView(d, viewer, lat, lng));
        return Json.page(out, r.current(), r.size(10));
    }

    /** Query fields content, title, location, latitude, longitude, topicIdList (one string), mediaType; parts fileList. */
    private Object commitDynamic(Request r) {
        Store.Member me = Social.actor(r);
        List<Social.Media> media = social.saveMedia(r, null);
        String content = r.str("content"), title = r.str("title");
        if (media.isEmpty() && content == null && title == null) throw Refused.of("请输入内容或选择图片");
        Dynamic d = new Dynamic();
        d.id = store.nextId("dynamics");
        d.memberId = me.id;
        d.title = title == null ? "" : title;
        d.content = content == null ? "" : content;
        d.location = r.str("location") == null ? "" : r.str("location");
        d.latitude = Social.decimal(r.str("latitude"));
        d.longitude = Social.decimal(r.str("longitude"));
        d.media.addAll(media);
        boolean video = false;
        for (Social.Media m : media) video |= m.type == 2;
        d.mediaType = r.integer("mediaType", video ? 2 : 1);
        for (String t : Social.ids(r, "topicIdList")) if (social.topics.containsKey(t) && !d.topicIds.contains(t)) d.topicIds.add(t);
        d.time = System.currentTimeMillis();
        dynamics.add(d);
        return dynamicView(d, me, null, null);
    }

    private Object deleteDynamic(Request r) {
        Store.Member me = r.requireMember();
        Dynamic d = dynamic(Social.requireId(r, "id", "dynamicsId"));
        if (d == null) throw Refused.of("动态不存在");
        if (!d.memberId.equals(me.id)) throw new Refused(Refused.NO_PERMISSION, "只能删除自己的动态");
        d.deleted = true;
        return null;
    }

    private Object dynamicDetail(Request r) {
        Dynamic d = dynamic(Social.requireId(r, "id", "dynamicsId"));
        if (d == null) throw new Refused(Refused.GONE, "动态不存在或已删除");
        d.viewCount++;
        return dynamicView(d, social.viewer(r), null, null);
    }

    /** The feed: every visible dynamic, or those under any of topicIdList. */
    private Object dynamicList(Request r) {
        Store.Member viewer = social.viewer(r);
        List<String> topicIds = Social.ids(r, "topicIdList");
        List<Dynamic> out = new ArrayList<>();
        for (Dynamic d : visible(viewer)) {
            if (!topicIds.isEmpty() && Collections.disjoint(topicIds, d.topicIds)) continue;
            out.add(d);
        }
        return dynamicPage(r, out, viewer);
    }

    private Object myDynamics(Request r) {
        Store.Member owner = social.owner(r, "memberId", "followMemberId");
        List<Dynamic> out = new ArrayList<>();
        for (Dynamic d : dynamics) if (!d.deleted && d.memberId.equals(owner.id)) out.add(0, d);
        return dynamicPage(r, out, social.viewer(r));
    }

    /** Dynamics of the members the caller follows. */
    private Object followedDynamics(Request r) {
        Store.Member me = social.owner(r, "memberId", "currentMemberId");
        List<Dynamic> out = new ArrayList<>();
        for (Dynamic d : visible(me)) if (social.follow(me.id, d.memberId) != null) out.add(d);
        return dynamicPage(r, out, me);
    }

    /** Dynamics with a place, nearest first (distance in metres), as CircleNearbyInfoBody reads them. */
    private Object nearbyDynamics(Request r) {
        Store.Member viewer = social.viewer(r);
        Double lat = Social.decimal(r.str("latitude")), lng = Social.decimal(r.str("longitude"));
        if (lat == null || lng == null) throw Refused.of("缺少经纬度");
        List<Dynamic> out = new ArrayList<>();
        for (Dynamic d : visible(viewer)) if (d.latitude != null && d.longitude != null) out.add(d);
        out.sort(Comparator.comparingDouble(d -> Social.km(lat, lng, d.latitude, d.longitude)));
        return dynamicPage(r, out, viewer);
    }

    private Object searchDynamics(Request r) {
        Store.Member viewer = social.viewer(r);
        String keyword = r.str("keyword");
        List<Dynamic> out = new ArrayList<>();
        for (Dynamic d : visible(viewer)) {
            boolean hit = Social.contains(d.title, keyword) || Social.contains(d.content, keyword) || Social.contains(d.location, keyword);
            for (String t : d.topicIds) hit |= social.topics.containsKey(t) && Social.contains(Json.str(social.topics.get(t), "name"), keyword);
            if (hit) out.add(d);
        }
        return dynamicPage(r, out, viewer);
    }

    private int hotness(Dynamic d) {
        return d.viewCount + 2 * social.likeCount(Social.LIKE_DYNAMICS, d.id) + 3 * social.commentCount(Social.COMMENT_DYNAMICS, d.id)
                + 3 * social.collectionCount(Social.SOURCE_DYNAMICS, d.id) + 3 * social.shareCount(Social.SOURCE_DYNAMICS, d.id);
    }

    /** Visible dynamics by views, likes, comments, collections and shares; newest first among equals. */
    private Object hotDynamics(Request r) {
        Store.Member viewer = social.viewer(r);
        List<Dynamic> out = visible(viewer);
        out.sort((a, b) -> hotness(b) - hotness(a));
        return dynamicPage(r, out, viewer);
    }

    private Object collectedDynamics(Request r) {
        Store.Member owner = social.owner(r, "memberId");
        Store.Member viewer = social.viewer(r);
        List<JsonObject> out = new ArrayList<>();
        for (Social.Collection c : social.collectionsOf(owner.id, Social.SOURCE_DYNAMICS)) {
            Dynamic d = dynamic(c.sourceId);
            if (d == null) continue;
            JsonObject v = dynamicView(d, viewer, null, null);
            v.addProperty("collectionId", c.id);
            v.addProperty("collectionTime", Json.time(c.time));
            out.add(v);
        }
        return Json.page(out, r.current(), r.size(10));
    }

    /** The member's pictures and videos, grouped by publish day, newest day first (MyPhotoAlbum). */
    private Object photoAlbum(Request r) {
        Store.Member owner = social.owner(r, "memberId");
        Map<String, List<JsonObject>> days = new LinkedHashMap<>();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        for (Dynamic d : visible(null)) {
            if (!d.memberId.equals(owner.id)) continue;
            String date = day.format(new Date(d.time)), time = Json.time(d.time);
            for (Social.Media m : d.media) {
                days.computeIfAbsent(date, k -> new ArrayList<>()).add(Json.obj("id", d.id * 100 + days.get(date).size(),
                        "dynamicsId", d.id, "memberId", number(d.memberId), "filePath", m.path, "fileType", m.type, "fileSize", m.size,
                        "extName", m.extName, "width", m.width, "height", m.height, "duration", m.duration, "coverInfo", m.coverPath,
                        "status", 1, "publishDate", date, "publishTime", time, "createTime", time, "updateTime", time));
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : days.entrySet()) {
            out.add(Json.obj("publishDate", e.getKey(), "photoAlbumVOList", e.getValue()));
        }
        return Json.page(out, r.current(), r.size(10));
    }

    // ---------------------------------------------------------------- questions and answers

    public Question question(long id) {
        for (Question q : questions) if (q.id == id) return q;
        return null;
    }

    private Social.Target questionTarget(long id) {
        Question q = question(id);
        return q == null ? null : new Social.Target(q.memberId, q.content, Social.TARGET_QUESTION, q.pictures.isEmpty() ? null : q.pictures.get(0));
    }

    /** Answers are the top-level comments of source type 3 on the question. */
    private List<Social.Comment> answers(long questionId) {
        return social.comments(Social.COMMENT_QUESTION, questionId, 0);
    }

    /** A question as CircleMutualHelpListInfoBody records and QuestionDetailsInfoBody read it. */
    private JsonObject questionView(Question q, Store.Member viewer) {
        Store.Member m = store.member(q.memberId);
        boolean focused = social.followsSource(1, q.id, viewer), liked = social.liked(Social.LIKE_QUESTION, q.id, viewer);
        String time = Json.time(q.time);
        return Json.obj("id", q.id, "questionId", q.id, "content", q.content, "pictureList", q.pictures, "viewCount", q.viewCount,
                "answerCount", answers(q.id).size(), "followFlag", focused ? 1 : 0, "focused", focused,
                "likeCount", social.likeCount(Social.LIKE_QUESTION, q.id), "likeFlag", liked ? 1 : 0, "like", liked,
                "collectionCount", 0, "collectionFlag", 0,
                "memberId", number(q.memberId), "memberNickName", m == null ? "" : m.nickName, "memberHeadImg", m == null ? "" : m.headImg,
                "memberAge", 0, "memberGender", m == null ? 0 : m.gender, "publishTime", time, "createTime", time);
    }

    private Object questionPage(Request r, List<Question> list) {
        Store.Member viewer = social.viewer(r);
        List<JsonObject> out = new ArrayList<>();
        for (Question q : list) out.add(questionView(q, viewer));
        return Json.page(out, r.current(), r.size(10));
    }

    /** Form or multipart: content, memberId, pictures as fileList parts. */
    private Object commitQuestion(Request r) {
        Store.Member me = Social.actor(r);
        String content = r.str("content");
        if (content == null || content.trim().isEmpty()) throw Refused.of("请输入问题内容");
        Question q = new Question();
        q.id = store.nextId("question");
        q.memberId = me.id;
        q.content = content.trim();
        for (Social.Media m : social.saveMedia(r, null)) q.pictures.add(m.path);
        q.time = System.currentTimeMillis();
        questions.add(q);
        return questionView(q, me);
    }

    private List<Question> newestQuestions() {
        List<Question> out = new ArrayList<>(questions);
        Collections.reverse(out);
        return out;
    }

    private Object questionList(Request r) {
        Store.Member viewer = social.viewer(r);
        List<Question> out = new ArrayList<>();
        for (Question q : newestQuestions()) if (viewer == null || !viewer.shielded.contains(q.memberId)) out.add(q);
        return questionPage(r, out);
    }

    private Object questionDetail(Request r) {
        Question q = question(Social.requireId(r, "id", "questionId"));
        if (q == null) throw Refused.of("问题不存在");
        q.viewCount++;
        return questionView(q, social.viewer(r));
    }

    private Object myQuestions(Request r) {
        Store.Member owner = social.owner(r, "memberId");
        List<Question> out = new ArrayList<>();
        for (Question q : newestQuestions()) if (q.memberId.equals(owner.id)) out.add(q);
        return questionPage(r, out);
    }

    /** Questions the member answered; each row carries the member's latest answer as answerContent. */
    private Object answeredQuestions(Request r) {
        Store.Member owner = social.owner(r, "memberId");
        Store.Member viewer = social.viewer(r);
        List<JsonObject> out = new ArrayList<>();
        for (Question q : newestQuestions()) {
            Social.Comment mine = null;
            for (Social.Comment a : answers(q.id)) if (a.memberId.equals(owner.id)) mine = a;
            if (mine == null) continue;
            JsonObject v = questionView(q, viewer);
            v.addProperty("answerId", mine.id);
            v.addProperty("answerContent", mine.content);
            v.addProperty("answerTime", Json.time(mine.time));
            out.add(v);
        }
        return Json.page(out, r.current(), r.size(10));
    }

    private Object followedQuestions(Request r) {
        Store.Member owner = social.owner(r, "memberId");
        List<Question> out = new ArrayList<>();
        for (Question q : newestQuestions()) if (social.followsSource(1, q.id, owner)) out.add(q);
        return questionPage(r, out);
    }

    /** followSourceType 1: a question. */
    private Object followSource(Request r, boolean on) {
        Store.Member me = Social.actor(r);
        int type = r.integer("followSourceType", 1);
        long id = Social.requireId(r, "followSourceId");
        if (type == 1 && question(id) == null) throw Refused.of("问题不存在");
        if (!social.followSource(type, id, me.id, on)) throw Refused.of(on ? "已关注" : "未关注");
        return Json.obj("followSourceId", id, "followSourceType", type, "followFlag", on ? 1 : 0);
    }

    private Object commitAnswer(Request r) {
        Store.Member me = Social.actor(r);
        Question q = question(Social.requireId(r, "questionId"));
        if (q == null) throw Refused.of("问题不存在");
        String content = r.str("content");
        if (content == null || content.trim().isEmpty()) throw Refused.of("请输入回答内容");
        Social.Comment a = addComment(me, Social.COMMENT_QUESTION, q.id, 0, 0, null, content.trim());
        social.commentNotice(q.memberId, me, a, Social.TARGET_ANSWER, q.content);
        return social.commentView(a, me, Social.LIKE_ANSWER);
    }

    /** Answers of a question; orders [{column, asc}] by like count ("like" in the column) or time. */
    private Object answerList(Request r) {
        Store.Member viewer = social.viewer(r);
        List<Social.Comment> list = answers(Social.requireId(r, "questionId"));
        sortComments(r, list, Social.LIKE_ANSWER);
        List<JsonObject> out = new ArrayList<>();
        for (Social.Comment a : list) out.add(social.commentView(a, viewer, Social.LIKE_ANSWER));
        return Json.page(out, r.current(), r.size(10));
    }

    private void sortComments(Request r, List<Social.Comment> list, int likeType) {
        JsonElement orders = r.json.get("orders");
        if (orders == null || !orders.isJsonArray() || orders.getAsJsonArray().size() == 0) return;
        JsonObject o = orders.getAsJsonArray().get(0).getAsJsonObject();
        String column = String.valueOf(Json.str(o, "column")).toLowerCase();
        boolean asc = "true".equals(Json.str(o, "asc"));
        Comparator<Social.Comment> c = column.contains("like")
                ? Comparator.comparingInt(x -> social.likeCount(likeType, x.id))
                : Comparator.comparingLong(x -> x.time);
        list.sort(asc ? c : c.reversed());
    }

    // ---------------------------------------------------------------- comments

    Social.Comment addComment(Store.Member me, int sourceType, long sourceId, long parentId, long targetCommentId, String targetMemberId, String content) {
        Social.Comment c = new Social.Comment();
        c.id = store.nextId("comment");
        c.sourceType = sourceType;
        c.sourceId = sourceId;
        c.parentId = parentId;
        c.targetCommentId = targetCommentId;
        c.targetMemberId = targetMemberId;
        c.memberId = me.id;
        c.content = content;
        c.time = System.currentTimeMillis();
        social.comments.add(c);
        return c;
    }

    /**
     * CommentCommitRequestBody: commentSourceId/Type, content, parentId (0 or the comment replied under),
     * targetCommentId and targetMemberId (the reply's addressee). Notifies the addressee or the owner.
     */
    private Object commitComment(Request r) {
        Store.Member me = Social.actor(r);
        int type = r.integer("commentSourceType", 0);
        long sourceId = Social.requireId(r, "commentSourceId");
        String content = r.str("content");
        if (content == null || content.trim().isEmpty()) throw Refused.of("请输入评论内容");
        Social.Target target = social.target("comment", type, sourceId);
        if (target == null && type != Social.COMMENT_ACTIVITY) throw Refused.of("评论的内容不存在");
        long parentId = Social.id(r, "parentId");
        Social.Comment parent = parentId == 0 ? null : social.comment(parentId);
        if (parentId != 0 && parent == null) throw Refused.of("评论不存在");
        Social.Comment replyTo = social.comment(Social.id(r, "targetCommentId"));
        String targetMember = r.str("targetMemberId");
        if (targetMember == null && replyTo != null) targetMember = replyTo.memberId;
        if (targetMember == null && parent != null) targetMember = parent.memberId;
        Social.Comment c = addComment(me, type, sourceId, parentId, replyTo == null ? parentId : replyTo.id, targetMember, content.trim());
        int noticeType = target == null ? Social.TARGET_ACTIVITY : target.noticeType;
        String receiver = targetMember != null ? targetMember : target == null ? null : target.ownerId;
        social.commentNotice(receiver, me, c, noticeType, target == null ? "" : target.title);
        return social.commentView(c, me, 0);
    }

    /** Top-level comments of a source (parentId 0 or absent) or the replies under parentId, with the viewer's like flags. */
    private Object commentList(Request r) {
        Store.Member viewer = social.viewer(r);
        int type = r.integer("commentSourceType", 0);
        int likeType = r.integer("likeSourceType", 0);
        long parentId = Social.id(r, "parentId");
        List<Social.Comment> list = social.comments(type, Social.id(r, "commentSourceId"), parentId);
        sortComments(r, list, likeType == 0 ? Social.commentLikeType(type) : likeType);
        if (parentId == 0 && (r.json.get("orders") == null)) Collections.reverse(list);
        List<JsonObject> out = new ArrayList<>();
        for (Social.Comment c : list) out.add(social.commentView(c, viewer, likeType));
        return Json.page(out, r.current(), r.size(10));
    }

    // ---------------------------------------------------------------- likes and collections

    /** likeSourceId, likeSourceType (LikeSourceType), memberId. */
    private Object like(Request r, boolean on) {
        Store.Member me = Social.actor(r);
        int type = r.integer("likeSourceType", 0);
        long id = Social.requireId(r, "likeSourceId");
        Social.Target t = social.target("like", type, id);
        if (on) {
            if (t == null && type != Social.LIKE_ACTIVITY) throw Refused.of("点赞的内容不存在");
            if (!social.like(type, id, me.id)) throw Refused.of("已点赞");
            if (t != null) social.likeNotice(me, id, t.noticeType, t);
        } else if (!social.unlike(type, id, me.id)) {
            throw Refused.of("未点赞");
        }
        return Json.obj("likeSourceId", id, "likeSourceType", type, "likeCount", social.likeCount(type, id), "likeFlag", on ? 1 : 0);
    }

    /** collectionSourceId, collectionSourceType (1 news, 2 dynamics, 3 car park, 4 charging station, 5 vlog). */
    private Object collect(Request r, boolean on) {
        Store.Member me = Social.actor(r);
        int type = r.integer("collectionSourceType", 0);
        long id = Social.requireId(r, "collectionSourceId");
        if (on) {
            if (social.target("source", type, id) == null) throw Refused.of("收藏的内容不存在");
            if (!social.collect(type, id, me.id)) throw Refused.of("已收藏");
        } else if (!social.uncollect(type, id, me.id)) {
            throw Refused.of("未收藏");
        }
        return Json.obj("collectionSourceId", id, "collectionSourceType", type, "collectionCount", social.collectionCount(type, id),
                "collectionFlag", on ? 1 : 0);
    }

    // ---------------------------------------------------------------- topics and circles

    private List<JsonObject> topicsOf(String categoryId, Store.Member viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : social.topics.values()) {
            if (categoryId == null || categoryId.equals(Json.str(t, "topicCategoryId"))) out.add(social.topicView(t, viewer));
        }
        return out;
    }

    /** TopicCategoryListInfoBody: the data file's categories with their topics (created ones included). */
    private Object topicCategories(Request r) {
        Store.Member viewer = social.viewer(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement c : store.data("topicCategories")) {
            JsonObject co = c.getAsJsonObject();
            String id = Json.str(co, "id");
            out.add(Json.obj("id", Json.integer(co, "id", 0), "categoryName", Json.str(co, "name"), "categoryDesc", Json.str(co, "name"),
                    "cover", Json.str(co, "cover"), "parentId", 0, "status", 1, "topicList", topicsOf(id, viewer)));
        }
        return out;
    }

    private Object topicsByCategory(Request r) {
        String id = r.str("topicCategoryId");
        if (id == null) throw Refused.of("缺少话题分类");
        return topicsOf(id, social.viewer(r));
    }

    /** Every topic (or those whose name contains name/keyword), most participants first. */
    private Object topicList(Request r) {
        String name = r.str("name", "keyword");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : topicsOf(null, social.viewer(r))) if (Social.contains(Json.str(t, "name"), name)) out.add(t);
        out.sort((a, b) -> Json.integer(b, "participantCount", 0) - Json.integer(a, "participantCount", 0));
        return out;
    }

    /** Query fields memberId, topicCategoryId, name, summary; one part with the cover. The creator joins the circle. */
    private Object createTopic(Request r) {
        Store.Member me = Social.actor(r);
        String name = r.str("name"), categoryId = r.str("topicCategoryId");
        if (name == null || name.trim().isEmpty()) throw Refused.of("请输入话题名称");
        boolean known = false;
        for (JsonElement c : store.data("topicCategories")) known |= String.valueOf(categoryId).equals(Json.str(c.getAsJsonObject(), "id"));
        if (!known) throw Refused.of("话题分类不存在");
        for (JsonObject t : social.topics.values()) if (name.trim().equals(Json.str(t, "name"))) throw Refused.of("话题已存在");
        List<Social.Media> cover = social.saveMedia(r, null);
        long id = store.nextId("topic") + 10000;
        JsonObject t = Json.obj("id", id, "name", name.trim(), "summary", r.str("summary") == null ? "" : r.str("summary"),
                "cover", cover.isEmpty() ? "" : cover.get(0).path, "topicCategoryId", Long.parseLong(categoryId), "memberId", Long.parseLong(me.id),
                "viewCount", 0, "status", 1, "createTime", Json.now());
        social.topics.put(String.valueOf(id), t);
        social.circles.computeIfAbsent(String.valueOf(id), k -> new LinkedHashSet<>()).add(me.id);
        return null;
    }

    /** LabelDelEntityModel: the topic with its circle members and activity ranking; counts a view. */
    private Object topicDetail(Request r) {
        String id = r.pathVars.get("topicId");
        JsonObject t = social.topics.get(id);
        if (t == null) throw Refused.of("话题不存在");
        t.addProperty("viewCount", Json.integer(t, "viewCount", 0) + 1);
        Store.Member viewer = social.viewer(r);
        JsonObject v = social.topicView(t, viewer);
        List<JsonObject> members = new ArrayList<>();
        for (String mid : social.circles.getOrDefault(id, new LinkedHashSet<>())) {
            Store.Member m = store.member(mid);
            if (m == null) continue;
            members.add(Json.obj("memberId", Long.parseLong(m.id), "headImg", m.headImg, "nickName", m.nickName, "age", 0, "gender", m.gender,
                    "memberFollowFlag", social.followFlag(viewer, m.id),
                    "memberFriendFlag", social.friendFlag(viewer, m.id), "memberFansCount", social.fansCount(m.id)));
        }
        v.add("memberList", Json.arr(members));
        v.add("activityRankList", Json.arr(social.activityRank(id, viewer)));
        return v;
    }

    private String topicId(Request r) {
        String id = r.str("topicId", "id", "circleId");
        if (id == null || !social.topics.containsKey(id)) throw Refused.of("话题不存在");
        return id;
    }

    /** QueryCircleActivityRank: {records: members ranked by their posts under the topic}. */
    private Object circleActivityRank(Request r) {
        return Json.obj("records", social.activityRank(topicId(r), social.viewer(r)));
    }

    /** Circles (topics) by members, then by posts. */
    private Object circleRank(Request r) {
        List<JsonObject> out = topicsOf(null, social.viewer(r));
        out.sort((a, b) -> {
            int d = Json.integer(b, "participantCount", 0) - Json.integer(a, "participantCount", 0);
            return d != 0 ? d : Json.integer(b, "dynamicsCount", 0) + Json.integer(b, "videoBlogCount", 0)
                    - Json.integer(a, "dynamicsCount", 0) - Json.integer(a, "videoBlogCount", 0);
        });
        return out;
    }

    private Object joinCircle(Request r, boolean join) {
        Store.Member me = Social.actor(r);
        String id = topicId(r);
        LinkedHashSet<String> members = social.circles.computeIfAbsent(id, k -> new LinkedHashSet<>());
        if (join ? !members.add(me.id) : !members.remove(me.id)) throw Refused.of(join ? "已加入圈子" : "未加入圈子");
        return Json.obj("topicId", id, "joinStatus", join ? 1 : 0, "memberCount", members.size());
    }

    // ---------------------------------------------------------------- reports, shares

    /**
     * JSON or multipart: memberId, targetMemberId, reportSourceId, reportSourceType, reasonType, content,
     * pictures as fileList parts. The reported member gets no notice; the report is kept.
     */
    private Object report(Request r) {
        Store.Member me = Social.actor(r);
        String source = r.str("reportSourceId"), target = r.str("targetMemberId");
        if (source == null && target == null) throw Refused.of("缺少举报对象");
        JsonArray pictures = new JsonArray();
        for (Social.Media m : social.saveMedia(r, null)) pictures.add(m.path);
        JsonObject rep = Json.obj("id", store.nextId("report"), "memberId", Long.parseLong(me.id), "targetMemberId", number(target),
                "reportSourceId", number(source), "reportSourceType", r.integer("reportSourceType", 0), "reasonType", r.str("reasonType"),
                "content", r.str("content"), "pictureList", pictures, "status", 0, "createTime", Json.now());
        reports.add(rep);
        return rep;
    }

    /** ShareGainExp {memberId, sourceId, sourceType}: counts the share and one experience point. */
    private Object shareGainExp(Request r) {
        Store.Member me = Social.actor(r);
        int type = r.integer("sourceType", 0);
        long id = Social.id(r, "sourceId");
        if (id > 0) social.share(type, id);
        int exp = shareExp.merge(me.id, 1, Integer::sum);
        return Json.obj("memberId", Long.parseLong(me.id), "currentExp", exp);
    }

    /** Reports kept so far (for tests). */
    public List<JsonObject> reports() {
        return reports;
    }
}
