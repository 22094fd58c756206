// Part of the backend stand-in (test-only): the to-do channels and notices (notice.NoticeApi, api.NoticeApi), the helper notices (HelpApi), ongoing lives and rooms (DialogOngoingService).
// Each notice goes to one user on one channel (the app's IMChannel types) with the line the to-do
// list shows; its entry in a notice list is the bean-shaped map a test gives. A channel's notices
// count as unread until the user reads the channel (its list's first page or a mark-read call).
// The online counts and ongoing lives come from the lives and study rooms LiveArea holds; the
// private-message and group channels from the user's IM sessions that NimHub holds.
package stubserver;

import com.netease.nimlib.sdk.NimHub;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class NoticeArea {
    /** Channel types, as the app's IMChannel numbers them. */
    public static final int REPLY_FORWARD = 0;
    public static final int LIKE = 1;
    public static final int SERVICE = 3;
    public static final int TRADE = 4;
    public static final int PRIVATE_MESSAGE = 5;
    public static final int ALBUM = 6;
    public static final int PAY_LIVE = 7;
    public static final int GROUP = 8;
    public static final int HELPER = 9;

    /** One notice to one user. */
    public static final class Notice {
        public final long id;
        public final int userId;
        public final int channel;
        /** Milliseconds. */
        public final long time;
        /** The line the to-do list shows for the channel. */
        public final String text;
        /** The notice's entry in its list, shaped like the bean the app parses. */
        public final Map<String, Object> entry;
        public volatile boolean read;

        Notice(long id, int userId, int channel, long time, String text, Map<String, Object> entry) {
            this.id = id;
            this.userId = userId;
            this.channel = channel;
            this.time = time;
            this.text = text;
            this.entry = entry;
        }
    }

    private static final int PAGE = 10;

    public final List<Notice> notices = new CopyOnWriteArrayList<>();
    /** Users with a customer-service reply they have not read. */
    public final Set<Integer> unreadServiceReplies = ConcurrentHashMap.newKeySet();
    private final AtomicLong nextId = new AtomicLong(1);
    private final AtomicLong lastTime = new AtomicLong();

    /**
     * Sends a notice now. Like and reply notices get the entry's "id" and "postTime", the others
     * their date: "date" in seconds for the helper, as text for service, trade and paid-live notices.
     */
    public Notice addNotice(int userId, int channel, String text, Map<String, Object> entry) {
        // Notices sent one after another get times in that order, even within one millisecond.
        long now = lastTime.accumulateAndGet(System.currentTimeMillis(), (last, clock) -> Math.max(last + 1, clock));
        Notice notice = new Notice(nextId.getAndIncrement(), userId, channel, now, text, new LinkedHashMap<>(entry));
        if (channel == LIKE || channel == REPLY_FORWARD) {
            notice.entry.put("id", notice.id);
            notice.entry.put("postTime", now);
        } else if (channel == HELPER) {
            notice.entry.put("date", now / 1000);
        } else {
            notice.entry.putIfAbsent("date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(now));
        }
        notices.add(notice);
        return notice;
    }

    /**
     * Tells the author that the poster liked, replied to or forwarded the author's diary or reply,
     * unless it is the poster's own. kind is NoticeContentBO's type for an image diary: 1 a like,
     * 5 a reply, 9 a forward (the diary's video or long video takes the next one or the one after),
     * or 4 a like of the reply, 8 a reply to it. feed is the diary as the author sees it; content
     * the reply or forward made, or the reply liked (id and text; none for a liked diary); reply
     * the author's reply (or null).
     */
    public void tell(int authorId, UserApiArea.User poster, int kind, Map<String, Object> feed,
                     Object contentId, String contentText, Map<String, Object> reply) {
        if (authorId == poster.id) {
            return;
        }
        int diaryType = (Integer) feed.get("type");
        Map<String, Object> who = new LinkedHashMap<>();
        who.put("id", poster.id);
        who.put("nickname", poster.nickname);
        who.put("avatar", poster.avatar);
        who.put("title", poster.nickname);
        who.put("count", 1);
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("id", contentId);
        content.put("text", contentText);
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("type", kind == 4 || kind == 8 ? kind : kind + (diaryType == 4 ? 1 : diaryType == 12 ? 2 : 0));
        entry.put("poster", who);
        entry.put("feed", feed);
        entry.put("content", contentId == null ? null : content);
        entry.put("reply", reply);
        if (kind <= 4) {
            // a like: how many have liked the item, and the avatars of the latest two, newest first
            List<Integer> likers = new ArrayList<>(likers(entry));
            List<String> avatars = new ArrayList<>();
            for (int id : likers.subList(Math.max(0, likers.size() - 2), likers.size())) {
                avatars.add(0, StubServer.userApi.users.get(id).avatar);
            }
            who.put("count", likers.size());
            who.put("all_avatar", avatars);
        }
        String what = kind == 4 ? "回复" : kind == 8 ? "评论" : diaryType == 12 ? "视频" : "日记";
        addNotice(authorId, kind <= 4 ? LIKE : REPLY_FORWARD,
                poster.nickname + (kind <= 4 ? "赞了你的" : kind <= 8 ? "回复了你的" : "转发了你的") + what, entry);
    }

    void register() {
        route("app-notice/channel-message", (request, user) -> {
            Map<Integer, Map<String, Object>> channels = new LinkedHashMap<>();
            for (Notice notice : notices) {
                if (notice.userId != user.id) {
                    continue;
                }
                Map<String, Object> channel = channels.computeIfAbsent(notice.channel, type -> {
                    Map<String, Object> bo = new LinkedHashMap<>();
                    bo.put("type", type);
                    bo.put("unReadCount", 0);
                    return bo;
                });
                channel.put("time", notice.time);
                channel.put("content", notice.text);
                if (!notice.read) {
                    channel.put("unReadCount", (Integer) channel.get("unReadCount") + 1);
                }
            }
            // Private messages and groups: the user's IM sessions, the newest giving the line.
            for (RecentContact recent : NimHub.recentContacts(user.imAccount)) {
                int type = recent.getSessionType() == SessionTypeEnum.Team ? GROUP : PRIVATE_MESSAGE;
                Map<String, Object> channel = channels.computeIfAbsent(type, key -> {
                    Map<String, Object> bo = new LinkedHashMap<>();
                    bo.put("type", key);
                    bo.put("time", recent.getTime());
                    bo.put("content", recent.getContent());
                    bo.put("unReadCount", 0);
                    return bo;
                });
                channel.put("unReadCount", (Integer) channel.get("unReadCount") + recent.getUnreadCount());
            }
            Map<String, Object> answer = Response.ok();
            answer.put("list", new ArrayList<>(channels.values()));
            return Response.json(answer);
        });
        route("app-notice/online-list", (request, user) -> {
            long now = System.currentTimeMillis() / 1000;
            int rooms = 0;
            for (LiveArea.StudyRoom room : StubServer.live.studyRooms.values()) {
                if (room.startTime <= now && now < room.endTime) {
                    rooms++;
                }
            }
            Map<String, Object> online = new LinkedHashMap<>();
            online.put("learning_room", rooms);
            online.put("live", onAir(false).size());
            online.put("pay_live", onAir(true).size());
            Map<String, Object> answer = Response.ok();
            answer.put("data", online);
            return Response.json(answer);
        });
        route("app-free-live/ongoing-live", (request, user) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (LiveArea.Live live : onAir(false)) {
                Map<String, Object> bo = new LinkedHashMap<>();
                bo.put("id", Long.parseLong(live.id));
                bo.put("title", live.title);
                bo.put("cover", StubServer.oss.fileUrl(live.coverId));
                bo.put("start_time", live.startedAt);
                list.add(bo);
            }
            Map<String, Object> answer = Response.ok();
            answer.put("list", list);
            return Response.json(answer);
        });
        route("app-pay-live/normal-list", (request, user) -> {
            // The sessions of paid lives on air, a page (from 1) at a time; id names the session.
            List<LiveArea.Live> all = onAir(true);
            int page = (int) Math.max(1, parseLong(request.params.get("page")));
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            List<Map<String, Object>> list = new ArrayList<>();
            for (LiveArea.Live live : all.subList(Math.min(all.size(), (page - 1) * PAGE), Math.min(all.size(), page * PAGE))) {
                LiveArea.PayLive payLive = live.payLive;
                Map<String, Object> course = new LinkedHashMap<>();
                course.put("id", Long.parseLong(live.id));
                course.put("pay_live_id", Long.parseLong(payLive.id));
                course.put("course_number", live.number);
                course.put("title", live.title);
                course.put("total_unit", live.units);
                course.put("state", live.state);
                course.put("start_time", live.plannedStart);
                Map<String, Object> bo = new LinkedHashMap<>();
                bo.put("id", Long.parseLong(live.id));
                bo.put("title", payLive.title);
                bo.put("cover", StubServer.oss.fileUrl(payLive.coverId));
                bo.put("start_time", format.format(live.startedAt));
                bo.put("total_course", payLive.courses.size());
                bo.put("current_course", live.number);
                bo.put("course", course);
                list.add(bo);
            }
            Map<String, Object> answer = Response.ok();
            answer.put("list", list);
            return Response.json(answer);
        });
        markRead("app-album/channel-read", ALBUM);
        markRead("app-notice/set-trade-notice-number-read", TRADE);
        markRead("app-pay-live/set-pay-live-notice-number-read", PAY_LIVE);
        markRead("timing/private-message/read-all-greet", PRIVATE_MESSAGE);
        markRead("app-notice/set-service-notice-number-read", SERVICE);
        markRead("app-notice/set-little-helper-notice-number-read", HELPER);
        route("app-user/like-notice", (request, user) -> likeAnswer(request, user, LIKE));
        route("app-user/reply-forward", (request, user) -> likeAnswer(request, user, REPLY_FORWARD));
        route("app-user/like-list", (request, user) -> {
            Notice notice = find(user, request.params.get("notice_id"));
            Set<Integer> likers = notice == null ? null : likers(notice.entry);
            if (likers == null) {
                return Response.refused(2003, "内容已删除");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (int id : new TreeSet<>(likers)) {
                list.add(RoomArea.userBo(StubServer.userApi.users.get(id)));
            }
            Map<String, Object> answer = Response.ok();
            answer.put("count", list.size());
            answer.put("list", list);
            return Response.json(answer);
        });
        route("app-user/delete-notice", (request, user) -> {
            Notice notice = find(user, request.params.get("notice_id"));
            if (notice == null) {
                return Response.refused(2001, "通知不存在");
            }
            notices.remove(notice);
            return Response.json(Response.ok());
        });
        route("app-notice/notice-list", (request, user) -> pageAnswer(request, user, SERVICE, true));
        route("app-notice/trade-notice-list", (request, user) -> pageAnswer(request, user, TRADE, true));
        route("app-pay-live/notice-list", (request, user) -> pageAnswer(request, user, PAY_LIVE, false));
        route("app-notice/little-helper-notice-list", (request, user) -> pageAnswer(request, user, HELPER, false));
        route("app-user-wallet/consume-record-detail", (request, user) -> {
            List<Map<String, Object>> spending = StubServer.wallet.spending.get(user.id);
            if (spending != null) {
                for (Map<String, Object> record : spending) {
                    if (String.valueOf(record.get("id")).equals(request.params.get("trade_id"))) {
                        Map<String, Object> answer = Response.ok();
                        answer.putAll(record);
                        return Response.json(answer);
                    }
                }
            }
            return Response.refused(2002, "交易不存在");
        });
        route("app-notice/customer-service-reply-notice", (request, user) -> {
            Map<String, Object> answer = Response.ok();
            answer.put("unread_notice", unreadServiceReplies.contains(user.id));
            return Response.json(answer);
        });
        route("app-notice/set-customer-service-reply-notice-number-read", (request, user) -> {
            unreadServiceReplies.remove(user.id);
            return Response.json(Response.ok());
        });
    }

    interface UserRoute {
        Response handle(Request request, UserApiArea.User user);
    }

    private static void route(String path, UserRoute route) {
        StubServer.route("POST", path, request -> {
            UserApiArea.User user = StubServer.userApi.signedIn(request);
            return user == null ? UserApiArea.notSignedIn() : route.handle(request, user);
        });
    }

    private void markRead(String path, int channel) {
        route(path, (request, user) -> {
            readChannel(user, channel);
            return Response.json(Response.ok());
        });
    }

    private void readChannel(UserApiArea.User user, int channel) {
        for (Notice notice : notices) {
            if (notice.userId == user.id && notice.channel == channel) {
                notice.read = true;
            }
        }
    }

    /** The user's notices of a channel, newest first. */
    private List<Notice> of(UserApiArea.User user, int channel) {
        List<Notice> list = new ArrayList<>();
        for (Notice notice : notices) {
            if (notice.userId == user.id && notice.channel == channel) {
                list.add(0, notice);
            }
        }
        return list;
    }

    /** Who liked what a like notice tells of: the reply its content names (type 4) or the diary its feed names; null once deleted. */
    private static Set<Integer> likers(Map<String, Object> entry) {
        boolean ofReply = Integer.valueOf(4).equals(entry.get("type"));
        Object liked = entry.get(ofReply ? "content" : "feed");
        long id = liked instanceof Map ? parseLong(String.valueOf(((Map<?, ?>) liked).get("id"))) : 0;
        if (ofReply) {
            DiaryArea.Reply reply = StubServer.diary.replies.get(id);
            return reply == null ? null : reply.likedBy;
        }
        DiaryArea.Diary diary = StubServer.diary.diaries.get(id);
        return diary == null ? null : diary.likedBy;
    }

    private Notice find(UserApiArea.User user, String id) {
        for (Notice notice : notices) {
            if (notice.userId == user.id && String.valueOf(notice.id).equals(id)) {
                return notice;
            }
        }
        return null;
    }

    /**
     * LikeBean: on the first page (tail_id 0) the unread notices apart as new ones, which then count
     * as read; after that the others, newest first, a page after the tail.
     */
    private Response likeAnswer(Request request, UserApiArea.User user, int channel) {
        long tail = parseLong(request.params.get("tail_id"));
        List<Map<String, Object>> fresh = new ArrayList<>();
        List<Notice> older = new ArrayList<>();
        for (Notice notice : of(user, channel)) {
            if (tail == 0 && !notice.read) {
                fresh.add(notice.entry);
                notice.read = true;
            } else if (tail == 0 || notice.id < tail) {
                older.add(notice);
            }
        }
        List<Map<String, Object>> page = new ArrayList<>();
        long tailId = tail;
        for (Notice notice : older.subList(0, Math.min(PAGE, older.size()))) {
            page.add(notice.entry);
            tailId = notice.id;
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long dayStart = today.getTimeInMillis();
        int todayCount = 0;
        int yesterdayCount = 0;
        for (Notice notice : older) {
            if (notice.time >= dayStart) {
                todayCount++;
            } else if (notice.time >= dayStart - 86_400_000L) {
                yesterdayCount++;
            }
        }
        Map<String, Object> answer = Response.ok();
        answer.put("new_notice_list", fresh);
        answer.put("new_notice_count", fresh.size());
        answer.put("notice_list", page);
        answer.put("today_count", todayCount);
        answer.put("yesterday_count", yesterdayCount);
        answer.put("tail_id", tailId);
        answer.put("is_end", older.size() <= PAGE);
        return Response.json(answer);
    }

    /**
     * A page (from 1) of a channel's notices, newest page first; the first page reads the channel.
     * oldestFirst: the page lists its notices in time order (a list that grows at the bottom).
     */
    private Response pageAnswer(Request request, UserApiArea.User user, int channel, boolean oldestFirst) {
        int page = (int) Math.max(1, parseLong(request.params.get("page")));
        List<Notice> all = of(user, channel);
        int from = Math.min(all.size(), (page - 1) * PAGE);
        int to = Math.min(all.size(), page * PAGE);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Notice notice : all.subList(from, to)) {
            if (oldestFirst) {
                list.add(0, notice.entry);
            } else {
                list.add(notice.entry);
            }
        }
        if (page == 1) {
            readChannel(user, channel);
        }
        Map<String, Object> answer = Response.ok();
        answer.put("list", list);
        answer.put("is_end", to >= all.size());
        return Response.json(answer);
    }

    /** The free lives on air, or the sessions of paid lives on air, in the order they were made. */
    private static List<LiveArea.Live> onAir(boolean paid) {
        List<LiveArea.Live> list = new ArrayList<>();
        for (LiveArea.Live live : StubServer.live.lives.values()) {
            if (live.state == 1 && (live.payLive != null) == paid) {
                list.add(live);
            }
        }
        list.sort(Comparator.comparingLong(live -> Long.parseLong(live.id)));
        return list;
    }

    private static long parseLong(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
