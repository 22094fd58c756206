// Part of the backend stand-in (test-only): diaries, replies, likes, topics, posting and search (StudyDiaryService, TopicApi, FeedPostService, PayContentApi, SearchApi, feed forwarding and share data).
package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public final class DiaryArea {
    private static final int PAGE = 10;

    /**
     * A diary (feed item). type: 2 text, 3 images, 4 video, 10 forward of a diary, 12 long video; a forward
     * of something else takes its forward type (9, 14 to 18).
     */
    public static final class Diary {
        public final long id;
        public final int authorId;
        public final long postTime;
        public volatile int type;
        public volatile String content;
        /** ImageBO-shaped entries (id, url, width, height). */
        public final List<Map<String, Object>> images = new CopyOnWriteArrayList<>();
        /** VideoBO-shaped (id, url, timeLen, cover), or null. */
        public volatile Map<String, Object> video;
        public volatile int topicId;
        /** The "excellent" discover label the diary is listed under, 0 for none. */
        public volatile int labelId;
        /** The forwarded diary of a forward, 0 for none. */
        public volatile long forwardOf;
        public volatile int shareCount;
        /** The fields of the post-feed request that made it, empty for diaries a test put in. */
        public final Map<String, String> posted = new TreeMap<>();
        /** Who liked it, in the order they did. */
        public final Set<Integer> likedBy = new CopyOnWriteArraySet<>();

        Diary(long id, int authorId, long postTime) {
            this.id = id;
            this.authorId = authorId;
            this.postTime = postTime;
        }
    }

    /** A reply to a diary (parentId 0) or to a reply (parentId = that top-level reply). */
    public static final class Reply {
        public final long id;
        public final long feedId;
        public final long parentId;
        public final int authorId;
        public final int toUserId;
        public final String content;
        public final long postTime;
        /** Who liked it, in the order they did. */
        public final Set<Integer> likedBy = new CopyOnWriteArraySet<>();

        Reply(long id, long feedId, long parentId, int authorId, int toUserId, String content, long postTime) {
            this.id = id;
            this.feedId = feedId;
            this.parentId = parentId;
            this.authorId = authorId;
            this.toUserId = toUserId;
            this.content = content;
            this.postTime = postTime;
        }
    }

    /** A topic; isHot marks it for the hot-topic lists. */
    public static final class Topic {
        public final int id;
        public final String name;
        public volatile boolean isHot;

        Topic(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public final Map<Long, Diary> diaries = new ConcurrentHashMap<>();
    public final Map<Long, Reply> replies = new ConcurrentHashMap<>();
    public final Map<Integer, Topic> topics = new ConcurrentHashMap<>();
    /** Discover labels (FindExcellentBO-shaped: name, labelID, type). */
    public final List<Map<String, Object>> labels = new CopyOnWriteArrayList<>();
    /** Reports of diaries and replies: the request fields. */
    public final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();
    /** Shares recorded through forwarding-record: the request fields. */
    public final List<Map<String, String>> shares = new CopyOnWriteArrayList<>();
    /** The keyword the search box suggests. */
    public volatile String recommendKeyword = "";

    private final AtomicLong nextId = new AtomicLong(5001);

    public Diary addDiary(int authorId, int type, String content) {
        Diary diary = newDiary(authorId, type, content);
        diaries.put(diary.id, diary);
        return diary;
    }

    /** A diary not yet stored: a posted one is filled in before others can see it. */
    private Diary newDiary(int authorId, int type, String content) {
        Diary diary = new Diary(nextId.getAndIncrement(), authorId, System.currentTimeMillis());
        diary.type = type;
        diary.content = content;
        return diary;
    }

    public Reply addReply(long feedId, long parentId, int authorId, int toUserId, String content) {
        Reply reply = new Reply(nextId.getAndIncrement(), feedId, parentId, authorId, toUserId, content,
                System.currentTimeMillis());
        replies.put(reply.id, reply);
        return reply;
    }

    public Topic addTopic(String name) {
        Topic topic = new Topic((int) nextId.getAndIncrement(), name);
        topics.put(topic.id, topic);
        return topic;
    }

    void register() {
        // The learning hall (ProfileApi.getLearningHallData): on the first page the header of entries and
        // the cards of what runs now, then every diary, newest first, as feed cards.
        StubServer.route("POST", "app-index/homepage", request -> {
            int viewer = viewer(request);
            List<Map<String, Object>> cards = Integer.parseInt(request.params.get("page")) == 1 ? roomCards(viewer) : new ArrayList<>();
            for (Diary diary : page(newest(d -> true), Integer.parseInt(request.params.get("page")))) {
                Map<String, Object> card = new LinkedHashMap<>();
                card.put("type", 2);
                card.put("cardType", diary.type == 3 ? 7 : diary.type == 4 ? 6 : diary.type == 12 ? 9 : 8);
                card.put("cardData", diary(diary, viewer));
                cards.add(card);
            }
            return answer("list", cards);
        });
        // My diaries (type 1) or my long videos (type 2), newest first, a page after tail_id, with the count of each.
        StubServer.route("POST", "app-feed/me-feed-list", request -> {
            UserApiArea.User user = StubServer.userApi.signedIn(request);
            if (user == null) {
                return UserApiArea.notSignedIn();
            }
            boolean vlogs = "2".equals(request.params.get("type"));
            List<Diary> all = newest(d -> d.authorId == user.id && (d.type == 12) == vlogs);
            List<Diary> page = after(all, parseLong(request.params.get("tail_id")));
            Map<String, Object> answer = Response.ok();
            answer.put("feed_count", newest(d -> d.authorId == user.id && d.type != 12).size());
            answer.put("long_video_count", newest(d -> d.authorId == user.id && d.type == 12).size());
            answer.put("feed_list", page.stream().map(d -> diary(d, user.id)).collect(Collectors.toList()));
            answer.put("is_end", isEnd(all, page));
            answer.put("tail_id", page.isEmpty() ? 0 : page.get(page.size() - 1).id);
            return Response.json(answer);
        });
        StubServer.route("POST", "timing/learning-circle/feed-detail", request -> {
            Diary diary = diaries.get(Long.parseLong(request.params.get("feedID")));
            return diary == null ? Response.refused(404, "该内容已删除") : answer("feedDetail", diary(diary, viewer(request)));
        });
        StubServer.route("POST", "old-timing/learning-circle/feed-info", request -> {
            Diary diary = diaries.get(Long.parseLong(request.params.get("feedID")));
            return diary == null ? Response.refused(404, "该内容已删除") : answer("feedInfo", diary(diary, viewer(request)));
        });
        StubServer.route("POST", "soa/api-usr/userDynamic/userDynamic", request -> {
            int viewer = viewer(request);
            int target = Integer.parseInt(request.params.get("targetUserID"));
            List<Diary> all = newest(d -> d.authorId == target);
            List<Diary> page = after(all, Long.parseLong(request.params.get("tailID")));
            List<Map<String, Object>> items = new ArrayList<>();
            for (Diary diary : page) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("dType", 1);
                item.put("postTime", diary.postTime);
                item.put("feed", diary(diary, viewer));
                items.add(item);
            }
            Map<String, Object> answer = Response.ok();
            answer.put("dynamicList", items);
            answer.put("tailID", page.isEmpty() ? 0 : page.get(page.size() - 1).id);
            answer.put("isEnd", isEnd(all, page));
            return Response.json(answer);
        });
        StubServer.route("POST", "soa/api-usr/learningCircle/userFeedList", request -> {
            // type 0: the user's diaries other than long videos (the feed count's rule); otherwise only
            // that type (12: the long videos tab).
            int target = Integer.parseInt(request.params.get("targetUserID"));
            int type = Integer.parseInt(request.params.getOrDefault("type", "0"));
            return feedPage(request, "feedList", newest(d -> d.authorId == target && (type == 0 ? d.type != 12 : d.type == type)));
        });
        StubServer.route("POST", "soa/api-usr/learningCircle/likeFeedList", request -> {
            int target = Integer.parseInt(request.params.get("targetUserID"));
            return feedPage(request, "likeFeedList", newest(d -> d.likedBy.contains(target)));
        });
        // Page 1 is the long video asked for (the list opened with it shows it first); the
        // recommended long videos follow from page 2 on.
        StubServer.route("POST", "timing/page-circle-homepage/recommend-vlog", request -> {
            int viewer = viewer(request);
            Diary first = diaries.get(Long.parseLong(request.params.get("feedID")));
            int page = Integer.parseInt(request.params.get("page"));
            List<Diary> vlogs = page == 1 ? new ArrayList<>() : page(newest(d -> d.type == 12 && d != first), page - 1);
            if (page == 1 && first != null) {
                vlogs.add(first);
            }
            return answer("newData", vlogs.stream().map(d -> diary(d, viewer)).collect(Collectors.toList()));
        });
        // The album video page's recommended long videos, newest first, a page (from 1) at a time.
        StubServer.route("POST", "soa/api-usr/learningFeed/recommendation/sVlog", request -> {
            int viewer = viewer(request);
            List<Diary> vlogs = page(newest(d -> d.type == 12), Integer.parseInt(request.params.get("page")));
            return answer("feedList", vlogs.stream().map(d -> diary(d, viewer)).collect(Collectors.toList()));
        });
        StubServer.route("POST", "old-timing/learning-feed/like-feed", request -> likeFeed(request, true));
        StubServer.route("POST", "timing/learning-feed/cancel-like-feed", request -> likeFeed(request, false));
        StubServer.route("POST", "app-feed/delete-feed", request -> {
            UserApiArea.User user = StubServer.userApi.signedIn(request);
            Diary diary = diaries.get(Long.parseLong(request.params.get("feed_id")));
            if (user == null || diary == null || diary.authorId != user.id) {
                return Response.refused(403, "无权删除");
            }
            diaries.remove(diary.id);
            return Response.json(Response.ok());
        });
        StubServer.route("POST", "old-timing/learning-feed/report-feed", this::report);
        StubServer.route("POST", "old-timing/learning-circle/report-reply", this::report);
        StubServer.route("POST", "app-user/report-reply", this::report);

        StubServer.route("POST", "timing/learning-circle/feed-reply-list", request -> {
            long feedId = Long.parseLong(request.params.get("feedID"));
            return replyPage(request, sorted(r -> r.feedId == feedId && r.parentId == 0, request.params.get("sortType")));
        });
        StubServer.route("POST", "old-timing/learning-circle/reply-reply-list", request -> {
            long parentId = Long.parseLong(request.params.get("replyID"));
            return replyPage(request, sorted(r -> r.parentId == parentId, request.params.get("sortType")));
        });
        StubServer.route("POST", "old-timing/learning-circle/reply-detail", request -> {
            Reply reply = replies.get(Long.parseLong(request.params.get("replyID")));
            return reply == null ? Response.refused(404, "该评论已删除") : answer("reply", reply(reply, viewer(request)));
        });
        StubServer.route("POST", "old-timing/learning-circle/post-reply", request -> {
            UserApiArea.User user = StubServer.userApi.signedIn(request);
            if (user == null) {
                return UserApiArea.notSignedIn();
            }
            Diary diary = diaries.get(Long.parseLong(request.params.get("feedID")));
            String content = request.params.get("content");
            if (diary == null) {
                return Response.refused(404, "该内容已删除");
            }
            if (content == null || content.trim().isEmpty()) {
                return Response.refused(1001, "评论内容不能为空");
            }
            // A reply to a nested reply joins the thread of its top-level reply.
            long parentId = parseLong(request.params.get("replyID"));
            Reply parent = replies.get(parentId);
            if (parent != null && parent.parentId != 0) {
                parentId = parent.parentId;
            }
            int toUser = (int) parseLong(request.params.get("toUserID"));
            Reply reply = addReply(diary.id, parent == null ? 0 : parentId, user.id,
                    toUser != 0 ? toUser : parent != null ? parent.authorId : 0, content);
            int author = parent == null ? diary.authorId : parent.authorId;
            StubServer.notice.tell(author, user, parent == null ? 5 : 8, diary(diary, author), reply.id, content,
                    parent == null ? null : reply(parent, author));
            return answer("reply", reply(reply, user.id));
        });
        StubServer.route("POST", "old-timing/learning-circle/delete-reply", request -> {
            UserApiArea.User user = StubServer.userApi.signedIn(request);
            Reply reply = replies.get(Long.parseLong(request.params.get("replyID")));
            if (user == null || reply == null || reply.authorId != user.id) {
                return Response.refused(403, "无权删除");
            }
            replies.values().removeIf(r -> r.id == reply.id || r.parentId == reply.id);
            return Response.json(Response.ok());
        });
        StubServer.route("POST", "old-timing/learning-circle/like-reply", request -> likeReply(request, true));
        StubServer.route("POST", "timing/learning-feed/cancel-like-reply", request -> likeReply(request, false));

        StubServer.route("POST", "timing/topic/detail", request -> {
            Topic topic = topics.get(Integer.parseInt(request.params.get("topicID")));
            if (topic == null) {
                return Response.refused(404, "话题不存在");
            }
            int viewer = viewer(request);
            List<Diary> all = newest(d -> d.topicId == topic.id);
            if ("hot".equals(request.params.get("type"))) {
                all.sort(Comparator.comparingInt((Diary d) -> -d.likedBy.size()));
            }
            List<Diary> page = after(all, Long.parseLong(request.params.get("tailID")));
            Map<String, Object> answer = Response.ok();
            answer.put("topic", topic(topic));
            answer.put("feed_list", page.stream().map(d -> diary(d, viewer)).collect(Collectors.toList()));
            answer.put("isEnd", isEnd(all, page));
            return Response.json(answer);
        });
        StubServer.route("POST", "timing/page-topic/hot-topic", request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Topic topic : topics.values()) {
                if (topic.isHot) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", String.valueOf(topic.id));
                    item.put("name", topic.name);
                    item.put("isHot", true);
                    list.add(item);
                }
            }
            return answer("list", list);
        });
        StubServer.route("POST", "app-feed/topic-suggest", request -> {
            String keywords = request.params.get("keywords");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Topic topic : topics.values()) {
                if (topic.name.contains(keywords)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", String.valueOf(topic.id));
                    item.put("name", topic.name);
                    list.add(item);
                }
            }
            Map<String, Object> answer = Response.ok();
            answer.put("list", list);
            answer.put("total", list.size());
            return Response.json(answer);
        });
        StubServer.route("POST", "timing/page-topic/add-topic", request -> {
            String name = request.params.get("name");
            Topic topic = topics.values().stream().filter(t -> t.name.equals(name)).findFirst().orElseGet(() -> addTopic(name));
            Map<String, Object> answer = Response.ok();
            answer.put("topicID", topic.id);
            answer.put("content", topic.name);
            return Response.json(answer);
        });

        StubServer.route("POST", "app-feed/post-feed", request -> {
            UserApiArea.User user = StubServer.userApi.signedIn(request);
            if (user == null) {
                return UserApiArea.notSignedIn();
            }
            int type = Integer.parseInt(request.params.get("type"));
            // a long video's title is its content
            Diary diary = newDiary(user.id, type, request.params.get(type == 12 ? "title" : "content"));
            diary.posted.putAll(request.params);
            for (String fileId : request.params.get("image_list").split(",")) {
                Map<String, String> file = file(fileId);
                if (file != null) {
                    Map<String, Object> image = new LinkedHashMap<>();
                    image.put("id", Integer.parseInt(fileId));
                    image.put("url", file.get("url"));
                    measure(image, StubServer.oss.objects.get(file.get("object")));
                    diary.images.add(image);
                }
            }
            Map<String, String> videoFile = file(request.params.get("video_id"));
            if (videoFile != null) {
                Map<String, Object> video = new LinkedHashMap<>();
                video.put("id", Integer.parseInt(videoFile.get("fileID")));
                video.put("url", videoFile.get("url"));
                video.put("timeLen", parseLong(request.params.get("duration")));
                Map<String, String> coverFile = file(request.params.get("cover_id"));
                if (coverFile != null) {
                    Map<String, Object> cover = new LinkedHashMap<>();
                    cover.put("id", Integer.parseInt(coverFile.get("fileID")));
                    cover.put("url", coverFile.get("url"));
                    measure(cover, StubServer.oss.objects.get(coverFile.get("object")));
                    video.put("cover", cover);
                }
                diary.video = video;
            }
            diary.topicId = topicId(request.params.get("topic_id"), request.params.get("topic_name"));
            diaries.put(diary.id, diary);
            return answer("feed", diary(diary, user.id));
        });
        StubServer.route("POST", "app-feed/album-live", request -> {
            UserApiArea.User user = StubServer.userApi.signedIn(request);
            // the user's albums (relation 1) and paid-live series (2) that passed audit (PayContentListBean.ListBean)
            List<Map<String, Object>> list = new ArrayList<>();
            for (AlbumArea.Album album : new TreeMap<>(StubServer.album.albums).values()) {
                if (album.owner == user && album.auditState == 1) {
                    list.add(payContent(String.valueOf(album.id), album.title, String.valueOf(album.coverId),
                            album.courses.size(), album.albumTotal, album.buyers.size(), 1));
                }
            }
            for (LiveArea.PayLive payLive : StubServer.live.payLives.values()) {
                if (payLive.owner == user && payLive.auditState == 1) {
                    list.add(payContent(payLive.id, payLive.title, payLive.coverId,
                            (int) payLive.coursesGiven(), payLive.courses.size(), payLive.buyers.size(), 2));
                }
            }
            return answer("list", list);
        });
        // forwardType names what is forwarded and the post it makes (10: a diary, 9: a group, 14: a paid
        // live, 15: a live, 16: a Q&A room, 17: an album, 18: a tree-hole channel)
        StubServer.route("POST", "app-feed/forward-feed", request -> {
            UserApiArea.User user = StubServer.userApi.signedIn(request);
            int type = Request.intParam(request, "forwardType");
            String resourceId = request.params.get("resourceID");
            Diary source = type == 10 ? diaries.get(parseLong(resourceId)) : null;
            if (user == null || (type == 10 ? source == null : forwarded(type, resourceId, user.id) == null)) {
                return Response.refused(404, "该内容已删除");
            }
            Diary forward = newDiary(user.id, type, request.params.get("content"));
            forward.forwardOf = source == null ? 0 : source.id;
            forward.topicId = topicId(request.params.get("topicID"), request.params.get("topicName"));
            forward.posted.putAll(request.params);
            diaries.put(forward.id, forward);
            if (source != null) {
                source.shareCount++;
                StubServer.notice.tell(source.authorId, user, 9, diary(source, source.authorId), forward.id, forward.content, null);
            }
            return Response.json(Response.ok());
        });
        StubServer.route("POST", "app-feed/forwarding-record", request -> {
            shares.add(new TreeMap<>(request.params));
            Diary diary = diaries.get(parseLong(request.params.get("resourceID")));
            if (diary != null) {
                diary.shareCount++;
            }
            return Response.json(Response.ok());
        });
        StubServer.route("POST", "app-feed/feed-share-data", request ->
                diaries.containsKey(parseLong(request.params.get("feedID")))
                        ? Response.json(Response.ok()) : Response.refused(404, "该内容已删除"));
        StubServer.route("POST", "app-feed/learning-story-share-data", request -> {
            Map<String, Object> answer = Response.ok();
            answer.put("miniProgram", false);
            answer.put("webUrl", StubServer.baseUrl() + "story/" + request.params.get("resourceID"));
            return Response.json(answer);
        });

        StubServer.route("POST", "timing/content/recommend-keywords", request -> {
            Map<String, Object> answer = Response.ok();
            answer.put("keywords", recommendKeyword);
            return Response.json(answer);
        });
        StubServer.route("POST", "timing/content/search-suggest", request -> {
            String keywords = request.params.get("keywords");
            List<String> suggestions = new ArrayList<>();
            for (Topic topic : topics.values()) {
                if (topic.name.contains(keywords)) {
                    suggestions.add(topic.name);
                }
            }
            for (UserApiArea.User user : StubServer.userApi.users.values()) {
                if (user.nickname.contains(keywords)) {
                    suggestions.add(user.nickname);
                }
            }
            return answer("suggestList", suggestions);
        });
        StubServer.route("POST", "timing/content/search", request -> {
            String keywords = request.params.get("keywords");
            String type = request.params.get("searchType");
            int page = Integer.parseInt(request.params.get("page"));
            int viewer = viewer(request);
            Map<String, Object> answer = Response.ok();
            List<Diary> feeds = newest(d -> d.content != null && d.content.contains(keywords));
            List<Diary> feedPage = page(feeds, page);
            answer.put("feedList", feedPage.stream().map(d -> diary(d, viewer)).collect(Collectors.toList()));
            answer.put("feedIsEnd", page * PAGE >= feeds.size());
            List<UserApiArea.User> users = StubServer.userApi.users.values().stream()
                    .filter(u -> u.nickname.contains(keywords)).sorted(Comparator.comparingInt(u -> u.id))
                    .collect(Collectors.toList());
            List<UserApiArea.User> userPage = page(users, page);
            answer.put("userList", userPage.stream().map(u -> {
                // A found user comes with the images of their latest diaries.
                Map<String, Object> user = user(u.id);
                Map<String, Object> images = new LinkedHashMap<>();
                images.put("type", "image");
                images.put("list", latestImages(u.id));
                user.put("imageList", images);
                return user;
            }).collect(Collectors.toList()));
            answer.put("userIsEnd", page * PAGE >= users.size());
            List<GroupArea.Group> groups = StubServer.group.groups.values().stream()
                    .filter(g -> g.name.contains(keywords)).collect(Collectors.toList());
            answer.put("groupList", page(groups, page).stream().map(g -> StubServer.group.detail(g, viewer)).collect(Collectors.toList()));
            answer.put("groupIsEnd", page * PAGE >= groups.size());
            List<Map<String, Object>> lives = liveCards(keywords, viewer);
            answer.put("liveList", page(lives, page));
            answer.put("liveIsEnd", page * PAGE >= lives.size());
            List<RoomArea.QaRoom> rooms = StubServer.room.qaRooms.values().stream()
                    .filter(r -> !r.isOver() && (r.title.contains(keywords) || r.owner.nickname.contains(keywords)))
                    .sorted(Comparator.comparingInt(r -> -r.id)).collect(Collectors.toList());
            answer.put("questionList", page(rooms, page).stream().map(r -> {
                Map<String, Object> room = new LinkedHashMap<>();
                room.put("questionRoomID", r.id);
                room.put("spUser", user(r.owner.id));
                return room;
            }).collect(Collectors.toList()));
            answer.put("questionIsEnd", page * PAGE >= rooms.size());
            answer.put("isEnd", answer.getOrDefault(type + "IsEnd", true));
            return Response.json(answer);
        });
        // Recommendations when a search finds too little: the most liked diaries.
        StubServer.route("POST", "timing/content/search-recommend", request -> {
            int viewer = viewer(request);
            List<Diary> all = newest(d -> true);
            all.sort(Comparator.comparingInt((Diary d) -> -d.likedBy.size()));
            int page = Integer.parseInt(request.params.get("page"));
            Map<String, Object> answer = Response.ok();
            answer.put("feedList", "feed".equals(request.params.get("type"))
                    ? page(all, page).stream().map(d -> diary(d, viewer)).collect(Collectors.toList()) : new ArrayList<>());
            List<GroupArea.Group> groups = new ArrayList<>(StubServer.group.groups.values());
            answer.put("groupList", "group".equals(request.params.get("type"))
                    ? page(groups, page).stream().map(g -> StubServer.group.detail(g, viewer)).collect(Collectors.toList()) : new ArrayList<>());
            answer.put("isEnd", page * PAGE >= ("group".equals(request.params.get("type")) ? groups.size() : all.size()));
            return Response.json(answer);
        });
        // Users to follow: the newest users first.
        StubServer.route("POST", "timing/learning-circle/user-recommend", request -> {
            int viewer = viewer(request);
            List<UserApiArea.User> others = StubServer.userApi.users.values().stream().filter(u -> u.id != viewer)
                    .sorted(Comparator.comparingInt(u -> -u.id)).collect(Collectors.toList());
            int page = Integer.parseInt(request.params.get("page"));
            List<Map<String, Object>> items = new ArrayList<>();
            for (UserApiArea.User other : page(others, page)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("userInfo", user(other.id));
                // Content type 8: the images of the user's latest diaries.
                Map<String, Object> content = new LinkedHashMap<>();
                content.put("type", 8);
                content.put("imageList", latestImages(other.id));
                item.put("content", content);
                items.add(item);
            }
            Map<String, Object> answer = Response.ok();
            answer.put("userList", items);
            answer.put("isEnd", page * PAGE >= others.size());
            return Response.json(answer);
        });
        StubServer.route("POST", "timing/me-find-excellent/find-excellent", request -> answer("list", labels));
        StubServer.route("POST", "timing/me-find-excellent/excellent-detail", request -> {
            int viewer = viewer(request);
            int labelId = Integer.parseInt(request.params.get("labelID"));
            List<Diary> all = newest(d -> d.labelId == labelId);
            if ("hot".equals(request.params.get("sort"))) {
                all.sort(Comparator.comparingInt((Diary d) -> -d.likedBy.size()));
            }
            int page = Integer.parseInt(request.params.get("page"));
            Map<String, Object> answer = Response.ok();
            answer.put("feedList", page(all, page).stream().map(d -> diary(d, viewer)).collect(Collectors.toList()));
            answer.put("feedCount", all.size());
            answer.put("page", page);
            answer.put("isEnd", page * PAGE >= all.size());
            return Response.json(answer);
        });
    }

    /** A learning-hall card: type 1 a feed card, 2 a room card, anything else the header. */
    private static Map<String, Object> card(int type, int cardType, Map<String, Object> cardData) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("type", type);
        card.put("cardType", cardType);
        card.put("cardData", cardData);
        return card;
    }

    /**
     * The hall's header (card 103: its entries are the app's own) and the newest two of each kind
     * running now: open Q&A rooms (101), free lives on air (102), open study rooms (104), tree-hole
     * channels (105) and groups (106, which the app splits by group type).
     */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> roomCards(int viewer) {
        List<Map<String, Object>> cards = new ArrayList<>();
        cards.add(card(3, 103, new LinkedHashMap<>()));
        for (RoomArea.QaRoom room : newestTwo(StubServer.room.qaRooms.values().stream().filter(r -> !r.isOver())
                .sorted(Comparator.comparingInt(r -> r.id)).collect(Collectors.toList()))) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", room.id);
            data.put("name", room.title);
            data.put("img", StubServer.oss.fileUrl(String.valueOf(room.coverId)));
            data.put("userInfo", user(room.owner.id));
            data.put("startTime", room.createTime);
            cards.add(card(2, 101, data));
        }
        for (LiveArea.Live live : newestTwo(StubServer.live.lives.values().stream().filter(l -> l.state == 1 && l.payLive == null)
                .sorted(Comparator.comparingLong(l -> Long.parseLong(l.id))).collect(Collectors.toList()))) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", Long.parseLong(live.id));
            data.put("name", live.title);
            data.put("img", StubServer.oss.fileUrl(live.coverId));
            data.put("userInfo", user(live.host.id));
            data.put("startTime", live.startedAt);
            cards.add(card(2, 102, data));
        }
        long now = System.currentTimeMillis() / 1000;
        for (LiveArea.StudyRoom room : newestTwo(StubServer.live.studyRooms.values().stream().filter(r -> r.startTime <= now && now < r.endTime)
                .sorted(Comparator.comparingInt(r -> r.id)).collect(Collectors.toList()))) {
            Map<String, Object> sponsor = user(room.sponsor.id);
            sponsor.put("isFollow", StubServer.profile.fans(room.sponsor.id).contains(viewer));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", room.id);
            data.put("name", room.name);
            data.put("spUserInfo", sponsor);
            // the viewer's seat there, 0 when he has none (the card then takes the first free seat)
            data.put("deskNo", room.seatOf(viewer));
            data.put("startTime", room.startTime * 1000);
            cards.add(card(2, 104, data));
        }
        List<RoomArea.Channel> channels;
        synchronized (StubServer.room.channels) {
            channels = new ArrayList<>(StubServer.room.channels.values());
        }
        for (RoomArea.Channel channel : newestTwo(channels)) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("channel", channel.channelNo);
            data.put("channelName", channel.channelName);
            data.put("onlineCount", channel.speakers.size());
            data.put("listenerCount", channel.listeners.size());
            cards.add(card(2, 105, data));
        }
        for (GroupArea.Group group : newestTwo(new ArrayList<>(StubServer.group.groups.values()))) {
            Map<String, Object> detail = StubServer.group.detail(group, viewer);
            ((Map<String, Object>) detail.get("groupInfo")).put("builderInfo", user(group.builderId));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("group", detail);
            cards.add(card(2, 106, data));
        }
        return cards;
    }

    private static <T> List<T> newestTwo(List<T> oldestFirst) {
        return new ArrayList<>(oldestFirst.subList(Math.max(0, oldestFirst.size() - 2), oldestFirst.size()));
    }

    /**
     * Lives whose title has the keywords: free ones on air (card type 3) and paid series that passed audit (4), then the
     * open study rooms whose name has them (2), each newest first.
     */
    private static List<Map<String, Object>> liveCards(String keywords, int viewer) throws IOException {
        List<Map<String, Object>> cards = new ArrayList<>();
        List<LiveArea.Live> lives = StubServer.live.lives.values().stream()
                .filter(l -> l.state == 1 && l.payLive == null && l.title.contains(keywords))
                .sorted(Comparator.comparingLong(l -> -Long.parseLong(l.id))).collect(Collectors.toList());
        for (LiveArea.Live live : lives) {
            cards.add(liveCard(3, live.id, live.title, live.host, StubServer.oss.fileUrl(live.coverId)));
        }
        List<LiveArea.PayLive> payLives = StubServer.live.payLives.values().stream()
                .filter(p -> p.auditState == 1 && p.title.contains(keywords))
                .sorted(Comparator.comparingLong(p -> -Long.parseLong(p.id))).collect(Collectors.toList());
        for (LiveArea.PayLive payLive : payLives) {
            cards.add(liveCard(4, payLive.id, payLive.title, payLive.owner, StubServer.oss.fileUrl(payLive.coverId)));
        }
        long now = System.currentTimeMillis() / 1000;
        List<LiveArea.StudyRoom> rooms = StubServer.live.studyRooms.values().stream()
                .filter(r -> r.startTime <= now && now < r.endTime && r.name.contains(keywords))
                .sorted(Comparator.comparingInt(r -> -r.id)).collect(Collectors.toList());
        for (LiveArea.StudyRoom room : rooms) {
            Map<String, Object> card = liveCard(2, String.valueOf(room.id), room.name, room.sponsor, LiveArea.cover(room));
            // the cover measured, as the other covers are (ImageBO): the object stored at its url
            card.put("cover", measured((String) card.get("spLearningRoomAvatar")));
            // the viewer's seat there, 0 when he has none (the card then opens the room's page)
            card.put("deskNo", room.seatOf(viewer));
            card.put("remainingSeats", room.seatCount - room.seats.size());
            cards.add(card);
        }
        return cards;
    }

    /** FollowSPCardBO: spLearningRoomID names the live, series or study room to open. */
    private static Map<String, Object> liveCard(int type, String id, String title, UserApiArea.User host, String cover) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("type", type);
        card.put("spLearningRoomID", Integer.parseInt(id));
        card.put("learningRoomName", title);
        card.put("spLearningRoomAvatar", cover);
        card.put("spID", host.id);
        card.put("spNickName", host.nickname);
        card.put("spAvatar", host.avatar);
        return card;
    }

    private Response likeFeed(Request request, boolean like) {
        UserApiArea.User user = StubServer.userApi.signedIn(request);
        Diary diary = diaries.get(Long.parseLong(request.params.get("feedID")));
        if (user == null) {
            return UserApiArea.notSignedIn();
        }
        if (diary == null) {
            return Response.refused(404, "该内容已删除");
        }
        if (like) {
            if (diary.likedBy.add(user.id)) {
                StubServer.notice.tell(diary.authorId, user, 1, diary(diary, diary.authorId), null, null, null);
            }
        } else {
            diary.likedBy.remove(user.id);
        }
        return Response.json(Response.ok());
    }

    private Response likeReply(Request request, boolean like) {
        UserApiArea.User user = StubServer.userApi.signedIn(request);
        Reply reply = replies.get(Long.parseLong(request.params.get("replyID")));
        if (user == null) {
            return UserApiArea.notSignedIn();
        }
        if (reply == null) {
            return Response.refused(404, "该评论已删除");
        }
        if (like) {
            if (reply.likedBy.add(user.id)) {
                StubServer.notice.tell(reply.authorId, user, 4, diary(diaries.get(reply.feedId), reply.authorId),
                        reply.id, reply.content, reply(reply, reply.authorId));
            }
        } else {
            reply.likedBy.remove(user.id);
        }
        return Response.json(Response.ok());
    }

    private Response report(Request request) {
        Map<String, String> report = new TreeMap<>(request.params);
        report.put("path", request.path);
        reports.add(report);
        return Response.json(Response.ok());
    }

    Response feedPage(Request request, String listName, List<Diary> all) {
        int viewer = viewer(request);
        List<Diary> page = after(all, Long.parseLong(request.params.get("tailID")));
        Map<String, Object> answer = Response.ok();
        answer.put(listName, page.stream().map(d -> diary(d, viewer)).collect(Collectors.toList()));
        answer.put("tailID", page.isEmpty() ? 0 : page.get(page.size() - 1).id);
        answer.put("isEnd", isEnd(all, page));
        return Response.json(answer);
    }

    private Response replyPage(Request request, List<Reply> all) {
        int viewer = viewer(request);
        List<Reply> page = after(all, Long.parseLong(request.params.get("tailID")), r -> r.id);
        Map<String, Object> answer = Response.ok();
        answer.put("replyList", page.stream().map(r -> reply(r, viewer)).collect(Collectors.toList()));
        answer.put("isEnd", page.isEmpty() || page.get(page.size() - 1) == all.get(all.size() - 1));
        answer.put("sortType", request.params.get("sortType"));
        return Response.json(answer);
    }

    /** Replies matching, by time (newest first: ids grow with time) or, for "hot", most liked first. */
    private List<Reply> sorted(Predicate<Reply> filter, String sortType) {
        Comparator<Reply> order = Comparator.comparingLong((Reply r) -> -r.id);
        if ("hot".equals(sortType)) {
            order = Comparator.comparingInt((Reply r) -> -r.likedBy.size()).thenComparing(order);
        }
        return replies.values().stream().filter(filter).sorted(order).collect(Collectors.toList());
    }

    /** Diaries matching, newest first (ids grow with time). */
    List<Diary> newest(Predicate<Diary> filter) {
        return diaries.values().stream().filter(filter)
                .sorted(Comparator.comparingLong((Diary d) -> -d.id)).collect(Collectors.toList());
    }

    /** The page after the item with id tailId (the first page for 0). */
    private static List<Diary> after(List<Diary> all, long tailId) {
        return after(all, tailId, d -> d.id);
    }

    private static <T> List<T> after(List<T> all, long tailId, java.util.function.ToLongFunction<T> id) {
        int start = 0;
        for (int i = 0; tailId != 0 && i < all.size(); i++) {
            if (id.applyAsLong(all.get(i)) == tailId) {
                start = i + 1;
            }
        }
        return new ArrayList<>(all.subList(Math.min(start, all.size()), Math.min(start + PAGE, all.size())));
    }

    private static boolean isEnd(List<Diary> all, List<Diary> page) {
        return page.isEmpty() || page.get(page.size() - 1) == all.get(all.size() - 1);
    }

    /** Page n (from 1) of the list. */
    private static <T> List<T> page(List<T> all, int page) {
        int start = Math.max(0, (page - 1) * PAGE);
        return new ArrayList<>(all.subList(Math.min(start, all.size()), Math.min(start + PAGE, all.size())));
    }

    private List<Map<String, Object>> latestImages(int userId) {
        return newest(d -> d.authorId == userId).stream().flatMap(d -> d.images.stream()).limit(3)
                .collect(Collectors.toList());
    }

    /** The StudyDiaryBO the app parses, as the viewer sees it. */
    private Map<String, Object> diary(Diary diary, int viewer) {
        Map<String, Object> bo = new LinkedHashMap<>();
        bo.put("id", diary.id);
        bo.put("type", diary.type);
        Map<String, Object> author = user(diary.authorId);
        author.put("isMyself", diary.authorId == viewer);
        bo.put("author", author);
        bo.put("authorID", diary.authorId);
        bo.put("content", diary.content);
        bo.put("postTime", diary.postTime);
        bo.put("imageList", diary.images);
        if (diary.video != null) {
            bo.put("video", diary.video);
        }
        Topic topic = topics.get(diary.topicId);
        if (topic != null) {
            bo.put("topic", topic(topic));
        }
        Diary source = diaries.get(diary.forwardOf);
        if (source != null) {
            bo.put("feedData", diary(source, viewer));
        }
        // a post promoting an album (relation 1) or a paid-live series (2) shows it as a forward of it does
        int relation = (int) parseLong(diary.posted.get("relation_type"));
        Map<String, Object> forwarded = diary.type == 10 ? null : relation != 0
                ? forwarded(relation == 1 ? 17 : 14, diary.posted.get("relation_id"), viewer)
                : forwarded(diary.type, diary.posted.get("resourceID"), viewer);
        if (forwarded != null) {
            bo.putAll(forwarded);
        }
        bo.put("likeCount", diary.likedBy.size());
        bo.put("isLike", diary.likedBy.contains(viewer));
        bo.put("replyCount", replies.values().stream().filter(r -> r.feedId == diary.id).count());
        bo.put("replyList", sorted(r -> r.feedId == diary.id, "time").stream().map(r -> reply(r, viewer)).collect(Collectors.toList()));
        bo.put("shareCount", diary.shareCount);
        return bo;
    }

    /** The ReplyBO the app parses; a top-level reply carries its first nested replies. */
    private Map<String, Object> reply(Reply reply, int viewer) {
        Map<String, Object> bo = new LinkedHashMap<>();
        bo.put("id", reply.id);
        bo.put("feedID", reply.feedId);
        bo.put("replyID", reply.parentId);
        bo.put("content", reply.content);
        bo.put("postTime", reply.postTime);
        bo.put("author", user(reply.authorId));
        if (reply.toUserId != 0) {
            bo.put("toUser", user(reply.toUserId));
        }
        bo.put("likeCount", reply.likedBy.size());
        bo.put("isLike", reply.likedBy.contains(viewer));
        if (reply.parentId == 0) {
            List<Reply> nested = sorted(r -> r.parentId == reply.id, "time");
            bo.put("replyCount", nested.size());
            bo.put("toReplyList", nested.stream().limit(2).map(r -> reply(r, viewer)).collect(Collectors.toList()));
        }
        return bo;
    }

    /** The topic id sent or, for a typed topic (id 0), the topic of that name, made when new. */
    private int topicId(String id, String name) {
        int topicId = (int) parseLong(id);
        return topicId != 0 || name == null || name.isEmpty() ? topicId
                : topics.values().stream().filter(t -> t.name.equals(name)).findFirst().orElseGet(() -> addTopic(name)).id;
    }

    private Map<String, Object> topic(Topic topic) {
        Map<String, Object> bo = new LinkedHashMap<>();
        bo.put("id", topic.id);
        bo.put("name", topic.name);
        bo.put("feedCount", diaries.values().stream().filter(d -> d.topicId == topic.id).count());
        bo.put("userCount", 0);
        return bo;
    }

    /** The StudyDiaryUserBO of a user of the stand-in. */
    static Map<String, Object> user(int id) {
        UserApiArea.User user = StubServer.userApi.users.get(id);
        Map<String, Object> bo = new LinkedHashMap<>();
        bo.put("id", id);
        bo.put("nickname", user == null ? "" : user.nickname);
        bo.put("avatar", user == null ? "" : user.avatar);
        bo.put("fansCount", String.valueOf(StubServer.profile.fans(id).size()));
        bo.put("feedCount", StubServer.diary.newest(d -> d.authorId == id && d.type != 12).size());
        bo.put("svlogCount", StubServer.diary.newest(d -> d.authorId == id && d.type == 12).size());
        return user == null ? bo : ProfileArea.userFields(bo, user);
    }

    /**
     * What a post forwarding the resource shows of it: StudyDiaryBO's field for the forward type,
     * from the store that the type names; null when that store does not hold it.
     */
    private static Map<String, Object> forwarded(int type, String id, int viewer) {
        Map<String, Object> fields = new LinkedHashMap<>();
        switch (id == null ? 0 : type) {
            case 9: {
                GroupArea.Group group = StubServer.group.groups.get((int) parseLong(id));
                if (group == null) {
                    return null;
                }
                // GroupData: the card reads the group and its count from groupData, the clock-in
                // or contract part from groupInfo
                Map<String, Object> data = StubServer.group.detail(group, viewer);
                data.put("memberCount", group.members.size());
                data.put("totalAmount", (long) group.amount * group.members.size());
                fields.put("groupData", data);
                fields.put("groupInfo", data);
                return fields;
            }
            case 14: {
                LiveArea.PayLive live = StubServer.live.payLives.get(id);
                if (live == null) {
                    return null;
                }
                Map<String, Object> card = albumCard(live.id, live.owner, live.title, live.description, live.coverId);
                card.put("price", String.valueOf(live.unitPrice * live.courses.stream().mapToInt(course -> course.units).sum()));
                card.put("serial_state", live.serialState());
                fields.put("payLive", card);
                return fields;
            }
            case 15: {
                LiveArea.Live live = StubServer.live.lives.get(id);
                if (live == null) {
                    return null;
                }
                Map<String, Object> card = albumCard(live.id, live.host, live.title, null, live.coverId);
                card.put("startTime", live.startedAt);
                card.put("endTime", live.endedAt);
                fields.put("freeLive", card);
                return fields;
            }
            case 16: {
                RoomArea.QaRoom room = StubServer.room.qaRooms.get((int) parseLong(id));
                if (room == null) {
                    return null;
                }
                Map<String, Object> card = albumCard(String.valueOf(room.id), room.owner, room.title, null, String.valueOf(room.coverId));
                card.put("startTime", room.createTime);
                card.put("endTime", RoomArea.millis(room.endTime));
                fields.put("questionRoom", card);
                return fields;
            }
            case 17: {
                AlbumArea.Album album = StubServer.album.albums.get((int) parseLong(id));
                if (album == null) {
                    return null;
                }
                Map<String, Object> card = albumCard(String.valueOf(album.id), album.owner, album.title, album.content, String.valueOf(album.coverId));
                card.put("type", album.type);
                card.put("price", String.valueOf(album.price));
                card.put("serial_state", album.serialState);
                fields.put("album", card);
                return fields;
            }
            case 18: {
                RoomArea.Channel channel = StubServer.room.channels.values().stream()
                        .filter(c -> c.id == parseLong(id)).findFirst().orElse(null);
                if (channel == null) {
                    return null;
                }
                // IntercomRoomBean, as the channel list gives it
                Map<String, Object> voiceChat = new LinkedHashMap<>();
                voiceChat.put("id", channel.id);
                voiceChat.put("channelNo", channel.channelNo);
                voiceChat.put("channelName", channel.channelName);
                voiceChat.put("chatRoomId", channel.id);
                voiceChat.put("connectNum", channel.speakers.size());
                voiceChat.put("listenNum", channel.listeners.size());
                fields.put("voiceChat", voiceChat);
                return fields;
            }
            default:
                return null;
        }
    }

    /** DiaryAlbumBO: a live, paid live, Q&A room or album as a post's card shows it. */
    private static Map<String, Object> albumCard(String id, UserApiArea.User owner, String title, String description, String coverId) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("id", id);
        card.put("title", title);
        card.put("description", description);
        card.put("author", user(owner.id));
        card.put("spID", owner.spId);
        card.put("coverUrl", StubServer.oss.fileUrl(coverId));
        return card;
    }

    /** PayContentListBean.ListBean: an album or paid-live series that a post may promote. */
    private static Map<String, Object> payContent(String id, String title, String coverId, int current, int total, int personBuy, int relationType) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", id);
        item.put("title", title);
        item.put("cover_url", StubServer.oss.fileUrl(coverId));
        item.put("current", current);
        item.put("total", total);
        item.put("person_buy", personBuy);
        item.put("relation_type", relationType);
        return item;
    }

    private static int viewer(Request request) {
        UserApiArea.User user = StubServer.userApi.signedIn(request);
        return user == null ? 0 : user.id;
    }

    /** Puts the width and height of the picture the object holds (0 when it holds none) into the ImageBO. */
    static void measure(Map<String, Object> image, OssArea.StoredObject stored) throws IOException {
        BufferedImage picture = stored == null ? null : ImageIO.read(new ByteArrayInputStream(stored.data));
        image.put("width", picture == null ? 0 : picture.getWidth());
        image.put("height", picture == null ? 0 : picture.getHeight());
    }

    /** The ImageBO of a url, measured from the object stored at it. */
    static Map<String, Object> measured(String url) throws IOException {
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("url", url);
        measure(image, StubServer.oss.objects.get(url.replace(StubServer.baseUrl(), "")));
        return image;
    }

    static Map<String, String> file(String fileId) {
        for (Map<String, String> file : StubServer.oss.files) {
            if (file.get("fileID").equals(fileId)) {
                return file;
            }
        }
        return null;
    }

    private static long parseLong(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Response answer(String name, Object value) {
        Map<String, Object> answer = Response.ok();
        answer.put(name, value);
        return Response.json(answer);
    }
}
