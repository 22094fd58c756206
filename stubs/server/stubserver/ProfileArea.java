// Part of the backend stand-in (test-only): home pages, fans, records and feedback (api.ProfileApi through HomeCall), identity verification (IdentifyApi), pay orders (PayOrderApi).
// Fans, quick solutions, card types and regions are put in by a test; the records list the study
// rooms the user sponsored, the Q&A rooms he held and the free lives he went on air with; the shop window
// offers the user's albums, paid lives and groups; feedback, customer-service messages,
// shop-window choices, applications and orders are kept as sent. A pay order is made unpaid and
// only the test (standing for the payment provider's notice) marks it paid; a verification that
// costs a fee goes to review only once a paid order of the user's pays for it.
package stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ProfileArea {
    /** A pay order placed through PayOrderApi; amount in cents. */
    public static final class Order {
        public final int id;
        public final int userId;
        /** "alipay" or "wechat". */
        public final String channel;
        public final String payDesc;
        public final String type;
        public final int amount;
        /** Set by the payment provider's notice only, i.e. by a test. */
        public volatile boolean paid;
        /** Set once the paid order has bought what it was for. */
        public volatile boolean used;

        Order(int id, int userId, String channel, Request request) {
            this.id = id;
            this.userId = userId;
            this.channel = channel;
            this.payDesc = request.params.get("payDesc");
            this.type = request.params.get("type");
            this.amount = Request.intParam(request, "amount");
        }
    }

    private static final int PAGE = 20;
    /** Audit states of a user's verification: passed, under review. */
    public static final int AUDIT_PASSED = 1;
    public static final int AUDIT_CHECKING = 2;
    /** Kind of verification (parent_type): a person; 4 is an institution. */
    private static final int PERSONAL = 3;

    /** Fans by user id: the ids of the users who follow the user, in the order they followed. */
    public final Map<Integer, List<Integer>> fans = new ConcurrentHashMap<>();
    /** Quick solutions of the help page: entries of HelpQuestionListBean.qaList (title, url). */
    public final List<Object> quickSolutions = new CopyOnWriteArrayList<>();
    /** Feedback received: the fields of each app-user/feedback request. */
    public final List<Map<String, String>> feedback = new CopyOnWriteArrayList<>();
    /**
     * Customer-service conversations by user id, oldest first: FeedMessageBO fields; the user's
     * messages have type "question", the service's replies type "answer".
     */
    public final Map<Integer, List<Map<String, Object>>> serviceMessages = new ConcurrentHashMap<>();
    /** Card types (CardBO: id, name) and regions (LocationBO: name, childList) of the verification form. */
    public final List<Object> cardTypes = new CopyOnWriteArrayList<>();
    public final List<Object> locations = new CopyOnWriteArrayList<>();
    /** The verification fee in cents; 0: verification is free. */
    public volatile int verificationFee;
    /**
     * Verification applications by user id: the IdentifyBO fields, plus apply_id; the audit state
     * is the user's auditStatus (what auth-status answers).
     */
    public final Map<Integer, Map<String, Object>> applications = new ConcurrentHashMap<>();
    /** Pay orders by id. */
    public final Map<Integer, Order> orders = new ConcurrentHashMap<>();
    /** What each user chose to show in the shop window: the ShopBO row (id, type, ...) of one of the user's contents. */
    public final Map<Integer, Map<String, Object>> shopWindows = new ConcurrentHashMap<>();

    /** The last fan row each user has seen in the fans list; later rows are new fans. */
    private final Map<Integer, Integer> seenFans = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(1);

    interface UserRoute {
        Response handle(Request request, UserApiArea.User user) throws IOException;
    }

    private static void route(String path, UserRoute route) {
        StubServer.route("POST", path, request -> {
            UserApiArea.User user = StubServer.userApi.signedIn(request);
            return user == null ? UserApiArea.notSignedIn() : route.handle(request, user);
        });
    }

    void register() {
        route("soa/api-usr/myUserinfo/homePageUserInfo", this::homePage);
        route("app-user/fans-list", this::fansList);
        route("soa/api-resource/user/homepage/shop", (request, user) -> {
            // The user's shop: albums (types 1-3) and paid lives (4) that passed audit, and the
            // groups the user built (5 contract, 6 clock-in, 7 discussion). It shows what the user
            // chose for the shop window; with no choice, the last product, or with none the last group.
            int target = Request.intParam(request, "targetID");
            List<Map<String, Object>> products = shopContents(target, 1);
            products.addAll(shopContents(target, 2));
            List<Map<String, Object>> groups = shopContents(target, 3);
            Map<String, Object> chosen = shopWindow(target);
            Map<String, Object> content = new LinkedHashMap<>();
            content.put("productCount", products.size());
            content.put("groupCount", groups.size());
            content.put("onlyGroup", products.isEmpty() && !groups.isEmpty());
            if (chosen != null) {
                content.put((Integer) chosen.get("type") >= 5 ? "showGroup" : "showProduct", product(chosen));
            } else if (!products.isEmpty()) {
                content.put("showProduct", product(products.get(products.size() - 1)));
            } else if (!groups.isEmpty()) {
                content.put("showGroup", product(groups.get(groups.size() - 1)));
            }
            Map<String, Object> answer = Response.ok();
            answer.put("content", content);
            return Response.json(answer);
        });
        route("soa/api-resource/user/course", (request, user) -> {
            // What the user runs now: open Q&A rooms (type 1) and free lives on air (type 2).
            int target = Request.intParam(request, "targetID");
            List<Map<String, Object>> list = new ArrayList<>();
            for (RoomArea.QaRoom room : new TreeMap<>(StubServer.room.qaRooms).values()) {
                if (room.owner.id == target && !room.isOver()) {
                    list.add(running(1, room.id, room.title, room.owner));
                }
            }
            for (LiveArea.Live live : StubServer.live.lives.values()) {
                if (live.host.id == target && live.state == 1 && live.payLive == null) {
                    list.add(running(2, Integer.parseInt(live.id), live.title, live.host));
                }
            }
            Map<String, Object> answer = Response.ok();
            answer.put("contentList", list);
            return Response.json(answer);
        });
        route("app-customer-service/quick-solution", (request, user) -> {
            Map<String, Object> answer = Response.ok();
            answer.put("qaList", quickSolutions);
            return Response.json(answer);
        });
        route("app-user/feedback", (request, user) -> {
            feedback.add(new TreeMap<>(request.params));
            return Response.json(Response.ok());
        });
        route("app-user/customer-service-message", (request, user) -> {
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("id", nextId.getAndIncrement());
            message.put("type", "question");
            message.put("content", request.params.get("content"));
            message.put("post_time", System.currentTimeMillis());
            List<Map<String, Object>> images = new ArrayList<>();
            for (String id : request.params.get("image_ids").split(",")) {
                if (!id.isEmpty()) {
                    Map<String, Object> image = new LinkedHashMap<>();
                    image.put("id", Integer.parseInt(id));
                    image.put("url", StubServer.oss.fileUrl(id));
                    images.add(image);
                }
            }
            message.put("image_list", images);
            Map<String, String> file = DiaryArea.file(request.params.get("video_id"));
            if (file != null) {
                Map<String, Object> video = new LinkedHashMap<>();
                video.put("androidUrl", file.get("url"));
                video.put("fileSize", Integer.parseInt(file.get("size")));
                video.put("cover", Collections.singletonMap("url", StubServer.oss.fileUrl(file.get("videoCoverID"))));
                message.put("video", video);
            }
            serviceMessages(user.id).add(message);
            return Response.json(Response.ok());
        });
        route("app-customer-service/message-list", (request, user) -> {
            Map<String, Object> answer = Response.ok();
            answer.put("qa_list", serviceMessages(user.id));
            answer.put("is_end", true);
            return Response.json(answer);
        });
        route("app-learning-room/room-list", (request, user) -> {
            // The study rooms the user sponsored and set up, newest first (SponsorHistoryBO).
            List<Map<String, Object>> rows = new ArrayList<>();
            StubServer.live.sponsorships.values().stream().filter(sponsorship -> sponsorship.sponsor == user && sponsorship.room != null)
                    .sorted(Comparator.comparingInt(sponsorship -> -sponsorship.room.id)).forEach(sponsorship -> {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("name", sponsorship.name);
                        row.put("start_time", sponsorship.startTime);
                        row.put("cover", Collections.singletonMap("url", StubServer.oss.fileUrl(sponsorship.coverId)));
                        row.put("seat_count", sponsorship.seats);
                        row.put("select_duration", sponsorship.duration);
                        row.put("price", sponsorship.price);
                        rows.add(row);
                    });
            Map<String, Object> answer = page(rows, Request.intParam(request, "tail_id"), "room_list");
            answer.put("total", rows.size());
            answer.put("tail_id", Request.intParam(request, "tail_id") + 1);
            return Response.json(answer);
        });
        route("app-question/question-room-list", (request, user) -> {
            // The Q&A rooms the user held, newest first (AnswerRoomRecordBO: counts and times as text, seconds).
            List<Map<String, Object>> rows = new ArrayList<>();
            for (RoomArea.QaRoom room : new TreeMap<>(StubServer.room.qaRooms).descendingMap().values()) {
                if (room.owner == user) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("title", room.title);
                    row.put("start_time", RoomArea.format(room.createTime));
                    row.put("cover", Collections.singletonMap("url", StubServer.oss.fileUrl(String.valueOf(room.coverId))));
                    row.put("duration_time", String.valueOf((RoomArea.millis(room.closed ? room.closeTime : room.endTime) - room.createTime) / 1000));
                    row.put("question_user_num", String.valueOf(StubServer.room.questions.stream()
                            .filter(question -> question.room == room).map(question -> question.asker).distinct().count()));
                    row.put("state", room.isOver() ? "2" : "1");
                    rows.add(row);
                }
            }
            Map<String, Object> answer = page(rows, Request.intParam(request, "page") - 1, "list");
            answer.put("total_question_room_number", String.valueOf(rows.size()));
            return Response.json(answer);
        });
        route("app-free-live/live-log", (request, user) -> {
            // The free lives the user went on air with, newest first (FreeLiveRecordBO: times in ms; state 0 ended).
            List<Map<String, Object>> rows = new ArrayList<>();
            StubServer.live.lives.values().stream().filter(live -> live.host == user && live.payLive == null && live.state != 0)
                    .sorted(Comparator.comparingLong(live -> -live.startedAt)).forEach(live -> {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("title", live.title);
                        row.put("cover", StubServer.oss.fileUrl(live.coverId));
                        row.put("start_time", live.startedAt);
                        row.put("duration", (live.state == 2 ? live.endedAt : System.currentTimeMillis()) - live.startedAt);
                        row.put("look_num", live.viewers.size());
                        row.put("state", live.state == 2 ? 0 : 1);
                        rows.add(row);
                    });
            Map<String, Object> answer = page(rows, Request.intParam(request, "tail_id"), "list");
            answer.put("count", rows.size());
            answer.put("tail_id", Request.intParam(request, "tail_id") + 1);
            return Response.json(answer);
        });
        route("app-user/shop-window", (request, user) -> {
            Map<String, Object> shown = shopWindow(user.id);
            List<Map<String, Object>> offered = new ArrayList<>();
            for (Map<String, Object> content : shopContents(user.id, Request.intParam(request, "type"))) {
                content.put("check", content.equals(shown));
                offered.add(content);
            }
            Map<String, Object> answer = Response.ok();
            answer.put("list", offered);
            return Response.json(answer);
        });
        route("app-user/custom-home", (request, user) -> {
            for (Map<String, Object> content : shopContents(user.id, Request.intParam(request, "type"))) {
                if (content.get("id").equals(Request.intParam(request, "relation_id"))) {
                    shopWindows.put(user.id, content);
                    return Response.json(Response.ok());
                }
            }
            return Response.refused(1109, "内容不存在");
        });
        route("app-auth/card", (request, user) -> {
            Map<String, Object> answer = Response.ok();
            answer.put("data", cardTypes);
            return Response.json(answer);
        });
        route("app-auth/location", (request, user) -> {
            Map<String, Object> answer = Response.ok();
            answer.put("location", locations);
            return Response.json(answer);
        });
        route("app-auth/info", (request, user) -> {
            Map<String, Object> answer = Response.ok();
            // a user who has not applied gets a blank personal record
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("parent_type", PERSONAL);
            info.putAll(applications.getOrDefault(user.id, Collections.emptyMap()));
            info.put("audit_status", user.auditStatus);
            answer.put("info", info);
            return Response.json(answer);
        });
        route("app-auth/apply", this::apply);
        route("app-auth/place-order", this::payApplication);
        route("old-timing/alipay/place-order-v2", (request, user) -> {
            Order order = newOrder(user, "alipay", request);
            Map<String, Object> answer = Response.ok();
            answer.put("orderID", String.valueOf(order.id));
            answer.put("appOrderNO", "A" + order.id);
            answer.put("data", "out_trade_no=" + order.id + "&total_amount=" + order.amount
                    + "&subject=" + order.payDesc);
            return Response.json(answer);
        });
        route("app-wechat-pay/place-order", (request, user) -> {
            Order order = newOrder(user, "wechat", request);
            Map<String, Object> answer = Response.ok();
            answer.put("orderID", String.valueOf(order.id));
            answer.put("partnerId", "light-test");
            answer.put("prepayId", "wx" + order.id);
            answer.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            answer.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            answer.put("package", "Sign=WXPay");
            answer.put("sign", UUID.randomUUID().toString().replace("-", ""));
            return Response.json(answer);
        });
    }

    /** The home page of targetUserID as the signed-in user sees it (HomeUserInfoBean / UserHomepageInfoBean). */
    private Response homePage(Request request, UserApiArea.User viewer) {
        UserApiArea.User user = StubServer.userApi.users.get(Request.intParam(request, "targetUserID"));
        if (user == null) {
            return Response.refused(1102, "用户不存在");
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", user.id);
        info.put("nickname", user.nickname);
        info.put("avatar", user.avatar);
        info.put("avatarID", user.avatarId);
        info.put("gender", user.gender == 1 ? "male" : user.gender == 2 ? "female" : "");
        info.put("birthday", user.birthday);
        userFields(info, user);
        info.put("categoryIDs", user.categoryIds);
        info.put("regTime", user.regTime);
        info.put("isMyself", user.id == viewer.id);
        info.put("fansCount", fans(user.id).size());
        info.put("isFollow", fans(user.id).contains(viewer.id));
        info.put("isFollowMe", fans(viewer.id).contains(user.id));
        // A passed verification: its kind, and what the user wrote of it or the institution's name.
        Map<String, Object> application = applications.get(user.id);
        if (user.auditStatus == AUDIT_PASSED && application != null) {
            Map<String, Object> cert = new LinkedHashMap<>();
            cert.put("type", application.get("parent_type"));
            cert.put("desc", application.get(application.get("parent_type").equals(PERSONAL) ? "achievement" : "auth_account"));
            Map<String, Object> authentication = new LinkedHashMap<>();
            authentication.put("type", application.get("parent_type"));
            authentication.put("certList", Collections.singletonList(cert));
            info.put("authenticationInfo", authentication);
        }
        // The counts of the page's tabs: long videos, all the user's diaries, the others, the diaries the user liked.
        Map<String, Object> counts = new LinkedHashMap<>();
        counts.put("svlog", StubServer.diary.newest(d -> d.authorId == user.id && d.type == 12).size());
        counts.put("dynamic", StubServer.diary.newest(d -> d.authorId == user.id).size());
        counts.put("feed", StubServer.diary.newest(d -> d.authorId == user.id && d.type != 12).size());
        counts.put("like", StubServer.diary.newest(d -> d.likedBy.contains(user.id)).size());
        Map<String, Object> answer = Response.ok();
        answer.put("userInfo", info);
        answer.put("dynamicCount", counts);
        return Response.json(answer);
    }

    /** What a user's rows show by the name (StudyDiaryUserBO): department, categories, the V badge and the study status. */
    static Map<String, Object> userFields(Map<String, Object> info, UserApiArea.User user) {
        info.put("department", user.department);
        info.put("categoryAlias", user.categoryNames);
        info.put("isVerify", user.auditStatus == AUDIT_PASSED);
        info.put("statusInfo", LiveArea.statusInfo(user.id));
        return info;
    }

    /** The user's fans, newest first, PAGE a page (tail_id: the page number). */
    private Response fansList(Request request, UserApiArea.User user) {
        List<Integer> followers = fans(user.id);
        int seen = seenFans.getOrDefault(user.id, 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int row = followers.size(); row > 0; row--) {
            UserApiArea.User fan = StubServer.userApi.users.get(followers.get(row - 1));
            Map<String, Object> bo = new LinkedHashMap<>();
            bo.put("id", row);
            bo.put("user_id", fan.id);
            bo.put("nickname", fan.nickname);
            bo.put("avatar", fan.avatar);
            bo.put("category_alias", fan.categoryNames);
            rows.add(bo);
        }
        Map<String, Object> answer = page(rows, Request.intParam(request, "tail_id"), "list");
        answer.put("last_id", seen);
        answer.put("new_fans", Math.max(0, followers.size() - seen));
        seenFans.put(user.id, followers.size());
        return Response.json(answer);
    }

    /** A new application replaces the user's earlier one; with a fee it waits for payment. */
    private Response apply(Request request, UserApiArea.User user) {
        if (user.auditStatus == AUDIT_CHECKING) {
            return Response.refused(1103, "认证审核中，请耐心等待");
        }
        Map<String, Object> application = new LinkedHashMap<>();
        String applyId = String.valueOf(nextId.getAndIncrement());
        application.put("apply_id", applyId);
        for (String field : new String[]{"parent_type", "card_type", "institutional_type"}) {
            application.put(field, Request.intParam(request, field));
        }
        for (String field : new String[]{"card_number", "real_name", "achievement", "auth_account",
                "social_credit_number", "location"}) {
            application.put(field, request.params.getOrDefault(field, ""));
        }
        for (String field : new String[]{"holding_certificate", "positive_img", "back_img", "business_license", "attorney"}) {
            application.put(field, image(request.params.get(field)));
        }
        List<Object> photos = new ArrayList<>();
        for (String id : request.params.getOrDefault("auth_photo", "").split(",")) {
            if (!id.isEmpty()) {
                photos.add(image(id));
            }
        }
        application.put("auth_photo", photos);
        boolean needPay = verificationFee > 0;
        applications.put(user.id, application);
        user.auditStatus = needPay ? 0 : AUDIT_CHECKING;
        Map<String, Object> answer = Response.ok();
        answer.put("apply_id", applyId);
        answer.put("need_pay", needPay);
        return Response.json(answer);
    }

    /** Pays the fee of the user's application with one of the user's paid orders. */
    private Response payApplication(Request request, UserApiArea.User user) {
        Map<String, Object> application = applications.get(user.id);
        if (application == null || !application.get("apply_id").equals(request.params.get("apply_id"))) {
            return Response.refused(1105, "认证申请不存在");
        }
        Order order = orders.get(Request.intParam(request, "order_id"));
        if (order == null || order.userId != user.id) {
            return Response.refused(1106, "订单不存在");
        }
        if (order.amount < verificationFee) {
            return Response.refused(1104, "订单金额不足");
        }
        synchronized (order) {
            if (!order.paid) {
                return Response.refused(1107, "订单未支付");
            }
            if (order.used) {
                return Response.refused(1108, "订单已使用");
            }
            order.used = true;
        }
        user.auditStatus = AUDIT_CHECKING;
        return Response.json(Response.ok());
    }

    private Order newOrder(UserApiArea.User user, String channel, Request request) {
        Order order = new Order(nextId.getAndIncrement(), user.id, channel, request);
        orders.put(order.id, order);
        return order;
    }

    /** Page number page (from 0) of rows, PAGE a page, under the list's field name. */
    private static Map<String, Object> page(List<Map<String, Object>> rows, int page, String list) {
        int from = Math.min(Math.max(page, 0) * PAGE, rows.size());
        int to = Math.min(from + PAGE, rows.size());
        Map<String, Object> answer = Response.ok();
        answer.put(list, rows.subList(from, to));
        answer.put("is_end", to == rows.size());
        return answer;
    }

    /**
     * The user's contents of one shop-window kind, as ShopBO rows (id, type, title, description,
     * cover_url), oldest first: 1 albums (types 1-3) and 2 paid lives (4) that passed audit, 3 the
     * groups the user built (5 contract, 6 clock-in, 7 discussion).
     */
    private static List<Map<String, Object>> shopContents(int userId, int kind) {
        List<Map<String, Object>> contents = new ArrayList<>();
        if (kind == 1) {
            for (AlbumArea.Album album : new TreeMap<>(StubServer.album.albums).values()) {
                if (album.owner.id == userId && album.auditState == 1) {
                    contents.add(shopContent(album.id, album.type, album.title, album.content, StubServer.oss.fileUrl(String.valueOf(album.coverId))));
                }
            }
        } else if (kind == 2) {
            for (LiveArea.PayLive payLive : StubServer.live.payLives.values()) {
                if (payLive.owner.id == userId && payLive.auditState == 1) {
                    contents.add(shopContent(Integer.parseInt(payLive.id), 4, payLive.title, payLive.description, StubServer.oss.fileUrl(payLive.coverId)));
                }
            }
            contents.sort(Comparator.comparingInt(content -> (Integer) content.get("id")));
        } else if (kind == 3) {
            for (GroupArea.Group group : StubServer.group.groups.values()) {
                if (group.builderId == userId) {
                    contents.add(shopContent(group.id, 8 - group.type, group.name, group.desc, group.avatar));
                }
            }
        }
        return contents;
    }

    private static Map<String, Object> shopContent(int id, int type, String title, String description, String cover) {
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("id", id);
        content.put("type", type);
        content.put("title", title);
        content.put("description", description);
        content.put("cover_url", cover);
        return content;
    }

    /** What the user chose for the shop window, as it is now; null with no choice or once it is gone. */
    private Map<String, Object> shopWindow(int userId) {
        Map<String, Object> chosen = shopWindows.get(userId);
        if (chosen == null) {
            return null;
        }
        int type = (Integer) chosen.get("type");
        for (Map<String, Object> content : shopContents(userId, type <= 3 ? 1 : type == 4 ? 2 : 3)) {
            if (content.get("id").equals(chosen.get("id"))) {
                return content;
            }
        }
        return null;
    }

    public List<Integer> fans(int userId) {
        return fans.computeIfAbsent(userId, id -> new CopyOnWriteArrayList<>());
    }

    public List<Map<String, Object>> serviceMessages(int userId) {
        return serviceMessages.computeIfAbsent(userId, id -> new CopyOnWriteArrayList<>());
    }

    /** An uploaded image as IdentifyImageBO (id, url); id "0" or none: no image. */
    private static Map<String, Object> image(String id) {
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("id", id == null || id.isEmpty() ? 0 : Integer.parseInt(id));
        image.put("url", id == null ? "" : StubServer.oss.fileUrl(id));
        return image;
    }

    /** The URL of a file that an upload callback registered, or "" for an unknown id. */
    /** The ProductBo of a user's shop card for one of the user's contents. */
    private static Map<String, Object> product(Map<String, Object> content) {
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("type", content.get("type"));
        product.put("title", content.get("title"));
        product.put("desc", content.get("description"));
        product.put("avatar", content.get("cover_url"));
        return product;
    }

    /** A LiveAndAnswerBean.Content: a Q&A room (1) or a live (2) the user runs now. */
    private static Map<String, Object> running(int type, int relationId, String title, UserApiArea.User host) {
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("type", type);
        content.put("relationID", relationId);
        content.put("title", title);
        content.put("avatar", host.avatar);
        return content;
    }
}
